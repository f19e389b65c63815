/*
 * Parsed response holding a document id and revision, an account id and the list of state items
 * under ggs. Gson fills the fields from their underscore-prefixed and camel-case keys, and the
 * getter and setter pairs let code read or replace each value, including swapping the whole list.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

import java.util.List;

/**
 * Class ParseGgsResponse denotes the Global Governing States.
 *
 */

public class ParseGgsResponse extends SmartResponse {

    @SerializedName("_id")
    protected String mId;

    @SerializedName("_rev")
    protected String mRev;

    @SerializedName("accountID")
    protected String mAccountId;

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public String getmRev() {
        return mRev;
    }

    public void setmRev(String mRev) {
        this.mRev = mRev;
    }

    public String getmAccountId() {
        return mAccountId;
    }

    public void setmAccountId(String mAccountId) {
        this.mAccountId = mAccountId;
    }

    public List<StateItem> getGgs() {
        return ggs;
    }

    public void setGgs(List<StateItem> ggs) {
        this.ggs = ggs;
    }

    /**
     * Null when the response has no ggs key, so check before iterating.
     */
    @SerializedName("ggs")
    protected List<StateItem> ggs;


}
