package com.ralrivia.android.smartgrid.controller.settings;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.core.content.FileProvider;

import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import de.greenrobot.event.EventBus;
import standin.cloud.CloudStandIn;

/**
 * For the tests of the settings and services screens: starts the cloud stand-in, points the app at
 * it, gives it a member with a home (and the appliances a test adds), and signs that member in
 * through the app's own store (the calls the sign-in and dashboard screens make), so that the
 * screens start as they do after sign-in.
 */
public final class CloudSession {

    public static final String EMAIL = "ada@example.com";
    public static final String PASSWORD = "Engine1843";
    public static final int HOME_ID = 7;

    public final CloudStandIn cloud;
    public final int accountId;
    public final MercuryStore store;
    private int mAppliances;

    private final AccountManager mAccounts;

    private CloudSession(CloudStandIn cloud, int accountId, MercuryStore store, AccountManager accounts) {
        this.cloud = cloud;
        this.accountId = accountId;
        this.store = store;
        mAccounts = accounts;
    }

    /** Puts a new default event bus in place: the subscribers left on the old one hear nothing more. */
    public static void newEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    /**
     * Makes the file provider read its paths anew, as in a new process: it keeps them per authority
     * for the life of the process, and each test has a files directory of its own.
     */
    public static void newFileProviderPaths() throws ReflectiveOperationException {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** Starts the stand-in with the member and the member's home. */
    public static CloudSession start() throws IOException, ReflectiveOperationException {
        // A new process has a new event bus: screens of earlier tests, never destroyed, leave it.
        newEventBus();
        newFileProviderPaths();
        CloudStandIn cloud = new CloudStandIn(0).start();
        System.setProperty(LiveWebService.BASE_URL_PROPERTY, cloud.getBaseUrl());
        int accountId = cloud.addMember(EMAIL, PASSWORD, "Ada", "Lovelace");
        JsonObject home = new JsonObject();
        home.addProperty("LOCATION_ID", HOME_ID);
        home.addProperty("ACCOUNT_ID", accountId);
        home.addProperty("NAME", "Home");
        home.addProperty("ADDRESS1", "12 St James's Square");
        home.addProperty("CITY", "Benton Harbor");
        home.addProperty("STATE", "Michigan");
        home.addProperty("POSTAL_CODE", "49022");
        home.addProperty("COUNTRY", "United States");
        home.addProperty("TIME_ZONE", "America/New_York");
        cloud.putRecord("Location", String.valueOf(HOME_ID), home);
        // The app's own store and account holder, as injected into its screens.
        SettingsFragment probe = new SettingsFragment();
        SmartApplication.get().inject(probe);
        return new CloudSession(cloud, accountId, probe.mMercuryStore, probe.mAccountManager);
    }

    /** Starts the stand-in and signs the member in, with no appliances. */
    public static CloudSession signIn() throws IOException, ReflectiveOperationException {
        return start().signInAndLoad();
    }

    /** Adds an appliance of the member's home at the stand-in; returns its id. */
    public int addAppliance(String category, String dataModelKey, String name, String said) {
        return addAppliance(category, dataModelKey, name, said, new LinkedHashMap<>());
    }

    /** Adds an appliance of the member's home with the attributes of its shadow; returns its id. */
    public int addAppliance(String category, String dataModelKey, String name, String said, java.util.Map<String, String> shadow) {
        JsonObject record = new JsonObject();
        record.addProperty("CATEGORY_NAME", category);
        record.addProperty("DATA_MODEL_KEY", dataModelKey);
        record.addProperty("APPLIANCE_NAME", name);
        record.addProperty("MODEL_NO", "M-" + said);
        record.addProperty("LOCATION_ID", HOME_ID);
        record.addProperty("STATUS", "ONLINE");
        mAppliances++;
        return cloud.addAppliance(accountId, said, record, shadow);
    }

    /**
     * Signs in with the member's credentials, then loads the member's details, the home and its
     * appliances, as the sign-in and dashboard screens do.
     */
    public CloudSession signInAndLoad() {
        store.login(EMAIL, PASSWORD, true);
        await("member token", () -> mAccounts.getId() == accountId);
        store.getUserDetailsWCloud();
        await("member details", () -> store.getPrimaryMember() != null);
        store.getLocationWCloud();
        await("home and appliances", () -> store.getCurrentLocation() != null
                && store.getAppliances() != null && store.getAppliances().size() == mAppliances);
        return this;
    }

    /** Runs the main looper (where Volley delivers the answers) until the condition holds. */
    public static void await(String what, BooleanSupplier condition) {
        // Counted in real pauses: the test's clock is the emulated one.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The next screen of the given kind that the activity started, or null. */
    public static Intent started(Activity activity, Class<?> screen) {
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    /** Lets the answers in flight arrive for a while, for checks that nothing changed. */
    public static void settle() {
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause();
        }
    }

    /** Ten real milliseconds (the emulated clock does not wait). */
    private static void pause() {
        try {
            new CountDownLatch(1).await(10, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public void stop() throws IOException, ReflectiveOperationException {
        cloud.stop();
        DetailCloud.letClicksThrough();
    }
}
