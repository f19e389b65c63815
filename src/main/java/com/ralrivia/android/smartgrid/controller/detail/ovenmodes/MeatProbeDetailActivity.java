/*
 * Hosts a MeatProbeDetailFragment as the single fragment of an activity and passes the appliance
 * id from the launching intent on to it. newIntent stores the id as an extra, getFragment reads it
 * back and hands it to the fragment's factory, and the action bar title comes from a string
 * resource.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Activity that shows information about the meat probe.
 */

public class MeatProbeDetailActivity extends SingleFragmentActivity {

    public static final String EXTRA_APPLIANCE = "MeatProbeDetailActivity.Appliance";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    public static Intent newIntent(Context packageContext, int applianceId) {
        Intent i = new Intent(packageContext, MeatProbeDetailActivity.class);
        i.putExtra(EXTRA_APPLIANCE, applianceId);
        return i;
    }

    @Override
    public Fragment getFragment() {
        // The fragment is built from the intent extra, so the id survives only if the activity was
        // started through newIntent.
        return MeatProbeDetailFragment.newInstance(getApplianceId());
    }

    private int getApplianceId() {
        // Returns -1 when the intent carries no such extra.
        return getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.meat_probe);
    }
}
