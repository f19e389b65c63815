/*
 * A cycle-selection screen for one washer-dryer combo: a CycleSelectorCombo holds the chosen
 * cycle, and the fragment shows its settings as a list of row views. Tapping a row opens a dialog
 * or toggles a value; the choice is written back to the selector, and then the whole list is
 * rebuilt. newInstance arguments pick the appliance, an optional saved favourite to edit, and a
 * stain-guide mapping; in stain-guide mode the selector is prefilled from values read from a local
 * database. Results leave the screen only as event-bus messages to save, update, delete or send
 * the cycle. A smart-tip banner is chosen from the appliance's tip rules, cycle history fetched
 * through MercuryStore and received in onEvent, and a dismissal map kept in CredentialsManager.
 * onCreate must build the selector and filter settings before onCreateView and onResume build the
 * rows.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.apprating.RatingManager;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;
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
import com.ralrivia.android.smartgrid.controller.stainguide.WaterLevelMapping;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.credentials.CredentialsManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorCombo;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.HistoryMode;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.data.webservice.request.body.HistoryRequestBody;
import com.ralrivia.android.smartgrid.data.webservice.response.RuleSet;
import com.ralrivia.android.smartgrid.persistence.DBManager;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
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
 * Every user change ends in reloadSelectedCycle, which rebuilds mSettingsList and creates new row
 * views for it. A row view therefore lasts only until the next change, and the settings and the
 * selector hold the real state.
 */
public class CycleSelectionComboFragment extends WhirlpoolFragment {

    /**
     * MACHINE_CYCLE and the what/how/utility constant pairs are the four arguments of
     * AnalyticsHelper.logEvent in onDialogListChoice. OFF is also compared with the chosen Drying
     * value to remove the dry-only rows.
     */
    public static final String MACHINE_CYCLE = "Machine Cycle";
    public static final String WHAT_TO_WASH = "WhatToWash";
    public static final String HOW_TO_WASH = "HowToWash";
    public static final String ECO_BOOST = "EcoBoost";
    public static final String DRY_ONLY = "Dry Only";
    /**
     * Passed to mCycleSelector.setSelectedWrinkle from changeWrinkleRinseValue when the wrinkle
     * row's check box is toggled on or off.
     */
    public static final String WRINKLE_SHIELD_OFF = "WrinkleShieldOff";
    public static final String WRINKLE_SHIELD_ON = "WrinkleShieldOn";
    public static final String OFF = "Off";
    public static final String UTILITY_CYCLES = "UtilityCycles";
    public static final String DRYING = "Drying";
    public static final String WHAT_TO_DRY = "What to Dry";
    public static final String SET_ON_DISPLAY = "SetOnDisplay";
    public static final String UTILITY_CYCLE = "Utility Cycle";
    public static final String PRODUCT_ID = "PRODUCT_ID";
    public static final String HOW_TO_WASH_CYCLE = "How to wash Cycle";
    public static final String WHAT_TO_WASH_CYCLE = "What to wash Cycle";
    /**
     * SCHEDULE_TIME is compared with the delay-start selection in the send dialog.
     * WHAT_TO_DRY_DEFAULT becomes the What To Dry default whenever that row has no options.
     */
    private static final String SCHEDULE_TIME = "None Set";
    private static final String WHAT_TO_DRY_DEFAULT = "Regular";
    /**
     * A delay-start default of "00:00" means no delay: isDelayCycle treats any other default as a
     * scheduled wash, and saveAsMyCycle resets the default to this value before saving.
     */
    public static final String ZERO_ZERO = "00:00";
    /**
     * Bundle keys written by newInstance and read back in onCreate; the two sides must use the
     * same constants.
     */
    public static final String ARG_APPLIANCE = "CycleSelectionComboFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CycleSelectionComboFragment.CycleSave";
    /**
     * After this many banner dismissals for one cycle id the tip is snoozed. checkSnoozingOfTip
     * brings it back once more than NO_OF_DAYS_SNOOZE days have passed since the last dismissal.
     */
    private static final int CROSS_COUNT_LIMIT = 2;
    private static final int NO_OF_DAYS_SNOOZE = 90;
    /**
     * Presoak values are seconds, and the switches divide them by 60, so these constants are
     * minute counts. For example, 1800 seconds gives 30, which selects the thirty-minute label.
     */
    private static final int CASE_THIRTY = 30;
    private static final int CASE_SIXTY = 60;
    private static final int CASE_ONE_TWENTY = 120;
    private static final int CASE_FOUR_EIGHTY = 480;
    private static final int CASE_FIFTEEN = 15;

    /**
     * View-type codes returned by getSettingViewType and switched on in getView to pick the row
     * class. Only their distinctness matters.
     */
    private static final int VIEW_TYPE_SETTING_EXTRA_RINSE = 8;
    private static final int VIEW_TYPE_EXTENDED_DRY = 7;
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_SETTING_DELAY_START = 5;
    /**
     * Sent as a string in the history request's max-rows field, so at most this many past cycles
     * come back for the history-based tip rules.
     */
    private static final String MAX_HISTORY_CYCLES = "25";
    /**
     * Indexes where createSettingsList inserts the filter rows at the head of the list. POS_ONE
     * also serves as the +1 step in chooseNextValue and as the size of the input-filter array.
     */
    private static final int POS_FOUR = 4;
    private static final int POS_ONE = 1;
    private static final int POS_THREE = 3;
    private static final int POS_TWO = 2;
    private static final int POS_ZERO = 0;
    /**
     * Bundle key for the stain-guide flag. When the flag is true, onCreate reads a stain solution
     * from the database, and the dry-only rows and tips are left out.
     */
    private static final String STAIN_GUIDE_FLAG = "STAIN_GUIDE_FLAG";

    /**
     * String forms of a zero or one setting value: ZERO marks extra rinse off and delay start
     * unset, and ONE marks extra rinse on.
     */
    public static final String ZERO = "0";
    public static final String ONE = "1";
    /**
     * Used to re-decode CMS and tip text: the string's ISO-8859-1 bytes are read back as UTF-8,
     * which repairs UTF-8 text that had been decoded one byte per character.
     */
    public static final String UTF_8 = "UTF-8";
    /**
     * HH_MM is a 24-hour pattern, used for the delay picker's minutes since midnight and for
     * drying-time labels. DATE_FORMAT is day/month/year, used to count snooze days.
     */
    public static final String HH_MM_A = "hh:mm a";
    public static final String HH_MM = "HH:mm";
    public static final String HH_MM1 = "hh:mm";
    public static final String DATE_FORMAT = "d/M/yyyy";
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String ARG_COLON = ":";

    public static final String STAIN_MAPPING_ID = "STAIN_MAPPING_ID";


    // digitalAssistance things
    private RelativeLayout digitalAssistenceBanner;
    /**
     * Banner views looked up in onCreateView. showCycleTip toggles the banner, and setTipData
     * fills these two texts, so none of the tip methods may run before the view exists.
     */
    private TextView smartTipTitle, smartTipContent;

    /**
     * Non-null only when editing a saved favourite. In that case a name row is put first, the Save
     * menu is inflated, save becomes an update, and delete is possible.
     */
    protected CycleSave mCycleSave;

    /**
     * ButterKnife binds these views in onCreateView. They are null before it runs, so the enable
     * and visibility helpers must not be called earlier.
     */
    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;

    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;

    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;

    /**
     * Supplied by injection, which the base fragment performs because usesInjection returns true.
     * mCredentialsManager holds the tip preferences and the snooze map.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    @Inject
    protected CredentialsManager mCredentialsManager;

    @InjectView(R.id.fragment_edit_appliance_delete_appliance_button)
    protected Button mDeleteCycle;

    @InjectView(R.id.viewhistorylayout)
    protected RelativeLayout historyLayout;

    /**
     * The key into MercuryStore. getAppliance looks the appliance up again on every call instead
     * of keeping a reference.
     */
    protected int mApplianceId;

