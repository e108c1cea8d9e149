/*
 * Collects a student's academic record on one form, checks it, and posts it as a URL-encoded form
 * to a server endpoint; a reply of exactly "success" shows a popup whose OK button opens
 * AdmDiscDetailsAppActivity. Each spinner shows display text, and a matching contact map turns the
 * chosen text into the value that is sent. Two background tasks fetch choice lists: GetContacts2
 * runs once from onCreate to fill the university spinner, and GetContacts3 runs for each subject
 * row added with the add button. Handlers and tasks share state through instance fields, and
 * popup's status code decides which field regains focus after a message.
 */
package com.global.informatics.kolhan;

import android.app.Activity;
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
import android.view.LayoutInflater;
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
 * All form state lives in instance fields so that the click listeners, the focus listener and the
 * inner AsyncTasks read and write the same values; values are copied from the widgets into those
 * fields only when the submit button is clicked.
 */
public class AcademicDetailsAppActivity extends AppCompatActivity {

    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";

    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_GENDER = "gender";

    private static final String TAG_CAST_CATEGORY = "castcategory";

    private static final String TAG_MOB_NO = "mobileno";
    /**
     * JSON keys read from each element of the "academic_subject" array in GetContacts3, and also
     * the keys of the per-subject maps that task builds.
     */
    private static final String TAG_SUBJECT_CODE = "subject_code";
    private static final String TAG_SUBJECT_NAME = "subject_name";
    /**
     * JSON keys read from each element of the "university" array in GetContacts2; TAG_UNIV_NAME is
     * also the key its onPostExecute reads to fill the university spinner.
     */
    private static final String TAG_UNIV_ID = "university_id";
    private static final String TAG_UNIV_NAME = "university_name";

    private static final String TAG_CONTACTS = "credential";
    private static final String TAG_USERNAME = "username";
    private static final String TAG_PASSWORD = "password";
    static final int DATE_DIALOG_ID = 999;

    ArrayList<HashMap<String, String>> contactList;
    /**
     * Receives one map per university while GetContacts2 parses; its onPostExecute copies the
     * names into list6 and then empties it, so a later fetch starts from an empty list.
     */
    ArrayList<HashMap<String, String>> contactList1;
    ArrayList<HashMap<String, String>> contactList2;
    EditText editTextFullName;
    EditText editTextFatherName;
    EditText editTextMotherName;

    EditText editTextmobileNumber;
    EditText editTextConfirmPassword;

    TextView textview1;
    TextView lastPassExam;
    TextView stream;
    TextView passingYear;
    TextView medium;
    TextView nameOfUniv;
    TextView courseType;
    TextView division;

    public Spinner spinner1, spinner2, spinner3, spinner4, spinner5, spinner6, spinner7, spinner8, spinner9, spinner10, spinner11, spinner12;
    /**
     * One flag per spinner, starting false. Each is set by that spinner's first onItemSelected
     * call, which arrives when the adapter and initial selection are applied in onCreate, so only
     * later calls run the listener's real logic.
     */
    private boolean mSpinnerInitialized1, mSpinnerInitialized2, mSpinnerInitialized3, mSpinnerInitialized4, mSpinnerInitialized5, mSpinnerInitialized6, mSpinnerInitialized7, mSpinnerInitialized8, mSpinnerInitialized9, mSpinnerInitialized10, mSpinnerInitialized11, mSpinnerInitialized12;
    Button send;
    Spinner rowSubjectDetails;
    Button buttonAdd;
    Button displayDate;
    LinearLayout container;
    EditText textIn;
    EditText input_other_stream;
    EditText input_marks_overall;
    EditText input_college_name;
    EditText input_other_univ_name;
    ProgressDialog prgDialog;
    UserSessionManager session;
    /**
     * Name of the private SharedPreferences file that onCreate reads the student id (key18) and
     * application type (key30) from; it is not the default preferences file that logout clears.
     */
    public static String filename = "Valustoringfile";
    SharedPreferences SP;
    /**
     * Initial selection index given to every spinner; it starts at 0 and is not reassigned in this
     * class, so each spinner opens on its placeholder entry.
     */
    int castcatg = 0;
    Boolean isInternetPresent = false;
    /**
     * Letters and spaces only, at least one character, checked against the whole string by
     * validateFullName; "B.SC" or an empty string fails.
     */
    private static Pattern fullNamePattern = Pattern.compile("[a-zA-Z ]+");
    /**
     * Digits only, at least one, checked by validateNumber; a decimal such as 72.5 fails at submit
     * even though the focus listener parses it as a double.
     */
    private static Pattern numberPattern = Pattern.compile("[0-9]+");
    /**
     * Screen width in pixels, measured once in onCreate and used by popup to pick a dialog size.
     */
    int width = 0;
    /**
     * Holds whichever JSON array a background task parsed most recently; GetContacts2 and
     * GetContacts3 both overwrite it.
     */
    JSONArray contacts = null;
    /**
     * Lookup maps from a spinner's display text to the value sent to the server: contact1 last
     * exam, contact2 stream, contact3 division, contact4 year, contact5 medium, contact6
     * university name to id (filled by GetContacts2), contact7 course type and contact8 subject
     * name to code (filled by GetContacts3). A placeholder entry has no key, so its lookup gives
     * null.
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
    /**
     * Scratch values written by the background tasks: url is the request address and jsonStr the
     * raw reply, both overwritten by whichever task runs last.
     */
    String jsonStr = "", username = "", url = "";
    ArrayAdapter<String> dataAdapter2,dataAdapter3,dataAdapter4,dataAdapter5,dataAdapter6,dataAdapter7,dataAdapter8;
    /**
     * line1 receives the single response line SendRequest reads; userid and appliedfor come from
     * SharedPreferences, and universitytype_param is appended to the university request address.
     */
    String line1 = "", userid = "", universitytype_param = "", password = "", uname = "";
    List<String> list2, list3,  list4, list5, list6, list7, list8;
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Status codes for popup: 0 sends the user on to the next screen when OK is pressed, and 1 is
     * the same code that refocuses spinner1, so every FAILURE popup also moves focus to the first
     * spinner.
     */
    int SUCCESS = 0;
    int FAILURE = 1;
    String fullname = "";
    String fathername = "";
    String mothername = "", dateofbirth = "", gender = "", mobileno = "", castcategory = "";
    String university_id = "", university_name = "";
    String subject_code = "", subject_name = "";
    /**
     * i is the running id counter for the dynamic rows, advanced four times per added row; l holds
     * the id of the last remove button clicked, and tag is a scratch flag used while renumbering.
     */
    int i = 0, l = 0, tag = 0;
    /**
     * Parallel lists for the subject rows: index j in each list belongs to the same row (serial
     * label, subject spinner, marks field, remove button), so adds and removes must touch all four
     * at the same index.
     */
    List<TextView> viewText1 = new ArrayList<TextView>();
    List<Spinner> spinnerText1 = new ArrayList<Spinner>();
    List<EditText> editText1 = new ArrayList<EditText>();
    List<Button> buttonText1 = new ArrayList<Button>();


