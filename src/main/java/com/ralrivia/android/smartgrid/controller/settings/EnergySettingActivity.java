package com.ralrivia.android.smartgrid.controller.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Single-fragment host for energy settings. The intent carries no extras and the title comes from
 * the energy_setting resource.
 */
public class EnergySettingActivity extends SingleFragmentActivity {

    /**
     * Constructs an intent for this activity
     * @param context calling context
     * @return an intent that can be passed to startActivity()
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, EnergySettingActivity.class);
    }

    @Override
    public Fragment getFragment() {
        return EnergySettingFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.energy_setting);
    }
}
