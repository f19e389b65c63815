/*
 * Robolectric tests of the modify-temperature screen of a refrigerator against the local cloud of
 * DetailCloud. Each test adds a refrigerator with shadow attributes, then writes compartment
 * temperature tables into the capability of the data model record addAppliance stored under "DDM",
 * before signInAndLoad loads that data model. openPicker opens the detail, presses its Modify
 * button, builds the screen from the started intent, taps a compartment row and returns the
 * NumberPicker of the row it adds at the end. stepUp moves the picker one step, the save button
 * sends the command, and waitFor polls the cloud's attribute until the value arrives.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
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
 * A refrigerator temperature picked on the modify-temperature screen, opened from the detail at the
 * temperature set, and saved reaches the cloud, and the save ends once the appliance accepts it.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyTemperatureActivityTest {

    private DetailCloud mCloud;
    /**
     * Set by openPicker, so a test can reach the screen's save button.
     */
    private ModifyTemperatureActivity mScreen;

    @Before
    public void setUp() throws Exception {
        mCloud = new DetailCloud();
    }

    @After
    public void tearDown() throws Exception {
        mCloud.stop();
    }

    @Test
    public void savedFridgeTemperatureReachesTheRefrigerator() throws Exception {
        // Shadow pairs: Online = 1, current fridge 37, freezer 0, and NewTempSettingRefrigerator,
        // the attribute the save writes, also 37.
        int id = mCloud.addAppliance("Refrigerator", "DDM_Refrigerator_SmartGrid", "Kitchen fridge", "WPR1FRIDGE",
                "Online", "1", "CurrentTempSettingRefrigerator", "37", "CurrentTempSettingFreezer", "0",
                "NewTempSettingRefrigerator", "37");
        // The compartments' ranges, as the refrigerator's data model gives them.
        JsonObject range = new JsonObject();
        // One range object, 33 to 42 in both Celsius and Fahrenheit keys, serves both
        // compartments.
        range.addProperty("min_temp_c", "33");
        range.addProperty("max_temp_c", "42");
        range.addProperty("min_temp_f", "33");
        range.addProperty("max_temp_f", "42");
        JsonObject temperatures = new JsonObject();
        temperatures.add("RefrigeratorCompartment", range);
        temperatures.add("FreezerCompartment", range);
        // addAppliance put exactly one empty capability object in the personality, so element 0 is
        // where the tables go.
        JsonObject capability = ((JsonObject) mCloud.cloud.getRecords("DDM").get("WPR1FRIDGE"))
                .getAsJsonObject("personality").getAsJsonArray("capability").get(0).getAsJsonObject();
        capability.add("Temperatures", temperatures);
        capability.add("TemperatureLabels", new JsonObject());
        // Loading comes after the data model edits, so the edits are in the record when the app
        // fetches it.
        mCloud.signInAndLoad();

        // The refrigerator row, after the title.
        NumberPicker picker = openPicker(id, 1);
        // The picker starts at the temperature set.
        assertEquals("37", picker.getDisplayedValues()[picker.getValue()].replaceAll("^(-?\\d+).*$", "$1"));

        // The picker starts at 37, the current setting, so one step up moves it off that value.
        stepUp(picker);
        String shown = picker.getDisplayedValues()[picker.getValue()];
        assertTrue("the degree symbol follows the value: " + shown, shown.matches("-?\\d+°"));
        // Keeps the leading signed number of the label, e.g. "38°" gives "38".
        String picked = shown.replaceAll("^(-?\\d+).*$", "$1");

        View save = mScreen.getWindow().getDecorView().findViewById(R.id.view_edit_mode_action_bar_positive_text_view);
        assertTrue("save enabled after a change", save.isEnabled());
        save.performClick();
        // Polls the cloud until the written attribute equals the picked value, as the save's
        // command sets it.
        DetailCloud.waitFor("temperature command",
                () -> picked.equals(mCloud.cloud.getAttribute(id, "NewTempSettingRefrigerator")));
        // The appliance's answer ends the save: the saving dialog closes.
        DetailCloud.waitFor("saving dialog closed",
                () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void savedPantryTemperatureReachesTheRefrigerator() throws Exception {
        // A refrigerator with a pantry, in Celsius: the pantry's TargetTemp is in tenths of a degree.
        int id = mCloud.addAppliance("Refrigerator", "DDM_Refrigerator_SmartGrid", "Kitchen fridge", "WPR1FRIDGE",
                "Online", "1", "TemperatureUnits", "C", "CurrentTempSettingRefrigerator", "4",
                "CurrentTempSettingFreezer", "-18", "PantryCompartment", "1", "TargetTemp", "20");
        JsonObject range = new JsonObject();
        // Only a Celsius range here, -20 to 7, with an empty "C" entry.
        range.addProperty("min_temp_c", "-20");
        range.addProperty("max_temp_c", "7");
        range.add("C", new JsonArray());
        JsonObject pantry = new JsonObject();
        // Pantry settings map a name to an internal value in tenths of a degree: DeliCheese 20,
        // Drinks 30, Meats 10.
        for (String[] setting : new String[][] {{"DeliCheese", "20"}, {"Drinks", "30"}, {"Meats", "10"}}) {
            JsonObject value = new JsonObject();
            value.addProperty("internalValue", setting[1]);
            pantry.add(setting[0], value);
        }
        JsonObject pantryTable = new JsonObject();
        // The table is keyed by unit "C", matching the shadow's TemperatureUnits of C.
        pantryTable.add("C", pantry);
        JsonObject temperatures = new JsonObject();
        temperatures.add("FreezerCompartment", range);
        temperatures.add("RefrigeratorCompartment", range);
        temperatures.add("PantryCompartment", pantryTable);
        JsonObject capability = ((JsonObject) mCloud.cloud.getRecords("DDM").get("WPR1FRIDGE"))
                .getAsJsonObject("personality").getAsJsonArray("capability").get(0).getAsJsonObject();
        capability.add("Temperatures", temperatures);
        capability.add("TemperatureLabels", new JsonObject());
        mCloud.signInAndLoad();

        // The pantry row, after the title, refrigerator and freezer rows.
        NumberPicker picker = openPicker(id, 3);
        // The shadow's TargetTemp of 20 selects DeliCheese, shown as 20 / 10 = 2 degrees with its
        // name.
        assertEquals("2° - DeliCheese", picker.getDisplayedValues()[picker.getValue()]);

        stepUp(picker);
        assertEquals("3° - Drinks", picker.getDisplayedValues()[picker.getValue()]);
        // Save sends the picked setting's internal value, not the degrees shown.
        mScreen.getWindow().getDecorView().findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        // 3 degrees is 30 in the pantry's system units.
        DetailCloud.waitFor("pantry temperature command", () -> "30".equals(mCloud.cloud.getAttribute(id, "TargetTemp")));
    }

    /** The detail's Modify button opens the screen; a tap on a compartment's row opens its picker. */
    private NumberPicker openPicker(int id, int compartmentRow) {
        ApplianceDetailActivity detail = mCloud.open(id);
        // The press starts the modify screen through an intent, which the next line reads from the
        // detail's shadow.
        detail.findViewById(R.id.info_layout_temperature_based_appliance_modify_button).performClick();
        ModifyTemperatureActivity screen = Robolectric.buildActivity(ModifyTemperatureActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        mScreen = screen;
        DetailCloud.waitFor("screen", () -> DetailCloud.find(screen.getWindow().getDecorView(), ListView.class) != null);
        ListView list = DetailCloud.find(screen.getWindow().getDecorView(), ListView.class);
        // The position is passed also as the row id; tapping a compartment adds its picker as the
        // last row of the list.
        list.performItemClick(list.getAdapter().getView(compartmentRow, null, list), compartmentRow, compartmentRow);
        int pickerRow = list.getAdapter().getCount() - 1;
        View row = list.getAdapter().getView(pickerRow, null, list);
        // Draws the row again, reusing the first view as the convert view, the way a list redraws
        // a row already in sight.
        row = list.getAdapter().getView(pickerRow, row, list);
        return DetailCloud.find(row, NumberPicker.class);
    }

    /** One step up, the way a user's scroll of the wheel ends (value set and listener told). */
    private static void stepUp(NumberPicker picker) throws ReflectiveOperationException {
        // setValueInternal is private; its second argument true makes the picker notify its
        // value-change listener, as a user's scroll does.
        Method step = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        step.setAccessible(true);
        step.invoke(picker, picker.getValue() + 1, true);
    }
}
