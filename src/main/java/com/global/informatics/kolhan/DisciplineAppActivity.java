/*
 * Collects a student's course choices through a chain of ten dependent spinners, then hands them
 * to DisciplineAppPreviewActivity. onCreate builds each spinner with a prompt at position 0 and a
 * listener. On a real selection, a listener resets the lists further down the chain to their
 * prompts and either fills a list locally or starts one of the GetContacts AsyncTask classes. Each
 * task reads the shared *_param fields to build a request path and parses a JSON array on a worker
 * thread into a name-to-code map and the shared row list. It then refills one spinner list on the
 * main thread. The update button checks the chain in order, saves the codes for the chosen names
 * to the private preferences file and opens the preview screen.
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
import android.support.design.widget.TextInputLayout;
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
 * All form state lives in instance fields shared by the listeners and the inner task classes. The
 * listeners and each task's onPreExecute and onPostExecute run on the main thread. doInBackground
 * runs on a worker thread, reads the *_param fields, and writes the scratch fields, the contact
 * maps and the row list.
 */
public class DisciplineAppActivity extends AppCompatActivity {

    String username = "";
    /**
     * Each task's doInBackground reassigns this just before its request, so it holds the path of
     * the most recent request, not one per task.
     */
    String url = "";
    String password = "";
    String uname = "";
    /**
     * Name of the private SharedPreferences file. onCreate reads the profile keys from it and the
     * update button writes the selection codes to it. Being public static, it can be referenced as
     * DisciplineAppActivity.filename.
     */
    public static String filename = "Valustoringfile";
    /**
     * Refreshed from isConnectingToInternet() immediately before each action that needs the
     * network.
     */
    Boolean isInternetPresent = false;

    /**
     * Every task's onPreExecute creates a new instance here, replacing the previous one.
     * onPostExecute dismisses it only when isShowing() reports it visible.
     */
    private ProgressDialog pDialog;
    ArrayList<HashMap<String, String>> contactList;
    /**
     * Scratch list shared by most GetContacts tasks. doInBackground appends one map per parsed
     * JSON entry; onPostExecute copies the names into a spinner list and then clears it, so the
     * next task starts from an empty list. GetContacts7 collects into its own per-instance list
     * instead.
     */
    ArrayList<HashMap<String, String>> contactList1;
    /**
     * The progress dialog the user sees while a request runs. It is built once in onCreate, shown
     * by each task's onPreExecute, and hidden rather than dismissed in onPostExecute so the same
     * instance can be shown again. onDestroy dismisses it.
     */
    ProgressDialog prgDialog;
    UserSessionManager session;
    /**
     * Handle to the private preferences file named by filename; the update button reassigns it to
     * the same file before saving.
     */
    SharedPreferences SP;

    /**
     * Profile values loaded in onCreate: gender from key3, then key4 to key8 for these fields in
     * order. A key that was never written yields the empty-string default.
     */
    String fullname = "";
    String fathername = "";
    String mothername = "";
    String dateofbirth = "";
    String gender = "";
    String mobileno = "";
    String castcategory = "";
    /**
     * The update button reads the roll number into a local variable of the same name. That local,
     * not this field, is what gets validated and saved as key16.
     */
    String roll_no = "";
    String schooling_from = "";
    /**
     * Screen width in pixels from the default display, captured once in onCreate and used by
     * popup() to choose dialog sizes.
     */
    int width = 0;
    /**
     * Records which spinner holds Core Course I. It is 0 for Honours and Vocational (spinner3) and
     * 1 for General (spinner10); the update button uses it to decide which of the two must have a
     * choice.
     */
    int loopstatus = 0;

    /**
     * Array from the most recent parsed response, overwritten by whichever task parses next.
     */
    JSONArray contacts = null;
    /**
     * Raw body returned by ServiceHandler.makeServiceCall. When it is null the task logs an error,
     * and its target list is refilled with only its prompt plus any fixed entries that task adds.
     */
    String jsonStr = "";
    /**
     * JSON field names read from each array entry and reused as keys of the per-row maps placed in
     * contactList1.
     */
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_MOB_NO = "mobileno";
    private static final String TAG_ROLL_NO = "roll_no";
    private static final String TAG_SCHOOLING = "schooling_from";
    private static final String TAG_COURSE_TYPE = "coursetype";
    private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name";
    private static final String TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name";
    private static final String TAG_SUBS_SUB_III_NAME = "subs_sub_iii_name";
    private static final String TAG_LANG_SUB_NAME = "lang_sub_name";
    private static final String TAG_DISCIPLINE_NAME = "disc_name";
    private static final String TAG_COLLEGE_NAME = "college_name";
    private static final String TAG_HONOURS_NAME = "honoursname";
    private static final String TAG_SUBJECT_ID = "subjectid";
    private static final String TAG_SUBJECT_CODE = "subjectcode";
    private static final String TAG_SUBJECT_NAME = "subjectname";
    private static final String TAG_SUBJECT_TYPE = "subjecttype";
    private static final String TAG_COLLEGE_CODE = "college_code";
    /**
     * Holds the same string as TAG_COLLEGE_NAME, so both name the college_name JSON field.
     */
    private static final String TAG_COLL_NAME = "college_name";

    /**
     * Codes for the current selections. A listener fills them through the contact maps just before
     * calling execute(), and the task reads them on its worker thread when it builds its request
     * path, so they must be set before the task runs.
     */
    String academic_type_param = "";
    String discipline_type_param = "";
    String core_subject_param = "";
    String college_name_param = "";
    String general_sub_param = "";
    String subs_sub_iii_name = "";

    /**
     * Per-entry scratch values, overwritten on every iteration of a task's parse loop; afterwards
     * they hold the values of the last entry parsed.
     */
    String subjectid = "";
    String subjectcode = "";
    String subjectname = "";
    String subjecttype = "";
    String college_code = "";
    String college_name = "";

    /**
     * Backing lists for the spinners: listN feeds dataAdapterN, which spinnerN shows (list1 is
     * local to onCreate). Every refill clears the list and adds a prompt first, so a selected
     * position of 0 means nothing has been chosen.
     */
    List<String> list2;
    List<String> list3;
    List<String> list4;
    List<String> list5;
    List<String> list6;
    List<String> list7;
    List<String> list8;
    List<String> list9;
    List<String> list10;
    /**
     * Each adapter is built around the matching list object itself. Code therefore edits the list
     * in place and must call notifyDataSetChanged() on that adapter for the spinner to redraw.
     */
    ArrayAdapter<String> dataAdapter2;
    ArrayAdapter<String> dataAdapter3;
    ArrayAdapter<String> dataAdapter4;
    ArrayAdapter<String> dataAdapter5;
    ArrayAdapter<String> dataAdapter6;
    ArrayAdapter<String> dataAdapter7;
    ArrayAdapter<String> dataAdapter8;
    ArrayAdapter<String> dataAdapter9;
    ArrayAdapter<String> dataAdapter10;

    /**
     * Name-to-code lookup tables. contact8 maps course type to H, G or V and contact2 maps
     * discipline to its code. contact3, contact5, contact6, contact7, contact10 and contact11 hold
     * codes for spinner3, spinner5, spinner6, spinner7, spinner9 and spinner10. contact4 covers
     * colleges and contact9 the XII subjects. Entries are only added, never removed, so a map also
     * keeps codes from earlier fetches. A name absent from a map yields null.
     */
    HashMap<String, String> contact8 = new HashMap<String, String>();
    HashMap<String, String> contact2 = new HashMap<String, String>();
    HashMap<String, String> contact3 = new HashMap<String, String>();
    HashMap<String, String> contact4 = new HashMap<String, String>();
    HashMap<String, String> contact5 = new HashMap<String, String>();
    HashMap<String, String> contact6 = new HashMap<String, String>();
    HashMap<String, String> contact7 = new HashMap<String, String>();
    HashMap<String, String> contact9 = new HashMap<String, String>();
    HashMap<String, String> contact10 = new HashMap<String, String>();
    HashMap<String, String> contact11 = new HashMap<String, String>();

    /**
     * Each spinner field is bound to the view id one higher than its own number: spinner1 to
     * R.id.spinner2, through spinner10 to R.id.spinner11.
     */
    public Spinner spinner1;
    public Spinner spinner2;
    public Spinner spinner3;
    public Spinner spinner4;
    public Spinner spinner5;
    public Spinner spinner6;
    public Spinner spinner7;
    public Spinner spinner8;
    public Spinner spinner9;
    public Spinner spinner10;
    Button btn_update;
    Button btn_back;
    /**
     * Wrapper around the marks field; it starts hidden and is toggled together with the XII
     * subject spinner and its label.
     */
    android.support.design.widget.TextInputLayout input_layout_marks;
    EditText input_roll;
    EditText input_marks;

    /**
     * Labels above the spinners. Most end in an asterisk coloured by a span, and spinner1's
     * listener relabels several of them when the course type changes.
     */
    TextView schoolingFrom;
    TextView courseType;
    TextView disciplineType;
    TextView honoursName;
    TextView XIISubjectName;
    TextView collRollNo;
    TextView college_Name;
    TextView coresubjectforgeneral;
    TextView subsISubName;
    TextView subsIISubName;
    TextView langSubName;
    TextView subsidiaryd;

    RadioButton male;
    RadioButton female;

    /**
     * One flag per spinner. Android calls onItemSelected once for the initial selection after the
     * adapter is attached, and that first call only sets the flag. Cascading and network work
     * therefore start with the user's first real choice.
     */
    private boolean mSpinnerInitialized1;
    private boolean mSpinnerInitialized2;
    private boolean mSpinnerInitialized3;
    private boolean mSpinnerInitialized4;
    private boolean mSpinnerInitialized5;
    private boolean mSpinnerInitialized6;
    private boolean mSpinnerInitialized7;
    private boolean mSpinnerInitialized8;
    private boolean mSpinnerInitialized9;
    private boolean mSpinnerInitialized10;

    /**
     * Looked up each time the update button is clicked; holds the yes/no group for the schooling
     * question and the button checked in it.
     */
    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;

    /**
     * Assigned inside initNavigationDrawer; the menu listener closes it for several items.
     */
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which would otherwise find
        // no views.
        setContentView(R.layout.activity_app2);
        // Orientation is fixed to portrait, so the width measured next does not change while this
        // screen is shown.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Reads the display size in pixels; only the width is kept, for sizing popups.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;

