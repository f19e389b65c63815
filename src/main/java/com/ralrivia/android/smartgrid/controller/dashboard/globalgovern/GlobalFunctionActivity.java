/*
 * Single-fragment screen that shows a GlobalFunctionFragment for the appliance id passed in its
 * launch intent. The newIntent overloads put the id and a wait-for-refresh flag in the intent, and
 * one of them also stores the Appliance object in a static field shared by all instances. Home and
 * back both end the activity.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

public class GlobalFunctionActivity extends SingleFragmentActivity {
    public static final String EXTRA_APPLIANCE = "ApplianceDetailActivity.Appliance";
    private static final String EXTRA_WAIT_FOR_REFRESH = "ApplianceDetailActivity.WaitForRefresh";
    protected static Appliance mAppliance;

    public static Intent newIntent(Context context, int applianceId, boolean waitForRefresh,Appliance appliance) {
        Intent intent = new Intent(context, GlobalFunctionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_WAIT_FOR_REFRESH, waitForRefresh);
        // Only this overload sets the static appliance; the overloads without one leave whatever
        // an earlier call stored.
        mAppliance= appliance;
        return intent;
    }
    public static Intent newIntent(Context context, int applianceId, Appliance appliance) {
        return newIntent(context, applianceId, false,appliance);
    }

    public static Intent newIntent(Context context, int applianceId) {
        return newIntent(context, applianceId, false);
    }

    public static Intent newIntent(Context context, int applianceId, boolean waitForRefresh) {
        Intent intent = new Intent(context, GlobalFunctionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_WAIT_FOR_REFRESH, waitForRefresh);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // An intent built without the extra yields -1, which is passed on unchanged.
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        return GlobalFunctionFragment.newInstance(applianceId);
    }

    @Override
    public String getActionBarTitle() {
        return getResources().getString(R.string.ggs_welcome_scrren);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // finish runs after whatever super.onBackPressed did, so back always closes the activity.
        finish();
    }
}
