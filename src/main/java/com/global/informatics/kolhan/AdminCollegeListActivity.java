/*
 * Shows an admin dashboard of undergraduate applicant counts. One background task fetches
 * university-wide rows and sums them per discipline into a seven-tile summary grid. A second task
 * fetches per-college rows into a grid that lists each college with its count. Both tasks start in
 * onCreate, write the shared fields jsonStr, contacts, url and the running totals from worker
 * threads, then bind adapters on the UI thread. Tapping a college row reparses the stored JSON for
 * that row, turns its discipline code into a degree name and starts SingleContactActivity with the
 * values as extras, while a navigation drawer routes to other screens and logout.
 */
package com.global.informatics.kolhan;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AdminCollegeListActivity extends AppCompatActivity {

    UserSessionManager session;

    Button logout5;
    /**
     * Each task's onPreExecute replaces this dialog with a new one, so it refers to the one made
     * by the task that started last; onPostExecute dismisses it only if it is showing.
     */
    private ProgressDialog pDialog;

    /**
     * The shared, non-cancelable loading dialog is created once in onCreate; both tasks show it
     * before loading and hide it when they finish, and onDestroy dismisses it.
     */
    ProgressDialog prgDialog;
    /**
     * Starts with the blank TextAdapter placeholder and is rebound to the per-college list when
     * GetContacts1 finishes; its item clicks open the detail screen.
     */
    GridView listView;

    /**
     * Receives the seven-tile summary that GetContacts builds.
     */
    GridView listview1;


    private Toolbar toolbar;
    private DrawerLayout drawerLayout;

    // URL to get contacts JSON
    private static String url = "http://host.example/fetch/university/student/list/";

    /**
     * Holds whichever JSON array was parsed most recently, whether by a task or by the click
     * handler, so no single reader can rely on its contents.
     */
    JSONArray contacts = null;
    /**
     * Filled by GetContacts1 with one map per collegeList entry, keyed by subjectname and
     * applicationnumber, in response order.
     */
    ArrayList<HashMap<String, String>> contactList;

    /**
     * Filled by GetContacts with seven header/count maps, added only after every row has parsed:
     * the grand total first, then the Honours and General streams.
     */
    ArrayList<HashMap<String, String>> contactList1;
    //application heading
    String academic_type ="";
    // application body
    String coursetype ="";
    /**
     * discipline_type, applicationnumber and college_name are overwritten per row by the tasks,
     * and again by the click handler before they go into the Intent.
     */
    String discipline_type = "";
    String applicationnumber = "";
    String subjectname ="";
    String core_elect_sub = "";
    String college_name ="";
    String gen_elect_sub ="";
    String ability_enhancementsubject = "";
    // SINGLE STUDENT INFO
    String dateofbirth ="";
    String maritalstatus="";
    String emailaddress ="";
    String discipline_id = "";
    String entrydate = "";
    String gender              =    "";
    String fullname            =    "";
    String student_id          =    "";
    String identificationmarks ="";
    String castcategory        =    "";
    String mothername          =    "";
    String bloodgroup          =    "";
    String coursemedium        =    "";
    String mobileno            =    "";
    String fathername          =    "";
    String presentstreet       =    "";
    String presentdistrict     =    "";
    String presentstate        =    "";
    String presentcountry      =    "";
    String presentzipcode      =    "";
    String permanentstreet     =    "";
    String permanentdistrict   =    "";
    String permanentstate      =    "";
    String permanentcountry    =    "";
    String permanentzipcode    =    "";
    String userid              =    "";

    // VAR FOR JSON
    String jsonStr ="";

    //UTIL VAR
    int    totalnoofapplication = 0;
    int    totalnoofapplication_dis = 0;
    //Variable for common stream
    int    totalnoofapplication_sch = 0,totalnoofapplication_cmh = 0,totalnoofapplication_arh = 0;
    /**
     * The Honours counters above and these General counters each start at zero and are only added
     * to during one GetContacts run. Vocational rows have no counter of their own and count only
     * toward totalnoofapplication.
     */
    int    totalnoofapplication_scg = 0,totalnoofapplication_cmg = 0,totalnoofapplication_arg = 0;


    // JSON NODE NAME
    // for Common Stream
    private static final String TAG_ACADEMIC_TYPE       =   "academic_type";
    /**
     * These key strings double as Intent extra keys for SingleContactActivity, so the receiving
     * screen must read exactly the same names.
     */
    private static final String TAG_CORE_ELECT_SUB      =   "core_electivesubject";
    private static final String TAG_GENERAL_ELECT_SUB   =   "general_electivesubject";
    private static final String TAG_SUBJECT_NAME            =   "subjectname";

    //for single student
    private static final String TAG_COURSE_TYPE            =   "coursetype";
    private static final String TAG_DISCIPLINE_TYPE        =   "discipline_type";
    private static final String TAG_APPLICATION_NO         =   "applicationnumber";
    /**
     * TAG_HEADER and TAG_COUNT are the keys GetContacts writes into contactList1. onPostExecute
     * reads them back as the literals "header" and "total_applicant_cnt", so renaming one side
     * requires changing the other.
     */
    private static final String TAG_COUNT          =   "total_applicant_cnt";
    private static final String TAG_COUNT1          =   "total_applicant";
    private static final String TAG_COUNT2          =   "total_applicant_sch";
    private static final String TAG_COUNT3          =   "total_applicant_cmh";
    private static final String TAG_COUNT4          =   "total_applicant_arh";
    private static final String TAG_COUNT5          =   "total_applicant_scg";
    private static final String TAG_COUNT6          =   "total_applicant_cmg";
    private static final String TAG_COUNT7          =   "total_applicant_arg";

    // node1
    private static final String TAG_DATE_OF_BIRTH          =   "dateofbirth";
    private static final String TAG_MARITAL_STATUS         =   "maritalstatus";
    private static final String TAG_EMAIL_ADDRESS          =   "emailaddress";
    private static final String TAG_DISCIPLINE_ID          =   "discipline_id";
    private static final String TAG_ENTRY_DATE             =   "entrydate";
    private static final String TAG_GENDER                 =   "gender";
    private static final String TAG_FULL_NAME              =   "fullname";
    private static final String TAG_STUDENT_ID             =   "student_id";
    private static final String TAG_USER_ID                =   "userid";
    // node 2
    private static final String TAG_IDENTIFICATION_MARKS   =   "identificationmarks";
    private static final String TAG_CAST_CATEGORY          =   "castcategory";
    private static final String TAG_MOTHER_NAME            =   "mothername";
    private static final String TAG_BLOOD_GROUP            =   "bloodgroup";
    private static final String TAG_COURSE_MEDIUM          =   "coursemedium";
    private static final String TAG_MOBILE_NO              =   "mobileno";
    private static final String TAG_FATHER_NAME            =   "fathername";

    // node 3
    // Present Address
    private static final String TAG_PRESENT_STREET              =   "presentstreet";
    private static final String TAG_PRESENT_DISTRICT            =   "presentdistrict";
    private static final String TAG_PRESENT_STATE               =   "presentstate";
    private static final String TAG_PRESENT_COUNTRY             =   "presentcountry";
    private static final String TAG_PRESENT_ZIP_CODE            =   "presentzipcode";
    // Permanent Address
    private static final String TAG_PERMANENT_STREET              =   "permanentstreet";
    private static final String TAG_PERMANENT_DISTRICT            =   "permanentdistrict";
    private static final String TAG_PERMANENT_STATE               =   "permanentstate";
    private static final String TAG_PERMANENT_COUNTRY             =   "permanentcountry";
    private static final String TAG_PERMANENT_ZIP_CODE            =   "permanentzipcode";


    //UNIVERSIRTY SPECIFIC NODE
    //collegeList NODE
    private static final String TAG_CONTACTS1       =   "collegeList";

    // dashBoardViews NODE
    private static final String TAG_CONTACTS        =   "dashBoardViews";

    //header
    private static final String TAG_HEADER          =   "header";
    private static final String TAG_COLLEGE_NAME        =   "subjectname";
    //for common
    private static final String TAG_AECC            =   "ability_enhancementsubject";


    /**
     * The array's length of nine sets how many blank placeholder cells TextAdapter draws; the
     * names themselves are never displayed.
     */
    String[] itemsName = {"ONE", "TWO", "THREE", "FOUR", "FIVE", "SIX", "SEVEN", "EIGHT", "NINE"};

    //flags array
    int[] flags = {R.drawable.flag1,
            R.drawable.flag2,
            R.drawable.flag3,
            R.drawable.flag4,
            R.drawable.flag5,
            R.drawable.flag6,
            R.drawable.flag7
    };


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_college_list);

        //NavigationDrawer starts
        //Toolbar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // using toolbar as ActionBar
        setSupportActionBar(toolbar);
        // Must run after the toolbar is assigned, because the drawer toggle built inside attaches
        // its hamburger icon to that toolbar.
        initNavigationDrawer();
        ActionBar actionBar = getSupportActionBar();
        if(actionBar != null){
            actionBar.setIcon(R.drawable.ic_launcher);

            toolbar.setTitleTextColor(Color.parseColor("#663300"));

        }
        //lock Screen in Portrait Mode
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        //NavigationDrawer ends
        listView = (GridView) findViewById(R.id.list);
        listview1 = (GridView) findViewById(R.id.list1);
        listView.setAdapter(new TextAdapter(this));
        // Uses the app's alert dialog style and a transparent window background, so only the
        // dialog content is drawn over the screen.
        prgDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Set Cancelable as False
        prgDialog.setCancelable(false);
        contactList = new ArrayList<>();
        contactList1 = new ArrayList<>();

        // The click handler reparses jsonStr instead of reading contactList, so the tapped
        // position must line up with the collegeList array in that stored response.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(getApplicationContext(),SingleContactActivity.class);

                // A null response leaves nothing to parse, so the tap does nothing.
                if (jsonStr == null) {
                    return;
                }
                try {
                    // With execute() on AsyncTask's default serial executor, GetContacts1's
                    // background work runs after GetContacts'. Once both finish, jsonStr holds the
                    // college-list response, which contains the collegeList node.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray(TAG_CONTACTS1);
                    // The adapters used here return the position as the row id, so id indexes the
                    // array directly. An index past the array's end throws JSONException, and the
                    // tap is then ignored.
                    JSONObject c = contacts.getJSONObject((int) id);
                    // optString returns an empty string when discipline_type is absent, whereas
                    // the two getString calls below throw and abort the tap.
                    discipline_type = c.optString(TAG_DISCIPLINE_TYPE);
                            applicationnumber = c.getString(TAG_APPLICATION_NO);
                            college_name = c.getString(TAG_SUBJECT_NAME);
                    // Each known short code is replaced by its full degree name; for example,
                    // "CommerceV" becomes "Bachelor of Commerce (Vocational)". The matching is
                    // exact and case-sensitive, and any other value passes through unchanged.
                    if (discipline_type.equals("ScienceH")) {
                        discipline_type = "Bachelor of Science (Honours)";
                    }
                    if (discipline_type.equals("CommerceH")) {
                        discipline_type = "Bachelor of Commerce (Honours)";
                    }
                    if (discipline_type.equals("ArtsH")) {
                        discipline_type = "Bachelor of Arts (Honours)";
                    }
                    if (discipline_type.equals("ScienceV")) {
                        discipline_type = "Bachelor of Science (Vocational)";
                    }
                    if (discipline_type.equals("CommerceV")) {
                        discipline_type = "Bachelor of Commerce (Vocational)";
                    }
                    if (discipline_type.equals("ArtsV")) {
                        discipline_type = "Bachelor of Arts (Vocational)";
                    }
                    if (discipline_type.equals("ScienceG")) {
                        discipline_type = "Bachelor of Science (General)";
                    }
                    if (discipline_type.equals("CommerceG")) {
                        discipline_type = "Bachelor of Commerce (General)";
                    }
                    if (discipline_type.equals("ArtsG")){
                        discipline_type = "Bachelor of Arts (General)";
                    }


                } catch (JSONException e) {
                    // On a parse failure the stack trace is printed and no activity is started.
                    e.printStackTrace();
                    return;
                }

                // Parts are joined as "street, district, state, country, Pin Code: zip". For
                // example, "A St", "B Dist", "C State", "D" and "123456" give "A St, B Dist, C
                // State, D, Pin Code: 123456". Empty parts still keep their commas.
                String present_address = presentstreet +", "+ presentdistrict +", "+ presentstate +", "+
                        presentcountry + ", Pin Code: "+presentzipcode;
                String permanent_address = permanentstreet +", "+ permanentdistrict+", "+ permanentstate +", "+
                        permanentcountry + ", Pin Code: "+permanentzipcode;
                        // sending data to next activity by Intent
                        in.putExtra(TAG_COURSE_TYPE, coursetype);
                in.putExtra(TAG_DISCIPLINE_TYPE, discipline_type);
                in.putExtra(TAG_CORE_ELECT_SUB, core_elect_sub);
                // college_name holds the tapped collegeList row's college.
                in.putExtra("college_name", college_name);
                in.putExtra(TAG_GENERAL_ELECT_SUB, gen_elect_sub);
                in.putExtra(TAG_AECC, ability_enhancementsubject);
                in.putExtra(TAG_DATE_OF_BIRTH,dateofbirth);
                in.putExtra(TAG_MARITAL_STATUS,maritalstatus);
                in.putExtra(TAG_EMAIL_ADDRESS,emailaddress);
                in.putExtra(TAG_DISCIPLINE_ID,discipline_id);
                in.putExtra(TAG_ENTRY_DATE,entrydate);
                in.putExtra(TAG_GENDER,gender);
                in.putExtra(TAG_FULL_NAME,fullname);
                in.putExtra(TAG_STUDENT_ID,student_id);
                in.putExtra(TAG_IDENTIFICATION_MARKS,identificationmarks);
                in.putExtra(TAG_CAST_CATEGORY,castcategory);
                in.putExtra(TAG_MOTHER_NAME,mothername);
                in.putExtra(TAG_BLOOD_GROUP,bloodgroup);
                in.putExtra(TAG_COURSE_MEDIUM,coursemedium);
                in.putExtra(TAG_MOBILE_NO,mobileno);
                in.putExtra(TAG_FATHER_NAME,fathername);
                // The whole present and permanent address strings travel under the two street
                // keys, so the receiver reads each full address from one extra.
                in.putExtra(TAG_PRESENT_STREET,present_address);
                in.putExtra(TAG_PERMANENT_STREET,permanent_address);



                startActivity(in);
            }
        });
        // Both loads start here. Each onPreExecute runs at once on the UI thread and shows the
        // loading dialog before any network call is made.
        new GetContacts().execute();
        new GetContacts1().execute();
    }

    @Override
    protected void onDestroy() {
        // Dismissing here stops the dialog's window from outliving the activity.
        if (prgDialog != null) {
            prgDialog.dismiss();
        }
        super.onDestroy();
    }
    // using initlitaztion method for initialize NavigationDrawer

    public void initNavigationDrawer(){
        //NavigationDrawer Starts

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        // Each menu entry either starts another screen or closes the drawer. Returning true marks
        // the tapped item as selected.
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id){
                    case R.id.list1:
                        // Starts a new instance of this same screen, which reloads both lists from
                        // the server.
                        Intent intentSignUP6 = new Intent(getApplicationContext(),AdminCollegeListActivity.class);
                        startActivity(intentSignUP6);
                        break;
                    case R.id.list2:
                        Intent intentSignUP7 = new Intent(getApplicationContext(),UnivAdminListActivity.class);
                        startActivity(intentSignUP7);
                        break;
                    case R.id.list3:
                        Intent intentSignUP8 = new Intent(getApplicationContext(),AdminListActivity.class);
                        startActivity(intentSignUP8);
                        break;
                    //action on click event of home tab
                    case R.id.home:
                        // drawerLayout is assigned later in this method, but this listener runs
                        // only on a tap after setup has finished, so the field is set by then.
                        drawerLayout.closeDrawers();
                        break;
                    //action on click event of changepassword tab

                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(),ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;
                    // Logout drops the login session by clearing the default SharedPreferences.
                    // commit() writes this synchronously before navigation starts. The clear-task
                    // flags then open SimpleTabsActivity in a fresh task, so Back cannot return to
                    // the admin screens.
                    case R.id.logout:
                        // Logout
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdminCollegeListActivity.this);
                        // clear all data from Login Session
                        prefs.edit().clear().commit();
                        // redirect to HomePage after logout
                        Intent i = new Intent(AdminCollegeListActivity.this, SimpleTabsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;

                    // News, announcement and feedback close the drawer first, so it is not left
                    // open when the user returns here.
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
        //review  : inflating view at runtime
        navigationView.inflateHeaderView(R.layout.nav_header);
        //creating drawer layout for navigation
        drawerLayout = (DrawerLayout)findViewById(R.id.drawer);
        //define actionbardrawerToggle
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this,drawerLayout,toolbar, R.string.drawer_open,R.string.drawer_close){
            // Both overrides only call through to the toggle's default open and close handling.
            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
            }

            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
            }
        };
        //Drawer listener set to the Drawerlayout object
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Finally we will set hamburger toggle icon on the toolbar

        actionBarDrawerToggle.syncState();

    }

    // Setting Text Adapter
    private class TextAdapter extends BaseAdapter {
        /**
         * The activity passed in from onCreate, used to build each cell's TextView.
         */
        Context context;

        public TextAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return itemsName.length;
        }

        @Override
        public Object getItem(int position) {
            return itemsName[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Builds a new, empty TextView on every call and never reuses convertView. Each cell
            // is a fixed 144 by 144 pixel box with a border drawable and no text.
            TextView text = new TextView(context);

            text.setText("");
            text.setGravity(Gravity.CENTER);

            text.setBackgroundColor(Color.parseColor("#fbdcbb"));
            text.setLayoutParams(new GridView.LayoutParams(144, 144));
            text.setBackgroundResource(R.drawable.grid_items_border);

            return text;
        }

    }
    /**
     * Async task class to get json by making HTTP call
     * */

    // for common stream
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the UI thread before loading: creates a new non-cancelable pDialog and shows
         * prgDialog with "Loading Data".
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AdminCollegeListActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if(pDialog==null)
                pDialog.show();
            prgDialog.setMessage("Loading Data");
            prgDialog.show();
        }

        /**
         * Fetches the stream URL and adds a map of subjectname and applicationnumber to
         * contactList for each collegeList entry. A JSON error ends the loop early, keeping the
         * rows added so far.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            //URL FOR COMMON STREAM
            url = "http://203.0.113.10:8080/kolhanbed/fetch/college/ug/student/list/stream/";
            // The appended suffix completes the request path. Because url is a static field, this
            // overwrites whatever value the other task set.
            url+=String.valueOf(0);
            // Making a request to url and getting response
            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            // A null response is only logged; contactList stays empty and the grid binds with no
            // rows.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray(TAG_CONTACTS1);

                    // looping through All Contacts
                    for ( int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        // Both keys are required for every entry. getString throws when one is
                        // missing, which jumps to the catch below and keeps the earlier rows.
                        applicationnumber = c.getString(TAG_APPLICATION_NO);
                        college_name = c.getString(TAG_SUBJECT_NAME);

                        // tmp hashmap for single contact
                        HashMap<String, String> contact = new HashMap<String, String>();
                        // adding each child node to HashMap key => value
                        contact.put(TAG_APPLICATION_NO, applicationnumber);
                        contact.put(TAG_SUBJECT_NAME, college_name);
                        // adding contact to contact list
                        contactList.add(contact);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");

            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if(pDialog.isShowing())
                pDialog.dismiss();
            // hide keeps prgDialog available for reuse, unlike the dismiss in onDestroy.
            prgDialog.hide();
            /**
             * Updating parsed JSON data into ListView
             * */
            ListAdapter adapter = new SimpleAdapter(AdminCollegeListActivity.this, contactList,
                    R.layout.activity_basic_admin_college, new String[]{TAG_SUBJECT_NAME,
                    TAG_APPLICATION_NO
            },
                    new int[]{R.id.course, R.id.coreElective});

            // Replaces the placeholder TextAdapter with a SimpleAdapter that puts each contactList
            // map's college name into R.id.course and its count into R.id.coreElective.
            listView.setAdapter(adapter);
        }

    }
    // FOR UNIVERISITY
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        /**
         * Same dialog setup as GetContacts1: a new pDialog, plus the shared prgDialog shown with
         * "Loading Data".
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Showing progress dialog
            pDialog = new ProgressDialog(AdminCollegeListActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if(pDialog==null)
                pDialog.show();
            prgDialog.setMessage("Loading Data");
            prgDialog.show();
        }

        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();
            // Loads the university-wide UG list from a path ending in the appended suffix; url is
            // a static field shared with the other task.
            url = "http://203.0.113.10:8080/kolhanbed/fetch/university/student/list/";
            url += "UG";
            // Making a request to url and getting response
            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray(TAG_CONTACTS);

                    // looping through All Contacts
                    for ( int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        // Here applicationnumber is a count string and must be a base-10 integer;
                        // otherwise Integer.parseInt throws NumberFormatException.
                        discipline_type = c.getString(TAG_DISCIPLINE_TYPE);
                        applicationnumber = c.getString(TAG_APPLICATION_NO);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        // Every row adds to the grand total before its code is matched. For
                        // example, rows ScienceH "12", ArtsV "4" and ArtsG "5" give a total of 21,
                        // sch 12 and arg 5, with the Vocational 4 counted only in the total.
                        totalnoofapplication+=Integer.parseInt(applicationnumber);

                        // Matching is exact and case-sensitive, so an unknown code adds to no
                        // stream counter. The long name assigned to discipline_type is never
                        // stored in the summary rows, which carry only the counts.
                        if (discipline_type.equals("ScienceH")) {
                            discipline_type = "Bachelor of Science (Honours)";
                            totalnoofapplication_sch+=Integer.parseInt(applicationnumber);

                        }
                        if (discipline_type.equals("CommerceH")) {
                            discipline_type = "Bachelor of Commerce (Honours)";
                            totalnoofapplication_cmh+=Integer.parseInt(applicationnumber);

                        }
                        if (discipline_type.equals("ArtsH")) {
                            discipline_type = "Bachelor of Arts (Honours)";
                            totalnoofapplication_arh+=Integer.parseInt(applicationnumber);

                        }
                        if (discipline_type.equals("ScienceV")) {
                            discipline_type = "Bachelor of Science (Vocational)";

                        }
                        if (discipline_type.equals("CommerceV")) {
                            discipline_type = "Bachelor of Commerce (Vocational)";

                        }
                        if (discipline_type.equals("ArtsV")) {
                            discipline_type = "Bachelor of Arts (Vocational)";

                        }
                        if (discipline_type.equals("ScienceG")) {
                            discipline_type = "Bachelor of Science (General)";
                            totalnoofapplication_scg+=Integer.parseInt(applicationnumber);

                        }
                        if (discipline_type.equals("CommerceG")) {
                            discipline_type = "Bachelor of Commerce (General)";
                            totalnoofapplication_cmg+=Integer.parseInt(applicationnumber);

                        }
                        if (discipline_type.equals("ArtsG")) {
                            totalnoofapplication_arg+=Integer.parseInt(applicationnumber);
                            discipline_type = "Bachelor of Arts (General)";


                        }

                    }
                    // tmp hashmap for single contact
                    HashMap<String, String> contact1 = new HashMap<String, String>();
                    // adding each child node to HashMap key => value
                    contact1.put(TAG_HEADER, "Total No of Applicant");
                    // The seven summary rows are appended in a fixed order that sets tile order
                    // and pairs each row with flags by index. Counts are stored as strings because
                    // SimpleAdapter binds them as text.
                    contact1.put(TAG_COUNT, String.valueOf(totalnoofapplication));
                    // adding contact to contact list
                    contactList1.add(contact1);

                    HashMap<String, String> contact11 = new HashMap<String, String>();
                    // adding each child node to HashMap key => value
                    contact11.put(TAG_HEADER, "Science (Honours)");
                    contact11.put(TAG_COUNT, String.valueOf(totalnoofapplication_sch));
                    // adding contact to contact list
                    contactList1.add(contact11);

                    HashMap<String, String> contact12 = new HashMap<String, String>();
                    // adding each child node to HashMap key => value
                    contact12.put(TAG_HEADER, "Commerce (Honours)");
                    contact12.put(TAG_COUNT, String.valueOf(totalnoofapplication_cmh));
                    // adding contact to contact list
                    contactList1.add(contact12);

                    HashMap<String, String> contact13 = new HashMap<String, String>();
                    // adding each child node to HashMap key => value
                    contact13.put(TAG_HEADER, "Arts (Honours)");
                    contact13.put(TAG_COUNT, String.valueOf(totalnoofapplication_arh));
                    // adding contact to contact list
                    contactList1.add(contact13);

                    HashMap<String, String> contact14 = new HashMap<String, String>();
                    // adding each child node to HashMap key => value
                    contact14.put(TAG_HEADER, "Science (General)");
                    contact14.put(TAG_COUNT, String.valueOf(totalnoofapplication_scg));
                    // adding contact to contact list
                    contactList1.add(contact14);

                    HashMap<String, String> contact15 = new HashMap<String, String>();
                    // adding each child node to HashMap key => value
                    contact15.put(TAG_HEADER, "Commerce (General)");
                    contact15.put(TAG_COUNT, String.valueOf(totalnoofapplication_cmg));
                    // adding contact to contact list
                    contactList1.add(contact15);

                    HashMap<String, String> contact16 = new HashMap<String, String>();
                    // adding each child node to HashMap key => value
                    contact16.put(TAG_HEADER, "Arts (General)");
                    contact16.put(TAG_COUNT, String.valueOf(totalnoofapplication_arg));
                    // adding contact to contact list
                    contactList1.add(contact16);


                } catch (JSONException e) {
                    e.printStackTrace();

                }

            }else {
                Log.e("ServiceHandler", "Couldn't get any data from the url");

            }

            return null;
        }


        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if(pDialog.isShowing())
                pDialog.dismiss();
            prgDialog.hide();

            //add items name in list for showing
            List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();
            // At most seven rows are copied, which keeps flags[i] within its seven drawables. The
            // size bound gives an empty grid when parsing failed and contactList1 has no rows.
            for (int i = 0; i < 7 && i < contactList1.size(); i++) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("txt", contactList1.get(i).get("header"));
                hm.put("cur", contactList1.get(i).get("total_applicant_cnt"));
                // The drawable id is stored as a decimal string; SimpleAdapter treats a numeric
                // string bound to an ImageView as a resource id.
                hm.put("flag", Integer.toString(flags[i]));
                // Each map's "flag", "txt" and "cur" values are matched by position to R.id.flag,
                // R.id.txt and R.id.cur in the item layout.
                aList.add(hm);
            }

            //keys used in HashMap
            String[] from = {"flag", "txt", "cur"};

            //ids of view in custom_view
            int[] to = {R.id.flag, R.id.txt, R.id.cur};

            //instantiating an adapter to store each items
            //R.layout.activity_basic_admin1 define the layout of each item
            SimpleAdapter adapter1 = new SimpleAdapter(getBaseContext(), aList, R.layout.activity_basic_admin1, from, to);

            //custom listview is assigned to  the listview
            listview1.setAdapter(adapter1);

        }

    }




}
