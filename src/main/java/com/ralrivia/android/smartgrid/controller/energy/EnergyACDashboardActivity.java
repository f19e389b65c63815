package com.ralrivia.android.smartgrid.controller.energy;

import androidx.fragment.app.Fragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.controller.SingleFragmentActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.EnergyFragment;
import com.ralrivia.android.smartgrid.data.model.EnergyHistory;

import java.util.ArrayList;

/**
 * Hosts the air conditioner's energy graph. EnergyFragment starts it with the appliance's said
 * and the energy history list as a Gson JSON string; the fragment sets its own action bar, whose
 * cancel button finishes this activity.
 */
public class EnergyACDashboardActivity extends SingleFragmentActivity {

    @Override
    public Fragment getFragment() {
        String applianceSaid = getIntent().getStringExtra(EnergyFragment.APPLIANCE_ID);
        String historyJson = getIntent().getStringExtra(EnergyFragment.ENERGY_HISTORY_LIST);
        ArrayList<EnergyHistory> energyHistoryList = null;
        if (historyJson != null) {
            energyHistoryList = new Gson().fromJson(historyJson, new TypeToken<ArrayList<EnergyHistory>>() { }.getType());
        }
        if (energyHistoryList == null) {
            energyHistoryList = new ArrayList<>();
        }
        return EnergyReportFragmentAirConditioner.newInstance(energyHistoryList, applianceSaid);
    }
}
