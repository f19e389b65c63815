/*
 * Builds the detail screen for one dryer. It picks which rows to show from the appliance's
 * data-model attributes and model key, fills each row's view, and turns switch and button actions
 * into command requests sent through mMercuryStore. getAppliance loads mDryer lazily, and most
 * methods test model-key substrings on it to choose labels and commands. Event-bus handlers fill
 * shared fields that the row builders read on their next call: mAccessToken, the replenishment
 * slot list and the smart-tip strings. A supply-count tracker asks for confirmation at the reorder
 * level and settles the count in onActivityResult.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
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
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazonUpdateSlotDetailsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSlotDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadSmartTipSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotOrderDetails;
import com.ralrivia.android.smartgrid.util.MapUtils;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.TimeInfoViewCombo;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.AirFlowStatusButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonSetupViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import timber.log.Timber;

public class DryerDetailFragment extends ApplianceDetailFragment {

    /**
     * Category and action strings passed to AnalyticsHelper.logEvent by the button and switch
     * handlers, together with DRYER_DETAILS, which also names the tracked screen in onCreate.
     */
    public static final String DRYER_APPLIANCE = "DryerAppliance";
    public static final String BUTTON_PRESSED = "button_pressed";

    public static final String DRYER_DETAILS = "DryerDetails";
    /**
     * Header keys and command value for requests assembled by hand, such as control lock and quiet
     * mode on the two special model keys, instead of through setCommandRequest. The header carries
     * mDryer.getSaid() and the setAttributes command.
     */
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String KEY_HEADER_SAID = "said";
    public static final String SET_ATTRIBUTES = "setAttributes";

    private static final String WRINKLE_ON = "WrinkleShieldOn";
    final Handler handler = new Handler();
    /**
     * Set by every tracker click and cleared in onActivityResult. It tells onActivityResult that a
     * tracker change is waiting on a dialog, so a dialog result with no click before it leaves the
     * count alone.
     */
    boolean layoutDryer = false;
    /**
     * Cancelled in onDestroyView, which ends its background thread. A cancelled java.util.Timer
     * cannot schedule tasks again.
     */
    Timer timer = new Timer();
    /**
     * True once refreshAmazonReplenishView finds the slot unsubscribed and disabled. The setup
     * view's unsubscribe button then opens the settings screen instead of the teaser page.
     */
    boolean boolUnsubscribe = false;
    /**
     * Reorder quantity of the matching dryer slot, read fresh by each decrement handler. A
     * proposed count at or below it can open the reorder dialog.
     */
    int reorderVal = 0;
    /**
     * Dialog references kept so that a second tap does not stack another copy while the first is
     * still visible.
     */
    WhirlpoolAlertDialogFragment newReorderConfirmDialog;
    WhirlpoolAlertDialogFragment newUpdateValueDialog;
    List<String> appList;
    protected RemoteControlButtonListItem mRemoteControlButton;
    protected RemoteControlButtonListItem mWrinkleReleaseButton;
    private Dryer mDryer;
    private String smartTipTitle = null;
    private String smartTipContent = null;
    private String encodedTipContent = null;
    /**
     * CurrentValue is the count shown when a tracker click began, and PodValue is the count
     * proposed by that click. onActivityResult either writes PodValue or puts CurrentValue back on
     * the view.
     */
    private int CurrentValue = 0;
    private int PodValue = 0;
    private List<ReplenishmentDetails> amazonDetailslist;
    /**
     * Starts empty and is filled by the auth-data event. Every replenishment action treats null or
     * empty as having no token.
     */
    private String mAccessToken = "";
    /**
     * One Random instance reused by randomNumberInRange, so tips are not drawn from freshly seeded
     * generators on each call.
     */
    private Random mRandom = new Random();
    /**
     * Slots of the first group of the first replenishment entry. getApplianceItemElements rebuilds
     * it, and so does the slot-fetched event.
     */
    List<SlotDetails> mAmazonSlotDetailList;
    /**
     * Set in onCreate and never cleared. It gates the order-manage, setup and part of the
     * buy-supplies rows.
     */
    boolean isLocationUS;
    private ApplianceAmazonSetupViewListItem mAmazonView;
    private ApplianceControlSwitchListItem mQuietModeSwitch;

    private ApplianceControlSwitchListItem mDrumLightModeSwitch;
    private ApplianceAmazonManageViewItem mAmazonManageView;
    private ApplianceControlSwitchListItem mEcoBoostSwitch;
    private ApplianceControlSwitchListItem mControllockSwitch;

    private ApplianceControlSwitchListItem mStaticGuardSwitch;
    private ApplianceControlSwitchListItem mWrinkleShieldSwitch;
    /**
     * Request codes passed to setTargetFragment so that onActivityResult can tell which dialog
     * answered.
     */
    private static final int REQUEST_CODE_UPDATE_VALUE_DIALOG = 15;
    private static final int REQUEST_CODE_NEW_REORDER_DIALOG = 5;
    private static final int REQUEST_CODE_SAVE_PODS_DATA = 20;
    /**
     * Fragment-manager tags used both to show the dialogs and to check whether one is already
     * attached.
     */
    protected static final String TAG_NEW_REORDER_DIALOG = "WhirlpoolFragment.NewReorderDialog";
    protected static final String TAG_UPDATE_VALUE_DIALOG = "WhirlpoolFragment.UpdateValueDialog";
    /**
     * General tips filtered for dryers. The list is empty until a file-content event is parsed,
     * and getGeneralTips draws from it at random.
     */
    private List<SmartTipLiteral> smartTipLiterals = new ArrayList<>();


    /**
     * Extra tag carried by an ApplianceItemElement. Several rows share
     * ApplianceItemType.CONTROL_SWITCH or CONTROL_BUTTON, and getControlSwitch and
     * getControlButton use this value to decide which row to build.
     */
    enum CustomDisplayType {
        QUIET_MODE,
        STATIC_GUARD,
        ECO_BOOST,
        DRUM_LIGHT,
        WRINKLE_SHIELD,
        REMOTE_START,
        AMAZON_SETUP_VIEW,
        AMAZON_ORDER_MANAGE,
        WRINKLE_RELEASE,
        CONTROL_LOCK_MODE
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
     * The appliance id goes into the arguments bundle under the base class's key, so it survives
     * the fragment being re-created by the platform.
     */
    public static DryerDetailFragment newInstance(int applianceId) {
        DryerDetailFragment fragment = new DryerDetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(getActivity(), DryerDetailFragment.DRYER_DETAILS);
        // fetchAmazonDetails sends its requests only if mDryer is already set at this point.
        // loadGeneralTipsData, which runs next, calls getAppliance and so loads the dryer itself.
        fetchAmazonDetails();
        loadGeneralTipsData();
        appList = new ArrayList<>();

        //checking location US for show Buy supplies
        LocationClass checkLocation = mMercuryStore.getCurrentLocation();
        // A missing location gives an empty string. Only a country equal to "United States",
        // ignoring case, sets isLocationUS, so any other spelling keeps the US-only rows hidden.
        String orderRegion = checkLocation != null ? String.valueOf(checkLocation.getCountry()) : "";
        if (orderRegion.equalsIgnoreCase("United States")) {
            isLocationUS = true;
        }
        // Logs one dashboard view event whose label depends on the model key. The VMAX20 substring
        // is tested first, and any key matching neither substring logs the V10K label.
        if (getAppliance() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            AnalyticsHelper.logEvent("ApplianceListFragment", "Dashboard__VMAX20WHIRLPOOLDRYER8", "ApplianceScreen", "ViewAppliance");

        } else if (getAppliance() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) {
            AnalyticsHelper.logEvent("ApplianceListFragment", "Dashboard__JANUSLAUNDRYDRYER", "ApplianceScreen", "ViewAppliance");

        } else {
            AnalyticsHelper.logEvent("ApplianceListFragment", "Dashboard__DryerV10K", "ApplianceScreen", "ViewAppliance");
        }
    }

    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        // Each call rebuilds the row list in display order: info, optional status, task, cycles,
        // remote start, utility cycle, the switches, wrinkle release, then the location-dependent
        // rows and the fixed trailing rows.
        List<ApplianceItemElement> elements = new ArrayList<>();
        amazonDetailslist = new ArrayList<>();
        mAmazonSlotDetailList = new ArrayList<>();
        // Replaces the empty list assigned just above with the stored details for this appliance.
        // The slot list must stay freshly empty, because addDataToAmazonSlotDetailList inserts
        // into it by index starting at 0.
        amazonDetailslist = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(getAppliance().getId());
        addDataToAmazonSlotDetailList();
        elements.add(new ApplianceItemElement(ApplianceItemType.INFO));
        // Any one of the three airflow attribute names is enough to consider the status row.
        if (modelHasAttribute("Compartment_AirFlowStatus")
                || (modelHasAttribute("AirFlowStatus"))
                || modelHasAttribute("DryCavity_CycleStatusAirFlowStatus")) {
            // The status row is skipped only for a key containing the JANUS_DRYER substring
            // without the VMAX20 substring. Every other key gets it, including one that contains
            // both.
            if ((!getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
                elements.add(new ApplianceItemElement(ApplianceItemType.STATUS));// hide Status if model key janus laundry
            }
        }

        // The task row needs both the feature flag from WCloudUtils and one of the two special
        // model keys.
        if(WCloudUtils.isDAFeatureEnable(getAppliance())) {
            if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")||getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                elements.add(new ApplianceItemElement(ApplianceItemType.ASSIGN_A_TASk));
            }
        }

        //Cycle Execution :
        if (modelHasAttribute("Compartment_DownloadCyclePersist")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CYCLES));
        }

        //Remote Start
        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_START));

        //Utility Cycle
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.UTILITY_CYCLE));
        }

        //Quiet Mode
        if (modelHasAttribute("Appliance_QuietModeEnabled") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.QUIET_MODE));
        }

        //Drum Light Mode
        if (modelHasAttribute("Cavity_DisplaySetDrumLightOn") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.DRUM_LIGHT));
        }

        //Control Lock
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.CONTROL_LOCK_MODE));
        }

        //Wrinkle Shield :
        if (modelHasAttribute("CycleOptionsWHR_WrinkleShield") || (modelHasAttribute("WrinkleShield"))) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.WRINKLE_SHIELD));
        }

        //Static Reduce
        if (modelHasAttribute("CycleOptionsWHR_StaticGuardChangeable")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.STATIC_GUARD));
        }

        //Eco Boost
        if (modelHasAttribute("CycleOptionsWHR_EcoBoostChangeable")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.ECO_BOOST));
        }

        //Wrinkle Release:
        if (modelHasAttribute("CycleOptionsWHR_WrinkleShield")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.WRINKLE_RELEASE));
        }

        //Add items into the list
        List<ApplianceItemElement> applianceItemElements = addItemWithAddressTracker(elements);
        applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));

        applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
        applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));

        // Both getters fall back to string resources when no tip is loaded, so neither returns
        // null and the tip row is added on every call.
        if (getSmartTipResId() != null && getSmartTipTitleResId() != null) {
            applianceItemElements.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));
        }
        return applianceItemElements;
    }

    /**
     * Method to add additional view for US locations
     *
     * @param elements Item list
     * @return return list
     */
    private List<ApplianceItemElement> addItemWithAddressTracker(List<ApplianceItemElement> elements) {
        //Amazon order manage:
        if (isLocationUS) {
            elements.add(new ApplianceItemElement(ApplianceItemType.AMAZON_ORDER_MANAGE, CustomDisplayType.AMAZON_ORDER_MANAGE));
        }
        //Amazon Setup View:
        if (getAppliance().isV10KDryer(getAppliance().getDateModelKey()) && isLocationUS) {
            elements.add(new ApplianceItemElement(ApplianceItemType.AMAZON_SETUP, CustomDisplayType.AMAZON_SETUP_VIEW));
        }
        // && binds tighter than ||, so the US test applies only to the V10K substring. Keys with
        // either special substring get BUY_SUPPLIES in any location.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER") || getAppliance().getDateModelKey().contains("DDM_Dryer_V10K") && isLocationUS) {
            elements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
        }

        return elements;
    }

    /**
     * @return append Status
     */
    private ApplianceItemElement addStatusToItemList() {
        // Uses the same attribute test as getApplianceItemElements, but excludes every key
        // containing the JANUS_DRYER substring, including one that also contains VMAX20. A null
        // result means no status row.
        if ((modelHasAttribute("Compartment_AirFlowStatus")) || (modelHasAttribute("AirFlowStatus")) || (modelHasAttribute("DryCavity_CycleStatusAirFlowStatus"))) {
            if ((!getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"))) {
                return new ApplianceItemElement(ApplianceItemType.STATUS);
            }
        }
        return null;
    }

    /*
    * Adding data to amazon list
    * */
    private void addDataToAmazonSlotDetailList() {
        // Reads only the first group of the first replenishment entry; other entries and groups
        // are ignored. Inserting at indices 0, 1, 2 is the same as appending, so the list keeps
        // the server's slot order. getSlots() must be non-null.
        if (amazonDetailslist != null && amazonDetailslist.size() > 0) {
            if (amazonDetailslist.get(0).getGroup() != null && amazonDetailslist.get(0).getGroup().size() > 0)
                if (amazonDetailslist.get(0)
                        .getGroup().get(0).getSlots().size() > 0) {
                    int count = 0;
                    for (SlotDetails slot : amazonDetailslist.get(0).getGroup().get(0).getSlots()) {
                        mAmazonSlotDetailList.add(count, slot);
                        count++;
                    }
                    setFirstOrderDeliver();
                }
        }
    }

    /*
      * method to set delivery status for order
      * */
    private void setFirstOrderDeliver() {
        // Sets a slot's isFirstOrderDelivered when any of its orders has a state containing
        // "Delivered". The flag is only ever set here, never cleared, and every slot needs
        // non-null ordered information and orders.
        if (mAmazonSlotDetailList.size() > 0) {
            for (int slotlist = 0; slotlist < mAmazonSlotDetailList.size(); slotlist++) {
                for (int isFirstOrder = 0; isFirstOrder < mAmazonSlotDetailList.get(slotlist).getSlotsOrderedInformation().getOrders().size(); isFirstOrder++) {
                    if (mAmazonSlotDetailList.get(slotlist).getSlotsOrderedInformation().getOrders().get(isFirstOrder).getOrderState().contains("Delivered")) {
                        mAmazonSlotDetailList.get(slotlist).getSlotsOrderedInformation().isFirstOrderDelivered = true;
                    }
                }
            }
        }
    }


    @Override
    protected View getApplianceItemView(ApplianceItemElement element, View convertView, ViewGroup parent) {

        // Only the INFO row is built here; null is returned for every other type.
        switch (element.getType()) {

            case INFO:
                convertView = getApplianceInfoView(convertView, parent);
                break;
            default:
                convertView = null;
                break;
        }

        return convertView;
    }

    private View getApplianceInfoView(View convertView, ViewGroup parent) {
        // The two special keys get the combined time view, and all other keys get the plain one. A
        // recycled convertView is cast to the same class and reused, otherwise a new view is made.
        // Either way the current dryer is bound, so the shown times follow the latest appliance
        // data.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            TimeInfoViewCombo applianceTime = (TimeInfoViewCombo) convertView;
            if (convertView == null) {
                applianceTime = new TimeInfoViewCombo(getActivity());
            }
            applianceTime.setAppliance(mDryer);
            convertView = applianceTime;
        } else {
            TimeInfoView applianceTime = (TimeInfoView) convertView;
            if (convertView == null) {
                applianceTime = new TimeInfoView(getActivity());
            }
            applianceTime.setAppliance(mDryer);
            convertView = applianceTime;
        }
        return convertView;
    }

    @Override
    protected Dryer getAppliance() {
        // mDryer is loaded through loadAppliance on first access. The result is whatever mDryer
        // holds afterwards, and the only assignment in this class is in setAppliance below.
        if (mDryer == null) {
            loadAppliance();
        }

        return mDryer;
    }

    @Override
    protected void setAppliance(Appliance appliance) {
        // The cast throws ClassCastException for any appliance that is not a Dryer, so this
        // fragment works only with dryer ids.
        mDryer = (Dryer) appliance;
    }

    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {
        // The list always holds exactly one airflow button. The two special keys get a CMS title
        // and a smart-tip info page; other models get the plain airflow display.
        List<ApplianceStatusButton> statusButtonList = new ArrayList<>();
        AirFlowStatusButton AirFlowView;

        if (getAppliance() != null && getAppliance().getDateModelKey() != null
                && (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
            AirFlowView = new AirFlowStatusButton(getActivity(), mDryer);
            AirFlowView.setAirFlowStatusJanus(getAppliance().getAirflowStatus(), new Translator(getAppliance()));
            // The CMS label falls back to the literal "AirflowStatus" when the CMS file cannot be
            // read or lacks the tag.
            String drumAirFlow = getCMSFeature(getAppliance(), "DryCavity_CycleStatusAirFlowStatus.Label", "AirflowStatus");
            String parsedKey = getString(R.string.air_flow);
            // Re-reads the label's characters as raw bytes and decodes them as UTF-8. ISO-8859-1
            // maps each char below 256 to one byte, so text whose UTF-8 bytes were read one byte
            // per char comes back as the intended characters. Both charsets are required on every
            // Java platform, so the catch only satisfies the checked exception; if it ran, the
            // R.string.air_flow default would stay.
            try {
                parsedKey = new String(drumAirFlow.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            AirFlowView.setTitleText(parsedKey);

            AirFlowView.getStatusDisplayLayout().setOnClickListener(new DryerDetailFragmentAirFlowStatusClickListener(this));
            // The smart-tip text and a final copy of the title are computed once, when the buttons
            // are built. The info listener captures them, so a tap shows the text as it was at
            // build time.
            String str = setAirFlowSmartTip("DryCavity_CycleStatusAirFlowStatus", mDryer);
            final String finalParsedKey1 = parsedKey;
            AirFlowView.getDisplayInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey1, WCloudUtils.getDisplayString(str));
                    startActivity(i);
                }
            });
            AirFlowView.setBottomBorderVisibleGone();
        } else {
            AirFlowView = new AirFlowStatusButton(getActivity());
            AirFlowView.setAirFlowStatus(getAppliance().getAirflowStatus(), new Translator(getAppliance()));


            AirFlowView.getDisplayInfoButton().setOnClickListener(new DryerDetailFragmentAirFlowInfoClickListener(this));
            AirFlowView.setBottomBorderVisibleGone();
        }
        statusButtonList.add(AirFlowView);
        return statusButtonList;
    }

    /**
     * smart tip for air flow
     */
    public String setAirFlowSmartTip(String attribute, Dryer mDryer) {
        // The smart tip is stored under the attribute name plus ".SmartTip", with the attribute
        // name itself as the default. For example, "DryCavity_CycleStatusAirFlowStatus" looks up
        // "DryCavity_CycleStatusAirFlowStatus.SmartTip".
        String key = attribute + ".SmartTip";
        String mDescription = WCloudUtils.getCMSValueFromKey(getContext(), mDryer.getDateModelKey(), key, attribute);
        String finalDescription = WCloudUtils.getDisplayString(mDescription);
        return finalDescription;
    }

    /**
     * return the CMS labels
     */
    public String getCMSFeature(Appliance applianceModel, String tag, String defaultLevel) {
        // Returns the CMS literal for the tag. It returns defaultLevel when the CMS data is null,
        // has no literal map, or lacks the tag.
        CMSModel cmsData = WCloudUtils.readCMSFile(getActivity(), applianceModel.getDateModelKey());
        final HashMap<String, String> cmsLiterals = new HashMap<String, String>();
        if (cmsData != null) {
            HashMap<String, String> literalsMap = cmsData.getdDMLiterals();
            if (literalsMap != null && literalsMap.containsKey(tag)) {
                return literalsMap.get(tag);
            } else {
                return defaultLevel;
            }
        } else {
            return defaultLevel;
        }
    }

    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement element) {
        // Dispatches on the row's CustomDisplayType extra. A switch row with any other extra gets
        // null.
        if (CustomDisplayType.QUIET_MODE.equals(element.getExtra())) {
            return getQuietModeSwitch();
        } else if (CustomDisplayType.DRUM_LIGHT.equals(element.getExtra())) {
            return getDrumLightModeSwitch();
        } else if (CustomDisplayType.CONTROL_LOCK_MODE.equals(element.getExtra())) {
            return getControlLockSwitch();
        } else if (CustomDisplayType.STATIC_GUARD.equals(element.getExtra())) {
            return getStaticGuardSwitch();
        } else if (CustomDisplayType.ECO_BOOST.equals(element.getExtra())) {
            return getEcoBoostSwitch();
        } else if (CustomDisplayType.WRINKLE_SHIELD.equals(element.getExtra())) {
            return getWrinkleShieldSwitch();
        }
        return null;
    }

    protected ApplianceControlSwitchListItem getControlLockSwitch() {
        // Each switch getter creates its view once and keeps it in a field. Every call then
        // refreshes the text, enabled state, checked state and listeners, so the list can call the
        // getter again after each appliance update.
        if (mControllockSwitch == null) {
            mControllockSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        String parsedKey = "Sys_OpSetControlLock.Label";
        String drumType = "Sys_OpSetControlLock";
        String finalControlLockText = WCloudUtils.getCMSValueFromKey(getContext(), mDryer.getDateModelKey(), parsedKey, drumType);
        String CntrlBoolLabel = WCloudUtils.getDisplayString(finalControlLockText);
        // Falls back to the resource label when the CMS text gives no display string.
        if (CntrlBoolLabel == null) {
            CntrlBoolLabel = getString(R.string.control_lock_mode);
        }
        mControllockSwitch.setText(CntrlBoolLabel);
        // The switch is usable only while the appliance is online and not in special mode.
        mControllockSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
        mControllockSwitch.setSwitchChecked(getAppliance().isControlLockEnabled());
        mControllockSwitch.setInfoButtonVisibility(true);

        mControllockSwitch.getInfoButton().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                if (!getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") && !getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.control_lock), getString(R.string.control_lock_description));
                    startActivity(intent);
                } else {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.control_lock), getString(R.string.control_lock_description_janusdryer));
                    startActivity(intent);
                }
            }
        });
        mControllockSwitch.setSwitchListener(new DryerDetailFragmentControlLockCheckedListener(this));
        return mControllockSwitch;
    }

    protected ApplianceControlSwitchListItem getQuietModeSwitch() {
        if (mQuietModeSwitch == null) {
            mQuietModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        if (mDryer.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            String parsedKey = "Appliance_QuietModeEnabled.Label";
            String drumAirFlow = "Appliance_QuietModeEnabled";
            String mDescription = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), parsedKey, drumAirFlow);
            String parsedKeyQuiet = "Generic_QuietMode.Label";
            String drumAirFlowQuiet = "Generic_QuietMode";
            String mDescriptionQuiet = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), parsedKeyQuiet, drumAirFlowQuiet);
            // For the two special keys the label prefers Generic_QuietMode. A null result, or one
            // equal to the key name passed as the default, counts as missing, and the
            // Appliance_QuietModeEnabled label is used instead.
            if (mDescriptionQuiet != null && !(mDescriptionQuiet.equalsIgnoreCase("Generic_QuietMode"))) {
                mQuietModeSwitch.setText(mDescriptionQuiet);
            } else {
                mQuietModeSwitch.setText(mDescription);
            }
            mQuietModeSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            // The checked state comes from isJanusQuieteModeEnabled with the model key, not from
            // isQuietModeEnabled as in the other branch. This branch also attaches the listener
            // that sends tone-volume attributes.
            mQuietModeSwitch.setSwitchChecked(getAppliance().isJanusQuieteModeEnabled(mDryer.getDateModelKey()));
            mQuietModeSwitch.setInfoButtonVisibility(true);
            mQuietModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if (!getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")&& !getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.quiet_mode), getString(R.string.quiet_mode_description));
                        startActivity(intent);
                    } else {
                        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.quiet_mode), getString(R.string.quiet_mode_description_janusdryer));
                        startActivity(intent);
                    }
                }
            });
            mQuietModeSwitch.setSwitchListener(new DryerDetailFragmentJanusVmaxQuietModeCheckedListener(this));
        } else {
            // Other models take only the Appliance_QuietModeEnabled label, get no info-button
            // setup, and toggle through Appliance_EnterQuietMode.
            String parsedKey = "Appliance_QuietModeEnabled.Label";
            String drumAirFlow = "Appliance_QuietModeEnabled";
            String mDescription = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), parsedKey, drumAirFlow);
            mQuietModeSwitch.setText(mDescription);
            mQuietModeSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            mQuietModeSwitch.setSwitchChecked(getAppliance().isQuietModeEnabled());
            mQuietModeSwitch.setSwitchListener(new DryerDetailFragmentQuietModeCheckedListener(this));
        }
        return mQuietModeSwitch;
    }


    protected ApplianceControlSwitchListItem getDrumLightModeSwitch() {
        if (mDrumLightModeSwitch == null) {
            mDrumLightModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        // Text, state and the info page are set only when the appliance and its model key exist.
        // The switch listener below is attached either way.
        if (getAppliance() != null && getAppliance().getDateModelKey() != null) {

            String parsedKey = "Cavity_DisplaySetDrumLightOn.Label";
            String drumType = "Cavity_DisplaySetDrumLightOn";
            String finalDrumText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), parsedKey, drumType);

            // The smart-tip text fetched here becomes the body of the info page, with the
            // drum-light label as its title.
            String parsedKey1 = "Cavity_DisplaySetDrumLightOn.SmartTip";
            String drumType1 = "Cavity_DisplaySetDrumLightOn";
            String finalDrumText1 = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), parsedKey1, drumType1);

            mDrumLightModeSwitch.setText(finalDrumText);
            mDrumLightModeSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            mDrumLightModeSwitch.setSwitchChecked(getAppliance().isVMaxDrumLightEnabled());
            // The info button is hidden. Its click listener is still set and acts only for the two
            // special keys.
            mDrumLightModeSwitch.setInfoButtonVisibility(false);
            mDrumLightModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ((getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalDrumText, finalDrumText1);
                        startActivity(intent);
                    }
                }
            });
        }

        mDrumLightModeSwitch.setSwitchListener(new DryerDetailFragmentDrumLightCheckedListener(this));

        return mDrumLightModeSwitch;
    }

    protected ApplianceControlSwitchListItem getStaticGuardSwitch() {
        if (mStaticGuardSwitch == null) {
            mStaticGuardSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        mStaticGuardSwitch.setText(R.string.static_guard);
        // Static guard also requires the appliance to report the option as changeable. Its label
        // is a fixed resource, not CMS text.
        mStaticGuardSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled() && getAppliance().isStaticGuardChangeable());
        mStaticGuardSwitch.setSwitchChecked(getAppliance().isStaticGuardOn());
        mStaticGuardSwitch.setSwitchListener(new DryerDetailFragmentStaticGuardCheckedListener(this));
        mStaticGuardSwitch.setInfoButtonVisibility(false);
        return mStaticGuardSwitch;
    }

    protected ApplianceControlSwitchListItem getEcoBoostSwitch() {
        if (mEcoBoostSwitch == null) {
            mEcoBoostSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        mEcoBoostSwitch.setText(getActivity().getString(R.string.eco_boost));
        // Follows the same enabling rule as static guard, using the eco-boost changeable flag
        // instead.
        mEcoBoostSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled() && getAppliance().isEcoBoostChangeable());
        mEcoBoostSwitch.setSwitchChecked(getAppliance().isEcoBoostOn());
        mEcoBoostSwitch.setSwitchListener(new DryerDetailFragmentEcoBoostCheckedListener(this));
        mEcoBoostSwitch.setInfoButtonVisibility(false);
        return mEcoBoostSwitch;
    }

    @Override
    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement element) {
        // Remote start and wrinkle release are the two button extras handled here; any other extra
        // goes to the base class.
        if (CustomDisplayType.REMOTE_START.equals(element.getExtra())) {
            return getRemoteStartButton();
        } else if (CustomDisplayType.WRINKLE_RELEASE.equals(element.getExtra())) {
            return getWrinkleReleaseButton();
        } else {
            return super.getControlButton(element);
        }
    }

    protected ApplianceControlButtonListItem getRemoteStartButton() {
        // The button and its on and off captions are created once. The "on" caption is Cancel for
        // the two special keys and Pause for other models.
        if (mRemoteControlButton == null) {
            mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
            if (((getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")) || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
                mRemoteControlButton.setTextOn(R.string.cancel);
            } else {
                mRemoteControlButton.setTextOn(R.string.pause);
            }

            mRemoteControlButton.setTextOff(R.string.start);
        }
        String parsedKey = getString(R.string.remote_control);

        // The label defaults to R.string.remote_control and is replaced by the CMS value when the
        // model key exists. Smart-grid dryers use the RemoteControlEnabled key; others use
        // XCat_RemoteSetRemoteControlEnable.
        if (getAppliance().getDateModelKey() != null) {
            if (getAppliance().isSmartgridDryer ( getAppliance().getDateModelKey())) {
                parsedKey = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "RemoteControlEnabled.Label", parsedKey);
            } else {
                parsedKey = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "XCat_RemoteSetRemoteControlEnable.Label", parsedKey);
            }
        }

        mRemoteControlButton.setText(parsedKey);
        mRemoteControlButton.setInfoButtonVisibility(true);
        mRemoteControlButton.setInfoButtonClickable(true);

        mRemoteControlButton.getInfoButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.remote_control), getString(R.string.remote_control_description_dryer));
                startActivity(intent);
            }
        });

        // Janus and Janus VMAX dryers, judged by isJanusDryer and isJanusVmaxDryer rather than the
        // substring tests, get the listener with start, cancel and resume. All other models get
        // the start/pause listener. The listener is set again on every call.
        if ((getAppliance().isJanusDryer(getAppliance().getDateModelKey())) || (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()))) {

            mRemoteControlButton.setRadiantRemoteControlButtonListener(new RemoteControlButtonListItem.RadiantRemoteControlButtonListener() {
                @Override
                public void onStartClicked() {
                    // The checked look and the remote-control state change before the command goes
                    // out, so the updateUI call at the end already shows the new state.
                    mRemoteControlButton.setCheckedWithoutListener(true);
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.PAUSE);
                    ApplianceCommandRequest request;
                    if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()))) {

                        // The start value is the shadow's enum key for "OperationsStart" on
                        // Cavity_OpSetOperations. Pause, cancel and resume use the same attribute
                        // with their own enum names.
                        int value = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                        request = getAppliance().setCommandRequest("Cavity_OpSetOperations", value);

                        // When the delay-start setting reads exactly "Update", DelayMinutes 0 is
                        // added to the same request body.
                        if ("Update".equals(getAppliance().getComboDelayStartAllowed())) {
                            request.setBodyAttribute("DelayMinutes", 0);
                        }
                    } else {
                        request = getAppliance().setCommandRequest("RemoteStartCycle", 1);
                    }

                    mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.START_CYCLE);
                    updateUI();
                }

                @Override
                public void onCancelClicked() {

                    mRemoteControlButton.setTextOff(R.string.cancel);
                    // The choice dialog opens only while remote control is enabled. Otherwise the
                    // tap only sets the off caption to Cancel.
                    if (getAppliance().isRemoteControlEnabled()) {
                        MaterialDialog.Builder dialogBuilder = new WHPMaterialDialogBuilder(getActivity())
                                .customView(R.layout.custom_dialog_cycle_combo, false);
                        mRemoteControlButton.setTextOff(R.string.cancel);

                        mRemoteControlButton.setCheckedWithoutListener(false);

                        final MaterialDialog dialog = dialogBuilder.build();

                        TextView pauseLabel = (TextView) dialog.findViewById(R.id.pause_cycle_tv);
                        TextView endCycle = (TextView) dialog.findViewById(R.id.end_cycle_tv);
                        TextView cancelLbl = (TextView) dialog.findViewById(R.id.cancel_cycle_tv);
                        // Pause is hidden while wrinkle shield runs in the post-cycle phase,
                        // leaving only end-cycle and dismiss.
                        if (isWrinkleShieldRunning(getAppliance())) {
                            pauseLabel.setVisibility(View.GONE);
                        } else {
                            pauseLabel.setVisibility(View.VISIBLE);
                        }

                        pauseLabel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Pause and end-cycle both set the state to START before sending,
                                // and the dialog is dismissed only after the command is handed to
                                // mMercuryStore.
                                getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                                ApplianceCommandRequest request;
                                if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()))) {
                                    int value = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsPause");
                                    request = getAppliance().setCommandRequest("Cavity_OpSetOperations", value);
                                } else {
                                    request = getAppliance().setCommandRequest("RemotePauseCycle", 1);
                                }

                                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                                updateUI();

                                dialog.dismiss();
                            }
                        });

                        endCycle.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                                ApplianceCommandRequest request;
                                if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()))) {
                                    // Ending uses OperationsCancel with the CANCEL_CYCLE tag. The
                                    // fallback for other models sends RemotePauseCycle, the same
                                    // as pause.
                                    int value = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsCancel");
                                    request = getAppliance().setCommandRequest("Cavity_OpSetOperations", value);
                                } else {
                                    request = getAppliance().setCommandRequest("RemotePauseCycle", 1);
                                }

                                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.CANCEL_CYCLE);
                                updateUI();

                                dialog.dismiss();
                            }
                        });
                        cancelLbl.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismissing without an action rebuilds the button from the
                                // current appliance state through getRemoteStartButton, so its
                                // caption and opacity match the appliance again.
                                dialog.dismiss();

                                getRemoteStartButton();
                            }
                        });

                        dialog.show();
                    }
                }

                @Override
                public void onResumeClicked() {
                    // Resume sends OperationsResume and sets the state to START, like the dialog's
                    // pause and end actions.
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                    ApplianceCommandRequest request;
                    if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || (getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()))) {
                        int value = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsResume");
                        request = getAppliance().setCommandRequest("Cavity_OpSetOperations", value);
                    } else {
                        request = getAppliance().setCommandRequest("RemotePauseCycle", 1);
                    }

                    mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.RESUME_CYCLE);
                    updateUI();
                }
            });

        } else {
            mRemoteControlButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
                @Override
                public void onStartClicked() {
                    Appliance appliance = getAppliance();
                    AnalyticsHelper.logEvent(DRYER_DETAILS, DRYER_APPLIANCE, BUTTON_PRESSED, "Remote Control Start");
                    // Records PAUSE's server value as the allowed start/pause state before the
                    // start command is sent.
                    getAppliance().setStartPauseAllowed(RemoteControlAppliance.RemoteControlState.PAUSE.getServerValue());
                    ApplianceCommandRequest request;
                    // V10K dryers use System_Command with the StartCycle enum key and send
                    // Compartment_DelayMinutes 0 when a delay is pending. Other models send
                    // RemoteStartCycle 1.
                    if (appliance.isV10KDryer(appliance.getDateModelKey())) {
                        int value = appliance.getEnumKeyFromShadow("System_Command", "StartCycle");
                        request = appliance.setCommandRequest("System_Command", value);
                        if (appliance.getDelayStartMinutes() > 0) {
                            request.setBodyAttribute("Compartment_DelayMinutes", 0);
                        }
                    } else {
                        request = appliance.setCommandRequest("RemoteStartCycle", 1);

                    }
                    mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.START_CYCLE);
                    updateUI();
                }

                @Override
                public void onPauseClicked() {
                    AnalyticsHelper.logEvent(DRYER_DETAILS, DRYER_APPLIANCE, BUTTON_PRESSED, "Remote Control Pause");
                    // After pausing, START is recorded only if remote control is still enabled;
                    // otherwise NONE is recorded.
                    String cycleState = getAppliance().isRemoteControlEnabled()
                            ? RemoteControlAppliance.RemoteControlState.START.getServerValue() : RemoteControlAppliance.RemoteControlState.NONE.getServerValue();
                    getAppliance().setStartPauseAllowed(cycleState);
                    ApplianceCommandRequest request;
                    if (getAppliance().isV10KDryer(getAppliance().getDateModelKey())) {
                        int value = getAppliance().getEnumKeyFromShadow("System_Command", "PauseCycle");
                        request = getAppliance().setCommandRequest("System_Command", value);
                    } else {
                        request = getAppliance().setCommandRequest("RemotePauseCycle", 1);
                    }
                    mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                    updateUI();
                }
            });
        }

        Appliance appliance = getAppliance();
        RemoteControlAppliance.RemoteControlState remoteControlState = getAppliance().getRemoteControlState();
        if (appliance != null && appliance.isOnline()) {
            // cycleState is the state's server value, compared case-insensitively with the enum
            // constant's name. A server value spelled differently from the name matches no branch
            // and reaches the last one, which resets the state to NONE.
            String cycleState = remoteControlState.getServerValue();
            if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")){
                if (cycleState.equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.START))) {
                    // Within the special-key branch, a key that also contains the JANUS_COMBO
                    // substring shows Cancel during a delay countdown and Start otherwise. It is
                    // dimmed when remote control is off.
                    if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")){
                        if (getAppliance().isRemoteControlEnabled()) {
                            if (getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode")) {
                                mRemoteControlButton.getToggleButton().setAlpha(1f);
                                mRemoteControlButton.setTextOff(R.string.cancel);
                            } else {
                                mRemoteControlButton.getToggleButton().setAlpha(1f);
                                mRemoteControlButton.setTextOff(R.string.start);
                            }

                        } else {
                            mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                            mRemoteControlButton.setTextOff(R.string.start);
                        }
                    }
                    else {

                        // Other special keys get full opacity only when remote control is enabled
                        // and no delay countdown is running. Their off caption is always Start
                        // here.
                        if (getAppliance().isRemoteControlEnabled() && !getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode")) {
                            mRemoteControlButton.getToggleButton().setAlpha(1f);
                        } else {
                            mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                        }
                        mRemoteControlButton.setTextOff(R.string.start);
                    }
                }

                else if (cycleState.equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.PAUSE))) {
                    if (getAppliance().isRemoteControlEnabled()) {
                        mRemoteControlButton.getToggleButton().setAlpha(1f);
                    } else {
                        mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                    }
                }
                else if (cycleState.equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.RESUME))) {
                    if (getAppliance().isRemoteControlEnabled() ) {
                        mRemoteControlButton.getToggleButton().setAlpha(1f);
                    } else {
                        mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                    }
                    mRemoteControlButton.setTextOff(R.string.resume);
                }
                else{
                        // Any state other than START, PAUSE or RESUME is reset to NONE, and the
                        // toggle is dimmed.
                        getAppliance().setRemoteControlState (RemoteControlAppliance.RemoteControlState.NONE);
                        mRemoteControlButton.getToggleButton ().setAlpha ( 0.5f );

                }
            }

            else if (cycleState.equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.START))) {
                // Non-special models: START is dimmed unless remote control is enabled, PAUSE
                // always has full opacity, and any other state resets to NONE.
                if (appliance.isRemoteControlEnabled()) {
                    mRemoteControlButton.getToggleButton().setAlpha(1f);
                } else {
                    mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                }
            } else if (cycleState.equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.PAUSE))) {
                mRemoteControlButton.getToggleButton().setAlpha(1f);
            } else {
                getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.NONE);
                mRemoteControlButton.getToggleButton().setAlpha(0.5f);

            }
        } else {
            // A missing or offline appliance always leaves the toggle dimmed.
            mRemoteControlButton.getToggleButton().setAlpha(0.5f);
        }

        // The final state, possibly reset to NONE above, is pushed into the button's own display.
        mRemoteControlButton.updateRemoteControlButton(getAppliance().getRemoteControlState());
        return mRemoteControlButton;
    }

    private boolean isWrinkleShieldRunning(Appliance applianceModel) {
        // True only when the DDM shadow value reads "WrinkleShieldOn" and the machine state is
        // exactly "MachineStateRunningPostCycle". TextUtils.equals treats a null shadow value as
        // unequal, so a null value gives false rather than an exception.
        return TextUtils.equals(applianceModel.getShadowValueFromDDM(applianceModel, "DryCavity_CycleSetWrinkleShield"), "WrinkleShieldOn") && isPostCycleRunning(applianceModel);
    }

    private boolean isPostCycleRunning(Appliance applianceModel) {
        // Case-sensitive comparison; getMachineState() must not return null.
        return applianceModel.getMachineState().equals("MachineStateRunningPostCycle");
    }

    protected ApplianceControlButtonListItem getWrinkleReleaseButton() {
        if (mWrinkleReleaseButton == null) {
            mWrinkleReleaseButton = new RemoteControlButtonListItem(getActivity());
            mWrinkleReleaseButton.setTextOn(R.string.start);
            mWrinkleReleaseButton.setTextOff(R.string.start);
            // The adapter reads live appliance data. The toggle is enabled only when the appliance
            // is online, wrinkle release is enabled and a WrinkleRelease post-cycle exists. The
            // checked state may change only when the remote-control state is not NONE, and the
            // toggle counts as checked only in PAUSE.
            mWrinkleReleaseButton.setRemoteControlStateAdapter(new RemoteControlButtonListItem.RemoteControlStateAdapter() {
                @Override
                public boolean shouldEnableToggle() {
                    Dryer appliance = getAppliance();
                    return appliance.isOnline() && appliance.isWrinkleReleaseEnabled() && appliance.getPostCycle("WrinkleRelease") != null;
                }

                @Override
                public boolean shouldChangeChecked() {
                    return !RemoteControlAppliance.RemoteControlState.NONE.equals(getAppliance().getRemoteControlState());
                }

                @Override
                public boolean isChecked() {
                    return RemoteControlAppliance.RemoteControlState.PAUSE.equals(getAppliance().getRemoteControlState());
                }
            });
        }

        String parsedKey = "Compartment_WrinkleReleaseEnabled.Label";
        // The CMS label defaults to the resource string, then is re-decoded from ISO-8859-1 bytes
        // as UTF-8, the same way as the airflow title.
        String finalWrinkleReleaseText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), parsedKey, getString(R.string.wrinkle_release));

        String parsedKeyWrinkle = getString(R.string.wrinkle_release);
        try {
            parsedKeyWrinkle = new String(finalWrinkleReleaseText.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        mWrinkleReleaseButton.setText(parsedKeyWrinkle);

        mWrinkleReleaseButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
            @Override
            public void onStartClicked() {
                AnalyticsHelper.logEvent(DRYER_DETAILS, DRYER_APPLIANCE, BUTTON_PRESSED, "Wrinkle Shield Cycle");

                // Builds one request. It selects the post-cycle's cycle id, adds the persist flag
                // and the start command through MapUtils.put at positions 0 and 1, then copies
                // temperature, manual dry time and wrinkle-shield options from the WrinkleRelease
                // post-cycle. Temperature and wrinkle shield are converted to shadow enum keys;
                // the dry time goes out as the stored double. getPostCycle("WrinkleRelease") must
                // not be null.
                String wrinkleCycleID = getAppliance().getPostCycle("WrinkleRelease").getPostCycleOptions().getCycleId();
                int cycleID = getAppliance().getEnumKeyFromShadow("Compartment_CycleId", wrinkleCycleID);

                ApplianceCommandRequest request = getAppliance().setCommandRequest("Compartment_CycleId", cycleID);

                MapUtils.put(request.getBody(), 0, "Compartment_DownloadCyclePersist", 0);
                String start_Cycle = getAppliance().getEnumKeyFromDDM("System_Command", "StartCycle");
                MapUtils.put(request.getBody(), 1, "System_Command", start_Cycle);

                String temperature = getAppliance().getPostCycle("WrinkleRelease").getPostCycleOptions().getTemperature();
                int cycleOptionsTemperature = getAppliance().getEnumKeyFromShadow("CycleOptionsWHR_Temperature", temperature);
                request.setBodyAttribute("CycleOptionsWHR_Temperature", cycleOptionsTemperature);
                double wrinkleRelaseManualDryTime = getAppliance().getPostCycle("WrinkleRelease").getPostCycleOptions().getManualDryTime();
                request.setBodyAttribute("CycleOptionsWHR_ManualDryTime", wrinkleRelaseManualDryTime);
                String wrinkleValue = getAppliance().getPostCycle("WrinkleRelease").getPostCycleOptions().getWrinkleShield();
                int cycleOptionsWrinkleValue = getAppliance().getEnumKeyFromShadow("CycleOptionsWHR_WrinkleShield", wrinkleValue);
                request.setBodyAttribute("CycleOptionsWHR_WrinkleShield", cycleOptionsWrinkleValue);

                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_WRINKLE_SHIELD);
                updateUI();
            }

            @Override
            public void onPauseClicked() {
                // Pause sends the same request as start, so tapping in either toggle direction
                // starts the wrinkle-release cycle.
                onStartClicked();
            }
        });

        // Opacity depends only on the appliance being online and wrinkle release being enabled.
        // The adapter's post-cycle test does not affect it.
        if (getAppliance().isOnline() && getAppliance().isWrinkleReleaseEnabled()) {
            mWrinkleReleaseButton.getToggleButton().setAlpha(1f);
        } else {
            mWrinkleReleaseButton.getToggleButton().setAlpha(0.5f);
        }
        mWrinkleReleaseButton.updateRemoteControlButton(getAppliance().getRemoteControlState());
        return mWrinkleReleaseButton;
    }

    protected ApplianceControlSwitchListItem getWrinkleShieldSwitch() {
        if (mWrinkleShieldSwitch == null) {
            mWrinkleShieldSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        // The resource label is set first and stays if decoding fails. The CMS key is the
        // CycleOptionsWHR_WrinkleShield label when the DDM has that attribute; otherwise the
        // ApplianceStateCode enum label is used.
        String parsedKeyWrinkleShield = getString(R.string.wrinkle_shield);
        mWrinkleShieldSwitch.setText(parsedKeyWrinkleShield);

        String wrinkleShieldLbl;
        if (mDryer.hasDDMAttribute("CycleOptionsWHR_WrinkleShield")) {
            wrinkleShieldLbl = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_WrinkleShield.Label", getString(R.string.wrinkle_shield));
        } else {
            wrinkleShieldLbl = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "ApplianceStateCode.EnumValues.WrinkleShield.Label", getString(R.string.wrinkle_shield));
        }
        try {
            parsedKeyWrinkleShield = new String(wrinkleShieldLbl.getBytes("ISO-8859-1"), "UTF-8");
            mWrinkleShieldSwitch.setText(parsedKeyWrinkleShield);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        mWrinkleShieldSwitch.setText(parsedKeyWrinkleShield);
        // Smart-grid dryers only need to be online. Other models also need special mode off and a
        // changeable wrinkle shield.
        if (getAppliance().getDateModelKey().contains("DDM_Dryer_SmartGrid")) {
            mWrinkleShieldSwitch.setSwitchEnabled(getAppliance().isOnline());
        } else {
            mWrinkleShieldSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled() && getAppliance().isWrinkleShieldChangeable());
        }
        mWrinkleShieldSwitch.setSwitchChecked(getAppliance().isWrinkleShieldOn());
        mWrinkleShieldSwitch.setSwitchListener(new DryerDetailFragmentWrinkleShieldCheckedListener(this));
        return mWrinkleShieldSwitch;
    }

    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        // The toast shows only when the base class did not already handle the failure as a
        // connectivity or authentication problem.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(), R.string.error_send_to_appliance, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onEvent(SendCommandFailureMessage message) {
        // Any command failure dismisses the progress dialog and shows the same generic send-error
        // toast.
        dismissProgressDialog();
        Toast.makeText(getActivity(), R.string.error_send_to_appliance, Toast.LENGTH_LONG).show();
    }

    @Override
    protected void updateUI() {
        super.updateUI();
        Appliance appliance = getAppliance();
        // When getComboDelayed() is true, the machine is not running its main cycle and the
        // appliance is online, the remote-control state is reset to NONE before the buttons
        // refresh.
        if (appliance != null && appliance.getComboDelayed() && !appliance.getMachineState().equalsIgnoreCase("MachineStateRunningMainCycle") && getAppliance().isOnline()) {
            getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.NONE);
        }
        // Both getters create their button if needed and never return null after that, so both
        // buttons refresh on every call, even when the wrinkle-release row is not in the list.
        if (getRemoteStartButton() != null) {
            mRemoteControlButton.updateRemoteControlButton(getAppliance().getRemoteControlState());
        }
        if (getWrinkleReleaseButton() != null) {
            mWrinkleReleaseButton.updateRemoteControlButton(getAppliance().getRemoteControlState());
        }
    }

    public void onEvent(LoadSmartTipSuccessMessage message) {
        // A non-empty result fills content and title from its first tip. An empty result uses the
        // default dryer tip and an empty title. encodedTipContent is not touched, so
        // getSmartTipResId keeps its earlier value while the title getter returns the title set
        // here.
        if (message.getSmartTipsArray().size() > 0) {
            smartTipContent = message.getSmartTipsArray().get(0).getApplianceSmartTipContent();
            smartTipTitle = message.getSmartTipsArray().get(0).getApplianceSmartTipTitle();
        } else {
            smartTipContent = getString(R.string.smart_tip_dryer);
            smartTipTitle = "";
        }
    }


    @Override
    public String getSmartTipResId() {
        // getGeneralTips sets encodedTipContent only once tips are loaded; until then the default
        // dryer tip is returned. After it is set, no new tip is drawn here, so content and title
        // come from the same pick.
        if (encodedTipContent == null) {
            getGeneralTips();
        }

        if (encodedTipContent == null) {
            return getString(R.string.smart_tip_dryer_default);
        } else {
            return encodedTipContent;
        }
    }

    @Override
    String getSmartTipTitleResId() {
        // Draws only while no content is set, so the returned title matches the content from the
        // same random pick. A null title gives the empty-string resource.
        if (encodedTipContent == null) {
            getGeneralTips();
        }
        if (smartTipTitle == null) {
            return getString(R.string.empty_string);
        } else {
            return smartTipTitle;
        }
    }

    /**
     * Method to check attribute
     */
    private boolean modelHasAttribute(String featureKey, String featureSet) {
        // Needs a loaded data model; without one it returns false. Otherwise it looks up the
        // feature key within the given feature set.
        return getAppliance().hasApplianceDataModel() && getAppliance().getApplianceDataModel().getAttribute(featureKey, featureSet) != null;

    }

    /**
     * Method to check attribute
     */
    private boolean modelHasAttribute(String key) {
        // Reads mDryer directly, so getAppliance must have loaded it first.
        // getApplianceItemElements does this before its first attribute check.
        return mDryer.hasDDMAttribute(key);
    }

    @Override
    protected ApplianceAmazonSetupViewListItem getAmazonSetUp(ApplianceItemElement element) {


        // The first call shows a progress dialog and creates the view; later calls reuse it. On
        // creation the unsubscribe state is applied before the setup call; on later calls it is
        // applied after.
        if (mAmazonView == null) {
            showProgressDialog(R.string.loading, R.string.amazon_settings_no, false);
            mAmazonView = new ApplianceAmazonSetupViewListItem(getActivity());
            refreshAmazonReplenishView();
            mAmazonView.setupAmazonReplenishView(amazonDetailslist, "dryer");
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } else {
            mAmazonView.setupAmazonReplenishView(amazonDetailslist, "dryer");
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            refreshAmazonReplenishView();
        }

        // With no slots or no access token, the view falls back to the setup state. The stored
        // replenishment details for this appliance are set to null, the button reads "Setup", and
        // boolUnsubscribe is reset.
        if (mAmazonSlotDetailList.size() == 0 || mAccessToken == null || (mAccessToken.isEmpty())) {
            // isCancelDRApiResponseReceived comes from the base class; the progress dialog is
            // dismissed only once it is true.
            if(isCancelDRApiResponseReceived) {
                dismissProgressDialog();
            }
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId, null);
            mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);
            mAmazonView.setTextOnUnsubscribe(getString(R.string.reorder_text), false, "Setup");
            boolUnsubscribe = false;
        }
        mAmazonView.setAmazonSettingButton(new DryerDetailFragmentAmazonSettingsClickListener(this));
        // DRYER
        mAmazonView.setAmazonDetergentDownButton(new DryerDetailFragmentDetergentDownClickListener(this));

        //DRYER_UP
        mAmazonView.setAmazonDetergentUpButton(new DryerDetailFragmentDetergentUpClickListener(this));

        mAmazonView.setAmazonDetergentLongDownButton(new DryerDetailFragmentDetergentDownLongClickListener(this));

        mAmazonView.setAmazonDetergentLongUpButton(new DryerDetailFragmentDetergentUpLongClickListener(this));

        mAmazonView.setAmazonUnsubscribeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With boolUnsubscribe set, a token opens the settings screen, and without a token
                // a failure toast shows. With boolUnsubscribe clear, the teaser page opens only
                // when the token or the slots are missing; when both are present the tap does
                // nothing.
                if (boolUnsubscribe) {

                    if (mAccessToken != null && (!mAccessToken.isEmpty())) {
                        startActivity(AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken));
                    } else {
                        Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                    }

                } else {
                    if (mAccessToken == null || (mAccessToken.isEmpty()) || (mAmazonSlotDetailList.size() == 0)) {
                        // The teaser page needs the truncated model number of the stored appliance
                        // with this id.
                        String modelNumber = mMercuryStore.getApplianceById(mApplianceId).getTruncatedModelNumber();
                        // launch teaser page
                        Intent intent = AmazonTeaserPageActivity.newIntent(getActivity(), modelNumber, mApplianceId, false);
                        startActivity(intent);
                    }
                }
            }
        });

        return mAmazonView;
    }


    @Override
    protected ApplianceAmazonManageViewItem getAmazonOrderManageSetUp(ApplianceItemElement element) {

        // The first call only creates the view; the order strip is filled on later calls.
        if (mAmazonManageView == null) {
            mAmazonManageView = new ApplianceAmazonManageViewItem(getActivity());
        } else {
            if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                boolean unsubscribedValue = false;
                for (int dryerOrderDetails = 0; dryerOrderDetails < mAmazonSlotDetailList.size(); dryerOrderDetails++) {
                    // When several slots match the dryer type, the last one decides. It counts as
                    // unsubscribed when flagged unsubscribed and not enabled, which clears the
                    // strip; otherwise all slots are passed for display.
                    if (mAmazonSlotDetailList.get(dryerOrderDetails).getType().contains(getString(R.string.slot_dryer))) {
                        unsubscribedValue = mAmazonSlotDetailList.get(dryerOrderDetails).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(dryerOrderDetails).getSlotsOrderedInformation().getEnabled();
                    }
                }
                if (unsubscribedValue) {
                    mAmazonManageView.setOrderStripSetText(null, null);
                } else {
                    mAmazonManageView.setOrderStripSetText(mAmazonSlotDetailList, "dryer");
                }
            } else if (mAmazonSlotDetailList.size() == 0 || mAccessToken == null) {
                mAmazonManageView.setOrderStripSetText(null, "dryer");
            }
        }

        mAmazonManageView.setAmazonDryerManageButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For each matching dryer slot with order information, a non-future order opens
                // the settings screen (a token is needed) when the slot has no orders, an
                // uncancelled first order, or is disabled. A future order, or a cancelled first
                // order on an enabled slot, opens the future-shipment screen. Several matching
                // slots can start several activities.
                for (int dryerModeldetails = 0; dryerModeldetails < mAmazonSlotDetailList.size(); dryerModeldetails++) {
                    SlotOrderDetails slotorderdetails = mAmazonSlotDetailList.get(dryerModeldetails).getSlotsOrderedInformation();
                    if ((slotorderdetails != null)) {
                        if (mAmazonSlotDetailList.get(dryerModeldetails).getType().contains(getActivity().getString(R.string.slot_dryer))) {
                            if (!(slotorderdetails.isFutureOrder()) && (!(slotorderdetails.getOrders().size() > 0) || !(slotorderdetails.getOrders().get(0).isOrderCancelled()) || !(slotorderdetails.getEnabled()))) {
                                if (mAccessToken != null && (!mAccessToken.isEmpty())) {
                                    startActivity(AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken));
                                } else {
                                    Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                startActivity(AmazonFutureShipmentActivity.newIntent(getActivity(), mApplianceId, false, false, true));
                            }
                        }
                    }
                }
            }
        });
        return mAmazonManageView;
    }


    protected void refreshAmazonReplenishView() {
        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
            boolean unsubscribedValue = false;
            // The loop overwrites unsubscribedValue on each pass, so only the last slot's flags
            // decide. For example, with two slots where only the first is unsubscribed and
            // disabled, the view still shows the managed state.
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                unsubscribedValue = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();
            }

            if (!unsubscribedValue) {
                mAmazonView.setManageAmazonSetupview(true, mAmazonSlotDetailList);
            } else {
                // The unsubscribed path also flags the first stored replenishment entry for this
                // dryer and sets boolUnsubscribe, which changes what the unsubscribe button opens.
                mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mDryer.getId()).get(0).isUnsubscribeFlag = true;
                mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);
                mAmazonView.setTextOnUnsubscribe(getString(R.string.unsubscribe_text), false, "Manage");
                boolUnsubscribe = true;
            }
            if(isCancelDRApiResponseReceived) {
                dismissProgressDialog();
            }
        }
    }

    // show Reorder dialog

    protected void showReorderFragment() {
        //return if it's already fragment is visible
        if (getFragmentManager().findFragmentByTag(TAG_NEW_REORDER_DIALOG) != null) return;

        //return if it's already dialog is visible
        if (newReorderConfirmDialog != null && newReorderConfirmDialog.isVisible()) {
            return;
        }

        // Built only when no dialog with this tag is attached and the kept reference is not
        // visible. setTargetFragment with REQUEST_CODE_NEW_REORDER_DIALOG routes the answer back
        // to onActivityResult.
        newReorderConfirmDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                .setTitle(R.string.new_reorder_dialog_title)
                .setMessage(R.string.new_reorder_dialog_message)
                .setPositiveButtonTitle(R.string.reorder)
                .setNegativeButtonTitle(R.string.cancel)
                .build();
        newReorderConfirmDialog.setTargetFragment(DryerDetailFragment.this, REQUEST_CODE_NEW_REORDER_DIALOG);
        newReorderConfirmDialog.show(getFragmentManager(), DryerDetailFragment.TAG_NEW_REORDER_DIALOG);
    }


    // show update value dialog

    protected void showUpdateCurrentValueFragment() {
        //return if it's already fragment is visible
        if (getFragmentManager().findFragmentByTag(TAG_UPDATE_VALUE_DIALOG) != null) return;


        //return if it's already dialog is visible
        if (newUpdateValueDialog != null && newUpdateValueDialog.isVisible()) {
            return;
        }

        // Uses the same guard and routing as the reorder dialog, with
        // REQUEST_CODE_UPDATE_VALUE_DIALOG. onActivityResult handles both codes the same way.
        newUpdateValueDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                .setTitle(R.string.new_update_value_dialog_title)
                .setMessage(R.string.new_update_value_dialog_message)
                .setPositiveButtonTitle(R.string.ok)
                .setNegativeButtonTitle(R.string.cancel)
                .build();
        newUpdateValueDialog.setTargetFragment(DryerDetailFragment.this, REQUEST_CODE_UPDATE_VALUE_DIALOG);
        newUpdateValueDialog.show(getFragmentManager(), TAG_UPDATE_VALUE_DIALOG);
    }


    /**
     * on cancel press for cancel order
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // DialogInterface.BUTTON_NEGATIVE as the result is treated as a cancel for any request
        // code. A pending tracker change is dropped by putting CurrentValue back on the view.
        if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
            if(layoutDryer){
                mAmazonView.setViewDetergentText(String.valueOf(CurrentValue));
                layoutDryer = false;
            }
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_NEW_REORDER_DIALOG:
            case REQUEST_CODE_UPDATE_VALUE_DIALOG:
                // Any other result for the two dialog codes writes PodValue to each dryer slot, on
                // the order schedule and in the local slot, then clears the pending flag. Example:
                // count 4 with reorder level 3; a down tap proposes 3, and confirming stores 3 and
                // makes it the new CurrentValue.
                if (layoutDryer) {
                    for (int dryerSlotDetails = 0; dryerSlotDetails < mAmazonSlotDetailList.size(); dryerSlotDetails++) {
                        if (mAmazonSlotDetailList.get(dryerSlotDetails).getType().contains(getString(R.string.slot_dryer))) {
                            mMercuryStore.putCurrentValueToOrderSchedule(mDryer.getId(), mAmazonSlotDetailList.get(dryerSlotDetails).getSlotId(), PodValue);
                            mAmazonSlotDetailList.get(dryerSlotDetails).getSlotsOrderedInformation().setCurrentQty(PodValue);
                            CurrentValue = PodValue;
                            AnalyticsHelper.logEvent("Clothes Dryer Details", "ADRS", "Updated tracker below Reorder level", "User updated the tracker value below Reorder level for Dryer Sheets");
                        }
                    }
                    layoutDryer = false;
                }
                break;
            case REQUEST_CODE_SAVE_PODS_DATA:
                // The pods-data code resets the setup view to its non-managed state without
                // checking layoutDryer.
                mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);
                break;


        }
    }

    public void onEventMainThread(AmazonAuthDataFetchedMessage message) {
        // Only events for this dryer are handled. A null or empty token in the auth data is
        // replaced by the MEMBER token from LiveWebService's token manager when that manager
        // exists.
        if (message.getApplianceId() == mDryer.getId()) {
            mAccessToken = message.getAuthData().getAccessToken();
            if (mAccessToken == null || (mAccessToken.isEmpty())) {
                if (LiveWebService.mTokenManager != null) {
                    mAccessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
                }
            }
        }
    }

    public void onEvent(AmazonFetchAccessTokenFailureMessage message) {
        // Token failures for this dryer only close the progress dialog, and only once the
        // base-class flag is set; mAccessToken keeps its value.
        if (message.getApplianceId() == mDryer.getId()) {
            if(isCancelDRApiResponseReceived) {
                dismissProgressDialog();
            }
        }
    }

    @Override
    public void onEvent(GetAmazonSlotDetailsFailureMessage message) {
        // Slot-detail failures for this dryer get the same handling: the progress dialog closes
        // once the base-class flag is set, and no slot data changes.
        if (message.getApplianceId() == mDryer.getId()) {
            if(isCancelDRApiResponseReceived) {
                dismissProgressDialog();
            }
        }
    }


    public void onEvent(AmazonUpdateSlotDetailsSuccessMessage message) {
        message.getApplianceupdatedSlotinfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Draws a new random tip on every resume. This also sets encodedTipContent when tips are
        // already loaded.
        getGeneralTips();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        timer.cancel();
    }

    //dryer for slot detail list for Amazon
    @Override
    public void onEvent(AmazomSlotFetchedSuccessMessage message) {
        // Only this dryer's events are handled. The single ReplenishmentDetails is wrapped in a
        // one-element list and stored in the provider, which getApplianceItemElements reads on its
        // next call.
        if (message.getApplianceId() == mDryer.getId()) {
            ReplenishmentDetails details = message.getReplenishmentDetails();
            List<ReplenishmentDetails> replenishmentDetailsList = new ArrayList<>();
            replenishmentDetailsList.add(0, details);
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId, replenishmentDetailsList);

            // The slot list is cleared before the guard, so a reply with no slots in its first
            // group leaves it empty, and the rows then show the setup state.
            mAmazonSlotDetailList.clear();
            amazonDetailslist = replenishmentDetailsList;

            if(!(amazonDetailslist == null || amazonDetailslist.size() == 0
                    || amazonDetailslist.get(0).getGroup() == null || amazonDetailslist.get(0).getGroup().size() == 0
                    || amazonDetailslist.get(0).getGroup().get(0).getSlots().size() == 0))
            {

            // Copies the first group's slots and marks delivered orders the same way
            // addDataToAmazonSlotDetailList and setFirstOrderDeliver do.
            for (int i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                mAmazonSlotDetailList.add(i, amazonDetailslist.get(0).getGroup().get(0).getSlots().get(i));
            }
            if (mAmazonSlotDetailList.size() > 0) {
                for (int slotlist = 0; slotlist < mAmazonSlotDetailList.size(); slotlist++) {
                    for (int isFirstOrder = 0; isFirstOrder < mAmazonSlotDetailList.get(slotlist).getSlotsOrderedInformation().getOrders().size(); isFirstOrder++) {
                        if (mAmazonSlotDetailList.get(slotlist).getSlotsOrderedInformation().getOrders().get(isFirstOrder).getOrderState().contains("Delivered")) {
                            mAmazonSlotDetailList.get(slotlist).getSlotsOrderedInformation().isFirstOrderDelivered = true;
                        }

                    }
                }
            }
        }
            // updateUI and the progress dismissal run even when no slots were found.
            updateUI();
            if(isCancelDRApiResponseReceived) {
                dismissProgressDialog();
            }
        }
    }

    @Override
    protected void fetchAmazonDetails() {
        // Requests the access token and all slot information for this dryer. Both requests are
        // skipped while mDryer is null.
        if (mDryer != null) {
            mMercuryStore.getAmazonAccessToken(mDryer.getId());

            mMercuryStore.getAmazonAllSlotInformation(mDryer.getId());
        }
    }

    // Gives appliance specific smartTip;
    private void getSmartTips() {
        // Picks one tip at random from the appliance's own tips and re-decodes content and title
        // as UTF-8. With no tips, the fields keep their values.
        List<SmartTipLiteral> smartTipsArray = mDryer.getSmartTips(getContext());
        if (smartTipsArray != null && smartTipsArray.size() > 0) {
            int pos = randomNumberInRange(0, smartTipsArray.size() - 1);
            smartTipContent = smartTipsArray.get(pos).getContent();
            smartTipTitle = smartTipsArray.get(pos).getTitle();
            try {
                smartTipContent = new String(smartTipContent.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            try {
                smartTipTitle = new String(smartTipTitle.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
        }

    }

    /**
     * random number for smarttip
     */
    public int randomNumberInRange(int min, int max) {
        // nextInt(n) returns 0 to n-1, so adding min gives min to max inclusive; for example, min
        // 0 and max 4 draws nextInt(5). max must be at least min, which holds because callers pass
        // a non-empty list's last index.
        return mRandom.nextInt((max - min) + 1) + min;
    }


    // Method to get random smartTip for appliance
    private void getGeneralTips() {
        // With no loaded tips nothing changes. Content is stored unconverted in both
        // smartTipContent and encodedTipContent, and only the title is re-decoded as UTF-8.
        if(smartTipLiterals  != null && smartTipLiterals.size() >0) {
            int position = randomNumberInRange(0, smartTipLiterals.size() - 1);
            smartTipContent = smartTipLiterals.get(position).getContent();
            smartTipTitle = smartTipLiterals.get(position).getTitle();
            encodedTipContent = smartTipContent;
            try {
                smartTipTitle = new String(smartTipTitle.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
        }
    }

    // Requests the general tips file content
    private void loadGeneralTipsData() {
        try {
            // The file path comes from the model's CMS entry GENERAL_TIPS_CMS_PATH. Any exception
            // while resolving or requesting it is logged, and the screen keeps the default tip.
            mMercuryStore.getFileContent(WCloudUtils.getDAPathsFromCMS(getContext(), getAppliance().getDateModelKey(), "GENERAL_TIPS_CMS_PATH"));
        } catch (Exception e) {
            Timber.e("WhirlpoolFragment", e.getMessage());
        }

    }

    public void onEvent(FileContentSuccessMessage message) {

        // Every file-content event is parsed as a general-tips file, with no check of which file
        // arrived. Parsed tips are filtered by the dryer tip-type string and one is drawn at once.
        // Parse errors are swallowed, leaving the earlier tips in place.
        if(message != null){
            try {
                List<SmartTipLiteral> jsonString = WCloudUtils.getFileDataLoadingForGenearlTip(message.getFile().getPath());
                smartTipLiterals = WCloudUtils.getFilteredGeneralTips(jsonString, getString(R.string.appliance_general_tip_dryer));
                getGeneralTips();
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    private void onAirFlowStatusClick(View v) {
                    // Opens the status screen for the airflow status type of the current
                    // appliance.
                    startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.AIR_FLOW));
    }

    /**
     * Static bridges like this one forward to the private handler, so classes in this package that
     * hold a fragment reference can reach it while the handler stays private.
     */
    static void onAirFlowStatusClick(DryerDetailFragment fragment, View v) {
        fragment.onAirFlowStatusClick(v);
    }

    private void onAirFlowInfoClick(View v) {
                    // Opens the same airflow status screen as the status click.
                    startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.AIR_FLOW));
    }

    static void onAirFlowInfoClick(DryerDetailFragment fragment, View v) {
        fragment.onAirFlowInfoClick(v);
    }

    private void onControlLockCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            // Assembled by hand rather than through setCommandRequest. The body holds
            // Sys_OpSetControlLock as 1 or 0, the header carries the SAID and the setAttributes
            // command, and the request is sent with the SEND_MACHINE_CYCLE tag.
            String drumType = "Sys_OpSetControlLock";
            ApplianceCommandRequest request = new ApplianceCommandRequest();
            request.setBodyAttribute(drumType, isChecked ? 1 : 0);
            request.setHeaderAttribute(KEY_HEADER_SAID, mDryer.getSaid());
            request.setHeaderAttribute(KEY_HEADER_COMMAND, DryerDetailFragment.SET_ATTRIBUTES);
            mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
    }

    static void onControlLockCheckedChanged(DryerDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onControlLockCheckedChanged(compoundButton, isChecked);
    }

    private void onJanusVmaxQuietModeCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsHelper.logEvent(DRYER_DETAILS, DRYER_APPLIANCE, BUTTON_PRESSED, "Quiet Mode");
                ApplianceCommandRequest request = new ApplianceCommandRequest();
                request.setHeaderAttribute(KEY_HEADER_SAID, mDryer.getSaid());
                request.setHeaderAttribute(KEY_HEADER_COMMAND, DryerDetailFragment.SET_ATTRIBUTES);
                // Tone volumes by key and switch state: VMAX20 sends alert 0 when on and 2 when
                // off. JANUS_DRYER sends alert and key-press 0 when on and 2 when off. A key with
                // neither substring sends 2 for both when on and 0 for both when off. VMAX20 is
                // tested first, so a key with both substrings follows the VMAX20 row.
                if (isChecked) {
                    if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                        request.setBodyAttribute("Sys_OpSetAlertToneVolume", 0);
                    } else if (!(getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"))) {
                        request.setBodyAttribute("Sys_OpSetAlertToneVolume", 2);
                        request.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 2);
                    } else {
                        request.setBodyAttribute("Sys_OpSetAlertToneVolume", 0);
                        request.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 0);
                    }
                } else {
                    if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
                        request.setBodyAttribute("Sys_OpSetAlertToneVolume", 2);
                    } else if ((getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"))) {
                        request.setBodyAttribute("Sys_OpSetAlertToneVolume", 2);
                        request.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 2);
                    } else {
                        request.setBodyAttribute("Sys_OpSetAlertToneVolume", 0);
                        request.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 0);
                    }
                }
                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
    }

    static void onJanusVmaxQuietModeCheckedChanged(DryerDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onJanusVmaxQuietModeCheckedChanged(compoundButton, isChecked);
    }

    private void onQuietModeCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsHelper.logEvent(DRYER_DETAILS, DRYER_APPLIANCE, BUTTON_PRESSED, "Quiet Mode");
                // Other models toggle quiet mode through the single Appliance_EnterQuietMode
                // attribute: 1 for on, 0 for off.
                ApplianceCommandRequest request = getAppliance().setCommandRequest("Appliance_EnterQuietMode", isChecked ? 1 : 0);
                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
    }

    static void onQuietModeCheckedChanged(DryerDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onQuietModeCheckedChanged(compoundButton, isChecked);
    }

    private void onDrumLightCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            AnalyticsHelper.logEvent(DRYER_DETAILS, DRYER_APPLIANCE, BUTTON_PRESSED, "Drum Light");
            // Sent with the SET_QUIET_MODE tag, the same tag the quiet-mode switch uses.
            ApplianceCommandRequest request = getAppliance().setCommandRequest("Cavity_DisplaySetDrumLightOn", isChecked ? 1 : 0);
            mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
    }

    static void onDrumLightCheckedChanged(DryerDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onDrumLightCheckedChanged(compoundButton, isChecked);
    }

    private void onStaticGuardCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            AnalyticsHelper.logEvent(DRYER_DETAILS, DRYER_APPLIANCE, BUTTON_PRESSED, "Static Reduce");
            ApplianceCommandRequest request = getAppliance().setCommandRequest("CycleOptionsWHR_StaticGuard",
                    isChecked ? 1 : 0);
            mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_STATIC_GUARD);
    }

    static void onStaticGuardCheckedChanged(DryerDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onStaticGuardCheckedChanged(compoundButton, isChecked);
    }

    private void onEcoBoostCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            AnalyticsHelper.logEvent(DRYER_DETAILS, DRYER_APPLIANCE, BUTTON_PRESSED, "Eco Boost");
            ApplianceCommandRequest request;
            // Uses the EcoBoost attribute when the DDM has it and CycleOptionsWHR_EcoBoost
            // otherwise. Both send 1 or 0 with the SET_ECO_BOOST tag.
            if (modelHasAttribute("EcoBoost")) {

                request = getAppliance().setCommandRequest("EcoBoost",
                        isChecked ? 1 : 0);
                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_ECO_BOOST);
            } else {
                request = getAppliance().setCommandRequest("CycleOptionsWHR_EcoBoost",
                        isChecked ? 1 : 0);
                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_ECO_BOOST);
            }
    }

    static void onEcoBoostCheckedChanged(DryerDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onEcoBoostCheckedChanged(compoundButton, isChecked);
    }

    private void onWrinkleShieldCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            ApplianceCommandRequest request;
            // Uses the WrinkleShield attribute when the DDM has it and
            // CycleOptionsWHR_WrinkleShield otherwise. Both send 1 or 0 with the
            // SET_WRINKLE_SHIELD tag.
            if (modelHasAttribute("WrinkleShield")) {
                request = getAppliance().setCommandRequest("WrinkleShield",
                        isChecked ? 1 : 0);
                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_WRINKLE_SHIELD);
            } else {
                request = getAppliance().setCommandRequest("CycleOptionsWHR_WrinkleShield",
                        isChecked ? 1 : 0);
                mMercuryStore.sendCommand(mDryer.getSaid(), request, Appliance.ApplianceRequestTag.SET_WRINKLE_SHIELD);
            }
    }

    static void onWrinkleShieldCheckedChanged(DryerDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onWrinkleShieldCheckedChanged(compoundButton, isChecked);
    }

    private void onAmazonSettingsClick(View v) {

                // Without a token the tap does nothing.
                if (mAccessToken != null && (!mAccessToken.isEmpty())) {
                    startActivity(AmazonApplianceManageSettingsActivity.newIntent(getActivity(), mDryer.getId(), mDryer.getName()));
                }
    }

    static void onAmazonSettingsClick(DryerDetailFragment fragment, View v) {
        fragment.onAmazonSettingsClick(v);
    }

    private void onDetergentDownClick(View v) {
                // Marks a pending tracker change. It then reads the reorder level and the order
                // flags from the dryer slot before proposing one less than the shown count.
                layoutDryer = true;
                boolean value = false;
                boolean isOrderShipped = false;
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int slotdetailsList = 0; slotdetailsList < mAmazonSlotDetailList.size(); slotdetailsList++) {
                        if (mAmazonSlotDetailList.get(slotdetailsList).getType().contains(getString(R.string.slot_dryer))) {
                            SlotDetails slotdetails = mAmazonSlotDetailList.get(slotdetailsList);
                            reorderVal = slotdetails.getSlotsOrderedInformation().getReorderQty();
                            // A slot without orders counts as neither placed nor shipped. When
                            // several slots match the dryer type, the last one's values win.
                            value = slotdetails.getSlotsOrderedInformation().getOrders().size() > 0 && slotdetails.getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() && slotdetails.getSlotsOrderedInformation().isSlotOrderPlaced();
                            isOrderShipped = slotdetails.getSlotsOrderedInformation().getOrders().size() > 0 && slotdetails.getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                        }
                    }
                }
                // The shown count must parse as a decimal integer; otherwise parseInt throws
                // NumberFormatException.
                CurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                PodValue = CurrentValue;
                // A decrement is computed only above zero. At zero, PodValue stays the shown count.
                if (CurrentValue > 0) {
                    PodValue = CurrentValue - 1;
                }

                // With no placed order, no shipped order and a proposed count at or below the
                // reorder level, the reorder dialog decides, and the view stays unchanged until
                // onActivityResult. Otherwise a changed count is shown and saved at once. Example
                // with reorder level 3: shown 10 proposes 9 and saves; shown 4 proposes 3 and
                // opens the dialog.
                if (!(value) && (!isOrderShipped) && PodValue <= reorderVal) {
                    showReorderFragment();
                } else {
                    // At zero PodValue equals CurrentValue, so nothing is shown or saved.
                    if (PodValue != CurrentValue) {
                        mAmazonView.setViewDetergentText(String.valueOf(PodValue));
                        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                            for (int slotdetailsList = 0; slotdetailsList < mAmazonSlotDetailList.size(); slotdetailsList++) {
                                if (mAmazonSlotDetailList.get(slotdetailsList).getType().contains(getString(R.string.slot_dryer))) {
                                    mMercuryStore.putCurrentValueToOrderSchedule(mDryer.getId(), mAmazonSlotDetailList.get(slotdetailsList).getSlotId(), PodValue);
                                    mAmazonSlotDetailList.get(slotdetailsList).getSlotsOrderedInformation().setCurrentQty(PodValue);
                                    CurrentValue = PodValue;
                                }
                            }
                        }
                    }
                }
                AnalyticsHelper.logEvent("Dryer Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for dryer sheets");

    }

    static void onDetergentDownClick(DryerDetailFragment fragment, View v) {
        fragment.onDetergentDownClick(v);
    }

    private void onDetergentUpClick(View v) {
                layoutDryer = true;

                CurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                PodValue = CurrentValue;
                // Increments stop at 1000: 999 becomes 1000, and 1000 stays 1000 with nothing
                // saved.
                if (CurrentValue < 1000) {
                    PodValue = CurrentValue + 1;
                    mAmazonView.setViewDetergentText(String.valueOf(PodValue));
                }

                // An increment never asks about reordering; a changed count is saved to every
                // dryer slot right away.
                if (PodValue != CurrentValue) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int slotDetailsList = 0; slotDetailsList < mAmazonSlotDetailList.size(); slotDetailsList++) {
                            if (mAmazonSlotDetailList.get(slotDetailsList).getType().contains(getString(R.string.slot_dryer))) {
                                mMercuryStore.putCurrentValueToOrderSchedule(mDryer.getId(), mAmazonSlotDetailList.get(slotDetailsList).getSlotId(), PodValue);
                                mAmazonSlotDetailList.get(slotDetailsList).getSlotsOrderedInformation().setCurrentQty(PodValue);
                                CurrentValue = PodValue;
                            }
                        }
                    }
                }
                AnalyticsHelper.logEvent("Dryer Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for dryer sheets");

    }

    static void onDetergentUpClick(DryerDetailFragment fragment, View v) {
        fragment.onDetergentUpClick(v);
    }

    private boolean onDetergentDownLongClick(View v) {
                layoutDryer = true;

                boolean value = false;
                boolean isOrderShipped = false;

                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int dryerOrderDetails = 0; dryerOrderDetails < mAmazonSlotDetailList.size(); dryerOrderDetails++) {
                        if (mAmazonSlotDetailList.get(dryerOrderDetails).getType().contains(getString(R.string.slot_dryer))) {
                            SlotDetails slotdetails = mAmazonSlotDetailList.get(dryerOrderDetails);
                            reorderVal = slotdetails.getSlotsOrderedInformation().getReorderQty();
                            value = slotdetails.getSlotsOrderedInformation().getOrders().size() > 0 && slotdetails.getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() && slotdetails.getSlotsOrderedInformation().isSlotOrderPlaced();
                            isOrderShipped = slotdetails.getSlotsOrderedInformation().getOrders().size() > 0 && slotdetails.getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                        }
                    }
                }

                CurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                PodValue = CurrentValue;
                if (CurrentValue > 0) {
                    // A long press steps down by five, stopping at 0: a count of 12 gives 7.
                    PodValue = Math.max(CurrentValue - 5, 0);
                }
                // Applies the same reorder rule as a single tap to the five-step proposal. For
                // example, shown 7 with reorder level 3 proposes 2 and opens the dialog.
                if (!(value) && (!isOrderShipped) && PodValue <= reorderVal) {
                    showReorderFragment();
                } else {
                    if (PodValue != CurrentValue) {
                        mAmazonView.setViewDetergentText(String.valueOf(PodValue));

                        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                            for (int dryerOrderDetails = 0; dryerOrderDetails < mAmazonSlotDetailList.size(); dryerOrderDetails++) {
                                if (mAmazonSlotDetailList.get(dryerOrderDetails).getType().contains(getString(R.string.slot_dryer))) {
                                    mMercuryStore.putCurrentValueToOrderSchedule(mDryer.getId(), mAmazonSlotDetailList.get(dryerOrderDetails).getSlotId(), PodValue);
                                    mAmazonSlotDetailList.get(dryerOrderDetails).getSlotsOrderedInformation().setCurrentQty(PodValue);
                                    CurrentValue = PodValue;
                                }
                            }
                        }
                    }
                }
                AnalyticsHelper.logEvent("Dryer Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for dryer sheets");
                return true;
    }

    static boolean onDetergentDownLongClick(DryerDetailFragment fragment, View v) {
        return fragment.onDetergentDownLongClick(v);
    }

    private boolean onDetergentUpLongClick(View v) {
                layoutDryer = true;

                CurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                PodValue = CurrentValue;
                // Only the starting count is checked against 1000, so 998 becomes 1003.
                if (CurrentValue < 1000) {
                    PodValue = CurrentValue + 5;
                    mAmazonView.setViewDetergentText(String.valueOf(PodValue));
                }

                if (PodValue != CurrentValue) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int dryerSlotDetails = 0; dryerSlotDetails < mAmazonSlotDetailList.size(); dryerSlotDetails++) {
                            if (mAmazonSlotDetailList.get(dryerSlotDetails).getType().contains(getString(R.string.slot_dryer))) {
                                mMercuryStore.putCurrentValueToOrderSchedule(mDryer.getId(), mAmazonSlotDetailList.get(dryerSlotDetails).getSlotId(), PodValue);
                                mAmazonSlotDetailList.get(dryerSlotDetails).getSlotsOrderedInformation().setCurrentQty(PodValue);
                                CurrentValue = PodValue;
                            }
                        }
                    }
                }
                AnalyticsHelper.logEvent("Dryer Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for dryer sheets");
                return true;
    }

    static boolean onDetergentUpLongClick(DryerDetailFragment fragment, View v) {
        return fragment.onDetergentUpLongClick(v);
    }
}
