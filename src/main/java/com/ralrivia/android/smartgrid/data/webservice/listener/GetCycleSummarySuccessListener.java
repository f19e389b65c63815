package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.google.common.collect.FluentIterable;
import com.google.common.collect.ImmutableList;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadEnergyHistorySuccessMessage;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceDataObjectResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * Success listener for requesting cycle summary information.This subclasses the superclass listener.
 * This listener also references the manager to obtain the appliance ID and the manager to the updated History.
 */
public class GetCycleSummarySuccessListener extends GetApplianceDataObjectSuccessListener {

    /**
     * Constructor used to create and execute the operation.
     * Each child class needs to create its own constructor that inherits
     * from the super class.
     *
     * @param context     The current application context.
     * @param applianceId The appliance ID to fetch cycle history from.
     */
    public GetCycleSummarySuccessListener(final Context context, final int applianceId) {
        super(context, applianceId);
    }

    /**
     * Success response that gets the energy history from the appliance and resets.  After it has been reset,
     * and is populated, it send an event to update its listener.
     *
     * @param response The object that has been parsed.
     */
    @Override
    public void onSmartResponse(ApplianceDataObjectResponse response) {
        // The superclass runs first; getApplianceId below returns the id given to the constructor.
        super.onSmartResponse(response);

        // Each entry of the Compartment/CycleSummary group becomes one EnergyHistory; when the
        // group is absent the stored history is left unchanged.
        List<ApplianceDataObject> attributeGroup = response.getApplianceDataObject().getAttributeGroup("Compartment", "CycleSummary");
        if (attributeGroup != null) {
            ImmutableList<EnergyHistory> transform = FluentIterable.from(attributeGroup)
                    .transform(applianceDataObject -> {
                        String cycleDisplayName = (String) applianceDataObject.getAttribute("Compartment", "CycleDisplayName");
                        // The value is read as a Double and truncated by intValue, so 12.9 Wh is
                        // stored as 12.
                        Double totalWattsHour = (Double) applianceDataObject.getAttribute("Appliance",
                                "TotalWattsHour");
                        return new EnergyHistory(cycleDisplayName, totalWattsHour.intValue(),
                                applianceDataObject.getTimeStamp());
                    }).toList();

            // Copied into a mutable ArrayList, so the manager does not hold the immutable Guava
            // list.
            List<EnergyHistory> energyHistories = new ArrayList<EnergyHistory>(transform);
            this.mEnergyHistoryManager.setApplianceEnergyHistory(getApplianceId(), energyHistories);
        }
        // Posted even when no summary group was found, so listeners always get a completion signal
        // for this appliance.
        EventBusHelper.postMessage(new LoadEnergyHistorySuccessMessage(getApplianceId()));
    }
}
