/*
 * Builds a history query body in which the said, attribute names and row limit come from the
 * caller. The start comes from WCloudUtils.getDateBefore360days(), and the end is either the
 * current time or empty. The getters and setters let callers change any field before Gson
 * serializes it, including groupBy and isLegacy, which the constructor leaves at null and false.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public class HistoryRequestBody extends RequestBody{

    @SerializedName("said")
    protected String mApplianceId;

    @SerializedName("isLegacy")
    private boolean mIsLegacy;

    @SerializedName("groupBy")
    private String mGroupBy;

    @SerializedName("attributes")
    private String mAttributeNames;

    @SerializedName("start")
    private String mStartTime;

    @SerializedName("end")
    private String mEndTime;

    @SerializedName("maxRows")
    private String mMaxRows;

    public HistoryRequestBody(String saidGroupName, String attribName, String endTime, String maxRows){
        mApplianceId = saidGroupName;
        mAttributeNames = attribName;
        mMaxRows = maxRows;
        // Concatenating with an empty string turns whatever that helper returns into its string
        // form.
        mStartTime = WCloudUtils.getDateBefore360days() + "";
        // Only whether endTime is empty matters. Any non-empty text yields the current time in
        // milliseconds, while null or empty sends an empty end string.
        if (!TextUtils.isEmpty(endTime)) {
            mEndTime = getEndTime();
        } else {
            mEndTime = "";
        }
    }

    public String getEndTime(){
        // Returns epoch milliseconds as decimal text. The default time zone passed to Calendar has
        // no effect on that number, since Date.getTime counts from the epoch in UTC.
        Date endTime = Calendar.getInstance(TimeZone.getDefault()).getTime();
        return String.valueOf(endTime.getTime());
    }

    public String getmApplianceId() {
        return mApplianceId;
    }

    public void setmApplianceId(String mApplianceId) {
        this.mApplianceId = mApplianceId;
    }

    public boolean ismIsLegacy() {
        return mIsLegacy;
    }

    public void setmIsLegacy(boolean mIsLegacy) {
        this.mIsLegacy = mIsLegacy;
    }

    public String getmGroupBy() {
        return mGroupBy;
    }

    public void setmGroupBy(String mGroupBy) {
        this.mGroupBy = mGroupBy;
    }

    public String getmAttributeNames() {
        return mAttributeNames;
    }

    public void setmAttributeNames(String mAttributeNames) {
        this.mAttributeNames = mAttributeNames;
    }

    public String getmStartTime() {
        return mStartTime;
    }

    public void setmStartTime(String mStartTime) {
        this.mStartTime = mStartTime;
    }

    public String getmEndTime() {
        return mEndTime;
    }

    public void setmEndTime(String mEndTime) {
        this.mEndTime = mEndTime;
    }

    public String getmMaxRows() {
        return mMaxRows;
    }

    public void setmMaxRows(String mMaxRows) {
        this.mMaxRows = mMaxRows;
    }
}
