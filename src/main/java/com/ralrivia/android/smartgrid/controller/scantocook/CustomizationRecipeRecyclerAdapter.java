/*
 * Binds each ScanToCookFavoriteDataModel in the list to a row and, unless isFromFavorite is true,
 * turns its mode, temperature, time and power fields into tap-to-pick values. The Context passed
 * in must also implement AdapterCommunicationInterface. That interface supplies the appliance and
 * the per-step DeviceDTO list, and it receives every edit. Each picker writes into the step object
 * in place and hands it to setFavoriteList at its position. It then redraws that row, or, when the
 * frozen bake state or its temperature changes, leaves the redraw to setFrozenRecyclerView or
 * setFrozenRecyclerViewForAttribute. The DeviceDTO list is indexed by the same position as the
 * step list.
 */
package com.ralrivia.android.smartgrid.controller.scantocook;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.controller.scantocook.fragment.ScanRecipeDetailFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.cook.DeviceDTO;
import com.ralrivia.android.smartgrid.data.webservice.response.model.CapabilityObject;
import com.ralrivia.android.smartgrid.data.webservice.response.model.Required;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The steps of a scanned recipe on the customization screen: each row shows the step's message,
 * mode, temperature, cook time and power level. Unless the recipe comes from the favourites, a tap
 * on a value lets the user pick another one (a mode the step offers, a temperature the oven allows,
 * a time between the step's limits, a microwave power level); the edited step goes back to the
 * screen through AdapterCommunicationInterface.
 */
public class CustomizationRecipeRecyclerAdapter extends RecyclerView.Adapter<CustomizationRecipeRecyclerAdapter.StepViewHolder> {
    /**
     * Matched as a substring of the mode value, so any mode containing it counts as a frozen bake.
     */
    private static final String FROZEN_BAKE = "FrozenBake";
    /**
     * Key of the target temperature entry inside a mode's required capabilities, read by
     * getTargetTemp.
     */
    private static final String TARGET_TEMP = "OvenUpperCavity_CycleSetTargetTemp";
    /**
     * The power dialog offers levels 1 through this value.
     */
    private static final int MAX_POWER_LEVEL = 10;
    private static final int SECONDS_PER_MINUTE = 60;

    private final Context mContext;
    private final AdapterCommunicationInterface mCommunication;
    private final ArrayList<ScanToCookFavoriteDataModel> mSteps;
    private final ScanRecipeDetailFragment.Cavity mCavity;

    public CustomizationRecipeRecyclerAdapter(Context context, ArrayList<ScanToCookFavoriteDataModel> steps, ScanRecipeDetailFragment.Cavity cavity) {
        mContext = context;
        // Throws ClassCastException at construction if the context does not implement the
        // interface.
        mCommunication = (AdapterCommunicationInterface) context;
        // A null list becomes an empty one, so getItemCount returns 0 instead of failing.
        mSteps = steps != null ? steps : new ArrayList<ScanToCookFavoriteDataModel>();
        mCavity = cavity;
    }

    static class StepViewHolder extends RecyclerView.ViewHolder {
        final TextView stepNumber;
        final TextView message;
        final TextView mode;
        final TextView temperature;
        final TextView cookTime;
        final TextView powerLevel;

        StepViewHolder(View view) {
            super(view);
            stepNumber = (TextView) view.findViewById(R.id.customization_step_number_text);
            message = (TextView) view.findViewById(R.id.customization_step_message_text);
            mode = (TextView) view.findViewById(R.id.customization_step_mode_text);
            temperature = (TextView) view.findViewById(R.id.customization_step_temperature_text);
            cookTime = (TextView) view.findViewById(R.id.customization_step_time_text);
            powerLevel = (TextView) view.findViewById(R.id.customization_step_power_text);
        }
    }

    @Override
    public StepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_scan_to_cook_customization_step, parent, false);
        return new StepViewHolder(view);
    }

    @Override
    public void onBindViewHolder(StepViewHolder holder, int position) {
        final ScanToCookFavoriteDataModel step = mSteps.get(position);
        final int stepPosition = position;
        holder.stepNumber.setText(mContext.getString(R.string.scan_to_cook_step_number, position + 1));
        showValue(holder.message, step == null ? null : step.DisplaySetMessage);
        // A null step shows only its number; every other field is hidden and no picker is
        // attached.
        if (step == null) {
            showValue(holder.mode, null);
            showValue(holder.temperature, null);
            showValue(holder.cookTime, null);
            showValue(holder.powerLevel, null);
            return;
        }
        showValue(holder.mode, step.selectMode == null ? null : WCloudUtils.getDisplayString(step.selectMode));
        // A value of -1 marks an absent temperature, time or power; that field is hidden rather
        // than shown as -1.
        showValue(holder.temperature, step.cookTemperature == -1 ? null : step.cookTemperature + "\u00B0");
        showValue(holder.cookTime, step.cookTime == -1 ? null : formatTime(step.cookTime));
        showValue(holder.powerLevel, step.power_level == -1 ? null : String.valueOf(step.power_level));

        // Favourite recipes get no pickers here, so their values are display only.
        if (mCommunication.isFromFavorite()) {
            return;
        }
        InstrumentationCallbacks.setOnClickListenerCalled(holder.mode, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickMode(step, stepPosition);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(holder.temperature, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTemperature(step, stepPosition);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(holder.cookTime, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickTime(step, stepPosition);
            }
        });
        InstrumentationCallbacks.setOnClickListenerCalled(holder.powerLevel, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPowerLevel(step, stepPosition);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mSteps.size();
    }

    private void showValue(TextView view, String value) {
        // GONE rather than INVISIBLE, so a missing value takes no space in the row.
        if (value == null) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            view.setText(value);
        }
    }

    /**
     * Takes seconds and shows hours:minutes, dropping leftover seconds. For 5400 s, 90 minutes
     * gives "1:30"; for 45 s it gives "0:00".
     */
    private String formatTime(long seconds) {
        long minutes = seconds / SECONDS_PER_MINUTE;
        return String.format("%d:%02d", minutes / 60, minutes % 60);
    }

    /**
     * The modes are the mode values of the step's device entries; picking one takes that entry's
     * default temperature, power and time limits.
     */
    private void pickMode(final ScanToCookFavoriteDataModel step, final int position) {
        ArrayList<DeviceDTO> stepsList = mCommunication.getStepsArrayList();
        // The step's device entries are looked up by the same position; a missing list, entry or
        // device map list ends the tap silently.
        if (stepsList == null || position >= stepsList.size() || stepsList.get(position) == null
                || stepsList.get(position).getDevice() == null) {
            return;
        }
        final List<Map<String, String>> entries = new ArrayList<>();
        final List<String> keys = new ArrayList<>();
        final List<String> modes = new ArrayList<>();
        for (Map<String, String> map : stepsList.get(position).getDevice()) {
            if (map == null) {
                continue;
            }
            for (String key : map.keySet()) {
                // Only the first matching key of each map is kept, so each map adds at most one
                // mode. This keeps entries, keys and modes index-aligned with the dialog items.
                if (key.startsWith("Mwo_ModeSet") || key.startsWith("OvenUpperCavity_CycleSet")) {
                    entries.add(map);
                    keys.add(key);
                    modes.add(map.get(key));
                    break;
                }
            }
        }
        // With no mode keys, no dialog is shown.
        if (modes.isEmpty()) {
            return;
        }
        String[] labels = new String[modes.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = WCloudUtils.getDisplayString(modes.get(i));
        }
        new WHPMaterialDialogBuilder(mContext).title(R.string.scan_to_cook_select_mode).items(labels)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // The frozen state is taken before the mode is overwritten, so a change
                        // can be detected below.
                        boolean wasFrozen = isFrozen(step.selectMode);
                        Map<String, String> entry = entries.get(which);
                        step.selectMode = modes.get(which);
                        step.selectModeKey = keys.get(which);
                        // Defaults are parsed as doubles and truncated, so "350.0" gives 350. A
                        // missing key leaves the step's current value, and a non-numeric one
                        // throws NumberFormatException.
                        if (entry.get("ConfigCavity_SetTempDefault") != null) {
                            step.cookTemperature = (int) Double.parseDouble(entry.get("ConfigCavity_SetTempDefault"));
                        }
                        if (entry.get("ConfigCavity_SetPowerDefault") != null) {
                            step.power_level = (int) Double.parseDouble(entry.get("ConfigCavity_SetPowerDefault"));
                        }
                        if (entry.get("ConfigTime_SetCookTimeMax") != null) {
                            step.ConfigTime_SetCookTimeMax = (int) Double.parseDouble(entry.get("ConfigTime_SetCookTimeMax"));
                        }
                        if (entry.get("ConfigTime_SetCookTimeMin") != null) {
                            step.ConfigTime_SetCookTimeMin = (int) Double.parseDouble(entry.get("ConfigTime_SetCookTimeMin"));
                        }
                        mCommunication.setFavoriteList(step, position);
                        // Entering or leaving frozen bake passes the redraw to the screen via
                        // setFrozenRecyclerView; otherwise only this row is refreshed.
                        if (wasFrozen != isFrozen(step.selectMode)) {
                            mCommunication.setFrozenRecyclerView(isFrozen(step.selectMode));
                        } else {
                            notifyItemChanged(position);
                        }
                    }
                }).show();
    }

    /**
     * Temperatures come from the oven's capability for the step's mode, in its Fahrenheit steps.
     */
    private void pickTemperature(final ScanToCookFavoriteDataModel step, final int position) {
        Required required = getTargetTemp(step.selectMode);
        // No capability for the mode, for example on a microwave step, means the tap does nothing.
        if (required == null || required.getTempRange() == null) {
            return;
        }
        // The range strings are parsed as ints; a non-numeric one throws NumberFormatException,
        // which is not caught here.
        int min = Integer.parseInt(required.getTempRange().getMin());
        int max = Integer.parseInt(required.getTempRange().getMax());
        int stepSize = Integer.parseInt(required.getTempRange().getStepF());
        final List<Integer> values = new ArrayList<>();
        // A stepSize of 0 or less ends the loop at once, leaving a dialog with no items. Example:
        // min 170, max 200, step 5 gives 170, 175 … 200, seven values.
        for (int t = min; t <= max && stepSize > 0; t += stepSize) {
            values.add(t);
        }
        String[] labels = new String[values.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = values.get(i) + "\u00B0";
        }
        new WHPMaterialDialogBuilder(mContext).title(R.string.scan_to_cook_select_temperature).items(labels)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        step.cookTemperature = values.get(which);
                        mCommunication.setFavoriteList(step, position);
                        // For a frozen bake the new temperature goes to
                        // setFrozenRecyclerViewForAttribute, which also updates the kept preheat
                        // step, instead of refreshing only this row.
                        if (isFrozen(step.selectMode)) {
                            mCommunication.setFrozenRecyclerViewForAttribute(step.cookTemperature);
                        } else {
                            notifyItemChanged(position);
                        }
                    }
                }).show();
    }

    /**
     * Whole minutes between the step's minimum and maximum cook time.
     */
    private void pickTime(final ScanToCookFavoriteDataModel step, final int position) {
        // A step without a positive maximum has no time picker.
        if (step.ConfigTime_SetCookTimeMax <= 0) {
            return;
        }
        // Limits in seconds are cut to whole minutes, and the lowest choice is never below 1
        // minute. Example: min 30 s and max 600 s give 1 to 10 minutes, labelled 0:01 to 0:10.
        int minMinutes = Math.max(1, step.ConfigTime_SetCookTimeMin / SECONDS_PER_MINUTE);
        int maxMinutes = step.ConfigTime_SetCookTimeMax / SECONDS_PER_MINUTE;
        final List<Long> values = new ArrayList<>();
        for (int m = minMinutes; m <= maxMinutes; m++) {
            values.add((long) m * SECONDS_PER_MINUTE);
        }
        // Empty when the maximum is under 60 s, or when the minimum's minutes exceed the
        // maximum's.
        if (values.isEmpty()) {
            return;
        }
        String[] labels = new String[values.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = formatTime(values.get(i));
        }
        new WHPMaterialDialogBuilder(mContext).title(R.string.scan_to_cook_select_time).items(labels)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // cookTime holds seconds, the same unit formatTime reads when the row is
                        // redrawn.
                        step.cookTime = values.get(which);
                        mCommunication.setFavoriteList(step, position);
                        notifyItemChanged(position);
                    }
                }).show();
    }

    private void pickPowerLevel(final ScanToCookFavoriteDataModel step, final int position) {
        // Only steps that already have a power level can change it.
        if (step.power_level == -1) {
            return;
        }
        String[] labels = new String[MAX_POWER_LEVEL];
        for (int i = 0; i < MAX_POWER_LEVEL; i++) {
            labels[i] = String.valueOf(i + 1);
        }
        new WHPMaterialDialogBuilder(mContext).title(R.string.scan_to_cook_select_power_level).items(labels)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog dialog, View itemView, int which, CharSequence text) {
                        // Dialog index 0 is level 1, so which + 1 maps the list onto 1 to 10.
                        step.power_level = which + 1;
                        mCommunication.setFavoriteList(step, position);
                        notifyItemChanged(position);
                    }
                }).show();
    }

    private boolean isFrozen(String mode) {
        // A null mode counts as not frozen, so a step without a mode never triggers the frozen
        // callbacks.
        return mode != null && mode.contains(FROZEN_BAKE);
    }

    /**
     * The target temperature capability of the upper oven cavity for the mode, or null when the
     * appliance does not describe it (a microwave, or a mode it does not list).
     */
    private Required getTargetTemp(String mode) {
        try {
            Appliance appliance = mCommunication.getAppliance();
            if (mode == null || appliance == null || appliance.getDdmResponse() == null) {
                return null;
            }
            // Any null link in the personality and capability chain, or an empty capability list,
            // throws here and is turned into null by the catch below.
            Capability capability = appliance.getDdmResponse().getPersonality().getCapability().get(0);
            CapabilityObject capabilityObject = capability.getOvenUpperCavity().getCapabilityData().get(mode);
            if (capabilityObject == null || capabilityObject.getRequired() == null) {
                return null;
            }
            // May itself be null when the mode lists no target temperature entry.
            return capabilityObject.getRequired().get(TARGET_TEMP);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
