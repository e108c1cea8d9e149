/*
 * Runs the app's start screen: it signs a user in against a remote JSON service and opens the next
 * screen from what the service returns. Login dialogs write the typed values into the shared
 * fields userName and password. A background task then builds a request path from them, parses the
 * reply into fields and sets auth_success. Back on the UI thread, the task either shows an
 * "InValid Details" alert or starts an activity with the parsed values as extras. GetContacts1
 * handles account login, saves the credentials and can run automatically from onCreate;
 * GetContacts looks up an exam result and opens WelcomeResult.
 */
package com.global.informatics.kolhan;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartActivity extends AppCompatActivity {

    /**
     * Bound in onCreate from the activity layout; the dialogs in signIn and signIn2 find their own
     * views with matching ids and use those instead.
     */
    Button btnSignIn, btnSignUp;
    EditText editTextUserName, editTextPassword;
    /**
     * Opened in onCreate and closed in onDestroy, so it can only be queried between those two
     * callbacks.
     */
    LoginDataBaseAdapter loginDataBaseAdapter;
    /**
     * Gets a login session both during automatic sign-in in onCreate and after a successful
     * GetContacts1 run.
     */
    UserSessionManager session;
    ProgressDialog prgDialog;
    /**
     * SP is the private preferences file named by filename; prefs is the default shared
     * preferences. Both hold the username under key1 and the password under key2, and a non-empty
     * key1 in prefs triggers automatic sign-in.
     */
    SharedPreferences SP, prefs;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;


    // Parsed values
    String student_name = "";
    /**
     * Of this group, rollno, stream, college_name and student_name are filled by GetContacts;
     * role, userid, username and mobNo are filled by GetContacts1, where role chooses the next
     * screen.
     */
    String rollno = "";
    String stream = "";
    String college_name = "";
    String final_result = "";
    String role = "";
    String userid = "";
    String username = "";
    String mobNo = "";

    /**
     * Of this group, only registration_no and result (by GetContacts) and gender (by GetContacts1)
     * are assigned in this class; the others keep their empty initial value.
     */
    String registration_no = "";
    String name = "";
    String fathername = "";
    String dateofbirth = "";
    String gender = "";
    String category = "";
    String college_code = "";
    String course = "";
    String honours_code = "";
    String honours_name = "";
    String hpaper5 = "";
    String hpaper6 = "";
    String hpaper7 = "";
    String hpaper8 = "";
    String evs = "";
    String hpractical2 = "";
    String hpractical1 = "";
    String subsipaper1 = "";
    String subsipaper2 = "";
    String subsipaper3 = "";
    String psubsipaper1 = "";
    String psubsipaper2 = "";
    String psubsipaper3 = "";
    String result = "";
    String remarks = "";


    /**
     * Written on the UI thread by the dialog handlers or onCreate before a task is executed, then
     * read in doInBackground to build the request path.
     */
    String userName = "", password = "";

    // contacts JSONArray
    JSONArray contacts = null;
    JSONArray contacts1 = null;

    /**
     * Success flag shared by both tasks: 1 once at least one record was read in doInBackground,
     * and reset to 0 in every onPostExecute so each attempt starts from failure.
     */
    int auth_success = 0;
    ArrayList<HashMap<String, String>> contactList;

    // URL to get contacts JSON
    private static String url1 = "http://203.0.113.10:8080/portal/check/user/";

    /**
     * Overwritten the same way by GetContacts before each request.
     */
    private static String url = "http://www.university-results.example/fetch/student/result/partiii/";

    /**
     * Name of the private preferences file behind SP; it must match between the writes in
     * GetContacts1 and the reads in onCreate and signIn.
     */
    public static String filename = "Valustoringfile";

    // JSON Node names
    private static final String TAG_RESULT = "final_result";
    /**
     * Name of the JSON array that GetContacts reads. TAG_RESULT and TAG_FINAL_RESULT name the same
     * key inside each record.
     */
    private static final String TAG_CONTACTS = "result";
    private static final String TAG_STUDENT_NAME = "student_name";
    private static final String TAG_ROLL_NO = "rollno";
    private static final String TAG_STREAM = "stream";
    private static final String TAG_COLLEGE_NAME = "college_name";
    private static final String TAG_FINAL_RESULT = "final_result";
    private static final String TAG_ROLE = "role";
    /**
     * Keys inside each "Students" record read by GetContacts1; the same names are reused as intent
     * extra keys.
     */
    private static final String TAG_USER_ID = "student_id";
    private static final String TAG_USER_NAME = "fullname";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_MOB_NO = "mobileno";

    private static final String TAG_REG_NO = "registration_no";
    private static final String TAG_NAME = "name";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_CATEGORY = "category";
    private static final String TAG_COLLEGE_CODE = "college_code";
    private static final String TAG_COURSE = "course";
    private static final String TAG_HONOURS_CODE = "honours_code";
    private static final String TAG_HONOURS_NAME = "honours_name";
    private static final String TAG_HPAPER5 = "hpaper5";
    private static final String TAG_HPAPER6 = "hpaper6";
    private static final String TAG_HPAPER7 = "hpaper7";
    private static final String TAG_HPAPER8 = "hpaper8";
    private static final String TAG_EVS = "evs";
    private static final String TAG_HPRACTICAL2 = "hpractical2";
    private static final String TAG_HPRACTICAL1 = "hpractical1";
    private static final String TAG_SUBSIPAPER1 = "subsipaper1";
    private static final String TAG_SUBSIPAPER2 = "subsipaper2";
    private static final String TAG_SUBSIPAPER3 = "subsipaper3";
    private static final String TAG_PSUBSIPAPER1 = "psubsipaper1";
    private static final String TAG_PSUBSIPAPER2 = "psubsipaper2";
    private static final String TAG_PSUBSIPAPER3 = "psubsipaper3";
    private static final String TAG_REMARKS = "remarks";

    /**
     * Same key as TAG_REG_NO; GetContacts reads this constant.
     */
    private static final String TAG_REGISTRATION_NO = "registration_no";
    private static final String TAG_USERS = "users";
    /**
     * Screen width in pixels, measured in onCreate; the dialog sizing compares it against exactly
     * 480 and 720.
     */
    int width=0;

    /**
     * Replaced with a new dialog in each task's onPreExecute and dismissed in the matching
     * onPostExecute.
     */
    private ProgressDialog pDialog;


    /**
     * Sets up the toolbar, drawer, database and views, then attempts automatic sign-in when
     * default preferences already hold a username.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.start_activity_main);

        // getSize reports the usable display size in pixels; only the x value is kept, for the
        // login dialog sizes.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar, because the drawer toggle built inside is tied to this
        // toolbar.
        initNavigationDrawer();

        prgDialog = new ProgressDialog(this);
        // Set Progress Dialog Text
        prgDialog.setMessage("Please wait...");
        // Set Cancelable as False
        prgDialog.setCancelable(false);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Open the login database
        loginDataBaseAdapter = new LoginDataBaseAdapter(this);
        // open() returns the adapter to use, so the result replaces the constructed instance.
        loginDataBaseAdapter = loginDataBaseAdapter.open();


        btnSignIn = (Button) findViewById(R.id.buttonSignIN);
        btnSignUp = (Button) findViewById(R.id.buttonSignUP);
        editTextUserName = (EditText) findViewById(R.id.editTextUserNameToLogin);
        editTextPassword = (EditText) findViewById(R.id.editTextPasswordToLogin);
        session = new UserSessionManager(getApplicationContext());
        prefs = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);

        // The activity's own sign-up button goes straight to SignUPActivity.
        btnSignUp.setOnClickListener(
                new View.OnClickListener() {

                    public void onClick(View v) {
                        Intent intentSignUP = new Intent(getApplicationContext(),
                                SignUPActivity.class);
                        startActivity(intentSignUP);
                    }
                }
        );

        // Automatic sign-in: the check reads the default preferences, but the credentials come
        // from the private file SP. GetContacts1 writes both stores together on success, so they
        // normally agree; if SP lacks key1, userName is "" and the request carries an empty
        // segment.
        if (!prefs.getString("key1", "").equals("")) {
            SP = getSharedPreferences(filename, MODE_PRIVATE);
            userName = SP.getString("key1", "");
            password = SP.getString("key2", "");
            SharedPreferences.Editor editit = SP.edit();
            editit.putString("key1", userName);
            editit.putString("key2", password);
            editit.commit();


            // Writes the same values back into the default preferences, keeping both stores in
            // step before the server is asked.
            prefs = PreferenceManager.getDefaultSharedPreferences(StartActivity.this);
            prefs.edit().putString("key1", userName).commit();
            prefs.edit().putString("key2", password).commit();

            // The session is created here before the server confirms the credentials; GetContacts1
            // creates it again on success.
            session.createUserLoginSession(userName, password);

            RequestParams requestParams = new RequestParams();
            requestParams.put("student_id", "URN201605061146166260");

            // userName and password are already set above, so the background request uses the
            // stored credentials.
            new GetContacts1().execute();
        }


    }


    /**
     * Wires the drawer menu. Home only closes the drawer; news, announcement and feedback close it
     * and start their screens; logout asks for confirmation.
     */
    public void initNavigationDrawer() {

        NavigationView nav = (NavigationView) findViewById(R.id.navigation_view);

        nav.setNavigationItemSelectedListener(
                new NavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(MenuItem menuitem) {
                        int id = menuitem.getItemId();

                        switch (id) {
                            case R.id.home:
                                // drawerLayout is assigned further down in this method, but this
                                // handler only runs on a later user tap, by which time the field
                                // is set.
                                drawerLayout.closeDrawers();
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
                            case R.id.logout:
                                AlertDialog.Builder builder1 = new AlertDialog.Builder(StartActivity.this);
                                builder1.setTitle("Do you want to Exit?");


                                builder1.setNegativeButton(
                                        "NO",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int id) {
                                                dialog.cancel();
                                            }
                                        });

                                builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Only finishes this activity; the stored credentials and
                                        // session are not touched here.
                                        StartActivity.this.finish();
                                    }
                                });

                                AlertDialog alert11 = builder1.create();
                                alert11.show();
                                break;

                        }
                        // Returning true for every id marks the tapped item as handled.
                        return true;
                    }
                }
        );

        View navheader = nav.inflateHeaderView(R.layout.nav_header);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);

        //implementation of Actionbar to Drawer

        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.drawer_open,
                R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Makes the toolbar indicator match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }




    /**
     * Closes the database opened in onCreate; any adapter call after this point would run against
     * a closed database.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Close The Database
        loginDataBaseAdapter.close();
    }


    /**
     * Shows the account login dialog. The View argument is not read. Valid input dismisses the
     * dialog and starts GetContacts1.
     */
    public void signIn(View V) {
        // Not cancelable, so back or outside taps do not close it; the close image, a valid submit
        // and the two links each dismiss it explicitly.
        final Dialog dialog = new Dialog(StartActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.login);
        dialog.setTitle("Login");
        dialog.setCancelable(false);

        ImageView img_Popup=(ImageView)dialog.findViewById(R.id.img_Popup_Close);
        img_Popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // Get The User Name and Password
        final EditText editTextUserName = (EditText) dialog.findViewById(R.id.editTextUserNameToLogin);
        final EditText editTextPassword = (EditText) dialog.findViewById(R.id.editTextPasswordToLogin);

        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);


        SP = getSharedPreferences(filename, MODE_PRIVATE);
        String user_name = SP.getString("key1", "");
        String user_password = SP.getString("key2", "");

        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                userName = editTextUserName.getText().toString();
                password = editTextPassword.getText().toString();
                // Username is checked before password; either empty field shows an alert and
                // leaves the login dialog open for correction.
                if (userName.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                    builder.setTitle("Username Field Vaccant");

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });
                    builder.show();
                } else if (password.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                    builder.setTitle("Password Field Vaccant");

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });
                    builder.show();
                } else {
                    dialog.dismiss();

                    RequestParams requestParams = new RequestParams();
                    requestParams.put("student_id", "URN201605061146166260");

                    // A fresh task instance is needed for each attempt, because an AsyncTask can
                    // be executed only once.
                    new GetContacts1().execute();
                }
            }
        });

        TextView btnSignUp = (TextView) dialog.findViewById(R.id.link_signup);
        btnSignUp.setOnClickListener(
                new View.OnClickListener() {

                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intentSignUP = new Intent(getApplicationContext(),
                                SignUPActivity.class);
                        startActivity(intentSignUP);
                    }
                }
        );

        TextView forgotPass = (TextView) dialog.findViewById(R.id.forgetPassword);
        forgotPass.setOnClickListener(
                new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                        Intent intentSignUP = new Intent(getApplicationContext(),
                                PasswordReset.class);
                        startActivity(intentSignUP);
                    }
                }
        );


        // Sizes the dialog in pixels by screen size class. LARGE gets 450x350 when width is
        // exactly 480, else 700x500. NORMAL gets 700x600 at width 720, else 600x500; a NORMAL
        // screen 1080 pixels wide therefore gets 600x500. SMALL and XLARGE keep the layout's own
        // size.
        Configuration configuration = getResources().getConfiguration();
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {

            if(width==480){
                dialog.getWindow().setLayout(450, 350);
            }else {
                dialog.getWindow().setLayout(700, 500);
            }
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL) {

            if(width==720){
                dialog.getWindow().setLayout(700, 600);
            }else {
                dialog.getWindow().setLayout(600, 500);
            }
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL) {

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

        }

        // Shown only after the window size is set, so it opens at its final size.
        dialog.show();
    }

    /**
     * Shows the result lookup dialog. Going by its alert titles, the password field holds the roll
     * number and the username field holds the registration number; valid input starts GetContacts.
     */
    public void signIn2() {
        final Dialog dialog = new Dialog(StartActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.result_login);
        dialog.setTitle("Login");
        dialog.setCancelable(false);

        ImageView img_Popup=(ImageView)dialog.findViewById(R.id.img_Popup_Close);
        img_Popup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final EditText editTextUserName = (EditText) dialog.findViewById(R.id.editTextUserNameToLogin);
        final EditText editTextPassword = (EditText) dialog.findViewById(R.id.editTextPasswordToLogin);

        Button signIn_button = (Button) dialog.findViewById(R.id.sign_in_button);

        signIn_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                userName = editTextUserName.getText().toString();
                password = editTextPassword.getText().toString();
                String storedPassword = loginDataBaseAdapter.getSinlgeEntry(userName);
                // The roll number (password) is checked before the registration number (userName),
                // the reverse of signIn's order.
                if (password.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                    builder.setTitle("Roll No. Field Vaccant");

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });
                    builder.show();
                } else if (userName.equals("")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                    builder.setTitle("Registration No. Field Vaccant");

                    builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                        }
                    });
                    builder.show();
                } else {
                    dialog.dismiss();

                    RequestParams requestParams = new RequestParams();
                    requestParams.put("student_id", "URN201605061146166260");


                    new GetContacts().execute();
                }
            }
        });

        // Same sizing rules as signIn, except that NORMAL screens get a taller window: 700x650 at
        // width 720, else 600x550.
        Configuration configuration = getResources().getConfiguration();
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            if(width==480){
                dialog.getWindow().setLayout(450, 350);
            }else {
                dialog.getWindow().setLayout(700, 500);
            }
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            if(width==720){
                dialog.getWindow().setLayout(700, 650);
            }else {
                dialog.getWindow().setLayout(600, 550);
            }
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_SMALL) {
        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
        }
        dialog.show();
    }


    /**
     * Replaces the default back action with an exit prompt; super is not called, so back never
     * closes the screen without a YES.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder1 = new AlertDialog.Builder(StartActivity.this);
        builder1.setTitle("Do you want to Exit?");


        builder1.setNegativeButton(
                "NO",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        builder1.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                StartActivity.this.finish();
            }
        });

        AlertDialog alert11 = builder1.create();
        alert11.show();


    }


    /**
     * Account login task. It queries the service with the typed or stored credentials, reads the
     * "Students" array, and on success saves the credentials and opens a screen chosen by role.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(StartActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (!pDialog.isShowing()) {
                pDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            // Rebuilt from the fixed base on every run, so repeated attempts do not append to the
            // previous path. Uri.encode keeps each credential as one path segment; for example
            // "a/b c" becomes "a%2Fb%20c".
            url1 = "http://203.0.113.10:8080/portal/fetch/student/detail/username/password/wise/";
            url1 = url1 + Uri.encode(userName) + "/" + Uri.encode(password);

            String jsonStr = sh.makeServiceCall(url1, 1);

            Log.d("Response: ", "> " + jsonStr);

            // A null reply leaves auth_success at 0, which onPostExecute reports as invalid
            // details.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts1 = jsonObj.getJSONArray("Students");

                    // looping through All Contacts
                    for (int i = 0; i < contacts1.length(); i++) {
                        JSONObject c = contacts1.getJSONObject(i);
                        auth_success = 1;
                        userid = c.getString(TAG_USER_ID);
                        username = c.getString(TAG_USER_NAME);
                        gender = c.getString(TAG_GENDER);
                        mobNo = c.getString(TAG_MOB_NO);
                        role = c.getString(TAG_ROLE);


                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }

            } else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");

            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground, so it may safely touch dialogs and start
         * activities.
         */
        @Override
        protected void onPostExecute(Void result1) {
            super.onPostExecute(result1);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            if (auth_success == 0) {

                auth_success = 0;
                AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                builder.setTitle("InValid Details");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
                builder.show();
            } else {
                // Cleared before navigating, so a later attempt cannot inherit this success.
                auth_success = 0;

                // Store the validated credentials in shared preferences
                SharedPreferences.Editor editit = getSharedPreferences(filename, MODE_PRIVATE).edit();
                editit.putString("key1", userName);
                editit.putString("key2", password);
                editit.commit();
                prefs.edit().putString("key1", userName).putString("key2", password).commit();
                session.createUserLoginSession(userName, password);

                Intent intentSignUP;

                // Exactly "ROLE_UNIVERSITY" opens the college list; any other role, including an
                // empty one, opens StudListActivity.
                if (role.equals("ROLE_UNIVERSITY")) {
                    intentSignUP = new Intent(getApplicationContext(),
                            AdminCollegeListActivity.class);
                } else {
                    intentSignUP = new Intent(getApplicationContext(),
                            StudListActivity.class);
                }

                // Extras use the same key names as the JSON fields they came from.
                intentSignUP.putExtra("student_id", userid);
                intentSignUP.putExtra("fullname", username);
                intentSignUP.putExtra("gender", gender);

                intentSignUP.putExtra("mobileno", mobNo);
                startActivity(intentSignUP);

            }
        }


    }


    /**
     * Result lookup task. It sends the roll and registration numbers, reads the first record of
     * the "result" array, and opens WelcomeResult with its values.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(StartActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (!pDialog.isShowing()) {
                pDialog.show();
            }
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            url = "http://www.exam-results.example/fetch/student/result/partii/";
            String user;
            // Slashes in the registration number become dashes before encoding; for example
            // "123/45" is sent as "123-45". The path carries the roll number first, then the
            // registration number.
            user = userName.replaceAll("/", "-");
            url = url + Uri.encode(password) + "/" + Uri.encode(user);

            String jsonStr = sh.makeServiceCall(url, 1);
            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray(TAG_CONTACTS);

                    // Only the first entry is read
                    for (int i = 0; i < 1; i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        auth_success = 1;

                        rollno = c.getString(TAG_ROLL_NO);
                        registration_no = c.getString(TAG_REGISTRATION_NO);
                        student_name = c.getString(TAG_STUDENT_NAME);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        stream = c.getString(TAG_STREAM);
                        // The record's final_result value is stored in the result field, and that
                        // field is what the final_result extra carries.
                        result = c.getString(TAG_FINAL_RESULT);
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
        protected void onPostExecute(Void result1) {
            super.onPostExecute(result1);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Any failure, whether a null reply, bad JSON or an empty array, ends here with the
            // same "InValid Details" alert.
            if (auth_success == 0) {

                auth_success = 0;
                AlertDialog.Builder builder = new AlertDialog.Builder(StartActivity.this);
                builder.setTitle("InValid Details");

                builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface arg0, int arg1) {
                    }
                });
                builder.show();
            } else {
                // Cleared before navigating, so the next lookup starts from failure.
                auth_success = 0;

                Intent intentSignUP = new Intent(getApplicationContext(), WelcomeResult.class);

                intentSignUP.putExtra("rollno", rollno);
                intentSignUP.putExtra("registration_no", registration_no);
                intentSignUP.putExtra("student_name", student_name);
                intentSignUP.putExtra("college_name", college_name);
                intentSignUP.putExtra("stream", stream);
                intentSignUP.putExtra("final_result", result);

                startActivity(intentSignUP);

            }
        }

    }


    /**
     * Holds static Width and Height set by the constructor. They come from LayoutParams built with
     * FILL_PARENT, so both receive that constant rather than a pixel size.
     */
    public static class ScreenParameters
    {
        public static int Width;
        public static int Height;

        /**
         * Each construction overwrites the static fields shared by all callers with the same
         * constant values.
         */
        public  ScreenParameters() {
            ActionBar.LayoutParams l =
                    new ActionBar.LayoutParams(
                            ActionBar.LayoutParams.FILL_PARENT, ActionBar.LayoutParams.FILL_PARENT);
            Width = l.width;
            Height = l.height;
        }
    }
}
