/*
 * Lets the user type feedback and hands it, with a fixed subject, to an email app the user picks;
 * the app sends nothing itself.
 */
package com.global.informatics.kolhan;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Feedback: the typed message goes as an email to the help desk.
 */
public class FeedBackActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feedback);
        final EditText feedbackText = (EditText) findViewById(R.id.feedbackText);
        findViewById(R.id.btn_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed so that a message of only spaces counts as empty and is
                // refused with a dialog.
                String message = feedbackText.getText().toString().trim();
                if (message.equals("")) {
                    AlertDialog.Builder bld = new AlertDialog.Builder(FeedBackActivity.this);
                    bld.setTitle("Please write your feedback to send");
                    bld.setPositiveButton("OK", null);
                    bld.show();
                    return;
                }
                Intent email = new Intent(Intent.ACTION_SEND);
                // The message/rfc822 type limits the chooser to apps that handle email.
                email.setType("message/rfc822");
                // EXTRA_EMAIL takes an array of addresses; the single address here comes from a
                // string resource.
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{getString(R.string.helpdesk)});
                email.putExtra(Intent.EXTRA_SUBJECT, "Feedback");
                email.putExtra(Intent.EXTRA_TEXT, message);
                // createChooser shows the app picker every time instead of using a remembered
                // default.
                startActivity(Intent.createChooser(email, "Send feedback"));
            }
        });
    }
}
