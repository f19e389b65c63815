/*
 * Event that delivers the energy history list fetched for one appliance. The list is stored as the
 * same reference the caller passes in, so a later change by the sender or by a receiver is seen by
 * every holder of this message.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.EnergyHistory;

import java.util.ArrayList;

public class EnergyHistoryUpdateMessage extends WhirlpoolMessage {

    private int mApplianceId;

    private ArrayList<EnergyHistory> mEnergyHistoryList;

    /**
     * Constructor
     * @param applianceId the appliance ID
     * @param energyHistoryList the energy history list
     */
    public EnergyHistoryUpdateMessage(int applianceId, ArrayList<EnergyHistory> energyHistoryList) {
        mApplianceId = applianceId;
        mEnergyHistoryList = energyHistoryList;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    /**
     * Returns the stored list itself, not a copy, and returns null if null was passed in.
     */
    public ArrayList<EnergyHistory> getmEnergyHistoryList() {
        return mEnergyHistoryList;
    }
}
