/*
 * Hosts one options screen for a single appliance, chosen by a view-type extra. newIntent stores
 * the appliance id and view type, and onCreate sends the user to login or to the dashboard when
 * needed. getFragment turns the view type into the matching fragment, and the action bar title
 * comes from that type's string resource. The home button finishes the activity; for every type
 * except the edit screen, getNavParentActivityIntent adds the appliance id to the parent intent.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.view.KitchenTimerFragment;
import com.ralrivia.android.smartwp.R;

public class ApplianceOptionsActivity extends SingleFragmentActivity {

    /**
     * Extra keys: appliance id as int, view type as a Serializable enum, and an optional fault
     * code for the support screen.
     */
    public static final String EXTRA_APPLIANCE = "ApplianceOptionsActivity.Appliance";
    public static final String EXTRA_OPTIONS_VIEW_TYPE = "ApplianceOptionsActivity.OptionsViewType";
    public static final String EXTRA_FAULT_CODE = "ApplianceOptionsActivity.FaultCode";

    public static Intent newIntent(Context context, int applianceId,
                                   ApplianceOptionsViewType viewType) {
        Intent intent = new Intent(context, ApplianceOptionsActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_OPTIONS_VIEW_TYPE, viewType);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When logged out, passes backToLoginScreen an intent for this same screen that carries
        // all current extras. The action bar setup below runs on every path.
        if (!mAccountManager.isLoggedIn()) {
            backToLoginScreen(newIntent(this, getApplianceId(), getApplianceOptionsViewType()).
                    putExtras(getIntent().getExtras()));
        } else {
            Appliance appliance = mMercuryStore.getApplianceById(getApplianceId());
            if (appliance == null) {
                backToDashboard();
            }
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
    }

    @Override
    public Fragment getFragment() {
        // The intent must carry a view type. The four cases cover every enum constant, each
        // producing a fragment for the appliance id.
        WhirlpoolFragment fragment = null;
        ApplianceOptionsViewType viewType = getApplianceOptionsViewType();
        int applianceId = getApplianceId();

        switch (viewType) {
            case EDIT_APPLIANCE:
                fragment = EditApplianceFragment.newInstance(applianceId, false);
                break;
            case PRODUCT_MANUALS:
                fragment = ProductManualsFragment.newInstance(applianceId);
                break;
            case SERVICE_SUPPORT:
                // The fault code is null when the caller did not supply EXTRA_FAULT_CODE.
                String faultCode = getIntent().getExtras().getString(EXTRA_FAULT_CODE);
                fragment = ServiceSupportFragment.newInstance(applianceId, faultCode);
                break;
            case KITCHEN_TIMER:
                fragment = KitchenTimerFragment.newInstance(applianceId);
                break;
        }
        return fragment;
    }

    @Override
    public Intent getNavParentActivityIntent() {
        // Forwards the appliance id, or -1 if absent, under the parent's
        // "ApplianceDetailActivity.Appliance" key so the parent screen opens the same appliance.
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        Intent navIntent = super.getNavParentActivityIntent();
        navIntent.putExtra("ApplianceDetailActivity.Appliance", applianceId);
        return navIntent;
    }

    @Override
    public boolean shouldNavigateToParentActivity() {
        // The edit screen does not navigate to its parent; all other view types do.
        return getApplianceOptionsViewType() != ApplianceOptionsViewType.EDIT_APPLIANCE;
    }

    private ApplianceOptionsViewType getApplianceOptionsViewType() {
        return (ApplianceOptionsViewType) getIntent().getSerializableExtra(EXTRA_OPTIONS_VIEW_TYPE);
    }

    private int getApplianceId() {
        return getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
    }

    /**
     * Reads the same extra as getApplianceOptionsViewType.
     */
    private ApplianceOptionsViewType getViewType() {
        return (ApplianceOptionsViewType) getIntent().getSerializableExtra(EXTRA_OPTIONS_VIEW_TYPE);
    }

    /**
     * Get the actionbar title string. Used to set the actionbar title.
     *
     * @return the title string
     */
    @Override
    public String getActionBarTitle() {
        return getString(getViewType().getTitleResid());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Home finishes this activity instead of navigating up, returning to the screen beneath
        // it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Each view type carries the string resource used as the action bar title.
     */
    public enum ApplianceOptionsViewType {
        EDIT_APPLIANCE(R.string.preferences),
        PRODUCT_MANUALS(R.string.product_manuals),
        SERVICE_SUPPORT(R.string.service_and_support),
        KITCHEN_TIMER(R.string.kitchen_timer);

        private int mTitleResId;

        ApplianceOptionsViewType(int titleResId) {
            mTitleResId = titleResId;
        }

        public final int getTitleResid() {
            return mTitleResId;
        }
    }
}
