/*
 * Drives the change-password screen end to end for one student who is already signed in with that
 * screen open. Each test submits current, new and confirm values and reads the dialog that
 * answers. The first test changes the password and proves it by signing out and back in. The
 * second test checks the three refusal messages, then shows that the original password still
 * works.
 */
package com.global.informatics.kolhan;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A signed-in student changes the password from the drawer's settings; the server checks the current one. */
@RunWith(RobolectricTestRunner.class)
public class ChangePasswordTest {

    App app;

    /**
     * Runs before each test, so every test starts on ChangePassword after a real sign-in and a tap
     * in the drawer.
     */
    @Before
    public void start() throws Exception {
        app = App.start();
        signIn("amitkumar", "amit1234").await(ApplyingForActivity.class);
        app.drawer("settings");
        app.await(ChangePassword.class);
    }

    @After
    public void stop() {
        app.stop();
    }

    private App signIn(String user, String password) {
        return app.type("editTextUserName", user).type("editTextPassword", password).click("buttonSignIn");
    }

    private App change(String old, String next, String confirm) {
        return app.type("oldPassword", old).type("newPassword", next).type("confirmPassword", confirm).click("btn_change");
    }

    @Test
    public void newPasswordSignsInAndTheOldOneNoLonger() {
        change("amit1234", "amit5678", "amit5678").awaitText("Password successfully changed").click("OK");
        app.back();
        // The first back leaves ChangePassword. The second back raises the exit question, and YES
        // lands on SimpleTabsActivity, where the sign-in fields are.
        app.back().click("YES").await(SimpleTabsActivity.class);
        // The old password must now be refused before the new one is tried.
        signIn("amitkumar", "amit1234").awaitText("InValid Details").click("OK");
        signIn("amitkumar", "amit5678").await(ApplyingForActivity.class);
    }

    @Test
    public void emptyFieldsDifferentConfirmAndWrongCurrentPasswordGiveMessages() {
        app.click("btn_change").awaitText("Please fill in all the fields").click("OK");
        change("amit1234", "amit5678", "amit8765").awaitText("New password and confirm password do not match").click("OK");
        change("amit0000", "amit5678", "amit5678")
                .awaitText("Sorry! the current password is wrong or the server could not be reached").click("OK");
        app.back();
        app.back().click("YES").await(SimpleTabsActivity.class);
        // No change went through, so the original password still signs in.
        signIn("amitkumar", "amit1234").await(ApplyingForActivity.class);
    }
}
