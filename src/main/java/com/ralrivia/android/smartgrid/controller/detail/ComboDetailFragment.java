/*
 * Builds the detail screen for a combo laundry appliance: the row list, status buttons, remote
 * start and Load Fresh buttons, the quiet mode, control lock and fan-fresh switches, and the
 * replenishment tracker views with their order counters. The base ApplianceDetailFragment asks for
 * the row list and then for each kind of row view. Replies from mMercuryStore arrive later through
 * the onEvent handlers, which fill mAccessToken, mAmazonSlotDetailList and the smart-tip literals
 * that the views read. getApplianceItemElements creates mAmazonSlotDetailList, so it must run
 * before the slot reply handler, which clears that list in place. Tracker clicks and
 * onActivityResult share mCurrentValue, mPodValue and the layoutAffresh/layoutDetergent flags, so
 * a count held back by the reorder dialog is stored or rolled back when that dialog answers.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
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
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSlotDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.SmartTipLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SlotDetails;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.view.RemoteControlButtonListItem;
import com.ralrivia.android.smartgrid.view.TimeInfoViewCombo;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusComboButton;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.button.RadiantLevel1Button;
import com.ralrivia.android.smartgrid.view.button.RadiantLevel2Button;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonResetViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonSetupViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps one lazily created instance of each custom row view. Every time the base class asks for a
 * row, the matching getter rebinds that view's label, enabled state, checked state and listeners,
 * so a rebuilt list reuses the same switch or button object with fresh wiring.
 */
public class ComboDetailFragment extends ApplianceDetailFragment {
    /**
     * Set to true by the cleaner tracker click handlers. onActivityResult reads it to decide
     * whether the cleaner counter is restored or saved, then clears it.
     */
    boolean layoutAffresh = false;
    /**
     * Detergent counterpart of layoutAffresh: set by the detergent tracker handlers and read and
     * cleared by onActivityResult. The down handlers set one flag and clear the other, so only one
     * counter is acted on after a reorder dialog.
     */
    boolean layoutDetergent = false;
    /**
     * True only after refreshAmazonReplenishView finds every slot kind unsubscribed.
     * getAmazonSetUp sets it back to false when there are no slots or no token. The unsubscribe
     * button's click reads it to choose between the settings screen and the teaser page.
     */
    boolean boolUnsubscribe = false;
    /**
     * Cancelled in onDestroyView. A cancelled java.util.Timer cannot take new tasks; scheduling on
     * it afterwards throws IllegalStateException.
     */
    Timer timer = new Timer();
    // Analytics label sent when the user taps Remote Start
    public static final String REMOTE_CONTROL_START = "Remote Control start";
    // Analytics label sent for the remote pause, resume and cancel actions
    public static final String REMOTE_CONTROL_PAUSE = "Remote Control Pause";
    /**
     * Analytics label logged when the Load Fresh button starts its cycle.
     */
    public static final String LOAD_FRESH_CYCLE = "Load Fresh Cycle";
    /**
     * Event labels passed to AnalyticsHelper.logEvent; the COMBO_ pair is used by the remote
     * control and Janus quiet mode actions.
     */
    public static final String BUTTON_PRESSED = "button_pressed";
    public static final String COMBO = "combo";
    public static final String COMBO_APPLIANCE = "ComboAppliance";
    public static final String COMBO_DETAILS = "ComboDetails";
    /**
     * Substring looked for in each order's state; one match marks the slot's first order as
     * delivered. The check is case-sensitive, so "delivered" in lower case would not match.
     */
    public static final String DELIVERED = "Delivered";
    /**
     * Substring matched against slot types by the detergent down handlers. The detergent up
     * handlers match R.string.slot_detergent instead, so both must match the same slot names for
     * the counters to stay in step.
     */
    public static final String DETERGENT = "Detergent";
    /**
     * Header keys and the command value put on every ApplianceCommandRequest that this fragment
     * builds by hand, so the request names the target appliance and asks it to set attributes.
     */
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String KEY_HEADER_SAID = "said";
    /**
     * Analytics label logged by both quiet mode handlers and by the control lock handler.
     */
    public static final String QUIET_MODE = "Quiet Mode";
    public static final String SET_ATTRIBUTES = "setAttributes";
    /**
     * Event-name and label pairs logged after each tracker change and after a value is saved
     * through the reorder dialog.
     */
    public static final String TRACKER_COUNT_DECREMENT = "Tracker Count Decrement";
    public static final String TRACKER_COUNT_INCREMENT = "Tracker Count Increment";
    public static final String UPDATED_TRACKER_BELOW_REORDER_LEVEL = "Updated tracker below Reorder level";
    public static final String USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_AFFRESH_WASHER_CLEANER = "User adjusted the tracker downward for Affresh Washer cleaner";
    public static final String USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_AFFRESH_WASHER_CLEANER1 = "User adjusted the tracker downward for Affresh washer cleaner";
    public static final String USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_DETERGENT_PACS = "User adjusted the tracker downward for detergent pacs";
    public static final String USER_UPDATED_THE_TRACKER_VALUE_BELOW_REORDER_LEVEL_FOR_AFFRESH = "User updated the tracker value below Reorder level for Affresh\u00ae";
    public static final String USER_UPDATED_THE_TRACKER_VALUE_BELOW_REORDER_LEVEL_FOR_DETERGENT = "User updated the tracker value below Reorder level for Detergent";
    /**
     * Analytics category and screen names; WASHER_DETAILS is the screen tracked in onCreate.
     */
    public static final String WASHER_APPLIANCE = "WasherAppliance";
    public static final String WASHER_DETAILS = "Washer Details";
    public static final String WASHER_DETAILS1 = "WasherDetails";
    // Variable to hold the smart tip content.
    private String smartTipTitle = null;
    /**
     * Content of the tip chosen by getSmartTips, kept as it came from the file.
     */
    private String smartTipContent = null;
    /**
     * Same text as smartTipContent. It stays null until a tip has been picked, and that null is
     * what makes getSmartTipResId and getSmartTipTitleResId try to pick one again.
     */
    private String encodedTipContent = null;
    /**
     * Counter value as it was read from the tracker view before the latest click. After a value is
     * saved it equals mPodValue. onActivityResult writes it back into the view when the dialog
     * returns a result code of -2.
     */
    private int mCurrentValue = 0;
    /**
     * Proposed new counter value from the latest tracker click. It is saved at once, or held until
     * the reorder dialog answers when the new value falls to the reorder level.
     */
    private int mPodValue = 0;
    /**
     * Empty until AmazonAuthDataFetchedMessage arrives for this appliance. While it is null or
     * empty, the settings and manage actions show a failure toast or open the teaser page instead.
     */
    private String mAccessToken = "";
    /**
     * Request codes given to target-fragment dialogs; onActivityResult branches on them after
     * first checking for a result code of -2.
     */
    private static final int REQUEST_CODE_NEW_REORDER_DIALOG = 5;
    private static final int REQUEST_CODE_UPDATE_VALUE_DIALOG = 15;
    private static final int REQUEST_CODE_CYCLE_CANCEL_DIALOG = 10;
    private static final int REQUEST_CODE_SAVE_PODS_DATA = 20;

    /**
     * Fragment tag of the reorder dialog. showReorderFragment looks it up so that a second dialog
     * is not stacked on a showing one.
     */
    protected static final String TAG_NEW_REORDER_DIALOG = "WhirlpoolFragment.NewReorderDialog";

    /**
     * Extra carried by an ApplianceItemElement to pick which custom row to build. getControlSwitch
     * maps FAN_FRESH, QUIET_MODE and CONTROL_LOCK_MODE, and getControlButton maps REMOTE_START and
     * LOAD_FRESH. Elements with other extras fall through to the base class.
     */
    enum CustomDisplayType {
        QUIET_MODE,
        FAN_FRESH,
        REMOTE_START,
        AMAZON_SETUP_VIEW,
        AMAZON_ORDER_MANAGE,
        LOAD_FRESH, CONTROL_LOCK_MODE
    }

    // smart tip file name
    public static final String SMART_TIP_FILE_NAME = "smart_tip.txt";

    /**
     * The appliance associated with this fragment
     */
    private Combo mCombo;

    /**
     * Each switch is created on first request and then rebound by its getter; getControlSwitch
     * picks among them by the element's extra.
     */
    private ApplianceControlSwitchListItem mQuietModeSwitch;
    private ApplianceControlSwitchListItem mFanFreshSwitch;

    private ApplianceControlSwitchListItem mControllockSwitch;

    /**
     * Remote control button; its texts, opacity and listener depend on the remote control state
     * and the machine state, and updateUI refreshes it.
     */
    protected RemoteControlButtonListItem mRemoteControlButton;

    protected RemoteControlButtonListItem mLoadFreshButton;

    /**
     * Replenishment rows built by getAmazonSetUp, getAmazonOrderManageSetUp and getAmazonReset.
     * mAmazonView also holds the tracker counter texts that the click handlers parse and rewrite.
     */
    private ApplianceAmazonSetupViewListItem mAmazonView;
    private ApplianceAmazonManageViewItem mAmazonManageView;
    private ApplianceAmazonResetViewListItem mAmazonResetView;
    public static final String WASHING_MACHINE_DETAILS = "Washing Machine Details";
    public static final String WASHER = "washer";
    public static final String ADRS = "ADRS";
    /**
     * Prefix added to the model key by getCMSFeatureState and getCMSCycleOption before reading the
     * CMS file; getCMSFeature reads the file with the bare model key.
     */
    public static final String CMS = "CMS_";
    /**
     * Location read in onCreate; only its country is used, to set isLocationUS.
     */
    private LocationClass checkLocation;
    /**
     * Mode labels passed to setTextOnUnsubscribe: SETUP when there are no slots or no token,
     * MANAGE when every slot kind is unsubscribed.
     */
    public static final String SETUP = "Setup";
    public static final String MANAGE = "Manage";
    /**
     * Replenishment details for this appliance. Only the first entry's first group is read, and
     * its slots are copied into mAmazonSlotDetailList.
     */
    private List<ReplenishmentDetails> amazonDetailslist;
    /**
     * Charset names used to re-decode text from CMS and the tips file: getBytes(ISO_8859_1)
     * recovers the original bytes, and new String(bytes, UTF_8) reads them as UTF-8. For example,
     * "Ã©" (two characters) becomes "é". Java guarantees both charsets, so the
     * UnsupportedEncodingException branches do not run in practice.
     */
    public static final String UTF_8 = "UTF-8";
    public static final String ISO_8859_1 = "ISO-8859-1";
    /**
     * Reorder dialog that is showing or last shown; showReorderFragment checks isVisible on it
     * before building another.
     */
    WhirlpoolAlertDialogFragment newReorderConfirmDialog;
    /**
     * Flat list of the slots in the first group of the first replenishment detail. It is created
     * in getApplianceItemElements, refilled in place by the slot reply handler, and read by every
     * tracker and manage handler.
     */
    List<SlotDetails> mAmazonSlotDetailList;
    /**
     * Becomes true in onCreate when the current location's country matches R.string.country_us,
     * ignoring case. With no location or no country it keeps its default, false.
     */
    boolean isLocationUS;

