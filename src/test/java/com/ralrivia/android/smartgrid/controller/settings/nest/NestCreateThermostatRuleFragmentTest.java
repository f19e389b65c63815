/*
 * Covers thermostat rules for a wall oven under Robolectric. Setup seeds the session's cloud with
 * the oven, its data model holding Fahrenheit and Celsius threshold lists, an existing account
 * link, an account with one home (s1) and thermostat t1, and rule 41 for the oven. It then signs
 * in and loads. Every test reaches the rules screen through openTheRulesOfTheFirstHome, which
 * first has the app save the oven's data model as a file and confirms the controls screen. The
 * tests then create a rule, list it and delete it again; check that a new rule targets the
 * thermostat shown when a second home exists; and save rule 41 with restore ticked.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.webservice.request.model.DeviceDataModelRequest;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Creating a Nest thermostat rule for an oven whose data model (served by the cloud stand-in and
 * saved by the app as the dashboard does) carries the thermostat thresholds: the new rule is
 * listed beside the one the cloud already had, and is deleted again.
 */
@RunWith(RobolectricTestRunner.class)
public class NestCreateThermostatRuleFragmentTest {

    /**
     * Started and seeded before each test and stopped after it; each test reads its cloud records
     * to check what the screens sent.
     */
    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        mSession.addAppliance("Cooking", "DDM_COOKING_VSI", "Wall oven", "WPR9OVEN");
        // The data model is keyed by the oven's SAID, and its _id equals the model name given to
        // addAppliance; openTheRulesOfTheFirstHome waits for a file of that name.
        mSession.cloud.putRecord("DDM", "WPR9OVEN", JsonParser.parseString(
                "{\"_id\":\"DDM_COOKING_VSI\",\"personality\":{\"capability\":[{\"ThermostatControlTemperatureThresholds\":["
                + "{\"Default\":\"350\",\"Values\":[\"300\",\"350\",\"400\"],\"Units\":\"DegreesF\"},"
                + "{\"Default\":\"175\",\"Values\":[\"150\",\"175\",\"200\"],\"Units\":\"DegreesC\"}]}]}}"));
        // Seeds the link record, keyed by the account id, so no test has to go through the login
        // page.
        JsonObject link = new JsonObject();
        link.addProperty("code", "NEST-CODE-1");
        mSession.cloud.putRecord("NestLink", String.valueOf(mSession.accountId), link);
        mSession.cloud.putRecord("NestAccount", String.valueOf(mSession.accountId), JsonParser.parseString(
                "{\"structures\":{\"s1\":{\"structure_id\":\"s1\",\"name\":\"Lake house\",\"thermostats\":[\"t1\"]}},"
                + "\"devices\":{\"thermostats\":{\"t1\":{\"device_id\":\"t1\",\"name\":\"Hallway\",\"structure_id\":\"s1\"}}}}"));
        // Rule 41 carries a trigger of 1766 and a desired temperature of 50; the restore test
        // expects these exact numbers after a save.
        mSession.cloud.putRecord("NestThermostatRules", "41", JsonParser.parseString(
                "{\"RULE_ID\":41,\"SAID\":\"WPR9OVEN\",\"THERMOSTAT_ID\":\"t1\",\"TRIGGER_TEMPERATURE\":1766,"
                + "\"DESIRED_TEMPERATURE\":50,\"LOCATION_ID\":" + CloudSession.HOME_ID + "}"));
        // Sign-in comes last so the app loads the records seeded above.
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void aRuleForTheOvenIsCreatedListedAndDeleted() {
        // Keeps the controller, not just the activity, so the rules screen can be paused and
        // resumed after the new rule is saved.
        ActivityController<NestControlsTemperatureDetailActivity> rules = openTheRulesOfTheFirstHome();
        NestControlsTemperatureDetailActivity rulesScreen = rules.get();
        rulesScreen.findViewById(R.id.button_create_rule).performClick();
        Intent create = shadowOf(rulesScreen).getNextStartedActivity();
        // The create button must start NestCreateThermostatRuleActivity; the intent is then used
        // to build that screen, since Robolectric does not launch it.
        assertEquals(NestCreateThermostatRuleActivity.class.getName(), create.getComponent().getClassName());
        NestCreateThermostatRuleActivity createScreen =
                Robolectric.buildActivity(NestCreateThermostatRuleActivity.class, create).setup().get();
        // The create screen must show the oven's nickname and the home's thermostat name before
        // anything is chosen.
        assertEquals("Wall oven", ((TextView) createScreen.findViewById(R.id.list_item_nest_appliance_name)).getText().toString());
        assertEquals("Hallway", ((TextView) createScreen.findViewById(R.id.list_item_nest_appliance_set_termostat)).getText().toString());

        createScreen.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        // Two records means the seeded rule 41 plus the one just created.
        CloudSession.await("the rule at the cloud", () -> mSession.cloud.getRecords("NestThermostatRules").size() == 2);
        // Taking index 1 as the new rule assumes getRecords returns records in the order they were
        // added, with the seeded 41 first.
        JsonObject rule = new ArrayList<>(mSession.cloud.getRecords("NestThermostatRules").values()).get(1).getAsJsonObject();
        assertEquals("WPR9OVEN", rule.get("SAID").getAsString());
        assertEquals("t1", rule.get("THERMOSTAT_ID").getAsString());
        // getAsString also reads a numeric JSON value, so LOCATION_ID is compared as text with the
        // home id passed through String.valueOf.
        assertEquals(String.valueOf(CloudSession.HOME_ID), rule.get("LOCATION_ID").getAsString());
        CloudSession.await("the screen to close", createScreen::isFinishing);

        // Pause then resume on the kept controller, after which the list is expected to show both
        // rules.
        rules.pause().resume();
        ListView list = rulesScreen.findViewById(R.id.list_view_temperature_rules);
        CloudSession.await("both rules listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Row 1, at position 1 with id 1, is taken as the new rule; this relies on the list
        // keeping the same order as the cloud records.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        NestEditThermostatRuleActivity editScreen = Robolectric.buildActivity(NestEditThermostatRuleActivity.class,
                shadowOf(rulesScreen).getNextStartedActivity()).setup().get();
        ShadowDialog.reset();
        editScreen.findViewById(R.id.nest_delete_rule_button).performClick();
        CloudSession.await("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Waiting for exactly the key set {"41"} checks both that the new rule is gone and that
        // the seeded rule was left alone.
        CloudSession.await("the new rule to go", () -> mSession.cloud.getRecords("NestThermostatRules").keySet()
                .equals(Collections.singleton("41")));
    }

    @Test
    public void aNewRuleIsForTheThermostatShownWhenAnotherHomeHasOneToo() {
        // Replaces the account record before any screen opens, so the app loads two homes: s1 with
        // t1 and s2 with t0. The new rule must still use t1, the thermostat the create screen
        // shows.
        mSession.cloud.putRecord("NestAccount", String.valueOf(mSession.accountId), JsonParser.parseString(
                "{\"structures\":{\"s1\":{\"structure_id\":\"s1\",\"name\":\"Lake house\",\"thermostats\":[\"t1\"]},"
                + "\"s2\":{\"structure_id\":\"s2\",\"name\":\"City flat\",\"thermostats\":[\"t0\"]}},"
                + "\"devices\":{\"thermostats\":{\"t0\":{\"device_id\":\"t0\",\"name\":\"Study\",\"structure_id\":\"s2\"},"
                + "\"t1\":{\"device_id\":\"t1\",\"name\":\"Hallway\",\"structure_id\":\"s1\"}}}}"));
        NestControlsTemperatureDetailActivity rulesScreen = openTheRulesOfTheFirstHome().get();
        rulesScreen.findViewById(R.id.button_create_rule).performClick();
        NestCreateThermostatRuleActivity createScreen = Robolectric.buildActivity(NestCreateThermostatRuleActivity.class,
                shadowOf(rulesScreen).getNextStartedActivity()).setup().get();
        // The shown thermostat stays Hallway (t1), not Study (t0) from the other home.
        assertEquals("Hallway", ((TextView) createScreen.findViewById(R.id.list_item_nest_appliance_set_termostat)).getText().toString());

        createScreen.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        CloudSession.await("the rule at the cloud", () -> mSession.cloud.getRecords("NestThermostatRules").size() == 2);
        JsonObject rule = new ArrayList<>(mSession.cloud.getRecords("NestThermostatRules").values()).get(1).getAsJsonObject();
        assertEquals("t1", rule.get("THERMOSTAT_ID").getAsString());
    }

    @Test
    public void savingARuleAfterTickingRestoreKeepsItsTemperatures() {
        NestControlsTemperatureDetailActivity rulesScreen = openTheRulesOfTheFirstHome().get();
        ListView list = rulesScreen.findViewById(R.id.list_view_temperature_rules);
        CloudSession.await("the rule listed", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        NestEditThermostatRuleActivity editScreen = Robolectric.buildActivity(NestEditThermostatRuleActivity.class,
                shadowOf(rulesScreen).getNextStartedActivity()).setup().get();

        // Ticks restore and saves at once, without touching either temperature.
        editScreen.findViewById(R.id.form_checkbox_restore_settings).performClick();
        editScreen.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();

        // A one-element array lets the lambda hand the matched rule back out, because a local
        // variable captured by a lambda must be effectively final.
        JsonObject[] saved = new JsonObject[1];
        CloudSession.await("the rule saved with restore", () -> {
            for (JsonElement rule : mSession.cloud.getRecords("NestThermostatRules").values()) {
                // The has check skips rules saved without RESTORE_WHEN_DONE; a value of 1 marks a
                // rule saved with the box ticked, and the last such rule found is kept.
                if (rule.getAsJsonObject().has("RESTORE_WHEN_DONE") && rule.getAsJsonObject().get("RESTORE_WHEN_DONE").getAsInt() == 1) {
                    saved[0] = rule.getAsJsonObject();
                }
            }
            return saved[0] != null;
        });
        // Matching the seeded 1766 and 50 shows that ticking restore did not rewrite the rule's
        // temperatures.
        assertEquals(1766, saved[0].get("TRIGGER_TEMPERATURE").getAsInt());
        assertEquals(50, saved[0].get("DESIRED_TEMPERATURE").getAsInt());
    }

    /**
     * Has the store fetch the oven's data model and waits until the file exists. It then opens the
     * controls screen with the cloud's account and confirms it, and returns the set-up controller
     * of the rules screen, which is built without extras.
     */
    private ActivityController<NestControlsTemperatureDetailActivity> openTheRulesOfTheFirstHome() {
        // The dashboard fetches the appliance's data model, which the app keeps as a file.
        DeviceDataModelRequest request = new DeviceDataModelRequest();
        // The single SAID is wrapped in an ArrayList so the request gets a modifiable list rather
        // than the immutable singletonList.
        request.setSaidList(new ArrayList<>(Collections.singletonList("WPR9OVEN")));
        mSession.store.getAppliancesDDM(request);
        File ddm = new File(RuntimeEnvironment.getApplication().getFilesDir(), "DDM_COOKING_VSI");
        // The file is named after the model's _id, DDM_COOKING_VSI, in the application's files
        // directory; its appearance shows the fetched model was saved.
        CloudSession.await("the data model file", ddm::exists);
        Intent controls = NestControlsActivity.newIntent(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(mSession.cloud.getRecords("NestAccount").get(String.valueOf(mSession.accountId)), NestAuthResponse.class));
        NestControlsActivity home = Robolectric.buildActivity(NestControlsActivity.class, controls).setup().get();
        // The controls screen is confirmed before the rules screen is built, the same order as in
        // the other thermostat test.
        home.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        return Robolectric.buildActivity(NestControlsTemperatureDetailActivity.class).setup();
    }
}
