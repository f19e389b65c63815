/*
 * Represents one appliance service order parsed by Gson from camelCase JSON. Raw fields come back
 * as stored, except in three cases: the two timestamps are parsed into DateTime in the device's
 * default zone, the phone number is formatted through PhoneUtils, and the provider name is built
 * from the first and last names. setup fills a fixed set of sample values in place.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.service_orders;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartgrid.util.PhoneUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;

public class ServiceOrder implements Serializable {

    @SerializedName("firstName")
    private String mFirstName;

    @SerializedName("lastName")
    private String mLastName;

    @SerializedName("serviceOrderNumber")
    private String mOrderNumber;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("status")
    private String mStatus;

    @SerializedName("statusDisplay")
    private String mStatusDisplay;

    @SerializedName("workOrder")
    private String mWorkOrder;

    @SerializedName("modelNumber")
    private String mModelNumber;

    @SerializedName("serialNumber")
    private String mSerialNumber;

    @SerializedName("timestampStart")
    private String mStartTime;

    @SerializedName("timestampEnd")
    private String mEndTime;

    @SerializedName("phoneNumber")
    private String mPhoneNumber;


    public String getFirstName() {
        return mFirstName;
    }

    public String getLastName() {
        return mLastName;
    }

    public String getOrderNumber() {
        return mOrderNumber;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getStatus() { return mStatus; }

    public String getStatusDisplay() {
        return mStatusDisplay;
    }

    public String getWorkOrder() {
        return mWorkOrder;
    }

    public String getModelNumber() {
        return mModelNumber;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    public DateTime getStartTime() { return getDateTime(mStartTime); }

    public DateTime getEndTime() {
        return getDateTime(mEndTime);
    }

    /**
     * Uses DateTimeZone.getDefault(), so the same stored string can give a different wall-clock
     * time on devices set to different zones.
     */
    private DateTime getDateTime(String dateString){
        return DateUtils.dateFromString(dateString, DateTimeZone.getDefault());
    }

    public String getPhoneNumber() {
        // Checks for null before formatting so a missing number returns null instead of being
        // passed to PhoneUtils.
        return mPhoneNumber != null ? PhoneUtils.phoneNumberFormat(mPhoneNumber) : null;
    }

    /**
     * Joins whichever of first and last name is non-empty with one space. TextUtils.isEmpty treats
     * both null and "" as empty. For example, first "Ann" with last null gives "Ann", "Ann" and
     * "Lee" give "Ann Lee", and two empty names give null rather than "".
     */
    public String getServiceProvider(){
        // Capacity 2 because at most the two name parts are added.
        List<String> name = new ArrayList<>(2);
        if (TextUtils.isEmpty(mFirstName) == false){
            name.add(mFirstName);
        }
        if (TextUtils.isEmpty(mLastName) == false){
            name.add(mLastName);
        }
        return (name.size() > 0) ? TextUtils.join(" ", name) : null;
    }

    /**
     * Overwrites six fields with fixed sample values and leaves work order, serial number, both
     * times and the phone number unchanged.
     */
    public void setup(){
        mFirstName = "Jane";
        mLastName = "Doe";
        mDescription = "test description";
        mModelNumber = "1324124";
        mStatus = "status";
        mOrderNumber = "2323";
    }
}
