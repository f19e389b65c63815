/*
 * Shows one status screen for one appliance, picking the fragment from the StatusType and
 * appliance id carried in the launching Intent. The appliance is looked up in mMercuryStore by id
 * each time it is needed. If the store does not have it yet, getFragment() shows a loading dialog
 * and starts a refresh-token login instead. The login leads through bus events (token refreshed,
 * account loaded, default location reloaded) to NoficationDefaultLocationMessage, where the
 * activity relaunches itself with the same id and status type and finishes. When this activity is
 * the task root, Back and Up both go to the dashboard. The Appliance overload of newIntent also
 * records the id and status type in static fields that CleanAirFilterActivity reads.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NoficationDefaultLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestRefreshTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DishwasherAffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.SilverIconFilterAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WashableFilterAppliance;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton.StatusType;
import com.ralrivia.android.smartwp.R;

/**
 * For the status button
 */
public class ApplianceStatusActivity extends SingleFragmentActivity {
    /**
     * Extra key for the appliance's int id, not the Appliance object; CleanAirFilterActivity
     * declares the same string.
     */
    public static final String EXTRA_APPLIANCE = "ApplianceStatusActivity.Appliance";
    public static final String EXTRA_STATUS_TYPE = "ApplianceStatusActivity.StatusType";
    /**
     * These static fields are shared across the process with CleanAirFilterActivity, which copies
     * them into its parent intent. Only the Appliance overload of newIntent writes them, so they
     * keep whatever that overload last set; applianceId stays 0 until then.
     */
    public static StatusType statusTypeGlobal = null;
    public static int applianceId = 0;
    boolean boolLoadAcc = false;
    /**
     * Set once the self-relaunch has started, so a repeated location message cannot start a second
     * copy of this screen.
     */
    boolean boolLocation = false;


    /**
     * Creates an intent for the given appliance and status type and remembers both globally
     * @param context
     * @param appliance
     * @param statusType
     * @return
     */
    public static Intent newIntent(Context context, Appliance appliance, StatusType statusType) {
        final Intent intent = new Intent(context, ApplianceStatusActivity.class);
        // A null appliance leaves the extra out, so getAppliance() later reads the default id -1.
        if (appliance != null) {
            intent.putExtra(EXTRA_APPLIANCE, appliance.getId());
        }
        intent.putExtra(EXTRA_STATUS_TYPE, statusType);
        // statusTypeGlobal is overwritten even when appliance is null, while applianceId then
        // keeps its previous value.
        statusTypeGlobal = statusType;
        if (appliance != null) {
            applianceId = appliance.getId();
        }
        return intent;
    }


    /**
     * Creates an intent for the given appliance id and status type
     * @param context
     * @param applianceId
     * @param statusType
     * @return
     */
    public static Intent newIntent(Context context, int applianceId, StatusType statusType) {
        // Unlike the other overload, this one leaves the static fields untouched; the relaunch in
        // the location handler uses it.
        final Intent intent = new Intent(context, ApplianceStatusActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_STATUS_TYPE, statusType);
        return intent;
    }


