package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

/**
 ** Response class for Real time power 
 */
public class RealTimePowerResponse extends SmartResponse {

    @SerializedName("updTime")
    private long mUpdatedDate;

    @SerializedName("value")
    private int mValue;

    @SerializedName("xmlns:ns1")
    private String mXmlNameSpace;


    public int getValue() {
        return mValue;
    }

    /**
     * Joda reads updTime as milliseconds since the epoch, shown in the default time zone. A
     * missing key leaves 0, which yields the epoch instant itself.
     */
    public DateTime getUpdatedDate() {
        return new DateTime(mUpdatedDate);
    }
}
