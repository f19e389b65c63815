/*
 * Defines the contract for the notification cache: dropping stored notifications for all
 * appliances or for one appliance id, merging incoming notifications, changing an appliance's
 * notification method, and getting or setting the appliance alerts list.
 */
package com.ralrivia.android.smartgrid.data.notification;

import com.ralrivia.android.smartgrid.data.model.appliance.notification.Notification;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;

import java.util.List;

public interface NotificationsManager {

    void removeAllNotifications();

    void removeApplianceNotifications(int applianceId);

    void updateNotifications(List<Notification> notifications);

    void updateNotificationMethod(int applianceId, NotificationMethod method);

    List<ApplianceAlerts> getApplianceNotifications();

    void setApplianceNotifications(List<ApplianceAlerts> applianceAlerts);
}
