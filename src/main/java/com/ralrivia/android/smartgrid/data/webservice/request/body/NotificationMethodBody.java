/*
 * Holds a NotificationMethod list, which Gson writes under its field name, notificationMethods.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;

import java.util.List;

public class NotificationMethodBody extends RequestBody {

    protected List<NotificationMethod> notificationMethods;
}
