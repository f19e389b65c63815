/*
 * Opens the screen for adding a favorite fill for one appliance. newIntent stores the appliance id
 * as an int extra. getFragment reads that extra back, using -1 when it is absent, and passes it to
 * the fragment's factory, which then holds the id.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

public class AddFavoriteFillActivity extends SingleFragmentActivity {

    /**
     * Key shared by newIntent and getFragment, so the id written into the intent is the one read
     * back out.
     */
    public static final String EXTRA_APPLIANCE = "AddFavoriteFillActivity.Appliance";

    private int mApplianceId;

    public static Intent newIntent(Context packageContext, int applianceId) {
        Intent intent = new Intent(packageContext, AddFavoriteFillActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // An intent built without newIntent gives -1 here, and that value is passed on to the
        // fragment unchanged.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        return AddFavoriteFillFragment.newInstance(mApplianceId);
    }

}
