/*
 * Robolectric tests of the washer's auto-replenishment screens: the usage-per-load list with its
 * load screen, and the order setup dialogs for newly enrolled slots. Before each test a
 * CloudSession starts with one washer, the washer's slot record is stored in the session's cloud,
 * and the account is signed in and loaded. The details manager that the screens read is then taken
 * from a freshly injected fragment. openUsageSettings is the shared path into the usage list: it
 * fills that manager through the DetailScreen subscriber, then clicks through the manage settings
 * screen. Tests wait for background work with CloudSession.await on a condition and with settle.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.controller.settings.CloudSession;
import com.ralrivia.android.smartgrid.data.amazondetails.AmazonDetailsProviderManager;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AmazomSlotFetchedSuccessMessage;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import de.greenrobot.event.EventBus;

/**
 * Auto-replenishment's usage per load: the appliance's replenishment document (served by the cloud
 * stand-in) lists its detergent slot, and the member changes the small-load usage of that slot.
 */
@RunWith(RobolectricTestRunner.class)
public class AmazonAutoReplenishLoadSettingsFragmentTest {

    private CloudSession mSession;
    private int mWasher;
    /**
     * Details manager obtained through injection in signIn; openUsageSettings waits until it holds
     * the washer's slots.
     */
    private AmazonDetailsProviderManager mDetails;

    /** Keeps the fetched slots for the appliance, as the appliance's detail screen does. */
    public class DetailScreen {
        /**
         * The event bus calls this public onEvent method by its name and parameter type. It stores
         * the fetched details as a one-element list under the message's appliance id.
         */
        public void onEvent(AmazomSlotFetchedSuccessMessage message) {
            mDetails.setAmazonReplenishmentDetails(message.getApplianceId(),
                    new java.util.ArrayList<>(Collections.singletonList(message.getReplenishmentDetails())));
        }
    }

    /**
     * The cloud holds the washer's two slots, a detergent slot with its load usages listed first
     * and a cleaner slot, both with the given state fields.
     */
    private void putSlots(String state) {
        // Slot types are read from the app's string resources, so the record uses the same type
        // strings as the app.
        String detergent = RuntimeEnvironment.getApplication().getString(R.string.slot_detergent);
        String cleaner = RuntimeEnvironment.getApplication().getString(R.string.slot_affresh);
        // state is spliced in as raw JSON fields of both slot objects. For example, "state":"None"
        // gives slot 11 enabled, state None and usages Small 1, Medium 1, Large 2, and slot 12 the
        // same without usages.
        mSession.cloud.putRecord("AmazonAllSlotInformation", String.valueOf(mWasher), JsonParser.parseString(
                "{\"replenishment\":{\"settings_uri\":\"https://replenish.example/settings\",\"device_identifier\":\"WPR9WASHER\","
                + "\"slots\":{\"11\":{\"enabled\":1," + state + ",\"usages\":{\"Small\":1,\"Medium\":1,\"Large\":2}},"
                + "\"12\":{\"enabled\":1," + state + "}},"
                + "\"master\":{\"replenishment_groups\":[{\"name\":\"Washer\",\"slots\":["
                + "{\"slot_identifier\":\"11\",\"type\":\"" + detergent + "\",\"display_name\":\"Detergent\"},"
                + "{\"slot_identifier\":\"12\",\"type\":\"" + cleaner + "\",\"display_name\":\"Cleaner\"}]}]}}}"));
    }

    @Before
    public void signIn() throws Exception {
        mSession = CloudSession.start();
        mWasher = mSession.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Utility washer", "WPR9WASHER");
        // Default record for every test: both slots active with a start date. Tests that need
        // enrolment states store their own record before opening screens.
        putSlots("\"state\":\"active\",\"start_date\":\"2026-12-01\"");
        mSession.signInAndLoad();
        // The probe fragment is never shown; injecting it only makes the details manager available
        // through its field.
        AmazonAutoReplenishLoadSettingsFragment probe = new AmazonAutoReplenishLoadSettingsFragment();
        SmartApplication.get().inject(probe);
        mDetails = probe.mAmazonDetailsProviderManager;
    }

    @After
    public void stop() throws Exception {
        mSession.stop();
    }

