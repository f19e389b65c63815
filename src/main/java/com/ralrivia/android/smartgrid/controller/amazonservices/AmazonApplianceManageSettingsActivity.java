/*
 * Opens a settings screen for one appliance by hosting a single fragment. newIntent packs an int
 * token and a device name into the intent, and getFragment reads them back out to build the
 * fragment. The same name is kept in a field and used as the action bar title.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

public class AmazonApplianceManageSettingsActivity extends SingleFragmentActivity {

    private static final String ARG_DEVICE_ACCESS_TOKEN = "AmazonApplianceManageSettingsActivity.device_access_token";
    private static final String ARG_DEVICE_NAME = "AmazonApplianceManageSettingsActivity.device_name";
    /**
     * getActionBarTitle returns this field, so the title stays an empty string until getFragment
     * has stored the name; if the extra is absent, getStringExtra leaves it null.
     */
    String device_name = "";

    public static Intent newIntent(Context context, int deviceAccessToken, String device_name) {
        Intent intent = new Intent(context, AmazonApplianceManageSettingsActivity.class);
        intent.putExtra(ARG_DEVICE_ACCESS_TOKEN, deviceAccessToken);
        intent.putExtra(ARG_DEVICE_NAME, device_name);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // -1 is passed on to the fragment when the launching intent carries no token.
        final int mDeviceAccessToken = getIntent().getIntExtra(ARG_DEVICE_ACCESS_TOKEN, -1);
        device_name = getIntent().getStringExtra(ARG_DEVICE_NAME);

        return AmazonApplianceManageSettingsFragment.newInstance(mDeviceAccessToken,device_name);
    }

    @Override
    public String getActionBarTitle() {
        return device_name;
    }

    @Override
    public boolean hasParentActivity() {
        return true;
    }

    /**
     * Finishing directly makes back close this screen rather than running the superclass handling.
     */
    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow also just finishes this activity instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
