/*
 * Reuses the document upload screen and adds a forward button. The button carries the applicant's
 * stored details from the shared preferences to AdmBedPreviewActivity as intent extras.
 */
package com.global.informatics.kolhan;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

/**
 * The documents step of the B.Ed., M.Ed. and PG application: the upload screen, then the preview.
 */
public class DocumentBedAppActivity extends UploadDocActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass sets the content view, so btn_frwd can only be found after this call.
        super.onCreate(savedInstanceState);
        View btn_frwd = findViewById(R.id.btn_frwd);
        // The upload screen's forward button is made visible here; DocumentAppActivity leaves it
        // as the layout sets it.
        btn_frwd.setVisibility(View.VISIBLE);
        btn_frwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // the applicant's details as ApplyingForActivity and the sign-in stored them
                SharedPreferences SP = getSharedPreferences("Valustoringfile", MODE_PRIVATE);
                Intent intent = new Intent(getApplicationContext(), AdmBedPreviewActivity.class);
                // Each extra name matches a key that AdmBedPreviewActivity lists. A preference
                // that was never stored arrives as an empty string and shows as an empty value.
                intent.putExtra("gender", SP.getString("key3", ""));
                intent.putExtra("fullname", SP.getString("key4", ""));
                intent.putExtra("fathername", SP.getString("key5", ""));
                intent.putExtra("mothername", SP.getString("key6", ""));
                intent.putExtra("dateofbirth", SP.getString("key7", ""));
                intent.putExtra("castcategory", SP.getString("key8", ""));
                intent.putExtra("mobileno", SP.getString("key29", ""));
                startActivity(intent);
            }
        });
    }
}
