/*
 * Shows a student's chosen admission disciplines fetched from a web service and can build a PDF
 * admission form with three payment challan copies and an embedded QR code. onCreate reads stored
 * profile values and starts GetContacts, whose onPostExecute fills the list from contactList1;
 * tapping a row sends that row's values to FinalAdmActivity. GetContacts1 loads challan details
 * into the shared string fields and then starts GetContacts2, which loads bank details, builds the
 * QR text and writes the PDF through addTitlePage and the insertCell overloads. The tasks hand
 * data to each other through the activity's fields, so each must finish before the next one reads
 * them.
 */
package com.global.informatics.kolhan;

import android.annotation.SuppressLint;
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
import android.graphics.PorterDuff;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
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
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;

import me.taldevex.lib.qrmodule.encoding.QrGenerator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most state lives in package-private fields that doInBackground writes on a worker thread and
 * onPostExecute or later UI code reads. AsyncTask makes values written in doInBackground visible
 * to onPostExecute, so the fields are only read on the UI thread once a task has completed.
 */
public class AdmDiscAppPreviewActivity extends AppCompatActivity {

   /**
    * Each task's onPreExecute creates a new dialog and stores it here, replacing the previous
    * reference, and that task's onPostExecute dismisses whichever dialog this field holds if it is
    * showing.
    */
   private ProgressDialog pDialog;

    ListView listView;

    Button btn_back;

    /**
     * Created once in onCreate with a transparent window background and non-cancelable. The tasks
     * set its message, GetContacts shows it, each onPostExecute hides it without dismissing it so
     * it can be shown again, and onDestroy finally dismisses it.
     */
    ProgressDialog prgDialog;
    /**
     * Each profile and discipline field starts empty rather than null. Until the stored
     * preferences or a fetch assigns it, the QR text and the PDF cells therefore print a blank
     * value instead of the word null.
     */
    String fullname = "";
    String fathername = "";
    String mothername = "";
    String dateofbirth = "";
    String mobileno = "";
    String castcategory = "";
    String gender = "";
    String maritalstatus = "";
    String bloodgroup = "";
    String identificationmarks = "";
    String roll_no = "";
    String subject_name = "";
    String bhasa_type = "";
    String bank_id = "";
    String bank_name = "";
    String bank_code = "";
    String bank_acno = "";

    String fee = "";
    String discipline_id = "";
    String academic_type = "";
    String discipline_type = "";
    String core_electivesubject = "";
    String college_name = "";
    String college_code = "";
    String general_electivesubject = "";
    String general_subject = "";
    String subsidiaryc = "";
    String ability_enhancementsubject = "";
    String entrydate = "";
    String presentstreet = "";
    String permanentstreet = "";
    String coursetype = "";
    String url = "";
    String disc_name = "";
    String honoursname = "";
    String subs_sub_i_name = "";
    String subs_sub_ii_name = "";
    String lang_sub_name = "";
    String userid = "";
    String emailaddress = "";

    /**
     * Pixel width of the default display, measured in onCreate. popup uses it to pick dialog
     * dimensions.
     */
    Boolean isInternetPresent = false;
    int width = 0;

    HashMap<String, String> contact8 = new HashMap<>();
    HashMap<String, String> contact2 = new HashMap<>();
    HashMap<String, String> contact3 = new HashMap<>();
    HashMap<String, String> contact4 = new HashMap<>();
    HashMap<String, String> contact5 = new HashMap<>();
    HashMap<String, String> contact6 = new HashMap<>();
    HashMap<String, String> contact7 = new HashMap<>();
    // contacts JSONArray
    JSONArray contacts = null;

    // Hashmap for ListView

    ArrayList<HashMap<String, String>> contactList;
    /**
     * contactList1 holds one map per discipline row and backs the ListView. contactList receives
     * GetContacts1's rows and contactList2 receives the bank rows from GetContacts2.
     */
    ArrayList<HashMap<String, String>> contactList1;
    ArrayList<HashMap<String, String>> contactList2;
    /**
     * Raw text of the most recent service response, overwritten by whichever task ran last. data
     * holds the plain text that GetContacts2 encodes into the QR image.
     */
    String jsonStr= "";
    String data="";
    String pay_amt = "";
    String file_url = "";
    ImageView mImgQrGenerated;
    ImageView mImgQrGenerated1;

    /**
     * These QR settings start at fixed defaults, but setUpEccSpinner, setUpXfermodeSpinner and
     * setUpOverlayToggleBtn overwrite all three in onCreate before any QR code is encoded.
     */
    private ErrorCorrectionLevel mEcc = ErrorCorrectionLevel.L;
    private boolean mOverlayEnabled;
    private PorterDuff.Mode mXfermode = PorterDuff.Mode.SRC;

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    TextView college_Name,courseType,collRollNo,
            disciplineType,honoursName,spinner1,spinner2,spinner3,spinner4,langSubName,
            spinner5,spinner6,spinner7,spinner8,
            honoursSubjectName,marksxiiForHonours,schoolingFrom,subjectNameinxii,
            subSubjectNameII,subsISubName,subsIISubName,marksxiiforhonours;

    /**
     * Set by GetContacts2 just before the PDF is written. addTitlePage compresses it to PNG, so it
     * must already hold a bitmap when that method runs.
     */
    Bitmap qrCode;
    /**
     * cell12 wraps the logo and cell14 wraps the QR image. Both are built in addTitlePage, and the
     * same cell12 instance heads the form and each of the three challan copies.
     */
    PdfPCell cell12;
    PdfPCell cell14;
    TextView btn_challan;
    ImageView imageview;
    UserSessionManager session;
    SharedPreferences SP;
    /**
     * Name of the private SharedPreferences file that onCreate reads the profile values from.
     * Because it is public and static, other classes can open the same file by this name.
     */
    public static String filename = "Valustoringfile";

    private static final String TAG_USER_ID = "user_id";

    /**
     * Each TAG constant serves twice, as a key read from the JSON objects and as a key in the row
     * maps. TAG_DESCRIPTION and TAG_DISCIPLINE_NAME share one value, as do TAG_MOB_NO and
     * TAG_MOBILE_NO, so writing under either name of a pair updates the same map entry.
     */
    private static final String TAG_DISC_ID = "discipline_id";
    private static final String TAG_ACAD_TYPE = "academic_type";
    private static final String TAG_DESCRIPTION = "disc_name";
    private static final String TAG_COURSE_TYPE = "coursetype";

