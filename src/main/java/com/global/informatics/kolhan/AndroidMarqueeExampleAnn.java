package com.global.informatics.kolhan;

/**
 * Announcements: the text runs across the screen as a marquee.
 */
public class AndroidMarqueeExampleAnn extends AndroidMarqueeExample {

    @Override
    protected int text() {
        return R.string.announcements;
    }
}
