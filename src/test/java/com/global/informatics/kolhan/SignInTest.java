/*
 * Robolectric tests of the landing screen's SIGN IN, REGISTER and exam-result forms, driven
 * through the App helper, which types into views by id, clicks, and waits for an activity or a
 * text. Each test starts its own App in start() and stops it in stop(). A test may sign in and out
 * inside itself to set up the device's state. Results are checked in three places: the extras of
 * the intent that opened the next screen, the strings written to the Valustoringfile shared
 * preferences, and the texts shown in dialogs.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Sign in, register and the exam result on the SIGN IN and REGISTER tabs, with the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    /**
     * Replaced in start() before each test. Every helper below reads it.
     */
    App app;

    @Before
    public void start() throws Exception {
        // Each test gets a new App from App.start(). The later steps expect it to show the landing
        // screen, with the SIGN IN tab's fields ready to use.
        app = App.start();
    }

    @After
    public void stop() {
        // JUnit runs @After methods whether or not the test passed, so the App is stopped even
        // after a failed assertion.
        app.stop();
    }

    /**
     * Fills the SIGN IN tab's user name and password, then presses the button. It returns what
     * click gives back, so callers can chain await or awaitText on whatever the press opened.
     */
    private App signIn(String user, String password) {
        return app.type("editTextUserName", user).type("editTextPassword", password).click("buttonSignIn");
    }

    /**
     * Reads a string from the Valustoringfile preferences in MODE_PRIVATE. A key that was never
     * written gives null, so an assertion on it fails showing null rather than throwing.
     */
    private String sp(String key) {
        return app.context.getSharedPreferences("Valustoringfile", Context.MODE_PRIVATE).getString(key, null);
    }

    @Test
    public void studentOpensApplyingForWithHisRecord() {
        signIn("amitkumar", "amit1234");
        Intent in = app.await(ApplyingForActivity.class).getIntent();
        assertEquals("AMIT KUMAR", in.getStringExtra("fullname"));
        assertEquals("RAJESH KUMAR", in.getStringExtra("fathername"));
        assertEquals("SUNITA DEVI", in.getStringExtra("mothername"));
        assertEquals("15/08/1999", in.getStringExtra("dateofbirth"));
        assertEquals("male", in.getStringExtra("gender"));
        assertEquals("General", in.getStringExtra("castcategory"));
        assertEquals("9000000011", in.getStringExtra("mobileno"));
        // Besides the intent extras, a correct sign-in leaves these five keys in the preferences.
        // key18 holds the student's id string.
        assertEquals("URN201707010930150001", sp("key18"));
        assertEquals("amit.kumar@mail.example", sp("key23"));
        assertEquals("9000000011", sp("key29"));
        assertEquals("12", sp("key30"));
        assertEquals("4", sp("key24"));
        // Here the course spinner starts on an admission entry. After registration, below, it
        // starts on the "You are applying for" prompt instead.
        assertEquals("U.G Admission for 2017-2020", ((Spinner) app.view("spinner1")).getSelectedItem());
    }

    @Test
    public void universityUserOpensTheCollegeList() {
        signIn("kuadmin", "kolhan123");
        // Awaiting AdminCollegeListActivity is the whole check for a university account; no value
        // is read.
        app.await(AdminCollegeListActivity.class);
    }

    @Test
    public void emptyFieldsAndWrongCredentialsGiveAMessage() {
        // An empty form and a wrong password each show their own dialog. Each dialog is dismissed
        // with OK so the form can be used again.
        app.click("buttonSignIn").awaitText("Please enter user name and password to continue").click("OK");
        signIn("amitkumar", "amit9999").awaitText("InValid Details").click("OK");
        // SimpleTabsActivity must still be on top, so neither failed attempt left the landing
        // screen.
        app.top(SimpleTabsActivity.class);
    }

    @Test
    public void registerCreatesTheAccountAndOpensTheCourseChoice() {
        // a student signed in and out before on this device
        signIn("amitkumar", "amit1234").await(ApplyingForActivity.class);
        // Pressing back shows a dialog answered with YES, which leads back to the tabs.
        app.back().click("YES").await(SimpleTabsActivity.class);

        app.tab("REGISTER");
        // The date is typed unpadded, as 5/3/2000. The extras loop below expects it to reach the
        // next screen unchanged, while the earlier record's date is padded (15/08/1999).
        app.type("editTextFullName", "RITA SINGH").type("editTextFatherName", "MOHAN SINGH")
                .type("editTextMotherName", "GITA DEVI").type("editTextDateOfBirth", "5/3/2000")
                .click("radioFemale").select("spinnerCaste", "Scheduled Cast")
                .type("editTextMobileNo", "9000000022").type("editTextEmail", "rita@mail.example")
                .type("editTextPassword", "rita1234").click("buttonRegister");
        ApplyingForRegActivity reg = app.await(ApplyingForRegActivity.class);
        Intent in = reg.getIntent();
        // Pairs of extra name and expected value, read two at a time. The name is also the
        // assertion message, so a failure says which extra differs.
        String[] sent = {"fullname", "RITA SINGH", "fathername", "MOHAN SINGH", "mothername", "GITA DEVI",
                "dateofbirth", "5/3/2000", "gender", "female", "castcategory", "Scheduled Cast", "mobileno", "9000000022"};
        for (int i = 0; i < sent.length; i += 2) {
            assertEquals(sent[i], sent[i + 1], in.getStringExtra(sent[i]));
        }
        // The id that registration stored under key18 is kept to compare with what the later
        // sign-in stores.
        String id = sp("key18");
        Spinner course = (Spinner) app.view("spinner1");
        assertEquals("You are applying for", course.getSelectedItem());
        // The spinner's selection is the prompt, and its adapter holds five entries in all,
        // counting that prompt.
        assertEquals(5, course.getAdapter().getCount());

        // the account is on the server: the student signs in with the email address
        app.back().click("YES").await(SimpleTabsActivity.class);
        // The email address is typed as the user name here, where the other tests use a user name.
        signIn("rita@mail.example", "rita1234");
        assertEquals("Scheduled Cast", app.await(ApplyingForActivity.class).getIntent().getStringExtra("castcategory"));
        assertEquals(id, sp("key18"));
        // key24 reads "0" after this sign-in, although this test's first sign-in, as the other
        // student, ran before it. So a later sign-in replaces the value an earlier one left in the
        // shared file.
        assertEquals("0", sp("key24"));
    }

    @Test
    public void registerWithEmptyFieldsOrAKnownEmailGivesAMessage() {
        app.tab("REGISTER");
        // First an empty form shows its dialog. Then a full form whose email belongs to an
        // existing account must give the failure text and leave the tabs on top.
        app.click("buttonRegister").awaitText("Please fill in every detail to register").click("OK");
        app.type("editTextFullName", "AMIT KUMAR").type("editTextFatherName", "RAJESH KUMAR")
                .type("editTextMotherName", "SUNITA DEVI").type("editTextDateOfBirth", "15/8/1999")
                .click("radioMale").select("spinnerCaste", "General")
                .type("editTextMobileNo", "9000000011").type("editTextEmail", "amit.kumar@mail.example")
                .type("editTextPassword", "amit1234").click("buttonRegister");
        app.awaitText("Registration failed: the email address may be registered already");
        app.top(SimpleTabsActivity.class);
    }

    @Test
    public void examResultShowsTheSixValues() {
        // In the exam-result form, the registration number goes into editTextUserNameToLogin and
        // the roll number into editTextPasswordToLogin.
        app.click("checkResult");
        app.type("editTextUserNameToLogin", "A-H0000001/2000").type("editTextPasswordToLogin", "1000000001")
                .click("sign_in_button");
        app.await(WelcomeResult.class);
        // Each line is awaited in turn. The result line is matched as one string, so its spacing,
        // semicolons and dashes must agree exactly.
        app.awaitText("Roll No.: 1000000001").awaitText("Registration No.: A-H0000001/2000")
                .awaitText("Name: TEST STUDENT C").awaitText("College: EXAMPLE INSTITUTE, SAMPLETOWN")
                .awaitText("Stream: ArtsH").awaitText("Result: H-III=38; IV=33; NHn=21+U=29; Psc=50; U=60; HONS_TOTAL-71; TOTAL-231; RESULT-Fail");
    }

    @Test
    public void examResultEmptyFieldsAndUnknownRollGiveMessages() {
        app.click("checkResult");
        // The roll number is checked first. With both fields empty, the roll-number message
        // appears; only once a roll is typed does the registration-number message show.
        app.click("sign_in_button").awaitText("Please enter roll no to continue").click("OK");
        app.type("editTextPasswordToLogin", "1000000009").click("sign_in_button")
                .awaitText("Please enter registration no to continue").click("OK");
        // With both fields filled but roll 1000000009, which the test name calls unknown, the
        // answer is InValid Details and the tabs stay on top.
        app.type("editTextUserNameToLogin", "A-H0000001/2000").click("sign_in_button").awaitText("InValid Details");
        app.top(SimpleTabsActivity.class);
    }
}
