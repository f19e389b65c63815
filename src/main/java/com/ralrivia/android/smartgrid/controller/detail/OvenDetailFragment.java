/*
 * Shows an oven's detail screen as an ordered list of item elements and turns actions on that list
 * into commands for one selected oven cavity. getApplianceItemElements decides which rows appear
 * from the oven model, its online and timer state, the current country and feature flags. The
 * overridden getControlButton, getControlSwitch and getOvenLightSwitch build the row views and
 * attach listeners. Those listeners send commands through mMercuryStore with a request tag, and
 * the onEvent handlers react to bus messages. mOven is loaded lazily by getAppliance, but several
 * methods read it directly, so they depend on it having been loaded first.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetVacationAssistFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SmartTipFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.YummlyGetResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.ServiceProvider;
import com.ralrivia.android.smartgrid.data.model.appliance.ThirdParty;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * The cavity chosen in onCreate decides every command key. SELECTED_OVEN_CAVITY_TOP uses the
 * "OvenUpperCavity_" keys, and any other value, including null, falls through to the lower-cavity
 * keys.
 */
public class OvenDetailFragment extends ApplianceDetailFragment {

    /**
     * Delay in milliseconds before Sabbath mode is cleared after a stop-cycle update.
     */
    public static final int DELAY_5000 = 5000;
    /**
     * Bundle key for the cavity number. It is written by the two-argument newInstance and read
     * once in onCreate.
     */
    private static final String ARG_SELECTED_OVEN_CAVITY = "OvenDetailFragment.selectedOvenCavity";
    public static final String SYS_OPERATION_SET_CONTROL_LOCK = "Sys_OperationSetControlLock";
    public static final String SYS_OPERATION_SET_QUIET_MODE_ENABLED = "Sys_OperationSetQuietModeEnabled";
    /**
     * Matched with contains rather than equality, so SYS_OPERATION_SET_CONTROL_LOCK also matches
     * it in getSwitchView.
     */
    public static final String OPERATION_SET_CONTROL_LOCK = "OperationSetControlLock";
    private Oven mOven;
    private LocationClass checkLocation;
    /**
     * Created on the first getRemoteControlButton call and reused afterwards, with its text, state
     * and listeners reapplied on each call.
     */
    private RemoteControlButtonListItem mRemoteControlButton;
    /**
     * Both smart tip fields stay null until getSmartTips picks a tip or a SmartTipFailureMessage
     * sets the fallback.
     */
    private String smartTipTitle = null;
    private String smartTipContent = null;
    private SelectedOvenCavity mSelectedOvenCavity;
    /**
     * Shared generator used by randomNumberInRange, so repeated resumes draw from the same
     * sequence.
     */
    private Random mRandom = new Random();

    /**
     * Each constant's value is the integer passed through the fragment arguments.
     */
    public enum SelectedOvenCavity {
        SELECTED_OVEN_CAVITY_TOP(0),
        SELECTED_OVEN_CAVITY_BOTTOM(1),
        SELECTED_OVEN_CAVITY_MICROWAVE(2);

        private int value;

        SelectedOvenCavity(int value) {
            this.value = value;
        }

        /**
         * Maps 0, 1 and 2 to their constants and returns null for any other number. For example, 5
         * gives null, which the cavity checks then treat as the lower cavity.
         */
        public static SelectedOvenCavity getSelectedCavityFromValue(int i) {
            switch (i) {
                case 0:
                    return SELECTED_OVEN_CAVITY_TOP;
                case 1:
                    return SELECTED_OVEN_CAVITY_BOTTOM;
                case 2:
                    return SELECTED_OVEN_CAVITY_MICROWAVE;
            }

            return null;
        }

        public final int getValue() {
            return value;
        }
    }

    ;

