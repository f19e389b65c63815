package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartwp.R;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The washer's history screen asks the cloud for the cycle history its data model's ruleset
 * describes and lists the cycles the cloud stand-in holds for the washer, newest first as sent.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryLaundryCycleActivityTest {

    private static final String MODEL = "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL_T1";

    /** The washer's data model: its cycles, and the ruleset naming the cycle history request. */
    private static final String DDM = "{\"_id\":\"" + MODEL + "\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"WashCavity_CycleSetCycleSelect\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"WhatToWashEveryday\",\"2\":\"WashCycleNormal\",\"3\":\"WashCycleHeavyDuty\"}}]},"
            + "\"personality\":{\"ruleSet\":[{\"CycleHistory\":{\"said\":\"\",\"groupBy\":\"cycle\","
            + "\"attributes\":\"WashCavity_CycleSetCycleSelect\",\"maxRows\":\"10\"}}],\"capability\":[{}]}}";

    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    @Test
    public void theCyclesTheCloudHoldsAreListed() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "1");
        env = new CycleCloud("WPR2WASHER", "Laundry", MODEL, shadow, DDM);
        JsonArray history = new JsonArray();
        history.add(run("2026-12-15T08:00:00Z", "3"));
        history.add(run("2026-12-14T08:00:00Z", "2"));
        env.cloud.putRecord("CycleHistory", env.said, history);

        HistoryLaundryCycleActivity activity = Robolectric.buildActivity(HistoryLaundryCycleActivity.class,
                HistoryLaundryCycleActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        ListView list = activity.findViewById(R.id.fragment_history_tab_listview);
        CycleCloud.await(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getCount());
        assertTrue(name(list, 0).contains("HeavyDuty"));
        assertTrue(name(list, 1).contains("Normal"));
    }

    /** A history record as the cloud sends it: when the cycle ran and what it was set to. */
    private static JsonObject run(String time, String cycle) {
        JsonObject attributes = new JsonObject();
        attributes.addProperty("WashCavity_CycleSetCycleSelect", cycle);
        JsonObject entity = new JsonObject();
        entity.add("attributes", attributes);
        JsonObject record = new JsonObject();
        record.addProperty("timeStamp", time);
        record.add("entity", entity);
        return record;
    }

    private static String name(ListView list, int position) {
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.list_item_history_name)).getText().toString();
    }
}
