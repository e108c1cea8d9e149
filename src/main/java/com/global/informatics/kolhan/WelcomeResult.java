/*
 * Shows an exam result passed as intent extras, one labelled line per field, formatted by
 * FinalAdmActivity.details; a missing extra shows as an empty value.
 */
package com.global.informatics.kolhan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The exam result it is given.
 */
public class WelcomeResult extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ((TextView) findViewById(R.id.details)).setText(FinalAdmActivity.details(getIntent(),
                new String[]{"rollno", "Roll No.", "registration_no", "Registration No.", "student_name", "Name",
                        "college_name", "College", "stream", "Stream", "final_result", "Result"}));
    }
}
