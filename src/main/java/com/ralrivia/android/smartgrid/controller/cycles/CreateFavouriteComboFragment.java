/*
 * Lets the user build a combined wash-and-dry cycle from a list of settings and save it under a
 * name. onCreate reads the appliance id and an optional saved cycle from the arguments, then
 * builds a CycleSelectorCombo and the filter settings. onCreateView builds mSettingsList, and
 * onResume draws one row per setting into mListContainer. Clicks on a row open pickers or lists;
 * each choice is pushed into the selector, and reloadSelectedCycle then rebuilds the list and the
 * rows. Saving checks the name against existing ones and posts a SaveAsMyCycleMessage on the event
 * bus. Static flags carry the Dry Only state between these steps and across instances.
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
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.Lists;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceRulesetResultsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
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
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

public class CreateFavouriteComboFragment extends WhirlpoolFragment{
    public static final String ARG_APPLIANCE = "CycleSelectionComboFragment.Appliance";
    public static final String ARG_CYCLE_SAVE = "CycleSelectionComboFragment.CycleSave";
    public static final String MACHINE_CYCLE = "Machine Cycle";
    public static final String DRY_ONLY = "Dry Only";
    public static final String HH_MM = "HH:mm";
    /**
     * View type codes that getSettingViewType returns and getView switches on; code 7 serves both
     * Boolean Dry Only rows and string settings with options type 7.
     */
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_SETTING_DELAY_START = 5;
    private static final int VIEW_TYPE_EXTENDED_DRY = 7;
    private static final int VIEW_TYPE_SETTING_EXTRA_RINSE = 8;
    protected int mApplianceId;
    /**
     * Static, so every instance of this fragment shares one value. onCreateView resets it to true,
     * and choosing Off for Drying sets it false, which drops the Dry Only row from the next
     * rebuilt list.
     */
    public static boolean isDryOnlyVisible = true;
    /**
     * Static; onCreate and onResume both set it to true.
     */
    public static boolean isEditFavourite = false;
    /**
     * Static checkbox state: onCreate resets it to false, the Dry Only listener sets it, and
     * choosing Off for Drying clears it. currentWhatToDryingSetting offers What To Dry options
     * only while it is true.
     */
    public static boolean isDryOnlyChecked = false;
    /**
     * Bound in onCreateView; updateViews empties it and refills it with one row per setting.
     */
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    @InjectView(R.id.save_button)
    protected Button mButtonSaveCycle;
    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    protected EditText mEditTextSaveCycle;
    @Inject
    protected MercuryStore mMercuryStore;
    /**
     * Captured in onCreateOptionsMenu so that the name row's text watcher can enable the save
     * item; it stays null until the menu exists, and the watcher checks for that.
     */
    protected MenuItem mSaveMenuItem;
    /**
     * Holds the wash and dry selections; the pickers write into it, and createSettingsList reads
     * the combined cycle from it.
     */
    protected CycleSelectorCombo mCycleSelector;
    /**
     * Rows currently shown, in display order; createSettingsList replaces the whole list on each
     * call.
     */
    protected List<CycleSetting> mSettingsList;
    protected List<CycleSetting> mSettingsList1;
    /**
     * The filter settings are created once in initializeFilterSettings and reused. translateEnum
     * and the list dialog callback recognise them by equals against these fields.
     */
    protected StringSetting mWhatToSetting;
    protected StringSetting mHowToSetting;
    protected StringSetting mDryingSetting;
    protected StringSetting mWhatToDryingSetting;
    protected BooleanSetting mDryOnlySetting;
    /**
     * Set only when a saved cycle is being edited; it then holds the saved key as its value and is
     * placed first in the list.
     */
    protected StringSetting mSavedNameSetting;
    /**
     * Saved cycle from the arguments, or null when a new favourite is being created.
     */
    protected CycleSave mCycleSave;
    protected StringSetting mUtilityCycleSetting;
    /**
     * Created lazily by getTranslator.
     */
    private Translator mTranslator;

    /**
     * Charset names used to decode CMS text again: the string's ISO-8859-1 bytes are read back as
     * UTF-8.
     */
    public static final String ISO_8859_1 = "ISO-8859-1";
    public static final String UTF_8 = "UTF-8";
    /**
     * Packs the id and the saved cycle into the arguments under the two ARG keys that onCreate
     * reads back; cycleSave may be null.
     */
    public static CreateFavouriteComboFragment newInstance(int applianceId, CycleSave cycleSave) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        args.putSerializable(ARG_CYCLE_SAVE, cycleSave);
        CreateFavouriteComboFragment frag = new CreateFavouriteComboFragment();
        frag.setArguments(args);
        return frag;
    }

    /**
     * Starts a new favourite, with no saved cycle.
     */
    public static CreateFavouriteComboFragment newInstance(int applianceId) {
        return  newInstance(applianceId, null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // getAppliance below reads from mMercuryStore, so the store must already be set when this
        // runs.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        mCycleSave = (CycleSave) getArguments().getSerializable(ARG_CYCLE_SAVE);
        // The appliance found for the id must implement CycleSelectAppliance, or the cast in
        // getCycleSelectAppliance throws ClassCastException.
        Appliance appliance = getAppliance();
        CycleSelectAppliance cycleAppliance = getCycleSelectAppliance();
        // The selector starts with an empty list and 0; a saved cycle, if there is one, is loaded
        // into it just below.
        mCycleSelector = new CycleSelectorCombo(appliance.getDateModelKey(), cycleAppliance.getComboCapability(), getActivity(), new ArrayList<>(),0);
        cycleAppliance.getComboCapability();
        // The static flags are reset here because an earlier instance may have left them changed.
        isDryOnlyChecked = false;
        isEditFavourite = true;
        // Edit mode loads the saved cycle's selections into the selector and builds the name row.
        // Options type 3 makes getSettingViewType pick the free-form text row for it.
        if (mCycleSave != null) {
            isEditFavourite = true;
            Cycle cycle = mCycleSave.getCycle();
            mCycleSelector.loadComboCycle(appliance,cycle);
            mSavedNameSetting = new StringSetting(mCycleSave.getKey());
            mSavedNameSetting.setOptionsType(3);
            mSavedNameSetting.setName(getResources().getString(R.string.cycle_favorite_name));
        }
        // Must run before createSettingsList in onCreateView, which fills these objects; without
        // it the current...Setting methods would dereference null fields.
        initializeFilterSettings();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cycle_selection_fav, container, false);
        // Binds the three view fields; mListContainer has to be bound before onResume calls
        // updateViews.
        ButterKnife.inject(this, view);
        // The layout's own save button stays hidden; saving goes through the options menu.
        mButtonSaveCycle.setVisibility(View.GONE);
        // Setting Boolean for Dry Only
        isDryOnlyVisible = true;
        // Only builds the list; the rows are drawn later, in onResume.
        createSettingsList();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row on each resume, so the screen shows the current values after returning
        // from elsewhere.
        updateViews();
        isEditFavourite = true;
    }

    /**
     * Looks the appliance up by id on every call instead of caching it.
     */
    private Appliance getAppliance() {
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    private CycleSelectAppliance getCycleSelectAppliance() {
        return (CycleSelectAppliance) getAppliance();
    }

    /**
     * Empties the container and adds one row for each setting, in mSettingsList order. For
     * recognised names it first sets the row label, and the value text from a CMS key built from
     * the selected value, with the raw value as fallback. Most names are matched with
     * equalsIgnoreCase, but Dry Only, Presoak, TumbleFresh, Fabric Care, Drying Level, Wrinkle
     * Shield and Extra Rinse use contains. The first matching branch wins.
     */
    private void updateViews() {
        mListContainer.removeAllViews();
        for (CycleSetting cycleSettings : mSettingsList) {
            if (cycleSettings.getName().equalsIgnoreCase("What To Wash")) {
                if (!(cycleSettings.getSelected() == null)) {
                    cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo"));
                    // A selected value X is looked up as
                    // WashCavity_CycleSetCycleSelect.WhatTo.EnumValues.X.Label, with X itself
                    // passed as the fallback.
                    cycleSettings.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append("WashCavity_CycleSetCycleSelect.WhatTo.EnumValues.").append(cycleSettings.getSelected()).append(".Label").toString(), cycleSettings.getSelected().toString()));
                }
            } else if (cycleSettings.getName().equalsIgnoreCase("How To Wash")) {
                if (!(cycleSettings.getSelected() == null)) {
                    cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo"));
                    // Same pattern as What To Wash, under the HowTo key.
                    cycleSettings.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append("WashCavity_CycleSetCycleSelect.HowTo.EnumValues.").append(cycleSettings.getSelected()).append(".Label").toString(), cycleSettings.getSelected().toString()));
                }
            } else if (cycleSettings.getName().equalsIgnoreCase("Drying")) {
                // Drying gets only a label; its value text stays as the setting presents it.
                cycleSettings.setSetmLabelName(getCMSLabel("DryCavity_CycleStatusDrying"));

            } else if (cycleSettings.getName().equalsIgnoreCase("What To Dry")) {
                if (!(cycleSettings.getSelected() == null)) {
                    cycleSettings.setSetmLabelName(getCMSLabel("DryCavity_CycleSetCycleSelect"));
                    // What To Dry uses the DryCavity key, which has no WhatTo segment.
                    cycleSettings.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append("DryCavity_CycleSetCycleSelect.EnumValues.").append(cycleSettings.getSelected()).append(".Label").toString(), cycleSettings.getSelected().toString()));
                }
            } else if (cycleSettings.getName().contains(DRY_ONLY)) {
                // Uses the Generic_Dryonly key, then decodes the ISO-8859-1 bytes again as UTF-8;
                // on an encoding error the undecoded text is kept.
                String translatedDryOnlyValue = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), "Generic_Dryonly.Label", "Generic_Dryonly");
                try {
                    translatedDryOnlyValue = new String(translatedDryOnlyValue.getBytes(ISO_8859_1), UTF_8);
                } catch (UnsupportedEncodingException e) {
                    e.getMessage();
                }
                cycleSettings.setSetmLabelName(translatedDryOnlyValue);
            } else if (cycleSettings.getName().equalsIgnoreCase("Temperature")) {
                if (!(cycleSettings.getSelected() == null)) {
                    cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetTemperature"));
                    // Temperature, Soil Level and Spin Speed build their keys the same way, from
                    // their own prefix plus .EnumValues.<value>.Label.
                    cycleSettings.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append("WashCavity_CycleSetTemperature").append(".EnumValues.").append(cycleSettings.getSelected()).append(".Label").toString(), cycleSettings.getSelected().toString()));
                }
            } else if (cycleSettings.getName().equalsIgnoreCase("Soil Level")) {
                if (!(cycleSettings.getSelected() == null)) {
                    cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSoilLevel"));
                    cycleSettings.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append("WashCavity_CycleSetSoilLevel").append(".EnumValues.").append(cycleSettings.getSelected()).append(".Label").toString(), cycleSettings.getSelected().toString()));
                }
            } else if (cycleSettings.getName().equalsIgnoreCase("Deep Fill")) {
                if (!(cycleSettings.getSelected() == null)) {

                    cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetDeepFillEnable"));
                    // Unlike the other branches, Deep Fill looks up its value text with the
                    // appliance's DDM response id instead of getDateModelKey.
                    cycleSettings.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDdmResponse().getId(), new StringBuilder().append("WashCavity_CycleSetDeepFillEnable").append(".EnumValues.").append(cycleSettings.getSelected()).append(".Label").toString(), cycleSettings.getSelected().toString()));
                }
            } else if (cycleSettings.getName().equalsIgnoreCase("Spin Speed")) {
                if (!(cycleSettings.getSelected() == null)) {
                    cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetSpinSpeed"));
                    cycleSettings.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append("WashCavity_CycleSetSpinSpeed").append(".EnumValues.").append(cycleSettings.getSelected()).append(".Label").toString(), cycleSettings.getSelected().toString()));
                }
            } else if (cycleSettings.getName().contains("Presoak")) {
                // On Janus combo models the value text is overwritten below by a fixed duration
                // string. Other models get only the label and no value text.
                if (getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
                    if (!(cycleSettings.getSelected() == null)) {
                        cycleSettings.setmTranslatedName(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append("WashCavity_CycleSetPresoakTimed").append(".EnumValues.").append(cycleSettings.getSelected()).append(".Label").toString(), cycleSettings.getSelected().toString()));
                    }

                    if (!(cycleSettings.getSelected() == null)) {

                        // The selected value must parse as an integer; dividing it by 60 picks the
                        // text. For example, 1800 gives 30 (thirty_minutes), 3600 gives one_hour
                        // and 28800 gives eight_hours. Any other non-zero value, such as 600,
                        // shows off.
                        int presoakValue = Integer.parseInt(String.valueOf(cycleSettings.getSelected()));
                        if (presoakValue != 0) {
                            int presoakMinutes = presoakValue / 60;

                            if (presoakMinutes == 30) {
                                cycleSettings.setmTranslatedName(getResources().getString(R.string.thirty_minutes));
                            } else if (presoakMinutes == 60) {
                                cycleSettings.setmTranslatedName(getResources().getString(R.string.one_hour));
                            } else if (presoakMinutes == 480) {
                                cycleSettings.setmTranslatedName(getResources().getString(R.string.eight_hours));
                            } else {
                                cycleSettings.setmTranslatedName(getResources().getString(R.string.off));
                            }

                        } else {
                            cycleSettings.setmTranslatedName(getResources().getString(R.string.off));

                        }
                    }

                } else {

                    cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetPresoakNotTimedEnable"));
                }
            } else if (cycleSettings.getName().contains("TumbleFresh")) {
                cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFresheningSelect"));

            } else if (cycleSettings.getName().contains("Fabric Care")) {
                cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetFabricSoftenerEnable"));
            } else if (cycleSettings.getName().contains("Drying Level")) {
                cycleSettings.setSetmLabelName(getCMSLabel("DryCavity_CycleSetDryness"));
            } else if (cycleSettings.getName().contains("Wrinkle Shield")) {
                cycleSettings.setSetmLabelName(getCMSLabel("DryCavity_CycleSetWrinkleShield"));
            } else if (cycleSettings.getName().contains("Extra Rinse")) {
                // The selected value is cast to String and compared with "0", so it must be
                // non-null. "0" is shown as is, and any other value gets a plus sign, so "2" shows
                // "+2".
                String mTranValue = (String) cycleSettings.getSelected();

                cycleSettings.setSetmLabelName(getCMSLabel("WashCavity_CycleSetExtraRinseSelect"));
                if (!mTranValue.equals("0")) {
                    mTranValue = "+".concat(String.valueOf(mTranValue));
                }
                cycleSettings.setmTranslatedName(mTranValue);
            } else if (cycleSettings.getName().equalsIgnoreCase("Delay Start")) {
                if (!(cycleSettings.getSelected() == null)) {

                    cycleSettings.setSetmLabelName(getCMSLabel("Cavity_TimeSetDelayTime"));

                    // A zero delay shows as 00:00; any other value is shown exactly as stored.
                    if (cycleSettings.getSelected().equals("0")){
                        cycleSettings.setmTranslatedName("00:00");
                    }

                    else {
                        cycleSettings.setmTranslatedName((String) cycleSettings.getSelected());

                    }
                }
            } else if (cycleSettings.getName().equalsIgnoreCase("Drying Time")) {
                if (!(cycleSettings.getSelected() == null)) {
                    cycleSettings.setSetmLabelName(getCMSLabel("DryCavity_CycleSetManualDryTime"));
                    // Splits the integer into hours and leftover whole minutes: 5400 gives 1 and
                    // 30, shown as 01:30. Calendar is lenient by default, so 86400 or more gives
                    // hour 24 or later, which rolls into the next day and shows from 00 again.
                    int drytime = Integer.parseInt((String) cycleSettings.getSelected());
                    int d_hour = drytime / 3600;
                    int d_min = (drytime - d_hour * 3600) / 60;

                    Calendar cldr = Calendar.getInstance();
                    cldr.set(Calendar.HOUR_OF_DAY, d_hour);
                    cldr.set(Calendar.MINUTE, d_min);
                    SimpleDateFormat dateFormat = new SimpleDateFormat(HH_MM);
                    String timeString = dateFormat.format(cldr.getTime());
                    cycleSettings.setmTranslatedName(timeString);
                }
            }
            // Every setting gets a row, including those that matched no branch above.
            mListContainer.addView(getView(cycleSettings));
        }
    }

    /**
     * Looks up key + ".Label" for the appliance's model, with the key as fallback, then reads the
     * result's ISO-8859-1 bytes back as UTF-8. A null or empty key is returned unchanged, with no
     * lookup.
     */
    private String getCMSLabel(String key) {
        if (!TextUtils.isEmpty(key)) {
            String translatedName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append(key).append(".Label").toString(), key);
            return new String(translatedName.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
        } else {
            return key;
        }
    }

    //Settings That Change When They are Clicked
    private void initializeFilterSettings() {
        // Options type 1 hits the default branches, so these rows render as categorical strings
        // and open a list dialog when they have allowed values.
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

        // Dry Only is a BooleanSetting, so getSettingViewType picks its row by name and ignores
        // this options type.
        mDryOnlySetting = new BooleanSetting();
        mDryOnlySetting.setName(DRY_ONLY);
        mDryOnlySetting.setOptionsType(VIEW_TYPE_EXTENDED_DRY);
    }

    //This is Settings to Show the options for what to wash and their name
    private StringSetting currentWhatToSetting() {
        // Copies options and selection from the selector on each call, so the reused object
        // matches the selector whenever the list is rebuilt.
        List<String> allowedValues = mCycleSelector.getComboWhatToOptions();
        mWhatToSetting.setAllowedValues(allowedValues);
        mWhatToSetting.setSelected(mCycleSelector.getSelectedWhatTo());
        return mWhatToSetting;
    }

    //This is Settings to Show the options for how to wash and their name
    private StringSetting currentHowToSetting() {
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mCycleSelector.getSelectedHowTo());
        return mHowToSetting;
    }

    //This is Settings to Show the options for drying and their name
    private StringSetting currentDryingSetting() {
        mDryingSetting.setAllowedValues(mCycleSelector.getComboDryingOptions());
        mDryingSetting.setSelected(mCycleSelector.getSelectedDrying());
        return mDryingSetting;
    }

    //This is Settings to Show the Dry Only's checkbox value
    private BooleanSetting currentDryOnlySetting(boolean extendedDryOnly) {
        // Allowed values are always true then false; the selection comes from the static checkbox
        // flag that createSettingsList passes in.
        List<Boolean> allowedValues = new ArrayList<>();
        allowedValues.add(Boolean.TRUE);
        allowedValues.add(Boolean.FALSE);
        mDryOnlySetting.setAllowedValues(allowedValues);
        mDryOnlySetting.setSelected(extendedDryOnly);
        mDryOnlySetting.setDefault(Boolean.FALSE);
        return mDryOnlySetting;
    }

    //This is Settings to Show the options for what to dry and their name
    private StringSetting currentWhatToDryingSetting() {
        List<String> allowedValues = new ArrayList<>();
        allowedValues = mCycleSelector.getComboWhatToDryOptions();
        // While Dry Only is unchecked the allowed values are null, so cycleSettingClicked opens no
        // dialog for this row; the selection is still copied from the selector.
        if (isDryOnlyChecked) {
            allowedValues = mCycleSelector.getComboWhatToDryOptions();
        } else {
            allowedValues = null;
        }
        mWhatToDryingSetting.setAllowedValues(allowedValues);
        mWhatToDryingSetting.setSelected(mCycleSelector.getSelectedWhatToDrying());
        return mWhatToDryingSetting;
    }

    //This is settings to show name of cycle

    private StringSetting currentNameSetting() {
        // Null unless a saved cycle was passed in; createSettingsList adds it only in that case.
        return mSavedNameSetting;
    }

    //after change what to wash, reload the settings for how to wash
    private void reloadHowToSetting() {
        // After What To Wash changes, How To Wash is reset to the first option for the new choice,
        // and the selector is told. An empty option list would make get(0) throw.
        mHowToSetting.setAllowedValues(mCycleSelector.getComboHowToOptions());
        mHowToSetting.setSelected(mHowToSetting.getAllowedValues().get(0));
        mCycleSelector.setSelectedComboHowTo(mHowToSetting.getSelected());
    }

    //This method will reload What to dry when drying is turned on
    private void reloadWhatToDryingSetting() {
        // Only the options are refreshed; the previous What To Dry choice is kept and written back
        // to the selector.
        mWhatToDryingSetting.setAllowedValues(mCycleSelector.getComboWhatToDryOptions());
        mCycleSelector.setSelectedWhatToDrying(mWhatToDryingSetting.getSelected());
    }

    //This builds the settings list for whatever combo cycle is selected
    private void createSettingsList() {
        // Builds the list from scratch. The combined cycle's delay start is set to null, and its
        // own settings are read. The filter rows are then inserted ahead of them: What To Wash,
        // How To Wash, Drying, Dry Only when visible, and What To Dry. With no combined cycle,
        // only the filter rows remain.
        if (!(mCycleSelector.CombineBothCycle() == null)) {
            mCycleSelector.CombineBothCycle().setDelayStart(null);
            mSettingsList = Lists.newArrayList(mCycleSelector.CombineBothCycle().getComboSettings(getActivity(), getAppliance()));
        } else {
            mSettingsList = Lists.newArrayList();
        }
        // i is the next insertion index, so the filter rows keep this order ahead of the cycle's
        // own settings.
        int i=0;

        //show what to menu for washing
        mSettingsList.add(i++, currentWhatToSetting());

        //show how to menu for washing
        mSettingsList.add(i++, currentHowToSetting());

        //show drying menu
        mSettingsList.add(i++, currentDryingSetting());

        //Show Dry Only Checkbox
        if (isDryOnlyVisible) {
            // Both branches add What To Dry; only the visible branch also puts the Dry Only
            // checkbox before it.
            mSettingsList.add(i++, currentDryOnlySetting(isDryOnlyChecked));
            mSettingsList.add(i++, currentWhatToDryingSetting());
        } else {
            mSettingsList.add(i++, currentWhatToDryingSetting());
        }
        if (mCycleSave != null) {
            // Added last but at index 0, so the name row sits above everything else.
            mSettingsList.add(0, currentNameSetting());
        }
    }

    //This is to update views after combo cycle is changed
    private void reloadSelectedCycle() {
        // Every selection change goes through here: the list is rebuilt first, then the rows are
        // redrawn from it.
        createSettingsList();
        updateViews();
    }

    //This handles a click on one of the combo cycle settings
    public void cycleSettingClicked(CycleSetting cycleSetting, CycleSettingListItemView cycleSettingListItemView) {
        //If the setting is a numeric setting, clicking on it means opening a Time Picker Dialog
        if (cycleSetting.getType().equals(NumericSetting.class.getSimpleName())) {
            NumericSetting numericSetting = (NumericSetting) cycleSetting;
            // Opens a minute picker bounded by the setting's own minimum and maximum.
            displayDialogNumberPicker(numericSetting, cycleSettingListItemView);
        } else if (cycleSetting.getType().equals(StringSetting.class.getSimpleName())) {
            // Options type 2 steps to the next value in place, and type 8 opens the delay start
            // picker; other types open a list only when allowed values exist. Boolean settings
            // match neither type branch, so clicks on them do nothing here.
            StringSetting stringSetting = (StringSetting) cycleSetting;
            //based on the type of String setting, clicking on it either steps to the next value or opens a picker
            switch (stringSetting.getOptionsType()) {
                case 2:
                    chooseNextValue(stringSetting, cycleSettingListItemView);
                    break;

                case 8:
                    showDelayStartTimePicker();
                    break;

                //The Extra Rinse bar is handled by its own checkbox
                case 9:
                    break;
                default:
                    if (stringSetting.getAllowedValues() != null) {
                        displayDialogList(stringSetting, cycleSettingListItemView);
                    }

            }
        }
    }

    /**
     * The window is based on the current hour on a 24-hour clock; minutes are ignored. For
     * example, at 15:40 the hour is 15, giving a minimum of 900 and a maximum of 1380 minutes.
     * That is 480 minutes, or 32 steps of 15.
     */
    private void showDelayStartTimePicker() {
        final TimePeriodPickerCombo periodPicker = new TimePeriodPickerCombo(getActivity());
        // Requests the appliance's oven timer data when the static maximum delay is not positive.
        if (Appliance.MAXIMUM_DELAY_START_SECONDS <= 0) {
            getAppliance().getOvenTimerData();
        }
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String currentTime = sdf.format(date);

        // Only the hour before the colon is parsed; the minutes are dropped.
        int tempValue = currentTime.indexOf(':');
        int value = Integer.parseInt(currentTime.substring(0, tempValue));
        int maxTime = (value * 60) + (15 * 32);

        periodPicker.setMaxMinutes(maxTime);
        periodPicker.setMinMinutes(maxTime - (15 * 32));
        periodPicker.setMinutesInterval(15);
        // Janus dryer, combo and washer models, and Vmax washers and dryers, get
        // set_delay_start_title_new; every other model gets delay_start_title.
        String delayStartTitle = !getAppliance().isJanusDryer(getAppliance().getDateModelKey()) && !getAppliance().isJanusCombo(getAppliance().getDateModelKey())&& !getAppliance().isJanusWasher(getAppliance().getDateModelKey()) && !getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()) && !getAppliance().isJanusVmaxDryer(getAppliance().getDateModelKey()) ? getResources().getString(R.string.delay_start_title) : getResources().getString(R.string.set_delay_start_title_new);

        // autoDismiss is off, so each button handler has to dismiss the dialog itself; Reset only
        // clears the picker and leaves the dialog open.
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
                        // The picked minutes go into the selector, and the list is rebuilt before
                        // the dialog closes.
                        mCycleSelector.setDelayPicker(periodPicker.getSelectedMinutes());
                        reloadSelectedCycle();
                        dialog.dismiss();

                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        periodPicker.clear();

                    }

                })
                .show();
    }

    private void chooseNextValue(StringSetting stringSetting, CycleSettingListItemView view) {
        // Returning early on no options also avoids a modulo by zero below.
        if (stringSetting.getAllowedValues().isEmpty()) {
            return;
        }

        int currentPosition = stringSetting.getSelectedIndex();

        // Wraps to the start: with three options, index 2 moves to (2 + 1) % 3 = 0.
        int nextPosition = (currentPosition + 1) % stringSetting.getAllowedValues().size();

        // Only the setting and its row change; the selector is not told and the list is not
        // rebuilt.
        stringSetting.setSelected(stringSetting.getAllowedValues().get(nextPosition));

        // update the setting shown on the list
        view.setSetting(stringSetting);
    }

    private void displayDialogNumberPicker(final NumericSetting numericSetting, final CycleSettingListItemView view) {
        final TimePeriodPickerCombo periodPicker = new TimePeriodPickerCombo(getActivity());
        periodPicker.setMaxMinutes(numericSetting.getMaxValue());
        periodPicker.setMinMinutes(numericSetting.getMinValue());
        periodPicker.setCurrentMinutes(numericSetting.getSelected());
        // Steps of 1 minute, starting from the setting's current selection.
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
                        // never go below the setting's minimum
                        int minutes = Math.max(periodPicker.getSelectedMinutes(), numericSetting.getMinValue());
                        // A pick of 5 against a minimum of 10 stores 10; only this row is
                        // refreshed, and the list is not rebuilt.
                        numericSetting.setSelected(minutes);
                        // update the setting shown on the list
                        view.setSetting(numericSetting);
                        dialog.dismiss();

                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Reset moves the picker to the setting's default but saves nothing until
                        // Done is pressed.
                        periodPicker.setCurrentMinutes(numericSetting.getDefault());

                    }

                })
                .neutralText(R.string.reset)
                .show();
    }

    /**
     * Chooses a CMS key by which filter setting this is, using equals against the fields. For
     * example, How To Wash item X becomes WashCavity_CycleSetCycleSelect.HowTo.EnumValues.X.Label.
     * Other settings, Drying included, get the item back untranslated.
     */
    private String translateEnum(StringSetting setting, String item) {
        String key = null;
        if (setting.equals(mWhatToSetting)) {
            key = "WashCavity_CycleSetCycleSelect.WhatTo.EnumValues." + item + ".Label";
        } else if (setting.equals(mHowToSetting)) {
            key = "WashCavity_CycleSetCycleSelect.HowTo.EnumValues." + item + ".Label";
        } else if (setting.equals(mWhatToDryingSetting)) {
            key = "DryCavity_CycleSetCycleSelect.EnumValues." + item + ".Label";
        }
        if (key != null) {
            return WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, item);
        } else {
            return item;
        }
    }

    /**
     * Shows a single-choice list for a string setting, titled according to its name. Labels pass
     * through two lookups: translateEnum, then mKey + .EnumValues.<text>.Label with the text as
     * fallback, plus the ISO-8859-1 to UTF-8 decode. Drying Time, Janus combo Presoak and Extra
     * Rinse labels are then rebuilt from those strings. The chosen index maps back into
     * getAllowedValues, so there must be one label per value, in the same order.
     */
    private void displayDialogList(final StringSetting setting, final CycleSettingListItemView view) {
        String title = "";
        CharSequence[] items;

        // The default key for names that no branch below changes, such as Drying and What To Dry.
        String mKey = "WashCavity_CycleSetCycleSelect";
        final List<String> itemsFirstArray = FluentIterable.from(setting.getAllowedValues()).transform(item -> translateEnum(setting, item)).toList();
        List<String> secondArray = new ArrayList<>();
        // How To Wash sits in its own if and matches nothing in the chain below, so its title and
        // key stay as set here.
        if (setting.getName().equalsIgnoreCase("How To Wash")) {
            title = getCMSLabel("WashCavity_CycleSetCycleSelect.HowTo");
            mKey = "WashCavity_CycleSetCycleSelect";
        }
        if (setting.getName().equalsIgnoreCase("What To Wash")) {
            title = getCMSLabel("WashCavity_CycleSetCycleSelect.WhatTo");
            mKey = "WashCavity_CycleSetCycleSelect";
        } else if (setting.getName().equalsIgnoreCase("Temperature")) {
            title = getCMSLabel("WashCavity_CycleSetTemperature");
            mKey = "WashCavity_CycleSetTemperature";
        } else if (setting.getName().equalsIgnoreCase("Drying")) {
            title = getCMSLabel("DryCavity_CycleStatusDrying");
        } else if (setting.getName().equalsIgnoreCase("What To Dry")) {
            title = getCMSLabel("DryCavity_CycleSetCycleSelect");
        } else if (setting.getName().equalsIgnoreCase("Soil Level")) {
            title = getCMSLabel("WashCavity_CycleSetSoilLevel");
            mKey = "WashCavity_CycleSetSoilLevel";
        } else if (setting.getName().equalsIgnoreCase("Spin Speed")) {
            title = getCMSLabel("WashCavity_CycleSetSpinSpeed");
            mKey = "WashCavity_CycleSetSpinSpeed";
        } else if (setting.getName().equalsIgnoreCase("Drying Level")) {
            title = getCMSLabel("DryCavity_CycleSetDryness");
            mKey = "DryCavity_CycleSetDryness";
        } else if (setting.getName().equalsIgnoreCase("Drying Time")) {
            title = getCMSLabel("DryCavity_CycleSetManualDryTime");
            mKey = "DryCavity_CycleSetManualDryTime";
        } else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
            title = getCMSLabel("DryCavity_CycleSetWrinkleShield");
            mKey = "DryCavity_CycleSetWrinkleShield";
        } else if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            title = getCMSLabel("WashCavity_CycleSetExtraRinseSelect");
            mKey = "WashCavity_CycleSetExtraRinseSelect";
        } else if (setting.getName().equalsIgnoreCase("Delay Start")) {
            // Delay Start gets set_delay_start_title_new on Janus combo, washer and Vmax washer
            // models, and the CMS label otherwise; its key stays the default.
            title = (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey())) ? getResources().getString(R.string.set_delay_start_title_new) : getCMSLabel("Cavity_TimeSetDelayTime");
        } else if (setting.getName().equalsIgnoreCase("Presoak") && (getAppliance().isJanusCombo(getAppliance().getDateModelKey()) || getAppliance().isJanusWasher(getAppliance().getDateModelKey()) || getAppliance().isJanusVmaxWasher(getAppliance().getDateModelKey()))) {
            mKey = "WashCavity_CycleSetPresoakTimed";
            title = getCMSLabel("WashCavity_CycleSetPresoakTimed");
        }
        for (int i = 0; i < itemsFirstArray.size(); i++) {
            final String translatedName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), new StringBuilder().append(mKey).append(".EnumValues.").append(itemsFirstArray.get(i)).append(".Label").toString(), itemsFirstArray.get(i));
            String translatedNameList = translatedName;
            try {
                translatedNameList = new String(translatedName.getBytes(ISO_8859_1), UTF_8);
            } catch (UnsupportedEncodingException e) {
                e.getMessage();
            }
            secondArray.add(translatedNameList);
        }

        if (setting.getName().equalsIgnoreCase("Drying Time")) {
            final String[] builder1 = secondArray.toArray(new String[secondArray.size()]);
            List<String> list = new ArrayList<>();

            int i = 0;
            while (i < builder1.length) {
                // Each entry must parse as an integer, or parseInt throws; 5400 becomes 01:30, as
                // in updateViews.
                int d_time = Integer.parseInt(builder1[i]);
                int d_hour = d_time / 3600;
                int d_min = (d_time - d_hour * 3600) / 60;

                Calendar cldr = Calendar.getInstance();
                cldr.set(Calendar.HOUR_OF_DAY, d_hour);
                cldr.set(Calendar.MINUTE, d_min);
                SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");
                String timeString = dateFormat.format(cldr.getTime());
                list.add(timeString);
                i++;
            }
            items = list.toArray(new CharSequence[list.size()]);

        } else items = secondArray.toArray(new CharSequence[secondArray.size()]);
        // On Janus combo models Presoak labels become fixed strings: 0 is off, and the value
        // divided by 60 maps 30, 60 and 480 to their strings, with anything else shown as off.
        // This check uses only isJanusCombo, so Janus washers keep the translated text.
        if (setting.getName().equalsIgnoreCase("Presoak") && getAppliance().isJanusCombo(getAppliance().getDateModelKey())) {
            final String[] builder1 = secondArray.toArray(new String[secondArray.size()]);
            List<String> list = new ArrayList<>();
            int i = 0;
            while (i < builder1.length) {
                int resId;
                int presoaktime = Integer.parseInt(builder1[i]);
                if (presoaktime == 0) {
                    list.add(getResources().getString(R.string.off));

                } else {
                    resId = presoaktime / 60;
                    switch (resId) {
                        case 30:
                            list.add(getResources().getString(R.string.thirty_minutes));
                            break;
                        case 60:
                            list.add(getResources().getString(R.string.one_hour));
                            break;
                        case 480:
                            list.add(getResources().getString(R.string.eight_hours));
                            break;
                        default:
                            list.add(getResources().getString(R.string.off));
                    }
                }
                i++;
            }


            items = list.toArray(new CharSequence[list.size()]);

        }

        if (setting.getName().equalsIgnoreCase("Extra Rinse")) {
            final String[] builder1 = secondArray.toArray(new String[secondArray.size()]);
            List<String> list = new ArrayList<>();

            int i = 0;
            while (i < builder1.length) {
                // "0" stays as is; any other entry gets a plus sign, so "1" becomes "+1".
                String je = builder1[i].equals("0") ? (builder1[i]) : "+" + builder1[i];
                list.add(je);
                i++;
            }
            items = list.toArray(new CharSequence[list.size()]);

        }
        new WHPMaterialDialogBuilder(getActivity())
                .title(view.getTranslator().getTranslatedAttribute("CycleOptionsWHR", title))
                .items(items)
                .itemsCallbackSingleChoice(setting.getSelectedIndex(), (dialog, v, which, text) -> {
                    // which indexes the allowed values directly, relying on one label per value in
                    // the same order.
                    setting.setSelected(setting.getAllowedValues().get(which));
                    // What To Wash resets How To Wash to its first option before the rebuild,
                    // since reloadHowToSetting fetches the options for the new choice.
                    if (setting.equals(mWhatToSetting)) {
                        mCycleSelector.setSelectedWhatTo(setting.getSelected());
                        AnalyticsHelper.logEvent(MACHINE_CYCLE, setting.getSelected(), "WhatToWash", "What to wash Cycle");
                        reloadHowToSetting();
                        reloadSelectedCycle();
                    } else if (setting.equals(mHowToSetting)) {
                        mCycleSelector.setSelectedComboHowTo(setting.getSelected());
                        AnalyticsHelper.logEvent(MACHINE_CYCLE, setting.getSelected(), "HowToWash", "How to wash Cycle");
                        reloadSelectedCycle();
                    } else if (setting.equals(mDryingSetting)) {
                        mCycleSelector.setSelectedDrying(setting.getSelected());
                        // Compared with the literal Off: turning drying off hides and unchecks Dry
                        // Only. Any other value shows Dry Only and refreshes the What To Dry
                        // options before the rebuild.
                        if (setting.getSelected().equals("Off")) {
                            isDryOnlyVisible = false;
                            isDryOnlyChecked = false;
                            reloadSelectedCycle();
                        } else {
                            isDryOnlyVisible = true;
                            reloadWhatToDryingSetting();
                            reloadSelectedCycle();
                        }
                    } else if (setting.equals(mWhatToDryingSetting)) {
                        // If you select something from the what to dry setting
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
                    }
                    else if (setting.getName().equalsIgnoreCase("Wrinkle Shield")) {
                        mCycleSelector.setSelectedWrinkle(setting.getSelected());
                        reloadSelectedCycle();
                    }else if (setting.getName().equalsIgnoreCase("Drying Level")) {
                        mCycleSelector.setSelectedDryness(setting.getSelected());

                        reloadSelectedCycle();
                    }
                    else if (setting.getName().equalsIgnoreCase("Drying Time")) {
                        mCycleSelector.setSelectedDryingTime(setting.getSelected());
                        reloadSelectedCycle();
                    } else if (setting.getName().equalsIgnoreCase("Presoak")) {
                        reloadSelectedCycle();
                    } else if (mUtilityCycleSetting != null&&setting.equals(mUtilityCycleSetting)) {
                        mCycleSelector.setSelectedUtilityCycle(setting.getSelected());
                        AnalyticsHelper.logEvent(MACHINE_CYCLE, setting.getSelected(), "UtilityCycles", "Utility Cycle");
                        reloadSelectedCycle();
                    }
                    // Refreshes this row and dismisses the dialog; returning true accepts the
                    // selection.
                    view.setSetting(setting);
                    dialog.dismiss();
                    return true;
                })
                .show();
    }


    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        String key;

        public OptionOnCheckChangeListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton btn, boolean checked) {
            // Writes the checkbox state to the static flag and to the selector, then rebuilds the
            // list, so What To Dry gains or loses its options at once.
            isDryOnlyChecked = checked;
            mCycleSelector.setDryOnlyChecked(isDryOnlyChecked);
            reloadSelectedCycle();
        }
    }

    /**
     * Inflates the edit menu; mSaveMenuItem has to be captured here for the name row's text
     * watcher in getView.
     */
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.fragment_cycle_selection_edit, menu);

        // find the save menu item
        mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);

        // hide the delete menu item
        menu.findItem(R.id.fragment_cycle_selection_delete).setVisible(false);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // Save goes to the name check; every other item is passed to the superclass, whose result
        // is returned.
        if (itemId == R.id.fragment_cycle_selection_save) {
            checkEdtAndCreateMyCycle(mEditTextSaveCycle);
        } else {
            return super.onOptionsItemSelected(item);
        }
        return true;
    }

    private void checkEdtAndCreateMyCycle(EditText editText) {
        // A null field, or a name of only spaces, shows the snackbar instead; otherwise the
        // trimmed name is saved and a progress dialog is shown.
        if (editText != null && !TextUtils.isEmpty(editText.getText().toString().trim())) {
            reloadRulesetsThenSave(mEditTextSaveCycle.getText().toString().trim());
            showProgressDialog(R.string.progress_saving_cycle);
        } else {
            SnackbarManager.show(Snackbar.with(getActivity())
                    .colorResource(R.color.wp_dark_gray)
                    .textColorResource(R.color.status_yellow)
                    .text(R.string.enter_cycle_name_laundry)
                    .duration(Snackbar.SnackbarDuration.LENGTH_LONG), getActivity());
        }
    }


    protected void showMyCycleDialog() {
        MaterialDialog myCycleDialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_select_save_my_cycle, true)
                .show();
        if (myCycleDialog != null) {
            // Cancel just closes the dialog; save-as closes it before opening the naming dialog.
            InstrumentationCallbacks.setOnClickListenerCalled(myCycleDialog.findViewById(R.id.cancel_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myCycleDialog.dismiss();
                }
            });


            InstrumentationCallbacks.setOnClickListenerCalled(myCycleDialog.findViewById(R.id.save_as_cycle_btn), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    myCycleDialog.dismiss();
                    showSaveAsMyCycleDialog();
                }
            });
        }
    }


    public class InfoIconOnClickListener implements View.OnClickListener {
        String key;

        public InfoIconOnClickListener(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View v) {
            String desc = "";
            // This local copy shadows the field, so renaming the key below affects only this
            // click.
            String key = this.key;
            if (key != null) {
                // Each key matches either an internal option name or its translated string. High
                // Temp and Extended Dry also swap the key for a display name before it is sent.
                if (key.equalsIgnoreCase("CycleSetOptionSmartHeatedDry") || key.equalsIgnoreCase(getString(R.string.heat_dry))) {
                    desc = getString(R.string.heat_dry_description);

                } else if (key.equalsIgnoreCase("CycleSetOptionSaniRinse") || key.equalsIgnoreCase(getString(R.string.sani_rinse))) {
                    desc = getString(R.string.sani_rinse_description);

                } else if (key.equalsIgnoreCase("CycleSetOptionTurboZone") || key.equalsIgnoreCase("Turbo Zone")) {
                    desc = getString(R.string.target_clean_description);

                } else if (key.equalsIgnoreCase("CycleSetOptionHighTemp") || key.equalsIgnoreCase(getString(R.string.high_temp)) || key.equalsIgnoreCase(getString(R.string.hi_temp_wash))) {
                    key = getString(R.string.hi_temp_wash);
                    desc = getString(R.string.high_temp_description);

                } else if (key.equalsIgnoreCase("CycleSetOptionPowerDry") || key.equalsIgnoreCase("Extended Dry")) {
                    key = getString(R.string.extended_dry);
                    desc = getString(R.string.extended_dr_decs);
                }
            }

            // A null key is sent as an empty string.
            key = (key == null) ? "" : key;

            Intent i = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, key, desc);
            startActivity(i);

        }
    }

    /**
     * Returns the name unchanged unless it equals one of my cycles' keys (the cycle with id saveId
     * is ignored) or a translated specialty cycle name. On a clash it appends the smallest counter
     * from 1 that gives a name no other my-cycle key uses: with Towels and Towels1 taken, the
     * result is Towels2. The counter is checked only against my cycles, and any exception returns
     * the name as given.
     */
    private String bumpCycleNameIfNecessary(String name, long saveId) {
        try {
            Set<String> specialityCycleNames = FluentIterable.from(getCycleSelectAppliance().getSpecialtyCycles())
                    .transform(cycleSave -> getTranslator().getTranslatedCycleName(cycleSave.getKey()))
                    .toSet();
            Set<String> myCycleNames = FluentIterable.from(getCycleSelectAppliance().getMyCycles())
                    .filter(cycleSave -> cycleSave.getId() != saveId)
                    .transform(cycleSave -> cycleSave.getKey())
                    .toSet();

            if (myCycleNames.contains(name) || specialityCycleNames.contains(name)) {
                int counter = 1;
                // Append the lowest counter that doesn't clash with another of my cycle names
                while (myCycleNames.contains(name + counter)) {
                    counter++;
                }
                name += counter;
            }
        } catch (Exception e) {
            e.getMessage();
        }
        return name;
    }


    protected Translator getTranslator() {
        // Created from the appliance on first use, then reused; bumpCycleNameIfNecessary uses it
        // for specialty cycle names.
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }


    /**
     * Name waiting for a ruleset result message; null when nothing is pending.
     */
    private String mPendingCycleSaveName = null;

    private void reloadRulesetsThenSave(String cycleName) {
        // Queue up the cycle save operation ...
        mPendingCycleSaveName = cycleName;
        // Stores the name so that a later ruleset result can act on it, and also posts the save
        // right away.
        saveAsMyCycle(cycleName);

    }

    public void onEvent(LoadApplianceRulesetResultsSuccessMessage event) {
        // Only a success for this fragment's appliance posts the pending save again; a message for
        // another appliance just clears the pending name.
        if (event.getApplianceId() == getAppliance().getId()) {
            // If you have successfully loaded the appliance rulesets, then and only then can you save the cycle ...
            if (mPendingCycleSaveName != null) {
                saveAsMyCycle(mPendingCycleSaveName);
            }
        }
        // Either way, clear the pending saved cycle name
        mPendingCycleSaveName = null;
    }

    public ApplianceCommandRequest getCycleApplianceDataObject(Cycle cycle, String cycleType, ApplianceCommandRequest params) {
        // Delegates to the cycle's combo conversion, passing this appliance and the activity.
        return cycle.toApplianceCommandRequestCombo(getAppliance(), params, getActivity());
    }

    public void onEvent(LoadApplianceRulesetResultsFailureMessage event) {
        // The error is shown only when a save was pending; the pending name is cleared either way.
        if (mPendingCycleSaveName != null){
            showErrorDialogWithMessage(R.string.error_failed_saving_cycle, false);
        }
        mPendingCycleSaveName = null;
    }


    private void saveAsMyCycle(String cycleName) {
        // An empty name falls back to cycle_name_default before the clash check. Passing -1 as
        // saveId means every my cycle whose id is not -1 counts as a possible clash.
        cycleName = TextUtils.isEmpty(cycleName) ? getString(R.string.cycle_name_default) : cycleName;
        Cycle cycle = mCycleSelector.CombineBothCycle();
        String zeName = bumpCycleNameIfNecessary(cycleName, -1L);
        // Only posts the message; the save itself is done by whatever receives
        // SaveAsMyCycleMessage.
        EventBusHelper.postMessage(new SaveAsMyCycleMessage(cycle, zeName));
    }

    private void showSaveAsMyCycleDialog() {
        LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        layoutInflater.inflate(R.layout.dialog_cycle_name_edit_text, null);
        MaterialDialog alertDialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();
        if (alertDialog != null) {
            MaterialEditText edt = (MaterialEditText) alertDialog.findViewById(R.id.dialog_cycle_name_edit_text);
            // Caps the name at the cycle_save_character_limit integer resource.
            edt.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));

            InstrumentationCallbacks.setOnClickListenerCalled(alertDialog.findViewById(R.id.cancel_dialog_button), v -> alertDialog.dismiss());

            // Save closes the dialog and passes the trimmed text on; an empty name is allowed here
            // and becomes the default name in saveAsMyCycle.
            InstrumentationCallbacks.setOnClickListenerCalled(alertDialog.findViewById(R.id.save_dialog_button), v -> {
                alertDialog.dismiss();
                reloadRulesetsThenSave(edt.getText().toString().trim());
            });

        }
    }

    private boolean isNameSetting(CycleSetting cycleSetting) {
        // Matches the resource text exactly and case-sensitively; only a row with that name gets
        // the text watcher that toggles the save item.
        return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(cycleSetting.getName());
    }

    //This is To Check the different setting value types for image and tittle name
    public int getSettingViewType(CycleSetting cycleSetting) {
        // Anything that is not a Boolean, Numeric or String setting keeps the categorical default.
        int type = VIEW_TYPE_SETTING_CATEGORICAL_STRING;
        // for Boolean settings, the Dry Only one gets its own checkbox row
        if (cycleSetting.getType().equals(BooleanSetting.class.getSimpleName())) {
            // The Dry Only setting built here is named with DRY_ONLY, so it gets the checkbox row
            // only when the dry_only string has the same text; otherwise it becomes a plain
            // Boolean row.
            if (cycleSetting.getName().equals(getString(R.string.dry_only))) {
                type = VIEW_TYPE_EXTENDED_DRY;
            } else {
                type = VIEW_TYPE_SETTING_BOOLEAN;
            }
        }
        // for Cycle Time Type
        else if (cycleSetting.getType().equals(NumericSetting.class.getSimpleName())) {
            type = VIEW_TYPE_SETTING_TIME;
            //for String List Type
        } else if (cycleSetting.getType().equals(StringSetting.class.getSimpleName())) {
            // Options type 1 and unknown codes fall to categorical; these codes must agree with
            // the ones cycleSettingClicked switches on.
            switch (((StringSetting) cycleSetting).getOptionsType()) {
                case 2:
                    type = VIEW_TYPE_SETTING_ORDINAL_STRING;
                    break;
                case 3:
                    type = VIEW_TYPE_SETTING_FREEFORM_STRING;
                    break;
                case 7:
                    type = VIEW_TYPE_EXTENDED_DRY;
                    break;
                case 8:
                    type = VIEW_TYPE_SETTING_DELAY_START;
                    break;
                case 9:
                    type = VIEW_TYPE_SETTING_EXTRA_RINSE;
                    break;
                default:
                    type = VIEW_TYPE_SETTING_CATEGORICAL_STRING;
                    break;
            }
        }
        return type;
    }

    //This is to get Options for which combo cycle is selected
    public View getView(final CycleSetting setting) {
        // The switch picks a row class for each view type; ordinal and categorical strings share
        // the same row class.
        final int type = getSettingViewType(setting);
        final CycleSettingListItemView itemViewForType;
        switch (type) {
            case VIEW_TYPE_SETTING_BOOLEAN:
                itemViewForType = new BooleanSettingListItemViewCombo(getActivity());
                break;
            case VIEW_TYPE_SETTING_TIME:
                itemViewForType = new TimeSettingListItemView(getActivity()) ;
                break;

            case VIEW_TYPE_SETTING_DELAY_START:
                itemViewForType = new DelayStartListItemViewCycle(getActivity());
                break;
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                itemViewForType = new CategorialStringRowSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_EXTRA_RINSE:
                itemViewForType = new CategorialStringJanusRowSettingListItemView(getActivity());
                final CategorialStringJanusRowSettingListItemView myItemViewForType= (CategorialStringJanusRowSettingListItemView)itemViewForType;
                myItemViewForType.setCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                        // Updates state without rebuilding the list: Wrinkle Shield goes to the
                        // selector as WrinkleShieldOn or WrinkleShieldOff, and Extra Rinse is
                        // stored on the setting as "1" or "0".
                        if(setting.getName().contains("Wrinkle Shield")) {
                            if (b) {
                                mCycleSelector.setSelectedWrinkle("WrinkleShieldOn");
                            } else
                                mCycleSelector.setSelectedWrinkle("WrinkleShieldOff");
                        }else if(setting.getName().contains("Extra Rinse")) {
                            if (b) {
                                setting.setSelected("1");
                            } else
                                setting.setSelected("0");
                        }
                    }
                });
                break;
            case VIEW_TYPE_SETTING_CATEGORICAL_STRING:
                itemViewForType = new CategorialStringRowSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                itemViewForType = new FreeformComboStringSettingListItemView(getActivity());
                // set the OnTextChangeListener so that we can enable / disable the save button (on the ActionBar)
                if (isNameSetting(setting)) {
                    FreeformComboStringSettingListItemView freeformComboStringSettingListItemView = (FreeformComboStringSettingListItemView) itemViewForType;
                    freeformComboStringSettingListItemView.getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                        }

                        @Override
                        public void afterTextChanged(Editable editable) {
                            // Null until the options menu exists; while it exists, the save item
                            // is enabled only when the text is non-empty.
                            if (mSaveMenuItem != null) {
                                mSaveMenuItem.setEnabled(!TextUtils.isEmpty(editable.toString()));
                            }

                        }
                    });

                }
                break;
            case VIEW_TYPE_EXTENDED_DRY:

                itemViewForType = new DryOnlyListItemViewForCombo(getActivity());
                // setting.getSelected must be a Boolean here, as currentDryOnlySetting makes it; a
                // selection of any other type makes the cast throw ClassCastException.
                final DryOnlyListItemViewForCombo mItemView= ((DryOnlyListItemViewForCombo) itemViewForType);
                (mItemView).setCheckBoxExtendedDry((Boolean) setting.getSelected());
                //Add Listener
                (mItemView).setCheckBoxChangeListener(new CreateFavouriteComboFragment.OptionOnCheckChangeListener(setting.getName()));
                break;
            default:
                itemViewForType = new CategorialStringRowSettingListItemView(getActivity());
                break;

        }
        // add the click listener
        if (type != VIEW_TYPE_SETTING_FREEFORM_STRING) {
            InstrumentationCallbacks.setOnClickListenerCalled(itemViewForType, v -> cycleSettingClicked(setting, itemViewForType));
            if (itemViewForType.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(itemViewForType.getSelectedView(), v -> cycleSettingClicked(setting, itemViewForType));
            }
        }

        String ddm = getAppliance().getDateModelKey();
        // Each row gets its own Translator, and setSetting runs last, so the row draws with its
        // listeners, translator and model key already in place.
        itemViewForType.setTranslator(new Translator(getAppliance()));
        setting.setDdmName(ddm);
        itemViewForType.setSetting(setting);
        return itemViewForType;
    }


}
