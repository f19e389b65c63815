package com.ralrivia.android.smartgrid.data.energy;

import android.util.SparseArray;

import com.ralrivia.android.smartgrid.data.model.EnergyHistory;

import java.util.Collections;
import java.util.List;

/**
 * This class handles storing energy history for digital twins
 */
public class LiveEnergyHistoryManager implements EnergyHistoryManager {

    //private members
    private SparseArray<List<EnergyHistory>> mEnergyReports = new SparseArray<List<EnergyHistory>>();

    /**
     * {@inheritDoc}
     */
    @Override
    public void setApplianceEnergyHistory(int cappId, List<EnergyHistory> energyHistoryReportList) {

        //sort the energy history lists in descending order
        Collections.sort(energyHistoryReportList, (energyHistory, energyHistory2) -> {
            // Null entries or dates compare as equal so the sort does not throw. The caller's list
            // is sorted in place.
            if (energyHistory == null || energyHistory2 == null) return 0;
            if (energyHistory.getDate() == null || energyHistory2.getDate() == null) return 0;
            // Negating compareTo gives newest first, e.g. a later date sorts ahead of an earlier
            // one.
            return -energyHistory.getDate().compareTo(energyHistory2.getDate());
        });

        //push updated list to cache
        mEnergyReports.put(cappId, energyHistoryReportList);
    }

    @Override
    public List<EnergyHistory> getApplianceEnergyHistory(int cappId) {
        // Null when nothing was stored for this id.
        return mEnergyReports.get(cappId);
    }
}
