package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

/**
 * Use the {@link AmazonAutoReplenishSettingsActivity#newIntent} factory method to
 * create an intent that starts this activity.
 */
public class AmazonAutoReplenishSettingsActivity extends SingleFragmentActivity {
    /**
     * The intent carries no extras.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, AmazonAutoReplenishSettingsActivity.class);
    }
    @Override
    public Fragment getFragment() {
        // Each call creates a new fragment, and it gets no arguments.
        return AmazonAutoReplenishSettingsFragment.newInstance();
    }
}
