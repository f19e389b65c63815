/*
 * Hosts the settings screen in SingleFragmentActivity and, unlike the FAQ and reset password
 * hosts, opts in to events so that each BLEScanResultUpdateMessage is passed to the inherited
 * onBLEDATAFound; returning to the stopped activity calls nextButtonBLEScanAction.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.BLEScanResultUpdateMessage;
import com.ralrivia.android.smartwp.R;

public class SettingsActivity extends SingleFragmentActivity {

    public SettingsActivity() {
    }

    public static Intent newIntent(Context context) {
        return new Intent(context, SettingsActivity.class);
    }

    @Override
    public Fragment getFragment() {
        return SettingsFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.settings);
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    public void onEvent(BLEScanResultUpdateMessage bleScanResultUpdateMessage) {
        onBLEDATAFound(bleScanResultUpdateMessage);
    }

    /**
     * onRestart runs only when the activity comes back after being stopped, not on first launch,
     * so the scan action runs only on a return.
     */
    @Override
    public void onRestart() {
        super.onRestart();
        nextButtonBLEScanAction();
    }
}
