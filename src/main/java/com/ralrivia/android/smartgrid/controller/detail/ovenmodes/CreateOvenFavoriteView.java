/*
 * Builds the editor rows for one oven favorite step and keeps them in step with the step's
 * FavoriteStepDataModel from the wizard. initOnCreateView must run after construction. It stores
 * the wizard, the cavity and the cycle list, then creates the rows. Each row opens a dialog whose
 * choice reaches a static handler, through a small listener class, or an inline lambda. Each of
 * these writes the model and calls updateDataModel, which sets the mode attribute, passes the
 * model to the wizard and redraws the rows. The wizard can toggle the first-step and last-step
 * rows through the public show and hide methods.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.detail.OvenDetailFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.CookTimeCompleteActionAppliance;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * One step of an oven favorite in CreateFavoriteActivity: mode, cook time, temperature, the delay
 * start (first step only) and the end event (last step only). Every change is written to the
 * step's FavoriteStepDataModel and handed to the wizard with setCycleList.
 */
public class CreateOvenFavoriteView extends LinearLayout {

    /**
     * Type tags that tell the shared mode/temperature callback which field a selection sets.
     */
    private static final String TYPE_MODE = "mode";
    private static final String TYPE_TEMPERATURE = "temperature";
    /**
     * Upper bound of the delay hour picker; at this hour no further minutes are allowed.
     */
    private static final int MAX_DELAY_HOURS = 12;

    @InjectView(R.id.favorite_step_layout)
    protected ViewGroup mlistContainer;

    @InjectView(R.id.favorite_step_text_button)
    protected Button mButtonStepText;

    @InjectView(R.id.favorite_step_delete_button)
    protected Button mButtonDeleteStep;

    /**
     * Filled by InjectionUtils in the constructor, not by ButterKnife.
     */
    @Inject
    protected MercuryStore mMercuryStore;

    private int stepPosition;
    private CreateFavoriteWizard mCreateFavoriteWizard;
    private Activity activity;
    private OvenDetailFragment.SelectedOvenCavity mSelectedCavity;
    private Appliance mAppliance;
    private FavoriteStepDataModel favoriteStepDataModel;
    /**
     * Starts empty so the pickers can test isEmpty when the wizard supplies no cycle list.
     */
    private List<OvenUpperCavityCycles> mCycles = new ArrayList<>();

    private FavoriteCreateListItemView listItemMode;
    private FavoriteCreateListItemView listItemTimer;
    private FavoriteCreateListItemView listItemTemp;
    private FavoriteCreateListItemView listItemDelayStart;
    private FavoriteCreateListItemView listItemEndEvent;

