/*
 * Lets a user build a combined wash-and-dry cycle, shows each of its settings as a row, and then
 * sends the cycle to the appliance, saves it as a favourite, or edits or deletes a saved one.
 * onCreate reads the arguments and builds the cycle selector, which may be seeded from a
 * stain-guide database row, and may request cycle history. onCreateView builds the settings list,
 * and onResume turns it into rows. A row tap goes through cycleSettingClicked to a picker or
 * dialog whose choice updates the selector, and reloadSelectedCycle then rebuilds the list and
 * every row. Save, update, delete and send are posted as event bus messages, and ruleset history
 * comes back through onEvent. Public static toggle flags and smart tip data are shared by every
 * instance, and a tip banner for the selected cycle is filtered by recent history and a per-cycle
 * snooze map kept by the credentials manager.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.apprating.RatingManager;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.controller.smarttips.CycleTipData;
import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipModel;
import com.ralrivia.android.smartgrid.controller.smarttips.SmartTipObject;
import com.ralrivia.android.smartgrid.controller.smarttips.TempSmartTipModel;
import com.ralrivia.android.smartgrid.controller.stainguide.SoilLevelMapping;
import com.ralrivia.android.smartgrid.controller.stainguide.SpinSpeedMapping;
import com.ralrivia.android.smartgrid.controller.stainguide.StainSolution;
import com.ralrivia.android.smartgrid.controller.worryFreeTips.WorryFreeTipModel;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.ReadyAtModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorJanusWasher;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.persistence.DBManager;
import com.ralrivia.android.smartgrid.util.DAUtils;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.TimePeriodPickerCombo;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemViewCombo;
import com.ralrivia.android.smartgrid.view.listitem.CategorialStringJanusRowSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CategorialStringRowSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemViewCycle;
import com.ralrivia.android.smartgrid.view.listitem.DryOnlyListItemViewForCombo;
import com.ralrivia.android.smartgrid.view.listitem.FreeformComboStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.TimeSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Implements the attribute listener so the Extra Rinse switch rows built in getView can report
 * changes back to this fragment.
 */
public class CycleSelectionJanusWasherFragment extends WhirlpoolFragment implements CycleAttributeStateChangeListner {

    /**
     * Bundle keys read in onCreate. ARG_CYCLE_SAVE is only put by the five-argument factory, so
     * with the other factories mCycleSave stays null and the screen is not in edit-favourite mode.
     */
    public static final String ARG_APPLIANCE = "CycleSelectionJanusWasherFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CycleSelectionJanusWasherFragment.CycleSave";
    public static final String IS_CREATE = "CycleSelectionJanusWasherFragment.isCreate";
    /**
     * Static, so it is shared by every instance. onCreate sets it to false and then to true when a
     * saved cycle was passed, so the most recently created fragment decides its value.
     */
    public static boolean isEditFavourite;
    /**
     * Row view type codes returned by getSettingViewType and switched on in getView to choose the
     * row class.
     */
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_SETTING_DELAY_START = 5;
    private static final int VIEW_TYPE_EXTENDED_DRY = 7;
    private static final int VIEW_TYPE_SETTING_EXTRA_RINSE = 8;
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;

    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;

    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;

    @InjectView(R.id.fragment_edit_appliance_delete_appliance_button)
    protected Button mDeleteCycle;

    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    protected EditText mFavoriteNameEditText;


    /**
     * Smart tip banner views. They are found by id in onCreateView rather than injected, and
     * showCycleTip is the only place that toggles the banner's visibility.
     */
    private RelativeLayout digitalAssistenceBanner;
    private TextView smartTipTitle;
    private TextView smartTipContent;
    public static final String OFF = "Off";
    public static final String HH_MM = "HH:mm";
    @InjectView(R.id.linear_edittext_cycleNme)
    protected LinearLayout createFavoriteLayout;

    @InjectView(R.id.viewhistorylayout)
    protected RelativeLayout mHistoryLayout;
    @InjectView(R.id.textview_1)
    protected TextView favoriteTextView;
    /**
     * True only when the IS_CREATE argument is present and true. Create mode shows the name field,
     * hides history and delete, and drops the Delay Start row from the settings.
     */
    private boolean isCreate;
    private static final int DEFAULT_STAIN_MAPPING_INDEX = 0;

    /**
     * Several methods treat both this value and "0" as meaning that no delay or schedule is set.
     */
    private static final String SCHEDULE_TIME = "00:00";

    /**
     * Passed as a string to the history request body as its maximum row count.
     */
    private static final String MAX_HISTORY_CYCLES = "25";

    /**
     * Snooze window in days. It is rewritten by checkSnoozingOfTip before each use: 30 after a
     * single close, 90 otherwise.
     */
    private static int sSnoozeNoOfDays = 90;

    public static final String DRY_ONLY = "Dry Only";
    @InjectView(R.id.divider_line_janus)
    protected View dividerlinejanus;

    protected int mApplianceId;
    @Inject
    protected MercuryStore mMercuryStore;
    @Inject
    protected CredentialsManager mCredentialsManager;
    /**
     * Stays null when the appliance has no combo capability. currentWhatToSetting retries creating
     * it before reading options.
     */
    protected CycleSelectorJanusWasher mCycleSelector;
    List<Cycle> mCycles;
    /**
     * Rebuilt by every createSettingsList call. The rows in mListContainer are views over these
     * objects, so a row edit changes the setting in place.
     */
    protected List<CycleSetting> mSettingsList;
    protected List<CycleSetting> mSettingsList1;
    /**
     * Created once in initializeFilterSettings and reused on every rebuild. translateEnum and
     * onDialogListChoice pick their branch by comparing a setting with these same instances.
     */
    protected StringSetting mWhatToSetting;
    protected StringSetting mHowToSetting;
    protected StringSetting mUtilityCycleSetting;
    protected BooleanSetting mDryOnlySetting;
    protected CycleSave mCycleSave;
    protected StringSetting mSavedNameSetting;
    protected StringSetting mDryingSetting;
    /**
     * Set only when the edit menu is inflated. The name row's text watcher enables it only while
     * the name is non-empty.
     */
    protected MenuItem mSaveMenuItem;
    private Translator mTranslator;
    /**
     * Per-cycle tip snooze state keyed by cycleIdForTip. It is replaced from the credentials
     * manager in smartTipDefaultSetting and reloadSmartTipSetting, and written back whenever a tip
     * is closed or the screen stops while a tip is showing.
     */
    public LinkedHashMap<Integer, CycleTipData> cycleTipHashmap = new LinkedHashMap<>();
    public LinkedHashMap<String, Boolean> userPrefTipHashmap = new LinkedHashMap<>();
    private ArrayList<String> selectedDelayTimeCategory = new ArrayList<>();
    /**
     * Set before a save is posted. The ruleset failure handler shows the save error only while
     * this is non-null, and then clears it.
     */
    private String mPendingCycleSaveName = null;

    /**
     * Static tip data filled by smartTipDefaultSetting. It is shared by every instance and read by
     * getSmartTipObjWithSameCycleId and setTipData.
     */
    public static TempSmartTipModel SmartTipDataFromAsset;// smarttips data stored in asset
    public static SmartTipModel mAllSmartTipsContentData; // contents of all smart tips read from file
    public static WorryFreeTipModel mAllWorryTipsContentData;
    public static Capability.WorryFreeTipObject WorryFreeTipDataFromAsset;
    private static final String UNUSED_METHOD = "unusedMethod";
    private static final int POS_ZERO = 0;
    private static final int POS_ONE = 1;
    private static final int DEFAULT_START_POS = 0;

    public static boolean sIsDryOnlyChecked;
    public static boolean sIsDryOnlyVisible = true;
    // list of worry free tips for the particular appliance
    public static ArrayList<Capability.WorryFreeTipObject> mWorryFreeTipDDMObjList = new ArrayList<>();

    /**
     * Stain guide inputs come from the arguments. The BySG fields are filled by
     * updateSoilLevelBySG and handed to the cycle selector as a positional list.
     */
    private String stainMappingId = "";
    private Integer productId = 0;
    private boolean stainMappFlag = false;
    private String whatToWashBySG = "";
    private String soilLevelBySG = "";
    private String waterTempBySG = "";
    private String spinSpeedBySG = "";
    private Integer extraRinseBySG = 0;
    private Integer extraPowerBySG = 0;
    private Integer preSoakBySG = 0;
    public static final String ISO_8859_1 = "ISO-8859-1";
    /**
     * Replaced by the enum key of the selected How To Wash value whenever the appliance can
     * resolve one. It is also the key into cycleTipHashmap.
     */
    private int cycleIdForTip = 1; // 1 is given default
    private int tipIdToBeShown;

    /**
     * Filled from the appliance when ruleset results arrive. It stays empty until then, which
     * makes setTipDataForSelectedCycleId use the non-history path.
     */
    private List<HistoryMode> myHistoryCycles = new ArrayList<>();
    private ProgressDialog progressDialog = null;

    private ReadyAtModel readyAtModel = new ReadyAtModel();

    /**
     * Toggle states carried across list rebuilds. createSettingsList copies them into the matching
     * settings outside edit, create and stain-guide modes, and setDefaultBooleanSettings resets
     * them to false.
     */
    public static boolean extraRinse = false;
    public static boolean fabricSoftner = false;
    public static boolean steamEnableStatus = false;
    public static boolean freshHoldStatus = false;
    public static final String UTF_8 = "UTF-8";

    public static final String DATE_FORMAT = "d/M/yyyy";

    /**
     * Filled from the first non-null What To Wash selection in updateViews, and later from dialog
     * choices. It is passed to the schedule picker.
     */
    private String mCycleName = "";
    /**
     * Raw presoak value from the Presoak dialog, kept as a string. cycleSettingClicked parses it
     * as an int for the schedule picker, so it must stay numeric.
     */
    private String mPresoakTime = "0";
    private NumberPickerView startEndTimePicker;
    private NumberPickerView hoursTimePicker;
    private String[] mStartEndTimeArray;
    private String SELECTED_START_END_TYPE = "";
    private String SELECTED_HOUR_TIME = "";
    /**
     * Set to this at the end of onCreateView. Rows are first built in onResume, so boolean rows
     * receive a non-null listener.
     */
    private CycleAttributeStateChangeListner stateChangeListner = null;

