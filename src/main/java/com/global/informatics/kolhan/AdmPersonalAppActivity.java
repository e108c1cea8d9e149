/*
 * Drives the personal-details step of an admission form. onCreate pre-fills names, date of birth,
 * gender and caste category from the launching intent, builds thirteen dropdowns whose choices
 * show or hide extra text fields and document upload areas, and wires the buttons. Each select
 * button records a doc_type slot and opens the system image picker; onActivityResult checks the
 * chosen image and starts UploadFileToServer, which posts the file as multipart form data and, on
 * a response, clears that slot's imgstatus flag. Submitting runs an ordered chain of checks over
 * fields, dropdown positions and the upload/imgstatus flags, reports the first failure through
 * popup, and only when all pass forwards the collected values as extras to
 * AdmPersonalAppPreviewActivity. The date of birth lives in year/month/day fields shared by the
 * inline picker, the date dialog and textview1.
 */
package com.global.informatics.kolhan;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

public class AdmPersonalAppActivity extends AppCompatActivity {

    /**
     * Same number as the literal 999 that addListenerOnButton passes to showDialog and that
     * onCreateDialog switches on; those two places use the literal, so editing this constant alone
     * changes neither of them.
     */
    static final int DATE_DIALOG_ID = 999;
    /**
     * The TAG_ strings spell keys of the form data; several equal the extra names put on the
     * preview intent in the send handler and read from the launching intent in onCreate, e.g.
     * TAG_FULL_NAME is "fullname".
     */
    private static final String TAG_AADHAR_NO = "aadharcardnumber";
    private static final String TAG_BLOOD_GP = "bloodgroup";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_COLLEGE_NAME = "teachingwarddependentcollegename";
    private static final String TAG_CONTACTS = "credential";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_EXSERVICEMAN = "exservicedependent";
    private static final String TAG_EXTRA_ACTIVITY = "eccactivity";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_IDCARD_NO = "idcardnumber";
    private static final String TAG_IDCARD_TYPE = "idcardtype";
    private static final String TAG_IDENT_MARKS = "identificationmarks";
    private static final String TAG_MARITAL_STATUS = "maritalstatus";
    private static final String TAG_MOBILE_NO = "mobileno";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_NCCCADET = "nccnsscadet";
    private static final String TAG_NSSCADET = "nccnssactivity";
    private static final String TAG_OTHER_RELIGION = "otherreligion";
    private static final String TAG_PASSWORD = "password";
    private static final String TAG_PER_PHY_HAND = "physicallyhandicapped";
    private static final String TAG_PHY_HAND = "handicapped";
    private static final String TAG_RELIGION = "religion";
    private static final String TAG_STAFF_NAME = "teachingwarddependentname";
    private static final String TAG_STAFF_POST = "teachingwarddependentpostname";
    private static final String TAG_STAFF_WARD = "teachingwarddependent";
    private static final String TAG_STAFF_WARD_REL = "relationwithstaff";
    private static final String TAG_USERNAME = "username";

    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    /**
     * Slot-numbered views: select_buttonN opens the picker for doc_type N, uploader_areaN is shown
     * while slot N needs a document, and imageviewN can preview it. Slots run 1 to 6 and 8; slot 7
     * has no views, and its upload7 flag instead tracks the other-religion text field.
     */
    TextView select_button1,select_button2,select_button3,select_button4,select_button5,select_button6,select_button8;
    LinearLayout uploader_area1,uploader_area2,uploader_area3,uploader_area4,uploader_area5,uploader_area6,uploader_area8;
    public ImageView imageview1,imageview2,imageview3,imageview4,imageview5,imageview6,imageview8;

    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;
    /**
     * spinner is gender; spinner1 to spinner12 are, in order, caste category, marital status,
     * religion, blood group, identity proof, physically handicapped, staff ward, relation with
     * staff, ex-serviceman dependent, NCC, NSS and sports. The send handler validates their
     * positions, so reordering a list changes which position means nothing chosen.
     */
    public Spinner spinner,spinner1,spinner2,spinner3,spinner4,spinner5,spinner6,spinner7,spinner8,spinner9,spinner10,spinner11,spinner12;
    /**
     * One flag per spinner. A listener treats the first selection callback it receives as the
     * setup call that follows setAdapter, sets the flag and skips its show/hide logic; only later
     * callbacks react. spinner1 differs: it skips only when that first callback is for position 0.
     */
    private boolean mSpinnerInitialized,mSpinnerInitialized1,mSpinnerInitialized2,mSpinnerInitialized3,mSpinnerInitialized4,mSpinnerInitialized5,mSpinnerInitialized6,mSpinnerInitialized7,mSpinnerInitialized8,mSpinnerInitialized9,mSpinnerInitialized10,mSpinnerInitialized11,mSpinnerInitialized12;
    Button send,displayDate;
    TextView textview1,dateOfBirth,sex,castCategory,maritalStatus,religion,bloodGroup,idCardType,physicallyhand,staffWard,staffRelation,exServiceman,nCCCadet,nsSCadet,extraActivity,idCardNo,aadharNo;
    TextView collegeName,fullNameDet,identificationMarks,passwordDet,physicallyhandPer,staffName,staffPost,userNameDet;
    EditText editTextFullName,editTextFatherName,editTextMotherName;
    EditText editTextmobileNumber,editTextConfirmPassword,input_id_physicallyhand,input_id_identification_marks,input_id_staff_name,input_id_college_name,input_id_staff_post,input_id_card_no,input_other_religion,input_id_aadhar_no;
    DatePicker picker;
    /**
     * Values gathered by the send handler on each tap and passed on to the preview screen; several
     * are reset to "" inside the handler so that choices from an earlier tap do not carry into
     * this one.
     */
    String fullName="",fatherName="",motherName="",castCategorys="",dateOutput="",genders="",maritalStatuss="",bloodGroups="",idCardTypes="",idCardNos="",otherRels="",physhand="",physHandPerc="",identMarks="",staffRelations="",staffNames="",collegeNames="",staffPosts="",staffWards="",exServiceMan="",nccCadet="",nssCadet="",extraAct="",aadhar_no="";

    /**
     * Index into the caste list derived from the incoming castcategory extra; 0 means empty or
     * unrecognised text.
     */
    int castcatg=0;
    /**
     * Fields for lists and adapters that a listener rebuilds later (3, 5, 6, 7, 10, 11, 12). For
     * 2, 4 and 8, onCreate declares locals with the same names, so those lists and adapters live
     * in the locals instead.
     */
    List<String> list2,list3,list4,list5,list6,list7,list8,list10,list11,list12;
    ArrayAdapter<String> dataAdapter2,dataAdapter3,dataAdapter4,dataAdapter5,dataAdapter6,dataAdapter7,dataAdapter8,dataAdapter10,dataAdapter11,dataAdapter12;
    SharedPreferences SP;
    /**
     * Result of the latest connectivity check; refreshed before every picker launch, every upload
     * and the final submit.
     */
    Boolean isInternetPresent = false;
    UserSessionManager session;
    ArrayList<HashMap<String, String>> contactList;
    /**
     * Screen width in pixels taken in onCreate; popup picks its dialog size from it.
     */
    int width=0;
    JSONArray contacts = null;
    String line1="";
    /**
     * Label-to-value maps, one per spinner (contact for gender, contactN for spinnerN). The send
     * handler looks up the selected label, so a label absent from its map, such as most position-0
     * prompts, yields null; the position checks reject those prompts before the values are sent.
     * Keys must match the list entries character for character.
     */
    HashMap<String, String> contact= new HashMap<String, String>();
    HashMap<String, String> contact1= new HashMap<String, String>();
    HashMap<String, String> contact2= new HashMap<String, String>();
    HashMap<String, String> contact3= new HashMap<String, String>();
    HashMap<String, String> contact4= new HashMap<String, String>();
    HashMap<String, String> contact5= new HashMap<String, String>();
    HashMap<String, String> contact6= new HashMap<String, String>();
    HashMap<String, String> contact7= new HashMap<String, String>();
    HashMap<String, String> contact8= new HashMap<String, String>();
    HashMap<String, String> contact9= new HashMap<String, String>();
    HashMap<String, String> contact10= new HashMap<String, String>();
    HashMap<String, String> contact11= new HashMap<String, String>();
    HashMap<String, String> contact12= new HashMap<String, String>();
    String username="",password="",url="",userid="";
    /**
     * Status codes for popup: 0 makes OK open AddressAppActivity in a cleared task; 1 matches none
     * of popup's branches, so the dialog only closes. Codes 2 to 25 name the field to clear and
     * focus.
     */
    int SUCCESS=0,FAILURE=1;
    /**
     * fullNamePattern accepts one or more ASCII letters or spaces and numberPattern one or more
     * digits; both are used with matches(), so the whole string must fit.
     */
    static private Pattern fullNamePattern = Pattern.compile("[a-zA-Z ]+");
    static private Pattern numberPattern = Pattern.compile("[0-9]+");
    /**
     * Name of the private SharedPreferences file from which onCreate reads the user id, e-mail
     * address and mobile number.
     */
    public static String filename = "Valustoringfile";
    String uname = "";
    /**
     * Date of birth as shown in textview1 and the pickers; month is 0-based as Calendar and
     * DatePicker use it, so January is 0.
     */
    private int year;
    private int month; 
    private int day;
    
    /**
     * Date of birth parsed from textview1 at submit; month1 is 1-based here and converted back
     * with month1-1 when set into a Calendar.
     */
    private int year1;
    private int month1; 
    private int day1;
    
    /**
     * Profile values; the first six come from the launching intent, emailaddress and mobileno from
     * preferences, and gender and religions are overwritten at submit with the mapped dropdown
     * values.
     */
    String fullname="",fathername="",mothername="",dateofbirth="",gender="",maritalstatus="",religions="",otherreligion="",bloodgroup="",aadharcardnumber="",idcardtype="",idcardnumber="",handicapped="",physicallyhandicapped="",identificationmarks="",teachingwarddependent="",relationwithstaff="",teachingwarddependentname="",teachingwarddependentcollegename="",teachingwarddependentpostname="",exservicedependent="",nccnsscadet="",nccnssactivity="",eccactivity="",castcategory="",mobileno="",emailaddress="";
    /**
     * uploadN is 1 while slot N's dropdown choice requires a document (upload7 instead marks that
     * the other-religion field is shown); the spinner listeners set them and the send handler
     * reads them.
     */
    int upload1=0,upload2=0,upload3=0,upload4=0,upload5=0,upload6=0,upload7=0,upload8=0;
    /**
     * doc_type is the slot whose picker was opened last; onActivityResult reads it and each
     * UploadFileToServer copies it. imgstatusN starts at 1 and drops to 0 once an upload for slot
     * N gets a response; submit blocks while uploadN is 1 and imgstatusN is still 1. Choosing an
     * option that hides a slot again does not reset its imgstatus.
     */
    int doc_type=0,imgstatus1=1,imgstatus2=1,imgstatus3=1,imgstatus4=1,imgstatus5=1,imgstatus6=1,imgstatus8=1;
    