    @Test
    public void theDetergentSlotsSmallLoadUsageIsChangedAtTheCloud() {
        AmazonAutoReplenishLoadSettingsActivity settings = openUsageSettings().get();
        ListView slots = settings.findViewById(R.id.amazon_fragment_loads_settings_listview);
        // The record holds two slots, but the usage list shows one row.
        assertEquals(1, slots.getAdapter().getCount());

        // Clicking the first row starts the load screen, which is then built from that started
        // intent.
        slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
        Intent loads = shadowOf(settings).getNextStartedActivity();
        AmazonLoadSelectionActivity loadScreen = Robolectric.buildActivity(AmazonLoadSelectionActivity.class, loads).setup().get();
        ViewGroup rows = loadScreen.findViewById(R.id.fragment_cycle_selection_listcontainer);
        // First load row, then update. The wait below expects Small to go from 1 to 2 at the cloud
        // while Medium and Large keep 1 and 2.
        rows.getChildAt(0).performClick();
        loadScreen.findViewById(R.id.amazon_pods_update_button).performClick();

        // usages re-reads the stored record on each check, so this waits for the update that the
        // load screen sends.
        CloudSession.await("the new usage at the cloud", () -> usages().has("Small") && usages().get("Small").getAsLong() == 2);
        assertEquals(1, usages().get("Medium").getAsLong());
        assertEquals(2, usages().get("Large").getAsLong());
        CloudSession.await("the load screen to close", loadScreen::isFinishing);
    }

