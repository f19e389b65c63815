package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Smart Tip Response object
 */
public class GetSmartTipResponse {

    /**
     * Unlike most responses here, this class does not extend SmartResponse.
     */
    @SerializedName("title")
    protected String mApplianceSmartTipTitle;

    @SerializedName("content")
    protected String mApplianceSmartTipContent;

    /**
     * Both the getM/setM accessors and the plain accessors below read and write the same two
     * fields. A value set through either pair is seen through the other.
     */
    public String getMApplianceSmartTipTitle() {
        return mApplianceSmartTipTitle;
    }

    public void setMApplianceSmartTipTitle(String mApplianceSmartTipTitle) {
        this.mApplianceSmartTipTitle = mApplianceSmartTipTitle;
    }

    public String getMApplianceSmartTipContent() {
        return mApplianceSmartTipContent;
    }

    public void setMApplianceSmartTipContent(String mApplianceSmartTipContent) {
        this.mApplianceSmartTipContent = mApplianceSmartTipContent;
    }

    /**
     * Get the title of the smart tip
     * @return the title
     */
    public String getApplianceSmartTipTitle() {
        return mApplianceSmartTipTitle;
    }

    /**
     * Set the smart tip title
     * @param applianceSmartTipTitle the smart tip to set
     */
    public void setApplianceSmartTipTitle(String applianceSmartTipTitle) {
        mApplianceSmartTipTitle = applianceSmartTipTitle;
    }

    /**
     * Get the smart tip string
     * @return the smart tip
     */
    public String getApplianceSmartTipContent() {
        return mApplianceSmartTipContent;
    }

    /**
     * Set the smart tip string
     * @param applianceSmartTipContent the smart tip content to set
     */
    public void setApplianceSmartTipContent(String applianceSmartTipContent) {
        mApplianceSmartTipContent = applianceSmartTipContent;
    }
}
