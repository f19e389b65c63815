/*
 * Lets the user build a dishwasher favourite from one of the appliance's machine cycles and send
 * it to the store. onCreate loads the cycles, onCreateView selects the first cycle and builds
 * mSettingsList, and onResume renders that list plus a delay-start row into mListContainer. Row
 * clicks go through cycleSettingClicked to dialogs that change the selected cycle, an option or
 * the delay, and option toggles write into mSelectedCycle's option map. The send button picks a
 * free name, builds a FavCreateRequest from mSelectedCycle, mSettingsList and mDelayStartTime, and
 * shows a progress dialog; the success event then reloads the favourite list and closes the
 * activity. Most steps re-read the appliance from mMercuryStore through getAppliance.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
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
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.collect.Lists;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishwasherCycleNotEnoughTimeMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishwasherCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavCreateRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoritesList;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.MachineCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.NumericSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.NumberPicker;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CategoricalStringSettingListItemViewForDish;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DelayTimeSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.ExtendedDryListItemViewForDish;
import com.ralrivia.android.smartgrid.view.listitem.FreeformStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.OrdinalStringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.StringSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.TimeSettingListItemView;
import com.ralrivia.android.smartwp.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;

import javax.inject.Inject;

import timber.log.Timber;

public class DishWasherFavouriteCycleSelectionFragment extends WhirlpoolFragment {


    public static List<String> FID_DISHWASHER_MODELS_ARRAY = new ArrayList<>(Arrays.asList("WDT975SAH", "WDT755SAH", "WDTA55SAH", "WDTA75SAH"));
    /**
     * Key to store/retrieve the Appliance ID in the fragment arguments bundle.
     */
    public static final String ARG_APPLIANCE =
            "DishWasherFavouriteCycleSelectionFragment.Appliance";
    /**
     * Key for the CycleSave that newInstance stores as a Serializable; the one-argument overload
     * stores null.
     */
    public static final String ARG_CYCLE_SAVE =
            "DishWasherFavouriteCycleSelectionFragment.CycleSave";
    /**
     * Local view-type codes: getSettingViewType returns one of these eight values, and getView
     * switches on it to pick the row class.
     */
    private static final int VIEW_TYPE_SETTING_BOOLEAN = 0;
    private static final int VIEW_TYPE_SETTING_ORDINAL_STRING = 1;
    private static final int VIEW_TYPE_SETTING_CATEGORICAL_STRING = 2;
    private static final int VIEW_TYPE_SETTING_TIME = 3;
    private static final int VIEW_TYPE_SETTING_FREEFORM_STRING = 4;
    private static final int VIEW_TYPE_SETTING_STRING = 5;
    private static final int VIEW_TYPE_SETTING_DELAY_TIME = 6;
    private static final int VIEW_TYPE_EXTENDED_DRY = 7;
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    @Inject
    protected MercuryStore mMercuryStore;
    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;
    @InjectView(R.id.save_button)
    protected Button mButtonSendCycle;
    @InjectView(R.id.fragment_edit_appliance_appliance_name_edittext)
    protected EditText mEditTextSaveCycle;
    /**
     * ID of the appliance.
     */
    protected int mApplianceId;
    /**
     * List of options for the appliance.
     */
    protected List<CycleSetting> mSettingsList;
    /**
     * The save menu item.
     */
    protected MenuItem mSaveMenuItem;
    /**
     * The save as a menu item.
     */
    protected MenuItem mSaveCycleMenuItem;
    /**
     * The Extended Dry switch
     */
    protected SwitchCompat mSwitchExtendedDry;
    /**
     * Row for the cycle name. initializeFilterSettings gives it option type 1, and
     * createSettingsList reuses this same object at index 0 on every rebuild, only updating its
     * selected label.
     */
    protected StringSetting mWhatToSetting;
    protected StringSetting mSavedNameSetting;
    protected StringSetting mExtendedSetting;
    boolean boolAddExtendedLayout = false;
    /**
     * Set by createSettingsList from the heat dry row's value and read by updateViews to show or
     * hide the extended dry row.
     */
    boolean boolShowExtendedDry = false;
    /**
     * Wash-while-away state for the FID delay dialog: the user's latest switch choice, the server
     * value, and a pending value that is copied into washWhileChangeByUser on save.
     */
    boolean washWhileChangeByUser = false;
    boolean washWhileFromServer = false;
    boolean tempIsWashwhile = false;
    private Translator mTranslator;
    private List<MachineCycle> mCycles;
    private MachineCycle mSelectedCycle;
    /**
     * Delay before start, in seconds. Zero means no delay, and getSelectedCycleWclouds sends it
     * only when it is positive.
     */
    private int mDelayStartTime;
    /**
     * Chosen clock time as shown on the delay row, such as 07:30 PM; it is shown only while
     * mDelayStartTime is non-zero.
     */
    private String mDelayStartTimeString;
    private List<FavoriteCycles> FavCycleList;
    /**
     * Pickers of the open FID delay dialog, kept in fields so its save listener can read them;
     * they are replaced each time the dialog opens.
     */
    private TimePeriodPicker periodPicker;
    private NumberPicker delayCyclePicker;
    private NumberPicker delayTimeZonePicker;
    /**
     * Delay row most recently built by updateViews. The FID dialog writes its text here, so it
     * must be the row currently on screen.
     */
    DelayStartListItemView delayView;
    /**
     * 720 minutes, the upper bound of both delay pickers.
     */
    private static final int MAX_DELAY_START_MINUTES = 60 * 12; //12hr
    /**
     * Set once a selected cycle offers Cavity_CycleSetOptionPowerDry, and nothing here clears it,
     * so it stays true for later cycles. It gates clearing extended dry when heat dry is turned
     * off.
     */
    private boolean optionPowerDryFound = false;

    /**
     * Packs the appliance id and the CycleSave into the arguments bundle, so they survive fragment
     * recreation.
     */
    public static DishWasherFavouriteCycleSelectionFragment newInstance(final int applianceId, final CycleSave cycleSave) {
        Bundle arguments = new Bundle();
        arguments.putInt(ARG_APPLIANCE, applianceId);
        arguments.putSerializable(ARG_CYCLE_SAVE, cycleSave);
        DishWasherFavouriteCycleSelectionFragment fragment = new DishWasherFavouriteCycleSelectionFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    public static DishWasherFavouriteCycleSelectionFragment newInstance(final int applianceId) {
        return newInstance(applianceId, null);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        // mMercuryStore must already be injected here, because getAppliance reads it. The
        // cycle-name row is created in this method, before any view exists, because
        // createSettingsList places it at index 0.
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        // getInt returns 0 when the key is absent.
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        if (getAppliance() != null) {
            mCycles = getAppliance().getMachineCycles(getActivity());

        }

        initializeFilterSettings();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cycle_selection_fav, container, false);
        ButterKnife.inject(this, view);

        // The first cycle becomes the selection. It is the same object as the mCycles entry, so
        // option toggles also change that entry until a dialog pick replaces it with a copy.
        if (!mCycles.isEmpty()) {
            mSelectedCycle = mCycles.get(0);
        }
        // Builds the rows now; onResume renders them through updateViews once the injected views
        // exist.
        createSettingsList();

        // Send stays disabled without cycles or while the appliance is offline. enableSendButton
        // also disables it when the machine state is unknown.
        if (mCycles.isEmpty()) {
            disableSendButton();
        } else {
            enableSendButton();
        }

        if (!getAppliance().isOnline())
            disableSendButton();

        return view;
    }

    @OnClick(R.id.save_button)
    public void onSendCycleButtonClick() {
        // Trimming turns a whitespace-only name into an empty one, so checkEdtAndCreateMyCycle
        // falls back to the default name.
        String cycleName = mEditTextSaveCycle.getText().toString().trim();
        checkEdtAndCreateMyCycle(cycleName);
    }

    /**
     * Finds a cycle by CMS name, ignoring case; for example, 'normal' matches a cycle whose CMS
     * name is 'Normal'. An unknown name falls back to the first cycle, and a null list or an empty
     * name gives null.
     */
    private MachineCycle getSelectedCycle(final String name) {
        if (mCycles != null && !TextUtils.isEmpty(name)) {
            for (int i = 0; i < mCycles.size(); i++) {
                if (mCycles.get(i).getCMSName() != null && mCycles.get(i).getCMSName().equalsIgnoreCase(name)) {
                    return mCycles.get(i);
                }
            }
            return mCycles.get(0);
        }
        return null;
    }

    @Override
    public void onResume() {
        // Rows are rebuilt on every resume, so the delay text and the row order always come from
        // the current fields.
        updateViews();
        super.onResume();
    }

    /**
     * Reads the appliance, passes it to updateAppliance, then reads it again by id, so the result
     * is whatever updateAppliance left in the store. Every call repeats this, and callers here
     * often call it several times in one expression.
     */
    private Appliance getAppliance() {
        Appliance appl = mMercuryStore.getApplianceById(mApplianceId);
        mMercuryStore.updateAppliance(appl);
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    /**
     * Clears and recreates every row from mSettingsList; no row view is reused, so rows keep no
     * state between calls.
     */
    private void updateViews() {
        if (mListContainer != null && mSettingsList != null) {
            mListContainer.removeAllViews();
            for (int i = 0; i < mSettingsList.size(); i++) {
                View view = getView(mSettingsList.get(i));
                mListContainer.addView(view);
            }

            // Must run after the setting rows are added and before the delay row, because
            // setExtendedDryView finds the extended dry row as the last or second-to-last child.
            setExtendedDryView(boolShowExtendedDry);

            // The delay row always goes last.
            View delayStartView = getDishwasherDelayStartView(getActivity());
            mListContainer.addView(delayStartView);
        }
    }

    /**
     * Creates a new delay row and stores it in delayView. With no delay the text shows 00:00;
     * otherwise it shows the clock time saved by the FID dialog.
     */
    private View getDishwasherDelayStartView(Context context) {
        if(context != null){
            delayView = new DelayStartListItemView(context);
        }
        else{
            delayView = new DelayStartListItemView(getActivity());
        }
        if(mDelayStartTime == 0){
            delayView.setDelayTextview(getString(R.string.delay_start_at) + " 00:00");
        }
        else{
            delayView.setDelayTextview(getString(R.string.delay_start_at) + " " + mDelayStartTimeString);
        }

        delayView.getInfoButton().setVisibility(View.GONE);
        delayView.setTimeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refreshes the appliance in the store before the dialog reads its delay and
                // wash-while values.
                getAppliance();

                showFIDDelayStartTimePicker();
            }
        });

        return delayView;
    }


    private void initializeFilterSettings() {
        // Option type 1 makes getSettingViewType choose the categorical row, and it sends
        // cycleSettingClicked to its default branch, which is the cycle list dialog.
        mWhatToSetting = new StringSetting();
        mWhatToSetting.setOptionsType(1);
    }

    /**
     * Returns a new BooleanSetting named {@code key} with {@code value} as its selected state.
     */
    private BooleanSetting getOptionSetting(String key, boolean value) {
        BooleanSetting setting = new BooleanSetting(value);
        setting.setName(key);
        return setting;
    }

    /**
     * Builds the settings list for the selected cycle: the cycle name first, then its boolean options,
     * with the heat dry and extended dry options moved to the end.
     */
    private void createSettingsList() {
        Appliance appl = getAppliance();
        // With no appliance or no selected cycle, the list ends up holding only the cycle-name row
        // added below.
        if ((appl == null) || (mSelectedCycle == null)) {
            mSettingsList = Lists.newArrayList();
        } else {
            mSettingsList = Lists.newArrayList();

            // The send menu item is enabled only for an online appliance whose dishwasher state is
            // known and not Running. The item is hidden in onCreateOptionsMenu and is null until
            // the menu exists.
            if(mSaveMenuItem != null && getAppliance().isOnline()) {
                if((getAppliance().getDiswasherMachineState() != null) && (!getAppliance().getDiswasherMachineState().equals("Running"))) {
                    mSaveMenuItem.setEnabled(true);
                }
            }

            if(mSelectedCycle.getOptions().containsKey("Cavity_CycleSetOptionPowerDry")){
                optionPowerDryFound = true;
            }

            List<CycleSetting> cycleSeting = new ArrayList<>();

            /**
             * for the boolean setting
             */

            for (Map.Entry<String, Boolean> entry : mSelectedCycle.getOptions().entrySet()) {

                // Each option row is named by its CMS label, looked up under '<option key>.Label'
                // with the key as the last argument and then passed through getDisplayString. The
                // high-temp option shows the hi_temp_wash string instead.
                String key1 = entry.getKey() + ".Label";
                String key = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key1, entry.getKey()));
                boolean selected = entry.getValue();

                if (entry.getKey().equalsIgnoreCase("Cavity_CycleSetOptionHighTemp")) {
                    key = getString(R.string.hi_temp_wash);
                }

                // A boolean row allows exactly true and false.
                List<Boolean> bolean = new ArrayList<>();
                bolean.add(true);
                bolean.add(false);
                CycleSetting item = getOptionSetting(key, selected);
                item.setAllowedValues(bolean);
                item.setDdmName(entry.getKey()); // DDM key, used when building the favourite request
                cycleSeting.add(item);
            }

            // The rows are copied only when the cycle has options; otherwise the empty list from
            // above stays.
            if (!cycleSeting.isEmpty()) {
                mSettingsList = Lists.newArrayList(cycleSeting);
            }
            /**
             * end for the boolean cycle setting
             */
        }

        if (mSelectedCycle != null && mSelectedCycle.getName() != null) {

            StringSetting current = currentWhatToSetting();
            // Lookup key for the cycle's label; for a cycle named Normal it is
            // Cavity_CycleSetCycleId.EnumValues.Normal.Label.
            String key = "Cavity_CycleSetCycleId" + ".EnumValues." + mSelectedCycle.getName() + ".Label";
            String currentCycleName = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, mSelectedCycle.getName());
            current.setSelected(currentCycleName);
            mSettingsList.add(0, current); // set the cycle name to the head of the list and the list.get(0) is the menu option
        } else
            mSettingsList.add(0, currentWhatToSetting());





        // Index 0 is the cycle-name row, so both passes start at 1. The names compared are display
        // labels, hence the string resources plus the literal alternatives. Example: [Cycle, Heat
        // Dry, Extended Dry, Sani Rinse] becomes [Cycle, Heat Dry, Sani Rinse, Extended Dry] after
        // the first pass and [Cycle, Sani Rinse, Heat Dry, Extended Dry] after the second.
        if (mSettingsList != null) {
            for (int i = 1; i < mSettingsList.size(); i++) {
                /**
                 * extended drying
                 */
                if(mSettingsList.get(i).getName().equals(getString(R.string.extended_dry)) || mSettingsList.get(i).getName().equals("S\u00e9chage puissant")){
                    Collections.swap(mSettingsList, i, mSettingsList.size() - 1);
                }
                // The heat dry row's value, compared as the text true, decides whether the
                // extended dry row is shown. Without a heat dry row the flag keeps its previous
                // value.
                if(mSettingsList.get(i).getName().equals(getString(R.string.heat_dry)) || mSettingsList.get(i).getName().equals("S\u00e9chage par chaleur")){
                    if(mSettingsList.get(i).getSelected().toString().equalsIgnoreCase("true")){
                        boolShowExtendedDry = true;
                    }
                    else{
                        boolShowExtendedDry = false;
                    }
                }
            }

            for (int i = 1; i < mSettingsList.size(); i++) {
                if(mSettingsList.get(i).getName().equals(getString(R.string.heat_dry)) || mSettingsList.get(i).getName().equals("S\u00e9chage par chaleur")){
                    Collections.swap(mSettingsList, i, mSettingsList.size() - 2);
                }
            }
        }
    }

    /**
     * a sub fun of the getting the Filter Selected
     *
     * @return mWhatToSetting
     */
    private StringSetting currentWhatToSetting() {
        return mWhatToSetting;
    }

    /**
     * Called after a cycle is picked in the list dialog: it rebuilds the rows for that cycle and
     * renders them.
     */
    private void reloadSelectedCycle() {
        createSettingsList();
        updateViews();
    }

    /**
     * Dispatches by the setting's type name. Numeric settings open a minute picker. String
     * settings branch on option type: 2 steps to the next value in place, 5 opens the delay
     * picker, 4 and 7 do nothing, and any other type, including the cycle-name row's 1, opens the
     * cycle list.
     */
    public void cycleSettingClicked(final CycleSetting setting, final CycleSettingListItemView view) {
        if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            NumericSetting numericSetting = (NumericSetting) setting;
            displayDialogNumberPicker(numericSetting, view);
        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {
            StringSetting stringSetting = (StringSetting) setting;
            int optionType = stringSetting.getOptionsType();


            switch (optionType) {
                case 2:
                    chooseNextValue(stringSetting, view);
                    break;
                case 4:
                    break;
                case 5:
                    if (getAppliance() != null) {
                        // A delay already set on the appliance blocks a new one, and an error
                        // dialog is shown instead.
                        if (getAppliance().getDishwasherDelayStartSeconds() <= 0) {
                            showDelayStartTimePicker();
                        } else {
                            new WHPMaterialDialogBuilder(getActivity())
                                    .title(getString(R.string.target_end_error))
                                    .positiveText(R.string.ok)
                                    .show();
                        }
                    }
                    break;
                case 7: // the value 7 is the FID extended drying


                    break;
                default:
                    displayDialogList(stringSetting);
                    break;
            }
        }
    }

    /**
     * Minute picker from 0 to 720 in steps of 1. autoDismiss is off, so Reset clears the picker
     * while the dialog stays open, and Done must dismiss it itself.
     */
    private void showDelayStartTimePicker() {
        final TimePeriodPicker picker = new TimePeriodPicker(getActivity());
        picker.setMaxMinutes(MAX_DELAY_START_MINUTES);
        picker.setMinMinutes(0);
        picker.setCurrentMinutes(0);
        picker.setMinutesInterval(1);

        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.target_end_time)
                .customView(picker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        updateDelayStartTime(picker.getSelectedMinutes());
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        picker.clear();
                    }
                })
                .show();
    }

    /**
     * Stores seconds: 91 minutes become 5460.
     */
    private void updateDelayStartTime(int minutes) {
        mDelayStartTime = minutes * 60;
    }

    /**
     * Advances to the next allowed value and wraps around: with three values and index 2 selected,
     * (2 + 1) % 3 gives 0. An empty value list leaves the setting unchanged.
     */
    private void chooseNextValue(final StringSetting setting, final CycleSettingListItemView view) {
        if (setting.getAllowedValues().isEmpty()) {
            return;
        }
        int index = setting.getSelectedIndex();
        int nextIndex = (index + 1) % setting.getAllowedValues().size();
        setting.setSelected(setting.getAllowedValues().get(nextIndex));
        view.setSetting(setting);
    }

    /**
     * Edits a numeric setting in minutes, within its min and max. No dialog appears while
     * getTranslator returns null.
     */
    private void displayDialogNumberPicker(final NumericSetting setting, final CycleSettingListItemView view) {
        final TimePeriodPicker picker = new TimePeriodPicker(getActivity());
        picker.setMaxMinutes(setting.getMaxValue());
        picker.setMinMinutes(setting.getMinValue());
        picker.setCurrentMinutes(setting.getSelected());
        picker.setMinutesInterval(1);

        if (getTranslator() != null) {
            final WHPMaterialDialogBuilder whpDialogBuilder = new WHPMaterialDialogBuilder(getActivity());
            whpDialogBuilder.title(view.getTranslator().getTranslation("CycleOptionsWHR", setting.getName()))
                    .customView(picker, false)
                    .cancelable(true)
                    .autoDismiss(false)
                    .positiveText(R.string.done)
                    .callback(new MaterialDialog.ButtonCallback() {

                        @Override
                        public void onPositive(MaterialDialog dialog) {
                            super.onPositive(dialog);
                            // Values below the minimum are raised to it: a picked 0 with a minimum
                            // of 10 stores 10.
                            int value = Math.max(picker.getSelectedMinutes(), setting.getMinValue());
                            setting.setSelected(value);
                            view.setSetting(setting);
                            dialog.dismiss();
                        }

                        @Override
                        public void onNeutral(MaterialDialog dialog) {
                            super.onNeutral(dialog);
                            // Reset puts the picker back to the default, without saving or
                            // closing.
                            picker.setCurrentMinutes(setting.getDefault());
                        }

                    })
                    .neutralText(R.string.reset)
                    .show();
        }
    }

    /**
     * Lists every cycle by its CMS label while keeping the CMS names in values, so the tapped
     * index maps back to a cycle. An empty or null cycle list shows nothing.
     */
    private void displayDialogList(final StringSetting setting) {
        //get all cycle list
        if (mCycles != null && !mCycles.isEmpty()) {
            Appliance appl = getAppliance();
            String[] labels = new String[mCycles.size()];
            final String[] values = new String[mCycles.size()];
            for (int i = 0; i < mCycles.size(); i++) {
                String cycleName = mCycles.get(i).getCMSName();
                String key = "Cavity_CycleSetCycleId" + ".EnumValues." + cycleName + ".Label";
                String labelCMS = WCloudUtils.getCMSValueFromKey(getActivity(), appl.getDateModelKey(), key, cycleName);
                labels[i] = labelCMS;
                values[i] = cycleName;
            }

            new WHPMaterialDialogBuilder(getActivity())
                    .title("Cycle Options")
                    .items(labels)
                    .itemsCallbackSingleChoice(setting.getSelectedIndex(), new MaterialDialog.ListCallbackSingleChoice() {
                        @Override
                        public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                            if(mSaveMenuItem != null && getAppliance() != null) {
                                if (getAppliance().isOnline()) {
                                    if((getAppliance().getDiswasherMachineState() != null) && (!getAppliance().getDiswasherMachineState().equals("Running"))) {
                                        mSaveMenuItem.setEnabled(true);
                                    }
                                }
                            }

                            // Copies the picked cycle into its own LinkedHashMap of options, so
                            // later toggles change only the copy; the mCycles entry that
                            // setExtendedDryView reads stays unchanged.
                            MachineCycle machineCycle = getSelectedCycle(values[which]);
                            mSelectedCycle = new MachineCycle();
                            mSelectedCycle.setName(machineCycle.getName());
                            mSelectedCycle.setCMSName(machineCycle.getCMSName());
                            LinkedHashMap<String, Boolean> options = new LinkedHashMap<String, Boolean>();
                            options.putAll(machineCycle.getOptions());
                            mSelectedCycle.setOptions(options);

                            reloadSelectedCycle();

                            dialog.dismiss();
                            return true;
                        }
                    })
                    .show();
        }
    }

    /**
     * Inflates the menu and hides its save and send items.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.fragment_dishwasher_cycle_selection, menu);
        // Kept in fields for createSettingsList and the cycle dialog, which null-check them for
        // calls made before the menu exists.
        mSaveCycleMenuItem = menu.findItem(R.id.fragment_cycle_selection_save);
        mSaveMenuItem = menu.findItem(R.id.fragment_cycle_selection_send);

        mSaveCycleMenuItem.setVisible(false);
        mSaveMenuItem.setVisible(false);
    }

    /**
     * Half alpha gives the button its disabled look.
     */
    private void disableSendButton() {
        mButtonSendCycle.setEnabled(false);
        mButtonSendCycle.setAlpha(0.5f);
    }

    /**
     * Enables the button only when the appliance and its dishwasher machine state are known;
     * otherwise it falls back to the disabled look.
     */
    private void enableSendButton() {
        if (getAppliance() == null || getAppliance().getDiswasherMachineState() == null) {
            disableSendButton();
        } else {
            mButtonSendCycle.setEnabled(true);
            mButtonSendCycle.setAlpha(1);
        }
    }

    /**
     * Builds the FID delay dialog: a Start Time/End Time picker, a clock-time picker with an AM/PM
     * picker, and a switch that swaps the pickers for a trigger view. The pickers are stored in
     * fields below, before any Save press can reach the listener that reads them.
     */
    private void showFIDDelayStartTimePicker() { //for the FID delayStart time work>>>>

        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.fid_delay_time_picker, false)
                .cancelable(true)
                .autoDismiss(false).show();

        View customView = dialog.getCustomView();

        final TextView mCancelButton = (TextView) customView.findViewById(R.id.cancel_dialog_button);
        TextView mSaveButton = (TextView) customView.findViewById(R.id.save_dialog_button);
        mCancelButton.setVisibility(View.VISIBLE);

        InstrumentationCallbacks.setOnClickListenerCalled(mSaveButton, new View.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // A choice counts only while the clock picker is visible; when the switch shows
                // the trigger view instead, Save just closes the dialog.
                if( periodPicker != null && periodPicker.getVisibility() == View.VISIBLE ) {
                    // Commits the pending wash-while choice.
                    washWhileChangeByUser = tempIsWashwhile;
                    String ss = delayCyclePicker.getDisplayedValues()[delayCyclePicker.getValue()]; // Start time or End time
                    String ss1 = delayTimeZonePicker.getDisplayedValues()[delayTimeZonePicker.getValue()];

                    // The clock picker's minute value is split into hour and minute, and both
                    // literal prefixes parse to 0. Example: 450 gives 7 and 30, shown as 07:30 PM.
                    int hour = Integer.parseInt("00:00".substring(0, 1)) + periodPicker.getSelectedMinutes() / 60;
                    int min = Integer.parseInt("00:00".substring(3, 4)) + periodPicker.getSelectedMinutes() % 60;

                    Date currentMillis = Calendar.getInstance(TimeZone.getDefault()).getTime();

                    // Today's date in the device time zone is joined to the chosen time and AM/PM,
                    // then parsed back with a US-locale 12-hour pattern.
                    String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(currentMillis);

                    NumberFormat f = new DecimalFormat("00");
                    String set_value = currentDate+" "+f.format(hour) + ":" + f.format(min) + " " + ss1;
                    mDelayStartTimeString =  f.format(hour) + ":" + f.format(min) + " "  + ss1;

                    delayView.setDelayTextview(getString(R.string.delay_start_at) + " " + mDelayStartTimeString);

                    SimpleDateFormat timeFormat = new SimpleDateFormat("dd/MM/yyyy hh:mm aa", Locale.US);
                    try {
                        Date userSelectDate = timeFormat.parse(set_value);
                        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
                        calendar.setTime(userSelectDate);

                        if (ss.equalsIgnoreCase(getString(R.string.start_time))) {
                            // time from one minute ago to the chosen time, without whole days
                            long diff = calendar.getTime().getTime() - (new Date().getTime() - 60000L);
                            // Removes whole days from the difference, then splits the rest into
                            // hours and minutes. Example: with the time now 6:00 PM and 7:30 PM
                            // chosen, this gives 91 minutes, stored as 5460 seconds.
                            long userDelayStartTime = diff - (int) (diff / 86400000L) * 86400000;
                            int hours = (int) (userDelayStartTime / 3600000L);
                            int delayTimeInMin = hours * 60 + (int) (userDelayStartTime - 3600000 * hours) / 60000;
                            // Zero or less means the chosen time has passed: the delay and the row
                            // go back to 00:00, and a toast asks for a valid time.
                            if (delayTimeInMin <= 0) {
                                mDelayStartTimeString = "00:00";
                                mDelayStartTime = 0;
                                delayView.setDelayTextview(getString(R.string.delay_start_at) + " " + "00:00"); //for UI show
                                Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.valid_start_time_message), Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                            updateDelayStartTime(delayTimeInMin);

                        } else if (ss.equalsIgnoreCase("End Time")) {
                            ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle();
                            ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle();
                            // For an end time, the remaining cycle time is subtracted, which
                            // leaves the start delay. Example: with the time now 6:00 PM, an end
                            // at 9:00 PM and 7200 seconds remaining, the delay is 61 minutes.
                            long diff = calendar.getTime().getTime()
                                    - ((TimeAppliance) getAppliance()).getDisWasherTimeRemainingOnCycle() * 1000
                                    - (new Date().getTime() - 60000L);
                            long userDelayStartTime = diff - (int) (diff / 86400000L) * 86400000;
                            int hours = (int) (userDelayStartTime / 3600000L);
                            int mins = (int) (userDelayStartTime - 3600000 * hours) / 60000;

                            // A negative difference rejects the end time with a toast and keeps
                            // mDelayStartTime as it was.
                            if (diff < 0) {
                                Toast toast = Toast.makeText(getActivity(), getResources().getString(R.string.valid_end_time_message), Toast.LENGTH_SHORT);
                                toast.show();
                                return;
                            }
                            updateDelayStartTime(hours * 60 + mins);
                        }
                    }
                    catch(Exception ex){
                        // A parse failure is logged, and the delay and its row are reset to zero.
                        mDelayStartTimeString = "00:00";
                        mDelayStartTime = 0;
                        delayView.setDelayTextview(getString(R.string.delay_start_at) + " " + "00:00");
                        Timber.e("WhirlpoolFragment", ex.getMessage());
                    }
                }

            }
        });

        InstrumentationCallbacks.setOnClickListenerCalled(mCancelButton, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        // The value range is 0 to 0, so this picker stays on its first label, Start Time.
        delayCyclePicker = (NumberPicker) customView.findViewById(R.id.dialog_delay_cycle);
        delayCyclePicker.setMinValue(0);
        delayCyclePicker.setMaxValue(0);
        delayCyclePicker.setDisplayedValues(new String[]{getString(R.string.start_time), "End Time"});

        // Values 0 and 1 are AM and PM; the save listener appends the shown text to the time
        // string.
        delayTimeZonePicker = (NumberPicker) customView.findViewById(R.id.dialog_delay_time_zone);
        delayTimeZonePicker.setMinValue(0);
        delayTimeZonePicker.setMaxValue(1);
        delayTimeZonePicker.setDisplayedValues(new String[]{"AM", "PM"});

        Switch selectedSwipe = (Switch) customView.findViewById(R.id.picker_selection);

        // Clock picker from 60 to 720 minutes, hidden until the switch is turned off.
        periodPicker = (TimePeriodPicker) customView.findViewById(R.id.picker);
        periodPicker.setVisiblityGone();
        periodPicker.setMaxMinutes(MAX_DELAY_START_MINUTES);
        periodPicker.setMinMinutes(60);
        periodPicker.setMinutesInterval(1);

        // The appliance's delay sets a first value, which the current time replaces just below.
        periodPicker.setCurrentMinutes((getAppliance().getDishwasherDelayStartSeconds()) / 60);
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Converts to 12-hour time: 14:25 gives 2:25, so 145 minutes, with PM selected.
        int hour = (calendar.getTime().getHours() > 12 ? calendar.getTime().getHours() - 12 : calendar.getTime().getHours());
        int min = calendar.getTime().getMinutes();
        int minOfDay = (hour * 60) + min;
        periodPicker.setCurrentMinutes(minOfDay);
        if (calendar.get(Calendar.AM_PM) == Calendar.PM) {
            delayTimeZonePicker.setValue(1);
        } else {
            delayTimeZonePicker.setValue(0);
        }

        final View trigger = customView.findViewById(R.id.trigger);
        final SwitchCompat switchCompat = (SwitchCompat) customView.findViewById(R.id.list_item_appliance_control_switch_switch);

        // The switch opens with the server value unless the user changed it in an earlier dialog;
        // the user flag is then reset to the server value for the next opening.
        washWhileFromServer = getAppliance().getEntityAttributeBoolean("Internal", "WashWhileAwayOn", false);
        if(!washWhileChangeByUser)
            switchCompat.setChecked(washWhileFromServer);
        else
            switchCompat.setChecked(washWhileChangeByUser);
        //reset for the next time open the dialog
        washWhileChangeByUser = washWhileFromServer;

        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                tempIsWashwhile = isChecked;
            }
        });

        // Checked again from the server value; the listener set just below replaces the one above,
        // since a compound button keeps a single checked-change listener. From then on, user
        // toggles write washWhileChangeByUser.
        switchCompat.setChecked(getAppliance().getEntityAttributeBoolean("Internal", "WashWhileAwayOn", false));
        switchCompat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                washWhileChangeByUser = isChecked;
            }
        });

        delayCyclePicker.setOnValueChangedListener(new android.widget.NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(android.widget.NumberPicker picker, int oldVal, int newVal) {
                Calendar calendar2 = Calendar.getInstance(TimeZone.getDefault());
                int hour1 = (calendar2.getTime().getHours() > 12 ? calendar2.getTime().getHours() - 12 : calendar2.getTime().getHours());
                int min1 = calendar2.getTime().getMinutes();
                int minOfDay1 = (hour1 * 60) + min1;

                if (picker.getDisplayedValues()[oldVal].equalsIgnoreCase("Finish Cycle")) {
                    periodPicker.setCurrentMinutes(minOfDay1);
                    if (calendar2.get(Calendar.AM_PM) == Calendar.PM) {
                        delayTimeZonePicker.setValue(1);
                    } else {
                        delayTimeZonePicker.setValue(0);
                    }
                }
            }
        });

        // Turning the switch on hides the pickers and the cancel button and shows the trigger
        // view; turning it off restores them.
        selectedSwipe.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                if (isChecked) {
                    periodPicker.setVisibility(View.GONE);
                    delayCyclePicker.setVisibility(View.GONE);
                    delayTimeZonePicker.setVisibility(View.GONE);
                    trigger.setVisibility(View.VISIBLE);
                    mCancelButton.setVisibility(View.GONE);
                } else {
                    periodPicker.setVisibility(View.VISIBLE);
                    delayCyclePicker.setVisibility(View.VISIBLE);
                    delayTimeZonePicker.setVisibility(View.VISIBLE);
                    trigger.setVisibility(View.GONE);
                    mCancelButton.setVisibility(View.VISIBLE);
                }
            }
        });

    }


    /**
     * Picks a free name and sends the favourite. A blank name becomes the default name. "(1)" is
     * appended for every match, ignoring case, against specialty cycle keys and then against
     * favourite names, repeating until no name matches. For example, with "Quick" and "Quick(1)"
     * taken, the result is "Quick(1)(1)".
     */
    private void checkEdtAndCreateMyCycle(String edtStr){
        if(TextUtils.isEmpty(edtStr)){
            edtStr = getString(R.string.cycle_name_default);
        }
        FavCycleList = new ArrayList<FavoriteCycles>();
        // Both name sources come from the appliance cast to Dishwasher: its favourites, and the
        // keys of its specialty cycle map below.
        FavCycleList = ((Dishwasher) getAppliance()).getFavCycles();


        HashMap<String, ?> cyclesCreated = ((Dishwasher) getAppliance()).getDishwasherSpecialtyCycles();

        List<String> keys = new ArrayList<>();
        for(Map.Entry<String, ?> entry : cyclesCreated.entrySet()){
            keys.add(entry.getKey());
        }

        boolean nameTaken = true;
        while (nameTaken) {
            nameTaken = false;
            if(! keys.isEmpty()) {
                for(String nm: keys){
                    if(edtStr.equalsIgnoreCase(nm)) {
                        edtStr += "(1)";
                        nameTaken = true;
                    }
                }
            }

            if(FavCycleList != null && !FavCycleList.isEmpty()){
                for(FavoriteCycles favcycle: FavCycleList){
                    if(favcycle != null)
                    if(edtStr.equalsIgnoreCase(favcycle.getName())) {
                        edtStr += "(1)";
                        nameTaken = true;
                    }
                }
            }
        }
        // The request is sent only while the appliance is online and a cycle is selected. The
        // progress dialog stays up until the success event dismisses it.
        if (getAppliance() != null) {
            if(getAppliance().isOnline()) {
                if (mSelectedCycle != null) {
                    FavCreateRequest wCloudCyclePutRequest = getSelectedCycleWclouds(edtStr);

                    if (wCloudCyclePutRequest != null) {
                        mMercuryStore.createFave(wCloudCyclePutRequest);
                        showProgressDialog(R.string.progress_saving_cycle);
                    }
                }
            }
        }
    }

    /**
     * Handles the success of createFave: reloads the favourite list by SAID, closes the progress
     * dialog and finishes the hosting activity.
     */
    public void onEventMainThread(SendFavoriateSuccessMessage event) {

        if (getAppliance() != null && getAppliance().getSaid() != null) {
            mMercuryStore.loadApplianceFavList(getAppliance().getSaid());
        }
        dismissProgressDialog();
        createSettingsList();
        getActivity().finish();
    }

    /**
     * Builds the favourite request around a single map of DDM variables: the cycle id,
     * DownloadAndGo set to 0, each option that has a row as 1 or 0, and the delay in seconds when
     * positive. That map is wrapped as a custom FavoriteCycles entry with the given name and the
     * SetOnDisplay action. Returns null when no cycle is selected.
     */
    private FavCreateRequest getSelectedCycleWclouds(String cycleName) {

        if (mSelectedCycle != null) {

            FavCreateRequest wCloudFaovoriteRequest;

            List<FavoritesList> favouriteList = new ArrayList<FavoritesList>();
            List<FavoriteCycles> cyclesList = new ArrayList<FavoriteCycles>();
            ArrayList<LinkedHashMap<String, Object>> myTempList = new ArrayList<LinkedHashMap<String, Object>>();
            LinkedHashMap<String, Object> tempVariableList = new LinkedHashMap<>();

            EntityCycleCreation cycleCreate = new EntityCycleCreation();
            cycleCreate.setActiion("SetOnDisplay");

            MyCreationCycle cycle = new MyCreationCycle();

            // The cycle id is the DDM enum key for the cycle name, parsed as an int. It is stored
            // under Cavity_CycleSetCycleId when the appliance has that attribute, otherwise under
            // Compartment_CycleId.
            String Cycle_id = getAppliance().getEnumKeyFromDDM("Cavity_CycleSetCycleId", mSelectedCycle.getName());
            if (Cycle_id != null) {
                int cycle_Id = Integer.parseInt(Cycle_id);
                if(getAppliance().hasDDMAttribute("Cavity_CycleSetCycleId"))
                    tempVariableList.put("Cavity_CycleSetCycleId", cycle_Id);
                else
                    tempVariableList.put("Compartment_CycleId", cycle_Id);
            }

            tempVariableList.put("Cavity_CycleSetDownloadAndGo", 0);

            // Only rows carrying a DDM name contribute, so the cycle-name row is skipped, and the
            // values are read from mSelectedCycle's options, not from the rows. Example: PowerDry
            // true and HighTemp false add 1 and 0.
            if (mSelectedCycle.getOptions() != null && !mSelectedCycle.getOptions().isEmpty()) {
                for (int i = 0; i < mSettingsList.size(); i++) {
                    String ddmName = mSettingsList.get(i).getDdmName();
                    if(!TextUtils.isEmpty(ddmName)) {
                        if (mSelectedCycle.getOptions() != null) {
                            if (mSelectedCycle.getOptions().containsKey(ddmName)) {
                                boolean isSelected = mSelectedCycle.getOptions().get(ddmName);
                                if (isSelected) {
                                    tempVariableList.put(ddmName, 1);
                                } else {
                                    tempVariableList.put(ddmName, 0);
                                }
                            }
                        }
                        // The same map object is added to the list once, and later puts still
                        // reach it through the list. When no row has a DDM name and there is no
                        // delay, the list stays empty.
                        if (!myTempList.contains(tempVariableList)) {
                            myTempList.add(tempVariableList);
                        }
                    }
                }
            }

            if (getAppliance() != null){
                if(mDelayStartTime > 0) {
                    tempVariableList.put("Cavity_TimeSetDelayTime", mDelayStartTime);
                    if (!myTempList.contains(tempVariableList)) {
                        myTempList.add(tempVariableList);
                    }
                }
            }

            cycle.setTempVariable(myTempList);
            cycleCreate.setCycle(cycle);

            CycleInfo cycend= new CycleInfo(cycleCreate);
            FavoriteCycles favCycle = new FavoriteCycles(null, cycleName, "custom",cycend);
            cyclesList.add(favCycle);
            FavoritesList favList= new FavoritesList(cyclesList);
            favouriteList.add(favList);

            // The account id and current location come from the inherited mAccountManager.
            wCloudFaovoriteRequest = new FavCreateRequest(getAppliance().getSaid(),mAccountManager.getId(),mAccountManager.getCurrentLocation(),favouriteList);
            return wCloudFaovoriteRequest;
        } else {

            return null;
        }
    }


    /**
     * Created lazily; while the appliance is missing it stays null, and the next call tries again.
     */
    protected Translator getTranslator() {
        if (mTranslator == null) {
            if (getAppliance() != null) {
                mTranslator = new Translator(getAppliance());
            }
        }
        return mTranslator;
    }

    private boolean isNameSetting(CycleSetting setting) {
        // Compares against the localized cycle-name label resource.
        return getResources().getString(R.string.cycle_setting_name_cycle_name).equals(setting.getName());
    }

    /**
     * Maps a setting to a view type. A boolean named Extended Dry, or its literal alternative,
     * gets the extended dry row, and other booleans get the boolean row. Numeric settings get the
     * time row. Strings follow their option type, and unknown types and unknown setting classes
     * fall back to categorical.
     */
    public int getSettingViewType(CycleSetting setting) {
        if (setting.getType().equals(BooleanSetting.class.getSimpleName())) {
            if(setting.getName().equals("Extended Dry") || setting.getName().equals("S\u00e9chage puissant"))
                return VIEW_TYPE_EXTENDED_DRY;
           return VIEW_TYPE_SETTING_BOOLEAN;
        } else if (setting.getType().equals(NumericSetting.class.getSimpleName())) {
            return VIEW_TYPE_SETTING_TIME;
        } else if (setting.getType().equals(StringSetting.class.getSimpleName())) {

            StringSetting stringSetting = (StringSetting) setting;
            int optionType = stringSetting.getOptionsType();
            switch (optionType) {
                case 2:
                    return VIEW_TYPE_SETTING_ORDINAL_STRING;
                case 3:
                    return VIEW_TYPE_SETTING_FREEFORM_STRING;
                case 4:
                    return VIEW_TYPE_SETTING_STRING;
                case 5:
                    return VIEW_TYPE_SETTING_DELAY_TIME;
                case 7:
                    return VIEW_TYPE_EXTENDED_DRY;
                default:
                    return VIEW_TYPE_SETTING_CATEGORICAL_STRING;
            }
        } else {
            return VIEW_TYPE_SETTING_CATEGORICAL_STRING; //Default to String
        }
    }

    /**
     * Creates a fresh row for the setting, wires its listeners, then gives it a new Translator and
     * finally the setting itself.
     */
    public View getView(final CycleSetting setting) {

        CycleSettingListItemView view;
        int settingType = getSettingViewType(setting);
        switch (settingType) {
            case VIEW_TYPE_SETTING_BOOLEAN:
                view = new BooleanSettingListItemView(getActivity());
                view.setEnabled(true);
                // The listeners capture the current name first; setName then replaces it with the
                // CMS label looked up under Cavity_CycleSet<name>.Label, so the row shows that
                // label. The setting keeps the new name for later rebuilds.
                String key1 = "Cavity_CycleSet" + setting.getName() + ".Label";
                String key = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key1, setting.getName());
                if (setting.getSelected() != null && setting.getSelected() instanceof Boolean) {
                    ((BooleanSettingListItemView) view).setCheckChangeListener(new OptionOnCheckChangeListener(setting.getName()));
                }
                ((BooleanSettingListItemView) view).setOnClickInfoIcon(new InfoIconOnClickListener(setting.getName()));
                setting.setName(key);

                break;
            case VIEW_TYPE_SETTING_ORDINAL_STRING:
                view = new OrdinalStringSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_CATEGORICAL_STRING:
                view = new CategoricalStringSettingListItemViewForDish(getActivity());
                break;
            case VIEW_TYPE_SETTING_TIME:
                view = new TimeSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_FREEFORM_STRING:
                view = new FreeformStringSettingListItemView(getActivity());
                if (isNameSetting(setting)) {
                    ((FreeformStringSettingListItemView) view).getEditText().addTextChangedListener(new TextWatcher() {
                        @Override
                        public void afterTextChanged(Editable s) {

                        }

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                    });
                }
                break;
            case VIEW_TYPE_SETTING_STRING:
                view = new StringSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_SETTING_DELAY_TIME:
                view = new DelayTimeSettingListItemView(getActivity());
                break;
            case VIEW_TYPE_EXTENDED_DRY:
                // The extended dry check box starts from the setting's value, and its toggles go
                // through the same option listener.
                view = new ExtendedDryListItemViewForDish(getActivity());
                ((ExtendedDryListItemViewForDish) view).setCheckBoxExtendedDry((boolean)setting.getSelected());
                ((ExtendedDryListItemViewForDish) view).setCheckBoxChangeListener(new OptionOnCheckChangeListener(setting.getName()));
                break;
            default:
                view = new CategoricalStringSettingListItemViewForDish(getActivity());
                break;
        }


        // Freeform rows get no click handler. Every other row sends clicks on its title, and on
        // its selected-value view when present, to cycleSettingClicked.
        if (settingType != VIEW_TYPE_SETTING_FREEFORM_STRING) {
            final CycleSettingListItemView finalView = view;


            InstrumentationCallbacks.setOnClickListenerCalled(view.getTitleTextView(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cycleSettingClicked(setting, finalView);
                }
            });

            if (view.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(view.getSelectedView(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cycleSettingClicked(setting, finalView);
                    }
                });
            }
        }
        view.setTranslator(new Translator(getAppliance()));
        view.setSetting(setting);
        return view;
    }

    /**
     * Shows or hides the extended dry row (the second to last or the last child of the list)
     * and sets its check state from the Cavity_CycleSetOptionPowerDry option of the matching
     * cycle.
     */
    private void setExtendedDryView(boolean shoWExtDr) {

        if (shoWExtDr) {
            // The row is second to last when the delay row is present and last when it is not.
            // updateViews calls this before adding the delay row; the check listener calls it with
            // the delay row in place.
            if (mListContainer.getChildAt(mListContainer.getChildCount() - 2) instanceof ExtendedDryListItemViewForDish) {
                mListContainer.getChildAt(mListContainer.getChildCount() - 2).setVisibility(View.VISIBLE);
                // The check state comes from the mCycles entry with the same name, not from
                // mSelectedCycle.
                for (MachineCycle mc : mCycles) {
                    if (mSelectedCycle.getName().equals(mc.getName())) {
                        Set<String> selectedCycleOptions = mc.getOptions().keySet();
                        if (mc.getOptions() != null && !mc.getOptions().isEmpty()) {
                            for (Map.Entry<String, Boolean> entry : mc.getOptions().entrySet()) {
                                if (entry.getKey().equals("Cavity_CycleSetOptionPowerDry")) {
                                    boolean isSelected = entry.getValue();
                                    ((ExtendedDryListItemViewForDish) mListContainer.getChildAt(mListContainer.getChildCount() - 2)).setCheckBoxExtendedDry(isSelected);
                                }
                            }
                        }
                    }
                }
            } else if (mListContainer.getChildAt(mListContainer.getChildCount() - 1) instanceof ExtendedDryListItemViewForDish) {
                mListContainer.getChildAt(mListContainer.getChildCount() - 1).setVisibility(View.VISIBLE);
                for (MachineCycle mc : mCycles) {
                    if (mSelectedCycle.getName().equals(mc.getName())) {
                        Set<String> selectedCycleOptions = mc.getOptions().keySet();
                        if (mc.getOptions() != null && !mc.getOptions().isEmpty()) {
                            for (Map.Entry<String, Boolean> entry : mc.getOptions().entrySet()) {
                                if (entry.getKey().equals("Cavity_CycleSetOptionPowerDry")) {
                                    boolean isSelected = entry.getValue();
                                    ((ExtendedDryListItemViewForDish) mListContainer.getChildAt(mListContainer.getChildCount() - 1)).setCheckBoxExtendedDry(isSelected);
                                }
                            }
                        }
                    }
                }
            }
        } else {
            if (mListContainer.getChildAt(mListContainer.getChildCount() - 2) instanceof ExtendedDryListItemViewForDish) {
                mListContainer.getChildAt(mListContainer.getChildCount() - 2).setVisibility(View.GONE);
                for (MachineCycle mc : mCycles) {
                    if (mSelectedCycle.getName().equals(mc.getName())) {
                        Set<String> selectedCycleOptions = mc.getOptions().keySet();
                        if (mc.getOptions() != null && !mc.getOptions().isEmpty()) {
                            for (Map.Entry<String, Boolean> entry : mc.getOptions().entrySet()) {
                                if (entry.getKey().equals("Cavity_CycleSetOptionPowerDry")) {
                                    boolean isSelected = entry.getValue();
                                    ((ExtendedDryListItemViewForDish) mListContainer.getChildAt(mListContainer.getChildCount() - 2)).setCheckBoxExtendedDry(isSelected);
                                }
                            }
                        }
                    }
                }
            } else if (mListContainer.getChildAt(mListContainer.getChildCount() - 1) instanceof ExtendedDryListItemViewForDish) {
                mListContainer.getChildAt(mListContainer.getChildCount() - 1).setVisibility(View.GONE);
                for (MachineCycle mc : mCycles) {
                    if (mSelectedCycle.equals(mc)) {
                        Set<String> selectedCycleOptions = mc.getOptions().keySet();
                        if (mc.getOptions() != null && !mc.getOptions().isEmpty()) {
                            for (Map.Entry<String, Boolean> entry : mc.getOptions().entrySet()) {
                                if (entry.getKey().equals("Cavity_CycleSetOptionPowerDry")) {
                                    boolean isSelected = entry.getValue();
                                    ((ExtendedDryListItemViewForDish) mListContainer.getChildAt(mListContainer.getChildCount() - 1)).setCheckBoxExtendedDry(isSelected);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Answers true to the base fragment's event hook; the onEventMainThread methods here are the
     * handlers.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

    /**
     * Answers true to the base fragment's injection hook; the generated inject adapter fills
     * mMercuryStore.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * A saved cycle closes the hosting activity.
     */
    public void onEventMainThread(SaveDishwasherCycleSuccessMessage event) {
        getActivity().finish();
    }

    public void onEventMainThread(SaveDishwasherCycleNotEnoughTimeMessage event) {
    }

    /**
     * Writes a toggled row back into mSelectedCycle's options and keeps the extended dry row in
     * step with heat dry. key is the row's name at the time the listener was built.
     */
    public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        String key;

        public OptionOnCheckChangeListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

            // Only presses count, so setChecked calls made while rows are filled do not change the
            // options.
            if(buttonView.isPressed()) {
                if (mSelectedCycle != null && !TextUtils.isEmpty(key)) {
                    if (mSelectedCycle.getOptions() != null) {
                        for (int i = 0; i < mSelectedCycle.getOptions().size(); i++) {
                            String selectedCyleOptions = mSelectedCycle.getOptions().keySet().toArray()[i].toString();
                            // An option matches when its CMS label equals key, ignoring case. The
                            // high-temp option key matches on every pass, because its row shows
                            // the hi_temp_wash string instead of its CMS label.
                            if (WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), selectedCyleOptions + ".Label", mSelectedCycle.getOptions().keySet().toArray()[i].toString()).equalsIgnoreCase(key)
                                    || selectedCyleOptions.equalsIgnoreCase("Cavity_CycleSetOptionHighTemp")) {
                                mSelectedCycle.getOptions().put(mSelectedCycle.getOptions().keySet().toArray()[i].toString(), isChecked);
                            }
                        }
                    }
                }

                /**
                 *  call the add remove the extended deing
                 */
                if ((key.equalsIgnoreCase(getString(R.string.heat_dry)) || key.equalsIgnoreCase("S\u00e9chage par chaleur")) && isChecked) {
                    boolAddExtendedLayout = true;
                    setExtendedDryView(boolAddExtendedLayout);
                }
                if ((key.equalsIgnoreCase(getString(R.string.heat_dry)) || key.equalsIgnoreCase("S\u00e9chage par chaleur")) && !isChecked && optionPowerDryFound) {
                    mSelectedCycle.getOptions().put("Cavity_CycleSetOptionPowerDry", isChecked); // turning heat dry off also turns extended dry off
                    boolAddExtendedLayout = false;
                    setExtendedDryView(boolAddExtendedLayout);

                }
            }
        }

    }

    /**
     * Opens the details screen with a title and description for the tapped option. Known keys,
     * matched by option name or label, get their resource text, and high temp and extended dry
     * also get a resource title. Any other key becomes its own title with an empty description.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {

        String key;

        public InfoIconOnClickListener(String key) {
            this.key = key;
        }

        @Override
        public void onClick(View view) {
            String title = key;
            String description = "";

            if (key != null && ((key.equalsIgnoreCase("CycleSetOptionSmartHeatedDry")) || (key.equalsIgnoreCase(getString(R.string.heat_dry))))) {
                description = getString(R.string.heat_dry_description);
            } else if (key != null && ((key.equalsIgnoreCase("CycleSetOptionSaniRinse")) || (key.equalsIgnoreCase(getString(R.string.sani_rinse))))) {
                description = getString(R.string.sani_rinse_description);
            } else if (key != null && ((key.equalsIgnoreCase("CycleSetOptionTurboZone")) || (key.equalsIgnoreCase("Turbo Zone") ))) {
                description = getString(R.string.target_clean_description);
            } else if (key != null && ((key.equalsIgnoreCase("CycleSetOptionHighTemp")) || (key.equalsIgnoreCase(getString(R.string.high_temp))) || (key.equalsIgnoreCase(getString(R.string.hi_temp_wash))))) {
                title = getString(R.string.hi_temp_wash);
                description = getString(R.string.high_temp_description);
            }else if (key != null && ((key.equalsIgnoreCase("CycleSetOptionPowerDry")) || (key.equalsIgnoreCase("Extended Dry")) )) {
                title = getString(R.string.extended_dry);
                description = getString(R.string.extended_dr_decs);
            }

            if (title == null) {
                title = "";
            }

            Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId,
                    title, description);
            startActivity(intent);
        }
    }
}
