/*
 * Shows a portrait screen with admission instructions and a course spinner. When the continue
 * button is tapped, it passes the applicant's personal details, received as intent extras, on to
 * PersonalAppActivity. The private preferences file named by filename carries state across visits.
 * onCreate reads key30 from it to decide whether the spinner offers all four courses or only one.
 * The click handler writes the details under key3 to key8, plus a course code under key30, before
 * starting the next screen. The drawer's logout item and a confirmed Back press both clear the
 * default preferences and restart at SimpleTabsActivity, while popup shows messages in a dialog
 * sized from the screen width measured in onCreate.
 */
package com.global.informatics.kolhan;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * Holds the applicant details taken from the starting intent in fields so the button handler can
 * forward them; the spinner's selected position decides the course, and the preferences file is
 * the only state that outlives the screen.
 */
public class ApplyingForRegActivity extends AppCompatActivity {

    // Name Pattern
    private static Pattern fullNamePattern = Pattern.compile("[a-zA-Z ]+");

    UserSessionManager session;
    int castcatg = 0;
    Boolean isInternetPresent = false;
    /**
     * Screen width in pixels, set once in onCreate from the default display; popup picks its
     * dialog size from it, so popup depends on onCreate having run first.
     */
    int width = 0;

    private int day;
    private int month;
    private int year;
    /**
     * Read by the click handler and by popup; its selected position alone decides which course
     * code is stored under key30.
     */
    public Spinner spinner;
    private boolean mSpinnerInitialized;

    private int day1;
    private int month1;
    private int year1;

    private RadioGroup radioSexGroup;
    private RadioButton radioSexButton;
    EditText editTextFullName, editTextmobileNumber;

    TextView sex, dateOfBirth, castCategory, userNameDet, passwordDet;
    RadioButton male;
    RadioButton female;
    TextView textview1;
    TextView fullNameDet;
    Button send;
    Button displayDate;
    static final int DATE_DIALOG_ID = 999;
    DatePicker picker;
    EditText editTextConfirmPassword, editTextMotherName, editTextFatherName;
    JSONArray contacts = null;
    String username = "";
    String url = "";
    String password = "";
    String uname = "";
    /**
     * Status codes handed to popup; only 2 to 5 trigger extra work when the dialog closes, so
     * SUCCESS (0) and FAILURE (1) just dismiss it.
     */
    int SUCCESS = 0, FAILURE = 1;
    String fullname = "";
    String fathername = "";
    String mothername = "";
    String dateofbirth = "";
    String gender = "";
    String castcategory = "";
    String mobileno = "";
    String status = "";
    String appliedfor = "";
    /**
     * Opened in onCreate on the file named by filename and opened again on the same file before
     * each write in the click handler.
     */
    SharedPreferences SP;
    private static final String TAG_STATUS = "status";
    private static final String TAG_USERNAME = "username";
    private static final String TAG_PASSWORD = "password";
    private static final String TAG_CONTACTS = "credential";
    private static final String TAG_FULL_NAME = "fullname";
    private static final String TAG_FATHER_NAME = "fathername";
    private static final String TAG_MOTHER_NAME = "mothername";
    private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
    private static final String TAG_GENDER = "gender";
    private static final String TAG_MOBILE_NO = "mobileno";
    private static final String TAG_CAST_CATEGORY = "castcategory";

    ArrayList<HashMap<String, String>> contactList;


    private Toolbar toolbar;
    private DrawerLayout drawerLayout;


