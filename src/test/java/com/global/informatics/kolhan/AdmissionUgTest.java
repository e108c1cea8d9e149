/*
 * Runs the U.G. admission as a student does, through the App helper. newStudent registers on the
 * REGISTER tab, logs out, signs back in and opens the personal form. fillPersonal, discipline and
 * subjectRow fill the forms, with choose and subjectRow waiting for the lists the server fills.
 * record reads the stored record back from the server to check what each save sent, and text pulls
 * the words out of the challan PDF. Each test starts its own App and stops it at the end, and the
 * third signs in to an account whose discipline is already stored.
 */
package com.global.informatics.kolhan;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import java.io.File;
import java.nio.file.Files;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The U.G. admission as a student makes it: from ApplyingForActivity through every step, each saved by the
 * stand-in server; the resume at the next step on signing in again; the saved disciplines, the final
 * details and the payment challan; and the personal form's checks and a failed save.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AdmissionUgTest {

    /**
     * The new student's credentials are used to register, to sign in again and to read the record
     * back.
     */
    private static final String EMAIL = "ravi.kumar@mail.example", PASSWORD = "ravi1234";
    /**
     * This spinner item on the applying screen, followed by btn_signup, opens the U.G. admission
     * at the student's current step.
     */
    private static final String UG = "U.G Admission for 2017-2020";

    @Test
    public void aNewStudentFillsAndSavesEveryUgStep() throws Exception {
        App app = newStudent();
        File idCard = App.image(100, 120, Color.BLUE);
        // The Aadhaar number ending 346 passes the form's check, while the checks test shows one
        // ending 345 refused and the field cleared.
        fillPersonal(app, "234123412346", idCard);
        app.click("btn_signup");
        app.await(AdmPersAppPreviewActivity.class);
        app.click("btn_frwd").awaitText("Personal details successfully added").click("OK");

        app.await(AddressAppActivity.class);
        app.type("input_comp_add", "MAIN ROAD BISTUPUR").type("input_ps", "BISTUPUR");
        choose(app, "spinner1", "Jharkhand");
        choose(app, "spinner2", "East Singhbhum");
        choose(app, "spinner3", "Golmuri-cum-Jugsalai");
        // With isPermAddSameCorr ticked, one set of address fields fills both addresses, and the
        // record below holds them as both present and permanent values.
        app.type("input_po", "BISTUPUR").type("input_pincode", "831001").click("isPermAddSameCorr").click("btn_signup");
        app.await(AddressAppPreviewActivity.class);
        app.click("btn_frwd").awaitText("Address details successfully added").click("OK");

        app.await(AcademicDetailsAppActivity.class);
        app.select("spinner1", "XII/Intermediate/10+2 System").select("spinner2", "SCIENCE").select("spinner3", "First")
                .type("input_marks_overall", "68").select("spinner4", "2017").select("spinner5", "English");
        choose(app, "spinner6", "Jharkhand Academic Council, Ranchi");
        app.select("spinner7", "Regular").type("input_college_name", "JAMSHEDPUR CO OPERATIVE COLLEGE");
        // Each add appends a row to container; subjectRow finds a row by its position, so rows are
        // filled in the order they were added.
        app.click("add");
        subjectRow(app, 0, "Physics", "66");
        app.click("add");
        subjectRow(app, 1, "Mathematics", "74");
        app.click("btn_signup").awaitText("Academic details successfully added").click("OK");

        app.await(AdmDiscDetailsAppActivity.class);
        app.select("spinner2", "Vocational").select("spinner10", "Business Economics");
        // The first try leaves the XII subject and marks empty so their two messages appear in
        // turn, and the marks are typed only after that before updating again.
        discipline(app, "Physics", "Jamshedpur Co-operative College, Jamshedpur (06A)", "Mathematics", "English", "", "");
        app.awaitText("Please select subject name in XII/10+2 system to continue....").click("OK");
        choose(app, "spinner9", "Physics and Mathematics");
        app.click("btn_update").awaitText("Please enter marks in XII/10+2 system to continue....").click("OK");
        app.type("input_marksxiiforhonours", "72").click("btn_update");
        app.await(AdmDisciplineDetailsAppPreviewActivity.class);
        app.click("btn_frwd").awaitText("Discipline details successfully added").click("OK");

        app.await(AdmDisciplineAppPreviewActivity.class);
        // The discipline name shows once the saved list has loaded, so the loop below checks a
        // loaded screen.
        app.awaitText("Bachelor of Science (Honours)");
        for (String shown : new String[]{"Honours", "Physics", "Jamshedpur Co-operative College, Jamshedpur (06A)", "Mathematics", "English"}) {
            assertTrue(shown, app.screen().contains(shown));
        }

        // Status is 4 after the four saves, and with the XII/Intermediate system chosen,
        // lastpassedexam is stored as 12.
        JSONObject student = record(app, EMAIL, PASSWORD);
        assertEquals("4", student.getString("status"));
        assertEquals("unmarried", student.getString("maritalstatus"));
        assertEquals("234123412346", student.getString("aadharcardnumber"));
        assertEquals("MAIN ROAD BISTUPUR", student.getString("permanentstreet"));
        assertEquals("East Singhbhum", student.getString("presentdistrict"));
        assertEquals("Golmuri-cum-Jugsalai", student.getString("permanentcity"));
        assertEquals("Jharkhand Academic Council, Ranchi", student.getString("university"));
        assertEquals("12", student.getString("lastpassedexam"));
        String id = student.getString("student_id");
        // The uploaded ID card is kept byte for byte and served under the student's id as
        // id_IDCARD.jpg.
        assertArrayEquals(Files.readAllBytes(idCard.toPath()),
                App.fetch("http://portal.example/ftpwebapps/campus/resources/studentdata/documents/" + id + "/" + id + "_IDCARD.jpg"));
        app.stop();
    }

    @Test
    public void signingInAgainContinuesAtTheNextStep() throws Exception {
        App app = newStudent();
        fillPersonal(app, "234123412346", App.image(100, 120, Color.BLUE));
        app.click("btn_signup");
        app.await(AdmPersAppPreviewActivity.class);
        app.click("btn_frwd").awaitText("Personal details successfully added").click("OK");
        app.await(AddressAppActivity.class);
        // Logs out from the address step, with only the personal details saved.
        app.drawer("logout");

        signIn(app, EMAIL, PASSWORD);
        // Continue now passes over the saved personal step and opens the address form.
        app.select("spinner1", UG).click("btn_signup");
        app.await(AddressAppActivity.class);
        app.stop();
    }

    @Test
    public void savedDisciplinesAreListedAndATapWritesThePaymentChallan() throws Exception {
        App app = App.start();
        // This account already has a saved discipline, so continuing opens the list of disciplines
        // instead of a form.
        signIn(app, "amitkumar", "amit1234");
        app.select("spinner1", UG).click("btn_signup");
        app.await(AdmDiscAppPreviewActivity.class);
        // Tapping the first row opens that discipline's final details, and back returns to the
        // list.
        app.awaitText("Jamshedpur Co-operative College, Jamshedpur (06A)").row("list", 0);
        app.await(FinalAdmActivity.class);
        for (String line : new String[]{"Discipline ID: SDR201707050930150001", "Discipline: Bachelor of Science (Honours)",
                "Core Subject: Physics", "Date: 05/07/2017", "Present Address: MAIN ROAD BISTUPUR"}) {
            assertTrue(line, app.screen().contains(line));
        }
        app.back();

        app.await(AdmDiscAppPreviewActivity.class);
        // btn_back leads to the discipline form to add a second discipline, this time with its XII
        // subject and marks given.
        app.click("btn_back");
        app.await(AdmDiscDetailsAppActivity.class);
        discipline(app, "Chemistry", "Tata College, Chaibasa (01A)", "Mathematics", "Hindi", "Chemistry", "70");
        app.await(AdmDisciplineDetailsAppPreviewActivity.class);
        app.click("btn_frwd").awaitText("Discipline details successfully added").click("OK");
        app.await(AdmDisciplineAppPreviewActivity.class);
        app.awaitText("Tata College, Chaibasa (01A)");
        // Both disciplines are listed: the new one and the one stored before.
        assertTrue(app.screen().contains("Jamshedpur Co-operative College, Jamshedpur (06A)"));

        // The challan is written under external storage, which the App helper mounts.
        File pdf = new File(Environment.getExternalStorageDirectory(), "KOLHAN/PaymentChallanSlip.pdf");
        app.server.down = true;
        // With the server down, the tap gives its message and writes no file.
        app.row("list", 0).awaitText("Sorry! payment challan details could not be fetched, Please try after some time").click("OK");
        assertFalse(pdf.exists());
        app.server.down = false;
        app.row("list", 0);
        // Writing the PDF and asking another app to show it happens in the background, so this
        // waits up to 10 s for a VIEW intent to be the last one sent out.
        app.until(() -> !app.external.isEmpty() && Intent.ACTION_VIEW.equals(last(app).getAction()), 10000);
        Intent viewer = last(app);
        assertEquals(Intent.ACTION_VIEW, viewer.getAction());
        assertEquals("application/pdf", viewer.getType());
        assertEquals(pdf.getAbsolutePath(), viewer.getData().getPath());
        String text = text(pdf);
        // These lines come from the stored record and from the tapped discipline.
        for (String line : new String[]{"AMIT KUMAR", "SDR201707050930150001", "Marital Status unmarried", "Sex male",
                "Blood Group B+", "Identification Marks MOLE ON LEFT CHEEK", "Bank Name Punjab National Bank, Sakchi",
                "Account Number 06060000606", "Bank IFSC Code PUNB0000606", "Core Elective/General A Physics"}) {
            assertTrue(line + " in\n" + text, text.contains(line));
        }
        app.stop();
    }

    @Test
    public void personalFormChecksAndAFailedSaveGiveTheirMessages() throws Exception {
        App app = newStudent();
        // An empty name and a name with a digit each bring their own message.
        app.type("input_name", "").click("btn_signup").awaitText("Please enter full name to continue....").click("OK");
        app.type("input_name", "RAVI KUMAR 2").click("btn_signup")
                .awaitText("Please enter valid alphabet for full name to continue....").click("OK");
        app.type("input_name", "RAVI KUMAR");
        fillPersonal(app, "234123412345", App.image(100, 120, Color.BLUE));
        // A second upload, of a larger 1000 by 1400 image with another ID card number, also
        // succeeds.
        app.type("input_id_card_no", "ABC1234567");
        app.click("button_selectpic8").pickImage(App.image(1000, 1400, Color.BLUE));
        app.awaitText("ID Card Document successfully uploaded").click("OK");
        // The Aadhaar number ending 345 is refused and the field emptied, while the one ending 346
        // passes and opens the preview.
        app.click("btn_signup").awaitText("Please enter valid Aadhar Card(UID) Number to continue....").click("OK");
        assertEquals("", ((EditText) app.view("input_id_aadhar_no")).getText().toString());
        app.type("input_id_aadhar_no", "234123412346").click("btn_signup");
        app.await(AdmPersAppPreviewActivity.class);

        // With the server down, the save fails with its message and the preview stays on top.
        app.server.down = true;
        app.click("btn_frwd").awaitText("Sorry! some error occured durring saving registration detail,Please try after some time").click("OK");
        app.top(AdmPersAppPreviewActivity.class);
        app.stop();
    }

    /** A new student, registered on the REGISTER tab and signed in; Continue for U.G. opens the personal form. */
    private static App newStudent() throws Exception {
        App app = App.start();
        // Registering lands on ApplyingForRegActivity, and logging out and signing in leads to
        // ApplyingForActivity, whose Continue opens the personal form.
        app.tab("REGISTER");
        app.type("editTextFullName", "RAVI KUMAR").type("editTextFatherName", "MOHAN KUMAR")
                .type("editTextMotherName", "SITA DEVI").type("editTextDateOfBirth", "10/05/2000").click("Male")
                .select("spinnerCaste", "General").type("editTextMobileNo", "9000000099").type("editTextEmail", EMAIL)
                .type("editTextPassword", PASSWORD).click("buttonRegister");
        app.await(ApplyingForRegActivity.class);
        app.drawer("logout");
        signIn(app, EMAIL, PASSWORD);
        app.select("spinner1", UG).click("btn_signup");
        app.await(AdmPersAppActivity.class);
        // The father's name typed at registration comes prefilled; screen writes an edit text's id
        // name in brackets before its text.
        assertTrue(app.screen().contains("[input_fathername] MOHAN KUMAR"));
        return app;
    }

    private static void signIn(App app, String user, String password) {
        // Waits for the landing tabs screen first, so this works right after start or after a
        // logout; SIGN IN is found by its text.
        app.await(SimpleTabsActivity.class);
        app.type("editTextUserName", user).type("editTextPassword", password).click("SIGN IN");
        app.await(ApplyingForActivity.class);
    }

    /** The personal form's other fields, with the ID card image uploaded. */
    private static void fillPersonal(App app, String aadhaar, File idCard) {
        app.select("spinner2", "Un-Married").select("spinner3", "HINDU").select("spinner4", "B+")
                .type("input_id_aadhar_no", aadhaar).select("spinner5", "VOTER ID").type("input_id_card_no", "1234567");
        // The upload's success dialog is awaited and dismissed before the remaining fields are
        // set.
        app.click("button_selectpic8").pickImage(idCard);
        app.awaitText("ID Card Document successfully uploaded").click("OK");
        app.select("spinner6", "No").type("input_id_identification_marks", "MOLE ON LEFT CHEEK").select("spinner7", "No")
                .select("spinner9", "No").select("spinner10", "NO").select("spinner11", "NO").select("spinner12", "NO");
    }

    /** Chooses an item of a list the server fills, once it has come. */
    private static void choose(App app, String id, String item) {
        // A list the server fills may still be empty when the screen opens, and select fails on a
        // missing item, so this waits up to 10 s for the item to appear.
        app.until(() -> App.items((Spinner) app.view(id)).contains(item), 10000);
        app.select(id, item);
    }

    /** A B.Sc. (Honours) discipline by the subject and college cascade, the XII subject (if any) and marks, then Preview. */
    private static void discipline(App app, String core, String college, String elective, String aecc, String xii, String marks) {
        // Each choice in the cascade fills the next list from the server, so the lists are chosen
        // with choose, in this order.
        app.select("spinner2", "Honours");
        choose(app, "spinner3", "Bachelor of Science (Honours)");
        choose(app, "spinner4", core);
        choose(app, "spinner5", college);
        choose(app, "spinner6", elective);
        choose(app, "spinner8", aecc);
        // An empty xii leaves spinner9 unset and empty marks clear the marks field, which is how
        // the first try brings both messages.
        if (!xii.isEmpty()) {
            choose(app, "spinner9", xii);
        }
        app.type("input_marksxiiforhonours", marks).click("btn_update");
    }

    /** Chooses the subject and types the marks of a row added on the academic form. */
    private static void subjectRow(App app, int n, String subject, String marks) {
        // The row's spinner is filled by the server, so this waits until it holds more than one
        // item.
        app.until(() -> subjects(app, n).getCount() > 1, 10000);
        Spinner s = subjects(app, n);
        s.setSelection(App.items(s).indexOf(subject));
        ViewGroup row = (ViewGroup) ((ViewGroup) app.view("container")).getChildAt(n);
        // The marks go into every EditText in the row.
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof EditText) {
                ((EditText) row.getChildAt(i)).setText(marks);
            }
        }
        // Lets the app react to the selection and the text before the next row is added.
        app.settle(300);
    }

    /**
     * Returns the first Spinner among the direct children of row n of container.
     */
    private static Spinner subjects(App app, int n) {
        ViewGroup row = (ViewGroup) ((ViewGroup) app.view("container")).getChildAt(n);
        for (int i = 0; i < row.getChildCount(); i++) {
            View v = row.getChildAt(i);
            if (v instanceof Spinner) {
                return (Spinner) v;
            }
        }
        throw new AssertionError("no subject list in row " + n);
    }

    /**
     * Assumes at least one intent has been sent to another app.
     */
    private static Intent last(App app) {
        return app.external.get(app.external.size() - 1);
    }

    /** The student's record as the server holds it (the sign-in answer). */
    private static JSONObject record(App app, String user, String password) throws Exception {
        String body = new String(App.fetch("http://portal.example/kolhanbed/fetch/student/detail/username/password/wise/" + user + "/" + password), "UTF-8");
        return new JSONObject(body).getJSONArray("Students").getJSONObject(0);
    }

    private static String text(File pdf) throws Exception {
        // Gathers the text of every page, numbered from 1 to getNumberOfPages, with a newline
        // after each, so a check can match text anywhere in the challan.
        PdfReader reader = new PdfReader(pdf.getAbsolutePath());
        StringBuilder sb = new StringBuilder();
        for (int p = 1; p <= reader.getNumberOfPages(); p++) {
            sb.append(PdfTextExtractor.getTextFromPage(reader, p)).append('\n');
        }
        reader.close();
        return sb.toString();
    }
}
