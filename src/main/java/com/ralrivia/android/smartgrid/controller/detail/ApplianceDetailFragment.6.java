package com.ralrivia.android.smartgrid.controller.detail;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DespenserLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveIndigoHoodFanAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceHoodLevelListItem;
import com.ralrivia.android.smartgrid.view.listitem.ScanToCookListItem;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

/**
 * The Class ApplianceDetailFragment.
 */

public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements
        TemperatureAndTimeInfoView.DelayListener, TemperatureAndTimeInfoViewMicrowave.DelayListener,
        YummlylistItem.DetailsOptionSelected, SocketListener {

    private ApplianceHoodLevelListItem listItemHoodLight;
    private ApplianceHoodLevelListItem listItemHoodFan;
    private ApplianceHoodLevelListItem listItemHoodIndigoFan;
    private ApplianceHoodLevelListItem listItemDespenserLight;

    private MicrowaveHoodLightAppliance.HoodLightStatus statusHoodLightState;
    private MicrowaveHoodFanAppliance.HoodFanStatus statusHoodFanState;
    private MicrowaveIndigoHoodFanAppliance.HoodFanStatus statusIndigoHoodFanState;
    private DespenserLightAppliance.DespenserLightStatus statusDispenserLightState;

    /**
     * One Handler is created per click on the calling thread's looper. It holds only the latest
     * delayed command.
     */
    private Handler hoodUpdateThread;
    private boolean HOOD_STATUS_UPDATE_FLAG = false;

    /**
     * Builds the scan-to-cook or Yummly row. A recycled view is reused and must be a
     * ScanToCookListItem.
     */
    private View scanToCookYummlyView(View convertView, int position) {
        ScanToCookListItem listItemScanToCook = (ScanToCookListItem) convertView;
        if (convertView == null) {
            listItemScanToCook = new ScanToCookListItem(getActivity(), null, position, getAppliance());
        }
        boolean isRunning = checkApplianceRunning();

        if (!getAppliance().isOnline() || isRunning || getAppliance().getControlLockStatusBoolean()) {
            listItemScanToCook.setEnabled(false);
            listItemScanToCook.setAlpha(0.5F);
            // Clearing the listener makes a disabled row ignore clicks as well as look dimmed.
            InstrumentationCallbacks.setOnClickListenerCalled(listItemScanToCook, null);

        } else if (getAppliance().isOnline() && !isRunning) {
            listItemScanToCook.setEnabled(true);
            listItemScanToCook.setAlpha(1.0F);
            activateListeners(listItemScanToCook, position);
        }
        return listItemScanToCook;
    }

    /**
     * Position 0 opens scan-to-cook and position 1 opens Yummly recipes. Any other position gets
     * no listener.
     */
    private void activateListeners(ScanToCookListItem listItemScanToCook, int pos) {
        switch (pos) {
            case 0:
                InstrumentationCallbacks.setOnClickListenerCalled(listItemScanToCook, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showScanToCookActivity();
                    }
                });
                break;
            case 1:
                InstrumentationCallbacks.setOnClickListenerCalled(listItemScanToCook, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        yummlyRecipesButtonClicked();
                    }
                });
                break;
        }
    }

    /**
     * Returns true when scan-to-cook must be blocked. An offline appliance counts as running.
     */
    private boolean checkApplianceRunning() {
        Appliance appliance = getAppliance();
        if (appliance.isOnline()) {
            if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                Oven oven = (Oven) getAppliance();
                // A combo counts as running only when both the oven and the microwave cavity run.
                // One busy cavity still allows scan-to-cook.
                if (appliance.isMinervaCombo()) {//Both running
                    if (oven.isApplianceRunningOven() && oven.isApplianceRunningMicrowave()) {
                        return true;
                    }
                } else if (appliance.isMinervaDouble()) {
                    // A double oven likewise needs both cavities running.
                    if (oven.isApplianceRunningOven() && oven.isApplianceRunningOvenLowerCavity()) {
                        return true;
                    }
                } else {
                    // A single oven also counts as busy in sabbath mode or while a setting is
                    // shown on the display.
                    if (oven.isApplianceRunningOven() || oven.isOvenSabbathModeEnabled()
                            || oven.isApplianceSetOnDisplay()) {
                        return true;
                    }
                }
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                // A microwave counts as busy whenever its mode is not idle.
                if (!getAppliance().getMHCModeStatusIdle()) {
                    return true;
                }
            }
            // Online appliances of any other category never count as running.
            return false;
        } else {
            return true;
        }
    }

    private View getHoodLightModeView(int pos, View convertView, ViewGroup parent) {
        listItemHoodLight = (ApplianceHoodLevelListItem) convertView;
        if (convertView == null) {
            listItemHoodLight = new ApplianceHoodLevelListItem(getActivity());
        }
        String hoodLight_Text = getString(R.string.hood_light);
        // Without a model key the string resource is shown. Otherwise the CMS label is used, with
        // the resource string as its default.
        if (getAppliance() == null || getAppliance().getDateModelKey() == null) {
            listItemHoodLight.setText(WCloudUtils.getDisplayString(hoodLight_Text));
        } else {
            hoodLight_Text = WCloudUtils.getCMSValueFromKey(getActivity(),
                    getAppliance().getDateModelKey(), "Hood_OperationSetSurfaceLight.Label",
                    hoodLight_Text);
            listItemHoodLight.setText(WCloudUtils.getDisplayString(hoodLight_Text));
        }
        listItemHoodLight.initForHoodLight();

        if (HOOD_STATUS_UPDATE_FLAG) {
            HOOD_STATUS_UPDATE_FLAG = false;
        } else {
            listItemHoodLight.setHoodLightStatus(getAppliance().getHoodLightStatus());
            statusHoodLightState = getAppliance().getHoodLightStatus();
        }
        // The listener is replaced on every bind, so a recycled view never keeps an older handler.
        InstrumentationCallbacks.setOnClickListenerCalled(listItemHoodLight.getListItemLevelLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener reads the field, not a local, so it always updates the item bound
                // most recently.
                statusHoodLightState = setOnlineHoodLightStatus(statusHoodLightState);
                listItemHoodLight.setHoodLightStatus(statusHoodLightState);
                hoodUpdateThread("Hood_OperationSetSurfaceLight");
                AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed",
                        "HoodLight_Clicked");
            }
        });
        // Hood controls are disabled while offline or in microwave sabbath mode.
        if (!getAppliance().isOnline() || getAppliance().isMicrowaveSabbathModeActive()) {
            listItemHoodLight.configureDisabledView();
            listItemHoodLight.configureHoodOnClick(false);
        } else {
            listItemHoodLight.configureEnabledView();
            listItemHoodLight.configureHoodOnClick(true);
        }
        return listItemHoodLight;
    }

    private View getHoodFanModeView(int pos, View convertView, ViewGroup parent) {
        listItemHoodFan = (ApplianceHoodLevelListItem) convertView;
        if (convertView == null) {
            listItemHoodFan = new ApplianceHoodLevelListItem(getActivity());
        }
        String hoodFan_Text = getString(R.string.hood_fan);
        if (getAppliance() == null || getAppliance().getDateModelKey() == null) {
            listItemHoodFan.setText(hoodFan_Text);
        } else {
            hoodFan_Text = WCloudUtils.getCMSValueFromKey(getActivity(),
                    getAppliance().getDateModelKey(), "Hood_OperationSetExhaustFanSpeed.Label",
                    hoodFan_Text);
            listItemHoodFan.setText(WCloudUtils.getDisplayString(hoodFan_Text));
        }
        listItemHoodFan.initForHoodFan();

        if (HOOD_STATUS_UPDATE_FLAG) {
            HOOD_STATUS_UPDATE_FLAG = false;
        } else {
            listItemHoodFan.setHoodFanStatus(getAppliance().getHoodFanStatus());
            statusHoodFanState = getAppliance().getHoodFanStatus();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(listItemHoodFan.getListItemLevelLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusHoodFanState = setOnlineHoodFanStatus(statusHoodFanState);
                listItemHoodFan.setHoodFanStatus(statusHoodFanState);
                hoodUpdateThread("Hood_OperationSetExhaustFanSpeed");
                AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed",
                        "HoodFan_Clicked");
            }
        });
        if (!getAppliance().isOnline() || getAppliance().isMicrowaveSabbathModeActive()) {
            listItemHoodFan.configureDisabledView();
            listItemHoodFan.configureHoodOnClick(false);
        } else {
            listItemHoodFan.configureEnabledView();
            listItemHoodFan.configureHoodOnClick(true);
        }
        return listItemHoodFan;
    }

    private View getHoodFanIndigoModeView(int pos, View convertView, ViewGroup parent) {
        listItemHoodIndigoFan = (ApplianceHoodLevelListItem) convertView;
        if (convertView == null) {
            listItemHoodIndigoFan = new ApplianceHoodLevelListItem(getActivity());
        }
        String hoodFan_Text = getString(R.string.hood_fan);
        listItemHoodIndigoFan.setText(WCloudUtils.getDisplayString(hoodFan_Text));
        listItemHoodIndigoFan.initForHoodFanIndigo();

        if (HOOD_STATUS_UPDATE_FLAG) {
            HOOD_STATUS_UPDATE_FLAG = false;
        } else {
            listItemHoodIndigoFan.setHoodFanIndigoStatus(getAppliance().getHoodFanIndigoStatus());
            statusIndigoHoodFanState = getAppliance().getHoodFanIndigoStatus();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(listItemHoodIndigoFan.getListItemLevelLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusIndigoHoodFanState = setOnlineIndigoHoodFanStatus(statusIndigoHoodFanState);
                listItemHoodIndigoFan.setHoodFanIndigoStatus(statusIndigoHoodFanState);
                hoodUpdateThread("Hood_OperationSetExhaustFanSpeed");
                AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed",
                        "HoodFan_Clicked");
            }
        });

        if (!getAppliance().isOnline() || getAppliance().isMicrowaveSabbathModeActive()) {
            listItemHoodIndigoFan.configureDisabledView();
            listItemHoodIndigoFan.configureHoodOnClick(false);
        } else {
            listItemHoodIndigoFan.configureEnabledView();
            listItemHoodIndigoFan.configureHoodOnClick(true);
        }
        return listItemHoodIndigoFan;
    }

    private View getDispenserLight(int pos, View convertView, ViewGroup parent) {
        listItemDespenserLight = (ApplianceHoodLevelListItem) convertView;
        if (convertView == null) {
            listItemDespenserLight = new ApplianceHoodLevelListItem(getActivity());
        }
        String dispenserLight_Text = getString(R.string.dispenser_light);
        listItemDespenserLight.setText(dispenserLight_Text);
        listItemDespenserLight.initForDispenserLight();

        if (HOOD_STATUS_UPDATE_FLAG) {
            HOOD_STATUS_UPDATE_FLAG = false;
        } else {
            listItemDespenserLight.setDispenserLightStatus(getAppliance().getDispenserLight());
            statusDispenserLightState = getAppliance().getDispenserLight();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(listItemDespenserLight.getListItemLevelLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                statusDispenserLightState = setOnlineDispenserLightStatus(statusDispenserLightState);
                listItemDespenserLight.setDispenserLightStatus(statusDispenserLightState);
                hoodUpdateThread("DisplaySetNightLightBrightness");
            }
        });
        // For appliances other than a Bella refrigerator, only the look changes when offline. The
        // click setting is left as it was.
        if (!getAppliance().isOnline()) {
            listItemDespenserLight.configureDisabledView();
        }

        // A Bella refrigerator is also locked out by control lock or a power-out spoilage alert.
        // Both the look and the click handling are set here.
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.REFRIGERATOR &&
                getAppliance().isBellaRefrigerator()) {
            Refrigerator refrigerator = (Refrigerator) getAppliance();
            if (!getAppliance().isOnline() || getAppliance().getControlLockStatusBoolean() ||
                    refrigerator.isPowerOutFoodSpoilageAlertCopy()) {
                listItemDespenserLight.configureDisabledView();
                listItemDespenserLight.configureHoodOnClick(false);
            } else {
                listItemDespenserLight.configureEnabledView();
                listItemDespenserLight.configureHoodOnClick(true);
            }
        }
        return listItemDespenserLight;
    }

    private void updateHoodFanStatusRequest(MicrowaveHoodFanAppliance.HoodFanStatus status) {
        if (getAppliance() != null) {
            String hoodFanStatus = status.toString();
            // The enum name is turned into the key defined for this attribute. An empty name is
            // sent unchanged.
            if (!TextUtils.isEmpty(hoodFanStatus)) {
                hoodFanStatus = getAppliance().getEnumKeyFromDDM("Hood_OperationSetExhaustFanSpeed", hoodFanStatus);
            }
            ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest
                    ("Hood_OperationSetExhaustFanSpeed", hoodFanStatus);
            mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest,
                    Appliance.ApplianceRequestTag.SET_FAN_FRESH);
        }
    }

    private void updateIndigoHoodFanStatusRequest(MicrowaveIndigoHoodFanAppliance.HoodFanStatus status) {
        if (getAppliance() != null) {
            String hoodFanStatus = status.toString();
            if (!TextUtils.isEmpty(hoodFanStatus)) {
                hoodFanStatus = getAppliance().getEnumKeyFromDDM("Hood_OperationSetExhaustFanSpeed", hoodFanStatus);
            }
            ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest
                    ("Hood_OperationSetExhaustFanSpeed", hoodFanStatus);
            mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest, Appliance
                    .ApplianceRequestTag.SET_AFFRESH_STATUS);
        }
    }

    private void updateHoodLightStatusRequest(MicrowaveHoodLightAppliance.HoodLightStatus status) {
        if (getAppliance() != null) {
            String hoodLightStatus = status.toString();
            // Only OFF, LOW and HIGH are mapped to these codes. Any other value is sent as its
            // enum name.
            if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.OFF)) {
                hoodLightStatus = "0";
            } else if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.LOW)) {
                hoodLightStatus = "2";
            } else if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.HIGH)) {
                hoodLightStatus = "4";
            }
            ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest
                    ("Hood_OperationSetSurfaceLight", hoodLightStatus);
            mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest,
                    Appliance.ApplianceRequestTag.SET_HOOD_LIGHT_STATUS);
        }
    }

    private void updateDispenserLightStatusRequest(DespenserLightAppliance.DespenserLightStatus status) {
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        // The dispenser light is written as the "Sys" attribute on a data object rather than as a
        // command request.
        if (getAppliance() != null) {
            applianceDataObject.setAttribute("Sys", "DisplaySetNightLightBrightness", status
                    .toString());
            mMercuryStore.setApplianceDataObject(getAppliance().getId(), applianceDataObject,
                    Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS);
        }
    }

    // Sends the hood/dispenser command after a short delay; a newer click replaces the pending one.
    private void hoodUpdateThread(final String HOOD_TYPE) {
        try {
            if (hoodUpdateThread != null) {
                // The Handler is shared by every hood and dispenser item, so this also cancels a
                // pending command for a different item, not only the one clicked.
                hoodUpdateThread.removeCallbacksAndMessages(null);
                hoodUpdateThread = null;
            }
            // This flag makes the next builder skip reloading status from the appliance, so the
            // level just picked is not overwritten by an older server value. It is shared by all
            // four builders, and whichever runs first clears it.
            HOOD_STATUS_UPDATE_FLAG = true;
            hoodUpdateThread = new Handler();
            // The command is built from the status field when the delay ends, not when clicked.
            // Three clicks within 2000 ms send one command carrying the final level.
            hoodUpdateThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (HOOD_TYPE.equals("Hood_OperationSetSurfaceLight")) {
                        updateHoodLightStatusRequest(statusHoodLightState);
                    } else if (HOOD_TYPE.equals("Hood_OperationSetExhaustFanSpeed")) {
                        // Both fan views post the same key. The model check decides which status
                        // field is sent, so the standard fan state is sent only for an MHC76 model
                        // key.
                        if (getAppliance().isMHC76(getAppliance().getDateModelKey())) {
                            updateHoodFanStatusRequest(statusHoodFanState);
                        } else {
                            updateIndigoHoodFanStatusRequest(statusIndigoHoodFanState);
                        }
                    } else if (HOOD_TYPE.equals("DisplaySetNightLightBrightness")) {
                        updateDispenserLightStatusRequest(statusDispenserLightState);
                    }
                    // Setting the flag again after sending keeps the local level through the next
                    // rebind, which may arrive before the appliance reports the new value.
                    HOOD_STATUS_UPDATE_FLAG = true;
                }
            }, 2000L);
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * Each click steps the fan down one level and wraps from OFF to HIGH: OFF, HIGH, MEDIUMHIGH,
     * MEDIUM, LOW, OFF. Any unlisted value gives OFF. A null status throws.
     */
    public MicrowaveHoodFanAppliance.HoodFanStatus setOnlineHoodFanStatus(MicrowaveHoodFanAppliance
                                                                                  .HoodFanStatus status) {
        if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.OFF)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.HIGH;
        } else if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.LOW)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.OFF;
        } else if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUM)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.LOW;
        } else if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUMHIGH)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUM;
        } else if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.HIGH)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUMHIGH;
        }
        return MicrowaveHoodFanAppliance.HoodFanStatus.OFF;
    }

    /**
     * Same downward cycle with the extra MEDIUMLOW step. Here a null status gives OFF.
     */
    public MicrowaveIndigoHoodFanAppliance.HoodFanStatus setOnlineIndigoHoodFanStatus(MicrowaveIndigoHoodFanAppliance
                                                                                              .HoodFanStatus status) {
        if (status == null) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.HIGH;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.LOW)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMLOW)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.LOW;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUM)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMLOW;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMHIGH)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUM;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.HIGH)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMHIGH;
        }
        return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF;
    }

    /**
     * The light cycles OFF, HIGH, LOW, OFF. A null status throws.
     */
    public MicrowaveHoodLightAppliance.HoodLightStatus setOnlineHoodLightStatus(MicrowaveHoodLightAppliance
                                                                                        .HoodLightStatus status) {
        if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.OFF)) {
            return MicrowaveHoodLightAppliance.HoodLightStatus.HIGH;
        } else if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.LOW)) {
            return MicrowaveHoodLightAppliance.HoodLightStatus.OFF;
        } else if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.HIGH)) {
            return MicrowaveHoodLightAppliance.HoodLightStatus.LOW;
        }
        return MicrowaveHoodLightAppliance.HoodLightStatus.OFF;
    }

    /**
     * The dispenser light cycles OFF, MAXIMUM, MEDIUM, OFF. Any other value gives OFF. A null
     * status throws.
     */
    public DespenserLightAppliance.DespenserLightStatus setOnlineDispenserLightStatus
            (DespenserLightAppliance.DespenserLightStatus status) {
        if (status.equals(DespenserLightAppliance.DespenserLightStatus.OFF)) {
            return DespenserLightAppliance.DespenserLightStatus.MAXIMUM;
        } else if (status.equals(DespenserLightAppliance.DespenserLightStatus.MEDIUM)) {
            return DespenserLightAppliance.DespenserLightStatus.OFF;
        } else if (status.equals(DespenserLightAppliance.DespenserLightStatus.MAXIMUM)) {
            return DespenserLightAppliance.DespenserLightStatus.MEDIUM;
        }
        return DespenserLightAppliance.DespenserLightStatus.OFF;
    }
}
