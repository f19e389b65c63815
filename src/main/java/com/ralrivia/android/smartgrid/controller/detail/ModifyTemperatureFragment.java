/*
 * Lets the user pick new target temperatures for a refrigerator's compartments and sends only the
 * changed ones to the appliance as one command. onCreate loads the appliance, its rulesets and the
 * current temperatures, and wires the Cancel and Save actions. Clicking a compartment row calls
 * selectCompartment, which builds that compartment's rule list and fills the adapter's picker.
 * Each picker change maps the picker index back to a rule and updates the matching new
 * temperature. Save compares new against current values and builds the request, and the onEvent
 * handlers close the progress dialog when the result arrives. The adapter owns the picker row view
 * and re-initialises it on a later getView once setupPicker has been called.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureCompartmentRuleset;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureCompartmentRulesetRule;
import com.ralrivia.android.smartgrid.view.listitem.CompartmentListItemView;
import com.ralrivia.android.smartgrid.view.listitem.RefrigeratorPickerListItemView;
import com.ralrivia.android.smartgrid.view.listitem.RefrigeratorTitleListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Controller for setting new refrigerator temperatures
 */
public class ModifyTemperatureFragment extends WhirlpoolFragment {
    /**
     * Bundle key that newInstance writes the appliance ID under and onCreate reads it back from;
     * both sides must use this same constant.
     */
    private static final String ARG_REFRIGERATOR = "ApplianceOptionsFragment.Refrigerator";
    @InjectView(R.id.fragment_modify_temperature_compartment_list_view)
    protected ListView mCompartmentListView;
    protected Refrigerator mRefrigerator;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;
    private CompartmentsListViewAdapter mCompartmentListViewAdapter;
    /**
     * Filled in onCreate before any compartment can be selected. Range rulesets supply the
     * selectable rows; labels rulesets supply text labels, matched to rows by display temperature
     * in setupTemperaturePicker.
     */
    private ArrayList<TemperatureCompartmentRuleset> mTemperatureRangeRulesets;
    private ArrayList<TemperatureCompartmentRuleset> mTemperatureLabelsRulesets;
    /**
     * Set by selectCompartment before the picker is filled, so the value-change listener knows
     * which new temperature and which rule list to update.
     */
    private Compartments mCurrentCompartment;
    /**
     * Snapshot taken once in onCreate and never changed afterwards. It is the baseline that
     * decides whether Save is enabled and which attributes go into the command.
     */
    private int mCurrentFreezerTemp;
    private int mCurrentFridgeTemp;
    private int mCurrentPantryTemp;
    /**
     * Start equal to the current values and are updated only by the value-change listener. On 3X
     * and Bella models they hold system temperatures, otherwise display temperatures, following
     * temperatureIntFromDisplayValue.
     */
    private int mNewFreezerTemp;
    private int mNewFridgeTemp;
    private int mNewPantryTemp;
    private ArrayList<ModTempItem> mCompartmentArrayList;
    /**
     * Rebuilt on every selection of the compartment. Row i of each list is the rule shown at
     * picker value i, which is what lets a picker index be turned back into a temperature.
     */
    private ArrayList<TemperatureCompartmentRulesetRule> mFreezerTemperatures;
    private ArrayList<TemperatureCompartmentRulesetRule> mPantryTemperatures;
    private ArrayList<TemperatureCompartmentRulesetRule> mRefrigeratorTemperatures;
    private NumberPicker.OnValueChangeListener mOnValueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            // Stores the picker's visible text in the adapter slot for the selected compartment
            // (slot 0, 1 or 2 by compartment index).
            mCompartmentListViewAdapter.setDisplayTemperature(mCurrentCompartment,
                    temperatureStringFromDisplayValue((com.ralrivia.android.smartgrid.view.NumberPicker) picker));

            switch (mCurrentCompartment) {
                case REFRIGERATOR:
                    // Reads the value from the adapter's picker, which is the same widget whose
                    // value just changed, and maps it through the list that was built for this
                    // compartment.
                    mNewFridgeTemp = temperatureIntFromDisplayValue(mCompartmentListViewAdapter.getPicker(), mRefrigeratorTemperatures);
                    break;
                case FREEZER:
                    mNewFreezerTemp = temperatureIntFromDisplayValue(mCompartmentListViewAdapter.getPicker(), mFreezerTemperatures);
                    break;
                case PANTRY:
                    // The pantry list is null until the pantry has been selected, and it can be
                    // empty when every pantry row lacked a label and was dropped. Indexing it in
                    // either case would fail.
                    if (mPantryTemperatures != null && mPantryTemperatures.size() > 0) {
                        mNewPantryTemp = temperatureIntFromDisplayValue(mCompartmentListViewAdapter.getPicker(), mPantryTemperatures);
                    }
                    break;
                default:
                    break;
            }

            boolean hasChanged;
            // Example: moving the freezer from 0 to -2 while the others are unchanged gives true.
            // Moving it back to 0 gives false, which disables Save again.
            hasChanged = mNewFreezerTemp != mCurrentFreezerTemp || mNewFridgeTemp != mCurrentFridgeTemp
                    || mNewPantryTemp != mCurrentPantryTemp;
            enableEditModePositiveAction(hasChanged);

