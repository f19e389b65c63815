package com.ralrivia.android.smartgrid.controller.energy;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.dashboard.EnergyFragment;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.energy.EnergyHistoryManager;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The air conditioner's energy graph draws the power history the cloud holds for it.
 */
@RunWith(RobolectricTestRunner.class)
public class EnergyReportFragmentAirConditionerTest {

    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        mSession.addAppliance("AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1_1", "Bedroom AC", "WPR5AC");
        // One reading on Wednesday 15 May 2024 at noon (UTC).
        mSession.cloud.putRecord("HistoryRulesetResults_Ac", "WPR5AC", JsonParser.parseString(
                "{\"applianceId\":\"WPR5AC\",\"attributeGroups\":{\"history\":[{\"timeStamp\":\"1715774400000\","
                + "\"entity\":{\"attributes\":{\"XCat_PowerStatusRealTimePower\":\"1200000\"}}}]}}"));
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void weekGraphShowsThePowerHistoryOfTheCloud() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnergyACDashboardActivity.class)
                .putExtra(EnergyFragment.APPLIANCE_ID, "WPR5AC");
        EnergyACDashboardActivity screen = Robolectric.buildActivity(EnergyACDashboardActivity.class, intent).setup().get();
        EnergyReportFragment probe = new EnergyReportFragment();
        SmartApplication.get().inject(probe);
        EnergyHistoryManager histories = probe.mEnergyHistoryManager;
        int applianceId = mSession.store.getApplianceBySaid("WPR5AC").getId();
        CloudSession.await("the history from the cloud " + mSession.cloud.getCalls(), () -> histories.getApplianceEnergyHistory(applianceId) != null
                && histories.getApplianceEnergyHistory(applianceId).size() == 1);

        screen.findViewById(R.id.text_tab_week).performClick();

        BarChart chart = screen.findViewById(R.id.barchart);
        float wednesday = 0;
        float all = 0;
        for (Object set : chart.getData().getDataSets()) {
            IDataSet<?> dataSet = (IDataSet<?>) set;
            for (int i = 0; i < dataSet.getEntryCount(); i++) {
                all += dataSet.getEntryForIndex(i).getY();
                if (dataSet.getEntryForIndex(i).getX() == 3) {
                    wednesday += dataSet.getEntryForIndex(i).getY();
                }
            }
        }
        // The screen plots the leading hexadecimal digits of the reading: "0120" of "01200000".
        assertEquals(0x120, wednesday, 0f);
        assertEquals(0x120, all, 0f);
    }
}
