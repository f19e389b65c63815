/*
 * Supplies the rows and control widgets for a combined oven-microwave detail screen to the shared
 * appliance detail fragment it extends. The base class asks this class for its list of row
 * elements and then for the widgets behind them. This class answers with an info row, an optional
 * mode selector, a kitchen timer row, a remote start button and a turntable switch. The appliance
 * is cached in an Oven field: getAppliance calls loadAppliance while that field is null, and
 * setAppliance stores the loaded appliance cast to Oven. Widget actions send commands through the
 * injected store, and smart tip events received while registered pick one tip at random as the
 * screen's care text.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SmartTipFailureMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.webservice.response.GetSmartTipResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import timber.log.Timber;

public class MinervaComboMicrowaveDetailFragment extends ApplianceDetailFragment {

    private String smartTipTitle = null;
    private String smartTipContent = null;
    private RemoteControlButtonListItem mRemoteControlButton;
    private ApplianceControlSwitchListItem mControlLockModeSwitch;
    private ApplianceControlSwitchListItem mClockSyncModeSwitch;
    private ApplianceControlSwitchListItem mVacationModeSwitch;
    private ApplianceControlSwitchListItem mQuietModeSwitch;
    private ApplianceControlSwitchListItem mTurnTableModeSwitch;
    /**
     * Source of the random index used to pick one smart tip from a successful tip load.
     */
    private Random mRandom = new Random();
    /**
     * Cached appliance, null until first loaded. getValue, getOvenLightSwitch and
     * changeOvenLightStatus read it directly instead of through getAppliance, so they depend on an
     * earlier load having filled it.
     */
    private Oven mMinervaOven;
    /**
     * Maps a running cycle name to the sub-mode names in which the turntable may be changed.
     * getTurnTableEnableStatus fills it from the appliance only while it is null or empty, so once
     * filled it is not reloaded.
     */
    private HashMap<String, List<String>> mTurnTableAdjustModeList = new HashMap<String, List<String>>();
    private LocationClass checkLocation;

    /**
     * The id goes into the fragment arguments because Android recreates fragments through the
     * no-argument constructor and restores only their arguments.
     */
    public static MinervaComboMicrowaveDetailFragment newInstance(int applianceId) {
        MinervaComboMicrowaveDetailFragment fragment = new MinervaComboMicrowaveDetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the store is read below, and usesInjection returning true
        // declares that this fragment takes part.
        InjectionUtils.injectClass(getActivity(),this);

        /*
         * Analytics - Screen
         */
        AnalyticsHelper.trackScreen(getActivity(),
                "Minerva Microwave Details");
        // The location is captured once at creation and is not refreshed anywhere in this class.
        checkLocation = mMercuryStore.getCurrentLocation();
    }

    @Override
    protected Oven getAppliance() {

        // Lazy load: the first caller triggers loadAppliance. The result is whatever setAppliance
        // stored, so it can still be null if the load did not set it.
        if(mMinervaOven == null){

            loadAppliance();
        }

        return mMinervaOven;
    }

    @Override
    protected void setAppliance(Appliance appliance) {

        // Any appliance that is not an Oven throws ClassCastException here.
        this.mMinervaOven = (Oven)appliance;
    }


    /**
     * Reads a boolean from the "Sys" attribute group, defaulting to false. A null or empty key
     * returns false without touching the cached oven.
     */
    private boolean getValue(String key) {
        if(!TextUtils.isEmpty(key)) {
            return mMinervaOven.getEntityAttributeBoolean("Sys", key, Boolean.FALSE);
        }else {
            return false;
        }

    }



    @Override
    public void onPause() {
        super.onPause();
        // Events are unregistered on pause, so smart tip messages posted while the fragment is
        // paused are not delivered to the onEvent handlers below.
        EventBusHelper.unregisterSubscriber(this);
    }

    @Override
    protected View getApplianceItemView(ApplianceItemElement element, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        List<ApplianceItemElement> elements = new ArrayList<>();

        // The whole list is built under one catch. Any failure returns the rows added so far; a
        // null date model key is treated as not BIO5.
        try {
        Appliance appliance = this.getAppliance();

        elements.add(new ApplianceItemElement(ApplianceItemType.INFO));

            // The mode selector row is dropped only when the model key is present and contains
            // "BIO5". A missing key keeps the row.
            if (getAppliance().getDateModelKey() == null || !getAppliance().getDateModelKey().contains("BIO5")) {
                elements.add(new ApplianceItemElement(ApplianceItemType.SELECT_MODE));
            }
            // Timer status and remaining time each have their own catch. A failure in either
            // leaves its default ("" or 0) and the list keeps building.
            String timerStatus="";
            try {
                timerStatus = appliance.getKitchenTimerStatus();
            }catch (Exception e){
                e.getMessage();
            }
            int timerTime=0;
            try {
                timerTime =  appliance.getKitchenTimeRemaining();
            }catch (Exception e){
                e.getMessage();
            }

            // The grouping means online AND (status "Running" ignoring case, OR time above zero).
            // For example, an online oven reporting "Idle" with 90 seconds left still shows the
            // running banner. Combo and double models get the banner or hidden banner but never a
            // timer row.
            if(this.getAppliance().isOnline() && (timerStatus!=null && timerStatus.equalsIgnoreCase("Running") || timerTime>0)) {
                mKitchenTimerRunningViewTop.setVisibility(View.VISIBLE);
                mKitchenTimerRunningViewText.setText(DateUtils.changeTimer(timerTime));
                    if (!appliance.isMinervaCombo() && !appliance.isMinervaDouble()) {
                        elements.add(new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER_RUNNING_VIEW));
                    }
                }else{
                mKitchenTimerRunningViewTop.setVisibility(View.GONE);
                if (!appliance.isMinervaCombo() && !appliance.isMinervaDouble()) {
                    elements.add(new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER));
                }
            }

        // These two rows are added on every successful build. getControlButton and
        // getControlSwitch later turn them into widgets by matching the CustomDisplayType extra.
        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_START));

            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.TURN_TABLE));

        }
        catch (Exception e){
           Timber.e(e, "WhirlpoolFragment: building item elements stopped early");
        }
        return elements;
    }

    @Override
    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement item) {
        try {
            // Only the REMOTE_START extra is handled here. Other extras, or an exception while
            // checking, fall through to the base class.
            if(CustomDisplayType.REMOTE_START.equals(item.getExtra())) {
                return getRemoteStartButton();
            }
        }
        catch (Exception e){
            e.getMessage();
        }
            return super.getControlButton(item);

    }

    /**
     * Builds the remote control row once and reuses it, then re-applies its label, enabled and
     * checked state, and listeners from the current appliance data on every call. Any exception
     * stops the refresh partway and returns the button as far as it got, possibly still null.
     */
    protected ApplianceControlButtonListItem getRemoteStartButton() {

        try {
            if (getAppliance() != null) {
                mMinervaOven = getAppliance();
                if (mRemoteControlButton == null) {
                    mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
                    mRemoteControlButton.setTextOn(R.string.cancel);
                    mRemoteControlButton.setTextOff(R.string.cancel);
                }

                mRemoteControlButton.getInfoButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailsIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.remote_control), getString(R.string.remote_control_description));
                        startActivity(detailsIntent);
                    }
                });

                // The label comes from the content lookup for the model: first the XCat key with
                // the plain string as default, then, if that yields empty text, the
                // Appliance_RemoteControlEnabled key. The result is passed through
                // getDisplayString. Without a model key the plain resource string is used.
                if (getAppliance().getDateModelKey() != null) {

                    String leftSideReplaceString = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "XCat_RemoteSetRemoteControlEnable.Label", getString(R.string.remote_control));
                    if (TextUtils.isEmpty(leftSideReplaceString)) {
                        leftSideReplaceString = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Appliance_RemoteControlEnabled.Label", "Appliance_RemoteControlEnabled");
                    }
                    leftSideReplaceString = WCloudUtils.getDisplayString(leftSideReplaceString);
                    mRemoteControlButton.setText(leftSideReplaceString);
                } else {
                    mRemoteControlButton.setText(R.string.remote_control);
                }
                mRemoteControlButton.getInfoButton().setVisibility(View.VISIBLE);
                // This listener replaces the one set above, so tapping the info button opens the
                // microwave-specific description.
                mRemoteControlButton.getInfoButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailsIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.remote_control), getString(R.string.remote_control_desc_microwave));
                        startActivity(detailsIntent);
                    }
                });

                // Three states for an online oven. A non-null set-operation value together with a
                // "Programming" operation state or a "SetOnDisplay" operation gives an enabled,
                // checked button. An idle mode flag, or no running cycle while the microwave is
                // not running, gives a dimmed, unchecked, disabled button. Anything else is
                // enabled and checked, then possibly adjusted below.
                if (mMinervaOven.isOnline()) {
                    List<String> runningCycle = mMinervaOven.getMicrowaveRunningCycleDisplayName();
                    // A null cycle list is treated as empty so the size checks below cannot throw.
                    if (runningCycle == null) runningCycle = new ArrayList<>();

                    String sendCommndReq = mMinervaOven.getMHCOvenSetOperations();
                    if (sendCommndReq != null && mMinervaOven.getMHCOperationStatusState() != null && (mMinervaOven.getMHCOperationStatusState().equalsIgnoreCase("Programming") || sendCommndReq.equalsIgnoreCase("SetOnDisplay"))) {
                        mRemoteControlButton.setEnabled(true);
                        mRemoteControlButton.getStatusButton().setAlpha(1);
                        mRemoteControlButton.getTextViewTitle().setAlpha(1);
                        mRemoteControlButton.setCheckedWithoutListener(true);
                        mRemoteControlButton.setToggleChecked(true);
                    } else if ((mMinervaOven.getMHCModeStatusIdle() == true) || (runningCycle.size() <= 0 && mMinervaOven.isApplianceRunningMicrowave() == false)) {

                        mRemoteControlButton.setEnabled(false);
                        mRemoteControlButton.getStatusButton().setAlpha(0.3f);
                        mRemoteControlButton.getTextViewTitle().setAlpha(0.3f);
                        mRemoteControlButton.setCheckedWithoutListener(false);
                        mRemoteControlButton.setToggleChecked(false);
                    } else {
                        mRemoteControlButton.setEnabled(true);
                        mRemoteControlButton.getStatusButton().setAlpha(1);
                        mRemoteControlButton.getTextViewTitle().setAlpha(1);
                        mRemoteControlButton.setCheckedWithoutListener(true);
                        mRemoteControlButton.setToggleChecked(true);
                        // This adjustment applies only when the displayed cycle is "Idle" while
                        // the operation state contains "Programming". An empty cycle list disables
                        // the button. A first cycle entry containing Mwo_ModeSetConvectBake shows
                        // unchecked when remote control is enabled and checked otherwise; the
                        // button stays enabled either way.
                        if (mMinervaOven.getMhcCycleDisplayName() != null && mMinervaOven.getMhcCycleDisplayName().equals("Idle")) {
                            // A null operation state skips this check.
                            if (mMinervaOven.getMHCOperationStatusState() != null && mMinervaOven.getMHCOperationStatusState().contains("Programming")) {

                                if (runningCycle.size() == 0) {
                                    mRemoteControlButton.setEnabled(false);
                                    mRemoteControlButton.getStatusButton().setAlpha(0.3f);
                                    mRemoteControlButton.getTextViewTitle().setAlpha(0.3f);
                                    mRemoteControlButton.setCheckedWithoutListener(false);
                                    mRemoteControlButton.setToggleChecked(false);
                                } else if (runningCycle.size() > 0 && runningCycle.get(0).contains("Mwo_ModeSetConvectBake")) {
                                        if (getAppliance().isMHCOvenRemoteControlEnabled()) {
                                            mRemoteControlButton.setCheckedWithoutListener(false);
                                            mRemoteControlButton.setToggleChecked(false);
                                        } else {
                                            mRemoteControlButton.setCheckedWithoutListener(true);
                                            mRemoteControlButton.setToggleChecked(true);
                                        }
                                    }


                                }
                            }
                        }

                } else {
                    // Offline appliances always get a disabled, unchecked, dimmed button, whatever
                    // their cycle data.
                    mRemoteControlButton.setEnabled(false);
                    mRemoteControlButton.setCheckedWithoutListener(false);
                    mRemoteControlButton.configureDisabledView();
                    mRemoteControlButton.getStatusButton().setAlpha(0.3f);
                    mRemoteControlButton.getTextViewTitle().setAlpha(0.3f);
                }
                // The listener is reattached on each refresh. Both actions look up the enum key
                // for Mwo_OperationSetOperations from the device data model, send it tagged for
                // the matching request, then refresh the UI.
                mRemoteControlButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
                    @Override
                    public void onStartClicked() {

                        String keyVal = getAppliance().getEnumKeyFromDDM("Mwo_OperationSetOperations", "Start");
                        ApplianceCommandRequest request = getAppliance().setCommandRequest("Mwo_OperationSetOperations", keyVal);

                        mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.START_CYCLE);
                        updateUI();

                    }

                    @Override
                    public void onPauseClicked() {

                        String keyValOff = getAppliance().getEnumKeyFromDDM("Mwo_OperationSetOperations", "Cancel");
                        int setValueoff = TextUtils.isEmpty(keyValOff) ? 0 : Integer.parseInt(keyValOff);
                        ApplianceCommandRequest requestOff = getAppliance().setCommandRequest("Mwo_OperationSetOperations", keyValOff);
                        mMercuryStore.sendCommand(getAppliance().getSaid(), requestOff, Appliance.ApplianceRequestTag.CANCEL_CYCLE);
                        updateUI();
                    }
                });
                }
            }catch (Exception e){
                e.getMessage();
            }
            return mRemoteControlButton;
        }

    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement item) {

       // Only the TURN_TABLE extra gets the custom switch. Every other switch row is delegated to
       // the base class.
       if (CustomDisplayType.TURN_TABLE.equals(item.getExtra())){
           return getTurnTableModeSwitch();
       }else {
           return  super.getControlSwitch(item);
       }
}

    /**
     * Creates the turntable switch once, then refreshes its checked state, listener and enabled
     * state on every call. An exception inside the try leaves the switch partly refreshed.
     */
    protected ApplianceControlSwitchListItem getTurnTableModeSwitch() {
        if (mTurnTableModeSwitch == null) {
            mTurnTableModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        try {
            mTurnTableModeSwitch.setText(R.string.turntable_mode);
            // The checked state mirrors the appliance's turntable enable status. The info button
            // is hidden, so its listener only runs if the button is made visible elsewhere.
            mTurnTableModeSwitch.setSwitchChecked(getAppliance().getMHCTurnTableEnableStatus());
            mTurnTableModeSwitch.getInfoButton().setVisibility(View.GONE);
            mTurnTableModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String titleText = getString(R.string.turntable_mode);
                    String bodyText = getString(R.string.dummy_description);
                    showToolDetails(titleText, bodyText);
                }
            });
            // Each toggle logs an analytics event first. A command ("1" on, "0" off) is sent only
            // when the appliance is online, so toggling while offline changes just the switch.
            mTurnTableModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        AnalyticsHelper.logEvent("ApplianceDetailPage", "Combo Microwave Appliance",
                                "button_pressed", "TurnTable_On");
                    } else {
                        AnalyticsHelper.logEvent("ApplianceDetailPage", "Combo Microwave Appliance",
                                "button_pressed", "TurnTable_Off");
                    }
                    if (getAppliance().isOnline()) {
                        String keyValOn = isChecked == true ? "1" : "0";
                        ApplianceCommandRequest requestOn = getAppliance().
                                setCommandRequest("Mwo_CycleSetTurntable", keyValOn);
                        mMercuryStore.sendCommand(getAppliance().getSaid(), requestOn, Appliance.ApplianceRequestTag.MODIFY_TURNTABLE_MICROWAVE);
                    }
                }
            });
            List<String> runningCycle = getAppliance().getMicrowaveRunningCycleDisplayName();

            // The switch is enabled only when the appliance is online, a cycle is running, and the
            // running cycle and sub-mode pair is listed as adjustable. Any other case dims and
            // disables it.
            if (getAppliance().isOnline() && runningCycle.size() > 0 && getTurnTableEnableStatus(runningCycle) ) {
                mTurnTableModeSwitch.setEnabled(true);
                mTurnTableModeSwitch.configureEnabledView();
            } else {
                mTurnTableModeSwitch.setEnabled(false);
                mTurnTableModeSwitch.configureDisabledView();
                mTurnTableModeSwitch.getStatusButton().setAlpha(0.3f);
                mTurnTableModeSwitch.getTextViewTitle().setAlpha(0.3f);
            }
        }
        catch (Exception e){
            e.getMessage();
        }
        return mTurnTableModeSwitch;
    }

    /**
     * Expects the list as [cycle name, sub-mode] and returns true only when the map entry for the
     * cycle contains the sub-mode. For example, ["Bake", "Convect"] with map {"Bake": ["Convect"]}
     * gives true. A list with fewer than two entries throws inside the try and yields false.
     */
    private boolean getTurnTableEnableStatus(List<String> list) {
        try {
            if (mTurnTableAdjustModeList == null || mTurnTableAdjustModeList.size() == 0)
                mTurnTableAdjustModeList = getAppliance().getTurnTableAdjustableCycleModesMinervaCombo();
            if(mTurnTableAdjustModeList.containsKey(list.get(0))) {
                List<String> keyList = mTurnTableAdjustModeList.get(list.get(0));
                for (int i = 0; i < keyList.size(); i++) {
                    if (keyList.get(i).equals(list.get(1))) {
                        return true;
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }


    /**
     * Opens the shared tools detail screen for this appliance with the given title and body.
     */
    private void showToolDetails(String title, String description){
        Intent detailsIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, description);
        startActivity(detailsIntent);
    }

    /**
     * Tags rows so the control lookups can tell custom rows apart. Only REMOTE_START and
     * TURN_TABLE are used in this class.
     */
    enum CustomDisplayType{
        CONTROL_LOCK,
        CLOCK_SYNC,
        VACATION_MODE,
        QUIET_MODE,
        REMOTE_START,
        TURN_TABLE
    }

    @Override
    String getSmartTipResId() {
        // Returns the chosen tip content. It stays null until a smart tip event arrives, and
        // becomes the care tip text after a failure or an empty load.
        return smartTipContent;
    }

    @Override
    String getSmartTipTitleResId() {
        return smartTipTitle;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Picks a uniform random index in [0, size). For example, 5 tips give nextInt(5), an index
     * from 0 to 4. An empty array gives index 0, which fails the size check and falls back to the
     * care tip with an empty title. Either way the appliance is reloaded afterward so the new tip
     * can be shown.
     */
    public void onEvent(LoadSmartTipSuccessMessage smartTipMessage){
        try {
            int startNum = 0;
            int endNum = smartTipMessage.getSmartTipsArray().size();
            int randomNum = endNum > startNum ? mRandom.nextInt(endNum - startNum) + startNum : 0;
            if (smartTipMessage.getSmartTipsArray().size() > randomNum) {
                smartTipContent = smartTipMessage.getSmartTipsArray().get(randomNum).getApplianceSmartTipContent();
                smartTipTitle = smartTipMessage.getSmartTipsArray().get(randomNum).getApplianceSmartTipTitle();
            }else{
                smartTipContent = getString(R.string.microvae_care_tip);
                smartTipTitle = "";
            }
            loadAppliance();
        }catch(Exception e){
            e.getMessage();
        }
    }

    /**
     * Sets the same fallback as an empty load but does not reload the appliance, so the text
     * appears on the next load.
     */
    public void onEvent(SmartTipFailureMessage smartTipFailureMessage){
        smartTipContent = getString(R.string.microvae_care_tip);
        smartTipTitle = "";
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    protected ApplianceControlSwitchListItem getOvenLightSwitch(final ApplianceDetailFragment.ApplianceItemElement applianceItemElement) {

        ApplianceControlSwitchListItem applianceControlSwitchListItem = new ApplianceControlSwitchListItem(getActivity());
        applianceControlSwitchListItem.setText(getString(R.string.oven_light));
        try {
            Boolean ovenLightStatus = (Boolean) mMinervaOven.getApplianceDataObject().getAttribute("Mwo", "Mwo_DisplaySetLightOn");
            applianceControlSwitchListItem.setSwitchChecked(ovenLightStatus);
            applianceControlSwitchListItem.getInfoButton().setVisibility(View.GONE);
            applianceControlSwitchListItem.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.OVEN_LIGHT));
                }
            });
            applianceControlSwitchListItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    changeOvenLightStatus(isChecked);
                }
            });
            if (getAppliance().isOffline()) {
                applianceControlSwitchListItem.setEnabled(false);
                applianceControlSwitchListItem.configureDisabledView();
            }

        } catch (Exception exception) {
            exception.getMessage();
        }
        return applianceControlSwitchListItem;
    }

    @Override
    protected OvenDetailFragment.SelectedOvenCavity getSelectedOvenCavity() {
        // Fixes this screen to the microwave cavity.
        return OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE;
    }
    private void changeOvenLightStatus(boolean isChecked) {

        // The progress dialog is shown before the attribute request is sent. This class does not
        // dismiss it. The attribute is set on the cached oven's id, so that field must already be
        // loaded.
        showProgressDialog(R.string.loading);
        mMercuryStore.setApplianceAttribute(mMinervaOven.getId(), "Mwo", "Mwo_DisplaySetLightOn", isChecked,
                Appliance.ApplianceRequestTag.SET_OVEN_LIGHT_STATUS);
        updateUI();
    }



}
