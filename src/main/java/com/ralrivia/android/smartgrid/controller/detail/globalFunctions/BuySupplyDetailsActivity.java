/*
 * Single-fragment screen that shows supply details for one appliance. newIntent packs the
 * appliance id, the supply item and the caller's name into the intent. getFragment reads the id
 * and item back from those extras to build BuySupplyDetailsFragment, and the caller's name picks
 * the bar title.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.detail.BuySupplyDetailsFragment;
import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

public class BuySupplyDetailsActivity extends SingleFragmentActivity {

    public static final String EXTRA_APPLIANCE = "ToolsItemDetailsActivity.Appliance";
    private static final String PARENTACTIVITY = "ParentActivtyClass";
    private static SupplyItemLiteral mSupply;
    private int mApplianceId;
    private Appliance mAppliance;

    public static Intent newIntent(Context packageContext, int applianceId, SupplyItemLiteral supply, String callerActivity) {
        Intent intent = new Intent(packageContext, BuySupplyDetailsActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra("mSupply", supply);
        // The static field is set here as well as the extra, but getFragment reads the item from
        // the extra, not from this field.
        mSupply = supply;
        intent.putExtra(PARENTACTIVITY, callerActivity);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shows the home-as-up button; onOptionsItemSelected turns a tap on it into finish.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public Intent getNavParentActivityIntent() {
        return super.getNavParentActivityIntent();
    }

    @Override
    public Fragment getFragment() {

        SupplyItemLiteral supplyItem = (SupplyItemLiteral) getIntent().getSerializableExtra("mSupply");
        // A missing id extra gives -1. The appliance looked up for that id is stored in mAppliance
        // but not passed to the fragment.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);

        return BuySupplyDetailsFragment.newInstance(supplyItem, mApplianceId);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:

                // Home finishes this activity rather than building a parent intent; other items go
                // to the base class.
                finish();
                return true;

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public String getActionBarTitle() {
        String activityName = getIntent().getStringExtra(PARENTACTIVITY);
        // Only the caller name "ApplianceDetailActivity.Appliance", in any letter case, gives the
        // buy supplies title. A null or any other name falls through to the service plan title.
        if(activityName != null && activityName.equalsIgnoreCase("ApplianceDetailActivity.Appliance")){
            return getResources().getString(R.string.buy_supplies);
        }
        return getResources().getString(R.string.extended_service_plan);
    }
}
