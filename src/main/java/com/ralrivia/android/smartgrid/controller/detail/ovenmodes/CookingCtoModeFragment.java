package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.util.Log;
import android.widget.NumberPicker;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.capabilitydataparsing.OvenUpperCavityCycles;

import java.util.Collections;
import java.util.List;

/**
 * Cooking mode tab for a countertop (CTO) oven: the same screen as CookingModeFragment, with the
 * modes read from the CTO capability data of its single cavity. Also holds the hour and minute
 * wheel helpers that the CTO favorite step view uses for its cook time dialog.
 */
public class CookingCtoModeFragment extends CookingModeFragment {

    /** Hours offered on the cook time wheel when the capability data gives no range. */
    private static final int DEFAULT_MAX_HOURS = 11;

    public static CookingCtoModeFragment newInstance(int applianceId, int delayTime, int selectedCavity) {
        CookingCtoModeFragment fragment = new CookingCtoModeFragment();
        fragment.setArguments(createArguments(applianceId, delayTime, selectedCavity));
        return fragment;
    }

    /** A CTO oven has one cavity, addressed as the upper one. */
    @Override
    protected String getCavityKey() {
        return "OvenUpperCavity";
    }

    @Override
    protected void loadCycles() {
        mCycles.clear();
        Appliance appliance = getAppliance();
        if (appliance == null) {
            return;
        }
        try {
            List<OvenUpperCavityCycles> cycles = appliance.parseCapabililtyDataCto(getActivity(), getCavityKey(), appliance.getName());
            if (cycles != null) {
                mCycles.addAll(cycles);
                Collections.sort(mCycles);
            }
        } catch (Exception e) {
            Log.e("CookingCtoModeFragment", "Could not parse CTO capability data", e);
        }
    }

    /** "0" to "59". */
    public static String[] getDefaultMinArrayWithZeroValue() {
        return getNumberArray(0, 59);
    }

    /** "0" to "11". */
    public static String[] getHourStringArray() {
        return getNumberArray(0, DEFAULT_MAX_HOURS);
    }

    /**
     * Fills the minute wheel with the given labels and preselects the minutes of delayTime
     * (seconds) when they are on the wheel.
     */
    public static void showDelayMinuteTimePicker(int delayTime, String[] minuteArray, NumberPicker minutePicker) {
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(minuteArray.length - 1);
        minutePicker.setDisplayedValues(minuteArray);
        int index = indexOf(minuteArray, (delayTime / SECONDS_PER_MINUTE) % 60);
        minutePicker.setValue(Math.max(index, 0));
    }

    /**
     * Called when the hour wheel moves to newVal (an index into hourArray): in the last hour only
     * the minutes up to maxMins are offered, otherwise the whole minute wheel.
     */
    public static void getDataHourPicker(int newVal, int minMins, int maxMins, String[] minuteArray,
                                         NumberPicker minutePicker, int delayTime, String[] hourArray) {
        int last = minuteArray.length - 1;
        if (hourArray != null && hourArray.length > 1 && newVal == hourArray.length - 1 && maxMins > 0) {
            int index = indexOf(minuteArray, maxMins);
            if (index >= 0) {
                last = index;
            }
        }
        int value = Math.min(minutePicker.getValue(), last);
        minutePicker.setDisplayedValues(null);
        minutePicker.setMinValue(0);
        minutePicker.setMaxValue(last);
        minutePicker.setDisplayedValues(minuteArray);
        minutePicker.setValue(value);
    }

    private static int indexOf(String[] values, int number) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null && values[i].equals(String.valueOf(number))) {
                return i;
            }
        }
        return -1;
    }
}
