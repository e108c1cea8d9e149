/*
 * Shows the password-reset layout; no listeners or data handling are attached to its views.
 */
package com.global.informatics.kolhan;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class PasswordReset extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.passwordreset);

        }



    }
