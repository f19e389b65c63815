/*
 * Builds the editor rows for one microwave favorite step and keeps them in step with a
 * FavoriteStepDataModel taken from the wizard. initOnCreateView must run after construction. It
 * stores the wizard, fills the label-to-key mode map from the appliance and sets a default mode
 * and power level. It then builds the rows and pushes the model once. Each row opens a dialog.
 * Every accepted choice writes the model and calls updateDataModel, which hands the model to the
 * wizard at stepPosition and redraws all four rows from it.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataModel;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One step of a microwave favorite in CreateFavoriteActivity: mode (an "Mwo" mode attribute),
 * cook time, power level and portion. Every change is written to the step's
 * FavoriteStepDataModel and handed to the wizard with setCycleList.
 */
public class CreateMicrowaveFavoriteView extends LinearLayout {

    /**
     * Picker caps: cook time minutes run from 0 to 99, and these are also the upper ends of the
     * power and portion lists.
     */
    private static final int MAX_COOK_MINUTES = 99;
    private static final int MAX_POWER_LEVEL = 10;
    private static final int MAX_PORTION = 4;

    @InjectView(R.id.favorite_step_layout)
    protected ViewGroup mlistContainer;

    @InjectView(R.id.favorite_step_text_button)
    protected Button mButtonStepText;

    @InjectView(R.id.favorite_step_delete_button)
    protected Button mButtonDeleteStep;

    private int stepPosition;
    private CreateFavoriteWizard mCreateFavoriteWizard;
    private Activity activity;
    private Appliance mAppliance;
    private FavoriteStepDataModel favoriteStepDataModel;
    /** Display label to mode attribute key, sorted by label. */
    private final Map<String, String> mModes = new TreeMap<>();

    private FavoriteCreateListItemView listItemMode;
    private FavoriteCreateListItemView listItemTimer;
    private FavoriteCreateListItemView listItemPower;
    private FavoriteCreateListItemView listItemPortion;

    public CreateMicrowaveFavoriteView(Context context) {
        super(context);
        // The step layout is inflated into this view itself, so the ButterKnife bindings find its
        // buttons and container.
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_create_favorite_step, this);
        // ButterKnife binding is skipped in the layout editor's edit mode.
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    public void initOnCreateView(int stepPosition, CreateFavoriteWizard createFavoriteWizard, Activity activity) {
        try {
            this.stepPosition = stepPosition;
            this.mCreateFavoriteWizard = createFavoriteWizard;
            this.activity = activity;
            mAppliance = createFavoriteWizard.getAppliance();
            favoriteStepDataModel = createFavoriteWizard.getInitViewData(stepPosition);
            // Copying into the TreeMap orders the entries by label; a null result leaves the map
            // empty.
            Map<String, String> modes = mAppliance.getMicrowaveAllFavoriteCycleDisplayNameWithMWO(getContext());
            if (modes != null) {
                mModes.putAll(modes);
            }
            // With no saved mode and at least one mode available, the key stored under the
            // alphabetically first label becomes the default.
            if ((favoriteStepDataModel.selectMode == null || favoriteStepDataModel.selectMode.isEmpty()) && !mModes.isEmpty()) {
                setMode(mModes.values().iterator().next());
            }
            // A power level of 0 is read as unset and replaced by the maximum of 10.
            if (favoriteStepDataModel.power_level == 0) {
                favoriteStepDataModel.power_level = MAX_POWER_LEVEL;
            }
            initView();
            // Pushing once here makes the wizard hold the defaults even if the user changes
            // nothing.
            updateDataModel();
        } catch (Exception e) {
            // Any exception during setup ends it here without reaching the caller, so later rows
            // may not be built.
            e.getMessage();
        }
    }

    private void initView() {
        // Rows are appended to mlistContainer in this order, and each click opens the matching
        // dialog.
        listItemMode = addRow(R.string.mode, v -> showModePicker());
        listItemTimer = addRow(R.string.cook_time, v -> showCookTimePicker());
        listItemPower = addRow(R.string.power_level, v -> showNumberList(R.string.power_level, MAX_POWER_LEVEL, true));
        listItemPortion = addRow(R.string.portion, v -> showNumberList(R.string.portion, MAX_PORTION, false));
        updateRows();
    }

    /**
     * Creates a titled row, attaches its click listener through InstrumentationCallbacks and
     * appends it to the container.
     */
    private FavoriteCreateListItemView addRow(int titleId, View.OnClickListener listener) {
        FavoriteCreateListItemView row = new FavoriteCreateListItemView(getContext());
        row.setTextTitle(titleId);
        InstrumentationCallbacks.setOnClickListenerCalled(row, listener);
        mlistContainer.addView(row);
        return row;
    }

    /** The mode is the attribute key; its value (the sub-mode) is the attribute's default. */
    private void setMode(String key) {
        favoriteStepDataModel.selectMode = key;
        // The sub-mode is the attribute's default if it has one, else its first enum key. It stays
        // "1" when the key is missing from the appliance's cycle map or the attribute has neither.
        String subMode = "1";
        ApplianceDataModel.Attribute attribute = mAppliance.getMicrowaveAllCycleDisplayNameWithMWO().get(key);
        if (attribute != null) {
            if (attribute.getDefault() != null) {
                subMode = attribute.getDefault();
            } else if (attribute.getEnumValues() != null && !attribute.getEnumValues().isEmpty()) {
                subMode = attribute.getEnumValues().keySet().iterator().next();
            }
        }
        favoriteStepDataModel.selectSubMode = subMode;
    }

