/*
 * Fetches applicant counts per college, discipline and subject from a web service and shows them
 * in two grids: a detail grid with one cell per returned row, and a summary grid with an overall
 * total and six per-stream totals. onCreate builds the toolbar and navigation drawer, shows a
 * blank placeholder grid, installs the row click handler and starts the GetContacts background
 * task. GetContacts downloads and parses the JSON into activity fields off the main thread, then
 * binds both grids in onPostExecute on the UI thread. A tap on a detail row parses the stored
 * response again, reads that row and opens SingleContactActivity with the values as intent extras.
 * The response string, the parsed lists and the running totals are activity fields shared by the
 * background task, onPostExecute and the click handler.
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

/**
 * Only one load is started per onCreate, and the click handler depends on jsonStr having been
 * filled by that load.
 */
public class UnivAdminListActivity extends AppCompatActivity {

    // url to make request
    private static String url = "http://app.example/fetch/college/ug/student/list/stream/";

    // JSON Node names
    private static final String TAG_DISCIPLINE_TYPE = "discipline_type";
    /**
     * These key names serve twice: they are read from each object of the JSON array, and they are
     * reused as HashMap keys that the detail SimpleAdapter maps to views, so renaming one changes
     * both the parsing and the binding.
     */
    private static final String TAG_COLLEGE_NAME = "collegename";
    private static final String TAG_DISCIPLINE_ID = "discipline_id";
    private static final String TAG_SUBJECT_NAME = "subjectname";
    /**
     * Name of the JSON array inside the response object that holds one object per college,
     * discipline and subject row.
     */
    private static final String TAG_CONTACTS = "dashBoardViews";

    private static final String TAG_APPLICATION_NO = "applicationnumber";
    private static final String TAG_ACADEMIC_TYPE = "academic_type";
    private static final String TAG_COURSE_TYPE = "coursetype";
    private static final String TAG_GEN_ELECT_SUB = "general_electivesubject";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_BLOOD_GROUP = "bloodgroup";
    private static final String TAG_COURSE_MEDIUM = "coursemedium";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_PRESENT_STREET = "presentstreet";
    private static final String TAG_PRESENT_DIS = "presentdistrict";
    private static final String TAG_PRESENT_STATE = "presentstate";
    private static final String TAG_PRESENT_COUNTRY = "presentcountry";
    private static final String TAG_PRESENT_ZIP = "presentzipcode";

    private static final String TAG_PERMANENT_STREET = "permanentstreet";
    private static final String TAG_PERMANENT_DIS = "permanentdistrict";
    private static final String TAG_PERMANENT_STATE = "permanentstate";
    private static final String TAG_PERMANENT_COUNTRY = "permanentcountry";
    private static final String TAG_PERMANENT_ZIP = "permanentzipcode";
    private static final String TAG_USER_ID = "userid";
    /**
     * Keys used only inside the summary maps built after parsing; they are never read from the
     * JSON.
     */
    private static final String TAG_HEADER = "header";
    private static final String TAG_COUNT= "total_applicant_cnt";


    private static final String TAG_COUNT1= "total_applicant";
    private static final String TAG_COUNT2= "total_applicant_sch";
    private static final String TAG_COUNT3= "total_applicant_cmh";
    private static final String TAG_COUNT4= "total_applicant_arh";
    private static final String TAG_COUNT5= "total_applicant_scg";
    private static final String TAG_COUNT6= "total_applicant_cmg";
    private static final String TAG_COUNT7= "total_applicant_arg";



    /**
     * Styled dialog with a transparent window background, created in onCreate and shown while the
     * task runs, beside pDialog.
     */
    ProgressDialog prgDialog;

