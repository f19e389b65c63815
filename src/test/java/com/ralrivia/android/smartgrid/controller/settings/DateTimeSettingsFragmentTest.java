/*
 * Checks that switching an appliance's clock from automatic to manual in the date and time
 * settings is kept at the cloud and shown again on a fresh screen. Setup adds one washer, gives
 * the cloud a date-time record for it in mode 2, and saves a data model with the localizeDateTime
 * service enabled before signing in. The test waits for the single row in mode 2, unticks the
 * automatic switch, saves, and waits for mode 4 at the cloud and for the screen to finish. It then
 * builds a new screen and expects mode 4 with the switch off.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

/**
 * An appliance's clock is switched from automatic to manual in the date and time settings; the
 * cloud keeps the mode and the screen shows it again when opened anew.
 */
@RunWith(RobolectricTestRunner.class)
public class DateTimeSettingsFragmentTest {

    private static final String SAID = "WPR2WASH";
    private static final String MODEL = "DDM_Washer_SmartGrid_2";

    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        mSession.addAppliance("Laundry", MODEL, "Hall washer", SAID);
        // The record is keyed by the washer's SAID, the same key under which APPLIANCE_MODE is
        // read back later; mode 2 is the start state, in which the automatic switch is expected
        // ticked.
        mSession.cloud.putRecord("LocalizedDateTime", SAID,
                JsonParser.parseString("{\"SAID\":\"" + SAID + "\",\"APPLIANCE_MODE\":2}"));
        // The appliance's data model, as the app keeps it once fetched: it offers the cloud clock.
        HashMap<String, WCloudGetDDMResponse> models = new HashMap<>();
        models.put(MODEL, new Gson().fromJson("{\"_id\":\"" + MODEL + "\",\"thirdParty\":{\"thirdPartyServices\":"
                + "[{\"name\":\"localizeDateTime\",\"enabled\":true}]}}", WCloudGetDDMResponse.class));
        // This has to come before signInAndLoad, the step that loads the appliances, so the saved
        // model is already on disk then.
        WCloudUtils.saveDDMToFile(models, RuntimeEnvironment.getApplication());
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void manualClockIsKeptAtTheCloud() {
        DateTimeSettingsActivity screen = Robolectric.buildActivity(DateTimeSettingsActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.date_time_listview);
        // The list fills only once the mode has arrived, so both the single row and its mode 2 are
        // awaited before the switch is read.
        CloudSession.await("the appliance's clock mode", () -> list.getAdapter().getCount() == 1
                && Integer.valueOf(2).equals(((Appliance) list.getAdapter().getItem(0)).getDateTimeMode()));
        CompoundButton automatic = list.getAdapter().getView(0, null, list).findViewById(R.id.auto_switch);
        assertTrue(automatic.isChecked());

        automatic.performClick();
        // The positive text of the edit-mode action bar saves the change.
        screen.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        CloudSession.await("the manual mode at the cloud", () -> mSession.cloud.getRecords("LocalizedDateTime").get(SAID)
                .getAsJsonObject().get("APPLIANCE_MODE").getAsInt() == 4);
        CloudSession.await("the screen to close", screen::isFinishing);

        // A second screen is built from scratch, so mode 4 in its list and the unticked switch
        // show that the change outlived the first screen.
        DateTimeSettingsActivity again = Robolectric.buildActivity(DateTimeSettingsActivity.class).setup().get();
        ListView shown = again.findViewById(R.id.date_time_listview);
        CloudSession.await("the kept mode", () -> shown.getAdapter().getCount() == 1
                && Integer.valueOf(4).equals(((Appliance) shown.getAdapter().getItem(0)).getDateTimeMode()));
        assertFalse(((CompoundButton) shown.getAdapter().getView(0, null, shown).findViewById(R.id.auto_switch)).isChecked());
    }
}
