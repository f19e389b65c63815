/*
 * Each test sets up an oven in DetailCloud with chosen attribute values, signs in, opens the
 * oven's detail or one of the screens it leads to, and presses a switch or button. It then waits
 * until the cloud's stored attribute or its log of calls shows the command. Where the detail is
 * refreshed afterwards, it also waits until the switch shows the new state. switchOf and
 * lightSwitch find a row's switch by matching its title text.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.ralrivia.android.smartgrid.controller.detail.feedback.RequestFeedbackDialog;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ManualLockModeActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.SabathModeAlarmActivity;
import com.ralrivia.android.smartgrid.controller.detail.globalFunctions.ToolsItemDetailsActivity;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartgrid.view.listitem.KitchenTimerRunningView;
import com.ralrivia.android.smartwp.R;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A remote control sent from an oven's detail (the light, the control lock) reaches the cloud, and
 * the detail shows the new state once it is refreshed.
 */
@RunWith(RobolectricTestRunner.class)
public class OvenDetailFragmentTest {

    /**
     * Each test gets its own DetailCloud, created in setUp and stopped in tearDown.
     */
    private DetailCloud mCloud;

    @Before
    public void setUp() throws Exception {
        mCloud = new DetailCloud();
    }

    @After
    public void tearDown() throws Exception {
        mCloud.stop();
    }

    @Test
    public void ovenLightSwitchTurnsTheLightOn() throws Exception {
        // The trailing arguments read as attribute name and value pairs. The light starts at "0",
        // which the first assertion expects to show as an unchecked switch.
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1OVEN",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle", "OvenUpperCavity_DisplaySetLightOn", "0");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        SwitchCompat light = lightSwitch(detail);
        assertFalse(light.isChecked());

