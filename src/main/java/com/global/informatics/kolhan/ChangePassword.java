/*
 * Changes the student's password on the server after checking the three fields on the device. The
 * button handler checks the input, reads the student id from the shared preferences, and passes
 * the id, the current password and the new one to SendRequest, which posts them off the UI thread.
 * onPostExecute then acts on the first line of the server's reply on the UI thread. "success"
 * clears the fields, and anything else, a network failure included, shows one combined error.
 */
package com.global.informatics.kolhan;

import android.app.AlertDialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * Changes the signed-in student's password on the server, which checks the current one.
 */
public class ChangePassword extends AppCompatActivity {

    /**
     * These are fields rather than locals because SendRequest's onPostExecute clears them after a
     * successful change.
     */
    EditText oldPassword, newPassword, confirmPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.change_password);
        oldPassword = (EditText) findViewById(R.id.oldPassword);
        newPassword = (EditText) findViewById(R.id.newPassword);
        confirmPassword = (EditText) findViewById(R.id.confirmPassword);
        findViewById(R.id.btn_change).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String oldPass = oldPassword.getText().toString();
                String newPass = newPassword.getText().toString();
                // The checks run in order: any empty field first, then the mismatch. So a blank
                // confirm field reports "fill in all the fields" rather than a mismatch. The
                // passwords are compared untrimmed.
                if (oldPass.equals("") || newPass.equals("") || confirmPassword.getText().toString().equals("")) {
                    message("Please fill in all the fields");
                } else if (!newPass.equals(confirmPassword.getText().toString())) {
                    message("New password and confirm password do not match");
                } else {
                    // key18 holds the student id; RegisterFragment stores it. If it was never
                    // stored, the request goes out with an empty id.
                    String studentId = getSharedPreferences("Valustoringfile", MODE_PRIVATE).getString("key18", "");
                    new SendRequest().execute(studentId, oldPass, newPass);
                }
            }
        });
    }

    void message(String title) {
        AlertDialog.Builder bld = new AlertDialog.Builder(this);
        bld.setTitle(title);
        bld.setPositiveButton("OK", null);
        bld.show();
    }

    private class SendRequest extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... arg) {
            try {
                HttpURLConnection conn = (HttpURLConnection) new URL(
                        "http://203.0.113.10:8080/kolhanbed/home/student/password/change/android").openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                // Each value is URL-encoded so that characters such as & or = in a password cannot
                // split the form body. The parameter order and the arg indexes follow the execute
                // call above.
                writer.write("student_id=" + URLEncoder.encode(arg[0], "UTF-8") + "&oldpassword="
                        + URLEncoder.encode(arg[1], "UTF-8") + "&newpassword=" + URLEncoder.encode(arg[2], "UTF-8"));
                writer.close();
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream()));
                // Only the first line of the reply is read, and the outcome depends on it being
                // exactly "success".
                String line1 = in.readLine();
                in.close();
                return line1;
            } catch (Exception e) {
                // Any failure, from connecting to reading, becomes null, which onPostExecute
                // handles the same way as a rejected password.
                return null;
            }
        }

        @Override
        protected void onPostExecute(String line1) {
            if ("success".equals(line1)) {
                oldPassword.setText("");
                newPassword.setText("");
                confirmPassword.setText("");
                message("Password successfully changed");
            } else {
                message("Sorry! the current password is wrong or the server could not be reached");
            }
        }
    }
}
