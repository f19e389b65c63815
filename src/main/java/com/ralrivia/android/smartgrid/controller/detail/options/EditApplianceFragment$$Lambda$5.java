package com.ralrivia.android.smartgrid.controller.detail.options;

import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.view.listitem.NotificationListItemView;

/**
 * Forwards the tapped alert and its boolean flag unchanged to the fragment, so the handler decides
 * what the flag means.
 */
class EditApplianceFragment$$Lambda$5 implements NotificationListItemView.NotificationListItemViewListener {
    private final EditApplianceFragment fragment;

    public EditApplianceFragment$$Lambda$5(EditApplianceFragment editApplianceFragment) {
        this.fragment = editApplianceFragment;
    }

    public void onNotificationListItemTapped(ApplianceAlerts applianceAlerts, boolean z) {
        EditApplianceFragment.accessor$EditApplianceFragment$lambda5(this.fragment, applianceAlerts, z);
    }
}
