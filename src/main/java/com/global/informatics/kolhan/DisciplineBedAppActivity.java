/*
 * Runs a course application form with four inputs: a course type spinner whose only real choice
 * comes from the stored "key30" value, a subject spinner used only on the PG path, a college
 * spinner and a roll number field. On submit the inputs are checked, turned into codes and saved
 * to shared preferences, and then a preview screen opens. Spinner contents come either from
 * hard-coded lists or from server JSON loaded by the nested AsyncTask classes. Each task builds a
 * URL from the *_param fields, fills the shared contactList1 buffer and a name-to-code map, then
 * rebuilds one spinner list, notifies its adapter and empties the buffer. On the PG path the order
 * is fixed: GetContacts loads subjects, a user pick on spinner3 starts GetContacts1, and that task
 * replaces the college list.
 */
package com.global.informatics.kolhan;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * All form state lives in fields shared by onCreate, the listeners and the background tasks. A
 * task therefore builds its request from whatever param fields hold when its doInBackground runs,
 * not from the values at the time it was created.
 */
public class DisciplineBedAppActivity extends AppCompatActivity {

    Button btn_update,btn_back;

    EditText input_roll;
    TextView college_Name;
    TextView courseType;
    TextView honoursName;
    TextView langSubName;
    TextView schoolingFrom;
    TextView subsIISubName;
    TextView subsISubName;
    UserSessionManager session;

    /**
     * Field numbers do not match layout ids: spinner1 is bound to id spinner2 (course type),
     * spinner3 to id spinner4 (subject) and spinner4 to id spinner5 (college). Check the
     * findViewById calls before renaming either side.
     */
    public Spinner spinner1;
    public Spinner spinner2;
    public Spinner spinner3, spinner4;
    public Spinner spinner5;
    public Spinner spinner6, spinner7;

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;

    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_COLLEGE_CODE = "college_code";
    private static final String TAG_COLLEGE_NAME = "college_name";
    private static final String TAG_COLL_NAME = "college_name";
    private static final String TAG_COURSE_TYPE = "coursetype";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_DISCIPLINE_NAME = "disc_name";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_HONOURS_NAME = "honoursname";
    private static final String TAG_LANG_SUB_NAME = "lang_sub_name";
    private static final String TAG_MOB_NO = "mobileno";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_ROLL_NO = "roll_no";
    private static final String TAG_SCHOOLING = "schooling_from";
    private static final String TAG_SUBJECT_CODE = "subjectcode";
    private static final String TAG_SUBJECT_ID = "subjectid";
    private static final String TAG_SUBJECT_NAME = "subjectname";
    private static final String TAG_SUBJECT_TYPE = "subjecttype";
    private static final String TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name";
    private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name";

    RadioButton female, male;
    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;
    /**
     * A new instance is built in every task's onPreExecute and dismissed in onPostExecute only
     * when it is showing. The loading dialog the user actually sees is prgDialog.
     */
    private ProgressDialog pDialog;


    /**
     * Handle to the private preferences file named by filename. It is read once in onCreate and
     * opened again when the form is submitted.
     */
    SharedPreferences SP;
    /**
     * Name of the preferences file that holds the applicant values read at startup and the course,
     * college, subject and roll number codes written on submit.
     */
    public static String filename="Valustoringfile";
    String username="";
    String url="";
    String password="";
    String uname="";
    /**
     * Refreshed from isConnectingToInternet right before each user-triggered network action, so it
     * only reflects the most recent check.
     */
    Boolean isInternetPresent=false;
    String fullname = "";
    String fathername = "";
    String mothername = "";
    String dateofbirth = "";
    ProgressDialog prgDialog;
    String gender="";
    String mobileno = "";
    String castcategory = "";
    String roll_no = "";
    String schooling_from = "";
    /**
     * Screen width in pixels, captured once in onCreate. popup uses it to choose a dialog size, so
     * it must be set before any popup can appear.
     */
    int width = 0;
    /**
     * contactList1 is the staging buffer shared by every task: doInBackground appends one map per
     * JSON row and onPostExecute copies the names out, then clears it so the next task starts
     * empty.
     */
    ArrayList<HashMap<String, String>> contactList;
    ArrayList<HashMap<String, String>> contactList1;
    /**
     * Hold the last parsed JSON array and raw response. Every task overwrites them, so they
     * describe only the most recent request.
     */
    JSONArray contacts = null;
    String jsonStr = "";

    /**
     * Path segments for the request URLs. discipline_type_param is set to "pg" on the PG path, and
     * core_subject_param takes the subject code picked in spinner3.
     */
    String discipline_type_param="";
    String core_subject_param="";
    String college_name_param="";
    String general_sub_param = "";
    /**
     * Each list is the backing store of the adapter with the same number. Tasks change a list in
     * place and then call notifyDataSetChanged, so the adapter must keep the same list instance.
     */
    List<String> list2;
    List<String> list3;
    ArrayAdapter<String> dataAdapter2;
    ArrayAdapter<String> dataAdapter3;
    ArrayAdapter<String> dataAdapter4;
    ArrayAdapter<String> dataAdapter5;
    ArrayAdapter<String> dataAdapter6;
    ArrayAdapter<String> dataAdapter7;

