/*
 * Checks a typed user name and password against the login data held by LoginDataBaseAdapter and,
 * when they match, opens Welcome. onCreate opens the adapter and onDestroy closes it, so it stays
 * open for as long as the sign-in button can be tapped.
 */
package com.global.informatics.kolhan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

public class MainSecondActivity extends Activity {

    EditText editTextUserName, editTextPassword, editTextConfirmPassword;
    Button btnCreateAccount;
    LoginDataBaseAdapter loginDataBaseAdapter;
    TextView btnSignUp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_second);
        loginDataBaseAdapter = new LoginDataBaseAdapter(this);
        // Keeps the instance that open returns; the click handler queries it until onDestroy.
        loginDataBaseAdapter = loginDataBaseAdapter.open();
        editTextUserName = (EditText) findViewById(R.id.editTextUserNameToLogin);
        editTextPassword = (EditText) findViewById(R.id.editTextPasswordToLogin);
        btnCreateAccount = (Button) findViewById(R.id.sign_in_button);
        btnCreateAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String userName = editTextUserName.getText().toString();
                String password = editTextPassword.getText().toString();
                // Looks up the stored password for the typed name on each tap, so every attempt is
                // checked against current data.
                String storedPassword = loginDataBaseAdapter.getSinlgeEntry(userName);
                // check if the Stored password matches with Password entered by user
                if (LoginDataBaseAdapter.matches(password, storedPassword)) {
                    // A mismatch does nothing: no message is shown and the screen stays as it is.
                    Intent intentSignUP = new Intent(getApplicationContext(),
                            Welcome.class);
                    startActivity(intentSignUP);
                }
            }

        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the adapter that onCreate opened.
        loginDataBaseAdapter.close();
    }

}
