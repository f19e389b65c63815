/*
 * Walks the app under Robolectric from the dashboard's energy menu to the air conditioner's energy
 * screen, and checks each bar chart's total against power readings seeded in the cloud. signIn
 * seeds one appliance with two readings, signs in, and takes the EnergyHistoryManager that
 * injection gives a throwaway EnergyReportFragment, so the tests can poll the same history the
 * screen fills. Each graph check presses a tab through show, which waits for the history list to
 * be replaced, then sums every bar with plotted. The second test reloads history under a non-UTC
 * default time zone, restores the zone in finally, then compares the reading's milliseconds.
 */
package com.ralrivia.android.smartgrid.controller.energy;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.EnergyActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;
import com.ralrivia.android.smartwp.R;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.TimeZone;

/**
 * From the dashboard's energy page, the air conditioner's day, week and month graphs draw the power
 * readings the cloud holds for each period.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyReportFragmentAirConditionerTest {

    /**
     * Session started in signIn and stopped in stop after every test.
     */
    private CloudSession mSession;
    /**
     * The manager the injector hands out; show compares its list reference before and after a tab
     * press to tell that a new answer arrived.
     */
    private EnergyHistoryManager mHistories;
    /**
     * Id the session gave the air conditioner; every history lookup is keyed by it.
     */
    private int mApplianceId;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        // The last argument, WPR5AC, is also the key of the PowerHistory record below; the two
        // must match for the readings to belong to this appliance.
        mApplianceId = mSession.addAppliance("AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1", "Bedroom AC", "WPR5AC");
        // A reading a minute into today and one 40 days before, outside every period asked for.
        DateTime today = DateTime.now().withTimeAtStartOfDay().plusMinutes(1);
        // Today's reading should fall in all three periods, apart from the edge cases handled in
        // the test. The other, 40 days back, lies outside them, so its value in a sum would mean a
        // period let it through.
        mSession.cloud.putRecord("PowerHistory", "WPR5AC", JsonParser.parseString("["
                + reading(today, "1200000") + "," + reading(today.minusDays(40), "7770000") + "]"));
        mSession.signInAndLoad();
        // The fragment is never shown; it is created only to be injected, so its
        // mEnergyHistoryManager field yields the manager the app's injector supplies.
        EnergyReportFragment probe = new EnergyReportFragment();
        SmartApplication.get().inject(probe);
        mHistories = probe.mEnergyHistoryManager;
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void dayWeekAndMonthGraphsShowTheReadingsOfTheirPeriod() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        dashboard.findViewById(R.id.activity_dashboard_fab_item_enrgy).performClick();
        Intent energyIntent = shadowOf(dashboard).getNextStartedActivity();
        EnergyActivity energy = Robolectric.buildActivity(EnergyActivity.class, energyIntent).setup().get();
        ListView list = energy.findViewById(R.id.fragment_energy_energy_report_list);
        // The air conditioner is taken as the list's last row; the click passes that row's own
        // view and item id, as a tap does.
        int row = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(row, null, list), row, list.getItemIdAtPosition(row));
        Intent acIntent = shadowOf(energy).getNextStartedActivity();
        EnergyACDashboardActivity screen = Robolectric.buildActivity(EnergyACDashboardActivity.class, acIntent).setup().get();
        // Waits for the screen's first load to fill the history before any tab is pressed, so the
        // first reference show captures is a finished answer.
        CloudSession.await("today's readings", () -> mHistories.getApplianceEnergyHistory(mApplianceId) != null);

        // The screen plots the leading digits of a reading: "0120" of "01200000". Its day graph
        // ends before the current hour, its month graph before the 31st.
        show(screen, R.id.text_tab_day);
        // The reading sits at 00:01. From 00:00 to 00:59 getHourOfDay is 0, and the day graph
        // stops before that hour, so it drops the reading and the sum is 0; later in the day it is
        // 120.
        assertEquals(DateTime.now().getHourOfDay() > 0 ? 120 : 0, plotted(screen), 0f);
        show(screen, R.id.text_tab_week);
        assertEquals(120, plotted(screen), 0f);
        show(screen, R.id.text_tab_month);
        // On the 31st the month graph ends before the current day, so today's reading is left out
        // and the expected sum is 0.
        assertEquals(DateTime.now().getDayOfMonth() < 31 ? 120 : 0, plotted(screen), 0f);
    }

    @Test
    public void aReadingKeepsItsTimeOnAPhoneOutsideUtc() {
        // Built in the JVM's default zone at this point; getMillis fixes the instant the parsed
        // reading must still have after the zone changes.
        DateTime taken = new DateTime(2026, 12, 14, 8, 0);
        mSession.cloud.putRecord("PowerHistory", "WPR5AC", JsonParser.parseString("[" + reading(taken, "1200000") + "]"));
        TimeZone zone = TimeZone.getDefault();
        // The zone changes after the record's millis are written, so any parse that applies the
        // default zone would shift the time by New York's offset and fail the last assertion.
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"));
        try {
            // Asks the store directly for the history, naming the same power attribute the reading
            // carries, so the parse runs while the New York zone is in effect.
            mSession.store.loadApplianceHistoryRulesetResults_Ac("energy_history", mApplianceId, "WPR5AC",
                    "XCat_PowerStatusRealTimePower", "0");
            CloudSession.await("the reading", () -> mHistories.getApplianceEnergyHistory(mApplianceId) != null);
        } finally {
            // In finally so a timed-out await still restores the zone and later tests don't run in
            // New York time.
            TimeZone.setDefault(zone);
        }
        assertEquals(taken.getMillis(), mHistories.getApplianceEnergyHistory(mApplianceId).get(0).getmTime());
    }

    /**
     * One cloud record, for example
     * {"timeStamp":"<millis>","entity":{"attributes":{"XCat_PowerStatusRealTimePower":"1200000"}}};
     * the time is a string of epoch millis, not a formatted date.
     */
    private static String reading(DateTime time, String power) {
        return "{\"timeStamp\":\"" + time.getMillis() + "\",\"entity\":{\"attributes\":"
                + "{\"XCat_PowerStatusRealTimePower\":\"" + power + "\"}}}";
    }

    /** Presses a tab until the period's readings are in; the graph draws what the last answer held. */
    private void show(EnergyACDashboardActivity screen, int tab) {
        // Two rounds: the second wait can end only on an answer requested after the tab was
        // already selected, not on one still in flight from an earlier period.
        for (int i = 0; i < 2; i++) {
            // The await below compares references with !=, so the manager must set a new list
            // object; a new list with the same contents still ends the wait.
            List<EnergyHistory> before = mHistories.getApplianceEnergyHistory(mApplianceId);
            screen.findViewById(tab).performClick();
            CloudSession.await("the readings of the period", () -> mHistories.getApplianceEnergyHistory(mApplianceId) != before);
        }
    }

    /**
     * Adds the Y of every entry in every data set of the chart; one bar of 120 and any number of
     * zero bars give 120.
     */
    private static float plotted(EnergyACDashboardActivity screen) {
        float all = 0;
        for (Object set : ((BarChart) screen.findViewById(R.id.barchart)).getData().getDataSets()) {
            IDataSet<?> dataSet = (IDataSet<?>) set;
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                all += dataSet.getEntryForIndex(i).getY();
            }
        }
        return all;
    }
}
