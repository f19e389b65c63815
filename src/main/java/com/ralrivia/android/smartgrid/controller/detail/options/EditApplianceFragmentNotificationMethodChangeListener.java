/*
 * Adapts a notification row's tap callback to a static handler on EditApplianceFragment. Each tap
 * forwards the alert and its requested new state together with the fragment captured at
 * construction.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.view.listitem.NotificationListItemView;

class EditApplianceFragmentNotificationMethodChangeListener implements NotificationListItemView.NotificationListItemViewListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragmentNotificationMethodChangeListener(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    public void onNotificationListItemTapped(ApplianceAlerts applianceAlerts, boolean newState) {
        EditApplianceFragment.handleOnCheckChangedOfNotificationMethod(this.fragment, applianceAlerts, newState);
    }
}
