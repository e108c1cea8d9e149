/*
 * Walks new applicants from the app's start through registration into the admission forms, with
 * one test per course family and two more for the forms' rules. register fills the REGISTER tab
 * and leaves the course choice open. choose waits until a spinner's server-filled list contains an
 * item before selecting it, because the discipline, subject and college lists arrive after the
 * screen appears. The forms pass values on through the Valustoringfile shared preferences, read
 * here with prefs, so each step checks its saved keys as well as the preview text. The UG test
 * also uploads a picked image and fetches it back from the server to compare the bytes.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.Spinner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * A new applicant registers on the REGISTER tab, chooses the course (stored as key30), fills the
 * personal form, sees its preview, chooses the discipline from the server's lists (UG) or the B.Ed./PG
 * screen, sees that preview and reaches the documents step. And the forms' rules.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest {

    /**
     * College display name; choosing it is expected to store the code 06A in key12.
     */
    static final String COLLEGE = "Jamshedpur Co-operative College, Jamshedpur (06A)";

    @Test
    public void ugApplicantChoosesDisciplineFromServerListsAndUploadsDocuments() throws Exception {
        App app = register("General");
        app.select("spinner1", "U.G Admission for 2017-2020").click("Continue");
        app.await(PersonalAppActivity.class);
        // The UG course is stored in key30 as 12. The name typed at registration is carried into
        // the personal form.
        assertEquals("12", prefs(app).getString("key30", ""));
        assertEquals("Ravi Kumar", ((EditText) app.view("input_name")).getText().toString());
        app.click("btn_signup");
        app.await(PersonalAppPreviewActivity.class);
        String preview = app.screen();
        // Names show upper-cased, and the date of birth typed as 5/3/2000 shows as 05-03-2000.
        // Each failure message prints the whole preview.
        for (String shown : new String[]{"RAVI KUMAR", "MOHAN KUMAR", "SITA DEVI", "05-03-2000", "Male", "General"}) {
            assertTrue(shown + "\n" + preview, preview.contains(shown));
        }

        app.click("btn_frwd");
        app.await(DisciplineAppActivity.class);
        // spinner2 has fixed items and is selected directly. The later spinners go through choose
        // because their items come from the server.
        app.select("spinner2", "Honours");
        choose(app, "spinner3", "Bachelor of Science (Honours)");
        choose(app, "spinner4", "Physics");
        choose(app, "spinner5", COLLEGE);
        choose(app, "spinner6", "Mathematics");
        choose(app, "spinner8", "English");
        app.type("input_roll", "1234").click("Yes").click("btn_update");
        app.await(DisciplineAppPreviewActivity.class);
        preview = app.screen();
        for (String shown : new String[]{"Honours", "Bachelor of Science (Honours)", "Physics", COLLEGE, "Mathematics", "English", "1234", "Yes"}) {
            assertTrue(shown + "\n" + preview, preview.contains(shown));
        }
        // Bachelor of Science (Honours) is stored as the code ScienceH, and the college as 06A,
        // the bracketed part of COLLEGE.
        assertEquals("ScienceH", prefs(app).getString("key10", ""));
        assertEquals("06A", prefs(app).getString("key12", ""));

        app.click("btn_frwd");
        app.await(DocumentAppActivity.class);
        // A 40 by 30 blue image file is made and given to the picker after Photograph is chosen as
        // the document type.
        File image = App.image(40, 30, Color.BLUE);
        app.select("docType", "Photograph").click("btn_choose").pickImage(image);
        app.awaitText("Photograph successfully uploaded");
        // The upload is filed under the applicant id in key18, which starts with URN. The server's
        // copy, named with the id and _PROFILE.jpg, must match the file byte for byte.
        String id = prefs(app).getString("key18", "");
        assertTrue(id, id.startsWith("URN"));
        assertArrayEquals(Files.readAllBytes(image.toPath()),
                App.fetch("http://203.0.113.10:8080/ftpwebapps/campus/resources/studentdata/documents/" + id + "/" + id + "_PROFILE.jpg"));
        app.stop();
    }

    @Test
    public void bedApplicantChoosesCollegeOnTheBedScreenAndReachesDocuments() throws Exception {
        App app = register("Other Backward Caste I");
        app.select("spinner1", "B. Ed. Admission for Session 2017-2019").click("Continue");
        app.await(PersonalAppActivity.class);
        // The B.Ed. course stores UG in key30, not a number as the UG course does.
        assertEquals("UG", prefs(app).getString("key30", ""));
        // the caste category chosen at registration comes preselected
        app.click("btn_signup");
        app.await(PersonalAppPreviewActivity.class);
        app.awaitText("Other Backward Caste I");

        app.click("btn_frwd");
        app.await(DisciplineBedAppActivity.class);
        // spinner2 offers only its prompt and B.E.D., and the subject spinner is hidden, so the
        // preview has no Subject Name.
        assertEquals(Arrays.asList("Select Course Type", "B.E.D."), App.items((Spinner) app.view("spinner2")));
        assertFalse(app.view("spinner4").isShown());
        app.select("spinner2", "B.E.D.").select("spinner5", COLLEGE).type("input_roll", "4321").click("btn_update");
        app.await(DisciplineBedAppPreviewActivity.class);
        String preview = app.screen();
        assertTrue(preview, preview.contains("B.E.D.") && preview.contains(COLLEGE) && preview.contains("4321"));
        assertFalse(preview, preview.contains("Subject Name"));
        // The B.Ed. course code is stored in key9, while the UG discipline code goes to key10.
        assertEquals("BED", prefs(app).getString("key9", ""));
        assertEquals("06A", prefs(app).getString("key12", ""));

        app.click("btn_frwd");
        app.await(DocumentAppActivity.class);
        app.stop();
    }

    @Test
    public void pgApplicantGetsSubjectsAndTheSubjectsCollegesFromTheServer() throws Exception {
        App app = register("General");
        app.select("spinner1", "PG Admission for Session 2017-2019").click("Continue");
        app.await(PersonalAppActivity.class);
        app.click("btn_signup");
        app.await(PersonalAppPreviewActivity.class);
        app.click("btn_frwd");
        app.await(DisciplineBedAppActivity.class);
        // PG uses the same DisciplineBedAppActivity, with P.G. chosen and the subject spinner in
        // use.
        app.select("spinner2", "P.G.");
        choose(app, "spinner4", "Mathematics");
        choose(app, "spinner5", "University Department, Kolhan University, Chaibasa (UD)");
        // Mathematics is taught at the University Department only
        assertEquals(Arrays.asList("Select College Name", "University Department, Kolhan University, Chaibasa (UD)"),
                App.items((Spinner) app.view("spinner5")));
        app.type("input_roll", "77").click("btn_update");
        app.await(DisciplineBedAppPreviewActivity.class);
        app.awaitText("Mathematics");
        // The subject is stored as M in key11 and the department's code UD in key12.
        assertEquals("M", prefs(app).getString("key11", ""));
        assertEquals("UD", prefs(app).getString("key12", ""));
        app.click("btn_frwd");
        app.await(DocumentAppActivity.class);
        app.stop();
    }

    @Test
    public void courseAndPersonalFormsRefuseMissingOrBadValues() throws Exception {
        App app = register("General");
        // Continue with no course chosen shows a prompt, closed with sign_in_button, and key30
        // stays empty.
        app.click("Continue");
        app.awaitText("Please enter applying for course to continue...");
        app.click("sign_in_button");
        assertEquals("", prefs(app).getString("key30", ""));

        app.select("spinner1", "U.G Admission for 2017-2020").click("Continue");
        app.await(PersonalAppActivity.class);
        app.type("input_name", "").click("btn_signup");
        app.awaitText("Please enter full name to continue....");
        app.click("sign_in_button");

        // A name containing a digit is refused, and the field is cleared.
        app.type("input_name", "Ravi 2").click("btn_signup");
        app.awaitText("Please enter valid alphabet for full name to continue....");
        app.click("sign_in_button");
        assertEquals("", ((EditText) app.view("input_name")).getText().toString());

        app.type("input_name", "Ravi Kumar").click("button1");
        // The date picker opened by button1 is set to ten years before today. That date of birth
        // is refused, and the form stays on PersonalAppActivity.
        Calendar tenYearsAgo = Calendar.getInstance();
        tenYearsAgo.add(Calendar.YEAR, -10);
        ((DatePickerDialog) app.dialog()).updateDate(tenYearsAgo.get(Calendar.YEAR), tenYearsAgo.get(Calendar.MONTH),
                tenYearsAgo.get(Calendar.DAY_OF_MONTH));
        app.click("OK");
        app.click("btn_signup");
        app.awaitText("Please select valid date of birth to continue....");
        app.click("sign_in_button");
        assertEquals("PersonalAppActivity", app.name());
        app.stop();
    }

    @Test
    public void disciplineDetailsOfAGeneralCourseAreSavedOnTheServer() throws Exception {
        // Opens DiscDetailsAppActivity directly with an applicant id already in key18. The saved
        // discipline is later fetched under this id.
        String id = "URN201707010930150001";
        RuntimeEnvironment.getApplication().getSharedPreferences("Valustoringfile", Context.MODE_PRIVATE).edit().putString("key18", id).commit();
        App app = App.open(DiscDetailsAppActivity.class);
        app.select("spinner2", "General");
        // A General course fills six server lists in order, spinner3 to spinner8, with spinner7
        // holding the subsidiary subject.
        choose(app, "spinner3", "Bachelor of Arts (General)");
        choose(app, "spinner4", "History");
        choose(app, "spinner5", "Tata College, Chaibasa (01A)");
        choose(app, "spinner6", "Economics");
        choose(app, "spinner7", "Geography");
        choose(app, "spinner8", "Hindi");
        app.click("btn_update");
        app.await(DisciplineDetailsAppPreviewActivity.class);
        String preview = app.screen();
        assertTrue(preview, preview.contains("Subsidiary Course A") && preview.contains("Subsidiary Course C"));
        // The preview also shows codes: ArtsG for the course, His for History and 01A for the
        // college.
        assertTrue(preview, preview.contains("ArtsG") && preview.contains("His") && preview.contains("01A"));

        app.click("btn_frwd");
        app.awaitText("Discipline details successfully added");
        app.click("sign_in_button");
        app.await(AdmDisciplineAppPreviewActivity.class);
        // The server's JSON for this id must hold the course code and the subsidiary subject
        // chosen in spinner7.
        String saved = new String(App.fetch("http://203.0.113.10:8080/kolhanbed/fetch/student/discipline/" + id), "UTF-8");
        assertTrue(saved, saved.contains("\"discipline_type\":\"ArtsG\"") && saved.contains("\"subsidiaryc\":\"Geography\""));
        app.stop();
    }

    /** From the app's start: a new applicant fills the REGISTER tab; the course choice opens. */
    static App register(String caste) throws Exception {
        // Starts the whole app and registers the same applicant every time; callers vary only the
        // caste.
        App app = App.start();
        app.tab("REGISTER");
        app.type("editTextFullName", "Ravi Kumar").type("editTextFatherName", "Mohan Kumar").type("editTextMotherName", "Sita Devi")
                .type("editTextDateOfBirth", "5/3/2000").click("radioMale").select("spinnerCaste", caste)
                .type("editTextMobileNo", "9876543210").type("editTextEmail", "ravi.kumar@mail.example")
                .type("editTextPassword", "ravi1234").click("buttonRegister");
        app.await(ApplyingForRegActivity.class);
        return app;
    }

    /** Chooses the item once the server's list has brought it. */
    static App choose(final App app, final String spinner, final String item) {
        // Polls for up to 10000 ms until the spinner's items include item, then selects it as
        // select normally would.
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                return App.items((Spinner) app.view(spinner)).contains(item);
            }
        }, 10000);
        return app.select(spinner, item);
    }

    static SharedPreferences prefs(App app) {
        // The same preferences file the forms write to. Unset keys are read with an empty default,
        // which the key30 check before any course choice relies on.
        return app.context.getSharedPreferences("Valustoringfile", Context.MODE_PRIVATE);
    }

}
