/*
 * Shows a read-only preview of a student's present and permanent address, received as Intent
 * extras, and posts it to the admissions server. onCreate wires the toolbar and drawer, fills the
 * value views from the extras, and loads the student id and application type from a private
 * preferences file. The forward button checks connectivity and runs SendRequest. SendRequest
 * form-encodes the address through getPostDataString, and its result string picks a success or
 * failure popup. On success the popup's button opens an academic-details screen chosen by the
 * stored application type. The system back key and the drawer's logout item both offer a way back
 * to SimpleTabsActivity in a fresh task.
 */
package com.global.informatics.kolhan;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Iterator;

import org.json.JSONObject;

public class AddressAppPreviewActivity extends AppCompatActivity {
    /**
     * Each label view, such as ps or permBlock, has a matching input_ view. onCreate writes the
     * label text with a styled asterisk into the first and the received value into the second.
     */
    TextView comp_add,ps,presentState,presentDistrict,presentBlock,po,pincode,comp_add_perm,ps_perm,permState,permDistrict,
    permBlock,po_perm,pincode_perm,input_comp_add,input_ps,input_presentState,input_presentDistrict,input_presentBlock,input_po,input_pincode,
    input_comp_add_perm,input_ps_perm,input_permState,input_permDistrict,input_permBlock,input_po_perm,input_pincode_perm;
    /**
     * Built in onCreate with a transparent window background and made non-cancelable, so once
     * shown, neither back nor an outside touch would dismiss it.
     */
    ProgressDialog prgDialog;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    Button btn_back,btn_frwd;
    /**
     * Raw values from the Intent extras. The state, district and block entries hold the codes that
     * SendRequest posts, while their *_name counterparts are only displayed. getStringExtra
     * replaces the initial values with null for any extra that is absent.
     */
    String comp_adds="",present_ps="",present_state="",present_district="",present_block="",present_po="",present_pincode="",checked="",
            comp_add_perms="",perm_ps="",perm_state="",perm_district="",perm_block="",perm_po="",perm_pincode="";
    UserSessionManager session;
    Boolean isInternetPresent = false;
    /**
     * Screen width in pixels, taken once in onCreate; popup uses it to pick the dialog size.
     */
    int width=0;
    /**
     * Status codes passed to popup; only SUCCESS makes the dialog button navigate onward.
     */
    int SUCCESS=0;
    int FAILURE=1;
    private ProgressDialog pDialog;
    String coursetype="",disc_name="",honoursname="",subs_sub_i_name="",subs_sub_ii_name="",lang_sub_name="",subject_name="",college_name="";
    String fullname="",fathername="",mothername="",dateofbirth="",gender="",mobileno="",castcategory="",marksinxii="",subNameinxii="";
    private static final String TAG_COURSE_TYPE = "coursetype";
    private static final String TAG_DISCIPLINE_NAME = "disc_name";
    private static final String TAG_HONOURS_NAME = "honoursname";
    private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name";
    private static final String TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name";
    private static final String TAG_LANG_SUB_NAME = "lang_sub_name";
    private static final String TAG_SUB_NAME = "subject_name";
    private static final String TAG_COLL_NAME = "college_name";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_MOB_NO = "mobileno";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_MARKS_XII = "marksinxii";
    private static final String TAG_SUB_NAME_XII = "subNameinxii";
    private static final String TAG_PRESENT_PS = "present_ps";
    private static final String TAG_PRESENT_STATE = "present_state";
    private static final String TAG_PRESENT_STATE_NAME = "present_state_name";
    private static final String TAG_PRESENT_DISTRICT = "present_district";
    private static final String TAG_PRESENT_DISTRICT_NAME = "present_district_name";
    private static final String TAG_PRESENT_BLOCK = "present_block";
    private static final String TAG_PRESENT_BLOCK_NAME = "present_block_name";
    private static final String TAG_PRESENT_PO = "present_po";
    private static final String TAG_PRESENT_PIN = "present_pincode";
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
    private static final String TAG_PERM_ADD = "comp_add_perm";
    private static final String TAG_CHECKED = "checked";
    SharedPreferences SP;
    /**
     * Name of the private preferences file read in onCreate; it is public and static, so any class
     * can refer to the same file name.
     */
    public static String filename ="Valustoringfile";
    /**
     * Holds the response line read in SendRequest.doInBackground; as a field it is shared by every
     * SendRequest run on this activity.
     */
    String line1="";
    /**
     * Student id from the preferences file, sent to the server as student_id.
     */
    String userid="";
    /**
     * Application type from the preferences file; popup compares it with UG, 12, BED and PG to
     * choose the next screen.
     */
    String appliedfor="";
    /**
     * Display names for the state, district and block. onCreate trims each one before showing it,
     * so each of these extras must be present, or trim throws a NullPointerException.
     */
    String present_state_name="",present_district_name="",present_block_name="",perm_state_name="",perm_district_name="",perm_block_name="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_app_preview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        // The width read here drives popup sizing later.
        display.getSize(size);
        width = size.x;
        int height = size.y;
        // The toolbar must be installed as the action bar before initNavigationDrawer, which hands
        // it to the drawer toggle.
        setSupportActionBar(toolbar);
        initNavigationDrawer();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }
        btn_back = (Button) findViewById(R.id.btn_back);
        btn_frwd = (Button) findViewById(R.id.btn_frwd);
        btn_back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent i = new Intent(getApplicationContext(),AddressAppActivity.class);
                // Returns to AddressAppActivity as a fresh task. The clear-task flag removes this
                // activity and the rest of the task instead of stacking another copy on top.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        btn_frwd.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Connectivity is checked on each tap, so a dropped connection shows the failure
                // popup instead of starting the upload.
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);
                } else {
                    // A new task object is created on each tap because an AsyncTask instance can
                    // execute only once.
                    new SendRequest().execute();
                }
            }
        });
        input_comp_add = (TextView) findViewById(R.id.input_comp_add);
        input_ps = (TextView) findViewById(R.id.input_ps);
        input_presentState = (TextView) findViewById(R.id.input_presentState);
        input_presentDistrict = (TextView) findViewById(R.id.input_presentDistrict);
        input_presentBlock = (TextView) findViewById(R.id.input_presentBlock);
        input_po = (TextView) findViewById(R.id.input_po);
        input_pincode = (TextView) findViewById(R.id.input_pincode);
        input_comp_add_perm = (TextView) findViewById(R.id.input_comp_add_perm);
        input_ps_perm = (TextView) findViewById(R.id.input_ps_perm);
        input_permState = (TextView) findViewById(R.id.input_permState);
        input_permDistrict = (TextView) findViewById(R.id.input_permDistrict);
        input_permBlock = (TextView) findViewById(R.id.input_permBlock);
        input_po_perm = (TextView) findViewById(R.id.input_po_perm);
        input_pincode_perm = (TextView) findViewById(R.id.input_pincode_perm);


        comp_add = (TextView) findViewById(R.id.comp_add);
        // The label is set as SPANNABLE so its text can be cast to Spannable and styled in place.
        // indexOf finds the asterisk, and the span covers just that one character. In "Complete
        // Address *" the asterisk is at index 17, so the span runs from 17 to 18. Every label
        // below repeats this pattern, and each label text must keep its asterisk, because a -1
        // index makes setSpan throw.
        comp_add.setText("Complete Address *", TextView.BufferType.SPANNABLE);
        Spannable revenueSpan = (Spannable) comp_add.getText();
        int loc = comp_add.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ps = (TextView) findViewById(R.id.ps);
        ps.setText("Present Police Station *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) ps.getText();
        loc = ps.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        presentState = (TextView) findViewById(R.id.presentState);
        presentState.setText("Present State *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) presentState.getText();
        loc = presentState.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        presentDistrict = (TextView) findViewById(R.id.presentDistrict);
        presentDistrict.setText("Present District *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) presentDistrict.getText();
        loc = presentDistrict.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        presentBlock = (TextView) findViewById(R.id.presentBlock);
        presentBlock.setText("Present Block *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) presentBlock.getText();
        loc = presentBlock.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        po = (TextView) findViewById(R.id.po);
        po.setText("Present Post Office *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) po.getText();
        loc = po.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        pincode = (TextView) findViewById(R.id.pincode);
        pincode.setText("Present Pin/Zip code *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) pincode.getText();
        loc = pincode.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        comp_add_perm = (TextView) findViewById(R.id.comp_add_perm);
        // Uses the same text as the present-address label; only its position in the layout tells
        // the two apart.
        comp_add_perm.setText("Complete Address *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) comp_add_perm.getText();
        loc = comp_add_perm.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        ps_perm = (TextView) findViewById(R.id.ps_perm);
        ps_perm.setText("Permanent Police Station *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) ps_perm.getText();
        loc = ps_perm.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        permState = (TextView) findViewById(R.id.permState);
        permState.setText("Permanent State *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) permState.getText();
        loc = permState.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        permDistrict = (TextView) findViewById(R.id.permDistrict);
        permDistrict.setText("Permanent District *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) permDistrict.getText();
        loc = permDistrict.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        permBlock = (TextView) findViewById(R.id.permBlock);
        permBlock.setText("Permanent Block *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) permBlock.getText();
        loc = permBlock.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        po_perm = (TextView) findViewById(R.id.po_perm);
        po_perm.setText("Permanent Post Office *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) po_perm.getText();
        loc = po_perm.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        pincode_perm = (TextView) findViewById(R.id.pincode_perm);
        pincode_perm.setText("Permanent Pin/Zip code *", TextView.BufferType.SPANNABLE);
        revenueSpan = (Spannable) pincode_perm.getText();
        loc = pincode_perm.getText().toString().indexOf("*");
        revenueSpan.setSpan(new ForegroundColorSpan(Color.WHITE),  loc, loc + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        session = new UserSessionManager(getApplicationContext());
        // Each extra is read by its key into the fields above, so the keys must match those set by
        // the sending screen, or the field becomes null.
        Intent intent = getIntent();
        comp_adds = intent.getStringExtra("comp_add");
        present_ps = intent.getStringExtra("present_ps");
        present_state = intent.getStringExtra("present_state");
        present_state_name = intent.getStringExtra("present_state_name");
        present_district = intent.getStringExtra("present_district");
        present_district_name = intent.getStringExtra("present_district_name");
        present_block = intent.getStringExtra("present_block");
        present_block_name = intent.getStringExtra("present_block_name");
        present_po = intent.getStringExtra("present_po");
        present_pincode = intent.getStringExtra("present_pincode");
        checked = intent.getStringExtra("marksinxii");
        comp_add_perms = intent.getStringExtra("comp_add_perm");
        perm_ps = intent.getStringExtra("perm_ps");
        perm_state = intent.getStringExtra("perm_state");
        perm_state_name = intent.getStringExtra("perm_state_name");
        perm_district = intent.getStringExtra("perm_district");
        perm_district_name = intent.getStringExtra("perm_district_name");
        perm_block = intent.getStringExtra("perm_block");
        perm_block_name = intent.getStringExtra("perm_block_name");
        perm_po = intent.getStringExtra("perm_po");
        perm_pincode = intent.getStringExtra("perm_pincode");
        // TextView.setText shows an empty view for a null value, unlike the trimmed name fields,
        // which would throw.
        input_comp_add.setText(comp_adds);
        input_ps.setText(present_ps);
        // trim strips padding around the received names before they are shown.
        input_presentState.setText(present_state_name.trim());
        input_presentDistrict.setText(present_district_name.trim());
        input_presentBlock.setText(present_block_name.trim());
        input_po.setText(present_po);
        input_pincode.setText(present_pincode);

        input_comp_add_perm.setText(comp_add_perms);
        input_ps_perm.setText(perm_ps);
        input_permState.setText(perm_state_name.trim());
        input_permDistrict.setText(perm_district_name.trim());
        input_permBlock.setText(perm_block_name.trim());
        input_po_perm.setText(perm_po);
        input_pincode_perm.setText(perm_pincode);
        session = new UserSessionManager(getApplicationContext());
        SP = getSharedPreferences(filename, Activity.MODE_PRIVATE);
        // Student and application data saved by earlier screens under numbered keys. Each read
        // falls back to the given default when its key is absent.
        userid = SP.getString("key18", "");
        gender = SP.getString("key3", "");
        fullname = SP.getString("key4", "");
        fathername = SP.getString("key5","");
        mothername = SP.getString("key6","");
        dateofbirth = SP.getString("key7","");
        castcategory = SP.getString("key8","");
        appliedfor = SP.getString("key30","");
        // The dialog window's background is made transparent so only the dialog's own content is
        // drawn.
        prgDialog = new ProgressDialog(this, R.style.AppCompatAlertDialogStyle);
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        prgDialog.setCancelable(false);

    }
    /**
     * Uploads the address off the UI thread. doInBackground returns a string on each handled path,
     * and onPostExecute, which runs on the UI thread, turns it into a popup.
     */
    public class SendRequest extends AsyncTask<String, Void, String> {

        protected void onPreExecute() {
        }

        protected String doInBackground(String... arg0) {

            try{
                URL url = new URL("http://203.0.113.10:8080/admissions/home/student/address/create/android");

                // Server field names differ from the local ones: block values go out as
                // presentcity and permanentcity. JSONObject.put removes a key whose value is null,
                // so a missing extra is left out of the request rather than sent empty.
                JSONObject postDataParams = new JSONObject();

                postDataParams.put("student_id", userid);
                postDataParams.put("presentstreet", comp_adds);
                postDataParams.put("presentstate", present_state);
                postDataParams.put("presentdistrict", present_district);
                postDataParams.put("presentcity", present_block);
                postDataParams.put("presentzipcode", present_pincode);
                postDataParams.put("presentpo", present_po);
                postDataParams.put("presentps", present_ps);
                postDataParams.put("permanentstreet", comp_add_perms);
                postDataParams.put("permanentstate", perm_state);
                postDataParams.put("permanentdistrict", perm_district);
                postDataParams.put("permanentcity", perm_block);
                postDataParams.put("permanentzipcode", perm_pincode);
                postDataParams.put("permanentpo", perm_po);
                postDataParams.put("permanentps", perm_ps);

                // Logs only the number of fields, at most 15, and none of their values.
                Log.e("params", "fields: " + postDataParams.length());

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                try {
                // Both timeouts are 15000 ms, so a stalled server fails after 15 s of connecting
                // or of waiting for data. setDoOutput enables the request body that a POST needs.
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                // The body is form-encoded text, not JSON.
                writer.write(getPostDataString(postDataParams));

                writer.flush();
                // The writer and the stream are closed before getResponseCode, so the body is
                // complete when the request goes out.
                writer.close();
                os.close();

                // getResponseCode sends the request and blocks until the status line arrives or
                // the read timeout fires.
                int responseCode=conn.getResponseCode();

                if (responseCode == HttpURLConnection.HTTP_OK) {

                    BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                    StringBuffer sb = new StringBuffer("");
                    // Only the first line of the body is kept. A one-line reply such as "success"
                    // is then compared whole in onPostExecute.
                    if ((line1 = in.readLine()) != null) {
                        sb.append(line1);
                    }

                    in.close();
                    return sb.toString();

                }
                else {
                    // A non-200 status is reported as text; for example, a 500 becomes "false :
                    // 500", which onPostExecute treats as a failure.
                    return new String("false : "+responseCode);
                }
                } finally {
                    // Runs on every path, including the returns above, so the connection is
                    // released either way.
                    conn.disconnect();
                }
            }
            catch(Exception e){
                // Exceptions such as a timeout or an I/O error are folded into a string, so none
                // escape the task; they also lead to the failure popup.
                return new String("Exception: " + e.getMessage());
            }

        }

        @Override
        protected void onPostExecute(String result) {
            // Only an exact, case-sensitive "success" counts. Surrounding whitespace or any other
            // text shows the failure message.
            if ("success".equals(result)) {
                popup("Address details successfully added",SUCCESS);
            } else {
                popup("Sorry! some error occured durring saving registration detail,Please try after some time",FAILURE);
            }
        }
    }

    /**
     * Turns a flat JSONObject into form-urlencoded text by URL-encoding each key and value in
     * UTF-8 and joining the pairs with &. For example, presentstreet "12 Main Rd" and presentpo
     * "Town" give presentstreet=12+Main+Rd&presentpo=Town, because URLEncoder writes spaces as +.
     * An empty object yields an empty string. Pair order follows the object's key iterator.
     */
    public String getPostDataString(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        // first suppresses the separator before the first pair, so the result never starts with &.
        boolean first = true;

        Iterator<String> itr = params.keys();

        while(itr.hasNext()){

            String key= itr.next();
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            // toString lets non-string values be encoded the same way.
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }

    /**
     * Connects the drawer menu items to their screens and links the drawer to the toolbar. It must
     * run after setSupportActionBar because it uses toolbar. It also assigns drawerLayout, which
     * the menu handler reads when an item is picked.
     */
    public void initNavigationDrawer() {
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                int id = menuItem.getItemId();
                switch (id) {
                    // Home only closes the drawer, since this screen stays open. The doc and
                    // settings items start their screens without closing it.
                    case R.id.home:
                        drawerLayout.closeDrawers();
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
                        // Logout clears the default shared preferences, a separate store from the
                        // Valustoringfile file read in onCreate. It then restarts
                        // SimpleTabsActivity with the task cleared, so back cannot return here.
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AddressAppPreviewActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(AddressAppPreviewActivity.this, SimpleTabsActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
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
                    default:
                        break;
                }
                // Returning true marks every item as handled, including ones that match no case.
                return true;
            }
        });

        navigationView.inflateHeaderView(R.layout.nav_header);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle draws the toolbar's drawer icon and opens or closes the drawer; the two
        // overrides only call super.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // The toggle must be registered as a listener to follow drawer movement. syncState then
        // sets the icon to match the drawer's current state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();
    }
    /*Method to show popup*/
    public void popup(String str, final int status) {
        // The dialog is non-cancelable, so its button is the only way to close it. With status
        // SUCCESS the button also opens the next form: UG, BED and PG go to
        // AcademicDetailsBedAppActivity, and 12 goes to AcademicDetailsAppActivity. Any other
        // stored type leaves the user on this screen, and FAILURE only dismisses the dialog.
        final Dialog dialog = new Dialog(AddressAppPreviewActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(str);
        dialog.setCancelable(false);
        final TextView editTextPopupName = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        // The message goes into the layout's text view and may wrap over several lines.
        editTextPopupName.setText(str);
        editTextPopupName.setSingleLine(false);
        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (status == SUCCESS) {
                    Intent i = null;
                    if (appliedfor.equals("UG")) {
                        i = new Intent(getApplicationContext(), AcademicDetailsBedAppActivity.class);
                    } else if (appliedfor.equals("12")) {
                        i = new Intent(getApplicationContext(), AcademicDetailsAppActivity.class);

                    } else if (appliedfor.equals("BED")) {
                        i = new Intent(getApplicationContext(), AcademicDetailsBedAppActivity.class);

                    } else if (appliedfor.equals("PG")) {
                        i = new Intent(getApplicationContext(), AcademicDetailsBedAppActivity.class);
                    }
                    if (i != null) {
                        // Clear-task flags make the academic screen the new root of the task,
                        // dropping this preview.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                    }
                }
            }
        });
        Configuration config = getResources().getConfiguration();
        // Dialog size follows the screen size class and the pixel width taken in onCreate. For
        // example, a large screen 900 px wide gets 670 x 250, and a normal one 600 px wide gets
        // 460 x 250. Screens in other size classes keep the layout's own size.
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
            // setTextSize takes scaled pixels here, so 16 on normal screens and 20 on large ones
            // scale with the user's font setting.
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
                // Only normal screens narrower than 240 px reach this branch.
                dialog.getWindow().setLayout(500, 250);
            }
        }
        dialog.show();
    }
    /* Check internet connection is present or not utility method*/
    public boolean isConnectingToInternet() {
        // Returns true as soon as any network reported by the system is CONNECTED. A missing
        // ConnectivityManager or a null network list gives false.
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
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
    /*To get popup in back press**/
    @Override
    public void onBackPressed() {
        // Replaces the default back action: super is not called, so back does not close this
        // screen by itself and only offers logout. YES clears the default shared preferences and
        // restarts SimpleTabsActivity as a fresh task; NO just closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Do you want to Logout?");
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });

        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AddressAppPreviewActivity.this);
                prefs.edit().clear().commit();
                Intent i = new Intent(AddressAppPreviewActivity.this, SimpleTabsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });

        builder.show();
    }

}
