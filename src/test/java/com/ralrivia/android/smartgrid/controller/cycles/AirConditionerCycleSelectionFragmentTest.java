/*
 * Drives the air conditioner's settings tab against a local cloud that holds one appliance, built
 * fresh by CycleCloud in each test from a shadow map and a data model JSON. The first test presses
 * plus and minus on the target temperature and checks both the shown degrees and the value the
 * cloud keeps, in tenths. The second uses a model without a target temperature and checks that the
 * steppers leave "--" shown. The third posts an ApplianceDataObject on the event bus and waits for
 * its attribute to reach the cloud. Teardown stops whichever environment the test built.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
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
 * On the air conditioner's settings tab each step of the target temperature goes to the appliance
 * at once: the cloud stand-in then holds the new target, in tenths of a degree.
 */
@RunWith(RobolectricTestRunner.class)
public class AirConditionerCycleSelectionFragmentTest {

    /**
     * The base data model: two mode enums that share values 1 to 3 and an int target temperature,
     * with one empty capability; the second test edits this text with a string replace.
     */
    private static final String DDM = "{\"_id\":\"DDM_MX_AIRCONDITIONER_AIRCONNECT_V1\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Cavity_OpStatusMode\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"AcModeCooling\",\"2\":\"AcModeAir\",\"3\":\"AcModeHeating\"}},"
            + "{\"M2MAttributeName\":\"Cavity_OpSetMode\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"AcModeCooling\",\"2\":\"AcModeAir\",\"3\":\"AcModeHeating\"}},"
            + "{\"M2MAttributeName\":\"Sys_OpSetTargetTemp\",\"dataType\":\"int\"}]},"
            + "\"personality\":{\"capability\":[{}]}}";

    /**
     * Stays null if the CycleCloud constructor throws, which is why teardown checks it first.
     */
    private CycleCloud env;

    @After
    public void tearDown() throws Exception {
        if (env != null) {
            env.stop();
        }
    }

    @Test
    public void eachTemperatureStepIsSentToTheAirConditioner() throws Exception {
        // A LinkedHashMap keeps the shadow's attributes in the order they are put.
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        shadow.put("Cavity_OpStatusMode", "1");
        // 240 tenths of a degree is shown on the tab as "24°", as the first assert checks.
        shadow.put("Sys_OpSetTargetTemp", "240");
        env = new CycleCloud("WPR1AIRCON", "AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1", shadow, DDM);

        AirConditionerCycleSelectionActivity activity = Robolectric.buildActivity(AirConditionerCycleSelectionActivity.class,
                AirConditionerCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        View screen = settingsTab(activity).getView();
        TextView target = screen.findViewById(R.id.info_layout_temperature_temp_value_text_view);
        assertEquals("24°", target.getText().toString());

        // One plus step raises the shown value at once, from "24°" to "25°"; the cloud only
        // reaches 250 later, so that value is awaited.
        screen.findViewById(R.id.info_layout_images_temp_plus_imageview).performClick();
        assertEquals("25°", target.getText().toString());
        CycleCloud.await(() -> "250".equals(env.cloud.getAttribute(env.applianceId, "Sys_OpSetTargetTemp")));

        // Each step is its own request: the next press waits for the last one's answer, as the
        // requests may otherwise reach the cloud in either order.
        screen.findViewById(R.id.info_layout_images_temp_minus_imageview).performClick();
        // Minus from 250 gives 240, and the second minus gives 230, each awaited in turn.
        CycleCloud.await(() -> "240".equals(env.cloud.getAttribute(env.applianceId, "Sys_OpSetTargetTemp")));
        screen.findViewById(R.id.info_layout_images_temp_minus_imageview).performClick();
        CycleCloud.await(() -> "230".equals(env.cloud.getAttribute(env.applianceId, "Sys_OpSetTargetTemp")));
    }

    @Test
    public void aStepWithoutATargetOnShowLeavesTheDashes() throws Exception {
        // An air conditioner that is on, of a model without target temperature and humidity: the
        // settings tab shows "--" for both, and a step on either leaves it so.
        String ddm = DDM.replace("{\"M2MAttributeName\":\"Sys_OpSetTargetTemp\",\"dataType\":\"int\"}",
                "{\"M2MAttributeName\":\"Online\",\"dataType\":\"boolean\"},{\"M2MAttributeName\":\"Sys_OpSetPowerOn\",\"dataType\":\"boolean\"}");
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        // Powers the air conditioner on, so the tab treats it as running while it still has no
        // target to show.
        shadow.put("Sys_OpSetPowerOn", "1");
        shadow.put("Cavity_OpStatusMode", "1");
        env = new CycleCloud("WPR1AIRCON", "AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1", shadow, ddm);

        AirConditionerCycleSelectionActivity activity = Robolectric.buildActivity(AirConditionerCycleSelectionActivity.class,
                AirConditionerCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup().get();
        View screen = settingsTab(activity).getView();
        TextView target = screen.findViewById(R.id.info_layout_temperature_temp_value_text_view);
        TextView humidity = screen.findViewById(R.id.info_layout_temperature_humadity_value_text_view);
        assertEquals("--", target.getText().toString());
        assertEquals("--", humidity.getText().toString());

        // Each of the four steppers must be enabled and pressed, so that the "--" checks below
        // cover real clicks and not ignored ones.
        for (int button : new int[]{R.id.info_layout_images_temp_plus_imageview, R.id.info_layout_images_temp_minus_imageview,
                R.id.info_layout_images_humadity_plus_imageview, R.id.info_layout_images_humadity_minus_imageview}) {
            assertTrue(screen.findViewById(button).isEnabled());
            screen.findViewById(button).performClick();
        }
        assertEquals("--", target.getText().toString());
        assertEquals("--", humidity.getText().toString());
    }

    /** A cycle handed to the screen as a data object reaches the air conditioner with its attributes. */
    @Test
    public void aCycleHandedOverAsADataObjectIsSentWithItsAttributes() throws Exception {
        Map<String, String> shadow = new LinkedHashMap<>();
        shadow.put("Online", "true");
        shadow.put("Cavity_OpSetMode", "1");
        env = new CycleCloud("WPR1AIRCON", "AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1", shadow, DDM);
        // The screen is only set up and not kept; it has to exist so that its subscriber can hear
        // the posted object.
        Robolectric.buildActivity(AirConditionerCycleSelectionActivity.class,
                AirConditionerCycleSelectionActivity.newIntent(RuntimeEnvironment.getApplication(), env.applianceId)).setup();

        // The mode starts at 1 in the shadow; the object asks for 3 under the Cavity group, so the
        // cloud reading "3" shows it was sent.
        ApplianceDataObject heating = new ApplianceDataObject();
        heating.setAttribute("Cavity", "Cavity_OpSetMode", 3);
        EventBusHelper.postMessage(heating);

        CycleCloud.await(() -> "3".equals(env.cloud.getAttribute(env.applianceId, "Cavity_OpSetMode")));
    }

    /**
     * Scans the support fragments for the tab's class and fails the test with an AssertionError if
     * the tab is absent.
     */
    private static AirConditionerCycleSelectionFragment settingsTab(AirConditionerCycleSelectionActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof AirConditionerCycleSelectionFragment) {
                return (AirConditionerCycleSelectionFragment) fragment;
            }
        }
        throw new AssertionError("the settings tab is not shown");
    }
}
