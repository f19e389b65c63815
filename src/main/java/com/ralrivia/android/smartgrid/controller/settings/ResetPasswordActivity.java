/*
 * Hosts the reset password screen in SingleFragmentActivity: newIntent builds the launch intent,
 * getFragment returns a new ResetPasswordFragment, and getActionBarTitle gives the localized title
 * shown above it.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class ResetPasswordActivity extends SingleFragmentActivity {

    public ResetPasswordActivity() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, ResetPasswordActivity.class);
    }

    @Override
    public Fragment getFragment() {
        return ResetPasswordFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.reset_password);
    }
}
