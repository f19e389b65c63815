/*
 * Tests joining a utility's time-of-use programme from the energy settings against the cloud,
 * which holds one energy provider record before sign-in. joinTheFirstUtilitysFirstPlan opens the
 * screen, turns the programme switch on and waits for the fragment's provider list. It then picks
 * the first utility and first plan through their choice dialogs and saves. The first test then
 * looks for that plan, its utility and profile 1 on a home record. The second offers two plans,
 * joins the first, reopens the screen, changes only the plan and expects the home to hold the
 * second.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Joining a utility's time-of-use programme from the energy settings: the utilities serving the
 * home's postal code come from the cloud, and the chosen utility and rate plan are kept with the
 * home at the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergySettingFragmentTest {

    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        // One utility with one plan, so the first entry of each choice list is known before the
        // screen opens.
        mSession.cloud.putRecord("EnergyProviders", "1", JsonParser.parseString(
                "{\"utilityId\":\"11\",\"utilityName\":\"Lakeshore Power\",\"ratePlans\":"
                + "[{\"ratePlanId\":\"21\",\"ratePlanCode\":\"TOU-D\",\"ratePlanName\":\"Time of Day\"}]}"));
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void utilityAndRatePlanChosenAreKeptWithTheHome() {
        EnergySettingActivity screen = joinTheFirstUtilitysFirstPlan();

        // Every home record is scanned, not just HOME_ID's. The check passes once a home holds the
        // Time of Day plan together with Lakeshore Power and a smartEnergyProfile of 1.
        CloudSession.await("the programme kept with the home", () -> {
            for (JsonElement record : mSession.cloud.getRecords("Location").values()) {
                JsonObject home = record.getAsJsonObject();
                if (home.has("RATE_PLAN_NAME") && "Time of Day".equals(home.get("RATE_PLAN_NAME").getAsString())) {
                    return "Lakeshore Power".equals(home.get("UTILITY_NAME").getAsString())
                            && "1".equals(home.get("smartEnergyProfile").getAsString());
                }
            }
            return false;
        });
        // Saving is also expected to have finished the screen.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anotherRatePlanOfTheSameUtilityIsKeptWithTheHome() {
        // Overwrites setup's record under the same key, 1, so the one utility now has two plans:
        // entry 0 is still Time of Day and entry 1 is Night Saver.
        mSession.cloud.putRecord("EnergyProviders", "1", JsonParser.parseString(
                "{\"utilityId\":\"11\",\"utilityName\":\"Lakeshore Power\",\"ratePlans\":"
                + "[{\"ratePlanId\":\"21\",\"ratePlanCode\":\"TOU-D\",\"ratePlanName\":\"Time of Day\"},"
                + "{\"ratePlanId\":\"22\",\"ratePlanCode\":\"EV-N\",\"ratePlanName\":\"Night Saver\"}]}"));
        joinTheFirstUtilitysFirstPlan();
        CloudSession.await("the first plan kept with the home", () -> "Time of Day".equals(ratePlanOfTheHome()));

        // Opened again, only the rate plan is changed.
        EnergySettingActivity again = Robolectric.buildActivity(EnergySettingActivity.class).setup().get();
        // The form is taken as the activity's first fragment, as in joinTheFirstUtilitysFirstPlan.
        EnergySettingFragment shown = (EnergySettingFragment) again.getSupportFragmentManager().getFragments().get(0);
        // The provider choice can be used only once the list holds the utility, so its size of one
        // is awaited first.
        CloudSession.await("the utilities of the postal code", () -> shown.mEnergyProviders.size() == 1);
        // Picks entry 1, Night Saver; neither the switch nor the utility field is touched on this
        // screen.
        choose(R.id.form_time_of_use_rate_plan_selection_text_view, 1, again);
        again.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        CloudSession.await("the new plan kept with the home", () -> "Night Saver".equals(ratePlanOfTheHome()));
    }

    /**
     * Opens the energy settings, turns the programme on, picks the first utility of the postal code
     * and its first rate plan, and saves; returns the screen.
     */
    private static EnergySettingActivity joinTheFirstUtilitysFirstPlan() {
        EnergySettingActivity screen = Robolectric.buildActivity(EnergySettingActivity.class).setup().get();
        EnergySettingFragment form = (EnergySettingFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The switch is turned on first; the provider list is awaited after it.
        screen.findViewById(R.id.form_energy_advisor_switch).performClick();
        CloudSession.await("the utilities of the postal code", () -> form.mEnergyProviders.size() == 1);
        chooseFirst(R.id.form_energy_provider_selection_text_view, screen);
        chooseFirst(R.id.form_time_of_use_rate_plan_selection_text_view, screen);
        screen.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        return screen;
    }

    private String ratePlanOfTheHome() {
        // Reads only HOME_ID's record and gives null until a plan has been kept with it.
        JsonObject home = mSession.cloud.getRecords("Location").get(String.valueOf(CloudSession.HOME_ID)).getAsJsonObject();
        return home.has("RATE_PLAN_NAME") ? home.get("RATE_PLAN_NAME").getAsString() : null;
    }

    /** Opens the choice behind the given field and picks its first entry. */
    private static void chooseFirst(int field, EnergySettingActivity screen) {
        choose(field, 0, screen);
    }

    /** Opens the choice behind the given field and picks the given entry. */
    private static void choose(int field, int entry, EnergySettingActivity screen) {
        // Reset so that the awaited dialog is the one this field's click opens, not an earlier
        // choice dialog.
        ShadowDialog.reset();
        screen.findViewById(field).performClick();
        CloudSession.await("the choices", () -> ShadowDialog.getLatestDialog() != null);
        // The choice dialog's custom view is cast to the ListView of entries.
        ListView choices = (ListView) ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView();
        // performItemClick is given the entry's view, with its index as both position and id, so
        // it acts as a tap on that row would.
        choices.performItemClick(choices.getAdapter().getView(entry, null, choices), entry, entry);
    }
}
