/*
 * Displays admission details passed as intent extras, one labelled line per field. Its static
 * details() also formats the extras for AdmBedPreviewActivity and WelcomeResult.
 */
package com.global.informatics.kolhan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

/**
 * The admission details it is given.
 */
public class FinalAdmActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The same one-text layout serves the other detail screens; only the text differs.
        setContentView(R.layout.activity_details);
        ((TextView) findViewById(R.id.details)).setText(details(getIntent(),
                new String[]{"discipline_id", "Discipline ID", "academic_type", "Academic Type", "coursetype", "Course Type",
                        "discipline_type", "Discipline", "core_electivesubject", "Core Subject", "college_name", "College",
                        "general_electivesubject", "General Elective", "subsidiaryc", "Subsidiary",
                        "ability_enhancementsubject", "Ability Enhancement", "entrydate", "Date",
                        "presentstreet", "Present Address", "permanentstreet", "Permanent Address", "fee", "Fee"}));
    }

    /**
     * A line "label: value" for each extra key and label pair.
     */
    static String details(Intent in, String[] keysAndLabels) {
        StringBuilder sb = new StringBuilder();
        // The array must alternate key and label; an odd length makes the last keysAndLabels[i +
        // 1] throw. Example: {"fee", "Fee"} with a fee extra of "500" gives "Fee: 500\n", and with
        // no fee extra gives "Fee: \n".
        for (int i = 0; i < keysAndLabels.length; i += 2) {
            String value = in.getStringExtra(keysAndLabels[i]);
            sb.append(keysAndLabels[i + 1]).append(": ").append(value == null ? "" : value).append('\n');
        }
        return sb.toString();
    }
}
