/*
 * Shows a read-only preview of a student's personal admission details and submits them to a
 * server. onCreate copies the values the previous screen put in the Intent extras into String
 * fields, adds the student id, email and mobile number read from the SharedPreferences file named
 * by filename, turns coded values into display text and hides rows that don't apply. The forward
 * button checks connectivity and runs SendRequest, which form-encodes the fields through
 * getPostDataString, POSTs them on a background thread and stores the first response line in line1
 * for onPostExecute to judge. popup reports the outcome, and its button opens AddressAppActivity
 * for the SUCCESS code. The drawer's logout item and the back key both clear the default
 * SharedPreferences and restart at SimpleTabsActivity on a fresh task.
 */
package com.global.informatics.kolhan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class AdmPersonalAppPreviewActivity extends AppCompatActivity {
    /**
     * Name of the private SharedPreferences file that onCreate reads with getSharedPreferences;
     * the student id, email and mobile number come from its keys key18, key23 and key29.
     */
    public static String filename = "Valustoringfile";
    UserSessionManager session;
    Button btn_back, btn_frwd;
    /**
     * Filled only by setFetchedDateOnView when it splits dateofbirth into day, month and year
     * numbers.
     */
    private int year, month, day;
    /**
     * Holds the result of the connectivity check made when the forward button is pressed, just
     * before SendRequest is started.
     */
    Boolean isInternetPresent = false;
    /**
     * Despite the editText prefix these are plain TextViews, bound in onCreate to show the values
     * received from the previous screen; the user can't edit them here.
     */
    TextView  editTextFullName,  editTextFatherName, editTextGender, editTextMotherName,
            editTextOtherReigion, editTextBloodGp, editTextAadharNo, editTextIdCardType,
            editTextIdCardNo, editTextPerPhyHand, editTextIdentMarks,
            editTextStaffWard, editTextStaffWardRel, editTextStaffName,editTextCollegeName,
            editTextStaffPost, editTextExSeviceman, editTextNSSCadet, editTextDOB,
            editTextCastCat, editTextUserName, editTextemail,
            editTextReligion, editTextPhyHand, editTextExtraActivity,
            editTextNCCCadet, editTextPassword,
            editTextMaritalStatus, editTextConfirmPassword;
    /**
     * Label views above each value; onCreate rewrites each label with a trailing asterisk and
     * colours that asterisk white.
     */
    TextView fullNameDet, fatherNameDet, otherReligionDet, aadharNoDet, idCardTypeDet, idCardNoDet,
          perPhyHandDet, extraActivityDet, staffWardRelDet, staffNameDet,collegeNameDet,
    staffPostDet, exServicemanDet, nsSCadetDet, dateOfBirth, castCategory, userNameDet, passwordDet,
               religionDet, phyHandDet, nccCadetDet, maritalStatusDet;
    TextView editTextmobileNumber;
    TextView motherNameDet, bloodGroupDet, identMarksDet, staffWardDet, sex, textview1;
    /**
     * Screen width in pixels, taken from the default display in onCreate; popup reads it to pick a
     * dialog size, so onCreate must run before popup is called.
     */
    int width = 0;
    /**
     * Field values start as empty strings but are overwritten in onCreate by getStringExtra, which
     * gives null for any extra the sender didn't set.
     */
    String fullname = "", fathername = "", maritalstatus = "",
           otherreligion = "", bloodgroup = "", username = "", url = "";
    String aadharcardnumber = "",handicapped="",physicallyhandicapped="",exservicedependent="",teachingwarddependent="",nccnsscadet = "",
            identificationmarks = "",nccnssactivity = "",eccactivity = "",teachingwarddependentname="",relationwithstaff="",
    gender = "", mothername = "", dateofbirth = "",religion = "",idcardtype = "",idcardnumber = "",castcategory = "",
    teachingwarddependentcollegename="",teachingwarddependentpostname = "";
    SharedPreferences SP;
    /**
     * line1 is shared between threads: doInBackground writes the first response line into it and
     * onPostExecute then compares it with "success".
     */
    String userid = "", line1 = "", emailaddress ="",
            mobileno ="";
    /**
     * Result codes passed to popup: 0 opens the next screen after the dialog closes, 1 only
     * dismisses it. popup also acts on 2, 3 and 4, which clear and refocus the full, father's and
     * mother's name views.
     */
    int SUCCESS = 0;
    int FAILURE = 1;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;

    //Declaration for JSON keys

    private static final String TAG_FULL_NAME = "fullname";
    /**
     * Each key below has the same text as the Intent extra read for it in onCreate, so a value
     * keeps one name from the previous screen through to the POST body that getPostDataString
     * builds.
     */
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_MARITAL_STATUS = "maritalstatus";
    private static final String TAG_RELIGION = "religion";
    private static final String TAG_PHY_HAND = "handicapped";
    private static final String TAG_PER_PHY_HAND = "physicallyhandicapped";
    private static final String TAG_OTHER_RELIGION = "otherreligion";
    private static final String TAG_BLOOD_GP = "bloodgroup";
    private static final String TAG_AADHAR_NO = "aadharcardnumber";
    private static final String TAG_IDCARD_TYPE = "idcardtype";
    private static final String TAG_IDCARD_NO = "idcardnumber";
    private static final String TAG_IDENT_MARKS = "identificationmarks";
    private static final String TAG_STAFF_WARD = "teachingwarddependent";
    private static final String TAG_STAFF_NAME = "teachingwarddependentname";
    private static final String TAG_STAFF_WARD_REL = "relationwithstaff";
    private static final String TAG_EXSERVICEMAN = "exservicedependent";
    private static final String TAG_NCCCADET = "nccnsscadet";
    private static final String TAG_NSSCADET = "nccnssactivity";
    private static final String TAG_EXTRA_ACTIVITY = "eccactivity";
    private static final String TAG_COLLEGE_NAME ="teachingwarddependentcollegename";
    private static final String TAG_STAFF_POST = "teachingwarddependentpostname";

    /**
     * Sets up the toolbar and drawer, binds every view, styles the required-field labels, loads
     * the passed and stored values, shows them, and wires the back and forward buttons. The
     * display steps call equals on gender, religion, idcardtype, handicapped and
     * teachingwarddependent, so those extras must be present.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app3_adm_personal);
        // Locks the screen to portrait, so the width read below stays the portrait width that
        // popup sizes its dialog from.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = findViewById(R.id.toolbar);
       // Display.getSize gives the usable size in pixels; only the x value is kept in a field, for
       // popup's size choice.
       Display display = getWindowManager().getDefaultDisplay();
        Point s = new Point();
        display.getSize(s);
         width = s.x;
        int height = s.y;
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar because the drawer toggle built inside it is attached to
        // this same toolbar.
        initNavigationDrawer();
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }

        btn_back = findViewById(R.id.btn_back);
        btn_frwd = findViewById(R.id.btn_frwd);
        editTextFullName = (TextView) findViewById(R.id.input_name);
        editTextFatherName = (TextView) findViewById(R.id.input_father_name);
        editTextGender = (TextView) findViewById(R.id.input_sex);
        editTextMotherName = (TextView) findViewById(R.id.input_mother_name);
        editTextDOB = (TextView) findViewById(R.id.textView1);
        editTextCastCat = (TextView) findViewById(R.id.spinner1);
        editTextMaritalStatus = (TextView) findViewById(R.id.input_name_marital_status);
        editTextReligion = (TextView) findViewById(R.id.input_religion);
        editTextOtherReigion = (TextView) findViewById(R.id.input_other_religion);
        editTextBloodGp = (TextView) findViewById(R.id.input_blood_gp);
        editTextAadharNo = (TextView) findViewById(R.id.input_aadhar_no);
        editTextIdCardType = (TextView) findViewById(R.id.input_idcard_type);
        editTextIdCardNo = (TextView) findViewById(R.id.input_idcard_no);
        editTextPhyHand = (TextView) findViewById(R.id.input_phy_hand);
        editTextPerPhyHand = (TextView) findViewById(R.id.input_per_phy_hand);
        editTextIdentMarks = (TextView) findViewById(R.id.input_ident_marks);
        editTextStaffWard = (TextView) findViewById(R.id.input_staff_ward);
        editTextStaffWardRel = (TextView) findViewById(R.id.input_staff_ward_rel);
        editTextStaffName = (TextView) findViewById(R.id.input_staff_name);
        editTextCollegeName = (TextView) findViewById(R.id.input_college_name);
        editTextStaffPost = (TextView) findViewById(R.id.input_staff_post);
        editTextExSeviceman = (TextView) findViewById(R.id.input_exServiceman);
        editTextNCCCadet = (TextView) findViewById(R.id.input_ncccadet);
        editTextNSSCadet = (TextView) findViewById(R.id.input_nsscadet);
        editTextExtraActivity = (TextView) findViewById(R.id.input_extra_activity);

        //DECLARE THE LABEL TEXT COLOR OF THE REQUIRED Field MARK as WHITE//
        fullNameDet = (TextView) findViewById(R.id.fullNameDet);
        // Same pattern for each label below: setting the text with BufferType.SPANNABLE makes
        // getText return a Spannable, so the cast succeeds. indexOf finds the asterisk and a
        // one-character white span is put on it. For "Student's Name *" the asterisk is at index
        // 15, so the span covers 15 to 16. If a label had no asterisk, indexOf would give -1 and
        // setSpan would reject the range.
        fullNameDet.setText("Student's Name *", TextView.BufferType.SPANNABLE);
        Spannable editTextFullNameDet = (Spannable) fullNameDet.getText();
        int loc = fullNameDet.getText().toString().indexOf("*");
        editTextFullNameDet.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        fatherNameDet = (TextView) findViewById(R.id.fatherNameDet);
        fatherNameDet.setText("Father's Name *", TextView.BufferType.SPANNABLE);
        Spannable editTextFatherNameDet = (Spannable) fatherNameDet.getText();
        loc = fatherNameDet.getText().toString().indexOf("*");
        editTextFatherNameDet.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        motherNameDet = (TextView) findViewById(R.id.motherNameDet);
        motherNameDet.setText("Mother's Name *", TextView.BufferType.SPANNABLE);
        Spannable motherNameDetSpn = (Spannable) motherNameDet.getText();
        loc = motherNameDet.getText().toString().indexOf("*");
        motherNameDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        dateOfBirth = (TextView) findViewById(R.id.dateOfBirth);
        dateOfBirth.setText("Date Of Birth *", TextView.BufferType.SPANNABLE);
        Spannable dateOfBirthSpn = (Spannable) dateOfBirth.getText();
        loc = dateOfBirth.getText().toString().indexOf("*");
        dateOfBirthSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        sex = (TextView) findViewById(R.id.sex);
        sex.setText("Sex *", TextView.BufferType.SPANNABLE);
        Spannable sexSpn = (Spannable) sex.getText();
        loc = sex.getText().toString().indexOf("*");
        sexSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        castCategory = (TextView) findViewById(R.id.castCategory);
        castCategory.setText("Caste Category *", TextView.BufferType.SPANNABLE);
        Spannable castCategorySpn = (Spannable) castCategory.getText();
        loc = castCategory.getText().toString().indexOf("*");
        castCategorySpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        maritalStatusDet = (TextView) findViewById(R.id.maritalStatusDet);
        maritalStatusDet.setText("Marital Status *", TextView.BufferType.SPANNABLE);
        Spannable maritalStatusDetSpn = (Spannable) maritalStatusDet.getText();
        loc = maritalStatusDet.getText().toString().indexOf("*");
        maritalStatusDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        religionDet = (TextView) findViewById(R.id.religionDet);
        religionDet.setText("Religion *", TextView.BufferType.SPANNABLE);
        Spannable religionDetSpn = (Spannable) religionDet.getText();
        loc = religionDet.getText().toString().indexOf("*");
        religionDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        otherReligionDet = (TextView) findViewById(R.id.otherReligionDet);
        otherReligionDet.setText("Other Religion *", TextView.BufferType.SPANNABLE);
        Spannable otherReligionDetSpn = (Spannable) otherReligionDet.getText();
        loc = otherReligionDet.getText().toString().indexOf("*");
        otherReligionDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        bloodGroupDet = (TextView) findViewById(R.id.bloodGroupDet);
        bloodGroupDet.setText("Blood Group *", TextView.BufferType.SPANNABLE);
        Spannable bloodGroupDetSpn = (Spannable) bloodGroupDet.getText();
        loc = bloodGroupDet.getText().toString().indexOf("*");
        bloodGroupDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        aadharNoDet = (TextView) findViewById(R.id.aadharNoDet);
        aadharNoDet.setText("Aadhar No *", TextView.BufferType.SPANNABLE);
        Spannable aadharNoDetSpn = (Spannable) aadharNoDet.getText();
        loc = aadharNoDet.getText().toString().indexOf("*");
        aadharNoDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        idCardTypeDet = (TextView) findViewById(R.id.idCardTypeDet);
        idCardTypeDet.setText("ID Card Type *", TextView.BufferType.SPANNABLE);
        Spannable idCardTypeDetSpn = (Spannable) idCardTypeDet.getText();
        loc = idCardTypeDet.getText().toString().indexOf("*");
        idCardTypeDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        idCardNoDet = (TextView) findViewById(R.id.idCardNoDet);
        idCardNoDet.setText("ID Card No *", TextView.BufferType.SPANNABLE);
        Spannable idCardNoDetSpn = (Spannable) idCardNoDet.getText();
        loc = idCardNoDet.getText().toString().indexOf("*");
        idCardNoDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        phyHandDet = (TextView) findViewById(R.id.phyHandDet);
        phyHandDet.setText("Physically Handicapped *", TextView.BufferType.SPANNABLE);
        Spannable phyHandDetSpn = (Spannable) phyHandDet.getText();
        loc = phyHandDet.getText().toString().indexOf("*");
        phyHandDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        perPhyHandDet = (TextView) findViewById(R.id.perPhyHandDet);
        // The leading percent sign does not affect the span; only the first asterisk is found and
        // coloured.
        perPhyHandDet.setText("% of Physically Handicapped *", TextView.BufferType.SPANNABLE);
        Spannable perPhyHandDetSpn = (Spannable) perPhyHandDet.getText();
        loc = perPhyHandDet.getText().toString().indexOf("*");
        perPhyHandDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        
        identMarksDet = (TextView) findViewById(R.id.identMarksDet);
        identMarksDet.setText("Identification Marks *", TextView.BufferType.SPANNABLE);
        Spannable identMarksDetSpn = (Spannable) identMarksDet.getText();
        loc = identMarksDet.getText().toString().indexOf("*");
        identMarksDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        staffWardDet = (TextView) findViewById(R.id.staffWardDet);
        staffWardDet.setText("Staff Ward *", TextView.BufferType.SPANNABLE);
        Spannable staffWardDetSpn = (Spannable) staffWardDet.getText();
        loc = staffWardDet.getText().toString().indexOf("*");
        staffWardDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        staffWardRelDet = (TextView) findViewById(R.id.staffWardRelDet);
        staffWardRelDet.setText("Staff Ward Relation *", TextView.BufferType.SPANNABLE);
        Spannable staffWardRelDetSpn = (Spannable) staffWardRelDet.getText();
        loc = staffWardRelDet.getText().toString().indexOf("*");
        staffWardRelDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        staffNameDet = (TextView) findViewById(R.id.staffNameDet);
        staffNameDet.setText("Staff Name *", TextView.BufferType.SPANNABLE);
        Spannable staffNameDetSpn = (Spannable) staffNameDet.getText();
        loc = staffNameDet.getText().toString().indexOf("*");
        staffNameDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        collegeNameDet = (TextView) findViewById(R.id.collegeNameDet);
        collegeNameDet.setText("College Name *", TextView.BufferType.SPANNABLE);
        Spannable collegeNameDetSpn = (Spannable) collegeNameDet.getText();
        loc = collegeNameDet.getText().toString().indexOf("*");
        collegeNameDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        staffPostDet = (TextView) findViewById(R.id.staffPostDet);
        staffPostDet.setText("Staff Post *", TextView.BufferType.SPANNABLE);
        Spannable staffPostDetSpn = (Spannable) staffPostDet.getText();
        loc = staffPostDet.getText().toString().indexOf("*");
        staffPostDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        exServicemanDet = (TextView) findViewById(R.id.exServicemanDet);
        exServicemanDet.setText("Dependent of Ex-Serviceman ? *", TextView.BufferType.SPANNABLE);
        Spannable exServicemanDetSpn = (Spannable) exServicemanDet.getText();
        loc = exServicemanDet.getText().toString().indexOf("*");
        exServicemanDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        nccCadetDet = (TextView) findViewById(R.id.nccCadetDet);
        nccCadetDet.setText("Are you NCC Cadet ? *", TextView.BufferType.SPANNABLE);
        Spannable nccCadetDetSpn = (Spannable) nccCadetDet.getText();
        loc = nccCadetDet.getText().toString().indexOf("*");
        nccCadetDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        nsSCadetDet = (TextView) findViewById(R.id.nsSCadetDet);
        nsSCadetDet.setText("Are you N.S.S. Cadet ? *", TextView.BufferType.SPANNABLE);
        Spannable nsSCadetDetSpn = (Spannable) nsSCadetDet.getText();
        loc = nsSCadetDet.getText().toString().indexOf("*");
        nsSCadetDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        extraActivityDet = (TextView) findViewById(R.id.extraActivityDet);
        extraActivityDet.setText("Any Extra Curricular Activity *", TextView.BufferType.SPANNABLE);
        Spannable extraActivityDetSpn = (Spannable) extraActivityDet.getText();
        loc = extraActivityDet.getText().toString().indexOf("*");
        extraActivityDetSpn.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        //END OF DECLARATION OF THE LABEL TEXT COLOR//

        textview1 = (TextView) findViewById(R.id.textView1);
        // Session helper built on the application context rather than the activity.
        session = new UserSessionManager(getApplicationContext());

        //Fetch the data passed from the previous screen
        Intent in = getIntent();
         // The preview fields are filled only from the Intent extras. A screen that opens this one
         // must put every key read below, or the matching field becomes null.
         fullname = in.getStringExtra("fullname");
        fathername = in.getStringExtra("fathername");
        mothername = in.getStringExtra("mothername");
        dateofbirth = in.getStringExtra("dateofbirth");
        gender = in.getStringExtra("gender");
        castcategory = in.getStringExtra("castcategory");
        maritalstatus = in.getStringExtra("maritalstatus");
        religion = in.getStringExtra("religion");
        handicapped = in.getStringExtra("handicapped");
        physicallyhandicapped = in.getStringExtra("physicallyhandicapped");
        otherreligion = in.getStringExtra("otherreligion");
        bloodgroup = in.getStringExtra("bloodgroup");
        idcardtype = in.getStringExtra("idcardtype");
        idcardnumber = in.getStringExtra("idcardnumber");
        identificationmarks = in.getStringExtra("identificationmarks");
        relationwithstaff = in.getStringExtra("relationwithstaff");
        aadharcardnumber = in.getStringExtra("aadharcardnumber");
        exservicedependent = in.getStringExtra("exservicedependent");
        teachingwarddependent = in.getStringExtra("teachingwarddependent");
        teachingwarddependentname = in.getStringExtra("teachingwarddependentname");
        nccnsscadet = in.getStringExtra("nccnsscadet");
        nccnssactivity = in.getStringExtra("nccnssactivity");
        eccactivity = in.getStringExtra("eccactivity");
        teachingwarddependentcollegename = in.getStringExtra("teachingwarddependentcollegename");
        teachingwarddependentpostname = in.getStringExtra("teachingwarddependentpostname");
        //FETCH THE STORED USER DETAILS
        SP = getSharedPreferences(filename, MODE_PRIVATE);
        // Values saved earlier in the same private file; a missing key gives an empty string
        // instead of null.
        userid = SP.getString("key18", "");
        emailaddress = SP.getString("key23", "");
        mobileno = SP.getString("key29", "");
        //END OF FETCHING

        //SET ALL THE FETCHED DATAS ON TO THER RESPECTIVE FIELDS
        editTextFullName.setText(fullname);
        editTextFatherName.setText(fathername);
        // Gender arrives as a lower-case code and is shown capitalised; for example "female" shows
        // as "Female". Any other value leaves whatever text the layout gave the view.
        if(gender.equals("male")){
            editTextGender.setText("Male");
        }
        else if(gender.equals("female")){
            editTextGender.setText("Female");
        }
        else if(gender.equals("transgender")){
            editTextGender.setText("Transgender");
        }
        editTextMotherName.setText(mothername);
        editTextDOB.setText(dateofbirth);
        editTextCastCat.setText(castcategory);
        editTextMaritalStatus.setText(maritalstatus);
        // The other-religion label and value rows appear only when religion is exactly "OTHERS"
        // (case-sensitive); otherwise both are GONE and take no space.
        if(religion.equals("OTHERS")){
            otherReligionDet.setVisibility(View.VISIBLE);
            editTextOtherReigion.setVisibility(View.VISIBLE);
        }else{
            otherReligionDet.setVisibility(View.GONE);
            editTextOtherReigion.setVisibility(View.GONE);
        }
        editTextReligion.setText(religion);
        editTextOtherReigion.setText(otherreligion);
        editTextBloodGp.setText(bloodgroup);
        editTextAadharNo.setText(aadharcardnumber);
        // The ID card type arrives as a numeric code and codes "2" to "8" are shown as names. For
        // example "4" displays "PAN CARD". Any other value, such as "1", falls to the last branch
        // and is shown exactly as received.
        if(idcardtype.equals("2")){
            editTextIdCardType.setText("VOTER ID");
        }
        else if(idcardtype.equals("3")){
            editTextIdCardType.setText("PASSPORT");
        }
        else if(idcardtype.equals("4")){
            editTextIdCardType.setText("PAN CARD");
        }
        else if(idcardtype.equals("5")){
            editTextIdCardType.setText("DRIVING LICENSED");
        }
        else if(idcardtype.equals("6")){
            editTextIdCardType.setText("BANK ACCOUNT PASSBOOK");
        }
        else if(idcardtype.equals("7")){
            editTextIdCardType.setText("COLLEGE ID");
        }
        else if(idcardtype.equals("8")){
            editTextIdCardType.setText("OTHERS");
        }
        else{
            editTextIdCardType.setText(idcardtype);
        }
        editTextIdCardNo.setText(idcardnumber);
        // A handicapped code of "2" shows the percentage rows and the text "Yes", "1" hides them
        // and shows "No". Any other code hides the rows and leaves the label text from the layout.
        if(handicapped.equals("2")){
            perPhyHandDet.setVisibility(View.VISIBLE);
            editTextPerPhyHand.setVisibility(View.VISIBLE);
        }
        else{
            perPhyHandDet.setVisibility(View.GONE);
            editTextPerPhyHand.setVisibility(View.GONE);
        }
        if(handicapped.equals("1")){
            editTextPhyHand.setText("No");
        }
        else if(handicapped.equals("2")){
            editTextPhyHand.setText("Yes");
        }
        editTextPerPhyHand.setText(physicallyhandicapped);
        editTextIdentMarks.setText(identificationmarks);
        editTextStaffWard.setText(teachingwarddependent);
        // The relation, staff name, college and post rows all depend on teachingwarddependent
        // being exactly "YES". For any other value all eight label and value views are GONE,
        // though their text is still set below.
        if(teachingwarddependent.equals("YES")){
            staffWardRelDet.setVisibility(View.VISIBLE);
            editTextStaffWardRel.setVisibility(View.VISIBLE);
            staffNameDet.setVisibility(View.VISIBLE);
            editTextStaffName.setVisibility(View.VISIBLE);
            collegeNameDet.setVisibility(View.VISIBLE);
            editTextCollegeName.setVisibility(View.VISIBLE);
            staffPostDet.setVisibility(View.VISIBLE);
            editTextStaffPost.setVisibility(View.VISIBLE);
        }
        else{
            staffWardRelDet.setVisibility(View.GONE);
            editTextStaffWardRel.setVisibility(View.GONE);
            staffNameDet.setVisibility(View.GONE);
            editTextStaffName.setVisibility(View.GONE);
            collegeNameDet.setVisibility(View.GONE);
            editTextCollegeName.setVisibility(View.GONE);
            staffPostDet.setVisibility(View.GONE);
            editTextStaffPost.setVisibility(View.GONE);
        }
        editTextStaffWardRel.setText(relationwithstaff);
        editTextStaffName.setText(teachingwarddependentname);
        editTextCollegeName.setText(teachingwarddependentcollegename);
        editTextStaffPost.setText(teachingwarddependentpostname);
        editTextExSeviceman.setText(exservicedependent);
        editTextNCCCadet.setText(nccnsscadet);
        editTextNSSCadet.setText(nccnssactivity);
        editTextExtraActivity.setText(eccactivity);
        //END OF SETTING THE FETCHED DATAS

        //Go to previous page
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent i = new Intent(getApplicationContext(), AdmPersonalAppActivity.class);
                i.putExtra("fullname", fullname);
                i.putExtra("fathername", fathername);
                i.putExtra("mothername", mothername);
                i.putExtra("dateofbirth", dateofbirth);
                i.putExtra("gender", gender);
                i.putExtra("castcategory", castcategory);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        //Send the filled data
        btn_frwd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {

                    popup("Please check your internet connection to continue....!", FAILURE);

                } else {

                    new SendRequest().execute();


                }

            }

        });
    }
    /**
     * function to show the fetched date of birth in the textview
     * */
    public void setFetchedDateOnView() {

        // Expects dateofbirth as day-month-year separated by hyphens and rewrites it with
        // two-digit day and month. For example "7-3-1999" splits into day 7, month 3, year 1999
        // and shows "07-03-1999". Fewer than three parts or a non-numeric part makes parsing
        // throw. textView1 is the same view that onCreate binds as editTextDOB.
        textview1 = (TextView) findViewById(R.id.textView1);
        String[] date_start = dateofbirth.split("-");
        year = Integer.parseInt(date_start[2]);
        month = Integer.parseInt(date_start[1]);
        day = Integer.parseInt(date_start[0]);
        textview1.setText(new StringBuilder()
                .append(zeroPad(day, 2)).append("-")
                .append(zeroPad(month, 2)).append("-").append(year));

    }

    /**
     * Keeps the last width digits of a non-negative number and pads with zeros by adding 10^width
     * and dropping the leading 1. For example 7 with width 2 gives 7 % 100 + 100 = 107, so "07".
     * 1234 with width 2 gives 34 + 100 = 134, so "34".
     */
    public static String zeroPad(long number, int width) {
        long wrapAt = (long) Math.pow(10, width);
        return String.valueOf(number % wrapAt + wrapAt).substring(1);
    }
    //Implementation of SENDREQUEST
    public class SendRequest extends AsyncTask<String, Void, String> {
        /**
         * SendRequest does the POST in doInBackground and shows the outcome in onPostExecute on
         * the UI thread; onPreExecute does no setup, so no progress is shown while the request
         * runs.
         */
        @Override
        protected void onPreExecute() {
        }

        /**
         * Never throws. The result is the first line of a 200 response, "false : " followed by the
         * code for any other status, or "Exception: " followed by the message for any failure,
         * including a JSON or I/O error.
         */
        @Override
       protected String doInBackground(String... arg0) {
            HttpURLConnection conn = null;
            try {

                // Fixed plain-HTTP endpoint; changing the server address or path means changing
                // this string.
                URL url = new URL("http://203.0.113.10:8080/kolhanbed/home/student/personal/create/android");

                // The body holds every Intent value plus student_id, mobileno and emailaddress
                // from the stored preferences. With org.json, putting a null value removes that
                // key, so an extra missing from the Intent is left out of the request instead of
                // being sent empty.
                JSONObject postDataParams = new JSONObject();

                postDataParams.put(TAG_FULL_NAME, fullname);
                postDataParams.put("student_id",userid);
                postDataParams.put(TAG_FATHER_NAME, fathername);
                postDataParams.put(TAG_MOTHER_NAME,mothername);
                postDataParams.put("mobileno",mobileno);
                postDataParams.put(TAG_DATE_OF_BIRTH,dateofbirth);
                postDataParams.put(TAG_PHY_HAND,handicapped);
                postDataParams.put(TAG_MARITAL_STATUS,maritalstatus);
                postDataParams.put(TAG_PER_PHY_HAND, physicallyhandicapped);
                postDataParams.put(TAG_GENDER,gender);
                postDataParams.put("emailaddress", emailaddress);
                postDataParams.put(TAG_RELIGION, religion);
                postDataParams.put(TAG_OTHER_RELIGION, otherreligion);
                postDataParams.put(TAG_BLOOD_GP, bloodgroup);
                postDataParams.put(TAG_IDENT_MARKS, identificationmarks);
                postDataParams.put(TAG_IDCARD_TYPE,idcardtype);
                postDataParams.put(TAG_IDCARD_NO,idcardnumber);
                postDataParams.put(TAG_CAST_CATEGORY, castcategory);
                postDataParams.put(TAG_EXSERVICEMAN, exservicedependent);
                postDataParams.put(TAG_STAFF_WARD, teachingwarddependent);
                postDataParams.put(TAG_STAFF_NAME, teachingwarddependentname);
                postDataParams.put(TAG_NCCCADET, nccnsscadet);
                postDataParams.put(TAG_NSSCADET, nccnssactivity);
                postDataParams.put(TAG_EXTRA_ACTIVITY, eccactivity);
                postDataParams.put(TAG_STAFF_WARD_REL, relationwithstaff);
                postDataParams.put(TAG_COLLEGE_NAME, teachingwarddependentcollegename);
                postDataParams.put(TAG_STAFF_POST, teachingwarddependentpostname);
                postDataParams.put(TAG_AADHAR_NO, aadharcardnumber);

                // Both the connect and read timeouts are 15000 ms, so an unreachable or silent
                // server ends in the exception branch after about 15 seconds per phase.
                // setDoOutput(true) is needed for the request to carry a body.
                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                // The body is form-encoded text written as UTF-8 and closed before the response is
                // read, so the whole request is sent first.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(postDataParams));

                writer.flush();
                writer.close();
                os.close();

                // getResponseCode finishes sending the request and blocks until the status line
                // arrives.
                int responseCode = conn.getResponseCode();

                // Only HTTP 200 counts as an answer to read. For example a 500 status returns
                // "false : 500" and the body is not read.
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    BufferedReader in = new BufferedReader(new
                            InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");

                    // only the first line of the response is read
                    if ((line1 = in.readLine()) != null) {
                        sb.append(line1);

                    }
                    in.close();
                    return sb.toString();

                } else {
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                return new String("Exception: " + e.getMessage());
            } finally {
                // Runs on every path, including the early returns, so the connection is released
                // whether the call succeeded, got a bad status or threw.
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }
        /**
         * The check uses line1, not the result argument. A first response line of exactly
         * "success" (case-sensitive, no extra text) gives the SUCCESS popup, which leads to
         * AddressAppActivity. Any other line gives the FAILURE popup, which only closes.
         */
        @Override
        protected void onPostExecute(String result) {


            if("success".equals(line1)){

                popup("Personal details successfully added",SUCCESS);

            }else{

                popup("Sorry! some error occured durring saving registration detail,Please try after some time",FAILURE);
            }


        }

    }

    /**
     * Turns the JSON object into an application/x-www-form-urlencoded string, encoding each key
     * and value as UTF-8 and joining the pairs with "&". The first flag stops a leading "&". For
     * example fullname "A B" and gender "male" give "fullname=A+B&gender=male", in the order
     * params.keys() gives. An empty object gives an empty string.
     */
    public String getPostDataString(JSONObject params) throws Exception {
        StringBuilder result = new StringBuilder();
        boolean first = true;
        Iterator<String> itr = params.keys();
        while (itr.hasNext()) {
            String key = itr.next();
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            // Each value is turned into text with toString before encoding; here all values are
            // Strings put by doInBackground.
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));
        }
        return result.toString();
    }
    //END OF IMPLEMENTATION OF SENDREQUEST

    //Initialization of the Navigation Drawer
    public void initNavigationDrawer() {

        // Sets the item listener before drawerLayout is assigned below; the listener reads that
        // field only when an item is tapped, after this method has finished.
        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Home only closes the drawer. News, announcement and feedback close it and open
                // their screen. Settings and doc open their screen without closing it. Logout
                // clears the default SharedPreferences with a blocking commit and restarts at
                // SimpleTabsActivity with the task cleared. The private file named by filename is
                // not cleared here.
                switch (menuItem.getItemId()) {
                    case R.id.home:
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.news:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP = new Intent(getApplicationContext(), AndroidMarqueeExample.class);
                        startActivity(intentSignUP);
                        break;

                    case R.id.announcement:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP1 = new Intent(getApplicationContext(), AndroidMarqueeExampleAnn.class);
                        startActivity(intentSignUP1);
                        break;

                    case R.id.feedback:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP2 = new Intent(getApplicationContext(), FeedBackActivity.class);
                        startActivity(intentSignUP2);
                        break;

                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;
                    case R.id.doc:
                        Intent intentSignUP5 = new Intent(getApplicationContext(), UploadDocActivity.class);
                        startActivity(intentSignUP5);
                        break;

                    case R.id.logout:
                        SharedPreferences prefs = PreferenceManager
                                .getDefaultSharedPreferences(AdmPersonalAppPreviewActivity.this);

                        prefs.edit().clear().commit();
                        Intent i = new Intent(AdmPersonalAppPreviewActivity.this, SimpleTabsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);

                        break;
                }

                // Returning true marks the tapped item as handled, including ids no case matches.
                return true;
            }
        });
        // The header layout is added in code, on top of any header the layout file declares.
        navigationView.inflateHeaderView(R.layout.nav_header);
        drawerLayout = findViewById(R.id.drawer);

        // The toggle links the toolbar's navigation button to the drawer; the two overrides only
        // call their super methods and add no behaviour.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }

        };

        // The toggle must be registered as a drawer listener to follow open and close events, and
        // syncState sets the toolbar icon to the drawer's current state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

    }
    //END OF IMPLEMENTATION OF Navigation Drawer

    public void popup(String Text, int error){
        // Shows a message in a custom dialog that can't be dismissed by back or an outside tap, so
        // the user must press its button. The error code decides what happens after that press. A
        // size is set only for large and normal screens.
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(Text);
        dialog.setCancelable(false);
        // The message goes into the view with id editTextPasswordToLogin in the popup layout, with
        // single-line mode turned off so long messages wrap.
        final TextView editTextPopupName = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPopupName.setText(Text);
        editTextPopupName.setSingleLine(false);

        Button btnSignIn=(Button) dialog.findViewById(R.id.sign_in_button);

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Code 0 (SUCCESS) moves on to AddressAppActivity on a fresh task. Codes 2, 3 and
                // 4 empty one name view and give it focus. Code 1 (FAILURE) and any other code
                // only close the dialog.
                if (error == 0 ) {
                    Intent i = new Intent(getApplicationContext(), AddressAppActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);

                }else if (error == 2) {

                    editTextFullName.setText("");
                    editTextFullName.setFocusableInTouchMode(true);
                    editTextFullName.setFocusable(true);
                    editTextFullName.requestFocus();

                }
                else if (error == 3) {

                    editTextFatherName.setText("");
                    editTextFatherName.setFocusableInTouchMode(true);
                    editTextFatherName.setFocusable(true);
                    editTextFatherName.requestFocus();

                }
                else if (error == 4) {

                    editTextMotherName.setText("");
                    editTextMotherName.setFocusableInTouchMode(true);
                    editTextMotherName.setFocusable(true);
                    editTextMotherName.requestFocus();

                }
            }
        });



        // Large screens get 20sp text and a dialog size chosen from the pixel width stored in
        // onCreate. For example a width of exactly 1080 falls in the middle branch and gives 670 x
        // 250 pixels.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            editTextPopupName.setTextSize(20);

            if (width > 1080) {
                dialog.getWindow().setLayout(1000, 400);
            } else if (width <= 1080 && width >= 800) {
                dialog.getWindow().setLayout(670, 250);
            } else {
                dialog.getWindow().setLayout(550, 250);
            }


        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {

            editTextPopupName.setTextSize(16);


            if (width > 1080) {
                dialog.getWindow().setLayout(1000, 620);
            } else if (width <= 1080 && width >= 800) {
                dialog.getWindow().setLayout(1000, 520);
            } else if (width < 800 && width >= 720) {
                dialog.getWindow().setLayout(670, 370);
            } else if (width < 720 && width >= 480) {
                dialog.getWindow().setLayout(460, 250);
            } else if (width < 480 && width >= 320) {
                dialog.getWindow().setLayout(300, 180);
            } else if (width < 320 && width >= 240) {
                dialog.getWindow().setLayout(220, 130);
            } else {
                dialog.getWindow().setLayout(500, 250);
            }

        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {

        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

        }



        // show is called after all setup, so the text and size above apply when the dialog first
        // appears.
        dialog.show();
    }
    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is in the CONNECTED state.
     * If the ConnectivityManager or the array is null, or no network is connected, it returns
     * false. A connected network doesn't prove the server can be reached; that failure shows up
     * later in SendRequest.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }

    /**
     * Replaces the default back action: super is not called, so back never just closes this
     * screen. Instead it asks whether to log out. NO only closes the dialog. YES clears the
     * default SharedPreferences with a blocking commit and starts SimpleTabsActivity with the task
     * cleared, which removes this preview too.
     */
    @Override
    public void onBackPressed() {
        // Uses the device default light theme instead of the app theme.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        alertDialog.setTitle("Do you want to Logout?");
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });

        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefs = PreferenceManager
                        .getDefaultSharedPreferences(AdmPersonalAppPreviewActivity.this);

                prefs.edit().clear().commit();
                Intent i = new Intent(AdmPersonalAppPreviewActivity.this, SimpleTabsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        // show returns at once; the choice is handled later in the button listeners above.
        alertDialog.show();


    }
}
