/*
 * Opens the claim-success fragment for one appliance. newIntent stores the appliance id and a
 * ruleset id as extras. getFragment reads both through getAppliance, looks the appliance up in the
 * store, and passes its id, serial number and the ruleset id to the fragment. The action bar shows
 * a fixed title and no menu items, and home closes the screen.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

public class ApplianceClaimSuccessActivity extends SingleFragmentActivity {

    private static final String EXTRA_APPLIANCE = "ApplianceClaimSuccessActivity.Appliance";
    /**
     * Despite its name, this key carries the ruleset id passed to newIntent.
     */
    private static final String EXTRA_IS_CALL_FROM_PREFERENCES =
            "ApplianceClaimSuccessActivity.PreferenceCall";
    private int applianceRulesetId;

    /**
     * The callers shown in this code pass the teaser fragment's mRulesetID as dmcRulesetID.
     */
    public static Intent newIntent(final Context context, final int applianceId, final int dmcRulesetID) {
        final Intent intent = new Intent(context, ApplianceClaimSuccessActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_IS_CALL_FROM_PREFERENCES, dmcRulesetID);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // getAppliance runs before the newInstance arguments are read, which sets
        // applianceRulesetId first; the store must return a non-null appliance for getId to
        // succeed.
        final Appliance appliance = getAppliance();
        return ApplianceClaimSuccessFragment
                .newInstance(appliance.getId(), true, appliance.getSerialNumber(), applianceRulesetId);
    }

    private Appliance getAppliance() {
        final int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        // Defaults to -1 when the extra is absent; it is stored in a field for getFragment rather
        // than returned.
        applianceRulesetId = getIntent().getIntExtra(EXTRA_IS_CALL_FROM_PREFERENCES, -1);
        return mMercuryStore.getApplianceById(applianceId);
    }

    @Override
    public String getActionBarTitle() {
            return getString(R.string.auto_replenishment);
    }

    /**
     * Customize action bar behavior.
     */
    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Inflates nothing, so this screen adds no menu items; returning true still lets the menu be
     * displayed.
     */
    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
    return true;
    }

}
