/*
 * Success event carrying the int ID of the appliance whose temperature was set.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class SetRefrigeratorTemperatureSuccessMessage extends WhirlpoolMessage {

    public SetRefrigeratorTemperatureSuccessMessage(int applianceId) {
        mApplianceId = applianceId;
    }

    private int mApplianceId;

    public int getApplianceId() {
        return mApplianceId;
    }
}
