/*
 * Collects a present and a permanent address on one screen and hands both to
 * AddressAppPreviewActivity as intent extras. Each address has three cascading spinners for state,
 * district and block, filled from JSON that AsyncTask subclasses fetch from the server.
 * GetContacts2 runs once from onCreate and loads the states into both state spinners. After that,
 * choosing a state starts a district fetch and choosing a district starts a block fetch; each
 * fetch rebuilds the list behind the next spinner. The tasks, listeners and validation share
 * activity fields: name-to-id maps, the list objects held by the adapters, and the id parameters
 * that the listeners set and the tasks read. A checkbox copies the validated present address into
 * the permanent widgets and locks them.
 */
package com.global.informatics.kolhan;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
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
 * Form state lives in package-private fields, so the anonymous listeners and the inner AsyncTask
 * classes read and write it directly instead of passing values around.
 */
@SuppressWarnings("deprecation")
public class AddressAppActivity extends AppCompatActivity {
	/**
	 * Request id passed to showDialog from the date button and matched in onCreateDialog to build
	 * the date picker dialog.
	 */
	static final int DATE_DIALOG_ID = 999;
	/**
	 * JSON keys read from each server row, also reused as keys in the per-row staging maps; ids
	 * and names are both read with getString, so they are kept as strings.
	 */
	private static final String TAG_CONTACTS = "credential";
	private static final String TAG_BLOCK_ID = "block_id";
	private static final String TAG_BLOCK_NAME = "block_name";
	private static final String TAG_USERNAME = "username";
	private static final String TAG_CAST_CATEGORY = "castcategory";
	private static final String TAG_FULL_NAME = "fullname";
	private static final String TAG_FATHER_NAME = "fathername";
	private static final String TAG_MOTHER_NAME = "mothername";
	private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
	private static final String TAG_PASSWORD = "password";
	private static final String TAG_MOB_NO = "mobileno";
	private static final String TAG_GENDER = "gender";
	private static final String TAG_STATE_ID = "state_id";
	private static final String TAG_STATE_NAME = "state_name";
	private static final String TAG_DISTRICT_ID = "district_id";
	private static final String TAG_DISTRICT_NAME = "district_name";
	private static final String TAG_PERM_ADD = "comp_add_perm";
	private static final String TAG_PERM_PS = "perm_ps";
	private static final String TAG_PERM_STATE = "perm_state";
	private static final String TAG_PERM_STATE_NAME = "perm_state_name";
	private static final String TAG_PERM_DISTRICT = "perm_district";
	private static final String TAG_PERM_DISTRICT_NAME = "perm_district_name";
	private static final String TAG_PERM_BLOCK = "perm_block";
	private static final String TAG_PERM_BLOCK_NAME = "perm_block_name";
	private static final String TAG_PERM_PO = "perm_po";
	private static final String TAG_PERM_PIN = "perm_pincode";
	private static final String TAG_PRESENT_ADD = "comp_add";
	private static final String TAG_PRESENT_DISTRICT = "present_district";
	private static final String TAG_PRESENT_DISTRICT_NAME = "present_district_name";
	private static final String TAG_PRESENT_BLOCK = "present_block";
	private static final String TAG_PRESENT_BLOCK_NAME = "present_block_name";
	private static final String TAG_PRESENT_PS = "present_ps";
	private static final String TAG_PRESENT_STATE = "present_state";
	private static final String TAG_PRESENT_STATE_NAME = "present_state_name";
	private static final String TAG_PRESENT_PO = "present_po";
	private static final String TAG_PRESENT_PIN = "present_pincode";
	private static final String TAG_CHECKED = "checked";
	
	/**
	 * prgDialog is created once in onCreate and shown and hidden by every fetch task, while
	 * pDialog is replaced with a new instance at the start of each task.
	 */
	ProgressDialog prgDialog;
	private ProgressDialog pDialog; 
	/**
	 * Status codes for popup: 0 moves on to AcademicDetailsAppActivity, 2 to 15 pick a field to
	 * clear or focus, and 1 matches no branch, so the dialog only closes.
	 */
	int SUCCESS = 0, FAILURE = 1;
	EditText editTextmobileNumber,editTextFullName, editTextFatherName, editTextMotherName,editTextConfirmPassword;
	TextView input_comp_add, input_ps, input_po, input_pincode, input_comp_add_perm, input_ps_perm, input_po_perm,input_pincode_perm;
	TextView sex, religion, staffName, staffRelation, staffPost, staffWard,maritalStatus, physicallyhand, physicallyhandPer, idCardType,idCardNo, nsSCadet, nCCCadet, aadharNo, identificationMarks, bloodGroup, extraActivity;
	TextView castCategory,fullNameDet,userNameDet,dateOfBirth,passwordDet,collegeName;
	TextView presentState,presentDistrict,presentBlock,permState,permDistrict,permBlock;
	/**
	 * Private preferences file named by filename; onCreate reads the student id from it under
	 * KEY_USERNAME.
	 */
	SharedPreferences SP;
	UserSessionManager session;
	CheckBox isPermAddSameCorr;
	Button send;
	Button displayDate;
	/**
	 * The spinner listeners write state_id_param and district_id_param just before they start a
	 * fetch, and doInBackground appends them to the URL. castcatg stays 0, so each initial
	 * setSelection picks the placeholder row.
	 */
	int district_id_param = 0,state_id_param = 0,castcatg=0;
	/**
	 * jsonStr holds the last raw response. The name fields are overwritten on every parsed row, so
	 * after a fetch they hold only the last row's values.
	 */
	String jsonStr = "",state_name="",district_name="",block_name="";
	public Spinner spinner1,spinner2,spinner3,spinner4,spinner5,spinner6,spinner7,spinner8,spinner9,spinner10,spinner11, spinner12;
	Boolean isInternetPresent = false;
	int width=0;
	/**
	 * Both patterns are used with matches(), so the whole string must fit: letters and spaces
	 * only, or digits only. An empty string fails both, but callers test for empty first to show a
	 * more specific message.
	 */
	private static Pattern fullNamePattern = Pattern.compile("[a-zA-Z ]+");
	private static Pattern numberPattern = Pattern.compile("[0-9]+");
	JSONArray contacts = null;
	/**
	 * Name-to-id lookups, filled by the fetch tasks: contact1 holds states for both state
	 * spinners, contact2 and contact3 hold present districts and blocks, and contact5 and contact6
	 * hold permanent districts and blocks. Send reads them to turn a displayed name back into its
	 * id.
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
	 * Staging lists that a task fills on its background thread; onPostExecute copies the names
	 * into the matching spinner list, then clears the staging list so the next fetch starts empty.
	 */
	ArrayList<HashMap<String, String>> contactList,contactList1,contactList2,contactList3,contactList4,contactList5;
	/**
	 * list1 to list6 are the live backing lists of spinner1 to spinner6. The adapters keep these
	 * same objects, so code clears and refills them in place and then calls notifyDataSetChanged
	 * rather than building new lists.
	 */
	List<String> list1, list2, list3,list4, list5, list6, list7, list8;
	ArrayAdapter<String> dataAdapter1, dataAdapter2, dataAdapter3,dataAdapter4, dataAdapter5, dataAdapter6, dataAdapter7, dataAdapter8;
	/**
	 * userid comes from the preferences file and is posted as student_id. line1 receives the first
	 * line of the save response and is read later in onPostExecute on the UI thread.
	 */
	String username = "", url = "", line1="", userid="",password="" ,uname="";
	private Toolbar toolbar;
	private DrawerLayout drawerLayout;
	public static String filename = "Valustoringfile";
	private static final String KEY_USERNAME = "key18";
	TextView textview1;
    DatePicker picker;
    /**
     * Date shown by textview1 and the DatePicker; month uses Calendar's 0-based index, so 0 is
     * January and the display adds 1.
     */
    private int year;
    private int month;
    private int day;
    private int year1;
    private int month1;
    private int day1;
    /**
     * One flag per spinner. A spinner reports its initial selection once it is laid out, and the
     * flag lets each listener ignore that first callback so no fetch or reset happens before the
     * user acts.
     */
    private boolean mSpinnerInitialized1,mSpinnerInitialized2,mSpinnerInitialized3,mSpinnerInitialized4,mSpinnerInitialized5,mSpinnerInitialized6,mSpinnerInitialized7,mSpinnerInitialized8,mSpinnerInitialized9,mSpinnerInitialized10,mSpinnerInitialized11,mSpinnerInitialized12;

