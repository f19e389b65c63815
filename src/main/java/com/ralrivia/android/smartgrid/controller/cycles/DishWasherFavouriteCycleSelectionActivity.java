/*
 * Hosts a single fragment for building a favourite dish washer cycle for one appliance, whose id
 * comes from the intent and is looked up in the inherited store. Much of the event handling
 * matches the cycle selection screen, with some differences. A data object is saved through
 * saveDishWasherCycle instead of being sent as a command, and a successful MyCycles save reloads
 * that ruleset's results and closes the screen. A save failure with no description shows a generic
 * message. Up navigation returns extras that open the cycle selection screen on its favourites
 * tab.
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
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.HashSet;
import java.util.Set;

public class DishWasherFavouriteCycleSelectionActivity extends
        SingleFragmentActivity {

    /**
     * Key of the int appliance id extra set by newIntent; it is read with -1 as the default.
     */
    public static final String EXTRA_APPLIANCE = "DishWasherFavouriteCycleSelectionActivity.Appliance";

    public static final String EXTRA_SELECTED_TAB = "DishWasherFavouriteCycleSelectionActivity.SelectedTab";

    private int mApplianceId;

    private Appliance mAppliance;

    /**
     * Id of the last download request sent, starting at -1. ApplianceUpdatedMessage dismisses the
     * dialog and navigates up only when its request id equals this value.
     */
    protected long mPendingCycleDownloadRequestId = -1;

    public static Intent newIntent(Context context, int applianceId) {

        Intent i = new Intent(context,
                DishWasherFavouriteCycleSelectionActivity.class);
        i.putExtra(EXTRA_APPLIANCE, applianceId);

        return i;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
    }

    @Override
    public Fragment getFragment() {

        // Reads the extra itself rather than depending on onCreate having already set the field.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        return DishWasherFavouriteCycleSelectionFragment
                .newInstance(mApplianceId);

    }

    @Override
    public String getActionBarTitle() {

        return getString(R.string.create_fav);

    }

    /**
     * Closes only on the update that answers this screen's own pending download request.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        if (message.getApplianceId() == mApplianceId) {
            if (mPendingCycleDownloadRequestId == message.getRequestId()) {
                dismissProgressDialog();
                navigateUp();
            }
        }
    }

    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        dismissProgressDialog();

        // When the base class check returns false, the description is shown under the offline
        // download headline.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            String errorMsg = message.getErrorDescription();
            showErrorDialog(
                    getString(R.string.cycle_download_unavailable_offline_message),
                    errorMsg);
        }
    }

    public void onEvent(SaveDishWasherCycleFailureMessage message) {
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(message)) {
            showErrorDialog(
                    getString(R.string.cycle_download_unavailable_offline_message),
                    message.getErrorDescription());
        }
    }

    /**
     * Saves the cycle carried by the message as one of My Cycles under the given name,
     * then closes this screen.
     */
    public void onEvent(SaveAsMyCycleMessage message) {

        // finish() runs at once only when neither a cycle nor a data object was supplied.
        // Otherwise the screen closes when the ruleset result success event arrives.
        if (message.getName() != null) {
            // When both are present, the download-and-go cycle is saved and the data object is
            // ignored.
            if (message.getDownloadAndGoCycle() != null) {
                DownloadAndGoCycle downloadCycle = message.getDownloadAndGoCycle();
                // The cycle is stored as a specialty cycle under MyCycles; the success handler
                // below then reloads, dismisses the dialog and finishes.
                mMercuryStore.createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(), "MyCycles", downloadCycle.toRulesetResult(message.getName(), DownloadAndGoCycle.CycleType.SPECIALTY_CYCLE));
                showProgressDialog(R.string.progress_saving_cycle);
            } else if (message.getApplianceDataObject() != null) {
                ApplianceDataObject dataObject = message.getApplianceDataObject();
                mMercuryStore
                        .createApplianceRulesetResult(mApplianceId, mAppliance.getSaid(),
                                "MyCycles",
                                dataObject.toRulesetResult(message.getName()));
                showProgressDialog(R.string.progress_saving_cycle);
            } else {
                finish();
            }
        }
    }

    /**
     * Unlike the cycle selection screen, the object is saved through the store with the
     * SEND_MACHINE_CYCLE tag rather than sent as a setAttributes command; null is ignored.
     */
    public void onEvent(ApplianceDataObject dataObject) {
        if (dataObject != null) {

            mMercuryStore.saveDishWasherCycle(mApplianceId, dataObject,
                    Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);

        }
    }

    /**
     * Each send replaces the pending request id, so only the update for the latest selection
     * closes the screen.
     */
    public void onEvent(SendDownloadCycleSelectionMessage message) {
        if ((message != null)
                && (message.getApplianceDataObject() != null))
            mPendingCycleDownloadRequestId = mMercuryStore.setApplianceRelationalEntities(mApplianceId,
                    message.getApplianceDataObject(),
                    Appliance.ApplianceRequestTag.SEND_DOWNLOAD_CYCLE,
                    mAppliance.getSaid());
    }

    /**
     * Follows the same notification flow as the cycle selection screen: cancel every key of this
     * appliance, reload the appliance and show the message body.
     */
    public void onEvent(NotificationPostedMessage event) {
        if (mAppliance != null
                && getNotificationKeys().contains(event.getNotificationId())) {

            clearNotification();

            mMercuryStore.loadAppliance(mAppliance.getId(),
                    mAppliance.getSaid());

            new WHPMaterialDialogBuilder(this).content(event.getMessageBody())
                    .cancelable(true).positiveText(R.string.ok).show();
        }
    }

    private void clearNotification() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(
                NOTIFICATION_SERVICE);

        for (int notifyId : getNotificationKeys()) {
            notificationManager.cancel(notifyId);
        }
    }

    /**
     * Each id is the String hashCode of a seed letter plus the appliance id. For example, "S7" for
     * appliance 7 gives 83*31+55 = 2628. The set is empty when there is no appliance.
     */
    private Set<Integer> getNotificationKeys() {
        Set<Integer> notificationKeys = new HashSet<>();

        // Calculate all possible notificationIds for this appliance.
        String[] idSeedArray = {
                "C", "D", "W", "A", "S"
        };

        for (String x : idSeedArray) {
            if (mAppliance != null) {
                notificationKeys.add((x + mAppliance.getId()).hashCode());
            }
        }
        return notificationKeys;
    }

    /**
     * Ignores other appliances. For this one it reloads the results of the ruleset type named in
     * the message before dismissing the progress dialog and finishing.
     */
    public void onEvent(CreateApplianceRulesetResultSuccessMessage message) {
        if (message.getApplianceId() != mApplianceId) {
            return;
        }

        mMercuryStore.loadApplianceRulesetResults(message.getApplianceId(),
                message.getRulesetType());
        dismissProgressDialog();
        finish();
    }

    public void onEventMainThread(CreateApplianceRulesetResultFailureMessage message) {
        dismissProgressDialog();

        if (!handleConnectivityOrAuthenticationFailure(message)) {
            // A null or empty description falls back to the generic my_cycle_save_error text, so
            // an unhandled save failure still shows a dialog.
            if ((message.getErrorDescription() != null) && (!message.getErrorDescription().isEmpty()) && (message.getErrorDescription().length() > 0)) {
                showErrorDialog(getString(R.string.error), message.getErrorDescription());
            } else {
                String headline = getString(R.string.error);
                String errmessage = getString(R.string.my_cycle_save_error);
                showErrorDialog(headline, errmessage);
            }
        }
    }

    private void showErrorDialog(String headline, String errorMessage) {
        new WHPMaterialDialogBuilder(this).title(headline).content(errorMessage)
                .positiveText(R.string.ok).show();
    }

    @Override
    public int getActionBarElevation() {
        return 0;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Uses the cycle selection screen's keys: the appliance id plus TAB_FAVOURITE (1), which that
     * screen's onCreate turns into the My Cycles tab.
     */
    @Override
    public Intent getNavParentActivityIntent() {

        Intent intent = super.getNavParentActivityIntent();

        intent.putExtra(
                DishWasherCycleSelectionActivity.EXTRA_APPLIANCE,
                mApplianceId);
        intent.putExtra(DishWasherCycleSelectionActivity.EXTRA_SELECTED_TAB,
                DishWasherCycleSelectionActivity.TAB_FAVOURITE);
        return intent;

    }
}
