/*
 * Checks that picking a run from the dryer's cycle history sends that run's cycle together with
 * its steam and static guard settings. The test puts one run into the cloud's CycleHistory record
 * for the dryer, opens the combo cycle screen and adds the history fragment to it directly. It
 * waits for the list to hold that one row, selects it, presses Send and then the dialog's send
 * button. Finally it waits for the cloud to store the cycle and checks that the two option
 * attributes match the run.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A cycle picked from the history list is sent to the dryer with the options it ran with. No tab
 * shows this list today, so the test puts it on the dryer's cycle screen itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ComboHistoryFragmentTest {

    /**
     * Serves as the data model's id and as the model key that CycleCloud gives the appliance
     * record, so the two match.
     */
    private static final String MODEL = "DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL_T1";

    /** The dryer's data model: its cycles, and the ruleset naming the cycle history request. */
    private static final String DDM = "{\"_id\":\"" + MODEL + "\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Online\",\"dataType\":\"boolean\"},"
            + "{\"M2MAttributeName\":\"Cavity_CycleStatusMachineState\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"MachineStateIdle\"}},"
            + "{\"M2MAttributeName\":\"DryCavity_CycleSetCycleSelect\",\"dataType\":\"enum\",\"EnumValues\":{\"2\":\"DryCycleNormal\"}}]},"
            + "\"personality\":{\"ruleSet\":[{\"CycleHistory\":{\"said\":\"\",\"groupBy\":\"cycle\","
            + "\"attributes\":\"DryCavity_CycleSetCycleSelect\",\"maxRows\":\"10\"}}],\"capability\":[{}]}}";

    /**
     * Null until the constructor succeeds; teardown stops it only if it was built.
     */
    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    @Test
    public void aCycleFromHistoryIsSentWithItsSteamAndStaticGuard() throws Exception {
        // The idle laundry shadow gives an online, idle dryer with remote control enabled.
        env = new CycleCloud("WPR3DRYER", "Dryer", MODEL, CycleCloud.idleLaundryShadow(), DDM);
        // The dryer last ran Normal with steam on and static guard off.
        JsonObject attributes = new JsonObject();
        attributes.addProperty("DryCavity_CycleSetCycleSelect", "2");
        // Steam "1" and static guard "0" differ from each other, so the checks at the end show
        // each value was taken from the run and not from a default.
        attributes.addProperty("Cavity_CycleSetSteamEnable", "1");
        attributes.addProperty("DryCavity_CycleSetStaticGuardEnable", "0");
        JsonObject entity = new JsonObject();
        entity.add("attributes", attributes);
        JsonObject run = new JsonObject();
        run.addProperty("timeStamp", "2026-12-15T08:00:00Z");
        run.add("entity", entity);
        JsonArray history = new JsonArray();
        history.add(run);
        // The history is stored under the dryer's said; the array holds a single run, so the list
        // should show one row.
        env.cloud.putRecord("CycleHistory", env.said, history);

        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        ComboHistoryFragment fragment = ComboHistoryFragment.newInstance(env.appliance(), env.applianceId, 0);
        // commitNow attaches the fragment at once, so its view exists on the next line.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        ListView list = fragment.getView().findViewById(R.id.fragment_history_tab_listview);
        // The list fills after the cloud answers, so the test polls until the adapter holds
        // exactly the one row.
        CycleCloud.await(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);

        list.getAdapter().getView(0, null, list).findViewById(R.id.radioButton).performClick();
        fragment.getView().findViewById(R.id.send_button).performClick();
        // The dialog that Send opens has its own send button; the cycle is only sent once that
        // button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_btn).performClick();

        // Waits for the cycle value, then reads the two options; these checks assume the options
        // are stored by the time the cycle is.
        CycleCloud.await(() -> "2".equals(env.cloud.getAttribute(env.applianceId, "DryCavity_CycleSetCycleSelect")));
        assertEquals("1", env.cloud.getAttribute(env.applianceId, "Cavity_CycleSetSteamEnable"));
        assertEquals("0", env.cloud.getAttribute(env.applianceId, "DryCavity_CycleSetStaticGuardEnable"));
    }
}