        light.performClick();
        // The click only sends the command. The test first waits for the cloud to hold "1", and
        // only after pullToRefresh does it expect the switch to show on.
        DetailCloud.waitFor("light command", () -> "1".equals(mCloud.cloud.getAttribute(id, "OvenUpperCavity_DisplaySetLightOn")));
        DetailCloud.pullToRefresh(detail);
        // The switch is looked up again on each check rather than reusing light, so the check
        // follows whatever row the refreshed list holds.
        DetailCloud.waitFor("light shown on", () -> lightSwitch(detail).isChecked());
    }

    @Test
    public void ovenLightSwitchTurnsTheLightOffAgainBeforeARefresh() throws Exception {
        // Each test registers its oven under its own SAID.
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1LAMP",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle", "OvenUpperCavity_DisplaySetLightOn", "0");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        SwitchCompat light = lightSwitch(detail);

        light.performClick();
        DetailCloud.waitFor("light on", () -> "1".equals(mCloud.cloud.getAttribute(id, "OvenUpperCavity_DisplaySetLightOn")));
        // A second press on the same switch, before the detail is refreshed, turns the light off.
        light.performClick();
        // Both presses go to the same SwitchCompat instance, so the cloud value goes "0" to "1" to
        // "0" with no refresh in between.
        DetailCloud.waitFor("light off", () -> "0".equals(mCloud.cloud.getAttribute(id, "OvenUpperCavity_DisplaySetLightOn")));
    }

    @Test
    public void controlLockSwitchLocksTheOven() throws Exception {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1LOCK",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle", "OvenUpperCavity_DisplaySetLightOn", "0",
                "Sys_OperationSetControlLock", "0");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        assertFalse(switchOf(detail, "ControlLock").isChecked());
        // Before the lock is set, the light switch can still be used; the end of the test checks
        // the opposite.
        assertTrue(lightSwitch(detail).isEnabled());

        switchOf(detail, "ControlLock").performClick();
        DetailCloud.waitFor("lock command", () -> "1".equals(mCloud.cloud.getAttribute(id, "Sys_OperationSetControlLock")));
        DetailCloud.pullToRefresh(detail);
        DetailCloud.waitFor("lock shown on", () -> switchOf(detail, "ControlLock").isChecked());
        // A locked oven's light can no longer be changed from the detail.
        assertFalse(lightSwitch(detail).isEnabled());
    }

    @Test
    public void controlLockScreenShowsAnUnlockedOvenUnlockedAndItsSwitchLocksIt() {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1CLCK",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle", "Sys_OperationSetControlLock", "0");
        mCloud.signInAndLoad();
        // No detail lists the row that opens this screen; it is opened with the intent that row's press builds.
        ActivityController<ControlLockActivity> screen = Robolectric.buildActivity(ControlLockActivity.class, ControlLockActivity.newIntent(
                RuntimeEnvironment.getApplication(), id, ControlLockFragment.ApplianceModeType.MODE_TYPE_CONTROL_LOCK)).setup();
        // The switch starts unchecked because Sys_OperationSetControlLock is "0".
        SwitchCompat lock = screen.get().findViewById(R.id.list_item_control_lock_mode_switch);
        assertFalse(lock.isChecked());

        lock.performClick();
        // The screen sends the switch's state as it is, true for locked.
        DetailCloud.waitFor("lock command", () -> "true".equals(mCloud.cloud.getAttribute(id, "Sys_OperationSetControlLock")));
        // Closing the controller takes the activity through its remaining lifecycle steps before
        // tearDown stops the cloud.
        screen.close();
    }

    @Test
    public void manualLockModeScreenClosesOnCancelAndOnSave() throws Exception {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1MLCK",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle", "Sys_OperationSetControlLock", "0");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        // The control lock's info button opens its details, whose Manual switch opens the lock mode screen.
        for (View row : DetailCloud.rows(detail)) {
            // The info button of every row whose title contains "ControlLock" is pressed. The next
            // started activity is then taken to be the details screen.
            if (row instanceof ApplianceControlSwitchListItem
                    && ((ApplianceControlSwitchListItem) row).getTextViewTitle().getText().toString().contains("ControlLock")) {
                ((ApplianceControlSwitchListItem) row).getInfoButton().performClick();
            }
        }
        // The details screen is built from the intent the detail tried to start.
        ToolsItemDetailsActivity tools = Robolectric.buildActivity(ToolsItemDetailsActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        tools.findViewById(R.id.lock_mode_manual_alarm_switch).performClick();
        // This intent is read once and reused for both passes below.
        Intent lockMode = shadowOf(tools).getNextStartedActivity();

        // The first pass presses the negative (cancel) action and the second the positive (save)
        // action. Each pass gets a fresh screen built from the same intent, and each must finish.
        for (int button : new int[] {R.id.view_custom_action_bar_negative_text_view, R.id.view_custom_action_bar_positive_text_view}) {
            ManualLockModeActivity screen = Robolectric.buildActivity(ManualLockModeActivity.class, lockMode).setup().get();
            DetailCloud.press(screen.findViewById(button));
            assertTrue(screen.isFinishing());
        }
    }

    @Test
    public void runningKitchenTimerRowShowsTheTimeLeft() {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1KTMR",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle", "KitchenTimer01_StatusState", "Running",
                "KitchenTimer01_StatusTimeRemaining", "125");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        // Collects the text of every KitchenTimerRunningView row. 125 seconds is 2 × 60 + 5, so
        // the text must contain "02 : 05".
        String shown = "";
        for (View row : DetailCloud.rows(detail)) {
            shown += row instanceof KitchenTimerRunningView ? DetailCloud.shownText(row) : "";
        }
        // 125 seconds left
        assertTrue(shown, shown.contains("02 : 05"));
    }

    @Test
    public void sabbathModeSwitchedOffIsSentOnSave() {
        // Sabbath mode starts enabled, auto mode off and remote control on.
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1SBTH",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle", "Appliance_RemoteControlEnabled", "1",
                "OperationSetSabbathModeEnabled", "1", "OperationSetSabbathAutoEnabled", "0");
        mCloud.signInAndLoad();
        // The Sabbath screen is opened directly with its own intent, not through the detail.
        SabathModeAlarmActivity sabbath = Robolectric.buildActivity(SabathModeAlarmActivity.class,
                SabathModeAlarmActivity.newIntent(RuntimeEnvironment.getApplication(), id)).setup().get();
        SwitchCompat on = sabbath.findViewById(R.id.sabbath_mode_enable_switch);
        // The switch starts checked because OperationSetSabbathModeEnabled is "1".
        assertTrue(on.isChecked());

        on.performClick();
        DetailCloud.press(sabbath.findViewById(R.id.view_custom_action_bar_positive_text_view));
        // Only the logged call name is checked, not the values sent.
        DetailCloud.waitFor("the oven's Sabbath mode sent", () -> mCloud.cloud.getCalls().contains("setApplianceEntities"));
    }

    @Test
    public void closedFeedbackDialogNoLongerTakesTheAppsEvents() {
        // Feedback on, together with a feedback request, makes the detail show a
        // RequestFeedbackDialog under the tag "feedback_request".
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1FDBK", "Online", "1",
                "OvenUpperCavity_OpStatusState", "Idle", "OvenUpperCavity_OpSetOperations", "Cancel",
                "OvenUpperCavity_CycleFeedbackSetFeedbackOn", "1", "OvenUpperCavity_CycleFeedbackSetRequest", "requestforall");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        RequestFeedbackDialog feedback = (RequestFeedbackDialog) detail.getSupportFragmentManager().findFragmentByTag("feedback_request");
        // While the dialog is shown it is registered on the default EventBus.
        assertTrue(EventBus.getDefault().isRegistered(feedback));
        DetailCloud.press(feedback.getView().findViewById(R.id.cancel_icon));

        // Pressing the cancel icon must both remove the fragment and unregister it from the bus.
        assertFalse(feedback.isAdded());
        assertFalse(EventBus.getDefault().isRegistered(feedback));
    }

    /**
     * Returns the switch of the first row whose title contains label as a substring, so the
     * earliest match wins. When no row matches, it fails with the detail's listed text to show
     * what was there.
     */
    private static SwitchCompat switchOf(ApplianceDetailActivity detail, String label) {
        for (View row : DetailCloud.rows(detail)) {
            if (row instanceof ApplianceControlSwitchListItem
                    && ((ApplianceControlSwitchListItem) row).getTextViewTitle().getText().toString().contains(label)) {
                return DetailCloud.find(row, SwitchCompat.class);
            }
        }
        throw new AssertionError("no " + label + " switch in " + DetailCloud.listedText(detail));
    }

    /**
     * Same search as switchOf, with the label fixed to "DisplaySetLightOn".
     */
    private static SwitchCompat lightSwitch(ApplianceDetailActivity detail) {
        for (View row : DetailCloud.rows(detail)) {
            if (row instanceof ApplianceControlSwitchListItem
                    && ((ApplianceControlSwitchListItem) row).getTextViewTitle().getText().toString().contains("DisplaySetLightOn")) {
                return DetailCloud.find(row, SwitchCompat.class);
            }
        }
        throw new AssertionError("no oven light switch in " + DetailCloud.listedText(detail));
    }
}