    /**
     * Submitted values, copied from the widgets and mapped through the contact maps in the submit
     * handler, then read by SendRequest when it builds the request body.
     */
    String appliedfor = "", otherUnivNames = "",  lastPassExams = "", streams = "", divisions = "", passingYears = "", mediums = "", nameOfUnivs = "", courseTypes = "", otherStreams = "", marksOveralls = "", collegeNames = "";

    /**
     * Replaced by a new dialog in each task's onPreExecute, so it refers to the one created by the
     * task started last.
     */
    private ProgressDialog pDialog;

    TextView fullNameDet;
    TextView userNameDet;
    TextView passwordDet;

    TextView sex;
    TextView dateOfBirth;
    TextView castCategory;

    TextView religion;
    TextView maritalStatus;
    DatePicker picker;
    private int year, year1;
    private int month, month1;
    private int day, day1;

    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;
    RadioButton male;
    RadioButton female;

    TextView idCardType;
    TextView idCardNo;
    TextView bloodGroup;
    TextView extraActivity;
    TextView physicallyhand;
    TextView physicallyhandPer;
    TextView identificationMarks;

    TextView staffName;
    TextView staffRelation;
    TextView staffPost;
    TextView staffWard;

    TextView collegeName;
    TextView aadharNo;
    TextView nsSCadet;
    TextView nCCCadet;


    /**
     * Ids of remove buttons already clicked; the renumbering loops skip any row whose remove
     * button id appears here.
     */
    List<Integer> varID = new ArrayList<Integer>();
    /**
     * Rebuilt on every submit from the subject rows, in row order; entry j of subjectstudied (a
     * subject code) pairs with entry j of percentagemarks (the text typed for that row).
     */
    List<String> subjectstudied = new ArrayList<String>();
    List<String> percentagemarks = new ArrayList<String>();

