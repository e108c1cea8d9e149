/*
 * Welcome screen that opens the local login store for the life of the activity and offers two
 * login dialogs. signIn and signIn1 each inflate a dialog, read the typed user name and password,
 * fetch the stored password for that name through LoginDataBaseAdapter, and start StudListActivity
 * or WelcomeResult when LoginDataBaseAdapter.matches accepts the pair. invokeWS fetches JSON over
 * HTTP with AsyncHttpClient while a progress dialog is shown, and writes the parsed object into
 * txtuser. The adapter is opened in onCreate and closed in onDestroy, and invokeWS needs prgDialog
 * and txtuser, which onCreate sets up.
 */
package com.global.informatics.kolhan;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.json.JSONException;
import org.json.JSONObject;

public class Welcome extends Activity {
	/**
	 * Opened in onCreate, used by both login dialogs, and closed in onDestroy; it must not be used
	 * after onDestroy.
	 */
	LoginDataBaseAdapter loginDataBaseAdapter;
	ProgressDialog prgDialog;
	TextView txtuser;
	Button logout5;

	/**
	 * Width and Height are static, so every construction overwrites the same pair.
	 */
	public static class ScreenParameters {
		public static int Height, Width;

		public ScreenParameters() {
			ActionBar.LayoutParams lp = new ActionBar.LayoutParams(
					ActionBar.LayoutParams.MATCH_PARENT,
					ActionBar.LayoutParams.MATCH_PARENT);
			// Both fields receive the MATCH_PARENT constant itself, not a measured size in pixels.
			Welcome.ScreenParameters.Width = lp.width;
			Welcome.ScreenParameters.Height = lp.height;
		}
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.welcome);
		loginDataBaseAdapter = new LoginDataBaseAdapter(this);
		// The adapter that open returns replaces the field, and the dialogs use that one.
		loginDataBaseAdapter = loginDataBaseAdapter.open();
		txtuser = (TextView) findViewById(R.id.txtuser);
		// Created here so that invokeWS can show and hide it; calling invokeWS before onCreate
		// would throw a NullPointerException.
		prgDialog = new ProgressDialog(this);
		RequestParams params = new RequestParams();
		 params.put("student_id", "URN000000000000000002");
		logout5 = (Button) findViewById(R.id.logout2);
		logout5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Swaps in another layout on this same activity; it neither starts nor finishes an
				// activity, so the welcome views are no longer shown.
				setContentView(R.layout.start_activity_main);
			}

		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Matches the open in onCreate, which keeps one open adapter per activity instance.
		loginDataBaseAdapter.close();
	}

	/**
	 * Shows the progress dialog, then sends an asynchronous GET with the given params; both
	 * callbacks hide the dialog, so it is not left on screen after a response or a failure.
	 */
	public void invokeWS(final RequestParams params) {
		// Show Progress Dialog
		prgDialog.show();
		// Make RESTful webservice call using AsyncHttpClient object
		AsyncHttpClient client = new AsyncHttpClient();
		client.get("http://www.portal.example/fetch/student/discipline", params,
				new AsyncHttpResponseHandler() {
					@Override
					public void onSuccess(String response) {
						// Hide Progress Dialog
						prgDialog.hide();
						try {
							// JSON Object
							JSONObject obj = new JSONObject(response);
							// Shows the re-serialized object, not the raw response; a body that is
							// not a JSON object raises JSONException and leaves the text
							// unchanged.
							txtuser.setText(obj.toString());
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}

					// Only hides the dialog; the status code and error are not shown to the user.
					@Override
					public void onFailure(int statusCode, Throwable error,
							String content) {
						// Hide Progress Dialog
						prgDialog.hide();
					}
				});
	}

	/**
	 * The single View parameter is the signature Android requires for an onClick handler named in
	 * a layout.
	 */
	public void signIn(final View V) {
		final Dialog dialog = new Dialog(Welcome.this);
		// Must be called before setContentView, as Android requires window features to be
		// requested before content is added.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.login);
		dialog.setTitle("Login");

		// if button is clicked, close the custom dialog
		ImageView img_Popup = (ImageView) dialog
				.findViewById(R.id.img_Popup_Close);
		img_Popup.setOnClickListener(new View.OnClickListener() {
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

		// Set On ClickListener
		btnSignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// get The User name and Password
				String userName = editTextUserName.getText().toString();
				String password = editTextPassword.getText().toString();

				// fetch the Password form database for respective user name
				String storedPassword = loginDataBaseAdapter
						.getSinlgeEntry(userName);

				// check if the Stored password matches with Password entered by
				// user
				if (LoginDataBaseAdapter.matches(password, storedPassword)) {
					// Runs only when matches accepts the pair; otherwise the click does nothing
					// and the dialog stays open with the typed values.
					dialog.dismiss();
					Intent intentSignUP = new Intent(
							getApplicationContext(),
							StudListActivity.class);
					startActivity(intentSignUP);
				}
			}
		});

		// When linktext for signup View is clicked
		TextView btnSignUp = (TextView) dialog.findViewById(R.id.link_signup);
		btnSignUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intentSignUP = new Intent(getApplicationContext(),
						SignUPActivity.class);
				startActivity(intentSignUP);
			}
		});

		// When forgot password link for Forgot password View is clicked
		TextView forgotPass = (TextView) dialog
				.findViewById(R.id.forgetPassword);
		forgotPass.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
				Intent intentSignUP = new Intent(getApplicationContext(),
						PasswordReset.class);
				startActivity(intentSignUP);
			}
		});

		// Window.setLayout takes pixels, so the dialog is 700 by 500 pixels on every screen
		// density.
		dialog.getWindow().setLayout(700, 500);
		dialog.show();
	}

	/**
	 * Same flow as signIn but with the result_login layout, no sign-up or forgot-password links,
	 * and WelcomeResult as the target on a match.
	 */
	public void signIn1(final View V) {
		final Dialog dialog = new Dialog(Welcome.this);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.result_login);
		dialog.setTitle("Login");

		// if button is clicked, close the custom dialog
		ImageView img_Popup = (ImageView) dialog
				.findViewById(R.id.img_Popup_Close);
		img_Popup.setOnClickListener(new View.OnClickListener() {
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

		// Set On ClickListener
		btnSignIn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// get The User name and Password
				String userName = editTextUserName.getText().toString();
				String password = editTextPassword.getText().toString();

				// fetch the Password form database for respective user name
				String storedPassword = loginDataBaseAdapter
						.getSinlgeEntry(userName);

				// check if the Stored password matches with Password entered by
				// user
				if (LoginDataBaseAdapter.matches(password, storedPassword)) {
					// Dismissed before starting WelcomeResult, so the dialog is not left attached
					// to this activity.
					dialog.dismiss();
					Intent intentSignUP = new Intent(
							getApplicationContext(),
							WelcomeResult.class);
					startActivity(intentSignUP);
				}
			}
		});

		dialog.getWindow().setLayout(700, 500);
		dialog.show();
	}
}
