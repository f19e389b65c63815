/*
 * Checks the oven's mode screen end to end. addOven registers an idle oven set to Fahrenheit, with
 * enum names for its mode and units and the CAPABILITY block in its DDM personality; openModes
 * presses the detail's Set oven row and builds SelectModesActivity from the started intent. The
 * first test picks ConvectBake, 1:30 and 375° in the cooking tab's dialogs and sends them. It then
 * checks the attribute values written at the cloud, that the mode screen closes, what the
 * refreshed detail shows, and the cycle listed in the history tab. The other tests open Create
 * favourite from the my creations tab and save a favourite, expecting the oven's favourites to be
 * fetched again under its SAID.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.data.model.appliance.GetFavResponse;
import com.ralrivia.android.smartgrid.view.NumberPickerView;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailListItem;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

/**
 * A cooking mode chosen on the oven's mode screen (opened from its detail), with its cook time
 * and temperature, is sent to the oven through the cloud, and the detail then shows the oven
 * cooking that mode at that temperature; the mode screen's history tab lists the cycles the cloud
 * holds with their values.
 */
@RunWith(RobolectricTestRunner.class)
public class CookingModeFragmentTest {

    /**
     * The oven's capability block, as parseCapabililtyData reads it: the upper cavity offers Bake
     * (2) and ConvectBake (6), with their temperature limits (tenths of degrees Celsius) and cook
     * times (seconds).
     */
    private static final String CAPABILITY = "{"
            + "'SettingsCapabilityData':{'EntityCapability':{'Settings':[{},{'Enumerations':[{'XCat_ConfigSetApplianceCapability':"
            + "{'Entities':{'OvenUpperCavity':{'Attributes':{'CycleSetCommonMode':['CommonModeIdle','Bake','ConvectBake']}}}}}]}]}},"
            + "'ModeTemperatureCapabilityData':{'EntityCapability':{'ModeTemperatures':[{'OvenTemperatures':["
            + "{'OvenUpperCavity_CycleSetCommonMode':2,'ConfigCavity_SetTempDefault':1766,'ConfigCavity_SetTempMax':2600,'ConfigCavity_SetTempMin':770},"
            + "{'OvenUpperCavity_CycleSetCommonMode':6,'ConfigCavity_SetTempDefault':1628,'ConfigCavity_SetTempMax':2600,'ConfigCavity_SetTempMin':770}]}]}},"
            + "'ModeCookTimeCapabilityData':{'EntityCapability':{'ModeTimes':[{'OvenUpperCavity':["
            + "{'OvenUpperCavity_CycleSetCommonMode':2,'ConfigTime_SetCookTimeMax':43200,'ConfigTime_SetCookTimeMin':0},"
            + "{'OvenUpperCavity_CycleSetCommonMode':6,'ConfigTime_SetCookTimeMax':43200,'ConfigTime_SetCookTimeMin':0}]}]}}}";

