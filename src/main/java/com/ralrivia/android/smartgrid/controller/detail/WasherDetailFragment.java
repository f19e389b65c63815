package com.ralrivia.android.smartgrid.controller.detail;

import android.widget.CompoundButton;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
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
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.TimeInfoViewCombo;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusButton;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusComboButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.DetergentStatusButton;
import com.ralrivia.android.smartgrid.view.button.RadiantLevel1Button;
import com.ralrivia.android.smartgrid.view.button.RadiantLevel2Button;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonSetupViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import timber.log.Timber;

/**
 * Washer subclass of ApplianceDetailFragment. It overrides the element list, the item views, the
 * status buttons and the control getters, and keeps the appliance cast to Washer in mWasher so
 * that washer-specific checks can be called without casting again.
 */
public class WasherDetailFragment extends ApplianceDetailFragment{
    /**
     * Value put under the command header of every request assembled here by hand; KEY_HEADER_SAID
     * carries the appliance's said, which tells the store which appliance the body attributes are
     * for.
     */
    public static final String SET_ATTRIBUTES = "setAttributes";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String KEY_HEADER_SAID = "said";
    /**
     * Request codes given to dialogs through setTargetFragment. onActivityResult treats 5 and 15
     * as a confirmed counter change, writing mPodValue to the matching slots, and treats 20 as a
     * prompt to redraw the setup view in its non-manage state.
     */
    private static final int REQUEST_CODE_NEW_REORDER_DIALOG = 5;
    private static final int REQUEST_CODE_UPDATE_VALUE_DIALOG = 15;
    private static final int REQUEST_CODE_SAVE_PODS_DATA = 20;
    /**
     * Fragment-manager tag that showReorderFragment looks up before building a dialog, so that a
     * second reorder dialog is never stacked over one that is already attached.
     */
    protected static final String TAG_NEW_REORDER_DIALOG = "WhirlpoolFragment.NewReorderDialog";
    protected static final String TAG_UPDATE_VALUE_DIALOG = "WhirlpoolFragment.UpdateValueDialog";
    final Handler handler = new Handler();
    /**
     * Set in onCreate when the current location's country equals the country_us string, ignoring
     * case; it gates the replenishment rows for other washers and the BUY_SUPPLIES row for JANUS
     * and VMAX20 keys.
     */
    boolean isLocationUS;
    /**
     * Filled lazily by getAppliance through loadAppliance, or by setAppliance. Many methods read
     * it directly rather than through getAppliance, so they depend on an earlier getAppliance call
     * having loaded it.
     */
    private Washer mWasher;
    /**
     * Each list item below is created once and reused; its getter rewrites text, enabled state,
     * checked state and listener on every call, which is what lets updateUI call those getters
     * again and again.
     */
    private ApplianceControlSwitchListItem mQuietModeSwitch;
    private ApplianceControlSwitchListItem mFanFreshSwitch;
    protected RemoteControlButtonListItem mRemoteControlButton;
    protected RemoteControlButtonListItem mLoadFreshButton;
    private ApplianceControlSwitchListItem mControllockSwitch;
    List<String> appList;
    /**
     * Which counter the reorder dialog refers to. The pod buttons set these, the down buttons also
     * clear the other one, and onActivityResult reads and then clears them.
     */
    boolean layoutAffresh = false;
    boolean layoutDetergent = false;
    /**
     * True only after refreshAmazonReplenishView finds both the detergent and the affresh_cc slots
     * unsubscribed and disabled; the unsubscribe button then opens the settings screen instead of
     * the teaser page. getAmazonSetUp resets it to false when no slots or no token are present.
     */
    boolean boolUnsubscribe = false;
    /*Timer Variable*/
    Timer timer = new Timer();
    TimerTask doAsynchronousTask;
    /**
     * Kept so showReorderFragment can see whether the dialog it built earlier is still showing.
     */
    WhirlpoolAlertDialogFragment newReorderConfirmDialog;
    WhirlpoolAlertDialogFragment newUpdateValueDialog;
    private boolean isFanFresh;
    private boolean isFanFreshChanged;
    /**
     * Replenishment details for this washer, taken from mAmazonDetailsProviderManager or from the
     * latest slot event; only the first group of the first entry feeds mAmazonSlotDetailList.
     */
    private List<ReplenishmentDetails> amazonDetailslist;
    /**
     * Flat list of slots that every counter button, manage button and view refresh reads.
     * getFirstOrderDeliveredItems and the slot-fetched event rebuild it from amazonDetailslist.
     */
    List<SlotDetails> mAmazonSlotDetailList;
    private ApplianceAmazonSetupViewListItem mAmazonView;
    private ApplianceAmazonManageViewItem mAmazonManageView;

    int manageAffreshRulesetId = 0;
    int manageDetergentRulesetId = 0;
    /**
     * Current smart tip title and content, set by getGeneralTips and by the
     * LoadSmartTipSuccessMessage handler; getSmartTipTitleResId returns the title, while the
     * content shown comes from encodedTipContent.
     */
    private String smartTipTitle = null;
    private String smartTipContent = null;
    /*this variable will be used for show encoded smart tip description*/
    private String encodedTipContent = null;
    private int ReorderValue = 0;
    /**
     * Counter value before a pod button press and the value it proposes. On a confirmed dialog
     * onActivityResult writes mPodValue to the slots; on a cancelled one it puts mCurrentValue
     * back into the view.
     */
    private int mCurrentValue = 0;
    private int mPodValue = 0;
    private int MaxValue = 0;
    private int CurrentPageSelected = 0;
    private LocationClass checkLocation;

    /**
     * Access token for the replenishment screens, set by the AmazonAuthDataFetchedMessage handler.
     * Every use checks it for null or empty first and then shows the amazon_service_start_failed
     * toast, the teaser page or nothing instead.
     */
    private String mAccessToken = "";

    /**
     * Creates the fragment with the appliance id in its arguments bundle under the key
     * ApplianceDetailFragment.Appliance.
     */
    public static WasherDetailFragment newInstance(int applianceId) {
        WasherDetailFragment washerDetailFragment = new WasherDetailFragment();

        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);

        // ApplianceDetailFragment reads the id back into mApplianceId, which the detail and
        // settings screens opened below use.
        washerDetailFragment.setArguments(args);

