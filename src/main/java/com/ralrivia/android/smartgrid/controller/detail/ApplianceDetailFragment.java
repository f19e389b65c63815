package com.ralrivia.android.smartgrid.controller.detail;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.app.NotificationManagerCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.BurnerTimer;
import com.ralrivia.android.smartgrid.controller.burnertimer.BurnerTimerListFragment;
import com.ralrivia.android.smartgrid.controller.detail.feedback.model.FeedbackModel;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.scantocook.activity.ScanToCookWelcomeActivity;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.TemperatureHumidityRange;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorCombo;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DespenserLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveHoodLightAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.MicrowaveIndigoHoodFanAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.performance.AppDynamicsHelper;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureAndTimeInfoViewMicrowave;
import com.ralrivia.android.smartgrid.view.TimeInfoView;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.factory.ApplianceInfoViewFactory;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceHoodLevelListItem;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemView;
import com.ralrivia.android.smartgrid.view.listitem.KitchenTimerRunningView;
import com.ralrivia.android.smartgrid.view.listitem.YummlylistItem;
import com.ralrivia.android.smartgrid.web_socket.SocketListener;
import com.ralrivia.android.smartgrid.web_socket.StompConnectionClass;
import com.ralrivia.android.smartwp.R;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.LinkedHashMap;
import java.util.List;

import javax.inject.Inject;

