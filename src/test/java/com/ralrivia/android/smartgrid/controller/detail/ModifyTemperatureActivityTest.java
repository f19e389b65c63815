package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.NumberPicker;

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
        int id = mCloud.addAppliance("Refrigerator", "DDM_Refrigerator_SmartGrid", "Kitchen fridge", "WPR1FRIDGE",
                "Online", "1", "CurrentTempSettingRefrigerator", "37", "CurrentTempSettingFreezer", "0",
                "NewTempSettingRefrigerator", "37");
        // The compartments' ranges, as the refrigerator's data model gives them.
        JsonObject range = new JsonObject();
        range.addProperty("min_temp_c", "33");
        range.addProperty("max_temp_c", "42");
        range.addProperty("min_temp_f", "33");
        range.addProperty("max_temp_f", "42");
        JsonObject temperatures = new JsonObject();
        temperatures.add("RefrigeratorCompartment", range);
        temperatures.add("FreezerCompartment", range);
        JsonObject capability = ((JsonObject) mCloud.cloud.getRecords("DDM").get("WPR1FRIDGE"))
                .getAsJsonObject("personality").getAsJsonArray("capability").get(0).getAsJsonObject();
        capability.add("Temperatures", temperatures);
        capability.add("TemperatureLabels", new JsonObject());
        mCloud.signInAndLoad();

        // The detail's Modify button opens the screen.
        ApplianceDetailActivity detail = mCloud.open(id);
        detail.findViewById(R.id.info_layout_temperature_based_appliance_modify_button).performClick();
        ModifyTemperatureActivity screen = Robolectric.buildActivity(ModifyTemperatureActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        DetailCloud.waitFor("screen", () -> DetailCloud.find(screen.getWindow().getDecorView(), ListView.class) != null);
        ListView list = DetailCloud.find(screen.getWindow().getDecorView(), ListView.class);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        int pickerRow = list.getAdapter().getCount() - 1;
        View row = list.getAdapter().getView(pickerRow, null, list);
        row = list.getAdapter().getView(pickerRow, row, list);
        NumberPicker picker = DetailCloud.find(row, NumberPicker.class);
        // The picker starts at the temperature set.
        assertEquals("37", picker.getDisplayedValues()[picker.getValue()].replaceAll("^(-?\\d+).*$", "$1"));

        // One step warmer, the way a user's scroll of the wheel ends (value set and listener told).
        Method step = NumberPicker.class.getDeclaredMethod("setValueInternal", int.class, boolean.class);
        step.setAccessible(true);
        step.invoke(picker, picker.getValue() + 1, true);
        String shown = picker.getDisplayedValues()[picker.getValue()];
        assertTrue("the degree symbol follows the value: " + shown, shown.matches("-?\\d+°"));
        String picked = shown.replaceAll("^(-?\\d+).*$", "$1");

        View save = screen.getWindow().getDecorView().findViewById(R.id.view_edit_mode_action_bar_positive_text_view);
        assertTrue("save enabled after a change", save.isEnabled());
        save.performClick();
        DetailCloud.waitFor("temperature command",
                () -> picked.equals(mCloud.cloud.getAttribute(id, "NewTempSettingRefrigerator")));
        // The appliance's answer ends the save: the saving dialog closes.
        DetailCloud.waitFor("saving dialog closed",
                () -> ShadowDialog.getLatestDialog() != null && !ShadowDialog.getLatestDialog().isShowing());
    }
}
