package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartwp.R;

import java.util.Calendar;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * About, from the dashboard's settings, for a member whose home is in India: the screen shows the
 * copyright line written for India.
 */
@RunWith(RobolectricTestRunner.class)
public class AboutFragmentTest {

    private CloudSession mSession;

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void aHomeInIndiaShowsTheIndianCopyright() throws Exception {
        mSession = CloudSession.start();
        // A copy of the home is edited and put back under the same key, so the change reaches the
        // cloud through putRecord.
        JsonObject home = mSession.cloud.getRecords("Location").get(String.valueOf(CloudSession.HOME_ID)).getAsJsonObject().deepCopy();
        home.addProperty("STATE", "Karnataka");
        home.addProperty("COUNTRY", "India");
        mSession.cloud.putRecord("Location", String.valueOf(CloudSession.HOME_ID), home);
        // Signing in after the edit makes the loaded home carry the Indian address.
        mSession.signInAndLoad();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.activity_dashboard_menu_settings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ListView rows = settings.findViewById(R.id.fragment_settings_listview);
        int about = 0;
        // Compares by identity with the enum constant. It walks rows until the ABOUT entry,
        // whatever its position.
        while (rows.getAdapter().getItem(about) != SettingsFragment.SettingType.ABOUT) {
            about++;
        }
        // The real item id is passed so the click looks the same as a user's tap.
        rows.performItemClick(rows.getAdapter().getView(about, null, rows), about, rows.getItemIdAtPosition(about));
        AboutActivity screen = Robolectric.buildActivity(AboutActivity.class,
                CloudSession.started(settings, AboutActivity.class)).setup().get();

        // The year is read at assertion time, so the expected line follows the clock.
        assertEquals("© " + Calendar.getInstance().get(Calendar.YEAR) + " Copyright india",
                ((TextView) screen.findViewById(R.id.text_copyright)).getText().toString());
    }
}
