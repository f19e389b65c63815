/*
 * Gson model of a server notice with its id, category, client version, text, repeat flag and
 * timestamps, plus a local flag recording whether it has been shown. Dates stay as the server's
 * strings and are never parsed here.
 */
package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

public final class WPNotice {

    public static final String TAG = "WPSG:" + WPNotice.class.getSimpleName();

    /**
     * Primitive fields such as this one stay 0 or false when the key is missing from the JSON.
     */
    @SerializedName("id")
    private int mId;

    @SerializedName("category")
    private String mCategory;

    @SerializedName("client_version_id")
    private int mClient_Version_Id;

    @SerializedName("notice")
    private String mNotice;

    @SerializedName("repeat")
    private boolean mRepeat;

    /**
     * This and the other timestamps below are raw text, so any comparison with the current time
     * has to parse them first.
     */
    @SerializedName("created_at")
    private String mCreated_At;

    @SerializedName("updated_at")
    private String mUpdated_At;

    @SerializedName("end_date")
    private String mEnd_Date;

    @SerializedName("start_date")
    private String mStart_Date;

    private boolean mIsShownOnce = false;

    public final int getmId() {
        return mId;
    }

    public final void setmId(int mId) {
        this.mId = mId;
    }

    public final String getmCategory() {
        return mCategory;
    }

    public final void setmCategory(String mCategory) {
        this.mCategory = mCategory;
    }

    public final int getmClient_Version_Id() {
        return mClient_Version_Id;
    }

    public final void setmClient_Version_Id(int mClient_Version_Id) {
        this.mClient_Version_Id = mClient_Version_Id;
    }

    public final String getmNotice() {
        return mNotice;
    }

    public final void setmNotice(String mNotice) {
        this.mNotice = mNotice;
    }

    public final boolean ismRepeat() {
        return mRepeat;
    }

    public final void setmRepeat(boolean mRepeat) {
        this.mRepeat = mRepeat;
    }

    public final String getmCreated_At() {
        return mCreated_At;
    }

    public final void setmCreated_At(String mCreated_At) {
        this.mCreated_At = mCreated_At;
    }

    public final String getmUpdated_At() {
        return mUpdated_At;
    }

    public final void setmUpdated_At(String mUpdated_At) {
        this.mUpdated_At = mUpdated_At;
    }

    public final String getmEnd_Date() {
        return mEnd_Date;
    }

    public final void setmEnd_Date(String mEnd_Date) {
        this.mEnd_Date = mEnd_Date;
    }

    public final String getmStart_Date() {
        return mStart_Date;
    }

    public final void setmStart_Date(String mStart_Date) {
        this.mStart_Date = mStart_Date;
    }

    public final boolean ismIsShownOnce() {
        return mIsShownOnce;
    }

    public final void setmIsShownOnce(boolean mIsShownOnce) {
        this.mIsShownOnce = mIsShownOnce;
    }
}
