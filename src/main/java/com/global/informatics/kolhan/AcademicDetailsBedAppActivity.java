/*
 * Collects an applicant's academic record on one Android screen, checks it, and posts it to a
 * server as a form-encoded body. onCreate builds every spinner from a display list plus a
 * label-to-value map. The forward button copies each selected label through its map into String
 * fields, then runs a fixed chain of checks. Two background tasks started from onCreate fetch
 * board and university names and rebuild four spinners and their maps when they finish. The
 * arraypos array is shared by the three college-priority spinners so a college can hold only one
 * priority, and isreg and subj switch optional checks on. SendRequest posts the copied fields off
 * the main thread, and popup uses its result to either open the next screen or leave the user on
 * this form.
 */
package com.global.informatics.kolhan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instance state here is touched on the main thread, except where the background halves of the
 * nested tasks write shared fields: url, jsonStr, contacts, the scratch ID and name fields, the
 * contactN maps and the contact lists.
 */
public class AcademicDetailsBedAppActivity extends AppCompatActivity {

    //for this file
    TextView bedcollege_name_1, isregistered, bedcollege_name_2, bedcollege_name_3;
    /**
     * Shown only while spinner1 is on its YES entry; hiding them also empties them, and their text
     * is checked on submit only while isreg is 1.
     */
    EditText input_regno, input_regyear, input_disc;
    /**
     * Snapshot strings filled by the forward-button handler on each click before validation runs;
     * they reflect the widgets at that click, not their live state.
     */
    String isregistereds, input_regnos, input_regyears, input_discs;
    String bedcollege_name_1s, bedcollege_name_2s, bedcollege_name_3s;

    //for class X i.e. Matric
    TextView divisionMat, marksMat, passingYearMat, boardNameMat, regNoMat, totalMarksMat;
    EditText input_marks_mat, input_regNo_mat, input_totalMarks_mat;
    /**
     * Matric snapshot: divisionMats, passingYearMats and boardNameMats hold the mapped values from
     * contact5, contact6 and contact7, while the input_ strings hold raw EditText text.
     */
    String divisionMats, input_marks_mats, passingYearMats, boardNameMats, input_regNo_mats, input_totalMarks_mats;

    //for class XII i.e. Inter
    TextView streamInter, divisionInter, marksInter, passingYearInter, boardNameInter, regNoInter, totalMarksInter;
    EditText input_marks_inter, input_regNo_inter, input_totalMarks_inter;
    String streamInters, divisionInters, input_marks_inters, passingYearInters, boardNameInters, input_regNo_inters, input_totalMarks_inters;

    //for Bachelor
    TextView streamGrad, subjectGrad, divisionGrad, marksGrad, passingYearGrad, boardNameGrad, regNoGrad, totalMarksGrad;
    EditText input_marks_grad, input_regNo_grad, input_totalMarks_grad;
    /**
     * bachelorDegrees holds the contact12 value, not the label, so picking "General" stores
     * "Bachelor Degree - General"; streamGrads likewise turns "Bachelor of Engineering" into
     * "B.E".
     */
    String bachelorDegrees, streamGrads, subjectGrads, divisionGrads, input_marks_grads, passingYearGrads, boardNameGrads, input_regNo_grads, input_totalMarks_grads;

    //for Master
    TextView streamMaster, divisionMaster, marksMaster, passingYearMaster, boardNameMaster, regNoMaster, totalMarksMaster;
    EditText input_marks_master, input_regNo_master, input_totalMarks_master;
    String streamMasters, divisionMasters, input_marks_masters, passingYearMasters, boardNameMasters, input_regNo_masters, input_totalMarks_masters;

    /**
     * Private preferences file named by filename; onCreate copies userid and appliedfor out of it
     * once, so the rest of this screen works with those copies.
     */
    SharedPreferences SP;

    /**
     * Row buffers that the background tasks fill with one map per JSON element and that
     * onPostExecute reads on the main thread and then clears; contactList serves GetContacts4,
     * contactList1 GetContacts2 and contactList2 GetContacts3.
     */
    ArrayList<HashMap<String, String>> contactList;
    ArrayList<HashMap<String, String>> contactList1;
    ArrayList<HashMap<String, String>> contactList2;
    private static final String TAG_CONTACTS = "credential";
    private static final String TAG_USERNAME = "username";
    private static final String TAG_PASSWORD = "password";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_MOB_NO = "mobileno";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    /**
     * Field names read from each university element of the fetched JSON and reused as keys of the
     * per-row maps stored in contactList and contactList1.
     */
    private static final String TAG_UNIV_ID = "university_id";
    private static final String TAG_UNIV_NAME = "university_name";
    /**
     * Same dual role for the subject fetch in GetContacts3: JSON field names on input, row-map
     * keys in contactList2.
     */
    private static final String TAG_SUBJECT_CODE = "subject_code";
    private static final String TAG_SUBJECT_NAME = "subject_name";
    RadioButton female;
    RadioButton male;
    Button buttonAdd;
    /**
     * Meaning follows the validation messages: 1 registered or not, 2 to 4 the three college
     * priorities, 5 to 7 matric division, year and board, 8 to 11 intermediate stream, division,
     * year and board, 12 to 16 bachelor type, stream, division, year and board, 17 to 20 master
     * stream, division, year and board, 21 the bachelor subject.
     */
    public Spinner spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7, spinner8, spinner9, spinner10, spinner11, spinner12, spinner13, spinner14, spinner15, spinner16, spinner17, spinner18, spinner19, spinner20, spinner21;
    Spinner rowSubjectDetails;
    private Toolbar toolbar;
    TextView textview1;
    LinearLayout container;
    EditText textIn;
    Button send, displayDate;
    DatePicker picker;
    private int year, month, day;
    private int year1, month1, day1;
    private DrawerLayout drawerLayout;
    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;
    Button btn_back, btn_frwd;
    /**
     * Screen width in pixels taken from the default display in onCreate; popup compares it against
     * fixed bands to pick the dialog size, and it stays 0 until onCreate has run.
     */
    int width = 0;
    static final int DATE_DIALOG_ID = 999;
    /**
     * Last JSON array parsed by a fetch task; each task overwrites it from its background thread,
     * so it is only meaningful inside the loop that set it.
     */
    JSONArray contacts = null;
    /**
     * Label-to-value maps, one per spinner with the same number: the submit handler looks up the
     * selected label text here. HashMap.get returns null for a label that is not a key, which is
     * the case for each prompt entry except in contact1, whose prompt maps to "0".
     */
    HashMap<String, String> contact1 = new HashMap<String, String>();
    HashMap<String, String> contact2 = new HashMap<String, String>();
    HashMap<String, String> contact3 = new HashMap<String, String>();
    HashMap<String, String> contact4 = new HashMap<String, String>();
    HashMap<String, String> contact5 = new HashMap<String, String>();
    HashMap<String, String> contact6 = new HashMap<String, String>();
    HashMap<String, String> contact7 = new HashMap<String, String>();
    HashMap<String, String> contact8 = new HashMap<String, String>();
    HashMap<String, String> contact9 = new HashMap<String, String>();
    HashMap<String, String> contact10 = new HashMap<String, String>();
    HashMap<String, String> contact11 = new HashMap<String, String>();
    HashMap<String, String> contact12 = new HashMap<String, String>();
    HashMap<String, String> contact13 = new HashMap<String, String>();
    HashMap<String, String> contact14 = new HashMap<String, String>();
    HashMap<String, String> contact15 = new HashMap<String, String>();
    HashMap<String, String> contact16 = new HashMap<String, String>();
    HashMap<String, String> contact17 = new HashMap<String, String>();
    HashMap<String, String> contact18 = new HashMap<String, String>();
    HashMap<String, String> contact19 = new HashMap<String, String>();
    HashMap<String, String> contact20 = new HashMap<String, String>();
    HashMap<String, String> contact21 = new HashMap<String, String>();
    /**
     * Raw response text of the most recent fetch, written by whichever fetch task ran last and
     * parsed right after in the same background method.
     */
    String jsonStr = "";

    /**
     * Each adapter wraps the list with the same number, not a copy, so code that clears and
     * refills that list must call notifyDataSetChanged on the adapter for the spinner to redraw.
     */
    ArrayAdapter<String> dataAdapter2, dataAdapter3, dataAdapter4, dataAdapter5, dataAdapter6, dataAdapter7, dataAdapter8, dataAdapter9, dataAdapter10, dataAdapter11, dataAdapter12, dataAdapter13, dataAdapter14, dataAdapter15, dataAdapter16, dataAdapter17, dataAdapter18, dataAdapter19, dataAdapter20, dataAdapter21;
    List<String> list2, list3, list4, list5, list6, list7, list8, list9, list10, list11, list12, list13, list14, list15, list16, list17, list18, list19, list20, list21;
    /**
     * Stays 0 here and is passed to every setSelection in onCreate, so each spinner opens on its
     * prompt entry, which the validation chain treats as nothing chosen.
     */
    int castcatg = 0;
    /**
     * url holds the address of whichever fetch task ran last; line1 receives the first response
     * line read by SendRequest.
     */
    String username = "", url = "", line1 = "";
    UserSessionManager session;
    Boolean isInternetPresent = false;
    /**
     * All three patterns are applied with matches(), so the whole string must fit and an empty
     * string fails because of the +: "Abc Def" passes the name pattern, "AB12 34" passes the
     * alphanumeric one, and "85.5" fails the digits-only one.
     */
    private static Pattern fullNamePattern = Pattern.compile("[a-zA-Z ]+");
    private static Pattern allAlphaPattern = Pattern.compile("[a-zA-Z0-9 ]+");
    private static Pattern numberPattern = Pattern.compile("[0-9]+");
    /**
     * Name of the private preferences file opened in onCreate; being public and static, the same
     * name is reachable from other classes.
     */
    public static String filename = "Valustoringfile";
    /**
     * userid and appliedfor come from the preferences file; userid is sent as student_id, and
     * appliedfor both selects the next screen in popup and is posted under two keys.
     */
    String userid = "", universitytype_param = "", appliedfor = "", password = "", uname = "";
    /**
     * pDialog is rebuilt by each fetch task; prgDialog is created once in onCreate, shown by every
     * fetch task, hidden when each finishes, and dismissed in onDestroy.
     */
    private ProgressDialog pDialog;
    ProgressDialog prgDialog;

    /**
     * Status codes for popup: SUCCESS opens the next screen on dismiss, while FAILURE shares the
     * value 1 with the code that refocuses spinner1.
     */
    int SUCCESS = 0;
    int FAILURE = 1;
    String fullname = "", fathername = "", mothername = "", dateofbirth = "", gender = "", mobileno = "", castcategory = "";
    //various ID
	String university_id = "", university_name = "", subject_code = "", subject_name = "";

