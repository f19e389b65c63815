/*
 * Robolectric test of the grid programme's discontinue flow, run end to end against a cloud
 * started by CloudSession. Setup flags the member as enrolled at the cloud before sign-in, so the
 * loaded settings list the programme. The test clicks that row, opens the screen the click starts,
 * and confirms its dialog. It then waits until the cloud flag, the screen's finish and the local
 * member all agree.
 */
package com.ralrivia.android.smartgrid.controller.nationalGrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.controller.settings.SettingsActivity;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A member enrolled in the grid programme (at the cloud) finds it in the settings, and
 * discontinuing it there takes the member off the programme at the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class DiscountinueNationalGridFragmentsTest {

    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        // Set before signInAndLoad so the member loaded at sign-in already carries the flag.
        mSession.cloud.setMemberProperty(CloudSession.EMAIL, "National_Grid_Enrolled", true);
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void joinedProgrammeIsListedInSettingsAndDiscontinuedAtTheCloud() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        ListView list = settings.findViewById(R.id.fragment_settings_listview);
        int position = -1;
        // Scans the adapter for the item whose string form is NATIONAL_GRID; with no break, a
        // later match replaces an earlier one, and -1 remains when none matches.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("NATIONAL_GRID".equals(String.valueOf(list.getAdapter().getItem(i)))) {
                position = i;
            }
        }
        assertTrue("the grid programme is listed", position >= 0);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(DiscountinueNationalGrid.class.getName(), next.getComponent().getClassName());

        DiscountinueNationalGrid grid = Robolectric.buildActivity(DiscountinueNationalGrid.class, next).setup().get();
        // Cleared so that the latest dialog after the click can only be one the click opened.
        ShadowDialog.reset();
        grid.findViewById(R.id.discontinueBtn).performClick();
        CloudSession.await("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        confirm.getActionButton(DialogAction.POSITIVE).performClick();

        // Polls the cloud's record of the member until the enrolled flag reads false.
        CloudSession.await("the programme to end at the cloud", () -> !mSession.cloud.getMember(CloudSession.EMAIL)
                .get("National_Grid_Enrolled").getAsBoolean());
        CloudSession.await("the screen to close", grid::isFinishing);
        // The store's primary member must agree with the cloud.
        assertFalse(mSession.store.getPrimaryMember().isNational_Grid_Enrolled());
    }
}
