/*
 * Shows a read-only preview of a student's discipline choices and posts them to a server. onCreate
 * fills the value rows from Intent extras, relabels and hides rows depending on whether the course
 * type is "G", and loads more student values from a private SharedPreferences file into fields.
 * The forward button checks for a connected network and then starts a SendRequest, which reads
 * those same fields on a worker thread and sends them as a URL-encoded form. SendRequest leaves
 * the first response line in the shared field line1, and onPostExecute reads it to choose the
 * popup. The popup's size depends on the screen width captured in onCreate, and its success button
 * restarts the task at AdmDisciplineAppPreviewActivity.
 */
package com.global.informatics.kolhan;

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

public class AdmDisciplineDetailsAppPreviewActivity extends AppCompatActivity {
    /**
     * Label rows. Each gets a trailing asterisk drawn in white, and onCreate later rewrites some
     * of their texts to match the course type.
     */
    TextView courseType,disciplineType,honoursSubjectName,subjectNameinxii,marksxiiforhonours,collegeName,subSubjectNameI,subSubjectNameII,langSubjectName;
    /**
     * Value rows that display the Intent extras unchanged. Their visibility is toggled together
     * with the matching label row.
     */
    TextView input_course_type,input_discipline_type,input_honours_subject_name,input_subjectNameinxii,input_marksxiiforhonours,input_collegeName,input_subSubjectNameI,input_subSubjectNameII,input_langSubjectName;
    Button btn_back,btn_frwd;
    ProgressDialog prgDialog;
    Boolean isInternetPresent = false;
    /**
     * Screen width in pixels, set in onCreate and used by popup to choose a dialog size. It stays
     * 0 until onCreate has run.
     */
    int width = 0;
    /**
     * Name of the private preferences file that onCreate reads the student's stored values from.
     */
    public static String filename = "Valustoringfile";
    SharedPreferences SP;
    /**
     * Status codes passed to popup. popup checks for the literal 0, so only SUCCESS makes its
     * button navigate away.
     */
    int SUCCESS = 0,FAILURE = 1;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;
    /**
     * Request state shared between onCreate and SendRequest. The values start as "", but
     * getStringExtra replaces them with null when an extra is absent. line1 is also written by
     * doInBackground and read back in onPostExecute.
     */
    String coursetype="",disc_name="",honoursname="",subs_sub_i_name="",subs_sub_ii_name="",lang_sub_name="",subject_name="",college_name="",fullname="",fathername="",mothername="",dateofbirth="",gender="",mobileno="",castcategory="",marksinxii="",subNameinxii="",line1 ="",userid="";
    UserSessionManager session;
    private ProgressDialog pDialog;
    /**
     * Intent extra keys. onCreate reads the course, college, subject and marks keys from the
     * launching Intent.
     */
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_MOB_NO = "mobileno";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_CAST_CATEGORY = "castcategory";
    private static final String TAG_COLL_NAME = "college_name";
    private static final String TAG_COURSE_TYPE = "coursetype";
    private static final String TAG_DISCIPLINE_NAME = "disc_name";
    private static final String TAG_HONOURS_NAME = "honoursname";
    private static final String TAG_SUBS_SUB_I_NAME = "subs_sub_i_name";
    private static final String TAG_SUBS_SUB_II_NAME = "subs_sub_ii_name";
    private static final String TAG_LANG_SUB_NAME = "lang_sub_name";
    private static final String TAG_SUB_NAME = "subject_name";
    private static final String TAG_MARKS_XII = "marksinxii";
    private static final String TAG_SUB_NAME_XII = "subNameinxii";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discipline_details_app_preview);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The display size is read before anything else so that width is ready before popup can
        // ever run.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x;
        int height = size.y;
        setSupportActionBar(toolbar);
        // Runs after setSupportActionBar because the drawer toggle attaches to the toolbar field
        // assigned just above.
        initNavigationDrawer();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        }
        btn_back = (Button)findViewById(R.id.btn_back);
        btn_frwd = (Button)findViewById(R.id.btn_frwd);
        // The on-screen back button goes through the same logout confirmation as the hardware back
        // key.
        btn_back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

        btn_frwd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The check is repeated on every tap because connectivity can change while the
                // screen is open.
                isInternetPresent = isConnectingToInternet();
                if (!isInternetPresent) {
                    popup("Please check your internet connection to continue....!",FAILURE);

                }
                else {
                    // A new task is created on each tap because an AsyncTask instance can execute
                    // only once.
                    new SendRequest().execute();

                }

            }
        });
        input_course_type = (TextView)findViewById(R.id.input_course_type);
        input_discipline_type = (TextView)findViewById(R.id.input_discipline_type);
        input_honours_subject_name = (TextView)findViewById(R.id.input_honours_subject_name);
        input_subjectNameinxii = (TextView)findViewById(R.id.input_subjectNameinxii);
        input_marksxiiforhonours = (TextView)findViewById(R.id.input_marksxiiforhonours);
        input_collegeName = (TextView)findViewById(R.id.input_collegeName);
        input_subSubjectNameI = (TextView)findViewById(R.id.input_subSubjectNameI);
        input_subSubjectNameII = (TextView)findViewById(R.id.input_subSubjectNameII);
        input_langSubjectName = (TextView)findViewById(R.id.input_langSubjectName);


        courseType = (TextView) findViewById(R.id.courseType);
        // BufferType.SPANNABLE makes getText return a Spannable, so the cast below holds. For
        // "Course Type *" the asterisk is at index 12, so the span covers [12,13) and colours only
        // that character white.
        courseType.setText("Course Type *", TextView.BufferType.SPANNABLE);
        Spannable sCourseType = (Spannable)courseType.getText();
        int iStart = courseType.getText().toString().indexOf("*");
        sCourseType.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        disciplineType = (TextView) findViewById(R.id.disciplineType);
        disciplineType.setText("Discipline Name *", TextView.BufferType.SPANNABLE);
        Spannable sDisciplineType = (Spannable)disciplineType.getText();
        // iStart is reused for every label. Each recomputation finds that label's own asterisk.
        iStart = disciplineType.getText().toString().indexOf("*");
        sDisciplineType.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        honoursSubjectName = (TextView) findViewById(R.id.honoursSubjectName);
        honoursSubjectName.setText("Honours Subject Name *", TextView.BufferType.SPANNABLE);
        Spannable sHonoursSubjectName = (Spannable)honoursSubjectName.getText();
        iStart = honoursSubjectName.getText().toString().indexOf("*");
        sHonoursSubjectName.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        subjectNameinxii = (TextView) findViewById(R.id.subjectNameinxii);
        subjectNameinxii.setText("Subject Name in XII/10+2 System *", TextView.BufferType.SPANNABLE);
        Spannable sSubjectNameinxii = (Spannable)subjectNameinxii.getText();
        iStart = subjectNameinxii.getText().toString().indexOf("*");
        sSubjectNameinxii.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        marksxiiforhonours = (TextView) findViewById(R.id.marksxiiforhonours);
        // Here the asterisk is at the end of a longer text. indexOf still finds the first "*", and
        // this text contains no other.
        marksxiiforhonours.setText("% marks in Honours/Allied Subject *", TextView.BufferType.SPANNABLE);
        Spannable sMarksxiiforhonours = (Spannable)marksxiiforhonours.getText();
        iStart = marksxiiforhonours.getText().toString().indexOf("*");
        sMarksxiiforhonours.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        collegeName = (TextView) findViewById(R.id.collegeName);
        collegeName.setText("College Name *", TextView.BufferType.SPANNABLE);
        Spannable sCollegeName = (Spannable)collegeName.getText();
        iStart = collegeName.getText().toString().indexOf("*");
        sCollegeName.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        subSubjectNameI = (TextView) findViewById(R.id.subSubjectNameI);
        subSubjectNameI.setText("Subsidiary I Subject Name *", TextView.BufferType.SPANNABLE);
        Spannable sSubSubjectNameI = (Spannable)subSubjectNameI.getText();
        iStart = subSubjectNameI.getText().toString().indexOf("*");
        sSubSubjectNameI.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        subSubjectNameII = (TextView) findViewById(R.id.subSubjectNameII);
        subSubjectNameII.setText("Subsidiary II Subject Name *", TextView.BufferType.SPANNABLE);
        Spannable sSubSubjectNameII = (Spannable)subSubjectNameII.getText();
        iStart = subSubjectNameII.getText().toString().indexOf("*");
        sSubSubjectNameII.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        langSubjectName = (TextView) findViewById(R.id.langSubjectName);
        langSubjectName.setText("Language Subject Name *", TextView.BufferType.SPANNABLE);
        Spannable sLangSubjectName = (Spannable)langSubjectName.getText();
        iStart = langSubjectName.getText().toString().indexOf("*");
        sLangSubjectName.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        session = new UserSessionManager(getApplicationContext());
        Intent in = getIntent();
        // Get values from previous intent
        coursetype = in.getStringExtra(TAG_COURSE_TYPE);
        disc_name = in.getStringExtra(TAG_DISCIPLINE_NAME);
        honoursname = in.getStringExtra(TAG_HONOURS_NAME);
        college_name = in.getStringExtra(TAG_COLL_NAME);
        subs_sub_i_name = in.getStringExtra(TAG_SUBS_SUB_I_NAME);
        subs_sub_ii_name = in.getStringExtra(TAG_SUBS_SUB_II_NAME);
        lang_sub_name = in.getStringExtra(TAG_LANG_SUB_NAME);
        marksinxii = in.getStringExtra(TAG_MARKS_XII);
        subNameinxii = in.getStringExtra(TAG_SUB_NAME_XII);

        // The values are shown as received, with no formatting or validation.
        input_course_type.setText(coursetype);
        input_discipline_type.setText(disc_name);
        input_honours_subject_name.setText(honoursname);
        input_subjectNameinxii.setText(subNameinxii);
        input_marksxiiforhonours.setText(marksinxii);
        input_collegeName.setText(college_name);
        input_subSubjectNameI.setText(subs_sub_i_name);
        input_subSubjectNameII.setText(subs_sub_ii_name);
        input_langSubjectName.setText(lang_sub_name);


        // coursetype must be non-null here, so the launching Intent has to supply the coursetype
        // extra. Only the exact value "G" takes this branch, and any other value, including "g",
        // takes the else branch.
        if(coursetype.equals("G")) {
            // For "G" the three subject rows become subsidiary courses A, B and C. The row for the
            // second subsidiary subject is shown, and both XII-related rows are hidden.
            honoursSubjectName = (TextView) findViewById(R.id.honoursSubjectName);
            honoursSubjectName.setText("Subsidiary Course A *", TextView.BufferType.SPANNABLE);
            Spannable sHonoursSubjectNameA = (Spannable)honoursSubjectName.getText();
            iStart = honoursSubjectName.getText().toString().indexOf("*");
            sHonoursSubjectNameA.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            subSubjectNameI = (TextView) findViewById(R.id.subSubjectNameI);
            subSubjectNameI.setText("Subsidiary Course B *", TextView.BufferType.SPANNABLE);
            Spannable sSubSubjectNameIB = (Spannable)subSubjectNameI.getText();
            iStart = subSubjectNameI.getText().toString().indexOf("*");
            sSubSubjectNameIB.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            subSubjectNameII = (TextView) findViewById(R.id.subSubjectNameII);
            subSubjectNameII.setText("Subsidiary Course C *", TextView.BufferType.SPANNABLE);
            Spannable sSubSubjectNameIIC = (Spannable)subSubjectNameII.getText();
            iStart = subSubjectNameII.getText().toString().indexOf("*");
            sSubSubjectNameIIC.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            // The visibility is set explicitly in both branches, so the result does not depend on
            // the layout's defaults.
            subSubjectNameII.setVisibility(View.VISIBLE);
            input_subSubjectNameII.setVisibility(View.VISIBLE);
            input_subjectNameinxii.setVisibility(View.GONE);
            subjectNameinxii.setVisibility(View.GONE);
            input_marksxiiforhonours.setVisibility(View.GONE);
            marksxiiforhonours.setVisibility(View.GONE);

        }
        else {
            // For any other course type the first two rows become core and general elective. The
            // third row is hidden, and the XII subject and marks rows are shown.
            honoursSubjectName = (TextView) findViewById(R.id.honoursSubjectName);
            honoursSubjectName.setText("Core Elective Subject Name *", TextView.BufferType.SPANNABLE);
            Spannable sSubjectNameA = (Spannable)honoursSubjectName.getText();
            iStart = honoursSubjectName.getText().toString().indexOf("*");
            sSubjectNameA.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            subSubjectNameI = (TextView) findViewById(R.id.subSubjectNameI);
            subSubjectNameI.setText("General Elective Subject Name *", TextView.BufferType.SPANNABLE);
            Spannable sSubjectNameI = (Spannable)subSubjectNameI.getText();
            iStart = subSubjectNameI.getText().toString().indexOf("*");
            sSubjectNameI.setSpan(new ForegroundColorSpan(Color.WHITE), iStart, iStart + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            // Hiding a row only affects the display. SendRequest still posts subs_sub_ii_name and
            // marksinxii whatever their visibility.
            subSubjectNameII.setVisibility(View.GONE);
            input_subSubjectNameII.setVisibility(View.GONE);

            input_subjectNameinxii.setVisibility(View.VISIBLE);
            subjectNameinxii.setVisibility(View.VISIBLE);
            input_marksxiiforhonours.setVisibility(View.VISIBLE);
            marksxiiforhonours.setVisibility(View.VISIBLE);
        }
        session = new UserSessionManager(getApplicationContext());
        // Each getString defaults to "" when its key is absent from the file. Of these values,
        // only userid is placed in the request body.
        SP = getSharedPreferences(filename, MODE_PRIVATE);
        userid = SP.getString("key18","");
        gender = SP.getString("key3","");
        fullname = SP.getString("key4","");
        fathername = SP.getString("key5","");
        mothername = SP.getString("key6","");
        dateofbirth = SP.getString("key7","");
        castcategory = SP.getString("key8","");
        // The dialog is prepared with a transparent window background and cannot be cancelled by
        // the user.
        prgDialog = new ProgressDialog(this,R.style.AppCompatAlertDialogStyle);
        prgDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        prgDialog.setCancelable(false);
    }

    /**
     * Builds a form body of the shape key=value&key=value, percent-encoding each key and value as
     * UTF-8. The first flag keeps a "&" from appearing before the first pair. For example, {"a":"x
     * y","index":1} becomes "a=x+y&index=1", because URLEncoder writes a space as "+". An empty
     * object gives "". Exceptions propagate to the caller, which is doInBackground.
     */
    public String getPostDataString(JSONObject params) throws Exception {

        StringBuilder result = new StringBuilder();
        boolean first = true;

        Iterator<String> itr = params.keys();

        while(itr.hasNext()){

            String key= itr.next();
            // Non-string values such as the integer index are converted with toString before
            // encoding.
            Object value = params.get(key);

            if (first)
                first = false;
            else
                result.append("&");

            result.append(URLEncoder.encode(key, "UTF-8"));
            result.append("=");
            result.append(URLEncoder.encode(value.toString(), "UTF-8"));

        }
        return result.toString();
    }

    /**
     * Wires the drawer menu and the hamburger toggle. It needs the toolbar already set and the
     * layout inflated, which is why onCreate calls it after setSupportActionBar.
     */
    public void initNavigationDrawer() {

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                int id =  menuItem.getItemId();
                // Unknown item ids fall through the switch and do nothing, but the method still
                // returns true, which marks the item as selected.
                switch (id) {
                    case R.id.home:
                        drawerLayout.closeDrawers();
                        break;
                    case R.id.doc:
                        Intent uploadDocIntent = new Intent(getApplicationContext(), UploadDocActivity.class);
                        startActivity(uploadDocIntent);
                        break;
                    case R.id.settings:
                        Intent changePasswordIntent = new Intent(getApplicationContext(), ChangePassword.class);
                        startActivity(changePasswordIntent);
                        break;
                    // Logout clears the default SharedPreferences, not the file named by filename.
                    // It then starts SimpleTabsActivity with NEW_TASK|CLEAR_TASK, so every
                    // activity in the current task is removed.
                    case R.id.logout:
                        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdmDisciplineDetailsAppPreviewActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(AdmDisciplineDetailsAppPreviewActivity.this, SimpleTabsActivity.class);
                        // set the new task and clear flags
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(i);
                        break;
                    case R.id.news:
                        drawerLayout.closeDrawers();
                        Intent marqueeIntent = new Intent(getApplicationContext(), AndroidMarqueeExample.class);
                        startActivity(marqueeIntent);
                        break;
                    case R.id.announcement:
                        drawerLayout.closeDrawers();
                        Intent announcementIntent = new Intent(getApplicationContext(), AndroidMarqueeExampleAnn.class);
                        startActivity(announcementIntent);
                        break;
                    case R.id.feedback:
                        drawerLayout.closeDrawers();
                        Intent feedbackIntent = new Intent(getApplicationContext(), FeedBackActivity.class);
                        startActivity(feedbackIntent);
                        break;


                }
                return true;
            }
        });

        // The header is inflated in code rather than declared in the layout.
        navigationView.inflateHeaderView(R.layout.nav_header);

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle links the toolbar's navigation icon to the drawer. The overridden callbacks
        // only delegate to the superclass.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(
                this,drawerLayout, toolbar,R.string.drawer_open,R.string.drawer_close) {

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
            }
        };

        // Registering the toggle as a listener lets it follow drawer slides. syncState then sets
        // the icon to the drawer's current open or closed state.
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

    }

    /**
     * doInBackground runs on a worker thread and reads activity fields directly. onPostExecute
     * runs on the UI thread, so showing the popup there is allowed.
     */
    public class SendRequest extends AsyncTask<String, Void, String> {

        protected void onPreExecute(){}

        protected String doInBackground(String... arg0) {

            HttpURLConnection conn = null;
            try{
                URL url = new URL("http://203.0.113.10:8080/kolhanbed/home/student/discipline/create/android");
                // Some local names map to different server field names. honoursname is sent as
                // core_electivesubject, subs_sub_i_name as general_electivesubject,
                // subs_sub_ii_name as subsidiaryc and lang_sub_name as ability_enhancementsubject.
                // index is always sent as the constant 1.
                JSONObject postDataParams = new JSONObject();

                postDataParams.put("student_id", userid);
                postDataParams.put("ability_enhancementsubject", lang_sub_name);
                postDataParams.put("academic_type", coursetype);
                postDataParams.put("college_name", college_name);
                postDataParams.put("core_electivesubject", honoursname);
                postDataParams.put("discipline_type", disc_name);
                postDataParams.put("general_electivesubject", subs_sub_i_name);
                postDataParams.put("subsidiaryc", subs_sub_ii_name);
                postDataParams.put("marksinxii", marksinxii);
                postDataParams.put("index",1);

                // Only the number of fields is logged, ten with the puts above, not their values.
                Log.e("params", "fields: " + postDataParams.length());

                conn = (HttpURLConnection) url.openConnection();
                // A connect or read that takes longer than 15 seconds throws a timeout exception.
                // The catch below turns it into an "Exception: ..." string.
                conn.setReadTimeout(15000 /* milliseconds */);
                conn.setConnectTimeout(15000 /* milliseconds */);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                // The body has to be fully written and the stream closed before getResponseCode,
                // which completes the request and waits for the reply.
                OutputStream os = conn.getOutputStream();
                BufferedWriter writer = new BufferedWriter(
                        new OutputStreamWriter(os, "UTF-8"));
                writer.write(getPostDataString(postDataParams));

                writer.flush();
                writer.close();
                os.close();

                int responseCode=conn.getResponseCode();

                // Only HTTP 200 leads to reading the body. Any other code, for example 500,
                // returns "false : 500" and leaves line1 unchanged.
                if (responseCode== HttpURLConnection.HTTP_OK) {
                    BufferedReader in=new BufferedReader(
                            new InputStreamReader(
                                    conn.getInputStream()));

                    StringBuffer sb = new StringBuffer("");

                    // This is an if rather than a loop, so only the first line of the response is
                    // read. It is stored both in the field line1 and in the returned string.
                    if ((line1 = in.readLine()) != null) {

                        sb.append(line1);
                    }

                    in.close();
                    return sb.toString();

                }
                else {
                    return new String("false : "+responseCode);
                }
            }
            catch(Exception e){
                // Any failure, from building the URL to reading the reply, becomes a string, so
                // onPostExecute always runs.
                return new String("Exception: " + e.getMessage());
            }
            finally {
                // The finally block releases the connection on every path: a normal return, a
                // non-200 code or an exception.
                if (conn != null) {
                    conn.disconnect();
                }
            }

        }

        @Override
        protected void onPostExecute(String result) {

            // The decision uses the field line1 and not the result parameter. Only a first line
            // exactly equal to "success" shows the success popup. Any other first line, such as
            // "error", shows the failure message.
            if("success".equals(line1)) { // if response is success from internet
                popup("Discipline details successfully added", SUCCESS);
            }
            else {      // incorrect details
                popup("Sorry! some error occured durring saving registration detail,Please try after some time",FAILURE);
            }

        }
    }

    /**
     * Shows a custom, non-cancellable message dialog whose single button is the only way to close
     * it. status 0 (SUCCESS) also navigates away, and any other status leaves the user on this
     * screen to retry.
     */
    public void popup(String text, int status) {

        // A final copy is made so the anonymous click listener below can capture the status.
        final int status1 = status;
        final Dialog dialog = new Dialog(AdmDisciplineDetailsAppPreviewActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(text);
        dialog.setCancelable(false);
        TextView editTextPopupName = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPopupName.setText(text);
        editTextPopupName.setSingleLine(false);
        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);

        btnSignIn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                dialog.dismiss();
                // On success, AdmDisciplineAppPreviewActivity is started with NEW_TASK|CLEAR_TASK,
                // so this screen and everything behind it are removed from the task.
                if (status1 == 0) {

                    Intent i = new Intent(getApplicationContext(), AdmDisciplineAppPreviewActivity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(i);
                }
            }
        });
        int sl = getResources().getConfiguration().screenLayout;
        // The dialog size is chosen first by the configuration's screen-size bucket and then by
        // the pixel width recorded in onCreate. setLayout takes pixels, and setTextSize defaults
        // to sp. For example, a large screen 1200 px wide gets 1000x400.
        if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            editTextPopupName.setTextSize(20);
            // A width of exactly 1080 falls into the middle branch (670x250), not the first.
            if(width > 1080) {
                dialog.getWindow().setLayout(1000, 400);
            }
            else if (width <=1080 && width >= 800){
                dialog.getWindow().setLayout(670, 250);
            }
            else{
                dialog.getWindow().setLayout(550, 250);
            }

        }
        else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL){
            editTextPopupName.setTextSize(16);
            // On a normal screen, 1080 px gives 1000x520, 720 px gives 670x370 and 480 px gives
            // 460x250. A width below 240 falls to the final else branch, 500x250.
            if(width > 1080) {
                dialog.getWindow().setLayout(1000, 620);

            }
            else if (width <=1080 && width >= 800){
                dialog.getWindow().setLayout(1000, 520);
            }
            else if (width < 800 && width >= 720){
                dialog.getWindow().setLayout(670, 370);
            }
            else if (width < 720 && width >= 480){
                dialog.getWindow().setLayout(460, 250);

            }
            else if (width < 480 && width >= 320){
                dialog.getWindow().setLayout(300, 180);
            }
            else if (width < 320 && width >= 240){
                dialog.getWindow().setLayout(220, 130);
            }
            else{
                dialog.getWindow().setLayout(500, 250);
            }

        }
        else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL){

        }
        else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE){

        }

        dialog.show();

    }

    /**
     * Returns true as soon as any network reports the CONNECTED state. It returns false when the
     * service is unavailable, the list is null or nothing is connected. A connected network does
     * not mean the server is reachable, and failures of that kind come back through SendRequest's
     * error string instead.
     */
    public boolean isConnectingToInternet(){
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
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


    /**
     * Replaces the default back navigation with a logout confirmation. NO only closes the dialog.
     * YES clears the default SharedPreferences and restarts at SimpleTabsActivity with the task
     * cleared, the same steps as the drawer's logout item.
     */
    @Override
    public void onBackPressed() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this, AlertDialog.THEME_DEVICE_DEFAULT_LIGHT);
        builder.setTitle("Do you want to Logout?");
        builder.setNegativeButton("NO", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.cancel();
            }
        });
        builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AdmDisciplineDetailsAppPreviewActivity.this);
                prefs.edit().clear().commit();

                Intent i = new Intent(AdmDisciplineDetailsAppPreviewActivity.this, SimpleTabsActivity.class);
                // set the new task and clear flags
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(i);
            }
        });
        builder.show();

    }


}
