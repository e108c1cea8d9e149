/*
 * Shows the signed-in student's admission disciplines in a list. When a row is tapped, it builds
 * an A4 PDF holding an admission form and three payment challan copies, then opens it in a viewer.
 * Profile values come from a private preferences file in onCreate. The disciplines, the challan
 * details for the tapped discipline and the college's bank details come from three chained
 * AsyncTasks: GetContacts at start, then GetContacts1 on a tap, then GetContacts2 if the challan
 * response parsed. The tasks and addTitlePage share state through many activity fields, and each
 * task overwrites them while parsing. So the PDF prints the values of the last parsed record of
 * each response.
 */
package com.global.informatics.kolhan;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.loopj.android.http.RequestParams;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen state, network results and PDF inputs all live in instance fields, so the order in which
 * the tasks run decides what each field holds when the PDF is written.
 */
public class AdmDisciplineAppPreviewActivity extends AppCompatActivity {

    /**
     * Name of the private SharedPreferences file that onCreate reads the profile strings from. It
     * is public static, so other classes can refer to the same file by this name.
     */
    public static String filename = "Valustoringfile";
    SharedPreferences SP;

    /**
     * Rows parsed by GetContacts1. Its onPostExecute clears them, so the data reaches the PDF
     * through the fields, not through this list.
     */
    ArrayList<HashMap<String, String>> contactList;
    /**
     * Rows of the discipline list, built by GetContacts and bound to listView. A tapped position
     * indexes into it, and its size sets the list height.
     */
    ArrayList<HashMap<String, String>> contactList1;
    /**
     * Bank rows parsed by GetContacts2. The shown code only adds to it, so rows from repeated taps
     * accumulate.
     */
    ArrayList<HashMap<String, String>> contactList2;

    ListView listView;

    Button btn_back ;

    /**
     * Profile values loaded from preferences in onCreate and printed on the form and on every
     * challan copy.
     */
    String fullname = "", fathername = "", mothername = "", dateofbirth = "", gender = "", mobileno = "", castcategory = "";
    String roll_no = "" , subject_name = "" , bhasa_type = "";
    /**
     * Bank values written by GetContacts2. When the response lists several banks, the last one's
     * values are what the challans print.
     */
    String bank_id = "" , bank_name = "", bank_code = "", bank_acno = "";
    /**
     * Discipline and challan values, written in turn by GetContacts, the list tap and
     * GetContacts1. addTitlePage reads whatever they hold when GetContacts2 finishes.
     */
    String  discipline_id = "" , academic_type = "" , discipline_type = "" , core_electivesubject = "" , college_name = "" , college_code = "",
            general_electivesubject = "" , general_subject = "", subsidiaryc = "" ,
            ability_enhancementsubject = "" , entrydate = "" , presentstreet = "" , permanentstreet = "" , coursetype = "";
    /**
     * Extra profile values that only GetContacts1 supplies. Until it has run they stay empty
     * strings.
     */
    String maritalstatus = "", bloodgroup = "", identificationmarks = "";


    /**
     * url holds the address of the last request and is rewritten by each task before its call.
     */
    String url = "", disc_name ="" , honoursname = "" , subs_sub_i_name = "" , subs_sub_ii_name = "" , lang_sub_name = "" ;


    TextView btn_challan , honoursName , honoursSubjectName , subSubjectNameII , langSubName
            , subsISubName , subsIISubName , marksxiiforhonours , marksxiiForHonours , subjectNameinxii ,
            schoolingFrom;


    /**
     * Created once in onCreate and shown again by every task. Tasks only hide it between fetches,
     * and onDestroy dismisses it.
     */
    ProgressDialog prgDialog;
    /**
     * Replaced by a new dialog at the start of each task. That task's onPostExecute dismisses
     * whichever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;

    UserSessionManager session;

    String userid = "" ;


    String emailaddress = "" ;

    /**
     * JSON keys read from the server responses. The same strings serve as keys of the row maps and
     * as the from-keys of the SimpleAdapter, so renaming one changes all three uses.
     */
    private static final String TAG_ROLL_NO = "roll_no";
    private static final String TAG_SUB_NAME = "subject_name";
    private static final String TAG_BHASA_TYPE = "bhasa_type";
    Boolean isInternetPresent = false;
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_COLL_NAME = "college_name";
    private static final String TAG_COLL_CODE = "college_code";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";

    private static final String TAG_BANK_ID = "bank_id";
    private static final String TAG_BANK_NAME = "bank_name";
    private static final String TAG_BANK_CODE = "bank_code";
    private static final String TAG_BANK_ACNO = "bank_acno";
    private static final String TAG_DISC_ID = "discipline_id";
    private static final String TAG_ACAD_TYPE= "academic_type";
    private static final String TAG_DISC_TYPE= "discipline_type";
    private static final String TAG_CORE_SUB = "core_electivesubject";
    private static final String TAG_GEN_SUB = "general_electivesubject";
    private static final String TAG_GENSUB = "general_subject";
    private static final String TAG_SUB_SUBC = "subsidiaryc";
    private static final String TAG_LANG_TYPE = "ability_enhancementsubject";


    private static final String TAG_ENTRY_DATE = "entrydate";
    private static final String TAG_PRESENT_STREET = "presentstreet";
    private static final String TAG_PERMANENT_STREET = "permanentstreet";
    private static final String TAG_COURSE_TYPE = "coursetype";
    private static final String TAG_MOBILE_NO = "mobileno";
    private static final String TAG_MOB_NO = "mobileno";

    private static final String TAG_DISCIPLINE_NAME = "disc_name";
    private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name";

    private static final String TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name";
    private static final String TAG_HONOURS_NAME = "honoursname";
    private static final String TAG_LANG_SUB_NAME = "lang_sub_name";


    /**
     * Holds the JSON array parsed most recently. Each task overwrites it and reads it only inside
     * its own loop.
     */
    JSONArray contacts = null;

    /**
     * Screen width in pixels, measured in onCreate. popup uses it to pick its window size.
     */
    int width = 0 ;

    TextView spinner1 , spinner2 , spinner3, spinner4 , spinner5, spinner6 , spinner7 , spinner8 ,  collRollNo , courseType ,
            disciplineType , college_Name;

