/*
 * Drives the combo's cycle and favourite screens through Robolectric and checks what reaches the
 * cloud environment. Each test builds a CycleCloud from a laundry shadow and the combo data model,
 * either DDM or a variant made by string replacement. It then opens ComboCycleSelectionActivity
 * for the appliance and clicks rows, dialog entries and send buttons through CycleCloud's helpers.
 * The start tests wait for Cavity_OpSetOperations to read "2", OperationsStart, before reading the
 * cycle attributes. The favourite tests seed one record with putFavourite and use
 * openTheFavouritesTab, which waits until the tab lists it. tearDown unregisters the failure
 * counter and stops the environment.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.data.model.appliance.EntityCycleCreation;
import com.ralrivia.android.smartgrid.data.model.appliance.FavoriteCycles;
import com.ralrivia.android.smartgrid.data.model.appliance.MyCreationCycle;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Choosing how the combo washes and how dry the load comes out, then starting it, sends both
 * halves of the cycle: the cloud stand-in then holds the wash cycle, the dry cycle and its
 * dryness, and the start operation.
 */
@RunWith(RobolectricTestRunner.class)
public class CycleSelectionComboFragmentTest {

    /**
     * Used both as the data model's _id and as the model passed to each CycleCloud.
     */
    private static final String MODEL = "DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL_T1";

    /**
     * Builds one enum attribute entry ending in a comma, so entries can be concatenated directly.
     * The last entry in DDM strips that comma with replaceAll(",$", "") before the array closes.
     */
    private static String enumeration(String name, String values) {
        return "{\"M2MAttributeName\":\"" + name + "\",\"dataType\":\"enum\",\"EnumValues\":{" + values + "}},";
    }

    /** One wash cycle of the combo's data model with the options every wash cycle carries. */
    private static String washCycle(String name) {
        // Every wash cycle defaults to Warm, Normal soil and High spin, with extra rinse from 0 to
        // 2. The presoak test inserts its option by replacing the quoted extra rinse key, so that
        // key's text has to stay exactly as written here.
        return "{\"" + name + "\":{\"WashCavity_CycleSetTemperature\":{\"Enumeration\":[\"Cold\",\"Warm\"],\"Default\":\"Warm\"},"
                + "\"WashCavity_CycleSetSoilLevel\":{\"Enumeration\":[\"Normal\",\"Heavy\"],\"Default\":\"Normal\"},"
                + "\"WashCavity_CycleSetSpinSpeed\":{\"Enumeration\":[\"Low\",\"High\"],\"Default\":\"High\"},"
                + "\"WashCavity_CycleSetExtraRinseSelect\":{\"Min\":0,\"Max\":2,\"Default\":0}}}";
    }

    /** The combo's data model: one kind of load, washed in one of two ways and dried Auto or not at all. */
    private static final String DDM = "{\"_id\":\"" + MODEL + "\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Online\",\"dataType\":\"boolean\"},"
            + enumeration("Cavity_CycleStatusMachineState", "\"1\":\"MachineStateIdle\",\"7\":\"MachineStateRunningMainCycle\"")
            + enumeration("WashCavity_CycleSetCycleSelect", "\"1\":\"WhatToWashEveryday\",\"2\":\"WashCycleNormal\",\"3\":\"WashCycleHeavyDuty\"")
            + enumeration("WashCavity_CycleSetTemperature", "\"1\":\"Cold\",\"2\":\"Warm\"")
            + enumeration("WashCavity_CycleSetSoilLevel", "\"1\":\"Normal\",\"2\":\"Heavy\"")
            + enumeration("WashCavity_CycleSetSpinSpeed", "\"1\":\"Low\",\"2\":\"High\"")
            + enumeration("DryCavity_CycleSetCycleSelect", "\"4\":\"DryCycleNormal\"")
            + enumeration("DryCavity_CycleSetDryness", "\"1\":\"Less\",\"2\":\"Normal\",\"3\":\"More\"")
            + enumeration("DryCavity_CycleSetWrinkleShield", "\"0\":\"Off\",\"1\":\"On\"")
            + enumeration("Cavity_OpSetOperations", "\"1\":\"OperationsSetOnDisplay\",\"2\":\"OperationsStart\"").replaceAll(",$", "")
            + "]},\"personality\":{\"capability\":[{"
            + "\"WhatToWashHowToWashCycleSelection\":[{\"Default\":\"WhatToWashEveryday\",\"DryCavity_CycleSetCycleSelect\":\"DryCycleNormal\","
            + "\"Enumeration\":[\"WashCycleNormal\",\"WashCycleHeavyDuty\"]}],"
            + "\"WashCavity_CycleSetCycleSelect\":[" + washCycle("WashCycleNormal") + "," + washCycle("WashCycleHeavyDuty") + "],"
            + "\"DryingOption\":[{\"Off\":{\"DryCavity_CycleSetCycleSelect\":[]},"
            + "\"Auto\":{\"DryCavity_CycleSetCycleSelect\":[{\"DryCycleNormal\":{"
            + "\"DryCavity_CycleSetDryness\":{\"Enumeration\":[\"Less\",\"Normal\",\"More\"],\"Default\":\"Normal\"},"
            + "\"DryCavity_CycleSetWrinkleShield\":{\"Enumeration\":[\"Off\",\"On\"],\"Default\":\"Off\"}}}]}}]}]}}";

