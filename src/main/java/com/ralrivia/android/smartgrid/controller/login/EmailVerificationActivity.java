/*
 * Hosts EmailVerificationFragment under the e-mail verification title, without up navigation.
 */
package com.ralrivia.android.smartgrid.controller.login;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Asks the user to confirm the e-mail address of a new or unverified account.
 */
public class EmailVerificationActivity extends SingleFragmentActivity {

    public static Intent newIntent(Context context) {
        return new Intent(context, EmailVerificationActivity.class);
    }

    @Override
    protected Fragment getFragment() {
        return EmailVerificationFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.email_verification_title);
    }

    @Override
    public boolean hasParentActivity() {
        // With no up arrow, the fragment's own buttons are the ways on to the dashboard or back to
        // sign-in.
        return false;
    }
}
