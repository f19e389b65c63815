/*
 * Edits a wash-and-dry combo cycle, either a saved favorite passed in or a new one, and saves,
 * updates, deletes or sends it to the appliance. onCreate reads the appliance id and optional
 * saved cycle from the arguments, loads the cycle into a CycleSelectorCombo and creates the filter
 * settings. createSettingsList then lists the name row, the What To Wash, How To Wash, Drying, Dry
 * Only and What To Dry filters and the combined cycle's own settings, and updateViews turns each
 * one into a labelled row. A row tap opens a dialog or picker, or steps the value, and most
 * choices write back to the selector before the whole list is rebuilt. Saves, updates, deletes and
 * sends are posted as event bus messages, and the Dry Only visible and checked states live in
 * static fields shared by every instance.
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
import android.widget.CompoundButton;
import android.widget.TextView;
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
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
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
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSelectorCombo;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.data.model.control_interfaces.CycleSelectAppliance;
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
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CycleSelectionEditFavoriteComboFragment extends WhirlpoolFragment {
    /**
     * Bundle key for the appliance id. onCreate reads it with getInt, so a missing value gives 0.
     */
    public static final String ARG_APPLIANCE = "CycleSelectionComboFragment.Appliance";
    /**
     * Bundle key for the saved cycle being edited. When it maps to null, the fragment has no name
     * row, no edit menu and no update path.
     */
    public static final String ARG_CYCLE_SAVE = "CycleSelectionComboFragment.CycleSave";
    /**
     * Static, so every instance shares it and onCreate does not reset it. The last Drying choice
     * (Off sets false) carries into the next fragment and decides whether createSettingsList
     * inserts the Dry Only row.
     */
    public static boolean DryOnlyVisible = true;
    /**
     * Row type for the Dry Only checkbox; getView builds a DryOnlyListItemViewForCombo for it.
     */
    private static final int VIEW_TYPE_EXTENDED_DRY = 7;
    /**
     * Static checked state of the Dry Only box. onCreate resets it to false and
     * OptionOnCheckChangeListener sets it; while it is false the What To Dry setting gets null
     * allowed values.
     */
    public static boolean DryOnlyChecked = false;
    private static final String APPLIANCE_CATEGORY = "FabricCare";
    private static final String APPLIANCE_CATEGORY_MICROWAVE = "MICROWAVE";
    /**
     * Row type codes returned by getSettingViewType and switched on in getView. Categorical is
     * also the fallback for any unmatched type.
     */
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_SETTING_DELAY_START = 5;
    /**
     * Used for StringSetting options type 9. These rows show a checkbox that toggles Wrinkle
     * Shield or Extra Rinse in place, with no dialog.
     */
    private static final int VIEW_TYPE_SETTING_EXTRA_RINSE = 8;
    private static final int MAX_DELAY_START_MINUTES = 12 * 60;
    /**
     * Charset names for reinterpreting CMS labels: the label's ISO-8859-1 bytes are decoded again
     * as UTF-8.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";
    /**
     * Static flag shared by every instance; onCreate and onResume set it to true.
     */
    public static boolean isEditFavourite;
    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;
    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    @InjectView(R.id.fragment_edit_appliance_delete_appliance_button)
    protected Button mDeleteCycle;
    /**
     * Save action of the options menu. It stays null unless the edit menu was inflated, and the
     * name row's text watcher checks that before enabling it.
     */
    protected MenuItem mSaveMenuItem;
    List<Cycle> mCycles;
    protected int mApplianceId;
    /**
     * Holds the current wash and dry selections. Every filter setting reads from it, and dialog
     * choices write back into it before the list is rebuilt.
     */
    protected CycleSelectorCombo mCycleSelector;
    /**
     * Saved cycle from the arguments; null when a new cycle is being built.
     */
    protected CycleSave mCycleSave;
    /**
     * Editable favorite name row, created in onCreate only when mCycleSave is non-null. Its
     * selected value is the name used for updates and deletes.
     */
    protected StringSetting mSavedNameSetting;
    /**
     * Filter settings created once in initializeFilterSettings and refreshed from mCycleSelector
     * by the current setting methods. translateEnum and onDialogListChoice recognise them by
     * equals on these fields.
     */
    protected StringSetting mWhatToSetting;
    protected StringSetting mHowToSetting;
    protected StringSetting mDryingSetting;
    protected StringSetting mWhatToDryingSetting;
    protected BooleanSetting mDryOnlySetting;

    protected StringSetting mUtilityCycleSetting;
    @Inject
    protected MercuryStore mMercuryStore;
    /**
     * mSettingsList holds the rows in display order and is replaced each time createSettingsList
     * runs.
     */
    protected List<CycleSetting> mSettingsList, mSettingsList1;
    private Translator mTranslator;
    /**
     * Name typed in the save dialog. It stays pending until a ruleset success or failure message
     * clears it.
     */
    private String mPendingCycleSaveName = null;


    /**
     * Packs the appliance id and the optional saved cycle into the arguments that onCreate reads.
     * The cycle goes through putSerializable.
     */
    public static CycleSelectionEditFavoriteComboFragment newInstance(int applianceId, CycleSave mycycle) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_APPLIANCE, applianceId);
        bundle.putSerializable(ARG_CYCLE_SAVE, mycycle);
        CycleSelectionEditFavoriteComboFragment fragment = new CycleSelectionEditFavoriteComboFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the fragment with no saved cycle, so onCreate creates no name row.
     */
    public static CycleSelectionEditFavoriteComboFragment newInstance(int applianceId) {
        return newInstance(applianceId, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed so that onCreateOptionsMenu is called for this fragment.
        setHasOptionsMenu(true);
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mCycleSave = (CycleSave) getArguments().getSerializable(ARG_CYCLE_SAVE);
        // The selector starts from the appliance's data model key and combo capability, an empty
        // list and 0. The appliance must be in the store under mApplianceId and be a
        // CycleSelectAppliance, or the cast in getCycleSelectAppliance throws ClassCastException.
        mCycleSelector = new CycleSelectorCombo(getAppliance().getDateModelKey(), getCycleSelectAppliance().getComboCapability(), getActivity(), new ArrayList<>(), 0);
        getCycleSelectAppliance().getComboCapability();
        // Reset for each new fragment, unlike DryOnlyVisible, which keeps its last value.
        DryOnlyChecked = false;
        isEditFavourite = true;
        if (mCycleSave != null) {
            isEditFavourite = true;
            Cycle cycle = mCycleSave.getCycle();
            // Loads the saved cycle's selections into the selector before any filter setting reads
            // from it.
            mCycleSelector.loadComboCycle(getAppliance(), cycle);
            // The row starts with the saved cycle's key, the same raw form that
            // bumpCycleNameIfNecessary compares names against.
            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
            // freeform options type
            mSavedNameSetting.setOptionsType(3);
            mSavedNameSetting.setName(getResources().getString(R.string.favorite_name));
        }

        // Creates the filter settings that createSettingsList fills from the selector, so this
        // must run before onCreateView.
        initializeFilterSettings();


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cycle_selection, container, false);
        ButterKnife.inject(this, view);

        // Inside ComboCycleSelectionActivity the send and save-as-favorite buttons show; in any
        // other host only the delete button shows.
        if (getActivity() instanceof ComboCycleSelectionActivity) {
            mButtonSendCycle.setVisibility(View.VISIBLE);
            mButtonSaveAsFavorite.setVisibility(View.VISIBLE);
            mDeleteCycle.setVisibility(View.GONE);
        } else {
            mButtonSaveAsFavorite.setVisibility(View.GONE);
            mButtonSendCycle.setVisibility(View.GONE);
            mDeleteCycle.setVisibility(View.VISIBLE);
        }
        // The row list is built here, but the rows are drawn in onResume through updateViews.
        createSettingsList();
        // Enables the send button only when the appliance is online and not in
        // MachineStateRunningMainCycle, and disables it otherwise.
        enableSendButton();

        // With no appliance in the store, the save-as-favorite button keeps its layout state.
        if (getAppliance() != null) {
            if (getAppliance().isOnline()) {
                enableSaveAsFavoriteButton();
            } else {
                disableSaveAsFavoriteButton();
            }
        }
        return view;

    }

    @Override
    public void onResume() {
        super.onResume();
        // Rows are rebuilt on every resume, so labels and values are current after returning to
        // the screen.
        updateViews();
        isEditFavourite = true;
    }


    /**
     * Looks the appliance up in the store on every call rather than caching it, so checks such as
     * isOnline see current state. Several callers test the result for null.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Plain cast of the same store lookup; it throws ClassCastException if the appliance is not a
     * CycleSelectAppliance.
     */
    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Looks up CMSKey + ".Label" for the appliance's data model, passing CMSKey as the last
     * argument. It then re-decodes the result: the label's ISO-8859-1 bytes are read as UTF-8,
     * which restores UTF-8 text that had been read as Latin-1. Java requires both charsets to
     * exist, so the catch leaves the label unchanged only in principle. A null or empty key is
     * returned as is.
     */
    private String getCMSLabel(String CMSKey) {
        if (!TextUtils.isEmpty(CMSKey)) {
            String label = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), CMSKey + ".Label", CMSKey);
            try {
                byte[] bytes = label.getBytes(ISO_8859_1);
                label = new String(bytes, UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            return label;
        }
        return CMSKey;
    }

    /**
     * Clears the container and adds one row per entry of mSettingsList, in order. Before adding a
     * row it gives each known setting, matched by name, a CMS label and a display text for its
     * selection. The tests run in order and some use contains, so "Drying Level" fails the exact
     * "Drying" test and reaches its own contains test. A setting with no matching name is added
     * unchanged.
     */
    private void updateViews() {

        // Clearing is required because every call adds all rows again.
        mListContainer.removeAllViews();
        for (CycleSetting setting : mSettingsList) {
            if (setting.getName().equalsIgnoreCase("What To Wash")) {

                // A null selection gets no label or text here, so the setting keeps whatever it
                // already had.
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo"));
                    // Display text comes from
                    // WashCavity_CycleSetCycleSelect.WhatTo.EnumValues.<selected>.Label, with the
                    // raw selection as the last argument.
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("How To Wash")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().equalsIgnoreCase("Drying")) {
                // Drying only gets a label here, never a translated value.
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleStatusDrying"));
            } else if (setting.getName().equalsIgnoreCase("What To Dry")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect"));
                    setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "DryCavity_CycleSetCycleSelect.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                }
            } else if (setting.getName().contains("Dry Only")) {

                // Same lookup and byte re-decoding as getCMSLabel, written out for the
                // Generic_Dryonly key.
                String dryOnLabel = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Generic_Dryonly.Label", "Generic_Dryonly");
                try {
                    byte[] bytes = dryOnLabel.getBytes(ISO_8859_1);
                    dryOnLabel = new String(bytes, UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                setting.setSetmLabelName(dryOnLabel);

            } else if (setting.getName().equalsIgnoreCase("Temperature")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetTemperature"));
                    // When getEnumValueFromDDM returns a value, that value forms the lookup key.
                    // When it returns null, the stored selection is used in the key instead.
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetTemperature", (String) setting.getSelected());
                    if (enumValue != null) {
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetTemperature.EnumValues." + enumValue + ".Label", setting.getSelected().toString()));
                    } else {
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetTemperature.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                    }
                }
            } else if (setting.getName().equalsIgnoreCase("Soil Level")) {

                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSoilLevel"));
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSoilLevel", (String) setting.getSelected());
                    if (enumValue != null) {
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSoilLevel.EnumValues." + enumValue + ".Label", setting.getSelected().toString()));
                    } else {

                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSoilLevel.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                    }


                }
            } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSpinSpeed"));
                    String enumValue = getAppliance().getEnumValueFromDDM("WashCavity_CycleSetSpinSpeed", (String) setting.getSelected());
                    if (enumValue != null) {
                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed.EnumValues." + enumValue + ".Label", setting.getSelected().toString()));
                    } else {

                        setting.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "WashCavity_CycleSetSpinSpeed.EnumValues." + setting.getSelected() + ".Label", setting.getSelected().toString()));
                    }

                }
            } else if (setting.getName().contains("Presoak")) {
                if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    if (setting.getSelected() != null) {
                        // The selection is parsed as an integer, so a non-numeric value throws
                        // NumberFormatException. Dividing by 60 gives minutes: 1800 gives 30
                        // (thirty minutes), 3600 gives 60 (one hour) and 28800 gives 480 (eight
                        // hours). Any other non-zero value shows as off.
                        int options = Integer.parseInt(String.valueOf(setting.getSelected()));
                        if (options != 0) {
                            int j = options / 60;
                            switch (j) {
                                case 30:
                                    setting.setmTranslatedName(getResources().getString(R.string.thirty_minutes));
                                    break;
                                case 60:
                                    setting.setmTranslatedName(getResources().getString(R.string.one_hour));
                                    break;
                                case 480:
                                    setting.setmTranslatedName(getResources().getString(R.string.eight_hours));
                                    break;
                                default:
                                    setting.setmTranslatedName(getResources().getString(R.string.off));
                                    break;
                            }
                        } else {
                            setting.setmTranslatedName(getResources().getString(R.string.off));
                        }

                    }

                } else {
                    // Combos other than Janus get only the untimed presoak label and no value
                    // text.
                    setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetPresoakNotTimedEnable"));
                }
            } else if (setting.getName().contains("TumbleFresh")) {
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFresheningSelect"));
            } else if (setting.getName().contains("Drying Level")) {
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetDryness"));
            } else if (setting.getName().contains("Wrinkle Shield")) {
                if (setting.getSelected() != null) {
                    // WrinkleShieldOn, or the already mapped "1", becomes "1". Every other
                    // non-null value becomes "0".
                    if (setting.getSelected().equals("WrinkleShieldOn") || setting.getSelected().equals("1")) {
                        setting.setSelected("1");
                    } else {
                        setting.setSelected("0");
                    }
                }
                // The label is set even when the selection is null.
                setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetWrinkleShield"));
            } else if (setting.getName().contains("Extra Rinse")) {
                // The cast and the equals calls below need a non-null String selection; a null
                // selection throws NullPointerException.
                String selected = (String) setting.getSelected();
                setting.setSetmLabelName(getCMSLabel("WashCavity_CycleSetExtraRinseSelect"));
                // For Radiant combos only the display text gets a "+": "2" shows as "+2" and "0"
                // stays "0". The stored selection is left unchanged.
                if (getAppliance().isRadiantCombo(getAppliance().getDateModelKey())) {
                    if (!selected.equals("0")) {
                        selected = "+".concat(String.valueOf(selected));
                    }
                } else if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    if (selected.equals("0")) {
                        setting.setSelected("0");
                    } else if (selected.equals("1")) {
                        setting.setSelected("1");
                    }
                }
                // The display text is the possibly prefixed value, so other models show the raw
                // selection.
                setting.setmTranslatedName(selected);
            } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
                if (setting.getSelected() != null) {
                    setting.setSetmLabelName(getCMSLabel("Cavity_TimeSetDelayTime"));
                    // "0" means no delay and is shown as "00:00"; any other value is shown exactly
                    // as stored.
                    if (setting.getSelected().equals("0")) {
                        setting.setmTranslatedName("00:00");
                    } else {

                        setting.setmTranslatedName((String) setting.getSelected());
                    }
                }
            } else if (setting.getName().equalsIgnoreCase("Drying Time")) {

                if (setting.getSelected() != null) {

                    setting.setSetmLabelName(getCMSLabel("DryCavity_CycleSetManualDryTime"));

                    // The selection is in seconds. For example, 5400 gives 1 hour with 1800
                    // seconds left, which is 30 minutes, shown as "01:30". Only the hour and
                    // minute of today's calendar are set, and the HH:mm pattern drops the rest.
                    int timeInSeconds = Integer.parseInt((String) setting.getSelected());
                    int hours = timeInSeconds / 3600;
                    int secondsLeft = timeInSeconds - hours * 3600;
                    int minutes = secondsLeft / 60;
                    Calendar calendar = Calendar.getInstance();
                    calendar.set(Calendar.HOUR_OF_DAY, hours);
                    calendar.set(Calendar.MINUTE, minutes);
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    setting.setmTranslatedName(sdf.format(calendar.getTime()));

                }
            }
            // getView chooses the row class from the setting's type and wires its click handlers.
            mListContainer.addView(getView(setting));
        }

    }


    /**
     * Creates the five filter settings once; their values are filled later from mCycleSelector.
     * Options type 1 reaches the categorical row and the list dialog through the default branches.
     * Dry Only is a BooleanSetting, so its row type comes from comparing its name with the
     * dry_only string, not from options type 7.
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

        mWhatToDryingSetting = new StringSetting();
        mWhatToDryingSetting.setName("What To Dry");
        mWhatToDryingSetting.setOptionsType(1);

        mDryOnlySetting = new BooleanSetting();
        mDryOnlySetting.setName("Dry Only");
        mDryOnlySetting.setOptionsType(7);
    }


    /**
     * Refreshes the allowed values and selection from the selector and returns the same shared
     * instance. Rows built earlier therefore still point at this object.
     */
    private StringSetting currentWhatToSetting() {
        List<String> whatToOptions = mCycleSelector.getComboWhatToOptions();
        mWhatToSetting.setAllowedValues(whatToOptions);
        mWhatToSetting.setSelected(mCycleSelector.getSelectedWhatTo());
        return mWhatToSetting;
    }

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
     * Always offers true and false, with false as the default. The selection is whatever the
     * caller passes; createSettingsList passes DryOnlyChecked.
     */
    private BooleanSetting currentDryOnlySetting(boolean checked) {
        List<Boolean> availableDryOnlyOptions = new ArrayList<>();
        availableDryOnlyOptions.add(true);
        availableDryOnlyOptions.add(false);
        mDryOnlySetting.setAllowedValues(availableDryOnlyOptions);
        mDryOnlySetting.setSelected(checked);
        mDryOnlySetting.setDefault(false);
        return mDryOnlySetting;
    }

    /**
     * While Dry Only is unchecked the allowed values are null, but the selection is still read
     * from the selector. Checking the box rebuilds the list, which fills the options.
     */
    private StringSetting currentWhatToDryingSetting() {
        List<String> whatToDryOptions = new ArrayList<>();
        whatToDryOptions = mCycleSelector.getComboWhatToDryOptions();
        if (DryOnlyChecked) {
            whatToDryOptions = mCycleSelector.getComboWhatToDryOptions();
        } else whatToDryOptions = null;
        mWhatToDryingSetting.setAllowedValues(whatToDryOptions);
        mWhatToDryingSetting.setSelected(mCycleSelector.getSelectedWhatToDrying());
        return mWhatToDryingSetting;
    }

    private StringSetting currentUtilityCycleSetting() {
        mUtilityCycleSetting.setAllowedValues(mCycleSelector.getUtilityCycles());
        mUtilityCycleSetting.setSelected(mCycleSelector.getSelectedUtilityCycle());
        return mUtilityCycleSetting;
    }

    private StringSetting currentNameSetting() {
        return mSavedNameSetting;
    }

    /**
     * After a new What To Wash choice, resets How To Wash to the first allowed option and writes
     * it to the selector. An empty option list makes get(0) throw IndexOutOfBoundsException.
     */
    private void reloadHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mHowToSetting.getAllowedValues().get(0));
        mCycleSelector.setSelectedComboHowTo(mHowToSetting.getSelected());
    }

    /**
     * Refreshes the What To Dry options and writes the setting's existing selection back to the
     * selector, so the earlier choice is kept when Drying is switched back on.
     */
    private void reloadWhatToDryingSetting() {
        mWhatToDryingSetting.setAllowedValues(mCycleSelector.getComboWhatToDryOptions());
        mCycleSelector.setSelectedWhatToDrying(mWhatToDryingSetting.getSelected());
    }

    /**
     * Rebuilds mSettingsList from the selector's combined cycle and inserts the filters at the
     * front. With a saved cycle and Dry Only visible, the order is name, What To Wash, How To
     * Wash, Drying, Dry Only, What To Dry, then the cycle's own settings. With Dry Only hidden,
     * What To Dry takes index 3. The name row is inserted last at index 0, which shifts every
     * other row down by one.
     */
    private void createSettingsList() {
        if (mCycleSelector.CombineBothCycle() != null) {
            // Clears the delay start on the cycle that CombineBothCycle returns, each time before
            // its settings are listed.
            mCycleSelector.CombineBothCycle().setDelayStart(null);
            mSettingsList = Lists.newArrayList(mCycleSelector.CombineBothCycle().getComboSettings(getActivity(), getAppliance()));

        } else {
            // Without a combined cycle, only the filter rows are listed.
            mSettingsList = Lists.newArrayList();
        }
        mSettingsList.add(0, currentWhatToSetting());
        mSettingsList.add(1, currentHowToSetting());
        mSettingsList.add(2, currentDryingSetting());
        if (DryOnlyVisible) {
            mSettingsList.add(3, currentDryOnlySetting(DryOnlyChecked));
            mSettingsList.add(4, currentWhatToDryingSetting());
        } else
            mSettingsList.add(3, currentWhatToDryingSetting());


        if (mCycleSave != null) {
            mSettingsList.add(0, currentNameSetting());
        }
    }

    /**
     * Every change that can alter the available settings goes through here: rebuild the list from
     * the selector, then redraw all rows.
     */
    private void reloadSelectedCycle() {
        createSettingsList();
        updateViews();

    }


    /**
     * Routes a row tap by the setting's type name. Numeric settings open a minute picker. String
     * settings branch on options type: 2 steps to the next value in place, 8 opens the delay start
     * picker, 9 does nothing because the row's checkbox handles it, and any other value opens a
     * single-choice list. Boolean and other types do nothing here.
     */
    public void cycleSettingClicked(final CycleSetting setting, final CycleSettingListItemView view) {

        if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            displayDialogNumberPicker((NumericSetting) setting, view);

        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            StringSetting refined = (StringSetting) setting;
            switch (refined.getOptionsType()) {
                case 2:
                    chooseNextValue(refined, view);
                    break;
                case 8:
                    showDelayStartTimePicker();
                    break;
                case 9:
                    // toggled directly in the row, no dialog
                    break;
                default:
                    displayDialogList(refined, view);
                    break;
            }

        }
    }


    /**
     * Offers an eight-hour window of start times in 15-minute steps, starting at the current hour.
     * Done stores the picked minutes in the selector and rebuilds the list. Reset clears the
     * picker, and because autoDismiss is off the dialog stays open.
     */
    private void showDelayStartTimePicker() {
        final TimePeriodPickerCombo periodPicker = new TimePeriodPickerCombo(getActivity());

        // getOvenTimerData is called only when the shared maximum delay is not positive; its
        // result is not used here.
        if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0) {
            getAppliance().getOvenTimerData();
        }


        Calendar calendar = Calendar.getInstance();
        System.out.println("Current time => " + calendar.getTime());

        Date now = calendar.getTime();
        // The "HH" pattern is a 24-hour clock, so the hour is 0 to 23. Example: at 14:20 the text
        // is "14:20", giving a range of 840 to 1320 minutes in 15-minute steps.
        String time = (new SimpleDateFormat("HH:mm").format(now));
        int hour = Integer.parseInt(time.substring(0, time.indexOf(":")));
        int min = hour * 60;
        // range starts at the current hour and spans eight hours
        periodPicker.setMaxMinutes(min + 480);
        periodPicker.setMinMinutes(min);
        periodPicker.setMinutesInterval(15);


        String delayStartTitle;

        // Janus dryers, combos and washers, and their Vmax washer and dryer variants, get the
        // newer title string. All other models get the older one.
        if (getAppliance().isJanusDryer(getAppliance().getDateModelKey()) || getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey())) {
            delayStartTitle = getResources().getString(R.string.set_delay_start_title_new);
        } else {
            delayStartTitle = getResources().getString(R.string.delay_start_title);
        }

        new WHPMaterialDialogBuilder(getActivity()).title(delayStartTitle).customView(periodPicker, false).cancelable(true).autoDismiss(false).positiveText(R.string.done).neutralText(R.string.reset).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                // The picked minutes go to the selector, and the rebuild then shows the new delay
                // row.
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
     * Steps to the next allowed value and wraps around: with three values at index 2, (2 + 1) % 3
     * gives 0. An empty list returns early, which also avoids a modulo by zero. Only this row is
     * refreshed; the selector and the list are not rebuilt.
     */
    private void chooseNextValue(StringSetting setting, CycleSettingListItemView v) {
        if (setting.getAllowedValues().isEmpty()) {
            return;
        }
        int currentIndex = setting.getSelectedIndex();
        int nextIndex = (currentIndex + 1) % setting.getAllowedValues().size();

        setting.setSelected(setting.getAllowedValues().get(nextIndex));
        v.setSetting(setting);
    }


    /**
     * Edits a numeric setting in one-minute steps between its minimum and maximum. Done raises any
     * value below the minimum up to it, stores the result and refreshes only this row. Reset moves
     * the picker to the default without closing the dialog, since autoDismiss is off.
     */
    private void displayDialogNumberPicker(final NumericSetting setting, final CycleSettingListItemView view) {
        final TimePeriodPickerCombo periodPicker = new TimePeriodPickerCombo(getActivity());
        periodPicker.setMaxMinutes(setting.getMaxValue());
        periodPicker.setMinMinutes(setting.getMinValue());
        periodPicker.setCurrentMinutes(setting.getSelected());
        periodPicker.setMinutesInterval(1);
        new WHPMaterialDialogBuilder(getActivity()).title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", setting.getName())).customView(periodPicker, false).cancelable(true).autoDismiss(false).positiveText(R.string.done).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                int newMinutes = periodPicker.getSelectedMinutes();
                int minMinutes = setting.getMinValue();
                newMinutes = Math.max(newMinutes, minMinutes);
                setting.setSelected(newMinutes);
                view.setSetting(setting);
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
     * Builds a CMS key only for What To Wash, How To Wash and What To Dry, matched by equals
     * against the fields. Any other setting, including Drying, gets the raw enum value back.
     */
    private String translateEnum(StringSetting setting, String enumValue) {
        String expectedKey = null;
        if (setting.equals(mWhatToSetting)) {
            expectedKey = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + enumValue + ".Label";
        } else if (setting.equals(mHowToSetting)) {
            expectedKey = "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + enumValue + ".Label";
        } else if (setting.equals(mWhatToDryingSetting)) {
            expectedKey = "DryCavity_CycleSetCycleSelect.EnumValues." + enumValue + ".Label";
        }

        if (expectedKey != null) {
            return WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), expectedKey, enumValue);
        } else {
            return enumValue;
        }
    }

    /**
     * Builds a single-choice dialog for a string setting. Each allowed value first passes through
     * translateEnum, then is looked up again as <ddmKey>.EnumValues.<value>.Label, with the title
     * key and ddmKey chosen by the setting's name. Drying Time, Extra Rinse and Janus-combo
     * Presoak options are then reformatted. The dialog preselects the current index and passes the
     * picked position to onDialogListChoice.
     */
    private void displayDialogList(final StringSetting setting, final CycleSettingListItemView view) {

        List<String> enumValues = FluentIterable.from(setting.getAllowedValues()).transform(new Function<String, String>() {
            @Override
            public String apply(String input) {
                return translateEnum(setting, input);
            }
        }).toList();

        List<String> translatedValues = new ArrayList<>();

        // Default key for any name not matched below, including Drying, What To Dry and Delay
        // Start.
        String ddmKey = "WashCavity_CycleSetCycleSelect";
        String settingName = "";

        if (setting.getName().equalsIgnoreCase("How To Wash")) {
            settingName = getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo");
            ddmKey = "WashCavity_CycleSetCycleSelect";
        }
        if (setting.getName().equalsIgnoreCase("What To Wash")) {
            settingName = getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo");
            ddmKey = "WashCavity_CycleSetCycleSelect";
        }
        if (setting.getName().equalsIgnoreCase("Drying")) {
            settingName = getCMSLabel("DryCavity_CycleStatusDrying");
        }
        if (setting.getName().equalsIgnoreCase("What To Dry")) {
            settingName = getCMSLabel("DryCavity_CycleSetCycleSelect");
        }
        if (setting.getName().equalsIgnoreCase("Temperature")) {
            ddmKey = "WashCavity_CycleSetTemperature";
            settingName = getCMSLabel("WashCavity_CycleSetTemperature");
        }
        if (setting.getName().equalsIgnoreCase("Soil Level")) {
            ddmKey = "WashCavity_CycleSetSoilLevel";
            settingName = getCMSLabel("WashCavity_CycleSetSoilLevel");
        }
        if (setting.getName().equalsIgnoreCase("Spin Speed")) {
            ddmKey = "WashCavity_CycleSetSpinSpeed";
            settingName = getCMSLabel("WashCavity_CycleSetSpinSpeed");
        }
        if (setting.getName().equalsIgnoreCase("Drying Level")) {
            ddmKey = "DryCavity_CycleSetDryness";
            settingName = getCMSLabel("DryCavity_CycleSetDryness");
        }
        if (setting.getName().equalsIgnoreCase("Drying Time")) {
            ddmKey = "DryCavity_CycleSetManualDryTime";
            settingName = getCMSLabel("DryCavity_CycleSetManualDryTime");
        }

        if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
            ddmKey = "DryCavity_CycleSetWrinkleShield";
            settingName = getCMSLabel("DryCavity_CycleSetWrinkleShield");
        }
        if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            ddmKey = "WashCavity_CycleSetExtraRinseSelect";
            settingName = getCMSLabel("WashCavity_CycleSetExtraRinseSelect");
        }
        if (setting.getName().equalsIgnoreCase("Delay Start")) {
            settingName = getCMSLabel("Cavity_TimeSetDelayTime");
        }
        // Only Janus combos change ddmKey for Presoak; other models keep the default key but still
        // get the timed presoak title.
        if (setting.getName().equalsIgnoreCase("Presoak")) {
            if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                ddmKey = "WashCavity_CycleSetPresoakTimed";
            }
            settingName = getCMSLabel("WashCavity_CycleSetPresoakTimed");
        }

        // The value itself is passed as the last argument, so the list keeps one entry per allowed
        // value in the same order. The dialog index depends on this to match an allowed value.
        for (int i = 0; i < enumValues.size(); i++) {
            String labelValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), ddmKey + ".EnumValues." + enumValues.get(i) + ".Label", enumValues.get(i));
            translatedValues.add(labelValue);
        }

        String[] arrayOptions = translatedValues.toArray(new String[translatedValues.size()]);
        ;

        // Drying Time options must be numeric seconds, or parseInt throws NumberFormatException.
        // Each one is shown as HH:mm, so 3600 becomes "01:00".
        if (setting.getName().equalsIgnoreCase("Drying Time")) {

            String[] arrayOptions1 = translatedValues.toArray(new String[translatedValues.size()]);
            List<String> frmatedoptions1 = new ArrayList<>();
            for (int i = 0; i < arrayOptions1.length; i++) {
                int timeInSeconds = Integer.parseInt(arrayOptions1[i]);
                int hours = timeInSeconds / 3600;
                int secondsLeft = timeInSeconds - hours * 3600;
                int minutes = secondsLeft / 60;
                Calendar calendar = Calendar.getInstance();
                calendar.set(Calendar.HOUR_OF_DAY, hours);
                calendar.set(Calendar.MINUTE, minutes);
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                frmatedoptions1.add(sdf.format(calendar.getTime()));

            }

            arrayOptions = frmatedoptions1.toArray(new String[frmatedoptions1.size()]);
        }
        // Extra Rinse options other than "0" get a "+" prefix, so "1" shows as "+1".
        if (setting.getName().equalsIgnoreCase("Extra Rinse")) {

            String[] arrayOptions1 = translatedValues.toArray(new String[translatedValues.size()]);
            List<String> frmatedoptions1 = new ArrayList<>();
            for (int i = 0; i < arrayOptions1.length; i++) {
                String option = arrayOptions1[i].equals("0") ? arrayOptions1[i] : "+" + arrayOptions1[i];
                frmatedoptions1.add(option);
            }

            arrayOptions = frmatedoptions1.toArray(new String[frmatedoptions1.size()]);
        }
        if (setting.getName().equalsIgnoreCase("Presoak")) {
            if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                // presoak values are labelled by their length in minutes
                String[] arrayOptions1 = translatedValues.toArray(new String[translatedValues.size()]);
                List<String> frmatedoptions1 = new ArrayList<>();
                for (int i = 0; i < arrayOptions1.length; i++) {
                    int options = Integer.parseInt(arrayOptions1[i]);

                    if (options != 0) {
                        // Same seconds-to-minutes mapping as updateViews: 1800 is thirty minutes,
                        // 3600 one hour and 28800 eight hours, and anything else shows as off. One
                        // label is added per option, so indexes still match the allowed values.
                        int j = options / 60;
                        switch (j) {
                            case 30:
                                frmatedoptions1.add(getResources().getString(R.string.thirty_minutes));
                                break;
                            case 60:
                                frmatedoptions1.add(getResources().getString(R.string.one_hour));
                                break;

                            case 480:
                                frmatedoptions1.add(getResources().getString(R.string.eight_hours));
                                break;

                            default:
                                frmatedoptions1.add(getResources().getString(R.string.off));
                                break;

                        }

                    } else {
                        frmatedoptions1.add(getResources().getString(R.string.off));

                    }
                    // The array is rebuilt on every pass, so after the last pass it holds every
                    // label.
                    arrayOptions = frmatedoptions1.toArray(new String[frmatedoptions1.size()]);
                }

            }
        }
        // The title is translated through the row's translator under CycleOptionsWHR, and
        // getSelectedIndex gives the preselected position.
        new WHPMaterialDialogBuilder(getActivity()).title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", settingName)).items(arrayOptions).itemsCallbackSingleChoice(setting.getSelectedIndex(), new MaterialDialog.ListCallbackSingleChoice() {
            @Override
            public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                return onDialogListChoice(setting, view, dialog, which);

            }
        }).show();

    }

    /**
     * Stores the allowed value at the picked position, then updates the selector according to
     * which setting changed; most branches then rebuild the whole list. The row is refreshed and
     * the dialog closed last. Returning true tells the dialog to accept the choice.
     */
    private boolean onDialogListChoice(final StringSetting setting, final CycleSettingListItemView view, MaterialDialog dialog, int which) {

                setting.setSelected(setting.getAllowedValues().get(which));

                // Filter fields are matched by equals first; other settings are matched by name
                // afterwards.
                if (setting.equals(mWhatToSetting)) {
                    mCycleSelector.setSelectedWhatTo(setting.getSelected());
                    AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "WhatToWash", "What to wash Cycle");
                    // How To Wash must be reset before the rebuild, because its options depend on
                    // the new What To Wash value.
                    reloadHowToSetting();
                    reloadSelectedCycle();
                } else if (setting.equals(mHowToSetting)) {
                    mCycleSelector.setSelectedComboHowTo(setting.getSelected());
                    AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "HowToWash", "How to wash Cycle");
                    reloadSelectedCycle();

                } else if (setting.equals(mDryingSetting)) {
                    mCycleSelector.setSelectedDrying(setting.getSelected());
                    // "Off" hides and unchecks Dry Only before the rebuild, so its row is left out
                    // and What To Dry gets null options. Any other value shows Dry Only again and
                    // reloads the What To Dry options first.
                    if (setting.getSelected().equals("Off")) {
                        DryOnlyVisible = false;
                        DryOnlyChecked = false;
                        reloadSelectedCycle();
                    } else {
                        DryOnlyVisible = true;
                        reloadWhatToDryingSetting();
                        reloadSelectedCycle();

                    }
                } else if (setting.equals(mWhatToDryingSetting)) {
                    mCycleSelector.setSelectedWhatToDrying(setting.getSelected());
                    reloadSelectedCycle();
                } else if (setting.getName().equalsIgnoreCase("Temperature")) {
                    reloadSelectedCycle();
                } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
                    reloadSelectedCycle();
                } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
                    reloadSelectedCycle();
                } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
                    reloadSelectedCycle();
                } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
                    mCycleSelector.setSelectedWrinkle(setting.getSelected());
                    reloadSelectedCycle();
                } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
                    mCycleSelector.setSelectedDryness(setting.getSelected());
                    reloadSelectedCycle();
                } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
                    mCycleSelector.setSelectedDryingTime(setting.getSelected());
                    reloadSelectedCycle();
                } else if (setting.getName().equalsIgnoreCase("Presoak")) {
                    reloadSelectedCycle();
                } else if (mUtilityCycleSetting != null && setting.equals(mUtilityCycleSetting)) {
                    mCycleSelector.setSelectedUtilityCycle(setting.getSelected());
                    AnalyticsHelper.logEvent("Machine Cycle", setting.getSelected(), "UtilityCycles", "Utility Cycle");
                    reloadSelectedCycle();
                }
                view.setSetting(setting);
                dialog.dismiss();
                return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Inflates the edit menu only when a saved cycle is edited outside
     * ComboCycleSelectionActivity. The delete item is hidden, which leaves deletion to the delete
     * button.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        if (!(getActivity() instanceof ComboCycleSelectionActivity) && mCycleSave != null) {
            inflater.inflate(R.menu.fragment_cycle_selection_edit, menu);
            mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
            MenuItem deleteMenuItem = menu.findItem(R.id.fragment_cycle_selection_delete);
            deleteMenuItem.setVisible(false);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            // Menu save goes through handleCycleSave, which updates the saved cycle or asks for a
            // name.
            case R.id.fragment_cycle_selection_save:
                handleCycleSave();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The delete button shows outside ComboCycleSelectionActivity; tapping it asks for
     * confirmation before anything is deleted.
     */
    @OnClick(R.id.fragment_edit_appliance_delete_appliance_button)
    protected void onDeleteClick() {
        showConfirmDeleteDialog();

    }

    /**
     * Half alpha marks the button as disabled.
     */
    private void disableSendButton() {
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(0.5f);
    }

    /**
     * Enables the button only when the appliance exists, is online, and its machine state is null
     * or anything other than MachineStateRunningMainCycle. Every other case disables it.
     */
    private void enableSendButton() {
        if (getAppliance() != null && getAppliance().isOnline()) {
            if (getAppliance().getMachineState() == null) {
                mButtonSendCycle.setEnabled(true);
                mButtonSendCycle.setAlpha(1.0f);
            } else if (!getAppliance().getMachineState().equals("MachineStateRunningMainCycle")) {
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
     * With a saved cycle, updates it under its possibly bumped name. Without one, asks the user
     * for a name first.
     */
    private void handleCycleSave() {
        if (mCycleSave != null) {
            updateMyCycle();
        } else {
            showSaveAsMyCycleDialog();
        }
    }

    /**
     * Shows the save-choice dialog. Save As closes it and opens the name dialog; Cancel only
     * closes it.
     */
    protected void showMyCycleDialog() {
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_select_save_my_cycle, true).show();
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
     * Posts an update for the edited cycle. The name from the name row is made unique against the
     * other saved cycles, excluding this one by id, so keeping the same name does not bump it. The
     * combined cycle is given the saved favorite id. Without a combined cycle, nothing is posted.
     */
    private void updateMyCycle() {
        String uniqueName = bumpCycleNameIfNecessary(mSavedNameSetting.getSelected(), mCycleSave.getId());
        Cycle cycle = mCycleSelector.CombineBothCycle();
        if (cycle != null) {
            cycle.setFavCycleId(mCycleSave.getFavCycleId());
            EventBusHelper.postMessage(new UpdateMyCycleMessage(cycle, uniqueName, 0L, mCycleSave.getSelectedCycleType()));
        }
    }

    /**
     * Returns the name unchanged unless it matches another saved cycle's raw key or a translated
     * specialty cycle name. In that case it appends the lowest number, counting from 1, that no
     * saved cycle already uses. For example, "Towels" with saved "Towels" and "Towels1" becomes
     * "Towels2". Numbered candidates are checked only against saved cycles, not specialty names.
     * Any exception while reading the lists returns the name unchanged.
     */
    private String bumpCycleNameIfNecessary(String cycleName, final long cycleId) {

        try {
            // Specialty cycle names are compared in translated form, while saved cycle names are
            // compared by raw key.
            Set<String> specialtyCycleNames = FluentIterable.from(getCycleSelectAppliance().getSpecialtyCycles()).transform(new Function<CycleSave, String>() {
                @Override
                public String apply(CycleSave input) {
                    return getTranslator().getTranslatedCycleName(input.getKey());
                }
            }).toSet();


            Set<String> myCycleNames = FluentIterable.from(getCycleSelectAppliance().getMyCycles()).filter(new Predicate<CycleSave>() {
                @Override
                public boolean apply(CycleSave input) {
                    return input.getId() != cycleId;
                }
            }).transform(new Function<CycleSave, String>() {
                @Override
                public String apply(CycleSave input) {
                    return input.getKey();
                }
            }).toSet();

            if (myCycleNames.contains(cycleName) || specialtyCycleNames.contains(cycleName)) {
                int bump = 1;
                while (myCycleNames.contains(cycleName + bump)) {
                    bump++;
                }
                return cycleName + bump;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return cycleName;
    }

    /**
     * Only the positive button deletes; cancelling or dismissing the dialog leaves the cycle in
     * place.
     */
    private void showConfirmDeleteDialog() {
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.cycle_confirm_delete).content(R.string.cycle_confirm_delete_message).negativeText(R.string.cancel).negativeColor(getResources().getColor(R.color.dialog_btn_blue)).positiveText(R.string.delete_cycle).positiveColorRes(R.color.dialog_btn_red).callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                deleteCycle();
            }
        }).show();

    }

    /**
     * Posts a delete for the saved cycle under the name row's current text. It needs mCycleSave
     * and mSavedNameSetting, which exist only when the fragment was opened with a saved cycle.
     */
    private void deleteCycle() {
        EventBusHelper.postMessage(new DeleteMyCycleMessage(mCycleSave.getCycle(), mSavedNameSetting.getSelected(), ""));
    }

    /**
     * An offline appliance gets the offline message; an online one gets the busy message.
     */
    private void showCycleDownloadUnavailable() {
        int stringId;
        if (!getAppliance().isOnline()) {
            stringId = R.string.cycle_download_unavailable_offline_message;
        } else {
            stringId = R.string.cycle_download_unavailable_busy_message;
        }

        Toast.makeText(getActivity(), stringId, Toast.LENGTH_LONG).show();
    }


    /**
     * Opens the send dialog only when the appliance is online and not running its main cycle;
     * otherwise the tap does nothing. Send posts the cycle with startCycleNow false. When remote
     * control is enabled, a second action posts it with startCycleNow true. The static flag is set
     * before the post.
     */
    private void showConfirmSendToApplianceDialog() {
        if (getAppliance().isOnline() &&
                (getAppliance().getMachineState() == null
                        || !getAppliance().getMachineState().equals("MachineStateRunningMainCycle"))) {


            final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity()).customView(R.layout.dialog_cycle_send_appliance, true).show();
            final TextView remoteCycleText = (TextView) dialog.findViewById(R.id.start_remote_cycle);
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

            // The start message is hidden, shown, then hidden again in both branches below, so it
            // always ends hidden.
            TextView startMessageText = (TextView) dialog.findViewById(R.id.start_cycle_message);
            startMessageText.setVisibility(View.GONE);
            dialog.findViewById(R.id.start_cycle_message).setVisibility(View.VISIBLE);
            ;
            dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.VISIBLE);
            ;

            // Without remote control, the start-now action is hidden and only plain send remains.
            if (getAppliance().isRemoteControlEnabled()) {
                startMessageText.setVisibility(View.GONE);
                remoteCycleText.setText(getString(R.string.cycle_send_to_appliance_start_message));
                InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.start_remote_cycle), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        ComboCycleSelectionActivity.startCycleNow = true;
                        sendCycleSelectionToAppliance();
                    }
                });
            } else {
                dialog.findViewById(R.id.start_remote_cycle).setVisibility(View.GONE);
                startMessageText.setVisibility(View.GONE);
            }

            // The save option in the shared dialog layout is always hidden here.
            dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
        }
    }

    /**
     * Asks for a favorite name capped at the cycle_save_character_limit integer. Save closes the
     * dialog and passes the trimmed text on, so a blank entry arrives as an empty string, which
     * saveAsMyCycle replaces with the default name.
     */
    private void showSaveAsMyCycleDialog() {
        final LayoutInflater inflater = LayoutInflater.from(getActivity());
        final View enterName = inflater.inflate(R.layout.dialog_cycle_name_edit_text, null);
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity()).title(R.string.save_favorite).customView(R.layout.dialog_cycle_name_edit_text, true).show();
        final MaterialEditText saveEditText = (MaterialEditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text);
        saveEditText.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));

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
                reloadRulesetsThenSave(saveEditText.getText().toString().trim());
            }
        });

    }

    /**
     * Creates the translator for the current appliance on first use and reuses it afterwards.
     * bumpCycleNameIfNecessary uses it to translate specialty names.
     */
    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    /**
     * Records the name as pending and saves at once. The name stays pending until a ruleset result
     * message clears it. If a success message for this appliance arrives meanwhile, it calls
     * saveAsMyCycle with the same name; a failure message shows the save error.
     */
    private void reloadRulesetsThenSave(String cycleName) {
        mPendingCycleSaveName = cycleName;
        saveAsMyCycle(mPendingCycleSaveName);

    }

    /**
     * Saves the combined cycle as a favorite through the store when the appliance is online. An
     * empty name becomes the default, and a saving progress dialog shows once a request is sent.
     * The delay start default is forced to "0" first, which needs a combined cycle that has a
     * delay start.
     */
    private void saveFav(String cycleName) {
        FavCreateRequest favCreateRequest;
        if (TextUtils.isEmpty(cycleName)) {
            cycleName = getString(R.string.cycle_name_default);
        }

        if (!mCycleSelector.CombineBothCycle().getDelayStart().getDefault().equals("0")) {
            mCycleSelector.CombineBothCycle().getDelayStart().setDefault("0");
        }
        Cycle cycle = mCycleSelector.CombineBothCycle();
        if (getAppliance() != null && getAppliance().isOnline()) {
            if (cycleName != null) {

                favCreateRequest = getSelectedCycleWclouds(cycle, cycleName);
                if (favCreateRequest != null) {
                    mMercuryStore.createFave(favCreateRequest);
                    showProgressDialog(R.string.progress_saving_cycle);
                }
            }
        }
    }

    /**
     * Wraps the cycle's command body in a favorite request: one FavoritesList holding one "custom"
     * FavoriteCycles entry. Its CycleInfo holds an EntityCycleCreation with action SetOnDisplay
     * and the command body as its only temp variable. The request also carries the appliance's
     * said, the account id and the current location. A null cycle returns null, and saveFav then
     * sends nothing.
     */
    private FavCreateRequest getSelectedCycleWclouds(Cycle cycle, String cycleName) {
        List<FavoritesList> favoritesList = null;
        FavCreateRequest favCreateRequest = null;
        if (cycle != null) {
            favoritesList = new ArrayList<>();
            List<FavoriteCycles> favoriteCyclesList = new ArrayList<>();
            ArrayList<LinkedHashMap<String,
                    Object>> tempVariables = new ArrayList<>();
            LinkedHashMap<String,
                    Object> tempVariable = new LinkedHashMap<>();
            EntityCycleCreation entityCycleCreation = new EntityCycleCreation();
            entityCycleCreation.setActiion("SetOnDisplay");
            MyCreationCycle myCreationCycle = new MyCreationCycle();


            ApplianceCommandRequest applianceCommandRequest = new ApplianceCommandRequest();
            applianceCommandRequest = getCycleApplianceDataObject(cycle, "" + cycle.getCycleName(), applianceCommandRequest);

            tempVariable = applianceCommandRequest.getBody();

            if (!tempVariables.contains(tempVariable)) {
                tempVariables.add(tempVariable);
            }

            myCreationCycle.setTempVariable(tempVariables);
            entityCycleCreation.setCycle(myCreationCycle);

            CycleInfo cycleInfo = new CycleInfo(entityCycleCreation);
            favoriteCyclesList.add(new FavoriteCycles(null, cycleName, "custom", cycleInfo));


            favoritesList.add(new FavoritesList(favoriteCyclesList));
            // Asks the store to load the account before the request is built.
            mMercuryStore.loadAccount(mAccountManager.getId());

            favCreateRequest = new FavCreateRequest(getAppliance().getSaid(), mAccountManager.getId(), mAccountManager.getCurrentLocation(), favoritesList);
        }
        return favCreateRequest;
    }

    /**
     * When saved, shows the filled icon and the saved title and turns off clicks. Otherwise shows
     * the outline icon and the save title and allows clicks again.
     */
    public void setfavFillIcon(boolean isFav) {
        if (isFav) {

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
     * Completes a pending save once the ruleset for this appliance loads. The pending name is
     * cleared even when the message is for another appliance, so a later matching message finds
     * nothing to save.
     */
    public void onEvent(LoadApplianceRulesetResultsSuccessMessage message) {
        if (message.getApplianceId() == getAppliance().getId()) {
            if (mPendingCycleSaveName != null) {
                saveAsMyCycle(mPendingCycleSaveName);
            }
        }

        mPendingCycleSaveName = null;
    }

    /**
     * Converts the cycle with toApplianceCommandRequestCombo, using the appliance and activity,
     * and returns the request that call produces.
     */
    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String cycleName, ApplianceCommandRequest applianceCommandRequest) {
        applianceCommandRequest = cycle.toApplianceCommandRequestCombo(getAppliance(), applianceCommandRequest, getActivity());
        return applianceCommandRequest;
    }

    /**
     * Shows the save error only if a save was pending, then clears it. Unlike the success handler,
     * this one does not check the appliance id.
     */
    public void onEvent(LoadApplianceRulesetResultsFailureMessage message) {
        if (mPendingCycleSaveName != null) {
            showErrorDialogWithMessage(R.string.error_failed_saving_cycle, false);
        }
        mPendingCycleSaveName = null;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }


    /**
     * Posts a new saved cycle. An empty name becomes the default, the delay start default is
     * forced to "0", and the name is bumped against all existing names, with -1 excluding none. It
     * needs a combined cycle with a delay start, or the chained calls throw NullPointerException.
     */
    private void saveAsMyCycle(String cycleName) {

        if (TextUtils.isEmpty(cycleName)) {
            cycleName = getString(R.string.cycle_name_default);
        }

        if (!mCycleSelector.CombineBothCycle().getDelayStart().getDefault().equals("0")) {
            mCycleSelector.CombineBothCycle().getDelayStart().setDefault("0");
        }
        Cycle cycle = mCycleSelector.CombineBothCycle();
        String uniqueName = bumpCycleNameIfNecessary(cycleName, -1);
        EventBusHelper.postMessage(new SaveAsMyCycleMessage(cycle, uniqueName));
    }


    /**
     * Posts the current combined cycle. Whether to start it at once is held in
     * ComboCycleSelectionActivity.startCycleNow, which the dialog sets just before this call.
     */
    private void sendCycleSelectionToAppliance() {


        Cycle cycle = mCycleSelector.CombineBothCycle();

        EventBusHelper.postMessage(new SendCycleSelectionToApplianceMessage(cycle, null));
    }

    /**
     * Matches by the cycle_setting_name_cycle_name string; only a matching freeform row gets the
     * save-menu text watcher.
     */
    private boolean isNameSetting(CycleSetting setting) {
        return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(setting.getName());
    }


    /**
     * Maps a setting to a row type by its type name, then by options type for strings: 2 ordinal,
     * 8 delay start, 7 extended dry, 3 freeform, 9 extra rinse checkbox, anything else
     * categorical. A boolean whose name equals the dry_only string gets the Dry Only row, and
     * numeric settings get the time row. For example, the favorite name row has options type 3 and
     * so becomes freeform.
     */
    public int getSettingViewType(CycleSetting setting) {
        if (setting.getType().equals(BooleanSetting.class.getSimpleName())) {
            if (setting.getName().equals(getString(R.string.dry_only))) {
                return VIEW_TYPE_EXTENDED_DRY;
            } else {
                return VIEW_TYPE_SETTING_BOOLEAN;
            }

        } else if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_TIME;
        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            switch (setting.getOptionsType()) {
                case 2:
                    return VIEW_TYPE_SETTING_ORDINAL_STRING;
                case 8:
                    return VIEW_TYPE_SETTING_DELAY_START;
                case 7:
                    return VIEW_TYPE_EXTENDED_DRY;
                case 3:

                    return VIEW_TYPE_SETTING_FREEFORM_STRING;
                case 9:

                    return VIEW_TYPE_SETTING_EXTRA_RINSE;

                default:
                    return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
            }
        } else {
            return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
        }

    }

    /**
     * Creates a fresh row view for the setting and wires its listeners. It then gives the row a
     * new translator and the data model key, and binds the setting.
     */
    public View getView(final CycleSetting setting) {
        int type = getSettingViewType(setting);

        final CycleSettingListItemView cycleSettingListItemView;
        switch (type) {
            // The default label sits before the categorical case, so any unmatched type builds a
            // categorical row.
            default:
            case VIEW_TYPE_SETTING_CATEGORICAL_STRING: {
                cycleSettingListItemView = new CategorialStringRowSettingListItemView(getActivity());

                break;
            }
            case VIEW_TYPE_SETTING_DELAY_START: {
                cycleSettingListItemView = new DelayStartListItemViewCycle(getActivity());
                break;
            }
            case VIEW_TYPE_SETTING_TIME: {
                cycleSettingListItemView = new TimeSettingListItemView(getActivity());
                break;
            }
            case VIEW_TYPE_SETTING_BOOLEAN: {
                cycleSettingListItemView = new BooleanSettingListItemViewCombo(getActivity());
                break;
            }
            case VIEW_TYPE_SETTING_ORDINAL_STRING: {
                cycleSettingListItemView = new CategorialStringRowSettingListItemView(getActivity());
                break;
            }
            case VIEW_TYPE_SETTING_FREEFORM_STRING: {
                cycleSettingListItemView = new FreeformComboStringSettingListItemView(getActivity());

                // Typing in the name row enables the save menu item only while the text is
                // non-empty. If the menu was not inflated, the watcher does nothing.
                if (isNameSetting(setting)) {
                    ((FreeformComboStringSettingListItemView) cycleSettingListItemView).getEditText().addTextChangedListener(new TextWatcher() {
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
            }
            case VIEW_TYPE_EXTENDED_DRY: {
                cycleSettingListItemView = new DryOnlyListItemViewForCombo(getActivity());
                DryOnlyListItemViewForCombo dryOnlylistItemViewForCombo = (DryOnlyListItemViewForCombo) cycleSettingListItemView;
                // The checkbox starts from the setting's selection, which must be a Boolean for
                // this cast.
                dryOnlylistItemViewForCombo.setCheckBoxExtendedDry((Boolean) setting.getSelected());

                dryOnlylistItemViewForCombo.setCheckBoxChangeListener(new OptionOnCheckChangeListener(setting.getName()));
                break;
            }
            case VIEW_TYPE_SETTING_EXTRA_RINSE:
                // Checkbox rows change values without a rebuild. Wrinkle Shield writes
                // WrinkleShieldOn or WrinkleShieldOff to the selector, and Extra Rinse writes "1"
                // or "0" to the setting itself.
                cycleSettingListItemView = new CategorialStringJanusRowSettingListItemView(getActivity());

                ((CategorialStringJanusRowSettingListItemView) cycleSettingListItemView).setCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                        if (setting.getName().contains("Wrinkle Shield")) {
                            if (isChecked) {
                                mCycleSelector.setSelectedWrinkle("WrinkleShieldOn");
                            } else {
                                mCycleSelector.setSelectedWrinkle("WrinkleShieldOff");
                            }
                        } else if (setting.getName().contains("Extra Rinse")) {
                            if (isChecked) {
                                setting.setSelected("1");
                            } else {
                                setting.setSelected("0");
                            }
                        }
                    }
                });
                break;
        }

        // Freeform rows get no click handler, so tapping one edits its text instead of opening a
        // dialog. Every other row, and its selected-value view if it has one, routes taps to
        // cycleSettingClicked.
        if (type != VIEW_TYPE_SETTING_FREEFORM_STRING) {
            InstrumentationCallbacks.setOnClickListenerCalled(cycleSettingListItemView, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleSettingClicked(setting, cycleSettingListItemView);
                }
            });

            if (cycleSettingListItemView.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(cycleSettingListItemView.getSelectedView(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleSettingClicked(setting, cycleSettingListItemView);
                    }
                });
            }

        }
        // Each row gets its own new translator, not the cached one from getTranslator.
        cycleSettingListItemView.setTranslator(new Translator(getAppliance()));
        // The data model key is set before setSetting binds the row.
        setting.setDdmName(getAppliance().getDateModelKey());
        cycleSettingListItemView.setSetting(setting);
        return cycleSettingListItemView;
    }

    /**
     * Handles the Dry Only checkbox by storing its state in the static flag and in the selector,
     * then rebuilding the list. The rebuild gives What To Dry its options when the box is checked
     * and null options when it is not.
     */
    public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        String key;

        public OptionOnCheckChangeListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            DryOnlyChecked = isChecked;
            mCycleSelector.setDryOnlyChecked(DryOnlyChecked);
            reloadSelectedCycle();

        }
    }

    /**
     * Opens the tools detail screen for an option. Known keys, matched case-insensitively by raw
     * option name or display string, pick a description; the high temp and extended dry keys also
     * replace the title. Any other key opens with an empty description and the key as the title,
     * and a null key gets an empty title.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {
        String key;

        public InfoIconOnClickListener(String key) {
            this.key = key;
        }

        @Override
        public void onClick(final View v) {
            String featureName = key;
            String description = "";
            if (key != null && (key.equalsIgnoreCase("CycleSetOptionSmartHeatedDry") || key.equalsIgnoreCase(getString(R.string.heat_dry)))) {
                description = getString(R.string.heat_dry_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionSaniRinse") || key.equalsIgnoreCase(getString(R.string.sani_rinse)))) {
                description = getString(R.string.sani_rinse_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionTurboZone") || key.equalsIgnoreCase("Turbo Zone"))) {
                description = getString(R.string.target_clean_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionHighTemp") || key.equalsIgnoreCase(getString(R.string.high_temp)) || key.equalsIgnoreCase(getString(R.string.hi_temp_wash)))) {
                featureName = getString(R.string.hi_temp_wash);
                description = getString(R.string.high_temp_description);
            } else if (key != null && (key.equalsIgnoreCase("CycleSetOptionPowerDry") || key.equalsIgnoreCase("Extended Dry"))) {
                featureName = getString(R.string.extended_dry);
                description = getString(R.string.extended_dr_decs);
            }
            if (featureName == null) {
                featureName = "";
            }
            Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, featureName, description);


            startActivity(intent);


        }

    }

    /**
     * The disabled look uses half alpha and the detail-info text color; enableSaveAsFavoriteButton
     * restores full alpha and the title color.
     */
    private void disableSaveAsFavoriteButton() {
        mButtonSaveAsFavorite.setEnabled(false);
        mButtonSaveAsFavorite.setTextColor(getResources().getColor(R.color.list_item_detail_info_desc));
        mButtonSaveAsFavorite.setAlpha(0.5f);
    }

    private void enableSaveAsFavoriteButton() {
        mButtonSaveAsFavorite.setEnabled(true);
        mButtonSaveAsFavorite.setAlpha(1.0f);
        mButtonSaveAsFavorite.setTextColor(getResources().getColor(R.color.list_item_title_color));
    }

    /**
     * Same path as the menu save: update the saved cycle or ask for a name.
     */
    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite() {
        handleCycleSave();

    }

    /**
     * Opens the confirmation dialog, which itself checks the appliance state before showing.
     */
    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        showConfirmSendToApplianceDialog();

    }

    /*
     * Static bodies of this fragment's lambdas, called by the CycleSelectionEditFavoriteComboFragment
     * listener, callback, function and predicate classes beside it, in the order the handlers
     * appear above: the enum translation, the options dialog choice, the name check, the row taps.
     */
    static String translateEnum(CycleSelectionEditFavoriteComboFragment fragment, StringSetting setting, String input) {
        return fragment.translateEnum(setting, input);
    }

    static boolean onDialogListChoice(CycleSelectionEditFavoriteComboFragment fragment, StringSetting setting, CycleSettingListItemView itemView,
                                                                             MaterialDialog dialog, View view, int which, CharSequence text) {
        return fragment.onDialogListChoice(setting, itemView, dialog, which);
    }

    static String translatedCycleName(CycleSelectionEditFavoriteComboFragment fragment, CycleSave cycleSave) {
        return fragment.getTranslator().getTranslatedCycleName(cycleSave.getKey());
    }

    /**
     * Keeps every saved cycle except the one with the given id. The -1 used for new saves keeps
     * them all, as long as no saved cycle has id -1.
     */
    static boolean isOtherCycleSave(long cycleId, CycleSave cycleSave) {
        return cycleSave.getId() != cycleId;
    }

    /**
     * Saved cycles are compared by raw key, not by translated name.
     */
    static String rawCycleName(CycleSave cycleSave) {
        return cycleSave.getKey();
    }

    static void cycleSettingClicked(CycleSelectionEditFavoriteComboFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }

    static void selectedViewClicked(CycleSelectionEditFavoriteComboFragment fragment, CycleSetting setting, CycleSettingListItemView itemView, View view) {
        fragment.cycleSettingClicked(setting, itemView);
    }
}
