/*
 * Shows the signed-in student's discipline records in a list and posts status-bar notifications,
 * both fetched as JSON from a server. onCreate sets up the toolbar and drawer, reads the student
 * id from the launching intent, attaches the row click handler, and starts two AsyncTasks.
 * GetContacts saves the raw reply in jsonStr and fills contactList, which its onPostExecute binds
 * to the ListView. GetContacts1 fills contactList1 and then posts one notification per entry
 * through sendNotification. The per-record String fields are scratch state written by both the
 * background parse and the click handler, and the two tasks share the single pDialog reference.
 */
package com.global.informatics.kolhan;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.design.widget.NavigationView;
import android.support.v4.app.TaskStackBuilder;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v4.app.NotificationCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StudListActivity extends AppCompatActivity {

    /**
     * Base address of the discipline endpoint. doInBackground resets it to this value before
     * appending userid, so running the task again does not append a second id. Being static, it is
     * shared by every instance of the activity.
     */
    private static String url = "http://203.0.113.10:8080/kolhanbed/fetch/student/discipline/";

    //NotificationManager
    private NotificationManager myNotificationManager;
    /**
     * Fixed id that displayNotificationOne posts under, so each call replaces the notification
     * that call posted before instead of adding a new one.
     */
    private int notificationIdOne = 111;
    private int notificationIdTwo = 112;
    /**
     * Pre-incremented in displayNotificationOne, so the first notification shows the number 1, the
     * second shows 2, and so on.
     */
    private int numMessagesOne = 0;
    private int numMessagesTwo = 0;
    // JSON Node names
    private static final String TAG_CONTACTS = "students";
    /**
     * Key of the array in the notification reply. TAG_CONTACTS is the key of the array in the
     * student reply.
     */
    private static final String TAG_NOTI = "notification";
    /**
     * Keys read from each student object with getString. A missing key throws JSONException, which
     * stops parsing of that reply at the current row.
     */
    private static final String TAG_ACADEMIC_TYPE = "academic_type";
    private static final String TAG_COURSE_TYPE = "coursetype";
    private static final String TAG_DISCIPLINE_TYPE = "discipline_type";
    private static final String TAG_CORE_ELECT_SUB = "core_electivesubject";
    private static final String TAG_COLLEGE_NAME = "college_name";
    private static final String TAG_GENERAL_ELECT_SUB = "general_electivesubject";
    private static final String TAG_AECC = "ability_enhancementsubject";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_MARITAL_STATUS = "maritalstatus";
    private static final String TAG_EMAIL_ADDRESS = "emailaddress";
    private static final String TAG_DISCIPLINE_ID = "discipline_id";
    private static final String TAG_ENTRY_DATE = "entrydate";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_STUDENT_ID = "student_id";
    private static final String TAG_IDENTIFICATION_MARKS = "identificationmarks";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_BLOOD_GROUP = "bloodgroup";
    private static final String TAG_COURSE_MEDIUM = "coursemedium";
    private static final String TAG_MOBILE_NO = "mobileno";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_PRESENT_STREET = "presentstreet";
    private static final String TAG_PRESENT_DISTRICT = "presentdistrict";
    private static final String TAG_PRESENT_STATE = "presentstate";
    private static final String TAG_PRESENT_COUNTRY = "presentcountry";
    private static final String TAG_PRESENT_ZIP_CODE = "presentzipcode";
    private static final String TAG_PERMANENT_STREET = "permanentstreet";
    private static final String TAG_PERMANENT_DISTRICT = "permanentdistrict";
    private static final String TAG_PERMANENT_STATE = "permanentstate";
    private static final String TAG_PERMANENT_COUNTRY = "permanentcountry";
    private static final String TAG_PERMANENT_ZIP_CODE = "permanentzipcode";
    private static final String TAG_USER_ID = "student_id";

    // Notification Nodes Names
    private static final String TAG_NOTI_ID = "notificationid";
    private static final String TAG_NOTI_TITLE = "title";
    private static final String TAG_NOTI_CONTENT = "contenttext";
    private static final String TAG_NOTI_SUBTEXT = "subtext";

    Button logout5;
    // contacts JSONArray
    JSONArray contacts = null;
    /**
     * contacts holds the student array and is reassigned by both the background parse and the
     * click handler. contacts1 holds the notification array.
     */
    JSONArray contacts1 = null;

    /**
     * Set to 1 inside the notification loop, so after GetContacts1 runs it is 1 only if the reply
     * held at least one notification entry.
     */
    int auth_success = 0;

    // Hashmap for ListView
    ArrayList<HashMap<String, String>> contactList;
    /**
     * contactList holds one map per student row and backs the list adapter. contactList1 holds one
     * map per notification and is read by GetContacts1.onPostExecute.
     */
    ArrayList<HashMap<String, String>> contactList1;

    // Student List Fields

    String academic_type = "";
    /**
     * These fields hold one record at a time. The parse loop overwrites them for each row, so
     * after the loop they carry the last row's values. The click handler overwrites them again
     * with the tapped row's values.
     */
    String coursetype = "";
    String discipline_type = "";
    String core_elect_sub = "";
    String college_name = "";
    String gen_elect_sub= "";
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
    String presentstreet = "";
    String presentdistrict = "";
    String presentstate = "";
    String presentcountry = "";
    String presentzipcode = "";
    String permanentstreet = "";
    String permanentdistrict = "";
    String permanentstate = "";
    String permanentcountry = "";
    String permanentzipcode = "";
    /**
     * Filled from the launching intent's "student_id" extra and appended to both request
     * addresses. If the extra is absent, string concatenation appends the text "null".
     */
    String userid = "";

    // Raw student list JSON
    String jsonStr  = "";

    //Notification Fields
    int notificationid=0;
    String title="";
    String contenttext="";
    String subtext="";


    ListView listView;
    UserSessionManager session;

    // Progress Dialog
    private ProgressDialog pDialog;

    //Navigation Drawer
    private DrawerLayout drawerLayout;
    private Toolbar toolbar;
    /**
     * Order matters here: toolbar must be assigned before initNavigationDrawer, because the drawer
     * toggle built there takes the toolbar field. The lists must exist before the tasks start,
     * because the background threads add to them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stud_list);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        initNavigationDrawer();

        // Locks the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        listView = (ListView) findViewById(R.id.list);

        //Session
        session = new UserSessionManager(getApplicationContext());

        Intent intent = getIntent();

         userid = intent.getStringExtra("student_id");

        // Created before either task is executed, because both doInBackground methods add to these
        // lists without null checks.
        contactList = new ArrayList<HashMap<String, String>>();
        contactList1 = new ArrayList<HashMap<String, String>>();
        // Rather than reading the tapped row's map, the handler parses jsonStr again and uses id
        // as the array index. SimpleAdapter reports an item's position as its id. Rows were added
        // in array order, so row n matches array element n.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                    Intent in = new Intent(getApplicationContext(),
                            SingleContactActivity.class);
                    // If parsing fails here, the exception is only printed. The scratch fields
                    // keep whatever values they last held, and the detail screen is still started
                    // with them.
                    try {
                        JSONObject jsonObj = new JSONObject(jsonStr);
                        contacts = jsonObj.getJSONArray(TAG_CONTACTS);
                        JSONObject c = contacts.getJSONObject((int) id);

                        // Storing each json item in variable
                        academic_type = c.getString(TAG_ACADEMIC_TYPE);
                        coursetype = c.getString(TAG_COURSE_TYPE);
                        discipline_type = c.getString(TAG_DISCIPLINE_TYPE);
                        core_elect_sub = c.getString(TAG_CORE_ELECT_SUB);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        gen_elect_sub = c.getString(TAG_GENERAL_ELECT_SUB);
                        ability_enhancementsubject = c.getString(TAG_AECC);
                        dateofbirth = c.getString(TAG_DATE_OF_BIRTH);
                        maritalstatus = c.getString(TAG_MARITAL_STATUS);
                        emailaddress = c.getString(TAG_EMAIL_ADDRESS);
                        discipline_id = c.getString(TAG_DISCIPLINE_ID);
                        entrydate = c.getString(TAG_ENTRY_DATE);
                        gender = c.getString(TAG_GENDER);
                        fullname = c.getString(TAG_FULL_NAME);
                        student_id = c.getString(TAG_STUDENT_ID);
                        identificationmarks = c.getString(TAG_IDENTIFICATION_MARKS);
                        castcategory = c.getString(TAG_CAST_CATEGORY);
                        mothername = c.getString(TAG_MOTHER_NAME);
                        bloodgroup = c.getString(TAG_BLOOD_GROUP);
                        coursemedium = c.getString(TAG_COURSE_MEDIUM);
                        mobileno = c.getString(TAG_MOBILE_NO);
                        fathername = c.getString(TAG_FATHER_NAME);
                        presentstreet = c.getString(TAG_PRESENT_STREET);
                        presentdistrict = c.getString(TAG_PRESENT_DISTRICT);
                        presentstate = c.getString(TAG_PRESENT_STATE);
                        presentcountry = c.getString(TAG_PRESENT_COUNTRY);
                        presentzipcode = c.getString(TAG_PRESENT_ZIP_CODE);
                        permanentstreet = c.getString(TAG_PERMANENT_STREET);
                        permanentdistrict = c.getString(TAG_PERMANENT_DISTRICT);
                        permanentstate = c.getString(TAG_PERMANENT_STATE);
                        permanentcountry = c.getString(TAG_PERMANENT_COUNTRY);
                        permanentzipcode = c.getString(TAG_PERMANENT_ZIP_CODE);

                        // Map the codes to display names
                        if(academic_type.equals("H"))
                        {
                            // coursetype is replaced from the academic_type code: "H" gives
                            // "Honours", "G" gives "General", "V" gives "Vocational". Any other
                            // code leaves the server's coursetype in place.
                            coursetype = "Honours";
                        }
                        if(academic_type.equals("G"))
                        {
                            coursetype = "General";
                        }
                        if(academic_type.equals("V"))
                        {
                            coursetype = "Vocational";
                        }
                        // Each discipline code is a stream name plus a type letter. For example,
                        // "CommerceV" becomes "Bachelor of Commerce (Vocational)". A code not
                        // listed here passes through unchanged.
                        if(discipline_type.equals("ScienceH"))
                        {
                            discipline_type = "Bachelor of Science (Honours)";
                        }
                        if(discipline_type.equals("CommerceH"))
                        {
                            discipline_type = "Bachelor of Commerce (Honours)";
                        }
                        if(discipline_type.equals("ArtsH"))
                        {
                            discipline_type = "Bachelor of Arts (Honours)";
                        }
                        if(discipline_type.equals("ScienceV"))
                        {
                            discipline_type = "Bachelor of Science (Vocational)";
                        }
                        if(discipline_type.equals("CommerceV"))
                        {
                            discipline_type = "Bachelor of Commerce (Vocational)";
                        }
                        if(discipline_type.equals("ArtsV"))
                        {
                            discipline_type = "Bachelor of Arts (Vocational)";
                        }
                        if(discipline_type.equals("ScienceG"))
                        {
                            discipline_type = "Bachelor of Science (General)";
                        }
                        if(discipline_type.equals("CommerceG"))
                        {
                            discipline_type = "Bachelor of Commerce (General)";
                        }
                        if(discipline_type.equals("ArtsG"))
                        {
                            discipline_type = "Bachelor of Arts (General)";
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                // Joins the address parts into one line. For example, street "A", district "B",
                // state "C", country "D" and zip "123" give "A, B, C, D, Pin Code: 123".
                String present_address=presentstreet+", "+presentdistrict+", "+presentstate+", "+presentcountry+", Pin Code: "+presentzipcode;
                String permanent_address=permanentstreet+", "+permanentdistrict+", "+permanentstate+", "+permanentcountry+", Pin Code: "+permanentzipcode;

                    // Starting new intent
                    // Sending values to another activity
                    in.putExtra(TAG_COURSE_TYPE, coursetype);
                    // academic_type is not sent; its meaning reaches the detail screen only
                    // through the mapped coursetype.
                    in.putExtra(TAG_DISCIPLINE_TYPE, discipline_type);
                    in.putExtra(TAG_CORE_ELECT_SUB, core_elect_sub);
                    in.putExtra(TAG_COLLEGE_NAME, college_name);
                    in.putExtra(TAG_GENERAL_ELECT_SUB, gen_elect_sub);
                    in.putExtra(TAG_AECC, ability_enhancementsubject);
                    in.putExtra(TAG_DATE_OF_BIRTH, dateofbirth);
                    in.putExtra(TAG_MARITAL_STATUS, maritalstatus);
                    in.putExtra(TAG_EMAIL_ADDRESS, emailaddress);
                    in.putExtra(TAG_DISCIPLINE_ID, discipline_id);
                    in.putExtra(TAG_ENTRY_DATE, entrydate);
                    in.putExtra(TAG_GENDER, gender);
                    in.putExtra(TAG_FULL_NAME, fullname);
                    in.putExtra(TAG_STUDENT_ID, student_id);
                    in.putExtra(TAG_IDENTIFICATION_MARKS, identificationmarks);
                    in.putExtra(TAG_CAST_CATEGORY, castcategory);
                    in.putExtra(TAG_MOTHER_NAME, mothername);
                    in.putExtra(TAG_BLOOD_GROUP, bloodgroup);
                    in.putExtra(TAG_COURSE_MEDIUM, coursemedium);
                    in.putExtra(TAG_MOBILE_NO, mobileno);
                    in.putExtra(TAG_FATHER_NAME, fathername);
                    // The joined addresses go under the street keys. District, state, country and
                    // zip are not sent separately, so SingleContactActivity finds the whole
                    // address under TAG_PRESENT_STREET and TAG_PERMANENT_STREET.
                    in.putExtra(TAG_PRESENT_STREET, present_address);
                    in.putExtra(TAG_PERMANENT_STREET, permanent_address);
                    startActivity(in);

            }
        });

        // finish() only asks the activity to close; it does not return from onCreate, so the lines
        // below still run and both tasks still start.
        if (session.checkLogin())
            finish();

        // get user data from session
        HashMap<String, String> user = session.getUserDetails();

        // name
        String name = user.get("name");

        // email
        String email = user.get("email");

        // Both tasks assign pDialog in onPreExecute; the second dismisses the first's dialog before
        // it replaces it. Each onPostExecute dismisses whichever dialog pDialog holds at that moment.
        new GetContacts().execute();

        //Fetching Notification Details
        RequestParams params = new RequestParams();
        params.put("student_id","URN000000000000000002");
        // execute() queues this task on AsyncTask's default serial executor, so its network call
        // runs after GetContacts' doInBackground returns. Its onPreExecute, however, runs at once
        // on this thread.
        new GetContacts1().execute();
    }

    //Notification
    public void sendNotification(int notificationid, String title, String contenttext, String subtext) {
        // Posts one notification that opens NotificationOne with the id in its "notificationId"
        // extra. Calls with different ids appear as separate notifications, while a repeated id
        // replaces the earlier one.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this);
        //Set the icon
        builder.setSmallIcon(android.R.drawable.ic_dialog_alert);

        //Create the intent that’ll fire when the user taps the notification//

        Intent intent = new Intent(this, NotificationOne.class);
        intent.putExtra("notificationId", notificationid);
        // The notification's id as the request code gives each notification its own PendingIntent.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, notificationid, intent, 0);
        builder.setContentIntent(pendingIntent);

        // Decodes the launcher bitmap again on every call.
        builder.setLargeIcon(BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher));

        builder.setContentTitle(title);
        builder.setContentText(contenttext);
        builder.setSubText(subtext);
        builder.setTicker("Explicit: New Message Received!");

        // The manager is fetched locally here; the myNotificationManager field is used only by
        // displayNotificationOne.
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        //Build the notification and issues it with notification manager.
        notificationManager.notify(notificationid, builder.build());
    }

    /**
     * Async task class that parses the student discipline list
     * */
    private class GetContacts extends AsyncTask<Void, Void, Void> {

        /**
         * Runs on the UI thread before doInBackground and puts a new non-cancelable dialog into
         * pDialog. The user cannot dismiss it, so it stays until onPostExecute dismisses it.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Progress dialog
            pDialog = new ProgressDialog(StudListActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);

            if(pDialog != null)
            {
                pDialog.show();
            }

        }

        /**
         * Runs on a worker thread. It writes jsonStr, contacts and the scratch fields, which the
         * click handler also writes on the UI thread. The result goes to the UI only through
         * contactList, which is bound in onPostExecute.
         */
        @Override
        protected Void doInBackground(Void... arg0) {

            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();


            // Resetting before appending keeps the address at base plus one id. Without it, each
            // run would append another userid to the static field.
            url = "http://203.0.113.10:8080/kolhanbed/fetch/student/discipline/";


            url = url + userid;
            // The raw reply is kept in jsonStr because the click handler parses it again later to
            // build the detail intent. A null reply skips parsing and leaves contactList empty.
            jsonStr = sh.makeServiceCall(url, 1);

            Log.d("Response: ", "> " + jsonStr);

            if (jsonStr != null) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonStr);

                    // Getting JSON Array node
                    contacts = jsonObj.getJSONArray(TAG_CONTACTS);

                    // Each array element becomes one list row, in array order. That order is what
                    // lets the click handler use the row id as the array index.
                    for (int i = 0; i < contacts.length(); i++) {
                        JSONObject c = contacts.getJSONObject(i);

                        // Storing each json item in variable
                        academic_type = c.getString(TAG_ACADEMIC_TYPE);
                        coursetype = c.getString(TAG_COURSE_TYPE);
                        discipline_type = c.getString(TAG_DISCIPLINE_TYPE);
                        core_elect_sub = c.getString(TAG_CORE_ELECT_SUB);
                        college_name = c.getString(TAG_COLLEGE_NAME);
                        gen_elect_sub = c.getString(TAG_GENERAL_ELECT_SUB);
                        ability_enhancementsubject = c.getString(TAG_AECC);
                        dateofbirth = c.getString(TAG_DATE_OF_BIRTH);
                        maritalstatus = c.getString(TAG_MARITAL_STATUS);
                        emailaddress = c.getString(TAG_EMAIL_ADDRESS);
                        discipline_id = c.getString(TAG_DISCIPLINE_ID);
                        entrydate = c.getString(TAG_ENTRY_DATE);
                        gender = c.getString(TAG_GENDER);
                        fullname = c.getString(TAG_FULL_NAME);
                        student_id = c.getString(TAG_STUDENT_ID);
                        identificationmarks = c.getString(TAG_IDENTIFICATION_MARKS);
                        castcategory = c.getString(TAG_CAST_CATEGORY);
                        mothername = c.getString(TAG_MOTHER_NAME);
                        bloodgroup = c.getString(TAG_BLOOD_GROUP);
                        coursemedium = c.getString(TAG_COURSE_MEDIUM);
                        mobileno = c.getString(TAG_MOBILE_NO);
                        fathername = c.getString(TAG_FATHER_NAME);
                        presentstreet = c.getString(TAG_PRESENT_STREET);
                        presentdistrict = c.getString(TAG_PRESENT_DISTRICT);
                        presentstate = c.getString(TAG_PRESENT_STATE);
                        presentcountry = c.getString(TAG_PRESENT_COUNTRY);
                        presentzipcode = c.getString(TAG_PRESENT_ZIP_CODE);
                        permanentstreet = c.getString(TAG_PERMANENT_STREET);
                        permanentdistrict = c.getString(TAG_PERMANENT_DISTRICT);
                        permanentstate = c.getString(TAG_PERMANENT_STATE);
                        permanentcountry = c.getString(TAG_PERMANENT_COUNTRY);
                        permanentzipcode = c.getString(TAG_PERMANENT_ZIP_CODE);

                        // Map the codes to display names
                        if(academic_type.equals("H"))
                        {
                            // This is the same code-to-label mapping as in the click handler.
                            // Change both together, or the list and the detail screen will show
                            // different labels.
                            coursetype = "Honours";
                        }
                        if(academic_type.equals("G"))
                        {
                            coursetype = "General";
                        }
                        if(academic_type.equals("V"))
                        {
                            coursetype = "Vocational";
                        }
                        if(discipline_type.equals("ScienceH"))
                        {
                            discipline_type = "Bachelor of Science (Honours)";
                        }
                        if(discipline_type.equals("CommerceH"))
                        {
                            discipline_type = "Bachelor of Commerce (Honours)";
                        }
                        if(discipline_type.equals("ArtsH"))
                        {
                            discipline_type = "Bachelor of Arts (Honours)";
                        }
                        if(discipline_type.equals("ScienceV"))
                        {
                            discipline_type = "Bachelor of Science (Vocational)";
                        }
                        if(discipline_type.equals("CommerceV"))
                        {
                            discipline_type = "Bachelor of Commerce (Vocational)";
                        }
                        if(discipline_type.equals("ArtsV"))
                        {
                            discipline_type = "Bachelor of Arts (Vocational)";
                        }
                        if(discipline_type.equals("ScienceG"))
                        {
                            discipline_type = "Bachelor of Science (General)";
                        }
                        if(discipline_type.equals("CommerceG"))
                        {
                            discipline_type = "Bachelor of Commerce (General)";
                        }
                        if(discipline_type.equals("ArtsG"))
                        {
                            discipline_type = "Bachelor of Arts (General)";
                        }




                        // hashmap for single contact
                        HashMap<String, String> contact = new HashMap<String, String>();

                        // Adding each child node to HashMap key => value
                        contact.put(TAG_COURSE_TYPE, coursetype);
                        // Map keys are the JSON key names. The adapter in onPostExecute reads six
                        // of them; the other entries ride along unused by the list. Here the
                        // address parts stay separate, unlike in the detail intent.
                        contact.put(TAG_DISCIPLINE_TYPE, discipline_type);
                        contact.put(TAG_CORE_ELECT_SUB, core_elect_sub);
                        contact.put(TAG_COLLEGE_NAME, college_name);
                        contact.put(TAG_GENERAL_ELECT_SUB, gen_elect_sub);
                        contact.put(TAG_AECC, ability_enhancementsubject);
                        contact.put(TAG_DATE_OF_BIRTH, dateofbirth);
                        contact.put(TAG_MARITAL_STATUS, maritalstatus);
                        contact.put(TAG_EMAIL_ADDRESS, emailaddress);
                        contact.put(TAG_DISCIPLINE_ID, discipline_id);
                        contact.put(TAG_ENTRY_DATE, entrydate);
                        contact.put(TAG_GENDER, gender);
                        contact.put(TAG_FULL_NAME, fullname);
                        contact.put(TAG_STUDENT_ID, student_id);
                        contact.put(TAG_IDENTIFICATION_MARKS, identificationmarks);
                        contact.put(TAG_CAST_CATEGORY, castcategory);
                        contact.put(TAG_MOTHER_NAME, mothername);
                        contact.put(TAG_BLOOD_GROUP, bloodgroup);
                        contact.put(TAG_COURSE_MEDIUM, coursemedium);
                        contact.put(TAG_MOBILE_NO, mobileno);
                        contact.put(TAG_FATHER_NAME, fathername);
                        contact.put(TAG_PRESENT_STREET, presentstreet);
                        contact.put(TAG_PRESENT_DISTRICT, presentdistrict);
                        contact.put(TAG_PRESENT_STATE, presentstate);
                        contact.put(TAG_PRESENT_COUNTRY, presentcountry);
                        contact.put(TAG_PRESENT_ZIP_CODE, presentzipcode);
                        contact.put(TAG_PERMANENT_STREET, permanentstreet);
                        contact.put(TAG_PERMANENT_DISTRICT, permanentdistrict);
                        contact.put(TAG_PERMANENT_STATE, permanentstate);
                        contact.put(TAG_PERMANENT_COUNTRY, permanentcountry);
                        contact.put(TAG_PERMANENT_ZIP_CODE, permanentzipcode);
                        // Adding contact to contact list

                        contactList.add(contact);

                    }


                } catch (JSONException e) {
                    // Rows added before a failing element stay in contactList, so a bad reply can
                    // still show a partial list.
                    e.printStackTrace();
                }
            } else {
                // No reply leaves contactList empty, and onPostExecute then binds an empty list.
                Log.e("ServiceHandler", "Couldn't get any data from the url");
            }

            return null;
        }

        /**
         * Runs on the UI thread after doInBackground. It dismisses the dialog that pDialog holds
         * at this moment and binds contactList to the list.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();
            /**
             * Updating parsed JSON data into ListView
             * */
            ListAdapter adapter = new SimpleAdapter(
                    StudListActivity.this, contactList,
                    R.layout.activity_basic, new String[] { TAG_AECC, TAG_COURSE_TYPE, TAG_DISCIPLINE_TYPE, TAG_CORE_ELECT_SUB, TAG_COLLEGE_NAME, TAG_GENERAL_ELECT_SUB }, new int[] { R.id.aecc, R.id.course, R.id.discipline, R.id.coreElective, R.id.collegeName, R.id.generalElective});

            // The from and to arrays pair up by position: TAG_AECC fills R.id.aecc,
            // TAG_COURSE_TYPE fills R.id.course, and so on through TAG_GENERAL_ELECT_SUB filling
            // R.id.generalElective.
            listView.setAdapter(adapter);

        }

    }

    //--------------------------------------------------GetContacts1-----------------------------------------------------------------------------//
    /**
     * Async task class that parses the notification list
     * */
    private class GetContacts1 extends AsyncTask<Void, Void, Void> {

        /**
         * Runs immediately when execute() is called in onCreate, so it takes over pDialog from
         * GetContacts as the existing comment there describes.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Progress dialog
            if (pDialog != null && pDialog.isShowing())
                pDialog.dismiss();
            pDialog = new ProgressDialog(StudListActivity.this);
            pDialog.setMessage("Please wait...");
            pDialog.setCancelable(false);

            if(pDialog != null)
            {
                pDialog.show();
            }

        }

        /**
         * Same pattern as GetContacts, against the notification endpoint for userid. The reply is
         * kept only in a local variable, because nothing parses it again later.
         */
        @Override
        protected Void doInBackground(Void... arg0) {

            // Creating service handler class instance
            ServiceHandler sh = new ServiceHandler();

            // The reply is passed straight to the JSON parser below; a null reply skips parsing
            // and leaves contactList1 empty.
            String jsonStr1 = sh.makeServiceCall("http://203.0.113.10:8080/kolhanbed/fetch/notification/" + userid, 1);

            Log.d("Response: ", "> " + jsonStr1);

            if (jsonStr1 != null) {
                try {
                    JSONObject jsonObj1 = new JSONObject(jsonStr1);

                    // Getting JSON Array node
                    contacts1 = jsonObj1.getJSONArray(TAG_NOTI);

                    for(int i = 0; i < contacts1.length(); i++)
                    {
                        JSONObject c = contacts1.getJSONObject(i);

                        // Storing each json item in variable
                        auth_success = 1;
                        // The id arrives as a string and is parsed to int here. It is stored back
                        // as a string below, because the map holds only Strings, and parsed again
                        // in onPostExecute.
                        notificationid = Integer.parseInt(c.getString(TAG_NOTI_ID));
                        title = c.getString(TAG_NOTI_TITLE);
                        contenttext = c.getString(TAG_NOTI_CONTENT);
                        subtext = c.getString(TAG_NOTI_SUBTEXT);

                        // hashmap for single contact
                        HashMap<String, String> contact1 = new HashMap<String, String>();

                        // Adding each child node to HashMap key => value
                        contact1.put(TAG_NOTI_ID,String.valueOf(notificationid));
                        // Title, content text and sub text are copied as-is into the map and later
                        // passed unchanged to sendNotification.
                        contact1.put(TAG_NOTI_TITLE, title);
                        contact1.put(TAG_NOTI_CONTENT, contenttext);
                        contact1.put(TAG_NOTI_SUBTEXT, subtext);
                        // Adding contact to contact list
                        contactList1.add(contact1);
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
         * Runs on the UI thread. It dismisses the current dialog, then posts one notification per
         * entry in contactList1. Two entries with the same id leave only the later one visible.
         */
        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Dismiss the progress dialog
            if (pDialog.isShowing())
                pDialog.dismiss();

            // An empty list, from no reply or no entries, posts nothing.
            for(int i = 0; i < contactList1.size(); i++)
            {
                sendNotification(Integer.parseInt(contactList1.get(i).get(TAG_NOTI_ID)), contactList1.get(i).get(TAG_NOTI_TITLE), contactList1.get(i).get(TAG_NOTI_CONTENT), contactList1.get(i).get(TAG_NOTI_SUBTEXT));
            }
        }

    }
    //--------------------------------------------------End GetContacts1-----------------------------------------------------------------------------//

    //Notification
    // Display a notification one by one in Status Bar
    protected void displayNotificationOne(int notificationid, String title, String contenttext, String subtext) {

        // Unlike sendNotification, every call posts under notificationIdOne, so each call replaces
        // the last one. setNumber shows the running count instead. The TaskStackBuilder gives
        // NotificationOne its declared parent back stack, and FLAG_ONE_SHOT lets the PendingIntent
        // fire only once.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(this);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText(contenttext);
        mBuilder.setSubText(subtext);
        mBuilder.setTicker("Explicit: New Message Received!");
        mBuilder.setSmallIcon(R.drawable.ic_launcher);
        mBuilder.setNumber(++numMessagesOne);

        Intent resultIntent = new Intent(this, NotificationOne.class);
        resultIntent.putExtra("notificationId", notificationIdOne);

        // addParentStack adds the parent activities declared for NotificationOne, so Back from
        // NotificationOne returns to its parent rather than leaving the app.
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this);
        stackBuilder.addParentStack(NotificationOne.class);

        stackBuilder.addNextIntent(resultIntent);
        PendingIntent resultPendingIntent =
                stackBuilder.getPendingIntent(
                        0,
                        PendingIntent.FLAG_ONE_SHOT
                );
        mBuilder.setContentIntent(resultPendingIntent);
        myNotificationManager =
                (NotificationManager) getSystemService(
                        Context.NOTIFICATION_SERVICE
                );

        //Builds a notification and issues it
        myNotificationManager.notify(notificationIdOne, mBuilder.build());
    }

    /**
     * Wires the drawer menu and the hamburger toggle. drawerLayout is assigned after the menu
     * listener is set. This works because the listener only runs on a later tap, by which time the
     * field is set.
     */
    public void initNavigationDrawer()
    {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id=menuItem.getItemId();
                switch(id)
                {
                    // Opens ChangePassword without closing the drawer, unlike the other navigation
                    // items.
                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(),
                                ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;
                    case R.id.home:
                        drawerLayout.closeDrawers();
                        break;

                    // Clears the default SharedPreferences, then starts SimpleTabsActivity with
                    // NEW_TASK and CLEAR_TASK. Together the flags remove this activity and
                    // everything else in its task, so Back does not return here.
                    case R.id.logout:
                        SharedPreferences prefs = PreferenceManager
                                .getDefaultSharedPreferences(StudListActivity.this);
                        prefs.edit().clear().commit();

                        Intent i = new Intent(StudListActivity.this, SimpleTabsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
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

                }

                // Returning true marks the tapped item as selected, including ids not handled in
                // the switch.
                return true;
            }
        });
        //Setting the header for Navigation Drawer
        View header = (View) navigationView.inflateHeaderView(R.layout.nav_header);

        // Assigned here, after the listener above, but before any drawer item can be tapped.
        drawerLayout =(DrawerLayout) findViewById(R.id.drawer);

        // The overrides only call super. The toggle ties the toolbar's navigation button to
        // opening and closing the drawer.
        final ActionBarDrawerToggle actionBarDrawerToggle=new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close){
            @Override
            public void onDrawerClosed(View v){
                super.onDrawerClosed(v);
            }
            @Override
            public void onDrawerOpened(View v){
                super.onDrawerOpened(v);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // syncState sets the toolbar icon to match the drawer's current open or closed state. The
        // drawer listener must be added first so that later state changes also update the icon.
        actionBarDrawerToggle.syncState();

    }
}
