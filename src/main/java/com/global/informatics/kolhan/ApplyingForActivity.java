/*
 * Shows the admission instructions and a course picker, then resumes the applicant's multi-step
 * admission form at the step saved in shared preferences. onCreate reads the saved step (key24)
 * and the last course code (key30) from the private preferences file, preselects the spinner from
 * that code, and takes the personal details from the launching Intent. The button checks the
 * selection and the network, picks the next screen from the saved step and the chosen course,
 * forwards the details as extras, writes them and the course code back to preferences, and starts
 * that screen. The drawer and the Back dialog lead to other screens or to a logout that clears the
 * default preferences and restarts at SimpleTabsActivity.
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
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Covers deprecated platform calls used below, such as ConnectivityManager.getAllNetworkInfo and
 * Display.getSize.
 */
@SuppressWarnings("deprecation")
public class ApplyingForActivity extends AppCompatActivity {

	private static final String TAG_STATUS = "status";

	UserSessionManager session;

	TextView passwordDet;

	TextView userNameDet;

	TextView fullNameDet;

	TextView sex;

	TextView textview1;

	RadioButton male, female;

	int castcatg = 0;

	private static final String TAG_CONTACTS = "credential";
	Boolean isInternetPresent = false;
	private static final String TAG_USERNAME = "username";
	private static final String TAG_PASSWORD = "password";
	
	ArrayList<HashMap<String, String>> contactList;
	

     String username="";
        
	 Button send;

 private static final String TAG_FULL_NAME="fullname";
   private static final String TAG_FATHER_NAME="fathername";
   private static final String TAG_MOTHER_NAME="mothername";
   private static final String TAG_DATE_OF_BIRTH="dateofbirth";
   private static final String TAG_GENDER="gender";
   private static final String TAG_CAST_CATEGORY="castcategory";
   private static final String TAG_MOBILE_NO="mobileno";
  


    


	private static Pattern fullNamePattern = Pattern.compile("[a-zA-Z ]+");
	

	JSONArray contacts = null;

	EditText editTextFullName, editTextFatherName, editTextMotherName,
	        editTextmobileNumber;
	
	     EditText editTextConfirmPassword;

	TextView dateOfBirth;

	TextView castCategory;

	String fullname = "";

	String fathername = "";

	String mothername = "";

	String dateofbirth = "";

	String gender = "";

	String castcategory = "";

	String mobileno = "";

	String status = "";

	String appliedfor = "";

	/**
	 * Status codes passed to popup; popup acts only on codes 2 to 5, so SUCCESS and FAILURE just
	 * dismiss the dialog.
	 */
	int SUCCESS = 0;

	int FAILURE = 1;

	/**
	 * Screen width in pixels, captured in onCreate and compared in popup against pixel thresholds
	 * to choose the dialog size.
	 */
	int width = 0;

	public Spinner spinner;

	/**
	 * Starts false; the first onItemSelected callback only flips it, so the selection made while
	 * the spinner is being set up is ignored.
	 */
	private boolean mSpinnerInitialized;

	private Toolbar toolbar;

	Button displayDate;

	SharedPreferences SP;

	private RadioGroup radioSexGroup;
	/**
	 * Name of the private preferences file that onCreate reads and the button handler writes;
	 * being public static, other code can refer to it as ApplyingForActivity.filename.
	 */
	public static String filename = "Valustoringfile";

	private RadioButton radioSexButton;

	private DrawerLayout drawerLayout;

	DatePicker picker;

	private int year, month, day, year1, month1, day1;

	static final int DATE_DIALOG_ID = 999;

	String url = "";

	String password = "";

