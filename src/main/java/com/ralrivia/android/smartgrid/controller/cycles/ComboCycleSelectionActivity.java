/*
 * Shows a tabbed screen for picking and sending a laundry cycle to one appliance, which is looked
 * up by the id in the launching intent. The pager adapter decides the tab count, titles and
 * fragments from the appliance's model key. Fragments post bus messages that land in the onEvent
 * handlers. A chosen cycle becomes a command request, with the appliance id and command in the
 * header and the cycle's attributes plus an operation value in the body, and goes to the store.
 * Download-and-go cycles are sent as a favorite instead, and a later success message saves the
 * cycle name as a user-preference favorite. Static flags such as startCycleNow, sendToCustomKnob,
 * editCustomFavorite, sFromHistory and mSelectedTab are shared with other classes and must be set
 * before onCreate or before the matching message arrives.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.apprating.RatingManager;
import com.astuetz.PagerSlidingTabStrip;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateApplianceRulesetResultFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.EditMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetApplianceDataObjectFailureMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.FavoriteSendRequest;
import com.ralrivia.android.smartgrid.data.model.SendFavRequestEntityCycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * Most handlers read mAppliance's model key directly, so they rely on the appliance lookup in
 * onCreate having found an appliance.
 */
public class ComboCycleSelectionActivity extends WhirlpoolActivity {
    public static final String EXTRA_APPLIANCE = "ComboCycleSelectionActivity.Appliance";
    public static final String EXTRA_SELECTED_TAB = "ComboCycleSelectionActivity.SelectedTab";
    public static final String SET_ATTRIBUTES = "setAttributes";
    public static final String SET_ON_DISPLAY = "SetOnDisplay";
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    /**
     * Pager positions used by both getPageTitle and getItem; position 2 only exists when getCount
     * returns 3.
     */
    protected static final int TAB_LAUNDRY_MODE = 0;
    protected static final int TAB_FAVOURITE = 1;
    protected static final int TAB_DOWNLOAD_GO = 2;
    /**
     * Static, so the newIntent call made most recently sets it; onCreate uses it only when the
     * intent has no EXTRA_SELECTED_TAB extra.
     */
    private static int mSelectedTab;
    /**
     * Reset to false on every onCreate; sendToCustomKnob also when a send succeeds or fails.
     * startCycleNow chooses between starting the cycle and only setting it on the display when the
     * command is built.
     */
    public static boolean sendToCustomKnob, startCycleNow;
    /**
     * This class only reads this flag and clears it to false, in the favorite-success handler's
     * third branch.
     */
    public static boolean editCustomFavorite;
    /**
     * When true, onCreate opens tab 1 whatever the intent asked for; nothing in this class resets
     * it.
     */
    public static boolean sFromHistory;

    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String STAIN_MAPPING_ID = "STAIN_MAPPING_ID";
    public static final String STAIN_GUIDE_FLAG = "STAIN_GUIDE_FLAG";
    /**
     * Written by getPageCount with the adapter's count, which is 2 or 3.
     */
    public static int sPageCount;
    /**
     * The ApplianceUpdatedMessage handler acts only when a message carries a request id equal to
     * this value.
     */
    protected long mPendingCycleDownloadRequestId = -1;

    @InjectView(R.id.activity_cycle_selection_tab_strip)
    protected PagerSlidingTabStrip mTabStrip;
    @InjectView(R.id.activity_cycle_selection_view_pager)
    protected ViewPager mViewPager;
    public static final String FROM_SET_DRY = "FROM_SET_DRY";
    private int mApplianceId;
    private String fromSetDry;
    private Appliance mAppliance;
    /*Stain mapping id*/
    private String mStainMappingId = "";
    /*Product Id*/
    private Integer mProductId = 0;
    /*Stain guide flag*/
    private boolean mStainMappingFlag = false;

    /**
     * Marker set to "DOWNLOADGO_CYCLE" just before a download-and-go favorite is sent; the
     * favorite-success handler checks it and clears it, so only the first success after such a
     * send runs the preference save.
     */
    private String sendDownloadGoCycle = null;

    /**
     * Name of the last download-and-go cycle sent; saveFavForDownloadAndGoCycle does nothing while
     * it is null and clears it once the request is built.
     */
    private String mDownloadAndGoCycleName = null;

    /**
     * Kept in a field so the OK callback can dismiss the dialog it belongs to.
     */
    private MaterialDialog mMaterialDialog = null;





