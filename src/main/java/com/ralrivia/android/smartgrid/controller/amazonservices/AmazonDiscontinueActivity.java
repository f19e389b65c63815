/*
 * Packs an appliance id, a device access token and a device name into the launching intent, and
 * unpacks them when the single fragment is built, so the fragment gets them as creation arguments.
 * The action bar shows the auto-replenishment title. Back and Up both only finish this activity,
 * returning to whatever screen launched it.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Hosts AmazonDiscontinueFragment, where the user ends auto-replenishment for one appliance.
 */
public class AmazonDiscontinueActivity extends SingleFragmentActivity {

    /**
     * The keys carry the class name as a prefix, which keeps them apart from extras that other
     * screens put in an intent.
     */
    private static final String ARG_APPLIANCE_ID = "AmazonDiscontinueActivity.applianceId";
    private static final String ARG_DEVICE_ACCESS_TOKEN = "AmazonDiscontinueActivity.device_access_token";
    private static final String ARG_DEVICE_NAME = "AmazonDiscontinueActivity.device_name";

    public static Intent newIntent(Context context, int applianceId, String deviceAccessToken, String deviceName) {
        Intent intent = new Intent(context, AmazonDiscontinueActivity.class);
        intent.putExtra(ARG_APPLIANCE_ID, applianceId);
        intent.putExtra(ARG_DEVICE_ACCESS_TOKEN, deviceAccessToken);
        intent.putExtra(ARG_DEVICE_NAME, deviceName);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // -1 is the fallback when the intent has no appliance id. The two strings come back null
        // in that case.
        int applianceId = getIntent().getIntExtra(ARG_APPLIANCE_ID, -1);
        String deviceAccessToken = getIntent().getStringExtra(ARG_DEVICE_ACCESS_TOKEN);
        String deviceName = getIntent().getStringExtra(ARG_DEVICE_NAME);
        return AmazonDiscontinueFragment.newInstance(applianceId, deviceAccessToken, deviceName);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.auto_replenishment);
    }

    @Override
    public boolean hasParentActivity() {
        return true;
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Up finishes here just as Back does, instead of navigating to a parent, even though
            // hasParentActivity returns true.
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
