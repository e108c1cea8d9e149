/*
 * Builds the sign-in tab. The sign-in button checks that both fields are filled and passes them to
 * the hosting SimpleTabsActivity's signIn. The result button calls its signIn2 without reading
 * either field. The fragment must sit in a SimpleTabsActivity, because both handlers cast
 * getActivity() to it.
 */
package com.global.informatics.kolhan.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import com.global.informatics.kolhan.R;
import com.global.informatics.kolhan.SimpleTabsActivity;

/**
 * The SIGN IN tab: the landing screen checks the user name and password with the server.
 */
public class LoginFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        final EditText editTextUserName = (EditText) view.findViewById(R.id.editTextUserName);
        final EditText editTextPassword = (EditText) view.findViewById(R.id.editTextPassword);
        Button btnSignIn = (Button) view.findViewById(R.id.buttonSignIn);
        btnSignIn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user name is trimmed but the password is not, so any spaces typed in a
                // password are kept.
                String userName = editTextUserName.getText().toString().trim();
                String password = editTextPassword.getText().toString();
                // A name made only of spaces trims to empty and is refused here.
                if (userName.equals("") || password.equals("")) {
                    AlertDialog.Builder bld = new AlertDialog.Builder(getActivity());
                    bld.setTitle("Please enter user name and password to continue");
                    bld.setPositiveButton("OK", null);
                    bld.show();
                } else {
                    ((SimpleTabsActivity) getActivity()).signIn(userName, password);
                }
            }
        });
        view.findViewById(R.id.checkResult).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SimpleTabsActivity) getActivity()).signIn2();
            }
        });
        // inflate was called with attachToRoot false, so the fragment manager adds the returned
        // view to the container.
        return view;
    }
}