            mCompartmentListViewAdapter.notifyDataSetChanged();
        }
    };
    private NumberPicker.OnScrollListener mOnScrollListener = new NumberPicker.OnScrollListener() {
        @Override
        public void onScrollStateChange(NumberPicker picker, int scrollState) {

            // During a finger drag the picker keeps the touch stream. When idle or flinging, the
            // enclosing list may take it over.
            if (scrollState == NumberPicker.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
                picker.requestDisallowInterceptTouchEvent(true);
            } else {
                picker.requestDisallowInterceptTouchEvent(false);

            }
        }
    };

    /**
     * Create a new instance of this Fragment.
     *
     * @param refrigerator The appliance ID of the refrigerator to edit.
     * @return The new instance.
     */
    public static ModifyTemperatureFragment newInstance(int refrigerator) {
        // The only argument is the appliance ID; onCreate resolves it through the store, so the ID
        // must belong to a refrigerator.
        ModifyTemperatureFragment f = new ModifyTemperatureFragment();

        Bundle args = new Bundle();
        args.putInt(ARG_REFRIGERATOR, refrigerator);
        f.setArguments(args);

        return f;
    }

    /**
     * Helper method to see if the given compartment of a Refrigerator has a valid temperature
     *
     * @param refrigerator The Refrigerator to check
     * @param compartment  The compartment to check
     * @return True if the compartment has a valid temperature, false otherwise
     */
    protected static boolean compartmentHasValidTemperature(Refrigerator refrigerator,
            Compartments compartment) {
        // Compartments without a case stay false, so such rows are shown disabled by the adapter.
        boolean retVal = false;

        switch (compartment) {
            case REFRIGERATOR:
                retVal = refrigerator.hasValidTemperatureRefrigerator();
                break;
            case FREEZER:
                retVal = refrigerator.hasValidTemperatureFreezer();
                break;
            case PANTRY:
                retVal = refrigerator.hasValidTemperaturePantry();
                break;
            default:
                break;
        }
        return retVal;
    }

    /**
     * Helper method to get the display text for a compartment
     *
     * @param refrigerator The refrigerator to get the text from
     * @param compartment  The compartment
     * @return A string representation of the compartment
     */
    protected static String getCompartmentDisplayText(Refrigerator refrigerator, Compartments compartment, Context context) {
        // Stays empty when no refrigerator is given, in which case the picker title built by
        // selectCompartment starts with an empty name.
        String retVal = "";

        if (refrigerator != null) {

            switch (compartment) {
                case REFRIGERATOR:
                    retVal = refrigerator.getRefrigeratorText(context);
                    break;
                case FREEZER:
                    retVal = refrigerator.getFreezerText(context);
                    break;
                case PANTRY:
                    retVal = refrigerator.getPantryText(context);
                    break;
                default:
                    retVal = "";
                    break;
            }
        }

        return retVal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Bundle.getInt returns 0 when the key is absent, so a fragment not created through
        // newInstance looks up appliance 0.
        int refrigeratorId = args.getInt(ARG_REFRIGERATOR);

        // The cast assumes the store returns a Refrigerator for this ID; every later step reads
        // from this object.
        mRefrigerator = (Refrigerator) mMercuryStore.getApplianceById(refrigeratorId);

        mTemperatureRangeRulesets = mRefrigerator.getTemperatureRangeRulesets(getContext());
        mTemperatureLabelsRulesets = mRefrigerator.getTemperatureLabelsRulesets(getContext());

        // Chained assignment gives the current and new fields the same value, so nothing counts as
        // changed until the picker moves.
        mNewFreezerTemp = mCurrentFreezerTemp = mRefrigerator.getTemperatureCurrentFreezer();
        mNewFridgeTemp = mCurrentFridgeTemp = mRefrigerator.getTemperatureCurrentRefrigerator();
        mNewPantryTemp = mCurrentPantryTemp = mRefrigerator.getTemperatureCurrentPantry();

        // Cancel only navigates up; the edited values are discarded and nothing is sent.
        mCancelOnClickListener = v -> getWhirlpoolActivity().navigateUp();

        mSaveOnClickListener = v -> {
            AnalyticsHelper.logEvent("Save Modified Refirgerator Temperature",
                    "Appliance", "button_pressed", "Save Temperature");
            // When all three pairs are equal nothing is sent and no dialog is shown. Otherwise
            // only the compartments that differ become body attributes.
            if (mCurrentFreezerTemp != mNewFreezerTemp || mCurrentFridgeTemp != mNewFridgeTemp || mCurrentPantryTemp != mNewPantryTemp) {
                showProgressDialog(R.string.saving);

                ApplianceCommandRequest request = new ApplianceCommandRequest();
                // The header names the target appliance by its said and asks for the setAttributes
                // command; the body then carries one attribute per changed compartment.
                request.setHeaderAttribute("said", mRefrigerator.getSaid());
                request.setHeaderAttribute("command", "setAttributes");

                Integer freezerNewTemp;
                Integer fridgeNewTemp;
                Integer pantryNewTemp;

                // 3x refrigerators have different HMI values
                if (mRefrigerator.is3XRefrigerator()) {
                    if (mCurrentFreezerTemp != mNewFreezerTemp) {
                        freezerNewTemp = mNewFreezerTemp;
                        request.setBodyAttribute("Freezer_OpSetTargetTemp", freezerNewTemp);
                    }
                    if (mCurrentFridgeTemp != mNewFridgeTemp) {
                        fridgeNewTemp = mNewFridgeTemp;
                        request.setBodyAttribute("Refrigerator_OpSetTargetTemp", fridgeNewTemp);
                    }
                    if (mCurrentPantryTemp != mNewPantryTemp) {
                        pantryNewTemp = mNewPantryTemp;
                        request.setBodyAttribute("Pantry_OpSetTargetTemp", pantryNewTemp);
                    }
                } else {
                    int minTempFreezer;
                    int maxTempFreezer;
                    int minTempRefrigerator;
                    int maxTempRefrigerator;

                    // On other models each changed value goes through getSystemTemperatureInRange,
                    // with bounds read from the refrigerator's named temperature values.
                    if (mCurrentFreezerTemp != mNewFreezerTemp) {
                        minTempFreezer = mRefrigerator.getTempValue("MinTempFreezer");
                        maxTempFreezer = mRefrigerator.getTempValue("MaxTempFreezer");
                        freezerNewTemp = mRefrigerator.getSystemTemperatureInRange(mNewFreezerTemp, minTempFreezer, maxTempFreezer);
                        request.setBodyAttribute("NewTempSettingFreezer", freezerNewTemp);
                    }

                    if (mCurrentFridgeTemp != mNewFridgeTemp) {
                        minTempRefrigerator = mRefrigerator.getTempValue("MinTempRefrigerator");
                        maxTempRefrigerator = mRefrigerator.getTempValue("MaxTempRefrigerator");
                        fridgeNewTemp = mRefrigerator.getSystemTemperatureInRange(mNewFridgeTemp, minTempRefrigerator, maxTempRefrigerator);
                        request.setBodyAttribute("NewTempSettingRefrigerator", fridgeNewTemp);
                    }

                    if (mCurrentPantryTemp != mNewPantryTemp) {
                        // The pantry bounds come from dedicated getters rather than from
                        // getTempValue like the other two compartments.
                        int pantryMinTemp = mRefrigerator.getSystemTemperatureMinPantry();
                        int pantryMaxTemp = mRefrigerator.getSystemTemperatureMaxPantry();
                        pantryNewTemp = mRefrigerator.getSystemTemperatureInRange(mNewPantryTemp, pantryMinTemp, pantryMaxTemp);
                        // Bella picks are in system units and its pantry reads Pantry_OpSetTargetTemp; the
                        // other models pick in display units and their pantry reads TargetTemp in system units.
                        if (mRefrigerator.isBellaRefrigerator()) {
                            request.setBodyAttribute("Pantry_OpSetTargetTemp", pantryNewTemp);
                        } else {
                            request.setBodyAttribute("TargetTemp", mRefrigerator.getSystemTemperature(pantryNewTemp));
                        }
                    }
                }

                // The progress dialog stays up until one of the onEvent handlers below receives
                // the result of this command or an update for this appliance.
                mMercuryStore.sendCommand(mRefrigerator.getSaid(), request, Appliance.ApplianceRequestTag.SET_TEMP_COMPARTMENTS);
            }
        };

        // Puts Cancel and Save into the action bar. initView later disables Save, and the
        // value-change listener re-enables it only while something differs.
        setupActionBarEditMode(R.string.cancel, R.string.save, mCancelOnClickListener, mSaveOnClickListener);
    }

    /**
     * Success closes the dialog and leaves the screen.
     */
    public void onEvent(SendCommandSuccessMessage message) {
        dismissProgressDialog();

        getWhirlpoolActivity().navigateUp();
    }

    /**
     * Failure closes the dialog but stays on the screen with the edits kept, so Save can be
     * pressed again.
     */
    public void onEvent(SendCommandFailureMessage message) {
        dismissProgressDialog();

        Toast.makeText(getActivity(), R.string.error_send_to_appliance, Toast.LENGTH_LONG).show();
    }

    /**
     * Method to get the validRulesets for the given compartment
     *
     * @param compartment The compartment
     * @return The list of the compartment valid rulesets
     */
    private ArrayList<TemperatureCompartmentRulesetRule> getCompartmentTemperatureRangeRulesets(Compartments compartment) {
        // Rule rows for a compartment, taken from the range rulesets loaded in onCreate.
        return getCompartmentTemperatureRulesets(compartment, mTemperatureRangeRulesets);
    }

    private ArrayList<TemperatureCompartmentRulesetRule> getCompartmentTemperatureLabelsRulesets(Compartments compartment) {
        return getCompartmentTemperatureLabelRulesets(compartment, mTemperatureLabelsRulesets);
    }

    /**
     * Method to get the validRulesets for the given compartment
     *
     * @param compartment The compartment
     * @param rulesets    The Refrigerator's rulesets
     * @return The list of the compartment valid rulesets
     */
    private ArrayList<TemperatureCompartmentRulesetRule> getCompartmentTemperatureRulesets(Compartments compartment,
                                                                                           ArrayList<TemperatureCompartmentRuleset> rulesets) {

        // Starts as an empty list, so callers get something to size and iterate even when no
        // ruleset matches or the rulesets are null.
        ArrayList<TemperatureCompartmentRulesetRule> retVal = new ArrayList<>();

        if (rulesets != null) {
            String compartmentTitle = "";

            switch (compartment) {
                case FREEZER:
                    // Model numbers ending in "Z01" name compartments without the "Compartment"
                    // suffix; every other model uses the long name.
                    compartmentTitle = mRefrigerator.getModelNumber().endsWith("Z01") ? "Freezer" : "FreezerCompartment";
                    break;
                case REFRIGERATOR:
                    compartmentTitle = mRefrigerator.getModelNumber().endsWith("Z01") ? "Refrigerator" : "RefrigeratorCompartment";
                    break;
                case PANTRY:
                    compartmentTitle = mRefrigerator.getModelNumber().endsWith("Z01") ? "Pantry" : "PantryCompartment";
                    break;
                default:
                    break;
            }

            // The loop does not stop at a match, so if several rulesets share the name the last
            // one wins. Names are compared exactly with equals.
            for (TemperatureCompartmentRuleset ruleset : rulesets) {
                if (ruleset.getCompartmentName() != null && ruleset.getCompartmentName().equals(compartmentTitle)) {
                    retVal = ruleset.getTemperatureCompartmentRulesetRules();
                }
            }
        }

        return retVal;
    }

    /**
     * Method to get the validRulesets for the given compartment
     *
     * @param compartment The compartment
     * @param rulesets    The Refrigerator's rulesets
     * @return The list of the compartment valid rulesets
     */
    private ArrayList<TemperatureCompartmentRulesetRule> getCompartmentTemperatureLabelRulesets(Compartments compartment,
                                                                                                ArrayList<TemperatureCompartmentRuleset> rulesets) {

        // Same matching as getCompartmentTemperatureRulesets, applied to whichever ruleset list is
        // passed in; its callers here pass the labels rulesets.
        ArrayList<TemperatureCompartmentRulesetRule> retVal = new ArrayList<>();

        if (rulesets != null) {
            String compartmentTitle = "";

            switch (compartment) {
                case FREEZER:
                    compartmentTitle = mRefrigerator.getModelNumber().endsWith("Z01") ? "Freezer" : "FreezerCompartment";
                    break;
                case REFRIGERATOR:
                    compartmentTitle = mRefrigerator.getModelNumber().endsWith("Z01") ? "Refrigerator" : "RefrigeratorCompartment";
                    break;
                case PANTRY:
                    compartmentTitle = mRefrigerator.getModelNumber().endsWith("Z01") ? "Pantry" : "PantryCompartment";
                    break;
                default:
                    break;
            }

            for (TemperatureCompartmentRuleset ruleset : rulesets) {
                if (ruleset.getCompartmentName() != null && ruleset.getCompartmentName().equals(compartmentTitle)) {
                    retVal = ruleset.getTemperatureCompartmentRulesetRules();
                }
            }
        }

        return retVal;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_modify_temperature, container, false);
        // Injection must come before initView, which uses mCompartmentListView.
        ButterKnife.inject(this, rootView);

        // Passing in the name of the screen tracking
        AnalyticsHelper.trackScreen(getActivity(), "Modify Temperature");

        initView();

        return rootView;
    }

    /**
     * Initialize the different widgets of the view.
     */
    private void initView() {
        /////////// COMPARTMENT LIST ///////////////
        mCompartmentArrayList = new ArrayList<>();
        // The adapter wraps mCompartmentArrayList, so each add in populateCompartmentList fills
        // that same list.
        mCompartmentListViewAdapter = new CompartmentsListViewAdapter(getActivity().getApplicationContext(),
                mRefrigerator, mCompartmentArrayList);

        mCompartmentListView.setAdapter(mCompartmentListViewAdapter);
        populateCompartmentList();

        // Only compartment rows react. Rows that isEnabled reports as disabled (the title and
        // compartments without a valid temperature) are not delivered as clicks by ListView.
        InstrumentationCallbacks.setOnItemClickListenerCalled(mCompartmentListView, new ListView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ModTempItem modTempItem = (ModTempItem) mCompartmentListView.getItemAtPosition(position);
                switch (modTempItem.getType()) {
                    case MOD_TEMP_COMPARTMENT:
                        Compartments myCompartment = modTempItem.getCompartment();
                        view.setSelected(true);
                        selectCompartment(myCompartment);
                        break;
                    case MOD_TEMP_TITLE:
                    default:
                        break;
                }
            }
        });

        // Save stays disabled and the picker row invisible until a compartment is chosen and a
        // value changed.
        enableEditModePositiveAction(false);
        mCompartmentListViewAdapter.setVisible(false);
        mCompartmentListViewAdapter.notifyDataSetChanged();
    }

    /**
     * Populate the compartment list with the different items.
     */
    private void populateCompartmentList() {
        // Row order is title, refrigerator, freezer, pantry only when hasPantry is true, and the
        // picker last. With a pantry that gives positions 0 to 4, and without one 0 to 3.
        mCompartmentListViewAdapter.add(new ModTempItem(ModTempType.MOD_TEMP_TITLE));
        mCompartmentListViewAdapter.add(new ModTempItem(ModTempType.MOD_TEMP_COMPARTMENT, Compartments.REFRIGERATOR));
        mCompartmentListViewAdapter.add(new ModTempItem(ModTempType.MOD_TEMP_COMPARTMENT, Compartments.FREEZER));
        if (mRefrigerator.hasPantry()) {
            mCompartmentListViewAdapter.add(new ModTempItem(ModTempType.MOD_TEMP_COMPARTMENT, Compartments.PANTRY));
        }
        mCompartmentListViewAdapter.add(new ModTempItem(ModTempType.MOD_TEMP_PICKER));
    }

    /**
     * Select a compartment.
     *
     * @param compartment the compartment to select
     */
    private void selectCompartment(Compartments compartment) {
        // Unit text such as degrees F or C, taken from the refrigerator's unit setting and
        // appended to the picker title.
        String tempUnit = getString(mRefrigerator.getTemperatureUnits().getTitleResId());

        String pickerTitle;
        String compartmentName = getCompartmentDisplayText(mRefrigerator, compartment, getActivity());

        // Must be set before the setup call, since the value-change listener fired by the new
        // picker reads it.
        mCurrentCompartment = compartment;

        switch (compartment) {
            case REFRIGERATOR:
                setupRefrigeratorPicker();
                break;
            case FREEZER:
                setupFreezerPicker();
                break;
            case PANTRY:
                setupPantryPicker();
                break;
            default:
                break;
        }

        // A compartment name N and unit text U give the title "N U" shown above the picker.
        pickerTitle = String.format("%s %s", compartmentName, tempUnit);
        mCompartmentListViewAdapter.setTitle(pickerTitle);
        mCompartmentListViewAdapter.setVisible(true);
        mCompartmentListViewAdapter.notifyDataSetChanged();
    }

    /**
     * Leaves the screen once this refrigerator reports an update.
     */
    public void onEvent(ApplianceUpdatedMessage message) {
        // Updates for other appliances are ignored; an update for this refrigerator closes the
        // dialog and the screen, just as a command success does.
        if (message.getApplianceId() == mRefrigerator.getId()) {
            dismissProgressDialog();
            getWhirlpoolActivity().navigateUp();
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean registerForEvents() {
        // Opts in to the base fragment's event registration, through which the onEvent methods are
        // reached.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean usesInjection() {
        // Opts in to the base fragment's injection; mMercuryStore is used from onCreate onward.
        return true;
    }

    /**
     * Configure and setup the Freezer picker
     */
    private void setupFreezerPicker() {
        // A fresh list on every selection, so rows from an earlier selection do not accumulate.
        mFreezerTemperatures = new ArrayList<>();

        ArrayList<TemperatureCompartmentRulesetRule> freezerRulesets = getCompartmentTemperatureRangeRulesets(Compartments.FREEZER);

        // Bounds used only when no freezer rules exist. The key is the long compartment name
        // whatever the model suffix.
        int minFreezerTemp = mRefrigerator.getMinTempForRef("FreezerCompartment");
        int maxFreezerTemp = mRefrigerator.getMaxTempForRef("FreezerCompartment");
        setupRulesPicker(freezerRulesets, Compartments.FREEZER,
                minFreezerTemp, maxFreezerTemp, mNewFreezerTemp, mFreezerTemperatures);
    }

    /**
     * Configure and setup the Refrigerator picker
     */
    private void setupRefrigeratorPicker() {
        // Initialize the list for the refrigerator temperatures
        mRefrigeratorTemperatures = new ArrayList<>();
        // Refrigerator counterpart of setupFreezerPicker: ruleset rows when present, otherwise a
        // range from these bounds.
        ArrayList<TemperatureCompartmentRulesetRule> refrigeratorTemperaturesRulers =
                getCompartmentTemperatureRangeRulesets(Compartments.REFRIGERATOR);
        int minRefrigeratorTemp = mRefrigerator.getMinTempForRef("RefrigeratorCompartment");
        int maxRefrigeratorTemp = mRefrigerator.getMaxTempForRef("RefrigeratorCompartment");
        setupRulesPicker(refrigeratorTemperaturesRulers, Compartments.REFRIGERATOR,
                minRefrigeratorTemp, maxRefrigeratorTemp, mNewFridgeTemp, mRefrigeratorTemperatures);
    }

    /**
     * Configure and setup the Pantry picker
     */
    private void setupPantryPicker() {
        // The pantry's result list is rebuilt on each selection like the other compartments.
        mPantryTemperatures = new ArrayList<>();
        ArrayList<TemperatureCompartmentRulesetRule> pantryRulesets = new ArrayList<>();
        // 3X models take pantry rows from the labels rulesets and other models from the range
        // rulesets; the initial empty list is replaced here.
        pantryRulesets = mRefrigerator.is3XRefrigerator() ? getCompartmentTemperatureLabelsRulesets(Compartments.PANTRY) : getCompartmentTemperatureRangeRulesets(Compartments.PANTRY);

        // The second sort sets the final order, comparing the rules' toString texts as strings.
        // Collections.sort is stable, so rules with equal text keep the reversed natural order
        // from the first sort.
        Collections.sort(pantryRulesets, Collections.reverseOrder());
        Collections.sort(pantryRulesets, new Comparator<TemperatureCompartmentRulesetRule>() {
            @Override
            public int compare(TemperatureCompartmentRulesetRule temperatureCompartmentRulesetRule, TemperatureCompartmentRulesetRule temperatureCompartmentRulesetRule1) {
                return temperatureCompartmentRulesetRule.toString().compareTo(temperatureCompartmentRulesetRule1.toString());
            }
        });

        // The pantry bounds act as a fallback range only when no pantry rules were found.
        setupRulesPicker(pantryRulesets, Compartments.PANTRY,
                mRefrigerator.getTemperatureMinPantry(), mRefrigerator.getTemperatureMaxPantry(), mNewPantryTemp, mPantryTemperatures);
    }

    /**
     * Configure and setup the rules picker
     */
    private void setupRulesPicker(ArrayList<TemperatureCompartmentRulesetRule> rulesetRules,
                                  Compartments compartment,
                                  int minTemp, int maxTemp, int newTemp,
                                  ArrayList<TemperatureCompartmentRulesetRule> dstList) {

        // Only references are copied, so dstList and the ruleset share rule objects, and labels
        // filled in later by setupTemperaturePicker are written onto those shared objects.
        if (rulesetRules != null && rulesetRules.size() > 0) {
            for (int i = 0; i < rulesetRules.size(); i++) {
                dstList.add(rulesetRules.get(i));
            }

            setupTemperaturePicker(compartment, newTemp, dstList);
        } else {
            // With no rules, rows are generated for every whole temperature in the given bounds.
            setupRangePicker(compartment, minTemp, maxTemp, newTemp, dstList);
        }
    }

    /**
     * Configure and setup the range picker
     */
    private void setupRangePicker(Compartments compartment,
                                  int minTemp, int maxTemp, int newTemp,
                                  ArrayList<TemperatureCompartmentRulesetRule> dstList) {

        // Each integer from min to max inclusive becomes a rule with its system temperature.
        // Example: min 33 and max 35 give three rows for 33, 34 and 35. If min exceeds max no rows
        // are added.
        for (int i = minTemp; i <= maxTemp; i++) {
            int systemTemp = mRefrigerator.getSystemTemperature(i);
            TemperatureCompartmentRulesetRule mCompartmentTemperatureRulesetRule = new TemperatureCompartmentRulesetRule(systemTemp, i, null);
            dstList.add(mCompartmentTemperatureRulesetRule);
        }

        setupTemperaturePicker(compartment, newTemp, dstList);
    }

    /**
     * Configure and setup the Temperature picker
     */
    private void setupTemperaturePicker(Compartments compartment, int newTemp,
                                        ArrayList<TemperatureCompartmentRulesetRule> rulesetRules) {

        // Label source for rows whose own label is empty, matched by equal display temperature.
        ArrayList<TemperatureCompartmentRulesetRule> temperatureLabelsTempRulers = getCompartmentTemperatureLabelsRulesets(compartment);

        List<String> displayedValuesList = new ArrayList<>();
        int pickerDefaultValue = 0;
        // Start value larger than any realistic temperature gap, so the first kept row always
        // becomes the default.
        int smallestDifference = 1000;
        for (int i = 0; i < rulesetRules.size(); i++) {
            int displayTemp = rulesetRules.get(i).getmDisplayTemperature();
            String tempLabel = rulesetRules.get(i).getmTemperatureLabel();

            // The first labels rule with the same display temperature supplies the label; if none
            // matches the label stays empty.
            if (tempLabel.isEmpty()) {
                for (TemperatureCompartmentRulesetRule temperatureRuler : temperatureLabelsTempRulers) {
                    if (displayTemp == temperatureRuler.getmDisplayTemperature()) {
                        rulesetRules.get(i).setmTemperatureLabel(temperatureRuler.getmTemperatureLabel());
                        break;
                    }
                }

                tempLabel = rulesetRules.get(i).getmTemperatureLabel();
            }

            // Row text is the temperature plus the degree sign, with " - label" appended when a
            // label exists.
            String displayedValueText = displayTemp + getString(R.string.degrees_symbol);

            // Pantry rows (index 2) need a label: unlabelled ones are removed from rulesetRules
            // and i is stepped back, so the next row, now shifted into position i, is not skipped.
            if (compartment.getCompartmentIndex() == 2) {
                if (!tempLabel.isEmpty()) {
                    displayedValuesList.add(displayedValueText + " - " + tempLabel);
                } else {
                    rulesetRules.remove(i);
                    i--;
                    continue;
                }
            } else {
                if (!tempLabel.isEmpty()) {
                    displayedValueText = displayedValueText + " - " + tempLabel;
                }
                displayedValuesList.add(displayedValueText);
            }

            // Strict less-than keeps the earlier row on ties. Example: newTemp 37 with rows 34, 36
            // and 38 gives differences 3, 1 and 1, so index 1 (36) is preselected.
            int difference = Math.abs(displayTemp - newTemp);
            if (difference < smallestDifference) {
                // Index into the displayed list. Skipped pantry rows are also removed from
                // rulesetRules, so the two stay aligned.
                pickerDefaultValue = displayedValuesList.size() - 1;
                smallestDifference = difference;
            }

        }

        // Hands the texts and default index to the adapter, which applies them to the picker now
        // if its view exists and again on the next getView.
        mCompartmentListViewAdapter.setupPicker(mOnValueChangeListener, mOnScrollListener,
                displayedValuesList,
                pickerDefaultValue);

        mCompartmentListViewAdapter.notifyDataSetChanged();
    }


    /**
     * Helper method to get the string temperature from the displayed value of the picker
     *
     * @param picker The picker with the displayed value to convert
     * @return The displayed temperature text
     */
    protected String temperatureStringFromDisplayValue(com.ralrivia.android.smartgrid.view.NumberPicker picker) {
        // The picker value is an index into the displayed values, since initPicker sets the
        // minimum to 0.
        int pickerVal = picker.getValue();
        return picker.getDisplayedValues()[pickerVal];
    }

    /**
     * Helper method to get the int temperature from the displayed value of the picker
     *
     * @param picker The picker with the displayed value to convert
     * @param rulers The list of temperature rulers
     * @return The int temperature value
     */
    protected int temperatureIntFromDisplayValue(com.ralrivia.android.smartgrid.view.NumberPicker picker, ArrayList<TemperatureCompartmentRulesetRule> rulers) {
        int retVal = 0;
        if (picker != null) {
            // The index selects the same rule the text was built from, because the displayed list
            // and the rule list are kept aligned.
            int pickerSelectedCompartmentVal = picker.getValue();

            // 3X and Bella models store the rule's system temperature, others its display
            // temperature; the Save handler expects these units.
            retVal = mRefrigerator.is3XRefrigerator() || mRefrigerator.isBellaRefrigerator() ?
                    rulers.get(pickerSelectedCompartmentVal).getmSystemTemperature() :
                    rulers.get(pickerSelectedCompartmentVal).getmDisplayTemperature();
        }
        // 0 when the picker row has not been built yet.
        return retVal;
    }

    /**
     * Enum representing the different compartments in a refrigerator
     */
    public enum Compartments {
        /**
         * The index picks the slot in the adapter's display temperatures and marks the pantry for
         * the label-required check.
         */
        REFRIGERATOR(0),
        FREEZER(1),
        PANTRY(2);

        private int mCompartmentIndex;

        Compartments(int index) {
            mCompartmentIndex = index;
        }

        public final int getCompartmentIndex() {
            return mCompartmentIndex;
        }
    }

    /**
     * Simple Model for a ListView item with its type and compartment.
     */
    protected class ModTempItem {

        /**
         * Title and picker items carry a null compartment; only compartment rows set one.
         */
        private ModTempType mType;
        private Compartments mCompartment;

        public ModTempItem(ModTempType type) {
            this(type, null);
        }

        public ModTempItem(ModTempType type, Compartments compartType) {
            mType = type;
            mCompartment = compartType;

        }

        public ModTempType getType() {
            return mType;
        }

        public Compartments getCompartment() {
            return mCompartment;
        }
    }

    /**
     * An enumeration to identify the different types of ModTempItem.
     */
    protected enum ModTempType {
        /**
         * Ordinals serve as adapter view types, so getViewTypeCount must equal the number of
         * constants.
         */
        MOD_TEMP_TITLE,
        MOD_TEMP_COMPARTMENT,
        MOD_TEMP_PICKER
        }

    /**
     * A simple adapter to wrap the compartment items.
     */
    protected class CompartmentsListViewAdapter extends ArrayAdapter<ModTempItem> {
        /**
         * Set when new picker data is waiting to be applied on the next getView.
         */
        boolean mPickerSetup = false;
        String mTitle = "";
        /**
         * Controls the picker row's visibility; false until a compartment is selected.
         */
        boolean mPickerVisible = false;
        /**
         * True until the first pending setup has been applied, which triggers one extra refresh.
         */
        boolean mFirstSelection = true;
        Context mContext;
        Refrigerator mCompartmentRefrigerator;
        NumberPicker.OnValueChangeListener mOnValueChangeListener;
        NumberPicker.OnScrollListener mOnScrollListener;
        List<String> mStringTemps;
        int mCurrentTempIndex;
        /**
         * The picker row view last handed out by getView; getPicker and setupPicker reach the
         * picker through it.
         */
        RefrigeratorPickerListItemView mRefrigeratorPickerListItemView;
        /**
         * One text slot per compartment index.
         */
        List<String> mDisplayTemperatures;


        /**
         * Create a new instance of this class
         * @param context A context
         * @param refrigerator The refrigerator to display
         * @param modTemItems A list of ModTempItems
         */
        public CompartmentsListViewAdapter(Context context,
                                           final Refrigerator refrigerator,
                                           List<ModTempItem> modTemItems
        ) {

            super(context, 0, modTemItems);
            mContext = context;
            mCompartmentRefrigerator = refrigerator;

            // Three empty slots so setDisplayTemperature can set index 0, 1 or 2 without an
            // out-of-range error.
            mDisplayTemperatures = new ArrayList<>();
            mDisplayTemperatures.add("");
            mDisplayTemperatures.add("");
            mDisplayTemperatures.add("");
        }


        /**
         * {@inheritDoc}
         */
        @Override
        public int getItemViewType(int position) {
            // Each row type gets its own type id, so ListView only reuses a convertView of the
            // same class, which keeps the casts in the row methods valid.
            return this.getItem(position).getType().ordinal();
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public int getViewTypeCount() {
            return ModTempType.values().length;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean isEnabled(int position) {
            // The title is never clickable, the picker row always is, and a compartment row only
            // when the refrigerator reports a valid temperature for it.
            boolean retVal = true;
            ModTempItem item = getItem(position);

            switch (item.getType()) {
                case MOD_TEMP_TITLE:
                    retVal = false;
                    break;
                case MOD_TEMP_COMPARTMENT:
                    Compartments compartment = item.getCompartment();
                    if (compartment != null &&
                            compartmentHasValidTemperature(mCompartmentRefrigerator, compartment)) {
                        retVal = true;
                    } else {
                        retVal = false;
                    }
                    break;

                case MOD_TEMP_PICKER:
                    retVal = true;
                    break;

                default:
                    retVal = false;
                    break;
            }

            return retVal;
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            View retVal = null;
            ModTempItem item = getItem(position);
            ModTempType type = item.getType();

            switch (type) {
                case MOD_TEMP_TITLE:
                    retVal = getTitleListItemView(convertView, parent);
                    break;
                case MOD_TEMP_COMPARTMENT:
                    retVal = getCompartmenListItemtView(position, convertView, parent);
                    break;
                case MOD_TEMP_PICKER:
                    retVal = getPickerListItemView(convertView, parent);
                    break;
            }

            // All three types are handled, so the null start value is only returned for an item
            // type outside the enum.
            return retVal;
        }

        /**
         * Return a title list item view
         * @param convertView An existing view to be rebound
         * @param parent The parent view
         * @return A RefrigeratorTitleListItemView
         */
        private View getTitleListItemView(View convertView, ViewGroup parent) {
            // The cast holds because the view-type mapping only recycles title views here; a new
            // view is made when none is given.
            RefrigeratorTitleListItemView view = (RefrigeratorTitleListItemView) convertView;

            if (view == null) {
                view = new RefrigeratorTitleListItemView(getContext());
            }

            return view;
        }

        /**
         * Return a Compartment list item view
         * @param convertView An existing view to be rebound
         * @param parent The parent view
         * @return A CompartmentListItemView
         */
        private View getCompartmenListItemtView(final int position, View convertView, ViewGroup parent) {
            CompartmentListItemView view = (CompartmentListItemView) convertView;

            if (view == null) {
                view = new CompartmentListItemView(getContext());
            }

            ModTempItem item = getItem(position);
            Compartments compartment = item.getCompartment();

            if (compartment != null) {
                // The shown temperature is the baseline read in onCreate, not the value being
                // edited.
                String compartmentDisplayText = getCompartmentDisplayText(mCompartmentRefrigerator, compartment, getContext());
                view.setCompartmentName(compartmentDisplayText);
                // The compartment is recognised by its display text: text containing "Ref" gets
                // the fridge temperature, text containing "Deli" the pantry one, and anything else
                // the freezer one.
                if (compartmentDisplayText.contains("Ref")) {
                    view.setCompartmentTemperature("" + mCurrentFridgeTemp);
                } else if (compartmentDisplayText.contains("Deli")) {
                    view.setCompartmentTemperature("" + mCurrentPantryTemp);
                } else {
                    view.setCompartmentTemperature("" + mCurrentFreezerTemp);
                }
                TextView compartmentNameView = view.getCompartmentNameView();
                // Disabled compartments are drawn in the lighter text colour.
                int textColorId = isEnabled(position) ? R.color.wp_dark_text : R.color.wp_light_text;
                compartmentNameView.setTextColor(mContext.getResources().getColor(textColorId));
            }

            return view;
        }

        /**
         * Return a Picker list item view
         * @param convertView An existing view to be rebound
         * @param parent The parent view
         * @return A RefrigeratorPickerListItemView
         */
        private View getPickerListItemView(View convertView, ViewGroup parent) {
            // The recycled or new view is remembered so setupPicker and getPicker can reach the
            // picker outside of getView.
            mRefrigeratorPickerListItemView = (RefrigeratorPickerListItemView) convertView;
            if (mRefrigeratorPickerListItemView == null) {
                mRefrigeratorPickerListItemView = new RefrigeratorPickerListItemView(getContext());
            }

            mRefrigeratorPickerListItemView.setVisibility(mPickerVisible ? View.VISIBLE : View.INVISIBLE);
            mRefrigeratorPickerListItemView.getTitleTextView().setText(mTitle);
            // Applies pending picker data and clears the flag. On the very first application the
            // flag is set again and a refresh is requested, so the picker is initialised once more
            // on the following pass.
            if (mPickerSetup) {
                initPicker(mRefrigeratorPickerListItemView);
                mPickerSetup = false;
                if (mFirstSelection) {
                    mFirstSelection = false;
                    mPickerSetup = true;
                    notifyDataSetChanged();
                }
            }

            return mRefrigeratorPickerListItemView;
        }

        /**
         * Set the compartment display temp
         * @param compartment The compartment of the temperature
         * @param temperature The temperature to display
         */
        public void setDisplayTemperature(Compartments compartment, String temperature) {
            // The slot is chosen by compartment index (0 refrigerator, 1 freezer, 2 pantry).
            mDisplayTemperatures.set(compartment.getCompartmentIndex(), temperature);
        }

        /**
         * Set the visibility of the picker view
         * @param visible True to display the picker, false to hide it
         */
        public void setVisible(boolean visible) {
            mPickerVisible = visible;
        }

        /**
         * Set the view's picker title
         * @param title The picker title
         */
        public void setTitle(String title) {
            mTitle = title;
        }

        /**
         * Setup the picker view
         * @param valueChangeListener The picker value change listener
         * @param scrollListener The picker scroll listener
         * @param stringTemps The list of temperatues to display
         * @param currentTempIndex THe index of the current temperature
         */
        public void setupPicker(NumberPicker.OnValueChangeListener valueChangeListener, NumberPicker.OnScrollListener scrollListener,
                                List<String> stringTemps, int currentTempIndex) {
            mOnValueChangeListener = valueChangeListener;
            mOnScrollListener = scrollListener;
            mStringTemps = stringTemps;
            mCurrentTempIndex = currentTempIndex;

            // Applies the data at once when the picker view already exists; the pending flag below
            // also re-applies it on the next getView.
            if (mRefrigeratorPickerListItemView != null) {
                initPicker(mRefrigeratorPickerListItemView);
            }
            mPickerSetup = true;
        }

        /**
         * Initialize the picker view
         * @param view The RefrigeratorPickerListItemView to initialize
         */
        private void initPicker(RefrigeratorPickerListItemView view) {
            // An empty or missing list leaves the picker untouched, which happens when every
            // pantry row was dropped.
            if (mStringTemps != null && mStringTemps.size() > 0) {
                com.ralrivia.android.smartgrid.view.NumberPicker picker = view.getPicker();

                String[] temperatures = mStringTemps.toArray(new String[mStringTemps.size()]);

                // Clearing the displayed values first keeps the old array from being checked
                // against the new range while the maximum changes.
                picker.setDisplayedValues(null);
                picker.setMinValue(0);
                picker.setMaxValue(mStringTemps.size() - 1);
                // No wrap-around, so scrolling stops at the first and last temperature.
                picker.setWrapSelectorWheel(false);
                picker.setDisplayedValues(temperatures);
                picker.setValue(mCurrentTempIndex);
                picker.setOnValueChangedListener(mOnValueChangeListener);
                picker.setOnScrollListener(mOnScrollListener);
                // Blocks focus on the picker's children so the entry field does not take focus.
                picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            }
        }

        /**
         * A helper method to get the current NumberPicker
         * @return The displayed picker
         */
        public com.ralrivia.android.smartgrid.view.NumberPicker getPicker() {
            // Null before the picker row has been created by getView; callers must handle that, as
            // temperatureIntFromDisplayValue does.
            if (mRefrigeratorPickerListItemView != null) {
                return mRefrigeratorPickerListItemView.getPicker();
            } else {
                return null;
            }
        }
    }
}
