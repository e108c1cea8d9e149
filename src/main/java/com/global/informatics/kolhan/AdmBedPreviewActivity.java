package com.global.informatics.kolhan;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The applicant's details it is given, at the end of the B.Ed., M.Ed. and PG application.
 */
public class AdmBedPreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ((TextView) findViewById(R.id.details)).setText("Your application is complete.\n\n" + FinalAdmActivity.details(getIntent(),
                new String[]{"fullname", "Full Name", "fathername", "Father's Name", "mothername", "Mother's Name",
                        "dateofbirth", "Date of Birth", "gender", "Gender", "castcategory", "Caste Category",
                        "mobileno", "Mobile No."}));
    }
}
