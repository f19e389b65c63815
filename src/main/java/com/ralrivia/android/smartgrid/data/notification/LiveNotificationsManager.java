/*
 * Caches appliance notifications in memory, grouped into one list per appliance id, and separately
 * holds a list of appliance alerts. updateNotifications merges incoming notifications into those
 * lists, replacing an entry with the same id and appending new ones, while the remove methods drop
 * one appliance's list or all of them. The alerts list is stored and returned by reference and is
 * null until first set.
 */
package com.ralrivia.android.smartgrid.data.notification;

import android.util.SparseArray;

import com.ralrivia.android.smartgrid.data.model.appliance.notification.Notification;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.NotificationMethod;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;

import java.util.ArrayList;
import java.util.List;

public class LiveNotificationsManager implements NotificationsManager {

    private SparseArray<List<Notification>> mNotifications = new SparseArray<>();
    private List<ApplianceAlerts> mApplianceAlerts;

    public LiveNotificationsManager() {
    }

    @Override
    public void removeAllNotifications() {
        mNotifications.clear();
    }

    @Override
    public void removeApplianceNotifications(int applianceId) {
        mNotifications.remove(applianceId);
    }

    @Override
    public void updateNotifications(List<Notification> notifications) {
        for (Notification currentNotification : notifications) {
            int applianceId = currentNotification.getApplianceId();
            List<Notification> applianceNotifications = mNotifications.get(applianceId);

            if (applianceNotifications != null) {
                boolean added = false;

                for (int i = 0; i < applianceNotifications.size(); i++) {
                    Notification applianceNotification = applianceNotifications.get(i);

                    // Matching is by notification id within one appliance's list only, so an
                    // update with id 7 for appliance 3 replaces the old id 7 entry at its existing
                    // position.
                    if (applianceNotification.getId() == currentNotification.getId()) {
                        applianceNotifications.set(i, currentNotification);
                        added = true;
                        break;
                    }
                }

                if (!added) {
                    applianceNotifications.add(currentNotification);
                }
            } else {
                // We don't have notifications registered for that appliance yet
                applianceNotifications = new ArrayList<>();
                applianceNotifications.add(currentNotification);
            }

            // The put runs on both branches: for an existing list it stores the same reference
            // again, and for a new appliance it registers the freshly built list.
            mNotifications.put(applianceId, applianceNotifications);
        }
    }

    @Override
    public void updateNotificationMethod(int applianceId, NotificationMethod method) {

    }

    @Override
    public List<ApplianceAlerts> getApplianceNotifications() {
        return mApplianceAlerts;
    }

    @Override
    public void setApplianceNotifications(List<ApplianceAlerts> applianceAlerts) {
        this.mApplianceAlerts = applianceAlerts;
    }
}