    HashMap<String, String> contact8 = new HashMap<>();


    HashMap<String, String> contact2 = new HashMap<>();
    HashMap<String, String> contact3 = new HashMap<>();
    HashMap<String, String> contact4 = new HashMap<>();
    HashMap<String, String> contact5 = new HashMap<>();
    HashMap<String, String> contact6 = new HashMap<>();
    HashMap<String, String> contact7 = new HashMap<>();

    /**
     * Raw body of the last response, shared by all tasks. GetContacts1 sets it to null on a parse
     * error so that its onPostExecute can tell failure from success.
     */
    String jsonStr = "";

    private DrawerLayout drawerLayout;
    private Toolbar toolbar;

    /**
     * Sets up the toolbar, drawer and list, loads the stored profile, starts the discipline fetch,
     * and wires the list tap and the back button. initNavigationDrawer passes the toolbar field to
     * the drawer toggle, so toolbar must be found and set as the action bar before that call.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app4_adm_discipline);

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        setSupportActionBar(toolbar);

        initNavigationDrawer();

        // Locks this activity to portrait orientation.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        listView=(ListView)findViewById(R.id.list);

        session = new UserSessionManager(getApplicationContext());

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Measures the display size in pixels. Only the width is kept, in the width field, for
        // sizing popup's window.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;

        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {

            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        }

        contactList = new ArrayList<>();
        contactList1 = new ArrayList<>();
        contactList2 = new ArrayList<>();

        listView = (ListView) findViewById(R.id.list);

        btn_back = (Button) findViewById(R.id.btn_back);

        session = new UserSessionManager(getApplicationContext());

        // Profile strings come from the private file named by filename. A missing key yields an
        // empty string rather than null, so later equals and trim calls on these fields get a
        // value.
        SP=getSharedPreferences(filename, MODE_PRIVATE);
        emailaddress = SP.getString("key23", "");
        mobileno = SP.getString("key29", "");
        userid = SP.getString("key18", "");

        gender = SP.getString("key3", "");
        fullname = SP.getString("key4", "");
        fathername = SP.getString("key5", "");
        mothername = SP.getString("key6", "");
        dateofbirth = SP.getString("key7", "");
        castcategory = SP.getString("key8", "");

        // The dialog has a transparent window background and cannot be cancelled, so the user
        // cannot dismiss it with Back while a task runs.
        prgDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);

        prgDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        prgDialog.setCancelable(false);

        // First fetch. It fills contactList1 and binds the list in its onPostExecute. Until then
        // the list has no adapter, so it shows no rows to tap.
        new GetContacts().execute();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Rows come from GetContacts, which stores the already converted course type, such
                // as Honours, under the academic_type key and the full course title under
                // discipline_type. Those rows hold no entrydate, address or general_subject keys,
                // so get returns null for them and valueOrEmpty turns that into an empty string.
                discipline_id = contactList1.get(position).get("discipline_id");
                academic_type = contactList1.get(position).get("academic_type");
                discipline_type = contactList1.get(position).get("discipline_type");
                core_electivesubject = contactList1.get(position).get("core_electivesubject");
                college_name = contactList1.get(position).get("college_name");
                general_electivesubject = contactList1.get(position).get("general_electivesubject");
                subsidiaryc = contactList1.get(position).get("subsidiaryc");
                ability_enhancementsubject = contactList1.get(position).get("ability_enhancementsubject");
                entrydate = valueOrEmpty(contactList1.get(position).get("entrydate"));
                presentstreet = valueOrEmpty(contactList1.get(position).get("presentstreet"));
                permanentstreet = valueOrEmpty(contactList1.get(position).get("permanentstreet"));
                general_subject =  valueOrEmpty(contactList1.get(position).get("general_subject"));

                // Both the one-letter code and the full word are accepted because rows from
                // GetContacts already hold the full word. For a row holding Honours, coursetype
                // becomes Honours. Any other value leaves coursetype as it was before the tap.
                if (academic_type.equals("H") || academic_type.equals("Honours")) {
                    coursetype = "Honours";
                }
                if (academic_type.equals("G") || academic_type.equals("General")) {
                    coursetype = "General";
                }if (academic_type.equals("V") || academic_type.equals("Vocational")) {
                    coursetype = "Vocational";
                }

                // Expands a short code to its full title. The ifs are not chained with else, but
                // an expanded value matches none of the later codes, so at most one applies. A row
                // from GetContacts already holds a title such as Bachelor of Arts (General), which
                // passes through unchanged.
                if (discipline_type.equals("ScienceH")) {
                    discipline_type = "Bachelor of Science (Honours)";
                }if (discipline_type.equals("CommerceH")) {
                    discipline_type = "Bachelor of Commerce (Honours)";
                }if (discipline_type.equals("ArtsH")) {
                    discipline_type = "Bachelor of Arts (Honours)";
                }if (discipline_type.equals("ScienceV")) {
                    discipline_type = "Bachelor of Science (Vocational)";
                }if (discipline_type.equals("CommerceV")) {
                    discipline_type = "Bachelor of Commerce (Vocational)";
                }if (discipline_type.equals("ArtsV")) {
                    discipline_type = "Bachelor of Arts (Vocational)";
                }if (discipline_type.equals("ScienceG")) {
                    discipline_type = "Bachelor of Science (General)";
                }if (discipline_type.equals("CommerceG")) {
                    discipline_type = "Bachelor of Commerce (General)";
                }if (discipline_type.equals("ArtsG")) {
                    discipline_type = "Bachelor of Arts (General)";
                }

                // Records the current connectivity in isInternetPresent before the challan fetch
                // starts.
                isInternetPresent = isConnectingToInternet();

                // Second fetch. Its doInBackground builds its URL from discipline_id, set just
                // above, and userid, so it has to be started after these fields are assigned.
                new GetContacts1().execute();

            }

        });


        RequestParams params = new RequestParams();

        params.put("student_id", "URN201600000000000001");

        btn_back.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                // Returns to the discipline details screen. NEW_TASK with CLEAR_TASK starts a
                // fresh task, so Back from there does not come back here.
                Intent i = new Intent(getApplicationContext() , AdmDisciplineDetailsAppActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }


        });
    }

    /**
     * Wires the drawer menu and the toolbar toggle. The listener refers to drawerLayout, which is
     * assigned further down. This works because the listener runs only when the user picks a menu
     * item, after this method has returned.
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
                    case R.id.settings:

                        Intent intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(intentSignUP4);

                        break;

                    case R.id.logout:
                        // Logout clears the default shared preferences, then starts the tabs
                        // screen in a fresh task so no earlier screen stays on the back stack. The
                        // profile values read in onCreate live in the separate file named by
                        // filename, which this code does not touch.
                        SharedPreferences prefs =
                                PreferenceManager.getDefaultSharedPreferences(AdmDisciplineAppPreviewActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(AdmDisciplineAppPreviewActivity.this, SimpleTabsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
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

                }
                // Returning true marks the chosen item as handled and displays it as selected.
                // This applies to any id, including ids with no case above.
                return true;
            }
        });
        // setup the header part of the navigation drawer
        navigationView.inflateHeaderView(R.layout.nav_header);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle links the drawer to the toolbar's navigation icon. syncState below makes the
        // icon match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close) {

            public void onDrawerClosed(View view) {
                super.onDrawerClosed(view);
            }

            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Shows a non-cancelable message dialog whose only button closes it. The window has no title
     * area, so the message is shown through the text view in the popup layout rather than through
     * setTitle.
     */
    public void popup(final String studentName) {
        final Dialog dialog = new Dialog(AdmDisciplineAppPreviewActivity.this);
        // requestWindowFeature must be called before setContentView, or Android throws when the
        // feature is requested after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(studentName);
        dialog.setCancelable(false);
        final TextView editTextPassword = (TextView)dialog.findViewById(R.id.editTextPasswordToLogin);

        // The text view may wrap, so long messages such as the fetch error take several lines.
        editTextPassword.setText(studentName);
        editTextPassword.setSingleLine(false);

        final Button btnSignIn = (Button)dialog.findViewById(R.id.sign_in_button);

        btnSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();


            }
        });

        Configuration configuration = getResources().getConfiguration();

        // Picks the text size and the window size in pixels from the screen size bucket and the
        // measured width. Example: a large screen 900 px wide falls in the 800 to 1080 range and
        // gets 670 by 250. Small and extra large screens keep the dialog's default size and text
        // size.
        switch (getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) {

            case Configuration.SCREENLAYOUT_SIZE_LARGE:

                editTextPassword.setTextSize(20);
                if (width > 1080) {
                    dialog.getWindow().setLayout(1000, 400);
                } else {

                    if (width <= 1080 && width >= 800) {
                        dialog.getWindow().setLayout(670, 250);
                    } else {
                        dialog.getWindow().setLayout(550, 250);
                    }

                }


                break;

            case Configuration.SCREENLAYOUT_SIZE_NORMAL:

                editTextPassword.setTextSize(15);
                // Normal screens match exact widths only. A normal screen 1440 px wide matches
                // none of 1080, 768 or 720 and falls through to 500 by 250.
                if (width == 1080 ) {
                    dialog.getWindow().setLayout(1000, 350);
                }else if (width == 768) {

                    dialog.getWindow().setLayout(700, 300);

                }else if (width == 720) {

                    dialog.getWindow().setLayout(700, 350);

                }else {

                    dialog.getWindow().setLayout(500, 250);

                }

                break;

            case Configuration.SCREENLAYOUT_SIZE_SMALL:

                break;

            case Configuration.SCREENLAYOUT_SIZE_XLARGE:

                break;

        }


        dialog.show();

    }

    /**
     * Sets the list height to the row count times a fixed pixel value per row, chosen by the
     * screen size bucket, without measuring the real row views. With three rows on a normal screen
     * the height is 3 × 1065 = 3195 px, and an empty list gives 0. Extra large screens keep the
     * height from the layout. The count comes from contactList1, so GetContacts must have filled
     * it first.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {

        int noOfStudents = contactList1.size();

        ViewGroup.LayoutParams params = listView.getLayoutParams();

        int screenSize = getResources().getConfiguration().screenLayout &
                Configuration.SCREENLAYOUT_SIZE_MASK ;
        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_SMALL:


                params.height = noOfStudents * 35;

                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:



                params.height = noOfStudents * 1065;

                break;
            case Configuration.SCREENLAYOUT_SIZE_LARGE:



                params.height = noOfStudents * 75;

                break;
            case Configuration.SCREENLAYOUT_SIZE_XLARGE:

                break;
        }

        // Assigning the params again makes the view request a new layout. Changing params.height
        // on the existing object does not trigger a layout pass by itself.
        listView.setLayoutParams(params);

    }


    /**
     * Turns null into an empty string, so the fields set from list rows stay non-null for the
     * later equals checks and for insertCell's trim.
     */
    private static String valueOrEmpty(String value) {
        return value == null ? "" : value;
    }

    @Override
    protected void onDestroy() {
        // Dismisses prgDialog so its window does not outlive the activity. A dialog still showing
        // when its activity is destroyed leaks that window.
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Returns true as soon as any network reported by the connectivity service is in the CONNECTED
     * state. It returns false when the service or the network array is null, or when no entry is
     * connected. It checks only the link state, not whether the server answers.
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
     * Fetches the student's disciplines for userid and converts their codes to display text into
     * contactList1. Its onPostExecute then sizes and binds the list on the main thread.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AdmDisciplineAppPreviewActivity.this, R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if(pDialog!=null){
                pDialog.show();
            }

            // prgDialog is shown as a second progress dialog carrying its own message.
            prgDialog.setMessage("Loading Data");
            if(prgDialog!=null){
                prgDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            url = "http://203.0.113.10:8080/kolhanbed/fetch/student/discipline/" + userid;

            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            // A null body means the call returned nothing. The list then stays empty, and
            // onPostExecute binds an empty adapter, with height 0 on small, normal and large
            // screens.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("students");

                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);


                        // Values go into the shared activity fields on this background thread,
                        // then are copied into a fresh map per row. Each row is therefore
                        // independent even though the fields are reused for every object.
                        discipline_id = c.getString(TAG_DISC_ID);
                        academic_type = c.getString(TAG_ACAD_TYPE);
                        discipline_type = c.getString(TAG_DISC_TYPE);
                        core_electivesubject = c.getString(TAG_CORE_SUB);
                        college_name = c.getString(TAG_COLL_NAME);
                        general_electivesubject = c.getString(TAG_GEN_SUB);
                        subsidiaryc = c.getString(TAG_SUB_SUBC);
                        ability_enhancementsubject = c.getString(TAG_LANG_TYPE);

                        // For an H row, subsidiaryc is blanked before it is stored. A row whose
                        // academic_type is none of H, G or V keeps whatever coursetype already
                        // held, for example the previous row's value.
                        if (academic_type.equals("H") ) {
                            coursetype = "Honours";
                            subsidiaryc = "";
                        }
                        if (academic_type.equals("G")) {
                            coursetype = "General";
                        }if (academic_type.equals("V")) {
                            coursetype = "Vocational";
                        }

                        if (discipline_type.equals("ScienceH")) {
                            discipline_type = "Bachelor of Science (Honours)";
                        }if (discipline_type.equals("CommerceH")) {
                            discipline_type = "Bachelor of Commerce (Honours)";
                        }if (discipline_type.equals("ArtsH")) {
                            discipline_type = "Bachelor of Arts (Honours)";
                        }if (discipline_type.equals("ScienceV")) {
                            discipline_type = "Bachelor of Science (Vocational)";
                        }if (discipline_type.equals("CommerceV")) {
                            discipline_type = "Bachelor of Commerce (Vocational)";
                        }if (discipline_type.equals("ArtsV")) {
                            discipline_type = "Bachelor of Arts (Vocational)";
                        }if (discipline_type.equals("ScienceG")) {
                            discipline_type = "Bachelor of Science (General)";
                        }if (discipline_type.equals("CommerceG")) {
                            discipline_type = "Bachelor of Commerce (General)";
                        }if (discipline_type.equals("ArtsG")) {
                            discipline_type = "Bachelor of Arts (General)";
                        }

                        // tmp hash map for single contact
                        HashMap<String, String> contact1 = new HashMap<>();

                        contact1.put(TAG_DISC_ID, discipline_id);
                        // The converted coursetype, not the raw code, goes under the academic_type
                        // key. The list tap relies on this when it accepts the full words.
                        contact1.put(TAG_ACAD_TYPE, coursetype);
                        contact1.put(TAG_DISC_TYPE, discipline_type);
                        contact1.put(TAG_CORE_SUB, core_electivesubject);
                        contact1.put(TAG_COLL_NAME, college_name);
                        contact1.put(TAG_GEN_SUB, general_electivesubject);
                        contact1.put(TAG_SUB_SUBC, subsidiaryc);
                        contact1.put(TAG_LANG_TYPE, ability_enhancementsubject);

                        contactList1.add(contact1);
                        // adding contact to contact list
                    }

                } catch (final JSONException e) {
                    // A parse error stops the loop. Rows added before it stay in contactList1 and
                    // are still shown.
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

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }
            // prgDialog is only hidden, because the next task shows the same instance again.
            prgDialog.hide();

            // The height is set before the adapter is bound because it needs only the row count in
            // contactList1.
            setListViewHeightBasedOnChildren(listView);

            // Each from-key is bound to the view id at the same position, for example TAG_CORE_SUB
            // to coreElective. Each row uses the activity_discipline_preview layout.
            ListAdapter adapter = new SimpleAdapter(AdmDisciplineAppPreviewActivity.this, contactList1,
                    R.layout.activity_discipline_preview,
                    new String[]{TAG_ACAD_TYPE, TAG_DISC_TYPE, TAG_CORE_SUB, TAG_COLL_NAME,
                            TAG_GEN_SUB, TAG_SUB_SUBC, TAG_LANG_TYPE},
                    new int[]{R.id.acad_type, R.id.disc_type, R.id.coreElective, R.id.coll_name, R.id.gen_sub,
                            R.id.sub_subc, R.id.lang_name});

            listView.setAdapter(adapter);
        }

    }

    /**
     * Fetches challan data for the tapped discipline and copies it into the shared fields that
     * addTitlePage prints. It starts GetContacts2 only when a response arrived and parsed.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AdmDisciplineAppPreviewActivity.this , R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if(pDialog!=null){
                pDialog.show();
            }

            prgDialog.setMessage("Loading Data");
            if(prgDialog!=null){
                prgDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            url = "http://203.0.113.10:8080/kolhanbed/fetch/student/payment/challan/"+discipline_id+"/"+userid;

            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("students");

                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);


                        // Overwrites discipline_id and the other fields with the server's values.
                        // With several objects in the array, the last one's values are what the
                        // PDF prints. college_code, read here, is what GetContacts2 needs.
                        discipline_id = c.getString(TAG_DISC_ID);
                        academic_type = c.getString(TAG_ACAD_TYPE);
                        discipline_type = c.getString(TAG_DISC_TYPE);
                        core_electivesubject = c.getString(TAG_CORE_SUB);
                        college_name = c.getString(TAG_COLL_NAME);
                        general_electivesubject = c.getString(TAG_GEN_SUB);
                        subsidiaryc = c.getString(TAG_SUB_SUBC);
                        ability_enhancementsubject = c.getString(TAG_LANG_TYPE);
                        entrydate = c.getString(TAG_ENTRY_DATE);
                        presentstreet = c.getString(TAG_PRESENT_STREET);
                        permanentstreet = c.getString(TAG_PERMANENT_STREET);
                        general_subject = c.getString(TAG_GENSUB);
                        college_code = c.getString(TAG_COLL_CODE);
                        maritalstatus = c.getString("maritalstatus");
                        bloodgroup = c.getString("bloodgroup");
                        identificationmarks = c.getString("identificationmarks");

                        // Unlike the list tap, only the one-letter codes are mapped here. Any
                        // other value leaves coursetype as the tap set it.
                        if (academic_type.equals("H") ) {
                            coursetype = "Honours";
                        }
                        if (academic_type.equals("G")) {
                            coursetype = "General";
                        }

                        if (academic_type.equals("V")) {
                            coursetype = "Vocational";
                        }


                        if (discipline_type.equals("ScienceH")) {
                            discipline_type = "Bachelor of Science (Honours)";
                        }if (discipline_type.equals("CommerceH")) {
                            discipline_type = "Bachelor of Commerce (Honours)";
                        }if (discipline_type.equals("ArtsH")) {
                            discipline_type = "Bachelor of Arts (Honours)";
                        }if (discipline_type.equals("ScienceV")) {
                            discipline_type = "Bachelor of Science (Vocational)";
                        }if (discipline_type.equals("CommerceV")) {
                            discipline_type = "Bachelor of Commerce (Vocational)";
                        }if (discipline_type.equals("ArtsV")) {
                            discipline_type = "Bachelor of Arts (Vocational)";
                        }if (discipline_type.equals("ScienceG")) {
                            discipline_type = "Bachelor of Science (General)";
                        }if (discipline_type.equals("CommerceG")) {
                            discipline_type = "Bachelor of Commerce (General)";
                        }if (discipline_type.equals("ArtsG")) {
                            discipline_type = "Bachelor of Arts (General)";
                        }

                        // tmp hash map for single contact
                        HashMap<String, String> contact1 = new HashMap<>();

                        contact1.put(TAG_DISC_ID, discipline_id);
                        contact1.put(TAG_ACAD_TYPE, coursetype);
                        contact1.put(TAG_DISC_TYPE, discipline_type);
                        contact1.put(TAG_CORE_SUB, core_electivesubject);
                        contact1.put(TAG_COLL_NAME, college_name);
                        contact1.put(TAG_GEN_SUB, general_electivesubject);
                        contact1.put(TAG_SUB_SUBC, subsidiaryc);
                        contact1.put(TAG_LANG_TYPE, ability_enhancementsubject);
                        contact1.put(TAG_ENTRY_DATE, entrydate);
                        contact1.put(TAG_PRESENT_STREET, presentstreet);
                        contact1.put(TAG_PERMANENT_STREET, permanentstreet);
                        contact1.put(TAG_GENSUB, general_subject);
                        contact1.put(TAG_COLL_CODE, college_code);

                        contactList.add(contact1);


                        // adding contact to contact list
                    }

                } catch (final JSONException e) {
                    e.printStackTrace();
                    // Nulling jsonStr on a parse error sends onPostExecute to the error popup
                    // instead of the bank fetch. Fields set from objects parsed before the error
                    // keep their new values.
                    jsonStr = null;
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

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            prgDialog.hide();

            // The rows are dropped. Only the fields carry this task's data onward to the PDF.
            contactList.clear();

            // jsonStr is null both when the call returned nothing and after a parse error. In
            // either case the chain stops here with a message, and no PDF is written.
            if (jsonStr == null) {
                popup("Sorry! payment challan details could not be fetched, Please try after some time");
                return;
            }
            // The bank fetch runs only after this one has finished, so college_code is already set
            // when its URL is built.
            new GetContacts2().execute();
        }

    }

    /**
     * Fetches the bank account details for the college found by GetContacts1. It then writes the
     * combined form and challans to a PDF on external storage and opens that file.
     */
    private class GetContacts2 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {

            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AdmDisciplineAppPreviewActivity.this , R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if(pDialog!=null){
                pDialog.show();
            }

            prgDialog.setMessage("Loading Data");
            if(prgDialog!=null){
                prgDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {

            ServiceHandler sh = new ServiceHandler();

            // Making a request to url and getting response
            url = "http://203.0.113.10:8080/kolhanbed/fetch/student/payment/challan/bankdetails/"+college_code;

            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("banks");

                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);


                        bank_id = c.getString(TAG_BANK_ID);
                        bank_name = c.getString(TAG_BANK_NAME);
                        bank_code = c.getString(TAG_BANK_CODE);
                        bank_acno = c.getString(TAG_BANK_ACNO);

                        // tmp hash map for single contact
                        HashMap<String, String> contact1 = new HashMap<>();

                        contact1.put(TAG_BANK_ID, bank_id);
                        contact1.put(TAG_BANK_NAME, bank_name);
                        contact1.put(TAG_BANK_CODE, bank_code);
                        contact1.put(TAG_BANK_ACNO, bank_acno);

                        contactList2.add(contact1);


                        // adding contact to contact list
                    }

                } catch (final JSONException e) {
                    // A parse error or a null body is only logged. The PDF is still made, with the
                    // bank fields holding their earlier values, which are empty strings on a first
                    // run.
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

            if (pDialog.isShowing()) {
                pDialog.dismiss();
            }

            prgDialog.hide();

            // Clears contactList again before writing the file. It is already empty after
            // GetContacts1's onPostExecute.
            contactList.clear();

            // The file has a fixed name in the KOLHAN folder of external storage. FileOutputStream
            // truncates an existing file, so each run replaces the previous slip.
            String FILE = Environment.getExternalStorageDirectory().toString()+"/KOLHAN/"+"PaymentChallanSlip.pdf";

            // Create New Blank Document
            Document document = new Document(PageSize.A4);

            // Create Writer for the document, then fill the document
            try {
                // The writer must be attached before open, and addTitlePage must run after open,
                // because content can only be added to an open document.
                PdfWriter.getInstance(document,
                        new FileOutputStream(FILE));
                document.open();
                addTitlePage(document);
            } catch (FileNotFoundException e) {
                // FileNotFoundException covers a path that cannot be opened for writing, such as a
                // missing KOLHAN folder. A toast reports it and the method stops before the viewer
                // step.
                e.printStackTrace();
                Toast.makeText(AdmDisciplineAppPreviewActivity.this, "PaymentChallanSlip PDF File could not be created.", Toast.LENGTH_LONG)
                        .show();
                return;
            } catch (DocumentException e) {
                // A DocumentException from addTitlePage is only logged. The document is still
                // closed and reported as created.
                e.printStackTrace();
            }
            // close finishes and flushes the PDF. Before this call the file on disk is incomplete.
            document.close();

            Toast.makeText(AdmDisciplineAppPreviewActivity.this, "PaymentChallanSlip PDF File is Created."+FILE, Toast.LENGTH_LONG)
                    .show();

            // Opens the file in an external PDF viewer through a file Uri. If no installed app
            // handles application/pdf, a toast says so instead.
            File file = new File(FILE);
            if (file.exists())
            {
                Intent intent=new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try
                {
                    startActivity(intent);
                }
                catch(ActivityNotFoundException e)
                {
                    Toast.makeText(AdmDisciplineAppPreviewActivity.this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
                }
            }
        }

    }


    /**
     * Logo cell built in addTitlePage and passed as the first cell of four header rows. The same
     * object is reused each time.
     */
    PdfPCell cell12;

   /**
    * Lays out one five-column table holding the admission form, then college, candidate and bank
    * copies of the challan, and adds it to the document. Each row's colspans must total 5: a
    * header row is logo 1 + title 3 + label 1, a data row is label 3 + value 2, and a banner spans
    * 5. A row that adds to more or less shifts every later cell. Values come from the shared
    * fields as last set by onCreate and the three tasks.
    */
   public void addTitlePage( Document document)
           throws DocumentException {

        DecimalFormat df = new DecimalFormat("0.00");


        // f is 14 pt bold for the copy labels, f1 is 12 pt bold for almost every cell, and f4 is
        // 16 pt bold underlined for the titles.
        Font f = new Font(Font.FontFamily.TIMES_ROMAN, 14.0f, Font.BOLD, new BaseColor(0,0
                , 0));
        Font f1 = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f, Font.BOLD, new BaseColor(0, 0
                , 0));
        Font f3 = new Font(Font.FontFamily.TIMES_ROMAN, 10.0f, Font.BOLD, new BaseColor(0, 0
                , 0));
        Font f4 = new Font(Font.FontFamily.TIMES_ROMAN, 16.0f, Font.BOLD | Font.UNDERLINE, new BaseColor(0, 0
                , 0));
        Font f5 = new Font(Font.FontFamily.TIMES_ROMAN, 12.0f);

        // Widths are relative. The first column gets 1.5 of 9.5 parts, about 16 percent, and each
        // of the other four gets 2 of 9.5, about 21 percent.
        float[] columnWidths = new float[]{1.5f,2f,2f,2f,2f};

        float[] columnWidths1 = new float[]{4f,3f,3f,0.5f};

        PdfPTable pdfTable = new    PdfPTable(columnWidths);

        PdfPTable pdfTable1 = new PdfPTable(columnWidths1);

        // The table fills the full width between the page margins.
        pdfTable.setWidthPercentage(100f);

        // Any exception while the logo is built is ignored, which leaves cell12 holding its
        // earlier value.
        try {
            // logo drawn from the app resources
            Bitmap bmp = BitmapFactory.decodeResource(getApplicationContext().getResources(),   R.drawable.logo);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            Image image = Image.getInstance(stream.toByteArray());



            image.scalePercent(30);
            cell12 = new PdfPCell(image);
            cell12.setHorizontalAlignment(Element.ALIGN_LEFT); //0=Left, 1=Centre, 2=Right
        } catch (Exception e) {
        }

        // Admission form
        insertCell(pdfTable, cell12, Element.ALIGN_CENTER, 1, f1);
        // The title spans the middle three columns, between the one-column logo and the one-column
        // enrolment cell.
        insertCell(pdfTable,"Kolhan University,Chaibasa (Jharkhand)"+"\n"+"\n"+"Admission Form", Element.ALIGN_CENTER, 3, f4);
        // The runs of spaces and blank lines separate the label from the value inside this single
        // centred cell.
        insertCell(pdfTable, "Enrollment Number              " +userid+"\n"+"\n"+"Application Date              "+entrydate, Element.ALIGN_CENTER, 1, f1);

        // Five header labels, spanning 1+2+1+1, line up above the five values in the next row.
        insertCell(pdfTable, "Unique Form Id ", Element.ALIGN_CENTER, 1, f1);
        insertCell(pdfTable, "College Name ", Element.ALIGN_CENTER, 2, f1);
        insertCell(pdfTable, "Course Name ", Element.ALIGN_CENTER, 1, f1);
        insertCell(pdfTable, "Course Type ", Element.ALIGN_CENTER, 1, f1);

        insertCell(pdfTable, discipline_id, Element.ALIGN_CENTER, 1, f1);
        insertCell(pdfTable, college_name, Element.ALIGN_CENTER, 2, f1);
        insertCell(pdfTable, discipline_type, Element.ALIGN_CENTER, 1, f1);
        insertCell(pdfTable, coursetype, Element.ALIGN_CENTER, 1, f1);

        // From here each field is a label spanning three columns followed by its value spanning
        // two.
        insertCell(pdfTable, "Name of the Student ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, fullname, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Father's Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, fathername, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Mother's Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, mothername, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Date of Birth ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, dateofbirth, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Mobile No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, mobileno, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Email Id ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, emailaddress, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Marital Status ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, maritalstatus, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Sex ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, gender, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Category ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, castcategory, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Blood Group ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, bloodgroup, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Identification Marks ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, identificationmarks, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Current Address ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, presentstreet , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Permanent Address ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, permanentstreet , Element.ALIGN_LEFT, 2, f1);

        // The height of 30 applies only when the text is blank. This labelled banner keeps its
        // natural height, while the blank spacer rows in the college copy get 30 pt.
        insertCell(pdfTable, "Subject Details", Element.ALIGN_CENTER, 5, f1, 30);
        insertCell(pdfTable, "Core Elective/General A ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, core_electivesubject , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "General Elective/General B", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, general_subject , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "AECC", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, ability_enhancementsubject , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Important :: If you are selecting other than Hindi as Language/AECC paper,you are considered as Hindi (50 Marks) MIL Student.", Element.ALIGN_CENTER, 5, f1, 30);

        insertCell(pdfTable, "Payment Details", Element.ALIGN_CENTER, 5, f1, 30);
        insertCell(pdfTable, "Payment Method ", Element.ALIGN_LEFT, 3, f1);
        // Payment method, type and fee amounts are fixed text, not values from any response.
        insertCell(pdfTable, "Cash" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Payment Type ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "Off Line" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Base Fee ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "INR 100" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Total Fees ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "INR 100" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Signature of the Student ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "Signature of the Principal " , Element.ALIGN_LEFT, 2, f1);

        // Blank cells with height 50 leave room under the two signature labels.
        insertCell(pdfTable, "", Element.ALIGN_CENTER, 3, f1, 50);
        insertCell(pdfTable, "" , Element.ALIGN_CENTER, 2, f1, 50);

        insertCell(pdfTable, "Enclosures:Following documents should be enclosed ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "Office use only " , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "1.Printed hard copy of the filled up form ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "2.Original migration certificate (if applicable) ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "3.Original fee deposit challan ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "4.Photocopy of marksheet of last exam ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Class Roll No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Date of Admission ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable, "" , Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "Receipt No. ", Element.ALIGN_LEFT, 3, f1);
        // The two newlines give the receipt cell extra height for a handwritten number.
        insertCell(pdfTable, "" +"\n"+"\n" , Element.ALIGN_LEFT, 2, f1);

        /*College copy of the challan*/

        insertCell(pdfTable, cell12, Element.ALIGN_CENTER, 1, f1);
        // Each challan copy opens with the same logo, title and label pattern as the form header,
        // with entrydate under the copy label.
        insertCell(pdfTable,"Kolhan University,Chaibasa (Jharkhand)"+"\n"+"\n"+"Payment Challan Details", Element.ALIGN_CENTER, 3, f4);
        insertCell(pdfTable, "College Copy" +"\n"+"\n"+"\n"+entrydate, Element.ALIGN_CENTER, 1, f);

        // A colspan of 5 makes this banner fill a row by itself.
        insertCell(pdfTable,"CASH MUST BE ACCEPTED BANK/COLLEGE CASH COUNTER"+"\n"+"ONLY AFTER VERIFICATION BY COLLEGE", Element.ALIGN_LEFT, 5, f1);

        insertCell(pdfTable, "", Element.ALIGN_CENTER, 5, f1, 30);
        insertCell(pdfTable,"College Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,college_name, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Course Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,discipline_type, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Application No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,userid, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Payment Type ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"Off Line", Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Date of Birth", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,dateofbirth, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Bank Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_name, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Account Number ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_acno, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Bank IFSC Code ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_code, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Challan Number ", Element.ALIGN_LEFT, 3, f1);
        // The challan number printed is discipline_id, the same value shown as the form's Unique
        // Form Id.
        insertCell(pdfTable,discipline_id, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "", Element.ALIGN_CENTER, 5, f1, 30);

        insertCell(pdfTable,"Candidate's Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,fullname, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Present Address ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,presentstreet, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Mobile No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,mobileno, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Category ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,castcategory, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Amount ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"INR 100", Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Subject Details", Element.ALIGN_CENTER, 5, f1, 30);

        insertCell(pdfTable,"Core Elective/General A ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,core_electivesubject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"General Elective/General B", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,general_subject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"AECC", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,ability_enhancementsubject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "", Element.ALIGN_CENTER, 5, f1, 30);

        insertCell(pdfTable,"Journal/Cash Memo No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"", Element.ALIGN_RIGHT, 2, f1);

        insertCell(pdfTable,"For Receiving Branch Use only", Element.ALIGN_CENTER, 5, f1);
        insertCell(pdfTable,"1.Please note to write the journal/cash memo number in all challan", Element.ALIGN_CENTER, 5, f1);
        insertCell(pdfTable,"2.Cash to be deposited by within one week from the issue date of challan", Element.ALIGN_CENTER, 5, f1);

        // The leading newlines push the seal and signature line down, leaving space above it for a
        // stamp.
        insertCell(pdfTable,"\n\n\n\n\n\nSeal Date                                                                                                      Authorized Signatory", Element.ALIGN_LEFT, 5, f1);
        insertCell(pdfTable,"Important Direction : Please keep this slip safely for future reference."+"\n"+"Please ensure all the information printed are correct."+"\n"+"Please contact your college within fifteen days for any correction."+"\n"+"\n", Element.ALIGN_LEFT, 5, f1);


       /*Candidate copy of the challan*/

        insertCell(pdfTable, cell12, Element.ALIGN_CENTER, 1, f1);
        insertCell(pdfTable,"Kolhan University,Chaibasa (Jharkhand)"+"\n"+"\n"+"Payment Challan Details", Element.ALIGN_CENTER, 3, f4);
        insertCell(pdfTable, "Candidate Copy" +"\n"+"\n"+"\n"+entrydate, Element.ALIGN_CENTER, 1, f);

        insertCell(pdfTable,"CASH MUST BE ACCEPTED BANK/COLLEGE CASH COUNTER"+"\n"+"ONLY AFTER VERIFICATION BY COLLEGE", Element.ALIGN_LEFT, 5, f1);

        // In the candidate and bank copies, the blank separators use the five-argument overload,
        // so they get 10 pt instead of 30.
        insertCell(pdfTable, "", Element.ALIGN_CENTER, 5, f1);
        insertCell(pdfTable,"College Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,college_name, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Course Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,discipline_type, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Application No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,userid, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Payment Type ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"Off Line", Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Date of Birth", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,dateofbirth, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Bank Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_name, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Account Number ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_acno, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Bank IFSC Code ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_code, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Challan Number ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,discipline_id, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "", Element.ALIGN_CENTER, 5, f1);

        insertCell(pdfTable,"Candidate's Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,fullname, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Present Address ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,presentstreet, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Mobile No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,mobileno, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Category ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,castcategory, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Amount ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"INR 100", Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Subject Details", Element.ALIGN_CENTER, 5, f1);

        insertCell(pdfTable,"Core Elective/General A ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,core_electivesubject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"General Elective/General B", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,general_subject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"AECC", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,ability_enhancementsubject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "", Element.ALIGN_CENTER, 5, f1);

        insertCell(pdfTable,"Journal/Cash Memo No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"", Element.ALIGN_RIGHT, 2, f1);

        insertCell(pdfTable,"For Receiving Branch Use only", Element.ALIGN_CENTER, 5, f1);
        insertCell(pdfTable,"1.Please note to write the journal/cash memo number in all challan", Element.ALIGN_CENTER, 5, f1);
        insertCell(pdfTable,"2.Cash to be deposited by within one week from the issue date of challan", Element.ALIGN_CENTER, 5, f1);

        insertCell(pdfTable,"\n\n\n\n\n\nSeal Date                                                                                                      Authorized Signatory", Element.ALIGN_LEFT, 5, f1);
        // The trailing newlines add padding at the end of the candidate copy, before the bank copy
        // starts.
        insertCell(pdfTable,"Important Direction : Please keep this slip safely for future reference."+"\n"+"Please ensure all the information printed are correct."+"\n"+"Please contact your college within fifteen days for any correction."+"\n"+"\n"+"\n"+"\n"+"\n"+ "\n"+"\n"+ "\n", Element.ALIGN_LEFT, 5, f1);

        /*Bank copy of the challan*/
        insertCell(pdfTable, cell12, Element.ALIGN_CENTER, 1, f1);
        insertCell(pdfTable,"Kolhan University,Chaibasa (Jharkhand)"+"\n"+"\n"+"Payment Challan Details", Element.ALIGN_CENTER, 3, f4);
        insertCell(pdfTable, "Bank Copy" +"\n"+"\n"+"\n"+entrydate, Element.ALIGN_CENTER, 1, f);

        insertCell(pdfTable,"CASH MUST BE ACCEPTED BANK/COLLEGE CASH COUNTER"+"\n"+"ONLY AFTER VERIFICATION BY COLLEGE", Element.ALIGN_LEFT, 5, f1);

        insertCell(pdfTable,"", Element.ALIGN_CENTER, 5, f1);
        insertCell(pdfTable,"College Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,college_name, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Course Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,discipline_type, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Application No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,userid, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Payment Type ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"Off Line", Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Date of Birth", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,dateofbirth, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Bank Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_name, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Account Number ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_acno, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Bank IFSC Code ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,bank_code, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Challan Number ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,discipline_id, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "", Element.ALIGN_CENTER, 5, f1);

        insertCell(pdfTable,"Candidate's Name ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,fullname, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Present Address ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,presentstreet, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Mobile No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,mobileno, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Category ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,castcategory, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Amount ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"INR 100", Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"Subject Details", Element.ALIGN_CENTER, 5, f1);

        insertCell(pdfTable,"Core Elective/General A ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,core_electivesubject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"General Elective/General B", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,general_subject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable,"AECC", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,ability_enhancementsubject, Element.ALIGN_LEFT, 2, f1);

        insertCell(pdfTable, "", Element.ALIGN_CENTER, 5, f1);

        insertCell(pdfTable,"Journal/Cash Memo No. ", Element.ALIGN_LEFT, 3, f1);
        insertCell(pdfTable,"", Element.ALIGN_RIGHT, 2, f1);

        insertCell(pdfTable,"For Receiving Branch Use only", Element.ALIGN_CENTER, 5, f1);
        insertCell(pdfTable,"1.Please note to write the journal/cash memo number in all challan", Element.ALIGN_CENTER, 5, f1);
        insertCell(pdfTable,"2.Cash to be deposited by within one week from the issue date of challan", Element.ALIGN_CENTER, 5, f1);

        insertCell(pdfTable,"\n\n\n\n\n\nSeal Date                                                                                                      Authorized Signatory", Element.ALIGN_LEFT, 5, f1);
        insertCell(pdfTable,"Important Direction : Please keep this slip safely for future reference."+"\n"+"Please ensure all the information printed are correct."+"\n"+"Please contact your college within fifteen days for any correction.", Element.ALIGN_LEFT, 5, f1);


        // The whole table is added in this one call, so if any earlier step throws, no part of it
        // reaches the document.
        document.add(pdfTable);

    }

    /*
     * Utility method
     * Using the PdfPTable class to create tables
     * */
    private void insertCell(PdfPTable table, String text, int align, int colspan, Font font) {

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text, font));
        //set the cell alignment
        cell.setHorizontalAlignment(align);
        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);
        //in case there is no text and you wan to create an empty row
        if (text.trim().equalsIgnoreCase("")) {
            // Blank or whitespace-only text gets a 10 pt minimum height, so an empty cell still
            // shows as a row. The text must be non-null because trim is called on it. Unlike the
            // other text overloads, the phrase keeps the untrimmed text.
            cell.setMinimumHeight(10f);
        }
        //add the call to the table
        table.addCell(cell);

    }
    /**
     * Same as the five-argument version, except that it trims the text and sets a row span,
     * letting one cell cover several table rows.
     */
    private void insertCell(PdfPTable table, String text, int align, int colspan, int rowspan, Font font) {

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
        //set the cell alignment
        cell.setHorizontalAlignment(align);
        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        //in case there is no text and you wan to create an empty row
        if (text.trim().equalsIgnoreCase("")) {
            cell.setMinimumHeight(10f);
        }
        //add the call to the table
        table.addCell(cell);

    }

    /**
     * The caller supplies the minimum height, but as in the other overloads it applies only when
     * the text is blank. Non-blank text sizes the cell to its content.
     */
    private void insertCell(PdfPTable table, String text, int align, int colspan, Font font, float height) {

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text.trim(), font));
        //set the cell alignment
        cell.setHorizontalAlignment(align);
        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);
        //in case there is no text and you wan to create an empty row
        if (text.trim().equalsIgnoreCase("")) {
            cell.setMinimumHeight(height);
        }
        //add the call to the table
        table.addCell(cell);

    }

    /**
     * Adds a prebuilt cell such as the logo. It sets alignment, colspan and a 50 pt minimum height
     * on that same object, and the font argument is not used. Because cell12 is shared, each call
     * sets these values again on the one instance.
     */
    private void insertCell(PdfPTable table, PdfPCell cell, int align, int colspan, Font font) {

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        //set the cell column span in case you want to merge two or more cells
        cell.setColspan(colspan);

        cell.setMinimumHeight(50f);

        //add the call to the table
        table.addCell(cell);

    }
}
