package com.ralrivia.android.smartgrid.data.webservice.listener;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;

import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A dishwasher cycle that the cloud refuses (its answer carries the reason in an error list) is not
 * taken as saved: the open appliance detail shows the cloud's reason, and the dishwasher keeps its
 * state. The cycle goes out through the store's saveDishWasherCycle, the call the dishwasher
 * detail's heated-dry switch and cycle cancel make.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveDishWasherCycleSuccessListenerTest {

    private static final String REASON = "Not enough time left in the cycle for heated dry";

    private DetailCloud mCloud;

    @After
    public void tearDown() throws Exception {
        mCloud.stop();
    }

    @Test
    public void aRefusedCycleShowsTheCloudsReasonAndChangesNothing() throws Exception {
        mCloud = new DetailCloud();
        int id = mCloud.addAppliance("Dishwasher", "DDM_Dishwasher_CleanConnect_T1", "Kitchen dishwasher", "WPR3DISH",
                "Online", "1", "Cavity_CycleSetOptionSmartHeatedDry", "Disabled");
        JsonObject refusal = new JsonObject();
        refusal.addProperty("error", "not_enough_time");
        refusal.addProperty("error_description", REASON);
        refusal.addProperty("error_code", 9090);
        mCloud.cloud.putRecord("CycleRefusal", String.valueOf(id), refusal);
        mCloud.signInAndLoad();
        mCloud.open(id);

        ApplianceDataObject heatDry = new ApplianceDataObject();
        heatDry.setAttribute("Cavity", "Cavity_CycleSetOptionSmartHeatedDry", "Enabled");
        mCloud.store.saveDishWasherCycle(id, heatDry, Appliance.ApplianceRequestTag.SET_HEAT_DRY);

        DetailCloud.waitFor("the refusal", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing()
                    && DetailCloud.shownText(dialog.getWindow().getDecorView()).contains(REASON + "\n");
        });
        assertEquals("Disabled", mCloud.cloud.getAttribute(id, "Cavity_CycleSetOptionSmartHeatedDry"));
    }
}
