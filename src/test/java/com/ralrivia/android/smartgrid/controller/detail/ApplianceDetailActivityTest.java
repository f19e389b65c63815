package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceAmazonManageViewItem;
import com.ralrivia.android.smartgrid.view.button.WaterFilterStatusButton;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Opening an appliance's detail shows what the cloud holds for it, for each kind of card: the
 * time based card of a washer (and, in a US home, its auto-replenishment row), the temperature
 * and time card of an oven, the temperature card and the status buttons of a refrigerator.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplianceDetailActivityTest {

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
    public void washerDetailShowsCycleStateAndTimeLeft() {
        int id = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH",
                "Online", "1", "Compartment_State", "Running", "Compartment_CycleState", "Rinse",
                "Compartment_EstTimeRemaining", "95");
        mCloud.addHome();
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        assertEquals("Basement washer", detail.getSupportActionBar().getTitle());
        String shown = DetailCloud.listedText(detail);
        assertTrue(shown, shown.contains("Rinse\nhour\n1\nminutes\n35\n"));
        // A US washer offers the auto-replenishment row.
        boolean replenishment = false;
        for (View row : DetailCloud.rows(detail)) {
            replenishment |= row instanceof ApplianceAmazonManageViewItem;
        }
        assertTrue("auto-replenishment row", replenishment);
    }

    @Test
    public void ovenDetailShowsCavityTemperature() {
        // Preheating to 176.6 degrees Celsius (in tenths), at 121.1 now: shown in Fahrenheit, as
        // the oven is set to
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1OVEN",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Preheating", "Sys_DisplaySetTempUnits", "DegreesF",
                "OvenUpperCavity_CycleSetTargetTemp", "1766", "OvenUpperCavity_DisplStatusDisplayTemp", "1211");
        mCloud.signInAndLoad();

        String shown = DetailCloud.listedText(mCloud.open(id));
        assertTrue(shown, shown.contains("Preheating to 350°\n"));
        assertTrue(shown, shown.contains("\n250°\n"));
    }

    @Test
    public void refrigeratorDetailShowsSetTemperaturesAndFilterAlert() {
        // -18 and 3 degrees Celsius in tenths: 0 and 37 degrees Fahrenheit
        int id = mCloud.addAppliance("Refrigerator", "DDM_Refrigerator_WHR_3X", "Kitchen fridge", "WPR1FRIG",
                "Online", "1", "Sys_OpStatusCoolingOn", "1", "Sys_DisplaySetTempUnits", "DegreesF",
                "Freezer_OpSetTargetTemp", "-180", "Refrigerator_OpSetTargetTemp", "30", "Sys_OpSetWaterFilter", "Overdue");
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        String shown = DetailCloud.listedText(detail);
        assertTrue(shown, shown.contains("Freezer\n0°\n"));
        assertTrue(shown, shown.contains("Refrigerator\n37°\n"));
        WaterFilterStatusButton filter = null;
        for (View row : DetailCloud.rows(detail)) {
            filter = filter != null ? filter : DetailCloud.find(row, WaterFilterStatusButton.class);
        }
        View filterIndicator = filter.findViewById(R.id.status_button_color_indicator);
        assertEquals(detail.getColor(R.color.status_red), ((ColorDrawable) filterIndicator.getBackground()).getColor());
    }
}
