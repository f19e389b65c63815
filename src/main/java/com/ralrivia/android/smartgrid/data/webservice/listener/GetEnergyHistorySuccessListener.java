/*
 * Stores an energy history list that is already parsed under the appliance id given at
 * construction, then posts a load-success message carrying that id. The superclass handling runs
 * first.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistorySuccessMessage;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;

import java.util.List;

public class GetEnergyHistorySuccessListener extends SmartSuccessListener<List<EnergyHistory>> {

    private int mApplianceId;

    public GetEnergyHistorySuccessListener(Context context, int applianceId) {
        super(context);
        mApplianceId = applianceId;
    }

    @Override
    public void onSmartResponse(List<EnergyHistory> response) {
        super.onSmartResponse(response);
        // The list is passed through exactly as received, with no filtering or copying.
        mEnergyHistoryManager.setApplianceEnergyHistory(mApplianceId, response);
        EventBusHelper.postMessage(new LoadEnergyHistorySuccessMessage(mApplianceId));
    }
}