    /**
     * Resets the shared tab choice to 0, so the screen opens on the first tab unless sFromHistory
     * is set.
     */
    public static Intent newIntent(Context context, int applianceId) {
        Intent intent = new Intent(context, ComboCycleSelectionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        mSelectedTab = 0;
        return intent;
    }

    /**
     * The FROM_SET_DRY extra is read only by the dryer branch of getItem, which passes it on to
     * the dryer fragment.
     */
    public static Intent newIntent(Context context, int applianceId, String fromSetDry) {
        Intent intent = new Intent(context, ComboCycleSelectionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(FROM_SET_DRY, fromSetDry);
        mSelectedTab = 0;
        return intent;
    }

    /**
     * The tab travels through the static field rather than an intent extra, so another newIntent
     * call before this activity starts overwrites it.
     */
    public static Intent newIntent(Context context, int applianceId, int selectedTab) {
        Intent intent = new Intent(context, ComboCycleSelectionActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        mSelectedTab = selectedTab;
        return intent;
    }

    public static void setsPageCount(int pageCount) {
        sPageCount = pageCount;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.inject, which looks the views up in the
        // inflated layout. Injection must also precede setAdapter, because mViewPager is null
        // until then.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cycle_selection);
        ButterKnife.inject(this);
        // Cleared on every creation so values left over from an earlier screen do not change how
        // the next send is built.
        sendToCustomKnob = false;
        startCycleNow = false;
        // Falls back to -1 when the extra is missing. mAppliance has to be assigned before the
        // adapter is created, because every adapter method reads it.
        mApplianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        fromSetDry = getIntent().getStringExtra(FROM_SET_DRY);
        // getStringExtra returns null when the extra is absent, which replaces the "" initial
        // value.
        mStainMappingId = getIntent().getStringExtra(STAIN_MAPPING_ID);
        mProductId = getIntent().getIntExtra(PRODUCT_ID,0);
        mStainMappingFlag = getIntent().getBooleanExtra(STAIN_GUIDE_FLAG,false);

        FragmentPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(adapter);
        mTabStrip.setViewPager(mViewPager);
        // An explicit EXTRA_SELECTED_TAB extra takes precedence over the static default.
        int selectedTab = getIntent().getIntExtra(EXTRA_SELECTED_TAB, mSelectedTab);

        // Opening from history forces tab 1, the "my cycles" tab.
        selectedTab = sFromHistory ? 1 : selectedTab;
        mViewPager.setCurrentItem(selectedTab);
        // Publishes the tab count through the static sPageCount for other code to read.
        getPageCount();
    }

    /**
     * Each of these getters builds a new fragment. FragmentPagerAdapter calls getItem, and so
     * these getters, only for positions whose fragment is not already held by the fragment
     * manager.
     */
    public CycleSelectionComboFragment getCycleSelectFragment() {
        return CycleSelectionComboFragment.newInstance(mApplianceId, mStainMappingId, mStainMappingFlag, mProductId);
    }

    public ComboHistoryFragment getComboHistory() {
        return ComboHistoryFragment.newInstance(mAppliance,mApplianceId,0);
    }

    public JanusDownloadAndGoFragment getJanusDownloadAndGo() {
        return JanusDownloadAndGoFragment.newInstance(mApplianceId);
    }

    public CycleFavouriteComboFragmentNew getFavFragment() {
        return CycleFavouriteComboFragmentNew.newInstance(mApplianceId, 1);
    }


    public void getPageCount() {
        setsPageCount(mViewPager.getAdapter().getCount());
    }


    @Override
    public String getActionBarTitle() {
        // Washer model keys give the "set washer" title and dryer model keys give "set dryer"; any
        // other key, such as the combo key, keeps "select combo".
        String string = getString(R.string.select_combo);
        if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey()
                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            string = getString(R.string.set_washer);
        } else if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey()
                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            string = getString(R.string.set_dryer);
        }
        return string;
    }

    @Override
    public int getActionBarElevation() {
        return 0;
    }

    // Activity Navigation

    @Override
    public Intent getNavParentActivityIntent() {
        // Reads the id from the intent again and stores it under the parent detail screen's extra
        // key, so up-navigation returns to the same appliance.
        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);

        Intent parentIntent = super.getNavParentActivityIntent();
        parentIntent.putExtra("ApplianceDetailActivity.Appliance", applianceId);

        return parentIntent;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Maps pager positions to titles and fragments by model key. For example, a dryer key gives 2
     * tabs ("dry mode", "my cycles"), and a combo key gives 3 tabs ending in "download and go".
     */
    class TabPagerAdapter extends FragmentPagerAdapter {
        /**
         * Model number prefix tested only in getPageTitle's default branch.
         */
        public static final String WDT_99 = "WDT99";


        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case TAB_LAUNDRY_MODE:
                    // Null checks guard this branch; dryer keys label the first tab "dry mode",
                    // and every other key labels it "laundry mode".
                    if (mAppliance != null && mAppliance.getDateModelKey() != null && (mAppliance.getDateModelKey()
                            .contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey()
                            .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
                        return getString(R.string.dry_mode);
                    }
                    return getString(R.string.laundry_mode);
                case TAB_FAVOURITE:
                    return getString(R.string.my_cycles);
                case TAB_DOWNLOAD_GO:
                    // The combo key and the washer keys title the third tab "download and go"; any
                    // other key titles it "history".
                    if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
                        return getString(R.string.tab_download_and_go);
                    } else if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mAppliance
                            .getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                        return getString(R.string.tab_download_and_go);
                    } else {
                        return getString(R.string.history);
                    }
                default:
                    if (mAppliance.getModelNumber().startsWith(WDT_99)) {
                        return getString(R.string.tab_machine_cycles);
                    } else {
                        return getString(R.string.laundry_mode);
                    }
            }
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 gives the favorites fragment and position 2 follows the same key tests as
            // the title. Position 0 and any other value fall through to default.
            switch (position) {
                case TAB_FAVOURITE:
                    return getFavFragment();
                case TAB_DOWNLOAD_GO:
                    if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
                        return getJanusDownloadAndGo();
                    } else if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mAppliance
                            .getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
                        return getJanusDownloadAndGo();
                    } else {
                        return getComboHistory();
                    }

                default:
                    // Washer keys get the washer fragment, with null as its second argument. Dryer
                    // keys get the dryer fragment, built with fromSetDry when present. Any other
                    // key gets the combo fragment, which carries the stain guide extras.
                    if (mAppliance != null && mAppliance.getDateModelKey() != null && (mAppliance.getDateModelKey()
                            .contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey()
                            .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))) {
                        return CycleSelectionJanusWasherFragment
                                .newInstance(mApplianceId, null, mStainMappingId, mProductId, mStainMappingFlag);
                    } else if (mAppliance != null && mAppliance.getDateModelKey() != null && (mAppliance.getDateModelKey()
                            .contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey()
                            .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
                        if (fromSetDry != null) {
                            return CycleSelectionJanusDryerFragment.newInstance(mApplianceId, fromSetDry, "");
                        } else {
                            return CycleSelectionJanusDryerFragment.newInstance(mApplianceId);
                        }
                    } else {
                        return getCycleSelectFragment();
                    }
            }
        }

        @Override
        public int getCount() {
            // Returns 3 when any of isJanusVmaxWasher, isJanusWasher or isJanusCombo accepts the
            // model key, and 2 otherwise, including when the appliance or its key is null.
            if (mAppliance != null && mAppliance.getDateModelKey() != null && (mAppliance.isJanusVmaxWasher(mAppliance
                    .getDateModelKey()) || mAppliance.isJanusWasher(mAppliance.getDateModelKey())
                    || mAppliance.isJanusCombo(mAppliance.getDateModelKey()))) {
                return 3;
            } else {
                return 2;
            }

        }


    }

    /**
     * The name argument is ignored; the cycle converts itself into the combo command form, using
     * this appliance and this activity as context. Callers reassign their request to the returned
     * object.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String name, ApplianceCommandRequest data) {
        return cycle.toApplianceCommandRequestCombo(mAppliance, data, this);
    }

    /**
     * Sends the chosen cycle by model key: washer keys to washerJanusEvent, dryer keys to
     * dryerJanusEvent, the combo key to the branch below, and any other key to the plain send at
     * the end.
     */
    public void onEvent(SendCycleSelectionToApplianceMessage message) {
        if (mAppliance == null) {
            return;
        }
        if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey()
                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            washerJanusEvent(message);
        } else if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || mAppliance.getDateModelKey()
                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
            dryerJanusEvent(message);
        } else if (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
            Cycle cycle = message.getCycle();
            ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
            applianceCommandRequest.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
            applianceCommandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
            // Header attributes are set before the conversion; the returned request is used from
            // here on.
            applianceCommandRequest = getCycleApplianceDataObject(message.getCycle(), message.getName(), applianceCommandRequest);

            // The operation value comes from the appliance's shadow enum: the "start" entry when
            // startCycleNow is set, otherwise the "set on display" entry.
            applianceCommandRequest.setBodyAttribute("Cavity_OpSetOperations", (startCycleNow) ? mAppliance
                    .getEnumKeyFromShadow("Cavity_OpSetOperations",
                            "OperationsStart") : mAppliance.getEnumKeyFromShadow("Cavity_OpSetOperations",
                    "OperationsSetOnDisplay"));
            // Dryness and manual dry time are made consistent. When a dryness other than "10" is
            // present, manual time is set to 0. For example, dryness "5" with manual time 30 sends
            // time 0. When dryness is "10" or absent and a manual time exists, that time is kept
            // and dryness becomes 10.
            if (applianceCommandRequest.getBody().get("DryCavity_CycleSetDryness") != null && !applianceCommandRequest
                    .getBody().get("DryCavity_CycleSetDryness").equals("10")) {
                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", 0);
            } else if (applianceCommandRequest.getBody().get("DryCavity_CycleSetManualDryTime") != null) {
                applianceCommandRequest
                        .setBodyAttribute("DryCavity_CycleSetManualDryTime", applianceCommandRequest.getBody()
                                .get("DryCavity_CycleSetManualDryTime"));
                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 10);
            }
            // The command success and failure handlers below dismiss the progress dialog shown
            // next.
            mMercuryStore.sendCommand(mAppliance.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
            AnalyticsHelper.trackScreen(this, "CycleStart");
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);
            // Only this branch tracks the "CycleStart" screen and reports the rating event; the
            // branch for other models sends the command without either.
            appRating(cycle);
        } else {
            ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
            applianceCommandRequest.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
            applianceCommandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
            applianceCommandRequest = getCycleApplianceDataObject(message.getCycle(), message.getName(), applianceCommandRequest);

            applianceCommandRequest.setBodyAttribute("Cavity_OpSetOperations", (startCycleNow) ? mAppliance
                    .getEnumKeyFromShadow("Cavity_OpSetOperations",
                            "OperationsStart") : mAppliance.getEnumKeyFromShadow("Cavity_OpSetOperations",
                    "OperationsSetOnDisplay"));
            mMercuryStore.sendCommand(mAppliance.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
            showProgressDialog(R.string.progress_sending_cycle_to_appliance);
        }
    }

    /**
     * Dryer send: builds the request, fills option defaults, and picks the operation value and
     * analytics event from startCycleNow. It then sends either a download-and-go favorite or a
     * plain command.
     */
    private void dryerJanusEvent(SendCycleSelectionToApplianceMessage message) {
        int cavityOpSetOperations = 0;
        Cycle cycle = message.getCycle();
        ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
        applianceCommandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);
        applianceCommandRequest.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
        String selectedOperationType = message.getSelectedCycleType();

        applianceCommandRequest = getCycleApplianceDataObject(message.getCycle(), message.getName(), applianceCommandRequest);

        /* Providing default values when accessory options were left unmodified by user. */
        if (!applianceCommandRequest.getBody().containsKey("DryCavity_CycleSetEcoBoostEnable")) {
            applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetEcoBoostEnable", 0);
        }
        if (!applianceCommandRequest.getBody().containsKey("DryCavity_CycleSetStaticGuardEnable")) {
            applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetStaticGuardEnable", 0);
        }

        // The analytics category and event names differ between dryer keys that contain the VMAX20
        // marker and the other dryer keys.
        if (startCycleNow) {
            if (((mAppliance != null) && (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")))) {
                AnalyticsHelper.logEvent("VmaxSetDryer", "Vmax_SetDryer_DryingMode_StartNow", "StartNow",
                        "StartNow");
            } else {
                AnalyticsHelper.logEvent("SetDryer", "SetDryer_DryingMode_StartNow", "StartNow",
                        "StartNow");
            }

            cavityOpSetOperations = mAppliance
                    .getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
        } else {
            if (((mAppliance != null) && (mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")))) {
                AnalyticsHelper.logEvent("VmaxSetDryer", "Vmax_SetDryer_DryingMode_SendToAppliance",
                        "SendToAppliance", "SendToAppliance");
            } else {
                AnalyticsHelper.logEvent("SetDryer", "SetDryer_DryingMode_SendToAppliance",
                        "SendToAppliance", "SendToAppliance");
            }

            cavityOpSetOperations = mAppliance
                    .getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSetOnDisplay");
        }
        // When isJanusDryer is true, the operation attribute is added only for start-now, so a
        // send-to-display request carries none. When it is false, the attribute is always added.
        if (mAppliance.isJanusDryer(mAppliance.getDateModelKey()) && startCycleNow) {
            applianceCommandRequest.setBodyAttribute("Cavity_OpSetOperations", cavityOpSetOperations);
        } else if (!mAppliance.isJanusDryer(mAppliance.getDateModelKey())) {
            applianceCommandRequest.setBodyAttribute("Cavity_OpSetOperations", cavityOpSetOperations);
        }

        // A download-and-go selection wraps the body in a one-element list and sends it as a
        // "custom" favorite to be set on display. The cycle name and marker are stored first, so
        // the favorite-success handler can save the preference.
        if (mAppliance != null && selectedOperationType != null && selectedOperationType
                .equalsIgnoreCase("DOWNLOADGO_CYCLE")) {
            ArrayList<LinkedHashMap<String, Object>> tempList = new ArrayList<>();
            tempList.add(applianceCommandRequest.getBody());
            SendFavRequestEntityCycleInfo sendRequest = new SendFavRequestEntityCycleInfo(mAppliance.getSaid(),
                    "custom", "custom", tempList);
            sendRequest.setOpSetOperation("2");// Download and Go is always sent with OpSetOperation 2
            FavoriteSendRequest request = new FavoriteSendRequest(SET_ON_DISPLAY, sendRequest);
            mDownloadAndGoCycleName = message.getName();
            sendDownloadGoCycle = "DOWNLOADGO_CYCLE";
            mMercuryStore.sendFavorite(request, mAppliance.getSaid());
        } else if (mAppliance != null) {
            mMercuryStore.sendCommand(mAppliance.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
            AnalyticsHelper.trackScreen(this, "Cycle Start");
        }
        // Shown on both paths after the send call, and dismissed by the matching success or
        // failure handler.
        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
        appRating(cycle);
    }

    /**
     * Washer send, which follows the same steps as the dryer version, except that the progress
     * dialog appears before the request is built.
     */
    private void washerJanusEvent(SendCycleSelectionToApplianceMessage message) {
        int cavityOpSetOperations = 0;
        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
        Cycle cycle = message.getCycle();
        ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
        applianceCommandRequest.setHeaderAttribute(KEY_HEADER_COMMAND, SET_ATTRIBUTES);

        applianceCommandRequest.setHeaderAttribute(KEY_HEADER_SAID, mAppliance.getSaid());
        String selectedOperationType = message.getSelectedCycleType();

        applianceCommandRequest = getCycleApplianceDataObject(message.getCycle(), message.getName(), applianceCommandRequest);
        // VMAX washers log under their own event names, with the same category as the other
        // washers.
        if (startCycleNow) {
            if (mAppliance.isVMAXWasher(mAppliance.getDateModelKey())) {
                AnalyticsHelper
                        .logEvent("SetWasher", "Vmax_SetWasher_LaundryMode_StartNow", "StartNow", "StartNow");
            } else {
                AnalyticsHelper.logEvent("SetWasher", "SetWasher_LaundryMode_StartNow", "StartNow", "StartNow");
            }

            cavityOpSetOperations = mAppliance
                    .getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsStart");
        } else {
            if (mAppliance.isVMAXWasher(mAppliance.getDateModelKey())) {
                AnalyticsHelper
                        .logEvent("SetWasher", "Vmax_SetWasher_LaundryMode_SendToAppliance", "SendToAppliance",
                                "SendToAppliance");
            } else {
                AnalyticsHelper
                        .logEvent("SetWasher", "SetWasher_LaundryMode_SendToAppliance", "SendToAppliance",
                                "SendToAppliance");
            }

            cavityOpSetOperations = mAppliance
                    .getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSetOnDisplay");
        }
        // For Janus or VMAX washers the operation attribute is added only for start-now. The else
        // branch is the exact negation, so every other model always gets it.
        if (mAppliance.isJanusWasher(mAppliance.getDateModelKey()) || mAppliance.isVMAXWasher(mAppliance.getDateModelKey())) {
            if (startCycleNow) {
                applianceCommandRequest.setBodyAttribute("Cavity_OpSetOperations", cavityOpSetOperations);
            }
        } else if (!mAppliance.isJanusWasher(mAppliance.getDateModelKey()) && !mAppliance.isVMAXWasher(mAppliance.getDateModelKey())) {
            applianceCommandRequest.setBodyAttribute("Cavity_OpSetOperations", cavityOpSetOperations);
        }

        // The download-and-go favorite carries its own operation value: the start entry for
        // start-now, otherwise the set-on-display entry. It also sets the speciality cycle id "2"
        // and the download-and-go flag "1".
        if (selectedOperationType != null && selectedOperationType.equalsIgnoreCase("DOWNLOADGO_CYCLE")) {
            ArrayList<LinkedHashMap<String, Object>> tempList = new ArrayList<>();
            tempList.add(applianceCommandRequest.getBody());
            int defaultOperationType = mAppliance
                    .getEnumKeyFromShadow("Cavity_OpSetOperations", "OperationsSetOnDisplay");
            SendFavRequestEntityCycleInfo sendRequest = new SendFavRequestEntityCycleInfo(mAppliance.getSaid(),
                    "DownloadAndGoCycle", "DnG", tempList);
            if (startCycleNow) {
                sendRequest.setOpSetOperation(String.valueOf(cavityOpSetOperations));
            } else {
                sendRequest.setOpSetOperation(String.valueOf(defaultOperationType));
            }
            sendRequest.setCycleSetSpecialityCycleId("2");
            sendRequest.setCycleSetDownloadAndGo("1");

            FavoriteSendRequest request = new FavoriteSendRequest(SET_ON_DISPLAY, sendRequest);
            mDownloadAndGoCycleName = message.getName();
            sendDownloadGoCycle = "DOWNLOADGO_CYCLE";
            mMercuryStore.sendFavorite(request, mAppliance.getSaid());
        } else {
            // Same dryness and manual dry time rule as the combo branch; it applies only to plain
            // command sends.
            if (applianceCommandRequest.getBody().get("DryCavity_CycleSetDryness") != null && !applianceCommandRequest
                    .getBody().get("DryCavity_CycleSetDryness").equals("10")) {
                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetManualDryTime", 0);
            } else if (applianceCommandRequest.getBody().get("DryCavity_CycleSetManualDryTime") != null) {
                applianceCommandRequest
                        .setBodyAttribute("DryCavity_CycleSetManualDryTime", applianceCommandRequest.getBody()
                                .get("DryCavity_CycleSetManualDryTime"));
                applianceCommandRequest.setBodyAttribute("DryCavity_CycleSetDryness", 10);
            }
            mMercuryStore.sendCommand(mAppliance.getSaid(), applianceCommandRequest, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
            AnalyticsHelper.trackScreen(this, "CycleStart");
        }
        appRating(cycle);
    }

    // Reports an app rating event when an eco boost cycle is sent
    private void appRating(Cycle cycle) {
        // Disabled unless the "apprating.enabled" feature is on, since the default is false. The
        // event fires only when the cycle has an eco boost option and that option is selected.
        if (ConfigurationHelper.getFeature("apprating.enabled", false)) {
            String ecoBoost = "eco_boost";
            if (cycle.getmEcoBoostEnabled() != null && cycle.getmEcoBoostEnabled().getSelected()) {
                RatingManager.with(this).event(ecoBoost);
            }
        }
    }

    /**
     * Runs after a download-and-go favorite succeeds. It takes the first my-cycle whose key is
     * "UserPreference" (any case) and whose first creation option exists, then reuses that cycle's
     * favorite id and option map. If no such cycle exists, the id stays null and a new map is
     * used. The map gets the cycle name and is sent as a "UserPreference" favorite.
     */
    private void saveFavForDownloadAndGoCycle() {

        if (mDownloadAndGoCycleName != null) {
            String cycleId = null;
            String key;
            LinkedHashMap<String, Object> tempVariableTag = new LinkedHashMap<String, Object>();

            for (int cycleCount = 0; cycleCount < getCycleSelectAppliance().getMyCycles().size(); cycleCount++) {
                if (getCycleSelectAppliance().getMyCycles().get(cycleCount).getMyCreationCycleOption() != null && getCycleSelectAppliance()
                        .getMyCycles().get(cycleCount).getMyCreationCycleOption().get(0) != null && "UserPreference"
                        .equalsIgnoreCase(getCycleSelectAppliance().getMyCycles().get(cycleCount).getKey())) {
                    cycleId = getCycleSelectAppliance().getMyCycles().get(cycleCount).getFavCycleId();
                    tempVariableTag = getCycleSelectAppliance().getMyCycles().get(cycleCount)
                            .getMyCreationCycleOption().get(0);
                    break;
                }

            }
            List<FavoritesList> favoritesLists = new ArrayList<FavoritesList>();
            List<FavoriteCycles> favoriteCyclesList = new ArrayList<FavoriteCycles>();
            key = "UserPreference";
            ArrayList<LinkedHashMap<String, Object>> tempList = new ArrayList<LinkedHashMap<String, Object>>();
            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            MyCreationCycle cycles = new MyCreationCycle();

            // The stored cycle name is added to whichever map was chosen, so the saved preference
            // records the last download-and-go cycle.
            tempVariableTag.put("DownloadAndGoCycleName", mDownloadAndGoCycleName);
            if (!tempList.contains(tempVariableTag)) {
                tempList.add(tempVariableTag);
            }
            cycles.setTempVariable(tempList);
            entityCycleCreation.setCycle(cycles);
            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);

            favoriteCyclesList.add(new FavoriteCycles(cycleId, key, null, cycleInfo));

            favoritesLists.add(new FavoritesList(favoriteCyclesList));

            FavCreateRequest favCreateRequest = new FavCreateRequest(mAppliance.getSaid(), mAccountManager.getId(),
                    mAccountManager.getCurrentLocation(), favoritesLists);
            // Cleared before the request is sent, so a repeated success message does not save it
            // twice.
            mDownloadAndGoCycleName = null; //Resetting Download and Go Fav Name
            mMercuryStore.createFave(favCreateRequest);


        }
    }

    /**
     * Requires the appliance to implement CycleSelectAppliance; otherwise the cast throws
     * ClassCastException.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) mAppliance;
    }


    public void onEvent(ApplianceUpdatedMessage event) {
        // Both the appliance id and the pending request id must match; otherwise updates are
        // ignored here.
        if ((event.getApplianceId() == mApplianceId) && (mPendingCycleDownloadRequestId == event.getRequestId())) {
            dismissProgressDialog();

            // dismiss screen
            navigateUp();
        }
    }

    @Override
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();
        // An exact match on the negative-acknowledgement text keeps the user on this screen with
        // an error; any other response closes it.
        if (message.getResponse().getmMessage().equals("Negative acknowlegment received")) {
            showErrorDialog(getString(R.string.alert), getString(R.string.error_sending_command_to_appliance));
        } else {
            navigateUp();
        }
    }


    @Override
    public void onEvent(SendCommandFailureMessage message) {
        dismissProgressDialog();
        // As after a success, the next send goes to the custom knob only when asked again.
        sendToCustomKnob = false;
        // Only VMAX washer and dryer keys leave the screen on failure; other models stay with only
        // the dialog dismissed.
        if ((mAppliance.getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER") || mAppliance.getDateModelKey()
                .contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {
            navigateUp();

        }
    }

    public void onEvent(SetApplianceDataObjectFailureMessage message) {
        dismissProgressDialog();

        // When the base handler does not treat the failure as a connectivity or sign-in problem,
        // the error description is shown under the offline-download title.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            // appliance failed to download cycle, display error message
            showErrorDialog(getString(R.string.cycle_download_unavailable_offline_message), message.getErrorDescription());
        }
    }

    public void onEvent(SaveAsMyCycleMessage event) {
        // The saving progress dialog is shown before the request is built; the ruleset-failure
        // handler dismisses it on failure.
        showProgressDialog(R.string.progress_saving_cycle);

        saveFav(event.getCycle(), event.getName());

    }

    private void saveFav(Cycle cycle, String cycleName) {
        // TextUtils.isEmpty treats null as empty, so a null or "" name becomes the default cycle
        // name.
        if (TextUtils.isEmpty(cycleName)) {
            cycleName = getString(R.string.cycle_name_default);
        }
        if (mAppliance != null && cycleName != null) {
            FavCreateRequest favCreateRequest = getSelectedCycleWclouds(cycle, cycleName);
            // A null request (from a null cycle) sends nothing.
            if (favCreateRequest != null) {
                mMercuryStore.createFave(favCreateRequest);
            }
        }

    }

    /**
     * Builds a new custom favorite with a null id and a set-on-display action. Its single option
     * map is the command body from the same combo conversion used for sending, so a saved cycle
     * matches what would be sent. Returns null when the cycle is null.
     */
    private FavCreateRequest getSelectedCycleWclouds(Cycle cycle, String cycleName) {
        FavCreateRequest favCreateRequest = null;
        if (cycle != null) {
            List<FavoritesList> favoritesLists = new ArrayList<FavoritesList>();
            List<FavoriteCycles> favoriteCyclesList = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> tempList = new ArrayList<LinkedHashMap<String, Object>>();
            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            entityCycleCreation.setActiion(SET_ON_DISPLAY);
            MyCreationCycle cycles = new MyCreationCycle();

            ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
            applianceCommandRequest = getCycleApplianceDataObject(cycle, cycle.getCycleName() + "", applianceCommandRequest);
            LinkedHashMap<String, Object> tempVariableTag = applianceCommandRequest.getBody();
            if (!tempList.contains(tempVariableTag)) {
                tempList.add(tempVariableTag);
            }

            cycles.setTempVariable(tempList);
            entityCycleCreation.setCycle(cycles);
            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);

            favoriteCyclesList.add(new FavoriteCycles(null, cycleName, "custom", cycleInfo));

            favoritesLists.add(new FavoritesList(favoriteCyclesList));

            // Asks the store to reload the account each time a favorite request is built.
            mMercuryStore.loadAccount(mAccountManager.getId());
            favCreateRequest = new FavCreateRequest(mAppliance.getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(),
                    favoritesLists);

        }

        return favCreateRequest;
    }

    public void onEvent(EditMyCycleMessage event) {
        // Packs the message's name, cycle, id and type into a CycleSave and opens the editor for
        // this appliance.
        CycleSave cycleSave = new CycleSave(event.getName(), event.getCycle(), event.getId(), event.getType());
        startActivity(EditMyCycleActivity.newIntent(this,
                mApplianceId,
                cycleSave));
    }

    public void onEvent(SendFavoriateSuccessMessage message) {
        dismissProgressDialog();
        // Three outcomes. After a download-and-go send, the screen closes and the preference save
        // runs, and the early return skips the sendToCustomKnob reset. A favorite send that is
        // neither for the custom knob nor an edit also closes the screen. Otherwise the screen
        // switches to tab 1, showing an alert when editing.
        if (sendDownloadGoCycle != null && sendDownloadGoCycle.equals("DOWNLOADGO_CYCLE")) {

            sendDownloadGoCycle = null;
            navigateUp();
            saveFavForDownloadAndGoCycle();
            return;

        } else if (message.isSendFavorite() && !(sendToCustomKnob || editCustomFavorite)) {
            navigateUp();
        } else {
            if (editCustomFavorite) {
                mViewPager.setCurrentItem(1);
                // The alert text is the saving message followed directly by the appliance's name.
                showSavingCycleAlertInApp(getString(R.string.progress_saving_cycle_custom) + mAppliance.getName());
            } else {
                mViewPager.setCurrentItem(1);
            }

            // Cleared only in this branch; the other two branches leave editCustomFavorite
            // unchanged.
            editCustomFavorite = false;
        }

        // Reset after both non-download-and-go outcomes, so the next favorite success is judged
        // afresh.
        sendToCustomKnob = false;
    }


    /**
     * A modal alert that the back key cannot cancel; only OK dismisses it. Any exception while
     * building or showing it is caught and dropped, so no dialog appears.
     */
    private void showSavingCycleAlertInApp(String message) {
        try {
            mMaterialDialog = new WHPMaterialDialogBuilder(this).title(R.string.alert).content(message).cancelable(false)
                    .positiveText(R.string.ok).callback(new MaterialDialog.ButtonCallback() {
                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            mMaterialDialog.dismiss();
                        }
                    }).show();

        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * With EventBus, the onEventMainThread form delivers this message on the main thread, so
     * dialogs can be touched here.
     */
    public void onEventMainThread(CreateApplianceRulesetResultFailureMessage message) {
        // Error Event. Dismiss the Progress Dialog.
        dismissProgressDialog();
        // If the base handler deals with a connectivity or sign-in failure, nothing more is shown.
        // Otherwise an error dialog appears only when the message has a non-empty description.
        if (handleConnectivityOrAuthenticationFailure(message)) {

        } else if (message.getErrorDescription() != null && !message.getErrorDescription().isEmpty()) {


            showErrorDialog(getString(R.string.error_failed_saving_cycle), message.getErrorDescription());
        }
    }

    /**
     * Plain alert with an OK button and no callback.
     */
    private void showErrorDialog(String title, String message) {
        new WHPMaterialDialogBuilder(this)
                .title(title)
                .content(message)
                .positiveText(R.string.ok)
                .show();
    }


}
