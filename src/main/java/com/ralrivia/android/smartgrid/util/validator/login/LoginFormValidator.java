/*
 * Checks a login form held in two injected text fields. validateForm requires a well-formed
 * trimmed email and a non-empty password, and marks the email field with an error and focus when
 * the address fails. shouldEnableLoginButton only asks that both fields hold some text, so a
 * single space passes it. The constructor injects the fields, so every check relies on the root
 * view containing both.
 */
package com.ralrivia.android.smartgrid.util.validator.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.util.EmailUtils;
import com.ralrivia.android.smartwp.R;

public class LoginFormValidator {
    public Context mContext;

    @InjectView(R.id.form_login_email_edittext)
    protected EditText mEmailEditText;
    @InjectView(R.id.form_login_password_edittext)
    protected EditText mPasswordEditText;

    public LoginFormValidator(Context context, View rootView) {
        mContext = context;
        ButterKnife.inject(this, rootView);
    }

    public boolean validateForm() {
        String password = mPasswordEditText.getText().toString();
        // The email is checked first, so when it fails the password check is skipped and only the
        // email error shows.
        return verifyEmail() && !TextUtils.isEmpty(password);
    }

    private boolean verifyEmail() {
        boolean isEmailValid = EmailUtils.isEmailValid(mEmailEditText.getText().toString().trim());
        if (!isEmailValid) {
            mEmailEditText.setError(mContext.getString(R.string.email_format_invalid));
            mEmailEditText.requestFocus();
        }
        return isEmailValid;
    }

    public boolean shouldEnableLoginButton() {
        String userName = mEmailEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        return !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password);
    }
}