    /**
     * One DetailCloud per test, created in setUp and stopped in tearDown.
     */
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
    public void convectBakeForNinetyMinutesAt375ReachesTheOvenAndIsShown() throws Exception {
        int id = addOven("WPR1OVEN");
        // The DDM record that addOven filled for this SAID; the ruleSet is added to its
        // personality before sign-in.
        JsonObject ddm = (JsonObject) mCloud.cloud.getRecords("DDM").get("WPR1OVEN");
        // The cycle history its ruleset asks for holds Bake at 176.6 degrees Celsius (350°F) for 3725 s.
        ddm.getAsJsonObject("personality").add("ruleSet", JsonParser.parseString("[{'CycleHistory':{'said':'',"
                + "'groupBy':'cycle','attributes':'OvenUpperCavity_CycleSetCommonMode','maxRows':'10'}}]"));
        // The history holds one Bake cycle. 1766 tenths of °C is 176.6 °C, about 349.9 °F, shown
        // as 350°. 3725 s is 1 h 2 min 5 s, shown as 01:02:05 in the check at the end.
        mCloud.cloud.putRecord("CycleHistory", "WPR1OVEN", JsonParser.parseString("[{'timeStamp':'2026-12-14T08:00:00Z',"
                + "'entity':{'attributes':{'OvenUpperCavity_CycleSetCommonMode':'2','OvenUpperCavity_CycleSetTargetTemp':'1766',"
                + "'OvenUpperCavity_TimeSetCookTimeSet':'3725'}}}]"));
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        SelectModesActivity modes = openModes(detail);
        DetailCloud.waitFor("cooking mode tab", () -> !modes.getSupportFragmentManager().getFragments().isEmpty());
        // The first fragment of the mode screen is taken as the cooking mode tab.
        CookingModeFragment tab = (CookingModeFragment) modes.getSupportFragmentManager().getFragments().get(0);

        // Mode: the wheel turned to the second mode, then Set.
        tab.cookingModeSelectedView.performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        NumberPickerView modeWheel = (NumberPickerView) dialog.findViewById(R.id.dialog_cooking_mode_picker);
        // Index 1 of the wheel's values is pinned to ConvectBake, so turning to value 1 below
        // selects it.
        assertEquals("ConvectBake", modeWheel.getDisplayedValues()[1]);
        // Reaches the wheel's private setValueInternal through reflection to move it to value 1.
        Method turn = NumberPickerView.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        turn.setAccessible(true);
        turn.invoke(modeWheel, 1, true);
        dialog.findViewById(R.id.dialog_set_button).performClick();
        assertEquals("ConvectBake", tab.cookingModeSelectedLabel.getText().toString());

        // Cook time: 1 hour 30 minutes.
        tab.cookingTimeSelectedView.performClick();
        dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_hour_picker)).setValue(1);
        ((NumberPickerView) dialog.findViewById(R.id.dialog_cook_time_minute_picker)).setValue(30);
        dialog.findViewById(R.id.dialog_set_button).performClick();
        assertEquals("01:30", tab.cookingTimeSelectedLabel.getText().toString());

        // Temperature: 375° (the oven shows Fahrenheit).
        tab.cookingTemperatureSelectedView.performClick();
        ListView temperatures = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Stays -1 if no list item reads 375°, in which case the getView call below fails the
        // test.
        int at375 = -1;
        for (int i = 0; i < temperatures.getAdapter().getCount(); i++) {
            if ("375°".equals(String.valueOf(temperatures.getAdapter().getItem(i)))) {
                at375 = i;
            }
        }
        temperatures.performItemClick(temperatures.getAdapter().getView(at375, null, temperatures), at375, at375);
        assertEquals("375°", tab.cookingTemperatureSelectedLabel.getText().toString());

        // Send, start now.
        assertTrue("send enabled", tab.sendButton.isEnabled());
        tab.sendButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_start_now_button).performClick();
        // Waits until OvenUpperCavity_OpSetOperations reads "2", then checks the values sent with
        // it.
        DetailCloud.waitFor("cooking command", () -> "2".equals(mCloud.cloud.getAttribute(id, "OvenUpperCavity_OpSetOperations")));
        // 6 is ConvectBake's code in both CAPABILITY and the mode enumeration.
        assertEquals("6", mCloud.cloud.getAttribute(id, "OvenUpperCavity_CycleSetCommonMode"));
        // 375 °F is (375 - 32) × 5/9 ≈ 190.56 °C, written in tenths as 1905.
        assertEquals("1905", mCloud.cloud.getAttribute(id, "OvenUpperCavity_CycleSetTargetTemp"));
        // 1 h 30 min is 90 × 60 = 5400 s.
        assertEquals("5400", mCloud.cloud.getAttribute(id, "OvenUpperCavity_TimeSetCookTimeSet"));
        // Sending with start now closes the mode screen.
        assertTrue(modes.isFinishing());

        // The oven starts and reports preheating; the refreshed detail shows the mode and its
        // temperature as the command set them.
        mCloud.cloud.reportAttribute(id, "OvenUpperCavity_OpStatusState", "Preheating");
        // Only a refresh makes the detail read the Preheating state reported after the command.
        DetailCloud.pullToRefresh(detail);
        DetailCloud.waitFor("cooking shown", () -> DetailCloud.listedText(detail).contains("Preheating to 375°\n"));
        String shown = DetailCloud.listedText(detail);
        assertTrue(shown, shown.contains("ConvectBake\n"));

        // The mode screen's history tab lists the cycle the cloud holds, with its values.
        SelectModesActivity again = openModes(detail);
        ((ViewGroup) again.mTabStrip.getChildAt(0)).getChildAt(2).performClick();
        // The tab strip's third tab, the history. The wait ends when its list exists and holds
        // exactly the one stored cycle.
        DetailCloud.waitFor("history", () -> again.findViewById(R.id.fragment_history_tab_listview) != null
                && ((ListView) again.findViewById(R.id.fragment_history_tab_listview)).getCount() == 1);
        ListView history = again.findViewById(R.id.fragment_history_tab_listview);
        String cycle = DetailCloud.shownText(history.getAdapter().getView(0, null, history));
        assertTrue(cycle, cycle.contains("Bake 350° 01:02:05"));
    }

    /**
     * The oven's Create favourite screen, opened from the mode screen's my creations tab, shows
     * the favourite's first step with its mode row.
     */
    @Test
    public void createFavouriteShowsTheFirstStep() throws Exception {
        // Each test uses its own SAID.
        int id = addOven("WPR2OVEN");
        mCloud.signInAndLoad();

        SelectModesActivity modes = openModes(mCloud.open(id));
        ((ViewGroup) modes.mTabStrip.getChildAt(0)).getChildAt(SelectModesActivity.TAB_MY_CREATIONS).performClick();
        // The my creations tab's content is created after the click, so the wait polls for its
        // create button.
        DetailCloud.waitFor("my creations", () -> modes.findViewById(R.id.my_creation_button_create_favorite) != null);
        modes.findViewById(R.id.my_creation_button_create_favorite).performClick();

        Intent opened = shadowOf(modes).getNextStartedActivity();
        assertEquals(CreateFavoriteActivity.class.getName(), opened.getComponent().getClassName());
        CreateFavoriteActivity create = Robolectric.buildActivity(CreateFavoriteActivity.class, opened).setup().get();
        ViewGroup steps = create.findViewById(R.id.listContainer);
        // A new favourite starts with exactly one step, whose text shows the step label with
        // number 1 and the mode row's label.
        assertEquals(1, steps.getChildCount());
        String step = DetailCloud.shownText(steps.getChildAt(0));
        assertTrue(step, step.contains(create.getString(R.string.step_) + " 1 ") && step.contains(create.getString(R.string.mode)));
    }

    /**
     * A cycle saved as a favourite on the mode screen has the oven's favourites loaded again: they
     * are asked for by its SAID, as the cloud knows it.
     */
    @Test
    public void savingAFavouriteLoadsTheOvensFavouritesAgain() throws Exception {
        int id = addOven("WPR3OVEN");
        mCloud.signInAndLoad();
        SelectModesActivity modes = openModes(mCloud.open(id));
        DetailCloud.waitFor("cooking mode tab", () -> !modes.getSupportFragmentManager().getFragments().isEmpty());
        CookingModeFragment tab = (CookingModeFragment) modes.getSupportFragmentManager().getFragments().get(0);
        // Waits for the first favourites load, so that the response captured below is not null.
        DetailCloud.waitFor("the favourites", () -> modes.mApplianceManager.getFavResponse() != null);

        tab.cookingModeSelectedView.performClick();
        // Accepts the mode dialog with the wheel's default value, just so a cycle is set before
        // saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_set_button).performClick();
        tab.saveAsFavoriteButton.performClick();
        MaterialDialog name = (MaterialDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.dialog_cycle_name_edit_text)).setText("Pizza");
        // The response held before saving. The wait below compares by reference, so any new
        // response object ends it, even one with equal content.
        GetFavResponse listed = modes.mApplianceManager.getFavResponse();
        name.getActionButton(DialogAction.POSITIVE).performClick();
        DetailCloud.waitFor("the favourites again", () -> modes.mApplianceManager.getFavResponse() != listed);
        // The reloaded favourites must carry the oven's SAID as their _id.
        assertEquals("WPR3OVEN", modes.mApplianceManager.getFavResponse().get_id());
    }

    /**
     * An idle oven, shown in Fahrenheit, whose data model gives its modes their names and whose
     * capability offers Bake and ConvectBake.
     */
    private int addOven(String said) {
        // The arguments after the SAID come in name and value pairs: online, remote control
        // enabled, display units 1 (DegreesF in the enumeration below), an idle status, and a
        // zeroed mode, target temperature and cook time.
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", said,
                "Online", "1", "XCat_RemoteSetRemoteControlEnable", "1", "Sys_DisplaySetTempUnits", "1",
                "OvenUpperCavity_OpStatusState", "Idle", "OvenUpperCavity_CycleSetCommonMode", "0",
                "OvenUpperCavity_CycleSetTargetTemp", "0", "OvenUpperCavity_TimeSetCookTimeSet", "0");
        JsonObject ddm = (JsonObject) mCloud.cloud.getRecords("DDM").get(said);
        // Marks only the units and mode attributes as enums with names, so the app can show
        // DegreesF and the mode names instead of raw codes.
        for (JsonElement attribute : ddm.getAsJsonObject("dataModel").getAsJsonArray("attributes")) {
            String name = attribute.getAsJsonObject().get("M2MAttributeName").getAsString();
            if (name.equals("Sys_DisplaySetTempUnits")) {
                enumeration(attribute.getAsJsonObject(), "{'0':'DegreesC','1':'DegreesF'}");
            } else if (name.equals("OvenUpperCavity_CycleSetCommonMode")) {
                enumeration(attribute.getAsJsonObject(), "{'0':'CommonModeIdle','2':'Bake','6':'ConvectBake'}");
            }
        }
        // The capability is stored as a one-element array under the personality's capability key.
        JsonArray capabilities = new JsonArray();
        capabilities.add(JsonParser.parseString(CAPABILITY));
        ddm.getAsJsonObject("personality").add("capability", capabilities);
        return id;
    }

    /** The detail's "Set oven" row opens the mode screen. */
    private static SelectModesActivity openModes(ApplianceDetailActivity detail) {
        // Every ApplianceDetailListItem row whose text is exactly Set oven gets clicked. The next
        // started intent is then taken as the mode screen's.
        for (View row : DetailCloud.rows(detail)) {
            if (row instanceof ApplianceDetailListItem
                    && "Set oven".contentEquals(((ApplianceDetailListItem) row).getTextView().getText())) {
                row.performClick();
            }
        }
        Intent opened = shadowOf(detail).getNextStartedActivity();
        return Robolectric.buildActivity(SelectModesActivity.class, opened).setup().get();
    }

    /**
     * Sets an attribute's dataType to enum and its EnumValues to a map from code to name.
     */
    private static void enumeration(JsonObject attribute, String values) {
        attribute.addProperty("dataType", "enum");
        attribute.add("EnumValues", JsonParser.parseString(values));
    }
}