	int i = 0, l = 0;
	int tag = 0;
	List<TextView> viewText1 = new ArrayList<TextView>();
	List<Spinner> spinnerText1 = new ArrayList<Spinner>();
	List<EditText> editText1 = new ArrayList<EditText>();
	List<Button> buttonText1 = new ArrayList<Button>();
	String otherUnivNames = "", lastPassExams = "", streams = "", divisions = "", passingYears = "", mediums = "", nameOfUnivs = "", courseTypes = "", otherStreams = "", marksOveralls = "", collegeNames = "";
	List<Integer> varID = new ArrayList<Integer>();
	List<String> subjectstudied = new ArrayList<String>();
	List<String> percentagemarks = new ArrayList<String>();

	/**
	 * Each flag starts false and lets its listener ignore the first onItemSelected call, which
	 * Spinner delivers for the initial selection set in onCreate; only later picks run the
	 * listener body.
	 */
	private boolean mSpinnerInitialized1,mSpinnerInitialized2,mSpinnerInitialized3,mSpinnerInitialized4,mSpinnerInitialized5,mSpinnerInitialized6,mSpinnerInitialized7,mSpinnerInitialized8,mSpinnerInitialized9,mSpinnerInitialized10,mSpinnerInitialized11,mSpinnerInitialized12,mSpinnerInitialized13
	,mSpinnerInitialized14,mSpinnerInitialized15,mSpinnerInitialized16,mSpinnerInitialized17,mSpinnerInitialized18,mSpinnerInitialized19,mSpinnerInitialized20,mSpinnerInitialized21;
	/**
	 * Ownership table for the five colleges: index k matches spinner position k in the three
	 * priority spinners, 0 means free, and 1, 2 or 3 names the priority spinner (spinner2,
	 * spinner3, spinner4) holding it. Index 0 is the prompt and is never claimed. Example:
	 * choosing position 3 in spinner2 sets arraypos[3] to 1, so choosing position 3 in spinner3 is
	 * then refused.
	 */
	int[] arraypos = new int[6];
	/**
	 * isreg is 1 while spinner1 is on YES and turns on the registration checks; subj is 1 while
	 * spinner13 is on position 4 or 5 and turns on the subject check.
	 */
	int isreg = 0,subj=0;
    /**
     * Builds the form in order: layout and toolbar, drawer, required-field labels, the shared
     * progress dialog, preference values, then each spinner with its list, map and listener, and
     * finally starts the two board fetches and wires the forward button. The adapters must exist
     * before the fetches start, because their onPostExecute rebuilds list7, list11, list16 and
     * list20 and notifies those adapters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_academic_details_bed_app);
	    // Locks portrait so the width measured next matches the orientation every dialog is shown
	    // in.
	    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
	    // Display.getSize reports pixels, and popup sizes its window in the same unit.
	    Display display = getWindowManager().getDefaultDisplay();
	    Point size = new Point();
	    display.getSize(size);
	    width = size.x;
	    int y = size.y;
	    // The toolbar becomes the action bar before initNavigationDrawer runs, because the drawer
	    // toggle is bound to the toolbar field.
	    setSupportActionBar(toolbar);
        initNavigationDrawer();
	    ActionBar actionBar = getSupportActionBar();
	    if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		}
	    int i;
	    // Marks all five colleges, plus the prompt slot at index 0, as free before any priority
	    // spinner is touched.
	    for (i = 0; i < 6; i++) {
	    	arraypos[i] = 0;
		}
	    btn_back = (Button) findViewById(R.id.btn_back);
	    btn_frwd = (Button) findViewById(R.id.btn_frwd);
	    // Returns to the address screen in a fresh task, so this screen and anything typed into it
	    // are discarded rather than kept on the back stack.
	    btn_back.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    Intent i = new Intent(getApplicationContext(), AddressAppActivity.class);
			    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
			    startActivity(i);
		    }
	    });

	    //For this activity
	    input_regno = (EditText) findViewById(R.id.input_regno);
	    input_regyear = (EditText) findViewById(R.id.input_regyear);
	    input_disc = (EditText) findViewById(R.id.input_disc);

	    //For class X
	    input_marks_mat = (EditText) findViewById(R.id.input_marks_mat);
	    input_regNo_mat = (EditText) findViewById(R.id.input_regNo_mat);
	    input_totalMarks_mat = (EditText) findViewById(R.id.input_totalMarks_mat);

	    //for class XII
	    input_marks_inter = (EditText) findViewById(R.id.input_marks_inter);
	    input_regNo_inter = (EditText) findViewById(R.id.input_regNo_inter);
	    input_totalMarks_inter = (EditText) findViewById(R.id.input_totalMarks_inter);

	    //for Bachelor
	    input_marks_grad = (EditText) findViewById(R.id.input_marks_grad);
	    input_regNo_grad = (EditText) findViewById(R.id.input_regNo_grad);
	    input_totalMarks_grad = (EditText) findViewById(R.id.input_totalMarks_grad);

	    //for Master
	    input_marks_master = (EditText) findViewById(R.id.input_marks_master);
	    input_regNo_master = (EditText) findViewById(R.id.input_regNo_master);
	    input_totalMarks_master = (EditText) findViewById(R.id.input_totalMarks_master);

	    isregistered = (TextView) findViewById(R.id.isregistered);
	    // Setting the text as SPANNABLE is what makes the cast below valid; the span then colours
	    // only the one character at the asterisk's index. Each label below repeats this and needs
	    // an asterisk in its text, since indexOf would return -1 and setSpan rejects a negative
	    // start.
	    isregistered.setText("Are you registered with Kolhan University, Chaibasa *", TextView.BufferType.SPANNABLE);
	    Spannable s = (Spannable) isregistered.getText();
	    int start = isregistered.getText().toString().indexOf("*");
	    s.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start, start + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    bedcollege_name_1 = (TextView) findViewById(R.id.bedcollege_name_1);
	    bedcollege_name_1.setText("Select Priority One College Name from List: *", TextView.BufferType.SPANNABLE);
	    Spannable s1 = (Spannable) bedcollege_name_1.getText();
	    int start1 = bedcollege_name_1.getText().toString().indexOf("*");
	    s1.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start1, start1 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    bedcollege_name_2 = (TextView) findViewById(R.id.bedcollege_name_2);
	    bedcollege_name_2.setText("Select Priority Two College Name from List: *", TextView.BufferType.SPANNABLE);
	    Spannable s2 = (Spannable) bedcollege_name_2.getText();
	    int start2 = bedcollege_name_2.getText().toString().indexOf("*");
	    s2.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start2, start2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    bedcollege_name_3 = (TextView) findViewById(R.id.bedcollege_name_3);
	    bedcollege_name_3.setText("Select Priority Three College Name from List: *", TextView.BufferType.SPANNABLE);
	    Spannable s3 = (Spannable) bedcollege_name_3.getText();
	    int start3 = bedcollege_name_3.getText().toString().indexOf("*");
	    s3.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start3, start3 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    // Labels for the matric section, each marked required with the same red asterisk
	    // treatment.
	    divisionMat = (TextView) findViewById(R.id.divisionMat);
	    divisionMat.setText("Division *", TextView.BufferType.SPANNABLE);
	    Spannable s4 = (Spannable) divisionMat.getText();
	    int start4 = divisionMat.getText().toString().indexOf("*");
	    s4.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start4, start4 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    marksMat = (TextView) findViewById(R.id.marksMat);
	    marksMat.setText("Marks % *", TextView.BufferType.SPANNABLE);
	    Spannable s5 = (Spannable) marksMat.getText();
	    int start5 = marksMat.getText().toString().indexOf("*");
	    s5.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start5, start5 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    passingYearMat = (TextView) findViewById(R.id.passingYearMat);
	    passingYearMat.setText("Passing Year *", TextView.BufferType.SPANNABLE);
	    Spannable s7 = (Spannable) passingYearMat.getText();
	    int start7 = passingYearMat.getText().toString().indexOf("*");
	    s7.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start7, start7 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    boardNameMat = (TextView) findViewById(R.id.boardNameMat);
	    boardNameMat.setText("Board Name *", TextView.BufferType.SPANNABLE);
	    Spannable s8 = (Spannable) boardNameMat.getText();
	    int start8 = boardNameMat.getText().toString().indexOf("*");
	    s8.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start8, start8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    regNoMat = (TextView) findViewById(R.id.regNoMat);
	    regNoMat.setText("Registration No *", TextView.BufferType.SPANNABLE);
	    Spannable s9 = (Spannable) regNoMat.getText();
	    int start9 = regNoMat.getText().toString().indexOf("*");
	    s9.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start9, start9 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    totalMarksMat = (TextView) findViewById(R.id.totalMarksMat);
	    totalMarksMat.setText("Total Marks *", TextView.BufferType.SPANNABLE);
	    Spannable s10 = (Spannable) totalMarksMat.getText();
	    int start10 = totalMarksMat.getText().toString().indexOf("*");
	    s10.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start10, start10 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


	    // Labels for the intermediate section, coloured the same way.
	    streamInter = (TextView) findViewById(R.id.streamInter);
	    streamInter.setText("Stream *", TextView.BufferType.SPANNABLE);
	    Spannable s1a = (Spannable) streamInter.getText();
	    int start1a = streamInter.getText().toString().indexOf("*");
	    s1a.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start1a, start1a + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    divisionInter = (TextView) findViewById(R.id.divisionInter);
	    divisionInter.setText("Division *", TextView.BufferType.SPANNABLE);
	    Spannable s2a = (Spannable) divisionInter.getText();
	    int start2a = divisionInter.getText().toString().indexOf("*");
	    s2a.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start2a, start2a + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    marksInter = (TextView) findViewById(R.id.marksInter);
	    marksInter.setText("Marks % *", TextView.BufferType.SPANNABLE);
	    Spannable s3a = (Spannable) marksInter.getText();
	    int start3a = marksInter.getText().toString().indexOf("*");
	    s3a.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start3a, start3a + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    passingYearInter = (TextView) findViewById(R.id.passingYearInter);
	    passingYearInter.setText("Passing Year *", TextView.BufferType.SPANNABLE);
	    Spannable s4a = (Spannable) passingYearInter.getText();
	    int start4a = passingYearInter.getText().toString().indexOf("*");
	    s4a.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start4a, start4a + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    boardNameInter = (TextView) findViewById(R.id.boardNameInter);
	    boardNameInter.setText("Board Name *", TextView.BufferType.SPANNABLE);
	    Spannable s5a = (Spannable) boardNameInter.getText();
	    int start5a = boardNameInter.getText().toString().indexOf("*");
	    s5a.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start5a, start5a + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    regNoInter = (TextView) findViewById(R.id.regNoInter);
	    regNoInter.setText("Registration No *", TextView.BufferType.SPANNABLE);
	    Spannable s6a = (Spannable) regNoInter.getText();
	    int start6a = regNoInter.getText().toString().indexOf("*");
	    s6a.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start6a, start6a + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    totalMarksInter = (TextView) findViewById(R.id.totalMarksInter);
	    totalMarksInter.setText("Total Marks *", TextView.BufferType.SPANNABLE);
	    Spannable s7a = (Spannable) totalMarksInter.getText();
	    int start7a = totalMarksInter.getText().toString().indexOf("*");
	    s7a.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start7a, start7a + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


	    // Labels for the bachelor section, coloured the same way.
	    streamGrad = (TextView) findViewById(R.id.streamGrad);
	    streamGrad.setText("Stream *", TextView.BufferType.SPANNABLE);
	    Spannable s1b = (Spannable) streamGrad.getText();
	    int start1b = streamGrad.getText().toString().indexOf("*");
	    s1b.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start1b, start1b + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    // The subject label is coloured like the rest but hidden near the end of onCreate;
	    // spinner13's listener shows it only for positions 4 and 5.
	    subjectGrad = (TextView) findViewById(R.id.subjectGrad);
	    subjectGrad.setText("Subject *", TextView.BufferType.SPANNABLE);
	    Spannable s2b1 = (Spannable) subjectGrad.getText();
	    int start2b1 = subjectGrad.getText().toString().indexOf("*");
	    s2b1.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start2b1, start2b1 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	    
	    divisionGrad = (TextView) findViewById(R.id.divisionGrad);
	    divisionGrad.setText("Division *", TextView.BufferType.SPANNABLE);
	    Spannable s2b = (Spannable) divisionGrad.getText();
	    int start2b = divisionGrad.getText().toString().indexOf("*");
	    s2b.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start2b, start2b + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    marksGrad = (TextView) findViewById(R.id.marksGrad);
	    marksGrad.setText("Marks % *", TextView.BufferType.SPANNABLE);
	    Spannable s3b = (Spannable) marksGrad.getText();
	    int start3b = marksGrad.getText().toString().indexOf("*");
	    s3b.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start3b, start3b + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    passingYearGrad = (TextView) findViewById(R.id.passingYearGrad);
	    passingYearGrad.setText("Passing Year *", TextView.BufferType.SPANNABLE);
	    Spannable s4b = (Spannable) passingYearGrad.getText();
	    int start4b = passingYearGrad.getText().toString().indexOf("*");
	    s4b.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start4b, start4b + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    boardNameGrad = (TextView) findViewById(R.id.boardNameGrad);
	    boardNameGrad.setText("Board Name *", TextView.BufferType.SPANNABLE);
	    Spannable s5b = (Spannable) boardNameGrad.getText();
	    int start5b = boardNameGrad.getText().toString().indexOf("*");
	    s5b.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start5b, start5b + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    regNoGrad = (TextView) findViewById(R.id.regNoGrad);
	    regNoGrad.setText("Registration No *", TextView.BufferType.SPANNABLE);
	    Spannable s6b = (Spannable) regNoGrad.getText();
	    int start6b = regNoGrad.getText().toString().indexOf("*");
	    s6b.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start6b, start6b + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    totalMarksGrad = (TextView) findViewById(R.id.totalMarksGrad);
	    totalMarksGrad.setText("Total Marks *", TextView.BufferType.SPANNABLE);
	    Spannable s7b = (Spannable) totalMarksGrad.getText();
	    int start7b = totalMarksGrad.getText().toString().indexOf("*");
	    s7b.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start7b, start7b + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


	    // Labels for the master section, coloured the same way.
	    streamMaster = (TextView) findViewById(R.id.streamMaster);
	    streamMaster.setText("Stream *", TextView.BufferType.SPANNABLE);
	    Spannable s1c = (Spannable) streamMaster.getText();
	    int start1c = streamMaster.getText().toString().indexOf("*");
	    s1c.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start1c, start1c + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    divisionMaster = (TextView) findViewById(R.id.divisionMaster);
	    divisionMaster.setText("Division *", TextView.BufferType.SPANNABLE);
	    Spannable s2c = (Spannable) divisionMaster.getText();
	    int start2c = divisionMaster.getText().toString().indexOf("*");
	    s2c.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start2c, start2c + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    marksMaster = (TextView) findViewById(R.id.marksMaster);
	    marksMaster.setText("Marks % *", TextView.BufferType.SPANNABLE);
	    Spannable s3c = (Spannable) marksMaster.getText();
	    int start3c = marksMaster.getText().toString().indexOf("*");
	    s3c.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start3c, start3c + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    passingYearMaster = (TextView) findViewById(R.id.passingYearMaster);
	    passingYearMaster.setText("Passing Year *", TextView.BufferType.SPANNABLE);
	    Spannable s4c = (Spannable) passingYearMaster.getText();
	    int start4c = passingYearMaster.getText().toString().indexOf("*");
	    s4c.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start4c, start4c + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    boardNameMaster = (TextView) findViewById(R.id.boardNameMaster);
	    boardNameMaster.setText("Board Name *", TextView.BufferType.SPANNABLE);
	    Spannable s5c = (Spannable) boardNameMaster.getText();
	    int start5c = boardNameMaster.getText().toString().indexOf("*");
	    s5c.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start5c, start5c + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    regNoMaster = (TextView) findViewById(R.id.regNoMaster);
	    regNoMaster.setText("Registration No *", TextView.BufferType.SPANNABLE);
	    Spannable s6c = (Spannable) regNoMaster.getText();
	    int start6c = regNoMaster.getText().toString().indexOf("*");
	    s6c.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start6c, start6c + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    totalMarksMaster = (TextView) findViewById(R.id.totalMarksMaster);
	    totalMarksMaster.setText("Total Marks *", TextView.BufferType.SPANNABLE);
	    Spannable s7c = (Spannable) totalMarksMaster.getText();
	    int start7c = totalMarksMaster.getText().toString().indexOf("*");
	    s7c.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), start7c, start7c + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

	    // One non-cancelable dialog shared by all fetch tasks; the transparent window background
	    // leaves only the dialog's own content visible, and the user waits until a task hides it.
	    prgDialog = new ProgressDialog(AcademicDetailsBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
	    prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	    prgDialog.setCancelable(false);

	    // The row buffers must exist before the fetch tasks start, since their background halves
	    // add to them directly.
	    contactList = new ArrayList<HashMap<String, String>>();
	    contactList1 = new ArrayList<HashMap<String, String>>();
	    contactList2 = new ArrayList<HashMap<String, String>>();

	    // userid and appliedfor fall back to empty strings when the keys are absent, and an empty
	    // userid is still posted as student_id.
	    SP = getSharedPreferences(filename, Context.MODE_PRIVATE);
	    userid = SP.getString("key18", "");
	    appliedfor = SP.getString("key30", "");
	    
	    // The prompt sits at position 0, YES at 1 and NO at 2; the listener and the submit check
	    // both rely on these positions.
	    spinner1 = (Spinner) findViewById(R.id.spinner1);
	    List<String> list1 = new ArrayList<String>();
	    list1.add("Are you registered");
	    list1.add("YES");
	    list1.add("NO");
	    contact1.put("Are you registered", "0");
	    contact1.put("YES", "YES");
	    contact1.put("NO", "NO");
	    ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, list1);
	    dataAdapter1.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner1.setAdapter(dataAdapter1);
	    spinner1.setSelection(castcatg);
	    spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	// Swallows the initial callback so starting on the prompt does not touch the
		    	// registration fields, which are hidden explicitly after the listener is set.
		    	if (!mSpinnerInitialized1) {
		    		mSpinnerInitialized1 = true;
				} else {
			    	try {
				    	// Position 1 is YES: show the three fields and turn on their checks. Any
				    	// other position, including going back to the prompt, hides them, clears
				    	// their text and turns the checks off.
				    	if (position == 1) {
						    input_regno.setVisibility(View.VISIBLE);
						    input_regyear.setVisibility(View.VISIBLE);
						    input_disc.setVisibility(View.VISIBLE);
						    isreg = 1;
					    } else {
						    input_regno.setVisibility(View.GONE);
						    input_regyear.setVisibility(View.GONE);
						    input_disc.setVisibility(View.GONE);
						    input_regno.setText("");
						    input_regyear.setText("");
						    input_disc.setText("");
						    isreg = 0;
					    }
				    } catch (Exception e) {
				    }
				}
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {

		    }
	    });
	    // Hidden here rather than in the listener, because the listener ignores its first call.
	    input_regno.setVisibility(View.GONE);
	    input_regyear.setVisibility(View.GONE);
	    input_disc.setVisibility(View.GONE);
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        list2 = new ArrayList<String>();
        // Five college entries follow the prompt, and contact2 maps each to the short code in its
        // parentheses, which is the value posted as bedcollege_name_1. spinner3 and spinner4
        // repeat the same list and codes so positions line up with arraypos indexes.
        list2.add("Select College Name from List");
	    list2.add("Baharagora College, Behragora (02A)");
	    list2.add("The Graduate School College for Womens, Jamshedpur (05A)");
        list2.add("Jamshedpur Co-operative College, Jamshedpur (06A)");
        list2.add("Mahila College, Chaibasa (11A)");
	    list2.add("Jamshedpur Womens College, Jamshedpur (32A)");
	    contact2.put("Baharagora College, Behragora (02A)", "02A");
	    contact2.put("The Graduate School College for Womens, Jamshedpur (05A)", "05A");
        contact2.put("Jamshedpur Co-operative College, Jamshedpur (06A)", "06A");
	    contact2.put("Mahila College, Chaibasa (11A)", "11A");
	    contact2.put("Jamshedpur Womens College, Jamshedpur (32A)", "32A");
        dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, list2);
	    dataAdapter2.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner2.setAdapter(dataAdapter2);
	    spinner2.setSelection(castcatg);
	    spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	if (!mSpinnerInitialized2) {
		    		mSpinnerInitialized2 = true;
				} else {
			    	// Going back to the prompt releases whichever college priority one held.
			    	if (position == 0) {
				    	for (int i = 1; i < 6; i++) {
						    try {
							    if (arraypos[i] == 1) {
								    arraypos[i] = 0;
							    }
						    } catch (Exception e) {
						    }
					    }
				    } else {
					    try {
						    // The chosen college already belongs to priority two or three, so this
						    // pick is refused and the spinner reset to the prompt; that reset
						    // fires another callback which takes the position-0 branch and
						    // releases priority one's previous college as well.
						    if (arraypos[position] == 2 || arraypos[position] == 3) {
							    popup("Please select any other college to continue....", 2);
							    spinner2.setSelection(0);
						    } else {
							    // Claims the new college for priority one and releases the one it
							    // held before. Example: with arraypos[2] equal to 1, choosing
							    // position 4 sets arraypos[4] to 1 and arraypos[2] back to 0.
							    for (int i = 1; i < 6; i++) {
								    if (position == i) {
									    arraypos[i] = 1;
								    } else {
									    if (arraypos[i] == 1) {
										    arraypos[i] = 0;
									    }
								    }
							    }
						    }
					    } catch (Exception e) {
					    }
				    }
				}
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        list3 = new ArrayList<String>();
	    list3.add("Select College Name from List");
	    list3.add("Baharagora College, Behragora (02A)");
	    list3.add("The Graduate School College for Womens, Jamshedpur (05A)");
	    list3.add("Jamshedpur Co-operative College, Jamshedpur (06A)");
	    list3.add("Mahila College, Chaibasa (11A)");
	    list3.add("Jamshedpur Womens College, Jamshedpur (32A)");
	    contact3.put("Baharagora College, Behragora (02A)", "02A");
	    contact3.put("The Graduate School College for Womens, Jamshedpur (05A)", "05A");
	    contact3.put("Jamshedpur Co-operative College, Jamshedpur (06A)", "06A");
	    contact3.put("Mahila College, Chaibasa (11A)", "11A");
	    contact3.put("Jamshedpur Womens College, Jamshedpur (32A)", "32A");
        dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, list3);
	    dataAdapter3.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner3.setAdapter(dataAdapter3);
	    spinner3.setSelection(castcatg);
	    spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	if (!mSpinnerInitialized3) {
		    		mSpinnerInitialized3 = true;
				} else {
			    	if (position == 0) {
				    	for (int i = 1; i < 6; i++) {
						    try {
							    // Same scheme as spinner2 with owner value 2: returning to the
							    // prompt frees the college priority two held.
							    if (arraypos[i] == 2) {
								    arraypos[i] = 0;
							    }
						    } catch (Exception e) {
						    }
					    }
				    } else {
					    try {
						    // Refused when priority one or three already owns the college;
						    // otherwise the loop below moves priority two's claim to the new
						    // position.
						    if (arraypos[position] == 1 || arraypos[position] == 3) {
							    popup("Please select any other college to continue....", 2);
							    spinner3.setSelection(0);
						    } else {
							    for (int i = 1; i < 6; i++) {
								    if (position == i) {
									    arraypos[i] = 2;
								    } else {
									    if (arraypos[i] == 2) {
										    arraypos[i] = 0;
									    }
								    }
							    }
						    }
					    } catch (Exception e) {
					    }
				    }
			    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        spinner4 = (Spinner) findViewById(R.id.spinner4);
        list4 = new ArrayList<String>();
	    list4.add("Select College Name from List");
	    list4.add("Baharagora College, Behragora (02A)");
	    list4.add("The Graduate School College for Womens, Jamshedpur (05A)");
	    list4.add("Jamshedpur Co-operative College, Jamshedpur (06A)");
	    list4.add("Mahila College, Chaibasa (11A)");
	    list4.add("Jamshedpur Womens College, Jamshedpur (32A)");
	    contact4.put("Baharagora College, Behragora (02A)", "02A");
	    contact4.put("The Graduate School College for Womens, Jamshedpur (05A)", "05A");
	    contact4.put("Jamshedpur Co-operative College, Jamshedpur (06A)", "06A");
	    contact4.put("Mahila College, Chaibasa (11A)", "11A");
	    contact4.put("Jamshedpur Womens College, Jamshedpur (32A)", "32A");
        dataAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, list4);
	    dataAdapter4.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner4.setAdapter(dataAdapter4);
	    spinner4.setSelection(castcatg);
	    spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	if (!mSpinnerInitialized4) {
		    		mSpinnerInitialized4 = true;
				} else {
			    	if (position == 0) {
				    	for (int i = 1; i < 6; i++) {
						    try {
							    // Owner value 3 marks priority three's claim; clearing it on the
							    // prompt frees that college for the other two spinners.
							    if (arraypos[i] == 3) {
								    arraypos[i] = 0;
							    }
						    } catch (Exception e) {
						    }
					    }
				    } else {
					    try {
						    // Refused when priority one or two owns the college, mirroring the
						    // other two priority spinners.
						    if (arraypos[position] == 1 || arraypos[position] == 2) {
							    popup("Please select any other college to continue....", 2);
							    spinner4.setSelection(0);
						    } else {
							    for (int i = 1; i < 6; i++) {
								    if (position == i) {
									    arraypos[i] = 3;
								    } else {
									    if (arraypos[i] == 3) {
										    arraypos[i] = 0;
									    }
								    }
							    }
						    }
					    } catch (Exception e) {
					    }
				    }
			    }
            }
            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });
        // Division choices map to themselves in contact5, so the posted matric_division equals the
        // label; the prompt has no key and yields null, which the position check stops before
        // posting.
        spinner5 = (Spinner) findViewById(R.id.spinner5);
        list5 = new ArrayList<String>();
        list5.add("Select Division");
        list5.add("Distinction");
        list5.add("First");
        list5.add("Second");
        list5.add("Third");
	    list5.add("Pass");
	    contact5.put("Distinction", "Distinction");
	    contact5.put("First", "First");
	    contact5.put("Second", "Second");
	    contact5.put("Third", "Third");
	    contact5.put("Pass", "Pass");
	    dataAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item, list5);
	    dataAdapter5.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner5.setAdapter(dataAdapter5);
	    spinner5.setSelection(castcatg);
	    spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	if (!mSpinnerInitialized5) {
		    		mSpinnerInitialized5 = true;
				} else {
			    	try {
				    	if (position == 0) {
						    list5.clear();
						    list5.add("Select Stream Name");
						    list5.add("ARTS");
						    list5.add("COMMERCE");
						    list5.add("SCIENCE");
						    list5.add("OTHERS");
						    dataAdapter5.notifyDataSetChanged();
					    } else {
						    int spinnerpos5 = spinner5.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
				}
		    }
			@Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        spinner6 = (Spinner) findViewById(R.id.spinner6);
        list6 = new ArrayList<String>();
        list6.add("Select Passing Year");
        // Years run from the device's current year down to 1900, newest first; with current year Y
        // the spinner holds Y minus 1899 years after the prompt, and contact6 maps each year
        // string to itself.
        int currentyear = Calendar.getInstance().get(Calendar.YEAR);
        // This loop counter is the local i declared earlier in onCreate, which hides the field of
        // the same name; the later year loops reuse it too.
        for (i = currentyear; i >= 1900; i--) {
            list6.add(String.valueOf(i));
	        contact6.put(String.valueOf(i), String.valueOf(i));
        }
        dataAdapter6 = new ArrayAdapter<String>(this, R.layout.spinner_item, list6);
	    dataAdapter6.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner6.setAdapter(dataAdapter6);
	    spinner6.setSelection(castcatg);
	    spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	if (!mSpinnerInitialized6) {
		    		mSpinnerInitialized6 = true;
				} else {
			    	try {
				    	if (position == 0) {
						    list6.clear();
						    list6.add("Select Passing Year");
						    for (int yr = Calendar.getInstance().get(Calendar.YEAR); yr >= 1900; yr--) {
							    list6.add(String.valueOf(yr));
						    }
						    dataAdapter6.notifyDataSetChanged();
					    } else {
						    int spinnerpos6 = spinner6.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
				}
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {

		    }
	    });
        // list7 is rebuilt when GetContacts2 finishes, with a prompt and the fetched names, and
        // that task also adds each name-to-id pair to contact7, so after the fetch the posted
        // matric_boardname is the id of the chosen name.
        spinner7 = (Spinner) findViewById(R.id.spinner7);
        list7 = new ArrayList<String>();
	    list7.add("");
	    list7.add(")");
	    list7.add("");
	    list7.add("");
	    list7.add("");
	    list7.add("");
	    contact7.put("", "02A");
	    contact7.put("", "07A");
	    contact7.put("", "07A");
	    contact7.put("", "11A");
	    contact7.put("", "32A");
        dataAdapter7 = new ArrayAdapter<String>(this, R.layout.spinner_item, list7);
	    dataAdapter7.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner7.setAdapter(dataAdapter7);
	    spinner7.setSelection(castcatg);
	    spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	if (!mSpinnerInitialized7) {
				    mSpinnerInitialized7 = true;
			    } else {
		    		try {
					    if (position == 0) {
						    list7.clear();
						    list7.add("Select Stream Name");
						    list7.add("ARTS");
						    list7.add("COMMERCE");
						    list7.add("SCIENCE");
						    list7.add("OTHERS");
						    dataAdapter7.notifyDataSetChanged();
					    } else {
						    int spinnerpos7 = spinner7.getSelectedItemPosition();
					    }
					} catch (Exception e) {
				    }
				}
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // Stream labels map to themselves in contact8. GetContacts3, when run, adds subject names
        // to contact8 and replaces list8 with a subject list.
        spinner8 = (Spinner) findViewById(R.id.spinner8);
        list8 = new ArrayList<String>();
	    list8.add("Stream");
	    list8.add("Science");
	    list8.add("Commerce");
	    list8.add("Arts");
	    contact8.put("Science", "Science");
	    contact8.put("Commerce", "Commerce");
	    contact8.put("Arts", "Arts");
	    dataAdapter8 = new ArrayAdapter<String>(this, R.layout.spinner_item, list8);
	    dataAdapter8.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner8.setAdapter(dataAdapter8);
	    spinner8.setSelection(castcatg);
	    spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
		    	if (!mSpinnerInitialized8) {
		    		mSpinnerInitialized8 = true;
				} else {
			    	try {
				    	if (position == 0) {
						    list8.clear();
						    list8.add("Select Stream Name");
						    list8.add("ARTS");
						    list8.add("COMMERCE");
						    list8.add("SCIENCE");
						    list8.add("OTHERS");
						    dataAdapter8.notifyDataSetChanged();
					    } else {
						    int spinnerpos8 = spinner8.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
				}
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // Division list for the intermediate result, same labels and self-mapping as the matric
        // division.
        spinner9 = (Spinner) findViewById(R.id.spinner9);
        list9 = new ArrayList<String>();
        list9.add("Select Division");
        list9.add("Distinction");
        list9.add("First");
        list9.add("Second");
        list9.add("Third");
        list9.add("Pass");
	    contact9.put("Distinction", "Distinction");
	    contact9.put("First", "First");
	    contact9.put("Second", "Second");
	    contact9.put("Third", "Third");
	    contact9.put("Pass", "Pass");
	    dataAdapter9 = new ArrayAdapter<String>(this, R.layout.spinner_item, list9);
	    dataAdapter9.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner9.setAdapter(dataAdapter9);
	    spinner9.setSelection(castcatg);
	    spinner9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized9) {
				    mSpinnerInitialized9 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list9.clear();
						    list9.add("Select Stream Name");
						    list9.add("ARTS");
						    list9.add("COMMERCE");
						    list9.add("SCIENCE");
						    list9.add("OTHERS");
						    dataAdapter9.notifyDataSetChanged();
					    } else {
						    int spinnerpos9 = spinner9.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        spinner10 = (Spinner) findViewById(R.id.spinner10);
        list10 = new ArrayList<String>();
        list10.add("Select Passing Year");
        // Same year range as the matric list, built into list10 and contact10 with the current
        // year read again.
        currentyear = Calendar.getInstance().get(Calendar.YEAR);
        for (i = currentyear; i >= 1900; i--) {
            list10.add(String.valueOf(i));
	        contact10.put(String.valueOf(i), String.valueOf(i));
        }
        dataAdapter10 = new ArrayAdapter<String>(this, R.layout.spinner_item, list10);
	    dataAdapter10.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner10.setAdapter(dataAdapter10);
	    spinner10.setSelection(castcatg);
	    spinner10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized10) {
				    mSpinnerInitialized10 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list10.clear();
						    list10.add("Select Passing Year");
						    for (int yr = Calendar.getInstance().get(Calendar.YEAR); yr >= 1900; yr--) {
							    list10.add(String.valueOf(yr));
						    }
						    dataAdapter10.notifyDataSetChanged();
					    } else {
						    int spinnerpos10 = spinner10.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // list11 is rebuilt by GetContacts2 alongside list7 from the same fetched names, and
        // contact11 receives the same name-to-id pairs, so the posted inter_boardname is the
        // fetched id.
        spinner11 = (Spinner) findViewById(R.id.spinner11);
        list11 = new ArrayList<String>();
	    list11.add("");
	    list11.add(")");
	    list11.add("");
	    list11.add("");
	    list11.add("");
	    list11.add("");
	    contact11.put("", "02A");
	    contact11.put("", "011A");
	    contact11.put("", "011A");
	    contact11.put("", "11A");
	    contact11.put("", "32A");
        dataAdapter11 = new ArrayAdapter<String>(this, R.layout.spinner_item, list11);
	    dataAdapter11.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner11.setAdapter(dataAdapter11);
	    spinner11.setSelection(castcatg);
	    spinner11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized11) {
				    mSpinnerInitialized11 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list11.clear();
						    list11.add("Select Stream Name");
						    list11.add("ARTS");
						    list11.add("COMMERCE");
						    list11.add("SCIENCE");
						    list11.add("OTHERS");
						    dataAdapter11.notifyDataSetChanged();
					    } else {
						    int spinnerpos11 = spinner11.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // The prompt has no key in contact12; the two degree types map to longer strings, so
        // "Honours" is posted as "Bachelor Degree - Honours".
        spinner12 = (Spinner) findViewById(R.id.spinner12);
        list12 = new ArrayList<String>();
        list12.add("Bachelor Degree");
        list12.add("Honours");
        list12.add("General");
	    contact12.put("Honours", "Bachelor Degree - Honours");
	    contact12.put("General", "Bachelor Degree - General");
	    dataAdapter12 = new ArrayAdapter<String>(this, R.layout.spinner_item, list12);
	    dataAdapter12.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner12.setAdapter(dataAdapter12);
	    spinner12.setSelection(castcatg);
	    spinner12.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized12) {
				    mSpinnerInitialized12 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list12.clear();
						    list12.add("Select Stream Name");
						    list12.add("ARTS");
						    list12.add("COMMERCE");
						    list12.add("SCIENCE");
						    list12.add("OTHERS");
						    dataAdapter12.notifyDataSetChanged();
					    } else {
						    int spinnerpos12 = spinner12.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // Stream labels map to short codes, for example "Bachelor of Commerce" to "Commerce" and
        // "Bachelor of Technology" to "BTech"; positions 4 and 5 are the engineering and
        // technology entries that the listener tests.
        spinner13 = (Spinner) findViewById(R.id.spinner13);
        list13 = new ArrayList<String>();
        list13.add("Select Stream");
        list13.add("Bachelor of Science");
        list13.add("Bachelor of Commerce");
        list13.add("Bachelor of Arts");
	    list13.add("Bachelor of Engineering");
	    list13.add("Bachelor of Technology");
	    contact13.put("Bachelor of Science", "Science");
	    contact13.put("Bachelor of Commerce", "Commerce");
	    contact13.put("Bachelor of Arts", "Arts");
	    contact13.put("Bachelor of Engineering", "B.E");
	    contact13.put("Bachelor of Technology", "BTech");
        dataAdapter13 = new ArrayAdapter<String>(this, R.layout.spinner_item, list13);
	    dataAdapter13.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner13.setAdapter(dataAdapter13);
	    spinner13.setSelection(castcatg);
	    spinner13.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized13) {
				    mSpinnerInitialized13 = true;
			    } else {
				    try {
					    // Positions 4 and 5 show the subject label and spinner21 and set subj so
					    // the submit chain requires a subject; other streams hide them and drop
					    // the requirement, but spinner21 keeps whatever it had selected.
					    if (position == 4 || position == 5) {
						    subjectGrad.setVisibility(View.VISIBLE);
						    spinner21.setVisibility(View.VISIBLE);
						    subj = 1;
					    } else {
						    subjectGrad.setVisibility(View.GONE);
						    spinner21.setVisibility(View.GONE);
						    subj = 0;
					    }
				    } catch (Exception e) {
				    }

			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // Bachelor division list, same labels and self-mapping as the other division spinners.
        spinner14 = (Spinner) findViewById(R.id.spinner14);
        list14 = new ArrayList<String>();
        list14.add("Select Division");
	    list14.add("Distinction");
	    list14.add("First");
	    list14.add("Second");
	    list14.add("Third");
	    list14.add("Pass");
	    contact14.put("Distinction", "Distinction");
	    contact14.put("First", "First");
	    contact14.put("Second", "Second");
	    contact14.put("Third", "Third");
	    contact14.put("Pass", "Pass");
	    dataAdapter14 = new ArrayAdapter<String>(this, R.layout.spinner_item, list14);
	    dataAdapter14.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner14.setAdapter(dataAdapter14);
	    spinner14.setSelection(castcatg);
	    spinner14.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized14) {
				    mSpinnerInitialized14 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list14.clear();
						    list14.add("Select Stream Name");
						    list14.add("ARTS");
						    list14.add("COMMERCE");
						    list14.add("SCIENCE");
						    list14.add("OTHERS");
						    dataAdapter14.notifyDataSetChanged();
					    } else {
						    int spinnerpos14 = spinner14.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        spinner15 = (Spinner) findViewById(R.id.spinner15);
        list15 = new ArrayList<String>();
	    list15.add("Select Passing Year");
	    // Bachelor passing years, built like the other year lists.
	    currentyear = Calendar.getInstance().get(Calendar.YEAR);
	    for (i = currentyear; i >= 1900; i--) {
            list15.add(String.valueOf(i));
	        contact15.put(String.valueOf(i), String.valueOf(i));
        }
	    dataAdapter15 = new ArrayAdapter<String>(this, R.layout.spinner_item, list15);
	    dataAdapter15.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner15.setAdapter(dataAdapter15);
	    spinner15.setSelection(castcatg);
	    spinner15.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized15) {
				    mSpinnerInitialized15 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list15.clear();
						    list15.add("Select Passing Year");
						    for (int yr = Calendar.getInstance().get(Calendar.YEAR); yr >= 1900; yr--) {
							    list15.add(String.valueOf(yr));
						    }
						    dataAdapter15.notifyDataSetChanged();
					    } else {
						    int spinnerpos15 = spinner15.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // list16 is rebuilt by GetContacts4 with a prompt and the fetched names, and contact16
        // receives each name-to-id pair, so the posted bachelor_boardname is a fetched id.
        spinner16 = (Spinner) findViewById(R.id.spinner16);
        list16 = new ArrayList<String>();
	    list16.add("");
	    list16.add("");
	    list16.add("");
	    list16.add("");
	    list16.add("");
	    list16.add("");
	    contact16.put("", "02A");
	    contact16.put("", "016A");
	    contact16.put("", "016A");
	    contact16.put("", "16A");
	    contact16.put("", "32A");
        dataAdapter16 = new ArrayAdapter<String>(this, R.layout.spinner_item, list16);
	    dataAdapter16.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner16.setAdapter(dataAdapter16);
	    spinner16.setSelection(castcatg);
	    spinner16.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized16) {
				    mSpinnerInitialized16 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list16.clear();
						    list16.add("Select Stream Name");
						    list16.add("ARTS");
						    list16.add("COMMERCE");
						    list16.add("SCIENCE");
						    list16.add("OTHERS");
						    dataAdapter16.notifyDataSetChanged();
					    } else {
						    int spinnerpos16 = spinner16.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // Master stream labels map to the plain stream names, so "Master of Arts" is posted as
        // "Arts".
        spinner17 = (Spinner) findViewById(R.id.spinner17);
        list17 = new ArrayList<String>();
	    list17.add("Select Stream");
	    list17.add("Master of Science");
	    list17.add("Master of Commerce");
	    list17.add("Master of Arts");
	    contact17.put("Master of Science", "Science");
	    contact17.put("Master of Commerce", "Commerce");
	    contact17.put("Master of Arts", "Arts");
	    dataAdapter17 = new ArrayAdapter<String>(this, R.layout.spinner_item, list17);
	    dataAdapter17.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner17.setAdapter(dataAdapter17);
	    spinner17.setSelection(castcatg);
	    spinner17.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized17) {
				    mSpinnerInitialized17 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list17.clear();
						    list17.add("Select Stream Name");
						    list17.add("ARTS");
						    list17.add("COMMERCE");
						    list17.add("SCIENCE");
						    list17.add("OTHERS");
						    dataAdapter17.notifyDataSetChanged();
					    } else {
						    int spinnerpos17 = spinner17.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // Master division list, same labels and self-mapping as the other division spinners.
        spinner18 = (Spinner) findViewById(R.id.spinner18);
        list18 = new ArrayList<String>();
        list18.add("Select Division");
	    list18.add("Distinction");
	    list18.add("First");
	    list18.add("Second");
	    list18.add("Third");
	    list18.add("Pass");
	    contact18.put("Distinction", "Distinction");
	    contact18.put("First", "First");
	    contact18.put("Second", "Second");
	    contact18.put("Third", "Third");
	    contact18.put("Pass", "Pass");
	    dataAdapter18 = new ArrayAdapter<String>(this, R.layout.spinner_item, list18);
	    dataAdapter18.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner18.setAdapter(dataAdapter18);
	    spinner18.setSelection(castcatg);
	    spinner18.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized18) {
				    mSpinnerInitialized18 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list18.clear();
						    list18.add("Select Stream Name");
						    list18.add("ARTS");
						    list18.add("COMMERCE");
						    list18.add("SCIENCE");
						    list18.add("OTHERS");
						    dataAdapter18.notifyDataSetChanged();
					    } else {
						    int spinnerpos18 = spinner18.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        spinner19 = (Spinner) findViewById(R.id.spinner19);
        list19 = new ArrayList<String>();
	    list19.add("Select Passing Year");
	    // Master passing years, built like the other year lists.
	    currentyear = Calendar.getInstance().get(Calendar.YEAR);
	    for (i = currentyear; i >= 1900; i--) {
		    list19.add(String.valueOf(i));
		    contact19.put(String.valueOf(i), String.valueOf(i));
	    }
	    dataAdapter19 = new ArrayAdapter<String>(this, R.layout.spinner_item, list19);
	    dataAdapter19.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner19.setAdapter(dataAdapter19);
	    spinner19.setSelection(castcatg);
	    spinner19.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized19) {
				    mSpinnerInitialized19 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list19.clear();
						    list19.add("Select Passing Year");
						    for (int yr = Calendar.getInstance().get(Calendar.YEAR); yr >= 1900; yr--) {
							    list19.add(String.valueOf(yr));
						    }
						    dataAdapter19.notifyDataSetChanged();
					    } else {
						    int spinnerpos19 = spinner19.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // Rebuilt by GetContacts4 together with list16 from the same fetched names; contact20 gets
        // the same name-to-id pairs for master_boardname.
        spinner20 = (Spinner) findViewById(R.id.spinner20);
        list20 = new ArrayList<String>();
	    list20.add("");
	    list20.add(")");
	    list20.add("");
	    list20.add("");
	    list20.add("");
	    list20.add("");
	    contact20.put("", "02A");
	    contact20.put("", "020A");
	    contact20.put("", "020A");
	    contact20.put("", "20A");
	    contact20.put("", "32A");
        dataAdapter20 = new ArrayAdapter<String>(this, R.layout.spinner_item, list20);
	    dataAdapter20.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner20.setAdapter(dataAdapter20);
	    spinner20.setSelection(castcatg);
	    spinner20.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized20) {
				    mSpinnerInitialized20 = true;
			    } else {
				    try {
					    if (position == 0) {
						    list20.clear();
						    list20.add("Select Stream Name");
						    list20.add("ARTS");
						    list20.add("COMMERCE");
						    list20.add("SCIENCE");
						    list20.add("OTHERS");
						    dataAdapter20.notifyDataSetChanged();
					    } else {
						    int spinnerpos20 = spinner20.getSelectedItemPosition();
					    }
				    } catch (Exception e) {
				    }
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {
		    }
	    });
        // Subject list for the engineering and technology streams; contact21 maps each subject to
        // itself and has no key for the prompt.
        spinner21 = (Spinner) findViewById(R.id.spinner21);
        list21 = new ArrayList<String>();
        list21.add("Select B.E/BTech Subject");
        list21.add("Chemistry");
        list21.add("Mathematics");
        contact21.put("Chemistry", "Chemistry");
        contact21.put("Mathematics", "Mathematics");
        dataAdapter21 = new ArrayAdapter<String>(this, R.layout.spinner_item, list21);
	    dataAdapter21.setDropDownViewResource(R.layout.spinner_item_new);
	    spinner21.setAdapter(dataAdapter21);
	    spinner21.setSelection(castcatg);
	    spinner21.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
		    @Override
		    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			    if (!mSpinnerInitialized21) {
				    mSpinnerInitialized21 = true;
			    } else {
			    	// Returning to the prompt rebuilds the same three entries, so the list content
			    	// is unchanged and the prompt stays at position 0.
			    	if(position == 0) {
						try {
							list21.clear();
							list21.add("Select B.E/BTech Subject");
							list21.add("Chemistry");
							list21.add("Mathematics");
							dataAdapter21.notifyDataSetChanged();
						} catch (Exception e) {
						}
					}
			    }
		    }
		    @Override
		    public void onNothingSelected(AdapterView<?> arg0) {

		    }
	    });
        // Hidden explicitly because spinner13's listener ignores its first call; they appear only
        // after a later pick of position 4 or 5.
        subjectGrad.setVisibility(View.GONE);
        spinner21.setVisibility(View.GONE);
        // This value is appended to the university fetch path in GetContacts2, so it must be set
        // before that task starts.
        universitytype_param = "s";
        // Both fetches start here; on the default serial AsyncTask executor their background
        // halves run one after the other, which keeps them from overwriting the shared url,
        // jsonStr and contacts fields mid-parse. Each shows prgDialog in onPreExecute and hides it
        // on completion.
        new GetContacts2().execute();
        new AcademicDetailsBedAppActivity.GetContacts4().execute();
        // Submit handler: snapshot every widget, run checks in screen order until the first
        // failure, and post only when every check passes and a connection exists.
        btn_frwd.setOnClickListener(new View.OnClickListener() {
		    @Override
		    public void onClick(View v) {
			    try {
				    // Each selected label goes through its map; a spinner still on its prompt
				    // yields null here except spinner1, whose prompt maps to "0". The position
				    // checks below reject prompts before anything is posted, except spinner21
				    // while subj is 0.
				    isregistereds = contact1.get(spinner1.getSelectedItem().toString());
				    input_regnos = input_regno.getText().toString();
				    input_regyears = input_regyear.getText().toString();
				    input_discs = input_disc.getText().toString();
				    bedcollege_name_1s = contact2.get(spinner2.getSelectedItem().toString());
				    bedcollege_name_2s = contact3.get(spinner3.getSelectedItem().toString());
				    bedcollege_name_3s = contact4.get(spinner4.getSelectedItem().toString());
				    divisionMats = contact5.get(spinner5.getSelectedItem().toString());
				    input_marks_mats = input_marks_mat.getText().toString();
				    passingYearMats = contact6.get(spinner6.getSelectedItem().toString());
				    boardNameMats = contact7.get(spinner7.getSelectedItem().toString());
				    input_regNo_mats = input_regNo_mat.getText().toString();
				    input_totalMarks_mats = input_totalMarks_mat.getText().toString();
				    streamInters = contact8.get(spinner8.getSelectedItem().toString());
				    divisionInters = contact9.get(spinner9.getSelectedItem().toString());
				    input_marks_inters = input_marks_inter.getText().toString();
				    passingYearInters = contact10.get(spinner10.getSelectedItem().toString());
				    boardNameInters = contact11.get(spinner11.getSelectedItem().toString());
				    input_regNo_inters = input_regNo_inter.getText().toString();
				    input_totalMarks_inters = input_totalMarks_inter.getText().toString();
				    bachelorDegrees = contact12.get(spinner12.getSelectedItem().toString());
				    streamGrads = contact13.get(spinner13.getSelectedItem().toString());
				    // spinner21 is read even when hidden, so subjectGrads holds its mapped subject
				    // or null depending on its last selection.
				    subjectGrads = contact21.get(spinner21.getSelectedItem().toString());
				    divisionGrads = contact14.get(spinner14.getSelectedItem().toString());
				    input_marks_grads = input_marks_grad.getText().toString();
				    passingYearGrads = contact15.get(spinner15.getSelectedItem().toString());
				    boardNameGrads = contact16.get(spinner16.getSelectedItem().toString());
				    input_regNo_grads = input_regNo_grad.getText().toString();
				    input_totalMarks_grads = input_totalMarks_grad.getText().toString();
				    streamMasters = contact17.get(spinner17.getSelectedItem().toString());
				    divisionMasters = contact18.get(spinner18.getSelectedItem().toString());
				    input_marks_masters = input_marks_master.getText().toString();
				    passingYearMasters = contact19.get(spinner19.getSelectedItem().toString());
				    boardNameMasters = contact20.get(spinner20.getSelectedItem().toString());
				    input_regNo_masters = input_regNo_master.getText().toString();
				    input_totalMarks_masters = input_totalMarks_master.getText().toString();
				    // Each branch stops at the first failure and shows its message; the second
				    // argument picks popup's after-dismiss action, where 1 focuses spinner1, 2
				    // focuses spinner2 and 5 only closes the dialog.
				    if (spinner1.getSelectedItemPosition() == 0) {
					    popup("Please select are you registered or not to continue....",1);
				    } else if (isreg == 1 && input_regnos.equals("")) {
					    popup("Please enter registration no. to continue....",5);
				    } else if (isreg == 1 && !validateAllAlpha(input_regnos)) {
					    popup("Please enter valid registration no. to continue....",5);
				    } else if (isreg == 1 && input_regyears.equals("")) {
					    popup("Please enter registration year to continue....",5);
				    } else if (isreg == 1 && !validateNumber(input_regyears)) {
					    popup("Please enter valid registration year to continue....",5);
				    } else if (isreg == 1 && input_discs.equals("")) {
					    popup("Please enter discipline to continue....",5);
				    } else if (isreg == 1 && !validateFullName(input_discs)) {
					    popup("Please enter valid discipline to continue....",5);
				    } else if (spinner2.getSelectedItemPosition() == 0) {
					    popup("Please select first priority college name to continue....",2);
				    } else if (spinner3.getSelectedItemPosition() == 0) {
					    popup("Please select second priority college name to continue....",2);
				    } else if (spinner4.getSelectedItemPosition() == 0) {
					    popup("Please select third priority college name to continue....",2);
				    } else if (spinner5.getSelectedItemPosition() == 0) {
					    popup("Please select Matriculation/Xth Exam division to continue....",2);
				    } else if (input_marks_mats.equals("")) {
					    popup("Please enter Matriculation/Xth Exam marks to continue....",5);
				    } else if (!validateNumber(input_marks_mats)) {
					    popup("Please enter Matriculation/Xth Exam marks to continue....",5);
				    } else if (spinner6.getSelectedItemPosition() == 0) {
					    popup("Please select Matriculation/Xth Passing Year to continue....",2);
				    } else if (spinner7.getSelectedItemPosition() == 0) {
					    popup("Please select Matriculation/Xth Board Name to continue....",2);
				    } else if (input_regNo_mats.equals("")) {
					    popup("Please enter Matriculation/Xth Registration No to continue....",5);
				    } else if (!validateAllAlpha(input_regNo_mats)) {
					    popup("Please enter valid Matriculation/Xth Registration No to continue....",5);
				    } else if (input_totalMarks_mats.equals("")) {
					    popup("Please enter Matriculation/Xth Total Marks to continue....",5);
				    } else if (!validateNumber(input_totalMarks_mats)) {
					    popup("Please enter valid Matriculation/Xth Total Marks to continue....",5);
				    } else if (spinner8.getSelectedItemPosition() == 0) {
					    popup("Please select XII/Intermediate/10+2 Stream to continue....",2);
				    } else if (spinner9.getSelectedItemPosition() == 0) {
					    popup("Please select XII/Intermediate/10+2 Exam division to continue....",2);
				    } else if (input_marks_inters.equals("")) {
					    popup("Please enter XII/Intermediate/10+2 Exam marks to continue....",5);
				    } else if (!validateNumber(input_marks_inters)) {
					    popup("Please enter XII/Intermediate/10+2 Exam marks to continue....",5);
				    } else if (spinner10.getSelectedItemPosition() == 0) {
					    popup("Please select XII/Intermediate/10+2 Passing Year to continue....",2);
				    } else if (spinner11.getSelectedItemPosition() == 0) {
					    popup("Please select XII/Intermediate/10+2 Board Name to continue....",2);
				    } else if (input_regNo_inters.equals("")) {
					    popup("Please enter XII/Intermediate/10+2 Registration No to continue....",5);
				    } else if (!validateAllAlpha(input_regNo_inters)) {
					    popup("Please enter valid XII/Intermediate/10+2 Registration No to continue....",5);
				    } else if (input_totalMarks_inters.equals("")) {
					    popup("Please enter XII/Intermediate/10+2 Total Marks to continue....",5);
				    } else if (!validateNumber(input_totalMarks_inters)) {
					    popup("Please enter valid XII/Intermediate/10+2 Total Marks to continue....",5);
				    } else if (spinner12.getSelectedItemPosition() == 0) {
					    popup("Please select Bachelor Degree Type to continue....",2);
				    } else if (spinner13.getSelectedItemPosition() == 0) {
					    popup("Please select Bachelor Degree Stream to continue....",2);
				    } else if (subj == 1 && spinner21.getSelectedItemPosition() == 0) {
					    popup("Please select Bachelor Degree Subject to continue....",2);
				    } else if (spinner14.getSelectedItemPosition() == 0) {
					    popup("Please select Bachelor Degree Exam division to continue....",2);
				    } else if (input_marks_grads.equals("")) {
					    popup("Please enter Bachelor Degree Exam marks to continue....",5);
				    } else if (!validateNumber(input_marks_grads)) {
					    popup("Please enter Bachelor Degree Exam marks to continue....",5);
				    } else if (spinner15.getSelectedItemPosition() == 0) {
					    popup("Please select Bachelor Degree Passing Year to continue....",2);
				    } else if (spinner16.getSelectedItemPosition() == 0) {
					    popup("Please select Bachelor Degree Board Name to continue....",2);
				    } else if (input_regNo_grads.equals("")) {
					    popup("Please enter Bachelor Degree Registration No to continue....",5);
				    } else if (!validateAllAlpha(input_regNo_grads)) {
					    popup("Please enter valid Bachelor Degree Registration No to continue....",5);
				    } else if (input_totalMarks_grads.equals("")) {
					    popup("Please enter Bachelor Degree Total Marks to continue....",5);
				    } else if (!validateNumber(input_totalMarks_grads)) {
					    popup("Please enter valid Bachelor Degree Total Marks to continue....",5);
				    } else if (spinner17.getSelectedItemPosition() == 0) {
					    popup("Please select Master Degree Stream to continue....",2);
				    } else if (spinner18.getSelectedItemPosition() == 0) {
					    popup("Please select Master Degree Exam division to continue....",2);
				    } else if (input_marks_masters.equals("")) {
					    popup("Please enter Master Degree Exam marks to continue....",5);
				    } else if (!validateNumber(input_marks_masters)) {
					    popup("Please enter Master Degree Exam marks to continue....",5);
				    } else if (spinner19.getSelectedItemPosition() == 0) {
					    popup("Please select Master Degree Passing Year to continue....",2);
				    } else if (spinner20.getSelectedItemPosition() == 0) {
					    popup("Please select Master Degree Board Name to continue....",2);
				    } else if (input_regNo_masters.equals("")) {
					    popup("Please enter Master Degree Registration No to continue....",5);
				    } else if (!validateAllAlpha(input_regNo_masters)) {
					    popup("Please enter valid Master Degree Registration No to continue....",5);
				    } else if (input_totalMarks_masters.equals("")) {
					    popup("Please enter Master Degree Total Marks to continue....",5);
				    } else if (!validateNumber(input_totalMarks_masters)) {
					    popup("Please enter valid Master Degree Total Marks to continue....",5);
				    } else {
					    // Connectivity is checked only after all fields pass, so a user without a
					    // connection still sees field errors first.
					    isInternetPresent = isConnectingToInternet();
					    if (!isInternetPresent) {
						    popup("Please check your internet connection to continue....!", FAILURE);
					    } else {
						    try {
							    // The request runs on a background thread; its result reaches
							    // popup through onPostExecute.
							    new SendRequest().execute();
						    } catch (Exception e) {
						    }
					    }
				    }
                } catch (Exception e) {
                }
            }
        });
    }

	//to send data in bulk
	public String getPostDataString(JSONObject params) throws Exception {
		// Builds an application/x-www-form-urlencoded body from the object's keys in the order
		// keys() yields them: pairs are joined with "&", and key and value are each URL-encoded as
		// UTF-8. Example: key a with "x y" and key b with "1&2" give "a=x+y&b=1%262". An empty
		// object gives an empty string.
		StringBuilder result = new StringBuilder();
		boolean first = true;
		Iterator<String> itr = params.keys();
		while (itr.hasNext()) {
			String key = itr.next();
			Object value = params.get(key);
			// The flag puts "&" between pairs but not before the first.
			if (first) {
				first = false;
			} else {
				result.append("&");
			}
			result.append(URLEncoder.encode(key, "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(value.toString(), "UTF-8"));
		}
		return result.toString();
	}

	/**
	 * Wires the drawer menu and the hamburger toggle; drawerLayout is assigned after the menu
	 * listener is set, which works because that listener only runs on a later tap.
	 */
	public void initNavigationDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    // Home only closes the drawer and opens nothing.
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
                    // The document and settings entries open their screens without closing the
                    // drawer first.
                    case R.id.doc:
                        Intent intentSignUP5 = new Intent(getApplicationContext(), UploadDocActivity.class);
                        startActivity(intentSignUP5);
                        break;
                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;
                    // Logout clears the default shared preferences and restarts at
                    // SimpleTabsActivity in a new task, so the back button cannot return to this
                    // form.
                    case R.id.logout:
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AcademicDetailsBedAppActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(AcademicDetailsBedAppActivity.this, SimpleTabsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                }
                return true;
            }
        });
        // Adds the header layout above the menu items.
        navigationView.inflateHeaderView(R.layout.nav_header);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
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
        // The toggle listens for drawer slides, and syncState sets the toolbar icon to match the
        // drawer's current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Letters and spaces only, whole string, at least one character; used for the discipline
     * field.
     */
    public static boolean validateFullName(String userName) {
        Matcher matcher = fullNamePattern.matcher(userName);
        return matcher.matches();
    }

    /**
     * Letters, digits and spaces, whole string, at least one character; used for every
     * registration number.
     */
    public static boolean validateAllAlpha(String userName) {
        Matcher matcher = allAlphaPattern.matcher(userName);
        return matcher.matches();
    }

    /**
     * Digits only, whole string, at least one character; used for marks, total marks and the
     * registration year, so leading zeros such as "007" pass.
     */
    public static boolean validateNumber(String userName) {
        Matcher matcher = numberPattern.matcher(userName);
        return matcher.matches();
    }

    /**
     * Removes leading and trailing whitespace with two regex passes, leaving inner spaces: "  ab c
     * \t" becomes "ab c".
     */
    public String trimString(String text) {
        return text.replaceAll("^\\s+", "").replaceAll("\\s+$", "");
    }

    /**
     * Shows a one-button, non-cancelable message dialog sized by screen class and width, and runs
     * a status-dependent action when the button is pressed; back and outside taps do not close it.
     */
    public void popup(String text, final int status) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(text);
        dialog.setCancelable(false);
        TextView editTextPopupName = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPopupName.setText(text);
        editTextPopupName.setSingleLine(false);
        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // appliedfor picks the next screen: "12" opens AdmDiscDetailsAppActivity, while
                // "UG", "BED" and "PG" open DocumentBedAppActivity, each in a fresh task that
                // drops this form.
                if (status == SUCCESS) {
                    Intent i = null;
                    if (appliedfor.equals("UG")) {
                        i = new Intent(getApplicationContext(), DocumentBedAppActivity.class);
                    } else if (appliedfor.equals("12")) {
                        i = new Intent(getApplicationContext(), AdmDiscDetailsAppActivity.class);
                    } else if (appliedfor.equals("BED")) {
                        i = new Intent(getApplicationContext(), DocumentBedAppActivity.class);
                    } else if (appliedfor.equals("PG")) {
                        i = new Intent(getApplicationContext(), DocumentBedAppActivity.class);
                    }
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else if (status == 1) {
                    // setFocusableInTouchMode is needed because in touch mode requestFocus only
                    // succeeds on views that are focusable in that mode.
                    spinner1.setFocusableInTouchMode(true);
                    spinner1.setFocusable(true);
                    spinner1.requestFocus();
                } else if (status == 2) {
                    spinner2.setFocusableInTouchMode(true);
                    spinner2.setFocusable(true);
                    spinner2.requestFocus();
                } else if (status == 3) {
                } else if (status == 4) {
                    spinner3.setFocusableInTouchMode(true);
                    spinner3.setFocusable(true);
                    spinner3.requestFocus();
                } else if (status == 5) {
                }
                // Codes 6, 7, 8 and 10 focus spinner4, spinner5, spinner6 and spinner7; codes 3,
                // 5, 9 and 11 close the dialog with no further action.
                if (status == 6) {
                    spinner4.setFocusableInTouchMode(true);
                    spinner4.setFocusable(true);
                    spinner4.requestFocus();
                }
                if (status == 7) {
                    spinner5.setFocusableInTouchMode(true);
                    spinner5.setFocusable(true);
                    spinner5.requestFocus();
                }
                if (status == 8) {
                    spinner6.setFocusableInTouchMode(true);
                    spinner6.setFocusable(true);
                    spinner6.requestFocus();
                } else if (status == 9) {
                } else if (status == 10) {
                    spinner7.setFocusableInTouchMode(true);
                    spinner7.setFocusable(true);
                    spinner7.requestFocus();
                } else if (status == 11) {
                }
            }
        });

        Configuration config;
        config = getResources().getConfiguration();
        //to check size and set size of popup screen
        int screenLayout = getResources().getConfiguration().screenLayout;
        // Large screens get 20sp text and one of three fixed window sizes by pixel width; normal
        // screens get 16sp and one of six bands. Example: a normal screen 720 pixels wide gets a
        // 670 by 370 window. Small and extra-large screens keep the layout's own size and text
        // size.
        if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            editTextPopupName.setTextSize(20);
            if (width > 1080) {
                dialog.getWindow().setLayout(1000, 400);
            } else if (width <= 1080 && width >= 800) {
                dialog.getWindow().setLayout(670, 250);
            } else {
                dialog.getWindow().setLayout(550, 250);
            }
        } else if ((screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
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
        }
        dialog.show();
    }


    /**
     * Dismisses the shared progress dialog before the activity goes away so its window is not left
     * attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        super.onDestroy();
    }

    //method for check internet is present or not...
    public boolean isConnectingToInternet() {
        // Returns true as soon as any network reported by the system is in the CONNECTED state;
        // returns false when the service or the network list is missing or no network is
        // connected.
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Back never leaves this screen directly: it asks whether to log out, and only YES acts, by
     * clearing the default shared preferences and restarting at SimpleTabsActivity in a new task.
     */
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Do you want to Logout?");
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AcademicDetailsBedAppActivity.this);
                prefs.edit().clear().commit();
                Intent i = new Intent(AcademicDetailsBedAppActivity.this, SimpleTabsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        builder.show();
    }

    /**
     * Posts the snapshot fields as one form body and hands onPostExecute, on the main thread,
     * either the server's first response line or a "false : code" or "Exception: message" string.
     */
    public class SendRequest extends AsyncTask<String, Void, String> {

        /**
         * No progress dialog is shown while the post runs.
         */
        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Declared outside the try so the finally block can release whatever was opened, even
            // after a failure part way through.
            HttpURLConnection conn = null;
            BufferedWriter writer = null;
            BufferedReader in = null;
            try {
                URL url = new URL("http://203.0.113.10:8080/kolhanbed/home/student/academic/create/bed/android");
                JSONObject postDataParams = new JSONObject();
                // appliedfor is posted under two keys, appliedfor and lastpassedexam, with the
                // same value.
                postDataParams.put("student_id", userid);
                postDataParams.put("appliedfor", appliedfor);
                postDataParams.put("lastpassedexam", appliedfor);
                // College codes from contact2 to contact4; the submit chain only starts this task
                // after all three priority spinners are off their prompts, so each code is
                // non-null.
                postDataParams.put("bedcollege_name_1", bedcollege_name_1s);
                postDataParams.put("bedcollege_name_2", bedcollege_name_2s);
                postDataParams.put("bedcollege_name_3", bedcollege_name_3s);
                // for class X i.e. Matric
                postDataParams.put("matric_division", divisionMats);
                postDataParams.put("matric_marks", input_marks_mats);
                postDataParams.put("matric_passingyear", passingYearMats);
                postDataParams.put("matric_boardname", boardNameMats);
                postDataParams.put("matric_regno", input_regNo_mats);
                postDataParams.put("matric_ttl_marks", input_totalMarks_mats);
                // for class XII i.e. Inter 
                postDataParams.put("inter_stream", streamInters);
                postDataParams.put("inter_division", divisionInters);
                postDataParams.put("inter_marks", input_marks_inters);
                postDataParams.put("inter_passingyear", passingYearInters);
                postDataParams.put("inter_boardname", boardNameInters);
                postDataParams.put("inter_regno", input_regNo_inters);
                postDataParams.put("inter_ttl_marks", input_totalMarks_inters);
                // for Bachelor 
                postDataParams.put("bachelor_degree_type", bachelorDegrees);
                // JSONObject.put removes the key when the value is null, so when the subject
                // spinner is on its prompt, bachelor_subject is left out of the body entirely
                // instead of being sent empty.
                postDataParams.put("bachelor_subject", subjectGrads);
                postDataParams.put("bachelor_stream", streamGrads);
                postDataParams.put("bachelor_division", divisionGrads);
                postDataParams.put("bachelor_marks", input_marks_grads);
                postDataParams.put("bachelor_passingyear", passingYearGrads);
                postDataParams.put("bachelor_boardname", boardNameGrads);
                postDataParams.put("bachelor_regno", input_regNo_grads);
                postDataParams.put("bachelor_ttl_marks", input_totalMarks_grads);
                // for Master 
                postDataParams.put("master_stream", streamMasters);
                postDataParams.put("master_division", divisionMasters);
                postDataParams.put("master_marks", input_marks_masters);
                postDataParams.put("master_passingyear", passingYearMasters);
                postDataParams.put("master_boardname", boardNameMasters);
                postDataParams.put("master_regno", input_regNo_masters);
                postDataParams.put("master_ttl_marks", input_totalMarks_masters);
                // Logs only the number of fields, 35 when none was dropped as null.
                Log.e("params", "fields: " + postDataParams.length());
                conn = (HttpURLConnection) url.openConnection();
                // Each timeout is 15 seconds; hitting either throws and is reported through the
                // "Exception: " result.
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                // setDoOutput enables writing a request body, which getOutputStream needs.
                conn.setDoOutput(true);
                OutputStream os = conn.getOutputStream();
                writer = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
                // The body is written and the stream closed first; getResponseCode then waits for
                // the server's reply and its status line.
                writer.write(getPostDataString(postDataParams));
                writer.flush();
                writer.close();
                os.close();
                int responseCode = conn.getResponseCode();
                if (responseCode == HttpURLConnection.HTTP_OK) {
                    in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    // Only the first response line is kept, so the result equals "success" only
                    // when the body's first line is exactly that text.
                    if ((line1 = in.readLine()) != null) {
                        sb.append(line1);
                    }
                    in.close();
                    return sb.toString();
                } else {
                    // Non-200 replies come back as text such as "false : 500", which onPostExecute
                    // treats as failure.
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                // Any failure, whether building the JSON, I/O or a timeout, becomes an "Exception:
                // " string, so doInBackground does not throw.
                return new String("Exception: " + e.getMessage());
            } finally {
                // Repeats the closes done on the success path; closing these writer and reader
                // classes a second time has no effect, and disconnect releases the connection in
                // every case.
                try {
                    if (writer != null) {
                        writer.close();
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (Exception ignored) {
                }
                if (conn != null) {
                    conn.disconnect();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            // An exact match on "success" means saved: the SUCCESS popup leads on to the next
            // screen. Anything else, including the error strings built above, shows the failure
            // popup, whose status 1 refocuses spinner1 when dismissed.
            if ("success".equals(result)) {
                popup("Academic details successfully added", SUCCESS);
            } else {
                popup("Sorry! some error occured durring saving registration detail,Please try after some time", FAILURE);
            }
        }
    }
    /**
     * Fetches university and board names for the matric and intermediate board spinners: the
     * background half parses them into contact7, contact11 and contactList1, and onPostExecute
     * rebuilds list7 and list11 from the buffer on the main thread.
     */
    private class GetContacts2 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AcademicDetailsBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            // prgDialog is the dialog the user sees while loading; it stays up until onPostExecute
            // hides it.
            prgDialog.setMessage("Loading Data");
            if (prgDialog != null) {
                prgDialog.show();
            }
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            ServiceHandler sh = new ServiceHandler();
            // universitytype_param is appended to the path, so it must be set before execute.
            url = "http://203.0.113.10:8080/kolhanbed/fetch/university/"+universitytype_param;
            // A null response skips parsing, and onPostExecute then leaves only the prompt in both
            // lists.
            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    // Expects an object with a "university" array of objects carrying
                    // university_id and university_name; a missing key throws JSONException, which
                    // ends the loop but keeps the rows added before it.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                        // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("university");
                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        university_id = c.getString(TAG_UNIV_ID);
	                    university_name = c.getString(TAG_UNIV_NAME);
	                    // Names become map keys, so two elements with the same name keep the later
	                    // id in the map while both names appear in the spinner.
	                    contact7.put(university_name,university_id);
	                    contact11.put(university_name,university_id);
                        // temporary hash map for single contact
                        HashMap<String, String> contact = new HashMap<String, String>();
                        // adding each child node to HashMap key => value
                        contact.put(TAG_UNIV_ID, university_id);
                        contact.put(TAG_UNIV_NAME, university_name);
                        // adding contact to contact list
                        contactList1.add(contact);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // hide keeps the shared dialog for the next task; onDestroy dismisses it.
            prgDialog.hide();
            // The prompt goes back at position 0 so the submit chain's position-0 check still
            // means nothing chosen; names follow in response order.
            list7.clear();
            list7.add("Select Name of University/Board");
            list11.clear();
            list11.add("Select Name of University/Board");
            for (int k = 0; k < contactList1.size(); k++) {
                list7.add(contactList1.get(k).get(TAG_UNIV_NAME));
                list11.add(contactList1.get(k).get(TAG_UNIV_NAME));
            }
            dataAdapter7.notifyDataSetChanged();
            dataAdapter11.notifyDataSetChanged();
            // Clearing the buffer means a later run of this task starts from an empty list rather
            // than appending duplicates.
            contactList1.clear();
        }
    }
	/**
	 * Fetches academic subject names and replaces the stream spinner's list with a "Subject
	 * Studied" prompt followed by those names, adding each name-to-code pair to contact8 so the
	 * posted inter_stream becomes a subject code.
	 */
	private class GetContacts3 extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AcademicDetailsBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);
			if (pDialog == null) {
				pDialog.show();
			}
			prgDialog.setMessage("Loading Data");
			if (prgDialog != null) {
				prgDialog.show();
			}
		}
		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();
			// Uses the same shared url, jsonStr and contacts fields as the other fetch tasks,
			// overwriting whatever they last held.
			url = "http://203.0.113.10:8080/kolhanbed/fetch/student/academic/subject";
			jsonStr = sh.makeServiceCall(url, 1);
			Log.d("Response: ", "> " + jsonStr);
			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("academic_subject");
					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						subject_code = c.getString(TAG_SUBJECT_CODE);
						subject_name = c.getString(TAG_SUBJECT_NAME);
						// Subject names become keys in contact8 next to the existing stream
						// labels; duplicate names keep the later code.
						contact8.put(subject_name,subject_code);
						// temporary hash map for single contact
						HashMap<String, String> contact = new HashMap<String, String>();
						// adding each child node to HashMap key => value
						contact.put(TAG_SUBJECT_CODE,subject_code);
						contact.put(TAG_SUBJECT_NAME,subject_name);
						// adding contact to contact list
						contactList2.add(contact);
					}
				} catch (JSONException e) {
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			return null;
		}
		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (pDialog.isShowing()) {
				pDialog.dismiss();
			}
			prgDialog.hide();
			// list8 loses its stream entries here; any earlier selection index in spinner8 now
			// points at whatever label sits at that position in the new list.
			list8.clear();
			list8.add("Subject Studied");
			for (int k = 0; k < contactList2.size(); k++) {
				list8.add(contactList2.get(k).get(TAG_SUBJECT_NAME));
			}
			dataAdapter8.notifyDataSetChanged();
			contactList2.clear();
		}
	}
	/**
	 * Same flow as GetContacts2 against a different endpoint, feeding the bachelor and master
	 * board spinners: name-to-id pairs go into contact16 and contact20, rows into contactList, and
	 * onPostExecute rebuilds list16 and list20.
	 */
	private class GetContacts4 extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
	        pDialog = new ProgressDialog(AcademicDetailsBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
	        pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
		        pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            if (prgDialog != null) {
                prgDialog.show();
            }
        }
        @Override
        protected Void doInBackground(Void... arg0) {
            ServiceHandler sh = new ServiceHandler();
	        // Unlike GetContacts2, this address does not use universitytype_param.
	        url = "http://203.0.113.10:8080/kolhanbed/home/student/academic/bed/android";
            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                        // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("university");
                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        university_id = c.getString(TAG_UNIV_ID);
	                    university_name = c.getString(TAG_UNIV_NAME);
	                    // The same fetched id is posted as bachelor_boardname or master_boardname
	                    // depending on which spinner the name was picked in.
	                    contact16.put(university_name,university_id);
	                    contact20.put(university_name,university_id);
                        // temporary hash map for single contact
                        HashMap<String, String> contact = new HashMap<String, String>();
                        // adding each child node to HashMap key => value
                        contact.put(TAG_UNIV_ID, university_id);
                        contact.put(TAG_UNIV_NAME, university_name);
                        // adding contact to contact list
                        contactList.add(contact);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");
            }
            return null;
        }
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            prgDialog.hide();
            // Both lists get the prompt at position 0 and then the names in response order; if the
            // fetch returned nothing they hold only the prompt, and the two board checks cannot
            // pass.
            list16.clear();
            list16.add("Select Name of University/Board");
            list20.clear();
            list20.add("Select Name of University/Board");
            for (int k = 0; k < contactList.size(); k++) {
                list16.add(contactList.get(k).get(TAG_UNIV_NAME));
	            list20.add(contactList.get(k).get(TAG_UNIV_NAME));
            }
            dataAdapter16.notifyDataSetChanged();
	        dataAdapter20.notifyDataSetChanged();
            // Cleared after use so another run does not append to old rows.
            contactList.clear();
        }
    }
}