    private CycleCloud env;
    /**
     * Its count field rises as command failures are posted on the event bus. It is registered only
     * in the knob test, just before the send that cannot reach the cloud.
     */
    private final DetailCloud.CommandFailures failures = new DetailCloud.CommandFailures();

    /**
     * Unregisters the failure counter in every test and stops the environment only when the test
     * got as far as creating it.
     */
    @After
    public void tearDown() throws Exception {
        EventBusHelper.unregisterSubscriber(failures);
        if (env != null) {
            env.stop();
        }
    }

    /**
     * Each pick index is a position in the dialog list that the clicked row opens, taken from that
     * option's Enumeration order in the data model.
     */
    @Test
    public void theChosenWashAndDryIsStartedOnTheCombo() throws Exception {
        env = new CycleCloud("WPR1COMBO", "FabricCare", MODEL, CycleCloud.idleLaundryShadow(), DDM);

        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        // The fragment's view holds the rows container and the send controls that sendAndStart is
        // given.
        View screen = CycleCloud.fragment(activity, CycleSelectionComboFragment.class).getView();
        ViewGroup rows = screen.findViewById(R.id.fragment_cycle_selection_listcontainer);

        // The load dries Auto by default; the user washes it Heavy Duty and dries it More.
        assertEquals("Auto", CycleCloud.row(rows, "Drying").getSetting().getSelected());
        // pick(1) is the second How To Wash entry, WashCycleHeavyDuty, which EnumValues maps to
        // "3".
        CycleCloud.row(rows, "How To Wash").performClick();
        CycleCloud.pick(1);
        // pick(2) is More among Less, Normal and More, so it maps to "3". The dry cycle itself is
        // the Auto option's only dry cycle, DryCycleNormal, which maps to "4".
        CycleCloud.row(rows, "Drying Level").performClick();
        CycleCloud.pick(2);

        CycleCloud.sendAndStart(screen);

        // "2" is OperationsStart in the data model, and the cycle attributes are checked only once
        // it appears.
        CycleCloud.await(() -> "2".equals(env.cloud.getAttribute(env.applianceId, "Cavity_OpSetOperations")));
        assertEquals("3", env.cloud.getAttribute(env.applianceId, "WashCavity_CycleSetCycleSelect"));
        assertEquals("4", env.cloud.getAttribute(env.applianceId, "DryCavity_CycleSetCycleSelect"));
        assertEquals("3", env.cloud.getAttribute(env.applianceId, "DryCavity_CycleSetDryness"));
    }

