/*
 * Checks the dashboard's global functions screen against a fake cloud. The test adds an oven and a
 * fridge, writes the governing states each data model offers into its DDM record through offers(),
 * writes texts for two of those states into the CMS records, and only then signs in and loads.
 * open() goes from the dashboard to the welcome screen to the functions screen, each built from
 * the intent the previous screen started. It waits until a dialog has shown and closed. The test
 * turns sabbath mode on, saves, checks the GGS record, closes the screen and opens it again to see
 * the saved state.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.appcompat.widget.SwitchCompat;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.view.listitem.GlobalGovSabbathModeListItem;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The dashboard's global functions item lists the governing states the appliances' data models
 * offer, each with those appliances; a state switched on for the oven and saved is kept by the cloud
 * and shows on when the screen is opened again.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalFunctionFragmentTest {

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
    public void sabbathModeSwitchedOnForTheOvenIsOnWhenReopened() {
        mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1OVEN", "Online", "1");
        mCloud.addAppliance("Refrigerator", "DDM_Refrigerator_WHR_3X", "Kitchen fridge", "WPR1FRDG", "Online", "1");
        // Only the two on_demand states get texts below. The screen is expected to show exactly
        // those two rows: sabbath for the oven alone, and kosher for both appliances.
        offers("WPR1OVEN", "always_on_sabbath_mode", "on_demand_sabbath_mode", "on_demand_kosher_consumer_friendly_mode");
        offers("WPR1FRDG", "always_on_kosher_consumer_friendly_mode", "on_demand_kosher_consumer_friendly_mode");
        for (String dataModel : new String[]{"DDM_COOKING_VSI", "DDM_Refrigerator_WHR_3X"}) {
            // The same two texts are stored under each data model's name, so each appliance's
            // texts describe both states.
            mCloud.cloud.putRecord("CMS", dataModel, JsonParser.parseString("{'MobileLiterals':{'GlobalGoverningStates':["
                    + "{'Name':'on_demand_sabbath_mode','Description':'Cooks through the sabbath without a press'},"
                    + "{'Name':'on_demand_kosher_consumer_friendly_mode','Description':'Keeps the kosher rules'}]}}"));
        }
        mCloud.signInAndLoad();

        ActivityController<GlobalFunctionActivity> screen = open();
        ViewGroup rows = screen.get().findViewById(R.id.fragment_globalfunction_listcontainer);
        // The sabbath row comes first and the kosher row second; the casts below rely on this
        // order.
        assertEquals(2, rows.getChildCount());
        GlobalGovSabbathModeListItem sabbath = (GlobalGovSabbathModeListItem) rows.getChildAt(0);
        GlobalGovSabbathModeListItem kosher = (GlobalGovSabbathModeListItem) rows.getChildAt(1);
        // Each row: the state's name and description in the appliances' texts, and the appliances
        // whose data model offers it.
        assertEquals("on_demand_sabbath_mode", sabbath.getSabbathModeTextView().getText().toString());
        assertEquals("Cooks through the sabbath without a press", sabbath.getDescTextView().getText().toString());
        assertEquals("[Kitchen oven]", appliances(sabbath));
        assertEquals("Keeps the kosher rules", kosher.getDescTextView().getText().toString());
        assertEquals("[Kitchen oven, Kitchen fridge]", appliances(kosher));

        SwitchCompat on = sabbath.findViewById(R.id.list_item_globalgov_control_switch_switch);
        assertFalse(on.isChecked());
        // The switch only changes the screen; nothing reaches the cloud until the action bar's
        // positive button is pressed.
        on.performClick();
        screen.get().getSupportActionBar().getCustomView()
                .findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        // The save is sent in the background, so this polls until some GGS record mentions the
        // oven's SAID before reading it.
        DetailCloud.waitFor("the saved state", () -> mCloud.cloud.getRecords("GGS").toString().contains("WPR1OVEN"));
        JsonObject state = savedState("on_demand_sabbath_mode");
        assertTrue(state.toString(), state.get("enabled").getAsBoolean());
        assertEquals("WPR1OVEN", state.getAsJsonArray("appliances").get(0).getAsJsonObject().get("id").getAsString());
        // The first screen goes through its full lifecycle before reopening, so the second screen
        // must take the switch state from the cloud's GGS record.
        screen.pause().stop().destroy();

        GlobalFunctionActivity again = open().get();
        ViewGroup reopened = again.findViewById(R.id.fragment_globalfunction_listcontainer);
        GlobalGovSabbathModeListItem sabbathAgain = (GlobalGovSabbathModeListItem) reopened.getChildAt(0);
        assertTrue(((SwitchCompat) sabbathAgain.findViewById(R.id.list_item_globalgov_control_switch_switch)).isChecked());
        ExpandableListView list = sabbathAgain.findViewById(R.id.list_item_globalgov_appliance_listview);
        // A null convertView makes the adapter build a fresh row for group 0, the oven, so its
        // checkbox shows the loaded state.
        View oven = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertTrue(((CheckBox) oven.findViewById(R.id.list_item_gblgov_appliance_status_checkbox)).isChecked());
    }

    /** The governing states an appliance's data model offers (personality.capability[0].GlobalGoverningStates). */
    private void offers(String said, String... states) {
        // Each offered state becomes a slot with Enabled true, in the order given.
        JsonArray offered = new JsonArray();
        for (String state : states) {
            JsonObject slot = new JsonObject();
            slot.addProperty("GlobalGoverningState", state);
            slot.addProperty("Enabled", true);
            offered.add(slot);
        }
        JsonObject ddm = (JsonObject) mCloud.cloud.getRecords("DDM").get(said);
        // Replaces the GlobalGoverningStates of the first capability in the DDM record that
        // addAppliance created for this SAID.
        ddm.getAsJsonObject("personality").getAsJsonArray("capability").get(0).getAsJsonObject().add("GlobalGoverningStates", offered);
    }

    /** The dashboard's global functions item, then the welcome screen's button, as a member presses them. */
    private ActivityController<GlobalFunctionActivity> open() {
        ActivityController<DashboardActivity> dashboard = Robolectric.buildActivity(DashboardActivity.class).setup();
        dashboard.get().findViewById(R.id.activity_dashboard_fab_item_global_function).performClick();
        // Robolectric records the started intent but does not launch the activity, so the test
        // builds the next screen itself from that intent.
        Intent welcomeIntent = shadowOf(dashboard.get()).getNextStartedActivity();
        dashboard.pause().stop();
        ActivityController<GGSWelcomeActivity> welcome = Robolectric.buildActivity(GGSWelcomeActivity.class, welcomeIntent).setup();
        welcome.get().findViewById(R.id.scan_to_cook_welcome_fragment_scanbutton).performClick();
        Intent functionsIntent = shadowOf(welcome.get()).getNextStartedActivity();
        welcome.pause().stop();
        ActivityController<GlobalFunctionActivity> functions = Robolectric.buildActivity(GlobalFunctionActivity.class, functionsIntent).setup();
        // The screen waits for the member's states the cloud holds, then draws them.
        DetailCloud.waitFor("the member's global functions", () -> ShadowDialog.getLatestDialog() != null
                && !ShadowDialog.getLatestDialog().isShowing());
        // The functions screen is returned only once its rows are drawn.
        return functions;
    }

    private JsonObject savedState(String name) {
        // Reads the first record the GGS map yields, then finds the state in ggs[0].states by
        // stateName.
        JsonElement held = mCloud.cloud.getRecords("GGS").values().iterator().next();
        for (JsonElement state : held.getAsJsonObject().getAsJsonArray("ggs").get(0).getAsJsonObject().getAsJsonArray("states")) {
            if (name.equals(state.getAsJsonObject().get("stateName").getAsString())) {
                return state.getAsJsonObject();
            }
        }
        // The failure message includes the whole record, so a missing or renamed state shows what
        // was actually saved.
        throw new AssertionError("no " + name + " in " + held);
    }

    /** The names shown on the appliance rows of a state's row. */
    private static String appliances(GlobalGovSabbathModeListItem row) {
        ExpandableListView list = row.findViewById(R.id.list_item_globalgov_appliance_listview);
        List<String> names = new ArrayList<>();
        // Each group's row is built fresh and its trimmed text collected. The list's toString
        // gives the "[a, b]" form that the assertions compare.
        for (int i = 0; i < list.getExpandableListAdapter().getGroupCount(); i++) {
            names.add(DetailCloud.shownText(list.getExpandableListAdapter().getGroupView(i, false, null, list)).trim());
        }
        return names.toString();
    }
}
