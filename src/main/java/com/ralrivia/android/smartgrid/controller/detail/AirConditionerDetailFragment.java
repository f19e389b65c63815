/*
 * Drives the detail screen for one air conditioner. It declares the ordered rows that the base
 * detail fragment renders, and supplies the info header, the washable and silver-ion filter status
 * buttons, and the power and swing switches. The appliance is loaded lazily through getAppliance
 * and cached in mAirConditioner, though several methods read that field directly and so need it
 * loaded first. Switch presses become ApplianceCommandRequest objects sent through mMercuryStore,
 * and their outcomes return as onEvent messages. The smart-tip title and text are written both by
 * the tip event handler and by onResume, and whichever runs last decides what the tip getters
 * return.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetVacationAssistFailureMessage;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.GetSmartTipResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TemperatureInfoViewAirConditioner;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.SilverIonFilterStatusButton;
import com.ralrivia.android.smartgrid.view.button.WashableFilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class AirConditionerDetailFragment extends ApplianceDetailFragment {
    /**
     * Cached appliance, filled by setAppliance. getAppliance fills it on demand, but most other
     * methods here read it directly.
     */
    private AirConditioner mAirConditioner;
    /**
     * The power and swing rows are built once in initListItemViews and then reused and
     * reconfigured by their getters, so each row keeps a single view instance.
     */
    private ApplianceControlSwitchListItem mPowerSwitch;
    private ApplianceControlSwitchListItem mSwingSwitch;
    /**
     * Tip title and text start as null. They are overwritten by the tip event and by getSmartTips,
     * and returned as they are by the two tip getters.
     */
    private String smartTipTitle = null;
    private String smartTipContent = null;
    private Random mRandom = new Random();
    /**
     * Holds the info header most recently bound by getApplianceInfoView.
     */
    TemperatureInfoViewAirConditioner infoViewAirConditioner;

    public static AirConditionerDetailFragment newInstance(int applianceId) {
        AirConditionerDetailFragment fragment = new AirConditionerDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ApplianceDetailFragment.Appliance", applianceId);
        // ApplianceDetailFragment reads the id back into mApplianceId, which the info-button
        // intents below use.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The switch rows are pre-built here, after super.onCreate, so the base class has set up
        // the fragment before getAppliance is consulted.
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(this.getActivity(), "Air Conditioner Details");
        initListItemViews();
    }

    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        List<ApplianceItemElement> elements = new ArrayList<ApplianceItemElement>();
        elements.add(new ApplianceItemElement(ApplianceItemType.INFO));
        elements.add(new ApplianceItemElement(ApplianceItemType.TEMPHUMADITY));
        elements.add(new ApplianceItemElement(ApplianceItemType.STATUS));
        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, ControlType.POWER));
        elements.add(new ApplianceItemElement(ApplianceItemType.AC_MODE));
        elements.add(new ApplianceItemElement(ApplianceItemType.AC_FAN));
        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, ControlType.SWING));
        elements.add(new ApplianceItemElement(ApplianceItemType.AC_SETTINGS));
        elements.add(new ApplianceItemElement(ApplianceItemType.SCHEDULAR));
        elements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
        elements.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
        elements.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
        elements.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));
        elements.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));
        return elements;
    }

    @Override
    protected View getApplianceItemView(ApplianceItemElement element, View convertView, ViewGroup parent) {
        // Only the INFO row is built here, and any other type returns null.
        View view = null;

        switch (element.getType()) {
            case INFO:
                view = getApplianceInfoView(convertView);
                break;
        }

        return view;
    }

    private View getApplianceInfoView(View convertView) {
        // Reuses the recycled view when one is passed in, and otherwise creates a new header.
        // Either way the current appliance is bound again, so a recycled header never shows stale
        // data.
        infoViewAirConditioner = (TemperatureInfoViewAirConditioner) convertView;
        if (infoViewAirConditioner == null) {
            infoViewAirConditioner = new TemperatureInfoViewAirConditioner(getActivity());
        }
        infoViewAirConditioner.setAppliance(mAirConditioner);
        return infoViewAirConditioner;
    }

    @Override
    @SuppressWarnings("unused")
    public void onEvent(SendCommandFailureMessage message) {
        dismissProgressDialog();
        // The command never reached the unit: the power flag and the switches show its state again.
        getAppliance().setPowerOnChecked(getAppliance().isPowerOn());
        updateUI();
    }

    @Override
    protected AirConditioner getAppliance() {
        // If nothing is cached yet, loadAppliance is triggered. The result can still be null,
        // which is why initListItemViews checks for null before using it.
        if (mAirConditioner == null) {
            loadAppliance();
        }
        return mAirConditioner;
    }

    @Override
    protected void setAppliance(Appliance appliance) {
        // The cast assumes the base class only passes AirConditioner instances to this fragment.
        mAirConditioner = (AirConditioner) appliance;
    }

    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {
        // Builds two buttons, washable filter first and silver-ion filter second. Each one's info
        // button opens ApplianceStatusActivity with its own StatusType. Both read mAirConditioner
        // directly, so the appliance must already be loaded.
        List<ApplianceStatusButton> statusButtons = new ArrayList<ApplianceStatusButton>();
        WashableFilterStatusButton statusButton = new WashableFilterStatusButton(getActivity(), null, mAirConditioner);
        statusButton.setWaterFilterStatus(mAirConditioner.getWashableFilterStatus());
        InstrumentationCallbacks.setOnClickListenerCalled(statusButton.getDisplayInfoButton(), v -> startActivity(ApplianceStatusActivity.newIntent(getActivity(), mAirConditioner, ApplianceStatusButton.StatusType.WASHABLE_FILTER)));
        statusButtons.add(statusButton);

        SilverIonFilterStatusButton silverFilterStatusButton = new SilverIonFilterStatusButton(getActivity(), null, mAirConditioner);
        silverFilterStatusButton.setSilverFilterStatus(mAirConditioner.getSilverFilterStatus());
        InstrumentationCallbacks.setOnClickListenerCalled(silverFilterStatusButton.getDisplayInfoButton(), v -> startActivity(ApplianceStatusActivity.newIntent(getActivity(), mAirConditioner, ApplianceStatusButton.StatusType.SILVER_ION_FILTER)));
        statusButtons.add(silverFilterStatusButton);

        return statusButtons;
    }

    private void initListItemViews() {
        // Power is enabled only while the unit is online. Swing also requires power on plus
        // support for the selected mode, and every other case, including a null appliance, leaves
        // a row disabled.
        if (mPowerSwitch == null) {
            mPowerSwitch = new ApplianceControlSwitchListItem(getActivity());
            if (getAppliance() != null && getAppliance().isOnline()) {
                mPowerSwitch.configureEnabledView();
            } else {
                mPowerSwitch.configureDisabledView();
            }
        }
        if (mSwingSwitch == null) {
            mSwingSwitch = new ApplianceControlSwitchListItem(getActivity());
            if (getAppliance() != null && getAppliance().isOnline() && getAppliance().isPowerOn()) {
                // Swing is only enabled when the selected mode supports the louver swing attribute
                if (WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetHorzLouverSwing", null))
                    mSwingSwitch.configureEnabledView();
                else
                    mSwingSwitch.configureDisabledView();
            } else {
                mSwingSwitch.configureDisabledView();
            }
        }
    }

    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement element) {
        // Picks the row by the extra set in getApplianceItemElements. An element without POWER or
        // SWING gets null.
        if (ControlType.POWER.equals(element.getExtra())) {
            return getPowerSwitch();
        } else if (ControlType.SWING.equals(element.getExtra())) {
            return getSwingSwitch();
        } else {
            return null;
        }
    }

    /**
     * Each call rebinds the label, the checked state, the info-button handler and the switch
     * listener. When the unit is offline the switch shows off, whatever the power flag says.
     */
    protected ApplianceControlSwitchListItem getPowerSwitch() {
        if (mPowerSwitch == null) {
            mPowerSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        mPowerSwitch.setText(getActivity().getResources().getString(R.string.power));
        if (getAppliance().isOnline()) {
            mPowerSwitch.setSwitchChecked(mAirConditioner.isPowerOn());
        } else {
            mPowerSwitch.setSwitchChecked(false);
        }
        // The info button is hidden, yet a click handler is still attached. That handler picks the
        // max-cool tip text by is3XRefrigerator.
        mPowerSwitch.setInfoButtonVisibility(false);
        InstrumentationCallbacks.setOnClickListenerCalled(mPowerSwitch.getInfoButton(), new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mAirConditioner.is3XRefrigerator()) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.max_cool), getString(R.string.max_cool_tip_144));
                    startActivity(intent);
                } else {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.max_cool), getString(R.string.max_cool_tip));
                    startActivity(intent);
                }
            }
        });
        mPowerSwitch.setSwitchListener((compoundButton, isChecked) -> {
            // When isPowerOutFoodSpoilageAlertCopy is true, the press is undone in the UI and no
            // command is sent.
            if (mAirConditioner.isPowerOutFoodSpoilageAlertCopy()) {
                // Revert the toggle and tell the user the command is not allowed
                mPowerSwitch.setSwitchChecked(!isChecked);
                new WHPMaterialDialogBuilder(getActivity()).title(R.string.cmd_seq_ack_failure_power).positiveText(R.string.ok).show();
            } else {
                AnalyticsHelper.logEvent("AirConditionerDetail", "AirConditionerAppliance", "toggle_button_pressed", "Power Mode");
                // A checked switch sends value 1 and an unchecked one sends 0, using the request
                // tag SET_POWERON.
                ApplianceCommandRequest commandRequest = getAppliance().setCommandRequest("Sys_OpSetPowerOn", (isChecked) ? 1 : 0);
                mMercuryStore.sendCommand(mAirConditioner.getSaid(), commandRequest, Appliance.ApplianceRequestTag.SET_POWERON);
                // The local power flag is set right after the command is sent, before any ack
                // arrives. If the send fails, onEvent(SendCommandFailureMessage) dismisses the
                // progress dialog and puts the flag and the switch back to the unit's state.
                getAppliance().setPowerOnChecked(isChecked);
                showProgressDialog(R.string.loading);
            }
        });

        return mPowerSwitch;
    }

    /**
     * Same rebinding pattern as the power row. The checked state mirrors isSwingOn only while the
     * unit is online and powered on, and the info button here stays visible.
     */
    protected ApplianceControlSwitchListItem getSwingSwitch() {
        if (mSwingSwitch == null) {
            mSwingSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        // Swing can only be changed while the unit is online and powered on, and only when the
        // mode supports louver swing. Otherwise the switch is disabled.
        if (getAppliance().isOnline() && getAppliance().isPowerOn()) {
            if (WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetHorzLouverSwing", null))
                mSwingSwitch.configureEnabledView();
            else
                mSwingSwitch.configureDisabledView();
            // The checked state is set from isSwingOn even when the mode check has disabled the
            // row, so a disabled switch can still show on.
            mSwingSwitch.setSwitchChecked(mAirConditioner.isSwingOn());
        } else {
            mSwingSwitch.configureDisabledView();
            mSwingSwitch.setSwitchChecked(false);
        }
        mSwingSwitch.setText(getActivity().getResources().getString(R.string.swing));
        mSwingSwitch.setInfoButtonVisibility(true);
        InstrumentationCallbacks.setOnClickListenerCalled(mSwingSwitch.getInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.swing), getString(R.string.swing_turn_on_off_tip));
                startActivity(intent);
            }
        });
        // Unlike power, a swing press shows no progress dialog and does not update any local flag.
        // The switch only reflects a change after the appliance data is refreshed.
        mSwingSwitch.setSwitchListener((compoundButton, isChecked) -> {
            if (mAirConditioner.isPowerOutFoodSpoilageAlertCopy()) {
                mSwingSwitch.setSwitchChecked(!isChecked);
                new WHPMaterialDialogBuilder(getActivity()).title(R.string.cmd_seq_ack_failure_swing).positiveText(R.string.ok).show();
            } else {
                AnalyticsHelper.logEvent("AirConditionerDetail", "AirConditionerAppliance", "toggle_button_pressed", "Swing Mode");
                // Sends 1 or 0 for the louver swing attribute, which is the same attribute the
                // mode check tests, using the request tag SET_SWING.
                ApplianceCommandRequest commandRequest = getAppliance().setCommandRequest("Cavity_OpSetHorzLouverSwing", (isChecked) ? 1 : 0);
                mMercuryStore.sendCommand(mAirConditioner.getSaid(), commandRequest, Appliance.ApplianceRequestTag.SET_SWING);
            }
        });

        return mSwingSwitch;
    }

    @Override
    public boolean registerForEvents() {
        // Both flags answer true unconditionally.
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public String getSmartTipResId() {
        // Returns the tip text itself, not a resource id. It is null until a tip is picked.
        return smartTipContent;
    }

    @Override
    String getSmartTipTitleResId() {
        return smartTipTitle;
    }

    @SuppressWarnings("unused")
    public void onEvent(LoadSmartTipSuccessMessage message) {
        // Takes only the first tip from the message. An empty list falls back to a fixed string
        // resource with a blank title.
        if (!message.getSmartTipsArray().isEmpty()) {
            smartTipContent = message.getSmartTipsArray().get(0).getApplianceSmartTipContent();
            smartTipTitle = message.getSmartTipsArray().get(0).getApplianceSmartTipTitle();
        } else {
            smartTipContent = getString(R.string.smart_tip_refrigerator);
            smartTipTitle = "";
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        // Only the shared connectivity and authentication handling applies here, and its result is
        // ignored.
        handleConnectivityOrAuthenticationFailure(message);
    }

    @SuppressWarnings("unused")
    public void onEvent(SetVacationAssistFailureMessage message) {
        // The vacation-assist toast appears only when the shared handler reports that it did not
        // deal with the failure.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.vacation_assist_failure_message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    @SuppressWarnings("unused")
    public void onEvent(CommandSequenceAcksReceivedMessage message) {
        // The processed flag lets only one receiver act on a given acknowledgement. It is set
        // before handling, so a second delivery of the same message returns at once.
        if (message.isProcessed()) {
            return;
        }
        message.setProcessed(true);
        // Looks up the appliance by the id in the message instead of using mAirConditioner, so the
        // handler acts on whichever appliance the acknowledgement names.
        handleCommandSequenceAcksReceivedMessage(message, mMercuryStore.getApplianceById(message.getApplianceId()), this);
    }

    private void getSmartTips() {
        // Picks one local tip at random. For example, with 5 tips the index comes from
        // randomNumberInRange(0, 4). A null or empty list leaves the current title and text
        // unchanged.
        List<SmartTipLiteral> smartTips = mAirConditioner.getSmartTips(getContext());
        if (smartTips != null && !smartTips.isEmpty()) {
            int randomSmartTipId = randomNumberInRange(0, smartTips.size() - 1);
            smartTipContent = smartTips.get(randomSmartTipId).getContent();
            smartTipTitle = smartTips.get(randomSmartTipId).getTitle();
        }
    }

    public int randomNumberInRange(int min, int max) {
        // Both ends are inclusive. For min 2 and max 4 the bound is 3, so nextInt gives 0 to 2 and
        // the result is 2 to 4. When min equals max the bound is 1 and min is returned. When max
        // is below min the bound is zero or less, and Random.nextInt throws
        // IllegalArgumentException.
        return mRandom.nextInt((max - min) + 1) + min;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new random tip is chosen on every resume, replacing any tip set earlier by the load
        // event.
        getSmartTips();
    }
}
