/*
 * Describes one notice type as Gson reads it from snake_case JSON: id, name, description, master
 * appliance id and two timestamps. The timestamps stay in their serialized string form and become
 * Joda DateTime values only when their getters are called.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.notification;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.io.Serializable;

import org.joda.time.DateTime;

public class Notice implements Serializable {
    @SerializedName("id")
    protected int mId;

    @SerializedName("name")
    protected String mName;

    @SerializedName("description")
    protected String mDescription;

    @SerializedName("appliance_master_id")
    protected int mApplianceMasterId;

    @SerializedName("created_at")
    protected String mCreatedDate;

    @SerializedName("updated_at")
    protected String mUpdatedDate;

    /**
     * Sets only the name; the id fields stay 0 and the strings stay null until Gson fills them.
     */
    public Notice(String name){
        mName = name;
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public String getDescription() {
        return mDescription;
    }

    public int getApplianceMasterId() {
        return mApplianceMasterId;
    }

    /**
     * Parses the stored string through DateUtils on every call rather than caching, so each call
     * returns a new DateTime from the same text.
     */
    public DateTime getCreatedDate() {
        return DateUtils.dateFromString(mCreatedDate);
    }

    public DateTime getUpdatedDate() {
        return DateUtils.dateFromString(mUpdatedDate);
    }
}
