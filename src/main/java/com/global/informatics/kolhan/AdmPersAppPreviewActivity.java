/*
 * Shows a read-only preview of a student's personal admission details, received as Intent extras,
 * and then submits them to a server. onCreate copies each extra into a String field and a
 * TextView, turns some codes into labels and hides rows that depend on other answers. The forward
 * button checks connectivity and runs SendRequest, which form-encodes the fields with
 * getPostDataString and POSTs them on a background thread. onPostExecute reads the first response
 * line that doInBackground stored in line1 and shows popup, whose OK button opens the address step
 * only on success. The back button returns to the editing screen; the drawer and the back key
 * offer navigation and logout.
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
import android.widget.TextView.BufferType;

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

/**
 * The String fields are shared state: onCreate fills them from the Intent and SharedPreferences,
 * and both the back button and SendRequest read them later, so any value shown here is the value
 * that gets sent.
 */
public class AdmPersAppPreviewActivity extends AppCompatActivity{
	private Toolbar toolbar;
	private DrawerLayout drawerLayout;
	
	/**
	 * Value views of the preview. Despite the EditText-style names they are TextViews, cast from
	 * the layout in onCreate. editTextUserName, editTextPassword, editTextConfirmPassword,
	 * editTextemail and editTextmobileNumber are declared but never looked up in this class.
	 */
	TextView editTextUserName,editTextPassword,editTextConfirmPassword,editTextFullName,editTextFatherName,editTextGender,
	editTextMotherName,editTextDOB,editTextCastCat,editTextMaritalStatus,editTextReligion,editTextOtherReigion,editTextBloodGp,editTextAadharNo,
	editTextIdCardType,editTextIdCardNo,editTextPhyHand,editTextPerPhyHand,editTextIdentMarks,editTextStaffWard,editTextStaffWardRel,
	editTextStaffName,editTextCollegeName,editTextStaffPost,editTextExSeviceman,editTextNCCCadet,editTextNSSCadet,editTextExtraActivity,    editTextemail,
                    editTextmobileNumber;
	/**
	 * btn_back returns to the editing screen with part of the data; btn_frwd starts the upload.
	 */
	Button btn_back,btn_frwd;
	/**
	 * year, month and day are written only by setFetchedDateOnView when it parses dateofbirth.
	 */
	private int year;
	private int month;
	private int day;
	/**
	 * Private preference file named by filename; onCreate reads the user id, email and mobile
	 * number from it.
	 */
	SharedPreferences SP;
	
	/**
	 * Intent extra keys used by onCreate to read the preview values. Each string is also the field
	 * name the server receives in SendRequest, apart from the POST-only keys student_id, mobileno
	 * and emailaddress.
	 */
	private static final String TAG_EXSERVICEMAN = "exservicedependent";
	private static final String TAG_NCCCADET = "nccnsscadet";
	private static final String TAG_NSSCADET = "nccnssactivity";
	private static final String TAG_EXTRA_ACTIVITY = "eccactivity";
	private static final String TAG_STAFF_WARD = "teachingwarddependent";
	private static final String TAG_STAFF_WARD_REL = "relationwithstaff";
	private static final String TAG_STAFF_NAME = "teachingwarddependentname";
	private static final String TAG_COLLEGE_NAME = "teachingwarddependentcollegename";
	private static final String TAG_STAFF_POST = "teachingwarddependentpostname";
    private static final String TAG_FULL_NAME = "fullname";
	private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
	private static final String TAG_FATHER_NAME = "fathername";
	private static final String TAG_MOTHER_NAME = "mothername";
	private static final String TAG_PHY_HAND = "handicapped";
	private static final String TAG_PER_PHY_HAND = "physicallyhandicapped";
	private static final String TAG_MARITAL_STATUS = "maritalstatus";
	private static final String TAG_OTHER_RELIGION = "otherreligion";
	private static final String TAG_BLOOD_GP = "bloodgroup";
	private static final String TAG_RELIGION = "religion";
	private static final String TAG_GENDER = "gender";
	private static final String TAG_CAST_CATEGORY = "castcategory";
	private static final String TAG_IDENT_MARKS = "identificationmarks";
	private static final String TAG_AADHAR_NO = "aadharcardnumber";
	private static final String TAG_IDCARD_TYPE = "idcardtype";
	private static final String TAG_IDCARD_NO = "idcardnumber";
	
	/**
	 * Created in onCreate, but no method in this class calls it afterwards.
	 */
	UserSessionManager session;
	/**
	 * Screen width in pixels, captured in onCreate and used by popup to pick the dialog size.
	 */
	int width=0;
	
