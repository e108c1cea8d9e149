/*
 * Shows an editable personal-details form prefilled from the launching intent's extras: names,
 * date of birth, gender and caste category. On submit it checks each field in turn, then checks
 * connectivity, writes the values into a private SharedPreferences file and opens
 * PersonalAppPreviewActivity. The chosen date of birth lives in the shared year, month and day
 * fields, which the default-date setter, the fetched-date setter and the date dialog listener all
 * update. Each also writes textview1 as dd-MM-yyyy, the exact text the submit handler later splits
 * and parses. popup shows every message, and its status code decides which input is cleared and
 * focused after dismissal.
 */
package com.global.informatics.kolhan;

import android.app.DatePickerDialog;
import android.app.Dialog;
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
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;

/**
 * The view fields are looked up once in onCreate and reused by the listeners and helpers below.
 */
public class PersonalAppActivity extends AppCompatActivity {

	/**
	 * Links showDialog in the button listener to the matching case in onCreateDialog; only the
	 * equality of the two uses matters.
	 */
	static final int DATE_DIALOG_ID = 999;
	private static final String TAG_FULL_NAME = "fullname";
	private static final String TAG_FATHER_NAME = "fathername";
	private static final String TAG_MOTHER_NAME = "mothername";
	private static final String TAG_DATE_OF_BIRTH = "dateofbirth";
	private static final String TAG_GENDER = "gender";
	private static final String TAG_CAST_CATEGORY = "castcategory";
	private static final String TAG_CONTACTS = "credential";
	private static final String TAG_USERNAME = "username";
	private static final String TAG_PASSWORD = "password";
	private static final String TAG_MOB_NO = "mobileno";
    private static final String TAG_MOBILE_NO = "mobileno";
    /**
     * matches() must cover the whole string, so one or more ASCII letters or spaces pass, while
     * digits, punctuation, accented letters and the empty string fail.
     */
    private static Pattern fullNamePattern= Pattern.compile("[a-zA-Z ]+");

	Button displayDate;
	UserSessionManager session;
	Button send;
	ArrayList<HashMap<String, String>> contactList;
	EditText editTextFullName;
	EditText editTextFatherName;
	EditText editTextMotherName;
	TextView dateOfBirth;
	EditText editTextConfirmPassword;
	EditText editTextmobileNumber;
	TextView textview1;
	TextView sex;
	TextView castCategory;
	/**
	 * year, month and day hold the current date-of-birth choice, with month 0-based as Calendar
	 * expects, and seed the date dialog.
	 */
	private int year;
	private int month;
	private int day;
	public Spinner spinner;
	private RadioGroup radioSexGroup;
	private RadioButton radioSexButton;
	RadioButton male;
	RadioButton female;
	TextView fullNameDet;
	TextView userNameDet;
	TextView passwordDet;
	/**
	 * Filled from textview1 on submit; here month1 is 1-based, because it comes from the displayed
	 * text.
	 */
	private int year1;
	private int month1;
	private int day1;
	/**
	 * Set true by the first onItemSelected callback, which the spinner fires after its adapter and
	 * selection are set; later selections change nothing.
	 */
	private boolean mSpinnerInitialized;
	/**
	 * Index into the spinner list built in onCreate; 0 is the "Caste Category" placeholder row,
	 * which submit rejects.
	 */
	int castcatg = 0;
	SharedPreferences SP;
	Boolean isInternetPresent = false;
	/**
	 * Name of the private SharedPreferences file that submit writes the form values into.
	 */
	public static String filename = "Valustoringfile";
	/**
	 * Display width in pixels, read in onCreate and used by popup to pick a dialog size.
	 */
	int width = 0;
	DatePicker picker;
    private Toolbar toolbar;
    private DrawerLayout drawerLayout;