	String uname = "";

	


    
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_applying_for);
		// Keeps the activity in portrait, so rotation does not recreate it while the form is
		// shown.
		this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// Initializing Toolbar and setting it as the actionbar
		toolbar = (Toolbar) findViewById(R.id.toolbar);
		Display display = getWindowManager().getDefaultDisplay();

		// Display size will be stored in this variable
		Point size = new Point();

		// Store the device size in the point variable - size
		display.getSize(size);

		// Read once here; popup uses this value and does not measure the screen again.
		width = size.x;

		int height = size.y;
		
		 

		// The toolbar field must be assigned before initNavigationDrawer, because the drawer
		// toggle built there is attached to it.
		setSupportActionBar(toolbar);
		initNavigationDrawer();

		ActionBar actionBar = getSupportActionBar();
		// getSupportActionBar returns null when the theme gives no action bar, so the icon and
		// title colour are set only when one exists.
		if (actionBar != null) {
			actionBar.setIcon(R.drawable.ic_launcher);
			toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

		}
		
		textview1 = (TextView) findViewById(R.id.textView1);
		// Fixed instruction text shown above the course picker; it has no dependency on the saved
		// step or course.
		textview1
				.setText("Instruction for Under Graduate Candidate for online admission : -\n\n"
						+ "1. "
						+ "Before filling up the online Admission form, please read the instruction carefully.\n\n"

						+ "2. "
						+ "Keep your login Id and password secured, for future usage.\n\n"

						+ "3. "
						+ "Before filling up the form, Scan your passport size photograph and signature .Photograph size should be 4.5cm X 3.5cm, Signature size should be 4.5cm X 2.0cm and Signature should be only with black ink ball pen.\n\n"

						+ "4. "
						+ "All the fields are mandatory and please ensure that all of them should be filled correctly.\n\n"

						+ "5. "
						+ "There is an option to preview the data. If any rectification is required then please contact 000-0000000 or mail us at helpdesk@mail.example .\n\n"

						+ "6. "
						+ "Please check all the details before final submission of the form . Since after final submission there is no edit option.\n\n"

						+ "7. "
						+ "Bank Challan and admission form print out can be downloaded in PDF after submission.\n\n"

						+ "8. "
						+ "For future reference, downloaded data should be kept safely.\n\n"

						+ "9. "
						+ "Please provide your personal mobile number and email id for recovery of your account and for future communication.\n\n"

						+ "10. "
						+ "You must keep your downloaded data for future reference. For any clarification please contact 000-0000000 or mail us at helpdesk@mail.example");


				 send = (Button) findViewById(R.id.btn_signup);
				
				fullNameDet =(TextView)findViewById(R.id.applyFor);
					
				// Shared Preferences
				SP = getSharedPreferences(filename, MODE_PRIVATE);
				// key24 holds the applicant's current form step as a string from "0" upward; the
				// branches below choose the next screen from it.
				status = SP.getString("key24", "");
				// No saved step starts at personal details, and step "5" opens the same preview as "4".
				if (status.equals("")) {
					status = "0";
				} else if (status.equals("5")) {
					status = "4";
				}
				// key30 holds the course code the button handler last wrote ("UG", "12", "BED" or
				// "PG"); it is empty when no course has been chosen yet.
				appliedfor=SP.getString("key30","");
				session = new UserSessionManager(getApplicationContext());
		
				

				Intent in = getIntent();

			
				
				// getStringExtra returns null for a missing extra, so any of these fields can be
				// null; they are forwarded and stored as they are.
				fullname=in.getStringExtra("fullname");
				 fathername=in.getStringExtra("fathername");
				   mothername=in.getStringExtra("mothername");
				   dateofbirth=in.getStringExtra("dateofbirth");
				   gender = in.getStringExtra("gender");
				   castcategory=in.getStringExtra("castcategory");
				   mobileno=in.getStringExtra("mobileno");
				   
	    spinner = (Spinner) findViewById(R.id.spinner1);
			
			// Spinner Drop down elements
			List<String> list = new ArrayList<String>();
			// Index 0 is a prompt, not a course; the button handler treats position 0 as no
			// choice.
			list.add("You are applying for");
			list.add("B. Ed. Admission for Session 2017-2019");
			list.add("U.G Admission for 2017-2020");
			list.add("M.Ed. Online Admission for admission(2017-2019)");
			list.add("PG Admission for Session 2017-2019");

			
			
			
			// Creating adapter for spinner
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
					R.layout.spinner_item, list);
			// Drop down layout style
			dataAdapter.setDropDownViewResource(R.layout.spinner_item_new);
			
			// attaching data adapter to spinner
			spinner.setAdapter(dataAdapter);
			
			// Restores the last choice: the button writes "UG" for position 1, "12" for 2, "BED"
			// for 3 and "PG" for 4, and this chain maps each code back to the same position. For
			// example, a saved "BED" selects position 3; an unknown or empty code falls back to
			// the prompt at 0.
			if(appliedfor.equals("UG")){
				spinner.setSelection(1);
			}
			else if(appliedfor.equals("12")){
				spinner.setSelection(2);
			}
			else if(appliedfor.equals("BED")){
				spinner.setSelection(3);
			}
			else if (appliedfor.equals("PG")) {
		        spinner.setSelection(4);

		    } else {
		    	spinner.setSelection(0);
		    }


			spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

				@Override
				public void onItemSelected(AdapterView<?> parent, View view,
						int position, long id) {
					// Later selections also do nothing in this listener; the chosen position is
					// read only when the button is pressed.
					if (!mSpinnerInitialized) {
						mSpinnerInitialized = true;
						return;
					}

					

				}

				public void onNothingSelected(AdapterView<?> parent) {

				}
			});

		
				// Every branch reads spinner.getSelectedItemPosition() at click time, so the
				// course in effect is whatever the spinner shows now, not the restored key30
				// value.
				send.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View arg0) {
						
						try {
							// Code 5 makes popup move focus back to the spinner once the dialog is
							// dismissed.
							if (spinner.getSelectedItemPosition() == 0) {
								
								popup("Please enter applying for course to continue...",
										5);
							}
							else if (spinner.getSelectedItemPosition()== 1) {
								// Checked on each press, so a connection lost after the screen
								// opened is still caught before moving on.
								isInternetPresent =isConnectingToInternet(); 
							 	if (!isInternetPresent) {
						  
						  popup("Please check your internet connection to continue....!",
						  FAILURE); 
						  }
			 					  
								 
							
								else{
									
								 try
							    	{
							    		Intent intentSignUP=null;
										
							    		
							    		 // For position 1 the saved step chooses the screen: "0"
							    		 // personal details, "1" address, "2"
							    		 // AcademicDetailsBedAppActivity, "3"
							    		 // DocumentBedAppActivity, "4" AdmBedPreviewActivity. For
							    		 // example, step "2" opens AcademicDetailsBedAppActivity.
							    		 if(status.equals("0")){										 
											 intentSignUP = new Intent(getApplicationContext(),
														AdmPersAppActivity.class);
							    		 }
										 else if (status.equals("1")) {
											 intentSignUP = new Intent(getApplicationContext(),
													 AddressAppActivity.class);										
										}
										 else if (status.equals("2")) {
											 intentSignUP = new Intent(getApplicationContext(),
													 AcademicDetailsBedAppActivity.class);
											
										}
										 else if (status.equals("3")) {
											 intentSignUP = new Intent(getApplicationContext(),
													 DocumentBedAppActivity.class);
											
										}
										
										 else if (status.equals("4")) {
											 intentSignUP = new Intent(getApplicationContext(),
													 AdmBedPreviewActivity.class);
											
										}
										 
										 
										 // The same personal details are forwarded whichever
										 // screen was chosen, so that screen receives the values
										 // this activity was started with.
										 intentSignUP.putExtra("gender", gender);
										 intentSignUP.putExtra("fullname", fullname);
										 intentSignUP.putExtra("fathername", fathername);
										 intentSignUP.putExtra("mothername", mothername);
										 intentSignUP.putExtra("dateofbirth", dateofbirth);
										 intentSignUP.putExtra("castcategory", castcategory);
										 intentSignUP.putExtra("mobileno", mobileno);
							    		
							    		 // commit writes synchronously, so keys 3 to 8 and the
							    		 // course code are stored before the next screen starts;
							    		 // the stored key30 value is what onCreate later uses to
							    		 // reselect this position.
							    		 SP = getSharedPreferences
										(filename, 0);
								SharedPreferences.Editor editit = SP.edit();
								editit.putString("key3", gender);
								editit.putString("key4", fullname);
								editit.putString("key5", fathername);
								editit.putString("key6", mothername);
								editit.putString("key7", dateofbirth);
								editit.putString("key8", castcategory);
								editit.putString("key30", "UG");
								editit.commit();
								startActivity(intentSignUP);
							    		 
							    	}
									catch(Exception e)
								{
							    	}
								}
									

							} else if (spinner.getSelectedItemPosition() == 2) {
								// Position 2 shares steps "0" and "1" with the others but uses
								// AcademicDetailsAppActivity, AdmDiscDetailsAppActivity and
								// AdmDiscAppPreviewActivity for steps "2" to "4".
								isInternetPresent =isConnectingToInternet(); 
							 	if (!isInternetPresent) {
						  
						  popup("Please check your internet connection to continue....!",
						  FAILURE); 
						  }
							 	else{
							 	try
						    	{
						    		Intent intentSignUP=null;
									
						    		
						    		 if(status.equals("0")){										 
										 intentSignUP = new Intent(getApplicationContext(),
													AdmPersAppActivity.class);
						    		 }
									 else if (status.equals("1")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 AddressAppActivity.class);										
									}
									 else if (status.equals("2")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 AcademicDetailsAppActivity.class);
										
									}
									 else if (status.equals("3")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 AdmDiscDetailsAppActivity.class );
										
									}
									
									 else if (status.equals("4")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 AdmDiscAppPreviewActivity.class);
										
									}
									 else if (status.equals("5")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 AdmDiscAppPreviewActivity.class);
										
									}
									 
									 
									 intentSignUP.putExtra("gender", gender);
									 intentSignUP.putExtra("fullname", fullname);
									 intentSignUP.putExtra("fathername", fathername);
									 intentSignUP.putExtra("mothername", mothername);
									 intentSignUP.putExtra("dateofbirth", dateofbirth);
									 intentSignUP.putExtra("castcategory", castcategory);
									 intentSignUP.putExtra("mobileno", mobileno);
						    		
						    		 SP = getSharedPreferences
									(filename, 0);
							SharedPreferences.Editor editit = SP.edit();
							editit.putString("key3", gender);
							editit.putString("key4", fullname);
							editit.putString("key5", fathername);
							editit.putString("key6", mothername);
							editit.putString("key7", dateofbirth);
							editit.putString("key8", castcategory);
							// Code "12" is what onCreate maps back to spinner position 2.
							editit.putString("key30", "12");
							editit.commit();
							startActivity(intentSignUP);
						    		 
						    	}
								catch(Exception e)
							{
						    	}
							 	}
						 

							} else if (spinner.getSelectedItemPosition() == 3) {
								// Position 3 uses the same screen for each step as position 1 and
								// differs only in the stored course code.
								isInternetPresent =isConnectingToInternet(); 
							 	if (!isInternetPresent) {
						  
						  popup("Please check your internet connection to continue....!",
						  FAILURE); 
						  }
							 	else{
							 	try
						    	{
						    		Intent intentSignUP=null;
									
						    		
						    		 if(status.equals("0")){										 
										 intentSignUP = new Intent(getApplicationContext(),
													AdmPersAppActivity.class);
						    		 }
									 else if (status.equals("1")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 AddressAppActivity.class);										
									}
									 else if (status.equals("2")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 AcademicDetailsBedAppActivity.class);
										
									}
									 else if (status.equals("3")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 DocumentBedAppActivity.class);
										
									}

									 else if (status.equals("4")) {
										 intentSignUP = new Intent(getApplicationContext(),
												 AdmBedPreviewActivity.class);
										
									}
									 
									 
									 intentSignUP.putExtra("gender", gender);
									 intentSignUP.putExtra("fullname", fullname);
									 intentSignUP.putExtra("fathername", fathername);
									 intentSignUP.putExtra("mothername", mothername);
									 intentSignUP.putExtra("dateofbirth", dateofbirth);
									 intentSignUP.putExtra("castcategory", castcategory);
									 intentSignUP.putExtra("mobileno", mobileno);
						    		
						    		 SP = getSharedPreferences
									(filename, 0);
							SharedPreferences.Editor editit = SP.edit();
							editit.putString("key3", gender);
							editit.putString("key4", fullname);
							editit.putString("key5", fathername);
							editit.putString("key6", mothername);
							editit.putString("key7", dateofbirth);
							editit.putString("key8", castcategory);
							// Code "BED" is what onCreate maps back to spinner position 3.
							editit.putString("key30", "BED");
							editit.commit();
							startActivity(intentSignUP);
						    		 
						    	}
								catch(Exception e)
							{
						    	}
							 	}
						 

							} 
							else if (spinner.getSelectedItemPosition() == 4) {
								// Position 4 uses the same screen for each step as positions 1 and
								// 3; only the stored course code "PG" differs.
								isInternetPresent =isConnectingToInternet(); 
							 	if (!isInternetPresent) {
						  
						  popup("Please check your internet connection to continue....!",
						  FAILURE); 
						  }
								else{
								 try
							    	{
							    		Intent intentSignUP=null;
										
							    		
							    		 if(status.equals("0")){										 
											 intentSignUP = new Intent(getApplicationContext(),
														AdmPersAppActivity.class);
							    		 }
										 else if (status.equals("1")) {
											 intentSignUP = new Intent(getApplicationContext(),
													 AddressAppActivity.class);										
										}
										 else if (status.equals("2")) {
											 intentSignUP = new Intent(getApplicationContext(),
													 AcademicDetailsBedAppActivity.class);
											
										}
										 else if (status.equals("3")) {
											 intentSignUP = new Intent(getApplicationContext(),
													 DocumentBedAppActivity.class);
											
										}

										 else if (status.equals("4")) {
											 intentSignUP = new Intent(getApplicationContext(),
													 AdmBedPreviewActivity.class);
											
										}
										 
										 
										 intentSignUP.putExtra("gender", gender);
										 intentSignUP.putExtra("fullname", fullname);
										 intentSignUP.putExtra("fathername", fathername);
										 intentSignUP.putExtra("mothername", mothername);
										 intentSignUP.putExtra("dateofbirth", dateofbirth);
										 intentSignUP.putExtra("castcategory", castcategory);
										 intentSignUP.putExtra("mobileno", mobileno);
							    		
							    		 SP = getSharedPreferences
										(filename, 0);
								SharedPreferences.Editor editit = SP.edit();
								editit.putString("key3", gender);
								editit.putString("key4", fullname);
								editit.putString("key5", fathername);
								editit.putString("key6", mothername);
								editit.putString("key7", dateofbirth);
								editit.putString("key8", castcategory);
								editit.putString("key30", "PG");
								editit.commit();
								startActivity(intentSignUP);
							    		 
							    	}
									catch(Exception e)
								{
							    	}
								}
							 	

							}
							
							
							
							

						} catch (Exception e) {

						}
						
						
						
					}
				});
		

		

	}
	
	/**
	 * Wires the drawer menu and the toolbar toggle; it needs toolbar already assigned.
	 * drawerLayout is assigned further down, but the listener reads it only when an item is
	 * tapped, which happens after this method returns.
	 */
	public void initNavigationDrawer() {

		 NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
		navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
                	
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuItem) {

                        int id = menuItem.getItemId();

                        switch (id) {
                          
                            // Document upload opens its own screen without closing the drawer
                            // first.
                            case R.id.doc:
                           	
                           	 Intent intentSignUP5=new Intent(getApplicationContext(),UploadDocActivity.class);
	    	    			  startActivity(intentSignUP5);
                            	
                            	
                                break;
                        
                            // Home is this screen, so it only closes the drawer.
                            case R.id.home:
                            	drawerLayout.closeDrawers();
                            	
                                break;
                                
                            case R.id.settings:
                            	
                            	 Intent intentSignUP4=new Intent(getApplicationContext(),ChangePassword.class);
	    	    			  startActivity(intentSignUP4);
                                break;
                            // Clears the default shared preferences, which is a separate file from
                            // the one named by filename, then starts SimpleTabsActivity with
                            // NEW_TASK and CLEAR_TASK so the existing back stack is discarded.
                            case R.id.logout:
                            	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplyingForActivity.this);
                                prefs.edit().clear().commit();
                                Intent i = new Intent(ApplyingForActivity.this, SimpleTabsActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
                                break;
                              case R.id.news:
	                             
	                             	drawerLayout.closeDrawers();
	                             	
	                                 Intent intentSignUP=new Intent(getApplicationContext(),AndroidMarqueeExample.class);
	 	    	    			  startActivity(intentSignUP);
	                     
	                         break;
	                         case R.id.announcement:
	                             
	                          	drawerLayout.closeDrawers();
	                          	
	                              Intent intentSignUP1=new Intent(getApplicationContext(),AndroidMarqueeExampleAnn.class);
	  	    	    			  startActivity(intentSignUP1);
	                  
	                      break;
	                       case R.id.feedback:
                           	
                         	drawerLayout.closeDrawers();
                         	
                             Intent intentSignUP2=new Intent(getApplicationContext(),FeedBackActivity.class);
 	    	    			  startActivity(intentSignUP2);
                 
                     break;
                        }

                        // Returning true marks the tapped item as handled, including ids that no
                        // case matches.
                        return true;
                    }
                });
		
         
		// Adds the nav_header layout as the drawer's header view.
		View hView = navigationView.inflateHeaderView(R.layout.nav_header);
		
		drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
		// The toggle puts the drawer indicator on the toolbar and opens or closes the drawer when
		// it is tapped; the two overrides only call through to the base behaviour.
		ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
				this, drawerLayout, toolbar, R.string.drawer_open,
				R.string.drawer_close) {
			@Override
			public void onDrawerClosed(View drawerView) {
				// code here will execute once the drawer is closed
				super.onDrawerClosed(drawerView);
			}

			@Override
			public void onDrawerOpened(View drawerView) {
				// code here will execute once the drawer is opened
				super.onDrawerOpened(drawerView);
			}
		};

		// Registering the toggle keeps the indicator in step with the drawer; syncState then sets
		// its initial state to match whether the drawer is open.
		drawerLayout.addDrawerListener(actionBarDrawerToggle);
		actionBarDrawerToggle.syncState();
	}

	// Strips leading and trailing whitespace
	public String trimString(String text) {
		// Uses two regex passes, one for the start and one for the end, so inner spaces survive: "
		// ab c \t" becomes "ab c". A null argument throws NullPointerException.
		return text.replaceAll("^\\s+", "").replaceAll("\\s+$", "");
	}


