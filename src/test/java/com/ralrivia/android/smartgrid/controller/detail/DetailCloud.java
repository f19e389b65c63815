package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandFailureMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.request.model.DeviceDataModelRequest;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.cloud.CloudStandIn;

/**
 * The cloud stand-in with a member and the appliances a test gives it (each with a data model that
 * names the attributes of its shadow), and the app's store signed in to it the way the sign-in
 * screen does (login with the member's credentials), with the appliances, their shadows, data
 * models and texts (CMS) loaded the way the dashboard loads them.
 */
public final class DetailCloud {

    public static final String EMAIL = "pat@example.com";
    static final String PASSWORD = "Secret123!";

    public final CloudStandIn cloud;
    public final MercuryStore store;
    private final AccountManager mAccounts;
    private final int mAccountId;
    private int mAppliances;
    /** The detail open() opened: closed by stop(), so it hears none of the next test's events. */
    private ActivityController<ApplianceDetailActivity> mDetail;

    public DetailCloud() throws Exception {
        // The detail screen keeps the last appliance shown, and the data models read are cached
        // by data model key: both are static, so each test starts them afresh.
        ApplianceDetailActivity.mAppliance = null;
        Field ddmCache = WCloudUtils.class.getDeclaredField("DDM_RESPONSE_MAP");
        ddmCache.setAccessible(true);
        ((Map<?, ?>) ddmCache.get(null)).clear();
        cloud = new CloudStandIn(0).start();
        System.setProperty("smartgrid.cloud.base_url", cloud.getBaseUrl());
        mAccountId = cloud.addMember(EMAIL, PASSWORD, "Pat", "Cook");
        WasherDetailFragment probe = new WasherDetailFragment();
        SmartApplication.get().inject(probe);
        store = probe.mMercuryStore;
        mAccounts = probe.mAccountManager;
    }

    /** Adds an appliance to the member's account; attributes are name, value pairs of its shadow. */
    public int addAppliance(String category, String dataModelKey, String name, String said, String... attributes) {
        JsonObject record = new JsonObject();
        record.addProperty("CATEGORY_NAME", category);
        record.addProperty("DATA_MODEL_KEY", dataModelKey);
        record.addProperty("APPLIANCE_NAME", name);
        record.addProperty("MODEL_NO", "M-" + said);
        record.addProperty("LOCATION_ID", 1);
        record.addProperty("STATUS", "ONLINE");
        Map<String, String> shadow = new LinkedHashMap<>();
        for (int i = 0; i + 1 < attributes.length; i += 2) {
            shadow.put(attributes[i], attributes[i + 1]);
        }
        JsonArray names = new JsonArray();
        for (String attributeName : shadow.keySet()) {
            JsonObject attribute = new JsonObject();
            attribute.addProperty("M2MAttributeName", attributeName);
            attribute.addProperty("dataType", "string");
            names.add(attribute);
        }
        JsonObject dataModel = new JsonObject();
        dataModel.add("attributes", names);
        JsonObject ddm = new JsonObject();
        ddm.addProperty("_id", dataModelKey);
        ddm.add("dataModel", dataModel);
        JsonObject personality = new JsonObject();
        JsonArray capabilities = new JsonArray();
        capabilities.add(new JsonObject());
        personality.add("capability", capabilities);
        ddm.add("personality", personality);
        cloud.putRecord("DDM", said, ddm);
        mAppliances++;
        return cloud.addAppliance(mAccountId, said, record, shadow);
    }

    /** Gives the member a home in the US, as the cloud holds it (the dashboard shows its name). */
    public void addHome() {
        JsonObject home = new JsonObject();
        home.addProperty("LOCATION_ID", 1);
        home.addProperty("ACCOUNT_ID", mAccountId);
        home.addProperty("NAME", "Home");
        home.addProperty("STATE", "Michigan");
        home.addProperty("COUNTRY", "United States");
        cloud.putRecord("Location", "1", home);
    }

