/*
 * Keeps a working copy of one dishwasher cycle and turns it into commands. onCreate loads the
 * cycles and the cycle-name row, onCreateView selects the first cycle and builds mSettingsList,
 * and onResume draws the rows through updateViews; picking another cycle repeats select, build and
 * draw. Toggles write into the copy's options and the delay dialog sets mDelayStartTime in
 * seconds. Send and save both read these through getSelectedCycleDataObject. A cycle must be
 * selected before createSettingsList runs, and the list must exist before updateViews, or nothing
 * is drawn.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.common.collect.Lists;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveAsMyCycleMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.BooleanSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.MachineCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.StringSetting;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.TimePeriodPicker;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartgrid.view.listitem.BooleanSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.CategoricalStringSettingListItemViewForDish;
import com.ralrivia.android.smartgrid.view.listitem.CycleSettingListItemView;
import com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemView;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Machine cycles tab of DishWasherCycleSelectionActivity. It lists the dishwasher's cycles from its
 * data model, the options of the selected cycle and a delay start row. Sending sends the cycle as a
 * setAttributes command, and the activity leaves on its success; saving posts a
 * SaveAsMyCycleMessage, which the activity stores in the "MyCycles" ruleset.
 */
public class DishWasherCycleSelectionFragment extends WhirlpoolFragment {

    /**
     * Bundle key for the appliance id. onCreate calls getArguments() without a null check, so the
     * fragment must be built through newInstance or given arguments under this key.
     */
    public static final String ARG_APPLIANCE = "DishWasherCycleSelectionFragment.Appliance";
    /**
     * The picker works in minutes and mDelayStartTime in seconds, so the largest stored delay is
     * 720 minutes, or 43200 seconds.
     */
    private static final int MAX_DELAY_START_MINUTES = 60 * 12; //12hr

    /**
     * Every appliance lookup goes through this store by id; the fragment holds no Appliance of its
     * own.
     */
    @Inject
    protected MercuryStore mMercuryStore;
    /**
     * The four views are set by the view injector in onCreateView and cleared by its reset.
     * updateViews returns early while the container is null.
     */
    @InjectView(R.id.fragment_cycle_selection_listcontainer)
    protected ViewGroup mListContainer;
    @InjectView(R.id.fragment_edit_appliance_delete_appliance_button)
    protected Button mDeleteCycle;
    @InjectView(R.id.save_as_favorite_button)
    protected Button mButtonSaveAsFavorite;
    @InjectView(R.id.send_button)
    protected Button mButtonSendCycle;

    /**
     * Read in onCreate. getAppliance looks the appliance up afresh on each call, so the result can
     * be null if the store has no appliance for this id.
     */
    protected int mApplianceId;
    /**
     * Rows to draw: the cycle-name row first, then one BooleanSetting per option. The list is
     * empty while no cycle is selected.
     */
    protected List<CycleSetting> mSettingsList;
    /**
     * A single row object shared across rebuilds. Only its selected text is replaced each time
     * createSettingsList runs.
     */
    protected StringSetting mWhatToSetting;
    /**
     * Never null after onCreate: it holds the appliance's cycles, or an empty list when the
     * appliance is missing.
     */
    private List<MachineCycle> mCycles;
    /**
     * Working copy made by selectCycle. While it is null the list stays empty, the delay row is
     * not drawn, and send and save return early.
     */
    private MachineCycle mSelectedCycle;
    /**
     * Delay start in seconds; 0 means no delay.
     */
    private int mDelayStartTime;
    /**
     * Built lazily from the appliance at the time of the first getTranslator call and kept after
     * that.
     */
    private Translator mTranslator;

