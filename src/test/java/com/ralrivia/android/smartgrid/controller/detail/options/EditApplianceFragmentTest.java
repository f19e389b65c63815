/*
 * setUp registers a washer whose data model offers two push alerts and lists a dryer it can link
 * with, then adds that dryer and signs in. It loads the member's details and stores this phone's
 * earlier alert choices at the cloud. Each test opens the washer's preferences through open, acts
 * on them, and waits for the cloud's records or the screen's state. open also counts the cloud's
 * calls for opted notifications, so the second open in a test passes 2.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.view.listitem.NotificationListItemView;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Collections;
import java.util.TreeSet;

/**
 * An appliance's notifications, in its preferences: the screen shows the alerts the cloud tells
 * this phone of, an alert switched on is kept by the cloud with the others, and is shown again; a
 * dryer linked there, and unlinked again, is kept so by the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class EditApplianceFragmentTest {

    /**
     * The washer's SAID keys its data model record and its entry in the opted notifications
     * record.
     */
    private static final String SAID = "WPR3WASH";

    private DetailCloud mCloud;
    private int mId;
    private int mDryer;
    private String mDevice;

    @Before
    public void setUp() throws Exception {
        mCloud = new DetailCloud();
        mId = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Hall washer", SAID, "Online", "1");
        // The washer's data model offers two alerts, both off unless the member chose them.
        JsonObject ddm = mCloud.cloud.getRecords("DDM").get(SAID).getAsJsonObject();
        ddm.add("alerts", JsonParser.parseString("{\"alerts\":[{\"applianceAlerts\":["
                + "{\"alertId\":11,\"name\":\"CycleComplete\",\"type\":\"push\",\"enable\":false,\"visible\":true},"
                + "{\"alertId\":12,\"name\":\"DoorOpen\",\"type\":\"push\",\"enable\":false,\"visible\":true}]}]}"));
        // It can be linked with the member's dryer.
        ddm.getAsJsonObject("personality").getAsJsonArray("capability").get(0).getAsJsonObject()
                .add("LinkableAppliances", JsonParser.parseString("{\"M-" + SAID + "\":[\"M-WPR3DRY\"]}"));
        mCloud.cloud.putRecord("DDM", SAID, ddm);
        // The dryer is added after the washer's data model is written.
        mDryer = mCloud.addAppliance("Laundry", "DDM_Dryer_SmartGrid", "Hall dryer", "WPR3DRY", "Online", "1");
        mCloud.signInAndLoad();
        // The member's details, as the sign-in screen loads them.
        mCloud.store.getUserDetailsWCloud();
        // The wait ends once a primary member is known.
        DetailCloud.waitFor("member details", () -> mCloud.store.getPrimaryMember() != null);
        // Chosen earlier on this phone: the door alert on, the cycle alert off.
        mDevice = mCloud.store.getUniqueInstallationIdentifier();
        // Alert 12 is stored as Enable and 11 as Disable, which the first test expects to see as
        // row 1 on and row 0 off.
        mCloud.cloud.putRecord("OptedNotifications", mDevice, JsonParser.parseString("{\"" + SAID + "\":[{\"alertId\":\"12\","
                + "\"applianceId\":\"" + mId + "\",\"status\":\"Enable\",\"alertName\":\"DoorOpen\"},{\"alertId\":\"11\","
                + "\"applianceId\":\"" + mId + "\",\"status\":\"Disable\",\"alertName\":\"CycleComplete\"}]}"));
    }

    @After
    public void tearDown() throws Exception {
        mCloud.stop();
    }

    @Test
    public void alertSwitchedOnIsKeptAtTheCloudAndShownAgain() {
        Activity screen = open(1);
        assertFalse(pushSwitch(screen, 0).isChecked());
        assertTrue(pushSwitch(screen, 1).isChecked());

        // Switching row 0 on and saving should leave both alerts enabled at the cloud.
        pushSwitch(screen, 0).performClick();
        screen.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        // opted() sorts its entries, so the string to match is fixed: "11=…" comes before "12=…".
        DetailCloud.waitFor("the choice at the cloud", () -> "[11=Enable, 12=Enable]".equals(opted()));
        DetailCloud.waitFor("the screen to close", screen::isFinishing);

        // This is the second opening in the test, so open waits for the second
        // getOptedNotifications call.
        Activity again = open(2);
        assertTrue(pushSwitch(again, 0).isChecked());
        assertTrue(pushSwitch(again, 1).isChecked());
    }

    @Test
    public void dryerLinkedThenUnlinkedIsKeptAtTheCloud() {
        Activity screen = open(1);
        // Clearing the recorded dialogs makes getLatestDialog return the one this click opens.
        ShadowDialog.reset();
        screen.findViewById(R.id.fragment_edit_appliance_link_appliance_button).performClick();
        ListView dryers = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Picks the first entry of the dialog's list, the only linkable appliance set up here.
        dryers.performItemClick(dryers.getAdapter().getView(0, null, dryers), 0, 0);
        screen.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        // The link must show at the cloud as the washer's LINKED_APPLIANCE_ID equal to the dryer's
        // id.
        DetailCloud.waitFor("the link at the cloud", () -> mCloud.cloud.getAppliance(mId).has("LINKED_APPLIANCE_ID")
                && mCloud.cloud.getAppliance(mId).get("LINKED_APPLIANCE_ID").getAsInt() == mDryer);
        DetailCloud.waitFor("the screen to close", screen::isFinishing);

        Activity again = open(2);
        again.findViewById(R.id.fragment_edit_appliance_linked_appliance_details).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        again.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        // Unlinking must clear both sides: the washer's link field and the dryer's parent field.
        DetailCloud.waitFor("the link gone from the cloud", () -> !mCloud.cloud.getAppliance(mId).has("LINKED_APPLIANCE_ID")
                && !mCloud.cloud.getAppliance(mDryer).has("parent_appliance_id"));
        DetailCloud.waitFor("the screen to close", again::isFinishing);
    }

    @Test
    public void removingTheApplianceCancelledKeepsTheLiveLookInKeys() {
        // Preset values under known keys let the test see whether cancelling touches them.
        SharedPreferences keys = RuntimeEnvironment.getApplication().getSharedPreferences("WEBRTC_PREF_NAME", Context.MODE_PRIVATE);
        keys.edit().putString("WEB_RTC_API_ID", "client-id").putString("WEB_RTC_API_SECRET_ID", "client-secret").commit();
        Activity screen = open(1);
        ShadowDialog.reset();

        screen.findViewById(R.id.fragment_edit_appliance_delete_appliance_button).performClick();
        DetailCloud.waitFor("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.NEGATIVE).performClick();
        // An always-true condition makes waitFor return at its first check, giving pending work
        // one pass before the assertions.
        DetailCloud.waitFor("the answer", () -> true);

        assertEquals("client-id", keys.getString("WEB_RTC_API_ID", ""));
        assertEquals("client-secret", keys.getString("WEB_RTC_API_SECRET_ID", ""));
    }

    /** Opens the appliance's preferences as its detail does, and lets the cloud's answer arrive. */
    private Activity open(int time) {
        // Opens the preferences in the EDIT_APPLIANCE view with the washer's id.
        Activity screen = Robolectric.buildActivity(ApplianceOptionsActivity.class, ApplianceOptionsActivity.newIntent(
                RuntimeEnvironment.getApplication(), mId, ApplianceOptionsActivity.ApplianceOptionsViewType.EDIT_APPLIANCE))
                .setup().get();
        // time is the total number of getOptedNotifications calls expected so far in the test,
        // counted over the whole call log.
        DetailCloud.waitFor("the question for the chosen alerts",
                () -> Collections.frequency(mCloud.cloud.getCalls(), "getOptedNotifications") == time);
        // A fixed one-second wait after the call gives the cloud's answer time to reach the
        // screen.
        long settled = System.currentTimeMillis() + 1000;
        DetailCloud.waitFor("the answer", () -> System.currentTimeMillis() > settled);
        // Both of the data model's alerts must be listed before a test uses the rows.
        assertEquals(2, ((ViewGroup) screen.findViewById(R.id.fragment_edit_appliance_notifications_container)).getChildCount());
        return screen;
    }

    private static CompoundButton pushSwitch(Activity screen, int row) {
        ViewGroup rows = screen.findViewById(R.id.fragment_edit_appliance_notifications_container);
        // Rows are in the container's order, and the test expects row 0 to be alert 11 and row 1
        // alert 12.
        return ((NotificationListItemView) rows.getChildAt(row)).getSwitch();
    }

    /** The alerts the cloud tells this phone of for the washer, as alertId=status. */
    private String opted() {
        // Reads this phone's record and builds a sorted set of alertId=status for the washer's
        // SAID, such as "[11=Enable, 12=Enable]".
        JsonElement device = mCloud.cloud.getRecords("OptedNotifications").get(mDevice);
        TreeSet<String> alerts = new TreeSet<>();
        for (JsonElement alert : device.getAsJsonObject().getAsJsonArray(SAID)) {
            JsonObject a = alert.getAsJsonObject();
            alerts.add(a.get("alertId").getAsString() + "=" + a.get("status").getAsString());
        }
        return alerts.toString();
    }
}
