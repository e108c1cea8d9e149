/*
 * Shows a read-only preview of an applicant's personal details loaded from a private preference
 * file, then moves on to one of two discipline screens. onCreate locks portrait mode, records the
 * screen width, sets up the toolbar and navigation drawer, colours the asterisk of each required
 * label and fills the display views from stored keys. The forward button checks connectivity
 * through isConnectingToInternet and, with no connection, shows the width-sized popup; otherwise
 * it passes the stored values on as extras. The drawer routes to other screens and handles logout.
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
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

public class PersonalAppPreviewActivity extends AppCompatActivity {

    /**
     * Assigned in initNavigationDrawer after the item listener is registered; the listener reads
     * it only when an item is picked, and by then it is set.
     */
    private DrawerLayout drawerLayout;
    TextView editTextemail,editTextUserName,editTextPassword,editTextConfirmPassword,textview1,editTextFullName,editTextmobileNumber,fullNameDet,userNameDet,passwordDet,dateOfBirth,sex,castCategory;
    Button btn_back,btn_frwd;
    private Toolbar toolbar;
    /**
     * Refreshed from isConnectingToInternet on every forward tap.
     */
    Boolean isInternetPresent = false;
    SharedPreferences SP;

    /**
     * Name of the private preference file read in onCreate.
     */
    public static String filename = "Valustoringfile";

    /**
     * Screen width in pixels, read once in onCreate; popup picks the dialog size from it.
     */
    int width=0;

    /**
     * Filled from the preference file in onCreate, each falling back to an empty string;
     * appliedfor decides which screen the forward button opens.
     */
    String fullname="",fathername="",mothername="",dateofbirth="",gender="",mobileno="",castcategory="",line1="",userid="",appliedfor="";
    /**
     * Set by setFetchedDateOnView from the parts of dateofbirth.
     */
    private int year;
    private int month;
    private int day;

    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_MOB_NO = "mobileno";

    UserSessionManager session;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_app3);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);



        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Measures the default display in pixels; only the width is kept, for popup.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int y = size.y;

        // The toolbar is installed as the action bar first, and initNavigationDrawer then binds a
        // drawer toggle to the same toolbar.
        setSupportActionBar(toolbar);
        initNavigationDrawer();

        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so the icon and the white title are set only when
        // an action bar exists.
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }

        btn_back = (Button) findViewById(R.id.btn_back);
        btn_frwd = (Button) findViewById(R.id.btn_frwd);
        editTextemail = (TextView) findViewById(R.id.spinner1);
        editTextUserName = (TextView) findViewById(R.id.input_name);
        editTextPassword = (TextView) findViewById(R.id.input_fathername);
        editTextConfirmPassword = (TextView) findViewById(R.id.input_sex);
        editTextFullName = (TextView) findViewById(R.id.input_mothername);
        // This is the same view that textview1 is bound to below, so the date of birth written
        // into it is the text that setFetchedDateOnView later replaces.
        editTextmobileNumber = (TextView) findViewById(R.id.textView1);

        fullNameDet = (TextView) findViewById(R.id.fullNameDet);
        // BufferType.SPANNABLE makes getText return a Spannable, so the cast on the next line
        // succeeds and a colour span can be attached.
        fullNameDet.setText("Student's Name *", TextView.BufferType.SPANNABLE);
        Spannable fullNameSpan = (Spannable) fullNameDet.getText();
        // The label must contain '*', because indexOf would otherwise return -1 and setSpan
        // rejects a negative start. For "Student's Name *", loc is 15, and the span covers only
        // the character from 15 to 16.
        int loc = fullNameDet.getText().toString().indexOf("*");
        fullNameSpan.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        userNameDet = (TextView) findViewById(R.id.userNameDet);
        userNameDet.setText("Father's Name *", TextView.BufferType.SPANNABLE);
        Spannable userNameSpan = (Spannable) userNameDet.getText();
        // The same steps repeat for each required label: loc is reused, '*' is found again, and
        // only that one character is coloured white.
        loc = userNameDet.getText().toString().indexOf("*");
        userNameSpan.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        passwordDet = (TextView) findViewById(R.id.passwordDet);
        passwordDet.setText("Mother's Name *", TextView.BufferType.SPANNABLE);
        Spannable passwordSpan = (Spannable) passwordDet.getText();
        loc = passwordDet.getText().toString().indexOf("*");
        passwordSpan.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        dateOfBirth = (TextView) findViewById(R.id.dateOfBirth);
        dateOfBirth.setText("Date Of Birth *", TextView.BufferType.SPANNABLE);
        Spannable dateOfBirthSpan = (Spannable) dateOfBirth.getText();
        loc = dateOfBirth.getText().toString().indexOf("*");
        dateOfBirthSpan.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        sex = (TextView) findViewById(R.id.sex);
        sex.setText("Sex *", TextView.BufferType.SPANNABLE);
        Spannable sexSpan = (Spannable) sex.getText();
        loc = sex.getText().toString().indexOf("*");
        sexSpan.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        castCategory = (TextView) findViewById(R.id.castCategory);
        castCategory.setText("Caste Category *", TextView.BufferType.SPANNABLE);
        Spannable castCategorySpan = (Spannable) castCategory.getText();
        loc = castCategory.getText().toString().indexOf("*");
        castCategorySpan.setSpan(new ForegroundColorSpan(Color.WHITE), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        textview1 = (TextView) findViewById(R.id.textView1);

        session = new UserSessionManager(getApplicationContext());

        // These values come from the private file named by filename, not from the default
        // preferences that logout clears, so they remain after a logout.
        SP = getSharedPreferences(filename, Context.MODE_PRIVATE);
        // A missing key yields "", so its view shows blank text rather than failing.
        userid  = (SP.getString("key18", ""));
        gender = (SP.getString("key3", ""));
        fullname = (SP.getString("key4", ""));
        fathername = (SP.getString("key5", ""));
        mothername = (SP.getString("key6", ""));
        dateofbirth = (SP.getString("key7", ""));
        castcategory = (SP.getString("key8", ""));
        appliedfor = (SP.getString("key30", ""));

        // Views are matched to values regardless of their field names: input_name shows fullname,
        // input_fathername shows fathername, input_mothername shows mothername, input_sex shows
        // gender, spinner1 shows castcategory and textView1 shows dateofbirth.
        editTextUserName.setText(fullname);
        editTextPassword.setText(fathername);
        editTextFullName.setText(mothername);
        editTextConfirmPassword.setText(gender);
        editTextemail.setText(castcategory);
        editTextmobileNumber.setText(dateofbirth);

        btn_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Acts like the system back key and leaves this screen for the previous one on the
                // back stack.
                onBackPressed();
            }
        });


        btn_frwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Connectivity is checked on every tap, so a connection lost after the screen
                // opened is caught here.
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!");
                } else {

                    Intent intentSignUP = null;

                    // Only the exact string "12" selects DisciplineAppActivity; any other value,
                    // including "" when key30 was never stored, goes to DisciplineBedAppActivity.
                    if(appliedfor.equals("12")) {

                        intentSignUP = new Intent(getApplicationContext(), DisciplineAppActivity.class);
                    }else{

                        intentSignUP = new Intent(getApplicationContext(), DisciplineBedAppActivity.class);

                    }
                    // Six values travel as extras; userid and appliedfor are not passed on.
                    intentSignUP.putExtra("gender", gender);
                    intentSignUP.putExtra("fullname", fullname);
                    intentSignUP.putExtra("fathername", fathername);
                    intentSignUP.putExtra("mothername", mothername);
                    intentSignUP.putExtra("dateofbirth", dateofbirth);
                    intentSignUP.putExtra("castcategory", castcategory);
                    startActivity(intentSignUP);
                }
            }
        });


    }


    /**
     * Expects dateofbirth as day-month-year joined by '-'. For example, "5-3-2001" gives day 5,
     * month 3 and year 2001, and is shown as "05-03-2001". Fewer than three parts throw
     * ArrayIndexOutOfBoundsException, and a non-numeric part throws NumberFormatException.
     */
    public void setFetchedDateOnView(){
        textview1 = (TextView) findViewById(R.id.textView1);

        String[] date1 = dateofbirth.split("-");
        year = Integer.parseInt(date1[2]);
        month = Integer.parseInt(date1[1]);
        day = Integer.parseInt(date1[0]);


        // set the fetched date into textview
        textview1.setText(new StringBuilder()
                .append(zeroPad(day, 2)).append("-")
                .append(zeroPad(month, 2)).append("-")

                .append(year));


    }


    /**
     * Adds 10^width so the sum always has a leading digit to strip. zeroPad(5, 2) gives 5 + 100 =
     * 105, shown as "05". A wider number keeps only its low digits: zeroPad(123, 2) gives 23 + 100
     * = 123, shown as "23".
     */
    public static String zeroPad(long number, int width) {
        long wrapAt = (long) Math.pow(10, width);
        return String.valueOf(number % wrapAt + wrapAt).substring(1);
    }


    /**
     * Registers the menu handler, inflates the header and connects the drawer to the toolbar
     * through a toggle. It must run after setSupportActionBar, because the toggle uses the toolbar
     * field.
     */
    public void initNavigationDrawer() {

        //init Navigation view
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id)
                {

                    // Home only closes the drawer and stays on this screen.
                    case R.id.home:

                        drawerLayout.closeDrawers();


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

                    case R.id.doc:

                        Intent intentSignUP5 = new Intent(getApplicationContext(), UploadDocActivity.class);
                        startActivity(intentSignUP5);

                        break;

                    case R.id.settings:

                        Intent intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(intentSignUP4);

                        break;

                    case R.id.logout:
                        // Clears the default shared preferences with a synchronous commit before
                        // navigating. The private file that onCreate reads is left as it is.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(PersonalAppPreviewActivity.this);
                        prefs.edit().clear().commit();

                        Intent i = new Intent(PersonalAppPreviewActivity.this, SimpleTabsActivity.class);
                        // NEW_TASK together with CLEAR_TASK starts SimpleTabsActivity in a fresh
                        // task and removes this screen and everything beneath it, so back cannot
                        // return here after logout.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);


                        break;


                }

                // Returning true marks the tapped item as selected in the navigation view.
                return true;
            }
        });


        View header = navigationView.inflateHeaderView(R.layout.nav_header); //inflate nav header

        //init drawer layout and set listener
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle links the drawer's open and close state to the toolbar's navigation icon; the
        // overrides below only delegate to the superclass.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout,
                toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
            }

            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle); //set listener
        // Brings the toggle icon in line with the drawer's current state once the listener is
        // attached.
        actionBarDrawerToggle.syncState();

    }

    /**
     * Shows a titleless, non-cancelable message dialog, so it closes only when its button is
     * pressed. Its size depends on the screen size class and on width from onCreate.
     */
    public void popup(String text){

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(text);
        dialog.setCancelable(false);
        // set the custom dialog components - text and button

        TextView editTextPassword = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPassword.setText(text);
        editTextPassword.setSingleLine(false);
        final Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);

        // if button is clicked, close the custom dialog
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        Configuration config = getResources().getConfiguration();

        // On large screens the size is chosen by width ranges. For example, width 1200 gives
        // 1000×400, 900 gives 670×250, and 600 gives 550×250.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            editTextPassword.setTextSize(20f);
            if (width > 1080) {

                dialog.getWindow().setLayout(1000, 400);
            } else if (width <= 1080 && width >= 800) {

                dialog.getWindow().setLayout(670, 250);
            } else {


                dialog.getWindow().setLayout(550, 250);

            }


        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {

            // On normal screens only the exact widths 1080, 768 and 720 get their own size, so a
            // 1440-pixel-wide phone falls to 500×250.
            editTextPassword.setTextSize(13f);
            if (width == 1080) {

                dialog.getWindow().setLayout(1000, 520);
            } else if (width == 768) {

                dialog.getWindow().setLayout(670, 370);
            } else if(width==720){

                dialog.getWindow().setLayout(700, 350);
            }else{

                dialog.getWindow().setLayout(500, 250);
            }


        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

        }


        // On small, extra-large or any other size class the dialog keeps its default size and text
        // size.
        dialog.show();
    }


    /**
     * Returns true as soon as any network reported by getAllNetworkInfo is CONNECTED. It returns
     * false when the connectivity service or the network array is null, or when none is connected.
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




}
