/*
 * Covers the account stored on the device. SignUPActivity creates it, and MainSecondActivity,
 * ResultLoginActivity and both Welcome dialogs sign in against it. Most tests first call signUp,
 * which opens and stops its own App, then open the screen under test in a new App, so the account
 * must outlive that stop. A refused sign-in is recognised by the same screen staying on top. A
 * sign-up result is recognised by the text of the latest toast.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The local account that SignUPActivity creates, and the screens that sign in with it.
 */
@RunWith(RobolectricTestRunner.class)
public class LocalAccountTest {

    /** Creates the account as a user does: StartActivity's Sign Up button, then SignUPActivity. */
    private static void signUp(String userName, String password) throws Exception {
        App app = App.open(StartActivity.class);
        app.click("buttonSignUP");
        app.top(SignUPActivity.class);
        createAccount(app, userName, password, password);
        // Success is recognised by this exact toast text, trailing space included.
        assertEquals("Account Successfully Created ", ShadowToast.getTextOfLatestToast());
        app.await(StartActivity.class);
        app.stop();
    }

    private static void createAccount(App app, String userName, String password, String confirm) {
        app.type("editTextUserName", userName).type("editTextPassword", password)
                .type("editTextConfirmPassword", confirm).click("Create Account");
    }

    /** Types the user name and password and presses the sign-in button, on the screen or its dialog. */
    private static void signIn(App app, String userName, String password) {
        app.type("editTextUserNameToLogin", userName).type("editTextPasswordToLogin", password)
                .click("sign_in_button");
    }

    /** Welcome, as MainSecondActivity opens it for a signed-in local user. */
    private static App welcome() throws Exception {
        signUp("ravi", "pass123");
        // A correct sign-in on MainSecondActivity must land on Welcome, the starting point for the
        // Welcome dialog tests.
        App app = App.open(MainSecondActivity.class);
        signIn(app, "ravi", "pass123");
        app.await(Welcome.class);
        return app;
    }

    @Test
    public void signUpRefusesEmptyFieldsAndPasswordsThatDiffer() throws Exception {
        App app = App.open(StartActivity.class);
        app.click("buttonSignUP");
        // An empty confirm field alone is enough for a refusal.
        createAccount(app, "ravi", "pass123", "");
        assertEquals("Field Vaccant", ShadowToast.getTextOfLatestToast());
        app.top(SignUPActivity.class);
        createAccount(app, "ravi", "pass123", "pass124");
        assertEquals("Password does not match", ShadowToast.getTextOfLatestToast());
        app.top(SignUPActivity.class);
        app.stop();

        // Neither refused sign-up created an account, so signing in as ravi leaves
        // MainSecondActivity on top.
        app = App.open(MainSecondActivity.class);
        signIn(app, "ravi", "pass123");
        app.top(MainSecondActivity.class);
        app.stop();
    }

    @Test
    public void mainSecondSignsInWithTheAccountMadeAtSignUp() throws Exception {
        signUp("ravi", "pass123");
        LoginDataBaseAdapter accounts = new LoginDataBaseAdapter(RuntimeEnvironment.getApplication()).open();
        // The stored entry for ravi must not contain the password as typed.
        assertFalse(accounts.getSinlgeEntry("ravi").contains("pass123"));
        accounts.close();
        App app = App.open(MainSecondActivity.class);
        // A wrong password leaves the screen in place; only the right one opens Welcome.
        signIn(app, "ravi", "pass124");
        app.top(MainSecondActivity.class);
        signIn(app, "ravi", "pass123");
        app.await(Welcome.class);
        app.stop();
    }

    @Test
    public void resultLoginSignsInWithTheLocalAccount() throws Exception {
        signUp("ravi", "pass123");
        App app = App.open(ResultLoginActivity.class);
        signIn(app, "ravi", "pass124");
        app.top(ResultLoginActivity.class);
        // An unknown user name is refused the same way as a wrong password.
        signIn(app, "sita", "pass123");
        app.top(ResultLoginActivity.class);
        signIn(app, "ravi", "pass123");
        app.await(Welcome.class);
        app.stop();
    }

    @Test
    public void welcomeSignInDialogChecksTheAccountThenOpensTheStudentList() throws Exception {
        App app = welcome();
        app.click("Sign In");
        signIn(app, "ravi", "pass124");
        app.top(Welcome.class);
        // The dialog stays open after a refused attempt, so the next signIn types into the same
        // dialog.
        assertNotNull(app.dialog());
        signIn(app, "ravi", "pass123");
        // StudListActivity finds no portal session (UserSessionManager.checkLogin) and returns to the landing.
        app.await(SimpleTabsActivity.class);
        app.stop();
    }

    @Test
    public void welcomeResultDialogChecksTheAccountThenOpensWelcomeResult() throws Exception {
        App app = welcome();
        app.click("Sign In for Result");
        signIn(app, "ravi", "pass124");
        app.top(Welcome.class);
        assertNotNull(app.dialog());
        signIn(app, "ravi", "pass123");
        app.await(WelcomeResult.class);
        app.stop();
    }

    @Test
    public void welcomeSignInDialogLinksToForgotPasswordAndSignUp() throws Exception {
        App app = welcome();
        app.click("Sign In");
        // The forgot-password link opens PasswordReset, which shows the help-desk address; back
        // returns to Welcome.
        app.click("forgetPassword");
        app.top(PasswordReset.class);
        app.awaitText("helpdesk@mail.example");
        app.back();
        app.top(Welcome.class);
        app.click("Sign In");
        // After an account is created from this link, the flow returns to Welcome rather than to
        // StartActivity as in signUp.
        app.click("link_signup");
        app.top(SignUPActivity.class);
        createAccount(app, "sita", "sita123", "sita123");
        assertEquals("Account Successfully Created ", ShadowToast.getTextOfLatestToast());
        app.await(Welcome.class);
        app.stop();
    }
}