    /**
     * Rows in display order. updateViews walks this list, and createSettingsList replaces it on
     * every reload.
     */
    protected List<CycleSetting> mSettingsList;
    protected List<CycleSetting> mSettingsList1;
    /**
     * The filter settings, exposed for convenience during the display logic.
     **/
    protected StringSetting mSavedNameSetting;
    protected StringSetting mUtilityCycleSetting;
    /**
     * The filter rows are built once and refilled from the selector by the current* methods.
     * Because the same instances are reused, equals in onDialogListChoice and translateEnum can
     * tell which filter a choice belongs to.
     */
    protected StringSetting mWhatToSetting;
    protected StringSetting mHowToSetting;
    protected StringSetting mWhatToDryingSetting;
    protected StringSetting mDryingSetting;
    protected BooleanSetting mDryOnlySetting;
    protected MenuItem mSaveMenuItem;
    /**
     * Holds every selection. CombineBothCycle returns the Cycle that is saved, updated or sent. It
     * stays null in onCreate when the appliance, its model key or its combo capability is missing
     * outside stain-guide mode.
     */
    protected CycleSelectorCombo mCycleSelector;
    private Translator mTranslator;
    List<Cycle> mCycles;
    String whatToLabel, dryingLabel, whatToDryingLabel, howToLabel;
    /**
     * Tip rules (cycle ids, cycle counts, tip ids) copied from the appliance in
     * smartTipDefaultSetting. getSmartTipObjWithSameCycleId searches these rules.
     */
    private TempSmartTipModel mSmartTipDataFromAsset;
    // mAllSmartTipsContentData ===> this stores the tip content read from the smart tip file
    private SmartTipModel mAllSmartTipsContentData;
    /**
     * mTipIdToBeShown is set when a rule fires and is matched against the tip file by setTipData.
     * mCycleIdForTip is the cycle id taken from the How To selection; it keys the snooze map and
     * stays 1 until a DDM lookup succeeds.
     */
    public int mTipIdToBeShown = 0;// default 0
    public int mCycleIdForTip = 1;// default 1
    /**
     * Per cycle id, this map holds the dismissal count, the last dismissal time as epoch seconds
     * in a string, and a snoozed flag. It is loaded from CredentialsManager and written back on
     * each dismissal.
     */
    public LinkedHashMap<Integer, CycleTipData> cycleTipHashmap = new LinkedHashMap<>();
    /**
     * Maps an appliance SAID to whether the user turned laundry tips on. It is refreshed from
     * CredentialsManager on every isSmartTipOptedByUser call.
     */
    public LinkedHashMap<String, Boolean> userPrefTipHashmap = new LinkedHashMap<>();
    /**
     * These two flags decide which drying rows createSettingsList inserts. onCreate resets them,
     * Drying set to Off hides and unchecks, and the Dry Only check box sets sIsDryOnlyChecked.
     */
    private boolean sIsDryOnlyVisible = true;
    private boolean sIsDryOnlyChecked = false;
    /**
     * The stain-guide values below are filled by getStainSolutionFromDB and then passed to the
     * selector in onCreate. The soil, spin and deep-fill values hold the text "null" when no
     * mapping row was found.
     */
    private String stainMappingId = "";
    private Integer productId = 0;
    private boolean stainMappFlag = false;
    private String whatToWashBySG = "";
    private String soilLevelBySG = "";
    private String waterTempBySG = "";
    private String spinSpeedBySG = "";
    private String deepFillBySG = "";
    private Integer extraRinseBySG = 0;
    private Integer extraPowerBySG = 0;
    private Integer preSoakBySG = 0;
    /**
     * Past cycles from the appliance after the history request succeeds. showTipAsPerHistory reads
     * only its first N entries, in the order they were loaded.
     */
    private List<HistoryMode> myHistoryCycles = new ArrayList<>();
    /**
     * The loading dialog from callHistoryAPI. Both onEvent handlers dismiss it when it is showing.
     */
    private ProgressDialog progressDialog = null;
    private boolean isSnoozedOut = false;
    public static boolean isEditFavourite = false;
    /**
     * Packs every argument into the fragment's Bundle, so onCreate can restore them after the
     * fragment is recreated. CycleSave goes in through putSerializable; null means a new selection
     * rather than an edit.
     */
    public static CycleSelectionComboFragment newInstance(
            int pApplianceId, CycleSave cycleSave, String stainMappingId,
            boolean stainGuideFlag, Integer productId) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_APPLIANCE, pApplianceId);
        arguments.putSerializable(ARG_CYCLE_SAVE, cycleSave);
        arguments.putString(STAIN_MAPPING_ID, stainMappingId);
        arguments.putBoolean(STAIN_GUIDE_FLAG, stainGuideFlag);
        arguments.putInt(PRODUCT_ID, productId);
        CycleSelectionComboFragment result = new CycleSelectionComboFragment();
        result.setArguments(arguments);
        return result;
    }

    /**
     * Builds a screen for a new selection: no saved cycle, so there is no name row, no Save menu
     * and no delete path.
     */
    public static CycleSelectionComboFragment newInstance(int pApplianceId,
                                                          String stainMappingId, boolean stainGuideFlag, Integer productId) {
        return newInstance(pApplianceId, null,
                stainMappingId, stainGuideFlag, productId);
    }

    /**
     * Parses two day/month/year strings and returns the whole days from A to B, cut toward zero
     * and negative when B is earlier. If either string fails to parse, the exception is caught and
     * the result is 0.
     */
    public static long getDaysBetweenDates(String dateA, String dateB) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                DATE_FORMAT,
                Locale.ENGLISH);
        long diffInDays = 0;

        try {
            Date d1 = simpleDateFormat.parse(dateA);
            Date d2 = simpleDateFormat.parse(dateB);

            diffInDays = getUnitBetweenDates(d1, d2, TimeUnit.DAYS);

            String result = String.valueOf(diffInDays);
        } catch (ParseException e) {

            String error = e.getMessage();
        }
        return diffInDays;
    }

    /**
     * TimeUnit.convert truncates toward zero: a 36-hour gap gives 1 day, and a 23-hour gap gives
     * 0.
     */
    private static long getUnitBetweenDates(Date startDate, Date endDate, TimeUnit unit) {
        long timeDiff = endDate.getTime() - startDate.getTime();
        return unit.convert(timeDiff, TimeUnit.MILLISECONDS);
    }

    /**
     * Returning true subscribes the fragment to the event bus, which is how the two onEvent
     * handlers receive the history results.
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
     * The order of steps matters here. The arguments set the appliance and mode, then the selector
     * is built, then a saved cycle is loaded into it, then the filter settings are created. The
     * history request comes last because its reply redraws the tip.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onCreateOptionsMenu to be called, which adds the Save item when editing.
        setHasOptionsMenu(true);
        Bundle arguments = getArguments();
        mApplianceId = arguments.getInt(ARG_APPLIANCE);
        stainMappingId = arguments.getString(STAIN_MAPPING_ID);
        productId = arguments.getInt(PRODUCT_ID);
        stainMappFlag = arguments.getBoolean(STAIN_GUIDE_FLAG);
        mCycleSave = (CycleSave) arguments.getSerializable(ARG_CYCLE_SAVE);
        // Reset on each creation so a recreated screen starts unchecked with the drying rows
        // visible, unless stain mode hides them just after.
        sIsDryOnlyChecked = false;
        sIsDryOnlyVisible = true;
        CycleSelectionEditFavoriteComboFragment.isEditFavourite = false;
        // Stain mode hides the dry-only rows. If the database holds a solution, its eight values
        // are passed to the selector by position: what to wash, temperature, soil, spin, deep
        // fill, extra power, extra rinse, presoak. Changing that order changes which field the
        // selector reads.
        if (stainMappFlag) {
            sIsDryOnlyVisible = false;
            if (getStainSolutionFromDB()) {
                ArrayList<String> stainGuideSelectedValues = new ArrayList<>();
                stainGuideSelectedValues.add(whatToWashBySG);
                stainGuideSelectedValues.add(waterTempBySG);
                stainGuideSelectedValues.add(soilLevelBySG);
                stainGuideSelectedValues.add(spinSpeedBySG);
                stainGuideSelectedValues.add(deepFillBySG);
                stainGuideSelectedValues.add(String.valueOf(extraPowerBySG));
                stainGuideSelectedValues.add(String.valueOf(extraRinseBySG));
                stainGuideSelectedValues.add(String.valueOf(preSoakBySG));
                mCycleSelector = new CycleSelectorCombo(getAppliance().getDateModelKey(),
                        getCycleSelectAppliance().getComboCapability(), getActivity(), stainGuideSelectedValues, productId);
                // The same what-to-wash value from the database sets both the what-to and the
                // how-to selection.
                mCycleSelector.setSelectedWhatTo(whatToWashBySG);
                mCycleSelector.setSelectedComboHowTo(whatToWashBySG);
            } else {
                // No stored solution for this mapping id: the selector is built with an empty
                // prefill list and product 0, as in normal mode.
                mCycleSelector = new CycleSelectorCombo(getAppliance().getDateModelKey(),
                        getCycleSelectAppliance().getComboCapability(), getActivity(), new ArrayList<String>(), 0);
            }
        } else if (getAppliance() != null && getAppliance().getDateModelKey() != null
                && getCycleSelectAppliance() != null && getCycleSelectAppliance().getComboCapability() != null) {
            // Built only when the appliance, its model key and its combo capability are all
            // present. Otherwise mCycleSelector stays null, and createSettingsList falls back to
            // an empty base list.
            mCycleSelector = new CycleSelectorCombo(getAppliance().getDateModelKey(),
                    getCycleSelectAppliance().getComboCapability(), getActivity(), new ArrayList<String>(), 0);
        }

        // Edit mode: the saved cycle is loaded into the selector. The name becomes a StringSetting
        // with options type 3, which getSettingViewType turns into the editable freeform row.
        if (mCycleSave != null) {
            Cycle cycle = mCycleSave.getCycle();
            mCycleSelector.loadComboCycle(getAppliance(), cycle);
            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
            mSavedNameSetting.setOptionsType(3);
            mSavedNameSetting.setName(getResources().getString(R.string.cycle_favorite_name));
        }
        // Must run before onCreateView, whose createSettingsList fills these instances from the
        // selector.
        initializeFilterSettings();

        // History is fetched only outside stain mode and only when tips are opted in. The reply
        // comes later through onEvent, which then works out the tip.
        if (getAppliance() != null && (!stainMappFlag) && isSmartTipOptedByUser()) {
            callHistoryAPI();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout, binds views, sets the buttons for the host activity and builds the
        // settings list. The row views themselves are added in onResume by updateViews.
        final View view = inflater.inflate(R.layout.fragment_cycle_selection_for_combo, container, false);
        ButterKnife.inject(this, view);

        digitalAssistenceBanner = (RelativeLayout) view.findViewById(R.id.radiant_banner_view2);
        smartTipTitle = (TextView) view.findViewById(R.id.digital_assistance_alertTitle);
        smartTipContent = (TextView) view.findViewById(R.id.digital_assistance_alertDescription);
        ImageView alertImage = (ImageView) view.findViewById(R.id.digital_assistance_alertImg);

        // In ComboCycleSelectionActivity the screen offers send and save-as-favourite and hides
        // delete. In any other host it is the edit screen, with delete instead.
        if (getActivity() instanceof ComboCycleSelectionActivity) {
            mButtonSendCycle.setVisibility(View.VISIBLE);
            mButtonSaveAsFavorite.setVisibility(View.VISIBLE);
            mDeleteCycle.setVisibility(View.GONE);
        } else {
            mButtonSaveAsFavorite.setVisibility(View.GONE);
            mButtonSendCycle.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.VISIBLE);
        }

        // createSettingsList must run before the enable helpers, and it runs here because
        // onResume's updateViews expects mSettingsList to be filled.
        createSettingsList();
        enableSendButton();
        enableSaveAsFavoriteButton();

        historyLayout.setVisibility(View.GONE);

        // The banner's close icon hides the tip and records a dismissal, and enough dismissals
        // snooze the tip for this cycle.
        InstrumentationCallbacks.setOnClickListenerCalled(alertImage, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOfCrossTip();
            }
        });

        // Without opt-in, or in stain mode, the banner is hidden at once. With opt-in it may be
        // redrawn later, when the history reply arrives.
        if (!stainMappFlag && isSmartTipOptedByUser()) {
            smartTipDefaultSetting();
        } else
            // no tip when the user has turned tips off
            showCycleTip(false);

        return view;
    }

    /**
     * Reads the preference map again and looks up this appliance's SAID. A missing map or a
     * missing key counts as not opted in.
     */
    private boolean isSmartTipOptedByUser() {
        userPrefTipHashmap = mCredentialsManager.getLaundryTipUserPref();
        if (userPrefTipHashmap != null && userPrefTipHashmap.containsKey(getAppliance().getSaid())) {
            return userPrefTipHashmap.get(getAppliance().getSaid());
        }
        return false;
    }

    /**
     * Rebuilds every row on each resume, so labels and values reflect the selector after returning
     * from another screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        updateViews();
        CycleSelectionEditFavoriteComboFragment.isEditFavourite = false;
    }

    /**
     * Looked up on each call, so changes made in MercuryStore while the screen is open are seen by
     * the next call.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Assumes the stored appliance implements CycleSelectAppliance; any other type throws
     * ClassCastException here.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Clears the container, sets the CMS label and the translated value of each setting by its
     * name, then adds a freshly built row. Settings whose name matches no branch are added with
     * whatever text they already carry.
     */
    private void updateViews() {
        mListContainer.removeAllViews();
        for (CycleSetting cycleSetting : mSettingsList) {
            // Branches are tried in order and the first match wins. Some use equalsIgnoreCase and
            // others contains: "Drying Level" is not caught by the exact "Drying" test, so it
            // falls through to the contains("Drying Level") branch further down.
            if (cycleSetting.getName().equalsIgnoreCase("What To Wash")) {
                setWhatToWash(cycleSetting);
            } else if (cycleSetting.getName().equalsIgnoreCase("How To Wash")) {
                setHowToWash(cycleSetting);
            } else if (cycleSetting.getName().equalsIgnoreCase("How To Dry") && cycleSetting.getSelected() != null) {
                cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                        getActivity(),
                        getAppliance().getDateModelKey(),
                        "DryCavity_CycleSetCycleSelect.HowTo." + "EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
            } else if (cycleSetting.getName().equalsIgnoreCase("What To Dry")) {
                setWhatToDry(cycleSetting);
            } else if (cycleSetting.getName().equalsIgnoreCase("Drying")) {
                cycleSetting.setSetmLabelName(getCMSLabel("DryCavity_CycleStatusDrying"));
            } else if (cycleSetting.getName().contains("Dry Only")) {
                setDryOnly(cycleSetting);
            } else if (cycleSetting.getName().equalsIgnoreCase("Temperature")) {
                setTemperarture(cycleSetting);
            } else if (cycleSetting.getName().equalsIgnoreCase("Soil Level")) {
                setSoilLevelCombo(cycleSetting);
            } else if (cycleSetting.getName().equalsIgnoreCase("Spin Speed")) {
                setSpinSpeed(cycleSetting);
            } else if (cycleSetting.getName().contains("Presoak")) {
                setPreSoak(cycleSetting);
            } else if (cycleSetting.getName().contains("TumbleFresh")) {
                cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFresheningSelect"));
            } else if (cycleSetting.getName().contains("Drying Level")) {
                cycleSetting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetDryness"));
            } else if (cycleSetting.getName().contains("Wrinkle Shield")) {
                cycleSetting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetWrinkleShield"));
            } else if (cycleSetting.getName().contains("Extra Rinse")) {
                setExtraRinseCombo(cycleSetting);
            } else if (cycleSetting.getName().equalsIgnoreCase("Delay Start")) {
                setDelayStart(cycleSetting);
            } else if (cycleSetting.getName().equalsIgnoreCase("Drying Time")) {
                setManualDryTime(cycleSetting);
            }
            // Every setting gets a row, including ones matched by no branch. getView chooses the
            // row class and wires its click handling.
            mListContainer.addView(getView(cycleSetting));
        }
    }

    /**
     * Each value setter follows one pattern: the label from getCMSLabel, and the value from the
     * key "<group>.EnumValues.<selected>.Label", falling back to the raw value. A null selection
     * changes nothing, so the row keeps the text it already had.
     */
    private void setSpinSpeed(CycleSetting cycleSetting) {
        if (cycleSetting.getSelected() != null) {
            cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSpinSpeed"));
            cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    "WashCavity_CycleSetSpinSpeed.EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
        }
    }

    /**
     * Same pattern under the WashCavity_CycleSetSoilLevel group; the raw soil value is shown when
     * the CMS has no entry for it.
     */
    private void setSoilLevelCombo(CycleSetting cycleSetting) {
        if (cycleSetting.getSelected() != null) {
            cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSoilLevel"));
            cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    "WashCavity_CycleSetSoilLevel.EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
        }
    }

    /**
     * Same pattern under the WashCavity_CycleSetTemperature group.
     */
    private void setTemperarture(CycleSetting cycleSetting) {
        if (cycleSetting.getSelected() != null) {
            cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetTemperature"));
            cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    "WashCavity_CycleSetTemperature.EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
        }
    }

    /**
     * Same pattern under the DryCavity_CycleSetCycleSelect group, with no HowTo or WhatTo segment
     * in the key.
     */
    private void setWhatToDry(CycleSetting cycleSetting) {
        if (cycleSetting.getSelected() != null) {
            cycleSetting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect"));
            cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    "DryCavity_CycleSetCycleSelect.EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
        }
    }

    /**
     * The HowTo segment sits between the group and EnumValues in both the label key and the value
     * key.
     */
    private void setHowToWash(CycleSetting cycleSetting) {
        if (cycleSetting.getSelected() != null) {
            cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo"));
            cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    "WashCavity_CycleSetCycleSelect.HowTo." + "EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
        }
    }

    /**
     * Same pattern for the What To Wash row, with a WhatTo segment in the keys.
     */
    private void setWhatToWash(CycleSetting cycleSetting) {

        if (cycleSetting.getSelected() != null) {
            cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo"));
            cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    "WashCavity_CycleSetCycleSelect.WhatTo" + ".EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
        }
    }

    /**
     * The Dry Only label does not depend on the selection. It is fetched from the CMS with the
     * plain key as fallback and then re-decoded the same way getCMSLabel does.
     */
    private void setDryOnly(CycleSetting cycleSetting) {
        String label = WCloudUtils.getCMSValueFromKey(
                getActivity(),
                getAppliance().getDateModelKey(),
                "Generic_Dryonly.Label", "Generic_Dryonly");
        try {
            label = new String(label.getBytes(ISO_8859_1), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            String error = e.getMessage();
        }
        cycleSetting.setSetmLabelName(label);
    }

    /**
     * Selected values are count strings: "0" is shown as is, and any other count gets a plus sign,
     * so "2" is shown as "+2".
     */
    private void setExtraRinseCombo(CycleSetting cycleSetting) {
        String selected = (String) cycleSetting.getSelected();
        cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetExtraRinseSelect"));
        cycleSetting.setmTranslatedName(!selected.equals(ZERO) ? "+".concat(String.valueOf
                (selected)) : selected);
    }

    /**
     * The selected value is a number of seconds in a string. For example, 5400 gives 1 hour and
     * (5400 - 3600) / 60 = 30 minutes, which the HH:mm format shows as "01:30".
     */
    private void setManualDryTime(CycleSetting cycleSetting) {
        if (cycleSetting.getSelected() != null) {
            cycleSetting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetManualDryTime"));
            long seconds = Integer.parseInt((String) cycleSetting.getSelected());
            int hours = (int) (seconds / (60 * 60));
            int minutes = (int) ((seconds - (hours * 60 * 60)) / 60);
            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hours);
            cal.set(Calendar.MINUTE, minutes);
            SimpleDateFormat dateFormat = new SimpleDateFormat(HH_MM);
            String timeConverted = dateFormat.format(cal.getTime());
            cycleSetting.setmTranslatedName(timeConverted);
        }
    }

    /**
     * "0" means no delay and shows the ready-at-none-set text. Any other selection is shown
     * exactly as stored.
     */
    private void setDelayStart(CycleSetting cycleSetting) {
        if (cycleSetting.getSelected() != null) {
            cycleSetting.setSetmLabelName(getCMSLabel("Cavity_TimeSetDelayTime"));
            if (cycleSetting.getSelected().equals(ZERO)) {
                cycleSetting.setmTranslatedName(getString(R.string.ready_at_none_set));
            } else {
                cycleSetting.setmTranslatedName((String) cycleSetting.getSelected());
            }
        }
    }

    /**
     * Only the Janus combo has a timed presoak. There, the value is seconds, and the minute switch
     * replaces the first CMS translation. Other models get only the untimed label, and the value
     * is left as it is.
     */
    private void setPreSoak(CycleSetting cycleSetting) {
        if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
            if (cycleSetting.getSelected() != null) {
                cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                        getActivity(),
                        getAppliance().getDateModelKey(),
                        "WashCavity_CycleSetPresoakTimed.EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
            }
            cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetPresoakTimed"));
            if (cycleSetting.getSelected() != null) {
                // Zero uses the CMS off label from the spin-speed group. Otherwise the minutes
                // pick a label: 7200 seconds is 120 minutes, which gives the two-hour text.
                int value = Integer.parseInt(String.valueOf(cycleSetting.getSelected()));
                if (value == 0) {
                    cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(
                            getActivity(),
                            getAppliance().getDateModelKey(),
                            "WashCavity_CycleSetSpinSpeed.EnumValues.SpinSpeedOff" + ".Label", cycleSetting.getSelected().toString()));
                } else {
                    switch (value / CASE_SIXTY) {
                        case CASE_THIRTY:
                            cycleSetting.setmTranslatedName(getResources().getString(R.string.thirty_minutes));
                            break;

                        case CASE_SIXTY:
                            cycleSetting.setmTranslatedName(getResources().getString(R.string.one_hour));
                            break;

                        case CASE_ONE_TWENTY:
                            cycleSetting.setmTranslatedName(getResources().getString(R.string.two_hour));
                            break;

                        case CASE_FOUR_EIGHTY:
                            cycleSetting.setmTranslatedName(getResources().getString(R.string.eight_hours));
                            break;

                        case CASE_FIFTEEN:
                            cycleSetting.setmTranslatedName(getResources().getString(R.string.fifteen_minutes));
                            break;

                        // Any minute count not listed, such as 45, shows the thirty-minute text.
                        default:
                            cycleSetting.setmTranslatedName(getResources().getString(R.string.thirty_minutes));
                            break;
                    }
                }
            }
        } else {
            cycleSetting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetPresoakNotTimedEnable"));
        }
    }

    /**
     * Appends ".Label" to the key and looks it up for this model, falling back to the bare key;
     * the result is then re-decoded. An empty or null key is returned unchanged without a lookup.
     */
    private String getCMSLabel(String label) {
        if (!TextUtils.isEmpty(label)) {
            label = WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    label + ".Label", label);
            try {
                // ISO-8859-1 bytes read back as UTF-8 undo text that was decoded one byte per
                // character. The encoding exception cannot occur for these standard charsets, so
                // its catch only swallows it.
                label = new String(label.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                String error = e.getMessage();
            }
            return label;
        } else {
            return label;
        }
    }

    /**
     * These instances are kept for the screen's lifetime. translateEnum and
     * onDialogListChoice compare against them to tell which filter was picked. Options
     * type 1 falls to the list dialog and the categorical row.
     */
    private void initializeFilterSettings() {
        // What To Setting
        mWhatToSetting = new StringSetting();
        mWhatToSetting.setName("What To Wash");
        mWhatToSetting.setOptionsType(1);

        // How To Setting
        mHowToSetting = new StringSetting();
        mHowToSetting.setName("How To Wash");
        mHowToSetting.setOptionsType(1);

        // Drying
        mDryingSetting = new StringSetting();
        mDryingSetting.setName("Drying");
        mDryingSetting.setOptionsType(1);

        // WhatToDry Setting
        mWhatToDryingSetting = new StringSetting();
        mWhatToDryingSetting.setName("What To Dry");
        mWhatToDryingSetting.setOptionsType(1);

        // Dryonly
        mDryOnlySetting = new BooleanSetting();
        mDryOnlySetting.setName("Dry Only");
        // For this BooleanSetting the row class comes from its name, compared in
        // getSettingViewType with the dry_only string. Options type is read only for
        // StringSettings.
        mDryOnlySetting.setOptionsType(7);

    }

    /**
     * Refills the shared instance from the selector when it can. With no selector, or no what-to
     * options, the instance is returned as it was.
     */
    private StringSetting currentWhatToSetting() {
        if (mCycleSelector != null && mCycleSelector.getComboWhatToOptions() != null) {
            List<String> options = mCycleSelector.getComboWhatToOptions();
            mWhatToSetting.setAllowedValues(options);
            mWhatToSetting.setSelected(mCycleSelector.getSelectedWhatTo());
        }
        return mWhatToSetting;
    }

    /**
     * Needs a non-null selector. The allowed values and the selection are both taken fresh from it
     * on every rebuild.
     */
    private StringSetting currentHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mCycleSelector.getSelectedHowTo());
        return mHowToSetting;
    }

    private StringSetting currentDryingSetting() {
        mDryingSetting.setAllowedValues(mCycleSelector.getComboDryingOptions());
        mDryingSetting.setSelected(mCycleSelector.getSelectedDrying());
        return mDryingSetting;
    }

    /**
     * The allowed values are true and false, with false as the default. The selection comes from
     * the argument, which is sIsDryOnlyChecked at the call site.
     */
    private BooleanSetting currentDryOnlySetting(boolean booleanValue) {
        List<Boolean> dryOnlyBooleanList = new ArrayList<Boolean>();
        dryOnlyBooleanList.add(true);
        dryOnlyBooleanList.add(false);
        mDryOnlySetting.setAllowedValues(dryOnlyBooleanList);
        mDryOnlySetting.setSelected(booleanValue);
        mDryOnlySetting.setDefault(false);
        return mDryOnlySetting;
    }

    /**
     * The What To Dry choices exist only while Dry Only is checked. When it is unchecked, the list
     * returned by the selector is cleared in place and the allowed values become null.
     */
    private StringSetting currentWhatToDryingSetting() {
        List<String> options = mCycleSelector.getComboWhatToDryOptions();
        List<String> options2Copy = null;
        if (sIsDryOnlyChecked) {
            options = mCycleSelector.getComboWhatToDryOptions();
            options2Copy = mCycleSelector.getComboWhatToDryOptions();
        } else {
            options.clear();
        }
        mWhatToDryingSetting.setAllowedValues(
                options2Copy);
        // With no options, only the default is set to Regular and the previous selection is left
        // alone. Otherwise the selector's current what-to-dry choice is applied.
        if (options == null || options.isEmpty()) {
            mWhatToDryingSetting.setDefault(WHAT_TO_DRY_DEFAULT);
        } else {
            mWhatToDryingSetting.setSelected(mCycleSelector.getSelectedWhatToDrying());
        }
        return mWhatToDryingSetting;
    }

    private StringSetting currentNameSetting() {
        return mSavedNameSetting;
    }

    /**
     * Called after What To Wash changes: the how-to options for the new value are loaded, and
     * index 0 becomes the selection in both the setting and the selector. The new what-to value
     * needs at least one how-to option.
     */
    private void reloadHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mHowToSetting.getAllowedValues().get(POS_ZERO));
        mCycleSelector.setSelectedComboHowTo(mHowToSetting.getSelected());
    }

    /**
     * Loads the what-to-dry options into the setting. The setting's existing selection is then
     * written back to the selector unchanged.
     */
    private void reloadWhatToDryingSetting() {
        mWhatToDryingSetting.setAllowedValues(mCycleSelector.getComboWhatToDryOptions());
        mCycleSelector.setSelectedWhatToDrying(mWhatToDryingSetting.getSelected());
    }

    /**
     * The base rows come from the combined cycle, and the filter rows are inserted at the head of
     * the list. With drying shown the order is What To Wash, How To Wash, Drying, Dry Only, What
     * To Dry, then the cycle rows; with Drying off, only Drying follows How To Wash.
     */
    private void createSettingsList() {
        if (mCycleSelector != null && mCycleSelector.CombineBothCycle() != null) {
            mSettingsList = Lists.newArrayList(mCycleSelector.CombineBothCycle().getComboSettings(getActivity(), getAppliance()));
        } else {
            mSettingsList = Lists.newArrayList();
        }
        mSettingsList.add(POS_ZERO, currentWhatToSetting());
        mSettingsList.add(POS_ONE, currentHowToSetting());
        // Stain mode skips all three drying rows. The Drying row alone appears when
        // sIsDryOnlyVisible is false.
        if (sIsDryOnlyVisible && !stainMappFlag) {
            mSettingsList.add(POS_TWO, currentDryingSetting());
            mSettingsList.add(POS_THREE, currentDryOnlySetting(sIsDryOnlyChecked));
            mSettingsList.add(POS_FOUR, currentWhatToDryingSetting());
        } else if (!sIsDryOnlyVisible && !stainMappFlag) {
            mSettingsList.add(POS_TWO, currentDryingSetting());
        }
        // Inserted last at index 0, so in edit mode the name row comes first and pushes the others
        // down by one.
        if (mCycleSave != null) {
            mSettingsList.add(POS_ZERO, currentNameSetting());
        }


    }

    /**
     * The single refresh used after a choice: new settings from the selector, then new row views.
     * A selector change without this call leaves the screen stale.
     */
    private void reloadSelectedCycle() {
        createSettingsList();
        updateViews();
    }

    /**
     * Dispatches by setting type. Numeric settings get a minute picker. String settings with
     * options type 2 step to the next value, 8 opens the delay picker, 9 does nothing because its
     * check box handles input, and any other type opens a list dialog. Boolean settings are not
     * handled here.
     */
    public void cycleSettingClicked(CycleSetting setting, CycleSettingListItemView pCycleSettingListItemView) {
        if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            displayDialogNumberPicker((NumericSetting) setting, pCycleSettingListItemView);
        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            StringSetting stringSetting = (StringSetting) setting;
            switch (stringSetting.getOptionsType()) {

                case 2: {
                    chooseNextValue(stringSetting, pCycleSettingListItemView);
                    break;
                }
                case 8:
                    showDelayStartTimePicker();
                    break;
                case 9:
                    break;
                default:
                    displayDialogList(stringSetting, pCycleSettingListItemView);
                    break;
            }
        }
    }

    /**
     * The selectable range runs from now to now plus eight hours, in 15-minute steps. Near
     * midnight the maximum can pass 1440 minutes; at 22:00 it is 1800.
     */
    private void showDelayStartTimePicker() {
        final TimePeriodPickerCombo periodPicker = new TimePeriodPickerCombo(getActivity());
        if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0) {
            getAppliance().getOvenTimerData();
        }
        Calendar c = Calendar.getInstance();
        Date date = c.getTime();
        SimpleDateFormat dateformat = new SimpleDateFormat(HH_MM);
        String format = dateformat.format(date);
        // HH is the 24-hour clock, so the hour and the minutes past it give the minutes since
        // midnight. At 3:40 pm this gives 940 as the minimum and 1420, eight hours later, as the
        // maximum.
        String currentMin = format.substring(0, format.indexOf(ARG_COLON));
        int minutes = (Integer.parseInt(currentMin) * 60) + Integer.parseInt(format.substring(format.indexOf(ARG_COLON) + 1));
        periodPicker.setMaxMinutes(minutes + 8 * 60);
        periodPicker.setMinMinutes(minutes);
        periodPicker.setMinutesInterval(15); // dont allow user to set interval less than 15 min
        String title;
        // Janus combo, Janus washer and Janus Vmax washer models use the app's own title string;
        // other models take the CMS delay label.
        if (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey())
                || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
            title = getResources().getString(R.string.set_delay_start_title_new);
        } else {
            title = getCMSLabel("Cavity_TimeSetDelayTime");
        }
        // autoDismiss is false, so Reset clears the picker and keeps the dialog open. Done stores
        // the minutes in the selector, rebuilds the list and then closes the dialog.
        new WHPMaterialDialogBuilder(getActivity())
                .title(title).customView(periodPicker, false).cancelable(true)
                .autoDismiss(false).positiveText(R.string.done).neutralText(R.string.reset).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                mCycleSelector.setDelayPicker(periodPicker.getSelectedMinutes());
                reloadSelectedCycle();
                dialog.dismiss();
            }

            @Override
            public void onNeutral(MaterialDialog dialog) {
                super.onNeutral(dialog);
                periodPicker.clear();
            }
        }).show();
    }

    /**
     * Steps to the next allowed value and wraps around: with three values and index 2 selected, (2
     * + 1) % 3 = 0. Only the setting and its row change; the selector is not told and the list is
     * not rebuilt.
     */
    private void chooseNextValue(StringSetting setting, CycleSettingListItemView pCycleSettingListItemView) {
        if (setting.getAllowedValues().isEmpty()) {
            return;
        }
        int newIndex = (setting.getSelectedIndex() + POS_ONE) % setting.getAllowedValues().size();
        setting.setSelected(setting.getAllowedValues().get(newIndex));
        pCycleSettingListItemView.setSetting(setting);
    }

    /**
     * The picker's range comes from the setting's minimum and maximum, in steps of one. Done
     * clamps the result to the minimum, so a picked 0 with a minimum of 10 stores 10. Reset
     * restores the default and keeps the dialog open.
     */
    private void displayDialogNumberPicker(final NumericSetting setting, final CycleSettingListItemView pCycleSettingListItemView) {
        final TimePeriodPickerCombo periodPicker = new TimePeriodPickerCombo(getActivity());
        periodPicker.setMaxMinutes(setting.getMaxValue());
        periodPicker.setMinMinutes(setting.getMinValue());
        periodPicker.setCurrentMinutes(setting.getSelected());
        periodPicker.setMinutesInterval(POS_ONE);
        new WHPMaterialDialogBuilder(getActivity())
                .title(pCycleSettingListItemView.getTranslator().getTranslatedAttribute("CycleOptionsWHR", setting.getName()))
                .customView(periodPicker, false).cancelable(true)
                .autoDismiss(false).positiveText(R.string.done).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                final int selectedDelay = Math.max(periodPicker.getSelectedMinutes(), setting.getMinValue());
                setting.setSelected(selectedDelay);
                pCycleSettingListItemView.setSetting(setting);

                dialog.dismiss();
            }

            @Override
            public void onNeutral(MaterialDialog dialog) {
                super.onNeutral(dialog);
                periodPicker.setCurrentMinutes(setting.getDefault());
            }
        }).neutralText(R.string.reset).show();
    }

    /**
     * Only the three filter settings map to CMS enum keys. Any other setting returns the raw
     * value. A missing CMS entry also falls back to the raw value.
     */
    private String translateEnum(StringSetting setting, String value) {
        String key = null;
        if (setting.equals(mWhatToSetting)) {
            key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + value + ".Label";
        } else if (setting.equals(mHowToSetting)) {
            key = "WashCavity_CycleSetCycleSelect.HowTo." + "EnumValues." + value + ".Label";
        } else if (setting.equals(mWhatToDryingSetting)) {
            key = "DryCavity_CycleSetCycleSelect." + "EnumValues." + value + ".Label";
        }
        if (key != null) {
            key = WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    key, value);
        } else {
            key = value;
        }
        return key;
    }

    /**
     * Builds a single-choice list dialog. Its title and the CMS group used to label each option
     * are chosen by the setting's name.
     */
    private void displayDialogList(final StringSetting setting, final
    CycleSettingListItemView pCycleSettingListItemView) {

        ImmutableList<String> options = FluentIterable.from(setting.getAllowedValues()).transform((String value) -> translateEnum(setting, value)).toList();
        List<String> optionsList = new ArrayList<>();
        String labelTitle = "";
        String cmsLabelMapping = "WashCavity_CycleSetCycleSelect";
        // The How To Wash test is a separate if. For that name the following chain finds no match,
        // so the title and group set here are kept.
        if (setting.getName().equalsIgnoreCase("How To Wash")) {
            labelTitle = getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo");
            cmsLabelMapping = "WashCavity_CycleSetCycleSelect";
        } if (setting.getName().equalsIgnoreCase("What To Wash")) {
            labelTitle = getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo");
            cmsLabelMapping = "WashCavity_CycleSetCycleSelect";
        } else if (setting.getName().equalsIgnoreCase("Drying")) {
            labelTitle = getCMSLabel("DryCavity_CycleStatusDrying");
        } else if (setting.getName().equalsIgnoreCase("What To Dry")) {
            labelTitle = getCMSLabel("DryCavity_CycleSetCycleSelect");
        } else if (setting.getName().equalsIgnoreCase("Temperature")) {
            cmsLabelMapping = "WashCavity_CycleSetTemperature";
            labelTitle = getCMSLabel("WashCavity_CycleSetTemperature");
        } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
            cmsLabelMapping = "WashCavity_CycleSetSoilLevel";
            labelTitle = getCMSLabel("WashCavity_CycleSetSoilLevel");
        } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
            cmsLabelMapping = "WashCavity_CycleSetSpinSpeed";
            labelTitle = getCMSLabel("WashCavity_CycleSetSpinSpeed");
        } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
            cmsLabelMapping = "DryCavity_CycleSetDryness";
            labelTitle = getCMSLabel("DryCavity_CycleSetDryness");
        } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
            cmsLabelMapping = "DryCavity_CycleSetManualDryTime";
            labelTitle = getCMSLabel("DryCavity_CycleSetManualDryTime");
        } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
            cmsLabelMapping = "DryCavity_CycleSetWrinkleShield";
            labelTitle = getCMSLabel("DryCavity_CycleSetWrinkleShield");
        } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            cmsLabelMapping = "WashCavity_CycleSetExtraRinseSelect";
            labelTitle = getCMSLabel("WashCavity_CycleSetExtraRinseSelect");
        } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
            // Delay Start and the drying filters keep the default WashCavity_CycleSetCycleSelect
            // group for option labels.
            labelTitle = setDelayStart();
        } else if (setting.getName().equalsIgnoreCase("Presoak")) {
            // Only the Janus combo switches option labels to the timed presoak group. Every model
            // takes its title from that group's label.
            if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                cmsLabelMapping = "WashCavity_CycleSetPresoakTimed";
            }
            labelTitle = getCMSLabel("WashCavity_CycleSetPresoakTimed");
        }
        // Each option is first translated by translateEnum and then looked up again under
        // cmsLabelMapping, with that text as both the key part and the fallback.
        optionsList = addOptionValues(options, optionsList, cmsLabelMapping);
        // Drying Time and Presoak options are reparsed as integers from optionsList. That works
        // only when both lookups fell back to the raw digit strings.
        String[] optionList = getOptionsForSettings(setting, optionsList);

        // The dialog preselects the current index, and the tapped index is used as an index into
        // getAllowedValues. The item array must therefore stay aligned one-to-one with the allowed
        // values.
        new WHPMaterialDialogBuilder(getContext())
                .title(pCycleSettingListItemView
                        .getTranslator()
                        .getTranslatedAttribute("CycleOptionsWHR", labelTitle))
                .items(optionList)
                .itemsCallbackSingleChoice(setting.getSelectedIndex(),
                        (dialog, view, which, text) -> onDialogListChoice(setting, pCycleSettingListItemView, dialog, which))
                .show();
    }

    /**
     * Only Drying Time, Extra Rinse and Presoak get their display text rebuilt. Every other
     * setting shows the CMS labels unchanged.
     */
    private String[] getOptionsForSettings(StringSetting setting, List<String> optionsList) {
        String[] optionList;
        if (setting.getName().equalsIgnoreCase("Drying Time")) {
            optionList = setManualDryTimeOptions(optionsList);
        } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            optionList = setExtraRinseComboOptions(optionsList);
        } else if (setting.getName().equalsIgnoreCase("Presoak")) {
            optionList = setPreSoakOptions(optionsList);
        } else {
            optionList = optionsList.toArray(new String[0]);
        }
        return optionList;
    }

    /**
     * Used only for the list-dialog title. It checks Janus combo and Janus washer models, while
     * showDelayStartTimePicker also checks the Vmax washer.
     */
    private String setDelayStart() {
        String labelTitle;
        if (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey())) {
            labelTitle = getResources().getString(R.string.set_delay_start_title_new);
        } else {
            labelTitle = getCMSLabel("Cavity_TimeSetDelayTime");
        }
        return labelTitle;
    }

    /**
     * Models other than the Janus combo get an empty array, so the dialog shows no items.
     */
    private String[] setPreSoakOptions(List<String> optionsList) {
        String[] optionList = new String[0];
        if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
            String[] preSoak = optionsList.toArray(new String[0]);
            List<String> listNew = new ArrayList<String>();
            for (int j = 0; j < preSoak.length; j++) {
                //here checking and setting to pre soak user selected value label
                int value = Integer.parseInt(preSoak[j]);
                // Zero is labelled Off. Other values are seconds matched by minutes: 900 seconds
                // is 15 minutes, which gives the fifteen-minute label. Unlisted minute values add
                // no label.
                if (value == 0) {
                    listNew.add(getResources().getString(R.string.off));
                } else {
                    // Same seconds-to-minutes rule as setPreSoak; 15, 30, 60, 120 and 480 minutes
                    // get a label here.
                    switch (value / CASE_SIXTY) {
                        case CASE_THIRTY:
                            listNew.add(getResources().getString(R.string.thirty_minutes));
                            break;
                        case CASE_SIXTY:
                            listNew.add(getResources().getString(R.string.one_hour));
                            break;
                        case CASE_ONE_TWENTY:
                            listNew.add(getResources().getString(R.string.two_hour));
                            break;
                        case CASE_FIFTEEN:
                            listNew.add(getResources().getString(R.string.fifteen_minutes));
                            break;
                        case CASE_FOUR_EIGHTY:
                            listNew.add(getResources().getString(R.string.eight_hours));
                            break;
                    }
                }
                optionList = listNew.toArray(new String[0]);
            }
        }
        return optionList;
    }

    /**
     * Turns count strings into display text: "0", "1", "2" become "0", "+1", "+2". The original
     * order is kept, so the indexes still line up.
     */
    private String[] setExtraRinseComboOptions(List<String> optionsList) {

        String[] extraRinse = optionsList.toArray(new String[0]);
        List<String> listNew = new ArrayList<String>();

        for (int j = 0; j < extraRinse.length; j++) {
            String ext = extraRinse[j];
            if (!ext.equalsIgnoreCase(ZERO)) {
                ext = "+" + extraRinse[j];
            }
            listNew.add(ext);
        }
        return listNew.toArray(new String[0]);

    }

    /**
     * Each option is seconds and becomes an HH:mm label with the English locale; for example, 2700
     * seconds is 0 hours and 45 minutes, which shows as "00:45".
     */
    private String[] setManualDryTimeOptions(List<String> optionsList) {

        String[] delayStart = optionsList.toArray(new String[0]);
        List<String> listNew = new ArrayList<String>();
        for (int j = 0; j < delayStart.length; j++) {

            long seconds = Integer.parseInt(delayStart[j]);
            int hours = (int) (seconds / (60 * 60));
            int minutes = (int) ((seconds - (hours * 60 * 60)) / 60);

            Calendar cal = Calendar.getInstance();
            cal.set(Calendar.HOUR_OF_DAY, hours);
            cal.set(Calendar.MINUTE, minutes);

            SimpleDateFormat dateFormat = new SimpleDateFormat(HH_MM, Locale.ENGLISH);
            String timeConverted = dateFormat.format(cal.getTime());

            listNew.add(timeConverted);
        }
        return listNew.toArray(new String[0]);
    }

    /**
     * Appends one re-decoded CMS label per option to optionsList and returns the same list, so the
     * output order matches the input order.
     */
    private List<String> addOptionValues(ImmutableList<String> options, List<String> optionsList, String cmsLabelMapping) {

        for (int i = 0; i < options.size(); i++) {
            String label = WCloudUtils.getCMSValueFromKey(
                    getActivity(),
                    getAppliance().getDateModelKey(),
                    cmsLabelMapping + ".EnumValues." + options.get(i) + ".Label", options.get(i));
            try {
                label = new String(label.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                String error = e.getMessage();
            }
            optionsList.add(label);
        }
        return optionsList;
    }

    /**
     * The tapped index selects from the allowed values, and then the setting is routed first by
     * identity with the filter instances, then by name. Each branch updates the selector where it
     * needs to, and most then rebuild the list.
     */
    private boolean onDialogListChoice(final
                                                 StringSetting setting, final
                                                 CycleSettingListItemView pCycleSettingListItemView, MaterialDialog dialog, int which) {
        setting.setSelected(setting.getAllowedValues().get(which));
        if (setting.equals(mWhatToSetting)) {
            mCycleSelector.setSelectedWhatTo(setting.getSelected());
            // In stain mode a new What To Wash also forces Drying to Off in the selector.
            if (stainMappFlag) {
                mCycleSelector.setSelectedDrying(OFF);
            }
            AnalyticsHelper.logEvent(MACHINE_CYCLE, setting.getSelected(), WHAT_TO_WASH, WHAT_TO_WASH_CYCLE);
            // The how-to options must be reloaded before reloadSelectedCycle, so the rebuilt rows
            // use a how-to that belongs to the new what-to. The tip is worked out again
            // afterwards, because it depends on the how-to selection.
            reloadHowToSetting();
            reloadSelectedCycle();
            if (!stainMappFlag && isSmartTipOptedByUser()) {
                reloadSmartTipSetting();
            }
        } else if (setting.equals(mHowToSetting)) {
            mCycleSelector.setSelectedComboHowTo(setting.getSelected());
            AnalyticsHelper.logEvent(MACHINE_CYCLE, setting.getSelected(), HOW_TO_WASH, HOW_TO_WASH_CYCLE);
            reloadSelectedCycle();
            if (!stainMappFlag && isSmartTipOptedByUser()) {
                reloadSmartTipSetting();
            }
        } else if (setting.equals(mDryingSetting)) {
            mCycleSelector.setSelectedDrying(setting.getSelected());
            // Choosing Off hides and unchecks Dry Only, which also drops What To Dry. Any other
            // drying value shows the dry-only rows again after the what-to-dry options are
            // reloaded.
            if (setting.getSelected().equals(OFF)) {
                sIsDryOnlyVisible = false;
                sIsDryOnlyChecked = false;
                reloadSelectedCycle();
            } else {
                sIsDryOnlyVisible = true;
                reloadWhatToDryingSetting();
                reloadSelectedCycle();
            }
        } else if (setting.equals(mWhatToDryingSetting)) {
            mCycleSelector.setSelectedWhatToDrying(setting.getSelected());
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Temperature")) {
            // For temperature, soil, spin, extra rinse and presoak, the only record of the choice
            // is the setSelected call on the setting object the row was built from.
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
            // Wrinkle, dryness and drying time are also written to the selector, so the combined
            // cycle reflects them.
            mCycleSelector.setSelectedWrinkle(setting.getSelected());
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
            mCycleSelector.setSelectedDryness(setting.getSelected());
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Presoak")) {
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
            mCycleSelector.setSelectedDryingTime(setting.getSelected());
            reloadSelectedCycle();
        } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
            // A list-chosen delay is passed to the selector as the raw option string, while the
            // time picker passes minutes.
            String selectedDelay = setting.getSelected();
            mCycleSelector.setDelayPicker(selectedDelay);
            reloadSelectedCycle();
        } else if (setting.equals(mUtilityCycleSetting)) {
            mCycleSelector.setSelectedUtilityCycle(setting.getSelected());
            AnalyticsHelper.logEvent(MACHINE_CYCLE, setting.getSelected(), UTILITY_CYCLES, UTILITY_CYCLE);
            reloadSelectedCycle();
        }
        // This updates the row that was tapped, which the rebuild has already replaced in the
        // container. Returning true lets MaterialDialog accept the single choice.
        pCycleSettingListItemView.setSetting(setting);
        dialog.dismiss();
        return true;
    }

    /**
     * Save and delete menu items appear only for an edit outside ComboCycleSelectionActivity. The
     * delete item is hidden, so deletion goes through the layout button and
     * showConfirmDeleteDialog.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
        if (!(getActivity() instanceof ComboCycleSelectionActivity) && mCycleSave != null) {
            menuInflater.inflate(R.menu.fragment_cycle_selection_edit, menu);
            mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
            MenuItem mDelete = menu.findItem(R.id.fragment_cycle_selection_delete);
            mDelete.setVisible(false);
        }
    }

    /**
     * The Save item runs handleCycleSave, which updates the favourite being edited. Every other
     * item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle it here
        if (item.getItemId() != R.id.fragment_cycle_selection_save) {
            return super.onOptionsItemSelected(item);
        }
        handleCycleSave();
        return true;
    }

    @OnClick(R.id.fragment_edit_appliance_delete_appliance_button)
    protected void onDeleteClick() {
        showConfirmDeleteDialog();
    }

    private void disableSendButton() {
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(0.5f);
    }

    /**
     * Sending is allowed only when the appliance is online and its machine state is not one of the
     * six running, paused or delay states. A null machine state counts as idle; in every other
     * case the button is disabled and dimmed to half opacity.
     */
    private void enableSendButton() {
        boolean applianceOnlineAndNotInCycle = getAppliance() != null && getAppliance().isOnline();
        if (applianceOnlineAndNotInCycle) {
            if (getAppliance().getMachineState() == null
                    || (!getAppliance().getMachineState()
                    .equals("MachineStateRunningMainCycle")
                    && !getAppliance().getMachineState()
                    .equals("MachineStateRunningPostCycle")
                    && !getAppliance().getMachineState()
                    .equals("MachineStateSmartGridPause")
                    && !getAppliance().getMachineState()
                    .equals("MachineStateSmartDelay")
                    && !getAppliance().getMachineState()
                    .equals("MachineStateDelayCountdownMode")
                    && !getAppliance().getMachineState()
                    .equals("MachineStatePause"))) {
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1.0f);
            } else {
                disableSendButton();
            }

        } else {
            disableSendButton();
        }
    }


    /**
     * Collects the rules that list the cycle id and hides the banner when there are none. Rules
     * without cycle counts fire when they list mCycleIdForTip. Rules with cycle counts check
     * history, and the loop stops when showTipAsPerHistory returns true. A later rule can replace
     * a tip shown by an earlier one.
     */
    public void setTipDataForSelectedCycleId(int selectedCycleID) {

        List<RuleSet.SmartTipObject> tipsWithSameCycleIDs = getSmartTipObjWithSameCycleId(
                selectedCycleID);
        // hide Tip layout
        if (tipsWithSameCycleIDs.isEmpty())
            showCycleTip(false);

        // get / show TipId on UI
        if (!tipsWithSameCycleIDs.isEmpty()) {
            for (RuleSet.SmartTipObject smartTipObjectTemp : tipsWithSameCycleIDs) {
                // Usecase1 - if temp has no cycle Cnt --> check User Selection and then send Tip
                // for display --
                if (smartTipObjectTemp.getCycleCount().length == 0) {
                    showTipAsPerUserSelection(smartTipObjectTemp);
                    // Usecase2 check History and then send Tip for display
                } else {
                    boolean result = showTipAsPerHistory(selectedCycleID, tipsWithSameCycleIDs,
                            smartTipObjectTemp);
                    if (result) {
                        break;
                    }
                }
            }
        }
    }

    /**
     * Takes the rule's first cycle count as N and compares the first N history entries, or fewer
     * if the history is shorter: a count of 3 with 25 entries checks entries 0 to 2. A match
     * returns true and shows nothing; otherwise the tip is shown and false lets the caller
     * continue.
     */
    private boolean showTipAsPerHistory(int selectedCycleID, List<RuleSet.SmartTipObject> tipsWithSameCycleIDs, RuleSet.SmartTipObject smartTipObjectTemp) {
        int cycleCount = smartTipObjectTemp.getCycleCount()[0];
        //check for histo cycles to compare
        List<HistoryMode> resultedHistory = new ArrayList<>();
        int maxNumberHisto = cycleCount;
        if (myHistoryCycles.size() < cycleCount) {
            maxNumberHisto = myHistoryCycles.size();
        }
        for (int i = 0; i < maxNumberHisto; i++) {
            resultedHistory.add(myHistoryCycles.get(i));
        }

        for (HistoryMode oneCycleCall : resultedHistory) {
            if (oneCycleCall.getWashCavity_CycleSetCycleSelect().equals(
                    selectedCycleID))
            {
                return true;
            }
        }
        // The tip shown is the one being tested, and false lets the caller keep going. When
        // snoozed, true ends the loop with nothing shown.
        if (!isSnoozedOut) {
            mTipIdToBeShown = smartTipObjectTemp.getTipId();
            setTipData();
            showCycleTip(true);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Shows the rule's tip when its cycle ids include mCycleIdForTip. The same rule is applied
     * again if it lists that id twice.
     */
    private void showTipAsPerUserSelection(RuleSet.SmartTipObject smartTipObjectTemp) {
        if (!isSnoozedOut) {
            int[] cycleIdsTemp = smartTipObjectTemp.getCycleIds();
            for (int temp : cycleIdsTemp) {
                if (temp == mCycleIdForTip) {
                    mTipIdToBeShown = smartTipObjectTemp.getTipId();
                    setTipData();
                    showCycleTip(true);
                }
            }
        }
    }

    /**
     * A favourite being edited is updated in place. Otherwise the user is asked for a name and a
     * new favourite is saved.
     */
    private void handleCycleSave() {
        if (mCycleSave != null) {
            updateMyCycle();
        } else {
            showSaveAsMyCycleDialog();
        }
    }

    /**
     * Dismisses on cancel. On save it closes itself first and then opens the naming dialog.
     */
    protected void showMyCycleDialog() {
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_select_save_my_cycle, true)
                .show();
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_as_cycle_btn), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                showSaveAsMyCycleDialog();
            }
        });
    }

    /**
     * The name comes from the name row and is checked against other favourites, leaving out this
     * one. The favourite id is copied onto the combined cycle so the update message targets the
     * same saved entry.
     */
    private void updateMyCycle() {
        String cycleName = bumpCycleNameIfNecessary(mSavedNameSetting.getSelected(), mCycleSave.getId());
        Cycle cycle = mCycleSelector.CombineBothCycle();
        cycle.setFavCycleId(mCycleSave.getFavCycleId());
        EventBusHelper.postMessage(new UpdateMyCycleMessage(cycle, cycleName, 0, mCycleSave.getSelectedCycleType()));
    }


    /**
     * If the name clashes with another favourite or with a translated specialty cycle name, the
     * smallest number from 1 upward that no favourite uses is appended. For example, with Towels
     * and Towels1 saved, "Towels" becomes "Towels2". Any exception returns the name unchanged.
     */
    private String bumpCycleNameIfNecessary(String targetCycleName, long targetCycleId) {

        try {

            Set<String> cmsCycleNames = FluentIterable.from(getCycleSelectAppliance().getSpecialtyCycles())
                    .transform(cycleSave -> getTranslator().getTranslatedCycleName(cycleSave.getKey()))
                    .toSet();

            Set<String> existingNames = FluentIterable.from(getCycleSelectAppliance().getMyCycles())
                    .filter(cycleSave -> cycleSave.getId() != targetCycleId)
                    .transform(cycleSave -> cycleSave.getKey())
                    .toSet();
            if (existingNames.contains(targetCycleName) || cmsCycleNames.contains(targetCycleName)) {
                int bumper = 1;
                // The numbered candidates are checked only against favourite names, not against
                // the specialty cycle names.
                while (existingNames.contains(targetCycleName + bumper)) {
                    bumper++;
                }
                targetCycleName = targetCycleName + bumper;
            }
            return targetCycleName;
        } catch (Exception ex) {
            String logErr = ex.getMessage();
            return targetCycleName;
        }

    }

    /**
     * Deletion runs only from the positive button; cancelling leaves the favourite untouched.
     */
    private void showConfirmDeleteDialog() {
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cycle_confirm_delete)
                .content(R.string.cycle_confirm_delete_message)
                .negativeText(R.string.cancel).negativeColor(getResources().getColor(R.color.dialog_btn_blue))
                .positiveText(R.string.delete_cycle).positiveColorRes(R.color.dialog_btn_red)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog materialDialog) {
                        super.onPositive(materialDialog);
                        deleteCycle();
                    }
                })
                .show();
    }

    /**
     * Needs mCycleSave and mSavedNameSetting, so it only applies in edit mode. It posts the saved
     * cycle with the current name-row text.
     */
    private void deleteCycle() {
        EventBusHelper.postMessage(new DeleteMyCycleMessage(mCycleSave.getCycle(), mSavedNameSetting.getSelected(), ""));
    }

    /**
     * The dialog appears only when the appliance is online and not in its main cycle; otherwise
     * the tap does nothing. Send always uses the plain send path with startCycleNow set false. The
     * start-now path depends on remote control being enabled.
     */
    private void showConfirmSendToApplianceDialog() {
        if (getAppliance().isOnline()
                && !getAppliance().getMachineState().equals("MachineStateRunningMainCycle")) {
            final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.dialog_cycle_send_appliance, true)
                    .show();
            final TextView startCyleMessage = (TextView) dialog.findViewById(R.id.start_remote_cycle);
            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    ComboCycleSelectionActivity.startCycleNow = false;
                    sendCycleSelectionToAppliance();
                }
            });
            final TextView mStartCycleMessage = (TextView) dialog.findViewById(R.id
                    .start_cycle_message);
            // mStartCycleMessage and the next lookup are the same view, so its final visibility is
            // set in the remote-control branch: hidden when remote start is on, shown when it is
            // off.
            mStartCycleMessage.setVisibility(View.GONE);
            dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
            dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);

            // With remote control on, the start button's message depends on the delay selection.
            // Start now sets startCycleNow true and uses the stain-guide send path in stain mode.
            if (getAppliance().isRemoteControlEnabled()) {
                mStartCycleMessage.setVisibility(View.GONE);
                if ((mCycleSelector != null) && (mCycleSelector.CombineBothCycle() != null)
                        && (mCycleSelector.CombineBothCycle().getDelayStart() != null)
                        && (mCycleSelector.CombineBothCycle().getDelayStart().getSelected() != null)) {
                    // The delay is compared with "None Set" and with zero; any other value gets
                    // the scheduled-delay wording.
                    if (!TextUtils.equals(mCycleSelector.CombineBothCycle()
                            .getDelayStart().getSelected(), SCHEDULE_TIME)
                            && !TextUtils.equals(mCycleSelector.CombineBothCycle()
                            .getDelayStart().getSelected(), ZERO)) {
                        startCyleMessage.setText(getString(R.string.ready_at_schedule_delay));
                    } else {
                        startCyleMessage.setText(getString(R.string.cycle_send_to_appliance_start_message));
                    }
                }
                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ComboCycleSelectionActivity.startCycleNow = true;
                        if (!stainMappFlag) {
                            sendCycleSelectionToAppliance();
                        } else {
                            sendCycleSelectionToApplianceFromStainSolution();
                        }
                    }
                });
            } else {
                // Without remote control, the start button is hidden and the message explains that
                // the cycle can only be sent, not started.
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                startCyleMessage.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message_combo));
                mStartCycleMessage.setVisibility(View.VISIBLE);
            }
            dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
        }
    }

    /**
     * The counter shows the resource limit, while the LengthFilter cuts input at 25 characters.
     * Save closes the dialog and passes the trimmed text on.
     */
    private void showSaveAsMyCycleDialog() {
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite).customView(R.layout.dialog_cycle_name_edit_text,
                        true)
                .show();

        final MaterialEditText nameField = (MaterialEditText) dialog.findViewById(R.id
                .dialog_cycle_name_edit_text);
        nameField.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));
        final InputFilter[] fa = new InputFilter[POS_ONE];
        fa[POS_ZERO] = new InputFilter.LengthFilter(25);   // set maximum character length to 25
        nameField.setFilters(fa);

        ((TextView) dialog.findViewById(R.id.save_dialog_button)).setText(getString(R.string.save_laundry));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_dialog_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_dialog_button), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                reloadRulesetsThenSave(nameField.getText().toString().trim());
            }
        });
    }

    /**
     * Built lazily for the current appliance and then kept for the fragment's life. Row views get
     * their own Translator in getView.
     */
    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Saves at once with the given name; no rulesets are reloaded here.
     */
    private void reloadRulesetsThenSave(String cycleName) {
        saveAsMyCycle(cycleName);
    }

    /**
     * The filled state shows the saved text and blocks further taps; the empty state makes the
     * button clickable again.
     */
    public void setfavFillIcon(boolean fillIt) {
        if (fillIt) {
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
     * Converts the cycle with the appliance and activity. The modelKey argument is not passed on.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycleToConvert, String modelKey,
                                                               ApplianceCommandRequest commandRequest) {
        return cycleToConvert.toApplianceCommandRequestCombo(getAppliance(), commandRequest, getActivity());
    }

    /**
     * Janus models abort silently when the name is empty; others fall back to the default name.
     * The delay default is reset to 00:00 so the favourite carries no schedule. The id -1 treats
     * every existing favourite as another cycle when checking the name.
     */
    private void saveAsMyCycle(String cycleName) {

        if (TextUtils.isEmpty(cycleName)) {
            if (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey())
                    || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) {
                return;
            }
            cycleName = getString(R.string.cycle_name_default);
        }
        if (mCycleSelector.CombineBothCycle().getDelayStart() != null &&
                !mCycleSelector.CombineBothCycle().getDelayStart().getDefault().equals(ZERO_ZERO)) {
            mCycleSelector.CombineBothCycle().getDelayStart().setDefault(ZERO_ZERO);
        }
        Cycle cycle = mCycleSelector.CombineBothCycle();
        cycleName = bumpCycleNameIfNecessary(cycleName, -1);
        EventBusHelper.postMessage(new SaveAsMyCycleMessage(cycle, cycleName));
    }

    /**
     * Posts the combined cycle to the bus. A delayed cycle also records a scheduled_wash rating
     * event when the apprating feature is on.
     */
    private void sendCycleSelectionToAppliance() {
        Cycle cycle = mCycleSelector.CombineBothCycle();
        EventBusHelper.postMessage(new SendCycleSelectionToApplianceMessage(cycle, null));
        if (isDelayCycle(cycle)) {
            if (ConfigurationHelper.getFeature("apprating.enabled", false)) {
                RatingManager.with(getActivity()).event("scheduled_wash");
            }
        }
    }

    /**
     * A cycle counts as delayed when its delay-start default is present and not "00:00". This
     * reads the default, while the send dialog reads the delay's selected value.
     */
    private boolean isDelayCycle(Cycle cycle) {
        return (cycle != null)
                && (cycle.getDelayStart() != null)
                && (cycle.getDelayStart().getDefault() != null)
                && !ZERO_ZERO.equals(cycle.getDelayStart().getDefault());
    }

    /**
     * Listener for the Dry Only check box. The flag and the selector are updated before the
     * rebuild, so createSettingsList adds or drops What To Dry to match.
     */
    public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        String key;

        public OptionOnCheckChangeListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView,
                                     boolean isChecked) {
            sIsDryOnlyChecked = isChecked;
            mCycleSelector.setDryOnlyChecked(sIsDryOnlyChecked);
            reloadSelectedCycle();
        }
    }

    /**
     * True when the setting's name equals the cycle-name resource string; only then does getView
     * attach the text watcher.
     */
    private boolean isNameSetting(CycleSetting cycleSetting) {
        return (getResources().getString(R.string.cycle_setting_name_cycle_name).equals(cycleSetting.getName()));
    }

    /**
     * Boolean settings named with the dry_only string get the extended-dry row, and other booleans
     * get the boolean row. Numeric settings become time rows. String options types map 2 to
     * ordinal, 3 to freeform, 8 to delay, 7 to extended dry, 9 to extra rinse, and anything else
     * to categorical.
     */
    public int getSettingViewType(CycleSetting pSetting) {
        int viewType = VIEW_TYPE_SETTING_CATEGORICAL_STRING;
        if (pSetting.getType().equals(BooleanSetting.class.getSimpleName())) {
            if (pSetting.getName().equals(getString(R.string.dry_only))) {
                viewType = VIEW_TYPE_EXTENDED_DRY;
            } else {
                viewType = VIEW_TYPE_SETTING_BOOLEAN;
            }
        } else if (pSetting.getType().equals(NumericSetting.class.getSimpleName())) {
            viewType = VIEW_TYPE_SETTING_TIME;
        } else if (pSetting.getType().equals(StringSetting.class.getSimpleName())) {
            int optionsType1 = ((StringSetting) pSetting).getOptionsType();
            switch (optionsType1) {
                case 2:
                    viewType = VIEW_TYPE_SETTING_ORDINAL_STRING;
                    break;
                case 3:
                    viewType = VIEW_TYPE_SETTING_FREEFORM_STRING;
                    break;
                case 8:
                    viewType = VIEW_TYPE_SETTING_DELAY_START;
                    break;
                case 7:
                    viewType = VIEW_TYPE_EXTENDED_DRY;
                    break;
                case 9:
                    viewType = VIEW_TYPE_SETTING_EXTRA_RINSE;
                    break;
                default: {
                    viewType = VIEW_TYPE_SETTING_CATEGORICAL_STRING;
                    break;
                }
            }
        }

        return viewType;
    }

    /**
     * Builds the row class for the view type and adds its click or check listeners, then binds the
     * setting. The DDM model name is set on the setting before binding.
     */
    public View getView(final CycleSetting setting) {
        CycleSettingListItemView cycleSettingListItemView;
        final int viewType = getSettingViewType(setting);
        switch (viewType) {
            case VIEW_TYPE_SETTING_BOOLEAN:
                cycleSettingListItemView = new BooleanSettingListItemViewCombo(getActivity());
                break;
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                cycleSettingListItemView = new CategorialStringRowSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_TIME:
                cycleSettingListItemView = new TimeSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                cycleSettingListItemView = new FreeformComboStringSettingListItemView(getActivity());
                if (isNameSetting(setting)) {
                    setNameOnChange(cycleSettingListItemView);
                }
                break;
            case VIEW_TYPE_SETTING_DELAY_START:
                cycleSettingListItemView = new DelayStartListItemViewCycle(getActivity());
                break;
            case VIEW_TYPE_EXTENDED_DRY:
                cycleSettingListItemView = new DryOnlyListItemViewForCombo(getActivity());
                ((DryOnlyListItemViewForCombo) cycleSettingListItemView).setCheckBoxExtendedDry((Boolean) setting.getSelected());
                ((DryOnlyListItemViewForCombo) cycleSettingListItemView).setCheckBoxChangeListener(new OptionOnCheckChangeListener(setting.getName()));
                break;
            case VIEW_TYPE_SETTING_EXTRA_RINSE:
                cycleSettingListItemView = new CategorialStringJanusRowSettingListItemView(getActivity());
                ((CategorialStringJanusRowSettingListItemView) cycleSettingListItemView).setCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView,
                                                 boolean isChecked) {
                        changeWrinkleRinseValue(setting, isChecked);
                    }
                });
                break;
            default:
                cycleSettingListItemView = new CategorialStringRowSettingListItemView(getActivity());
                break;
        }
        onClickOfRowSetting(viewType, cycleSettingListItemView, setting);
        cycleSettingListItemView.setTranslator(new Translator(getAppliance()));
        setting.setDdmName(getAppliance().getDateModelKey());
        cycleSettingListItemView.setSetting(setting);
        // On a Radiant combo in stain mode, the TumbleFresh row is built but hidden.
        if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey())
                && setting.getName().contains("TumbleFresh")
                && stainMappFlag) {
            cycleSettingListItemView.setVisibility(View.GONE);
        }
        // A setting with exactly one allowed value leaves nothing to choose, so its row is
        // disabled and dimmed.
        if (setting != null && setting.getAllowedValues() != null && setting.getAllowedValues().size() == 1) {
            cycleSettingListItemView.setEnabled(false);
            cycleSettingListItemView.setAlpha(0.5f);
        }
        return cycleSettingListItemView;
    }

    /**
     * Freeform rows edit text in place and get no tap handler. Every other row, and its
     * selected-value view when there is one, opens cycleSettingClicked.
     */
    private void onClickOfRowSetting(int viewType, CycleSettingListItemView cycleSettingListItemView, CycleSetting setting) {
        if (viewType != VIEW_TYPE_SETTING_FREEFORM_STRING) {
            InstrumentationCallbacks.setOnClickListenerCalled(cycleSettingListItemView, v -> cycleSettingClicked(setting, cycleSettingListItemView));
            if (cycleSettingListItemView.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(cycleSettingListItemView.getSelectedView(), v -> cycleSettingClicked(setting, cycleSettingListItemView));
            }
        }
    }

    /**
     * Keeps the Save menu item enabled only while the name field is non-empty. Before
     * onCreateOptionsMenu sets mSaveMenuItem, the watcher does nothing.
     */
    private void setNameOnChange(final CycleSettingListItemView cycleSettingListItemView) {
        ((FreeformComboStringSettingListItemView) cycleSettingListItemView).getEditText()
                .addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        if (mSaveMenuItem != null) {
                            mSaveMenuItem.setEnabled(!TextUtils.isEmpty(s.toString()));
                        }
                    }
                });
    }

    /**
     * Wrinkle Shield writes its on or off constant to the selector. Extra Rinse stores "1" or "0"
     * on the setting only. Neither rebuilds the list.
     */
    private void changeWrinkleRinseValue(final CycleSetting setting, boolean isChecked) {
        if (setting.getName().contains("Wrinkle Shield")) {
            if (isChecked) {
                mCycleSelector.setSelectedWrinkle(WRINKLE_SHIELD_ON);
            } else {
                mCycleSelector.setSelectedWrinkle(WRINKLE_SHIELD_OFF);
            }
        } else if (setting.getName().contains("Extra Rinse")) {
            if (isChecked) {
                setting.setSelected(ONE);
            } else {
                setting.setSelected(ZERO);
            }
        }
    }

    /**
     * Always enables the button at full opacity, whatever the appliance state.
     */
    private void enableSaveAsFavoriteButton() {
        mButtonSaveAsFavorite.setEnabled(true);
        mButtonSaveAsFavorite.setAlpha(1.0f);
        mButtonSaveAsFavorite.setTextColor(getResources().getColor
                (R.color.list_item_title_color));
    }

    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite(){
        handleCycleSave();
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        showConfirmSendToApplianceDialog();
    }

    /**
     * Opens the laundry history screen for this appliance id.
     */
    @OnClick(R.id.viewhistorylayout)
    public void onHistoryButtonClick() {
        Intent historyActivityIntent = HistoryLaundryCycleActivity.newIntent(getActivity(), mApplianceId);
        startActivity(historyActivityIntent);
    }

    /**
     * The stain-guide counterpart of sendCycleSelectionToAppliance. It posts the same message but
     * logs a stain_guide rating event instead, and only while attached to an activity.
     */
    private void sendCycleSelectionToApplianceFromStainSolution() {
        Cycle cycle = mCycleSelector.CombineBothCycle();
        EventBusHelper.postMessage(new SendCycleSelectionToApplianceMessage(cycle, null));
        if (getActivity() != null) {
            if (ConfigurationHelper.getFeature("apprating.enabled", false)) {
                RatingManager.with(getActivity()).event("stain_guide");
            }
        }
    }

    /**
     * Takes the first stored solution for the mapping id and product, then resolves each id to a
     * name with separate mapping queries. It returns true exactly when a solution row exists.
     */
    private boolean getStainSolutionFromDB() {

        boolean flag = false;
        DBManager dbManager = new DBManager(getContext());
        ArrayList<StainSolution> sslist = new ArrayList<>();
        sslist = dbManager.getCycleDetailsFromDB(getContext(), stainMappingId, productId);
        StainSolution stainsoltnTemp = new StainSolution();
        if (!sslist.isEmpty()) {
            flag = true;
            stainsoltnTemp = sslist.get(0);

            // The cycle-name and water-temperature queries take their first row with no emptiness
            // check.
            whatToWashBySG = dbManager.getCycleM2MKeysFromDB(getContext(), stainsoltnTemp.getCycleId(), productId).get(0).getCycleName();

            waterTempBySG = dbManager.getWaterTempM2MKeysFromDB(getContext(), stainsoltnTemp.getWater_temp_id()).get(0).getWater_temp_name();

            ArrayList<SoilLevelMapping> soilLevel = dbManager.getSoilLevelM2MKeysFromDB(getContext(), stainsoltnTemp.getSoil_level_id());
            // Soil and spin fall back to the text "null" when no mapping row matches.
            if (soilLevel.isEmpty()) {
                soilLevelBySG = "null";
            } else {
                soilLevelBySG = soilLevel.get(0).getSoil_level_name();
            }

            ArrayList<SpinSpeedMapping> spinSpeed = dbManager.getSpinSpeedM2MKeysFromDB(getContext(), stainsoltnTemp.getSpin_speed_id());
            if (spinSpeed.isEmpty()) {
                spinSpeedBySG = "null";
            } else {
                spinSpeedBySG = spinSpeed.get(0).getSpin_speed_name();
            }

            // Deep fill is read only for product id 5 with a water-level id. Otherwise it becomes
            // "null", and it stays empty when the product-5 query finds nothing.
            if ((stainsoltnTemp.getWater_level_id() != null) && (productId == 5)) {
                ArrayList<WaterLevelMapping> deepFill = dbManager.getWaterLevelM2MKeysFromDB(getContext(), stainsoltnTemp.getWater_level_id());
                if (!deepFill.isEmpty()) {
                    deepFillBySG = deepFill.get(0).getWater_level_name();
                }
            } else {
                deepFillBySG = "null";
            }

            // The stain-guide values for rinse, power and presoak come straight from the stored
            // solution.
            extraRinseBySG = stainsoltnTemp.getExtra_rinse();
            extraPowerBySG = stainsoltnTemp.getExtra_power();
            preSoakBySG = stainsoltnTemp.getPresoak();

        }
        return flag;
    }

    /**
     * Scans every tip for mTipIdToBeShown and writes its re-decoded title and content into the
     * banner. The last match wins, and with no match the previous text stays.
     */
    private void setTipData() {
        if (mAllSmartTipsContentData != null) {
            for (int i = 0; i < mAllSmartTipsContentData.getAllSmartTips().size(); i++) {
                SmartTipObject smartTipTemp = mAllSmartTipsContentData.getAllSmartTips().get(i);
                if (smartTipTemp.getSmartTipId() == mTipIdToBeShown) {
                    String str = smartTipTemp.getSmartTipTitle();
                    try {
                        str = new String(str.getBytes(ISO_8859_1), UTF_8);
                    } catch (UnsupportedEncodingException e) {
                        String error = e.getMessage();
                    }
                    smartTipTitle.setText(str);
                    String str1 = smartTipTemp.getSmartTipContent();
                    try {
                        str1 = new String(str1.getBytes(ISO_8859_1), UTF_8);
                    } catch (UnsupportedEncodingException e) {
                        String error = e.getMessage();
                    }
                    smartTipContent.setText(str1);
                }
            }
        }
    }

    /**
     * Returns each rule that lists the cycle id. A rule is added once for every time it lists that
     * id, and an empty list is returned when no rules are loaded.
     */
    private List<RuleSet.SmartTipObject> getSmartTipObjWithSameCycleId(int mSelectedCycleID) {
        // smartTipObjectsWithSameCycleIDs ---> to store display objects single/multiple
        List<RuleSet.SmartTipObject> smartTipObjectsWithSameCycleIDs
                = new ArrayList<>();

        if (mSmartTipDataFromAsset != null && mSmartTipDataFromAsset.getSmartTip() != null)
            for (RuleSet.SmartTipObject smartTipObjectTemp :
                    mSmartTipDataFromAsset.getSmartTip()) {
                int[] cycleCnt = smartTipObjectTemp.getCycleIds();
                for (int tempCyc : cycleCnt) {
                    if (tempCyc == mSelectedCycleID)
                        smartTipObjectsWithSameCycleIDs.add(smartTipObjectTemp);
                }
            }

        return smartTipObjectsWithSameCycleIDs;

    }

    /**
     * Shows or hides the banner as a whole; the texts are not cleared.
     */
    private void showCycleTip(boolean showBanner) {
        if (showBanner)
            digitalAssistenceBanner.setVisibility(View.VISIBLE);
        else
            digitalAssistenceBanner.setVisibility(View.GONE);

    }

    /**
     * Runs only when the first ruleset of the appliance's personality has a cycle-history body.
     * The body is filled with the SAID and a 25-row limit, then sent; the reply arrives as a
     * success or failure event.
     */
    private void callHistoryAPI() {
        if (getAppliance() != null && getAppliance().getDdmResponse() != null
                && getAppliance().getDdmResponse().getPersonality() != null
                && getAppliance().getDdmResponse().getPersonality().getRuleSet() != null && getAppliance().getDdmResponse().getPersonality().getRuleSet().size() > 0
                && getAppliance().getDdmResponse().getPersonality().getRuleSet().get(0) != null) {
            HistoryRequestBody historyRequestBody = getAppliance().getDdmResponse().getPersonality().getRuleSet().get(0).getmCycleHistory();
            if (historyRequestBody != null) {
                // A new progress dialog is created only when none is showing, so repeated calls do
                // not stack dialogs.
                if (progressDialog == null || !progressDialog.isShowing()) {
                    progressDialog = ProgressDialog
                            .show(getActivity(), getString(R.string.loading), getString(R.string.please_wait), true);
                    progressDialog.setCancelable(true);
                }
                historyRequestBody.setmApplianceId(getAppliance().getSaid());
                historyRequestBody.setmMaxRows(MAX_HISTORY_CYCLES);
                mMercuryStore.loadApplianceHistoryRulesetResults("cycle_history", mApplianceId, getAppliance().getSaid(), historyRequestBody, null);
                showProgressDialog(R.string.loading);
            }
        }
    }

    /**
     * Dismisses the loader, takes the appliance's history and, with opt-in outside stain mode,
     * works out the tip again. Any exception in between is caught and swallowed.
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage loadApplianceRulesetResultsSuccessMessage) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        try {
            myHistoryCycles = getAppliance().getHistoryCycles();
            if (!stainMappFlag && isSmartTipOptedByUser()) {
                smartTipDefaultSetting();
            }
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception ex) {
            String str = ex.getMessage();
        }
    }

    /**
     * On a failed history load the banner is hidden, and no history-based tip is shown.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage loadApplianceRulesetResultsFailureMessage) {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        showCycleTip(false);
    }

    /**
     * Only an entry with exactly two dismissals is checked. The stored epoch seconds become a
     * date, and the days up to today are counted. More than 90 days shows the banner and removes
     * the entry, so the count starts again; 90 days or fewer hides the banner and marks the entry
     * snoozed.
     */
    private void checkSnoozingOfTip() {
        if (cycleTipHashmap != null && cycleTipHashmap.containsKey(mCycleIdForTip)) {
            if (cycleTipHashmap.get(mCycleIdForTip).getCrossCount() == CROSS_COUNT_LIMIT) {
                Calendar c = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat(
                        DATE_FORMAT);
                String todaysDate = sdf.format(c.getTime());
                String oldDate = cycleTipHashmap.get(mCycleIdForTip).getTimestamp();
                // Both days are formatted without a time of day, so a dismissal late one evening
                // counts as one day by the next morning.
                long unixSeconds = Long.parseLong(oldDate);
// convert seconds to milliseconds
                Date date = new Date(unixSeconds * 1000L);
// format of the date
                SimpleDateFormat sdf1 = new SimpleDateFormat(
                        DATE_FORMAT);
                String jdate = sdf1.format(date);
                // daysBetween == represents actual days passed
                long daysBetween
                        = getDaysBetweenDates(jdate, todaysDate);

                if (daysBetween > NO_OF_DAYS_SNOOZE) {
                    showCycleTip(true);
                    cycleTipHashmap.get(mCycleIdForTip).setSnoozedOut(false);
                    cycleTipHashmap.remove(mCycleIdForTip);
                } else {
                    showCycleTip(false);
                    cycleTipHashmap.get(mCycleIdForTip).setSnoozedOut(true);
                }
            }
        }
    }


    /**
     * Hides the banner and stamps the dismissal in epoch seconds. A known cycle has its count
     * increased and its snooze flag recomputed; a new cycle starts at count 1, unsnoozed. The map
     * is stored in both cases.
     */
    private void onClickOfCrossTip() {
        showCycleTip(false);
        Long tsLong = System.currentTimeMillis() / 1000;
        String timestamp = tsLong.toString();
        if (cycleTipHashmap.containsKey(mCycleIdForTip)) {
            cycleTipHashmap.get(mCycleIdForTip).setCrossCount(cycleTipHashmap.get(mCycleIdForTip).getCrossCount() + 1);
            cycleTipHashmap.get(mCycleIdForTip).setTimestamp(timestamp);
            setSnoozedStatus();

            mCredentialsManager.storeSmartTipSnoozeMapWasher(cycleTipHashmap);

        } else {
            CycleTipData cycleTipData = new CycleTipData();
            cycleTipData.setCrossCount(1);
            cycleTipData.setTimestamp(timestamp);
            cycleTipData.setSnoozedOut(false);
            cycleTipHashmap.put(mCycleIdForTip, cycleTipData);
            mCredentialsManager.storeSmartTipSnoozeMapWasher(cycleTipHashmap);
        }
    }


    /**
     * Two or more dismissals mark the cycle snoozed, and fewer clear the flag.
     */
    private void setSnoozedStatus() {
        if (cycleTipHashmap.get(mCycleIdForTip).getCrossCount() >= CROSS_COUNT_LIMIT) {
            cycleTipHashmap.get(mCycleIdForTip).setSnoozedOut(true);
        } else {
            cycleTipHashmap.get(mCycleIdForTip).setSnoozedOut(false);
        }
    }


    /**
     * Loads the tip rules and the tip texts, maps the How To selection to a cycle id through the
     * DDM enum key, then reads the snooze map. mCycleIdForTip keeps its old value when the lookup
     * returns null, and a null stored map skips the tip entirely.
     */
    private void smartTipDefaultSetting() {
        ArrayList<RuleSet.SmartTipObject> smartTipsArrayFromJson =
                ((Combo) getAppliance()).getSmartTipsArray();
        mSmartTipDataFromAsset = new TempSmartTipModel();
        mSmartTipDataFromAsset.setSmartTip(smartTipsArrayFromJson);
        mAllSmartTipsContentData = WCloudUtils.readSmartTipFile(getActivity());
        if (getAppliance().getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", mHowToSetting.getSelected()) != null)
            mCycleIdForTip = Integer.parseInt(getAppliance().getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", mHowToSetting.getSelected()));

        // checkSnoozingOfTip may remove or flag this cycle's entry, so it must run before the
        // snoozed test that decides between hiding and evaluating.
        cycleTipHashmap = mCredentialsManager.getSmartTipSnoozeMapWasher();
        // check if snoozed
        checkSnoozingOfTip();
        // if snoozed, not display tip
        if (cycleTipHashmap != null) {
            if (cycleTipHashmap.get(mCycleIdForTip) != null &&
                    cycleTipHashmap.get(mCycleIdForTip).isSnoozedOut()) {
                showCycleTip(false);
            } else {
                setTipDataForSelectedCycleId(mCycleIdForTip);
            }
        }
    }


    /**
     * Same as smartTipDefaultSetting without reloading rules or tip texts, so it relies on data
     * loaded earlier for this screen.
     */
    private void reloadSmartTipSetting() {
        if (getAppliance().getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", mHowToSetting.getSelected()) != null)
            mCycleIdForTip = Integer.parseInt(getAppliance().getEnumKeyFromDDM("WashCavity_CycleSetCycleSelect", mHowToSetting.getSelected()));

        cycleTipHashmap = mCredentialsManager.getSmartTipSnoozeMapWasher();
        // check if snoozed
        checkSnoozingOfTip();
        // if snoozed, not display tip
        if (cycleTipHashmap != null) {
            if (cycleTipHashmap.get(mCycleIdForTip) != null &&
                    cycleTipHashmap.get(mCycleIdForTip).isSnoozedOut()) {
                showCycleTip(false);
            } else {
                setTipDataForSelectedCycleId(mCycleIdForTip);
            }
        }
    }

    /**
     * Matches the key case-insensitively against option constants or display strings to pick the
     * detail title and description. An unmatched key becomes the title with an empty description,
     * and a null key becomes an empty title.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {
        public static final String CYCLE_SET_OPTION_TURBO_ZONE = "CycleSetOptionTurboZone";
        public static final String CYCLE_SET_OPTION_SMART_HEATED_DRY = "CycleSetOptionSmartHeatedDry";
        public static final String CYCLE_SET_OPTION_SANI_RINSE = "CycleSetOptionSaniRinse";
        public static final String CYCLE_SET_OPTION_HIGH_TEMP = "CycleSetOptionHighTemp";
        public static final String CYCLE_SET_OPTION_POWER_DRY = "CycleSetOptionPowerDry";
        public static final String TURBO_ZONE = "Turbo Zone";
        public static final String EXTENDED_DRY = "Extended Dry";
        String key;

        public InfoIconOnClickListener(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            String itemName = key;
            String itemDesc = "";
            if (key != null) {
                if (key.equalsIgnoreCase(CYCLE_SET_OPTION_SMART_HEATED_DRY) ||
                        key.equalsIgnoreCase(getString(R.string.heat_dry))) {
                    itemDesc = getString(R.string.heat_dry_description);
                } else if (key.equalsIgnoreCase(CYCLE_SET_OPTION_SANI_RINSE) ||
                        key.equalsIgnoreCase(getString(R.string.sani_rinse))) {
                    itemDesc = getString(R.string.sani_rinse_description);
                } else if (key.equalsIgnoreCase(CYCLE_SET_OPTION_TURBO_ZONE) ||
                        key.equalsIgnoreCase(TURBO_ZONE)) {
                    itemDesc = getString(R.string.target_clean_description);
                } else if (key.equalsIgnoreCase(CYCLE_SET_OPTION_HIGH_TEMP) ||
                        key.equalsIgnoreCase(getString(R.string.high_temp)) ||
                        key.equalsIgnoreCase(getString(R.string.hi_temp_wash)))

                {
                    itemName = getString(R.string.hi_temp_wash);
                    itemDesc = getString(R.string.high_temp_description);
                } else if (key.equalsIgnoreCase(CYCLE_SET_OPTION_POWER_DRY) ||
                        key.equalsIgnoreCase(EXTENDED_DRY)) {
                    itemName = getString(R.string.extended_dry);
                    itemDesc = getString(R.string.extended_dr_decs);
                }
            }
            itemName = itemName == null ? "" : itemName;
            // Opens the tools detail screen for this appliance with the resolved title and
            // description.
            Intent detailsDisplayActivityIntent =
                    ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, itemName, itemDesc);
            startActivity(detailsDisplayActivityIntent);
        }
    }

    /*
     * Static bodies of this fragment's lambdas, called by the CycleSelectionComboFragment listener,
     * callback, function and predicate classes beside it: translateEnum translates an enum value,
     * onDialogListChoice handles an options dialog choice, translatedCycleName,
     * isOtherCycleSave and rawCycleName map and filter saved cycles for the name check, and
     * cycleSettingClicked and selectedViewClicked handle row taps.
     */
    static String translateEnum(CycleSelectionComboFragment fragment, StringSetting setting, String value) {
        return fragment.translateEnum(setting, value);
    }

    static boolean onDialogListChoice(CycleSelectionComboFragment fragment, StringSetting setting, CycleSettingListItemView itemView,
                                                                  MaterialDialog dialog, View view, int which, CharSequence text) {
        return fragment.onDialogListChoice(setting, itemView, dialog, which);
    }

    /**
     * Gives the translated display name of a saved cycle's key. bumpCycleNameIfNecessary checks
     * new names against these for specialty cycles.
     */
    static String translatedCycleName(CycleSelectionComboFragment fragment, CycleSave cycleSave) {
        return fragment.getTranslator().getTranslatedCycleName(cycleSave.getKey());
    }

    /**
     * False only for the favourite being renamed; for example, id 7 with target 7 is excluded, so
     * a favourite may keep its own name.
     */
    static boolean isOtherCycleSave(long targetCycleId, CycleSave cycleSave) {
        return cycleSave.getId() != targetCycleId;
    }

    static String rawCycleName(CycleSave cycleSave) {
        return cycleSave.getKey();
    }

    static void cycleSettingClicked(CycleSelectionComboFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }

    static void selectedViewClicked(CycleSelectionComboFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }
}
