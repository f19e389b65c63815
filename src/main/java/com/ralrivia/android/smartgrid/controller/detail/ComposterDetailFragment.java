/*
 * Builds the detail screen for a composter appliance as a list of item elements (info, status
 * buttons, lock switches, remote start/pause and cancel buttons, supplies, preferences, manual,
 * support and a smart tip), which the base fragment turns into views through the overridden
 * factory methods below. Switch and button actions build a command request from the appliance,
 * send it through mMercuryStore with a request tag, update the local appliance state at once, and
 * show a progress dialog that the event handlers dismiss on update, success or failure. Almost
 * every method reads the cached mComposter, which getAppliance loads lazily. Replenishment-slot
 * data arrives as event messages and is flattened into mAmazonSlotDetailList, which dialog results
 * later use to push a new current quantity. A smart tip is picked at random on each resume.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonAuthDataFetchedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonFetchAccessTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSlotDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetControlLockFailureMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterLidAlertAppliances;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotOrderDetails;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.ComposterAlertFilterStatusButton;
import com.ralrivia.android.smartgrid.view.button.ComposterLidAlertButton;
import com.ralrivia.android.smartgrid.view.button.WaterFilterLevelHighButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ComposterDetailFragment extends ApplianceDetailFragment {

    /*************************************** Amazon Variables ***************************************/

    enum CustomDisplayType {
        AMAZON_SETUP_VIEW,
        AMAZON_ORDER_MANAGE,
        AMAZON_RESET_VIEW,
        REMOTE_START,
        REMOTE_CLOSE
    }

    /**
     * Fragment-manager tag that showReorderFragment looks up so it never stacks a second reorder
     * dialog.
     */
    protected static final String TAG_NEW_REORDER_DIALOG = "WhirlpoolFragment.NewReorderDialog";
    protected static final String TAG_UPDATE_VALUE_DIALOG = "WhirlpoolFragment.UpdateValueDialog";
    /**
     * Request codes returned to onActivityResult; only results carrying 5 or 15 trigger the
     * pending tracker updates.
     */
    private static final int REQUEST_CODE_NEW_REORDER_DIALOG = 5;
    private static final int REQUEST_CODE_UPDATE_VALUE_DIALOG = 15;
    /**
     * Kept after showing so showReorderFragment can return early while this dialog is still
     * visible.
     */
    WhirlpoolAlertDialogFragment newReorderConfirmDialog;
    /**
     * Set to true in onCreate only when the current location's country equals "United States"
     * ignoring case; it stays false when the location is null or the country differs.
     */
    boolean isLocationUS;
    private LocationClass checkLocation;
    protected RemoteControlButtonListItem mCancelCycleButton;
    protected static final String COMPOSTER_DETAILS = "Composter Details";
    private static final String COMPOSTER = "ComposterDetails";
    private static final String BUTTON_PRESSED = "button_pressed";
    /**
     * Cached appliance shared by nearly every method; getAppliance fills it on demand and
     * setAppliance replaces it.
     */
    private Composter mComposter;
    protected RemoteControlButtonListItem mPauseCycleButton;
    /**
     * Pending-update flags read by onActivityResult: a negative dialog result clears both, and a
     * positive result for the reorder or update request code runs layoutAffresh and
     * layoutDetergent, which reset the flag they consume.
     */
    boolean layoutAffresh = false;
    boolean layoutDetergent = false;

    private List<ReplenishmentDetails> amazonDetailslist;
    /**
     * Flattened slots of the first group of the first replenishment details; cleared and rebuilt
     * on every slot-fetch success for this appliance.
     */
    List<SlotDetails> mAmazonSlotDetailList = new ArrayList<>();

    /**
     * Stores the appliance id in the arguments bundle, which Android keeps when it re-creates the
     * fragment, rather than passing it through a constructor.
     */
    public static ComposterDetailFragment newInstance(int applianceId) {
        ComposterDetailFragment fragment = new ComposterDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("ApplianceDetailFragment.Appliance", applianceId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Status buttons rebuilt on each getStatusButtons call; the fields let click handlers and
     * onResume reach the current instances.
     */
    ComposterLidAlertButton mLidAlertButton = null;
    ComposterAlertFilterStatusButton filterButton = null;
    WaterFilterLevelHighButton mWaterLevelButton = null;
    /**
     * Holds the value returned by setLidAlertStatus when the lid button is built.
     */
    boolean lidStatus = false;

    /**
     * Replaced with the access token from each auth-data message whose appliance id matches
     * mComposter.
     */
    private String mAccessToken = "";

    private int ReorderValue = 0;
    private int mCurrentValue = 0;
    /**
     * Quantity written to the order schedule by layoutAffresh and layoutDetergent and then copied
     * into mCurrentValue.
     */
    private int mPodValue = 0;
    private int MaxValue = 0;

    private int CurrentPageSelected = 0;



    /**************************************** Amazon End ********************************************/

    /**************************************** Smart tips start *****************************************/

    private String smartTipTitle = null;
    private String smartTipContent = null;
    /**
     * Single generator reused by randomNumberInRange for every smart-tip pick.
     */
    private final Random random = new Random();



    public static boolean backFromSubDetailsScreen = true;

    @Override
    public void onResume(){
        super.onResume();
        if(filterButton!= null) {
            filterButton.setEnabled(true);
        }
        if(mLidAlertButton != null){
            mLidAlertButton.setEnabled(true);
        }
        getSmartTips();
    }

    @Override
    public String getSmartTipResId() {
        return smartTipContent;
    }

    @Override
    String getSmartTipTitleResId() {
        return smartTipTitle;
    }

    /**************************************** Smart tips end *****************************************/

    private ComposterLidAlertAppliances mAffreshAppliance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);
        AnalyticsHelper.trackScreen(getActivity(), COMPOSTER_DETAILS);

        /*********************************** Amazon Update Start **********************************/
        checkLocation = mMercuryStore.getCurrentLocation();
        // String.valueOf turns a null country into the text "null", so the comparison never throws
        // and simply fails.
        if(checkLocation != null && String.valueOf(checkLocation.getCountry()).equalsIgnoreCase("United States")) {
            isLocationUS = true;
        }

        // The stored appliance is cast to the lid-alert interface only when the store and the
        // appliance both exist; otherwise the field stays null.
        if (mMercuryStore != null && mMercuryStore.getApplianceById(mApplianceId) != null) {
            mAffreshAppliance = (ComposterLidAlertAppliances)mMercuryStore.getApplianceById(mApplianceId);
        }

        /*********************************** Amazon Update End **********************************/

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mPauseCycleButton = null;
        mCancelCycleButton = null;
    }

    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        List<ApplianceItemElement> elements = new ArrayList<ApplianceItemElement>();

        if (null != getAppliance()) {

            mComposter = getAppliance();

            elements.add(new ApplianceItemElement(ApplianceItemType.INFO));

            elements.add(new ApplianceItemElement(ApplianceItemType.STATUS));

            // The extra string is both the row label and the selector: getControlSwitch sends
            // "Control Lock" to the control-lock switch and any other string to the lid-lock
            // switch.
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, "Control Lock"));
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, "Lid Lock"));


            // REMOTE_START builds the combined start/pause item and REMOTE_CLOSE builds the cancel
            // item in getControlButton.
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_START));
            if(isStatusTipsVisible()){
                elements.add(new ApplianceItemElement(ApplianceItemType.COMPOSTER_CYCLE_INFO, "OperationSetDoorInfo"));
            }
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_CLOSE));
            if(isStatusTipsVisible()){
                elements.add(new ApplianceItemElement(ApplianceItemType.COMPOSTER_CYCLE_INFO, "OperationSetLidLockInfo"));
            }
            elements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));

            elements.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));

            elements.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));

            elements.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));

            elements.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));

        }

        return elements;
    }



    /**
     * True only when neither pause nor start is allowed and the cycle state equals
     * "CoolDownState"; for example, state "Running" gives false even with both flags false. Its
     * only caller here has already checked that getAppliance() is non-null.
     */
    private boolean isStatusTipsVisible() {
        if (mComposter == null) {
            mComposter = getAppliance();
        }
        boolean isStartPressed = mComposter.isPauseCycleAllowed();
        boolean isPausePressed = mComposter.isStartCycleAllowed();
        boolean isCancelPressed = mComposter.isCancelCycleAllowed();
        String machineSate = mComposter.getCycleState();
        if (isStartPressed == false && isPausePressed == false && machineSate != null && machineSate.equals("CoolDownState")){
            return true;
        }
        return false;
    }

    @Override
    protected View getApplianceItemView(ApplianceItemElement applianceItem, View convertView, ViewGroup parent) {
        //Add your custom views here
        return null;
    }

    /**
     * Reuses the recycled view when one is passed, otherwise creates a TimeInfoView, and binds it
     * to the cached appliance each time.
     */
    private View getApplianceInfoView(View view, ViewGroup parent) {
        TimeInfoView drinkWaterView = (TimeInfoView) view;
        if (null == drinkWaterView) {
            drinkWaterView = new TimeInfoView(getActivity());
        }
        drinkWaterView.setAppliance(mComposter);

        return drinkWaterView;
    }


    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement element) {
        if(element.getExtra() instanceof String){
            if(element.getExtra().equals("Control Lock")){
                return getControlLockSwitchView((String)element.getExtra());
            }
            else{
                return getLidLockSwitchView((String)element.getExtra());
            }
        }
        return null;
    }


    @Override
    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement element) {
        if (CustomDisplayType.REMOTE_START.equals(element.getExtra())) {
            ApplianceControlButtonListItem item = getRemotePauseButton();
            return item;
        }else if (CustomDisplayType.REMOTE_CLOSE.equals(element.getExtra())) {
            ApplianceControlButtonListItem item = getRemoteCancelButton();
            return item;
        }
        return super.getControlButton(element);
    }

    /**
     * The switch starts from the lid-lock flag and is disabled while the lid alert reports OPEN.
     * When toggled it sends the door-locked command with 1 for checked and 0 for unchecked, saves
     * the appliance and shows a progress dialog that the event handlers dismiss.
     */
    protected ApplianceControlSwitchListItem getLidLockSwitchView(String name) {
        final ApplianceControlSwitchListItem item = new ApplianceControlSwitchListItem(getActivity());
        Composter appliance = getAppliance();
        if (appliance != null) {
            item.setSwitchChecked(appliance.isCompressorLidLockEnable());
            if(appliance.getLidOpenAlertStatus() == ComposterLidAlertAppliances.ComposterLidAlertStatus.OPEN){
                item.setSwitchEnabled(false);
            }
            else {
                item.setSwitchEnabled(true);
            }
            item.setText(name);
            // This offline check runs after the lid-alert check, so an offline appliance stays
            // disabled even when the lid is closed.
            if (!mComposter.isOnline()) {
                item.setSwitchEnabled(false);
            }
            item.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                    Composter appliance = getAppliance();

                    if (null != appliance) {
                        mComposter = getAppliance();
                        ApplianceDataObject dataobject = new ApplianceDataObject();
                        int boolRepresentation = 0;
                        // The lid lock sends an int value, while the control lock below sends the
                        // strings "0" and "1".
                        if (item.isSwitchChecked()) {
                            boolRepresentation = 1;
                        }
                        String shadowKey = "Cavity_OperationSetDoorLocked";
                        ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest(shadowKey, boolRepresentation);
                        // The request is addressed by the appliance's said and tagged
                        // SET_CONTROL_LOK, the same tag the control-lock switch uses.
                        mMercuryStore.sendCommand(mComposter.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);

                        // Re-applies the state from the callback so the row matches the value that
                        // was just sent.
                        item.setSwitchChecked(isChecked);
                        mMercuryStore.updateAppliance(mComposter);
                        showProgressDialog(R.string.loading);
                    }

                }
            });
        }
        return item;
    }


    /**
     * The switch starts from the control-lock flag and is disabled when the appliance is offline.
     * Toggling it sends Sys_OperationSetControlLock as "1" or "0", saves the appliance and shows
     * the loading dialog.
     */
    protected ApplianceControlSwitchListItem getControlLockSwitchView(String name) {
        final ApplianceControlSwitchListItem item = new ApplianceControlSwitchListItem(getActivity());

        Composter appliance = getAppliance();
        if (appliance != null) {
            item.setSwitchChecked(appliance.isControlLockEnable());
            item.setText(name);
            if (!mComposter.isOnline()) {
                item.setSwitchEnabled(false);
            }
            item.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(final CompoundButton buttonView, boolean isChecked) {
                    Composter appliance = getAppliance();

                    if (null != appliance) {
                        mComposter = getAppliance();
                        ApplianceDataObject dataobject = new ApplianceDataObject();
                        String booleanRepresentation = "0";
                        if (item.isSwitchChecked()) {
                            booleanRepresentation = "1";
                        }

                        String shadowKey = "Sys_OperationSetControlLock";
                        ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest(shadowKey,booleanRepresentation);
                        mMercuryStore.sendCommand(mComposter.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);

                        mMercuryStore.updateAppliance(mComposter);
                        showProgressDialog(R.string.loading);
                    }

                }
            });
        }
        return item;
    }

    /**
     * One item serves as both start and pause: unchecked shows the start text and checked shows
     * the pause text. The view is created once per view lifetime and reused, but its listeners are
     * replaced on every call. Start sends Cavity_OperationSetCommand "1" and sets the local state
     * to "Running"; pause sends "2" and sets "DelayPause".
     */
    protected ApplianceControlButtonListItem getRemotePauseButton() {
        if (null != getAppliance()) {
            mComposter = getAppliance();
            if (null == mPauseCycleButton) {
                mPauseCycleButton = new RemoteControlButtonListItem(getActivity());
                mPauseCycleButton.setTextOn(R.string.pause);
                mPauseCycleButton.setTextOff(R.string.start);
            }
            // Registers an empty click listener through the instrumentation hook; the real actions
            // come through the remote-control listener set just below.
            InstrumentationCallbacks.setOnClickListenerCalled(mPauseCycleButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            mPauseCycleButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {


                @Override
                public void onStartClicked() {

                    Composter appliance = getAppliance();

                    // The command is sent only when the appliance reports start as allowed, so a
                    // stale button tap does nothing.
                    if (appliance.isStartCycleAllowed()) {
                        AnalyticsHelper.logEvent(COMPOSTER, "ComposterAppliance", BUTTON_PRESSED, "Remote Control Start");
                        ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest("Cavity_OperationSetCommand", "1");
                        mMercuryStore.sendCommand(appliance.getSaid(), applianceCommandRequest,
                                Appliance.ApplianceRequestTag.START_CYCLE);
                        // The local state changes before any reply arrives, so updateUI can redraw
                        // the buttons right away.
                        appliance.setComposterMachineState("Running");
                        mMercuryStore.updateAppliance(appliance);
                        showProgressDialog(R.string.loading);
                        updateUI();
                    }
                }

                @Override
                public void onPauseClicked() {

                    Composter appliance = getAppliance();
                    if (appliance.isPauseCycleAllowed()) {
                        AnalyticsHelper.logEvent(COMPOSTER, "ComposterAppliance", BUTTON_PRESSED, "Remote Control Pause");
                        ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest("Cavity_OperationSetCommand", "2");
                        mMercuryStore.sendCommand(appliance.getSaid(), applianceCommandRequest,
                                Appliance.ApplianceRequestTag.PAUSE_CYCLE);

                        showProgressDialog(R.string.loading);
                        appliance.setComposterMachineState("DelayPause");
                        mMercuryStore.updateAppliance(appliance);
                        updateUI();
                    }

                }
            });
        }

        // setPauseButton sets enablement and checked state first, then the block below may
        // override the checked state from the running and cancelling flags; any exception there is
        // caught and ignored, which leaves the setPauseButton state in place.
        setPauseButton();
        try {
            if (mComposter.isRunning()) {
                mPauseCycleButton.setCheckedWithoutListener(true);
                mPauseCycleButton.setText(R.string.remote_control);

            } else if (mComposter.isCancelling() && ! mPauseCycleButton.isSwitchChecked()) {
                mPauseCycleButton.setTextOn(R.string.pause);

            } else {
                mPauseCycleButton.setCheckedWithoutListener(false);
                mPauseCycleButton.setText(R.string.remote_control);
            }
        } catch (Exception e) {
            e.getMessage();
        }


        return (ApplianceControlButtonListItem) mPauseCycleButton;
    }

    /**
     * Start is tested before pause, so when both are allowed the unchecked start state wins.
     * Online with start allowed gives an enabled, unchecked item; online with pause allowed gives
     * an enabled, checked item; anything else, including offline, gives a disabled, checked item.
     */
    private void setPauseButton(){
        if (mComposter.isOnline() && mComposter.isStartCycleAllowed()) {
            mPauseCycleButton.setActionButtonEnable(true);
            mPauseCycleButton.setEnabled(true);
            mPauseCycleButton.setCheckedWithoutListener(false);
            mPauseCycleButton.setText(R.string.remote_control);

        } else if (mComposter.isOnline() && mComposter.isPauseCycleAllowed()) {
            mPauseCycleButton.setActionButtonEnable(true);
            mPauseCycleButton.setEnabled(true);
            mPauseCycleButton.setCheckedWithoutListener(true);
            mPauseCycleButton.setText(R.string.remote_control);
        }
        else  {
            mPauseCycleButton.setCheckedWithoutListener(true);
            mPauseCycleButton.setActionButtonEnable(false);
            mPauseCycleButton.setEnabled(false);
            mPauseCycleButton.setText(R.string.remote_control);
        }
    }

    /**
     * The toggle is disabled and held checked, so only the action button reacts. It is enabled
     * only when the appliance is online and allows cancel. Both listener callbacks open the same
     * yes/no confirmation; on yes they send Cavity_OperationSetCommand "0", set the local state to
     * "Standby", save it and refresh the UI.
     */
    protected ApplianceControlButtonListItem getRemoteCancelButton() {

        if (null != getAppliance()) {
            mComposter = getAppliance();

            if (null == mCancelCycleButton) {
                mCancelCycleButton = new RemoteControlButtonListItem(getActivity());
                // The same label is used for both states, because the item never toggles.
                mCancelCycleButton.setTextOn(R.string.cancel);
                mCancelCycleButton.setTextOff(R.string.cancel);
            }
            mCancelCycleButton.setToggleEnabled(false);
            mCancelCycleButton.setCheckedWithoutListener(true);
            if (mComposter.isOnline() && mComposter.isCancelCycleAllowed()) {
                mCancelCycleButton.setActionButtonEnable(true);
                mCancelCycleButton.setEnabled(true);
            } else {
                mCancelCycleButton.setActionButtonEnable(false);
                mCancelCycleButton.setEnabled(false);
            }
            InstrumentationCallbacks.setOnClickListenerCalled(mCancelCycleButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });

            mCancelCycleButton.setText(R.string.remote_cancel_cycle);

            mCancelCycleButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
                @Override
                public void onStartClicked() {

                    new WHPMaterialDialogBuilder(getActivity())
                            .title(R.string.cycle_cancle_confirmation_msg)
                            .positiveText(R.string.cycle_cancel_yes)
                            .negativeText(R.string.cycle_cancel_no)
                            .callback(new MaterialDialog.ButtonCallback() {
                                        @Override
                                        public void onPositive(MaterialDialog dialog) {
                                            Appliance appliance = getAppliance();

                                            AnalyticsHelper.logEvent(COMPOSTER, "CleanConnect.addAppliance", BUTTON_PRESSED, "Remote Control cancel");
                                            ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest("Cavity_OperationSetCommand", "0");
                                            mMercuryStore.sendCommand(appliance.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.CANCEL_CYCLE);
                                            appliance.setComposterMachineState("Standby");
                                            mMercuryStore.updateAppliance(appliance);
                                            showProgressDialog(R.string.loading);
                                            updateUI();

                                        }
                                    }
                            ).show();

                }

                @Override
                public void onPauseClicked() {
                    new WHPMaterialDialogBuilder(getActivity())
                            .title(R.string.cycle_cancle_confirmation_msg)
                            .positiveText(R.string.cycle_cancel_yes)
                            .negativeText(R.string.cycle_cancel_no)
                            .callback(new MaterialDialog.ButtonCallback() {
                                          @Override
                                          public void onPositive(MaterialDialog dialog) {
                                              Appliance appliance = getAppliance();

                                              AnalyticsHelper.logEvent(COMPOSTER, "CleanConnect.addAppliance", BUTTON_PRESSED, "Remote Control cancel");
                                              ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest("Cavity_OperationSetCommand", "0");
                                              mMercuryStore.sendCommand(appliance.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.CANCEL_CYCLE);

                                              appliance.setComposterMachineState("Standby");
                                              mMercuryStore.updateAppliance(appliance);

                                              updateUI();

                                          }
                                      }
                            ).show();
                }
            });

        }
        return (ApplianceControlButtonListItem) mCancelCycleButton;
    }

    @Override
    protected Composter getAppliance() {

        if (mComposter == null) {
            loadAppliance();
        }
        return mComposter;
    }

    @Override
    protected void setAppliance(Appliance appliance) {
        this.mComposter = (Composter) appliance;
    }

    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {
        List<ApplianceStatusButton> buttons = new ArrayList<ApplianceStatusButton>();
        if (null != getAppliance()) {
            mLidAlertButton = new ComposterLidAlertButton(getActivity());

            // The lid button takes the appliance's lid alert status and returns a flag, which is
            // kept in lidStatus.
            lidStatus = mLidAlertButton.setLidAlertStatus(getAppliance().getComposterLidAlertStatus());

            String lidAlertTitle = "";
            if (getAppliance().getDateModelKey()!=null) {
                lidAlertTitle = WCloudUtils.getCMSValueFromKey(getContext(),
                    getAppliance().getDateModelKey(),
                    "Cavity_AlertStatusDoorOpen.Label", "Cavity_AlertStatusDoorOpen");
            }

            if (lidAlertTitle.isEmpty()) {
                lidAlertTitle = getString(R.string.lid_open_alert_status);
            }

            mLidAlertButton.setTitleText(lidAlertTitle);


            InstrumentationCallbacks.setOnClickListenerCalled(mLidAlertButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mLidAlertButton.setEnabled(false);
                    showLiDAlert();
                }
            });

            buttons.add(mLidAlertButton);

            filterButton = new ComposterAlertFilterStatusButton(getActivity());

            filterButton.setFilterStatus(getAppliance().getFilterStatus());

            // The filter's current shadow value v builds the lookup key
            // Sys_AlertStatusFilterStatus.EnumValues.v.Label, so the status text follows that
            // value.
            String filterAttribute = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_AlertStatusFilterStatus");

            String filterStatusValue = "";
            if (getAppliance().getDateModelKey()!=null) {
                filterStatusValue = WCloudUtils.getCMSValueFromKey(getContext(),
                        getAppliance().getDateModelKey(),
                        "Sys_AlertStatusFilterStatus.EnumValues." + filterAttribute + ".Label",
                        "Sys_AlertStatusFilterStatus");
            }


            // An empty lookup, including when no data-model key exists, shows the literal text
            // "Good".
            if (filterStatusValue.isEmpty()) {
                filterButton.setStatusText("Good");
            } else {
                filterButton.setStatusText(filterStatusValue);
            }

            // Must run after filterButton is assigned, because setFilterTitle writes to it.
            setFilterTitle();

            InstrumentationCallbacks.setOnClickListenerCalled(filterButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    filterButton.setEnabled(false);
                    showFilterStatus();
                }
            });

            buttons.add(filterButton);

            mWaterLevelButton = new WaterFilterLevelHighButton(getActivity());

            String waterLevelStatusTile = "";
            if (getAppliance().getDateModelKey()!=null) {
                waterLevelStatusTile = WCloudUtils.getCMSValueFromKey(getContext(),
                    getAppliance().getDateModelKey(),
                    "Cavity_AlertStatusWaterReservoirLevelHigh.Label",
                    "Cavity_AlertStatusWaterReservoirLevelHigh");
            }
            if (waterLevelStatusTile.isEmpty()) {
                waterLevelStatusTile = getString(R.string.water_level_status);
            }

            mWaterLevelButton.setTitleText(waterLevelStatusTile);

            mWaterLevelButton.setWaterAlertStatus(getAppliance().getAlertStatusWaterReservoirLevelHigh());

            InstrumentationCallbacks.setOnClickListenerCalled(mWaterLevelButton, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mWaterLevelButton.setEnabled(false);
                    showWaterLevelStatus();
                }
            });

            // The water-level button is the last one in the list, so it hides its bottom border.
            mWaterLevelButton.setBottomBorderVisibleGone();

            buttons.add(mWaterLevelButton);
        }
        return buttons;
    }

    /**
     * Uses the same lookup-then-fallback rule as the other titles, with the filter_status string
     * resource as the fallback.
     */
    private void setFilterTitle() {
        String filterStatusTitle = "";
        if (getAppliance().getDateModelKey()!=null) {
            filterStatusTitle = WCloudUtils.getCMSValueFromKey(getContext(),
                getAppliance().getDateModelKey(),
                "Sys_AlertStatusFilterStatus.Label", "Sys_AlertStatusFilterStatus");
        }
        if (filterStatusTitle.isEmpty()) {
            filterStatusTitle = getString(R.string.filter_status);
        }

        filterButton.setTitleText(filterStatusTitle);
    }

    /**
     * Opens the shared status activity for this appliance with the lid-alert type; nothing happens
     * when no appliance is loaded.
     */
    private void showLiDAlert() {

        Composter appliance = getAppliance();
        if (null != appliance) {
            startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.COMPOSTER_LID_ALERT));
        }

    }

    /**
     * Opens the same status activity with the FILTER type.
     */
    private void showFilterStatus() {

        Composter appliance = getAppliance();
        if (null != appliance) {
            startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.FILTER));
        }
    }

    /**
     * Opens the same status activity with the water-level type.
     */
    private void showWaterLevelStatus() {

        Composter appliance = getAppliance();
        if (null != appliance) {
            startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.COMPOSTER_WATER_LEVEL));
        }
    }

    /**
     * Shows the long toast only when the base connectivity and authentication handler did not
     * already deal with the failure.
     */
    public void onEvent(SetControlLockFailureMessage message) {
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.control_lock_failure_message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * True only when the appliance has a data model and that model has the named attribute under
     * the given entity.
     */
    private boolean modelHasAttribute(String entity, String attr) {
        return getAppliance().hasApplianceDataModel() && getAppliance().getApplianceDataModel().getAttribute(entity, attr) != null;
    }

    /**
     * Scans the Sys entity's attributes and adds a CONTROL_SWITCH for each boolean attribute whose
     * direction is BOTH, except AlertStatusControlUnlockedByAppliance. The order follows the map's
     * key set. Any exception, such as a missing Sys entity, is caught and ignored, keeping the
     * elements added before it.
     */
    private void addTools(List<ApplianceItemElement> elements) {
        Appliance appliance = getAppliance();
        if (elements == null || appliance == null)
            return;
        if (appliance.hasApplianceDataModel()) {
            try {

                Map<String, ApplianceDataModel.Attribute> attributes = appliance.getApplianceDataModel().getEntity("Sys").getAttributes();
                Iterator<String> itKey = attributes.keySet().iterator();
                List<String> toolItemsKeys = new ArrayList<>();
                while (itKey.hasNext()) {
                    String key = itKey.next();
                    if (key != null && !key.equals("AlertStatusControlUnlockedByAppliance") && attributes.get(key) != null && attributes.get(key).getDirection() != null && attributes.get(key).getDatatype() != null && attributes.get(key).getDirection().equals(ApplianceDataModel.DirectionEnum.BOTH) && attributes.get(key).getDatatype().equals(ApplianceDataModel.DatatypeEnum.BOOLEAN)) {
                        toolItemsKeys.add(key);
                        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, key));

                    }
                }
            } catch (Exception e) {
                e.getMessage();
            }

        }
    }

    /**
     * Gives false for an empty or null name or when no appliance is loaded; otherwise reads the
     * Sys boolean attribute with false as the default.
     */
    private boolean getValue(String entityName) {
        boolean value = false;
        if (!TextUtils.isEmpty(entityName) && null != getAppliance()) {
            mComposter = getAppliance();
            value = mComposter.getEntityAttributeBoolean("Sys", entityName, Boolean.FALSE);
        }
        return value;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onEvent(ApplianceUpdatedMessage applianceUpdatedMessage) {
        dismissProgressDialog();
    }

    @Override
    public void onEvent(SendCommandSuccessMessage sendCommandSuccessMessage) {
        dismissProgressDialog();
    }


    /**
     * Dismisses the progress dialog on any failure message.
     */
    public void onEvent(FailureMessage message) {
        dismissProgressDialog();
    }


    /**
     * Reacts only to failures for this fragment's appliance that carry the reset-status request
     * tag checked below; a toast is shown unless the base handler dealt with the failure.
     */
    public void onEvent(SetApplianceDataObjectFailureMessage message){
        if(message.getApplianceId() == mApplianceId){
            if (null != message.getRequestTag()) {
                if (message.getRequestTag().equals(Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS)) {
                    if(!handleConnectivityOrAuthenticationFailure(message)){
                        Toast.makeText(getActivity(), getString(R.string.reset_affresh_failure_text), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }


    /**
     * Shows nothing when a dialog with the reorder tag is already in the fragment manager or the
     * kept instance is still visible. The target fragment and request code 5 send the button
     * result back to onActivityResult.
     */
    protected void showReorderFragment() {
        if (getFragmentManager().findFragmentByTag(TAG_NEW_REORDER_DIALOG) == null) {
            if (newReorderConfirmDialog != null && newReorderConfirmDialog.isVisible()) {
                return;
            }

            newReorderConfirmDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(R.string.new_reorder_dialog_title)
                    .setMessage(R.string.new_reorder_dialog_message)
                    .setPositiveButtonTitle(R.string.reorder)
                    .setNegativeButtonTitle(R.string.cancel)
                    .build();
            newReorderConfirmDialog.setTargetFragment(ComposterDetailFragment.this, REQUEST_CODE_NEW_REORDER_DIALOG);
            newReorderConfirmDialog.show(getFragmentManager(), TAG_NEW_REORDER_DIALOG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
            if (layoutAffresh) {
                layoutAffresh = false;
            }
            if (layoutDetergent){
                layoutDetergent = false;
            }
            return;
        }
        if (requestCode == REQUEST_CODE_NEW_REORDER_DIALOG || requestCode == REQUEST_CODE_UPDATE_VALUE_DIALOG) {
            layoutAffresh();
            layoutDetergent();
        }
    }

    /**
     * Updates every slot whose type contains the detergent slot label: it writes mPodValue to the
     * order schedule, sets it as the slot's current quantity and mirrors it in mCurrentValue. The
     * flag is cleared afterwards so a later result does not repeat the update.
     */
    private void layoutDetergent(){
        if (layoutDetergent) {
            for (int x = 0; x < mAmazonSlotDetailList.size(); x++) {
                if (getAppliance() != null && mAmazonSlotDetailList.get(x).getType().contains(getString(R.string.slot_detergent))) {
                    mMercuryStore.putCurrentValueToOrderSchedule(getAppliance().getId(), mAmazonSlotDetailList.get(x).getSlotId(), mPodValue);
                    mAmazonSlotDetailList.get(x).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                    mCurrentValue = mPodValue;
                    AnalyticsHelper.logEvent(COMPOSTER_DETAILS, "ADRS", "Updated tracker below Reorder level", "User updated the tracker value below Reorder level for Detergent");
                }
            }
            layoutDetergent = false;
        }
    }

    private void layoutAffresh(){
        if (layoutAffresh) {
            for (int x = 0; x < mAmazonSlotDetailList.size(); x++) {
                // This slot type must equal the label ignoring case, whereas the detergent path
                // only needs the type to contain its label.
                if (getAppliance() != null && mAmazonSlotDetailList.get(x).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                    mMercuryStore.putCurrentValueToOrderSchedule(getAppliance().getId(), mAmazonSlotDetailList.get(x).getSlotId(), mPodValue);
                    mAmazonSlotDetailList.get(x).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                    mCurrentValue = mPodValue;
                    AnalyticsHelper.logEvent(COMPOSTER_DETAILS, "ADRS", "Updated tracker below Reorder level", "User updated the tracker value below Reorder level for Affresh\u00AE");
                }
            }
            // The flag is cleared even when no slot matched, so each request is used at most once.
            layoutAffresh = false;
        }
    }

    /**************************************** Amazon integration ********************************************/



    @Override
    protected void fetchAmazonDetails() {
        if (mComposter != null) {
            mMercuryStore.getAmazonAccessToken(mComposter.getId());
            mMercuryStore.getAmazonAllSlotInformation(mComposter.getId());
        }
    }


    /**
     * Maps an attribute key to its request tag; a null or empty key, or any key not listed, gives
     * TOOLS. For example, Sys_OperationSetQuietModeEnabled gives SET_QUIET_MODE.
     */
    private Appliance.ApplianceRequestTag getToolsRequestTag(String attr) {
        Appliance.ApplianceRequestTag requestTag = Appliance.ApplianceRequestTag.TOOLS;
        if (!TextUtils.isEmpty(attr)) {
            switch (attr) {
                case "Sys_OperationSetSabbathModeEnabled":
                    requestTag = Appliance.ApplianceRequestTag.SET_SABBATH_MODE;
                    break;
                case "Sys_OperationSetControlLock":
                    requestTag = Appliance.ApplianceRequestTag.SET_CONTROL_LOK;
                    break;
                case "OperationSetEcoModeEnabled":
                    requestTag = Appliance.ApplianceRequestTag.SET_ECO_MODE;
                    break;
                case "Sys_OperationSetQuietModeEnabled":
                    requestTag = Appliance.ApplianceRequestTag.SET_QUIET_MODE;
                    break;
                case "Cavity_CycleSetOptionSmartHeatedDry":
                    requestTag = Appliance.ApplianceRequestTag.SET_HEAT_DRY;
                    break;
                default:
                    requestTag = Appliance.ApplianceRequestTag.TOOLS;
                    break;
            }
        }
        return requestTag;
    }


    /**
     * Delivered on the main thread by the event bus naming convention; a message for another
     * appliance, or one that arrives before mComposter is set, is ignored.
     */
    public void onEventMainThread(AmazonAuthDataFetchedMessage amazonAuthDataFetchedMessage) {
        if (mComposter != null && amazonAuthDataFetchedMessage.getApplianceId() == mComposter.getId()) {
            mAccessToken = amazonAuthDataFetchedMessage.getAuthData().getAccessToken();
        }
    }

    /**
     * Dismisses the progress dialog only for this fragment's appliance.
     */
    public void onEvent(AmazonFetchAccessTokenFailureMessage getAmazonAccessTokenFailureMessage) {
        if (mComposter != null && getAmazonAccessTokenFailureMessage.getApplianceId() == mComposter.getId()) {
            dismissProgressDialog();
        }
    }




    @Override
    public void onEvent(GetAmazonSlotDetailsFailureMessage getAmazonSlotDetailsFailureMessage) {
        // Dismisses the progress dialog only when the failure belongs to the cached composter.
        if (mComposter != null && getAmazonSlotDetailsFailureMessage.getApplianceId() == mComposter.getId()) {
            dismissProgressDialog();
        }
    }


    @Override
    public void onEvent(AmazomSlotFetchedSuccessMessage amazomSlotFetchedSuccessMessage) {
        if (mComposter != null && amazomSlotFetchedSuccessMessage.getApplianceId() == mComposter.getId()) {

            ReplenishmentDetails detailsItem = amazomSlotFetchedSuccessMessage.getReplenishmentDetails();
            List<ReplenishmentDetails> replenishmentDetailsList = new ArrayList<>();
            replenishmentDetailsList.add(0, detailsItem);
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId,  replenishmentDetailsList);
            mAmazonSlotDetailList.clear();
            amazonDetailslist = replenishmentDetailsList;
            // Each link is checked in order (list, group list, first group's slots), so an empty
            // or null step skips the rebuild instead of throwing.
            if (amazonDetailslist != null && amazonDetailslist.size() != 0 &&  amazonDetailslist.get(0).getGroup() != null && amazonDetailslist.get(0).getGroup().size() != 0 && ((ReplenishmentDetails.GroupSlotDetails) amazonDetailslist.get(0).getGroup().get(0)).getSlots().size() != 0) {
                for (int i = 0; i < ((ReplenishmentDetails.GroupSlotDetails) amazonDetailslist.get(0).getGroup().get(0)).getSlots().size(); i++) {
                    mAmazonSlotDetailList.add(i, ((ReplenishmentDetails.GroupSlotDetails) amazonDetailslist.get(0).getGroup().get(0)).getSlots().get(i));
                }
                getDetailList();
            }
            updateUI();
            dismissProgressDialog();
        }
    }

    /**
     * Sets isFirstOrderDelivered on a slot when any of its orders has a state containing
     * "Delivered"; it only ever sets the flag to true, never back to false.
     */
    private void getDetailList() {
        if (!mAmazonSlotDetailList.isEmpty()) {
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                for (int j = 0; j < mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size(); j++) {
                    if (((SlotOrderDetails.Order) mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(j)).getOrderState().contains("Delivered")) {
                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered = true;
                    }
                }
            }
        }
    }


    /**
     * Picks one tip uniformly from the appliance's tip list and converts both strings for display.
     * For example, 4 tips give an index from 0 to 3. A null or empty list leaves the previous tip
     * unchanged.
     */
    private void getSmartTips() {

        List<SmartTipLiteral> listSmartTiles = getAppliance().getSmartTips(getContext());
        if (listSmartTiles != null && listSmartTiles.size() > 0) {
            int randomTip = randomNumberInRange(0, listSmartTiles.size() - 1);
            smartTipContent = listSmartTiles.get(randomTip).getContent();
            smartTipTitle = listSmartTiles.get(randomTip).getTitle();
            smartTipContent = WCloudUtils.getDisplayString(smartTipContent);
            smartTipTitle = WCloudUtils.getDisplayString(smartTipTitle);
        }

    }


    /**
     * nextInt(n) returns 0 to n-1, so adding min gives min to max inclusive; for example, min 0
     * and max 3 call nextInt(4). When max is less than min the bound is not positive and nextInt
     * throws IllegalArgumentException.
     */
    public int randomNumberInRange(int min, int max) {
        return random.nextInt((max - min) + 1) + min;
    }


}