    @Test
    public void theThirtyMinutePresoakPickedIsTheOneSent() throws Exception {
        // The wash cycles offer no presoak, fifteen minutes or thirty minutes.
        env = new CycleCloud("WPR1COMBO", "FabricCare", MODEL, CycleCloud.idleLaundryShadow(), DDM.replace(
                "\"WashCavity_CycleSetExtraRinseSelect\"",
                "\"WashCavity_CycleSetPresoakTimed\":{\"List\":[\"0\",\"900\",\"1800\"],\"Default\":\"0\"},\"WashCavity_CycleSetExtraRinseSelect\""));

        // Opened the same way as in the first test, on the same combo serial, but with the presoak
        // variant of the data model.
        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        View screen = CycleCloud.fragment(activity, CycleSelectionComboFragment.class).getView();

        // The Presoak row comes from the option that the replacement added, since DDM itself
        // carries no presoak.
        CycleCloud.row(screen.findViewById(R.id.fragment_cycle_selection_listcontainer), "Presoak").performClick();
        ListView list = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // The dialog shows labels, not the listed values, so the index is found by matching the
        // thirty minutes string. The label has to be present among the entries for this loop to
        // stop inside the adapter.
        int thirtyMinutes = 0;
        while (!activity.getString(R.string.thirty_minutes).equals(String.valueOf(list.getAdapter().getItem(thirtyMinutes)))) {
            thirtyMinutes++;
        }
        CycleCloud.pick(thirtyMinutes);

        CycleCloud.sendAndStart(screen);

        CycleCloud.await(() -> "2".equals(env.cloud.getAttribute(env.applianceId, "Cavity_OpSetOperations")));
        // The value sent is the List entry "1800" behind the label, not the label itself or its
        // index.
        assertEquals("1800", env.cloud.getAttribute(env.applianceId, "WashCavity_CycleSetPresoakTimed"));
    }

