/*
 * Builds the detail screen for one dishwasher and turns taps on it into appliance commands and
 * replenishment-tracker updates sent through mMercuryStore. The superclass asks
 * getApplianceItemElements which rows to show, then calls the per-row factories here: info view,
 * status buttons, remote start, quiet mode, control lock, generic attribute switches, and the
 * replenishment setup, manage and reset rows. These reuse or rebuild cached views from the current
 * appliance state. Asynchronous results arrive as event-bus messages; the handlers fill
 * mAccessToken and the smart-tip strings, rebuild mAmazonSlotDetailList from the cached
 * replenishment details and call updateUI. The tracker counters share mCurrentValue, mPodValue and
 * the layoutAffresh/layoutDetergent flags with onActivityResult, so a counter sets them before
 * showReorderFragment opens the dialog whose result commits or reverts the change.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonApplianceManageSettingsActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonFutureShipmentActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonSettingsActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.AmazonTeaserPageActivity;
import com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceAmazonManageViewItem;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonAuthDataFetchedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonFetchAccessTokenFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSlotDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetControlLockFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SmartTipFailureMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DishwasherAffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FilterAppliance;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.DishwasherAffreshButton;
import com.ralrivia.android.smartgrid.view.button.FilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonResetViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonSetupViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class DishwasherDetailFragment extends ApplianceDetailFragment {

    /**
     * Request codes matched in onActivityResult. REQUEST_CODE_NEW_REORDER_DIALOG and
     * REQUEST_CODE_UPDATE_VALUE_DIALOG share the branch that commits a pending tracker value,
     * REQUEST_CODE_CYCLE_CANCEL_DIALOG sends the cancel command, and REQUEST_CODE_SAVE_PODS_DATA
     * resets the setup row. In this class only REQUEST_CODE_NEW_REORDER_DIALOG is attached to a
     * dialog, by showReorderFragment.
     */
    private static final int REQUEST_ALERT_NOTICE_EOL = 11;
    private static final int REQUEST_CODE_CYCLE_CANCEL_DIALOG = 10;
    private static final int REQUEST_CODE_NEW_REORDER_DIALOG = 5;
    private static final int REQUEST_CODE_SAVE_PODS_DATA = 20;
    private static final int REQUEST_CODE_UPDATE_VALUE_DIALOG = 15;
    /**
     * Fragment-manager tags. showReorderFragment looks up TAG_NEW_REORDER_DIALOG before showing,
     * so a second tap while the dialog is up does not stack another one.
     */
    protected static final String TAG_CYCLE_CANCEL_DIALOG = "WhirlpoolFragment.CycleCancelDialog";
    protected static final String TAG_NEW_REORDER_DIALOG = "WhirlpoolFragment.NewReorderDialog";
    protected static final String TAG_UPDATE_VALUE_DIALOG = "WhirlpoolFragment.UpdateValueDialog";

    /**
     * Slots copied from the first group of the first replenishment details entry.
     * getApplianceItemElements recreates the list, and a successful slot fetch clears and refills
     * it in place. The counter, manage and unsubscribe handlers all read it, so it stays null
     * until getApplianceItemElements has run with a loaded appliance.
     */
    List<SlotDetails> mAmazonSlotDetailList;
    /**
     * boolUnsubscribe becomes true when refreshAmazonReplenishView finds both the detergent and
     * the affresh slot cancelled, and it decides what the unsubscribe button opens; getAmazonSetUp
     * sets it back to false when there are no slots or no token. layoutAffresh and layoutDetergent
     * record which counter a pending reorder dialog belongs to, and onActivityResult clears them.
     * isLocationUS is set once in onCreate and gates the setup and manage rows.
     */
    boolean boolUnsubscribe = false, layoutAffresh = false, layoutDetergent = false, isLocationUS;
    /**
     * Last reorder dialog built; showReorderFragment builds a new one only when this is null or
     * not visible.
     */
    WhirlpoolAlertDialogFragment newReorderConfirmDialog;
    /**
     * Rebuilt by every getStatusButtons call. The info click handlers disable the button before
     * opening the status screen, and onResume enables it again when the user comes back.
     */
    DishwasherAffreshButton affreshButton = null;
    FilterStatusButton filterButton = null;
    private List<ReplenishmentDetails> amazonDetailslist;
    /**
     * Cached appliance. getAppliance fills it through loadAppliance on first use, and several
     * handlers reassign it from getAppliance before use.
     */
    private Dishwasher mDishwasher;
    private ApplianceControlSwitchListItem mControlLockSwitch;
    private ApplianceAmazonSetupViewListItem mAmazonView;
    private ApplianceAmazonManageViewItem mAmazonManageView;
    private ApplianceAmazonResetViewListItem mAmazonResetView;
    private ApplianceControlSwitchListItem mQuietModeSwitch;
    /**
     * Replenishment access token, empty until AmazonAuthDataFetchedMessage arrives. An empty or
     * null value puts the setup row in its not-set-up state, and the manage and settings buttons
     * then show a toast or do nothing instead of opening the settings screen.
     */
    private String mAccessToken = "";
    /**
     * mCurrentValue is the counter value read from the view before a change, and mPodValue is the
     * value it is being changed to. A cancelled reorder dialog writes mCurrentValue back into the
     * view, and a confirmed one sends mPodValue to the server. After a successful push both hold
     * the same number.
     */
    private int mCurrentValue = 0;
    private int mPodValue = 0;
    protected RemoteControlButtonListItem mRemoteControlButton;
    /**
     * The same store appliance seen through DishwasherAffreshAppliance, set in onCreate only when
     * the store has it. getApplianceItemElements reads isAffreshNeeded from it for eligible
     * appliances, and a successful reset marks it GOOD.
     */
    private DishwasherAffreshAppliance mAffreshAppliance;
    private LocationClass checkLocation;
    /**
     * Current smart tip, returned by getSmartTipResId and getSmartTipTitleResId; null until
     * getSmartTips or a smart-tip event sets it.
     */
    private String smartTipTitle = null;
    private String smartTipContent = null;
    /**
     * One generator shared by the smart-tip event handler and randomNumberInRange.
     */
    private Random mRandom = new Random();

    /**
     * Creates the fragment with the appliance id in its arguments bundle. The framework keeps
     * arguments across fragment recreation, which a constructor parameter would not survive.
     */
    public static DishwasherDetailFragment newInstance(int applianceId) {
        //we create the fragment
        DishwasherDetailFragment dishwasherDetailFragment = new DishwasherDetailFragment();
        //put bundle with args into the fragment
        Bundle arguments = new Bundle();
        arguments.putInt("ApplianceDetailFragment.Appliance", applianceId);
        dishwasherDetailFragment.setArguments(arguments);
        //we return the fragment
        return dishwasherDetailFragment;
    }

    /**
     * Each return to the screen re-enables the status buttons that onAffreshInfoClick and
     * onFilterInfoClick disabled. It then picks a new smart tip from the appliance's local list,
     * replacing any tip set by an earlier event.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (filterButton != null) {
            filterButton.setEnabled(true);
        }
        if (affreshButton != null) {
            affreshButton.setEnabled(true);
        }
        getSmartTips();
    }

    /**
     * Returns the tip text itself, not a resource id, or null before a tip has been picked.
     */
    @Override
    public String getSmartTipResId() {
        return this.smartTipContent;
    }

    @Override
    String getSmartTipTitleResId() {
        return this.smartTipTitle;
    }

    /**
     * Picks one tip at random from the fetched list. end is the last index, and nextInt(end -
     * start + 1) + start yields 0 to end inclusive: with four tips, end is 3 and nextInt(4) gives
     * 0, 1, 2 or 3. An empty list falls back to the dishwasher tip resource with an empty title.
     */
    public void onEvent(LoadSmartTipSuccessMessage smartTipSuccessMessage) {
        int start = 0;
        int listSize = smartTipSuccessMessage.getSmartTipsArray().size();
        if (listSize > 0) {
            int end = listSize - 1;
            Random rand = mRandom;
            int number = rand.nextInt(end - start + 1) + start;
            if (smartTipSuccessMessage.getSmartTipsArray().size() > 0) {
                smartTipContent = smartTipSuccessMessage.getSmartTipsArray().get(number).getApplianceSmartTipContent();
                smartTipTitle = smartTipSuccessMessage.getSmartTipsArray().get(number).getApplianceSmartTipTitle();
            } else {
                smartTipContent = getString(R.string.smart_tip_dishwasher);
                smartTipTitle = "";
            }
        } else {
            smartTipContent = getString(R.string.smart_tip_dishwasher);
            smartTipTitle = "";
        }
    }

    /**
     * On a failed fetch only the content falls back to the default tip; the title keeps whatever
     * value it had, which may be null.
     */
    public void onEvent(SmartTipFailureMessage smartTipFailureMessage) {
        smartTipContent = getString(R.string.smart_tip_dishwasher);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(getActivity(), "Dishwasher Details");
        // Starts the token and slot requests as early as possible; their results come back through
        // the event handlers below. fetchAmazonDetails loads the appliance through getAppliance
        // and sends nothing when none can be loaded.
        fetchAmazonDetails();

        // The US flag comes from the country of the current location's state id, matched to
        // "United States" ignoring case. With no current location, or any other country,
        // isLocationUS stays false and the replenishment setup and manage rows are left out.
        checkLocation = mMercuryStore.getCurrentLocation();
        if (checkLocation != null) {
            String countryName = mAccountManager.getCountryName(checkLocation.getmStateId());
            if (countryName.equalsIgnoreCase("United States")) {
                isLocationUS = true;
            }
        }

        // Stores the store's appliance through the DishwasherAffreshAppliance interface; the cast
        // holds only when the stored object implements it. If the store has no such appliance the
        // field stays null.
        if (mMercuryStore != null && mMercuryStore.getApplianceById(mApplianceId) != null) {
            mAffreshAppliance = (DishwasherAffreshAppliance) mMercuryStore.getApplianceById(mApplianceId);
        }

    }

    /**
     * Decides which rows the list gets and in what order, returning an empty list when no
     * appliance can be loaded. It also refreshes the slot list from the replenishment details
     * cached for this appliance, so handlers see cached slots even before a new fetch completes.
     */
    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        List<ApplianceItemElement> applianceItemsList = new ArrayList<>();
        if (getAppliance() != null) {
            // Cached in the field for getApplianceInfoView and the handlers that read mDishwasher
            // directly.
            mDishwasher = (Dishwasher) getAppliance();

            // Fresh lists replace the previous ones. amazonDetailslist is then overwritten by the
            // cache lookup, which may return null when nothing is cached or a failed fetch cleared
            // it.
            amazonDetailslist = new ArrayList<>();
            mAmazonSlotDetailList = new ArrayList<>();
            amazonDetailslist = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mDishwasher.getId());
            // Only the slots of group 0 of entry 0 are copied, in order, into
            // mAmazonSlotDetailList; any further groups or entries are ignored. Each guard leaves
            // the slot list empty when its level is missing or empty.
            if (amazonDetailslist != null && amazonDetailslist.size() != 0) {
                if (amazonDetailslist.get(0).getGroup() != null && amazonDetailslist.get(0).getGroup().size() != 0) {
                    if (amazonDetailslist.get(0).getGroup().get(0).getSlots().size() != 0) {
                        for (int i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                            mAmazonSlotDetailList.add(i, amazonDetailslist.get(0).getGroup().get(0).getSlots().get(i));
                        }
                        if (mAmazonSlotDetailList.size() > 0) {
                            // A slot gets isFirstOrderDelivered = true when any of its orders has
                            // a state containing "Delivered". The flag is set only here and in the
                            // slot-fetch handler, and is never cleared.
                            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                                for (int j = 0; j < mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size(); j++) {
                                    if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(j).getOrderState().contains("Delivered")) {
                                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }

            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.INFO));
            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.STATUS));
            // The manage row needs both replenishment eligibility and a US location. The reset row
            // below needs eligibility and an affresh cycle being needed, whatever the location,
            // and relies on mAffreshAppliance having been set in onCreate.
            if (getAppliance().isEligibleForAmazondrs() && isLocationUS)
                applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.AMAZON_ORDER_MANAGE, CustomDisplayType.AMAZON_ORDER_MANAGE));

            if (getAppliance().isEligibleForAmazondrs() && mAffreshAppliance.isAffreshNeeded())
                applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.AMAZON_RESET, CustomDisplayType.AMAZON_RESET_VIEW));

            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.DISHWASHER_CYCLES));

            // getControlButton and getControlSwitch compare against the CustomDisplayType extra to
            // return the remote-start, quiet-mode and control-lock views. Quiet mode is added
            // before control lock, so it is listed first.
            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_START));

            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.QUIET_MODE));
            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.CONTROL_LOCK));

            // The setup row uses the same condition as the manage row, so either both appear or
            // neither does.
            if (getAppliance().isEligibleForAmazondrs() && isLocationUS)
                applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.AMAZON_SETUP, CustomDisplayType.AMAZON_SETUP_VIEW));

            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));

            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));
            applianceItemsList.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));
        }

        return applianceItemsList;
    }

    /**
     * Supplies only the INFO row, as a TimeInfoView; every other type returns null from here.
     */
    @Override
    protected View getApplianceItemView(ApplianceItemElement itemElement, View convertView,
                                        ViewGroup parent) {

        switch (itemElement.getType()) {
            case INFO:
                return getApplianceInfoView(convertView, parent);
            default:
                return null;
        }
    }

    /**
     * Reuses convertView when it is given, which must then be a TimeInfoView or the cast throws
     * ClassCastException. The appliance is set on every call, so a recycled view shows the current
     * dishwasher.
     */
    private View getApplianceInfoView(View convertView, ViewGroup parent) {

        TimeInfoView infoView = (TimeInfoView) convertView;

        if (infoView == null) {
            infoView = new TimeInfoView(getActivity());
        }

        infoView.setAppliance(mDishwasher);

        return infoView;
    }


    /**
     * Dispatches on the element's extra. The two CustomDisplayType tags return the cached
     * quiet-mode and control-lock switches, and any String extra is taken as an attribute key and
     * built by getSwitchView. Anything else falls through to the superclass.
     */
    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(final ApplianceItemElement applianceControlSwitchElement) {

        if (CustomDisplayType.QUIET_MODE.equals(applianceControlSwitchElement.getExtra())) {
            return getQuietModeSwitch();
        } else if (CustomDisplayType.CONTROL_LOCK.equals(applianceControlSwitchElement.getExtra())) {
            return getControlLockSwitch();

        } else if (applianceControlSwitchElement.getExtra() instanceof String) {
            String attr = (String) applianceControlSwitchElement.getExtra();
            return getSwitchView(attr);
        } else {
            return super.getControlSwitch(applianceControlSwitchElement);
        }
    }


    /**
     * The switch view is created once and reused, but each call refreshes its label, enabled and
     * checked state and installs new toggle and info listeners. Calling it after an appliance
     * update therefore brings the row up to date.
     */
    protected ApplianceControlSwitchListItem getControlLockSwitch() {

        if (mControlLockSwitch == null) {
            mControlLockSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        String cmsValue = getString(R.string.control_lock);
        // Label resolution: the control_lock resource is the default, the CMS value for the model
        // key replaces it when found, and getDisplayString formats the result for display.
        cmsValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Sys_OperationSetControlLock.Label", cmsValue);
        cmsValue = WCloudUtils.getDisplayString(cmsValue);
        mControlLockSwitch.setText(cmsValue);

        final String controlLock = cmsValue;
        // The switch can be toggled only while the appliance is online and not in special mode;
        // the checked state mirrors the appliance's control-lock flag.
        mControlLockSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
        mControlLockSwitch.setSwitchChecked(getAppliance().isControlLockEnabled());
        // Toggles go through DishwasherDetailFragmentControlLockCheckedListener to
        // onControlLockCheckedChanged, which sends the lock command.
        mControlLockSwitch.setSwitchListener(new DishwasherDetailFragmentControlLockCheckedListener(this));

        // The info button opens ToolsItemDetailsActivity with the resolved label as title and the
        // control-lock help text.
        final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, controlLock, getString(R.string.control_lock_ggs_desc));
        mControlLockSwitch.setInfoButtonVisibility(true);
        InstrumentationCallbacks.setOnClickListenerCalled(mControlLockSwitch.getInfoButton(), new DishwasherDetailFragmentControlLockInfoClickListener(this, intent));

        return mControlLockSwitch;
    }


    /**
     * Same reuse-and-refresh pattern as getControlLockSwitch, but with a two-step label lookup.
     * Its toggle handler also updates the local flag, so the next refresh shows the new state.
     */
    protected ApplianceControlSwitchListItem getQuietModeSwitch() {

        if (mQuietModeSwitch == null) {
            mQuietModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        // Each CMS lookup gets the raw key as its default, and an unchanged result is treated as
        // not found. Example: with no Appliance_EnterQuietMode.Label entry, the first call returns
        // "Appliance_EnterQuietMode", the equalsIgnoreCase test matches, and the
        // Sys_OperationSetQuietModeEnabled label is tried instead.
        String cmsValue = "Appliance_EnterQuietMode";
        cmsValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Appliance_EnterQuietMode.Label", cmsValue);

        if (cmsValue.equalsIgnoreCase("Appliance_EnterQuietMode"))
            cmsValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Sys_OperationSetQuietModeEnabled.Label", "Sys_OperationSetQuietModeEnabled");

        cmsValue = WCloudUtils.getDisplayString(cmsValue);
        mQuietModeSwitch.setText(cmsValue);

        final String quietMode = cmsValue;
        mQuietModeSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
        mQuietModeSwitch.setSwitchChecked(getAppliance().isQuietModeEnabled());
        mQuietModeSwitch.setSwitchListener(new DishwasherDetailFragmentQuietModeCheckedListener(this));
        mQuietModeSwitch.setInfoButtonVisibility(true);
        final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, quietMode, getString(R.string.quiet_mode_description));
        InstrumentationCallbacks.setOnClickListenerCalled(mQuietModeSwitch.getInfoButton(), new DishwasherDetailFragmentQuietModeInfoClickListener(this, intent));
        return mQuietModeSwitch;
    }


    /**
     * Only the REMOTE_START tag is handled here; other buttons are left to the superclass.
     */
    @Override
    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement applianceControlButton) {
        if (CustomDisplayType.REMOTE_START.equals(applianceControlButton.getExtra())) {
            return getRemoteStartButton();
        } else {
            return super.getControlButton(applianceControlButton);
        }
    }

    /**
     * Builds or refreshes the remote start/cancel button. When the appliance cannot be loaded, it
     * returns the cached button, which is null if none has been built yet.
     */
    protected ApplianceControlButtonListItem getRemoteStartButton() {
        // This local shadows the field. The start and pause callbacks below capture it and use its
        // SAID when sending.
        final Dishwasher mDishwasher = getAppliance();
        if (mDishwasher == null) {
            return mRemoteControlButton;
        }
        // On/off texts are set only when the button is created: checked shows cancel, unchecked
        // shows start.
        if (mRemoteControlButton == null) {
            mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
            mRemoteControlButton.setTextOn(R.string.cancel);
            mRemoteControlButton.setTextOff(R.string.start);
        }

        mRemoteControlButton.setInfoButtonVisibility(true);

        // Label lookup mirrors getQuietModeSwitch. The first key is tried only when a model key
        // exists, and an unchanged default falls through to the Appliance_RemoteControlEnabled
        // label.
        String cmsValue = "XCat_RemoteSetRemoteControlEnable";
        if (getAppliance().getDateModelKey() != null) {
            cmsValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "XCat_RemoteSetRemoteControlEnable.Label", cmsValue);
        }
        if (cmsValue.equalsIgnoreCase("XCat_RemoteSetRemoteControlEnable"))
            cmsValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Appliance_RemoteControlEnabled.Label", "Appliance_RemoteControlEnabled");

        cmsValue = WCloudUtils.getDisplayString(cmsValue);
        mRemoteControlButton.setText(cmsValue);

        // Button state comes from the appliance. Offline, or remote control off, gives disabled at
        // half alpha. Running gives checked (cancel), enabled unless the cycle state is
        // CycleCancelDrain. ProgrammingMode gives enabled and unchecked (start). Any other machine
        // state disables the button and leaves its checked state as it was.
        if (mDishwasher.isOnline() && mDishwasher.isDishwasherRemoteControlEnabled()) {
            String statusState = mDishwasher.getDiswasherMachineState();
            if (statusState != null && statusState.equals("Running")) {
                mRemoteControlButton.setCheckedWithoutListener(true);
                if (mDishwasher.getDishWasherCycleStateName() != null && mDishwasher.getDishWasherCycleStateName().equals("CycleCancelDrain")) {
                    mRemoteControlButton.setEnabled(false);
                    mRemoteControlButton.getStatusButton().setAlpha((float) 0.5);
                } else {
                    mRemoteControlButton.setEnabled(true);
                    mRemoteControlButton.getStatusButton().setAlpha((float) 1.0);
                }
            } else if (statusState != null && statusState.equals("ProgrammingMode")) {
                mRemoteControlButton.setEnabled(true);
                mRemoteControlButton.getStatusButton().setAlpha((float) 1.0);
                mRemoteControlButton.setCheckedWithoutListener(false);
            } else {
                mRemoteControlButton.setEnabled(false);
                mRemoteControlButton.getStatusButton().setAlpha((float) 0.5);
            }
        } else {
            mRemoteControlButton.setEnabled(false);
            mRemoteControlButton.getStatusButton().setAlpha((float) 0.5);
        }
        // set the callback listener
        mRemoteControlButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
            // Looks up the shadow's enum value for "Start" on Cavity_OperationSetStartCommand and
            // sends it tagged START_CYCLE. It then marks the local copy Running and calls updateUI
            // at once, before any reply, so the button switches to its cancel state straight away.
            @Override
            public void onStartClicked() {
                Dishwasher dishwasher = (Dishwasher) getAppliance();
                AnalyticsHelper.logEvent("DishwasherDetails", "CleanConnect.addAppliance", "button_pressed", "Remote Control Start");
                int valueStart = getAppliance().getEnumKeyFromShadow("Cavity_OperationSetStartCommand", ("Start"));
                ApplianceCommandRequest startRequest;
                startRequest = getAppliance().setCommandRequest("Cavity_OperationSetStartCommand", valueStart);
                mMercuryStore.sendCommand(mDishwasher.getSaid(), startRequest, Appliance.ApplianceRequestTag.START_CYCLE);
                dishwasher.setDiswasherMachineState("Running");
                mMercuryStore.updateAppliance(dishwasher);
                updateUI();
            }

            // Asks for confirmation first. The positive button sends the StopCancel value and
            // marks the local copy Standby. The negative button leaves the cycle running and puts
            // the button back to checked with the cancel text.
            @Override
            public void onPauseClicked() {
                final Dishwasher dishwasher = (Dishwasher) getAppliance();
                new WHPMaterialDialogBuilder(getActivity())
                        .content(R.string.cycle_cancel_info_message)
                        .negativeText(R.string.resume_cycle)
                        .positiveText(R.string.quit_cycle)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                AnalyticsHelper.logEvent("DryerDetails", "DryerAppliance", "button_pressed", "Remote Control Pause");
                                int valueCancel = getAppliance().getEnumKeyFromShadow("Cavity_OperationSetStartCommand", ("StopCancel"));
                                ApplianceCommandRequest cancelRequest;
                                cancelRequest = getAppliance().setCommandRequest("Cavity_OperationSetStartCommand", valueCancel);
                                mMercuryStore.sendCommand(mDishwasher.getSaid(), cancelRequest, Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                                dishwasher.setDiswasherMachineState("Standby");
                                mMercuryStore.updateAppliance(dishwasher);
                                updateUI();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                mRemoteControlButton.setTextOn(R.string.cancel);
                                mRemoteControlButton.setCheckedWithoutListener(true);
                            }
                        }).show();

            }

        });
        // The info button opens the help screen titled with the resolved remote-control label.
        final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, cmsValue, getString(R.string.remote_control_description));
        mRemoteControlButton.getInfoButton().setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(mRemoteControlButton.getInfoButton(), new DishwasherDetailFragmentRemoteControlInfoClickListener(this, intent));
        return mRemoteControlButton;
    }


    /**
     * Lazy accessor: the first call triggers loadAppliance. If that leaves mDishwasher null, the
     * result is null, which callers check before use.
     */
    @Override
    protected Dishwasher getAppliance() {
        if (mDishwasher == null) {
            loadAppliance();
        }
        return mDishwasher;
    }

    /**
     * Stores the appliance cast to Dishwasher; any other Appliance subtype throws
     * ClassCastException.
     */
    @Override
    protected void setAppliance(Appliance appliance) {
        mDishwasher = (Dishwasher) appliance;
    }

    /**
     * Creates new affresh and filter status buttons on every call and keeps them in the fields
     * that onResume and the info click handlers use. Returns an empty list when no appliance is
     * available.
     */
    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {
        List<ApplianceStatusButton> statusButtons = new ArrayList<>();
        Dishwasher dishwasher = getAppliance();

        if (dishwasher != null) {
            affreshButton = new DishwasherAffreshButton(getActivity());
            dishwasher.setDishwasherAffreshStatus(dishwasher.getDishWasherAffreshStatus());
            affreshButton.setAffreshStatus(dishwasher.getDishWasherAffreshStatus());
            // The affresh title uses the CMS label only for models that are not smartgrid
            // dishwashers and have a model key; otherwise the affresh_status resource is shown.
            String defaultMsg = getString(R.string.affresh_status);
            String msg = defaultMsg;
            if (getAppliance() != null && !getAppliance().isSmartgridDishwasher(getAppliance().getModelNumber()) && getAppliance().getDateModelKey() != null) {
                msg = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Cavity_OperationSetAffreshCycleNeeded.Label", msg);
            }
            affreshButton.setTitleText(WCloudUtils.getDisplayString(msg));

            InstrumentationCallbacks.setOnClickListenerCalled(affreshButton.getDisplayInfoButton(), new DishwasherDetailFragmentAffreshInfoClickListener(this));

            statusButtons.add(affreshButton);

            filterButton = new FilterStatusButton(getActivity());
            filterButton.setTitleText(getString(R.string.filter_status));
            // Filter status comes from the downloaded cycles: for each cycle named UserPreference
            // (any case) with options, the first filter_status option is taken. The inner break
            // only leaves that cycle's options, so if several UserPreference cycles carry the
            // option, the last one wins. With none, the value stays Green.
            String mFilterStatus = "Green";

            if (getAppliance() != null && getAppliance().getDownloadMyCycles() != null) {
                for (int i = 0; i < getAppliance().getDownloadMyCycles().size(); i++) {
                    if ("UserPreference".equalsIgnoreCase(getAppliance().getDownloadMyCycles().get(i).getCycleName())) {
                        if (getAppliance().getDownloadMyCycles().get(i).getMyCyclesOptionsObjects() == null) {
                            continue;
                        }
                        for (Map.Entry<String, Object> entry : getAppliance().getDownloadMyCycles().get(i).getMyCyclesOptionsObjects().entrySet()) {

                            if ("filter_status".equalsIgnoreCase(entry.getKey())) {
                                mFilterStatus = entry.getValue().toString();
                                break;
                            }
                        }
                    }
                }
            }

            // Green and any unrecognised value map to GOOD, and Red maps to NEED_CLEAN, both
            // matched ignoring case. The result is written onto the appliance as well as the
            // button.
            if ("Green".equalsIgnoreCase(mFilterStatus)) {
                filterButton.setFilterStatus(FilterAppliance.FilterStatus.GOOD);
                dishwasher.setFilterStatus(FilterAppliance.FilterStatus.GOOD);
            } else if ("Red".equalsIgnoreCase(mFilterStatus)) {
                filterButton.setFilterStatus(FilterAppliance.FilterStatus.NEED_CLEAN);
                dishwasher.setFilterStatus(FilterAppliance.FilterStatus.NEED_CLEAN);
            } else {
                filterButton.setFilterStatus(FilterAppliance.FilterStatus.GOOD);
                dishwasher.setFilterStatus(FilterAppliance.FilterStatus.GOOD);
            }
            InstrumentationCallbacks.setOnClickListenerCalled(filterButton.getDisplayInfoButton(), new DishwasherDetailFragmentFilterInfoClickListener(this));
            //to remove the bottom border
            filterButton.setBottomBorderVisibleGone();
            statusButtons.add(filterButton);
        }

        return statusButtons;
    }

    /**
     * Opens the affresh status screen. With no appliance nothing opens, and the button disabled by
     * onAffreshInfoClick stays disabled until the next onResume.
     */
    private void showAffresh() {
        if (getAppliance() != null) {
            Intent intent = ApplianceStatusActivity.newIntent(getActivity(), getAppliance(),
                    ApplianceStatusButton.StatusType.DISHWASHER_AFFRESH);
            startActivity(intent);
        }
    }

    /**
     * Opens the filter status screen, with the same no-appliance behaviour as showAffresh.
     */
    private void showFilterStatus() {
        if (getAppliance() != null) {
            Intent intent = ApplianceStatusActivity.newIntent(getActivity(),
                    getAppliance(), ApplianceStatusButton.StatusType.FILTER);
            startActivity(intent);
        }
    }

    /**
     * Builds a new switch row for an attribute key on every call. The heat-dry key is checked from
     * isHeatDryChecked and enabled only when online, in ProgrammingMode and with cycle type 0; any
     * other key is enabled and checked from the Sys boolean. Offline or kosher-friendly mode then
     * disables it, whichever branch ran. An exception anywhere inside returns the switch as far as
     * it was built.
     */
    protected ApplianceControlSwitchListItem getSwitchView(final String switchKey) {
        final ApplianceControlSwitchListItem switchItem = new ApplianceControlSwitchListItem(getActivity());
        try {
            Appliance appliance = getAppliance();
            if (appliance != null) {
                String defaultMsg = switchKey;
                String msg = defaultMsg;
                if (appliance != null && switchKey != null && switchKey.equals("Cavity_CycleSetOptionSmartHeatedDry")) {
                    if (appliance != null) {

                        // Labels are looked up as the key plus ".Label", with the raw key as the
                        // fallback text.
                        msg = switchKey + ".Label";
                        msg = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDateModelKey(), msg, defaultMsg);
                        switchItem.setSwitchChecked(appliance.isHeatDryChecked());
                        if (appliance.isOnline() && appliance.getDiswasherMachineState() != null && (appliance.getDiswasherMachineState().equals("ProgrammingMode") && appliance.getCycleType() == 0)) {
                            switchItem.setSwitchEnabled(true);
                        } else {
                            switchItem.setSwitchEnabled(false);
                        }
                    }
                } else if (appliance != null) {
                    msg = switchKey + ".Label";
                    msg = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDateModelKey(), msg, defaultMsg);
                    switchItem.setSwitchEnabled(true);
                    switchItem.setSwitchChecked(getValue(switchKey));
                }
                // mDishwasher is the same object getAppliance returned above, so it is non-null
                // here.
                if (mDishwasher.isOffline() || mDishwasher.isKosherFriendlyEnabled()) {
                    switchItem.setSwitchEnabled(false);
                }
                msg = WCloudUtils.getDisplayString(msg);
                switchItem.setText(msg);
                final String controlLock = msg;

                // On a toggle, an offline appliance gets the switch flipped back and nothing is
                // sent. The heat-dry key is written into the Cavity entity as the strings Enabled
                // or Disabled and sent as a data object through saveDishWasherCycle. Every other
                // key is written into the Sys entity as a boolean and sent through
                // setApplianceAttribute. Both paths update the stored appliance and use the tag
                // from getToolsRequestTag.
                switchItem.setSwitchListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (getAppliance() != null) {
                            mDishwasher = (Dishwasher) getAppliance();
                            if (mDishwasher.isOffline()) {
                                // Reverts the tap, so the switch keeps matching the offline
                                // appliance.
                                switchItem.setSwitchChecked(!switchItem.isSwitchChecked());
                                return;
                            }

                            if (switchKey != null && switchKey.equals("Cavity_CycleSetOptionSmartHeatedDry")) {
                                ApplianceDataObject heatdrydataobject = new ApplianceDataObject();
                                if (switchItem.isSwitchChecked()) {

                                    mDishwasher.setEntityAttributeValue("Cavity", "Cavity_CycleSetOptionSmartHeatedDry", "Enabled");
                                    heatdrydataobject.setAttribute("Cavity", "Cavity_CycleSetOptionSmartHeatedDry", "Enabled");

                                } else {

                                    mDishwasher.setEntityAttributeValue("Cavity", "Cavity_CycleSetOptionSmartHeatedDry", "Disabled");
                                    heatdrydataobject.setAttribute("Cavity", "Cavity_CycleSetOptionSmartHeatedDry", "Disabled");
                                }

                                mMercuryStore.saveDishWasherCycle(mDishwasher.getId(), heatdrydataobject, getToolsRequestTag(switchKey));
                                mMercuryStore.updateAppliance(mDishwasher);
                            } else {

                                // Sys attributes are stored and sent as booleans taken from the
                                // switch's current state, not from the isChecked argument.
                                mDishwasher.setEntityAttributeValue("Sys", switchKey, switchItem.isSwitchChecked());

                                mMercuryStore.setApplianceAttribute(mDishwasher.getId(), "Sys", switchKey, switchItem.isSwitchChecked(), getToolsRequestTag(switchKey));
                                mMercuryStore.updateAppliance(mDishwasher);
                            }
                        }

                    }
                });
                // Maps the key to an index and the index to its help text. Unknown keys leave the
                // text empty, and the info button still opens with that empty description.
                int ret = -1;
                switch (switchKey) {
                    case "Sys_OperationSetControlLock":
                        ret = 1;
                        break;
                    case "Sys_OperationSetSabbathModeEnabled":
                        ret = 0;
                        break;
                    case "Cavity_CycleSetOptionSmartHeatedDry":
                        ret = 2;
                        break;
                    case "Sys_OperationSetQuietModeEnabled":
                        ret = 3;
                        break;
                    case "OperationSetEcoModeEnabled":
                        ret = 4;
                        break;
                    default:
                        ret = -1;
                }
                String dilaogText = "";
                switch (ret) {
                    case 0:
                        dilaogText = getString(R.string.sabbath_mode_description);
                        break;
                    case 1:
                        dilaogText = getString(R.string.control_lock_description);
                        break;
                    case 2:
                        dilaogText = getString(R.string.heat_dry_description);
                        break;
                    case 3:
                        dilaogText = getString(R.string.quiet_mode_description);
                        break;
                    case 4:
                        dilaogText = getString(R.string.eco_mode_description);
                        break;
                    default:
                        break;
                }
                switchItem.getInfoButton().setVisibility(View.VISIBLE);
                // The help screen is titled with the resolved label held in controlLock, whatever
                // the key.
                final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, controlLock, dilaogText);
                InstrumentationCallbacks.setOnClickListenerCalled(switchItem.getInfoButton(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            String exp = e.getMessage();
        }
        return switchItem;
    }

    /**
     * Shows the control-lock failure toast only when handleConnectivityOrAuthenticationFailure has
     * not already dealt with the message.
     */
    public void onEvent(SetControlLockFailureMessage setControlLockFailureMessage) {
        if (!handleConnectivityOrAuthenticationFailure(setControlLockFailureMessage)) {
            Toast.makeText(getActivity(), R.string.control_lock_failure_message, Toast.LENGTH_LONG).show();
        }
    }


    /**
     * True only when the appliance has a data model and that model defines the attribute under the
     * given entity.
     */
    private boolean modelHasAttribute(String entityName, String attributeName) {
        return getAppliance().hasApplianceDataModel() && getAppliance().getApplianceDataModel().getAttribute(entityName, attributeName) != null;
    }

    /**
     * Asks the dishwasher's own hasDDMAttribute. It reads the field, so mDishwasher must already
     * be loaded.
     */
    private boolean modelHasAttribute(String attributeName) {
        boolean hasAttribute = mDishwasher.hasDDMAttribute(attributeName);
        return hasAttribute;
    }


    /**
     * Appends one CONTROL_SWITCH element, with the attribute key as its extra, for each Sys
     * attribute that is a read-write (direction BOTH) boolean. It returns at once when there is no
     * element list, no appliance or no data model. An exception stops the scan and keeps the
     * elements added so far.
     */
    private void addTools(List<ApplianceItemElement> applianceElements) {
        Appliance mAppliance = getAppliance();
        if (applianceElements == null || mAppliance == null || !mAppliance.hasApplianceDataModel()) {
            return;
        }

        try {
            Map<String, ApplianceDataModel.Attribute> attributes = mAppliance.getApplianceDataModel().getEntity("Sys").getAttributes();
            Iterator iterator = attributes.keySet().iterator();
            List<String> applianceToolsKeys = new ArrayList<>();
            while (iterator.hasNext()) {
                String key = (String) iterator.next();
                // Excluded keys: OperationSetEcoModeEnabled and Sys_OperationSetSabbathModeEnabled
                // ignoring case, and AlertStatusControlUnlockedByAppliance exactly. Attributes
                // without a direction or datatype are skipped too. Elements appear in the map's
                // key order.
                if (key != null && !key.equalsIgnoreCase("OperationSetEcoModeEnabled") && !key.equals("AlertStatusControlUnlockedByAppliance") && attributes.get(key) != null && attributes.get(key).getDirection() != null && attributes.get(key).getDatatype() != null && !key.equalsIgnoreCase("Sys_OperationSetSabbathModeEnabled") && attributes.get(key).getDirection().equals(ApplianceDataModel.DirectionEnum.BOTH) && attributes.get(key).getDatatype().equals(ApplianceDataModel.DatatypeEnum.BOOLEAN)) {
                    applianceToolsKeys.add(key);
                    applianceElements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, key));
                }
            }
        } catch (Exception e) {
            String msg = e.getMessage();
        }
    }

    /**
     * False for a null or empty key or when no appliance loads; otherwise the Sys boolean, which
     * defaults to false when absent.
     */
    private boolean getValue(String key) {
        Boolean res = false;
        if (!TextUtils.isEmpty(key) && getAppliance() != null) {
            mDishwasher = (Dishwasher) getAppliance();
            res = mDishwasher.getEntityAttributeBoolean("Sys", key, false);
        }
        return res;
    }


    /**
     * Builds or refreshes the setup row. Both branches configure it from amazonDetailslist and
     * refreshAmazonReplenishView; only the order differs. Without slots or a token, the cached
     * details are cleared and the row shows the reorder text in its Setup state. The counter
     * buttons are wired to the static bridge listeners, and the unsubscribe button's target
     * depends on boolUnsubscribe, the token and the slots.
     */
    @Override
    protected ApplianceAmazonSetupViewListItem getAmazonSetUp(ApplianceItemElement element) {
        if (mAmazonView == null) {
            mAmazonView = new ApplianceAmazonSetupViewListItem(getActivity());
            // setupAmazonReplenishView gets the current details list, which may be null after a
            // failed or missing fetch.
            mAmazonView.setupAmazonReplenishView(amazonDetailslist, "dishwasher");
            refreshAmazonReplenishView();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } else {
            mAmazonView.setupAmazonReplenishView(amazonDetailslist, "dishwasher");
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            refreshAmazonReplenishView();
        }

        // Clearing the cached details here means the next getApplianceItemElements finds no slots
        // until a fetch succeeds again. boolUnsubscribe is reset, so the unsubscribe button takes
        // the teaser path.
        if (mAmazonSlotDetailList == null || mAmazonSlotDetailList.size() == 0 || mAccessToken == null || mAccessToken.isEmpty()) {
            dismissProgressDialog();
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId, null);
            mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);
            mAmazonView.setTextOnUnsubscribe(getString(R.string.reorder_text_dishwasher), false, "Setup");
            boolUnsubscribe = false;
        }

        mAmazonView.setAmazonSettingButton(new DishwasherDetailFragmentAmazonSettingsClickListener(this));

        mAmazonView.setAmazonAffreshUpButton(new DishwasherDetailFragmentAffreshUpClickListener(this));

        mAmazonView.setAmazonAffreshLongUpButton(new DishwasherDetailFragmentAffreshUpLongClickListener(this));

        mAmazonView.setAmazonDetergentUpButton(new DishwasherDetailFragmentDetergentUpClickListener(this));

        mAmazonView.setAmazonDetergentLongUpButton(new DishwasherDetailFragmentDetergentUpLongClickListener(this));

        mAmazonView.setAmazonAffreshDownButton(new DishwasherDetailFragmentAffreshDownClickListener(this));

        mAmazonView.setAmazonAffreshLongDownButton(new DishwasherDetailFragmentAffreshDownLongClickListener(this));

        mAmazonView.setAmazonDetergentDownButton(new DishwasherDetailFragmentDetergentDownClickListener(this));

        mAmazonView.setAmazonDetergentLongDownButton(new DishwasherDetailFragmentDetergentDownLongClickListener(this));

        // With boolUnsubscribe set, a token opens the settings screen and no token shows a failure
        // toast. Otherwise a missing token or no slots opens the teaser page for the truncated
        // model number. A token with slots and boolUnsubscribe false makes the tap do nothing.
        mAmazonView.setAmazonUnsubscribeButton(new View.OnClickListener() {
            public void onClick(View view) {
                if (boolUnsubscribe) {
                    if (mAccessToken != null && !mAccessToken.isEmpty()) {
                        Intent intent = AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken);
                        startActivity(intent);
                    } else {
                        Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                    }
                } else if ((mAccessToken == null || mAccessToken.isEmpty() || mAmazonSlotDetailList.size() == 0)) {
                    if (mMercuryStore != null && mMercuryStore.getApplianceById(mApplianceId) != null) {
                        String truncadedNumber = mMercuryStore.getApplianceById(mApplianceId).getTruncatedModelNumber();
                        final Intent intent = AmazonTeaserPageActivity.newIntent(getActivity(), truncadedNumber, mApplianceId, false);
                        startActivity(intent);
                    }

                }
            }
        });

        return mAmazonView;
    }

    /**
     * Builds or refreshes the manage row. The first call only creates the view. Later calls with
     * slots set the order strip: both slots cancelled (unsubscribed and disabled) passes nulls,
     * and any other mix passes the slot list. The affresh and detergent manage buttons are rewired
     * on every call.
     */
    @Override
    protected ApplianceAmazonManageViewItem getAmazonOrderManageSetUp(ApplianceItemElement element) {
        if (mAmazonManageView == null) {
            mAmazonManageView = new ApplianceAmazonManageViewItem(getActivity());
        } else if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
            boolean isDetergentCancelOrder = false, isAffreshCancelOrder = false;
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                // Types are matched with contains, and when several slots match the same kind, the
                // last one decides its flag.
                if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                    isDetergentCancelOrder = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();

                } else if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                        || mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                    isAffreshCancelOrder = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();

                }
            }
            if (isDetergentCancelOrder && isAffreshCancelOrder) {
                mAmazonManageView.setOrderStripSetText(null, null);
            } else {
                mAmazonManageView.setOrderStripSetText(mAmazonSlotDetailList, "dishwasher");
            }
        } else if (mAmazonSlotDetailList.size() == 0 || mAccessToken == null) {
            mAmazonManageView.setOrderStripSetText(null, "dishwasher");
        }


        // Runs once for every affresh slot that has order information. A future order opens the
        // future-shipment screen with the affresh flags; otherwise a token opens settings and no
        // token shows a toast.
        mAmazonManageView.setAmazonAffreshManageButton(new View.OnClickListener() {
            public void onClick(View view) {
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation() != null && mAmazonSlotDetailList.get(i).getType() != null &&
                            (mAmazonSlotDetailList.get(i).getType().contains(getActivity().getString(R.string.slot_affresh_cc)) || mAmazonSlotDetailList.get(i).getType().contains(getActivity().getString(R.string.slot_affresh)))) {
                        if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                            Intent intent = AmazonFutureShipmentActivity.newIntent(getActivity(), mApplianceId, false, true, false);
                            startActivity(intent);
                        } else if (mAccessToken != null && !mAccessToken.isEmpty()) {
                            Intent intent = AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });

        // Detergent slots open the future-shipment screen when there is a future order, or when
        // the first order is cancelled while the slot is still enabled. Otherwise the same token
        // check as the affresh button applies.
        mAmazonManageView.setAmazonDetergentManageButton(new View.OnClickListener() {
            public void onClick(View view) {
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation() != null && mAmazonSlotDetailList.get(i).getType() != null &&
                            mAmazonSlotDetailList.get(i).getType().contains(getActivity().getString(R.string.slot_detergent))) {
                        if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFutureOrder() ||
                                (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 &&
                                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() &&
                                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled())) {
                            Intent intent = AmazonFutureShipmentActivity.newIntent(getActivity(), mApplianceId, true, false, false);
                            startActivity(intent);
                        } else if (mAccessToken != null && !mAccessToken.isEmpty()) {
                            Intent intent = AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken);
                            startActivity(intent);
                        } else {
                            Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });

        return mAmazonManageView;
    }

    /**
     * The reset button sends Cavity_OperationSetAffreshCycleNeeded = true tagged
     * SET_AFFRESH_STATUS. The reply arrives as ApplianceUpdatedMessage or
     * SetApplianceDataObjectFailureMessage, and both handlers below filter on that tag.
     */
    @Override
    protected ApplianceAmazonResetViewListItem getAmazonReset(ApplianceItemElement element) {
        if (mAmazonResetView == null) {
            mAmazonResetView = new ApplianceAmazonResetViewListItem(getActivity());
        }

        mAmazonResetView.setAmazonResetButton(new View.OnClickListener() {
            // One data object per listener, built when the listener is created and reused on every
            // tap.
            ApplianceDataObject dataObject = new ApplianceDataObject();

            @Override
            public void onClick(View v) {
                if (getAppliance() != null) {
                    dataObject.setAttribute("Cavity", "Cavity_OperationSetAffreshCycleNeeded", true);
                }
                mMercuryStore.setApplianceDataObject(mApplianceId, dataObject, Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS);
            }
        });
        return mAmazonResetView;
    }

    /**
     * Dismisses the progress dialog for every update. Only an update for this appliance with the
     * SET_AFFRESH_STATUS tag shows the success toast and marks the local affresh status GOOD.
     */
    @Override
    public void onEvent(ApplianceUpdatedMessage applianceUpdatedMessage) {
        dismissProgressDialog();
        if (applianceUpdatedMessage.getApplianceId() == mApplianceId &&
                (applianceUpdatedMessage.getTag() != null && applianceUpdatedMessage.getTag().equals(Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS))) {
            Toast.makeText(getActivity(), getString(R.string.reset_affresh_success_text), Toast.LENGTH_SHORT).show();
            mAffreshAppliance.setDishwasherAffreshStatus(DishwasherAffreshAppliance.DishwasherAffreshStatus.GOOD);
        }
    }

    /**
     * Handles only reset failures for this appliance. The toast appears only when the shared
     * connectivity/authentication handler returns false.
     */
    public void onEvent(SetApplianceDataObjectFailureMessage setApplianceDataObjectFailureMessage) {
        if (setApplianceDataObjectFailureMessage.getApplianceId() == mApplianceId && (setApplianceDataObjectFailureMessage.getRequestTag() != null && setApplianceDataObjectFailureMessage.getRequestTag().equals(Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS))) {

            if (!handleConnectivityOrAuthenticationFailure(setApplianceDataObjectFailureMessage)) {
                Toast.makeText(getActivity(), getString(R.string.reset_affresh_failure_text), Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Switches the setup row between its manage state and its unsubscribed state, and runs only
     * when there are slots. Unlike the manage row, the affresh slot here is found only when its
     * type equals slot_affresh_cc ignoring case, while detergent still uses contains.
     */
    protected void refreshAmazonReplenishView() {
        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
            boolean isDetergentCancelOrder = false, isAffreshCancelOrder = false;
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                    isDetergentCancelOrder = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();
                } else if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getActivity().getString(R.string.slot_affresh_cc))) {
                    isAffreshCancelOrder = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();
                }
            }
            // When both are cancelled, the first cached details entry for this appliance is
            // flagged, the row gets the unsubscribe text in Manage mode, and boolUnsubscribe
            // becomes true. The cache must hold a non-empty list for mApplianceId at this point.
            if (isDetergentCancelOrder && isAffreshCancelOrder) {
                mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mApplianceId).get(0).isUnsubscribeFlag = true;
                mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);
                mAmazonView.setTextOnUnsubscribe(getString(R.string.unsubscribe_text), false, "Manage");
                boolUnsubscribe = true;
            } else {
                mAmazonView.setManageAmazonSetupview(true, mAmazonSlotDetailList);
            }
        }
    }

    /**
     * Shows the reorder confirmation only if no fragment with its tag is attached and the last one
     * built is not visible. Setting this fragment as target with REQUEST_CODE_NEW_REORDER_DIALOG
     * routes the button result to onActivityResult.
     */
    protected void showReorderFragment() {
        if (getFragmentManager().findFragmentByTag(TAG_NEW_REORDER_DIALOG) == null) {
            if ((newReorderConfirmDialog == null) || !newReorderConfirmDialog.isVisible()) {
                newReorderConfirmDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                        .setTitle(R.string.new_reorder_dialog_title).setMessage(R.string.new_reorder_dialog_message)
                        .setPositiveButtonTitle(R.string.reorder).setNegativeButtonTitle(R.string.cancel)
                        .build();
                newReorderConfirmDialog.setTargetFragment(DishwasherDetailFragment.this,
                        REQUEST_CODE_NEW_REORDER_DIALOG);
                newReorderConfirmDialog.show(getFragmentManager(), TAG_NEW_REORDER_DIALOG);
            }
        }
    }


    /**
     * Finishes a tracker change after a dialog closes. A result code of
     * DialogInterface.BUTTON_NEGATIVE (-2) reverts the pending counter view to mCurrentValue and
     * clears its flag; other results are dispatched on the request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
            if (layoutAffresh) {
                // Example: affresh shows 3 with reorder quantity 3 and no order. A down tap sets
                // mCurrentValue to 3 and mPodValue to 2 and opens the dialog without touching the
                // view, so cancelling writes 3 back.
                mAmazonView.setViewAffreshText(String.valueOf(mCurrentValue));
                layoutAffresh = false;
            }
            if (layoutDetergent) {
                mAmazonView.setViewDetergentText(String.valueOf(mCurrentValue));
                layoutDetergent = false;
            }
            return;
        }
        // On confirmation, mPodValue is sent for every slot of the pending kind and copied into
        // its local quantity and into mCurrentValue. Continuing the example, confirming sends 2
        // for the affresh slot.
        if (requestCode == REQUEST_CODE_NEW_REORDER_DIALOG || requestCode == REQUEST_CODE_UPDATE_VALUE_DIALOG) {
            if (layoutAffresh) {
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    // This match uses contains on slot_affresh and slot_affresh_cc, like the
                    // counter handlers.
                    if (getAppliance() != null && (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                            || mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc)))) {
                        mMercuryStore.putCurrentValueToOrderSchedule(this.getAppliance().getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                        mCurrentValue = mPodValue;
                        AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Updated tracker below Reorder level", "User updated the tracker value below Reorder level for Affresh\u00ae");
                    }
                }
                layoutAffresh = false;
            }
            if (layoutDetergent) {

                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                        mMercuryStore.putCurrentValueToOrderSchedule(this.getAppliance().getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                        mCurrentValue = mPodValue;
                        AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Updated tracker below Reorder level", "User updated the tracker value below Reorder level for Detergent");
                    }
                }
                layoutDetergent = false;
            }
        } else if (requestCode == REQUEST_CODE_CYCLE_CANCEL_DIALOG) {
            Appliance appliance = getAppliance();
            if (getAppliance().hasApplianceDataModel()) {
                AnalyticsHelper.logEvent("DryerDetails", "DryerAppliance", "button_pressed", "Remote Control Pause");
                final ApplianceDataObject applianceDataObject = new ApplianceDataObject();
                applianceDataObject.setAttribute("Cavity", "Cavity_OperationSetStartCommand", ("StopCancel"));
                mMercuryStore.saveDishWasherCycle(mApplianceId,
                        applianceDataObject,
                        Appliance.ApplianceRequestTag.CANCEL_CYCLE);
                appliance.setDiswasherMachineState("Standby");
                mMercuryStore.updateAppliance(appliance);
                updateUI();
            }
        } else if (requestCode == REQUEST_CODE_SAVE_PODS_DATA) {
            mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);

        }
    }

    /**
     * Requests the access token and all slot information for the loaded dishwasher. Both calls
     * return at once, and their outcomes arrive as the events handled below. Nothing is sent
     * without an appliance.
     */
    @Override
    protected void fetchAmazonDetails() {
        mDishwasher = (Dishwasher) getAppliance();
        if (mDishwasher != null) {
            mMercuryStore.getAmazonAccessToken(mDishwasher.getId());
            mMercuryStore.getAmazonAllSlotInformation(mDishwasher.getId());
        }

    }

    /**
     * Chooses the request tag for an attribute write; null, empty or unknown keys get TOOLS. The
     * control-lock key maps to SET_CONTROL_LOK, the same tag onControlLockCheckedChanged uses.
     */
    private Appliance.ApplianceRequestTag getToolsRequestTag(String enumKey) {
        Appliance.ApplianceRequestTag requestTag = Appliance.ApplianceRequestTag.TOOLS;
        if (!TextUtils.isEmpty(enumKey)) {
            switch (enumKey) {
                case "Sys_OperationSetSabbathModeEnabled":
                    requestTag = Appliance.ApplianceRequestTag.SET_SABBATH_MODE;
                    break;
                case "Cavity_CycleSetOptionSmartHeatedDry":
                    requestTag = Appliance.ApplianceRequestTag.SET_HEAT_DRY;
                    break;
                case "OperationSetEcoModeEnabled":
                    requestTag = Appliance.ApplianceRequestTag.SET_ECO_MODE;
                    break;
                case "Sys_OperationSetControlLock":
                    requestTag = Appliance.ApplianceRequestTag.SET_CONTROL_LOK;
                    break;
                case "Sys_OperationSetQuietModeEnabled":
                    requestTag = Appliance.ApplianceRequestTag.SET_QUIET_MODE;
                    break;
                default:
                    requestTag = Appliance.ApplianceRequestTag.TOOLS;
                    break;
            }
        }
        return requestTag;
    }

    /**
     * Runs on the main thread and only for the dishwasher on screen. An empty or null token in the
     * reply is replaced by the member token from LiveWebService's token manager when that manager
     * exists, so mAccessToken can still end up null or empty.
     */
    public void onEventMainThread(AmazonAuthDataFetchedMessage amazonAuthDataFetchedMessage) {
        if (mDishwasher != null && amazonAuthDataFetchedMessage.getApplianceId() == (mDishwasher.getId())) {
            mAccessToken = amazonAuthDataFetchedMessage.getAuthData().getAccessToken();
            if (mAccessToken == null || mAccessToken.isEmpty()) {
                if (LiveWebService.mTokenManager != null) {
                    mAccessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
                }
            }
        }
    }

    /**
     * A token failure only dismisses the progress dialog; mAccessToken keeps its earlier value.
     */
    public void onEvent(AmazonFetchAccessTokenFailureMessage amazonFetchAccessTokenFailureMessage) {
        if (mDishwasher != null && amazonFetchAccessTokenFailureMessage.getApplianceId() == (mDishwasher.getId())) {
            dismissProgressDialog();
        }
    }

    /**
     * A slot fetch failure clears the cached details for this dishwasher. The next
     * getApplianceItemElements then builds an empty slot list, and the setup row falls back to its
     * Setup state.
     */
    @Override
    public void onEvent(GetAmazonSlotDetailsFailureMessage getAmazonSlotDetailsFailureMessage) {

        if (mDishwasher != null && getAmazonSlotDetailsFailureMessage.getApplianceId() == (mDishwasher.getId())) {
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mDishwasher.getId(), null);
            dismissProgressDialog();
        }
    }

    /**
     * Caches the single fetched details entry as a one-item list. It rebuilds
     * mAmazonSlotDetailList from it with the same group-0 copy and Delivered marking as
     * getApplianceItemElements, then calls updateUI and dismisses the progress dialog.
     */
    @Override
    public void onEvent(AmazomSlotFetchedSuccessMessage amazomSlotFetchedSuccessMessage) {
        if (mDishwasher != null && amazomSlotFetchedSuccessMessage.getApplianceId() == (mDishwasher.getId())) {
            ReplenishmentDetails replenishmentDetails = amazomSlotFetchedSuccessMessage.getReplenishmentDetails();
            List<ReplenishmentDetails> listtemp = new ArrayList<>();
            listtemp.add(0, replenishmentDetails);
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId, listtemp);

            // clear() needs the list that getApplianceItemElements created; it throws
            // NullPointerException if that has not run with a loaded appliance.
            mAmazonSlotDetailList.clear();
            amazonDetailslist = listtemp;

            if (amazonDetailslist != null && amazonDetailslist.size() != 0) {
                if (amazonDetailslist.get(0).getGroup() != null && amazonDetailslist.get(0).getGroup().size() != 0) {
                    if (amazonDetailslist.get(0).getGroup().get(0).getSlots().size() != 0) {
                        for (int i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                            mAmazonSlotDetailList.add(i, amazonDetailslist.get(0).getGroup().get(0).getSlots().get(i));
                        }
                        if (mAmazonSlotDetailList.size() > 0) {
                            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                                for (int j = 0; j < mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size(); j++) {
                                    if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(j).getOrderState().contains("Delivered")) {
                                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered = true;
                                    }
                                }
                            }

                        }
                    }
                }
            }
            updateUI();
            dismissProgressDialog();
        }
    }

    /**
     * Picks a random tip from the appliance's local list and re-decodes its content and title: the
     * text's ISO-8859-1 bytes are read as UTF-8. This turns UTF-8 text that had been read as
     * Latin-1 back into its characters, for example the pair Ã© back into é. A null or empty list
     * leaves both strings as they were.
     */
    private void getSmartTips() {
        List<SmartTipLiteral> array = mDishwasher.getSmartTips(getContext());
        if (array != null && array.size() > 0) {
            int number = randomNumberInRange(0, array.size() - 1);
            this.smartTipContent = array.get(number).getContent();
            this.smartTipTitle = array.get(number).getTitle();
            // Both charsets are ones every Java platform must support, so the catch blocks do not
            // run in practice.
            try {
                String tmp = new String(this.smartTipContent.getBytes("ISO-8859-1"), "UTF-8");
                this.smartTipContent = tmp;
            } catch (UnsupportedEncodingException ex) {
                ex.getMessage();
            }

            try {
                String tmp = new String(this.smartTipTitle.getBytes("ISO-8859-1"), "UTF-8");
                this.smartTipTitle = tmp;
            } catch (UnsupportedEncodingException ex) {
                ex.getMessage();
            }
        }
    }

    /**
     * Inclusive on both ends: (0, 4) calls nextInt(5) and returns 0 to 4. max must be at least
     * min, since nextInt throws IllegalArgumentException for a bound of zero or less.
     */
    public int randomNumberInRange(int min, int max) {
        return mRandom.nextInt((max - min) + 1) + min;
    }

    /**
     * Returning true opts this fragment into the superclass's event registration, which the event
     * handlers here rely on.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Markers carried as element extras; getControlSwitch and getControlButton compare them with
     * equals to choose the row view.
     */
    enum CustomDisplayType {
        AMAZON_SETUP_VIEW, AMAZON_ORDER_MANAGE, AMAZON_RESET_VIEW, REMOTE_START, QUIET_MODE, CONTROL_LOCK
    }

    /**
     * Sends 1 to lock or 0 to unlock, tagged SET_CONTROL_LOK. Unlike onQuietModeCheckedChanged, it
     * does not change the local flag.
     */
    private void onControlLockCheckedChanged(CompoundButton buttonView, boolean controlLockIsEnabled) {
                AnalyticsHelper.logEvent("dishWasherDetails", "DishWasherAppliance", "button_pressed", "Control Lock");
                ApplianceCommandRequest controllockeRequest;
                controllockeRequest = getAppliance().setCommandRequest("Sys_OperationSetControlLock", ((controlLockIsEnabled == true) ? 1 : 0));
                mMercuryStore.sendCommand(mDishwasher.getSaid(), controllockeRequest, Appliance.ApplianceRequestTag.SET_CONTROL_LOK);
    }

    /**
     * Static bridge for the listener classes, which cannot reach the private instance method; the
     * remaining static overloads below follow the same pattern.
     */
    static void onControlLockCheckedChanged(DishwasherDetailFragment fragment, CompoundButton buttonView, boolean controlLockIsEnabled) {
        fragment.onControlLockCheckedChanged(buttonView, controlLockIsEnabled);
    }

    private void onControlLockInfoClick(Intent intent, View v) {
                startActivity(intent);
    }

    static void onControlLockInfoClick(DishwasherDetailFragment fragment, Intent intent, View v) {
        fragment.onControlLockInfoClick(intent, v);
    }

    /**
     * Sends 1 or 0 tagged SET_QUIET_MODE and also sets the local quiet-mode flag at once, so the
     * next getQuietModeSwitch refresh shows the switch as toggled.
     */
    private void onQuietModeCheckedChanged(CompoundButton buttonView, boolean quietModeIsEnabled) {

                AnalyticsHelper.logEvent("dishWasherDetails", "DishWasherAppliance", "button_pressed", "Quiet Mode");
                ApplianceCommandRequest quietModeRequest;
                quietModeRequest = getAppliance().setCommandRequest("Sys_OperationSetQuietModeEnabled", ((quietModeIsEnabled == true) ? 1 : 0));
                mMercuryStore.sendCommand(mDishwasher.getSaid(), quietModeRequest, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
                getAppliance().setQuietModeEnabled(quietModeIsEnabled);
    }

    static void onQuietModeCheckedChanged(DishwasherDetailFragment fragment, CompoundButton buttonView, boolean quietModeIsEnabled) {
        fragment.onQuietModeCheckedChanged(buttonView, quietModeIsEnabled);
    }

    private void onQuietModeInfoClick(Intent intent, View v) {
                startActivity(intent);
    }

    static void onQuietModeInfoClick(DishwasherDetailFragment fragment, Intent intent, View v) {
        fragment.onQuietModeInfoClick(intent, v);
    }

    private void onRemoteControlInfoClick(Intent intent, View v) {
                startActivity(intent);
    }

    static void onRemoteControlInfoClick(DishwasherDetailFragment fragment, Intent intent, View v) {
        fragment.onRemoteControlInfoClick(intent, v);
    }

    /**
     * Disables the button before opening the status screen; onResume enables it again.
     */
    private void onAffreshInfoClick(View view) {
                    affreshButton.setEnabled(false);
                    showAffresh();
    }

    static void onAffreshInfoClick(DishwasherDetailFragment fragment, View view) {
        fragment.onAffreshInfoClick(view);
    }

    /**
     * Same pattern for the filter button, using showFilterStatus.
     */
    private void onFilterInfoClick(View view) {
                    filterButton.setEnabled(false);
                    showFilterStatus();
    }

    static void onFilterInfoClick(DishwasherDetailFragment fragment, View view) {
        fragment.onFilterInfoClick(view);
    }

    /**
     * Opens the appliance's replenishment settings only when an appliance and a token are present;
     * otherwise the tap does nothing.
     */
    private void onAmazonSettingsClick(View view) {
                if (getAppliance() != null && (mAccessToken != null && !mAccessToken.isEmpty())) {
                    mDishwasher = (Dishwasher) getAppliance();
                    Intent intent = AmazonApplianceManageSettingsActivity.newIntent(getActivity(), mDishwasher.getId(), mDishwasher.getName());
                    startActivity(intent);
                }
    }

    static void onAmazonSettingsClick(DishwasherDetailFragment fragment, View view) {
        fragment.onAmazonSettingsClick(view);
    }

    /**
     * Raises the affresh counter by one. The value is parsed from the view text, so that text must
     * hold a plain integer or parseInt throws NumberFormatException. The counter rises only while
     * the value is below 1000: 999 becomes 1000, and 1000 stays. Increments never open the reorder
     * dialog. layoutAffresh is set, but layoutDetergent is left as it was.
     */
    private void onAffreshUpClick(View view) {
                layoutAffresh = true;
                mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
                mPodValue = mCurrentValue;
                if (mCurrentValue < 1000) {
                    mPodValue = mCurrentValue + 1;
                    mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                }
                // The values differ only when the counter was below 1000. A changed value is sent
                // straight to every affresh slot's schedule and stored locally.
                if (mPodValue != mCurrentValue && mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                                || getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                            mDishwasher = (Dishwasher) getAppliance();
                            mMercuryStore.putCurrentValueToOrderSchedule(mDishwasher.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
                AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for Affresh washer cleaner");
    }

    static void onAffreshUpClick(DishwasherDetailFragment fragment, View view) {
        fragment.onAffreshUpClick(view);
    }

    /**
     * Same as onAffreshUpClick with a step of 5. The 1000 check happens before adding, so 998
     * becomes 1003. Returning true tells the view the long press was handled.
     */
    private boolean onAffreshUpLongClick(View v) {
                layoutAffresh = true;
                mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
                mPodValue = mCurrentValue;
                if (mCurrentValue < 1000) {
                    mPodValue = mCurrentValue + 5;
                    mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                }
                if (mPodValue != mCurrentValue && mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                                || getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                            mDishwasher = (Dishwasher) getAppliance();
                            mMercuryStore.putCurrentValueToOrderSchedule(mDishwasher.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
                AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for Affresh washer cleaner");
                return true;
    }

    static boolean onAffreshUpLongClick(DishwasherDetailFragment fragment, View v) {
        return fragment.onAffreshUpLongClick(v);
    }

    /**
     * Detergent counterpart of onAffreshUpClick, matching slots whose type contains the
     * slot_detergent resource string.
     */
    private void onDetergentUpClick(View view) {
                layoutDetergent = true;
                mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                mPodValue = mCurrentValue;
                if (mCurrentValue < 1000) {
                    mPodValue = mCurrentValue + 1;
                    mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                }
                if (mPodValue != mCurrentValue && mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                            mDishwasher = (Dishwasher) getAppliance();
                            mMercuryStore.putCurrentValueToOrderSchedule(mDishwasher.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
                AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for detergent pacs");
    }

    static void onDetergentUpClick(DishwasherDetailFragment fragment, View view) {
        fragment.onDetergentUpClick(view);
    }

    /**
     * Detergent counterpart of onAffreshUpLongClick: a step of 5 with the same below-1000 check,
     * returning true for the handled long press.
     */
    private boolean onDetergentUpLongClick(View v) {
                layoutDetergent = true;
                mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                mPodValue = mCurrentValue;
                if (mCurrentValue < 1000) {
                    mPodValue = mCurrentValue + 5;
                    mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                }
                if (mPodValue != mCurrentValue && mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                            mDishwasher = (Dishwasher) getAppliance();
                            mMercuryStore.putCurrentValueToOrderSchedule(mDishwasher.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
                AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for detergent pacs");
                return true;
    }

    static boolean onDetergentUpLongClick(DishwasherDetailFragment fragment, View v) {
        return fragment.onDetergentUpLongClick(v);
    }

    /**
     * Lowers the affresh counter by one, floored at 0. It first reads, from the matching slots,
     * the reorder quantity and whether an order is placed or shipped. If neither is true and the
     * new value is at or below the reorder quantity, it only opens the reorder dialog and leaves
     * view and server unchanged for onActivityResult. Otherwise a changed value goes to the view,
     * every affresh slot's schedule and its local quantity.
     */
    private void onAffreshDownClick(View view) {

                layoutAffresh = true;
                layoutDetergent = false;
                int orderPlaced = 0, reorderqty = 0, orderShipped = 0;

                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                                || mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                            reorderqty = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getReorderQty();
                            // A slot without orders counts as neither placed nor shipped. A slot
                            // counts as placed only when its first order and the slot itself both
                            // say so. If several slots match, the last one's values are used.
                            if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() &&
                                    mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isSlotOrderPlaced()) {
                                orderPlaced = 1;
                            } else {
                                orderPlaced = 0;
                            }
                            orderShipped = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped() ? 1 : 0;
                        }
                    }
                }

                mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
                mPodValue = mCurrentValue;
                if (mCurrentValue > 0) {
                    mPodValue = mCurrentValue - 1;
                }
                // Example: reorder quantity 2, view 3 and no orders gives mPodValue 2, and 2 <= 2,
                // so the dialog opens. With no affresh slot at all, reorderqty stays 0, so going
                // from 1 to 0, or pressing at 0, opens the dialog too.
                if (orderPlaced == 0 && orderShipped == 0 && mPodValue <= reorderqty) {
                    showReorderFragment();
                } else if (mPodValue != mCurrentValue && mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                                || getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                            mDishwasher = (Dishwasher) getAppliance();
                            mMercuryStore.putCurrentValueToOrderSchedule(mDishwasher.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
                AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for Affresh Washer cleaner");
    }

    static void onAffreshDownClick(DishwasherDetailFragment fragment, View view) {
        fragment.onAffreshDownClick(view);
    }

    /**
     * Long-press variant with a step of 5, floored at 0 by Math.max: 3 becomes 0 and 12 becomes 7.
     * The same reorder test and push as onAffreshDownClick follow, and it returns true to mark the
     * long press handled.
     */
    private boolean onAffreshDownLongClick(View v) {
                layoutAffresh = true;
                layoutDetergent = false;
                int orderPlaced = 0, reorderqty = 0, orderShipped = 0;

                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                                || mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                            reorderqty = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getReorderQty();
                            if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() &&
                                    mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isSlotOrderPlaced()) {
                                orderPlaced = 1;
                            } else {
                                orderPlaced = 0;
                            }

                            orderShipped = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped() ? 1 : 0;
                        }
                    }
                }

                mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
                mPodValue = mCurrentValue;
                if (mCurrentValue > 0) {
                    mPodValue = Math.max(mCurrentValue - 5, 0);
                }
                if (orderPlaced == 0 && orderShipped == 0 && mPodValue <= reorderqty) {
                    showReorderFragment();
                } else if (mPodValue != mCurrentValue && mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                                || getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                            mDishwasher = (Dishwasher) getAppliance();
                            mMercuryStore.putCurrentValueToOrderSchedule(mDishwasher.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
                AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for Affresh Washer cleaner");
                return true;
    }

    static boolean onAffreshDownLongClick(DishwasherDetailFragment fragment, View v) {
        return fragment.onAffreshDownLongClick(v);
    }

    /**
     * Detergent counterpart of onAffreshDownClick. Slots are matched on the literal substring
     * "Detergent", case-sensitive, not on the slot_detergent resource used by the up handlers.
     * When the value changes, the view is updated even with no slots; the schedule push needs
     * slots.
     */
    private void onDetergentDownClick(View view) {
                layoutDetergent = true;
                layoutAffresh = false;
                int orderPlaced = 0, reorderqty = 0, orderShipped = 0;

                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if (mAmazonSlotDetailList.get(i).getType().contains("Detergent")) {
                                reorderqty = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getReorderQty();
                                if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() &&
                                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isSlotOrderPlaced()) {
                                    orderPlaced = 1;
                                } else {
                                    orderPlaced = 0;
                                }
                                orderShipped = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped() ? 1 : 0;
                            }

                        }
                    }
                }
                mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                mPodValue = mCurrentValue;
                if (mCurrentValue > 0) {
                    mPodValue = mCurrentValue - 1;
                }
                if (orderPlaced == 0 && orderShipped == 0 && mPodValue <= reorderqty) {
                    showReorderFragment();
                } else if (mPodValue != mCurrentValue) {
                    mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains("Detergent")) {
                                mDishwasher = (Dishwasher) getAppliance();
                                mMercuryStore.putCurrentValueToOrderSchedule(mDishwasher.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                mCurrentValue = mPodValue;
                            }
                        }
                    }
                }
                AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for detergent pacs");
    }

    static void onDetergentDownClick(DishwasherDetailFragment fragment, View view) {
        fragment.onDetergentDownClick(view);
    }

    /**
     * Long-press detergent decrement: a step of 5 floored at 0, then the same reorder test, view
     * update and push as onDetergentDownClick.
     */
    private boolean onDetergentDownLongClick(View v) {
                layoutDetergent = true;
                layoutAffresh = false;
                int orderPlaced = 0, reorderqty = 0, orderShipped = 0;

                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if (mAmazonSlotDetailList.get(i).getType().contains("Detergent")) {
                                reorderqty = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getReorderQty();
                                if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() &&
                                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isSlotOrderPlaced()) {
                                    orderPlaced = 1;
                                } else {
                                    orderPlaced = 0;
                                }
                                orderShipped = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped() ? 1 : 0;
                            }

                        }
                    }
                }
                mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                mPodValue = mCurrentValue;
                if (mCurrentValue > 0) {
                    mPodValue = Math.max(mCurrentValue - 5, 0);
                }
                if (orderPlaced == 0 && orderShipped == 0 && mPodValue <= reorderqty) {
                    showReorderFragment();
                } else if (mPodValue != mCurrentValue) {
                    mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains("Detergent")) {
                                mDishwasher = (Dishwasher) getAppliance();
                                mMercuryStore.putCurrentValueToOrderSchedule(mDishwasher.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                mCurrentValue = mPodValue;
                            }
                        }
                    }
                }
                AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for detergent pacs");
                return true;
    }

    static boolean onDetergentDownLongClick(DishwasherDetailFragment fragment, View v) {
        return fragment.onDetergentDownLongClick(v);
    }
}
