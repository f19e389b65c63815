/*
 * Hosts the gamification badge screen as a single fragment with an up button. newIntent packs the
 * appliance id and the caller's class name into the launch intent. getFragment reads both back,
 * with the appliance defaulting to -1 when missing, and hands them with the fixed title to
 * GamificationFragment. Up navigation forwards the same appliance id to the parent intent.
 */
package com.ralrivia.android.smartgrid.controller.gamification;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

public class GamificationActiivity extends SingleFragmentActivity {

    private static final String PARENTACTIVITY = "ParentActivtyClass";
    private static final String EXTRA_APPLIANCE = "GamificationActiivity.Appliance";


    /**
     * Builds the launch intent so its extras carry the keys that getFragment and
     * getNavParentActivityIntent read back.
     */
    public static Intent newIntent(Context packageContext, int appliance, String parentActivityClass) {
        Intent intent = new Intent(packageContext, GamificationActiivity.class);
        intent.putExtra(EXTRA_APPLIANCE, appliance);
        intent.putExtra(PARENTACTIVITY, parentActivityClass);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public Fragment getFragment() {
        // The parent class name goes into the argument slot the fragment stores as its supplies
        // type.
        return GamificationFragment.newInstance(getIntent().getIntExtra(EXTRA_APPLIANCE, -1),getIntent().getStringExtra(PARENTACTIVITY),getActionBarTitle());
    }

    @Override
    public Intent getNavParentActivityIntent() {
        int appliance = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        String parentActivityClass = getIntent().getStringExtra(PARENTACTIVITY);
        Intent intent = super.getNavParentActivityIntent();
        // Copies the appliance id onto the parent intent under the key
        // ApplianceDetailActivity.Appliance. If this activity was started without one, -1 is
        // copied.
        intent.putExtra("ApplianceDetailActivity.Appliance", appliance);
        return intent;
    }

    @Override
    public String getActionBarTitle(){
        String parentActivityClass = getIntent().getStringExtra(PARENTACTIVITY);

        return getResources().getString(R.string.txt_title_gamification);
    }

    @Override
    public void onStart() {
        super.onStart();
        setNotScreenOrientation();
    }

}
