/*
 * Gson fills this from a response that carries slot details, appliance and ruleset ids, an
 * unsubscribe status and a modal flag.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.model.AmazonSlotDetails;

public class ApplianceAmazonDetails extends SmartResponse {
    @SerializedName("result")
    private AmazonSlotDetails mAmazonSlotDetails;

    @SerializedName("appliance_id")
    private int mApplianceId;

    /**
     * The JSON "id" is read as the ruleset id, and the appliance id comes from "appliance_id".
     */
    @SerializedName("id")
    private int mRulesetID;

    /**
     * The key is capitalized "Status", so a lowercase "status" in the JSON is not read here.
     */
    @SerializedName("Status")
    private String mUnsubcribeStatus;

    @SerializedName("name")
    private String mName;

    @SerializedName("ruleset_type")
    private String mRulesetType;

    @SerializedName("member_id")
    private String mMemberId;

    /**
     * Read from "show_unsubscribed_modal". It defaults to false when absent and can be changed
     * locally through setUnsubscribed.
     */
    @SerializedName("show_unsubscribed_modal")
    private boolean isUnsubscribed;

    /**
     * Returns AmazonSlotDetails object
     * @return AmazonSlotDetails object {@link AmazonSlotDetails}
     */
    public AmazonSlotDetails getmAmazonSlotDetails() {
        return mAmazonSlotDetails;
    }

    /**
     * Returns the same field as getApplianceId.
     */
    public int getmAmazonUserDetailsApplianceId() {
        return mApplianceId;
    }
    public int getmAmazonUserDetailsRulesetID() {
        return mRulesetID;
    }

    public String getUnsubcribeStatus(){
        return mUnsubcribeStatus;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public boolean isUnsubscribed() {
        return isUnsubscribed;
    }

    public void setUnsubscribed(boolean unsubscribed) {
        isUnsubscribed = unsubscribed;
    }

    public String getName() {
        return mName;
    }
}
