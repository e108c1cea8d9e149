/*
 * Robolectric tests that open StartActivity directly, reveal its portal sign-in form, and then
 * follow the student home and the detail screen. Each test builds its own App and stops it. Two
 * tests then open a second App to see what the device kept from the first: whether stored
 * credentials sign in again on start, and whether a failed attempt shows up again. The checks read
 * intent extras, the list's row maps, notifications recorded by Robolectric's shadow
 * NotificationManager, the text of each detail view, and the pixel sizes of the two loaded images.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * StartActivity's portal sign-in (the university's branch is DashboardTest's set-up), the student home
 * StudListActivity with its notifications and the student detail SingleContactActivity, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentHomeTest {

    /**
     * buttonSignIN has to be pressed before the login fields are typed into. Callers then await
     * the screen they expect.
     */
    private static App signIn(String user, String password) throws Exception {
        App app = App.open(StartActivity.class);
        app.click("buttonSignIN");
        app.type("editTextUserNameToLogin", user);
        app.type("editTextPasswordToLogin", password);
        return app.click("sign_in_button");
    }

    @Test
    public void aStudentSignsInToTheHomeWithTheServersRecordAndSavedCredentialsSignInAgainOnStart() throws Exception {
        App app = signIn("amitkumar", "amit1234");
        // student_id carries the same id string that SignInTest finds under key18 after a student
        // sign-in.
        Intent sent = app.await(StudListActivity.class).getIntent();
        assertEquals("URN201707010930150001", sent.getStringExtra("student_id"));
        assertEquals("AMIT KUMAR", sent.getStringExtra("fullname"));
        assertEquals("male", sent.getStringExtra("gender"));
        assertEquals("9000000011", sent.getStringExtra("mobileno"));
        app.stop();

        // A second App on StartActivity, with nothing typed, reaches StudListActivity with the
        // same id. So the first sign-in stored something that outlives stop().
        App again = App.open(StartActivity.class);
        assertEquals("URN201707010930150001", again.await(StudListActivity.class).getIntent().getStringExtra("student_id"));
        again.stop();
    }

    @Test
    public void emptyFieldsAndWrongCredentialsDoNotSignIn() throws Exception {
        App app = App.open(StartActivity.class);
        app.click("buttonSignIN");
        // The fields are checked in order: an empty user name first, then an empty password, then
        // wrong credentials. Each dialog is dismissed with OK before the next try.
        app.click("sign_in_button");
        app.awaitText("Username Field Vaccant");
        app.click("OK");
        app.type("editTextUserNameToLogin", "amitkumar");
        app.click("sign_in_button");
        app.awaitText("Password Field Vaccant");
        app.click("OK");
        app.type("editTextPasswordToLogin", "wrong123");
        app.click("sign_in_button");
        app.awaitText("InValid Details");
        app.settle(1000);
        // After the wait, StartActivity must still be on top, so the rejected pair opened nothing.
        app.top(StartActivity.class);
        app.stop();

        App again = App.open(StartActivity.class);
        again.settle(1000);
        // A fresh start must not show InValid Details again, as it would if the rejected pair had
        // been kept and retried on start.
        assertFalse(again.screen().contains("InValid Details"));
        again.stop();
    }

    @Test
    public void theHomeListsTheStudentsDisciplinesPostsTheServersNotificationsAndATapOpensTheDetail() throws Exception {
        App app = signIn("amitkumar", "amit1234");
        app.await(StudListActivity.class);
        // The college name is awaited before the list is read, so the list is read only once its
        // row has appeared.
        app.awaitText("Jamshedpur Co-operative College, Jamshedpur (06A)");
        AdapterView<?> list = (AdapterView<?>) app.view("list");
        assertEquals(1, list.getCount());
        Map<?, ?> row = (Map<?, ?>) list.getItemAtPosition(0);
        // Rows are maps. Five of their fields, joined with " / ", must form the expected course
        // line of the single discipline.
        assertEquals("Honours / Bachelor of Science (Honours) / Physics / Mathematics / English",
                row.get("coursetype") + " / " + row.get("discipline_type") + " / " + row.get("core_electivesubject") + " / "
                        + row.get("general_electivesubject") + " / " + row.get("ability_enhancementsubject"));

        final ShadowNotificationManager posted = shadowOf((NotificationManager) app.context.getSystemService(Context.NOTIFICATION_SERVICE));
        // The shadow records what is posted through the system service. until polls the condition
        // with 10000 as its limit, until exactly three notifications are there.
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                return posted.size() == 3;
            }
        }, 10000);
        List<String> titles = new ArrayList<String>();
        // Notifications are looked up by ids 1 to 3. The expected order of titles shows which id
        // each one got.
        for (int id = 1; id <= 3; id++) {
            titles.add(posted.getNotification(id).extras.getString(Notification.EXTRA_TITLE));
        }
        assertEquals("[Student Result, Student Part II Registration, Admission Form Received]", titles.toString());

        // Sending notification 3's content intent must open NotificationOne showing "Notification
        // 3". Back then returns to the home list.
        posted.getNotification(3).contentIntent.send();
        app.await(NotificationOne.class);
        app.awaitText("Notification 3");
        app.back();

        app.await(StudListActivity.class);
        app.row("list", 0);
        // Tapping row 0 must pass that row's discipline id on to SingleContactActivity.
        assertEquals("SDR201707050930150001", app.await(SingleContactActivity.class).getIntent().getStringExtra("discipline_id"));
        app.stop();
    }

    @Test
    public void theDetailShowsEachValueInItsOwnViewAndTheGivenStudentsPhotoAndSignature() throws Exception {
        App app = signIn("sumanhembrom", "suman1234");
        app.await(StudListActivity.class);
        app.awaitText("Tata College, Chaibasa (01A)");
        // This student's list has at least two rows, and row 1 is the one opened.
        app.row("list", 1);
        app.await(SingleContactActivity.class);
        // Pairs of view id and the exact text that view must hold. The view id is the assertion
        // message, so a failure names the view; stuDetValue4 and stuDetValue52 both expect Hindi.
        String[][] shown = {
                {"stuDetValue24", "SUMAN HEMBROM"}, {"stuDetValue30", "URN201707041015300004"}, {"stuDetValue62", "BIRSA HEMBROM"},
                {"stuDetValue39", "MANI HEMBROM"}, {"stuDetValue6", "02/03/1999"}, {"stuDetValue21", "female"},
                {"stuDetValue13", "unmarried"}, {"stuDetValue49", "O+"}, {"stuDetValue38", "Scheduled Tribes"},
                {"stuDetValue31", "MOLE ON RIGHT HAND"}, {"stuDetValue60", "9000000014"}, {"stuDetValue15", "suman.hembrom@mail.example"},
                {"stuDetValue43", "GIRLS HOSTEL, TATA COLLEGE ROAD, West Singhbhum, Jharkhand, India, Pin Code: 833201"},
                {"stuDetValue53", "STATION ROAD, GHATSHILA, East Singhbhum, Jharkhand, India, Pin Code: 832303"},
                {"stuDetValue17", "SDR201707060905000003"}, {"stuDetValue18", "06/07/2017"}, {"stuDetValue32", "Tata College, Chaibasa (01A)"},
                {"stuDetValue22", "General"}, {"stuDetValue44", "Bachelor of Arts (General)"}, {"stuDetValue16", "History"},
                {"stuDetValue20", "Economics"}, {"stuDetValue4", "Hindi"}, {"stuDetValue52", "Hindi"}};
        for (String[] s : shown) {
            assertEquals(s[0], s[1], ((TextView) app.view(s[0])).getText().toString());
        }

        // The images are read only after both loading panels are GONE; until waits for that,
        // within its 10000 limit.
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                return app.view("loadingPanel").getVisibility() == View.GONE && app.view("loadingPanel1").getVisibility() == View.GONE;
            }
        }, 10000);
        Bitmap photo = ((BitmapDrawable) ((ImageView) app.view("imageView1")).getDrawable()).getBitmap();
        Bitmap signature = ((BitmapDrawable) ((ImageView) app.view("imageView2")).getDrawable()).getBitmap();
        assertNotNull(photo);
        // The sizes are compared as "WxH" strings, 60x80 for the photo and 120x40 for the
        // signature. A mismatch shows both numbers at once, and swapped images would fail.
        assertEquals(60 + "x" + 80, photo.getWidth() + "x" + photo.getHeight());
        assertNotNull(signature);
        assertEquals(120 + "x" + 40, signature.getWidth() + "x" + signature.getHeight());
        app.stop();
    }
}
