/*
 * Drives the detail screen for a Loki appliance. It lists the screen's rows, builds the remote
 * start/cancel button, the control-lock switch and per-attribute switches, and reacts to event-bus
 * messages about smart tips, appliance updates and vacation-assist failures. The appliance is
 * cached in mLoki. getAppliance fills it lazily and setAppliance replaces it, and the click
 * listeners re-read it when they fire, so they act on the latest state. Commands go out through
 * mMercuryStore, and the smart-tip fields written by the event handlers are what getSmartTipResId
 * and getSmartTipTitleResId hand back.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetVacationAssistFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SmartTipFailureMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Loki;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.LokiBurnerWCE97US6HView;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.MeatProbeStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

public class LokiDetailFragment extends ApplianceDetailFragment {

    /**
     * Bundle key for the cavity index, written only by the two-argument newInstance; onCreate
     * reads it with a default of 0, so fragments made by the one-argument factory read 0.
     */
    private static final String ARG_SELECTED_LOKI_CAVITY = "LokiDetailFragment.selectedOvenCavity";

    /**
     * Cached appliance, assigned by setAppliance, getApplianceItemElements and the generic switch
     * listener; several methods dereference it directly and so rely on getAppliance having filled
     * it first.
     */
    private Loki mLoki;
    /**
     * Built once on the first getControlLockSwitch call and then reused; every later call rewrites
     * its label, enabled state, checked state and both click listeners.
     */
    private ApplianceControlSwitchListItem mControlLockSwitch;
    /**
     * Built once in getRemoteStartButton and reused; each call re-derives its text, enabled state,
     * alpha and listeners from the current appliance.
     */
    private RemoteControlButtonListItem mRemoteControlButton;
    private LocationClass checkLocation;

    /**
     * Reacts only to the switch turning on, by opening the sabbath-mode alarm screen for this
     * appliance id; turning it off starts nothing.
     */
    CompoundButton.OnCheckedChangeListener mSabathModeSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked) {
                Intent intent = SabathModeAlarmActivity.newIntent(getActivity(), mApplianceId);
                startActivity(intent);
            }
        }
    };

    private MeatProbeStatusButton mMeatProbeStatusButton = null;

    /**
     * Stores only the appliance id, under the same key the two-argument factory uses, so no cavity
     * index is set.
     */
    public static LokiDetailFragment newInstance(int applianceId) {
        LokiDetailFragment fragment = new LokiDetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the one-argument factory plus the cavity index under ARG_SELECTED_LOKI_CAVITY.
     */
    public static LokiDetailFragment newInstance(int applianceId, int cavityIndex) {
        LokiDetailFragment fragment = new LokiDetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        args.putInt(ARG_SELECTED_LOKI_CAVITY, cavityIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments().getInt(ARG_SELECTED_LOKI_CAVITY, 0);
        // Kept ahead of the mMercuryStore call two lines down, which relies on this fragment
        // having been injected.
        InjectionUtils.injectClass(getActivity(), LokiDetailFragment.this);
        AnalyticsHelper.trackScreen(getActivity(), "Oven Details");
        checkLocation = mMercuryStore.getCurrentLocation();
    }

    /**
     * Returns an empty list when no appliance can be obtained; otherwise it caches the appliance
     * as a Loki (a ClassCastException if it is another type) and returns the same ten elements in
     * this fixed order.
     */
    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {

        List<ApplianceItemElement> items = new ArrayList<>();

        Appliance appliance = getAppliance();
        if (appliance == null) {
            return items;
        }
        mLoki = (Loki) appliance;
        items.add(new ApplianceItemElement(ApplianceItemType.INFO));
        items.add(new ApplianceItemElement(ApplianceItemType.STATUS));
        items.add(new ApplianceItemElement(ApplianceItemType.BURNER_VIEW));
        items.add(new ApplianceItemElement(ApplianceItemType.BURNER_TIMER));

        // The CONTROL_LOCK extra is what getControlSwitch matches to send this row to
        // getControlLockSwitch instead of building a switch for a String attribute key.
        items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.CONTROL_LOCK));
        // Add tools buttons
        items.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));

        items.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
        items.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
        items.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));
        items.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));

        return items;
    }

    /**
     * Reuses convertView when one is passed, assuming it is a LokiBurnerWCE97US6HView, creates a
     * new one otherwise, and binds the cached mLoki to it.
     */
    private View getApplianceInfoView(View convertView, ViewGroup container) {
        LokiBurnerWCE97US6HView applianceInfoView =
                (LokiBurnerWCE97US6HView) convertView;
        if (applianceInfoView == null) {
            applianceInfoView = new LokiBurnerWCE97US6HView(getActivity());
        }
        applianceInfoView.setAppliance(mLoki);
        return applianceInfoView;
    }


    /**
     * When nothing is cached it calls loadAppliance and then returns whatever mLoki holds, which
     * can still be null, so callers that dereference the result need an appliance to be loaded.
     */
    @Override
    protected Loki getAppliance() {
        if (mLoki == null) {
         loadAppliance();
        }
        return mLoki;
    }

    @Override
    protected void setAppliance(Appliance appliance) {
        mLoki = (Loki) appliance;
    }

    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {

        List<ApplianceStatusButton> buttons = new ArrayList<>();

        return buttons;
    }

    @Override
    public boolean isKitchenTimerEnabled() {
        // Kitchen timer is unavailable while sabbath mode is on
        return super.isKitchenTimerEnabled() && !mLoki.isOvenSabbathModeEnabled();
    }

    /**
     * Returns the tip text chosen by the smart-tip event handlers, or null until one of them has
     * run.
     */
    @Override
    String getSmartTipResId() {
        return smartTipContent;
    }

    /**
     * The button is made once, but its label, state and listeners are re-derived from the
     * appliance on every call so that repeated UI updates reflect the latest machine state.
     */
    protected ApplianceControlButtonListItem getRemoteStartButton() {


        Appliance loki = getAppliance();
        if (mRemoteControlButton == null) {
            mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
            mRemoteControlButton.setTextOn(R.string.cancel);
            mRemoteControlButton.setTextOff(R.string.start);

        }
        if(loki != null) {
            mRemoteControlButton.setInfoButtonVisibility(true);
            // Looks up a CMS label with the key itself as the fallback; if the result equals that
            // fallback (ignoring case), the second label key is looked up instead.
            String remoteControlEnableText = WCloudUtils.
                    getCMSValueFromKey(getActivity(),
                            getAppliance().getDateModelKey(),
                            "XCat_RemoteSetRemoteControlEnable.Label",
                            "XCat_RemoteSetRemoteControlEnable");
            if (remoteControlEnableText.equalsIgnoreCase("XCat_RemoteSetRemoteControlEnable")) {

                remoteControlEnableText = WCloudUtils.
                        getCMSValueFromKey(getActivity(),
                                getAppliance().getDateModelKey(),
                                "Appliance_RemoteControlEnabled.Label",
                                "Appliance_RemoteControlEnabled");

            }
            mRemoteControlButton.setText(remoteControlEnableText);

            // Offline or with remote control off, the button is disabled at alpha 0.5. "Running"
            // checks it, enabled unless the cycle state is "CycleCancelDrain". "ProgrammingMode"
            // unchecks and enables it, and any other or null state disables it without touching
            // the check. Example: online, enabled, "Running", "CycleCancelDrain" gives checked,
            // disabled, alpha 0.5.
            if (mLoki.isOnline() && loki.isDishwasherRemoteControlEnabled()) {

                String isRemoteStart = loki.getDiswasherMachineState();
                if (isRemoteStart != null &&
                        isRemoteStart.equals("Running")) {
                    mRemoteControlButton.setCheckedWithoutListener(true);
                    String dishwasherCycleState = loki.getDishWasherCycleStateName();
                    if((dishwasherCycleState != null &&
                            dishwasherCycleState.equals("CycleCancelDrain"))){
                        mRemoteControlButton.setEnabled(false);
                        mRemoteControlButton.getStatusButton().setAlpha(0.5f);
                    }else{
                        mRemoteControlButton.setEnabled(true);
                        mRemoteControlButton.getStatusButton().setAlpha(1.0f);
                    }

                } else if (isRemoteStart != null &&
                        isRemoteStart
                                .equals("ProgrammingMode")) {
                    mRemoteControlButton.setEnabled(true);
                    mRemoteControlButton.getStatusButton().setAlpha(1.0f);
                    mRemoteControlButton.setCheckedWithoutListener(false);

                } else {
                    mRemoteControlButton.setEnabled(false);
                    mRemoteControlButton.getStatusButton().setAlpha(0.5f);
                }
            } else {
                mRemoteControlButton.setEnabled(false);
                mRemoteControlButton.getStatusButton().setAlpha(0.5f);
            }

            // Replaced on every call, so the callbacks capture the loki obtained in this call and
            // use its id for sendCommand.
            mRemoteControlButton.setRemoteControlButtonListener(
                    new RemoteControlButtonListItem.RemoteControlButtonListener() {
                        @Override
                        public void onStartClicked() {
                            Appliance appliance = getAppliance();
                            AnalyticsHelper.logEvent("DishwasherDetails", "CleanConnect.addAppliance",
                                    "button_pressed", "Remote Control Start");
                            // Resolves the numeric value of "Start" from the device shadow, sends
                            // it, then immediately marks the machine "Running" locally and saves
                            // it without waiting for a reply, and updateUI redraws using that
                            // local state.
                            int enumKeyFromShadow = getAppliance().getEnumKeyFromShadow("Cavity_OperationSetStartCommand", "Start");
                            ApplianceCommandRequest startDishwasherCycle
                                    = getAppliance().setCommandRequest("Cavity_OperationSetStartCommand", enumKeyFromShadow);

                            mMercuryStore.sendCommand(loki.getSaid(),
                                    startDishwasherCycle,
                                    Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
                            appliance.setDiswasherMachineState
                                    ("Running");
                            mMercuryStore.updateAppliance(appliance);
                            updateUI();
                        }

                        @Override
                        public void onPauseClicked() {

                            Appliance appliance =  getAppliance();
                            // Cancel asks for confirmation first; only the positive "quit cycle"
                            // button sends StopCancel and marks the state "Standby". With no
                            // onNegative override, "resume cycle" just closes the dialog and sends
                            // nothing.
                            new WHPMaterialDialogBuilder(getActivity())
                                    .content(R.string.cycle_cancel_info_message)
                                    .negativeText(R.string.resume_cycle)
                                    .positiveText(R.string.quit_cycle)
                                    .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onPositive(MaterialDialog dialog) {
                                            super.onPositive(dialog);
                                            AnalyticsHelper.logEvent("DryerDetails", "DryerAppliance",
                                                    "button_pressed", "Remote Control Pause");
                                            int enumKey = getAppliance().getEnumKeyFromShadow("Cavity_OperationSetStartCommand", "StopCancel");
                                            ApplianceCommandRequest stopCycle
                                                    = getAppliance().setCommandRequest("Cavity_OperationSetStartCommand", enumKey);

                                            mMercuryStore.sendCommand(loki.getSaid(),
                                                    stopCycle,
                                                    Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
                                            appliance.setDiswasherMachineState
                                                    ("Standby");
                                            mMercuryStore.updateAppliance(appliance);
                                            updateUI();

                                        }
                                    })
                                    .show();
                        }
                    }
            );
        }
        // This runs even when the appliance is null, so the button is created before the
        // appliance check.
        mRemoteControlButton.getInfoButton().setVisibility(View.VISIBLE);
        // Opens the tools detail screen titled with the remote control string and its description,
        // for the current appliance id.
        mRemoteControlButton.getInfoButton().setOnClickListener(view ->
                startActivity(ToolsItemDetailsActivity.newIntent(getActivity(),
                        mApplianceId, getString(R.string.remote_control),
                        getString(R.string.remote_control_description))));

        return mRemoteControlButton;
    }

    @Override
    String getSmartTipTitleResId() {
        return smartTipTitle;
    }

    /**
     * Written only by the two smart-tip event handlers; both stay null until one of those events
     * arrives.
     */
    private String smartTipTitle = null;
    private String smartTipContent = null;

    /**
     * Shared by the smart-tip picker and randomNumberInRange.
     */
    private Random mRandom = new Random();

    /**
     * Picks a random tip index in [0, size). Example: 3 tips give nextInt(3), an index from 0 to
     * 2, always below the size, so a tip is used. Any exception here, such as a null tip list, is
     * caught and discarded, leaving the fields as they were.
     */
    public void onEvent(LoadSmartTipSuccessMessage loadSmartTipSuccessMessage) {

        try {
            int rangeMin = 0;
            int rangeMax = 0 + (loadSmartTipSuccessMessage.getSmartTipsArray().size());
            // An empty list falls through to the default tip below
            int randomNumber = rangeMax > rangeMin ? mRandom.nextInt(rangeMax - rangeMin) + rangeMin : rangeMin;
            if ((loadSmartTipSuccessMessage.getSmartTipsArray().size()) > randomNumber) {
                smartTipContent =
                        loadSmartTipSuccessMessage.getSmartTipsArray().
                                get(randomNumber).getApplianceSmartTipContent();
                smartTipTitle =
                        loadSmartTipSuccessMessage.getSmartTipsArray().
                                get(randomNumber).getApplianceSmartTipTitle();
            } else {
                smartTipContent =
                        getString(R.string.microvae_care_tip);
                smartTipTitle = "";
            }
            // Reached only when the tip fields were assigned without an exception.
            loadAppliance();
        } catch (Exception e) {
            e.getMessage();
        }


    }

    /**
     * Uses the same fallback as an empty tip list: the built-in care tip and an empty title.
     */
    public void onEvent(SmartTipFailureMessage smartTipFailureMessage) {

        smartTipContent =
                getString(R.string.microvae_care_tip);
        smartTipTitle = "";
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Marker stored as an element's extra to tell the control-lock row apart from rows whose extra
     * is a String attribute key.
     */
    enum CustomDisplayType {
        CONTROL_LOCK

    }


    /**
     * CONTROL_LOCK goes to the shared lock switch, a String extra gets a new switch bound to that
     * attribute key, and any other extra, including null, falls to the base class.
     */
    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement
                                                                              applianceItemElement) {

        if (CustomDisplayType.CONTROL_LOCK.equals(applianceItemElement.getExtra())) {
            return getControlLockSwitch();
        } else if (applianceItemElement.getExtra() instanceof String) {

            return getSwitchView((String) applianceItemElement.getExtra());

        }

        return super.getControlSwitch(applianceItemElement);
    }

    /**
     * Returns null for every element, so this class supplies no custom item view through this
     * hook.
     */
    @Override
    protected View getApplianceItemView(ApplianceItemElement
                                                        applianceItemElement, View convertView, ViewGroup viewGroup) {
        return null;
    }

    /**
     * The label comes from CMS with the localized string as fallback when a date model key exists.
     * The switch and its action button are enabled only when the appliance is online and the
     * cooktop status attribute is not "2". Example: online with status "2" disables both; online
     * with no status attribute leaves "" and enables both.
     */
    protected ApplianceControlSwitchListItem getControlLockSwitch() {
        if (mControlLockSwitch == null) {
            mControlLockSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (getAppliance().getDateModelKey() != null) {
            mControlLockSwitch.setText(WCloudUtils.
                    getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(),
                            "Sys_OperationSetControlLock.Label", getString(R.string.control_lock)));
        } else {
            mControlLockSwitch.setText(getString(R.string.control_lock));
        }

        if (getAppliance().isOnline()) {
            String cooktopStatus = "";
            // Each step of the shadow, attributes and entry chain is null-checked; a missing link
            // leaves cooktopStatus as "", which counts as not "2".
            if (getAppliance().getDeviceShadow() != null && getAppliance().getDeviceShadow().
                    getAttributes() != null && getAppliance().getDeviceShadow().getAttributes().
                    get("Cooktop_OperationStatusState") != null) {
                cooktopStatus = getAppliance().getDeviceShadow().
                        getAttributes().get("Cooktop_OperationStatusState").getValue();
            }
            if ((cooktopStatus != null) && (cooktopStatus.equals("2"))) {
                mControlLockSwitch.setActionButtonEnable(false);
                mControlLockSwitch.setSwitchEnabled(false);
            } else {
                mControlLockSwitch.setSwitchEnabled(true);
                mControlLockSwitch.setActionButtonEnable(true);
            }

        } else {
            mControlLockSwitch.setSwitchEnabled(false);
            mControlLockSwitch.setActionButtonEnable(false);
        }

        //Control Lock Value
        mControlLockSwitch.setSwitchChecked(getAppliance().getControlLockStatusBoolean());
        // Sends 1 for locked and 0 for unlocked under the control-lock request tag; unlike the
        // generic switches, no local attribute is written here.
        mControlLockSwitch.setSwitchListener((buttonView, isChecked) -> {
            AnalyticsHelper.logEvent("dishWasherDetails", "DishWasherAppliance",
                    "button_pressed", "Control Lock");
            ApplianceCommandRequest sysControlLockRequest = getAppliance().setCommandRequest("Sys_OperationSetControlLock",
                    isChecked ? 1 : 0);
            mMercuryStore.sendCommand(mLoki.getSaid(),
                    sysControlLockRequest, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
        });

        mControlLockSwitch.setInfoButtonVisibility(true);
        mControlLockSwitch.getInfoButton().setOnClickListener(view ->
                startActivity(ToolsItemDetailsActivity.newIntent(getActivity(),
                        mApplianceId, getString(R.string.control_lock),
                        getString(R.string.control_lock_description))));
        return mControlLockSwitch;
    }


    /**
     * Builds a new switch on every call, with no caching. A null appliance yields a bare switch
     * with no text or listener, and any exception during setup is caught, so a partly configured
     * switch can be returned.
     */
    protected ApplianceControlSwitchListItem getSwitchView(final String key) {
        ApplianceControlSwitchListItem switchView = new ApplianceControlSwitchListItem(getActivity());
        try {
            final Appliance appliance = getAppliance();

            String CMSkey = "";
            if (appliance != null) {
                // The smart heated dry key takes its checked state from isHeatDryChecked; every
                // other key reads a Sys boolean through getValue. Both paths enable the switch.
                if (appliance != null && key != null && key.equals("Cavity_CycleSetOptionSmartHeatedDry")) {
                    if (appliance != null) {
                        String CMSEntity = key + ".Label";
                        CMSkey = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDateModelKey(), CMSEntity, key);
                        switchView.setSwitchChecked(appliance.isHeatDryChecked());

                        if ((appliance.isOnline()) && (appliance.getLokiState() != null) &&
                                (appliance.getLokiState().equals("ProgrammingMode")) && (appliance.getCycleType() != -1)) {
                        }

                        switchView.setSwitchEnabled(true);
                    }

                } else {
                    if (appliance != null) {
                        String CMSEntity = key + ".Label";
                        CMSkey = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDateModelKey(), CMSEntity, key);
                        switchView.setSwitchEnabled(true);
                        switchView.setSwitchChecked(getValue(key));
                    }

                }

                if (mLoki.isOffline() || mLoki.isKosherFriendlyEnabled()) {
                    switchView.setSwitchEnabled(true);

                }

                final ApplianceControlSwitchListItem finalSwitchView = switchView;
                // The label is the CMS value for key + ".Label", or the key itself as the lookup
                // fallback.
                switchView.setText(CMSkey);
                // Reads the new state from the switch view rather than the isChecked argument.
                // Heated dry writes "Enabled" or "Disabled" into the Cavity entity, locally and in
                // a data object saved through saveDishWasherCycle; other keys write the boolean to
                // the Sys entity via setApplianceAttribute. Both paths then save the local copy
                // with updateAppliance.
                switchView.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (getAppliance() != null) {

                            mLoki = getAppliance();
                            // Revert the toggle while the appliance is offline
                            if (mLoki.isOffline()) {
                                finalSwitchView.setSwitchChecked(!finalSwitchView.isSwitchChecked());
                            } else {

                                if (key != null && key.equals("Cavity_CycleSetOptionSmartHeatedDry")) {

                                    ApplianceDataObject dishWasherObject = new ApplianceDataObject();

                                    if (finalSwitchView.isSwitchChecked()) {
                                        mLoki.setEntityAttributeValue("Cavity", key, "Enabled");

                                        dishWasherObject.setAttribute("Cavity", key, "Enabled");

                                    } else {
                                        mLoki.setEntityAttributeValue("Cavity", key, "Disabled");

                                        dishWasherObject.setAttribute("Cavity", key, "Disabled");


                                    }

                                    mMercuryStore.saveDishWasherCycle(mLoki.getId(),
                                            dishWasherObject, getToolsRequestTag(key));
                                } else {
                                    mLoki.setEntityAttributeValue("Sys", key, finalSwitchView.isSwitchChecked());
                                    mMercuryStore.setApplianceAttribute(mLoki.getId(),
                                            "Sys",
                                            key, finalSwitchView.isSwitchChecked(),
                                            getToolsRequestTag(key));
                                }
                                mMercuryStore.updateAppliance(mLoki);

                            }
                        }
                    }
                });
                String description = "";
                // A String switch throws on a null key, and the outer catch then returns the
                // switch without an info listener. Only the control-lock key has a description;
                // other keys pass an empty one.
                switch (key) {
                    case "Sys_OperationSetControlLock":
                        description = getString(R.string.control_lock_description);
                        break;

                }
                switchView.getInfoButton().setVisibility(View.VISIBLE);
                String finalCMSkey = CMSkey;
                String finalDescription = description;
                switchView.getInfoButton().setOnClickListener(view ->
                        startActivity(ToolsItemDetailsActivity.newIntent(getActivity(),
                                mApplianceId, finalCMSkey, finalDescription)));

            }


        } catch (Exception e) {
            e.getMessage();
        }


        return switchView;

    }

    /**
     * A null or empty key gives false without touching mLoki; otherwise it reads the Sys entity
     * boolean, defaulting to false when absent.
     */
    private boolean getValue(String key) {
        boolean val = false;

        if (!TextUtils.isEmpty(key)) {

            val = mLoki.getEntityAttributeBoolean("Sys",
                    key, false);

        }
        return val;
    }

    /**
     * Both ends are inclusive: min 1 and max 3 give nextInt(3) + 1, so 1 to 3. min 2 and max 2
     * give nextInt(1) + 2, always 2. max below min makes the bound zero or negative, and nextInt
     * throws IllegalArgumentException.
     */
    public int randomNumberInRange(int min, int max) {
        return mRandom.nextInt((max - min) + 1) + min;
    }

    /**
     * Only a STOP_OVEN_CYCLE update with sabbath mode on shows the progress dialog and schedules
     * the reset; that tag with sabbath off does nothing. Any update with another tag dismisses the
     * dialog.
     */
    @Override
    public void onEvent(ApplianceUpdatedMessage applianceUpdatedMessage) {
        if (applianceUpdatedMessage.getTag() == Appliance.ApplianceRequestTag.STOP_OVEN_CYCLE) {
            if (getAppliance().getEntityAttributeBoolean("Sys",
                    "Sys_OperationSetSabbathModeEnabled", false)) {
                showProgressDialog(R.string.loading);
                Timer mDoorStatusHandler = new Timer();
                // Runs once after 5000 ms on the Timer's background thread, sending both sabbath
                // attributes as false under the TOOLS tag; cancel then ends that timer thread.
                mDoorStatusHandler.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
                        applianceDataObject.setAttribute("Sys",
                                "Sys_OperationSetSabbathModeEnabled", false);

                        applianceDataObject.setAttribute("Sys",
                                "OperationSetSabbathAutoEnabled", false);
                        mMercuryStore.setApplianceDataObject(mApplianceId, applianceDataObject,
                                Appliance.ApplianceRequestTag.TOOLS);
                        mDoorStatusHandler.cancel();
                    }
                }, 5000);
            }
        } else {
            dismissProgressDialog();
        }

    }

    /**
     * The toast is shown only when the base handler returns false, that is, when it did not treat
     * the failure as a connectivity or authentication problem.
     */
    public void onEvent(SetVacationAssistFailureMessage setVacationAssistFailureMessage) {

        if (!handleConnectivityOrAuthenticationFailure(setVacationAssistFailureMessage)) {
            Toast.makeText(getActivity(),
                    R.string.vacation_assist_failure_message, Toast.LENGTH_LONG).
                    show();
        }
    }

    /**
     * The control-lock key maps to SET_CONTROL_LOK; any other key, an empty key or null gets
     * TOOLS.
     */
    private Appliance.ApplianceRequestTag getToolsRequestTag(String key) {
        Appliance.ApplianceRequestTag tag = Appliance.ApplianceRequestTag.TOOLS;
        if (!TextUtils.isEmpty(key)) {
            switch (key) {
                case "Sys_OperationSetControlLock":
                    tag = Appliance.ApplianceRequestTag.SET_CONTROL_LOK;
                    break;
            }

        }

        return tag;

    }

}
