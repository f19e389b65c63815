/*
 * Runs the appliance detail screen as a pull-to-refresh list whose rows are ApplianceItemElement
 * entries supplied by a subclass through getApplianceItemElements. onCreate reads the appliance id
 * from the arguments, loads the appliance from mMercuryStore and starts store requests for
 * favourites, replenishment slots and notifications. Results come back as event-bus onEvent calls,
 * which are delivered only between onResume and onPause, and most of them end in updateAppliance,
 * which reloads the appliance and refills the shared items list behind ApplianceAdapter.
 * ApplianceAdapter turns each row type into a view, and mApplianceListItemClickListener sends row
 * taps to activities, dialogs or appliance commands. Socket pushes arrive through
 * updateApplianceDeviceShadow and are rebroadcast as AllAppliancesUpdatedMessage. Static fields
 * (burnerTimersList, mBurnerHandler, country, shouldShowScantoCook and the banner layout) are
 * shared by every instance of the screen.
 */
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
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.LockModesActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.PartyModeActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllAppliancesUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.OptedNotificationSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.Oven;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.data.webservice.response.OptedNotifications;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import java.util.Iterator;
import timber.log.Timber;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceAmazonManageViewItem;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.cycles.ComboCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.gamification.GamificationActiivity;
import com.ralrivia.android.smartgrid.controller.stainguide.StainGuideActivity;
import com.ralrivia.android.smartgrid.controller.supplies.SuppliesActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CancelDemandResponseFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CancelDemandResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CmsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAmazonSlotDetailsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.RemoteControlAppliance;
import com.ralrivia.android.smartgrid.view.button.ApplianceStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonResetViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceAmazonSetupViewListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlButtonListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartgrid.view.listitem.OvenEnergyUsageListItemView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignTaskDetailsListAdapter;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignTaskDialog;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.DishWasherCycleSelectionActivity;
import com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.FavariteFillActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.SchedulerActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.MeatProbeDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.ovenmodes.SelectModesActivity;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Switch;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.view.listitem.OnlyYummlyListItem;
import java.util.Date;
import java.util.TimeZone;
import java.util.Locale;
import com.ralrivia.android.smartgrid.view.listitem.ScanToCookListItem;
import com.ralrivia.android.smartgrid.view.listitem.KitchenTimerListItemView;
import androidx.core.content.ContextCompat;
import com.ralrivia.android.smartgrid.view.listitem.DishWasherEnergyUsageListItemView;
import com.ralrivia.android.smartgrid.view.listitem.EnergyUsageListItemView;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceHistoryCount;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsCreationsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.web_socket.ApplianceAttributeData;
import java.util.Map;
import com.ralrivia.android.smartgrid.controller.detail.livelookin.VideoActivity;
import com.ralrivia.android.smartgrid.view.ApplianceInfoView;
import com.ralrivia.android.smartgrid.view.TemperatureInfoView;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceBuySuppliesListItem;
import com.ralrivia.android.smartgrid.controller.assigntask.AssignATaskButton;
import com.ralrivia.android.smartgrid.view.button.TreatAStainButton;
import com.ralrivia.android.smartgrid.view.listitem.ComboDetailListItem;
import com.ralrivia.android.smartgrid.view.listitem.DishWasherDetailListItem;
import java.util.Collections;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailOptionsListItem;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailScanToCookListItem;
import com.ralrivia.android.smartgrid.view.listitem.ModeDetailListItem;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.MotionEvent;
import com.ralrivia.android.smartgrid.view.ApplianceStatusButtonsContainer;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailStartCookTimerListItem;

/**
 * Subclasses decide which appliance is shown and which rows it has, by implementing getAppliance,
 * setAppliance, getApplianceItemElements, getApplianceItemView and the two smart tip getters. The
 * base class handles lifecycle, list building, dialogs and command sending. The fragment registers
 * itself as the process-wide socket listener and acts as the delay listener for the oven and
 * microwave info views.
 */
public abstract class ApplianceDetailFragment extends WhirlpoolFragment implements TemperatureAndTimeInfoView.DelayListener,TemperatureAndTimeInfoViewMicrowave.DelayListener,YummlylistItem.DetailsOptionSelected,SocketListener {

    /**
     * Argument key for the appliance id int. If it is missing, getInt returns 0; onCreate then
     * only logs a custom tracking event and goes on with id 0.
     */
    protected static final String ARG_APPLIANCE = "ApplianceDetailFragment.Appliance";
    /**
     * The header keys and command name below are the same strings that
     * sendCycleSelectionToAppliance writes as literals when it builds a setAttributes request by
     * hand.
     */
    public static final String KEY_HEADER_SAID = "said";
    public static final String KEY_HEADER_COMMAND = "command";
    public static final String SET_ATTRIBUTES = "setAttributes";
    /**
     * Arguments bundle captured in onCreate. It must be non-null, because onCreate reads the
     * appliance id from it with no check.
     */
    Bundle args;
    private static final String APPLIANCE_ID = "APPLIANCE_ID";

    /**
     * Static; after each onCreateView it refers to the banner of the most recently inflated view,
     * or null once that view is destroyed.
     */
    public static RelativeLayout myummlyDetailTopBannerLayout;

    /**
     * Tags and request codes for the two chained dialogs. onActivityResult compares requestCode
     * with the literal values 111 and 222, so those literals and these constants have to stay
     * equal.
     */
    private static final String LINK_YUMMLY = "link_yummly";
    private static final String LINK_PLAYSTORE_REQUEST = "playstore";

    private static final int LINK_YUMMLY_REQUEST = 111;
    private static final int PLAYSTORE_REQUEST = 222;

    private static final String APPLIANCE_CATEGORY = "OVEN";
    private static final String APPLIANCE_CATEGORY_MICROWAVE = "MICROWAVE";
    /**
     * Burner timers for every instance of this screen, kept in insertion order. showBurnerTimer
     * appends to the list or replaces an entry, then saves the whole list as JSON. The
     * BURNER_TIMER tap adds a new timer only while size is 4 or less, so at most five can be
     * created from the list.
     */
    public static ArrayList<BurnerTimer> burnerTimersList = new ArrayList<BurnerTimer>();
    /*
    * burner timer list view
    * */
    BurnerTimerListFragment burnerTimerView;


    /**
     * Main-thread handler, recreated on each onCreateView and shared through a static field. A
     * message with what 0 and a String obj reopens the burner dialog in reset mode, where arg1 is
     * the index in burnerTimersList that will be replaced.
     */
    public static Handler mBurnerHandler = null;
    /**
     * Country of the current location, refreshed in onCreateView. Row builders compare it with
     * "United States" to decide whether a recipe already running from the recipe app disables
     * recipe and mode rows.
     */
    public static String country = "";
    /**
     * Maximum number of history rows. callHistoryAPI passes the same value as the literal "25".
     */
    private static final String MAX_HISTORY_CYCLES = "25";

    /**
     * Compared by unboxing with the history count in onEvent(LoadApplianceHistoryCount) to tell an
     * appliance with no cycle history from one that has some.
     */
    private static final Integer HISTORY_COUNT_ZERO = 0;

    //layout
    LinearLayout minfo_layout_temperature_based_appliance_layout_top;
    protected CycleSelectorCombo mCycleSelector;
    ApplianceInfoViewFactory mApplianceInfoViewFactory;
    ApplianceDetailListItem	listItem_ac,listItem_fan;

    /**
     * Id used for every lookup in mMercuryStore and passed to every launched activity. It is set
     * once in onCreate from ARG_APPLIANCE.
     */
    protected int mApplianceId;

    /**
     * Per-mode air conditioner settings. The six-sense mode is used for the lookup when set,
     * otherwise the selected mode. The incompatibility checks and range lookups for temperature,
     * humidity and fan take this object as input.
     */
    JsonObject modeSettingList;


    private TimeInfoView timeInfoView;
    /**
     * Dialog widgets of the dishwasher delay dialog, reassigned each time
     * showFIDDelayStartTimePicker runs. The save handler reads them when it is clicked, so they
     * always refer to the dialog that is currently open.
     */
    private TimePeriodPicker periodPicker;
    private NumberPicker delayCyclePicker;
    private NumberPicker delayTimeZonePicker;
    private NumberPickerView cyclePickerFridge;
    private NumberPickerView cyclePickerFreezer;
    private NumberPickerView cyclePickerDeli;
    /**
     * Last delay row bound by getDelayStartView. updateDelayTimer, the countdown and
     * updateDishwasherDelayStartTime all write to this view, so only the most recently bound delay
     * row is updated.
     */
    private DelayStartListItemView delayView;

    /**
     * Cached current location. onCreate fills it if it is null and getSelectModeView refreshes it
     * on every bind. The legal disclaimer link reads it to pick a terms page by country.
     */
    private LocationClass checkLocation;
    private static final int MAX_DELAY_START_MINUTES = 720;
 // 12 hours
    private Handler mDelayHandler;

    /**
     * Countdown step for the oven delay. A new one is posted each second, and mDelayHandler being
     * null means the countdown is stopped.
     */
    private Runnable mDelayrunnable;

    @Inject
    protected CredentialsManager mCredentialsManager;

    /**
     * Pull-to-refresh container. Pulling reconnects the socket and requests a fresh device shadow,
     * and the spinner stops only when the shadow success or failure event arrives.
     */
    @InjectView(R.id.swipeContainer)
    protected SwipeRefreshLayout swipeContainer;

    @InjectView(R.id.kitchen_timer_running_view_text)
    protected TextView mKitchenTimerRunningViewText;

    @InjectView(R.id.kitchen_timer_running_view)
    protected View mKitchenTimerRunningViewTop;

    /**
     * Single running-timer row shared by all positions. getKitchenTimerRunningView reuses it
     * instead of the recycled view and builds it again only when it is null or a disabled one
     * should become enabled.
     */
    private KitchenTimerRunningView mKitchenTimerRunningView;

    /**
     * Main list. Its adapter is always ApplianceAdapter over the items field, so the click
     * listener can cast getAdapter() and index items by the same position.
     */
    @InjectView(R.id.fragment_appliance_detail_listview)
    protected ListView mListView;

    /**
     * Set by getNewYummlyParentView while it binds the recipe row: true, then false when the row
     * is disabled. The option callbacks check it before opening the recipe app or scan to cook.
     */
    private static boolean shouldShowScantoCook;
    /**
     * Hood and dispenser rows kept in fields so that their click handlers update the same view
     * that the delayed command belongs to.
     */
    private ApplianceHoodLevelListItem listItemHoodFan ;
    private ApplianceHoodLevelListItem listItemHoodIndigoFan ;
    private ApplianceHoodLevelListItem listItemHoodLight ;
    private ApplianceHoodLevelListItem listItemDespenserLight ;
    /**
     * Debounce delay in milliseconds. hoodUpdateThread posts with the same 2000 as a literal.
     */
    private final int HOOD_STATUS_UPDATE_DELAY = 2000;
    /**
     * Level chosen locally for each hood or dispenser control. A click steps it to the next level
     * at once, and the delayed runnable in hoodUpdateThread sends whatever value it holds when it
     * runs.
     */
    private MicrowaveHoodFanAppliance.HoodFanStatus statusHoodFanState;

    private MicrowaveHoodLightAppliance.HoodLightStatus statusHoodLightState;
    private MicrowaveIndigoHoodFanAppliance.HoodFanStatus statusIndigoHoodFanState;
    private DespenserLightAppliance.DespenserLightStatus statusDispenserLightState;
    /**
     * Maps an appliance said to whether its LaundryTips alert is enabled. It is rewritten to the
     * credentials manager each time an entry changes.
     */
    public  LinkedHashMap<String,Boolean> userPrefTipHashmap = new LinkedHashMap<>();

    /**
     * False from the moment a demand response cancel is sent until its success or failure event
     * arrives. While it is false, updateAppliance leaves the progress dialogs open.
     */
    protected boolean isCancelDRApiResponseReceived;
    /**
     * Selection state of the first feedback dialog. The thumb handlers keep at most one of the two
     * true, and both are reset when the thank-you or follow-up dialog opens. Because they are
     * fields, a choice survives the dialog being cancelled.
     */
    protected boolean thumbsDownClicked =false;
    protected boolean thumbsUpClicked=false;
    /**
     * Created by setupAdapter the first time, or again whenever the list holds some other adapter.
     */
    ApplianceAdapter applianceAdapter = null;

    /**
     * One list row: a type and an optional extra. For MODE_DETAILS rows, and for rows whose header
     * is hidden, the extra is an attribute or label string. mEnabled starts true and row builders
     * may set it.
     */
    protected static class ApplianceItemElement {
        /**
         * Two elements are equal when their types match and their extras are both null or equal. A
         * non-element is compared by identity through Object.equals.
         */
        @Override
        public boolean equals(Object object) {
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
            this.mEnabled = enabled;
        }

        private ApplianceItemType mType;

        /**
         * Any object. Row builders compare it with attribute names such as
         * "OperationSetSabbathModeEnabled" or "Control Lock", and MODE_DETAILS casts it to String.
         */
        private Object mExtra;


        /**
         * Row with no extra, which is how most rows are created.
         */
        ApplianceItemElement(ApplianceItemType type) {
            this(type, null);
        }

		ApplianceItemElement(ApplianceItemType mType, Object extra) {
			super();
			this.mType = mType;
			mExtra = extra;
		}


        public ApplianceItemType getType() {
            return mType;
        }

        public Object getExtra() {
            return mExtra;
        }}

    /**
     * Backing list shared with ApplianceAdapter. setupAdapter clears and refills this same
     * instance, so the adapter always sees the current rows without needing a new list.
     */
    List<ApplianceItemElement> items = new ArrayList<ApplianceItemElement>();
    /**
     * Row restored to the top with setSelectionFromTop when the adapter is attached. It starts at
     * 0.
     */
    int scrollPosition = 0;
    /**
     * CMS label keys and values for the fan and mode rows. cmsAcKey and cmsFanKey are also passed
     * as oldValue to displayDialogList, so the dialog opens with the current value selected.
     */
    String cmsFanKey = "";
    String cmsFanValue = "";
    String cmsAcKey = "";
    String cmsACValue = "";
    /**
     * Defaults for the air conditioner controls: humidity 40 to 70 and temperature 16 to 30 in
     * whole degrees. setEnumValueForTempHumadity overwrites them when the range lookup returns
     * values.
     */
    int minHumidity = 40;
    int maxHumidity = 70;
    /**
     * Temperature bounds in display units. The device range strings are divided by 10 before they
     * are stored here.
     */
    int minTemp = 16;
    int maxTemp = 30;
    /**
     * Scratch value shared by all four air conditioner plus and minus handlers, for temperature
     * and humidity alike. Each handler parses it again from the text view before using it.
     */
    int updatedTemp = 0;
    TemperatureHumidityRange temperatureHumidityRange = new TemperatureHumidityRange();
    /**
     * Set to 1 when updateAppliance marks feedback as given.
     */
    int feedbackValue = 0;
    /**
     * True while the oven delay countdown loop is running, so updateDelayTimer does not start a
     * second loop.
     */
    private boolean isDelayTimerHanler = false;
    private Handler mHandler = null;
    private int mKitchenTimeSeconds = 0;
    /**
     * Delay countdown value, seeded from getOvenDelayStartMinutes and reduced by 1 on each
     * one-second tick.
     */
    private int mDelayTimeRemaining = 0;
    /**
     * Base air conditioner mode key. The three six-sense variants are mapped to their base modes
     * before they are stored here.
     */
    private String selectedModeValue = "";
    /**
     * Original six-sense mode key, or empty. Only the three six-sense modes set it; other modes
     * leave it as it was. When it is non-empty it is used instead of selectedModeValue for
     * settings lookups.
     */
    private String sixSenseModeValue = "";
    /**
     * Current target temperature as displayed, set when the temperature row binds and by the plus
     * and minus handlers. setEnumValueForTempHumadity uses it before falling back to the shadow
     * value.
     */
    private String selectedTemp = "";
    /**
     * Fan speed value. An empty string makes the fan row read it from the shadow, and null or "0"
     * or "off" makes it pick a default for the current mode.
     */
    private String selectedFanValue = "";
    /**
     * Set when the assign-task row is tapped and cleared in onStart.
     * onEvent(LoadApplianceHistoryCount) does nothing unless it is set, so history counts loaded
     * for other reasons do not open the dialog.
     */
    private boolean sAssignTaskClick = false;
    /**
     * Platform progress dialog owned by callHistoryAPI. It is separate from the progress dialog of
     * the base class, and the history events close both.
     */
    private ProgressDialog progressDialog = null;
    /**
     * Height of each row, by position, recorded as that row becomes the first visible one.
     * getScrollY adds these heights up to estimate the scroll offset.
     */
    private Dictionary<Integer, Integer> mListViewItemHeights = new Hashtable<>();
    /**
     * Set by a hood or dispenser click and again after the delayed command is sent. The next row
     * bind that sees it clears it and keeps the local level instead of reading the level from the
     * shadow. It is one flag shared by all four rows, so the first of them to bind consumes it.
     */
    private boolean HOOD_STATUS_UPDATE_FLAG = false;
    /**
     * Holds the pending delayed command. Clearing it cancels a command that has not been sent yet.
     */
    private Handler hoodUpdateThread = null;
    /**
     * Selections in the refrigerator dialog. Fridge and freezer hold display values until save
     * converts them to internal values. Deli already holds the internal value. An empty string
     * means the current system temperature is kept.
     */
    private String selectTabValueFridge = "";
    private String selectTabValueFreezer = "";
    private String selectTabValueDeli = "";
    /**
     * Recommended display temperatures for the dialog title, overwritten from the ruleset each
     * time the dialog opens.
     */
    private String bellaFridgeRecomended = "0";
    private String bellaFreezerRecomended = "-10";
    /**
     * Picker entries. Each map has the keys "label", "displayValue" and "internalValue", and the
     * values may contain quotes that are stripped before use.
     */
    private List<HashMap<String, String>> hashMapListFridge = new ArrayList<>();
    private List<HashMap<String, String>> hashMapListFreezer = new ArrayList<>();
    private List<HashMap<String, String>> hashMapListDeli = new ArrayList<>();

    /**
     * Built once in the constructor and attached to the list in onCreateView.
     */
    private AdapterView.OnItemClickListener mApplianceListItemClickListener;

    /**
     * The listener below reads the tapped row type from the adapter. Because adapter and items
     * share a list, items.get(position) in the MODE_DETAILS case is the same element.
     */
    public ApplianceDetailFragment() {
        // Dispatches taps on the appliance detail list to the matching screen or action
        mApplianceListItemClickListener = new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ApplianceItemType type = ((ApplianceAdapter) mListView.getAdapter()).getItem(position).getType();
                switch (type) {
                    // Disables the whole list before launching, so a second tap cannot open a
                    // second screen. onResume enables it again.
                    case BUY_SUPPLIES:
                        mListView.setEnabled(false);
                        showBuySupplies();
                        return;
                    case BURNER_TIMER:
                        // A new burner timer needs the shadow attribute "Online" to be "1".
                        // counter is used only in the default name: with two timers saved, the
                        // dialog proposes the timer title followed by 3.
                        if (getAppliance().getDeviceShadow().getAttributes().get("Online")
                                .getValue().equals("1")) {
                            if (burnerTimersList.size() <= 4) {
                                int counter = burnerTimersList.size() + 1;
                                showBurnerTimer(counter, "");
                                return;
                            }
                            // With five timers, or when offline, the list stops being clickable
                            // and the tap does nothing else.
                            mListView.setClickable(false);
                            return;
                        }
                        mListView.setClickable(false);
                        return;
                    case CYCLES:
                        // The Janus and Janus VMAX washers and dryers use the combo cycle screen.
                        // Every other appliance uses the plain cycle screen, unless a recipe from
                        // the recipe app is active, in which case the tap does nothing.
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
                    // Radiant and Janus combos first load cycle history, and the dialog is chosen
                    // when the count event arrives. Janus or VMAXK dryers get the dryer list and
                    // Janus or VMAX washers the washer list. Any other appliance gets nothing.
                    case ASSIGN_A_TASk:
                        sAssignTaskClick = true;
                        AnalyticsHelper.trackScreen(getActivity(), "AssignTaskLaunch");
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
                        // The dialog for combos is opened from onEvent(LoadApplianceHistoryCount)
                        // or from the ruleset failure event, not here.
                        callHistoryAPI();
                        return;
                    case COMBO_CYLES:
                        showComboCycleSelection();
                        return;
                    // The list is disabled before launching, as for BUY_SUPPLIES, and re-enabled
                    // in onResume.
                    case DISHWASHER_CYCLES:
                        mListView.setEnabled(false);
                        showDishwasherCycleSelection();
                        return;
                    case AC_SETTINGS:
                        mListView.setEnabled(false);
                        showAirConditionerCycleSelection();
                        return;
                    case SCHEDULAR:
                        showSchedulerSelection();
                        return;
                    // MODE_DETAILS rows carry an attribute name in their extra, which
                    // showToolsDescription uses to choose the screen.
                    case MODE_DETAILS:
                        showToolsDescription(items.get(position));
                        return;
                    case UTILITY_CYCLE:
                        showUtilityCycleSelection();
                        return;
                    case CONTROL_LOCK:
                        showControlLockMode();
                        return;
                    // Same gate as the row's own time click: online, remote control enabled, no
                    // end time set, and a known machine state that is neither Running nor Standby.
                    // Otherwise the tap does nothing.
                    case DISHWASHER_DELAY_START: {
                        Appliance appliance = getAppliance();
                        // An end time above 0 means a delay is already set on the dishwasher.
                        int endTime = appliance.getEntityAttributeInteger("Cavity", "TimeSetEndTime", 0);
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
                    // The cast is only reached when the category is REFRIGERATOR. Other categories
                    // ignore the tap.
                    case DELI_DRAWER:
                        if (getAppliance().getCategory() == Appliance.ApplianceCategory.REFRIGERATOR) {
                            Refrigerator refrigerator = (Refrigerator) getAppliance();
                            showValuesPicker(refrigerator);
                            return;
                        }
                        break;
                    case MEAT_PROBE:
                        showMeatProbe();
                        return;
                    // Only the feedback-closed flag is reset here. The cook timer command is sent
                    // by the row's own click listener in getStartCookTimerView.
                    case START_COOK_TIMER:
                        FeedbackModel.FEEDBACK_CLOSED = false;
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Starts the upper cavity cook timer by sending operation value 2, records in preferences that
     * feedback was given, and resets the static feedbackCount to 0.
     */
    private void startCookTimer() {
        ApplianceCommandRequest request = getAppliance()
                .setCommandRequest("OvenUpperCavity_TimeSetCookTimeOperations", 2);
        mMercuryStore.sendCommand(getAppliance().getSaid(), request, Appliance.ApplianceRequestTag.TOOLS);
        // MODE_PRIVATE keeps the file private to this app. apply writes in the background, so a read right after
        // this may not see the value on disk yet.
        SharedPreferences.Editor editor = getWhirlpoolActivity().getSharedPreferences("FEEDBACK_SHARED_PREF", Context.MODE_PRIVATE).edit();
        editor.putInt("FEEDBACK_GIVEN", 1);
        editor.apply();
        // With the count back at 0, the next updateAppliance that finds both feedback flags set in
        // the shadow shows the feedback dialog again.
        ApplianceDataConstants.feedbackCount = 0;
    }

    /**
     * Scan to cook is opened only when this app may post notifications. Otherwise the user is
     * asked to enable them in settings. The analytics event is logged in both cases.
     */
    private void showScanToCookActivity() {
        if (NotificationManagerCompat.from(getActivity()).areNotificationsEnabled()) {
            startActivity(ScanToCookWelcomeActivity.newIntent(getActivity(), mApplianceId));
        } else {
            showNotificationSettingDialog();
        }
        AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed", "ScanToCook_Clicked");
    }

    /**
     * Not cancellable, so the user has to choose a button. Settings opens this app's system
     * details page.
     */
    private void showNotificationSettingDialog() {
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
                        // Action string of the application details settings screen, with a
                        // package: URI naming this app.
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

    /**
     * This row opens a description screen. The delay picker itself is opened by the delay row
     * view.
     */
    private void showDelayStartDialog() {
        startActivity(ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.delay_start),
                getString(R.string.delay_start_desc)));
    }

    /**
     * Order matters: the id is read before loadAppliance, because loadAppliance looks the
     * appliance up by that id. fetchAmazonDetails runs before loadAppliance, so it sees whatever
     * getAppliance returns at that moment and does nothing when that is null.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        args = getArguments();
        // A missing argument gives 0. That is only reported to the tracking helper, and the
        // fragment carries on with id 0.
        mApplianceId = args.getInt(ARG_APPLIANCE);
        if(mApplianceId == 0){
            AppDynamicsHelper.getInstance().trackCustomEvent("ApplianceDetailFragment->onCreate","appliance id not set in appliance details");
        }
        // The socket client holds one listener, so the most recently created detail fragment
        // receives every push.
        StompConnectionClass.getInstance().setSocketListener(this);
        mApplianceInfoViewFactory = new ApplianceInfoViewFactory();

        fetchAmazonDetails();

        // Starts with no pending cancel, so the first updateAppliance may close progress dialogs.
        setCancelDrResponseReceived(true);
        // Must run before getFavList, which reads getAppliance.
        loadAppliance();
        getFavList();
        setHasOptionsMenu(true);
        // Keeps a location that was already cached and fetches it only when none is set.
        if (checkLocation == null) {
            checkLocation = mMercuryStore.getCurrentLocation();
        }
    }


    /**
     * Requests saved cycles for the models that support them. V10k washers and dryers load the
     * MyCycles ruleset when download-and-go is on. Dishwashers, ovens and microwaves load
     * favourites when a custom cycle set id is non-zero or download-and-go equals 1.
     */
    private void getFavList() {
        Appliance appliance = getAppliance();
        if (appliance != null) {
            // For these two models the result arrives as
            // LoadApplianceRulesetResultsCreationsSuccessMessage, which is rebroadcast as an
            // all-appliances update.
            if (appliance.isV10kWasher(appliance.getDateModelKey()) || appliance.isV10KDryer(appliance.getDateModelKey())) {
                boolean isDownloadAndGoAvailable = appliance.getEntityAttributeBoolean(null, "Compartment_DownloadAndGo", false);
                if (isDownloadAndGoAvailable) {
                    mMercuryStore.loadApplianceRulesetResults(appliance.getSaid(), "MyCycles");
                }
            } else if (appliance.isDishwasher(appliance.getDateModelKey()) || appliance.getCategory() == Appliance.ApplianceCategory.OVEN || appliance.getCategory() == Appliance.ApplianceCategory.MICROWAVE) {


                // Example: an oven whose upper cavity custom set id is 3 loads favourites. An oven
                // with all ids 0 and download-and-go 0 loads nothing, because the dishwasher
                // fallback below does not apply to ovens.
                if (appliance.getEntityAttributeInteger(null, "OvenUpperCavity_CustomCycleSetId", 0) != 0 ||
                        appliance.getEntityAttributeInteger(null, "OvenLowerCavity_CustomCycleSetId", 0) != 0 ||
                        appliance.getEntityAttributeInteger(null, "Mwo_CustomCycleSetId", 0) != 0 ||
                        appliance.getEntityAttributeInteger(null, "Cavity_CycleSetDownloadAndGo", 0) == 1) {
                    mMercuryStore.loadApplianceFavList(appliance.getSaid());
                } else if (appliance.getCategory().equals(Appliance.ApplianceCategory.DISHWASHER) && !appliance.isSmartgridDishwasher(appliance.getDateModelKey())) {
                    mMercuryStore.loadApplianceFavList(appliance.getSaid());
                }

            }
        }
    }

    /**
     * Adds nothing to the base behaviour.
     */
    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    /**
     * Tapping the running kitchen timer banner at the top opens the kitchen timer options screen.
     */
    @OnClick(R.id.appliance_detail_kitchen_timer_container)
    protected void onClickKitchenTimerRunningTopView() {
        startActivity(ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId, ApplianceOptionsActivity.ApplianceOptionsViewType.KITCHEN_TIMER));
    }

    /**
     * Sends a MODE_DETAILS tap, keyed by the element's extra, to the right screen. Sabbath and
     * party mode open only when the appliance is idle and online, or running while its cycle name
     * equals the idle string. Otherwise the tap does nothing. Control lock opens the lock modes
     * screen, and any other attribute opens a description titled with its translated label.
     */
    private void showToolsDescription(ApplianceItemElement itemElement) {
        String toolsDisplayName = getAppliance().getTranslation("Appliance.VSI1.EntitiesAppliance.CLEANCONNECT1.Entities.Sys.Attributes." + String.valueOf(itemElement.getExtra()) + ".Label", "");

        // The extra is compared with equals, so it must be a non-null attribute name.
        if (itemElement.getExtra().equals("OperationSetSabbathModeEnabled")) {
            String ovenDisplayName = getAppliance().getOvenCycleDisplayName(getContext());
            if (!(getAppliance().isRunning()) && getAppliance().isOnline()) {
                startActivity(SabathModeAlarmActivity.newIntent(getActivity(), mApplianceId));
                return;
            } else if (getAppliance().isRunning() && (ovenDisplayName.equalsIgnoreCase(getString(R.string.idle)))) {
                startActivity(SabathModeAlarmActivity.newIntent(getActivity(), mApplianceId));
            }
        } else if (itemElement.getExtra().equals("OperationSetPartyModeEnabled")) {
            // The translated cycle name falls back to the raw name when there is no translation,
            // and is set to the raw name again if the lookup returns null.
            String ovenCycleDisplayName = getAppliance().getTranslation("Appliance.VSI1.Entities.OvenUpperCavity.Attributes.CycleSetMode.Values." + getAppliance().getOvenCycleDisplayName(getContext()), getAppliance().getOvenCycleDisplayName(getContext()));
            if (ovenCycleDisplayName == null) {
                ovenCycleDisplayName = getAppliance().getOvenCycleDisplayName(getContext());
            }
            if (!(getAppliance().isRunning()) && getAppliance().isOnline()) {
                startActivity(PartyModeActivity.newIntent(getActivity(), mApplianceId));
                return;
            } else if ((getAppliance().isRunning()) && ovenCycleDisplayName.equalsIgnoreCase(getString(R.string.idle))) {
                startActivity(PartyModeActivity.newIntent(getActivity(), mApplianceId));
            }
        } else if (itemElement.getExtra().equals("OperationSetControlLock")) {
            // Control lock opens whatever the appliance's state.
            startActivity(LockModesActivity.newIntent(getActivity(), mApplianceId));
        } else {
            // The label comes from the translation table with an empty default, so an attribute
            // with no translation gives an empty title.
            startActivity(ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, toolsDisplayName, ""));
        }


    }


    /**
     * Order: inflate and inject the views first, since the adapter and the swipe setup use the
     * injected fields. Then load any missing oven favourites, wire the swipe, the click listener
     * and the adapter, the banner and the burner handler. Finally prepare the air conditioner mode
     * state and start loading notifications.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_appliance_detail, container, false);
        ButterKnife.inject(this, root);


        // Favourites for ovens and CTO ovens are reloaded only while the appliance has none
        // cached.
        if (getAppliance() != null) {
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                // The cast relies on the category check above. It reads the store directly rather
                // than calling getAppliance.
                Oven oven = (Oven) mMercuryStore.getApplianceById(mApplianceId);
                if (oven.getFavCycles() == null)
                    mMercuryStore.loadApplianceFavList(oven.getSaid());
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                CTOOven ctoOven = (CTOOven) mMercuryStore.getApplianceById(mApplianceId);
                if (ctoOven.getFavCycles() == null)
                    mMercuryStore.loadApplianceFavList(ctoOven.getSaid());
            }

        }


        // Must come before setupAdapter, because the scroll listener set there turns the swipe
        // container on and off.
        initSwipeView();

        mListView.setOnItemClickListener(mApplianceListItemClickListener);

        // Builds the rows from getApplianceItemElements and attaches the adapter, restoring
        // scrollPosition.
        setupAdapter();

        yummlySetup(root);

        // Loads oven timer data. Any failure, including a missing appliance, is only logged.
        try {
            getAppliance().getOvenTimerData();
        } catch (Exception ex) {
            Timber.e("WhirlpoolFragment", ex.getMessage());
        }

        // Replaces the static handler shared by all instances. onDestroyView clears it only for
        // the view that owns the banner.
        mBurnerHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Only what 0 with a String name is handled. The name reopens the dialog in reset
                // mode at the index held in arg1.
                if (msg.what == 0) {
                    if (msg.obj instanceof String) {
                        String burnerName = (String) msg.obj;
                        int time = msg.arg1;
                        showBurnerTimer(time, burnerName);
                    }
                }
            }
        };
        AnalyticsHelper.trackScreen(getActivity(), "Appliance Detail");


        // Same steps as getDefaultvaluesForAirConditioner, written out here so that a newly
        // created view starts with the mode, the settings and the ranges read from the shadow.
        if (getAppliance() != null && getAppliance().getCategory() != null &&
                getAppliance().getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {

            // The mode is read from the shadow through the DDM enum map. It may be null, in which
            // case only setSelectedMode below runs, with null.
            selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");

            if (selectedModeValue != null) {

                // Example: "AcModeSixthSenseCooling" keeps that value in sixSenseModeValue and
                // turns selectedModeValue into "AcModeCooling".
                if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir")) {
                    sixSenseModeValue = "AcModeSixthSenseAir";
                    selectedModeValue = "AcModeAir";
                } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseHeating")) {
                    sixSenseModeValue = "AcModeSixthSenseHeating";
                    selectedModeValue = "AcModeHeating";
                } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling")) {
                    sixSenseModeValue = "AcModeSixthSenseCooling";
                    selectedModeValue = "AcModeCooling";
                }


                // The six-sense value wins when it is present, so its own settings table is used.
                if (sixSenseModeValue != null && !(sixSenseModeValue.isEmpty())) {
                    modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue);
                } else {
                    modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), selectedModeValue);
                }
                setEnumValueForTempHumadity();
            }

            // The appliance keeps the base mode that other code reads through getSelectedMode.
            getAppliance().setSelectedMode(selectedModeValue);
        }

        // Refreshes the static country used by the recipe gating in the row builders.
        LocationClass currentLocation = mMercuryStore.getCurrentLocation();
        if (currentLocation != null) {
            country = currentLocation.getCountry();
        }
        // Runs last, because it reads the appliance kept statically by the activity rather than
        // getAppliance.
        loadNotificationsFromDDM();
        return root;
    }

    /**
     * Builds the list of notifications to show from the appliance's DDM alerts. It adds the
     * LaundryTips generic alert to the appliance alerts, drops alerts marked not visible, stores
     * the result, and requests the opted-in states, which arrive as
     * OptedNotificationSuccessMessage. Any exception, such as a missing activity appliance, is
     * swallowed.
     */
    private void loadNotificationsFromDDM() {
        try {
            // Nothing happens unless the first alerts type has at least one generic alert.
            if (ApplianceDetailActivity.mAppliance.getDdmResponse() != null &&
                    ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts() != null &&
                    ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts().getAlertsType().size() > 0 &&
                    !ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts().getAlertsType().get(0).getGenericAlerts().isEmpty()) {

                // This is the list held in the response, so the adds below change it in place.
                List<ApplianceAlerts> alertsList = ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts().getAlertsType().get(0).getApplianceAlerts();

                for (ApplianceAlerts applianceAlerts : ApplianceDetailActivity.mAppliance.getDdmResponse().getAlerts().getAlertsType().get(0).getGenericAlerts()) {
                    if (applianceAlerts.getName() != null) {
                        // The contains check stops repeat loads from adding LaundryTips more than
                        // once, as far as ApplianceAlerts equality recognises duplicates.
                        if (TextUtils.equals(applianceAlerts.getName(), "LaundryTips") && !alertsList.contains(applianceAlerts))
                            alertsList.add(applianceAlerts);
                    }
                }

                // Example: alerts whose visible values are null, true and false keep the first
                // two.
                List<ApplianceAlerts> filterList = getfilterAlertList(alertsList);
                mMercuryStore.setNotifications(filterList);
                // The answer is handled in onEvent(OptedNotificationSuccessMessage), which sets
                // the enabled flags on the stored list.
                mMercuryStore.getOptedNotifications();
            }
        } catch (Exception e) {
            // Failures are discarded, and the notification list stays as it was.
            e.getMessage();
        }
    }

