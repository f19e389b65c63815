/*
 * Hosts one AmazonFutureShipmentFragment for an appliance and its chosen consumable slots.
 * newIntent packs the appliance id and three slot flags into extras; getFragment reads them back,
 * defaulting to -1 and false when absent, and hands them to the fragment's factory. Back and the
 * home button both just finish the activity.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

public class AmazonFutureShipmentActivity extends SingleFragmentActivity {

    protected static final String ARG_APPLIANCE = "AmazonFutureShipmentActivity.ApplianceId";
    /**
     * These keys carry another class's prefix; they only need to match between newIntent and
     * getFragment.
     */
    protected static final String ARG_DETERGENT_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DetergentSlot";
    protected static final String ARG_AFFRESH_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.AffreshSlot";
    protected static final String ARG_DRYER_SLOT = "AutoReplenishmentOrderDetergentDialogFragment.DryerSlot";
    /**
     * Set in getFragment; false until it runs.
     */
    boolean isDetergentSlot;
    boolean isAffreshSlot;
    boolean isDryerSlot;

    public static Intent newIntent(Context context, int applianceId, boolean isDetergentSlot,
                                   boolean isAffreshSlot, boolean isDryerSlot){
        Intent intent = new Intent(context, AmazonFutureShipmentActivity.class);
        intent.putExtra(ARG_APPLIANCE, applianceId);
        intent.putExtra(ARG_DETERGENT_SLOT, isDetergentSlot);
        intent.putExtra(ARG_AFFRESH_SLOT, isAffreshSlot);
        intent.putExtra(ARG_DRYER_SLOT, isDryerSlot);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // -1 marks an intent that carried no appliance id.
        int applianceId = getIntent().getIntExtra(ARG_APPLIANCE,-1);
        isDetergentSlot = getIntent().getBooleanExtra(ARG_DETERGENT_SLOT, false);
        isAffreshSlot = getIntent().getBooleanExtra(ARG_AFFRESH_SLOT, false);
        isDryerSlot = getIntent().getBooleanExtra(ARG_DRYER_SLOT, false);

        return AmazonFutureShipmentFragment.newInstance(applianceId,
                isDetergentSlot, isAffreshSlot, isDryerSlot);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Home finishes this activity directly; every other item goes to the superclass.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public boolean hasParentActivity() {
        return true;
    }


}