    /**
     * Reverse lookup over mModes that returns the label whose value equals the key. An unknown
     * non-empty key is shown as itself, and a null or empty key shows the select-mode prompt.
     */
    private String getModeLabel(String key) {
        for (Map.Entry<String, String> entry : mModes.entrySet()) {
            if (entry.getValue().equals(key)) {
                return entry.getKey();
            }
        }
        return key == null || key.isEmpty() ? getContext().getString(R.string.select_mode) : key;
    }

    private void updateRows() {
        listItemMode.setTextValue(getModeLabel(favoriteStepDataModel.selectMode));
        // cookTime is in seconds and is shown as minutes:seconds, e.g. 125 gives "02:05". Past 99
        // minutes the first field simply grows wider.
        listItemTimer.setTextValue(String.format("%02d:%02d", favoriteStepDataModel.cookTime / 60, favoriteStepDataModel.cookTime % 60));
        listItemPower.setTextValue(String.valueOf(favoriteStepDataModel.power_level));
        // A portion of 0 means none has been chosen, and the row shows blank.
        listItemPortion.setTextValue(favoriteStepDataModel.portion > 0 ? String.valueOf(favoriteStepDataModel.portion) : "");
    }

    private void updateDataModel() {
        try {
            // The rows are redrawn after the push even if the wizard throws.
            mCreateFavoriteWizard.setCycleList(favoriteStepDataModel, stepPosition);
        } catch (Exception e) {
            e.getMessage();
        }
        updateRows();
    }

    /**
     * Stores the new index so later pushes and deletes use it. The label shows the one-based
     * number with the wizard's step count, e.g. position 1 of 3 steps shows 2 and 3.
     */
    public void setStepText(int position) {
        stepPosition = position;
        mButtonStepText.setText(getContext().getString(R.string.step_) + " " + (position + 1) + " "
                + getContext().getString(R.string.step_of) + " " + mCreateFavoriteWizard.getCreationStepListCount());
    }

    public void setDeleteStepVisibility(int visibility) {
        mButtonDeleteStep.setVisibility(visibility);
    }

    @OnClick(R.id.favorite_step_delete_button)
    protected void onDeleteStepButtonClick() {
        try {
            // Passes this step's model and current index to the wizard.
            mCreateFavoriteWizard.deleteCycleList(favoriteStepDataModel, stepPosition);
        } catch (Exception e) {
            e.getMessage();
        }
    }

    private void showModePicker() {
        if (mModes.isEmpty()) {
            return;
        }
        // keys comes from values() of the same TreeMap whose keySet() supplies the labels, so
        // index which maps a picked label to its key.
        final List<String> keys = new ArrayList<>(mModes.values());
        new WHPMaterialDialogBuilder(activity)
                .title(R.string.mode)
                .items(mModes.keySet().toArray(new String[0]))
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        setMode(keys.get(which));
                        updateDataModel();
                        return true;
                    }
                })
                .show();
    }

    private void showCookTimePicker() {
        MaterialDialog dialog = new WHPMaterialDialogBuilder(activity)
                .title(R.string.cooking_time)
                .customView(R.layout.dialog_cook_time_picker, false)
                .build();
        // The layout's hour and minute pickers are reused here as minutes and seconds.
        NumberPickerView minutePicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_hour_picker);
        NumberPickerView secondPicker = (NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_minute_picker);
        minutePicker.setDisplayedValues(CookingModeFragment.getNumberArray(0, MAX_COOK_MINUTES));
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(MAX_COOK_MINUTES);
        // Clamping to 99 keeps a longer stored time inside the picker range.
        minutePicker.setValue(Math.min(favoriteStepDataModel.cookTime / 60, MAX_COOK_MINUTES));
        secondPicker.setDisplayedValues(CookingModeFragment.getNumberArray(0, 59));
        secondPicker.setMinValue(0);
        secondPicker.setMaxValue(59);
        secondPicker.setValue(favoriteStepDataModel.cookTime % 60);
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_set_button), v -> {
            // The total is stored in seconds, e.g. 3 minutes and 30 seconds store 210.
            favoriteStepDataModel.cookTime = minutePicker.getValue() * 60 + secondPicker.getValue();
            updateDataModel();
            dialog.dismiss();
        });
        // Cancel closes the dialog and leaves the model untouched.
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.dialog_cancel_button), v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * One list dialog serves both power and portion; powerLevel picks which field the choice
     * writes.
     */
    private void showNumberList(int titleId, int max, final boolean powerLevel) {
        final String[] values = CookingModeFragment.getNumberArray(1, max);
        new WHPMaterialDialogBuilder(activity)
                .title(titleId)
                .items(values)
                .itemsCallbackSingleChoice(-1, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        if (powerLevel) {
                            // The list holds the number strings from getNumberArray, so the chosen
                            // entry parses straight back to the int that is stored.
                            favoriteStepDataModel.power_level = Integer.parseInt(values[which]);
                        } else {
                            favoriteStepDataModel.portion = Integer.parseInt(values[which]);
                        }
                        updateDataModel();
                        return true;
                    }
                })
                .show();
    }
}