        // The toolbar becomes the action bar before initNavigationDrawer runs, because that method
        // hands the toolbar to the drawer toggle.
        setSupportActionBar(toolbar);
        initNavigationDrawer();

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar() can return null, hence the guard before setting the icon and title
        // colour.
        if (null != actionBar) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }

        btn_update = (Button) findViewById(R.id.btn_update);
        btn_back = (Button) findViewById(R.id.btn_back);

        input_roll = (EditText) findViewById(R.id.input_roll);
        input_marks = (EditText) findViewById(R.id.input_marks);
        input_layout_marks = (android.support.design.widget.TextInputLayout) findViewById(R.id.input_layout_marks);

        schoolingFrom = (TextView) findViewById(R.id.schoolingFrom);
        // The text is set as SPANNABLE so getText() can be cast to Spannable and coloured in
        // place. The same four steps repeat for every required-field label below.
        schoolingFrom.setText("If you completed 12th/10+2 System/Inter from Jharkhand *", TextView.BufferType.SPANNABLE);
        Spannable str6 = (Spannable) schoolingFrom.getText();
        // indexOf finds the asterisk, and the span then covers that one character. Text without an
        // asterisk would give -1 and setSpan would throw, so each required label keeps a trailing
        // asterisk.
        int i6 = schoolingFrom.getText().toString().indexOf("*");
        // SPAN_INCLUSIVE_EXCLUSIVE extends the colour to text inserted at the start of the span
        // but not at its end.
        str6.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i6, i6 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        courseType = (TextView) findViewById(R.id.courseType);
        courseType.setText("Course Type *", TextView.BufferType.SPANNABLE);
        Spannable str = (Spannable) courseType.getText();
        // Worked example: in "Course Type *" the asterisk is at index 12, so the span covers 12 to
        // 13.
        int i = courseType.getText().toString().indexOf("*");
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i, i + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        disciplineType = (TextView) findViewById(R.id.disciplineType);
        disciplineType.setText("Discipline Type *", TextView.BufferType.SPANNABLE);
        Spannable str7 = (Spannable) disciplineType.getText();
        int i7 = disciplineType.getText().toString().indexOf("*");
        str7.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i7, i7 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        honoursName = (TextView) findViewById(R.id.honoursSubjectName);
        // Starting label for spinner3; spinner1's listener replaces it with wording for Honours,
        // General or Vocational.
        honoursName.setText("Search Core Course I *", TextView.BufferType.SPANNABLE);
        Spannable str8 = (Spannable) honoursName.getText();
        int i8 = honoursName.getText().toString().indexOf("*");
        str8.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i8, i8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        XIISubjectName = (TextView) findViewById(R.id.XIISubjectName);
        XIISubjectName.setText("Subject Name in XII/10+2 System *", TextView.BufferType.SPANNABLE);
        Spannable str9 = (Spannable) XIISubjectName.getText();
        int i9 = XIISubjectName.getText().toString().indexOf("*");
        str9.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i9, i9 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        college_Name = (TextView) findViewById(R.id.collegeName);
        college_Name.setText("College Name *", TextView.BufferType.SPANNABLE);
        Spannable str1 = (Spannable) college_Name.getText();
        int i1 = college_Name.getText().toString().indexOf("*");
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i1, i1 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        coresubjectforgeneral = (TextView) findViewById(R.id.coresubjectforgeneral);
        coresubjectforgeneral.setText("Search Core Course I *", TextView.BufferType.SPANNABLE);
        Spannable str5 = (Spannable) coresubjectforgeneral.getText();
        int i5 = coresubjectforgeneral.getText().toString().indexOf("*");
        str5.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i5, i5 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        subsISubName = (TextView) findViewById(R.id.subSubjectNameI);
        // Starting label for spinner5; each course type gives it a different wording.
        subsISubName.setText("Core Course II *", TextView.BufferType.SPANNABLE);
        Spannable str10 = (Spannable) subsISubName.getText();
        int i10 = subsISubName.getText().toString().indexOf("*");
        str10.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i10, i10 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        subsIISubName = (TextView) findViewById(R.id.subSubjectNameII);
        subsIISubName.setText("Core Course III *", TextView.BufferType.SPANNABLE);
        Spannable str11 = (Spannable) subsIISubName.getText();
        int i11 = subsIISubName.getText().toString().indexOf("*");
        str11.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i11, i11 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        langSubName = (TextView) findViewById(R.id.langSubjectName);
        langSubName.setText("Ability Enhancement Compulsory Course Name *", TextView.BufferType.SPANNABLE);
        Spannable str2 = (Spannable) langSubName.getText();
        int i2 = langSubName.getText().toString().indexOf("*");
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i2, i2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // Label for spinner9, the extra paper spinner that spinner4's listener shows only for BBA;
        // both start hidden.
        subsidiaryd = (TextView) findViewById(R.id.subsidiaryd);
        subsidiaryd.setText("Search Paper V Name *", TextView.BufferType.SPANNABLE);
        Spannable str3 = (Spannable) subsidiaryd.getText();
        int i3 = subsidiaryd.getText().toString().indexOf("*");
        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i3, i3 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        session = new UserSessionManager(getApplicationContext());
        // Reads the profile values from the same private file the update button writes to.
        // getString returns the empty default for any key not yet stored.
        SP = getSharedPreferences(filename, MODE_PRIVATE);
        gender = SP.getString("key3", "");
        fullname = SP.getString("key4", "");
        fathername = SP.getString("key5", "");
        mothername = SP.getString("key6", "");
        dateofbirth = SP.getString("key7", "");
        castcategory = SP.getString("key8", "");

        // Built once with the app's alert style; the transparent window background leaves only the
        // styled content visible.
        prgDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Not cancelable, so Back cannot close it while a request is pending; each task hides it
        // when done.
        prgDialog.setCancelable(false);

        contactList = new ArrayList<HashMap<String, String>>();
        contactList1 = new ArrayList<HashMap<String, String>>();
        // Spinner element
        spinner1 = (Spinner) findViewById(R.id.spinner2);
        // Course type options. The listener branches on position (0 prompt, 1 Honours, 2 General,
        // 3 Vocational), so this order must match those branches and the position 2 check in the
        // update button.
        List<String> list1 = new ArrayList<String>();
        list1.add("Select Course Type");
        list1.add("Honours");
        list1.add("General");
        list1.add("Vocational");

        // Course-type codes. The prompt has no entry, so looking it up yields null. G selects the
        // General routing in several listeners, H the Honours routing in spinner4's listener, and
        // the code is saved as key9.
        contact8.put("Honours", "H");
        contact8.put("General", "G");
        contact8.put("Vocational", "V");
        // Creating adapter for spinner
        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list1);
        // Drop down layout style
        dataAdapter1.setDropDownViewResource(R.layout.spinner_item_new);
        // Encodes the code for use in a request path: spaces become hyphens, and if there are
        // none, slashes become carets. The tasks apply the same rule.
        if (core_subject_param.contains(" ")) {
            System.out.println("111core_subject_paramcore_subject_paramcore_subject_param " + core_subject_param);
            core_subject_param = core_subject_param.replace(" ", "-");
        } else {
            System.out.println("2222core_subject_paramcore_subject_paramcore_subject_param " + core_subject_param);
            core_subject_param = core_subject_param.replace("/", "^");
        }
        // attaching data adapter to spinner
        spinner1.setAdapter(dataAdapter1);
        // Spinner element
        spinner2 = (Spinner) findViewById(R.id.spinner3);
        // Spinner Drop down elements
        list2 = new ArrayList<String>();
        // The discipline list starts with only its prompt; spinner1's listener fills it for the
        // chosen course type.
        list2.add("Select Discipline Name");
        // Discipline codes used in request paths and saved as key10. The suffix H, G or V repeats
        // the course type, and BCA and BBA are the two disciplines offered for Vocational.
        contact2.put("Bachelor of Science (Honours)", "ScienceH");
        contact2.put("Bachelor of Commerce (Honours)", "CommerceH");
        contact2.put("Bachelor of Arts (Honours)", "ArtsH");

        contact2.put("Bachelor of Science (General)", "ScienceG");
        contact2.put("Bachelor of Commerce (General)", "CommerceG");
        contact2.put("Bachelor of Arts (General)", "ArtsG");

        contact2.put("Bachelor of Science (Vocational)", "ScienceV");
        contact2.put("Bachelor of Commerce (Vocational)", "CommerceV");
        contact2.put("Bachelor of Arts (Vocational)", "ArtsV");

        contact2.put("Bachelor in Computer Application", "BCA");
        contact2.put("Bachelor in Business Administration", "BBA");
// Creating adapter for spinner
        dataAdapter2 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list2);
// Drop down layout style
        dataAdapter2.setDropDownViewResource(R.layout.spinner_item_new);
