package com.ralrivia.android.smartgrid.controller.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Activity for displaying date and time settings
 */
public class DateTimeSettingsActivity extends SingleFragmentActivity {

    /**
     * Constructs an intent for this activity
     * @param context calling context
     * @return an intent that can be passed to startActivity()
     */
    public static Intent newIntent(Context context) {
        // Carries no extras, because the fragment is created without arguments.
        return new Intent(context, DateTimeSettingsActivity.class);
    }

    /**
     * Each call returns a new DateTimeSettingsFragment, titled from the date_and_time resource.
     */
    @Override
    public Fragment getFragment() {
        return DateTimeSettingsFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.date_and_time);
    }
}
