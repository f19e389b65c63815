/*
 * The test sets up a refrigerator in DetailCloud with max cool and max ice both off and opens its
 * detail. It presses the party mode switch, then waits for the cloud to hold both attributes at
 * "1". After pullToRefresh it waits for the switch to show checked. switchOf finds a switch by the
 * title text of its row.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import com.ralrivia.android.smartgrid.view.listitem.ApplianceControlSwitchListItem;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Party mode turned on from a refrigerator's detail reaches the cloud as max cool and max ice, and
 * the refreshed detail shows party mode on.
 */
@RunWith(RobolectricTestRunner.class)
public class RefrigeratorDetailFragmentTest {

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
    public void partyModeSwitchTurnsOnMaxCoolAndMaxIce() throws Exception {
        // A 3X refrigerator whose model number ends in Z01 (DetailCloud gives "M-" + SAID).
        int id = mCloud.addAppliance("Refrigerator", "DDM_Refrigerator_WHR_3X", "Kitchen fridge", "WPR1Z01",
                "Online", "1", "Sys_DisplaySetTempUnits", "DegreesF", "Sys_OpStatusCoolingOn", "1",
                "Sys_OpSetMaxCool", "0", "Sys_OpSetMaxIce", "0");
        // Signing in and loading must come before open, which expects the appliance already known
        // to the app.
        mCloud.signInAndLoad();
        ApplianceDetailActivity detail = mCloud.open(id);
        // The label comes from the app's string resource, so the match follows the text the row
        // actually shows.
        String partyMode = RuntimeEnvironment.getApplication().getString(R.string.party_mode);
        // Unchecked at the start because Sys_OpSetMaxCool and Sys_OpSetMaxIce are both "0".
        assertFalse(switchOf(detail, partyMode).isChecked());

        switchOf(detail, partyMode).performClick();
        // Both attributes must read "1" in the same check, so a cloud holding only one of them
        // keeps the wait going.
        DetailCloud.waitFor("party mode command", () -> "1".equals(mCloud.cloud.getAttribute(id, "Sys_OpSetMaxCool"))
                && "1".equals(mCloud.cloud.getAttribute(id, "Sys_OpSetMaxIce")));
        DetailCloud.pullToRefresh(detail);
        DetailCloud.waitFor("party mode shown on", () -> switchOf(detail, partyMode).isChecked());
    }

    /**
     * Returns the switch of the first row whose title contains label. When none matches, it fails
     * and lists the detail's text.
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
}
