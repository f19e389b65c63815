/*
 * Receives a push-notification broadcast and turns it into UI on the hosting activity. onReceive
 * first copies the extras into fields shared with the activity, looks up the sending appliance by
 * its SAID to set the laundry-type flags, and snapshots the extras into a map. It then posts a
 * runnable to the main looper, which picks one handler by the IntentKey value: dishwasher filter,
 * cook step, cook timer, firmware, fault or lock, and otherwise the laundry or plain notification
 * path. The runnable runs after onReceive returns, so it reads the shared activity fields as they
 * are then, apart from those it restores from the snapshot.
 */
package com.ralrivia.android.smartgrid.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.Spanned;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Fills shared fields on the activity from a notification broadcast, then shows the matching
 * dialog or notification. The appliance-type flags are cleared when a matching appliance is found,
 * then the ones for its model are set.
 */
class MessageReceiver extends BroadcastReceiver {
    /**
     * The activity whose fields this receiver writes and whose dialogs and notifications it opens.
     */
    final WhirlpoolActivity activity;
    /**
     * Body text of the latest broadcast. The runnable resets it from the snapshot, and the
     * cook-step path replaces it with Scan2CookMessageBody.
     */
    String message;
    /**
     * Set only when the matched appliance is the Radiant combo and never cleared here, so it can
     * still hold an earlier broadcast's appliance. The cook-step branch uses its own local of the
     * same name.
     */
    Appliance appliance;

