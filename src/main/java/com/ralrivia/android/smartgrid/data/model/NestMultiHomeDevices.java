/*
 * Gson-mapped and serializable record of one device inside a Nest home structure, holding its id,
 * name and device type under the JSON keys id, name and device_type. Instances come either from
 * the constructor or from Gson parsing, and there are no setters, so values fixed at creation are
 * only read afterwards.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Multi Nest Homes Structure Devices
 */
public class NestMultiHomeDevices implements Serializable {

    @SerializedName("id")
    protected String mNestHomeDeviceId;

    @SerializedName("name")
    protected String mNestHomeDeviceName;

    @SerializedName("device_type")
    protected String mNestHomeDeviceType;

    public NestMultiHomeDevices(String nestHomeId, String nestHomeName, String nestHomeDeviceType) {
        this.mNestHomeDeviceId = nestHomeId;
        this.mNestHomeDeviceName = nestHomeName;
        this.mNestHomeDeviceType = nestHomeDeviceType;
    }

    public String getNestHomeDeviceId() {
        return mNestHomeDeviceId;
    }

    public String getNestHomeDeviceName(){
        return mNestHomeDeviceName;
    }
    public String getNestHomeDeviceType(){
        return mNestHomeDeviceType;
    }
}
