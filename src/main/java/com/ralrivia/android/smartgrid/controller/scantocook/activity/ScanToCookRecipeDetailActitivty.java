/*
 * Shows ScanRecipeDetailFragment for one appliance, with an up button and a screen-tracking call
 * in onCreate. newIntent puts the appliance id into the intent and also copies it and the terms
 * URL into static fields. getFragment reads only those statics, so the fragment receives the
 * values from the most recent newIntent call in this process, not from the intent that started
 * this instance.
 */
package com.ralrivia.android.smartgrid.controller.scantocook.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment;
import com.ralrivia.android.smartwp.R;

public class ScanToCookRecipeDetailActitivty extends SingleFragmentActivity {

    /**
     * Static, so every instance of this screen shares the value last written by newIntent.
     */
    protected static int mApplianceId;
    private static String mCurrentTermsAgreementUrl;
    public static final String ARG_APPLIANCE = "Customization.ApplianceId";

    public static Intent newIntent(Context context, int applianceId, String currentTermsAgreementUrl) {
        Intent intent = new Intent(context, ScanToCookRecipeDetailActitivty.class);
        // Stored under ARG_APPLIANCE in the intent, but this class does not read the extra back.
        intent.putExtra(ARG_APPLIANCE, applianceId);
        mApplianceId = applianceId;
        mCurrentTermsAgreementUrl = currentTermsAgreementUrl;
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The screen name string is the label this screen is reported under in analytics.
        AnalyticsHelper.trackScreen(this, "ScanToCook Recipe Detail");
    }

    @Override
    public Fragment getFragment() {
        return ScanRecipeDetailFragment.newInstance(mApplianceId, mCurrentTermsAgreementUrl);
    }

    @Override
    public String getActionBarTitle() {
        return this.getResources().getString(R.string.scan_to_cook_actonbar_title);
    }

    @Override
    public void onSaveInstanceState(Bundle outstate) {
        super.onSaveInstanceState(outstate);
    }
}
