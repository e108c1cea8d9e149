/*
 * Collects a student's course and discipline choices through a chain of dependent spinners and
 * hands the chosen codes on to a preview screen. The course type, discipline and Paper V lists are
 * built locally; the other lists are filled by AsyncTasks that build a URL from the codes of the
 * choices above, parse a JSON array off the UI thread and refill the next spinner's list in
 * onPostExecute. The contact maps turn each displayed label into the code that is sent onward. The
 * *_param fields and contactList1 carry data between the UI thread and the background tasks, so
 * each task must start only after its params are set. A new selection higher in the chain resets
 * the lists below it to their prompt row, and the update button checks the selections from top to
 * bottom before it starts the preview activity.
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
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
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns every spinner, adapter, code map and task used by the screen. The inner AsyncTask classes
 * read and write its fields directly, and none of them uses its execute arguments.
 */
public class AdmDiscDetailsAppActivity extends AppCompatActivity {
	/**
	 * The fetch tasks overwrite url with the address they request. Because the field is shared, it
	 * holds whichever task built its URL most recently.
	 */
	String username = "", url = "", password = "", uname = "";
	Button btn_back, btn_update;
	Boolean isInternetPresent = false;
	/**
	 * gender through castcategory are loaded from the preference file in onCreate. popup passes
	 * them on as extras when its status is 0.
	 */
	String fullname = "", fathername = "", mothername = "",
			dateofbirth = "", gender = "", mobileno = "", castcategory = "",
			roll_no = "", schooling_from = "";
	/**
	 * Label views above the spinners. Each label ends in an asterisk coloured maroon, and the
	 * spinner1 listener rewrites several of them to match the chosen course type.
	 */
	TextView collRollNo,courseType, disciplineType, honoursName, langSubName,
			subsIISubName, subsISubName, college_Name, schoolingFrom,
			subjectNameinxii, subsidiaryd;
	// Honours
	private static final String TAG_DISCIPLINE_NAME = "disc_name";
	private static final String TAG_DISC_NAME = "discipline_name";
	private static final String TAG_HONOURS_NAME = "honoursname";
	// Subsidiary Subjects
	private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name",
			TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name",
			TAG_LANG_SUB_NAME = "lang_sub_name",
			TAG_SUBS_SUB_I_NAME_ONLY = "subs_sub_i_name_only",
			TAG_SUBS_SUB_II_NAME_ONLY = "subs_sub_ii_name_only",
			TAG_LANG_SUB_NAME_ONLY = "lang_sub_name_only";
	// College Name
	private static final String TAG_COLL_NAME = "coll_name";
	// Subject Name in XII System
	private static final String TAG_MARKS_XII = "marksinxii",
			TAG_SUB_NAME_XII_ONLY = "subNameinxiionly",
			TAG_SUB_NAME_XII = "subNameinxii";
	// Paper V
	private static final String TAG_PAPER_V = "paperV_text";
	/**
	 * Holds the JSON array parsed by whichever fetch task ran last. Every doInBackground reassigns
	 * it, so it only has meaning inside that task's loop.
	 */
	JSONArray contacts = null;
	UserSessionManager session;
	/**
	 * Request parameters set on the UI thread just before execute and read in doInBackground.
	 * discipline_type_param holds a contact2 code, core_subject_param a contact3 code,
	 * college_name_param a contact4 code and general_sub_param a contact5 code.
	 */
	String jsonStr = "", discipline_type_param = "", core_subject_param = "",
			college_name_param = "", general_sub_param = "";
	/**
	 * contactList1 is the hand-off buffer between threads. doInBackground appends one map per
	 * parsed JSON item, and onPostExecute copies the names into a spinner list and then clears it,
	 * so the next task starts empty.
	 */
	ArrayList<HashMap<String, String>> contactList, contactList1;
	/**
	 * Label-to-code maps: contact8 for course type, contact2 discipline, contact3 core or
	 * subsidiary A subject, contact4 college, contact5 general elective or subsidiary B, contact6
	 * subsidiary C, contact7 ability enhancement course, contact9 XII subject and contact10 Paper
	 * V. Tasks only add to them, so names from earlier fetches stay, and a repeated name takes the
	 * newer code.
	 */
	HashMap<String, String> contact8 = new HashMap<String, String>(),
			contact2 = new HashMap<String, String>(),
			contact3 = new HashMap<String, String>(),
			contact4 = new HashMap<String, String>(),
			contact5 = new HashMap<String, String>(),
			contact6 = new HashMap<String, String>(),
			contact7 = new HashMap<String, String>(),
			contact9 = new HashMap<String, String>(),
			contact10 = new HashMap<String, String>();
	/**
	 * Keys read from each item of the subjects arrays in the fetch responses.
	 */
	private static final String TAG_SUBJECT_ID = "subjectid",
			TAG_SUBJECT_CODE = "subjectcode", TAG_SUBJECT_NAME = "subjectname",
			TAG_SUBJECT_TYPE = "subjecttype";
	/**
	 * The fetch loops overwrite the first four fields for every item. userid is the student id
	 * read from the preference file and posted by SendRequest.
	 */
	String subjectid = "", subjectcode = "", subjectname = "",
			subjecttype = "", userid = "";
	/**
	 * A new dialog is created in each task's onPreExecute and dismissed in onPostExecute if it is
	 * showing. The dialog that actually appears to the user is prgDialog.
	 */
	private ProgressDialog pDialog;
	/**
	 * Each dataAdapterN wraps listN. The code changes the list in place and then calls
	 * notifyDataSetChanged, so these list objects must never be replaced.
	 */
	ArrayAdapter<String> dataAdapter2, dataAdapter3, dataAdapter4,
			dataAdapter5, dataAdapter6, dataAdapter7, dataAdapter8,
			dataAdapter9;
	/**
	 * Index 0 of every list is a prompt row, which is why position 0 in the listeners and in the
	 * checks means that nothing has been chosen.
	 */
	List<String> list2, list3, list4, list5, list6, list7, list8, list9;
	private Toolbar toolbar;
	private DrawerLayout drawerLayout;
	/**
	 * Android delivers an onItemSelected call for a spinner's initial selection. Each flag makes
	 * its listener ignore that first call, so only later selections clear lists and start fetches.
	 */
	private boolean mSpinnerInitialized1, mSpinnerInitialized2,
			mSpinnerInitialized3, mSpinnerInitialized4, mSpinnerInitialized5,
			mSpinnerInitialized6, mSpinnerInitialized7, mSpinnerInitialized8;
	/**
	 * Non-cancelable loading dialog with a transparent background, created once in onCreate. Every
	 * task shows it in onPreExecute and hides it in onPostExecute.
	 */
	ProgressDialog prgDialog;
	private static final String TAG_ROLL_NO = "roll_no",
			TAG_SCHOOLING = "schooling_from";
	/**
	 * Handle to the private preference file named by filename. It holds the student values read in
	 * onCreate and the codes that popup writes.
	 */
	SharedPreferences SP;
	String college_code = "";
	public static String filename = "Valustoringfile";
	/**
	 * Screen width in pixels, measured in onCreate. popup uses it to choose a dialog size.
	 */
	int width = 0;
	private static final String TAG_COLLEGE_CODE = "college_code",
			TAG_COLLEGE_NAME = "college_name";
	// Course Type
	private static final String TAG_COURSE_TYPE = "coursetype";
	private static final String TAG_ACAD_TYPE = "acadtype";
	// Gender,Full Name,Father Name
	private static final String TAG_GENDER = "gender",
			TAG_FULL_NAME = "fullname", TAG_FATHER_NAME = "fathername",
			TAG_DATE_OF_BIRTH = "dateofbirth",
			TAG_SUB_NAME = "subject_name";
	/**
	 * The first group holds codes looked up by the update button and posted by SendRequest. The
	 * *_only and name fields hold display labels.
	 */
	String coursetype = "", disc_name = "", honoursname = "", acadtype = "",
			discipline_name = "", honname = "", coll_name = "",
			college_name = "", subs_sub_i_name = "", subs_sub_ii_name = "",
			lang_sub_name = "",
			subs_sub_i_name_only = "",
			subs_sub_ii_name_only = "",
			lang_sub_name_only = "",
			subject_name = "",
			marksinxii = "",subNameinxii ="" ,subNameinxiionly = "",
			paperV_text = "";
	private static final String TAG_CAST_CATEGORY = "castcategory",
			TAG_MOB_NO = "mobileno", TAG_MOTHER_NAME = "mothername";
	/**
	 * Each spinnerN is bound to layout id spinner(N+1), so spinner1 uses R.id.spinner2. The chain
	 * runs course type, discipline, core or subsidiary A, college, general elective or subsidiary
	 * B, subsidiary C, ability enhancement, XII subject and Paper V.
	 */
	public Spinner spinner1, spinner2, spinner3, spinner4, spinner5,
			spinner6, spinner7, spinner8, spinner9;
	private static final String TAG_HON_NAME = "honname";
    EditText input_marksxiiforhonours, input_roll;
	/**
	 * Matches only strings made entirely of one or more digits, because validateNumber uses
	 * matches rather than find.
	 */
	private static Pattern numberPattern = Pattern.compile("[0-9]+");
	/**
	 * Holds the first response line read by SendRequest. Its onPostExecute decides success from
	 * this field, not from the string returned by doInBackground.
	 */
	String line1 ="";
	/**
	 * Status values for popup. Only status 0 triggers the save-and-navigate path; any other value
	 * just closes the dialog.
	 */
	int SUCCESS = 0,FAILURE =1;
	/**
	 * The spinner3 listener sets these flags for Honours. A value of 1 means the XII subject
	 * (subjectName) or the XII marks (marksxii) must be given before the update button continues;
	 * 0 means they are not needed.
	 */
	int subjectName = 0, marksxii =0;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before any findViewById call below, or those calls would find
		// nothing.
		setContentView(R.layout.activity_app2_adm_discipline);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		// Measures the display so popup can size its dialog from the width.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x;
		int y = size.y;
		// initNavigationDrawer hands toolbar to the drawer toggle, so the toolbar must be found
		// and installed first.
		setSupportActionBar(toolbar);
		initNavigationDrawer();
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setIcon(R.drawable.ic_launcher);
			toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
		}

		btn_update = (Button) findViewById(R.id.btn_update);
		btn_back = (Button) findViewById(R.id.btn_back);
		courseType = (TextView) findViewById(R.id.courseType);
		// Setting the text as SPANNABLE lets the text be cast to Spannable and styled. For "Course
		// Type *", indexOf finds the asterisk at 12, so the span [12,13) colours only that
		// character.
		courseType.setText("Course Type *", TextView.BufferType.SPANNABLE);
		Spannable courseTypeText = (Spannable) courseType.getText();
		int loc = courseType.getText().toString().indexOf("*");
		courseTypeText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		disciplineType = (TextView) findViewById(R.id.disciplineType);
		disciplineType.setText("Discipline Type *",
				TextView.BufferType.SPANNABLE);
		Spannable disciplineTypeText = (Spannable) disciplineType.getText();
		loc = disciplineType.getText().toString().indexOf("*");
		disciplineTypeText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		subjectNameinxii = (TextView) findViewById(R.id.subjectNameinxii);
		subjectNameinxii.setText("Subject Name in XII/10+2 System *",
				TextView.BufferType.SPANNABLE);
		Spannable subjectNameinxiiText = (Spannable) subjectNameinxii.getText();
		loc = subjectNameinxii.getText().toString().indexOf("*");
		subjectNameinxiiText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		honoursName = (TextView) findViewById(R.id.honoursSubjectName);
		honoursName.setText("Subsidiary Course A *",
				TextView.BufferType.SPANNABLE);
		Spannable honoursNameText = (Spannable) honoursName.getText();
		loc = honoursName.getText().toString().indexOf("*");
		honoursNameText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		college_Name = (TextView) findViewById(R.id.collegeName);
		college_Name.setText("College Name *", TextView.BufferType.SPANNABLE);
		Spannable collegeNameText = (Spannable) college_Name.getText();
		loc = college_Name.getText().toString().indexOf("*");
		collegeNameText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		subsISubName = (TextView) findViewById(R.id.subSubjectNameI);
		subsISubName.setText("Subsidiary Course B *",
				TextView.BufferType.SPANNABLE);
		Spannable subsISubNameText = (Spannable) subsISubName.getText();
		loc = subsISubName.getText().toString().indexOf("*");
		subsISubNameText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		subsIISubName = (TextView) findViewById(R.id.subSubjectNameII);
		subsIISubName.setText("Subsidiary Course C *",
				TextView.BufferType.SPANNABLE);
		Spannable subsIISubNameText = (Spannable) subsIISubName.getText();
		loc = subsIISubName.getText().toString().indexOf("*");
		subsIISubNameText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		langSubName = (TextView) findViewById(R.id.langSubjectName);
		langSubName.setText("Ability Enhancement Compulsory Course Name *",
				TextView.BufferType.SPANNABLE);
		Spannable langSubNameText = (Spannable) langSubName.getText();
		loc = langSubName.getText().toString().indexOf("*");
		langSubNameText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		subsidiaryd = (TextView) findViewById(R.id.subsidiaryd);
		subsidiaryd.setText("Paper V *",
				TextView.BufferType.SPANNABLE);
		Spannable subsidiarydText = (Spannable) subsidiaryd.getText();
		loc = subsidiaryd.getText().toString().indexOf("*");
		subsidiarydText.setSpan(
				new ForegroundColorSpan(Color.parseColor("#800000")), loc,
				loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		// Field for XII marks. It starts hidden and is shown by the spinner3 listener for some
		// Honours subjects.
		input_marksxiiforhonours = (EditText) findViewById(R.id.input_marksxiiforhonours);
		
		session = new UserSessionManager(getApplicationContext());
		SP = getSharedPreferences(filename, Context.MODE_PRIVATE);
		// Values come from the preference file under fixed keys, with "" when a key is missing.
		userid = SP.getString("key18", "");
		gender = SP.getString("key3", "");
		fullname = SP.getString("key4", "");
		fathername = SP.getString("key5", "");
		mothername = SP.getString("key6", "");
		dateofbirth = SP.getString("key7", "");
		castcategory = SP.getString("key8", "");
		// Created once and reused by every fetch task. Making it non-cancelable stops the user
		// from dismissing it while a request is running.
		prgDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
		prgDialog.getWindow().setBackgroundDrawable(
				new ColorDrawable(android.graphics.Color.TRANSPARENT));
		prgDialog.setCancelable(false);
		// contactList1 must exist before any fetch task runs, because doInBackground appends to
		// it.
		contactList = new ArrayList<HashMap<String, String>>();
		contactList1 = new ArrayList<HashMap<String, String>>();

		SP = getSharedPreferences(filename, Context.MODE_PRIVATE);
		userid = SP.getString("key18", "");

		spinner1 = (Spinner) findViewById(R.id.spinner2);
		List<String> list1 = new ArrayList<String>();
		list1.add("Select Course Type");
		list1.add("Honours");
		list1.add("General");
		list1.add("Vocational");
		// The prompt row has no entry, so looking it up gives null. The update button rejects
		// position 0 before it does that lookup.
		contact8.put("Honours", "H");
		contact8.put("General", "G");
		contact8.put("Vocational", "V");
		ArrayAdapter<String> dataAdapter1 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list1);
		dataAdapter1.setDropDownViewResource(R.layout.spinner_item_new);

		// At this point core_subject_param still holds its "" initializer, so the else branch runs
		// and the value stays "".
		if (core_subject_param.contains(" ")) {
			System.out.println("111core_subject_paramcore_subject_paramcore_subject_param "
					+ core_subject_param);
			core_subject_param = core_subject_param.replace(" ", "-");
		} else {
			System.out.println("2222core_subject_paramcore_subject_paramcore_subject_param "
					+ core_subject_param);
			core_subject_param = core_subject_param.replace("/", "^");

		}

		spinner1.setAdapter(dataAdapter1);

		// list2 starts with only its prompt row; the spinner1 listener fills it for the chosen
		// course type.
		spinner2 = (Spinner) findViewById(R.id.spinner3);
		list2 = new ArrayList<>();
		list2.add("Select Discipline Name");

		// Maps all nine discipline labels from the three course types, so one lookup works
		// whatever list2 currently shows. For example, "Bachelor of Arts (General)" maps to ArtsG.
		contact2.put("Bachelor of Science (Honours)", "ScienceH");
		contact2.put("Bachelor of Commerce (Honours)", "CommerceH");
		contact2.put("Bachelor of Arts (Honours)", "ArtsH");
		contact2.put("Bachelor of Science (General)", "ScienceG");
		contact2.put("Bachelor of Commerce (General)", "CommerceG");
		contact2.put("Bachelor of Arts (General)", "ArtsG");
		contact2.put("Bachelor of Science (Vocational)", "ScienceV");
		contact2.put("Bachelor of Commerce (Vocational)", "CommerceV");
		contact2.put("Bachelor of Arts (Vocational)", "ArtsV");
		dataAdapter2 = new ArrayAdapter<>(this, R.layout.spinner_item, list2);
		dataAdapter2.setDropDownViewResource(R.layout.spinner_item_new);
		spinner2.setAdapter(dataAdapter2);

		// Course type drives everything below it: it rebuilds the discipline list, relabels the
		// subject fields, toggles the subsidiary C and Paper V rows, and resets lists 3 to 7.
		// Lists 3 to 7 and spinner9 are assigned later in onCreate, and callbacks arrive only
		// after that.
		spinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (!(mSpinnerInitialized1)) {
					mSpinnerInitialized1 = true;
				} else {
					try {
						// Prompt row chosen: the discipline list goes back to its prompt only, and
						// Paper V is hidden.
						if (position == 0) {
							list2.clear();
							list2.add("Select Discipline Name");
							dataAdapter2.notifyDataSetChanged();
							spinner9.setVisibility(View.GONE);
							subsidiaryd.setVisibility(View.GONE);
						} else if (position == 1) {
							list2.clear();
							list2.add("Select Discipline Name");
							list2.add("Bachelor of Science (Honours)");
							list2.add("Bachelor of Commerce (Honours)");
							list2.add("Bachelor of Arts (Honours)");
							honoursName.setText("Core Elective Subject Name *",
									TextView.BufferType.SPANNABLE);
							Spannable honoursText = (Spannable) honoursName.getText();
							int starLoc = honoursName.getText().toString().indexOf("*");
							honoursText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							dataAdapter2.notifyDataSetChanged();
							spinner6.setVisibility(View.GONE);
							subsIISubName.setVisibility(View.GONE);
							subsISubName = (TextView) findViewById(R.id.subSubjectNameI);
							subsISubName.setText("General Elective Subject Name *",
									TextView.BufferType.SPANNABLE);
							Spannable subsIText = (Spannable) subsISubName.getText();
							starLoc = subsISubName.getText().toString().indexOf("*");
							subsIText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							langSubName = (TextView) findViewById(R.id.langSubjectName);
							langSubName.setText("Ability Enhancement Compulsory Course Name *",
									TextView.BufferType.SPANNABLE);
							Spannable langText = (Spannable) langSubName.getText();
							starLoc = langSubName.getText().toString().indexOf("*");
							langText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							spinner9.setVisibility(View.GONE);
							subsidiaryd.setVisibility(View.GONE);
						} else if (position == 2) {
							list2.clear();
							list2.add("Select Discipline Name");
							list2.add("Bachelor of Science (General)");
							list2.add("Bachelor of Commerce (General)");
							list2.add("Bachelor of Arts (General)");
							dataAdapter2.notifyDataSetChanged();
							spinner6.setVisibility(View.VISIBLE);
							subsIISubName.setVisibility(View.VISIBLE);
							honoursName.setText("Subsidiary Course A *",
									TextView.BufferType.SPANNABLE);
							Spannable honoursText = (Spannable) honoursName.getText();
							int starLoc = honoursName.getText().toString().indexOf("*");
							honoursText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							subsISubName = (TextView) findViewById(R.id.subSubjectNameI);
							subsISubName.setText("Subsidiary Course B *",
									TextView.BufferType.SPANNABLE);
							Spannable subsIText = (Spannable) subsISubName.getText();
							starLoc = subsISubName.getText().toString().indexOf("*");
							subsIText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							subsIISubName = (TextView) findViewById(R.id.subSubjectNameII);
							subsIISubName.setText("Subsidiary Course C *",
									TextView.BufferType.SPANNABLE);
							Spannable subsIIText = (Spannable) subsIISubName.getText();
							starLoc = subsIISubName.getText().toString().indexOf("*");
							subsIIText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							langSubName = (TextView) findViewById(R.id.langSubjectName);
							langSubName.setText("Ability Enhancement Compulsory Course Name *",
									TextView.BufferType.SPANNABLE);
							Spannable langText = (Spannable) langSubName.getText();
							starLoc = langSubName.getText().toString().indexOf("*");
							langText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							spinner9.setVisibility(View.GONE);
							subsidiaryd.setVisibility(View.GONE);
						} else if (position == 3) {
							list2.clear();
							list2.add("Select Discipline Name");
							list2.add("Bachelor of Science (Vocational)");
							list2.add("Bachelor of Commerce (Vocational)");
							list2.add("Bachelor of Arts (Vocational)");
							dataAdapter2.notifyDataSetChanged();
							spinner6.setVisibility(View.GONE);
							subsIISubName.setVisibility(View.GONE);
							honoursName.setText("Core Elective Subject Name *",
									TextView.BufferType.SPANNABLE);
							Spannable honoursText = (Spannable) honoursName.getText();
							int starLoc = honoursName.getText().toString().indexOf("*");
							honoursText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							subsISubName = (TextView) findViewById(R.id.subSubjectNameI);
							subsISubName.setText("General Elective Subject Name *",
									TextView.BufferType.SPANNABLE);
							Spannable subsIText = (Spannable) subsISubName.getText();
							starLoc = subsISubName.getText().toString().indexOf("*");
							subsIText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							langSubName = (TextView) findViewById(R.id.langSubjectName);
							langSubName.setText("Ability Enhancement Compulsory Course Name *",
									TextView.BufferType.SPANNABLE);
							Spannable langText = (Spannable) langSubName.getText();
							starLoc = langSubName.getText().toString().indexOf("*");
							langText.setSpan(
									new ForegroundColorSpan(Color.parseColor("#800000")), starLoc,
									starLoc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
							spinner9.setVisibility(View.VISIBLE);
							subsidiaryd.setVisibility(View.VISIBLE);
						}
						// The prompt text follows the course type: "General" gets the subsidiary
						// wording and every other type the elective wording. Lists 3 to 7 are
						// reset because their earlier content depended on the old discipline.
						if (spinner1.getSelectedItem().toString()
								.equals("General")) {
							list3.clear();
							list3.add("Select Subsidiary Course A");
							dataAdapter3.notifyDataSetChanged();
						} else {
							list3.clear();
							list3.add("Select Core Elective Subject Name");
							dataAdapter3.notifyDataSetChanged();
						}
						list4.clear();
						list4.add("Select College Name");
						dataAdapter4.notifyDataSetChanged();
						if (spinner1.getSelectedItem().toString()
								.equals("General")) {
							list5.clear();
							list5.add("Select Subsidiary Course B");
							dataAdapter5.notifyDataSetChanged();
						} else {
							list5.clear();
							list5.add("Select General Elective Subject Name");
							dataAdapter5.notifyDataSetChanged();
						}
						list6.clear();
						list6.add("Select Subsidiary Course C");
						dataAdapter6.notifyDataSetChanged();
						list7.clear();
						list7.add("Select Ability Enhancement Compulsory Course Name ");
						dataAdapter7.notifyDataSetChanged();
					} catch (Exception e) {

					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});
		
		// contact3 starts with three fixed entries. GetContacts adds the fetched subject names and
		// codes to it later.
		spinner3 = (Spinner) findViewById(R.id.spinner4);
		list3 = new ArrayList<>();
		list3.add("Select Subsidiary Course A");

		contact3.put("Financial Accounting", "F.A/C");
		contact3.put("Mathematics", "M");
		contact3.put("BBA Theory Paper I", "BBATPI");

		dataAdapter3 = new ArrayAdapter<>(this, R.layout.spinner_item, list3);
		dataAdapter3.setDropDownViewResource(R.layout.spinner_item_new);
		spinner3.setAdapter(dataAdapter3);
		// A discipline choice fetches its subject list into spinner3 through GetContacts, using
		// the discipline's contact2 code. For example, "Bachelor of Commerce (Honours)" sends
		// CommerceH.
		spinner2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (!(mSpinnerInitialized2)) {
					mSpinnerInitialized2 = true;
				} else {
					try {
						// With the prompt row chosen, spinner3 and spinner5 go back to their
						// prompts; the wording again depends on whether the course type is
						// General.
						if (position == 0) {
							list3.clear();
							if (spinner1.getSelectedItem().toString()
									.equals("General")) {
								list3.add("Select Subsidiary Course A");
								dataAdapter3.notifyDataSetChanged();
								list5.clear();
								list5.add("Select Subsidiary Course B");
								dataAdapter5.notifyDataSetChanged();
							} else {
								list3.add("Select Core Elective Subject Name");
								dataAdapter3.notifyDataSetChanged();
								list5.clear();
								list5.add("Select General Elective Subject Name");
								dataAdapter5.notifyDataSetChanged();
							}
						} else {
							isInternetPresent = isConnectingToInternet();
							if (!isInternetPresent) {
								popup("Please check your internet connection to continue....!", FAILURE);
								// Returning here also skips the reset of lists 4, 6 and 7 below,
								// so they keep their old content until a fetch succeeds.
								return;
							} else {
								// The param must be set before execute, because GetContacts reads
								// it on its background thread.
								discipline_type_param = contact2.get(spinner2
										.getSelectedItem().toString());
								new GetContacts().execute();
							}
						}
						// The college and later lists depend on the subject, which is about to
						// change, so they are reset now rather than after the fetch.
						list4.clear();
						list4.add("Select College Name");
						dataAdapter4.notifyDataSetChanged();
						list6.clear();
						list6.add("Select Subsidiary Course C");
						dataAdapter6.notifyDataSetChanged();
						list7.clear();
						list7.add("Select Ability Enhancement Compulsory Course Name");
						dataAdapter7.notifyDataSetChanged();
					} catch (Exception e) {

					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// list4 is filled by GetContacts2 once a subject is chosen in spinner3.
		spinner4 = (Spinner) findViewById(R.id.spinner5);
		list4 = new ArrayList<>();
		list4.add("Select College Name");

		dataAdapter4 = new ArrayAdapter<>(this, R.layout.spinner_item, list4);
		dataAdapter4.setDropDownViewResource(R.layout.spinner_item_new);
		spinner4.setAdapter(dataAdapter4);

		// A subject choice decides whether XII subject and marks are required, then fetches the
		// colleges that offer the subject through GetContacts2.
		spinner3.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (!(mSpinnerInitialized3)) {
					mSpinnerInitialized3 = true;
				} else {
					try {
						// Only the college list is reset here. The later lists are reset further
						// down for every position.
						if (position == 0) {
							list4.clear();
							list4.add("Select College Name");
							dataAdapter4.notifyDataSetChanged();
						} else {

							
							// General never needs XII details, so both fields are hidden and both
							// flags are cleared.
							if (spinner1.getSelectedItem().toString()
									.equals("General")) {
								subjectNameinxii.setVisibility(View.GONE);
								spinner8.setVisibility(View.GONE);
								input_marksxiiforhonours.setVisibility(View.GONE);
								subjectName = 0;
								marksxii = 0;
							} else if(spinner1.getSelectedItem().toString()
									.equals("Honours")){
								
								
								// For Honours, the subject code picks the one XII subject offered
								// in spinner8 and its contact9 code. For example, code Ph offers
								// "Physics and Mathematics" mapped to PM. If the selected name has
								// no code, get returns null and equals throws into the catch
								// below, which skips the college fetch.
								if (contact3.get(spinner3.getSelectedItem().toString()).equals("M")
										|| contact3.get(spinner3.getSelectedItem().toString()).equals("St") || contact3.get(spinner3.getSelectedItem().toString()).equals("Sts")) {

									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("Mathematics");
									contact9.put("Mathematics", "M");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("Ph")) {
										
									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("Physics and Mathematics");
									contact9.put("Physics and Mathematics", "PM");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("Ch")) {
									
									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("Chemistry");
									contact9.put("Chemistry", "Ch");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("Bt") || contact3.get(spinner3.getSelectedItem().toString()).equals("Z")) {

									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("Biology");
									contact9.put("Biology", "Bio");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("Ge")) {

									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("Geography");
									contact9.put("Geography", "G");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("Ant") || contact3.get(spinner3.getSelectedItem().toString()).equals("Lsw")) {

									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("Sociology");
									contact9.put("Sociology", "Soc");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("A.I.H.")) {

									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("History");
									contact9.put("History", "H");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("G") && (spinner2.getSelectedItemPosition() == 1 ||spinner2.getSelectedItemPosition() == 4 ||spinner2.getSelectedItemPosition() == 7)) {
									
									popup ("Sorry !! Science candidates are not allowed to switched/changed practical papers", FAILURE);
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("G") && (spinner2.getSelectedItemPosition() == 3 ||spinner2.getSelectedItemPosition() == 6 ||spinner2.getSelectedItemPosition() == 9)){

									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("Geography");
									contact9.put("Geography", "G");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else if (contact3.get(spinner3.getSelectedItem().toString()).equals("Soc")){

									list8.clear();
									list8.add("Select Subject Name in XII/10+2 System");
									list8.add("Sociology");
									contact9.put("Sociology", "Soc");
									dataAdapter8.notifyDataSetChanged();
									subjectNameinxii.setVisibility(View.VISIBLE);
									spinner8.setVisibility(View.VISIBLE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 1;
									marksxii = 1;
								} else {
	
									subjectNameinxii.setVisibility(View.GONE);
									spinner8.setVisibility(View.GONE);
									input_marksxiiforhonours.setVisibility(View.VISIBLE);
									subjectName = 0;
									marksxii = 1;
									
								}
						}
							
							// The subject code is passed unchanged here. GetContacts2 itself turns
							// spaces into "-" or "/" into "^" before building the URL.
							isInternetPresent = isConnectingToInternet();
							if (!isInternetPresent) {
								popup("Please check your internet connection to continue....!", FAILURE);
								return;
							} else {
								discipline_type_param = contact2.get(spinner2
										.getSelectedItem().toString());
								core_subject_param = contact3.get(spinner3
										.getSelectedItem().toString());
								new GetContacts2().execute();
							}
						}
						// spinner5's prompt is reset to match the course type, and lists 6 and 7
						// are cleared, because they depend on the college about to be fetched.
						if (spinner1.getSelectedItem().toString()
								.equals("General")) {
							list5.clear();
							list5.add("Select Subsidiary Course B");
							dataAdapter5.notifyDataSetChanged();
						} else {
							list5.clear();
							list5.add("Select General Elective Subject Name");
							dataAdapter5.notifyDataSetChanged();
						}	
						list6.clear();
						list6.add("Select Subsidiary Course C");
						dataAdapter6.notifyDataSetChanged();
						list7.clear();
						list7.add("Select Ability Enhancement Compulsory Course Name");
						dataAdapter7.notifyDataSetChanged();
					} catch (Exception e) {

					}
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// list5 is filled by GetContacts5 with general electives or subsidiary B subjects once a
		// college is chosen.
		spinner5 = (Spinner) findViewById(R.id.spinner6);
		list5 = new ArrayList<>();
		list5.add("Select Subsidiary Course B");
		

		dataAdapter5 = new ArrayAdapter<>(this, R.layout.spinner_item, list5);
		dataAdapter5.setDropDownViewResource(R.layout.spinner_item_new);
		spinner5.setAdapter(dataAdapter5);

		// A choice in spinner5 fetches the next level. For General that is subsidiary C through
		// GetContacts6; otherwise it is the ability enhancement courses through GetContacts7.
		spinner5.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (!(mSpinnerInitialized5)) {
					mSpinnerInitialized5 = true;
				} else {
					try {
						// Prompt row chosen: both later lists go back to their prompts.
						if (position == 0) {
							list6.clear();
							list6.add("Select Subsidiary Course C");
							dataAdapter6.notifyDataSetChanged();
							list7.clear();
							list7.add("Select Ability Enhancement Compulsory Course Name");
							dataAdapter7.notifyDataSetChanged();
						} else {
							// spinner1 holds String items, so comparing the item itself with
							// "General" works without toString.
							if (spinner1.getSelectedItem().equals("General")) {

								isInternetPresent = isConnectingToInternet();
								if (!isInternetPresent) {
									popup("Please check your internet connection to continue....!", FAILURE);
								} else {
									discipline_type_param = contact2
											.get(spinner2.getSelectedItem()
													.toString());
									// Codes with "/" are rewritten before the task runs, for
									// example "F.A/C" becomes "F.A^C". If a label has no code, get
									// returns null and replace throws into the catch, so no task
									// starts.
									core_subject_param = contact3.get(
											spinner3.getSelectedItem()
													.toString()).replace("/",
											"^");
									college_name_param = contact4.get(spinner4
											.getSelectedItem().toString());
									general_sub_param = contact5.get(
											spinner5.getSelectedItem()
													.toString()).replace("/",
											"^");
									new GetContacts6().execute();
								}
							} else {
								isInternetPresent = isConnectingToInternet();
								if (!isInternetPresent) {
									popup("Please check your internet connection to continue....!", FAILURE);
								} else {
									discipline_type_param = contact2
											.get(spinner2.getSelectedItem()
													.toString());
									core_subject_param = contact3.get(
											spinner3.getSelectedItem()
													.toString()).replace("/",
											"^");
									college_name_param = contact4.get(spinner4
											.getSelectedItem().toString());
									general_sub_param = contact5.get(
											spinner5.getSelectedItem()
													.toString()).replace("/",
											"^");
									new GetContacts7().execute();
								}
							}
						}
					} catch (Exception e) {

					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// Shown only for General. GetContacts6 fills list6 with subsidiary C subjects.
		spinner6 = (Spinner) findViewById(R.id.spinner7);
		list6 = new ArrayList<>();
		list6.add("Select Subsidiary Course C");

		

		dataAdapter6 = new ArrayAdapter<>(this, R.layout.spinner_item, list6);
		dataAdapter6.setDropDownViewResource(R.layout.spinner_item_new);
		spinner6.setAdapter(dataAdapter6);

		// For General, choosing subsidiary C loads the ability enhancement courses through
		// GetContacts9. For other course types only list7 is reset.
		spinner6.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (!(mSpinnerInitialized6)) {
					mSpinnerInitialized6 = true;
				} else {
					try {
						if (position == 0) {
							list7.clear();
							list7.add("Select Ability Enhancement Compulsory Course Name");
							dataAdapter7.notifyDataSetChanged();
						} else {
							if (spinner1.getSelectedItem().equals("General")) {
								isInternetPresent = isConnectingToInternet();
								if (!isInternetPresent) {
									popup("Please check your internet connection to continue....!", FAILURE);
									return;
								} else {
									discipline_type_param = contact2
											.get(spinner2.getSelectedItem()
													.toString());
									core_subject_param = contact3.get(
											spinner3.getSelectedItem()
													.toString()).replace("/",
											"^");
									college_name_param = contact4.get(spinner4
											.getSelectedItem().toString());
									general_sub_param = contact5.get(
											spinner5.getSelectedItem()
													.toString()).replace("/",
											"^");
									new GetContacts9().execute();
								}
							}
						}
						// The reset runs right away, before the task finishes. The task's
						// onPostExecute later refills list7 on the UI thread, so the fetched
						// courses replace the prompt-only list.
						list7.clear();
						list7.add("Select Ability Enhancement Compulsory Course Name");
						dataAdapter7.notifyDataSetChanged();
					} catch (Exception e) {

					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// list7 is filled by GetContacts7 or GetContacts9. The update button reads its selection.
		spinner7 = (Spinner) findViewById(R.id.spinner8);
		list7 = new ArrayList<>();
		list7.add("Select Ability Enhancement Compulsory Course Name ");

		dataAdapter7 = new ArrayAdapter<>(this, R.layout.spinner_item, list7);
		dataAdapter7.setDropDownViewResource(R.layout.spinner_item_new);
		spinner7.setAdapter(dataAdapter7);

		// Last spinner in the chain: it starts no fetch, and its listener only swallows the
		// initial callback.
		spinner7.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (!(mSpinnerInitialized7)) {
					mSpinnerInitialized7 = true;
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// A college choice fetches the general elective or subsidiary B list through GetContacts5,
		// using the discipline, subject and college codes.
		spinner4.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int position, long arg3) {
				if (!(mSpinnerInitialized4)) {
					mSpinnerInitialized4 = true;
				} else {
					try {
						// Prompt row chosen: spinners 5 to 7 go back to their prompts.
						if (position == 0) {
							list5.clear();
							list5.add("Select Subsidiary Course B");
							dataAdapter5.notifyDataSetChanged();
							list6.clear();
							list6.add("Select Subsidiary Course C");
							dataAdapter6.notifyDataSetChanged();
							list7.clear();
							list7.add("Select Ability Enhancement Compulsory Course Name");
							dataAdapter7.notifyDataSetChanged();
						} else {
							isInternetPresent = isConnectingToInternet();
							if (!isInternetPresent) {
								popup("Please check your internet connection to continue....!", FAILURE);
							} else {
								discipline_type_param = contact2.get(spinner2
										.getSelectedItem().toString());
								// The college code is passed unchanged, while "/" in the subject
								// code becomes "^". For example, subject "F.A/C" and a college
								// code give the params F.A^C and that code.
								core_subject_param = contact3.get(
										spinner3.getSelectedItem().toString())
										.replace("/", "^");
								college_name_param = contact4.get(spinner4
										.getSelectedItem().toString());
								new GetContacts5().execute();
							}
						}
					} catch (Exception e) {

					}

				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> parent) {

			}
		});

		// spinner8
		spinner8 = (Spinner) findViewById(R.id.spinner9);
		// list8 gets its one real subject from the spinner3 listener, which also adds that
		// subject's code to contact9.
		list8 = new ArrayList<>();
		list8.add("Select Subject Name in XII/10+2 System");

		dataAdapter8 = new ArrayAdapter<>(this, R.layout.spinner_item, list8);
		dataAdapter8.setDropDownViewResource(R.layout.spinner_item_new);
		spinner8.setAdapter(dataAdapter8);
		
		spinner9 = (Spinner) findViewById(R.id.spinner10);
		// Unlike the other maps, contact10 maps the prompt row too, to "0", so the update button
		// reads "0" as the Paper V code when nothing is chosen.
		list9 = new ArrayList<>();
		list9.add("Select Paper V");
		list9.add("Business Economics");
		contact10.put("Select Paper V", "0");
		contact10.put("Business Economics", "0825");

		dataAdapter9 = new ArrayAdapter<>(this, R.layout.spinner_item, list9);
		dataAdapter9.setDropDownViewResource(R.layout.spinner_item_new);
		spinner9.setAdapter(dataAdapter9);
		
		// XII details and Paper V start hidden; the spinner1 and spinner3 listeners show them when
		// the choices call for them.
		subjectNameinxii.setVisibility(View.GONE);
		input_marksxiiforhonours.setVisibility(View.GONE);
		spinner8.setVisibility(View.GONE);
		spinner9.setVisibility(View.GONE);
		subsidiaryd.setVisibility(View.GONE);
		btn_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {				
				onBackPressed();
			}
		});

		// Checks the internet first, then validates every required choice and opens
		// AdmDisciplineDetailsAppPreviewActivity with codes and labels. The data is not posted
		// from here.
		btn_update.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				isInternetPresent = isConnectingToInternet();
				if (!isInternetPresent) {
					popup("Please check your internet connection to continue....!", FAILURE);
				} else {
					try {
						String disc_type = spinner1.getSelectedItem().toString();
						String discipline_type = spinner2.getSelectedItem().toString();
						String subsidiarycoursea = spinner3.getSelectedItem().toString();
						String subsidiarycourseb = spinner4.getSelectedItem().toString();
						String subsidiarycoursec = spinner5.getSelectedItem().toString();
						String multipaper =  spinner6.getSelectedItem().toString();
						String abilityenhance = spinner7.getSelectedItem().toString();
						// Paper V is read before validation, so it holds "0" when the prompt row
						// is selected or the row is hidden.
						paperV_text = contact10.get(spinner9.getSelectedItem().toString());
						marksinxii = input_marksxiiforhonours.getText().toString();
	

						// The prompt row has no contact9 entry, so this gives null there. The
						// branch below replaces it with "".
						subNameinxii = contact9.get(spinner8.getSelectedItem().toString());
						
						// Only the first failing check shows a message. Statuses 3 to 11 are not
						// 0, so the popup just closes. The order matches the chain, so the user is
						// sent to the highest unset field first.
						if (spinner1.getSelectedItemPosition() == 0) {
							
							popup("Please select course type to continue....", 3);
						} else if (spinner2.getSelectedItemPosition() == 0) {
							popup("Please select discipline type to continue....", 4);
						} else if (spinner3.getSelectedItemPosition() == 0) {
							popup("Please select core elective subject name to continue....", 5);
						}  else if (spinner4.getSelectedItemPosition() == 0) {
							popup("Please select college name to continue....", 6);
						}  else if (spinner5.getSelectedItemPosition() == 0) {
							popup("Please select general elective subject name to continue....", 7);
						} else if (spinner6.getSelectedItemPosition() == 0 && spinner1.getSelectedItemPosition() == 2) {
							popup("Please select subsidiary course C to continue....", 8);
						} else if (spinner7.getSelectedItemPosition() == 0) {
							popup("Please select ability enhancement compulsory course name to continue....", 9);
						} else if (spinner1.getSelectedItemPosition() == 1 && subjectName == 1 && spinner8.getSelectedItemPosition() == 0) {
							popup("Please select subject name in XII/10+2 system to continue....", 10);
						} else if (spinner1.getSelectedItemPosition() == 1 && marksxii == 1 && marksinxii.trim().isEmpty()) {
							popup("Please enter marks in XII/10+2 system to continue....", 11);
						}else {
					
							// Labels are turned into codes just before they are sent. For General,
							// the codes become H, G or V through contact8. A label missing from
							// its map yields null, and putExtra stores that null.
							coursetype= contact8.get(spinner1.getSelectedItem().toString());
							disc_name = contact2.get(spinner2.getSelectedItem().toString());
							honoursname = contact3.get(spinner3.getSelectedItem().toString());
							college_name = contact4.get(spinner4.getSelectedItem().toString());
							subs_sub_i_name = contact5.get(spinner5.getSelectedItem().toString());
							subs_sub_ii_name = contact6.get(spinner6.getSelectedItem().toString());
							lang_sub_name = contact7.get(spinner7.getSelectedItem().toString());
							marksinxii = input_marksxiiforhonours.getText().toString();
							// With no XII subject chosen, both the code and the label are sent as
							// "" rather than null.
							if (spinner8.getSelectedItemPosition() == 0) {
								subNameinxii ="";
								subNameinxiionly ="";
							} else {
								
								subNameinxii = contact9.get(spinner8.getSelectedItem().toString());			
								subNameinxiionly = spinner8.getSelectedItem().toString();		
							}
				
							// Each choice is passed twice: as its code under keys such as
							// disc_name, and as its displayed label under keys such as
							// discipline_name.
							Intent intentSignUP = new Intent(getApplicationContext(),AdmDisciplineDetailsAppPreviewActivity.class);
							intentSignUP.putExtra("coursetype", coursetype);
							intentSignUP.putExtra("disc_name", disc_name);
							intentSignUP.putExtra("honoursname", honoursname);
							intentSignUP.putExtra("college_name", college_name);
							intentSignUP.putExtra("acadtype", spinner1.getSelectedItem().toString());
							intentSignUP.putExtra("discipline_name", spinner2.getSelectedItem().toString());
							intentSignUP.putExtra("honname", spinner3.getSelectedItem().toString());
							intentSignUP.putExtra("coll_name", spinner4.getSelectedItem().toString());
							intentSignUP.putExtra("subs_sub_i_name_only", spinner5.getSelectedItem().toString());
							intentSignUP.putExtra("subs_sub_ii_name_only", spinner6.getSelectedItem().toString());
							intentSignUP.putExtra("lang_sub_name_only", spinner7.getSelectedItem().toString());
							intentSignUP.putExtra("subNameinxiionly", subNameinxiionly);			
							intentSignUP.putExtra("subs_sub_i_name", subs_sub_i_name);
							intentSignUP.putExtra("subs_sub_ii_name", subs_sub_ii_name);
							intentSignUP.putExtra("lang_sub_name", lang_sub_name);
							intentSignUP.putExtra("marksinxii", marksinxii);
							intentSignUP.putExtra("subNameinxii", subNameinxii);
							intentSignUP.putExtra("paperV_text", paperV_text);
							startActivity(intentSignUP);						
						}

				} catch (Exception e) {

				}
				}

			}

		});

	}

	/**
	 * Builds a form-encoded body from every key of params. Pairs are joined with "&" in the order
	 * keys() returns them, and keys and values are URL-encoded as UTF-8. For example, {"a":"x
	 * y","b":1} becomes a=x+y&b=1.
	 */
	public String getPostDataString(JSONObject params) throws Exception {

		StringBuilder result = new StringBuilder();
		boolean first = true;

		Iterator<String> itr = params.keys();

		while (itr.hasNext()) {

			String key = itr.next();
			Object value = params.get(key);

			// The first pair has no leading "&"; every later pair gets one.
			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(key, "UTF-8"));
			result.append("=");
			// Values are converted with toString, so numbers such as the index field are sent as
			// their digits.
			result.append(URLEncoder.encode(value.toString(), "UTF-8"));

		}
		return result.toString();
	}

	/**
	 * Wires the navigation menu and the drawer toggle. Home and the links close the drawer, and
	 * logout clears state and restarts the task.
	 */
	public void initNavigationDrawer() {
		NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
		navigationView
				.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
					@Override
					public boolean onNavigationItemSelected(MenuItem menuItem) {
						int id = menuItem.getItemId();
						switch (id) {
						case R.id.home:
							drawerLayout.closeDrawers();
							break;
						case R.id.settings:
							Intent intentSignUP4 = new Intent(
									getApplicationContext(),
									ChangePassword.class);
							startActivity(intentSignUP4);
							break;
						case R.id.doc:
							Intent intentSignUP5 = new Intent(
									getApplicationContext(),
									UploadDocActivity.class);
							startActivity(intentSignUP5);
							break;
						// Clears the default shared preferences. The separate file named by
						// filename is not touched by this call.
						case R.id.logout:
							SharedPreferences prefs = PreferenceManager
									.getDefaultSharedPreferences(AdmDiscDetailsAppActivity.this);
							prefs.edit().clear().commit();
							Intent i = new Intent(AdmDiscDetailsAppActivity.this,
									SimpleTabsActivity.class);
							// NEW_TASK with CLEAR_TASK empties the back stack, so Back cannot
							// return to this screen after logout.
							i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
							startActivity(i);
							break;
						case R.id.news:
							drawerLayout.closeDrawers();
							Intent intentSignUP = new Intent(
									getApplicationContext(),
									AndroidMarqueeExample.class);
							startActivity(intentSignUP);
							break;
						case R.id.announcement:
							drawerLayout.closeDrawers();
							Intent intentSignUP1 = new Intent(
									getApplicationContext(),
									AndroidMarqueeExampleAnn.class);
							startActivity(intentSignUP1);
							break;
						case R.id.feedback:
							drawerLayout.closeDrawers();
							Intent intentSignUP2 = new Intent(
									getApplicationContext(),
									FeedBackActivity.class);
							startActivity(intentSignUP2);
							break;

						}
						return true;
					}
				});
		View header = navigationView.inflateHeaderView(R.layout.nav_header);
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
		// The toggle links the toolbar's home button to the drawer. drawerLayout is assigned just
		// above, before any menu item can be tapped.
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
				this, drawerLayout, toolbar, R.string.drawer_open,
				R.string.drawer_close) {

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
		// Sets the toolbar icon to match the drawer's current open or closed state.
		actionBarDrawerToggle.syncState();
	}
		

	/**
	 * Shows a one-button message dialog sized to the screen. When status is 0, the button also
	 * saves the chosen codes and opens AdmDiscAppPreviewActivity in a fresh task.
	 */
	public void popup(String text, final int status) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setTitle(text);
		// The dialog cannot be cancelled with Back, so its button is the only way to close it.
		dialog.setCancelable(false);
		// set the custom dialog components - text and button
		TextView editTextPopupName = (TextView) dialog
				.findViewById(R.id.editTextPasswordToLogin);
		editTextPopupName.setText(text);
		editTextPopupName.setSingleLine(false);
		Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
		// if button is clicked, close the custom dialog
		btnSignIn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				
				// Only SUCCESS (0) goes on. Every other status only dismisses the dialog.
				if (status==0){ 
					Intent intentSignUP = new Intent(getApplicationContext(),AdmDiscAppPreviewActivity.class);
					// The new task replaces this screen's stack, so Back from the preview does not
					// return here.
					intentSignUP.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
					intentSignUP.putExtra("gender", gender);
					intentSignUP.putExtra("fullname", fullname);
					intentSignUP.putExtra("fathername", fathername);
					intentSignUP.putExtra("mothername", mothername);
					intentSignUP.putExtra("dateofbirth", dateofbirth);
					intentSignUP.putExtra("castcategory", castcategory);
					intentSignUP.putExtra("coursetype", spinner1.getSelectedItem().toString());
					intentSignUP.putExtra("disc_name", spinner2.getSelectedItem().toString());
					intentSignUP.putExtra("honoursname", spinner3.getSelectedItem().toString());
					intentSignUP.putExtra("coll_name", spinner4.getSelectedItem().toString());
					intentSignUP.putExtra("subs_sub_i_name", spinner5.getSelectedItem().toString());
					intentSignUP.putExtra("subs_sub_ii_name", spinner6.getSelectedItem().toString());
					intentSignUP.putExtra("lang_sub_name", spinner7.getSelectedItem().toString());
					intentSignUP.putExtra("subject_name", spinner8.getSelectedItem().toString());
					intentSignUP.putExtra("subject_name", spinner8.getSelectedItem().toString());
					// Each code is stored twice, under key9 to key15 and under key20 to key25,
					// except course type, which is stored only under key9.
					SP = getSharedPreferences(filename, Context.MODE_PRIVATE);
					SharedPreferences.Editor editit = SP.edit();
					editit.putString("key9", contact8.get(spinner1.getSelectedItem().toString()));
					editit.putString("key10", contact2.get(spinner2.getSelectedItem().toString()));
					editit.putString("key11", contact3.get(spinner3.getSelectedItem().toString()));
					editit.putString("key12", contact4.get(spinner4.getSelectedItem().toString()));
					editit.putString("key13", contact5.get(spinner5.getSelectedItem().toString()));
					editit.putString("key14", contact6.get(spinner6.getSelectedItem().toString()));
					editit.putString("key15", contact7.get(spinner7.getSelectedItem().toString()));
					editit.putString("key20", contact2.get(spinner2.getSelectedItem().toString()));
					editit.putString("key21", contact3.get(spinner3.getSelectedItem().toString()));
					editit.putString("key22", contact4.get(spinner4.getSelectedItem().toString()));
					editit.putString("key23", contact5.get(spinner5.getSelectedItem().toString()));
					editit.putString("key24", contact6.get(spinner6.getSelectedItem().toString()));
					editit.putString("key25", contact7.get(spinner7.getSelectedItem().toString()));
					// commit writes synchronously, so the codes are on disk before the next
					// activity starts.
					editit.commit();
					startActivity(intentSignUP);
				}
			}
		});
		/*
		 * setting width and height of dialog based on the screen size class
		 * and the screen width
		 */
		int screenorentation = Configuration.SCREENLAYOUT_SIZE_UNDEFINED;
		screenorentation = this.getResources().getConfiguration().screenLayout;
		// Masking keeps only the size-class bits of screenLayout, so it can be compared with the
		// SCREENLAYOUT_SIZE constants.
		screenorentation &= Configuration.SCREENLAYOUT_SIZE_MASK;
		// Size is picked by size class and then by width in pixels. For example, a normal screen
		// 1080 wide is not over 1080 but is at least 800, so it gets 1000 by 520. Small and xlarge
		// screens keep the default dialog size.
		switch (screenorentation) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			editTextPopupName.setTextSize(20);
			if (width > 1080) {
				dialog.getWindow().setLayout(1000, 400);
			} else if (width <= 1080 && width >= 800) {
				dialog.getWindow().setLayout(670,250);
			} else {
				dialog.getWindow().setLayout(550, 250);
			}
			break;
		case Configuration.SCREENLAYOUT_SIZE_NORMAL:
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
			break;
		default:
			break;
		}
		dialog.show();
	}
	
	/**
	 * Dismissing prgDialog stops its window from staying attached after the activity is destroyed.
	 */
	@Override
	protected void onDestroy() {
		if (prgDialog != null) {
			prgDialog.dismiss();
		}
		super.onDestroy();
	}

	/**
	 * Returns true as soon as any network reports CONNECTED. It returns false when the service is
	 * unavailable, when the array is null or empty, or when no network is connected.
	 */
	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		if (connectivity != null) {
			NetworkInfo[] info = connectivity.getAllNetworkInfo();
			if (info != null)
				for (int i = 0; i < info.length; i++) {
					if (info[i].getState() == NetworkInfo.State.CONNECTED) {
						return true;
					}

				}
		}
		return false;
	}
	/**
	 * Returns true only for one or more digits with nothing else: "0825" passes, while "" and
	 * "12a" fail.
	 */
	public static boolean validateNumber(String userName) {
		Matcher matcher;
		matcher = numberPattern.matcher(userName);
		return matcher.matches();
	}

	/**
	 * Loads the ability enhancement courses for General after subsidiary C is chosen, storing
	 * name-to-code pairs in contact7 and refilling list7.
	 */
	private class GetContacts9 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			String core_subj, gen_subj;

			// Only one rewrite is applied: spaces become "-" if there are any, otherwise "/"
			// becomes "^". For example, "Comp A" becomes "Comp-A" and "F.A/C" becomes "F.A^C"; a
			// value containing both keeps its "/".
			if (core_subject_param.contains(" ")) {
				core_subj = core_subject_param.replace(" ", "-");
			} else if (core_subject_param.contains("/")) {
				core_subj = core_subject_param.replace("/", "^");
			} else {
				core_subj = core_subject_param;
			}
			if (general_sub_param.contains(" ")) {
				gen_subj = general_sub_param.replace(" ", "-");
			} else if (general_sub_param.contains("/")) {
				gen_subj = general_sub_param.replace("/", "^");
			} else {
				gen_subj = general_sub_param;
			}

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/language/"
					+ (discipline_type_param + "/" + core_subj + "/"
							+ college_name_param + "/" + gen_subj);

			// The URL ends with the discipline, subject, college and general codes joined by "/".
			// The code treats a null response as no data and leaves the list at its prompt row.
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("subjects");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						subjectcode = c.getString(TAG_SUBJECT_CODE);
						subjectname = c.getString(TAG_SUBJECT_NAME);

						 // Mapping name to code lets the update button turn the chosen label back
						 // into its code.
						 contact7.put(subjectname, subjectcode);
						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_SUBJECT_CODE, subjectcode);
						contact1.put(TAG_SUBJECT_NAME, subjectname);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
					// Items parsed before a JSON error stay in contactList1 and still appear in
					// the list.
					e.printStackTrace();
				}
			} else {
				Log.e("ServiceHandler", "Couldn't get any data from the url");
			}
			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			// Runs on the UI thread, so the lists and adapters can be changed here safely.
			super.onPostExecute(result);
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			prgDialog.hide();
			// Updating parsed JSON data into the spinner list

			list7.clear();
			list7.add("Select Ability Enhancement Compulsory Course Name");
			for (int k = 0; k < contactList1.size(); k++)
				list7.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
			dataAdapter7.notifyDataSetChanged();
			// Clearing the buffer here keeps this fetch's items out of the next task's results.
			contactList1.clear();

		}

	}

	/**
	 * Loads subsidiary subjects into contact6 and list6 from the same request shape as
	 * GetContacts9. It also resets list7, because that list depends on the subsidiary choice.
	 */
	private class GetContacts8 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			String core_subj, gen_subj;

			if (core_subject_param.contains(" ")) {
				core_subj = core_subject_param.replace(" ", "-");
			} else if (core_subject_param.contains("/")) {
				core_subj = core_subject_param.replace("/", "^");
			} else {
				core_subj = core_subject_param;
			}
			if (general_sub_param.contains(" ")) {
				gen_subj = general_sub_param.replace(" ", "-");
			} else if (general_sub_param.contains("/")) {
				gen_subj = general_sub_param.replace("/", "^");
			} else {
				gen_subj = general_sub_param;
			}

			url = "http://203.0.113.10:8080/kolhanbed/fetch/language/"
					+ (discipline_type_param + "/" + core_subj + "/"
							+ college_name_param + "/" + gen_subj);

			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("subjects");

					

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						subjectcode = c.getString(TAG_SUBJECT_CODE);
						subjectname = c.getString(TAG_SUBJECT_NAME);

						 contact6.put(subjectname, subjectcode);

						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_SUBJECT_CODE, subjectcode);
						contact1.put(TAG_SUBJECT_NAME, subjectname);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list6.clear();
			// This prompt wording differs from the "Select Subsidiary Course C" prompt that the
			// listeners and GetContacts6 put into list6.
			list6.add("Select Subsidiary Course II");
			for (int k = 0; k < contactList1.size(); k++)
				list6.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
			dataAdapter6.notifyDataSetChanged();

			list7.clear();
			list7
					.add("Select Ability Enhancement Compulsory Course Name");
			dataAdapter7.notifyDataSetChanged();
			contactList1.clear();

		}

	}

	/**
	 * Loads the ability enhancement courses for Honours and Vocational after spinner5 is chosen,
	 * into contact7 and list7. Its request and parsing match GetContacts9.
	 */
	private class GetContacts7 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			String core_subj, gen_subj;

			if (core_subject_param.contains(" ")) {
				core_subj = core_subject_param.replace(" ", "-");
			} else if (core_subject_param.contains("/")) {
				core_subj = core_subject_param.replace("/", "^");
			} else {
				core_subj = core_subject_param;
			}
			if (general_sub_param.contains(" ")) {
				gen_subj = general_sub_param.replace(" ", "-");
			} else if (general_sub_param.contains("/")) {
				gen_subj = general_sub_param.replace("/", "^");
			} else {
				gen_subj = general_sub_param;
			}

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/language/"
					+ (discipline_type_param + "/" + core_subj + "/"
							+ college_name_param + "/" + gen_subj);

			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("subjects");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						subjectcode = c.getString(TAG_SUBJECT_CODE);
						subjectname = c.getString(TAG_SUBJECT_NAME);

						 contact7.put(subjectname, subjectcode);
						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_SUBJECT_CODE, subjectcode);
						contact1.put(TAG_SUBJECT_NAME, subjectname);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list7.clear();
			list7.add("Select Ability Enhancement Compulsory Course Name");
			for (int k = 0; k < contactList1.size(); k++)
				list7.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
			dataAdapter7.notifyDataSetChanged();
			contactList1.clear();

		}

	}

	/**
	 * Loads the subsidiary C subjects for General into contact6 and list6. Unlike the other
	 * language requests, the URL gets an extra "/general" segment and the response array is read
	 * from the key subjectsc.
	 */
	private class GetContacts6 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {

			ServiceHandler sh = new ServiceHandler();

			String core_subj, gen_subj;

			if (core_subject_param.contains(" ")) {
				core_subj = core_subject_param.replace(" ", "-");
			} else if (core_subject_param.contains("/")) {
				core_subj = core_subject_param.replace("/", "^");
			} else {
				core_subj = core_subject_param;
			}
			if (general_sub_param.contains(" ")) {
				gen_subj = general_sub_param.replace(" ", "-");
			} else if (general_sub_param.contains("/")) {
				gen_subj = general_sub_param.replace("/", "^");
			} else {
				gen_subj = general_sub_param;
			}

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/language/"
					+ (discipline_type_param + "/" + core_subj + "/"
							+ college_name_param + "/" + gen_subj + "/general");

			// For example, codes ArtsG, F.A^C, a college code and a general code are requested as
			// those four segments followed by general.
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);					
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("subjectsc");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						subjectcode = c.getString(TAG_SUBJECT_CODE);
						subjectname = c.getString(TAG_SUBJECT_NAME);

						 contact6.put(subjectname, subjectcode);

						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_SUBJECT_CODE, subjectcode);
						contact1.put(TAG_SUBJECT_NAME, subjectname);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list6.clear();
			list6.add("Select Subsidiary Course C");
			for (int k = 0; k < contactList1.size(); k++)
				list6.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
			dataAdapter6.notifyDataSetChanged();
			// list7 is reset too, because the ability enhancement courses depend on the subsidiary
			// C choice that this task has just replaced.
			list7.clear();
			list7
					.add("Select Ability Enhancement Compulsory Course Name");
			dataAdapter7.notifyDataSetChanged();
			contactList1.clear();

		}

	}

	/**
	 * Loads the general elective, or subsidiary B, subjects for the chosen discipline, subject and
	 * college into contact5 and list5. It resets lists 6 and 7, which depend on that choice.
	 */
	private class GetContacts5 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			String core_subj;

			if (core_subject_param.contains(" ")) {
				core_subj = core_subject_param.replace(" ", "-");
			} else if (core_subject_param.contains("/")) {
				core_subj = core_subject_param.replace("/", "^");
			} else {
				core_subj = core_subject_param;
			}

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/generalelective/"
					+ (discipline_type_param + "/" + core_subj + "/"
							+ college_name_param);

			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("subjects");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						subjectcode = c.getString(TAG_SUBJECT_CODE);
						subjectname = c.getString(TAG_SUBJECT_NAME);

						contact5.put(subjectname, subjectcode);

						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_SUBJECT_CODE, subjectcode);
						contact1.put(TAG_SUBJECT_NAME, subjectname);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list5.clear();
			// The prompt wording follows the course type, as in the spinner listeners, so the
			// prompt row reads the same whichever code path rebuilt the list.
			if (spinner1.getSelectedItem().toString().equals("General")) {
				list5.add("Select Subsidiary Course B");
			} else {
				list5.add("Select General Elective Subject Name");
			}
			for (int k = 0; k < contactList1.size(); k++)
				list5.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
			dataAdapter5.notifyDataSetChanged();
			
			list6.clear();
			list6.add("Select Subsidiary Course C");
			dataAdapter6.notifyDataSetChanged();
			list7.clear();
			list7
					.add("Select Ability Enhancement Compulsory Course Name");
			dataAdapter7.notifyDataSetChanged();
			contactList1.clear();

		}

	}

	/**
	 * Loads colleges into contact4 and list4 from a request with fixed path segments, ignoring
	 * every param field.
	 */
	private class GetContacts4 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/college/BBA/BBA";

			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("colleges");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						// The loop reuses the college_name field, so after the fetch it holds the
						// last college's name until the update button reassigns it from contact4.
						college_code = c.getString(TAG_COLLEGE_CODE);
						college_name = c.getString(TAG_COLLEGE_NAME);

						contact4.put(college_name, college_code);

						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_COLLEGE_CODE, college_code);
						contact1.put(TAG_COLLEGE_NAME, college_name);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list4.clear();
			list4.add("Select College Name");
			for (int k = 0; k < contactList1.size(); k++)
				list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
			dataAdapter4.notifyDataSetChanged();
			contactList1.clear();

		}

	}

	/**
	 * Loads colleges into contact4 and list4 from a request with fixed path segments. It matches
	 * GetContacts4 except for the path.
	 */
	private class GetContacts3 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/college/BCA/Comp A";

			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("colleges");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						college_code = c.getString(TAG_COLLEGE_CODE);
						college_name = c.getString(TAG_COLLEGE_NAME);

						contact4.put(college_name, college_code);

						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_COLLEGE_CODE, college_code);
						contact1.put(TAG_COLLEGE_NAME, college_name);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list4.clear();
			list4.add("Select College Name");
			for (int k = 0; k < contactList1.size(); k++)
				list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
			dataAdapter4.notifyDataSetChanged();
			contactList1.clear();

		}

	}

	/**
	 * Loads the colleges that offer the chosen discipline and subject. Names go into list4 and
	 * name-to-code pairs into contact4, so the spinner4 and update code can find the college code.
	 */
	private class GetContacts2 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			String discname;

			// Same space-or-slash rewrite as the other tasks. For example, a subject code "F.A/C"
			// goes into the path as "F.A^C".
			if (core_subject_param.contains(" ")) {
				discname = core_subject_param.replace(" ", "-");
			} else if (core_subject_param.contains("/")) {
				discname = core_subject_param.replace("/", "^");
			} else {
				discname = core_subject_param;
			}

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/college/"
					+ (discipline_type_param + "/" + discname);

			// The URL ends with the discipline code and the rewritten subject code, joined by "/".
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("colleges");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						college_code = c.getString(TAG_COLLEGE_CODE);
						college_name = c.getString(TAG_COLLEGE_NAME);

						contact4.put(college_name, college_code);

						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_COLLEGE_CODE, college_code);
						contact1.put(TAG_COLLEGE_NAME, college_name);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list4.clear();
			list4.add("Select College Name");
			for (int k = 0; k < contactList1.size(); k++)
				list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
			dataAdapter4.notifyDataSetChanged();
			contactList1.clear();

		}

	}

	/**
	 * Loads colleges into contact4 and list4 from a request with fixed path segments. It matches
	 * GetContacts4 except for the path.
	 */
	private class GetContacts1 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/college/CommerceH/Group A";

			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("colleges");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						college_code = c.getString(TAG_COLLEGE_CODE);
						college_name = c.getString(TAG_COLLEGE_NAME);

						contact4.put(college_name, college_code);

						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_COLLEGE_CODE, college_code);
						contact1.put(TAG_COLLEGE_NAME, college_name);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list4.clear();
			list4.add("Select College Name");
			for (int k = 0; k < contactList1.size(); k++)
				list4.add(contactList1.get(k).get(TAG_COLLEGE_NAME));
			dataAdapter4.notifyDataSetChanged();
			contactList1.clear();

		}

	}

	/**
	 * Loads the subject list for the chosen discipline code into contact3 and list3. spinner2
	 * starts it, and it is the first network step in the chain.
	 */
	private class GetContacts extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(AdmDiscDetailsAppActivity.this,
					R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage("Please wait...");
			pDialog.setCancelable(false);

			if (pDialog == null)
				pDialog.show();
			// Showing progress dialog
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Creating service handler class instance
			ServiceHandler sh = new ServiceHandler();

			// Making a request to url and getting response
			url = "http://203.0.113.10:8080/kolhanbed/fetch/subject/"
					+ discipline_type_param;

			// The URL is the subject endpoint followed by discipline_type_param, for example
			// ending in CommerceH.
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);
					// Getting JSON Array node
					contacts = jsonObj.getJSONArray("subjects");

					// looping through All Contacts
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);
						// Each item also carries an id and a type, which are kept in the row map
						// but not shown in the spinner.
						subjectid = c.getString(TAG_SUBJECT_ID);
						subjectcode = c.getString(TAG_SUBJECT_CODE);
						subjectname = c.getString(TAG_SUBJECT_NAME);
						subjecttype = c.getString(TAG_SUBJECT_TYPE);

						 contact3.put(subjectname, subjectcode);

						// tmp hash  map for single contact
						HashMap<String, String> contact1 = new HashMap<String, String>();

						// adding all child node to HashMap key => value
						contact1.put(TAG_SUBJECT_ID, subjectid);
						contact1.put(TAG_SUBJECT_CODE, subjectcode);
						contact1.put(TAG_SUBJECT_NAME, subjectname);
						contact1.put(TAG_SUBJECT_TYPE, subjecttype);

						// adding contact to contact list
						contactList1.add(contact1);
					}
				} catch (final JSONException e) {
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
			// Updating parsed JSON data into the spinner list

			list3.clear();
			// The prompt matches the course type, as in the spinner1 listener, because the same
			// list serves as subsidiary A for General and as core elective otherwise.
			if (spinner1.getSelectedItem().toString().equals("General")) {
				list3.add("Select Subsidiary Course A");
			} else {
				list3.add("Select Core Elective Subject Name");
			}
			
			for (int k = 0; k < contactList1.size(); k++)
				list3.add(contactList1.get(k).get(TAG_SUBJECT_NAME));
			dataAdapter3.notifyDataSetChanged();
			contactList1.clear();
		}

	}
	/**
	 * Posts the collected discipline codes as a form-encoded body and shows a success or failure
	 * popup from the first line of the reply.
	 */
	public class SendRequest extends AsyncTask<String, Void, String> {

		protected void onPreExecute() {

		}

		protected String doInBackground(String... arg0) {

			try {
			
				URL url = new URL("http://203.0.113.10:8080/kolhanbed/home/student/discipline/create/android");

				// The values are whatever the update button last stored in the fields. Fields that
				// were never assigned are sent as their "" initializer.
				JSONObject postDataParams = new JSONObject();

				postDataParams.put("student_id", userid);
				postDataParams.put("ability_enhancementsubject", lang_sub_name);
				postDataParams.put("academic_type", coursetype);
				postDataParams.put("college_name", college_name);
				postDataParams.put("core_electivesubject", honoursname);
				postDataParams.put("discipline_type", disc_name);
				postDataParams.put("general_electivesubject", subs_sub_i_name);
				postDataParams.put("subsidiaryc", subs_sub_ii_name);
				postDataParams.put("marksinxii", marksinxii);
				// index is sent as the number 1 and encoded as "1" in the body.
				postDataParams.put("index", 1);

				Log.e("params", "fields: " + postDataParams.length());

				HttpURLConnection conn = (HttpURLConnection) url.openConnection();
				// Each phase waits at most 15 seconds. A timeout throws and ends in the Exception
				// branch below.
				conn.setReadTimeout(15000 /* milliseconds */);
				conn.setConnectTimeout(15000 /* milliseconds */);
				conn.setRequestMethod("POST");
				conn.setDoInput(true);
				conn.setDoOutput(true);

				// Requesting the output stream with doOutput set sends the request as a POST with
				// the body written below.
				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(os, "UTF-8"));
				writer.write(getPostDataString(postDataParams));

				writer.flush();
				writer.close();
				os.close();

				// getResponseCode completes the exchange and blocks until the server replies or
				// the read times out.
				int responseCode = conn.getResponseCode();

				if (responseCode == HttpURLConnection.HTTP_OK) {
					BufferedReader in = new BufferedReader(
							new InputStreamReader(
									conn.getInputStream()));

					StringBuffer sb = new StringBuffer("");

					// Only the first line of the reply is read. It is both returned and stored in
					// line1, which onPostExecute checks.
					if ((line1 = in.readLine()) != null) {
						sb.append(line1);

					}
					in.close();

					return sb.toString();

				} else {
					// For non-200 replies the returned text is "false : " followed by the code.
					// onPostExecute does not read the return value.
					return new String("false : " + responseCode);
				}
			} catch (Exception e) {
				return new String("Exception: " + e.getMessage());
			}

		}

		@Override
		protected void onPostExecute(String result) {
			// Success needs the first reply line to be exactly "success". popup with SUCCESS then
			// saves the codes and opens the next screen, while any other line shows the error
			// popup.
			if (line1.equals("success")) {
				popup("Discipline details successfully added", SUCCESS);
			} else {
				popup("Sorry! some error occured durring saving registration detail,Please try after some time",FAILURE);
			}
			
		}
	}
}
