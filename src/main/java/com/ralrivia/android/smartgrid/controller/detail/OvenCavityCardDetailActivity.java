package com.ralrivia.android.smartgrid.controller.detail;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceRemovedFromLocationMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceUpdatedMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NotificationPostedMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.HashSet;
import java.util.Set;

public class OvenCavityCardDetailActivity extends SingleFragmentActivity {

    /**
     * Carries the int appliance id, not an Appliance object; -1 is read back when it is absent.
     */
    public static final String EXTRA_APPLIANCE = "OvenCavityCardDetailActivity.Appliance";
    private static final String EXTRA_WAIT_FOR_REFRESH = "OvenCavityCardDetailActivity.WaitForRefresh";

    /**
     * Static, so it is shared by every instance of this activity and outlives each one. Overloads
     * that take no appliance leave it as it is.
     */
    protected static Appliance mAppliance;

    /**
     * Creates a new intent, passing in a cached appliance that does not need to be loaded from Mercury
     *
     */
    public static Intent newIntent(Context context, int applianceId, Appliance appliance) {
        // The appliance goes into the static field rather than the intent, and waitForRefresh is
        // always false.
        return newIntent(context, applianceId, false, appliance);
    }

    public static Intent newIntent(Context context, int applianceId) {
        return newIntent(context, applianceId, false);
    }

    public static Intent newIntent(Context context, int applianceId, boolean waitForRefresh) {
        Intent intent = new Intent(context, OvenCavityCardDetailActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_WAIT_FOR_REFRESH, waitForRefresh);
        return intent;
    }

    /**
     * Method for creating a new Intent for the activity.
     *
     * @param context   the context that is creating the intent.
     * @param appliance          the appliance used to populate the contents of the single screen
     * @return the new intent to start this activity
     */
    public static Intent newIntent(Context context, int applianceId, boolean waitForRefresh, Appliance appliance) {
        Intent intent = new Intent(context, OvenCavityCardDetailActivity.class);
        intent.putExtra(EXTRA_APPLIANCE, applianceId);
        intent.putExtra(EXTRA_WAIT_FOR_REFRESH, waitForRefresh);
        // Set when the intent is built, before the activity starts. getAppliance then skips the
        // store lookup as long as this holds the intent's appliance.
        mAppliance = appliance;
        return intent;
    }


    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each return to the foreground cancels any notifications posted for this appliance.
        clearNotification();
    }

    @Override
    public String getActionBarTitle() {
        if (getAppliance() != null) {
            return getAppliance().getName();
        }
        // An empty title is shown until the appliance is known.
        return "";
    }

    @Override
    public Fragment getFragment() {
        final int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        // Prefers the id of the held appliance. Otherwise it uses the extra, which is -1 when the
        // extra is missing.
        return OvenCavityCardDetailFragment.newInstance(getAppliance() != null ? getAppliance().getId() : applianceId);
    }

    /**
     * Loads the appliance from the store when none is held or the held one is not the intent's
     * appliance, and keeps it. If the store returns null, the lookup is repeated on every later call.
     */
    private Appliance getAppliance() {

        int applianceId = getIntent().getIntExtra(EXTRA_APPLIANCE, -1);
        if (mAppliance == null || applianceId != mAppliance.getId()) {
            mAppliance = mMercuryStore.getApplianceById(applianceId);

        }
        return mAppliance;
    }

    @SuppressWarnings("unused")
    public void onEvent(final ApplianceRemovedFromLocationMessage message) {
        // An unknown appliance is treated the same as a removed one, so this screen leaves for the
        // dashboard either way.
        if ((getAppliance() == null) || (message.getApplianceId() == getAppliance().getId())) {
            Toast.makeText(this, getString(R.string.appliance_deleted_externally_error), Toast.LENGTH_LONG).show();
            backToDashboard();
        }
    }


    @SuppressWarnings("unused")
    public void onEvent(final LoadApplianceFailureMessage message) {
        new StringBuilder().append("onEvent: ").append(message);
        dismissProgressDialog();
    }

    @SuppressWarnings("unused")
    public void onEvent(final ApplianceUpdatedMessage message) {
        if (getAppliance() != null) {
            if (message.getApplianceId() == getAppliance().getId()) {
                // Takes the fresh copy from the store. The null check above guarantees mAppliance
                // is already set.
                mAppliance = mMercuryStore.getApplianceById(mAppliance.getId());
                setActionBarTitle(true);
                dismissProgressDialog();
            }


        }

    }

    @SuppressWarnings("unused")
    public void onEvent(final NotificationPostedMessage message) {
        // Reads the field directly, so no store lookup happens here. Notifications are ignored
        // until the appliance is held.
        if (mAppliance != null) {
            if (getNotificationKeys().contains(message.getNotificationId())) {
                clearNotification();

                // Refresh appliance data
                mMercuryStore.loadAppliance(mAppliance.getId(), mAppliance.getSaid());

                new WHPMaterialDialogBuilder(this)
                        .content(message.getMessageBody())
                        .cancelable(true)
                        .positiveText(R.string.ok)
                        .show();
            }
        }
    }

    /**
     * Cancels the ids from getNotificationKeys. With no appliance held, that set is empty and
     * nothing is cancelled.
     */
    private void clearNotification() {
        NotificationManager mNotificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        for (Integer key : getNotificationKeys()) {
            mNotificationManager.cancel(key);
        }
    }

    /**
     * Each id is the String.hashCode of a letter prefix plus the appliance id. For example, id 12
     * with "C" gives "C12", which is 65956. Duplicates collapse in the set.
     */
    private Set<Integer> getNotificationKeys() {
        Set<Integer> notificationKeys = new HashSet<>();
        String[] keys = new String[]{"C", "D", "W", "A", "S"};
        for (String key : keys) {
            if (mAppliance != null) {
                notificationKeys.add((key + mAppliance.getId()).hashCode());
            }
        }
        return notificationKeys;
    }
}
