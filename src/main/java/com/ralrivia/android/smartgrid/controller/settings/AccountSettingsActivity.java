/*
 * Supplies SingleFragmentActivity with a new AccountSettingsFragment from getFragment and the
 * account settings string as the action bar title.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Activity for editing settings associated with the user's account
 */
public class AccountSettingsActivity extends SingleFragmentActivity {

    @Override
    public Fragment getFragment() {
        // Returns a new instance on each call rather than reusing one.
        return AccountSettingsFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.account_settings);
    }
}
