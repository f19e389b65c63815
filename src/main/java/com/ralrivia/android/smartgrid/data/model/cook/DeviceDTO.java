/*
 * Holds a device-selection record that Gson fills from JSON: default and preferred values, three
 * zoned display messages for the upper oven, lower oven and microwave, and a list of string maps
 * under "device". The accessors only read and write the fields, and clone assembles a new instance
 * from them.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Map;

public class DeviceDTO implements Serializable, Cloneable {

    @SerializedName("Default")
    protected String mDefault;

    @SerializedName("Preferred")
    protected String mPreferred;

    @SerializedName("OvenUpperCavity_DisplaySetZonedMessage")
    protected String mOvenDisplaySetMessage;

    /**
     * The blank line does not matter: the annotation still applies to the field declared after it.
     */
    @SerializedName("OvenLowerCavity_DisplaySetZonedMessage")

    protected String mLowerOvenDisplaySetMessage;

    @SerializedName("Mwo_DisplaySetZonedMessage")
    protected String mMicrowaveDisplaySetMessage;

    /**
     * Unlike the capitalised keys above, this key is lowercase, and Gson matches names
     * case-sensitively, so a "Device" key would not be read into this field.
     */
    @SerializedName("device")
    protected ArrayList<Map<String, String>> mDevice;

    public void setDefault(String Default) {
        this.mDefault = Default;
    }

    public String getDefault() {
        return this.mDefault;
    }

    public void setPreferred(String Preferred) {
        this.mPreferred = Preferred;
    }

    public String getPreferred() {
        return this.mPreferred;
    }

    public void setDevice(ArrayList<Map<String, String>> device) {
        this.mDevice = device;
    }

    public ArrayList<Map<String, String>> getDevice() {
        return this.mDevice;
    }

    /**
     * @return the mOvenDisplaySetMessage
     */
    public String getOvenDisplaySetMessage() {
        return mOvenDisplaySetMessage;
    }

    /**
     * @param mOvenDisplaySetMessage the mOvenDisplaySetMessage to set
     */
    public void setOvenDisplaySetMessage(String mOvenDisplaySetMessage) {
        this.mOvenDisplaySetMessage = mOvenDisplaySetMessage;
    }
    /**
     * @return the mLowerOvenDisplaySetMessage
     */
    public String getLowerOvenDisplaySetMessage() {
        return mLowerOvenDisplaySetMessage;
    }

    /**
     * @param mLowerOvenDisplaySetMessage the mLowerOvenDisplaySetMessage to set
     */
    public void setLowerOvenDisplaySetMessage(
            String mLowerOvenDisplaySetMessage) {
        this.mLowerOvenDisplaySetMessage = mLowerOvenDisplaySetMessage;
    }


    /**
     * @return the mMicrowaveDisplaySetMessage
     */
    public String getMicrowaveDisplaySetMessage() {
        return mMicrowaveDisplaySetMessage;
    }

    /**
     * @param mMicrowaveDisplaySetMessage the mMicrowaveDisplaySetMessage to set
     */
    public void setMicrowaveDisplaySetMessage(String mMicrowaveDisplaySetMessage) {
        this.mMicrowaveDisplaySetMessage = mMicrowaveDisplaySetMessage;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The copy is built with the constructor instead of super.clone(), so it is always a plain
        // DeviceDTO and fields of a subclass are not carried over. No CloneNotSupportedException
        // is ever thrown here, despite the declaration.
        DeviceDTO deviceDTO = new DeviceDTO();
        deviceDTO.setDefault(this.getDefault());
        // Only the list reference is passed on, so the original and the copy share one ArrayList
        // and its maps, and editing entries through either shows in both. The string fields need
        // no copying because strings are immutable.
        deviceDTO.setDevice(this.getDevice());
        deviceDTO.setMicrowaveDisplaySetMessage(this.getMicrowaveDisplaySetMessage());
        deviceDTO.setOvenDisplaySetMessage(this.getOvenDisplaySetMessage());
        deviceDTO.setLowerOvenDisplaySetMessage(this.getLowerOvenDisplaySetMessage());
        deviceDTO.setPreferred(this.getPreferred());
        return deviceDTO;
    }

}
