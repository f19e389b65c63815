/*
 * Robolectric test that runs a push message from end to end. CloudSession supplies a signed-in
 * account with one washer, the dashboard is opened, and FCMMessageReceiver is handed a message
 * built in the test. The test then checks the notification's title and text and the dialog's title
 * and text. Finally it checks that the dialog's positive button starts ApplianceDetailActivity for
 * the washer.
 */
package com.ralrivia.android.smartgrid.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.firebase.messaging.RemoteMessage;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.fcm.FCMMessageReceiver;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A push message reaching the FCM receiver is shown as a system notification, and the open screen's
 * MessageReceiver shows it as a dialog that leads to the appliance.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    private CloudSession mSession;
    private int mWasher;

    @Before
    public void setUp() throws Exception {
        mSession = CloudSession.start();
        // addAppliance returns the int id later expected in the detail screen's intent extra. The
        // last argument is the same appliance id that the push message names.
        mWasher = mSession.addAppliance("Laundry", "DDM_Washer_SmartGrid_1", "Basement washer", "WPR1WASH");
        mSession.signInAndLoad();
    }

    @After
    public void tearDown() throws Exception {
        mSession.stop();
    }

    @Test
    public void aPushMessageShowsItsNotificationAndDialog() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The dashboard's start-up work settles first, then the recorded dialogs are reset, so the
        // latest dialog below can only belong to the push.
        CloudSession.settle();
        ShadowDialog.reset();

        RemoteMessage push = new RemoteMessage.Builder("cloud")
                .addData("title", "Cycle complete")
                .addData("MessageBody", "Your washer has finished.")
                .addData("IntentKey", "cycle")
                .addData("ApplianceId", "WPR1WASH")
                .build();
        // onMessageReceived is called directly on a service created by Robolectric, with no real
        // message delivery.
        Robolectric.buildService(FCMMessageReceiver.class).create().get().onMessageReceived(push);
        // Runs the work posted to the main thread before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Cycle complete", shadowOf(notification).getContentTitle().toString());
        assertEquals("Your washer has finished.", shadowOf(notification).getContentText().toString());

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertEquals("Cycle complete", dialog.getTitleView().getText().toString());
        assertEquals("Your washer has finished.", ((TextView) dialog.getContentView()).getText().toString());

        // Its button opens the appliance the message speaks of
        dialog.getActionButton(com.afollestad.materialdialogs.DialogAction.POSITIVE).performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        // Other activities may have been started before it, so started intents are consumed until
        // the detail screen's; next ends up null if there was none.
        while (next != null && !ApplianceDetailActivity.class.getName().equals(next.getComponent().getClassName())) {
            next = shadowOf(dashboard).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(mWasher, next.getIntExtra(ApplianceDetailActivity.EXTRA_APPLIANCE, -1));
    }
}
