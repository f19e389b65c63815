package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;

import java.util.HashMap;
import java.util.List;

/**
 * Extends SmartResponse and reads the JSON "response" object as a map from string keys to
 * NotificationMethod lists. The getter hands back that same map, not a copy.
 */
public class OptedNotifications extends SmartResponse {
    @SerializedName("response")
    protected HashMap<String, List<NotificationMethod>> optedNotifications;

    public HashMap<String, List<NotificationMethod>> getOptedNotifications() {
        return optedNotifications;
    }
}