    List<String> list4;
    List<String> list5;
    List<String> list6;
    List<String> list7;
    /**
     * Scratch fields overwritten for every parsed JSON row. After a loop they hold only the last
     * row's values.
     */
    String subjectid="";
    String userid="";
    String subjectcode="";
    String subjectname="";
    String subjecttype="";
    String college_code="";
    String college_name="";

    TextView disciplineType;
    TextView collRollNo;
    /**
     * Label-to-code lookups that turn a displayed spinner string into the code sent or stored.
     * contact8 holds course labels, contact3 subject names, contact4 college labels, and contact5
     * to contact7 are filled by GetContacts5 to GetContacts9. A duplicate name from the server
     * overwrites the earlier code.
     */
    HashMap<String, String> contact8=new HashMap<String, String>();
    HashMap<String, String> contact2=new HashMap<String, String>();
    HashMap<String, String> contact3=new HashMap<String, String>();
    HashMap<String, String> contact4=new HashMap<String, String>();
    HashMap<String, String> contact5=new HashMap<String, String>();
    HashMap<String, String> contact6=new HashMap<String, String>();
    HashMap<String, String> contact7=new HashMap<String, String>();
    /**
     * Read from "key30" in onCreate. Only "UG", "BED" and "PG" fill the course type list; any
     * other value leaves it empty.
     */
    String appliedfor = "";
    /**
     * A spinner fires onItemSelected once when its adapter is first laid out. These flags absorb
     * that first call so only later selections, made by the user, trigger work.
     */
    private boolean mSpinnerInitialized1, mSpinnerInitialized2,mSpinnerInitialized3, mSpinnerInitialized4;
    private boolean mSpinnerInitialized5, mSpinnerInitialized6,mSpinnerInitialized7;
    /**
     * Set to 1 only on the PG path. It makes a subject choice in spinner3 a required field during
     * submit validation.
     */
    int upload1 = 0;
    /**
     * Builds the screen and then wires it. The steps run in this order: toolbar and drawer,
     * required-field labels, stored applicant values, the loading dialog, the subject spinner and
     * its listener, then the course and college spinners, and finally the two buttons. On the PG
     * path it also starts the first subject fetch.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.global.informatics.kolhan.R.layout.activity_discipline_bed_app);
        // Locks the screen to portrait, so rotation does not recreate the activity and reset the
        // form or the spinner init flags.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = (Toolbar) findViewById(com.global.informatics.kolhan.R.id.toolbar);

        // Reads the display size into a Point. Only the x value is kept in width, and popup uses
        // it later to size its dialog.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int y = size.y;

        // The toolbar must be installed as the action bar before initNavigationDrawer runs,
        // because the drawer toggle is bound to this toolbar.
        setSupportActionBar(toolbar);
        initNavigationDrawer();
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }

        btn_update=(Button) findViewById(com.global.informatics.kolhan.R.id.btn_update);
        btn_back=(Button) findViewById(com.global.informatics.kolhan.R.id.btn_back);
        input_roll=(EditText) findViewById(com.global.informatics.kolhan.R.id.input_roll);

        courseType=(TextView) findViewById(com.global.informatics.kolhan.R.id.courseType);
        // SPANNABLE makes getText return a Spannable, which the cast on the next line needs in
        // order to colour part of the label.
        courseType.setText("Course Type *", TextView.BufferType.SPANNABLE);
        Spannable courseTypeSpan = (Spannable) courseType.getText();
        int loc = courseType.getText().toString().indexOf("*");
        // Colours only the asterisk. For "Course Type *", indexOf gives 12, so the span covers
        // index 12 up to 13, the last character.
        courseTypeSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        honoursName=(TextView) findViewById(com.global.informatics.kolhan.R.id.honoursSubjectName);
        honoursName.setText("Subject Name *", TextView.BufferType.SPANNABLE);
        Spannable honoursSpan = (Spannable) honoursName.getText();
        loc = honoursName.getText().toString().indexOf("*");
        // Same one-character span. In "Subject Name *" the asterisk sits at index 13.
        honoursSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        college_Name=(TextView) findViewById(com.global.informatics.kolhan.R.id.collegeName);
        college_Name.setText("College Name *", TextView.BufferType.SPANNABLE);
        Spannable collegeSpan = (Spannable) college_Name.getText();
        loc = college_Name.getText().toString().indexOf("*");
        // Same one-character span. In "College Name *" the asterisk also sits at index 13.
        collegeSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        session = new UserSessionManager(getApplicationContext());

        // Loads the applicant values saved earlier under numbered keys. A missing key gives an
        // empty string, not null.
        SP=getSharedPreferences(filename, Context.MODE_PRIVATE);
        gender=SP.getString("key3","");
        fullname=SP.getString("key4","");
        fathername=SP.getString("key5","");
        mothername=SP.getString("key6","");
        dateofbirth=SP.getString("key7","");
        castcategory=SP.getString("key8","");
        appliedfor=SP.getString("key30","");
        userid=SP.getString("key18","");

        // The one visible loading dialog, reused by every task. It cannot be cancelled, and its
        // background is made transparent so only the dialog content shows. Tasks call hide rather
        // than dismiss, so the next task can show it again.
        prgDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        prgDialog.setCancelable(false);

        contactList = new ArrayList<HashMap<String, String>>();
        contactList1 = new ArrayList<HashMap<String, String>>();

        // Starts with a single placeholder entry. On the PG path GetContacts later replaces the
        // contents of list3.
        spinner3 = (Spinner) findViewById(com.global.informatics.kolhan.R.id.spinner4);
        list3 = new ArrayList<String>();
        list3.add("Select Subject Name from List");
        dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item, list3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_item_new);
        spinner3.setAdapter(dataAdapter3);

        // After the first layout call, a user pick checks the connection and looks up the selected
        // name in contact3. The code found becomes core_subject_param, and GetContacts1 then
        // reloads the college list for that subject.
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!mSpinnerInitialized3) {
                    mSpinnerInitialized3 = true;
                } else {
                    try {
                        isInternetPresent = isConnectingToInternet();
                        if (isInternetPresent == false) {
                            popup("Please check your internet connection to continue....!");
                        } else {
                            // If the user picks the header row that GetContacts added, contact3
                            // maps it to "0", so "0" is sent as the subject segment.
                            core_subject_param = contact3.get(spinner3.getSelectedItem().toString());
                            new GetContacts1().execute();
                        }
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }

        });



            // list1 gets a header plus exactly one course label, chosen from appliedfor; the
            // adapter is attached only after the branches below.
            spinner1 = (Spinner) findViewById(com.global.informatics.kolhan.R.id.spinner2);
        List<String> list1 = new ArrayList<String>();

       // UG and BED both hide the subject row and leave upload1 at 0, so submit never asks for a
       // subject.
       if(appliedfor.equals("UG")){
           list1.clear();
           list1.add("Select Course Type");
           list1.add("B.E.D.");
           // At this point no adapter is attached yet. The selection is applied again below, once
           // the adapter holds list1.
           spinner1.setSelection(1);
           upload1 = 0;
           honoursName.setVisibility(View.GONE);
           spinner3.setVisibility(View.GONE);
       }else if(appliedfor.equals("BED")){
           list1.clear();
           list1.add("Select Course Type");
           list1.add("M.E.D.");
           spinner1.setSelection(1);
           upload1 = 0;
           honoursName.setVisibility(View.GONE);
           spinner3.setVisibility(View.GONE);
       }else if(appliedfor.equals("PG")){
           list1.clear();
           list1.add("Select Course Type");
           list1.add("P.G.");
           spinner1.setSelection(1);
           upload1 = 1;
           honoursName.setVisibility(View.VISIBLE);
           spinner3.setVisibility(View.VISIBLE);
           discipline_type_param="pg";
           new GetContacts().execute();
       }


        // Converts the one course label in spinner1 to the code stored under "key9" on submit. For
        // example, "P.G." is stored as "PG".
        contact8.put("B.E.D.","BED");
        contact8.put("M.E.D.","MED");
        contact8.put("P.G.","PG");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,R.layout.spinner_item, list1);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_new);
        spinner1.setAdapter(dataAdapter);
        // Pre-selects the only real course, so on UG, BED and PG the course check passes without
        // any user action. An empty list1 is left unselected.
        if (list1.size() > 1) {
            spinner1.setSelection(1);
        }

        // College list starts as a header plus five fixed entries. GetContacts1, GetContacts2,
        // GetContacts3 or GetContacts4 can replace it with server data.
        spinner4 = (Spinner) findViewById(com.global.informatics.kolhan.R.id.spinner5);
        list4 = new ArrayList<String>();
        list4.add("Select College Name from List");
        list4.add("Baharagora College, Behragora (02A)");
        list4.add("The Graduate School College for Womens, Jamshedpur (05A)");
        list4.add("Jamshedpur Co-operative College, Jamshedpur (06A)");
        list4.add("Mahila College, Chaibasa (11A)");
        list4.add("Jamshedpur Womens College, Jamshedpur (32A)");

        // Each fixed college label maps to the code in its trailing parentheses, for example the
        // "(06A)" entry maps to "06A". Server results are added to this same map.
        contact4.put("Baharagora College, Behragora (02A)","02A");
        contact4.put("The Graduate School College for Womens, Jamshedpur (05A)","05A");
        contact4.put("Jamshedpur Co-operative College, Jamshedpur (06A)","06A");
        contact4.put("Mahila College, Chaibasa (11A)","11A");
        contact4.put("Jamshedpur Womens College, Jamshedpur (32A)","32A");

        // Creating adapter for spinner
        dataAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item, list4);
        // Drop down layout style
        dataAdapter4.setDropDownViewResource(R.layout.spinner_item_new);
        // attaching data adapter to spinner
        spinner4.setAdapter(dataAdapter4);
        // Only clears the first-layout flag. College choices are read when the form is submitted,
        // not when they are selected.
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                if (!mSpinnerInitialized4) {
                    mSpinnerInitialized4 = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // Behaves like the system back key, so the form is left without saving anything.
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                onBackPressed();
            }
        });






        // Checks connectivity first, then validates the fields in a fixed order, and only then
        // saves the codes and opens the preview. Each failed check shows its own popup and stops
        // there.
        btn_update.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {

                isInternetPresent=isConnectingToInternet();
                if(isInternetPresent==false){
                    popup("Please check your internet connection to continue....!");
                }else{
                    try{
                        // These calls throw when a spinner has no selected item, for example when
                        // list1 stayed empty. The catch below then shows the course type
                        // popup.
                        spinner1.getSelectedItem().toString();
                        spinner4.getSelectedItem().toString();
                        // This local variable hides the roll_no field, so the field keeps its
                        // initial empty value.
                        String roll_no=input_roll.getText().toString();

                        // Position 0 is always the header row in every list. Example on PG: course
                        // at 1 and subject at 0 gives the subject message, even when a college and
                        // a roll number are already filled in.
                        if(spinner1.getSelectedItemPosition()==0){
                            popup("Please select course type to continue....");
                        }else if(upload1 == 1 && spinner3.getSelectedItemPosition()==0){
                            popup("Please select subject name to continue....");
                        }else if(spinner4.getSelectedItemPosition()==0){
                            popup("Please select college name to continue....");
                        }else if(roll_no.equals("")){
                            popup("Please enter college roll no to continue....");
                        }else{

                            // The preview receives the visible labels as extras, while the
                            // matching codes go to shared preferences below.
                            Intent intentSignUP = new Intent(getApplicationContext(),
                                    DisciplineBedAppPreviewActivity.class);
                            intentSignUP.putExtra("coursetype", spinner1.getSelectedItem().toString());

                            // On UG and BED the subject row is hidden, but its placeholder text is
                            // still sent as this extra.
                            intentSignUP.putExtra("honoursname", spinner3.getSelectedItem().toString());
                            intentSignUP.putExtra("college_name", spinner4.getSelectedItem().toString());

                            SP=getSharedPreferences(filename, Context.MODE_PRIVATE);
                            SharedPreferences.Editor editit=SP.edit();
                            // Each label is translated through its map. On UG and BED the subject
                            // placeholder has no entry in contact3, so the value given for "key11"
                            // is null.
                            editit.putString("key9", contact8.get(spinner1.getSelectedItem().toString()));
                            editit.putString("key12", contact4.get(spinner4.getSelectedItem().toString()));
                            editit.putString("key11", contact3.get(spinner3.getSelectedItem().toString()));
                            editit.putString("key16", roll_no);
                            // commit writes synchronously, so the stored values are in place
                            // before the preview activity is started.
                            editit.commit();
                            startActivity(intentSignUP);

                        }
                    }catch(Exception e){
                        popup("Please select course type to continue....");
                    }
                }
            }
        });

    }

    /**
     * Wires the drawer menu and the toolbar toggle. It must run after toolbar is assigned and set
     * as the action bar.
     */
    public void initNavigationDrawer() {

        NavigationView navigationView = (NavigationView) findViewById(com.global.informatics.kolhan.R.id.navigation_view);

        // drawerLayout is assigned only further down in this method. That works because this
        // listener runs later, on a menu tap, by which time the field is set.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {

                    case com.global.informatics.kolhan.R.id.home:
                        // Home only closes the drawer, because this screen is already open.
                        drawerLayout.closeDrawers();

                        break;


                    case com.global.informatics.kolhan.R.id.news:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP = new Intent(getApplicationContext(),
                                AndroidMarqueeExample.class);
                        startActivity(intentSignUP);

                        break;


                    case com.global.informatics.kolhan.R.id.announcement:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP1 = new Intent(getApplicationContext(),
                                AndroidMarqueeExampleAnn.class);
                        startActivity(intentSignUP1);

                        break;


                    case com.global.informatics.kolhan.R.id.feedback:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP2 = new Intent(getApplicationContext(),
                                FeedBackActivity.class);
                        startActivity(intentSignUP2);

                        break;

                    case com.global.informatics.kolhan.R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(),
                                ChangePassword.class);
                        startActivity(intentSignUP4);