    /**
     * imagepath is set by onActivityResult, sourceFile and totalSize by
     * UploadFileToServer.onPreExecute; totalSize is the file's byte count and serves as the
     * progress denominator.
     */
    File sourceFile;
    String imagepath;
    int totalSize = 0;

    /**
     * doInBackground overwrites this with a per-slot endpoint plus userid before each upload, so
     * the starting value is replaced whenever doc_type is 1 to 6 or 8.
     */
    String FILE_UPLOAD_URL = "http://203.0.113.20:8081/portal/account/home/profile/uploadimage";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_adm_personal);
        // Locking portrait keeps the device's rotation from changing the layout orientation; form
        // state is held only in fields and views.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Only the width is kept, in the width field; the local height is not used further.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;

        // Makes toolbar the support action bar so getSupportActionBar below returns it, and
        // toolbar is set before initNavigationDrawer hands it to the drawer toggle.
        setSupportActionBar(toolbar);

        // Initializing Navigation Menu
        initNavigationDrawer();

        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        }


        // Binds the form's text fields; every later lookup assumes its id exists in
        // activity_app_adm_personal.
        send=(Button)findViewById(R.id.btn_signup);
        editTextFullName=(EditText)findViewById(R.id.input_name);
        editTextFatherName=(EditText)findViewById(R.id.input_fathername);
        editTextMotherName=(EditText)findViewById(R.id.input_mothername);
        input_id_physicallyhand=(EditText)findViewById(R.id.input_id_physicallyhand);
        input_id_identification_marks=(EditText)findViewById(R.id.input_id_identification_marks);
        input_id_staff_name=(EditText)findViewById(R.id.input_id_staff_name);
        input_id_college_name=(EditText)findViewById(R.id.input_id_college_name);
        input_id_staff_post=(EditText)findViewById(R.id.input_id_staff_post);
        input_id_card_no=(EditText)findViewById(R.id.input_id_card_no);
        input_other_religion=(EditText)findViewById(R.id.input_other_religion);
        input_id_aadhar_no=(EditText)findViewById(R.id.input_id_aadhar_no);

        uploader_area1= (LinearLayout)findViewById(R.id.uploader_area1);
        uploader_area2 = (LinearLayout)findViewById(R.id.uploader_area2);
        uploader_area3 = (LinearLayout)findViewById(R.id.uploader_area3);
        uploader_area4 = (LinearLayout)findViewById(R.id.uploader_area4);
        uploader_area5 = (LinearLayout)findViewById(R.id.uploader_area5);
        uploader_area6 = (LinearLayout)findViewById(R.id.uploader_area6);
        uploader_area8 = (LinearLayout)findViewById(R.id.uploader_area8);

        select_button1 = (TextView)findViewById(R.id.button_selectpic1);
        select_button2 = (TextView)findViewById(R.id.button_selectpic2);
        select_button3 = (TextView)findViewById(R.id.button_selectpic3);
        select_button4 = (TextView)findViewById(R.id.button_selectpic4);
        select_button5 = (TextView)findViewById(R.id.button_selectpic5);
        select_button6 = (TextView)findViewById(R.id.button_selectpic6);
        select_button8 = (TextView)findViewById(R.id.button_selectpic8);

        imageview1 = (ImageView) findViewById(R.id.imageview1);
        imageview2 = (ImageView) findViewById(R.id.imageview2);
        imageview3 = (ImageView) findViewById(R.id.imageview3);
        imageview4 = (ImageView) findViewById(R.id.imageview4);
        imageview5 = (ImageView) findViewById(R.id.imageview5);
        imageview6 = (ImageView) findViewById(R.id.imageview6);
        imageview8 = (ImageView) findViewById(R.id.imageview8);

        // Each required label is set as spannable text so its asterisk can be coloured: indexOf
        // finds the '*' (index 14 in "Date Of Birth *") and the span covers that one character.
        // The same four steps repeat for every required label below.
        dateOfBirth=(TextView)findViewById(R.id.dateOfBirth);
        dateOfBirth.setText("Date Of Birth *", TextView.BufferType.SPANNABLE);
        Spannable str = (Spannable)dateOfBirth.getText();
        int loc = dateOfBirth.getText().toString().indexOf("*");
        str.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        sex=(TextView)findViewById(R.id.sex);
        sex.setText("Sex *", TextView.BufferType.SPANNABLE);
        Spannable str1 = (Spannable)sex.getText();
        loc = sex.getText().toString().indexOf("*");
        str1.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        castCategory=(TextView)findViewById(R.id.castCategory);
        castCategory.setText("Caste Category *", TextView.BufferType.SPANNABLE);
        Spannable str2 = (Spannable)castCategory.getText();
        loc = castCategory.getText().toString().indexOf("*");
        str2.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        maritalStatus=(TextView)findViewById(R.id.maritalStatus);
        maritalStatus.setText("Marital Status *", TextView.BufferType.SPANNABLE);
        Spannable str3 = (Spannable)maritalStatus.getText();
        loc = maritalStatus.getText().toString().indexOf("*");
        str3.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        religion=(TextView)findViewById(R.id.religion);
        religion.setText("Religion *", TextView.BufferType.SPANNABLE);
        Spannable str4 = (Spannable)religion.getText();
        loc = religion.getText().toString().indexOf("*");
        str4.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        bloodGroup=(TextView)findViewById(R.id.bloodGroup);
        bloodGroup.setText("Blood Group *", TextView.BufferType.SPANNABLE);
        Spannable str5 = (Spannable)bloodGroup.getText();
        loc = bloodGroup.getText().toString().indexOf("*");
        str5.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        idCardType=(TextView)findViewById(R.id.idCardType);
        idCardType.setText("Id Card Type *", TextView.BufferType.SPANNABLE);
        Spannable str6 = (Spannable)idCardType.getText();
        loc = idCardType.getText().toString().indexOf("*");
        str6.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        physicallyhand=(TextView)findViewById(R.id.physicallyhand);
        physicallyhand.setText("Physically Handicapped *", TextView.BufferType.SPANNABLE);
        Spannable str7 = (Spannable)physicallyhand.getText();
        loc = physicallyhand.getText().toString().indexOf("*");
        str7.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        staffWard=(TextView)findViewById(R.id.staffWard);
        staffWard.setText("Are you ward of the teaching/non-teaching Staff of University/College ? *", TextView.BufferType.SPANNABLE);
        Spannable str8 = (Spannable)staffWard.getText();
        loc = staffWard.getText().toString().indexOf("*");
        str8.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        staffRelation=(TextView)findViewById(R.id.staffRelation);
        staffRelation.setText("Select Relation with Staff *", TextView.BufferType.SPANNABLE);
        Spannable str9 = (Spannable)staffRelation.getText();
        loc = staffRelation.getText().toString().indexOf("*");
        str9.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        exServiceman=(TextView)findViewById(R.id.exServiceman);
        exServiceman.setText("Are you dependent of Ex-Serviceman ? *", TextView.BufferType.SPANNABLE);
        Spannable str10 = (Spannable)exServiceman.getText();
        loc = exServiceman.getText().toString().indexOf("*");
        str10.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        nCCCadet=(TextView)findViewById(R.id.nCCCadet);
        nCCCadet.setText("Are you NCC Cadet ? *", TextView.BufferType.SPANNABLE);
        Spannable str11 = (Spannable)nCCCadet.getText();
        loc = nCCCadet.getText().toString().indexOf("*");
        str11.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        nsSCadet=(TextView)findViewById(R.id.nsSCadet);
        nsSCadet.setText("Are you N.S.S. Cadet ? *", TextView.BufferType.SPANNABLE);
        Spannable str12 = (Spannable)nsSCadet.getText();
        loc = nsSCadet.getText().toString().indexOf("*");
        str12.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        extraActivity=(TextView)findViewById(R.id.extraActivity);
        extraActivity.setText("Any Extra Curricular Activity *", TextView.BufferType.SPANNABLE);
        Spannable str13 = (Spannable)extraActivity.getText();
        loc = extraActivity.getText().toString().indexOf("*");
        str13.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        // textview1 holds the date as dd/MM/yyyy text; setCurrentDateOnView puts the default date
        // there and in the inline picker, and setFetchedDateOnView later replaces it when the
        // intent carries a date.
        textview1=(TextView)findViewById(R.id.textView1);
        picker=(DatePicker)findViewById(R.id.datePicker1);
        displayDate = (Button)findViewById(R.id.button1);
        setCurrentDateOnView();

        // Attaches the date button, which opens the managed date dialog built in onCreateDialog.
        addListenerOnButton();

        // The user id read here is appended to every upload URL, so an empty value posts to the
        // slot path with nothing after it.
        SP = getSharedPreferences(filename, MODE_PRIVATE);
        userid = SP.getString("key18", "");

        emailaddress = SP.getString("key23", "");
        mobileno = SP.getString("key29", "");

        // Session class instance
        session = new UserSessionManager(getApplicationContext());

        // These extras must be present: castcategory, gender and dateofbirth are compared with
        // equals without a null check, so a missing extra throws in onCreate.
        Intent in = getIntent();
        fullname = in.getStringExtra("fullname");
        fathername = in.getStringExtra("fathername");
        mothername = in.getStringExtra("mothername");
        dateofbirth = in.getStringExtra("dateofbirth");
        gender = in.getStringExtra("gender");
        castcategory = in.getStringExtra("castcategory");

        // Maps the incoming category text to its position in the caste list built below; e.g.
        // "Other Backward Caste II" gives 3, which is that label's index in list1. Text matching
        // none leaves 0, the prompt.
        if(castcategory.equals("")) {
            castcatg=0;
        }

        if(castcategory.equals("General")){
            castcatg=1;
        }
        else if(castcategory.equals("Other Backward Caste I")){
            castcatg=2;
        }
        else if(castcategory.equals("Other Backward Caste II")){
            castcatg=3;
        }
        else if(castcategory.equals("Scheduled Caste")){
            castcatg=4;
        }
        else if(castcategory.equals("Scheduled Tribes")){
            castcatg=5;
        }

        editTextFullName.setText(fullname);
        editTextFatherName.setText(fathername);
        editTextMotherName.setText(mothername);

        // Needs dateofbirth already read from the intent; an empty string keeps the default date
        // set earlier.
        setFetchedDateOnView();

        // Gender dropdown; positions 1 to 3 must stay in the same order as the gender checks
        // below.
        spinner = (Spinner)findViewById(R.id.spinner);
        List<String> list = new ArrayList<String>();
        list.add("Select Gender");
        list.add("Male");
        list.add("Female");
        list.add("Transgender");

        // Display label to the lower-case value sent as gender; the prompt has no entry.
        contact.put("Male","male");
        contact.put("Female","female");
        contact.put("Transgender","transgender");

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_new);
        spinner.setAdapter(dataAdapter);
        // Selection here uses the caste index, but the gender chain below sets this spinner's
        // final position.
        spinner.setSelection(castcatg);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                // Gender needs no dependent fields, so the listener only records that setup has
                // happened.
                if (!mSpinnerInitialized) {
                    mSpinnerInitialized = true;
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Incoming gender is the lower-case form from the contact map; e.g. "female" selects
        // position 2. Anything else selects the prompt, which submit rejects.
        if(gender.equals("male"))
        {
            spinner.setSelection(1);
        }
        else if(gender.equals("female"))
        {
            spinner.setSelection(2);
        }
        else if(gender.equals("transgender"))
        {
            spinner.setSelection(3);
        }
        else{
            spinner.setSelection(0);
        }

        spinner1 = (Spinner)findViewById(R.id.spinner1);
        List<String> list1 = new ArrayList<String>();
        list1.add("Select Caste Category");
        list1.add("General");
        list1.add("Other Backward Caste I");
        list1.add("Other Backward Caste II");
        list1.add("Scheduled Caste");
        list1.add("Scheduled Tribes");
        // Every caste label, the prompt included, has an entry, so the lookup at submit never
        // returns null and trimString can run on it; the prompt maps to "0".
        contact1.put("Select Caste Category", "0");
        contact1.put("General", "General");
        contact1.put("Other Backward Caste I", "Other Backward Caste I");
        contact1.put("Other Backward Caste II", "Other Backward Caste II");
        contact1.put("Scheduled Caste", "Scheduled Caste");
        contact1.put("Scheduled Tribes", "Scheduled Tribes");

        ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list1);
        dataAdapter1.setDropDownViewResource(R.layout.spinner_item_new);
        spinner1.setAdapter(dataAdapter1);
        spinner1.setSelection(castcatg);
        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                // When the activity opens with a known category, the first callback carries a
                // non-zero position and falls into the else branch, so the upload area is set to
                // match the pre-filled choice.
                if (!mSpinnerInitialized1 && seclectedItemPosition == 0) {
                    mSpinnerInitialized1 = true;
                } else {
                    try {

                        // General (1) and the prompt (0) need no caste certificate; positions 2 to
                        // 5 show uploader area 1 and set upload1, e.g. Scheduled Caste at 4 makes
                        // the certificate required before submit.
                        if(spinner1.getSelectedItemPosition()==0 || spinner1.getSelectedItemPosition()==1){
                            uploader_area1.setVisibility(View.GONE);upload1=0;
                        }else{
                            uploader_area1.setVisibility(View.VISIBLE);upload1=1;
                        }


                    } catch (Exception e) {

                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Re-applies the pre-filled index now that the listener is attached.
        spinner1.setSelection(castcatg);

        spinner2 = (Spinner)findViewById(R.id.spinner2);
        List<String> list2 = new ArrayList<String>();
        list2.add("Select Marital Status");
        list2.add("Un-Married");
        list2.add("Married");
        list2.add("Divorcee");
        list2.add("Widow");
        list2.add("Separated");

        contact2.put("Un-Married","unmarried");
        contact2.put("Married","married");
        contact2.put("Divorcee","divorcee");
        contact2.put("Widow","widow");
        contact2.put("Separated","separated");

        ArrayAdapter<String> dataAdapter2 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list2);
        dataAdapter2.setDropDownViewResource(R.layout.spinner_item_new);
        spinner2.setAdapter(dataAdapter2);
        spinner2.setSelection(0);
        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized2) {
                    mSpinnerInitialized2 = true;
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Religion list is a field because the listener rebuilds it; position 5, OTHERS, reveals
        // the free-text religion field.
        spinner3 = (Spinner)findViewById(R.id.spinner3);
        list3 = new ArrayList<String>();
        list3.add("Select Religion");
        list3.add("HINDU");
        list3.add("MUSLIM");
        list3.add("SIKH");
        list3.add("CHRISTIAN");
        list3.add("OTHERS");

        contact3.put("HINDU","HINDU");
        contact3.put("MUSLIM","MUSLIM");
        contact3.put("SIKH","SIKH");
        contact3.put("CHRISTIAN","CHRISTIAN");
        contact3.put("OTHERS","OTHERS");

        dataAdapter3 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list3);
        dataAdapter3.setDropDownViewResource(R.layout.spinner_item_new);
        spinner3.setAdapter(dataAdapter3);
        spinner3.setSelection(0);
        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized3) {
                    mSpinnerInitialized3 = true;
                } else {
                    try {
                        // Choosing the prompt again refills list3 with the same entries and
                        // refreshes the adapter, then hides the other-religion field and clears
                        // upload7.
                        if (seclectedItemPosition == 0) {
                            list3.clear();
                            list3.add("Select Religion");
                            list3.add("HINDU");
                            list3.add("MUSLIM");
                            list3.add("SIKH");
                            list3.add("CHRISTIAN");
                            list3.add("OTHERS");
                            dataAdapter3.notifyDataSetChanged();
                            input_other_religion.setVisibility(View.GONE);upload7=0;
                        } else if (spinner3.getSelectedItemPosition() == 5) {
                            // Position 5 is OTHERS; keep this index in step with list3 and with
                            // the send handler, which also tests position 5.
                            input_other_religion.setVisibility(View.VISIBLE);upload7=1;
                        } else {
                            input_other_religion.setVisibility(View.GONE);upload7=0;
                        }

                    } catch (Exception e) {

                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // Hidden at start; only the religion listener shows it.
        input_other_religion.setVisibility(View.GONE);

        // Blood group labels map to themselves; only the prompt is missing from contact4.
        spinner4 = (Spinner)findViewById(R.id.spinner4);
        List<String> list4 = new ArrayList<String>();
        list4.add("BLOOD GROUP");
        list4.add("A+");
        list4.add("A-");
        list4.add("B+");
        list4.add("B-");
        list4.add("AB+");
        list4.add("AB-");
        list4.add("O+");
        list4.add("O-");

        contact4.put("A+","A+");
        contact4.put("A-","A-");
        contact4.put("B+","B+");
        contact4.put("B-","B-");
        contact4.put("AB+","AB+");
        contact4.put("AB-","AB-");
        contact4.put("O+","O+");
        contact4.put("O-","O-");

        ArrayAdapter<String> dataAdapter4 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list4);
        dataAdapter4.setDropDownViewResource(R.layout.spinner_item_new);
        spinner4.setAdapter(dataAdapter4);
        spinner4.setSelection(0);
        spinner4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized4) {
                    mSpinnerInitialized4 = true;
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner5 = (Spinner)findViewById(R.id.spinner5);
        list5 = new ArrayList<String>();
        list5.add("SELECT IDENTITY PROOF NAME");
        list5.add("VOTER ID");
        list5.add("PASSPORT");
        list5.add("PAN CARD");
        list5.add("DRIVING LICENSE");
        list5.add("BANK ACCOUNT PASSBOOK");
        list5.add("COLLEGE ID");
        list5.add("OTHERS");

        // Identity proof types are sent as numeric codes from 2 to 8; the prompt has no code.
        contact5.put("VOTER ID","2");
        contact5.put("PASSPORT","3");
        contact5.put("PAN CARD","4");
        contact5.put("DRIVING LICENSE","5");
        contact5.put("BANK ACCOUNT PASSBOOK","6");
        contact5.put("COLLEGE ID","7");
        contact5.put("OTHERS","8");

        dataAdapter5 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list5);
        dataAdapter5.setDropDownViewResource(R.layout.spinner_item_new);
        spinner5.setAdapter(dataAdapter5);
        spinner5.setSelection(0);
        spinner5.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized5) {
                    mSpinnerInitialized5 = true;
                } else {
                    try {
                        // Prompt chosen again: rebuild the list with the same entries and hide
                        // uploader area 8.
                        if (seclectedItemPosition == 0) {
                            list5.clear();
                            list5.add("SELECT IDENTITY PROOF NAME");
                            list5.add("VOTER ID");
                            list5.add("PASSPORT");
                            list5.add("PAN CARD");
                            list5.add("DRIVING LICENSE");
                            list5.add("BANK ACCOUNT PASSBOOK");
                            list5.add("COLLEGE ID");
                            list5.add("OTHERS");
                            dataAdapter5.notifyDataSetChanged();

                            uploader_area8.setVisibility(View.GONE);upload8=0;
                        } else {
                            // Any identity proof type requires its scan: area 8 shows and upload8
                            // is set.
                            uploader_area8.setVisibility(View.VISIBLE);upload8=1;
                        }

                    } catch (Exception e) {

                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner6 = (Spinner)findViewById(R.id.spinner6);
        list6 = new ArrayList<String>();
        list6.add("Physically Handicapped Status");
        list6.add("No");
        list6.add("Yes");

        // Sent as "1" for No and "2" for Yes.
        contact6.put("No","1");
        contact6.put("Yes","2");

        dataAdapter6 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list6);
        dataAdapter6.setDropDownViewResource(R.layout.spinner_item_new);
        spinner6.setAdapter(dataAdapter6);
        spinner6.setSelection(0);
        spinner6.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized6) {
                    mSpinnerInitialized6 = true;
                } else {
                    try {
                        if (seclectedItemPosition == 0) {
                            list6.clear();
                            list6.add("Physically Handicapped Status");
                            list6.add("No");
                            list6.add("Yes");
                            dataAdapter6.notifyDataSetChanged();
                            input_id_physicallyhand.setVisibility(View.GONE);
                            uploader_area2.setVisibility(View.GONE);upload2=0;
                        } else if ((spinner6.getSelectedItem().toString()).equals("Yes")) {
                            // These branches compare the selected label, not the position, so
                            // renaming "Yes" or "No" in list6 needs the same change here and in
                            // contact6. Yes reveals the percentage field and uploader area 2.
                            input_id_physicallyhand.setVisibility(View.VISIBLE);
                            uploader_area2.setVisibility(View.VISIBLE);upload2=1;
                        } else if ((spinner6.getSelectedItem().toString()).equals("No")) {
                            input_id_physicallyhand.setVisibility(View.GONE);
                            uploader_area2.setVisibility(View.GONE);upload2=0;
                        }

                    } catch (Exception e) {

                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Here "Yes" is position 1 and "No" position 2, the reverse of the handicapped list; the
        // send handler relies on position 1 meaning Yes.
        spinner7 = (Spinner)findViewById(R.id.spinner7);
        list7 = new ArrayList<String>();
        list7.add("Ward of the teaching/non-teaching");
        list7.add("Yes");
        list7.add("No");

        // Sent as upper-case YES or NO.
        contact7.put("Yes","YES");
        contact7.put("No","NO");

        dataAdapter7 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list7);
        dataAdapter7.setDropDownViewResource(R.layout.spinner_item_new);
        spinner7.setAdapter(dataAdapter7);
        spinner7.setSelection(0);
        spinner7.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized7) {
                    mSpinnerInitialized7 = true;
                } else {
                    try {
                        if (seclectedItemPosition == 0) {
                            list7.clear();
                            list7.add("Ward of the teaching/non-teaching");
                            list7.add("Yes");
                            list7.add("No");
                            dataAdapter7.notifyDataSetChanged();
                            // Prompt: hides the whole staff group, meaning the relation label and
                            // spinner8, the three staff text fields and uploader area 3, and
                            // clears upload3.
                            staffRelation.setVisibility(View.GONE);spinner8.setVisibility(View.GONE);input_id_staff_name.setVisibility(View.GONE);input_id_college_name.setVisibility(View.GONE);input_id_staff_post.setVisibility(View.GONE);uploader_area3.setVisibility(View.GONE);upload3=0;
                        } else if ((spinner7.getSelectedItem().toString()).equals("Yes")) {
                            // Yes shows that group and makes the ward certificate in slot 3
                            // required.
                            staffRelation.setVisibility(View.VISIBLE);spinner8.setVisibility(View.VISIBLE);input_id_staff_name.setVisibility(View.VISIBLE);input_id_college_name.setVisibility(View.VISIBLE);input_id_staff_post.setVisibility(View.VISIBLE);uploader_area3.setVisibility(View.VISIBLE);upload3=1;
                        } else if ((spinner7.getSelectedItem().toString()).equals("No")) {
                            staffRelation.setVisibility(View.GONE);spinner8.setVisibility(View.GONE);input_id_staff_name.setVisibility(View.GONE);input_id_college_name.setVisibility(View.GONE);input_id_staff_post.setVisibility(View.GONE);uploader_area3.setVisibility(View.GONE);upload3=0;
                        }

                    } catch (Exception e) {

                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner8 = (Spinner)findViewById(R.id.spinner8);
        List<String> list8 = new ArrayList<String>();
        list8.add("Select Relation with Staff");
        list8.add("Own Son");
        list8.add("Own Daughter(un-married)");
        list8.add("Dependent Brother");
        list8.add("Dependent Sister");

        // The prompt maps to "0"; submit sends that value as the relation when the ward answer is
        // No.
        contact8.put("Select Relation with Staff","0");
        contact8.put("Own Son","Own Son");
        contact8.put("Own Daughter(un-married)","Own Daughter(un-married)");
        contact8.put("Dependent Brother","Dependent Brother");
        contact8.put("Dependent Sister","Dependent Sister");

        ArrayAdapter<String> dataAdapter8 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list8);
        dataAdapter8.setDropDownViewResource(R.layout.spinner_item_new);
        spinner8.setAdapter(dataAdapter8);
        spinner8.setSelection(0);
        spinner8.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized8) {
                    mSpinnerInitialized8 = true;
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        // The staff group starts hidden until spinner7 says Yes.
        staffRelation.setVisibility(View.GONE);spinner8.setVisibility(View.GONE);input_id_staff_name.setVisibility(View.GONE);input_id_college_name.setVisibility(View.GONE);input_id_staff_post.setVisibility(View.GONE);

        // The ex-serviceman answer has no document slot and no dependent fields.
        spinner9 = (Spinner)findViewById(R.id.spinner9);
        List<String> list9 = new ArrayList<String>();
        list9.add("Dependent of Ex-Serviceman");
        list9.add("Yes");
        list9.add("No");

        contact9.put("Yes","Yes");
        contact9.put("No","No");

        ArrayAdapter<String> dataAdapter9 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list9);
        dataAdapter9.setDropDownViewResource(R.layout.spinner_item_new);
        spinner9.setAdapter(dataAdapter9);
        spinner9.setSelection(0);
        spinner9.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized9) {
                    mSpinnerInitialized9 = true;
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // NCC choices other than NO require a certificate in slot 4.
        spinner10 = (Spinner)findViewById(R.id.spinner10);
        list10 = new ArrayList<String>();
        list10.add("NCC Cadet");
        list10.add("NO");
        list10.add("N.C.C. C-Certificate");
        list10.add("N.C.C. B-Certificate");
        list10.add("N.C.C. A-Certificate");
        list10.add("N.C.C. RD Camp");

        // Labels map to shorter values without dots, e.g. "N.C.C. B-Certificate" is sent as "NCC B
        // Certificate".
        contact10.put("NO","NO");
        contact10.put("N.C.C. C-Certificate","NCC C Certificate");
        contact10.put("N.C.C. B-Certificate","NCC B Certificate");
        contact10.put("N.C.C. A-Certificate","NCC A Certificate");
        contact10.put("N.C.C. RD Camp","NCC RD Camp");


        dataAdapter10 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list10);
        dataAdapter10.setDropDownViewResource(R.layout.spinner_item_new);
        spinner10.setAdapter(dataAdapter10);
        spinner10.setSelection(0);
        spinner10.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized10) {
                    mSpinnerInitialized10 = true;
                } else {
                    try {
                        if (seclectedItemPosition == 0) {
                            list10.clear();
                            list10.add("NCC Cadet");
                            list10.add("NO");
                            list10.add("N.C.C. C-Certificate");
                            list10.add("N.C.C. B-Certificate");
                            list10.add("N.C.C. A-Certificate");
                            list10.add("N.C.C. RD Camp");

                            dataAdapter10.notifyDataSetChanged();
                            uploader_area4.setVisibility(View.GONE);upload4=0;
                        } else if ((spinner10.getSelectedItem().toString()).equals("NO")) {
                            // Matched by label: NO hides area 4; every certificate level shows it
                            // and sets upload4.
                            uploader_area4.setVisibility(View.GONE);upload4=0;
                        } else {
                            uploader_area4.setVisibility(View.VISIBLE);upload4=1;
                        }

                    } catch (Exception e) {

                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner11 = (Spinner)findViewById(R.id.spinner11);
        list11 = new ArrayList<String>();
        list11.add("SELECT N.S.S. ACTIVITY");
        list11.add("NO");
        // This label ends with a space and the map key repeats it; the two must stay identical or
        // the lookup at submit returns null.
        list11.add("N.S.S. Special Camp Certificate (unit level) ");
        list11.add("N.S.S. Zonal Level");
        list11.add("PRD \u2013 Camp N.S.S. National Level Camp");
        list11.add("R.D. Parade/ National award");

        contact11.put("NO","NO");
        contact11.put("N.S.S. Special Camp Certificate (unit level) ","NSS SPECIAL CAMP");
        contact11.put("N.S.S. Zonal Level","NSS ZONAL LEVEL");
        contact11.put("PRD \u2013 Camp N.S.S. National Level Camp","PRD \u2013 Camp N.S.S. National");
        contact11.put("R.D. Parade/ National award","R.D. Parade/ National");


        dataAdapter11 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list11);
        dataAdapter11.setDropDownViewResource(R.layout.spinner_item_new);
        spinner11.setAdapter(dataAdapter11);
        spinner11.setSelection(0);
        spinner11.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized11) {
                    mSpinnerInitialized11 = true;
                } else {
                    try {
                        if (seclectedItemPosition == 0) {
                            list11.clear();
                            list11.add("SELECT N.S.S. ACTIVITY");
                            list11.add("NO");
                            list11.add("N.S.S. Special Camp Certificate (unit level) ");
                            list11.add("N.S.S. Zonal Level");
                            list11.add("PRD \u2013 Camp N.S.S. National Level Camp");
                            list11.add("R.D. Parade/ National award");

                            dataAdapter11.notifyDataSetChanged();
                            uploader_area5.setVisibility(View.GONE);upload5=0;
                        } else if ((spinner11.getSelectedItem().toString()).equals("NO")) {
                            // NO hides area 5; any other NSS activity requires a certificate in
                            // slot 5.
                            uploader_area5.setVisibility(View.GONE);upload5=0;
                        } else {
                            uploader_area5.setVisibility(View.VISIBLE);upload5=1;
                        }

                    } catch (Exception e) {

                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spinner12 = (Spinner)findViewById(R.id.spinner12);
        list12 = new ArrayList<String>();
        list12.add("Sports Activities");
        list12.add("NO");
        list12.add("Sports State Level Representation");
        list12.add("Sports National Level Representation");

        contact12.put("NO","NO");
        contact12.put("Sports State Level Representation","Sports State Level");
        contact12.put("Sports National Level Representation","Sports National Level");


        dataAdapter12 = new ArrayAdapter<String>(this, R.layout.spinner_item,
                list12);
        dataAdapter12.setDropDownViewResource(R.layout.spinner_item_new);
        spinner12.setAdapter(dataAdapter12);
        spinner12.setSelection(0);
        spinner12.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> adapterView, View view,
                                       int seclectedItemPosition, long id) {
                if (!mSpinnerInitialized12) {
                    mSpinnerInitialized12 = true;
                } else {
                    try {
                        if (seclectedItemPosition == 0) {
                            list12.clear();
                            list12.add("Sports Activities");
                            list12.add("NO");
                            list12.add("Sports State Level Representation");
                            list12.add("Sports National Level Representation");

                            dataAdapter12.notifyDataSetChanged();
                            uploader_area6.setVisibility(View.GONE);upload6=0;
                        } else if ((spinner12.getSelectedItem().toString()).equals("NO")) {
                            // NO hides area 6; either sports level requires a certificate in slot
                            // 6.
                            uploader_area6.setVisibility(View.GONE);upload6=0;
                        } else {
                            uploader_area6.setVisibility(View.VISIBLE);upload6=1;
                        }

                    } catch (Exception e) {

                    }
                }

            }
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // Runs on both focus gain and focus loss and trims only the ends: "  ABC  DEF " becomes
        // "ABC  DEF", keeping the inner double space.
        editTextFullName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                String fullname = editTextFullName.getText().toString();
                if(!fullname.equals("")){
                    editTextFullName.setText(trimString(fullname));
                }
            }
        });

        editTextFatherName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                String fullname = editTextFatherName.getText().toString();
                if(!fullname.equals("")){
                    editTextFatherName.setText(trimString(fullname));
                }
            }
        });

        editTextMotherName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                String fullname = editTextMotherName.getText().toString();
                if(!fullname.equals("")){
                    editTextMotherName.setText(trimString(fullname));
                }
            }
        });

        // On each focus change a non-empty number is checked with validateAadhar; a failing value
        // is cleared and popup status 11 clears and focuses the field again.
        input_id_aadhar_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View arg0, boolean arg1) {
                String fullname = input_id_aadhar_no.getText().toString();
                if(!fullname.equals("")){
                    if(validateAadhar(fullname)){
                        input_id_aadhar_no.setText(trimString(fullname));
                    }
                    else{
                        input_id_aadhar_no.setText("");
                        popup("Please enter valid Aadhar Card(UID) Number",11);
                    }
                }
            }
        });

        // All upload areas and the percentage field start hidden and only the spinner listeners
        // reveal them; a first callback carrying a pre-filled caste choice can still show area 1
        // afterwards.
        uploader_area1.setVisibility(View.GONE);
        uploader_area2.setVisibility(View.GONE);
        input_id_physicallyhand.setVisibility(View.GONE);uploader_area2.setVisibility(View.GONE);
        uploader_area3.setVisibility(View.GONE);uploader_area4.setVisibility(View.GONE);uploader_area5.setVisibility(View.GONE);uploader_area6.setVisibility(View.GONE);uploader_area8.setVisibility(View.GONE);

        // Connectivity is checked before the picker opens because the chosen image is uploaded
        // right away in onActivityResult. doc_type must be set before startActivityForResult;
        // request code 1 is shared by every slot, so doc_type is what tells them apart when the
        // result arrives.
        select_button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);
                } else {
                    doc_type=1;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            }
        });

        // Slot 2, the physically handicapped document; same flow as slot 1.
        select_button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);
                } else {
                    doc_type=2;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            }
        });

        // Slot 3, the ward certificate; same flow as slot 1.
        select_button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);
                } else {
                    doc_type=3;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            }
        });

        // Slot 4, the NCC certificate; same flow as slot 1.
        select_button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);
                } else {
                    doc_type=4;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            }
        });

        // Slot 5, the NSS certificate; same flow as slot 1.
        select_button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);
                } else {
                    doc_type=5;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            }
        });

        // Slot 6, the sports certificate; same flow as slot 1.
        select_button6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);
                } else {
                    doc_type=6;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            }
        });


        // Slot 8, the identity proof document; same flow as slot 1.
        select_button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);
                } else {
                    doc_type=8;
                    Intent intent = new Intent();
                    intent.setType("image/*");
                    intent.setAction(Intent.ACTION_GET_CONTENT);
                    startActivityForResult(Intent.createChooser(intent, "Select Picture"), 1);
                }
            }
        });


        // Submit: gathers every value, normalises names and the date, runs the checks in a fixed
        // order and stops at the first failure with a popup whose status picks the field to clear
        // or focus. The outer catch swallows any exception, so a failure such as a malformed date
        // string ends the handler with no message.
        send.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    fullName=editTextFullName.getText().toString();
                    fatherName=editTextFatherName.getText().toString();
                    motherName=editTextMotherName.getText().toString();
                    // The caste value always resolves, since every list1 label is a key of
                    // contact1.
                    castCategorys=contact1.get(spinner1.getSelectedItem().toString());
                    dateOutput = textview1.getText().toString();
                    aadhar_no = input_id_aadhar_no.getText().toString();

                    // These lookups give null for a prompt position; the position checks below
                    // reject that case before anything is sent.
                    gender = contact.get(spinner.getSelectedItem().toString());
                    maritalStatuss = contact2.get(spinner2.getSelectedItem().toString());
                    bloodGroups = contact4.get(spinner4.getSelectedItem().toString());
                    idCardTypes = contact5.get(spinner5.getSelectedItem().toString());
                    idCardNos = input_id_card_no.getText().toString();

                    religions = contact3.get(spinner3.getSelectedItem().toString());
                    physhand = contact6.get(spinner6.getSelectedItem().toString());
                    // Optional values are reset on each tap so they carry text only while their
                    // field is in use.
                    physHandPerc="";otherRels="";

                    // Position 5 is OTHERS, matching the religion listener.
                    if((spinner3.getSelectedItemPosition())==5){
                        otherRels = input_other_religion.getText().toString();
                    }

                    // Position 2 is Yes in list6.
                    if((spinner6.getSelectedItemPosition())==2){
                        physHandPerc = input_id_physicallyhand.getText().toString();
                    }

                    identMarks=input_id_identification_marks.getText().toString();
                    // Staff fields are reset, then filled only for Yes (position 1); for No
                    // (position 2) the relation becomes the prompt's mapped value "0" and the text
                    // fields stay empty.
                    staffRelations="";staffNames="";collegeNames="";staffPosts="";staffWards="";
                    staffWards=contact7.get(spinner7.getSelectedItem().toString());
                    if((spinner7.getSelectedItemPosition())==1){staffRelations=contact8.get(spinner8.getSelectedItem().toString());staffNames=input_id_staff_name.getText().toString();collegeNames=input_id_college_name.getText().toString();staffPosts=input_id_staff_post.getText().toString();}
                    else if((spinner7.getSelectedItemPosition())==2){staffRelations=contact8.get("Select Relation with Staff");staffNames="";collegeNames="";staffPosts="";}
                    // The remaining dropdowns map straight to their short values; prompts give
                    // null and are rejected below.
                    exServiceMan=contact9.get(spinner9.getSelectedItem().toString());
                    nccCadet=contact10.get(spinner10.getSelectedItem().toString());
                    nssCadet=contact11.get(spinner11.getSelectedItem().toString());
                    extraAct=contact12.get(spinner12.getSelectedItem().toString());

                    // Names are upper-cased before trimming and validation, and fullNamePattern
                    // accepts upper case, so " abc def " is sent as "ABC DEF".
                    fullName=trimString(fullName.toUpperCase());fatherName=trimString(fatherName.toUpperCase());motherName=trimString(motherName.toUpperCase());castCategorys=trimString(castCategorys);dateOutput=trimString(dateOutput);
                    // textview1 holds dd/MM/yyyy, so index 0 is the day, 1 the month and 2 the
                    // year; a string without two slashes throws and the outer catch ends the
                    // handler.
                    String[] date2 = dateOutput.split("/");
                    year1 = Integer.parseInt(date2[2]);
                    month1 = Integer.parseInt(date2[1]);
                    day1 = Integer.parseInt(date2[0]);

                    // The cutoff is this moment fifteen years ago; the entered date, which carries
                    // the current time of day, must not be later than it.
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.YEAR, -15);
                    Date today = cal.getTime();

                    // Calendar months are 0-based, hence month1-1.
                    Calendar cal1 = Calendar.getInstance();
                    cal1.set(year1, month1-1, day1);
                    Date myDate = cal1.getTime();

                    // Checks run in form order and only the first failure is reported; the code
                    // passed to popup picks the field to clear or focus, while FAILURE just closes
                    // the dialog.
                    if(fullName.equals("")){
                        popup("Please enter full name to continue....",2);
                    }else if(!validateFullName(fullName)){
                        popup("Please enter valid alphabet for full name to continue....",2);
                    }else if(fatherName.equals("")){
                        popup("Please enter father name to continue....",3);
                    }else if(!validateFullName(fatherName)){
                        popup("Please enter valid alphabet for father name to continue....",3);
                    }else if(motherName.equals("")){
                        popup("Please enter mother name to continue....",4);
                    }else if(!validateFullName(motherName)){
                        popup("Please enter valid alphabet for mother name to continue....",4);
                    }else if(spinner.getSelectedItemPosition()==0){
                        popup("Please select gender to continue....",5);
                    }else if(spinner1.getSelectedItemPosition()==0){
                        popup("Please select cast category to continue....",6);
                    }else if((imgstatus1==1 && upload1==1)){
                        popup("Please select caste certificate to continue....",FAILURE);
                    }else if(dateOutput.equals("")){
                        popup("Please select date of birth to continue....",FAILURE);
                    }else if(myDate.compareTo(today)>0){
                        popup("Please select valid date of birth to continue....",FAILURE);
                    }else if(spinner2.getSelectedItemPosition()==0){
                        popup("Please select marital status to continue....",7);
                    }else if(spinner3.getSelectedItemPosition()==0){
                        popup("Please select religion to continue....",8);
                    }else if(upload7==1 && otherRels.equals("")){
                        popup("Please enter other religion to continue....",9);
                    }else if(upload7==1 && !validateFullName(otherRels)){
                        popup("Please enter valid other religion to continue....",9);
                    }else if(spinner4.getSelectedItemPosition()==0){
                        popup("Please select blood group to continue....",10);
                    }else if(aadhar_no.equals("")){
                        popup("Please enter Aadhar Card(UID) Number to continue....",11);
                    }else if(!validateAadhar(aadhar_no)){
                        popup("Please enter valid Aadhar Card(UID) Number to continue....",11);
                    }else if(spinner5.getSelectedItemPosition()==0){
                        popup("Please select id card type to continue....",12);
                    }else if(idCardNos.equals("")){
                        popup("Please enter id card no to continue....",13);
                    }else if(!idCardNos.matches("[a-zA-Z0-9]+")){
                        popup("Please enter valid id card no to continue....",13);
                    }else if((upload8==1 && imgstatus8==1)){
                        popup("Please select ID card document to continue....",FAILURE);
                    }else if(spinner6.getSelectedItemPosition()==0){
                        popup("Please select physically handicapped to continue....",14);
                    }else if(upload2==1 && physHandPerc.equals("")){
                        popup("Please enter percentage(%) physically handicapped to continue....",15);
                    }else if(upload2==1 && !validateNumber(physHandPerc)){
                        popup("Please enter valid percentage(%) physically handicapped to continue....",15);
                    }else if((upload2==1 && imgstatus2==1)){
                        popup("Please select Supportive physically handicapped document to continue....",FAILURE);
                    }else if(identMarks.equals("")){
                        popup("Please enter identification marks to continue....",16);
                    }else if(!validateFullName(identMarks)){
                        popup("Please enter valid identification marks to continue....",16);
                    }else if(spinner7.getSelectedItemPosition()==0){
                        popup("Please select ward of the teaching/non-teaching to continue....",17);
                    }else if(upload3==1 && spinner8.getSelectedItemPosition()==0){
                        popup("Please select relation with staff to continue....",18);
                    }else if(upload3==1 && staffNames.equals("")){
                        popup("Please enter Teaching/non-teaching Staff Name to continue....",19);
                    }else if(upload3==1 && !validateFullName(staffNames)){
                        popup("Please enter valid Teaching/non-teaching Staff Name to continue....",19);
                    }else if(upload3==1 && collegeNames.equals("")){
                        popup("Please enter College Name to continue....",20);
                    }else if(upload3==1 && !validateFullName(collegeNames)){
                        popup("Please enter valid College Name to continue....",20);
                    }else if(upload3==1 && staffPosts.equals("")){
                        popup("Please enter Teaching/non-teaching Staff Post to continue....",21);
                    }else if(upload3==1 && !validateFullName(staffPosts)){
                        popup("Please enter valid Teaching/non-teaching Staff Post to continue....",21);
                    }else if((upload3==1 && imgstatus3==1)){
                        popup("Please select Ward Certificate to continue....",FAILURE);
                    }else if(spinner9.getSelectedItemPosition()==0){
                        popup("Please select Dependent of Ex-Serviceman to continue....",22);
                    }else if(spinner10.getSelectedItemPosition()==0){
                        popup("Please select NCC Cadet to continue....",23);
                    }else if(upload4==1 && imgstatus4==1){
                        popup("Please select NCC Cadet Certificate to continue....",FAILURE);
                    }else if(spinner11.getSelectedItemPosition()==0){
                        popup("Please select N.S.S. ACTIVITY to continue....",24);
                    }else if(upload5==1 && imgstatus5==1){
                        popup("Please select N.S.S. Cadet Certificate to continue....",FAILURE);
                    }else if(spinner12.getSelectedItemPosition()==0){
                        popup("Please select Sports Activities to continue....",25);
                    }else if(upload6==1 && imgstatus6==1){
                        popup("Please select Sports Activities Certificate to continue....",FAILURE);
                    }else {
                        isInternetPresent = isConnectingToInternet();
                        if (!isInternetPresent) {
                            popup("Please check your internet connection to continue....!",FAILURE);
                        } else {
                            try {
                                // Extras carry the normalised values under the keys the preview
                                // screen reads; otherreligion and physicallyhandicapped are ""
                                // when unused, and the staff name, college and post extras are ""
                                // unless the ward answer is Yes.
                                Intent intentSignUP = new Intent(getApplicationContext(),
                                        AdmPersonalAppPreviewActivity.class);
                                intentSignUP.putExtra("fullname", fullName);
                                intentSignUP.putExtra("fathername", fatherName);
                                intentSignUP.putExtra("mothername", motherName);
                                intentSignUP.putExtra("dateofbirth", dateOutput);
                                intentSignUP.putExtra("gender", gender);
                                intentSignUP.putExtra("castcategory", castCategorys);
                                intentSignUP.putExtra("maritalstatus", maritalStatuss);
                                intentSignUP.putExtra("religion", religions);
                                intentSignUP.putExtra("otherreligion", otherRels);
                                intentSignUP.putExtra("bloodgroup", bloodGroups);
                                intentSignUP.putExtra("aadharcardnumber", aadhar_no);
                                intentSignUP.putExtra("idcardtype", idCardTypes);
                                intentSignUP.putExtra("idcardnumber", idCardNos);
                                intentSignUP.putExtra("handicapped", physhand);
                                intentSignUP.putExtra("physicallyhandicapped", physHandPerc);
                                intentSignUP.putExtra("identificationmarks", identMarks);
                                intentSignUP.putExtra("teachingwarddependent", staffWards);
                                intentSignUP.putExtra("relationwithstaff", staffRelations);
                                intentSignUP.putExtra("teachingwarddependentname", staffNames);
                                intentSignUP.putExtra("teachingwarddependentcollegename", collegeNames);
                                intentSignUP.putExtra("teachingwarddependentpostname", staffPosts);
                                intentSignUP.putExtra("exservicedependent", exServiceMan);
                                intentSignUP.putExtra("nccnsscadet", nccCadet);
                                intentSignUP.putExtra("nccnssactivity", nssCadet);
                                intentSignUP.putExtra("eccactivity", extraAct);
                                // This activity is not finished, so it stays on the back stack
                                // beneath the preview.
                                startActivity(intentSignUP);
                            } catch (Exception e) {
                            }
                        }
                    }
                }catch(Exception e){}

            }
        });
    }

    //<<<<<<<<<<<<<<<<<<<<<<<< Navigation Drawer Activity <--------------------------------------------------->>>>>>>>>>>>>>>>>>>>>>
    public void initNavigationDrawer() {

        // Drawer menu handling; the listener reads drawerLayout only inside item clicks, which can
        // come only after it is assigned further down.
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                //Check to see which item was being clicked and perform appropriate action
                switch (menuItem.getItemId()) {
                    // Home only closes the drawer.
                    case R.id.home:
                        drawerLayout.closeDrawers();
                        break;

                    // Documents and settings open their screens without closing the drawer first.
                    case R.id.doc:
                        Intent intentSignUP5 = new Intent(getApplicationContext(),
                                UploadDocActivity.class);
                        startActivity(intentSignUP5);
                        break;

                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(),
                                ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;

                    case R.id.logout:

                        // Logout clears the default shared preferences, not the file named by
                        // filename, then starts SimpleTabsActivity; NEW_TASK with CLEAR_TASK drops
                        // every activity in the task, so Back cannot return here.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdmPersonalAppActivity.this);
                        prefs.edit().clear().commit();

                        Intent i = new Intent(AdmPersonalAppActivity.this, SimpleTabsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    case R.id.news:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP = new Intent(getApplicationContext(),
                                AndroidMarqueeExample.class);
                        startActivity(intentSignUP);
                        break;

                    case R.id.announcement:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP1 = new Intent(getApplicationContext(),
                                AndroidMarqueeExampleAnn.class);
                        startActivity(intentSignUP1);
                        break;

                    case R.id.feedback:
                        drawerLayout.closeDrawers();
                        Intent intentSignUP2 = new Intent(getApplicationContext(),
                                FeedBackActivity.class);
                        startActivity(intentSignUP2);
                        break;

                    default:
                        break;
                }

                // Returning true marks the item as handled for every id, unknown ones included.
                return true;
            }

        });

        // Initializing Drawer Layout and ActionBarToggle
        navigationView.inflateHeaderView(R.layout.nav_header);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle ties the drawer icon on toolbar to drawerLayout; toolbar must already be
        // assigned when this runs.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close){

            @Override
            public void onDrawerClosed(View drawerView) {
                // Nothing extra happens when the drawer closes
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                // Nothing extra happens when the drawer opens
                super.onDrawerOpened(drawerView);
            }
        };

        //Setting the actionbarToggle to drawer layout
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        //calling sync state is necessay or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();

    }

    // Name validation
    public static boolean validateFullName(final String userName){
        // Whole-string match against letters and spaces; an empty string fails because the pattern
        // needs at least one character.
        Matcher matcher = fullNamePattern.matcher(userName);
        return matcher.matches();
    }

    public static boolean validateNumber(final String userName){
        // Digits only, at least one: "0" passes, while "" and "-5" fail.
        Matcher matcher = numberPattern.matcher(userName);
        return matcher.matches();
    }

    public static boolean validateAadhar(final String aadharNo){
        // The result comes entirely from VerhoeffAlgorithm.validateVerhoeff on the raw text; no
        // trimming happens first.
        return VerhoeffAlgorithm.validateVerhoeff(aadharNo);
    }

    // display current date
    public void setCurrentDateOnView() {

        // Lookups repeat those in onCreate so the method also works when called on its own.
        textview1=(TextView)findViewById(R.id.textView1);
        picker=(DatePicker)findViewById(R.id.datePicker1);

        final Calendar c = Calendar.getInstance();
        // Default is fifteen years back plus one day; Calendar rolls month and year as needed, so
        // on the last day of a month this gives the first day of the next month fifteen years
        // earlier.
        c.add(Calendar.YEAR, -15);
        c.add(Calendar.DAY_OF_MONTH, 1);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);

        // set current date into textview
        textview1.setText(new StringBuilder()
                // Month is 0 based, just add 1
                .append(zeroPad(day,2)).append("/")
                .append(zeroPad(month+1,2)).append("/")
                .append(year));

        // set current date into datepicker
        picker.init(year, month, day, null);

    }


    // display fetched date, or the default date when none was passed
    public void setFetchedDateOnView() {

        textview1=(TextView)findViewById(R.id.textView1);
        picker=(DatePicker)findViewById(R.id.datePicker1);

        // dateofbirth must be "" or dd/MM/yyyy; any other text throws inside onCreate.
        if(dateofbirth.equals("")){
            setCurrentDateOnView();
        }
        else {
            // Split gives day, month, year; the month is stored 0-based, e.g. "07/03/" followed by
            // a year gives day 7 and month index 2.
            String[] date1 = dateofbirth.split("/");
            year = Integer.parseInt(date1[2]);
            month = Integer.parseInt(date1[1]) - 1;
            day = Integer.parseInt(date1[0]);

            // set fetched date into textview
            textview1.setText(new StringBuilder()
                    // Month is 0 based, just add 1
                    .append(zeroPad(day,2)).append("/")
                    .append(zeroPad(month+1,2)).append("/")
                    .append(year));

            // set fetched date into datepicker
            picker.init(year, month, day, null);
        }

    }

    public void addListenerOnButton() {
        displayDate = (Button) findViewById(R.id.button1);
        displayDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Uses the literal 999, the only id onCreateDialog handles; the Activity creates a
                // managed dialog once per id and reuses that instance on later calls.
                showDialog(999);
            }

        });

    }

    @Override
    protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch(id) {
            case 999:
                //set the current date as the date in date picker
                dialog = new DatePickerDialog(this,R.style.TimePickerTheme, datePickerListener, year, month,day);
                break;
            default:
                // For any other id no dialog is built, and showDialog then shows nothing.
                dialog = null;
                break;
        }
        return dialog;
    }

    /**
     * Shared by the dialog; keeps the fields, textview1 and the inline picker in step with the
     * date the user sets.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
            // selectedMonth is 0-based, so the text adds 1.
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;

            // set selected date into textview
            textview1.setText(new StringBuilder()
                    // Month is 0 based so add 1
                    .append(zeroPad(day,2)).append("/")
                    .append(zeroPad(month+1,2)).append("/")
                    .append(year));

            // set selected date into datepicker also
            picker.init(year, month, day, null);

        }
    };

    /**
     * Formats the inline picker's date as dd/MM/yyyy, converting its 0-based month.
     */
    public String getCurrentDate(){
        int day,month,year;
        day = picker.getDayOfMonth();
        month = picker.getMonth()+1;
        year = picker.getYear();
        String dateToDisplay ="";
        dateToDisplay += zeroPad(day, 2)+"/";
        dateToDisplay += zeroPad(month, 2)+"/";
        dateToDisplay += year;
        return dateToDisplay;
    }

    public static String zeroPad(long num, int digits) {
        // Adding 10^digits and dropping the leading 1 pads with zeros: zeroPad(7, 2) gives 107
        // then "07", and zeroPad(2024, 2) gives 124 then "24", so only the lowest digits are kept.
        // Callers pass values from 0 up, where this holds.
        long mod = (long)Math.pow(10, (double)digits);
        return String.valueOf(num % mod + mod).substring(1);
    }

    public String trimString(String text){
        // Two regex passes strip leading then trailing whitespace and keep inner runs; a null text
        // throws.
        String value = text.replaceAll("^\\s+", "");
        value = value.replaceAll("\\s+$", "");
        return value;
    }

    /**
     * Shows a non-cancellable message dialog; OK dismisses it, then acts on status: 0 opens
     * AddressAppActivity in a fresh task, 2 to 25 move focus to the matching field (text fields
     * are emptied first, spinners keep their choice), and any other code does nothing more.
     */
    public void popup(String text,int status){
        // Copied into a final local so the anonymous click listener can read it.
        final int statusu=status;
        final Dialog dialog = new Dialog(AdmPersonalAppActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(text);
        // Back cannot close it, so the user must press OK.
        dialog.setCancelable(false);
        TextView editTextPopupName=(TextView)dialog.findViewById(R.id.editTextPasswordToLogin);editTextPopupName.setText(text);
        editTextPopupName.setSingleLine(false);
        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Status 0 leaves this form for AddressAppActivity and clears the task, so Back
                // cannot return to the form.
                if(statusu==0){
                    Intent i = new Intent(getApplicationContext(), AddressAppActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
                else if(statusu==2){
                    // Statuses 2 to 4 empty the name field they point at and focus it;
                    // setFocusableInTouchMode lets requestFocus succeed while the device is in
                    // touch mode.
                    editTextFullName.setText("");
                    editTextFullName.setFocusableInTouchMode(true);
                    editTextFullName.setFocusable(true);
                    editTextFullName.requestFocus();
                }
                else if(statusu==3){
                    editTextFatherName.setText("");
                    editTextFatherName.setFocusableInTouchMode(true);
                    editTextFatherName.setFocusable(true);
                    editTextFatherName.requestFocus();
                }
                else if(statusu==4){
                    editTextMotherName.setText("");
                    editTextMotherName.setFocusableInTouchMode(true);
                    editTextMotherName.setFocusable(true);
                    editTextMotherName.requestFocus();
                }
                else if(statusu==5){
                    // Spinner statuses only move focus; the same two focusable calls let
                    // requestFocus work in touch mode.
                    spinner.setFocusableInTouchMode(true);
                    spinner.setFocusable(true);
                    spinner.requestFocus();
                }
                else if(statusu==6){
                    spinner1.setFocusableInTouchMode(true);
                    spinner1.setFocusable(true);
                    spinner1.requestFocus();
                }
                else if(statusu==7){
                    spinner2.setFocusableInTouchMode(true);
                    spinner2.setFocusable(true);
                    spinner2.requestFocus();
                }
                else if(statusu==8){
                    spinner3.setFocusableInTouchMode(true);
                    spinner3.setFocusable(true);
                    spinner3.requestFocus();
                }
                else if(statusu==9){
                    input_other_religion.setText("");
                    input_other_religion.setFocusableInTouchMode(true);
                    input_other_religion.setFocusable(true);
                    input_other_religion.requestFocus();
                }
                else if(statusu==10){
                    spinner4.setFocusableInTouchMode(true);
                    spinner4.setFocusable(true);
                    spinner4.requestFocus();
                }
                else if(statusu==11){
                    // Status 11 empties the Aadhar field; the focus-change check also uses it
                    // after a failed number.
                    input_id_aadhar_no.setText("");
                    input_id_aadhar_no.setFocusableInTouchMode(true);
                    input_id_aadhar_no.setFocusable(true);
                    input_id_aadhar_no.requestFocus();
                }
                else if(statusu==12){
                    spinner5.setFocusableInTouchMode(true);
                    spinner5.setFocusable(true);
                    spinner5.requestFocus();
                }
                else if(statusu==13){
                    input_id_card_no.setText("");
                    input_id_card_no.setFocusableInTouchMode(true);
                    input_id_card_no.setFocusable(true);
                    input_id_card_no.requestFocus();
                }
                else if(statusu==14){
                    spinner6.setFocusableInTouchMode(true);
                    spinner6.setFocusable(true);
                    spinner6.requestFocus();
                }
                else if(statusu==15){
                    input_id_physicallyhand.setText("");
                    input_id_physicallyhand.setFocusableInTouchMode(true);
                    input_id_physicallyhand.setFocusable(true);
                    input_id_physicallyhand.requestFocus();
                }
                else if(statusu==16){
                    input_id_identification_marks.setText("");
                    input_id_identification_marks.setFocusableInTouchMode(true);
                    input_id_identification_marks.setFocusable(true);
                    input_id_identification_marks.requestFocus();
                }
                else if(statusu==17){
                    spinner7.setFocusableInTouchMode(true);
                    spinner7.setFocusable(true);
                    spinner7.requestFocus();
                }
                else if(statusu==18){
                    spinner8.setFocusableInTouchMode(true);
                    spinner8.setFocusable(true);
                    spinner8.requestFocus();
                }
                else if(statusu==19){
                    input_id_staff_name.setText("");
                    input_id_staff_name.setFocusableInTouchMode(true);
                    input_id_staff_name.setFocusable(true);
                    input_id_staff_name.requestFocus();
                }
                else if(statusu==20){
                    input_id_college_name.setText("");
                    input_id_college_name.setFocusableInTouchMode(true);
                    input_id_college_name.setFocusable(true);
                    input_id_college_name.requestFocus();
                }
                else if(statusu==21){
                    input_id_staff_post.setText("");
                    input_id_staff_post.setFocusableInTouchMode(true);
                    input_id_staff_post.setFocusable(true);
                    input_id_staff_post.requestFocus();
                }
                else if(statusu==22){
                    spinner9.setFocusableInTouchMode(true);
                    spinner9.setFocusable(true);
                    spinner9.requestFocus();
                }
                else if(statusu==23){
                    spinner10.setFocusableInTouchMode(true);
                    spinner10.setFocusable(true);
                    spinner10.requestFocus();
                }
                else if(statusu==24){
                    spinner11.setFocusableInTouchMode(true);
                    spinner11.setFocusable(true);
                    spinner11.requestFocus();
                }
                else if(statusu==25){
                    spinner12.setFocusableInTouchMode(true);
                    spinner12.setFocusable(true);
                    spinner12.requestFocus();
                }
            }
        });

        this.getResources().getConfiguration();

        // Dialog size comes from the screen size class and the width field. Example: a normal
        // screen 720 px wide gets 670 by 370, and a large screen 1080 px wide gets 670 by 250.
        // Small and extra-large screens keep the layout's default size and text size.
        if((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
            editTextPopupName.setTextSize(20);

            if(width>1080){
                dialog.getWindow().setLayout(1000, 400);
            }
            else if(width<=1080 && width>=800){
                dialog.getWindow().setLayout(670, 250);
            }
            else{
                dialog.getWindow().setLayout(550, 250);
            }
        }else if((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
            editTextPopupName.setTextSize(16);

            // Normal-screen bands run from widest to narrowest; widths under 240 fall through to
            // the final 500 by 250.
            if(width>1080){
                dialog.getWindow().setLayout(1000, 620);
            }
            else if(width<=1080 && width>=800){
                dialog.getWindow().setLayout(1000, 520);
            }
            else if(width<800 && width>=720){
                dialog.getWindow().setLayout(670, 370);
            }
            else if(width<720 && width>=480){
                dialog.getWindow().setLayout(460, 250);
            }
            else if(width<480 && width>=320){
                dialog.getWindow().setLayout(300, 180);
            }
            else if(width<320 && width>=240){
                dialog.getWindow().setLayout(220, 130);
            }
            else{
                dialog.getWindow().setLayout(500, 250);
            }
        }else if((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
        }else if((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
        }

        // Shown only after sizing, with the OK handler already attached.
        dialog.show();
    }

    //-----------------------------------CHECK FOR INTERNET CONNECTION---------------------------------------------
    public boolean isConnectingToInternet(){
        // Returns true as soon as any network reports CONNECTED and false if the service or the
        // info array is null; being connected says nothing about whether the server answers.
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity != null)
        {
            NetworkInfo[] info = connectivity.getAllNetworkInfo();
            if (info != null)
                for (int i = 0; i < info.length; i++)
                    if (info[i].getState() == NetworkInfo.State.CONNECTED)
                    {
                        return true;
                    }

        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Back asks to log out instead of leaving the screen; NO only cancels the dialog, so the
        // activity stays.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Do you want to Logout?");
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Same logout as the drawer item: clears the default preferences and starts
                // SimpleTabsActivity in a new, cleared task.
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdmPersonalAppActivity.this);
                prefs.edit().clear().commit();

                Intent i = new Intent(AdmPersonalAppActivity.this, SimpleTabsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        builder.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        try{
            // Handles only request code 1, the image picker, with RESULT_OK; cancelling the picker
            // does nothing. Any exception, such as a null data intent or an unreadable path, ends
            // in the unreadable-image popup.
            if (requestCode == 1 && resultCode == RESULT_OK) {
                Uri selectedImageUri = data.getData();
                // Turns the content Uri into a file path; the upload needs a real file because it
                // reads it with FileInputStream.
                imagepath = getPath(selectedImageUri);

                BitmapFactory.Options options = new BitmapFactory.Options();
                // inSampleSize 4 decodes at a quarter of each dimension to keep the preview bitmap
                // small; the full size is read separately below.
                options.inSampleSize = 4;
                final Bitmap bitmap = BitmapFactory.decodeFile(imagepath, options);
                // A null bitmap means the file could not be decoded, so nothing is uploaded.
                if(bitmap == null){popup("Unable to read the selected image, please try again....",FAILURE);return;}
                BitmapFactory.Options bounds = new BitmapFactory.Options();
                // A bounds-only decode fills outWidth and outHeight without allocating pixels,
                // giving the real size for the limits below. These locals shadow the width field,
                // and popup still reads the screen width from the field.
                bounds.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(imagepath, bounds);
                int width = bounds.outWidth;
                int height = bounds.outHeight;

                // Only slots 1 and 2 are size-checked and previewed: an image up to 1275 by 1750
                // px is shown, while e.g. 1200 by 1800 fails on height and returns before any
                // upload. Other slots go straight to the upload.
                if(doc_type==1){
                    if(width<=1275 && height<=1750){
                        imageview1.setImageBitmap(bitmap);
                    }else{
                        popup("Caste Certificate size should be less than or equals to 1275px X 1750px",FAILURE);return;
                    }
                }else if(doc_type==2){
                    if(width<=1275 && height<=1750){
                        imageview2.setImageBitmap(bitmap);
                    }else{
                        popup("Physically handicapped document size should be less than or equals to 1275px X 1750px",FAILURE);return;
                    }
                }

                // imagepath is null when the media store holds no path for the Uri; then no upload
                // starts.
                if(imagepath != null){
                    isInternetPresent = isConnectingToInternet();
                    if (!isInternetPresent) {
                        popup("Please check your internet connection to continue....!",FAILURE);
                    } else {
                        // Each pick starts its own task, which copies doc_type when it is created.
                        new UploadFileToServer().execute();
                    }
                }



            }
        }catch(Exception e){
            popup("Unable to read the selected image, please try again....",FAILURE);
        }

    }

    /**
     * Queries the content resolver for the Uri's DATA column and returns the first row's value. A
     * null cursor or a missing column throws, and onActivityResult reports that as an unreadable
     * image; a returned cursor is closed in finally.
     */
    public String getPath(Uri uri) {
        String[] projection = { MediaStore.Images.Media.DATA };
        Cursor cursor = getContentResolver().query(uri, projection, null, null, null);
        try {
            int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        } finally {
            cursor.close();
        }
    }

    /**
     * Uploads imagepath's file for one slot in the background, shows that slot's loading panel
     * meanwhile, and on completion reports success or failure and marks the slot as uploaded.
     */
    private class UploadFileToServer extends AsyncTask<String, String, String> {
        /**
         * Copied when the task is created so a later picker tap that changes the activity's
         * doc_type does not change this task's endpoint, panel or flag.
         */
        private final int doc_type = AdmPersonalAppActivity.this.doc_type;

        @Override
        protected void onPreExecute() {
            // Shows this slot's loading panel on the UI thread before the background work starts.
            if(doc_type==1){
                findViewById(R.id.loadingPanel1).setVisibility(View.VISIBLE);
            }else if(doc_type==2){
                findViewById(R.id.loadingPanel2).setVisibility(View.VISIBLE);
            }else if(doc_type==3){
                findViewById(R.id.loadingPanel3).setVisibility(View.VISIBLE);
            }else if(doc_type==4){
                findViewById(R.id.loadingPanel4).setVisibility(View.VISIBLE);
            }else if(doc_type==5){
                findViewById(R.id.loadingPanel5).setVisibility(View.VISIBLE);
            }else if(doc_type==6){
                findViewById(R.id.loadingPanel6).setVisibility(View.VISIBLE);
            }else if(doc_type==8){
                findViewById(R.id.loadingPanel8).setVisibility(View.VISIBLE);
            }
            // sourceFile and totalSize are activity fields set from imagepath here, before
            // doInBackground runs, so a second task started before this one finishes replaces
            // them.
            sourceFile = new File(imagepath);
            totalSize = (int) sourceFile.length();
            super.onPreExecute();
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // Progress arrives as a percent string and is only logged.
            Log.d("PROG", progress[0]);
        }

        @Override
        protected String doInBackground(String... args) {
            // A static setting: it turns off redirect following for HttpURLConnection instances
            // created afterwards anywhere in the process, not only this one.
            HttpURLConnection.setFollowRedirects(false);
            HttpURLConnection connection = null;
            String BOUNDARY_MARKER = "---------------------------boundary";
            String fileName = sourceFile.getName();
            try {

                // Endpoint chosen by slot; userid is appended next, so each request goes to the
                // slot's path ending in the user id.
                if(doc_type==1){
                    FILE_UPLOAD_URL = "http://203.0.113.10:8080/portal/account/pages/student/castcategory/";
                }else if(doc_type==2){
                    FILE_UPLOAD_URL = "http://203.0.113.10:8080/portal/account/pages/student/handicapped/";
                }else if(doc_type==3){
                    FILE_UPLOAD_URL = "http://203.0.113.10:8080/portal/account/pages/student/wardcertificate/";
                }else if(doc_type==4){
                    FILE_UPLOAD_URL = "http://203.0.113.10:8080/portal/account/pages/student/ncccertificate/";
                }else if(doc_type==5){
                    FILE_UPLOAD_URL = "http://203.0.113.10:8080/portal/account/pages/student/nsscertificate/";
                }else if(doc_type==6){
                    FILE_UPLOAD_URL = "http://203.0.113.10:8080/portal/account/pages/student/exatraactivity/";
                }else if(doc_type==8){
                    FILE_UPLOAD_URL = "http://203.0.113.10:8080/portal/account/pages/student/idcard/";
                }

                FILE_UPLOAD_URL = FILE_UPLOAD_URL+userid;

                URL url = new URL(FILE_UPLOAD_URL);
                connection = (HttpURLConnection) url.openConnection();

                connection.setRequestMethod("POST");

                String endString = "\r\n--" + BOUNDARY_MARKER + "--\r\n";

                // Set Headers
                connection.setRequestProperty("Content-Type", "multipart/form-data; boundary="+ BOUNDARY_MARKER);
                connection.setRequestProperty("userid", "1234567890");
                // Output must be enabled before the body can be written.
                connection.setDoOutput(true);


                // First part is a form field named metadata with an empty value.
                String metaData1 = "--" + BOUNDARY_MARKER + "\r\n" +
                        "Content-Disposition: form-data; name=\"metadata\"" + "\r\n" +
                        "\r\n" + "" + "\r\n";

                // File part headers: the field imageupload carries the file name and a binary
                // content type.
                String filepart1 = "--" + BOUNDARY_MARKER + "\r\n" +
                        "Content-Disposition: form-data; name=\"imageupload\"; filename=\"" + fileName + "\"" + "\r\n" +
                        "Content-Type: application/octet-stream\r\n" +
                        "Content-Transfer-Encoding: binary\r\n";

                // The declared part length is the file size plus the closing boundary text.
                long filepartLength = sourceFile.length()+endString.length();

                String filepart2 = "Content-length: "+filepartLength + "\r\n";

                // A blank line ends the part headers; the file bytes follow directly.
                String filepart = filepart1+filepart2+"\r\n";

                String metaData = metaData1+filepart;

                // The total must be exact because fixed-length streaming is used: header text,
                // file bytes, then endString. writeBytes emits one byte per char, so
                // String.length() equals the bytes written. Example: 400 header chars, a
                // 10,000-byte file and an endString of n chars give 10,400 + n.
                long length = metaData.length()+filepartLength;



                connection.setRequestProperty("Content-length", "" + length);
                // Fixed-length mode streams without buffering the whole body; writing more or
                // fewer bytes than length makes the stream throw, which ends in a null result.
                connection.setFixedLengthStreamingMode((int) length);
                connection.connect();

                //writing bytes to data outputstream
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                // Both part headers go out before the file bytes.
                outputStream.writeBytes(metaData);
                outputStream.flush();

                byte[] buffer = new byte[1024];
                int bytesRead;

                BufferedInputStream bufInput = new BufferedInputStream(new FileInputStream(sourceFile));
                // read file and write it into form...
                int totalWritten = 0;
                try {
                    // Copies the file in 1 KB chunks, flushing each so the progress figure follows
                    // the bytes handed to the connection.
                    while((bytesRead = bufInput.read(buffer)) != -1) {
                        outputStream.write(buffer, 0, bytesRead);

                        //Flush the connect outputstream
                        outputStream.flush();

                        totalWritten += bytesRead;

                        // Percent by integer division: with totalSize 4,096, the first 1,024 bytes
                        // publish 25, then 50, 75 and 100. An empty file never enters the loop, so
                        // a totalSize of 0 is never divided by.
                        publishProgress("" + totalWritten * 100 / totalSize);
                    }
                } finally {
                    bufInput.close();
                }
                // The closing boundary ends the multipart body; its length was counted in
                // filepartLength.
                outputStream.writeBytes(endString);

                //Flush and close the output stream
                outputStream.flush();
                outputStream.close();

                // Create a buffered reader for the input stream.
                BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                // Reading the response completes the request; getInputStream throws for HTTP
                // status 400 and above, which ends as a null result. Lines are joined without
                // separators.
                StringBuilder out = new StringBuilder();
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        out.append(line);
                    }
                } finally {
                    reader.close();
                }
                // Any response body, whatever it says, comes back non-null and counts as success
                // in onPostExecute.
                return out.toString();


            } catch (Exception e) { }
            finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }

            // Reached only after an exception, which the empty catch swallowed.
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the UI thread with doInBackground's result.
            Log.e("Response", "Response from server: " + result);

            // null means the upload threw; the slot's imgstatus stays 1, so submit still asks for
            // the document.
            if(result == null){
                popup("Document upload failed, please try again....",FAILURE);
            }else if(doc_type==1){
                // A response clears the slot's imgstatus, which is what lets the send handler pass
                // that slot's document check; the FAILURE status here only closes the popup on OK.
                popup("Caste Certificate successfully uploaded",FAILURE);imgstatus1=0;
            }else if(doc_type==2){
                popup("Physically handicapped document successfully uploaded",FAILURE);imgstatus2=0;
            }else if(doc_type==3){
                popup("Ward Certificate successfully uploaded",FAILURE);imgstatus3=0;
            }else if(doc_type==4){
                popup("N.C.C. Certificate successfully uploaded",FAILURE);imgstatus4=0;
            }else if(doc_type==5){
                popup("N.S.S. Certificate successfully uploaded",FAILURE);imgstatus5=0;
            }else if(doc_type==6){
                popup("Extra Curricular Activity Certificate successfully uploaded",FAILURE);imgstatus6=0;
            }else if(doc_type==8){
                popup("ID Card Document successfully uploaded",FAILURE);imgstatus8=0;
            }

            // All seven loading panels are hidden whichever slot finished.
            findViewById(R.id.loadingPanel1).setVisibility(View.GONE);
            findViewById(R.id.loadingPanel2).setVisibility(View.GONE);
            findViewById(R.id.loadingPanel3).setVisibility(View.GONE);
            findViewById(R.id.loadingPanel4).setVisibility(View.GONE);
            findViewById(R.id.loadingPanel5).setVisibility(View.GONE);
            findViewById(R.id.loadingPanel6).setVisibility(View.GONE);
            findViewById(R.id.loadingPanel8).setVisibility(View.GONE);

            super.onPostExecute(result);
        }

    }
}