    // contacts JSONArray
    JSONArray contacts = null;
    /**
     * Scratch fields for one row: the parse loop overwrites them for every array entry, and the
     * click handler overwrites them again for the tapped row before copying them into extras.
     */
    String academic_type = "";
    String coursetype = "";
    String discipline_type = "";
    String applicationnumber = "";
    String subjectname = "";
    String core_elect_sub = "";
    String collegename = "";
    String gen_elect_sub = "";
    String ability_enhancementsubject = "";
    String dateofbirth = "";
    String maritalstatus = "";
    String emailaddress = "";
    String discipline_id = "";
    String entrydate = "";
    String gender = "";
    String fullname = "";
    String student_id = "";
    String identificationmarks = "";
    String castcategory = "";
    String mothername = "";
    String bloodgroup = "";
    String coursemedium = "";
    String mobileno = "";
    String fathername = "";
    String presentstreet = "", presentdistrict = "", presentstate = "", presentcountry = "", presentzipcode = "";
    String permanentstreet = "", permanentdistrict = "", permanentstate = "", permanentcountry = "", permanentzipcode = "";
    String userid = "";
    // Hashmap for ListView
    ArrayList<HashMap<String, String>> contactList;
    /**
     * contactList gets one map per JSON row in response order; contactList1 gets the seven summary
     * maps in a fixed order that must match the seven entries of flags.
     */
    ArrayList<HashMap<String, String>> contactList1;
    /**
     * listView is the detail grid and also the one the click listener is attached to; listview1
     * shows the summary rows.
     */
    GridView listView;
    GridView listview1;
    /**
     * The raw response is kept so a later tap can read the row again without a new request; it
     * stays empty until the task finishes and becomes null if the service call returns null.
     */
    String jsonStr = "";
    /**
     * Running sums of the applicationnumber values; they are instance fields and nothing here
     * resets them, so a second run within the same activity instance would add to the earlier
     * totals.
     */
    int totalnoofapplication = 0;
    int totalnoofapplication_dis = 0;
    int totalnoofapplication_sch = 0;
    int totalnoofapplication_cmh = 0;
    int totalnoofapplication_arh = 0;
    int totalnoofapplication_scg = 0;
    int totalnoofapplication_cmg = 0;
    int totalnoofapplication_arg = 0;
    /**
     * Assigned in initNavigationDrawer only after the menu listener is set; the listener reads it
     * at tap time, by which point it is set.
     */
    private DrawerLayout drawerLayout;
    Button logout5;
    UserSessionManager session;
    //Setting up Toolbar
    private Toolbar toolbar;
    /**
     * Plain dialog created fresh in every onPreExecute and dismissed in onPostExecute.
     */
    private ProgressDialog pDialog;

    /**
     * Only the length of this array is used for layout, giving the placeholder grid nine cells;
     * its texts are returned by getItem but never displayed.
     */
    String itemsName[] = {"ONE", "TWO", "THREE", "FOUR", "FIVE",
            "SIX", "SEVEN", "EIGHT", "NINE"};

    /**
     * One icon per summary row; it has exactly seven entries, so index i in the summary loop must
     * stay below 7.
     */
    int flags[] = {R.drawable.flag1,
            R.drawable.flag2, R.drawable.flag3,
            R.drawable.flag4, R.drawable.flag5,
            R.drawable.flag6, R.drawable.flag7,};


