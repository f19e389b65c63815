/*
 * Pairs one member's notification with its Notice and the list of delivery methods, parsed by Gson
 * from snake_case JSON. Objects built in code start from a name: the constructor wraps it in a
 * Notice and creates an empty method list, which addNotificationMethod then grows. getName reads
 * through the nested Notice, and the timestamps are parsed from their strings on each call.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.notification;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.util.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class Notification implements Serializable {

    @SerializedName("id")
    protected int mId;

    @SerializedName("notice_id")
    protected int mNoticeId;

    @SerializedName("member_id")
    protected int mMemberId;

    @SerializedName("notice")
    protected Notice mNotice;

    @SerializedName("appliance_id")
    protected int mApplianceId;

    @SerializedName("created_at")
    protected String mCreatedDate;

    @SerializedName("updated_at")
    protected String mUpdatedDate;

    @SerializedName("notification_methods")
    protected List<NotificationMethod> mNotificationMethods;


    /**
     * Gson does not run this constructor because it takes an argument, so a parsed Notification
     * gets its notice and method list only from the JSON. Either can be null if those keys are
     * absent.
     */
    public Notification(String name) {
        mNotice = new Notice(name);
        mNotificationMethods = new ArrayList<>();
    }
    public int getApplianceId() {
        return mApplianceId;
    }

    public DateTime getCreatedDate() {
        return DateUtils.dateFromString(mCreatedDate);
    }

    public int getId() {
        return mId;
    }

    public int getMemberId() {
        return mMemberId;
    }

    public int getNoticeId() {
        return mNoticeId;
    }

    public DateTime getUpdatedDate() {
        return DateUtils.dateFromString(mUpdatedDate);
    }

    public Notice getNotice() {
        return mNotice;
    }

    public List<NotificationMethod> getNotificationMethods(){
        return mNotificationMethods;
    }

    /**
     * Delegates to the nested Notice; if parsed JSON had no "notice" key, mNotice is null and this
     * call throws NullPointerException.
     */
    public String getName() {
        return mNotice.getName();
    }

    /**
     * Appends without checking for duplicates, and writes into the same list object that
     * getNotificationMethods returns, so callers holding that list see the change.
     */
    public void addNotificationMethod(NotificationMethod notificationMethod){
        mNotificationMethods.add(notificationMethod);
    }

    public void updateNotificationMethod(NotificationMethod notificationMethod){
        //FIXME : implement update
    }

    public boolean hasNotificationMethod(NotificationMethod.DeliveryFormat deliveryFormat){
        return getNotificationMethod(deliveryFormat) != null;
    }

    public NotificationMethod getNotificationMethod (int position){
        return null;
    }

    public NotificationMethod getNotificationMethod (NotificationMethod.DeliveryFormat deliveryFormat){
        return null;
    }
}
