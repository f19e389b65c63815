/*
 * Passes an appliance id as an int extra from newIntent to getFragment, which builds the hosted
 * fragment from it. The title comes from a string resource. Back and the Up arrow both simply
 * finish the activity.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Hosts AmazonAutoReplenishLoadSettingsFragment for one appliance: the usage-per-load setting of
 * its detergent slot. Back and Up just finish.
 */
public class AmazonAutoReplenishLoadSettingsActivity extends SingleFragmentActivity {

    /**
     * newIntent and getFragment both use this key, so any intent built by hand must put the id
     * under it as an int.
     */
    protected static final String ARG_APPLIANCE = "AmazonAutoReplenishLoadSettingsActivity.ApplianceId";

    public static Intent newIntent(Context context, int applianceId) {
        Intent intent = new Intent(context, AmazonAutoReplenishLoadSettingsActivity.class);
        intent.putExtra(ARG_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // A missing extra gives -1.
        int applianceId = getIntent().getIntExtra(ARG_APPLIANCE, -1);
        return AmazonAutoReplenishLoadSettingsFragment.newInstance(applianceId);
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.pac_usages);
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
        // The Up arrow is handled here by finishing, so it returns to the screen below in the back
        // stack.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
