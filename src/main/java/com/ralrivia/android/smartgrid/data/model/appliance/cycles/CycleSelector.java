/*
 * Tracks a cycle choice from a list in one of two modes: a WhatTo and HowTo pair, or a single
 * utility cycle named by its HowTo under the Utility WhatTo. The option lists come from the cycles
 * by filtering them and dropping duplicates. reloadSelectedCycle turns the current choice into a
 * copy of the first matching cycle. setSelectedHowTo and setSelectedUtilityCycle reload at once,
 * but setSelectedWhatTo and setSelectedComboHowTo only store the value. loadCycle maps an existing
 * cycle back onto these choices and carries its selected options over.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.gson.JsonElement;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;

import java.io.Serializable;
import java.util.List;

public class CycleSelector implements Serializable {

    private static final String TAG = "CycleSelector";

    private static final String WHAT_TO_UTILITY = "Utility";

    private final List<Cycle> mAvailableCycles;
    private String mSelectedWhatTo;
    private String mSelectedHowTo;
    private String mSelectedUtilityCycle;
    private Cycle mSelectedCycle;
    private List<String> mWhatToOptions;
    Capability mCapability;

    JsonElement mAvailableCyclesSelect;

    public List<Cycle> getAvailableCycles() {
        return mAvailableCycles;
    }

    public Cycle getSelectedCycle() {
        return mSelectedCycle;
    }

    public String getSelectedWhatTo() {
        return mSelectedWhatTo;
    }

    public String getSelectedHowTo() {
        return mSelectedHowTo;
    }

    public String getSelectedUtilityCycle() {
        return mSelectedUtilityCycle;
    }

    /**
     * Only a list with a non-utility cycle gets the first WhatTo and its first HowTo preselected. With no pair,
     * reloadSelectedCycle leaves the selection null.
     */
    public CycleSelector(List<Cycle> cycles) {
        mAvailableCycles = cycles;
        // The null check keeps a null list from being passed to getWhatToOptions.
        if (mAvailableCycles != null && !getWhatToOptions().isEmpty()) {
            mSelectedWhatTo = getWhatToOptions().get(0);
            mSelectedHowTo = getHowToOptions().get(0);
        }
        reloadSelectedCycle();
    }

    public void setSelectedCycle(Cycle cycle) {
        mSelectedCycle = cycle;
    }

    public List<String> getWhatToOptions() {
        // Computed once and cached, so it reflects the cycle list as it was at the first call.
        // ImmutableSet keeps first-seen order and drops repeats: WhatTo values Wash, Utility,
        // Wash, Dry give Wash, Dry.
        if (mWhatToOptions == null) {
            mWhatToOptions = Lists.newArrayList(
                    ImmutableSet.copyOf(
                            FluentIterable.from(mAvailableCycles)
                                    .transform(input -> input.getWhatTo())
                                    .filter(value -> !value.equals(WHAT_TO_UTILITY))
                    )
            );
        }
        return mWhatToOptions;
    }

    /**
     * Not cached, because it depends on the current WhatTo. When no WhatTo is selected, no cycle
     * matches and the list is empty.
     */
    public List<String> getHowToOptions() {
        return Lists.newArrayList(
                ImmutableSet.copyOf(
                        FluentIterable.from(mAvailableCycles)
                                .filter(input -> input.getWhatTo().equals(getSelectedWhatTo()))
                                .transform(input -> input.getHowTo())
                )
        );
    }

    public List<String> getUtilityCycles() {
        // Unlike the WhatTo and HowTo lists, this keeps repeats and list order. Any exception
        // while filtering, such as a null list, makes it return null instead of throwing.
        try {
            return Lists.newArrayList(
                    FluentIterable.from(mAvailableCycles)
                            .filter(input -> input.getWhatTo().equals(WHAT_TO_UTILITY))
                            .transform(input -> input.getHowTo())
            );
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }

    }

    public List<String> getComboUtilityCycles() {
        // Uses the same filter as getUtilityCycles and also returns null on an exception.
        try {
            return Lists.newArrayList(
                    FluentIterable.from(mAvailableCycles)
                            .filter(input -> input.getWhatTo().equals(WHAT_TO_UTILITY))
                            .transform(input -> input.getHowTo())
            );
        } catch (Exception ex) {
            ex.getMessage();
            return null;
        }

    }

    /**
     * Does not reload, so mSelectedCycle still holds the earlier cycle until a HowTo is set or
     * reloadSelectedCycle runs.
     */
    public void setSelectedWhatTo(String selectedWhatTo) {
        mSelectedWhatTo = selectedWhatTo;
        mSelectedUtilityCycle = null;
    }

    public void setSelectedComboHowTo(String selectedComboHowTo) {
        mSelectedHowTo = selectedComboHowTo;
        mSelectedUtilityCycle = null;
    }

    public void setSelectedHowTo(String selectedHowTo) {
        mSelectedHowTo = selectedHowTo;
        mSelectedUtilityCycle = null;

        reloadSelectedCycle();
    }

    public void setSelectedUtilityCycle(String selectedUtilityCycle) {
        mSelectedUtilityCycle = selectedUtilityCycle;
        mSelectedWhatTo = null;
        mSelectedHowTo = null;
        reloadSelectedCycle();
    }

    public void reloadSelectedCycle() {
        String selectedWhatTo;
        String selectedHowTo;

        // Utility mode wins over any stored pair, so the lookup uses WhatTo Utility with the
        // utility cycle's name as the HowTo.
        if (getSelectedUtilityCycle() != null) {
            selectedWhatTo = WHAT_TO_UTILITY;
            selectedHowTo = mSelectedUtilityCycle;
        } else {
            selectedWhatTo = mSelectedWhatTo;
            selectedHowTo = mSelectedHowTo;
        }

        if (selectedWhatTo != null && selectedHowTo != null) {
            // Guava's Optional.get throws IllegalStateException when no cycle has this pair, so
            // choices should come from the option lists. The result is what copy() returns, not
            // the list element itself.
            mSelectedCycle = FluentIterable.from(mAvailableCycles)
                    .firstMatch(input ->
                            input.getWhatTo().equals(selectedWhatTo)
                                    && input.getHowTo().equals(selectedHowTo)
                    )
                    .get().copy();

            mSelectedCycle = getSelectedCycle();

        } else {
            mSelectedCycle = null;
        }
    }

    public void loadCycle(Cycle cycle) {
        if (WHAT_TO_UTILITY.equals(cycle.getWhatTo())) {
            setSelectedUtilityCycle(cycle.getHowTo());
        } else {
            // WhatTo must be set before the HowTo check, since getHowToOptions filters by the
            // selected WhatTo. A value not offered leaves the earlier choice in place, unless the
            // earlier HowTo is not offered for the WhatTo, in which case its first HowTo is taken.
            if (getWhatToOptions().contains(cycle.getWhatTo())) {
                setSelectedWhatTo(cycle.getWhatTo());
            }
            List<String> howToOptions = getHowToOptions();
            if (howToOptions.contains(cycle.getHowTo())) {
                setSelectedHowTo(cycle.getHowTo());
            } else if (getSelectedHowTo() != null && !howToOptions.contains(getSelectedHowTo())
                    && !howToOptions.isEmpty()) {
                setSelectedHowTo(howToOptions.get(0));
            }
        }
        setSelectedCycle(cycle);
        reloadSelectedCycle();
        // The passed cycle's options go onto the reloaded copy, not onto the list entry. When the
        // choice has no complete pair, the reload leaves the selection null and nothing is
        // applied.
        if (getSelectedCycle() != null) {
            getSelectedCycle().setOptionsFromMap(cycle.getSelectedOptionsMap());
        }
    }
}
