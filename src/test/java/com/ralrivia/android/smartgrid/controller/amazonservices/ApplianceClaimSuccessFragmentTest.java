/*
 * Runs the Amazon auto-replenishment enrolment from start to end against a local cloud session.
 * Setup starts the session, registers one washer and signs in, and teardown stops the session
 * after each test. The test queues an authorization result and presses the begin button on the
 * claim-success screen. It then waits for the AmazonAuthData record keyed by the appliance id to
 * appear, presses discontinue on the discontinue screen, confirms the dialog, and waits for that
 * record to be removed.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import static org.junit.Assert.assertEquals;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amazon.identity.auth.device.api.authorization.AuthorizationManager;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;
import com.google.gson.JsonObject;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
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
 * Auto-replenishment of an appliance is set up through Login with Amazon, then discontinued, and
 * the cloud keeps the appliance's enrolment in between.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplianceClaimSuccessFragmentTest {

    /**
     * Shared by setup, test and teardown; a new session is started before each test.
     */
    private CloudSession mSession;
    /**
     * The id the session returned for the washer; it builds both screens' intents and, as a
     * string, keys the enrolment record.
     */
    private int mApplianceId;

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        // The washer is added before signInAndLoad, so it is already part of the account when the
        // app signs in and loads.
        mApplianceId = mSession.addAppliance("Laundry", "DDM_Washer_SmartGrid_1", "Basement washer", "WPR1WASH");
        mSession.signInAndLoad();
    }

    @After
    public void stop() throws Exception {
        // Stops the session after every test, so the next test starts with its own cloud and
        // sign-in.
        mSession.stop();
    }

    @Test
    public void autoReplenishmentIsSetUpThroughAmazonAndDiscontinued() {
        ApplianceClaimSuccessActivity claim = Robolectric.buildActivity(ApplianceClaimSuccessActivity.class,
                ApplianceClaimSuccessActivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId, 0)).setup().get();
        // Must be queued before the click, because the authorization that the begin button starts
        // takes this result; the refresh token asserted below is "amzn-refresh-" followed by this
        // code.
        AuthorizationManager.setNextResult(new AuthorizeResult("AMZ-CODE-7", "amzn://settings", "client-1"));
        claim.findViewById(R.id.fragment_applianceClaim_sucess_amazon_begin_button).performClick();

        String id = String.valueOf(mApplianceId);
        // The enrolment is written after the click returns, so the test polls; the records are
        // keyed by the id as text, for example 7 becomes "7".
        CloudSession.await("the enrolment at the cloud", () -> mSession.cloud.getRecords("AmazonAuthData").containsKey(id));
        JsonObject enrolment = mSession.cloud.getRecords("AmazonAuthData").get(id).getAsJsonObject();
        assertEquals("amzn-refresh-AMZ-CODE-7", enrolment.get("refreshToken").getAsString());
        assertEquals("client-1", enrolment.get("clientId").getAsString());

        AmazonDiscontinueActivity discontinue = Robolectric.buildActivity(AmazonDiscontinueActivity.class,
                AmazonDiscontinueActivity.newIntent(RuntimeEnvironment.getApplication(), mApplianceId, null, "Basement washer"))
                .setup().get();
        // Clears earlier dialogs, so the latest dialog awaited below can only come from the
        // discontinue click.
        ShadowDialog.reset();
        discontinue.findViewById(R.id.adrs_discontinue).performClick();
        CloudSession.await("the confirmation", () -> ShadowDialog.getLatestDialog() != null);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming sends the removal; polling until the key is gone shows the cloud dropped the
        // enrolment.
        CloudSession.await("the enrolment to end at the cloud", () -> !mSession.cloud.getRecords("AmazonAuthData").containsKey(id));
    }
}