    /**
     * Factory for stain-guide or favourite-edit use. The last flag becomes stainMappFlag, and
     * IS_CREATE is not put, so isCreate stays false.
     */
    public static CycleSelectionJanusWasherFragment newInstance(int applianceId, CycleSave save, String stainMappingId, Integer productId, boolean b) {
        CycleSelectionJanusWasherFragment fragment = new CycleSelectionJanusWasherFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(ARG_CYCLE_SAVE, save);
        args.putString("STAIN_MAPPING_ID", stainMappingId);
        args.putInt("PRODUCT_ID", productId);
        args.putBoolean("STAIN_GUIDE_FLAG", b);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Delegates with isCreate false. The IS_CREATE key is still present, so onCreate reads it.
     */
    public static CycleSelectionJanusWasherFragment newInstance(int applianceId) {
        return newInstance(applianceId, false);
    }

    public static CycleSelectionJanusWasherFragment newInstance(int applianceId, boolean isCreate) {
        CycleSelectionJanusWasherFragment fragment = new CycleSelectionJanusWasherFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(IS_CREATE, isCreate);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Parses both strings with the d/M/yyyy pattern and returns whole days between them. For two
     * strings three days apart it returns 3. If either string fails to parse, the exception is
     * caught and 0 is returned.
     */
    public static long getDaysBetweenDates(String startDate, String endDate) {
        long diff = 0;
        SimpleDateFormat myFormat = new SimpleDateFormat(DATE_FORMAT, Locale.ENGLISH);

        try {
            diff = getUnitBetweenDates(myFormat.parse(startDate), myFormat.parse(endDate), TimeUnit.DAYS);
        } catch (ParseException e) {
            e.getMessage();
        }
        return diff;
    }

    /**
     * TimeUnit.convert truncates toward zero, so 36 hours gives 1 day, and an end before the start
     * gives a negative count.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    /**
     * Tells the base fragment to register this instance for event bus delivery, so the onEvent
     * methods below receive ruleset results.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // Arguments are read first because getCycleSelector, the favourite load and the history
        // check all depend on the appliance id, stain fields and saved cycle.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        stainMappingId = getArguments().getString("STAIN_MAPPING_ID");
        productId = getArguments().getInt("PRODUCT_ID");
        stainMappFlag = getArguments().getBoolean("STAIN_GUIDE_FLAG");
        mCycleSave = (CycleSave) getArguments().getSerializable(ARG_CYCLE_SAVE);

        // Requests the ready-at data only when its database is absent, before any delay labels are
        // built.
        initCheckReadyAtDatabase();
        isEditFavourite = false;
        // The toggle flags are static and survive from earlier instances, so they are cleared
        // before the selector and list are built.
        setDefaultBooleanSettings();
        getCycleSelector();
        if (mCycleSave != null) {
            isEditFavourite = true;
            Cycle cycle = mCycleSave.getCycle();
            // Loads the saved cycle into the selector so that CombineBothCycle reflects the
            // favourite being edited.
            mCycleSelector.loadComboCycle(getAppliance(), cycle);
            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
            // Options type 3 maps to the freeform string row in getSettingViewType, so the
            // favourite name appears as an editable text row.
            mSavedNameSetting.setOptionsType(3);
            mSavedNameSetting.setName(getResources().getString(R.string.cycle_favorite_name));
        }
        // Only the two-argument factory puts this key. With the stain-guide factory, isCreate
        // keeps its false default.
        if (getArguments().containsKey(IS_CREATE)) {
            isCreate = getArguments().getBoolean(IS_CREATE);
        }
        initializeFilterSettings();


        // History is only requested when tips can show: not stain guide, tips opted in, and not
        // create mode. The reply goes to onEvent, which evaluates tips again.
        if ((getAppliance() != null) && !stainMappFlag) {
            if (isSmartTipOptedByUser() && !isCreate) {
                callHistoryAPI();
            }
        }
    }

    /**
     * Builds the selector in one of three ways. In stain-guide mode with a database row, it passes
     * the row's values; in stain-guide mode without one, it passes an empty list and product 0;
     * otherwise it builds the selector only when the appliance offers a combo capability, and
     * leaves it null if not.
     */
    private void getCycleSelector() {

        // The list order is what to wash, water temperature, soil level, spin speed, extra power,
        // extra rinse, presoak. The selector receives it positionally, so the order must not
        // change.
        if (stainMappFlag) {
            boolean flag = getStainSolutionFromDB();
            if (flag) {
                ArrayList<String> list = new ArrayList<>();
                list.add(whatToWashBySG);
                list.add(waterTempBySG);
                list.add(soilLevelBySG);
                list.add(spinSpeedBySG);
                list.add(String.valueOf(extraPowerBySG));
                list.add(String.valueOf(extraRinseBySG));
                list.add(String.valueOf(preSoakBySG));
                // Both the combo How To and the What To selections are set to the stain guide's
                // cycle name.
                mCycleSelector = new CycleSelectorJanusWasher(getAppliance(),
                        getCycleSelectAppliance().getComboCapability(), getActivity(), list, productId);
                mCycleSelector.setSelectedComboHowTo(whatToWashBySG);
                mCycleSelector.setSelectedWhatTo(whatToWashBySG);

            } else {
                mCycleSelector = new CycleSelectorJanusWasher(getAppliance(),
                        getCycleSelectAppliance().getComboCapability(), getActivity(), new ArrayList<String>(), 0);
            }
        } else {
            // The cast in getCycleSelectAppliance runs twice here. When the capability is null,
            // mCycleSelector is left null and createSettingsList falls back to the filter settings
            // alone.
            if (getCycleSelectAppliance() != null) {
                if (getCycleSelectAppliance().getComboCapability() != null) {
                    mCycleSelector = new CycleSelectorJanusWasher(getAppliance(),
                            getCycleSelectAppliance().getComboCapability(), getActivity(), new ArrayList<String>(), 0);
                }
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cycle_selection, container, false);
        AnalyticsHelper.logEvent("ApplianceDetailScreen", "ApplianceDetail__SetWasher", "WasherScreen", "WasherScreen");
        // Injection must run before any field annotated with InjectView is read below.
        ButterKnife.inject(this, view);

        digitalAssistenceBanner = (RelativeLayout) view.findViewById(R.id.radiant_banner_view2);
        smartTipTitle = (TextView) view.findViewById(R.id.digital_assistance_alertTitle);
        smartTipContent = (TextView) view.findViewById(R.id.digital_assistance_alertDescription);
        ImageView crossButton = (ImageView) view.findViewById(R.id.digital_assistance_alertImg);

        // In the combo selection activity, send and save are offered and delete is hidden.
        // Anywhere else the reverse holds. The create and edit branches further down can still
        // hide delete again.
        if (getActivity() instanceof ComboCycleSelectionActivity) {
            mButtonSendCycle.setVisibility(View.VISIBLE);
            mButtonSaveAsFavorite.setVisibility(View.VISIBLE);
            mDeleteCycle.setVisibility(View.GONE);
        } else {
            mButtonSaveAsFavorite.setVisibility(View.GONE);
            mButtonSendCycle.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.VISIBLE);
        }

        // Needs mWhatToSetting and mHowToSetting from initializeFilterSettings in onCreate. Rows
        // are not added here; onResume calls updateViews.
        createSettingsList();
        displaySendButton();
        enableSaveAsFavoriteButton();
        // The history link is shown only when the model key contains either of the two listed
        // model strings. Create mode and edit mode then hide it again.
        if (getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")) {
            mHistoryLayout.setVisibility(View.VISIBLE);
        }
        if (isCreate) {
            createFavoriteLayout.setVisibility(View.VISIBLE);
            mHistoryLayout.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.GONE);
        } else if (isEditFavourite) {
            mHistoryLayout.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.VISIBLE);
        }

        InstrumentationCallbacks.setOnClickListenerCalled(crossButton, v -> onClickOfCrossTip());
        // The tip set-up runs only when not in stain-guide mode, tips are opted in, not in create
        // mode, and the feature is enabled for the appliance. In every other case the banner is
        // hidden.
        if (!stainMappFlag) {
            if (isSmartTipOptedByUser()) {
                if (!isCreate && WCloudUtils.isDAFeatureEnable(getAppliance())) {
                    smartTipDefaultSetting();
                } else {
                    showCycleTip(false);
                }
            } else {
                showCycleTip(false);
            }
        } else {
            showCycleTip(false);
        }
        // The divider is always hidden on this screen.
        dividerlinejanus.setVisibility(View.GONE);
        // Must be set before getView runs in onResume, since boolean rows are built with this
        // listener.
        stateChangeListner = this;
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume rebuilds all rows from mSettingsList, so labels and values reflect any
        // changes made while the screen was away.
        updateViews();
    }