    public static DishWasherCycleSelectionFragment newInstance(int applianceId) {
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE, applianceId);
        DishWasherCycleSelectionFragment fragment = new DishWasherCycleSelectionFragment();
        fragment.setArguments(args);
        return fragment;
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
        mApplianceId = getArguments().getInt(ARG_APPLIANCE);
        // Without an appliance the cycle list is empty, so onCreateView selects nothing and
        // disables both buttons.
        if (getAppliance() != null) {
            mCycles = getAppliance().getMachineCycles(getActivity());
        } else {
            mCycles = new ArrayList<>();
        }
        mWhatToSetting = new StringSetting();
        // Options type 1 is drawn as a categorical row, and tapping it opens the cycle list dialog.
        mWhatToSetting.setOptionsType(1);
        mWhatToSetting.setName(getString(R.string.select_dish));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_cycle_selection, container, false);
        ButterKnife.inject(this, view);
        // The shared layout's delete button is hidden on this tab. Send and save are shown, but
        // may be disabled below.
        mDeleteCycle.setVisibility(View.GONE);
        mButtonSendCycle.setVisibility(View.VISIBLE);
        mButtonSaveAsFavorite.setVisibility(View.VISIBLE);

        // The first cycle becomes the default. Selection has to come before createSettingsList,
        // which builds nothing while mSelectedCycle is null.
        if (!mCycles.isEmpty()) {
            selectCycle(mCycles.get(0));
        }
        // Rows are built here but drawn in onResume, once the bound container and this list both
        // exist.
        createSettingsList();

        // Sending and saving need a cycle and an online appliance.
        boolean enabled = !mCycles.isEmpty() && getAppliance() != null && getAppliance().isOnline();
        setButtonEnabled(mButtonSendCycle, enabled);
        setButtonEnabled(mButtonSaveAsFavorite, enabled);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Redraws every row from mSettingsList on each resume, replacing the views drawn before.
        updateViews();
    }

    private Appliance getAppliance() {
        // Returns null when the store has no appliance for mApplianceId. createSettingsList,
        // displayCycleList and getSelectedCycleDataObject call methods on the result directly, so
        // they need it present.
        return mMercuryStore.getApplianceById(mApplianceId);
    }

    protected Translator getTranslator() {
        if (mTranslator == null) {
            mTranslator = new Translator(getAppliance());
        }
        return mTranslator;
    }

    private void setButtonEnabled(Button button, boolean enabled) {
        button.setEnabled(enabled);
        // Disabled buttons are dimmed to half opacity as well as made unclickable.
        button.setAlpha(enabled ? 1.0f : 0.5f);
    }

    /**
     * Copies the chosen cycle with its own options map, so toggles change only the copy and the
     * entries in mCycles keep their defaults.
     */
    private void selectCycle(MachineCycle machineCycle) {
        mSelectedCycle = new MachineCycle();
        mSelectedCycle.setName(machineCycle.getName());
        mSelectedCycle.setCMSName(machineCycle.getCMSName());
        // LinkedHashMap keeps the source order of the options, which sets both the row order in
        // createSettingsList and the attribute order in the command body.
        LinkedHashMap<String, Boolean> options = new LinkedHashMap<>();
        // A cycle without options gets an empty map, so the loops over getOptions need no null
        // check.
        if (machineCycle.getOptions() != null) {
            options.putAll(machineCycle.getOptions());
        }
        mSelectedCycle.setOptions(options);
    }

    /**
     * The cycle name row first, then one boolean row per option of the selected cycle. Each option
     * row keeps its DDM key in the ddm name.
     */
    private void createSettingsList() {
        // A fresh list on each call, so rows from the previous cycle do not remain.
        mSettingsList = Lists.newArrayList();
        if (mSelectedCycle == null) {
            return;
        }
        // For a cycle named X the key is Cavity_CycleSetCycleId.EnumValues.X.Label. The cycle name
        // is also passed as the last argument, as in displayCycleList, so the row and the dialog
        // label cycles through the same lookup.
        String key = "Cavity_CycleSetCycleId" + ".EnumValues." + mSelectedCycle.getName() + ".Label";
        mWhatToSetting.setSelected(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, mSelectedCycle.getName()));
        mSettingsList.add(mWhatToSetting);

        for (Map.Entry<String, Boolean> entry : mSelectedCycle.getOptions().entrySet()) {
            String label = WCloudUtils.getDisplayString(WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), entry.getKey() + ".Label", entry.getKey()));
            // The high-temperature option gets a fixed string label in place of the CMS one. This
            // match ignores case, unlike the endsWith tests in InfoIconOnClickListener.
            if (entry.getKey().equalsIgnoreCase("Cavity_CycleSetOptionHighTemp")) {
                label = getString(R.string.hi_temp_wash);
            }
            // The check state starts from the option's value at the time the list is built.
            BooleanSetting setting = new BooleanSetting(entry.getValue());
            setting.setName(label);
            List<Boolean> allowed = new ArrayList<>();
            allowed.add(true);
            allowed.add(false);
            setting.setAllowedValues(allowed);
            // The DDM key is kept so that the check and info listeners built in getView can find
            // the option again.
            setting.setDdmName(entry.getKey());
            mSettingsList.add(setting);
        }
    }

    private void updateViews() {
        if (mListContainer == null || mSettingsList == null) {
            return;
        }
        // Clearing first is needed; without it each call would append another copy of every row.
        mListContainer.removeAllViews();
        for (CycleSetting setting : mSettingsList) {
            mListContainer.addView(getView(setting));
        }
        // The delay row is appended last, and only when a cycle is selected.
        if (mSelectedCycle != null) {
            mListContainer.addView(getDelayStartView());
        }
    }

    private View getView(final CycleSetting setting) {
        final CycleSettingListItemView view;
        // createSettingsList adds only BooleanSettings and mWhatToSetting, so the else branch
        // always handles the cycle-name row. Both its title and its selected view open the cycle
        // list.
        if (setting instanceof BooleanSetting) {
            view = new BooleanSettingListItemView(getActivity());
            ((BooleanSettingListItemView) view).setCheckChangeListener(new OptionOnCheckChangeListener(setting.getDdmName()));
            ((BooleanSettingListItemView) view).setOnClickInfoIcon(new InfoIconOnClickListener(setting.getDdmName(), setting.getName()));
        } else {
            view = new CategoricalStringSettingListItemViewForDish(getActivity());
            InstrumentationCallbacks.setOnClickListenerCalled(view.getTitleTextView(), v -> displayCycleList());
            // The selected view may be absent, so it gets a listener only when present.
            if (view.getSelectedView() != null) {
                InstrumentationCallbacks.setOnClickListenerCalled(view.getSelectedView(), v -> displayCycleList());
            }
        }
        view.setTranslator(getTranslator());
        view.setSetting(setting);
        return view;
    }

    private View getDelayStartView() {
        DelayStartListItemView delayView = new DelayStartListItemView(getActivity());
        // For example, a stored delay of 5400 seconds is shown after the label as 01:30.
        delayView.setDelayTextview(getString(R.string.delay_start_at) + " " + formatDelay(mDelayStartTime));
        delayView.getInfoButton().setVisibility(View.GONE);
        delayView.setTimeOnClickListener(v -> showDelayStartTimePicker(delayView));
        return delayView;
    }

    /**
     * Converts seconds to HH:MM and drops leftover seconds. For example, 5430 s becomes 90
     * minutes, shown as 01:30, and the 720-minute maximum shows as 12:00.
     */
    private String formatDelay(int seconds) {
        int minutes = seconds / 60;
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    private void showDelayStartTimePicker(final DelayStartListItemView delayView) {
        final TimePeriodPicker picker = new TimePeriodPicker(getActivity());
        // Range 0 to 720 minutes in steps of 1. The picker starts at the stored delay divided by
        // 60.
        picker.setMaxMinutes(MAX_DELAY_START_MINUTES);
        picker.setMinMinutes(0);
        picker.setCurrentMinutes(mDelayStartTime / 60);
        picker.setMinutesInterval(1);

        // With autoDismiss(false), pressing Reset does not close the dialog, so Done has to
        // dismiss it itself.
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.delay_start_at)
                .customView(picker, false)
                .cancelable(true)
                .autoDismiss(false)
                .positiveText(R.string.done)
                .neutralText(R.string.reset)
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onPositive(MaterialDialog dialog) {
                        super.onPositive(dialog);
                        // Converts minutes back to seconds: 90 selected becomes 5400. A value of 0
                        // means no delay attribute is sent.
                        mDelayStartTime = picker.getSelectedMinutes() * 60;
                        delayView.setDelayTextview(getString(R.string.delay_start_at) + " " + formatDelay(mDelayStartTime));
                        dialog.dismiss();
                    }

                    @Override
                    public void onNeutral(MaterialDialog dialog) {
                        super.onNeutral(dialog);
                        // Reset only clears the picker; the stored delay changes only when Done is
                        // pressed.
                        picker.clear();
                    }
                })
                .show();
    }

    /**
     * Lists every cycle by its CMS label and makes the chosen one the selected cycle.
     */
    private void displayCycleList() {
        if (mCycles == null || mCycles.isEmpty()) {
            return;
        }
        String[] labels = new String[mCycles.size()];
        // Stays -1, so no item is preselected, when the current cycle's name matches no entry.
        int selectedIndex = -1;
        for (int i = 0; i < mCycles.size(); i++) {
            String cycleName = mCycles.get(i).getName();
            String key = "Cavity_CycleSetCycleId" + ".EnumValues." + cycleName + ".Label";
            labels[i] = WCloudUtils.getCMSValueFromKey(getActivity(), getAppliance().getDateModelKey(), key, cycleName);
            // Matched by name, because mSelectedCycle is a copy and a different object from every
            // entry in mCycles.
            if (mSelectedCycle != null && cycleName != null && cycleName.equals(mSelectedCycle.getName())) {
                selectedIndex = i;
            }
        }
        new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.select_dish)
                .items(labels)
                .itemsCallbackSingleChoice(selectedIndex, new MaterialDialog.ListCallbackSingleChoice() {
                    @Override
                    public boolean onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Re-copies the entry from mCycles, so toggled options go back to the
                        // cycle's defaults, even when the same cycle is chosen again.
                        selectCycle(mCycles.get(which));
                        createSettingsList();
                        updateViews();
                        dialog.dismiss();
                        return true;
                    }
                })
                .show();
    }

    /**
     * The selected cycle as Cavity attributes: the cycle id as its DDM enum key, each option as 1
     * or 0, the delay in seconds when set, and the start command when the cycle is to start now.
     */
    private ApplianceDataObject getSelectedCycleDataObject(boolean startNow) {
        // Needs an appliance and a selected cycle; both are used without checks.
        Appliance appliance = getAppliance();
        ApplianceDataObject dataObject = new ApplianceDataObject();
        // The cycle id is the numeric DDM enum key, under whichever attribute the DDM defines.
        String cycleAttribute = appliance.hasDDMAttribute("Cavity_CycleSetCycleId") ? "Cavity_CycleSetCycleId" : "Compartment_CycleId";
        // Null when the DDM has no key for the cycle name. In that case no cycle id attribute is
        // set.
        String cycleId = appliance.getEnumKeyFromDDM(cycleAttribute, mSelectedCycle.getName());
        if (cycleId != null) {
            // Repeats the check above to choose the attribute name. Integer.parseInt throws if the
            // key is not numeric.
            if (appliance.hasDDMAttribute("Cavity_CycleSetCycleId"))
                dataObject.setAttribute("Cavity", "Cavity_CycleSetCycleId", Integer.parseInt(cycleId));
            else
                dataObject.setAttribute("Cavity", "Compartment_CycleId", Integer.parseInt(cycleId));
        }
        // Each option becomes an integer. With options {A=true, B=false}, A is sent as 1 and B as
        // 0.
        for (Map.Entry<String, Boolean> entry : mSelectedCycle.getOptions().entrySet()) {
            dataObject.setAttribute("Cavity", entry.getKey(), entry.getValue() ? 1 : 0);
        }
        // The delay is in seconds and is left out when zero.
        if (mDelayStartTime > 0) {
            dataObject.setAttribute("Cavity", "Cavity_TimeSetDelayTime", mDelayStartTime);
        }
        // Only a start-now send adds the start command, whose value is the DDM enum key for Start.
        if (startNow) {
            dataObject.setAttribute("Cavity", "Cavity_OperationSetStartCommand", appliance.getEnumKeyFromDDM("Cavity_OperationSetStartCommand", "Start"));
        }
        return dataObject;
    }

    @OnClick(R.id.send_button)
    public void onSendCycleButtonClick() {
        // Does nothing without a selected cycle or an appliance.
        if (mSelectedCycle == null || getAppliance() == null) {
            return;
        }
        final MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .customView(R.layout.dialog_cycle_send_appliance, true)
                .show();

        // Cancel only closes the dialog.
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_btn), v -> dialog.dismiss());
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.send_btn), v -> {
            dialog.dismiss();
            // The static flag has to be written before sending, because sendCycleToAppliance reads
            // it to choose the start command and the request tag.
            DishWasherCycleSelectionActivity.startCycleNow = false;
            sendCycleToAppliance();
        });

        TextView startCycleMessage = (TextView) dialog.findViewById(R.id.start_cycle_message);
        TextView startRemoteCycle = (TextView) dialog.findViewById(R.id.start_remote_cycle);
        // Both texts are shown first, and the branch below hides one of them.
        startCycleMessage.setVisibility(View.VISIBLE);
        startRemoteCycle.setVisibility(View.VISIBLE);
        // Starting now is offered only when remote control is enabled on the dishwasher.
        if (getAppliance().isDishwasherRemoteControlEnabled()) {
            startCycleMessage.setVisibility(View.GONE);
            startRemoteCycle.setText(getString(R.string.cycle_send_to_appliance_start_message));
            InstrumentationCallbacks.setOnClickListenerCalled(startRemoteCycle, v -> {
                dialog.dismiss();
                DishWasherCycleSelectionActivity.startCycleNow = true;
                sendCycleToAppliance();
            });
        } else {
            startRemoteCycle.setVisibility(View.GONE);
            startCycleMessage.setText(getString(R.string.cycle_send_to_appliance_remote_disble_message));
        }
        // The dialog layout's save button is hidden here, since this tab has its own save button.
        dialog.findViewById(R.id.save_as_cycle_btn).setVisibility(View.GONE);
    }

    /**
     * Sends the cycle's attributes as one setAttributes command. The activity leaves the screen on
     * SendCommandSuccessMessage and closes the progress dialog on failure.
     */
    private void sendCycleToAppliance() {
        // Read from the activity's static field, so it reflects the last button pressed in the
        // send dialog.
        boolean startNow = DishWasherCycleSelectionActivity.startCycleNow;
        ApplianceDataObject dataObject = getSelectedCycleDataObject(startNow);
        ApplianceCommandRequest request = new ApplianceCommandRequest();
        request.setHeaderAttribute(DishWasherCycleSelectionActivity.KEY_HEADER_SAID, getAppliance().getSaid());
        request.setHeaderAttribute(DishWasherCycleSelectionActivity.KEY_HEADER_COMMAND, DishWasherCycleSelectionActivity.SET_ATTRIBUTES);
        // All attributes sit in the Cavity entity, and they are copied in order into a new
        // LinkedHashMap. Without that entity no body attributes are set.
        if (dataObject.getEntity("Cavity") != null) {
            request.setAllBodyAttribute(new LinkedHashMap<>(dataObject.getEntity("Cavity").getAttributes()));
        }
        // The progress dialog is shown before the command goes out.
        showProgressDialog(R.string.progress_sending_cycle_to_appliance);
        // The tag separates the results: START_CYCLE when starting now, SEND_MACHINE_CYCLE
        // otherwise.
        mMercuryStore.sendCommand(getAppliance().getSaid(), request,
                startNow ? Appliance.ApplianceRequestTag.START_CYCLE : Appliance.ApplianceRequestTag.SEND_MACHINE_CYCLE);
    }

    @OnClick(R.id.save_as_favorite_button)
    public void onSaveAsFavorite() {
        if (mSelectedCycle == null) {
            return;
        }
        MaterialDialog dialog = new WHPMaterialDialogBuilder(getActivity())
                .title(R.string.save_favorite)
                .customView(R.layout.dialog_cycle_name_edit_text, true)
                .show();
        MaterialEditText editText = (MaterialEditText) dialog.findViewById(R.id.dialog_cycle_name_edit_text);
        // The name length limit comes from an integer resource.
        editText.setMaxCharacters(getResources().getInteger(R.integer.cycle_save_character_limit));
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.cancel_dialog_button), v -> dialog.dismiss());
        InstrumentationCallbacks.setOnClickListenerCalled(dialog.findViewById(R.id.save_dialog_button), v -> {
            dialog.dismiss();
            String name = editText.getText().toString().trim();
            // A name that is empty or whitespace only, after trimming, falls back to the default
            // cycle name.
            if (TextUtils.isEmpty(name)) {
                name = getString(R.string.cycle_name_default);
            }
            // With startNow false, the saved cycle never includes the start command. The delay is
            // still included when set.
            EventBusHelper.postMessage(new SaveAsMyCycleMessage(getSelectedCycleDataObject(false), name));
        });
    }

    /**
     * Stores a user's toggle of an option row into the selected cycle's options.
     */
    public class OptionOnCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        String key;

        public OptionOnCheckChangeListener(String key) {
            this.key = key;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed limits this to user touches, so a check state set from code is not written
            // back. Rows with no DDM key are ignored.
            if (buttonView.isPressed() && mSelectedCycle != null && !TextUtils.isEmpty(key)) {
                // Writes into mSelectedCycle's copied map, which the next send or save reads.
                mSelectedCycle.getOptions().put(key, isChecked);
            }
        }
    }

    /**
     * Opens the details screen for an option, matched by its DDM key.
     */
    public class InfoIconOnClickListener implements View.OnClickListener {
        String key;
        String label;

        public InfoIconOnClickListener(String key, String label) {
            this.key = key;
            this.label = label;
        }

        @Override
        public void onClick(View v) {
            // The title defaults to the row label and the description to empty, for keys matched
            // by none of the branches below.
            String title = label != null ? label : "";
            String description = "";
            // Keys are matched by suffix, so any prefix before the option name still matches.
            if (key != null && key.endsWith("CycleSetOptionSmartHeatedDry")) {
                description = getString(R.string.heat_dry_description);
            } else if (key != null && key.endsWith("CycleSetOptionSaniRinse")) {
                description = getString(R.string.sani_rinse_description);
            } else if (key != null && key.endsWith("CycleSetOptionTurboZone")) {
                description = getString(R.string.target_clean_description);
            } else if (key != null && key.endsWith("CycleSetOptionHighTemp")) {
                // High temp uses the same fixed title as its row label.
                title = getString(R.string.hi_temp_wash);
                description = getString(R.string.high_temp_description);
            } else if (key != null && key.endsWith("CycleSetOptionPowerDry")) {
                title = getString(R.string.extended_dry);
                description = getString(R.string.extended_dr_decs);
            }
            // Opens the details screen with the appliance id, the chosen title and the
            // description.
            Intent intent = ToolsItemDetailsActivity.newIntent(getActivity(), mApplianceId, title, description);
            startActivity(intent);
        }
    }
}