    /**
     * The id goes into the arguments bundle, which ApplianceDetailFragment reads into the
     * mApplianceId field that the listeners and replies compare against.
     */
    public static ComboDetailFragment newInstance(int applianceId) {
        ComboDetailFragment washerDetailFragment = new ComboDetailFragment();
        Bundle args = new Bundle();
        args.putInt("ApplianceDetailFragment.Appliance", applianceId);
        washerDetailFragment.setArguments(args);
        return washerDetailFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Screen tracking happens once per fragment creation, not on each view rebuild.
        AnalyticsHelper.trackScreen(this.getActivity(), WASHER_DETAILS);
        // fetchAmazonDetails tests the mCombo field directly and not getAppliance(), so nothing is
        // requested if the appliance has not been loaded into mCombo by this point.
        fetchAmazonDetails();
        // Runs before the location check; it calls getAppliance(), which loads mCombo if needed,
        // and any exception inside it is caught there so onCreate still continues.
        loadSmartTipsData();
        checkLocation = mMercuryStore.getCurrentLocation();
        // Every part of the chain is null-checked, so a missing location or country simply leaves
        // isLocationUS false rather than failing.
        if (checkLocation != null && checkLocation.getCountry() != null && String.valueOf(checkLocation.getCountry()).equalsIgnoreCase(getString(R.string.country_us))) {
            isLocationUS = true;
        }
    }

