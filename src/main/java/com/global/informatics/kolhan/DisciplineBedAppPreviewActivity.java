/*
 * Shows a read-only preview of an applicant's course, honours subject, college and roll number,
 * then forwards those values to DocumentAppActivity. onCreate pulls some values from the launching
 * Intent and others from the private "Valustoringfile" preferences, fills the text views, and
 * shows or hides the honours row depending on the stored applied-for value. The forward button
 * first checks connectivity with isConnectingToInternet and shows the popup dialog when no network
 * is connected. initNavigationDrawer wires the side menu to other screens and to logout.
 */
package com.global.informatics.kolhan;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.Button;
import android.widget.TextView;

public class DisciplineBedAppPreviewActivity extends AppCompatActivity {
	// Shared Preferences
	SharedPreferences SP;
	UserSessionManager session;
	/**
	 * Name of the private preferences file that onCreate reads the stored applicant values from.
	 */
	public static String filename = "Valustoringfile";
	 private static final String TAG_COLL_NAME = "college_name";
	 private static final String TAG_ROLL_NO = "roll_no";
	 private static final String TAG_DISCIPLINE_NAME = "disc_name";
	 private static final String TAG_FULL_NAME = "fullname";
	 private static final String TAG_FATHER_NAME = "fathername";
	 private static final String TAG_MOTHER_NAME = "mothername";
	 private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
	 private static final String TAG_HONOURS_NAME = "honoursname";
	 private static final String TAG_LANG_SUB_NAME = "lang_sub_name";
	 private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name";
	 private static final String TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name";
	 private static final String TAG_CAST_CATEGORY = "castcategory";
	 private static final String TAG_GENDER = "gender";
	 private static final String TAG_MOB_NO = "mobileno";
	 private static final String TAG_REG_YEAR = "reg_year";
	 private static final String TAG_SCHOOLING = "schooling_from";
	 private static final String TAG_COURSE_TYPE = "coursetype";
	
