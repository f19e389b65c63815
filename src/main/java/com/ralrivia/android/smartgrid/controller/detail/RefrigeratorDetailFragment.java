/*
 * Builds the refrigerator detail screen from three parts: list rows chosen by the model's DDM
 * attributes, status buttons for the door, water filter and air filter, and toggle switches that
 * send commands to the appliance. getApplianceItemElements decides which rows exist, and
 * getControlSwitch maps each switch row to a builder method. Each builder sets the row's label,
 * enabled and checked state, info screen and change listener. The switches share one Refrigerator
 * model and change each other's enabled state, so sabbath mode, control lock and vacation mode
 * ripple across rows and the builder that runs last decides the result. Listeners update the model
 * first and then send through mMercuryStore; failures and acknowledgements return as event-bus
 * messages handled by the onEvent methods, and smart tips are drawn at random on resume or taken
 * from a load message.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CommandSequenceAcksReceivedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetVacationAssistFailureMessage;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.webservice.response.GetSmartTipResponse;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.AirFilterStatusButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.DoorAjarStatusButton;
import com.ralrivia.android.smartgrid.view.button.WaterFilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * <p>
 * RefrigeratorDetailFragment class.
 * </p>
 * <p>
 * This Fragment class handles all actions for Refrigerator appliances.
 * </p>
 */
public class RefrigeratorDetailFragment extends ApplianceDetailFragment {
    /**
     * Filled lazily by getAppliance through the parent's loadAppliance and setAppliance. Most
     * methods below read this field directly instead of calling getAppliance, so they assume it is
     * already non-null.
     */
    private Refrigerator mRefrigerator;
    /**
     * Switch rows are kept as fields so each builder reuses its own view, and so other builders
     * can reach in and change its enabled or checked state.
     */
    private ApplianceControlSwitchListItem mMaxCoolSwitch;
    private ApplianceControlSwitchListItem mMaxIceSwitch;
    private ApplianceControlSwitchListItem mSabbathModeSwitch;
    private ApplianceControlSwitchListItem mPartyModeSwitch;
    private ApplianceControlSwitchListItem mQuiteModeSwitch;
    private ApplianceControlSwitchListItem mControlLockSwitch;
    private ApplianceControlSwitchListItem mVacationAssistantSwitch;
    private ApplianceControlSwitchListItem mCoolingOffModeSwitch;
    private ApplianceControlSwitchListItem mNoFreezerBurnModeSwitch;
    private ApplianceControlSwitchListItem mDispenserLightSwitch;
    /**
     * Hold the tip text itself rather than resource ids. Both are null until getSmartTips or a
     * LoadSmartTipSuccessMessage sets them.
     */
    private String smartTipContent = null;
    private String smartTipTitle = null;
    /**
     * One generator shared by every call to randomNumberInRange.
     */
    private Random mRandom = new Random();

    /**
     * <p>
     * newInstance.
     * </p>
     * <p>
     * This method instantiates a new {@link com.ralrivia.android.smartgrid.controller.detail.RefrigeratorDetailFragment} object.
     * </p>
     *
     * @param position an int containing the id of the appliance to show.
     * @return an instance of {@link com.ralrivia.android.smartgrid.controller.detail.RefrigeratorDetailFragment}.
     */
    public static RefrigeratorDetailFragment newInstance(int position) {
        RefrigeratorDetailFragment f = new RefrigeratorDetailFragment();
        Bundle args = new Bundle();
        // The position goes into the arguments under this key, which Android keeps when the
        // fragment is recreated. ApplianceDetailFragment reads it into mApplianceId, which the
        // info screens opened from the switches receive.
        args.putInt("ApplianceDetailFragment.Appliance", position);
        // Arguments are set before the fragment is attached, which Android requires for
        // setArguments.
        f.setArguments(args);
        return f;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tracks the screen once per creation, not on every resume.
        AnalyticsHelper.trackScreen(getActivity(), "Refrigerator Details");
        // Must run before any switch builder. getPartyModeState and the vacation, control lock and
        // sabbath builders call methods on switch fields other than their own, and would hit a
        // null field otherwise.
        initListItemViews();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume, and a fresh random index is drawn each time, so coming back to the
        // screen can show a different tip when the model has several.
        getSmartTips();
    }

