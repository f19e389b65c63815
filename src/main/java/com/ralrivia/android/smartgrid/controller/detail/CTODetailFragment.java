/*
 * Builds the detail screen for one cavity of a connected oven. It decides which list rows appear,
 * builds the remote-control, switch and oven-light rows, and sends cavity-specific commands
 * through mMercuryStore. onCreate reads the cavity from the fragment arguments, and every command
 * then goes to either the upper-cavity or the lower-cavity key; only the top value picks the upper
 * key. getAppliance loads the oven on demand and caches it in mOven, which the row builders and
 * listeners read later. Event-bus handlers react to command results, smart-tip failures and
 * recipe-banner responses, and onResume picks a random smart tip that the base class reads through
 * the two tip getters.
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
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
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

public class CTODetailFragment extends ApplianceDetailFragment
{
    /**
     * Bundle key for the cavity index. The appliance id is stored under the base class's
     * "ApplianceDetailFragment.Appliance" key instead.
     */
    private static final String ARG_SELECTED_OVEN_CAVITY = "CTODetailFragment.selectedOvenCavity";

    /**
     * Cached oven, filled by setAppliance or by loadAppliance through getAppliance. Several
     * methods read it directly and so expect getAppliance to have run first.
     */
    private CTOOven mOven;
    /**
     * Read once in onCreate and again on every list rebuild. Its country decides whether the
     * scan-to-cook row and the recipe banner show.
     */
    private LocationClass checkLocation;

    /**
     * Created on the first call to getRemoteControlButton and then reconfigured on every later
     * call, so each list rebuild reuses one view.
     */
    private RemoteControlButtonListItem mRemoteControlButton;

    /**
     * Indicates which cavity of the oven was selected for the current fragment instance.
     */
    private SelectedOvenCavity mSelectedOvenCavity;

    /**
     * Cavity choices with the integer stored in the fragment arguments: 0 is top, 1 is bottom, 2
     * is microwave.
     */
    public enum SelectedOvenCavity
    {
        SELECTED_OVEN_CAVITY_TOP(0), SELECTED_OVEN_CAVITY_BOTTOM(1), SELECTED_OVEN_CAVITY_MICROWAVE(2);

        private int value;

        SelectedOvenCavity(int index)
        {
            this.value = index;
        }

        public final int getValue()
        {
            return value;
        }

        /**
         * Inverse of getValue. Any number other than 0, 1 or 2 gives null, and the command methods
         * then treat a null cavity like any non-top cavity and use the lower-cavity keys.
         */
        public static SelectedOvenCavity getSelectedCavityFromValue(int value)
        {
            switch (value)
            {
                case 0:
                    return SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP;
                case 1:
                    return SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM;
                case 2:
                    return SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE;
            }
            return null;
        }
    }

    /**
     * Filled by getSmartTips or by the smart-tip failure handler. Until one of them runs, both
     * stay null and the tip getters return null.
     */
    private String smartTipTitle = null;
    private String smartTipContent = null;

    /**
     * Stores no cavity argument, so onCreate falls back to index 0, the top cavity.
     */
    public static CTODetailFragment newInstance(int applianceId)
    {
        CTODetailFragment fragment = new CTODetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * selectedOvenCavityValue is expected to be a SelectedOvenCavity.getValue() result. Any other
     * number turns into a null cavity in onCreate.
     */
    public static CTODetailFragment newInstance(int applianceId, int selectedOvenCavityValue)
    {
        CTODetailFragment fragment = new CTODetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        args.putInt(ARG_SELECTED_OVEN_CAVITY, selectedOvenCavityValue);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        //get the selected oven cavity from the arguments
        int selectedCavityValue = getArguments().getInt(ARG_SELECTED_OVEN_CAVITY, 0);
        // The default of 0 read just above means a fragment created without the cavity argument
        // controls the top cavity.
        mSelectedOvenCavity = SelectedOvenCavity.getSelectedCavityFromValue(selectedCavityValue);

        // Injection runs before mMercuryStore is read below, and usesInjection also reports true
        // for this fragment.
        InjectionUtils.injectClass(getActivity(), this);
        AnalyticsHelper.trackScreen(getActivity(), "CTOOven Details");
        checkLocation = mMercuryStore.getCurrentLocation();
    }

    /**
     * Appends rows in display order. Example for a US location, an isCTOOven oven, an idle timer
     * and neither isMinervaCombo nor isMinervaDouble: INFO, SCAN_TO_COOK, START_COOK_TIMER,
     * SELECT_MODE, CONTROL_BUTTON, KITCHEN_TIMER, LIVE_LOOKIN_CTO, the two tool rows,
     * BUY_SUPPLIES, PREFERENCES, PRODUCT_MANUAL and SERVICE_SUPPORT, 13 rows in all. As a side
     * effect it also shows or hides the running-timer banner and the recipe banner.
     */
    @Override
    protected List<ApplianceItemElement> getApplianceItemElements()
    {
        List<ApplianceItemElement> applianceItemElements = new ArrayList<>();
        String  kitchenTimerStatus = "";
        int kitchenTimerRemaining =0;
        try
        {
            // Goes through getAppliance so the oven loads on first use. If it is still null, the
            // empty list is returned unchanged.
            mOven = getAppliance();
            if (mOven != null)
            {
                applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.INFO));
                checkLocation = mMercuryStore.getCurrentLocation();
                // With no location the country stays empty, so it matches neither US spelling nor
                // "Canada" below.
                String country = "";
                if (checkLocation != null) {
                country = String.valueOf(checkLocation.getCountry());

        }
                // Case-insensitive match on "United States" or "US". The scan-to-cook row also
                // needs isCTOOven.
                if  ( (country.equalsIgnoreCase("United States")
                           || country.equalsIgnoreCase("US")) &&
              getAppliance().isCTOOven())
                {
                applianceItemElements.add(new ApplianceDetailFragment.ApplianceItemElement(ApplianceItemType.SCAN_TO_COOK));
                }

                applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.START_COOK_TIMER));

                applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.SELECT_MODE));
                applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON));

                // Each timer read has its own guard, so a failure leaves that value at its default
                // ("" or 0) and the other value is still read.
                try {
                     kitchenTimerStatus = mOven.getKitchenTimerStatus();
                }
                catch(Exception e) {
                    Timber.e( "WhirlpoolFragment", e.getMessage());
                }

                try {
                     kitchenTimerRemaining = mOven.getKitchenTimeRemaining();
                }
                catch(Exception e) {
                    Timber.e( "WhirlpoolFragment", e.getMessage());
                }

		// The timer counts as running when the status contains "Running" (case-sensitive) or any
		// time remains, but only while online. Example: offline with 120 remaining takes the idle
		// branch and hides the banner.
		if (getAppliance().isOnline() && ((kitchenTimerStatus != null
                                  && kitchenTimerStatus.contains("Running")) || kitchenTimerRemaining > 0))
                {

                    mKitchenTimerRunningViewTop.setVisibility(View.VISIBLE);
                   // The banner text is whatever DateUtils.changeTimer produces from the remaining
                   // value.
                   String machineTimerRemaining = DateUtils.changeTimer(kitchenTimerRemaining);
                    mKitchenTimerRunningViewText.setText(machineTimerRemaining);
                    //Minerva Combo and Double do not show the Kitchen Timer
                    if ( !mOven.isMinervaCombo() && !mOven.isMinervaDouble() ){
                        // The banner above is still shown for these models; only the running-timer
                        // row is skipped.
                        applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER_RUNNING_VIEW));
                    }
                    // The recipe banner is hidden for Canada, for countries that
                    // Utility.isLARCounty accepts, or when ifRecipeIsFromYummly is false;
                    // otherwise it is shown.
                    if ("Canada".equalsIgnoreCase(country) || !mOven.ifRecipeIsFromYummly()
                            || (Utility.isLARCounty(country))) {
                        myummlyDetailTopBannerLayout.setVisibility(View.GONE);
                    } else {
                        myummlyDetailTopBannerLayout.setVisibility(View.VISIBLE);
                    }

                }
                else
                {
                    // In the idle branch, banner visibility is updated only for models that are
                    // neither combo nor double. For those two it keeps its previous state.
                    mKitchenTimerRunningViewTop.setVisibility(View.GONE);
                    //Minerva Combo and Double do not show the Kitchen Timer
                    if ( !mOven.isMinervaCombo()  && !mOven.isMinervaDouble()){
                    applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER));
                    try {
                        if ("Canada".equalsIgnoreCase(country) || !mOven.ifRecipeIsFromYummly()
                                || (Utility.isLARCounty(country))) {
                            myummlyDetailTopBannerLayout.setVisibility(View.GONE);
                        } else {
                            myummlyDetailTopBannerLayout.setVisibility(View.VISIBLE);
                        }
                        }catch (Exception e) {
                        Timber.e("WhirlpoolFragment", e.getMessage());
                         }
                    }
                }
                    // Added for every loaded oven, with the label text stored as the element's
                    // extra.
                    applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.LIVE_LOOKIN_CTO, getResources().getString(R.string.live_look_in_appliance_details)));

                //Minerva Double and Combo do not show Tools and Buy supplies

                if (!mOven.isMinervaDouble() && !mOven.isMinervaCombo()) {
                    // Adds the control-lock and feedback rows between live look-in and
                    // BUY_SUPPLIES, which fixes their position in the list.
                    addTools(applianceItemElements);
                    applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
                    applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
                    applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
                    applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));
                }
            }
        }
        catch(Exception  ex)
        {
            // Any exception ends the build early, and the rows added so far are still returned.
            Timber.e(ex, "WhirlpoolFragment: building item elements stopped early");
        }
        return applianceItemElements;
    }

    /**
     * Calls loadAppliance only while mOven is null, then returns whatever mOven holds. That is why
     * callers such as getApplianceItemElements check the result for null.
     */
    @Override
    protected CTOOven getAppliance()
    {
        if (mOven == null)
        {
            loadAppliance();
        }

        return mOven;
    }


    /**
     * The cast throws ClassCastException for any appliance that is not a CTOOven.
     */
    @Override
    protected void setAppliance(Appliance appliance) {
        mOven = (CTOOven) appliance;
    }

    /**
     * This screen has no status buttons; each call returns a new empty list.
     */
    @Override
    protected List<ApplianceStatusButton> getStatusButtons()
    {
        List<ApplianceStatusButton> statusButtons = new ArrayList<>();
        return statusButtons;
    }

    @Override
    public boolean usesInjection()
    {
        return true;
    }

    @Override
    public boolean registerForEvents()
    {
        return true;
    }

    /**
     * The kitchen timer is disabled while Sabbath mode is on. mOven is read directly, so the oven
     * must already be loaded.
     */
    @Override
    public boolean isKitchenTimerEnabled()
    {
        return super.isKitchenTimerEnabled() && ! mOven.isOvenSabbathModeEnabled();
    }

    /**
     * Function to change the Oven light status based on the option chosen by the user
     *
     * @param off or not
     */
    private void changeOvenLightStatus(CTOOven appOven, boolean off)
    {
        // off true sends 0 and off false sends 1. Example: checking the light switch calls this
        // with off false, so on is true and lightValue stays 1. The progress dialog shown here is
        // not dismissed in this method.
        int lightValue;
        showProgressDialog(R.string.loading);
        Boolean on = !off;
        // Only the top cavity uses the upper light key. Bottom, microwave and a null cavity all
        // write the lower-cavity key.
        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
        {
            lightValue = 1;

            if (!on)
            {
                lightValue = 0;
            }
            ApplianceCommandRequest request = getAppliance().setCommandRequest("OvenUpperCavity_DisplaySetLightOn",lightValue);
            mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.SET_OVEN_LIGHT_STATUS);
        }
        else
        {
            lightValue =1;
            if (!on)
            {
                lightValue = 0;
            }
            ApplianceCommandRequest singleUpdateRequest = getAppliance().setCommandRequest("OvenLowerCavity_DisplaySetLightOn",lightValue);
            mMercuryStore.sendCommand(getAppliance().getSaid(), singleUpdateRequest, Appliance.ApplianceRequestTag.SET_OVEN_LIGHT_STATUS);
        }
        // Refreshes the screen right after sending, without waiting for the command's reply.
        updateUI();
    }

    /**
     * Returns null for every element; this fragment builds no custom item views here.
     */
    @Override
    protected View getApplianceItemView(final ApplianceItemElement applianceItemElement, View convertView, ViewGroup parent)
    {
        View v = null;

        return v;
    }

    /**
     * Control-button rows always get the single reused remote-control button.
     */
    @Override
    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement applianceItemElement)
    {
        return getRemoteControlButton(applianceItemElement);
    }

    /**
     * Returns the tip text itself, already passed through WCloudUtils.getDisplayString, or null
     * before any tip is chosen.
     */
    @Override
    String getSmartTipResId() {
        return this.smartTipContent;
    }

    /**
     * Sends the same key and value 1 as cancelOvenCycle but with the CANCEL_DELAY_START tag.
     * onEvent(ApplianceUpdatedMessage) therefore dismisses the dialog instead of clearing Sabbath
     * mode.
     */
    @Override
    public void cancelDelay() {
        showProgressDialog(R.string.loading);
        ApplianceCommandRequest request = null;
        // Top picks the upper key; every other cavity value, including null, picks the lower key.
        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
        request = getAppliance().setCommandRequest("OvenUpperCavity_OpSetOperations",1);
        else
            request = getAppliance().setCommandRequest("OvenLowerCavity_OpSetOperations",1);
        mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.CANCEL_DELAY_START);
        updateUI();
    }

    /**
     * Like the content getter, this returns display text, or an empty title after a smart-tip
     * failure.
     */
    @Override
    String getSmartTipTitleResId() {
        return this.smartTipTitle;
    }

    /**
     * Fallback tip from a string resource with an empty title. It replaces any tip chosen earlier
     * and stays until the next onResume picks a new tip.
     */
    public void onEvent(SmartTipFailureMessage message) {
        this.smartTipContent = getString(R.string.microvae_care_tip);
        this.smartTipTitle = "";
    }

    /**
     * A new random tip is chosen every time the screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getSmartTips();
    }

    /**
     * Sends value 2 with the START_OVEN_CYCLE tag. Unlike cancelDelay, it shows no progress
     * dialog.
     */
    private void startOvencycleOperation()
    {
        ApplianceCommandRequest request = null;
        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
        request = getAppliance().setCommandRequest("OvenUpperCavity_OpSetOperations", 2);
        else
             request = getAppliance().setCommandRequest("OvenLowerCavity_OpSetOperations",2);

        // Uses the same cavity-to-key rule as the cancel methods, so bottom, microwave and null
        // all go to the lower cavity.
        mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.START_OVEN_CYCLE);
        updateUI();
    }

    /**
     * Configures the shared button in four steps: label, a reset to the default state,
     * cavity-specific enable rules, and fresh listeners. Example: top cavity with operations
     * "SetOnDisplay" is enabled, while a top cycle of "idle" that is not set on display is
     * disabled and dimmed to 0.3. If an exception occurs, the button is returned as configured so
     * far, or null if it could not be created.
     */
    public ApplianceControlButtonListItem getRemoteControlButton(ApplianceDetailFragment.ApplianceItemElement applianceItemElement)
    {

        try {

            // The view is created once and reused, so its listeners are replaced on each call
            // below.
            if (mRemoteControlButton == null)
            {
                mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
            }
            // If the first lookup returns the text of its own fallback key, the label is looked up
            // again under the "Appliance_RemoteControlEnabled" keys. The else-if repeats that same
            // lookup when the first result already equals that second key name.
            String remoteControlText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDdmResponse().getId(), "XCat_RemoteSetRemoteControlEnable.Label", "XCat_RemoteSetRemoteControlEnable");
            if (remoteControlText.equalsIgnoreCase("XCat_RemoteSetRemoteControlEnable")) {
                remoteControlText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDdmResponse().getId(), "Appliance_RemoteControlEnabled.Label", "Appliance_RemoteControlEnabled");
            } else if (remoteControlText.equalsIgnoreCase("Appliance_RemoteControlEnabled")) {
                remoteControlText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDdmResponse().getId(), "Appliance_RemoteControlEnabled.Label", "Appliance_RemoteControlEnabled");
            }

            Timber.e( "RemoteControlText ",remoteControlText);
            mRemoteControlButton.setText(WCloudUtils.getDisplayString(remoteControlText));
            // Resets the state to PAUSE, makes the info button clickable and restores full alpha
            // before the cavity rules run, so a rebuild undoes an earlier dimming.
            mRemoteControlButton.updateRemoteControlButton(RemoteControlAppliance.RemoteControlState.PAUSE);
            mRemoteControlButton.setInfoButtonClickable(true);
            mRemoteControlButton.getStatusButton().setAlpha(1.0f);
            mRemoteControlButton.getTextViewTitle().setAlpha(1.0f);

            if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {

                // Upper cavity: it is enabled when operations read "SetOnDisplay" or the cycle
                // reads "Programming", both case-insensitively.
                String cavity_state = getAppliance().getOvenUpperCavitySetOperations();
                String cycleState;
                cycleState = mOven.getOvenUpperCavityCycleState();
                if ((cavity_state != null && cavity_state.equalsIgnoreCase("SetOnDisplay")) || cycleState != null && cycleState.equalsIgnoreCase("Programming")) {
                    mRemoteControlButton.configureEnabledView();
                    mRemoteControlButton.setEnabled(true);

                }

                    else if ("idle".equalsIgnoreCase(cycleState) && !getAppliance().isApplianceSetOnDisplay()) {
                    // Idle and not set on display: disabled, info not clickable, and both views
                    // dimmed to 0.3.
                    mRemoteControlButton.setInfoButtonClickable(false);
                    mRemoteControlButton.configureDisabledView();
                    mRemoteControlButton.setEnabled(false);
                    mRemoteControlButton.getStatusButton().setAlpha(0.3f);
                    mRemoteControlButton.getTextViewTitle().setAlpha(0.3f);

                }
                        else {

                                mRemoteControlButton.configureEnabledView();
                                mRemoteControlButton.setEnabled(true);
                                mRemoteControlButton.getStatusButton().setAlpha(1.0f);
                                mRemoteControlButton.getTextViewTitle().setAlpha(1.0f);

                            }
                        }
                    else {

                            // Lower cavity: the same "SetOnDisplay" or "Programming" checks, using
                            // the lower-cavity getters.
                            String cavity_state = getAppliance().getOvenSetOperationsLowerCavity();
                            String lowerCycleState;
                            lowerCycleState = mOven.getOvenDoubleCycleStateLowerCavity();
                            if ((cavity_state != null && cavity_state.equalsIgnoreCase("SetOnDisplay")) || lowerCycleState != null && lowerCycleState.equalsIgnoreCase("Programming")) {
                                mRemoteControlButton.configureEnabledView();
                                mRemoteControlButton.setEnabled(true);
                            }
                            else if (!getAppliance().isOnline() || !getAppliance().isApplianceRunningOvenLowerCavity()) {
                                // Disabled when offline or when the lower cavity is not running.
                                // Alpha is not changed here, so it stays at the 1.0 set above.
                                mRemoteControlButton.configureDisabledView();
                                mRemoteControlButton.setEnabled(false);

                            } else {
                                mRemoteControlButton.configureEnabledView();
                                mRemoteControlButton.setEnabled(true);

                            }
                        }

                        // Replaces the previous listener, so only the one from the latest rebuild
                        // responds.
                        mRemoteControlButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
                            @Override
                            public void onStartClicked()
                            {
                                // For the OVEN category, start sends the cycle only when the
                                // selected cavity's operations read "SetOnDisplay"; otherwise the
                                // click does nothing.
                                if(getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN))
                                {
                                    String class_state;
                                    if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) {
                                        class_state = getAppliance().getOvenUpperCavitySetOperations();
                                    } else {
                                        class_state = getAppliance().getOvenSetOperationsLowerCavity();
                                    }
                                    if(class_state != null && class_state.equalsIgnoreCase("SetOnDisplay")){
                                        startOvencycleOperation();
                                    }

                                }else {

                                    // For other categories, the start is written as an appliance
                                    // data object, and only when a data model exists.
                                    if (getAppliance().hasApplianceDataModel()) {
                                        AnalyticsHelper.logEvent("OvenDetails", "OvenAppliance", "button_pressed", "Remote Control Start");
                                        // StartPauseAllowed is set to the PAUSE server value and
                                        // merged into the appliance before the start attributes
                                        // are chosen.
                                        ApplianceDataObject dataObject = new ApplianceDataObject();
                                        dataObject.setAttribute("Compartment", "StartPauseAllowed", RemoteControlAppliance.RemoteControlState.PAUSE.getServerValue());

                                        getAppliance().mergeApplianceDataObject(dataObject);
                                        // If the model has System/Command, the start is sent as
                                        // "StartCycle" and the delay is zeroed when
                                        // getDelayStartAllowed is "Update". Otherwise it falls
                                        // back to Compartment/RemoteStartCycle, or to no start
                                        // attribute at all.
                                        if (getAppliance().getApplianceDataModel().getAttribute("System", "Command") != null) {
                                            dataObject.setAttribute("System", "Command", "StartCycle");
                                            if ("Update".equals(getAppliance().getDelayStartAllowed())) {
                                                dataObject.setAttribute("Compartment", "DelayMinutes", 0);
                                            }
                                        } else if (getAppliance().getApplianceDataModel().getAttribute("Compartment", "RemoteStartCycle") != null) {
                                            dataObject.setAttribute("Compartment", "RemoteStartCycle", true);
                                        }
                                        // Goes through setApplianceDataObject with the START_CYCLE
                                        // tag rather than sendCommand.
                                        mMercuryStore.setApplianceDataObject(getAppliance().getId(), dataObject, Appliance.ApplianceRequestTag.START_CYCLE);
                                        updateUI();
                                    }
                                }
                            }

                            @Override
                            public void onPauseClicked() {
                                // The button stays enabled only while isApplianceRunningOven is
                                // true, then cancelOvenCycle sends the stop for the selected
                                // cavity.
                                mRemoteControlButton.updateRemoteControlButton(RemoteControlAppliance.RemoteControlState.PAUSE);
                                mRemoteControlButton.setEnabled(getAppliance().isApplianceRunningOven());
                                cancelOvenCycle();
                                }
                        });

            // The info button is shown for every cavity and opens the cancel-cycle explanation
            // dialog.
            mRemoteControlButton.getInfoButton().setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(mRemoteControlButton.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showAlertDialog(getResources().getString(R.string.remote_cancel_cycle), getResources().getString(R.string.cancel_cycle_desc), getResources().getString(R.string.ok));
                }
            });
        }
        catch (Exception ex)
        {
            // Only the message is logged; the partly configured button is still returned.
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }
        return mRemoteControlButton;
    }

    /**
     * Sends value 1 to the selected cavity: top uses the upper key, any other the lower key. Its
     * STOP_OVEN_CYCLE tag is what onEvent(ApplianceUpdatedMessage) watches for to clear Sabbath
     * mode. The dialog is dismissed right after sending, without waiting for the reply.
     */
    protected void cancelOvenCycle()
    {
        showProgressDialog(R.string.loading);
        ApplianceCommandRequest request = null;
        if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
        request = getAppliance().setCommandRequest("OvenUpperCavity_OpSetOperations", 1);
        else
            request = getAppliance().setCommandRequest("OvenLowerCavity_OpSetOperations", 1);
        mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.STOP_OVEN_CYCLE);
        updateUI();
        dismissProgressDialog();
    }

    /**
     * A String extra names the attribute key for getSwitchView; any other extra is handled by the
     * base class.
     */
    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement applianceItemElement)
    {
        if (applianceItemElement.getExtra() instanceof String)
        {
            return getSwitchView((String) applianceItemElement.getExtra());
        }

        return super.getControlSwitch(applianceItemElement);
    }

    /**
     * Builds a switch for one Sys attribute key in four steps: a label and info button chosen by
     * key, the checked state from getValue, the disabling rules, and a listener that sends "1" or
     * "0". The checked state is set before the listener is attached, so showing the row sends no
     * command. An empty or null key leaves the label unset and the switch unchecked.
     */
    protected ApplianceControlSwitchListItem getSwitchView(String key)
    {
        Appliance appliance = getAppliance();
        final ApplianceControlSwitchListItem switchItem = new ApplianceControlSwitchListItem(getActivity());
        // Unknown keys use the raw key as their label.
        String labelT = key;

        if(!TextUtils.isEmpty(key)) {


            if (key.equalsIgnoreCase("Sys_OperationSetControlLock") || key.equalsIgnoreCase("Control Lock")) {
                labelT = key;
            // The CMS label is used for isMinervaSingle, isOven or isCTOOven checked against the
            // date model key. Any other model keeps the raw key.
            if (appliance.isMinervaSingle() || appliance.isOven(appliance.getDateModelKey()) || appliance.isCTOOven(appliance.getDateModelKey()) ) {
                labelT = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDdmResponse().getId(), "Sys_OperationSetControlLock.Label", "Sys_OperationSetControlLock");
            }

                // This info check passes the model number rather than the date model key used just
                // above.
                if (getAppliance().isCTOOven(getAppliance().getModelNumber())) {
                    switchItem.getInfoButton().setVisibility(View.GONE);
                } else {
                    switchItem.getInfoButton().setVisibility(View.VISIBLE);
                }
                InstrumentationCallbacks.setOnClickListenerCalled(switchItem.getInfoButton(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.control_lock), getString(R.string.control_lock_description));
                        startActivity(intent);
                    }
                });

            }
            else if (key.equalsIgnoreCase("Sys_OperationSetQuietModeEnabled")) {
                // Quiet mode uses the CMS label only for isMinervaSingle or isOven, not for
                // isCTOOven.
                labelT = key;
                if (appliance.isMinervaSingle() || appliance.isOven(appliance.getDateModelKey())) {
                    labelT = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDdmResponse().getId(), "Sys_OperationSetQuietModeEnabled.Label", "Sys_OperationSetQuietModeEnabled");
                }

                switchItem.getInfoButton().setVisibility(View.VISIBLE);
                InstrumentationCallbacks.setOnClickListenerCalled(switchItem.getInfoButton(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId , getString(R.string.quiet_mode), getString(R.string.quiet_mode_description));
                        startActivity(intent);
                    }
                });
                // Quiet mode is disabled while control lock is on.
                if (getAppliance().isControlLockEnabled())
                {
                    switchItem.setEnabled(false);
                    switchItem.configureDisabledView();
                }
            }

            else if ((key.equalsIgnoreCase("OvenUpperCavity_CycleFeedbackSetFeedbackOn") || key.equalsIgnoreCase("Give Feedback") )) {
                // Matches either the feedback attribute key or the text "Give Feedback".
                labelT = key;
                if (appliance.isMinervaSingle() || appliance.isOven(appliance.getDateModelKey()) || appliance.isCTOOven(appliance.getDateModelKey()) ) {
                    labelT = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDdmResponse().getId(), "OvenUpperCavity_CycleFeedbackSetFeedbackOn.Label", "OvenUpperCavity_CycleFeedbackSetFeedbackOn");
                }


                // The info button is wired only for isCTOOven by model number. A click opens the
                // details screen only while online.
                if (getAppliance().isCTOOven(getAppliance().getModelNumber()) ) {
                    switchItem.getInfoButton().setVisibility(View.VISIBLE);
                    switchItem.setInfoButtonClickable(true);
                    InstrumentationCallbacks.setOnClickListenerCalled(switchItem.getInfoButton(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (getAppliance().isOnline()) {
                                final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.give_feedback_question_mark), getString(R.string.give_feedback_desc));
                                startActivity(intent);
                            }
                        }
                    });
                }

                // The switch is disabled when isFeedbackEnabledInDeviceShadow is true.
                if (getAppliance().isFeedbackEnabledInDeviceShadow())
                {
                    switchItem.setEnabled(false);
                    switchItem.configureDisabledView();
                }
            }
            // Set only for non-empty keys.
            switchItem.setText(labelT);
        }

        // A missing attribute reads as false (unchecked).
        switchItem.setSwitchChecked(getValue(key));

        // && binds tighter than ||. The switch is disabled when offline, or when the oven is
        // running and the key contains "OperationSetControlLock", or when Sabbath mode is on.
        // Example: online, running and the quiet-mode key stays enabled.
        if(!getAppliance().isOnline()
                || getAppliance().isApplianceRunningOven() && key.contains("OperationSetControlLock")
                || getAppliance().isOvenSabbathModeEnabled()
                )
        {
            switchItem.setEnabled(false);
            switchItem.configureDisabledView();
            switchItem.getStatusButton().setAlpha(0.3f);
            switchItem.getTextViewTitle().setAlpha(0.3f);
        }

        switchItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener()
        {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
            {
                // The value comes from the switch state, not from isChecked. It is sent as a
                // string with the TOOLS tag and no progress dialog.
                String value = switchItem.isSwitchChecked() ? "1" : "0";
                ApplianceCommandRequest request = getAppliance().setCommandRequest(key, value);
                mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.TOOLS);
            }
        });

        return switchItem;
    }

    /**
     * Builds the oven-light switch for the selected cavity. The checked state is set before the
     * listener is attached, so showing it sends no command.
     */
    @Override
    protected ApplianceControlSwitchListItem getOvenLightSwitch(ApplianceItemElement applianceItemElement)
    {
        final ApplianceControlSwitchListItem switchItem = new ApplianceControlSwitchListItem(getActivity());
        // The label is always looked up under the upper-cavity key, even for the lower cavity. A
        // null result falls back to the string resource.
        String labelT = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDdmResponse().getId(), "OvenUpperCavity_DisplaySetLightOn.Label", "OvenUpperCavity_DisplaySetLightOn");
        if (labelT == null) {
            labelT = getString(R.string.oven_light);
        }
        switchItem.setText(labelT);

	try
        {
        Boolean oven_value;

            // Top reads the upper light state; every other cavity value reads the lower one.
            if (mSelectedOvenCavity == SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
            {
                oven_value = mOven.getOvenUpperCavityDisplaySetLightOn();
            }
            else
            {
                oven_value = mOven.getOvenLowerCavityDisplaySetLightOn();
            }

                switchItem.setSwitchChecked(oven_value);

            switchItem.getInfoButton().setVisibility(View.GONE);
            // The click handler is attached while the info button is hidden.
            InstrumentationCallbacks.setOnClickListenerCalled(switchItem.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v)
                {
                    startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.OVEN_LIGHT));
                }
            });

            switchItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Unchecking passes off true, which sends 0; checking sends 1.
                    changeOvenLightStatus(mOven, !isChecked);
                }
            });

            // Offline, the switch is disabled and dimmed to 0.3 after its listener has been set.
            if (!getAppliance().isOnline())
            {
                switchItem.setEnabled(false);
                switchItem.configureDisabledView();
                switchItem.getLabelText().equalsIgnoreCase("Live Look-in");
                switchItem.getStatusButton().setAlpha(0.3f);
                switchItem.getTextViewTitle().setAlpha(0.3f);
            }
        }
        catch(Exception ex)
        {
            Timber.e(ex, "WhirlpoolFragment: setting up the oven light switch stopped early");
        }

        return switchItem;
    }

    /**
     * Only STOP_OVEN_CYCLE with Sabbath mode on takes the first branch. Any other tag dismisses
     * the progress dialog. STOP_OVEN_CYCLE with Sabbath off does nothing, because cancelOvenCycle
     * has already dismissed its dialog.
     */
    @SuppressWarnings("unused")
    @Override
    public void onEvent(ApplianceUpdatedMessage applianceUpdatedMessage)
    {
        if (applianceUpdatedMessage.getTag() == Appliance.ApplianceRequestTag.STOP_OVEN_CYCLE)
        {
            // Sabbath mode is read from the Sys namespace, defaulting to false when absent.
            if(getAppliance().getEntityAttributeBoolean("Sys", "Sys_OperationSetSabbathModeEnabled", false))
            {
                showProgressDialog(R.string.loading);
                // After 5000 ms, on the Timer's own thread, both Sabbath attributes are written as
                // false with the TOOLS tag. The dialog shown above stays until a later update with
                // a different tag arrives.
                final Timer timer = new Timer();
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
                        applianceDataObject.setAttribute("Sys", "Sys_OperationSetSabbathModeEnabled", Boolean.FALSE);
                        applianceDataObject.setAttribute("Sys", "OperationSetSabbathAutoEnabled", Boolean.FALSE);
                        mMercuryStore.setApplianceDataObject(mApplianceId, applianceDataObject, Appliance.ApplianceRequestTag.TOOLS);
                        // Cancelling after the single run stops the Timer's thread.
                        timer.cancel();
                    }
                }, 5000);
            }

        }else {
            // Closes dialogs left open by cancelDelay, changeOvenLightStatus and the Sabbath
            // clearing path.
            dismissProgressDialog();
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SetVacationAssistFailureMessage setVacationAssistFailureMessage)
    {
        // Shows the toast only when the base class did not already handle the failure as a
        // connectivity or authentication problem.
        if (!handleConnectivityOrAuthenticationFailure(setVacationAssistFailureMessage))
        {
            Toast.makeText(getActivity(), R.string.vacation_assist_failure_message, Toast.LENGTH_LONG).show();
        }
    }

    private void addTools(List<ApplianceItemElement> applianceItemElements)
    {

        // Adds nothing when the list is null or the oven cannot be loaded.
        if (applianceItemElements == null || getAppliance() == null)
        {
            return;
        }
            // Each String extra routes its row through getControlSwitch to getSwitchView when its
            // type is handled there.
            applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, "Sys_OperationSetControlLock"));
            applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.GIVE_FEEDBACK_LABLE, "OvenUpperCavity_CycleFeedbackSetFeedbackOn"));
                }

    /**
     * Reads the boolean value of the given attribute from the Sys namespace.
     */
    private boolean getValue(String key) {
        // An empty or null key returns false without reading the oven. mOven is read directly, so
        // it must already be loaded.
        if (!TextUtils.isEmpty(key)) {
            return mOven.getEntityAttributeBoolean("Sys", key, false);
        }
        return false;

    }

    /**
     * A null or empty tip list leaves the previous tip in place, including the failure fallback.
     */
    private void getSmartTips() {

        List<SmartTipLiteral> smartTip = getAppliance().getSmartTips(getContext());

        if (smartTip != null && smartTip.size() > 0) {
            // Example: with 3 tips this asks for 0..2, and the content and title both come from
            // that same index.
            int tipValue = randomNumberInRange(0, smartTip.size() - 1);
            this.smartTipContent = smartTip.get(tipValue).getContent();
            this.smartTipTitle = smartTip.get(tipValue).getTitle();
            // Both strings go through getDisplayString before the tip getters return them.
            this.smartTipContent = WCloudUtils.getDisplayString(this.smartTipContent);
            this.smartTipTitle = WCloudUtils.getDisplayString(this.smartTipTitle);
        }
    }

    // Returns a random number between min and max, both inclusive
    public int randomNumberInRange(int min, int max) {
        // Example: min 0 and max 2 gives nextInt(3) + 0, which is 0, 1 or 2. If max is below min,
        // the bound is not positive and nextInt throws; getSmartTips avoids this by requiring a
        // non-empty list.
        Random random = new Random();
        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Works on the static banner layout that getApplianceItemElements also toggles, so whichever
     * runs last decides visibility.
     */
    public void onEvent(YummlyGetResponseSuccessMessage message) {

        // Any non-empty status shows the banner; an empty or null status hides it.
        if (!TextUtils.isEmpty(message.mStatus)) {
            ApplianceDetailFragment.myummlyDetailTopBannerLayout.setVisibility(View.VISIBLE);
        } else {
            ApplianceDetailFragment.myummlyDetailTopBannerLayout.setVisibility(View.GONE);
        }
    }
}
