/*
 * Checks an air conditioner's detail screen when a power command fails. The unit starts with
 * Sys_OpSetPowerOn at 0, and the power switch is found as the row titled with the power string.
 * The cloud is made unreachable and a CommandFailures subscriber is registered before the press.
 * The switch turns on at once; after one failure event and a second of main-looper time, it must
 * show the unit off again.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An air conditioner that is off, turned on from its detail while the cloud cannot be reached: the
 * command fails, and the power switch shows the unit off again.
 */
@RunWith(RobolectricTestRunner.class)
public class AirConditionerDetailFragmentTest {

    private DetailCloud mCloud;
    /**
     * Counts failure events. It is registered only after the cloud goes unreachable, so it sees
     * this press's failure alone.
     */
    private final DetailCloud.CommandFailures mFailures = new DetailCloud.CommandFailures();

    @Before
    public void setUp() throws Exception {
        mCloud = new DetailCloud();
    }

    @After
    public void tearDown() throws Exception {
        // Unregistered before the cloud stops, so this instance hears no events from later tests.
        EventBusHelper.unregisterSubscriber(mFailures);
        mCloud.stop();
    }

    @Test
    public void aPowerCommandThatFailsLeavesTheSwitchOff() throws Exception {
        int id = mCloud.addAppliance("AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1", "Bedroom AC", "WPR1AIRCON",
                "Online", "1", "Sys_OpSetPowerOn", "0", "Cavity_OpStatusMode", "1");
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        SwitchCompat power = null;
        for (View row : DetailCloud.rows(detail)) {
            if (row instanceof ApplianceControlSwitchListItem && detail.getString(R.string.power)
                    .contentEquals(((ApplianceControlSwitchListItem) row).getTextViewTitle().getText())) {
                power = DetailCloud.find(row, SwitchCompat.class);
            }
        }
        assertFalse(power.isChecked());

        // The cloud cannot be reached while the user turns the unit on.
        DetailCloud.pointAtAStoppedCloud();
        EventBusHelper.registerSubscriber(mFailures);
        power.performClick();
        // The switch shows the new state as soon as it is pressed, before the cloud answers.
        assertTrue(power.isChecked());
        DetailCloud.waitFor("the failed command", () -> mFailures.count == 1);
        // Runs the main-thread work due within one second, giving the detail time to react to the
        // failure before the last check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertFalse("the switch shows the unit on", power.isChecked());
    }
}
