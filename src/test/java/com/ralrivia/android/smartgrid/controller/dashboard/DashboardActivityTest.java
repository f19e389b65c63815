/*
 * Each test runs the app under Robolectric against a local cloud server started in setUp. The web
 * service finds that server through a system property, which tearDown clears again. The first two
 * tests sign in through MercuryStore and learn of success from the event bus, with the test object
 * itself registered as subscriber for that span. The others sign in and load appliances through
 * DetailCloud, which they stop themselves. Screens are built from the intents that activities
 * start, every wait goes through await, and results are checked both in the UI and in the records
 * and calls the server holds.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;

import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.AppUpdateActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.controller.home.LaunchActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.controller.settings.SettingsActivity;
import com.ralrivia.android.smartgrid.controller.settings.SettingsFragment.SettingType;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.fcm.FCMMessageReceiver;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestMemberTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.util.DialogUtil;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.HttpURLConnection;
import java.net.URL;

import standin.cloud.CloudStandIn;

/**
 * From the launcher with a stored session: the dashboard prompts for the newer version that the
 * cloud names, its settings offer date and time and auto-replenishment, and signing out there
 * returns to sign-in: the phone's push registration is gone from the cloud and the session's token
 * is no longer taken. The floating "Recipes" item asks to connect the recipe service: "Don't allow"
 * sends nothing, allow links the accounts and opens the recipe app's link. In a Canadian home, OK
 * on the warning about appliances not served there deletes those, and no other appliance. A Janus
 * Indigo washer is listed by its name.
 */
