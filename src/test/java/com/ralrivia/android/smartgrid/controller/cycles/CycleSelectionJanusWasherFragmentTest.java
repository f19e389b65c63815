/*
 * Each test builds a CycleCloud for one washer from an inline data model, opens
 * ComboCycleSelectionActivity for that appliance under Robolectric, and works the
 * CycleSelectionJanusWasherFragment's rows through CycleCloud's helpers. The first test ends by
 * reading attributes back from the cloud, and the second by reading the list in the dialog that a
 * row opens. The env field is shared only between a test and tearDown, which stops it afterwards.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing a washer cycle and its temperature and starting it sends the cycle to the washer: the
 * cloud stand-in then holds the cycle, the temperature and the start operation.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleSelectionJanusWasherFragmentTest {

    /**
     * The same name is the data model's _id and the model each test hands to CycleCloud.
     */
    private static final String MODEL = "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL_T1";

    /** The washer's data model as the cloud sends it: one kind of load with two cycles. */
    private static final String DDM = "{\"_id\":\"" + MODEL + "\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Online\",\"dataType\":\"boolean\"},"
            + "{\"M2MAttributeName\":\"Cavity_CycleStatusMachineState\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"MachineStateIdle\",\"7\":\"MachineStateRunningMainCycle\"}},"
            + "{\"M2MAttributeName\":\"WashCavity_CycleSetCycleSelect\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"WhatToWashEveryday\",\"2\":\"WashCycleNormal\",\"3\":\"WashCycleHeavyDuty\"}},"
            + "{\"M2MAttributeName\":\"WashCavity_CycleSetTemperature\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"Cold\",\"2\":\"Warm\",\"3\":\"Hot\"}},"
            + "{\"M2MAttributeName\":\"Cavity_OpSetOperations\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"OperationsSetOnDisplay\",\"2\":\"OperationsStart\"}}]},"
            + "\"personality\":{\"capability\":[{"
            + "\"WhatToWashHowToWashCycleSelection\":[{\"Default\":\"WhatToWashEveryday\",\"Enumeration\":[\"WashCycleNormal\",\"WashCycleHeavyDuty\"]}],"
            + "\"WashCavity_CycleSetCycleSelect\":[{"
            + "\"WashCycleNormal\":{\"WashCavity_CycleSetTemperature\":{\"Enumeration\":[\"Cold\",\"Warm\",\"Hot\"],\"Default\":\"Warm\"}},"
            + "\"WashCycleHeavyDuty\":{\"WashCavity_CycleSetTemperature\":{\"Enumeration\":[\"Warm\",\"Hot\"],\"Default\":\"Hot\"}}}]}]}}";

    /** The same washer, whose first cycle offers a presoak of none, 15 or 30 minutes. */
    private static final String DDM_PRESOAK = DDM.replace(
            "\"WashCycleNormal\":{", "\"WashCycleNormal\":{\"WashCavity_CycleSetPresoakTimed\":{\"List\":[\"0\",\"900\",\"1800\"],\"Default\":\"0\"},");

    /**
     * Set by each test before anything else. It stays null only if creating it fails, which is why
     * tearDown checks it.
     */
    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    @Test
    public void theChosenCycleWithItsTemperatureIsStartedOnTheWasher() throws Exception {
        env = new CycleCloud("WPR1WASHER", "Laundry", MODEL, CycleCloud.idleLaundryShadow(), DDM);

        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        // Only the fragment's own view is searched for the row container, not the whole activity.
        View screen = CycleCloud.fragment(activity, CycleSelectionJanusWasherFragment.class).getView();
        ViewGroup rows = screen.findViewById(R.id.fragment_cycle_selection_listcontainer);

        // The washer's first cycle is chosen; its temperature row offers Cold, Warm and Hot.
        CycleCloud.row(rows, "Temperature").performClick();
        // Index 2 of the offered Cold, Warm, Hot list is Hot, which the data model maps to enum
        // value 3, the value asserted below.
        CycleCloud.pick(2);

        CycleCloud.sendAndStart(screen);

        // The wait is on the start operation, value 2 or OperationsStart, not on the cycle. The
        // cycle and temperature are read right after, so they must have reached the cloud by the
        // time the start did.
        CycleCloud.await(() -> "2".equals(env.cloud.getAttribute(env.applianceId, "Cavity_OpSetOperations")));
        // Value 2 maps to WashCycleNormal, the first entry of the cycle enumeration and so the
        // cycle chosen when the screen opens.
        assertEquals("2", env.cloud.getAttribute(env.applianceId, "WashCavity_CycleSetCycleSelect"));
        assertEquals("3", env.cloud.getAttribute(env.applianceId, "WashCavity_CycleSetTemperature"));
    }

    @Test
    public void thePresoakListOffersEveryPresoakOfTheCycle() throws Exception {
        env = new CycleCloud("WPR1WASHER", "Laundry", MODEL, CycleCloud.idleLaundryShadow(), DDM_PRESOAK);

        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        View screen = CycleCloud.fragment(activity, CycleSelectionJanusWasherFragment.class).getView();
        ViewGroup rows = screen.findViewById(R.id.fragment_cycle_selection_listcontainer);

        // In DDM_PRESOAK only WashCycleNormal carries the presoak list, so this row rests on the
        // first cycle being the one chosen on opening.
        CycleCloud.row(rows, "Presoak").performClick();

        // The row's click opens a MaterialDialog, and its list adapter is read from the latest
        // dialog Robolectric recorded.
        ListAdapter shown = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        // There is one entry per value of the cycle's List: 0, 900 and 1800 seconds, that is none,
        // 15 and 30 minutes. So the third entry must read as the app's thirty-minute string.
        assertEquals(3, shown.getCount());
        assertEquals(activity.getString(R.string.thirty_minutes), String.valueOf(shown.getItem(2)));
    }
}