    /**
     * Sets up the views in order: the toolbar must be the support action bar before the drawer
     * toggle is built on it, and the grids must be found before adapters and listeners are
     * attached, ending with the background load.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_univ_admin_list);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initNavigationDrawer();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#663300"));
        }

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        listView = (GridView) findViewById(R.id.list);
        listview1 = (GridView) findViewById(R.id.list1);
        // Blank cells shown until onPostExecute replaces this adapter with the parsed detail data.
        listView.setAdapter(new TextAdapter(this));
        prgDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        // The dialog window exists once the dialog is constructed, so the transparent background
        // can be set before it is ever shown.
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // Set Cancelable as False
        prgDialog.setCancelable(false);


        contactList = new ArrayList<HashMap<String, String>>();
        contactList1 = new ArrayList<HashMap<String, String>>();
        // Tapping a detail cell rebuilds the row's values from the stored JSON rather than from
        // contactList, so it relies on the array order in jsonStr matching the order of the grid's
        // rows.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent in = new Intent(getApplicationContext(), SingleContactActivity.class);

                try {
                    // Parses the whole response again on every tap; a JSONException skips the row
                    // lookup and the intent is still started with whatever values the fields
                    // already hold.
                    JSONObject jsonObj = new JSONObject(jsonStr);
                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray(TAG_CONTACTS);
                    // The adapter id is used as the array index; for the SimpleAdapter installed
                    // in onPostExecute the id equals the position, so cell 3 reads array element
                    // 3.
                    JSONObject c = contacts.getJSONObject((int) id);
                    discipline_type = c.getString(TAG_DISCIPLINE_TYPE);
                    applicationnumber = c.getString(TAG_APPLICATION_NO);
                    subjectname = c.getString(TAG_SUBJECT_NAME);
                    collegename = c.getString(TAG_COLLEGE_NAME);
                    // Same code-to-label mapping as the parse loop, for example "CommerceV"
                    // becomes "Bachelor of Commerce (Vocational)"; the checks are separate ifs,
                    // and once a label is assigned no later code string can match it, so at most
                    // one branch changes the value.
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
                    if (discipline_type.equals("ArtsG")) {
                        discipline_type = "Bachelor of Arts (General)";
                    }

                } catch (final JSONException e) {
                    // The failure is only printed; the intent below is still built and started.
                    e.printStackTrace();
                }
                // Address parts are joined with comma separators and a pin code suffix, and the
                // joined text is sent under the street keys rather than as separate fields.
                String present_address = presentstreet + ", " + presentdistrict + ", " + presentstate + ", " + presentcountry + ", Pin Code: " + presentzipcode;
                String permanent_address = permanentstreet + ", " + permanentdistrict + ", " + permanentstate + ", " + permanentcountry + ", Pin Code: " + permanentzipcode;
                // Extra names are the keys SingleContactActivity reads; subjectname travels as
                // core_electivesubject and collegename as college_name.
                in.putExtra("coursetype", coursetype);
                in.putExtra("discipline_type", discipline_type);
                in.putExtra("core_electivesubject", subjectname);
                in.putExtra("college_name", collegename);
                in.putExtra("general_electivesubject", gen_elect_sub);
                in.putExtra("ability_enhancementsubject", ability_enhancementsubject);
                in.putExtra("dateofbirth", dateofbirth);
                in.putExtra("maritalstatus", maritalstatus);
                in.putExtra("emailaddress", emailaddress);
                in.putExtra("discipline_id", discipline_id);
                in.putExtra("entrydate", entrydate);
                in.putExtra("gender", gender);
                in.putExtra("fullname", fullname);
                in.putExtra("student_id", student_id);
                in.putExtra("identificationmarks", identificationmarks);
                in.putExtra("castcategory", castcategory);
                in.putExtra("mothername", mothername);
                in.putExtra("bloodgroup", bloodgroup);
                in.putExtra("coursemedium", coursemedium);
                in.putExtra("mobileno", mobileno);
                in.putExtra("fathername", fathername);
                in.putExtra("presentstreet", present_address);
                in.putExtra("permanentstreet", permanent_address);

                startActivity(in);

            }
        });
        // Calling async task to get json
        new GetContacts().execute();
    }

    /**
     * Wires the drawer menu to other screens and links the drawer to the toolbar's hamburger icon;
     * onCreate calls it after setSupportActionBar because the toggle uses toolbar.
     */
    public void initNavigationDrawer()
    {
        NavigationView navigationView=(NavigationView)findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                // Always returns true so the tapped item is shown as selected; ids with no case do
                // nothing.
                int id=menuItem.getItemId();
                switch (id)
                {
                    // Home just closes the drawer, since this activity is already on screen.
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

                    // The settings and list entries start their screens without closing the
                    // drawer, so it stays open behind them.
                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;
                    case R.id.list1:
                        Intent intentSignUP6 = new Intent(getApplicationContext(), AdminCollegeListActivity.class);
                        startActivity(intentSignUP6);
                        break;
                    case R.id.list2:
                        // Starts a new instance of this same activity, which runs its own fresh
                        // load.
                        Intent intentSignUP7 = new Intent(getApplicationContext(), UnivAdminListActivity.class);
                        startActivity(intentSignUP7);
                        break;
                    case R.id.list3:
                        Intent intentSignUP8 = new Intent(getApplicationContext(), AdminListActivity.class);
                        startActivity(intentSignUP8);
                        break;
                    case R.id.logout:
                        // Logout clears every value in the default SharedPreferences with a
                        // synchronous commit before leaving, so the login screen starts with no
                        // stored session data.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(UnivAdminListActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(UnivAdminListActivity.this, SimpleTabsActivity.class);
                        // NEW_TASK together with CLEAR_TASK clears the existing task, so Back from
                        // the login screen cannot return to this activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                }
                return true;
            }
        });
        // Header layout is inflated in code here rather than declared with the view.
        navigationView.inflateHeaderView(R.layout.nav_header);
        drawerLayout=(DrawerLayout)findViewById(R.id.drawer);
        // Both overrides only call super, so the toggle's default icon animation is all that
        // happens on open and close.
        ActionBarDrawerToggle actionBarDrawerToggle=new ActionBarDrawerToggle(this,drawerLayout,toolbar,R.string.drawer_open,R.string.drawer_close){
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
        // syncState aligns the toolbar icon with the drawer's current open or closed state;
        // without it the icon can start in the wrong state.
        actionBarDrawerToggle.syncState();

    }

    /**
     * Async task class to get json by making HTTP call
     */
    private class GetContacts extends AsyncTask<Void, Void, Void> {



        /**
         * Runs on the UI thread before doInBackground; both dialogs are non-cancelable, so the
         * screen stays blocked until onPostExecute dismisses them.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pDialog = new ProgressDialog(UnivAdminListActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);
            if (pDialog != null)
                pDialog.show();

            // Set Progress Dialog Text
            // Show Progress Dialog
            prgDialog.setMessage("Loading Data");
            prgDialog.show();
        }

        /**
         * Runs on a worker thread, so it only fills fields and lists and never touches views;
         * onPostExecute reads the results after it returns.
         */
        @Override
        protected Void doInBackground(Void... arg0) {
            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            // The request address is replaced here on every run and then gets the suffix 0
            // appended, so the initial value of url is never used for the request.
            url = "http://203.0.113.10:8080/kolhanbed/fetch/college/ug/student/list/stream/";

            url = url + String.valueOf(0);

            // Making a request to url and getting response
            jsonStr = sh.makeServiceCall(url, 1);

            // Logs the full response body at debug level.
            Log.d("Response: ", "> " + jsonStr);

            // A null reply skips parsing, leaving both lists empty so the grids show no rows.
            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray(TAG_CONTACTS);

                    // looping through All Contacts
                    for (int i = 0; i < contacts.length(); i++) {


                        // Each array element is one row whose applicationnumber field carries a
                        // count, not an identifier, and it is summed below.
                        JSONObject c = contacts.getJSONObject(i);


                        discipline_type = c.getString(TAG_DISCIPLINE_TYPE);
                        applicationnumber = c.getString(TAG_APPLICATION_NO);
                        subjectname = c.getString(TAG_SUBJECT_NAME);
                        collegename=c.getString(TAG_COLLEGE_NAME);
                        // Integer.parseInt throws NumberFormatException on a non-numeric value,
                        // which the JSONException handler below does not catch. Example: a row
                        // with applicationnumber "12" and discipline_type "ArtsG" adds 12 to the
                        // overall total and 12 to the arts general total, and is stored with the
                        // label "Bachelor of Arts (General)".
                        totalnoofapplication=totalnoofapplication+Integer.parseInt(applicationnumber);
                        if (discipline_type.equals("ScienceH")) {
                            discipline_type = "Bachelor of Science (Honours)";
                            totalnoofapplication_sch=totalnoofapplication_sch+Integer.parseInt(applicationnumber);
                        }
                        if (discipline_type.equals("CommerceH")) {
                            discipline_type = "Bachelor of Commerce (Honours)";
                            totalnoofapplication_cmh=totalnoofapplication_cmh+Integer.parseInt(applicationnumber);
                        }
                        if (discipline_type.equals("ArtsH")) {
                            discipline_type = "Bachelor of Arts (Honours)";
                            totalnoofapplication_arh=totalnoofapplication_arh+Integer.parseInt(applicationnumber);
                        }
                        // Vocational rows get a label but add only to the overall total; they have
                        // no total of their own and no summary row.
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
                            totalnoofapplication_scg=totalnoofapplication_scg+Integer.parseInt(applicationnumber);
                        }
                        if (discipline_type.equals("CommerceG")) {
                            discipline_type = "Bachelor of Commerce (General)";
                            totalnoofapplication_cmg=totalnoofapplication_cmg+Integer.parseInt(applicationnumber);
                        }
                        if (discipline_type.equals("ArtsG")) {
                            totalnoofapplication_arg=totalnoofapplication_arg+Integer.parseInt(applicationnumber);
                            discipline_type = "Bachelor of Arts (General)";
                        }

                        // A new map per row, keyed by the TAG constants so the SimpleAdapter in
                        // onPostExecute can find each value.
                        HashMap<String, String> contact = new HashMap<String, String>();

                        // adding each child node to HashMap key => value
                        contact.put(TAG_COLLEGE_NAME, collegename);
                        contact.put(TAG_DISCIPLINE_TYPE, discipline_type);
                        contact.put(TAG_APPLICATION_NO, applicationnumber);
                        contact.put(TAG_SUBJECT_NAME, subjectname);
                        // adding contact to contact list
                        contactList.add(contact);


                    }
                    // Summary rows are added only after the loop finishes, in this fixed order:
                    // overall, the three honours streams, then the three general streams.
                    HashMap<String, String> contact1 = new HashMap<String, String>();
                    contact1.put(TAG_HEADER, "Total No of Applicant");
                    contact1.put(TAG_COUNT, String.valueOf(totalnoofapplication));
                    contactList1.add(contact1);

                    HashMap<String, String> contact11 = new HashMap<String, String>();
                    contact11.put(TAG_HEADER, "Science (Honours)");
                    contact11.put(TAG_COUNT, String.valueOf(totalnoofapplication_sch));
                    contactList1.add(contact11);

                    HashMap<String, String> contact12 = new HashMap<String, String>();
                    contact12.put(TAG_HEADER, "Commerce (Honours)");
                    contact12.put(TAG_COUNT, String.valueOf(totalnoofapplication_cmh));
                    contactList1.add(contact12);

                    HashMap<String, String> contact13 = new HashMap<String, String>();
                    contact13.put(TAG_HEADER, "Arts (Honours)");
                    contact13.put(TAG_COUNT, String.valueOf(totalnoofapplication_arh));
                    contactList1.add(contact13);

                    HashMap<String, String> contact14 = new HashMap<String, String>();
                    contact14.put(TAG_HEADER, "Science (General)");
                    contact14.put(TAG_COUNT, String.valueOf(totalnoofapplication_scg));
                    contactList1.add(contact14);

                    HashMap<String, String> contact15 = new HashMap<String, String>();
                    contact15.put(TAG_HEADER, "Commerce (General)");
                    contact15.put(TAG_COUNT, String.valueOf(totalnoofapplication_cmg));
                    contactList1.add(contact15);

                    HashMap<String, String> contact16 = new HashMap<String, String>();
                    contact16.put(TAG_HEADER, "Arts (General)");
                    contact16.put(TAG_COUNT, String.valueOf(totalnoofapplication_arg));
                    contactList1.add(contact16);


                } catch (final JSONException e) {
                    // A parse failure is only printed; rows added before the failure stay in
                    // contactList, and the summary rows are not added.
                    e.printStackTrace();
                }
            } else {
                // With no data both lists stay empty and onPostExecute binds empty grids.
                Log.e("ServiceHandler", "Couldn't get any data from the url");

            }


            // No result value is passed on; onPostExecute reads the shared fields instead.
            return null;
        }

        /**
         * Back on the UI thread: closes both dialogs and replaces the placeholder adapter with the
         * parsed data.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            // Dismissed without an isShowing check, unlike pDialog.
            prgDialog.dismiss();

            /**
             * Updating parsed JSON data into ListView
             * */
            ListAdapter adapter = new SimpleAdapter(
                    UnivAdminListActivity.this, contactList,
                    R.layout.activity_basic_univ_admin, new String[]{TAG_COLLEGE_NAME, TAG_DISCIPLINE_TYPE, TAG_SUBJECT_NAME, TAG_APPLICATION_NO},
                    new int[]{R.id.course, R.id.discipline, R.id.coreElective, R.id.coreElective1});

            // Replacing the adapter here gives listView the parsed rows, whose ids equal their
            // positions, which the click handler relies on.
            listView.setAdapter(adapter);

            // Adapts each summary map to the keys the row layout uses: txt for the heading, cur
            // for the count and flag for the icon.
            List<HashMap<String, String>> aList = new ArrayList<HashMap<String, String>>();

            // the summary rows are only present when the response was parsed
            for (int i = 0; i < 7 && i < contactList1.size(); i++) {
                HashMap<String, String> hm = new HashMap<String, String>();
                hm.put("txt", contactList1.get(i).get(TAG_HEADER));
                hm.put("cur", contactList1.get(i).get(TAG_COUNT));
                // SimpleAdapter accepts a resource id as a numeric string for an image view, so
                // the drawable id is stored as text here.
                hm.put("flag", Integer.toString(flags[i]));
                aList.add(hm);
            }              /* Representing our content in right manner with the help of SimpleAdapter */



            // from and to pair by index: flag goes to the icon view, txt to the heading view and
            // cur to the count view.
            String[] from = {"flag", "txt", "cur"};
            int[] to = {R.id.flag, R.id.txt, R.id.cur};
            // Uses the base context rather than the activity as the adapter's context.
            SimpleAdapter adapter1 = new SimpleAdapter(getBaseContext(), aList, R.layout.activity_basic_univ_admin1, from, to);
            listview1.setAdapter(adapter1);


        }

    }

    /**
     * Placeholder adapter for the detail grid: one empty bordered cell per itemsName entry, shown
     * only until onPostExecute installs the data adapter.
     */
    private class TextAdapter extends BaseAdapter {
        Context context;

        public TextAdapter(Context context) {
            super();
            this.context = context;

        }

        @Override
        public int getCount() {
            // Nine cells, from the length of itemsName.
            return itemsName.length;
        }

        @Override
        public Object getItem(int position) {
            return itemsName[position];
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, as the grid expects for a fixed array.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built for every call and convertView is not reused, which is
            // acceptable for nine cells.
            TextView text = new TextView(context);
            text.setText("");
            text.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER);
            text.setBackgroundColor(Color.parseColor("#fbdcbb"));
            // Fixed 144 by 144 pixel cells, not density-independent units, so their on-screen size
            // varies with screen density.
            text.setLayoutParams(new GridView.LayoutParams(144, 144));
            text.setBackgroundResource(R.drawable.grid_items_border);
            return text;
        }

    }
}
