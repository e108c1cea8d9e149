/*
 * Exercises the landing tabs and the navigation drawer from a fresh start of the app: tab
 * switching, the two marquee screens, feedback, share, and the exit prompt. Outgoing intents are
 * collected in app.external, and last() returns the newest one. This lets feedback and share be
 * checked by the intent they send rather than by a screen.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The landing screen (tabs, drawer), news and announcements, and feedback, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class LandingTest {

    App app;

    @Before
    public void start() throws Exception {
        app = App.start();
        // Every test starts from the landing screen being on top.
        app.top(SimpleTabsActivity.class);
    }

    @After
    public void stop() {
        app.stop();
    }

    @Test
    public void landingHasSignInAndRegisterTabs() {
        app.view("buttonSignIn");
        app.view("checkResult");
        app.tab("REGISTER");
        app.view("editTextFullName");
        app.view("buttonRegister");
        app.tab("SIGN IN");
        app.view("buttonSignIn");
    }

    @Test
    public void newsAndAnnouncementsRunTheirTextAsAMarquee() {
        app.drawer("news");
        TextView news = (TextView) app.await(AndroidMarqueeExample.class).findViewById(R.id.marqueeText);
        // The text comes from the string resources. A TextView marquee scrolls only while the view
        // is selected, so selection is asserted as well.
        assertEquals(app.context.getString(R.string.news), news.getText().toString());
        assertTrue(news.isSelected());
        app.back();
        app.drawer("announcement");
        TextView ann = (TextView) app.await(AndroidMarqueeExampleAnn.class).findViewById(R.id.marqueeText);
        assertEquals(app.context.getString(R.string.announcements), ann.getText().toString());
        assertTrue(ann.isSelected());
    }

    @Test
    public void feedbackSendsTheMessageAsAnEmailToTheHelpDesk() {
        app.drawer("feedback");
        app.await(FeedBackActivity.class);
        app.awaitText("helpdesk@mail.example");
        // Counts the intents sent so far, so the empty submission can be shown to send nothing.
        int sent = app.external.size();
        app.click("btn_send").awaitText("Please write your feedback to send").click("OK");
        assertEquals(sent, app.external.size());
        app.type("feedbackText", "The form is clear").click("btn_send");
        // The sent intent is a wrapper that carries the email under EXTRA_INTENT, so the
        // ACTION_SEND and its extras are read from the inner intent.
        Intent email = last().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, email.getAction());
        assertArrayEquals(new String[]{"helpdesk@mail.example"}, email.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("The form is clear", email.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void shareOpensTheChooser() {
        app.drawer("share");
        // Share sends a chooser whose inner intent is a plain-text send.
        assertEquals(Intent.ACTION_CHOOSER, last().getAction());
        Intent send = last().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
    }

    @Test
    public void logoutAndBackAskToExit() {
        app.drawer("logout");
        app.awaitText("Do you want to Exit?").click("NO");
        app.top(SimpleTabsActivity.class);
        app.back();
        app.awaitText("Do you want to Exit?").click("YES");
        // After YES, no activity is left on top.
        assertNull(app.top());
    }

    private Intent last() {
        // Fails with an index error when no intent has been sent, so call it only after an action
        // that sends one.
        return app.external.get(app.external.size() - 1);
    }
}
