/*
 * Drives the Janus dryer's screen inside ComboCycleSelectionActivity against a CycleCloud
 * environment. The first test picks a dry cycle and its temperature from dialogs. Once the start
 * operation arrives, it checks the cycle and temperature attributes in the cloud. The second adds
 * a washer to the same account, whose hand-off marks Towels as not compatible after its wash, and
 * stores the worry-free tip file whose Id the hand-off names. It then loads the appliances, the
 * dryer's shadow, both data models and the tips in that order, and turns laundry tips on for the
 * dryer. Picking Towels then shows that tip in the banner.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralrivia.android.smartgrid.util.WCloudUtils;

import com.ralrivia.android.smartwp.R;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Choosing how to dry and the temperature on the dryer's screen and starting it sends the cycle to
 * the dryer: the cloud stand-in then holds the cycle, the temperature and the start operation.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleSelectionJanusDryerFragmentTest {

    /**
     * Used both as the data model's _id and as the model passed to each CycleCloud.
     */
    private static final String MODEL = "DDM_LAUNDRY_JANUS_DRYER_INDIGO_WHIRLPOOL_T1";

    /** One cycle of the dryer's data model: its temperatures, dryness levels and wrinkle shield. */
    private static String cycle(String name, String temperatures, String defaultTemperature) {
        return "{\"" + name + "\":{\"DryCavity_CycleSetTemperature\":{\"Enumeration\":[" + temperatures + "],\"Default\":\"" + defaultTemperature + "\"},"
                + "\"DryCavity_CycleSetDryness\":{\"Enumeration\":[\"Less\",\"Normal\",\"More\"],\"Default\":\"Normal\"},"
                + "\"DryCavity_CycleSetWrinkleShield\":{\"Enumeration\":[\"Off\",\"On\"],\"Default\":\"Off\"}}}";
    }

    /** The dryer's data model as the cloud sends it: one kind of load dried in one of two ways. */
    private static final String DDM = "{\"_id\":\"" + MODEL + "\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Online\",\"dataType\":\"boolean\"},"
            + "{\"M2MAttributeName\":\"Cavity_CycleStatusMachineState\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"MachineStateIdle\",\"7\":\"MachineStateRunningMainCycle\"}},"
            + "{\"M2MAttributeName\":\"DryCavity_CycleSetCycleSelect\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"WhatToDryEveryday\",\"2\":\"DryCycleNormal\",\"3\":\"DryCycleTowels\"}},"
            + "{\"M2MAttributeName\":\"DryCavity_CycleSetTemperature\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"Low\",\"2\":\"Medium\",\"3\":\"High\"}},"
            + "{\"M2MAttributeName\":\"DryCavity_CycleSetDryness\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"Less\",\"2\":\"Normal\",\"3\":\"More\"}},"
            + "{\"M2MAttributeName\":\"DryCavity_CycleSetWrinkleShield\",\"dataType\":\"enum\",\"EnumValues\":{\"0\":\"Off\",\"1\":\"On\"}},"
            + "{\"M2MAttributeName\":\"Cavity_OpSetOperations\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"OperationsSetOnDisplay\",\"2\":\"OperationsStart\"}}]},"
            + "\"personality\":{\"capability\":[{"
            + "\"WhatToDryHowToDryCycleSelection\":{\"Everyday\":{\"Default\":\"WhatToDryEveryday\","
            + "\"DryCavity_CycleSetCycleSelect\":{\"Enumeration\":[\"DryCycleNormal\",\"DryCycleTowels\"]}}},"
            + "\"DryCavity_CycleSetCycleSelect\":[" + cycle("DryCycleNormal", "\"Low\",\"Medium\",\"High\"", "Medium") + ","
            + cycle("DryCycleTowels", "\"Medium\",\"High\"", "High") + "]}]}}";

    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    @Test
    public void theChosenCycleWithItsTemperatureIsStartedOnTheDryer() throws Exception {
        // The dryer is built with the idle laundry shadow and the unchanged data model.
        env = new CycleCloud("WPR1DRYER", "Laundry", MODEL, CycleCloud.idleLaundryShadow(), DDM);

        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        // The dryer fragment is found inside the combo activity, and its rows container holds the
        // What To Dry, How To Dry and Temperature rows.
        View screen = CycleCloud.fragment(activity, CycleSelectionJanusDryerFragment.class).getView();
        ViewGroup rows = screen.findViewById(R.id.fragment_cycle_selection_listcontainer);

        // Everyday loads are dried Normal or Towels: the user picks Towels, then its Medium heat.
        assertEquals("WhatToDryEveryday", CycleCloud.row(rows, "What To Dry").getSetting().getSelected());
        // pick(1) in How To Dry is DryCycleTowels, which EnumValues maps to "3".
        CycleCloud.row(rows, "How To Dry").performClick();
        CycleCloud.pick(1);
        // Towels offers Medium and High, so pick(0) is Medium, "2" in the temperature enum. On
        // DryCycleNormal the same pick would have been Low.
        CycleCloud.row(rows, "Temperature").performClick();
        CycleCloud.pick(0);

        CycleCloud.sendAndStart(screen);

        // "2" is OperationsStart, and the cycle and temperature are read only after it appears.
        CycleCloud.await(() -> "2".equals(env.cloud.getAttribute(env.applianceId, "Cavity_OpSetOperations")));
        assertEquals("3", env.cloud.getAttribute(env.applianceId, "DryCavity_CycleSetCycleSelect"));
        assertEquals("2", env.cloud.getAttribute(env.applianceId, "DryCavity_CycleSetTemperature"));
    }

    /**
     * The washer's data model id, also passed as the model when the tip file is fetched.
     */
    private static final String WASHER = "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL_T1";
    /**
     * Content path of the tip file, used both to store it in the cloud and to fetch it through the
     * store.
     */
    private static final String WORRY_FREE = "NAR/LAUNDRY/TIPS/WHIRLPOOL/WorryFreeAlert/";

    @Test
    public void anIncompatibleDryCycleAfterTheWasherShowsTheWorryFreeTipOfTheCloud() throws Exception {
        // This shadow carries only Online, unlike the idle laundry shadow used in the first test.
        env = new CycleCloud("WPR1DRYER", "Laundry", MODEL, Collections.singletonMap("Online", "1"), DDM);
        // The washer's hand-off: after its wash the dryer runs Normal; Towels would not suit it.
        int washer = env.cloud.addAppliance(env.cloud.getMember(CycleCloud.EMAIL).get("accountId").getAsInt(), "WPR1WASHER",
                CycleCloud.record("Laundry", WASHER), Collections.singletonMap("Online", "1"));
        // The tip's Id 9 matches the WorryFreeID the washer's hand-off gives for DryCycleTowels.
        // Its Title and Content are the texts the banner is checked for.
        env.cloud.putContentFile(WORRY_FREE, ("{\"WorryFreeAlert\":[{\"Id\":9,\"Title\":\"Gentle load\","
                + "\"Content\":\"This load needs the Normal cycle.\"}]}").getBytes(StandardCharsets.UTF_8));
        // Loads the account's appliances, so the store can return the washer by id for the data
        // model step.
        env.store.getAppliancesByLoc(0);
        CycleCloud.await(() -> env.store.getApplianceById(washer) != null);
        // The dryer's shadow must be held before its data model is given and the screen opens.
        env.store.getDeviceShadow(env.said);
        CycleCloud.await(() -> env.appliance().getDeviceShadow() != null);
        // Both data models are given to appliance objects taken from the store, so both appliances
        // have to be loaded first.
        env.giveDataModel(env.said, env.appliance(), DDM);
        env.giveDataModel("WPR1WASHER", env.store.getApplianceById(washer), "{\"_id\":\"" + WASHER + "\",\"dataModel\":{\"attributes\":["
                + "{\"M2MAttributeName\":\"Online\",\"dataType\":\"boolean\"}]},\"personality\":{\"capability\":[{\"CycleHandoffs\":[{"
                + "\"WasherCycle\":{\"WhatToHowTo\":\"WashCycleDelicates\"},\"DryerCycle\":{\"WhatToHowTo\":\"DryCycleNormal\"},"
                + "\"NotCompatibleDryCycle\":{\"WorryFreeID\":9,\"WhatToHowTo\":[\"DryCycleTowels\"]}}]}]}}");
        // The dashboard fetches the worry-free tips; the user has laundry tips on for the dryer.
        env.store.getFileContentForWorryFreeTip(WORRY_FREE, WASHER);
        // Waits until WCloudUtils reports stored tips for the application before the preference is
        // set.
        CycleCloud.await(() -> WCloudUtils.ifWorryFreeTipExists(RuntimeEnvironment.getApplication()));
        // A fragment that is never shown, built only to be injected. Its credentials manager then
        // sets the laundry tip preference keyed by the dryer's said.
        CycleSelectionJanusDryerFragment probe = new CycleSelectionJanusDryerFragment();
        ((com.ralrivia.android.smartgrid.SmartApplication) RuntimeEnvironment.getApplication()).inject(probe);
        LinkedHashMap<String, Boolean> tips = new LinkedHashMap<>();
        tips.put(env.said, true);
        probe.mCredentialsManager.setLaundryTipUserPref(tips);

        // Opened with DryCycleNormal, the washer's hand-off dry cycle, so the banner starts
        // hidden.
        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId, "DryCycleNormal")).setup().get();
        View screen = CycleCloud.fragment(activity, CycleSelectionJanusDryerFragment.class).getView();
        View banner = screen.findViewById(R.id.radiant_banner_view2);
        assertEquals(View.GONE, banner.getVisibility());

        // Towels is the second How To Dry entry and is listed as not compatible, so choosing it
        // shows the banner with tip 9's title and content.
        CycleCloud.row(screen.findViewById(R.id.fragment_cycle_selection_listcontainer), "How To Dry").performClick();
        CycleCloud.pick(1);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Gentle load", ((TextView) screen.findViewById(R.id.digital_assistance_alertTitle)).getText().toString());
        assertEquals("This load needs the Normal cycle.", ((TextView) screen.findViewById(R.id.digital_assistance_alertDescription)).getText().toString());
    }
}
