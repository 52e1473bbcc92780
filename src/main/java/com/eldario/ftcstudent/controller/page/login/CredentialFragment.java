/*
 * Login form. The login button stays enabled only while both fields hold text, and the username is
 * prefilled from the saved "user-email" preference. A login tap checks for a network and then
 * hands the typed credentials to the listener. The keyboard's Go key on the password field takes
 * the same path as a tap, and the forgot-password link shows a hint toast. The host must be a
 * LoginActivity, because a login tap casts to it to mark the login as pending.
 */
package com.eldario.ftcstudent.controller.page.login;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.inject.Inject;
import com.eldario.ftcstudent.R;
import com.eldario.ftcstudent.tools.UiTools;

import roboguice.fragment.RoboFragment;
import roboguice.inject.InjectView;

public class CredentialFragment extends RoboFragment implements View.OnClickListener {

    private static String TAG = "InputCredentialFrag";
    CredentialCallback listener;

    @InjectView(R.id.et_username)
    EditText usernameField;

    @InjectView(R.id.et_password)
    EditText passwordField;

    @InjectView(R.id.tv_login)
    TextView loginButton;

    @InjectView(R.id.tv_forgotpassword)
    TextView forgotPasswordButton;

    @Inject
    SharedPreferences sharedPreferences;

    Toast forgotToast;

    /**
     * Runs after every edit of either field and after prefilling; any character counts as content,
     * so a field holding only spaces enables the button.
     */
    final void updateLoginButton() {
        if (usernameField.getText().toString().length() > 0 &&
                passwordField.getText().toString().length() > 0) {
            loginButton.setEnabled(true);
        } else {
            loginButton.setEnabled(false);
        }
    }

    public void setListener(CredentialCallback listener) {
        this.listener = listener;
    }

    /**
     * One handler for both the login and forgot-password views, so the cases are told apart by
     * view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login:
                // With no network, the listener is not called and only a toast is shown, so no
                // login is marked pending.
                if (UiTools.isNetworkAvailable(getActivity())) {
                    ((LoginActivity) getActivity()).setLoginPending(true);
                    listener.onLogin(usernameField.getText().toString(), passwordField.getText().toString());
                } else {
                    Toast.makeText(getActivity(), getResources().getString(R.string.no_network_msg), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.tv_forgotpassword:
                // A single toast is made on first use and reused; it is shown again only once the
                // previous one is off screen, so repeated taps do not queue toasts.
                if (forgotToast == null) {
                    forgotToast = Toast.makeText(getActivity(), getString(R.string.forgot_password_description), Toast.LENGTH_SHORT);
                }
                if (!forgotToast.getView().isShown()) {
                    forgotToast.show();
                }
                break;
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup root, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_input_credential, root, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared on detach, so the fragment no longer holds on to the activity.
        listener = null;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The text watchers are not attached yet, so the button is updated by hand here; with the
        // password still empty, it stays disabled.
        if (sharedPreferences.getString("user-email", null) != null) {
            usernameField.setText(sharedPreferences.getString("user-email", null));
            updateLoginButton();
        }

        usernameField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });

        passwordField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateLoginButton();
            }
        });

        // Gives the password field's keyboard a Go key, which the listener below handles.
        passwordField.setImeOptions(EditorInfo.IME_ACTION_GO);
        passwordField.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    // Goes through onClick, so the network check and the pending flag apply just
                    // as for a tap.
                    loginButton.performClick();
                    // Returning true consumes the Go action, so the keyboard does nothing further
                    // with it.
                    return true;
                }
                return false;
            }
        });


        loginButton.setOnClickListener(this);
        forgotPasswordButton.setOnClickListener(this);
    }
}
