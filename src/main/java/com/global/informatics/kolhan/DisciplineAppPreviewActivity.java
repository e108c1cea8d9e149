/*
 * Shows a read-only preview of a student's chosen course, discipline, subjects and college before
 * the next step of an application. onCreate fills the fields from the launching Intent and from a
 * private preferences file, then relabels and hides rows according to the course type. The forward
 * button checks for a connected network, then passes the shown values on to DocumentAppActivity. A
 * navigation drawer links to other screens and to logout, and popup shows a modal message sized
 * from the screen width that onCreate records.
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

public class DisciplineAppPreviewActivity extends AppCompatActivity {

    /**
     * Extra keys used both to read the incoming Intent and to fill the Intent sent to
     * DocumentAppActivity, so the sending and receiving screens must agree on these strings.
     */
    private static final String TAG_COURSE_TYPE = "coursetype";
    private static final String TAG_DISCIPLINE_NAME = "disc_name";
    private static final String TAG_HONOURS_NAME = "honoursname";
    private static final String TAG_LANG_SUB_NAME = "lang_sub_name";
    private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name";
    private static final String TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name";
    private static final String TAG_SUBS_SUB_III_NAME = "subs_sub_iii_name";
    private static final String TAG_COLL_NAME = "college_name";
    private static final String TAG_ROLL_NO = "roll_no";
    private static final String TAG_SCHOOLING = "schooling_from";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_MOB_NO = "mobileno";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    /**
     * Opened in onCreate on the file named by filename; it supplies the personal details and
     * overrides roll_no and schooling_from.
     */
    SharedPreferences SP;
    Button btn_back;
    Button btn_frwd;
    /**
     * Despite the names, these are plain TextViews, and each is bound to the layout id one higher
     * than its own number (spinner1 to R.id.spinner2, and spinner9 to R.id.spinner10).
     */
    TextView spinner1;
    TextView spinner2;
    TextView spinner3;
    TextView spinner4;
    TextView spinner5;
    TextView spinner6;
    TextView spinner7;
    TextView spinner9;
    TextView honoursName,school_from,collRollNo,langSubName;
    TextView college_Name,subsISubName,subsIISubName,courseType,disciplineType,subsidiaryd;
    TextView subSubjectNameII;
    TextView coll_roll_no,schoolingFrom;
    UserSessionManager session;
    String fullname="",fathername="",mothername="",dateofbirth="",gender="",mobileno="",castcategory="",roll_no="",schooling_from="",subs_sub_iii_name="";
    String coursetype="",disc_name="",honoursname="",college_name="",subs_sub_i_name="",subs_sub_ii_name="",lang_sub_name ="";
    Boolean isInternetPresent = false;
    /**
     * Name of the private preferences file read in onCreate; logout clears the default
     * preferences, not this file.
     */
    public static String filename = "Valustoringfile";
    /**
     * Screen width in pixels, recorded once in onCreate and read by popup to pick a dialog size;
     * it stays 0 until onCreate runs.
     */
    int  width = 0 ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app4);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;
        // setSupportActionBar must run before initNavigationDrawer, because the drawer toggle is
        // attached to this toolbar.
        setSupportActionBar(toolbar);
        initNavigationDrawer();
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        }
        btn_back = (Button)findViewById(R.id.btn_back);
        btn_frwd = (Button)findViewById(R.id.btn_frwd);
        spinner1 = (TextView)findViewById(R.id.spinner2);
        spinner2 = (TextView)findViewById(R.id.spinner3);
        spinner3 = (TextView)findViewById(R.id.spinner4);
        spinner4 = (TextView)findViewById(R.id.spinner5);
        spinner5 = (TextView)findViewById(R.id.spinner6);
        spinner6 = (TextView)findViewById(R.id.spinner7);
        spinner7 = (TextView)findViewById(R.id.spinner8);
        spinner9 = (TextView)findViewById(R.id.spinner10);
        coll_roll_no = (TextView)findViewById(R.id.input_roll);
        school_from = (TextView) findViewById(R.id.input_schooling);
        // subSubjectNameII and subsIISubName are both bound to R.id.subSubjectNameII, so one
        // TextView receives the "Paper III" or "Core Course III" label and is also the one shown
        // or hidden below.
        subSubjectNameII = (TextView)findViewById(R.id.subSubjectNameII);
        honoursName = (TextView)findViewById(R.id.honoursSubjectName);
        college_Name = (TextView)findViewById(R.id.collegeName);
        subsISubName = (TextView)findViewById(R.id.subSubjectNameI);
        subsIISubName = (TextView)findViewById(R.id.subSubjectNameII);
        langSubName = (TextView)findViewById(R.id.langSubjectName);
        subsidiaryd = (TextView)findViewById(R.id.subsidiaryd);
        session = new UserSessionManager(getApplicationContext());

        final Intent in = getIntent();
        coursetype = in.getStringExtra(TAG_COURSE_TYPE);
        disc_name = in.getStringExtra(TAG_DISCIPLINE_NAME);
        honoursname = in.getStringExtra(TAG_HONOURS_NAME);
        college_name = in.getStringExtra(TAG_COLL_NAME);
        subs_sub_i_name = in.getStringExtra(TAG_SUBS_SUB_I_NAME);
        subs_sub_ii_name = in.getStringExtra(TAG_SUBS_SUB_II_NAME);
        lang_sub_name  = in.getStringExtra(TAG_LANG_SUB_NAME);
        subs_sub_iii_name= in.getStringExtra(TAG_SUBS_SUB_III_NAME);
        // These two values from the Intent are replaced a few lines later by the stored key16 and
        // key17 values, which become empty strings when the keys are absent.
        roll_no = in.getStringExtra(TAG_ROLL_NO);
        schooling_from = in.getStringExtra(TAG_SCHOOLING);

        // Personal details come only from this file, not from the Intent; any missing key gives an
        // empty string.
        SP = getSharedPreferences(filename, MODE_PRIVATE);
        gender = SP.getString("key3", "");
        fullname = SP.getString("key4", "");
        fathername = SP.getString("key5", "");
        mothername = SP.getString("key6", "");
        dateofbirth = SP.getString("key7", "");;
        castcategory = SP.getString("key8", "");
        roll_no = SP.getString("key16", "");
        schooling_from = SP.getString("key17", "");

        spinner1.setText(coursetype);
        spinner2.setText(disc_name);
        spinner3.setText(honoursname);
        spinner4.setText(college_name);
        spinner5.setText(subs_sub_i_name);
        spinner9.setText(subs_sub_iii_name);
        spinner6.setText(subs_sub_ii_name);


        // The coursetype extra must be present, because equals is called on it directly. Honours
        // hides the second and third subsidiary rows. Vocational hides only the third row for
        // "Bachelor in Computer Application" and shows it for "Bachelor in Business
        // Administration". General shows the second row and hides the third. Any other course type
        // keeps the layout's own labels and visibility.
        if(coursetype.equals("Honours")){

            spinner6.setVisibility(View.GONE);
            subSubjectNameII.setVisibility(View.GONE);
            spinner9.setVisibility(View.GONE);
            subsidiaryd.setVisibility(View.GONE);
            honoursName.setText("Honours/Core Subject Name");
            subsISubName.setText("General Elective Subject Name");
            langSubName.setText("Ability Enhancement Compulsory Course Name");

        } else if(coursetype.equals("Vocational") && disc_name.equals("Bachelor in Computer Application")){

            honoursName.setText("Paper I Name");
            subsISubName.setText("Paper II Name");
            subsIISubName.setText("Paper III Name");
            langSubName.setText("Paper IV Name");
            spinner6.setVisibility(View.VISIBLE);
            subSubjectNameII.setVisibility(View.VISIBLE);
            spinner9.setVisibility(View.GONE);
            subsidiaryd.setVisibility(View.GONE);

        } else if(coursetype.equals("Vocational") && disc_name.equals("Bachelor in Business Administration")){

            honoursName.setText("Paper I Name");
            subsISubName.setText("Paper II Name");
            subsIISubName.setText("Paper III Name");
            langSubName.setText("Paper IV Name");
            spinner6.setVisibility(View.VISIBLE);
            subSubjectNameII.setVisibility(View.VISIBLE);
            spinner9.setVisibility(View.VISIBLE);
            subsidiaryd.setVisibility(View.VISIBLE);

        }
     else if(coursetype.equals("General")){


            honoursName.setText("Core Course I");
            subsISubName.setText("Core Course II");
            subsIISubName.setText("Core Course III");
            langSubName.setText("Ability Enhancement Compulsory Course Name");
            spinner6.setVisibility(View.VISIBLE);
            subSubjectNameII.setVisibility(View.VISIBLE);
            spinner9.setVisibility(View.GONE);
            subsidiaryd.setVisibility(View.GONE);

        }
        // spinner7 is filled after the branch for every course type; the branch changes only its
        // label text in langSubName.
        spinner7.setText(lang_sub_name);
        coll_roll_no.setText(roll_no);
        school_from.setText(schooling_from);

        btn_back.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                onBackPressed();
            }
        });

        btn_frwd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The network check runs on each click, so a connection that comes back after the
                // popup lets a later tap go ahead.
                isInternetPresent = isConnectingToInternet();
                if(!isInternetPresent){
                    // Build dialog
                    DisciplineAppPreviewActivity.this.popup("Please check your internet connection to continue....!");
                }else {

                    // The values sent are the texts currently displayed, passed as CharSequence
                    // extras, so they match what the preview showed, including rows that were
                    // hidden.
                    Intent intentSignUP = new Intent(getApplicationContext(), DocumentAppActivity.class);
                    intentSignUP.putExtra(TAG_COURSE_TYPE, spinner1.getText());
                    intentSignUP.putExtra(TAG_DISCIPLINE_NAME, spinner2.getText());
                    intentSignUP.putExtra(TAG_HONOURS_NAME, spinner3.getText());
                    intentSignUP.putExtra(TAG_COLL_NAME, spinner4.getText());
                    intentSignUP.putExtra(TAG_SUBS_SUB_I_NAME, spinner5.getText());
                    intentSignUP.putExtra(TAG_SUBS_SUB_II_NAME, spinner6.getText());
                    intentSignUP.putExtra(TAG_SUBS_SUB_III_NAME, spinner9.getText());
                    intentSignUP.putExtra(TAG_LANG_SUB_NAME, spinner7.getText());

                    // These come from the preferences file, not from the Intent extras read in
                    // onCreate.
                    intentSignUP.putExtra(TAG_ROLL_NO, roll_no);
                    intentSignUP.putExtra(TAG_SCHOOLING, schooling_from);

                    startActivity(intentSignUP);
                }
            }
        });

    }

    /**
     * Sets the drawer item handler, inflates the header and links the drawer to the toolbar
     * through a toggle. drawerLayout is assigned here, and item clicks read it later, so this must
     * run in onCreate before any drawer item can be tapped.
     */
    public void initNavigationDrawer() {

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {


                int id = menuItem.getItemId();

                Intent intentSignUP,intentSignUP1,intentSignUP2,intentSignUP4, intentSignUP5;

                switch (id) {

                    // Home only closes the drawer, because this screen is already part of the
                    // flow. Settings and doc start their screens without closing the drawer first.
                    case R.id.home:
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.news:
                        drawerLayout.closeDrawers();
                        intentSignUP = new Intent(getApplicationContext(), AndroidMarqueeExample.class);
                        startActivity(intentSignUP);
                        break;
                    case R.id.announcement:
                        drawerLayout.closeDrawers();
                        intentSignUP1 = new Intent(getApplicationContext(), AndroidMarqueeExampleAnn.class);
                        startActivity(intentSignUP1);
                        break;
                    case R.id.feedback:
                        drawerLayout.closeDrawers();
                        intentSignUP2 = new Intent(getApplicationContext(), FeedBackActivity.class);
                        startActivity(intentSignUP2);
                        break;
                    case R.id.settings:
                        intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;
                    case R.id.doc:
                        intentSignUP5 = new Intent(getApplicationContext(), UploadDocActivity.class);
                        startActivity(intentSignUP5);
                        break;
                    case R.id.logout:
                        // Clear the session data
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(DisciplineAppPreviewActivity.this);
                        // commit writes synchronously, so the cleared default preferences are
                        // saved before the next screen starts.
                        prefs.edit().clear().commit();
// After to start new Activity
                        Intent i = new Intent(DisciplineAppPreviewActivity.this, SimpleTabsActivity.class);
                        // NEW_TASK together with CLEAR_TASK empties the task, so pressing back
                        // from SimpleTabsActivity cannot return to this screen after logout.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                }

                // Returning true for every id, unknown ones included, marks the tapped item as
                // handled.
                return true;
            }
        });
        // The header is inflated in code, so it is added each time this method runs.
        navigationView.inflateHeaderView(R.layout.nav_header);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {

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

        //Setting the actionbarToggle to drawer layout
        drawerLayout.addDrawerListener(actionBarDrawerToggle);

        //calling sync state is necessary or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();

    }


    /**
     * Shows abc in a modal dialog that only its button can close, because setCancelable(false)
     * blocks back and outside taps. The text goes into the dialog's TextView with wrapping on. The
     * window size is chosen from the screen size class and the width recorded in onCreate.
     */
    public void popup(String abc){

        final Dialog dialog = new Dialog(DisciplineAppPreviewActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(abc);
        dialog.setCancelable(false);
        TextView editTextPassword = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPassword.setText(abc);
        editTextPassword.setSingleLine(false);
        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
        btnSignIn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                dialog.dismiss();
            }
        });

        Configuration configuration = getResources().getConfiguration();
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            // on a large screen device ...
            editTextPassword.setTextSize(20);
            // Large screens use width ranges. For example, width 1200 gives a 1000 by 400 window,
            // 900 gives 670 by 250, and 600 gives 550 by 250.
            if(width>1080){
                dialog.getWindow().setLayout(1000, 400);}
            else if(width<=1080 && width>=800){
                dialog.getWindow().setLayout(670, 250);}
            else {
                dialog.getWindow().setLayout(550, 250);}

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL){

            editTextPassword.setTextSize(13);
            // Normal screens match exact widths. For example, 1080 gives 1000 by 520 and 720 gives
            // 700 by 350, while any other width, such as 1440, falls through to 500 by 250. Small
            // and extra-large screens keep the layout's default size and text size.
            if(width==1080){
                dialog.getWindow().setLayout(1000, 520);}
            else if(width==768){
                dialog.getWindow().setLayout(670, 370);}
            else if(width==720){
                dialog.getWindow().setLayout(700, 350);}
            else {
                dialog.getWindow().setLayout(500, 250);}
        }else  if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL){
            // on a small screen device ...
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE){
            // on a extra large screen device ...
        }   // Building dialog box
        // The dialog is shown after sizing, so the chosen layout takes effect when it appears.
        dialog.show();
    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. It returns false when the service or the network list is null, or when no entry is
     * connected.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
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

}
