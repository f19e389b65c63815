package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * A microwave's mode screen, opened from its detail: a cycle saved as a favourite after the
 * microwave went offline leaves the screen free, and the screen rebuilt in a new process shows the
 * microwave again, or the dashboard while the appliances are not loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectModesActivityTest {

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
    public void favouriteSavedWhileOfflineLeavesTheScreenFree() throws Exception {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_MHC96_T1", "Kitchen microwave", "WPR1MWO",
                "Online", "1", "Mwo_ModeStatusIdle", "1", "Mwo_ModeSetReheat", "0");
        // Its data model names Reheat a microwave mode.
        JsonObject ddm = (JsonObject) mCloud.cloud.getRecords("DDM").get("WPR1MWO");
        for (JsonElement attribute : ddm.getAsJsonObject("dataModel").getAsJsonArray("attributes")) {
            attribute.getAsJsonObject().addProperty("Instance", attribute.getAsJsonObject().get("M2MAttributeName").getAsString());
        }
        mCloud.signInAndLoad();

        // The idle microwave's detail: its "Select mode" row opens the mode screen.
        SelectModesActivity modes = Robolectric.buildActivity(SelectModesActivity.class,
                selectModeOf(mCloud.open(id))).setup().get();
        DetailCloud.waitFor("cooking mode tab", () -> modes.findViewById(R.id.save_as_favorite_button) != null);

        // The microwave goes offline, and its shadow tells the app so.
        mCloud.cloud.reportAttribute(id, "Online", "0");
        mCloud.store.getDeviceShadow("WPR1MWO");
        DetailCloud.waitFor("offline", () -> !mCloud.store.getApplianceById(id).isOnline());

        ShadowDialog.reset();
        modes.findViewById(R.id.save_as_favorite_button).performClick();
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dialog_cycle_name_edit_text)).setText("Soup");
        name.getActionButton(DialogAction.POSITIVE).performClick();
        DetailCloud.waitFor("the save", () -> true);
        assertNull("the progress dialog stays up", modes.getProgressDialog());
    }

    @Test
    public void aModeScreenRebuiltInANewProcessFindsItsMicrowave() throws Exception {
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_MHC96_T1", "Kitchen microwave", "WPR1MWO",
                "Online", "1", "Mwo_ModeStatusIdle", "1");
        mCloud.signInAndLoad();
        Intent opened = selectModeOf(mCloud.open(id));
        ActivityController<SelectModesActivity> first = Robolectric.buildActivity(SelectModesActivity.class, opened).setup();
        Bundle saved = new Bundle();
        first.saveInstanceState(saved).pause().stop().destroy();

        // In a new process the system rebuilds the screen from its intent and saved state.
        newProcess();
        SelectModesActivity modes = Robolectric.buildActivity(SelectModesActivity.class, opened).setup(saved).get();
        assertEquals(modes.getString(R.string.set_microwave), modes.getSupportActionBar().getTitle().toString());
        DetailCloud.waitFor("cooking mode tab", () -> modes.findViewById(R.id.save_as_favorite_button) != null);

        // Before the appliances are loaded again, the screen gives way to the dashboard.
        newProcess();
        modes.mApplianceManager.clearAppliances();
        SelectModesActivity empty = Robolectric.buildActivity(SelectModesActivity.class, opened).create(saved).get();
        assertTrue(empty.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    /** Presses the "Select mode" row of the microwave's detail: the mode screen it opens. */
    private static Intent selectModeOf(ApplianceDetailActivity detail) {
        for (View row : DetailCloud.rows(detail)) {
            if (row instanceof ApplianceDetailListItem && detail.getString(R.string.select_mode_micorwave)
                    .contentEquals(((ApplianceDetailListItem) row).getTextView().getText())) {
                row.performClick();
            }
        }
        return shadowOf(detail).getNextStartedActivity();
    }

    /** A new process starts without the screen's static fields. */
    private static void newProcess() throws ReflectiveOperationException {
        for (String name : new String[]{"mAppliance", "mApplianceId"}) {
            Field field = SelectModesActivity.class.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, name.equals("mAppliance") ? null : 0);
        }
    }
}
