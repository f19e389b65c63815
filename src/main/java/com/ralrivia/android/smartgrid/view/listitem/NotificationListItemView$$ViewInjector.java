/*
 * Binds the name label, push switch and info icon of a NotificationListItemView into its fields
 * and can clear them. Each lookup goes through the finder, which fails with the quoted field name
 * when the id is missing, and then casts the view to the field's widget type.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class NotificationListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.NotificationListItemView> implements ButterKnife.Injector<T> {
    /**
     * The switch is cast to SwitchCompat, so the layout must use that widget under this id or the
     * cast step fails.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_notification_name_text_view, "field 'mNotificationNameTextView'");
        target.mNotificationNameTextView = (TextView) finder.castView(view, R.id.list_item_notification_name_text_view, "field 'mNotificationNameTextView'");
        view = finder.findRequiredView(source, R.id.list_item_notification_push_switch, "field 'mSwitch'");
        target.mSwitch = (SwitchCompat) finder.castView(view, R.id.list_item_notification_push_switch, "field 'mSwitch'");
        view = finder.findRequiredView(source, R.id.list_item_notification_name_info_icon, "field 'mInfoIcon'");
        target.mInfoIcon = (ImageButton) finder.castView(view, R.id.list_item_notification_name_info_icon, "field 'mInfoIcon'");
    }

    /**
     * Clears the same three fields that inject sets, leaving the row with no child references.
     */
    @Override public void reset(T target) {
        target.mNotificationNameTextView = null;
        target.mSwitch = null;
        target.mInfoIcon = null;
    }
}
