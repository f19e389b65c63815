/*
 * Carries one int through the screen: newIntent stores it as an extra, getFragment reads it back
 * for ModifyTemperatureFragment.newInstance, and up navigation copies it into the parent intent.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;

public class ModifyTemperatureActivity extends SingleFragmentActivity {
    /**
     * newIntent and both readers below use this one key, so changing it changes all three
     * together.
     */
    private static final String EXTRA_REFRIGERATOR = "ApplianceOptionsActivity.Refrigerator";

    public static Intent newIntent(Context context, int i) {
        Intent intent = new Intent(context, ModifyTemperatureActivity.class);
        intent.putExtra(EXTRA_REFRIGERATOR, i);
        return intent;
    }

    @Override // com.ralrivia.android.smartgrid.controller.SingleFragmentActivity
    public Fragment getFragment() {
        // If the activity was started without the extra, the fragment receives -1.
        return ModifyTemperatureFragment.newInstance(getIntent().getIntExtra(EXTRA_REFRIGERATOR, -1));
    }

    @Override
    public Intent getNavParentActivityIntent() {
        int intExtra = getIntent().getIntExtra(EXTRA_REFRIGERATOR, -1);
        Intent navParentActivityIntent = super.getNavParentActivityIntent();
        // The parent gets the int under its own key, so a missing extra is forwarded as -1.
        navParentActivityIntent.putExtra("ApplianceDetailActivity.Appliance", intExtra);
        return navParentActivityIntent;
    }
}
