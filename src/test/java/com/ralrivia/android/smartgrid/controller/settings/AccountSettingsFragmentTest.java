/*
 * Tests of the account settings screen, reached from the dashboard's settings through row 0 of the
 * list. Before each test the home gets a time zone and the session signs in; the cloud then gets
 * one country with three states. One test opens the screen while no home is held and waits for the
 * home to arrive. One saves new names and address and checks the cloud's member and home records.
 * It then signs out and in again and checks what is shown. Others check how a short phone number
 * is shown, and that a country chosen in the location dialog survives the screen being recreated.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.controller.signup.LocationDialogFragment;
import com.ralrivia.android.smartgrid.data.webservice.request.model.AccountWCloud;
import com.ralrivia.android.smartwp.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Account settings, from the dashboard's settings: the member's names and the home's address, once
 * saved, reach the cloud, which keeps the address in the home it edits: after signing out and in
 * again, account settings show the changed street and city. A phone number the cloud holds in a
 * shorter form is shown as held, and a country chosen in the location dialog reaches the screen
 * also after the screen was recreated (the phone turned) while the dialog was open.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountSettingsFragmentTest {

    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        // The member's home lies in the central zone.
        mSession.cloud.getRecords("Location").get(String.valueOf(CloudSession.HOME_ID)).getAsJsonObject()
                .addProperty("TIME_ZONE", "America/Chicago");
        mSession.signInAndLoad();
        // The country of the member's home and its states, as the cloud offers them.
        JsonArray states = new JsonArray();
        // Ids come from the running array size, so the states get 1, 2 and 3, all in country 1.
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
        // Stored under "1", the same as countryId.
        mSession.cloud.putRecord("StateCountry", "1", country);
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void theScreenOpenedBeforeTheHomeHasComeShowsTheHomeOnceItComes() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.activity_dashboard_menu_settings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        // Lets the dashboard's and settings' loading finish before the held homes are cleared, so
        // the load does not bring them back.
        CloudSession.settle();
        // No home is held (as after cancelling a failed reload while connecting an appliance).
        SettingsFragment probe = new SettingsFragment();
        // A new fragment is injected only to reach the app's account manager, which holds the
        // homes.
        SmartApplication.get().inject(probe);
        probe.mAccountManager.clearLocations();
        ListView rows = settings.findViewById(R.id.fragment_settings_listview);
        AccountSettingsActivity activity;
        // The cloud answers only once the screen has been laid out.
        synchronized (mSession.cloud) {
            rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, rows.getItemIdAtPosition(0));
            activity = Robolectric.buildActivity(AccountSettingsActivity.class,
                    CloudSession.started(settings, AccountSettingsActivity.class)).setup().get();
        }
        Spinner state = activity.findViewById(R.id.form_location_state);
        // The state and city come from the session's home record, which the screen must load after
        // opening.
        CloudSession.await("the home's state", () -> "Michigan".equals(state.getSelectedItem()));
        assertEquals("Benton Harbor", ((EditText) activity.findViewById(R.id.form_location_city)).getText().toString());
    }

    @Test
    public void savedNamesAndAddressBecomeTheMembersDetailsAtTheCloudAndAreShownAfterSigningInAgain() {
        ActivityController<DashboardActivity> dashboardScreen = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = dashboardScreen.get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.activity_dashboard_menu_settings));
        ActivityController<SettingsActivity> settingsScreen = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup();
        SettingsActivity settings = settingsScreen.get();
        ListView rows = settings.findViewById(R.id.fragment_settings_listview);
        // Row 0 opens account settings; the next assertion checks that it did.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, rows.getItemIdAtPosition(0));
        Intent accountIntent = shadowOf(settings).getNextStartedActivity();
        assertEquals(AccountSettingsActivity.class.getName(), accountIntent.getComponent().getClassName());

        ActivityController<AccountSettingsActivity> accountScreen =
                Robolectric.buildActivity(AccountSettingsActivity.class, accountIntent).setup();
        AccountSettingsActivity activity = accountScreen.get();
        EditText firstName = activity.findViewById(R.id.form_member_first_name_edit_text);
        EditText lastName = activity.findViewById(R.id.form_member_last_name_edit_text);
        Spinner state = activity.findViewById(R.id.form_location_state);
        // Both waits finish before any edit, so the fields already hold the loaded details when
        // the test changes them.
        CloudSession.await("the member's details", () -> "Ada".equals(firstName.getText().toString()));
        CloudSession.await("the home's state", () -> "Michigan".equals(state.getSelectedItem()));
        assertEquals("Lovelace", lastName.getText().toString());

        EditText phone = activity.findViewById(R.id.form_mobile_number);
        firstName.setText("Augusta");
        lastName.setText("King");
        phone.setText("(269) 555-0142");
        ((EditText) activity.findViewById(R.id.form_location_address_1)).setText("2000 N M-63");
        ((EditText) activity.findViewById(R.id.form_location_city)).setText("St Joseph");
        // The save button sits in the screen's edit-mode action bar.
        activity.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();

        CloudSession.await("the new names at the cloud",
                () -> "Augusta".equals(mSession.cloud.getMember(CloudSession.EMAIL).get("firstName").getAsString()));
        JsonObject member = mSession.cloud.getMember(CloudSession.EMAIL);
        assertEquals("King", member.get("lastName").getAsString());
        // Compared with the field's text after entry, whatever formatting the field applied.
        assertEquals(phone.getText().toString(), member.get("phoneNo").getAsString());
        assertEquals(CloudSession.EMAIL, member.get("email").getAsString());
        // Finds the home carrying the new first address line and checks its city and state
        // together.
        CloudSession.await("the new address at the cloud", () -> {
            for (JsonElement home : mSession.cloud.getRecords("Location").values()) {
                JsonObject sent = home.getAsJsonObject();
                if (sent.has("ADDRESS1") && "2000 N M-63".equals(sent.get("ADDRESS1").getAsString())) {
                    return "St Joseph".equals(sent.get("CITY").getAsString()) && "Michigan".equals(sent.get("STATE").getAsString());
                }
            }
            return false;
        });
        // The edit is kept in the home it edits (its LOCATION_ID), not as a second home beside it.
        assertEquals(1, mSession.cloud.getRecords("Location").size());
        // The edit keeps the home's own time zone.
        assertEquals("America/Chicago", mSession.cloud.getRecords("Location").values().iterator().next()
                .getAsJsonObject().get("TIME_ZONE").getAsString());

        // Once saved the screen closes; signing out from the settings' last row opens sign-in.
        CloudSession.await("account settings closed", activity::isFinishing);
        accountScreen.pause().stop().destroy();
        // The last settings row signs out.
        int signOut = rows.getCount() - 1;
        rows.performItemClick(rows.getAdapter().getView(signOut, null, rows), signOut, rows.getItemIdAtPosition(signOut));
        // A one-element array so the lambda can store the intent. Once it is found, the check
        // stops asking for it again.
        Intent[] login = new Intent[1];
        CloudSession.await("the sign-in screen",
                () -> login[0] != null || (login[0] = CloudSession.started(settings, LoginActivity.class)) != null);
        settingsScreen.pause().stop().destroy();
        dashboardScreen.pause().stop().destroy();

        // Signing in again on that screen, then account settings from the new dashboard.
        LoginActivity signIn = Robolectric.buildActivity(LoginActivity.class, login[0]).setup().get();
        // While signing in, the activity manager reports one task with the sign-in screen on top.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(signIn, LoginActivity.class);
        shadowOf((ActivityManager) signIn.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
        ((EditText) signIn.findViewById(R.id.form_login_email_edittext)).setText(CloudSession.EMAIL);
        ((EditText) signIn.findViewById(R.id.form_login_password_edittext)).setText(CloudSession.PASSWORD);
        signIn.findViewById(R.id.form_login_button).performClick();
        Intent[] next = new Intent[1];
        CloudSession.await("the dashboard",
                () -> next[0] != null || (next[0] = CloudSession.started(signIn, DashboardActivity.class)) != null);
        DashboardActivity again = Robolectric.buildActivity(DashboardActivity.class, next[0]).setup().get();
        assertTrue(shadowOf(again).clickMenuItem(R.id.activity_dashboard_menu_settings));
        SettingsActivity settingsAgain = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(again).getNextStartedActivity()).setup().get();
        ListView rowsAgain = settingsAgain.findViewById(R.id.fragment_settings_listview);
        rowsAgain.performItemClick(rowsAgain.getAdapter().getView(0, null, rowsAgain), 0, rowsAgain.getItemIdAtPosition(0));
        AccountSettingsActivity shown = Robolectric.buildActivity(AccountSettingsActivity.class,
                CloudSession.started(settingsAgain, AccountSettingsActivity.class)).setup().get();
        EditText shownFirstName = shown.findViewById(R.id.form_member_first_name_edit_text);
        CloudSession.await("the member's details", () -> "Augusta".equals(shownFirstName.getText().toString()));
        // Lets the address loading finish too, since the names can arrive before it.
        CloudSession.settle();
        assertEquals("2000 N M-63", ((EditText) shown.findViewById(R.id.form_location_address_1)).getText().toString());
        assertEquals("St Joseph", ((EditText) shown.findViewById(R.id.form_location_city)).getText().toString());
    }

    @Test
    public void aShortPhoneNumberAtTheCloudIsShownAsHeld() {
        AccountWCloud details = new AccountWCloud();
        // Only the phone number is set, so only that reaches the member at the cloud.
        details.setPhoneNo("555-0142");
        mSession.store.updateAccountSettingMember(details);
        CloudSession.await("the phone number at the cloud", () -> mSession.cloud.getMember(CloudSession.EMAIL).has("phoneNo"));

        AccountSettingsActivity activity = openAccountSettings().get();
        EditText phone = activity.findViewById(R.id.form_mobile_number);
        // The field must show exactly the stored digits, with no added area code or formatting.
        CloudSession.await("the member's phone number", () -> "555-0142".equals(phone.getText().toString()));
    }

    @Test
    public void aCountryChosenInTheLocationDialogAfterTheScreenIsRecreatedReachesTheScreen() {
        JsonObject canada = new JsonObject();
        canada.addProperty("countryId", 2);
        canada.addProperty("countryName", "Canada");
        canada.addProperty("countryCode", "CA");
        canada.add("stateList", new JsonArray());
        // Canada has no states and is stored under "2", matching its countryId.
        mSession.cloud.putRecord("StateCountry", "2", canada);
        ActivityController<AccountSettingsActivity> screen = openAccountSettings();
        AccountSettingsFragment account = (AccountSettingsFragment) screen.get().getSupportFragmentManager()
                .findFragmentById(R.id.activity_single_fragment_fragment_container);
        // The dialog is given the account fragment, the country name, and the fragment's store and
        // account manager, and is shown under a tag so it can be found again.
        new LocationDialogFragment(account, "Canada", account.mMercuryStore, account.mAccountManager)
                .show(screen.get().getSupportFragmentManager(), "LocationDialog");
        CloudSession.settle();

        // Recreating replaces the activity and its fragments; the dialog is restored from saved
        // state under the same tag.
        screen.recreate();
        CloudSession.settle();
        DialogFragment dialog = (DialogFragment) screen.get().getSupportFragmentManager().findFragmentByTag("LocationDialog");
        // Selecting after recreation tests that the choice reaches the new screen rather than the
        // destroyed one.
        dialog.getDialog().findViewById(R.id.select_button).performClick();
        Spinner country = screen.get().findViewById(R.id.form_location_country);
        CloudSession.await("the chosen country", () -> "Canada".equals(country.getSelectedItem()));
    }

    /** Opens account settings from the dashboard's settings, once the member's home is shown. */
    private static ActivityController<AccountSettingsActivity> openAccountSettings() {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.activity_dashboard_menu_settings));
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        ListView rows = settings.findViewById(R.id.fragment_settings_listview);
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, rows.getItemIdAtPosition(0));
        ActivityController<AccountSettingsActivity> screen = Robolectric.buildActivity(AccountSettingsActivity.class,
                CloudSession.started(settings, AccountSettingsActivity.class)).setup();
        Spinner state = screen.get().findViewById(R.id.form_location_state);
        CloudSession.await("the home's state", () -> "Michigan".equals(state.getSelectedItem()));
        return screen;
    }
}
