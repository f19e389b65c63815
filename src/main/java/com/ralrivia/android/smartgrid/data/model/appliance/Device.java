package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;

/**
 * The device part of an appliance capability.
 */
public class Device implements java.io.Serializable {

    @SerializedName("class")
    private DeviceClass mClass;

    public DeviceClass getmClass() {
        return mClass;
    }
    /**
     * The class of the device, holding its characteristics as sent.
     */
    public static class DeviceClass implements java.io.Serializable {
        @SerializedName("char")
        private com.google.gson.JsonElement mChar;

        public com.google.gson.JsonElement getmChar() {
            return mChar;
        }
    }
}
