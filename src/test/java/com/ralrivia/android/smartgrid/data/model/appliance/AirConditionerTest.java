/*
 * Builds an AirConditioner with a null argument and gives it a device shadow, parsed by Gson, in
 * which DoorOpenAlarm has the value 1. The test checks that getDoorAjarStatus then reports OPEN.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.ralrivia.android.smartgrid.data.webservice.response.DeviceShadow;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance.DoorAjarStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AirConditionerTest {

    /** An air conditioner reporting its door-open alarm shows its door open. */
    @Test
    public void theDoorOpenAlarmShowsTheDoorOpen() {
        AirConditioner airConditioner = new AirConditioner("M-AC1", 1, "S1", 0, null, "DDM_AIRCONDITIONER", "AirConditioner");
        // The shadow holds only the one attribute, so OPEN comes from DoorOpenAlarm alone.
        airConditioner.setDeviceShadow(new Gson().fromJson(
                "{\"attributes\":{\"DoorOpenAlarm\":{\"value\":\"1\"}}}", DeviceShadow.class));
        assertEquals(DoorAjarStatus.OPEN, airConditioner.getDoorAjarStatus());
    }
}
