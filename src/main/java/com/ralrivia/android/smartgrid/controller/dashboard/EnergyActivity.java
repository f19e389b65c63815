/*
 * Hosts the single fragment from EnergyFragment.newInstance under the energy title, and turns on
 * the action bar's up button each time the screen resumes.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class EnergyActivity extends SingleFragmentActivity {

    /**
     * Builds an explicit intent that starts this screen from any context.
     */
    public static Intent newIntent(Context packageContext) { return new Intent(packageContext, EnergyActivity.class); }

    @Override
    public Fragment getFragment() {
        return EnergyFragment.newInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.energy);
    }
}