    public CreateOvenFavoriteView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_create_favorite_step, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
        // Dependency injection runs after view binding and fills the @Inject field.
        InjectionUtils.injectClass(getContext(), this);
    }

    public void initOnCreateView(int stepPosition, CreateFavoriteWizard createFavoriteWizard, Activity activity,
                                 OvenDetailFragment.SelectedOvenCavity selectedCavity) {
        try {
            this.stepPosition = stepPosition;
            this.mCreateFavoriteWizard = createFavoriteWizard;
            this.activity = activity;
            this.mSelectedCavity = selectedCavity;
            mAppliance = createFavoriteWizard.getAppliance();
            // A null list from the wizard keeps the empty default instead of storing null.
            if (createFavoriteWizard.getOvenUpperCavityCyclesList() != null) {
                mCycles = createFavoriteWizard.getOvenUpperCavityCyclesList();
            }
            favoriteStepDataModel = createFavoriteWizard.getInitViewData(stepPosition);
            initView();
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void initView() {
        listItemMode = addRow(R.string.mode, v -> showModePicker());
        listItemTimer = addRow(R.string.cook_time, v -> showCookTimePicker());
        listItemTemp = addRow(R.string.temperature_title, v -> showTemperaturePicker());
        listItemDelayStart = addRow(R.string.delay_start, v -> showDelayTimePicker());
        listItemEndEvent = addRow(R.string.end_event, v -> showEndEventPicker());
        // Delay start applies to the first step only; on later steps the row stays hidden until
        // showDelayTimeView.
        if (stepPosition != 0) {
            listItemDelayStart.setVisibility(GONE);
        }
        // The delete button shows only when there is more than one step.
        showDeleteStepButton(mCreateFavoriteWizard.getCreationStepListCount() > 1);
        updateRows();
    }

    private FavoriteCreateListItemView addRow(int titleId, View.OnClickListener listener) {
        FavoriteCreateListItemView row = new FavoriteCreateListItemView(getContext());
        row.setTextTitle(titleId);
        InstrumentationCallbacks.setOnClickListenerCalled(row, listener);
        mlistContainer.addView(row);
        return row;
    }

    private String getCavityKey() {
        // Any cavity other than the top one maps to the lower cavity key.
        return mSelectedCavity == OvenDetailFragment.SelectedOvenCavity.SELECTED_OVEN_CAVITY_TOP
                ? "OvenUpperCavity" : "OvenLowerCavity";
    }

    /**
     * Picks the cycle-set attribute by substring. A mode name containing EasyConvectFood or
     * FrozenBakeFood gets its own set; anything else, null included, gets the common set.
     */
    private String getModeAttribute(String mode) {
        if (mode != null) {
            if (mode.contains("EasyConvectFood")) {
                return "CycleSetEasyConvectFood";
            } else if (mode.contains("FrozenBakeFood")) {
                return "CycleSetFrozenBakeFood";
            }
        }
        return "CycleSetCommonMode";
    }

    private String getModeDisplayName(String mode) {
        if (mode == null || mode.isEmpty()) {
            return getContext().getString(R.string.select_mode);
        }
        // Builds the CMS key from cavity, attribute and mode. For example, the top cavity with a
        // common mode M gives OvenUpperCavity_CycleSetCommonMode.EnumValues.M.Label, and the mode
        // itself is passed along with the key.
        String key = getCavityKey() + "_" + getModeAttribute(mode) + ".EnumValues." + mode + ".Label";
        return WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getContext(),
                mAppliance != null ? mAppliance.getDateModelKey() : null, key, mode));
    }

    /**
     * Linear search of mCycles by name. It returns null when no cycle matches or no mode is
     * selected, and callers fall back on that.
     */
    private OvenUpperCavityCycles getSelectedCycle() {
        for (OvenUpperCavityCycles cycle : mCycles) {
            if (cycle.getCycleName() != null && cycle.getCycleName().equals(favoriteStepDataModel.selectMode)) {
                return cycle;
            }
        }
        return null;
    }

    private TemperatureAppliance.TemperatureUnit getTemperatureUnit() {
        String units = mAppliance != null ? mAppliance.getOvenDisplaySetTempUnits() : null;
        // Only a DegreesF setting, in any letter case, gives Fahrenheit; null or any other value
        // gives Celsius.
        return units != null && units.equalsIgnoreCase("DegreesF")
                ? TemperatureAppliance.TemperatureUnit.FAHRENHEIT : TemperatureAppliance.TemperatureUnit.CELSIUS;
    }

    private void updateRows() {
        listItemMode.setTextValue(getModeDisplayName(favoriteStepDataModel.selectMode));
        listItemTimer.setTextValue(CookingModeFragment.formatDuration(favoriteStepDataModel.cookTime));
        // The stored temperature is in system units. It is converted for display and rounded with
        // getRoundOfFifth, matching the picker's steps of 5.
        int displayTemp = WCloudUtils.getRoundOfFifth(TemperatureAppliance.getDisplayTempFromSystemTemp(
                getTemperatureUnit(), favoriteStepDataModel.cookTemperature));
        listItemTemp.setTextValue(getContext().getString(R.string.degrees_format, displayTemp));
        listItemDelayStart.setTextValue(CookingModeFragment.formatDuration(favoriteStepDataModel.delayTime));
        // A null end event shows blank.
        listItemEndEvent.setTextValue(favoriteStepDataModel.selectedModeEndEvent == null ? ""
                : CookTimeCompleteActionAppliance.CookTimeCompleteActionType.getDisplayName(
                favoriteStepDataModel.selectedModeEndEvent, mAppliance, getContext()));
        // The end event needs a cook time and shows on the last step only.
        boolean lastStep = stepPosition >= mCreateFavoriteWizard.getCreationStepListCount() - 1;
        // With 3 steps only index 2 passes the lastStep test, and even then only if cookTime is
        // above 0.
        listItemEndEvent.setVisibility(lastStep && favoriteStepDataModel.cookTime > 0 ? VISIBLE : GONE);
    }

    private void updateDataModel() {
        try {
            // The attribute is recomputed on every push so it always follows the current mode.
            favoriteStepDataModel.selectModeAttr = getModeAttribute(favoriteStepDataModel.selectMode);
            mCreateFavoriteWizard.setCycleList(favoriteStepDataModel, stepPosition);
        } catch (Exception e) {
            e.getMessage();
        }
        // The rows are redrawn even when the wizard call throws.
        updateRows();
    }

    /**
     * Updates the index used by later pushes, deletes and the last-step test. The label shows the
     * one-based number, e.g. position 0 of 2 steps shows 1 and 2.
     */
    public void setStepText(int position) {
        stepPosition = position;
        mButtonStepText.setText(getContext().getString(R.string.step_) + " " + (position + 1) + " "
                + getContext().getString(R.string.step_of) + " " + mCreateFavoriteWizard.getCreationStepListCount());
    }

    public void hideEndEventView() {
        // Null checks guard calls made before initView has created the rows.
        if (listItemEndEvent != null) {
            listItemEndEvent.setVisibility(GONE);
        }
    }

    public void showEndEventView() {
        // Follows the same rule as updateRows: no end event without a cook time.
        if (listItemEndEvent != null && favoriteStepDataModel.cookTime > 0) {
            listItemEndEvent.setVisibility(VISIBLE);
        }
    }

    public void showDelayTimeView() {
        if (listItemDelayStart != null) {
            listItemDelayStart.setVisibility(VISIBLE);
        }
    }

    /** Refreshes the cook time row from the step's data. */
    public void updateCookTimeValues() {
        if (listItemTimer != null) {
            listItemTimer.setTextValue(CookingModeFragment.formatDuration(favoriteStepDataModel.cookTime));
        }
    }

    /** Only the last step carries an end event; earlier steps go back to turning off. */
    public void clearEndEventValue() {
        // Stores the TURN_OFF name, pushes the model and then hides the row.
        favoriteStepDataModel.selectedModeEndEvent =
                CookTimeCompleteActionAppliance.CookTimeCompleteActionType.TURN_OFF.getName();
        updateDataModel();
        hideEndEventView();
    }

    public void showDeleteStepButton(boolean show) {
        // INVISIBLE rather than GONE, so hiding keeps the layout's spacing.
        mButtonDeleteStep.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    @OnClick(R.id.favorite_step_delete_button)
    protected void onDeleteStepButtonClick() {
        try {
            // Passes this step's model and current index to the wizard for removal.
            mCreateFavoriteWizard.deleteCycleList(favoriteStepDataModel, stepPosition);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    // ----- pickers -----

    private void showModePicker() {
        if (mCycles.isEmpty()) {
            return;
        }
        // values and labels are parallel arrays: the dialog shows the labels, and the callback
        // maps the picked index back to the raw cycle name in values.
        String[] values = new String[mCycles.size()];
        String[] labels = new String[mCycles.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = mCycles.get(i).getCycleName();
            labels[i] = getModeDisplayName(values[i]);
        }
        new WHPMaterialDialogBuilder(activity)
                .title(R.string.mode)
                .items(labels)
                .itemsCallbackSingleChoice(-1, new CreateOvenFavoriteViewModeOrTemperatureSingleChoiceCallback(this, TYPE_MODE, listItemMode.getTextValue(), values))
                .show();
    }

    private void showTemperaturePicker() {
        OvenUpperCavityCycles cycle = getSelectedCycle();
        // Without a selected cycle there are no temperature limits, so the picker does not open.
        if (cycle == null) {
            return;
        }
        TemperatureAppliance.TemperatureUnit unit = getTemperatureUnit();
        // The cycle limits are converted to display units and rounded the same way as the row
        // value.
        int min = WCloudUtils.getRoundOfFifth(TemperatureAppliance.getDisplayTempFromSystemTemp(unit, cycle.getConfigCavity_SetTempMin()));
        int max = WCloudUtils.getRoundOfFifth(TemperatureAppliance.getDisplayTempFromSystemTemp(unit, cycle.getConfigCavity_SetTempMax()));
        List<String> values = new ArrayList<>();
        // Steps by 5 from min to max inclusive, e.g. min 170 and max 180 give 170, 175 and 180.
        for (int t = min; t <= max; t += 5) {
            values.add(String.valueOf(t));
        }
        // The list is empty when min is above max after rounding, and the dialog then stays
        // closed.
        if (values.isEmpty()) {
            return;
        }
        String[] labels = new String[values.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = getContext().getString(R.string.degrees_format, Integer.parseInt(values.get(i)));
        }
        // The callback receives the raw numbers, not the formatted labels, so it can parse them
        // back.
        new WHPMaterialDialogBuilder(activity)
                .title(R.string.temperature_title)
                .items(labels)
                .itemsCallbackSingleChoice(-1, new CreateOvenFavoriteViewModeOrTemperatureSingleChoiceCallback(this, TYPE_TEMPERATURE,
                        listItemTemp.getTextValue(), values.toArray(new String[0])))
                .show();
    }

    private void showCookTimePicker() {
        OvenUpperCavityCycles cycle = getSelectedCycle();
        // The cycle's maximum cook time in seconds caps the hour picker. It falls back to 12 hours
        // when there is no cycle or no positive maximum. For example, 5400 seconds gives maxHours
        // 1.
        int maxSeconds = cycle != null && cycle.getConfigTime_SetCookTimeMax() > 0
                ? cycle.getConfigTime_SetCookTimeMax() : 12 * 3600;
        final int maxHours = maxSeconds / 3600;
        MaterialDialog dialog = new WHPMaterialDialogBuilder(activity)
                .title(R.string.cooking_time)
                .customView(R.layout.dialog_cook_time_picker, false)
                .build();
        NumberPickerView hourPicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_hour_picker);
        NumberPickerView minutePicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_minute_picker);
        hourPicker.setDisplayedValues(CookingModeFragment.getNumberArray(0, maxHours));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(maxHours);
        // cookTime is in seconds; the hours are clamped so a longer stored time fits the picker.
        hourPicker.setValue(Math.min(favoriteStepDataModel.cookTime / 3600, maxHours));
        minutePicker.setDisplayedValues(CookingModeFragment.getNumberArray(0, 59));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue((favoriteStepDataModel.cookTime % 3600) / 60);
        // Calling the hour handler once with the current hour applies the minute cap before the
        // user touches the picker. The listener set next repeats it on each change.
        onCookTimeHourChanged(this, hourPicker, minutePicker, hourPicker,
                hourPicker.getValue(), hourPicker.getValue());
        hourPicker.setOnValueChangedListener(new CreateOvenFavoriteViewCookTimeHourValueChangeListener(this, hourPicker, minutePicker));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_button), v -> {
            // Seconds are not kept: 1 hour 30 minutes stores 5400.
            favoriteStepDataModel.cookTime = hourPicker.getValue() * 3600 + minutePicker.getValue() * 60;
            updateDataModel();
            dialog.dismiss();
        });
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button), v -> dialog.dismiss());
        dialog.show();
    }

    private void showDelayTimePicker() {
        MaterialDialog dialog = new WHPMaterialDialogBuilder(activity)
                .title(R.string.delay_start)
                .customView(R.layout.dialog_cook_time_picker, false)
                .build();
        NumberPickerView hourPicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_hour_picker);
        NumberPickerView minutePicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_minute_picker);
        hourPicker.setDisplayedValues(CookingModeFragment.getNumberArray(0, MAX_DELAY_HOURS));
        hourPicker.setMinValue(0);
        hourPicker.setMaxValue(MAX_DELAY_HOURS);
        // delayTime is split the same way into hours and minutes and clamped to 12 hours.
        hourPicker.setValue(Math.min(favoriteStepDataModel.delayTime / 3600, MAX_DELAY_HOURS));
        minutePicker.setDisplayedValues(CookingModeFragment.getNumberArray(0, 59));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(59);
        minutePicker.setValue((favoriteStepDataModel.delayTime % 3600) / 60);
        // Applied once so that a stored 12-hour delay opens with the minutes already capped at 0.
        onDelayHourChanged(this, minutePicker, hourPicker,
                hourPicker.getValue(), hourPicker.getValue());
        hourPicker.setOnValueChangedListener(new CreateOvenFavoriteViewDelayHourValueChangeListener(this, minutePicker));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_button), v -> {
            // delayTime is in seconds, e.g. 2 hours 15 minutes stores 8100.
            favoriteStepDataModel.delayTime = hourPicker.getValue() * 3600 + minutePicker.getValue() * 60;
            updateDataModel();
            dialog.dismiss();
        });
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button), v -> dialog.dismiss());
        dialog.show();
    }

    private void showEndEventPicker() {
        // Offers these three end actions in this order. values keeps the action names stored in
        // the model, and labels their display text.
        CookTimeCompleteActionAppliance.CookTimeCompleteActionType[] types = {
                CookTimeCompleteActionAppliance.CookTimeCompleteActionType.TURN_OFF,
                CookTimeCompleteActionAppliance.CookTimeCompleteActionType.KEEP_WARM,
                CookTimeCompleteActionAppliance.CookTimeCompleteActionType.STAY_ON};
        String[] values = new String[types.length];
        String[] labels = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            values[i] = types[i].getName();
            labels[i] = CookTimeCompleteActionAppliance.CookTimeCompleteActionType.getDisplayName(values[i], mAppliance, getContext());
        }
        new WHPMaterialDialogBuilder(activity)
                .title(R.string.end_event)
                .items(labels)
                .itemsCallbackSingleChoice(-1, new CreateOvenFavoriteViewEndEventSingleChoiceCallback(this, values, labels))
                .show();
    }

    // ----- handlers reached through the listener classes -----

    static boolean onModeOrTemperatureChosen(CreateOvenFavoriteView view, String type, TextView textView,
            String[] values, MaterialDialog dialog, View itemView, int which, CharSequence text) {
        // An index outside values leaves the model unchanged and returns false.
        if (which < 0 || which >= values.length) {
            return false;
        }
        if (TYPE_MODE.equals(type)) {
            // When the name matches a cycle, a new mode resets the temperature to that cycle's
            // default and the cook time to its minimum.
            view.favoriteStepDataModel.selectMode = values[which];
            OvenUpperCavityCycles cycle = view.getSelectedCycle();
            if (cycle != null) {
                view.favoriteStepDataModel.cookTemperature = cycle.getConfigCavity_SetTempDefault();
                view.favoriteStepDataModel.cookTime = cycle.getConfigTime_SetCookTimeMin();
            }
        } else if (TYPE_TEMPERATURE.equals(type)) {
            // The displayed number is converted back to system units before it is stored.
            view.favoriteStepDataModel.cookTemperature = TemperatureAppliance.getSystemTempFromDisplayTemp(
                    Integer.parseInt(values[which]), view.getTemperatureUnit());
        }
        // The row text is set at once, and updateDataModel then redraws every row from the model
        // anyway.
        textView.setText(text);
        view.updateDataModel();
        return true;
    }

    /** In the cycle's last hour only minutes up to its maximum cook time are offered. */
    static void onCookTimeHourChanged(CreateOvenFavoriteView view, NumberPickerView hourPicker,
            NumberPickerView minutePicker, NumberPickerView picker, int oldVal, int newVal) {
        // Minutes are capped by what remains of the cycle's maximum in the chosen hour. With a
        // maximum of 5400 seconds, hour 0 leaves 90 minutes, capped to 59; hour 1 leaves 30; hour
        // 2 goes negative and is raised to 0.
        OvenUpperCavityCycles cycle = view.getSelectedCycle();
        int max = 59;
        if (cycle != null && cycle.getConfigTime_SetCookTimeMax() > 0) {
            max = Math.max(0, Math.min(59, (cycle.getConfigTime_SetCookTimeMax() - newVal * 3600) / 60));
        }
        // The value is lowered to the cap before the range is shrunk.
        if (minutePicker.getValue() > max) {
            minutePicker.setValue(max);
        }
        minutePicker.setMaxValue(max);
    }

    /** At the longest delay no further minutes are offered. */
    static void onDelayHourChanged(CreateOvenFavoriteView view, NumberPickerView minutePicker,
            NumberPickerView picker, int oldVal, int newVal) {
        // At hour 12 the cap is 0, so the longest delay is 12:00; below that hour all 59 minutes
        // are allowed.
        int max = newVal >= MAX_DELAY_HOURS ? 0 : 59;
        if (minutePicker.getValue() > max) {
            minutePicker.setValue(max);
        }
        minutePicker.setMaxValue(max);
    }

    /**
     * Bounds-checked like the mode handler. A valid pick stores the action name, shows its label
     * and pushes the model.
     */
    static boolean onEndEventChosen(CreateOvenFavoriteView view, String[] values, String[] labels,
            MaterialDialog dialog, View itemView, int which, CharSequence text) {
        if (which < 0 || which >= values.length) {
            return false;
        }
        view.favoriteStepDataModel.selectedModeEndEvent = values[which];
        view.listItemEndEvent.setTextValue(labels[which]);
        view.updateDataModel();
        return true;
    }
}