    /**
     * Name of the private preferences file holding the registration values; it is public and
     * static, so it can be reached as ApplyingForRegActivity.filename, as the click handler does.
     */
    public static String filename = "Valustoringfile";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applying_for_reg);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Measured only here; later size changes are not seen by popup, which keeps using this
        // stored value.
        width = size.x;
        int height = size.y;

        setSupportActionBar(toolbar);
        // Must follow setSupportActionBar and the toolbar lookup, because the drawer toggle built
        // inside uses toolbar to host its hamburger icon.
        initNavigationDrawer();
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
            toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        }


        textview1 = (TextView) findViewById(R.id.textView1);

        textview1.setText("Instruction for Under Graduate Candidate for online admission : -\n" +
                "\n" +
                "1. Before filling up the online Registration form, please read the instruction carefully.\n" +
                "\n" +
                "2. Keep your login Id and password secured, for future usage.\n" +
                "\n" +
                "3. Before filling up the form, Scan your passport size photograph and signature" +
                " .Photograph size should be 4.5cm X 3.5cm, Signature size should be 4.5cm X 2.0cm " +
                "and Signature should be only with black ink ball pen.\n" +
                "\n" +
                "4. All the fields are mandatory and please ensure that all of them should be filled correctly.\n" +
                "\n" +
                "5. There is an option to preview the data. If any rectification is required then please contact" +
                " 0000-1234567 or mail us at support@mail.example .\n" +
                "\n" +
                "6. Please check all the details before final submission of the form . Since after final " +
                "submission there is no edit option.\n" +
                "\n" +
                "7. Registration fee: Rs. 100 for students of cast category SC and ST, Rs. 200 for students " +
                "of cast category General and OBC of Jharkhand State Education Board and Rs. 400 for students " +
                "passing from other than Jharkhand State Education Board.\n" +
                "\n" +
                "8. Payment Mode: Offline payment through Challan.\n" +
                "\n" +
                "9. Bank Challan and registration form print out can be downloaded in PDF after submission.\n" +
                "\n" +
                "10. For future reference, downloaded data should be kept safely.\n" +
                "\n" +
                "11. Please provide your personal mobile number and email id for recovery " +
                "of your account and for future communication.\n" +
                "\n" +
                "12. You must keep your downloaded data for future reference. For any clarification please " +
                "contact 0000-1234567 or mail us at support@mail.example");


        send = (Button) findViewById(R.id.btn_signup);
        fullNameDet = (TextView) findViewById(R.id.applyFor);
        SP = getSharedPreferences(filename, Context.MODE_PRIVATE);

        // Absent keys yield an empty string rather than null, so the equals checks on appliedfor
        // below cannot throw on a first visit.
        status = SP.getString("key24", "");
        appliedfor = SP.getString("key30", "");
        session = new UserSessionManager(getApplicationContext());
        Intent in = getIntent();
        // getStringExtra returns null for any extra the caller did not send; such nulls are kept
        // and forwarded unchanged by the click handler.
        fullname = in.getStringExtra("fullname");
        fathername = in.getStringExtra("fathername");
        mothername = in.getStringExtra("mothername");
        dateofbirth = in.getStringExtra("dateofbirth");
        gender = in.getStringExtra("gender");
        castcategory = in.getStringExtra("castcategory");
        mobileno = in.getStringExtra("mobileno");

        spinner = (Spinner) findViewById(R.id.spinner1);
        // The adapter below is built on this same list object, so the clear-and-refill further
        // down changes the entries it serves; the click handler also reads list.size() to tell the
        // full five-entry list from a cut one.
        final List<String> list = new ArrayList<String>();
        list.add("You are applying for");
        list.add("B. Ed. Admission for Session 2017-2019");
        list.add("U.G Admission for 2017-2020");
        list.add("M.Ed. Online Admission for admission(2017-2019)");
        list.add("PG Admission for Session 2017-2019");


        // spinner_item styles the closed spinner and spinner_item_new the rows of the open
        // drop-down.
        final ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_new);
        spinner.setAdapter(dataAdapter);

        // Each stored course code narrows the spinner to the single course that code maps to,
        // placed at position 1 and preselected: UG maps to B.Ed., 12 to U.G, BED to M.Ed. and PG
        // to PG. Any other value, including the empty default, keeps all five entries with the
        // prompt selected.
        if (appliedfor.equals("UG")) {
            list.clear();
            list.add("You are applying for");
            list.add("B. Ed. Admission for Session 2017-2019");
            spinner.setSelection(1);
        } else if (appliedfor.equals("12")) {
            list.clear();
            list.add("You are applying for");
            list.add("U.G Admission for 2017-2020");
            spinner.setSelection(1);
        } else if (appliedfor.equals("BED")) {
            list.clear();
            list.add("You are applying for");
            list.add("M.Ed. Online Admission for admission(2017-2019)");
            spinner.setSelection(1);
        } else if (appliedfor.equals("PG")) {
            list.clear();
            list.add("You are applying for");
            list.add("PG Admission for Session 2017-2019");
            spinner.setSelection(1);
        } else {
            spinner.setSelection(0);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (!mSpinnerInitialized) {
                    // The spinner will automatically call this method during setup
                    mSpinnerInitialized = true;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


        // Listening to the continue button
        send.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {

                    // Position 0 is always the prompt entry. Positions 1 to 4 run the same code,
                    // except that each stores its course code as key30.
                    if (spinner.getSelectedItemPosition() == 0) {

                        // Status 5 makes popup move focus back to the spinner once the dialog is
                        // dismissed.
                        popup("Please enter applying for course to continue...", 5);
                    } else if (spinner.getSelectedItemPosition() == 1) {
                        // The check runs on every tap, so a connection lost after the screen
                        // opened still stops the move to the next screen.
                        isInternetPresent = isConnectingToInternet();
                        if (!isInternetPresent) {
                            // FAILURE matches no branch in popup, so the dialog only closes and no
                            // field is refocused.
                            popup("Please check your internet connection to continue....!", FAILURE);

                        } else {
                            try {
                                // Switching to the next screen
                                final Intent intentSignUP = new Intent(getApplicationContext(),
                                        PersonalAppActivity.class);
                                // The seven extras pass on the values received in onCreate
                                // unchanged, so the next screen gets the same details the starting
                                // intent held.
                                intentSignUP.putExtra("gender", gender);
                                intentSignUP.putExtra("fullname", fullname);
                                intentSignUP.putExtra("fathername", fathername);
                                intentSignUP.putExtra("mothername", mothername);
                                intentSignUP.putExtra("dateofbirth", dateofbirth);
                                intentSignUP.putExtra("castcategory", castcategory);
                                intentSignUP.putExtra("mobileno", mobileno);
                                // Only gender, the three names, birth date and cast category go
                                // into the file; mobileno travels only as an intent extra.
                                // putString with a null value removes the key, so an extra missing
                                // from the incoming intent clears any earlier stored value.
                                SP = getSharedPreferences(ApplyingForRegActivity.filename,
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor editit = SP.edit();
                                editit.putString("key3", gender);
                                editit.putString("key4", fullname);
                                editit.putString("key5", fathername);
                                editit.putString("key6", mothername);
                                editit.putString("key7", dateofbirth);
                                editit.putString("key8", castcategory);
                                // A list cut down to the stored course has it at position 1.
                                editit.putString("key30", list.size() == 5 ? "UG" : appliedfor);
                                // commit writes before returning, so the values are already in the
                                // file when the started screen reads it.
                                editit.commit();
                                startActivity(intentSignUP);
                            } catch (Exception e) {

                            }
                        }
                    } else if (spinner.getSelectedItemPosition() == 2) {
                        isInternetPresent = isConnectingToInternet();
                        if (!isInternetPresent) {
                            popup("Please check your internet connection to continue....!", FAILURE);

                        } else {
                            try {
                                // Switching to the next screen
                                final Intent intentSignUP = new Intent(getApplicationContext(),
                                        PersonalAppActivity.class);
                                intentSignUP.putExtra("gender", gender);
                                intentSignUP.putExtra("fullname", fullname);
                                intentSignUP.putExtra("fathername", fathername);
                                intentSignUP.putExtra("mothername", mothername);
                                intentSignUP.putExtra("dateofbirth", dateofbirth);
                                intentSignUP.putExtra("castcategory", castcategory);
                                intentSignUP.putExtra("mobileno", mobileno);
                                SP = getSharedPreferences(ApplyingForRegActivity.filename,
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor editit = SP.edit();
                                editit.putString("key3", gender);
                                editit.putString("key4", fullname);
                                editit.putString("key5", fathername);
                                editit.putString("key6", mothername);
                                editit.putString("key7", dateofbirth);
                                editit.putString("key8", castcategory);
                                // 12 is the code that, on the next visit, cuts the spinner down to
                                // the U.G entry, the same course chosen here at position 2 of the
                                // full list.
                                editit.putString("key30", "12");
                                editit.commit();
                                startActivity(intentSignUP);
                            } catch (Exception e) {

                            }
                        }
                    } else if (spinner.getSelectedItemPosition() == 3) {
                        isInternetPresent = isConnectingToInternet();
                        if (!isInternetPresent) {
                            popup("Please check your internet connection to continue....!", FAILURE);

                        } else {
                            try {
                                // Switching to the next screen
                                final Intent intentSignUP = new Intent(getApplicationContext(),
                                        PersonalAppActivity.class);
                                intentSignUP.putExtra("gender", gender);
                                intentSignUP.putExtra("fullname", fullname);
                                intentSignUP.putExtra("fathername", fathername);
                                intentSignUP.putExtra("mothername", mothername);
                                intentSignUP.putExtra("dateofbirth", dateofbirth);
                                intentSignUP.putExtra("castcategory", castcategory);
                                intentSignUP.putExtra("mobileno", mobileno);
                                SP = getSharedPreferences(ApplyingForRegActivity.filename,
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor editit = SP.edit();
                                editit.putString("key3", gender);
                                editit.putString("key4", fullname);
                                editit.putString("key5", fathername);
                                editit.putString("key6", mothername);
                                editit.putString("key7", dateofbirth);
                                editit.putString("key8", castcategory);
                                // BED is the code that later narrows the spinner to the M.Ed.
                                // entry, which sits at position 3 of the full list.
                                editit.putString("key30", "BED");
                                editit.commit();
                                startActivity(intentSignUP);
                            } catch (Exception e) {

                            }
                        }
                    } else if (spinner.getSelectedItemPosition() == 4) {
                        isInternetPresent = isConnectingToInternet();
                        if (!isInternetPresent) {
                            popup("Please check your internet connection to continue....!", FAILURE);

                        } else {
                            try {
                                // Switching to the next screen
                                final Intent intentSignUP = new Intent(getApplicationContext(),
                                        PersonalAppActivity.class);
                                intentSignUP.putExtra("gender", gender);
                                intentSignUP.putExtra("fullname", fullname);
                                intentSignUP.putExtra("fathername", fathername);
                                intentSignUP.putExtra("mothername", mothername);
                                intentSignUP.putExtra("dateofbirth", dateofbirth);
                                intentSignUP.putExtra("castcategory", castcategory);
                                intentSignUP.putExtra("mobileno", mobileno);
                                SP = getSharedPreferences(ApplyingForRegActivity.filename,
                                        Context.MODE_PRIVATE);
                                SharedPreferences.Editor editit = SP.edit();
                                editit.putString("key3", gender);
                                editit.putString("key4", fullname);
                                editit.putString("key5", fathername);
                                editit.putString("key6", mothername);
                                editit.putString("key7", dateofbirth);
                                editit.putString("key8", castcategory);
                                // PG is the code that later narrows the spinner to the PG entry,
                                // which sits at position 4 of the full list.
                                editit.putString("key30", "PG");
                                editit.commit();
                                startActivity(intentSignUP);
                            } catch (Exception e) {

                            }
                        }
                    }
                } catch (Exception e) {

                }
            }

        });


    }

    /**
     * Wires the drawer menu and the hamburger toggle. The menu listener is registered before
     * drawerLayout is assigned further down, which works because the listener only runs on a menu
     * tap after this method has returned.
     */
    public void initNavigationDrawer() {

        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);


        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            // This method will trigger on item Click of navigation menu
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {

                int id = menuItem.getItemId();

                switch (id) {
                    // Home only closes the drawer and starts no screen.
                    case R.id.home:

                        drawerLayout.closeDrawers();
                        break;

                    // Unlike the news, announcement and feedback items, doc and settings start
                    // their screen without closing the drawer first.
                    case R.id.doc: {
                        Intent intentSignUP5 = new Intent(getApplicationContext(),
                                UploadDocActivity.class);
                        startActivity(intentSignUP5);

                        break;
                    }
                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(),
                                ChangePassword.class);
                        startActivity(intentSignUP4);
                        break;
                    case R.id.logout: {
                        // Clears only the default preferences; the separate file named by
                        // filename, with key3 to key30, is left as it is.
                        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplyingForRegActivity.this);
                        prefs.edit().clear().commit();
                        Intent i = new Intent(ApplyingForRegActivity.this, SimpleTabsActivity.class);
                        // CLEAR_TASK with NEW_TASK makes SimpleTabsActivity the root of a fresh
                        // task, removing this screen and everything beneath it from the back
                        // stack, so Back cannot return here after logout.
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);
                        break;
                    }
                    case R.id.news: {
                        drawerLayout.closeDrawers();
                        Intent intentSignUP = new Intent(getApplicationContext(),
                                AndroidMarqueeExample.class);
                        startActivity(intentSignUP);
                        break;
                    }

                    case R.id.announcement: {
                        drawerLayout.closeDrawers();
                        Intent intentSignUP1 = new Intent(getApplicationContext(),
                               AndroidMarqueeExampleAnn.class);
                        startActivity(intentSignUP1);
                        break;
                    }
                    case R.id.feedback: {
                        drawerLayout.closeDrawers();
                        Intent intentSignUP2 = new Intent(getApplicationContext(),
                                FeedBackActivity.class);
                        startActivity(intentSignUP2);
                        break;
                    }
                }

                // Returning true marks the tapped item as selected in the NavigationView for every
                // menu id, including ids that no case handles.
                return true;
            }
        });
        View header = navigationView.inflateHeaderView(R.layout.nav_header);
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

        //calling sync state is necessay or else your hamburger icon wont show up
        actionBarDrawerToggle.syncState();


    }

    /**
     * Strips leading and then trailing whitespace in two regex passes; \s covers space, tab,
     * newline, vertical tab, form feed and carriage return, so "\t ab c \n" becomes "ab c" while
     * inner spaces stay. A null text throws NullPointerException at the first replaceAll.
     */
    public String trimString(String text) {
        String str = text;
        str = str.replaceAll("^\\s+", "");
        str = str.replaceAll("\\s+$", "");
        return str;
    }

    /**
     * Shows text in a non-cancelable dialog built from R.layout.popup, so only its button closes
     * it. status chooses what happens after that tap: 2, 3 and 4 clear and focus the full,
     * father's and mother's name fields, 5 refocuses the spinner, and any other value only
     * dismisses.
     */
    public void popup(final String text, final int status) {
        Dialog dialog = new Dialog(ApplyingForRegActivity.this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.popup);
        dialog.setTitle(text);
        dialog.setCancelable(false);
        TextView editTextPopupName = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
        editTextPopupName.setText(text);
        editTextPopupName.setSingleLine(false);
        Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
                if (status == 2) {
                    editTextFullName.setText("");
                    editTextFullName.setFocusableInTouchMode(true);
                    editTextFullName.setFocusable(true);
                    editTextFullName.requestFocus();
                } else if (status == 3) {
                    editTextFatherName.setText("");
                    editTextFatherName.setFocusableInTouchMode(true);
                    editTextFatherName.setFocusable(true);
                    editTextFatherName.requestFocus();
                } else if (status == 4) {
                    editTextMotherName.setText("");
                    editTextMotherName.setFocusableInTouchMode(true);
                    editTextMotherName.setFocusable(true);
                    editTextMotherName.requestFocus();
                } else if (status == 5) {
                    spinner.setFocusableInTouchMode(true);
                    spinner.setFocusable(true);
                    spinner.requestFocus();
                }
            }
        });

        // size the dialog by screen size class and screen width
        Configuration configuration = this.getResources().getConfiguration();
        // The size class comes from the masked screenLayout bits. Large and normal screens get a
        // fixed text size and a pixel window size chosen by width, while small, undefined and
        // xlarge screens keep the layout's default text and window size.
        if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            editTextPopupName.setTextSize(20.0f);
            // Example for a large screen: width 1200 gives 1000 by 400, width 800 gives 670 by
            // 250, and width 600 falls to 550 by 250.
            if (width > 1080) {
                dialog.getWindow().setLayout(1000, 400);
            } else if (width <= 1080 && width >= 800) {
                dialog.getWindow().setLayout(670, 250);
            } else {
                dialog.getWindow().setLayout(550, 250);
            }
        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            // Example for a normal screen: width 720 misses the first two ranges and lands in 720
            // to 799, giving a 670 by 370 window, while exactly 1080 gets 1000 by 520.
            editTextPopupName.setTextSize(16.0f);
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
                // Reached only by widths under 240, since every width of 240 and up is caught by
                // one of the ranges above.
                dialog.getWindow().setLayout(500, 250);
            }
        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {

        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_UNDEFINED) {

        } else if ((this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

        }


        dialog.show();

    }

    /**
     * Returns true as soon as any network reported by ConnectivityManager is in the CONNECTED
     * state. It returns false when the service or the array is null or when none is connected; it
     * looks at link state only and does not contact any server.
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

    /**
     * super is never called, so Back does not close this screen; it only asks whether to log out.
     * NO cancels the dialog and stays here, and YES clears the default preferences and resets the
     * task in the same way as the drawer's logout item.
     */
    @Override
    public void onBackPressed() {
        AlertDialog.Builder builder = new AlertDialog.Builder(
                ApplyingForRegActivity.this, 5);
        builder.setTitle("Do you want to Logout?")
                .setNegativeButton("NO", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();

                    }
                })
                .setPositiveButton("YES",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ApplyingForRegActivity.this);
                                prefs.edit().clear().commit();
                                Intent i = new Intent(ApplyingForRegActivity.this, SimpleTabsActivity.class);
                                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK |
                                        Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(i);
                            }
                        });
        AlertDialog alert = builder.create();
        alert.show();
    }
}
