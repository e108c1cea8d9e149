/*
 * Registers a new applicant. The button handler gathers nine values in FIELDS order and refuses
 * the form if any is empty. Register then posts them while showing a progress dialog, and parses
 * the JSON reply. A first entry in the reply's "Students" array means success: its student_id and
 * lastpassedexam go into the shared preferences as key18 and key30, and the first seven values go
 * as extras to ApplyingForRegActivity. A network or parse error and an empty array get different
 * messages.
 */
package com.global.informatics.kolhan.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Spinner;

import com.global.informatics.kolhan.ApplyingForRegActivity;
import com.global.informatics.kolhan.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/**
 * The REGISTER tab: creates a new applicant's account on the server, then goes on to the
 * registration's course choice.
 */
public class RegisterFragment extends Fragment {

    private static final String url = "http://203.0.113.10:8080/kolhanbed/home/student/register/android";
    /**
     * The order must match the values array built in onClick, because names and values are paired
     * by index. The first seven, up to mobileno, are also the extras passed on.
     */
    private static final String[] FIELDS = {"fullname", "fathername", "mothername", "dateofbirth", "gender",
            "castcategory", "mobileno", "emailaddress", "password"};

    EditText editTextFullName, editTextFatherName, editTextMotherName, editTextDateOfBirth,
            editTextMobileNo, editTextEmail, editTextPassword;
    RadioButton male, female;
    Spinner spinner;
    /**
     * Shared with Register, which shows it in onPreExecute and dismisses it in onPostExecute.
     */
    ProgressDialog pDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        editTextFullName = (EditText) view.findViewById(R.id.editTextFullName);
        editTextFatherName = (EditText) view.findViewById(R.id.editTextFatherName);
        editTextMotherName = (EditText) view.findViewById(R.id.editTextMotherName);
        editTextDateOfBirth = (EditText) view.findViewById(R.id.editTextDateOfBirth);
        editTextMobileNo = (EditText) view.findViewById(R.id.editTextMobileNo);
        editTextEmail = (EditText) view.findViewById(R.id.editTextEmail);
        editTextPassword = (EditText) view.findViewById(R.id.editTextPassword);
        male = (RadioButton) view.findViewById(R.id.radioMale);
        female = (RadioButton) view.findViewById(R.id.radioFemale);
        spinner = (Spinner) view.findViewById(R.id.spinnerCaste);
        // Position 0 is a prompt, not a category; onClick treats it as no choice.
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item,
                new String[]{"Caste Category", "General", "Other Backward Caste I", "Other Backward Caste II",
                        "Scheduled Cast", "Scheduled Tribes"});
        dataAdapter.setDropDownViewResource(R.layout.spinner_item_new);
        spinner.setAdapter(dataAdapter);
        Button btnRegister = (Button) view.findViewById(R.id.buttonRegister);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With neither radio button checked, gender is empty and the empty-field check
                // stops the registration.
                String gender = male.isChecked() ? "male" : female.isChecked() ? "female" : "";
                // Text fields are trimmed except the password, which is sent as typed.
                String[] values = {editTextFullName.getText().toString().trim(), editTextFatherName.getText().toString().trim(),
                        editTextMotherName.getText().toString().trim(), editTextDateOfBirth.getText().toString().trim(), gender,
                        spinner.getSelectedItemPosition() == 0 ? "" : spinner.getSelectedItem().toString(),
                        editTextMobileNo.getText().toString().trim(), editTextEmail.getText().toString().trim(),
                        editTextPassword.getText().toString()};
                // A single empty value is enough to stop, and the message does not say which field
                // it was.
                for (String value : values) {
                    if (value.equals("")) {
                        message("Please fill in every detail to register");
                        return;
                    }
                }
                new Register().execute(values);
            }
        });
        return view;
    }

    void message(String title) {
        AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
        bld.setTitle(title);
        bld.setPositiveButton("OK", null);
        bld.show();
    }

    private class Register extends AsyncTask<String, Void, JSONObject> {

        /**
         * Kept by doInBackground so that onPostExecute can forward the typed details after the
         * reply.
         */
        String[] values;
        /**
         * Set only when the request or the parsing throws, so onPostExecute can tell a failure
         * from an empty reply.
         */
        Exception error;

        @Override
        protected void onPreExecute() {
            pDialog = new ProgressDialog(getActivity());
            pDialog.setMessage("Please wait...");
            // Not cancelable, so the user cannot dismiss the wait before onPostExecute does.
            pDialog.setCancelable(false);
            pDialog.show();
        }

        @Override
        protected JSONObject doInBackground(String... values) {
            this.values = values;
            try {
                StringBuilder body = new StringBuilder();
                for (int i = 0; i < FIELDS.length; i++) {
                    // Builds fullname=...&fathername=... with each value URL-encoded, so "A & B"
                    // becomes "A+%26+B" and cannot split the body.
                    body.append(i == 0 ? "" : "&").append(FIELDS[i]).append('=').append(URLEncoder.encode(values[i], "UTF-8"));
                }
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setReadTimeout(15000);
                conn.setConnectTimeout(15000);
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                OutputStreamWriter writer = new OutputStreamWriter(conn.getOutputStream(), "UTF-8");
                writer.write(body.toString());
                writer.close();
                BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
                StringBuilder sb = new StringBuilder();
                String line;
                while ((line = in.readLine()) != null) {
                    // Lines are joined without separators; this is harmless for JSON, where
                    // newlines outside strings are only whitespace.
                    sb.append(line);
                }
                in.close();
                // Expects an object with a "Students" array; a missing key or malformed text
                // throws and is reported as an error.
                JSONArray students = new JSONObject(sb.toString()).getJSONArray("Students");
                // An empty array yields null, which onPostExecute reads as an email address that
                // is already registered.
                return students.length() > 0 ? students.getJSONObject(0) : null;
            } catch (Exception e) {
                error = e;
                return null;
            }
        }

        @Override
        protected void onPostExecute(JSONObject student) {
            // Dismissed first so the dialog is gone whichever message follows.
            pDialog.dismiss();
            if (error != null) {
                message("Registration failed: could not complete the request, please try again");
                return;
            }
            if (student == null) {
                message("Registration failed: the email address may be registered already");
                return;
            }
            // optString gives an empty string for a missing key, so a reply without student_id
            // stores an empty id.
            getActivity().getSharedPreferences("Valustoringfile", Context.MODE_PRIVATE).edit()
                    .putString("key18", student.optString("student_id"))
                    .putString("key30", student.optString("lastpassedexam")).commit();
            Intent intent = new Intent(getActivity(), ApplyingForRegActivity.class);
            // i < 7 covers fullname through mobileno; the email and password are not passed on.
            for (int i = 0; i < 7; i++) {
                intent.putExtra(FIELDS[i], values[i]);
            }
            startActivity(intent);
        }
    }
}
