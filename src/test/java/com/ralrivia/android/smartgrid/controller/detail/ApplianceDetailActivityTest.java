package com.ralrivia.android.smartgrid.controller.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.amazonservices.ApplianceAmazonManageViewItem;
import com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusActivity;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendCommandSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh;
import com.ralrivia.android.smartgrid.view.AffreshStatusResetView;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusButton;
import com.ralrivia.android.smartgrid.view.button.AffreshStatusComboButton;
import com.ralrivia.android.smartgrid.view.button.ComposterLidAlertButton;
import com.ralrivia.android.smartgrid.view.button.WaterFilterStatusButton;
import com.ralrivia.android.smartgrid.view.listitem.ApplianceDetailScanToCookListItem;
import com.ralrivia.android.smartwp.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Opening an appliance's detail shows what the cloud holds for it, for each kind of card: the
 * time based card of a washer (and, in a US home, its auto-replenishment row), the temperature
 * and time card of an oven, the temperature card and the status buttons of a refrigerator; a
 * press on a status button opens its status screen. A cleaner status screen tells of a reset only
 * when its own appliance's reset succeeds.
 */
@RunWith(RobolectricTestRunner.class)
public class ApplianceDetailActivityTest {

    private DetailCloud mCloud;
    /** The status screens opened: closed at the end, so they hear none of the next test's events. */
    private final List<ActivityController<ApplianceStatusActivity>> mStatusScreens = new ArrayList<>();
    /** The commands whose success the app heard. */
    private final List<SendCommandSuccessMessage> mCommandsDone = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        mCloud = new DetailCloud();
    }

    @After
    public void tearDown() throws Exception {
        // Opening the lid alert's status screen marks the composter's detail as left for a sub-screen.
        ComposterDetailFragment.backFromSubDetailsScreen = false;
        EventBusHelper.unregisterSubscriber(this);
        for (ActivityController<ApplianceStatusActivity> screen : mStatusScreens) {
            screen.close();
        }
        mCloud.stop();
    }

    @Test
    public void washerDetailShowsCycleStateAndTimeLeft() {
        int id = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH",
                "Online", "1", "Compartment_State", "Running", "Compartment_CycleState", "Rinse",
                "Compartment_EstTimeRemaining", "95");
        mCloud.addHome();
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        assertEquals("Basement washer", detail.getSupportActionBar().getTitle());
        String shown = DetailCloud.listedText(detail);
        assertTrue(shown, shown.contains("Rinse\n1\nhour\n35\nminutes\n"));
        // No delay is set: the card offers no cancel-delay.
        assertFalse(shown, shown.toLowerCase().contains("cancel delay"));
        // A US washer offers the auto-replenishment row.
        boolean replenishment = false;
        for (View row : DetailCloud.rows(detail)) {
            replenishment |= row instanceof ApplianceAmazonManageViewItem;
        }
        assertTrue("auto-replenishment row", replenishment);
    }

    @Test
    public void ovenDetailShowsCavityTemperature() {
        // Preheating to 176.6 degrees Celsius (in tenths), at 121.1 now: shown in Fahrenheit, as
        // the oven is set to
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_VSI", "Kitchen oven", "WPR1OVEN",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Preheating", "Sys_DisplaySetTempUnits", "DegreesF",
                "OvenUpperCavity_CycleSetTargetTemp", "1766", "OvenUpperCavity_DisplStatusDisplayTemp", "1211");
        mCloud.signInAndLoad();

        String shown = DetailCloud.listedText(mCloud.open(id));
        assertTrue(shown, shown.contains("Preheating to 350°\n"));
        assertTrue(shown, shown.contains("\n250°\n"));
    }

    @Test
    public void countertopOvenDetailInAUsHomeOffersScanToCook() {
        // A countertop oven (its model number holds the countertop model WLSCOG1JOB)
        int id = mCloud.addAppliance("Cooking", "DDM_COOKING_CTO_V1", "Countertop oven", "WPR1WLSCOG1JOB",
                "Online", "1", "OvenUpperCavity_OpStatusState", "Idle");
        mCloud.addHome();
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        boolean scanToCook = false;
        for (View row : DetailCloud.rows(detail)) {
            scanToCook |= row instanceof ApplianceDetailScanToCookListItem;
        }
        assertTrue(DetailCloud.listedText(detail), scanToCook);
    }

    @Test
    public void refrigeratorDetailShowsSetTemperaturesAndFilterAlert() {
        // -18 and 3 degrees Celsius in tenths: 0 and 37 degrees Fahrenheit
        int id = mCloud.addAppliance("Refrigerator", "DDM_Refrigerator_WHR_3X", "Kitchen fridge", "WPR1FRIG",
                "Online", "1", "Sys_OpStatusCoolingOn", "1", "Sys_DisplaySetTempUnits", "DegreesF",
                "Freezer_OpSetTargetTemp", "-180", "Refrigerator_OpSetTargetTemp", "30", "Sys_OpSetWaterFilter", "Overdue");
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(id);
        String shown = DetailCloud.listedText(detail);
        assertTrue(shown, shown.contains("Freezer\n0°\n"));
        assertTrue(shown, shown.contains("Refrigerator\n37°\n"));
        WaterFilterStatusButton filter = DetailCloud.findInRows(detail, WaterFilterStatusButton.class);
        View filterIndicator = filter.findViewById(R.id.status_button_color_indicator);
        assertEquals(detail.getColor(R.color.status_red), ((ColorDrawable) filterIndicator.getBackground()).getColor());
        // The reservoir's alert on the same button: a high level shows red, a good one green.
        filter.setWaterAlertStatus(AlertStatusWaterReservoirLevelHigh.HIGH);
        assertEquals(detail.getColor(R.color.status_red), ((ColorDrawable) filterIndicator.getBackground()).getColor());
        filter.setWaterAlertStatus(AlertStatusWaterReservoirLevelHigh.GOOD);
        assertEquals(detail.getColor(R.color.status_green), ((ColorDrawable) filterIndicator.getBackground()).getColor());
    }

    @Test
    public void statusButtonsOpenTheirStatusScreens() {
        int fridge = mCloud.addAppliance("Refrigerator", "DDM_Refrigerator_WHR_3X", "Kitchen fridge", "WPR1FRIG",
                "Online", "1", "Sys_DisplaySetTempUnits", "DegreesF", "Sys_OpSetWaterFilter", "Overdue");
        int composter = mCloud.addAppliance("FoodRecycler", "DDM_FOODRECYCLER_ZERA", "Food recycler", "WPR1COMP",
                "Online", "1", "Cavity_AlertStatusDoorOpen", "1");
        mCloud.signInAndLoad();

        // The water filter's status opens from its info; the detail shows no reset on it.
        ApplianceDetailActivity detail = mCloud.open(fridge);
        WaterFilterStatusButton filter = DetailCloud.findInRows(detail, WaterFilterStatusButton.class);
        assertFalse(DetailCloud.shownText(filter).toLowerCase().contains("reset"));
        filter.findViewById(R.id.status_button_info).performClick();
        String shown = DetailCloud.shownText(statusScreen(detail));
        assertTrue(shown, shown.contains(detail.getString(R.string.water_filter_tip)));

        // The composter's lid alert opens its status screen, whose status button shows no reset.
        detail = mCloud.open(composter);
        ComposterLidAlertButton lid = DetailCloud.findInRows(detail, ComposterLidAlertButton.class);
        lid.performClick();
        shown = DetailCloud.shownText(statusScreen(detail));
        assertTrue(shown, shown.contains(detail.getString(R.string.txt_composter_status_header) + "\n"
                + detail.getString(R.string.composter_lid_alert_status_tip)));
        assertFalse(shown, shown.toLowerCase().contains("reset"));
    }

    @Test
    public void comboCleanerStatusShowsTheAppsTextsWhenItsTextsHaveNoLabel() {
        int combo = mCloud.addAppliance("FabricCare", "DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL_T1", "Laundry combo",
                "WPR1COMBO", "Online", "1");
        // The combo's texts describe its cleaner status but have no label for it or its states: the
        // detail and the status screen show the app's own title and state, not the key.
        mCloud.cloud.putRecord("CMS", "DDM_LAUNDRY_JANUS_COMBO_INDIGO_WHIRLPOOL_T1", JsonParser.parseString(
                "{'DDMLiterals':{'WashCavity_CycleStatusCleanReminder.Description':'Run a cleaning cycle'},'MobileLiterals':{}}"));
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(combo);
        AffreshStatusComboButton cleaner = DetailCloud.findInRows(detail, AffreshStatusComboButton.class);
        String title = detail.getString(R.string.affresh_status);
        assertEquals(title, cleaner.getTitleText());
        assertFalse(DetailCloud.shownText(cleaner).contains("WashCavity_CycleStatusCleanReminder"));
        cleaner.getStatusDisplayLayout().performClick();
        String shown = DetailCloud.shownText(statusScreen(detail));
        assertTrue(shown, shown.contains(title + "\n"));
        assertFalse(shown, shown.contains("WashCavity_CycleStatusCleanReminder"));

        // A cycle sent to the combo succeeds while its cleaner status shows: no reset is told of.
        commandDone(combo, "WashCavity_CycleSetCycleSelect", Appliance.ApplianceRequestTag.START_CYCLE);
        assertNotEquals(detail.getString(R.string.reset_affresh_success_text), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void dishwasherCleanerStatusTurnsGoodOnlyWhenItsOwnResetSucceeds() {
        int dishwasher = mCloud.addAppliance("Dishwasher", "DDM_Dishwasher_SmartGrid", "Kitchen dishwasher", "WPR1SGDISH",
                "Online", "1", "AffreshNeeded", "1");
        int washer = mCloud.addAppliance("Laundry", "DDM_Washer_SmartGrid", "Basement washer", "WPR1WASH",
                "Online", "1", "AffreshNeeded", "1");
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(dishwasher);
        AffreshStatusButton cleaner = DetailCloud.findInRows(detail, AffreshStatusButton.class);
        cleaner.performClick();
        View screen = statusScreen(detail);
        assertEquals(AffreshAppliance.AffreshStatus.ALERT, DetailCloud.find(screen, AffreshStatusButton.class).getAffreshStatus());

        // The washer's cleaner reset, sent from its own screen, succeeds: the dishwasher's stays.
        commandDone(washer, "AffreshNeeded", Appliance.ApplianceRequestTag.SET_AFFRESH_NEEDED);
        String success = detail.getString(R.string.reset_affresh_success_text);
        assertNotEquals(success, ShadowToast.getTextOfLatestToast());
        assertEquals(AffreshAppliance.AffreshStatus.ALERT, DetailCloud.find(screen, AffreshStatusButton.class).getAffreshStatus());

        // Its own reset succeeds: the status turns good.
        DetailCloud.find(screen, AffreshStatusResetView.class).findViewById(R.id.view_reset_affresh_status_button).performClick();
        DetailCloud.waitFor("the reset", () -> success.equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(AffreshAppliance.AffreshStatus.GOOD, DetailCloud.find(screen, AffreshStatusButton.class).getAffreshStatus());
        assertEquals("0", mCloud.cloud.getAttribute(dishwasher, "AffreshNeeded"));
    }

    @Test
    public void washerCleanerStatusShowsNoResetForAnotherCommand() {
        int washer = mCloud.addAppliance("Laundry", "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL_T1", "Basement washer", "WPR1JANUS",
                "Online", "1", "WashCavity_CycleStatusCleanReminder", "1");
        mCloud.cloud.putRecord("CMS", "DDM_LAUNDRY_JANUS_WASHER_INDIGO_WHIRLPOOL_T1", JsonParser.parseString(
                "{'DDMLiterals':{'WashCavity_CycleStatusCleanReminder.Description':'Run a cleaning cycle'},'MobileLiterals':{}}"));
        mCloud.signInAndLoad();

        ApplianceDetailActivity detail = mCloud.open(washer);
        AffreshStatusComboButton cleaner = DetailCloud.findInRows(detail, AffreshStatusComboButton.class);
        cleaner.getStatusDisplayLayout().performClick();
        statusScreen(detail);

        // A cycle sent to the washer from its detail succeeds while its cleaner status shows.
        commandDone(washer, "WashCavity_CycleSetCycleSelect", Appliance.ApplianceRequestTag.START_CYCLE);
        assertNotEquals(detail.getString(R.string.reset_affresh_success_text), ShadowToast.getTextOfLatestToast());
    }

    /** An appliance's command, as another screen sends it, and its answer heard by the app. */
    private void commandDone(int applianceId, String attribute, Appliance.ApplianceRequestTag tag) {
        EventBusHelper.registerSubscriber(this);
        Appliance appliance = mCloud.store.getApplianceById(applianceId);
        mCloud.store.sendCommand(appliance.getSaid(), appliance.setCommandRequest(attribute, 0), tag);
        DetailCloud.waitFor("the command's answer", () -> !mCommandsDone.isEmpty());
    }

    public void onEvent(SendCommandSuccessMessage message) {
        mCommandsDone.add(message);
    }

    /** The status screen that a press on the detail started, as it shows. */
    private View statusScreen(ApplianceDetailActivity detail) {
        Intent intent = shadowOf(detail).getNextStartedActivity();
        assertEquals(ApplianceStatusActivity.class.getName(), intent.getComponent().getClassName());
        mStatusScreens.add(Robolectric.buildActivity(ApplianceStatusActivity.class, intent).setup());
        ApplianceStatusActivity status = mStatusScreens.get(mStatusScreens.size() - 1).get();
        DetailCloud.waitFor("status screen", () -> status.getSupportFragmentManager().getFragments().size() > 0);
        return status.getWindow().getDecorView();
    }
}
