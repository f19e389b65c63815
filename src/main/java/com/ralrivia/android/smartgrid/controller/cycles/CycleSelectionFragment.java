/*
 * Lets the user build a wash or dry cycle by picking what-to and how-to options, plus utility
 * cycles where the appliance offers them. The user can then adjust that cycle's settings and send
 * it, save it as a favorite, or edit and delete a saved one. onCreate reads the appliance id and
 * an optional CycleSave from the arguments and prepares a CycleSelector and the filter settings.
 * createSettingsList puts the filter rows ahead of the selected cycle's settings, and updateViews
 * turns each entry into a row through getView. Row clicks go through cycleSettingClicked. Send,
 * save, update and delete leave as messages posted through EventBusHelper.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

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

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelector;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CategoricalStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.FreeformStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OrdinalStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.TimeSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CycleSelectionFragment extends WhirlpoolFragment {
    public static final String ARG_APPLIANCE = "CycleSelectionFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CycleSelectionFragment.CycleSave";
    /**
     * Row kinds chosen by getSettingViewType and built by getView; the numeric values only need to
     * be distinct.
     */
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    public static final String ECO_BOOST = "EcoBoost";
    public static final String MACHINE_CYCLE = "Machine Cycle";
    @Inject
    protected MercuryStore mMercuryStore;
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    @InjectView(R.id.fragment_edit_appliance_delete_appliance_button)
    protected Button mDeleteCycle;
    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;
    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;
    /**
     * Rebuilt by createSettingsList whenever the selection changes, so row objects do not survive
     * a what-to, how-to or utility choice.
     */
    protected List<CycleSetting> mSettingsList;
    /**
     * Stays null when the appliance offers no utility cycles; every use checks for null first.
     */
    protected StringSetting mUtilityCycleSetting;
    protected StringSetting mWhatToSetting;
    protected StringSetting mHowToSetting;
    /**
     * Non-null only when editing a CycleSave; it holds the editable name shown as the first row.
     */
    protected StringSetting mSavedNameSetting;
    protected int mApplianceId;
    protected CycleSave mCycleSave;
    protected CycleSelector mCycleSelector;
    /**
     * Set only when the edit menu is inflated, so the name row's text watcher checks it for null.
     */
    protected MenuItem mSaveMenuItem;
    /**
     * Built lazily by getTranslator from the appliance current at first use, then reused.
     */
    private Translator mTranslator;

    /**
     * A null cycleSave opens a fresh selection; a non-null one opens that saved cycle for editing.
     */
    public static CycleSelectionFragment newInstance(int applianceId, CycleSave cycleSave) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(ARG_CYCLE_SAVE, cycleSave);

        CycleSelectionFragment fragment = new CycleSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static CycleSelectionFragment newInstance(int applianceId) {
        return newInstance(applianceId, null);
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true);

        // getAppliance reads mMercuryStore, so the injected store must already be set here; the
        // appliance must also implement CycleSelectAppliance, or the cast throws
        // ClassCastException.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mCycleSave = (CycleSave) getArguments().getSerializable(ARG_CYCLE_SAVE);
        mCycleSelector = new CycleSelector(getCycleSelectAppliance().getAvailableCycles());
        // With a saved cycle the selector is preloaded with its cycle, so the what-to, how-to and
        // settings rows start from the saved values.
        if (mCycleSave != null) {
            final Cycle cycle = mCycleSave.getCycle();
            mCycleSelector.loadCycle(cycle);

            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
            // Options type 3 makes getSettingViewType render this row as free text, and the name
            // set next is what isNameSetting matches to attach the save-menu watcher.
            mSavedNameSetting.setOptionsType(3);
            mSavedNameSetting.setName(getResources().getString(R.string.cycle_setting_name_cycle_name));
        }
        // Must follow the CycleSelector creation because it reads the selector's utility cycles.
        initializeFilterSettings();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View v = inflater.inflate(R.layout.fragment_cycle_selection, container, false);
        ButterKnife.inject(this, v);
        // Inside CycleSelectionActivity the screen is a new selection with send and save; anywhere
        // else it is the edit screen, where only delete is shown.
        if (getActivity() instanceof CycleSelectionActivity) {
            mButtonSendCycle.setVisibility(View.VISIBLE);
            mButtonSaveAsFavorite.setVisibility(View.VISIBLE);
            mDeleteCycle.setVisibility(View.GONE);
        } else {
            mButtonSaveAsFavorite.setVisibility(View.GONE);
            mButtonSendCycle.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.VISIBLE);
        }
        // The list is built here, but rows are added only in onResume through updateViews, after
        // the view exists.
        createSettingsList();
        enableSendButton();
        // Saving as a favorite is allowed only for an online appliance; with no appliance the
        // button keeps its layout state.
        if (getAppliance() != null) {
            if (getAppliance().isOnline()) {
                enableSaveAsFavoriteButton();
            } else {
                disableSaveAsFavoriteButton();
            }
        }
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        updateViews();
    }

    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Clears and re-adds every row, so row views are never reused between calls. Each setting's
     * label is looked up with key "CycleOptionsWHR_" + name + ".Label", falling back to the name
     * itself; a setting named "Dryness" looks up "CycleOptionsWHR_Dryness.Label".
     */
    private void updateViews() {
        mListContainer.removeAllViews();
        for (CycleSetting cycleSetting : mSettingsList) {
            String cmsSettingName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_" + cycleSetting.getName() + ".Label", cycleSetting.getName());
            // CMS labels are re-decoded as UTF-8; EcoBoost labels keep the raw CMS value
            String settingName = cmsSettingName.equals(cycleSetting.getName()) ? cmsSettingName : new String(cmsSettingName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
            if (settingName.contains(ECO_BOOST)) {
                cycleSetting.setName(cmsSettingName);
            } else {
                cycleSetting.setName(settingName);
            }
            // For the how-to and what-to rows the selected value gets its own translated label,
            // keyed on the selected enum value; a null selection leaves the translated name
            // untouched.
            if (cycleSetting.getName().equalsIgnoreCase("How To Wash") || cycleSetting.getName().equalsIgnoreCase("How To Dry")) {
                if (cycleSetting.getSelected() != null) {
                    cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_HowTo.EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
                }
            } else if (cycleSetting.getName().equalsIgnoreCase("What To Wash") || cycleSetting.getName().equalsIgnoreCase("What To Dry")) {
                if (cycleSetting.getSelected() != null) {
                    cycleSetting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_WhatTo.EnumValues." + cycleSetting.getSelected() + ".Label", cycleSetting.getSelected().toString()));
                }
            }
            mListContainer.addView(getView(cycleSetting));
        }
    }

    /**
     * Both filter rows use options type 1, so they show as list dialogs; their names come from CMS
     * with the raw key as fallback.
     */
    private void initializeFilterSettings() {
        mWhatToSetting = new StringSetting();
        String whatToWashName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_WhatTo.Label", "CycleOptionsWHR_WhatTo");
        String howToWashName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_HowTo.Label", "CycleOptionsWHR_HowTo");
        mWhatToSetting.setName(whatToWashName);
        mWhatToSetting.setOptionsType(1);
        mHowToSetting = new StringSetting();
        mHowToSetting.setName(howToWashName);
        mHowToSetting.setOptionsType(1);

        // The utility row exists only when the selector offers utility cycles; it starts showing
        // the select_cycle placeholder.
        if (!mCycleSelector.getUtilityCycles().isEmpty()) {
            mUtilityCycleSetting = new StringSetting();
            mUtilityCycleSetting.setName("Utility Tools");
            mUtilityCycleSetting.setOptionsType(1);
            mUtilityCycleSetting.setSectionName("");
        }
        if (mUtilityCycleSetting != null) {
            mUtilityCycleSetting.setSelected(getResources().getString(R.string.select_cycle));
        }
    }

    /**
     * Refreshes the allowed what-to values from the selector and shows either the current choice
     * or, when none is set, the select_cycle placeholder; the two methods below follow the same
     * pattern.
     */
    private StringSetting currentWhatToSetting() {
        mWhatToSetting.setAllowedValues(mCycleSelector.getWhatToOptions());
        if (!TextUtils.isEmpty(mCycleSelector.getSelectedWhatTo())) {
            mWhatToSetting.setSelected(mCycleSelector.getSelectedWhatTo());
        } else {
            mWhatToSetting.setSelected(getResources().getString(R.string.select_cycle));
        }
        return mWhatToSetting;
    }

    private StringSetting currentHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getHowToOptions());
        if (!TextUtils.isEmpty(mCycleSelector.getSelectedHowTo())) {
            mHowToSetting.setSelected(mCycleSelector.getSelectedHowTo());
        } else {
            mHowToSetting.setSelected(getResources().getString(R.string.select_cycle));
        }
        return mHowToSetting;
    }

    private StringSetting currentUtilityCycleSetting() {
        mUtilityCycleSetting.setAllowedValues(mCycleSelector.getUtilityCycles());
        if (!TextUtils.isEmpty(mCycleSelector.getSelectedUtilityCycle())) {
            mUtilityCycleSetting.setSelected(mCycleSelector.getSelectedUtilityCycle());
        } else {
            mUtilityCycleSetting.setSelected(getResources().getString(R.string.select_cycle));
        }
        return mUtilityCycleSetting;
    }

    private StringSetting currentNameSetting() {
        return mSavedNameSetting;
    }

    /**
     * Called after a what-to change: the how-to options depend on the what-to choice, so the first
     * available how-to is selected and pushed into the selector. It needs at least one how-to
     * option, since get(0) on an empty list throws IndexOutOfBoundsException.
     */
    private void reloadHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getHowToOptions());
        mHowToSetting.setSelected(mHowToSetting.getAllowedValues().get(0));
        mCycleSelector.setSelectedHowTo(mHowToSetting.getSelected());
    }

    /**
     * The final order is name (when editing), what-to, how-to, utility (when present), then the
     * selected cycle's settings. With a saved cycle and utility cycles that gives [name, whatTo,
     * howTo, utility, ...settings], because the name is inserted at 0 last and shifts the others
     * down.
     */
    private void createSettingsList() {
        if (mCycleSelector.getSelectedCycle() != null) {
            // A copy is taken so inserting the filter rows does not alter the cycle's own settings
            // list.
            mSettingsList = Lists.newArrayList(mCycleSelector.getSelectedCycle().getSettings());
        } else {
            mSettingsList = Lists.newArrayList();
        }
        mSettingsList.add(0, currentWhatToSetting());
        mSettingsList.add(1, currentHowToSetting());
        if (mUtilityCycleSetting != null) {
            mSettingsList.add(2, currentUtilityCycleSetting());
        }
        if (mCycleSave != null) {
            mSettingsList.add(0, currentNameSetting());
        }
    }

    /**
     * Rebuilds the list before redrawing, so updateViews sees the settings of the newly selected
     * cycle.
     */
    private void reloadSelectedCycle() {
        createSettingsList();
        updateViews();
    }

    /**
     * Dispatches on the setting's type name: numeric settings open the minute picker, string
     * settings with options type 2 step to the next value, and other string settings open a list
     * dialog. Any other type does nothing here.
     */
    public void cycleSettingClicked(final CycleSetting cycleSetting, final CycleSettingListItemView view) {
        if (cycleSetting.getType().equals(NumericSetting.class.getSimpleName())) {
            displayDialogNumberPicker((NumericSetting) cycleSetting, view);
        } else if (cycleSetting.getType().equals(StringSetting.class.getSimpleName())) {
            final StringSetting stringSetting = (StringSetting) cycleSetting;
            switch (stringSetting.getOptionsType()) {
                case 2:
                    chooseNextValue(stringSetting, view);
                    break;
                default:
                    displayDialogList(stringSetting, view);
                    break;
            }
        }
    }

    /**
     * Wraps around the allowed values; with three values and index 2 selected, (2 + 1) % 3 = 0
     * picks the first again. An empty list leaves the setting unchanged.
     */
    private void chooseNextValue(StringSetting stringSetting, CycleSettingListItemView view) {
        if (stringSetting.getAllowedValues().isEmpty()) {
            return;
        }
        final int next = (stringSetting.getSelectedIndex() + 1) % stringSetting.getAllowedValues().size();
        stringSetting.setSelected(stringSetting.getAllowedValues().get(next));
        view.setSetting(stringSetting);
    }

    /**
     * autoDismiss(false) keeps the dialog open on the Reset button, so the positive callback
     * dismisses it itself.
     */
    private void displayDialogNumberPicker(final NumericSetting numericSetting, final CycleSettingListItemView view) {
        final TimePeriodPicker periodPicker = new TimePeriodPicker(getActivity());
        periodPicker.setMaxMinutes(numericSetting.getMaxValue());
        periodPicker.setMinMinutes(numericSetting.getMinValue());
        periodPicker.setCurrentMinutes(numericSetting.getSelected());
        periodPicker.setMinutesInterval(1);

        new WHPMaterialDialogBuilder(getActivity())
                .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", numericSetting.getName()))
                .customView(periodPicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);

                        // Clamps the picked value up to the setting's minimum; with minimum 10 and
                        // 5 picked, 10 is stored.
                        int selectedMinute = Math.max(periodPicker.getSelectedMinutes(), numericSetting.getMinValue());
                        numericSetting.setSelected(selectedMinute);
                        view.setSetting(numericSetting);
                        dialog.dismiss();

                        // V10K dryers show a warning for times above 150 minutes
                        if (getAppliance().isV10KDryer(getAppliance().getDateModelKey())) {
                            if (selectedMinute > 150) {
                                showMessageDialog();
                            }
                        }
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Reset only moves the picker back to the default; nothing is stored until
                        // Done is pressed.
                        periodPicker.setCurrentMinutes(numericSetting.getDefault());
                    }
                })
                .neutralText(R.string.reset)
                .show();
    }

    private void showMessageDialog() {
        new WHPMaterialDialogBuilder(getActivity())
                .content(R.string.v_10_k_dryer_timer_message)
                .cancelable(true)
                .positiveText(R.string.ok)
                .show();
    }

    /**
     * Only the what-to and how-to rows have enum labels; any other setting's value is returned
     * unchanged, and a missing CMS entry falls back to the raw value.
     */
    private String translateEnum(StringSetting stringSetting, String allowedValue) {
        String key = null;
        if (stringSetting.equals(mWhatToSetting)) {
            key = "CycleOptionsWHR_WhatTo.EnumValues." + allowedValue + ".Label";
        } else if (stringSetting.equals(mHowToSetting)) {
            key = "CycleOptionsWHR_HowTo.EnumValues." + allowedValue + ".Label";
        }
        if (key != null) {
            return WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, allowedValue);
        }

        return allowedValue;
    }

    private void displayDialogList(final StringSetting stringSetting, final CycleSettingListItemView view) {
        // Labels are built in the same order as getAllowedValues, so the dialog's item index maps
        // straight back to an allowed value.
        List<String> enumTransformations = FluentIterable
                .from(stringSetting.getAllowedValues())
                .transform(value -> {
                    return translateEnum(stringSetting, value);
                }).toList();
        List<String> translations = new ArrayList<>();
        // Each value from translateEnum is looked up once more under what-to, or how-to when the
        // row is named "How To Wash", and falls back to that translated value if no entry exists.
        String key = "CycleOptionsWHR_WhatTo";
        if (stringSetting.getName().equalsIgnoreCase("How To Wash")) {
            key = "CycleOptionsWHR_HowTo";
        }
        for (int j = 0; j < enumTransformations.size(); j++) {
            translations.add(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key + ".EnumValues." + enumTransformations.get(j) + ".Label", enumTransformations.get(j)));
        }
        String[] items = translations.toArray(new String[translations.size()]);
        boolean displayDialog = false;
        // The how-to dialog opens only after a what-to has been chosen, since the how-to options
        // depend on it; every other row always opens.
        if (stringSetting.equals(mHowToSetting)) {
            if (mWhatToSetting.getSelected().equalsIgnoreCase(getString(R.string.select_cycle)) || TextUtils.isEmpty(mWhatToSetting.getSelected())) {
                displayDialog = false;
            } else {
                displayDialog = true;
            }
        } else {
            displayDialog = true;
        }

        if (displayDialog) {
            new WHPMaterialDialogBuilder(getActivity())
                    .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", stringSetting.getName()))
                    .items(items)
                    .itemsCallbackSingleChoice(stringSetting.getSelectedIndex(), (materialDialog, view1, which, s) -> {

                        stringSetting.setSelected(stringSetting.getAllowedValues().get(which));
                        if (stringSetting.equals(mWhatToSetting)) {
                            mCycleSelector.setSelectedWhatTo(stringSetting.getSelected());
                            AnalyticsHelper.logEvent(MACHINE_CYCLE, stringSetting.getSelected(), "WhatToWash", "What to wash Cycle");
                            // The how-to row is reset before the rebuild so that
                            // createSettingsList reads a valid how-to for the new what-to.
                            reloadHowToSetting();
                            reloadSelectedCycle();
                        } else if (stringSetting.equals(mHowToSetting)) {
                            mCycleSelector.setSelectedHowTo(stringSetting.getSelected());
                            AnalyticsHelper.logEvent(MACHINE_CYCLE, stringSetting.getSelected(), "HowToWash", "How to wash Cycle");
                            reloadSelectedCycle();
                        } else {
                            if (mUtilityCycleSetting != null && stringSetting.equals(mUtilityCycleSetting)) {
                                mCycleSelector.setSelectedUtilityCycle(stringSetting.getSelected());
                                AnalyticsHelper.logEvent(MACHINE_CYCLE, stringSetting.getSelected(), "UtilityCycles", "Utility Cycle");
                                reloadSelectedCycle();
                            }
                        }
                        // Refreshes the clicked row with the new choice.
                        view.setSetting(stringSetting);

                        materialDialog.dismiss();
                        return true;
                    })
                    .show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // The edit menu appears only outside CycleSelectionActivity and only for a saved cycle;
        // its delete item is hidden because the delete button covers that action.
        if (!(getActivity() instanceof CycleSelectionActivity) && mCycleSave != null) {
            inflater.inflate(R.menu.fragment_cycle_selection_edit, menu);
            mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
            final MenuItem deleteMenuItem = menu.findItem(R.id.fragment_cycle_selection_delete);
            deleteMenuItem.setVisible(false);
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        // Save is handled here; other items go to the base class.
        if (item.getItemId() == R.id.fragment_cycle_selection_save) {
            handleCycleSave();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }
        return consumed;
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
     * Send is enabled only when the appliance is online, reports a cycle state, and that state is
     * not one of the busy states listed. "Idle" enables it; "Rinsing" or a null state disables it.
     */
    private void enableSendButton() {

        if (getAppliance() != null && getAppliance().isOnline()) {

            if (getAppliance().getCycleState() != null) {
                if (getAppliance().getCycleState().equals("Running")
                        || getAppliance().getCycleState().equals("Steaming")
                        || getAppliance().getCycleState().equals("Spinning")
                        || getAppliance().getCycleState().equals("Draining")
                        || getAppliance().getCycleState().equals("Filling")
                        || getAppliance().getCycleState().equals("Rinsing")
                        || getAppliance().getCycleState().equals("Dispensing")
                        || getAppliance().getCycleState().equals("Distributing")
                        || getAppliance().getCycleState().equals("Drying")
                        || getAppliance().getCycleState().equals("Cooling")
                        || getAppliance().getCycleState().equals("Finishing")
                        || getAppliance().getCycleState().equals("Misting")
                        || getAppliance().getCycleState().equals("Washing")
                        || getAppliance().getCycleState().equals("DoorLockStatus")) {
                    disableSendButton();
                } else {
                    mButtonSendCycle.setEnabled(true);
                    mButtonSendCycle.setAlpha(1.0F);
                }
            } else {
                disableSendButton();
            }
        } else {
            disableSendButton();
        }
    }

    /**
     * An existing saved cycle is updated in place; otherwise the user is first asked for a name.
     */
    private void handleCycleSave() {
        if (mCycleSave != null) {
            updateMyCycle();
        } else {
            showSaveAsMyCycleDialog();
        }
    }

    /**
     * Cancel only closes the dialog; the save-as button closes it and opens the naming dialog.
     */
    protected void showMyCycleDialog() {
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_select_save_my_cycle, true).show();

        final View cancelButton = dialog.findViewById(R.id.cancel_btn);
        InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, v -> {
            dialog.dismiss();
        });

        final View saveAsCycleButton = dialog.findViewById(R.id.save_as_cycle_btn);
        InstrumentationCallbacks.setOnClickListenerCalled(saveAsCycleButton, v -> {
            dialog.dismiss();
            showSaveAsMyCycleDialog();
        });
    }

    private void updateMyCycle() {
        // The name is taken from the name row, which the user may have edited inline.
        String newName = mSavedNameSetting.getSelected();

        // Passing the saved cycle's own id excludes it from the clash check, so keeping the same
        // name does not add a number.
        newName = bumpCycleNameIfNecessary(newName, mCycleSave.getId());

        Cycle cycle = mCycleSelector.getSelectedCycle();
        // Copies the favorite id onto the cycle so the update message refers to the same stored
        // favorite.
        cycle.setFavCycleId(mCycleSave.getFavCycleId());
        EventBusHelper.postMessage(new UpdateMyCycleMessage(
                cycle,
                newName,
                0L,
                mCycleSave.getSelectedCycleType()));
    }

    // Appends a number to the name when it clashes with a specialty cycle or another saved cycle
    private String bumpCycleNameIfNecessary(String newName, long currentCycleId) {
        // Example: "Towels" with saved cycles "Towels" and "Towels1" tries 1, then 2, and returns
        // "Towels2". A name matching only a specialty cycle gets "1" appended, because the loop
        // checks only saved names. If any exception is thrown, the name comes back unchanged.
        try {
            Set<String> specialtyCycleNames = FluentIterable
                    .from(getCycleSelectAppliance().getSpecialtyCycles())
                    .transform(input -> {
                        return getTranslator().getTranslatedCycleName(input.getKey());
                    }).toSet();

            Set<String> myCycleNames = FluentIterable
                    .from(getCycleSelectAppliance().getMyCycles())
                    .filter(input -> input.getId() != currentCycleId)
                    .transform(cycleSave -> cycleSave.getKey()).toSet();
            if (myCycleNames.contains(newName) || specialtyCycleNames.contains(newName)) {
                int i = 1;
                while (myCycleNames.contains(newName + i)) {
                    i++;
                }
                newName += i;
            }
        } catch (Exception e) {
        }
        return newName;
    }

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
                })
                .show();
    }

    private void deleteCycle() {
        // Deletes using the saved cycle's stored cycle and the name currently in the name row,
        // with an empty third argument.
        EventBusHelper.postMessage(new DeleteMyCycleMessage(mCycleSave.getCycle(), mSavedNameSetting.getSelected(), ""));

    }

    private void showConfirmSendToApplianceDialog() {
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.cycle_confirm_send_to_appliance)
                .content(R.string.cycle_confirm_send_to_appliance_message)
                .negativeText(R.string.cancel)
                .positiveText(R.string.cycle_send_to_appliance)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        sendCycleSelectionToAppliance();
                    }
                })
                .show();
    }

    /**
     * The character limit comes from a resource, and the entered name is trimmed before saving, so
     * "  Towels " is saved as "Towels".
     */
    private void showSaveAsMyCycleDialog() {
        LayoutInflater.from(getActivity()).inflate(R.layout.dialog_cycle_name_edit_text, null);
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();
        MaterialEditText editText = (MaterialEditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text);
        editText.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));
        final View cancelButton = dialog.findViewById(R.id.cancel_dialog_button);
        InstrumentationCallbacks.setOnClickListenerCalled(cancelButton, v -> {
            dialog.dismiss();
        });
        final View saveButton = dialog.findViewById(R.id.save_dialog_button);
        InstrumentationCallbacks.setOnClickListenerCalled(saveButton, v -> {
            dialog.dismiss();
            reloadRulesetsThenSave(editText.getText().toString().trim());
        });
    }

    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Passes the name straight to saveAsMyCycle.
     */
    private void reloadRulesetsThenSave(String saveName) {
        saveAsMyCycle(saveName);
    }

    /**
     * Data models whose key contains one of the listed substrings get the combo request form,
     * which also receives the activity; all others use the plain form.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String settingKey, ApplianceCommandRequest appliance) {
        if ((getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL") || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_WASHER")
                || getAppliance().getDateModelKey().contains("DDM_LAUNDRY_VMAX20_WHIRLPOOL_DRYER")
        )) {
            return cycle.toApplianceCommandRequestCombo(getAppliance(), appliance, getActivity());
        } else {

            return cycle.toApplianceCommandRequest(getAppliance(), appliance);
        }
    }

    private void saveAsMyCycle(String saveName) {

        // An empty or all-blank name, trimmed to empty, falls back to the default cycle name
        // before the clash check.
        if (TextUtils.isEmpty(saveName)) {
            saveName = getString(R.string.cycle_name_default);
        }

        // -1 stands for no current save, so every saved cycle whose id is not -1 counts in the
        // clash check.
        saveName = bumpCycleNameIfNecessary(saveName, -1);
        EventBusHelper.postMessage(new SaveAsMyCycleMessage(
                mCycleSelector.getSelectedCycle(),
                saveName));
    }

    private void sendCycleSelectionToAppliance() {
        EventBusHelper.postMessage(new SendCycleSelectionToApplianceMessage(
                mCycleSelector.getSelectedCycle(),
                null));
    }

    /**
     * Matches the name given to mSavedNameSetting in onCreate; updateViews also renames settings,
     * so this works only while that name is not changed.
     */
    private boolean isNameSetting(CycleSetting cycleSetting) {
        return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(cycleSetting.getName());
    }

    /**
     * Booleans map to the boolean row and numerics to the time row. Strings map by options type: 2
     * is ordinal, 3 is free text, and anything else, including the filters' type 1, is
     * categorical. Unknown types also fall back to categorical.
     */
    public int getSettingViewType(CycleSetting cycleSetting) {

        if (cycleSetting.getType().equals(BooleanSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_BOOLEAN;
        } else if (cycleSetting.getType().equals(NumericSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_TIME;
        } else if (cycleSetting.getType().equals(StringSetting.class.getSimpleName())) {
            switch (cycleSetting.getOptionsType()) {
                case 2:
                    return VIEW_TYPE_SETTING_ORDINAL_STRING;
                case 3:
                    return VIEW_TYPE_SETTING_FREEFORM_STRING;
                default:
                    return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
            }
        }
        return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
    }

    /**
     * Every value from getSettingViewType has a case, so view is always assigned before use.
     */
    public View getView(CycleSetting cycleSetting) {
        final int type = getSettingViewType(cycleSetting);
        CycleSettingListItemView view = null;
        switch (type) {
            case VIEW_TYPE_SETTING_BOOLEAN:
                view = new BooleanSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_CATEGORICAL_STRING:
                view = new CategoricalStringSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                view = new FreeformStringSettingListItemView(getActivity());
                final boolean isNameSetting = isNameSetting(cycleSetting);
                // Only the cycle-name row enables or disables the save menu item, disabling it
                // while the text is empty.
                if (isNameSetting) {
                    FreeformStringSettingListItemView freeformStringSettingListItemView = (FreeformStringSettingListItemView) view;
                    freeformStringSettingListItemView.getEditText().addTextChangedListener(new TextWatcher() {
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
                break;
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                view = new OrdinalStringSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_TIME:
                view = new TimeSettingListItemView(getActivity());
                break;
        }

        // Free-text rows are edited in place and get no click routing; other rows handle clicks on
        // both the row and its selected-value view.
        if (type != VIEW_TYPE_SETTING_FREEFORM_STRING) {
            final CycleSettingListItemView finalView = view;
            InstrumentationCallbacks.setOnClickListenerCalled(view, v -> {
                cycleSettingClicked(cycleSetting, finalView);
            });
            if (view.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(view.getSelectedView(), v -> {
                    cycleSettingClicked(cycleSetting, finalView);
                });
            }
        }
        view.setTranslator(new Translator(getAppliance()));
        // The data model key is set before setSetting, so the row has it when it binds the
        // setting.
        cycleSetting.setDdmName(getAppliance().getDateModelKey());
        view.setSetting(cycleSetting);
        return view;

    }

    /**
     * Disabled look: not clickable, half transparent and drawn in the muted detail color.
     */
    private void disableSaveAsFavoriteButton() {
        mButtonSaveAsFavorite.setEnabled(false);
        mButtonSaveAsFavorite.setTextColor(getResources().getColor(R.color.list_item_detail_info_desc));
        mButtonSaveAsFavorite.setAlpha(0.5f);
    }

    private void enableSaveAsFavoriteButton() {
        mButtonSaveAsFavorite.setEnabled(true);
        mButtonSaveAsFavorite.setAlpha(1.0F);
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
     * Opens the details screen for an option's info icon. Known option keys or labels pick a
     * description, and high temp and extended dry also replace the title. An unmatched key shows
     * its own text as the title with an empty message.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {

        String key;

        public InfoIconOnClickListener(String val) {
            this.key = val;
        }

        @Override
        public void onClick(View v) {

            String title = key;
            String message = "";
            String keyValue = key;
            if (keyValue != null && (keyValue.equalsIgnoreCase("CycleSetOptionSmartHeatedDry") || keyValue.equalsIgnoreCase(getString(R.string.heat_dry)))) {
                message = getString(R.string.heat_dry_description);
            } else if (keyValue != null && (keyValue.equalsIgnoreCase("CycleSetOptionSaniRinse") || keyValue.equalsIgnoreCase(getString(R.string.sani_rinse)))) {
                message = getString(R.string.sani_rinse_description);
            } else if (keyValue != null && (keyValue.equalsIgnoreCase("CycleSetOptionTurboZone") || keyValue.equalsIgnoreCase("Turbo Zone"))) {
                message = getString(R.string.target_clean_description);
            } else if (keyValue != null && (keyValue.equalsIgnoreCase("CycleSetOptionHighTemp") || keyValue.equalsIgnoreCase(getString(R.string.high_temp)) || keyValue.equalsIgnoreCase(getString(R.string.hi_temp_wash)))) {
                title = getString(R.string.hi_temp_wash);
                message = getString(R.string.high_temp_description);
            } else if (keyValue != null && (keyValue.equalsIgnoreCase("CycleSetOptionPowerDry") || keyValue.equalsIgnoreCase("Extended Dry"))) {
                title = getString(R.string.extended_dry);
                message = getString(R.string.extended_dr_decs);
            }

            // Reached with a null key, since title starts as the key, so the details screen never
            // receives a null title.
            if (title == null) {
                title = "";
            }

            Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, message);
            startActivity(intent);
        }
    }
}
