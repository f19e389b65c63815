/*
 * Runs the app's real store against a CloudStandIn. setUp starts the CloudStandIn, points
 * LiveWebService at its base URL through a system property, registers one member and subscribes
 * this test to the event bus; tearDown undoes these steps. The store answers by posting messages,
 * which onEvent collects into mEvents. await runs the main looper until a message of the wanted
 * type is there and removes it, so each test calls the store and then waits for the success or
 * failure type it expects. The tests cover sign-in, appliance loading, commands, network
 * submission, failed logins, and token expiry and refresh.
 */
package com.ralrivia.android.smartgrid.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetAppliancesByLocSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetDeviceShadowSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoginFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RequestMemberTokenSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SubmitNetworkResponseSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceCommandRequest;
import com.ralrivia.android.smartgrid.data.model.appliance.Dishwasher;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.token.TokenManager;
import com.ralrivia.android.smartgrid.data.webservice.LiveWebService;
import com.ralrivia.android.smartgrid.data.webservice.listener.RefreshTokenClientTokenSuccess;
import com.ralrivia.android.smartgrid.data.webservice.response.AttributeValues;
import com.ralrivia.android.smartgrid.data.webservice.response.OAuthResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.joda.time.DateTime;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.cloud.CloudStandIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * The store of the signed-in app against the cloud stand-in, as the screens drive it.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveMercuryStoreTest {

    /**
     * The member that setUp registers; signIn logs in with these credentials.
     */
    private static final String EMAIL = "ada@example.com";
    private static final String PASSWORD = "s3cret";

    /**
     * The list is a synchronized wrapper, and await holds its lock while iterating, as iteration
     * over such a wrapper requires.
     */
    private final List<Object> mEvents = Collections.synchronizedList(new ArrayList<>());
    private CloudStandIn mCloud;
    private int mAccountId;
    private MercuryStore mStore;

    @Before
    public void setUp() throws Exception {
        mCloud = new CloudStandIn(0).start();
        // Set before any request so that LiveWebService sends requests to the CloudStandIn.
        // tearDown clears it so later tests do not inherit it.
        System.setProperty(LiveWebService.BASE_URL_PROPERTY, mCloud.getBaseUrl());
        // The returned account id is what addAppliance uses to give appliances to this member.
        mAccountId = mCloud.addMember(EMAIL, PASSWORD, "Ada", "Lovelace");
        mStore = ((SmartApplication) RuntimeEnvironment.getApplication()).getMercuryStore();
        // Registered last, so onEvent receives every message the store posts during the test.
        EventBusHelper.registerSubscriber(this);
    }

    @After
    public void tearDown() throws Exception {
        // Undoes setUp in reverse order: unsubscribe, clear the property, then stop the server.
        EventBusHelper.unregisterSubscriber(this);
        System.clearProperty(LiveWebService.BASE_URL_PROPERTY);
        mCloud.stop();
    }

    /** Every message the code posts. */
    public void onEvent(Object event) {
        // Every posted object is kept, whatever its type, until await removes it or a test clears
        // the list.
        mEvents.add(event);
    }

    @Test
    public void signingInGivesATokenThatTheNextRequestsCarry() {
        assertTrue(mStore instanceof LiveMercuryStore);
        signIn();
        String token = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        assertNotNull(token);

        // The cloud answers the appliance list only to a caller carrying a token it issued.
        mStore.getAppliancesByLoc(0);
        // Reaching the success message shows that the request carried the member token. A refusal
        // would post a failure instead, and await would fail after 30 seconds.
        await(GetAppliancesByLocSuccessMessage.class);
    }

    @Test
    public void theUsersAppliancesArriveAsAppliancesOfTheirKinds() {
        addAppliance("WPR1WASHER", "Laundry", "DDM_Washer_SmartGrid_1", "WashCavity_CycleStatusState", "0");
        addAppliance("WPR2DISH", "Dishwasher", "DDM_Dishwasher_CleanConnect_1", "CycleStatusState", "0");
        // The third appliance belongs to another member, so the signed-in member's list below must
        // hold only two.
        mCloud.addAppliance(mCloud.addMember("other@example.com", "x", "O", "T"), "WPR3OTHER",
                record("Laundry", "DDM_Washer_SmartGrid_1"), Collections.emptyMap());
        signIn();

        mStore.getAppliancesByLoc(0);
        await(GetAppliancesByLocSuccessMessage.class);

        List<Appliance> appliances = mStore.getAppliances();
        // Only the two appliances added to the signed-in member.
        assertEquals(2, appliances.size());
        assertTrue(mStore.getApplianceBySaid("WPR1WASHER") instanceof Washer);
        assertTrue(mStore.getApplianceBySaid("WPR2DISH") instanceof Dishwasher);
        // The category name comes from the record's CATEGORY_NAME.
        assertEquals("Dishwasher", mStore.getApplianceBySaid("WPR2DISH").getCategoryName());
    }

    @Test
    public void aCommandChangesWhatTheNextStatusReadReturns() {
        // The cycle attribute starts at 1, which becomes the previous value once the command sets
        // 7.
        addAppliance("WPR1WASHER", "Laundry", "DDM_Washer_SmartGrid_1", "WashCavity_CycleSetCycleSelect", "1");
        signIn();
        mStore.getAppliancesByLoc(0);
        await(GetAppliancesByLocSuccessMessage.class);

        ApplianceCommandRequest command = new ApplianceCommandRequest();
        command.setBodyAttribute("WashCavity_CycleSetCycleSelect", "7");
        // The request tag is SET_QUIET_MODE, but the body sets the cycle select; the test checks
        // only the body's effect.
        mStore.sendCommand("WPR1WASHER", command, Appliance.ApplianceRequestTag.SET_QUIET_MODE);
        SendCommandSuccessMessage sent = await(SendCommandSuccessMessage.class);
        assertNotNull(sent);

        // A fresh device-shadow read after the command is where the change shows.
        mStore.getDeviceShadow("WPR1WASHER");
        await(GetDeviceShadowSuccessMessage.class);
        AttributeValues cycle = mStore.getApplianceBySaid("WPR1WASHER").getDeviceShadow()
                .getAttributes().get("WashCavity_CycleSetCycleSelect");
        assertEquals("7", cycle.getValue());
        // The cloud keeps the prior value next to the new one: 1 before the command, 7 after it.
        assertEquals("1", cycle.getPreviousValue());
    }

    @Test
    public void theHomeNetworkSubmittedForANewApplianceReachesTheCloudWithItsPassword() {
        signIn();
        // The arguments are the new appliance's hardware address, the network name and its
        // password. The cloud stores them in its Network records, keyed by that address.
        mStore.submit_network("88:1F:A1:00:00:01", "HomeNet", "wifi-s3cret");
        await(SubmitNetworkResponseSuccessMessage.class);
        // The stored record must be exactly this JSON: ssid, then password, and nothing else.
        assertEquals("{\"ssid\":\"HomeNet\",\"password\":\"wifi-s3cret\"}",
                mCloud.getRecords("Network").get("88:1F:A1:00:00:01").toString());
    }

    @Test
    public void aWrongPasswordReachesTheErrorListenerAndPostsTheLoginFailure() {
        // There is no sign-in before this call. The third argument is false here, while signIn
        // passes true.
        mStore.login(EMAIL, "wrong", false);
        LoginFailureMessage first = await(LoginFailureMessage.class);
        // The cloud's code for a wrong e-mail or password, with the failed attempts so far, as
        // the sign-in screen reads them.
        assertEquals(13000, first.getStatusCode());
        // getmCont returns the number of failed attempts as a string; it is 1 after the first
        // failure.
        assertEquals("1", first.getmCont());
        // A failed login leaves no member token.
        assertFalse(LiveWebService.mTokenManager.hasMemberToken());

        // Each further wrong password raises the count by one, to 2 and then 3.
        mStore.login(EMAIL, "wrong again", false);
        assertEquals("2", await(LoginFailureMessage.class).getmCont());
        mStore.login(EMAIL, "still wrong", false);
        assertEquals("3", await(LoginFailureMessage.class).getmCont());
    }

    /** Rules the jobs rest on: an expired token is not sent, and the refresh token brings a new one. */
    @Test
    public void anExpiredTokenIsDroppedAndTheRefreshTokenSignsInAgain() {
        signIn();
        String first = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        // Moving the expiry one second into the past makes hasMemberToken false without any
        // waiting.
        LiveWebService.mTokenManager.setMemberTokenExpirationDate(DateTime.now().minusSeconds(1));
        assertFalse(LiveWebService.mTokenManager.hasMemberToken());
        // Without a token the cloud refuses, and the plain refusal keeps its HTTP status (401 ends
        // the session on the screens).
        mStore.getAppliancesByLoc(0);
        assertEquals(401, await(FailureMessage.class).getStatusCode());

        // Clears the earlier messages so that the next awaits see only what the refresh and the
        // later request post.
        mEvents.clear();
        // Uses the refresh token kept from signIn to get a new member token.
        mStore.loginWithRefreshToken();
        await(RequestMemberTokenSuccessMessage.class);
        String second = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        assertNotNull(second);
        // The new token must differ from the expired one, not bring it back.
        assertNotEquals(first, second);
        mStore.getAppliancesByLoc(0);
        await(GetAppliancesByLocSuccessMessage.class);
    }

    /** A client token answered before the refresh-token exchange is kept as the client token, not the member's. */
    @Test
    public void aClientTokenBeforeTheRefreshExchangeLeavesTheMemberToken() {
        signIn();
        String member = LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER);
        // A client response built by hand, holding only an access token. It is handed straight to
        // the listener instead of being fetched.
        OAuthResponse client = new OAuthResponse();
        client.setAccessToken("client-token");
        // The listener gets the application and the refresh token from signIn, then receives the
        // response directly.
        new RefreshTokenClientTokenSuccess(RuntimeEnvironment.getApplication(),
                LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.REFRESH)).onSmartResponse(client);
        assertEquals("client-token", LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.CLIENT));
        assertEquals(member, LiveWebService.mTokenManager.getTokenOfType(TokenManager.TokenType.MEMBER));
        // signIn's member-token message was already removed by await, so this await expects a new
        // one, posted after the listener runs.
        await(RequestMemberTokenSuccessMessage.class);
    }

    /**
     * Logs in as the registered member and waits for the member-token message. Tests that need a
     * session call this first.
     */
    private void signIn() {
        mStore.login(EMAIL, PASSWORD, true);
        await(RequestMemberTokenSuccessMessage.class);
    }

    /**
     * Gives an appliance to this test's member, with one starting attribute value.
     */
    private void addAppliance(String said, String category, String model, String attribute, String value) {
        mCloud.addAppliance(mAccountId, said, record(category, model), Collections.singletonMap(attribute, value));
    }

    /**
     * APPLIANCE_NAME repeats the category, MODEL_NO prefixes it with M- (Laundry gives M-Laundry),
     * and LOCATION_ID is 1 for every record.
     */
    private static JsonObject record(String category, String model) {
        JsonObject record = new JsonObject();
        record.addProperty("CATEGORY_NAME", category);
        record.addProperty("DATA_MODEL_KEY", model);
        record.addProperty("APPLIANCE_NAME", category);
        record.addProperty("MODEL_NO", "M-" + category);
        record.addProperty("LOCATION_ID", 1);
        return record;
    }

    /** Runs the main looper (where Volley delivers) until the code posts a message of the type. */
    private <T> T await(Class<T> type) {
        // A limit of 30000 ms, counted from the call.
        long end = System.currentTimeMillis() + 30000;
        while (System.currentTimeMillis() < end) {
            // Idling first lets queued main-looper work run and post its messages before the scan.
            shadowOf(Looper.getMainLooper()).idle();
            synchronized (mEvents) {
                for (Object event : mEvents) {
                    // The first match in arrival order wins; isInstance also matches subclasses.
                    if (type.isInstance(event)) {
                        // The method returns right after the removal, so the loop never advances
                        // over the changed list.
                        mEvents.remove(event);
                        return type.cast(event);
                    }
                }
            }
            try {
                // Sleeps 10 ms between scans so that messages posted from other threads have time
                // to arrive.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling until the deadline.
                Thread.currentThread().interrupt();
            }
        }
        // The failure message lists every message received so far. The return after fail is never
        // reached; it is there because the method must return a value.
        fail("no " + type.getSimpleName() + " posted; got " + mEvents);
        return null;
    }
}
