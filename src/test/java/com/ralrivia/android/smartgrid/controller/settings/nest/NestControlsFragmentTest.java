/*
 * Links a thermostat account and deletes one of its rules under Robolectric. Setup adds a dryer
 * appliance to the session's cloud, seeds an account with one home (s1) holding one thermostat
 * (t1), and seeds rule 41 that ties the dryer to that thermostat, then signs in and loads. The
 * test completes the login page's redirect itself and checks that the code is stored for the
 * account. It then opens the controls screen with that account, confirms it, and opens the home's
 * rule list. Finally it opens the single rule for editing and deletes it through the confirmation
 * dialog.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Linking a Nest account (the sign-in page's redirect carries the code), choosing its home, and
 * deleting a thermostat rule of that home, against the cloud stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class NestControlsFragmentTest {

    /**
     * Started and seeded before each test and stopped after it; its cloud holds the records that
     * the app and the assertions both read.
     */
    private CloudSession mSession;

    @Before
    public void signIn() throws Exception {
        // start rather than signIn, so the records below are in place before signInAndLoad makes
        // the app fetch them.
        mSession = CloudSession.start();
        mSession.addAppliance("Laundry", "DDM_Dryer_Nest", "Utility dryer", "WPR9DRYER");
        // The account record is keyed by the account id as a string; structure s1 lists thermostat
        // t1, and t1 names s1 back as its structure.
        mSession.cloud.putRecord("NestAccount", String.valueOf(mSession.accountId), JsonParser.parseString(
                "{\"structures\":{\"s1\":{\"structure_id\":\"s1\",\"name\":\"Lake house\",\"thermostats\":[\"t1\"]}},"
                + "\"devices\":{\"thermostats\":{\"t1\":{\"device_id\":\"t1\",\"name\":\"Hallway\",\"structure_id\":\"s1\"}}}}"));
        // The rule's SAID is the dryer's id added above and its LOCATION_ID is the session's home,
        // which is what puts it in that home's rule list.
        mSession.cloud.putRecord("NestThermostatRules", "41", JsonParser.parseString(
                "{\"RULE_ID\":41,\"SAID\":\"WPR9DRYER\",\"THERMOSTAT_ID\":\"t1\",\"TRIGGER_TEMPERATURE\":30,"
                + "\"DESIRED_TEMPERATURE\":20,\"LOCATION_ID\":" + CloudSession.HOME_ID + "}"));
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void nestIsLinkedAndARuleOfItsHomeIsDeleted() {
        NestLoginActivity login = Robolectric.buildActivity(NestLoginActivity.class).setup().get();
        WebView page = login.findViewById(R.id.fragment_nest_login_webview);
        // The redirect reuses the state query parameter from the URL the page first loaded, so it
        // answers the request the page made.
        String state = Uri.parse(shadowOf(page).getLastLoadedUrl()).getQueryParameter("state");
        // A true return from shouldOverrideUrlLoading means the page's client took the callback
        // URL itself instead of letting the WebView load it.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://home.example/nest/callback?state=" + state + "&code=NEST-CODE-1"));
        // The link is stored under the account id, and its code field must be the code value
        // carried by the redirect.
        CloudSession.await("the link at the cloud", () -> mSession.cloud.getRecords("NestLink")
                .containsKey(String.valueOf(mSession.accountId)));
        assertEquals("NEST-CODE-1", mSession.cloud.getRecords("NestLink").get(String.valueOf(mSession.accountId))
                .getAsJsonObject().get("code").getAsString());
        // The controls screen opens with the linked account's homes.
        Intent controls = NestControlsActivity.newIntent(RuntimeEnvironment.getApplication(),
                new Gson().fromJson(mSession.cloud.getRecords("NestAccount").get(String.valueOf(mSession.accountId)), NestAuthResponse.class));
        NestControlsActivity home = Robolectric.buildActivity(NestControlsActivity.class, controls).setup().get();
        // Confirming the controls screen must leave the store's structure response holding s1 with
        // its seeded name.
        home.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
        assertEquals("Lake house", mSession.store.getNestStructureResponse().getStructureObject().get("s1").getName());

        NestControlsTemperatureDetailActivity rulesScreen =
                Robolectric.buildActivity(NestControlsTemperatureDetailActivity.class).setup().get();
        ListView rules = rulesScreen.findViewById(R.id.list_view_temperature_rules);
        // The list fills after an asynchronous load, so the wait requires both an adapter and
        // exactly the one seeded rule.
        CloudSession.await("the home's rules", () -> rules.getAdapter() != null && rules.getAdapter().getCount() == 1);
        // getView with a null convertView builds the first row straight from the adapter, without
        // depending on the ListView's laid-out children.
        TextView rule = (TextView) rules.getAdapter().getView(0, null, rules).findViewById(R.id.list_item_nest_thermostat_rule_text);
        // Only the thermostat name and the appliance nickname are checked, not the temperatures;
        // the row text is the failure message.
        assertTrue(rule.getText().toString(), rule.getText().toString().startsWith("Set Hallway to ")
                && rule.getText().toString().contains("when the Utility dryer is over"));

        rules.performItemClick(rules.getAdapter().getView(0, null, rules), 0, 0);
        // Robolectric records the started intent without launching anything, so the edit screen is
        // built by hand from that intent.
        Intent edit = shadowOf(rulesScreen).getNextStartedActivity();
        NestEditThermostatRuleActivity editScreen = Robolectric.buildActivity(NestEditThermostatRuleActivity.class, edit).setup().get();
        // Clearing earlier dialogs means the latest dialog can only be the delete confirmation
        // opened by the next click.
        ShadowDialog.reset();
        editScreen.findViewById(R.id.nest_delete_rule_button).performClick();
        CloudSession.await("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // The seeded rule 41 was the only record, so an empty collection shows the delete reached
        // the cloud.
        CloudSession.await("the rule to go from the cloud", () -> mSession.cloud.getRecords("NestThermostatRules").isEmpty());
    }
}
