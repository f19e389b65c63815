/*
 * Exercises LoginActivity against a cloud server started for each test, whose base URL the web
 * service reads from a system property. setUp gives it one member, a location with id 7, and a
 * washer and a dishwasher in that location. Tests fill the form, press the button, then call
 * await, which idles the main looper and sleeps 10 ms until a condition holds or 30 seconds pass.
 * awaitStarted builds on await to drain started intents until one names the wanted screen.
 * Dashboard rows are read through names and texts, and the demo test switches demo mode off at its
 * end.
 */
package com.ralrivia.android.smartgrid.controller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.AppUpdateActivity;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudStandIn;

/**
 * The sign-in screen against the cloud stand-in: a good password reaches the dashboard listing
 * the account's appliances (with no update prompt while the cloud names the app's own version, and
 * an "Add an appliance" text that starts adding one), a wrong one shows the attempts left, an empty
 * e-mail is refused on the form, and the logo's hidden gesture opens the dashboard on the demo
 * appliances, each showing its own state.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Credentials of the one member setUp creates; the wrong-password test prefixes the password
     * with "not-".
     */
    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "s3cret";

    private CloudStandIn mCloud;

    @Before
    public void setUp() throws Exception {
        // A fresh bus: subscribers that earlier tests left registered must not receive this sign-in.
        CloudSession.newEventBus();
        // New server for each test; tearDown clears the URL property and stops it.
        mCloud = new CloudStandIn(0).start();
        System.setProperty(LiveWebService.BASE_URL_PROPERTY, mCloud.getBaseUrl());
        // addMember returns the account id; the location and both appliances are tied to it.
        int account = mCloud.addMember(EMAIL, PASSWORD, "Ada", "Lovelace");
        JsonObject location = new JsonObject();
        // 7 must match the record key below and the LOCATION_ID that record() writes into every
        // appliance.
        location.addProperty("LOCATION_ID", 7);
        location.addProperty("ACCOUNT_ID", account);
        location.addProperty("NAME", "Home");
        mCloud.putRecord("Location", "7", location);
        // Each appliance gets one state attribute set to "0"; the washer and the dishwasher use
        // different attribute names.
        mCloud.addAppliance(account, "WPR1WASHER", record("Laundry", "DDM_Washer_SmartGrid_1", "Basement washer"),
                Collections.singletonMap("WashCavity_CycleStatusState", "0"));
        mCloud.addAppliance(account, "WPR2DISH", record("Dishwasher", "DDM_Dishwasher_CleanConnect_1", "Kitchen dishwasher"),
                Collections.singletonMap("CycleStatusState", "0"));
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty(LiveWebService.BASE_URL_PROPERTY);
        mCloud.stop();
    }

    @Test
    public void signingInWithAGoodPasswordReachesTheDashboardListingTheAppliances() {
        JsonObject update = new JsonObject();
        // The target version is the build's own VERSION_NAME, so the app finds no newer version to
        // prompt for.
        update.addProperty("aos_target_app_version", com.ralrivia.android.smartwp.BuildConfig.VERSION_NAME);
        mCloud.putRecord("AppUpdate", "Whirlpool", update);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Registers the sign-in screen as the top task before the press, as the redirect to the
        // dashboard needs.
        topTaskIs(login);
        ((EditText) login.findViewById(R.id.form_login_email_edittext)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.form_login_password_edittext)).setText(PASSWORD);
        login.findViewById(R.id.form_login_button).performClick();

        // Intents for other screens started on the way are skipped; only the dashboard's is
        // returned.
        Intent next = awaitStarted(login, DashboardActivity.class);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        ListView list = dashboard.findViewById(R.id.fragment_appliance_tab_listview);
        // Waits for both rows before comparing, since the appliance list arrives in a later cloud
        // answer; the order must follow the cloud's.
        await(() -> names(list).size() == 2);
        assertEquals(List.of("Basement washer", "Kitchen dishwasher"), names(list));
        assertTrue(mCloud.getCalls().contains("getAppliancesByLoc"));

        // The cloud names the app's own version: no update prompt.
        await(() -> mCloud.getCalls().contains("getAppUpdateDetails"));
        // After the update check is seen, the pause and idle let its answer be handled before the
        // started intents are read.
        pause(200);
        shadowOf(Looper.getMainLooper()).idle();
        // Drains every intent started so far; none may open AppUpdateActivity.
        for (Intent started; (started = shadowOf(dashboard).getNextStartedActivity()) != null; ) {
            assertFalse(started.getComponent().getClassName().equals(AppUpdateActivity.class.getName()));
        }
        // The "Add an appliance" text under the list starts adding one: the Bluetooth search asks
        // for its permissions.
        ViewGroup column = (ViewGroup) dashboard.findViewById(R.id.swipeContainer).getParent();
        // The text is found as the last child of the column holding the swipe container; checking
        // its id makes a layout change fail here instead of clicking the wrong view.
        View add = column.getChildAt(column.getChildCount() - 1);
        assertEquals(R.id.txt_add_appliance, add.getId());
        assertTrue(add.isShown());
        add.performClick();
        // Lets the click's re-enabling post run: ButterKnife's click flag is process-wide.
        shadowOf(Looper.getMainLooper()).idle();
        // Starting to add an appliance must request location permission among the others.
        assertTrue(Arrays.asList(shadowOf(dashboard).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.ACCESS_FINE_LOCATION));
    }

    @Test
    public void aWrongPasswordShowsTheAttemptsLeft() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.form_login_email_edittext)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.form_login_password_edittext)).setText("not-" + PASSWORD);
        login.findViewById(R.id.form_login_button).performClick();

        // The counter is shown only once the cloud has refused the password.
        TextView attempts = login.findViewById(R.id.fragment_login_wrong_password_count_text);
        await(() -> attempts.getVisibility() == View.VISIBLE);
        // After this single wrong try the text must read exactly "4 attempts left".
        assertEquals("4 attempts left", attempts.getText().toString());
    }

    @Test
    public void anEmptyEmailShowsTheFormsErrorAndSendsNothing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText email = login.findViewById(R.id.form_login_email_edittext);
        // An empty address must be caught by the form itself.
        email.setText("");
        ((EditText) login.findViewById(R.id.form_login_password_edittext)).setText(PASSWORD);
        login.findViewById(R.id.form_login_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(login.getString(R.string.email_format_invalid), String.valueOf(email.getError()));
        pause(200);
        // After the pause the server's call log must be empty: the form sent no request of any
        // kind.
        assertEquals(Collections.emptyList(), mCloud.getCalls());
        // The screen stays put: no activity was started.
        assertEquals(null, shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void threeTapsOnTheLogoOpenTheDashboardOnTheDemoAppliances() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        View logo = login.findViewById(R.id.whirlpool_logo_large);
        // Three down and up pairs at 0,0 with event time 0 make the logo's hidden gesture; no
        // cloud answer is involved.
        for (int i = 0; i < 3; i++) {
            logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
            logo.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
        }
        // No await is needed: the dashboard's intent is already recorded when the last touch
        // returns.
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, next).setup().get();
        ListView list = dashboard.findViewById(R.id.fragment_appliance_tab_listview);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> demo = new ArrayList<>();
        // The expected names come from the application's store that the demo fills; the list must
        // show them in the store's order.
        for (Appliance appliance : ((SmartApplication) RuntimeEnvironment.getApplication()).getMercuryStore().getAppliances()) {
            demo.add(appliance.getName());
        }
        // Guards against an empty store, where two empty lists would compare equal and the test
        // would prove nothing.
        assertTrue(demo.size() > 0);
        assertEquals(demo, names(list));
        // Each shows its own state: "Offline" only for the offline ones; the idle washer and dryer "Idle".
        for (int i = 0; i < list.getCount(); i++) {
            // Only appliance rows are checked; header rows hold other item types.
            if (list.getItemAtPosition(i) instanceof Appliance) {
                String name = ((Appliance) list.getItemAtPosition(i)).getName();
                List<String> shown = texts(list.getAdapter().getView(i, null, list), new ArrayList<>());
                // For each row, showing the offline text must match whether the name contains
                // "offline"; the name is the failure message.
                assertEquals(name, name.contains("offline"), shown.contains(login.getString(R.string.offline)));
                if (name.equals("my idle washer") || name.equals("my idle dryer")) {
                    assertTrue(name, shown.contains(login.getString(R.string.idle)));
                }
            }
        }
        // The demo store replaces only the appliance cloud (the recipe service stays live).
        assertFalse(mCloud.getCalls().contains("getAppliancesByLoc"));
        // Nor a token request: opening the demo does not sign in to the cloud.
        assertFalse(mCloud.getCalls().contains("requestMemberTokenWCloud"));
        ((SmartApplication) RuntimeEnvironment.getApplication()).setDemoModeEnabled(false);
    }

    /**
     * Minimal appliance record; MODEL_NO is derived from the category, so Laundry gives
     * "M-Laundry", and every appliance lands in location 7.
     */
    private static JsonObject record(String category, String model, String name) {
        JsonObject record = new JsonObject();
        record.addProperty("CATEGORY_NAME", category);
        record.addProperty("DATA_MODEL_KEY", model);
        record.addProperty("APPLIANCE_NAME", name);
        record.addProperty("MODEL_NO", "M-" + category);
        record.addProperty("LOCATION_ID", 7);
        return record;
    }

    /** The texts that a row shows. */
    private static List<String> texts(View view, List<String> out) {
        // A view that is not VISIBLE, or a group that is not, contributes nothing, so texts inside
        // a hidden group are never collected.
        if (view.getVisibility() == View.VISIBLE && view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view.getVisibility() == View.VISIBLE && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** The names of the appliances in the dashboard list's rows (headers left out). */
    private static List<String> names(ListView list) {
        // Rows whose item is not an Appliance, such as headers, are skipped, so the list holds
        // names only.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            if (item instanceof Appliance) {
                names.add(((Appliance) item).getName());
            }
        }
        return names;
    }

    /** The sign-in screen redirects only while it is the top task, as on a device. */
    private static void topTaskIs(Activity activity) {
        // One running task whose top activity is this activity; setTasks makes the shadowed
        // ActivityManager report it.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(activity, activity.getClass());
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /**
     * Intents for other screens are consumed and lost while searching. The one-element array
     * carries the match out of the lambda, and the result is never null because await fails first.
     */
    static Intent awaitStarted(Activity activity, Class<?> screen) {
        Intent[] found = new Intent[1];
        await(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            while (next != null && !next.getComponent().getClassName().equals(screen.getName())) {
                next = shadowOf(activity).getNextStartedActivity();
            }
            found[0] = next;
            return next != null;
        });
        return found[0];
    }

    /** Runs the main looper, where Volley delivers the cloud's answers, until the condition holds. */
    static void await(BooleanSupplier condition) {
        // Thirty-second deadline; fail throws an AssertionError, which ends the loop and the test.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            pause(10);
        }
    }

    /**
     * Sleeps for the given millis; an interrupt is recorded again on the thread rather than
     * swallowed.
     */
    static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