    /**
     * Checks whether the refrigerator model supports the given DDM attribute.
     */
    private boolean modelHasAttribute(String desiredAttribute) {
        // Delegates to the model, so mRefrigerator must already be loaded; it is not reached
        // through getAppliance here.
        return this.mRefrigerator.hasDDMAttribute(desiredAttribute);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        // Rows are appended in a fixed order: INFO and STATUS first, then optional rows gated by
        // attributes or by the Bella check, then five rows that every model gets.
        List<ApplianceItemElement> items = new ArrayList<ApplianceItemElement>();

        items.add(new ApplianceItemElement(ApplianceItemType.INFO));
        items.add(new ApplianceItemElement(ApplianceItemType.STATUS));

        // The deli drawer row is only for Bella models.
        if (getAppliance().isBellaRefrigerator()) {
            items.add(new ApplianceItemElement(ApplianceItemType.DELI_DRAWER));
        }

        if (modelHasAttribute("Sys_DisplaySetNightLightBrightness")) {
            items.add(new ApplianceItemElement(ApplianceItemType.DISPENSER_LIGHT));
        }

        if (modelHasAttribute("Sys_OpSetMaxCool")) {
            items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, ControlType.MAX_COOL));
        }

        if (modelHasAttribute("Sys_OpSetMaxIce")) {
            items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, ControlType.MAX_ICE));
        }

        // Party mode drives max cool and max ice together, so it needs both attributes and a
        // non-Bella model. Example: a model with Sys_OpSetMaxCool but without Sys_OpSetMaxIce gets
        // a MAX_COOL row and no PARTY_MODE row.
        if (modelHasAttribute("Sys_OpSetMaxCool") && modelHasAttribute("Sys_OpSetMaxIce")
                && !getAppliance().isBellaRefrigerator()) {
            items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, ControlType.PARTY_MODE));
        }

        if (modelHasAttribute("Sys_OpSetQuietModeEnabled")) {
            items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, ControlType.QUIET_MODE));
        }

        if (modelHasAttribute("Sys_OpSetControlLock")) {
            items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, ControlType.CONTROL_LOCK));
        }

        // Either attribute name enables the vacation row; Bella models never get it from this
        // method.
        if ((modelHasAttribute("Sys_OpSetVacationMode") || modelHasAttribute("VacationMode"))
                && !getAppliance().isBellaRefrigerator()) {
            items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, ControlType.VACATION_MODE));
        }

        // These five rows are added regardless of attributes or model type.
        items.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
        items.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
        items.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
        items.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));
        items.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));

        return items;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected View getApplianceItemView(ApplianceItemElement element, View view, ViewGroup parent) {

        // Only the INFO row is built here; every other type reaches default and yields null.
        switch (element.getType()) {

            case INFO:
                return getApplianceInfoView(view, parent);
            default:
                return null;
        }
    }

    /**
     * <p>
     * getApplianceInfoView.
     * </p>
     * <p>
     * This method generates an appliance list item for appliance info in the details screen.
     * </p>
     *
     * @param view   a {@link android.view.View} object that should as convertView.
     * @param parent a {@link android.view.ViewGroup} object that should be used as parent
     *               when inflating the new view.
     * @return an instance of {@link android.view.View} for the appliance info element.
     */
    private View getApplianceInfoView(View view, ViewGroup parent) {

        // The recycled view is cast directly, so the caller must pass either null or a
        // TimeInfoView; any other view type throws ClassCastException.
        TimeInfoView listItem = (TimeInfoView) view;

        if (listItem == null) {
            listItem = new TimeInfoView(getActivity());

        }

        // The appliance is set on both new and reused views, so a recycled row always shows the
        // current refrigerator.
        listItem.setAppliance(mRefrigerator);
        return listItem;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onEvent(SendCommandFailureMessage message) {
        // Shows a generic send error without first calling the connectivity or authentication
        // handler used by the failure handlers further down.
        Toast.makeText(getActivity(), R.string.error_send_to_appliance, Toast.LENGTH_LONG).show();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected Refrigerator getAppliance() {
        // The first call fills the field through the parent's loadAppliance; if it is still null
        // afterwards, null is returned.
        if (mRefrigerator == null) {
            loadAppliance();
        }

        return mRefrigerator;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void setAppliance(Appliance appliance) {
        // The cast throws ClassCastException if the parent passes an appliance that is not a
        // Refrigerator.
        mRefrigerator = (Refrigerator) appliance;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {
        // Builds up to three buttons in a fixed order: door ajar, water filter, air filter. Each
        // is added only when the model exposes its attribute, and each opens
        // ApplianceStatusActivity with its own StatusType.
        List<ApplianceStatusButton> buttons = new ArrayList<ApplianceStatusButton>();

        // door ajar button
        if (!mRefrigerator.isBellaRefrigerator() && (modelHasAttribute("Sys_AlertStatusDoorOpenAlarm")
                || modelHasAttribute("DoorAjar"))) {

            // The door button gets a Translator built from the appliance, while the two filter
            // buttons take the refrigerator itself.
            DoorAjarStatusButton button = new DoorAjarStatusButton(getActivity(), null, new Translator(getAppliance()));
            button.setDoorAjarStatus(mRefrigerator.getDoorAjarStatus());

            View.OnClickListener listener = new View.OnClickListener() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onClick(View v) {
                    Intent intent = ApplianceStatusActivity.newIntent(getActivity(), mRefrigerator,
                            com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton.StatusType.DOOR_AJAR);
                    startActivity(intent);
                }
            };

            // The whole door button is clickable, whereas the filter buttons attach their listener
            // only to the display-info child.
            button.setOnClickListener(listener);

            buttons.add(button);
        }

        // water filter button.
        if (modelHasAttribute("Sys_OpSetWaterFilter") | modelHasAttribute("WaterFilterStatus")) {
            WaterFilterStatusButton buttonWater = new WaterFilterStatusButton(getActivity(), null, mRefrigerator);
            buttonWater.setWaterFilterStatus(mRefrigerator.getWaterFilterStatus());

            View.OnClickListener listener = new View.OnClickListener() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onClick(View v) {
                    Intent intent = ApplianceStatusActivity.newIntent(getActivity(), mRefrigerator,
                            com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton.StatusType.WATER_FILTER);
                    startActivity(intent);
                }
            };

            // Only the display-info child opens the status screen; other parts of the button have
            // no listener set here.
            buttonWater.getDisplayInfoButton().setOnClickListener(listener);

            buttons.add(buttonWater);
        }

        // air filter button.
        if (modelHasAttribute("Sys_OpSetAirFilter")) {
            AirFilterStatusButton buttonAir = new AirFilterStatusButton(getActivity(), null, mRefrigerator);
            // Of the three buttons, only the air filter button adds a separator.
            buttonAir.addItemSeparator();
            buttonAir.setAirFilterStatus(mRefrigerator.getAirFilterStatus());

            View.OnClickListener listener = new View.OnClickListener() {

                /**
                 * {@inheritDoc}
                 */
                @Override
                public void onClick(View v) {
                    Intent intent = ApplianceStatusActivity.newIntent(getActivity(), mRefrigerator,
                            com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton.StatusType.AIR_FILTER);
                    startActivity(intent);
                }
            };

            buttonAir.getDisplayInfoButton().setOnClickListener(listener);

            buttons.add(buttonAir);
        }

        return buttons;
    }

    /**
     * This method initializes the appliance list views.
     */
    private void initListItemViews() {
        // Each switch is created only if missing, so a second call keeps the existing views and
        // their listeners. The cooling off, no freezer burn and dispenser light switches are not
        // created here; only their own builders create them.
        if (mMaxCoolSwitch == null) {
            mMaxCoolSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (mMaxIceSwitch == null) {
            mMaxIceSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (mControlLockSwitch == null) {
            mControlLockSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (mSabbathModeSwitch == null) {
            mSabbathModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (mPartyModeSwitch == null) {
            mPartyModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (mQuiteModeSwitch == null) {
            mQuiteModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (mVacationAssistantSwitch == null) {
            mVacationAssistantSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
    }

    /**
     * <p>
     * getControlSwitch.
     * </p>
     * <p>
     * This method generates the switch list items for the refrigerator details screen.
     * </p>
     *
     * @param item the {@link com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailFragment.ApplianceItemElement}.
     * @return an instance of {@link com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem}.
     */
    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement item) {
        // Bella models map five control types, so party mode, vacation mode, sabbath mode, cooling
        // off and no freezer burn all return null for them. Non-Bella models map ten types. Any
        // unmatched type returns null on both paths.
        if (mRefrigerator.isBellaRefrigerator()) {
            if (ControlType.MAX_COOL.equals(item.getExtra())) {
                return getMaxCoolSwitch();
            } else if (ControlType.MAX_ICE.equals(item.getExtra())) {
                return getMaxIceSwitch();
            } else if (ControlType.QUIET_MODE.equals(item.getExtra())) {
                return getQuiteModeSwitch();
            } else if (ControlType.CONTROL_LOCK.equals(item.getExtra())) {
                return getControlLockSwitch();
            } else if (ControlType.DISPENSER_LIGHT.equals(item.getExtra())) {
                return getDispenserLightSwitch();
            } else {
                return null;
            }
        } else {
            if (ControlType.MAX_COOL.equals(item.getExtra())) {
                return getMaxCoolSwitch();
            } else if (ControlType.MAX_ICE.equals(item.getExtra())) {
                return getMaxIceSwitch();
            } else if (ControlType.PARTY_MODE.equals(item.getExtra())) {
                return getPartyModeSwitch();
            } else if (ControlType.VACATION_MODE.equals(item.getExtra())) {
                return getVacationAssistantSwitch();
            } else if (ControlType.QUIET_MODE.equals(item.getExtra())) {
                return getQuiteModeSwitch();
            } else if (ControlType.CONTROL_LOCK.equals(item.getExtra())) {
                return getControlLockSwitch();
            } else if (ControlType.COOLING_OFF_MODE.equals(item.getExtra())) {
                return getCoolingOffModeSwitch();
            } else if (ControlType.NO_FREEZER_BURN_MODE.equals(item.getExtra())) {
                return getNoFreezerBurnModeSwitch();
            } else if (ControlType.DISPENSER_LIGHT.equals(item.getExtra())) {
                return getDispenserLightSwitch();
            } else if (ControlType.SABBATH_MODE.equals(item.getExtra())) {
                return getSabbathModeSwitch();
            } else {
                return null;
            }
        }
    }

    /**
     * This method generates the party mode switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getPartyModeSwitch() {
        // Each call rebuilds the label, state and listeners on the same view object rather than
        // creating a new row.
        if (mPartyModeSwitch == null) {
            mPartyModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        mPartyModeSwitch.setText(R.string.party_mode);

        // Sabbath mode takes precedence and forces the switch off and disabled. Otherwise control
        // lock disables it; without a lock, 3X models use isEnabledWithoutPowerOutage and other
        // models use isEnabled.
        if(getAppliance().getSabbathModeStatus()){
            mPartyModeSwitch.setSwitchEnabled(false);
            mPartyModeSwitch.setSwitchChecked(false);
        } else {
            if (getAppliance().getControlLockStatusBoolean()) {
                mPartyModeSwitch.setSwitchEnabled(false);
            } else if(mRefrigerator.is3XRefrigerator()){
                mPartyModeSwitch.setSwitchEnabled(mRefrigerator.isEnabledWithoutPowerOutage());
            }else{
                mPartyModeSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
            }
            // getPartyModeState also enables or disables the max cool and max ice switches as a
            // side effect, so this line changes those rows too.
            mPartyModeSwitch.setSwitchChecked(getPartyModeState());
        }

        mPartyModeSwitch.setInfoButtonVisibility(true);

        // setOnClickListener replaces any previous listener, so rebuilding the row never stacks
        // click handlers.
        mPartyModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 3X models get the _144 tip text; other models get the standard party mode tip.
                if(mRefrigerator.is3XRefrigerator()){
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.party_mode),
                            getString(R.string.party_mode_tip_144));
                    startActivity(intent);
                }else {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.party_mode),
                            getString(R.string.party_mode_tip));
                    startActivity(intent);
                }
            }
        });

        mPartyModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // While the food spoilage alert is active, the toggle is undone by setting the
                // opposite state back, and a dialog gives the reason; no command is sent and the
                // model is not touched.
                if (mRefrigerator.isPowerOutFoodSpoilageAlertCopy()) {

                    mPartyModeSwitch.setSwitchChecked(!isChecked);
                    new WHPMaterialDialogBuilder(getActivity()).title(R.string.cmd_seq_ack_failure_party_mode).positiveText(
                            R.string.ok).show();
                } else {

                    AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                            "Party Mode");

                    // Both model flags change before sending so that getPartyModeState at the end
                    // reads the new values. Example: turning the switch on sets both to true; with
                    // vacation mode off on a non-Bella model, getPartyModeState then returns true,
                    // keeps this switch checked and disables the max cool and max ice switches.
                    getAppliance().setMaxCool(isChecked);
                    getAppliance().setMaxIce(isChecked);

                    // The request is assembled by hand because one setAttributes command carries
                    // two body attributes.
                    ApplianceCommandRequest request = new ApplianceCommandRequest();
                    request.setHeaderAttribute("said", mRefrigerator.getSaid());
                    request.setHeaderAttribute("command", "setAttributes");

                    String maxCoolKey;
                    String maxIceKey;

                    // The attribute names depend on the model. A model number ending in Z01 uses
                    // the Sys_OpSet names, a Bella model uses the OpSet names, and all others use
                    // MaxCool and MaxIce. The Z01 check runs first, so it applies even to a Bella
                    // model.
                    if (mRefrigerator.getModelNumber().endsWith("Z01")) {
                        maxCoolKey = "Sys_OpSetMaxCool";
                        maxIceKey = "Sys_OpSetMaxIce";
                    } else if (getAppliance().isBellaRefrigerator()) {
                        maxCoolKey = "OpSetMaxCool";
                        maxIceKey = "OpSetMaxIce";
                    } else {
                        maxCoolKey = "MaxCool";
                        maxIceKey = "MaxIce";
                    }

                    // Both attributes always get the same value: 1 for on, 0 for off.
                    if (isChecked) {
                        request.setBodyAttribute(maxCoolKey, 1);
                        request.setBodyAttribute(maxIceKey, 1);
                    } else {
                        request.setBodyAttribute(maxCoolKey, 0);
                        request.setBodyAttribute(maxIceKey, 0);
                    }

                    // The single command is tagged SET_MAX_COOL even though it also sets max ice.
                    mMercuryStore.sendCommand(mRefrigerator.getSaid(), request, Appliance.ApplianceRequestTag.SET_MAX_COOL);
                    // Resyncs the switch with the derived state. That state is false under
                    // vacation mode or on a Bella model even right after the user turns the switch
                    // on.
                    mPartyModeSwitch.setSwitchChecked(getPartyModeState());
                }
            }
        });

        return mPartyModeSwitch;
    }

    /**
     * retrieves the status of party mode
     */
    private boolean getPartyModeState(){
        // No flag is stored for party mode; it is derived. It is true only on a non-Bella model
        // with vacation mode off and both max cool and max ice on. While true, the max cool and
        // max ice switches are disabled. When false on a non-Bella model that is online with
        // cooling on, those switches are re-enabled. Both switch fields must already exist, which
        // initListItemViews ensures.
        boolean partyMode = true;

        if(getAppliance().getVacationModeStatus()){
            partyMode = false;
        } else {
            if (!mRefrigerator.isBellaRefrigerator()) {
                // Example: max cool on and max ice off gives false. Both switches are re-enabled
                // if the refrigerator is online and cooling; otherwise they keep their previous
                // enabled state.
                if (mRefrigerator.isMaxCool() && mRefrigerator.isMaxIce()) {
                    mMaxCoolSwitch.setSwitchEnabled(false);
                    mMaxIceSwitch.setSwitchEnabled(false);
                } else {
                    if(mRefrigerator.isOnline() && mRefrigerator.isCoolingOn()){
                        mMaxCoolSwitch.setSwitchEnabled(true);
                        mMaxIceSwitch.setSwitchEnabled(true);
                    }
                    partyMode = false;
                }
            } else {
                partyMode = false;
            }
        }
        return partyMode;
    }


    /**
     * This method generates the max cool switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getMaxCoolSwitch() {
        if (mMaxCoolSwitch == null) {
            mMaxCoolSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        // The label is looked up in the CMS text for the model's key using Sys_OpSetMaxCool.Label,
        // with the attribute name itself as the fallback value. The result is converted by
        // getDisplayString before display.
        String maxCoolResourceKey = "Sys_OpSetMaxCool";
        String languageFile = WCloudUtils.getCMSValueFromKey(getContext(), mRefrigerator.getDateModelKey(),
                maxCoolResourceKey + ".Label", maxCoolResourceKey);
        maxCoolResourceKey = WCloudUtils.getDisplayString(languageFile);
        mMaxCoolSwitch.setText(maxCoolResourceKey);

        // State precedence: sabbath forces the switch off and disabled; control lock disables it
        // but shows the real value; vacation mode shows it off but leaves it enabled; otherwise
        // the enabled check depends on party mode.
        if(getAppliance().getSabbathModeStatus()){
            mMaxCoolSwitch.setSwitchEnabled(false);
            mMaxCoolSwitch.setSwitchChecked(false);
        }else if (getAppliance().getControlLockStatusBoolean()) {
            mMaxCoolSwitch.setSwitchEnabled(false);
            mMaxCoolSwitch.setSwitchChecked(mRefrigerator.isMaxCool());
        } else if (getAppliance().getVacationModeStatus()) {
            mMaxCoolSwitch.setSwitchChecked(false);
            mMaxCoolSwitch.setSwitchEnabled(true);
        } else {
            // getPartyModeState is called here for both its result and its side effect. When party
            // mode is on, the switch keeps the disabled state that call just set, and only the
            // checked value is refreshed. When it is off, 3X models use isEnabled and other models
            // use isEnabledWithoutPowerOutage.
            if (!getPartyModeState()) {
                if(mRefrigerator.is3XRefrigerator()){
                    mMaxCoolSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
                }else {
                    mMaxCoolSwitch.setSwitchEnabled(mRefrigerator.isEnabledWithoutPowerOutage());
                }
                mMaxCoolSwitch.setSwitchChecked(mRefrigerator.isMaxCool());
            } else {
                mMaxCoolSwitch.setSwitchChecked(mRefrigerator.isMaxCool());
            }
        }

        // The info button is shown on every path above, including sabbath and lock.
        mMaxCoolSwitch.setInfoButtonVisibility(true);

        mMaxCoolSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mRefrigerator.is3XRefrigerator()) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.max_cool),
                            getString(R.string.max_cool_tip_144));
                    startActivity(intent);
                }else{
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.max_cool),
                            getString(R.string.max_cool_tip));
                    startActivity(intent);
                }
            }
        });

        mMaxCoolSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Same spoilage guard as party mode: revert, show the dialog, and return before
                // the model or the appliance is touched.
                if (mRefrigerator.isPowerOutFoodSpoilageAlertCopy()) {

                    mMaxCoolSwitch.setSwitchChecked(!isChecked);
                    new WHPMaterialDialogBuilder(getActivity()).title(R.string.cmd_seq_ack_failure_max_cool).positiveText(
                            R.string.ok).show();

                    return;
                }

                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "MaxCool Mode");
                // The model is updated before the command goes out, so rows built afterwards see
                // the new value.
                getAppliance().setMaxCool(isChecked);
                // The single attribute gets 1 for on and 0 for off.
                ApplianceCommandRequest request = getAppliance().setCommandRequest("Sys_OpSetMaxCool", (isChecked ? 1 : 0));
                mMercuryStore.sendCommand(mRefrigerator.getSaid(), request, Appliance.ApplianceRequestTag.SET_MAX_COOL);
            }
        });

        return mMaxCoolSwitch;
    }

    /**
     * This method generates the max ice switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getMaxIceSwitch() {
        if (mMaxIceSwitch == null) {
            mMaxIceSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        // Label lookup and state rules match the max cool switch, using the Sys_OpSetMaxIce key
        // and the isMaxIce value.
        String maxIceResourceKey = "Sys_OpSetMaxIce";
        String languageFile = WCloudUtils.getCMSValueFromKey(getContext(), mRefrigerator.getDateModelKey(),
                maxIceResourceKey + ".Label", maxIceResourceKey);
        maxIceResourceKey = WCloudUtils.getDisplayString(languageFile);
        mMaxIceSwitch.setText(maxIceResourceKey);

        if(getAppliance().getSabbathModeStatus()){
            mMaxIceSwitch.setSwitchEnabled(false);
            mMaxIceSwitch.setSwitchChecked(false);
        }else if (getAppliance().getControlLockStatusBoolean()) {
            mMaxIceSwitch.setSwitchEnabled(false);
            mMaxIceSwitch.setSwitchChecked(mRefrigerator.isMaxIce());
        } else if (getAppliance().getVacationModeStatus()) {
            mMaxIceSwitch.setSwitchChecked(false);
            mMaxIceSwitch.setSwitchEnabled(true);
        } else {
            if (!getPartyModeState()) {
                if(mRefrigerator.is3XRefrigerator()){
                    mMaxIceSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
                }else {
                    mMaxIceSwitch.setSwitchEnabled(mRefrigerator.isEnabledWithoutPowerOutage());
                }
                mMaxIceSwitch.setSwitchChecked(mRefrigerator.isMaxIce());
            } else {
                mMaxIceSwitch.setSwitchChecked(mRefrigerator.isMaxIce());
            }
        }
        mMaxIceSwitch.setInfoButtonVisibility(true);

        mMaxIceSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(mRefrigerator.is3XRefrigerator()) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.max_ice),
                            getString(R.string.max_ice_tip_144));
                    startActivity(intent);
                }else{
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.max_ice),
                            getString(R.string.max_ice_tip));
                    startActivity(intent);
                }
            }
        });

        mMaxIceSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Spoilage guard identical to the max cool switch, with its own dialog title.
                if (mRefrigerator.isPowerOutFoodSpoilageAlertCopy()) {

                    mMaxIceSwitch.setSwitchChecked(!isChecked);
                    new WHPMaterialDialogBuilder(getActivity()).title(R.string.cmd_seq_ack_failure_max_ice).positiveText(
                            R.string.ok).show();

                    return;
                }

                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "MaxIce Mode");
                getAppliance().setMaxIce(isChecked);

                ApplianceCommandRequest request = getAppliance().setCommandRequest("Sys_OpSetMaxIce", (isChecked ? 1 : 0));
                // Unlike the combined party mode command, this one is tagged SET_MAX_ICE.
                mMercuryStore.sendCommand(mRefrigerator.getSaid(), request, Appliance.ApplianceRequestTag.SET_MAX_ICE);
            }
        });

        return mMaxIceSwitch;
    }

    /**
     * Used by the quiet mode, control lock, cooling off, no freezer burn, dispenser light and
     * sabbath rows. It passes mApplianceId along with the title and text.
     */
    private void showToolDescription(String title, String desc) {
        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, desc);
        startActivity(intent);
    }


    @Override
    public String getSmartTipResId() {
        // Returns the text held in smartTipContent, which may be null before any tip has been set.
        return smartTipContent;
    }

    /**
     * This method is used to display smartTip Title.
     *
     * @return a string containing smartTip Title.
     */
    @Override
    String getSmartTipTitleResId() {
        // Returns smartTipTitle; it is an empty string when a load message brought no tips.
        return smartTipTitle;
    }


    public void onEvent(LoadSmartTipSuccessMessage message) {
        // Only the first entry is used. With an empty list,
        // the refrigerator default text is shown with an empty title.
        if (message.getSmartTipsArray().size() > 0) {
            // A tip from this message replaces the one getSmartTips chose, until the next
            // onResume. If the model then has local tips, a new random one overwrites it; if it
            // has none, getSmartTips keeps it and only passes it through getDisplayString again.
            smartTipContent = message.getSmartTipsArray().get(0).getApplianceSmartTipContent();
            smartTipTitle = message.getSmartTipsArray().get(0).getApplianceSmartTipTitle();
        } else {
            smartTipContent = getString(
                    com.ralrivia.android.smartwp.R.string.smart_tip_refrigerator);
            smartTipTitle = "";
        }
    }

    /**
     * This method generates the vacation assistant switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getVacationAssistantSwitch() {
        if (mVacationAssistantSwitch == null) {
            mVacationAssistantSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        // The label is held in a final local so the info button listener can reuse it as the
        // screen title.
        final String attributeText = mRefrigerator.getVacationAssistText(getActivity());
        mVacationAssistantSwitch.setText(attributeText);

        // Sabbath mode and control lock both force the switch off and disabled. Otherwise it is
        // enabled only while the refrigerator is online, and it shows the stored vacation assist
        // status.
        if(getAppliance().getSabbathModeStatus()){
            mVacationAssistantSwitch.setSwitchEnabled(false);
            mVacationAssistantSwitch.setSwitchChecked(false);
        }else if (getAppliance().getControlLockStatusBoolean()) {
            mVacationAssistantSwitch.setSwitchEnabled(false);
            mVacationAssistantSwitch.setSwitchChecked(false);
        } else {
            mVacationAssistantSwitch.setSwitchEnabled(mRefrigerator.isOnline());
            mVacationAssistantSwitch.setSwitchChecked(mRefrigerator.getVacationAssistStatus().toBoolean());
        }

        // With vacation mode on and no lock, six other switches are enabled and four mode switches
        // unchecked, which overrides what their own builders set earlier. These fields are reached
        // directly, so initListItemViews must have run.
        if (getAppliance().getVacationModeStatus() && !getAppliance().getControlLockStatusBoolean()) {
            mMaxCoolSwitch.setSwitchEnabled(true);
            mMaxIceSwitch.setSwitchEnabled(true);
            mPartyModeSwitch.setSwitchEnabled(true);
            mQuiteModeSwitch.setSwitchEnabled(true);
            mControlLockSwitch.setSwitchEnabled(true);
            mSabbathModeSwitch.setSwitchEnabled(true);

            mMaxCoolSwitch.setSwitchChecked(false);
            mMaxIceSwitch.setSwitchChecked(false);
            mPartyModeSwitch.setSwitchChecked(false);
            mQuiteModeSwitch.setSwitchChecked(false);
        }

        mVacationAssistantSwitch.setInfoButtonVisibility(true);

        mVacationAssistantSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Bella models show the vacation mode tip and other models the away mode tip, both
                // under the same label.
                if (mRefrigerator.isBellaRefrigerator()) {
                    final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, attributeText,
                            getString(R.string.vacation_mode_tip));
                    startActivity(intent);
                } else {
                    final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, attributeText,
                            getString(R.string.away_mode_tip));
                    startActivity(intent);
                }
            }
        });

        mVacationAssistantSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            /**
             * {@inheritDoc}
             */
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "Vacation Mode");
                // Only the VacationMode attribute is sent, as 1 or 0; unlike max cool, no local
                // model field changes before sending.
                final ApplianceCommandRequest request = getAppliance().setCommandRequest("VacationMode",
                        (isChecked ? 1 : 0));
                mMercuryStore.sendCommand(mRefrigerator.getSaid(), request, Appliance.ApplianceRequestTag.SET_VACATION_MODE);
            }
        });

        return mVacationAssistantSwitch;
    }

    /**
     * This method generates the quiet mode switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getQuiteModeSwitch() {
        if (mQuiteModeSwitch == null) {
            mQuiteModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        // Same CMS label lookup as max cool, but if getDisplayString yields null, the quiet_mode
        // string resource is used instead.
        String quiteModeResourceKey = "Sys_OpSetQuietModeEnabled";
        String languageFile = WCloudUtils.getCMSValueFromKey(getContext(), mRefrigerator.getDateModelKey(),
                quiteModeResourceKey + ".Label", quiteModeResourceKey);
        quiteModeResourceKey = WCloudUtils.getDisplayString(languageFile);
        if (quiteModeResourceKey == null)
            quiteModeResourceKey = getString(R.string.quiet_mode);
        mQuiteModeSwitch.setText(quiteModeResourceKey);

        // Same precedence as max cool, minus the party mode step: sabbath, then lock, then
        // vacation, then isEnabled.
        if(getAppliance().getSabbathModeStatus()){
            mQuiteModeSwitch.setSwitchEnabled(false);
            mQuiteModeSwitch.setSwitchChecked(false);
        }else if (getAppliance().getControlLockStatusBoolean()) {
            mQuiteModeSwitch.setSwitchEnabled(false);
            mQuiteModeSwitch.setSwitchChecked(mRefrigerator.getRefridgeratorQuietModeStatus());
        } else if (getAppliance().getVacationModeStatus()) {
            mQuiteModeSwitch.setSwitchChecked(false);
            mQuiteModeSwitch.setSwitchEnabled(true);
        } else {
            mQuiteModeSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
            mQuiteModeSwitch.setSwitchChecked(mRefrigerator.getRefridgeratorQuietModeStatus());
        }
        mQuiteModeSwitch.setInfoButtonVisibility(true);

        // Copied to a final local because the anonymous listener needs an effectively final value,
        // and the label variable is reassigned above.
        final String quiteModeTitle = quiteModeResourceKey;
        mQuiteModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToolDescription(quiteModeTitle,
                        getResources().getString(R.string.quite_mode_description_refrigerator));
            }
        });

        mQuiteModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "Quite Mode");

                // The data object is created before the null check; when the appliance is null the
                // handler returns without sending anything.
                ApplianceDataObject ado = new ApplianceDataObject();

                if (getAppliance() == null) {
                    return;
                }

                // Bella models get a command on Sys_OpSetQuietModeEnabled with an int 1 or 0.
                // Other models get an ApplianceDataObject whose System EnterQuietMode attribute
                // holds a boolean, sent by appliance id. Failures on that second path are shown by
                // the SetApplianceDataObjectFailureMessage handler further down.
                if (getAppliance().isBellaRefrigerator()) {
                    ApplianceCommandRequest request =
                            getAppliance().setCommandRequest("Sys_OpSetQuietModeEnabled", (isChecked ? 1 : 0));
                    mMercuryStore.sendCommand(mRefrigerator.getSaid(), request, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
                } else {
                    ado.setAttribute("System", "EnterQuietMode", isChecked);
                    mMercuryStore.setApplianceDataObject(getAppliance().getId(), ado, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
                }

                // Clears the vacation switch in the view if vacation mode is on; no vacation
                // command is sent.
                vacationModeOff();

            }
        });
        return mQuiteModeSwitch;
    }

    /**
     * This method generates the control lock switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getControlLockSwitch() {
        if (mControlLockSwitch == null) {
            mControlLockSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        // Falls back to the control_lock_mode string when getDisplayString yields null.
        String ControlLockResourceKey = "Sys_OpSetControlLock";
        String languageFile = WCloudUtils.getCMSValueFromKey(getContext(), mRefrigerator.getDateModelKey(),
                ControlLockResourceKey + ".Label", ControlLockResourceKey);
        ControlLockResourceKey = WCloudUtils.getDisplayString(languageFile);
        if (ControlLockResourceKey == null)
            ControlLockResourceKey = getString(R.string.control_lock_mode);
        mControlLockSwitch.setText(ControlLockResourceKey);

        if(getAppliance().getSabbathModeStatus()){
            mControlLockSwitch.setSwitchEnabled(false);
            mControlLockSwitch.setSwitchChecked(false);
        }else {
            getAppliance().getVacationModeStatus();
            // Outside sabbath mode the lock switch follows only isEnabled, so it stays usable
            // while locked.
            mControlLockSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
            mControlLockSwitch.setSwitchChecked(getAppliance().getControlLockStatusBoolean());
        }


        mControlLockSwitch.setInfoButtonVisibility(true);

        // Held in a final local for the info button listener, for the same reason as the quiet
        // mode title.
        final String controlLockTitle = ControlLockResourceKey;
        mControlLockSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToolDescription(controlLockTitle,
                        getResources().getString(R.string.control_lock_description));
            }
        });

        mControlLockSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "Control Lock Mode");
                // The local lock flag is updated before sending, so rows built after this see the
                // new value.
                getAppliance().setControlLockBoolean(isChecked);
                ApplianceCommandRequest request = getAppliance().setCommandRequest("Sys_OpSetControlLock",
                        (isChecked ? 1 : 0));

                mMercuryStore.sendCommand(mRefrigerator.getSaid(), request, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
            }
        });

        // While the lock is on, the six other mode switches are disabled. If sabbath mode is also
        // on, the lock and vacation switches are disabled too. These calls reach into other fields
        // directly and rely on initListItemViews having run.
        if(getAppliance().getControlLockStatusBoolean()) {
            mMaxCoolSwitch.setSwitchEnabled(false);
            mMaxIceSwitch.setSwitchEnabled(false);
            mPartyModeSwitch.setSwitchEnabled(false);
            mQuiteModeSwitch.setSwitchEnabled(false);
            mVacationAssistantSwitch.setSwitchEnabled(false);
            mSabbathModeSwitch.setSwitchEnabled(false);
        }

        if(getAppliance().getSabbathModeStatus()) {
            mControlLockSwitch.setSwitchEnabled(false);
            mVacationAssistantSwitch.setSwitchEnabled(false);
        }

        return mControlLockSwitch;

    }

    /**
     * This method generates the Cooling off switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getCoolingOffModeSwitch() {
        if (mCoolingOffModeSwitch == null) {
            mCoolingOffModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        // Label comes from a fixed string resource, not the CMS lookup used by max cool.
        mCoolingOffModeSwitch.setText(R.string.cooling_off_mode);

        // Same precedence as quiet mode; the checked state mirrors getCoolingOnStatus.
        if(getAppliance().getSabbathModeStatus()){
            mCoolingOffModeSwitch.setSwitchEnabled(false);
            mCoolingOffModeSwitch.setSwitchChecked(false);
        }else if (getAppliance().getControlLockStatusBoolean()) {
            mCoolingOffModeSwitch.setSwitchEnabled(false);
            mCoolingOffModeSwitch.setSwitchChecked(getAppliance().getCoolingOnStatus());
        } else if (getAppliance().getVacationModeStatus()) {
            mCoolingOffModeSwitch.setSwitchChecked(false);
            mCoolingOffModeSwitch.setSwitchEnabled(true);
        } else {
            mCoolingOffModeSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
            mCoolingOffModeSwitch.setSwitchChecked(getAppliance().getCoolingOnStatus());
        }

        // The description opens on a click of the row itself rather than an info button.
        mCoolingOffModeSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToolDescription(getResources().getString(R.string.cooling_off),
                        getResources().getString(R.string.cooling_off_mode_description));
            }
        });

        mCoolingOffModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "Cooling Off Mode");
                // Updates the model, sends through a dedicated store call by appliance id instead
                // of a command request, then clears the vacation switch through vacationModeOff.
                getAppliance().setCoolingOn(isChecked);
                mMercuryStore.setCoolingOn(mRefrigerator.getId(), isChecked);

                vacationModeOff();
            }
        });

        return mCoolingOffModeSwitch;

    }

    /**
     * This method generates the No Freezer Burn mode switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getNoFreezerBurnModeSwitch() {
        if (mNoFreezerBurnModeSwitch == null) {
            mNoFreezerBurnModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        mNoFreezerBurnModeSwitch.setText(R.string.no_freezer_burn_mode);

        // Same precedence as cooling off; the checked state mirrors getNoFreezerBurn.
        if(getAppliance().getSabbathModeStatus()){
            mNoFreezerBurnModeSwitch.setSwitchEnabled(false);
            mNoFreezerBurnModeSwitch.setSwitchChecked(false);
        }else if (getAppliance().getControlLockStatusBoolean()) {
            mNoFreezerBurnModeSwitch.setSwitchEnabled(false);
            mNoFreezerBurnModeSwitch.setSwitchChecked(getAppliance().getNoFreezerBurn());
        } else if (getAppliance().getVacationModeStatus()) {
            mNoFreezerBurnModeSwitch.setSwitchChecked(false);
            mNoFreezerBurnModeSwitch.setSwitchEnabled(true);
        } else {
            mNoFreezerBurnModeSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
            mNoFreezerBurnModeSwitch.setSwitchChecked(getAppliance().getNoFreezerBurn());
        }

        // As with cooling off, the description opens on a click of the whole row.
        mNoFreezerBurnModeSwitch.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToolDescription(getResources().getString(R.string.no_freezer_burn_mode),
                        getResources().getString(R.string.no_freezer_burn_mode_desc));
            }
        });

        mNoFreezerBurnModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "No freezer burn Mode");
                // Updates the model, then sends by appliance id; unlike cooling off and quiet
                // mode, this does not call vacationModeOff.
                getAppliance().setFreezerBurn(isChecked);
                mMercuryStore.setFreezerBurn(mRefrigerator.getId(), isChecked);
            }
        });

        return mNoFreezerBurnModeSwitch;
    }

    /**
     * This method generates the Dispenser light switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getDispenserLightSwitch() {

        if (mDispenserLightSwitch == null) {
            mDispenserLightSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        mDispenserLightSwitch.setText(R.string.dispenser_light);
        // The only gate is isEnabled, and the switch always starts unchecked; its checked state is
        // not read from the model.
        mDispenserLightSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
        mDispenserLightSwitch.setSwitchChecked(false);
        // 3X models get the _144 text in the row description; other models get the standard text.
        if(mRefrigerator.is3XRefrigerator()) {
            mDispenserLightSwitch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showToolDescription(getResources().getString(R.string.quiet_mode),
                            getResources().getString(R.string.party_mode_tip_144));
                }
            });
        }else {
            mDispenserLightSwitch.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    showToolDescription(getResources().getString(R.string.quiet_mode),
                            getResources().getString(R.string.party_mode_tip));
                }
            });
        }

        mDispenserLightSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "Dispenser light Mode");
                // The light setting goes out as an int, 1 for on and 0 for off, through a
                // dedicated store call by appliance id.
                getAppliance().setDispenserLight((isChecked ? 1 : 0));
                mMercuryStore.setDispenserLight(mRefrigerator.getId(), (isChecked ? 1 : 0));
            }
        });

        return mDispenserLightSwitch;
    }

    /**
     * This method generates the sabbath mode switch list item.
     *
     * @return an instance of com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem.
     */
    protected ApplianceControlSwitchListItem getSabbathModeSwitch() {
        if (mSabbathModeSwitch == null) {
            mSabbathModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        mSabbathModeSwitch.setText(R.string.sabbath_mode);

        getAppliance().getVacationModeStatus();

        // Sabbath is enabled whenever the refrigerator is enabled and shows the stored sabbath
        // state; sabbath, lock and vacation do not gate it here.
        mSabbathModeSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
        mSabbathModeSwitch.setSwitchChecked(getAppliance().getSabbathModeStatus());
        mSabbathModeSwitch.setInfoButtonVisibility(false);

        mSabbathModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showToolDescription(getResources().getString(R.string.sabath_mode),
                        getResources().getString(R.string.sabbath_mode_description));
            }
        });

        mSabbathModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                AnalyticsHelper.logEvent("RefrigeratorDetail", "RefrigeratorAppliance", "toggle_button_pressed",
                        "Sabbath Mode");
                // Updates the model, sends by appliance id, then clears the vacation switch in the
                // view.
                getAppliance().setSabbathMode(isChecked);
                mMercuryStore.setSabbathMode(mRefrigerator.getId(), isChecked);

                vacationModeOff();
            }
        });

        // While sabbath mode is on, the six other mode switches are disabled. If the lock is also
        // on, the sabbath and vacation switches are disabled too. This builder and the control
        // lock builder override the same rows, so the result depends on which one ran last.
        if(getAppliance().getSabbathModeStatus()) {
            mMaxCoolSwitch.setSwitchEnabled(false);
            mMaxIceSwitch.setSwitchEnabled(false);
            mPartyModeSwitch.setSwitchEnabled(false);
            mQuiteModeSwitch.setSwitchEnabled(false);
            mVacationAssistantSwitch.setSwitchEnabled(false);
            mControlLockSwitch.setSwitchEnabled(false);
        }

        if(getAppliance().getControlLockStatusBoolean()) {
            mSabbathModeSwitch.setSwitchEnabled(false);
            mVacationAssistantSwitch.setSwitchEnabled(false);
        }

        return mSabbathModeSwitch;

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean usesInjection() {
        // Both this flag and registerForEvents are fixed at true for every refrigerator fragment.
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    public void onEvent(SetApplianceDataObjectFailureMessage message) {

        // The shared handler gets the first chance; the toast appears only when it returns false.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.error_send_to_appliance, Toast.LENGTH_LONG).show();
        }
    }

    public void onEvent(SetVacationAssistFailureMessage message) {

        // Same pattern as above, with a message specific to vacation assist.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.vacation_assist_failure_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Empty override: a successful send triggers nothing here, since each listener already updated
     * the model before sending.
     */
    @Override
    public void onEvent(SendCommandSuccessMessage message) {

    }

    public void vacationModeOff() {
        // Affects only the view: it re-enables the vacation switch according to isEnabled and
        // unchecks it, without sending a command or changing the model's vacation status. Nothing
        // happens when vacation mode is already off.
        if (getAppliance().getVacationModeStatus()) {
            mVacationAssistantSwitch.setSwitchEnabled(mRefrigerator.isEnabled());
            mVacationAssistantSwitch.setSwitchChecked(false);
        }
    }

    @Override
    public void onEvent(CommandSequenceAcksReceivedMessage msg) {

        // The processed flag lets only the first receiver handle a shared message, so one
        // acknowledgement is not handled twice.
        if (msg.isProcessed()) {
            return;
        }

        msg.setProcessed(true);

        // The appliance comes from the id in the message rather than from mRefrigerator, so an
        // acknowledgement for a different appliance is handled with that appliance.
        Appliance appliance = mMercuryStore.getApplianceById(msg.getApplianceId());
        handleCommandSequenceAcksReceivedMessage(msg, appliance, this);
    }

    private void getSmartTips() {
        // Reads mRefrigerator directly, so the appliance must be loaded by the time onResume runs.
        List<SmartTipLiteral> smartTipsArray = mRefrigerator.getSmartTips(getContext());
        if (smartTipsArray != null && smartTipsArray.size() > 0) {
            // The index is drawn uniformly over the whole list. Example: with three tips,
            // randomNumberInRange(0, 2) returns 0, 1 or 2.
            int x = randomNumberInRange(0, smartTipsArray.size() - 1);
            smartTipContent = smartTipsArray.get(x).getContent();
            smartTipTitle = smartTipsArray.get(x).getTitle();

        }
        // Both values go through getDisplayString even when no local tip was picked. In that case
        // the previous values, which may be null or come from a load message, are converted again.
        smartTipContent = WCloudUtils.getDisplayString(smartTipContent);
        smartTipTitle = WCloudUtils.getDisplayString(smartTipTitle);
    }

    public int randomNumberInRange(int minRang, int maxRang) {
        // Both ends are inclusive: nextInt(max - min + 1) gives 0 to max - min, then min is added.
        // Example: (0, 2) calls nextInt(3) and returns 0, 1 or 2. If max is below min, the bound
        // is zero or negative and nextInt throws IllegalArgumentException; getSmartTips only calls
        // this for a non-empty list.
        return mRandom.nextInt((maxRang - minRang) + 1) + minRang;
    }
}