	/**
	 * Defaults only; onCreate replaces several of these with Intent extras, which are null when
	 * the sender did not supply the key.
	 */
	String fullname = "";
	String fathername = "";
	String mothername = "";
	String dateofbirth = "";
	String gender = "";
	String mobileno = "";
	String castcategory = "";
	String roll_no = "";
	String schooling_from = "";
	String coursetype = "";
	String appliedfor = "";
	String userid = "";
	String disc_name = "";
	String honoursname = "";
	String college_name = "";
	String lang_sub_name="";
	String subs_sub_i_name="";
	String subs_sub_ii_name="";
	Boolean isInternetPresent = false;
	/**
	 * Screen width in pixels, set once in onCreate and used by popup to pick a dialog size.
	 */
	int width = 0;
	TextView coll_roll_no;
	TextView honoursName,subsISubName,subsIISubName,subSubjectNameII,langSubName,college_Name,disciplineType;
	 private Toolbar toolbar;  // Declaring the Toolbar Object
   	private DrawerLayout drawerLayout;
	TextView collRollNo,courseType,schoolingFrom;
	TextView spinner1,spinner2,spinner3, spinner4,spinner5,spinner6,spinner7,school_from;
	Button btn_back, btn_frwd;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_discipline_bed_app_preview);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		// The toolbar must be found before initNavigationDrawer runs, because the drawer toggle is
		// attached to it.
		toolbar = (Toolbar) findViewById(R.id.toolbar); 
		
		Display display = getWindowManager().getDefaultDisplay(); 
		Point size = new Point(); 
		display.getSize(size); 
		width = size.x; 
		int height = size.y; 
		
		setSupportActionBar(toolbar);
		initNavigationDrawer();
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			actionBar.setIcon(R.drawable.ic_launcher);
			toolbar.setTitleTextColor(Color.parseColor("#ffffff"));  
		}
		
		btn_back=(Button)findViewById(R.id.btn_back);
		btn_frwd=(Button)findViewById(R.id.btn_frwd);
	
		// Field names are offset from view ids (spinner1 shows R.id.spinner2, spinner3 shows
		// spinner4, spinner4 shows spinner5), so check the id before editing either side.
		spinner1=(TextView)findViewById(R.id.spinner2);
		spinner3=(TextView)findViewById(R.id.spinner4);
		spinner4=(TextView)findViewById(R.id.spinner5);
		coll_roll_no=(TextView)findViewById(R.id.input_roll);
		honoursName=(TextView)findViewById(R.id.honoursSubjectName);
		session = new UserSessionManager(getApplicationContext());
		Intent in = getIntent();
		coursetype = in.getStringExtra("coursetype");
		honoursname = in.getStringExtra("honoursname");
		college_name = in.getStringExtra("college_name");
		roll_no = in.getStringExtra("roll_no");
		SP = getSharedPreferences(filename, MODE_PRIVATE);
		  // Every read uses an empty-string default, so appliedfor below is never null and the
		  // equals checks cannot throw.
		  gender= SP.getString("key3", "");
			fullname= SP.getString("key4", "");
			fathername= SP.getString("key5", "");
			mothername= SP.getString("key6", "");
			dateofbirth= SP.getString("key7", "");
			castcategory= SP.getString("key8", "");
			appliedfor= SP.getString("key30", "");
			userid= SP.getString("key18", "");
			// This replaces the roll number taken from the Intent, so the screen and the forwarded
			// extra always use the stored "key16" value, or an empty string if it was never saved.
			roll_no= SP.getString("key16", "");
		spinner1.setText(coursetype);
		spinner4.setText(college_name);
		coll_roll_no.setText(roll_no);
		spinner3.setText(honoursname);
		// "UG" and "BED" hide the honours label and value, and "PG" shows them; any other value,
		// including the empty default, leaves whatever visibility the layout declares.
		if(appliedfor.equals("UG")){
			honoursName.setVisibility(View.GONE);
			spinner3.setVisibility(View.GONE);}
		
		else if(appliedfor.equals("BED")){
			honoursName.setVisibility(View.GONE);
			spinner3.setVisibility(View.GONE);
		}
		else if(appliedfor.equals("PG")){
			honoursName.setVisibility(View.VISIBLE);
			spinner3.setVisibility(View.VISIBLE);
		
		}

		btn_back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onBackPressed();
			}

		});


	
		btn_frwd.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Connectivity is checked on each tap rather than once, so a network that comes
				// back lets the user retry without reopening the screen.
				isInternetPresent = isConnectingToInternet();
				if (isInternetPresent == false) {
					popup("Please check your internet connection to continue....!");
				}
				else{
					
					Intent intentSignUP = new Intent(
							getApplicationContext(),
							DocumentAppActivity.class);
					
					// The extras carry the text currently displayed, as CharSequence values from
					// getText, rather than the String fields.
					intentSignUP.putExtra("coursetype",spinner1.getText());
					intentSignUP.putExtra("honoursname",spinner3.getText());
					intentSignUP.putExtra("college_name",spinner4.getText());
					intentSignUP.putExtra("roll_no",roll_no);
					startActivity(intentSignUP);
				}
			}
		});


	}
	/**
	 * Builds the drawer menu handling, inflates the header, and connects a toggle so the toolbar
	 * icon opens the drawer.
	 */
	public void initNavigationDrawer() {

		  NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);

		  navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
		   @Override
		   public boolean onNavigationItemSelected(MenuItem menuItem) {
		     switch(menuItem.getItemId()){
	
		       case R.id.news:
		         // Most entries close the drawer before starting the next screen; doc and settings
		         // start their screen without closing it.
		         drawerLayout.closeDrawers();
		        
		         Intent intentSignUP = new Intent(getApplicationContext(),AndroidMarqueeExample.class);			   
					startActivity(intentSignUP);
					break;
				case R.id.announcement:
					drawerLayout.closeDrawers();

					Intent intentSignU = new Intent(
							getApplicationContext(),
							AndroidMarqueeExampleAnn.class);
					
					startActivity(intentSignU);
					break;
				case R.id.feedback:
					drawerLayout.closeDrawers();

					Intent intentSignUP1 = new Intent(getApplicationContext(),FeedBackActivity.class);				
					startActivity(intentSignUP1);
					break;
				case R.id.doc:

					Intent intentSignUP4 = new Intent(
							getApplicationContext(),UploadDocActivity.class);				
					startActivity(intentSignUP4);
					break;
				case R.id.home:
					drawerLayout.closeDrawers();
					break;
				case R.id.settings:
					Intent intentSignUP2 = new Intent(
							getApplicationContext(),
							ChangePassword.class);			
					startActivity(intentSignUP2);
					break;
				// Logout clears the default shared preferences only; the "Valustoringfile" store
				// read in onCreate is not touched here.
				case R.id.logout:
					// Removing Preferences
					SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(DisciplineBedAppPreviewActivity.this);
					preferences.edit().clear().commit();

					Intent i = new Intent(DisciplineBedAppPreviewActivity.this, SimpleTabsActivity.class);
					// Clearing the task and starting a new one removes this screen and everything
					// beneath it, so Back cannot return here after logout.
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
							Intent.FLAG_ACTIVITY_NEW_TASK);
					startActivity(i);

					break;
		     }

		     // Returns true for every id, including ones no case matches, so the menu always
		     // treats the tap as handled.
		     return true;
		   }
		  });

		  navigationView.inflateHeaderView(R.layout.nav_header);



		  // drawerLayout is assigned after the menu listener is registered; that is fine because
		  // the listener only uses it when an item is tapped.
		  drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

		  ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close) {
		   @Override
		   public void onDrawerClosed(View drawerView) {
		    // Code here will be triggered once the drawer closes as we dont want anything to happen so we leave this blank
		    super.onDrawerClosed(drawerView);
		   }

		   @Override
		   public void onDrawerOpened(View drawerView) {
		    // Code here will be triggered once the drawer open as we dont want anything to happen so we leave this blank

		    super.onDrawerOpened(drawerView);
		   }
		  };

		  drawerLayout.addDrawerListener(actionBarDrawerToggle);
		  
		  // syncState sets the toggle icon to match whether the drawer is currently open.
		  actionBarDrawerToggle.syncState();
	
	}

	/**
	 * Shows a message in a dialog with no title, using the popup layout. It cannot be cancelled,
	 * so the layout's button is the only way to dismiss it, and it is sized by screen size class
	 * and the stored width.
	 */
	public void popup(String msg) {
		final Dialog dialog = new Dialog(this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setTitle(msg);
		// With cancelable off, Back and touches outside the dialog do not dismiss it.
		dialog.setCancelable(false);

		// set the custom dialog components - text and button
		final TextView message;
		message = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
		message.setText(msg);
		message.setSingleLine(false); 

		Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);

		btnSignIn.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {

				dialog.dismiss();
			
			}

		});
		Configuration config= getResources().getConfiguration();

		// size the dialog by screen size class and width
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) { 
			// For large screens a width above 1080 gives 1000x400, a width from 800 to 1080 gives
			// 670x250, and anything narrower, for example 600, gives 550x250.
			message.setTextSize(20);
			if(width>1080){
				dialog.getWindow().setLayout(1000,400);
			}else if(width<=1080 && width>=800){
				dialog.getWindow().setLayout(670,250);
			}else{
				dialog.getWindow().setLayout(550,250);
			}
		}
		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL)  {
			// Normal screens match exact widths only, so 1080, 768 and 720 get their own sizes,
			// while a width such as 1440 falls to 500x250.
			message.setTextSize(13);
			if(width==1080){
				dialog.getWindow().setLayout(1000,520);
			}else if(width==768){
				dialog.getWindow().setLayout(670,370);
			}else if(width==720){
				dialog.getWindow().setLayout(700,350);
			}else{
				dialog.getWindow().setLayout(500,250);
			}

		}

		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL)  {
		}

		else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE)  {

		}
		else
		{

		}

		// Small, xlarge and undefined size classes skip setLayout, so the dialog keeps its default
		// window size there.
		dialog.show();
	}
	
	/**
	 * Returns true as soon as any reported network is in the CONNECTED state. It returns false
	 * when the connectivity service is unavailable, when the network array is null or empty, or
	 * when no entry is connected.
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
	
	
}
