/*
 * Request body holding only a list of cooktop notification time methods; this class never assigns
 * the list itself.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.ralrivia.android.smartgrid.data.model.appliance.notification.CookTopNotificationTimeMethod;

import java.util.List;

public class CooktopNotificationMethodBody extends RequestBody {
    protected List<CookTopNotificationTimeMethod> notificationMethods;
}
