package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartwp.R;

/**
 * Activity that hosts the {@link ControlLockFragment}.
 */

public class ControlLockActivity extends SingleFragmentActivity {

    private static final String EXTRA_APPLIANCE_ID = "ControlLockActivity.applianceId";
    private static final String EXTRA_MODE_TYPE = "ControlLockActivity.applianceModeType";

    /**
     * Create a control lock activity intent.
     *
     * @param context Activity context
     * @param applianceId Appliance id
     * @param modeType    Selected mode
     */
    public static Intent newIntent(Context context, int applianceId, ControlLockFragment.ApplianceModeType modeType) {
        Intent intent = new Intent(context, ControlLockActivity.class);
        // The mode is read back with getStringExtra, so the stored value must be a String, or both
        // the fragment and the title receive null.
        intent.putExtra(EXTRA_MODE_TYPE, modeType.getValue());
        intent.putExtra(EXTRA_APPLIANCE_ID, applianceId);
        return intent;
    }

    /**
     * Create a specific fragment that this activity will host.
     */
    @Override
    public Fragment getFragment() {
        // An intent without the appliance id hands the fragment -1.
        return ControlLockFragment.newInstance(
                getIntent().getIntExtra(EXTRA_APPLIANCE_ID, -1),
                getIntent().getStringExtra(EXTRA_MODE_TYPE));
    }

    /**
     * Get the title that will be show in the action bar.
     *
     * @return Returns string to be used in the action bar
     */
    @Override
    public String getActionBarTitle() {
        // Any mode other than control lock or Sabbath leaves the title null.
        String titleText = null;
        final String modeType = getIntent().getStringExtra(EXTRA_MODE_TYPE);
        switch (ControlLockFragment.ApplianceModeType.getModeType(modeType)) {
            case MODE_TYPE_CONTROL_LOCK:
                titleText = getString(R.string.control_lock);
                break;
            case MODE_TYPE_SABBATH:
                titleText = getString(R.string.sabath_mode);
                break;
            default:
        }

        return titleText;
    }

    /**
     * Overriding 'NavigateUp' to first navigate back in back stack and only then on activity level
     */
    @Override
    public void navigateUp() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Up first pops the fragment back stack one entry at a time, and only an empty stack falls
        // through to the activity-level navigation.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            super.navigateUp();
        }
    }
}