public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener,TemperatureAndTimeInfoViewMicrowave.DelayListener,YummlylistItem.DetailsOptionSelected,SocketListener {

    protected static final String ARG_APPLIANCE = "ApplianceDetailFragment.Appliance";
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    Bundle args;
    private static final String APPLIANCE_ID = "APPLIANCE_ID";

    /**
     * Static, so this view reference outlives the fragment that set it.
     */
    public static RelativeLayout myummlyDetailTopBannerLayout;

    private static final String LINK_YUMMLY = "link_yummly";
    private static final String LINK_PLAYSTORE_REQUEST = "playstore";

    private static final int LINK_YUMMLY_REQUEST = 111;
    private static final int PLAYSTORE_REQUEST = 222;

    private static final String APPLIANCE_CATEGORY = "OVEN";
    private static final String APPLIANCE_CATEGORY_MICROWAVE = "MICROWAVE";
    /**
     * These static fields are shared by every instance of this fragment and outlive any one of
     * them. Timers added from one detail screen are still counted on the next.
     */
    public static ArrayList<BurnerTimer> burnerTimersList = new ArrayList<BurnerTimer>();
    BurnerTimerListFragment burnerTimerView;
    /**
     * Static, so one handler is shared across all detail fragments.
     */
    public static Handler mBurnerHandler = null;
    public static String country = "";
    private static final String MAX_HISTORY_CYCLES = "25";
    private static final Integer HISTORY_COUNT_ZERO = 0;
    LinearLayout minfo_layout_temperature_based_appliance_layout_top;
    protected CycleSelectorCombo mCycleSelector;
    ApplianceInfoViewFactory mApplianceInfoViewFactory;
    ApplianceDetailListItem	listItem_ac,listItem_fan;
    protected int mApplianceId;
    JsonObject modeSettingList;

    private TimeInfoView timeInfoView;
    private TimePeriodPicker periodPicker;
    private NumberPicker delayCyclePicker;
    private NumberPicker delayTimeZonePicker;
    private NumberPickerView cyclePickerFridge;
    private NumberPickerView cyclePickerFreezer;
    private NumberPickerView cyclePickerDeli;
    private DelayStartListItemView delayView;
    private LocationClass checkLocation;
    private static final int MAX_DELAY_START_MINUTES = 720; // 12 hours
    private Handler mDelayHandler;
    private Runnable mDelayrunnable;

    @Inject
    protected CredentialsManager mCredentialsManager;
    @InjectView(R.id.swipeContainer)
    protected SwipeRefreshLayout swipeContainer;

    @InjectView(R.id.kitchen_timer_running_view_text)
    protected TextView mKitchenTimerRunningViewText;

    @InjectView(R.id.kitchen_timer_running_view)
    protected View mKitchenTimerRunningViewTop;

    private KitchenTimerRunningView mKitchenTimerRunningView;

    @InjectView(R.id.fragment_appliance_detail_listview)
    protected ListView mListView;

    private static  boolean shouldShowScantoCook;
    private ApplianceHoodLevelListItem listItemHoodFan ;
    private ApplianceHoodLevelListItem listItemHoodIndigoFan ;
    private ApplianceHoodLevelListItem listItemHoodLight ;
    private ApplianceHoodLevelListItem listItemDespenserLight ;
    private final int HOOD_STATUS_UPDATE_DELAY = 2000;
    private MicrowaveHoodFanAppliance.HoodFanStatus statusHoodFanState;
    private MicrowaveHoodLightAppliance.HoodLightStatus statusHoodLightState;
    private MicrowaveIndigoHoodFanAppliance.HoodFanStatus statusIndigoHoodFanState;
    private DespenserLightAppliance.DespenserLightStatus statusDispenserLightState;
    public  LinkedHashMap<String,Boolean> userPrefTipHashmap = new LinkedHashMap<>();
    protected boolean isCancelDRApiResponseReceived;
    protected boolean thumbsDownClicked =false;
    protected boolean thumbsUpClicked=false;
    ApplianceAdapter applianceAdapter = null;
    /**
     * Describes one row of the detail list: a row type plus an optional extra payload. Rows start
     * enabled.
     */
    protected static class ApplianceItemElement {
        @Override
        public boolean equals(Object object) {
            // Two elements are equal when their types match and their extras are both null or
            // equal. Anything that is not an ApplianceItemElement falls back to identity
            // comparison.
            if (ApplianceItemElement.class.isInstance(object)) {
                ApplianceItemElement element = (ApplianceItemElement) object;
                return this.mType.equals(element.mType)
                        && (this.mExtra == null ? element.mExtra == null : this.mExtra
                        .equals(element.mExtra));
            } else {
                return super.equals(object);
            }
        }

        boolean mEnabled = true;
        public boolean isEnabled() {
            return mEnabled;
        }
        public void setEnabled(boolean enabled) {
            mEnabled = enabled;
        }
        private ApplianceItemType mType;

        private Object mExtra;

        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

        ApplianceItemElement(ApplianceItemType type, Object extra) {
            this.mType = type;
            this.mExtra = extra;
        }

        public ApplianceItemType getType() {
            return mType;
        }

        public Object getExtra() {
            return mExtra;
        }
    }

    /**
     * Row descriptors in display order. Position lookups in the click listener rely on this order.
     */
    List<ApplianceItemElement> items = new ArrayList<ApplianceItemElement>();
    int scrollPosition = 0;
    String cmsFanKey = "";
    String cmsFanValue = "";
    String cmsAcKey = "";
    String cmsACValue = "";
    int minHumidity = 40;
    int maxHumidity = 70;
    int minTemp = 16;
    int maxTemp = 30;
    int updatedTemp = 0;
    TemperatureHumidityRange temperatureHumidityRange = new TemperatureHumidityRange();
    int feedbackValue = 0;
    private boolean isDelayTimerHanler = false;
    private Handler mHandler = null;
    private int mKitchenTimeSeconds = 0;
    private int mDelayTimeRemaining = 0;
    private String selectedModeValue = "";
    private String sixSenseModeValue = "";
    private String selectedTemp = "";
    private String selectedFanValue = "";
    private boolean sAssignTaskClick = false;
    private ProgressDialog progressDialog = null;
    /**
     * A Hashtable rejects null keys and values, so heights must be real integers.
     */
    private Dictionary<Integer, Integer> mListViewItemHeights = new Hashtable<>();
    private boolean HOOD_STATUS_UPDATE_FLAG = false;
    private Handler hoodUpdateThread = null;
    private String selectTabValueFridge = "";
    private String selectTabValueFreezer = "";
    private String selectTabValueDeli = "";
    private String bellaFridgeRecomended = "0";
    private String bellaFreezerRecomended = "-10";
    private List<HashMap<String, String>> hashMapListFridge = new ArrayList<>();
    private List<HashMap<String, String>> hashMapListFreezer = new ArrayList<>();
    private List<HashMap<String, String>> hashMapListDeli = new ArrayList<>();
    private AdapterView.OnItemClickListener mApplianceListItemClickListener;

    public ApplianceDetailFragment() {
        // Dispatches taps on the appliance detail list to the matching screen or action
        mApplianceListItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter must be an ApplianceAdapter, or this cast throws on every tap.
                ApplianceItemType type = ((ApplianceAdapter) mListView.getAdapter()).getItem(position).getType();
                switch (type) {
                    case BUY_SUPPLIES:
                        // The list is disabled before the selector opens, so further taps are not
                        // delivered meanwhile.
                        mListView.setEnabled(false);
                        showBuySupplies();
                        return;
                    case BURNER_TIMER:
                        // Only when the shadow's "Online" attribute reads "1" can a new burner
                        // timer open. Any other value makes the list unclickable instead.
                        if (((AttributeValues) getAppliance().getDeviceShadow().getAttributes().get("Online"))
                                .getValue().equals("1")) {
                            // Up to five timers are allowed, since a size of 4 still passes. The
                            // new timer's number is one past the current count, so two existing
                            // timers give timer 3. With five running, the list becomes
                            // unclickable.
                            if (burnerTimersList.size() <= 4) {
                                int counter = burnerTimersList.size() + 1;
                                showBurnerTimer(counter, "");
                                return;
                            }
                            mListView.setClickable(false);
                            return;
                        }
                        mListView.setClickable(false);
                        return;
                    case CYCLES:
                        // Janus and Janus Vmax washers and dryers always get the combo selector.
                        // Other appliances get the single cycle selector, unless the recipe came
                        // from Yummly, in which case the tap does nothing.
                        if (!getAppliance().isJanusDryer(getAppliance().getDateModelKey())
                                && !getAppliance().isJanusWasher(getAppliance().getDateModelKey())
                                && !getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())
                                && !getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
                            if (!getAppliance().ifRecipeIsFromYummly()) {
                                showCycleSelection();
                                return;
                            }
                            break;
                        }
                        showComboCycleSelection();
                        return;
                    case TREAT_A_STAIN:
                        AnalyticsHelper.logEvent("ApplianceDetailScreen", "ApplianceDetail__PretreataStain",
                                "ApplianceDetailScreen", "ApplianceDetailsScreen");
                        showStainGuide();
                        return;
                    case ASSIGN_A_TASk:
                        // This flag is set before any model check, so it stays true even when no
                        // model branch below opens anything.
                        sAssignTaskClick = true;
                        AnalyticsHelper.trackScreen(getActivity(), "AssignTaskLaunch");
                        // Radiant and Janus combos load cycle history. Janus or VMAX dryers open
                        // the assign dialog with false, and Janus or VMAX washers with true. Every
                        // other model only records the flag and the screen view.
                        if (!getAppliance().isRadiantCombo(getAppliance().getDateModelKey())
                                && !getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                            if (!getAppliance().isJanusDryer(getAppliance().getDateModelKey())
                                    && !getAppliance().isVMAXKDryer(getAppliance().getDateModelKey())) {
                                if (!getAppliance().isJanusWasher(getAppliance().getDateModelKey())
                                        && !getAppliance().isVMAXWasher(getAppliance().getDateModelKey())) {
                                    break;
                                }
                                showAssignDetailDialog(true, false);
                                return;
                            }
                            showAssignDetailDialog(false, false);
                            return;
                        }
                        callHistoryAPI();
                        return;
                    case COMBO_CYLES:
                        showComboCycleSelection();
                        return;
                    case DISHWASHER_CYCLES:
                        mListView.setEnabled(false);
                        showDishwasherCycleSelection();
                        return;
                    case AC_SETTINGS:
                        mListView.setEnabled(false);
                        showAirConditionerCycleSelection();
                        return;
                    case MODE_DETAILS:
                        // This looks up the row in items by the adapter position, so items must
                        // stay in the same order as the adapter's rows.
                        showToolsDescription(items.get(position));
                        return;
                    case UTILITY_CYCLE:
                        showUtilityCycleSelection();
                        return;
                    case CONTROL_LOCK:
                        showControlLockMode();
                        return;
                    case DISHWASHER_DELAY_START: {
                        Appliance appliance = getAppliance();
                        int endTime = appliance.getEntityAttributeInteger("Cavity", "TimeSetEndTime", 0);
                        // The delay picker opens only when all of these hold: the dishwasher is
                        // online, remote control is enabled, no end time is set, and the machine
                        // state is known and neither "Running" nor "Standby". A missing end time
                        // reads as 0, so it counts as not set.
                        if (appliance.isOnline() && appliance.isDishwasherRemoteControlEnabled() && endTime <= 0
                                && appliance.getDiswasherMachineState() != null
                                && !appliance.getDiswasherMachineState().equals("Running")
                                && !appliance.getDiswasherMachineState().equals("Standby")) {
                            showFIDDelayStartTimePicker();
                            return;
                        }
                        break;
                    }
                    case DELAY_START:
                        showDelayStartDialog();
                        return;
                    case PREFERENCES:
                        showEditAppliance();
                        return;
                    case PRODUCT_MANUAL:
                        showProductManuals();
                        return;
                    case SERVICE_SUPPORT:
                        showServiceAndSupport();
                        return;
                    case KITCHEN_TIMER:
                        showKitchenTimePicker();
                        return;
                    case KITCHEN_TIMER_RUNNING_VIEW:
                        showKitchenTimePicker();
                        return;
                    case LOCK_MODE:
                        showControlLockView();
                        return;
                    case SABBATH_MODE:
                        showSabathMode();
                        return;
                    case FAVORITE_FILL:
                        showFavouriteFill();
                        return;
                    case DELI_DRAWER:
                        // The category check guards the cast to Refrigerator. Deli drawer taps on
                        // any other category do nothing.
                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.REFRIGERATOR) {
                            Refrigerator refrigerator = (Refrigerator) getAppliance();
                            showValuesPicker(refrigerator);
                            return;
                        }
                        break;
                    case MEAT_PROBE:
                        showMeatProbe();
                        return;
                    case START_COOK_TIMER:
                        // Here this tap only clears the closed flag on the feedback model. It
                        // sends no command.
                        FeedbackModel.FEEDBACK_CLOSED = false;
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Sends the cook-timer operation command with value 2 to the upper cavity. It then marks
     * feedback as given and resets the shared feedback counter to 0.
     */
    private void startCookTimer() {
        ApplianceCommandRequest request = getAppliance()
                .setCommandRequest("OvenUpperCavity_TimeSetCookTimeOperations", 2);
        mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.TOOLS);
        // Mode 0 is private to this app. apply writes in the background, so a read right after
        // this may not see the value on disk yet.
        SharedPreferences.Editor editor = getWhirlpoolActivity().getSharedPreferences("FEEDBACK_SHARED_PREF", 0).edit();
        editor.putInt("FEEDBACK_GIVEN", 1);
        editor.apply();
        ApplianceDataConstants.feedbackCount = 0;
    }

    private void showScanToCookActivity() {
        // Scan to cook needs notifications. Without them the user is sent toward settings instead.
        // The analytics event is logged in both cases.
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            startActivity(ScanToCookWelcomeActivity.newIntent(getActivity(), mApplianceId));
        } else {
            showNotificationSettingDialog();
        }
        AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed", "ScanToCook_Clicked");
    }

    private void showNotificationSettingDialog() {
        // The dialog cannot be cancelled, so the user must choose Settings or Cancel.
        new WHPMaterialDialogBuilder(getActivity())
                .title(getActivity().getResources().getString(R.string.enable_notifications))
                .content(getActivity().getResources().getString(R.string.enable_notifications_content_text))
                .cancelable(false)
                .positiveText(getActivity().getResources().getString(R.string.setting_text))
                .negativeText(getActivity().getResources().getString(R.string.cancel))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Open this app's system settings page so notifications can be enabled
                        Intent intent = new Intent();
                        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        intent.setData(Uri.fromParts("package", getActivity().getPackageName(), null));
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                    }
                }).show();
    }

    private void showDelayStartDialog() {
        startActivity(ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.delay_start),
                getString(R.string.delay_start_desc)));
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getInt yields 0 when the argument is absent. That case is only reported and creation
        // continues with id 0.
        args = getArguments();
        mApplianceId = args.getInt(ARG_APPLIANCE);
        if(mApplianceId == 0){
            AppDynamicsHelper.getInstance().trackCustomEvent("ApplianceDetailFragment->onCreate","appliance id not set in appliance details");
        }
        // Socket callbacks are routed to this fragment through the shared connection instance.
        StompConnectionClass.getInstance().setSocketListener(this);
        mApplianceInfoViewFactory = new ApplianceInfoViewFactory();

        fetchAmazonDetails();

        // The flag is set before the appliance loads, so code running during the load sees no
        // pending cancel request.
        setCancelDrResponseReceived(true);
        loadAppliance();
        getFavList();
        setHasOptionsMenu(true);
        // An existing location is kept. The store is read only when none is set yet.
        if (checkLocation == null) {
            checkLocation = mMercuryStore.getCurrentLocation();
        }
    }

}
