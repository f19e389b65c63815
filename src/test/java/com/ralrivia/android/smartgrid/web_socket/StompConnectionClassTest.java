/*
 * Runs the real DashboardActivity against a CloudSession and a loopback StandInStompBroker. setUp
 * clears the process-wide StompConnectionClass by reflection, starts the broker, stores its URL as
 * the cloud's "WebsocketUrl" record, adds one online, idle washer and signs in. The tests then
 * wait with CloudSession.await until the dashboard shows the washer, the broker sees a CONNECT and
 * a SUBSCRIBE to the washer's topic, and a pushed MESSAGE changes the washer's shown state.
 * tearDown disconnects the singleton before closing the broker and the session.
 */
package com.ralrivia.android.smartgrid.web_socket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The dashboard connects the STOMP web socket to the broker the cloud names, subscribes the topic of
 * each appliance, and shows the appliance updates that arrive there.
 */
@RunWith(RobolectricTestRunner.class)
public class StompConnectionClassTest {

    /**
     * The appliance id; the dashboard is expected to subscribe to "/topic/" plus this value.
     */
    private static final String SAID = "WPR1WASH";

    /**
     * Cloud side of the test: holds the records and the appliance store the dashboard reads.
     */
    private CloudSession mSession;
    private StandInStompBroker mBroker;

    /**
     * The singleton is cleared before anything starts, and the URL record and appliance are added
     * before signing in so the load sees them.
     */
    @Before
    public void setUp() throws Exception {
        // The connection is a process-wide singleton: forget a client an earlier test left behind.
        StompConnectionClass connection = StompConnectionClass.getInstance();
        set(connection, "mStompClient", null);
        set(connection, "clientEnabled", false);
        // Starts listening on a free loopback port at once; its url() points at that port.
        mBroker = new StandInStompBroker();
        mSession = CloudSession.start();
        JsonObject url = new JsonObject();
        url.addProperty("url", mBroker.url());
        // A record named "WebsocketUrl" whose "url" property is the broker's address.
        mSession.cloud.putRecord("WebsocketUrl", "1", url);
        Map<String, String> shadow = new LinkedHashMap<>();
        // "Online" "1" with "Compartment_State" "Idle" should make the row read idle.
        shadow.put("Online", "1");
        shadow.put("Compartment_State", "Idle");
        mSession.addAppliance("Laundry", "DDM_Washer_SmartGrid_1", "Basement washer", SAID, shadow);
        mSession.signInAndLoad();
    }

    @After
    public void tearDown() throws Exception {
        // Disconnects the shared connection first, then closes the broker and the session.
        StompConnectionClass.getInstance().disconnectStomp();
        mBroker.stop();
        mSession.stop();
    }

    @Test
    public void anApplianceUpdateFromTheBrokerChangesTheDashboard() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The home's appliances arrive once the dashboard is up, as after sign-in
        mSession.store.getAppliancesByLoc(CloudSession.HOME_ID);
        // Polls until the first row's state text equals the idle string.
        CloudSession.await("the washer shown idle", () -> dashboard.getString(R.string.idle).equals(stateText(dashboard)));
        CloudSession.await("the topic subscription", () -> {
            try {
                // A zero wait reads the latch without blocking, so CloudSession.await does the
                // polling; an interrupt counts as not yet subscribed.
                return mBroker.awaitSubscription(0);
            } catch (InterruptedException e) {
                return false;
            }
        });
        // The member's token travels with the CONNECT frame
        assertTrue(mBroker.connectHeaders.containsKey("wcloudtoken"));

        // A MESSAGE on the washer's topic whose attribute map sets "Online" to "0".
        mBroker.send("/topic/" + SAID, "{\"said\":\"" + SAID + "\",\"attributeMap\":{\"Online\":\"0\"}}");

        CloudSession.await("the washer shown offline", () -> dashboard.getString(R.string.offline).equals(stateText(dashboard)));
        // The update must reach the store's appliance shadow as well as the row.
        assertEquals("0", mSession.store.getAppliances().get(0).getShadowAttribute(mSession.store.getAppliances().get(0), "Online"));
    }

    @Test
    public void theDashboardConnectsAgainEachTimeTheBrokerDropsIt() throws Exception {
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        mSession.store.getAppliancesByLoc(CloudSession.HOME_ID);
        String topic = "/topic/" + SAID;
        // The broker counts each CONNECT frame and clears its subscriptions when a client
        // connects, so isSubscribed here means this connection subscribed.
        CloudSession.await("the topic subscription", () -> mBroker.connects() == 1 && mBroker.isSubscribed(topic));

        // The first drop is mended by a retry; the second must be too
        mBroker.drop();
        // After the drop, a second CONNECT and a new subscription must follow.
        CloudSession.await("the second connection", () -> mBroker.connects() == 2 && mBroker.isSubscribed(topic));
        mBroker.drop();
        // A second drop must lead to a third connection in the same way.
        CloudSession.await("the third connection", () -> mBroker.connects() == 3 && mBroker.isSubscribed(topic));

        // The message goes out on the third connection and must still reach the dashboard.
        mBroker.send(topic, "{\"said\":\"" + SAID + "\",\"attributeMap\":{\"Online\":\"0\"}}");
        CloudSession.await("the washer shown offline", () -> dashboard.getString(R.string.offline).equals(stateText(dashboard)));
    }

    /**
     * Returns the state text of the first list row that has one, or null while the list or its
     * rows are not there.
     */
    private static String stateText(DashboardActivity dashboard) {
        ListView list = dashboard.findViewById(R.id.fragment_appliance_tab_listview);
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView state = list.getChildAt(i).findViewById(R.id.list_item_time_appliance_cycle_state_textview);
            if (state != null) {
                return state.getText().toString();
            }
        }
        return null;
    }

    /**
     * Sets a field declared on the target's own class, private included.
     */
    private static void set(Object target, String name, Object value) throws Exception {
        Field field = target.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(target, value);
    }
}
