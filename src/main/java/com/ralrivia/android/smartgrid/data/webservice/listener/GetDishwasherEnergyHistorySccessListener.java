/*
 * Turns the "EnergyHistory" attribute group of an appliance data object response into
 * EnergyHistory entries, stores them for this listener's appliance id through the energy history
 * manager, and posts a load-success message. The superclass handling runs first. Each group
 * element is mapped on its own, with three Double attributes converted to ints and one String
 * passed through.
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

public class GetDishwasherEnergyHistorySccessListener extends GetApplianceDataObjectSuccessListener {
    public GetDishwasherEnergyHistorySccessListener(Context context, int applianceId) {
        super(context, applianceId);
    }

    @Override
    public void onSmartResponse(ApplianceDataObjectResponse response) {
        super.onSmartResponse(response);

        // The group may be null, and the null check below handles that case.
        List<ApplianceDataObject> energyHistory = response.getApplianceDataObject()
                .getAttributeGroup("XCat", "EnergyHistory");

        if (energyHistory != null) {
            ImmutableList<EnergyHistory> entries = FluentIterable.from(energyHistory)
                    .transform(new Function<ApplianceDataObject, EnergyHistory>() {
                        @Override
                        public EnergyHistory apply(ApplianceDataObject input) {
                            // The casts run outside the try blocks below, so only a null value
                            // gets the fallback.
                            Double consumptionPower = (Double) input.getAttribute("XCat", "PowerStatusEnergyConsumption");
                            Double consumptionVolume = (Double) input.getAttribute("Cavity", "Cavity_OperationStatusWaterConsumption");
                            Double cycleCount = (Double) input.getAttribute("XCat", "XCat_OdometerStatusCycleCount");
                            String cycleId = (String) input.getAttribute("Cavity", "Cavity_CycleSetCycleId");

                            // Missing values fall back to zero
                            try {
                                // Calling intValue on a null Double throws, and the catch turns
                                // the missing value into 0.0. For example, an element with no
                                // cycle count yields 0 cycles.
                                consumptionPower.intValue();
                            } catch (Exception e) {
                                consumptionPower = 0.0;
                            }
                            try {
                                consumptionVolume.intValue();
                            } catch (Exception e) {
                                consumptionVolume = 0.0;
                            }
                            try {
                                cycleCount.intValue();
                            } catch (Exception e) {
                                cycleCount = 0.0;
                            }

                            // intValue truncates toward zero, so a consumption of 2.9 is stored as
                            // 2.
                            return new EnergyHistory(consumptionPower.intValue(),
                                    consumptionVolume.intValue(), cycleCount.intValue(),
                                    input.getTimeStamp(), cycleId);
                        }
                    }).toList();
            // Copies the immutable Guava list into a mutable ArrayList before handing it to the
            // manager.
            List<EnergyHistory> history = new ArrayList<>(entries);
            mEnergyHistoryManager.setApplianceEnergyHistory(getApplianceId(), history);
        }

        // Posted even when the group was missing, in which case nothing was stored.
        EventBusHelper.postMessage(new LoadEnergyHistorySuccessMessage(getApplianceId()));
    }
}