@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    /**
     * Created anew in setUp and stopped in tearDown. It holds the member, the records the app
     * reads and the calls the app made.
     */
    private CloudStandIn mCloud;
    /**
     * Set only by onEvent. JUnit makes a new test object for each test, so it starts false every
     * time.
     */
    private boolean mSignedIn;

    @Before
    public void setUp() throws Exception {
        // A fresh bus: subscribers that earlier tests left registered must not receive this sign-in.
        CloudSession.newEventBus();
        mCloud = new CloudStandIn(0).start();
        // The web service reads its base URL from this property, so the app's calls go to the
        // local server. tearDown clears it so no later test inherits it.
        System.setProperty(LiveWebService.BASE_URL_PROPERTY, mCloud.getBaseUrl());
        mCloud.addMember("ada@example.com", "s3cret", "Ada", "Lovelace");
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LiveWebService.BASE_URL_PROPERTY);
        mCloud.stop();
    }

    /**
     * Reached through the event bus only while the test object is registered, between login and
     * the wait on mSignedIn.
     */
    public void onEvent(RequestMemberTokenSuccessMessage message) {
        mSignedIn = true;
    }

    @Test
    public void aNewerVersionIsPromptedAndSigningOutFromTheSettingsReturnsToSignIn() throws Exception {
        JsonObject update = new JsonObject();
        update.addProperty("aos_target_app_version", "99.0");
        update.addProperty("notice-en", "Please update the app");
        // This is the update notice the dashboard is expected to show. Its target version, 99.0,
        // is what the test relies on as newer than the app.
        mCloud.putRecord("AppUpdate", "Whirlpool", update);
        EventBusHelper.registerSubscriber(this);
        MercuryStore store = ((SmartApplication) RuntimeEnvironment.getApplication()).getMercuryStore();
        store.login("ada@example.com", "s3cret", true);
        await(() -> mSignedIn);
        // Unregistering right after sign-in keeps later bus messages away from the test object.
        EventBusHelper.unregisterSubscriber(this);
        // The messaging service hands the phone its push token, which the app registers.
        Robolectric.buildService(FCMMessageReceiver.class).create().get().onNewToken("push-token-1");
        await(() -> mCloud.getRecords("MobileDevice").size() == 1);
        // The member token is saved now so that, after sign-out, a raw request with it can show
        // that the server refuses it.
        String token = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        // As the sign-in screen does next: the member's details, which keep the session.
        store.getUserDetailsWCloud();
        await(() -> store.getPrimaryMember() != null);

        // With the session stored, the launcher's next started activity is the dashboard, and that
        // same intent builds the dashboard here.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent dashboardIntent = shadowOf(launch).getNextStartedActivity();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, dashboardIntent).setup().get();
        Intent[] prompt = new Intent[1];
        // A one-element array lets the lambda hand out the intent it found, since a captured local
        // must be effectively final.
        await(() -> (prompt[0] = CloudSession.started(dashboard, AppUpdateActivity.class)) != null);
        AppUpdateActivity updateScreen = Robolectric.buildActivity(AppUpdateActivity.class, prompt[0]).setup().get();
        assertEquals("Please update the app", ((TextView) updateScreen.findViewById(R.id.appUpdateMessage)).getText().toString());

        assertTrue(shadowOf(dashboard).clickMenuItem(R.id.activity_dashboard_menu_settings));
        Intent settingsIntent = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), settingsIntent.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, settingsIntent).setup().get();
        ListView list = settings.findViewById(R.id.fragment_settings_listview);
        List<Object> rows = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            rows.add(list.getAdapter().getItem(i));
        }
        assertTrue(rows.toString(), rows.containsAll(List.of(SettingType.DATE_AND_TIME, SettingType.AUTO_REPLENISHMENT)));
        // Sign-out is taken to be the list's last row. It is clicked through performItemClick with
        // a row view built by the adapter.
        int signOut = list.getCount() - 1;
        list.performItemClick(list.getAdapter().getView(signOut, null, list), signOut, list.getItemIdAtPosition(signOut));

        await(() -> CloudSession.started(settings, LoginActivity.class) != null);
        // The server must have recorded the sign-out call, and the push registration made earlier
        // must be gone.
        assertTrue(mCloud.getCalls().contains("logoutWCloud"));
        assertTrue(mCloud.getRecords("MobileDevice").isEmpty());
        // A direct HTTP call with the saved token, outside the app, must get 401 once the session
        // has ended.
        HttpURLConnection call = (HttpURLConnection) new URL(mCloud.getBaseUrl() + "/api/getMember").openConnection();
        call.setRequestProperty("Authorization", "Bearer " + token);
        assertEquals(401, call.getResponseCode());
    }

    @Test
    public void recipesFromTheFloatingItemOpenTheRecipeAppsLinkOnAllowAndSendNothingOnDontAllow() throws Exception {
        // The recipe app is installed on the phone.
        PackageInfo recipeApp = new PackageInfo();
        recipeApp.packageName = "com.yummly.android";
        // Registering the recipe app's package name in Robolectric's package manager makes the app
        // count as installed.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(recipeApp);
        EventBusHelper.registerSubscriber(this);
        MercuryStore store = ((SmartApplication) RuntimeEnvironment.getApplication()).getMercuryStore();
        store.login("ada@example.com", "s3cret", true);
        await(() -> mSignedIn);
        EventBusHelper.unregisterSubscriber(this);
        store.getUserDetailsWCloud();
        await(() -> store.getPrimaryMember() != null);

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        FragmentManager screens = dashboard.getSupportFragmentManager();
        ApplianceListFragment list = null;
        // The appliance list is found among the dashboard's fragments; if several matched, the
        // last one would be kept.
        for (Fragment fragment : screens.getFragments()) {
            if (fragment instanceof ApplianceListFragment) {
                list = (ApplianceListFragment) fragment;
            }
        }
        // The cloud says the accounts are not linked: the promo offers to get started.
        TextView offer = list.promoGetExploreTV;
        // Both the status call and the offer's text are awaited, so the promo reflects the cloud's
        // answer before Recipes is pressed.
        await(() -> mCloud.getCalls().contains("getYummlyCollaborationStatus")
                && dashboard.getString(R.string.get_started).contentEquals(offer.getText()));
        // The loop drains the activities started so far, so the later assertNull sees only what
        // the dialog's buttons start.
        while (shadowOf(dashboard).getNextStartedActivity() != null) {
            // the screens the dashboard opened on its own
        }

        // "Recipes" -> "Don't allow": nothing is sent, no wait, nothing opens.
        connectDialog(dashboard).getActionButton(DialogAction.NEGATIVE).performClick();
        // Twenty rounds of idling and a 10 ms sleep leave about 200 ms for any call the click
        // might still make, since the absence of a call cannot be awaited.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertFalse(mCloud.getCalls().contains("linkWhrWithYummlyAccount"));
        assertNull(screens.findFragmentByTag(DialogUtil.TAG_PROGRESS_DIALOG));
        assertNull(shadowOf(dashboard).getNextStartedActivity());

        // "Recipes" -> allow: "Please wait" while the link is made, then it closes and the recipe
        // app's link opens, signing the member in there.
        connectDialog(dashboard).getActionButton(DialogAction.POSITIVE).performClick();
        // Pending fragment transactions run now, so the progress dialog is in the manager when it
        // is checked.
        screens.executePendingTransactions();
        assertNotNull(screens.findFragmentByTag(DialogUtil.TAG_PROGRESS_DIALOG));
        Intent[] link = new Intent[1];
        await(() -> (link[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        // One more idle gives the progress dialog the chance to be removed after the link opens.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(screens.findFragmentByTag(DialogUtil.TAG_PROGRESS_DIALOG));
        assertEquals(Intent.ACTION_VIEW, link[0].getAction());
        Uri opened = link[0].getData();
        assertEquals("cp7hr.app.goo.gl", opened.getHost());
        assertEquals("com.yummly.android", opened.getQueryParameter("apn"));
        // The opened URI's link parameter holds a second URI: the service-login path carrying the
        // member's user name.
        Uri serviceLogin = Uri.parse(opened.getQueryParameter("link"));
        assertEquals("/servicelogin", serviceLogin.getPath());
        assertEquals("ada@example.com", serviceLogin.getQueryParameter("username"));
        // The server's member record must show the recipe-service flag set.
        assertTrue(mCloud.getMember("ada@example.com").get("recipeServiceLinked").getAsBoolean());
    }

    @Test
    public void anOvenDelayedPastMidnightShowsItsStartOnTheTwelveHourClock() throws Exception {
        DetailCloud account = new DetailCloud();
        try {
            // The oven's delay (in seconds) ends at 1:30 the next morning.
            Calendar now = Calendar.getInstance();
            // This is the number of minutes from now to 1:30 on the next day, given in seconds. At
            // 22:10 it is (1530 - 1320 - 10) × 60 = 200 × 60 = 12000 s, and 22:10 plus 200 minutes
            // is 1:30. At 00:50 it gives 1480 minutes, which still ends at 1:30 the next day.
            int delay = (25 * 60 + 30 - now.get(Calendar.HOUR_OF_DAY) * 60 - now.get(Calendar.MINUTE)) * 60;
            account.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1DLAY", "Online", "1",
                    "OvenUpperCavity_OpStatusState", "Delaying", "OvenUpperCavity_TimeStatusDelayTimeRemaining", String.valueOf(delay));
            account.signInAndLoad();

            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            ListView list = dashboard.findViewById(R.id.fragment_appliance_tab_listview);
            // A holder the lambda can write to. The loop keeps the last Appliance row it finds,
            // and the wait ends once there is one.
            int[] row = {-1};
            await(() -> {
                for (int i = 0; i < list.getCount(); i++) {
                    if (list.getItemAtPosition(i) instanceof Appliance) {
                        row[0] = i;
                    }
                }
                return row[0] >= 0;
            });
            // The row is built from the adapter at that position rather than read from the
            // laid-out list.
            TextView until = list.getAdapter().getView(row[0], null, list).findViewById(R.id.list_item_delayed_until_text_view);
            // A minute may pass between the two clock readings.
            assertTrue(until.getText().toString(), until.getText().toString().matches("1:3[01] AM"));
        } finally {
            account.stop();
        }
    }

    @Test
    public void aJanusIndigoWasherIsListedByName() throws Exception {
        DetailCloud account = new DetailCloud();
        try {
            // Unlike the oven above, this washer gets no attribute pairs after its four arguments.
            account.addAppliance("Laundry", "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL", "Hall washer", "WPR1JANUS");
            account.signInAndLoad();

            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            ListView list = dashboard.findViewById(R.id.fragment_appliance_tab_listview);
            // The wait is the whole check. It returns on the first Appliance row, true once that
            // row's text includes the washer's name, and otherwise times out.
            await(() -> {
                for (int i = 0; i < list.getCount(); i++) {
                    if (list.getItemAtPosition(i) instanceof Appliance) {
                        return DetailCloud.shownText(list.getAdapter().getView(i, null, list)).contains("Hall washer");
                    }
                }
                return false;
            });
        } finally {
            account.stop();
        }
    }

    @Test
    public void okOnTheCanadianWarningDeletesOnlyTheAppliancesItWarnsOf() throws Exception {
        DetailCloud account = new DetailCloud();
        try {
            account.addHome();
            ((JsonObject) account.cloud.getRecords("Location").get("1")).addProperty("COUNTRY", "Canada");
            // addAppliance returns an id, used below to look each appliance up in the cloud.
            int washer = account.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH");
            int oven = account.addAppliance("Cooking", "DDM_COOKING_CTO_V1", "Wall oven", "WPR1CTO");
            int janus = account.addAppliance("Laundry", "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL", "Hall washer", "WPR1JANUS");
            account.signInAndLoad();

            DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            DialogFragment[] warning = new DialogFragment[1];
            // The warning is found by ApplianceListFragment's tag once it is shown, and OK is its
            // positive button.
            await(() -> (warning[0] = (DialogFragment) dashboard.getSupportFragmentManager()
                    .findFragmentByTag(ApplianceListFragment.TAG_NEW_REORDER_DIALOG)) != null);
            ((MaterialDialog) warning[0].getDialog()).getActionButton(DialogAction.POSITIVE).performClick();
            // The washer's deletion ends the wait. The other two are checked only after
            // CloudSession.settle(), since a delete of them could reach the cloud later.
            await(() -> account.cloud.getAppliance(washer) == null);
            CloudSession.settle();
            assertNotNull(account.cloud.getAppliance(oven));
            assertNotNull(account.cloud.getAppliance(janus));
        } finally {
            account.stop();
        }
    }

    /** Presses the dashboard's floating "Recipes" item and gives the "Connect" dialog it opens. */
    private static MaterialDialog connectDialog(DashboardActivity dashboard) {
        // Idling the main looper lets the click show the dialog fragment before it is looked up by
        // its tag.
        dashboard.findViewById(R.id.activity_dashboard_fab_item_yummly_recipes).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment connect = (DialogFragment) dashboard.getSupportFragmentManager().findFragmentByTag("link_yummly");
        assertNotNull(connect);
        return (MaterialDialog) connect.getDialog();
    }

    private static void await(java.util.function.BooleanSupplier condition) {
        // Polls for up to 30 seconds, testing the condition before each round, so a condition
        // already true returns at once. Each round idles the main looper so posted callbacks and
        // UI work run, then sleeps 10 ms so background threads and the server can progress.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interrupt only restores the flag; polling goes on until the condition holds
                // or the deadline passes.
                Thread.currentThread().interrupt();
            }
        }
    }
}
