/*
 * Replaces stored notifications with a freshly fetched list, either for one appliance or for all
 * of them. The request type chosen at construction decides which notifications
 * mNotificationsManager clears before the update. It also decides which message is posted
 * afterwards.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AllNotificationsUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationsUpdatedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.notification.Notification;

import java.util.List;

public class GetNotificationsSuccessListener extends SmartSuccessListener<List<Notification>> {

  private int mApplianceId;
  private boolean mSingleAppliance;

  public GetNotificationsSuccessListener(final Context context, int applianceId, NotificationsRequestType requestType) {
    super(context);
    mApplianceId = applianceId;
    mSingleAppliance = requestType == NotificationsRequestType.SINGLE_APPLIANCE;
  }

  @Override
  public void onSmartResponse(List<Notification> notificationList) {
    super.onSmartResponse(notificationList);

    // Clearing comes first, so notifications absent from the new list are dropped instead of
    // staying beside it.
    if (mSingleAppliance) {
      mNotificationsManager.removeApplianceNotifications(mApplianceId);
    } else {
      mNotificationsManager.removeAllNotifications();
    }

    mNotificationsManager.updateNotifications(notificationList);

    // A single-appliance refresh names its appliance id in the message; a full refresh posts a
    // message with no id.
    if (mSingleAppliance) {
      EventBusHelper.postMessage(new NotificationsUpdatedMessage(mApplianceId));
    } else {
      EventBusHelper.postMessage(new AllNotificationsUpdatedMessage());
    }
  }

  /**
   * ALL_APPLIANCES, or any other value, including null, that is not SINGLE_APPLIANCE, takes the
   * clear-all path.
   */
  public enum NotificationsRequestType {
    SINGLE_APPLIANCE,
    ALL_APPLIANCES
  }
}
