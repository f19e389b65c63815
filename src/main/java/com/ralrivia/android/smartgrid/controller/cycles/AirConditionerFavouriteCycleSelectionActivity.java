/*
 * Hosts the air conditioner cycle selection fragment and turns event-bus messages into store calls
 * and on-screen results. The appliance id, an edit flag and the favorite cycles come from the
 * launching intent; onCreate looks the appliance up in mMercuryStore, and getFragment passes the
 * intent values to the fragment. A SaveAsMyCycleMessage becomes a "MyCycles" ruleset-result
 * creation shown under a progress dialog, which a success message closes and a failure message
 * turns into an error dialog. A download send records its request id so that only the matching
 * ApplianceUpdatedMessage closes the screen. Matching notifications for this appliance are
 * cancelled and shown as a dialog.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationPostedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishWasherCycleFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendDownloadCycleSelectionMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.HashSet;
import java.util.Set;

public class AirConditionerFavouriteCycleSelectionActivity extends SingleFragmentActivity {

    public static final String ARG_CYCLE_SAVE_FLAG = "AirConditionerCycleSelectionFragment.CycleSaveFlag";
    public static final String ARG_CYCLE_SAVE = "AirConditionerCycleSelectionFragment.CycleSave";
    public static final String EXTRA_APPLIANCE = "AirConditionerCycleSelectionFragment.Appliance";
    public static final String EXTRA_SELECTED_TAB = "AirConditionerCycleSelectionFragment.SelectedTab";
    /**
     * Holds -1 until a download send stores the id returned by the store, and is compared against
     * each ApplianceUpdatedMessage's request id.
     */
    protected long mPendingCycleDownloadRequestId = -1;
    private int mApplianceId;
    /**
     * Filled from the ARG_CYCLE_SAVE extra in getFragment and handed to the fragment unchanged.
     */
    FavoriteCycles mFavCycles;
    private Appliance mAppliance;
    /**
     * Reads 0 when the launching intent has no ARG_CYCLE_SAVE_FLAG extra.
     */
    private int mEditModifyValue;

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public int getActionBarElevation() {
        return 0;
    }

    /**
     * Puts only the appliance id and the favorite cycles, so an activity started this way reads 0
     * for ARG_CYCLE_SAVE_FLAG; the cycles travel as a serializable extra and are cast back in
     * getFragment.
     */
    public static Intent newIntent(Context packageContext, int applianceId,FavoriteCycles favCycle) {
        Intent intent = new Intent(packageContext, AirConditionerFavouriteCycleSelectionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(ARG_CYCLE_SAVE, favCycle);

        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A missing appliance extra gives -1, which is then used for the store lookup.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        mEditModifyValue = getIntent().getIntExtra(ARG_CYCLE_SAVE_FLAG, 0);
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);

    }

    @Override
    public Fragment getFragment() {
        // Reads the extras itself instead of relying on the fields set in onCreate, so the
        // fragment gets the same values whichever of the two runs first.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        mEditModifyValue = getIntent().getIntExtra(ARG_CYCLE_SAVE_FLAG, 0);
        mFavCycles = (FavoriteCycles) getIntent().getSerializableExtra(ARG_CYCLE_SAVE);
        return AirConditionerCycleSelectionFragment.newInstance(mApplianceId,mEditModifyValue,mFavCycles);

    }

    @Override
    public String getActionBarTitle() {
        return getString(R.string.create_fav);
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    /**
     * Only an update for this appliance that carries the pending request id closes the screen:
     * after a send returned 42, an update with id 42 dismisses progress and navigates up, while
     * one with 41 is ignored.
     */
    public void onEvent(ApplianceUpdatedMessage event) {
        if (event.getApplianceId() != mApplianceId) {
            return;
        }

        if (mPendingCycleDownloadRequestId == event.getRequestId()) {
            dismissProgressDialog();
            navigateUp();
        }
    }

    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        // Progress is dismissed first; the error dialog appears only when the shared handler did
        // not already deal with a connectivity or authentication failure.
        dismissProgressDialog();

        if (!(handleConnectivityOrAuthenticationFailure(message))) {
            showErrorDialog(
                    getString(R.string.cycle_download_unavailable_offline_message),
                    message.getErrorDescription());
        }
    }

    public void onEvent(SaveDishWasherCycleFailureMessage message) {
        // Handled like a data object failure, with the same offline title.
        dismissProgressDialog();

        if (!(handleConnectivityOrAuthenticationFailure(message))) {
            showErrorDialog(
                    getString(R.string.cycle_download_unavailable_offline_message),
                    message.getErrorDescription());
        }
    }

    /**
     * A null name ignores the message. With neither a cycle nor a data object the activity
     * finishes at once; otherwise it finishes when the save succeeds. A DownloadAndGoCycle takes
     * precedence over an ApplianceDataObject.
     */
    public void onEvent(SaveAsMyCycleMessage message) {
        if (message.getName() != null) {
            if (message.getDownloadAndGoCycle() !=null ){
                DownloadAndGoCycle myCycle = message.getDownloadAndGoCycle();
                mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(), "MyCycles",
                        myCycle.toRulesetResult(message.getName(), DownloadAndGoCycle.CycleType.SPECIALTY_CYCLE));
            // The progress dialog stays up until a CreateApplianceRulesetResult success or failure
            // message dismisses it.
            showProgressDialog(R.string.progress_saving_cycle);
            }else if (message.getApplianceDataObject() != null) {
                ApplianceDataObject adoObject = message.getApplianceDataObject();
            mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(), "MyCycles",
                    adoObject.toRulesetResult(message.getName()));

                showProgressDialog(R.string.progress_saving_cycle);
        } else {
            finish();
        }
        }
    }

    /**
     * A data object posted directly on the bus is saved as a machine cycle for this appliance; a
     * null event is ignored.
     */
    public void onEvent(ApplianceDataObject event) {
        if (event != null) {
            mMercuryStore.saveDishWasherCycle(mApplianceId, event, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
        }
    }


    public void onEvent(SendDownloadCycleSelectionMessage event) {
        if (event != null && event.getApplianceDataObject() != null) {
            // The returned request id is kept so the ApplianceUpdatedMessage handler can recognise
            // the update caused by this send; a null event or one without a data object leaves the
            // pending id untouched.
            mPendingCycleDownloadRequestId = mMercuryStore.setApplianceRelationalEntities(mApplianceId, event.getApplianceDataObject(), Appliance.ApplianceRequestTag.SEND_DOWNLOAD_CYCLE, mAppliance.getSaid());
        }
    }

    public void onEvent(NotificationPostedMessage message) {
    /*
     * based on a notification posted we raise an alert to inform the user of the change
     */

        {
            // Without a loaded appliance no notification keys exist, so nothing is handled; a
            // match clears every key for this appliance, reloads it from the store and shows the
            // message body.
            if (mAppliance != null) {
                if (getNotificationKeys().contains(message.getNotificationId())) {
                    clearNotification();

                    mMercuryStore.loadAppliance(mAppliance.getId(), mAppliance.getSaid());
                    new WHPMaterialDialogBuilder(this)
                            .content(message.getMessageBody())
                            .cancelable(true)
                            .positiveText(R.string.ok)
                            .show();
                }
            }
        }
    }

    /**
     * Cancels all five ids derived for this appliance, not only the one that was posted.
     */
    private void clearNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        Set<Integer> notificationIds = getNotificationKeys();
        for (Integer notificationId : notificationIds) {
            mNotificationManager.cancel(notificationId);
        }

    }

    /**
     * Each id is the hashCode of a prefix letter joined to the appliance id, e.g. appliance 7
     * gives the hashes of "C7", "D7", "W7", "A7" and "S7"; the set is empty when mAppliance is
     * null.
     */
    private Set<Integer> getNotificationKeys() {
        Set<Integer> notificationIds = new HashSet<>();

        String[] prefixList = new String[]{"C","D","W","A","S"};

        for (String prefix : prefixList) {
            if (mAppliance != null) {
                notificationIds.add((prefix + mAppliance.getId()).hashCode());
            }
        }

        return notificationIds;

    }


    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        // Successes for other appliances are ignored.
        if(message.getApplianceId() != mApplianceId) {
            return;
        }
        // Reloads the results of the ruleset type the message reports before closing, so screens
        // that show that type get the new entry.
        mMercuryStore.loadApplianceRulesetResults(message.getApplianceId(),message.getRulesetType());
        dismissProgressDialog();
        finish();
    }

    public void onEventMainThread(CreateApplianceRulesetResultFailureMessage message) {
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(message)) {

            // A null or empty description falls back to the my_cycle_save_error text under the
            // same error title.
            if (message.getErrorDescription() != null && !message.getErrorDescription().isEmpty()
                    && message.getErrorDescription().length() > 0) {

                showErrorDialog(getString(R.string.error),
                        message.getErrorDescription());
            } else {
                showErrorDialog(getString(R.string.error),
                        getString(R.string.my_cycle_save_error));
            }
        }
    }
    /**
     * Shows an error dialog with just an OK button.
     */
    private void showErrorDialog(String title, String error) {
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .content(error)
                .positiveText(R.string.ok)
                .show();
    }

    @Override
    public Intent getNavParentActivityIntent() {
        Intent parent = super.getNavParentActivityIntent();

        // Passes the appliance id and tab index 1 to the parent under its own extra keys, so
        // navigating up reopens the parent for the same appliance on that tab.
        parent.putExtra("CycleSelectionActivity.Appliance", mApplianceId);
        parent.putExtra("CycleSelectionActivity.SelectedTab", 1);

        return parent;
    }
}
