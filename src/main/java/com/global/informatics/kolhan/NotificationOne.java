/*
 * Shows which notification opened it, read from the notificationId int extra; an intent without
 * that extra shows "Notification 0".
 */
package com.global.informatics.kolhan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The screen a status-bar notification opens.
 */
public class NotificationOne extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ((TextView) findViewById(R.id.details)).setText("Notification " + getIntent().getIntExtra("notificationId", 0));
    }
}
