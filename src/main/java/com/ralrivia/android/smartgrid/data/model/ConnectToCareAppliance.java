package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An appliance entry within ConnectToCareEntryData's appliance list. There is no no-arg
 * constructor, so Gson creates instances without running the constructor. Absent keys leave the
 * ints at 0, enrolled false and the strings null.
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public final class ConnectToCareAppliance implements Serializable {

    @SerializedName("appliance_id")
    protected int ctcApplianceId;

    @SerializedName("said")
    protected String ctcSaid;

    @SerializedName("eng_model_number")
    protected String ctcEngModelNumber;

    @SerializedName("serial_number")
    protected String ctcSerialNumber;

    @SerializedName("friendly_name")
    protected String ctcFriendlyName;

    // A plain int, so a JSON odometer beyond Integer.MAX_VALUE fails the parse rather than
    // wrapping.
    @SerializedName("odometer")
    protected int ctcOdometer;

    @SerializedName("enrolled")
    protected boolean ctcEnrolled;

    /**
     * Instantiates a new Connect to care appliance object.
     */
    public ConnectToCareAppliance(int applianceId, String said, String engModelNumber, String serialNumber, String friendlyName, int odometer, boolean enrolled) {
        // Stores each argument as given, without checks, so nulls pass straight through.
        this.ctcApplianceId = applianceId;
        this.ctcSaid = said;
        this.ctcEngModelNumber = engModelNumber;
        this.ctcSerialNumber = serialNumber;
        this.ctcFriendlyName = friendlyName;
        this.ctcOdometer = odometer;
        this.ctcEnrolled = enrolled;
    }

    /**
     * UACC appliance id int.
     *
     * @return the appliance id
     */
    public final int getApplianceId() {
        return this.ctcApplianceId;
    }

    /**
     * Method to set the appliance id
     *
     * @param applianceId the appliance id
     */
    public final void setApplianceId(int applianceId) {
        this.ctcApplianceId = applianceId;
    }

    /**
     * UACC said string.
     *
     * @return the said
     */
    public final String getSaid() {
        return this.ctcSaid;
    }

    /**
     * Method to set the said
     *
     * @param said the said
     */
    public final void setSaid(String said) {
        this.ctcSaid = said;
    }

    /**
     * UACC eng model number string.
     *
     * @return the eng model number
     */
    public final String getEngModelNumber() {
        return this.ctcEngModelNumber;
    }

    /**
     * Method to set the eng model number
     *
     * @param engModelNumber the eng model number
     */
    public final void setEngModelNumber(String engModelNumber) {
        this.ctcEngModelNumber = engModelNumber;
    }

    /**
     * UACC serial number string.
     *
     * @return the serial number
     */
    public final String getSerialNumber() {
        return this.ctcSerialNumber;
    }

    /**
     * Method to set the serial number
     *
     * @param serialNumber the serial number
     */
    public final void setSerialNumber(String serialNumber) {
        this.ctcSerialNumber = serialNumber;
    }

    /**
     * UACC friendly name string.
     *
     * @return the friendly name
     */
    public final String getFriendlyName() {
        return this.ctcFriendlyName;
    }

    /**
     * Method to set the friendly name
     *
     * @param friendlyName the friendly name
     */
    public final void setFriendlyName(String friendlyName) {
        this.ctcFriendlyName = friendlyName;
    }

    /**
     * UACC odometer int.
     *
     * @return the odometer
     */
    public final int getOdometer() {
        return this.ctcOdometer;
    }

    /**
     * Method to set the odometer
     *
     * @param odometer the odometer
     */
    public final void setOdometer(int odometer) {
        this.ctcOdometer = odometer;
    }

    /**
     * UACC enrolled boolean.
     *
     * @return the enrolled
     */
    public final boolean getEnrolled() {
        return this.ctcEnrolled;
    }

    /**
     * Method to set the enrolled
     *
     * @param enrolled the enrolled
     */
    public final void setEnrolled(boolean enrolled) {
        this.ctcEnrolled = enrolled;
    }

    @Override
    public final String toString() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
}