    /**
     * Signs in and loads the member's details, then loads the appliances, the shadow, the data model and the texts (CMS, those
     * a test stored under "CMS") of each.
     */
    public void signInAndLoad() {
        store.login(EMAIL, PASSWORD, true);
        waitFor("sign-in", () -> mAccounts.getId() == mAccountId);
        // The member's details, loaded as after sign-in, mark the app signed in: a detail stays open.
        store.loadAccount(mAccountId);
        waitFor("the member's details", mAccounts::isLoggedIn);
        // A member always has a home: it is loaded as the dashboard does, and its appliances with it.
        if (cloud.getRecords("Location").isEmpty()) {
            addHome();
        }
        store.getLocationWCloud();
        waitFor("appliances", () -> store.getAppliances() != null && store.getAppliances().size() == mAppliances);
        for (Appliance appliance : store.getAppliances()) {
            store.getDeviceShadow(appliance.getSaid());
        }
        waitFor("shadows", () -> {
            for (Appliance appliance : store.getAppliances()) {
                if (appliance.getDeviceShadow() == null) {
                    return false;
                }
            }
            return true;
        });
        DeviceDataModelRequest request = new DeviceDataModelRequest();
        ArrayList<String> saids = new ArrayList<>();
        for (Appliance appliance : store.getAppliances()) {
            saids.add(appliance.getSaid());
        }
        request.setSaidList(saids);
        store.getAppliancesDDM(request);
        waitFor("data models", () -> store.getAppliancesDDM() != null && store.getAppliancesDDM().size() == mAppliances);
        for (Appliance appliance : store.getAppliances()) {
            store.updateApplianceDDMResponse(appliance, WCloudUtils.readDDMFile(SmartApplication.get(), appliance.getDateModelKey()));
            store.getCMS(appliance.getDateModelKey());
        }
        waitFor("texts", () -> {
            for (Appliance appliance : store.getAppliances()) {
                if (!WCloudUtils.ifCMSExists(SmartApplication.get(), appliance.getDateModelKey())) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Opens the detail of an appliance as a user does: a press on its row of the dashboard. */
    public ApplianceDetailActivity open(int applianceId) {
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity dashboard = controller.get();
        ListView list = dashboard.findViewById(R.id.fragment_appliance_tab_listview);
        int[] row = {-1};
        waitFor("the appliance's row", () -> {
            for (int i = 0; i < list.getCount(); i++) {
                if (list.getItemAtPosition(i) instanceof Appliance && ((Appliance) list.getItemAtPosition(i)).getId() == applianceId) {
                    row[0] = i;
                }
            }
            return row[0] >= 0;
        });
        list.performItemClick(list.getAdapter().getView(row[0], null, list), row[0], list.getItemIdAtPosition(row[0]));
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // The detail covers the dashboard, which stops (and stops listening to the app's events).
        controller.pause().stop();
        assertEquals(ApplianceDetailActivity.class.getName(), intent.getComponent().getClassName());
        mDetail = Robolectric.buildActivity(ApplianceDetailActivity.class, intent).setup();
        ApplianceDetailActivity detail = mDetail.get();
        waitFor("detail", () -> detail.getSupportFragmentManager().getFragments().size() > 0);
        return detail;
    }

    public void stop() throws IOException, ReflectiveOperationException {
        if (mDetail != null) {
            mDetail.close();
        }
        cloud.stop();
        letClicksThrough();
        // The app keeps each data model it read for the life of its process; the next test's cloud has its own.
        Field models = WCloudUtils.class.getDeclaredField("DDM_RESPONSE_MAP");
        models.setAccessible(true);
        ((Map<?, ?>) models.get(null)).clear();
    }

    /**
     * A press on a row drawn by rows() (never attached to the window), or one whose post the end of a
     * test drops, leaves ButterKnife's process-wide click flag off: the next test's presses would do nothing.
     */
    public static void letClicksThrough() throws ReflectiveOperationException {
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /** Runs the main looper (where the answers of the cloud are delivered) until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Points the app at a stand-in that has stopped: what it sends next cannot reach the cloud. */
    public static void pointAtAStoppedCloud() throws IOException {
        CloudStandIn gone = new CloudStandIn(0);
        gone.stop();
        System.setProperty("smartgrid.cloud.base_url", gone.getBaseUrl());
    }

    /** Counts the app's reports of commands that did not reach the cloud. */
    public static final class CommandFailures {
        public volatile int count;

        public void onEvent(SendCommandFailureMessage message) {
            count++;
        }
    }

    /** The rows of the detail's list, each as its adapter draws it when it scrolls into sight. */
    public static List<View> rows(Activity activity) {
        ListView list = find(activity.getWindow().getDecorView(), ListView.class);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    /** The first view of the type in the rows of the detail's list, or null. */
    public static <T extends View> T findInRows(Activity activity, Class<T> type) {
        for (View row : rows(activity)) {
            T found = find(row, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the rows of the detail's list, one a line. */
    public static String listedText(Activity activity) {
        StringBuilder out = new StringBuilder();
        for (View row : rows(activity)) {
            collect(row, out);
        }
        return out.toString();
    }

    /** The first view of a type under a view (itself included), or null. */
    public static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Refreshes the detail as a user's pull on its list does: the pull ends in the refresh
     * listener that the detail gave its SwipeRefreshLayout (its animation does not run here).
     */
    public static void pullToRefresh(Activity activity) throws ReflectiveOperationException {
        SwipeRefreshLayout swipe = find(activity.getWindow().getDecorView(), SwipeRefreshLayout.class);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger's press on a view: down and up at its centre, through the window. */
    public static void press(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The texts shown under a view, one a line. */
    public static String shownText(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