    @Test
    public void aNewlyEnrolledDetergentSlotAsksWhenToOrder() {
        // Just enrolled: the detergent slot is on, with neither a start date nor load usages yet
        String detergent = RuntimeEnvironment.getApplication().getString(R.string.slot_detergent);
        mSession.cloud.putRecord("AmazonAllSlotInformation", String.valueOf(mWasher), JsonParser.parseString(
                "{\"replenishment\":{\"settings_uri\":\"https://replenish.example/settings\",\"device_identifier\":\"WPR9WASHER\","
                + "\"slots\":{\"11\":{\"enabled\":1,\"state\":\"None\"}},"
                + "\"master\":{\"replenishment_groups\":[{\"name\":\"Washer\",\"slots\":["
                + "{\"slot_identifier\":\"11\",\"type\":\"" + detergent + "\",\"display_name\":\"Detergent\"}]}]}}}"));

        AmazonApplianceManageSettingsActivity manage = Robolectric.buildActivity(AmazonApplianceManageSettingsActivity.class,
                AmazonApplianceManageSettingsActivity.newIntent(RuntimeEnvironment.getApplication(), mWasher, "Utility washer")).setup().get();
        // The tag must match the one the activity gives the detergent order dialog. The wait ends
        // once a fragment with that tag exists, and settle lets it finish loading.
        String tag = "AutoReplenishmentOrderDetergentDialogFragment";
        CloudSession.await("the order setup", () -> manage.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CloudSession.settle();

        View setup = manage.getSupportFragmentManager().findFragmentByTag(tag).getView();
        assertEquals(View.VISIBLE, setup.findViewById(R.id.spinner_order_detergent).getVisibility());
        // The load usages are asked next, so the button does not read as the order request
        assertNotEquals(manage.getString(R.string.btn_request_order),
                ((Button) setup.findViewById(R.id.adrs_next)).getText().toString());
    }

    @Test
    public void detergentWithLoadSizesAndACleanerAreOrderedWithoutAskingTheLoadsAgain() {
        // Both slots just enrolled; the detergent slot, listed first, already has its load usages
        putSlots("\"state\":\"None\"");

        AmazonApplianceManageSettingsActivity manage = Robolectric.buildActivity(AmazonApplianceManageSettingsActivity.class,
                AmazonApplianceManageSettingsActivity.newIntent(RuntimeEnvironment.getApplication(), mWasher, "Utility washer")).setup().get();
        String tag = "AutoReplenishmentOrderDetergentDialogFragment";
        CloudSession.await("the order setup", () -> manage.getSupportFragmentManager().findFragmentByTag(tag) != null);
        CloudSession.settle();
        // Presses next on the detergent dialog. The asserts below then require that neither the
        // load preference dialog nor the detergent dialog remains.
        manage.getSupportFragmentManager().findFragmentByTag(tag).getView().findViewById(R.id.adrs_next).performClick();
        CloudSession.settle();

        assertNull(manage.getSupportFragmentManager().findFragmentByTag("AutoReplenishmentLoadPreferenceDialogFragment"));
        assertNull(manage.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void theUsageScreenShowsAgainAfterTheLoadScreenWasLeftAndResumed() {
        ActivityController<AmazonAutoReplenishLoadSettingsActivity> settings = openUsageSettings();
        ListView slots = settings.get().findViewById(R.id.amazon_fragment_loads_settings_listview);
        slots.performItemClick(slots.getAdapter().getView(0, null, slots), 0, 0);
        Intent loads = shadowOf(settings.get()).getNextStartedActivity();
        // The usage list is paused and stopped, as it is when the load screen covers it.
        settings.pause().stop();

        // The member leaves the app on the load screen, comes back to it, then goes back
        ActivityController<AmazonLoadSelectionActivity> loadScreen = Robolectric.buildActivity(AmazonLoadSelectionActivity.class, loads).setup();
        loadScreen.pause().stop().restart().start().resume();
        loadScreen.pause();
        // Going back resumes the usage list before the load screen stops and is destroyed, the
        // order Android follows when an activity finishes.
        settings.restart().start().resume();
        loadScreen.stop().destroy();

        CloudSession.settle();
        // slots is the list view from before the round trip, and it must still list the detergent
        // slot.
        assertEquals(1, slots.getAdapter().getCount());
    }

    /** The washer's auto-replenishment settings lead to its usage per load, shown once its detergent slot is listed. */
    private ActivityController<AmazonAutoReplenishLoadSettingsActivity> openUsageSettings() {
        DetailScreen detail = new DetailScreen();
        // The subscriber is unregistered in finally, so a failed wait cannot leave it on the
        // process-wide default bus for later tests.
        EventBus.getDefault().register(detail);
        try {
            // The result of the store request reaches DetailScreen as an event, and the wait ends
            // once the washer's details are in mDetails.
            mSession.store.getAmazonAllSlotInformation(mWasher);
            CloudSession.await("the appliance's slots", () -> mDetails.getAmazonReplinishmentDetails(mWasher) != null);
        } finally {
            EventBus.getDefault().unregister(detail);
        }
        AmazonApplianceManageSettingsActivity manage = Robolectric.buildActivity(AmazonApplianceManageSettingsActivity.class,
                AmazonApplianceManageSettingsActivity.newIntent(RuntimeEnvironment.getApplication(), mWasher, "Utility washer")).setup().get();
        ListView options = manage.findViewById(R.id.amazon_fragment_settings_listview);
        CloudSession.settle();
        // Row 1 of the manage settings list leads to usage per load, and it is checked to be
        // enabled before the click.
        View usageRow = options.getAdapter().getView(1, null, options);
        assertTrue(usageRow.isEnabled());
        options.performItemClick(usageRow, 1, 1);
        Intent usage = shadowOf(manage).getNextStartedActivity();
        assertEquals(AmazonAutoReplenishLoadSettingsActivity.class.getName(), usage.getComponent().getClassName());
        ActivityController<AmazonAutoReplenishLoadSettingsActivity> settings = Robolectric.buildActivity(
                AmazonAutoReplenishLoadSettingsActivity.class, usage).setup();
        ListView slots = settings.get().findViewById(R.id.amazon_fragment_loads_settings_listview);
        // The list fills asynchronously. The wait ends at one row, and settle lets the remaining
        // work finish.
        CloudSession.await("the detergent slot", () -> slots.getAdapter().getCount() == 1);
        CloudSession.settle();
        return settings;
    }

    private JsonObject usages() {
        // Reads slot 11's usages from the record as the cloud holds it now.
        return mSession.cloud.getRecords("AmazonAllSlotInformation").get(String.valueOf(mWasher)).getAsJsonObject()
                .getAsJsonObject("replenishment").getAsJsonObject("slots").getAsJsonObject("11").getAsJsonObject("usages");
    }
}