	TextView textview1;
	/**
	 * Label views for each row. onCreate gives each one a text ending in an asterisk and colours
	 * that asterisk; some are hidden together with their value views.
	 */
	TextView fullNameDet,fatherNameDet,motherNameDet,dateOfBirth,sex,castCategory,maritalStatusDet,religionDet,otherReligionDet
	,bloodGroupDet,aadharNoDet,perPhyHandDet,identMarksDet,phyHandDet,staffWardDet,staffWardRelDet,idCardTypeDet,idCardNoDet,
	staffNameDet,collegeNameDet,staffPostDet,exServicemanDet,nccCadetDet,nsSCadetDet,extraActivityDet;
	

	/**
	 * Set from isConnectingToInternet each time the forward button is pressed.
	 */
	Boolean isInternetPresent = false;
	
	/**
	 * Each empty default is replaced in onCreate by getStringExtra, which yields null when the
	 * launching Intent lacks that extra.
	 */
	String fullname="",fathername="",mothername="",dateofbirth="",gender="",maritalstatus="",religion="";
	String otherreligion="",bloodgroup="",aadharcardnumber="",idcardtype="",idcardnumber="",handicapped="",physicallyhandicapped="";
	String identificationmarks="",teachingwarddependent="",relationwithstaff="",teachingwarddependentname="";
	String teachingwarddependentcollegename="",teachingwarddependentpostname="",exservicedependent="";
	/**
	 * line1 is written by doInBackground on the worker thread and read by onPostExecute on the UI
	 * thread. It holds the first line of a 200 response body and keeps its previous value when no
	 * such line is read.
	 */
	String nccnsscadet="",nccnssactivity="",eccactivity="",castcategory="",
			username="",url="",userid="",line1=""
;
	/**
	 * Read from SharedPreferences, not from the Intent; both are sent but never shown.
	 */
	String emailaddress="",mobileno="";

	/**
	 * Status codes passed to popup: 0 opens the next step after dismissal, 1 only dismisses. popup
	 * also handles 2, 3 and 4 for the three name fields.
	 */
	int SUCCESS=0,FAILURE=1; 
	
	/**
	 * Name of the private preference file that holds key18, key23 and key29. It is a different
	 * file from the default preferences cleared on logout.
	 */
	public static String filename = "Valustoringfile";
	/**
	 * Builds the preview. The toolbar must be looked up before initNavigationDrawer, because the
	 * drawer toggle is created with it. Then every view is bound and each label gets a coloured
	 * asterisk. After that the data is loaded from the Intent and preferences and copied into the
	 * views. Finally the two buttons are wired.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_app3_adm_personal);
		// Locked to portrait, so width measured below stays the portrait width that popup relies
		// on.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		/** Initiating Toolbar and setting it as the actionbar */
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        
        // Only the width is kept, in the field that popup sizes its dialog against; height is
        // computed but not used.
        final Display display = getWindowManager().getDefaultDisplay();
        final Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;
        
        setSupportActionBar(toolbar);
        
        /** Initializing the Navigation Drawer */
        initNavigationDrawer();
        
        // setSupportActionBar above must run first, or getSupportActionBar returns null and the
        // icon and title colour are skipped.
        final ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setIcon(R.drawable.ic_launcher);
			
			toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		}
		
		btn_back=(Button)findViewById(R.id.btn_back);
		btn_frwd=(Button)findViewById(R.id.btn_frwd);
		editTextFullName=(TextView)findViewById(R.id.input_name);
		editTextFatherName=(TextView)findViewById(R.id.input_father_name);
		editTextGender=(TextView)findViewById(R.id.input_sex);
		editTextMotherName=(TextView)findViewById(R.id.input_mother_name);
		// editTextDOB and textview1 (bound later) use the same id, so both fields refer to the
		// same view.
		editTextDOB=(TextView)findViewById(R.id.textView1);
		editTextCastCat=(TextView)findViewById(R.id.spinner1);
		editTextMaritalStatus=(TextView)findViewById(R.id.input_name_marital_status);
		editTextReligion=(TextView)findViewById(R.id.input_religion);
		editTextOtherReigion=(TextView)findViewById(R.id.input_other_religion);
		editTextBloodGp=(TextView)findViewById(R.id.input_blood_gp);
		editTextAadharNo=(TextView)findViewById(R.id.input_aadhar_no);
		editTextIdCardType=(TextView)findViewById(R.id.input_idcard_type);
		editTextIdCardNo=(TextView)findViewById(R.id.input_idcard_no);
		
		editTextPhyHand=(TextView)findViewById(R.id.input_phy_hand);
		editTextPerPhyHand=(TextView)findViewById(R.id.input_per_phy_hand);
		editTextIdentMarks=(TextView)findViewById(R.id.input_ident_marks);
		editTextStaffWard=(TextView)findViewById(R.id.input_staff_ward);
		editTextStaffWardRel=(TextView)findViewById(R.id.input_staff_ward_rel);
		editTextStaffName=(TextView)findViewById(R.id.input_staff_name);
		editTextCollegeName=(TextView)findViewById(R.id.input_college_name);
		editTextStaffPost=(TextView)findViewById(R.id.input_staff_post);
		editTextExSeviceman=(TextView)findViewById(R.id.input_exServiceman);
		editTextNCCCadet=(TextView)findViewById(R.id.input_ncccadet);
		
		editTextNSSCadet=(TextView)findViewById(R.id.input_nsscadet);
		editTextExtraActivity=(TextView)findViewById(R.id.input_extra_activity);
		

		// Each label block follows one pattern. setText with BufferType.SPANNABLE makes getText
		// return a Spannable that can be cast, indexOf finds the asterisk, and a white
		// ForegroundColorSpan covers only that one character. Every label text here contains an
		// asterisk; a text without one would give -1 and make setSpan throw.
		fullNameDet=(TextView)findViewById(R.id.fullNameDet);
		fullNameDet.setText("Student's Name *", BufferType.SPANNABLE);
		Spannable fullNameSpan = (Spannable)fullNameDet.getText();
		// For "Student's Name *" the asterisk is at index 15, so the span covers 15 to 16.
		int loc = fullNameDet.getText().toString().indexOf("*");
		fullNameSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		fatherNameDet=(TextView)findViewById(R.id.fatherNameDet);
		fatherNameDet.setText("Father's Name *", BufferType.SPANNABLE);
		Spannable fatherNameSpan = (Spannable)fatherNameDet.getText();
		loc = fatherNameDet.getText().toString().indexOf("*");
		fatherNameSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		motherNameDet=(TextView)findViewById(R.id.motherNameDet);
		motherNameDet.setText("Mother's Name *", BufferType.SPANNABLE);
		Spannable motherNameSpan = (Spannable)motherNameDet.getText();
		loc = motherNameDet.getText().toString().indexOf("*");
		motherNameSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		dateOfBirth=(TextView)findViewById(R.id.dateOfBirth);
		dateOfBirth.setText("Date Of Birth *", BufferType.SPANNABLE);
		Spannable dateOfBirthSpan = (Spannable)dateOfBirth.getText();
		loc = dateOfBirth.getText().toString().indexOf("*");
		dateOfBirthSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		sex=(TextView)findViewById(R.id.sex);
		sex.setText("Sex *", BufferType.SPANNABLE);
		Spannable sexSpan = (Spannable)sex.getText();
		loc = sex.getText().toString().indexOf("*");
		sexSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		castCategory=(TextView)findViewById(R.id.castCategory);
		castCategory.setText("Caste Category *", BufferType.SPANNABLE);
		Spannable castCategorySpan = (Spannable)castCategory.getText();
		loc = castCategory.getText().toString().indexOf("*");
		castCategorySpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		maritalStatusDet=(TextView)findViewById(R.id.maritalStatusDet);
		maritalStatusDet.setText("Marital Status *", BufferType.SPANNABLE);
		Spannable maritalStatusSpan = (Spannable)maritalStatusDet.getText();
		loc = maritalStatusDet.getText().toString().indexOf("*");
		maritalStatusSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		religionDet=(TextView)findViewById(R.id.religionDet);
		religionDet.setText("Religion *", BufferType.SPANNABLE);
		Spannable religionSpan = (Spannable)religionDet.getText();
		loc = religionDet.getText().toString().indexOf("*");
		religionSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		otherReligionDet=(TextView)findViewById(R.id.otherReligionDet);
		otherReligionDet.setText("Other Religion *", BufferType.SPANNABLE);
		Spannable otherReligionSpan = (Spannable)otherReligionDet.getText();
		loc = otherReligionDet.getText().toString().indexOf("*");
		otherReligionSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		bloodGroupDet=(TextView)findViewById(R.id.bloodGroupDet);
		bloodGroupDet.setText("Blood Group *", BufferType.SPANNABLE);
		Spannable bloodGroupSpan = (Spannable)bloodGroupDet.getText();
		loc = bloodGroupDet.getText().toString().indexOf("*");
		bloodGroupSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		aadharNoDet=(TextView)findViewById(R.id.aadharNoDet);
		aadharNoDet.setText("Aadhar No *", BufferType.SPANNABLE);
		Spannable aadharNoSpan = (Spannable)aadharNoDet.getText();
		loc = aadharNoDet.getText().toString().indexOf("*");
		aadharNoSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		idCardTypeDet=(TextView)findViewById(R.id.idCardTypeDet);
		idCardTypeDet.setText("ID Card Type *", BufferType.SPANNABLE);
		Spannable idCardTypeSpan = (Spannable)idCardTypeDet.getText();
		loc = idCardTypeDet.getText().toString().indexOf("*");
		idCardTypeSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		idCardNoDet=(TextView)findViewById(R.id.idCardNoDet);
		idCardNoDet.setText("ID Card No *", BufferType.SPANNABLE);
		Spannable idCardNoSpan = (Spannable)idCardNoDet.getText();
		loc = idCardNoDet.getText().toString().indexOf("*");
		idCardNoSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		phyHandDet=(TextView)findViewById(R.id.phyHandDet);
		phyHandDet.setText("Physically Handicapped *", BufferType.SPANNABLE);
		Spannable phyHandSpan = (Spannable)phyHandDet.getText();
		loc = phyHandDet.getText().toString().indexOf("*");
		phyHandSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		perPhyHandDet=(TextView)findViewById(R.id.perPhyHandDet);
		perPhyHandDet.setText("% of Physically Handicapped *", BufferType.SPANNABLE);
		Spannable perPhyHandSpan = (Spannable)perPhyHandDet.getText();
		loc = perPhyHandDet.getText().toString().indexOf("*");
		perPhyHandSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		identMarksDet=(TextView)findViewById(R.id.identMarksDet);
		identMarksDet.setText("Identification Marks *", BufferType.SPANNABLE);
		Spannable identMarksSpan = (Spannable)identMarksDet.getText();
		loc = identMarksDet.getText().toString().indexOf("*");
		identMarksSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		staffWardDet=(TextView)findViewById(R.id.staffWardDet);
		staffWardDet.setText("Staff Ward *", BufferType.SPANNABLE);
		Spannable staffWardSpan = (Spannable)staffWardDet.getText();
		loc = staffWardDet.getText().toString().indexOf("*");
		staffWardSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		staffWardRelDet=(TextView)findViewById(R.id.staffWardRelDet);
		staffWardRelDet.setText("Staff Ward Relation *", BufferType.SPANNABLE);
		Spannable staffWardRelSpan = (Spannable)staffWardRelDet.getText();
		loc = staffWardRelDet.getText().toString().indexOf("*");
		staffWardRelSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		staffNameDet=(TextView)findViewById(R.id.staffNameDet);
		staffNameDet.setText("Staff Name *", BufferType.SPANNABLE);
		Spannable staffNameSpan = (Spannable)staffNameDet.getText();
		loc = staffNameDet.getText().toString().indexOf("*");
		staffNameSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		collegeNameDet=(TextView)findViewById(R.id.collegeNameDet);
		collegeNameDet.setText("College Name *", BufferType.SPANNABLE);
		Spannable collegeNameSpan = (Spannable)collegeNameDet.getText();
		loc = collegeNameDet.getText().toString().indexOf("*");
		collegeNameSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		
		staffPostDet=(TextView)findViewById(R.id.staffPostDet);
		staffPostDet.setText("Staff Post *", BufferType.SPANNABLE);
		Spannable staffPostSpan = (Spannable)staffPostDet.getText();
		loc = staffPostDet.getText().toString().indexOf("*");
		staffPostSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		exServicemanDet=(TextView)findViewById(R.id.exServicemanDet);
		exServicemanDet.setText("Dependent of Ex-Serviceman ? *", BufferType.SPANNABLE);
		Spannable exServicemanSpan = (Spannable)exServicemanDet.getText();
		loc = exServicemanDet.getText().toString().indexOf("*");
		exServicemanSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		nccCadetDet=(TextView)findViewById(R.id.nccCadetDet);
		nccCadetDet.setText("Are you NCC Cadet ? *", BufferType.SPANNABLE);
		Spannable nccCadetSpan = (Spannable)nccCadetDet.getText();
		loc = nccCadetDet.getText().toString().indexOf("*");
		nccCadetSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		nsSCadetDet=(TextView)findViewById(R.id.nsSCadetDet);
		nsSCadetDet.setText("Are you N.S.S. Cadet ? *", BufferType.SPANNABLE);
		Spannable nsSCadetSpan = (Spannable)nsSCadetDet.getText();
		loc = nsSCadetDet.getText().toString().indexOf("*");
		nsSCadetSpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		extraActivityDet=(TextView)findViewById(R.id.extraActivityDet);
		extraActivityDet.setText("Any Extra Curricular Activity *", BufferType.SPANNABLE);
		Spannable extraActivitySpan = (Spannable)extraActivityDet.getText();
		loc = extraActivityDet.getText().toString().indexOf("*");
		extraActivitySpan.setSpan(new ForegroundColorSpan(0xFFFFFFFF),loc,loc+1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
	
		// Re-binds the date view already held by editTextDOB; setFetchedDateOnView looks it up
		// again the same way.
		textview1=(TextView)findViewById(R.id.textView1);


		session = new UserSessionManager(getApplicationContext());
		Intent in=getIntent();
		// getStringExtra returns null for any missing key. The equals calls below on gender,
		// religion, idcardtype, handicapped and teachingwarddependent therefore need those five
		// extras to be present.
		fullname=in.getStringExtra(TAG_FULL_NAME);
		fathername=in.getStringExtra(TAG_FATHER_NAME);
		mothername=in.getStringExtra(TAG_MOTHER_NAME);
		dateofbirth=in.getStringExtra(TAG_DATE_OF_BIRTH);
		gender=in.getStringExtra(TAG_GENDER);
		castcategory=in.getStringExtra(TAG_CAST_CATEGORY);
		maritalstatus=in.getStringExtra(TAG_MARITAL_STATUS);
		religion=in.getStringExtra(TAG_RELIGION);
		handicapped=in.getStringExtra(TAG_PHY_HAND);
		physicallyhandicapped=in.getStringExtra(TAG_PER_PHY_HAND);
		otherreligion=in.getStringExtra(TAG_OTHER_RELIGION);
		bloodgroup=in.getStringExtra(TAG_BLOOD_GP);
		idcardtype=in.getStringExtra(TAG_IDCARD_TYPE);
		idcardnumber=in.getStringExtra(TAG_IDCARD_NO);
		identificationmarks=in.getStringExtra(TAG_IDENT_MARKS);
		relationwithstaff=in.getStringExtra(TAG_STAFF_WARD_REL);
		aadharcardnumber=in.getStringExtra(TAG_AADHAR_NO);
		exservicedependent=in.getStringExtra(TAG_EXSERVICEMAN);
		teachingwarddependent=in.getStringExtra(TAG_STAFF_WARD);
		teachingwarddependentname=in.getStringExtra(TAG_STAFF_NAME);
		nccnsscadet=in.getStringExtra(TAG_NCCCADET);
		nccnssactivity=in.getStringExtra(TAG_NSSCADET);
		eccactivity=in.getStringExtra(TAG_EXTRA_ACTIVITY);
		teachingwarddependentcollegename=in.getStringExtra(TAG_COLLEGE_NAME);
		teachingwarddependentpostname=in.getStringExtra(TAG_STAFF_POST);
		// Falls back to the empty string when a key is absent, so these three fields are never
		// null.
		SP=getSharedPreferences(filename, MODE_PRIVATE);
		userid=SP.getString("key18", "");
		emailaddress=SP.getString("key23", "");
		mobileno=SP.getString("key29", "");
		
		editTextFullName.setText(fullname);
		editTextFatherName.setText(fathername);
		// Only the three lowercase codes are turned into labels; any other gender value leaves the
		// view with its layout text.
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
		
		// The Other Religion row is shown only for the exact value "OTHERS". The otherreligion
		// text is set in either case, so it is still sent even when hidden.
		if(religion.equals("OTHERS")){
			otherReligionDet.setVisibility(View.VISIBLE);
			editTextOtherReigion.setVisibility(View.VISIBLE);
		}
		else{
			otherReligionDet.setVisibility(View.GONE);
			editTextOtherReigion.setVisibility(View.GONE);
		}
		editTextReligion.setText(religion);
		editTextOtherReigion.setText(otherreligion);
		editTextBloodGp.setText(bloodgroup);
		editTextAadharNo.setText(aadharcardnumber);
		// Known ID card type codes are shown by label, anything else as given
		if (idcardtype.equals("2")) {
			editTextIdCardType.setText("VOTER ID");
		}
		else if (idcardtype.equals("3")) {
			editTextIdCardType.setText("PASSPORT");
		}
		else if (idcardtype.equals("4")) {
			editTextIdCardType.setText("PAN CARD");
		}
		else if (idcardtype.equals("5")) {
			editTextIdCardType.setText("DRIVING LICENSED");
		}
		else if (idcardtype.equals("6")) {
			editTextIdCardType.setText("BANK ACCOUNT PASSBOOK");
		}
		else if (idcardtype.equals("7")) {
			editTextIdCardType.setText("COLLEGE ID");
		}
		else if (idcardtype.equals("8")) {
			editTextIdCardType.setText("OTHERS");
		}
		else {
			editTextIdCardType.setText(idcardtype);
		}
		editTextIdCardNo.setText(idcardnumber);
		// Code "2" means handicapped here: it shows the percentage row and, below, the text "Yes".
		// "1" hides the row and shows "No". Any other value hides the row and leaves the text
		// unset.
		if (handicapped.equals("2")) {
			perPhyHandDet.setVisibility(View.VISIBLE);
			editTextPerPhyHand.setVisibility(View.VISIBLE);
		}
		else {
			perPhyHandDet.setVisibility(View.GONE);
			editTextPerPhyHand.setVisibility(View.GONE);
		}
		
		if (handicapped.equals("1")) {
			editTextPhyHand.setText("No");
		}
		else if (handicapped.equals("2")) {
			editTextPhyHand.setText("Yes");
		}
		editTextPerPhyHand.setText(physicallyhandicapped);
		editTextIdentMarks.setText(identificationmarks);
		editTextStaffWard.setText(teachingwarddependent);
		// All four staff-ward detail rows depend on the exact value "YES". Their texts are filled
		// below regardless of visibility.
		if (teachingwarddependent.equals("YES")) {
			staffWardRelDet.setVisibility(View.VISIBLE);
			editTextStaffWardRel.setVisibility(View.VISIBLE);
			staffNameDet.setVisibility(View.VISIBLE);
			editTextStaffName.setVisibility(View.VISIBLE);
			collegeNameDet.setVisibility(View.VISIBLE);
			editTextCollegeName.setVisibility(View.VISIBLE);
			staffPostDet.setVisibility(View.VISIBLE);
			editTextStaffPost.setVisibility(View.VISIBLE);
		}
		else {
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

		
		// Goes back to the editing screen carrying only six of the fields, under the same keys
		// this screen reads. The two flags start a fresh task and drop this preview from the back
		// stack.
		btn_back.setOnClickListener(new View.OnClickListener() {
			
			@Override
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
		
		// Runs the network check on every tap. Each tap with a connection starts a new
		// SendRequest, so repeated taps send repeated POSTs.
		btn_frwd.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				isInternetPresent = isConnectingToInternet();
				if(!isInternetPresent){
					popup("Please check your internet connection to continue....!", FAILURE);
				}
				else{
					new SendRequest().execute();
				}
			}
		});
	}
	
	/**
	 * Splits dateofbirth on "-" and expects day-month-year, so date[2] is the year. For "5-3-1999"
	 * it sets day 5, month 3, year 1999 and shows "05-03-1999". Fewer than three parts, or a
	 * non-numeric part, makes it throw.
	 */
	public void setFetchedDateOnView(){
		textview1=(TextView)findViewById(R.id.textView1);
		String date[]=dateofbirth.split("-");
		year = Integer.parseInt(date[2]);
		month = Integer.parseInt(date[1]);
		day = Integer.parseInt(date[0]);
		textview1.setText(new StringBuilder() 
		.append(zeroPad(day,2)).append("-")
		.append(zeroPad(month,2)).append("-")
		.append(year));
	}
	
	/**
	 * Left-pads a number to width digits by adding 10^width and dropping the leading 1. For number
	 * 5, width 2: wrapAt is 100, 5 % 100 + 100 is 105, and the result is "05". Numbers with more
	 * digits keep only the low ones: 123 with width 2 gives "23".
	 */
	public static String zeroPad(long number, int width) {
	    long wrapAt = (long)Math.pow(10, width);
	    return String.valueOf(number % wrapAt + wrapAt).substring(1);
	}

	/**
	 * Builds an application/x-www-form-urlencoded body: each key and value is URL-encoded as UTF-8
	 * and joined by "&". For {"fullname":"A B","gender":"male"} the result is
	 * "fullname=A+B&gender=male". An empty object gives "".
	 */
	public String getPostDataString(JSONObject params) throws Exception {
	    StringBuilder result = new StringBuilder();
	    boolean first = true;
	    Iterator<String> itr = params.keys();

	    while (itr.hasNext()) {

	        String key = itr.next();
	        Object value = params.get(key);

	        // The first flag keeps the separator out of the front of the string, so "&" goes only
	        // between pairs.
	        if (first)
	            first = false;
	        else
	            result.append("&");

	        result.append(URLEncoder.encode(key, "UTF-8"));
	        result.append("=");
	        result.append(URLEncoder.encode(value.toString(), "UTF-8"));

	    }
	    return result.toString();
	}
	
	/**
	 * Background upload of the previewed details. doInBackground returns either the first line of
	 * the body, "false : <code>" or "Exception: <message>". onPostExecute decides the outcome from
	 * line1 instead of that return value.
	 */
	public class SendRequest extends AsyncTask<String,Void,String> {
		@Override
		protected void onPreExecute() {}
		
		
		
		/**
		 * Runs off the UI thread and reads the activity's String fields directly. It posts 28 form
		 * fields, and every failure is turned into a string instead of being thrown.
		 */
		@Override
		protected String doInBackground(String... params) {
			String s="";	
			URL url;
			HttpURLConnection conn = null;
			BufferedWriter writer = null;
			BufferedReader in = null;
			try {
				url = new URL("http://203.0.113.10:8080/kolhanbed/home/student/personal/create/android");
				 
				// org.json's put with a null value removes the key, so an extra that was missing
				// from the Intent is not sent at all rather than being sent as "null".
				JSONObject postDataParams = new JSONObject();
				postDataParams.put("fullname", fullname);
				postDataParams.put("student_id", userid);
				postDataParams.put("fathername", fathername);
				postDataParams.put("mothername", mothername);
				postDataParams.put("mobileno", mobileno);
				postDataParams.put("dateofbirth", dateofbirth);
				postDataParams.put("handicapped",handicapped);
				postDataParams.put("maritalstatus", maritalstatus);
				postDataParams.put("physicallyhandicapped", physicallyhandicapped);
				postDataParams.put("gender", gender);
				postDataParams.put("emailaddress", emailaddress);
				postDataParams.put("religion", religion);
				postDataParams.put("otherreligion", otherreligion);
				postDataParams.put("bloodgroup", bloodgroup);
				postDataParams.put("identificationmarks", identificationmarks);
				postDataParams.put("idcardtype", idcardtype);
				postDataParams.put("idcardnumber", idcardnumber);
				postDataParams.put("castcategory", castcategory);
				postDataParams.put("exservicedependent", exservicedependent);
				postDataParams.put("teachingwarddependent", teachingwarddependent);
				postDataParams.put("teachingwarddependentname", teachingwarddependentname);
				postDataParams.put("nccnsscadet", nccnsscadet);
				postDataParams.put("nccnssactivity", nccnssactivity);
				postDataParams.put("eccactivity", eccactivity);
				postDataParams.put("relationwithstaff", relationwithstaff);
				postDataParams.put("teachingwarddependentcollegename", teachingwarddependentcollegename);
				postDataParams.put("teachingwarddependentpostname", teachingwarddependentpostname);
				postDataParams.put("aadharcardnumber", aadharcardnumber);
				// Logs only the number of fields, 28 when every value is non-null, not their
				// contents.
				Log.e("params", "fields: " + postDataParams.length());
 
				// Both timeouts are 15000 ms. setDoOutput is required before getOutputStream to
				// send a request body.
				conn = (HttpURLConnection) url.openConnection();
				conn.setReadTimeout(15000 /*milliseconds*/);
				conn.setConnectTimeout(15000 /* milliseconds */);
				conn.setRequestMethod("POST");
				conn.setDoInput(true);
				conn.setDoOutput(true);
	 
				// The body must be fully written and the stream closed before getResponseCode,
				// which sends the request and waits for the reply.
				OutputStream os = conn.getOutputStream();
				writer = new BufferedWriter(
						new OutputStreamWriter(os, "UTF-8"));
				writer.write(getPostDataString(postDataParams));
	 
				writer.flush();
				writer.close();
				os.close();
	 
				// Only HTTP 200 reads the body; any other status is reported as "false : <code>",
				// and line1 is left unchanged.
				int responseCode=conn.getResponseCode();
	 
				if (responseCode == HttpURLConnection.HTTP_OK) {
					in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
					StringBuffer sb = new StringBuffer("");
					
					// A single readLine, so only the first line of the body is kept in both line1
					// and s. An empty body leaves line1 null.
					if( (line1=in.readLine()) !=null )
					{
						sb.append(line1);
					}
					
					in.close();
					s= sb.toString();
				}
				else {
					s=new String("false : "+responseCode);
				}
			} catch (Exception e) {
				// Covers URL, encoding, connection and timeout errors alike.
				s = new String("Exception: " + e.getMessage());
			} finally {
				// Closing again here handles the paths where an exception skipped the closes in
				// the try block; any error while closing is ignored.
				try { if (writer != null) writer.close(); } catch (Exception ex) {}
				try { if (in != null) in.close(); } catch (Exception ex) {}
				if (conn != null) conn.disconnect();
			}
			return s;
		}

		/**
		 * Runs on the UI thread. The exact text "success" as the first response line counts as
		 * saved; a null line1, a non-200 status or an exception all lead to the FAILURE popup.
		 */
		@Override
		protected void onPostExecute(String result) {
			if("success".equals(line1)){
				popup("Personal details successfully added", SUCCESS);
			}
			else{
				popup("Sorry! some error occured durring saving registration detail,"
						+ "Please try after some time", FAILURE);
			}
		}
	}
	
	/**
	 * Wires the drawer menu, inflates its header and links the drawer to the toolbar with a
	 * toggle. The listener reads drawerLayout when an item is clicked, and the field is assigned
	 * further down in this method before any click can arrive.
	 */
	public void initNavigationDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
 
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
 
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                 
                switch (id) {
                	// Home only closes the drawer, since this screen is already open.
                	case R.id.home:
                		drawerLayout.closeDrawers();
                		
                		break;

                	// Documents and settings open their screens without closing the drawer, unlike
                	// news, announcement and feedback.
                	case R.id.doc:
        				Intent intentSignUP5 = new Intent(getApplicationContext(),UploadDocActivity.class);
        				startActivity(intentSignUP5);
                	
                		break;
                	case R.id.settings:
        				Intent intentSignUP4 = new Intent(getApplicationContext(),ChangePassword.class);
        				startActivity(intentSignUP4);
                	
                		break;
                		
                	// Logout clears the default shared preferences, not the Valustoringfile file
                	// that onCreate reads. It then starts SimpleTabsActivity in a new task,
                	// removing this screen from the back stack.
                	case R.id.logout:
                		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdmPersAppPreviewActivity.this);
                		prefs.edit().clear().commit();
                		Intent i = new Intent(AdmPersAppPreviewActivity.this, SimpleTabsActivity.class);
                		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                		startActivity(i);
                		
                		break;
                		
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
 
                return true;
            }
        });       
        
        navigationView.inflateHeaderView(R.layout.nav_header);
        
        // Must be assigned before the toggle below is built and before any drawer item is clicked,
        // because both use it.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
 
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close)
        {
             
            @Override
            public void onDrawerClosed(View drawerView) {
                // code here will execute once the drawer is closed
                super.onDrawerClosed(drawerView);
            }
 
            @Override
            public void onDrawerOpened(View drawerView) {
                // code here will execute once drawer is opened
                super.onDrawerOpened(drawerView);
            }
 
        };
                
        // The toggle listens to drawer events, and syncState sets the toolbar's drawer indicator
        // to match the current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }
	
	/**
	 * Shows a modal message dialog from the popup layout. Its button dismisses the dialog and then
	 * acts on status: 0 opens AddressAppActivity in a fresh task, 2 to 4 clear and focus a name
	 * field, and 1 or any other value only dismisses. The window size is chosen from the screen
	 * size class and the width field.
	 */
	public void popup(final String text,final int status){
		final Dialog dialog = new Dialog(this);
		// The title feature is removed, so setTitle below has no visible title bar to show; the
		// text appears through the popup's TextView instead.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setTitle(text);
		// Not cancelable, so back or an outside tap cannot close it; only the button can, which
		// makes sure the status action always runs.
		dialog.setCancelable(false);

		TextView editTextPopupName = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
		editTextPopupName.setText(text);

		editTextPopupName.setSingleLine(false);

		Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
		btnSignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				// SUCCESS is 0, so a saved upload moves on to the address step and clears the task
				// so this screen cannot be returned to with back.
				if(status==0){
					 Intent i = new Intent(getApplicationContext(), AddressAppActivity.class);
					 i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					 startActivity(i);
				}
				else if(status==2){
					editTextFullName.setText("");
					editTextFullName.setFocusableInTouchMode(true);
					editTextFullName.setFocusable(true);
					editTextFullName.requestFocus();
				}
				else if(status==3){
					editTextFatherName.setText("");
					editTextFatherName.setFocusableInTouchMode(true);
					editTextFatherName.setFocusable(true);
					editTextFatherName.requestFocus();


				}
				else if(status==4){
					editTextMotherName.setText("");
					editTextMotherName.setFocusableInTouchMode(true);
					editTextMotherName.setFocusable(true);
					editTextMotherName.requestFocus();
				}
				
			}
		});
		Configuration configuration = getResources().getConfiguration();
		// Sizes come from the size class and then from the pixel width captured in onCreate. For a
		// large screen 900 px wide, the second branch gives 670 x 250 with 20sp text.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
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
			

		}
		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
			editTextPopupName.setTextSize(16);
			// Normal screens step down by width. For example, 720 px falls in 720 to 799 and gives
			// 670 x 370, while 480 px gives 460 x 250. Widths under 240 fall through to 500 x 250.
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
			
		}
		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){
		}
		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){
			
		}
			
		// Small and xlarge screens match no sizing branch, so they keep the dialog's default size
		// and text size.
		dialog.show();
	}
	
	/**
	 * Asks ConnectivityManager for every network and returns true as soon as one is in the
	 * CONNECTED state. It returns false when the service or the list is null, or when none are
	 * connected.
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
	 * Replaces normal back navigation with a logout prompt. NO only closes the dialog. YES clears
	 * the default preferences and starts SimpleTabsActivity in a new task, the same steps as the
	 * drawer's logout item.
	 */
	@Override
	public void onBackPressed() {
		AlertDialog.Builder builder = new AlertDialog.Builder(AdmPersAppPreviewActivity.this,AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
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
				SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdmPersAppPreviewActivity.this);
				prefs.edit().clear().commit();
				Intent i = new Intent(AdmPersAppPreviewActivity.this, SimpleTabsActivity.class);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
				startActivity(i);
			}
		});
		builder.show();
	}

}
