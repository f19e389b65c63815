/*
 * Lets the user pick a cycle for one appliance through what-to, how-to and optional utility-cycle
 * filters, edit that cycle's settings, and save the result as a favorite under a unique name.
 * onCreate reads the arguments, builds a CycleSelector from the appliance's cycles in MercuryStore
 * and creates the filter settings. onCreateView binds views and assembles mSettingsList, which
 * onResume and each filter change render as one row per setting. Dialog choices are written back
 * to both the settings and the selector, and saves, updates and deletes are posted as event bus
 * messages.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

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
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.base.Function;
import com.google.common.base.Predicate;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCycleSelectionToApplianceMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdateMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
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

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

/**
 * A fragment for choosing a cycle and its settings and saving the selection
 * as a favorite cycle.
 */
public class CycleSelectionCreateFavoriteFragment extends WhirlpoolFragment {

    /**
     * Argument keys for the appliance id and the serialized CycleSave. onCreate reads them back
     * from getArguments, so instances must come from newInstance.
     */
    public static final String ARG_APPLIANCE = "CycleSelectionFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CycleSelectionFragment.CycleSave";

    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;


    @Inject
    protected MercuryStore mMercuryStore;

    protected int mApplianceId;
    protected CycleSelector mCycleSelector;
    /**
     * Rebuilt by createSettingsList in this order: optional name row, what-to, how-to, optional
     * utility row, then the selected cycle's own settings.
     */
    protected List<CycleSetting> mSettingsList;
    protected MenuItem mSaveMenuItem;
    protected CycleSave mCycleSave;
    /**
     * mSavedNameSetting exists only when a CycleSave was passed. The three filter settings are
     * created in initializeFilterSettings, and mUtilityCycleSetting is created only when utility
     * cycles exist.
     */
    protected StringSetting mSavedNameSetting;
    protected StringSetting mWhatToSetting;
    protected StringSetting mHowToSetting;
    protected StringSetting mUtilityCycleSetting;
    /**
     * Created lazily by getTranslator.
     */
    private Translator mTranslator;

