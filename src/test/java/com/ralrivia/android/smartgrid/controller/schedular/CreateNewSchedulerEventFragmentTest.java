package com.ralrivia.android.smartgrid.controller.schedular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.cycles.CycleCloud;
import com.ralrivia.android.smartwp.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * A scheduler event of an air conditioner is created with the appliance's current mode and
 * temperature, then opened from the appliance's timer list, given another mode and saved, then
 * deleted: each step reaches the cloud stand-in, which holds the timer as the command it will send.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateNewSchedulerEventFragmentTest {

    private static final String DDM = "{\"_id\":\"DDM_MX_AIRCONDITIONER_AIRCONNECT_V1\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Cavity_OpStatusMode\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"AcModeCooling\",\"2\":\"AcModeAir\",\"3\":\"AcModeHeating\"}},"
            + "{\"M2MAttributeName\":\"Cavity_OpSetMode\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"AcModeCooling\",\"2\":\"AcModeAir\",\"3\":\"AcModeHeating\"}},"
            + "{\"M2MAttributeName\":\"Sys_OpSetTargetTemp\",\"dataType\":\"int\"}]},"
            + "\"personality\":{\"capability\":[{}]}}";

    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    @Test
    public void anEventIsCreatedChangedAndDeleted() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        shadow.put("Cavity_OpStatusMode", "1");
        shadow.put("Sys_OpSetTargetTemp", "240");
        env = new CycleCloud("WPR1AIRCON", "AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1", shadow, DDM);

        // Create: the new event starts with the appliance's mode and temperature.
        CreateModifyEventActivity create = Robolectric.buildActivity(CreateModifyEventActivity.class,
                CreateModifyEventActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId, false)).setup().get();
        save(create);
        CycleCloud.await(() -> timers().size() == 1);
        JsonObject timer = timers().values().iterator().next().getAsJsonObject();
        assertEquals("1", command(timer).get("Cavity_OpSetMode").getAsString());
        assertEquals("240", command(timer).get("Sys_OpSetTargetTemp").getAsString());

        // Change: the appliance's timers are loaded as the scheduler list does, and the event is
        // opened from there in modify mode; the user picks heating.
        env.store.getAllTimersOfAnAppliance(env.said);
        CycleCloud.await(() -> env.store.getmListOfAllTimers() != null && env.store.getmListOfAllTimers().size() == 1);
        EventDetails details = new EventDetails();
        details.setEvent_id(env.store.getmListOfAllTimers().get(0).get_id());
        CreateModifyEventActivity modify = Robolectric.buildActivity(CreateModifyEventActivity.class,
                CreateModifyEventActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId, details, true,
                        env.store.getmListOfAllTimers().get(0))).setup().get();
        // Tapping the mode row's value calls the screen's mode handler, which offers the modes.
        ((CreateNewSchedulerEventFragment) modify.getSupportFragmentManager().getFragments().get(0)).onModeChange(null);
        MaterialDialog modes = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = modes.getListView();
        int heating = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("AcModeHeating".equals(String.valueOf(list.getAdapter().getItem(i)))) {
                heating = i;
            }
        }
        assertTrue("heating is offered", heating >= 0);
        list.performItemClick(list.getAdapter().getView(heating, null, list), heating, heating);
        save(modify);
        CycleCloud.await(() -> "3".equals(command(timers().values().iterator().next().getAsJsonObject()).get("Cavity_OpSetMode").getAsString()));
        assertEquals(1, timers().size());

        // Delete, confirmed in the dialog.
        modify.findViewById(R.id.fragment_delete_event_button).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_all).performClick();
        CycleCloud.await(() -> timers().isEmpty());
    }

    private Map<String, JsonElement> timers() {
        return env.cloud.getRecords("Timers");
    }

    /** The attributes the stand-in will send to the appliance when the timer fires. */
    private static JsonObject command(JsonObject timer) {
        return timer.getAsJsonObject("payload").getAsJsonObject("requestBody").getAsJsonObject("body");
    }

    /** Presses Save in the action bar. */
    private static void save(CreateModifyEventActivity activity) {
        View bar = activity.getSupportActionBar().getCustomView();
        bar.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
    }
}
