package com.ralrivia.android.smartgrid.controller.settings;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningCompleteFragment;
import com.ralrivia.android.smartwp.R;

/**
 * {@link SingleFragmentActivity} that will handle editing appliance information for already provisioned appliances
 */
public class EditApplianceActivity extends SingleFragmentActivity {
    /**
     * Intent extra key for the appliance id. Both newIntent overloads and the id lookups must use
     * this same key.
     */
    private static final String EXTRA_APPLIANCE = "EditApplianceActivity.Appliance";
    /**
     * Used when the id extra is absent. It is also passed to the fragment when the store has no
     * appliance for the id.
     */
    private int DEFAULT_APPLIANCE_ID = -1;
    /**
     * Static, so one value is shared by all instances. It is reset from the current intent on
     * every getAppliance call.
     */
    static boolean mIsFromReconnectFlow = false;

    /**
     * Constructs an intent for this activity
     * @param context calling context
     * @param applianceId applianceId of appliance to be edited or deleted
     * @return an intent that can be passed to startActivity()
     */
    public static Intent newIntent(Context context, int applianceId, boolean isReConnect) {
        Intent intent = new Intent(context, EditApplianceActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra("isFromReconnectFlow", isReConnect);
        return intent;
    }

     /**
     * Constructs an intent for this activity
     * @param context calling context
     * @param applianceId applianceId of appliance to be edited or deleted
     * @return an intent that can be passed to startActivity()
     */
    public static Intent newIntent(Context context, int applianceId) {
        // Puts no reconnect extra, so getAppliance reads the reconnect flag as false.
        Intent intent = new Intent(context, EditApplianceActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        return intent;
    }

    @Override
    public Fragment getFragment() {
        // getAppliance must run first, because it also sets mIsFromReconnectFlow, which both
        // branches pass on.
        Appliance appliance = getAppliance();
        if (appliance == null)
            return ProvisioningCompleteFragment.newInstance(DEFAULT_APPLIANCE_ID, true, mIsFromReconnectFlow);
        else
            return ProvisioningCompleteFragment.newInstance(appliance.getId(), true, mIsFromReconnectFlow);
    }

    private Appliance getAppliance() {
        mIsFromReconnectFlow = getIntent().getBooleanExtra("isFromReconnectFlow", false);
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, DEFAULT_APPLIANCE_ID);
        return mMercuryStore.getApplianceById(applianceId);
    }

    /**
     * Handles the event of an appliance being removed from the user's account.
     * @param message message containing the applianceId of the appliance associated with this activity
     */
    public void onEvent(ApplianceRemovedFromLocationMessage message){
        // Leaves the screen with a toast if the removed appliance is this one, or if this
        // appliance can no longer be found in the store.
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, DEFAULT_APPLIANCE_ID);
        Appliance appliance = getAppliance();
        if (appliance == null || message.getApplianceId() == applianceId) {
            Toast.makeText(this, getString(R.string.appliance_deleted_externally_error), Toast.LENGTH_LONG).show();
            backToDashboard();
        }
    }
}
