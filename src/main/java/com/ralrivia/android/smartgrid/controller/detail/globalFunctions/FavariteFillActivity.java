/*
 * Single-fragment screen that hosts FavoriteFillFragment for one appliance. newIntent stores the
 * id as an int extra, and getFragment reads it back, using -1 when the extra is absent.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

public class FavariteFillActivity extends SingleFragmentActivity {

    public static final String EXTRA_APPLIANCE = "FavariteFillActivity.Appliance";
    private int mApplianceId;

    public static Intent newIntent(Context packageContext, int applianceId) {
        Intent intent = new Intent(packageContext, FavariteFillActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);

        return intent;
    }

    @Override
    public Fragment getFragment() {
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        return FavoriteFillFragment.newInstance(mApplianceId);
    }

}
