package com.ralrivia.android.smartgrid.controller.energy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.EnergyActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's energy menu lists the washer, and its energy report shows each cycle's
 * watt-hours as the cloud holds them, or the dashboard while the appliances are not loaded.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyReportFragmentTest {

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
    public void theWashersReportShowsEachCyclesWattHours() {
        mCloud.addHome();
        mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid_1", "Basement washer", "WPR1WASH", "Online", "1");
        // The energy history its ruleset asks for: a Normal cycle of 1200 Wh.
        JsonObject personality = ((JsonObject) mCloud.cloud.getRecords("DDM").get("WPR1WASH")).getAsJsonObject("personality");
        personality.add("ruleSet", JsonParser.parseString("[{'EnergyHistory':{'said':'','maxRows':'10'}}]"));
        mCloud.cloud.putRecord("CycleHistory", "WPR1WASH", JsonParser.parseString("[{'timeStamp':'2026-12-14T08:00:00Z',"
                + "'entity':{'attributes':{'CycleName':'Normal','CycleEnergyConsumption':'1200'}}}]"));
        mCloud.signInAndLoad();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.activity_dashboard_fab_item_enrgy).performClick();
        Intent energyIntent = shadowOf(dashboard).getNextStartedActivity();
        EnergyActivity energy = Robolectric.buildActivity(EnergyActivity.class, energyIntent).setup().get();
        ListView reports = energy.findViewById(R.id.fragment_energy_energy_report_list);
        DetailCloud.waitFor("the washer's usage", () -> DetailCloud.listedText(energy).contains("1200 Wh"));
        int washer = reports.getCount() - 1;
        reports.performItemClick(reports.getAdapter().getView(washer, null, reports), washer, washer);

        Intent reportIntent = shadowOf(energy).getNextStartedActivity();
        EnergyReportActivity report = Robolectric.buildActivity(EnergyReportActivity.class, reportIntent).setup().get();
        // The cycle's row ends with its watt-hours (the header gives the average as a bare number).
        String shown = DetailCloud.listedText(report);
        assertTrue(shown, shown.endsWith("\n1200 Wh\n"));

        // Rebuilt in a new process before the appliances are loaded again, it gives way to the dashboard
        // (the system shows no screen that finishes as it starts).
        report.mApplianceManager.clearAppliances();
        EnergyReportActivity empty = Robolectric.buildActivity(EnergyReportActivity.class, reportIntent).create().start().get();
        assertTrue(empty.isFinishing());
        assertEquals(DashboardActivity.class.getName(), shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCanadianHomeWithASmartEnergyProfileListsTheWasher() {
        mCloud.addHome();
        JsonObject home = (JsonObject) mCloud.cloud.getRecords("Location").get("1");
        home.addProperty("COUNTRY", "Canada");
        home.addProperty("SMART_ENERGY_PROFILE", "1");
        mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR2WASH", "Online", "1");
        mCloud.signInAndLoad();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.activity_dashboard_fab_item_enrgy).performClick();
        EnergyActivity energy = Robolectric.buildActivity(EnergyActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // The rate row, which only a US home fills, comes first and shows nothing.
        String shown = DetailCloud.listedText(energy);
        assertTrue(shown, shown.contains("Basement washer"));
    }
}
