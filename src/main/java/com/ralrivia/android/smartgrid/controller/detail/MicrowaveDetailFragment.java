/*
 * Builds the microwave detail screen on top of ApplianceDetailFragment and sends the user's
 * control changes to the appliance. getApplianceItemElements produces an ordered list of row
 * descriptors. For CONTROL_BUTTON and CONTROL_SWITCH rows, getControlButton and getControlSwitch
 * pick a builder by the row's CustomDisplayType extra. Each builder creates its list item once,
 * keeps it in a field, and re-binds its label, checked state, enabled look and listener on every
 * call. Toggles reach the device through mMercuryStore, by SAID with sendCommand or by appliance
 * id with setApplianceDataObject or setApplianceAttribute. Smart-tip text is picked on resume or
 * from a bus event, and the base class reads it back through the two tip getters.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetVacationAssistFailureMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Microwave;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.GetSmartTipResponse;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import timber.log.Timber;

public class MicrowaveDetailFragment extends ApplianceDetailFragment {



    /**
     * Cached appliance that getAppliance fills lazily. It holds whatever setAppliance last stored,
     * and stays null if loading never calls setAppliance.
     */
    private Microwave mMicrowave;
    /**
     * Each of the switch and button fields below is created once per fragment and then reused, so
     * repeated list binding updates the same view object instead of allocating a new one.
     */
    private ApplianceControlSwitchListItem mClockSyncModeSwitch;
    private ApplianceControlSwitchListItem mVacationModeSwitch;
    private ApplianceControlSwitchListItem mQuietModeSwitch;
    private ApplianceControlSwitchListItem mControlLockModeSwitch;
    private ApplianceControlSwitchListItem mTurnTableModeSwitch;
    private RemoteControlButtonListItem mRemoteControlButton;
    /**
     * Refreshed in onCreate and again on every element build, so a location change is picked up
     * the next time the list is rebuilt.
     */
    private LocationClass checkLocation;

    /**
     * Tip text shown in the SMART_TIP row. Both stay null until getSmartTips or the
     * LoadSmartTipSuccessMessage handler assigns them.
     */
    private String smartTipTitle = null;
    private String smartTipContent = null;


    /**
     * Cache of cycle modes that allow turntable adjustment. It starts empty, and
     * getTurnTableEnableStatus refetches it from the appliance on every call while it is still
     * null or empty.
     */
    private List<String> mTurnTableAdjustModeList = new ArrayList<>();

    /**
     * Factory that stores only the appliance id in the arguments bundle, so the id survives
     * Android recreating the fragment.
     */
    public static MicrowaveDetailFragment newInstance(int applianceId) {
        MicrowaveDetailFragment fragment = new MicrowaveDetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection runs before the store is read two lines below, so the injected members are
        // available by then.
        InjectionUtils.injectClass(getActivity(), this);
        AnalyticsHelper.trackScreen(getActivity(), "Microwave Details");
        checkLocation = mMercuryStore.getCurrentLocation();
    }

    /**
     * Row order in the returned list is display order. Everything runs inside one try block, so an
     * exception stops the build and returns the rows added so far. For example, a null appliance
     * with the recipe flag on fails at the compatibility check, leaving only the INFO row.
     */
    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        Microwave microwave = getAppliance();
        List<ApplianceItemElement> elements = new ArrayList<>();
        // The country stays empty when there is no current location. Both feature lookups then run
        // with an empty country and a default of false.
        String country = "";
        int timeRemaining = 0;
        try {
            elements.add(new ApplianceItemElement(ApplianceItemType.INFO));
            checkLocation = mMercuryStore.getCurrentLocation();
            if (checkLocation != null) {
                country = String.valueOf(checkLocation.getCountry());
            }
            // The recipe row needs both the country feature flag and a compatible model.
            if (ConfigurationHelper.getFeatureForCountry("yummy_recipe", country, false)) {
                if (microwave.isYummlyCompatible(microwave)) {
                    elements.add(new ApplianceItemElement(ApplianceItemType.YUMMLY_RECIPES));
                }
            }
            // The scan-to-cook row needs the country flag, and the model key must not be one that
            // isMinervaOven accepts.
            if (ConfigurationHelper.getFeatureForCountry("scan2cook", country, false)) {
                if (!microwave.isMinervaOven(microwave.getDateModelKey())) {
                    elements.add(new ApplianceItemElement(ApplianceItemType.SCANTOCOOK));
                }
            }
            elements.add(new ApplianceItemElement(ApplianceItemType.STATUS));
            elements.add(new ApplianceItemElement(ApplianceItemType.SELECT_MODE));
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_START));

            // Status and remaining time start at "" and 0. They stay there when the appliance or
            // the remaining-time value is null, which makes the timer look idle.
            String status = "";

            if (microwave != null) {
                status = microwave.getKitchenTimerStatus();

            }
            if (microwave != null) {
                if (microwave.getKitchenTimeRemaining() != null) {
                    timeRemaining = microwave.getKitchenTimeRemaining();
                }
            }

            // Chooses between the timer rows. Offline, or a status other than "Running" (case
            // ignored) with no time left, gives the plain KITCHEN_TIMER row and hides the top
            // banner. Otherwise the banner shows the formatted remaining time. Example: online,
            // status "Idle", 90 remaining gives the running view. Offline with 90 remaining still
            // gives the plain row.
            if (!getAppliance().isOnline() || (!(status != null && status.equalsIgnoreCase("Running")) && timeRemaining <= 0)) {
                mKitchenTimerRunningViewTop.setVisibility(View.GONE);
                elements.add(new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER));
            } else {
                mKitchenTimerRunningViewTop.setVisibility(View.VISIBLE);
                // The top banner is a view owned by the base class, so rebuilding the list also
                // updates that banner as a side effect.
                mKitchenTimerRunningViewText.setText(DateUtils.changeTimer(timeRemaining));
                elements.add(new ApplianceItemElement(ApplianceItemType.KITCHEN_TIMER_RUNNING_VIEW));
            }

            // CONTROL_SWITCH rows carry a CustomDisplayType extra that getControlSwitch switches
            // on. The same row type therefore yields different switches: turntable, quiet mode and
            // control lock.
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.TURN_TABLE));
            elements.add(new ApplianceItemElement(ApplianceItemType.HOOD_LIGHT));
            elements.add(new ApplianceItemElement(ApplianceItemType.HOOD_FAN));
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.QUIET_MODE));
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.CONTROL_LOCK));
            elements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
            elements.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
            elements.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
            elements.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));
            elements.add(new ApplianceItemElement((ApplianceItemType.SMART_TIP)));
        } catch (Exception e) {
            Timber.e(e, "WhirlpoolFragment: building item elements stopped early");
        }
        return elements;
    }

    @Override
    protected View getApplianceItemView(ApplianceItemElement element, View convertView, ViewGroup parent) {
        return null;
    }

    /**
     * Lazy accessor used everywhere in this class. Every call after the first returns the cached
     * field without reloading.
     */
    @Override
    protected Microwave getAppliance() {
        if (mMicrowave == null) {
            loadAppliance();
        }
        return mMicrowave;
    }

    @Override
    protected void setAppliance(Appliance appliance) {
        // The cast throws ClassCastException if anything other than a Microwave is passed in.
        mMicrowave = (Microwave) appliance;
    }

    /**
     * Only the REMOTE_START extra is handled here. Any other control button falls back to the base
     * class.
     */
    @Override
    protected ApplianceControlButtonListItem getControlButton(final ApplianceItemElement element) {
        if (CustomDisplayType.REMOTE_START.equals(element.getExtra())) {
            return getRemoteStartButton();
        } else {
            return super.getControlButton(element);
        }
    }

    /**
     * Builds the start/cancel remote button from device state. Offline gives a disabled, unchecked
     * button. Online with mode status idle gives a button dimmed to 0.3 and unchecked. Online and
     * not idle starts enabled and checked, then the nested checks may change that. Any exception
     * is logged and the cached field is returned, which is null if the appliance was null on the
     * first call.
     */
    protected ApplianceControlButtonListItem getRemoteStartButton() {
        try {
            if (getAppliance() != null) {
                mMicrowave = getAppliance();
                if (mRemoteControlButton == null) {
                    // The on/off texts are set only when the item is created, because they never
                    // change afterwards.
                    mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
                    mRemoteControlButton.setTextOn(R.string.cancel);
                    mRemoteControlButton.setTextOff(R.string.start);
                }
                mRemoteControlButton.getInfoButton().setVisibility(View.VISIBLE);
                // The info listener is replaced on every bind. It opens the tool-details screen
                // with the remote-control title and the microwave-specific description.
                mRemoteControlButton.getInfoButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.remote_control), getString(R.string.remote_control_desc_microwave)));
                    }
                });

                // The label comes from a CMS lookup on the model key. If the first key gives an
                // empty string, a second key is tried. Without a model key, the plain string
                // resource is used.
                if (getAppliance().getDateModelKey() != null) {
                    String remotecontrol = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "XCat_RemoteSetRemoteControlEnable.Label", getString(R.string.remote_control));
                    if (TextUtils.isEmpty(remotecontrol)) {
                        remotecontrol = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Appliance_RemoteControlEnabled.Label", getString(R.string.remote_control));
                    }
                    mRemoteControlButton.setText(WCloudUtils.getDisplayString(remotecontrol));
                } else {
                    mRemoteControlButton.setText(R.string.remote_control);
                }
                if (mMicrowave.isOnline()) {

                    List<String> runningCycleDisplayName = mMicrowave.getMicrowaveRunningCycleDisplayName();
                    // The isOnline repeat is always true inside this branch. The real split is
                    // whether the mode status is idle.
                    if (mMicrowave.isOnline() && !mMicrowave.getMHCModeStatusIdle()) {
                        //Enable remote control button
                        mRemoteControlButton.setEnabled(true);
                        mRemoteControlButton.getStatusButton().setAlpha(1.0f);
                        mRemoteControlButton.getTextViewTitle().setAlpha(1.0f);
                        mRemoteControlButton.setCheckedWithoutListener(true);
                        mRemoteControlButton.setToggleChecked(true);
                        // Sub-cases apply only when the cycle display name is "Idle" and the
                        // operation state contains "Programming". Outside these sub-cases, the
                        // enabled and checked state set just above stays in place.
                        if (mMicrowave.getMhcCycleDisplayName() != null && mMicrowave.getMhcCycleDisplayName().equals("Idle") && mMicrowave.getMHCOperationStatusState().contains("Programming")) {
                            //Statement for microwave and convection bake
                            if (runningCycleDisplayName != null && runningCycleDisplayName.isEmpty() && mMicrowave.getMHCOperationStatusState().equals("Programming")) {
                                //Enable remote control button
                                mRemoteControlButton.setEnabled(true);
                                mRemoteControlButton.getStatusButton().setAlpha(1.0f);
                                mRemoteControlButton.getTextViewTitle().setAlpha(1.0f);
                                mRemoteControlButton.setCheckedWithoutListener(true);
                                mRemoteControlButton.setToggleChecked(true);
                            } else if (runningCycleDisplayName != null && !runningCycleDisplayName.isEmpty()) {//If There's a selected cycle

                                //For convection bake
                                if (runningCycleDisplayName != null && !runningCycleDisplayName.isEmpty() && runningCycleDisplayName.get(0).contains("Mwo_ModeSetConvectBake")) {
                                    //If remote control is enabled, show the button unchecked
                                    if (getAppliance().isMHCOvenRemoteControlEnabled()) {
                                        mRemoteControlButton.setCheckedWithoutListener(false);
                                        mRemoteControlButton.setToggleChecked(false);
                                    } else {
                                        mRemoteControlButton.setCheckedWithoutListener(true);
                                        mRemoteControlButton.setToggleChecked(true);
                                    }
                                }

                            } else {
                                //Disable remote control button
                                mRemoteControlButton.setEnabled(false);
                                mRemoteControlButton.getStatusButton().setAlpha(0.3f);
                                mRemoteControlButton.getTextViewTitle().setAlpha(0.3f);
                                mRemoteControlButton.setCheckedWithoutListener(false);
                                mRemoteControlButton.setToggleChecked(false);
                            }
                        }
                    } else {
                        //Disable remote control button
                        mRemoteControlButton.setEnabled(false);
                        mRemoteControlButton.getStatusButton().setAlpha(0.3f);
                        mRemoteControlButton.getTextViewTitle().setAlpha(0.3f);
                        mRemoteControlButton.setCheckedWithoutListener(false);
                        mRemoteControlButton.setToggleChecked(false);
                    }
                } else {
                    mRemoteControlButton.setEnabled(false);
                    mRemoteControlButton.setCheckedWithoutListener(false);
                    mRemoteControlButton.configureDisabledView();
                }
                // Start sends Mwo_OperationSetOperations with "2". Pause sends the same key with
                // "1" under the cancel tag. Both call updateUI at once instead of waiting for the
                // device update.
                mRemoteControlButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
                    @Override
                    public void onStartClicked() {
                        ApplianceCommandRequest applianceRequest = (getAppliance()).setCommandRequest("Mwo_OperationSetOperations", "2");
                        mMercuryStore.sendCommand((getAppliance()).getSaid(), applianceRequest, Appliance.ApplianceRequestTag.START_CYCLE);
                        MicrowaveDetailFragment.this.updateUI();
                    }

                    @Override
                    public void onPauseClicked() {

                        ApplianceCommandRequest applianceRequest = (getAppliance()).setCommandRequest("Mwo_OperationSetOperations", "1");
                        mMercuryStore.sendCommand(getAppliance().getSaid(), applianceRequest, Appliance.ApplianceRequestTag.CANCEL_CYCLE);
                        MicrowaveDetailFragment.this.updateUI();
                    }
                });

            }

        } catch (Exception e) {
            Timber.d("WhirlpoolFragment", e.getMessage());
        }
        return mRemoteControlButton;
    }


    @Override
    String getSmartTipResId() {
        return smartTipContent;
    }

    @Override
    String getSmartTipTitleResId() {
        return smartTipTitle;
    }


    @Override
    public void onResume() {
        super.onResume();
        // A new local tip is picked on each resume, so the tip can differ between visits to the
        // screen.
        getSmartTips();

    }

    /**
     * Replaces the tip with a random entry from the event's list. Example: size 3 gives index 0 to
     * 2, within range. Size 0 gives index 0, which fails the high > index check, so the built-in
     * care tip is used with an empty title. A null list throws and is only printed. loadAppliance
     * then runs to refresh the screen.
     */
    public void onEvent(LoadSmartTipSuccessMessage message) {
        try {
            int low = 0;
            int high = message.getSmartTipsArray().size();
            Random r = new Random();
            // An empty tip list falls through to the default care tip
            int index = high > low ? r.nextInt(high - low) + low : low;

            if (high > index) {
                smartTipContent = message.getSmartTipsArray().get(index).getApplianceSmartTipContent();
                smartTipTitle = message.getSmartTipsArray().get(index).getApplianceSmartTipTitle();
            } else {
                smartTipContent = getString(R.string.microvae_care_tip);
                smartTipTitle = "";
            }
            loadAppliance();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Sends KitchenTimer01_SetOperations with "2". Unlike the other button actions, it does not
     * call updateUI afterwards.
     */
    private void startOvencycleOperation() {

        ApplianceCommandRequest applianceRequest = getAppliance().setCommandRequest("KitchenTimer01_SetOperations", "2");
        mMercuryStore.sendCommand(getAppliance().getSaid(), applianceRequest, Appliance.ApplianceRequestTag.START_OVEN_CYCLE);
    }

    /**
     * Alternative remote button bound from isRunning and isMHCOvenRemoteControlEnabled. It shares
     * the mRemoteControlButton field with getRemoteStartButton, so whichever runs last defines the
     * button's listener and state. The label lookup runs twice with the same key and default.
     */
    public ApplianceControlButtonListItem getRemoteControlButton(ApplianceItemElement element) {
        if (mRemoteControlButton == null) {
            mRemoteControlButton = new RemoteControlButtonListItem(getActivity());

        }

        try {
            String remotecontrol = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Appliance_RemoteControlEnabled.Label", "Appliance_RemoteControlEnabled");
            if (TextUtils.isEmpty(remotecontrol)) {
                remotecontrol = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Appliance_RemoteControlEnabled.Label", "Appliance_RemoteControlEnabled");
            }

            mRemoteControlButton.setText(WCloudUtils.getDisplayString(remotecontrol));
            // microwave click state
            if (getAppliance().isMHCOvenRemoteControlEnabled() && getAppliance().isRunning()) {
                mRemoteControlButton.getToggleButton().setEnabled(true);
                mRemoteControlButton.getToggleButton().setAlpha(1.0f);
            } else {
                mRemoteControlButton.getToggleButton().setEnabled(false);
                mRemoteControlButton.getToggleButton().setAlpha(0.5f);
            }

            // For the microwave category, a running cycle shows CANCEL. An idle appliance with
            // remote control enabled shows START. An idle appliance without remote control keeps
            // its previous state.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                if (getAppliance().isRunning()) {
                    mRemoteControlButton.updateRemoteControlButton(RemoteControlAppliance.RemoteControlState.CANCEL);
                } else {
                    if (getAppliance().isMHCOvenRemoteControlEnabled()) {
                        mRemoteControlButton.updateRemoteControlButton(RemoteControlAppliance.RemoteControlState.START);
                    }
                }
            }
            // Microwave-category appliances take the oven-cycle start and cancel helpers. Other
            // categories send the kitchen-timer start command, or build a data-object pause.
            mRemoteControlButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
                @Override
                public void onStartClicked() {
                    if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                        startOvencycleOperation();
                    } else {
                        ApplianceCommandRequest applianceRequest = (getAppliance()).setCommandRequest("KitchenTimer01_SetOperations", "2");
                        mMercuryStore.sendCommand((getAppliance()).getSaid(), applianceRequest, Appliance.ApplianceRequestTag.START_CYCLE);
                        MicrowaveDetailFragment.this.updateUI();
                    }

                }

                @Override
                public void onPauseClicked() {
                    //Microwave remote cancel view enabled
                    if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.MICROWAVE)) {
                        cancelOvenCycle();
                    } else {
                        if (getAppliance().hasApplianceDataModel()) {
                            AnalyticsHelper.logEvent("ApplianceDetailPage", "Microwave Appliance", "button_pressed", "RemoteControl_Pause");
                            // StartPauseAllowed becomes START's server value when remote control
                            // is enabled, otherwise NONE's. The value is written both to the
                            // outgoing object and to the local appliance model.
                            RemoteControlAppliance.RemoteControlState remoteControlState = RemoteControlAppliance.RemoteControlState.NONE;
                            if (getAppliance().isRemoteControlEnabled()) {
                                remoteControlState = RemoteControlAppliance.RemoteControlState.START;
                            }
                            String startpauesdata = remoteControlState.getServerValue();
                            ApplianceDataObject applianceDataObject = new ApplianceDataObject();
                            applianceDataObject.setAttribute("Compartment", "StartPauseAllowed", startpauesdata);
                            getAppliance().setStartPauseAllowed(startpauesdata);
                            // The pause attribute depends on the appliance's data model.
                            // System/Command present sends "PauseCycle". Otherwise
                            // Compartment/RemotePauseCycle present sends true. With neither, only
                            // StartPauseAllowed is sent.
                            if (getAppliance().getApplianceDataModel().getAttribute("System", "Command") != null) {
                                applianceDataObject.setAttribute("System", "Command", "PauseCycle");
                            } else if (getAppliance().getApplianceDataModel().getAttribute("Compartment", "RemotePauseCycle") != null) {
                                applianceDataObject.setAttribute("Compartment", "RemotePauseCycle", true);
                            }
                            mMercuryStore.setApplianceDataObject(getAppliance().getId(), applianceDataObject, Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                            MicrowaveDetailFragment.this.updateUI();
                        }
                    }
                }
            });
        } catch (Exception e) {
            Timber.d("WhirlpoolFragment", e.getMessage());
        }

        return mRemoteControlButton;
    }

    /**
     * Shows a loading dialog, which onEvent(ApplianceUpdatedMessage) dismisses. It then writes
     * CANCEL's server value to KitchenTimer01_SetOperations, addressed by mApplianceId rather than
     * by SAID.
     */
    protected void cancelOvenCycle() {
        showProgressDialog(R.string.loading);

        ApplianceDataObject applianceDataObject;
        applianceDataObject = new ApplianceDataObject();
        applianceDataObject.setAttribute("KitchenTimer01", "KitchenTimer01_SetOperations", RemoteControlAppliance.RemoteControlState.CANCEL.getServerValue());
        mMercuryStore.setApplianceDataObject(mApplianceId, applianceDataObject, Appliance.ApplianceRequestTag.START_OVEN_CYCLE);

    }

    /**
     * Dispatches switch rows by extra. Unmatched extras go to the base class, including the raw
     * attribute-key strings that addTools attaches.
     */
    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(final ApplianceItemElement element) {
        if (CustomDisplayType.CONTROL_LOCK.equals(element.getExtra())) {
            return getControlLockModeSwitch();
        } else if (CustomDisplayType.CLOCK_SYNC.equals(element.getExtra())) {
            return getClockSyncModeSwitch();
        } else if (CustomDisplayType.VACATION_MODE.equals(element.getExtra())) {
            return getVacationModeSwitch();
        } else if (CustomDisplayType.QUIET_MODE.equals(element.getExtra())) {
            return getQuietModeSwitch();
        } else if (CustomDisplayType.TURN_TABLE.equals(element.getExtra())) {
            return getTurnTableModeSwitch();
        } else {
            return super.getControlSwitch(element);
        }
    }

    /**
     * Control lock is enabled only when the appliance is online and its mode status is idle, which
     * is the opposite of the remote-start condition. The label defaults to the string resource and
     * is replaced by the CMS value when a model key exists.
     */
    protected ApplianceControlSwitchListItem getControlLockModeSwitch() {
        String controlLock = getString(R.string.control_lock);

        if (mControlLockModeSwitch == null) {
            mControlLockModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (getAppliance().getDateModelKey() != null) {
            controlLock = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Sys_OperationSetControlLock.Label", "Sys_OperationSetControlLock");
        }
        // The label variable is reassigned above, so it is not effectively final. A final copy is
        // needed for the anonymous click listener to capture it.
        final String finalControlLockDisplayName = controlLock;
        mControlLockModeSwitch.setText(WCloudUtils.getDisplayString(controlLock));
        mControlLockModeSwitch.setSwitchChecked(getAppliance().getControlLockStatusBoolean());
        mControlLockModeSwitch.getInfoButton().setVisibility(View.VISIBLE);
        mControlLockModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToolDetails(finalControlLockDisplayName, getString(R.string.control_lock_description));

            }
        });
        mControlLockModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnalyticsHelper.logEvent("ApplianceDetailsPage", "Microwave Appliance", "button_pressed", "ControlLock");
                ApplianceCommandRequest applianceRequest;
                if (getAppliance() != null) {
                    // Every switch listener in this class maps checked to "1" and unchecked to "0"
                    // as the command value.
                    String isOn = isChecked ? "1" : "0";
                    applianceRequest = (getAppliance()).setCommandRequest("Sys_OperationSetControlLock", isOn);
                    mMercuryStore.sendCommand(getAppliance().getSaid(), applianceRequest, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
                }

            }
        });
        if (getAppliance().isOnline() && (getAppliance().getMHCModeStatusIdle()))
            mControlLockModeSwitch.configureEnabledView();
        else
            mControlLockModeSwitch.configureDisabledView();
        return mControlLockModeSwitch;
    }

    /**
     * The clock-sync switch reflects getMHCOvenClockSyncEnableStatus and sends
     * Sys_DisplaySetClockOn. It never changes its enabled or disabled look, so it stays
     * interactive whether or not the appliance is online.
     */
    protected ApplianceControlSwitchListItem getClockSyncModeSwitch() {
        try {
            if (mClockSyncModeSwitch == null) {
                mClockSyncModeSwitch = new ApplianceControlSwitchListItem(getActivity());
            }

            mClockSyncModeSwitch.setText(R.string.clock_sync_mode);
            mClockSyncModeSwitch.setSwitchChecked(getAppliance().getMHCOvenClockSyncEnableStatus());
            mClockSyncModeSwitch.getInfoButton().setVisibility(View.VISIBLE);
            mClockSyncModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToolDetails(getString(R.string.clock_sync_mode), getString(R.string.dummy_description));
                }
            });
            mClockSyncModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AnalyticsHelper.logEvent("ApplianceDetailPage", "Microwave Appliance", "button_pressed", "ClockSyncMode");
                    String isOn = isChecked ? "1" : "0";
                    ApplianceCommandRequest applianceRequest = (getAppliance()).setCommandRequest("Sys_DisplaySetClockOn", isOn);
                    mMercuryStore.sendCommand((getAppliance()).getSaid(), applianceRequest, Appliance.ApplianceRequestTag.STOP_OVEN_CYCLE);
                }
            });
        } catch (Exception e) {
            Timber.d("WhirlpoolFragment", e.getMessage());
        }

        return mClockSyncModeSwitch;
    }

    /**
     * Reads the same clock-sync status and sends the same Sys_DisplaySetClockOn command and tag as
     * the clock-sync switch. Both switches therefore mirror one device attribute.
     */
    protected ApplianceControlSwitchListItem getVacationModeSwitch() {
        if (mVacationModeSwitch == null) {
            mVacationModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        try {
            mVacationModeSwitch.setText(R.string.vacation_mode_title);

            mVacationModeSwitch.setSwitchChecked(getAppliance().getMHCOvenClockSyncEnableStatus());
            mVacationModeSwitch.getInfoButton().setVisibility(View.VISIBLE);
            mVacationModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToolDetails(getString(R.string.vacation_mode_title), getString(R.string.dummy_description));
                }
            });
            mVacationModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AnalyticsHelper.logEvent("ApplianceDetailPage", "Microwave Appliance", "button_pressed", "VacationMode");
                    String isOn = isChecked ? "1" : "0";
                    ApplianceCommandRequest applianceRequest = (getAppliance()).setCommandRequest("Sys_DisplaySetClockOn", isOn);
                    mMercuryStore.sendCommand((getAppliance()).getSaid(), applianceRequest, Appliance.ApplianceRequestTag.STOP_OVEN_CYCLE);
                }
            });
        } catch (Exception e) {
            Timber.d("WhirlpoolFragment", e.getMessage());
        }

        return mVacationModeSwitch;
    }

    protected ApplianceControlSwitchListItem getQuietModeSwitch() {

        String quietModedisplayname;

        if (mQuietModeSwitch == null) {
            mQuietModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        // The model key is used for the label lookup only when a DDM response exists. Otherwise
        // the lookup runs with an empty key.
        if (getAppliance().getDdmResponse() != null) {
            quietModedisplayname = getAppliance().getDateModelKey();
        } else {
            quietModedisplayname = "";
        }
        quietModedisplayname = WCloudUtils.getCMSValueFromKey(getActivity(), quietModedisplayname, "Sys_OperationSetQuietModeEnabled.Label", "Sys_OperationSetQuietModeEnabled");


        final String finalQuietModedisplayname = quietModedisplayname;
        mQuietModeSwitch.setText(WCloudUtils.getDisplayString(quietModedisplayname));

        mQuietModeSwitch.setSwitchChecked(getAppliance().getMicrowaveQuietModeStatus());
        mQuietModeSwitch.getInfoButton().setVisibility(View.VISIBLE);
        mQuietModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showToolDetails(finalQuietModedisplayname, getString(R.string.quiet_mode_description));
            }
        });
        mQuietModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                AnalyticsHelper.logEvent("ApplianceDetailPage", "Microwave Appliance", "button_pressed", "QuietMode");
                // The command is skipped while offline, even though the switch's checked state has
                // already flipped locally.
                if (getAppliance().isOnline()) {
                    String isOn = isChecked ? "1" : "0";
                    ApplianceCommandRequest applianceRequest = getAppliance().setCommandRequest("Sys_OperationSetQuietModeEnabled", isOn);
                    mMercuryStore.sendCommand(getAppliance().getSaid(), applianceRequest, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
                }
            }
        });

        if (!getAppliance().isOnline())
            mQuietModeSwitch.configureDisabledView();
        else
            mQuietModeSwitch.configureEnabledView();

        return mQuietModeSwitch;
    }

    /**
     * The turntable switch's info button is hidden, even though a click listener is still
     * attached. The switch is enabled only when the appliance is online and a running cycle
     * matches an adjustable turntable mode.
     */
    protected ApplianceControlSwitchListItem getTurnTableModeSwitch() {
        try {
            if (mTurnTableModeSwitch == null) {
                mTurnTableModeSwitch = new ApplianceControlSwitchListItem(getActivity());
            }
            String turnTableDisplayName = getString(R.string.turntable_mode);
            if (getAppliance().getDateModelKey() != null) {
                turnTableDisplayName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Mwo_CycleSetTurntable.Label", "Mwo_CycleSetTurntable");
            }
            mTurnTableModeSwitch.setText(WCloudUtils.getDisplayString(turnTableDisplayName));
            mTurnTableModeSwitch.setSwitchChecked(getAppliance().getMHCTurnTableEnableStatus());
            mTurnTableModeSwitch.getInfoButton().setVisibility(View.GONE);
            mTurnTableModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showToolDetails(getString(R.string.turntable_mode), getString(R.string.dummy_description));
                }
            });
            mTurnTableModeSwitch.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (isChecked) {
                        AnalyticsHelper.logEvent("ApplianceDetailPage", "Microwave Appliance", "button_pressed", "TurnTable_On");
                    } else {
                        AnalyticsHelper.logEvent("ApplianceDetailPage", "Microwave Appliance", "button_pressed", "TurnTable_Off");
                    }

                    if (getAppliance().isOnline()) {
                        String isOn = isChecked ? "1" : "0";
                        ApplianceCommandRequest applianceRequest = getAppliance().setCommandRequest("Mwo_CycleSetTurntable", isOn);
                        mMercuryStore.sendCommand(getAppliance().getSaid(), applianceRequest, Appliance.ApplianceRequestTag.MODIFY_TURNTABLE_MICROWAVE);
                    }
                }
            });
            List<String> runningCycleDisplayName = getAppliance().getMicrowaveRunningCycleDisplayName();

            // getTurnTableEnableStatus runs before the null check on the list. A null list throws
            // inside that method and is caught there, yielding false, and the later check is never
            // reached.
            if (getAppliance().isOnline() && getTurnTableEnableStatus(runningCycleDisplayName) && (runningCycleDisplayName != null && !runningCycleDisplayName.isEmpty())) {
                mTurnTableModeSwitch.setEnabled(true);
                mTurnTableModeSwitch.configureEnabledView();
            } else {
                mTurnTableModeSwitch.setEnabled(false);
                mTurnTableModeSwitch.configureDisabledView();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mTurnTableModeSwitch;
    }

    /**
     * Returns true when any adjustable mode contains any running cycle name as a substring.
     * Example: adjustable ["CookHigh"] and running ["Cook"] gives true. Running ["CookHigh"]
     * against adjustable ["Cook"] gives false. Exceptions and empty lists give false.
     */
    private boolean getTurnTableEnableStatus(List<String> runningCycleList) {
        try {
            if (mTurnTableAdjustModeList == null || mTurnTableAdjustModeList.isEmpty())
                mTurnTableAdjustModeList = getAppliance().getTurnTableAdjustableCycleModes_Microwave();

            if (mTurnTableAdjustModeList != null && !mTurnTableAdjustModeList.isEmpty()) {

                for (int i = 0; i < mTurnTableAdjustModeList.size(); i++) {
                    for (int j = 0; j < runningCycleList.size(); j++) {
                        if (mTurnTableAdjustModeList.get(i).contains(runningCycleList.get(j)))
                            return true;
                    }
                }
            }
        } catch (Exception e) {
            Timber.d("WhirlpoolFragment", e.getMessage());
        }

        return false;
    }


    /**
     * Shared helper that opens the tool-details activity with the given title and description for
     * this appliance id.
     */
    private void showToolDetails(String title, String description) {
        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, description);
        startActivity(intent);
    }

    /**
     * Builds a fresh, uncached switch for one Sys attribute key. The title comes from a
     * translation path built with the key, falling back to the key itself when empty. The checked
     * state comes from getValue, and toggling writes the switch's boolean back to Sys/key.
     */
    protected ApplianceControlSwitchListItem getSwitchView(final String key) {

        final ApplianceControlSwitchListItem switchItem = new ApplianceControlSwitchListItem(getActivity());

        String switchTitle = getAppliance().getTranslation("Appliance.VSI1.EntitiesAppliance.CLEANCONNECT1.Entities.Sys.Attributes." + key + ".Label", key);
        if (!TextUtils.isEmpty(switchTitle)) {
            switchItem.setText(WCloudUtils.getDisplayString(switchTitle));
        } else {
            switchItem.setText(key);
        }
        switchItem.setSwitchEnabled(true);
        switchItem.setSwitchChecked(getValue(key));

        switchItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Uses mMicrowave directly, so it relies on getAppliance having loaded the
                // appliance before the switch is toggled.
                mMercuryStore.setApplianceAttribute(mMicrowave.getId(), "Sys", key, switchItem.isSwitchChecked(), Appliance.ApplianceRequestTag.TOOLS);
            }
        });

        return switchItem;
    }

    /**
     * Requests the opposite of the current cavity-light state. Example: light on (true) sends
     * false. A loading dialog stays up until the next ApplianceUpdatedMessage.
     */
    private void changeMHCCavityLightStatus(Microwave microwave) {
        boolean status = (microwave != null && !microwave.getMHCCavityLightStatus()) ? true : false;
        showProgressDialog(R.string.loading);
        mMercuryStore.setApplianceAttribute(microwave.getId(), "Mwo", "Mwo_DisplaySetLightOn", status, Appliance.ApplianceRequestTag.SET_OVEN_LIGHT_STATUS);
    }

    /**
     * Closes the loading dialog opened by cancelOvenCycle or the light toggle. This override does
     * only that and does not call a base handler.
     */
    @Override
    public void onEvent(ApplianceUpdatedMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(SetVacationAssistFailureMessage message) {
        // The base class gets first chance to handle connectivity or authentication failures. The
        // vacation-assist toast appears only when it reports the failure as unhandled.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.vacation_assist_failure_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Collects Sys attributes that are read/write (direction BOTH) and BOOLEAN, keeping only the
     * three listed keys. Each one is appended as a CONTROL_SWITCH row whose extra is the key
     * string. Without a data model, the list is left untouched.
     */
    private void addTools(List<ApplianceItemElement> elements) {
        Appliance mCurrentAppliance = getAppliance();

        if (elements != null && mCurrentAppliance != null && mCurrentAppliance.hasApplianceDataModel()) {
            try {
                Map<String, ApplianceDataModel.Attribute> map = mCurrentAppliance.getApplianceDataModel().getEntity("Sys").getAttributes();
                Iterator it = map.keySet().iterator();
                ArrayList<String> visibleOptionsKeys = new ArrayList<>();
                while (it.hasNext()) {
                    String key = (String) it.next();
                    if (key != null && map.get(key) != null && map.get(key).getDirection() != null && map.get(key).getDatatype() != null && map.get(key).getDirection().equals(ApplianceDataModel.DirectionEnum.BOTH) && map.get(key).getDatatype().equals(ApplianceDataModel.DatatypeEnum.BOOLEAN)) {
                        if (key != null) {
                            if ((key.equals("OperationSetControlLock") || key.equals("OperationSetSabbathModeEnabled") || key.equals("OperationSetOvenPartyModeEnabled"))) {
                                visibleOptionsKeys.add(key);
                                elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, key));
                            }
                        }
                    }
                }
            } catch (Exception e) {
                Timber.d("WhirlpoolFragment", e.getMessage());
            }

        } else {
            return;
        }
    }

    /**
     * An empty key yields false. Otherwise the Sys attribute is read with false as the default,
     * from mMicrowave directly.
     */
    private boolean getValue(String key) {
        if (!TextUtils.isEmpty(key)) {
            return mMicrowave.getEntityAttributeBoolean("Sys", key, false);
        }
        return false;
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
     * Unregistering on pause means bus events arriving while the fragment is paused are not
     * delivered to this fragment's handlers.
     */
    @Override
    public void onPause() {
        super.onPause();
        EventBusHelper.unregisterSubscriber(this);
    }

    /**
     * Tags placed in ApplianceItemElement extras to tell control rows of the same item type apart.
     * The dispatch methods compare them with equals.
     */
    enum CustomDisplayType {
        CONTROL_LOCK,
        CLOCK_SYNC,
        VACATION_MODE,
        QUIET_MODE,
        REMOTE_START,
        TURN_TABLE
    }

    /**
     * Picks a random tip from the appliance's local list. A null or empty list leaves the previous
     * tip unchanged. Example: 4 tips gives randomNumberInRange(0, 3), so each index is equally
     * likely.
     */
    private void getSmartTips() {
        List<SmartTipLiteral> mSmartTipList = getAppliance().getSmartTips(getContext());

        if (mSmartTipList != null && !mSmartTipList.isEmpty()) {
            int index = randomNumberInRange(0, (mSmartTipList.size() - 1));
            smartTipContent = mSmartTipList.get(index).getContent();
            smartTipTitle = mSmartTipList.get(index).getTitle();

            try {
                // Re-encodes the text as ISO-8859-1 bytes and decodes those bytes as UTF-8. Text
                // whose UTF-8 bytes were read as single Latin-1 characters comes back as the
                // intended characters. Characters outside Latin-1 become '?' during encoding.
                smartTipContent = new String(smartTipContent.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }


            try {
                smartTipTitle = new String(smartTipTitle.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns an integer in [min, max], with both ends included. Example: (0, 3) calls nextInt(4)
     * and yields 0 to 3. max below min makes the bound non-positive, and nextInt throws
     * IllegalArgumentException. The only caller passes a non-empty list's range, so that cannot
     * happen there.
     */
    public int randomNumberInRange(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }
}
