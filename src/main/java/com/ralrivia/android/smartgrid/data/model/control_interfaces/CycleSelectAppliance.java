/*
 * Declares the cycle contract an appliance model fulfils: the current cycle, the cycles it can
 * run, post-cycle choices per cycle state, utility, specialty, saved and favourite cycle lists,
 * and several raw JSON or capability values. It carries no fields or logic, so every behaviour,
 * including what a null or empty list means, is set by each implementer.
 */
package com.ralrivia.android.smartgrid.data.model.control_interfaces;

import com.google.gson.JsonElement;
import com.ralrivia.android.smartgrid.data.model.appliance.Capability;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSave;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.CycleSetting;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycles;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Interface that provides access to the appliance cycle
 */
public interface CycleSelectAppliance {

    Cycle getCycle();

    void setCycle(Cycle newValue);

    List<CycleSave> getPostCycles();

    /**
     * The lookup is keyed by a cycle-state string and returns a CycleSave, while the matching
     * setter below takes a Cycle, so a result cannot be passed straight back to setPostCycle.
     */
    CycleSave getPostCycle(String cycleState);

    void setPostCycle(String cycleState, Cycle cycle);

    List<CycleSetting> getApplianceCycleOptions(List<CycleSetting> excludedSettings);

    List<Cycle> getAvailableCycles();

    void setAvailableCycles(List<Cycle> cyclesList);

    boolean isDownloadNonPersistentEnabled();

    boolean isDownloadPersistentEnabled();

    List<HashMap<String, JsonElement>> getJanusDownloadAndGoCycles();

    Map<String, Cycles> getAppliancesAvailableCycles(String constantsCycleNames);

    List<Cycle> getUtilityCycles();

    List<Cycle> getDetergentConcentrationDisplayConversions();

    JsonElement getComoDrying();

    Capability getComboCapability();

    JsonElement getCycleSetCycleSelect();

    List<CycleSave> getUtilityCycleSelection();

    void setUtilityCycleSelection(List<CycleSave> utilityCycleSelection);

    List<CycleSave> getMyCycles();

    void setMyCycles(List<CycleSave> myCycles);

    List<CycleSave> getSpecialtyCycles();

    void setSpecialtyCycles(List<CycleSave> myCycles);

    List<FavoriteCycles> getFavCycles();

    void setFavCycles(List<FavoriteCycles> favCycles);

}
