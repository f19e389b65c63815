/*
 * Plain mutable holder that pairs a fault code string and a timestamp string with a FaultCodeData
 * object; there is no validation or conversion, so each getter returns whatever its setter last
 * stored, or null if nothing was set.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

public class FaultCodeAndDateTimeDTO {

    private String faultCode;
    private String timeStamp;
    private FaultCodeData faultCodeData;

    public FaultCodeData getFaultCodeData() {
        return faultCodeData;
    }

    public void setFaultCodeData(FaultCodeData faultCodeData) {
        this.faultCodeData = faultCodeData;
    }

    public String getFaultCode() {
        return faultCode;
    }

    public void setFaultCode(String faultCode) {
        this.faultCode = faultCode;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }
}