    /**
     * A favourite the combo has saved opens from its favourites tab for editing: the edit screen
     * shows its name and offers Save in its menu (whose Delete item it hides for its delete button).
     */
    @Test
    public void aSavedFavouriteOpensForEditingWithItsSaveItem() throws Exception {
        // A different serial from the start tests, with the unchanged data model.
        env = new CycleCloud("WPR2COMBO", "FabricCare", MODEL, CycleCloud.idleLaundryShadow(), DDM);
        // The cloud holds the combo's favourite "Towels": Heavy Duty, dried More.
        putFavourite("Towels", "WashCavity_CycleSetCycleSelect", "3", "DryCavity_CycleSetCycleSelect", "4", "DryCavity_CycleSetDryness", "3");

        // The favourites tab lists "Towels"; its info button opens it for editing.
        ComboCycleSelectionActivity activity = openTheFavouritesTab();
        // Row 0 is the only favourite, because openTheFavouritesTab already waited for the adapter
        // to hold exactly one.
        ListView favourites = activity.findViewById(R.id.fragment_cycle_results_expandable_list_view);
        View row = favourites.getAdapter().getView(0, null, favourites);
        assertEquals("Towels", ((TextView) row.findViewById(R.id.list_item_cycle_result_name)).getText().toString());
        row.findViewById(R.id.list_item_cycle_result_info_button).performClick();

        // Robolectric records started activities instead of launching them, so the editor is built
        // from the captured intent.
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditMyCycleActivity.class.getName(), edit.getComponent().getClassName());
        EditMyCycleActivity editor = Robolectric.buildActivity(EditMyCycleActivity.class, edit).setup().get();
        ShadowActivity shown = shadowOf(editor);
        // The menu the editor created during setup; it is null if none was created, hence the
        // check before findItem.
        Menu menu = shown.getOptionsMenu();
        assertNotNull("the edit screen's menu", menu);
        assertTrue(menu.findItem(R.id.fragment_cycle_selection_save).isVisible());
        assertTrue(DetailCloud.shownText(editor.getWindow().getDecorView()).contains("Towels"));
    }

    /**
     * A combo that may run only dry cycles now, whose favourite is one: the user sends it to the
     * custom knob while the cloud cannot be reached, then sends it plainly. The plain send goes as
     * a plain send, not to the knob.
     */
    @Test
    public void aPlainSendAfterAFailedSendToTheKnobIsPlain() throws Exception {
        // LimitedCycle "1" is added to the idle shadow, and the data model gains a string
        // attribute of that name placed before Online, so the value has a declared attribute.
        Map<String, String> shadow = CycleCloud.idleLaundryShadow();
        shadow.put("DryCavity_CycleStatusLimitedCycle", "1");
        env = new CycleCloud("WPR3COMBO", "FabricCare", MODEL, shadow, DDM.replace("{\"M2MAttributeName\":\"Online\"",
                "{\"M2MAttributeName\":\"DryCavity_CycleStatusLimitedCycle\",\"dataType\":\"string\"},{\"M2MAttributeName\":\"Online\""));
        putFavourite("Quick dry", "DryCavity_CycleSetCycleSelect", "11", "DryCavity_CycleSetTemperature", "0");
        ComboCycleSelectionActivity activity = openTheFavouritesTab();
        ListView favourites = activity.findViewById(R.id.fragment_cycle_results_expandable_list_view);
        // The radio button selects the favourite, and the screen whose send button is used next is
        // CycleFavouriteComboFragmentNew.
        favourites.getAdapter().getView(0, null, favourites).findViewById(R.id.radioButton).performClick();
        View screen = CycleCloud.fragment(activity, CycleFavouriteComboFragmentNew.class).getView();

        // From here on sends go to a cloud that is stopped, so the knob send fails and the failure
        // is counted.
        DetailCloud.pointAtAStoppedCloud();
        EventBusHelper.registerSubscriber(failures);
        screen.findViewById(R.id.send_button).performClick();
        // The send dialog offers both the custom knob and a plain send; this first attempt takes
        // the knob.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_to_custom_cycle_knob).performClick();
        CycleCloud.await(() -> failures.count == 1);

        // Pointing the base URL back at the running cloud lets the second send arrive.
        System.setProperty(LiveWebService.BASE_URL_PROPERTY, env.cloud.getBaseUrl());
        screen.findViewById(R.id.send_button).performClick();
        // The plain send button of the same dialog, chosen after the failed knob send.
        ShadowDialog.getLatestDialog().findViewById(R.id.send_btn).performClick();
        // Waits for either call, so the assertion also catches the knob call being made instead. A
        // plain send must arrive as sendFavorite, never as sendFavoriteVmax.
        CycleCloud.await(() -> env.cloud.getCalls().contains("sendFavorite") || env.cloud.getCalls().contains("sendFavoriteVmax"));
        assertFalse("sent to the custom knob", env.cloud.getCalls().contains("sendFavoriteVmax"));
    }

    /** The combo's cycle screen, opened on its favourites tab once that lists the one favourite. */
    private ComboCycleSelectionActivity openTheFavouritesTab() {
        // Built with only the appliance id, so the screen starts on its default tab until the
        // favourites tab is clicked.
        ComboCycleSelectionActivity activity = Robolectric.buildActivity(ComboCycleSelectionActivity.class,
                ComboCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        ((ViewGroup) activity.mTabStrip.getChildAt(0)).getChildAt(ComboCycleSelectionActivity.TAB_FAVOURITE).performClick();
        // The list view and its adapter may not exist until the favourites load, so both may be
        // null while waiting.
        CycleCloud.await(() -> {
            ListView list = activity.findViewById(R.id.fragment_cycle_results_expandable_list_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getCount() == 1;
        });
        return activity;
    }

    /** The cloud holds a favourite of the combo: its cycle's options, as name, value pairs. */
    private void putFavourite(String name, String... options) {
        LinkedHashMap<String, Object> values = new LinkedHashMap<>();
        // Reads name, value pairs in order. An odd trailing name is dropped because i + 1 must
        // stay in range: ("a", "1", "b") stores only a = "1".
        for (int i = 0; i + 1 < options.length; i += 2) {
            values.put(options[i], options[i + 1]);
        }
        ArrayList<LinkedHashMap<String, Object>> tempVariable = new ArrayList<>();
        tempVariable.add(values);
        MyCreationCycle cycle = new MyCreationCycle();
        cycle.setTempVariable(tempVariable);
        EntityCycleCreation creation = new EntityCycleCreation();
        creation.setActiion("SetOnDisplay");
        creation.setCycle(cycle);
        // Serialised with Gson and tagged with env.said as applianceId, then stored as record "1"
        // of the Favorite collection. Each call therefore replaces the same record.
        JsonObject favourite = new Gson().toJsonTree(new FavoriteCycles("1", name, "custom", new CycleInfo(creation))).getAsJsonObject();
        favourite.addProperty("applianceId", env.said);
        env.cloud.putRecord("Favorite", "1", favourite);
    }
}
