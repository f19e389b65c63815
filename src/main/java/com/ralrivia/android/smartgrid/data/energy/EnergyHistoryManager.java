package com.ralrivia.android.smartgrid.data.energy;

import com.ralrivia.android.smartgrid.data.model.EnergyHistory;

import java.util.List;

/**
 * This interface forces implementing classes to persist energy information about the digital twins.
 */
public interface EnergyHistoryManager {

    /**
     * This method stores the energy history for the digital twin with the matching information.
     * @param twinId twinId of the digital twin.
     * @param energyHistoryList list of energy history for the digital twin.
     */
    void setApplianceEnergyHistory(int twinId, List<EnergyHistory> energyHistoryList);

    /**
     * This method fetches the energy history for the digital twin with the matching information.
     * @param twinId twinId of the digital twin.
     * @return list of energy history models.
     */
    List<EnergyHistory> getApplianceEnergyHistory(int twinId);

}
