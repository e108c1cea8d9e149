/*
 * Shows one string resource in a scrolling marquee; subclasses pick the string by overriding
 * text(), which onCreate reads once.
 */
package com.global.informatics.kolhan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * News: the text runs across the screen as a marquee.
 */
public class AndroidMarqueeExample extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.marquee);
        TextView marquee = (TextView) findViewById(R.id.marqueeText);
        marquee.setText(text());
        // A marquee TextView scrolls only while it is selected, so without this call the text
        // stays still.
        marquee.setSelected(true);
    }

    protected int text() {
        return R.string.news;
    }
}
