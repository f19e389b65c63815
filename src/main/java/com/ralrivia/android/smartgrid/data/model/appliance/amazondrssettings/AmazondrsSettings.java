package com.ralrivia.android.smartgrid.data.model.appliance.amazondrssettings;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Gson maps each field to the JSON key named by the constants below. Because the class is
 * Serializable, every field must stay serializable.
 */
public class AmazondrsSettings implements Serializable{

    /**
     * An annotation needs a compile-time constant, which the static final Strings provide.
     * Changing a constant's value changes the JSON key that is read and written.
     */
    @SerializedName(Model)
    private String mApplianceModel;

    @SerializedName(ModelType)
    private String mDeviceModelType;

    @SerializedName(DeviceModelId)
    private String mDeviceModelId;

    @SerializedName(DeviceCapabilitiesGroup)
    private String mDeviceCapabilitiesGroup;

    /**
     * The name of the Model field in the JSON file.
     */
    public static final String Model = "Model";
    /**
     * The name of the Model Type field in the JSON file.
     */
    public static final String ModelType = "ModelType";
    /**
     * The name of the Device Model Id field in the JSON file.
     */
    public static final String DeviceModelId = "DeviceModelId";
    /**
     * The name of the Device Capabilities Group field in the JSON file.
     */
    public static final String DeviceCapabilitiesGroup = "DeviceCapabilitiesGroup";

    public String getApplianceModel() {
        return mApplianceModel;
    }

    public void  setApplianceModel(String mApplianceModel){
        this.mApplianceModel = mApplianceModel;
    }

    public String getDeviceModelType() {
        return mDeviceModelType;
    }

    public void setDeviceModelType(String mDeviceModelType) {
        this.mDeviceModelType = mDeviceModelType;
    }

    public void setDeviceModelId(String mDeviceModelId){
        this.mDeviceModelId = mDeviceModelId;
    }

    public void setDeviceCapabilitiesGroup(String mDeviceCapabilitiesGroup) {
        this.mDeviceCapabilitiesGroup = mDeviceCapabilitiesGroup;
    }

    public String getDeviceModelId() {
        return mDeviceModelId;
    }
    
}