    MessageReceiver(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, final Intent intent) {

        try {

            // These activity fields are written at once, before the runnable is posted, so code
            // reading them in between already sees this broadcast's values.
            this.activity.title = intent.getStringExtra("title");
            this.message = intent.getStringExtra("MessageBody");
            final String stringExtra = intent.getStringExtra("IntentKey");
            final String cycleId = intent.getStringExtra("CycleId");

            // Matched case-insensitively against each appliance's SAID below. A null ApplianceId
            // matches no appliance.
            this.activity.applianceID = intent.getStringExtra("ApplianceId");

            // Work out which kind of laundry appliance sent the notification
            List<Appliance> listMercuryAppliances = this.activity.mApplianceManager.getAppliances();

            // The break means only the first appliance with this SAID is used. If none matches,
            // every type flag keeps the value it had from an earlier broadcast.
            for (int i = 0; i < listMercuryAppliances.size(); i++) {
                if (listMercuryAppliances.get(i).getSaid().equalsIgnoreCase(this.activity.applianceID)) {

                    String modelKey = listMercuryAppliances.get(i).getDateModelKey();
                    this.activity.mIsRadiantAppliance = false;
                    this.activity.isJanusCombo = false;
                    this.activity.isJanusWasher = false;
                    this.activity.isJanusDryer = false;
                    this.activity.isVMAXWasher = false;
                    this.activity.isVMAXDryer = false;
                    // The model key is checked by substring in this order, and the first match
                    // wins. A key with none of the listed substrings marks the appliance as not
                    // laundry, with every type flag left false. A null model key throws, and the
                    // catch below ends onReceive.
                    if (modelKey
                            .contains("DDM_LAUNDRY_RADIANT_NAR_COMBO")) {
                        this.activity.mIsRadiantAppliance = true;
                        this.activity.isLaundryAppliance = true;
                        appliance = listMercuryAppliances.get(i);

                    } else if (modelKey.contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
                        this.activity.isJanusCombo = true;
                        this.activity.isLaundryAppliance = true;

                    } else if (modelKey
                            .contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                            || modelKey
                            .contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) {
                        // Either Janus key sets both the washer flag and the dryer flag, so in the
                        // cycle branch below the washer test matches first and such an appliance
                        // gets the plain notification. The same holds for the two VMAX keys.
                        this.activity.isJanusWasher = true;
                        this.activity.isLaundryAppliance = true;
                        this.activity.isJanusDryer = true;

                    } else if (modelKey
                            .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") ||
                            modelKey.contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                        this.activity.isVMAXWasher = true;
                        this.activity.isLaundryAppliance = true;
                        this.activity.isVMAXDryer = true;
                    } else {
                        this.activity.isLaundryAppliance = false;
                    }
                    break;
                }
            }


            // Read only to be passed on in the snapshot. Nothing in this receiver branches on it.
            String stringExtraKeyExtra = intent.getStringExtra("IntentKeyExtra");

            // Snapshot of the extras for the popup intent. The runnable below restores
            // activity.title, applianceID, mType and message from it before use, so a later
            // broadcast does not change what it shows.
            final Map<String, String> param = new HashMap<String, String>();
            param.put("ApplianceId", this.activity.applianceID);
            param.put("IntentKey", stringExtra);
            // mType is set here as well as in the runnable, so it already holds this broadcast's
            // key while the runnable waits.
            this.activity.mType = stringExtra;
            param.put("MessageBody", this.message);
            param.put("title", this.activity.title);
            param.put("IntentKeyExtra", stringExtraKeyExtra);
            param.put("CycleId", cycleId);

            // The main looper runs the runnable on the UI thread, where dialogs can be shown. The
            // try around onReceive does not catch exceptions thrown inside the runnable, because
            // that try has already finished when it runs.
            final Handler mWorkerHandler = new Handler(Looper.getMainLooper());
            mWorkerHandler.post(new Runnable() {
                @Override
                public void run() {
                    // A broadcast with no IntentKey shows nothing, though the activity fields
                    // above were already updated.
                    if (null == stringExtra) {
                        return;
                    }
                    activity.title = param.get("title");
                    activity.applianceID = param.get("ApplianceId");
                    activity.mType = stringExtra;
                    message = param.get("MessageBody");
                    // dishFilter is the only key matched without regard to case. Every other key
                    // below must match exactly.
                    if ("dishFilter".equalsIgnoreCase(stringExtra)) {
                        activity.changeDishwasherFilterStatus(activity.applianceID);
                        Spanned res_message = Html.fromHtml(activity.title);
                        Intent popUpIntent = activity
                                .getNotificationIntent(
                                        context, param);
                        activity.showNotification(activity.applianceID,
                                res_message, message,
                                activity.getString(R.string.ok), false, popUpIntent);

                    } else if (stringExtra.equals("myCreationStepMwo") || stringExtra
                            .equals("mycreationStepOvenUpper") || stringExtra
                            .equals("mycreationStepOvenLower")) {
                        // This local hides the appliance field and is looked up from the store by
                        // SAID, not taken from the matching loop above. If the store has no such
                        // appliance, nothing is shown.
                        Appliance appliance = activity.mMercuryStore
                                .getApplianceBySaid(activity.applianceID);
                        // This text comes from the original intent, not from the snapshot, and
                        // replaces MessageBody.
                        message = intent.getStringExtra("Scan2CookMessageBody");
                        if (appliance != null) {
                            // mType was just set to stringExtra, so exactly one of these three
                            // tests matches. Each records the key in mScanToCookNotifyType and
                            // passes the cavity's previous step value and its step shadow value to
                            // getStepValue.
                            if (activity.mType.equals("mycreationStepOvenUpper")) {
                                activity.mScanToCookNotifyType = activity.mType;
                                String stepNum = appliance
                                        .getShadowValueFromDDM(appliance,
                                                "OvenUpperCavity_CustomCycleSetStep");
                                activity.upperCavityStepValue = activity
                                        .getStepValue(activity.upperCavityStepValue, stepNum);

                            } else if (activity.mType.equals("mycreationStepOvenLower")) {
                                activity.mScanToCookNotifyType = activity.mType;
                                String stepNum = appliance
                                        .getShadowValueFromDDM(appliance,
                                                "OvenLowerCavity_CustomCycleSetStep");
                                activity.lowerCavityStepValue = activity
                                        .getStepValue(activity.lowerCavityStepValue, stepNum);

                            } else if (activity.mType.equals("myCreationStepMwo")) {
                                activity.mScanToCookNotifyType = activity.mType;
                                String stepNum = appliance
                                        .getShadowValueFromDDM(appliance,
                                                "Mwo_CustomCycleSetStep");
                                activity.mwoCavityStepValue = activity.getStepValue(activity.mwoCavityStepValue, stepNum);
                            }
                            // The dialog opens for all three keys once the appliance is found.
                            activity.scanToCookNotificationDialog(message);
                        }
                    } else if (stringExtra.equals("cookTimerOvenUpperCavity") || stringExtra
                            .equals("cookTimerOvenLowerCavity")) {
                        // Without an appliance ID, no lookup is made and nothing is shown for the
                        // timer.
                        if (activity.applianceID != null) {
                            // The upper key maps to OvenUpperCavity and the lower key to
                            // OvenLowerCavity, the cavity names passed to getLastRunningCycle.
                            String cavity = null;
                            if (stringExtra.equals("cookTimerOvenUpperCavity")) {
                                cavity = "OvenUpperCavity";
                            } else if (stringExtra.equals("cookTimerOvenLowerCavity")) {
                                cavity = "OvenLowerCavity";
                            } else {
                                cavity = "Mwo";
                            }
                            // Records which timer key started this lookup of the last running
                            // cycle.
                            activity.mCompletionType = stringExtra;
                            activity.mMercuryStore
                                    .getLastRunningCycle(activity.applianceID,
                                            cavity);
                        }
                    } else if (stringExtra
                            .equals("FirmwareUpdate")) {
                        // ConfigurationID is read from the intent, not the snapshot, and is kept
                        // on the activity as well as passed to the popup.
                        activity.mConfigurationID = intent
                                .getStringExtra("ConfigurationID");
                        activity.showOTAUpdatePopup(activity.mConfigurationID);
                    } else if (stringExtra
                            .equals("FirmwareUpdateCompleted")) {
                        // The location's appliances are reloaded only when a current location is
                        // set. The notification is shown either way.
                        if (activity.mMercuryStore.getCurrentLocation() != null) {
                            activity.mMercuryStore.getAppliancesByLoc(activity.mMercuryStore
                                    .getCurrentLocation().getId());
                        }
                        Spanned res_message = Html.fromHtml(activity.title);
                        Intent popUpIntent = activity
                                .getNotificationIntent(
                                        context, param);
                        activity.showNotification(activity.applianceID,
                                res_message, message,
                                activity.getString(R.string.ok), false, popUpIntent);
                    } else if (stringExtra.equals("fault") || stringExtra.equals("lock")) {
                        Spanned res_message = Html.fromHtml(activity.title);
                        Intent popUpIntent = activity
                                .getNotificationIntent(
                                        context, param);
                        // Fault and lock notifications also receive the snapshot map itself.
                        activity.showFaultNotification(res_message, message,
                                activity.getString(R.string.ok), popUpIntent, param);
                    } else {
                        // The laundry flags are read live from the activity here, not from the
                        // snapshot.
                        if (activity.isLaundryAppliance) {

                            // A CycleId in the broadcast sends any laundry appliance to the
                            // assign-task dialog, whatever the key.
                            if (cycleId != null) {
                                activity.showAssignTaskDialog(activity.applianceID,
                                        cycleId);
                            } else {

                                if (stringExtra.equals("cycle")) {
                                    // In this branch cycleId is null, so the assign-task dialog
                                    // gets a null cycle ID. Example: with key cycle, a Janus combo
                                    // opens the dialog, a VMAX washer gets the plain notification,
                                    // and if no type flag is set, nothing is shown.
                                    if (activity.isJanusCombo
                                            || activity.mIsRadiantAppliance) {
                                        activity.showAssignTaskDialog(activity.applianceID, cycleId);
                                    } else if (activity.isJanusWasher || activity.isVMAXWasher) {
                                        Spanned res_message = Html
                                                .fromHtml(activity.title);
                                        Intent popUpIntent = activity
                                                .getNotificationIntent(
                                                        context, param);
                                        activity.showNotification(activity.applianceID,
                                                res_message, message,
                                                activity.getString(R.string.ok), false, popUpIntent);
                                    } else if (activity.isJanusDryer || activity.isVMAXDryer) {
                                        activity.showAssignTaskDialog(activity.applianceID, cycleId);
                                    }
                                } else {
                                    // Laundry keys other than cycle get the plain notification.
                                    Spanned res_message = Html.fromHtml(activity.title);
                                    Intent popUpIntent = activity
                                            .getNotificationIntent(
                                                    context, param);
                                    activity.showNotification(activity.applianceID,
                                            res_message, message,
                                            activity.getString(R.string.ok), false, popUpIntent);
                                }
                            }


                        } else {

                            // Every remaining key for a non-laundry appliance gets the plain
                            // notification, with the title parsed as HTML.
                            Spanned res_message = Html
                                    .fromHtml(activity.title);

                            Intent popUpIntent = activity
                                    .getNotificationIntent(
                                            context, param);
                            activity.showNotification(activity.applianceID,
                                    res_message,
                                    message,
                                    activity.getString(R.string.ok), false,
                                    popUpIntent);
                        }
                    }
                }


            });
        } catch (Exception exception) {
            // Any exception while reading extras or matching appliances ends onReceive without
            // notice, and the runnable is not posted if the failure came before it.
            exception.getMessage();
        }

    }
}
