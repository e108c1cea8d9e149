package com.global.informatics.kolhan;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * The documents step of the B.Ed., M.Ed. and PG application: the upload screen, then the preview.
 */
public class DocumentBedAppActivity extends UploadDocActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View btn_frwd = findViewById(R.id.btn_frwd);
        btn_frwd.setVisibility(View.VISIBLE);
        btn_frwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), AdmBedPreviewActivity.class);
                intent.putExtras(getIntent());
                startActivity(intent);
            }
        });
    }
}
