package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Account settings, from the dashboard's settings: the member's names and the home's address, once
 * saved, reach the cloud.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsFragmentTest {

    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.signIn();
        // The country of the member's home and its states, as the cloud offers them.
        JsonArray states = new JsonArray();
        for (String name : new String[]{"Indiana", "Michigan", "Ohio"}) {
            JsonObject state = new JsonObject();
            state.addProperty("STATE_ID", states.size() + 1);
            state.addProperty("STATE_NAME", name);
            state.addProperty("COUNTRY_ID", 1);
            states.add(state);
        }
        JsonObject country = new JsonObject();
        country.addProperty("countryId", 1);
        country.addProperty("countryName", "United States");
        country.addProperty("countryCode", "US");
        country.add("stateList", states);
        mSession.cloud.putRecord("StateCountry", "1", country);
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void savedNamesAndAddressBecomeTheMembersDetailsAtTheCloud() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.activity_dashboard_menu_settings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ListView rows = settings.findViewById(R.id.fragment_settings_listview);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, rows.getItemIdAtPosition(0));
        Intent accountIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountSettingsActivity.class.getName(), accountIntent.getComponent().getClassName());

        AccountSettingsActivity activity = Robolectric.buildActivity(AccountSettingsActivity.class, accountIntent).setup().get();
        EditText firstName = activity.findViewById(R.id.form_member_first_name_edit_text);
        EditText lastName = activity.findViewById(R.id.form_member_last_name_edit_text);
        Spinner state = activity.findViewById(R.id.form_location_state);
        CloudSession.await("the member's details", () -> "Ada".equals(firstName.getText().toString()));
        CloudSession.await("the home's state", () -> "Michigan".equals(state.getSelectedItem()));
        assertEquals("Lovelace", lastName.getText().toString());

        EditText phone = activity.findViewById(R.id.form_mobile_number);
        firstName.setText("Augusta");
        lastName.setText("King");
        phone.setText("(269) 555-0142");
        ((EditText) activity.findViewById(R.id.form_location_address_1)).setText("2000 N M-63");
        ((EditText) activity.findViewById(R.id.form_location_city)).setText("St Joseph");
        activity.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();

        CloudSession.await("the new names at the cloud",
                () -> "Augusta".equals(mSession.cloud.getMember(CloudSession.EMAIL).get("firstName").getAsString()));
        JsonObject member = mSession.cloud.getMember(CloudSession.EMAIL);
        assertEquals("King", member.get("lastName").getAsString());
        assertEquals(phone.getText().toString(), member.get("phoneNo").getAsString());
        assertEquals(CloudSession.EMAIL, member.get("email").getAsString());
        CloudSession.await("the new address at the cloud", () -> {
            for (JsonElement home : mSession.cloud.getRecords("Location").values()) {
                JsonObject sent = home.getAsJsonObject();
                if (sent.has("ADDRESS1") && "2000 N M-63".equals(sent.get("ADDRESS1").getAsString())) {
                    return "St Joseph".equals(sent.get("CITY").getAsString()) && "Michigan".equals(sent.get("STATE").getAsString());
                }
            }
            return false;
        });
    }
}
