/*
 * Turns an appliance data object response into an energy history for one appliance. After the
 * parent listener's handling, the named attribute group is read and each entry becomes an energy
 * history item. The list is stored for the appliance, and a load-success message with the
 * appliance id is posted.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.common.base.Function;
import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistorySuccessMessage;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceDataObjectResponse;

import java.util.ArrayList;
import java.util.List;

public class GetTotalWattsHistorySuccessListener extends GetApplianceDataObjectSuccessListener {

    public GetTotalWattsHistorySuccessListener(final Context context, int applianceId) {
        super(context, applianceId);
    }

    @Override
    public void onSmartResponse(ApplianceDataObjectResponse response) {
        super.onSmartResponse(response);

        List<ApplianceDataObject> devices = response.getApplianceDataObject()
                .getAttributeGroup("Appliance", "TotalWattsHour");

        if (devices != null) {

            ImmutableList<EnergyHistory> list = FluentIterable.from(devices).transform(
                    new Function<ApplianceDataObject, EnergyHistory>(){

                @Override
                public EnergyHistory apply(ApplianceDataObject input) {

                    Double kwH = (Double) input.getAttribute("Appliance", "TotalWattsHour");
                    // intValue truncates, so a reading of 1.9 is stored as 1; each entry keeps its
                    // own timestamp.
                    return new EnergyHistory("", kwH.intValue(), input.getTimeStamp());
                }
            }).toList();

            // The Guava result is immutable, so it is copied into an ArrayList before being
            // stored.
            mEnergyHistoryManager.setApplianceEnergyHistory(getApplianceId(), new ArrayList<EnergyHistory>(list));
        }

        // This is posted even when the group was null, so subscribers learn the load finished
        // though no history was stored.
        EventBusHelper.postMessage(new LoadEnergyHistorySuccessMessage(getApplianceId()));
    }



}
