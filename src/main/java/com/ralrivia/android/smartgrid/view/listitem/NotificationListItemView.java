/*
 * Implements a row for one notification setting, with a name label, an on/off switch and an info
 * icon, inflated and bound during construction. setNotificationName picks a label from the
 * appliance's CMS literals and falls back to the raw name. setupNotificationMethod syncs the
 * switch with an ApplianceAlerts and forwards later user toggles to a listener. Getters hand the
 * three views to callers.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.CMS.CMSModel;
import com.ralrivia.android.smartgrid.data.model.NotificationsLiteral;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceAlerts;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Type;
import java.util.HashMap;

public class NotificationListItemView extends RelativeLayout {

    @InjectView(R.id.list_item_notification_name_text_view)
    protected TextView mNotificationNameTextView;

    @InjectView(R.id.list_item_notification_push_switch)
    protected SwitchCompat mSwitch;

    @InjectView(R.id.list_item_notification_name_info_icon)
    protected ImageButton mInfoIcon;


    private String key = "";

    public TextView getNotificationNameTextView() {
        return mNotificationNameTextView;
    }


    public SwitchCompat getSwitch() {
        return mSwitch;
    }

    public ImageButton getInfoIcon() {
        return mInfoIcon;
    }

    /**
     * The callback receives the alert the row was set up with and the switch's new checked state.
     */
    public interface NotificationListItemViewListener {
        void onNotificationListItemTapped(ApplianceAlerts alerts, boolean newState);
    }

    public NotificationListItemView(Context context) {
        this(context, null);
    }

    public NotificationListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SwitchCompat getmSwitch() {
        return mSwitch;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_notification, this);
        // The view acts as both binding target and lookup source, because the layout was inflated
        // into itself.
        ButterKnife.inject(this, this);

    }

    /**
     * The map starts empty, so when there is no date model key, no CMS file, or no notification
     * literals, the lookup below misses and the raw name is shown.
     */
    public void setNotificationName(String notificationName,
                                    Appliance appliance) {
        HashMap<String, NotificationsLiteral> notificationsNames = new HashMap<>();
        if (appliance.getDateModelKey() != null) {
            CMSModel cmsModel = WCloudUtils.readCMSFile(getContext(), appliance.getDateModelKey());
            if (cmsModel != null) {
                Gson gson = new Gson();
                // The anonymous TypeToken subclass keeps the full generic type, so Gson builds
                // each value as a NotificationsLiteral instead of a plain map.
                Type type = new TypeToken<HashMap<String, NotificationsLiteral>>() {
                }.getType();
                if (cmsModel.getMobileLiterals() != null) {
                    // Parsing can yield null, which is why the map is checked for null before use.
                    if (cmsModel.getMobileLiterals().getNotifications() != null)
                        notificationsNames = gson.fromJson(cmsModel.getMobileLiterals().getNotifications(), type);
                }
            }
        }
        // With name "x" mapped to a literal, the literal's name is shown. If "x" is absent or
        // mapped to null, "x" itself is shown. Both paths pass through getDisplayString.
        if (notificationsNames != null && notificationsNames.containsKey(notificationName) && notificationsNames.get(notificationName) != null) {
            mNotificationNameTextView.setText(WCloudUtils.getDisplayString(notificationsNames.get(notificationName).getName()));
        } else {
            mNotificationNameTextView.setText(WCloudUtils.getDisplayString(notificationName));
        }
    }

    public SwitchCompat setupNotificationMethod(final ApplianceAlerts notifications, final NotificationListItemViewListener parentViewListener) {
        // The listener is removed before setChecked so that syncing from data does not fire the
        // callback as if the user had tapped, and it is reattached afterward.
        mSwitch.setOnCheckedChangeListener(null);
        mSwitch.setChecked(notifications.getEnable());
        mSwitch.setOnCheckedChangeListener((compoundButton, b) -> parentViewListener.onNotificationListItemTapped(notifications, b));
        return mSwitch;
    }

    /**
     * Names that contain "feedback" (a case-sensitive substring) take their state from
     * feedBackFlag rather than the alert. For example, "app_feedback" uses the flag, while
     * "Feedback" uses getEnable.
     */
    public SwitchCompat setupNotificationMethod(final ApplianceAlerts notifications, final NotificationListItemViewListener parentViewListener, boolean feedBackFlag) {
        mSwitch.setOnCheckedChangeListener(null);
        if (notifications.getName().contains("feedback")) {
            mSwitch.setChecked(feedBackFlag);
        } else {
            mSwitch.setChecked(notifications.getEnable());
        }
        mSwitch.setOnCheckedChangeListener((compoundButton, b) -> parentViewListener.onNotificationListItemTapped(notifications, b));
        return mSwitch;
    }

    /**
     * GONE removes the icon from the layout so it takes no space, unlike INVISIBLE.
     */
    public void displayInfoIcon(boolean showIcon) {
        if (showIcon) {
            mInfoIcon.setVisibility(VISIBLE);
        } else {
            mInfoIcon.setVisibility(GONE);
        }
    }

    /**
     * The info icon and listener are handed to the instrumentation helper rather than passed to
     * setOnClickListener here.
     */
    public void infoSetInfoClick(View.OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mInfoIcon, listener);
    }
}
