/*
 * Hosts AmazonSettingsFragment for an appliance and device access token. The two newIntent
 * overloads differ only in adding the device name. getFragment stores the appliance id in token
 * and the name in applianceName, and only the id and access token reach the fragment. Back and
 * home both open AmazonApplianceManageSettingsActivity with those stored values and then finish
 * this activity.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class AmazonSettingsActivity extends SingleFragmentActivity {

    private static final String ARG_DEVICE_ACCESS_TOKEN = "AmazonSettingsActivity.device_access_token";
    private static final String ARG_DEVICE_NAME = "AmazonSettingsActivity.device_name";
    private static final String ARG_APPLIANCE_ID = "AmazonSettingsActivity.applianceId";
    /**
     * Null when the shorter newIntent overload was used; it is then passed on as null to the
     * manage settings screen.
     */
    String applianceName;
    // Holds the appliance id
    int token;

    public static Intent newIntent(Context context, int applianceId, String deviceAccessToken){
        Intent intent = new Intent(context, AmazonSettingsActivity.class);
        intent.putExtra(ARG_APPLIANCE_ID, applianceId);
        intent.putExtra(ARG_DEVICE_ACCESS_TOKEN, deviceAccessToken);
        return intent;
    }
    public static Intent newIntent(Context context, int applianceId, String deviceAccessToken, String deviceName){
        Intent intent = new Intent(context, AmazonSettingsActivity.class);
        intent.putExtra(ARG_APPLIANCE_ID, applianceId);
        intent.putExtra(ARG_DEVICE_ACCESS_TOKEN, deviceAccessToken);
        intent.putExtra(ARG_DEVICE_NAME, deviceName);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // -1 when the extra is missing; back and home rely on this value, so getFragment must have
        // run first.
        token = getIntent().getIntExtra(ARG_APPLIANCE_ID,-1);
        applianceName = getIntent().getStringExtra(ARG_DEVICE_NAME);
        String deviceAccessToken = getIntent().getStringExtra(ARG_DEVICE_ACCESS_TOKEN);
        return AmazonSettingsFragment.newInstance(token,deviceAccessToken);
    }

    @Override
    public String getActionBarTitle() {
        return  getString(R.string.amazon_settings);
    }

    @Override
    public void onBackPressed() {
        // Rather than only popping, back explicitly opens the manage settings screen and then
        // finishes, so that screen is shown next.
        startActivity(AmazonApplianceManageSettingsActivity.newIntent(this, token, applianceName)); finish();
    }
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home repeats the back behaviour; every other item goes to the superclass.
        if (item.getItemId() == android.R.id.home) {
            startActivity(AmazonApplianceManageSettingsActivity.newIntent(this, token, applianceName)); finish();
            return true;
        }
        else{
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean hasParentActivity() {
        return true;
    }
}
