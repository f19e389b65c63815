package com.ralrivia.android.smartgrid.controller.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Activity for displaying information about the app
 */
public class AboutActivity extends SingleFragmentActivity {

    /**
     * Constructs an intent for this activity
     * @param context calling context
     * @return an intent that can be passed to startActivity()
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AboutActivity.class);
    }

    /**
     * Each call returns a new AboutFragment. The action bar title comes from the localized "about"
     * string resource.
     */
    @Override
    public Fragment getFragment() {
        return AboutFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.about);
    }
}
