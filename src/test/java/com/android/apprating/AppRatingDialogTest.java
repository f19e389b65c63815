/*
 * Robolectric test that configures the dialog through AppRatingDialog.with, shows it for one
 * screen and checks the message it displays. It then presses the negative button and expects the
 * dialog to close and the listener to see the show and then the cancel, in that order.
 */
package com.android.apprating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppRatingDialogTest {

    /**
     * Each callback appends a tag and the screen name, so one list comparison checks both which
     * events fired and their order.
     */
    private final List<String> calls = new ArrayList<>();

    private final RatingManager.RatingEventListener listener = new RatingManager.RatingEventListener() {
        @Override public void onRatingShowDialog(String screenName, String eventName) { calls.add("show " + screenName); }
        @Override public void onRateClicked(String screenName, String eventName) { calls.add("rate " + screenName); }
        @Override public void onCancelClicked(String screenName, String eventName) { calls.add("cancel " + screenName); }
        @Override public void onBackClicked(String screenName, String eventName) { calls.add("back " + screenName); }
        @Override public void onAlreadyTriggerEvent(String eventName) { calls.add("again " + eventName); }
    };

    @Test
    public void dialogShowsTheMessageFromItsLayoutAndReportsTheNegativeButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The message and listener are set before the dialog is shown, so the shown dialog carries
        // both.
        AppRatingDialog.with(activity).setMessage("Rate us?").setEventListener(listener);

        assertTrue(AppRatingDialog.showRatingDialog(activity, "dashboard"));

        // The latest dialog is the one just opened, and its views are found by the ids of the
        // rating layout.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView message = dialog.findViewById(R.id.txtMessage);
        assertEquals("Rate us?", message.getText().toString());
        assertEquals(0x7f090796, R.id.txtMessage);

        dialog.findViewById(R.id.btnNegative).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(List.of("show dashboard", "cancel dashboard"), calls);
    }
}
