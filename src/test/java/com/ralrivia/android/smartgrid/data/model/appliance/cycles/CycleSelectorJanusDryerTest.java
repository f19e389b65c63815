/*
 * Parses a dryer Capability from JSON and builds a CycleSelectorJanusDryer for a Dryer. The test
 * checks that the drying options come from the DryingOption array. It also checks that, after
 * setSelectedDrying, the what-to-dry options are the cycles that the chosen drying option lists.
 * The selection is set before the second list is read.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.Dryer;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CycleSelectorJanusDryerTest {

    /**
     * A dryer's data model that offers drying choices: the selector lists them, and for the chosen
     * one the loads it dries, as restoring a saved cycle compares them.
     */
    @Test
    public void theDryingChoicesOfTheDataModelAreListed() throws Exception {
        // Off lists no cycles and Auto lists DryCycleNormal, which the
        // DryCavity_CycleSetCycleSelect section defines with its dryness and wrinkle-shield
        // settings.
        Capability capability = new Gson().fromJson("{"
                + "\"WhatToDryHowToDryCycleSelection\":{\"Everyday\":{\"Default\":\"WhatToDryEveryday\","
                + "\"DryCavity_CycleSetCycleSelect\":{\"Enumeration\":[\"DryCycleNormal\"]}}},"
                + "\"DryCavity_CycleSetCycleSelect\":[{\"DryCycleNormal\":{"
                + "\"DryCavity_CycleSetDryness\":{\"Enumeration\":[\"Less\",\"Normal\"],\"Default\":\"Normal\"},"
                + "\"DryCavity_CycleSetWrinkleShield\":{\"Enumeration\":[\"Off\",\"On\"],\"Default\":\"Off\"}}}],"
                + "\"DryingOption\":[{\"Off\":{\"DryCavity_CycleSetCycleSelect\":[]},"
                + "\"Auto\":{\"DryCavity_CycleSetCycleSelect\":[{\"DryCycleNormal\":{}}]}}]}", Capability.class);
        // The Dryer is built with the given arguments, then passed with null and false.
        CycleSelectorJanusDryer selector = new CycleSelectorJanusDryer(capability,
                new Dryer("D1", 0, "Laundry", 1, "Whirlpool", "Dryer", "S1"), null, false);

        // The keys of the single DryingOption object, in JSON order.
        assertEquals(Arrays.asList("Off", "Auto"), selector.getComboDryingOptions());
        selector.setSelectedDrying("Auto");
        // Auto names one cycle, so the list holds only DryCycleNormal.
        assertEquals(Collections.singletonList("DryCycleNormal"), selector.getComboWhatToDryOptions());
    }
}