	/**
	 * Values gathered from the widgets by the checkbox and send handlers. The present_state,
	 * present_district, present_block and perm_* id fields hold ids looked up in the maps, while
	 * the *_name fields keep the displayed text.
	 */
	String comp_add_perm="",perm_ps="",perm_state="",perm_district="",perm_block="",state_id="",block_id="",district_id="",fullname="",fathername="",mothername="",gender="",mobileno="",dateofbirth="",castcategory="";
	String present_state_name="",present_district_name="",present_block_name="",perm_state_name="",perm_district_name="",perm_block_name="",perm_po="",perm_pincode="";
	String comp_add="",present_ps="",present_state="",present_district="",present_block="",present_po="",present_pincode="";
	String checked="";
	Boolean isChecked;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_address_app);
		
		// Locks the screen to portrait, so no rotation recreates the activity and loses the
		// fetched lists.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
		// The screen width in pixels is saved in width, where popup uses it to choose a dialog
		// size.
		Display display =   getWindowManager().getDefaultDisplay();
		 Point size = new Point();
		    display.getSize(size);
		    width = size.x;
		    int y = size.y;
		


        // The toolbar must be set as action bar and assigned to its field before
        // initNavigationDrawer, because the drawer toggle built there attaches to it.
        setSupportActionBar(toolbar);
        
        initNavigationDrawer();
       
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }


		// Present address fields come first, permanent address fields second; the spinners for
		// each follow below.
		send = (Button) findViewById(R.id.btn_signup);
		// one comp addr
		input_comp_add = (EditText) findViewById(R.id.input_comp_add);
		// one ps
		input_ps = (EditText) findViewById(R.id.input_ps);
		// one post office
		input_po = (EditText) findViewById(R.id.input_po);
		// one pin code
		input_pincode = (EditText) findViewById(R.id.input_pincode);

		// two comp addr
		input_comp_add_perm = (EditText) findViewById(R.id.input_comp_add_perm);
		// two ps
		input_ps_perm = (EditText) findViewById(R.id.input_ps_perm);
		// two post office
		input_po_perm = (EditText) findViewById(R.id.input_po_perm);
		// two pin code
		input_pincode_perm = (EditText) findViewById(R.id.input_pincode_perm);

		// Setting the text as SPANNABLE makes getText return a Spannable that can be styled in
		// place. indexOf finds the asterisk, and the span colours exactly that one character; in
		// "Present State *" the asterisk is at 14, so the span covers 14 to 15.
		presentState = (TextView) findViewById(R.id.presentState);
		presentState.setText("Present State *",BufferType.SPANNABLE);  
		Spannable str = (Spannable) presentState.getText();  
		int loc = ((presentState.getText()).toString()).indexOf("*");  
		str.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		presentDistrict = (TextView) findViewById(R.id.presentDistrict);
		presentDistrict.setText("Present District *",BufferType.SPANNABLE);  
		Spannable str1 = (Spannable) presentDistrict.getText();  
		loc = ((presentDistrict.getText()).toString()).indexOf("*");  
		str1.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		presentBlock = (TextView) findViewById(R.id.presentBlock);
		presentBlock.setText("Present Block *",BufferType.SPANNABLE);  
		Spannable str2 = (Spannable) presentBlock.getText();  
		loc = ((presentBlock.getText()).toString()).indexOf("*");  
		str2.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		permState = (TextView) findViewById(R.id.permState);
		permState.setText("Permanent State *",BufferType.SPANNABLE);  
		Spannable str3 = (Spannable) permState.getText();  
		loc = ((permState.getText()).toString()).indexOf("*");  
		str3.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		permDistrict = (TextView) findViewById(R.id.permDistrict);
		permDistrict.setText("Permanent District *",BufferType.SPANNABLE);  
		Spannable str4 = (Spannable) permDistrict.getText();  
		loc = ((permDistrict.getText()).toString()).indexOf("*");  
		str4.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		
		permBlock = (TextView) findViewById(R.id.permBlock);
		permBlock.setText("Permanent Block *",BufferType.SPANNABLE);  
		Spannable str5 = (Spannable) permBlock.getText();  
		loc = ((permBlock.getText()).toString()).indexOf("*");  
		str5.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

		// When ticked, this box copies the present address into the permanent widgets and disables
		// them.
		isPermAddSameCorr = (CheckBox) findViewById(R.id.isPermAddSameCorr);

		
		// A single progress dialog that cannot be cancelled and that every fetch task reuses; its
		// transparent window background shows only the styled content.
		prgDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		prgDialog.setCancelable(false);
		contactList = new ArrayList<HashMap<String, String>>();
		contactList1 = new ArrayList<HashMap<String, String>>();
		contactList2 = new ArrayList<HashMap<String, String>>();
		contactList3 = new ArrayList<HashMap<String, String>>();
		contactList4 = new ArrayList<HashMap<String, String>>();
		contactList5 = new ArrayList<HashMap<String, String>>();
		// Falls back to an empty id when nothing is stored under the key.
		SP = getSharedPreferences(filename, MODE_PRIVATE);
		userid = SP.getString(KEY_USERNAME, "");

		// Present state spinner; its list holds only the placeholder until GetContacts2 finishes,
		// and position 0 is always that placeholder.
		spinner1 = (Spinner) findViewById(R.id.spinner1);
		list1 = new ArrayList<String>();
		list1.add("Select State");
		dataAdapter1 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list1);
		dataAdapter1
				.setDropDownViewResource(R.layout.spinner_item_new);
		spinner1.setAdapter(dataAdapter1);
		spinner1.setSelection(castcatg);
		spinner1.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View arg1, int position, long id) {
				// the first callback comes from the initial layout, not from the user
				if (!mSpinnerInitialized1) {
			        mSpinnerInitialized1 = true;
			    }else{
				try {
					// Choosing the placeholder shrinks the list to the single placeholder entry
					// and fires no fetch.
					if (position == 0) {
						list1.clear();

						list1.add("Select State");
						dataAdapter1.notifyDataSetChanged();
					} else {
						// The displayed state name is looked up in contact1 to get its id. If,
						// say, a name maps to "10", the district fetch requests the path ending in
						// 10. A missing name or non-numeric id makes Integer.valueOf throw; the
						// empty catch swallows it and no fetch starts.
						state_id_param = Integer.valueOf(contact1.get(spinner1.getSelectedItem().toString()));
						isInternetPresent = isConnectingToInternet();
						if (!isInternetPresent) {
							popup("Please check your internet connection to continue....!",FAILURE);
						} else {
							// GetContacts3 fills spinner2 with the present districts of the chosen
							// state.
							new GetContacts3().execute();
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
		
		// Present district spinner; its choice drives the present block fetch.
		spinner2 = (Spinner) findViewById(R.id.spinner2);
		list2 = new ArrayList<String>();
		list2.add("Select District");
		dataAdapter2 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list2);
		dataAdapter2.setDropDownViewResource(R.layout.spinner_item_new);
		spinner2.setAdapter(dataAdapter2);
		spinner2.setSelection(castcatg);
		spinner2.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View arg1, int position, long id) {
				if (!mSpinnerInitialized2) {
			        mSpinnerInitialized2 = true;
			    }else{
				try {
					if (position == 0) {
						list2.clear();

						list2.add("Select District");
						dataAdapter2.notifyDataSetChanged();
					} else {
						
						// Resolves the district name through contact2, filled by GetContacts3,
						// then GetContacts4 loads the blocks into spinner3.
						district_id_param = Integer.valueOf(contact2.get(spinner2.getSelectedItem().toString()));
						isInternetPresent = isConnectingToInternet();
						if (!isInternetPresent) {
							popup("Please check your internet connection to continue....!",FAILURE);
						} else {
							
							new GetContacts4().execute();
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
		
		// Present block spinner; after the first callback its listener does nothing, and the
		// chosen block is read only when the form is submitted or copied.
		spinner3 = (Spinner) findViewById(R.id.spinner3);
		list3 = new ArrayList<String>();
		list3.add("Select Block");
		
		dataAdapter3 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list3);
		dataAdapter3.setDropDownViewResource( R.layout.spinner_item_new);
		spinner3.setAdapter(dataAdapter3);
		spinner3.setSelection(castcatg);
		spinner3.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View arg1, int position, long id) {
				if (!mSpinnerInitialized3) {
			        mSpinnerInitialized3 = true;
			    }else{
				
			    }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});
		
		// Permanent state spinner. It shares the state map contact1 and the state_id_param field
		// with spinner1, since both list the same states.
		spinner4 = (Spinner) findViewById(R.id.spinner4);
		list4 = new ArrayList<String>();
		list4.add("Select State");
		dataAdapter4 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list4);
		dataAdapter4
				.setDropDownViewResource(R.layout.spinner_item_new);
		spinner4.setAdapter(dataAdapter4);
		spinner4.setSelection(castcatg);
		spinner4.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View arg1, int position, long id) {
				if (!mSpinnerInitialized4) {
			        mSpinnerInitialized4 = true;
			    }else{
				try {
					if (position == 0) {
						list4.clear();

						list4.add("Select State");
						dataAdapter4.notifyDataSetChanged();
					} else {
						// GetContacts5 fills spinner5 with the permanent districts.
						state_id_param = Integer.valueOf(contact1.get(spinner4.getSelectedItem().toString()));
						isInternetPresent = isConnectingToInternet();
						if (!isInternetPresent) {
							popup("Please check your internet connection to continue....!",FAILURE);
						} else {
							new GetContacts5().execute();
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
		
		
		// Permanent district spinner; the placeholder starts as "SELECT District" and becomes
		// "Select District" once this listener or GetContacts5 rebuilds the list.
		spinner5 = (Spinner) findViewById(R.id.spinner5);
		list5 = new ArrayList<String>();
		list5.add("SELECT District");
		
		dataAdapter5 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list5);
		dataAdapter5.setDropDownViewResource( R.layout.spinner_item_new);
		spinner5.setAdapter(dataAdapter5);
		spinner5.setSelection(castcatg);
		spinner5.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View arg1, int position, long id) {
				if (!mSpinnerInitialized5) {
			        mSpinnerInitialized5 = true;
			    }else{
				try {
					if (position == 0) {
						list5.clear();

						list5.add("Select District");
						dataAdapter5.notifyDataSetChanged();
					} else {
						
						// The district id comes from contact5, the permanent map, and GetContacts6
						// loads the blocks into spinner6.
						district_id_param = Integer.valueOf(contact5.get(spinner5.getSelectedItem().toString()));
						isInternetPresent = isConnectingToInternet();
						if (!isInternetPresent) {
							popup("Please check your internet connection to continue....!",FAILURE);
						} else {
							
							new GetContacts6().execute();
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
		
		// Permanent block spinner; like spinner3, it is read only when the form is submitted or
		// copied.
		spinner6 = (Spinner) findViewById(R.id.spinner6);
		list6 = new ArrayList<String>();
		list6.add("Select Block");
		
		dataAdapter6 = new ArrayAdapter<String>(this,
				R.layout.spinner_item, list6);
		dataAdapter6.setDropDownViewResource( R.layout.spinner_item_new);
		spinner6.setAdapter(dataAdapter6);
		spinner6.setSelection(castcatg);
		spinner6.setOnItemSelectedListener(new OnItemSelectedListener() {

			@Override
			public void onItemSelected(AdapterView<?> parent,
					View arg1, int position, long id) {
				if (!mSpinnerInitialized6) {
			        mSpinnerInitialized6 = true;
			    }else{
				
			    }
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}
		});

		
		// Starts the state fetch that fills both state spinners; every later district and block
		// fetch depends on a state chosen from that list.
		new GetContacts2().execute();
		// copy the present address into the permanent address fields when ticked
		isPermAddSameCorr.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				
				// Ticking validates the present address with the same checks and status codes as
				// the send button, so a copy is made only from complete, well-formed values.
				if (isPermAddSameCorr.isChecked()) {
					comp_add = input_comp_add.getText().toString();
					present_ps = input_ps.getText().toString();
					// These values are the displayed spinner names, not ids; the send handler
					// looks up the ids again from the maps before anything leaves the screen.
					present_state = spinner1.getSelectedItem().toString();
					present_district = spinner2.getSelectedItem().toString();
					present_block = spinner3.getSelectedItem().toString();
					present_po = input_po.getText().toString();
					present_pincode = input_pincode.getText().toString();
					// The first failing check wins and shows its message; its status code tells
					// popup which field to clear or focus. For example, an empty police station
					// gives status 3, which clears and focuses input_ps.
					if (comp_add.equals("")) {
						popup("Please enter complete address to continue....",2);
						
					} else if (!validateFullName(comp_add)) {
						popup("Please enter valid alphabet for complete address to continue....",2);
						
					} else if (present_ps.equals("")) {
						popup("Please enter present police station to continue....",3);
						
					} else if (!validateFullName(present_ps)) {
						popup("Please enter valid alphabet for present police station to continue....",3);
						
					} else if (spinner1.getSelectedItemPosition() == 0) {
						popup("Please select present state to continue....",4);
						
					}else if (spinner2.getSelectedItemPosition() ==0) {
						popup("Please select present district to continue....",5);
						
					}else if (spinner3.getSelectedItemPosition() == 0) {
						popup("Please select present block to continue....",6);
						
					} else if (present_po.equals("")) {
						popup("Please enter present post office to continue....",7);
						
					} else if (!validateFullName(present_po)) {
						popup("Please enter valid alphabet for present post office to continue....",7);
						
					} else if (present_pincode.equals("")) {
						popup("Please enter present pincode to continue....",8);
						
					} else if (!validateNumber(present_pincode)) {
						popup("Please enter valid alphabet for present pincode to continue....",8);
						
					}
					
					else {

						// Each permanent list is refilled from its present counterpart before its
						// selection is copied, so the same index names the same state, district
						// and block in both spinners. Selection changes made here reach the
						// listeners registered above in the same way a user choice would.
						input_comp_add_perm.setText(comp_add);
						input_ps_perm.setText(present_ps);
						list4.clear();
						list4.addAll(list1);
						spinner4.setSelection(spinner1.getSelectedItemPosition());
						dataAdapter4.notifyDataSetChanged();
						list5.clear();
						list5.addAll(list2);
						spinner5.setSelection(spinner2.getSelectedItemPosition());
						dataAdapter5.notifyDataSetChanged();
						list6.clear();
						list6.addAll(list3);
						spinner6.setSelection(spinner3.getSelectedItemPosition());
						dataAdapter6.notifyDataSetChanged();
						input_po_perm.setText(present_po);
						input_pincode_perm.setText(present_pincode);
						comp_add_perm=comp_add;
						perm_ps = present_ps;
						perm_state = present_state;
						perm_district = present_district;
						perm_block = present_block;
						perm_po = present_po;
						perm_pincode = present_pincode;
						// The permanent widgets are disabled so they cannot drift from the copied
						// values while the box stays ticked.
						input_comp_add_perm.setEnabled(false);
						input_ps_perm.setEnabled(false);
						spinner4.setEnabled(false);
						spinner5.setEnabled(false);
						spinner6.setEnabled(false);
						input_po_perm.setEnabled(false);
						input_pincode_perm.setEnabled(false);
					}
				} else {
					// Unticking restores the state list from list1, resets the three permanent
					// spinners to their placeholders, clears the permanent text fields and enables
					// every permanent widget again.
					list4.clear();
					list4.addAll(list1);
					spinner4.setSelection(spinner1.getSelectedItemPosition());
					dataAdapter4.notifyDataSetChanged();
					input_comp_add_perm.setText("");
					input_ps_perm.setText("");
					spinner4.setSelection(0);
					spinner5.setSelection(0);
					spinner6.setSelection(0);
					input_po_perm.setText("");
					input_pincode_perm.setText("");
					input_comp_add_perm.setEnabled(true);
					input_ps_perm.setEnabled(true);
					spinner4.setEnabled(true);
					spinner5.setEnabled(true);
					spinner6.setEnabled(true);
					input_po_perm.setEnabled(true);
					input_pincode_perm.setEnabled(true);
				}

			}
		});
		
		// Reads every widget, resolves names to ids through the maps and validates the present
		// address. When the box is ticked it goes straight to the preview, since the permanent
		// values were checked when they were copied; otherwise it validates the permanent address
		// with status codes 9 to 15 first.
		send.setOnClickListener(new OnClickListener() {
   	 
  		    @Override
  		    public void onClick(View v) {
  		    	try{
  				comp_add = input_comp_add.getText().toString();
  				present_ps = input_ps.getText().toString();
  				// A placeholder name has no map entry, so its id here is null; the position checks
  				// below stop such a selection before any intent is built.
  				present_state = contact1.get(spinner1.getSelectedItem().toString());
  				present_state_name = spinner1.getSelectedItem().toString();
  				present_district = contact2.get(spinner2.getSelectedItem().toString());
  				present_district_name = spinner2.getSelectedItem().toString();
  				present_block = contact3.get(spinner3.getSelectedItem().toString());
  				present_block_name = spinner3.getSelectedItem().toString();
  				present_po = input_po.getText().toString();
  				present_pincode = input_pincode.getText().toString();
  				    isChecked = isPermAddSameCorr.isChecked();
  				comp_add_perm = input_comp_add_perm.getText().toString();
  				perm_ps = input_ps_perm.getText().toString();
  				perm_state = contact1.get(spinner4.getSelectedItem().toString());
  				perm_state_name = spinner4.getSelectedItem().toString();
  				perm_district = contact5.get(spinner5.getSelectedItem().toString());
  				perm_district_name = spinner5.getSelectedItem().toString();
  				perm_block = contact6.get(spinner6.getSelectedItem().toString());
  				perm_block_name = spinner6.getSelectedItem().toString();
  				perm_po = input_po_perm.getText().toString();
  				perm_pincode = input_pincode_perm.getText().toString();
  				if (comp_add.equals("")) {
					popup("Please enter complete address to continue....",2);
					
				} else if (!validateFullName(comp_add)) {
					popup("Please enter valid alphabet for complete address to continue....",2);
					
				}   else if (present_ps.equals("")) {
					popup("Please enter present police station to continue....",3);
					
				} else if (!validateFullName(present_ps)) {
					popup("Please enter valid alphabet for present police station to continue....",3);
					
				} else if (spinner1.getSelectedItemPosition() == 0) {
					popup("Please select present state to continue....",4);
					
				}else if (spinner2.getSelectedItemPosition() ==0) {
					popup("Please select present district to continue....",5);
					
				}else if (spinner3.getSelectedItemPosition() == 0) {
					popup("Please select present block to continue....",6);
					
				} else if (present_po.equals("")) {
					popup("Please enter present post office to continue....",7);
					
				} else if (!validateFullName(present_po)) {
					popup("Please enter valid alphabet for present post office to continue....",7);
					
				} else if (present_pincode.equals("")) {
					popup("Please enter present pincode to continue....",8);
					
				} else if (!validateNumber(present_pincode)) {
					popup("Please enter valid alphabet for present pincode to continue....",8);
					
				} else if (isChecked) {
  					try {
  		 				Intent intentSignUP = new Intent(getApplicationContext(), AddressAppPreviewActivity.class);
  		 				
  		 				intentSignUP.putExtra("comp_add", comp_add);
  	    				intentSignUP.putExtra("present_ps", present_ps);
  	    				intentSignUP.putExtra("present_state", present_state);
  	    				intentSignUP.putExtra("present_district", present_district);
  	    				intentSignUP.putExtra("present_block", present_block);
  	    				
  	    				intentSignUP.putExtra("present_state_name", present_state_name);
  	    				intentSignUP.putExtra("present_district_name", present_district_name);
  	    				intentSignUP.putExtra("present_block_name", present_block_name);
  	    				
  	    				intentSignUP.putExtra("present_po", present_po);
  	    				intentSignUP.putExtra("present_pincode", present_pincode);
  	    				// The checkbox state is passed as an int extra, 1 or 0.
  	    				if(isChecked)
  		 				intentSignUP.putExtra("checked",1);
  	    				else
  	  		 				intentSignUP.putExtra("checked",0);
  		 			    intentSignUP.putExtra("comp_add_perm", comp_add_perm);
  		 			    intentSignUP.putExtra("perm_ps",perm_ps);
  		 				intentSignUP.putExtra("perm_state", perm_state);
  		 				intentSignUP.putExtra("perm_district",perm_district);
  		 				intentSignUP.putExtra("perm_block",perm_block);
  		 				
  		 				intentSignUP.putExtra("perm_state_name",perm_state_name);
  		 				intentSignUP.putExtra("perm_district_name",perm_district_name);
  		 				intentSignUP.putExtra("perm_block_name",perm_block_name);
  		 				
  		 				intentSignUP.putExtra("perm_po", perm_po);
  		 			    intentSignUP.putExtra("perm_pincode", perm_pincode);
	    				startActivity(intentSignUP);
	    				} catch (Exception e) {
	    				}
  					}
  					else if (comp_add_perm.equals("")) {
  						popup("Please enter complete address to continue....",9);
  						
  					} else if (!validateFullName(comp_add_perm)) {
  						popup("Please enter valid alphabet for complete address to continue....",9);
  						
  					} else if (perm_ps.equals("")) {
  						popup("Please enter present police station to continue....",10);
  						
  					} else if (!validateFullName(perm_ps)) {
  						popup("Please enter valid alphabet for present police station to continue....",10);
  						
  					}else if (spinner4.getSelectedItemPosition() == 0) {
  						popup("Please select permanent state to continue....",11);
  						
  					}else if (spinner5.getSelectedItemPosition() ==0) {
  						popup("Please select permanent district to continue....",12);
  						
  					}else if (spinner6.getSelectedItemPosition() == 0) {
  						popup("Please select permanent block to continue....",13);
  						
  					} else if (perm_po.equals("")) {
  						popup("Please enter present post office to continue....",14);
  						
  					} else if (!validateFullName(perm_po)) {
  						popup("Please enter valid alphabet for present post office to continue....",14);
  						
  					} else if (perm_pincode.equals("")) {
  						popup("Please enter present pincode to continue....",15);
  						
  					} else if (!validateNumber(perm_pincode)) {
  						popup("Please enter valid alphabet for present pincode to continue....",15);
  						
  					}
					
						else {
							
  	    				 // Carries the same set of extras as the ticked branch, so the preview
  	    				 // screen reads one layout either way.
  	    				 Intent intentSignUP = new Intent(getApplicationContext(), AddressAppPreviewActivity.class);
  	    				 
  	    				
   	    				intentSignUP.putExtra("comp_add", comp_add);
	    				intentSignUP.putExtra("present_ps", present_ps);
	    				intentSignUP.putExtra("present_state", present_state);
	    				intentSignUP.putExtra("present_district", present_district);
	    				intentSignUP.putExtra("present_block", present_block);
	    				
	    				intentSignUP.putExtra("present_state_name", present_state_name);
	    				intentSignUP.putExtra("present_district_name", present_district_name);
	    				intentSignUP.putExtra("present_block_name", present_block_name);
	    				
	    				intentSignUP.putExtra("present_po", present_po);
	    				intentSignUP.putExtra("present_pincode", present_pincode);
	    				if(isChecked)
		 				intentSignUP.putExtra("checked",1);
	    				else
		 				intentSignUP.putExtra("checked",0);
		 			    intentSignUP.putExtra("comp_add_perm", comp_add_perm);
		 			    intentSignUP.putExtra("perm_ps",perm_ps);
		 				intentSignUP.putExtra("perm_state", perm_state);
		 				intentSignUP.putExtra("perm_district",perm_district);
		 				intentSignUP.putExtra("perm_block",perm_block);
		 				
		 				intentSignUP.putExtra("perm_state_name",perm_state_name);
		 				intentSignUP.putExtra("perm_district_name",perm_district_name);
		 				intentSignUP.putExtra("perm_block_name",perm_block_name);
		 				
		 				intentSignUP.putExtra("perm_po", perm_po);
		 			    intentSignUP.putExtra("perm_pincode", perm_pincode);
		 				
	    				startActivity(intentSignUP);
	    				

					}

  		    	} catch (Exception e) {
				}
  		    }

  		});
		
	}
	
	/**
	 * Builds an application/x-www-form-urlencoded body: each key and value is URL-encoded as UTF-8
	 * and joined as key=value with '&' between pairs, in the order params.keys() yields them. For
	 * example, keys a and b with values "x y" and "1" give "a=x+y&b=1", and an empty object gives
	 * "".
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
	        result.append(URLEncoder.encode(value.toString(), "UTF-8"));
	    }
	    return result.toString();
	}
	
	// digits only
			public static boolean validateNumber(String userName) {
			    // A full-string match, so "123456" passes while "1234 56" and "" fail.
			    Matcher matcher = numberPattern.matcher(userName);
			    return matcher.matches();
			}
			
	/**
	 * Routes navigation menu taps to other screens and attaches the drawer toggle to the toolbar.
	 */
	public void initNavigationDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    case R.id.home:
                        // Home is this screen, so it only closes the drawer.
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.doc:
                 	Intent intentSignUP5 = new Intent(getApplicationContext(),UploadDocActivity.class);
    				
    				startActivity(intentSignUP5);
                         break;
                    case R.id.settings:
                    	Intent intentSignUP4 = new Intent(getApplicationContext(),ChangePassword.class);
        				
        				startActivity(intentSignUP4);
                        break;
                    case R.id.logout:
                		// Logout clears the default shared preferences, not the named file that
                		// holds the student id, then starts SimpleTabsActivity with NEW_TASK and
                		// CLEAR_TASK so the back stack is emptied.
                		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AddressAppActivity.this);
                		prefs.edit().clear().commit();
                		Intent i = new Intent(AddressAppActivity.this, SimpleTabsActivity.class);
                		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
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
        // Adds the header layout on top of the menu items.
        navigationView.inflateHeaderView(R.layout.nav_header); // load header layout


        // drawerLayout is assigned only here, after the menu listener is registered; that works
        // because the listener reads the field only when an item is tapped, after this method has
        // returned.
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle draws the drawer icon on the toolbar and opens or closes the drawer;
        // syncState matches the icon to the drawer's current state.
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
        actionBarDrawerToggle.syncState();
       
    }
	
	public static boolean validateFullName(String userName) {
	    // Letters and spaces only, at least one character. "Main Road" passes, "12 Main Road"
	    // fails, so address, police station and post office fields that contain digits or
	    // punctuation are rejected too.
	    Matcher matcher = fullNamePattern.matcher(userName);
	    return matcher.matches();
	}
	
	 // show a default date (fifteen years back) on the text view and the DatePicker
    public void setCurrentDateOnView() {
 
        // Both views must come from the current layout before the date listener or getCurrentDate
        // can use them.
        textview1 = (TextView) findViewById(R.id.textView1);
        picker = (DatePicker) findViewById(R.id.datePicker1);
 
        final Calendar c = Calendar.getInstance();
        // Moves back fifteen years and then forward one day. Calendar.add normalises the result,
        // so adding a day to the last day of a month rolls into the next month.
        c.add(Calendar.YEAR, -15);
        c.add(Calendar.DAY_OF_MONTH, 1);
        // month is 0-based here and stays that way for picker.init; only the text adds 1.
        year  = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day   = c.get(Calendar.DAY_OF_MONTH);
        // set date into textview
        textview1.setText(new StringBuilder()
                    // Month is 0 based, just add 1
                .append(zeroPad(day,2)).append("-")
                .append(zeroPad(month+ 1,2)).append("-")
                .append(year));
 
        // set date into Datepicker
        picker.init(year, month, day, null);
        
    }
    public void setFetchedDateOnView() {
    	 
        textview1 = (TextView) findViewById(R.id.textView1);
        picker = (DatePicker) findViewById(R.id.datePicker1);
         // An empty dateofbirth falls back to the default date. Otherwise the text is split on '/'
         // as day/month/year, and the month is made 0-based; a value with fewer than three parts
         // or a non-number part throws here, and nothing in this method catches it.
         if(!dateofbirth.equals("")){
        String[] date1 = dateofbirth.split("/");
        year  =  Integer.parseInt(date1[2]);
        month = Integer.parseInt(date1[1]) - 1; 
        day   = Integer.parseInt(date1[0]); 
        // set fetched date into textview
        textview1.setText(new StringBuilder()
                .append(zeroPad(day,2)).append("-")
                .append(zeroPad(month + 1,2)).append("-")
                .append(year));
 
        // set fetched date into Datepicker
        picker.init(year, month, day, null);
        
         }
         else{
        	setCurrentDateOnView(); 
         }
        
    }
 
    public void addListenerOnButton() {
 
        // The button opens the date dialog with id DATE_DIALOG_ID. showDialog builds a dialog
        // through onCreateDialog only once per id and reuses it afterwards, so year, month and day
        // are read only the first time.
        displayDate = (Button) findViewById(R.id.button1);
 
        displayDate.setOnClickListener(new OnClickListener() {
 
            @Override
            public void onClick(View v) {
                showDialog(DATE_DIALOG_ID);
 
            }
 
        });
 
    }
    
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
        case DATE_DIALOG_ID:
            // The dialog opens on the date now held in year, month and day; any other id returns
            // null.
            return new DatePickerDialog(this, R.style.TimePickerTheme, datePickerListener, 
                            year, month,day);
        }
        return null;
    }

    /**
     * Stores the picked date, writes it as dd-mm-yyyy and moves the inline picker to match.
     * textview1 and picker must already be set by one of the setXxxDateOnView methods.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener 
                = new DatePickerDialog.OnDateSetListener() {
 
        // called when a date is picked in the dialog
        @Override
        public void onDateSet(DatePicker view, int selectedYear,
                int selectedMonth, int selectedDay) {
            year = selectedYear;
            month = selectedMonth;
            day = selectedDay;
 
            // set selected date into textview
            textview1.setText(new StringBuilder().append(zeroPad(day,2))
                    .append("-").append(zeroPad(month + 1,2)).append("-").append(year));
 
     // set selected date into Datepicker also
     picker.init(year, month, day, null);
     
        }
    };
    
    public String getCurrentDate(){
// Reads the inline picker rather than the fields and adds 1 to its 0-based month; day 5 in month
// index 0 gives "05-01-" followed by the year.
String s =zeroPad(picker.getDayOfMonth(),2)+ "-";
String s1 =zeroPad(picker.getMonth() + 1,2)+ "-";
return s + s1+ picker.getYear();  
}
    public static String zeroPad(long number, int width){
		// Adds 10^width to the remainder and drops the first character. For 7 with width 2: 7 %
		// 100 + 100 = 107, giving "07". For 123: 23 + 100 = 123, giving "23", so only the low
		// digits are kept. A negative number such as -3 gives -3 + 100 = 97, giving "97".
		long wrapAt = (long)Math.pow(10, width); 
		     return String.valueOf(number % wrapAt + wrapAt).substring(1); // return a fixed width number as String with leading zeros
}
    
    // trim leading and trailing whitespace
	public String trimString(String text) {
		// Strips leading and trailing whitespace with two anchored regexes; "  ab c " becomes "ab
		// c" and the inner space stays.
		return text.replaceAll("^\\s+", "").replaceAll("\\s+$", "");
	}
	
	/**
	 * Shows a message in a custom dialog that cannot be cancelled; its button dismisses the dialog
	 * and then acts on status. 0 opens AcademicDetailsAppActivity with a cleared task, text-field
	 * codes clear that field and focus it, spinner codes 4 to 6 and 11 to 13 only focus the
	 * spinner, and any other code just closes the dialog.
	 */
	public void popup(String text,final int status){
		TextView editTextPopupName;
		Button btnSignIn;
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
        dialog.setTitle(text);
        dialog.setCancelable(false);
        editTextPopupName=(TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPopupName.setText(text);
        editTextPopupName.setSingleLine(false);
        
		btnSignIn=(Button) dialog.findViewById(R.id.sign_in_button);
		// dismiss, then move on or focus the field the status points at
		 btnSignIn.setOnClickListener(new OnClickListener() {
		@Override
		public void onClick(View v) {
		dialog.dismiss();
		if (status==SUCCESS){
			Intent i = new Intent(getApplicationContext(), AcademicDetailsAppActivity.class);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(i);
		}
		else if (status==2){
			// The invalid entry is erased, not kept for editing, before focus moves to the field.
			input_comp_add.setText("");
			input_comp_add.setFocusableInTouchMode(true);
			input_comp_add.setFocusable(true);
			input_comp_add.requestFocus();
			}
		 else if (status==3){
			 input_ps.setText("");
				input_ps.setFocusableInTouchMode(true);
				input_ps.setFocusable(true);
				input_ps.requestFocus();
		 }
		 else if (status==4){
			 spinner1.setFocusableInTouchMode(true);
			 spinner1.setFocusable(true);
			 spinner1.requestFocus();
		 }
		 else if (status==5){
			 spinner2.setFocusableInTouchMode(true);
			 spinner2.setFocusable(true);
			 spinner2.requestFocus();
		 }
		 else if (status==6){
			 spinner3.setFocusableInTouchMode(true);
			 spinner3.setFocusable(true);
			 spinner3.requestFocus();
		 }
		 else if (status==7){
			 input_po.setText("");
				input_po.setFocusableInTouchMode(true);
				input_po.setFocusable(true);
				input_po.requestFocus();
		 }
		 else if (status==8){
			 input_pincode.setText("");
				input_pincode.setFocusableInTouchMode(true);
				input_pincode.setFocusable(true);
				input_pincode.requestFocus();
		 }
		 else if (status==9){
			 input_comp_add_perm.setText("");
				input_comp_add_perm.setFocusableInTouchMode(true);
				input_comp_add_perm.setFocusable(true);
				input_comp_add_perm.requestFocus();
		 }
		 else if (status==10){
			 input_ps_perm.setText("");
				input_ps_perm.setFocusableInTouchMode(true);
				input_ps_perm.setFocusable(true);
				input_ps_perm.requestFocus();
		 }
		 else if (status==11){
			 spinner4.setFocusableInTouchMode(true);
			 spinner4.setFocusable(true);
			 spinner4.requestFocus();
		 }
		 else if (status==12){
			 spinner5.setFocusableInTouchMode(true);
			 spinner5.setFocusable(true);
			 spinner5.requestFocus();
		 }
		 else if (status==13){
			 spinner6.setFocusableInTouchMode(true);
			 spinner6.setFocusable(true);
			 spinner6.requestFocus();
		 }
		 else if (status==14){
			 input_po_perm.setText("");
				input_po_perm.setFocusableInTouchMode(true);
				input_po_perm.setFocusable(true);
				input_po_perm.requestFocus();
		 }
		 else if (status==15){
			 input_pincode_perm.setText("");
				input_pincode_perm.setFocusableInTouchMode(true);
				input_pincode_perm.setFocusable(true);
				input_pincode_perm.requestFocus();
		 }
		}
		
		});
		
		// The dialog size comes from the screen size class and the saved pixel width. A normal
		// screen 720 wide falls in the 720 to 799 branch and gets 670 by 370; a large screen
		// exactly 1080 wide gets 670 by 250. Small and extra-large screens keep the dialog's
		// default size.
		Configuration configScreen = this.getResources().getConfiguration();
		int screenSize = configScreen.screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

		switch (screenSize) {
		case Configuration.SCREENLAYOUT_SIZE_LARGE:
			editTextPopupName.setTextSize(20);
			if(width>1080)
				dialog.getWindow().setLayout(1000, 400);
				else if(width<=1080 && width>=800)
					dialog.getWindow().setLayout(670, 250);
					else 
						dialog.getWindow().setLayout(550, 250);
		      break;
		  case Configuration.SCREENLAYOUT_SIZE_NORMAL:
			  editTextPopupName.setTextSize(16);
			  if(width>1080)
					dialog.getWindow().setLayout(1000, 620);
					else if(width<=1080 && width>=800)
						dialog.getWindow().setLayout(1000, 520);
						else if(width<800 && width>=720)
						dialog.getWindow().setLayout(670, 370);
						else if(width<720 && width>=480)
							dialog.getWindow().setLayout(460, 250);
							else if(width<480 && width>=320)
								dialog.getWindow().setLayout(300, 180);
								else if(width<320 && width>=240)
									dialog.getWindow().setLayout(220, 130);
									else 
										dialog.getWindow().setLayout(500, 250);
			  break;
		  case Configuration.SCREENLAYOUT_SIZE_SMALL:
		      break;
		  case Configuration.SCREENLAYOUT_SIZE_XLARGE:
		      break;
		  default:
		}
		
		dialog.show();
		
	}

	@Override
	protected void onDestroy() {
		// A dialog still showing when the activity is destroyed makes Android report a leaked
		// window, so the shared progress dialog is dismissed first.
		if (prgDialog != null) {
			prgDialog.dismiss();
		}
		super.onDestroy();
	}

	// Check for internet connectivity
		public boolean isConnectingToInternet() {
			// Returns true as soon as any network reports CONNECTED, and false when the manager or
			// its list is null or none is connected; it does not check that the server can be
			// reached.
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
	 * Loads the present districts for state_id_param into spinner2. The background step fills
	 * contact2 (name to id) and the staging list contactList2; the UI step rebuilds list2 from the
	 * staging list. contact2 is added to, not cleared, so it keeps entries from earlier fetches.
	 */
	private class GetContacts3 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(AddressAppActivity.this,R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage( "Please wait...");
			pDialog.setCancelable(false);
			if (pDialog == null)
				pDialog.show();
			// The shared progress dialog is shown on the UI thread before the request starts and
			// hidden in onPostExecute.
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();
			// The district path ends with the numeric state id the spinner listener stored just
			// before starting this task.
			url="http://203.0.113.10:8080/kolhanbed/fetch/district/"+state_id_param;
			// makeServiceCall returns the response text, or null, and null skips parsing and
			// leaves the staging list empty. url, jsonStr, contacts and the id and name fields are
			// activity fields shared with the other tasks, so two fetches running together
			// overwrite one another's values.
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					// The response is expected to be an object whose "districts" array holds rows
					// with string fields district_id and district_name. A JSONException ends the
					// loop, and rows parsed before it stay in the map and staging list.
					JSONObject jsonObj = new JSONObject(jsonStr);

					contacts = jsonObj.getJSONArray("districts");
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);

						district_id = c.getString(TAG_DISTRICT_ID);
						district_name = c.getString(TAG_DISTRICT_NAME);

						contact2.put(district_name, district_id);

						HashMap<String, String> contact7 = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						contact7.put(TAG_DISTRICT_ID, district_id);
						contact7.put(TAG_DISTRICT_NAME, district_name);

						// adding contact to contact list
						contactList2.add(contact7);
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
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			
			prgDialog.hide();
			 
			// Runs on the UI thread, the only place the spinner's list is changed: placeholder
			// first, then one name per parsed row, in server order.
			list2.clear();

			list2.add("Select District");
			for (int k = 0; k < contactList2.size(); k++) {
				list2.add(contactList2.get(k)
						.get(TAG_DISTRICT_NAME));
			}

			dataAdapter2.notifyDataSetChanged();
			// Cleared only after the names are copied, so the next fetch does not append to old
			// rows.
			contactList2.clear();

		}

	}

	/**
	 * Loads the state list at startup. Rows come from the response's "colleges" array, each with
	 * state_id and state_name; contact1 receives every name-to-id pair and serves both state
	 * spinners.
	 */
	private class GetContacts2 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(AddressAppActivity.this,R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage( "Please wait...");
			pDialog.setCancelable(false);
			if (pDialog == null)
				pDialog.show();
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();
			url = "http://203.0.113.10:8080/kolhanbed/home/student/address/android";
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					contacts = jsonObj.getJSONArray("colleges");
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);

						state_id = c.getString(TAG_STATE_ID);
						state_name = c.getString(TAG_STATE_NAME);

						contact1.put(state_name, state_id);

						HashMap<String, String> contact7 = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						contact7.put(TAG_STATE_ID, state_id);
						contact7.put(TAG_STATE_NAME, state_name);

						// adding contact to contact list
						contactList1.add(contact7);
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
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			
			prgDialog.hide();
			 
			// Both state spinners are rebuilt from the same staging rows, so a given index names
			// the same state in each; the checkbox's copy relies on that alignment.
			list1.clear();

			list1.add("Select State");
			for (int k = 0; k < contactList1.size(); k++) {
				list1.add(contactList1.get(k)
						.get(TAG_STATE_NAME));
			}

			// Selects index 16 of the list just built, counting the placeholder at 0, before the
			// adapter is told of the change.
			spinner1.setSelection(16);
			dataAdapter1.notifyDataSetChanged();
			
			list4.clear();

			list4.add("Select State");
			for (int k = 0; k < contactList1.size(); k++) {
				list4.add(contactList1.get(k)
						.get(TAG_STATE_NAME));
			}

			spinner4.setSelection(16);
			dataAdapter4.notifyDataSetChanged();
			// The staging list is cleared only after both loops have read it; moving this above
			// the list4 loop would leave spinner4 with only its placeholder.
			contactList1.clear();

		}

	}

	
	/**
	 * Loads the permanent blocks for district_id_param from the "blocks" array into contact6 and
	 * spinner6, staging the rows in contactList5.
	 */
	private class GetContacts6 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(AddressAppActivity.this,R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage( "Please wait...");
			pDialog.setCancelable(false);
			if (pDialog == null)
				pDialog.show();
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();
			// Uses the same district_id_param field that spinner2 writes, so the value in it is
			// whichever district listener ran last.
			url="http://203.0.113.10:8080/kolhanbed/fetch/block/"+district_id_param;
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					contacts = jsonObj.getJSONArray("blocks");
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);

						block_id = c.getString(TAG_BLOCK_ID);
						block_name = c.getString(TAG_BLOCK_NAME);

						contact6.put(block_name, block_id);

						HashMap<String, String> contact10 = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						contact10.put(TAG_BLOCK_ID, block_id);
						contact10.put(TAG_BLOCK_NAME, block_name);

						// adding contact to contact list
						contactList5.add(contact10);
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
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			
			prgDialog.hide();
			 
			// Placeholder first, then the block names, in server order.
			list6.clear();

			list6.add("Select Block");
			for (int k = 0; k < contactList5.size(); k++) {
				list6.add(contactList5.get(k)
						.get(TAG_BLOCK_NAME));
			}

			dataAdapter6.notifyDataSetChanged();
			contactList5.clear();

		}

	}
	
	/**
	 * Loads the permanent districts for state_id_param into contact5 and spinner5, staging the
	 * rows in contactList4; it is the permanent-address version of GetContacts3.
	 */
	private class GetContacts5 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(AddressAppActivity.this,R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage( "Please wait...");
			pDialog.setCancelable(false);
			if (pDialog == null)
				pDialog.show();
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();
			// The same district endpoint as GetContacts3, but the results go into contact5 and
			// list5.
			url="http://203.0.113.10:8080/kolhanbed/fetch/district/"+state_id_param;
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					contacts = jsonObj.getJSONArray("districts");
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);

						district_id = c.getString(TAG_DISTRICT_ID);
						district_name = c.getString(TAG_DISTRICT_NAME);

						contact5.put(district_name, district_id);

						HashMap<String, String> contact9 = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						contact9.put(TAG_DISTRICT_ID, district_id);
						contact9.put(TAG_DISTRICT_NAME, district_name);

						// adding contact to contact list
						contactList4.add(contact9);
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
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			
			prgDialog.hide();
			 
			// Rebuilding list5 also replaces its "SELECT District" placeholder with "Select
			// District".
			list5.clear();

			list5.add("Select District");
			for (int k = 0; k < contactList4.size(); k++) {
				list5.add(contactList4.get(k)
						.get(TAG_DISTRICT_NAME));
			}

			dataAdapter5.notifyDataSetChanged();
			contactList4.clear();

		}

	}
	
	/**
	 * Loads the present blocks for district_id_param into contact3 and spinner3, staging the rows
	 * in contactList3.
	 */
	private class GetContacts4 extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Showing progress dialog
			pDialog = new ProgressDialog(AddressAppActivity.this,R.style.AppCompatAlertDialogStyle);
			pDialog.setMessage( "Please wait...");
			pDialog.setCancelable(false);
			if (pDialog == null)
				pDialog.show();
			prgDialog.setMessage("Loading Data");
			prgDialog.show();

		}

		@Override
		protected Void doInBackground(Void... arg0) {
			ServiceHandler sh = new ServiceHandler();
			url="http://203.0.113.10:8080/kolhanbed/fetch/block/"+district_id_param;
			jsonStr = sh.makeServiceCall(url, 1);

			Log.d("Response: ", "> " + jsonStr);

			if (jsonStr != null) {
				try {
					JSONObject jsonObj = new JSONObject(jsonStr);

					contacts = jsonObj.getJSONArray("blocks");
					for (int i = 0; i < contacts.length(); i++) {
						JSONObject c = contacts.getJSONObject(i);

						block_id = c.getString(TAG_BLOCK_ID);
						block_name = c.getString(TAG_BLOCK_NAME);

						contact3.put(block_name, block_id);

						HashMap<String, String> contact9 = new HashMap<String, String>();

						// adding each child node to HashMap key => value
						contact9.put(TAG_BLOCK_ID, block_id);
						contact9.put(TAG_BLOCK_NAME, block_name);

						// adding contact to contact list
						contactList3.add(contact9);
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
			// Dismiss the progress dialog
			if (pDialog.isShowing())
				pDialog.dismiss();
			
			prgDialog.hide();
			 
			// Placeholder first, then the block names; the send handler maps the chosen name back
			// to its id through contact3.
			list3.clear();

			list3.add("Select Block");
			for (int k = 0; k < contactList3.size(); k++) {
				list3.add(contactList3.get(k)
						.get(TAG_BLOCK_NAME));
			}

			dataAdapter3.notifyDataSetChanged();
			contactList3.clear();

		}

	}
	
	/**
	 * Posts the address as form fields to the create endpoint: student_id from preferences, the
	 * present ids and text, and the permanent ids and text. onPostExecute decides what to show
	 * from line1, the first line of the response body.
	 */
	public class SendRequest extends AsyncTask<String, Void, String> {
    	  
        @Override
        protected void onPreExecute(){}

        @Override
        protected String doInBackground(String... arg0) {
    String s;
            try{
             
                URL url = new URL("http://203.0.113.10:8080/kolhanbed/home/student/address/create/android"); 
                  
                JSONObject postDataParams = new JSONObject();
                  postDataParams.put("student_id", userid);
                  postDataParams.put("presentstreet", comp_add);
                  postDataParams.put("presentstate", present_state);
                  postDataParams.put("presentdistrict", present_district);
                  postDataParams.put("presentcity", present_block);
                  postDataParams.put("presentzipcode", present_pincode);
                  postDataParams.put("presentpo", present_po);
                  postDataParams.put("presentps", present_ps);
                  postDataParams.put("permanentstreet", comp_add_perm);
                  postDataParams.put("permanentstate", perm_state);
                  postDataParams.put("permanentdistrict", perm_district);
                  postDataParams.put("permanentcity", perm_block);
                  postDataParams.put("permanentzipcode", perm_pincode);
                  postDataParams.put("permanentpo", perm_po);
                  postDataParams.put("permanentps", perm_ps);

                // Logs only the number of fields, not their values.
                Log.e("params", "fields: " + postDataParams.length());
                  
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                // Both timeouts are 15 seconds; a timeout throws and the catch below turns it into
                // an "Exception: ..." string.
                conn.setReadTimeout(15000 /*milliseconds*/);
                conn.setConnectTimeout(15000 /*milliseconds*/);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // The fields are written as a URL-encoded body through a UTF-8 writer, and the
                // writer and stream are closed before the response is read.
                writer.write(getPostDataString(postDataParams));
                
                writer.flush();
                writer.close();
                os.close();
                
                // getResponseCode completes the request. Any code other than 200 skips reading the
                // body and yields "false : " followed by the code.
                int responseCode=conn.getResponseCode();
                if (responseCode == 200) {
                    BufferedReader in = new BufferedReader(
                            new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    try {
                    // only the first line of the response is read
                            while((line1 = in.readLine()) != null) {         
                                sb.append(line1);
                        break;
                    }    
                    } finally {
                    // The finally block closes the reader and disconnects even if reading fails.
                    in.close();
                    conn.disconnect();
                    }
                    s = sb.toString();
                }
                else {
                    s =new String("false : "+responseCode);
                }
            }
            catch(Exception e){
                s = new String("Exception: " + e.getMessage());
            }
          
            return s;
        }

        @Override
        protected void onPostExecute(String result) {
    
          // Success only when the first response line is exactly "success"; the SUCCESS popup then
          // opens the academic details screen, and anything else shows the error popup with
          // FAILURE.
          if("success".equals(line1)){
		    popup("Address details successfully added",SUCCESS);
              
          }else{
			  popup("Sorry! some error occured durring saving registration detail,Please try after some time",FAILURE);

          }
              
        }

        
    }
	
	@Override
    public void onBackPressed() {
        // Back does not close this screen: super.onBackPressed is not called, so back only opens a
        // logout confirmation.
        AlertDialog.Builder builder = new AlertDialog.Builder(AddressAppActivity.this,
                5);
        builder.setTitle("Do you want to Logout?");
        builder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // NO closes the confirmation and stays on the form.
                    dialog.cancel();
                }
            });
        builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
        		// YES logs out the same way the drawer's logout item does: it clears the default
        		// preferences and restarts SimpleTabsActivity in a fresh task.
        		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AddressAppActivity.this);
        		prefs.edit().clear().commit();
        		Intent i = new Intent(AddressAppActivity.this, SimpleTabsActivity.class);
        		i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK );
        		startActivity(i);
        		
            }
        });
        builder.show();
    
    }
}