    /**
     * Builds the whole form: toolbar and drawer, required-field labels, the seven spinners with
     * their lookup maps, the marks range check, the submit handler and the add-row handler. It
     * also starts GetContacts2 so the university list arrives while the user fills in the rest.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic_app);

        // Keeps the screen in portrait regardless of device rotation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = (Toolbar) findViewById(R.id.toolbar);


        // The width is taken once here; popup later sizes its dialog from this value and does not
        // measure again.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;

        setSupportActionBar(toolbar);
        // Runs after the toolbar is set as the action bar because the drawer toggle created inside
        // binds to the toolbar field assigned above.
        initNavigationDrawer();

        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }

        buttonAdd = (Button) findViewById(R.id.add);

        container = (LinearLayout) findViewById(R.id.container);

        send = (Button) findViewById(R.id.btn_signup);

        input_marks_overall = (EditText) findViewById(R.id.input_marks_overall);
        input_college_name = (EditText) findViewById(R.id.input_college_name);
        input_other_stream = (EditText) findViewById(R.id.input_other_stream);
        input_other_univ_name = (EditText) findViewById(R.id.input_other_univ_name);


        lastPassExam = (TextView) findViewById(R.id.lastPassExam);
        // BufferType.SPANNABLE makes getText return a Spannable, which the cast on the next line
        // requires.
        lastPassExam.setText("Last Passed Examination *", TextView.BufferType.SPANNABLE);
        Spannable lastPassExamSpan = (Spannable) lastPassExam.getText();
        // Colors only the asterisk: for "Last Passed Examination *" indexOf gives 24, so the span
        // covers characters 24 to 25, exactly the star.
        int loc = lastPassExam.getText().toString().indexOf("*");
        lastPassExamSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        stream = (TextView) findViewById(R.id.stream);
        // Same required-field marking; here the star sits at index 7 of "Stream *".
        stream.setText("Stream *", TextView.BufferType.SPANNABLE);
        Spannable streamSpan = (Spannable) stream.getText();
        loc = stream.getText().toString().indexOf("*");
        streamSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        division = (TextView) findViewById(R.id.division);
        // For "Division *" the star is at index 9, so the span is 9 to 10.
        division.setText("Division *", TextView.BufferType.SPANNABLE);
        Spannable divisionSpan = (Spannable) division.getText();
        loc = division.getText().toString().indexOf("*");
        divisionSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        passingYear = (TextView) findViewById(R.id.passingYear);
        passingYear.setText("Passing Year *", TextView.BufferType.SPANNABLE);
        Spannable passingYearSpan = (Spannable) passingYear.getText();
        loc = passingYear.getText().toString().indexOf("*");
        passingYearSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        medium = (TextView) findViewById(R.id.medium);
        medium.setText("Medium *", TextView.BufferType.SPANNABLE);
        Spannable mediumSpan = (Spannable) medium.getText();
        loc = medium.getText().toString().indexOf("*");
        mediumSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        nameOfUniv = (TextView) findViewById(R.id.nameOfUniv);
        nameOfUniv.setText("Name of University/Board *", TextView.BufferType.SPANNABLE);
        Spannable nameOfUnivSpan = (Spannable) nameOfUniv.getText();
        loc = nameOfUniv.getText().toString().indexOf("*");
        nameOfUnivSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        courseType = (TextView) findViewById(R.id.courseType);
        courseType.setText("Type of Course *", TextView.BufferType.SPANNABLE);
        Spannable courseTypeSpan = (Spannable) courseType.getText();
        loc = courseType.getText().toString().indexOf("*");
        courseTypeSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // A single non-cancelable progress dialog shared by both fetch tasks; each task shows it
        // before its request and hides it once the fetched list is applied, which keeps the form
        // blocked while a list is loading.
        prgDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        prgDialog.setCancelable(false);
        contactList = new ArrayList<HashMap<String, String>>();
        contactList1 = new ArrayList<HashMap<String, String>>();
        contactList2 = new ArrayList<HashMap<String, String>>();


        // A missing key yields the empty string, which is then sent as is in the request.
        SP = getSharedPreferences(filename, MODE_PRIVATE);

        userid = SP.getString("key18", "");
        appliedfor = SP.getString("key30", "");


        // Last passed examination has one real option; its display text maps to the submitted
        // value "12" in contact1.
        spinner1 = (Spinner) findViewById(R.id.spinner1);
        List<String> list1 = new ArrayList<String>();
        list1.add("Select Last Passed Examination");
        list1.add("XII/Intermediate/10+2 System");
        contact1.put("XII/Intermediate/10+2 System", "12");
        // contact8 is seeded here with two exam labels and later receives subject name to code
        // pairs from GetContacts3, so these two labels also resolve to codes if they appear as
        // subject names.
        contact8.put("XII/Intermediate/10+2 System", "s");
        contact8.put("Under Graduate System", "u");
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item, list1);
        // Specify the layout to use when the list of choices appears
        dataAdapter1.setDropDownViewResource(R.layout.spinner_item_new);
        spinner1.setAdapter(dataAdapter1);
        // Index 0 is the placeholder text, which has no entry in contact1.
        spinner1.setSelection(castcatg);
        // The listener does nothing beyond absorbing the first call; the choice is read only when
        // submit is clicked.
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long arg3) {
                // The first call comes from the initial selection
                if (mSpinnerInitialized1) {


                } else {

                    mSpinnerInitialized1 = true;

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Stream spinner; position 4 is OTHERS, which reveals the free-text other-stream field.
        spinner2 = (Spinner) findViewById(R.id.spinner2);
        list2 = new ArrayList<String>();
        list2.add("Select Stream Name");
        list2.add("ARTS");
        list2.add("COMMERCE");
        list2.add("SCIENCE");
        list2.add("OTHERS");
        contact2.put("ARTS", "ARTS");
        contact2.put("COMMERCE", "COMMERCE");
        contact2.put("SCIENCE", "SCIENCE");
        contact2.put("OTHERS", "OTHERS");
        dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item, list2);
        // Specify the layout to use when the list of choices appears
        dataAdapter2.setDropDownViewResource(R.layout.spinner_item_new);
        spinner2.setAdapter(dataAdapter2);
        spinner2.setSelection(castcatg);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long arg3) {
                // The first call comes from the initial selection
                if (mSpinnerInitialized2) {

                    // Position 0 rebuilds list2 with the same five entries and hides the
                    // other-stream field; position 4 shows it; any other choice hides it, so the
                    // field is visible only while OTHERS is selected. Exceptions are swallowed and
                    // leave visibility as it was.
                    try {
                        if (position == 0) {

                            list2.clear();

                            list2.add("Select Stream Name");
                            list2.add("ARTS");
                            list2.add("COMMERCE");
                            list2.add("SCIENCE");
                            list2.add("OTHERS");
                            dataAdapter2.notifyDataSetChanged();


                            input_other_stream.setVisibility(View.GONE);

                        } else if (spinner2.getSelectedItemPosition() == 4) {
                            input_other_stream.setVisibility(View.VISIBLE);
                        } else {
                            input_other_stream.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }

                } else {

                    mSpinnerInitialized2 = true;

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Hidden at start since the spinner opens on the placeholder and its first callback is
        // absorbed without touching visibility.
        input_other_stream.setVisibility(View.GONE);


        // Division; positions 1 to 4 (Distinction, First, Second, Third) set the marks range
        // enforced by the focus listener, while Pass at position 5 has no range check.
        spinner3 = (Spinner) findViewById(R.id.spinner3);
        list3 = new ArrayList<String>();
        list3.add("Select Division");
        list3.add("Distinction");
        list3.add("First");
        list3.add("Second");
        list3.add("Third");
        list3.add("Pass");
        contact3.put("Distinction", "Distinction");
        contact3.put("First", "First");
        contact3.put("Second", "Second");
        contact3.put("Third", "Third");
        contact3.put("Pass", "Pass");
        dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, list3);
        // Specify the layout to use when the list of choices appears
        dataAdapter3.setDropDownViewResource(R.layout.spinner_item_new);
        spinner3.setAdapter(dataAdapter3);
        spinner3.setSelection(castcatg);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long arg3) {
                // The first call comes from the initial selection
                if (mSpinnerInitialized3) {


                } else {

                    mSpinnerInitialized3 = true;

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Passing years from the current year down to 1900, newest first; for current year Y the
        // spinner holds the placeholder plus Y - 1899 years, and each year maps to itself in
        // contact4.
        spinner4 = (Spinner) findViewById(R.id.spinner4);
        list4 = new ArrayList<String>();
        list4.add("Select Passing Year");
        Calendar calendar = Calendar.getInstance();
        int currentyear = calendar.get(Calendar.YEAR);
        // The loop variable i is local and shadows the row id counter field of the same name, so
        // the counter is left at 0.
        for (int i = currentyear; i >= 1900; i--) {
            list4.add(String.valueOf(i));
            contact4.put(String.valueOf(i), String.valueOf(i));
        }
        dataAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, list4);
        // Specify the layout to use when the list of choices appears
        dataAdapter4.setDropDownViewResource(R.layout.spinner_item_new);
        spinner4.setAdapter(dataAdapter4);
        spinner4.setSelection(castcatg);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long arg3) {
                // The first call comes from the initial selection
                if (mSpinnerInitialized4) {


                } else {

                    mSpinnerInitialized4 = true;

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });


        // Medium; the display text OTHERS is sent as "Others", all other entries are sent
        // unchanged.
        spinner5 = (Spinner) findViewById(R.id.spinner5);
        list5 = new ArrayList<String>();
        list5.add("Select Medium");
        list5.add("English");
        list5.add("Hindi");
        list5.add("Bengali");
        list5.add("Urdu");
        list5.add("Sanskrit");
        list5.add("OTHERS");


        contact5.put("English", "English");
        contact5.put("Hindi", "Hindi");
        contact5.put("Bengali", "Bengali");
        contact5.put("Urdu", "Urdu");
        contact5.put("Sanskrit", "Sanskrit");

        contact5.put("OTHERS", "Others");
        dataAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item, list5);
        // Specify the layout to use when the list of choices appears
        dataAdapter5.setDropDownViewResource(R.layout.spinner_item_new);
        spinner5.setAdapter(dataAdapter5);
        spinner5.setSelection(castcatg);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long arg3) {
                // The first call comes from the initial selection
                if (mSpinnerInitialized5) {


                } else {
                    mSpinnerInitialized5 = true;
                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // University/Board starts with only its placeholder; GetContacts2 appends the fetched
        // names once its request returns.
        spinner6 = (Spinner) findViewById(R.id.spinner6);
        list6 = new ArrayList<String>();
        list6.add("Select Name of University/Board");
        dataAdapter6 = new ArrayAdapter<String>(this, R.layout.spinner_item, list6);
        // Specify the layout to use when the list of choices appears
        dataAdapter6.setDropDownViewResource(R.layout.spinner_item_new);
        spinner6.setAdapter(dataAdapter6);
        spinner6.setSelection(castcatg);
        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long arg3) {
                // The first call comes from the initial selection
                if (mSpinnerInitialized6) {

                    // Position 0 cuts list6 back to only the placeholder, so any names
                    // GetContacts2 had added are removed from the spinner. Choosing the text
                    // "Others" reveals the other-university field and any other choice hides it;
                    // the match is on exact display text, so it depends on the fetched list
                    // containing an entry named "Others".
                    try {
                        if (position == 0) {

                            list6.clear();

                            list6.add("Select Name of University/Board");
                            dataAdapter6.notifyDataSetChanged();

                            input_other_univ_name.setVisibility(View.GONE);

                        } else if (spinner6.getSelectedItem().equals("Others")) {
                            input_other_univ_name.setVisibility(View.VISIBLE);
                        } else {
                            input_other_univ_name.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {

                    }

                } else {

                    mSpinnerInitialized6 = true;

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Hidden until the user chooses "Others" in spinner6.
        input_other_univ_name.setVisibility(View.GONE);

        // The parameter must be set before execute because doInBackground appends it to the
        // request address; list6 and dataAdapter6 are already built above, which onPostExecute
        // needs.
        universitytype_param = "s";
        new GetContacts2().execute();


        // Type of course; "Correspondence/Distance" is sent as "Distance", other entries
        // unchanged.
        spinner7 = (Spinner) findViewById(R.id.spinner7);
        list7 = new ArrayList<String>();
        list7.add("Select Type of Course");
        list7.add("Regular");
        list7.add("Ex-Regular");
        list7.add("Private");
        list7.add("Correspondence/Distance");
        list7.add("Others");


        contact7.put("Regular", "Regular");
        contact7.put("Ex-Regular", "Ex-Regular");
        contact7.put("Private", "Private");
        contact7.put("Correspondence/Distance", "Distance");
        contact7.put("Others", "Others");


        dataAdapter7 = new ArrayAdapter<String>(this, R.layout.spinner_item, list7);
        // Specify the layout to use when the list of choices appears
        dataAdapter7.setDropDownViewResource(R.layout.spinner_item_new);
        spinner7.setAdapter(dataAdapter7);
        spinner7.setSelection(castcatg);
        spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position,
                                       long arg3) {
                // The first call comes from the initial selection
                if (mSpinnerInitialized7) {


                } else {

                    mSpinnerInitialized7 = true;

                }

            }

            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        // Runs on every focus change, gaining as well as losing, and checks the typed percentage
        // against the range of the selected division. Example: with First (position 2) selected,
        // 74.9 passes since 60 <= 74.9 < 75, while 80 shows the status-5 popup and clears the
        // field. Empty or non-numeric text makes parseDouble throw, which is swallowed, so no
        // check happens; Pass and the placeholder have no range.
        input_marks_overall.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                try {
                    double marks = Double.parseDouble(input_marks_overall.getText().toString());
                    if (spinner3.getSelectedItemPosition() == 1) {
                        // Distinction allows 75 through 100 inclusive; the other divisions use a
                        // half-open range whose upper bound is the next division's lower bound, so
                        // each mark from 33 to 100 fits exactly one division.
                        if (marks >= 75 && marks <= 100) {

                        } else {

                            popup("Please enter marks greater than or equal to 75 to continue...", 5);
                            input_marks_overall.setText("");
                        }
                    } else if (spinner3.getSelectedItemPosition() == 2) {
                        if (marks >= 60 && marks < 75) {

                        } else {

                            popup("Please enter marks greater than or equal to 60 and less than 75 to continue...", 5);
                            input_marks_overall.setText("");
                        }
                    } else if (spinner3.getSelectedItemPosition() == 3) {
                        if (marks >= 45 && marks < 60) {

                        } else {

                            popup("Please enter marks greater than or equal to 45 and less than 60 to continue...", 5);
                            input_marks_overall.setText("");
                        }
                    } else if (spinner3.getSelectedItemPosition() == 4) {
                        if (marks >= 33 && marks < 45) {

                        } else {

                            popup("Please enter marks greater than or equal to 33 and less than 45 to continue...", 5);
                            input_marks_overall.setText("");
                        }
                    }
                } catch (Exception e) {

                }
            }
        });



        // Copies every field into the submitted values, then walks a chain of checks that stops at
        // the first problem with a popup whose status code refocuses the offending field. The
        // chain branches on the stream (OTHERS or one of the three named streams) and then on
        // whether the university text is "Others"; each passing path checks connectivity, collects
        // the subject rows and starts SendRequest.
        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View arg0) {

                // Any exception escaping the checks, for example from a null lookup result, ends
                // the click with no message because the outer catch has an empty body.
                try {

                    // Each lookup turns display text into the submitted value; a placeholder has
                    // no key, so its result is null until the checks below reject it.
                    lastPassExams = contact1.get(spinner1.getSelectedItem().toString());
                    streams = contact2.get(spinner2.getSelectedItem().toString());
                    // otherStreams and otherUnivNames are assigned only when their "other" option
                    // is chosen, so otherwise they keep whatever they held from an earlier click,
                    // starting from the empty string.
                    if (spinner2.getSelectedItemPosition() == 4) {
                        otherStreams = input_other_stream.getText().toString();
                    }
                    divisions = contact3.get(spinner3.getSelectedItem().toString());
                    marksOveralls = input_marks_overall.getText().toString();
                    passingYears = contact4.get(spinner4.getSelectedItem().toString());
                    mediums = contact5.get(spinner5.getSelectedItem().toString());
                    nameOfUnivs = contact6.get(spinner6.getSelectedItem().toString());
                    if (spinner6.getSelectedItem().equals("Others")) {
                        otherUnivNames = input_other_univ_name.getText().toString();
                    }
                    courseTypes = contact7.get(spinner7.getSelectedItem().toString());
                    collegeNames = input_college_name.getText().toString();

                    // Upper-cases, then strips leading and trailing whitespace; otherUnivNames is
                    // not trimmed or upper-cased, so validateFullName sees it as typed.
                    otherStreams = trimString(otherStreams.toUpperCase());
                    marksOveralls = trimString(marksOveralls.toUpperCase());
                    collegeNames = trimString(collegeNames.toUpperCase());


                    // Checks run in form order, so the popup names the first missing or invalid
                    // field.
                    if (spinner1.getSelectedItemPosition() == 0) {
                        popup("Please select Last Passed Examination to continue....", 1);
                    } else if (spinner2.getSelectedItemPosition() == 0) {
                        popup("Please select Stream Name to continue....", 2);
                    } else if (spinner2.getSelectedItemPosition() == 4) {
                        if (otherStreams.equals("")) {
                            popup("Please enter other stream name to continue....",3);
                        } else if (!validateFullName(otherStreams)) {
                            popup("Please enter valid other stream name to continue....", 3);
                        } else  if (spinner3.getSelectedItemPosition() == 0) {
                            popup("Please select division to continue....",4);
                        } else  if (marksOveralls.equals("")) {
                            popup("Please enter Marks Percentage (%) Overall to continue....",5);
                        } else if (!validateNumber(marksOveralls)) {
                            popup("Please enter valid Marks Percentage (%) Overall to continue....", 5);
                        } else  if (spinner4.getSelectedItemPosition() == 0) {
                            popup("Please select passing year to continue....",6);
                        } else  if (spinner5.getSelectedItemPosition() == 0) {
                            popup("Please select medium to continue....",7);
                        } else  if (spinner6.getSelectedItemPosition() == 0) {
                            popup("Please select name of University/Board to continue....",8);
                        } else if (spinner6.getSelectedItem().equals("Others")) {

                            if (otherUnivNames.equals("")) {
                                popup("Please enter Other Name of University/Board to continue....",9);
                            } else if (!validateFullName(otherUnivNames)) {
                                popup("Please enter valid alphabet for Other Name of University/Board to continue....", 9);
                            } else  if (spinner7.getSelectedItemPosition() == 0) {
                                popup("Please select Type of Course to continue....",10);
                            } else if (collegeNames.equals("")) {
                                popup("Please enter 10+2 College/School Name form where you have passed to continue....",11);
                            }  else if (!validateFullName(collegeNames)) {
                                popup("Please enter valid alphabet for 10+2 College/School Name form where you have passed to continue....",11);
                            } else if (viewText1.size() == 0) {
                            popup("Please add academic details to continue....", 11);
                        } else {
                                // Checked just before sending so the request is not started while
                                // no network reports CONNECTED.
                                isInternetPresent = isConnectingToInternet();

                                if (isInternetPresent == false) {
                                    popup("Please check your internet connection to continue....!", FAILURE);
                                } else {
                                    try {

                                        // Cleared first so a repeated submit does not append a
                                        // second copy of the rows.
                                        subjectstudied.clear();
                                        percentagemarks.clear();


                                        // Every row must have a subject chosen and marks other
                                        // than "" or "00"; the first bad row shows a popup and
                                        // returns from onClick, leaving the two lists partly
                                        // filled until the next submit clears them. A value such
                                        // as "0" passes this test.
                                        for (int j = 0; j < spinnerText1.size(); j++) {
                                            try {
                                                if (spinnerText1.get(j).getSelectedItemPosition() == 0) {

                                                    popup("Please select subject studied to continue....", FAILURE);
                                                    return;
                                                }  else if (editText1.get(j).getText().toString().equals("") || editText1.get(j).getText().toString().equals("00")) {

                                                    popup("Please enter % marks to continue....", FAILURE);
                                                    return;
                                                } else {
                                                    // contact8 turns the chosen subject name into its
                                                    // code; a per-row exception is swallowed and the
                                                    // loop moves to the next row.
                                                    subjectstudied.add(contact8.get(spinnerText1.get(j).getSelectedItem().toString()));
                                                    percentagemarks.add(editText1.get(j).getText().toString());
                                                }
                                            } catch (Exception e) {

                                            }


                                        }
                                        // Starts the upload; SendRequest reads the fields set
                                        // above from its background thread.
                                        new SendRequest().execute();
                                    } catch (Exception e) {

                                    }
                                }

                        }

                        } else if (spinner6.getSelectedItem().equals("Others") && spinner6.getSelectedItemPosition() == 0) {

                        } else  if (spinner7.getSelectedItemPosition() == 0) {
                            // University other than "Others": the same course type, college name,
                            // row and connectivity checks as above, without the other-university
                            // name.
                            popup("Please select Type of Course to continue....",10);
                        } else if (collegeNames.equals("")) {
                            popup("Please enter 10+2 College/School Name form where you have passed to continue....",11);
                        }  else if (!validateFullName(collegeNames)) {
                            popup("Please enter valid alphabet for 10+2 College/School Name form where you have passed to continue....",11);
                        } else if (viewText1.size() == 0) {
                            popup("Please add academic details to continue....", 11);
                        } else {
                            isInternetPresent = isConnectingToInternet();

                            if (isInternetPresent == false) {
                                popup("Please check your internet connection to continue....!", FAILURE);
                            } else {
                                try {

                                    subjectstudied.clear();
                                    percentagemarks.clear();


                                    // Same row rules as the "Others" path: subject chosen and
                                    // marks other than "" or "00".
                                    for (int j = 0; j < spinnerText1.size(); j++) {
                                        try {
                                            if (spinnerText1.get(j).getSelectedItemPosition() == 0) {

                                                popup("Please select subject studied to continue....", FAILURE);
                                                return;
                                            }  else if (editText1.get(j).getText().toString().equals("") || editText1.get(j).getText().toString().equals("00")) {

                                                popup("Please enter % marks to continue....", FAILURE);
                                                return;
                                            } else {
                                                subjectstudied.add(contact8.get(spinnerText1.get(j).getSelectedItem().toString()));
                                                percentagemarks.add(editText1.get(j).getText().toString());
                                            }
                                        } catch (Exception e) {

                                        }


                                    }
                                    new SendRequest().execute();
                                } catch (Exception e) {

                                }
                            }
                        }
                    } else {
                        // Named-stream path (ARTS, COMMERCE, SCIENCE): the same sequence as the
                        // OTHERS path but without the other-stream name check.
                        if (spinner2.getSelectedItemPosition() == 1 || spinner2.getSelectedItemPosition() == 2 || spinner2.getSelectedItemPosition() == 3) {
                            if (spinner3.getSelectedItemPosition() == 0) {
                                popup("Please select division to continue....",4);
                            } else  if (marksOveralls.equals("")) {
                                popup("Please enter Marks Percentage (%) Overall to continue....",5);
                            } else if (!validateNumber(marksOveralls)) {
                                popup("Please enter valid Marks Percentage (%) Overall to continue....", 5);
                            } else  if (spinner4.getSelectedItemPosition() == 0) {
                                popup("Please select passing year to continue....",6);
                            } else  if (spinner5.getSelectedItemPosition() == 0) {
                                popup("Please select medium to continue....",7);
                            } else  if (spinner6.getSelectedItemPosition() == 0) {
                                popup("Please select name of University/Board to continue....",8);
                            } else if (spinner6.getSelectedItem().equals("Others")) {

                                if (otherUnivNames.equals("")) {
                                    popup("Please enter Other Name of University/Board to continue....",9);
                                } else if (!validateFullName(otherUnivNames)) {
                                    popup("Please enter valid alphabet for Other Name of University/Board to continue....", 9);
                                } else  if (spinner7.getSelectedItemPosition() == 0) {
                                    popup("Please select Type of Course to continue....",10);
                                } else if (collegeNames.equals("")) {
                                    popup("Please enter 10+2 College/School Name form where you have passed to continue....",11);
                                }  else if (!validateFullName(collegeNames)) {
                                    popup("Please enter valid alphabet for 10+2 College/School Name form where you have passed to continue....",11);
                                } else if (viewText1.size() == 0) {
                                    popup("Please add academic details to continue....", 11);
                                } else {
                                    isInternetPresent = isConnectingToInternet();

                                    if (isInternetPresent == false) {
                                        popup("Please check your internet connection to continue....!", FAILURE);
                                    } else {
                                        try {

                                            subjectstudied.clear();
                                            percentagemarks.clear();


                                            // Row collection for a named stream with university
                                            // "Others"; it rejects "" and "00" marks like the
                                            // OTHERS path.
                                            for (int j = 0; j < spinnerText1.size(); j++) {
                                                try {
                                                    if (spinnerText1.get(j).getSelectedItemPosition() == 0) {

                                                        popup("Please select subject studied to continue....", FAILURE);
                                                        return;
                                                    }  else if (editText1.get(j).getText().toString().equals("") || editText1.get(j).getText().toString().equals("00")) {

                                                        popup("Please enter % marks to continue....", FAILURE);
                                                        return;
                                                    } else {

                                                        subjectstudied.add(contact8.get(spinnerText1.get(j).getSelectedItem().toString()));
                                                        percentagemarks.add(editText1.get(j).getText().toString());
                                                    }
                                                } catch (Exception e) {

                                                }


                                            }
                                            new SendRequest().execute();
                                        } catch (Exception e) {

                                        }
                                    }
                                }

                            } else if (spinner6.getSelectedItem().equals("Others") && spinner6.getSelectedItemPosition() == 0) {

                            } else  if (spinner7.getSelectedItemPosition() == 0) {
                                popup("Please select Type of Course to continue....",10);
                            } else if (collegeNames.equals("")) {
                                popup("Please enter 10+2 College/School Name form where you have passed to continue....",11);
                            }  else if (!validateFullName(collegeNames)) {
                                popup("Please enter valid alphabet for 10+2 College/School Name form where you have passed to continue....",11);
                            } else if (viewText1.size() == 0) {
                                popup("Please add academic details to continue....", 11);
                            } else {
                                isInternetPresent = isConnectingToInternet();

                                if (isInternetPresent == false) {
                                    popup("Please check your internet connection to continue....!", FAILURE);
                                } else {
                                    try {

                                        subjectstudied.clear();
                                        percentagemarks.clear();


                                        // In this path the marks check rejects "" and "0", while
                                        // "00" passes; the other paths reject "00" instead.
                                        for (int j = 0; j < spinnerText1.size(); j++) {
                                            try {
                                                if (spinnerText1.get(j).getSelectedItemPosition() == 0) {

                                                    popup("Please select subject studied to continue....", FAILURE);
                                                    return;
                                                }  else if (editText1.get(j).getText().toString().equals("") || editText1.get(j).getText().toString().equals("0")) {

                                                    popup("Please enter % marks to continue....", FAILURE);
                                                    return;
                                                } else {
                                                    subjectstudied.add(contact8.get(spinnerText1.get(j).getSelectedItem().toString()));
                                                    percentagemarks.add(editText1.get(j).getText().toString());
                                                }
                                            } catch (Exception e) {

                                            }


                                        }
                                        new SendRequest().execute();
                                    } catch (Exception e) {

                                    }
                                }
                            }
                        } else {
                            // Taken only when the stream position is none of 0 to 4; it skips
                            // every field check and goes straight to the connectivity test and row
                            // collection.
                            isInternetPresent = isConnectingToInternet();

                            if (isInternetPresent == false) {
                                popup("Please check your internet connection to continue....!", FAILURE);
                            } else {
                                try {

                                    subjectstudied.clear();
                                    percentagemarks.clear();


                                    for (int j = 0; j < spinnerText1.size(); j++) {
                                        try {
                                            if (spinnerText1.get(j).getSelectedItemPosition() == 0) {

                                                popup("Please select subject studied to continue....", FAILURE);
                                                return;
                                            }  else if (editText1.get(j).getText().toString().equals("") || editText1.get(j).getText().toString().equals("00")) {

                                                popup("Please enter % marks to continue....", FAILURE);
                                                return;
                                            } else {

                                                subjectstudied.add(contact8.get(spinnerText1.get(j).getSelectedItem().toString()));
                                                percentagemarks.add(editText1.get(j).getText().toString());
                                            }
                                        } catch (Exception e) {

                                        }


                                    }
                                    new SendRequest().execute();
                                } catch (Exception e) {

                                }
                            }
                        }

                    }
                } catch (Exception e) {

                }

            }
        });


        // Adds one subject row: inflates R.layout.row, gives its four views fresh ids from the
        // counter i, appends them to the parallel lists, starts GetContacts3 to fill this row's
        // subject spinner, renumbers the rows and appends the row to container. Ids advance by
        // four per click: the first row gets 1 to 4 (serial, spinner, marks, remove) and the
        // second 5 to 8.
        buttonAdd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                i++;

                // Inflated with a null parent; the row is attached to container only at the end of
                // this handler.
                LayoutInflater ltInflater = (LayoutInflater) getBaseContext().getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                final View addView = ltInflater.inflate(R.layout.row, null);


                TextView rowSearialNo = (TextView) addView.findViewById(R.id.rowSearialNo);

                // Each inflated row reuses the layout's ids, so setId gives every view a distinct
                // id; the remove button's id is what varID later records.
                rowSearialNo.setId(i);
                rowSearialNo.setText(String.valueOf(i));
                viewText1.add(rowSearialNo);


                i++;
                Spinner rowSubjectDetails = (Spinner) addView.findViewById(R.id.rowSubjectDetails);
                // A fresh list8 and dataAdapter8 per row, holding only the placeholder until the
                // subject fetch returns.
                list8 = new ArrayList<String>();
                list8.add("Subject Studied");
                dataAdapter8 = new ArrayAdapter<String>(AcademicDetailsAppActivity.this, R.layout.spinner_item, list8);
                // Specify the layout to use when the list of choices appears
                dataAdapter8.setDropDownViewResource(R.layout.spinner_item_new);
                rowSubjectDetails.setAdapter(dataAdapter8);
                rowSubjectDetails.setSelection(castcatg);
                rowSubjectDetails.setId(i);
                spinnerText1.add(rowSubjectDetails);


                i++;
                // Created after list8 and dataAdapter8 are assigned, since the task captures them
                // in its field initializers at construction; a later click replaces the fields
                // without affecting this task.
                new GetContacts3().execute();

                EditText rowSubjectMarks = (EditText) addView.findViewById(R.id.rowSubjectMarks);
                rowSubjectMarks.setId(i);
                editText1.add(rowSubjectMarks);


                i++;

                Button buttonRemove = (Button) addView.findViewById(R.id.remove);
                buttonRemove.setId(i);
                buttonText1.add(buttonRemove);
                // Renumber the rows, skipping those whose remove button id was recorded
                int k = 1;
                // Renumbers rows from 1 in list order, skipping any whose remove button id is in
                // varID; with three rows where the middle one was removed earlier, the labels
                // become 1 and 2.
                for (int j = 0; j < viewText1.size(); j++) {
                    try {
                        tag = 0;
                        for (int u = 0; u < varID.size(); u++) {
                            if (varID.get(u) == buttonText1.get(j).getId()) {
                                tag = 1;
                                break;
                            }
                        }
                        if (tag != 1) {
                            viewText1.get(j).setText(String.valueOf(k));
                            k++;
                        }
                    } catch (Exception e) {

                    }
                }

                // Removes this row from the screen, records its button id, then drops the row from
                // all four parallel lists at the same index so the lists stay aligned, and
                // renumbers what remains.
                buttonRemove.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        ((LinearLayout) addView.getParent()).removeView(addView);
                        l = v.getId();
                        varID.add(l);
                        // indexOf relies on View equality, which is identity, so it finds exactly
                        // this row's button; a result of -1 leaves the lists untouched.
                        int idx = buttonText1.indexOf(v);
                        if (idx >= 0) {
                            viewText1.remove(idx);
                            spinnerText1.remove(idx);
                            editText1.remove(idx);
                            buttonText1.remove(idx);
                        }
                        int k = 1;
                        for (int j = 0; j < viewText1.size(); j++) {
                            try {
                                tag = 0;
                                for (int u = 0; u < varID.size(); u++) {
                                    if (varID.get(u) == buttonText1.get(j).getId()) {
                                        tag = 1;
                                        break;
                                    }
                                }
                                if (tag != 1) {
                                    viewText1.get(j).setText(String.valueOf(k));
                                    k++;
                                }
                            } catch (Exception e) {

                            }
                        }
                    }
                });
                // Appended at the end, so the on-screen order matches the order of the parallel
                // lists.
                container.addView(addView);
            }
        });

    }


    /**
     * Builds an application/x-www-form-urlencoded body from the JSONObject: each key and the
     * toString form of its value are URL-encoded in UTF-8 and joined as key=value pairs separated
     * by &. For keys a = "1 2" and b = "x&y" it yields a=1+2&b=x%26y; an empty object yields the
     * empty string. Pair order follows the object's key iterator.
     */
    public String getPostDataString(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while (itr.hasNext()) {

            String key = itr.next();
            Object value = params.get(key);

            // The flag puts & between pairs only, never before the first.
            if (first)
                first = false;
            else
                result.append("&");

            // URLEncoder turns spaces into + and reserved characters such as & and = into percent
            // escapes, so a value cannot split into extra pairs.
            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }

    /**
     * Wires the navigation drawer: menu items open the matching screen, and logout clears the
     * default preferences and restarts at SimpleTabsActivity as a new task. The drawerLayout field
     * is assigned after the listener is set, which works because the listener reads it only when
     * an item is tapped.
     */
    public void initNavigationDrawer() {

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                int id = menuItem.getItemId();

                switch (id) {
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

                    // Documents and settings open their screens without closing the drawer first.
                    case R.id.doc:
                        Intent intentSignUP5 = new Intent(getApplicationContext(), UploadDocActivity.class);
                        startActivity(intentSignUP5);
                        break;


                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;


                    // Clears the default SharedPreferences, not the private file read in onCreate,
                    // then clears the task so back cannot return to this screen.
                    case R.id.logout:
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AcademicDetailsAppActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(AcademicDetailsAppActivity.this, SimpleTabsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    default:
                        break;

                }

                // Returning true marks the tapped item as handled for every id, including unknown
                // ones.
                return true;
            }
        });

