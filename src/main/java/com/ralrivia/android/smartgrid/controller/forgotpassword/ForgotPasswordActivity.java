package com.ralrivia.android.smartgrid.controller.forgotpassword;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Asks for the e-mail of an account whose password is forgotten; the cloud mails a reset link.
 */
public class ForgotPasswordActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, ForgotPasswordActivity.class);
    }

    @Override
    protected Fragment getFragment() {
        return ForgotPasswordFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.reset_password);
    }
}
