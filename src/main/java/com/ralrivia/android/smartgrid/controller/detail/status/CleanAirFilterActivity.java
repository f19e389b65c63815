/*
 * Hosts the clean-air-filter fragment under a fixed title and reads no extras of its own. Up
 * navigation rebuilds the parent intent from the appliance id and status type that
 * ApplianceStatusActivity last stored in its static fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class CleanAirFilterActivity extends SingleFragmentActivity {

    /**
     * These keys hold the same strings as ApplianceStatusActivity's, so the parent finds the
     * values under the names it reads.
     */
    public static final String EXTRA_APPLIANCE = "ApplianceStatusActivity.Appliance";
    public static final String EXTRA_STATUS_TYPE = "ApplianceStatusActivity.StatusType";

    public static Intent newIntent(Context context) {
        final Intent intent = new Intent(context, CleanAirFilterActivity.class);
        return intent;
    }


    /**
     * Call for the clean air filter fragment
     */
    @Override
    public Fragment getFragment() {

        return CleanAirFilterStatusFragment.newInstance();
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.clean_air_filter);
    }


    /**
     * Passes the last appliance id and status type on to the parent activity intent
     *
     * @return
     */
    @Override
    public Intent getNavParentActivityIntent() {
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        Intent intent = super.getNavParentActivityIntent();
        // Both values come from the static fields, not this intent: 0 and null unless
        // ApplianceStatusActivity.newIntent was called with an appliance earlier in this process.
        intent.putExtra(EXTRA_APPLIANCE, ApplianceStatusActivity.applianceId);
        intent.putExtra(EXTRA_STATUS_TYPE, ApplianceStatusActivity.statusTypeGlobal);
        return intent;
    }


}