// attaching data adapter to spinner
        spinner2.setAdapter(dataAdapter2);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Swallows the callback Android makes for the initial selection after the adapter
                // is attached, so the form is not reset during startup.
                if (!mSpinnerInitialized1) {
                    mSpinnerInitialized1 = true;
                } else {
                    // On selecting a spinner item
                    try {
                        // Prompt chosen: in this branch only the discipline list goes back to its
                        // prompt.
                        if (position == 0) {
                            list2.clear();
                            list2.add("Select Discipline Name");
                            dataAdapter2.notifyDataSetChanged();
                        } else if (position == 1) {
                            // Honours uses spinner3 for Core Course I, so loopstatus 0 makes the
                            // update button check spinner3.
                            loopstatus = 0;

                            list2.clear();
                            list2.add("Select Discipline Name");
                            list2.add("Bachelor of Science (Honours)");
                            list2.add("Bachelor of Commerce (Honours)");
                            list2.add("Bachelor of Arts (Honours)");
                            dataAdapter2.notifyDataSetChanged();

                            // spinner6 and its label are shown here and hidden again a few
                            // statements later, so for Honours they end hidden. spinner3 is shown,
                            // while spinner10 and its label are hidden.
                            spinner6.setVisibility(View.VISIBLE);
                            subsIISubName.setVisibility(View.VISIBLE);

                            honoursName.setVisibility(View.VISIBLE);
                            spinner3.setVisibility(View.VISIBLE);
                            spinner10.setVisibility(View.GONE);
                            coresubjectforgeneral.setVisibility(View.GONE);

                            // Relabels spinner3 as the Honours subject, re-applying the asterisk
                            // span because setText replaced the old spans.
                            honoursName.setText("Honours Subject Name *", TextView.BufferType.SPANNABLE);
                            Spannable str8 = (Spannable) honoursName.getText();
                            int i8 = honoursName.getText().toString().indexOf("*");
                            str8.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i8, i8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            dataAdapter2.notifyDataSetChanged();
                            spinner6.setVisibility(View.GONE);
                            subsIISubName.setVisibility(View.GONE);

                            // Looks the label up again by id and relabels spinner5 as the general
                            // elective; the Core Course III and AECC labels are relabelled the
                            // same way.
                            subsISubName = (TextView) findViewById(R.id.subSubjectNameI);
                            subsISubName.setText("General Elective Subject Name *", TextView.BufferType.SPANNABLE);
                            Spannable str10 = (Spannable) subsISubName.getText();
                            int i10 = subsISubName.getText().toString().indexOf("*");
                            str10.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i10, i10 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            subsIISubName = (TextView) findViewById(R.id.subSubjectNameII);
                            subsIISubName.setText("Search Core Course III *", TextView.BufferType.SPANNABLE);
                            Spannable str11 = (Spannable) subsIISubName.getText();
                            int i11 = subsIISubName.getText().toString().indexOf("*");
                            str11.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i11, i11 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            langSubName = (TextView) findViewById(R.id.langSubjectName);
                            langSubName.setText("Ability Enhancement Compulsory Course Name *", TextView.BufferType.SPANNABLE);
                            Spannable str2 = (Spannable) langSubName.getText();
                            int i2 = langSubName.getText().toString().indexOf("*");
                            str2.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i2, i2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (position == 2) {
                            loopstatus = 1;

                            list2.clear();
                            list2.add("Select Discipline Name");
                            list2.add("Bachelor of Science (General)");
                            list2.add("Bachelor of Commerce (General)");
                            list2.add("Bachelor of Arts (General)");
                            dataAdapter2.notifyDataSetChanged();

                            // For General, spinner10 (Core Course I), spinner5 (II) and spinner6
                            // (III) are all visible, while spinner3 and the honours label are
                            // hidden.
                            spinner6.setVisibility(View.VISIBLE);
                            subsIISubName.setVisibility(View.VISIBLE);

                            spinner10.setVisibility(View.VISIBLE);
                            coresubjectforgeneral.setVisibility(View.VISIBLE);

                            honoursName.setVisibility(View.GONE);
                            spinner3.setVisibility(View.GONE);

                            honoursName.setText("Search Core Course I *", TextView.BufferType.SPANNABLE);
                            Spannable str8 = (Spannable) honoursName.getText();
                            int i8 = honoursName.getText().toString().indexOf("*");
                            str8.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i8, i8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            subsISubName = (TextView) findViewById(R.id.subSubjectNameI);
                            subsISubName.setText("Search Core Course II *", TextView.BufferType.SPANNABLE);
                            Spannable str10 = (Spannable) subsISubName.getText();
                            int i10 = subsISubName.getText().toString().indexOf("*");
                            str10.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i10, i10 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            subsIISubName = (TextView) findViewById(R.id.subSubjectNameII);
                            subsIISubName.setText("Search Core Course III *", TextView.BufferType.SPANNABLE);
                            Spannable str11 = (Spannable) subsIISubName.getText();
                            int i11 = subsIISubName.getText().toString().indexOf("*");
                            str11.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i11, i11 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            langSubName = (TextView) findViewById(R.id.langSubjectName);
                            langSubName.setText("Ability Enhancement Compulsory Course Name *", TextView.BufferType.SPANNABLE);
                            Spannable str2 = (Spannable) langSubName.getText();
                            int i2 = langSubName.getText().toString().indexOf("*");
                            str2.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i2, i2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        } else if (position == 3) {
                            loopstatus = 0;

                            list2.clear();
                            list2.add("Select Discipline Name");
                            list2.add("Bachelor in Computer Application");
                            list2.add("Bachelor in Business Administration");
                            dataAdapter2.notifyDataSetChanged();

                            spinner6.setVisibility(View.VISIBLE);
                            subsIISubName.setVisibility(View.VISIBLE);

                            spinner10.setVisibility(View.GONE);
                            coresubjectforgeneral.setVisibility(View.GONE);

                            honoursName.setVisibility(View.VISIBLE);
                            spinner3.setVisibility(View.VISIBLE);

                            honoursName.setText("Paper I Name *", TextView.BufferType.SPANNABLE);
                            Spannable str8 = (Spannable) honoursName.getText();
                            int i8 = honoursName.getText().toString().indexOf("*");
                            str8.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i8, i8 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            subsISubName = (TextView) findViewById(R.id.subSubjectNameI);
                            subsISubName.setText("Paper II Name *", TextView.BufferType.SPANNABLE);
                            Spannable str10 = (Spannable) subsISubName.getText();
                            int i10 = subsISubName.getText().toString().indexOf("*");
                            str10.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i10, i10 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            subsIISubName = (TextView) findViewById(R.id.subSubjectNameII);
                            subsIISubName.setText("Paper III Name *", TextView.BufferType.SPANNABLE);
                            Spannable str11 = (Spannable) subsIISubName.getText();
                            int i11 = subsIISubName.getText().toString().indexOf("*");
                            str11.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i11, i11 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                            langSubName = (TextView) findViewById(R.id.langSubjectName);
                            langSubName.setText("Paper IV Name *", TextView.BufferType.SPANNABLE);
                            Spannable str2 = (Spannable) langSubName.getText();
                            int i2 = langSubName.getText().toString().indexOf("*");
                            str2.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), i2, i2 + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        }

                        // Resets later prompts by the selected label. If the prompt was chosen,
                        // none of these label checks match, so of these lists only list4 is reset,
                        // because its reset is unconditional.
                        if (spinner1.getSelectedItem().toString().equals("General")) {
                            list10.clear();
                            list10.add("Select Core Course I");
                            dataAdapter10.notifyDataSetChanged();
                        } else if (spinner1.getSelectedItem().toString().equals("Honours")) {

                            list3.clear();
                            list3.add("Select Honours/Core Subject Name");
                            dataAdapter3.notifyDataSetChanged();
                        } else if (spinner1.getSelectedItem().toString().equals("Vocational")) {
                            list3.clear();
                            list3.add("Select Paper I Name");
                            dataAdapter3.notifyDataSetChanged();
                        }
                        // The college list depends on discipline and course, so every course-type
                        // change empties it to its prompt.
                        list4.clear();
                        list4.add("Select College Name");
                        dataAdapter4.notifyDataSetChanged();
                        if (spinner1.getSelectedItem().toString().equals("General")) {
                            list5.clear();
                            list5.add("Select Core Course II");
                            dataAdapter5.notifyDataSetChanged();
                        } else if (spinner1.getSelectedItem().toString().equals("Honours")) {

                            list5.clear();
                            list5.add("Selet G.E Subject Name");
                            dataAdapter5.notifyDataSetChanged();
                        } else if (spinner1.getSelectedItem().toString().equals("Vocational")) {
                            list5.clear();
                            list5.add("Search Paper II Name");
                            dataAdapter5.notifyDataSetChanged();
                        }


                        if (spinner1.getSelectedItem().toString().equals("General")) {
                            list6.clear();
                            list6.add("Select Core Course III");
                            dataAdapter6.notifyDataSetChanged();
                        } else if (spinner1.getSelectedItem().toString().equals("Honours")) {
                            list6.clear();
                            list6.add("Select Core Course III");
                            dataAdapter6.notifyDataSetChanged();
                        } else if (spinner1.getSelectedItem().toString().equals("Vocational")) {
                            list6.clear();
                            list6.add("Select Paper III Name");
                            dataAdapter6.notifyDataSetChanged();
                        }

                        if (spinner1.getSelectedItem().toString().equals("General")) {
                            list7.clear();
                            list7.add("Select AECC Subject Name");
                            dataAdapter7.notifyDataSetChanged();
                        } else if (spinner1.getSelectedItem().toString().equals("Honours")) {
                            list7.clear();
                            list7.add("Select AECC Subject Name");
                            dataAdapter7.notifyDataSetChanged();
                        } else if (spinner1.getSelectedItem().toString().equals("Vocational")) {
                            list7.clear();
                            list7.add("Select Paper IV Name");
                            dataAdapter7.notifyDataSetChanged();
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Spinner element
        spinner3 = (Spinner) findViewById(R.id.spinner4);
        // Spinner Drop down elements
        list3 = new ArrayList<String>();
        // Prompt plus three seeded codes, so these names resolve through contact3 before any
        // fetch; GetContacts later adds fetched subjects to the same map.
        list3.add("Select Core Course I");
        // Worked example: choosing Financial Accounting gives core code F.A/C. Later listeners
        // turn that into F.A^C before it goes into a request path.
        contact3.put("Financial Accounting", "F.A/C");
        contact3.put("Mathematics", "M");
        contact3.put("BBA Theory Paper I", "BBATPI");

// Creating adapter for spinner
        dataAdapter3 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list3);
// Drop down layout style
        dataAdapter3.setDropDownViewResource(R.layout.spinner_item_new);
// attaching data adapter to spinner
        spinner3.setAdapter(dataAdapter3);

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized2) {
                    mSpinnerInitialized2 = true;
                } else {
                    // On selecting a spinner item
                    try {
                        // Prompt chosen: restores prompts for spinner3 and spinner5, worded for
                        // General or for the other types.
                        if (position == 0) {
                            list3.clear();
                            if (spinner1.getSelectedItem().toString().equals("General")) {
                                list3.add("Select Core Course I");
                                dataAdapter3.notifyDataSetChanged();
                                list5.clear();
                                list5.add("Select Core Course II");
                                dataAdapter5.notifyDataSetChanged();
                            } else {
                                list3.add("Select Core Elective Subject Name");
                                dataAdapter3.notifyDataSetChanged();
                                list5.clear();
                                list5.add("Select General Elective Subject Name");
                                dataAdapter5.notifyDataSetChanged();
                            }
                        } else {
                            // No request is made without a connected network; the user sees a
                            // popup, and the resets after the branch still run.
                            isInternetPresent = isConnectingToInternet();
                            if (!isInternetPresent) {
                                popup("Please check your internet connection to continue....!");
                            } else {
                                // Both lookups return null for a name missing from their maps. A
                                // null here makes the equals calls throw, and the catch below
                                // leaves the rest of this handler undone.
                                discipline_type_param = contact2.get(spinner2.getSelectedItem().toString());
                                academic_type_param = contact8.get(spinner1.getSelectedItem().toString());
                                if (academic_type_param.equals("G")) {
                                    new GetContacts12().execute();
                                } else if (discipline_type_param.equals("CommerceG")) {
                                    new GetContacts1().execute();
                                } else if (discipline_type_param.equals("BCA")) {
                                    list3.clear();
                                    list3.add("Select Paper I Name");
                                    list3.add("Mathematics");
                                    contact3.put("Mathematics", "M");
                                    dataAdapter3.notifyDataSetChanged();

                                } else if (discipline_type_param.equals("BBA")) {
                                    list3.clear();
                                    list3.add("Select Paper I Name");
                                    list3.add("Principals of Management");
                                    contact3.put("Principals of Management", "BBATPI");
                                    dataAdapter3.notifyDataSetChanged();

                                    list3.clear();
                                    list3.add("Select Paper I Name");
                                    list3.add("Principals of Management");
                                    contact3.put("Principals of Management", "BBATPI");
                                    dataAdapter3.notifyDataSetChanged();


                                } else {
                                    // Other disciplines, such as the Honours ones, fetch the
                                    // subject list by discipline code; GetContacts fills both
                                    // spinner3 and spinner5 from it.
                                    new GetContacts().execute();
                                }
                            }
                        }
                        // These resets run before any task started above reaches onPostExecute,
                        // which the main thread runs only after this handler returns. A fetched
                        // list that arrives later is therefore not wiped by them.
                        list4.clear();
                        list4.add("Select College Name");
                        dataAdapter4.notifyDataSetChanged();
                        list6.clear();
                        list6.add("Select Core Course III");
                        dataAdapter6.notifyDataSetChanged();
                        list7.clear();
                        list7.add("Select Ability Enhancement Compulsory Course Name");
                        dataAdapter7.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
// Spinner element
        spinner4 = (Spinner) findViewById(R.id.spinner5);
// Spinner Drop down elements
        list4 = new ArrayList<String>();
        list4.add("Select College Name");

// Creating adapter for spinner
        dataAdapter4 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list4);
// Drop down layout style
        dataAdapter4.setDropDownViewResource(R.layout.spinner_item_new);
// attaching data adapter to spinner
        spinner4.setAdapter(dataAdapter4);

        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized3) {
                    mSpinnerInitialized3 = true;
                } else {
                    // On selecting a spinner item
                    try {
                        // Prompt chosen: the college, spinner5, Core Course III and AECC lists go
                        // back to prompts.
                        if (position == 0) {
                            list4.clear();
                            list4.add("Select College Name");
                            dataAdapter4.notifyDataSetChanged();

                            list5.clear();
                            list5.add("Select G.E Subject Name");
                            dataAdapter5.notifyDataSetChanged();

                            list6.clear();
                            list6.add("Select Core Course III");
                            dataAdapter6.notifyDataSetChanged();

                            list7.clear();
                            list7.add("Select AECC Subject Name");
                            dataAdapter7.notifyDataSetChanged();

                        } else {
                            isInternetPresent = isConnectingToInternet();
                            if (!isInternetPresent) {
                                popup("Please check your internet connection to continue....!");
                            } else {

                                discipline_type_param = contact2.get(spinner2.getSelectedItem().toString());
                                // The code comes from contact3, which holds the seeded entries and
                                // every subject GetContacts has fetched.
                                core_subject_param = contact3.get(spinner3.getSelectedItem().toString());

                                // Codes Mass and Info T get a one-entry college list with code 16A
                                // set right here. For Info T, GetContacts10 is also started, and
                                // its result replaces this list when its onPostExecute runs after
                                // this handler.
                                if (core_subject_param.equals("Mass")) {
                                    list4.clear();
                                    list4.add("Select College Name");
                                    list4.add("Karim City College,Jamshedpur(16A)");
                                    contact4.put("Karim City College,Jamshedpur(16A)", "16A");
                                    dataAdapter4.notifyDataSetChanged();
                                } else if (core_subject_param.equals("Info T")) {
                                    new GetContacts10().execute();
                                    list4.clear();
                                    list4.add("Select College Name");
                                    list4.add("Karim City College,Jamshedpur(16A)");
                                    contact4.put("Karim City College,Jamshedpur(16A)", "16A");
                                    dataAdapter4.notifyDataSetChanged();
                                } else if (core_subject_param.equals("Group A")) {
                                    new GetContacts1().execute();
                                } else if (core_subject_param.equals("Group B")) {
                                    new GetContacts11().execute();
                                } else if (core_subject_param.equals("M") && discipline_type_param.equals("BCA")) {
                                    new GetContacts3().execute();
                                } else if (core_subject_param.equals("BBATPI") && discipline_type_param.equals("BBA")) {
                                    new GetContacts4().execute();
                                } else if (discipline_type_param.equals("CommerceG")) {
                                } else {
                                    // Every remaining core code, apart from the CommerceG case
                                    // above that sends nothing, fetches colleges for the
                                    // discipline and core code through GetContacts2.
                                    new GetContacts2().execute();
                                }


                                // For Honours the core code picks the XII subject that fits it. M,
                                // St or Sts give Mathematics; Ph gives Physics and Mathematics; Ch
                                // gives Chemistry; Bt or Z give Biology; Ge gives Geography. Ant,
                                // Lsw and Soc give Sociology, while A.I.H., or G with an Arts
                                // discipline, gives History. Each option is registered in
                                // contact9.
                                if (spinner1.getSelectedItem().toString().equals("Honours")) {
                                    if (core_subject_param.equals("M") || core_subject_param.equals("St") || core_subject_param.equals("Sts")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("Mathematics");
                                        contact9.put("Mathematics", "M");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("Ph")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("Physics and Mathematics");
                                        contact9.put("Physics and Mathematics", "PM");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("Ch")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("Chemistry");
                                        contact9.put("Chemistry", "Ch");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("Bt") || core_subject_param.equals("Z")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("Biology");
                                        contact9.put("Biology", "Bio");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("Ge")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("Geography");
                                        contact9.put("Geography", "G");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("Ant")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("Sociology");
                                        contact9.put("Sociology", "Soc");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("Lsw")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("Sociology");
                                        contact9.put("Sociology", "Soc");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("A.I.H.")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("History");
                                        contact9.put("History", "H");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("G") && discipline_type_param
                                            .contains("Science")) {
                                        XIISubjectName.setVisibility(View.GONE);
                                        spinner8.setVisibility(View.GONE);
                                        input_layout_marks.setVisibility(View.GONE);

                                        list5.clear();
                                        list5.add("Select G.E Subject Name");
                                        dataAdapter5.notifyDataSetChanged();
                                        popup(" Sorry !! Science candidates are not allowed to switched/changed practical papers");

                                    } else if (core_subject_param.equals("G") && discipline_type_param.contains("Arts")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("History");
                                        contact9.put("History", "H");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else if (core_subject_param.equals("Soc")) {
                                        XIISubjectName.setVisibility(View.VISIBLE);
                                        spinner8.setVisibility(View.VISIBLE);
                                        input_layout_marks.setVisibility(View.VISIBLE);

                                        list8.clear();
                                        list8.add("Select Subject Name in XII/10+2 System");
                                        list8.add("Sociology");
                                        contact9.put("Sociology", "Soc");
                                        dataAdapter8.notifyDataSetChanged();
                                    } else {
                                        XIISubjectName.setVisibility(View.GONE);
                                        spinner8.setVisibility(View.GONE);
                                    }

                                    input_layout_marks.setVisibility(View.VISIBLE);
                                }
                                XIISubjectName.setVisibility(View.GONE);
                                spinner8.setVisibility(View.GONE);
                                input_layout_marks.setVisibility(View.GONE);

                            }
                        }

                        // For General, spinner5 returns to its Core Course II prompt; the Core
                        // Course III and AECC lists are reset for every course type.
                        if (spinner1.getSelectedItem().toString().equals("General")) {
                            list5.clear();
                            list5.add("Select Core Course II");
                            dataAdapter5.notifyDataSetChanged();
                        }
                        list6.clear();
                        list6.add("Select Core Course III");
                        dataAdapter6.notifyDataSetChanged();
                        list7.clear();
                        list7.add("Select Ability Enhancement Compulsory Course Name");
                        dataAdapter7.notifyDataSetChanged();
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
// Spinner element
        spinner5 = (Spinner) findViewById(R.id.spinner6);
// Spinner Drop down elements
        list5 = new ArrayList<String>();
        // Starts with the Core Course II prompt; tasks and spinner4's listener refill it later.
        list5.add("Select Core Course II");
// Creating adapter for spinner
        dataAdapter5 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list5);
// Drop down layout style
        dataAdapter5.setDropDownViewResource(R.layout.spinner_item_new);
// attaching data adapter to spinner
        spinner5.setAdapter(dataAdapter5);

        // Second course choice. For General it fetches the Core Course III list, and for Honours
        // the AECC list; a non-prompt choice under any other course type does nothing here.
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized5) {
                    mSpinnerInitialized5 = true;
                } else {
                    // On selecting a spinner item
                    try {
                        // Prompt chosen: Core Course III and AECC go back to prompts, with the
                        // AECC prompt worded as Paper IV for Vocational.
                        if (position == 0) {
                            list6.clear();
                            list6.add("Select Core Course III");
                            dataAdapter6.notifyDataSetChanged();
                            if (spinner1.getSelectedItem().equals("Vocational")) {
                                list7.clear();
                                list7.add("Select Paper IV");
                                dataAdapter7.notifyDataSetChanged();
                            } else {
                                list7.clear();
                                list7.add("Select Ability Enhancement Compulsory Course Name");
                                dataAdapter7.notifyDataSetChanged();
                            }
                        } else if (spinner1.getSelectedItem().equals("General")) {
                            isInternetPresent = isConnectingToInternet();
                            if (!isInternetPresent) {
                                popup("Please check your internet connection to continue....!");
                            } else if (spinner10.getSelectedItemPosition() == 0) {
                                popup("Please select Core Course I to continue....");
                            } else {
                                academic_type_param = contact8.get(spinner1.getSelectedItem().toString());
                                discipline_type_param = contact2.get(spinner2.getSelectedItem().toString());
                                // Slashes become carets so a code cannot add a path segment; for
                                // example F.A/C becomes F.A^C.
                                core_subject_param = contact11.get(spinner10.getSelectedItem().toString()).replace("/", "^");
                                college_name_param = contact4.get(spinner4.getSelectedItem().toString());
                                general_sub_param = contact5.get(spinner5.getSelectedItem().toString()).replace("/", "^");
                                // GetContacts6 requests the language path with the general suffix
                                // and refills spinner6 with Core Course III options.
                                new GetContacts6().execute();
                            }
                        } else if (spinner1.getSelectedItem().equals("Honours")) {
                            isInternetPresent = isConnectingToInternet();
                            if (!isInternetPresent) {
                                popup("Please check your internet connection to continue....!");
                            } else {
                                discipline_type_param = contact2.get(spinner2.getSelectedItem().toString());
                                core_subject_param = contact3.get(spinner3.getSelectedItem().toString()).replace("/", "^");
                                college_name_param = contact4.get(spinner4.getSelectedItem().toString());
                                general_sub_param = contact5.get(spinner5.getSelectedItem().toString()).replace("/", "^");
                                // For Honours, GetContacts7 fetches the AECC options and refills
                                // spinner7.
                                new GetContacts7().execute();
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }


            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
// Spinner element
        spinner6 = (Spinner) findViewById(R.id.spinner7);

// Spinner Drop down elements
        list6 = new ArrayList<String>();
        list6.add("Select Core Course III");

// Creating adapter for spinner
        dataAdapter6 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list6);
// Drop down layout style
        dataAdapter6.setDropDownViewResource(R.layout.spinner_item_new);
// attaching data adapter to spinner
        spinner6.setAdapter(dataAdapter6);
        // Core Course III choice: for General it fetches AECC options for spinner7 with
        // GetContacts9. Under other course types only the prompt case does anything.
        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized6) {
                    mSpinnerInitialized6 = true;
                } else {
                    // On selecting a spinner item
                    try {
                        // Prompt chosen: only the AECC list is reset, with a Paper IV prompt for
                        // Vocational.
                        if (position == 0) {
                            if (spinner1.getSelectedItem().equals("Vocational")) {
                                list7.clear();
                                list7.add("Select Paper IV");
                                dataAdapter7.notifyDataSetChanged();
                            } else {
                                list7.clear();
                                list7.add("Select Ability Enhancement Compulsory Course Name");
                                dataAdapter7.notifyDataSetChanged();
                            }
                        } else if (spinner1.getSelectedItem().equals("General")) {
                            isInternetPresent = isConnectingToInternet();
                            if (!isInternetPresent) {
                                popup("Please check your internet connection to continue....!");
                            } else {

                                discipline_type_param = contact2.get(spinner2.getSelectedItem().toString());
                                core_subject_param = contact11.get(spinner10.getSelectedItem().toString()).replace("/", "^");
                                college_name_param = contact4.get(spinner4.getSelectedItem().toString());
                                general_sub_param = contact5.get(spinner5.getSelectedItem().toString()).replace("/", "^");

                                new GetContacts9().execute();
                            }
                        }


                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
// Spinner element
        spinner7 = (Spinner) findViewById(R.id.spinner8);
// Spinner Drop down elements
        list7 = new ArrayList<String>();
        // Initial AECC prompt; tasks and listeners replace it when they refill the list.
        list7.add("Select Ability Enhancement Compulsory Course Name ");
// Creating adapter for spinner
        dataAdapter7 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list7);
// Drop down layout style
        dataAdapter7.setDropDownViewResource(R.layout.spinner_item_new);
// attaching data adapter to spinner
        spinner7.setAdapter(dataAdapter7);
        // The AECC choice starts nothing; only the update button reads it.
        spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized7) {
                    mSpinnerInitialized7 = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
// Spinner element
        spinner8 = (Spinner) findViewById(R.id.spinner9);
// Spinner Drop down elements
        list8 = new ArrayList<String>();
        // XII subject list; spinner3's listener fills it for Honours core subjects.
        list8.add("Select Subject Name in XII/10+2 System");
// Creating adapter for spinner
        dataAdapter8 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list8);
// Drop down layout style
        dataAdapter8.setDropDownViewResource(R.layout.spinner_item_new);
// attaching data adapter to spinner
        spinner8.setAdapter(dataAdapter8);
        // The XII subject starts nothing; its listener only records the first callback.
        spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized8) {
                    mSpinnerInitialized8 = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Spinner element
        spinner9 = (Spinner) findViewById(R.id.spinner10);
        // Spinner Drop down elements
        list9 = new ArrayList<String>();
        // The Paper V list is preloaded with one entry, whose code in contact10 is saved as key38.
        list9.add("Search Paper V Name");
        list9.add("Business Economics");
        contact10.put("Business Economics", "0825");
        // Creating adapter for spinner
        dataAdapter9 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list9);
        // Drop down layout style
        dataAdapter9.setDropDownViewResource(R.layout.spinner_item_new);
        // attaching data adapter to spinner
        spinner9.setAdapter(dataAdapter9);
        // Paper V starts nothing; the update button reads it directly.
        spinner9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized9) {
                    mSpinnerInitialized9 = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized4) {
                    mSpinnerInitialized4 = true;
                } else {
                    // On selecting a spinner item
                    try {
                        // Prompt chosen: spinner5, spinner6 and spinner7 go back to their prompts.
                        if (position == 0) {
                            list5.clear();
                            list5.add("Select Core Course II");
                            dataAdapter5.notifyDataSetChanged();
                            list6.clear();
                            list6.add("Select Core Course III");
                            dataAdapter6.notifyDataSetChanged();
                            list7.clear();
                            list7.add("Select Ability Enhancement Compulsory Course Name");
                            dataAdapter7.notifyDataSetChanged();
                        } else {
                            isInternetPresent = isConnectingToInternet();
                            if (!isInternetPresent) {
                                popup("Please check your internet connection to continue....!");
                            } else {
                                academic_type_param = contact8.get(spinner1.getSelectedItem().toString());
                                discipline_type_param = contact2.get(spinner2.getSelectedItem().toString());
                                college_name_param = contact4.get(spinner4.getSelectedItem().toString());

                                // Honours hides Paper V and fetches the AECC options for its core
                                // code with GetContacts7.
                                if (academic_type_param.equals("H")) {
                                    spinner9.setVisibility(View.GONE);
                                    subsidiaryd.setVisibility(View.GONE);
                                    core_subject_param = contact3.get(spinner3.getSelectedItem().toString()).replace("/", "^");
                                    new GetContacts7().execute();
                                } else if (academic_type_param.equals("G")) {
                                    // General has not yet picked Core Course I, so the core code
                                    // is cleared. Arts and Commerce fetch that list with
                                    // GetContacts13 and Science with GetContacts14, both refilling
                                    // spinner10; any other General code sends no request.
                                    core_subject_param = "";
                                    if (discipline_type_param.equals("ArtsG") || discipline_type_param.equals("CommerceG")) {
                                        new GetContacts13().execute();
                                    } else if (discipline_type_param.equals("ScienceG")) {
                                        new GetContacts14().execute();
                                    }
                                } else if (core_subject_param.equals("M") && discipline_type_param.equals("BCA")) {
                                    list5.clear();
                                    list5.add("Select Paper II Name");
                                    list5.add("Introduction to Computer Science");
                                    contact5.put("Introduction to Computer Science", "ICS");
                                    dataAdapter5.notifyDataSetChanged();
                                    list6.clear();
                                    list6.add("Select Paper III Name");
                                    list6.add("Programming In C");
                                    contact6.put("Programming In C", "PIC");
                                    dataAdapter6.notifyDataSetChanged();
                                    list7.clear();
                                    list7.add("Select Paper IV Name");
                                    list7.add("Communication Skills/Technical English");
                                    contact7.put("Communication Skills/Technical English", "CSTE");
                                    dataAdapter7.notifyDataSetChanged();

                                    spinner9.setVisibility(View.GONE);
                                    subsidiaryd.setVisibility(View.GONE);
                                } else if (core_subject_param.equals("BBATPI") && discipline_type_param.equals("BBA")) {
                                    list5.clear();
                                    list5.add("Select Paper II Name");
                                    list5.add("Introduction to Business Accounting");
                                    contact5.put("Introduction to Business Accounting", "BBATPII");
                                    dataAdapter5.notifyDataSetChanged();

                                    list6.clear();
                                    list6.add("Select Paper III Name");
                                    list6.add("Business Communication");
                                    contact6.put("Business Communication", "BBATPIII");
                                    dataAdapter6.notifyDataSetChanged();

                                    list7.clear();
                                    list7.add("Select Paper IV Name");
                                    list7.add("Fundamentals of Computer Application with Lab");
                                    contact7.put("Fundamentals of Computer Application with Lab", "BBATPIV");
                                    dataAdapter7.notifyDataSetChanged();


                                    list9.clear();
                                    list9.add("Select Paper V Name");
                                    list9.add("Business Economics");
                                    contact10.put("Business Economics", "0825");
                                    dataAdapter9.notifyDataSetChanged();

                                    spinner9.setVisibility(View.VISIBLE);
                                    subsidiaryd.setVisibility(View.VISIBLE);
                                } else {
                                    // Any other combination fetches spinner5's options for this
                                    // discipline, core code and college with GetContacts5, and
                                    // hides Paper V.
                                    core_subject_param = contact3.get(spinner3.getSelectedItem().toString()).replace("/", "^");
                                    spinner9.setVisibility(View.GONE);
                                    subsidiaryd.setVisibility(View.GONE);
                                    new GetContacts5().execute();
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // Spinner element
        spinner10 = (Spinner) findViewById(R.id.spinner11);
        // Spinner Drop down elements
        list10 = new ArrayList<String>();
        list10.add("Select Core Course II");
        contact11.put("Select Core Course II", "0");
        // Creating adapter for spinner
        dataAdapter10 = new ArrayAdapter<String>(DisciplineAppActivity.this, R.layout.spinner_item, list10);
        // Drop down layout style
        dataAdapter10.setDropDownViewResource(R.layout.spinner_item_new);
        // attaching data adapter to spinner
        spinner10.setAdapter(dataAdapter10);
        spinner10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized10) {
                    mSpinnerInitialized10 = true;
                } else {
                    // On selecting a spinner item
                    try {

                        // Prompt chosen: spinner5 and the AECC list go back to prompts, worded for
                        // Vocational or otherwise.
                        if (position == 0) {
                            list5.clear();
                            list5.add("Select Core Course II");
                            dataAdapter5.notifyDataSetChanged();
                            if (spinner1.getSelectedItem().equals("Vocational")) {
                                list7.clear();
                                list7.add("Select Paper IV");
                                dataAdapter7.notifyDataSetChanged();
                            } else {
                                list7.clear();
                                list7.add("Select Ability Enhancement Compulsory Course Name");
                                dataAdapter7.notifyDataSetChanged();
                            }
                        } else if (spinner1.getSelectedItem().equals("General")) {
                            isInternetPresent = isConnectingToInternet();
                            if (!isInternetPresent) {
                                popup("Please check your internet connection to continue....!");
                            } else {

                                discipline_type_param = contact2.get(spinner2.getSelectedItem().toString());
                                // The code comes from contact11, which GetContacts13 or
                                // GetContacts14 filled along with this list.
                                core_subject_param = contact11.get(spinner10.getSelectedItem().toString()).replace("/", "^");
                                college_name_param = contact4.get(spinner4.getSelectedItem().toString());
                                // GetContacts5 requests the general elective path with discipline,
                                // core code and college and refills spinner5.
                                new GetContacts5().execute();
                            }
                        } else if (spinner1.getSelectedItem().equals("Honours")) {
                            isInternetPresent = isConnectingToInternet();
                            if (!isInternetPresent) {
                                popup("Please check your internet connection to continue....!");
                            } else {
                                discipline_type_param = contact2.get(spinner2.getSelectedItem().toString());
                                core_subject_param = contact3.get(spinner3.getSelectedItem().toString()).replace("/", "^");
                                college_name_param = contact4.get(spinner4.getSelectedItem().toString());
                                general_sub_param = contact5.get(spinner5.getSelectedItem().toString()).replace("/", "^");
                                new GetContacts7().execute();
                            }
                        }

                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });
        // These widgets start hidden. spinner1's listener shows spinner10 for General, and
        // spinner4's listener shows spinner9 for BBA.
        spinner10.setVisibility(View.GONE);
        coresubjectforgeneral.setVisibility(View.GONE);
        XIISubjectName.setVisibility(View.GONE);
        spinner8.setVisibility(View.GONE);
        input_layout_marks.setVisibility(View.GONE);
        spinner9.setVisibility(View.GONE);
        subsidiaryd.setVisibility(View.GONE);
        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back button behaves like the system Back key.
                onBackPressed();
            }
        });
        // Checks the form in a fixed order and shows a popup for the first missing choice, then
        // stops. Only when every check passes does it save the codes and open the preview screen.
        btn_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the popup appears and nothing is checked or saved.
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!");
                } else {
                    try {
                        String coursetype = spinner1.getSelectedItem().toString();
                        String discipline = spinner2.getSelectedItem().toString();
                        String honoursname = spinner3.getSelectedItem().toString();
                        String collegename = spinner4.getSelectedItem().toString();
                        String subsname1 = spinner5.getSelectedItem().toString();
                        String subsname2 = spinner6.getSelectedItem().toString();
                        String langsubjname = spinner7.getSelectedItem().toString();
                        // Local roll number that shadows the field of the same name; it is checked
                        // for emptiness and saved as key16.
                        String roll_no = input_roll.getText().toString();
                        radioSexGroup = (RadioGroup) findViewById(R.id.yesNo);
                        // getCheckedRadioButtonId() returns -1 when nothing is checked.
                        // findViewById(-1) then yields null, and the getText call below throws.
                        int selectedId = radioSexGroup.getCheckedRadioButtonId();
                        radioSexButton = (RadioButton) findViewById(selectedId);
                        String yn = "";
                        // The exception from an unchecked group is swallowed, leaving yn empty so
                        // the first check reports the missing answer.
                        try {
                            yn = radioSexButton.getText().toString();
                        } catch (Exception e) {
                        }
                        // matches("") is true only for the empty string, that is, when no
                        // schooling answer is checked.
                        if (yn.matches("")) {
                            popup("Please select your schooling from to continue....");
                        } else if (spinner1.getSelectedItemPosition() == 0) {
                            popup("Please select course type to continue....");
                        } else if (spinner2.getSelectedItemPosition() == 0) {
                            popup("Please select discipline type to continue....");
                        } else if (spinner3.getSelectedItemPosition() == 0 && loopstatus == 0) {
                            if (spinner1.getSelectedItem().toString().equals("General")) {
                                popup("Please select Core Course I to continue....");
                            } else {
                                popup("Please select core elective subject name to continue....");
                            }
                        } else if (spinner10.getSelectedItemPosition() == 0 && loopstatus == 1) {
                            if (spinner1.getSelectedItem().toString().equals("General")) {
                                popup("Please select Core Course I to continue....");
                            } else {
                                popup("Please select core elective subject name to continue....");
                            }
                        } else if (spinner4.getSelectedItemPosition() == 0) {
                            popup("Please select college name to continue....");
                        } else if (spinner5.getSelectedItemPosition() == 0) {
                            if (spinner1.getSelectedItem().toString().equals("General")) {
                                popup("Please select Core Course II to continue....");
                            } else {
                                popup("Please select general elective subject name to continue....");
                            }
                        } else if (spinner6.getSelectedItemPosition() == 0 && spinner1.getSelectedItemPosition() == 2) {
                            popup("Please select Core Course III to continue....");

                        } else if (spinner7.getSelectedItemPosition() == 0) {
                            popup("Please select ability enhancement compulsory course name to continue....");
                        } else if (roll_no.equals("")) {
                            popup("Please enter college roll no to continue....");
                        } else {
                            // The preview receives the displayed names as extras, while the codes
                            // looked up from those names go to the preferences file.
                            Intent intentSignUP = new Intent(getApplicationContext(),
                                    DisciplineAppPreviewActivity.class);
                            intentSignUP.putExtra("coursetype", spinner1.getSelectedItem().toString());
                            intentSignUP.putExtra("disc_name", spinner2.getSelectedItem().toString());
                            if (academic_type_param.equals("G")) {
                                intentSignUP.putExtra("honoursname", spinner10.getSelectedItem().toString());
                            } else {
                                intentSignUP.putExtra("honoursname", spinner3.getSelectedItem().toString());
                            }
                            intentSignUP.putExtra("college_name", spinner4.getSelectedItem().toString());
                            intentSignUP.putExtra("subs_sub_i_name", spinner5.getSelectedItem().toString());
                            intentSignUP.putExtra("subs_sub_ii_name", spinner6.getSelectedItem().toString());
                            intentSignUP.putExtra("lang_sub_name", spinner7.getSelectedItem().toString());
                            // spinner9 is read even when hidden, so the extra carries whatever it
                            // currently shows, its prompt if untouched.
                            intentSignUP.putExtra("subs_sub_iii_name", spinner9.getSelectedItem().toString());
                            SP = getSharedPreferences(filename, MODE_PRIVATE);
                            SharedPreferences.Editor editit = SP.edit();
                            // Each code is looked up by the displayed name. A name missing from
                            // its map gives null, and putString with null removes that key instead
                            // of storing a value.
                            editit.putString("key9", contact8.get(spinner1.getSelectedItem().toString()));
                            editit.putString("key10", contact2.get(spinner2.getSelectedItem().toString()));
                            if (academic_type_param.equals("G")) {
                                editit.putString("key41", contact11.get(spinner10.getSelectedItem().toString()));
                            } else {
                                editit.putString("key11", contact3.get(spinner3.getSelectedItem().toString()));
                            }
                            editit.putString("key12", contact4.get(spinner4.getSelectedItem().toString()));
                            editit.putString("key13", contact5.get(spinner5.getSelectedItem().toString()));
                            editit.putString("key14", contact6.get(spinner6.getSelectedItem().toString()));
                            editit.putString("key15", contact7.get(spinner7.getSelectedItem().toString()));
                            // Worked example: if spinner9 still shows its prompt, contact10 has no
                            // entry for it, the value is null and key38 is removed.
                            editit.putString("key38", contact10.get(spinner9.getSelectedItem().toString()));
                            editit.putString("key16", roll_no);
                            // Saves the text of the checked schooling button, the same answer the
                            // first check required.
                            editit.putString("key17", radioSexButton.getText().toString());
                            // commit() writes synchronously, so the file holds these values before
                            // startActivity opens the preview.
                            editit.commit();
                            startActivity(intentSignUP);
                        }
                    } catch (Exception e) {

                    }

                }
            }
        });
    }

    /**
     * Fetches the AECC options for a General selection from the language path using the
     * discipline, core, college and general subject codes. It then refills spinner7.
     */
    private class GetContacts9 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null) {
                pDialog.show();
            }
            // The shared dialog is the one visible during the request; its message is set again on
            // each run.
            prgDialog.setMessage("Loading Data");
            prgDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            // ServiceHandler performs the call; every task passes 1 as the second argument.
            ServiceHandler sh = new ServiceHandler();
            String core_subj = "";
            // Spaces become hyphens; only when there are none are slashes turned into carets, so a
            // code with both keeps its slashes. For example, Info T becomes Info-T.
            if (core_subject_param.contains(" ")) {
                core_subj = core_subject_param.replace(" ", "-");
            } else if (core_subject_param.contains("/")) {
                core_subj = core_subject_param.replace("/", "^");
            } else {
                core_subj = core_subject_param;
            }
            String gen_subj = "";
            if (general_sub_param.contains(" ")) {
                gen_subj = general_sub_param.replace(" ", "-");
            } else if (general_sub_param.contains("/")) {
                gen_subj = general_sub_param.replace("/", "^");
            } else {
                gen_subj = general_sub_param;
            }
            // The discipline, core, college and general subject codes form four consecutive
            // segments after the language path.
            url = "http://203.0.113.1:8080/kolhanbed/fetch/language/" + discipline_type_param + "/" + core_subj + "/" + college_name_param + "/" + gen_subj;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            // A null body skips parsing, so onPostExecute refills the list with only its prompt.
            if (jsonStr != null) {
                try {
                    // Expects an object with a subjects array whose entries carry subjectcode and
                    // subjectname. A JSONException ends the loop but keeps the entries parsed
                    // before it.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        subjectcode = c.getString(TAG_SUBJECT_CODE);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        // Registers each name's code in contact7 so the update button can save the
                        // chosen AECC code as key15; a repeated name keeps the last code.
                        contact7.put(subjectname, subjectcode);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_SUBJECT_CODE, subjectcode);
                        contact1.put(TAG_SUBJECT_NAME, subjectname);
                        // The row goes into the shared contactList1, which onPostExecute reads on
                        // the main thread and then clears.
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            // hide() keeps prgDialog usable for the next task, unlike dismiss().
            prgDialog.hide();

            // Rebuilds list7 as the prompt followed by the fetched names in response order.
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            for (int k = 0; k < contactList1.size(); k++) {
                list7.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
            }
            dataAdapter7.notifyDataSetChanged();
            // Empties the shared list so the next task's parse starts clean.
            contactList1.clear();
        }
    }

    /**
     * Sends the same request and parses the same way as GetContacts9. Here the codes go to
     * contact6 and the names refill spinner6 under a Subsidiary Course II prompt, after which the
     * AECC list is reset.
     */
    private class GetContacts8 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            if (core_subject_param.contains(" ")) {
                core_subj = core_subject_param.replace(" ", "-");
            } else if (core_subject_param.contains("/")) {
                core_subj = core_subject_param.replace("/", "^");
            } else {
                core_subj = core_subject_param;
            }
            String gen_subj = "";
            if (general_sub_param.contains(" ")) {
                gen_subj = general_sub_param.replace(" ", "-");
            } else if (general_sub_param.contains("/")) {
                gen_subj = general_sub_param.replace("/", "^");
            } else {
                gen_subj = general_sub_param;
            }
            url = "http://203.0.113.1:8080/kolhanbed/fetch/language/" + discipline_type_param + "/" + core_subj + "/" + college_name_param + "/" + gen_subj;
            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        subjectcode = c.getString(TAG_SUBJECT_CODE);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        // Codes for spinner6 entries, saved by the update button as key14.
                        contact6.put(subjectname, subjectcode);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_SUBJECT_CODE, subjectcode);
                        contact1.put(TAG_SUBJECT_NAME, subjectname);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();

            // spinner6 gets the fetched names, and the AECC list returns to its prompt because it
            // depends on this choice.
            list6.clear();
            list6.add("Select Subsidiary Course II");
            for (int k = 0; k < contactList1.size(); k++) {
                list6.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
            }
            dataAdapter6.notifyDataSetChanged();

            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            dataAdapter7.notifyDataSetChanged();
            contactList1.clear();

        }
    }

    /**
     * Fetches the AECC options for Honours from the language path and refills spinner7. Unlike the
     * other tasks it collects rows in a list of its own.
     */
    private class GetContacts7 extends AsyncTask<Void, Void, Void> {

        /**
         * Belongs to this task instance, so rows parsed by another task cannot mix into it.
         */
        private final ArrayList<HashMap<String, String>> subjectList = new ArrayList<HashMap<String, String>>();

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            if (core_subject_param.contains(" ")) {
                core_subj = core_subject_param.replace(" ", "-");
            } else if (core_subject_param.contains("/")) {
                core_subj = core_subject_param.replace("/", "^");
            } else {
                core_subj = core_subject_param;
            }
            String gen_subj = "";
            if (general_sub_param.contains(" ")) {
                gen_subj = general_sub_param.replace(" ", "-");
            } else if (general_sub_param.contains("/")) {
                gen_subj = general_sub_param.replace("/", "^");
            } else {
                gen_subj = general_sub_param;
            }
            // The last segment is the literal 0, so this request varies only with discipline, core
            // code and college.
            url = "http://203.0.113.1:8080/kolhanbed/fetch/language/" + discipline_type_param + "/" + core_subj + "/" + college_name_param + "/0";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        subjectcode = c.getString(TAG_SUBJECT_CODE);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        // Codes for spinner7 entries, read by the update button for key15.
                        contact7.put(subjectname, subjectcode);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_SUBJECT_CODE, subjectcode);
                        contact1.put(TAG_SUBJECT_NAME, subjectname);
                        subjectList.add(contact1);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();

            // Prompt first, then the fetched names; the per-instance list is cleared afterwards.
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            for (int k = 0; k < subjectList.size(); k++) {
                list7.add(subjectList.get(k).get(TAG_SUBJECT_NAME));
            }
            dataAdapter7.notifyDataSetChanged();
            subjectList.clear();
        }
    }

    /**
     * Fetches the Core Course III options for General and refills spinner6, then resets the AECC
     * list.
     */
    private class GetContacts6 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            if (core_subject_param.contains(" ")) {
                core_subj = core_subject_param.replace(" ", "-");
            } else if (core_subject_param.contains("/")) {
                core_subj = core_subject_param.replace("/", "^");
            } else {
                core_subj = core_subject_param;
            }
            String gen_subj = "";
            if (general_sub_param.contains(" ")) {
                gen_subj = general_sub_param.replace(" ", "-");
            } else if (general_sub_param.contains("/")) {
                gen_subj = general_sub_param.replace("/", "^");
            } else {
                gen_subj = general_sub_param;
            }
            // Appends a general segment after the four codes on the language path.
            url = "http://203.0.113.1:8080/kolhanbed/fetch/language/" + discipline_type_param + "/" + core_subj + "/" + college_name_param + "/" + gen_subj + "/general";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // This response's array is read under subjectsc, not subjects.
                    contacts = jsonObj.getJSONArray("subjectsc");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        subjectcode = c.getString(TAG_SUBJECT_CODE);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        // Codes go to contact6 and are saved as key14 when the form is submitted.
                        contact6.put(subjectname, subjectcode);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_SUBJECT_CODE, subjectcode);
                        contact1.put(TAG_SUBJECT_NAME, subjectname);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();

            list6.clear();
            list6.add("Select Core Course III");
            for (int k = 0; k < contactList1.size(); k++) {
                list6.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
            }
            // spinner6 is shown with new options, so the AECC list, which depends on it, returns
            // to its prompt.
            dataAdapter6.notifyDataSetChanged();
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            dataAdapter7.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    private class GetContacts14 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            String core_subj = "";
            if (core_subject_param.contains(" ")) {
                core_subj = core_subject_param.replace(" ", "-");
            } else if (core_subject_param.contains("/")) {
                core_subj = core_subject_param.replace("/", "^");
            } else {
                core_subj = core_subject_param;
            }
            // This request uses only the discipline and college codes.
            url = "http://203.0.113.1:8080/kolhanbed/fetch/generalelective/" + discipline_type_param + "/" + college_name_param;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        subjectcode = c.getString(TAG_SUBJECT_CODE);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        // Codes go to contact11, which spinner10's listener reads for its request
                        // and the update button saves as key41.
                        contact11.put(subjectname, subjectcode);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_SUBJECT_CODE, subjectcode);
                        contact1.put(TAG_SUBJECT_NAME, subjectname);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list10.clear();
            // The prompt wording depends on the course type selected when the task finishes.
            if (spinner1.getSelectedItem().toString().equals("General")) {
                list10.add("Select Core Course I");
            } else {
                list10.add("Select General Elective Subject Name");
            }
            for (int k = 0; k < contactList1.size(); k++) {
                list10.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
            }
            dataAdapter10.notifyDataSetChanged();
            // spinner6 and spinner7 depend on Core Course I, so both go back to prompts.
            list6.clear();
            list6.add("Select Core Course I");
            dataAdapter6.notifyDataSetChanged();
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            dataAdapter7.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches spinner5's options from the general elective path by discipline, core code and
     * college. These are Core Course II for General and General Elective otherwise; the codes go
     * to contact5.
     */
    private class GetContacts5 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            String core_subj = "";
            if (core_subject_param.contains(" ")) {
                core_subj = core_subject_param.replace(" ", "-");
            } else if (core_subject_param.contains("/")) {
                core_subj = core_subject_param.replace("/", "^");
            } else {
                core_subj = core_subject_param;
            }
            // The core code, after the space or slash encoding above, sits between the discipline
            // and college segments.
            url = "http://203.0.113.1:8080/kolhanbed/fetch/generalelective/" + discipline_type_param + "/" + core_subj + "/" + college_name_param;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        subjectcode = c.getString(TAG_SUBJECT_CODE);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        // Codes go to contact5, which later listeners read as general_sub_param
                        // and the update button saves as key13.
                        contact5.put(subjectname, subjectcode);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_SUBJECT_CODE, subjectcode);
                        contact1.put(TAG_SUBJECT_NAME, subjectname);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list5.clear();
            if (spinner1.getSelectedItem().toString().equals("General")) {
                list5.add("Select Core Course II");
            } else {
                list5.add("Select General Elective Subject Name");
            }
            for (int k = 0; k < contactList1.size(); k++) {
                list5.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
            }
            dataAdapter5.notifyDataSetChanged();
            // Core Course III and AECC depend on spinner5, so both lists return to prompts.
            list6.clear();
            list6.add("Select Core Course III");
            dataAdapter6.notifyDataSetChanged();
            list7.clear();
            list7.add("Select Ability Enhancement Compulsory Course Name");
            dataAdapter7.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    private class GetContacts13 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            url = "http://203.0.113.1:8080/kolhanbed/fetch/language/" + discipline_type_param + "/" + college_name_param;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        // Also reads subjectid and subjecttype. An entry missing either makes
                        // getString throw and ends the parse at that entry.
                        subjectid = c.getString(TAG_SUBJECT_ID);
                        subjectcode = c.getString(TAG_SUBJECT_CODE);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        subjecttype = c.getString(TAG_SUBJECT_TYPE);
                        contact11.put(subjectname, subjectcode);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_SUBJECT_ID, subjectid);
                        contact1.put(TAG_SUBJECT_CODE, subjectcode);
                        contact1.put(TAG_SUBJECT_NAME, subjectname);
                        contact1.put(TAG_SUBJECT_TYPE, subjecttype);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list10.clear();
            // Prompt wording follows the course type selected when the task finishes.
            if (spinner1.getSelectedItem().toString().equals("General")) {
                list10.add("Select Core Course I");
            } else {
                list10.add("Select Core Elective Subject Name");
            }
            for (int k = 0; k < contactList1.size(); k++) {
                list10.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
            }
            dataAdapter10.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches colleges for a discipline code from the college path. Each college name maps to its
     * code in contact4, and the names fill spinner4.
     */
    private class GetContacts12 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            url = "http://203.0.113.1:8080/kolhanbed/fetch/college/" + discipline_type_param;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Expects a colleges array whose entries carry college_code and college_name.
                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        college_code = c.getString(TAG_COLLEGE_CODE);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        // contact4 supplies college_name_param to later listeners and key12 on
                        // submit.
                        contact4.put(college_name, college_code);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_COLLEGE_CODE, college_code);
                        contact1.put(TAG_COLLEGE_NAME, college_name);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            // spinner4 is rebuilt as its prompt followed by the college names in response order.
            list4.clear();
            list4.add("Select College Name");
            for (int k = 0; k < contactList1.size(); k++) {
                list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
            }
            dataAdapter4.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches colleges for BBA from a fixed request path that does not use the current parameters,
     * and refills spinner4.
     */
    private class GetContacts4 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            url = "http://203.0.113.1:8080/kolhanbed/fetch/college/BBA/BBA";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        college_code = c.getString(TAG_COLLEGE_CODE);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        // Same college parsing as GetContacts12; codes go to contact4.
                        contact4.put(college_name, college_code);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_COLLEGE_CODE, college_code);
                        contact1.put(TAG_COLLEGE_NAME, college_name);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list4.clear();
            list4.add("Select College Name");
            for (int k = 0; k < contactList1.size(); k++) {
                list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
            }
            dataAdapter4.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches colleges for the Group B core choice from a fixed path and refills spinner4.
     */
    private class GetContacts11 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            url = "http://203.0.113.1:8080/kolhanbed/fetch/college/CommerceH/GroupB";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        college_code = c.getString(TAG_COLLEGE_CODE);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        contact4.put(college_name, college_code);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_COLLEGE_CODE, college_code);
                        contact1.put(TAG_COLLEGE_NAME, college_name);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list4.clear();
            list4.add("Select College Name");
            for (int k = 0; k < contactList1.size(); k++) {
                list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
            }
            dataAdapter4.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches colleges for the Info T core choice from a fixed path. Its result replaces the
     * one-entry list spinner3's listener set just before starting it.
     */
    private class GetContacts10 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            url = "http://203.0.113.1:8080/kolhanbed/fetch/college/ScienceH/InfoT";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        college_code = c.getString(TAG_COLLEGE_CODE);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        contact4.put(college_name, college_code);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_COLLEGE_CODE, college_code);
                        contact1.put(TAG_COLLEGE_NAME, college_name);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list4.clear();
            list4.add("Select College Name");
            for (int k = 0; k < contactList1.size(); k++) {
                list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
            }
            dataAdapter4.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches colleges for BCA with Mathematics from a fixed path and refills spinner4.
     */
    private class GetContacts3 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            url = "http://203.0.113.1:8080/kolhanbed/fetch/college/BCA/CompA";

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        college_code = c.getString(TAG_COLLEGE_CODE);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        contact4.put(college_name, college_code);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_COLLEGE_CODE, college_code);
                        contact1.put(TAG_COLLEGE_NAME, college_name);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list4.clear();
            list4.add("Select College Name");
            for (int k = 0; k < contactList1.size(); k++) {
                list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
            }
            dataAdapter4.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches colleges offering the chosen core subject within the discipline, joining the encoded
     * core code after the discipline code.
     */
    private class GetContacts2 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            if (core_subject_param.contains(" ")) {
                core_subj = core_subject_param.replace(" ", "-");
            } else if (core_subject_param.contains("/")) {
                core_subj = core_subject_param.replace("/", "^");
            } else {
                core_subj = core_subject_param;
            }
            // Worked example: discipline ArtsH with core code A.I.H. gives the segments
            // ArtsH/A.I.H., since that code has neither a space nor a slash.
            url = "http://203.0.113.1:8080/kolhanbed/fetch/college/" + discipline_type_param + "/" + core_subj;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        college_code = c.getString(TAG_COLLEGE_CODE);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        contact4.put(college_name, college_code);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_COLLEGE_CODE, college_code);
                        contact1.put(TAG_COLLEGE_NAME, college_name);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list4.clear();
            list4.add("Select College Name");
            for (int k = 0; k < contactList1.size(); k++) {
                list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
            }
            dataAdapter4.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches colleges for the Group A core choice from a fixed path. spinner2's listener also
     * starts it for the CommerceG discipline under a non-General course type.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            url = "http://203.0.113.1:8080/kolhanbed/fetch/college/CommerceH/GroupA";
            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("colleges");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        college_code = c.getString(TAG_COLLEGE_CODE);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        contact4.put(college_name, college_code);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_COLLEGE_CODE, college_code);
                        contact1.put(TAG_COLLEGE_NAME, college_name);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list4.clear();
            list4.add("Select College Name");
            for (int k = 0; k < contactList1.size(); k++) {
                list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
            }
            dataAdapter4.notifyDataSetChanged();
            contactList1.clear();
        }
    }

    /**
     * Fetches all subjects of a discipline from the subject path and fills both spinner3 and
     * spinner5 from the one response.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(DisciplineAppActivity.this, R.style.AppCompatAlertDialogStyle);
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
            url = "http://203.0.113.1:8080/kolhanbed/fetch/subject/" + discipline_type_param;

            jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    contacts = jsonObj.getJSONArray("subjects");
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        subjectid = c.getString(TAG_SUBJECT_ID);
                        subjectcode = c.getString(TAG_SUBJECT_CODE);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        subjecttype = c.getString(TAG_SUBJECT_TYPE);
                        // Each subject's code is stored in both contact3 and contact5, so the same
                        // name resolves from either spinner.
                        contact3.put(subjectname, subjectcode);

                        contact5.put(subjectname, subjectcode);
                        HashMap<String, String> contact1 = new HashMap<String, String>();
                        contact1.put(TAG_SUBJECT_ID, subjectid);
                        contact1.put(TAG_SUBJECT_CODE, subjectcode);
                        contact1.put(TAG_SUBJECT_NAME, subjectname);
                        contact1.put(TAG_SUBJECT_TYPE, subjecttype);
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
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            list3.clear();
            // The prompt for spinner3 depends on the course type selected when the task finishes.
            if (spinner1.getSelectedItem().toString().equals("General")) {
                list3.add("Select Core Course I");
            } else {
                list3.add("Select Core Elective Subject Name");
            }
            for (int k = 0; k < contactList1.size(); k++) {
                list3.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
            }
            dataAdapter3.notifyDataSetChanged();
            list5.clear();
            if (spinner1.getSelectedItem().toString().equals("General")) {
                list5.add("Select Core Course I");
            } else {
                list5.add("Select G.E Elective Subject Name");
            }
            // For CommerceH, spinner5 gets a single fixed Micro Economics option with code MiEc
            // instead of the fetched subjects.
            if (discipline_type_param.equals("CommerceH")) {
                list5.add("Micro Economics");
                contact5.put("Micro Economics", "MiEc");
            } else {
                for (int k = 0; k < contactList1.size(); k++) {
                    list5.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
                }
            }
            dataAdapter5.notifyDataSetChanged();
            // Cleared only after both lists are filled, because both loops read it.
            contactList1.clear();
        }
    }

    /**
     * Dismisses the shared progress dialog before the activity is destroyed, so its window does
     * not stay attached to a finished activity.
     */
    @Override
    protected void onDestroy() {
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Wires the side menu: a listener handles item taps, and a drawer toggle tied to the toolbar
     * opens and closes the drawer.
     */
    public void initNavigationDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                // Home only closes the drawer. Settings and documents open their screens without
                // closing it; news, announcements and feedback close it first.
                switch (menuItem.getItemId()) {
                    case R.id.home:
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;
                    case R.id.doc:
                        Intent intentSignUP5 = new Intent(getApplicationContext(), UploadDocActivity.class);
                        startActivity(intentSignUP5);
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
                    case R.id.logout:
                        // Logout clears the default shared preferences, a different file from the
                        // one named by filename, then restarts at SimpleTabsActivity.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DisciplineAppActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(DisciplineAppActivity.this, SimpleTabsActivity.class);
                        // NEW_TASK with CLEAR_TASK removes this activity and the rest of its task,
                        // so Back cannot return to the form.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                }
                // Returning true marks the tapped item as handled and shows it as selected.
                return true;
            }
        });


        // Inflates the header layout into the navigation view at run time.
        View header = navigationView.inflateHeaderView(R.layout.nav_header);


        // Assigned after the menu listener is registered. The listener reads drawerLayout only
        // when an item is tapped, by which time it is set.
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

        //Setting the actionbarToggle to drawer layout
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        // syncState() makes the toolbar's drawer icon match the drawer's current open or closed
        // state.
        actionBarDrawerToggle.syncState();
    }

    /**
     * Shows a modal message with a single button that closes it. The dialog size depends on the
     * screen size bucket and the width captured in onCreate.
     */
    public void popup(String data) {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(data);
        // Not cancelable, so only the button closes it.
        dialog.setCancelable(false);
        TextView editTextPassword = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPassword.setText(data);
        // Lets long messages wrap onto several lines.
        editTextPassword.setSingleLine(false);
        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);

        // if button is clicked, close the custom dialog
        btnSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        Configuration configuration = this.getResources().getConfiguration();
        // The masked screenLayout values 1 to 4 are the small, normal, large and extra-large
        // buckets. Large screens pick a size from width ranges; for example, a width of 1440 gives
        // 1000 by 400.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 3) {
            editTextPassword.setTextSize(20);
            if (width > 1080) {
                dialog.getWindow().setLayout(1000, 400);
            } else if (width <= 1080 && width >= 800) {
                dialog.getWindow().setLayout(670, 250);
            } else {
                dialog.getWindow().setLayout((int) 550, 250);
            }
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 2) {
            editTextPassword.setTextSize(13);
            if (width == 1080) {
                dialog.getWindow().setLayout(1000, 520);
            } else if (width == 768) {
                dialog.getWindow().setLayout(670, 370);
            } else if (width == 720) {
                dialog.getWindow().setLayout(700, 350);
            } else {
                dialog.getWindow().setLayout((int) 500, 250);
            }
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 1) {

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == 4) {

        }

        // Small and extra-large screens skip setLayout, so the dialog keeps the size its layout
        // gives it.
        dialog.show();
    }


    /**
     * Returns true as soon as any network known to the system is in the CONNECTED state. It
     * returns false when the service is unavailable or no network is connected.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null) {
            // getAllNetworkInfo() lists every network the system knows of, not only the active
            // one.
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }

        }
        return false;
    }

}