                        break;

                    case com.global.informatics.kolhan.R.id.logout:
                        // Logout clears the app's default shared preferences. It does not touch
                        // the separate file named by filename, so the form values stored there
                        // remain.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DisciplineBedAppActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(DisciplineBedAppActivity.this, SimpleTabsActivity.class);
                        // NEW_TASK together with CLEAR_TASK removes this activity and the rest of
                        // the back stack, so Back cannot return to the form after logout.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);

                        break;

                    case com.global.informatics.kolhan.R.id.doc:
                        Intent intentSignUP5 = new Intent(getApplicationContext(),
                                UploadDocActivity.class);
                        startActivity(intentSignUP5);

                        break;


                }

                return true;
            }
        });

        // Adds the header layout above the menu items in the drawer.
        navigationView.inflateHeaderView(R.layout.nav_header);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        // The toggle links the drawer to the toolbar's navigation button. The overridden callbacks
        // only call through to the parent class.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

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
        // Syncs the toggle icon with the drawer's current open or closed state after the listener
        // is attached.
        actionBarDrawerToggle.syncState();

    }








    /**
     * Shows a modal message dialog that can only be closed with its button. The window size
     * depends on the screen size class and on the width field.
     */
    public void popup(String text){
        Dialog dialog = new Dialog(this);
        // The title bar is removed, so the message is shown in the custom layout's text view
        // instead of a title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(text);
        dialog.setCancelable(false);

        // set the custom dialog components - text and button
        TextView editTextPassword = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPassword.setText(text);
        // Lets long messages wrap over several lines instead of being cut off.
        editTextPassword.setSingleLine(false);

        Button btnSignIn = (Button)dialog.findViewById(R.id.sign_in_button);
        btnSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialog.dismiss();
            }
        });

        getResources().getConfiguration();

        // The size class comes from the screenLayout bits selected by SCREENLAYOUT_SIZE_MASK. Only
        // the large and normal classes set a custom size; small and extra large screens keep the
        // dialog's default size.
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_LARGE){

            // on a large screen device ...
            editTextPassword.setTextSize(20);
            // Large screens pick a size by width range. For example, a width of 900 falls in the
            // 800 to 1080 band, so the window is set to 670 by 250.
            if(width > 1080){
                dialog.getWindow().setLayout(1000, 400);
            }else if(width <= 1080 && width >= 800){
                dialog.getWindow().setLayout(670, 250);
            }else{
                dialog.getWindow().setLayout(550, 250);
            }

        }else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL){

            // on a device with a normal-sized screen ...
            editTextPassword.setTextSize(13);
            // Normal screens match exact widths only. A width of 1080 gives 1000 by 520, and any
            // width other than 1080, 768 or 720 gives 500 by 250.
            if(width == 1080){
                dialog.getWindow().setLayout(1000, 520);
            }else if(width == 768){
                dialog.getWindow().setLayout(670, 370);
            }else if(width == 720){
                dialog.getWindow().setLayout(700, 350);
            }else{
                dialog.getWindow().setLayout(500, 250);
            }




        }else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_SMALL){
            // on a small screen device ...
        }else if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_XLARGE){
            // on a extra large screen device ...
        }


        // Shown last, after the content, the button listener and the window size are all set.
        dialog.show();
    }


















    /**
     * Returns true as soon as any reported network is in the CONNECTED state, and false when there
     * is no service or no network info at all.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {

            // Scans every network the system reports, so one connected interface of any type is
            // enough.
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
     * Dismisses the shared loading dialog before the activity is torn down, so its window does not
     * stay attached to a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        super.onDestroy();
    }


    /**
     * Loads one list for list7 and contact7 from the language endpoint, keyed by discipline type,
     * core subject, college and general subject.
     */
    private class GetContacts9 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Builds a fresh pDialog, but the dialog actually shown during the load is prgDialog.
            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            // Shows the shared loading dialog before the background work starts. onPostExecute
            // hides it again.
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            String core_subj = "";

            // Only the first matching rule applies. For example, "Home Science" becomes
            // "Home-Science", but "A/B C" contains a space, so it becomes "A/B-C" and its slash
            // stays.
            if(core_subject_param.contains(" ")){

                core_subj = core_subject_param.replace(" ", "-");
            }else if(core_subject_param.contains("/")){
                core_subj = core_subject_param.replace("/", "^");
            }else{
                core_subj = core_subject_param;
            }
            String gen_subj = "";

            if(general_sub_param.contains(" ")){

                gen_subj = general_sub_param.replace(" ", "-");
            }else if(general_sub_param.contains("/")){
                gen_subj = general_sub_param.replace("/", "^");
            }else{
                gen_subj = general_sub_param;
            }
            // The four segments are joined with "/" in this order, so an empty param leaves an
            // empty segment between two slashes.
            url = "http://203.0.113.10:8080/bedapp/fetch/language/" + discipline_type_param + "/"+ core_subj +"/"+ college_name_param +"/"+ gen_subj;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            // A null response is only logged. onPostExecute then still runs and leaves list7
            // holding just its header.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Each row must have both "subjectcode" and "subjectname". A missing key
                    // throws and ends the loop.
                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        subjectcode = c.getString("subjectcode");
                        subjectname = c.getString("subjectname");


                        // The name-to-code entry is what later turns the user's selection in this
                        // list back into a code.
                        contact7.put(subjectname, subjectcode);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("subjectcode", subjectcode);
                        contact1.put("subjectname", subjectname);

                        contactList1.add(contact1);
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
            // The fresh pDialog was only configured, so this check decides whether dismiss is
            // called at all.
            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // hide keeps prgDialog reusable, so the next task can call show on the same instance.
            prgDialog.hide();

            // The list is rebuilt as a header followed by every fetched name, in server order.
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");


            for (int k = 0; k < contactList1.size(); k++) {

                list7.add(contactList1.get(k).get("subjectname"));
            }

            dataAdapter7.notifyDataSetChanged();



            // Empties the shared buffer so the next task does not show these rows again.
            contactList1.clear();


        }

    }

    /**
     * Same request as GetContacts9, but the result fills list6 and contact6. It also resets list7
     * to its header, because a new upper choice makes the lower one stale.
     */
    private class GetContacts8 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            String core_subj = "";

            if(core_subject_param.contains(" ")){

                core_subj = core_subject_param.replace(" ", "-");
            }else if(core_subject_param.contains("/")){
                core_subj = core_subject_param.replace("/", "^");
            }else{
                core_subj = core_subject_param;
            }

            String gen_subj = "";

            if(general_sub_param.contains(" ")){

                gen_subj = general_sub_param.replace(" ", "-");
            }else if(general_sub_param.contains("/")){
                gen_subj = general_sub_param.replace("/", "^");
            }else{
                gen_subj = general_sub_param;
            }
            // Same segment order as GetContacts9, but sent to a different host.
            url = "http://portal.example/fetch/language/" + discipline_type_param + "/"+ core_subj +"/"+ college_name_param +"/"+ gen_subj;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        subjectcode = c.getString("subjectcode");
                        subjectname = c.getString("subjectname");



                        // Codes go to contact6, the map for the list6 entries.
                        contact6.put(subjectname, subjectcode);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("subjectcode", subjectcode);
                        contact1.put("subjectname", subjectname);

                        contactList1.add(contact1);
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

            // Replaces list6 with a header followed by the fetched names.
            list6.clear();
            list6.add("Select Subsidiary Course II");


            for (int k = 0; k < contactList1.size(); k++) {

                list6.add(contactList1.get(k).get("subjectname"));
            }

            dataAdapter6.notifyDataSetChanged();

            /*Clear other elements*/
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            dataAdapter7.notifyDataSetChanged();


            // Empties the shared buffer after both lists have been updated.
            contactList1.clear();


        }

    }

    /**
     * Does the same request, parsing and list7 rebuild as GetContacts9, including the entries in
     * contact7.
     */
    private class GetContacts7 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            String core_subj = "";

            if(core_subject_param.contains(" ")){

                core_subj = core_subject_param.replace(" ", "-");
            }else if(core_subject_param.contains("/")){
                core_subj = core_subject_param.replace("/", "^");
            }else{
                core_subj = core_subject_param;
            }
            String gen_subj = "";

            if(general_sub_param.contains(" ")){

                gen_subj = general_sub_param.replace(" ", "-");
            }else if(general_sub_param.contains("/")){
                gen_subj = general_sub_param.replace("/", "^");
            }else{
                gen_subj = general_sub_param;
            }
            // Segments are joined in the order discipline type, core subject, college, general
            // subject.
            url = "http://203.0.113.10:8080/bedapp/fetch/language/" + discipline_type_param + "/"+ core_subj +"/"+ college_name_param +"/"+ gen_subj;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        subjectcode = c.getString("subjectcode");
                        subjectname = c.getString("subjectname");


                        // Each fetched name maps to its code in contact7.
                        contact7.put(subjectname, subjectcode);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("subjectcode", subjectcode);
                        contact1.put("subjectname", subjectname);

                        contactList1.add(contact1);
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

            // Rebuilds list7 as its header plus the fetched names.
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");


            for (int k = 0; k < contactList1.size(); k++) {

                list7.add(contactList1.get(k).get("subjectname"));
            }

            dataAdapter7.notifyDataSetChanged();



            // Clears the buffer for the next task.
            contactList1.clear();


        }

    }

    /**
     * Language request with an extra fixed "general" segment. It reads a different array key and
     * fills list6 and contact6, then resets list7.
     */
    private class GetContacts6 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            String core_subj = "";

            if(core_subject_param.contains(" ")){

                core_subj = core_subject_param.replace(" ", "-");
            }else if(core_subject_param.contains("/")){
                core_subj = core_subject_param.replace("/", "^");
            }else{
                core_subj = core_subject_param;
            }
            String gen_subj = "";

            if(general_sub_param.contains(" ")){

                gen_subj = general_sub_param.replace(" ", "-");
            }else if(general_sub_param.contains("/")){
                gen_subj = general_sub_param.replace("/", "^");
            }else{
                gen_subj = general_sub_param;
            }
            // The extra trailing segment is the only difference from the other language requests.
            url = "http://203.0.113.10:8080/bedapp/fetch/language/" + discipline_type_param + "/"+ core_subj +"/"+ college_name_param +"/"+ gen_subj + "/general";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // This response uses the array key "subjectsc". A response without that key
                    // throws here and leaves the buffer empty.
                    contacts = jsonObj.getJSONArray("subjectsc");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        subjectcode = c.getString("subjectcode");
                        subjectname = c.getString("subjectname");



                        // Codes go to contact6, matching the list6 entries.
                        contact6.put(subjectname, subjectcode);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("subjectcode", subjectcode);
                        contact1.put("subjectname", subjectname);

                        contactList1.add(contact1);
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

            // The header text differs from the one GetContacts8 puts at the top of list6.
            list6.clear();
            list6.add("Select Subsidiary Course C");


            for (int k = 0; k < contactList1.size(); k++) {

                list6.add(contactList1.get(k).get("subjectname"));
            }

            dataAdapter6.notifyDataSetChanged();

            /*Clear other elements*/
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            dataAdapter7.notifyDataSetChanged();
            // Clears the buffer only after list6 and list7 have been updated.
            contactList1.clear();


        }

    }

    /**
     * Fetches general elective subjects for the discipline, core subject and college. It fills
     * list5 and contact5, then resets list6 and list7 to their headers.
     */
    private class GetContacts5 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            String core_subj = "";

            if(core_subject_param.contains(" ")){

                core_subj = core_subject_param.replace(" ", "-");
            }else if(core_subject_param.contains("/")){
                core_subj = core_subject_param.replace("/", "^");
            }else{
                core_subj = core_subject_param;
            }
            // Only three segments are sent; general_sub_param is not part of this request.
            url = "http://203.0.113.10:8080/bedapp/fetch/generalelective/" + discipline_type_param + "/"+ core_subj +"/"+ college_name_param;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        subjectcode = c.getString("subjectcode");
                        subjectname = c.getString("subjectname");



                        // Each name maps to its code in contact5, the map for list5.
                        contact5.put(subjectname, subjectcode);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("subjectcode", subjectcode);
                        contact1.put("subjectname", subjectname);

                        contactList1.add(contact1);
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

            list5.clear();
            // The header text depends on the visible course label. Only the exact text "General"
            // gives the subsidiary course header; any other label gives the elective header.
            if(spinner1.getSelectedItem().toString().equals("General")){
                list5.add("Select Subsidiary Course B");
            }else{
                list5.add("Select General Elective Subject Name");
            }



            for (int k = 0; k < contactList1.size(); k++) {

                list5.add(contactList1.get(k).get("subjectname"));
            }

            // Notifies the adapter after list5 has been refilled.
            dataAdapter5.notifyDataSetChanged();

            /*Clear other elements*/
            list6.clear();
            list6.add("Select Subsidiary Course C");
            dataAdapter6.notifyDataSetChanged();
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            dataAdapter7.notifyDataSetChanged();
            // The lists below are reset so their headers stay consistent with the new list5. The
            // buffer is cleared last.
            contactList1.clear();


        }

    }


    /**
     * Fetches colleges for a fixed path with no user input. It replaces the college list and adds
     * to contact4.
     */
    private class GetContacts4 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();
            // The path is fixed, so no param fields are read by this task.
            url = "http://portal.example/fetch/college/BBA/BBA";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        college_code = c.getString("college_code");
                        college_name = c.getString("college_name");




                        // Adds to the same map that holds the fixed college entries. A name
                        // already present gets the server's code.
                        contact4.put(college_name, college_code);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("college_code", college_code);
                        contact1.put("college_name", college_name);

                        contactList1.add(contact1);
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

            // Position 0 stays a header, which keeps the submit check on spinner4's position 0
            // valid.
            list4.clear();
            list4.add("Select College Name");


            for (int k = 0; k < contactList1.size(); k++) {

                list4.add(contactList1.get(k).get("college_name"));
            }

            dataAdapter4.notifyDataSetChanged();

            // Clears the buffer for the next task.
            contactList1.clear();


        }

    }

    /**
     * Same flow as GetContacts4, but with a different fixed path.
     */
    private class GetContacts3 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();
            // This fixed path contains a literal space and is passed to makeServiceCall unchanged;
            // the space-to-hyphen rule used elsewhere is not applied.
            url = "http://portal.example/fetch/college/BCA/Comp A";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        college_code = c.getString("college_code");
                        college_name = c.getString("college_name");




                        // College names and codes go into the shared contact4 map.
                        contact4.put(college_name, college_code);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("college_code", college_code);
                        contact1.put("college_name", college_name);

                        contactList1.add(contact1);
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

            // Rebuilds the college list as a header plus the server names.
            list4.clear();
            list4.add("Select College Name");


            for (int k = 0; k < contactList1.size(); k++) {

                list4.add(contactList1.get(k).get("college_name"));
            }

            dataAdapter4.notifyDataSetChanged();

            contactList1.clear();


        }

    }

    /**
     * Fetches colleges for the current discipline type and core subject. It replaces list4 and
     * adds to contact4.
     */
    private class GetContacts2 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            String core_subj = "";

            // Same encoding as the other tasks: spaces become hyphens, and slashes become carets
            // only when there is no space.
            if(core_subject_param.contains(" ")){

                core_subj = core_subject_param.replace(" ", "-");
            }else if(core_subject_param.contains("/")){
                core_subj = core_subject_param.replace("/", "^");
            }else{
                core_subj = core_subject_param;
            }



            // Two segments: the discipline type, then the encoded core subject.
            url = "http://203.0.113.10:8080/bedapp/fetch/college/" + discipline_type_param + "/"+ core_subj;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        college_code = c.getString("college_code");
                        college_name = c.getString("college_name");




                        // Adds each fetched college to contact4, so submit can resolve its code.
                        contact4.put(college_name, college_code);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("college_code", college_code);
                        contact1.put("college_name", college_name);

                        contactList1.add(contact1);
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

            // Replaces list4 with a header plus the server names.
            list4.clear();
            list4.add("Select College Name");


            for (int k = 0; k < contactList1.size(); k++) {

                list4.add(contactList1.get(k).get("college_name"));
            }

            dataAdapter4.notifyDataSetChanged();


            contactList1.clear();


        }

    }

    /**
     * Started by a user pick on spinner3 on the PG path. It fetches the colleges that offer the
     * chosen subject and replaces the college list.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            String core_subj = "";

            // core_subject_param is the code from contact3, not the displayed name, so it is
            // encoded in the same way before use.
            if(core_subject_param.contains(" ")){

                core_subj = core_subject_param.replace(" ", "-");
            }else if(core_subject_param.contains("/")){
                core_subj = core_subject_param.replace("/", "^");
            }else{
                core_subj = core_subject_param;
            }



            // Only the subject segment varies; the rest of the path is fixed for PG.
            url = "http://203.0.113.10:8080/bedapp/get/pg/college/" + core_subj;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        college_code = c.getString("college_code");
                        college_name = c.getString("college_name");




                        // Server colleges are added to contact4 alongside the fixed entries, so a
                        // chosen server label can be resolved on submit.
                        contact4.put(college_name, college_code);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("college_code", college_code);
                        contact1.put("college_name", college_name);

                        contactList1.add(contact1);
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

            // The previous college entries, fixed or fetched, are all dropped and replaced by the
            // new results.
            list4.clear();
            list4.add("Select College Name");


            for (int k = 0; k < contactList1.size(); k++) {

                list4.add(contactList1.get(k).get("college_name"));
            }

            dataAdapter4.notifyDataSetChanged();


            // Clears the buffer so the next college or subject fetch starts empty.
            contactList1.clear();


        }

    }

    /**
     * Started from onCreate on the PG path. It loads the subjects for discipline_type_param into
     * list3 and contact3, and the spinner3 listener depends on contact3 being filled.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pDialog = new ProgressDialog(DisciplineBedAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            prgDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();
            // Only the discipline type is sent. On the PG path it is "pg".
            url = "http://203.0.113.10:8080/bedapp/fetch/subject/" + discipline_type_param;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        // Each row must have all four keys. The id and type are stored in the
                        // buffer but never shown.
                        subjectid = c.getString("subjectid");
                        subjectcode = c.getString("subjectcode");
                        subjectname = c.getString("subjectname");
                        subjecttype = c.getString("subjecttype");



                        // Subject name maps to its code. The spinner3 listener and submit both
                        // read this map.
                        contact3.put(subjectname, subjectcode);

                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put("subjectid", subjectid);
                        contact1.put("subjectcode", subjectcode);
                        contact1.put("subjectname", subjectname);
                        contact1.put("subjecttype", subjecttype);

                        contactList1.add(contact1);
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

            // The initial placeholder is replaced by a new header, and that header is mapped to
            // "0" so that selecting it still gives a code.
            list3.clear();
            list3.add("Select Subject Name");
            contact3.put("Select Subject Name", "0");


            for (int k = 0; k < contactList1.size(); k++) {

                list3.add(contactList1.get(k).get("subjectname"));
            }

            dataAdapter3.notifyDataSetChanged();

            // Clears the buffer after the subject names have been copied into list3.
            contactList1.clear();


        }

    }
}