/**
 * Shows a modal message dialog sized to the screen; status tells the dismiss button which view, if
 * any, to reset and focus afterwards.
 */
public void popup(String title, final int status) {

		final Dialog dialog = new Dialog(this);
		// Must precede setContentView, since window features cannot be requested once content is
		// set; with no title bar the message appears only through the text view set below.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setTitle(title);

		// Dialog cannot be cancelled with Back
		dialog.setCancelable(false);

		// Set Edit View
		TextView editTextPopupName = (TextView) dialog
				.findViewById(R.id.editTextPasswordToLogin);
		editTextPopupName.setText(title);
		editTextPopupName.setSingleLine(false);

		// Set Button
		Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
		btnSignIn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

				// Codes 2 to 4 clear and focus the matching name field, and code 5 returns focus
				// to the course spinner; any other code, such as SUCCESS or FAILURE, only
				// dismisses.
				if (status == 2) {
					editTextFullName.setText("");
					editTextFullName.setFocusableInTouchMode(true);
					editTextFullName.setFocusable(true);
					editTextFullName.requestFocus();
				} else if (status == 3) {
					editTextFatherName.setText("");
					editTextFatherName.setFocusableInTouchMode(true);
					editTextFatherName.setFocusable(true);
					editTextFatherName.requestFocus();
				} else if (status == 4) {
					editTextMotherName.setText("");
					editTextMotherName.setFocusableInTouchMode(true);
					editTextMotherName.setFocusable(true);
					editTextMotherName.requestFocus();
				} else if (status == 5) {
					spinner.setFocusableInTouchMode(true);
					spinner.setFocusable(true);
					spinner.requestFocus();
				}

			}
		});

		Configuration conf = getResources().getConfiguration();
		// Dialog size in pixels comes from the screen size class and the width captured in
		// onCreate. On a large screen, width 900 falls in the 800 to 1080 band and gives 670 by
		// 250.
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

			editTextPopupName.setTextSize(20);

			if (width > 1080) {
				dialog.getWindow().setLayout(1000, 400);
			} else if (width <= 1080 && width >= 800) {
				dialog.getWindow().setLayout(670, 250);
			} else {
				dialog.getWindow().setLayout(550, 250);
			}

		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			// Normal screens use finer width bands: width 720 gives 670 by 370, width 1080 gives
			// 1000 by 520, and widths under 240 fall through to 500 by 250.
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

		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {

		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

		}

		dialog.show();

	}

/**
 * Returns true as soon as any network reported by the ConnectivityManager is in the CONNECTED
 * state, and false when the service or its network list is null or none is connected. It reports
 * an active connection, not whether a particular server can be reached.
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
     * super is not called, so Back does not close the screen; it only asks whether to log out.
     */
    @Override
    public void onBackPressed() {
AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Do you want to Logout?");
        builder.setNegativeButton("NO",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Choosing NO only dismisses the dialog and leaves the screen as it was.
                dialog.cancel();

            }
        });
        builder.setPositiveButton("YES",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                     // Choosing YES performs the same logout as the drawer item: it clears the
                     // default preferences and restarts at SimpleTabsActivity in a fresh task.
                     SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplyingForActivity.this);
                                prefs.edit().clear().commit();
                                Intent i = new Intent(ApplyingForActivity.this, SimpleTabsActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                startActivity(i);
            }
        });
        builder.show();
    }
}