    // Requests the general tips file from CMS; its content arrives as a FileContentSuccessMessage.
    private void loadSmartTipsData() {
        try {
            // Data dir is only available from Android N
            File file;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                file = new File(getActivity().getDataDir().getAbsolutePath(), SMART_TIP_FILE_NAME);
            } else {
                file = new File(getActivity().getFilesDir().getAbsolutePath(), SMART_TIP_FILE_NAME);
            }
            // The progress dialog stays up until a handler that calls dismissProgressDialog runs.
            showProgressDialog(R.string.please_wait);
            // Asks the store for the general tips file of this model. The contents come back in a
            // FileContentSuccessMessage, which feeds doFileDataLoadingForSmartTip and so fills
            // smartTipLiterals.
            mMercuryStore.getFileContent(WCloudUtils.getDAPathsFromCMS(getContext(), this.getAppliance().getDateModelKey(), "GENERAL_TIPS_CMS_PATH"));

        } catch (Exception e) {
            // Any failure here, for example getActivity() returning null, is swallowed, so
            // creation goes on without tips and the smart tip row is left out.
            e.getMessage();
        }
    }

    @Override
    protected List<ApplianceItemElement> getApplianceItemElements() {
        // The order of the adds below is the order of rows on screen; the extras on CONTROL_BUTTON
        // and CONTROL_SWITCH elements pick the custom views in getControlButton and
        // getControlSwitch.
        List<ApplianceItemElement> elements = new ArrayList<>();
        // Both lists are replaced each time the rows are rebuilt. The slot reply handler later
        // clears mAmazonSlotDetailList in place, so it relies on this assignment having run first.
        amazonDetailslist = new ArrayList<>();
        mAmazonSlotDetailList = new ArrayList<>();
        int i = 0;
        // Replaces the empty list just created with the details held by the provider for this
        // combo; the result may be null, which the next check handles.
        amazonDetailslist = mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mCombo.getId());
        if (amazonDetailslist != null && amazonDetailslist.size() > 0) {
            // Goes on only when the first detail has at least one group and that group has at
            // least one slot; the slot list itself is expected to be non-null.
            if (amazonDetailslist.get(0).getGroup() != null && amazonDetailslist.get(0).getGroup().size() > 0
                    && amazonDetailslist.get(0).getGroup().get(0).getSlots().size() > 0) {
                for (SlotDetails slotDetails : amazonDetailslist.get(0).getGroup().get(0).getSlots()) {
                    mAmazonSlotDetailList.add(i, slotDetails);
                    i++;
                }
                // Marks slots that have a delivered order, now that the copy is complete.
                setFirstOrderDeliver();
            }
        }
        elements.add(new ApplianceItemElement(ApplianceItemType.INFO));
        elements.add(new ApplianceItemElement(ApplianceItemType.STATUS));
        elements.add(new ApplianceItemElement(ApplianceItemType.TREAT_A_STAIN));
        elements.add(new ApplianceItemElement(ApplianceItemType.ASSIGN_A_TASk));
        elements.add(new ApplianceItemElement(ApplianceItemType.COMBO_CYLES));
        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_BUTTON, CustomDisplayType.REMOTE_START));
        elements.add(new ApplianceItemElement(ApplianceItemType.UTILITY_CYCLE));
        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.QUIET_MODE));
        elements.add(new ApplianceItemElement(ApplianceItemType.CONTROL_SWITCH, CustomDisplayType.CONTROL_LOCK_MODE));
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") && isLocationUS) {
            elements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
        } else {
            elements.add(new ApplianceItemElement(ApplianceItemType.BUY_SUPPLIES));
        }
        elements.add(new ApplianceItemElement(ApplianceItemType.PREFERENCES));
        elements.add(new ApplianceItemElement(ApplianceItemType.PRODUCT_MANUAL));
        elements.add(new ApplianceItemElement(ApplianceItemType.SERVICE_SUPPORT));

        // Both getters pick a tip lazily; until the tips file has been parsed both return null, so
        // the smart tip row is left out of a list built earlier.
        if (getSmartTipResId() != null && getSmartTipTitleResId() != null) {
            elements.add(new ApplianceItemElement(ApplianceItemType.SMART_TIP));
        }
        return elements;
    }

    /**
     * For each slot, sets isFirstOrderDelivered when any order's state contains "Delivered"; the
     * flag is never cleared here. For example, orders in states "Shipped" and "Delivered" mark the
     * slot. A slot with no orders is left unchanged.
     */
    private void setFirstOrderDeliver() {
        if (mAmazonSlotDetailList.size() > 0) {
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                for (int j = 0; j < mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size(); j++) {
                    if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(j).getOrderState().contains(ComboDetailFragment.DELIVERED))
                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered = true;
                }
            }
        }
    }

    @Override
    protected View getApplianceItemView(ApplianceItemElement element, View view, ViewGroup parent) {
        // Only INFO rows are built here; null is returned for every other type.
        switch (element.getType()) {
            case INFO:
                return getApplianceInfoView(view, parent);
        }

        return null;
    }

    private View getApplianceInfoView(View view, ViewGroup parent) {
        // Reuses the recycled view when one is given. The cast requires that a non-null view
        // passed for an INFO row is a TimeInfoViewCombo; any other view throws ClassCastException.
        TimeInfoViewCombo washerTimeInfoView = (TimeInfoViewCombo) view;
        if (washerTimeInfoView == null) {
            washerTimeInfoView = new TimeInfoViewCombo(getActivity());
        }
        // The view is rebound to the current mCombo on every call, so a reused view shows fresh
        // data.
        washerTimeInfoView.setAppliance(mCombo);
        return washerTimeInfoView;
    }

    @Override
    protected Combo getAppliance() {
        // Loads on first access; if mCombo is still null after loadAppliance, null is returned and
        // callers that dereference it will fail.
        if (mCombo == null) {
            loadAppliance();
        }
        return mCombo;
    }

    @Override
    protected void setAppliance(Appliance appliance) {
        // The cast throws ClassCastException for any appliance that is not a Combo.
        mCombo = (Combo) appliance;
    }

    @Override
    protected List<ApplianceStatusButton> getStatusButtons() {
        // Builds up to three buttons in order: bulk dispenser 1 and 2 when their level is not
        // "BulkDispenseLevelDisabled", and the cleaner status button always. The last one has its
        // bottom border hidden.
        List<ApplianceStatusButton> statusButtons = new ArrayList<ApplianceStatusButton>();

        ApplianceStatusButton statusButton;
        // Level 1 is compared ignoring case; level 2 below is compared exactly.
        if (!getAppliance().getRadiantLevel1DetergentStatus().toString().equalsIgnoreCase("BulkDispenseLevelDisabled")) {
            statusButton = new RadiantLevel1Button(getActivity());
            ((RadiantLevel1Button) statusButton).setRadiantDetergentStatus1Level(getAppliance().getRadiantLevel1DetergentStatus(),
                    getAppliance());
            // CMS label for level 1; when the CMS file can't be read, the default
            // "DetergentStatus" comes back and becomes the title text.
            String parsedKey = getCMSFeature(getAppliance(), "WashCavity_OpStatusBulkDispense1Level.Label", "DetergentStatus");
            String strStatus = getString(R.string.detergent_status);
            try {
                // The resource string set just above is used only if this re-decoding throws;
                // otherwise the CMS label replaces it.
                strStatus = new String(parsedKey.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            statusButton.setTitleText(strStatus);
            // Tapping the status area opens the status screen for BULK_DISPENSE_1_RADIANT, through
            // onBulkDispense1StatusClick.
            InstrumentationCallbacks.setOnClickListenerCalled(statusButton.getStatusDisplayLayout(), new ComboDetailFragmentBulkDispense1StatusClickListener(this));
            // Smart tip text shown on the info screen, read from "<featureKey>.SmartTip" in CMS.
            String smartTip = setRadiantChamberSmartTip("WashCavity_OpStatusBulkDispense1Level", mCombo);
            String strDesc = "";
            try {
                // smartTip has already been re-decoded inside setRadiantChamberSmartTip, so this
                // runs the ISO-8859-1 to UTF-8 conversion a second time on the same text.
                strDesc = new String(smartTip.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            // Copies into effectively final locals so the anonymous listener can capture them.
            String finalParsedKey = strStatus;
            String finalDesc = strDesc;
            InstrumentationCallbacks.setOnClickListenerCalled(statusButton.getDisplayInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey, finalDesc);
                    startActivity(intent);

                }
            });
            statusButtons.add(statusButton);
        }

        getAppliance().getRadiantLevel2DetergentStatus();
        if (!getAppliance().getRadiantLevel2DetergentStatus().toString().equals("BulkDispenseLevelDisabled")) {
            statusButton = new RadiantLevel2Button(getActivity());
            ((RadiantLevel2Button) statusButton).setRadiantDetergentStatus2Level(getAppliance().getRadiantLevel2DetergentStatus(),
                    getAppliance());
            // Reads the current dispenser 2 selection from the shadow to build the enum-specific
            // label key.
            String shadowKey = getAppliance().getShadowValueFromDDM(getAppliance(), "WashCavity_OpSetBulkDispense2Selection");
            // For a selection value "X" the key becomes
            // "WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues.X.Label",
            // so the title follows what is chosen on the machine.
            String parsedKey = getCMSFeature(getAppliance(), "WashCavity_OpStatusBulkDispense2Level.WashCavity_OpSetBulkDispense2Selection.EnumValues." + shadowKey + ".Label", "DetergentStatus");
            String strStatus = getString(R.string.detergent_status);
            try {
                strStatus = new String(parsedKey.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            statusButton.setTitleText(strStatus);
            // Opens the status screen for BULK_DISPENSE_2_RADIANT through
            // onBulkDispense2StatusClick.
            InstrumentationCallbacks.setOnClickListenerCalled(statusButton.getStatusDisplayLayout(), new ComboDetailFragmentBulkDispense2StatusClickListener(this));
            String smartTip = setRadiantChamberSmartTip("WashCavity_OpStatusBulkDispense2Level", mCombo);
            String strDesc = "";
            try {
                strDesc = new String(smartTip.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            String finalParsedKey = strStatus;
            String finalDesc = strDesc;
            InstrumentationCallbacks.setOnClickListenerCalled(statusButton.getDisplayInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey, finalDesc);
                    startActivity(intent);
                }
            });
            statusButtons.add(statusButton);
        }

        // The cleaner button is added without any condition, so the list always has at least this
        // one button.
        statusButton = new AffreshStatusComboButton(getActivity());
        ((AffreshStatusComboButton) statusButton).setAffreshStatus(
                getAppliance().getAffreshStatusCombo(), getAppliance());
        // Default is null here, so a missing label falls back to R.string.affresh_status instead
        // of a key string.
        String parsedKey = getCMSFeature(getAppliance(), "WashCavity_CycleStatusCleanReminder.Label", null);
        String strStatus = getString(R.string.affresh_status);
        if (parsedKey != null) {
            strStatus = WCloudUtils.getDisplayString(parsedKey);
        }
        statusButton.setTitleText(strStatus);
        InstrumentationCallbacks.setOnClickListenerCalled(statusButton.getStatusDisplayLayout(), new ComboDetailFragmentAffreshStatusClickListener(this));

        // Unlike the dispenser buttons, this description lookup is passed the current appliance id
        // from mApplianceManager rather than the model key.
        String strDesc = WCloudUtils.getCMSValueFromKey(getActivity(), mApplianceManager.getCurrentApplianceId(), "WashCavity_CycleStatusCleanReminder.SmartTip", "WashCavity_CycleStatusCleanReminder");
        try {
            strDesc = new String(strDesc.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        String finalParsedKey = strStatus;
        String mDescription = strDesc;
        InstrumentationCallbacks.setOnClickListenerCalled(statusButton.getDisplayInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, finalParsedKey, mDescription);
                startActivity(intent);
            }
        });

        // Being the last button in the list, it hides its bottom border.
        statusButton.setBottomBorderVisibleGone();
        statusButtons.add(statusButton);

        return statusButtons;
    }

    /**
     * Looks up "<featureKey>.SmartTip" with featureKey itself as the fallback, turns it into
     * display text, then re-decodes it from ISO-8859-1 bytes as UTF-8. For featureKey
     * "WashCavity_OpStatusBulkDispense1Level" the key read is
     * "WashCavity_OpStatusBulkDispense1Level.SmartTip".
     */
    public String setRadiantChamberSmartTip(String featureKey, Combo combo) {
        String strDescription = WCloudUtils.getCMSValueFromKey(getContext(), combo.getDateModelKey(), featureKey + ".SmartTip", featureKey);
        strDescription = WCloudUtils.getDisplayString(strDescription);
        try {
            strDescription = new String(strDescription.getBytes(ISO_8859_1), UTF_8);
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        return strDescription;
    }

    protected ApplianceControlSwitchListItem getControlLockSwitch() {
        // Created once; the label, state and listeners are reapplied on every call.
        if (mControllockSwitch == null) {
            mControllockSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        String controlLabel = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Sys_OpSetControlLock.Label", "Sys_OpSetControlLock");
        mControllockSwitch.setText(controlLabel);
        // The switch can be toggled only while the appliance is online and no special mode is
        // active.
        mControllockSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
        // Models for which isRadiantCombo is true report their lock through
        // isComboControlModeEnabled; all others use isControlLockEnabled.
        if (this.getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
            mControllockSwitch.setSwitchChecked(getAppliance().isComboControlModeEnabled());
        } else {
            mControllockSwitch.setSwitchChecked(getAppliance().isControlLockEnabled());
        }
        mControllockSwitch.setInfoButtonVisibility(true);
        InstrumentationCallbacks.setOnClickListenerCalled(mControllockSwitch.getInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,
                        getString(R.string.control_lock), getString(R.string.control_lock_description_combo));
                startActivity(intent);
            }
        });

        // A new listener object replaces the previous one on every rebind; it is attached after
        // the checked state is set, so on the first build no listener sees that initial state.
        mControllockSwitch.setSwitchListener(new ComboDetailFragmentControlLockCheckedChangeListener(this));
        return mControllockSwitch;
    }

    protected ApplianceControlSwitchListItem getQuietModeSwitch() {
        if (mQuietModeSwitch == null) {
            mQuietModeSwitch = new ApplianceControlSwitchListItem(getActivity());
        }

        // Models whose key contains the Janus combo name, or equals one of the two washer keys
        // ignoring case, use the Janus quiet mode flag and handler; all others take the generic
        // path below.
        if (mCombo != null && mCombo.getDateModelKey() != null &&
                (mCombo.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || mCombo.getDateModelKey().equalsIgnoreCase("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                        || mCombo.getDateModelKey().equalsIgnoreCase("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))) {
            String quietModeTextValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Appliance_QuietModeEnabled.Label", "Appliance_QuietModeEnabled");
            String quietModeValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Generic_QuietMode.Label", "Generic_QuietMode");
            // getCMSValueFromKey returns its fallback "Generic_QuietMode" when the label is
            // missing, so that value means "not found" and the Appliance_QuietModeEnabled label is
            // used instead.
            if (quietModeValue != null && !quietModeValue.equalsIgnoreCase("Generic_QuietMode"))
                mQuietModeSwitch.setText(quietModeValue);
            else
                mQuietModeSwitch.setText(quietModeTextValue);
            mQuietModeSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            // The Janus path reads isJanusQuieteModeEnabled, while the generic path reads
            // isQuietModeEnabled.
            mQuietModeSwitch.setSwitchChecked(getAppliance().isJanusQuieteModeEnabled());
            mQuietModeSwitch.setInfoButtonVisibility(true);
            InstrumentationCallbacks.setOnClickListenerCalled(mQuietModeSwitch.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,
                            getString(R.string.quiet_mode), getString(R.string.quiet_mode_description_combo));
                    startActivity(intent);
                }
            });

            // The Janus handler sends tone volume 2 when turned off, whatever the model family.
            mQuietModeSwitch.setSwitchListener(new ComboDetailFragmentJanusQuietModeCheckedChangeListener(this));
        } else {
            String quietModeValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Generic_QuietMode.Label", "Generic_QuietMode");
            mQuietModeSwitch.setText(quietModeValue);
            mQuietModeSwitch.setSwitchEnabled(getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled());
            mQuietModeSwitch.setSwitchChecked(getAppliance().isQuietModeEnabled());
            mQuietModeSwitch.setInfoButtonVisibility(true);
            InstrumentationCallbacks.setOnClickListenerCalled(mQuietModeSwitch.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,
                            getString(R.string.quiet_mode), getString(R.string.quiet_mode_description_combo));
                    startActivity(intent);
                }
            });

            // The generic handler sends volume 4 when turned off on models for which
            // isRadiantCombo is true, and 2 on others.
            mQuietModeSwitch.setSwitchListener(new ComboDetailFragmentQuietModeCheckedChangeListener(this));
        }
        return mQuietModeSwitch;
    }

    @Override
    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement element) {
        // Dispatches on the element's extra; an element whose extra matches none of these goes to
        // the base class.
        if (CustomDisplayType.FAN_FRESH.equals(element.getExtra())) {
            return getFanFreshSwitch();
        }
        if (CustomDisplayType.QUIET_MODE.equals(element.getExtra())) {
            return getQuietModeSwitch();
        }
        if (CustomDisplayType.CONTROL_LOCK_MODE.equals(element.getExtra())) {
            return getControlLockSwitch();
        }
        return super.getControlSwitch(element);
    }

    protected ApplianceControlSwitchListItem getFanFreshSwitch() {
        if (mFanFreshSwitch == null) {
            mFanFreshSwitch = new ApplianceControlSwitchListItem(getActivity());
        }
        // The label comes from the cycle-option literals in the CMS_-prefixed file; "FanFresh" is
        // shown when the file or key is missing.
        String cmsValueforFanFresh = getCMSCycleOption(getAppliance(), "FanFresh.Name", "FanFresh");
        mFanFreshSwitch.setText(cmsValueforFanFresh);
        // Enabled only when the appliance allows fan-fresh changes and is online; special mode is
        // not checked here, unlike the other switches.
        final boolean enabled = getAppliance().isFanFreshChangeable() && getAppliance().isOnline();
        mFanFreshSwitch.setSwitchEnabled(enabled);
        mFanFreshSwitch.setSwitchChecked(getAppliance().isFanFreshOn());
        mFanFreshSwitch.setSwitchListener(new ComboDetailFragmentFanFreshCheckedChangeListener(this));

        return mFanFreshSwitch;
    }

    @Override
    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement element) {
        // Same dispatch pattern as getControlSwitch, for button rows.
        if (CustomDisplayType.REMOTE_START.equals(element.getExtra())) {
            return getRemoteStartButton();
        }

        if (CustomDisplayType.LOAD_FRESH.equals(element.getExtra())) {
            return getLoadFreshButton();
        }

        return super.getControlButton(element);
    }

    protected RemoteControlButtonListItem getRemoteStartButton() {
        // On and off texts are set only at creation; later calls may change the off text to
        // cancel, start or resume depending on state.
        if (mRemoteControlButton == null) {
            mRemoteControlButton = new RemoteControlButtonListItem(getActivity());
            mRemoteControlButton.setTextOn(R.string.cancel);
            mRemoteControlButton.setTextOff(R.string.start);
        }
        // Uses the CMS label when the model key is known; otherwise the plain remote control
        // string.
        if (getAppliance() != null && this.getAppliance().getDateModelKey() != null) {
            String rcsCMSVal = WCloudUtils.getCMSValueFromKey(getActivity(), this.getAppliance().getDateModelKey(), "XCat_RemoteSetRemoteControlEnable.Label", "XCat_RemoteSetRemoteControlEnable");
            mRemoteControlButton.setText(rcsCMSVal);
        } else {
            mRemoteControlButton.setText(getString(R.string.remote_control));
        }
        mRemoteControlButton.setInfoButtonVisibility(true);
        mRemoteControlButton.setInfoButtonClickable(true);
        InstrumentationCallbacks.setOnClickListenerCalled(mRemoteControlButton.getInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,
                        getString(R.string.remote_control), getString(R.string.remote_control_description_radiant_combo));
                startActivity(intent);
            }
        });

        // Replaces the start, cancel and resume handling on every rebuild. Each handler sets the
        // local remote control state before sending, and calls updateUI so the button reflects
        // that state before the appliance replies.
        mRemoteControlButton.setRadiantRemoteControlButtonListener(new RemoteControlButtonListItem.RadiantRemoteControlButtonListener() {
            @Override
            public void onStartClicked() {
                ApplianceCommandRequest remoteStartCommand;
                // On Janus models that are counting down a delayed start, a press on start cancels
                // instead: it sends OperationsCancel with the CANCEL_CYCLE tag and sets the state
                // to START.
                if (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) && getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode")) {
                    AnalyticsHelper.logEvent(COMBO_DETAILS,
                            COMBO_APPLIANCE, BUTTON_PRESSED, REMOTE_CONTROL_PAUSE);
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);

                    if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                        // The enum value for the operation is read from the appliance shadow
                        // rather than fixed, so each model sends its own numeric code for
                        // OperationsCancel.
                        int enumOperationsCancel = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsCancel");
                        remoteStartCommand = getAppliance().setCommandRequest("Cavity_OpSetOperations", enumOperationsCancel);
                    } else
                        remoteStartCommand = getAppliance().setCommandRequest("RemotePauseCycle", 1);

                    mMercuryStore.sendCommand(mCombo.getSaid(), remoteStartCommand, Appliance.ApplianceRequestTag.CANCEL_CYCLE);

                } else {
                    // Checks the toggle without firing its listener, so this handler is not called
                    // again.
                    mRemoteControlButton.setCheckedWithoutListener(true);
                    AnalyticsHelper.logEvent(COMBO_DETAILS,
                            COMBO_APPLIANCE, BUTTON_PRESSED, REMOTE_CONTROL_START);
                    // The local state becomes PAUSE once a start is requested, so the button then
                    // offers pause or cancel.
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.PAUSE);

                    // isRadiantCombo and isJanusCombo models send Cavity_OpSetOperations with
                    // OperationsStart; any other model sends RemoteStartCycle with value 1.
                    if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
                        int enumOperationsStart = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                        remoteStartCommand = getAppliance().setCommandRequest("Cavity_OpSetOperations", enumOperationsStart);
                        // add DelayMinute, if Key ComboDelayStartAllowed comes as Update.
                        if ("Update".equals(getAppliance().getComboDelayStartAllowed())) {
                            remoteStartCommand.setBodyAttribute("DelayMinutes", 0);
                        }

                    } else if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                        int enumOperationsStart = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
                        remoteStartCommand = getAppliance().setCommandRequest("Cavity_OpSetOperations", enumOperationsStart);
                        // add DelayMinute, if Key ComboDelayStartAllowed comes as Update.
                        if ("Update".equals(getAppliance().getComboDelayStartAllowed())) {
                            remoteStartCommand.setBodyAttribute("DelayMinutes", 0);
                        }
                    } else {
                        remoteStartCommand = getAppliance().setCommandRequest("RemoteStartCycle", 1);
                    }


                    // The start command is sent only while remote control is enabled. On
                    // Janus/Vmax washers with the dispenser drawer open, an alert is shown instead
                    // and nothing is sent.
                    if (getAppliance().isRemoteControlEnabled()) {
                        if (getAppliance().isDrawerDispenserOpen() && getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                            WhirlpoolFragment.showAlertForDispenserOpen(getActivity(), getFragmentManager());
                        } else
                            mMercuryStore.sendCommand(mCombo.getSaid(), remoteStartCommand, Appliance.ApplianceRequestTag.START_CYCLE);
                    }

                    // For models where isRadiantCombo is true, a start during delay countdown also
                    // opens the cycle dialog, so the user can pause or end the pending cycle.
                    if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) &&
                            getAppliance().isRemoteControlEnabled() && getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode")) {
                        cancelClicked();
                    }
                }
                // Runs on every path of onStartClicked so the toggle is redrawn from the state
                // just set.
                updateUI();
            }

            @Override
            public void onCancelClicked() {
                // Off text becomes cancel before the dialog opens; cancelClicked sets it again and
                // unchecks the toggle.
                mRemoteControlButton.setTextOff(R.string.cancel);
                cancelClicked();
            }

            @Override
            public void onResumeClicked() {
                // Resume is logged under the same REMOTE_CONTROL_PAUSE label as pause and cancel.
                AnalyticsHelper.logEvent(COMBO_DETAILS,
                        COMBO_APPLIANCE, BUTTON_PRESSED, REMOTE_CONTROL_PAUSE);
                getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                ApplianceCommandRequest remoteResumeCommand;
                // Non-combo models send RemotePauseCycle with value 1 for resume, the same command
                // used for pause and end in cancelClicked.
                if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    int enumOperationsResume = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsResume");
                    remoteResumeCommand = getAppliance().setCommandRequest("Cavity_OpSetOperations", enumOperationsResume);
                } else
                    remoteResumeCommand = getAppliance().setCommandRequest("RemotePauseCycle", 1);

                mMercuryStore.sendCommand(mCombo.getSaid(), remoteResumeCommand, Appliance.ApplianceRequestTag.RESUME_CYCLE);
                updateUI();
            }
        });

        // The state is read once and drives both the opacity and text below and the final
        // updateRemoteControlButton call.
        RemoteControlAppliance.RemoteControlState remoteState = getAppliance().getRemoteControlState();

        if (getAppliance() != null && getAppliance().isOnline()) {
            // Compares the state's server value with the string form of each enum constant,
            // ignoring case, to pick the branch.
            if (remoteState.getServerValue().equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.START))) {
                // On Janus combo models with remote control enabled, the off text is cancel during
                // delay countdown and start otherwise, matching what onStartClicked does in each
                // case. With remote control off the button is dimmed and shows start.
                if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
                    if (getAppliance().isRemoteControlEnabled()) {
                        if (getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode")) {
                            mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                            mRemoteControlButton.setTextOff(R.string.cancel);
                        } else {
                            mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                            mRemoteControlButton.setTextOff(R.string.start);
                        }
                    } else {
                        mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                        mRemoteControlButton.setTextOff(R.string.start);
                    }
                } else {
                    // Other models are drawn at full opacity when remote control is enabled and
                    // either no delay countdown is running or the model is one where
                    // isRadiantCombo is true; otherwise they are dimmed to 0.5.
                    if (getAppliance().isRemoteControlEnabled() &&
                            (!getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode") || getAppliance().isRadiantCombo(getAppliance().getDateModelKey())))
                        mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                    else
                        mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                    mRemoteControlButton.setTextOff(R.string.start);
                }
            } else if (remoteState.getServerValue().equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.PAUSE))) {
                // PAUSE keeps the current texts and only adjusts the opacity.
                if (getAppliance().isRemoteControlEnabled())
                    mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                else
                    mRemoteControlButton.getToggleButton().setAlpha(0.5f);
            } else if (remoteState.getServerValue().equalsIgnoreCase(String.valueOf(RemoteControlAppliance.RemoteControlState.RESUME))) {
                if (getAppliance().isRemoteControlEnabled())
                    mRemoteControlButton.getToggleButton().setAlpha(1.0f);
                else
                    mRemoteControlButton.getToggleButton().setAlpha(0.5f);
                // A RESUME state turns the off text into resume, so the next tap reaches
                // onResumeClicked.
                mRemoteControlButton.setTextOff(R.string.resume);
            } else {
                // Any unrecognised server value resets the local state to NONE and dims the
                // button.
                getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.NONE);
                mRemoteControlButton.getToggleButton().setAlpha(0.5f);
            }
        } else {
            // Offline or unloaded appliances always get a dimmed button, whatever the state.
            mRemoteControlButton.getToggleButton().setAlpha(0.5f);
        }

        // Applies the state read before this block. A NONE set in the else branch above is not
        // reflected until the next call, because remoteState was captured earlier.
        mRemoteControlButton.updateRemoteControlButton(remoteState);

        return mRemoteControlButton;
    }

    private void cancelClicked() {
        // The dialog is offered only while remote control is enabled; in either case updateUI runs
        // at the end.
        if (getAppliance().isRemoteControlEnabled()) {
            final MaterialDialog.Builder builder = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.custom_dialog_cycle_combo, false);

            // Before the dialog shows, the toggle is unchecked without firing its listener and its
            // off text is set to cancel.
            mRemoteControlButton.setTextOff(R.string.cancel);
            mRemoteControlButton.setCheckedWithoutListener(false);

            final MaterialDialog dialog = builder.build();
            TextView pauseCycleTv = (TextView) dialog.findViewById(R.id.pause_cycle_tv);
            TextView endCycleTv = (TextView) dialog.findViewById(R.id.end_cycle_tv);
            TextView cancelCycleTv = (TextView) dialog.findViewById(R.id.cancel_cycle_tv);


            // Pause sends OperationsPause, or RemotePauseCycle 1 on other models, with the
            // PAUSE_CYCLE tag. The state is set to START so the button offers start again.
            InstrumentationCallbacks.setOnClickListenerCalled(pauseCycleTv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.logEvent(COMBO_DETAILS,
                            COMBO_APPLIANCE, BUTTON_PRESSED, REMOTE_CONTROL_PAUSE);
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                    ApplianceCommandRequest remotePauseCommand;
                    if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                        int enumOperationsPause = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsPause");
                        remotePauseCommand = getAppliance().setCommandRequest("Cavity_OpSetOperations", enumOperationsPause);
                    } else
                        remotePauseCommand = getAppliance().setCommandRequest("RemotePauseCycle", 1);

                    mMercuryStore.sendCommand(mCombo.getSaid(), remotePauseCommand, Appliance.ApplianceRequestTag.PAUSE_CYCLE);
                    updateUI();
                    dialog.dismiss();
                }
            });

            // End sends OperationsCancel, or RemotePauseCycle 1 on other models, with the
            // CANCEL_CYCLE tag.
            InstrumentationCallbacks.setOnClickListenerCalled(endCycleTv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.logEvent(COMBO_DETAILS,
                            COMBO_APPLIANCE, BUTTON_PRESSED, REMOTE_CONTROL_PAUSE);
                    getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.START);
                    ApplianceCommandRequest remotePauseCommand;
                    if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                        int enumOperationsCancel = getAppliance().getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsCancel");
                        remotePauseCommand = getAppliance().setCommandRequest("Cavity_OpSetOperations", enumOperationsCancel);
                    } else
                        remotePauseCommand = getAppliance().setCommandRequest("RemotePauseCycle", 1);


                    mMercuryStore.sendCommand(mCombo.getSaid(), remotePauseCommand, Appliance.ApplianceRequestTag.CANCEL_CYCLE);
                    updateUI();
                    dialog.dismiss();
                }
            });

            // Only closes the dialog and refreshes; nothing is sent to the appliance.
            InstrumentationCallbacks.setOnClickListenerCalled(cancelCycleTv, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    updateUI();
                }
            });
            dialog.show();
        }
        updateUI();
    }

    protected RemoteControlButtonListItem getLoadFreshButton() {
        // The state adapter is installed once at creation and reads the appliance on each query,
        // so it stays current without being replaced.
        if (mLoadFreshButton == null) {
            mLoadFreshButton = new RemoteControlButtonListItem(getActivity());
            mLoadFreshButton.setTextOn(R.string.start);
            mLoadFreshButton.setTextOff(R.string.start);
            mLoadFreshButton.setRemoteControlStateAdapter(new RemoteControlButtonListItem.RemoteControlStateAdapter() {
                @Override
                public boolean shouldEnableToggle() {
                    // The toggle is enabled only when the appliance is online, not in special
                    // mode, has Load Fresh enabled and has a "LoadFresh" post cycle. That last
                    // check is what the start handler relies on when it calls getPostCycle without
                    // a null check.
                    return getAppliance().isOnline() &&
                            !getAppliance().isSpecialModeEnabled() && getAppliance().isLoadFreshEnabled() && getAppliance().getPostCycle("LoadFresh") != null;
                }

                @Override
                public boolean shouldChangeChecked() {
                    // The checked state may change only while the remote control state is not
                    // NONE, and the toggle shows as checked only in PAUSE.
                    return !RemoteControlAppliance.RemoteControlState.NONE.equals(getAppliance().getRemoteControlState());
                }

                @Override
                public boolean isChecked() {
                    return RemoteControlAppliance.RemoteControlState.PAUSE.equals(getAppliance().getRemoteControlState());
                }
            });
        }
        mLoadFreshButton.setText(R.string.load_fresh);
        // Replaced on every call, like the remote start listener.
        mLoadFreshButton.setRemoteControlButtonListener(new RemoteControlButtonListItem.RemoteControlButtonListener() {
            @Override
            public void onStartClicked() {
                AnalyticsHelper.logEvent(WASHER_DETAILS1,
                        WASHER_APPLIANCE,
                        BUTTON_PRESSED,
                        LOAD_FRESH_CYCLE);

                // Without a data model there is no post-cycle definition to build from, so the tap
                // is ignored after the analytics event.
                if (!getAppliance().hasApplianceDataModel())
                    return;

                ApplianceDataObject dataObject = getAppliance().getPostCycle("LoadFresh").getCycle().toApplianceDataObject();
                // The request disables persisting the downloaded cycle and asks the machine to
                // start it.
                dataObject.setAttribute("Compartment", "DownloadCyclePersist", false);
                dataObject.setAttribute("System", "Command", "StartCycle");
                mMercuryStore.setApplianceDataObject(getAppliance().getId(), dataObject, Appliance.ApplianceRequestTag.START_LOAD_FRESH);

                // Apply the change to the local appliance state
                dataObject.setAttribute("Compartment", "StartPauseAllowed", ApplianceDataConstants.ENUM_START_PAUSE_ALLOWED_PAUSE);
                // Marks the local copy as pausable and Load Fresh as not enabled, then merges it,
                // so the toggle state changes before any reply arrives.
                dataObject.setAttribute("Compartment", "LoadFreshEnabled", false);
                getAppliance().mergeApplianceDataObject(dataObject);

                updateUI();
            }

            @Override
            public void onPauseClicked() {
                // Pause sends the same start request as start; there is no separate pause command
                // for Load Fresh here.
                onStartClicked();
            }
        });

        // The button is dimmed when the appliance is null, offline, in special mode or has Load
        // Fresh disabled.
        if (getAppliance() != null && !getAppliance().isOffline()) {
            if (getAppliance().isSpecialModeEnabled() || !getAppliance().isLoadFreshEnabled()) {
                mLoadFreshButton.getToggleButton().setAlpha(0.5f);
            } else {
                mLoadFreshButton.getToggleButton().setAlpha(1.0f);
            }
        } else {
            mLoadFreshButton.getToggleButton().setAlpha(0.5f);
        }

        mLoadFreshButton.updateRemoteControlButton(getAppliance().getRemoteControlState());

        return mLoadFreshButton;
    }

    @Override
    protected void updateUI() {
        // The base refresh runs first; the remote control state is then adjusted and pushed to
        // both buttons.
        super.updateUI();

        // A delayed combo that is online but not running its main cycle, a post cycle or a delay
        // countdown has its local state reset to NONE, so a finished or cleared delay no longer
        // shows as active.
        if (getAppliance() != null && getAppliance().getComboDelayed() && !getAppliance().getMachineState().equalsIgnoreCase("MachineStateRunningMainCycle") &&
                !getAppliance().getMachineState().equalsIgnoreCase("MachineStateRunningPostCycle") && !getAppliance().getMachineState().equalsIgnoreCase("MachineStateDelayCountdownMode") && this.getAppliance().isOnline()) {
            getAppliance().setRemoteControlState(RemoteControlAppliance.RemoteControlState.NONE);
        }
        // getRemoteStartButton and getLoadFreshButton always return a button, creating it if
        // needed, so these checks always pass; each call also rebinds labels, listeners and
        // opacity.
        if (getRemoteStartButton() != null)
            mRemoteControlButton.updateRemoteControlButton(getAppliance().getRemoteControlState());
        if (getLoadFreshButton() != null)
            mLoadFreshButton.updateRemoteControlButton(getAppliance().getRemoteControlState());
    }


    @Override
    public String getSmartTipResId() {
        if (encodedTipContent == null) {
            getSmartTips();
        }
        return encodedTipContent;
    }

    @Override
    String getSmartTipTitleResId() {
        // Tests the content field, not the title, to decide whether a tip still has to be picked,
        // and then returns the re-decoded title.
        if (encodedTipContent == null) {
            getSmartTips();
        }
        return smartTipTitle;
    }

    @Override
    public void onEvent(GetDeviceShadowFailureMessage message) {
        // A shadow fetch failure only closes the progress dialog; nothing else is reset.
        dismissProgressDialog();
    }

    @Override
    protected ApplianceAmazonSetupViewListItem getAmazonSetUp(ApplianceItemElement element) {

        // Both branches set up the view from amazonDetailslist and refresh it; the first build
        // refreshes before the display metrics are read, a rebuild after.
        if (mAmazonView == null) {

            mAmazonView = new ApplianceAmazonSetupViewListItem(getActivity());
            mAmazonView.setupAmazonReplenishView(amazonDetailslist, COMBO);
            refreshAmazonReplenishView();
            DisplayMetrics metrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        } else {
            mAmazonView.setupAmazonReplenishView(amazonDetailslist, COMBO);
            DisplayMetrics metrics = new DisplayMetrics();
            this.getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            refreshAmazonReplenishView();
        }
        // No slots or no token means the setup state: any progress dialog closes, the stored
        // details for this appliance are cleared, the setup layout shows the reorder text, and
        // boolUnsubscribe is reset. When slots exist but the token is empty,
        // refreshAmazonReplenishView may already have set boolUnsubscribe to true, and this block
        // sets it back to false.
        if (mAmazonSlotDetailList == null || mAmazonSlotDetailList.size() == 0 || mAccessToken == null || mAccessToken.isEmpty()) {
            dismissProgressDialog();
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId, null);
            mAmazonView.setManageAmazonSetupviewForCombo(false, mAmazonSlotDetailList);
            mAmazonView.setTextOnUnsubscribe(getString(R.string.reorder_text_combo), false, SETUP);
            boolUnsubscribe = false;
        }
        // All tracker buttons get new listener objects on each rebuild; their behaviour lives in
        // the private handlers reached through the static bridges.
        mAmazonView.setAmazonSettingButton(new ComboDetailFragmentAmazonSettingsClickListener(this));
        mAmazonView.setAmazonAffreshUpButton(new ComboDetailFragmentAffreshUpClickListener(this));
        mAmazonView.setAmazonAffreshLongUpButton(new ComboDetailFragmentAffreshUpLongClickListener(this));
        mAmazonView.setAmazonDetergentUpButton(new ComboDetailFragmentDetergentUpClickListener(this));
        mAmazonView.setAmazonDetergentLongUpButton(new ComboDetailFragmentDetergentUpLongClickListener(this));
        mAmazonView.setAmazonAffreshDownButton(new ComboDetailFragmentAffreshDownClickListener(this));

        mAmazonView.setAmazonAffreshLongDownButton(new ComboDetailFragmentAffreshDownLongClickListener(this));
        mAmazonView.setAmazonDetergentDownButton(new ComboDetailFragmentDetergentDownClickListener(this));

        mAmazonView.setAmazonDetergentLongDownButton(new ComboDetailFragmentDetergentDownLongClickListener(this));
        mAmazonView.setAmazonUnsubscribeButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In the unsubscribed state the button opens settings when a token exists;
                // otherwise it shows a failure toast.
                if (boolUnsubscribe) {
                    if (mAccessToken != null && !mAccessToken.isEmpty()) {
                        startActivity(AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken));
                    } else {
                        Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT)
                                .show();
                    }
                } else {

                    // Otherwise the teaser page opens only when the token or slots are missing and
                    // the store knows the appliance; with both token and slots present the tap
                    // does nothing.
                    if ((mAccessToken == null || mAccessToken.isEmpty() || mAmazonSlotDetailList.size() == 0) && mMercuryStore != null && mMercuryStore.getApplianceById(mApplianceId) != null) {
                        String modelNum = mMercuryStore.getApplianceById(mApplianceId).getTruncatedModelNumber();
                        Intent teaserPageIntent = AmazonTeaserPageActivity.newIntent(getActivity(), modelNum, mApplianceId,false);
                        startActivity(teaserPageIntent);
                    }
                }
            }
        });
        return mAmazonView;
    }


    @Override
    protected ApplianceAmazonManageViewItem getAmazonOrderManageSetUp(
            ApplianceItemElement element) {
        // The first call only creates the view and sets no order strip text; later calls fill the
        // strip from the slot list.
        if (mAmazonManageView == null) {
            mAmazonManageView = new ApplianceAmazonManageViewItem(getActivity());
        } else if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
            boolean isDetergentUnsubscribe = false;
            boolean isDetergentOrSoftenerUnsubscribe = false;
            boolean isAffreshUnsubscribe = false;
            // Each flag keeps the value of the last slot of its kind, and a slot counts as
            // unsubscribed only when it is unsubscribed and not enabled. A type must contain the
            // slot_detergent text to reach the detergent-or-softener test.
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                    if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent_or_softener))) {
                        isDetergentOrSoftenerUnsubscribe = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();
                    } else {
                        isDetergentUnsubscribe = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();
                    }
                } else if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh)) || mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                    isAffreshUnsubscribe = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();

                }

            }
            // The strip is cleared when any two of the three kinds are unsubscribed, which also
            // covers all three. For example, unsubscribed detergent and cleaner with an active
            // softener slot clears it, while only detergent unsubscribed still shows the strip
            // with the slots.
            if (isDetergentUnsubscribe && isDetergentOrSoftenerUnsubscribe && isAffreshUnsubscribe) {
                mAmazonManageView.setOrderStripSetText(null, null);
            } else {
                if (isDetergentUnsubscribe && isDetergentOrSoftenerUnsubscribe) {
                    mAmazonManageView.setOrderStripSetText(null, null);
                } else {
                    if (isDetergentUnsubscribe && isAffreshUnsubscribe) {
                        mAmazonManageView.setOrderStripSetText(null, null);
                    } else {
                        if (isDetergentOrSoftenerUnsubscribe && isAffreshUnsubscribe) {
                            mAmazonManageView.setOrderStripSetText(null, null);
                        } else {
                            mAmazonManageView.setOrderStripSetText(mAmazonSlotDetailList, COMBO);
                        }
                    }
                }
            }
        } else if (mAmazonSlotDetailList.size() == 0 || mAccessToken == null) {
            // With no slots or a null token, the strip is set with no slots but with the COMBO
            // type.
            mAmazonManageView.setOrderStripSetText(null, COMBO);
        }
        mAmazonManageView.setAmazonAffreshManageButton(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every matching cleaner slot triggers its own action, so two such slots start two
                // activities. A future order opens the future shipment screen; otherwise settings
                // opens when a token exists.
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if ((mAmazonSlotDetailList.get(i).getSlotsOrderedInformation() != null && mAmazonSlotDetailList.get(i).getType() != null) && (mAmazonSlotDetailList.get(i).getType().contains(getActivity().getString(R.string.slot_affresh_cc)) || mAmazonSlotDetailList.get(i).getType().contains(getActivity().getString(R.string.slot_affresh)))) {
                        if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFutureOrder()) {
                            Intent amazonFutureShipmentActivity = AmazonFutureShipmentActivity.newIntent(getActivity(), mApplianceId, false, true,false);
                            startActivity(amazonFutureShipmentActivity);
                        } else {
                            if (mAccessToken != null && !mAccessToken.isEmpty()) {
                                Intent amazonSettingsIntent = AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken);
                                startActivity(amazonSettingsIntent);
                            } else {
                                Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    }
                }
            }
        });
        mAmazonManageView.setAmazonDetergentManageButton(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if ((mAmazonSlotDetailList.get(i).getSlotsOrderedInformation() != null && mAmazonSlotDetailList.get(i).getType() != null) && mAmazonSlotDetailList.get(i).getType().contains(getActivity().getString(R.string.slot_detergent))) {
                        // A detergent slot goes to settings when it has no future order and either
                        // has no orders, has a first order that is not cancelled, or is disabled.
                        // Only a future order, or a cancelled first order on an enabled slot,
                        // opens the future shipment screen.
                        if (!mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFutureOrder() && (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() <= 0 || !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderCancelled() || !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled())) {

                            if (mAccessToken != null && !mAccessToken.isEmpty()) {
                                Intent amazonSettingsIntent = AmazonSettingsActivity.newIntent(getActivity(), mApplianceId, mAccessToken);
                                startActivity(amazonSettingsIntent);
                            } else {
                                Toast.makeText(getActivity(), R.string.amazon_service_start_failed, Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Intent amazonFutureShipmentActivity = AmazonFutureShipmentActivity.newIntent(getActivity(), mApplianceId, true, false,false);
                            startActivity(amazonFutureShipmentActivity);
                        }
                    }
                }
            }
        });
        return mAmazonManageView;
    }

    @Override
    protected ApplianceAmazonResetViewListItem getAmazonReset(ApplianceItemElement element) {
        if (mAmazonResetView == null) {
            mAmazonResetView = new ApplianceAmazonResetViewListItem(this.getActivity());
        }

        mAmazonResetView.setAmazonResetButton(new View.OnClickListener() {
            // Created once per listener, and a new listener is made on each call, so the object is
            // reused across taps on the same binding.
            ApplianceDataObject dataObject = new ApplianceDataObject();

            @Override
            public void onClick(View v) {
                // The reset flag is set only when the appliance is loaded, but the request is sent
                // in either case; failures come back in
                // onEvent(SetApplianceDataObjectFailureMessage) tagged SET_AFFRESH_STATUS.
                if (ComboDetailFragment.this.getAppliance() != null)
                    this.dataObject.setAttribute("Cavity", "Cavity_OperationSetAffreshCycleNeeded",
                            Boolean.valueOf(true));
                ComboDetailFragment.this.mMercuryStore.setApplianceDataObject(ComboDetailFragment.this.mApplianceId, this.dataObject,
                        Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS);
            }
        });

        return mAmazonResetView;
    }

    @Override
    public void onEvent(ApplianceUpdatedMessage message) {

        // The progress dialog is closed on every update message, whichever appliance it is for.
        dismissProgressDialog();

        if (message.getApplianceId() == mApplianceId && message.getTag() != null) {
            if (message.getTag().equals(Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS)) {
            }
        }
    }

    @SuppressWarnings("unused")
    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        // Only the cleaner reset failure for this appliance is handled. The toast shows only when
        // handleConnectivityOrAuthenticationFailure returns false.
        if (message.getApplianceId() == mApplianceId && message.getRequestTag() != null) {
            if (message.getRequestTag().equals(Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS)) {
                if (!handleConnectivityOrAuthenticationFailure(message)) {
                    Toast toast;
                    toast = Toast.makeText(getActivity(), getString(R.string.reset_affresh_failure_text), Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }
    }

    protected void refreshAmazonReplenishView() {

        // With no slots nothing changes, and boolUnsubscribe keeps its previous value.
        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
            boolean isDetergentUnsubscribe = false;
            boolean isAffreshUnsubscribe = false;
            boolean isDetergentOrSoftenerUnsubscribe = false;
            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                    if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent_or_softener))) {
                        isDetergentOrSoftenerUnsubscribe = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();
                    } else {
                        isDetergentUnsubscribe = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();
                    }
                } else if (mAmazonSlotDetailList.get(i).getType().equalsIgnoreCase(getString(R.string.slot_affresh))) {
                    isAffreshUnsubscribe = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isUnsubscribe() && !mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getEnabled();
                }
            }
            // Only when all three kinds are unsubscribed is the stored first detail flagged, the
            // setup layout shown with MANAGE text, and boolUnsubscribe set. This requires the
            // provider to hold at least one detail for mApplianceId; any other mix shows the
            // manage layout.
            if (isDetergentUnsubscribe && isAffreshUnsubscribe && isDetergentOrSoftenerUnsubscribe) {
                mAmazonDetailsProviderManager.getAmazonReplinishmentDetails(mApplianceId).get(0).isUnsubscribeFlag = true;
                mAmazonView.setManageAmazonSetupviewForCombo(false, mAmazonSlotDetailList);
                mAmazonView.setTextOnUnsubscribe(getString(R.string.unsubscribe_text), false, MANAGE);
                boolUnsubscribe = true;
            } else {
                mAmazonView.setManageAmazonSetupviewForCombo(true, mAmazonSlotDetailList);
            }
        }
    }


    protected void showReorderFragment() {
        // Skips when a dialog with this tag is attached or the previous one is still visible.
        if (getFragmentManager().findFragmentByTag(TAG_NEW_REORDER_DIALOG) == null) {
            if (newReorderConfirmDialog != null && newReorderConfirmDialog.isVisible())
                return;

            newReorderConfirmDialog = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                    .setTitle(R.string.new_reorder_dialog_title)
                    .setMessage(R.string.new_reorder_dialog_message)
                    .setPositiveButtonTitle(R.string.reorder)
                    .setNegativeButtonTitle(R.string.cancel).build();
            // The target fragment and request code route the dialog's answer to onActivityResult
            // with REQUEST_CODE_NEW_REORDER_DIALOG.
            newReorderConfirmDialog.setTargetFragment(this, REQUEST_CODE_NEW_REORDER_DIALOG);
            newReorderConfirmDialog.show(getFragmentManager(), TAG_NEW_REORDER_DIALOG);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This check comes before the request code, so a result code of -2 for any request
        // restores the counter view to mCurrentValue and saves nothing. For a down click from 4
        // that opened the dialog, the view shows 4 again.
        if (resultCode == -2) {
            if (layoutAffresh) {
                mAmazonView.setViewAffreshText(String.valueOf(mCurrentValue));
                layoutAffresh = false;
            }
            if (layoutDetergent) {
                mAmazonView.setViewDetergentText(String.valueOf(mCurrentValue));
                layoutDetergent = false;
            }
        } else if (requestCode == REQUEST_CODE_NEW_REORDER_DIALOG || requestCode == REQUEST_CODE_UPDATE_VALUE_DIALOG) {
            // Otherwise the held mPodValue is saved to every cleaner slot and copied into
            // mCurrentValue. For example, a down click from 4 with a reorder level of 3 is saved
            // here as 3.
            if (layoutAffresh) {
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))
                            || mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                        mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                        mCurrentValue = mPodValue;
                        AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, UPDATED_TRACKER_BELOW_REORDER_LEVEL, USER_UPDATED_THE_TRACKER_VALUE_BELOW_REORDER_LEVEL_FOR_AFFRESH);
                    }
                }
                layoutAffresh = false;
            }
            // Same as the cleaner branch, for slots whose type contains slot_detergent.
            if (layoutDetergent) {
                for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                    if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                        mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                        mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                        mCurrentValue = mPodValue;
                        AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, UPDATED_TRACKER_BELOW_REORDER_LEVEL, USER_UPDATED_THE_TRACKER_VALUE_BELOW_REORDER_LEVEL_FOR_DETERGENT);
                    }
                }
                layoutDetergent = false;
            }
        } else if (requestCode == REQUEST_CODE_CYCLE_CANCEL_DIALOG) {
            Appliance appliance = getAppliance();
            // Cancelling a cycle from this dialog writes StopCancel, sets the machine state to
            // "Standby" locally and updates the store copy before the UI is refreshed.
            if (getAppliance().hasApplianceDataModel()) {
                AnalyticsHelper.logEvent("DryerDetails",
                        "DryerAppliance", BUTTON_PRESSED, REMOTE_CONTROL_PAUSE);
                ApplianceDataObject dataObject = new ApplianceDataObject();
                dataObject.setAttribute("Cavity", "Cavity_OperationSetStartCommand", "StopCancel");
                mMercuryStore.saveDishWasherCycle(mApplianceId, dataObject, Appliance.ApplianceRequestTag.CANCEL_CYCLE);
                //Set appliance Remote Start State to Standby
                appliance.setDiswasherMachineState("Standby");
                //Update Appliance State
                mMercuryStore.updateAppliance(appliance);
                updateUI();
            }
        } else if (requestCode == REQUEST_CODE_SAVE_PODS_DATA) {
            // After pods data has been saved, the setup layout is shown rather than the manage
            // layout.
            mAmazonView.setManageAmazonSetupviewForCombo(false, mAmazonSlotDetailList);
        }

    }

    @Override
    protected void fetchAmazonDetails() {
        // Both requests need the combo id; the replies are matched by appliance id in
        // onEventMainThread(AmazonAuthDataFetchedMessage) and
        // onEvent(AmazomSlotFetchedSuccessMessage).
        if (mCombo != null) {
            mMercuryStore.getAmazonAccessToken(mCombo.getId());
            mMercuryStore.getAmazonAllSlotInformation(mCombo.getId());
        }
    }


    public void onEventMainThread(AmazonAuthDataFetchedMessage message) {
        // mCombo is dereferenced without a null check here, so this reply must arrive after the
        // appliance is loaded.
        if (message.getApplianceId() == mCombo.getId()) {
            mAccessToken = message.getAuthData().getAccessToken();
            // An empty token from the reply falls back to the MEMBER token held by
            // LiveWebService's token manager, when that manager exists.
            if (mAccessToken == null || mAccessToken.isEmpty()) {
                if (LiveWebService.mTokenManager != null)
                    mAccessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
            }
        }

    }

    public void onEvent(AmazonFetchAccessTokenFailureMessage message) {
        // Failures for other appliances are ignored; for this one only the progress dialog is
        // closed.
        if (mCombo != null && message.getApplianceId() == mCombo.getId()) {
            dismissProgressDialog();
        }

    }

    @Override
    public void onEvent(GetAmazonSlotDetailsFailureMessage message) {
        if (mCombo != null && message.getApplianceId() == mCombo.getId()) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onEvent(SendCommandFailureMessage message) {
        // Not filtered by appliance or request tag: any send failure closes the progress dialog
        // and shows the same long toast. Switch positions set by the user are not reverted.
        dismissProgressDialog();
        Toast.makeText(getActivity(), R.string.error_send_to_appliance, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onEvent(AmazomSlotFetchedSuccessMessage message) {
        // Like the auth reply, this needs mCombo to be loaded, and it clears mAmazonSlotDetailList
        // in place, so getApplianceItemElements must have created that list first.
        if (message.getApplianceId() == mCombo.getId()) {
            int i = 0;
            ReplenishmentDetails replenishment = message.getReplenishmentDetails();
            List<ReplenishmentDetails> replenishmentDetails = new ArrayList<>();
            // The single detail is wrapped in a list and stored in the provider, so the next
            // getApplianceItemElements reads the same data.
            replenishmentDetails.add(0, replenishment);
            mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(mApplianceId, replenishmentDetails);
            mAmazonSlotDetailList.clear();
            amazonDetailslist = replenishmentDetails;
            if (amazonDetailslist != null && amazonDetailslist.size() != 0) {
                if (amazonDetailslist.get(0).getGroup() != null && amazonDetailslist.get(0).getGroup().size() != 0 && amazonDetailslist.get(0).getGroup().get(0).getSlots().size() != 0) {
                    // Refills the slot list from the first group of the first detail, then marks
                    // slots with a delivered order exactly as setFirstOrderDeliver does.
                    for (i = 0; i < amazonDetailslist.get(0).getGroup().get(0).getSlots().size(); i++) {
                        mAmazonSlotDetailList.add(i, amazonDetailslist.get(0).getGroup().get(0).getSlots().get(i));
                    }
                    if (mAmazonSlotDetailList.size() > 0) {
                        for (i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            for (int j = 0; j < mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size(); j++) {
                                if (mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(j).getOrderState().contains(ComboDetailFragment.DELIVERED))
                                    mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isFirstOrderDelivered = true;
                            }
                        }
                    }
                }
            }
            // The screen is refreshed and the progress dialog closed only for a reply for this
            // appliance.
            updateUI();
            dismissProgressDialog();
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The field is created once per fragment instance, so after the view is destroyed the
        // timer stays cancelled even if the view is recreated.
        timer.cancel();
    }

    /**
     * This method is used to get the values from the CMS config file
     */
    public String getCMSFeature(Appliance appliance, String key, String defaultValue) {
        // Model
        CMSModel cmsModel = null;

        // Reads the file keyed by the bare model key, not the CMS_-prefixed name the other two
        // lookups use, and looks the key up in the DDM literals.
        cmsModel = WCloudUtils.readCMSFile(getActivity(), appliance.getDateModelKey());

        HashMap<String, String> mobileLiterals = new HashMap<>();
        if (cmsModel != null) {
            mobileLiterals = cmsModel.getdDMLiterals();

            String value;

            // An absent key gives defaultValue, as does a missing CMS file. With defaultValue
            // null, callers get null and must fall back themselves.
            if (mobileLiterals.containsKey(key)) {
                value = mobileLiterals.get(key);
            } else {
                value = defaultValue;
            }
            return value;
        }
        return defaultValue;
    }

    /**
     * This method is used to get the values from the CMS config file
     */
    public String getCMSFeatureState(Appliance appliance, String key) {
        // A missing file or key returns an empty string, not null.
        String defaultValue = "";
        // Model
        CMSModel cmsModel;

        cmsModel = WCloudUtils.readCMSFile(getActivity(), CMS + appliance.getDateModelKey());

        HashMap<String, String> mobileLiterals = new HashMap<>();
        if (cmsModel != null) {

            Gson gson = new Gson();

            // A TypeToken is needed because the generic map type is erased at runtime; Gson uses
            // it to build a HashMap<String, String>.
            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();

            // The feature-state literals are stored as a JSON string; for example,
            // "{\"A\":\"on\"}" with key "A" returns "on".
            mobileLiterals = gson.fromJson(cmsModel.getMobileLiterals().getFeatureState(), type);

            String value;

            if (mobileLiterals.containsKey(key)) {
                value = mobileLiterals.get(key);
            } else {
                value = defaultValue;
            }
            return value;
        }
        return defaultValue;
    }

    /**
     * This method is used to get the values from the CMS config file
     */
    public String getCMSCycleOption(Appliance appliance, String key, String defaultValue) {
        // Model
        CMSModel cmsModel;

        // Reads the CMS_-prefixed file; getFanFreshSwitch is the caller in this fragment.
        cmsModel = WCloudUtils.readCMSFile(getActivity(), CMS + appliance.getDateModelKey());

        HashMap<String, String> mobileLiterals = new HashMap<>();
        if (cmsModel != null) {
            Gson gson = new Gson();

            Type type = new TypeToken<HashMap<String, String>>() {
            }.getType();

            // Same parsing as getCMSFeatureState, applied to the cycle-option JSON string.
            mobileLiterals = gson.fromJson(cmsModel.getMobileLiterals().getCycleOption(), type);

            String value;

            if (mobileLiterals.containsKey(key)) {
                value = mobileLiterals.get(key);
            } else {
                value = defaultValue;
            }
            return value;
        }
        return defaultValue;
    }

    // Picks a random smart tip from the loaded literals
    private void getSmartTips() {

        // With an empty list nothing changes, so the fields stay null until the tips file has been
        // parsed.
        if (smartTipLiterals != null && smartTipLiterals.size() > 0) {

            // Both bounds are inclusive: with 4 tips, randomNumberInRange(0, 3) returns 0, 1, 2 or
            // 3.
            int index = randomNumberInRange(0, smartTipLiterals.size() - 1);

            smartTipContent = smartTipLiterals.get(index).getContent();
            smartTipTitle = smartTipLiterals.get(index).getTitle();
            // The content is kept as it came from the file; only the title is re-decoded below.
            encodedTipContent = smartTipContent;
            try {
                smartTipTitle = new String(smartTipTitle.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
        }

    }

    public int randomNumberInRange(int min, int max) {
        // Returns a value from min to max inclusive: nextInt(max - min + 1) gives 0 to max - min,
        // and min is added. With min 2 and max 5, nextInt(4) plus 2 gives 2 to 5. max must be at
        // least min, or nextInt throws IllegalArgumentException.
        return mRandom.nextInt((max - min) + 1) + min;
    }

    /**
     * Starts empty so getSmartTips is a no-op until doFileDataLoadingForSmartTip replaces it.
     */
    private List<SmartTipLiteral> smartTipLiterals = new ArrayList<>();
    private Random mRandom = new Random();

    //To receive file content after file downloaded from CMS
    public void onEvent(FileContentSuccessMessage message) {
        // Any file-content message is taken as the tips file; it is not checked against the
        // requested path.
        if (message != null) {
            try {
                doFileDataLoadingForSmartTip(message.getFile().getPath());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    //Method to read data from smart tips JSON file and parsing List of data
    private void doFileDataLoadingForSmartTip(String filePath) {
        try {
            // read_file returns an empty string on any read error, which makes the JSONObject
            // constructor throw, so the catch keeps the previous literals.
            String jsonBytes = read_file(filePath);
            JSONObject jsonData = new JSONObject(jsonBytes);
            Gson gson = new Gson();
            // The file must be a JSON object with a "GeneralTip" array, which Gson maps into
            // SmartTipLiteral objects.
            JSONArray feedModuleArray = jsonData.getJSONArray("GeneralTip");
            SmartTipLiteral[] feedModules = gson.fromJson(feedModuleArray.toString(), SmartTipLiteral[].class);
            // Wrapped in an ArrayList so the list is a plain mutable copy rather than the
            // fixed-size view that Arrays.asList returns.
            smartTipLiterals = new ArrayList<>(Arrays.asList(feedModules));
            // A fresh tip is picked as soon as the file is parsed, replacing any earlier choice.
            getSmartTips();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    //Reads the smart tip file at the given path into a single line
    private String read_file(String filename) {
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader reader = null;
        try {
            inputStream = new FileInputStream(new File(filename));
            // Decodes the file as UTF-8. Lines are joined and every newline is then removed, so
            // lines "{" and "\"GeneralTip\":[]}" become "{\"GeneralTip\":[]}". readLine already
            // drops any line terminator, including carriage returns.
            inputStreamReader = new InputStreamReader(inputStream, UTF_8);
            reader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                builder.append(line).append("\n");
            }
            String json = builder.toString();
            String replacedJson = json.replaceAll("\n", "");
            return replacedJson;
        } catch (FileNotFoundException fe) {
            fe.getMessage();
            // Every failure returns an empty string rather than null, so the caller's JSON parse
            // is what fails.
            return "";
        } catch (UnsupportedEncodingException ue) {
            ue.getMessage();
            return "";
        } catch (IOException io) {
            io.getMessage();
            return "";
        } catch (Exception io) {
            io.getMessage();
            return "";
        } finally {
            try {
                // The readers are closed only when the file stream was opened.
                if (inputStream != null) {
                    inputStream.close();
                    inputStreamReader.close();
                    reader.close();
                }
            } catch (IOException e) {
                e.getMessage();
            }
        }
    }

    // Registers this fragment with the event bus.
    @Override
    public boolean registerForEvents() {
        return true;
    }

    private void onBulkDispense1StatusClick(View v) {
                    // Opens the status screen for the first bulk dispenser; the static overload
                    // below lets code holding a fragment reference call it.
                    startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(),
                            ApplianceStatusButton.StatusType.BULK_DISPENSE_1_RADIANT));
    }

    /**
     * Static bridge, package-visible, forwarding to the private handler of the given fragment;
     * each handler below has one of these.
     */
    static void onBulkDispense1StatusClick(ComboDetailFragment fragment, View v) {
        fragment.onBulkDispense1StatusClick(v);
    }

    private void onBulkDispense2StatusClick(View v) {
                    // Opens the status screen for the second bulk dispenser.
                    startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(),
                            ApplianceStatusButton.StatusType.BULK_DISPENSE_2_RADIANT));
    }

    static void onBulkDispense2StatusClick(ComboDetailFragment fragment, View v) {
        fragment.onBulkDispense2StatusClick(v);
    }

    private void onAffreshStatusClick(View v) {
                // Opens the status screen for the cleaner status button.
                startActivity(ApplianceStatusActivity.newIntent(getActivity(), getAppliance(),
                        ApplianceStatusButton.StatusType.AFFRESH_COMBO));
    }

    static void onAffreshStatusClick(ComboDetailFragment fragment, View v) {
        fragment.onAffreshStatusClick(v);
    }

    private void onControlLockCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ApplianceCommandRequest jsonKey = new ApplianceCommandRequest();
                // Sends 1 to lock and 0 to unlock, and the request is tagged SEND_MACHINE_CYCLE.
                // On failure the switch is not turned back; only the generic failure toast is
                // shown.
                jsonKey.setBodyAttribute("Sys_OpSetControlLock", isChecked ? 1 : 0);
                jsonKey.setHeaderAttribute(KEY_HEADER_SAID, mCombo.getSaid());
                jsonKey.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
                AnalyticsHelper.logEvent(WASHER_DETAILS1, WASHER_APPLIANCE, BUTTON_PRESSED, QUIET_MODE);
                mMercuryStore.sendCommand(mCombo.getSaid(), jsonKey, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
    }

    static void onControlLockCheckedChanged(ComboDetailFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.onControlLockCheckedChanged(buttonView, isChecked);
    }

    private void onJanusQuietModeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AnalyticsHelper.logEvent(COMBO_DETAILS, COMBO_APPLIANCE, BUTTON_PRESSED, QUIET_MODE);
                    ApplianceCommandRequest jsonKey = new ApplianceCommandRequest();
                    jsonKey.setHeaderAttribute(KEY_HEADER_SAID, mCombo.getSaid());
                    jsonKey.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);

                    // Quiet mode on sets both tone volumes to 0; off sets both to 2 on every model
                    // that takes this path.
                    if (isChecked) {
                        jsonKey.setBodyAttribute("Sys_OpSetAlertToneVolume", 0);
                        jsonKey.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 0);
                    } else {
                        jsonKey.setBodyAttribute("Sys_OpSetAlertToneVolume", 2);
                        jsonKey.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 2);
                    }
                    mMercuryStore.sendCommand(mCombo.getSaid(), jsonKey, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
    }

    static void onJanusQuietModeCheckedChanged(ComboDetailFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.onJanusQuietModeCheckedChanged(buttonView, isChecked);
    }

    private void onQuietModeCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AnalyticsHelper.logEvent(WASHER_DETAILS1, WASHER_APPLIANCE, BUTTON_PRESSED, QUIET_MODE);
                    ApplianceCommandRequest jsonKey = new ApplianceCommandRequest();
                    jsonKey.setHeaderAttribute(KEY_HEADER_SAID, mCombo.getSaid());
                    jsonKey.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);

                    if (isChecked) {
                        jsonKey.setBodyAttribute("Sys_OpSetAlertToneVolume", 0);
                        jsonKey.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 0);
                    } else {
                        // When quiet mode is turned off, models for which isRadiantCombo is true
                        // get volume 4 and all others get 2; turning it on always sends 0.
                        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
                            jsonKey.setBodyAttribute("Sys_OpSetAlertToneVolume", 4);
                            jsonKey.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 4);
                        } else {
                            jsonKey.setBodyAttribute("Sys_OpSetAlertToneVolume", 2);
                            jsonKey.setBodyAttribute("Sys_OpSetKeyPressToneVolume", 2);
                        }

                    }
                    mMercuryStore.sendCommand(mCombo.getSaid(), jsonKey, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
    }

    static void onQuietModeCheckedChanged(ComboDetailFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.onQuietModeCheckedChanged(buttonView, isChecked);
    }

    private void onFanFreshCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The local flag is set before the store request, so the switch keeps its new
                // position even if the request fails.
                getAppliance().setFanFresh(isChecked);
                mMercuryStore.setFanFresh(mCombo.getId(), isChecked);
    }

    static void onFanFreshCheckedChanged(ComboDetailFragment fragment, CompoundButton buttonView, boolean isChecked) {
        fragment.onFanFreshCheckedChanged(buttonView, isChecked);
    }

    private void onAmazonSettingsClick(View v) {

                // Opens the manage settings screen only when the appliance is loaded and a token
                // exists; otherwise the tap does nothing.
                if (getAppliance() != null && (mAccessToken != null && !mAccessToken.isEmpty())) {
                    mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                    Intent i = AmazonApplianceManageSettingsActivity.newIntent(
                            ComboDetailFragment.this.getActivity(), mCombo.getId(), mCombo.getName());
                    startActivity(i);
                }
    }

    static void onAmazonSettingsClick(ComboDetailFragment fragment, View v) {
        fragment.onAmazonSettingsClick(v);
    }

    private void onAffreshUpClick(View view) {
                // Sets layoutAffresh but leaves layoutDetergent as it was.
                layoutAffresh = true;
                // The counter text must hold an integer; any other text throws
                // NumberFormatException.
                mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
                mPodValue = mCurrentValue;
                // Adds 1 only while the current value is below 1000, so 999 becomes 1000 and 1000
                // stays 1000.
                if (mCurrentValue < 1000) {
                    mPodValue = mCurrentValue + 1;
                    mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                }

                // A value is saved only when it changed; each cleaner slot (slot_affresh or
                // slot_affresh_cc) gets it on the server and in its local quantity.
                if (mPodValue != mCurrentValue) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {

                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if ((getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))) || (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc)))) {
                                mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                                mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                mCurrentValue = mPodValue;
                            }
                        }
                    }

                }
                // The increment is logged even when the value stayed at its ceiling.
                AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, TRACKER_COUNT_INCREMENT, USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_AFFRESH_WASHER_CLEANER1);
    }

    static void onAffreshUpClick(ComboDetailFragment fragment, View view) {
        fragment.onAffreshUpClick(view);
    }

    private boolean onAffreshUpLongClick(View v) {
                layoutAffresh = true;
                mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
                mPodValue = mCurrentValue;
                // The ceiling test uses the old value, so a long press on 998 gives 1003; only
                // values of 1000 or more stay unchanged.
                if (mCurrentValue < 1000) {
                    mPodValue = mCurrentValue + 5;
                    mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                }
                if (mPodValue != mCurrentValue) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {

                            if ((getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))) || (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc)))) {
                                mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                                mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                mCurrentValue = mPodValue;
                            }

                        }
                    }
                }
                AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, TRACKER_COUNT_INCREMENT, USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_AFFRESH_WASHER_CLEANER1);
                return true;
    }

    static boolean onAffreshUpLongClick(ComboDetailFragment fragment, View v) {
        return fragment.onAffreshUpLongClick(v);
    }

    private void onDetergentUpClick(View view) {
                layoutDetergent = true;
                // Same flow as onAffreshUpClick, for slots whose type contains the slot_detergent
                // text.
                mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                mPodValue = mCurrentValue;

                if (mCurrentValue < 1000) {
                    mPodValue = mCurrentValue + 1;
                    mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                }
                if (mPodValue != mCurrentValue) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {

                            if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                                mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                                mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                mCurrentValue = mPodValue;
                            }
                        }
                    }

                }
                AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, TRACKER_COUNT_INCREMENT, USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_DETERGENT_PACS);
    }

    static void onDetergentUpClick(ComboDetailFragment fragment, View view) {
        fragment.onDetergentUpClick(view);
    }

    private boolean onDetergentUpLongClick(View v) {

                layoutDetergent = true;
                mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                mPodValue = mCurrentValue;
                // Same ceiling rule as the cleaner long press: 997 becomes 1002, 1000 stays 1000.
                if (mCurrentValue < 1000) {
                    mPodValue = mCurrentValue + 5;
                    mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                }

                if (mPodValue != mCurrentValue) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {

                            if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_detergent))) {
                                mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                                mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                mCurrentValue = mPodValue;
                            }
                        }
                    }

                }
                AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, TRACKER_COUNT_INCREMENT, USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_DETERGENT_PACS);
                return true;
    }

    static boolean onDetergentUpLongClick(ComboDetailFragment fragment, View v) {
        return fragment.onDetergentUpLongClick(v);
    }

    private void onAffreshDownClick(View view) {
                layoutAffresh = true;
                // Clearing the detergent flag makes onActivityResult act only on the cleaner
                // counter.
                layoutDetergent = false;
                boolean placedOrder = false;
                int reorderValue = 0;
                boolean orderShipped = false;
                // Scans the cleaner slots, and the last matching slot sets the reorder level and
                // order flags. A slot without orders counts as neither placed nor shipped.
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh)) || mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                            reorderValue = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getReorderQty();
                            placedOrder = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                    && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced()
                                    && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isSlotOrderPlaced();
                            orderShipped = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                    && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                        }
                    }
                }
                mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
                mPodValue = mCurrentValue;
                // The value stops at 0: a counter of 0 stays 0 and is then compared against the
                // reorder level.
                if (mCurrentValue > 0) {
                    mPodValue = mCurrentValue - 1;
                }
                // With no order placed or shipped, reaching the reorder level opens the dialog
                // instead of saving. For example, with a reorder level of 3, 5 becomes 4 and is
                // saved, while 4 becomes 3 and waits for the dialog. With an order placed or
                // shipped, the value is saved right away.
                if (!placedOrder && !orderShipped && mPodValue <= reorderValue) {
                    showReorderFragment();
                } else {
                    // An unchanged value at 0 is neither shown again nor saved.
                    if (mPodValue != mCurrentValue) {
                        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                            mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                                if ((getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))) || (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc)))) {
                                    mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                                    mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                    mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                    mCurrentValue = mPodValue;
                                }
                            }
                        }

                    }
                }
                AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, TRACKER_COUNT_DECREMENT, USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_AFFRESH_WASHER_CLEANER);
    }

    static void onAffreshDownClick(ComboDetailFragment fragment, View view) {
        fragment.onAffreshDownClick(view);
    }

    private boolean onAffreshDownLongClick(View v) {
                layoutAffresh = true;
                layoutDetergent = false;
                boolean placedOrder = false;
                int reorderValue = 0;
                boolean orderShipped = false;
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                        if (mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh)) || mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc))) {
                            reorderValue = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getReorderQty();
                            placedOrder = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                    && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced()
                                    && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isSlotOrderPlaced();
                            orderShipped = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                    && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                        }
                    }
                }
                mCurrentValue = Integer.parseInt(mAmazonView.getViewAffreshText());
                mPodValue = mCurrentValue;
                if (mCurrentValue > 0) {
                    // A long press subtracts 5, stopping at 0, and the reorder check then uses
                    // that lowered value.
                    mPodValue = Math.max(mCurrentValue - 5, 0);
                }
                // Same decision as a single down press, using the value lowered by 5: from 9 with
                // a reorder level of 3, 4 is saved; from 7, 2 opens the dialog.
                if (!placedOrder && !orderShipped && mPodValue <= reorderValue)
                    showReorderFragment();
                else {
                    if (mPodValue != mCurrentValue) {

                        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                            mAmazonView.setViewAffreshText(String.valueOf(mPodValue));
                            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {

                                if ((getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh))) || (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(getString(R.string.slot_affresh_cc)))) {
                                    mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                                    mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                    mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                    mCurrentValue = mPodValue;
                                }
                            }
                        }

                    }
                }
                AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, TRACKER_COUNT_DECREMENT, USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_AFFRESH_WASHER_CLEANER);

                return true;
    }

    static boolean onAffreshDownLongClick(ComboDetailFragment fragment, View v) {
        return fragment.onAffreshDownLongClick(v);
    }

    private void onDetergentDownClick(View view) {

                // The detergent down handlers match slots by the DETERGENT substring rather than
                // the resource string, and the test is case-sensitive.
                layoutDetergent = true;
                layoutAffresh = false;
                boolean placedOrder = false;
                int reorderValue = 0;
                boolean orderShipped = false;
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if (mAmazonSlotDetailList.get(i).getType().contains(DETERGENT)) {
                                // When several slots contain "Detergent", the last one sets the
                                // reorder level and the order flags.
                                reorderValue = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getReorderQty();
                                placedOrder = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                        && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced()
                                        && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isSlotOrderPlaced();
                                orderShipped = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                        && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                            }
                        }
                    }

                }
                mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                mPodValue = mCurrentValue;
                // Stops at 0, as in the cleaner down handler.
                if (mCurrentValue > 0) {
                    mPodValue = mCurrentValue - 1;
                }
                // No placed or shipped order and a new value at or below the reorder level opens
                // the dialog; onActivityResult then saves mPodValue, or restores mCurrentValue on
                // a result code of -2.
                if (!placedOrder && !orderShipped && mPodValue <= reorderValue) {
                    showReorderFragment();
                } else {
                    if (mPodValue != mCurrentValue) {
                        // Here the counter text is updated before the slot list is checked, while
                        // the cleaner handler updates it only inside that check.
                        mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                                if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(DETERGENT)) {
                                    mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                                    mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                    mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                    mCurrentValue = mPodValue;
                                }
                            }
                        }
                    }
                }
                AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, TRACKER_COUNT_DECREMENT, USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_DETERGENT_PACS);

    }

    static void onDetergentDownClick(ComboDetailFragment fragment, View view) {
        fragment.onDetergentDownClick(view);
    }

    private boolean onDetergentDownLongClick(View v) {

                layoutDetergent = true;
                layoutAffresh = false;
                boolean placedOrder = false;
                int reorderValue = 0;
                boolean orderShipped = false;
                if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                    if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                        for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                            if (mAmazonSlotDetailList.get(i).getType().contains(DETERGENT)) {
                                reorderValue = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getReorderQty();
                                placedOrder = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                        && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderPlaced()
                                        && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().isSlotOrderPlaced();
                                orderShipped = mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().size() > 0
                                        && mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().getOrders().get(0).isOrderShipped();
                            }
                        }
                    }

                }
                mCurrentValue = Integer.parseInt(mAmazonView.getViewDetergentText());
                mPodValue = mCurrentValue;
                if (mCurrentValue > 0) {
                    // Subtracts 5 but not below 0: 7 becomes 2 and 3 becomes 0.
                    mPodValue = Math.max(mCurrentValue - 5, 0);
                }
                // Saving, or waiting for the dialog, follows the same rule as a single detergent
                // down press.
                if (!placedOrder && !orderShipped && mPodValue <= reorderValue)
                    showReorderFragment();
                else {
                    if (mPodValue != mCurrentValue) {
                        mAmazonView.setViewDetergentText(String.valueOf(mPodValue));
                        if (mAmazonSlotDetailList != null && mAmazonSlotDetailList.size() > 0) {
                            for (int i = 0; i < mAmazonSlotDetailList.size(); i++) {
                                if (getAppliance() != null && mAmazonSlotDetailList.get(i).getType().contains(DETERGENT)) {
                                    mCombo = (Combo) ComboDetailFragment.this.getAppliance();
                                    mMercuryStore.putCurrentValueToOrderSchedule(mCombo.getId(), mAmazonSlotDetailList.get(i).getSlotId(), mPodValue);
                                    mAmazonSlotDetailList.get(i).getSlotsOrderedInformation().setCurrentQty(mPodValue);
                                    mCurrentValue = mPodValue;
                                }
                            }
                        }
                    }
                }
                AnalyticsHelper.logEvent(WASHING_MACHINE_DETAILS, ADRS, TRACKER_COUNT_DECREMENT, USER_ADJUSTED_THE_TRACKER_DOWNWARD_FOR_DETERGENT_PACS);
                return true;
    }

    static boolean onDetergentDownLongClick(ComboDetailFragment fragment, View v) {
        return fragment.onDetergentDownLongClick(v);
    }
}
