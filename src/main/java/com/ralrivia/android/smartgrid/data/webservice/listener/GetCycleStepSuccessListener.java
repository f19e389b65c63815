/*
 * Reads the custom cycle-set step from a cycle-step response and posts it on the event bus. The
 * value comes from the microwave entity if present, otherwise the upper oven cavity, otherwise the
 * lower oven cavity.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.webservice.response.CycleStepResponse;

public class GetCycleStepSuccessListener extends SmartSuccessListener<CycleStepResponse> {
    Integer cycleStep = 0;
    public GetCycleStepSuccessListener(Context c) {
    }

    /**
     * On Smart Response.
     * @param response the response.
     */
    @Override
    public void onSmartResponse(CycleStepResponse response) {
        super.onSmartResponse(response);
        if (response != null && response.getPayload() != null && response.getPayload().getEntities() != null) {
            if (response.getPayload().getEntities().getMwo() != null) {
                cycleStep = response.getPayload().getEntities().getMwo().getAttributes().getCustomCycleSetStep();
            } else if (response.getPayload().getEntities().getOvenUpperCavity() != null) {
                cycleStep = response.getPayload().getEntities().getOvenUpperCavity().getAttributes().getCustomCycleSetStep();
            } else if (response.getPayload().getEntities().getOvenLowerCavity() != null) {
                cycleStep = response.getPayload().getEntities().getOvenLowerCavity().getAttributes().getCustomCycleSetStep();
            }
            // Posted whenever entities is non-null, even if none of the three entities exists;
            // then the value from an earlier call, or 0 on the first, is sent.
            EventBusHelper.postMessage(cycleStep);
        }
    }
}