    /**
     * Looks the appliance up in the store on every call rather than caching it, so callers always
     * see its latest state.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private void setDefaultBooleanSettings() {
        fabricSoftner = false;
        extraRinse = false;
        freshHoldStatus = false;
        steamEnableStatus = false;
    }

    /**
     * Casts the current appliance to the cycle-select interface used for the combo capability and
     * the saved cycle lists.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }


    /**
     * For each setting, fills the label and the shown value, then adds a fresh row. A value is
     * looked up as "<prefix>.EnumValues.<selected>.Label", with the raw value as the fallback. For
     * example, Temperature with a selected value such as Warm uses key
     * "WashCavity_CycleSetTemperature.EnumValues.Warm.Label". The name tests form three separate
     * if chains, so a setting is checked once in each chain.
     */
    private void updateViews() {
        mListContainer.removeAllViews();
        for (CycleSetting setting : mSettingsList) {
            if (setting.getName().equalsIgnoreCase("How To Wash")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Drying")) {
                setting.setSetmLabelName(getCMSLabel("Generic_Drying"));
            }

            if (setting.getName().equalsIgnoreCase("What To Dry")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("What To Wash")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                    // Keeps the first What To Wash value seen, so later rebuilds do not overwrite
                    // a name set by a dialog choice.
                    if (mCycleName.isEmpty()) {
                        mCycleName = setting.getSelected().toString();
                    }
                }
            }
            if (setting.getName().equalsIgnoreCase("How To Dry")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect.HowTo"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect.HowTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Temperature")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetTemperature"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetTemperature.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSoilLevel"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSoilLevel.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSpinSpeed"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Deep Fill")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetDeepFillEnable"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetDeepFillEnable.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().contains("Presoak")) {
                cycleProsoak(setting);
            } else if (setting.getName().equalsIgnoreCase("Fabric Care")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFabricSoftenerEnable"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetFabricSoftenerEnable.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetExtraRinseSelect"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetExtraRinseSelect.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetDryness"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetDryness.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Steam Clean")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("Cavity_CycleSetSteamEnable"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Cavity_CycleSetSteamEnable.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if ((setting.getSelected() != null) && (setting.getName().equalsIgnoreCase("Delay Start"))) {
                if (WCloudUtils.isDAFeatureEnable(getAppliance()) && DAUtils.isScheduleWashApplicable(getAppliance())) {
                    setting.setSetmLabelName(getResources().getString(R.string.ready_at_schedule_delay));
                } else {
                    setting.setSetmLabelName(getResources().getString(R.string.delay_start_title));
                }

                if (WCloudUtils.isDAFeatureEnable(getAppliance()) && DAUtils.isScheduleWashApplicable(getAppliance())) {
                    setDelayForReadyAt(setting);
                } else {
                    setDelayNormalDA(setting);
                }
            } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetManualDryTime"));
                    // The value is in seconds. For example, 5400 gives 1 hour and (5400 - 3600) /
                    // 60 = 30 minutes, shown as "01:30". Only the hour of the day is formatted, so
                    // totals of 24 hours or more wrap around.
                    int secondsValue = Integer.parseInt((String) setting.getSelected());
                    int hours = secondsValue / 3600;
                    int minutes = (secondsValue - hours * 3600) / 60;
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hours);
                    calendar.set(Calendar.MINUTE, minutes);
                    setting.setmTranslatedName(new SimpleDateFormat(HH_MM).format(calendar.getTime()));
                }
            } else if (setting.getName().contains("TumbleFresh")) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFresheningSelect"));
            } else if (setting.getName().contains("Wrinkle Shield")) {
                if (setting.getSelected() != null) {
                    // Rewrites the stored selection itself: "WrinkleShieldOn" becomes "1", and any
                    // other non-null value becomes "0".
                    if (setting.getSelected().equals("WrinkleShieldOn")) {
                        setting.setSelected("1");
                    } else {
                        setting.setSelected("0");
                    }
                }
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetWrinkleShield"));
            } else if (setting.getName().contains(DRY_ONLY)) {

                // Encoding the text as ISO-8859-1 bytes and decoding them as UTF-8 turns UTF-8
                // text that was read as Latin-1 back into the right characters. On an encoding
                // error the lookup result is kept unchanged.
                String translatedText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Generic_Dryonly" + ".Label", "Generic_Dryonly");
                try {
                    translatedText = new String(translatedText.getBytes(ISO_8859_1), UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                setting.setSetmLabelName(translatedText);
            }

            // A new row view is built for every setting on each rebuild, after the label and value
            // above have been set.
            mListContainer.addView(getView(setting));
        }
    }

    /**
     * The Presoak value is in seconds. 0 shows the localized Off text, and other values are
     * divided by 60 and matched against 15, 30, 60, 120 and 480 minutes. For example, 1800 gives
     * 30 and the thirty-minute label. Any other minute count leaves the shown value as it was.
     */
    private void cycleProsoak(CycleSetting setting) {

        if (setting.getSelected() != null) {
            setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetPresoakNotTimedEnable"));
            int selectedMinute = Integer.parseInt(String.valueOf(setting.getSelected()));
            if (selectedMinute == 0) {
                String str = getResources().getString(R.string.off);
                String offStr = WCloudUtils.convertStringToUTF8(str);
                setting.setmTranslatedName(offStr);
            } else {
                int minuteInMin = selectedMinute / 60;

                if (minuteInMin == 15) {
                    setting.setmTranslatedName(getResources().getString(R.string.fifteen_minutes));

                } else if (minuteInMin == 30) {
                    setting.setmTranslatedName(getResources().getString(R.string.thirty_minutes));
                } else if (minuteInMin == 60) {
                    setting.setmTranslatedName(getResources().getString(R.string.one_hour));
                } else if (minuteInMin == 120) {
                    setting.setmTranslatedName(getResources().getString(R.string.two_hour));
                } else if (minuteInMin == 480) {
                    setting.setmTranslatedName(getResources().getString(R.string.eight_hours));
                }
            }

        }
    }

    /**
     * Creates the filter settings once per fragment. Options type 1 falls through to the
     * categorical row in getSettingViewType, and type 7 maps to the extended dry row.
     */
    private void initializeFilterSettings() {
        mWhatToSetting = new StringSetting();
        mWhatToSetting.setName("What To Wash");
        mWhatToSetting.setOptionsType(1);

        mHowToSetting = new StringSetting();
        mHowToSetting.setName("How To Wash");
        mHowToSetting.setOptionsType(1);

        mDryingSetting = new StringSetting();
        mDryingSetting.setName("Drying");
        mDryingSetting.setOptionsType(1);

        mDryOnlySetting = new BooleanSetting();
        mDryOnlySetting.setName(DRY_ONLY);
        mDryOnlySetting.setOptionsType(7);
    }


    /**
     * Refreshes the shared What To setting from the selector on every call, so its options and
     * selection always mirror the selector.
     */
    private StringSetting currentWhatToSetting() {

        // Builds the selector lazily if onCreate could not.
        if (mCycleSelector == null) {
            getCycleSelector();
        }

        List<String> comboWhatToOptions = mCycleSelector.getComboWhatToOptions();
        mWhatToSetting.setAllowedValues(comboWhatToOptions);
        mWhatToSetting.setSelected(mCycleSelector.getSelectedWhatTo());

        return mWhatToSetting;
    }

    private StringSetting currentHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mCycleSelector.getSelectedHowTo());
        return mHowToSetting;
    }

    private StringSetting currentNameSetting() {
        return mSavedNameSetting;
    }

    /**
     * Called after What To Wash changes, so How To resets to its first allowed option and the
     * selector is told. It needs at least one How To option, since get(0) throws on an empty list.
     */
    private void reloadHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mHowToSetting.getAllowedValues().get(0));

        mCycleSelector.setSelectedComboHowTo(mHowToSetting.getSelected());
    }

    /**
     * Rebuilds the list from the combined cycle's settings. In edit or create mode the first Delay
     * Start entry is removed. Otherwise, outside stain-guide mode, the static toggles are copied
     * in. The filter settings are then inserted at the front, giving name (only when editing),
     * What To, How To, then the cycle's own settings.
     */
    private void createSettingsList() {

        if (!(mCycleSelector == null || mCycleSelector.CombineBothCycle() == null)) {

            if (isEditFavourite) {
                // When editing a favourite, the combined cycle's delay is cleared first, so a
                // saved delay is not carried into the edit.
                mCycleSelector.CombineBothCycle().setDelayStart(null);
            }
            mSettingsList = Lists.newArrayList(mCycleSelector.CombineBothCycle().getJanusWasherSettings(getActivity(), getAppliance()));

            if (isEditFavourite || isCreate) {
                for (int i = 0; i < mSettingsList.size(); i++) {

                    if (mSettingsList.get(i).getName().equalsIgnoreCase("Delay Start")) {
                        mSettingsList.remove(i);
                        break;
                    }

                }


            } else {

                if (!stainMappFlag) {
                    for (int i = 0; i < mSettingsList.size(); i++) {
                        CycleSetting setting = mSettingsList.get(i);
                        if (setting.getmName().equalsIgnoreCase("Fabric Care")) {
                            mSettingsList.get(i).setSelected(fabricSoftner);
                        } else if (setting.getmName().equalsIgnoreCase("Extra Rinse")) {
                            // Extra Rinse is kept as the string "1" or "0", while the other
                            // toggles are stored as booleans.
                            mSettingsList.get(i).setSelected(extraRinse == true ? "1" : "0");
                        } else if (setting.getmName().equalsIgnoreCase("TumbleFresh") || setting.getmName().equalsIgnoreCase("FanFresh")) {
                            mSettingsList.get(i).setSelected(freshHoldStatus);
                        } else if ((setting.getmName().equalsIgnoreCase("Steam")) || (setting.getmName().equalsIgnoreCase("Steam Clean"))) {
                            mSettingsList.get(i).setSelected(steamEnableStatus);
                        }
                    }
                }
            }

        } else {
            mSettingsList = Lists.newArrayList();
        }
        // Inserting at 0 and then 1 places What To before How To. The later insert at 0 pushes
        // both down behind the name row.
        mSettingsList.add(0, currentWhatToSetting());
        mSettingsList.add(1, currentHowToSetting());
        if (mCycleSave != null) {
            mSettingsList.add(0, currentNameSetting());
        }

    }

    /**
     * Rebuilds the settings data and then every row. Most choices that change the cycle end here.
     */
    public void reloadSelectedCycle() {
        createSettingsList();
        updateViews();
    }


    /**
     * Reads the defaults of the freshly built settings back into the static toggles. Fabric Care,
     * freshen and steam defaults are cast to boolean. Extra Rinse is true only when its default
     * prints as "1", and false when its default is null.
     */
    private void setDefaultBooleanFromCreatedSettings() {
        for (int i = 0; i < mSettingsList.size(); i++) {
            CycleSetting setting = mSettingsList.get(i);
            if (setting.getName().equalsIgnoreCase("Fabric Care")) {
                fabricSoftner = (boolean) mSettingsList.get(i).getDefault();
            } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
                if (mSettingsList.get(i).getDefault() != null) {
                    extraRinse = mSettingsList.get(i).getDefault().toString().equals("1");
                } else {
                    extraRinse = false;
                }
            } else if (setting.getName().equalsIgnoreCase("TumbleFresh") || setting.getName().equalsIgnoreCase("FanFresh")) {
                freshHoldStatus = (boolean) mSettingsList.get(i).getDefault();
            } else if ((setting.getName().equalsIgnoreCase("Steam")) || (setting.getName().equalsIgnoreCase("Steam Clean"))) {
                steamEnableStatus = (boolean) mSettingsList.get(i).getDefault();
            }
        }

    }


    /**
     * Dispatches a row tap by the setting's type name. Numeric settings open the number picker.
     * String settings open the schedule picker for Delay Start when schedule wash applies, and
     * otherwise act by options type. Boolean settings do nothing here, since their rows handle
     * their own toggles.
     */
    public void cycleSettingClicked(CycleSetting setting, CycleSettingListItemView view) {
        String type = setting.getType();
        if (type.equals(NumericSetting.class.getSimpleName())) {
            displayDialogNumberPicker((NumericSetting) setting, view);
        } else if (type.equals(StringSetting.class.getSimpleName())) {
            StringSetting stringSetting = (StringSetting) setting;

            // The schedule picker gets the current cycle name, the selector and the presoak value
            // parsed from mPresoakTime.
            if (WCloudUtils.isDAFeatureEnable(getAppliance()) && setting.getName().equalsIgnoreCase("Delay Start") && DAUtils.isScheduleWashApplicable(getAppliance())) {

                AnalyticsHelper.trackScreen(getActivity(), "delay_picker_launch");
                String productId = DAUtils.getScheduleWashProductId(getAppliance());
                DAUtils.showScheduleDelayPicker(this, getActivity(), getAppliance(), productId, mCycleName, mCycleSelector, Integer.parseInt(mPresoakTime));
            } else {
                int optionsType = stringSetting.getOptionsType();
                switch (optionsType) {
                    case 2:
                        // ordinal string: step to the next value
                        chooseNextValue(stringSetting, view);
                        break;
                    case 8:
                        // delay start time picker
                        showDelayStartTimePicker();
                        break;
                    case 9:
                        // extra rinse is toggled by its own switch
                        break;
                    default:
                        displayDialogList(stringSetting, view);
                        break;
                }
            }
        }
    }

    /**
     * Offers an eight-hour delay window starting at the current whole hour, in 15-minute steps.
     * The result is written to the selector and the list is rebuilt.
     */
    private void showDelayStartTimePicker() {

        final TimePeriodPickerCombo timePeriodPickerCombo = new TimePeriodPickerCombo(getActivity());

        if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0) {
            getAppliance().getOvenTimerData();
        }

        // current hour of the host clock, in minutes
        Date currentTime = Calendar.getInstance().getTime();
        // Only the hour part is used, so the window starts on the hour. The HH pattern gives 00 to
        // 23. For example, at 3:40 the hour is 03, which gives 180 minutes, and the picker spans
        // 180 to 660 minutes in 15-minute steps.
        SimpleDateFormat sdf = new SimpleDateFormat(HH_MM);
        String timeString = sdf.format(currentTime);
        int separatorPosition = timeString.indexOf(':');
        String hour = timeString.substring(0, separatorPosition);
        int minute = Integer.parseInt(hour) * 60;

        timePeriodPickerCombo.setMaxMinutes(minute + (60 * 8));
        timePeriodPickerCombo.setMinMinutes(minute);
        timePeriodPickerCombo.setMinutesInterval(15);
        String strTitle = "";

        // The title comes from a string resource for the listed model families, and from the
        // content label for other appliances.
        if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey()) ||
                getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) ||
                getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
            strTitle = getResources().getString(R.string.delay_start_title);
        } else {
            strTitle = getCMSLabel("Cavity_TimeSetDelayTime");
        }
        // Auto-dismiss is off, so Reset can clear the picker while the dialog stays open. Done
        // stores the picked minutes in the selector, rebuilds the list and then dismisses.
        new WHPMaterialDialogBuilder(getActivity())
                .title(strTitle)
                .customView(timePeriodPickerCombo, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        mCycleSelector.setDelayPicker(timePeriodPickerCombo.getSelectedMinutes());
                        reloadSelectedCycle();
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        timePeriodPickerCombo.clear();
                    }
                }).show();

    }

    /**
     * Steps to the next allowed value and wraps around. With values A, B, C and C selected, (2 +
     * 1) % 3 = 0 selects A. The empty check avoids a modulo by zero.
     */
    private void chooseNextValue(StringSetting setting, CycleSettingListItemView view) {
        if (setting.getAllowedValues().isEmpty()) {
            return;
        }
        int currentIndex = setting.getSelectedIndex();
        // if the setting was not selected then start at 0
        currentIndex = (currentIndex + 1) % setting.getAllowedValues().size();
        // Only this row is refreshed. The list is not rebuilt, so other rows keep their current
        // state.
        setting.setSelected(setting.getAllowedValues().get(currentIndex));
        view.setSetting(setting);
    }

    /**
     * A minute picker bounded by the setting's minimum and maximum in 1-minute steps, starting at
     * the current value. Done stores the value, and Reset restores the default without closing the
     * dialog.
     */
    private void displayDialogNumberPicker(NumericSetting setting, final CycleSettingListItemView view) {

        final TimePeriodPickerCombo timePeriodPickerCombo = new TimePeriodPickerCombo(getActivity());
        timePeriodPickerCombo.setMaxMinutes(setting.getMaxValue());
        timePeriodPickerCombo.setMinMinutes(setting.getMinValue());
        timePeriodPickerCombo.setCurrentMinutes(setting.getSelected());
        timePeriodPickerCombo.setMinutesInterval(1);
        new WHPMaterialDialogBuilder(getActivity())
                .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", setting.getName()))
                .customView(timePeriodPickerCombo, false)
                .cancelable(true).autoDismiss(false).positiveText(R.string.done).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                int selectedMinute = timePeriodPickerCombo.getSelectedMinutes();
                // Clamps to the minimum. For example, with a minimum of 10 and a picked 5, the
                // setting stores 10.
                selectedMinute = Math.max(selectedMinute, setting.getMinValue());
                setting.setSelected(selectedMinute);
                view.setSetting(setting);
                dialog.dismiss();
            }

            @Override
            public void onNeutral(MaterialDialog dialog) {
                super.onNeutral(dialog);
                timePeriodPickerCombo.setCurrentMinutes(setting.getDefault());
            }
        }).neutralText(R.string.reset).show();

    }

    /**
     * Only the shared What To and How To instances get a content lookup. Any other setting returns
     * its input unchanged, and a failed lookup falls back to the input.
     */
    private String translateEnum(StringSetting setting, String input) {
        String key = null;
        if (setting.equals(mWhatToSetting)) {
            key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + input + ".Label";
        } else if (setting.equals(mHowToSetting)) {
            key = "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + input + ".Label";
        }
        String value = input;
        if (key != null) {
            value = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, value);
        }
        return value;
    }

    /**
     * Builds the single-choice list for a string setting. Each allowed value is first passed
     * through translateEnum, then looked up again under the setting's prefix and re-decoded.
     * Drying Time, Extra Rinse and Presoak then reformat the list. For What To and How To, the
     * second lookup receives the already translated text and falls back to it.
     */
    private void displayDialogList(final StringSetting setting, final CycleSettingListItemView view) {
        List<String> values = FluentIterable.from(setting.getAllowedValues())
                .transform(input -> translateEnum(setting, input))
                .toList();
        List<String> list = new ArrayList<>();
        String tagLabel = "";
        // Default prefix for settings that match no branch below. For Drying, What To Dry and
        // Delay Start the prefix itself comes from a content label or a string resource rather
        // than a fixed key.
        String prefix = "WashCavity_CycleSetCycleSelect";
        if (setting.getName().equalsIgnoreCase("How To Wash")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo");
            prefix = "WashCavity_CycleSetCycleSelect";
        } else if (setting.getName().equalsIgnoreCase("What To Wash")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo");
            prefix = "WashCavity_CycleSetCycleSelect";
        } else if (setting.getName().equalsIgnoreCase("Temperature")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetTemperature");
            prefix = "WashCavity_CycleSetTemperature";
        } else if (setting.getName().equalsIgnoreCase("Presoak")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetPresoakNotTimedEnable");
            prefix = "WashCavity_CycleSetPresoakNotTimedEnable";
        } else if (setting.getName().equalsIgnoreCase("Drying")) {
            tagLabel = getCMSLabel("Generic_Drying");
            prefix = getCMSLabel("DryCavity_CycleStatusDrying");
        } else if (setting.getName().equalsIgnoreCase("What To Dry")) {
            tagLabel = getCMSLabel("DryCavity_CycleSetCycleSelect");
            prefix = getCMSLabel("DryCavity_CycleSetCycleSelect");
        } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetSoilLevel");
            prefix = "WashCavity_CycleSetSoilLevel";
        } else if (setting.getName().equalsIgnoreCase("Deep Fill")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetDeepFillEnable");
            prefix = "WashCavity_CycleSetDeepFillEnable";
        } else if (setting.getName().equalsIgnoreCase("Fabric Care")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetFabricSoftenerEnable");
            prefix = "WashCavity_CycleSetFabricSoftenerEnable";
        } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetSpinSpeed");
            prefix = "WashCavity_CycleSetSpinSpeed";
        } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
            tagLabel = getCMSLabel("DryCavity_CycleSetDryness");
            prefix = "DryCavity_CycleSetDryness";
        } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
            tagLabel = getCMSLabel("DryCavity_CycleSetManualDryTime");
            prefix = "DryCavity_CycleSetManualDryTime";
        } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
            tagLabel = getCMSLabel("DryCavity_CycleSetWrinkleShield");
            prefix = "DryCavity_CycleSetWrinkleShield";
        } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetExtraRinseSelect");
            prefix = "WashCavity_CycleSetExtraRinseSelect";
        } else if (setting.getName().equalsIgnoreCase("Presoak")) {
            tagLabel = getCMSLabel("WashCavity_CycleSetPresoakNotTimedEnable");
            prefix = "WashCavity_CycleSetPresoakNotTimedEnable";
        } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
            tagLabel = getCMSLabel("Cavity_TimeSetDelayTime");
            if (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusDryer(getAppliance().getDateModelKey()) ||
                    getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) ||
                    getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
                prefix = getResources().getString(R.string.set_delay_start_title_new);
            } else {
                prefix = getCMSLabel("Cavity_TimeSetDelayTime");
            }
        }
        for (int i = 0; i < values.size(); i++) {
            String translatedText = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), prefix + ".EnumValues." + values.get(i) + ".Label", values.get(i));
            try {
                // Same Latin-1 to UTF-8 re-decoding as the dry-only label. On an encoding error
                // the looked-up text is used unchanged.
                translatedText = new String(translatedText.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            list.add(translatedText);
        }

        String[] array = null;
        // Drying times are seconds, shown as HH:mm. For example, 3600 gives "01:00" and 2700 gives
        // "00:45".
        if (setting.getName().equalsIgnoreCase("Drying Time")) {
            String[] dryingTimes = list.toArray(new String[list.size()]);
            List<String> dryingList = new ArrayList<>();
            for (int i = 0; i < dryingTimes.length; i++) {
                int secondsValue = Integer.parseInt(dryingTimes[i]);
                int hours = secondsValue / 3600;
                int minutes = (secondsValue - hours * 3600) / 60;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, minutes);
                dryingList.add(new SimpleDateFormat(HH_MM).format(calendar.getTime()));

            }
            dryingTimes = dryingList.toArray(new String[dryingList.size()]);
            array = dryingTimes;
        } else {
            array = list.toArray(new String[list.size()]);
        }
        // Non-zero rinse counts get a leading plus, so "2" is shown as "+2" while "0" stays "0".
        if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            String[] extraRinse = list.toArray(new String[list.size()]);
            List<String> extraRinseList = new ArrayList<>();
            for (int i = 0; i < extraRinse.length; i++) {
                String rinseValue = extraRinse[i];
                if (!rinseValue.equalsIgnoreCase("0")) {
                    rinseValue = "+".concat(rinseValue);
                }
                extraRinseList.add(rinseValue);

            }
            extraRinse = extraRinseList.toArray(new String[extraRinseList.size()]);
            array = extraRinse;
        }
        // Same second-to-label mapping as cycleProsoak. 0 is Off, and 900, 1800, 3600, 7200 and
        // 28800 seconds map to the 15-minute through 8-hour labels.
        if (setting.getName().equalsIgnoreCase("Presoak")) {
            String[] presoak = list.toArray(new String[list.size()]);
            List<String> presoakList = new ArrayList<>();
            for (int i = 0; i < presoak.length; i++) {
                int minuteInMin = Integer.parseInt(presoak[i]);
                if (minuteInMin == 0) {
                    presoakList.add(getResources().getString(R.string.off));
                } else {
                    minuteInMin = minuteInMin / 60;
                    if (minuteInMin == 15) {
                        presoakList.add(getResources().getString(R.string.fifteen_minutes));
                    } else if (minuteInMin == 30) {
                        presoakList.add(getResources().getString(R.string.thirty_minutes));
                    } else if (minuteInMin == 60) {
                        presoakList.add(getResources().getString(R.string.one_hour));
                    } else if (minuteInMin == 120) {
                        presoakList.add(getResources().getString(R.string.two_hour));
                    } else if (minuteInMin == 480) {
                        presoakList.add(getResources().getString(R.string.eight_hours));
                    }
                }

            }
            presoak = presoakList.toArray(new String[presoakList.size()]);
            array = presoak;
        }

        // Preselects the current index. The callback's index is applied to the allowed values, so
        // the shown array must keep the same order as those values.
        new WHPMaterialDialogBuilder(getActivity())
                .title(view.getTranslator().getTranslatedAttribute(
                        "CycleOptionsWHR", tagLabel))
                .items(array)
                .itemsCallbackSingleChoice(setting.getSelectedIndex(),
                        (dialog, itemView, which, text) -> onDialogListChoice(setting, view, dialog, which)).show();
    }

    /**
     * Applies a list choice. It stores the allowed value at the chosen index, clears any scheduled
     * delay when schedule wash applies, then updates the selector and rebuilds according to which
     * setting changed. Returning true tells the dialog the choice was accepted.
     */
    private boolean onDialogListChoice(StringSetting setting, CycleSettingListItemView view, MaterialDialog dialog, int which) {
                            setting.setSelected(setting.getAllowedValues().get(which));
                            if (WCloudUtils.isDAFeatureEnable(getAppliance()) && DAUtils.isScheduleWashApplicable(getAppliance())) {

                                resetScheduledDelay();
                            }
                            // A What To change resets the delay to "0", moves How To to its first
                            // option and clears the toggles. The list is built, the new cycle's
                            // defaults are copied into the toggles, and the list is built again so
                            // the rows show those defaults.
                            if (setting.equals(mWhatToSetting)) {
                                mCycleSelector.setSelectedWhatTo(setting.getSelected());
                                mCycleName = setting.getAllowedValues().get(which);
                                mCycleSelector.setDelayPicker(POS_ZERO + "");
                                reloadHowToSetting();
                                setDefaultBooleanSettings();

                                // The first rebuild creates settings for the new cycle so their
                                // defaults can be read. The second one applies the toggles taken
                                // from those defaults.
                                reloadSelectedCycle();
                                setDefaultBooleanFromCreatedSettings();
                                reloadSelectedCycle();

                                // Re-evaluates the tip for the new cycle under the same conditions
                                // as the first history request.
                                if (!stainMappFlag) {
                                    if (isSmartTipOptedByUser() && !isCreate) {
                                        reloadSmartTipSetting();
                                    }
                                }
                            } else if (setting.equals(mHowToSetting)) {
                                // A How To change follows the same reset, read-defaults and
                                // rebuild sequence as What To, but keeps the current delay picker
                                // value.
                                mCycleSelector.setSelectedComboHowTo(setting.getSelected());
                                mCycleName = setting.getAllowedValues().get(which);
                                setDefaultBooleanSettings();
                                reloadSelectedCycle();
                                setDefaultBooleanFromCreatedSettings();
                                reloadSelectedCycle();
                                if (!stainMappFlag) {
                                    if (isSmartTipOptedByUser() && !isCreate) {
                                        reloadSmartTipSetting();
                                    }
                                }
                            } else if (setting.equals(mDryingSetting)) {
                                // Drying, Temperature, Soil Level and Presoak rebuild at once.
                                // Presoak also stores its raw value for the schedule picker.
                                mCycleSelector.setSelectedDrying(setting.getSelected());
                                reloadSelectedCycle();
                            } else if (setting.getName().equalsIgnoreCase("Temperature") || setting.getName().equalsIgnoreCase("Soil Level") || (setting.getName().equalsIgnoreCase("Presoak"))) {
                                if (setting.getName().equalsIgnoreCase("Presoak")) {
                                    mPresoakTime = setting.getAllowedValues().get(which);
                                }
                                reloadSelectedCycle();
                            } else if (!(setting.getName().equalsIgnoreCase("Spin Speed")) && !setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
                                // Drying Level and Drying Time are pushed to the selector before
                                // the rebuild. Delay Start and Deep Fill only rebuild. Spin Speed
                                // and Wrinkle Shield reach the final else and rebuild.
                                if (setting.getName().equalsIgnoreCase("Drying Level")) {
                                    mCycleSelector.setSelectedDryness(setting.getSelected());
                                    reloadSelectedCycle();
                                } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
                                    mCycleSelector.setSelectedDryingTime(setting.getSelected());
                                    reloadSelectedCycle();
                                } else if (mUtilityCycleSetting == null || !setting.equals(mUtilityCycleSetting)) {
                                    if (setting.getName().equalsIgnoreCase("Delay Start")) {
                                        reloadSelectedCycle();
                                    } else if (!(mUtilityCycleSetting == null || !setting.equals(mUtilityCycleSetting))) {
                                        mCycleSelector.setSelectedUtilityCycle(setting.getSelected());
                                        AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(),
                                                "UtilityCycles", "Utility Cycle");

                                        reloadSelectedCycle();
                                    } else if (setting.getName().equalsIgnoreCase("Deep Fill")) {
                                        reloadSelectedCycle();
                                    }
                                }
                            } else {
                                reloadSelectedCycle();
                            }
                            // Refreshes the tapped row. After a rebuild this row is no longer in
                            // the container, but the setting object is shared with the new row.
                            view.setSetting(setting);
                            dialog.dismiss();
                            return true;
    }

    /**
     * The edit menu with its save item appears outside the combo activity when a saved cycle is
     * being edited, or in create mode. The delete item is hidden because deletion uses the delete
     * button.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if ((!(getActivity() instanceof ComboCycleSelectionActivity) && mCycleSave != null) || isCreate) {
            inflater.inflate(R.menu.fragment_cycle_selection_edit, menu);
            mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
            MenuItem item = menu.findItem(R.id.fragment_cycle_selection_delete);
            item.setVisible(false);
        }
    }

    /**
     * The save item reads its name from the name field and goes through the empty-name check.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.fragment_cycle_selection_save) {
            checkEdtAndCreateMyCycle(mFavoriteNameEditText);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * A trimmed, non-empty name starts a save and shows a saving progress dialog. An empty or
     * blank name shows a snackbar and saves nothing.
     */
    private void checkEdtAndCreateMyCycle(EditText editText) {

        if (editText.getText().toString() != null && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            reloadRulesetsThenSave(mFavoriteNameEditText.getText().toString().trim());
            showProgressDialog(R.string.progress_saving_cycle);
        } else {
            SnackbarManager.show(
                    Snackbar.with(getActivity()).colorResource(R.color.wp_dark_gray).textColorResource(R.color.status_yellow)
                            .text(R.string.enter_cycle_name_laundry).duration(Snackbar.SnackbarDuration.LENGTH_LONG), getActivity());
        }
    }


    @OnClick(R.id.fragment_edit_appliance_delete_appliance_button)
    protected void onDeleteClick() {
        showConfirmDeleteDialog();
    }

    /**
     * Disabled and half-transparent. displaySendButton decides between this and enableSendButton.
     */
    private void disableSendButton() {
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(0.5f);
    }

    private void enableSendButton() {
        mButtonSendCycle.setEnabled(true);
        mButtonSendCycle.setAlpha(1.0f);
    }

    /**
     * Send is enabled only for a known, online appliance whose machine state is null or is none of
     * the six running, paused or delay states. It is disabled when the appliance is offline or
     * missing.
     */
    private void displaySendButton() {
        if (getAppliance() != null) {
            if ((getAppliance().isOnline())) {
                if (getAppliance().getMachineState() == null) {
                    enableSendButton();
                } else if (getAppliance().getMachineState().equals("MachineStateRunningMainCycle") || getAppliance().getMachineState().equals("MachineStateRunningPostCycle") ||
                        getAppliance().getMachineState().equals("MachineStateSmartGridPause") || getAppliance().getMachineState().equals("MachineStateSmartDelay")
                        || getAppliance().getMachineState().equals("MachineStateDelayCountdownMode") || getAppliance().getMachineState().equals("MachineStatePause")) {
                    disableSendButton();
                } else {
                    enableSendButton();
                }
            } else {
                disableSendButton();
            }
        } else {
            disableSendButton();
        }
    }

    /**
     * Editing a favourite updates it, create mode saves with the name field's text, and otherwise
     * the user is asked for a name first.
     */
    private void handleCycleSave() {
        if (mCycleSave != null) {

            updateMyCycle();
        } else if (isCreate) {
            reloadRulesetsThenSave(mFavoriteNameEditText.getText().toString().trim());
        } else {
            showSaveAsMyCycleDialog();
        }
    }

    /**
     * A two-button chooser. Cancel only dismisses, and save dismisses and then asks for a name.
     */
    protected void showMyCycleDialog() {
        MaterialDialog mdCycleDialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_select_save_my_cycle, true)
                .show();
        InstrumentationCallbacks.setOnClickListenerCalled(mdCycleDialog.findViewById(R.id.cancel_btn),
                v -> mdCycleDialog.dismiss());
        InstrumentationCallbacks.setOnClickListenerCalled(mdCycleDialog.findViewById(R.id.save_as_cycle_btn),
                v -> {
                    mdCycleDialog.dismiss();
                    showSaveAsMyCycleDialog();
                });
    }

    /**
     * Sends an update for the favourite being edited. The name is checked against every other
     * saved cycle except this one, so keeping the same name does not add a counter. The favourite
     * id is copied onto the combined cycle, and the message is sent with the value 0 and the saved
     * cycle type.
     */
    private void updateMyCycle() {
        String sanitizedName = bumpCycleNameIfNecessary(mSavedNameSetting.getSelected(), mCycleSave.getId());
        Cycle cycle = mCycleSelector.CombineBothCycle();
        cycle.setFavCycleId(mCycleSave.getFavCycleId());
        UpdateMyCycleMessage message = new UpdateMyCycleMessage(cycle, sanitizedName, 0, mCycleSave.getSelectedCycleType());
        EventBusHelper.postMessage(message);
    }

    /**
     * Returns the name unchanged unless it clashes with another saved cycle name or a translated
     * specialty cycle name. On a clash it appends the smallest counter from 1 that is not a saved
     * cycle name. For example, "Towels" with "Towels" and "Towels1" saved gives "Towels2". Any
     * exception returns the name as far as it got.
     */
    private String bumpCycleNameIfNecessary(final String name, long cycleId) {
        // make sure that we don't use the same name as an existing cycle
        String patchedName = name;
        try {
            Set<String> specialtyCycleNames = FluentIterable
                    .from(getCycleSelectAppliance().getSpecialtyCycles())
                    .transform(value -> getTranslator().getTranslatedCycleName(value.getKey()))
                    .toSet();
            // Saved cycles whose id equals cycleId are left out. saveAsMyCycle passes -1, so only
            // a saved cycle with id -1 would be excluded.
            Set<String> myCycleNames = FluentIterable
                    .from(getCycleSelectAppliance().getMyCycles())
                    .filter(value -> value.getId() != cycleId)
                    .transform(value -> value.getKey())
                    .toSet();
            // The counter loop checks only saved cycle names, not specialty names.
            if (myCycleNames.contains(patchedName) || specialtyCycleNames.contains(patchedName)) {
                int counter = 1;
                while (myCycleNames.contains(name + counter)) {
                    counter++;
                }
                patchedName = name + counter;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return patchedName;
    }

    /**
     * Deletion happens only on the positive button. Cancel just closes the dialog.
     */
    private void showConfirmDeleteDialog() {
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cycle_confirm_delete)
                .content(R.string.cycle_confirm_delete_message)
                .negativeText(R.string.cancel)
                .negativeColor(getResources().getColor(R.color.dialog_btn_blue))
                .positiveText(R.string.delete_cycle)
                .positiveColorRes(R.color.dialog_btn_red)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        deleteCycle();
                    }
                }).show();
    }

    /**
     * Posts a delete for the saved cycle under its current name, with an empty third argument. The
     * result arrives through the event bus.
     */
    private void deleteCycle() {

        DeleteMyCycleMessage myCycleRequestMessage = new DeleteMyCycleMessage(mCycleSave.getCycle(), mSavedNameSetting.getSelected(), "");

        EventBusHelper.postMessage(myCycleRequestMessage);

    }

    /**
     * Opens the send dialog only when the appliance is online and not in its main running cycle;
     * otherwise the tap does nothing. The plain send button sends with startCycleNow false. When
     * remote control is enabled, the start button sends with startCycleNow true, unless the
     * dispenser drawer is open, in which case an alert is shown instead.
     */
    private void showConfirmSendToApplianceDialog() {
        if ((getAppliance().isOnline()) && (!getAppliance().getMachineState().equals("MachineStateRunningMainCycle"))) {
            MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.dialog_cycle_send_appliance, true)
                    .show();

            TextView startNowtv = (TextView) (dialog.findViewById(R.id.start_remote_cycle));

            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn),
                    v -> dialog.dismiss());
            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn),
                    v -> {
                        dialog.dismiss();
                        ComboCycleSelectionActivity.startCycleNow = false;
                        sendCycleSelectionToAppliance();
                    });

            TextView tvNote = (TextView) dialog.findViewById(R.id.start_cycle_message);
            tvNote.setText(getString(R.string.cycle_send_to_appliance_remote_enable_message));
            // tvNote is the start_cycle_message view, so the next line makes it visible again. The
            // remote-control branch below sets its final state.
            tvNote.setVisibility(View.GONE);
            dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);

            if (getAppliance().isRemoteControlEnabled()) {
                tvNote.setVisibility(View.GONE);
                if (mCycleSelector != null && mCycleSelector.CombineBothCycle() != null && mCycleSelector.CombineBothCycle().getDelayStart() != null &&
                        mCycleSelector.CombineBothCycle().getDelayStart().getSelected() != null) {
                    String scheduledTime = mCycleSelector.CombineBothCycle().getDelayStart().getSelected();
                    // A delay counts as scheduled when it is neither "00:00" nor "0". For example,
                    // "120" switches the start button text to the ready-at wording.
                    boolean isScheduledTimeAvailable = !TextUtils.equals(scheduledTime, SCHEDULE_TIME) && !TextUtils.equals(scheduledTime, POS_ZERO + "");
                    if (isScheduledTimeAvailable) {
                        startNowtv.setText(getString(R.string.ready_at_schedule_delay));
                    } else {
                        startNowtv.setText(getString(R.string.cycle_send_to_appliance_start_message));
                    }
                }
                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                if (getAppliance().isDrawerDispenserOpen()) {
                                    showAlertForDispenserOpen(getActivity(), getFragmentManager());
                                } else {
                                    ComboCycleSelectionActivity.startCycleNow = true;
                                    sendCycleSelectionToAppliance();
                                }
                            }
                        });
            } else {
                // Without remote control, only a plain send is offered and a note explains why.
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                tvNote.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_washer));
                tvNote.setVisibility(View.VISIBLE);
            }
            dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);

        }
    }

    /**
     * Asks for a favourite name. The character limit comes from a different integer resource for
     * one model family. Save always closes the dialog first, then either saves the trimmed name or
     * shows a snackbar when it is blank.
     */
    private void showSaveAsMyCycleDialog() {
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();

        MaterialEditText editText = (MaterialEditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text);
        if (getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            editText.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit_vmax));
        } else {
            editText.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));
        }
        TextView saveButton = (TextView) dialog.findViewById(R.id.save_dialog_button);
        saveButton.setText(getString(R.string.save_laundry));

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_dialog_button), v -> dialog.dismiss());
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_dialog_button),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        if (editText.getText().toString().trim() != null && !TextUtils.isEmpty(editText.getText().toString().trim())) {
                            reloadRulesetsThenSave(editText.getText().toString().trim());
                        } else {
                            SnackbarManager.show(
                                    Snackbar.with(getActivity()).colorResource(R.color.wp_dark_gray).textColorResource(R.color.status_yellow)
                                            .text(R.string.enter_cycle_name).duration(Snackbar.SnackbarDuration.LENGTH_LONG), getActivity());
                        }
                    }
                });

    }


    /**
     * Built lazily for the current appliance and reused. getView builds its own translator for
     * each row instead.
     */
    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Records the pending name so that a ruleset failure can report a failed save, then saves at
     * once.
     */
    private void reloadRulesetsThenSave(String name) {
        mPendingCycleSaveName = name;
        saveAsMyCycle(name);
    }

    /**
     * Wraps the cycle's command body in a favourite create request: one favourite list holding one
     * "custom" favourite, whose entity has the action "SetOnDisplay". A null cycle gives null.
     */
    private FavCreateRequest getSelectedCycleWclouds(Cycle saveCycle, String value) {
        FavCreateRequest favCreateReq = null;

        Cycle cycle = saveCycle;
        if (cycle != null) {
            List<FavoritesList> favoritesListArrayList = new ArrayList<>();
            List<FavoriteCycles> favoriteCyclesArrayList = new ArrayList<>();
            ArrayList<LinkedHashMap<String, Object>> linkedHashMapArrayList = new ArrayList<>();

            LinkedHashMap<String, Object> dataHashmap = new LinkedHashMap<>();
            ApplianceCommandRequest request = new ApplianceCommandRequest();

            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            entityCycleCreation.setActiion("SetOnDisplay");
            MyCreationCycle myCreationCycle = new MyCreationCycle();
            request = getCycleApplianceDataObject(cycle, "" + cycle.getCycleName(), request);
            dataHashmap = request.getBody();
            if (!linkedHashMapArrayList.contains(dataHashmap)) {
                linkedHashMapArrayList.add(dataHashmap);
            }
            myCreationCycle.setTempVariable(linkedHashMapArrayList);
            entityCycleCreation.setCycle(myCreationCycle);
            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
            favoriteCyclesArrayList.add(new FavoriteCycles(null, value, "custom", cycleInfo));
            favoritesListArrayList.add(new FavoritesList(favoriteCyclesArrayList));
            // The account is loaded before its id and current location are read for the request.
            mMercuryStore.loadAccount(mAccountManager.getId());
            favCreateReq = new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesListArrayList);

        }

        return favCreateReq;
    }

    /**
     * Sets the favourite icon
     */
    public void setfavFillIcon(boolean flag) {
        // The filled state also makes the button unclickable, so the saved favourite cannot be
        // saved again from this button.
        if (flag) {

            mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav_filled, 0, 0, 0);

            mButtonSaveAsFavorite.setText(R.string.saved_favorite_success_title);

            mButtonSaveAsFavorite.setClickable(false);

        } else {

            mButtonSaveAsFavorite.setCompoundDrawablesWithIntrinsicBounds(R.drawable.fav, 0, 0, 0);

            mButtonSaveAsFavorite.setText(R.string.save_favorite_title);

            mButtonSaveAsFavorite.setClickable(true);
        }
    }

    /**
     * Ruleset results bring in the cycle history. Tips are evaluated again under the usual
     * conditions, and the history progress dialog is dismissed. Any exception is caught and only
     * its message read.
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage message) {


        try {

            myHistoryCycles = getAppliance().getHistoryCycles();

            if (!stainMappFlag) {
                if (isSmartTipOptedByUser() && !isCreate) {
                    smartTipDefaultSetting();
                }
            }
            if ((progressDialog != null) && (progressDialog.isShowing())) {
                progressDialog.dismiss();
            }

        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Delegates to the cycle's combo conversion for the current appliance. The cycle name
     * parameter is passed in but not read.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String cycleName, ApplianceCommandRequest request) {

        return cycle.toApplianceCommandRequestCombo(getAppliance(), request, getActivity());
    }

    /**
     * Reports a save failure only when a save was pending. It always clears the pending name,
     * closes the progress dialog and hides the tip banner.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {

        if (mPendingCycleSaveName != null) {
            showErrorDialogWithMessage(R.string.error_failed_saving_cycle, false);
        }

        mPendingCycleSaveName = null;

        if ((progressDialog != null) && (progressDialog.isShowing())) {
            progressDialog.dismiss();
        }

        showCycleTip(false);
    }

    /**
     * Saves the combined cycle under a checked name, or under the default name when the input is
     * empty. A progress dialog is shown before the message is posted.
     */
    private void saveAsMyCycle(String inUsrPrefName) {
        String usrPrefName = inUsrPrefName;
        if (TextUtils.isEmpty(usrPrefName)) {
            usrPrefName = getString(R.string.cycle_name_default);
        }
        // Outside create mode, a delay default other than "00:00" is replaced on the cycle itself
        // by the localized none-set text before saving.
        if (!isCreate) {
            if (mCycleSelector.CombineBothCycle().getDelayStart() != null) {
                if (!(mCycleSelector.CombineBothCycle().getDelayStart().getDefault().equals(SCHEDULE_TIME))) {
                    String noneStr = getResources().getString(R.string.ready_at_none_set);
                    String offStr = WCloudUtils.convertStringToUTF8(noneStr);
                    mCycleSelector.CombineBothCycle().getDelayStart().setDefault(offStr);
                }
            }
        }
        Cycle cycle = mCycleSelector.CombineBothCycle();
        // Passing -1 compares the new name against every saved cycle whose id is not -1.
        String sanitizedName = bumpCycleNameIfNecessary(usrPrefName, -1);

        SaveAsMyCycleMessage myCycleRequestMessage = new SaveAsMyCycleMessage(cycle, sanitizedName);

        showProgressDialog(R.string.progress_saving_cycle);
        EventBusHelper.postMessage(myCycleRequestMessage);

    }

    /**
     * Posts the combined cycle to the appliance. When app rating is enabled, it records the
     * stain-guide event in stain-guide mode, and otherwise records the scheduled-wash event when
     * the delay default is not "00:00".
     */
    private void sendCycleSelectionToAppliance() {
        Cycle cycle = mCycleSelector.CombineBothCycle();
        SendCycleSelectionToApplianceMessage sendCycleRequestMessage = new SendCycleSelectionToApplianceMessage(cycle, null);
        EventBusHelper.postMessage(sendCycleRequestMessage);
        if(getActivity() != null) {
            if (ConfigurationHelper.getFeature("apprating.enabled", Boolean.FALSE)) {
                if (stainMappFlag) {
                    RatingManager.with(getActivity()).event("stain_guide");
                } else if (!SCHEDULE_TIME.equals(cycle.getDelayStart().getDefault())) {
                    RatingManager.with(getActivity()).event("scheduled_wash");
                }
            }
        }
    }

    /**
     * A setting is the name setting when its name equals the cycle-name string resource. Only such
     * rows get the text watcher.
     */
    private boolean isNameSetting(CycleSetting setting) {
        return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(setting.getName());
    }

    /**
     * Maps a setting to a row type. A boolean setting named by the dry-only string gives the
     * extended dry row, and other booleans give the switch row. Numeric settings give the time
     * row. String settings map by options type: 2 ordinal, 3 freeform, 7 extended dry, 8 delay
     * start, 9 extra rinse, and anything else categorical.
     */
    public int getSettingViewType(CycleSetting setting) {
        if (setting.getType().equals(BooleanSetting.class.getSimpleName())) {
            if (setting.getName().equals(getString(R.string.dry_only))) {
                return VIEW_TYPE_EXTENDED_DRY;
            }
            return VIEW_TYPE_SETTING_BOOLEAN;
        } else if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_TIME;
        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            switch (setting.getOptionsType()) {
                case 2:
                    return VIEW_TYPE_SETTING_ORDINAL_STRING;
                case 3:
                    return VIEW_TYPE_SETTING_FREEFORM_STRING;
                case 7:
                    return VIEW_TYPE_EXTENDED_DRY;
                case 8:
                    return VIEW_TYPE_SETTING_DELAY_START;
                case 9:
                    return VIEW_TYPE_SETTING_EXTRA_RINSE;
                default:
                    return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
            }
        }
        return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
    }

    /**
     * Builds one row for a setting, wires its listeners, info button and translator, then binds
     * the setting. Freeform rows get no click handler. Rows whose setting has exactly one allowed
     * value are disabled and dimmed.
     */
    public View getView(final CycleSetting setting) {

        final int viewType = getSettingViewType(setting);
        CycleSettingListItemView view;
        switch (viewType) {
            case VIEW_TYPE_SETTING_BOOLEAN:
                view = new BooleanSettingListItemViewCombo(getActivity(), stateChangeListner);
                break;
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                view = new CategorialStringRowSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_TIME:
                view = new TimeSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                view = new FreeformComboStringSettingListItemView(getActivity());
                settingFreeString(setting, (FreeformComboStringSettingListItemView) view);
                break;
            case VIEW_TYPE_SETTING_DELAY_START:
                view = new DelayStartListItemViewCycle(getActivity());
                break;
            case VIEW_TYPE_EXTENDED_DRY:
                // The extended dry checkbox is set from the setting's selection cast to Boolean,
                // and its listener pushes the dry-only state to the selector.
                view = new DryOnlyListItemViewForCombo(getActivity());
                ((DryOnlyListItemViewForCombo) view).setCheckBoxExtendedDry((Boolean) setting.getSelected());
                ((DryOnlyListItemViewForCombo) view).setCheckBoxChangeListener(new OptionOnCheckChangeListener(setting.getName()));
                break;
            case VIEW_TYPE_SETTING_EXTRA_RINSE:
                view = new CategorialStringJanusRowSettingListItemView(getActivity());
                ((CategorialStringJanusRowSettingListItemView) view).setCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                        // Only Extra Rinse updates state. Other settings on this row type are set
                        // to "0".
                        if (setting.getName().contains("Extra Rinse")) {

                            // Outside stain-guide mode, a real change stores "1" or "0", updates
                            // the static flag and notifies the listener, which clears any
                            // scheduled delay when the feature is on. In stain-guide mode, or when
                            // nothing changed, the setting is reset from the static flag.
                            if (!stainMappFlag && extraRinse != checked) {
                                setting.setSelected(checked ? POS_ONE + "" : POS_ZERO + "");
                                extraRinse = checked;
                                OnCycleAttributeStateChangeListner(true);
                            } else {
                                setting.setSelected(extraRinse == true ? POS_ONE + "" : POS_ZERO + "");
                            }
                        } else {
                            setting.setSelected(POS_ZERO + "");
                        }
                    }
                });
                break;
            case VIEW_TYPE_SETTING_CATEGORICAL_STRING:
                // no break
            default:
                view = new CategorialStringRowSettingListItemView(getActivity());
                break;
        }

        // Both the row and its selected-value child open the same handler.
        if (viewType != VIEW_TYPE_SETTING_FREEFORM_STRING) {
            InstrumentationCallbacks.setOnClickListenerCalled(view, v -> cycleSettingClicked(setting, view));
            if (view.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(view.getSelectedView(), v -> cycleSettingClicked(setting, view));
            }
        }


        // Deep Fill, Fabric Care and Delay Start rows get an info button with a title and
        // description from string resources.
        if (setting.getName().equalsIgnoreCase("Deep Fill")) {
            view.setInfoButtonVisibility(true);
            view.setInfoButtonContent(getAppliance().getId(), getActivity(), getString(R.string.info_deep_fill_title), getString(R.string.info_deep_fill_desc));
        } else if (setting.getName().equalsIgnoreCase("Fabric Care")) {
            view.setInfoButtonVisibility(true);
            view.setInfoButtonContent(getAppliance().getId(), getActivity(), getString(R.string.info_fabric_soft_title), getString(R.string.info_fabric_soft_desc));
        } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
            view.setInfoButtonVisibility(true);
            view.setInfoButtonContent(getAppliance().getId(), getActivity(), getString(R.string.info_schedule_wash_title), getString(R.string.info_schedule_wash_desc));
        }
        view.setTranslator(new Translator(getAppliance()));
        setting.setDdmName(getAppliance().getDateModelKey());
        view.setSetting(setting);
            // A setting with a single allowed value has nothing to choose, so its row is disabled
            // and shown at half opacity.
            if (setting != null && setting.getAllowedValues() != null) {
                if (setting.getAllowedValues().size() == 1) {

                    view.setEnabled(false);
                    view.setAlpha(0.5f);
                }
            }
        return view;
    }

    /**
     * Only the name setting gets a watcher. It enables the save menu item while the text is
     * non-empty, and does nothing if the menu was not inflated.
     */
    private void settingFreeString(final CycleSetting setting, final FreeformComboStringSettingListItemView view) {

        if (isNameSetting(setting)) {
            view.getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    if (mSaveMenuItem != null) {
                        mSaveMenuItem.setEnabled(!TextUtils.isEmpty(s.toString()));
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }
            });
        }
    }

    /**
     * Drives the extended dry checkbox. The stored key is not read. Each change pushes the checked
     * state to the selector and rebuilds the list.
     */
    public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        String key;

        public OptionOnCheckChangeListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

            mCycleSelector.setDryOnlyChecked(b);
            reloadSelectedCycle();
        }
    }

    /**
     * Opens the tool details screen for a known option key with a matching title and description.
     * An unknown key opens it with the key as title and an empty message, and a null key gives
     * both empty.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {

        String key;

        public InfoIconOnClickListener(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {

            String title = "";
            String message = "";
            if (key != null) {
                title = key;
                if (key.equalsIgnoreCase("CycleSetOptionSmartHeatedDry") || key.equalsIgnoreCase(getString(R.string.heat_dry))) {
                    message = getString(R.string.heat_dry_description);
                } else if (key.equalsIgnoreCase("CycleSetOptionSaniRinse") || key.equalsIgnoreCase(getString(R.string.sani_rinse))) {

                    message = getString(R.string.sani_rinse_description);
                } else if ((key.equalsIgnoreCase("CycleSetOptionTurboZone") || key.equalsIgnoreCase("Turbo Zone"))) {
                    message = getString(R.string.target_clean_description);
                } else if (key.equalsIgnoreCase("CycleSetOptionHighTemp") || key.equalsIgnoreCase(getString(R.string.high_temp)) || key.equalsIgnoreCase(getString(R.string.hi_temp_wash))) {

                    title = getString(R.string.hi_temp_wash);
                    message = getString(R.string.high_temp_description);
                } else if (key.equalsIgnoreCase("CycleSetOptionPowerDry") || key.equalsIgnoreCase("Extended Dry")
                        ) {

                    title = getString(R.string.extended_dry);
                    message = getString(R.string.extended_dr_decs);
                }

            }
            Intent myIntent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, message);
            startActivity(myIntent);
        }
    }

    /**
     * Always enabled at full opacity. setfavFillIcon controls whether it stays clickable.
     */
    private void enableSaveAsFavoriteButton() {
        mButtonSaveAsFavorite.setEnabled(true);
        mButtonSaveAsFavorite.setAlpha(1.0f);
        mButtonSaveAsFavorite.setTextColor(getResources().getColor(R.color.list_item_title_color));
    }

    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite() {
        handleCycleSave();
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        showConfirmSendToApplianceDialog();
    }

    /**
     * Opens the laundry history screen for this appliance.
     */
    @OnClick(R.id.viewhistorylayout)
    public void onHistoryButtonClick() {
        startActivity(HistoryLaundryCycleActivity.newIntent(getActivity(), mApplianceId));
    }

    /**
     * Looks up key + ".Label" with the key itself as fallback, then passes the result through
     * getDisplayString. An empty or null key is returned unchanged without a lookup.
     */
    private String getCMSLabel(String key) {
        String cmsValue = "";
        if (!TextUtils.isEmpty(key)) {
            cmsValue = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key + ".Label", key));
        } else {
            cmsValue = key;
        }
        return cmsValue;
    }


    /**
     * Reads the stain solutions for the mapping id and product. It uses the first row whose
     * mapping id matches ignoring case, or row 0 when none match, and fills the BySG fields from
     * it. Returns true only when rows were found.
     */
    private boolean getStainSolutionFromDB() {
        DBManager dbManager = new DBManager(getContext());
        ArrayList<StainSolution> stainSolutionArrayList = dbManager.getCycleDetailsFromDB(getContext(), stainMappingId, productId);
        boolean flag = false;
        StainSolution stainSolution = new StainSolution();
        if (!stainSolutionArrayList.isEmpty()) {
            flag = true;
            for (int mappPos = POS_ZERO; mappPos < stainSolutionArrayList.size(); mappPos++) {
                if (stainSolutionArrayList.get(mappPos).getStain_mapping_id().equalsIgnoreCase(stainMappingId)) {
                    stainSolution = stainSolutionArrayList.get(mappPos);
                    break;
                } else {
                    stainSolution = stainSolutionArrayList.get(DEFAULT_START_POS);
                }
            }
            updateSoilLevelBySG(dbManager, stainSolution);
            return flag;
        } else {

            return flag;
        }
    }

    /**
     * The cycle and water temperature lookups must each return at least one row, since their first
     * element is read directly. An empty soil level or spin speed lookup stores the literal text
     * "null".
     */
    private void updateSoilLevelBySG(DBManager dbManager, StainSolution stainSolution) {
        whatToWashBySG = dbManager.getCycleM2MKeysFromDB(getContext(), stainSolution.getCycleId(), productId)
                .get(DEFAULT_START_POS).getCycleName();

        waterTempBySG = dbManager.getWaterTempM2MKeysFromDB(getContext(), stainSolution.getWater_temp_id())
                .get(DEFAULT_START_POS).getWater_temp_name();

        ArrayList<SoilLevelMapping> soilLevelMappingArrayList = dbManager.getSoilLevelM2MKeysFromDB(getContext(), stainSolution.getSoil_level_id());
        if (soilLevelMappingArrayList.isEmpty()) {
            soilLevelBySG = "null";
        } else {
            soilLevelBySG = soilLevelMappingArrayList.get(DEFAULT_START_POS).getSoil_level_name();
        }
        ArrayList<SpinSpeedMapping> spinSpeedMappingArrayList = dbManager.getSpinSpeedM2MKeysFromDB(getContext(), stainSolution.getSpin_speed_id());
        if (spinSpeedMappingArrayList.isEmpty()) {
            spinSpeedBySG = "null";
        } else {
            spinSpeedBySG = spinSpeedMappingArrayList.get(DEFAULT_START_POS).getSpin_speed_name();
        }
        extraRinseBySG = stainSolution.getExtra_rinse();
        extraPowerBySG = stainSolution.getExtra_power();
        preSoakBySG = stainSolution.getPresoak();
    }

    /**
     * Evaluates every tip listing this cycle id. A tip with a cycle count is checked against the
     * most recent history entries: if the cycle appears there, or its entry is snoozed, the banner
     * is hidden and the loop stops. Otherwise the tip is shown and the loop goes on, so a later
     * tip can replace it. Tips without a count, or with no history, go to
     * showTipAsPerUserSelection.
     */
    public void setTipDataForSelectedCycleId(int cycleId) {
        List<RuleSet.SmartTipObject> smartTipsAl = getSmartTipObjWithSameCycleId(cycleId);
        if (smartTipsAl.isEmpty()) {
            showCycleTip(false);
        }
        if (!smartTipsAl.isEmpty()) {
            for (RuleSet.SmartTipObject data : smartTipsAl) {
                if ((data.getCycleCount().length != 0) && (!myHistoryCycles.isEmpty())) {


                    // Only the first cycle count is used as the history window size.
                    int object = data.getCycleCount()[0];
                    List<HistoryMode> cycleCountListSize = new ArrayList<>();

                    // The window is capped at the history size. For example, a cycle count of 5
                    // with 3 history entries checks all 3; with 8 entries it checks the first 5.
                    if (myHistoryCycles.size() < object) {
                        object = myHistoryCycles.size();
                    }

                    cycleCountListSize = addHistoryCycle(object, cycleCountListSize);
                    boolean isUsedAlready = false;
                    for (HistoryMode node : cycleCountListSize) {
                        if (node.getDryCavity_CycleSetCycleSelect() != null) {
                            // The history field is a string, so the cycle id is compared in its
                            // decimal string form.
                            if (node.getDryCavity_CycleSetCycleSelect().equals(String.valueOf(cycleId))) {
                                isUsedAlready = true;
                                break;
                            }
                        }
                    }

                    if (isUsedAlready) {
                        showCycleTip(false);
                        break;
                    } else {
                        if ((cycleTipHashmap.get(cycleIdForTip) != null) && (cycleTipHashmap.get(cycleIdForTip).isSnoozedOut())) {
                            showCycleTip(false);
                            break;
                        } else {
                            // The shown tip id is the id of the tip that reached this branch.
                            tipIdToBeShown = data.getTipId();
                            setTipData();
                            showCycleTip(true);
                        }
                    }

                } else {
                    // This path checks cycleIdForTip rather than the cycleId argument;
                    // smartTipDefaultSetting and reloadSmartTipSetting pass cycleIdForTip, so the
                    // two agree for them.
                    showTipAsPerUserSelection(data);
                }

            }

        }

    }


    /**
     * Shows the tip when the current cycle has no snooze entry or is not snoozed, and the tip
     * lists cycleIdForTip among its cycle ids.
     */
    private void showTipAsPerUserSelection(RuleSet.SmartTipObject data) {

        if ((cycleTipHashmap.get(cycleIdForTip) == null) || (!cycleTipHashmap.get(cycleIdForTip).isSnoozedOut())) {
            int cycleIds[] = data.getCycleIds();
            for (int idnt : cycleIds) {
                if (idnt == cycleIdForTip) {
                    tipIdToBeShown = data.getTipId();
                    setTipData();
                    showCycleTip(true);
                }
            }
        }

    }

    /**
     * Same as showTipAsPerUserSelection, but without the snooze check.
     */
    private void cycleTip(RuleSet.SmartTipObject data) {

        int cycleIds[] = data.getCycleIds();
        for (int idnt : cycleIds) {
            if (idnt == cycleIdForTip) {
                tipIdToBeShown = data.getTipId();
                setTipData();
                showCycleTip(true);
            }
        }
    }


    /**
     * Appends the first listSize history entries. The caller caps listSize at the history size, so
     * the index stays in range.
     */
    private List<HistoryMode> addHistoryCycle(int listSize, List<HistoryMode> cycleCountListSize) {
        for (int myCycleId = POS_ZERO; myCycleId < listSize; myCycleId++) {

            cycleCountListSize.add(myHistoryCycles.get(myCycleId));
        }

        return cycleCountListSize;
    }

    /**
     * Copies the title and content of the tip whose id equals tipIdToBeShown into the banner. If
     * no tip data is loaded, or no id matches, the banner text is left unchanged.
     */
    private void setTipData() {
        if (mAllSmartTipsContentData != null) {
            for (SmartTipObject smartTipObject : mAllSmartTipsContentData.getAllSmartTips()) {
                if (smartTipObject.getSmartTipId() == tipIdToBeShown) {
                    smartTipTitle.setText(WCloudUtils.getDisplayString(smartTipObject.getSmartTipTitle()));
                    smartTipContent.setText(WCloudUtils.getDisplayString(smartTipObject.getSmartTipContent()));
                }
            }
        }
    }


    /**
     * Returns every tip whose cycle ids include the given id. A tip listing the id twice is added
     * twice, and no loaded tip data gives an empty list.
     */
    private List<RuleSet.SmartTipObject> getSmartTipObjWithSameCycleId(int cycleId) {
        List<RuleSet.SmartTipObject> smartTipObjectsAl = new ArrayList<>();
        if (SmartTipDataFromAsset != null) {
            for (RuleSet.SmartTipObject node : SmartTipDataFromAsset.getSmartTip()) {
                if ((node != null) && (node.getCycleIds() != null) && (node.getCycleIds().length > POS_ZERO)) {
                    int cycleIds[] = node.getCycleIds();
                    for (int idnt : cycleIds) {
                        if (idnt == cycleId) {
                            smartTipObjectsAl.add(node);
                        }
                    }

                }
            }
        }
        return smartTipObjectsAl;
    }


    /**
     * Visible only when asked for and the feature is enabled for this appliance. Every other call
     * hides the banner.
     */
    private void showCycleTip(boolean visibleFlag) {
        if (visibleFlag && (WCloudUtils.isDAFeatureEnable(getAppliance()))) {
            digitalAssistenceBanner.setVisibility(View.VISIBLE);
        } else {
            digitalAssistenceBanner.setVisibility(View.GONE);
        }
    }


    /**
     * The progress dialog is shown only when the history request is sent; it is cancelable and is
     * not stacked if one is already showing. The history request uses the first ruleset and is
     * capped at 25 rows.
     */
    private void callHistoryAPI() {
        // The history request body comes from the first ruleset of the appliance's personality.
        // The request is skipped when any step of that chain is missing or the body is null.
        if ((getAppliance() != null) && (getAppliance().getDdmResponse() != null) && (getAppliance().getDdmResponse().getPersonality() != null)
                && (getAppliance().getDdmResponse().getPersonality().getRuleSet() != null) && (getAppliance().getDdmResponse().getPersonality().getRuleSet().size() > POS_ZERO)
                && (getAppliance().getDdmResponse().getPersonality().getRuleSet().get(POS_ZERO) != null)) {
            HistoryRequestBody historyRequestBody = getAppliance().getDdmResponse().getPersonality().getRuleSet().get(POS_ZERO).getmCycleHistory();
            if (historyRequestBody != null) {
                if ((progressDialog == null) || (!progressDialog.isShowing())) {
                    progressDialog = ProgressDialog.show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                    progressDialog.show();
                }
                // Sets the appliance id and the 25-row cap on the shared body before the store
                // loads the history. The reply arrives as a ruleset success or failure event.
                historyRequestBody.setmApplianceId(getAppliance().getSaid());
                historyRequestBody.setmMaxRows(MAX_HISTORY_CYCLES);
                mMercuryStore.loadApplianceHistoryRulesetResults("cycle_history", mApplianceId, getAppliance().getSaid(), historyRequestBody, null);
            }
        }
    }

    /**
     * Applies the snooze rule for the current cycle. After one close the window is 30 days,
     * otherwise 90. Past the window, the tip is un-snoozed and a count of 1 is raised to 2, so the
     * next window is 90 days. For example, one close 31 days ago gives 31 > 30, so the tip shows
     * again.
     */
    private void checkSnoozingOfTip() {
        if ((cycleTipHashmap != null) && (cycleTipHashmap.containsKey(cycleIdForTip))) {
            // Does nothing when the current cycle has no entry.
            if (cycleTipHashmap.get(cycleIdForTip).getCrossCount() == 1) {
                sSnoozeNoOfDays = 30;
            } else {
                sSnoozeNoOfDays = 90;
            }

            Calendar cal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
            String datenow = sdf.format(cal.getTime());

            long timeNow = Long.parseLong(cycleTipHashmap.get(cycleIdForTip).getTimestamp());
            // multiply by 1000 to convert into milliseconds
            Date date = new Date(timeNow * 1000);
            // Both times are cut down to d/M/yyyy before comparing, so only calendar days count,
            // not hours.
            String dateago = sdf.format(date);

            long diff = getDaysBetweenDates(dateago, datenow);

            // A day count equal to the window still counts as snoozed.
            if (diff <= sSnoozeNoOfDays) {
                showCycleTip(false);
                cycleTipHashmap.get(cycleIdForTip).setSnoozedOut(true);
            } else {
                // The banner is made visible here before any tip text is chosen. The callers then
                // decide which tip to show, if any.
                showCycleTip(true);
                cycleTipHashmap.get(cycleIdForTip).setSnoozedOut(false);

                if (cycleTipHashmap.get(cycleIdForTip).getCrossCount() == 1) {
                    cycleTipHashmap.get(cycleIdForTip).setCrossCount(2);
                }

            }

        }
    }


    /**
     * Hides the banner and records the close in seconds. An existing entry jumps to count 2, which
     * selects the 90-day window. A new entry starts at count 1, which selects 30 days. Both are
     * marked snoozed and stored through the credentials manager.
     */
    private void onClickOfCrossTip() {

        showCycleTip(false);
        Long tsLong = System.currentTimeMillis() / 1000;
        String timestamp = tsLong.toString();

        if (cycleTipHashmap.containsKey(cycleIdForTip)) {
            cycleTipHashmap.get(cycleIdForTip).setCrossCount(2);
            cycleTipHashmap.get(cycleIdForTip).setTimestamp(timestamp);
            cycleTipHashmap.get(cycleIdForTip).setSnoozedOut(true);

            mCredentialsManager.storeSmartTipSnoozeMapWasher(cycleTipHashmap); // storing the snooze map values of floating bar
        } else {
            CycleTipData cycleTipData = new CycleTipData();
            cycleTipData.setCrossCount(1);
            cycleTipData.setTimestamp(timestamp);
            cycleTipData.setSnoozedOut(true);

            // The worry-free flag is set when the shown title contains the text "Are you".
            if (smartTipTitle.getText().toString().contains("Are you")) {
                cycleTipData.setWorryFreeTip(true);
            } else {
                cycleTipData.setWorryFreeTip(false);
            }


            cycleTipHashmap.put(cycleIdForTip, cycleTipData);
            mCredentialsManager.storeSmartTipSnoozeMapWasher(cycleTipHashmap); // storing the snooze map values of floating bar
        }

    }

    /**
     * Adds one close to the current cycle's existing entry; snoozed from two closes upward. The
     * entry must already exist, since it is read without a check.
     */
    private void setSmartTipSnooz(final String timestamp) {


        cycleTipHashmap.get(cycleIdForTip).setCrossCount(cycleTipHashmap.get(cycleIdForTip).getCrossCount() + 1);
        cycleTipHashmap.get(cycleIdForTip).setTimestamp(timestamp);

        if (cycleTipHashmap.get(cycleIdForTip).getCrossCount() >= 2) {
            cycleTipHashmap.get(cycleIdForTip).setSnoozedOut(true);

        } else {
            cycleTipHashmap.get(cycleIdForTip).setSnoozedOut(false);

        }

        mCredentialsManager.storeSmartTipSnoozeMapWasher(cycleTipHashmap); // storing the snooze map values of floating bar

    }


    /**
     * Loads the worry-free and smart tip content and the appliance's tip lists into the static
     * fields, finds the cycle id for the selected How To value, and reloads the snooze map. A
     * snoozed entry hides the banner, and otherwise the tips for that cycle are evaluated.
     */
    private void smartTipDefaultSetting() {
        // The appliance is cast to Washer to read its tip arrays, and the results are written to
        // static fields through this.
        this.mAllWorryTipsContentData = WCloudUtils.readWorryFreeTipFile(getActivity());
        this.mWorryFreeTipDDMObjList = ((Washer) getAppliance()).getWorryFreeTipsArray();

        ArrayList<RuleSet.SmartTipObject> smartTipsAl = ((Washer) getAppliance()).getSmartTipsArray();
        SmartTipDataFromAsset = new TempSmartTipModel();
        SmartTipDataFromAsset.setSmartTip(smartTipsAl);
        mAllSmartTipsContentData = WCloudUtils.readSmartTipFile(getActivity());

        // When the appliance cannot resolve the How To value to an enum key, the previous
        // cycleIdForTip is kept.
        if (getAppliance().getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", mHowToSetting.getSelected()) != null) {
            cycleIdForTip = Integer.parseInt(getAppliance().getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", mHowToSetting.getSelected()));
        }

        cycleTipHashmap = mCredentialsManager.getSmartTipSnoozeMapWasher();
        checkSnoozingOfTip();
        if ((cycleTipHashmap != null)) {
            if ((cycleTipHashmap != null) && (cycleTipHashmap.get(cycleIdForTip) != null) && (cycleTipHashmap.get(cycleIdForTip).isSnoozedOut())) {
                showCycleTip(false);
            } else {
                setTipDataForSelectedCycleId(cycleIdForTip);
            }
        }
    }

    /**
     * Same as smartTipDefaultSetting, but reuses the tip data that is already loaded. Used after a
     * What To or How To change.
     */
    private void reloadSmartTipSetting() {
        if (getAppliance().getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", mHowToSetting.getSelected()) != null) {
            cycleIdForTip = Integer.parseInt(getAppliance().getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", mHowToSetting.getSelected()));
        }

        cycleTipHashmap = mCredentialsManager.getSmartTipSnoozeMapWasher();
        checkSnoozingOfTip();
        if ((cycleTipHashmap != null)) {
            if ((cycleTipHashmap.get(cycleIdForTip) != null) && (cycleTipHashmap.get(cycleIdForTip).isSnoozedOut())) {
                showCycleTip(false);

            } else {
                setTipDataForSelectedCycleId(cycleIdForTip);
            }
        }
    }

    /**
     * Reads the per-appliance tip preference, keyed by getSaid(), on every call. A missing entry
     * means not opted in.
     */
    private boolean isSmartTipOptedByUser() {
        userPrefTipHashmap = mCredentialsManager.getLaundryTipUserPref();
        boolean status = false;
        if (userPrefTipHashmap.containsKey(getAppliance().getSaid())) {
            status = userPrefTipHashmap.get(getAppliance().getSaid());
        } else {
            status = false;
        }

        return status;
    }

    /**
     * Stores a picked schedule. "0" or "00:00" is stored without a rebuild. Any other value must
     * be a numeric minute string: for example, "90" is stored in the selector and the list is
     * rebuilt. A non-numeric value throws when parsed.
     */
    public void setDelayForReadyAt(String hoursMinutes) {

        if (hoursMinutes.equals(POS_ZERO + "") || hoursMinutes.equals(SCHEDULE_TIME)) {
            mCycleSelector.setDelayPicker(hoursMinutes);
        } else {
            int minute = POS_ZERO;
            if (Integer.parseInt(hoursMinutes) > POS_ZERO) {
                minute = Integer.parseInt(hoursMinutes);
            }
            Calendar currentCalendar = Calendar.getInstance();
            currentCalendar.add(Calendar.MINUTE, minute);

            mCycleSelector.setDelayPicker(hoursMinutes);
            reloadSelectedCycle();
        }
    }


    /**
     * Returns the selected presoak value in minutes. For example, 900 seconds gives 15. A missing
     * or non-numeric value gives 0.
     */
    private int getPresoakTime(CycleSetting setting) {
        int presoakTime = POS_ZERO;
        try {
            presoakTime = Integer.parseInt(setting.getSelected().toString());
        } catch (Exception e) {
            e.getMessage();
        }
        int minute = presoakTime / 60;
        return minute;
    }

    /**
     * Fetches the ready-at file from its content path only when the local ready-at database is
     * missing.
     */
    private void initCheckReadyAtDatabase() {
        if (!WCloudUtils.ifReadyAtDBExists(getActivity())) {
            mMercuryStore.getFileContentForAboutPage(WCloudUtils.getDAPathsFromCMS(getContext(),
                    mApplianceManager.getCurrentApplianceId(), "ReadyAt"), "LaundryETR_ReadyAt_");
        }
    }

    /**
     * Sets every Delay Start setting that has a selection to "0" and resets the selector's delay
     * string. Rows are not rebuilt here, so callers rebuild afterwards.
     */
    private void resetScheduledDelay() {
        for (CycleSetting setti : mSettingsList) {
            if ((setti.getSelected() != null) && ("Delay Start".equalsIgnoreCase(setti.getName()))) {
                int nullItem = POS_ZERO;
                setti.setSelected(nullItem + "");

                mCycleSelector.setmDelayStartTimeString(nullItem + "");
            }
        }
    }

    /**
     * Shows the raw selected delay. "0" is shown as "00:00".
     */
    private void setDelayNormalDA(CycleSetting setting) {
        if (!(setting.getSelected().equals(POS_ZERO + "") || setting.getSelected().equals(SCHEDULE_TIME))) {
            setting.setmTranslatedName(setting.getSelected().toString());
        } else {
            setting.setmTranslatedName(SCHEDULE_TIME);
        }
    }

    /**
     * Shows the picker's type and time text for a scheduled delay, and the localized none-set text
     * when the delay is "0" or "00:00".
     */
    private void setDelayForReadyAt(CycleSetting setting) {
        if (!(setting.getSelected().equals(POS_ZERO + "") || setting.getSelected().equals(SCHEDULE_TIME))) {
            String value = DAUtils.getPickerValueType() + " " + DAUtils.getPickerValueTime();
            setting.setmTranslatedName(WCloudUtils.convertStringToUTF8(value));
        } else {
            String noneStr = getResources().getString(R.string.ready_at_none_set);
            String offStr = WCloudUtils.convertStringToUTF8(noneStr);
            setting.setmTranslatedName(offStr);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        setShowCycleTip();
    }

    /**
     * When the feature is on and a tip is still showing as the screen stops, the current cycle's
     * entry is replaced with a fresh one: count 1, snoozed, 30-day flag, timestamp now. It is then
     * stored, so a tip that was seen but not closed is snoozed like a single close.
     */
    private void setShowCycleTip() {
        if (WCloudUtils.isDAFeatureEnable(getAppliance())) {

            if (digitalAssistenceBanner.getVisibility() == View.VISIBLE) {
                if (cycleTipHashmap.containsKey(cycleIdForTip)) {
                    cycleTipHashmap.remove(cycleIdForTip);
                }
                showCycleTip(false);

                Long tsLong = System.currentTimeMillis() / 1000;
                String timestamp = tsLong.toString();
                CycleTipData cycleTipData = new CycleTipData();
                cycleTipData.setCrossCount(1);
                cycleTipData.setTimestamp(timestamp);
                cycleTipData.setSnoozedOut(true);
                cycleTipData.setSnooze30Days(true);

                cycleTipHashmap.put(cycleIdForTip, cycleTipData);
                mCredentialsManager.storeSmartTipSnoozeMapWasher(cycleTipHashmap);
            }
        }
    }

    /**
     * With the feature on, any toggle change clears the scheduled delay and rebuilds the rows,
     * since a changed option no longer matches the schedule. Without it, nothing happens.
     */
    @Override
    public void OnCycleAttributeStateChangeListner(boolean isExtraRinse) {
        if (WCloudUtils.isDAFeatureEnable(getAppliance())) {
            resetScheduledDelay();
            reloadSelectedCycleDelay();
        }
    }

    public void reloadSelectedCycleDelay() {
        updateViewsDelay();
    }


    /**
     * Rebuilds rows from the current settings without recomputing them. Only Delay Start is
     * relabelled, and it always gets the ready-at label. Its value depends on the feature check
     * alone, without the schedule-wash applicability test used in updateViews.
     */
    private void updateViewsDelay() {
        mListContainer.removeAllViews();
        for (CycleSetting setting : mSettingsList) {

            if ((setting.getSelected() != null) && (setting.getName().equalsIgnoreCase("Delay Start"))) {
                setting.setSetmLabelName(getResources().getString(R.string.ready_at_schedule_delay));

                if (WCloudUtils.isDAFeatureEnable(getAppliance())) {
                    setDelayForReadyAt(setting);
                } else {
                    setDelayNormalDA(setting);
                }
            }
            mListContainer.addView(getView(setting));
        }
    }

    /*
     * Static bodies of this fragment's lambdas, called by the CycleSelectionJanusWasherFragment
     * listener, callback, function and predicate classes beside it, in the order the lambdas appear
     * above: the tip close, the enum translation, the options dialog choice, the save-my-cycle
     * dialog, the name check, the send dialog, the name dialog cancel, the row taps.
     */
    static void onClickOfCrossTip(CycleSelectionJanusWasherFragment fragment, View view) {
        // Closes the tip. The clicked view is not used.
        fragment.onClickOfCrossTip();
    }

    static String translateEnum(CycleSelectionJanusWasherFragment fragment, StringSetting setting, String input) {
        return fragment.translateEnum(setting, input);
    }

    /**
     * Drops the clicked item view and text, and passes the chosen index on to onDialogListChoice.
     */
    static boolean onDialogListChoice(CycleSelectionJanusWasherFragment fragment, StringSetting setting, CycleSettingListItemView itemView,
                                                                       MaterialDialog dialog, View view, int which, CharSequence text) {
        return fragment.onDialogListChoice(setting, itemView, dialog, which);
    }

    static void onSaveMyCycleCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Closes the chooser, then asks for a favourite name.
     */
    static void onSaveAsMyCycleClick(CycleSelectionJanusWasherFragment fragment, MaterialDialog dialog, View view) {
        dialog.dismiss();
        fragment.showSaveAsMyCycleDialog();
    }

    /**
     * Gives the translated name of a saved cycle's key, the same form bumpCycleNameIfNecessary
     * builds for specialty cycles.
     */
    static String translatedCycleName(CycleSelectionJanusWasherFragment fragment, CycleSave cycleSave) {
        return fragment.getTranslator().getTranslatedCycleName(cycleSave.getKey());
    }

    /**
     * True for every saved cycle whose id differs from the one given, matching the filter in
     * bumpCycleNameIfNecessary.
     */
    static boolean isOtherCycleSave(long cycleId, CycleSave cycleSave) {
        return cycleSave.getId() != cycleId;
    }

    /**
     * Gives the untranslated key used as a saved cycle's name.
     */
    static String rawCycleName(CycleSave cycleSave) {
        return cycleSave.getKey();
    }

    static void onSendCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Same plain send as the dialog's send button: close, clear startCycleNow, then post the
     * cycle.
     */
    static void onSendClick(CycleSelectionJanusWasherFragment fragment, MaterialDialog dialog, View view) {
        dialog.dismiss();
        ComboCycleSelectionActivity.startCycleNow = false;
        fragment.sendCycleSelectionToAppliance();
    }

    static void onCycleNameCancelClick(MaterialDialog dialog, View view) {
        dialog.dismiss();
    }

    static void cycleSettingClicked(CycleSelectionJanusWasherFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }

    /**
     * The selected-value child opens the same handler as the row itself.
     */
    static void selectedViewClicked(CycleSelectionJanusWasherFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }
}