	JSONArray contacts = null;
    String username = "";
	String url = "";
	String password = "";
	String uname = "";
	String fullname = "";
	String fathername = "";
	String mothername = "";
	String dateofbirth = "";
	String gender = "";
	String castcategory = "";
	/**
	 * Status codes for popup; FAILURE (1) matches no branch in popup's dismiss handler, so that
	 * dialog only closes.
	 */
	int SUCCESS = 0;
	int FAILURE = 1;
	String mobileno = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_app);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        toolbar= (Toolbar) findViewById (R.id.toolbar);
		// Reads the display size once so that width is ready before any popup is shown.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		width = size.x;
		int y = size.y;
        setSupportActionBar(toolbar);
        initNavigationDrawer();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setIcon(R.drawable.ic_launcher);
			toolbar.setTitleTextColor(Color.parseColor("#ffffff"));

        }
		send = (Button) findViewById(R.id.btn_signup);
		editTextFullName = (EditText) findViewById(R.id.input_name);
		editTextFatherName = (EditText) findViewById(R.id.input_fathername);
        editTextMotherName = (EditText) findViewById(R.id.input_mothername);
        dateOfBirth = (TextView) findViewById(R.id.dateOfBirth);
		// Text must be set as SPANNABLE so that getText() can be cast to Spannable; the span then
		// colours only the asterisk, e.g. "*" sits at index 14 here, so the span covers 14 to 15.
		dateOfBirth.setText("Date Of Birth *", TextView.BufferType.SPANNABLE);
		Spannable dateOfBirthSpan = (Spannable) dateOfBirth.getText();
		int loc = dateOfBirth.getText().toString().indexOf("*");
		dateOfBirthSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        sex = (TextView)findViewById(R.id.sex);
		sex.setText("Sex *", TextView.BufferType.SPANNABLE);
		Spannable sexSpan = (Spannable) sex.getText();
		loc = sex.getText().toString().indexOf("*");
		sexSpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        castCategory = (TextView)findViewById(R.id.castCategory);
		castCategory.setText("Caste Category *", TextView.BufferType.SPANNABLE);
		Spannable castCategorySpan = (Spannable) castCategory.getText();
		loc = castCategory.getText().toString().indexOf("*");
		castCategorySpan.setSpan(new ForegroundColorSpan(Color.parseColor("#800000")), loc, loc + 1,Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
		male = (RadioButton) findViewById(R.id.male);
		female = (RadioButton) findViewById(R.id.female);
		textview1 = (TextView) findViewById(R.id.textView1);
		picker = (DatePicker) findViewById(R.id.datePicker1);
		displayDate = (Button) findViewById(R.id.button1);
		// Sets a default date first; setFetchedDateOnView below replaces it when the dateofbirth
		// extra is non-empty.
		setCurrentDateOnView();
		addListenerOnButton();
		session = new UserSessionManager(getApplicationContext());
		Intent intent = getIntent();
		// The caller must supply the castcategory, gender and dateofbirth extras, because equals
		// is called on each of them and a null value would throw.
		fullname = intent.getStringExtra("fullname");
		fathername = intent.getStringExtra("fathername");
		mothername = intent.getStringExtra("mothername");
		dateofbirth = intent.getStringExtra("dateofbirth");
		gender = intent.getStringExtra("gender");
		castcategory = intent.getStringExtra("castcategory");
		// Maps the category text to its row in the spinner list built below, e.g. "Scheduled
		// Tribes" gives 5; any other text leaves castcatg at 0, the placeholder row.
		if (castcategory.equals("General")) {
			castcatg = 1;
		}

		else if (castcategory.equals("Other Backward Caste I")) {
			castcatg = 2;
		}

		else if (castcategory.equals("Other Backward Caste II")) {
			castcatg = 3;
		}

		else if (castcategory.equals("Scheduled Cast")) {
			castcatg = 4;
			} else if (castcategory.equals("Scheduled Tribes")) {
				castcatg = 5;
			}
			editTextFullName.setText(fullname);
			editTextFatherName.setText(fathername);
			editTextMotherName.setText(mothername);

            // The match is case-sensitive; any value other than "male" or "female" leaves both
            // buttons unchecked, which submit later rejects.
            if (gender.equals("male")) {
				male.setChecked(true);
				female.setChecked(false);
            } else if (gender.equals("female")) {
                male.setChecked(false);
				female.setChecked(true);
            } else {
				male.setChecked(false);
				female.setChecked(false);
			}
			// Must run after the extras are read, because it parses dateofbirth.
			setFetchedDateOnView();
			spinner = (Spinner) findViewById(R.id.spinner1);
			List<String> list = new ArrayList<String>();

			list.add("Caste Category");
			list.add("General");
			list.add("Other Backward Caste I");
			list.add("Other Backward Caste II");
			list.add("Scheduled Cast");
			list.add("Scheduled Tribes");
			// The list order must stay in step with the castcatg mapping above, since setSelection
			// uses that index directly.
			ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, list);
			dataAdapter.setDropDownViewResource(R.layout.spinner_item_new);
			spinner.setAdapter(dataAdapter);
			spinner.setSelection(castcatg);
			spinner.setOnItemSelectedListener(new OnItemSelectedListener() {

				public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
					if (mSpinnerInitialized) {

					}
					else if (!mSpinnerInitialized) {
						mSpinnerInitialized = true;
					}

				}

				@Override
				public void onNothingSelected(AdapterView<?> arg0) {

				}

			});
			// Runs on both gaining and losing focus, trimming outer whitespace from a non-empty
			// field; an empty field is left as is.
			editTextFullName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                public void onFocusChange(View v, boolean hasFocus) {
                    String fullname = editTextFullName.getText().toString();
                    if (!fullname.equals("")) {
						editTextFullName.setText(trimString(fullname));
                    }

                }
            });
			editTextFatherName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                public void onFocusChange(View v, boolean hasFocus) {
                    String fullname = editTextFatherName.getText().toString();
                    if (!fullname.equals("")) {
						editTextFatherName.setText(trimString(fullname));
                    }

                }
            });
			editTextMotherName.setOnFocusChangeListener(new View.OnFocusChangeListener() {

                public void onFocusChange(View v, boolean hasFocus) {
                    String fullname = editTextMotherName.getText().toString();
                    if (!fullname.equals("")) {
						editTextMotherName.setText(trimString(fullname));
                    }

                }
            });
		// Submit handler: validates the fields in a fixed order and shows a popup for the first
		// failure only; only when everything passes does it save and move on.
		send.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The outer catch swallows any exception, so a failure anywhere in this handler
				// leaves the screen as it was with no message.
				try{
				// Despite their names, userName holds the full name, password holds the father
				// name and fullName holds the mother name; each is upper-cased, then trimmed.
				String userName = editTextFullName.getText().toString();
				String password = editTextFatherName.getText().toString();
				String fullName = editTextMotherName.getText().toString();
				String castCategory = spinner.getSelectedItem().toString();
				String output = textview1.getText().toString();
				userName = trimString(userName.toUpperCase());
				password = trimString(password.toUpperCase());
				fullName = trimString(fullName.toUpperCase());
				castCategory = trimString(castCategory);
				output = trimString(output);
				// The text is dd-MM-yyyy, so the parts are day, month and year, e.g. "07-03-2005"
				// gives day1 7, month1 3 and year1 2005.
				String[] date2 = output.split("-");
				year1 = Integer.parseInt(date2[2]);
				month1 = Integer.parseInt(date2[1]);
				day1 = Integer.parseInt(date2[0]);
                // today is the cutoff of now minus 15 years; a birth date after it means the
                // person is younger than 15.
                Calendar cal = Calendar.getInstance();
				cal. add(Calendar.YEAR, -15);
				Date today = cal.getTime();
                Calendar cal1 = Calendar.getInstance();
                // Subtracts 1 because Calendar months are 0-based while month1 came from the
                // 1-based display.
                cal1.set(year1, month1-1, day1);
				Date myDate = cal1.getTime();
				// Joins mother name, full name, father name and date with "/", e.g.
				// "B/A/C/07-03-2005".
				uname = fullName + "/" + userName + "/" + password + "/" + output;
				radioSexGroup = (RadioGroup) findViewById(R.id.gender);
				int selectedId = radioSexGroup.getCheckedRadioButtonId();
				// With no button checked the id is -1 and findViewById returns null, so the inner
				// catch leaves radioButtonText empty and the gender check fires.
				radioSexButton = (RadioButton) findViewById(selectedId);
				String radioButtonText = "";
				try {
					radioButtonText = radioSexButton.getText().toString();
				} catch (Exception e) {

				}

				// Statuses 2, 3 and 4 clear and focus the full, father and mother name fields
				// after dismissal; 5 focuses the spinner.
				if (userName.equals("")) {

					popup("Please enter full name to continue....", 2);

				} else if (!validateFullName(userName)) {

					popup("Please enter valid alphabet for full name to continue....", 2);
					editTextFullName.setText("");
				} else if (password.equals("")) {

					popup("Please enter father name to continue....", 3);

				} else if (!validateFullName(password)) {

					popup("Please enter valid alphabet for father name to continue....", 3);
					editTextFatherName.setText("");
				} else if (fullName.equals("")) {

					popup("Please enter mother name to continue....", 4);

				} else if (!validateFullName(fullName)) {

					popup("Please enter valid alphabet for mother name to continue....", 4);
					editTextMotherName.setText("");

				} else if (radioButtonText.matches("")) {

					popup("Please select gender to continue....", FAILURE);

				} else if (spinner.getSelectedItemPosition() == 0) {

					popup("Please select cast category to continue....", 5);

				} else if (output.equals("")) {

					popup("Please select date of birth to continue....", FAILURE);

				} else if (myDate.compareTo(today) > 0) {

					popup("Please select valid date of birth to continue....", FAILURE);

				} else {

                    // Connectivity is checked only after every field has passed validation.
                    isInternetPresent = isConnectingToInternet();

                    if (!isInternetPresent) {

                        popup("Please check your internet connection to continue....!", FAILURE);

                    } else {
						final Intent intentSignUP;
						try {
							intentSignUP = new Intent(getApplicationContext(), PersonalAppPreviewActivity.class);
							SP = getSharedPreferences(filename, MODE_PRIVATE);
							SharedPreferences.Editor editit = SP.edit();
							// Any checked button whose text is not "male", ignoring case, is
							// stored as "Female".
							if (radioSexButton.getText().toString().toLowerCase().equals("male")) {
								editit.putString("key3", "Male");
							} else {
								editit.putString("key3", "Female");
							}

							// key4 to key8 take full name, father name, mother name, the date text
							// and the caste category, in that order.
							editit.putString("key4", userName);
							editit.putString("key5", password);
							editit.putString("key6", fullName);
							editit.putString("key7", output);
							editit.putString("key8", castCategory);
							// commit() writes synchronously, so the values are stored before the
							// next activity starts.
							editit.commit();
							startActivity(intentSignUP);
						} catch (Exception e) {


						}

					}
				}
			}catch(Exception e){

			}
			}

		});

	}
    /**
     * Wires the drawer menu; drawerLayout is assigned near the end of this method but is only read
     * inside the item callback, which runs later.
     */
    public void initNavigationDrawer(){
        NavigationView navigationView = (NavigationView) findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem menuItem) {
                switch (menuItem.getItemId()) {
                    // Each item returns true below, so the selection is always treated as handled;
                    // the settings and doc items open their screens without closing the drawer.
                    case R.id.home:
                         drawerLayout.closeDrawers();
                    break;
                    case R.id.settings:
                        Intent intentSignUP4 = new Intent(getApplicationContext(), ChangePassword.class);
				        startActivity(intentSignUP4);
                     break;
                    case R.id.doc:
                        Intent intentSignUP5 = new Intent(getApplicationContext(), UploadDocActivity.class);
                        startActivity(intentSignUP5);
                    break;
					case R.id.logout:
					// Logout clears the default shared preferences, not the form file named by
					// filename.
					SharedPreferences prefs= PreferenceManager.getDefaultSharedPreferences(	PersonalAppActivity.this);
					prefs.edit().clear().commit();
					Intent i = new Intent(PersonalAppActivity.this, SimpleTabsActivity.class);
					// NEW_TASK together with CLEAR_TASK drops the whole back stack, so Back cannot
					// return to this form.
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
                }
                return true;
            }
        });
        navigationView.inflateHeaderView(R.layout.nav_header);
        drawerLayout = (DrawerLayout) findViewById(R.id.drawer);
        // The toggle ties the toolbar's navigation button to the drawer; the two overrides only
        // call through to the parent.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close) {
            @Override
            public void onDrawerClosed(View v) {
                super.onDrawerClosed(v);
            }
            @Override
            public void onDrawerOpened(View v) {
                super.onDrawerOpened(v);
            }
        };
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        // Makes the toolbar indicator match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
    }
	/**
	 * Returns true only when the entire string matches fullNamePattern, e.g. "RAM KUMAR" passes,
	 * while "RAM2" and "" fail.
	 */
	public static boolean validateFullName(String userName)
	{
		Matcher matcher = fullNamePattern.matcher(userName);
		return matcher.matches();
	}
	/**
	 * Default date is today minus 15 years plus one day; this sets the shared fields, the label
	 * and the inline picker.
	 */
	public void setCurrentDateOnView() {

		textview1 = (TextView) findViewById(R.id.textView1);
		picker = (DatePicker) findViewById(R.id.datePicker1);
		final Calendar c = Calendar.getInstance();
		c.add(Calendar.YEAR, -15);
		c.add(Calendar.DAY_OF_MONTH, 1);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH);
		// The default date is one day after the 15-years-ago cutoff used on submit, so it fails
		// that check until the user picks an earlier date.
		day = c.get(Calendar.DAY_OF_MONTH);

		// Writes the dd-MM-yyyy form that the submit handler later splits on "-".
		textview1.setText(new StringBuilder()
				// Month is 0 based so add 1
				.append(zeroPad(day, 2)).append("-").append(zeroPad(month + 1, 2)).append("-").append(year));
		picker.init(year, month, day, null);

	}

	/**
	 * Uses the default date when the extra is empty; otherwise the extra is parsed and shown the
	 * same way.
	 */
	public void setFetchedDateOnView() {

		textview1 = (TextView) findViewById(R.id.textView1);
		picker = (DatePicker) findViewById(R.id.datePicker1);
		if (dateofbirth.equals("")) {
			setCurrentDateOnView();
			} else {
				// stored date is day/month/year with a 1-based month
				String[] date1 = dateofbirth.split("/");
				// e.g. "5/8/2001" gives day 5, month 7 (0-based) and year 2001, displayed as
				// "05-08-2001".
				year = Integer.parseInt(date1[2]);
				month = Integer.parseInt(date1[1]) - 1;
				day = Integer.parseInt(date1[0]);
				textview1.setText(new StringBuilder()
				// Month is 0 based so add 1
						.append(zeroPad(day, 2)).append("-").append(zeroPad(month + 1, 2)).append("-").append(year));
				picker.init(year, month, day, null);
		}

	}

	/**
	 * Re-finds the button, then makes a tap open the managed date dialog.
	 */
	public void addListenerOnButton() {

		displayDate = (Button) findViewById(R.id.button1);

		displayDate.setOnClickListener(new OnClickListener() {

			@SuppressWarnings("deprecation")
			@Override
			public void onClick(View v) {
						// The activity caches a managed dialog after the first onCreateDialog
						// call, so year, month and day seed it only when it is first built.
						showDialog(DATE_DIALOG_ID);

			}

		});

	}

	@Override
	protected Dialog onCreateDialog(int id) {
		// Any id other than DATE_DIALOG_ID returns null, so no dialog is shown for it.
		switch (id) {
			case DATE_DIALOG_ID:
				// set date picker as current date
				return new DatePickerDialog(this, R.style.TimePickerTheme, datePickerListener, year, month, day);

		}
		return null;
	}

	/**
	 * Stores the picked date in the shared fields and mirrors it into both the label and the
	 * inline picker, keeping all three in step.
	 */
	private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int selectedYear, int selectedMonth, int selectedDay) {
			year = selectedYear;
			month = selectedMonth;
			day = selectedDay;

			// set selected date into textview
			textview1.setText(new StringBuilder()
					// Month is 0 based so add 1
					.append(zeroPad(day, 2)).append("-").append(zeroPad(month + 1, 2)).append("-").append(year));
			// set selected date into datepicker also
			picker.init(year, month, day, null);

		}
	};
	/**
	 * Reads the inline picker rather than the shared fields, and formats it as dd-MM-yyyy.
	 */
	public String getCurrentDate() {
		String s = zeroPad(picker.getDayOfMonth(), 2) + "-";
		String s1 = zeroPad(picker.getMonth() + 1, 2) + "-";
		return s + s1 + picker.getYear();
	}
	/**
	 * Keeps the lowest width digits, padding with zeros: for 7 and width 2, wrapAt is 100, 7 % 100
	 * + 100 is 107, and substring(1) gives "07"; for 2005 and width 2 the result is "05".
	 */
	public static String zeroPad(long number, int width) {
		long wrapAt = (long) Math.pow(10, width);
		return String.valueOf(number % wrapAt + wrapAt).substring(1);
	}
	/**
	 * Strips leading and trailing whitespace only; inner runs stay, e.g. "  RAM  KUMAR " becomes
	 * "RAM  KUMAR".
	 */
	public String trimString(String text) {
		return text.replaceAll("^\\s+", "").replaceAll("\\s+$", "");
	}

	/**
	 * Shows a modal, non-cancelable message whose only way out is its button; status picks the
	 * follow-up action on dismissal.
	 */
	public void popup(String text, final int status) {
		final Dialog dialog = new Dialog(PersonalAppActivity.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.popup);
		dialog.setTitle(text);
		dialog.setCancelable(false);
		// This local shadows the editTextFatherName field, which is why the status 3 branch
		// qualifies the field with PersonalAppActivity.this.
		final TextView editTextFatherName = (TextView) dialog.findViewById(R.id.editTextPasswordToLogin);
		editTextFatherName.setText(text);
		editTextFatherName.setSingleLine(false);
		Button btnSignIn = (Button) dialog.findViewById(R.id.sign_in_button);

		btnSignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				if (status == 2) {
					editTextFullName.setText("");
					editTextFullName.setFocusableInTouchMode(true);
					editTextFullName.setFocusable(true);
					editTextFullName.requestFocus();
				}else if (status == 3) {
					PersonalAppActivity.this.editTextFatherName.setText("");
					PersonalAppActivity.this.editTextFatherName.setFocusableInTouchMode(true);
					PersonalAppActivity.this.editTextFatherName.setFocusable(true);
					PersonalAppActivity.this.editTextFatherName.requestFocus();
					}else if (status == 4) {
					editTextMotherName.setText("");
					editTextMotherName.setFocusableInTouchMode(true);
					editTextMotherName.setFocusable(true);
					editTextMotherName.requestFocus();
					}else if (status == 5) {
						spinner.setFocusableInTouchMode(true);
						spinner.setFocusable(true);
						spinner.requestFocus();
						}
			}
		});
        // Dialog size depends on the screen size bucket and the width from onCreate; large screens
        // use width ranges, normal screens exact widths with a 500x250 fallback, and small or
        // xlarge keep the layout's own size.
        Configuration configuration= getResources().getConfiguration();
		if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE){
			editTextFatherName.setTextSize(20);
            if(width > 1080){
				dialog.getWindow().setLayout(1000, 400);
			}else if(width <= 1080 && width >= 800){
				dialog.getWindow().setLayout(670, 250);
			}else{
				dialog.getWindow().setLayout(550, 250);
			}
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
			editTextFatherName.setTextSize(15);
            if(width==1080){
				dialog.getWindow().setLayout(1000, 350);
            }else if(width==768){
				dialog.getWindow().setLayout(700, 300);
			}else if(width==720){
				dialog.getWindow().setLayout(700, 350);
            }else{
				dialog.getWindow().setLayout(500,250);
			}
		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {

		} else if ((getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {

		}
		dialog.show();
	}
    /**
     * Returns true as soon as any network reports CONNECTED; a null manager or null list yields
     * false.
     */
    public boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) getApplicationContext().getSystemService(getApplicationContext().CONNECTIVITY_SERVICE);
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