    private static final String TAG_DISC_TYPE = "discipline_type";
    private static final String TAG_DISCIPLINE_NAME = "disc_name";
    private static final String TAG_CORE_SUB = "core_electivesubject";
    private static final String TAG_GEN_SUB = "general_electivesubject";
    private static final String TAG_GENSUB = "general_subject";
    private static final String TAG_SUB_SUBC = "subsidiaryc";
    private static final String TAG_LANG_TYPE = "ability_enhancementsubject";
    private static final String TAG_COLL_NAME = "college_name";
    private static final String TAG_COLL_CODE = "college_code";
    private static final String TAG_ROLL_NO = "roll_no";
    private static final String TAG_SUB_NAME = "subject_name";
    private static final String TAG_BHASA_TYPE = "bhasa_type";
    private static final String TAG_BANK_ID = "bank_id";
    private static final String TAG_BANK_NAME = "bank_name";
    private static final String TAG_BANK_ACNO = "bank_acno";
    private static final String TAG_BANK_CODE = "bank_code";
    private static final String TAG_PAYMENT_AMT = "pay_amt";
    private static final String TAG_EMAIL = "emailaddress";
    private static final String TAG_MOB_NO = "mobileno";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FEE = "fee";
    private static final String TAG_ENTRY_DATE = "entrydate";
    private static final String TAG_PRESENT_STREET = "presentstreet";
    private static final String TAG_PERMANENT_STREET = "permanentstreet";
    private static final String TAG_MOBILE_NO = "mobileno";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_MARITAL_STATUS = "maritalstatus";
    private static final String TAG_BLOOD_GP = "bloodgroup";
    private static final String TAG_IDENT_MARKS = "identificationmarks";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_HONOURS_NAME = "honoursname";
    private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name";
    private static final String TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name";
    private static final String TAG_LANG_SUB_NAME = "lang_sub_name";

    /**
     * Row labels for the QR text. GetContacts2 overwrites them according to academic_type before
     * it builds the data string.
     */
    String honoursName1= "Subsidiary Course A";
    String subsISubName1= "Subsidiary Course B";
    String subsIISubName1= "Subsidiary Course C";
    String langSubName1= "Ability Enhancement Compulsory Course Name";

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The order of these calls matters. The three setUp calls fix mEcc, mXfermode and
        // mOverlayEnabled before any task runs, and the toolbar field must be assigned before
        // initNavigationDrawer because the drawer toggle is constructed with it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app4_adm_discipline);
        ButterKnife.bind(this);

        setUpEccSpinner();
        setUpXfermodeSpinner();

        setUpOverlayToggleBtn();
       toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initNavigationDrawer();
        // The screen is locked to portrait, so the width measured below is the portrait width that
        // popup's size rules expect.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        listView = (ListView) findViewById(R.id.list);

        session = new UserSessionManager(getApplicationContext());
       toolbar = (Toolbar)findViewById(R.id.toolbar);

        // Display.getSize reports pixels. On a 1080×1920 portrait screen, width becomes 1080,
        // which selects popup's 1000×350 layout on a normal-size screen.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int y = size.y;

        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The icon and white title color are applied only when setSupportActionBar produced an
            // action bar.
            actionBar.setIcon(R.drawable.ic_launcher);

            toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        }

        // The lists must exist before GetContacts starts, because its doInBackground appends to
        // contactList1 and its onPostExecute reads that list's size.
        contactList = new ArrayList<>();
        contactList1 = new ArrayList<>();
        contactList2 = new ArrayList<>();
        // get listview
        listView = (ListView) findViewById(R.id.list);
        btn_back = (Button) findViewById(R.id.btn_back);


        session = new UserSessionManager(getApplicationContext());
        // Profile values come from the private preferences file under fixed keys; a missing key
        // yields the empty default. userid becomes the last path segment of GetContacts' request,
        // and every challan copy prints it.
        SP = getSharedPreferences(filename, MODE_PRIVATE);

        emailaddress= SP.getString("key23", "");
        mobileno= SP.getString("key29", "");
        userid= SP.getString("key18", "");
        gender= SP.getString("key3", "");
        fullname= SP.getString("key4", "");
        fathername= SP.getString("key5", "");
        mothername= SP.getString("key6", "");
        dateofbirth= SP.getString("key7", "");
        castcategory= SP.getString("key8", "");

        // prgDialog must be created before GetContacts executes, because that task's onPreExecute
        // calls setMessage and show on it.
        prgDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        prgDialog.setCancelable(false);

        // execute returns at once. The list stays empty until doInBackground finishes and
        // onPostExecute attaches the adapter.
        new GetContacts().execute();


        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // position indexes contactList1 directly because the adapter is built over that
                // same list in the same order. The value read under academic_type is the course
                // word that doInBackground stored there, such as Honours, which is why the checks
                // below accept both the letter and the word.
                discipline_id = (contactList1.get(position).get("discipline_id"));
                academic_type = (contactList1.get(position).get("academic_type"));
                discipline_type = (contactList1.get(position).get("discipline_type"));
                core_electivesubject = (contactList1.get(position).get("core_electivesubject"));
                college_name = (contactList1.get(position).get("college_name"));
                general_electivesubject = (contactList1.get(position).get("general_electivesubject"));
                subsidiaryc = (contactList1.get(position).get("subsidiaryc"));
                ability_enhancementsubject = (contactList1.get(position).get("ability_enhancementsubject"));
                entrydate = (contactList1.get(position).get("entrydate"));
                presentstreet = (contactList1.get(position).get("presentstreet"));
                permanentstreet = (contactList1.get(position).get("permanentstreet"));

                // The checks are separate ifs, but at most one can match. For Honours or H,
                // coursetype becomes Honours; if no check matches, coursetype keeps whatever value
                // it held before this click.
                if(academic_type.equals("H") || academic_type.equals("Honours")){
                    coursetype="Honours";
                }if(academic_type.equals("G") || academic_type.equals("General")){
                    coursetype="General";
                }if(academic_type.equals("V") || academic_type.equals("Vocational")){
                    coursetype="Vocational";
                }
                // Rows already carry the long discipline name written in doInBackground, so these
                // checks change the value only when a short code such as ScienceH is present,
                // which becomes Bachelor of Science (Honours). Once a value is rewritten, no later
                // check can equal it.
                if(discipline_type.equals("ScienceH")){
                    discipline_type="Bachelor of Science (Honours)";
                }if(discipline_type.equals("CommerceH")){
                    discipline_type="Bachelor of Commerce (Honours)";
                }if(discipline_type.equals("ArtsH")){
                    discipline_type="Bachelor of Arts (Honours)";
                }
                if(discipline_type.equals("ScienceV")){
                    discipline_type="Bachelor of Science (Vocational)";
                }if(discipline_type.equals("CommerceV")){
                    discipline_type="Bachelor of Commerce (Vocational)";
                }if(discipline_type.equals("ArtsV")){
                    discipline_type="Bachelor of Arts (Vocational)";
                }
                if(discipline_type.equals("ScienceG")){
                    discipline_type="Bachelor of Science (General)";
                }if(discipline_type.equals("CommerceG")){
                    discipline_type="Bachelor of Commerce (General)";
                }if(discipline_type.equals("ArtsG")){
                    discipline_type="Bachelor of Arts (General)";
                }

                // Every value travels as a string extra under its own field name, together with
                // the current fee field.
                Intent i = new Intent(getApplicationContext(), FinalAdmActivity.class);

                i.putExtra("discipline_id", discipline_id);
                i.putExtra("academic_type", academic_type);
                i.putExtra("coursetype", coursetype);
                i.putExtra("discipline_type", discipline_type);
                i.putExtra("core_electivesubject", core_electivesubject);
                i.putExtra("college_name", college_name);
                i.putExtra("general_electivesubject", general_electivesubject);
                i.putExtra("subsidiaryc", subsidiaryc);
                i.putExtra("ability_enhancementsubject", ability_enhancementsubject);
                i.putExtra("entrydate", entrydate);
                i.putExtra("presentstreet", presentstreet);
                i.putExtra("permanentstreet", permanentstreet);
                i.putExtra("fee", fee);
                startActivity(i);
            }

        });


        RequestParams params = new RequestParams();

        params.put("student_id", "URN000000000000000000");

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // NEW_TASK together with CLEAR_TASK removes this activity and every activity below
                // it, so pressing system back from the details screen cannot return here.
                Intent i = new Intent(getApplicationContext(), AdmDiscDetailsAppActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

    }
    public void initNavigationDrawer() {
        // The listener is registered before drawerLayout is assigned further down. It reads
        // drawerLayout only when an item is tapped, and by then the assignment has already run.
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();

                switch (id) {

                    // Home only closes the drawer, because the user is already inside the app's
                    // main flow.
                    case R.id.home:
                        drawerLayout.closeDrawers();
                        break;

                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(),ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;


                    case R.id.logout:

                        // Logout clears the default preferences with a synchronous commit, so they
                        // are empty before the next screen starts; it does not touch the filename
                        // preferences that onCreate reads. Clearing the task afterwards leaves no
                        // earlier screen reachable with back.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdmDiscAppPreviewActivity.this);

                        prefs.edit().clear().commit();

                        Intent i = new Intent(AdmDiscAppPreviewActivity.this,
                                SimpleTabsActivity.class);

                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;


                    // News, announcement and feedback close the drawer before starting their
                    // activity, so it is not still open when the user returns.
                    case R.id.news:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP = new Intent(getApplicationContext(),AndroidMarqueeExample.class);
                        startActivity(intentSignUP);

                        break;

                    case R.id.announcement:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP1 = new Intent(getApplicationContext(),AndroidMarqueeExampleAnn.class);
                        startActivity(intentSignUP1);
                        break;

                    case R.id.feedback:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP2 = new Intent(getApplicationContext(),FeedBackActivity.class);
                        startActivity(intentSignUP2);
                        break;

                }
                // Returning true tells NavigationView that the tap was handled, including for ids
                // that match no case.
                return true;
            }
        });
        View header = navigationView.inflateHeaderView(R.layout.nav_header);      // We can populate the header at runtime here

        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);
        // The toggle links the toolbar's navigation icon to the drawer. Its overrides only call
        // super, and syncState makes the icon match the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };
        // Registering the toggle as a drawer listener lets it animate the icon as the drawer
        // slides.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }

    /**
     * Shows text in a custom untitled dialog that cannot be dismissed with back or an outside tap;
     * only its button closes it. The window size comes from the screen size class and the measured
     * width. For example, a large screen 1200 px wide gets 1000×400, one 900 px wide gets 670×250,
     * and one 700 px wide gets 550×250.
     */
    public void popup(String text) {
        Button btnSignIn;
        TextView editTextPassword;
        final Dialog dialog= new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(text);
        dialog.setCancelable(false);
        // The dialog's message view has the id of a password field but only displays the passed
        // text, across several lines when needed.
        editTextPassword = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPassword.setText(text);
        editTextPassword.setSingleLine(false);
        btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        Configuration configuration = getResources().getConfiguration();
        if((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE)
        {
            editTextPassword.setTextSize(20);
            if(width>1080){
                dialog.getWindow().setLayout(1000,400);
            }
            else if(width<=1080 && width>=800){
                dialog.getWindow().setLayout(670,250);
            }
            else {
                dialog.getWindow().setLayout(550,250);
            }

        }
        else if((getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK)==Configuration.SCREENLAYOUT_SIZE_NORMAL)
        {
            // On normal screens only exact widths get special sizes: 1080 gives 1000×350, 768
            // gives 700×300 and 720 gives 700×350. Any other width, such as 1440, falls through to
            // 500×250.
            editTextPassword.setTextSize(15);
            if(width==1080){
                dialog.getWindow().setLayout(1000,350);
            }
            else if(width==768){
                dialog.getWindow().setLayout(700,300);
            }
            else if(width==720){
                dialog.getWindow().setLayout(700,350);
            }
            else {
                dialog.getWindow().setLayout(500,250);
            }


        }


        else if((getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK)== Configuration.SCREENLAYOUT_SIZE_SMALL)
        {

        }
        else if((getResources().getConfiguration().screenLayout&Configuration.SCREENLAYOUT_SIZE_MASK)== Configuration.SCREENLAYOUT_SIZE_XLARGE)
        {


        }
        // Small and xlarge screens match empty branches, so the dialog keeps its theme's default
        // size. The size must be set before show so the dialog opens at those dimensions.
        dialog.show();
    }

    /**
     * Sets the list height to a fixed number of pixels per row instead of measuring the rows. With
     * three rows this gives 2550 px on a normal screen and 1500 px on large or small screens; zero
     * rows gives 0. On xlarge or undefined sizes the switch matches nothing and the height stays
     * unchanged.
     */
    public void setListViewHeightBasedOnChildren(ListView listView) {
        // The count comes from contactList1, so this must run after doInBackground has filled that
        // list, as it does in onPostExecute.
        int numberOfItems = contactList1.size();

        // Fixed per-item height depending on the screen size class
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        switch (screenSize) {
            case Configuration.SCREENLAYOUT_SIZE_LARGE:
                params.height = numberOfItems * 500;
                break;
            case Configuration.SCREENLAYOUT_SIZE_NORMAL:
                params.height = numberOfItems * 850;
                break;
            case Configuration.SCREENLAYOUT_SIZE_SMALL:
                params.height = numberOfItems * 500;
                break;
        }

        // Assigning the changed params back makes the view request a new layout at the new height.
        listView.setLayoutParams(params);

    }
    /**
     * Async task class to get json by making HTTP call
     * */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the UI thread before doInBackground. It creates a new pDialog and shows it along
         * with prgDialog; neither can be cancelled, so the screen stays blocked until
         * onPostExecute dismisses and hides them.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AdmDiscAppPreviewActivity.this,R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog != null)
            {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            if (prgDialog != null)
            {
                prgDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... plnt) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            // The request path ends with userid, and the built string is also stored in the shared
            // url field. A null response takes the else branch below and only logs.
            url = "http://203.0.113.10:8080/kolhanbed/fetch/student/discipline/"+userid;

            // Making a request to url and getting response
             jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    // The response must be an object with a students array, and each element must
                    // have all eleven keys. getString throws JSONException on a missing key, which
                    // ends the loop; rows added before the failure stay in contactList1.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("students");
                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        // The fields are overwritten on every pass, so after the loop they hold
                        // the last student element. The PDF code in GetContacts2 reads these same
                        // fields.
                        discipline_id = c.getString(TAG_DISC_ID);
                        academic_type = c.getString(TAG_ACAD_TYPE);
                        discipline_type = c.getString(TAG_DISC_TYPE);
                        core_electivesubject = c.getString(TAG_CORE_SUB);
                        college_name = c.getString(TAG_COLL_NAME);
                        general_electivesubject = c.getString(TAG_GEN_SUB);
                        subsidiaryc = c.getString(TAG_SUB_SUBC);
                        ability_enhancementsubject = c.getString(TAG_LANG_TYPE);
                        entrydate = c.getString(TAG_ENTRY_DATE);
                        presentstreet= c.getString(TAG_PRESENT_STREET);
                        permanentstreet = c.getString(TAG_PERMANENT_STREET);
                        // H maps to Honours and also blanks subsidiaryc, so Honours rows show an
                        // empty subsidiary column; G and V map to General and Vocational. A letter
                        // outside these three leaves coursetype at the previous row's value.
                        if(academic_type.equals("H")){
                            coursetype="Honours";
                            subsidiaryc="";
                        }if(academic_type.equals("G")){
                            coursetype="General";
                        }if(academic_type.equals("V")){
                            coursetype="Vocational";
                        }
                        // Each check replaces a short code with a long name that no later check
                        // equals, so at most one rewrite happens per row. For example, CommerceG
                        // becomes Bachelor of Commerce (General); an unknown code passes through
                        // unchanged.
                        if(discipline_type.equals("ScienceH")){
                            discipline_type="Bachelor of Science (Honours)";
                        }if(discipline_type.equals("CommerceH")){
                            discipline_type="Bachelor of Commerce (Honours)";
                        }if(discipline_type.equals("ArtsH")){
                            discipline_type="Bachelor of Arts (Honours)";
                        }
                        if(discipline_type.equals("ScienceV")){
                            discipline_type="Bachelor of Science (Vocational)";
                        }if(discipline_type.equals("CommerceV")){
                            discipline_type="Bachelor of Commerce (Vocational)";
                        }if(discipline_type.equals("ArtsV")){
                            discipline_type="Bachelor of Arts (Vocational)";
                        }
                        if(discipline_type.equals("ScienceG")){
                            discipline_type="Bachelor of Science (General)";
                        }if(discipline_type.equals("CommerceG")){
                            discipline_type="Bachelor of Commerce (General)";
                        }if(discipline_type.equals("ArtsG")){
                            discipline_type="Bachelor of Arts (General)";
                        }
                        // tmp hash map for single contact
                        HashMap<String, String> contact1 = new HashMap<>();

                        // adding each child node to HashMap key => value

                        contact1.put(TAG_DISC_ID, discipline_id);
                        // The row stores the course word, not the raw letter, under the
                        // academic_type key. The list shows that word, and onItemClick reads it
                        // back, which is why it also tests for Honours, General and Vocational.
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

                        // adding contact to contact list
                        contactList1.add(contact1);
                    }
                } catch (JSONException e) {
                    // A parse failure only prints the stack trace. onPostExecute still runs and
                    // shows whatever rows were added before the failure.
                    e.printStackTrace();
                }
            }
            else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // Runs on the UI thread after doInBackground. prgDialog is hidden rather than
            // dismissed so later tasks can show it again.
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            // The height is set from contactList1's size before the adapter is attached, so the
            // list is already full height when its rows are drawn.
            setListViewHeightBasedOnChildren(listView);
            // Updating parsed JSON data into ListView
            ListAdapter adapter = new SimpleAdapter(
                    AdmDiscAppPreviewActivity.this, contactList1,
                    R.layout.activity_discipline_preview, new String[]{TAG_ACAD_TYPE, TAG_DISC_TYPE,
                    TAG_CORE_SUB, TAG_COLL_NAME, TAG_GEN_SUB, TAG_SUB_SUBC, TAG_LANG_TYPE}, new int[]{R.id.acad_type,
                    R.id.disc_type, R.id.coreElective, R.id.coll_name, R.id.gen_sub, R.id.sub_subc, R.id.lang_name});

            listView.setAdapter(adapter);


        }

    }

    /**
     * Async task class to get json by making HTTP call
     * */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        /**
         * Replaces pDialog with a new non-cancelable dialog configured like GetContacts' and sets
         * prgDialog's message. onPostExecute later dismisses pDialog only if it is showing.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AdmDiscAppPreviewActivity.this,R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null)
            {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            if (prgDialog == null)
            {
                prgDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... plnt) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            // The path carries discipline_id followed by userid. discipline_id holds whatever was
            // assigned last, for example the final row parsed by GetContacts.
            url = "http://203.0.113.10:8080/kolhanbed/fetch/student/payment/challan/"+discipline_id+"/"+userid;

            // Making a request to url and getting response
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

                        // Overwrites the profile values that onCreate read from preferences with
                        // the server's copy, and also fills college_code. All twenty-three keys
                        // must be present, or getString throws and the remaining elements are
                        // skipped.
                        fullname = c.getString(TAG_FULL_NAME);
                        fathername = c.getString(TAG_FATHER_NAME);
                        mothername = c.getString(TAG_MOTHER_NAME);
                        mobileno = c.getString(TAG_MOB_NO);
                        dateofbirth = c.getString(TAG_DATE_OF_BIRTH);
                        emailaddress = c.getString(TAG_EMAIL);
                        gender = c.getString(TAG_GENDER);
                        maritalstatus = c.getString(TAG_MARITAL_STATUS);
                        bloodgroup = c.getString(TAG_BLOOD_GP);
                        identificationmarks = c.getString(TAG_IDENT_MARKS);
                        castcategory = c.getString(TAG_CAST_CATEGORY);
                        discipline_id = c.getString(TAG_DISC_ID);
                        academic_type = c.getString(TAG_ACAD_TYPE);
                        discipline_type = c.getString(TAG_DISC_TYPE);
                        core_electivesubject = c.getString(TAG_CORE_SUB);
                        college_name = c.getString(TAG_COLL_NAME);
                        general_electivesubject = c.getString(TAG_GEN_SUB);
                        subsidiaryc = c.getString(TAG_SUB_SUBC);
                        ability_enhancementsubject = c.getString(TAG_LANG_TYPE);
                        entrydate = c.getString(TAG_ENTRY_DATE);
                        presentstreet= c.getString(TAG_PRESENT_STREET);
                        permanentstreet = c.getString(TAG_PERMANENT_STREET);
                        college_code = c.getString(TAG_COLL_CODE);

                        // The same letter-to-word mapping as in GetContacts, except that
                        // subsidiaryc is not blanked here for Honours.
                        if(academic_type.equals("H")){
                            coursetype="Honours";
                        }if(academic_type.equals("G")){
                            coursetype="General";
                        }if(academic_type.equals("V")){
                            coursetype="Vocational";
                        }
                        // As before, at most one long name replaces a short code, and an unknown
                        // code passes through unchanged.
                        if(discipline_type.equals("ScienceH")){
                            discipline_type="Bachelor of Science (Honours)";
                        }if(discipline_type.equals("CommerceH")){
                            discipline_type="Bachelor of Commerce (Honours)";
                        }if(discipline_type.equals("ArtsH")){
                            discipline_type="Bachelor of Arts (Honours)";
                        }
                        if(discipline_type.equals("ScienceV")){
                            discipline_type="Bachelor of Science (Vocational)";
                        }if(discipline_type.equals("CommerceV")){
                            discipline_type="Bachelor of Commerce (Vocational)";
                        }if(discipline_type.equals("ArtsV")){
                            discipline_type="Bachelor of Arts (Vocational)";
                        }
                        if(discipline_type.equals("ScienceG")){
                            discipline_type="Bachelor of Science (General)";
                        }if(discipline_type.equals("CommerceG")){
                            discipline_type="Bachelor of Commerce (General)";
                        }if(discipline_type.equals("ArtsG")){
                            discipline_type="Bachelor of Arts (General)";
                        }
                        // tmp hash map for single contact
                        HashMap<String, String> contact1 = new HashMap<>();

                        // adding each child node to HashMap key => value
                        contact1.put(TAG_FULL_NAME, fullname);
                        contact1.put(TAG_FATHER_NAME, fathername);
                        contact1.put(TAG_MOTHER_NAME, mothername);
                        // TAG_MOBILE_NO has the same value as TAG_MOB_NO, so this writes the
                        // mobile number under the same key the JSON was read from.
                        contact1.put(TAG_MOBILE_NO, mobileno);
                        contact1.put(TAG_DATE_OF_BIRTH, dateofbirth);
                        contact1.put(TAG_EMAIL, emailaddress);
                        contact1.put(TAG_GENDER, gender);
                        contact1.put(TAG_MARITAL_STATUS, maritalstatus);
                        contact1.put(TAG_BLOOD_GP, bloodgroup);
                        contact1.put(TAG_IDENT_MARKS, identificationmarks);
                        contact1.put(TAG_CAST_CATEGORY, castcategory);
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
                        contact1.put(TAG_COLL_CODE, college_code);

                        // adding contact to contact list
                        contactList.add(contact1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");

            }

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            // The rows in contactList are not needed after the loop because every value also sits
            // in the fields, so the list is cleared. GetContacts2 starts only here, which
            // guarantees the challan fields are filled before the PDF is built.
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();
            contactList.clear();
            new GetContacts2().execute();
        }

    }

    /**
     * Async task class to get json by making HTTP call
     * */
    private class GetContacts2 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            // Like GetContacts1, this replaces pDialog with a new dialog and sets prgDialog's
            // message.
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AdmDiscAppPreviewActivity.this,R.style.AppCompatAlertDialogStyle);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog == null)
            {
                pDialog.show();
            }
            prgDialog.setMessage("Loading Data");
            if (prgDialog == null)
            {
                prgDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... plnt) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            // The bank request uses a fixed path instead of a student or discipline value, so
            // every challan asks for the same bank list.
            url = "http://203.0.113.10:8080/kolhanbed/fetch/student/payment/challan/bankdetails/011A";

            // Making a request to url and getting response
            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    // Expects a banks array whose elements each carry the four bank keys. After
                    // the loop the bank fields hold the last element, and that is the bank printed
                    // on all three challan copies; with two banks, the second one's name, account
                    // and code appear.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray("banks");
                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        bank_id = c.getString(TAG_BANK_ID);
                        bank_name = c.getString(TAG_BANK_NAME);
                        bank_code = c.getString(TAG_BANK_CODE);
                        bank_acno= c.getString(TAG_BANK_ACNO);

                        // tmp hash map for single contact
                        HashMap<String, String> contact1 = new HashMap<>();

                        // adding each child node to HashMap key => value
                        contact1.put(TAG_BANK_ID, bank_id);
                        contact1.put(TAG_BANK_NAME, bank_name);
                        contact1.put(TAG_BANK_CODE, bank_code);
                        contact1.put(TAG_BANK_ACNO, bank_acno);

                        // adding contact to contact list
                        contactList2.add(contact1);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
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
            // The PDF and QR text below read only the fields, so no row list is needed.
            contactList.clear();
            try {


            // When academic_type reads Honours or Vocational, the labels become the core and
            // general elective names; otherwise they are the three subsidiary course labels. The
            // first branch leaves subsIISubName1 untouched because its text does not use that
            // label.
            if (academic_type.equals("Honours") || academic_type.equals("Vocational")) {
                honoursName1= "Core Elective Subject Name";
                subsISubName1 ="General Elective Subject Name";
                langSubName1= "Ability Enhancement Compulsory Course Name";
            } else {
                honoursName1= "Subsidiary Course A";
                subsISubName1 ="Subsidiary Course B";
                subsIISubName1 ="Subsidiary Course C";
                langSubName1= "Ability Enhancement Compulsory Course Name";
            }

            // Builds the plain text that the QR encodes, one label and value pair per line with
            // blank lines between sections. The second branch adds a Subsidiary Course C line
            // carrying subsidiaryc.
            if (academic_type.equals("Honours") || academic_type.equals("Vocational")) {
                data = "Registration Slip\n"+
                        "\nPersonal Details\n" +
                        "\nStudent's Name : " + fullname + "\n" +
                        "Father's Name : " + fathername + "\n" +
                        "Mother's Name : " + mothername + "\n" +
                        "Sex : " + gender + "\n" +
                        "Cast Category : " + castcategory + "\n" +
                        "Date of Birth : " + dateofbirth + "\n" +
                        "\nDiscipline Details\n" +
                        "\nAcademic Type : " + academic_type + "\n" +
                        "Discipline Type : " + discipline_type + "\n" +
                        honoursName1+" : " + core_electivesubject + "\n" +
                        "College Name : " + college_name + "\n" +
                        subsISubName1+" : " + general_electivesubject + "\n"+
                        langSubName1+" : " + ability_enhancementsubject + "\n" +
                        "\n";

            }
            else {
                data = "Registration Slip\n"+
                        "\nPersonal Details\n" +
                        "\nStudent's Name : " + fullname + "\n" +
                        "Father's Name : " + fathername + "\n" +
                        "Mother's Name : " + mothername + "\n" +
                        "Sex : " + gender + "\n" +
                        "Cast Category : " + castcategory + "\n" +
                        "Date of Birth : " + dateofbirth + "\n" +
                        "\nDiscipline Details\n" +
                        "\nAcademic Type : " + academic_type + "\n" +
                        "Discipline Type : " + discipline_type + "\n" +
                        honoursName1+" : " + core_electivesubject + "\n" +
                        "College Name : " + college_name + "\n" +
                        subsISubName1+" : " + general_electivesubject + "\n"+
                        subsIISubName1+" : " + subsidiaryc + "\n"+
                        langSubName1+" : " + ability_enhancementsubject + "\n" +
                        "\n";
            }
// The QR is drawn in a dark blue on a light grey background.
int color = Color.rgb(65,82,172);
            int bgColor = Color.rgb(233,233,233);


                // Encodes data into a 400-pixel QR bitmap using mEcc and a margin of 2. Because
                // mOverlayEnabled is true after onCreate, the launcher icon is drawn over the
                // center at size 100, fully opaque at alpha 255, and blended with mXfermode. A
                // higher error correction level lets a QR code stay readable when an image covers
                // part of it.
                qrCode=new QrGenerator.Builder()
                        .content(data)
                        .qrSize(400)
                        .margin(2)
                        .color(color)
                        .bgColor(bgColor)
                        .ecc(mEcc)
                        .overlay(mOverlayEnabled ?
                                BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_launcher)
                                : null)
                        .overlaySize(100)
                        .overlayAlpha(255)
                        .overlayXfermode(mXfermode)
                        .footNote("")
                        .encode();

            } catch (Exception e) {
                // If encoding throws, the trace is printed and qrCode keeps its previous value.
                // addTitlePage's own catch then skips building the image cells.
                e.printStackTrace();
            }
            // The file name ends with discipline_id, inside a KOLHAN folder on external storage.
            // isInsideFolder refuses an id that would move the path out of that folder; for
            // example, an id holding ../ segments resolves outside it, so the method logs and
            // returns without writing anything.
            String FILE = Environment.getExternalStorageDirectory().toString()+"/KOLHAN/PaymentChallanSlip"+discipline_id+".pdf";
            File folder = new File(Environment.getExternalStorageDirectory(), "KOLHAN");
            if (!isInsideFolder(folder, new File(FILE))) {
                Log.e("PaymentChallanSlip", "Invalid file name for discipline id: " + discipline_id);
                return;
            }
            // Create a Document object with PageSize A4
            Document document = new Document(PageSize.A4);
            try {
                // Create a PdfWriter, like a pen
                PdfWriter.getInstance(document, new FileOutputStream(FILE));
                // Open the document
                document.open();

                //Add title and table to the document
                addTitlePage(document);

            } catch (FileNotFoundException e) {
                // A missing folder or an unwritable path surfaces here as FileNotFoundException;
                // it is only printed, and the steps below still run.
                e.printStackTrace();
            } catch (DocumentException e) {
                e.printStackTrace();
            }
            // close the document
            document.close();
            // The toast shows the full target path, whether or not writing succeeded.
            Toast.makeText(AdmDiscAppPreviewActivity.this,  "PaymentChallanSlip PDF File is Created."+FILE, Toast.LENGTH_LONG).show();

            //Intent to View PDF File in Android device
            File file = new File(FILE);
            // The viewer is launched only if the file exists on disk. ACTION_VIEW with the PDF
            // MIME type lets the system pick an installed reader, and when no reader is installed
            // the ActivityNotFoundException is turned into a toast.
            if (file.exists()) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, "application/pdf");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(AdmDiscAppPreviewActivity.this, "No Application available to view pdf", Toast.LENGTH_LONG).show();
                }
            }

        }


    }

    /**
     * Compares canonical paths, which resolve . and .. segments and symbolic links. The base gets
     * a trailing separator so a sibling folder whose name starts the same way does not pass; for
     * example, KOLHANX/a.pdf does not start with KOLHAN/. An IOException while resolving counts as
     * outside.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity, which Android
        // reports as a leaked window when an activity is destroyed while one of its dialogs is
        // still attached.
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * Checks each network the ConnectivityManager reports and returns true at the first one in the
     * CONNECTED state. It returns false when the service is unavailable, when there is no network
     * list, or when none is connected.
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
     * Builds one five-column table holding the admission form and then the college, candidate and
     * bank challan copies, and adds it to the document once at the end. PdfPTable starts a new row
     * whenever the column spans added so far fill five columns, so every row's colspans must add
     * up to exactly five.
     */
    public void addTitlePage(Document document)
            throws DocumentException {
        DecimalFormat df = new DecimalFormat("0.00");

        // Bold 14 point is used for the copy labels and bold 12 point for most cells.
        // bfUnderline12 is in fact 16 point, bold and underlined, and is used for the title cells.
        Font bfBold14 = new Font(Font.FontFamily.TIMES_ROMAN, 14, Font.BOLD, new BaseColor(0, 0, 0));
        Font bfBold12 = new Font(Font.FontFamily.TIMES_ROMAN, 12, Font.BOLD, new BaseColor(0, 0, 0));
        Font bfBold10 = new Font(Font.FontFamily.TIMES_ROMAN, 10, Font.BOLD, new BaseColor(0, 0, 0));
        Font bfUnderline12 = new Font(Font.FontFamily.TIMES_ROMAN, 16, Font.BOLD | Font.UNDERLINE, new BaseColor(0, 0, 0));
        Font bfMoonot = new Font(Font.FontFamily.TIMES_ROMAN, 12);
        // Create a table with 5 columns
        float[] columnWidths = new float[]{1.5f,2f,2f, 2f, 2f};
        // The widths are relative: they add up to 9.5 units, so at 100 percent width the first
        // column takes about 15.8 percent of the usable width and each of the other four about
        // 21.1 percent.
        float[] columnWidths1 = new float[]{4f, 3f, 3f, 0.5f};
        PdfPTable table = new PdfPTable(columnWidths);
        PdfPTable table1 = new PdfPTable(columnWidths1);
        // Set the total width of the table to 100 percentage
        table.setWidthPercentage(100);
        Image image = null;
        Image image1 = null;
        try {

            //get bitmap from your resources
            Bitmap bmp = BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo);
            // iText's Image.getInstance takes encoded image bytes rather than an Android Bitmap,
            // so the logo is written to PNG bytes first. PNG is lossless, so the quality value of
            // 100 has no effect.
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
            image = Image.getInstance(stream.toByteArray());
            //you can set the scale
            image. scalePercent(30f);
            ByteArrayOutputStream stream1 = new ByteArrayOutputStream();
            // qrCode must already hold a bitmap at this point. At 30 percent scale, the 400-pixel
            // QR is drawn 120 units wide.
            qrCode.compress(Bitmap.CompressFormat.PNG, 100, stream1);
            image1 = Image.getInstance(stream1.toByteArray());
            //you can set the scale
            image1.scalePercent(30f);

            // The logo cell is left-aligned and the QR cell centered, though insertCell's cell
            // overload later resets the alignment of each.
            cell12 = new PdfPCell(image);
            cell12.setHorizontalAlignment(Element.ALIGN_LEFT);

            cell14 = new PdfPCell(image1);
            cell14.setHorizontalAlignment(Element.ALIGN_CENTER);

        } catch (Exception e) {
        }
        // First row: logo in 1 column, title across 3 and enrollment details in 1, which fills all
        // 5.
        insertCell(table,cell12, Element.ALIGN_CENTER, 1,bfBold12);
        insertCell(table,"Kolhan University,Chaibasa (Jharkhand)" +
                "\n\n"+"Admission Form", Element.ALIGN_CENTER,3,bfUnderline12);
        insertCell(table,"Enrollment Number              "+userid+"\n\n"+"Application Date              "+ entrydate, Element.ALIGN_CENTER, 1,bfBold12);

        // The heading row spans 1, 2, 1 and 1 columns, and the value row below uses the same spans
        // so each value sits under its heading.
        insertCell(table,"Unique Form Id ", Element.ALIGN_CENTER,1,bfBold12);
        insertCell(table,"College Name ", Element.ALIGN_CENTER,2,bfBold12);
        insertCell(table,"Course Name ", Element.ALIGN_CENTER,1,bfBold12);
        insertCell(table,"Course Type ", Element.ALIGN_CENTER,1,bfBold12);

        insertCell(table,discipline_id, Element.ALIGN_CENTER,1,bfBold12);
        insertCell(table,college_name, Element.ALIGN_CENTER,2,bfBold12);
        insertCell(table,discipline_type, Element.ALIGN_CENTER,1,bfBold12);
        insertCell(table,coursetype, Element.ALIGN_CENTER,1,bfBold12);

        // Each personal detail is a label across 3 columns followed by its value across 2, one
        // full row per field.
        insertCell(table,"Name of the Student ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,fullname, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Father's Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,fathername, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Mother's Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,mothername, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Date of Birth ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,dateofbirth, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Mobile No. ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,mobileno, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Email Id ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,emailaddress, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Marital Status ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,maritalstatus, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Sex ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,gender, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Category ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,castcategory, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Blood Group ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bloodgroup, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Identification Marks ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,identificationmarks, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Current Address ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,presentstreet, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Permanent Address ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,permanentstreet, Element.ALIGN_LEFT,2,bfBold12);
///Subject Details
        insertCell(table, "Subject Details", Element.ALIGN_CENTER,5,bfBold12,30);
        // The section heading just before this row passes a height of 30, but that height applies
        // only to blank text, so the heading gets no minimum height.
        insertCell(table,"Core Elective/General A ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,core_electivesubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"General Elective/General B", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,general_electivesubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"AECC", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,ability_enhancementsubject, Element.ALIGN_LEFT,2,bfBold12);

        // A note spanning all five columns, placed directly after the subject rows.
        insertCell(table,"Important :: If you are selecting other than Hindi as Language/AECC paper," +
                "you are considered as Hindi (50 Marks) MIL Student.", Element.ALIGN_CENTER,5,bfBold12,30);
        ///Payment Details
        insertCell(table, "Payment Details", Element.ALIGN_CENTER,5,bfBold12,30);
        // The payment rows print fixed text, not values from the fetched data.
        insertCell(table,"Payment Method ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"Cash", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Payment Type ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"Off Line", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Base Fee ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"INR 100", Element.ALIGN_LEFT,2,bfBold12);


        insertCell(table,"Total Fees ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"INR 100", Element.ALIGN_LEFT,2,bfBold12);


        insertCell(table,"Signature of the Student ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"Signature of the Principal ", Element.ALIGN_LEFT,2,bfBold12);
        // Two blank cells with a minimum height of 50 leave room for the signatures under the
        // labels above.
        insertCell(table, "", Element.ALIGN_CENTER,3,bfBold12,50);

        insertCell(table, "", Element.ALIGN_CENTER,2,bfBold12,50);


        // Enclosure lines fill the left 3 columns while the right 2 stay empty for office entries.
        insertCell(table,"Enclosures:Following documents should be enclosed ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"Office use only ", Element.ALIGN_LEFT,2,bfBold12);


        insertCell(table,"1.Printed hard copy of the filled up form ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"", Element.ALIGN_LEFT,2,bfBold12);


        insertCell(table,"2.Original migration certificate (if applicable) ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"", Element.ALIGN_LEFT,2,bfBold12);


        insertCell(table,"3.Original fee deposit challan ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"", Element.ALIGN_LEFT,2,bfBold12);


        insertCell(table,"4.Photocopy of marksheet of last exam ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"", Element.ALIGN_LEFT,2,bfBold12);


        insertCell(table,"Class Roll No. ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"INR 100", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Date of Admission ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"INR 100", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Receipt No. ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"INR 100\n\n", Element.ALIGN_LEFT,2,bfBold12);
        // The QR cell spans all five columns and closes the admission form section; the cell
        // overload gives it a minimum height of 50.
        insertCell(table,cell14, Element.ALIGN_CENTER, 5,bfBold12);
// College copy of the payment challan

        insertCell(table,cell12, Element.ALIGN_CENTER, 1,bfBold12);
        // The college copy starts with the same cell12 instance as the form. The cell overload
        // resets its alignment, colspan and minimum height on each use.
        insertCell(table,"Kolhan University,Chaibasa (Jharkhand)" +
                "\n\n"+"Payment Challan Details", Element.ALIGN_CENTER,3,bfUnderline12);
        // The copy label and entrydate share the right-hand column in bold 14 point.
        insertCell(table,"College Copy\n\n"+("\n"+entrydate), Element.ALIGN_CENTER,1,bfBold14);

        insertCell(table,"CASH MUST BE ACCEPTED BANK/COLLEGE CASH COUNTER" +
                "\nONLY AFTER VERIFICATION BY COLLEGE", Element.ALIGN_LEFT,5,bfBold12);
        // A blank full-width spacer at least 30 units tall separates the warning from the details.
        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12,30);

        insertCell(table,"College Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,college_name, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Course Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,discipline_type, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Application No. ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,userid, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Payment Type ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,"Off Line", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Date of Birth", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table, dateofbirth, Element.ALIGN_LEFT,2,bfBold12);

        // The bank name, account and code come from the last bank parsed in GetContacts2, and the
        // challan number below is discipline_id.
        insertCell(table,"Bank Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_name, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Account Number ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_acno, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Bank IFSC Code ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_code, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Challan Number ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,discipline_id, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12,30);

        insertCell(table,"Candidate's Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,fullname, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Present Address ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,presentstreet, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Mobile No. ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,mobileno, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Category ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,castcategory, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Amount ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,"INR 100", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table, "Subject Details", Element.ALIGN_CENTER,5,bfBold12,30);
        insertCell(table,"Core Elective/General A ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,core_electivesubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"General Elective/General B", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,general_electivesubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"AECC", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,ability_enhancementsubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12,30);

        insertCell(table,"Journal/Cash Memo No. ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"", Element.ALIGN_RIGHT,2,bfBold12);

        insertCell(table,"For Receiving Branch Use only", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"1.Please note to write the journal/cash memo number in all challan", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"2.Cash to be deposited by within one week from the issue date of challan", Element.ALIGN_CENTER,5,bfBold12);

        // The leading newlines leave writing space above the seal and signatory line.
        insertCell(table,"\n\n\n\n\n\n"+"Seal Date                                                                                                      Authorized Signatory", Element.ALIGN_LEFT,5,bfBold12);

        insertCell(table,"Important Direction : Please keep this slip safely for future reference." +
                "\nPlease ensure all the information printed are correct." +
                "\nPlease contact your college within fifteen days for any correction.\n\n", Element.ALIGN_LEFT,5,bfBold12);

// Candidate copy of the payment challan

        insertCell(table,cell12, Element.ALIGN_CENTER, 1,bfBold12);
        // The candidate copy repeats the college copy's layout, but its blank spacers use the
        // five-argument overload, so they are at least 10 units tall instead of 30.
        insertCell(table,"Kolhan University,Chaibasa (Jharkhand)" +
                "\n\n"+"Payment Challan Details", Element.ALIGN_CENTER,3,bfUnderline12);
        insertCell(table,"Candidate Copy\n\n\n"+entrydate, Element.ALIGN_CENTER,1,bfBold14);

        insertCell(table,"CASH MUST BE ACCEPTED BANK/COLLEGE CASH COUNTER" +
                "\nONLY AFTER VERIFICATION BY COLLEGE", Element.ALIGN_LEFT,5,bfBold12);
        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"College Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,college_name, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Course Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,discipline_type, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Application No. ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,userid, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Payment Type ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,"Off Line", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Date of Birth", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table, dateofbirth, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Bank Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_name, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Account Number ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_acno, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Bank IFSC Code ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_code, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Challan Number ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,discipline_id, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"Candidate's Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,fullname, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Present Address ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,presentstreet, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Mobile No. ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,mobileno, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Category ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,castcategory, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Amount ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,"INR 100", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table, "Subject Details", Element.ALIGN_CENTER,5,bfBold12);
        insertCell(table,"Core Elective/General A ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,core_electivesubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"General Elective/General B", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,general_electivesubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"AECC", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,ability_enhancementsubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"Journal/Cash Memo No. ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"", Element.ALIGN_RIGHT,2,bfBold12);

        insertCell(table,"For Receiving Branch Use only", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"1.Please note to write the journal/cash memo number in all challan", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"2.Cash to be deposited by within one week from the issue date of challan", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"\n\n\n\n\n\n"+"Seal Date                                                                                                      Authorized Signatory", Element.ALIGN_LEFT,5,bfBold12);

        // The trailing newlines add blank space after the candidate copy's last row.
        insertCell(table,"Important Direction : Please keep this slip safely for future reference." +
                "\nPlease ensure all the information printed are correct." +
                "\nPlease contact your college within fifteen days for any correction.\n\n\n\n\n\n\n\n", Element.ALIGN_LEFT,5,bfBold12);
        // Bank copy of the payment challan

        insertCell(table,cell12, Element.ALIGN_CENTER, 1,bfBold12);
        // The bank copy repeats the candidate copy's layout, with 10-unit spacers.
        insertCell(table,"Kolhan University,Chaibasa (Jharkhand)" +
                "\n\n"+"Payment Challan Details", Element.ALIGN_CENTER,3,bfUnderline12);
        insertCell(table,"Bank Copy\n\n\n"+entrydate, Element.ALIGN_CENTER,1,bfBold14);

        insertCell(table,"CASH MUST BE ACCEPTED BANK/COLLEGE CASH COUNTER" +
                "\nONLY AFTER VERIFICATION BY COLLEGE", Element.ALIGN_LEFT,5,bfBold12);
        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"College Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,college_name, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Course Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,discipline_type, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Application No. ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,userid, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Payment Type ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,"Off Line", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Date of Birth", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table, dateofbirth, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Bank Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_name, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Account Number ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_acno, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Bank IFSC Code ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,bank_code, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Challan Number ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,discipline_id, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"Candidate's Name ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,fullname, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Present Address ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,presentstreet, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Mobile No. ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,mobileno, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Category ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,castcategory, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"Amount ", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,"INR 100", Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table, "Subject Details", Element.ALIGN_CENTER,5,bfBold12);
        insertCell(table,"Core Elective/General A ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,core_electivesubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"General Elective/General B", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,general_electivesubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"AECC", Element.ALIGN_LEFT,3,bfBold12);
        insertCell(table,ability_enhancementsubject, Element.ALIGN_LEFT,2,bfBold12);

        insertCell(table,"", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"Journal/Cash Memo No. ", Element.ALIGN_LEFT,3,bfBold12);

        insertCell(table,"", Element.ALIGN_RIGHT,2,bfBold12);

        insertCell(table,"For Receiving Branch Use only", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"1.Please note to write the journal/cash memo number in all challan", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"2.Cash to be deposited by within one week from the issue date of challan", Element.ALIGN_CENTER,5,bfBold12);

        insertCell(table,"\n\n\n\n\n\n"+"Seal Date                                                                                                      Authorized Signatory", Element.ALIGN_LEFT,5,bfBold12);

        insertCell(table,"Important Direction : Please keep this slip safely for future reference." +
                "\nPlease ensure all the information printed are correct." +
                "\nPlease contact your college within fifteen days for any correction.", Element.ALIGN_LEFT,5,bfBold12);

        // The whole table is added in one call; iText spreads its rows over as many A4 pages as
        // needed.
        document.add(table);
    }



    /**
     * The phrase keeps the text as given, but the blank test trims it, so a whitespace-only value
     * still counts as empty and gets a minimum height of 10.
     */
    private void insertCell(PdfPTable table, String text, int align, int colspan,Font font){

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text,font));
        cell.setHorizontalAlignment(align);
        cell.setColspan(colspan);
        if(text.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        table.addCell(cell);

    }
    /**
     * Unlike the five-argument form, this one trims the text before placing it and also sets a
     * rowspan.
     */
    private void insertCell(PdfPTable table, String text, int align, int colspan, int rowspan, Font font){

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text.trim(),font));
        cell.setHorizontalAlignment(align);
        cell.setColspan(colspan);
        cell.setRowspan(rowspan);
        if(text.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(10f);
        }
        table.addCell(cell);

    }
    /**
     * height applies only when the trimmed text is empty; for example, an empty spacer with 30 is
     * at least 30 units tall, while a non-empty heading with 30 keeps its natural height.
     */
    private void insertCell(PdfPTable table, String text, int align, int colspan,Font font,float height){

        //create a new cell with the specified Text and Font
        PdfPCell cell = new PdfPCell(new Phrase(text.trim(),font));
        cell.setHorizontalAlignment(align);
        cell.setColspan(colspan);
        if(text.trim().equalsIgnoreCase("")){
            cell.setMinimumHeight(height);
        }
        //add the cell to the table

        table.addCell(cell);

    }

    /**
     * Changes the passed cell itself rather than a copy, and always gives it a minimum height of
     * 50 whatever it contains.
     */
    private void insertCell(PdfPTable table, PdfPCell cell, int align, int colspan,Font font){

        //set the cell alignment
        cell.setHorizontalAlignment(align);
        cell.setColspan(colspan);
        cell.setMinimumHeight(50f);

        //add the cell to the table
        table.addCell(cell);

    }

    /**
     * Sets mEcc to the constant at index 1 of getEnumNames' array, which is the second constant in
     * the enum's declaration order; with the order L, M, Q, H that is M.
     */
    private void setUpEccSpinner() {
        String[] eccLabels = getEnumNames(ErrorCorrectionLevel.class);

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, eccLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mEcc = ErrorCorrectionLevel.valueOf(eccLabels[1]);
    }

    /**
     * Likewise sets mXfermode to the PorterDuff.Mode constant at index 1, the second in
     * declaration order.
     */
    private void setUpXfermodeSpinner() {
        String[] xferLabels = getEnumNames(PorterDuff.Mode.class);

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,xferLabels);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        mXfermode = PorterDuff.Mode.valueOf(xferLabels[1]);
    }

    /**
     * Leaves the overlay switched on, so every generated QR carries the launcher icon.
     */
    private void setUpOverlayToggleBtn() {
        mOverlayEnabled = true;
    }

    @SuppressLint("SetTextI18n")
    private void quickEdit(boolean clear) {



    }

    /**
     * TextUtils.isEmpty is true for null or zero-length text; text made only of spaces counts as
     * not empty.
     */
    private  boolean checkEmpty(EditText e) {
        return TextUtils.isEmpty(e.getText());
    }

    /**
     * Returns the parsed field value, or def when the text is empty or cannot be parsed. For
     * example, 42 gives 42, an empty field gives def, and 4x or a value beyond int range throws
     * NumberFormatException, which is caught so def is returned.
     */
    private int getInputtedInt(EditText edt, int def) {
        try {
            String s = edt.getText().toString();
            if (!TextUtils.isEmpty(s)) def = Integer.parseInt(s);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }

    /**
     * EnumSet.allOf holds every constant, and ordinals run from 0 to size minus 1, so each array
     * slot is filled exactly once in declaration order. toString gives the constant's name unless
     * the enum overrides it.
     */
    private <E extends Enum<E>> String[] getEnumNames(Class<E> enumType) {
        EnumSet<E> set = EnumSet.allOf(enumType);

        String[] names = new String[set.size()];
        for (E e : set) {
            names[e.ordinal()] = e.toString();
        }
        return names;
    }



}