        navigationView.inflateHeaderView(R.layout.nav_header); // load header layout

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        // The overrides only call through to the superclass, so the toggle behaves like a plain
        // ActionBarDrawerToggle.
        final ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
            }

            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);

            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState aligns the toolbar's drawer indicator with the drawer's current open or closed
        // state.
        actionBarDrawerToggle.syncState();


    }


    /**
     * matches tests the whole string, so one stray digit or dot anywhere fails; empty text fails
     * because the pattern needs at least one character.
     */
    public static boolean validateFullName(String fullname) {
        Matcher matcher = fullNamePattern.matcher(fullname);
        return matcher.matches();
    }

    /**
     * Same whole-string test with the digits-only pattern: "075" passes, "" and "7.5" fail.
     */
    public static boolean validateNumber(String fullname) {
        Matcher matcher = numberPattern.matcher(fullname);
        return matcher.matches();
    }


    /**
     * Removes leading and then trailing whitespace while keeping inner spaces: "  NEW COLLEGE  "
     * becomes "NEW COLLEGE".
     */
    public String trimString(String abc) {
        return abc.replaceAll("^\\s+", "").replaceAll("\\s+$", "");
    }

    /**
     * Posts the collected form in the background and reports the outcome in a popup; only a first
     * response line exactly equal to "success" counts as success.
     */
    public class SendRequest extends AsyncTask<String, Void, String> {


        protected void onPreExecute() {
        }

        protected String doInBackground(String... arg0) {
            HttpURLConnection conn = null;

            try {


                URL url = new URL("http://203.0.113.10:8080/kolhanbed/home/student/academic/create/android");

                // The two lists are added as values too; getPostDataString sends each as the text
                // its stored value's toString produces.
                JSONObject postDataParams = new JSONObject();
                postDataParams.put("appliedfor", appliedfor);
                postDataParams.put("coursemedium", mediums);
                postDataParams.put("student_id", userid);
                postDataParams.put("coursetype", courseTypes);
                postDataParams.put("division", divisions);
                postDataParams.put("lastpassedexam", lastPassExams);
                postDataParams.put("marks", marksOveralls);

                postDataParams.put("otherstreamname", otherStreams);
                postDataParams.put("otheruniversity", otherUnivNames);
                postDataParams.put("passingyear", passingYears);
                postDataParams.put("percentagemarks1", percentagemarks);
                postDataParams.put("subjectstudied1", subjectstudied);

                postDataParams.put("streamname", streams);
                postDataParams.put("university", nameOfUnivs);
                postDataParams.put("xiischoolorcollege", collegeNames);

                // Logs only the number of fields, not their values.
                Log.e("params", "fields: " + postDataParams.length());

                conn = (HttpURLConnection) url.openConnection();
                // Each timeout is 15 seconds; hitting either throws, which the outer catch turns
                // into an "Exception:" result and so a failure popup.
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                // Output must be enabled before getOutputStream so the request can carry a body.
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                try {
                    // Flush and close come before getResponseCode, so the whole body has been sent
                    // when the status is read.
                    writer.write(getPostDataString(postDataParams));

                    writer.flush();
                } finally {
                    writer.close();
                    os.close();
                }

                // Any status other than 200 returns "false : " plus the code, which onPostExecute
                // treats as failure.
                int responseCode = conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(
                                    conn.getInputStream()));

                    StringBuffer sb = new StringBuffer("");

                    try {
                        // Only the first line of the body is read: a reply of "success" followed
                        // by more lines still counts, but "success " with a trailing space does
                        // not.
                        if ((line1 = in.readLine()) != null) {
                            sb.append(line1);
                        }
                    } finally {
                        in.close();
                    }
                    return sb.toString();

                } else {
                    return new String("false : " + responseCode);
                }
            } catch (Exception e) {
                // The exception message is returned as text, which does not equal "success", so it
                // also ends in the failure popup.
                return new String("Exception: " + e.getMessage());
            } finally {
                // Runs on every path, including early returns and exceptions, so the connection is
                // released each time.
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }


        @Override
        protected void onPostExecute(String result) {


            // Constant-first equals also copes with a null result without throwing.
            if ("success".equals(result)) {

                // SUCCESS is 0, so pressing OK on this popup opens AdmDiscDetailsAppActivity.
                popup("Academic details successfully added", SUCCESS);

            } else {
                // FAILURE is 1, so OK here also moves focus to spinner1.
                popup("Sorry! some error occured durring saving registration detail,Please try after some time", FAILURE);
            }
        }
    }

    /**
     * Shows a non-cancelable message dialog; the status code chooses what OK does: 0 opens
     * AdmDiscDetailsAppActivity as a fresh task, 1 to 11 refocus one form field, and for 3, 5, 9
     * and 11 that field's text is cleared first. Dialog size depends on the screen size class and
     * the width measured in onCreate.
     */
    public void popup(String text, int status) {
        final Dialog dialog = new Dialog(this);
        // A final copy of status so the anonymous click listener can read it.
        final int sta = status;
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
                // The tests form separate if chains (0 to 5, then 6, then 7, then 8 to 11); since
                // sta holds one value, at most one branch runs per click.
                if (sta == 0) {
                    Intent i = new Intent(AcademicDetailsAppActivity.this.getApplicationContext(), AdmDiscDetailsAppActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                } else if (sta == 1) {

                    spinner1.setFocusableInTouchMode(true);
                    spinner1.setFocusable(true);
                    spinner1.requestFocus();

                } else if (sta == 2) {
                    spinner2.setFocusableInTouchMode(true);
                    spinner2.setFocusable(true);
                    spinner2.requestFocus();
                } else if (sta == 3) {
                    input_other_stream.setText("");
                    input_other_stream.setFocusableInTouchMode(true);
                    input_other_stream.setFocusable(true);
                    input_other_stream.requestFocus();
                } else if (sta == 4) {
                    spinner3.setFocusableInTouchMode(true);
                    spinner3.setFocusable(true);
                    spinner3.requestFocus();
                } else if (sta == 5) {
                    input_marks_overall.setText("");
                    input_marks_overall.setFocusableInTouchMode(true);
                    input_marks_overall.setFocusable(true);
                    input_marks_overall.requestFocus();
                }  if (sta == 6) {
                    spinner4.setFocusableInTouchMode(true);
                    spinner4.setFocusable(true);
                    spinner4.requestFocus();
                } if (sta == 7) {
                    spinner5.setFocusableInTouchMode(true);
                    spinner5.setFocusable(true);
                    spinner5.requestFocus();
                } if (sta == 8) {
                    spinner6.setFocusableInTouchMode(true);
                    spinner6.setFocusable(true);
                    spinner6.requestFocus();
                } else if (sta == 9) {
                    input_other_univ_name.setText("");
                    input_other_univ_name.setFocusableInTouchMode(true);
                    input_other_univ_name.setFocusable(true);
                    input_other_univ_name.requestFocus();
                } else if (sta == 10) {
                    spinner7.setFocusableInTouchMode(true);
                    spinner7.setFocusable(true);
                    spinner7.requestFocus();
                } else if (sta == 11) {
                    input_college_name.setText("");
                    input_college_name.setFocusableInTouchMode(true);
                    input_college_name.setFocusable(true);
                    input_college_name.requestFocus();
                }


            }
        });


        // Large screens get 20sp text and normal screens 16sp, each with width buckets; small and
        // extra-large screens keep the dialog's default size and text.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            editTextPopupName.setTextSize(20);


            // Large screens: wider than 1080 px gives 1000 x 400, 800 to 1080 gives 670 x 350,
            // anything narrower 550 x 350.
            if(width > 1080){

                dialog.getWindow().setLayout(1000, 400);}
            else if(width <= 1080 && width >= 800)
            { dialog.getWindow().setLayout(670, 350);
            }
            else
            { dialog.getWindow().setLayout(550, 350);
            }


        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            editTextPopupName.setTextSize(16);

            // Normal screens: a width of 720 gives 670 x 370 and 1080 gives 1000 x 520; below 240
            // px the final else applies 500 x 250.
            if(width > 1080){

                dialog.getWindow().setLayout(1000, 620);}
            else if(width <= 1080 && width >= 800)
            { dialog.getWindow().setLayout(1000, 520);
            }
            else if(width < 800 && width >= 720)
            { dialog.getWindow().setLayout(670, 370);
            }
            else if(width < 720 && width >= 480)
            { dialog.getWindow().setLayout(460, 250);
            }
            else if(width < 480  && width >= 320)
            { dialog.getWindow().setLayout(300, 180);
            }
            else if(width < 320 && width >= 240)
            { dialog.getWindow().setLayout(220, 130);
            }
            else
            { dialog.getWindow().setLayout(500, 250);
            }


        }


        dialog.show();

    }

    /**
     * Fetches the university list once for universitytype_param and loads the names into spinner6,
     * recording each name's id in contact6 for the submit handler.
     */
    private class GetContacts2 extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AcademicDetailsAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null)

                pDialog.show();


            // Shows the shared progress dialog for the duration of the request.
            prgDialog.setMessage("Loading Data");

            if (prgDialog != null) {
                prgDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            url = "http://203.0.113.10:8080/kolhanbed/fetch/university/" + universitytype_param;

            // Making a request to url and getting response
            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            // A null reply skips parsing and only logs, so onPostExecute leaves only the
            // placeholder in list6.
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

                        // Maps display name to id for the submit lookup; if two universities share
                        // a name the later id wins, though both names appear in the spinner.
                        contact6.put(university_name, university_id);

                        // tmp hashmap for single contact
                        HashMap<String, String> contact8 = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        contact8.put(TAG_UNIV_ID, university_id);
                        // This contact8 is a local map that shadows the subject lookup field of
                        // the same name, so that field is untouched here.
                        contact8.put(TAG_UNIV_NAME, university_name);

                        // adding contact to contact list
                        contactList1.add(contact8);
                    }
                } catch (JSONException e) {
                    // A malformed reply stops parsing at the bad element; universities already
                    // added remain and are shown.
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
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // hide keeps the shared dialog object so later tasks can show it again.
            prgDialog.hide();

            // Rebuilt on the UI thread as the placeholder followed by names in reply order, then
            // the adapter is notified so the spinner redraws.
            list6.clear();

            list6.add("Select Name of University/Board");
            for (int k = 0; k < contactList1.size(); k++) {
                list6.add(contactList1.get(k).get(TAG_UNIV_NAME));

            }
            dataAdapter6.notifyDataSetChanged();
            // Emptied after use so a later run of this task does not append duplicates.
            contactList1.clear();


        }

    }

    /**
     * Dismisses the shared progress dialog so it is not left showing once the activity is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Reports true as soon as any network from getAllNetworkInfo is in the CONNECTED state; it
     * checks the device's connection state only, not whether the server answers.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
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
     * Back does not leave the screen by itself since super is not called; it asks whether to log
     * out, and YES performs the same reset as the drawer's logout item while NO just closes the
     * dialog.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Do you want to Logout?");
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();

            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AcademicDetailsAppActivity.this);
                prefs.edit().clear().commit();
                Intent i = new Intent(AcademicDetailsAppActivity.this, SimpleTabsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        builder.show();
    }




    /**
     * Fetches the subject list for one row and loads it into that row's spinner, while recording
     * each subject name's code in contact8 for the submit handler.
     */
    private class GetContacts3 extends AsyncTask<Void, Void, Void> {

        /**
         * Captured when the task is constructed, so the list and adapter belong to the row being
         * added even if another row is added before this reply arrives.
         */
        private final List<String> rowList = list8;
        private final ArrayAdapter<String> rowAdapter = dataAdapter8;
        /**
         * Per-task buffer so fetches for different rows do not mix their results.
         */
        private final ArrayList<HashMap<String, String>> rowSubjects = new ArrayList<HashMap<String, String>>();


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(AcademicDetailsAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null)

                pDialog.show();


            // Shows the shared progress dialog while this row's subjects load; adding several rows
            // quickly starts one fetch each.
            prgDialog.setMessage("Loading Data");

            if (prgDialog != null) {
                prgDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            url = "http://203.0.113.10:8080/kolhanbed/fetch/student/academic/subject";

            // Making a request to url and getting response
            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            // A null reply skips parsing, so this row's spinner keeps only its "Subject Studied"
            // placeholder.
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

                        // Written to the one shared contact8 field, so every row resolves names
                        // through the same map and a later fetch overwrites any equal name with
                        // its code.
                        contact8.put(subject_name, subject_code);

                        // tmp hashmap for single contact
                        HashMap<String, String> contact10 = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        contact10.put(TAG_SUBJECT_CODE, subject_code);
                        contact10.put(TAG_SUBJECT_NAME, subject_name);

                        // adding contact to contact list
                        rowSubjects.add(contact10);
                    }
                } catch (JSONException e) {
                    // A malformed reply stops parsing at the bad element; subjects already
                    // collected are still shown in the row.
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
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();

            // Rebuilds only this task's row list: placeholder first, then subject names in reply
            // order, so index 0 stays the entry the submit check rejects.
            rowList.clear();

            rowList.add("Subject Studied");
            for (int k = 0; k < rowSubjects.size(); k++) {
                rowList.add(rowSubjects.get(k).get(TAG_SUBJECT_NAME));

            }
            // Notifies the row's own adapter; other rows' spinners are unaffected.
            rowAdapter.notifyDataSetChanged();
            contactList2.clear();


        }

    }


}