    /**
     * Creates an instance of this fragment.
     * @param applianceId the id of the appliance being controlled
     * @param cycleSave the cycle save that the fragment should be initialized
     *    with, or null if it should be initialized with the default cycle
     * @return an instance of the CycleSelectionCreateFavoriteFragment
     */
    public static CycleSelectionCreateFavoriteFragment newInstance(int applianceId, CycleSave cycleSave) {
        // cycleSave may be null. onCreate then reads back null and leaves the selector on its
        // initial cycle.
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(ARG_CYCLE_SAVE, cycleSave);
        CycleSelectionCreateFavoriteFragment fragment = new CycleSelectionCreateFavoriteFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Creates an instance of this fragment.
     * @param applianceId the id of the appliance being controlled
     * @return an instance of the CycleSelectionCreateFavoriteFragment
     */
    public static CycleSelectionCreateFavoriteFragment newInstance(int applianceId) {
        return newInstance(applianceId, null /* cycleSave */);
    }


    @OnClick(R.id.save_button)
    public void onSaveCycleButtonClick(){
        // The name typed into mEditTextSaveCycle is validated and saved by
        // checkEdtAndCreateMyCycle.
        checkEdtAndCreateMyCycle(mEditTextSaveCycle);
    }


    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;

    @InjectView(R.id.save_button)
    protected Button mButtonSaveCycle;

    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    protected EditText mEditTextSaveCycle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mCycleSave = (CycleSave) getArguments().getSerializable(ARG_CYCLE_SAVE);
        // The appliance must already be in MercuryStore and be a CycleSelectAppliance, since
        // getCycleSelectAppliance casts the looked-up appliance. mMercuryStore therefore has to be
        // injected before this line runs.
        mCycleSelector = new CycleSelector(getCycleSelectAppliance().getAvailableCycles());
        if (mCycleSave != null) {
            Cycle cycle = mCycleSave.getCycle();
            // An existing favorite preloads its cycle into the selector. It also gets a free-form
            // name row (options type 3) seeded with its key and labelled with the same resource
            // string that isNameSetting compares against.
            mCycleSelector.loadCycle(cycle);
            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
            mSavedNameSetting.setOptionsType(3);
            mSavedNameSetting.setName(getResources().getString(R.string.cycle_setting_name_cycle_name));
        }

        // Initialize our filter settings
        initializeFilterSettings();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.fragment_cycle_selection_fav, container, false);
        // Views must be bound before createSettingsList and any later updateViews, which writes
        // into mListContainer.
        ButterKnife.inject(this, fragmentView);
        createSettingsList();
        return fragmentView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt from mSettingsList on every resume.
        updateViews();
    }

    private Appliance getAppliance() {
        // Looked up on each call rather than cached, so callers get whatever appliance object
        // MercuryStore holds for the id at that moment.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    private void updateViews() {
        // Clears the existing rows first, so repeated calls from resume and filter changes never
        // duplicate rows.
        mListContainer.removeAllViews();

        // add all the settings views
        for (final CycleSetting setting : mSettingsList) {

            String key = getAppliance().getDateModelKey();

            String name = setting.getName();

            // Looks up a localized label under CycleOptionsWHR_<name>.Label for this appliance
            // model, falling back to the raw name. For a setting named Temperature, the key is
            // CycleOptionsWHR_Temperature.Label.
            String cyclName = WCloudUtils.getCMSValueFromKey(getActivity(), key, "CycleOptionsWHR_" + name + ".Label", name);

            // re-decode the label, which may arrive as UTF-8 read as ISO-8859-1
            String fixedStr = null;
            try {
                byte[] b = cyclName.getBytes("ISO-8859-1");
                fixedStr = new String(b, "UTF-8");
                // Keep the fetched label when it does not survive the round trip or is not valid
                // UTF-8 once re-read, i.e. when it was already decoded correctly.
                if (!new String(b, "ISO-8859-1").equals(cyclName) || fixedStr.contains("\uFFFD")) {
                    fixedStr = cyclName;
                }
            } catch (UnsupportedEncodingException e) {
                fixedStr = cyclName;
                e.getMessage();

            }
                // Labels containing the marker text checked here keep the fetched text as is. All
                // others take the result of the re-decode check above. The chosen text replaces
                // the setting's name, which later steps and the row view read.
                if (fixedStr.contains("EcoBoost"))
                    setting.setName(cyclName);
                else
                    setting.setName(fixedStr);
            // For how-to and what-to rows that have a selection, the selected value's localized
            // label is stored as the translated name, keyed by that value under the HowTo or
            // WhatTo enum prefix. A row matches by identity with the filter setting or by its
            // English name.
            if ((setting == mHowToSetting || setting.getName().equalsIgnoreCase("How To Wash") || setting.getName().equalsIgnoreCase("How To Dry")) && setting.getSelected() != null) {
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), key, "CycleOptionsWHR_HowTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            } else if ((setting == mWhatToSetting || setting.getName().equalsIgnoreCase("What To Wash") || setting.getName().equalsIgnoreCase("What To Dry")) && setting.getSelected() != null) {
                setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), key, "CycleOptionsWHR_WhatTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
            }


            // getView picks the row view type and wires click handling for this setting.
            mListContainer.addView(getView(setting));
        }
    }

    private void initializeFilterSettings() {
        mWhatToSetting = new StringSetting();
        // Both filter labels are fetched for this appliance model, falling back to the bare key
        // name when no content is found.
        String whatToWashTextValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_WhatTo.Label", "CycleOptionsWHR_WhatTo");
        String howToWashTextValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "CycleOptionsWHR_HowTo.Label", "CycleOptionsWHR_HowTo");

        mWhatToSetting.setName(whatToWashTextValue);
        // Options type 1 makes these rows categorical, so a click on them opens the list dialog
        // through cycleSettingClicked.
        mWhatToSetting.setOptionsType(1);

        mHowToSetting = new StringSetting();
        mHowToSetting.setName(howToWashTextValue);
        mHowToSetting.setOptionsType(1);

        // Only add utility cycle setting if utility cycles are actually available.
        if (!mCycleSelector.getUtilityCycles().isEmpty()) {
            mUtilityCycleSetting = new StringSetting();
            mUtilityCycleSetting.setName("Utility Tools");
            mUtilityCycleSetting.setOptionsType(1); // select one cycle
            mUtilityCycleSetting.setSectionName("");
        }

        // Starts the utility row on the select-cycle prompt text until the user picks a cycle.
        if (this.mUtilityCycleSetting != null) {
            mUtilityCycleSetting.setSelected(getResources().getString(R.string.select_cycle));
        }
    }

    private StringSetting currentWhatToSetting() {
        // Allowed values and the selection are copied from the selector on every rebuild. An empty
        // selection shows the select-cycle prompt instead; the how-to and utility helpers below
        // follow the same pattern.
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

        if (! TextUtils.isEmpty(mCycleSelector.getSelectedHowTo()))
            mHowToSetting.setSelected(mCycleSelector.getSelectedHowTo());
        else
            mHowToSetting.setSelected(getResources().getString(R.string.select_cycle));

        return mHowToSetting;
    }

    private StringSetting currentUtilityCycleSetting() {
        // Only called when mUtilityCycleSetting exists, which createSettingsList checks first.
        mUtilityCycleSetting.setAllowedValues(mCycleSelector.getUtilityCycles());
        if (!TextUtils.isEmpty(mCycleSelector.getSelectedUtilityCycle())) {
            this.mUtilityCycleSetting.setSelected(mCycleSelector.getSelectedUtilityCycle());
        } else {
            this.mUtilityCycleSetting.setSelected(getResources().getString(R.string.select_cycle));
        }
        return mUtilityCycleSetting;
    }

    private StringSetting currentNameSetting() {
        // Null unless a CycleSave was passed; createSettingsList adds it only in that case.
        return mSavedNameSetting;
    }

    /**
     * Called after a what-to change. It reloads the how-to choices and selects the first one, in
     * both the setting and the selector. Precondition: at least one how-to option exists, since
     * get(0) throws on an empty list.
     */
    private void reloadHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getHowToOptions());
        mHowToSetting.setSelected(mHowToSetting.getAllowedValues().get(0));
        mCycleSelector.setSelectedHowTo(mHowToSetting.getSelected());
    }

    private void createSettingsList() {
            // Works from a fresh copy of the selected cycle's settings, so inserting the filter
            // rows never changes the cycle's own list. With no cycle selected, only the filter
            // rows appear.
            if (mCycleSelector.getSelectedCycle() != null) {
                mSettingsList = Lists.newArrayList(mCycleSelector.getSelectedCycle().getSettings());
            }
            else {
                mSettingsList = Lists.newArrayList();
            }

            // The insert order builds the final layout. With a CycleSave, utility cycles, and a
            // cycle whose settings are A and B, the list becomes Name, WhatTo, HowTo, Utility, A,
            // B, because the name row is inserted at 0 last and shifts the rest down.
            mSettingsList.add(0, currentWhatToSetting());
            mSettingsList.add(1, currentHowToSetting());

            if (this.mUtilityCycleSetting != null) {
                mSettingsList.add(2, currentUtilityCycleSetting());
            }

            if (mCycleSave != null) {
                mSettingsList.add(0, currentNameSetting());
            }
    }

    private void reloadSelectedCycle() {
        // Rebuilds the list before rendering so the rows reflect the cycle the selector now picks.
        createSettingsList();
        updateViews();
    }

    /**
     * Click handling for editing a cycle setting.
     */
    public void cycleSettingClicked(
            final CycleSetting setting,
            final CycleSettingListItemView view) {
        // Dispatch compares the setting's type string with simple class names. Numeric settings
        // open the minutes picker; strings with options type 2 step to the next value in place;
        // other strings open a list dialog. Any other type, such as boolean, does nothing here.
        if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            displayDialogNumberPicker((NumericSetting) setting, view);
        }
        else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            StringSetting strSetting = (StringSetting) setting;
            if (strSetting.getOptionsType() == 2) {
                chooseNextValue(strSetting, view);
            }
            else {
                displayDialogList(strSetting, view);
            }
        }
    }

    private void chooseNextValue(StringSetting setting, CycleSettingListItemView view) {
        if (setting.getAllowedValues().isEmpty()) {
            return;
        }

        // Steps through the allowed values and wraps: with three values and index 2 selected, (2 +
        // 1) % 3 = 0 picks the first value again. The early return on an empty list avoids a
        // modulo by zero.
        int newIndex = (setting.getSelectedIndex() + 1) % setting.getAllowedValues().size();
        setting.setSelected(setting.getAllowedValues().get(newIndex));
        view.setSetting(setting);
    }

    private void displayDialogNumberPicker(final NumericSetting setting, final CycleSettingListItemView view) {
        // The picker is bounded by the setting's minimum and maximum, starts from the current
        // value and steps one minute at a time.
        final TimePeriodPicker periodPicker = new TimePeriodPicker(getActivity());
        periodPicker.setMaxMinutes(setting.getMaxValue());
        periodPicker.setMinMinutes(setting.getMinValue());
        periodPicker.setCurrentMinutes(setting.getSelected());
        periodPicker.setMinutesInterval(1);

        new WHPMaterialDialogBuilder(this.getActivity())
                .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", setting.getName()))
                .customView(periodPicker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .callback(
                        new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(final MaterialDialog dialog) {
                                super.onPositive(dialog);
                                // Clamps values below the minimum: with a minimum of 10 and a
                                // picked 5, the setting becomes 10. autoDismiss is off, so the
                                // dialog closes only through this explicit dismiss or by
                                // cancelling.
                                final int minutes =
                                        Math.max(periodPicker.getSelectedMinutes(),
                                                setting.getMinValue());
                                setting.setSelected(minutes);
                                view.setSetting(setting);
                                dialog.dismiss();
                            }
                            @Override
                            public void onNeutral(final MaterialDialog dialog) {
                                super.onNeutral(dialog);
                                // Reset only moves the picker; the setting changes only on Done.
                                periodPicker.setCurrentMinutes(setting.getDefault());
                            }
                        })
                .neutralText(R.string.reset)
                .show();
    }

    private void displayDialogList(final StringSetting setting, final CycleSettingListItemView view) {
        // Each allowed value first passes through the row's translator. The result is then used in
        // a content lookup under the how-to or what-to enum prefix, falling back to the translated
        // value. Options keep the order of getAllowedValues, so a chosen index maps straight back
        // to a value.
        List<String> displayAllowedValues = FluentIterable.from(setting.getAllowedValues()).transform(
                new Function<String, String>() {
                    @Override
                    public String apply(final String input) {
                        return view.getTranslator().getTranslatedEnum("CycleOptionsWHR", setting.getName(), input);
                    }
                }).toList();
        List<String> languageSpecific = new ArrayList<>();
        // Settings that are not how-to rows, including the utility row and cycle settings, use the
        // what-to prefix.
        String translate = "CycleOptionsWHR_WhatTo";

        if(setting == mHowToSetting || setting.getName().equalsIgnoreCase("How To Wash") || setting.getName().equalsIgnoreCase("How To Dry")){
            translate = "CycleOptionsWHR_HowTo";
        }
        for (int i = 0; i < displayAllowedValues.size(); i++) {
            String enumValue = translate+".EnumValues.";
            languageSpecific.add(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), enumValue + displayAllowedValues.get(i) + ".Label", displayAllowedValues.get(i)));
        }

        String[] options = languageSpecific.toArray(new String[languageSpecific.size()]);

        // the how-to list is only offered once a what-to option has been chosen
        boolean show_options = true;
        // The what-to value is compared case-insensitively with the prompt string. When
        // show_options stays false, the click does nothing.
        if (setting.equals(mHowToSetting)) {
            if (!mWhatToSetting.getSelected().equalsIgnoreCase(getString(R.string.select_cycle)) && !TextUtils.isEmpty(mWhatToSetting.getSelected())) {
                show_options = true;
            } else {
                show_options = false;
            }
        }

        if (show_options) {
            new WHPMaterialDialogBuilder(this.getActivity())
                    .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", setting.getName()))
                    .items(options)
                    .itemsCallbackSingleChoice(setting.getSelectedIndex(), new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(final MaterialDialog dialog, final View itemView, final int which, final CharSequence text) {
                            // which indexes options, and options share their order with
                            // getAllowedValues, so the raw value rather than its label is stored.
                            setting.setSelected(setting.getAllowedValues().get(which));

                            if (setting.equals(mWhatToSetting)) {
                                mCycleSelector.setSelectedWhatTo(setting.getSelected());

                                AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "WhatToWash", "What to wash Cycle");

                                // A new what-to resets how-to to its first option before the list
                                // is rebuilt, so the selector never keeps the how-to chosen under
                                // the previous what-to.
                                reloadHowToSetting();
                                reloadSelectedCycle();
                            }
                            else if (setting.equals(mHowToSetting)) {
                                mCycleSelector.setSelectedHowTo(setting.getSelected());

                                AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "HowToWash", "How to wash Cycle");
                                reloadSelectedCycle();
                            }
                            else if (mUtilityCycleSetting != null && setting.equals(mUtilityCycleSetting)) {
                                mCycleSelector.setSelectedUtilityCycle(setting.getSelected());

                                AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "UtilityCycles", "Utility Cycle");
                                reloadSelectedCycle();
                            }
                            // Refreshes the clicked row with the new value before the dialog
                            // closes.
                            view.setSetting(setting);
                            dialog.dismiss();
                            return true;
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Offers a choice dialog. Its cancel button only closes it; its save button closes it and
     * opens the name dialog from showSaveAsMyCycleDialog.
     */
    protected void showMyCycleDialog() {
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_select_save_my_cycle, true)
                .show();

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_as_cycle_btn),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        showSaveAsMyCycleDialog();
                    }
                });
    }

    private void updateMyCycle() {
        // Passing the favorite's own id keeps its current name from counting as taken, so an
        // unchanged name is not bumped.
        String saveName = bumpCycleNameIfNecessary(mSavedNameSetting.getSelected(), mCycleSave.getId());

        EventBusHelper.postMessage(
                new UpdateMyCycleMessage(
                        mCycleSelector.getSelectedCycle(),
                        saveName,
                        mCycleSave.getId(),
                        mCycleSave.getSelectedCycleType()));
    }

    /**
     * Makes a favorite name unique. Taken names are the translated names of the specialty cycles
     * and the keys of all other favorites. If the name is taken, a number from 1 upward is
     * appended, checked only against other favorites: Towels, with favorites Towels and Towels1,
     * becomes Towels2. Any exception returns the name unchanged.
     */
    private String bumpCycleNameIfNecessary(String proposedCycleName, long cycleId) {
        try {
            Set<String> cycleNames =
                    FluentIterable
                            .from(getCycleSelectAppliance().getSpecialtyCycles())
                            .transform(new Function<CycleSave, String>() {
                                @Override
                                public String apply(final CycleSave cycleSave) {
                                    return getTranslator().getTranslatedCycleName(cycleSave.getKey());
                                }
                            })
                            .toSet();

            Set<String> existingMyCycleNames =
                    FluentIterable
                            .from(getCycleSelectAppliance().getMyCycles())
                            .filter(new Predicate<CycleSave>() {
                                @Override
                                public boolean apply(final CycleSave cycleSave) {
                                    // Excludes the favorite being edited; a new save passes -1 as
                                    // its id.
                                    return cycleSave.getId() != cycleId;
                                }
                            })
                            .transform(new Function<CycleSave, String>() {
                                @Override
                                public String apply(final CycleSave cycleSave) {
                                    return cycleSave.getKey();
                                }
                            })
                            .toSet();

            if (existingMyCycleNames.contains(proposedCycleName) ||
                    cycleNames.contains(proposedCycleName)) {
                int bumpValue = 1;
                while (existingMyCycleNames.contains(proposedCycleName + bumpValue)) {
                    bumpValue += 1;
                }
                proposedCycleName = proposedCycleName + bumpValue;
            }
        }
        catch (Exception ex) {
            ex.getMessage();
        }

        return proposedCycleName;
    }

    private void showConfirmDeleteDialog() {
        // Deletion runs only from the positive button; cancelling posts nothing.
        new WHPMaterialDialogBuilder(this.getActivity())
                .title(R.string.cycle_confirm_delete)
                .content(R.string.cycle_confirm_delete_message)
                .negativeText(R.string.cancel)
                .negativeColor(getResources().getColor(R.color.dialog_btn_blue))
                .positiveText(R.string.delete_cycle)
                .positiveColorRes(R.color.dialog_btn_red)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        deleteCycle();
                    }
                })
                .show();
    }

    private void deleteCycle() {
        // Posts the delete with the selected cycle and the saved name. It relies on
        // mSavedNameSetting, which exists only when a CycleSave was passed.
        EventBusHelper.postMessage(
                new DeleteMyCycleMessage(
                        mCycleSelector.getSelectedCycle(),
                        mSavedNameSetting.getSelected(),
                        ""));
    }

    public void onEvent(final LoadApplianceRulesetResultsFailureMessage message) {
        // Only a save started through reloadRulesetsThenSave shows the failure dialog. The pending
        // name is cleared either way, so a later failure does not repeat the dialog.
        if (mPendingCycleSaveName != null) {
            showErrorDialogWithMessage(R.string.error_failed_saving_cycle, false);
        }
        mPendingCycleSaveName = null;
    }

    private void showCycleDownloadUnavailable() {
        // Picks the offline message when the appliance is offline, and the busy message otherwise.
        int message = !getAppliance().isOnline()
                ? R.string.cycle_download_unavailable_offline_message
                : R.string.cycle_download_unavailable_busy_message;
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    private void showConfirmSendToApplianceDialog() {
        // Sending happens only from the positive button.
        new WHPMaterialDialogBuilder(this.getActivity())
                .title(R.string.cycle_confirm_send_to_appliance)
                .content(R.string.cycle_confirm_send_to_appliance_message)
                .negativeText(R.string.cancel)
                .positiveText(R.string.cycle_send_to_appliance)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(final MaterialDialog dialog) {
                        super.onPositive(dialog);
                        sendCycleSelectionToAppliance();
                    }
                })
                .show();
    }

    private void showSaveAsMyCycleDialog() {

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View favoritesView = inflater.inflate(R.layout.dialog_cycle_name_edit_text, null);

        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();

        // The name field comes from the dialog's own inflated layout, and its character counter is
        // limited by a resource integer.
        final MaterialEditText nameField = (MaterialEditText) dialog
                .findViewById(R.id.dialog_cycle_name_edit_text);
        nameField.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_dialog_button),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_dialog_button),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The dialog closes before saving. The trimmed text may be empty, in which
                        // case saveAsMyCycle falls back to the default name.
                        dialog.dismiss();
                        String saveName = nameField.getText().toString().trim();
                        reloadRulesetsThenSave(saveName);

                    }
                });
    }

    protected Translator getTranslator() {
        // Created on first use for the current appliance and reused afterwards.
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }



    @Override
    public boolean registerForEvents() {
        return true;
    }

    private void reloadRulesetsThenSave(final String cycleSaveName) {
        // Records the name so onEvent can tell that a failure came during a save, then saves at
        // once.
        mPendingCycleSaveName = cycleSaveName;
        saveAsMyCycle(mPendingCycleSaveName);
    }

    private String mPendingCycleSaveName = null;

    private void saveAsMyCycle(String cycleSaveName) {
        // An empty name falls back to the cycle_name_default string. -1 is the id passed for a new
        // favorite when checking against existing favorites.
        String uniqueSaveName = bumpCycleNameIfNecessary(
                TextUtils.isEmpty(cycleSaveName) ?
                        getString(R.string.cycle_name_default) :
                        cycleSaveName,
                -1); /* cycleSaveId */

        EventBusHelper.postMessage(
                new SaveAsMyCycleMessage(
                        mCycleSelector.getSelectedCycle(),
                        uniqueSaveName
                        ));
    }

    private void sendCycleSelectionToAppliance() {
        // Sends the selected cycle with a null second argument.
        EventBusHelper.postMessage(
                new SendCycleSelectionToApplianceMessage(mCycleSelector.getSelectedCycle(), null)
        );
    }

    private boolean isNameSetting(CycleSetting setting) {
        // Identifies the name row by comparing its name with the resource string that onCreate
        // assigns to mSavedNameSetting.
        return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(setting.getName());
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

//=============================================================================
// Appliance settings views
//=============================================================================


    public int getSettingViewType(final CycleSetting setting) {
        // Maps type and options type to a row kind: booleans get the boolean row and numerics the
        // time row. Strings with options type 2 are ordinal and type 3 free-form. Anything else,
        // including the filter rows' type 1, is categorical.
        if (setting.getType().equals(BooleanSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_BOOLEAN;
        }
        else if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_TIME;
        }
        else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            switch (((StringSetting) setting).getOptionsType()) {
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

    public View getView(final CycleSetting setting) {
        CycleSettingListItemView newView;
        int settingViewType = getSettingViewType(setting);
        switch (settingViewType) {

            case VIEW_TYPE_SETTING_BOOLEAN:
                newView = new BooleanSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                // Free-form rows edit their text in place, and only the name row gets a watcher.
                newView = new FreeformStringSettingListItemView(getActivity());

                // hookup the text changed listener, if this is the name setting
                if (this.isNameSetting(setting)) {
                    ((FreeformStringSettingListItemView) newView).getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            // not used
                        }

                        @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                            // not used
                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // this is the text watcher for the cycle name
                            if (mSaveMenuItem != null) {
                                // Enables the save menu item only while the name is non-empty. It
                                // does nothing until mSaveMenuItem is set.
                                mSaveMenuItem.setEnabled(!TextUtils.isEmpty(s.toString()));
                            }
                        }
                    });
                }
                break;

            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                newView = new OrdinalStringSettingListItemView(getActivity());
                break;

            case VIEW_TYPE_SETTING_TIME:
                newView = new TimeSettingListItemView(getActivity());
                break;

            case VIEW_TYPE_SETTING_CATEGORICAL_STRING:
                // Intentional fallthrough
            default:
                newView = new CategoricalStringSettingListItemView(getActivity());
        }

        // If this is the name setting, don't listen for click events on the list item view.
        if (settingViewType != VIEW_TYPE_SETTING_FREEFORM_STRING) {
            // Both the whole row and its selected-value view send clicks to cycleSettingClicked.
            // The second listener is skipped when the row has no selected-value view.
            InstrumentationCallbacks.setOnClickListenerCalled(newView, new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    cycleSettingClicked(setting, newView);
                }
            });

            // Set an on-click listener on the right-most selected view.
            if (newView.getSelectedView() != null)
                InstrumentationCallbacks.setOnClickListenerCalled(newView.getSelectedView(), new View.OnClickListener() {
                    @Override
                    public void onClick(final View v) {
                        cycleSettingClicked(setting, newView);
                    }
                });
        }

        // Each row gets its own Translator for the appliance, set before setSetting. The dialogs
        // read it back from the view for titles and enum labels.
        newView.setTranslator(new Translator(getAppliance()));
        newView.setSetting(setting);

        return newView;
    }

    private void checkEdtAndCreateMyCycle(EditText nameField) {
        // A null field, or a name that trims to empty such as three spaces, shows a snackbar
        // prompt instead of saving. Otherwise the trimmed name is saved.
        if(nameField!=null && !TextUtils.isEmpty(nameField.getText().toString().trim())){
            reloadRulesetsThenSave(nameField.getText().toString().trim());
        } else {
            SnackbarManager.show(Snackbar.with(getActivity())
                    .colorResource(R.color.wp_dark_gray)
                    .textColorResource(R.color.status_yellow)
                    .text(R.string.enter_cycle_name)
                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG), getActivity());
        }
    }



    private void showSaveMyCycleDialog() {
        // Alternative name dialog that sends its text field through the same blank check as the
        // inline save button.
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_as_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_dialog_button),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_dialog_button),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        checkEdtAndCreateMyCycle((EditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text));
                    }
                });
    }
}
