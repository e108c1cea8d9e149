/*
 * Hosts the sign-in and register screens as two tabs, a navigation drawer and two network lookups
 * that run on AsyncTasks. onCreate seeds the clipboard, asks for permissions, picks a cache folder
 * and records screen width, then wires the toolbar, drawer and tabs in that order. signIn stores
 * credentials in fields and starts GetContacts1, which fetches the student's details and opens an
 * admin or applicant screen; signIn2 shows a dialog whose submit starts GetContacts, which fetches
 * one result record and opens WelcomeResult. Both tasks share the progress dialog field and the
 * auth_success flag.
 */
package com.global.informatics.kolhan;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.global.informatics.kolhan.fragments.LoginFragment;
import com.global.informatics.kolhan.fragments.RegisterFragment;
import com.loopj.android.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SimpleTabsActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    EditText editTextUserName, editTextPassword;
    Button btnSignIn, btnSignUp;
    /**
     * Values of the single result record that GetContacts parses; onPostExecute copies them into
     * the WelcomeResult intent.
     */
    String student_name = "", rollno = "", stream = "", college_name = "", final_result = "";
    /**
     * Of this group, GetContacts1 fills role, userid, username, gender, mobNo, fathername,
     * dateofbirth and category; GetContacts fills registration_no and result. userName and
     * password hold the credentials that both background tasks read when building their request
     * address.
     */
    String role = "", userid = "", username = "", mobNo = "", registration_no = "", name = "",
            fathername = "", dateofbirth = "", gender = "", category = "", college_code = "",
            course = "", honours_code = "", honours_name = "", hpaper5 = "", hpaper6 = "",
            hpaper7 = "", hpaper8 = "", evs = "", hpractical2 = "", hpractical1 = "", subsipaper1 = "",
            subsipaper2 = "", subsipaper3 = "", psubsipaper1 = "", psubsipaper2 = "", psubsipaper3 = "",
            result = "", remarks = "", userName = "", password = "";
    /**
     * Filled by GetContacts1 from each parsed entry; emailaddress, lastpassedexam and status are
     * only saved to preferences, while mothername goes into the next screen's intent.
     */
    String mothername = "", emailaddress = "", lastpassedexam = "", status = "";
    private FragmentTabHost mTabHost;
    File cacheDir;

    SharedPreferences prefs, SP;

    /**
     * contacts keeps the last "result" array from GetContacts and contacts1 the last "Students"
     * array from GetContacts1; each is replaced on every successful parse.
     */
    ArrayList<HashMap<String, String>> contactList;
    JSONArray contacts = null, contacts1 = null;
    /**
     * Both addresses are static, so every instance shares them; each task resets its address to a
     * fixed base before appending path parts, so repeated sign-ins never stack segments.
     */
    private static String url = "http://university.example/fetch/student/result/partiii/";
    private static String url1 = "http://203.0.113.10:8080/kolhanbed/check/user/";

    /**
     * JSON keys read from the parsed records; TAG_CONTACTS names the array that GetContacts
     * expects.
     */
    private static final String TAG_CONTACTS = "result";
    private static final String TAG_USERS = "users";
    private static final String TAG_ROLL_NO = "rollno";
    private static final String TAG_REG_NO = "registration_no";
    private static final String TAG_STUDENT_NAME = "student_name";
    private static final String TAG_COLLEGE_NAME = "college_name";
    private static final String TAG_STREAM = "stream";
    private static final String TAG_RESULT = "final_result";


    /**
     * Keys read from each entry of the "Students" array by GetContacts1. A few keys there are
     * written inline instead of through a constant.
     */
    private static final String TAG_ROLE = "role";
    private static final String TAG_USER_ID = "student_id";
    private static final String TAG_USER_NAME = "fullname";
    private static final String TAG_REGISTRATION_NO = "registration_no";
    private static final String TAG_NAME = "name";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_GENDER = "gender";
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
    private static final String TAG_FINAL_RESULT = "final_result";
    private static final String TAG_REMARKS = "remarks";
    private static final String TAG_MOB_NO = "mobileno";
    /**
     * Name of the private SharedPreferences file that GetContacts1 writes the signed-in user's id,
     * email, mobile, last exam and status into.
     */
    public static String filename = "Valustoringfile";
    /**
     * Shared by both tasks: each onPreExecute replaces it with a new dialog, and the matching
     * onPostExecute dismisses whatever dialog the field holds at that moment.
     */
    private ProgressDialog pDialog;
    /**
     * Screen width in pixels, set once in onCreate and read by signIn2 to choose the login
     * dialog's size.
     */
    int width = 0;
    ProgressDialog prgDialog;
    UserSessionManager session;
    LoginDataBaseAdapter loginDataBaseAdapter;
    /**
     * Set to 1 by a task as soon as it reaches a record and reset to 0 in every onPostExecute, so
     * each attempt starts from failure. If no record is reached, the "InValid Details" alert is
     * shown.
     */
    int auth_success = 0;
    final Context context = this;

    private DrawerLayout drawerLayout;


    @SuppressLint("NewApi")
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_simple_tabs);


        // Puts a placeholder plain-text clip on the clipboard only when it is empty, so an
        // existing clip is left alone. Older API levels use the text-only clipboard service.
        if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("text label","text to clip");
            if (!clipboard.hasPrimaryClip())
                clipboard.setPrimaryClip(clip);
        } else{
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager)getApplicationContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (!clipboard.hasText())
                clipboard.setText("text to clip");
        }



        // Write access to external storage is asked for under request code 23 only when the system
        // says no rationale is due. Otherwise no request is made here.
        if (ContextCompat.checkSelfPermission(this,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            // only ask directly when no explanation is due
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this,
                    android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this,
                        new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        23);
            }
        }

        // On API levels above 21, a missing fine-location grant triggers a single request for five
        // permissions at once (see requestPermission). Storage may therefore be asked for twice.
        if (Build.VERSION.SDK_INT > 21) {
            boolean permissionCheck = checkPermission();
            if (!permissionCheck) {
                requestPermission();
            }
        }

        // Uses a "KOLHAN" folder on shared external storage when it is mounted, else the app's
        // private cache directory. The folder is created if absent, and mkdirs' result is not
        // checked.
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheDir = new File(
                    android.os.Environment.getExternalStorageDirectory(),
                    "KOLHAN");
        }
        else
            cacheDir = context.getCacheDir();
        if (!cacheDir.exists())
            cacheDir.mkdirs();
        // Only the width is kept; signIn2 compares it with exact pixel values such as 480, 720 and
        // 1080.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int y = size.y;



        // The toolbar must be assigned before initNavigationDrawer, because the drawer toggle
        // built there is tied to this toolbar.
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        initNavigationDrawer();

        // setup must run before any addTab. It links the host to the support fragment manager and
        // to the container where tab fragments are shown.
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        mTabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);

        // Each tab gets its own Bundle holding its name under "key", which becomes the fragment's
        // arguments when that tab is shown.
        Bundle b = new Bundle();
        b.putString("key", "SIGN IN");
        mTabHost.addTab(mTabHost.newTabSpec("SIGN IN").setIndicator("SIGN IN"),
                LoginFragment.class, b);
        b = new Bundle();

        b.putString("key", "REGISTER");
        mTabHost.addTab(mTabHost.newTabSpec("REGISTER").setIndicator("REGISTER"),
                RegisterFragment.class, b);

        // Locks the screen to portrait, so the width measured above stays the one signIn2 sizes
        // its dialog from.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        ActionBar actionBar;
        actionBar = getSupportActionBar();
        // The icon and white title are applied only when an action bar exists; setSupportActionBar
        // above normally provides it from the toolbar.
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);


            toolbar.setTitleTextColor(Color.parseColor("#FFFFFF"));
        }

    }

    /**
     * Back never leaves directly, because super.onBackPressed is not called. The activity only
     * finishes through the YES button of this confirmation dialog, while NO just closes the
     * dialog.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this,
                AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);

        alertDialog.setTitle("Do you want to Exit?");
        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();

            }
        });
        alertDialog.show();


    }

    private Toolbar toolbar;

    /**
     * Sets up the side menu's item handling, header and hamburger toggle. drawerLayout is assigned
     * after the listener is registered, which works because the listener only runs on a later tap,
     * when the field is already set.
     */
    public void initNavigationDrawer() {

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Every branch, including default, reports the item as handled. Home only closes
                // the drawer, logout asks before finishing, share opens a chooser, and the last
                // three close the drawer and start a screen.
                int id = menuItem.getItemId();

                switch (id) {

                    case R.id.home:
                        drawerLayout.closeDrawers();
                        break;
                    // Same confirmation as the back button. YES finishes this activity; no session
                    // or stored values are cleared here.
                    case R.id.logout:
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(SimpleTabsActivity.this);

                        alertDialog.setTitle("Do you want to Exit?");
                        alertDialog.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        });
                        alertDialog.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();

                            }
                        });
                        alertDialog.show();
                        break;
                    case R.id.share:

                        // Sends a fixed plain-text message through the system chooser, so the user
                        // picks the receiving app.
                        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                        sharingIntent.setType("text/plain");
                        String shareBody = "Check it out. Your message goes here";
                        sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject here");
                        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        startActivity(Intent.createChooser(sharingIntent, "Shearing Option"));
                        break;

                    case R.id.news:
                        drawerLayout.closeDrawers();
                        final Intent intentSignUP = new Intent(getApplicationContext(),
                                AndroidMarqueeExample.class);
                        startActivity(intentSignUP);
                        break;
                    case R.id.announcement:
                        drawerLayout.closeDrawers();
                        final Intent intentSignUP1 = new Intent(getApplicationContext(),
                                AndroidMarqueeExampleAnn.class);
                        startActivity(intentSignUP1);
                        break;
                    case R.id.feedback:
                        drawerLayout.closeDrawers();
                        final Intent intentSignUP2 = new Intent(getApplicationContext(),
                                FeedBackActivity.class);
                        startActivity(intentSignUP2);
                        break;
                    default:

                        return true;

                }


                return true;
            }
        });
        // The header is inflated from its own layout and added to the menu; the returned view is
        // not used further.
        View header = navigationView.inflateHeaderView(R.layout.nav_header);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle needs the toolbar set in onCreate. Both overrides only call through to the
        // parent, which keeps the toggle's default icon animation.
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

        //calling sync state is necessay or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();

    }


    /**
     * Builds a two-page adapter, sign-in then register, and attaches it to the given pager.
     * onCreate uses the tab host instead and does not call this.
     */
    private void setupViewPager(ViewPager viewPager) {
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LoginFragment(), "SIGN IN");
        adapter.addFragment(new RegisterFragment(), "REGISTER");
        viewPager.setAdapter(adapter);
    }

    /**
     * Keeps two parallel lists, so index i in both lists describes the same page. addFragment is
     * the only way to add a page, which keeps them in step. Positions at or past getCount throw
     * IndexOutOfBoundsException.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        public void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }

    /**
     * Stores the credentials in fields before starting the task, because GetContacts1 reads
     * userName and password from those fields on its background thread.
     */
    public void signIn(String userName, String password) {
        this.userName = userName;
        this.password = password;
        new GetContacts1().execute();
    }

    /**
     * Shows a modal login dialog that the back key can't dismiss. It closes only through the close
     * image or a submit with both fields filled, and that submit starts GetContacts with the
     * entered values.
     */
    public void signIn2() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.result_login);
        dialog.setTitle("Login");

        dialog.setCancelable(false);

        ImageView img_Popup = (ImageView) dialog
                .findViewById(R.id.img_Popup_Close);
        img_Popup.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();

            }
        });
        final EditText editTextUserName = (EditText) dialog
                .findViewById(R.id.editTextUserNameToLogin);

        final EditText editTextPassword = (EditText) dialog
                .findViewById(R.id.editTextPasswordToLogin);

        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
        btnSignIn.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // The typed values overwrite the shared fields that GetContacts reads. The
                // password field is checked first, so with both fields empty only the "roll no"
                // alert appears.
                userName = editTextUserName.getText().toString();
                password = editTextPassword.getText().toString();
                if (password.equals("")) {

                    AlertDialog.Builder alertUserNotAvailable = new AlertDialog.Builder(SimpleTabsActivity.this,
                            AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    alertUserNotAvailable.setTitle("Please enter roll no to continue");
                    alertUserNotAvailable.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    alertUserNotAvailable.show();
                } else if (userName.equals("")) {
                    AlertDialog.Builder alertUserNotAvailable = new AlertDialog.Builder(SimpleTabsActivity.this,
                            AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
                    alertUserNotAvailable.setTitle("Please enter registration no to continue");
                    alertUserNotAvailable.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            });
                    alertUserNotAvailable.show();
                } else {
                    dialog.dismiss();
                    RequestParams params = new RequestParams();
                    params.put("student_id", "URN000000000000000003");
                    new GetContacts().execute();

                }
            }

        });


        // Picks a fixed dialog size in pixels from the screen-size class and the exact width. For
        // example, a normal-size screen 720 pixels wide gets 700 by 650, while a normal screen of
        // any other width except 1080 gets 600 by 550. Small, xlarge and other classes keep the
        // default size.
        Configuration configuration = getResources().getConfiguration();

        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            //large

            if (width == 480) {
                //Specify the height and width through constants

                dialog.getWindow().setLayout(450, 350);

            } else {

                dialog.getWindow().setLayout(700, 500);

            }

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            //normal

            //Specify the length and width through constants

            if (width == 1080) {
                dialog.getWindow().setLayout(1000, 950);

            } else if (width == 720) {
                dialog.getWindow().setLayout(700, 650);

            } else {

                dialog.getWindow().setLayout(600, 550);

            }

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
            //small

        } else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            //xlarge

        } else {

            ///unsupported
        }

        dialog.show();


    }



    /**
     * Reports only whether fine location is granted; the other permissions that requestPermission
     * asks for are not checked.
     */
    private boolean checkPermission() {
        int result = ContextCompat.checkSelfPermission(getApplicationContext(), android.Manifest.permission.ACCESS_FINE_LOCATION);
        return result == PackageManager.PERMISSION_GRANTED;

    }

    /**
     * Asks for location, camera, storage and phone-call permissions in one request under code 225.
     */
    private void requestPermission() {
        ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.CAMERA,
                android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.CALL_PHONE}, 225);
    }



    /**
     * Looks up a student's details from userName and password. On success it saves some values to
     * preferences and opens a screen chosen by role; otherwise it shows an "InValid Details"
     * alert.
     */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(SimpleTabsActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);

            if (pDialog != null)
                pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            // The address is reset to its base on each run, then gets the encoded user name and
            // password as two path segments. Uri.encode also escapes "/", so a slash inside a
            // value can't add a segment.
            url1 = "http://203.0.113.10:8080/kolhanbed/fetch/student/detail/username/password/wise/";

            url1 = url1 + Uri.encode(userName) + "/" + Uri.encode(password);

            // A null response skips parsing and leaves auth_success at 0, which leads to the
            // invalid-details alert.
            String jsonStr = sh.makeServiceCall(url1, 1);


            Log.d("Response: ", "> " + jsonStr);

            // Expects an object with a "Students" array. Each entry sets auth_success and
            // overwrites the fields, so with several entries the last one wins, and an empty array
            // leaves auth_success at 0. A missing array or key throws JSONException, which is only
            // printed.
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
                        fathername = c.getString(TAG_FATHER_NAME);
                        mothername = c.getString("mothername");
                        dateofbirth = c.getString(TAG_DATE_OF_BIRTH);
                        category = c.getString("castcategory");
                        emailaddress = c.getString("emailaddress");
                        lastpassedexam = c.getString("lastpassedexam");
                        status = c.getString("status");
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

            // Both branches leave auth_success at 0, so the next attempt is judged on its own
            // response.
            if (auth_success == 0) {
                auth_success = 0;
                AlertDialog.Builder bld = new AlertDialog.Builder(SimpleTabsActivity.this);
                bld.setTitle("InValid Details");
                bld.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        });
                bld.show();
            } else {




                auth_success = 0;
                Intent intentSignUP;

                // Only the exact role string "ROLE_UNIVERSITY" opens the college list; any other
                // role, including an empty one, opens the applying screen.
                if(role.equals("ROLE_UNIVERSITY")){
                    intentSignUP = new Intent(getApplicationContext(),
                            AdminCollegeListActivity.class);
                }else{
                    intentSignUP = new Intent(getApplicationContext(),
                            ApplyingForActivity.class);
                }
                // commit writes synchronously on the main thread before the next screen starts, so
                // the saved id and contact values can be read there right away.
                SP = getSharedPreferences(filename, MODE_PRIVATE);
                SP.edit().putString("key18", userid).putString("key23", emailaddress).putString("key29", mobNo)
                        .putString("key30", lastpassedexam).putString("key24", status).commit();



                intentSignUP.putExtra("student_id", userid);
                intentSignUP.putExtra("fullname", username);
                intentSignUP.putExtra("gender", gender);
                intentSignUP.putExtra("fathername", fathername);
                intentSignUP.putExtra("mothername", mothername);
                intentSignUP.putExtra("dateofbirth", dateofbirth);
                intentSignUP.putExtra("castcategory", category);

                intentSignUP.putExtra("mobileno", mobNo);
                startActivity(intentSignUP);
            }


        }

    }


    /**
     * Looks up one result record from the two values entered in signIn2. On success it opens
     * WelcomeResult with the record's fields; otherwise it shows the same invalid-details alert as
     * GetContacts1.
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(SimpleTabsActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);

            if (pDialog != null)
                pDialog.show();

        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            url = "http://results.example/fetch/student/result/partii/";

            // Slashes in the entered user name become hyphens before encoding, so "12/345" is sent
            // as "12-345" and not as "12%2F345". The password value goes first in the path,
            // followed by the user name.
            String user =userName.replaceAll("/","-");
            url = url+ Uri.encode(password) + "/" + Uri.encode(user);

            String jsonStr = sh.makeServiceCall(url, 1);



            Log.d("Response: ", "> " + jsonStr);

            // Only index 0 of the "result" array is read. An empty array makes getJSONObject(0)
            // throw JSONException before auth_success is set, so the alert is shown.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node


                    contacts = jsonObj.getJSONArray(TAG_CONTACTS);

                    // reading the first entry only


                    for (int i = 0; i < 1; i++) {
                        JSONObject c = contacts.getJSONObject(i);
                        auth_success = 1;
                        rollno = c.getString(TAG_ROLL_NO);
                        registration_no = c.getString(TAG_REG_NO);
                        student_name = c.getString(TAG_STUDENT_NAME);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        stream = c.getString(TAG_STREAM);
                        result = c.getString(TAG_RESULT);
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

            if (auth_success == 0) {
                auth_success = 0;
                AlertDialog.Builder bld = new AlertDialog.Builder(SimpleTabsActivity.this);
                bld.setTitle("InValid Details");
                bld.setPositiveButton("OK",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        });
                bld.show();
            } else {




                // The flag is reset before building the intent. The record's final_result value is
                // held in the result field and passed under the "final_result" key.
                auth_success = 0;
                final Intent intentSignUP = new Intent(getApplicationContext(),
                        WelcomeResult.class);
                intentSignUP.putExtra("rollno", rollno);
                intentSignUP.putExtra("registration_no", registration_no);
                intentSignUP.putExtra("student_name", student_name);
                intentSignUP.putExtra("college_name", college_name);
                intentSignUP.putExtra("stream", stream);
                intentSignUP.putExtra("final_result", result)

                ;

                startActivity(intentSignUP);
            }


        }

    }

}