    /**
     * Returns a new list of the alerts whose visible flag is null or true. A null input gives an
     * empty list.
     */
    private List<ApplianceAlerts> getfilterAlertList(List<ApplianceAlerts> alerts) {
        List<ApplianceAlerts> filteredArrayList = new ArrayList<>();
        if (alerts != null) {
            for (ApplianceAlerts alert : alerts) {
                if (alert.getVisible() == null || alert.getVisible())
                    filteredArrayList.add(alert);
            }
        }
        return filteredArrayList;
    }


    /**
     * Applies the server's opted-in states to the stored notifications. Every notification is
     * first set disabled and the tip preference false. Then the entries keyed by this appliance's
     * said, compared without case, enable each notification whose alert id and appliance id match
     * and whose status is "enable".
     */
    public void onEvent(OptedNotificationSuccessMessage messageEvent) {


        dismissProgressDialog();

        // The tip preference is written once per notification in this loop, always with false.
        // Only a matching enabled LaundryTips entry below turns it back to true.
        for (int loop = 0; loop < mMercuryStore.getNotifications().size(); loop++) {
            mMercuryStore.getNotifications().get(loop).setEnable(false);
            userPrefTipHashmap.put(ApplianceDetailActivity.mAppliance.getSaid(), false);
            mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
        }

        // Uses the appliance held statically by the activity, like loadNotificationsFromDDM.
        if (messageEvent != null && ApplianceDetailActivity.mAppliance != null) {
            OptedNotifications optedNotificationsList = messageEvent.getOptedNotifications();

            // The keys are appliance saids, and only the key equal to this appliance's said is
            // processed.
            for (Iterator key = optedNotificationsList.getOptedNotifications().keySet().iterator(); key.hasNext(); ) {
                String applianceId = (String) key.next();
                if (applianceId.equalsIgnoreCase(ApplianceDetailActivity.mAppliance.getSaid())) {

                    List<NotificationMethod> applianceNotifications = optedNotificationsList.getOptedNotifications().get(applianceId);
                    if (applianceNotifications != null && applianceNotifications.size() > 0) {

                        if (mMercuryStore.getNotifications() != null) {
                            for (int loop = 0; loop < mMercuryStore.getNotifications().size(); loop++) {

                                for (int i = 0; i < applianceNotifications.size(); i++) {

                                    // The ids are compared as strings: the stored numeric alert id
                                    // and appliance id are turned into text with "" + before the
                                    // case-insensitive match.
                                    if (applianceNotifications.get(i).getAlertId() != null && applianceNotifications.get(i).getAlertId().equalsIgnoreCase("" + mMercuryStore.getNotifications().get(loop).getAlertId())
                                            && applianceNotifications.get(i).getApplianceId().equalsIgnoreCase("" + ApplianceDetailActivity.mAppliance.getId())) {

                                        // A matching entry with any status other than "enable", or
                                        // with no status, leaves the notification disabled.
                                        if (applianceNotifications.get(i).getStatus() != null && applianceNotifications.get(i).getStatus().equalsIgnoreCase("enable")) {
                                            mMercuryStore.getNotifications().get(loop).setEnable(true);

                                            // LaundryTips also drives the per-appliance tip
                                            // preference that is kept by said.
                                            if (applianceNotifications.get(i).getAlertName().equalsIgnoreCase("LaundryTips")) {
                                                userPrefTipHashmap.put(ApplianceDetailActivity.mAppliance.getSaid(), true);
                                                mCredentialsManager.setLaundryTipUserPref(userPrefTipHashmap);
                                            }
                                        } else {
                                            mMercuryStore.getNotifications().get(loop).setEnable(false);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Only closes the progress dialog. Notification flags keep the values they already had.
     */
    public void onEvent(OptedNotificationFailureMessage messageEvent) {

        dismissProgressDialog();
    }


    /**
     * Reloads the air conditioner mode after a device shadow refresh, so the rows rebuilt next
     * reflect a mode changed on the appliance. It does nothing for other categories.
     */
    private void getDefaultvaluesForAirConditioner() {

        if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {

            selectedModeValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpStatusMode");
            if (selectedModeValue != null) {

                // Order matters: the six-sense mapping sets the keys that setModeSettingList looks
                // up, and the range lookup needs those settings.
                setSixSenseModes();
                setModeSettingList();
                setEnumValueForTempHumadity();
            }

            getAppliance().setSelectedMode(selectedModeValue);
        }
    }


    /**
     * Maps the three six-sense modes to their base mode and remembers the original. Any other mode
     * leaves both fields as they were.
     */
    private void setSixSenseModes() {

        if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir")) {
            sixSenseModeValue = "AcModeSixthSenseAir";
            selectedModeValue = "AcModeAir";
        } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseHeating")) {
            sixSenseModeValue = "AcModeSixthSenseHeating";
            selectedModeValue = "AcModeHeating";
        } else if (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseCooling")) {
            sixSenseModeValue = "AcModeSixthSenseCooling";
            selectedModeValue = "AcModeCooling";
        }

    }

    /**
     * The settings are looked up under the six-sense key when it is set, otherwise under the base
     * mode.
     */
    private void setModeSettingList() {
        if (sixSenseModeValue != null && !(sixSenseModeValue.isEmpty())) {
            modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue);
        } else {
            modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), selectedModeValue);
        }
    }

    /**
     * The banner is stored in a static field so it can be reached from outside this instance.
     * onDestroyView clears it only if it still belongs to this view.
     */
    private void yummlySetup(View root) {
        myummlyDetailTopBannerLayout = (RelativeLayout) root.findViewById(R.id.yummlyDetailTopBannerLayout);
        myummlyDetailTopBannerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yummlyRecipesButtonClicked();
            }
        });
    }

    /**
     * Starts the socket connection for every appliance in the store. It does nothing when any part
     * is missing or the appliance list is empty, and any exception is swallowed.
     */
    public void connectToSocket() {
        //Connect to the websockets
        try {
            if (StompConnectionClass.getInstance() != null && mMercuryStore != null && mPreferenceManager != null && mPreferenceManager.getWebsocketUrl() != null) {
                List<Appliance> appliances = mMercuryStore.getAppliances();
                if (appliances != null && !appliances.isEmpty()) {
                    StompConnectionClass.getInstance().connectStomp(appliances, mPreferenceManager.getWebsocketUrl());
                }
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Pull to refresh reconnects the socket, refetches the replenishment details and requests the
     * device shadow. The GetDeviceShadow success and failure events stop the spinner.
     */
    private void initSwipeView() {
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                StringBuilder builder = new StringBuilder();
                builder.append("START: ").append(swipeContainer.getProgressViewStartOffset());
                builder.append(" END: ").append(swipeContainer.getProgressViewEndOffset());
                // Reconnecting first lets pushes resume even if the shadow request fails.
                connectToSocket();
                fetchAmazonDetails();
                mMercuryStore.getDeviceShadow(getAppliance().getSaid());
            }
        });

        // Configure the refreshing colors
        swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
    }

    /**
     * Order: re-enable the list, which some taps disabled before launching a screen; register for
     * events; then refresh, so updates that arrive during the refresh are not lost.
     */
    @Override
    public void onResume() {
        super.onResume();

        mListView.setEnabled(true);

        // Events are delivered only between here and onPause, so results that arrive while paused
        // are dropped, and the refresh below makes up for them.
        EventBusHelper.registerSubscriber(this);
        updateAppliance();

    }

    /**
     * Unregisters so that events which rebuild the list do not reach a paused fragment.
     */
    @Override
    public void onPause() {
        super.onPause();

        EventBusHelper.unregisterSubscriber(this);

        if (mHandler != null) {
            mHandler = null;
        }
    }

    /**
     * The banner and burner handler are static and shared. They are cleared only when the static
     * banner is the one in this view, so destroying an older view does not wipe state that a newer
     * instance has set.
     */
    @Override
    public void onDestroyView() {
        if (getView() != null && myummlyDetailTopBannerLayout == getView().findViewById(R.id.yummlyDetailTopBannerLayout)) {
            myummlyDetailTopBannerLayout = null;
            if (mBurnerHandler != null) {
                mBurnerHandler.removeCallbacksAndMessages(null);
                mBurnerHandler = null;
            }
        }
        super.onDestroyView();

        // Unbinds the injected views after the view hierarchy is gone.
        ButterKnife.reset(this);
    }

    /**
     * Only composters get the extra menu.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The menu cases below open preferences, manuals, support or the composter game screen,
        // and anything else goes to the base class.
        if (getAppliance() != null && getAppliance().getCategory() != null &&
                getAppliance().getCategory() == Appliance.ApplianceCategory.COMPOSTER) {
            inflater.inflate(R.menu.fragment_zera_appliance_detail, menu);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.fragment_appliance_detail_edit_appliance: {
                showEditAppliance();
                return true;
            }
            case R.id.fragment_appliance_detail_product_manuals: {
                showProductManuals();
                return true;
            }
            case R.id.fragment_appliance_detail_service_and_support: {
                showServiceAndSupport();
                return true;
            }
            case R.id.fragment_appliance_zera_gamefication: {
                showGamification();
                return true;
            }
            default: {
                return super.onOptionsItemSelected(item);
            }
        }
    }


    /**
     * Sent after every socket push and by several other paths. It reloads the appliance and
     * rebuilds the rows.
     */
    public void onEvent(AllAppliancesUpdatedMessage messageEvent) {
        updateAppliance();
    }

    /**
     * The air conditioner defaults are recomputed before updateAppliance, so the rows rebuilt from
     * the new shadow use the new mode and ranges.
     */
    public void onEvent(GetDeviceShadowSuccessMessage messageEvent) {
        swipeContainer.setRefreshing(false);
        getDefaultvaluesForAirConditioner();
        updateAppliance();
    }

    /**
     * Clears the cached replenishment details for this appliance, so the related rows no longer
     * show stale data.
     */
    public void onEvent(GetAmazonSlotDetailsFailureMessage message) {
        mAmazonDetailsProviderManager.setAmazonReplenishmentDetails(getAppliance().getId(), null);
    }

    /**
     * Stops the refresh spinner and the progress dialog. The appliance data is left unchanged.
     */
    public void onEvent(GetDeviceShadowFailureMessage message) {
        swipeContainer.setRefreshing(false);
        dismissProgressDialog();
    }

    public void onEvent(CmsFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * Clears the pending flag so the next updateAppliance closes the demand response dialog.
     */
    public void onEvent(CancelDemandResponseSuccessMessage message) {
        setCancelDrResponseReceived(true);

        Toast.makeText(getActivity(), getResources().getString(R.string.cancel_demand_response_success),Toast.LENGTH_LONG).show();
    }

    /**
     * A command result of either kind closes the progress dialog opened when the command was sent.
     */
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();
    }

    public void onEvent(SendCommandFailureMessage message) {
        dismissProgressDialog();
    }

    /**
     * Clears the pending flag before showing the error toast and closing the dialog.
     */
    public void onEvent(CancelDemandResponseFailureMessage message) {
        setCancelDrResponseReceived(true);
        handleCancelDemandResponseFailure(message);
        dismissProgressDialog();
    }

    private void handleCancelDemandResponseFailure(FailureMessage message) {
        String errorMessage = getResources().getString(R.string.cancel_demand_response_failure);

        Toast.makeText(getActivity(), errorMessage,Toast.LENGTH_LONG).show();
    }

    /**
     * isCancelDRApiResponseReceived is false while a cancel request is in flight, and
     * updateAppliance closes dialogs only when it is true.
     */
    private void setCancelDrResponseReceived(boolean isReceived) {
        this.isCancelDRApiResponseReceived = isReceived;
    }

    /**
     * Ignores updates for other appliances.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        if (mApplianceId == message.getApplianceId()) {
            updateAppliance();
        }
    }

    /**
     * The rows depend on the slot data, so they are rebuilt first and then refreshed again by
     * updateAppliance.
     */
    public void onEvent(AmazomSlotFetchedSuccessMessage message) {
        if (mApplianceId == message.getApplianceId()) {
            // Update the appliance model
            setupAdapter();
            updateAppliance();
        }
    }

    /**
     * Requests the access token and the slot information for dishwashers, FID dishwashers and V10k
     * washers and dryers. The results arrive as slot events.
     */
    protected void fetchAmazonDetails() {
        Appliance appliance = getAppliance();

        // The dishwasher check here takes the model number, while the V10k checks take the date
        // model key.
        if (appliance != null &&
                (appliance.isDishwasher(appliance.getModelNumber())
                || appliance.isFIDDishwasher()
                || appliance.isV10kWasher(appliance.getDateModelKey())
                        || appliance.isV10KDryer(appliance.getDateModelKey())
                )
                && appliance != null) {

            // Both requests are keyed by the appliance id, not the said.
            mMercuryStore.getAmazonAccessToken(appliance.getId());
            mMercuryStore.getAmazonAllSlotInformation(appliance.getId());
        }

    }


    /**
     * Push delay start time to server
     *
     * @param minutesToStart
     */
    private void updateDelayStartTime(int minutesToStart) {

        // Example: picking 0 when 0 is already stored does nothing. Picking 90 sends 90 and marks
        // delay start as "Update". Picking 0 after 90 sends 0, marks it "None" and pauses remote
        // control, which needs the appliance to be a RemoteControlAppliance.
        if (minutesToStart == 0 && Integer.valueOf(0).equals(getAppliance().getDelayStartMinutes())) {
            //Not an update, don't allow
            return;
        }

        //Value has been updated

        ApplianceCommandRequest commandRequest = getAppliance().setCommandRequest("Compartment_DelayMinutes", minutesToStart);
        // The command is sent before the local state changes, and the appliance reports the real
        // value later through the shadow.
        mMercuryStore.sendCommand(getAppliance().getSaid(), commandRequest, Appliance.ApplianceRequestTag.SET_DELAY_START);

        //Save intent
        getAppliance().setDelayStartMinutes(minutesToStart);
        // Any value above 0 is treated as an update and 0 as no delay.
        getAppliance().setDelayStartAllowed(minutesToStart > 0 ? "Update" : "None");
        // Clearing the delay also sets the local remote control state to PAUSE.
        if (minutesToStart == 0) {
            ((RemoteControlAppliance) getAppliance()).setRemoteControlState(RemoteControlAppliance.RemoteControlState.PAUSE);
        }
    }

    /**
     * Reloads by id from the store and hands the result to the subclass through setAppliance.
     * getAppliance may return null afterwards if the store has no such appliance.
     */
    protected void loadAppliance() {
        Appliance app = mMercuryStore.getApplianceById(mApplianceId);
        setAppliance(app);
    }

    /**
     * Hooks that subclasses override. The defaults return an empty button list or a new plain list
     * item, and they are called again on every row bind.
     */
    protected List<ApplianceStatusButton> getStatusButtons() {
        return new ArrayList<ApplianceStatusButton>();
    }

    protected List<ApplianceStatusButton> getStatusRow2Buttons() {
        return new ArrayList<ApplianceStatusButton>();
    }

    protected ApplianceControlSwitchListItem getControlSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    /**
     * The recipe row passes this fragment as its option callback, so taps end in
     * yummlyOptionSelected or scanToCookOptionSelected.
     */
    protected YummlylistItem getYummlyViewItem(ApplianceItemElement element) {
        YummlylistItem item = new YummlylistItem(getActivity(), this);
        return item;
    }

    /**
     * Replenishment rows default to a fresh view built on each call, and subclasses override these
     * to fill them in.
     */
    protected ApplianceAmazonSetupViewListItem getAmazonSetUp(ApplianceItemElement element) {
        ApplianceAmazonSetupViewListItem item = new ApplianceAmazonSetupViewListItem(getActivity());

        return item;
    }

    protected ApplianceAmazonResetViewListItem getAmazonReset(ApplianceItemElement element) {
        ApplianceAmazonResetViewListItem item = new ApplianceAmazonResetViewListItem(getActivity());

        return item;
    }

    protected ApplianceAmazonManageViewItem getAmazonOrderManageSetUp(ApplianceItemElement element) {
        ApplianceAmazonManageViewItem item = new ApplianceAmazonManageViewItem(getActivity());

        return item;
    }

    /**
     * Default sabbath switch is a plain new item. getVacationModeView(View, ...) also returns
     * this.
     */
    protected ApplianceControlSwitchListItem getSabathModeSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    protected ApplianceControlSwitchListItem getLockModeSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    protected ApplianceControlSwitchListItem getPartyModeSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    protected ApplianceControlButtonListItem getControlButton(ApplianceItemElement element) {
        return new ApplianceControlButtonListItem(getActivity());
    }

    protected ApplianceControlSwitchListItem getOvenLightSwitch(ApplianceItemElement element) {
        return new ApplianceControlSwitchListItem(getActivity());
    }

    /**
     * The view gets a fixed id and is filled through updateOvenEnergyUsageView before it is
     * returned.
     */
    protected OvenEnergyUsageListItemView getOvenEnergyUsage() {
        OvenEnergyUsageListItemView view = new OvenEnergyUsageListItemView(getActivity());
        view.setId(R.id.energy_usage_view);
        updateOvenEnergyUsageView(view);
        return view;
    }

    /**
     * The oven odometer is written first. For TimeAppliance models the general odometer then
     * replaces it in the same container.
     */
    private void updateOvenEnergyUsageView(OvenEnergyUsageListItemView view) {
        updateOvenRealTimePower(view);

        // needsOdometer is an instanceof check, so the cast below is only reached for
        // TimeAppliance models.
        if (needsOdometer()) {
            view.setOdometerContainer(((TimeAppliance) getAppliance()).getOdometer());
        }
    }

    /**
     * The cast needs a TemperatureAndTimeAppliance. Ovens also get the power and energy title.
     */
    protected void updateOvenRealTimePower(OvenEnergyUsageListItemView view) {
        if (view != null) {
            view.setOdometerContainer(((TemperatureAndTimeAppliance) getAppliance()).getOvenOdometer());
            // The category name is compared with "OVEN" after trimming and ignoring case.
            if ((getAppliance().getCategory().toString().trim()).equalsIgnoreCase("OVEN"))
                view.setPowerEnergyTitle();
        }
    }


    /**
     * Rebuilds the rows from getApplianceItemElements and attaches or refreshes the adapter. It
     * also installs a scroll listener that lets pull-to-refresh work only at the top of the list.
     */
    private void setupAdapter() {
        // The shared items list is cleared and refilled in place. The adapter holds this same list
        // and is recreated only when the list view does not hold it yet.
        items.clear();
        items.addAll(getApplianceItemElements());

        // Only a setup that attaches the adapter restores scrollPosition. Later calls just tell the
        // existing adapter the data changed.
        if (applianceAdapter == null || mListView.getAdapter() != applianceAdapter) {
            // The adapter is built over the items field, so it shows exactly what was just added
            // to that list.
            applianceAdapter = new ApplianceAdapter();
            mListView.setAdapter(applianceAdapter);
            // Restores the saved row at the top of the list, with no offset.
            mListView.setSelectionFromTop(scrollPosition, 0);
        } else {
            // Data changed and invalidated are both sent, so every visible row is bound again.
            applianceAdapter.notifyDataSetChanged();
            applianceAdapter.notifyDataSetInvalidated();
            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    mListView.setSelectionFromTop(scrollPosition, 0);
                }
            };
        }
        // A new scroll listener replaces the previous one on each rebuild.
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                // Pull to refresh only while the list is scrolled to the top
                if (mListView.getChildCount() > 0) {
                    if (getScrollY() <= 0) {
                        swipeContainer.setEnabled(true);
                    } else {
                        swipeContainer.setEnabled(false);
                    }
                }
            }
        });
    }

    /**
     * Estimates how far the list is scrolled, in pixels, by adding the hidden part of the first
     * row to the cached heights of the rows above it. An empty list gives 0.
     */
    private int getScrollY() {
        View c = mListView.getChildAt(0);
        // No children yet means the list has not been laid out, so it counts as at the top.
        if (c == null) {
            return 0;
        }

        int firstVisiblePosition = mListView.getFirstVisiblePosition();
        // For example, a child top of -20 gives 20 pixels already scrolled past in the first
        // visible row.
        int top = -c.getTop();

        // Records the height of the current first row, so later calls can add it once it scrolls
        // above the top.
        mListViewItemHeights.put(mListView.getFirstVisiblePosition(), c.getHeight());
        // Example: first visible position 3, top 20, cached heights 100, 120 and 80 give 320. A
        // row that was never first visible has no entry and adds 0.
        for (int i = 0; i < firstVisiblePosition; ++i) {
            Integer height = mListViewItemHeights.get(i);
            if (null != height) {
                top += height;
            }
        }
        return top;
    }

    /**
     * Each of these launches one options screen for the appliance and logs a button analytics
     * event.
     */
    private void showEditAppliance() {
        startActivity(ApplianceOptionsActivity.newIntent(
                getActivity(),
                mApplianceId,
                ApplianceOptionsActivity.ApplianceOptionsViewType.EDIT_APPLIANCE));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "Preferences");
    }

    private void showProductManuals() {
        startActivity(ApplianceOptionsActivity.newIntent(
                getActivity(),
                mApplianceId,
                ApplianceOptionsActivity.ApplianceOptionsViewType.PRODUCT_MANUALS));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "ProductManuals");
    }

    private void showServiceAndSupport() {
        startActivity(ApplianceOptionsActivity.newIntent(
                getActivity(),
                mApplianceId,
                ApplianceOptionsActivity.ApplianceOptionsViewType.SERVICE_SUPPORT));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "ServiceAndSupport");
    }

    /**
     * The game and supplies screens receive the activity's appliance key string as well as the id.
     */
    private void showGamification() {
        startActivity(GamificationActiivity.newIntent(getActivity(), mApplianceId, "ApplianceDetailActivity.Appliance"));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "Gamification");
    }

    /**
     * The list was disabled by the tap and is re-enabled in onResume after returning.
     */
    private void showBuySupplies() {

        startActivity(SuppliesActivity.newIntent(getActivity(), mApplianceId, "ApplianceDetailActivity.Appliance", false));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "BuySupplies");
    }

    /**
     * Shows the add or reset dialog for a burner timer. An empty name means add, and timerCount
     * then only numbers the default name. A non-empty name means reset, and timerCount is the
     * index of the entry to replace. Start saves the timer and the whole list as JSON, then
     * refreshes the list.
     */
    private void showBurnerTimer(int timerCount, String name) {
        final int finalFlag;
        // The dialog has no title bar, and its title and name fields come from the custom layout.
        final  Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialogue_add_burner_timer);
        TextView tvDialogueTitle;
        Button btCancel = (Button) dialog.findViewById(R.id.bt_close_burner_dialogue);
        Button startTimer = (Button) dialog.findViewById(R.id.start_timer);
        tvDialogueTitle = (TextView) dialog.findViewById(R.id.tv_burner_title);
        TextView tvApplianceName = (TextView) dialog.findViewById(R.id.tv_appliance_name);
        tvApplianceName.setText(getAppliance().getName());
        // Hours run from 0 to 12. Minutes run from 1 to 59 at hour 0, so a timer lasts at least a
        // minute.
        NumberPicker mHourPicker = (NumberPicker) dialog.findViewById(R.id.dialog_timer_hour_picker);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(12);
        mHourPicker.setValue(0);
        // Final so the hour listener can change this picker's limits.
        final NumberPicker mMinutePicker = (NumberPicker) dialog.findViewById(R.id.dialog_timer_minute_picker);
        mMinutePicker.setMinValue(1);
        mMinutePicker.setMaxValue(59);
        mMinutePicker.setValue(1);

        // Re-limits the minutes whenever the hour changes, so the total stays between 1 minute and
        // 12 hours.
        mHourPicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                // Any hour above 0 allows 0 minutes, and the value goes back to 0.
                if (picker.getValue() > 0) {
                    // At 12 hours the maximum minute is 0, so 12:00 is the longest timer.
                    if (picker.getValue() == 12) {
                        mMinutePicker.setMaxValue(0);
                    } else {
                        mMinutePicker.setMinValue(0);
                        mMinutePicker.setMaxValue(59);
                        mMinutePicker.setValue(0);
                    }
                } else {
                    mMinutePicker.setMinValue(1);
                    mMinutePicker.setMaxValue(59);
                    mMinutePicker.setValue(1);
                }
            }
        });
        // Final so the Start handler can read the name the user typed.
        final EditText mBurnerItemName = (EditText) dialog.findViewById(R.id.et_burner_item_name);
        // finalFlag keeps the mode for the Start handler: 0 appends a new timer, 1 replaces the
        // one at timerCount.
        if(name.isEmpty()) {
            mBurnerItemName.setText(getResources().getString(R.string.timer_title) + timerCount);
             finalFlag = 0;
        }else {
            tvDialogueTitle.setText(R.string.dialogue_reset_burner_title);
            mBurnerItemName.setText(name);
            finalFlag =1;
        }

        // Close only dismisses the dialog. Nothing is saved.
        InstrumentationCallbacks.setOnClickListenerCalled(btCancel, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        // A blank name shows an error on the field and keeps the dialog open.
        InstrumentationCallbacks.setOnClickListenerCalled(startTimer, new View.OnClickListener() {
            @SuppressLint("NewApi")
            @Override
            public void onClick(View view) {
                String dialogueItemName = mBurnerItemName.getText().toString();
                int hour = mHourPicker.getValue();
                int min = mMinutePicker.getValue();
                if (!TextUtils.isEmpty(dialogueItemName)) {
                    // Guards against a total of zero, which the picker limits do not always
                    // prevent.
                    if((hour == 0) && (min== 0)){
                        Toast.makeText(getContext(),"Timer Should be greater than 0", Toast.LENGTH_LONG).show();
                        return;
                    }
                    Gson gson = new Gson();
                    // The due time is now plus the chosen hours and minutes. Example: at 10:50, 1
                    // hour and 15 minutes gives 12:05.
                    Calendar calNotify = Calendar.getInstance();
                    calNotify.add(Calendar.HOUR,hour);
                    calNotify.add(Calendar.MINUTE,min);

                    // The text is the due date as day-month-year, then the hour and minute with no
                    // padding, so 12:05 becomes "12:5".
                    SimpleDateFormat df = new SimpleDateFormat("dd-MM-yyyy");
                    String smsText =df.format(calNotify.getTime()) + " " + calNotify.getTime().getHours() +":"+calNotify.getTime().getMinutes();
                    // The timer stores the name, the chosen hours and minutes, the seconds field
                    // of the due time, the text and the appliance said.
                    BurnerTimer  burnerTimer = new BurnerTimer(dialogueItemName,hour,min,calNotify.getTime().getSeconds(),smsText,getAppliance().getSaid());
                    // In reset mode the entry at timerCount is replaced, and the index must be
                    // inside the list.
                    if(finalFlag == 1){
                        int timerNumber = timerCount;
                       burnerTimersList.set(timerNumber,burnerTimer);
                    }else {
                        burnerTimersList.add(burnerTimer);
                    }
                    // The whole list is saved as JSON each time, so the stored data always matches
                    // the list in memory.
                    String burnerTimerJson = gson.toJson(burnerTimersList);
                    Utility.setTimerData(getContext(), burnerTimerJson);
                    // The adapter is refreshed so the burner rows show the new list.
                    applianceAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                } else {
                    mBurnerItemName.setError("This field required!");
                }
            }
        });
        dialog.show();
    }

    /**
     * The cycle screens receive only the appliance id and read everything else themselves.
     */
    private void showCycleSelection() {
        startActivity(CycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }

    /**
     * Clears the static history flag before launching, so the combo screen opens as a plain
     * selection.
     */
    private void showComboCycleSelection() {
        Intent intent = ComboCycleSelectionActivity.newIntent(getActivity(), mApplianceId);
        ComboCycleSelectionActivity.sFromHistory = false;
        startActivity(intent);
    }

    /**
     * The stain guide opens directly once the user has agreed to the disclaimer. Until then the
     * disclaimer dialog is shown, and agreeing there both opens the guide and stores the
     * agreement.
     */
    private void showStainGuide() {


        // The agreement is kept by the credentials manager, so it applies across launches.
        if (mCredentialsManager.getAgreeOptionForStainGuide()) {

            Intent stainGuideIntent = new Intent(getActivity(), StainGuideActivity.class);
            stainGuideIntent.putExtra("APPLIANCE_ID", mApplianceId);
            startActivity(stainGuideIntent);
            AnalyticsHelper.trackScreen(getActivity(), "StainGuideLaunch");
            AnalyticsHelper.logEvent("StainGuideLaunch", "stainguide_launch", "Click StainGuideLaunch", "Stain Guide Launch");
        } else {

            legalDisclaimerDialog();
        }


    }

    /**
     * Shows the stain guide disclaimer with a tappable terms keyword. The cross dismisses it.
     * Agree dismisses it, opens the guide and stores the agreement, so the guide opens directly
     * after that.
     */
    private void legalDisclaimerDialog() {
        // autoDismiss is off, so every exit from this dialog is an explicit dismiss in the
        // handlers below.
        final MaterialDialog materialDialogSG = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_stain_guide_legal, false).cancelable(true).autoDismiss(false).show();
        ImageView imgCrossSG = (ImageView) materialDialogSG.findViewById(R.id.img_cross_sg);
        Button agreeSG = (Button) materialDialogSG.findViewById(R.id.agree_sg);
        final TextView disclaimerTextTV = (TextView) materialDialogSG.findViewById(R.id.disclaimerTextTV);
        String text = getString(R.string.legal_disclaimer_content_text_sg);
        // The link movement method is needed for the ClickableSpan below to receive taps.
        disclaimerTextTV.setMovementMethod(LinkMovementMethod.getInstance());
        disclaimerTextTV.setText(text, TextView.BufferType.SPANNABLE);
        Spannable mySpannable = (Spannable) disclaimerTextTV.getText();
        // Opens the terms page in the in-app web view, chosen by the cached location's country.
        ClickableSpan myClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Local country, separate from the static field. An unknown location gives "",
                // which falls through to the general notice.
                String country = "";
                if (checkLocation != null)
                    country = String.valueOf(checkLocation.getCountry());
                // LAR countries get one document and Canada gets a page in English or French.
                // Every other country gets the general legal notice.
                if (Utility.isLARCounty(country)) {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(),
                            "https://terms-mx.example/app-terms.pdf", getString(R.string.terms_title)));
                } else if(country.equalsIgnoreCase("Canada")) {
                        displayContainsForCanada("https://appliances-ca.example/en_ca/terms.html","https://appliances-ca.example/fr_ca/terms.html",getString(R.string.terms_title));
                } else {
                    Intent intent = WhirlpoolWebviewActivity.newIntent(getActivity(), "https://corp.example/legal-notice/", getString(R.string.terms_title));
                    startActivity(intent);
                }
            }
            // Opens the French page when the system locale starts with "fr" and the English page
            // otherwise.
            private void displayContainsForCanada(String engUrl, String frenchUrl, String title){
                // Example: locale "fr_CA" gives "fr" and the French page. "en_CA" gives the
                // English page.
                String languageToLoad = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0,2);
                if (languageToLoad.equalsIgnoreCase("fr")) {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(),
                            frenchUrl,title));
                }else {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(),
                            engUrl,title));
                }
            }

            // Keeps the default link style.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
            }
        };
        // Only the first occurrence is linked. Example: in "Read the Terms here" the keyword
        // "Terms" gives start 9 and stop 14.
        int start = text.indexOf(getString(R.string.terms_keyword));
        int stop = text.indexOf(getString(R.string.terms_keyword)) + getString(R.string.terms_keyword).length();
        // When the keyword is missing, start is -1 and no link is added.
        if (start >= 0 && stop >= 0) {
            mySpannable.setSpan(myClickableSpan, start, stop, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        InstrumentationCallbacks.setOnClickListenerCalled(imgCrossSG, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialogSG.dismiss();
            }
        });
        // Agreeing opens the guide with the same extra key that showStainGuide uses.
        InstrumentationCallbacks.setOnClickListenerCalled(agreeSG, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialogSG.dismiss();
                Intent intent = new Intent(getActivity(), StainGuideActivity.class);
                intent.putExtra("APPLIANCE_ID", mApplianceId);
                startActivity(intent);
                // Saved after launching, so the next tap on the row skips the disclaimer.
                mCredentialsManager.setAgreeOptionForStainGuide(true);
            }
        });
    }

    /**
     * Shows the assign-task dialog for this appliance. isWasher picks the washer list, otherwise
     * isUnAssignable picks the default list, otherwise the dryer list is used. The dialog cannot
     * be cancelled by back or an outside tap, so it closes only through submit or the dismiss
     * button. Returns the dialog that is already showing.
     */
    @NonNull
    private Dialog showAssignDetailDialog(boolean isWasher, boolean isUnAssignable) {
        // This is a one-element array so the click listeners can change the picked entry, which a
        // captured local cannot do. An empty string means nothing has been picked.
        String[] assignErrorPopupListValues = new String[]{""};
        // Uses the custom alert style, and the layout provides every view found below.
        Dialog mAssignDialog = new Dialog(getActivity(), R.style.CustomAlertDialog);
        mAssignDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAssignDialog.setContentView(R.layout.layout_assign_task_detail_dialog);
        // Both flags are off, so only the explicit buttons close it.
        mAssignDialog.setCanceledOnTouchOutside(false);
        mAssignDialog.setCancelable(false);
        RecyclerView lv = (RecyclerView) mAssignDialog.findViewById(R.id.lv);
        Button btn_submit_feedback = (Button) mAssignDialog.findViewById(R.id.btn_submit_feedback);
        ImageButton btn_dismiss = (ImageButton) mAssignDialog.findViewById(R.id.btn_dismiss);
        TextView title_sub_header_text = (TextView) mAssignDialog.findViewById(R.id.title_sub_header_text);
        TextView feedback_other = (TextView) mAssignDialog.findViewById(R.id.feedback_other);
        EditText et_feedback_other = (EditText) mAssignDialog.findViewById(R.id.et_feedback_other);
        title_sub_header_text.setText(getAppliance().getName());
        // The listener writes the picked text into the one-element array and makes submit fully
        // opaque.
        RecyclerViewClickListener itemListener = new ApplianceDetailFragmentAssignItemClickListener(assignErrorPopupListValues, btn_submit_feedback);
        AssignTaskDetailsListAdapter adapter;
        // Example: a Janus washer calls this with true and false and gets the washer list. A combo
        // with no history gets the default list.
        if (isWasher) {
            adapter = new AssignTaskDetailsListAdapter(getActivity(), getResources().getStringArray(R.array.washer_complete_list), lv, itemListener);
        } else if (isUnAssignable) {
            adapter = new AssignTaskDetailsListAdapter(getActivity(), getResources().getStringArray(R.array.assign_task_default_popup_list), lv, itemListener);
        } else {
            adapter = new AssignTaskDetailsListAdapter(getActivity(), getResources().getStringArray(R.array.dryer_complete_list), lv, itemListener);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        lv.setLayoutManager(layoutManager);
        lv.setAdapter(adapter);
        // No item can have been picked yet, so submit always starts at alpha 0.5, which also
        // serves as its disabled state.
        if (assignErrorPopupListValues[0].isEmpty()) {
            btn_submit_feedback.setAlpha(0.5f);
        } else {
            btn_submit_feedback.setAlpha(1f);
        }
        // Tapping "other" swaps the label for an editable field.
        InstrumentationCallbacks.setOnClickListenerCalled(feedback_other, new ApplianceDetailFragmentFeedbackOtherClickListener(feedback_other, et_feedback_other));
        // Submit acts only once an item has been picked, which onSubmitFeedback checks through the
        // button alpha.
        InstrumentationCallbacks.setOnClickListenerCalled(btn_submit_feedback, new ApplianceDetailFragmentSubmitFeedbackClickListener(this, btn_submit_feedback, mAssignDialog, assignErrorPopupListValues));
        InstrumentationCallbacks.setOnClickListenerCalled(btn_dismiss, new ApplianceDetailFragmentAssignTaskDismissClickListener(mAssignDialog));
        // The dialog width is set from the display size, after the content view has been set.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;
        int height = displaymetrics.heightPixels;
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.copyFrom(mAssignDialog.getWindow().getAttributes());
        // Example: a 1080-pixel wide display gives a 972-pixel dialog. The height wraps the
        // content.
        lp.width = (int) (width * 0.9f);//set dialog width 90% of screen width
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mAssignDialog.getWindow().setAttributes(lp);
        mAssignDialog.show();
        // The dialog is returned after it has been shown.
        return mAssignDialog;
    }

    /**
     * Stores the picked text in slot 0 and makes submit fully opaque, which counts as enabled.
     */
    private static void onAssignItemPicked(String[] assignErrorPopupListValues, Button btn_submit_feedback, View view, String data) {
        assignErrorPopupListValues[0] = data;
        btn_submit_feedback.setAlpha(1f);
    }

    /**
     * Hides the "other" label and shows the field for free text.
     */
    private static void showFeedbackField(TextView feedback_other, EditText et_feedback_other, View view) {
        feedback_other.setVisibility(View.GONE);
        et_feedback_other.setVisibility(View.VISIBLE);
    }

    /**
     * Acts only when submit is not at the 0.5 alpha that means nothing picked. It closes the
     * dialog and shares the picked text through AssignTaskDialog.
     */
    private void onSubmitFeedback(Button btn_submit_feedback, Dialog mAssignDialog, String[] assignErrorPopupListValues, View view) {
        // The exact float 0.5f is compared, so this check and the alpha values set in
        // showAssignDetailDialog must use the same value.
        if (btn_submit_feedback.getAlpha() != 0.5f) {
            mAssignDialog.dismiss();
            AssignTaskDialog.onShareClick(getActivity(), assignErrorPopupListValues[0]);
        }
    }

    /**
     * Static bridges called by the listener classes in this package, which forward to the private
     * helpers.
     */
    static void onAssignItemClick(String[] items, Button button, View view, String data) {
        onAssignItemPicked(items, button, view, data);
    }

    static void onFeedbackOtherClick(TextView textView, EditText editText, View view) {
        showFeedbackField(textView, editText, view);
    }

    static void onSubmitFeedback(ApplianceDetailFragment fragment, Button button, Dialog dialog, String[] items, View view) {
        fragment.onSubmitFeedback(button, dialog, items, view);
    }

    static void onAssignTaskDismissClick(Dialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    private static void dismissDialog(Dialog mAssignDialog, View view) {
        mAssignDialog.dismiss();
    }

    /**
     * Method responsible for set a default cycle to appliance.
     */
    private void sendCycleSelectionToAppliance() {

        // Sends a default wash cycle by writing the setAttributes request by hand with the said
        // header. The progress dialog stays up until a send-command success or failure event
        // closes it.
        ApplianceCommandRequest dataObject = new ApplianceCommandRequest();
        dataObject.setHeaderAttribute("command", "setAttributes");
        dataObject.setHeaderAttribute("said", getAppliance().getSaid());
        // Radiant combos get cycle 7 and other appliances get cycle 8. Spin, extra rinse,
        // freshening and delay are set to fixed values as well.
        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
            dataObject.setBodyAttribute("WashCavity_CycleSetCycleSelect", 7);
        } else {
            dataObject.setBodyAttribute("WashCavity_CycleSetCycleSelect", 8);
        }
        dataObject.setBodyAttribute("WashCavity_CycleSetSpinSpeed", 0);
        dataObject.setBodyAttribute("WashCavity_CycleSetExtraRinseSelect", 0);
        dataObject.setBodyAttribute("WashCavity_CycleSetFresheningSelect", 3);
        dataObject.setBodyAttribute("Cavity_TimeSetDelayTime", 0);
        StringBuilder sb = new StringBuilder("Data Object:\t");
        sb.append(dataObject.getBody().toString());
        // Tagged as a machine cycle request so the store can tell its result apart.
        mMercuryStore.sendCommand(getAppliance().getSaid(), dataObject, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);

        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
    }

    /**
     * Method responsible for set a default cycle to appliance.
     */
    private void sendWrinkleCycleSelectionToAppliance() {

        // Sends a wrinkle cycle: wash selection 0, dry cycle 11 and wrinkle shield on. Only
        // appliances that are not Radiant combos also set dryness to 4.
        ApplianceCommandRequest dataObject = new ApplianceCommandRequest();
        dataObject.setHeaderAttribute("command", "setAttributes");
        dataObject.setHeaderAttribute("said", getAppliance().getSaid());
        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
            dataObject.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
            dataObject.setBodyAttribute("DryCavity_CycleSetCycleSelect", 11);
            dataObject.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 1);
        } else {
            dataObject.setBodyAttribute("WashCavity_CycleSetCycleSelect", 0);
            dataObject.setBodyAttribute("DryCavity_CycleSetCycleSelect", 11);
            dataObject.setBodyAttribute("DryCavity_CycleSetWrinkleShield", 1);
            dataObject.setBodyAttribute("DryCavity_CycleSetDryness", 4);
        }
        // The request body is logged at debug level before it is sent.
        Timber.d("dataObject1234", "Data Object:\t" + dataObject.getBody().toString());
        mMercuryStore.sendCommand(getAppliance().getSaid(), dataObject, Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);

        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
    }

    private void showUtilityCycleSelection() {

        startActivity(UtilitySelectionActivity.newIntent(getActivity(), mApplianceId));
    }
    private void showDishwasherCycleSelection() {

        startActivity(DishWasherCycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }
    private void showAirConditionerCycleSelection() {

        startActivity(AirConditionerCycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }


    /**
     * The scheduler screen receives the activity's appliance key as well as the id.
     */
    private void showSchedulerSelection() {
        startActivity(SchedulerActivity.newIntent(getActivity(), mApplianceId,"ApplianceDetailActivity.Appliance"));
        AnalyticsHelper.logEvent("ApplianceDetailsPage", "Appliance", "button_pressed", "Scheduler");
    }

    /**
     * Opens the dishwasher cycle screen, the same screen DISHWASHER_CYCLES uses.
     */
    private void showModeSelection() {

        startActivity(DishWasherCycleSelectionActivity.newIntent(getActivity(), mApplianceId));
    }
    private void showSabathMode() {

        startActivity(SabathModeAlarmActivity.newIntent(getActivity(), mApplianceId));
    }
    private void showMeatProbe() {
        Intent intent = MeatProbeDetailActivity.newIntent(getActivity(),mApplianceId);
        startActivity(intent);
    }

    /**
     * Opens mode selection with a delay in minutes (0 from a row tap, the picker value from the
     * delay dialog) and the chosen cavity. A running cycle blocks it.
     */
    private void showSelectedMode(int modeSelected) {
        if (checkMicrowaveRunningCycle()) {
            // The cavity is passed by its value. getSelectedOvenCavity defaults to the top cavity.
            Intent intent = SelectModesActivity.newIntent(getActivity(), mApplianceId,modeSelected,getAppliance(),getSelectedOvenCavity().getValue());
            startActivity(intent);
            AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed", "SetMode_Clicked");
        }
    }

    /**
     * Returns true when mode selection may open, and shows the cycle-running dialog in most of the
     * blocked cases. Microwaves and the microwave cavity of combos are blocked when online, when
     * isCurrentCycleRunning is true and when convect bake is not "1". CTO ovens are blocked when
     * online and isCurrentCycleRunning is true. Other ovens are blocked while
     * checkOvenSetOnDisplayCycle is true.
     */
    private boolean checkMicrowaveRunningCycle() {

        // && binds tighter than ||, so this reads as: a non-null microwave, or an oven that is a
        // Minerva combo with the microwave cavity selected.
        if (getAppliance() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE || (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN && ((Oven) getAppliance()).isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
            // isCurrentCycleRunning also returns true for an idle appliance, so an online
            // microwave usually takes this branch.
            if (getAppliance().isOnline() && !isCurrentCycleRunning() && !TextUtils.equals(getAppliance().getShadowAttribute(getAppliance(), "Mwo_ModeSetConvectBake"), "1")) {
                displayPreviouslyEnteredDialog();
                return false;
            }
        } else if ((getAppliance() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) || (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN && ((CTOOven) getAppliance()).isCTOOven() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)) {
            // The CTO result of isCurrentCycleRunning depends only on whether the upper cavity is
            // set on display.
            if (getAppliance().isOnline() && isCurrentCycleRunning()) {
                displayPreviouslyEnteredDialog();
                return false;
            }
        } else if (checkOvenSetOnDisplayCycle()) {
            // Only the microwave cavity of a Minerva combo shows the dialog here, and the other
            // ovens are blocked without a message.
            if (((Oven) getAppliance()).isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                displayPreviouslyEnteredDialog();
            }
            // Blocked whenever the oven is set on display, programming or delaying.
            return false;
        }
        // Every other case allows mode selection.
        return true;
    }

    /**
     * Plain message dialog with one OK button. It only explains why selection was refused and
     * changes nothing.
     */
    private void displayPreviouslyEnteredDialog() {
        String strTitle = getString(R.string.cycle_running_error_detail_screen_title);
        String strMessage = getString(R.string.cycle_running_error_detail_screen);

        new WHPMaterialDialogBuilder(getActivity())
                .content(strMessage)
                .neutralText(R.string.okay)
                .title(strTitle)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * True when an oven cavity is being set up on the display, is programming, or is delaying.
     * Only the OVEN category is checked, and everything else returns false. In both cavity checks
     * && binds tighter than ||, so the "Programming" test applies to any oven, not only Vesta.
     */
    private boolean checkOvenSetOnDisplayCycle() {

        if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
            // Upper cavity: Vesta with the top cavity and set operations "SetOnDisplay", or a
            // cycle state containing "Programming", or Vesta with state "Delaying". The lower
            // cavity check below follows the same pattern, with an extra idle requirement on the
            // first part.
            if (((Oven) getAppliance()).isVestaOven() && (getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP && getAppliance().getOvenUpperCavitySetOperations() != null && getAppliance().getOvenUpperCavitySetOperations().equalsIgnoreCase("SetOnDisplay") || getAppliance().getOvenUpperCavityCycleState() != null && getAppliance().getOvenUpperCavityCycleState().contains("Programming") || ((Oven) getAppliance()).isVestaOven() && getAppliance().getOvenUpperCavityCycleState() != null && getAppliance().getOvenUpperCavityCycleState().equalsIgnoreCase("Delaying"))) {
                return true;
            } else return ((Oven) getAppliance()).isVestaOven() && (getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM && getAppliance().isIdleLowerCavity() && getAppliance().getOvenSetOperationsLowerCavity() != null && getAppliance().getOvenSetOperationsLowerCavity().equalsIgnoreCase("SetOnDisplay") || getAppliance().getOvenDoubleCycleStateLowerCavity() != null && getAppliance().getOvenDoubleCycleStateLowerCavity().contains("Programming") || ((Oven) getAppliance()).isVestaOven() && getAppliance().getOvenCycleStateLowerCavity() != null && getAppliance().getOvenCycleStateLowerCavity().equalsIgnoreCase("Delaying"));
        }
        return false;
    }

    /**
     * Returns false only in three cases: an MHC96 or Minerva combo set on display; a CTO oven
     * whose upper cavity is not set on display; or an online running appliance that is not the
     * microwave cavity of a combo oven. Every other path, including the idle cases, returns true.
     */
    private boolean isCurrentCycleRunning() {

        Appliance appliance = getAppliance();
        // A combo waiting on its display counts as not running.
        if (appliance != null && (appliance.isMHC96() || appliance.isMinervaCombo()) && appliance.getMHCOvenSetOperations() != null && appliance.getMHCOvenSetOperations().equals("SetOnDisplay")) {
            return false;
        }else if(appliance != null && appliance.getDdmResponse() != null && appliance.isCTOOven(appliance.getDdmResponse().getId())){
            // For CTO ovens, being set on display is what counts as a cycle in progress.
            if(appliance.getOvenUpperCavitySetOperations().contains("SetOnDisplay")){
                return true;
            }else{
                return false;
            }
        } else if (appliance != null && appliance.isOnline() && appliance.isRunning()) {
            // A running appliance only counts here for the microwave cavity of a combo oven
            if (appliance.getCategory() != Appliance.ApplianceCategory.OVEN || !appliance.isMinervaCombo() || getSelectedOvenCavity() != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                // A running appliance counts here only as the microwave cavity of a combo oven.
                return false;
            }
            // This result is not used, so the combo microwave case falls through to the final
            // return true.
            appliance.getMHCModeStatusIdle();
        } else if (appliance != null && appliance.isOnline() && appliance.getMHCModeStatusIdle()) {
            return true;
        } else if (appliance != null && appliance.isOnline() && appliance.isIdle()) {
            return true;
        }
        // Reached for offline appliances, unknown states and a running combo microwave cavity.
        return true;
    }

    private void showControlLockMode() {
        startActivity(ControlLockActivity.newIntent(getActivity(), mApplianceId, ControlLockFragment.ApplianceModeType.MODE_TYPE_CONTROL_LOCK));

    }

    private void showFavouriteFill() {
        startActivity(FavariteFillActivity.newIntent(getActivity(), mApplianceId));

    }


    /**
     * Labels of the deli entries with quotes removed, in list order. A label stored as "\"X\""
     * becomes X.
     */
    private String[] getBellaDisplayValues(List<HashMap<String, String>> bellaTemperatures) {
        String[] bellaDisplayValues = null;
        bellaDisplayValues = new String[bellaTemperatures.size()];
        for (int i = 0; i < bellaDisplayValues.length; i++) {
            bellaDisplayValues[i] = bellaTemperatures.get(i).get("label").toString().replace("\"", "");
        }
        return bellaDisplayValues;
    }

    /**
     * Turns a deli label into its internal value. The unit is normalised first: "DegreesC" or "C"
     * means Celsius, and anything else, including null, means Fahrenheit. Returns "" when no label
     * matches.
     */
    public String getDeliDrawerLabelInternalValue(String drawerLabel, String temperatureUnit) {
        List<HashMap<String, String>> bellaTemperaturesRecommended = new ArrayList<>();
        String tempUnit = "";
        if (temperatureUnit != null && (temperatureUnit.equalsIgnoreCase("DegreesC") || temperatureUnit.equalsIgnoreCase("C"))) {
            tempUnit = "C";
        } else {
            tempUnit = "F";
        }
        // The recommended Pantry entries for that unit provide the label and internal value pairs.
        bellaTemperaturesRecommended = getAppliance().getBellaTemperaturesRecommended("Pantry", tempUnit);

        // Quotes are stripped before comparing, so the label passed in must be unquoted, as the
        // picker values from getBellaDisplayValues are.
        for (int i = 0; i < bellaTemperaturesRecommended.size(); i++) {
            if ((bellaTemperaturesRecommended.get(i).get("label").replace("\"", "")).equals(drawerLabel))
                return bellaTemperaturesRecommended.get(i).get("internalValue").replace("\"", "");
        }
        return "";
    }


    /**
     * Turns a deli internal value back into its label, always using the Celsius list. Returns ""
     * when nothing matches.
     */
    private String getDeliDrawerLabel(String deliTemperature) {
        List<HashMap<String, String>> bellaTemperaturesRecommended = new ArrayList<>();
        bellaTemperaturesRecommended = getAppliance().getBellaTemperaturesRecommended("Pantry", "C");

        for (int i = 0; i < bellaTemperaturesRecommended.size(); i++) {
            if ((bellaTemperaturesRecommended.get(i).get("internalValue").replace("\"", "")).equals(deliTemperature))
                return bellaTemperaturesRecommended.get(i).get("label").replace("\"", "");
        }
        return "";
    }


    /**
     * Binds the dishwasher delay row. It shows the current delay, hides the info button, and opens
     * the delay dialog on a time tap only when the dishwasher accepts a new delay.
     */
    private View getDishwasherDelayStartView(int position, View convertView, ViewGroup parent) {
        DelayStartListItemView delayStartView = (DelayStartListItemView) convertView;
        if (delayStartView == null) {
            delayStartView = new DelayStartListItemView(getActivity());
        }
        Appliance dishwasher = getAppliance();
        if (dishwasher != null) {
            // A positive end time means a delay is already set.
            int timeSetDelayEndSeconds = dishwasher.getEntityAttributeInteger(
                    "Cavity", "TimeSetEndTime", 0);
            // The cast requires a TimeAppliance dishwasher.
            delayStartView.setupDelayTime((TimeAppliance) getAppliance());
            // The row looks enabled when online, remote control is enabled, no end time is set and
            // the machine state is known and not Running.
            delayStartView.setViewEnabled((dishwasher.isOnline())
                    && (dishwasher.isDishwasherRemoteControlEnabled())
                    && (timeSetDelayEndSeconds <= 0)
                    && (dishwasher.getDiswasherMachineState() != null)
                    && (!dishwasher.getDiswasherMachineState().equals("Running")));
        }
        // The info button is hidden, though it still gets a click handler below.
        delayStartView.getInfoButton().setVisibility(View.GONE);
        InstrumentationCallbacks.setOnClickListenerCalled (delayStartView.getInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(
                        getActivity(), mApplianceId, getString(R.string.delay_start),
                        getString(R.string.delay_start_description)
                );
                startActivity(intent);
            }
        });

        // Re-reads the appliance on each tap, so the check uses current state rather than the
        // state at bind time.
        delayStartView.setTimeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Appliance dishwasher = getAppliance();
                int timeSetDelayEndSeconds = dishwasher.getEntityAttributeInteger(
                        "Cavity", "TimeSetEndTime", 0);
                // A tap also requires the state not to be Standby, matching the gate of the
                // DISHWASHER_DELAY_START list tap.
                if ((dishwasher.isOnline())
                        && (dishwasher.isDishwasherRemoteControlEnabled())
                        && (timeSetDelayEndSeconds <= 0)
                        && (dishwasher.getDiswasherMachineState() != null)
                        && (!dishwasher.getDiswasherMachineState().equals("Running")) &&
                        (!dishwasher.getDiswasherMachineState().equals("Standby"))) {

                    showFIDDelayStartTimePicker();
                }
            }
        });

        return delayStartView;
    }

    /**
     * Shows the dishwasher delay dialog. The user picks a clock time, marked as either a start
     * time or an end time, with AM or PM. The switch trades the pickers for the wash-while-away
     * view. Save turns the chosen time into minutes from now and sends it.
     */
    private void showFIDDelayStartTimePicker() {
        // autoDismiss is off, so save and cancel close the dialog themselves.
        final MaterialDialog materialDialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.fid_delay_time_picker, false)
                .cancelable(true)
                .autoDismiss(false)
                .show();
        View customView = materialDialog.getCustomView();
        final TextView resetView = (TextView) customView.findViewById(R.id.cancel_dialog_button);

        TextView saveView = (TextView) customView.findViewById(R.id.save_dialog_button);

        // Cancel is visible while the pickers are shown, and the switch hides it together with
        // them.
        resetView.setVisibility(View.VISIBLE);
        // Save closes the dialog first and then does the work only while the period picker is
        // visible. With the switch on, save only closes.
        InstrumentationCallbacks.setOnClickListenerCalled (saveView, new View.OnClickListener() {

            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {

                // Dismissed before validation, so an invalid time shows a toast after the dialog
                // has already closed.
                materialDialog.dismiss();

                if (periodPicker != null && periodPicker.getVisibility() == View.VISIBLE) {
                    // Each picker value indexes its own displayed labels: the mode (start time or
                    // "End Time") and "AM" or "PM".
                    String delayCycle = delayCyclePicker.getDisplayedValues()[delayCyclePicker.getValue()];
                    String ttimezone = delayTimeZonePicker.getDisplayedValues()[delayTimeZonePicker.getValue()];
                    SimpleDateFormat sdfforDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                    // The "00:00" seed adds 0 to both parts. Example: 450 selected minutes gives
                    // hours 7 and minutes 30.
                    String date = "00:00";
                    // Single-character substrings of "00:00" parse to 0, so the result is just the
                    // selected minutes split into hours and minutes.
                    int hours = Integer.parseInt(date.substring(0, 1)) + periodPicker.getSelectedMinutes() / 60;
                    int minutes = Integer.parseInt(date.substring(3, 4)) + periodPicker.getSelectedMinutes() % 60;

                    Calendar timeZoneCalander = Calendar.getInstance(TimeZone.getDefault());
                    Date currentDate = timeZoneCalander.getTime();
                    // Today's date in the default time zone is joined with the picked clock time.
                    date = sdfforDate.format(currentDate);
                    // Example: "<today> 7:30 PM", which the pattern below reads as 19:30 today.
                    date = date + " " + hours + ":" + minutes + " " + ttimezone;
                    // "hh" with "aa" reads a 12-hour time with an AM or PM marker, in US format.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
                    Calendar calInputTime;
                    Date d2;
                    try {

                        calInputTime = Calendar.getInstance(TimeZone.getDefault());
                        // The typed time is never moved to tomorrow, so a clock time earlier than
                        // now gives a negative difference.
                        calInputTime.setTime(sdf.parse(date));
                        Calendar currentTimeZoneCalander = Calendar.getInstance(TimeZone.getDefault());

                        // Start-time mode: the delay is the time from now until the chosen start.
                        if (delayCycle.equalsIgnoreCase(getString(R.string.start_time))) {
                            d2 = currentTimeZoneCalander.getTime();
                            // Difference in milliseconds. Example: chosen 19:30 at 18:00 gives 90
                            // minutes.
                            long diff = calInputTime.getTime().getTime() - d2.getTime();
                            // Whole days are removed first, then the rest is split into hours and
                            // minutes. 90 minutes gives 1 hour 30 minutes, and totalMinutes is 90.
                            long remainingTime = (diff - ((int) (diff / (24 * 60 * 60 * 1000))) * 24 * 60 * 60 * 1000);
                            int hoursRemaining = (int) (remainingTime / (60 * 60 * 1000));
                            int minutesRemaining = (int) (remainingTime - hoursRemaining * 60 * 60 * 1000) / (60 * 1000);
                            // The total is in minutes, and updateDishwasherDelayStartTime
                            // multiplies it by 60.
                            int totalMinutes = (hoursRemaining * 60) + minutesRemaining;
                            // A start time earlier than now gives a negative total and a toast,
                            // and nothing is sent.
                            if (totalMinutes < 0) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.valid_start_time_message), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // Example: 90 is sent as a delay time of 5400.
                            updateDishwasherDelayStartTime(totalMinutes);
                        } else if (delayCycle.equalsIgnoreCase("Finish Cycle") || delayCycle.equalsIgnoreCase("End Time")) {

                            ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle();
                            ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle();
                            // End-time mode: the delay is the time from now to the end, minus the
                            // cycle's remaining run time. Example: end 22:00 at 18:00 with 7200 s
                            // remaining gives 2 hours, so 120 minutes.
                            long diff = ((calInputTime.getTime().getTime()
                                    - ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle() * 1000) - currentTimeZoneCalander.getTime().getTime());
                            long remainingTime = (diff - ((int) (diff / (24 * 60 * 60 * 1000))) * 24 * 60 * 60 * 1000);
                            int hoursRemaining = (int) (remainingTime / (60 * 60 * 1000));
                            int minutesRemaining = (int) (remainingTime - hoursRemaining * 60 * 60 * 1000) / (60 * 1000);
                            int totalMinutes = (hoursRemaining * 60) + minutesRemaining;

                            // A negative difference, meaning the cycle cannot finish by the chosen
                            // end, shows the end-time toast and sends nothing.
                            if (diff < 0) {
                                Toast.makeText(getActivity(), getResources().getString(R.string.valid_end_time_message), Toast.LENGTH_SHORT).show();
                                return;
                            }

                            // Example: 120 minutes is sent as a delay time of 7200.
                            updateDishwasherDelayStartTime(totalMinutes);
                        }
                    } catch (Exception e) {
                        e.getMessage();
                        // A parse failure shows the toast for whichever mode is selected.
                        Toast.makeText(getActivity(), getResources().getString(delayCycle.equalsIgnoreCase(getString(R.string.start_time)) ? R.string.valid_start_time_message : R.string.valid_end_time_message), Toast.LENGTH_SHORT).show();
                    }
                }

            }
        });

        // Cancel only closes the dialog. Nothing is sent.
        InstrumentationCallbacks.setOnClickListenerCalled (resetView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                materialDialog.dismiss();
            }
        });


        // Mode picker: index 0 is a start time, index 1 is an end time.
        delayCyclePicker = (NumberPicker) customView.findViewById(R.id.dialog_delay_cycle);
        delayCyclePicker.setMinValue(0);
        delayCyclePicker.setMaxValue(1);
        // Save compares these labels with R.string.start_time and "End Time" ignoring case, so the
        // displayed text has to match those.
        delayCyclePicker.setDisplayedValues(new String[]{getString(R.string.start_time), "End Time"});


        // AM/PM picker: index 0 is AM and index 1 is PM. It is preset below from the current time.
        delayTimeZonePicker = (NumberPicker) customView.findViewById(R.id.dialog_delay_time_zone);
        delayTimeZonePicker.setMinValue(0);
        delayTimeZonePicker.setMaxValue(1);
        delayTimeZonePicker.setDisplayedValues(new String[]{"AM", "PM"});

        final Switch pickerSelection = (Switch) customView.findViewById(R.id.picker_selection);

        // The period picker is hidden at first and limited to 60 to 720 minutes in steps of 1.
        periodPicker = (TimePeriodPicker) customView.findViewById(R.id.picker);
        periodPicker.setVisiblityGone();
        periodPicker.setMaxMinutes(720);
        periodPicker.setMinMinutes(60);
        periodPicker.setMinutesInterval(1);
        // This stored-delay value is overwritten a few lines below by the current clock time.
        periodPicker.setCurrentMinutes(getAppliance().getDishwasherDelayStartSeconds().intValue() / 60);


        Calendar timeZoneCalander = Calendar.getInstance(TimeZone.getDefault());
        Date currentDate = timeZoneCalander.getTime();

        // Current time of day on a 12-hour clock, in minutes
        int timeValueForPicker = currentDate.getHours() > 12 ? currentDate.getHours() - 12 : currentDate.getHours();
        // Example: 15:20 gives 3 * 60 + 20 = 200 minutes. 12:10 stays at 12 hours, giving 730.
        timeValueForPicker = (timeValueForPicker * 60 + currentDate.getMinutes());

        // The picker starts at the current clock time, so it opens on "now".
        periodPicker.setCurrentMinutes(timeValueForPicker);

        // The AM/PM picker follows the current half of the day.
        if (timeZoneCalander.get(Calendar.AM_PM) == Calendar.PM) {
            delayTimeZonePicker.setValue(1);
        } else {
            delayTimeZonePicker.setValue(0);
        }


        // The trigger view replaces the pickers while the switch is on.
        final View trigger = customView.findViewById(R.id.trigger);

        final SwitchCompat controlSwitchCompat = (SwitchCompat) customView.findViewById(R.id.list_item_appliance_control_switch_switch);

        // The wash-while-away switch starts from the stored entity attribute, with false as the
        // default.
        controlSwitchCompat.setChecked(getAppliance().getEntityAttributeBoolean("Internal", "WashWhileAwayOn", false));

        // Each change updates the local entity at once and sends it to the store under its own
        // request tag.
        controlSwitchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (getAppliance() != null) {
                    getAppliance().setEntityAttributeValue("Internal", "WashWhileAwayOn", isChecked);
                }
                ApplianceDataObject dataObject = new ApplianceDataObject();
                dataObject.setAttribute("Internal", "WashWhileAwayOn", isChecked);
                mMercuryStore.setApplianceEntity(mApplianceId, "Internal", dataObject,
                        Appliance.ApplianceRequestTag.SET_WASH_WHILE_AWAY
                );
            }
        });

        // Switching to "End Time" resets the time and AM/PM to now. Switching back to a start time
        // keeps whatever was chosen.
        delayCyclePicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker numberPicker, int i, int i1) {

                Calendar timeZoneCalander = Calendar.getInstance(TimeZone.getDefault());
                Date currentDate = timeZoneCalander.getTime();
                int timeValueForPicker = currentDate.getHours() > 12 ? currentDate.getHours() - 12 : currentDate.getHours();
                timeValueForPicker = (timeValueForPicker * 60 + currentDate.getMinutes());

                // i1 is the new index, and the label at that index decides the mode.
                String val = numberPicker.getDisplayedValues()[i1];
                if (val.equalsIgnoreCase("Finish Cycle") || val.equalsIgnoreCase("End Time")) {
                    periodPicker.setCurrentMinutes(timeValueForPicker);
                    if (timeZoneCalander.get(Calendar.AM_PM) == Calendar.PM) {
                        delayTimeZonePicker.setValue(1);
                    } else {
                        delayTimeZonePicker.setValue(0);
                    }
                }
            }
        });

        // Switch on shows only the wash-while-away view and hides the pickers and cancel. Switch
        // off brings them back.
        pickerSelection.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    periodPicker.setVisibility(View.GONE);
                    delayCyclePicker.setVisibility(View.GONE);
                    delayTimeZonePicker.setVisibility(View.GONE);
                    trigger.setVisibility(View.VISIBLE);
                    resetView.setVisibility(View.GONE);
                } else {
                    periodPicker.setVisibility(View.VISIBLE);
                    delayCyclePicker.setVisibility(View.VISIBLE);
                    delayTimeZonePicker.setVisibility(View.VISIBLE);
                    trigger.setVisibility(View.GONE);
                    resetView.setVisibility(View.VISIBLE);
                }
            }
        });

    }

    /**
     * Shows the generic delay dialog with a 0 to 720 minute picker. Done sends ovens to mode
     * selection with the chosen minutes and sends the delay directly for other appliances. Reset
     * clears the picker and leaves the dialog open.
     */
    private void showDelayStartTimePicker() {

        final TimePeriodPicker periodPicker = new TimePeriodPicker(getActivity());

        // Oven timer data is loaded first if the maximum delay has not been read yet.
        if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0.0 && getAppliance().isOven(getAppliance().getDateModelKey()))
            getAppliance().getOvenTimerData();

        // This maximum is replaced by the fixed 720 on the next line, so the effective limit is 12
        // hours.
        periodPicker.setMaxMinutes((int) Appliance.MAXIMUM_DELAY_START_SECONDS / 60);

        periodPicker.setMaxMinutes(720);

        periodPicker.setMinMinutes(0);
        // Ovens and microwaves, and appliances with no valid stored delay, start at 0. Others
        // start at the stored delay minutes.
        periodPicker.setCurrentMinutes(
                getAppliance().getCategory().toString().trim().equalsIgnoreCase("OVEN") ||
                        getAppliance().getCategory().toString().trim().equalsIgnoreCase("MICROWAVE") ||
                        !getAppliance().isDelayStartMinutesValid() ? 0 :
                        getAppliance().getDelayStartMinutes().intValue());

        periodPicker.setMinutesInterval(1);

        // The Janus washer, dryer and combo and the Janus VMAX washer get the newer title, and
        // every other model gets the standard delay title.
        String delayStartTitle = !getAppliance().isJanusDryer(getAppliance().getDateModelKey())
                && !getAppliance().isJanusCombo(getAppliance().getDateModelKey())
                && !getAppliance().isJanusWasher(getAppliance().getDateModelKey())
                && !getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) ?
                getResources().getString(R.string.delay_start_title) :
                getResources().getString(R.string.set_delay_start_title_new);

        new WHPMaterialDialogBuilder(getActivity())
                .title(delayStartTitle)
                .customView(periodPicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Ovens pass the delay to mode selection, which may refuse while a cycle
                        // is running. Other appliances send it through updateDelayStartTime.
                        if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                            showSelectedMode(periodPicker.getSelectedMinutes());
                        } else {
                            updateDelayStartTime(periodPicker.getSelectedMinutes());
                        }
                        // autoDismiss is off, so Done closes the dialog itself after acting.
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Reset only clears the picker, and the dialog stays open.
                        periodPicker.clear();
                    }
                }).show();
    }

    private void showControlLockView() {
        Intent intent = ControlLockActivity.newIntent(getActivity(), mApplianceId, ControlLockFragment.ApplianceModeType.MODE_TYPE_CONTROL_LOCK);
        startActivity(intent);
    }

    /**
     * Opens the control lock screen in sabbath mode.
     */
    private void showSabbathModeView() {
        Intent intent = ControlLockActivity.newIntent(getActivity(), mApplianceId, ControlLockFragment.ApplianceModeType.MODE_TYPE_SABBATH);
        startActivity(intent);
    }

    /**
     * Opens the kitchen timer description screen, with the kitchen timer string as both title and
     * text.
     */
    private void showKitchenTimePicker() {

        Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.kitchen_timer), getString(R.string.kitchen_timer));
        startActivity(intent);
        AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed", "KitchenTimer");

    }

    /**
     * Returns the value at a position in the map's key order, which is insertion order for the
     * LinkedHashMap callers pass. Example: keys "1", "2", "3" with position 1 give the value of
     * "2".
     */
    private String getSelectedCycle(HashMap<String, String> cycleList, int positionId) {

        // A null or empty map gives "".
        if ((cycleList == null) || (cycleList.isEmpty())) {
            return "";
        }

        // A position past the end throws. onModeOrFanChosen catches it and logs it.
        return cycleList.get(cycleList.keySet().toArray()[positionId]);
    }

    /**
     * Reloads the appliance and rebuilds the rows. Progress dialogs are closed unless a demand
     * response cancel is pending. Then the feedback dialog is shown or hidden from the shadow
     * flags and the static feedbackCount.
     */
    protected void updateAppliance() {

        // The rows are rebuilt only when the reload found the appliance.
        loadAppliance();
        if (getAppliance() != null)
            setupAdapter();

        // While a cancel is pending its dialog stays open, and the DR events close it.
        if(isCancelDRApiResponseReceived) {
            dismissProgressDialogDR();
            dismissProgressDialog();
        }

        // The feedback dialog depends on both shadow flags. If either is off, any open feedback
        // dialog is dismissed.
        if (this.getAppliance().isFeedbackEnabledInDeviceShadow() &&
                this.getAppliance().isFeedbackSetRequestInDeviceShadow()) {
            final SharedPreferences.Editor editor = getWhirlpoolActivity().getSharedPreferences("FEEDBACK_SHARED_PREF", Context.MODE_PRIVATE).edit();
            // A cavity set to "Start", or a count of 0 or below, marks feedback given and resets
            // the count to 0, which leads to the dialog just below.
            if (this.getAppliance().getOvenSetOperationsFromDDM().equalsIgnoreCase("Start") || ApplianceDataConstants.feedbackCount <= 0) {
                editor.putInt("FEEDBACK_GIVEN", 1);
                editor.apply();
                feedbackValue=1;
                ApplianceDataConstants.feedbackCount=0;
            }

            // Example: count 0 shows the dialog, and showFeedbackDialog sets the count to 1. The
            // next update with the cavity not at "Start" finds 1 and hides it.
            if (ApplianceDataConstants.feedbackCount == 0)
                showFeedbackDialog();
             else
                hideFeedBackDialog();

        } else {
            hideFeedBackDialog();
        }

    }
    /**
     * Dismisses every feedback dialog that is attached to the activity's fragment manager.
     */
    private void hideFeedBackDialog() {
        List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment instanceof RequestFeedbackDialog) {
                    ((RequestFeedbackDialog)fragment).dismiss();
                }
            }
        }

    }

    /**
     * Shows the feedback request dialog once, tagged "feedback_request", with the appliance said
     * in its arguments.
     */
    private void showFeedbackDialog() {
        // Set before showing, so later updateAppliance calls do not reopen it.
        ApplianceDataConstants.feedbackCount = 1;
        final FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        // If a dialog with the tag already exists, nothing new is shown.
        Fragment prev = getActivity().getSupportFragmentManager().findFragmentByTag("feedback_request");
        ft.addToBackStack(null);
        final RequestFeedbackDialog feedbackRequestDialog = new RequestFeedbackDialog.Builder().create();
        final Bundle bundle = new Bundle();
        // The dialog reads the said from the "feedback-said-key" argument.
        bundle.putString("feedback-said-key", getAppliance().getSaid());
        feedbackRequestDialog.setArguments(bundle);

        if (prev == null) {
            feedbackRequestDialog.show(ft, "feedback_request");
        }
    }

    /**
     * Starts or stops the oven delay countdown from the shadow. It stops when the cycle is not
     * "Delaying" or the delay is 0 or less. Otherwise it seeds the countdown and starts one loop.
     */
    protected void updateDelayTimer() {
        String currentState = this.getAppliance().getOvenCycleState();
        int delayStartMinutes = this.getAppliance().getOvenDelayStartMinutes();

        // Stopping cancels the pending tick and writes 0 to the delay row.
        if (currentState == null || "Delaying".equals(currentState) == false || delayStartMinutes <= 0) {

            if (mDelayHandler != null) {

                // Removing the last posted runnable stops the loop, because each tick posts only
                // one successor.
                mDelayHandler.removeCallbacks(mDelayrunnable);
                mDelayHandler = null;
                delayView.setDelayTimerTextview(0);
            }

            // Cleared on every stop, so the next delaying state may start a fresh loop.
            isDelayTimerHanler = false;

            return;
        }


        // Seeds the value only when it has run out.
        if (mDelayTimeRemaining <= 0) {
            mDelayTimeRemaining = this.getAppliance().getOvenDelayStartMinutes();
        }

        // A loop that is already running keeps its own count. Once a loop ends by reaching 0, this
        // flag stays set until the stop branch above runs, so no new loop starts before then.
        if (isDelayTimerHanler)
            return;

        if (getAppliance() != null) {
            // Re-read just before starting, so the loop begins from the shadow value.
            mDelayTimeRemaining = this.getAppliance().getOvenDelayStartMinutes();
        }

        // Example: 3 shows 2 after one second and 1 after two. The third tick reaches 0 and posts
        // no successor.
        if (mDelayTimeRemaining > 0) {

            isDelayTimerHanler = true;
            setDelayTimetimerSecondsToView();

        }

    }

    /**
     * Posts one countdown tick a second from now on a new handler. Each tick that still has time
     * left calls this again, so the fields always hold the latest handler and runnable.
     */
    protected void setDelayTimetimerSecondsToView() {
        // The no-argument Handler uses the calling thread's looper, which is the main thread here.
        mDelayHandler = new Handler();
        mDelayrunnable = new Runnable() {
            @Override
            public void run() {

                // A stop sets the handler to null, so a tick already queued exits.
                if (mDelayHandler == null) return;

                // The value drops by 1 each second.
                mDelayTimeRemaining = mDelayTimeRemaining - 1;
                // The view is updated, and the next tick scheduled, only while the value stays
                // above 0.
                if (delayView != null && mDelayTimeRemaining > 0) {
                    delayView.setDelayTimerTextview(mDelayTimeRemaining);
                    setDelayTimetimerSecondsToView();
                }
            }
        };
        // One second between ticks.
        mDelayHandler.postDelayed(mDelayrunnable, 1000);

    }


    /**
     * Refreshes the rows without rebuilding the items list.
     */
    protected void updateUI() {
        if (mListView.getAdapter() != null) {
            ((ArrayAdapter) mListView.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * True for TimeAppliance models, which have an odometer. The odometer code casts after this
     * check.
     */
    private boolean needsOdometer() {
        return getAppliance() instanceof TimeAppliance;
    }

    /**
     * Called by the info views through DelayListener. Sends "Cancel" to the upper cavity
     * operations and shows a progress dialog that the command events close.
     */
    @Override
    public void cancelDelay() {
        showProgressDialog(R.string.loading);
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        // The cancel is written as a data object on the OvenUpperCavity entity, not as a command
        // request.
        applianceDataObject.setAttribute("OvenUpperCavity", "OpSetOperations", "Cancel");
        mMercuryStore.setApplianceDataObject(mApplianceId, applianceDataObject, Appliance.ApplianceRequestTag.CANCEL_DELAY_START);
    }


    /**
     * Recipe-only row. It is disabled and dimmed while the appliance counts as running or is
     * control locked, and a tap goes through yummlyOptionSelected.
     */
    private View getYummlyRecipesView(View convertView, ViewGroup parent) {

        OnlyYummlyListItem itemView =
                (OnlyYummlyListItem) convertView;
        if (convertView == null) {
            itemView = new OnlyYummlyListItem(getActivity());
        }

        // checkApplianceRunning also returns true when the appliance is offline.
        if (checkApplianceRunning() || getAppliance().getControlLockStatusBoolean()) {
            itemView.setEnabled(false);
            itemView.setAlpha(0.5F);
        } else {
            itemView.setEnabled(true);
            itemView.setAlpha(1.0F);
        }
        // The listener is set even on a disabled row. yummlyOptionSelected then checks the shared
        // flag before acting.
        InstrumentationCallbacks.setOnClickListenerCalled (itemView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yummlyOptionSelected();
            }
        });

        return itemView;
    }

    /**
     * Binds the scan-to-cook (position 0) or recipe (position 1) row. The position is passed by
     * the adapter, not taken from the list. Each type has its own view type, so a recycled view
     * was built with the same position.
     */
    private View scanToCookYummlyView(View convertView, int position) {
        ScanToCookListItem listItemScanToCook = (ScanToCookListItem) convertView;
        // A recycled view keeps the position it was built with.
        if (convertView == null) {
            listItemScanToCook = new ScanToCookListItem(getActivity(), null, position, getAppliance());
        }
        boolean isRunning = checkApplianceRunning();

        // Offline, running or locked rows are dimmed and lose their click listener.
        if (!getAppliance().isOnline() || isRunning || getAppliance().getControlLockStatusBoolean()) {
            listItemScanToCook.setEnabled(false);
            listItemScanToCook.setAlpha(0.5F);
            // A null listener removes the previous handler from the recycled view.
            InstrumentationCallbacks.setOnClickListenerCalled(listItemScanToCook, null);

        } else if (getAppliance().isOnline() && !isRunning) {
            listItemScanToCook.setEnabled(true);
            listItemScanToCook.setAlpha(1.0F);
            // An enabled row gets the listener that matches its position.
            activateListeners(listItemScanToCook, position);
        }
        return listItemScanToCook;
    }

    /**
     * 0 opens scan to cook and 1 opens the recipe flow. Any other position leaves the listener
     * unchanged.
     */
    private void activateListeners(ScanToCookListItem listItemScanToCook, int pos) {
        switch (pos) {
            case 0:
                InstrumentationCallbacks.setOnClickListenerCalled(listItemScanToCook, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showScanToCookActivity();
                    }
                });
                break;
            case 1:
                InstrumentationCallbacks.setOnClickListenerCalled(listItemScanToCook, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        yummlyRecipesButtonClicked();
                    }
                });
                break;
        }
    }

    /**
     * True when the appliance should be treated as busy. Offline counts as busy. A combo oven is
     * busy only when both oven and microwave run, and a double oven only when both cavities run.
     * Other ovens are busy when running, in sabbath mode or set on display. Microwaves are busy
     * when not idle. Other online categories are never busy.
     */
    private boolean checkApplianceRunning() {
        Appliance appliance = getAppliance();
        if (appliance.isOnline()) {
            if (appliance.getCategory() == Appliance.ApplianceCategory.OVEN) {
                Oven oven = (Oven) getAppliance();
                // A combo with only one side running counts as not running.
                if (appliance.isMinervaCombo()) {//Both running
                    if (oven.isApplianceRunningOven() && oven.isApplianceRunningMicrowave()) {
                        return true;
                    }
                } else if (appliance.isMinervaDouble()) {
                    // Double ovens also need both cavities running.
                    if (oven.isApplianceRunningOven() && oven.isApplianceRunningOvenLowerCavity()) {
                        return true;
                    }
                } else {
                    // Single ovens are busy when running, in sabbath mode or set on display.
                    if (oven.isApplianceRunningOven() || oven.isOvenSabbathModeEnabled()
                            || oven.isApplianceSetOnDisplay()) {
                        return true;
                    }
                }
            } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                // A microwave counts as busy whenever it is not idle.
                if (!getAppliance().getMHCModeStatusIdle()) {
                    return true;
                }
            }
            // Other online categories, and ovens that fit none of the cases above, are not busy.
            return false;
        } else {
            // Offline counts as running, which disables the recipe and scan rows.
            return true;
        }
    }

    /**
     * Binds the hood light row. The label comes from CMS with a string fallback. The shown level
     * comes from the shadow, unless a local change is pending. A tap steps the level OFF, HIGH,
     * LOW, OFF and schedules the command. The row is disabled offline or in sabbath mode.
     */
    private View getHoodLightModeView(int pos, View convertView, ViewGroup parent) {
        listItemHoodLight = (ApplianceHoodLevelListItem) convertView;
        if (convertView == null) {
            listItemHoodLight = new ApplianceHoodLevelListItem(getActivity());
        }
        String hoodLight_Text = getString(R.string.hood_light);
        // With no model key the plain resource label is shown.
        if (getAppliance() == null || getAppliance().getDateModelKey() == null) {
            listItemHoodLight.setText(WCloudUtils.getDisplayString(hoodLight_Text));
        } else {
            // The label is looked up by model key in CMS, with the resource string as default.
            hoodLight_Text = WCloudUtils.getCMSValueFromKey(getActivity(),
                    getAppliance().getDateModelKey(), "Hood_OperationSetSurfaceLight.Label",
                    hoodLight_Text);
            listItemHoodLight.setText(WCloudUtils.getDisplayString(hoodLight_Text));
        }
        listItemHoodLight.initForHoodLight();

        // A pending local change keeps the level the user chose, and consumes the shared flag.
        if (HOOD_STATUS_UPDATE_FLAG) {
            HOOD_STATUS_UPDATE_FLAG = false;
        } else {
            listItemHoodLight.setHoodLightStatus(getAppliance().getHoodLightStatus());
            statusHoodLightState = getAppliance().getHoodLightStatus();
        }
        // The click goes on the level layout, not on the whole row.
        InstrumentationCallbacks.setOnClickListenerCalled(listItemHoodLight.getListItemLevelLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The next level is shown at once, and sending waits for the debounce delay.
                statusHoodLightState = setOnlineHoodLightStatus(statusHoodLightState);
                listItemHoodLight.setHoodLightStatus(statusHoodLightState);
                // Repeated taps within 2 seconds send only the final level.
                hoodUpdateThread("Hood_OperationSetSurfaceLight");
                AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed",
                        "HoodLight_Clicked");
            }
        });
        // Offline or sabbath mode disables both the look and the click.
        if (!getAppliance().isOnline() || getAppliance().isMicrowaveSabbathModeActive()) {
            listItemHoodLight.configureDisabledView();
            listItemHoodLight.configureHoodOnClick(false);
        } else {
            listItemHoodLight.configureEnabledView();
            listItemHoodLight.configureHoodOnClick(true);
        }
        return listItemHoodLight;
    }

    /**
     * Binds the standard hood fan row, used for MHC76 models. A tap steps the speed OFF, HIGH,
     * MEDIUMHIGH, MEDIUM, LOW, OFF. Shadow reads, the pending flag and the disabled rules work as
     * for the hood light.
     */
    private View getHoodFanModeView(int pos, View convertView, ViewGroup parent) {
        listItemHoodFan = (ApplianceHoodLevelListItem) convertView;
        if (convertView == null) {
            listItemHoodFan = new ApplianceHoodLevelListItem(getActivity());
        }
        String hoodFan_Text = getString(R.string.hood_fan);
        if (getAppliance() == null || getAppliance().getDateModelKey() == null) {
            listItemHoodFan.setText(hoodFan_Text);
        } else {
            hoodFan_Text = WCloudUtils.getCMSValueFromKey(getActivity(),
                    getAppliance().getDateModelKey(), "Hood_OperationSetExhaustFanSpeed.Label",
                    hoodFan_Text);
            listItemHoodFan.setText(WCloudUtils.getDisplayString(hoodFan_Text));
        }
        listItemHoodFan.initForHoodFan();

        // Shares the one pending flag with the other hood rows.
        if (HOOD_STATUS_UPDATE_FLAG) {
            HOOD_STATUS_UPDATE_FLAG = false;
        } else {
            listItemHoodFan.setHoodFanStatus(getAppliance().getHoodFanStatus());
            statusHoodFanState = getAppliance().getHoodFanStatus();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(listItemHoodFan.getListItemLevelLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: MEDIUM steps to LOW, and LOW steps to OFF.
                statusHoodFanState = setOnlineHoodFanStatus(statusHoodFanState);
                listItemHoodFan.setHoodFanStatus(statusHoodFanState);
                hoodUpdateThread("Hood_OperationSetExhaustFanSpeed");
                AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed",
                        "HoodFan_Clicked");
            }
        });
        // Same disable rule as the hood light: offline or microwave sabbath.
        if (!getAppliance().isOnline() || getAppliance().isMicrowaveSabbathModeActive()) {
            listItemHoodFan.configureDisabledView();
            listItemHoodFan.configureHoodOnClick(false);
        } else {
            listItemHoodFan.configureEnabledView();
            listItemHoodFan.configureHoodOnClick(true);
        }
        return listItemHoodFan;
    }

    /**
     * Binds the fan row for hoods other than MHC76. It has six speeds, stepping OFF, HIGH,
     * MEDIUMHIGH, MEDIUM, MEDIUMLOW, LOW, OFF.
     */
    private View getHoodFanIndigoModeView(int pos, View convertView, ViewGroup parent) {
        listItemHoodIndigoFan = (ApplianceHoodLevelListItem) convertView;
        if (convertView == null) {
            listItemHoodIndigoFan = new ApplianceHoodLevelListItem(getActivity());
        }
        // Always uses the resource label, with no CMS lookup.
        String hoodFan_Text = getString(R.string.hood_fan);
        listItemHoodIndigoFan.setText(WCloudUtils.getDisplayString(hoodFan_Text));
        listItemHoodIndigoFan.initForHoodFanIndigo();

        if (HOOD_STATUS_UPDATE_FLAG) {
            HOOD_STATUS_UPDATE_FLAG = false;
        } else {
            listItemHoodIndigoFan.setHoodFanIndigoStatus(getAppliance().getHoodFanIndigoStatus());
            statusIndigoHoodFanState = getAppliance().getHoodFanIndigoStatus();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(listItemHoodIndigoFan.getListItemLevelLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A null status steps to OFF.
                statusIndigoHoodFanState = setOnlineIndigoHoodFanStatus(statusIndigoHoodFanState);
                listItemHoodIndigoFan.setHoodFanIndigoStatus(statusIndigoHoodFanState);
                hoodUpdateThread("Hood_OperationSetExhaustFanSpeed");
                AnalyticsHelper.logEvent("ApplianceDetailPage", "Appliance", "button_pressed",
                        "HoodFan_Clicked");
            }
        });

        if (!getAppliance().isOnline() || getAppliance().isMicrowaveSabbathModeActive()) {
            listItemHoodIndigoFan.configureDisabledView();
            listItemHoodIndigoFan.configureHoodOnClick(false);
        } else {
            listItemHoodIndigoFan.configureEnabledView();
            listItemHoodIndigoFan.configureHoodOnClick(true);
        }
        return listItemHoodIndigoFan;
    }

    /**
     * Binds the dispenser light row. A tap steps OFF, MAXIMUM, MEDIUM, OFF and schedules a
     * night-light brightness update.
     */
    private View getDispenserLight(int pos, View convertView, ViewGroup parent) {
        listItemDespenserLight = (ApplianceHoodLevelListItem) convertView;
        if (convertView == null) {
            listItemDespenserLight = new ApplianceHoodLevelListItem(getActivity());
        }
        String dispenserLight_Text = getString(R.string.dispenser_light);
        listItemDespenserLight.setText(dispenserLight_Text);
        listItemDespenserLight.initForDispenserLight();

        if (HOOD_STATUS_UPDATE_FLAG) {
            HOOD_STATUS_UPDATE_FLAG = false;
        } else {
            listItemDespenserLight.setDispenserLightStatus(getAppliance().getDispenserLight());
            statusDispenserLightState = getAppliance().getDispenserLight();
        }

        InstrumentationCallbacks.setOnClickListenerCalled(listItemDespenserLight.getListItemLevelLayout(), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: OFF steps to MAXIMUM.
                statusDispenserLightState = setOnlineDispenserLightStatus(statusDispenserLightState);
                listItemDespenserLight.setDispenserLightStatus(statusDispenserLightState);
                hoodUpdateThread("DisplaySetNightLightBrightness");
            }
        });
        // Offline disables the look only. The click is disabled only through the refrigerator
        // check below.
        if (!getAppliance().isOnline()) {
            listItemDespenserLight.configureDisabledView();
        }

        // Bella refrigerators also disable it when control locked or on a power-out spoilage
        // alert, and explicitly enable it otherwise.
        if (getAppliance().getCategory() == Appliance.ApplianceCategory.REFRIGERATOR &&
                getAppliance().isBellaRefrigerator()) {
            Refrigerator refrigerator = (Refrigerator) getAppliance();
            if (!getAppliance().isOnline() || getAppliance().getControlLockStatusBoolean() ||
                    refrigerator.isPowerOutFoodSpoilageAlertCopy()) {
                listItemDespenserLight.configureDisabledView();
                listItemDespenserLight.configureHoodOnClick(false);
            } else {
                listItemDespenserLight.configureEnabledView();
                listItemDespenserLight.configureHoodOnClick(true);
            }
        }
        return listItemDespenserLight;
    }

    /**
     * Sends the standard fan speed. The enum name is translated to the DDM enum key of the
     * attribute before sending, and an empty name is sent as is.
     */
    private void updateHoodFanStatusRequest(MicrowaveHoodFanAppliance.HoodFanStatus status) {
        if (getAppliance() != null) {
            String hoodFanStatus = status.toString();
            if (!TextUtils.isEmpty(hoodFanStatus)) {
                // The enum name is used as the lookup value, and the matching key is what gets
                // sent.
                hoodFanStatus = getAppliance().getEnumKeyFromDDM("Hood_OperationSetExhaustFanSpeed", hoodFanStatus);
            }
            ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest
                    ("Hood_OperationSetExhaustFanSpeed", hoodFanStatus);
            // This request is sent under the SET_FAN_FRESH tag.
            mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest,
                    Appliance.ApplianceRequestTag.SET_FAN_FRESH);
        }
    }

    /**
     * Same as the standard fan, using the six-speed enum and the SET_AFFRESH_STATUS tag.
     */
    private void updateIndigoHoodFanStatusRequest(MicrowaveIndigoHoodFanAppliance.HoodFanStatus status) {
        if (getAppliance() != null) {
            String hoodFanStatus = status.toString();
            if (!TextUtils.isEmpty(hoodFanStatus)) {
                hoodFanStatus = getAppliance().getEnumKeyFromDDM("Hood_OperationSetExhaustFanSpeed", hoodFanStatus);
            }
            ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest
                    ("Hood_OperationSetExhaustFanSpeed", hoodFanStatus);
            // The tag differs from the standard fan's.
            mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest, Appliance
                    .ApplianceRequestTag.SET_AFFRESH_STATUS);
        }
    }

    /**
     * Sends the hood light level. OFF maps to "0", LOW to "2" and HIGH to "4", and any other
     * status is sent by its name.
     */
    private void updateHoodLightStatusRequest(MicrowaveHoodLightAppliance.HoodLightStatus status) {
        if (getAppliance() != null) {
            String hoodLightStatus = status.toString();
            // These strings are the attribute values the command carries.
            if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.OFF)) {
                hoodLightStatus = "0";
            } else if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.LOW)) {
                hoodLightStatus = "2";
            } else if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.HIGH)) {
                hoodLightStatus = "4";
            }
            ApplianceCommandRequest applianceCommandRequest = getAppliance().setCommandRequest
                    ("Hood_OperationSetSurfaceLight", hoodLightStatus);
            mMercuryStore.sendCommand(getAppliance().getSaid(), applianceCommandRequest,
                    Appliance.ApplianceRequestTag.SET_HOOD_LIGHT_STATUS);
        }
    }

    /**
     * Writes the dispenser status name as the Sys entity's night-light brightness, through a data
     * object rather than a command.
     */
    private void updateDispenserLightStatusRequest(DespenserLightAppliance.DespenserLightStatus status) {
        ApplianceDataObject applianceDataObject = new ApplianceDataObject();
        if (getAppliance() != null) {
            // The status name itself is written as the value.
            applianceDataObject.setAttribute("Sys", "DisplaySetNightLightBrightness", status
                    .toString());
            mMercuryStore.setApplianceDataObject(getAppliance().getId(), applianceDataObject,
                    Appliance.ApplianceRequestTag.SET_AFFRESH_STATUS);
        }
    }

    // Sends the hood/dispenser command after a short delay; a newer click replaces the pending one.
    private void hoodUpdateThread(final String HOOD_TYPE) {
        // A new call cancels the pending command, sets the flag that keeps local levels, and posts
        // a runnable that sends the current status for the given attribute after 2 seconds.
        // Example: two taps 1 second apart send one command, 2 seconds after the second tap.
        try {
            // Cancels the command that has not been sent yet, so only the latest level goes out.
            if (hoodUpdateThread != null) {
                hoodUpdateThread.removeCallbacksAndMessages(null);
                hoodUpdateThread = null;
            }
            // Set before posting, so a rebuild during the wait keeps the level the user chose.
            HOOD_STATUS_UPDATE_FLAG = true;
            hoodUpdateThread = new Handler();
            // The runnable reads the status field when it runs, not when it was posted, so it
            // sends the latest choice.
            hoodUpdateThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (HOOD_TYPE.equals("Hood_OperationSetSurfaceLight")) {
                        updateHoodLightStatusRequest(statusHoodLightState);
                    } else if (HOOD_TYPE.equals("Hood_OperationSetExhaustFanSpeed")) {
                        // The fan attribute is shared, so the model decides whether the standard
                        // or the six-speed status is sent.
                        if (getAppliance().isMHC76(getAppliance().getDateModelKey())) {
                            updateHoodFanStatusRequest(statusHoodFanState);
                        } else {
                            updateIndigoHoodFanStatusRequest(statusIndigoHoodFanState);
                        }
                    } else if (HOOD_TYPE.equals("DisplaySetNightLightBrightness")) {
                        updateDispenserLightStatusRequest(statusDispenserLightState);
                    }
                    // Set again after sending, so the next rebind keeps the local level instead of
                    // reading a shadow that may not have updated yet.
                    HOOD_STATUS_UPDATE_FLAG = true;
                }
            }, 2000L);
        } catch (Exception e) {
            // Failures are only logged.
            Timber.e("WhirlpoolFragment", e.getMessage());
        }
    }

    /**
     * Next standard fan speed, stepping down from HIGH and wrapping from OFF back to HIGH. An
     * unlisted status gives OFF.
     */
    public MicrowaveHoodFanAppliance.HoodFanStatus setOnlineHoodFanStatus(MicrowaveHoodFanAppliance
                                                                                  .HoodFanStatus status) {
        if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.OFF)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.HIGH;
        } else if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.LOW)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.OFF;
        } else if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUM)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.LOW;
        } else if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUMHIGH)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUM;
        } else if (status.equals(MicrowaveHoodFanAppliance.HoodFanStatus.HIGH)) {
            return MicrowaveHoodFanAppliance.HoodFanStatus.MEDIUMHIGH;
        }
        return MicrowaveHoodFanAppliance.HoodFanStatus.OFF;
    }

    /**
     * Next six-speed fan speed, with the same step-down and wrap as the standard fan. Null or
     * unlisted gives OFF.
     */
    public MicrowaveIndigoHoodFanAppliance.HoodFanStatus setOnlineIndigoHoodFanStatus(MicrowaveIndigoHoodFanAppliance
                                                                                              .HoodFanStatus status) {
        if (status == null) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.HIGH;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.LOW)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMLOW)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.LOW;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUM)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMLOW;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMHIGH)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUM;
        } else if (status.equals(MicrowaveIndigoHoodFanAppliance.HoodFanStatus.HIGH)) {
            return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.MEDIUMHIGH;
        }
        return MicrowaveIndigoHoodFanAppliance.HoodFanStatus.OFF;
    }

    /**
     * Next light level: OFF to HIGH, HIGH to LOW, LOW to OFF. Anything else gives OFF.
     */
    public MicrowaveHoodLightAppliance.HoodLightStatus setOnlineHoodLightStatus(MicrowaveHoodLightAppliance
                                                                                        .HoodLightStatus status) {
        if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.OFF)) {
            return MicrowaveHoodLightAppliance.HoodLightStatus.HIGH;
        } else if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.LOW)) {
            return MicrowaveHoodLightAppliance.HoodLightStatus.OFF;
        } else if (status.equals(MicrowaveHoodLightAppliance.HoodLightStatus.HIGH)) {
            return MicrowaveHoodLightAppliance.HoodLightStatus.LOW;
        }
        return MicrowaveHoodLightAppliance.HoodLightStatus.OFF;
    }

    /**
     * Next dispenser light level: OFF to MAXIMUM, MAXIMUM to MEDIUM, MEDIUM to OFF. Anything else
     * gives OFF.
     */
    public DespenserLightAppliance.DespenserLightStatus setOnlineDispenserLightStatus
            (DespenserLightAppliance.DespenserLightStatus status) {
        if (status.equals(DespenserLightAppliance.DespenserLightStatus.OFF)) {
            return DespenserLightAppliance.DespenserLightStatus.MAXIMUM;
        } else if (status.equals(DespenserLightAppliance.DespenserLightStatus.MEDIUM)) {
            return DespenserLightAppliance.DespenserLightStatus.OFF;
        } else if (status.equals(DespenserLightAppliance.DespenserLightStatus.MAXIMUM)) {
            return DespenserLightAppliance.DespenserLightStatus.MEDIUM;
        }
        return DespenserLightAppliance.DespenserLightStatus.OFF;
    }

    /**
     * Binds the kitchen timer row. The title comes from CMS or a resource string. A tap opens the
     * timer options unless the appliance is control locked. The row is enabled by category and
     * hidden while a timer is running.
     */
    private View getKitchenTimerView(final int position, View convertView, ViewGroup parent) {
        KitchenTimerListItemView view = (KitchenTimerListItemView) convertView;
        if (view == null) {
            view = new KitchenTimerListItemView(getActivity());
        }
        String cmsKey;
         // With a model key the CMS label is used, with the attribute name as default. Otherwise
         // the resource string is used.
         if (getAppliance() != null && getAppliance().getDateModelKey() != null) {
             cmsKey = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(),
                    "KitchenTimer01_SetOperations.Label", "KitchenTimer01_SetOperations");
            view.setTitle(WCloudUtils.getDisplayString(cmsKey));
        } else {
            cmsKey = getString(R.string.kitchen_timer);
            view.setTitle(getString(R.string.kitchen_timer));
        }

        // Final copy so the info button handler can use it as the title.
        final String cmsValue = cmsKey;

        KitchenTimerListItemView kitchenTimerView = view;

        // Needs a TemperatureAndTimeAppliance.
        kitchenTimerView.setupKitchenTime((TemperatureAndTimeAppliance) getAppliance());

        // The lock status is checked when tapped, so locking after the bind still blocks the tap.
        InstrumentationCallbacks.setOnClickListenerCalled(kitchenTimerView, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(getAppliance().getControlLockStatusBoolean() == false) {
                    AnalyticsHelper.logEvent("ApplianceDetailPage",
                            "Appliance",
                            "button_pressed",
                            "KitchenTimer");
                    final Intent intent2 = ApplianceOptionsActivity.newIntent(getActivity(), mApplianceId,
                            ApplianceOptionsActivity.ApplianceOptionsViewType.KITCHEN_TIMER);
                    startActivity(intent2);
                }
            }
        });

        // Hidden, though it still gets a click handler below.
        kitchenTimerView.getInfoButton().setVisibility(View.GONE);

        InstrumentationCallbacks.setOnClickListenerCalled(kitchenTimerView.getInfoButton(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, cmsValue, getString(R.string.kitchen_timer));
                startActivity(intent);
            }
        });



        final boolean enabled;


        // Ovens and microwaves check the oven special modes. Every other category checks the
        // general special mode.
        switch (getAppliance().getCategory().toString()) {
            case "OVEN": {
                enabled = isKitchenTimerEnabled();
                break;
            }
            case "MICROWAVE": {
                enabled = isKitchenTimerEnabled();
                break;
            }
            default: {
                // Online and not in a special mode.
                enabled = getAppliance().isOnline() && !getAppliance().isSpecialModeEnabled();
                break;
            }
        }

        kitchenTimerView.setEnabled(enabled);

        // A control-locked appliance shows the disabled look even though the row itself may be
        // enabled.
        if (enabled && !getAppliance().getControlLockStatusBoolean()) {
            kitchenTimerView.configureEnabledView();
        } else{
            kitchenTimerView.configureDisabledView();
        }

        String kitchenTimerStatus = getAppliance().getKitchenTimerStatus();

        // A status containing "Running" hides this row.
        if (kitchenTimerStatus != null && kitchenTimerStatus.contains("Running")) {
            kitchenTimerView.setVisibility(View.GONE);
        } else{
            kitchenTimerView.setVisibility(View.VISIBLE);
        }

        return kitchenTimerView;
    }

    /**
     * Builds the combined recipe and scan-to-cook row and decides, through the static
     * shouldShowScantoCook flag, whether its options act. A new item is built on each call, and
     * convertView is not reused.
     */
    private View getNewYummlyParentView(int position, View convertView, ViewGroup parent, final ApplianceItemElement applianceItemElement) {
        // The hook may return a subclass item with its own behaviour.
        YummlylistItem yummlyListItem = getYummlyViewItem(applianceItemElement);

        // The header and separator show when the element at this position in a fresh element list
        // has an extra.
        if(getApplianceItemElements() != null && getApplianceItemElements().get(position).mExtra != null) {
            yummlyListItem.getlistItemExtraHeader().setVisibility(View.VISIBLE);
            yummlyListItem.getlistItemSeperator().setVisibility(View.VISIBLE);
        }

        try {
            // Reset to true on each bind, then cleared below when the row should be disabled.
            shouldShowScantoCook = true;

            Appliance foundAppliance = getAppliance();
            // && binds tighter than ||. The row is disabled when offline in the United States,
            // when a recipe from the recipe app is active or running in the upper cavity, when
            // either cavity is running, when control lock is on, or when the oven is set on
            // display.
            if("United States".equalsIgnoreCase(ApplianceDetailFragment.country) && !foundAppliance.isOnline() ||
                    foundAppliance.ifRecipeIsFromYummly() || foundAppliance.ifRecipeRunningInUpperCavity()
                    || foundAppliance.isApplianceRunningOvenLowerCavity() || foundAppliance.isApplianceRunningOven() || foundAppliance.isControlLockEnabled()
                    || ((foundAppliance.getOvenSetOperations() != null) && foundAppliance.getOvenSetOperations().equalsIgnoreCase("SetOnDisplay") )){
                yummlyListItem.setClickable(false);
                yummlyListItem.setEnabled(false);
                yummlyListItem.configureItemViewClick(false);
                yummlyListItem.setAlpha((float) 0.3);
                yummlyListItem.configureDisabledView();
                InstrumentationCallbacks.setOnClickListenerCalled(yummlyListItem, null);
                // With the flag false, both option callbacks ignore taps.
                shouldShowScantoCook = false;
            }
        } catch (Exception e){
            e.getMessage();
        }

        return yummlyListItem;
    }

    /**
     * Called by the recipe row. It acts only when the last bind allowed it.
     */
    @Override
    public void yummlyOptionSelected() {
        if (shouldShowScantoCook) {
            yummlyRecipesButtonClicked();
        }
    }

    /**
     * Same gate as yummlyOptionSelected.
     */
    @Override
    public void scanToCookOptionSelected() {
        if (shouldShowScantoCook) {
            showScanToCookActivity();
        }
    }

    /**
     * Delegates to the sabbath switch hook, so vacation rows built this way look like sabbath
     * switches.
     */
    private View getVacationModeView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        return getSabathModeSwitch(applianceItemElement);
    }

    /**
     * Rows with fixed English labels. They reuse the recycled view when there is one.
     */
    private View getSabathModeSwitchView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        ApplianceDetailListItem view = (ApplianceDetailListItem) convertView;
        if (view == null) {
            view = new ApplianceDetailListItem(getActivity());
        }
        view.setText("Sabbath Mode");

        return view;
    }

    private View getLockModeSwitchView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        ApplianceDetailListItem view = (ApplianceDetailListItem) convertView;
        if (view == null) {
            view = new ApplianceDetailListItem(getActivity());
        }
        view.setText("Control Lock");
        view.setNextArrowVisible();

        return view;
    }

    private View getPartyModeSwitchView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        ApplianceDetailListItem view = ( ApplianceDetailListItem) convertView;
        if(view == null) {
            view = new ApplianceDetailListItem(getActivity());
        }
        view.setText("Party Mode");
        view.setNextArrowVisible();
        view.getInfoButton().setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(view.getInfoButton(), new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                final Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.party_mode), getString(R.string.party_mode_desc));
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Minerva party mode row: shows "On" and is always disabled. Only its info button acts.
     */
    private View getPartyModeMinervaTextView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        final ApplianceDetailListItem view = (ApplianceDetailListItem)convertView;
        final ApplianceDetailListItem partyModeView;
        if(view == null) {
            partyModeView = new ApplianceDetailListItem(getActivity());
        } else{
            partyModeView = view;
        }
        // The value is the fixed text "On".
        partyModeView.getTextViewValue().setText("On");
        partyModeView.setText("Party Mode");
        partyModeView.setNextArrowVisible();

        if(getAppliance().isOnline() == false){
            partyModeView.configureDisabledView();
        }

        // Applied whatever the state, so the offline check above makes no difference.
        partyModeView.configureDisabledView();

        partyModeView.getInfoButton().setVisibility(View.VISIBLE);
        InstrumentationCallbacks.setOnClickListenerCalled(partyModeView.getInfoButton(), new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                final Intent intent2 = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.party_mode),getString(R.string.party_mode_desc));
                startActivity(intent2);
            }
        });
        return partyModeView;
    }

    /**
     * Delegates to the control button hook, so subclasses decide how the row looks.
     */
    private View getControlButtonView(View convertView, ViewGroup parent, ApplianceItemElement applianceItemElement) {
        return getControlButton(applianceItemElement);
    }

    /**
     * Temperature dialog for Bella refrigerators, with fridge, freezer and deli tabs. Each tab has
     * a picker filled from the ruleset in the current unit. Save sends only the compartments whose
     * chosen internal value differs from the current one. Other refrigerators do nothing here.
     */
    private void showValuesPicker(final Refrigerator refrigerator) {
        // Only Bella models have the ruleset lists this dialog needs.
        if (refrigerator.isBellaRefrigerator()) {
            // During a power-out spoilage alert, a message is shown and the pickers are not
            // opened.
            if(refrigerator.isPowerOutFoodSpoilageAlertCopy()){
                new WHPMaterialDialogBuilder(getActivity())
                        .title(R.string.cmd_seq_ack_failure_temp_compartments)
                        .positiveText(R.string.ok)
                        .show();
                return;
            }
            // autoDismiss is off, so save and cancel dismiss it themselves.
            final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.select_bella_picker, false).cancelable(true)
                    .autoDismiss(false).show();

            // Fahrenheit unless the unit is "DegreesC" or "C".
            if (!TextUtils.equals(getAppliance().getTemperatureUnitsString(), "DegreesC") && !TextUtils.equals(getAppliance().getTemperatureUnitsString(), "C")) {

                hashMapListFridge = refrigerator.getRulesetBellaTemeratureAttribute("Refrigerator", "F");
                hashMapListFreezer = refrigerator.getRulesetBellaTemeratureAttribute("Freezer", "F");
                hashMapListDeli = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Pantry", "F");
                // The recommended value is the first recommended entry's display value, with
                // quotes removed. An empty recommended list would throw here.
                bellaFridgeRecomended = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Refrigerator", "F").get(0).get("displayValue").replace("\"", "");
                bellaFreezerRecomended = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Freezer", "F").get(0).get("displayValue").replace("\"", "");

            } else {
                hashMapListFridge = refrigerator.getRulesetBellaTemeratureAttribute("Refrigerator", "C");
                hashMapListFreezer = refrigerator.getRulesetBellaTemeratureAttribute("Freezer", "C");
                hashMapListDeli = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Pantry", "C");
                bellaFridgeRecomended = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Refrigerator", "C").get(0).get("displayValue").replace("\"", "");
                bellaFreezerRecomended = refrigerator.getRulesetBellaTemeratureRecommendedAttribute("Freezer", "C").get(0).get("displayValue").replace("\"", "");
            }

            View dialogView = dialog.getCustomView();
            final TextView cancel = (TextView) dialogView.findViewById(R.id.cancel_dialog_button);
            final TextView save = (TextView) dialogView.findViewById(R.id.save_dialog_button);

            final TextView tabFridge = (TextView) dialogView.findViewById(R.id.number_picker_fridge_tab);
            final TextView tabFreezer = (TextView) dialogView.findViewById(R.id.number_picker_freezer_tab);
            final TextView tabDeli = (TextView) dialogView.findViewById(R.id.number_picker_deli_tab);

            dialogView.findViewById(R.id.number_picker_measure_title);
            final TextView defaultTitle = (TextView) dialogView.findViewById(R.id.number_picker_default_measure_title);
            cancel.setText(R.string.cancel);
            cancel.setVisibility(View.VISIBLE);
            cyclePickerFridge = (NumberPickerView) dialogView.findViewById(R.id.number_picker_values);
            cyclePickerFreezer = (NumberPickerView) dialogView.findViewById(R.id.number_picker_values_2);
            cyclePickerDeli = (NumberPickerView) dialogView.findViewById(R.id.number_picker_values_3);
            cyclePickerFridge.setWrapSelectorWheel(false);
            cyclePickerFreezer.setWrapSelectorWheel(false);
            cyclePickerDeli.setWrapSelectorWheel(false);


            // The fridge selection starts as the current temperature, which save then converts as
            // if it were a display value.
            selectTabValueFridge = String.valueOf(refrigerator.getTemperatureCurrentRefrigerator());

            // Save resolves each compartment to an internal value, parses it, clears the
            // selections, and sends a command containing only the compartments that changed.
            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // An empty selection falls back to the system temperature. Otherwise the
                    // display value is converted to its internal value, which is "" when nothing
                    // matches.
                    if (selectTabValueFridge.isEmpty()) {
                        selectTabValueFridge = String.valueOf(refrigerator.getSystemTemperatureCurrentRefrigerator());
                    } else {
                        // Example: display "36" with internal "2" in the list gives "2".
                        selectTabValueFridge = getDisplayValuesInternalValue(selectTabValueFridge, hashMapListFridge);

                    }
                    if (selectTabValueFreezer.isEmpty()) {
                        selectTabValueFreezer = String.valueOf(refrigerator.getSystemTemperatureCurrentFreezer());
                    } else {
                        selectTabValueFreezer = getDisplayValuesInternalValue(selectTabValueFreezer, hashMapListFreezer);
                    }

                    // The deli selection already holds an internal value, so it is used as is.
                    if (selectTabValueDeli.isEmpty()) {
                        selectTabValueDeli = String.valueOf(refrigerator.getSystemTemperatureCurrentPantry());
                    } else {
                        selectTabValueDeli = selectTabValueDeli;
                    }

                    // Fallbacks that apply only when a value is still empty after conversion.
                    Integer fridgeMax = 5;
                    Integer freezerMax = 10;
                    Integer pantryMax = 0;

                    // A non-numeric value would throw here, since nothing catches it.
                    if (!selectTabValueFridge.isEmpty()) {
                        fridgeMax = Integer.parseInt(selectTabValueFridge);
                    }
                    if (!selectTabValueFreezer.isEmpty()) {
                        freezerMax = Integer.parseInt(selectTabValueFreezer);
                    }
                    if (!selectTabValueDeli.isEmpty()) {
                        pantryMax = Integer.parseInt(selectTabValueDeli);
                    }
                    Integer maxRefrigerator = 0;
                    Integer maxFreezer = 0;
                    Integer maxPenatry = 0;


                    // Current targets from the system. The command below is compared against
                    // these.
                    Integer system_fridge_max = refrigerator.getSystemTemperatureCurrentRefrigerator();
                    Integer sysytem_freezer_max = refrigerator.getSystemTemperatureCurrentFreezer();
                    Integer system_pantry_max = refrigerator.getSystemTemperatureCurrentPantry();

                    // Selections are cleared, so the next dialog starts fresh.
                    selectTabValueFridge = "";
                    selectTabValueFreezer = "";
                    selectTabValueDeli = "";

                    // Only compartments whose target differs from the current value are sent
                    ApplianceCommandRequest setTempCMD = new ApplianceCommandRequest();
                    // The command is built by hand with the said and setAttributes headers.
                    setTempCMD.setHeaderAttribute("said", refrigerator.getSaid());
                    setTempCMD.setHeaderAttribute("command", "setAttributes");
                    // Example: system freezer 10 and chosen 10 sends nothing for the freezer.
                    // Chosen 12 sends Freezer_OpSetTargetTemp 12.
                    if (!sysytem_freezer_max.equals(freezerMax)) {
                        setTempCMD.setBodyAttribute("Freezer_OpSetTargetTemp", freezerMax);
                    }
                    if (!system_fridge_max.equals(fridgeMax)) {
                        setTempCMD.setBodyAttribute("Refrigerator_OpSetTargetTemp", fridgeMax);
                    }
                    if (!system_pantry_max.equals(pantryMax)) {
                        setTempCMD.setBodyAttribute("Pantry_OpSetTargetTemp", pantryMax);
                    }
                    // Sent even when nothing changed, in which case the request carries only its
                    // headers.
                    mMercuryStore.sendCommand(refrigerator.getSaid(), setTempCMD, Appliance.ApplianceRequestTag.SET_TEMP_COMPARTMENTS);

                }
            });

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });


            // Fridge and freezer pickers list display values, and the deli picker lists labels.
            final String[] dPickerFridge = getDisplayValues(hashMapListFridge);
            final String[] dPickerFreezer = getDisplayValues(hashMapListFreezer);
            final String[] dPickerDeli = getBellaDisplayValues(hashMapListDeli);

            // Current system temperatures turned into display values, used to preselect the
            // pickers.
            int df = getDisplayValue(String.valueOf(refrigerator.getSystemTemperatureCurrentFreezer()), hashMapListFreezer);
            int df1 = getDisplayValue(String.valueOf(refrigerator.getSystemTemperatureCurrentRefrigerator()), hashMapListFridge);
            // The deli preselection uses the internal value directly.
            int deliDrawer = refrigerator.getSystemTemperatureCurrentPantry();


            // Fridge
            cyclePickerFridge.setDisplayedValues(dPickerFridge);
            // The index of the matching display value, or 0 when there is none.
            cyclePickerFridge.setValue(getSelectedIndex(dPickerFridge, df1));

            // Freezer
            cyclePickerFreezer.setDisplayedValues(dPickerFreezer);
            cyclePickerFreezer.setValue(getSelectedIndex(dPickerFreezer, df));

            //Delidrawer
            cyclePickerDeli.setDisplayedValues(dPickerDeli);
            // The deli index is found in the internal value list, which has the same order as the
            // labels.
            cyclePickerDeli.setValue(getSelectedIndex(getPantryInternalValues(hashMapListDeli), deliDrawer));

            // The fridge tab is shown first.
            cyclePickerFridge.setVisibility(View.VISIBLE);
            cyclePickerFreezer.setVisibility(View.GONE);
            cyclePickerDeli.setVisibility(View.GONE);

            // The title shows the recommended fridge value with a degree sign.
            defaultTitle.setText("Recommended" + " (" + bellaFridgeRecomended + "°)");

            tabFridge.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The tapped tab is highlighted and the others are reset.
                    setTabTitle(tabFridge, tabFreezer, tabDeli, tabFridge);

                    // Opening the tab with no selection picks the first listed value, so saving
                    // without scrolling sends that value.
                    if (dPickerFridge.length > 0 ) {
                        if(selectTabValueFridge.isEmpty())
                            selectTabValueFridge = dPickerFridge[0];
                    }
                    defaultTitle.setText("Recommended" + " (" + bellaFridgeRecomended + "°)");
                    cyclePickerFridge.setVisibility(View.VISIBLE);
                    cyclePickerFreezer.setVisibility(View.GONE);
                    cyclePickerDeli.setVisibility(View.GONE);
                }
            });

            tabFreezer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    setTabTitle(tabFridge, tabFreezer, tabDeli, tabFreezer);
                    if (dPickerFreezer.length > 0 ) {
                        if(selectTabValueFreezer.isEmpty())
                            selectTabValueFreezer = dPickerFreezer[0];
                    }
                    defaultTitle.setText("Recommended" + " (" + bellaFreezerRecomended + "°)");
                    cyclePickerFridge.setVisibility(View.GONE);
                    cyclePickerFreezer.setVisibility(View.VISIBLE);
                    cyclePickerDeli.setVisibility(View.GONE);
                }
            });

            tabDeli.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View arg0) {
                    // The deli tab has no recommended title.
                    setTabTitle(tabFridge, tabFreezer, tabDeli, tabDeli);
                    defaultTitle.setText("");

                    cyclePickerFridge.setVisibility(View.GONE);
                    cyclePickerFreezer.setVisibility(View.GONE);
                    cyclePickerDeli.setVisibility(View.VISIBLE);
                }
            });


            // Scrolling stores the display value, and save converts it.
            cyclePickerFridge.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    selectTabValueFridge = dPickerFridge[newVal];

                }
            });
            cyclePickerFreezer.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    selectTabValueFreezer = dPickerFreezer[newVal];

                }
            });
            cyclePickerDeli.setOnValueChangedListener(new NumberPickerView.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPickerView picker, int oldVal, int newVal) {
                    // The deli label is turned into its internal value right away, using the
                    // refrigerator's unit.
                    selectTabValueDeli = getDeliDrawerLabelInternalValue(dPickerDeli[newVal], refrigerator.getTemperatureUnitsString());

                }
            });
        }
    }

    /**
     * Index of the first string equal to the number written as text, or 0 when none matches.
     * Example: ["34","36","38"] with 36 gives 1.
     */
    private int getSelectedIndex(String[] stringArray, int selectIndex) {
        for (int i = 0; i < stringArray.length; i++) {
            if (TextUtils.equals(stringArray[i], String.valueOf(selectIndex))) {
                return i;
            }
        }

        // No match selects the first entry.
        return 0;
    }

    /**
     * Internal values with quotes removed, in list order, which matches the order of the label
     * array.
     */
    private String[] getPantryInternalValues(List<HashMap<String, String>> hashMapLi) {

        String[] displayValues = new String[hashMapLi.size()];
        for (int i = 0; i < displayValues.length; i++) {
            displayValues[i] = hashMapLi.get(i).get("internalValue").toString().replace("\"", "");
        }

        return displayValues;
    }

    /**
     * Resets all three tabs to the hint colour on white, then highlights the chosen one with white
     * text on the primary colour.
     */
    private void setTabTitle(TextView fridgeTab, TextView freezerTab, TextView deliTab, TextView setTab) {

        // API 23 and later read colours through ContextCompat. Older versions use the resource
        // call.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            fridgeTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.signup_hint_color));
            freezerTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.signup_hint_color));
            deliTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.signup_hint_color));
            fridgeTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            freezerTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));
            deliTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.white));

            setTab.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
            setTab.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.branding_color_primary));
        } else {
            fridgeTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
            freezerTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
            deliTab.setTextColor(getResources().getColor(R.color.signup_hint_color));
            fridgeTab.setBackgroundColor(getResources().getColor(R.color.white));
            freezerTab.setBackgroundColor(getResources().getColor(R.color.white));
            deliTab.setBackgroundColor(getResources().getColor(R.color.white));

            setTab.setTextColor(getResources().getColor(R.color.white));
            setTab.setBackgroundColor(getResources().getColor(R.color.branding_color_primary));
        }
    }

    /**
     * Display values with quotes removed, in list order.
     */
    private String[] getDisplayValues(List<HashMap<String, String>> hashMapLi) {

        String[] displayValues = new String[hashMapLi.size()];
        for (int i = 0; i < displayValues.length; i++) {
            displayValues[i] = hashMapLi.get(i).get("displayValue").toString().replace("\"", "");
        }

        return displayValues;
    }

    /**
     * Returns the display value, as an int, of the first entry whose internal value equals str, or
     * 0 when none matches. Example: an entry with internal "2" and display "36" gives 36 for "2".
     */
    private int getDisplayValue(String str, List<HashMap<String, String>> hashMapLi) {


        for (int i = 0; i < hashMapLi.size(); i++) {

            // The inner loop repeats the same test once per map entry and does not change the
            // result.
            for (int j = 0; j < hashMapLi.get(i).size(); j++) {
                if (hashMapLi.get(i).get("internalValue").equals(str)) {
                    return Integer.parseInt(hashMapLi.get(i).get("displayValue"));
                }

            }
        }

        return 0;
    }

    /**
     * Reverse of getDisplayValue: returns the internal value of the first entry whose display
     * value equals str, or "".
     */
    private String getDisplayValuesInternalValue(String str, List<HashMap<String, String>> hashMapLi) {


        for (int i = 0; i < hashMapLi.size(); i++) {

            for (int j = 0; j < hashMapLi.get(i).size(); j++) {
                if (hashMapLi.get(i).get("displayValue").equals(str)) {
                    return hashMapLi.get(i).get("internalValue");

                }

            }
        }

        // An empty result makes save fall back to the compartment defaults.
        return "";
    }


    /**
     * Reuses or builds the dishwasher energy row, then refreshes its odometer.
     */
    protected View getEnergyUsageView(View view, ViewGroup parent) {
        DishWasherEnergyUsageListItemView dishWasherEnergyUsageListItemView = (DishWasherEnergyUsageListItemView) view;
        if (dishWasherEnergyUsageListItemView == null) {
            dishWasherEnergyUsageListItemView = getEnergyUsage();
        }
        updateEnergyUsageView(dishWasherEnergyUsageListItemView);
        return dishWasherEnergyUsageListItemView;
    }

    /**
     * Static row inflated from its layout. Nothing in it depends on the appliance.
     */
    protected View getEstimatedCycleView(View convertView, ViewGroup parent) {
        View simpleView = convertView;
        if (simpleView == null) {
            simpleView = LayoutInflater.from(getActivity()).inflate(R.layout.list_item_estimated_cycle_dishwasher, parent, false);
        }


        return simpleView;
    }

    /**
     * Power usage row with fixed readings set in getPowerUsage and here.
     */
    protected View getPowerUsageView(View view, ViewGroup parent) {
        EnergyUsageListItemView energyUsageListItemView = (EnergyUsageListItemView) view;
        if (energyUsageListItemView == null) {
            energyUsageListItemView = getPowerUsage();
        }
        energyUsageListItemView.setOdometerContainer(20);
        return energyUsageListItemView;
    }

    /**
     * New energy row with the shared energy id, filled from the dishwasher odometer.
     */
    protected DishWasherEnergyUsageListItemView getEnergyUsage() {
        DishWasherEnergyUsageListItemView dishWasherEnergyUsageListItemView = new DishWasherEnergyUsageListItemView(getActivity());
        dishWasherEnergyUsageListItemView.setId(R.id.energy_usage_view);
        updateEnergyUsageView(dishWasherEnergyUsageListItemView);
        return dishWasherEnergyUsageListItemView;
    }

    /**
     * New power row with fixed readings and the water usage label.
     */
    protected EnergyUsageListItemView getPowerUsage() {
        EnergyUsageListItemView energyUsageListItemView = new EnergyUsageListItemView(getActivity());
        energyUsageListItemView.setId(R.id.energy_usage_view);
        energyUsageListItemView.setRealTimePowerReading(50);
        energyUsageListItemView.setOdometerContainerText(R.string.water_usage);
        energyUsageListItemView.setOdometerContainer(20);
        return energyUsageListItemView;

    }

    /**
     * Sets the dishwasher odometer only for TimeAppliance models.
     */
    private void updateEnergyUsageView(DishWasherEnergyUsageListItemView dishWasherEnergyUsageListItemView) {
        if (needsOdometer()) {
            dishWasherEnergyUsageListItemView.setOdometerContainer(((TimeAppliance) getAppliance()).getDishWasherOdometer());
        }
    }

    /**
     * Replenishment rows come from the overridable hooks, and the recycled view is not used.
     */
    private View getAmazonSetupView(View view, ViewGroup parent, ApplianceItemElement item) {

        return getAmazonSetUp(item);
    }

    private View getAmazonRestView(View view, ViewGroup parent, ApplianceItemElement item) {
        return getAmazonReset(item);
    }

    private View getAmazonOrderManageView(View view, ViewGroup parent, ApplianceItemElement item) {
        return getAmazonOrderManageSetUp(item);
    }

    /**
     * Reuses or builds the oven energy row, then refreshes its values.
     */
    private View getOvenEnergyUsageView(View view, ViewGroup parent) {
        OvenEnergyUsageListItemView oveEnergyUsageListItemView = (OvenEnergyUsageListItemView) view;
        if (oveEnergyUsageListItemView == null) {
            oveEnergyUsageListItemView = getOvenEnergyUsage();
        }
        updateOvenEnergyUsageView(oveEnergyUsageListItemView);
        return oveEnergyUsageListItemView;
    }

    /**
     * Every branch gives the same result: online and not in an oven special mode.
     */
    public boolean isKitchenTimerEnabled() {
        if (getAppliance().isMinervaOven(getAppliance().getDateModelKey())) {
            return getAppliance().isOnline() && !getAppliance().isSpecialModeEnabledOven();
        } else if (getAppliance().isMHC76(getAppliance().getDateModelKey())) {
            return getAppliance().isOnline() && !getAppliance().isSpecialModeEnabledOven();
        } else {
            return getAppliance().isOnline() && !getAppliance().isSpecialModeEnabledOven();
        }
    }

    /**
     * Subclasses with several cavities override this. The default is the top cavity.
     */
    protected OvenDetailFragment.SelectedOvenCavity getSelectedOvenCavity() {
        //by default selected oven cavity is top cavity
        return OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP;
    }

    /**
     * Clears the assign-task tap, so a history count that arrives after coming back does not open
     * the dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        sAssignTaskClick = false;
    }

    /**
     * The appliance shown. It may be null before loadAppliance or when the store has no such
     * appliance.
     */
    protected abstract Appliance getAppliance();

    /**
     * Called by loadAppliance with the store's copy.
     */
    protected abstract void setAppliance(Appliance appliance);


    /**
     * Called on every setupAdapter and by several row builders at bind time, so it should return
     * the same rows in the same order as the items list.
     */
    protected abstract List<ApplianceItemElement> getApplianceItemElements();

    /**
     * Fallback for row types the adapter switch does not handle.
     */
    protected abstract View getApplianceItemView(ApplianceItemElement item, View v, ViewGroup parent);

    /**
     * Socket callback that copies pushed entity values into the appliance's shadow, then updates
     * the store and broadcasts a refresh. Appliances not in the store are ignored. A batch
     * containing real-time power skips the refresh, even when it has other keys too.
     */
    @Override
    public void updateApplianceDeviceShadow(Appliance mAppliance, ApplianceAttributeData applianceAttributeData) {
        try {
            // Membership in the store list is decided by the list's equality check.
            if (!mMercuryStore.getAppliances().contains(mAppliance))
                return;
            // Stays true when the said does not match, so the store is still updated and the
            // refresh still sent.
            boolean shouldUpdate = true;
            final Map<String, String> entities = applianceAttributeData.getEntities();

            String applianceSaid = applianceAttributeData.getApplianceSaid();
            // Only the appliance the push names gets its values copied.
            if (mAppliance.getSaid().equals(applianceSaid)) {
                Iterator it = entities.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry pair = (Map.Entry) it.next();
                    // Keys missing from the shadow are ignored. No new attributes are added.
                    AttributeValues attribute = mAppliance.getDeviceShadow().getAttributes().get(pair.getKey());
                    if (attribute != null)
                        attribute.setValue((String) pair.getValue());
                    // real-time power updates do not refresh the appliance list
                    if (pair.getKey().toString().equalsIgnoreCase("XCat_PowerStatusRealTimePower"))
                        shouldUpdate = false;
                }
            }
            // The broadcast reaches every subscriber, including this fragment, which then calls
            // updateAppliance.
            if (shouldUpdate) {
                mMercuryStore.updateAppliance(mAppliance);
                EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
            }
        } catch (Exception e) {
            // Any failure is logged and the push is dropped.
            Timber.e(WhirlpoolFragment.class.getSimpleName(), e.getMessage());
        }

    }

    /**
     * A ruleset result is turned into a general refresh.
     */
    public void onEvent(LoadApplianceRulesetResultsCreationsSuccessMessage message) {
        EventBusHelper.postMessage(new AllAppliancesUpdatedMessage());
    }

    /**
     * Handles the results of the Yummly connection dialog and the Play Store dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // 111 comes back from the link dialog and 222 from the store dialog. Any result other than
        // BUTTON_NEGATIVE counts as agreement.
        super.onActivityResult(requestCode, resultCode, data);
        // Link dialog: if the recipe app is installed, link the accounts with a progress dialog.
        // Otherwise offer the store page through the 222 dialog.
        if (requestCode == 111) {
            if (resultCode != AlertDialog.BUTTON_NEGATIVE) {
                // Installation is checked again, because the dialog may have stayed open for a
                // while.
                if (appInstalledOrNot()) {
                    showProgressDialog(R.string.please_wait, true);
                    mYummlyMercuryStore.linkWhrWithYummlyAccount();
                } else {
                    String message = getString(R.string.visit_the_appstore_body);
                    WhirlpoolAlertDialogFragment appStoreDialog = new WhirlpoolAlertDialogFragment.Builder(this.getActivity())
                            .setTitle(R.string.visit_the_appstore_title)
                            .setMessage(message)
                            .setPositiveButtonTitle(R.string.ok_allow)
                            .setNegativeButtonTitle(R.string.dont_allow)
                            .build();

                    // The store dialog reports back with request code 222.
                    appStoreDialog.setTargetFragment(this, 222);
                    appStoreDialog.show(getFragmentManager(), "playstore");
                }
            }
        } else if (requestCode == 222) {
            // Store dialog: agreeing opens the recipe app's store listing.
            if (resultCode != AlertDialog.BUTTON_NEGATIVE) {
                // If the first store link cannot be handled, a second one without the language
                // parameter is tried.
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.yummly.android&hl=en")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.yummly.android")));
                }
            }
        }
    }

    /**
     * Entry to the recipe app. Without collaboration, the link dialog is offered, but only when a
     * primary member exists. With collaboration, the app opens by deep link, or the store page is
     * offered when the app is missing.
     */
    private void yummlyRecipesButtonClicked() {

        // The collaboration status is read from local account state.
        if (!mAccountManager.getLocalYummlyCollaborationStatus()) {

            // Without a primary member the tap does nothing.
            if (mAccountManager.getPrimaryMember() != null) {
                String message = getString(R.string.link_yummly_confirmation);
                WhirlpoolAlertDialogFragment appStoreDialog = new WhirlpoolAlertDialogFragment.Builder(this.getActivity())
                        .setTitle(R.string.connect_with_yummly_title)
                        .setMessage(message)
                        .setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();

                // The answer arrives in onActivityResult with code 111.
                appStoreDialog.setTargetFragment(this, 111);
                appStoreDialog.show(getFragmentManager(), "link_yummly");
            }

        } else {
            // An installed app is opened directly.
            if (appInstalledOrNot()) {

                deeplinkToYummly();

            } else {
                String message = getString(R.string.visit_the_appstore_body);
                WhirlpoolAlertDialogFragment appStoreDialog = new WhirlpoolAlertDialogFragment.Builder(this.getActivity())
                        .setTitle(R.string.visit_the_appstore_title)
                        .setMessage(message)
                        .setPositiveButtonTitle(R.string.ok_allow)
                        .setNegativeButtonTitle(R.string.dont_allow)
                        .build();

                appStoreDialog.setTargetFragment(this, 222);
                appStoreDialog.show(getFragmentManager(), "playstore");
            }
        }
    }

    /**
     * Opens the recipe app's service login with the primary member's email and a token, wrapped in
     * a redirect link that also names the app package and a minimum version. Any failure is logged
     * and nothing opens.
     */
    private void deeplinkToYummly() {
        try {
            Member primaryMember = mAccountManager.getPrimaryMember();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // The inner login URI is built first and then encoded as a parameter of the outer
            // link.
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("https");
            builder.authority("www.yummly.com");
            builder.appendPath("servicelogin");
            builder.appendQueryParameter("service", "whr-wcloud");
            // The email is lowercased. A missing member throws, which the catch logs.
            builder.appendQueryParameter("username", primaryMember.getmEmail().toLowerCase());
            // May be null when no token exists, and the parameter is then added as given.
            builder.appendQueryParameter("token", getToken());
            // The whole inner URI is encoded, so its query survives as one parameter.
            intent.setData(Uri.parse("https://cp7hr.app.goo.gl/?link=" + Uri.encode(builder.build().toString()) + "&apn=com.yummly.android&amv=111&utm_source=whrapp"));
            getActivity().startActivity(intent);

        } catch (Exception e) {
            // Failures are only logged.
            Timber.e(WhirlpoolFragment.class.getSimpleName(), e.getMessage());
        }


    }

    /**
     * Returns the refresh token, or the client token when there is no refresh token, or null when
     * neither exists. If an exception is thrown, whatever was read before it is returned.
     */
    protected String getToken() {
        String accessToken = null;
        try {
            // The token manager is reached statically through the live web service.
            accessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.REFRESH);
            if (accessToken == null) {
                accessToken = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.CLIENT);
            }
            // Neither token type is present.
            if (accessToken == null) {
                Timber.e("No access token found.");
                return null;
            }
        } catch (Exception e) {
            Timber.e(WhirlpoolFragment.class.getSimpleName(), e.getMessage());
        }
        return accessToken;
    }

    /**
     * ArrayAdapter over the shared items list that turns each type into its own view. Builders and
     * the click handlers they install live here and call back into the fragment.
     */
    class ApplianceAdapter extends ArrayAdapter<ApplianceItemElement> {

        /**
         * Resource 0 is fine because getView is overridden and never inflates a default layout.
         */
        public ApplianceAdapter() {
            // The same list instance as the fragment's items, so refills in setupAdapter show up
            // here.
            super(getActivity(), 0, items);
        }

        /**
         * The ordinal is the view type, so a recycled view always comes from a row of the same
         * type, which makes the casts in the builders valid.
         */
        @Override
        public int getItemViewType(int position) {
            ApplianceItemElement elem = items.get(position);
            return elem.getType().ordinal();
        }

        /**
         * One view type per enum constant. Adding a constant updates the count automatically.
         */
        @Override
        public int getViewTypeCount() {
            return ApplianceItemType.values().length;
        }
        /**
         * Sends each row type to its builder. Several builders ignore convertView and build a new
         * view, and the running kitchen timer returns one shared view.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ApplianceItemElement applianceItemElement = getItem(position);
            switch (applianceItemElement.getType()) {
                case INFO:
                    convertView = getApplianceInfoView(convertView);
                    break;

                case BUY_SUPPLIES:
                    convertView = getBuySuppliesView(convertView, parent);
                    break;
                case LIVE_LOOKIN_CTO:
                    convertView=getLiveLookInView(convertView);
                    break;
                case FEEDBACK_CTO:
                    convertView=giveFeedback(convertView);
                    break;
                case DELI_DRAWER:
                    convertView = getDeliDrawer(convertView, parent);
                    break;
                case FAVORITE_FILL:
                    convertView = getFavoriteFill(convertView, parent);
                    break;

                case STATUS:
                    convertView = getStatusButtonView(convertView, parent);
                    break;
                case SMART_TIP:
                    // Null smart tip strings from the subclass make the row fall back to the
                    // favourite fill view.
                    if (getSmartTipResId() != null && getSmartTipTitleResId() != null) {
                        convertView = getSmartTipView(convertView, parent);
                    } else {
                        // Without a smart tip the row falls back to the favorite-fill view
                        convertView = getFavoriteFill(convertView, parent);
                    }
                    break;
                case DELAY_START:
                    convertView = getDelayStartView(position, convertView, parent);

                    break;
                case START_COOK_TIMER:
                    convertView = getStartCookTimerView(position, convertView, parent);
                    break;
                case MEAT_PROBE:
                    convertView = getMeatProbeView(position, convertView, parent);
                    break;
                // This builder ignores convertView and returns the cached view.
                case KITCHEN_TIMER_RUNNING_VIEW:
                    convertView = getKitchenTimerRunningView(convertView, parent, position);
                    break;

                case KITCHEN_TIMER:
                    convertView = getKitchenTimerView(position, convertView, parent);
                    break;
                case PREFERENCES:
                    convertView = getPreferencesView(position, convertView, parent);
                    break;
                case PRODUCT_MANUAL:
                    convertView = getProductsManualView(position, convertView, parent);
                    break;
                case SERVICE_SUPPORT:
                    convertView = getServiceAndSupportView(position, convertView, parent);
                    break;
                case CYCLES:
                    convertView = getCycleSelectionView(position, convertView, parent);
                    break;

                case TREAT_A_STAIN:
                    convertView = getStainGuideView(position, convertView, parent);
                    break;

                case ASSIGN_A_TASk:
                    convertView = getAssignATaskView(position, convertView, parent);
                    break;
                case COMBO_CYLES:
                    convertView = getComboCycleSelectionView(position, convertView, parent);
                    break;
                case DISHWASHER_CYCLES:
                    convertView = getDishwasherCycleSelectionView(position, convertView, parent);
                    break;
                case AC_SETTINGS:

                    convertView = getAirConditionSettingsSelectionView(position, convertView, parent);
                    break;
                case MODE_DETAILS:
                    // MODE_DETAILS extras are attribute name strings, and the element is passed
                    // along for the click handlers.
                    convertView = getModeeSelectionView(position, convertView, (String) getItem(position).mExtra,getItem(position));
                    break;

                case UTILITY_CYCLE:

                    convertView = getUtilityCycleSelectionView(convertView);

                    break;

                case TEMPHUMADITY:
                    convertView = getTempHumadityInfoView(convertView, parent, applianceItemElement);
                    break;
                case SCHEDULAR:
                    convertView = getSchedularSelectionView(position, convertView, parent);
                    break;
                case AC_FAN:
                    convertView = getAC_FanSelectionView(position, convertView, parent);

                    break;
                case AC_MODE:

                    convertView = getAC_ModeSelectionView(position, convertView, parent);

                    break;

                case SELECT_MODE:
                    convertView = getSelectModeView(position, convertView, parent);
                    break;
                case SABBATH_MODE:
                    convertView = getSabathModeView(position, convertView, parent);
                    break;
                case QUITE_MODE:
                    convertView = getQuiteModeView(position, convertView, parent);
                    break;
                case VACATION_MODE:
                    convertView = getVacationModeView(position, convertView, parent);
                    break;
                case CONTROL_LOCK:
                    convertView = getControlLockModeView(position, convertView, parent);
                    break;

                case LOCK_MODE:
                    convertView = getLockModeSwitchView(convertView, parent,
                            applianceItemElement);
                    break;
                case PARTY_MODE:
                    // Minerva ovens get the always-disabled "On" row. Both variants are
                    // ApplianceDetailListItem, so recycling between them works.
                    if (getAppliance().isMinervaOven(getAppliance().getDateModelKey()))
                        convertView = getPartyModeMinervaTextView(convertView, parent,
                                applianceItemElement);
                    else
                        convertView = getPartyModeSwitchView(convertView, parent,
                                applianceItemElement);
                    break;
                case COMPOSTER_INFO:
                    convertView = getComposterElementInfoView(convertView, parent,
                            applianceItemElement);
                    break;
                case COMPOSTER_CYCLE_INFO:
                    convertView = getComposterElementCycleInfoView(convertView, parent,
                            applianceItemElement);
                    break;

                case CONTROL_SWITCH:
                    convertView = getControlSwitchView(position, convertView, parent,
                            applianceItemElement);
                    break;

                case GIVE_FEEDBACK:
                    convertView = getFeedbackSwitchView(position, convertView, parent,
                            applianceItemElement);
                    break;
                case CONTROL_BUTTON:
                    convertView = getControlButtonView(convertView, parent,
                            applianceItemElement);
                    break;
                case GIVE_FEEDBACK_LABLE:
                    convertView = getFeedbackSwitchView(position, convertView, parent,
                            applianceItemElement);
                    break;

                // The burner list view is also kept in the burnerTimerView field.
                case BURNER_VIEW:
                    convertView = getBurnerView(convertView, parent, position);

                    break;

                case SCAN_TO_COOK:
                    convertView = getScanToCookView(position, convertView, parent);
                    break;

                case YUMMLY_RECIPES_SCAN_TO_COOK:
                    convertView = getNewYummlyParentView(position, convertView, parent,
                            applianceItemElement);
                    break;

                // Burner timers reuse the cycle row, which shows the burner label for LOKI
                // appliances.
                case BURNER_TIMER:
                    convertView = getCycleSelectionView(position, convertView, parent);
                    break;
                case DISHWASHER_DELAY_START:
                    convertView = getDishwasherDelayStartView(position, convertView,
                            parent);
                    break;

                // The fixed positions pick the scan-to-cook or recipe behaviour in
                // scanToCookYummlyView.
                case SCANTOCOOK:
                    convertView = scanToCookYummlyView(convertView, 0);
                    break;
                case YUMMLY_RECIPES:
                    convertView = scanToCookYummlyView(convertView, 1);

                    break;

                case OVEN_LIGHT:
                    convertView = getOvenLightView(position, convertView, parent,
                            applianceItemElement);
                    break;


                case HOOD_LIGHT:
                    convertView = getHoodLightModeView(position, convertView, parent);
                    break;

                case HOOD_FAN:
                    // MHC76 uses the standard fan row and other hoods use the six-speed row. Both
                    // are the same view class.
                    if (getAppliance().isMHC76(getAppliance().getDateModelKey()))
                        convertView = getHoodFanModeView(position, convertView, parent);
                    else
                        convertView = getHoodFanIndigoModeView(position, convertView,
                                parent);
                    break;
                case AMAZON_ORDER_MANAGE:
                    convertView = getAmazonOrderManageView(convertView, parent,
                            applianceItemElement);
                    break;
                case AMAZON_RESET:
                    convertView = getAmazonRestView(convertView, parent, applianceItemElement);
                    break;
                case AMAZON_SETUP:
                    convertView = getAmazonSetupView(convertView, parent,
                            applianceItemElement);
                    break;
                case DISPENSER_LIGHT:
                    convertView = getDispenserLight(position, convertView, parent);
                    break;
                case ENERGY_USAGE_OVEN:
                    convertView = getOvenEnergyUsageView(convertView, parent);
                    break;
                case ENERGY_USAGE:
                    convertView = getEnergyUsageView(convertView, parent);
                    break;
                case ESTIMATED_CYCLE:
                    convertView = getEstimatedCycleView(convertView, parent);
                    break;
                case POWER_USAGE:
                    convertView = getPowerUsageView(convertView, parent);
                    break;
                // Types not handled in the switch are built by the subclass.
                default:
                convertView = getApplianceItemView(applianceItemElement, convertView,
                        parent);
        }
        return convertView;
    }
        /**
         * Composter info row. Door info and lid lock rows show a single message with no title. Any
         * other extra shows the care title and tips. A null extra leaves a recycled view's text as
         * it was.
         */
        protected View getComposterElementInfoView(View convertView, ViewGroup parent, ApplianceItemElement element) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail_smart_tip, parent, false);
            }
            TextView infoTextView = (TextView) convertView.findViewById(R.id.list_item_appliance_detail_smart_tip_detail);
            TextView titleTextView = (TextView) convertView.findViewById(R.id.list_item_appliance_detail_smart_tip_title);
            // The extra is compared with operation attribute names.
            if(element.mExtra != null) {
                if(element.mExtra.equals("OperationSetDoorInfo")) {
                    titleTextView.setVisibility(View.GONE);
                    infoTextView.setText( getString(R.string.txt_notify_text_start_operation));
                    convertView.setVisibility(View.VISIBLE);
                }
                else if(element.mExtra.equals("OperationSetLidLockInfo")){
                    titleTextView.setVisibility(View.GONE);
                    infoTextView.setText( getString(R.string.txt_notify_text_cancel_operation));
                    convertView.setVisibility(View.VISIBLE);
                }
                else {
                    // The title is only set here. The other branches hide it but never show it
                    // again, so a recycled view keeps the hidden title.
                    titleTextView.setText(getString(R.string.every_day_care));
                    infoTextView.setText( getString(R.string.composter_care_tips_details));
                    convertView.setVisibility(View.VISIBLE);
                }
            }
            return convertView;
        }

        /**
         * Cycle info version: the same three messages as the info row, with no title view.
         */
        protected View getComposterElementCycleInfoView(View convertView, ViewGroup parent, ApplianceItemElement element) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_composter_cycle_info_tip, parent, false);

            }

            TextView infoTextView = (TextView) convertView.findViewById(R.id.list_item_appliance_detail_cycle_info);

            // A null extra leaves the view untouched.
            if(element.mExtra != null)
              {
                if(element.mExtra.equals("OperationSetDoorInfo"))
                {
                    infoTextView.setText( getString(R.string.txt_notify_text_start_operation));
                    convertView.setVisibility(View.VISIBLE);
                }
                else if(element.mExtra.equals("OperationSetLidLockInfo")){
                    infoTextView.setText( getString(R.string.txt_notify_text_cancel_operation));
                    convertView.setVisibility(View.VISIBLE);
                }
                else{
                    infoTextView.setText( getString(R.string.composter_care_tips_details));
                    convertView.setVisibility(View.VISIBLE);
                }
              }

            return convertView;
        }

        /**
         * Binds the air conditioner temperature and humidity row. Plus and minus buttons are
         * enabled according to power, mode and submode compatibility. Current values are shown,
         * and each tap steps a target and sends it at once.
         */
        protected View  getTempHumadityInfoView(View view, ViewGroup parent, ApplianceItemElement item) {

            View infoView;
            // The view is inflated only when there is nothing to recycle.
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());


                infoView = inflater.inflate(R.layout.list_item_appliance_air_conditioner_temp_humadity, parent, false);
            } else {
                infoView = view;
            }

            final TextView mInfo_layout_temperature_temp_value_text_view = (TextView) infoView.findViewById(R.id.info_layout_temperature_temp_value_text_view);
            // Kept in a field for access outside this builder.
            minfo_layout_temperature_based_appliance_layout_top=(LinearLayout) infoView.findViewById(R.id.info_layout_temperature_based_appliance_layout_top);
            TextView currentTempText = (TextView) infoView.findViewById(R.id.info_layout_temperature_current_temp_value_text_view);

            final TextView mInfo_layout_temperature_humadity_value_text_view = (TextView) infoView.findViewById(R.id.info_layout_temperature_humadity_value_text_view);
            TextView currentHumadityText = (TextView) infoView.findViewById(R.id.info_layout_temperature_current_humadity_value_text_view);
            TextView tempSymbolText = (TextView) infoView.findViewById(R.id.list_item_temperature_appliance_humadity_temp_symbol_textview);

            final ImageView icPlusTemp=(ImageView)infoView.findViewById(R.id.info_layout_images_temp_plus_imageview);
            final ImageView icPlusHum=(ImageView)infoView.findViewById(R.id.info_layout_images_humadity_plus_imageview);
            final  ImageView icMinusTemp=(ImageView)infoView.findViewById(R.id.info_layout_images_temp_minus_imageview);
            final  ImageView icMinusHum=(ImageView)infoView.findViewById(R.id.info_layout_images_humadity_minus_imageview);

            infoView.findViewById(R.id.info_layout_temperature_based_appliance_temp_container);
            infoView.findViewById(R.id.info_layout_temperature_based_appliance_humadity_container);

            // Offline or powered off: all four buttons are dimmed and disabled.
            if (!getAppliance().isOnline() || !getAppliance().isPowerOn()) {

                infoView.setClickable(false);
                icPlusTemp.setAlpha(0.5f);
                icMinusTemp.setAlpha(0.5f);
                icPlusHum.setAlpha(0.5f);
                icMinusHum.setAlpha(0.5f);
                icPlusTemp.setEnabled(false);
                icMinusTemp.setEnabled(false);
                icPlusHum.setEnabled(false);
                icMinusHum.setEnabled(false);
            } else {
                // They are dimmed first, then the checks below set the final alpha and enabled
                // state.
                icPlusTemp.setAlpha(0.5f);
                icMinusTemp.setAlpha(0.5f);
                icPlusHum.setAlpha(0.5f);
                icMinusHum.setAlpha(0.5f);
                infoView.setClickable(true);

                // The six-sense mode is preferred for the compatibility lookup, as elsewhere.
                boolean tempIncompatible = false;

                // The check runs against the target temperature attribute in the current settings.
                if (!sixSenseModeValue.isEmpty()){
                    tempIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(),
                            sixSenseModeValue, getAppliance(), "Sys_OpSetTargetTemp", modeSettingList);
                }else{
                    tempIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(),
                            getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", modeSettingList);
                }

                // A temperature that is incompatible with the mode disables both temperature
                // buttons.
                if (tempIncompatible){
                    icPlusTemp.setAlpha(0.5f);
                    icMinusTemp.setAlpha(0.5f);
                    icPlusTemp.setEnabled(false);
                    icMinusTemp.setEnabled(false);
                }else {
                    // The turbo submode can also lock the temperature.
                    String mSubMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");

                    // This check is keyed by said rather than model key, unlike the mode check.
                    if( WCloudUtils.checkIncompitableForSubmodes(getContext(),getAppliance().getSaid(),
                            getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", mSubMode, modeSettingList)){
                        icPlusTemp.setAlpha(0.5f);
                        icMinusTemp.setAlpha(0.5f);
                        icPlusTemp.setEnabled(false);
                        icMinusTemp.setEnabled(false);
                    }
                    else{
                        icPlusTemp.setAlpha(1.0f);
                        icMinusTemp.setAlpha(1.0f);
                        icPlusTemp.setEnabled(true);
                        icMinusTemp.setEnabled(true);
                    }


                    /**
                     * Eco submode incompatibility
                     */

                    mSubMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetEcoModeEnabled");

                    // Eco mode, when on, can disable the temperature buttons even after the turbo
                    // check enabled them.
                    if(null != mSubMode && mSubMode.equalsIgnoreCase("1")) {
                        if (WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(),
                                getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetTemp", mSubMode, modeSettingList)) {
                            icPlusTemp.setAlpha(0.5f);
                            icMinusTemp.setAlpha(0.5f);
                            icPlusTemp.setEnabled(false);
                            icMinusTemp.setEnabled(false);
                        }
                    }
                }


                // Humidity checks only mode compatibility. Submodes are not consulted.
                boolean HumIncompatible = false;
                if (!sixSenseModeValue.isEmpty()){
                    HumIncompatible= WCloudUtils.checkIncompitableForAttr(getContext(),getAppliance().getDateModelKey(),
                            sixSenseModeValue, getAppliance(),"Sys_OpSetTargetHumidity",modeSettingList);
                }
                else {
                    HumIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(),
                            getAppliance().getSelectedMode(), getAppliance(), "Sys_OpSetTargetHumidity", modeSettingList);
                }



                // Incompatible humidity disables only the humidity buttons.
                if (HumIncompatible){
                    icPlusHum.setAlpha(0.5f);
                    icMinusHum.setAlpha(0.5f);
                    icPlusHum.setEnabled(false);
                    icMinusHum.setEnabled(false);
                }else {
                    icPlusHum.setAlpha(1.0f);
                    icMinusHum.setAlpha(1.0f);
                    icPlusHum.setEnabled(true);
                    icMinusHum.setEnabled(true);
                }
            }

            // Without a valid reading, "--" is shown and the symbol cleared. The plus and minus
            // taps then fail to parse and do nothing.
            if (getAppliance().hasValidTemperatureHumadity()) {
                mInfo_layout_temperature_humadity_value_text_view.setText(String.valueOf(getAppliance().getTemperatureCurrentHumadity()));
            } else {
                mInfo_layout_temperature_humadity_value_text_view.setText(getResources().getString(R.string.double_dash));
                tempSymbolText.setText("");
            }

            // The shown target temperature is also kept in selectedTemp for range lookups.
            if (getAppliance().hasValidTemperatureAirConditioner()) {
                int temp = getAppliance().getSystemTemperatureCurrentAirConditioner();
                // Kept as text, as setEnumValueForTempHumadity expects.
                selectedTemp= String.valueOf(temp);
                mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format, temp));
            } else {
                mInfo_layout_temperature_temp_value_text_view.setText(""+ getResources().getString(R.string.double_dash));
            }

            // The current reading is labelled with a fixed " C".
            if(getAppliance().hasValidTDisplayemperatureAirConditioner()){
                currentTempText.setText("Current Temp: "+ getAppliance().getSystemDisplayTemperatureCurrentAirConditioner()+getResources().getString(R.string.degrees_symbol)+ " C" );
            }
            if(getAppliance().hasValidDisplayTemperatureHumadity()){
                currentHumadityText.setText("Current Humidity: "+ getAppliance().getSystemDisplayTemperatureCurrentHumadity()+"%");
            }



            // Parses the shown temperature, drops its last character (the symbol), raises it by 1
            // up to maxTemp and sends ten times the value. Example: "24°" becomes 25 and sends
            // 250.
            icPlusTemp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A shown "--" loses its last character, fails to parse and returns
                        // without sending.
                        updatedTemp= Integer.parseInt(mInfo_layout_temperature_temp_value_text_view.getText().toString().substring(0, mInfo_layout_temperature_temp_value_text_view.getText().toString().length() - 1) );
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The bound is checked before stepping, so the highest value sent is maxTemp.
                    if(updatedTemp<maxTemp){
                        updatedTemp++;
                        selectedTemp= String.valueOf(updatedTemp);
                        mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format,updatedTemp));
                         // The target is sent in tenths, as the range lookup divides by 10.
                         request=  getAppliance().setCommandRequest("Sys_OpSetTargetTemp",updatedTemp*10);
                        mMercuryStore.sendCommand(getAppliance().getSaid(),request, Appliance.ApplianceRequestTag.SET_TEMP );

                    }
                }
            });

            // The same as plus, stepping down by 1 while above minTemp.
            icMinusTemp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        updatedTemp= Integer.parseInt(mInfo_layout_temperature_temp_value_text_view.getText().toString().substring(0, mInfo_layout_temperature_temp_value_text_view.getText().toString().length() - 1) );
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Example: with minTemp 16, 17 steps to 16 and a further tap is refused.
                    if(updatedTemp>minTemp){
                        updatedTemp--;
                        selectedTemp= String.valueOf(updatedTemp);
                        mInfo_layout_temperature_temp_value_text_view.setText(getResources().getString(R.string.degrees_format,updatedTemp));
                        request=  getAppliance().setCommandRequest("Sys_OpSetTargetTemp",updatedTemp*10);
                        mMercuryStore.sendCommand(getAppliance().getSaid(),request, Appliance.ApplianceRequestTag.SET_TEMP );

                    }
                }
            });

            // Humidity steps by 5. The whole text is parsed, since it has no symbol.
            icPlusHum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // A shown "--" fails to parse and the tap is ignored.
                        updatedTemp= Integer.parseInt(mInfo_layout_temperature_humadity_value_text_view.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // The bound is checked before adding 5. With max 70, 65 becomes 70 and a
                    // further tap is refused, while an off-step 68 would become 73.
                    if(updatedTemp<maxHumidity){
                        // The new value is shown and sent as is, without scaling.
                        updatedTemp= updatedTemp+5;
                        mInfo_layout_temperature_humadity_value_text_view.setText(""+updatedTemp);

                        request=  getAppliance().setCommandRequest("Sys_OpSetTargetHumidity",updatedTemp);
                        mMercuryStore.sendCommand(getAppliance().getSaid(),request, Appliance.ApplianceRequestTag.SET_HUMADITY );

                    }
                }
            });

            // The same as plus, stepping down by 5 while above minHumidity.
            icMinusHum.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        updatedTemp= Integer.parseInt(mInfo_layout_temperature_humadity_value_text_view.getText().toString());
                    } catch (NumberFormatException e) {
                        return;
                    }
                    // Example: with min 40, 45 becomes 40 and a further tap is refused.
                    if(updatedTemp>minHumidity){
                        updatedTemp= updatedTemp-5;
                        mInfo_layout_temperature_humadity_value_text_view.setText(""+updatedTemp);

                        request=  getAppliance().setCommandRequest("Sys_OpSetTargetHumidity",updatedTemp);
                        mMercuryStore.sendCommand(getAppliance().getSaid(),request, Appliance.ApplianceRequestTag.SET_HUMADITY );

                    }
                }
            });

            return infoView;
        }


        /* Get the KITCHEN TIMER view from the cache, create it if necessary */
        private View getKitchenTimerRunningView(View view, ViewGroup parent, int i) {
            // One timer view is cached for the whole fragment and returned for every position; the
            // recycled view passed in is ignored. A disabled cached view is rebuilt once the timer
            // is enabled again.
            if (mKitchenTimerRunningView == null || (!mKitchenTimerRunningView.isEnabled() && isKitchenTimerEnabled())) {
                mKitchenTimerRunningView = new KitchenTimerRunningView(getContext());
            }

            // Remaining seconds are read again on every bind, so the text follows the shadow.
            mKitchenTimeSeconds = getAppliance().getKitchenTimeRemaining();
            mKitchenTimerRunningView.setKitchenTimerTextview(mKitchenTimeSeconds);

            // Hidden, though it still gets a click handler.
            mKitchenTimerRunningView.getInfoButton().setVisibility(View.GONE);
            mKitchenTimerRunningView.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(),
                            mApplianceId, getString(R.string.kitchen_timer), getString(R.string.kitchen_timer));
                    startActivity(intent);
                }
            });

            // A tap opens the kitchen timer options.
            mKitchenTimerRunningView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = ApplianceOptionsActivity.newIntent(getActivity(),
                            mApplianceId, ApplianceOptionsActivity.ApplianceOptionsViewType.KITCHEN_TIMER);
                    startActivity(intent);
                }
            });

            // The element is marked enabled whatever the timer state.
            getItem(i).setEnabled(true);
            boolean isKitchenTimerEnabled = isKitchenTimerEnabled();
            mKitchenTimerRunningView.setEnabled(isKitchenTimerEnabled);
            // The disabled styling is applied only when the timer is disabled. A fresh view is built
            // above when the timer becomes enabled again.
            if(!isKitchenTimerEnabled) {
                mKitchenTimerRunningView.configureDisabledView();
            }

            // The same cached view is returned for every position.
            return mKitchenTimerRunningView;
        }

        /**
         * Binds the top info view. A new one is built from the factory only when there is nothing
         * to recycle. Listeners are then wired by view class, and the appliance is set last.
         */
        private View getApplianceInfoView(View convertView) {
            ApplianceInfoView infoView = (ApplianceInfoView) convertView;
            // Building also needs a known category. Without one, a null infoView fails at
            // setAppliance below.
            if (infoView == null && getAppliance() != null && getAppliance().getCategory() != null) {
                // Ovens pass the selected cavity to the factory. Every other category uses the
                // two-argument factory call.
                if (getAppliance().getCategory() == Appliance.ApplianceCategory.OVEN) {
                    infoView = ApplianceInfoViewFactory.getView(getContext(), getAppliance(), getSelectedOvenCavity());
                } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {

                    infoView = ApplianceInfoViewFactory.getView(getContext(), getAppliance());
                } else {

                    infoView = ApplianceInfoViewFactory.getView(getContext(), getAppliance());
                }


            }

            // TimeInfoView supports both demand response opt-out and cancelling the delay.
            if (infoView instanceof TimeInfoView) {
                timeInfoView = (TimeInfoView) infoView;

                // Opt-out shows a progress dialog, marks the cancel as pending and asks the store
                // to cancel demand response.
                timeInfoView.setOptOutBtnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {



                        // The dialog stays open until the cancel success or failure event.
                        showProgressDialogDR();

                        // Set before the request, so updateAppliance does not close the dialog
                        // meanwhile.
                        setCancelDrResponseReceived(false);

                        // The first device id is used when present, otherwise the second one.
                        mMercuryStore.cancelDemandResponse(getAppliance().getM2mArrayentDeviceId() == null ? getAppliance().getM2mIBMDeviceId() : getAppliance().getM2mArrayentDeviceId());

                    }
                });

                // Cancelling the delay sends a delay time of 0.
                timeInfoView.setCancelDelayButtonClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // 0 minutes times 60 gives 0, which clears the delay.
                        updateDishwasherDelayStartTime(0);
                    }
                });
            } else if (infoView instanceof TemperatureAndTimeInfoView) {
                // Oven info views report delays back to this fragment and show the selected
                // cavity.
                TemperatureAndTimeInfoView view = ((TemperatureAndTimeInfoView) infoView);
                // The fragment's cancelDelay handles their cancel action.
                view.setDelayListener(ApplianceDetailFragment.this);
                view.setSelectedOvenCavity(getSelectedOvenCavity());
            }
            else if (infoView instanceof TemperatureAndTimeInfoViewMicrowave) {
                // Microwave info views report delays the same way, with no cavity.
                TemperatureAndTimeInfoViewMicrowave view = ((TemperatureAndTimeInfoViewMicrowave) infoView);
                view.setDelayListener(ApplianceDetailFragment.this);

            }
          else if (infoView instanceof TemperatureInfoView) {
                ((TemperatureInfoView) infoView).onClickModify(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The refrigerator modify action opens the compartment dialog, which needs
                        // a Refrigerator.
                        showValuesPicker((Refrigerator) getAppliance());
                    }
                });
            }

            // Set last, so the view draws with its listeners already in place.
            infoView.setAppliance(getAppliance());
            return infoView;
        }


        /**
         * Buy supplies row. The divider is hidden for replenishment-eligible appliances,
         * dishwashers, fabric care and CTO ovens. CTO ovens also show a border.
         */
        private View getBuySuppliesView(View convertView, ViewGroup parent) {
            ApplianceBuySuppliesListItem infoView = (ApplianceBuySuppliesListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceBuySuppliesListItem(getContext());
            }

            // Replenishment eligibility is checked before category.
            if(getAppliance().isEligibleForAmazondrs()){
                infoView.setVisibilityOfDivider(false);
            }
            else if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                infoView.setVisibilityOfDivider(false);
            }
            else if(getAppliance().getCategory().equals(Appliance.ApplianceCategory.FABRIC_CARE)){
                infoView.setVisibilityOfDivider(false);
            }
            else if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.CTO_OVEN)){
                infoView.setVisibilityOfDivider(false);
                infoView.setBorderViewVisible();

            }
            else {
                // Every other category shows the divider.
                infoView.setVisibilityOfDivider(true);
            }
            infoView.setNextArrowVisible();
            String text = getString(R.string.buy_supplies);
            infoView.setText(text);
            return infoView;
        }

        /**
         * Live look-in row. It is enabled only when online, and a tap opens the video screen for
         * the appliance said. For CTO ovens the info button opens a description while the
         * appliance is online.
         */
        private View getLiveLookInView(View convertView) {
            ApplianceDetailListItem infoView = (ApplianceDetailListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceDetailListItem(getContext());
            }

            infoView.setNextArrowVisible();
            infoView.setInfoButtonClickable(true);
            // Uses the appliance kept statically by the activity.
            if(ApplianceDetailActivity.mAppliance.getCategory().equals(Appliance.ApplianceCategory.CTO_OVEN))
            {
                infoView.setInfoButtonVisibility(true);
                infoView.setInfoButtonClickable(true);
                InstrumentationCallbacks.setOnClickListenerCalled(infoView.getInfoButton(), new View.OnClickListener() {
                    @Override
                    public void onClick(View infoButtonView) {
                        if (ApplianceDetailActivity.mAppliance.isOnline() ) {
                            Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.live_look_in_appliance_details), getString(R.string.live_lookin_desc));
                            startActivity(intent);
                        }
                    }
                });
            }
            String text = getString(R.string.live_look_in_appliance_details);
            infoView.setText(text);
            // Offline rows are disabled with their own styling.
            if (!getAppliance().isOnline()) {
                infoView.setEnabled(false);
                infoView.configureDisabledViewForLiveLookIn();
                infoView.setClickable(false);
            }else{
                infoView.setEnabled(true);
                infoView.configureEnabledView();
                infoView.setClickable(true);
            }

            // The video screen gets the said as an extra.
            InstrumentationCallbacks.setOnClickListenerCalled(infoView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Intent intent = new Intent(getContext(), VideoActivity.class);
                    intent.putExtra("said", getAppliance().getSaid());
                    startActivity(intent);

                }
            });

            return infoView;
        }

        /**
         * Give feedback row. A tap opens a thumbs dialog. Submit with thumbs up opens the
         * thank-you dialog, and submit with thumbs down opens the follow-up dialog. The close icon
         * submits a feedback record and closes.
         */
        private View giveFeedback(View convertView) {
            ApplianceBuySuppliesListItem infoView = (ApplianceBuySuppliesListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceBuySuppliesListItem(getContext());
            }
            // The divider depends only on replenishment eligibility.
            if(getAppliance().isEligibleForAmazondrs()) {
                infoView.setVisibilityOfDivider(false);
            }
            else {
                infoView.setVisibilityOfDivider(true);
            }
            infoView.setNextArrowVisible();
            String text = getString(R.string.give_feedback);
            infoView.setText(text);

            // The dialog is built fresh on each tap, but the thumb flags are fields and keep their
            // earlier values.
            InstrumentationCallbacks.setOnClickListenerCalled(infoView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Not cancellable and not auto-dismissed, so only submit with a choice, or the
                    // close icon, dismisses it.
                    final MaterialDialog tempInfoModifyDialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.feedback_first, false)
                            .cancelable(false)
                            .autoDismiss(false)

                            .show();


                    final ImageView thumbs_down = (ImageView) tempInfoModifyDialog.findViewById(R.id.thumbs_down);
                    final ImageView thumbs_up = (ImageView) tempInfoModifyDialog.findViewById(R.id.thumbs_up);
                    final Button submit_button = (Button) tempInfoModifyDialog.findViewById(R.id.submit_feedback_button);
                    final ImageView cancel_icon = (ImageView) tempInfoModifyDialog.findViewById(R.id.cancel_icon);
                    // Thumbs down highlights itself and clears thumbs up, so at most one choice is
                    // active.
                    InstrumentationCallbacks.setOnClickListenerCalled(thumbs_down,new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Both branches end with down chosen and up cleared.
                            if (!thumbsUpClicked) {
                                thumbs_up.setBackgroundColor(getResources().getColor(R.color.White));
                                thumbsDownClicked = true;
                                thumbs_down.setBackgroundColor(getResources().getColor(R.color.status_yellow));
                            } else
                            if (thumbsUpClicked) {
                                thumbsUpClicked = false;
                                thumbsDownClicked = true;
                                thumbs_up.setBackgroundColor(getResources().getColor(R.color.White));
                                thumbs_down.setBackgroundColor(getResources().getColor(R.color.status_yellow));
                            }
                        }
                    });
                    // Thumbs up mirrors thumbs down.
                    InstrumentationCallbacks.setOnClickListenerCalled(thumbs_up, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!thumbsDownClicked) {
                                thumbsUpClicked = true;
                                thumbs_down.setBackgroundColor(getResources().getColor(R.color.White));
                                thumbs_up.setBackgroundColor(getResources().getColor(R.color.status_yellow));
                            } else
                            if (thumbsDownClicked) {
                                thumbsDownClicked = false;
                                thumbsUpClicked = true;
                                thumbs_down.setBackgroundColor(getResources().getColor(R.color.White));
                                thumbs_up.setBackgroundColor(getResources().getColor(R.color.status_yellow));
                            }
                        }
                    });
                    // Submit with neither chosen does nothing.
                    InstrumentationCallbacks.setOnClickListenerCalled(submit_button, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Up leads to thank you and down to further feedback. The follow-up
                            // dialog opens before this one closes.
                            if(thumbsUpClicked) {
                                launchThankYouDialog();
                                tempInfoModifyDialog.dismiss();
                            }
                            else if(thumbsDownClicked)
                            {
                                launchFurtherFeedbackDialog();
                                tempInfoModifyDialog.dismiss();
                            }
                        }
                    });
                    // Closing also submits a record with the member's email, the said when
                    // present, feature 1, source "Mobile" and survey 0.
                    InstrumentationCallbacks.setOnClickListenerCalled(cancel_icon, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A null primary member would throw here.
                            Member member = mMercuryStore.getPrimaryMember();
                            FeedbackModel model = new FeedbackModel();
                            model.setUserAccountEmail(member.getmEmail());
                            if(!TextUtils.isEmpty(getAppliance().getSaid())) {
                                model.setSAID(getAppliance().getSaid());
                            }
                            // These are the same values the thank-you dismiss submits.
                            model.setmFeedbackFeatureID(1);
                            model.setmFeedbackSource("Mobile");
                            model.setmFeedbackSurveyDetailsID(0);
                            mMercuryStore.submitThumbsDownFeedback(model);
                            // Marks feedback as not closed, as the START_COOK_TIMER tap also does.
                            FeedbackModel.FEEDBACK_CLOSED = false;
                            tempInfoModifyDialog.dismiss();

                        }
                    });

                }

            });

            return infoView;
        }

        /**
         * Clears the thumb choices and, if the activity window has focus, shows the thank-you
         * dialog. Dismissing it submits the feedback record.
         */
        private void launchThankYouDialog() {

            // Cleared before showing, so the next feedback dialog starts with no choice.
            thumbsDownClicked = false;
            thumbsUpClicked = false;

            // Without window focus no dialog is shown and nothing is submitted.
            boolean isSafe = getActivity().hasWindowFocus();

            if (isSafe) {
                final MaterialDialog thankYouDialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.feedback_thank_you, false)
                        .cancelable(true)
                        .autoDismiss(false)
                        .show();
                final Button dismiss_button = (Button)thankYouDialog.findViewById(R.id.dismiss_button);
                // The record is sent on dismiss, with the same fields the close icon uses.
                InstrumentationCallbacks.setOnClickListenerCalled(dismiss_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Member member = mMercuryStore.getPrimaryMember();
                        FeedbackModel model = new FeedbackModel();
                        model.setUserAccountEmail(member.getmEmail());
                        model.setSAID(getAppliance().getSaid());
                        model.setmFeedbackFeatureID(1);
                        model.setmFeedbackSource("Mobile");
                        model.setmFeedbackSurveyDetailsID(0);
                        // Sent through the store's feedback call.
                        mMercuryStore.submitThumbsDownFeedback(model);
                        thankYouDialog.dismiss();

                    }
                });
            }
        }

        /**
         * Follow-up dialog for thumbs down. The doneness and colour buttons have empty handlers,
         * and submit moves on to the thank-you dialog.
         */
        private void launchFurtherFeedbackDialog() {

            // Choices are cleared when this dialog opens.
            thumbsDownClicked = false;
            thumbsUpClicked = false;
            boolean isSafe = getActivity().hasWindowFocus();

            if (isSafe) {
                final MaterialDialog feedbackSecondDialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.feedback_further_information, false)
                        .cancelable(true)
                        .autoDismiss(false)
                        .show();
                final Button submit_button = (Button) feedbackSecondDialog.findViewById(R.id.submit_button);
                final Button doneness_under = (Button) feedbackSecondDialog.findViewById(R.id.doneness_under);
                final Button doneness_perfect = (Button) feedbackSecondDialog.findViewById(R.id.doneness_perfect);
                final Button doneness_over = (Button) feedbackSecondDialog.findViewById(R.id.doneness_over);
                final Button color_too_light = (Button) feedbackSecondDialog.findViewById(R.id.color_too_light);
                final Button color_perfect = (Button) feedbackSecondDialog.findViewById(R.id.color_perfect);
                final Button color_too_dark = (Button) feedbackSecondDialog.findViewById(R.id.color_too_dark);
                // Submit opens thank you before closing this dialog.
                InstrumentationCallbacks.setOnClickListenerCalled(submit_button, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        launchThankYouDialog();
                        FeedbackModel.FEEDBACK_CLOSED = false;
                        feedbackSecondDialog.dismiss();
                    }
                });
                // These handlers are empty, so tapping the buttons records nothing.
                InstrumentationCallbacks.setOnClickListenerCalled(doneness_under, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(doneness_perfect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(doneness_over, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(color_too_light, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(color_perfect, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                InstrumentationCallbacks.setOnClickListenerCalled(color_too_dark, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        }

        /**
         * Plain rows with a resource label and a next arrow.
         */
        private View getFavoriteFill(View convertView, ViewGroup parent) {
            ApplianceDetailListItem infoView = (ApplianceDetailListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceDetailListItem(getContext());
            }

            String text = getString(R.string.favorite_fill);
            infoView.setText(text);
            infoView.setNextArrowVisible();
            return infoView;
        }


        private View getDeliDrawer(View convertView, ViewGroup parent) {
            ApplianceDetailListItem infoView = (ApplianceDetailListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceDetailListItem(getContext());
            }
            String text = getString(R.string.set_temperature);
            infoView.setText(text);
            infoView.setNextArrowVisible();
            return infoView;
        }

        /**
         * Utility cycle row. The CMS label is used when the appliance has a model key, otherwise
         * the "select <category>" string.
         */
        private View getUtilityCycleSelectionView(View convertView) {
            ApplianceDetailListItem infoView = (ApplianceDetailListItem)convertView;
            if(infoView==null){
                infoView = new ApplianceDetailListItem(getContext());
            }
            //Set the Arrow
            infoView.setNextArrowVisible() ;

            //Get the 'cycle' String
            String cycleName = getString(getAppliance().getCategory().getDisplayNameResId());


            // Default text, for example the select-cycle string built with the category name.
            String text = getString(R.string.select_cycle, cycleName);

            // Prefer the CMS label when the appliance has a model key
            if(getAppliance() != null){
                if(getAppliance().getDateModelKey() != null){
                    text = WCloudUtils.getCMSValueFromKey(getContext(),getAppliance().getDateModelKey(),"Generic_UtilityID.Label","Generic_UtilityID");
                }
            }

            infoView.setText(text);
            return infoView;
        }

        /**
         * Burner list row bound to the current appliance. The field keeps the last bound instance.
         */
        private View getBurnerView(View convertView, ViewGroup parent,final int position) {
            // A recycled view of this type is always a BurnerTimerListFragment.
            burnerTimerView = (BurnerTimerListFragment) convertView;

            if(burnerTimerView==null){
                burnerTimerView = new BurnerTimerListFragment(getContext());
            }
            burnerTimerView.setAppliance(getAppliance());

            return burnerTimerView;
        }


		/**
		 * Cycle selection row, also used for burner timers. The label depends on model key
		 * substrings or category. The action button is disabled offline, except for the Janus
		 * family. The row stops taking taps itself while at most four timers exist.
		 */
		private View getCycleSelectionView(final int position, View view,
										   ViewGroup parent) {
			ApplianceDetailListItem item = (ApplianceDetailListItem) view;

			if (view == null) {
				item = new ApplianceDetailListItem(getContext());
			}

			item.setNextArrowVisible();

			// Default text built from the category name.
			String valueText = getString(R.string.select_cycle, getString(getAppliance().getCategory().getDisplayNameResId()));

			// The model key substrings are checked first, so these models get their specific
			// labels before the category checks.
			if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
					||getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
				valueText = getString(R.string.set_washer);
			} else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL")
			||getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")) {
				valueText = getString(R.string.set_dryer);
			} else if (getAppliance().getCategory() == Appliance.ApplianceCategory.DRYER||getAppliance().getCategory() == Appliance.ApplianceCategory.CLOTHES_DRYER) {
				valueText = getString(R.string.select_cycle_dryer);
			} else if (getAppliance().getCategory() == Appliance.ApplianceCategory.WASHER||getAppliance().getCategory() == Appliance.ApplianceCategory.CLOTHES_WASHER) {
				valueText = getString(R.string.select_cycle_washer);
			} else if (getAppliance().getCategory() == Appliance.ApplianceCategory.LOKI) {
				valueText = getString(R.string.burner_timer);

			} else if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL")) {
				valueText = getString(R.string.set_all_in_one);
			}
			// Set once, after the label has been chosen.
			item.setText(valueText);
			// The "Online" attribute equal to "0" disables the action button for every model
			// outside the Janus and Janus VMAX washers and dryers.
			if (getAppliance().getDeviceShadow() != null && getAppliance().getDeviceShadow().getAttributes() != null
					&& getAppliance().getDeviceShadow().getAttributes().get("Online").getValue().equals("0")&&
					!getAppliance().isJanusWasher(getAppliance().getDateModelKey())&&
					!getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())&&
					!getAppliance().isJanusDryer(getAppliance().getDateModelKey())&&
					!getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
				item.setActionButtonEnable(false);
			}

			// A clickable row would take the tap from the list. Leaving it non-clickable lets
			// mApplianceListItemClickListener handle the burner tap.
			if (burnerTimersList.size() <= 4) {
				item.setClickable(false);
			}

			return item;
		}


		/**
		 * A new stain guide button on every bind. The list listener handles the tap.
		 */
		private View getStainGuideView(final int position, View view,
									   ViewGroup parent) {
			TreatAStainButton item = new TreatAStainButton(getActivity());

			if (view == null) {
				item = new TreatAStainButton(getContext());
			}

			item.setVisibility(View.VISIBLE);

			return item;
		}

		/**
		 * A new assign-task button on every bind. The list listener handles the tap.
		 */
		private View getAssignATaskView(final int position, View view,
										ViewGroup parent) {
			AssignATaskButton item = new AssignATaskButton(getActivity());

			if (view == null) {
				item = new AssignATaskButton(getContext());
			}

			item.setVisibility(View.VISIBLE);

			return item;
		}

		/**
		 * A new combo row on every bind. Janus dryers show the dryer label and everything else the
		 * combo label.
		 */
		private View getComboCycleSelectionView(final int position, View view,
												ViewGroup parent) {

			ComboDetailListItem item = new ComboDetailListItem(getActivity());

			if (view == null) {
				item = new ComboDetailListItem(getContext());
			}

			item.getListItemExtraHeader().setVisibility(View.VISIBLE);

			if (getAppliance().isJanusDryer(getAppliance().getDateModelKey())) {
				item.setText(getString(R.string.set_dryer));
			} else {
				item.setText(getString(R.string.select_combo));
			}

			return item;
		}

		/**
		 * Air conditioners get their own settings label. Other categories get the select-cycle
		 * text.
		 */
		private View getAirConditionSettingsSelectionView(final int position,
														  View view, ViewGroup parent) {
			ApplianceDetailListItem item = (ApplianceDetailListItem) view;

			if (view == null) {
				item = new ApplianceDetailListItem(getContext());
			}

			item.setNextArrowVisible();

			String valueText = getString(R.string.select_cycle, getString(getAppliance().getCategory().getDisplayNameResId()));

			if (getAppliance().getCategory() == Appliance.ApplianceCategory.AIRCONDITIONER) {
				valueText = getString(R.string.set_air_conditioner_text);
			}

			item.setText(valueText);
			return item;
		}

		/**
		 * Scheduler row. Only air conditioners get the scheduler label.
		 */
		private View getSchedularSelectionView(final int position, View view,
											   ViewGroup parent) {
			ApplianceDetailListItem item = (ApplianceDetailListItem) view;

			if (view == null) {
				item = new ApplianceDetailListItem(getContext());
			}
			// Other categories keep whatever text the recycled view had.
			if (getAppliance().getCategory() == Appliance.ApplianceCategory.AIRCONDITIONER) {
				item.setText(getString(R.string.schedular_text));
			}

			item.setNextArrowVisible();
			return item;
		}

		/**
		 * Air conditioner mode row. It shows the current mode's CMS label and opens the mode
		 * dialog on a tap of the value. It is disabled while turbo is on, offline or powered off.
		 */
		private View getAC_ModeSelectionView(final int position, View view, ViewGroup parent) {
			listItem_ac = (ApplianceDetailListItem) view;
			if (view == null) {
				listItem_ac = new ApplianceDetailListItem(getContext());
			}
			// Final so the value click handler can use it. It may be null, in which case the tap
			// does nothing.
			final LinkedHashMap<String, String> enumValuesModes = getAppliance().getEnumValuesFromDDM("Cavity_OpStatusMode");


			if (getAppliance().getCategory() ==Appliance.ApplianceCategory.AIRCONDITIONER) {
				listItem_ac.setSelectionOptionVisible(true);
				// The key is rebuilt from the current mode, so the dialog preselects it.
				if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
					cmsAcKey ="Cavity_OpStatusMode.EnumValues." + selectedModeValue + ".Label";
					cmsACValue = WCloudUtils.getCMSValueFromKey(getActivity(),getAppliance().getDateModelKey(),cmsAcKey,selectedModeValue);
				}
				// Shows the last label that was worked out, which may be from an earlier mode if
				// the current one is empty.
				listItem_ac.getTextViewValue().setText(cmsACValue);

				// Only air conditioners get the value and the selection dialog.
				listItem_ac.setTextValueOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (enumValuesModes != null) {
							displayDialogList(enumValuesModes,
									getResources().getString(R.string.select_mode),
									"Cavity_OpStatusMode",1,cmsAcKey);
						}
					}
				});
			}

			// The row title is always the mode string.
			listItem_ac.setText(R.string.mode);
			// mode selection is disabled while turbo mode is on
			if (getAppliance().isOnline() && getAppliance().isPowerOn()) {
				// Turbo "1" locks the mode.
				String modeLabel = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
				if (modeLabel != null && modeLabel.equalsIgnoreCase("1")) {
					listItem_ac.configureDisabledView();
				} else {
					listItem_ac.configureEnabledView();
				}
			} else {
				listItem_ac.configureDisabledView();
			}

			return listItem_ac;
		}



        /**
         * Air conditioner fan row. It works out the current fan value with per-mode defaults,
         * reorders the DDM speed list for the dialog, and enables the row only when the mode and
         * every active submode allow a fan change.
         */
        private View getAC_FanSelectionView(int position, View convertView, ViewGroup parent) {
            boolean isIncompatible = false;
            // The six-sense mode is preferred for the compatibility check.
            if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                isIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue, getAppliance(), "Cavity_OpSetFanSpeed",modeSettingList);
            } else {
                isIncompatible = WCloudUtils.checkIncompitableForAttr(getContext(), getAppliance().getDateModelKey(), selectedModeValue, getAppliance(), "Cavity_OpSetFanSpeed",modeSettingList);
            }

            // The field is kept so onModeOrFanChosen can update its text.
            listItem_fan = (ApplianceDetailListItem) convertView;
            if (convertView == null) {

                listItem_fan = new ApplianceDetailListItem(getContext());
            }
            String features = getString(R.string.fan_label);
            // An empty value means it has not been read yet, so the shadow is read.
            if (selectedFanValue != null && selectedFanValue.isEmpty()) {
                selectedFanValue = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetFanSpeed");
            }
            // With no value, a default is chosen by mode: key "2" for Air, key "1" for Cooling and
            // Heating.
            if (selectedFanValue == null && selectedModeValue != null) {

                if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "2");
                } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "1");
                } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "1");
                }
            } else if (selectedFanValue != null && selectedModeValue != null && (selectedFanValue.equalsIgnoreCase("0") || selectedFanValue.equalsIgnoreCase("off"))) {
                // A fan value of "0" or "off" is replaced with the same mode defaults.
                if (selectedModeValue.equalsIgnoreCase("AcModeAir")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "2");
                } else if (selectedModeValue.equalsIgnoreCase("AcModeCooling")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "1");
                } else if (selectedModeValue.equalsIgnoreCase("AcModeHeating")) {
                    selectedFanValue = getAppliance().getEnumValueFromDDMUsingKey("Cavity_OpSetFanSpeed", "1");
                }

            }
            // Speed keys and values from DDM. The order follows the map that is returned.
            HashMap<String, String> fanList = getAppliance().getEnumValuesFromDDM("Cavity_OpSetFanSpeed");
            final LinkedHashMap<String, String> enumValuesModes = new LinkedHashMap<>();
            if (fanList != null) {
                // Example: keys 0, 1, 2, 3 with values off, v1, v2, v3 reverse to 3, 2, 1, 0.
                List<String> strings = new ArrayList<>(fanList.keySet());
                Collections.reverse(strings);
                for (int i = 0; i < strings.size(); i++) {
                    // First pass: the first original key is put, or the second one if the first is
                    // "off", then the last original key.
                    if (i == 0) {
                        String key = strings.get(strings.size()-1);
                        String value = fanList.get(strings.get(strings.size()-1));
                        // Example: key 0 is "off", so key 1 (v1) is put first, then key 3 (v3).
                        if (value.equalsIgnoreCase("off")) {
                            key = strings.get(strings.size() - 2);
                            value = fanList.get(strings.get(strings.size() - 2));
                        }
                        enumValuesModes.put(key, value);
                        // A key already in the map keeps its first position when it is put again.
                        enumValuesModes.put(strings.get(0), fanList.get(strings.get(0)));
                    } else {
                        // The example then adds 2 and finally 0, giving the order 1, 3, 2, 0.
                        enumValuesModes.put(strings.get(i), fanList.get(strings.get(i)));
                    }

                }
            }

            // Only air conditioners show the value and get the dialog.
            if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.AIRCONDITIONER)) {
                listItem_fan.setSelectionOptionVisible(true);
                // The CMS key is built from the current fan value, with the value itself as
                // default.
                cmsFanKey = "Cavity_OpSetFanSpeed.EnumValues." + selectedFanValue + ".Label";


                cmsFanValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), cmsFanKey, selectedFanValue);
                listItem_fan.getTextViewValue().setText(cmsFanValue);
                // The key is rebuilt at tap time, so the dialog preselects the current value.
                listItem_fan.setTextValueOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // selectedFanValue may have changed through the dialog since this bind.
                        cmsFanKey = "Cavity_OpSetFanSpeed.EnumValues." + selectedFanValue + ".Label";


                        displayDialogList(enumValuesModes, getResources().getString(R.string.select_fan), "Cavity_OpSetFanSpeed", 2, cmsFanKey);
                    }
                });
            }
            listItem_fan.setText(features);
            // Offline, powered off or incompatible with the mode: disabled.
            if (getAppliance().isOnline() && getAppliance().isPowerOn() && !isIncompatible) {
                String turboOn = getAppliance().getShadowValueFromDDM(getAppliance(), "Cavity_OpSetTurboMode");
                String quitOn = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetQuietModeEnabled");
                String sleepMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetSleepMode");
                String ecoMode = getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetEcoModeEnabled");
                // Any active submode (turbo 1, quiet 1, sleep not off, eco 1) is checked, and if
                // one forbids the fan the row is disabled.
                if ((turboOn != null && turboOn.equalsIgnoreCase("1")) || (quitOn != null && quitOn.equalsIgnoreCase("1")) || (sleepMode != null && !sleepMode.equalsIgnoreCase("SleepModeOff")) || (ecoMode != null && ecoMode.equalsIgnoreCase("1"))) {
                    boolean turboIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetFanSpeed", turboOn, modeSettingList);

                    boolean quitIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetFanSpeed", quitOn, modeSettingList);
                    boolean sleepModeIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetFanSpeed", sleepMode, modeSettingList);
                    boolean ecoModeIncompatible = WCloudUtils.checkIncompitableForSubmodes(getContext(), getAppliance().getSaid(), getAppliance().getSelectedMode(), getAppliance(), "Cavity_OpSetFanSpeed", ecoMode, modeSettingList);
                    // Each submode is checked with its own value.
                    if (turboIncompatible || quitIncompatible || sleepModeIncompatible || ecoModeIncompatible) {
                        listItem_fan.configureDisabledView();
                    } else {
                        listItem_fan.configureEnabledView();
                    }
                } else {
                    listItem_fan.configureEnabledView();
                }

            } else {
                // Offline or incompatible rows are disabled.
                listItem_fan.configureDisabledView();
            }

            return listItem_fan;
        }

        /**
         * Builds a single-choice dialog of CMS labels from a copy of the enum map. The mode dialog
         * shows only the first three entries. The fan dialog removes key "0", and key "1" in Air
         * modes. The entry preselected is the last one whose raw value appears inside oldValue.
         */
        private void displayDialogList(final LinkedHashMap<String, String> enumValues, String title, final String keyName, final int fromWhichDialog, String oldValue) {
            // The copy is what gets filtered, so the caller's map stays complete.
            LinkedHashMap<String, String> enumValuesModes = new LinkedHashMap<>();
            enumValuesModes.putAll(enumValues);
            int enumValuesSize = enumValuesModes.size();
            String optionsList[] = new String[enumValuesSize];

            // The mode list is cut to its first three entries, which assumes at least three.
            if (keyName.equalsIgnoreCase("Cavity_OpStatusMode")) {
                optionsList = new String[3];
                enumValuesSize = 3;

            } else if (keyName.equalsIgnoreCase("Cavity_OpSetFanSpeed")) {
                // Example: the fan order 1, 3, 2, 0 becomes 1, 3, 2 for Cooling and 3, 2 for Air.
                if (enumValuesModes.containsKey("0")) {
                    enumValuesModes.remove("0");
                }
                if (selectedModeValue != null && (selectedModeValue.equalsIgnoreCase("AcModeSixthSenseAir") || selectedModeValue.equalsIgnoreCase("AcModeAir"))) {
                    if (enumValuesModes.containsKey("1")) {
                        enumValuesModes.remove("1");
                    }
                }
                // The array is sized to what is left after filtering.
                enumValuesSize = enumValuesModes.size();
                optionsList = new String[enumValuesSize];
            }
            // With no match the first entry is preselected.
            int indexOfoldSettings = 0;
            for (int i = 0; i < enumValuesSize; i++) {
                // Entries are taken by position in insertion order, the same order the callback
                // uses to map the choice back to a key.
                String strValue = enumValuesModes.get(enumValuesModes.keySet().toArray()[i]);
                String strKeyNew = (keyName + ".EnumValues." + strValue + ".Label");
                // The CMS label falls back to the raw value.
                optionsList[i] = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), strKeyNew, strValue);

                // Substring matching, so a later entry whose value appears inside oldValue
                // replaces an earlier match.
                if (oldValue.contains(strValue)) {
                    indexOfoldSettings = i;
                }
            }
            // The callback receives the filtered map, so the chosen index refers to the same
            // entries.
            new WHPMaterialDialogBuilder(getActivity())
                    .title(title)
                    .items(optionsList)
                    .itemsCallbackSingleChoice(indexOfoldSettings, new ApplianceAdapterModeOrFanSingleChoiceCallback(this, fromWhichDialog, enumValuesModes, keyName))
                    .show();
        }


        /**
         * A new dishwasher cycle row on every bind, with its header shown and its info button
         * hidden.
         */
        private View getDishwasherCycleSelectionView(int position, View convertView, ViewGroup parent) {

            // The info handler opens the select-cycle description.
            DishWasherDetailListItem listItem_cycle = new DishWasherDetailListItem(getActivity());
            if (convertView == null) {
                listItem_cycle = new DishWasherDetailListItem(getContext());
            }
            listItem_cycle.getListItemExtraHeader().setVisibility(View.VISIBLE);
            listItem_cycle.setText(getString(R.string.select_dish));
            listItem_cycle.getInfoButton().setVisibility(View.GONE);
            listItem_cycle.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.select_cycle), getString(R.string.select_cycles_description));
                    startActivity(intent);
                }
            });
            return listItem_cycle;
        }

        /**
         * Tools mode row. The title is the translated label of the attribute name, and the three
         * known attribute names are replaced with local strings. A tap goes to
         * showToolsDescription. The row is disabled offline or while running.
         */
        private View getModeeSelectionView(int position, View convertView, String CLEANCONNECT1, final ApplianceItemElement element) {
            String label = CLEANCONNECT1;
            ModeDetailListItem modeItem = new ModeDetailListItem(getActivity());

            if (convertView == null) {
                modeItem = new ModeDetailListItem(getContext());
            }

            // The translation falls back to the attribute name itself, which the checks below then
            // replace.
            String VSIResponse = getAppliance().getTranslation("Appliance.VSI1.EntitiesAppliance.CLEANCONNECT1.Entities.Sys.Attributes." + label + ".Label", label);
            // An empty translation shows the raw attribute name.
            if (!TextUtils.isEmpty(VSIResponse)) {
                if (VSIResponse.equalsIgnoreCase("OperationSetControlLock")) {
                    VSIResponse = getString(R.string.lock_modes);
                } else if (VSIResponse.equalsIgnoreCase("OperationSetSabbathModeEnabled")) {
                    VSIResponse = getString(R.string.sabbath_mode);
                } else if (VSIResponse.equalsIgnoreCase("OperationSetPartyModeEnabled")) {
                    VSIResponse = getString(R.string.party_mode);
                }
                modeItem.setText(VSIResponse);
            } else {
                modeItem.setText(CLEANCONNECT1);
            }

            // The row's own listener handles the tap, so the list's MODE_DETAILS case is not
            // reached for this view.
            InstrumentationCallbacks.setOnClickListenerCalled(modeItem, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showToolsDescription(element);
                }
            });
            // Hidden, though its handler picks a title and description by attribute.
            modeItem.getInfoButton().setVisibility(View.GONE);
            InstrumentationCallbacks.setOnClickListenerCalled(modeItem.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = null;
                    String viewTitle = null;
                    String viewDescription = null;

                    // Any other extra gives a null title and description.
                    if (element.mExtra.equals("OperationSetSabbathModeEnabled")) {

                        viewTitle = getString(R.string.sabbath_mode);
                        viewDescription = getString(R.string.sabbath_mode_desc);

                    } else if (element.mExtra.equals("OperationSetPartyModeEnabled")) {

                        viewTitle = getString(R.string.party_mode);
                        viewDescription = getString(R.string.party_mode_desc);

                    } else if (element.mExtra.equals("OperationSetControlLock")) {

                        viewTitle = getString(R.string.lock_modes);
                        viewDescription = getString(R.string.control_lock_description);
                    }

                    intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, viewTitle, viewDescription);
                    startActivity(intent);
                }
            });

            // Offline or running: disabled.
            if(!getAppliance().isOnline()||getAppliance().isRunning()){
                modeItem.setEnabled(false);
                modeItem.configureDisabledView();
            }

            return modeItem;
        }

        /**
         * Select mode row for ovens, microwaves and other cooking appliances. It sets the header
         * by country, dims while set on display, picks the label from the appliance type, and
         * disables it in sabbath mode or while a recipe runs in the selected cavity. A tap goes
         * through showSelectedMode with no delay.
         */
        private View getSelectModeView(final int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem = (ApplianceDetailListItem) convertView;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            detailItem.setNextArrowVisible();
            String countryName;
            // Refreshes the cached location on every bind.
            checkLocation = mMercuryStore.getCurrentLocation();
            if (checkLocation == null) {
                countryName = "";
            } else {
                countryName = String.valueOf(checkLocation.getCountry());
            }
            // The extra header shows only in Canada, LAR countries or on Minerva ovens.
            if (!("Canada").equalsIgnoreCase(countryName) && !Utility.isLARCounty(countryName) &&
                    !getAppliance().isMinervaOven(getAppliance().getDateModelKey())) {
                detailItem.getlistItemExtraHeader().setVisibility(View.GONE);
            }
            // The tap opens mode selection with no delay, subject to the running check.
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showSelectedMode(0);
                }
            });

            // Dimmed when set on display, except for the microwave cavity of a combo.
            if (checkOvenSetOnDisplayCycle() && (!getAppliance().isMinervaCombo() ||
                    getSelectedOvenCavity() != OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE)) {
                detailItem.setAlpha(0.5f);
            } else {
                detailItem.setAlpha(1.0f);
            }
            // The info button is hidden either way. Microwaves also get their own label here,
            // which modeText replaces below.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                detailItem.getInfoButton().setVisibility(View.GONE);
                detailItem.setText(R.string.select_mode_micorwave);
            } else {
                detailItem.getInfoButton().setVisibility(View.GONE);
            }


            // The info handler picks its title with the same rules as modeText.
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent;
                    String title = null;
                    String description = null;
                    if(getAppliance().getCategory() != null) {
                        if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                            if (((Oven) getAppliance()).isVestaOrVSI2Oven()) {
                                title = getString(R.string.set_oven);
                                description = title;
                            } else if (getAppliance().isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                                title = getString(R.string.select_mode_micorwave);
                                description = title;
                            } else {
                                title = getString(R.string.set_oven);
                                description = title;
                            }
                        } else if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE){
                            title = getString(R.string.select_mode_micorwave);
                            description = title;
                        }else {
                            title = getString(R.string.program_oven_to_begin);
                            description = title;
                        }
                    }
                    intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, description);
                    startActivity(intent);
                }
            });

            // The label depends only on the oven type, the selected cavity and the category. The
            // three state branches differ only in their side effects.
            String modeText;
            // While running, the element and its text stay enabled and taps on the arrow are
            // swallowed.
            if (getAppliance().isRunning()) {
                if(getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)){
                    if (((Oven) getAppliance()).isVestaOrVSI2Oven()){
                        modeText = getString(R.string.set_oven);
                    } else if (getAppliance().isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                        modeText = getString(R.string.select_mode_micorwave);
                    } else {
                        modeText = getString(R.string.set_oven);
                    }
                }else if(getAppliance().getCategory() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    modeText = getString(R.string.select_mode_micorwave);
                }else {
                    modeText = getString(R.string.program_oven_to_begin);
                }
                // The element is marked enabled even while running.
                getItem(position).setEnabled(true);
                detailItem.getTextView().setEnabled(true);
                // Arrow clicks do nothing while the appliance is running
                InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getNextArrow(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });

            } else if (!getAppliance().isOnline()) {
                if(getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)){
                    if (((Oven) getAppliance()).isVestaOrVSI2Oven()){
                        modeText = getString(R.string.set_oven);
                    } else if (getAppliance().isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                        modeText = getString(R.string.select_mode_micorwave);
                    } else {
                        modeText = getString(R.string.set_oven);
                    }
                }else if(getAppliance().getCategory() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    modeText = getString(R.string.select_mode_micorwave);
                }else {
                    modeText = getString(R.string.program_oven_to_begin);
                }

            } else {
                if(getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)){
                    if (((Oven) getAppliance()).isVestaOrVSI2Oven()){
                        modeText = getString(R.string.set_oven);
                    } else if (getAppliance().isMinervaCombo() && getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_MICROWAVE) {
                        modeText = getString(R.string.select_mode_micorwave);
                    } else {
                        modeText = getString(R.string.set_oven);
                    }
                }else if(getAppliance().getCategory() != null && getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                    modeText = getString(R.string.select_mode_micorwave);
                }else {
                    modeText = getString(R.string.program_oven_to_begin);
                }
                detailItem.setEnabled(true);
            }

            // Ovens in sabbath mode are disabled, and any other oven is explicitly enabled.
            if(getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.OVEN)) {
                if (getAppliance().isOvenSabbathModeEnabled()) {
                    detailItem.setEnabled(false);
                    detailItem.configureDisabledView();
                } else {
                    detailItem.setEnabled(true);
                    detailItem.configureEnabledView();
                }
            }

            // Set after the enable rules, since the label never depends on them.
            detailItem.setText(modeText);

            // Recipe checks may throw on missing data, which is logged and leaves the row as set
            // above.
            try {
                // Only in the United States, with a recipe from the recipe app active.
                if ("United States".equalsIgnoreCase(country) && getAppliance().ifRecipeIsFromYummly()
                        ) {
                    // Disabled when that recipe runs in the cavity this row controls.
                    if ((getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP
                            && getAppliance().ifRecipeRunningInUpperCavity()) || (getSelectedOvenCavity() == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM
                            && getAppliance().ifRecipeRunningInLowerCavity())) {

                        detailItem.setEnabled(false);
                        detailItem.configureDisabledView();
                        detailItem.setClickable(false);
                        detailItem.configureItemViewClick(false);
                        detailItem.setAlpha(0.3f);
                        // The listener is removed completely, so taps do nothing.
                        InstrumentationCallbacks.setOnClickListenerCalled(detailItem, null);

                    } else {
                        detailItem.setEnabled(true);
                        detailItem.configureEnabledView();
                    }
                }

            } catch (Exception e) {
                Timber.e("WhirlpoolFragment", e.getMessage());

            }
            return detailItem;
        }

        /**
         * Sabbath row. Dishwashers use the kosher title. Microwaves get a disabled row with no
         * tap. Other appliances show the info button.
         */
        private View getSabathModeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            String label = getString(R.string.sabbath_mode);
            // Dishwashers use a different title for the same row type.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.DISHWASHER) {
                label = getString(R.string.kosher_dialog_title);
            }
            // Microwaves cannot open it.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.MICROWAVE) {
                detailItem.getInfoButton().setVisibility(View.GONE);
                InstrumentationCallbacks.setOnClickListenerCalled(detailItem, null);
                detailItem.setEnabled(false);
                detailItem.configureDisabledView();
            } else {
                detailItem.getInfoButton().setVisibility(View.VISIBLE);
            }
            detailItem.setText(label);
            detailItem.setNextArrowVisible();
            // Copied to a final local for ApplianceAdapterSabbathModeInfoClickListener.
            final String infoTitle = label;
            // The info handler opens the description titled with the chosen label.
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), new ApplianceAdapterSabbathModeInfoClickListener(this, infoTitle));
            return detailItem;
        }

        /**
         * Quiet mode row with its info button.
         */
        private View getQuiteModeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            String label = getString(R.string.quiet_mode);
            detailItem.setText(label);
            detailItem.setNextArrowVisible();
            final String infoTitle = label;
            detailItem.getInfoButton().setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), new ApplianceAdapterQuietModeInfoClickListener(this, infoTitle));
            return detailItem;
        }

        /**
         * Control lock row. LOKI appliances that are offline have their action and info button
         * disabled. The info button is hidden for everyone.
         */
        private View getControlLockModeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            detailItem.setText(getString(R.string.control_lock));
            detailItem.setNextArrowVisible();
            // Only LOKI appliances are disabled when offline.
            if (!getAppliance().isOnline() && getAppliance().getCategory().equals(Appliance.ApplianceCategory.LOKI)) {
                detailItem.setActionButtonEnable(false);
                detailItem.setEnabled(false);
                detailItem.getInfoButton().setClickable(false);
            }
            // Hidden, though its handler opens the lock description.
            detailItem.setInfoButtonVisibility(false);
            detailItem.getInfoButton().setVisibility(View.GONE);
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), new ApplianceAdapterControlLockInfoClickListener(this));
            return detailItem;
        }

        /**
         * Vacation mode row with its info button opening the vacation tip.
         */
        private View getVacationModeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailListItem(getContext());
            } else {
                detailItem = (ApplianceDetailListItem) convertView;
            }
            String label = getString(R.string.vacation_mode_title);

            detailItem.setText(label);
            detailItem.setNextArrowVisible();

            detailItem.getInfoButton().setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled(detailItem.getInfoButton(), new ApplianceAdapterVacationModeInfoClickListener(this));

            return detailItem;
        }

        /**
         * Plain option rows with a resource label.
         */
        private View getPreferencesView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailOptionsListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailOptionsListItem(getContext());
            } else {
                detailItem = (ApplianceDetailOptionsListItem) convertView;
            }

            detailItem.setText(getString(R.string.preferences));
            return detailItem;
        }

        private View getProductsManualView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailOptionsListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailOptionsListItem(getContext());
            } else {
                detailItem = (ApplianceDetailOptionsListItem) convertView;
            }
            detailItem.setText(getString(R.string.product_manuals));
            return detailItem;
        }

        private View getServiceAndSupportView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailOptionsListItem detailItem;
            if (convertView == null) {
                detailItem = new ApplianceDetailOptionsListItem(getContext());
            } else {
                detailItem = (ApplianceDetailOptionsListItem) convertView;
            }
            detailItem.setText(getString(R.string.service_and_support));
            return detailItem;
        }

        /**
         * Scan to cook option row. It is disabled while running or control locked, and gets its
         * listener only when enabled.
         */
        private View getScanToCookView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailScanToCookListItem detailItem;
            if(convertView == null) {
                detailItem = new ApplianceDetailScanToCookListItem(getContext());
            } else {
                detailItem = (ApplianceDetailScanToCookListItem)convertView;
            }

            detailItem.setText(getString(R.string.scantocook));
            // Running includes being offline.
            if (checkApplianceRunning() || getAppliance().getControlLockStatusBoolean()) {
                detailItem.setEnabled(false);
                detailItem.setClickable(false);
                detailItem.setAlpha(0.5f);
            } else {
                detailItem.setEnabled(true);
                detailItem.setClickable(true);
                detailItem.setAlpha(1.0f);

            }

            // A disabled row is given no new listener.
            if (detailItem.isEnabled()) {
                InstrumentationCallbacks.setOnClickListenerCalled(detailItem, new ApplianceAdapterScanToCookClickListener(this));
            }
            return detailItem;
        }

        /**
         * Smart tip row. Laundry models in the list get the combo care tip header and no title.
         * Other models hide the whole row when the tip is empty, and hide the title when it is
         * empty or for Janus and VMAX models.
         */
        private View getSmartTipView(View convertView, ViewGroup parent) {
            View view = convertView;

            if (view == null) {
                view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_appliance_detail_smart_tip, parent, false);
            }

            // Note the ids: the detail_title view is the tip title, and the title view shows the
            // header.
            TextView smartTipDetailContent = (TextView) view.findViewById(R.id.list_item_appliance_detail_smart_tip_detail);
            TextView smartTipTitle = (TextView) view.findViewById(R.id.list_item_appliance_detail_smart_tip_detail_title);
            TextView smartTipDetail = (TextView) view.findViewById(R.id.list_item_appliance_detail_smart_tip_title);

            // The specific laundry models are recognised by model key substrings.
            if ((getAppliance().getDateModelKey().contains("DDM_LAUNDRY_RADIANT_NAR_COMBO"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL"))
                    || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))) {

                // The subclass strings are set as text, and the title is bold.
                smartTipDetailContent.setText(getSmartTipResId());
                smartTipTitle.setTypeface(null,Typeface.BOLD);
                smartTipDetail.setText(WCloudUtils.getDisplayString(getString(R.string.smart_tip_combo_caretip)));
                smartTipTitle.setText(getSmartTipTitleResId());
                view.setVisibility(View.VISIBLE);
                // The title ends up GONE, because it is hidden straight after this line.
                smartTipTitle.setVisibility(View.VISIBLE);
                smartTipTitle.setVisibility(View.GONE);
            } else {
                // Other models: the detail text decides whether the row shows at all.
                smartTipDetailContent.setText(getSmartTipResId());
                smartTipTitle.setTypeface(null,Typeface.BOLD);
                smartTipTitle.setText(getSmartTipTitleResId());

                // An empty tip hides the row.
                if (smartTipDetailContent.getText().toString().isEmpty()) {
                    view.setVisibility(View.GONE);
                } else {
                    view.setVisibility(View.VISIBLE);
                }
                // An empty title hides the title only.
                if (smartTipTitle.getText().toString().isEmpty()) {
                    smartTipTitle.setVisibility(View.GONE);
                } else {
                    // These models hide the title even when it has text.
                    if ((getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL"))
                            || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL"))
                            || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER"))
                            || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL"))
                            || (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER"))){
                        smartTipTitle.setVisibility(View.GONE);
                    } else {
                        smartTipTitle.setVisibility(View.VISIBLE);
                    }
                }
            }
            return view;
        }

        /**
         * Status buttons container, refilled from the hook on every bind.
         */
        private View getStatusButtonView(View convertView, ViewGroup parent) {
            ApplianceStatusButtonsContainer view = (ApplianceStatusButtonsContainer) convertView;
            if (view == null) {
                view = new ApplianceStatusButtonsContainer(getActivity());
            }
            // New buttons are created each time, from getStatusButtons.
            view.setStatusButtons(getStatusButtons());
            return view;
        }

        /**
         * Delay start row. It shows the current delay by appliance type and enables itself by
         * state. The row and its info button open the generic delay dialog when the appliance
         * accepts remote control.
         */
        private View getDelayStartView(int position, View convertView, ViewGroup parent) {
            final Appliance appliance = getAppliance();
            // Stored in the field, so the oven countdown writes to this view.
            delayView = (DelayStartListItemView) convertView;
            if (delayView == null) {
                delayView = new DelayStartListItemView(getContext());
            }
            // V10k washers get a CMS header.
            if (appliance.isV10kWasher(appliance.getDateModelKey())) {
                String delayHeader = null;
                String DelayStartAllowedHeader = "Compartment_DelayStartAllowed.Label";
                delayHeader = WCloudUtils.getCMSValueFromKey(getActivity(), appliance.getDateModelKey(), DelayStartAllowedHeader, getString(R.string.delay));
                delayView.setDelayHeader(delayHeader);
            }
            try{
                // Ovens show the delay minutes. Microwaves show their time and remaining time.
                // Other appliances set up from the TimeAppliance.
                if(getAppliance().getCategory() != Appliance.ApplianceCategory.OVEN) {

                    // Microwaves show the remaining cycle time through the delay timer text.
                    if (getAppliance() != null && getAppliance().getCategory() != null && getAppliance().getCategory().equals(Appliance.ApplianceCategory.MICROWAVE)) {
                        delayView.setupDelayTime(((TemperatureAndTimeAppliance) getAppliance()));
                        delayView.setDelayTimerTextview(((TemperatureAndTimeAppliance) getAppliance()).getMicrowaveOvenTimeRemainingOnCycle());
                    } else {
                        delayView.setupDelayTime((TimeAppliance) getAppliance());
                    }
                }else{
                    // Oven delay minutes, which the countdown reduces later.
                    delayView.setDelayTimerTextview(getAppliance().getOvenDelayStartMinutes());
                }
            }catch (Exception e) {
                Timber.e("WhirlpoolFragment",e.getMessage());

            }
            // Enabled when online, the compartment is not Running and delay start is not "None".
            boolean isEnabled =  (getAppliance().isOnline())
                    && (!"Running".equals(getAppliance().getCompartmentState())) && (!"None".equals(getAppliance().getDelayStartAllowed()));

            // V10k washers also need remote control enabled.
            if (appliance.isV10kWasher(appliance.getDateModelKey())) {

                isEnabled = ((getAppliance().isOnline())
                        && (!"Running".equals(getAppliance().getCompartmentState())
                        && appliance.isDishwasherRemoteControlEnabled()) && (!"None".equals(getAppliance().getDelayStartAllowed())));

            }
            // A disabled row shows "00:00" with disabled styling.
            delayView.setEnabled(isEnabled);

            // The placeholder text replaces any earlier delay.
            if (!isEnabled) {
                delayView.setDelayTextview("00:00");
                delayView.configureDisabledView();
            }
            // Dishwashers hide the info button. Other appliances use it as a second way to open
            // the picker.
            if (getAppliance().getCategory().equals(Appliance.ApplianceCategory.DISHWASHER)) {
                delayView.getInfoButton().setVisibility(View.GONE);
            } else {
                delayView.getInfoButton().setVisibility(View.VISIBLE);
                // The info tap opens the picker only when the row is enabled.
                delayView.getInfoButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Online, remote control enabled and the row enabled.
                        if (appliance.isOnline() && appliance.isRemoteControlEnabled() && (delayView.isEnabled())) {
                            showDelayStartTimePicker();
                        }
                    }
                });
            }
            // The row tap checks online and remote control only, not whether the row is enabled.
            delayView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // These checks use the appliance captured at bind time.
                    if (appliance.isOnline() && appliance.isRemoteControlEnabled()  ) {
                        showDelayStartTimePicker();
                    }
                }
            });
            return delayView;
        }

        /**
         * Meat probe row, always styled disabled. Taps still reach the list's MEAT_PROBE case.
         */
        private View getMeatProbeView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailListItem meatProbeView = (ApplianceDetailListItem) convertView;
            if(convertView == null) {
                meatProbeView = new ApplianceDetailListItem(getContext());
            }

            // Disabled styling whatever the state.
            meatProbeView.configureDisabledView();
            meatProbeView.setNextArrowVisible();
            meatProbeView.setText(getString(R.string.meat_probe));

            return meatProbeView;
        }

        /**
         * Oven light row from the hook. The recycled view is not used.
         */
        private View getOvenLightView(int position, View convertView, ViewGroup parent, ApplianceItemElement applianceElement) {
            ApplianceControlSwitchListItem ovenLightView = getOvenLightSwitch(applianceElement);
            return ovenLightView;
        }

        /**
         * Start cook timer row. It is enabled while preheating with a non-zero upper cavity target
         * time, and then a tap sends the start command.
         */
        private View getStartCookTimerView(int position, View convertView, ViewGroup parent) {
            ApplianceDetailStartCookTimerListItem startCookTimerView = (ApplianceDetailStartCookTimerListItem) convertView;
            if(convertView == null) {
                startCookTimerView = new ApplianceDetailStartCookTimerListItem(getContext());
            }
            startCookTimerView.setText(getString(R.string.start_cook_timer));

            // Both conditions are needed: preheating, and a target time other than 0.
            boolean isCookTimerEnable = getAppliance().isAppliancePreheating() && getAppliance().getOvenUpperCavityTargetTime() != 0 ;

            if (isCookTimerEnable){
                startCookTimerView.setEnabled(true);
                startCookTimerView.setClickable(true);
                startCookTimerView.setAlpha(1);
            }else{
                startCookTimerView.setEnabled(false);
                startCookTimerView.setClickable(false);
                startCookTimerView.setAlpha((float) 0.5);
            }
            // Only an enabled row gets a listener.
            if (startCookTimerView.isEnabled()){
                startCookTimerView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Sends the command and marks feedback given, through startCookTimer.
                        startCookTimer();
                        // The touch effect goes on the recycled view passed in, and buttonEffect
                        // does nothing when it is null.
                        buttonEffect(convertView);
                    }
                });
            }
            return startCookTimerView;
        }
        /**
         * Control switch row from the hook. The header and separator are hidden for the element
         * whose extra is "Control Lock".
         */
        private View getControlSwitchView(int position, View convertView, ViewGroup parent, ApplianceItemElement element) {
            ApplianceControlSwitchListItem view = getControlSwitch(element);

            // A fresh element list is read and indexed by this position.
            if(!((getApplianceItemElements()) == (null))){
                if (getApplianceItemElements().get(position).mExtra != null && getApplianceItemElements().get(position).mExtra.equals("Control Lock")) {
                    view.getlistItemExtraHeader().setVisibility(View.GONE);
                    view.getlistItemSeperator().setVisibility(View.GONE);
                }
            }
            // A clickable row handles its own taps, so the list listener does not receive them.
            view.setClickable(true);
            return view;
        }

        /**
         * Feedback switch row. The info button is hidden for CTO ovens and shown for others, and
         * it opens the feedback description while online.
         */
        private View getFeedbackSwitchView(int position, View convertView, ViewGroup parent, ApplianceItemElement element) {
            final ApplianceControlSwitchListItem view = getControlSwitch(element);

            if(!((getApplianceItemElements()) == (null))){
                if (getApplianceItemElements().get(position).mExtra != null && getApplianceItemElements().get(position).mExtra.equals("Give Feedback")) {
                    view.getlistItemExtraHeader().setVisibility(View.GONE);
                    view.getlistItemSeperator().setVisibility(View.GONE);
                }
            }
            // CTO ovens hide the info button.
            if (getAppliance().getCategory() == Appliance.ApplianceCategory.CTO_OVEN) {
                view.setInfoButtonVisibility(false);
            }else{
                view.setInfoButtonVisibility(true);

            }
            view.setClickable(true);
            // The online check reads the appliance kept statically by the activity.
            view.getInfoButton().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Offline taps do nothing.
                    if (ApplianceDetailActivity.mAppliance.isOnline()) {
                        Intent openActivity = ToolsItemDetailsActivity.newIntent(
                                getActivity(),
                                mApplianceId, getString(R.string.give_feedback), getString(R.string.give_feedback_desc));
                        startActivity(openActivity);
                    }
                }
            });
            return view;
        }

        /**
         * Button row variant with its info button hidden.
         */
        private View getFeedBackToggleButtonView(View convertView, ViewGroup parent, ApplianceItemElement element) {
            ApplianceControlButtonListItem view = getControlButton(element);
            view.setInfoButtonVisibility(false);
            return view;
        }

        /**
         * One-button message dialog that closes on OK.
         */
        private void displayAlertDialog(String title, String message) {
            WHPMaterialDialogBuilder builder = new WHPMaterialDialogBuilder(getActivity());
            builder.content(message).neutralText(R.string.okay).title(title).callback(new MaterialDialog.ButtonCallback() {

                @Override
                public void onNeutral(MaterialDialog dialog) {
                    super.onNeutral(dialog);
                    dialog.dismiss();
                }
            }).show();
        }

        /**
         * Touch feedback for a view: white while pressed, and filters and animators cleared on
         * release. Returning false lets the click still go through.
         */
        public void buttonEffect(View button) {
            if (button != null) {
                button.setOnTouchListener(new View.OnTouchListener() {


                    public boolean onTouch(View v, MotionEvent event) {
                        // Only press and release are handled.
                        switch (event.getAction()) {
                            case MotionEvent.ACTION_DOWN: {
                                v.setBackgroundColor(Color.WHITE);
                                v.invalidate();
                                break;
                            }
                            case MotionEvent.ACTION_UP: {
                                v.getBackground().clearColorFilter();
                                // setStateListAnimator needs API 21 or later.
                                v.setStateListAnimator(null);
                                v.clearFocus();
                                v.invalidate();
                                break;
                            }
                        }
                        // false leaves the event for the click handling.
                        return false;
                    }
                });
            }
        }
        /**
         * Applies a choice from the mode (1) or fan (other) dialog. It stores the chosen value and
         * updates the row label, then sends the key at the same index, with the mode sent as
         * Cavity_OpSetMode. A mode change also rebuilds the rows. The dialog always closes and the
         * method returns true.
         */
        private boolean onModeOrFanChosen(int fromWhichDialog, LinkedHashMap enumValuesModes, String keyName, MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            try {
                                // Example: mode values AcModeAir, AcModeCooling, AcModeHeating
                                // with which 1 give "AcModeCooling" and send the second key as
                                // Cavity_OpSetMode.
                                if (fromWhichDialog == 1) {
                                    // The value at the chosen index, not the key.
                                    selectedModeValue = getSelectedCycle(enumValuesModes, which);

                                    if (selectedModeValue != null && !selectedModeValue.isEmpty()) {
                                        String key = "Cavity_OpStatusMode.EnumValues." + selectedModeValue + ".Label";
                                        String name = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, selectedModeValue);
                                        listItem_ac.getTextViewValue().setText(name);
                                    }
                                } else {
                                    // The fan value is stored as the value at that index.
                                    selectedFanValue = getSelectedCycle(enumValuesModes, which);
                                    if (selectedFanValue != null && !selectedFanValue.isEmpty()) {
                                        String key = (keyName + ".EnumValues." + selectedFanValue + ".Label");
                                        String name = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, selectedFanValue);
                                        listItem_fan.getTextViewValue().setText(name);
                                    }
                                }

                                ApplianceCommandRequest cmd = null;
                                // Keys in the same insertion order as the dialog entries, so which
                                // maps to the chosen entry.
                                Object[] objs = enumValuesModes.keySet().toArray();
                                // The mode is read from the status attribute but written through
                                // Cavity_OpSetMode.
                                if (keyName.equalsIgnoreCase("Cavity_OpStatusMode")) {
                                    cmd = getAppliance().setCommandRequest("Cavity_OpSetMode", objs[which]);
                                } else {
                                    cmd = getAppliance().setCommandRequest(keyName, objs[which]);
                                }


                                // A mode change is sent and recorded locally, then the rows are
                                // rebuilt so the fan and temperature rows follow the new mode.
                                if (fromWhichDialog == 1) {
                                    mMercuryStore.sendCommand(getAppliance().getSaid(), cmd, Appliance.ApplianceRequestTag.SET_MODE);

                                    // Other code reads the mode through getSelectedMode.
                                    getAppliance().setSelectedMode(selectedModeValue);
                                    // Rebuilds all rows, so any pending dialog state in the rows
                                    // is reset.
                                    updateAppliance();
                                } else {
                                    mMercuryStore.sendCommand(getAppliance().getSaid(), cmd, Appliance.ApplianceRequestTag.SET_FAN);


                                }
                                // Settings are reloaded for the later compatibility checks, and
                                // the six-sense key still wins when set.
                                if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
                                    modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), sixSenseModeValue);
                                } else {
                                    modeSettingList = WCloudUtils.getAcModeWiseSettings(getContext(), getAppliance().getDateModelKey(), selectedModeValue);
                                }
                            } catch (Exception e) {
                                Timber.e("WhirlpoolFragment", e.getMessage());
                            }
                            // Runs even after an exception, so the dialog never stays open.
                            dialog.dismiss();
                            return true;
        }

        /**
         * Static bridges for the listener and callback classes in this package, which forward to
         * the private adapter methods.
         */
        static boolean onModeOrFanChosen(ApplianceAdapter adapter, int fromWhichDialog, LinkedHashMap enumValuesModes, String keyName, MaterialDialog dialog, View itemView, int which, CharSequence text) {
            return adapter.onModeOrFanChosen(fromWhichDialog, enumValuesModes, keyName, dialog, itemView, which, text);
        }

        /**
         * Opens the sabbath description using the row's label as the title.
         */
        private void showSabbathModeInfo(String infoTitle, View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, infoTitle, getString(R.string.sabbath_mode_description));
                startActivity(intent);

        }

        /**
         * Used by ApplianceAdapterSabbathModeInfoClickListener.
         */
        static void showSabbathModeInfo(ApplianceAdapter adapter, String infoTitle, View v) {
            adapter.showSabbathModeInfo(infoTitle, v);
        }

        private void showQuietModeInfo(String infoTitle, View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, infoTitle, getString(R.string.quite_mode_description));
                startActivity(intent);

        }

        static void showQuietModeInfo(ApplianceAdapter adapter, String infoTitle, View v) {
            adapter.showQuietModeInfo(infoTitle, v);
        }

        private void showControlLockInfo(View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.control_lock), getString(R.string.control_lock_description));
                startActivity(intent);
        }

        static void showControlLockInfo(ApplianceAdapter adapter, View v) {
            adapter.showControlLockInfo(v);
        }

        private void showVacationModeInfo(View v) {
                Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, getString(R.string.vacation_mode), getString(R.string.vacation_mode_tip));
                startActivity(intent);

        }

        static void showVacationModeInfo(ApplianceAdapter adapter, View v) {
            adapter.showVacationModeInfo(v);
        }

        private void onScanToCookClick(View v) {
showScanToCookActivity();
        }

        /**
         * Used by ApplianceAdapterScanToCookClickListener.
         */
        static void onScanToCookClick(ApplianceAdapter adapter, View v) {
            adapter.onScanToCookClick(v);
        }
}

    /**
     * Sends a delay as hoursDelayTime times 60 in Cavity_TimeSetDelayTime, and stores the same
     * number as delay start seconds. Callers pass minutes, so 90 becomes 5400. A null appliance
     * does nothing.
     */
    private void updateDishwasherDelayStartTime(int hoursDelayTime) {

        Appliance appliance = getAppliance();
        if (appliance != null) {
            // Example: 0 from the cancel-delay button gives 0 and clears the delay.
            int minDelayTime = hoursDelayTime * 60;
            if (delayView != null) {
                delayView.setTime(minDelayTime);
            }
            // The multiplied value is what gets sent.
            ApplianceCommandRequest command = getAppliance().setCommandRequest("Cavity_TimeSetDelayTime", minDelayTime);
            mMercuryStore.sendCommand(getAppliance().getSaid(), command, Appliance.ApplianceRequestTag.SET_DELAY_START);

            // update the delay start value right now, so that the UI
            // is updated immediately instead of waiting for the appliance to reflect the change
            getAppliance().setDishwasherDelayStartSeconds(minDelayTime);
            // Storing in the store lets the next bind show the new delay.
            mMercuryStore.updateAppliance(appliance);
        } else {
            return;
        }


    }


    /**
     * This method set enum value for temperature and humidity.
     */

    private void setEnumValueForTempHumadity() {
        // Reads the temperature and humidity limits for the current mode and target temperature
        // from the settings, then parses them into the bounds fields. Temperatures are divided by
        // 10. Example: range "160" to "300" gives 16 to 30.
        if (sixSenseModeValue != null && !sixSenseModeValue.isEmpty()) {
            // The target temperature comes from selectedTemp when set, otherwise from the shadow.
            // If neither exists the lookup is skipped and the previous range is kept.
            if (selectedTemp != null && !selectedTemp.isEmpty()) {
                temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(),
                        getAppliance().getDateModelKey(), sixSenseModeValue, selectedTemp, modeSettingList);
            } else {
                // The shadow target is used only when it is present.
                if (getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp") != null) {
                    temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(),
                            getAppliance().getDateModelKey(), sixSenseModeValue, getAppliance().getShadowValueFromDDM(getAppliance(),
                                    "Sys_OpSetTargetTemp"), modeSettingList);
                }
            }
        } else {
            if (selectedTemp != null && !selectedTemp.isEmpty()) {
                temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(),
                        getAppliance().getDateModelKey(), getAppliance().getSelectedMode(), selectedTemp, modeSettingList);
            } else {
                if (getAppliance().getShadowValueFromDDM(getAppliance(), "Sys_OpSetTargetTemp") != null) {
                    temperatureHumidityRange = WCloudUtils.getTempAndHumidityRange(getContext(),
                            getAppliance().getDateModelKey(), getAppliance().getSelectedMode(), getAppliance().getShadowValueFromDDM(getAppliance(),
                                    "Sys_OpSetTargetTemp"), modeSettingList);
                }
            }
        }
        // A null range keeps the current bounds.
        if (temperatureHumidityRange != null) {
            // The humidity bounds are used as they are, with no scaling.
            if (temperatureHumidityRange.getMinHumidityRange() != null && temperatureHumidityRange.getMaxHumidityRange() != null) {
                minHumidity = Integer.parseInt(temperatureHumidityRange.getMinHumidityRange());
                maxHumidity = Integer.parseInt(temperatureHumidityRange.getMaxHumidityRange());
            }
            // Both temperature ends are needed, and each is divided by 10 into whole degrees.
            if (temperatureHumidityRange.getMinRange() != null && temperatureHumidityRange.getMaxRange() != null) {
                // Integer division drops any fraction, so "165" gives 16.
                minTemp = Integer.parseInt(temperatureHumidityRange.getMinRange()) / 10;
                maxTemp = Integer.parseInt(temperatureHumidityRange.getMaxRange()) / 10;
            }
        }
    }

    /**
     * Loads cycle history for the assign-task flow. A platform progress dialog is shown unless one
     * is already up. The request is made only when the first ruleset has a cycle history body.
     */
    private void callHistoryAPI() {
        // Cancellable, so the user can leave if no answer comes.
        if (progressDialog == null || !progressDialog.isShowing()) {
            progressDialog = ProgressDialog.show(getActivity(), getString(R.string.loading),
                    getString(R.string.please_wait), true);
            progressDialog.setCancelable(true);

        }
        // The whole chain down to the first ruleset has to be present.
        if (getAppliance() != null && getAppliance().getDdmResponse() != null && getAppliance().getDdmResponse().getPersonality() != null &&
                getAppliance().getDdmResponse().getPersonality().getRuleSet() != null && getAppliance().getDdmResponse().getPersonality().getRuleSet().size() > 0 && getAppliance().getDdmResponse().getPersonality().getRuleSet().get(0) != null) {

            // The body from the DDM is changed in place: said and max rows are added.
            HistoryRequestBody historyRequestBody = getAppliance().getDdmResponse().getPersonality().getRuleSet().get(0).getmCycleHistory();
            if (historyRequestBody != null) {
                historyRequestBody.setmApplianceId(getAppliance().getSaid());
                // At most 25 rows are requested.
                historyRequestBody.setmMaxRows("25");
                // The result arrives as LoadApplianceHistoryCount, or as the ruleset failure
                // message.
                mMercuryStore.loadApplianceHistoryRulesetResults("cycle_history", mApplianceId, getAppliance().getSaid(), historyRequestBody, null);
            }
            // The base class dialog is also shown, and both are closed when the result arrives.
            showProgressDialog(R.string.loading);
        }
    }

    /**
     * Chooses the assign dialog from the history count, but only after an assign-task tap. Combos
     * with no history get the default list and combos with history get the washer list. Janus
     * dryers and washers get their own lists.
     */
    public void onEvent(LoadApplianceHistoryCount message) {
        // Ignored unless the tap happened during this start of the fragment.
        if (sAssignTaskClick) {
            dismissProgressDialog();
            // Closes both progress dialogs.
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            // Example: a Janus combo with 3 cycles gets the washer list, and with 0 cycles the
            // default list.
            int count = message.getmCount();
            // Compared by unboxing the Integer constant.
            if (count == HISTORY_COUNT_ZERO) {
                if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    showAssignDetailDialog(false, true);
                }
            } else {
                // Combos with history are treated as washers.
                if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    showAssignDetailDialog(true, false);
                }
            }
            // Dryers and washers always get their lists, whatever the count.
            if (getAppliance().isJanusDryer(getAppliance().getDateModelKey())) {
                showAssignDetailDialog(false, false);
                return;
            }
            if (getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
                showAssignDetailDialog(true, false);
                return;
            }
        }
    }

    /**
     * Ruleset failure. It closes the progress dialogs and opens the fallback assign dialog for
     * combos, Janus dryers and Janus washers. It runs on any ruleset failure while subscribed,
     * whatever sAssignTaskClick holds.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {

        dismissProgressDialog();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // Combos fall back to the default list.
        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
            showAssignDetailDialog(false, true);
        } else if (getAppliance().isJanusDryer(getAppliance().getDateModelKey())) {
            showAssignDetailDialog(false, false);
            return;
        } else if (getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
            showAssignDetailDialog(true, false);
            return;
        }
    }

    /**
     * True only when the machine state is exactly "MachineStateComplete".
     */
    public boolean isCompleteState() {
        if (getAppliance().getMachineState() != null && !TextUtils.isEmpty(getAppliance().getMachineState()) && getAppliance().getMachineState().equals("MachineStateComplete"))
            return true;
        else {
            return false;
        }
    }

    /**
     * Connection failures need no action here.
     */
    @Override
    public void webSocketConnectionFailed() {

    }

    /**
     * Smart tip strings from the subclass. If either is null, the SMART_TIP row shows favourite
     * fill instead.
     */
    abstract String getSmartTipTitleResId();

    abstract String getSmartTipResId();



	/**
	 * Named controls, each paired with its display string resource.
	 */
	public enum ControlType {
		MAX_COOL(R.string.max_cool),
		MAX_ICE(R.string.max_ice),
		PARTY_MODE(R.string.party_mode),
		VACATION_MODE(R.string.vacation_mode_title),
		QUIET_MODE(R.string.quiet_mode),
		CONTROL_LOCK(R.string.control_lock),
		COOLING_OFF_MODE(R.string.cooling_off_mode),
		SABBATH_MODE(R.string.sabath_mode),
		NO_FREEZER_BURN_MODE(R.string.no_freezer_burn_mode),
		DISPENSER_LIGHT(R.string.dispenser_light),
		POWER(R.string.power),
		SWING(R.string.swing);

		/**
		 * String resource id read by getNameResId.
		 */
		private int mNameResId;

		ControlType(int nameResId) {
			mNameResId = nameResId;
		}

		public final int getNameResId() {
			return mNameResId;
		}
	}
	/**
	 * Callback for the assign-task list, passing the tapped view and its text.
	 */
	public interface RecyclerViewClickListener {
		public void onClick(View view, String text);
	}

	/**
	 * Row types. Each ordinal doubles as the adapter view type, so adding or moving a constant
	 * changes the type ids but keeps rows of different types from sharing recycled views. Each
	 * type also carries a clickable flag.
	 */
	protected enum ApplianceItemType {
		KITCHEN_TIMER_RUNNING_VIEW(false),
		ENERGY_USAGE(false),
		INFO(true),
		TEMPHUMADITY(true),
		STATUS(true),
		SCANTOCOOK(true),
		YUMMLY_RECIPES(true),
		STATUS_ROW_2(false),
		CYCLES(true),
		TREAT_A_STAIN(true),
		ASSIGN_A_TASk(true),
		COMBO_CYLES(true),
		UTILITY_CYCLE(true),
		MODE_DETAILS(false),
		DISHWASHER_CYCLES(true),
		DELAY_START(true),
		KITCHEN_TIMER(true),
		SELECT_MODE(true),
		LIVE_LOOKIN_CTO(true),
		HOOD_FAN(true),
		HOOD_LIGHT(true),
		DISPENSER_LIGHT(true),
		VACATION_MODE(true),
		SABBATH_MODE(true),
		QUITE_MODE(true),
		CONTROL_LOCK(true),
		CONTROL_SWITCH(false),
		FEEDBACK_CTO(true),
		LOCK_MODE(true),
		PARTY_MODE(true),
		CONTROL_BUTTON(false),
		BUY_SUPPLIES(true),
		BURNER_TIMER(true),
		BURNER_VIEW(true),
		SMART_TIP(false),
		AMAZON_SETUP(false),
		AMAZON_ORDER_MANAGE(false),
		AMAZON_RESET(false),
		PREFERENCES(true),
		PRODUCT_MANUAL(true),
		SERVICE_SUPPORT(true),
		DISHWASHER_DELAY_START(true),
		ENERGY_USAGE_OVEN(false),
		COMPOSTER_INFO(false),
		COMPOSTER_CYCLE_INFO(false),
		FAVORITE_FILL(true),
		DELI_DRAWER(true),
		ESTIMATED_CYCLE(true),
		POWER_USAGE(false),
		OVEN_LIGHT(true),
		SCAN_TO_COOK(true),
		START_COOK_TIMER(true),
		MEAT_PROBE(true),
		YUMMLY_RECIPES_SCAN_TO_COOK(true),
		AC_MODE(true),
		SCHEDULAR(true),
		AC_FAN(true),
		GIVE_FEEDBACK(true),
		GIVE_FEEDBACK_LABLE(true),
		AC_SETTINGS(true);

		/**
		 * Fixed per type by the constructor argument.
		 */
		private boolean mIsClickable;

		ApplianceItemType(boolean isClickable) {
			mIsClickable = isClickable;
		}
		public final boolean isClickable() {
			return mIsClickable;
		}
	}

}
