/*
 * Builds one editable step of a multi-step oven favourite as a column of rows: mode, probe target
 * temperature, temperature, cook time, doneness, pan size, food amount and end event. Each row
 * opens a dialog picker. After construction, initOnCreateView must be called. It reads the
 * appliance's capability data, reorders its cooking-method maps by label, restores the step's
 * saved values from the wizard, and builds and shows or hides the rows. Every edit copies the
 * view's fields into a FavoriteStepDataModel and passes it to the wizard at this step's position
 * through updateDataModel.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.CTOOven;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.CookTimeCompleteActionAppliance;
import com.ralrivia.android.smartgrid.data.webservice.response.model.AttributeVal;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CapabilityObject;
import com.ralrivia.android.smartgrid.data.webservice.response.model.SetOven;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.annotation.PostConstruct;
import javax.inject.Inject;

import timber.log.Timber;

public class CreateCtoFavouriteView extends LinearLayout {

    /**
     * Two-digit zero that the cook-time dialog substitutes for a "0" hour or minute entry, so the
     * row reads "00" instead of "0".
     */
    public static final String HOUR = "00";
    /**
     * Used both as the single-digit zero the wheel entries are compared against and as the
     * left-pad prefix that makes "5" into "05".
     */
    public static final String ZERO = "0";
    private final String TAG = CreateCtoFavouriteView.class.getSimpleName();

    @InjectView(R.id.favorite_step_layout)
    protected ViewGroup mlistContainer;

    @InjectView(R.id.favorite_step_text_button)
    protected Button mButtonStepText;

    @InjectView(R.id.favorite_step_delete_button)
    protected Button mButtonDeleteStep;

    @Inject
    protected MercuryStore mMercuryStore;

    protected int mApplianceId;

    /**
     * Divisor that getCookTime uses to turn a seconds total into whole hours. For example, 5400 /
     * 3600 gives 1.
     */
    public static final int MINUTES_TO_SEC = 3600;
    public static final int SIXTY = 60;
    public static final char COLON = ':';

    /**
     * Cook time of this step in seconds. It is filled from the saved step, from the capability
     * default, or from the time dialog, where 1 h 30 min becomes 5400.
     */
    private int cookTime;
    /**
     * Cooking temperature in the system units that go back into the step model. Display values
     * from the picker are converted through getTemperaturesForResponse before they are stored
     * here.
     */
    private int cookTemperature;
    private int delayTime;
    private String doneness;
    private String panSize;
    private String foodAmount;

    /**
     * Raw enum value of the cycle currently highlighted in the mode dialog. The wheel listeners
     * and the probe branches update it.
     */
    private String mSelectedModeValue;

    private String mSelectedModeDisplayName;
    private FavoriteStepDataModel favoriteStepDataModel;
    private Activity activity;
    private FavoriteCreateListItemView listItemMode;
    private FavoriteCreateListItemView listItemTimer;
    private FavoriteCreateListItemView listItemDoneNess;
    private FavoriteCreateListItemView listItemPanSize;
    private FavoriteCreateListItemView listItemFoodAmount;
    private FavoriteCreateListItemView listItemTempmeat;
    private FavoriteCreateListItemView listItemTemp;
    private FavoriteCreateListItemView listItemDelayStart;
    private NumberPickerView cyclePickerItems;
    private NumberPickerView cyclePickeritemTypes;
    /**
     * Entries of the first wheel in the mode dialog. setupCtoCookingModes always ends by setting
     * this to a single "Manual" entry.
     */
    private String[] cookModePickerCategories = null;
    /**
     * True while the mode dialog lists assisted-cooking groups. getSubCycleDisplayData shows the
     * Probe placeholder entry only when this is false.
     */
    private boolean isAuto = true;
    private ArrayList<String> cyclesList = new ArrayList<>();
    private ArrayList<String> subCyclesList = new ArrayList<>();
    private String[] subCyclesDisplayList;
    protected SetOven mSetOven;
    /**
     * Attribute part of the selected mode. Together with selectMode it forms the capability key.
     * getModeView prefixes it with the cavity name, and the save handler strips it back to the
     * bare attribute.
     */
    private String mSelectedModeAttr = "CycleSetCommonMode";
    private String selectMode;
    /**
     * Full capability-map key of the selected mode, such as "OvenUpperCavity_" + attribute + mode.
     * The pickers, the cook-time default and the probe target read their ranges through it.
     */
    private String selectModeTemp;
    private String selectSubMode;
    /**
     * Cook-complete action stored with the step. initViewData falls back to "TurnOff" when the
     * saved step has none.
     */
    private String mSelectedEndEvent = "ProcessCmpltActionTurnOff";
    private int mSelectedCookTime;
    private int stepModePosition = 0;
    private String hour;
    private String mins;
    private NumberPicker mHourPicker = null;
    private NumberPicker mMinutePicker = null;
    private List<OvenUpperCavityCycles> mOvenUpperCavityCyclesList;
    private List<OvenUpperCavityCycles> mAssistedCyclesList;
    private List<OvenUpperCavityCycles> mAutoCookingCyclesList;
    private String tempUnits;
    private String[] hourArrayarrayString;
    private String[] minuteArrayarrayString;
    /**
     * Minute bounds taken from the cook-time range in showTimePickerTest. They are fields, so a
     * mode without a cook-time range keeps the last values, or 0 and 60 on the first call. The
     * hour-change listener reads them again.
     */
    private int minMins = 0;
    private int maxMins = 60;
    private OvenDetailFragment.SelectedOvenCavity mSelectedCavity;
    private int stepPosition;
    private Appliance mAppliance = null;
    private CreateFavoriteWizard mCreateFavoriteWizard;
    private LinkedHashMap<String, LinkedHashMap<String, AttributeVal>> temp;
    private String assisstedSelectedKey;
    /**
     * Capability entries of the upper cavity keyed by full mode key. Each entry holds required,
     * optional and non-editable attribute maps with ranges, enumerations and defaults, and these
     * decide what the rows show.
     */
    protected LinkedHashMap<String, CapabilityObject> mCapabilityDataHashMap;
    /**
     * Probe target temperature in system units. Like cookTemperature, it is converted from the
     * picked display value before it is stored.
     */
    private int CycleSetMeatProbeTargetTemp;
    /**
     * While true, the mode dialog lists every cooking method. Once a mode is saved with more than
     * one step in the wizard, it becomes false, and the lists are then limited to probe or
     * non-probe methods to match mSelectedModeAttr.
     */
    private boolean isFirstFavouriteSet = true;
    private boolean isFromCreateFavorite;
    private boolean isFromModifyViewMode;

    /**
     * All three constructors only inflate and inject. None of them reads appliance data, so
     * initOnCreateView has to follow before any row exists.
     */
    public CreateCtoFavouriteView(final Context context, AttributeSet attrs, int defStyleAttr, boolean isCreateFavoriteFlow) {
        super(context, attrs, defStyleAttr);
        this.isFromCreateFavorite = isCreateFavoriteFlow;
        init();
    }

    public CreateCtoFavouriteView(final Context context, AttributeSet attrs, boolean isCreateFavoriteFlow) {
        super(context, attrs);
        this.isFromCreateFavorite = isCreateFavoriteFlow;
        init();
    }

    /**
     * The only constructor that sets isFromModifyViewMode. That flag lets initViewData keep a
     * saved probe mode instead of defaulting to the first probe cycle.
     */
    public CreateCtoFavouriteView(Context context, boolean isCreateFavoriteFlow, boolean isModifyViewMode) {
        super(context);
        this.isFromCreateFavorite = isCreateFavoriteFlow;
        this.isFromModifyViewMode = isModifyViewMode;
        init();
    }

    /**
     * Inflates the step layout into this LinearLayout first, because the ButterKnife view bindings
     * and the row container need the inflated children.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_create_favorite_step, this);
        // Binding is skipped in the layout editor, where the injected views would not be needed.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
        // Fills the @Inject fields, including mMercuryStore, which getAppliance reads on every
        // call.
        InjectionUtils.injectClass(getContext(), this);
    }

    /**
     * Looks the appliance up by id on each call. mApplianceId is 0 until initOnCreateView has set
     * it from the wizard's appliance.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Wires this step to its wizard, activity and cavity, then runs setup in a fixed order:
     * capability maps, saved step data, rows, and finally the default temperature for a new
     * favourite. Any exception stops the remaining steps without being reported.
     */
    @PostConstruct
    public void initOnCreateView(final int stepPosition, CreateFavoriteWizard createCTOFavoriteFragment, Activity activity, OvenDetailFragment.SelectedOvenCavity mSelectedCavity) {
        try {
            this.stepPosition = stepPosition;
            this.mCreateFavoriteWizard = createCTOFavoriteFragment;
            this.mSelectedCavity = mSelectedCavity;
            this.activity = activity;
            mAppliance = this.mCreateFavoriteWizard.getAppliance();
            // The cast requires the wizard's appliance to be a CTOOven. For any other appliance
            // type the cast throws and none of the setup below runs.
            mApplianceId = ((CTOOven) mAppliance).getId();
            // Must run before initViewData and initView, because both read mCapabilityDataHashMap
            // and mSetOven, which this call fills.
            setupCtoCookingModes();
            initViewData();
            initView();
            // Runs after initView so that listItemTemp exists. It writes the capability default
            // over the temperature row for new favourites only.
            if (isFromCreateFavorite) setDefaultTemperature();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Copies the wizard's saved values for this step into the view's fields and derives
     * selectModeTemp. Later steps of a favourite whose first step is a probe mode start from the
     * first probe cycle.
     */
    private void initViewData() {
        try {
            favoriteStepDataModel = new FavoriteStepDataModel();
            favoriteStepDataModel = mCreateFavoriteWizard.getInitViewData(stepPosition);
            // Applies to any step after the first when step 0's saved attribute contains "Probe".
            // This keeps later steps of a probe favourite on probe cycles.
            if (stepPosition != 0 && mCreateFavoriteWizard.getInitViewData(0).selectModeAttr.contains("Probe")) {
                LinkedHashMap<String, AttributeVal> mProbeSet = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getProbeCycles();

                subCyclesList.clear();
                // The probe cycle keys become the sub-cycle list. The value of the first probe
                // cycle is taken as both selectMode and mSelectedModeValue, with attribute
                // CycleSetCommonModeProbe.
                subCyclesList.addAll(mProbeSet.keySet());
                if (subCyclesList != null && subCyclesList.size() > 0) {
                    Iterator iterator = mProbeSet.keySet().iterator();
                    String key = null;
                    if (iterator.hasNext()) key = (String) iterator.next();
                    selectMode = mProbeSet.get(key).getValue();
                    mSelectedModeValue = mProbeSet.get(key).getValue();
                    mSelectedModeAttr = "CycleSetCommonModeProbe";
                    subCyclesDisplayList = getProbeCyclesDisplayData(mProbeSet);
                }
                // In modify mode the saved mode, sub-mode and attribute replace the first-probe
                // defaults chosen just above.
                if (isFromModifyViewMode) {
                    selectMode = favoriteStepDataModel.selectMode;
                    mSelectedModeValue = favoriteStepDataModel.selectSubMode;
                    mSelectedModeAttr = favoriteStepDataModel.selectModeAttr;
                }
                selectModeTemp = selectMode;
                selectSubMode = favoriteStepDataModel.selectSubMode;
                cookTime = favoriteStepDataModel.cookTime;
                cookTemperature = favoriteStepDataModel.cookTemperature;
                CycleSetMeatProbeTargetTemp = favoriteStepDataModel.CycleSetMeatProbeTargetTemp;
                delayTime = favoriteStepDataModel.delayTime;
                doneness = favoriteStepDataModel.doneness;
                panSize = favoriteStepDataModel.panSize;
                foodAmount = favoriteStepDataModel.foodAmount;
                // Builds the capability key unless selectMode already carries the cavity prefix.
                // For example, attribute "CycleSetCommonMode" and mode "X" give
                // "OvenUpperCavity_CycleSetCommonModeX".
                if (selectMode.contains("OvenUpperCavity_")) {
                    selectModeTemp = selectMode;
                } else {
                    selectModeTemp = "OvenUpperCavity_" + mSelectedModeAttr + selectMode;
                }

                // A saved end event wins. A step with none shows and stores "TurnOff".
                if (favoriteStepDataModel.selectedModeEndEvent != null)
                    mSelectedEndEvent = favoriteStepDataModel.selectedModeEndEvent;
                else
                    mSelectedEndEvent = "TurnOff";

            } else {
                // Any other step restores every field as saved, including the attribute, so its
                // capability key is built from the step's own data.
                selectMode = favoriteStepDataModel.selectMode;
                selectSubMode = favoriteStepDataModel.selectSubMode;
                cookTime = favoriteStepDataModel.cookTime;
                cookTemperature = favoriteStepDataModel.cookTemperature;
                CycleSetMeatProbeTargetTemp = favoriteStepDataModel.CycleSetMeatProbeTargetTemp;
                delayTime = favoriteStepDataModel.delayTime;
                doneness = favoriteStepDataModel.doneness;
                panSize = favoriteStepDataModel.panSize;
                foodAmount = favoriteStepDataModel.foodAmount;
                mSelectedModeAttr = favoriteStepDataModel.selectModeAttr;
                if (selectMode.contains("OvenUpperCavity_")) {
                    selectModeTemp = selectMode;
                } else {
                    selectModeTemp = "OvenUpperCavity_" + mSelectedModeAttr + selectMode;
                }
                if (favoriteStepDataModel.selectedModeEndEvent != null)
                    mSelectedEndEvent = favoriteStepDataModel.selectedModeEndEvent;
                else
                    mSelectedEndEvent = "TurnOff";
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Adds all eight rows in the order of the list, then decides visibility from the restored
     * values and the capability entry. It ends by saving the step back to the wizard.
     */
    private void initView() {
        try {
            // The mode row is built first because getModeView prefixes mSelectedModeAttr with the
            // cavity name. The capability keys built later in this method rely on that prefix.
            mlistContainer.addView(getModeView());

            mlistContainer.addView(getTargetTemperatureView());

            mlistContainer.addView(getTemperatureView());

            mlistContainer.addView(getTimerView());

            mlistContainer.addView(getDonenessView());

            mlistContainer.addView(getPanSizeView());

            mlistContainer.addView(getFoodAmountView());

            mlistContainer.addView(getDelayStartView());

            // The timer is hidden for cycles in the capability's untimed list. The temperature row
            // is hidden for cycles in its no-temperature list.
            if (checkUntimedCycles(selectMode)) {
                hideCookingTimer();
            } else {
                showCookingTimer();
            }
            if (checkCyclesWithoutTemperature(selectMode)) {
                hideTemperatureView();
            } else showTemperatureView();
            // This runs after the no-temperature check and sets the temperature row again. With no
            // doneness the row ends up visible here, with a doneness it is hidden. The attribute
            // check further down can still hide it.
            if (TextUtils.isEmpty(doneness)) {
                showTemperatureView();
                hideDonenessView();
            } else {
                showDonenessView();
                hideTemperatureView();
            }
            // Pan size and food amount rows show only when the restored step has a value for them.
            if (!TextUtils.isEmpty(panSize))
                showPanSizeView();
            else hidePanSizeView();

            if (!TextUtils.isEmpty(foodAmount))
                showFoodAmountView();
            else hideFoodAmountView();
            // After getModeView's prefix, this reads for example
            // "OvenUpperCavity_CycleSetCommonMode" + "X", which is the form of the capability
            // map's keys.
            String key = (mSelectedModeAttr + selectMode);

            // The timer is hidden when the mode lists no cook time in required, optional or
            // non-editable, or when cook time is non-editable for the mode.
            if (!checkAttributeExist("OvenUpperCavity_TimeSetCookTimeSet", key) || isNonEditable("OvenUpperCavity_TimeSetCookTimeSet"))
                listItemTimer.setVisibility(GONE);

            if (!checkAttributeExist("OvenUpperCavity_CycleSetTargetTemp", key))
                listItemTemp.setVisibility(GONE);
            if (!checkAttributeExist("OvenUpperCavity_CycleSetMeatProbeTargetTemp", key))
                listItemTempmeat.setVisibility(GONE);
            // Later steps of a probe favourite recompute the probe target row from selectModeTemp,
            // which may overwrite the restored probe target with the capability default.
            if (stepPosition != 0 && mCreateFavoriteWizard.getInitViewData(0).selectModeAttr.contains("Probe"))
                updateMeatProbeTargetTemp();
            // Writes the restored fields back at once, so the wizard gets the cavity-prefixed
            // attribute.
            updateDataModel();

        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
    }

    /**
     * Builds the probe target row and wires its click to the target-temperature picker through a
     * listener object.
     */
    private View getTargetTemperatureView() {
        listItemTempmeat = new FavoriteCreateListItemView(getContext());
        try {

            // Only a positive saved probe target is converted and shown. Zero shows the degrees
            // format with 0.
            if (CycleSetMeatProbeTargetTemp != 0 && CycleSetMeatProbeTargetTemp >= 0) {
                setTemperatureToView(CycleSetMeatProbeTargetTemp, listItemTempmeat.getTextValue());
            } else {
                String displayTemperature = getResources().getString(R.string.degrees_format, 0);
                listItemTempmeat.setTextValue(displayTemperature);
            }
            listItemTempmeat.setTextTitle(R.string.target_temp);

            InstrumentationCallbacks.setOnClickListenerCalled((listItemTempmeat.getTextValue()), new CreateCtoFavouriteViewTargetTempClickListener(this));
        } catch (Exception e) {
            e.getMessage();
        }
        return listItemTempmeat;
    }

    /**
     * Lists probe target choices in display units, 5 degrees apart. Returns null when the selected
     * mode has no required probe target attribute, and showPicker is then handed null.
     */
    private String[] getTargetTemperatures() {
        String[] values = null;
        if (mCapabilityDataHashMap.get(selectModeTemp).getRequired() != null &&
                mCapabilityDataHashMap.get(selectModeTemp).getRequired().containsKey("OvenUpperCavity_CycleSetMeatProbeTargetTemp")) {
            int maxTemp = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetMeatProbeTargetTemp").getTempRange().getMax());
            int minTemp = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetMeatProbeTargetTemp").getTempRange().getMin());

            int displayMinTemp = 0;
            int displayMaxTemp = 0;
            if (tempUnits != null && tempUnits.contains("DegreesC")) {
                displayMinTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, minTemp);
                displayMaxTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, maxTemp);
            } else {
                displayMinTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, minTemp);
                displayMaxTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, maxTemp);
            }
            // The entry count comes from the raw display bounds before the minimum is rounded up.
            // For example, display bounds 102 and 200 give 98 / 5 + 1 = 20 entries, and after
            // rounding they run 105° to 200°.
            int displayValAray = ((displayMaxTemp - displayMinTemp) / 5) + 1;


            values = new String[displayValAray];
            // Rounds the first entry up to a multiple of 5, so entries such as 105, 110 and so on
            // line up with the 5-degree grid.
            while (displayMinTemp % 5 != 0) {
                displayMinTemp++;
            }
            for (int i = 0; i < values.length; i++) {
                int increaseDisplayVal = (i * 5) + displayMinTemp;
                values[i] = increaseDisplayVal + "\u00B0";
            }
        }
        return values;
    }

    /**
     * Builds the food amount row. When an amount is restored, the value is followed by the display
     * units of the mode's required amount attribute.
     */
    private View getFoodAmountView() {
        listItemFoodAmount = new FavoriteCreateListItemView(getContext());
        try {
            if(!TextUtils.isEmpty(foodAmount)) {
                String key = (mSelectedModeAttr + selectMode);
                String label = mCapabilityDataHashMap.get(key).getRequired().get("OvenUpperCavity_CycleSetAmount").getDisplayUnits();
                listItemFoodAmount.setTextValue(foodAmount + " " + label);
            }
            listItemFoodAmount.setTextTitle(R.string.foodamount);
            InstrumentationCallbacks.setOnClickListenerCalled(listItemFoodAmount.getTextValue(), new CreateCtoFavouriteViewFoodAmountClickListener(this));
        } catch (Exception e) {
            e.getMessage();
        }
        return listItemFoodAmount;
    }

    /**
     * Lists the amounts allowed by the mode's required amount range, each followed by its display
     * units. For example, minimum 2, maximum 10 and step 2 give (10 - 2) / 2 + 1 = 5 entries: 2,
     * 4, 6, 8 and 10.
     */
    private void showFoodAmountPicker() {
        int maxValues = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetAmount").getRange().getMax());
        int minValues = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetAmount").getRange().getMin());
        int stepVal = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetAmount").getRange().getStepF());
        String unit = mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetAmount").getDisplayUnits();
        // The entry count uses the raw minimum before it is rounded up to a multiple of the step
        // below.
        int displayValListSize = ((maxValues - minValues) / stepVal) + 1;
        String[] values = new String[displayValListSize];
        int[] amount = new int[displayValListSize];
        while (minValues % stepVal != 0) {
            minValues++;
        }
        for (int i = 0; i < values.length; i++) {
            int increaseDiaplyVal = (i * stepVal) + minValues;
            values[i] = increaseDiaplyVal + " " + unit;
            amount[i] = increaseDiaplyVal;
        }
        // The selection callback returns true without writing foodAmount or the row text, so the
        // chosen entry is not stored in the step by this dialog.
        new WHPMaterialDialogBuilder(activity).title(getResources().getString(R.string.foodamount))
                .items(values)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                        return true;
                    }
                })
                .show();
    }

    /**
     * Builds the pan size row with the restored pan value, if any, and routes clicks to
     * showPanPicker through a listener object.
     */
    private View getPanSizeView() {
        listItemPanSize = new FavoriteCreateListItemView(getContext());
        try {
            if(!TextUtils.isEmpty(panSize))
                listItemPanSize.setTextValue(panSize);
            listItemPanSize.setTextTitle(R.string.pan_size);
            InstrumentationCallbacks.setOnClickListenerCalled(listItemPanSize.getTextValue(), new CreateCtoFavouriteViewPanSizeClickListener(this));
        } catch (Exception e) {
            e.getMessage();
        }
        return listItemPanSize;
    }

    /**
     * Shows the mode's required pan enumeration. The chosen raw entry becomes panSize and the row
     * text, and is then saved to the wizard.
     */
    private void showPanPicker() {
        try {
            final ArrayList<String> panEnum = mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetPan").getEnumeration();
            new WHPMaterialDialogBuilder(activity).title(getResources().getString(R.string.pan_size))
                    .items(panEnum)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {

                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                            try {
                                panSize = panEnum.get(which);
                                listItemPanSize.getTextValue().setText((panEnum.get(which)));
                                updateDataModel();
                            } catch (Exception e) {
                                Timber.e(TAG, e.getMessage());
                            }
                            return true;
                        }
                    })
                    .show();

        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
    }

    /**
     * True only when the capability entry for attribute + mode exists and lists the attribute in
     * its non-editable map. A missing entry gives false.
     */
    private boolean isNonEditable(String attributes) {
        String key = (mSelectedModeAttr + selectMode);
        if (mCapabilityDataHashMap.containsKey(key))
            if ((mCapabilityDataHashMap.get(key).getNonEditable() != null && mCapabilityDataHashMap.get(key).getNonEditable().containsKey(attributes)))
                return true;
        return false;
    }

    /**
     * True when the capability entry for the given key lists the attribute in any of its required,
     * optional or non-editable maps. An absent key or null maps give false.
     */
    private boolean checkAttributeExist(String attribute, String key) {
        boolean isAttributeExists = false;
        if (mCapabilityDataHashMap.containsKey(key))
            if ((mCapabilityDataHashMap.get(key).getRequired() != null && mCapabilityDataHashMap.get(key).getRequired().containsKey(attribute))
                    || (mCapabilityDataHashMap.get(key).getOptional() != null && mCapabilityDataHashMap.get(key).getOptional().containsKey(attribute))
                    ||
                    (mCapabilityDataHashMap.get(key).getNonEditable() != null && mCapabilityDataHashMap.get(key).getNonEditable().containsKey(attribute))) {

                isAttributeExists = true;
            }

        return isAttributeExists;
    }

    /**
     * Builds the doneness row. The restored value's label comes from
     * CookTimeCompleteActionType.getDisplayName, the same helper the end-event row uses.
     */
    private View getDonenessView() {
        listItemDoneNess = new FavoriteCreateListItemView(getContext());
        try {
            if(!TextUtils.isEmpty(doneness)) {
                String key = CookTimeCompleteActionAppliance.CookTimeCompleteActionType.getDisplayName(doneness, mAppliance, getContext());
                listItemDoneNess.setTextValue(key);
            }
            listItemDoneNess.setTextTitle(R.string.donenness);
            InstrumentationCallbacks.setOnClickListenerCalled(listItemDoneNess.getTextValue(), new CreateCtoFavouriteViewDonenessClickListener(this));
        } catch (Exception e) {
            e.getMessage();
        }
        return listItemDoneNess;
    }

    /**
     * Shows the mode's required doneness values by their labels. The list index maps the chosen
     * label back to the raw value that is stored in doneness.
     */
    private void showDonenessPicker() {
        try {
            final ArrayList<String> donenessEnums = mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetDoneness").getEnumeration();
            final ArrayList<String> disaplyDonenessEnums = getDisplayValues(donenessEnums, "OvenUpperCavity_CycleSetDoneness");
            new WHPMaterialDialogBuilder(activity).title(getResources().getString(R.string.donenness))
                    .items(disaplyDonenessEnums)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {

                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                            try {
                                doneness = donenessEnums.get(which);
                                listItemDoneNess.setTextValue(disaplyDonenessEnums.get(which));
                                updateDataModel();
                            } catch (Exception e) {
                                Timber.e(TAG, e.getMessage());
                            }
                            return true;
                        }
                    })
                    .show();

        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
    }

    /**
     * Turns raw enum values into labels using the key "<attribute>.EnumValues.<value>.Label" under
     * the appliance's data-model key, and passes the raw value along. A null list gives an empty
     * list.
     */
    private ArrayList<String> getDisplayValues(ArrayList<String> donenessList, String key) {
        ArrayList<String> displayValuesList = new ArrayList<String>();
        if (donenessList != null) {
            for (String donenessValue : donenessList) {
                String donenessCmsValue = key + ".EnumValues." + donenessValue + ".Label";
                String label = WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDateModelKey(), donenessCmsValue, donenessValue);
                displayValuesList.add(label);
            }
        }
        return displayValuesList;
    }

    /**
     * Moves every cooking method whose key contains "probe" in any case out of the manual list.
     * The removal goes through the iterator, so the map can shrink while it is walked.
     */
    private void removeProbeCycles(LinkedHashMap<String, AttributeVal> cookingMethods) {
        LinkedHashMap<String, AttributeVal> probeExistMethods = new LinkedHashMap<>();
        Iterator<String> iter = cookingMethods.keySet().iterator();
        while (iter.hasNext()) {
            String key = iter.next();
            if (key.toLowerCase().contains("Probe".toLowerCase())) {
                probeExistMethods.put(key, cookingMethods.get(key));
                iter.remove();
            }
        }
        // The removed probe methods become the appliance's probe cycles only when that set is null
        // or empty. An existing probe set is never replaced. The map of the first capability is
        // changed in place.
        LinkedHashMap<String, AttributeVal> ddmProbeSet = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getProbeCycles();
        if (probeExistMethods.size() > 0 && (ddmProbeSet == null || ddmProbeSet.size() == 0)) {
            getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().setProbeCycles(probeExistMethods);
        }
    }

    /**
     * Adds one "Probe" key with a null value in place of the removed probe methods. Code that
     * reads cooking methods treats the null value as this placeholder.
     */
    private void addSingleProbeCycle(LinkedHashMap<String, AttributeVal> cookingMethods) {
        cookingMethods.put("Probe", null);
    }

    /**
     * Reorders the map by its keys in natural string order and writes the result back into the
     * same map object, which is then returned.
     */
    private LinkedHashMap<String, String> sortKeysByCmsDisplayText(LinkedHashMap<String, String> cookingMethodsCms) {
        TreeMap<String, String> sorted = new TreeMap<String, String>(cookingMethodsCms);
        cookingMethodsCms.clear();
        cookingMethodsCms.putAll(sorted);
        return cookingMethodsCms;
    }

    /**
     * Maps each cooking method's label to its key, so that sorting by key sorts by label. Probe
     * keys, including the null placeholder, map to themselves, because they have no attribute to
     * look up.
     */
    private LinkedHashMap<String, String> addCMSDataToCookingMethods(LinkedHashMap<String, AttributeVal> attributeMap) {
        LinkedHashMap<String, String> cookingMethodsCMS = new LinkedHashMap<String, String>();
        for (String key : attributeMap.keySet()) {
            if (key.toLowerCase().contains("Probe".toLowerCase())) {
                cookingMethodsCMS.put(key, key);
            } else {
                String probeCMSValue = attributeMap.get(key).getAttribute() + ".EnumValues." + attributeMap.get(key).getValue() + ".Label";
                cookingMethodsCMS.put(WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDateModelKey(), probeCMSValue, attributeMap.get(key).getValue()), key);
            }
        }
        return cookingMethodsCMS;
    }

    /**
     * Rebuilds the method map in the order of the sorted labels, with non-Probe keys first and
     * every key containing "Probe" (case-sensitive) after them. For example, labels sorted as A,
     * Probe, B give the method order A, B, Probe.
     */
    private void updateMetodsOrder(LinkedHashMap<String, String> sorted, LinkedHashMap<String, AttributeVal> mSetOven2) {
        LinkedHashMap<String, AttributeVal> sortedMethods = new LinkedHashMap<>();
        for (String key : sorted.values()) {
            if (!key.contains("Probe")) {
                AttributeVal attributeVal = mSetOven2.get(key);
                sortedMethods.put(key, attributeVal);
            }
        }
        for (String key : sorted.values()) {
            if (key.contains("Probe")) {
                AttributeVal attributeVal = mSetOven2.get(key);
                sortedMethods.put(key, attributeVal);
            }
        }
        mSetOven2.clear();
        mSetOven2.putAll(sortedMethods);
    }

    /**
     * Reorders the assisted-cooking groups by group key, in place.
     */
    private void sortCookingMethods(LinkedHashMap<String, LinkedHashMap<String, AttributeVal>> attributeMap) {
        TreeMap<String, LinkedHashMap<String, AttributeVal>> sortedAssistedCooking = new TreeMap<String, LinkedHashMap<String, AttributeVal>>(attributeMap);
        attributeMap.clear();
        attributeMap.putAll(sortedAssistedCooking);
    }

    /**
     * Unlike addCMSDataToCookingMethods, this keeps the cycle key as the map key and puts the
     * label in the value. The assisted sort then orders by value.
     */
    private LinkedHashMap<String, String> addCmsDataToAssistedCycles(LinkedHashMap<String, AttributeVal> attributeMap) {
        LinkedHashMap<String, String> assistedMapCmsValue = new LinkedHashMap<String, String>();
        for (String key : attributeMap.keySet()) {
            String assissistedCMSValue = attributeMap.get(key).getAttribute() + ".EnumValues." + attributeMap.get(key).getValue() + ".Label";
            assistedMapCmsValue.put(key, WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDateModelKey(), assissistedCMSValue, attributeMap.get(key).getValue()));
        }
        return assistedMapCmsValue;
    }

    /**
     * Orders the assisted cycles by their labels through sortByValues, then refills the same map
     * so it keeps LinkedHashMap iteration order.
     */
    private LinkedHashMap<String, String> sortKeysByCmsDisplayTextAssissted(LinkedHashMap<String, String> cookingMethodsCms) {
        Map<String, String> mapAssissted = new TreeMap<String, String>(cookingMethodsCms);
        mapAssissted = sortByValues((TreeMap<String, String>) mapAssissted);
        cookingMethodsCms.clear();
        cookingMethodsCms.putAll(mapAssissted);
        return cookingMethodsCms;
    }

    /**
     * Returns a TreeMap ordered by the values of the given map, using a comparator that looks each
     * key up in the original map.
     */
    public static <K, V extends Comparable<V>> Map<K, V> sortByValues(final Map<K, V> map) {
        Comparator<K> valueComparator = new Comparator<K>() {
            public int compare(K k1, K k2) {
                int compare = map.get(k1).compareTo(map.get(k2));
                // A tie never returns 0, so two keys whose labels are equal both stay as separate
                // entries, the one inserted later ordered after.
                if (compare == 0) return 1;
                else return compare;
            }
        };

        Map<K, V> sortedByValues = new TreeMap<K, V>(valueComparator);
        sortedByValues.putAll(map);
        return sortedByValues;
    }

    /**
     * Rebuilds the assisted cycle map in the sorted key order, then copies it back into the same
     * map, which the shared mSetOven data holds.
     */
    private void updateMetodsOrderAssissted(LinkedHashMap<String, String> sorted, LinkedHashMap<String, AttributeVal> mSetOven2) {
        LinkedHashMap<String, AttributeVal> sortedMethods = new LinkedHashMap<>();


        for (String key : sorted.keySet()) {
            AttributeVal aa = mSetOven2.get(key);
            sortedMethods.put(key, aa);
        }

        mSetOven2.clear();
        mSetOven2.putAll(sortedMethods);
    }

    /**
     * Same label-to-key mapping as for cooking methods, applied to probe cycles, which all have
     * attribute and value.
     */
    private LinkedHashMap<String, String> addCMSDataToProbeCycle(LinkedHashMap<String, AttributeVal> attributeMap) {
        LinkedHashMap<String, String> mProbeMetsCMS = new LinkedHashMap<String, String>();
        for (String key : attributeMap.keySet()) {
            String probeCMSValue = attributeMap.get(key).getAttribute() + ".EnumValues." + attributeMap.get(key).getValue() + ".Label";
            mProbeMetsCMS.put(WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDateModelKey(), probeCMSValue, attributeMap.get(key).getValue()), key);
        }
        return mProbeMetsCMS;
    }

    /**
     * Opens the cook-time dialog with an hour wheel and a minute wheel. Their entries come from
     * the mode's optional cook-time range in seconds, or from CookingCtoModeFragment's default
     * hours when the mode has no such range. On Set, the chosen entries become cookTime in seconds
     * and the row's HH:MM text.
     */
    private void showTimePickerTest(final TextView cookTimeTextView, final int stepModePosition) {
        minuteArrayarrayString = CookingCtoModeFragment.getDefaultMinArrayWithZeroValue();
        if (mCapabilityDataHashMap.get(selectModeTemp).getOptional() != null && mCapabilityDataHashMap.get(selectModeTemp).getOptional().containsKey("OvenUpperCavity_TimeSetCookTimeSet")) {
            int minSeconds = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getOptional().get("OvenUpperCavity_TimeSetCookTimeSet").getRange().getMin());
            int maxSeconds = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getOptional().get("OvenUpperCavity_TimeSetCookTimeSet").getRange().getMax());
            // Example: a range of 60 to 43200 seconds gives minHour 0, maxHour 12, minMins 1 and
            // maxMins 0. The hour wheel then lists "0" to "12", 13 entries.
            int minHour = minSeconds / 3600;
            int maxHour = maxSeconds / 3600;
            minMins = (minSeconds / 60) % 60;
            maxMins = (maxSeconds / 60) % 60;
            if (minHour > 0) {
                hourArrayarrayString = new String[maxHour - minHour + 1];
                for (int i = 0; i < hourArrayarrayString.length; i++)
                    hourArrayarrayString[i] = "" + (minHour + i);
            } else {
                hourArrayarrayString = new String[(maxHour - minHour) + 1];
                for (int i = 0; i < hourArrayarrayString.length; i++)
                    hourArrayarrayString[i] = "" + (minHour + i);
            }
        } else
            hourArrayarrayString = CookingCtoModeFragment.getHourStringArray();

        // autoDismiss is off, so the dialog stays open until onPositive or onNeutral dismisses it.
        MaterialDialog dialog = new WHPMaterialDialogBuilder(activity)
                .title(R.string.cooking_time)
                .customView(R.layout.dialog_time_period_chooser, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.set)
                .neutralText(R.string.cancel)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // The wheels return indexes into the displayed string arrays. The indexes
                        // are mapped back to the entry strings here, so an hour wheel that starts
                        // at "2" still yields "2" at index 0.
                        hour = hourArrayarrayString[mHourPicker.getValue()];
                        mins = minuteArrayarrayString[mMinutePicker.getValue()];

                        // Example: hour "2" and minute "30" become "02" and "30". That gives 2 *
                        // 60 * 60 + 30 * 60 = 9000 seconds and the text "02:30".
                        if (hour.equalsIgnoreCase(ZERO))
                            hour = HOUR;
                        if (mins.equalsIgnoreCase(ZERO))
                            mins = HOUR;

                        int hourInSeconds = 0;

                        if (hour.length() == 1)
                            hour = ZERO + hour;

                        // A zero hour contributes no seconds, so "00" hours with "05" minutes
                        // gives 300.
                        if (Integer.parseInt(hour) != 0)
                            hourInSeconds = Integer.parseInt(hour) * SIXTY * SIXTY;

                        if (mins.length() == 1)
                            mins = ZERO + mins;

                        int minsInSeconds = Integer.parseInt(mins) * SIXTY;

                        int timeInSeconds = hourInSeconds + minsInSeconds;

                        cookTime = timeInSeconds;

                        cookTimeTextView.setText(hour + COLON + mins);

                        updateDataModel();

                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Cancel only rewinds both wheels to their first entry. cookTime and the
                        // row text stay as they were.
                        mHourPicker.setValue(0);
                        mMinutePicker.setValue(0);
                        dialog.dismiss();
                    }
                }).build();

        // The wheels are looked up in the built dialog before it is shown. They are kept in fields
        // because onPositive, onNeutral and the hour listener read them later.
        mHourPicker = ((NumberPicker) dialog.findViewById(R.id.dialog_delay_start_hour_picker));
        mHourPicker.setDisplayedValues(hourArrayarrayString);
        mHourPicker.setMinValue(0);
        mHourPicker.setMaxValue(hourArrayarrayString.length - 1);

        mMinutePicker = ((NumberPicker) dialog.findViewById(R.id.dialog_delay_start_minute_picker));
        // With the minMins of 1 from the example above, the minute wheel lists "1" to "59", which
        // is 60 - 1 = 59 entries.
        if (minMins > 0) {
            minuteArrayarrayString = new String[60 - minMins];
            for (int i = 0; i < minuteArrayarrayString.length; i++)
                minuteArrayarrayString[i] = "" + (minMins + i);
            try {
                mMinutePicker.setDisplayedValues(minuteArrayarrayString);
            } catch (Exception e) {
                Timber.e(TAG, e.getMessage());
            }
            mMinutePicker.setMinValue(0);
            mMinutePicker.setMaxValue(minuteArrayarrayString.length - 1);
        } else if (minMins == 0) {
            // A zero minimum with a single hour entry lists "1" up to 60 - maxMins. For example, a
            // maximum of 1800 seconds gives maxHour 0 and maxMins 30, so the minute wheel lists
            // "1" to "30".
            if (hourArrayarrayString.length == 1) {
                minuteArrayarrayString = new String[60 - maxMins];
                for (int i = 0; i < minuteArrayarrayString.length; i++)
                    minuteArrayarrayString[i] = "" + (i + 1);
                try {
                    mMinutePicker.setDisplayedValues(minuteArrayarrayString);
                } catch (Exception e) {
                    Timber.e(TAG, e.getMessage());
                }
                mMinutePicker.setMinValue(0);
                mMinutePicker.setMaxValue(minuteArrayarrayString.length - 1);
            } else {
                // Other cases hand the minute wheel setup to
                // CookingCtoModeFragment.showDelayMinuteTimePicker with delayTime and the current
                // minute strings.
                CookingCtoModeFragment.showDelayMinuteTimePicker(delayTime, minuteArrayarrayString, mMinutePicker);
            }
        } else {
            CookingCtoModeFragment.showDelayMinuteTimePicker(delayTime, minuteArrayarrayString, mMinutePicker);
        }
        // Changing the hour goes through onDelayHourChanged, which rebuilds the minute wheel from
        // minMins and maxMins for that hour.
        mHourPicker.setOnValueChangedListener(new CreateCtoFavouriteViewDelayHourValueChangeListener(this));

        dialog.show();

    }

    /**
     * Loads the upper cavity's capability entries and oven maps, then reorders cooking methods,
     * probe cycles and assisted groups by their labels. The mode dialog then lists the maps in
     * that order.
     */
    private void setupCtoCookingModes() {
        try {
            mCapabilityDataHashMap = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getCapabilityData();
            mSetOven = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getSetOven();
            // Probe methods leave the manual list and the single Probe placeholder takes their
            // place. Running this again on the same appliance moves the null placeholder out and
            // back in, and the stored probe set, now non-empty, is kept.
            removeProbeCycles(mSetOven.getCookingMethods());
            addSingleProbeCycle(mSetOven.getCookingMethods());
            // Parses the cavity's cycle list from capability data and sorts it in natural order.
            mOvenUpperCavityCyclesList = mAppliance.parseCapabililtyDataCto(getContext(), "OvenUpperCavity", mAppliance.getName());
            if (mOvenUpperCavityCyclesList != null && !mOvenUpperCavityCyclesList.isEmpty()) {
                Collections.sort(mOvenUpperCavityCyclesList);
            }

            // Cooking methods are ordered by label with every Probe key at the end. Probe cycles
            // are then sorted the same way, but only when the capability holds a probe set.
            LinkedHashMap<String, String> cookingModesCMS = sortKeysByCmsDisplayText(addCMSDataToCookingMethods(mSetOven.getCookingMethods()));
            updateMetodsOrder(cookingModesCMS, mSetOven.getCookingMethods());
            LinkedHashMap<String, AttributeVal> probeCycles = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getProbeCycles();
            if (probeCycles != null) {
                LinkedHashMap<String, String> sortedMethodsCms = sortKeysByCmsDisplayText(addCMSDataToProbeCycle(probeCycles));
                updateMetodsOrder(sortedMethodsCms, probeCycles);
            }
            // Assisted groups are ordered by group key. Then the cycles inside each group are
            // ordered by label.
            sortCookingMethods(mSetOven.getAssistedCooking());
            for (String key : mSetOven.getAssistedCooking().keySet()) {
                LinkedHashMap<String, String> assissistedMetodsCMS = addCmsDataToAssistedCycles(mSetOven.getAssistedCooking().get(key));
                assissistedMetodsCMS = sortKeysByCmsDisplayTextAssissted(assissistedMetodsCMS);
                updateMetodsOrderAssissted(assissistedMetodsCMS, mSetOven.getAssistedCooking().get(key));
            }
        } catch (Exception e) {
            e.getMessage();
        } finally {
            // Runs even when a step above threw, so the category wheel always gets its single
            // Manual entry.
            cookModePickerCategories = new String[]{"Manual"};
        }
    }

    /**
     * For example, position 1 with 3 steps reads "Step 2 of 3", using the step_ and step_of
     * strings. It also moves stepPosition, which updateDataModel and the delete message use.
     */
    public void setStepText(int position) {
        mButtonStepText.setText(getContext().getString(R.string.step_) + " " + (position + 1) + " " + getContext().getString(R.string.step_of) + " " + mCreateFavoriteWizard.getCreationStepListCount());
        stepPosition = position;
    }

    /**
     * Builds the mode row. A restored mode shows its label, and an empty mode or the "select mode"
     * text shows that prompt instead.
     */
    private FavoriteCreateListItemView getModeView() {
        listItemMode = new FavoriteCreateListItemView(getContext());

        if (selectMode != null && !selectMode.isEmpty() && !selectMode.equals(getResources().getString(R.string.select_mode))) {
            // Prefixes the attribute with the selected cavity's name, which turns
            // "CycleSetCommonMode" into "OvenUpperCavity_CycleSetCommonMode" for the top cavity.
            // The label key and the capability keys in initView are built from this prefixed
            // attribute.
            String mode = mSelectedCavity.equals(OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP) ? "OvenUpperCavity_" : "OvenLowerCavity_";
            mSelectedModeAttr = mode + mSelectedModeAttr;
            String cmsKey = mSelectedModeAttr + ".EnumValues" + "." + selectMode + ".Label";
            String displayValue = WCloudUtils.getCMSValueFromKey(getContext(), mAppliance.getDdmResponse().getId(), cmsKey, selectMode);
            listItemMode.setTextValue(displayValue);
        } else {
            listItemMode.setTextValue(getResources().getString(R.string.select_mode));
        }
        try {
            listItemMode.setTextTitle("Mode");
            InstrumentationCallbacks.setOnClickListenerCalled(listItemMode.getTextValue(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {

                        // The mode dialog opens only for a CTOOven appliance. Exceptions thrown
                        // while it is built are dropped here.
                        if (mAppliance instanceof CTOOven) {
                            showCookingModePicker();
                        }
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
        return listItemMode;
    }

    /**
     * Builds the cook time row, showing the restored seconds as HH:MM or "00:00", and opens the
     * time dialog on click.
     */
    private FavoriteCreateListItemView getTimerView() {
        listItemTimer = new FavoriteCreateListItemView(getContext());
        try {
            // setCookTime also stores the time and calls updateDataModel, so building this row
            // already writes the step back to the wizard.
            if (cookTime != 0) {
                setCookTime(cookTime, listItemTimer.getTextValue());
            } else
                listItemTimer.setTextValue("00:00");
            listItemTimer.setTextTitle(R.string.cook_time);
            InstrumentationCallbacks.setOnClickListenerCalled(listItemTimer.getTextValue(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        showTimePickerTest(listItemTimer.getTextValue(), stepModePosition);
                    } catch (Exception e) {
                        String TAG = CreateCtoFavouriteView.this.TAG;
                        e.getMessage();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
        return listItemTimer;
    }

    /**
     * Builds the temperature row from the restored temperature or from the mode's default target
     * temperature. A click opens a picker built from getTemperaturescto.
     */
    private FavoriteCreateListItemView getTemperatureView() {
        listItemTemp = new FavoriteCreateListItemView(getContext());
        try {

            // Only a positive stored temperature is converted and rounded up to a multiple of 5.
            // Zero or below falls back to the capability default.
            if (cookTemperature != 0 && cookTemperature >= 0) {
                setTemperatureToView(cookTemperature, listItemTemp.getTextValue());
            } else {
                String displayTemperature = getResources().getString(R.string.degrees_format, 0);
                try {
                    long defaultTemparature = 0;
                    String key = (mSelectedModeAttr + selectMode);
                    // The default target temperature is read in system units and kept in
                    // cookTemperature unchanged. Only the text is converted, without the rounding
                    // applied above.
                    if (mCapabilityDataHashMap.containsKey(key) && mCapabilityDataHashMap.get(key).getRequired() != null && mCapabilityDataHashMap.get(key).getRequired().containsKey("OvenUpperCavity_CycleSetTargetTemp")) {
                        defaultTemparature = mCapabilityDataHashMap.get(key).getRequired().get("OvenUpperCavity_CycleSetTargetTemp").getTempRange().getDefaultttemp();
                        cookTemperature = (int) defaultTemparature;
                    }
                    // tempUnits is set here, and getTemperaturescto and getTemperaturesForResponse
                    // read it later.
                    if (defaultTemparature > 0) {
                        tempUnits = getAppliance().getOvenUpperCavityDisplaySetTempUnits();
                        if (tempUnits != null && tempUnits.contains("DegreesC")) {
                            defaultTemparature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, (int) defaultTemparature);
                        } else {
                            defaultTemparature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, (int) defaultTemparature);
                        }
                        displayTemperature = getResources().getString(R.string.degrees_format, defaultTemparature);
                    }
                } catch (Exception e) {
                    Timber.e(TAG, e.getMessage());
                }
                listItemTemp.setTextValue(displayTemperature);
            }
            listItemTemp.setTextTitle(R.string.temperature_title);
            // The list is rebuilt on every click from selectModeTemp, so it follows the currently
            // saved mode. valueType 1 makes showPicker store into cookTemperature.
            InstrumentationCallbacks.setOnClickListenerCalled(listItemTemp.getTextValue(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        String[] values = getTemperaturescto();

                        showPicker(values, getContext().getString(R.string.cooking_temperatures), listItemTemp.getTextValue(), 1);
                    } catch (Exception e) {
                        Timber.e(TAG, e.getMessage());
                    }
                }
            });
        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
        return listItemTemp;
    }


    /**
     * Lists target temperature choices in display units, spaced by the capability step. It uses
     * StepF for Fahrenheit and StepC when the display units contain "DegreesC". Returns null when
     * the mode has no required target temperature.
     */
    private String[] getTemperaturescto() {
        String[] values = null;
        if (mCapabilityDataHashMap.get(selectModeTemp).getRequired() != null &&
                mCapabilityDataHashMap.get(selectModeTemp).getRequired().containsKey("OvenUpperCavity_CycleSetTargetTemp")) {
            int maxTemp = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetTargetTemp").getTempRange().getMax());
            int minTemp = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetTargetTemp").getTempRange().getMin());
            int step = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetTargetTemp").getTempRange().getStepF());

            int displayMinTemp = 0;
            int displayMaxTemp = 0;
            // A null tempUnits takes the Fahrenheit branch here.
            if (tempUnits != null && tempUnits.contains("DegreesC")) {
                displayMinTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, minTemp);
                displayMaxTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, maxTemp);
                step = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetTargetTemp").getTempRange().getStepC());
            } else {
                displayMinTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, minTemp);
                displayMaxTemp = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, maxTemp);
            }
            // Example: display bounds 170 and 550 with step 5 give 380 / 5 + 1 = 77 entries, from
            // "170°" to "550°".
            int displayValAray = ((displayMaxTemp - displayMinTemp) / step) + 1;


            values = new String[displayValAray];
            // Moves the first entry up to a multiple of the step. The count was already fixed
            // above from the unrounded bounds.
            while (displayMinTemp % step != 0) {
                displayMinTemp++;
            }
            for (int i = 0; i < values.length; i++) {
                int increaseDisplayVal = (i * step) + displayMinTemp;
                values[i] = increaseDisplayVal + "\u00B0";
            }
        }
        return values;
    }

    /**
     * Builds the end-event row from the label of mSelectedEndEvent and opens the end-event list on
     * click.
     */
    private FavoriteCreateListItemView getDelayStartView() {
        listItemDelayStart = new FavoriteCreateListItemView(getContext());
        try {


            listItemDelayStart.setTextTitle(R.string.end_event);
            String cmsVaklue = CookTimeCompleteActionAppliance.CookTimeCompleteActionType.getDisplayName(mSelectedEndEvent, mAppliance, getContext());
            listItemDelayStart.setTextValue(cmsVaklue);
            InstrumentationCallbacks.setOnClickListenerCalled(listItemDelayStart.getTextValue(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        showEndEventOptions();
                    } catch (Exception e) {
                        String TAG = CreateCtoFavouriteView.this.TAG;
                        e.getMessage();
                    }
                }
            });
        } catch (Exception e) {
            e.getMessage();
        }
        return listItemDelayStart;
    }

    /**
     * Shows the given temperature strings as a single-choice list. The chosen entry is stored as a
     * system temperature in the field that valueType selects, and the step is saved.
     */
    private void showPicker(final String[] values, String title, final TextView textView, final int valueType) {
        new WHPMaterialDialogBuilder(activity).title(title)
                .items(values)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {

                    @Override
                    public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                        try {
                            String selectValue = values[which];
                            // Drops the trailing degree sign that the list builders append, so
                            // "350°" becomes "350" for parsing.
                            selectValue = selectValue.substring(0, selectValue.length()-1);


                            // valueType 0 targets the probe target temperature. Any other value
                            // targets the cooking temperature.
                            if(valueType==0){
                                CycleSetMeatProbeTargetTemp = Integer.parseInt(selectValue);
                                String displayTemperature = getResources().getString(R.string.degrees_format, CycleSetMeatProbeTargetTemp);
                                textView.setText(displayTemperature);
                                // The row shows the picked display number, but the field keeps the
                                // system value from getTemperaturesForResponse. updateDataModel
                                // therefore saves system units.
                                CycleSetMeatProbeTargetTemp = getTemperaturesForResponse(Integer.parseInt(selectValue));
                            }else{
                                cookTemperature = Integer.parseInt(selectValue);
                                String displayTemperature = getResources().getString(R.string.degrees_format, cookTemperature);
                                textView.setText(displayTemperature);
                                cookTemperature = getTemperaturesForResponse(Integer.parseInt(selectValue));
                            }

                            updateDataModel();
                        } catch (Exception e) {
                            String TAG = CreateCtoFavouriteView.this.TAG;
                            e.getMessage();
                        }
                        return true;
                    }

                })
                .show();
    }

    /**
     * Converts a display temperature back to the system value through TemperatureAppliance. It
     * treats units containing "DegreesC" as Celsius and anything else, including null, as
     * Fahrenheit.
     */
    private int getTemperaturesForResponse(int displayTemp) {
        int systemTemp = 0;
        if (tempUnits != null && tempUnits.contains("DegreesC")) {
            systemTemp = TemperatureAppliance.getCTOSystemTempFromDisplayTemp(displayTemp,TemperatureAppliance.TemperatureUnit.CELSIUS);
        } else {
            systemTemp = TemperatureAppliance.getCTOSystemTempFromDisplayTemp(displayTemp,TemperatureAppliance.TemperatureUnit.FAHRENHEIT);
        }
        return systemTemp;
    }

    /**
     * True when the capability's cycles-without-time list names this cycle under the selected
     * cavity's common, frozen-bake or easy-convect attribute. Combo ovens always get false.
     */
    private boolean checkUntimedCycles(String cycleNames) {
        JsonArray noTimeCyclesArray;
        String cycleType = null;
        // If the cavity is neither top nor bottom, cycleType stays null and the lookups below use
        // keys that start with "null_".
        if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
            cycleType = "OvenUpperCavity";
        else if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM)
            cycleType = "OvenLowerCavity";
        if (!isMinervaComboOven()) {
            if (mAppliance.getDdmResponse().getPersonality().getCapability() != null && mAppliance.getDdmResponse().getPersonality().getCapability().size() > 0) {
                if (mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTime() != null && mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTime().getAsJsonArray().size() > 0) {
                    noTimeCyclesArray = mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTime().getAsJsonArray();
                    if (noTimeCyclesArray != null && noTimeCyclesArray.size() > 0) {
                        // Only the first object of the list is read. The three attributes are
                        // checked in turn, and the first case-insensitive name match returns true.
                        if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetCommonMode")) {
                            JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetCommonMode").getAsJsonArray();
                            for (int i = 0; i < noTimeCycleArray.size(); i++) {
                                String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                                if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                    return true;
                            }
                        }
                        if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetFrozenBakeFood")) {
                            JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetFrozenBakeFood").getAsJsonArray();
                            for (int i = 0; i < noTimeCycleArray.size(); i++) {
                                String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                                if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                    return true;
                            }
                        }
                        if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetEasyConvectFood")) {
                            JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetEasyConvectFood").getAsJsonArray();
                            for (int i = 0; i < noTimeCycleArray.size(); i++) {
                                String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                                if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                    return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Same lookup as checkUntimedCycles against the cycles-without-delay list. Combo ovens instead
     * read a CyclesWithoutDelay array from the first object of the oven-specific adjustments.
     */
    private boolean checkCyclesWithoutDelay(String cycleNames) {
        JsonArray noTimeCyclesArray = null;
        String cycleType = null;
        if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
            cycleType = "OvenUpperCavity";
        else if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM)
            cycleType = "OvenLowerCavity";
        if (!isMinervaComboOven()) {
            if (mAppliance.getDdmResponse().getPersonality().getCapability() != null && mAppliance.getDdmResponse().getPersonality().getCapability().size() > 0 &&
                    mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutDelay() != null
                    && mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutDelay().getAsJsonArray().size() > 0) {
                noTimeCyclesArray = mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutDelay().getAsJsonArray();
                if (noTimeCyclesArray != null && noTimeCyclesArray.size() > 0) {
                    if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetCommonMode")) {
                        JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetCommonMode").getAsJsonArray();
                        for (int i = 0; i < noTimeCycleArray.size(); i++) {
                            String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                            if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                return true;
                        }
                    }
                    if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetFrozenBakeFood")) {
                        JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetFrozenBakeFood").getAsJsonArray();
                        for (int i = 0; i < noTimeCycleArray.size(); i++) {
                            String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                            if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                return true;
                        }
                    }
                    if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetEasyConvectFood")) {
                        JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetEasyConvectFood").getAsJsonArray();
                        for (int i = 0; i < noTimeCycleArray.size(); i++) {
                            String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                            if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                return true;
                        }
                    }
                }
            }
        } else if (mAppliance.getDdmResponse().getPersonality().getCapability() != null && mAppliance.getDdmResponse().getPersonality().getCapability().size() > 0 &&
                mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmOvenSpecificAdjustments() != null &&
                mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmOvenSpecificAdjustments().getAsJsonArray().size() > 0) {
            // For combo ovens, a missing CyclesWithoutDelay member leaves the array null, so the
            // method returns false.
            JsonObject oventSpecificObj = mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmOvenSpecificAdjustments().getAsJsonArray().get(0).getAsJsonObject();
            if (oventSpecificObj.has("CyclesWithoutDelay")) {
                noTimeCyclesArray = oventSpecificObj.get("CyclesWithoutDelay").getAsJsonArray();
            }
            if (noTimeCyclesArray != null && noTimeCyclesArray.size() > 0) {
                if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetCommonMode")) {
                    JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetCommonMode").getAsJsonArray();
                    for (int i = 0; i < noTimeCycleArray.size(); i++) {
                        String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                        if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                            return true;
                    }
                }
                if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetFrozenBakeFood")) {
                    JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetFrozenBakeFood").getAsJsonArray();
                    for (int i = 0; i < noTimeCycleArray.size(); i++) {
                        String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                        if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                            return true;
                    }
                }
                if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetEasyConvectFood")) {
                    JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetEasyConvectFood").getAsJsonArray();
                    for (int i = 0; i < noTimeCycleArray.size(); i++) {
                        String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                        if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                            return true;
                    }
                }
            }

        }
        return false;
    }

    /**
     * A combo oven is one whose DDM response id contains "COMBO". A missing response or id gives
     * false.
     */
    public boolean isMinervaComboOven() {
        return mAppliance.getDdmResponse() != null && mAppliance.getDdmResponse().getId() != null && mAppliance.getDdmResponse().getId().contains("COMBO");
    }

    /**
     * Same lookup against the cycles-without-temperature list under the three mode attributes.
     * Combo ovens always get false.
     */
    private boolean checkCyclesWithoutTemperature(String cycleNames) {
        JsonArray noTimeCyclesArray = null;
        String cycleType = null;
        if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP)
            cycleType = "OvenUpperCavity";
        else if (mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_BOTTOM)
            cycleType = "OvenLowerCavity";
        if (!isMinervaComboOven()) {
            if (mAppliance.getDdmResponse().getPersonality().getCapability() != null && mAppliance.getDdmResponse().getPersonality().getCapability().size() > 0 &&
                    mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTemp() != null
                    && mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTemp().getAsJsonArray().size() > 0) {
                noTimeCyclesArray = mAppliance.getDdmResponse().getPersonality().getCapability().get(0).getmCyclesWithoutTemp().getAsJsonArray();
                if (noTimeCyclesArray != null && noTimeCyclesArray.size() > 0) {
                    if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetCommonMode")) {
                        JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetCommonMode").getAsJsonArray();
                        for (int i = 0; i < noTimeCycleArray.size(); i++) {
                            String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                            if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                return true;
                        }
                    }
                    if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetFrozenBakeFood")) {
                        JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetFrozenBakeFood").getAsJsonArray();
                        for (int i = 0; i < noTimeCycleArray.size(); i++) {
                            String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                            if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                return true;
                        }
                    }
                    if (noTimeCyclesArray.get(0).getAsJsonObject().has(cycleType + "_CycleSetEasyConvectFood")) {
                        JsonArray noTimeCycleArray = noTimeCyclesArray.get(0).getAsJsonObject().get(cycleType + "_CycleSetEasyConvectFood").getAsJsonArray();
                        for (int i = 0; i < noTimeCycleArray.size(); i++) {
                            String noTimeCyclesName = noTimeCycleArray.get(i).getAsString();
                            if (noTimeCyclesName.equalsIgnoreCase(cycleNames))
                                return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Shows a positive system temperature in the appliance's display units, rounded up to a
     * multiple of 5. Zero, a negative value or a missing appliance leave the text unchanged.
     */
    private void setTemperatureToView(int temperature, TextView textView) {
        try {
            if (temperature > 0 && mAppliance != null) {
                tempUnits = mAppliance.getOvenUpperCavityDisplaySetTempUnits();
                int curTemperature;
                // Here a null or unmatched unit string falls to Celsius, while the
                // contains("DegreesC") tests elsewhere in this view fall to Fahrenheit.
                if (tempUnits != null && tempUnits.equalsIgnoreCase("DegreesF")) {
                    curTemperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, temperature);
                } else
                    curTemperature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, temperature);
                long convertTemp = roundUpTemp(curTemperature);
                String preHeatTemperature = this.getResources().getString(R.string.degrees_format, convertTemp);
                textView.setText(preHeatTemperature);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Rounds up to the next multiple of 5. For example, 347 becomes 350, and 350 stays 350.
     */
    long roundUpTemp(long curTemperature) {
        long roundOffTemp;
        try {
            roundOffTemp = (int) (Math.ceil(curTemperature / 5.0) * 5);
        } catch (Exception e) {
            e.getMessage();
            return curTemperature;
        }
        return roundOffTemp;
    }

    private void showCookingTimer() {
        listItemTimer.setVisibility(VISIBLE);
    }

    private void hideCookingTimer() {
        listItemTimer.setVisibility(GONE);
    }


    private void showTemperatureView() {
        listItemTemp.setVisibility(VISIBLE);
    }

    private void hideTemperatureView() {
        listItemTemp.setVisibility(GONE);
    }

    private void showTemperatureMeatView() {
        listItemTempmeat.setVisibility(VISIBLE);
    }

    private void hideTemperatureMeatView() {
        listItemTempmeat.setVisibility(GONE);
    }

    private void showDonenessView() {
        listItemDoneNess.setVisibility(VISIBLE);
    }

    private void hideDonenessView() {
        listItemDoneNess.setVisibility(GONE);
    }

    private void showPanSizeView() {
        listItemPanSize.setVisibility(VISIBLE);
    }

    private void hidePanSizeView() {
        listItemPanSize.setVisibility(GONE);
    }

    private void showFoodAmountView() {
        listItemFoodAmount.setVisibility(VISIBLE);
    }

    private void hideFoodAmountView() {
        listItemFoodAmount.setVisibility(GONE);
    }

    /**
     * Besides showing the row, this restores isFirstFavouriteSet when the wizard holds a single
     * step, so the mode dialog lists every cooking method again.
     */
    public void showEndEventView() {
        if (listItemDelayStart != null)
            listItemDelayStart.setVisibility(VISIBLE);

        if (mCreateFavoriteWizard.getCreationStepListCount() == 1) {
            isFirstFavouriteSet = true;
        }
    }

    public void hideEndEventView() {
        if (listItemDelayStart != null)
            listItemDelayStart.setVisibility(GONE);
    }

    /**
     * INVISIBLE rather than GONE keeps the button's space, so the step header layout does not
     * shift.
     */
    public void showDeleteStepButton(boolean show) {
        mButtonDeleteStep.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /**
     * The delete confirmation only appears while the wizard has more than one step. A single step
     * is never deleted from here.
     */
    @OnClick(R.id.favorite_step_delete_button)
    protected void onDeleteStepButtonClick() {
        try {
            if (mCreateFavoriteWizard.getCreationStepListCount() > 1) {
                displayDeleteStepAlert();

            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Called from the mode dialog's save while selectMode still holds the full cooking-method key.
     * The end event is reset to the mode's required default, and the row is hidden but the default
     * kept when that attribute is non-editable.
     */
    private void updateEndEvent() {

        if (checkAttributeExist("OvenUpperCavity_OpSetCookTimeCompleteAction", selectMode)) {
            showEndEventView();

            // Reads the default from the required map, so a mode that lists the attribute only as
            // optional or non-editable fails here.
            mSelectedEndEvent = mCapabilityDataHashMap.get(selectMode).getRequired().get("OvenUpperCavity_OpSetCookTimeCompleteAction").getmDefault();

            String key = mSelectedEndEvent;
            String endEvent = WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDateModelKey(), "OvenUpperCavity_OpSetCookTimeCompleteAction.EnumValues." + key + ".Label", key);
            listItemDelayStart.getTextValue().setText(endEvent);
            if (mCapabilityDataHashMap.containsKey(selectMode))
                if (mCapabilityDataHashMap.get(selectMode).getNonEditable() != null && mCapabilityDataHashMap.get(selectMode).getNonEditable().containsKey("OvenUpperCavity_OpSetCookTimeCompleteAction")) {
                    hideEndEventView();
                    return;
                }
            showEndEventView();
        } else hideEndEventView();
    }

    /**
     * Resets doneness to the mode's required default and shows its label. A non-editable or absent
     * doneness is stored as an empty string and the row is hidden.
     */
    private void updateDoneness() {
        if (checkAttributeExist("OvenUpperCavity_CycleSetDoneness", selectMode)) {
            showDonenessView();

            String defaultDoneness = mCapabilityDataHashMap.get(selectMode).getRequired().get("OvenUpperCavity_CycleSetDoneness").getmDefault();

            // The label on the line above is looked up under the DDM response id, while
            // getDisplayValues uses the data-model key.
            doneness = mCapabilityDataHashMap.get(selectMode).getRequired().get("OvenUpperCavity_CycleSetDoneness").getmDefault();

            String label = WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDdmResponse().getId(), "OvenUpperCavity_CycleSetDoneness.EnumValues." + defaultDoneness + ".Label", defaultDoneness);
            listItemDoneNess.getTextValue().setText(label);

            if (mCapabilityDataHashMap.containsKey(selectMode))
                if (mCapabilityDataHashMap.get(selectMode).getNonEditable() != null && mCapabilityDataHashMap.get(selectMode).getNonEditable().containsKey("OvenUpperCavity_CycleSetDoneness")) {
                    doneness = "";
                    hideDonenessView();
                    return;
                }
            showDonenessView();
        } else {
            doneness = "";
            hideDonenessView();
        }

    }

    /**
     * Resets cook time from the new mode. Exceptions are dropped, so a failed lookup leaves the
     * previous time in place.
     */
    private void updateCookTime() {
        try {
            if (checkAttributeExist("OvenUpperCavity_TimeSetCookTimeSet", selectMode)) {
                showCookingTimer();

                getCookTime();

                // The row is hidden for a non-editable cook time, but getCookTime has already
                // stored that fixed default in cookTime.
                if (mCapabilityDataHashMap.containsKey(selectMode))
                    if (mCapabilityDataHashMap.get(selectMode).getNonEditable() != null && mCapabilityDataHashMap.get(selectMode).getNonEditable().containsKey("OvenUpperCavity_TimeSetCookTimeSet")) {
                        hideCookingTimer();
                        return;
                    }
                showCookingTimer();
            } else {
                // A mode without cook time saves 0 seconds.
                cookTime = 0;
                hideCookingTimer();
            }
        } catch (Exception e) {
            e.getMessage();
        }

    }

    /**
     * Takes the default cook time in seconds from the non-editable entry first, then the optional
     * range, then the required entry. It stores the seconds in cookTime and shows them as HH:MM.
     */
    private void getCookTime() {
        Integer totalseconds = 0;

        boolean isResultNonEditable = mCapabilityDataHashMap.get(selectModeTemp).getNonEditable() != null && mCapabilityDataHashMap.get(selectModeTemp).getNonEditable().containsKey("OvenUpperCavity_TimeSetCookTimeSet");
        boolean isResultOptinal = mCapabilityDataHashMap.get(selectModeTemp).getOptional() != null && mCapabilityDataHashMap.get(selectModeTemp).getOptional().containsKey("OvenUpperCavity_TimeSetCookTimeSet");
        // A non-editable time also disables the row and shows it at half opacity. The other
        // branches undo that for the next mode.
        if (isResultNonEditable) {
            listItemTimer.setEnabled(false);
            listItemTimer.setAlpha(0.5f);
            totalseconds = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getNonEditable().get("OvenUpperCavity_TimeSetCookTimeSet").getmDefault());//Update default time

        } else if (isResultOptinal) {
            listItemTimer.setEnabled(true);
            listItemTimer.setAlpha(1f);
            totalseconds = mCapabilityDataHashMap.get(selectModeTemp).getOptional().get("OvenUpperCavity_TimeSetCookTimeSet").getRange().getmDefault();//Update default time
        } else {
            listItemTimer.setEnabled(true);
            listItemTimer.setAlpha(1f);
            totalseconds = Integer.parseInt(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_TimeSetCookTimeSet").getmDefault());//Update default time
        }
        try {
            cookTime = totalseconds;
            // Example: 5400 seconds gives 5400 / 3600 = 1 hour and (5400 / 60) % 60 = 30 minutes,
            // shown as "01:30".
            Integer hours = totalseconds / (MINUTES_TO_SEC);
            Integer minutes = (totalseconds / SIXTY) % SIXTY;
            hour = String.format("%02d", hours);
            mins = String.format("%02d", minutes);
        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
        listItemTimer.getTextValue().setText(hour + COLON + mins);
    }

    /**
     * Resets the temperature row to the new mode's default target temperature. A non-editable one
     * keeps the default but hides the row, and an absent one stores 0.
     */
    private void updateTemperature() {
        if (checkAttributeExist("OvenUpperCavity_CycleSetTargetTemp", selectMode)) {
            showTemperatureView();

            setTemperature();

            if (mCapabilityDataHashMap.containsKey(selectMode))
                if (mCapabilityDataHashMap.get(selectMode).getNonEditable() != null && mCapabilityDataHashMap.get(selectMode).getNonEditable().containsKey("OvenUpperCavity_CycleSetTargetTemp")) {
                    hideTemperatureView();
                    return;
                }
            showTemperatureView();
        } else {
            cookTemperature = 0;
            hideTemperatureView();
        }

    }

    /**
     * Shows the mode's default target temperature for a new favourite, looked up under attribute +
     * mode. It also stores the system default in cookTemperature.
     */
    private void setDefaultTemperature() {
        try {
            long defaultTemparature = 0;
            String key = (mSelectedModeAttr + selectMode);
            if (mCapabilityDataHashMap.containsKey(key) && mCapabilityDataHashMap.get(key).getRequired() != null && mCapabilityDataHashMap.get(key).getRequired().containsKey("OvenUpperCavity_CycleSetTargetTemp")) {
                defaultTemparature = mCapabilityDataHashMap.get(key).getRequired().get("OvenUpperCavity_CycleSetTargetTemp").getTempRange().getDefaultttemp();
                cookTemperature = (int) defaultTemparature;
            }
            if (defaultTemparature > 0) {
                tempUnits = getAppliance().getOvenUpperCavityDisplaySetTempUnits();
                if (tempUnits != null && tempUnits.contains("DegreesC")) {
                    defaultTemparature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, (int) defaultTemparature);
                } else {
                    defaultTemparature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, (int) defaultTemparature);
                }
                String decoratedTemperature = getResources().getString(R.string.degrees_format, defaultTemparature);
                listItemTemp.getTextValue().setText(decoratedTemperature);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Same as setDefaultTemperature, except that the capability key is selectMode itself, which
     * holds the full key during the mode dialog's save.
     */
    private void setTemperature() {
        try {
            long defaultTemparature = 0;
            if (mCapabilityDataHashMap.containsKey(selectMode))
                if (mCapabilityDataHashMap.get(selectMode).getRequired() != null && mCapabilityDataHashMap.get(selectMode).getRequired().containsKey("OvenUpperCavity_CycleSetTargetTemp")) {
                    defaultTemparature = mCapabilityDataHashMap.get(selectMode).getRequired().get("OvenUpperCavity_CycleSetTargetTemp").getTempRange().getDefaultttemp();
                    cookTemperature = (int) defaultTemparature;
                }
            if (defaultTemparature > 0) {
                tempUnits = getAppliance().getOvenUpperCavityDisplaySetTempUnits();
                if (tempUnits != null && tempUnits.contains("DegreesC")) {
                    defaultTemparature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, (int) defaultTemparature);
                } else {
                    defaultTemparature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, (int) defaultTemparature);
                }
                String decoratedTemperature = getResources().getString(R.string.degrees_format, defaultTemparature);
                listItemTemp.getTextValue().setText(decoratedTemperature);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Resets the probe target from the capability entry under selectModeTemp. An absent probe
     * target stores 0 and hides the row.
     */
    private void updateMeatProbeTargetTemp() {
        if (checkAttributeExist("OvenUpperCavity_CycleSetMeatProbeTargetTemp", selectModeTemp)) {
            showTemperatureMeatView();

            setMeatProbeTargetTemp();

            if (mCapabilityDataHashMap.containsKey(selectModeTemp))
                if (mCapabilityDataHashMap.get(selectModeTemp).getNonEditable() != null && mCapabilityDataHashMap.get(selectModeTemp).getNonEditable().containsKey("OvenUpperCavity_CycleSetMeatProbeTargetTemp")) {
                    hideTemperatureMeatView();
                    return;
                }
            showTemperatureMeatView();
        } else {
            CycleSetMeatProbeTargetTemp = 0;
            hideTemperatureMeatView();
        }

    }

    /**
     * Reads the default probe target in system units, stores it, and shows it converted to display
     * units.
     */
    private void setMeatProbeTargetTemp() {
        long defaultTemparature = 0;
        if (mCapabilityDataHashMap.get(selectModeTemp).getRequired() != null && mCapabilityDataHashMap.get(selectModeTemp).getRequired().containsKey("OvenUpperCavity_CycleSetMeatProbeTargetTemp")) {
            // Without a temperature range, the default comes from the attribute's plain default
            // string, parsed as a number.
            if (mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetMeatProbeTargetTemp").getTempRange() != null) {
                defaultTemparature = mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetMeatProbeTargetTemp").getTempRange().getDefaultttemp();
            } else {
                defaultTemparature = Long.parseLong(mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_CycleSetMeatProbeTargetTemp").getmDefault());
            }
            CycleSetMeatProbeTargetTemp = (int) defaultTemparature;
        }
        if (defaultTemparature > 0) {
            tempUnits = getAppliance().getOvenUpperCavityDisplaySetTempUnits();
            if (tempUnits != null && tempUnits.contains("DegreesC")) {
                defaultTemparature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.CELSIUS, (int) defaultTemparature);
            } else {
                defaultTemparature = TemperatureAppliance.getDisplayTempFromSystemTemp(TemperatureAppliance.TemperatureUnit.FAHRENHEIT, (int) defaultTemparature);
            }
            String decoratedTemperature = getResources().getString(R.string.degrees_format, defaultTemparature);
            listItemTempmeat.getTextValue().setText(decoratedTemperature);
        }

    }

    /**
     * Resets the food amount to the mode's required default and shows it followed by its units. A
     * non-editable amount keeps the default but hides the row, and an absent one stores an empty
     * string.
     */
    private void updateFoodAmount() {
        int defaultFoodAmount;
        if (checkAttributeExist("OvenUpperCavity_CycleSetAmount", selectMode)) {
            showFoodAmountView();

            defaultFoodAmount = mCapabilityDataHashMap.get(selectMode).getRequired().get("OvenUpperCavity_CycleSetAmount").getRange().getmDefault();

            String label = mCapabilityDataHashMap.get(selectMode).getRequired().get("OvenUpperCavity_CycleSetAmount").getDisplayUnits();

            foodAmount = String.valueOf(defaultFoodAmount);

            listItemFoodAmount.getTextValue().setText(String.valueOf(defaultFoodAmount) + " " + label);

            if (mCapabilityDataHashMap.containsKey(selectMode))
                if (mCapabilityDataHashMap.get(selectMode).getNonEditable() != null && mCapabilityDataHashMap.get(selectMode).getNonEditable().containsKey("OvenUpperCavity_CycleSetAmount")) {
                    hideFoodAmountView();
                    return;
                }
            showFoodAmountView();
        } else {
            foodAmount = "";
            hideFoodAmountView();
        }
    }

    /**
     * Resets the pan size to the mode's required default. A non-editable pan keeps the default but
     * hides the row, and an absent one stores an empty string.
     */
    private void updatePan() {

        if (checkAttributeExist("OvenUpperCavity_CycleSetPan", selectMode)) {
            showPanSizeView();
            String panDefault = mCapabilityDataHashMap.get(selectMode).getRequired().get("OvenUpperCavity_CycleSetPan").getmDefault();
            listItemPanSize.getTextValue().setText(panDefault);
            panSize = panDefault;
            if (mCapabilityDataHashMap.containsKey(selectMode))
                if (mCapabilityDataHashMap.get(selectMode).getNonEditable() != null && mCapabilityDataHashMap.get(selectMode).getNonEditable().containsKey("OvenUpperCavity_CycleSetPan")) {
                    hidePanSizeView();
                    return;
                }
            showPanSizeView();
        } else {
            panSize = "";
            hidePanSizeView();
        }

    }

    /**
     * Opens the three-wheel mode dialog: category, cycle, and sub-cycle. The wheels are filled
     * from the cooking-method maps, and the shared list fields and selectMode are set to the first
     * entry. Save then applies the highlighted cycle to the step.
     */
    private void showCookingModePicker() {
        try {
            final MaterialDialog materialDialog = new WHPMaterialDialogBuilder(activity).customView(R.layout.select_cooking_mode_picker, false).cancelable(true).autoDismiss(false).show();
            final View customView = materialDialog.getCustomView();
            final TextView cancelButton = (TextView) customView.findViewById(R.id.cancel_dialog_button);
            final TextView saveButton = ((TextView) customView.findViewById(R.id.save_dialog_button));
            cancelButton.setText(R.string.cancel);
            cancelButton.setVisibility(View.VISIBLE);
            InstrumentationCallbacks.setOnClickListenerCalled((cancelButton), new CreateCtoFavouriteViewCookingModeCancelClickListener(materialDialog));
            InstrumentationCallbacks.setOnClickListenerCalled((saveButton), new View.OnClickListener() {
                public void onClick(View view) {
                    // mSelectedModeDisplayName is the label that the wheel listeners last set.
                    listItemMode.setTextValue(mSelectedModeDisplayName);
                    // The update methods read the capability map with selectMode as the full
                    // cooking-method key. They must therefore run before the lines below shorten
                    // it to a raw value and attribute.
                    selectModeTemp = selectMode;
                    updateCookTime();
                    updateDoneness();
                    updateEndEvent();
                    updateTemperature();
                    updateMeatProbeTargetTemp();
                    updateFoodAmount();
                    updatePan();
                    // Keys that contain CycleSetCommonMode come from the manual list. Any other
                    // key is looked up in the assisted group chosen last.
                    if (selectMode.contains("CycleSetCommonMode")) {
                        if (selectMode.contains("Probe")) {
                            // Example: "OvenUpperCavity_CycleSetCommonModeProbeX" is stored as
                            // mode "X" with attribute "CycleSetCommonModeProbe".
                            selectMode = selectMode.replace("OvenUpperCavity_", "").replace("CycleSetCommonModeProbe", "");
                            mSelectedModeAttr = "CycleSetCommonModeProbe";
                        } else {
                            // Manual modes take the raw value and the attribute from their
                            // cooking-method entry. The replace call removes the prefix exactly as
                            // it is spelled.
                            AttributeVal mSetAttr = mSetOven.getCookingMethods().get(selectMode);
                            selectMode = mSetAttr.getValue();
                            mSelectedModeAttr = mSetAttr.getAttribute().replace("OvernUpperCavity_", "");
                        }
                    } else {
                        // Assisted modes are looked up in the group that assisstedSelectedKey
                        // names, which onCycleChanged or the category change set.
                        temp = mSetOven.getAssistedCooking();
                        AttributeVal mSetAttr = temp.get(assisstedSelectedKey).get(selectMode);
                        selectMode = mSetAttr.getValue();
                        mSelectedModeAttr = mSetAttr.getAttribute().replace("OvernUpperCavity_", "");
                    }
                    updateDataModel();
                    // After the first save in a favourite with several steps, later dialogs list
                    // only probe or only non-probe methods, matching the saved attribute.
                    if (mCreateFavoriteWizard.getCreationStepListCount() > 1)
                        isFirstFavouriteSet = false;
                    materialDialog.dismiss();
                }
            });
            final NumberPickerView cookModePickerCategories = (NumberPickerView) customView.findViewById(R.id.dialog_delay_cycle);
            cyclePickerItems = (NumberPickerView) customView.findViewById(R.id.dialog_delay_cycle1);
            cyclePickeritemTypes = (NumberPickerView) customView.findViewById(R.id.dialog_delay_cycle2);
            cookModePickerCategories.setMinValue(0);

            // Refers to the field array of categories. The local wheel variable on the line above
            // has the same name.
            if (this.cookModePickerCategories.length > 0) {
                cookModePickerCategories.setDisplayedValues(this.cookModePickerCategories);
                cookModePickerCategories.setValue(0);
            }
            final String[] cycleDisplayListArray;
            cyclePickerItems.setMinValue(0);

            cyclesList.clear();

            // getCycleList returns a new list, so the clear call above acts on the previous list
            // object.
            cyclesList = getCycleList();

            if (cyclesList.size() > 0) {
                cycleDisplayListArray = getCycleDisplayData(cyclesList);
                cyclePickerItems.setDisplayedValues(cycleDisplayListArray);
                cyclePickerItems.setValue(0);
                cyclePickerItems.setWrapSelectorWheel(false);
            }

            cyclePickeritemTypes.setMinValue(0);

            // The sub-cycle list starts as the same method keys as the cycle list. Its first key
            // picks the initial mode.
            if (cyclesList.size() > 0) {
                subCyclesList.clear();
                subCyclesList = getCycleList();
            }
            if (subCyclesList.size() > 0) {
                selectMode = subCyclesList.get(0);
                // When the first key is the Probe placeholder, the sub-cycle wheel lists the
                // stored probe cycles by label instead, and the first probe cycle becomes the
                // selection.
                if (selectMode.toLowerCase().contains("Probe".toLowerCase())) {
                    LinkedHashMap<String, AttributeVal> mProbeSet = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getProbeCycles();

                    subCyclesList.clear();
                    subCyclesList.addAll(mProbeSet.keySet());
                    if (subCyclesList != null && subCyclesList.size() > 0) {
                        selectMode = subCyclesList.get(0);
                        Iterator iterator = mProbeSet.keySet().iterator();
                        String key = null;
                        if (iterator.hasNext()) key = (String) iterator.next();
                        mSelectedModeValue = mProbeSet.get(key).getValue();
                        subCyclesDisplayList = getProbeCyclesDisplayData(mProbeSet);
                        cyclePickeritemTypes.setDisplayedValues(subCyclesDisplayList);
                        cyclePickeritemTypes.setValue(0);
                    }
                } else {
                    // Otherwise the first manual method's raw value is taken, and getCycleSubList
                    // builds the labels.
                    mSelectedModeValue = mSetOven.getCookingMethods().get(selectMode).getValue();
                    getCycleSubList();
                }
            }
            if (subCyclesDisplayList.length > 0) {

                mSelectedModeDisplayName = subCyclesDisplayList[0];
            }


            if (subCyclesList.size() > 0) {
                cyclePickeritemTypes.setDisplayedValues(subCyclesDisplayList);
                cyclePickeritemTypes.setValue(0);
                cyclePickeritemTypes.setWrapSelectorWheel(false);
            }

            cookModePickerCategories.setOnValueChangedListener(new CreateCtoFavouriteViewCookModeCategoryValueChangeListener(this));

            cyclePickerItems.setOnValueChangedListener(new CreateCtoFavouriteViewCycleValueChangeListener(this));

            cyclePickeritemTypes.setOnValueChangedListener(new CreateCtoFavouriteViewSubCycleValueChangeListener(this));

        } catch (Exception e) {
            Timber.e(e, e.getMessage());
        }
        // Runs after the try block and after the dialog is shown. It switches to manual mode and
        // sets the wheels again, which replaces the entries set above.
        setCookingModeValues();

    }

    /**
     * Builds subCyclesDisplayList from the cooking-method labels, filtered the same way
     * getCycleList filters keys. The filter tests the label for "probe", not the key.
     */
    private void getCycleSubList() {
        ArrayList<String> subCyclesList = new ArrayList<>();
        String[] subCyclesListDisplayName = getSubCycleDisplayData(mSetOven.getCookingMethods());

        // After the first saved step, the filter follows this step's own attribute.
        if (!isFirstFavouriteSet) {
            if (mSelectedModeAttr.contains("Probe")) {
                subCyclesList = getSubProbeNonProbeList(subCyclesListDisplayName, subCyclesList, true);

            } else {
                subCyclesList = getSubProbeNonProbeList(subCyclesListDisplayName, subCyclesList, false);

            }
            subCyclesDisplayList = subCyclesList.toArray(new String[subCyclesList.size()]);
        } else if (stepPosition == 0 && (stepPosition != 0 || mCreateFavoriteWizard.getCreationStepListCount() <= 1)) {
            // The condition reduces to the first step with at most one step in the wizard. That
            // case lists every label, including the Probe placeholder when not in auto mode.
            subCyclesDisplayList = getSubCycleDisplayData(mSetOven.getCookingMethods());
        } else {
            // A later step of a multi-step favourite follows step 0's attribute. A probe first
            // step keeps later steps on probe labels.
            if (mCreateFavoriteWizard.getInitViewData(0).selectModeAttr.contains("Probe")) {
                subCyclesList = getSubProbeNonProbeList(subCyclesListDisplayName, subCyclesList, true);

            } else {

                subCyclesList = getSubProbeNonProbeList(subCyclesListDisplayName, subCyclesList, false);

            }
            subCyclesDisplayList = subCyclesList.toArray(new String[subCyclesList.size()]);
        }
    }

    /**
     * Appends to the given list either the names containing "probe" in any case or the names
     * without it, and returns the same list.
     */
    private ArrayList<String> getSubProbeNonProbeList(String[] subCyclesListDisplayName, ArrayList<String> subCyclesList, boolean isProbe) {
        for (String name : subCyclesListDisplayName) {
            if (isProbe) {
                if (name.toLowerCase().contains("probe")) {
                    subCyclesList.add(name);
                }
            } else {
                if (!name.toLowerCase().contains("probe")) {
                    subCyclesList.add(name);
                }
            }
        }
        return subCyclesList;
    }

    /**
     * Returns a new list of cooking-method keys. It is filtered to probe or non-probe keys under
     * the same three conditions as getCycleSubList, but it tests keys instead of labels.
     */
    private ArrayList<String> getCycleList() {
        ArrayList<String> cyclesList = new ArrayList<>();
        if (!isFirstFavouriteSet) {
            if (mSelectedModeAttr.contains("Probe")) {
                cyclesList = getCycleProbeNonProbeList(cyclesList, true);
            } else
                cyclesList = getCycleProbeNonProbeList(cyclesList, false);
        } else if (stepPosition == 0 && (stepPosition != 0 || mCreateFavoriteWizard.getCreationStepListCount() <= 1)) {
            cyclesList.addAll(mSetOven.getCookingMethods().keySet());
        } else {
            if (mCreateFavoriteWizard.getInitViewData(0).selectModeAttr.contains("Probe")) {
                cyclesList = getCycleProbeNonProbeList(cyclesList, true);
            } else
                cyclesList = getCycleProbeNonProbeList(cyclesList, false);
        }
        return cyclesList;
    }

    /**
     * Walks a snapshot array of the cooking-method keys. Keys containing "probe" in any case go in
     * when isProbe is true, and the others go in when it is false.
     */
    private ArrayList<String> getCycleProbeNonProbeList(ArrayList<String> cyclesList, boolean isProbe) {

        for (Object key : mSetOven.getCookingMethods().keySet().toArray()) {
            if (isProbe) {
                if (key.toString().toLowerCase().contains("probe")) {
                    cyclesList.add(key.toString());
                }
            } else {
                if (!key.toString().toLowerCase().contains("probe")) {
                    cyclesList.add(key.toString());
                }
            }
        }
        return cyclesList;
    }

    /**
     * Returns the probe cycles' labels in map order, looked up under the DDM response id. Empty
     * labels are skipped, so positions can drift from the key list when a label is empty.
     */
    private String[] getProbeCyclesDisplayData(LinkedHashMap<String, AttributeVal> mCookCycleData) {
        ArrayList<String> probeCyclesArrayList = new ArrayList<>();
        if (mCookCycleData != null) {
            for (String key : mCookCycleData.keySet()) {
                mCookCycleData.get(key).getName();
                String cmsValue = mCookCycleData.get(key).getAttribute() + ".EnumValues." + mCookCycleData.get(key).getValue() + ".Label";
                cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDdmResponse().getId(), cmsValue, mCookCycleData.get(key).getValue());
                if (!TextUtils.isEmpty(cmsValue))
                    probeCyclesArrayList.add(WCloudUtils.getDisplayString(cmsValue));
            }
        }
        return probeCyclesArrayList.toArray(new String[probeCyclesArrayList.size()]);
    }


    /**
     * Returns labels for a cycle map. A null value marks the Probe placeholder, which is listed as
     * "Probe" only outside auto mode.
     */
    private String[] getSubCycleDisplayData(LinkedHashMap<String, AttributeVal> mCookCycleData) {
        ArrayList<String> subCyclesArrayList = new ArrayList<>();
        if (mCookCycleData != null) {
            for (String key : mCookCycleData.keySet()) { //Probe cycle Logic
                if (mCookCycleData.get(key) == null) {
                    if (!isAuto)
                        subCyclesArrayList.add("Probe");
                    continue;
                }
                mCookCycleData.get(key).getName();
                String cmsValue = mCookCycleData.get(key).getAttribute() + ".EnumValues." + mCookCycleData.get(key).getValue() + ".Label";
                cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDdmResponse().getId(), cmsValue, mCookCycleData.get(key).getValue());

                if (!TextUtils.isEmpty(cmsValue))
                    subCyclesArrayList.add(WCloudUtils.getDisplayString(cmsValue));
            }
        }
        return subCyclesArrayList.toArray(new String[subCyclesArrayList.size()]);
    }

    /**
     * Returns the key at a position in iteration order by walking the set. An index past the end
     * gives null.
     */
    private String getKeyFromIndex(int index, Set<String> stringSet) {
        int count = 0;
        String key = null;

        for (String returnKey : stringSet) {
            if (count == index) {
                return returnKey;
            }
            count++;
        }
        return key;

    }

    /**
     * Switches the mode dialog to manual cycles. It always clears isAuto first, so
     * getSubCycleDisplayData lists the Probe placeholder from here on.
     */
    private void setCookingModeValues() {
        isAuto = false;
        cyclesList.clear();

        cyclesList = getCycleList();

        if (subCyclesList.size() > 0) {
            selectMode = subCyclesList.get(0);
            // If the first entry is the Probe placeholder, the sub-cycle wheel lists probe cycles
            // and the method returns early. The cycle wheel keeps what it showed.
            if (selectMode.toLowerCase().contains("Probe".toLowerCase())) {
                LinkedHashMap<String, AttributeVal> mProbeSet = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getProbeCycles();

                subCyclesList.clear();
                subCyclesList.addAll(mProbeSet.keySet());
                if (subCyclesList != null && subCyclesList.size() > 0) {
                    selectMode = subCyclesList.get(0);
                    Iterator iterator = mProbeSet.keySet().iterator();
                    String key = null;
                    if (iterator.hasNext()) key = (String) iterator.next();
                    mSelectedModeValue = mProbeSet.get(key).getValue();
                    subCyclesDisplayList = getProbeCyclesDisplayData(mProbeSet);
                    cyclePickeritemTypes.setDisplayedValues(subCyclesDisplayList);
                    mSelectedModeDisplayName = subCyclesDisplayList[0];
                    cyclePickeritemTypes.setValue(0);
                }
                return;
            }

            // The sub-cycle list is rebuilt with the cycle keys, so indexes from the cycle wheel
            // line up with it in onCycleChanged.
            subCyclesList.clear();
            subCyclesList = getCycleList();

            getCycleSubList();

            mSelectedModeValue = mSetOven.getCookingMethods().get(selectMode).getValue();

            if (subCyclesDisplayList != null && subCyclesDisplayList.length > 0) {
                mSelectedModeDisplayName = subCyclesDisplayList[0];
                // In manual mode the method labels go on the cycle wheel and the sub-cycle wheel
                // shows one blank entry. The Probe placeholder fills the sub-cycle wheel later in
                // onCycleChanged.
                cyclePickerItems.setDisplayedValues(subCyclesDisplayList);
                cyclePickerItems.setValue(0);
                cyclePickeritemTypes.setDisplayedValues(new String[]{""});
            }
        }
    }

    /**
     * Looks up each cycle name's label under "OvenUpperCavity_CycleSet" + name + ".Label". The
     * assisted-group wheel uses this.
     */
    private String[] getCycleDisplayData(ArrayList<String> mCycleList) {
        ArrayList<String> cyclesArrayList = new ArrayList<>();
        for (int i = 0; i < mCycleList.size(); i++) {
            String key = "OvenUpperCavity_CycleSet" + mCycleList.get(i) + ".Label";
            String cmsValue = WCloudUtils.getCMSValueFromKey(getContext(), getAppliance().getDdmResponse().getId(), key, mCycleList.get(i));
            cyclesArrayList.add(WCloudUtils.getDisplayString(cmsValue));
        }
        return cyclesArrayList.toArray(new String[cyclesArrayList.size()]);
    }

    /**
     * Example: the second of three steps asks "... 2 ... 3?", with the two confirm strings around
     * the numbers. Confirming clears the step and passes it to the wizard's delete.
     */
    private void displayDeleteStepAlert() {
        String deleteStepMessage = getResources().getString(R.string.my_creation_delete_custom_are_you_sure) + " " + (stepPosition + 1) + " " + getResources().getString(R.string.my_creation_delete_custom_of) + " " + mCreateFavoriteWizard.getCreationStepListCount() + "?";
        new WHPMaterialDialogBuilder(activity)
                .title(R.string.delete_step)
                .content(deleteStepMessage)
                .negativeText(R.string.cancel)
                .positiveText(R.string.delete_cycle)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        dialog.dismiss();
                        deleteDataModel();
                    }
                })
                .show();
    }

    /**
     * Stores the seconds, saves the step and shows HH:MM. For example, 5400 gives 90 minutes, then
     * 90 % 60 = 30 and 90 / 60 = 1, so the text is "01:30".
     */
    private void setCookTime(int cookTimeSelected, TextView tv) {
        try {
            mSelectedCookTime = cookTimeSelected;

            cookTime = mSelectedCookTime;
            updateDataModel();
            if (cookTimeSelected == 0)
                tv.setText("00:00");
            else {
                int mHours = (cookTimeSelected / SIXTY);
                int mMins = (mHours % SIXTY);
                hour = String.format(Locale.getDefault(), "%02d", mHours / SIXTY);
                mins = String.format(Locale.getDefault(), "%02d", mMins);
                tv.setText(hour + COLON + mins);
            }
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Shows the mode's required end-event values by their labels. The list index maps the choice
     * back to the raw value kept in mSelectedEndEvent.
     */
    private void showEndEventOptions() {
        try {
            final ArrayList<String> cookTimeCompleteActions = mCapabilityDataHashMap.get(selectModeTemp).getRequired().get("OvenUpperCavity_OpSetCookTimeCompleteAction").getEnumeration();
            final ArrayList<String> disaplyCookTimeCompleteActions = getDisplayValues(cookTimeCompleteActions, "OvenUpperCavity_OpSetCookTimeCompleteAction");
            new WHPMaterialDialogBuilder(activity).title(getResources().getString(R.string.end_event))
                    .items(disaplyCookTimeCompleteActions)
                    .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {

                        @Override
                        public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence charSequence) {
                            try {
                                mSelectedEndEvent = cookTimeCompleteActions.get(which);
                                listItemDelayStart.getTextValue().setText((disaplyCookTimeCompleteActions.get(which)));
                                updateDataModel();
                            } catch (Exception e) {
                                Timber.e(TAG, e.getMessage());
                            }
                            return true;
                        }
                    })
                    .show();

        } catch (Exception e) {
            Timber.e(TAG, e.getMessage());
        }
    }

    /**
     * Resets every field and the step model to empty or zero values, resets three row texts, and
     * passes the cleared model to the wizard's deleteCycleList for this position.
     */
    private void deleteDataModel() {
        try {
            favoriteStepDataModel.selectMode = selectMode = getContext().getString(R.string.select_mode);
            favoriteStepDataModel.selectSubMode = selectSubMode = "";
            favoriteStepDataModel.cookTime = cookTime = 0;
            favoriteStepDataModel.cookTemperature = cookTemperature = 0;
            favoriteStepDataModel.delayTime = delayTime = 0;
            favoriteStepDataModel.selectModeAttr = mSelectedModeAttr = "";
            favoriteStepDataModel.selectedModeEndEvent = mSelectedEndEvent = "";
            favoriteStepDataModel.doneness = "";
            favoriteStepDataModel.panSize = "";
            favoriteStepDataModel.foodAmount = "";
            favoriteStepDataModel.CycleSetMeatProbeTargetTemp = CycleSetMeatProbeTargetTemp = 0;

            listItemMode.setTextValue(selectMode);
            listItemTimer.setTextValue("00:00");
            listItemTemp.setTextValue(getResources().getString(R.string.degrees_format, 450));

            // Fields must be cleared before the wizard receives the model, because the model
            // object is the one the wizard stored for this step.
            mCreateFavoriteWizard.deleteCycleList(favoriteStepDataModel, stepPosition);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    /**
     * Copies every editable field into the step model and stores it in the wizard at stepPosition.
     * Each picker selection, and the mode dialog's save, ends here.
     */
    private void updateDataModel() {

        try {
            favoriteStepDataModel.selectMode = selectMode;
            favoriteStepDataModel.selectSubMode = selectSubMode;
            favoriteStepDataModel.cookTime = cookTime;
            favoriteStepDataModel.cookTemperature = cookTemperature;
            favoriteStepDataModel.delayTime = delayTime;
            favoriteStepDataModel.selectModeAttr = mSelectedModeAttr;
            favoriteStepDataModel.selectedModeEndEvent = mSelectedEndEvent;
            favoriteStepDataModel.foodAmount = foodAmount;
            favoriteStepDataModel.panSize = panSize;
            favoriteStepDataModel.CycleSetMeatProbeTargetTemp = CycleSetMeatProbeTargetTemp;
            favoriteStepDataModel.doneness = doneness;

            mCreateFavoriteWizard.setCycleList(favoriteStepDataModel, stepPosition);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void onTargetTempClick(View v) {
                    try {
                        String[] values = getTargetTemperatures();

                        showPicker(values, getContext().getString(R.string.target_temp), listItemTempmeat.getTextValue(), 0);
                    } catch (Exception e) {
                        e.getMessage();
                    }
    }

    /**
     * Static entry points visible within the package. Each forwards to the private handler, so
     * separate listener classes can reach this view's private methods.
     */
    static void onCookingModeCancelClick(MaterialDialog materialDialog, View view) {
        materialDialog.dismiss();
    }

    static void onTargetTempClick(CreateCtoFavouriteView favouriteView, View v) {
        favouriteView.onTargetTempClick(v);
    }

    private void onFoodAmountClick(View v) {
                    showFoodAmountPicker();
    }

    static void onFoodAmountClick(CreateCtoFavouriteView favouriteView, View v) {
        favouriteView.onFoodAmountClick(v);
    }

    private void onPanSizeClick(View v) {
                    showPanPicker();
    }

    static void onPanSizeClick(CreateCtoFavouriteView favouriteView, View v) {
        favouriteView.onPanSizeClick(v);
    }

    private void onDonenessClick(View v) {
                    showDonenessPicker();
    }

    static void onDonenessClick(CreateCtoFavouriteView favouriteView, View v) {
        favouriteView.onDonenessClick(v);
    }

    /**
     * Rebuilds the minute wheel for the new hour index through CookingCtoModeFragment, using the
     * current minute bounds and strings of the cook-time dialog.
     */
    private void onDelayHourChanged(NumberPicker picker, int oldVal, int newVal) {
CookingCtoModeFragment.getDataHourPicker(newVal, minMins, maxMins, minuteArrayarrayString, mMinutePicker, delayTime, hourArrayarrayString);
    }

    static void onDelayHourChanged(CreateCtoFavouriteView favouriteView, NumberPicker picker, int oldVal, int newVal) {
        favouriteView.onDelayHourChanged(picker, oldVal, newVal);
    }

    /**
     * Category 1 lists assisted groups on the cycle wheel and the first group's cycles on the
     * sub-cycle wheel. Category 0 goes back to manual cycles through setCookingModeValues.
     */
    private void onCookModeCategoryChanged(NumberPickerView picker, int oldVal, int newVal) {
                if (newVal == 1) {
                    isAuto = true;

                    //Assissted cycle list fill
                    cyclesList.clear();
                    cyclesList.addAll(mSetOven.getAssistedCooking().keySet());

                    // Takes the first group in iteration order. Its cycles fill the sub-cycle
                    // list, and its key becomes assisstedSelectedKey for the save.
                    Iterator iter = mSetOven.getAssistedCooking().keySet().iterator();

                    String key = null;
                    if (iter.hasNext()) key = (String) iter.next();
                    subCyclesList.clear();
                    subCyclesList.addAll(mSetOven.getAssistedCooking().get(key).keySet());

                    if (cyclesList.size() > 0) {
                        cyclePickerItems.setDisplayedValues(getCycleDisplayData(cyclesList));
                        cyclePickerItems.setValue(0);
                    }
                    if (subCyclesList.size() > 0) {
                        subCyclesDisplayList = getSubCycleDisplayData(mSetOven.getAssistedCooking().get(key));
                        selectMode = subCyclesList.get(0);
                        // The first cycle of the first group becomes the pending selection, with
                        // its raw value and label.
                        mSelectedModeValue = mSetOven.getAssistedCooking().get(getKeyFromIndex(0, mSetOven.getAssistedCooking().keySet())).get(selectMode).getValue();
                        assisstedSelectedKey = getKeyFromIndex(0, mSetOven.getAssistedCooking().keySet());
                        mSetOven.getAssistedCooking().get(key).get(selectMode).getValue();
                        mSelectedModeDisplayName = subCyclesDisplayList[0];
                        cyclePickeritemTypes.setDisplayedValues(subCyclesDisplayList);
                        cyclePickeritemTypes.setValue(0);
                    }
                } else if (newVal == 0) {
                    setCookingModeValues();
                }
    }

    static void onCookModeCategoryChanged(CreateCtoFavouriteView favouriteView, NumberPickerView picker, int oldVal, int newVal) {
        favouriteView.onCookModeCategoryChanged(picker, oldVal, newVal);
    }

    /**
     * In assisted mode a cycle change loads the chosen group's cycles. In manual mode it selects
     * the method at that index and opens the probe list when that method is the Probe placeholder.
     */
    private void onCycleChanged(NumberPickerView picker, int oldVal, int newVal) {
                // The group is found by position through getKeyFromIndex, because the wheel only
                // reports an index.
                if (isAuto) {
                    subCyclesList.clear();
                    subCyclesList.addAll(mSetOven.getAssistedCooking().get(getKeyFromIndex(newVal, mSetOven.getAssistedCooking().keySet())).keySet());
                    subCyclesDisplayList = getSubCycleDisplayData(mSetOven.getAssistedCooking().get(getKeyFromIndex(newVal, mSetOven.getAssistedCooking().keySet())));
                    if (subCyclesList != null && subCyclesList.size() > 0) {
                        selectMode = subCyclesList.get(0);
                        mSelectedModeValue = mSetOven.getAssistedCooking().get(getKeyFromIndex(newVal, mSetOven.getAssistedCooking().keySet())).get(selectMode).getValue();
                        assisstedSelectedKey = getKeyFromIndex(newVal, mSetOven.getAssistedCooking().keySet());
                        mSelectedModeDisplayName = subCyclesDisplayList[0];
                        cyclePickeritemTypes.setDisplayedValues(subCyclesDisplayList);
                        cyclePickeritemTypes.setValue(0);
                    }
                } else {
                    subCyclesList.clear();
                    subCyclesList = getCycleList();
                    getCycleSubList();
                    // The list and the labels are rebuilt just above, so the wheel index picks the
                    // method key and its label from the same ordering.
                    selectMode = subCyclesList.get(newVal);
                    if (mSetOven.getCookingMethods().get(selectMode) != null)
                        mSelectedModeValue = mSetOven.getCookingMethods().get(selectMode).getValue();
                    mSelectedModeDisplayName = subCyclesDisplayList[newVal];
                    // The probe cycles are read only for the "Probe" mode.
                    LinkedHashMap<String, AttributeVal> mProbeSet = selectMode.equals("Probe")
                            ? getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getProbeCycles() : null;
                    // For the Probe placeholder, the sub-cycle wheel lists the stored probe cycles
                    // and the first one becomes the selection. Any other method leaves that wheel
                    // with one blank entry.
                    if (mProbeSet != null) {
                        subCyclesList.clear();
                        subCyclesList.addAll(mProbeSet.keySet());
                        if (subCyclesList != null && subCyclesList.size() > 0) {
                            selectMode = subCyclesList.get(0);
                            Iterator iterator = mProbeSet.keySet().iterator();
                            String key = null;
                            if (iterator.hasNext()) key = (String) iterator.next();
                            mSelectedModeValue = mProbeSet.get(key).getValue();
                            subCyclesDisplayList = getProbeCyclesDisplayData(mProbeSet);
                            cyclePickeritemTypes.setDisplayedValues(subCyclesDisplayList);
                            mSelectedModeDisplayName = subCyclesDisplayList[0];
                            cyclePickeritemTypes.setValue(0);
                        }
                    } else {
                        cyclePickeritemTypes.setDisplayedValues(new String[]{""});
                    }
                }
    }

    static void onCycleChanged(CreateCtoFavouriteView favouriteView, NumberPickerView picker, int oldVal, int newVal) {
        favouriteView.onCycleChanged(picker, oldVal, newVal);
    }

    /**
     * Picks the sub-cycle at the wheel index and looks up its raw value in the assisted group, the
     * probe cycles, or the manual methods, depending on mode and key.
     */
    private void onSubCycleChanged(NumberPickerView picker, int oldVal, int newVal) {
                selectMode = subCyclesList.get(newVal);

                if (isAuto) {
                    mSelectedModeValue = mSetOven.getAssistedCooking().get(assisstedSelectedKey).get(selectMode).getValue();
                } else {
                    // Keys containing "probe" in any case come from the stored probe set, which
                    // setupCtoCookingModes filled with the removed probe methods.
                    if (selectMode.toLowerCase().contains("Probe".toLowerCase())) {
                        mSelectedModeValue = getAppliance().getDdmResponse().getPersonality().getCapability().get(0).getOvenUpperCavity().getProbeCycles().get(selectMode).getValue();
                    } else
                        mSelectedModeValue = mSetOven.getCookingMethods().get(selectMode).getValue();
                }
                // The label is taken from the same index, so subCyclesDisplayList must have the
                // same order as subCyclesList.
                mSelectedModeDisplayName = subCyclesDisplayList[newVal];

    }

    static void onSubCycleChanged(CreateCtoFavouriteView favouriteView, NumberPickerView picker, int oldVal, int newVal) {
        favouriteView.onSubCycleChanged(picker, oldVal, newVal);
    }
}