        return washerDetailFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate runs first; the rest of the method starts the asynchronous requests
        // and sets the location flag before any rows are built.
        super.onCreate(savedInstanceState);
        AnalyticsHelper.trackScreen(getActivity(), "WasherDetails");
        // fetchAmazonDetails only sends its requests if mWasher is already set; the getAppliance
        // call inside loadGeneralTipsData on the next line is what loads it when nothing earlier
        // has.
        fetchAmazonDetails();
        loadGeneralTipsData();
        appList = new ArrayList<>();
        checkLocation = mMercuryStore.getCurrentLocation();
        // A null location gives an empty country code, which never matches country_us, so
        // isLocationUS keeps its default false.
        String countryCode = checkLocation != null ? String.valueOf(checkLocation.getCountry()) : "";
        if (countryCode.equalsIgnoreCase(getString(R.string.country_us))) {
            isLocationUS = true;
        }
        // Starts the stain-guide download when the DA feature is on; it must follow
        // loadGeneralTipsData only in that both need getAppliance to return the washer.
        loadDAStainCMS();
        // Chooses the analytics label from the model key; a null appliance or any other key falls
        // through to the WasherV10K label.
        if (getAppliance() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            AnalyticsHelper.logEvent("ApplianceListFragment", "Dashboard__VMAX20WHIRLPOOLWASHER", "ApplianceScreen", "ViewAppliance");
        } else if (getAppliance() != null && getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) {
            AnalyticsHelper.logEvent("ApplianceListFragment", "Dashboard__LAUNDRYWHRJANUSWASHER", "ApplianceScreen", "ViewAppliance");
        } else
            AnalyticsHelper.logEvent("ApplianceListFragment", "Dashboard__WasherV10K", "ApplianceScreen", "ViewAppliance");

    }

    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        // getAppliance comes first because later lines read mWasher directly and it may not be
        // loaded yet.
        Appliance appliance = getAppliance();

        List<ApplianceItemElement> elements = new ArrayList<ApplianceItemElement>();

        // Both lists are replaced on every call, so the slot list is rebuilt from the provider's
        // cached details each time the element list is built; the first assignment is immediately
        // overwritten by the provider result.
        amazonDetailslist = new ArrayList<>();
        mAmazonSlotDetailList = new ArrayList<>();
        amazonDetailslist = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mWasher.getId());
        // Fills the fresh mAmazonSlotDetailList and marks delivered orders before any row that
        // reads it is built.
        getFirstOrderDeliveredItems();

        // JANUS and VMAX20 keys get a fixed list of rows; every other washer gets rows only for
        // the attributes its data model declares, through getItemListForWasher.
        if (appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            // Janus and VMAX washer display details
            elements.add(new ApplianceItemElement(ApplianceItemType.INFO));
            elements.add(new ApplianceItemElement(ApplianceItemType.STATUS));
            // The stain and task rows both depend on the same isDAFeatureEnable check, so they
            // appear together or not at all.
            if (WCloudUtils.isDAFeatureEnable(getAppliance())) {
                elements.add(new ApplianceItemElement(ApplianceItemType.TREAT_A_STAIN));
            }
            if (WCloudUtils.isDAFeatureEnable(getAppliance())) {
                elements.add(new ApplianceItemElement(ApplianceItemType.ASSIGN_A_TASk));
            }
            elements.add(new ApplianceItemElement(ApplianceItemType.CYCLES));
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_START));
            elements.add(new ApplianceItemElement(ApplianceItemType.UTILITY_CYCLE));
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.QUIET_MODE));
            // The control-lock row is added only when isJanusVmaxWasher is false for this key.
            if (!getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.CONTROL_LOCK_MODE));
            }
        } else {
            elements.add(new ApplianceItemElement(ApplianceItemType.INFO));
            elements = getItemListForWasher(elements, appliance);
        }
        // BUY_SUPPLIES is US-only for JANUS and VMAX20 keys but is added unconditionally for every
        // other washer.
        if (appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            if (isLocationUS) {
                elements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
            }
        } else {
            elements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
        }
        // These three rows close the list for every model, in this order, before the optional
        // smart tip.
        elements.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
        elements.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
        elements.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));

        // Both getters fall back to string resources when no tip is loaded, and getString does not
        // return null, so this row is added on every call; calling them also picks a tip through
        // getGeneralTips if no content has been picked yet.
        if (getSmartTipResId() != null && getSmartTipTitleResId() != null) {
            elements.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));
        }

        return elements;
    }

    /**
     * Appends rows for washers outside the JANUS and VMAX20 keys, one check per row, and returns
     * the same list it was given. Order matters only as the order of the returned list; an INFO
     * row is already at its head.
     */
    private List<ApplianceItemElement> getItemListForWasher(List<ApplianceItemElement> elements, Appliance appliance) {
        /*Check for the status*/
        if (modelHasAttribute("DetergentDispenseStatus") || modelHasAttribute("AffreshNeeded")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.STATUS));
        }

        /*Check AMAZON ORDER MANAGE*/
        if (isLocationUS) {
            elements.add(new ApplianceItemElement(ApplianceItemType.AMAZON_ORDER_MANAGE, CustomDisplayType.AMAZON_ORDER_MANAGE));
        }

        /*Add Cycles*/
        if (modelHasAttribute("Compartment_DownloadCyclePersist")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CYCLES));
        }

        /*Delay*/
        if (modelHasAttribute("Compartment_DelayMinutes")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.DELAY_START));
        }

        /*Remote Start*/
        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_START));


        /*Add Quiet Mode*/
        if (modelHasAttribute("Appliance_QuietModeEnabled")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.QUIET_MODE));
        }

        /*Fan Fresh*/
        if (appliance.hasDDMAttribute("FanFreshStatus")) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.FAN_FRESH));
        }


        /*Add Load Fresh*/
        if (appliance.isV10kWasher(appliance.getDateModelKey())) {
            elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.LOAD_FRESH));
        }


        // The setup view needs both the V10K model check and a US location.
        if (appliance.isV10kWasher(appliance.getDateModelKey()) && isLocationUS) {
            elements.add(new ApplianceItemElement(ApplianceItemType.AMAZON_SETUP, CustomDisplayType.AMAZON_SETUP_VIEW));
        }

        return elements;
    }

    /**
     * Copies the slots of the first group of the first replenishment entry into
     * mAmazonSlotDetailList, then marks a slot's ordered information as first-order-delivered when
     * any of its orders has a state containing Delivered. The flag is only ever set to true here,
     * never cleared. Callers hand it a new or cleared list; slots already in the list would stay
     * after the copied ones.
     */
    private void  getFirstOrderDeliveredItems() {
        if (amazonDetailslist != null && amazonDetailslist.size() != 0) {
            if (amazonDetailslist.get(0).getGroup() != null &&
                    amazonDetailslist.get(0).getGroup().size() != 0) {
                if (amazonDetailslist.get(0).getGroup().get(0).getSlots().size() != 0) {

                    // Inserting at index i into a list that starts empty is the same as appending,
                    // so the slots keep their source order.
                    for (int i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                        mAmazonSlotDetailList.add(i, amazonDetailslist
                                .get(0).getGroup().get(0).getSlots().get(i));
                    }
                    if (mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {

                            // Uses contains rather than equals, so any order state string with
                            // Delivered in it counts; for example states Shipped and Delivered on
                            // one slot mark it, Shipped alone does not.
                            for (int k = 0; k < mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size(); k++) {
                                if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(k).getOrderState().contains("Delivered")) {
                                    mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered = true;

                                }
                            }
                        }

                    }

                }

            }
        }
    }

    /**
     * Only INFO rows get a view from this override; every other element type returns null here.
     */
    @Override
    protected View getApplianceItemView(ApplianceItemElement element, View convertView, ViewGroup parent) {
        switch (element.getType()) {
            case INFO:
                return getApplianceInfoView(convertView, parent);
            default:
                return null;
        }
    }

    private View getApplianceInfoView(View convertView, ViewGroup parent) {
        Appliance appliance = getAppliance();


        // The cast of convertView follows the model branch, so a recycled view is expected to have
        // been made by the same branch for the same appliance.
        if (appliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || appliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            TimeInfoViewCombo comboTimeView = (TimeInfoViewCombo) convertView;

            // A null convertView means no view to recycle, so a new one is created; either way the
            // washer is bound again.
            if (comboTimeView == null) {
                comboTimeView = new TimeInfoViewCombo(getActivity());
            }

            comboTimeView.setAppliance(mWasher);
            return comboTimeView;
        } else {
            TimeInfoView view = (TimeInfoView) convertView;
            if (view == null) {
                view = new TimeInfoView(getActivity());
            }

            view.setAppliance(mWasher);
            return view;
        }
    }

    /**
     * Loads on first use; if loadAppliance leaves mWasher unset, callers get null and most of them
     * dereference it at once.
     */
    @Override
    protected Washer getAppliance() {
        if (mWasher == null) {
            loadAppliance();
        }

        return mWasher;
    }

    /**
     * The cast throws ClassCastException for any appliance that is not a Washer, so this fragment
     * only works with washers.
     */
    @Override
    protected void setAppliance(Appliance mAppliance) {

        mWasher = (Washer) mAppliance;
    }

    /**
     * Builds the status buttons in one of three ways by model key. JANUS keys get up to two
     * bulk-dispense buttons plus a combo affresh button, VMAX20 keys get at most one bulk-dispense
     * button plus the combo affresh button, and other washers get the affresh and detergent
     * buttons their attributes allow.
     */
    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {

        List<ApplianceStatusButton> list = new ArrayList<ApplianceStatusButton>();
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) {
            // The level-1 button is left out when the dispenser status string reads
            // BulkDispenseLevelDisabled, ignoring case.
            if (!getAppliance().getRadiantLevel1DetergentStatus().toString().equalsIgnoreCase ("BulkDispenseLevelDisabled")) {

                RadiantLevel1Button radiant1Button = new RadiantLevel1Button(getActivity());
                radiant1Button.setRadiantDetergentStatus1Level(getAppliance().getRadiantLevel1DetergentStatus(), getAppliance());
                // The DDM literal is looked up with DetergentStatus as the default value returned
                // when the key is missing.
                String mJanusRadiantEnglishText = getCMSFeatureJanus(getAppliance(), "WashCavity_OpStatusBulkDispense1Level.Label", "DetergentStatus");
                String parsedKey = getString(R.string.detergent_status);

                // Re-decodes the CMS text: each character is turned back into one ISO-8859-1 byte
                // and the bytes are read as UTF-8, so text such as Ã© becomes é. parsedKey keeps
                // the detergent_status resource only if this conversion throws.
                try {
                    parsedKey = new String(mJanusRadiantEnglishText.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
                radiant1Button.setTitleText(parsedKey);
                radiant1Button.getStatusDisplayLayout().setOnClickListener(new WasherDetailFragmentJanusBulkDispense1StatusClickListener(this));

                // The level-1 tip is passed on as returned by setRadiantChamberSmartTip, without
                // the byte re-decoding applied to the level-2 tip below.
                String smartTipRadiant = setRadiantChamberSmartTip("WashCavity_OpStatusBulkDispense1Level", mWasher);
                String mDescription = smartTipRadiant;
                // Copied into a final local because parsedKey is reassigned inside the try, and an
                // anonymous listener can only capture effectively final variables.
                String finalParsedKey = parsedKey;
                radiant1Button.getDisplayInfoButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey, mDescription);
                        startActivity(detailIntent);
                    }
                });
                list.add(radiant1Button);
            }

            // The level-2 button is left out when its status string equals
            // BulkDispenseLevelDisabled exactly.
            if (!getAppliance().getRadiantLevel2DetergentStatus().toString().equals("BulkDispenseLevelDisabled")) {
                RadiantLevel2Button radiant2Button = new RadiantLevel2Button(getActivity());
                radiant2Button.setRadiantDetergentStatus2Level(getAppliance().getRadiantLevel2DetergentStatus(), getAppliance());
                // The label key embeds the current level-2 selection from the shadow: for a
                // selection value S it becomes
                // WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues.S.Label,
                // so the label follows the chosen selection.
                String shadowKeyJnaus = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_OpSetBulkDispense2Selection");
                String key = "WashCavity_OpStatusBulkDispense2Level" + "." + "WashCavity_OpSetBulkDispense2Selection" + "." + "EnumValues" + "." + shadowKeyJnaus + "." + "Label";
                String mJanusRadiant2EnglishText = getCMSFeatureJanus(getAppliance(), key, "DetergentStatus");
                String parsedKey = getString(R.string.detergent_status);
                try {
                    parsedKey = new String(mJanusRadiant2EnglishText.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
                radiant2Button.setTitleText(parsedKey);
                radiant2Button.getStatusDisplayLayout().setOnClickListener(new WasherDetailFragmentJanusBulkDispense2StatusClickListener(this));

                // Unlike level 1, this tip is re-decoded from ISO-8859-1 bytes to UTF-8;
                // mDescription stays empty if the conversion throws.
                String smartTipRadiant = setRadiantChamberSmartTip("WashCavity_OpStatusBulkDispense2Level", mWasher);
                String mDescription = "";
                try {
                    mDescription = new String(smartTipRadiant.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
                String finalParsedKey = parsedKey;
                String finalMDescription = mDescription;
                radiant2Button.getDisplayInfoButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey, finalMDescription);
                        startActivity(detailIntent);
                    }
                });
                list.add(radiant2Button);
            }

            // The combo affresh button is added on every JANUS call, after any bulk-dispense
            // buttons, with no attribute check.
            AffreshStatusComboButton affreshStatusButton = new AffreshStatusComboButton(getActivity());
            affreshStatusButton.setAffreshStatus(getAppliance().getAffreshStatusCombo(), getAppliance());
            // The default here is null, so parsedKey keeps the affresh_status resource unless the
            // DDM literals hold the label key, in which case getDisplayString formats that value.
            String affreshKey = getCMSFeatureJanus(getAppliance(), "WashCavity_CycleStatusCleanReminder.Label", null);
            String parsedKey = getString(R.string.affresh_status);
            if (affreshKey != null) {
                parsedKey = WCloudUtils.getDisplayString(affreshKey);
            }
            affreshStatusButton.setTitleText(parsedKey);
            affreshStatusButton.getStatusDisplayLayout().setOnClickListener(new WasherDetailFragmentJanusAffreshStatusClickListener(this));

            // The tip is looked up with the current appliance id from mApplianceManager as the
            // second argument, where other lookups pass the model key; the feature name is the
            // fallback argument.
            String smartTip = WCloudUtils.getCMSValueFromKey(getActivity(), mApplianceManager.getCurrentApplianceId(), "WashCavity_CycleStatusCleanReminder" + "." + "SmartTip", "WashCavity_CycleStatusCleanReminder");
            try {

                smartTip = new String(smartTip.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
            String finalParsedKey = parsedKey;
            String mDescription = smartTip;
            affreshStatusButton.getDisplayInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey, mDescription);
                    startActivity(detailIntent);
                }
            });
            // The affresh button is the last one in this branch, so its bottom border is hidden.
            affreshStatusButton.setBottomBorderVisibleGone();
            list.add(affreshStatusButton);
        } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {

            // The dispenser button appears when detergent dispensing is permanently enabled or
            // disabled only for the next cycle; in the second case the status is forced to
            // DISABLED and the button is dimmed and disabled below.
            if ((isDispenserDetergentActive() == true || isDispDetDisabledForNext())) {
                RadiantLevel1Button radiant1Button = new RadiantLevel1Button(getActivity());
                DetergentAppliance.VmaxDetergentStatus2Level mVmaxDetergentStatus;
                if (isDispDetDisabledForNext()) {
                    mVmaxDetergentStatus = DetergentAppliance.VmaxDetergentStatus2Level.DISABLED;
                } else {
                    mVmaxDetergentStatus = getAppliance().getVmax1DetergentStatus();
                }

                radiant1Button.setVmaxDetergentStatus2Level(mVmaxDetergentStatus, getAppliance());
                String mJanusRadiantEnglishText = getCMSFeatureJanus(getAppliance(), "WashCavity_OpStatusBulkDispense1Level.Label", "DetergentStatus");
                String parsedKey = getString(R.string.detergent_status);
                try {
                    parsedKey = new String(mJanusRadiantEnglishText.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
                radiant1Button.setTitleText(parsedKey);
                radiant1Button.getStatusDisplayLayout().setOnClickListener(new WasherDetailFragmentVmaxBulkDispense1StatusClickListener(this));

                String smartTipRadiant = setRadiantChamberSmartTip("WashCavity_OpStatusBulkDispense1Level", mWasher);
                String mDescription = smartTipRadiant;
                String finalParsedKey = parsedKey;
                radiant1Button.getDisplayInfoButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey, mDescription);

                        startActivity(detailIntent);
                    }
                });
                // Half alpha with setEnabled(false) marks the dispenser as off for the next cycle
                // while still showing its row.
                if (isDispDetDisabledForNext()) {
                    radiant1Button.setAlpha(0.5f);
                    radiant1Button.setEnabled(false);
                }
                list.add(radiant1Button);

            }


            String affreshKey;
            // Built the same way as the JANUS combo button above, but wired to the VMAX status
            // click listener.
            AffreshStatusComboButton affreshStatusButton = new AffreshStatusComboButton(getActivity());
            affreshStatusButton.setAffreshStatus(getAppliance().getAffreshStatusCombo(), getAppliance());
            affreshKey = getCMSFeatureJanus(getAppliance(), "WashCavity_CycleStatusCleanReminder.Label", null);
            String parsedKey = getString(R.string.affresh_status);
            if (affreshKey != null) {
                parsedKey = WCloudUtils.getDisplayString(affreshKey);
            }
            affreshStatusButton.setTitleText(parsedKey);
            affreshStatusButton.getStatusDisplayLayout().setOnClickListener(new WasherDetailFragmentVmaxAffreshStatusClickListener(this));

            String smartTip = WCloudUtils.getCMSValueFromKey(getActivity(), mApplianceManager.getCurrentApplianceId(), "WashCavity_CycleStatusCleanReminder" + "." + "SmartTip", "WashCavity_CycleStatusCleanReminder");
            try {

                smartTip = new String(smartTip.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
            String finalParsedKey = parsedKey;
            String mDescription = smartTip;
            affreshStatusButton.getDisplayInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey, mDescription);

                    startActivity(detailIntent);
                }
            });
            affreshStatusButton.setBottomBorderVisibleGone();
            list.add(affreshStatusButton);
        } else {
            // Other washers: each button is added only when the DDM declares the matching
            // attribute, and neither needs a model-key check.
            if (modelHasAttribute("AffreshNeeded")) {
                AffreshStatusButton affreshStatusButton = new AffreshStatusButton(getActivity());
                affreshStatusButton.setAffreshStatus(getAppliance().getAffreshStatus());
                // getCMSFeature reads the mobile feature literals; the default AffreshStatus comes
                // back when the key AffreshStatus.Name is missing.
                String parsedKey = getCMSFeature(getAppliance(), "AffreshStatus.Name", "AffreshStatus");

                // tempKey keeps the affresh_status resource only when the byte conversion throws.
                String tempKey = getString(R.string.affresh_status);
                try {
                    tempKey = new String(parsedKey.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
                affreshStatusButton.setTitleText(tempKey);
                affreshStatusButton.getDisplayInfoButton().setOnClickListener(new WasherDetailFragmentAffreshInfoClickListener(this));
                affreshStatusButton.setBottomBorderVisibleGone();
                list.add(affreshStatusButton);
            }

            if (modelHasAttribute("DetergentDispenseStatus")) {
                DetergentStatusButton detergentStatusButton = new DetergentStatusButton(getActivity());
                detergentStatusButton.setDetergentStatus(getAppliance().getDetergentStatus());
                // The detergent label is used as read from the feature literals, without byte
                // re-decoding.
                String parsedKey = getCMSFeature(getAppliance(), "DetergentStatus.Name", "DetergentStatus");

                detergentStatusButton.setTitleText(parsedKey);
                detergentStatusButton.getDisplayInfoButton().setOnClickListener(new WasherDetailFragmentDetergentInfoClickListener(this));
                list.add(detergentStatusButton);
            }

        }
        return list;
    }

    /**
     * True only for the status string BulkDispenseEnablePermanentlyEnabled, compared ignoring
     * case.
     */
    private boolean isDispenserDetergentActive() {
        return getAppliance().getDetergentEnableStatus().toString().equalsIgnoreCase ("BulkDispenseEnablePermanentlyEnabled") ? true : false;
    }

    /**
     * True only for BulkDispenseEnableNextCycleDisabled, the state in which the VMAX20 dispenser
     * button is shown dimmed and disabled.
     */
    private boolean isDispDetDisabledForNext() {
        return getAppliance().getDetergentEnableStatus().toString().equalsIgnoreCase ("BulkDispenseEnableNextCycleDisabled") ? true : false;
    }

    /**
     * Builds the key feature.SmartTip, for example WashCavity_X becomes WashCavity_X.SmartTip,
     * looks it up for the washer's model key with the feature name as the fallback argument,
     * formats it with getDisplayString and re-decodes the result from ISO-8859-1 bytes to UTF-8.
     * If the conversion throws, the formatted text is returned as it was.
     */
    public String setSmartTip(String feature, Washer washer) {
        String key = feature + "." + "SmartTip";
        String mSmartTip = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), washer.getDateModelKey(), key, feature));
        String parsedKey = mSmartTip;
        try {
            parsedKey = new String(mSmartTip.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Timber.e("WhirlpoolFragment", e.getMessage());

        }
        return parsedKey;
    }

    /**
     * Reuses one switch item and refreshes its label, enabled state, checked state and listener on
     * every call. The string resources are starting values; for JANUS and VMAX20 keys they are
     * replaced by CMS values when the model key is known.
     */
    protected ApplianceControlSwitchListItem getQuietModeSwitch() {
        if (mQuietModeSwitch == null) {
            mQuietModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        String quietModeText = getString(R.string.quiet_mode);
        String genericQuietModeText = getString(R.string.quiet_mode);
        String description = getString(R.string.quiet_mode_description);
        if (mWasher.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mWasher.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            // All three CMS lookups pass their feature name as the fallback argument.
            if (getAppliance() != null && getAppliance().getDateModelKey() != null) {
                String quietModeEnableKey = "Appliance_QuietModeEnabled" + "." + "Label";
                String genericQuietModeKey = "Generic_QuietMode" + "." + "Label";
                String quietModeDescriptionKey = "Generic_QuietMode" + "." + "SmartTip";
                quietModeText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), quietModeEnableKey, "Appliance_QuietModeEnabled");
                genericQuietModeText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), genericQuietModeKey, "Generic_QuietMode");
                description = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), quietModeDescriptionKey, "Generic_QuietMode");
            }

            // A result equal to Generic_QuietMode, the fallback argument passed above, is treated
            // as no generic label, so the model-specific label is shown instead.
            if (genericQuietModeText != null && !genericQuietModeText.equalsIgnoreCase("Generic_QuietMode")) {
                mQuietModeSwitch.setText(genericQuietModeText);
            } else {
                mQuietModeSwitch.setText(quietModeText);
            }

            // The switch can only be toggled while the washer is online and not in special mode;
            // control lock uses the same rule.
            mQuietModeSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            mQuietModeSwitch.setSwitchChecked(getAppliance().isJanusQuieteModeEnabled(mWasher.getDateModelKey()));
            mQuietModeSwitch.setInfoButtonVisibility(true);
            // The description is copied into a final local so the anonymous info listener can
            // capture it.
            String mQuietModeDesc = description;
            mQuietModeSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The info screen title is always the quiet_mode resource; only its body text
                    // comes from CMS.
                    Intent detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.quiet_mode), WCloudUtils.getDisplayString(mQuietModeDesc));
                    startActivity(detailIntent);
                }
            });

            // The listener class depends on the branch: the JANUS/VMAX one sends tone volumes, the
            // other sends Appliance_EnterQuietMode.
            mQuietModeSwitch.setSwitchListener(new WasherDetailFragmentJanusVmaxQuietModeCheckedChangeListener(this));

        } else {
            // The CMS label is used only when the appliance and its model key are present;
            // otherwise the quiet_mode resource stays.
            String quietModeLabel = getAppliance() != null && getAppliance().getDateModelKey() != null
                    ? WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Appliance_QuietModeEnabled.Label", "Appliance_QuietModeEnabled")
                    : quietModeText;
            mQuietModeSwitch.setText(quietModeLabel);
            mQuietModeSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            mQuietModeSwitch.setSwitchChecked(getAppliance().isQuietModeEnabled());
            mQuietModeSwitch.setSwitchListener(new WasherDetailFragmentQuietModeCheckedChangeListener(this));

        }
        return mQuietModeSwitch;
    }

    /**
     * Dispatches on the element's extra value; anything other than the three custom switch types
     * is left to the base class.
     */
    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement element) {
        if (CustomDisplayType.FAN_FRESH.equals(element.getExtra())) {
            return getFanFreshSwitch();
        } else if(CustomDisplayType.QUIET_MODE.equals(element.getExtra())) {
            return getQuietModeSwitch();
        } else if(CustomDisplayType.CONTROL_LOCK_MODE.equals(element.getExtra())) {
            return getControlLockSwitch();
        } else {
            return super.getControlSwitch(element);
        }
    }

    /**
     * Both branches build the same switch with the same label lookup, enabled rule and checked
     * state; they differ in where the info text comes from and in the listener class, though both
     * listeners send Sys_OpSetControlLock as 1 or 0.
     */
    protected ApplianceControlSwitchListItem getControlLockSwitch() {

        if(!mWasher.isJanusWasher(mWasher.getDateModelKey()) && !mWasher.isJanusVmaxWasher(mWasher.getDateModelKey())){
            if(mControllockSwitch == null) {
                mControllockSwitch = new ApplianceControlSwitchListItem(getActivity());
            }
            String Disp2DetergentEnableKey = "Sys_OpSetControlLock.Label";
            String Disp2Enable = WCloudUtils.getCMSValueFromKey(getContext(), mWasher.getDateModelKey(), Disp2DetergentEnableKey, "Sys_OpSetControlLock");
            // A null formatted label falls back to the control_lock_mode resource.
            Disp2Enable = WCloudUtils.getDisplayString(Disp2Enable);
            if (Disp2Enable == null) {
                Disp2Enable = getString(R.string.control_lock_mode);
            }
            mControllockSwitch.setText(Disp2Enable);
            mControllockSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            mControllockSwitch.setSwitchChecked(getAppliance().isControlLockEnabled());
            mControllockSwitch.setInfoButtonVisibility(true);
            mControllockSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // On this branch the info text comes from resources, not from CMS.
                    Intent detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.control_lock), getString(R.string.control_lock_description));
                    startActivity(detailIntent);
                }
            });
            mControllockSwitch.setSwitchListener(new WasherDetailFragmentControlLockCheckedChangeListener(this));
        } else {

            if(mControllockSwitch == null) {
                mControllockSwitch = new ApplianceControlSwitchListItem(getActivity());
            }
            String Disp2DetergentEnableKey = "Sys_OpSetControlLock.Label";
            String Disp2Enable = WCloudUtils.getCMSValueFromKey(getContext(), mWasher.getDateModelKey(), Disp2DetergentEnableKey, "Sys_OpSetControlLock");
            String mDisp2EnableDescKey = "Sys_OpSetControlLock.SmartTip";
            // On this branch the info text is the CMS smart tip for Sys_OpSetControlLock,
            // re-decoded below.
            String mDisp2EnableDesc = WCloudUtils.getCMSValueFromKey(getContext(), mWasher.getDateModelKey(), mDisp2EnableDescKey, "Sys_OpSetControlLock");
            Disp2Enable = WCloudUtils.getDisplayString(Disp2Enable);
            if (Disp2Enable == null) {
                Disp2Enable = getString(R.string.control_lock_mode);
            }
            mControllockSwitch.setText(Disp2Enable);
            mControllockSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            mControllockSwitch.setSwitchChecked(getAppliance().isControlLockEnabled());
            mControllockSwitch.setInfoButtonVisibility(true);
            // mControlDesc stays null if the byte conversion throws, and that null is what the
            // info screen receives.
            String mControlDesc = null;
            try {
                mControlDesc = new String(mDisp2EnableDesc.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
            String finalMControlDesc = mControlDesc;
            mControllockSwitch.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.control_lock), finalMControlDesc);
                    startActivity(detailIntent);
                }
            });
            mControllockSwitch.setSwitchListener(new WasherDetailFragmentJanusVmaxControlLockCheckedChangeListener(this));

        }
        return mControllockSwitch;
    }

    /**
     * Label comes from CMS with FanFresh as the fallback argument, re-decoded to UTF-8; the
     * fan_fresh resource is used only when the appliance or model key is missing. The switch is
     * enabled when fan fresh is changeable and the washer is online; special mode is not checked
     * here.
     */
    protected ApplianceControlSwitchListItem getFanFreshSwitch() {
        if (mFanFreshSwitch == null) {
            mFanFreshSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        String key = getString(R.string.fan_fresh);
        if (getAppliance() != null && getAppliance().getDateModelKey() != null) {
            try {
                key = WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDateModelKey(), "ApplianceStateCode.EnumValues.FanFresh.Label", "FanFresh");
                key = new String(key.getBytes("ISO-8859-1"), "UTF-8");
            } catch (UnsupportedEncodingException e) {
                Timber.e("WhirlpoolFragment", e.getMessage());
            }
        }
        mFanFreshSwitch.setText(key);
        mFanFreshSwitch.setSwitchEnabled(getAppliance().isFanFreshChangeable() && getAppliance().isOnline());
        mFanFreshSwitch.setSwitchChecked(getAppliance().isFanFreshOn());
        mFanFreshSwitch.setSwitchListener(new WasherDetailFragmentFanFreshCheckedChangeListener(this));
        return mFanFreshSwitch;
    }

    /**
     * Dispatches on the extra value: remote start and load fresh get custom items, other control
     * buttons are left to the base class.
     */
    @Override
    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement element) {
        if (CustomDisplayType.REMOTE_START.equals(element.getExtra())) {
            return getRemoteStartButton();
        } else if (CustomDisplayType.LOAD_FRESH.equals(element.getExtra())) {
            return getLoadFreshButton();
        } else {
            return super.getControlButton(element);
        }
    }

    /**
     * Creates the remote start item once, then on each call rewires its info button, label and
     * listener and sets its look from the washer's remote-control state. Washers outside the JANUS
     * and VMAX checks get a start/pause listener; the others get a start/cancel/resume listener
     * whose cancel opens a pause/end dialog.
     */
    protected RemoteControlButtonListItem getRemoteStartButton() {
        if (mRemoteControlButton == null) {
            mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
            // The on-state text is fixed at creation: cancel for JANUS and VMAX20 keys, pause for
            // every other washer.
            if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                mRemoteControlButton.setTextOn(R.string.cancel);
            } else {
                mRemoteControlButton.setTextOn(R.string.pause);
            }
            mRemoteControlButton.setTextOff(R.string.start);
        }
        mRemoteControlButton.setInfoButtonVisibility(true);
        mRemoteControlButton.setInfoButtonClickable(true);
        mRemoteControlButton.getInfoButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent detailIntent;
                String mDetergentEnableDesc;
                // Only models where isJanusWasher is true get remote_control_description_washer;
                // every other model gets the vmax text.
                if (getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
                    mDetergentEnableDesc = getString(R.string.remote_control_description_washer);
                    detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.remote_control), mDetergentEnableDesc);
                } else {

                    mDetergentEnableDesc = getString(R.string.remote_control_description_vmax_washer);
                    detailIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.remote_control), mDetergentEnableDesc);

                }
                startActivity(detailIntent);
            }
        });
        if (getAppliance() != null && getAppliance().getDateModelKey() != null) {
            // Smart-grid washers read RemoteControlEnabled.Label and format it with
            // getDisplayString; other models read XCat_RemoteSetRemoteControlEnable.Label
            // unformatted. Both pass the remote_control resource as the fallback argument.
            if(getAppliance().isSmartGridWasher(getAppliance().getDateModelKey())) {
                String remoteCycle = getString(R.string.remote_control);
                String remoteStartCycle = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "RemoteControlEnabled.Label", remoteCycle);
                remoteStartCycle = WCloudUtils.getDisplayString(remoteStartCycle);
                mRemoteControlButton.setText(remoteStartCycle);
            } else {
                String remoteCycle = getString(R.string.remote_control);
                String remoteStartCycle = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "XCat_RemoteSetRemoteControlEnable.Label", remoteCycle);
                mRemoteControlButton.setText(remoteStartCycle);
            }
        }

        // The listener is replaced on every call, and its type depends on the isJanusWasher and
        // isJanusVmaxWasher helpers rather than on the key-string checks used elsewhere.
        if (!getAppliance().isJanusWasher(getAppliance().getDateModelKey()) && !getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            mRemoteControlButton.setRemoteControlButtonListener(new RemoteControlButtonListItem
                    .RemoteControlButtonListener() {

                @Override
                public void onStartClicked() {
                    ApplianceCommandRequest remoteControlStart;
                    AnalyticsHelper.logEvent("WasherDetails", "WasherAppliance", "button_pressed", "Remote Control start");
                    // The local state is switched to PAUSE before the command is sent, so updateUI
                    // below already draws the button as running.
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.PAUSE);

                    remoteControlStart = new ApplianceCommandRequest();
                    remoteControlStart.setHeaderAttribute(KEY_HEADER_SAID, getAppliance().getSaid());
                    remoteControlStart.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);

                    // V10K washers start through System_Command with the StartCycle enum key; a
                    // pending delay (getDelayStartMinutes above 0) is zeroed in the same request
                    // so the cycle starts at once. Other washers send RemoteStartCycle 1.
                    if (getAppliance().isV10kWasher(getAppliance().getDateModelKey())) {
                        int remoteStartVal = getAppliance().getEnumKeyFromShadow("System_Command","StartCycle");
                        if(getAppliance().getDelayStartMinutes()>0){
                            remoteControlStart.setBodyAttribute("Compartment_DelayMinutes",0);
                        }
                        remoteControlStart.setBodyAttribute("System_Command" , remoteStartVal);
                    } else {
                        remoteControlStart.setBodyAttribute("RemoteStartCycle" , 1);
                    }
                    mMercuryStore.sendCommand(mWasher.getSaid(),
                            remoteControlStart,
                            Appliance.ApplianceRequestTag.START_CYCLE);
                    updateUI();
                }

                @Override
                public void onPauseClicked() {
                    ApplianceCommandRequest remoteControlPause;
                    AnalyticsHelper.logEvent("WasherDetails", "WasherAppliance", "button_pressed", "Remote Control Pause");
                    // Pausing switches the local state back to START so the button offers start
                    // again.
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                    if (getAppliance().isV10kWasher(getAppliance().getDateModelKey())) {
                        // V10K washers pause through System_Command with the PauseCycle enum key;
                        // other washers send RemotePauseCycle 1 through setCommandRequest.
                        int remoteStartVal = getAppliance().getEnumKeyFromShadow("System_Command","PauseCycle");
                        remoteControlPause = getAppliance().setCommandRequest("System_Command", remoteStartVal);
                    } else {
                        remoteControlPause = getAppliance().setCommandRequest("RemotePauseCycle", 1);
                    }
                    mMercuryStore.sendCommand(mWasher.getSaid(),
                            remoteControlPause,
                            Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                    updateUI();
                }

            });
        } else {
            mRemoteControlButton.setRadiantRemoteControlButtonListener(new RemoteControlButtonListItem.RadiantRemoteControlButtonListener() {

                @Override
                public void onStartClicked() {
                    AnalyticsHelper.logEvent("ComboDetails", "ComboAppliance", "button_pressed", "Remote Control start");
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.PAUSE);
                    // For VMAX20 washers with remote control enabled and the drawer dispenser
                    // open, only an alert is shown and no command is sent; updateUI at the end
                    // still runs.
                    if (getAppliance().isRemoteControlEnabled() && getAppliance().isDrawerDispenserOpen() && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                        WhirlpoolFragment.showAlertForDispenserOpen(getActivity(), getFragmentManager());
                    } else {
                        ApplianceCommandRequest remoteControlStart;
                        // && binds tighter than ||, so this reads (not VMAX20 and not JANUS) or
                        // state is not RESUME; a JANUS or VMAX20 washer in RESUME skips to the
                        // plain OperationsStart request at the end. The inner test has the same
                        // shape for START.
                        if (!(getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) && !(getAppliance().isJanusWasher(getAppliance().getDateModelKey())) || !getAppliance().getRemoteControlState().equals(RemoteControlAppliance.RemoteControlState.RESUME)) {
                            if (!(getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) && !(getAppliance().isJanusWasher(getAppliance().getDateModelKey())) || !getAppliance().getRemoteControlState().equals(RemoteControlAppliance.RemoteControlState.START)) {


                                if ((getAppliance().isJanusWasher(getAppliance().getDateModelKey())) || (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()))) {

                                    // Start with the cycle settings currently held in the shadow
                                    int cycleStatus = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                                    String delayTime = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_TimeSetDelayTime");
                                    String extraRinse = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetExtraRinseSelect");
                                    String cycleSelect = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetCycleSelect");
                                    String soilLevel = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetSoilLevel");
                                    String deepFill = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetDeepFillEnable");
                                    String fabricSoftener = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetFabricSoftenerEnable");
                                    String spinSpeed = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetSpinSpeed");
                                    String temperature = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetTemperature");
                                    String presoak = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetPresoakTimed");
                                    String freshening = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_CycleSetFresheningSelect");
                                    // Each shadow value is an enum name; getEnumKeyFromShadow
                                    // turns it back into the enum's numeric key, which is sent as
                                    // a string, so the appliance receives the settings it already
                                    // holds in numeric form.
                                    String delayTimeValue = String.valueOf(getAppliance().getEnumKeyFromShadow("Cavity_TimeSetDelayTime", delayTime));
                                    String extraRinseValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetExtraRinseSelect", extraRinse));
                                    String cycleSelectValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetCycleSelect", cycleSelect));
                                    String soilLevelValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetSoilLevel", soilLevel));
                                    String deepFillValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetDeepFillEnable", deepFill));
                                    String fabricSoftenerValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetFabricSoftenerEnable", fabricSoftener));
                                    String spinSpeedValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetSpinSpeed", spinSpeed));
                                    String temperatureValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetTemperature", temperature));
                                    String presoakValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetPresoakTimed", presoak));
                                    String fresheningValue = String.valueOf(getAppliance().getEnumKeyFromShadow("WashCavity_CycleSetFresheningSelect", freshening));
                                    remoteControlStart = new ApplianceCommandRequest();
                                    remoteControlStart.setBodyAttribute("Cavity_TimeSetDelayTime", delayTimeValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", extraRinseValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetCycleSelect", cycleSelectValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetSoilLevel", soilLevelValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetDeepFillEnable", deepFillValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetFabricSoftenerEnable", fabricSoftenerValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetSpinSpeed", spinSpeedValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetTemperature", temperatureValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetPresoakTimed", presoakValue);
                                    remoteControlStart.setBodyAttribute("WashCavity_CycleSetFresheningSelect", fresheningValue);
                                    // Unlike the settings above, the operation key is sent as an
                                    // int.
                                    remoteControlStart.setBodyAttribute("Cavity_OpSetOperations", cycleStatus);
                                    remoteControlStart.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
                                    remoteControlStart.setHeaderAttribute(KEY_HEADER_SAID, getAppliance().getSaid());
                                    // Constant-first equals is false when
                                    // getComboDelayStartAllowed returns null; only the value
                                    // Update adds DelayMinutes 0.
                                    if("Update".equals(getAppliance().getComboDelayStartAllowed()))
                                    {
                                        remoteControlStart.setBodyAttribute("DelayMinutes",0);
                                    }
                                    // During a delay countdown the delay is cancelled instead of starting the cycle
                                    if (getAppliance().getMachineState().equals("MachineStateDelayCountdownMode")) {
                                        // The start request built above is dropped; this sends
                                        // Cavity_OpSetOperations 1 with the delay time reset to 0,
                                        // tagged CANCEL_DELAY_START, and returns before the shared
                                        // send below, calling updateUI itself.
                                        ApplianceCommandRequest cancelDelayRequest = getAppliance().setCommandRequest("Cavity_OpSetOperations", 1);
                                        cancelDelayRequest.setBodyAttribute("Cavity_TimeSetDelayTime", "0");
                                        mMercuryStore.sendCommand(mWasher.getSaid(),
                                                cancelDelayRequest,
                                                Appliance.ApplianceRequestTag.CANCEL_DELAY_START);
                                        updateUI();
                                        return;
                                    }
                                } else if ((getAppliance().isJanusWasher(getAppliance().getDateModelKey())) || (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()))) {

                                    int cycleStatus = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                                    remoteControlStart = getAppliance().setCommandRequest("Cavity_OpSetOperations", cycleStatus);
                                 if("Update".equals(getAppliance().getComboDelayStartAllowed()))
                                 {
                                     remoteControlStart.setBodyAttribute("DelayMinutes",0);
                                 }
                                } else {
                                    // Washers outside the JANUS and VMAX checks start with
                                    // RemoteStartCycle 1.
                                    remoteControlStart = getAppliance().setCommandRequest("RemoteStartCycle", 1);
                                }

                            } else {

                                int remoteControlPauseStartVal;
                                // In START state the machine state is read from the shadow: a
                                // delay countdown turns this press into OperationsCancel, any
                                // other state into OperationsStart.
                                String currentMachineState =  getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_CycleStatusMachineState");
                                if(currentMachineState.equals("MachineStateDelayCountdownMode")){
                                    remoteControlPauseStartVal = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsCancel");
                                }else{
                                    remoteControlPauseStartVal = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                                }

                                remoteControlStart = getAppliance().setCommandRequest("Cavity_OpSetOperations", remoteControlPauseStartVal);
                            }
                        } else {
                            // A washer in RESUME state is started again with OperationsStart.
                            int remoteControlResumeVal = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                            remoteControlStart = getAppliance().setCommandRequest("Cavity_OpSetOperations", remoteControlResumeVal);

                        }
                        // All three request shapes go out with the START_CYCLE tag.
                        mMercuryStore.sendCommand(mWasher.getSaid(),
                                remoteControlStart,
                                Appliance.ApplianceRequestTag.START_CYCLE);
                    }

                    updateUI();

                }

                @Override
                public void onCancelClicked() {
                    // Sets the off label to cancel; the pause/end dialog opens only while remote
                    // control is enabled, otherwise the press does nothing more.
                    mRemoteControlButton.setTextOff(R.string.cancel);
                    if (getAppliance().isRemoteControlEnabled()) {
                        final MaterialDialog combo = new WHPMaterialDialogBuilder(getActivity())
                                .customView(R.layout.custom_dialog_cycle_combo, false)
                                .build();
                        mRemoteControlButton.setTextOff(R.string.cancel);
                        // Unchecks the toggle while the dialog decides what the press does.
                        mRemoteControlButton.setCheckedWithoutListener(false);

                        TextView pause_cycle_tv = (TextView) combo.findViewById(R.id.pause_cycle_tv);
                        TextView end_cycle_tv = (TextView) combo.findViewById(R.id.end_cycle_tv);
                        TextView cancel_cycle_tv = (TextView) combo.findViewById(R.id.cancel_cycle_tv);

                        // Pause choice: local state START, OperationsPause for JANUS and VMAX
                        // washers, sent with PAUSE_CYCLE, then the dialog closes.
                        pause_cycle_tv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                AnalyticsHelper.logEvent("ComboDetails", "ComboAppliance", "button_pressed", "Remote Control Pause");
                                getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                                ApplianceCommandRequest remoteControlPause;
                                if (!(getAppliance().isJanusWasher(getAppliance().getDateModelKey())) && !(getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()))) {
                                    remoteControlPause = getAppliance().setCommandRequest("RemotePauseCycle", 1);
                                } else {
                                    int remoteControlPauseVal = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsPause");
                                    remoteControlPause = getAppliance().setCommandRequest("Cavity_OpSetOperations", remoteControlPauseVal);
                                }
                                mMercuryStore.sendCommand(mWasher.getSaid(),
                                        remoteControlPause,
                                        Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                                updateUI();
                                combo.dismiss();
                            }

                        });

                        // End choice: OperationsCancel for JANUS and VMAX washers, still sent with
                        // the PAUSE_CYCLE tag and local state START.
                        end_cycle_tv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                AnalyticsHelper.logEvent("ComboDetails", "ComboAppliance", "button_pressed", "Remote Control Pause");
                                getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                                ApplianceCommandRequest remoteControlPause;
                                if (!(getAppliance().isJanusWasher(getAppliance().getDateModelKey())) && !(getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()))) {
                                    remoteControlPause = getAppliance().setCommandRequest("RemotePauseCycle", 1);
                                } else {
                                    int remoteControlPauseVal = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsCancel");
                                    remoteControlPause = getAppliance().setCommandRequest("Cavity_OpSetOperations", remoteControlPauseVal);
                                }
                                mMercuryStore.sendCommand(mWasher.getSaid(),
                                        remoteControlPause,
                                        Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                                updateUI();
                                combo.dismiss();
                            }

                        });

                        // The cancel choice only closes the dialog; no command is sent and the
                        // local state is unchanged.
                        cancel_cycle_tv.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                combo.dismiss();
                            }
                        });

                        combo.show();

                    }

                }

                @Override
                public void onResumeClicked() {
                    ApplianceCommandRequest remoteControlResume;
                    AnalyticsHelper.logEvent("ComboDetails", "ComboAppliance", "button_pressed", "Remote Control Pause");
                    // Resuming sets local state START and sends OperationsResume for JANUS and
                    // VMAX washers, tagged PAUSE_CYCLE.
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                    if (!(getAppliance().isJanusWasher(getAppliance().getDateModelKey())) && !(getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()))) {
                        remoteControlResume = getAppliance().setCommandRequest("RemotePauseCycle", 1);
                    } else {

                        int remoteControlResumeVal = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsResume");
                        remoteControlResume = getAppliance().setCommandRequest("Cavity_OpSetOperations", remoteControlResumeVal);
                    }
                    mMercuryStore.sendCommand(mWasher.getSaid(),
                            remoteControlResume,
                            Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                    updateUI();
                }

            });
        }
        // The state is read once here; getServerValue is compared with each enum constant's string
        // form, ignoring case, to pick the label and alpha. Full alpha marks the toggle usable,
        // 0.5 dims it.
        RemoteControlAppliance.RemoteControlState currentState = getAppliance().getRemoteControlState();
        // Offline washers, and a null appliance, always get a dimmed toggle with the label
        // unchanged.
        if (getAppliance() != null && getAppliance().isOnline()) {
            if (currentState.getServerValue().equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.START))) {
                // In START state JANUS and VMAX20 washers show full alpha when remote control is
                // enabled, labelled cancel during a delay countdown and start otherwise; with
                // remote control off the toggle is dimmed and labelled start.
                if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                    if (getAppliance().isRemoteControlEnabled()) {
                        if (!getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode")) {
                            mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                            mRemoteControlButton.setTextOff(R.string.start);
                        } else {
                            mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                            mRemoteControlButton.setTextOff(R.string.cancel);
                        }
                    } else {
                        mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                        mRemoteControlButton.setTextOff(R.string.start);
                    }
                } else {
                    // Other washers in START get full alpha only with remote control enabled and
                    // no delay countdown.
                    if (getAppliance().isRemoteControlEnabled() && !getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode")) {
                        mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                    } else {
                        mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                    }
                    mRemoteControlButton.setTextOff(R.string.start);
                }
            } else if (currentState.getServerValue().equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.PAUSE))) {
                // In PAUSE state only the alpha changes; the labels set at creation stay.
                if (getAppliance().isRemoteControlEnabled()) {
                    mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                } else {
                    mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                }
            }else if (currentState.getServerValue().equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.RESUME))) {
                if (getAppliance().isRemoteControlEnabled()) {
                    mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                } else {
                    mRemoteControlButton.getToggleButton().setAlpha(0.5f);

                }
                // In RESUME state the off label becomes resume, so pressing it goes through the
                // RESUME path of onStartClicked.
                mRemoteControlButton.setTextOff(R.string.resume);
            }else{
                // Any other server value resets the washer's state to NONE and dims the toggle;
                // the local currentState still holds the earlier value, and that is what
                // updateRemoteControlButton receives below.
                getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.NONE);
                mRemoteControlButton.getToggleButton().setAlpha(0.5f);
            }
        }else{
            mRemoteControlButton.getToggleButton().setAlpha(0.5f);
        }


        // Pushes the state read at the top into the item, which redraws its checked state.
        mRemoteControlButton.updateRemoteControlButton(currentState);

        return mRemoteControlButton;
    }

    /**
     * Creates the load fresh item once, with an adapter that decides whether the toggle is usable
     * and checked, then on every call rewrites its label and listener and sets its alpha from the
     * same conditions the adapter uses.
     */
    protected RemoteControlButtonListItem getLoadFreshButton() {
        final Appliance mAppliance = getAppliance();
        if (mLoadFreshButton == null) {
            mLoadFreshButton = new RemoteControlButtonListItem(getActivity());
            mLoadFreshButton.setTextOn(R.string.start);
            mLoadFreshButton.setTextOff(R.string.start);
            // The adapter is created only with the item, so it keeps the mAppliance of the first
            // call for the online and special-mode checks, while the load-fresh checks and state
            // reads call getAppliance each time.
            mLoadFreshButton.setRemoteControlStateAdapter(new RemoteControlButtonListItem.RemoteControlStateAdapter() {

                @Override
                public boolean shouldEnableToggle() {
                    return mAppliance.isOnline() && !mAppliance.isSpecialModeEnabled()
                            && getAppliance().isLoadFreshEnabled() && getAppliance().isLoadFreshCycle();
                }

                @Override
                public boolean shouldChangeChecked() {
                    // The checked state may only change while a remote-control state other than
                    // NONE is set, and the toggle shows checked only in PAUSE.
                    return !RemoteControlAppliance.RemoteControlState.NONE.equals(getAppliance().getRemoteControlState());
                }

                @Override
                public boolean isChecked() {
                    return RemoteControlAppliance.RemoteControlState.PAUSE.equals(getAppliance().getRemoteControlState());
                }
            });
        }
        // The CMS label falls back to the load_fresh resource.
        String loadFreshTXT = WCloudUtils.getCMSValueFromKey(getContext(), mAppliance.getDateModelKey(),"Compartment_LoadFreshEnabled.Label", getActivity().getString(R.string.load_fresh));
        mLoadFreshButton.setText(loadFreshTXT);
        mLoadFreshButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {

            @Override
            public void onStartClicked() {
                AnalyticsHelper.logEvent("WasherDetails", "WasherAppliance", "button_pressed", "Load Fresh Cycle");
                // The request carries Compartment_DownloadCyclePersist 0 and System_Command 0 plus
                // the LoadFresh cycle's options. It is sent once for each post cycle whose key is
                // LoadFresh, ignoring case, and not at all when none matches; updateUI runs either
                // way.
                ApplianceCommandRequest loadFreshCommand = new ApplianceCommandRequest();
                loadFreshCommand.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
                loadFreshCommand.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
                loadFreshCommand.setBodyAttribute("Compartment_DownloadCyclePersist" , 0);
                loadFreshCommand.setBodyAttribute("System_Command", 0);
                List<CycleSave> postCycles = ((Washer) mAppliance).getPostCycles();
                for (int i = 0; i < postCycles.size(); i++) {
                    if("LoadFresh".equalsIgnoreCase(postCycles.get(i).getKey())) {
                        Map<String, Object> options = postCycles.get(i).getCycleOptions();
                        for (Map.Entry<String, Object> entry : options.entrySet()) {
                            String bodyKey = "";
                            // CycleId becomes Compartment_CycleId, and an option named Temperature
                            // becomes CycleOptionsWHR_Temperature; the option's value, as a
                            // string, is turned into its enum key with getEnumKeyFromShadow.
                            if(entry.getKey().equalsIgnoreCase("CycleId")) {
                                bodyKey = "Compartment_";
                            } else {
                                bodyKey = "CycleOptionsWHR_";
                            }
                            String key = String.valueOf(bodyKey + entry.getKey());
                            int enumValue = mAppliance.getEnumKeyFromShadow(key, String.valueOf(entry.getValue()));
                            loadFreshCommand.setBodyAttribute(key, enumValue);
                        }
                        mMercuryStore.sendCommand(mAppliance.getSaid(), loadFreshCommand,
                                Appliance.ApplianceRequestTag.START_CYCLE);
                    }
                }
                updateUI();
            }


            @Override
            public void onPauseClicked() {
                // Pause delegates to start, so pressing the toggle either way sends the same load
                // fresh command.
                onStartClicked();
            }
        });
        // The alpha uses the same checks as shouldEnableToggle: online, not in special mode, load
        // fresh enabled and a load fresh cycle present.
        if(getAppliance() != null && getAppliance().isOnline()){
            if(!getAppliance().isSpecialModeEnabled() && getAppliance().isLoadFreshEnabled()
                    && getAppliance().isLoadFreshCycle()){
                mLoadFreshButton.getToggleButton().setAlpha(1.0f);
            }else{
                mLoadFreshButton.getToggleButton().setAlpha(0.5f);
            }
        }else{
            mLoadFreshButton.getToggleButton().setAlpha(0.5f);
        }
        mLoadFreshButton.updateRemoteControlButton(getAppliance().getRemoteControlState());

        return mLoadFreshButton;
    }


    /**
     * After the base refresh, an online washer with a delay set and a compartment state other than
     * Running is reset to NONE, so both buttons show no active cycle. Both getters rebuild their
     * items and never return null, so both updates always run, including the load fresh item on
     * models without that row.
     */
    @Override
    protected void updateUI() {
        super.updateUI();
        if (getAppliance() != null && getAppliance().getDelayed()
                && !getAppliance().getCompartmentState().equalsIgnoreCase("Running") && getAppliance().isOnline()) {
            getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.NONE);
        }
        if (getRemoteStartButton() != null) {
            mRemoteControlButton.updateRemoteControlButton(getAppliance().getRemoteControlState());
        }
        if (getLoadFreshButton() != null) {
            mLoadFreshButton.updateRemoteControlButton(getAppliance().getRemoteControlState());
        }

    }

    /**
     * A failure to write the appliance data object shows a toast unless the base class handled it
     * as a connectivity or authentication failure.
     */
    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Toast.makeText(getActivity(),
                    R.string.error_send_to_appliance, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the content of the tip picked by getGeneralTips, without byte re-decoding; until the
     * tip file has loaded, the smart_tip_washer_default resource is returned. The
     * LoadSmartTipSuccessMessage handler does not touch encodedTipContent, so its content never
     * reaches this getter.
     */
    @Override
    public String getSmartTipResId() {

        if (encodedTipContent == null) {
            getGeneralTips();
        }
        if (encodedTipContent != null) {
            return encodedTipContent;
        } else {
            return getString(R.string.smart_tip_washer_default);
        }
    }

    /**
     * Triggers a tip pick while no content is set, then returns the title, or the empty_string
     * resource when no title has been set.
     */
    @Override
    String getSmartTipTitleResId() {

        if (encodedTipContent == null) {
            getGeneralTips();
        }
        if (smartTipTitle != null) {
            return smartTipTitle;
        } else {
            return getString(R.string.empty_string);
        }
    }

    /**
     * Takes the first tip from the message; an empty array sets the smart_tip_washing_machine
     * content and an empty title.
     */
    public void onEvent(LoadSmartTipSuccessMessage message) {
        if (message.getSmartTipsArray().size() > 0) {
            smartTipContent = message.getSmartTipsArray().get(0).getApplianceSmartTipContent();
            smartTipTitle = message.getSmartTipsArray().get(0).getApplianceSmartTipTitle();
        } else {
            smartTipContent = getString(R.string.smart_tip_washing_machine);
            smartTipTitle = "";
        }
    }

    /**
     * Checks an attribute by key and name in the appliance data model, and is false when the
     * washer has no data model.
     */
    private boolean modelHasAttribute(String key, String name) {
        return getAppliance().hasApplianceDataModel()
                && getAppliance().getApplianceDataModel().getAttribute(key, name) != null;
    }

    /**
     * Checks a DDM attribute on mWasher directly, so mWasher must already be loaded.
     */
    private boolean modelHasAttribute(String name) {
        return mWasher.hasDDMAttribute(name);
    }

    /**
     * Builds or reuses the replenishment setup view. The first call shows a loading dialog and
     * creates the view; every call binds amazonDetailslist, runs refreshAmazonReplenishView, falls
     * back to the setup state when slots or token are missing, and attaches new listeners to every
     * button.
     */
    @Override
    protected ApplianceAmazonSetupViewListItem getAmazonSetUp(ApplianceItemElement element) {
        if(mAmazonView == null) {
            showProgressDialog(R.string.loading, R.string.amazon_settings_no, false);
            mAmazonView = new ApplianceAmazonSetupViewListItem(getActivity());

            mAmazonView.setupAmazonReplenishView(amazonDetailslist, "washer");
            refreshAmazonReplenishView();
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } else {
            mAmazonView.setupAmazonReplenishView(amazonDetailslist, "washer");
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            refreshAmazonReplenishView();
        }


        // This runs after refreshAmazonReplenishView, so with no slots or no token it overrides
        // whatever that refresh set, including boolUnsubscribe. Passing null clears the provider's
        // cached details for this appliance.
        if (mAmazonSlotDetailList == null || mAmazonSlotDetailList.size() == 0 || mAccessToken == null || mAccessToken.isEmpty()) {
            // isCancelDRApiResponseReceived gates every dismissal of the loading dialog in this
            // class, here and in the event handlers.
            if (isCancelDRApiResponseReceived) {
                dismissProgressDialog();
            }
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId, null);

            mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);
            mAmazonView.setTextOnUnsubscribe(getString(R.string.reorder_text), false, "Setup");
            boolUnsubscribe = false;
        }

        // The nine listener objects are recreated on each call and each holds this fragment.
        mAmazonView.setAmazonSettingButton(new WasherDetailFragmentAmazonSettingsClickListener(this));

        mAmazonView.setAmazonAffreshUpButton(new WasherDetailFragmentAffreshUpClickListener(this));

        mAmazonView.setAmazonAffreshLongUpButton(new WasherDetailFragmentAffreshUpLongClickListener(this));

        mAmazonView.setAmazonDetergentUpButton(new WasherDetailFragmentDetergentUpClickListener(this));

        mAmazonView.setAmazonDetergentLongUpButton(new WasherDetailFragmentDetergentUpLongClickListener(this));

        mAmazonView.setAmazonAffreshDownButton(new WasherDetailFragmentAffreshDownClickListener(this));

        mAmazonView.setAmazonAffreshLongDownButton(new WasherDetailFragmentAffreshDownLongClickListener(this));

        mAmazonView.setAmazonDetergentDownButton(new WasherDetailFragmentDetergentDownClickListener(this));

        mAmazonView.setAmazonDetergentLongDownButton(new WasherDetailFragmentDetergentDownLongClickListener(this));

        mAmazonView.setAmazonUnsubscribeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With both slots unsubscribed, the button opens the settings screen if a token
                // exists, otherwise a toast.
                if (boolUnsubscribe) {
                    if (mAccessToken == null || mAccessToken.isEmpty()) {
                        Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                    } else {
                        startActivity(AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken));
                    }
                } else {
                    // Otherwise the teaser page opens only when the token or the slots are
                    // missing; with slots and a token but boolUnsubscribe false, the press does
                    // nothing.
                    if (mAccessToken == null || mAccessToken.isEmpty() || mAmazonSlotDetailList.size() == 0) {


                        // The teaser needs the truncated model number, looked up from the store by
                        // mApplianceId.
                        String modelNo = mMercuryStore.getApplianceById(mApplianceId).getTruncatedModelNumber();
                        Intent teaserIntent = AmazonTeaserPageActivity.newIntent(getActivity(), modelNo, mApplianceId, false);
                        WasherDetailFragment.this.startActivity(teaserIntent);
                    }
                }

            }
        });
        return mAmazonView;
    }


    /**
     * Builds or reuses the order-manage view. The first call only creates it; on later calls the
     * order strip is filled from the slots, or left empty when both are unsubscribed or no slots
     * exist. The two manage buttons are rewired on every call.
     */
    @Override
    protected ApplianceAmazonManageViewItem getAmazonOrderManageSetUp(ApplianceItemElement element) {
        if(mAmazonManageView == null) {
            mAmazonManageView = new ApplianceAmazonManageViewItem(getActivity());

        }else if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {

            boolean unSubcribeDetergent = false;
            boolean unSubcribeAffresh = false;
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                // Each flag comes from the last matching slot: detergent slots match by contains
                // on slot_detergent, affresh slots by equalsIgnoreCase on slot_affresh_cc.
                if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                    unSubcribeDetergent = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled() ? true : false;
                } else if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh_cc))) {
                    unSubcribeAffresh = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled() ? true : false;
                }
            }

            // A slot counts as unsubscribed only when isUnsubscribe is true and the slot is not
            // enabled; with both unsubscribed the strip gets no slots.
            if (unSubcribeDetergent && unSubcribeAffresh) {
                mAmazonManageView.setOrderStripSetText(null, null);
            } else {
                mAmazonManageView.setOrderStripSetText(mAmazonSlotDetailList, "washer");
            }
        }else if( mAmazonSlotDetailList.size() == 0 || mAccessToken == null ) {
            // No slots or no token: the strip is given the washer label but no slots.
            mAmazonManageView.setOrderStripSetText(null, "washer");
        }

        mAmazonManageView.setAmazonAffreshManageButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loop does not stop at the first match, so each slot of type slot_affresh may
                // start its own activity.
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation() != null && mAmazonSlotDetailList.get(i).getType() != null && mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getActivity().getString(R.string.slot_affresh))) {
                        // A future order opens the future shipment screen with the affresh flags;
                        // otherwise the settings screen needs a token, or a toast is shown.
                        if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFutureOrder() == true) {
                            startActivity(AmazonFutureShipmentActivity.newIntent(getActivity(), mApplianceId, false, true, false));
                        } else {
                            if (mAccessToken == null || mAccessToken.isEmpty()) {
                                Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                            } else {
                                startActivity(AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken));
                            }
                        }
                    }
                }

            }
        });

        mAmazonManageView.setAmazonDetergentManageButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation() != null && mAmazonSlotDetailList.get(i).getType() != null && mAmazonSlotDetailList.get(i).getType().contains(getActivity().getString(R.string.slot_detergent))) {
                        // Detergent slots open the future shipment screen for a future order, or
                        // when the first order is cancelled while the slot is still enabled.
                        if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFutureOrder() == true || (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() == true &&
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled() == true
                        )) {
                            startActivity(AmazonFutureShipmentActivity.newIntent(getActivity(), mApplianceId, true, false, false));

                        } else {
                            if (mAccessToken == null || mAccessToken.isEmpty()) {
                                Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                            } else {
                                startActivity(AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken));
                            }
                        }
                    }
                }
            }
        });

        return mAmazonManageView;
    }


    /**
     * Redraws the setup view from the slots. When both the detergent and affresh_cc slots are
     * unsubscribed and disabled, the view switches to its unsubscribed state and boolUnsubscribe
     * becomes true; otherwise it shows the manage state. With no slots nothing changes and the
     * loading dialog stays up.
     */
    protected void refreshAmazonReplenishView() {

        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
            boolean unSubcribeDetergent = false;
            boolean unSubcribeAffresh = false;
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                    unSubcribeDetergent = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled() ? true : false;
                } else if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh_cc))) {
                    unSubcribeAffresh = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled() ? true : false;
                }
            }


            if (unSubcribeDetergent && unSubcribeAffresh) {

                // Marks the first cached replenishment entry as unsubscribed in the provider, not
                // only in this fragment's copy.
                ReplenishmentDetails replenishmentDetails = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mApplianceId).get(0);
                replenishmentDetails.isUnsubscribeFlag = true;

                mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);
                mAmazonView.setTextOnUnsubscribe(getString(R.string.unsubscribe_text), false, "Manage");
                boolUnsubscribe = true;
            } else {
                mAmazonView.setManageAmazonSetupview(true, mAmazonSlotDetailList);
            }
            if (isCancelDRApiResponseReceived) {
                dismissProgressDialog();
            }

        }


    }


    /**
     * Builds the reorder confirmation dialog only when none with this tag is attached and the
     * previously built one is not visible, so repeated down presses never stack dialogs.
     */
    protected void showReorderFragment() {
        if (getFragmentManager().findFragmentByTag(TAG_NEW_REORDER_DIALOG) == null) {
            if (newReorderConfirmDialog != null && newReorderConfirmDialog.isVisible())
                return;
            newReorderConfirmDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(R.string.new_reorder_dialog_title)
                    .setMessage(R.string.new_reorder_dialog_message)
                    .setPositiveButtonTitle(R.string.reorder)
                    .setNegativeButtonTitle(R.string.cancel)
                    .build();
            // Targeting this fragment with code 5 sends the dialog's answer to onActivityResult.
            newReorderConfirmDialog.setTargetFragment(this, REQUEST_CODE_NEW_REORDER_DIALOG);
            newReorderConfirmDialog.show(getFragmentManager(), TAG_NEW_REORDER_DIALOG);
        }
    }


    /**
     * Applies the answer of a counter dialog. The negative button puts mCurrentValue back into
     * whichever counter's flag is set; otherwise codes 5 and 15 write mPodValue to every matching
     * slot, and code 20 redraws the setup view.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Treats the negative dialog button as a cancel; the flag is cleared so a later answer is
        // not applied to this counter.
        if (resultCode == DialogInterface.BUTTON_NEGATIVE) {
            if (layoutAffresh) {
                mAmazonView.setViewAffreshText(String.valueOf(mCurrentValue));
                layoutAffresh = false;
            }
            if (layoutDetergent) {
                mAmazonView.setViewDetergentText(String.valueOf(mCurrentValue));
                layoutDetergent = false;
            }
        } else {
            // Example: reorder quantity 3 and counter 4; a down press proposes 3, opens the
            // dialog, and confirming writes 3 to the slot schedule and sets the slot quantity and
            // mCurrentValue to 3.
            if ((requestCode == REQUEST_CODE_NEW_REORDER_DIALOG) ||
                    requestCode == REQUEST_CODE_UPDATE_VALUE_DIALOG) {
                if (layoutAffresh) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        // Affresh slots match by equalsIgnoreCase on slot_affresh here, detergent
                        // slots below by contains on slot_detergent.
                        if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                            mMercuryStore.putCurrentValueToOrderSchedule
                                    (mWasher.getId()
                                            , mAmazonSlotDetailList.get(i).getSlotId()
                                            , mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;

                            AnalyticsHelper.logEvent("Washing Machine Details",
                                    "ADRS",
                                    "Updated tracker below Reorder level",
                                    "User updated the tracker value below Reorder level for Affresh" + (char) 174);
                        }
                    }
                    layoutAffresh = false;
                }
                if (layoutDetergent) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                            mMercuryStore.putCurrentValueToOrderSchedule
                                    (mWasher.getId()
                                            , mAmazonSlotDetailList.get(i).getSlotId()
                                            , mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                            AnalyticsHelper.logEvent("Washing Machine Details",
                                    "ADRS",
                                    "Updated tracker below Reorder level",
                                    "User updated the tracker value below Reorder level for Detergent");
                        }
                    }
                    layoutDetergent = false;
                }

            } else if (requestCode == REQUEST_CODE_SAVE_PODS_DATA) {
                // Redraws the setup view in its non-manage state with the current slots.
                mAmazonView.setManageAmazonSetupview(false, mAmazonSlotDetailList);
            }
        }
    }

    /**
     * Takes the access token for this washer only; messages for other appliances are ignored.
     */
    public void onEventMainThread(AmazonAuthDataFetchedMessage amazonAuthDataFetchedMessage) {

        if (amazonAuthDataFetchedMessage.getApplianceId() == mWasher.getId()) {

            mAccessToken = amazonAuthDataFetchedMessage.getAuthData().getAccessToken();
            // An empty or null token from the message is replaced by the MEMBER token from
            // LiveWebService's token manager, when that manager exists.
            if ((mAccessToken == null || mAccessToken.isEmpty()) && LiveWebService.mTokenManager != null) {
                mAccessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
            }
        }
    }

    public void onEvent(AmazonFetchAccessTokenFailureMessage amazonFetchAccessTokenFailureMessage) {
        // A token failure for this washer only closes the loading dialog, and only once
        // isCancelDRApiResponseReceived is set; mAccessToken is left as it was.
        if (amazonFetchAccessTokenFailureMessage.getApplianceId() == mWasher.getId() && isCancelDRApiResponseReceived) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onEvent(GetAmazonSlotDetailsFailureMessage message){
        // A slot-details failure for this washer closes the loading dialog under the same flag;
        // the slot list is left as it was.
        if(message.getApplianceId()==mWasher.getId()&&isCancelDRApiResponseReceived){
            dismissProgressDialog();

        }
    }
    @Override
    public void onEvent(SendCommandFailureMessage message) {
        // Command failures are not filtered by appliance: any failure closes the dialog and shows
        // the error toast.
        dismissProgressDialog();
        Toast.makeText(getActivity(),
                R.string.error_send_to_appliance, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEvent(AmazomSlotFetchedSuccessMessage amazomSlotFetchedSuccessMessage) {

        // Replaces the cached details with the single entry from the message, rebuilds the slot
        // list the same way getFirstOrderDeliveredItems does, and refreshes the screen.
        if (amazomSlotFetchedSuccessMessage.getApplianceId() == mWasher.getId()) {
            ReplenishmentDetails replenishmentDetails = amazomSlotFetchedSuccessMessage.getReplenishmentDetails();
            List<ReplenishmentDetails> replenishmentDetailsList = new ArrayList<>();
            replenishmentDetailsList.add(0, replenishmentDetails);
            // The provider is updated first, so the next getApplianceItemElements call reads this
            // same entry.
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId, replenishmentDetailsList);
            // Cleared before refilling so slots from the previous fetch do not remain after the
            // new ones.
            mAmazonSlotDetailList.clear();
            amazonDetailslist = replenishmentDetailsList;
            if (amazonDetailslist != null && amazonDetailslist.size() != 0) {
                if (amazonDetailslist.get(0).getGroup() != null && amazonDetailslist.get(0).getGroup().size() != 0) {
                    if (amazonDetailslist.get(0).getGroup().get(0).getSlots().size() != 0) {

                        for (int i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                            mAmazonSlotDetailList.add(i, amazonDetailslist
                                    .get(0).getGroup().get(0).getSlots().get(i));
                        }
                        if (mAmazonSlotDetailList.size() > 0) {
                            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {

                                for (int k = 0; k < mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size(); k++) {
                                    if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(k).getOrderState().contains("Delivered")) {
                                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered = true;

                                    }
                                }
                            }

                        }

                    }

                }
            }
            // updateUI runs before the dialog is closed, so the screen is redrawn with the new
            // slots while the dialog is still up.
            updateUI();

            if (isCancelDRApiResponseReceived) {
                dismissProgressDialog();
            }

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


    @Override
    public void onResume() {

        super.onResume();
        // Picks a new random tip from the loaded list every time the fragment resumes; before the
        // tip file has arrived the list is empty and nothing changes.
        getGeneralTips();
    }


    /**
     * java.util.Timer cannot schedule tasks again after cancel, and the field is created only once
     * with the fragment.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        /*stopping timer*/
        timer.cancel();
    }

    /**
     * Requests the access token and all slot information for this washer; nothing is requested
     * while mWasher is null.
     */
    @Override
    protected void fetchAmazonDetails() {
        if (mWasher != null) {
            mMercuryStore.getAmazonAccessToken(mWasher.getId());
            mMercuryStore.getAmazonAllSlotInformation(mWasher.getId());
        }
    }

    /**
     * Reads the model's CMS file, parses its mobile feature literals from JSON into a string map
     * with Gson and returns the value for Key, or defaultValue when the file, the literals or the
     * key are missing. The file is read and parsed again on every call.
     */
    public String getCMSFeature(Appliance appliance, String Key, String defaultValue){
        String value = defaultValue;
        CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
        if(cmsModel != null){
            if(cmsModel.getMobileLiterals() !=null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the generic HashMap<String, String> type
                // so Gson builds a string map rather than a raw one.
                Type gsonType = new TypeToken<HashMap<String, String>>() {
                }.getType();
                HashMap<String, String> featureliterals = gson.fromJson(cmsModel.getMobileLiterals().getFeature(), gsonType);
                if (featureliterals.containsKey(Key)) {
                    value = featureliterals.get(Key);
                }
            }
        }
        return value;
    }

    /**
     * Returns the DDM literal for Key from the model's CMS file, or the default when the
     * appliance, file, map or key is missing. The null check reads the model key of
     * getAppliance(), while the CMS file is read for the appliance argument.
     */
    public String getCMSFeatureJanus(Appliance appliance, String Key, String defautlValue){
        String value = defautlValue;
        if(appliance != null && getAppliance().getDateModelKey() != null) {
            CMSModel cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());
            if (cmsModel != null) {
                HashMap<String, String> featureliterals = cmsModel.getdDMLiterals();
                if (featureliterals != null) {
                    if (featureliterals.containsKey(Key)) {
                        value = featureliterals.get(Key);
                    }
                }
            }
        }
        return value;
    }


    /**
     * Picks one random tip from the washer's own smart tips and re-decodes both its content and
     * title from ISO-8859-1 bytes to UTF-8; an empty or null list leaves the current tip
     * unchanged.
     */
    private void getSmartTips() {
        List<SmartTipLiteral> tipsList = mWasher.getSmartTips(getContext());
        if (tipsList != null) {
            if (tipsList.size() > 0) {
                int number = randomNumberInRange(0, tipsList.size() - 1);
                SmartTipLiteral tips = tipsList.get(number);
                smartTipContent = tips.getContent();
                smartTipTitle = tips.getTitle();

                try {
                    smartTipContent = new String(smartTipContent.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());

                }
                try {
                    smartTipTitle = new String(smartTipTitle.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
            }
        }
    }

    /**
     * Returns a random int from min to max, both inclusive: min 0 and max 4 gives nextInt(5) + 0,
     * a value from 0 to 4. max must not be below min, or nextInt throws.
     */
    public int randomNumberInRange(int min, int max) {
        if (random == null) {
            random = new Random();
        }

        return random.nextInt((max - min) + 1) + min;
    }

    /**
     * Declared after its first use but initialized with the instance, so the null check above only
     * matters if the field is set to null.
     */
    private Random random = new Random();


    /**
     * Same key and lookup as setSmartTip, but returns the formatted text without byte re-decoding.
     */
    public String setRadiantChamberSmartTip(String feature, Washer washer) {
        String key = feature + "." + "SmartTip";
        String mSmartTip = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(), washer.getDateModelKey(), key, feature));
        return mSmartTip;
    }



    /**
     * Extra values carried by ApplianceItemElement that tell getControlSwitch and getControlButton
     * which custom item to build, and mark the replenishment rows.
     */
    enum CustomDisplayType {
        QUIET_MODE,
        FAN_FRESH,
        REMOTE_START,
        AMAZON_SETUP_VIEW,
        AMAZON_ORDER_MANAGE,
        LOAD_FRESH,
        CONTROL_LOCK_MODE
    }


    /**
     * Starts empty, so getGeneralTips picks nothing until the tip file has been parsed.
     */
    private List<SmartTipLiteral> smartTipLiterals = new ArrayList<>();

    /**
     * Picks one random tip from the filtered general tips and sets its content, its content as
     * encodedTipContent, and its title re-decoded to UTF-8; the content is stored without
     * re-decoding. An empty list leaves every field as it was.
     */
    private void getGeneralTips() {
        if (smartTipLiterals != null) {
            if (smartTipLiterals.size() > 0) {
                int number = randomNumberInRange(0, smartTipLiterals.size() - 1);
                SmartTipLiteral tips = smartTipLiterals.get(number);
                smartTipContent = tips.getContent();
                smartTipTitle = tips.getTitle();
                encodedTipContent = smartTipContent;
                try {
                    smartTipTitle = new String(smartTipTitle.getBytes("ISO-8859-1"), "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    Timber.e("WhirlpoolFragment", e.getMessage());
                }
            }
        }

    }

    /**
     * Resolves the general tips path from CMS under GENERAL_TIPS_CMS_PATH and asks the store for
     * the file; the parsed result is handled by the FileContentSuccessMessage handler. Any
     * exception, such as a missing appliance, is only logged.
     */
    private void loadGeneralTipsData(){
        try {
            String pathToLoadFromCMS = WCloudUtils.getDAPathsFromCMS(getContext(), getAppliance().getDateModelKey(), "GENERAL_TIPS_CMS_PATH");
            mMercuryStore.getFileContent(pathToLoadFromCMS);
        }catch(Exception e){
            Timber.e("WhirlpoolFragment",e.getMessage());
        }
    }


    /**
     * Parses the downloaded file into tips, keeps those matching appliance_general_tip_washer and
     * picks one at once; any parse failure is only logged and the previous tips stay.
     */
    public void onEvent(FileContentSuccessMessage fileContentSuccessMessage){
        if(fileContentSuccessMessage != null){
            try {
                List<SmartTipLiteral> content = WCloudUtils.getFileDataLoadingForGenearlTip(fileContentSuccessMessage.getFile().getPath());
                smartTipLiterals = WCloudUtils.getFilteredGeneralTips(content, getString(R.string.appliance_general_tip_washer));
                getGeneralTips();
            }catch(Exception e){
                Timber.e("WhirlpoolFragment",e.getMessage());
            }
        }
    }

    /**
     * Requests the stain guide content only when the DA feature is on and no step has been stored
     * for the activity yet.
     */
    private void loadDAStainCMS(){
        if(WCloudUtils.isDAFeatureEnable(getAppliance())){
            if(!WCloudUtils.ifStepExists(getWhirlpoolActivity())){
                mMercuryStore.getFileContentForStainGuide("NAR/LAUNDRY/STAINGUIDE/","STEP_KEY");
            }
        }
    }


    /**
     * Each status click opens ApplianceStatusActivity for this washer with one status type; the
     * JANUS and VMAX bulk-dispense-1 handlers pass the same BULK_DISPENSE_1_RADIANT type.
     */
    private void onJanusBulkDispense1StatusClick(View v) {
startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.BULK_DISPENSE_1_RADIANT));
    }

    /**
     * Static package-level forwarder that takes the fragment as an argument and calls the private
     * handler, so code outside the instance, such as the listener objects built with this, can
     * reach it.
     */
    static void onJanusBulkDispense1StatusClick(WasherDetailFragment fragment, View v) {
        fragment.onJanusBulkDispense1StatusClick(v);
    }

    private void onJanusBulkDispense2StatusClick(View v) {
startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.BULK_DISPENSE_2_RADIANT));
    }

    static void onJanusBulkDispense2StatusClick(WasherDetailFragment fragment, View v) {
        fragment.onJanusBulkDispense2StatusClick(v);
    }

    private void onJanusAffreshStatusClick(View v) {
startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.AFFRESH_COMBO));
    }

    static void onJanusAffreshStatusClick(WasherDetailFragment fragment, View v) {
        fragment.onJanusAffreshStatusClick(v);
    }

    private void onVmaxBulkDispense1StatusClick(View v) {
startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.BULK_DISPENSE_1_RADIANT));
    }

    static void onVmaxBulkDispense1StatusClick(WasherDetailFragment fragment, View v) {
        fragment.onVmaxBulkDispense1StatusClick(v);
    }

    private void onVmaxAffreshStatusClick(View v) {
startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.AFFRESH_COMBO));
    }

    static void onVmaxAffreshStatusClick(WasherDetailFragment fragment, View v) {
        fragment.onVmaxAffreshStatusClick(v);
    }

    /**
     * Opens the AFFRESH status type; this handler is attached to the info button of the affresh
     * button, not to its status layout.
     */
    private void onAffreshInfoClick(View v) {
startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.AFFRESH));
    }

    static void onAffreshInfoClick(WasherDetailFragment fragment, View v) {
        fragment.onAffreshInfoClick(v);
    }

    private void onDetergentInfoClick(View v) {
startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(), ApplianceStatusButton.StatusType.DETERGENT));
    }

    static void onDetergentInfoClick(WasherDetailFragment fragment, View v) {
        fragment.onDetergentInfoClick(v);
    }

    /**
     * Quiet mode for JANUS and VMAX20 washers sets tone volumes rather than a quiet-mode flag:
     * VMAX20 keys send only the alert tone volume, JANUS keys send both alert and key-press
     * volumes.
     */
    private void onJanusVmaxQuietModeCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsHelper.logEvent("WasherDetails", "WasherAppliance", "button_pressed", "Quiet Mode");
                ApplianceCommandRequest commandRequest = new ApplianceCommandRequest();
                commandRequest.setHeaderAttribute(KEY_HEADER_SAID, mWasher.getSaid());
                commandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
                // Checked: VMAX20 alert volume 0, JANUS alert and key-press volumes 0. Unchecked:
                // VMAX20 alert volume 2, JANUS both volumes 2.
                if (isChecked) {
                    if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                        commandRequest.setBodyAttribute("Sys_OpSetAlertToneVolume", 0);
                    } else if (!getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) {
                        commandRequest.setBodyAttribute("Sys_OpSetAlertToneVolume", 2);
                        commandRequest.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 2);
                    } else {
                        commandRequest.setBodyAttribute("Sys_OpSetAlertToneVolume", 0);
                        commandRequest.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 0);
                    }
                } else {
                    if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                        commandRequest.setBodyAttribute("Sys_OpSetAlertToneVolume", 2);
                    } else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")) {
                        commandRequest.setBodyAttribute("Sys_OpSetAlertToneVolume", 2);
                        commandRequest.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 2);
                    } else {
                        commandRequest.setBodyAttribute("Sys_OpSetAlertToneVolume", 0);
                        commandRequest.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 0);
                    }
                }

                // Sent with the SEND_MACHINE_CYCLE tag; the switch is not changed here, so it
                // keeps the position the user set until the next refresh.
                mMercuryStore.sendCommand(mWasher.getSaid(),
                        commandRequest,
                        Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);

    }

    static void onJanusVmaxQuietModeCheckedChanged(WasherDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onJanusVmaxQuietModeCheckedChanged(compoundButton, isChecked);
    }

    /**
     * Other washers send Appliance_EnterQuietMode as 1 for checked and 0 for unchecked, tagged
     * SET_QUIET_MODE.
     */
    private void onQuietModeCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsHelper.logEvent("WasherDetails", "WasherAppliance", "button_pressed", "Quiet Mode");
                ApplianceCommandRequest quietCommandRequest = getAppliance().setCommandRequest("Appliance_EnterQuietMode",
                        (isChecked ? 1 : 0));
                mMercuryStore.sendCommand(mWasher.getSaid(),
                        quietCommandRequest,
                        Appliance.ApplianceRequestTag.SET_QUIET_MODE);
    }

    static void onQuietModeCheckedChanged(WasherDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onQuietModeCheckedChanged(compoundButton, isChecked);
    }

    /**
     * Sends Sys_OpSetControlLock as 1 or 0, tagged SET_CONTROL_LOK; the JANUS/VMAX handler below
     * sends the same request.
     */
    private void onControlLockCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsHelper.logEvent("WasherDetails", "WasherAppliance", "button_pressed", "Control Lock");
                ApplianceCommandRequest controlLockCommandRequest = getAppliance().setCommandRequest("Sys_OpSetControlLock",
                        (isChecked ? 1 : 0));
                mMercuryStore.sendCommand(mWasher.getSaid(),
                        controlLockCommandRequest,
                        Appliance.ApplianceRequestTag.SET_CONTROL_LOK);

    }

    static void onControlLockCheckedChanged(WasherDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onControlLockCheckedChanged(compoundButton, isChecked);
    }

    private void onJanusVmaxControlLockCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                AnalyticsHelper.logEvent("WasherDetails", "WasherAppliance", "button_pressed", "Control Lock");
                ApplianceCommandRequest controlLockCommandRequest = getAppliance().setCommandRequest("Sys_OpSetControlLock",
                        (isChecked ? 1 : 0));
                mMercuryStore.sendCommand(mWasher.getSaid(),
                        controlLockCommandRequest,
                        Appliance.ApplianceRequestTag.SET_CONTROL_LOK);

    }

    static void onJanusVmaxControlLockCheckedChanged(WasherDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onJanusVmaxControlLockCheckedChanged(compoundButton, isChecked);
    }

    /**
     * The local fan fresh state is updated before the command is sent, so the switch reads the new
     * value on the next refresh even before the washer confirms it.
     */
    private void onFanFreshCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
            getAppliance().setFanFresh(isChecked);
            AnalyticsHelper.logEvent("WasherDetails", "WasherAppliance", "button_pressed", "Fan Fresh");
            ApplianceCommandRequest fanFreshCommandRequest = getAppliance().setCommandRequest(
                    "FanFreshStatus",
                    (isChecked ? 1 : 0));
            mMercuryStore.sendCommand(mWasher.getSaid(),
                    fanFreshCommandRequest,
                    Appliance.ApplianceRequestTag.SET_FAN);

    }

    static void onFanFreshCheckedChanged(WasherDetailFragment fragment, CompoundButton compoundButton, boolean isChecked) {
        fragment.onFanFreshCheckedChanged(compoundButton, isChecked);
    }

    private void onAmazonSettingsClick(View v) {
            // Opens the appliance settings screen only with a token; without one the press does
            // nothing.
            if (mAccessToken != null && !mAccessToken.isEmpty()) {
                startActivity(AmazonApplianceManageSettingsActivity.newIntent(getActivity(), mWasher.getId(), mWasher.getName()));
            }
    }

    static void onAmazonSettingsClick(WasherDetailFragment fragment, View v) {
        fragment.onAmazonSettingsClick(v);
    }

    /**
     * Adds one to the affresh counter read from the view, only while it is below 1000: 10 becomes
     * 11, 1000 stays 1000. A changed value is written to every affresh slot's schedule and local
     * quantity at once; no reorder check applies to increases.
     */
    private void onAffreshUpClick(View view) {
            layoutAffresh = true;
            // The counter is parsed from the view's text, so that text must hold a plain integer.
            mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
            mPodValue = mCurrentValue;
            if (mCurrentValue < 1000) {
                mPodValue = mCurrentValue + 1;
                mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
            }
            if (mPodValue != mCurrentValue) {
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                            mMercuryStore.putCurrentValueToOrderSchedule(
                                    mWasher.getId(),
                                    mAmazonSlotDetailList.get(i).getSlotId(),
                                    mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
            }

            AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for Affresh washer cleaner");
    }

    static void onAffreshUpClick(WasherDetailFragment fragment, View view) {
        fragment.onAffreshUpClick(view);
    }

    /**
     * Same as the single press but adds 5 while the counter is below 1000, so 10 becomes 15.
     * Returning true marks the long click as consumed, so no ordinary click follows.
     */
    private boolean onAffreshUpLongClick(View view) {
            layoutAffresh = true;
            mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
            mPodValue = mCurrentValue;
            if (mCurrentValue < 1000) {
                mPodValue = mCurrentValue + 5;
                mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
            }
            if (mPodValue != mCurrentValue) {
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                            mMercuryStore.putCurrentValueToOrderSchedule(
                                    mWasher.getId(),
                                    mAmazonSlotDetailList.get(i).getSlotId(),
                                    mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
            }

            AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for Affresh washer cleaner");
            return true;
    }

    static boolean onAffreshUpLongClick(WasherDetailFragment fragment, View view) {
        return fragment.onAffreshUpLongClick(view);
    }

    /**
     * Adds one to the detergent counter below 1000, as the affresh press does, and writes it to
     * every slot whose type contains slot_detergent.
     */
    private void onDetergentUpClick(View view) {
            layoutDetergent = true;
            mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
            mPodValue = mCurrentValue;
            if (mCurrentValue < 1000) {
                mPodValue = mCurrentValue + 1;
                mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
            }
            if (mPodValue != mCurrentValue) {
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                            mMercuryStore.putCurrentValueToOrderSchedule(
                                    mWasher.getId(),
                                    mAmazonSlotDetailList.get(i).getSlotId(),
                                    mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
            }

            AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for detergent pacs");
    }

    static void onDetergentUpClick(WasherDetailFragment fragment, View view) {
        fragment.onDetergentUpClick(view);
    }

    /**
     * Adds 5 to the detergent counter below 1000 and consumes the long click.
     */
    private boolean onDetergentUpLongClick(View view) {
            layoutDetergent = true;

            mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
            mPodValue = mCurrentValue;
            if (mCurrentValue < 1000) {
                mPodValue = mCurrentValue + 5;
                mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
            }

            if (mPodValue != mCurrentValue) {
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                            mMercuryStore.putCurrentValueToOrderSchedule(
                                    mWasher.getId(),
                                    mAmazonSlotDetailList.get(i).getSlotId(),
                                    mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
            }

            AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Increment", "User adjusted the tracker downward for detergent pacs");
            return true;
    }

    static boolean onDetergentUpLongClick(WasherDetailFragment fragment, View view) {
        return fragment.onDetergentUpLongClick(view);
    }

    /**
     * Lowers the affresh counter by one, never below 0, and marks the affresh counter as the one
     * the reorder dialog refers to.
     */
    private void onAffreshDownClick(View view) {
            layoutAffresh = true;
            layoutDetergent = false;
            // The reorder quantity and order flags come from the last slot of type slot_affresh.
            // A slot without orders counts as neither placed nor shipped.
            int affreshReorderValue = 0;
            boolean isFirstOrderDeliver = false;
            boolean bothOrderStatus = false;
            if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                for (int j = 0; j < mAmazonSlotDetailList.size(); j++) {
                    if (mAmazonSlotDetailList.get(j).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                        affreshReorderValue = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getReorderQty();
                        bothOrderStatus = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().isSlotOrderPlaced() ? true : false;
                        isFirstOrderDeliver = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                    }
                }
            }

            // Math.max keeps the counter at 0: a counter of 0 proposes 0, which equals
            // mCurrentValue, so nothing is written.
            mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
            mPodValue = Math.max(mCurrentValue - 1, 0);

            // With no order placed and none shipped, reaching the reorder quantity opens the
            // confirmation dialog instead of changing the counter, and onActivityResult applies
            // mPodValue. Example: reorder 3, counter 4 gives 3 and the dialog; with an order
            // placed it goes straight to 3.
            if (!bothOrderStatus && !isFirstOrderDeliver && mPodValue <= affreshReorderValue) {

                showReorderFragment();
            } else {
                if (mPodValue != mCurrentValue && mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                            mMercuryStore.putCurrentValueToOrderSchedule(
                                    mWasher.getId(),
                                    mAmazonSlotDetailList.get(i).getSlotId(),
                                    mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }

                }

            }

            AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for Affresh Washer cleaner");
    }

    static void onAffreshDownClick(WasherDetailFragment fragment, View view) {
        fragment.onAffreshDownClick(view);
    }

    /**
     * Same as the single affresh down press, but lowers by 5, never below 0: 7 becomes 2, 3
     * becomes 0. Returns true to consume the long click.
     */
    private boolean onAffreshDownLongClick(View view) {
            layoutAffresh = true;
            layoutDetergent = false;

            int affreshReorderValue = 0;
            boolean isFirstOrderDeliver = false;
            boolean bothOrderStatus = false;
            if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                for (int j = 0; j < mAmazonSlotDetailList.size(); j++) {
                    if (mAmazonSlotDetailList.get(j).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                        affreshReorderValue = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getReorderQty();
                        bothOrderStatus = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().isSlotOrderPlaced() ? true : false;
                        isFirstOrderDeliver = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                    }
                }
            }

            mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
            mPodValue = Math.max(mCurrentValue - 5, 0);

            if (!bothOrderStatus && !isFirstOrderDeliver && mPodValue <= affreshReorderValue) {
                showReorderFragment();
            } else {
                if (mPodValue != mCurrentValue && mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                            mMercuryStore.putCurrentValueToOrderSchedule(
                                    mWasher.getId(),
                                    mAmazonSlotDetailList.get(i).getSlotId(),
                                    mPodValue);
                            mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                            mCurrentValue = mPodValue;
                        }
                    }
                }
            }

            AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for Affresh Washer cleaner");
            return true;
    }

    static boolean onAffreshDownLongClick(WasherDetailFragment fragment, View view) {
        return fragment.onAffreshDownLongClick(view);
    }

    /**
     * Lowers the detergent counter by one, never below 0, under the same reorder rule as affresh;
     * slots match here when their type contains the literal Detergent.
     */
    private void onDetergentDownClick(View view) {
            layoutDetergent = true;
            layoutAffresh = false;

            int detergentReorderQty = 0;
            boolean bothOrderStatus = false;
            boolean isFirstOrderDeliver = false;
            if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int j = 0; j < mAmazonSlotDetailList.size(); j++) {
                        if (mAmazonSlotDetailList.get(j).getType().contains("Detergent")) {
                            detergentReorderQty = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getReorderQty();
                            bothOrderStatus = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().isSlotOrderPlaced() ? true : false;
                            isFirstOrderDeliver = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                        }
                    }
                }
            }

            // The counter is parsed from the view's text and only written to the view and slots
            // when the proposal differs from it.
            mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
            mPodValue = Math.max(mCurrentValue - 1, 0);

            if (!bothOrderStatus && !isFirstOrderDeliver && mPodValue <= detergentReorderQty) {
                showReorderFragment();
            } else {
                if (mPodValue != mCurrentValue) {
                    mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if (mAmazonSlotDetailList.get(i).getType().contains("Detergent")) {
                                mMercuryStore.putCurrentValueToOrderSchedule(
                                        mWasher.getId(),
                                        mAmazonSlotDetailList.get(i).getSlotId(),
                                        mPodValue);
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                mCurrentValue = mPodValue;
                            }
                        }
                    }
                }
            }

            AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for detergent pacs");
    }

    static void onDetergentDownClick(WasherDetailFragment fragment, View view) {
        fragment.onDetergentDownClick(view);
    }

    /**
     * Lowers the detergent counter by 5, never below 0, under the same reorder rule, and consumes
     * the long click.
     */
    private boolean onDetergentDownLongClick(View view) {
            layoutDetergent = true;
            layoutAffresh = false;
            int detergentReorderQty = 0;
            boolean bothOrderStatus = false;
            boolean isFirstOrderDeliver = false;
            if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int j = 0; j < mAmazonSlotDetailList.size(); j++) {
                        if (mAmazonSlotDetailList.get(j).getType().contains("Detergent")) {
                            detergentReorderQty = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getReorderQty();
                            bothOrderStatus = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced() && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().isSlotOrderPlaced() ? true : false;
                            isFirstOrderDeliver = mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().size() > 0 && mAmazonSlotDetailList.get(j).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                        }
                    }
                }
            }

            mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
            mPodValue = Math.max(mCurrentValue - 5, 0);

            if (!bothOrderStatus && !isFirstOrderDeliver && mPodValue <= detergentReorderQty) {
                showReorderFragment();
            } else {
                if (mPodValue != mCurrentValue) {
                    mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if (mAmazonSlotDetailList.get(i).getType().contains("Detergent")) {
                                mMercuryStore.putCurrentValueToOrderSchedule(
                                        mWasher.getId(),
                                        mAmazonSlotDetailList.get(i).getSlotId(),
                                        mPodValue);
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                mCurrentValue = mPodValue;
                            }
                        }
                    }
                }
            }

            AnalyticsHelper.logEvent("Washing Machine Details", "ADRS", "Tracker Count Decrement", "User adjusted the tracker downward for detergent pacs");

            return true;
    }

    /**
     * Static forwarder for the detergent long press; its boolean result is returned so the long
     * click still counts as consumed.
     */
    static boolean onDetergentDownLongClick(WasherDetailFragment fragment, View view) {
        return fragment.onDetergentDownLongClick(view);
    }
}
