/*
 * Drives the B.Ed. admission through the App helper. academicStep signs in an applicant whose
 * earlier steps are stored and waits on the academic screen. fill sets every academic field to a
 * valid value, and save presses forward, waits for the expected dialog text and dismisses it. The
 * first test saves the form, then follows the document upload to the preview, checking the record
 * that record reads back from the server after each stage. The second walks the form's checks in
 * the order their messages appear, and the third sets the server down so the save fails.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.Spinner;

import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A B.Ed. applicant whose personal and address steps are stored signs in, continues, saves the
 * academic details, uploads a document and sees the preview; and the academic form's checks.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdmissionBedTest {

    @Test
    public void bedApplicantSavesAcademicDetailsUploadsADocumentAndSeesThePreview() throws Exception {
        App app = academicStep();
        fill(app);
        app.click("btn_frwd");
        // awaitText waits up to 10 s for this text, so the record read next is fetched after the
        // save has been answered.
        app.awaitText("Academic details successfully added");
        JSONObject saved = record(app);
        // Status is 3 here, 2 while the academic form is unsaved (as the checks test asserts) and
        // 4 after the document step; colleges are stored as the code in the item's parentheses,
        // such as 05A from spinner3, and boards as a code rather than the label chosen in fill.
        assertEquals("3", saved.getString("status"));
        assertEquals("05A", saved.getString("bedcollege_name_2"));
        assertEquals("First", saved.getString("matric_division"));
        assertEquals("2", saved.getString("inter_boardname"));
        assertEquals("Bachelor Degree - Honours", saved.getString("bachelor_degree_type"));
        assertEquals("11", saved.getString("bachelor_boardname"));
        assertEquals("62", saved.getString("master_marks"));

        // sign_in_button is the dialog's button: view searches the dialog's window before the
        // screen's, so this dismisses the success dialog and the app moves on to the document
        // step.
        app.click("sign_in_button");
        app.await(DocumentBedAppActivity.class);
        // The 40 by 30 image is returned as the gallery's answer to the request that btn_choose
        // sent out.
        app.select("docType", "Photograph").click("btn_choose").pickImage(App.image(40, 30, Color.BLUE));
        app.awaitText("Photograph successfully uploaded");
        app.click("OK").click("btn_frwd");
        app.await(AdmBedPreviewActivity.class);
        String shown = app.screen();
        assertTrue(shown, shown.contains("Full Name: PRIYA SINGH"));
        assertTrue(shown, shown.contains("Father's Name: RAMESH SINGH"));
        assertTrue(shown, shown.contains("Mobile No.: 9000000012"));
        assertEquals("4", record(app).getString("status"));
        app.stop();
    }

    @Test
    public void academicFormRequiresEachFieldInItsFormat() throws Exception {
        App app = academicStep();
        // Each save shows one message and stays on the form, so each line below changes only the
        // field its message names; with nothing chosen, the registration question comes first.
        save(app, "Please select are you registered or not to continue....");
        app.select("spinner1", "YES");
        assertTrue(app.view("input_regno").isShown());
        save(app, "Please enter registration no. to continue....");
        app.type("input_regno", "KU/2014/1");
        // KU/2014/1 is refused while KU20141 passes; with B.A. as the discipline, the discipline
        // check then fails.
        save(app, "Please enter valid registration no. to continue....");
        app.type("input_regno", "KU20141").type("input_regyear", "2014").type("input_disc", "B.A.");
        save(app, "Please enter valid discipline to continue....");
        app.select("spinner1", "NO");
        // NO hides the registration fields again and their checks are skipped.
        assertTrue(!app.view("input_regno").isShown());
        save(app, "Please select first priority college name to continue....");

        // Choosing the same college for the first two priorities brings its message at once,
        // without a save, and dismissing it resets spinner3 to position 0.
        app.select("spinner2", "Mahila College, Chaibasa (11A)").select("spinner3", "Mahila College, Chaibasa (11A)");
        app.awaitText("Please select any other college to continue....");
        app.click("sign_in_button");
        assertEquals(0, ((Spinner) app.view("spinner3")).getSelectedItemPosition());

        fill(app);
        // A decimal mark such as 72.5 is refused with the same message as a missing one.
        app.type("input_marks_mat", "72.5");
        save(app, "Please enter Matriculation/Xth Exam marks to continue....");
        app.type("input_marks_mat", "72").type("input_totalMarks_inter", "");
        save(app, "Please enter XII/Intermediate/10+2 Total Marks to continue....");
        // Bachelor of Engineering is refused as a subject here, while Bachelor of Arts, as in
        // fill, passes.
        app.type("input_totalMarks_inter", "345").select("spinner13", "Bachelor of Engineering");
        save(app, "Please select Bachelor Degree Subject to continue....");
        app.select("spinner13", "Bachelor of Arts").type("input_totalMarks_master", "");
        save(app, "Please enter Master Degree Total Marks to continue....");
        // Status stays 2 because none of these refused saves reached the server.
        assertEquals("2", record(app).getString("status"));
        app.stop();
    }

    @Test
    public void failedSaveGivesItsMessageAndStays() throws Exception {
        App app = academicStep();
        fill(app);
        app.server.down = true;
        save(app, "Sorry! some error occured durring saving registration detail,Please try after some time");
        app.stop();
    }

    /** From the app's start: the B.Ed. applicant signs in and continues to the academic step. */
    static App academicStep() throws Exception {
        final App app = App.start();
        app.type("editTextUserName", "priya.singh@mail.example").type("editTextPassword", "priya1234").click("buttonSignIn");
        app.await(ApplyingForActivity.class);
        app.click("btn_signup");
        app.await(AcademicDetailsBedAppActivity.class);
        // The board lists spinner7 and spinner20 are filled by the server, and select fails on an
        // item a list lacks, so this waits up to 10 s for both to hold more than one item.
        app.until(new Callable<Boolean>() {
            public Boolean call() {
                return ((Spinner) app.view("spinner7")).getCount() > 1 && ((Spinner) app.view("spinner20")).getCount() > 1;
            }
        }, 10000);
        return app;
    }

    /** A whole, valid academic form. */
    static void fill(App app) {
        app.select("spinner1", "NO");
        app.select("spinner2", "Mahila College, Chaibasa (11A)");
        app.select("spinner3", "The Graduate School College for Womens, Jamshedpur (05A)");
        app.select("spinner4", "Jamshedpur Womens College, Jamshedpur (32A)");
        app.select("spinner5", "First").type("input_marks_mat", "72").select("spinner6", "2010");
        app.select("spinner7", "Jharkhand Academic Council, Ranchi");
        app.type("input_regNo_mat", "JAC100234").type("input_totalMarks_mat", "360");
        app.select("spinner8", "Arts").select("spinner9", "First").type("input_marks_inter", "69").select("spinner10", "2012");
        app.select("spinner11", "Central Board of Secondary Education");
        app.type("input_regNo_inter", "CB200345").type("input_totalMarks_inter", "345");
        app.select("spinner12", "Honours").select("spinner13", "Bachelor of Arts").select("spinner14", "Second");
        app.type("input_marks_grad", "58").select("spinner15", "2015").select("spinner16", "Kolhan University, Chaibasa");
        app.type("input_regNo_grad", "KU3004567").type("input_totalMarks_grad", "464");
        app.select("spinner17", "Master of Arts").select("spinner18", "First").type("input_marks_master", "62");
        app.select("spinner19", "2017").select("spinner20", "Ranchi University, Ranchi");
        app.type("input_regNo_master", "RU400789").type("input_totalMarks_master", "496");
    }

    /**
     * Asserts at the end that the academic screen is still on top, which is the pattern every
     * refused or failed save follows here.
     */
    static void save(App app, String message) {
        app.click("btn_frwd");
        app.awaitText(message);
        app.click("sign_in_button");
        app.top(AcademicDetailsBedAppActivity.class);
    }

    /** The applicant's record as the server answers the sign-in. */
    static JSONObject record(App app) throws Exception {
        // Uses the applicant's sign-in query through the proxy the App helper set and takes the
        // first entry of Students; fetch fails unless the answer is 200.
        return new JSONObject(new String(App.fetch("http://portal.example/kolhanbed/fetch/student/detail/username/password/wise/priya.singh@mail.example/priya1234"), "UTF-8")).getJSONArray("Students").getJSONObject(0);
    }

}
