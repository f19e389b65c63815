/*
 * Builds the launch intent for the fault-code detail screen and turns its extras back into
 * arguments for the hosted fragment. newIntent packs the appliance id, fault code, type, URL list
 * and description under the EXTRA_ keys. The private getters read them back under the same keys
 * when the base activity asks getFragment for its content. Up-navigation through the parent intent
 * adds the appliance id and the service-support view type, while the action-bar home button just
 * finishes this activity.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;

/**
 * Activity for showing more information on an appliance fault code.
 */
public class FaultCodeInfoActivity extends SingleFragmentActivity {

    /**
     * Keys shared by newIntent and the private getters below; renaming one on only one side makes
     * its getter return null, or -1 for the appliance id.
     */
    public static final String EXTRA_APPLIANCE = "FaultCodeInfoActivity.Appliance";
    public static final String EXTRA_FAULT_CODE_KEY = "FaultCodeInfoActivity.FaultCodeKey";
    public static final String EXTRA_FAULT_CODE_TYPE = "FaultCodeInfoActivity.FaultCodeType";
    public static final String EXTRA_FAULT_CODE_URLS = "FaultCodeInfoActivity.FaultCodeURLS";
    public static final String EXTRA_FAULT_CODE_DESCRIPTION = "FaultCodeInfoActivity.Description";

    public static Intent newIntent(Context context, int applianceId, String faultCode,
            String faultCodeType, ArrayList<String> urls, String faultDesc) {
        Intent intent = new Intent(context, FaultCodeInfoActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_FAULT_CODE_KEY, faultCode);
        intent.putExtra(EXTRA_FAULT_CODE_TYPE, faultCodeType);
        intent.putExtra(EXTRA_FAULT_CODE_URLS, urls);
        intent.putExtra(EXTRA_FAULT_CODE_DESCRIPTION, faultDesc);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // Each argument comes from the launching intent, so an intent not built by newIntent
        // yields null strings and an appliance id of -1.
        return FaultCodeInfoFragment.newInstance(getApplianceId(), getFaultCodeKey(), getFaultCodeType(), getFaultCodeUrls(), getFaultDescription());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public Intent getNavParentActivityIntent() {
        // The appliance this fault code is for
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        // The keys below are literal strings, not constants from this file, and carry the
        // appliance id and the service-support view type to the parent.
        Intent intent = super.getNavParentActivityIntent();

        // Extras required when navigating to parent activity
        intent.putExtra("ApplianceOptionsActivity.Appliance", applianceId);
        intent.putExtra("ApplianceOptionsActivity.OptionsViewType", ApplianceOptionsActivity.ApplianceOptionsViewType.SERVICE_SUPPORT);

        return intent;
    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.appliance_error);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The home button closes this activity, so the user returns to whatever lies beneath it on
        // the back stack.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private int getApplianceId() {
        // -1 is the fallback when the extra is absent.
        return getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
    }

    private String getFaultCodeKey() {
        return getIntent().getStringExtra(EXTRA_FAULT_CODE_KEY);
    }

    private String getFaultCodeType() {
        return getIntent().getStringExtra(EXTRA_FAULT_CODE_TYPE);
    }

    private String getFaultDescription() {
        return getIntent().getStringExtra(EXTRA_FAULT_CODE_DESCRIPTION);
    }

    private ArrayList<String> getFaultCodeUrls() {
        return getIntent().getStringArrayListExtra(EXTRA_FAULT_CODE_URLS);
    }

}