    /**
     * Stores no cavity, so onCreate falls back to 0 and the fragment drives the top cavity.
     */
    public static OvenDetailFragment newInstance(int applianceId) {
        OvenDetailFragment fragment = new OvenDetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same as the one-argument form, with the cavity number also stored for onCreate to map
     * through getSelectedCavityFromValue.
     */
    public static OvenDetailFragment newInstance(int applianceId, int selectedOvenCavity) {
        OvenDetailFragment fragment = new OvenDetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        args.putInt(ARG_SELECTED_OVEN_CAVITY, selectedOvenCavity);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here, which both factory methods guarantee. A missing
        // cavity entry defaults to 0, which selects the top cavity.
        mSelectedOvenCavity = SelectedOvenCavity.getSelectedCavityFromValue(getArguments().getInt(ARG_SELECTED_OVEN_CAVITY, 0));

        // Injection runs before mMercuryStore is read on the lines below.
        InjectionUtils.injectClass(getActivity(), this);
        AnalyticsHelper.trackScreen(getActivity(), "Oven Details");
        checkLocation = mMercuryStore.getCurrentLocation();

    }

    /**
     * True only when the country is neither "Canada" nor matched by Utility.isLARCounty, the oven
     * is a VSI2 or single Minerva model, and it reports itself compatible. With no current
     * location the country stays empty, so the Canada test passes.
     */
    private boolean checkCompatibleAppliancesYummly() {
        String cuntry = "";
        checkLocation = mMercuryStore.getCurrentLocation();
        if (checkLocation != null) {
            cuntry = String.valueOf(checkLocation.getCountry());
        }
        return (
                !cuntry.equalsIgnoreCase("Canada")
                        && !Utility.isLARCounty(cuntry)
                        && ((getAppliance() != null && getAppliance().isVSI2Oven()) || (getAppliance().isMinervaSingle())) &&
                        (getAppliance().isYummlyCompatible(getAppliance()) && (getAppliance().isVSI2Oven() || getAppliance().isMinervaSingle())));
    }

    /**
     * Accepts single Minerva ovens, plus any model whose data model key contains "DDM_COOKING_VSI"
     * or "DDM_COOKING_VESTA" as a substring. Callers need a non-null data model key unless the
     * Minerva check already returned true.
     */
    private boolean validAppliance(Oven appliance) {
        return appliance.isMinervaSingle() || appliance.getDateModelKey().contains("DDM_COOKING_VSI") || appliance.getDateModelKey().contains("DDM_COOKING_VESTA");
    }

    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        List<ApplianceItemElement> items = new ArrayList<>();
        try {
            mOven = getAppliance();
            if (mOven != null) {
                // The location is re-read on every build, so a change of location takes effect on
                // the next refresh.
                checkLocation = mMercuryStore.getCurrentLocation();
                String country = "";
                String cuntry = "";
                if (checkLocation != null) {
                    country = String.valueOf(checkLocation.getCountry());
                    cuntry = String.valueOf(checkLocation.getCountry());
                }

                items.add(new ApplianceItemElement(ApplianceItemType.INFO));

                if (isScanToCook("Yummly")) {
                    // Each feature flag is looked up per country with FALSE as the default. The
                    // recipe row additionally needs a compatible oven, and both rows need
                    // validAppliance.
                    if (ConfigurationHelper.getFeatureForCountry("yummy_recipe", country, Boolean.FALSE).booleanValue()
                            && mOven.isYummlyCompatible(mOven) && validAppliance(mOven)) {
                        items.add(new ApplianceItemElement(ApplianceItemType.YUMMLY_RECIPES));
                    }
                }
                if (isScanToCook("ScanToCook")) {
                    if (ConfigurationHelper.getFeatureForCountry("scan2cook", country, Boolean.FALSE).booleanValue() && validAppliance(mOven)) {
                        items.add(new ApplianceItemElement(ApplianceItemType.SCANTOCOOK));
                    }
                }

                items.add(new ApplianceItemElement(ApplianceItemType.SELECT_MODE));
                items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON));

                // A failed read of either timer value is logged and leaves the default, which is
                // an empty status or 0 seconds.
                int timer = 0;
                String kitchenTimerStatus = "";
                try {
                    kitchenTimerStatus = mOven.getKitchenTimerStatus();
                } catch (Exception e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
                try {
                    timer = mOven.getKitchenTimeRemaining();
                } catch (Exception e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
                // && binds tighter than ||, so the timer counts as running when the status
                // contains "Running" or the remaining time is above zero. For example, status
                // "Idle" with 90 remaining still takes the running branch, but only while the oven
                // is online.
                if (getAppliance().isOnline() && (kitchenTimerStatus != null && kitchenTimerStatus.contains("Running") || timer > 0)) {
                    mKitchenTimerRunningViewTop.setVisibility(View.VISIBLE);
                    mKitchenTimerRunningViewText.setText(DateUtils.changeTimer(timer));

                    // Double and combo Minerva ovens get no timer row in either branch. In the
                    // running branch their recipe banner is still updated, but in the idle branch
                    // it is not.
                    if (!mOven.isMinervaCombo() && !mOven.isMinervaDouble()) {
                        items.add(new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER_RUNNING_VIEW));
                    }
                    if ((!cuntry.equalsIgnoreCase("Canada") && mOven.ifRecipeIsFromYummly() && !Utility.isLARCounty(cuntry))) {
                        myummlyDetailTopBannerLayout.setVisibility(View.VISIBLE);
                    } else {
                        myummlyDetailTopBannerLayout.setVisibility(View.GONE);
                    }

                } else {
                    mKitchenTimerRunningViewTop.setVisibility(View.GONE);
                    if (!mOven.isMinervaCombo() && !mOven.isMinervaDouble()) {
                        items.add(new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER));
                        try {
                            if ((!cuntry.equalsIgnoreCase("Canada") && mOven.ifRecipeIsFromYummly() && !Utility.isLARCounty(cuntry))) {
                                myummlyDetailTopBannerLayout.setVisibility(View.VISIBLE);
                            } else {
                                myummlyDetailTopBannerLayout.setVisibility(View.GONE);
                            }
                        } catch (Exception e) {
                            Timber.e("WhirlpoolFragment", e.getMessage());
                        }
                    }
                }


                items.add(new ApplianceItemElement(ApplianceItemType.OVEN_LIGHT));

                // Tools, supplies, preferences, manual, service and smart tip rows are added only
                // for ovens that are neither double nor combo Minerva models.
                if (!mOven.isMinervaDouble() && !mOven.isMinervaCombo()) {
                    addTools(items);
                    items.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
                    items.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
                    items.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
                    items.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));
                    items.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));
                }
            }
        } catch (Exception e) {
            Timber.e(e, "WhirlpoolFragment: building item elements stopped early");
        }
        return items;
    }


    /**
     * Defaults to true when there is no DDM response or no third-party list. Each entry up to the
     * first "RecipeToCook" entry reassigns the value: a non-"RecipeToCook" entry sets true, and a
     * disabled "RecipeToCook" entry sets false. The loop stops at the first "RecipeToCook" entry,
     * so the result comes from that entry.
     */
    private boolean isScanToCook(String serviceName) {

        boolean value = true;
        if (getAppliance().getDdmResponse() != null) {
            ThirdParty thirdParty = getAppliance().getDdmResponse().getThirdParty();
            if (thirdParty != null && thirdParty.getThirdPartyServices() != null) {
                for (int i = 0; i < thirdParty.getThirdPartyServices().size(); i++) {
                    if ("RecipeToCook".equalsIgnoreCase(thirdParty.getThirdPartyServices().get(i).getName())) {
                        if (thirdParty.getThirdPartyServices().get(i).getEnabled()) {
                            for (ServiceProvider service : thirdParty.getThirdPartyServices().get(i).getServiceProvider()) {
                                if (service.getName().equalsIgnoreCase(serviceName)) {
                                    value = service.getEnabled();
                                }
                            }
                        } else {
                            value = false;
                        }
                        break;
                    } else {
                        value = true;
                    }
                }
            }
        }
        return value;
    }

    @Override
    protected Oven getAppliance() {
        if (mOven == null) {
            loadAppliance();
        }
        return mOven;
    }

    @Override
    protected void setAppliance(Appliance appliance) {
        // The cast throws ClassCastException if anything other than an Oven is passed in.
        mOven = (Oven) appliance;
    }

    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {
        // Returns a fresh, empty list on every call, so this screen shows no status buttons.
        List<ApplianceStatusButton> buttons = new ArrayList<ApplianceStatusButton>();
        return buttons;
    }

    @Override
    public boolean isKitchenTimerEnabled() {
        // Reads mOven directly, so it relies on getAppliance having loaded the oven first. Sabbath
        // mode disables the kitchen timer whatever the superclass allows.
        return super.isKitchenTimerEnabled() && !mOven.isOvenSabbathModeEnabled();
    }

    /**
     * The argument is the light state before the toggle, and the command sends
     * its opposite. Example: a light that was off (false) sends 1, which turns it on.
     */
    private void changeOvenLightStatus(boolean isChecked) {
        isChecked = !isChecked;
        showProgressDialog(R.string.loading);
        // Only the top cavity uses the upper light key. The bottom, microwave and null cavities
        // all switch the lower cavity light.
        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
            ApplianceCommandRequest commandRequest = getAppliance().setCommandRequest("OvenUpperCavity_DisplaySetLightOn", isChecked ? 1 : 0);
            mMercuryStore.sendCommand(getAppliance().getSaid(), commandRequest, Appliance.ApplianceRequestTag.SET_OVEN_LIGHT_STATUS);
        } else {
            ApplianceCommandRequest commandRequest = getAppliance().setCommandRequest("OvenLowerCavity_DisplaySetLightOn", isChecked ? 1 : 0);
            mMercuryStore.sendCommand(getAppliance().getSaid(), commandRequest, Appliance.ApplianceRequestTag.SET_OVEN_LIGHT_STATUS);
        }
        updateUI();
    }

    @Override
    public void onEvent(ApplianceUpdatedMessage message) {
        if (message.getTag() == Appliance.ApplianceRequestTag.STOP_OVEN_CYCLE) {
            boolean sbbathModeEnabled = getAppliance().getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", Boolean.FALSE);
            if (sbbathModeEnabled) {
                showProgressDialog(R.string.loading);
                // java.util.Timer runs the task on its own background thread after DELAY_5000 ms.
                // Cancelling it inside the task ends that thread after its single run.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ApplianceDataObject object = new ApplianceDataObject();
                        // Both Sabbath attributes are cleared in one data object sent with the
                        // TOOLS tag. The reply to that request is a non-stop update, which makes
                        // the branch below dismiss the dialog.
                        object.setAttribute("Sys", "Sys_OperationSetSabbathModeEnabled", Boolean.FALSE);
                        object.setAttribute("Sys", "OperationSetSabbathAutoEnabled", Boolean.FALSE);
                        mMercuryStore.setApplianceDataObject(mApplianceId, object, Appliance.ApplianceRequestTag.TOOLS);
                        timer.cancel();
                    }
                }, DELAY_5000);
            }
        } else {
            dismissProgressDialog();
        }
    }

    @Override
    String getSmartTipResId() {
        return smartTipContent;
    }

    @Override
    String getSmartTipTitleResId() {
        return smartTipTitle;
    }

    public void onEvent(SmartTipFailureMessage event) {
        StringBuilder logMessage = new StringBuilder("onEvent: ");
        logMessage.append(event);
        // Falls back to a fixed care tip with an empty title when tips cannot be fetched.
        smartTipContent = getString(R.string.microvae_care_tip);
        smartTipTitle = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new random tip is chosen on every resume, so the tip can change when the user returns
        // to the screen.
        getSmartTips();
    }

    ///////////////////////////****************Control Buttons*************///////////////////////////////

    @Override
    public void cancelDelay() {
        // Sends operation value 1, the same as cancelOvenCycle, but with the CANCEL_DELAY_START
        // tag. The dialog shown here is left open for onEvent, which dismisses it on any tag other
        // than STOP_OVEN_CYCLE.
        showProgressDialog(R.string.loading);
        ApplianceCommandRequest commandRequest = null;
        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
            commandRequest = getAppliance().setCommandRequest("OvenUpperCavity_OpSetOperations", 1);
        } else {
            commandRequest = getAppliance().setCommandRequest("OvenLowerCavity_OpSetOperations", 1);
        }
        mMercuryStore.sendCommand(getAppliance().getSaid(), commandRequest, Appliance.ApplianceRequestTag.CANCEL_DELAY_START);
        updateUI();
    }

    @Override
    protected SelectedOvenCavity getSelectedOvenCavity() {
        return mSelectedOvenCavity;
    }

    @Override
    protected ApplianceControlButtonListItem getControlButton(final ApplianceItemElement item) {
        return getRemoteControlButton();
    }

    /**
     * Operation value 2 starts the selected cavity's cycle. It is called only from onStartClicked
     * when that cavity reports "SetOnDisplay", and it shows no progress dialog.
     */
    private void startOvenCycleOperation() {
        ApplianceCommandRequest commandRequest = null;
        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
            commandRequest = getAppliance().setCommandRequest("OvenUpperCavity_OpSetOperations", 2);
        } else {
            commandRequest = getAppliance().setCommandRequest("OvenLowerCavity_OpSetOperations", 2);
        }
        mMercuryStore.sendCommand(getAppliance().getSaid(), commandRequest, Appliance.ApplianceRequestTag.START_OVEN_CYCLE);
        updateUI();
    }

    public ApplianceControlButtonListItem getRemoteControlButton() {

        // The label starts as the local string and is replaced only when the appliance has a data
        // model key.
        String control = getString(R.string.remote_control);
        try {
            if (mRemoteControlButton == null) {
                mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
            }

            if (getAppliance().getDateModelKey() != null) {
                // When the lookup returns the fallback key it was given, a second lookup is made
                // with the "Appliance_RemoteControlEnabled" keys.
                control = WCloudUtils.getCMSValueFromKey(this.getActivity(), getAppliance().getDateModelKey(),
                        "XCat_RemoteSetRemoteControlEnable.Label", "XCat_RemoteSetRemoteControlEnable");
                if (control.equalsIgnoreCase("XCat_RemoteSetRemoteControlEnable")) {
                    control = WCloudUtils.getCMSValueFromKey(this.getActivity(), getAppliance().getDateModelKey(),
                            "Appliance_RemoteControlEnabled.Label", "Appliance_RemoteControlEnabled");
                } else if (control.equalsIgnoreCase("Appliance_RemoteControlEnabled")) {
                    control = WCloudUtils.getCMSValueFromKey(this.getActivity(), getAppliance().getDateModelKey(),
                            "Appliance_RemoteControlEnabled.Label", "Appliance_RemoteControlEnabled");
                }
            }
            mRemoteControlButton.setText(WCloudUtils.getDisplayString(control));
            // The button is reset to the PAUSE state on every call before its enabled state is
            // recomputed below.
            mRemoteControlButton.updateRemoteControlButton(RemoteControlAppliance.RemoteControlState.PAUSE);
            if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                String ovenUpperCavitySetOperations = getAppliance().getOvenUpperCavitySetOperations();
                String oven_upper_cavity_cycle_state = mOven.getOvenUpperCavityCycleState();
                // The top cavity enables remote control when its set operations report
                // "SetOnDisplay", its cycle state is "Programming", or the oven is online and
                // running. Otherwise the button is disabled, and only this branch also dims its
                // status button to 0.3 alpha.
                if ((ovenUpperCavitySetOperations != null && ovenUpperCavitySetOperations.equalsIgnoreCase("SetOnDisplay"))
                        || (oven_upper_cavity_cycle_state != null && oven_upper_cavity_cycle_state.equalsIgnoreCase("Programming"))
                        || (getAppliance().isOnline() && mOven.isApplianceRunningOven())) {

                    enableRemoteControl();
                } else {
                    mRemoteControlButton.configureDisabledView();
                    mRemoteControlButton.setEnabled(false);
                    mRemoteControlButton.getStatusButton().setAlpha(0.3f);
                }
            } else {
                String set_operations = getAppliance().getOvenSetOperationsLowerCavity();
                String oven_double_cycle_state_lower_cavity = mOven.getOvenDoubleCycleStateLowerCavity();

                if ((set_operations != null && set_operations.equalsIgnoreCase("SetOnDisplay"))
                        || (oven_double_cycle_state_lower_cavity != null && oven_double_cycle_state_lower_cavity.equalsIgnoreCase("Programming"))
                        || (getAppliance().isOnline() && getAppliance().isApplianceRunningOvenLowerCavity())) {
                    enableRemoteControl();
                } else {
                    mRemoteControlButton.configureDisabledView();
                    mRemoteControlButton.setEnabled(false);
                }
            }
            mRemoteControlButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
                @Override
                public void onStartClicked() {
                    // For oven-category appliances a start is sent only when the selected cavity
                    // reports "SetOnDisplay". Any other state makes the click do nothing.
                    if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                        String upperCavity = "";
                        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                            upperCavity = getAppliance().getOvenUpperCavitySetOperations();
                        } else {
                            upperCavity = getAppliance().getOvenSetOperationsLowerCavity();
                        }
                        if (upperCavity != null && upperCavity.equalsIgnoreCase("SetOnDisplay")) {
                            startOvenCycleOperation();
                        }

                    } else if (getAppliance().hasApplianceDataModel()) {
                        AnalyticsHelper.logEvent("OvenDetails", "OvenAppliance", "button_pressed", "Remote Control Start");
                        // In the data-model path, StartPauseAllowed is merged into the local
                        // appliance before the command attributes are added to the same object.
                        // The object is then sent with the START_CYCLE tag.
                        ApplianceDataObject data = new ApplianceDataObject();
                        data.setAttribute("Compartment", "StartPauseAllowed", RemoteControlAppliance.RemoteControlState.PAUSE.getServerValue());
                        getAppliance().mergeApplianceDataObject(data);

                        // The "System"/"Command" attribute is preferred when present, and
                        // "RemoteStartCycle" is the alternative. When neither exists, only
                        // StartPauseAllowed is sent. A delay start value of "Update" also zeroes
                        // DelayMinutes so the cycle starts at once.
                        if (getAppliance().getApplianceDataModel().getAttribute("System", "Command") != null) {
                            data.setAttribute("System", "Command", "StartCycle");
                            if ("Update".equals(getAppliance().getDelayStartAllowed())) {
                                data.setAttribute("Compartment", "DelayMinutes", 0);
                            }
                        } else if (getAppliance().getApplianceDataModel().getAttribute("Compartment", "RemoteStartCycle") != null) {
                            data.setAttribute("Compartment", "RemoteStartCycle", Boolean.TRUE);
                        }
                        mMercuryStore.setApplianceDataObject(getAppliance().getId(), data, Appliance.ApplianceRequestTag.START_CYCLE);
                        updateUI();
                    }
                }

                @Override
                public void onPauseClicked() {
                    mRemoteControlButton.updateRemoteControlButton(RemoteControlAppliance.RemoteControlState.PAUSE);
                    // The button stays enabled only while the selected cavity is still reported as
                    // running, and then the stop command is sent.
                    mRemoteControlButton.setEnabled(mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP
                            ? getAppliance().isApplianceRunningOven()
                            : getAppliance().isApplianceRunningOvenLowerCavity());
                    cancelOvenCycle();
                }
            });

            mRemoteControlButton.getInfoButton().setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(mRemoteControlButton.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.remote_control), getString(R.string.remote_control_desc_oven)));
                }
            });
        } catch (Exception e) {
            // Errors are logged and the button is returned as far as it got, or null if creating
            // it threw.
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
        return mRemoteControlButton;

    }

    private void enableRemoteControl() {
        mRemoteControlButton.configureEnabledView();
        mRemoteControlButton.setEnabled(true);
    }

    @Override
    protected View getApplianceItemView(ApplianceItemElement applianceItemElement, View convertView, ViewGroup parent) {
        return null;
    }

    protected void cancelOvenCycle() {
        // Sends operation value 1 with the STOP_OVEN_CYCLE tag and dismisses the dialog within
        // this same call. onEvent may then show it again while Sabbath mode is being cleared.
        showProgressDialog(R.string.loading);
        ApplianceCommandRequest commandRequest = null;
        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
            commandRequest = getAppliance().setCommandRequest("OvenUpperCavity_OpSetOperations", 1);
        } else {
            commandRequest = getAppliance().setCommandRequest("OvenLowerCavity_OpSetOperations", 1);
        }

        mMercuryStore.sendCommand(getAppliance().getSaid(), commandRequest, Appliance.ApplianceRequestTag.STOP_OVEN_CYCLE);
        updateUI();
        dismissProgressDialog();
    }

    /////////////////////***********Switch*********************///////////////////////
    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement item) {
        // Switch rows carry their command key as a String extra, which addTools sets. Any other
        // extra gives null.
        if (item.getExtra() instanceof String) {
            return getSwitchView((String) item.getExtra());
        } else {
            return null;
        }
    }

    protected ApplianceControlSwitchListItem getSwitchView(final String applianceKey) {
        Appliance appliance = getAppliance();
        final ApplianceControlSwitchListItem switchItem = new ApplianceControlSwitchListItem(getActivity());
        if (!TextUtils.isEmpty(applianceKey)) {
            String displayString = applianceKey;
            if (applianceKey.equalsIgnoreCase(SYS_OPERATION_SET_CONTROL_LOCK)) {
                // The label comes from CMS only for single Minerva or oven models that have a data
                // model key. Other appliances use the local string.
                if (appliance.getDateModelKey() != null && (appliance.isMinervaSingle() || appliance.isOven(appliance.getDateModelKey()))) {
                    displayString = WCloudUtils.getCMSValueFromKey(getActivity(),
                            appliance.getDateModelKey(), SYS_OPERATION_SET_CONTROL_LOCK + ".Label", SYS_OPERATION_SET_CONTROL_LOCK);
                } else {
                    displayString = getString(R.string.control_lock);
                }
                switchItem.getInfoButton().setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(switchItem.getInfoButton(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.control_lock), getString(R.string.control_lock_ggs_desc)));
                    }
                });
            } else if (applianceKey.equalsIgnoreCase(SYS_OPERATION_SET_QUIET_MODE_ENABLED)) {
                if (appliance.getDateModelKey() != null && (appliance.isMinervaSingle() || appliance.isOven(appliance.getDateModelKey()))) {
                    displayString = WCloudUtils.getCMSValueFromKey(getActivity(),
                            appliance.getDateModelKey(), SYS_OPERATION_SET_QUIET_MODE_ENABLED + ".Label", SYS_OPERATION_SET_QUIET_MODE_ENABLED);
                } else {
                    displayString = getString(R.string.quiet_mode);
                }
                switchItem.getInfoButton().setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(switchItem.getInfoButton(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.quiet_mode), getString(R.string.quiet_mode_description)));
                    }
                });
                // Quiet mode is additionally disabled while control lock is on.
                if (!getAppliance().isOnline() || getAppliance().isControlLockEnabled()) {
                    switchItem.setEnabled(false);
                    switchItem.configureDisabledView();
                    switchItem.getStatusButton().setAlpha(0.3f);
                    switchItem.getTextViewTitle().setAlpha(0.3f);
                }
            }

            switchItem.setText(WCloudUtils.getDisplayString(displayString));
        }

        // Checked before the listener is attached, so the initial state sends no command.
        switchItem.setSwitchChecked(getValue(applianceKey));
        // Every switch is disabled when offline or in Sabbath mode, and control lock is also
        // disabled while the oven is running.
        if (!getAppliance().isOnline() || (getAppliance().isApplianceRunningOven() && applianceKey.contains(OPERATION_SET_CONTROL_LOCK)) || getAppliance().isOvenSabbathModeEnabled()) {
            switchItem.setEnabled(false);
            switchItem.configureDisabledView();
            switchItem.getStatusButton().setAlpha(0.3f);
            switchItem.getTextViewTitle().setAlpha(0.3f);
        }
        switchItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Reads the switch's own state rather than the callback argument and sends it as
                // "1" or "0". For example, turning quiet mode on sends
                // "Sys_OperationSetQuietModeEnabled" with "1" under the TOOLS tag.
                String switchValue = "0";
                if (switchItem.isSwitchChecked()) {
                    switchValue = "1";
                }
                ApplianceCommandRequest commandRequest = getAppliance().setCommandRequest(applianceKey, switchValue);
                mMercuryStore.sendCommand(getAppliance().getSaid(), commandRequest, Appliance.ApplianceRequestTag.TOOLS);
            }
        });
        return switchItem;
    }

    @Override
    protected ApplianceControlSwitchListItem getOvenLightSwitch(ApplianceItemElement item) {
        ApplianceControlSwitchListItem switchItem = new ApplianceControlSwitchListItem(getActivity());
        String displayString = null;
        // The label always uses the upper-cavity light key, even when the lower cavity is
        // selected. The local string is used when no data model key exists or the lookup yields
        // null.
        if (getAppliance() != null && getAppliance().getDateModelKey() != null)
            displayString = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(),
                    getAppliance().getDateModelKey(), "OvenUpperCavity_DisplaySetLightOn.Label", "OvenUpperCavity_DisplaySetLightOn"));
        if (displayString == null) {
            displayString = getString(R.string.oven_light);
        }
        switchItem.setText(displayString);
        try {
            boolean isChecked = false;
            if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                // Reads mOven directly, so the oven must already be loaded. A failure here skips
                // the listener and the disabling steps below.
                isChecked = mOven.getOvenUpperCavityDisplaySetLightOn();
            } else {
                isChecked = mOven.getOvenLowerCavityDisplaySetLightOn();
            }
            // Set before the listener is attached so that showing the current state sends no
            // command.
            switchItem.setSwitchChecked(isChecked);
            switchItem.getInfoButton().setVisibility(View.GONE);
            InstrumentationCallbacks.setOnClickListenerCalled(switchItem.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.OVEN_LIGHT);
                    startActivity(i);
                }
            });
            // Each toggle sends the switch's new state.
            switchItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    changeOvenLightStatus(!isChecked);
                }
            });
            // The light switch is disabled when the appliance is offline or control lock is on.
            if (!getAppliance().isOnline() || getAppliance().getControlLockStatusBoolean()) {
                switchItem.setEnabled(false);
                switchItem.configureDisabledView();
                switchItem.getStatusButton().setAlpha(0.3f);
                switchItem.getTextViewTitle().setAlpha(0.3f);
            }
        } catch (Exception e) {
            StringBuilder logMessage = new StringBuilder("getOvenLightSwitch: ");
            logMessage.append(e.getMessage());
        }

        return switchItem;
    }

    public void onEvent(SetVacationAssistFailureMessage message) {
        // The toast appears only when the inherited helper did not already handle the failure as a
        // connectivity or authentication problem.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.vacation_assist_failure_message, Toast.LENGTH_LONG).show();
        }
    }


    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Adds quiet mode before control lock. Each key becomes the element's extra, which
     * getControlSwitch passes to getSwitchView.
     */
    private void addTools(List<ApplianceItemElement> items) {
        if (items != null && getAppliance() != null) {
            items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, SYS_OPERATION_SET_QUIET_MODE_ENABLED));
            items.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, SYS_OPERATION_SET_CONTROL_LOCK));
        }
    }

    /**
     * Reads the key as a boolean under the "Sys" entity, defaulting to FALSE. An empty or null key
     * returns false without touching mOven.
     */
    private boolean getValue(String key) {
        if (!TextUtils.isEmpty(key)) {
            return mOven.getEntityAttributeBoolean("Sys", key, Boolean.FALSE);
        }
        return false;
    }

    /**
     * Leaves any earlier tip in place when the appliance has no tips. For 4 tips,
     * randomNumberInRange(0, 3) calls nextInt(4), so any index from 0 to 3 can be chosen.
     */
    private void getSmartTips() {
        if (getAppliance() != null && getAppliance().getSmartTips(getContext()) != null) {
            List<SmartTipLiteral> tips = getAppliance().getSmartTips(getContext());
            if (tips != null && !tips.isEmpty()) {
                int index = randomNumberInRange(0, tips.size() - 1);
                smartTipContent = tips.get(index).getContent();
                smartTipTitle = tips.get(index).getTitle();
                smartTipContent = WCloudUtils.getDisplayString(smartTipContent);
                smartTipTitle = WCloudUtils.getDisplayString(smartTipTitle);
            }
        }

    }

    /**
     * max must be at least min, because a bound of zero or less makes nextInt throw
     * IllegalArgumentException. When min equals max, nextInt(1) returns 0 and the result is min.
     */
    public int randomNumberInRange(int min, int max) {
        // nextInt is normally exclusive of the top value,
        // so add 1 to make it inclusive
        return mRandom.nextInt((max - min) + 1) + min;
    }

    public void onEvent(YummlyGetResponseSuccessMessage message) {
        // Any non-empty status shows the recipe banner, and an empty or null status hides it.
        if (!TextUtils.isEmpty(message.mStatus)) {
            myummlyDetailTopBannerLayout.setVisibility(View.VISIBLE);
        } else {
            myummlyDetailTopBannerLayout.setVisibility(View.GONE);
        }
    }
}