    /**
     * Call for Fragment associated with passed status type
     *
     * @param statusType The status type that will determine the content of the fragment
     */
    private Fragment getFragment(StatusType statusType) {
        // Any exception becomes a log entry and a null result. Examples are a ClassCastException
        // when the stored appliance is not the type its status needs, and the exception a null
        // statusType causes in the switch.
        try {
            if (getAppliance() != null) {
                // Each case casts the appliance to the model class or status interface its
                // fragment takes. For example, WATER_FILTER with a Washer throws here and ends as
                // null.
                switch (statusType) {
                    case OVEN_LIGHT:
                        return OvenLightStatusFragment.newInstance((Oven) getAppliance());
                    case DOOR_AJAR:
                        return DoorAjarStatusFragment.newInstance((Refrigerator) getAppliance());
                    case WATER_FILTER:
                        return WaterFilterStatusFragment.newInstance((Refrigerator) getAppliance());
                    case AIR_FILTER:
                        return AirFilterStatusFragment.newInstance((Refrigerator) getAppliance());
                    case DETERGENT:
                        return DetergentStatusFragment.newInstance((Washer) getAppliance());
                    case BULK_DISPENSE_1_RADIANT:
                        // Combos are checked first, then washer and dryer model keys by substring.
                        // If nothing matches, the break falls through to return null.
                        if (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) ||
                                getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
                            return RadiantStatusLevel1Fragment.newInstance((Combo) getAppliance());
                        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                            return JanusStausLevel1Fragment.newInstance((Washer) getAppliance());
                        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                            return JanusStausLevel1Fragment.newInstance((Dryer) getAppliance());
                        }
                        break;
                    case BULK_DISPENSE_2_RADIANT:
                        if (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) ||
                                getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
                            return RadiantStatusLevel2Fragment.newInstance((Combo) getAppliance());
                        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                            return JanusStausLevel2Fragment.newInstance((Washer) getAppliance());
                        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                            return JanusStausLevel2Fragment.newInstance((Dryer) getAppliance());
                        }
                        break;
                    case WASHABLE_FILTER:
                        return WashableFilterStatusFragment.newInstance((WashableFilterAppliance) getAppliance());
                    case AIR_FLOW:
                        return AirFlowStatusFragment.newInstance((Dryer) getAppliance());
                    case AFFRESH:
                        return AffreshStatusFragment.newInstance((AffreshAppliance) getAppliance());
                    // Combos get the combo fragment and washers matched by isJanusWasher or
                    // isJanusVmaxWasher get the washer fragment; any other model breaks out and
                    // returns null.
                    case AFFRESH_COMBO:
                        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) ||
                                 getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                            return AffreshStatusComboFragment.newInstance((AffreshAppliance) getAppliance());
                        } else if (getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                            return AffreshStatusWasherFragment.newInstance((AffreshAppliance) getAppliance());
                        }
                        break;
                    case DISHWASHER_AFFRESH:
                        return DishWasherAffreshStatusFragment.newInstance((DishwasherAffreshAppliance) getAppliance());
                    case FILTER:
                        // Any appliance that does not implement FilterAppliance is treated as a
                        // Composter, so other types fail the cast and yield null.
                        if (getAppliance() instanceof FilterAppliance) {
                            return FilterStatusFragment.newInstance((FilterAppliance) getAppliance());
                        } else {
                            return ComposterFilterAlertStatusFragment.newInstance((Composter) getAppliance());
                        }
                    case HOOD_LIGHT:
                        return MicrowaveHoodLightStatusFragment.newInstance((Microwave) getAppliance());
                    case HOOD_FAN:
                        return MicrowaveHoodFanStatusFragment.newInstance((Microwave) getAppliance());
                    case COMPOSTER_LID_ALERT:
                        return ComposterLidAlertStatusFragment.newInstance((Composter) getAppliance());
                    case COMPOSTER_WATER_LEVEL:
                        return ComposterWaterFilterStatusFragment.newInstance((Composter) getAppliance());
                    case SILVER_ION_FILTER:
                        return SilverIonFilterStatusFragment.newInstance((SilverIconFilterAppliance) getAppliance());
                    case CLEAN_WASHER_STATUS:
                        // The only case that passes the appliance without a cast.
                        return CleanWasherStatusFragment.newInstance(getAppliance());
                }
            }
        } catch (Exception e) {
            Log.e("ApplianceStatusActivity", "Could not create status fragment for " + statusType, e);
        }
        // Reached when the appliance is missing, a case broke out without a match, the enum value
        // has no case, or an exception was caught.
        return null;
    }

    @Override
    public Fragment getFragment() {

        StatusType statusType = getStatusType();
        // With no appliance in the store, this returns null after starting the login chain; the
        // fragment comes from the relaunched activity once the appliance has loaded.
        if (getAppliance() == null) {
            showProgressDialog(R.string.loading);
            getAppliancesFromServer();

        } else {
            if (getAppliance() != null) {
                return getFragment(statusType);
            }
        }
        return null;
    }


    @Override
    public String getActionBarTitle() {
        // The literal "Status" is used only when the intent carries no status type.
        if (getStatusType() != null) {
            return getString(getStatusType().getNameResId());
        }
        return "Status";
    }


    /**
     * Passes the current appliance id on to the parent activity intent
     * @return
     */
    @Override
    public Intent getNavParentActivityIntent() {
        // The id comes from this intent, -1 if absent, and is passed under the detail screen's key
        // so the parent reopens the same appliance.
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        Intent intent = super.getNavParentActivityIntent();
        intent.putExtra("ApplianceDetailActivity.Appliance", applianceId);
        return intent;
    }


    /**
     * Gets the current appliance
     * @return Appliance
     */
    private Appliance getAppliance() {
        // The store is queried again on every call, so the many getAppliance() calls in
        // getFragment each do a fresh id lookup.
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        return mMercuryStore.getApplianceById(applianceId);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // Only when there is no activity beneath this one is Up redirected to the
                // dashboard; otherwise the default handling applies.
                if (isTaskRoot()) {
                    startActivity(DashboardActivity.newIntent(this));
                    finish();
                    return true;
                }
        }
        return super.onOptionsItemSelected(item);
    }

    public void onEventMainThread(NoficationDefaultLocationMessage event) {
        Appliance appliance =  getAppliance();

        // A location message that arrives before the store holds the appliance is ignored, and the
        // loading dialog stays up.
        if (appliance != null && !boolLocation) {
            StatusType statusType = getStatusType();
            // Closes the dialog opened in getFragment() before this instance is replaced.
            dismissProgressDialog();
            // relaunch now that the appliance is loaded
            startActivity(newIntent(this, appliance.getId(), statusType));
            finish();
            // finish() does not stop this method, so the flag is still set for any later message
            // this instance receives.
            boolLocation = true;
        }
    }

    /**
     * Reloads the default location once the account has been loaded
     * @param event
     */
    public void onEventMainThread(GetAccountSuccessMessage event) {
        // Without a primary member the chain stops here and no location reload is requested.
        if (mMercuryStore.getPrimaryMember() != null) {
            mMercuryStore.reloadDefaultLocationForNotification();
        }
    }

    /**
     * Loads the account once the token has been refreshed
     * @param event
     */
    public void onEventMainThread(RequestRefreshTokenSuccessMessage event) {
        //load account
        if (mMercuryStore != null) {
            // Loads the account for the id held by mAccountManager; the account handler above
            // continues from a GetAccountSuccessMessage.
            mMercuryStore.loadAccount(mAccountManager.getId());
        }
    }

    @Override
    public boolean registerForEvents() {
        // Returning true opts this activity in to the event registration that the
        // onEventMainThread handlers depend on.
        return true;
    }

    private void getAppliancesFromServer() {
        // The handlers above continue from a RequestRefreshTokenSuccessMessage.
        mMercuryStore.loginWithRefreshToken();
    }

    private StatusType getStatusType() {

        // Returns null when the extra is missing; the cast throws if a different Serializable was
        // stored under this key.
        return (StatusType) getIntent().getSerializableExtra(EXTRA_STATUS_TYPE);

    }


    @Override
    public void onBackPressed() {
        // Mirrors the Up handling, so Back from a root instance also lands on the dashboard.
        if (isTaskRoot()) {
            startActivity(DashboardActivity.newIntent(this));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Gives the shared filter_status title for WASHABLE_FILTER and SILVER_ION_FILTER, and null for
     * any other or missing status type.
     */
    public String getActionBarTitleForFilterStatus() {
        if (getStatusType() != null) {
            if (getStatusType().equals(StatusType.WASHABLE_FILTER)) {
                return getString(R.string.filter_status);
            } else if(getStatusType().equals(StatusType.SILVER_ION_FILTER)) {
                return getString(R.string.filter_status);
            }
        }
        return null;
    }
}
