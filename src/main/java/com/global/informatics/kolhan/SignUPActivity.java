/*
 * Creates a local account from a user name and a password typed twice. The adapter is opened once
 * in onCreate and closed in onDestroy, so it stays usable for every click in between. A valid
 * entry is hashed and stored by insertEntry, and then the screen finishes.
 */
package com.global.informatics.kolhan;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

/**
 * Creates a local account: a user name and a password kept in the SQLite table.
 */
public class SignUPActivity extends Activity {

    LoginDataBaseAdapter loginDataBaseAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.signup);
        loginDataBaseAdapter = new LoginDataBaseAdapter(this);
        loginDataBaseAdapter = loginDataBaseAdapter.open();
        final EditText editTextUserName = (EditText) findViewById(R.id.editTextUserName);
        final EditText editTextPassword = (EditText) findViewById(R.id.editTextPassword);
        final EditText editTextConfirmPassword = (EditText) findViewById(R.id.editTextConfirmPassword);
        findViewById(R.id.buttonCreateAccount).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String userName = editTextUserName.getText().toString();
                String password = editTextPassword.getText().toString();
                String confirmPassword = editTextConfirmPassword.getText().toString();
                // Nothing is trimmed, so a name made only of spaces passes this check and is
                // stored as typed.
                if (userName.equals("") || password.equals("") || confirmPassword.equals("")) {
                    Toast.makeText(getApplicationContext(), "Field Vaccant", Toast.LENGTH_LONG).show();
                } else if (!password.equals(confirmPassword)) {
                    Toast.makeText(getApplicationContext(), "Password does not match", Toast.LENGTH_LONG).show();
                } else {
                    // Nothing here checks for an existing name; a repeat adds another row with its
                    // own salt.
                    loginDataBaseAdapter.insertEntry(userName, password);
                    Toast.makeText(getApplicationContext(), "Account Successfully Created ", Toast.LENGTH_LONG).show();
                    finish();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes the database opened in onCreate; the adapter must not be used after this.
        loginDataBaseAdapter.close();
    }
}
