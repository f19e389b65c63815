/*
 * Drives an appliance's edit screen against the cloud, which holds one washer added before
 * sign-in; both tests use its id. The firmware test stores the washer's current version and a
 * newer firmware for its model number. It then taps the check and works the offer dialog through
 * its checkbox. The rename-and-remove test saves a new name, then confirms the delete on a newly
 * built screen. Each step is awaited by polling the cloud's records or the app's store, and each
 * dialog is found through ShadowDialog after a reset.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * An appliance is renamed, then removed, from its edit screen, and the cloud keeps both changes;
 * its firmware check there (a labelled row, tapped where it shows) offers the newer version the
 * cloud holds for its model, and installs it once ticked (unticked, nothing is sent).
 */
@RunWith(RobolectricTestRunner.class)
public class EditApplianceActivityTest {

    private CloudSession mSession;
    private int mApplianceId;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        mApplianceId = mSession.addAppliance("Laundry", "DDM_Washer_SmartGrid_1", "Basement washer", "WPR1WASH");
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void firmwareCheckOffersTheNewerVersionAndTheCloudInstallsIt() {
        // 1.10.0 sorts before 1.9.2 as text but comes after it part by part, and the test expects
        // it to be offered as the newer version.
        mSession.cloud.putRecord("FirmwareVersion", "WPR1WASH", new JsonPrimitive("1.9.2"));
        // Keyed by the model number, M-WPR1WASH, which addAppliance builds as M- plus the SAID.
        mSession.cloud.putRecord("Firmware", "M-WPR1WASH", JsonParser.parseString(
                "{\"version\":\"1.10.0\",\"ConfigurationID\":31,\"description\":\"Quieter spin\"}"));
        EditApplianceActivity edit = Robolectric.buildActivity(EditApplianceActivity.class,
                EditApplianceActivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId)).setup().get();
        // The reset keeps shows() from finding a dialog left over from setup.
        ShadowDialog.reset();
        tapFirmwareCheck(edit);
        CloudSession.await("the update offered", () -> shows(edit.getString(R.string.ota_appliance_soft_update_desc)));
        // Unticked, the appliance is not updated: the offer stays open and nothing is sent.
        Dialog offer = ShadowDialog.getLatestDialog();
        // The checkbox is the first child of the first row in the offer's appliance list.
        View box = ((ViewGroup) ((ListView) offer.findViewById(R.id.listview_appliance)).getChildAt(0)).getChildAt(0);
        box.performClick();
        offer.findViewById(R.id.btn_update).performClick();
        // settle gives any answer in flight time to arrive, so the assertion below would see a
        // call the click had sent.
        CloudSession.settle();
        // The offer must still be open, and the cloud's call log must not contain
        // userNotificationResponse.
        assertTrue(offer.isShowing() && !mSession.cloud.getCalls().contains("userNotificationResponse"));
        // The second click ticks the box again, so this update must reach the cloud, which then
        // holds 1.10.0 as the washer's version.
        box.performClick();
        offer.findViewById(R.id.btn_update).performClick();
        CloudSession.await("the new firmware at the cloud", () -> "1.10.0".equals(
                mSession.cloud.getRecords("FirmwareVersion").get("WPR1WASH").getAsString()));

        // Now that the cloud's version matches the offered one, a second check must show the
        // up-to-date text instead of an offer.
        tapFirmwareCheck(edit);
        CloudSession.await("the appliance up to date", () -> shows(edit.getString(R.string.already_update_sub_heading)));
    }

    /**
     * A tap on the firmware check's label, where a person sees it: the screen scrolls to it, and the
     * touch goes to the window at the label's centre (the label passes it to the row it is in).
     */
    private static void tapFirmwareCheck(EditApplianceActivity edit) {
        View row = edit.findViewById(R.id.checkForUpdateLayout);
        TextView label = edit.findViewById(R.id.checkFirmwareButton);
        assertEquals(edit.getString(R.string.edit_appliance_check_for_updates), label.getText().toString());
        ScrollView scroll = edit.findViewById(R.id.fragment_edit_appliance_scroll_view);
        int[] rowAt = new int[2];
        int[] scrollAt = new int[2];
        row.getLocationInWindow(rowAt);
        scroll.getLocationInWindow(scrollAt);
        // Scrolls by the row's distance below the scroll view's top, in window coordinates; for
        // example, a row at y 1400 and a scroll view at y 200 scroll by 1200.
        scroll.scrollBy(0, rowAt[1] - scrollAt[1]);
        // Idling lets the scroll and layout run before positions are read again.
        shadowOf(Looper.getMainLooper()).idle();
        // Fails early if the label is hidden or the row or label has no height, since a touch at
        // the centre would then land on nothing meant.
        assertTrue("the firmware check is shown", label.isShown() && row.getHeight() > 0 && label.getHeight() > 0);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        // The label's centre in window coordinates, the space in which the decor view's
        // dispatchTouchEvent takes its points.
        float x = at[0] + label.getWidth() / 2f;
        float y = at[1] + label.getHeight() / 2f;
        View window = edit.getWindow().getDecorView();
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap; sending them through the
        // decor view lets normal touch routing pick the view that gets it.
        window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * True when the newest dialog is showing and its text, as gathered by DetailCloud.shownText,
     * contains the given string.
     */
    private static boolean shows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && DetailCloud.shownText(dialog.getWindow().getDecorView()).contains(text);
    }

    @Test
    public void applianceIsRenamedThenRemovedAtTheCloud() {
        EditApplianceActivity edit = Robolectric.buildActivity(EditApplianceActivity.class,
                EditApplianceActivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId)).setup().get();
        EditText name = edit.findViewById(R.id.fragment_edit_appliance_appliance_name_edittext);
        name.setText("Laundry room washer");
        // Saving sends the rename; the cloud's appliance record is polled until its APPLIANCE_NAME
        // changes.
        edit.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        CloudSession.await("the new name at the cloud", () -> "Laundry room washer".equals(
                mSession.cloud.getAppliance(mApplianceId).get("APPLIANCE_NAME").getAsString()));

        edit = Robolectric.buildActivity(EditApplianceActivity.class,
                EditApplianceActivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId)).setup().get();
        // Reset so that the awaited dialog is the confirmation opened by the delete click below.
        ShadowDialog.reset();
        edit.findViewById(R.id.fragment_edit_appliance_delete_appliance_button).performClick();
        CloudSession.await("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        CloudSession.await("the appliance to go from the cloud ", () -> mSession.cloud.getAppliance(mApplianceId) == null);
        // The appliance must go from the app's store as well, the one CloudSession took from the
        // injected fragment.
        CloudSession.await("the appliance to go from the app", () -> mSession.store.getApplianceById(mApplianceId) == null);
    }
}
