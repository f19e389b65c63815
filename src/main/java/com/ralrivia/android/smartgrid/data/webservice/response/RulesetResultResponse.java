/*
 * Read-only view of a rule set result returned by the web service. Gson fills private fields from
 * snake_case JSON keys, and the class offers only getters, so in the shown code values come only
 * from deserialization.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class RulesetResultResponse extends SmartResponse {

    @SerializedName("id")
    private long mId;

    @SerializedName("member_id")
    private long mMemberId;

    @SerializedName("appliance_id")
    private long mApplianceId;

    @SerializedName("data_model_key")
    private String mDataModelKey;

    @SerializedName("ruleset_type")
    private String mRulesetType;

    @SerializedName("name")
    private String mName;

    /**
     * The result arrives as a plain string and is not parsed here. Absent numeric ids read as 0
     * and absent strings as null.
     */
    @SerializedName("result")
    private String mResultString;

    @SerializedName("type")
    private String mType;

    public long getId() {
        return mId;
    }

    public long getMemberId() {
        return mMemberId;
    }

    public long getApplianceId() {
        return mApplianceId;
    }

    public String getDataModelKey() {
        return mDataModelKey;
    }

    public String getRulesetType() {
        return mRulesetType;
    }

    public String getName() {
        return mName;
    }

    public String getResultString() {
        return mResultString;
    }

    public String getType() {
        return mType;
    }
}
