/*
 * End-to-end tests of an air conditioner's scheduler. Each test makes a new DetailCloud, adds the
 * appliance with its data model record, signs in, and reaches the scheduler through the detail
 * screen's scheduler row. It then drives the create or modify screen with clicks and taps on the
 * pickers and dialogs. Results are read from the cloud's "Timers" records, whose payload body
 * holds the attributes the timer will set. One test instead puts two timers before signing in and
 * reads the calendar. Robolectric does not launch activities, so each next screen is built from
 * the intent the previous one recorded.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerCycleSelectionFragment;
import com.ralrivia.android.smartgrid.controller.cycles.AirConditionerSchedularActivity;
import com.ralrivia.android.smartgrid.controller.detail.ApplianceDetailActivity;
import com.ralrivia.android.smartgrid.controller.detail.DetailCloud;
import com.ralrivia.android.smartgrid.controller.detail.options.SchedulerActivity;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteCreateListItemView;
import com.ralrivia.android.smartgrid.view.listitem.FavoriteSwitchListItemView;
import com.ralrivia.android.smartwp.R;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * From an air conditioner's detail the scheduler opens; an event is created there with the
 * appliance's current mode and temperature, then opened from the scheduler's list, given another
 * mode and saved, then deleted: each step reaches the cloud stand-in, which holds the timer as the
 * command it will send. Settings picked for an event on the settings screen go with it, less those
 * that its sleep mode rules out.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateNewSchedulerEventFragmentTest {

    /**
     * The data model for the appliance. Both mode attributes map the key "1" to cooling, "2" to
     * air and "3" to heating. The string holds exactly one "]},", where the attributes array
     * closes, and the sleep-mode test splices extra attributes in at that spot.
     */
    private static final String DDM = "{\"_id\":\"DDM_MX_AIRCONDITIONER_AIRCONNECT_V1\",\"dataModel\":{\"attributes\":["
            + "{\"M2MAttributeName\":\"Cavity_OpStatusMode\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"AcModeCooling\",\"2\":\"AcModeAir\",\"3\":\"AcModeHeating\"}},"
            + "{\"M2MAttributeName\":\"Cavity_OpSetMode\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"AcModeCooling\",\"2\":\"AcModeAir\",\"3\":\"AcModeHeating\"}},"
            + "{\"M2MAttributeName\":\"Sys_OpSetTargetTemp\",\"dataType\":\"int\"}]},"
            + "\"personality\":{\"capability\":[{}]}}";

    /**
     * Set fresh by each test and stopped after it, so no cloud records carry over between tests.
     */
    private DetailCloud mCloud;

    @After
    public void tearDown() throws Exception {
        mCloud.stop();
    }

    @Test
    public void anEventIsCreatedChangedAndDeleted() throws Exception {
        mCloud = new DetailCloud();
        int id = addAirConditioner();
        // Signing in after the appliance and its model are added lets the load pick both up.
        mCloud.signInAndLoad();

        // The detail's scheduler row opens the scheduler on its calendar.
        SchedulerActivity scheduler = openScheduler(id);

        // Create: the new event starts with the appliance's mode and temperature.
        shown(scheduler, SchedulerCalendarFragment.class).findViewById(R.id.create_event_button).performClick();
        // The screen is built from the intent the scheduler recorded when the create button was
        // clicked.
        CreateModifyEventActivity create = Robolectric.buildActivity(CreateModifyEventActivity.class,
                shadowOf(scheduler).getNextStartedActivity()).setup().get();
        save(create);
        // Saving reaches the cloud asynchronously, so the test waits for exactly one timer to
        // appear.
        DetailCloud.waitFor("event created", () -> timers().size() == 1);
        JsonObject timer = timers().values().iterator().next().getAsJsonObject();
        // The value "1" is the appliance's Cavity_OpStatusMode set in addAirConditioner (cooling
        // in the model), and "240" is its Sys_OpSetTargetTemp.
        assertEquals("1", command(timer).get("Cavity_OpSetMode").getAsString());
        assertEquals("240", command(timer).get("Sys_OpSetTargetTemp").getAsString());

        // Change: the event is opened from the scheduler's list tab; the user picks heating.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) scheduler.findViewById(R.id.scheduler_view_selection_tab_strip)).getChildAt(0);
        tabs.getChildAt(1).performClick();
        // Waits until the list shows text containing "Timer" before rows are read, since the list
        // fills asynchronously.
        DetailCloud.waitFor("event listed", () -> DetailCloud.shownText(events(scheduler)).contains("Timer"));
        RecyclerView events = events(scheduler);
        // The last laid-out row is taken as the new event, because only that one event exists.
        events.getChildAt(events.getChildCount() - 1).findViewById(R.id.eventDetailsLayout).performClick();
        CreateModifyEventActivity modify = Robolectric.buildActivity(CreateModifyEventActivity.class,
                shadowOf(scheduler).getNextStartedActivity()).setup().get();
        // Tapping the mode row's value calls the screen's mode handler, which offers the modes.
        ((CreateNewSchedulerEventFragment) modify.getSupportFragmentManager().getFragments().get(0)).onModeChange(null);
        MaterialDialog modes = (MaterialDialog) ShadowDialog.getLatestDialog();
        ListView list = modes.getListView();
        // Stays at -1 if no list item reads AcModeHeating, which makes the assertion below fail
        // with its message.
        int heating = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("AcModeHeating".equals(String.valueOf(list.getAdapter().getItem(i)))) {
                heating = i;
            }
        }
        assertTrue("heating is offered", heating >= 0);
        // Clicking needs a view for the item, so one is made through the adapter at the found
        // position.
        list.performItemClick(list.getAdapter().getView(heating, null, list), heating, heating);
        save(modify);
        // "3" is the heating key in the model. The test waits for it because the update reaches
        // the cloud asynchronously.
        DetailCloud.waitFor("mode changed", () -> "3".equals(command(timers().values().iterator().next().getAsJsonObject()).get("Cavity_OpSetMode").getAsString()));
        // Modifying replaces the timer's command rather than adding a second timer.
        assertEquals(1, timers().size());

        // Delete, confirmed in the dialog.
        modify.findViewById(R.id.fragment_delete_event_button).performClick();
        // The confirmation dialog's delete_all button is the one that removes the event.
        ShadowDialog.getLatestDialog().findViewById(R.id.delete_all).performClick();
        DetailCloud.waitFor("event deleted", () -> timers().isEmpty());
    }

    @Test
    public void theCalendarShowsEachEventOnItsDayAtItsHour() throws Exception {
        mCloud = new DetailCloud();
        int id = addAirConditioner();
        // Two events held at the cloud: Sunday 3 January 2027 2:15-3:40am, Monday 0:15-1:40am.
        putTimer("Timer : Sunday", LocalDateTime.of(2027, 1, 3, 2, 15));
        putTimer("Timer : Monday", LocalDateTime.of(2027, 1, 4, 0, 15));
        mCloud.signInAndLoad();

        View calendar = shown(openScheduler(id), SchedulerCalendarFragment.class);
        TextView title = calendar.findViewById(R.id.dateTitle);
        // Both conditions are needed: the title can show the day before the hour rows are bound.
        DetailCloud.waitFor("the first event's day", () -> title.getText().toString().endsWith("1/3/2027") && startRow(calendar) != null);
        assertEquals("Sunday,1/3/2027", title.getText().toString());
        // An event at a quarter past the hour is marked on that hour's row, so a 2:15 start shows
        // on "2:00am".
        assertEquals("2:00am", startRow(calendar));

        // The next arrow moves to the following day, where the second timer starts at 0:15 and so
        // on the "12:00am" row.
        calendar.findViewById(R.id.nextArrow).performClick();
        DetailCloud.waitFor("the next event's day", () -> title.getText().toString().endsWith("1/4/2027") && startRow(calendar) != null);
        assertEquals("Monday,1/4/2027", title.getText().toString());
        assertEquals("12:00am", startRow(calendar));
    }

    @Test
    public void anEventEndsWhereTheUserSetItAfterTheStartIsChanged() throws Exception {
        mCloud = new DetailCloud();
        int id = addAirConditioner();
        mCloud.signInAndLoad();
        SchedulerActivity scheduler = openScheduler(id);
        shown(scheduler, SchedulerCalendarFragment.class).findViewById(R.id.create_event_button).performClick();
        CreateModifyEventActivity create = Robolectric.buildActivity(CreateModifyEventActivity.class,
                shadowOf(scheduler).getNextStartedActivity()).setup().get();

        // The end is set first, then the start: tomorrow 9:00 to 10:00.
        LocalDateTime nine = LocalDate.now().plusDays(1).atTime(9, 0);
        // Row 1 is the end time and row 0 the start. Setting the end first tests that a later
        // change to the start keeps it.
        pickTime(create, 1, nine.plusHours(1));
        pickTime(create, 0, nine);
        save(create);
        DetailCloud.waitFor("event created", () -> timers().size() == 1);
        JsonObject timer = timers().values().iterator().next().getAsJsonObject();
        // The start is compared as epoch milliseconds of the local time in the system zone, the
        // same conversion putTimer uses.
        assertEquals(nine.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), timer.get("nextNotificationTime").getAsLong());
        // getAsLong accepts the value whether it is held as a number or a numeric string.
        assertEquals(nine.plusHours(1).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli(), timer.get("endTime").getAsLong());
    }

    @Test
    public void aSleepModeSetForAnEventLeavesOutTurbo() throws Exception {
        mCloud = new DetailCloud();
        // A model with the settings screen's options, all off, the fan on automatic.
        int id = mCloud.addAppliance("AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1", "Bedroom AC", "WPR1AIRCON",
                "Online", "1", "Cavity_OpStatusMode", "1", "Sys_OpSetTargetTemp", "240", "Cavity_OpSetFanSpeed", "1",
                "Cavity_OpSetHorzLouverSwing", "0", "Cavity_OpSetTurboMode", "0", "Sys_OpSetEcoModeEnabled", "0",
                "Sys_DisplaySetBrightness", "4", "Sys_OpSetQuietModeEnabled", "0", "Sys_OpSetSleepMode", "0");
        // Each option entry ends with a comma, so the fan and sleep entries appended after them
        // keep the JSON array valid.
        String options = "";
        for (String option : new String[]{"Cavity_OpSetHorzLouverSwing", "Cavity_OpSetTurboMode", "Sys_OpSetEcoModeEnabled",
                "Sys_DisplaySetBrightness", "Sys_OpSetQuietModeEnabled"}) {
            options += "{\"M2MAttributeName\":\"" + option + "\",\"dataType\":\"string\"},";
        }
        // Replacing the single "]}," puts a comma after the last existing attribute, then the
        // options, fan and sleep entries, and then closes the array again.
        mCloud.cloud.putRecord("DDM", "WPR1AIRCON", JsonParser.parseString(DDM.replace("]},", "," + options
                + "{\"M2MAttributeName\":\"Cavity_OpSetFanSpeed\",\"dataType\":\"enum\",\"EnumValues\":{\"1\":\"Automatic\",\"2\":\"High\"}},"
                + "{\"M2MAttributeName\":\"Sys_OpSetSleepMode\",\"dataType\":\"enum\",\"EnumValues\":{\"0\":\"SleepModeOff\",\"1\":\"SleepMode1\"}}]},")));
        mCloud.signInAndLoad();
        SchedulerActivity scheduler = openScheduler(id);
        shown(scheduler, SchedulerCalendarFragment.class).findViewById(R.id.create_event_button).performClick();
        CreateModifyEventActivity create = Robolectric.buildActivity(CreateModifyEventActivity.class,
                shadowOf(scheduler).getNextStartedActivity()).setup().get();

        // The event's settings: turbo on, then a sleep mode.
        RecyclerView features = create.findViewById(R.id.recyclerViewSet);
        // Position 3 of the settings list is the row whose timer icon opens the settings screen.
        // The holder is created and bound by hand so the row exists even if the list has not laid
        // out its children.
        RecyclerView.ViewHolder row = features.getAdapter().createViewHolder(features, features.getAdapter().getItemViewType(3));
        features.getAdapter().bindViewHolder(row, 3);
        row.itemView.findViewById(R.id.imageTimerRow).performClick();
        // The controller is kept so the settings screen can be torn down after going back.
        ActivityController<AirConditionerSchedularActivity> settings = Robolectric.buildActivity(AirConditionerSchedularActivity.class,
                shadowOf(create).getNextStartedActivity()).setup();
        View screen = shown(settings.get(), AirConditionerCycleSelectionFragment.class);
        for (FavoriteSwitchListItemView option : all(screen, FavoriteSwitchListItemView.class)) {
            // Options are matched by their shown title, so a change to the string resource changes
            // which switch is clicked.
            if (option.getTextTitle().getText().toString().equals(create.getString(R.string.turbo_text))) {
                option.findViewById(R.id.list_item_ac_mode_control_switch).performClick();
            }
        }
        for (FavoriteCreateListItemView option : all(screen, FavoriteCreateListItemView.class)) {
            if (option.getTextTitle().getText().toString().equals(create.getString(R.string.perfect_sleep))) {
                option.getTextValue().performClick();
            }
        }
        // Tapping the sleep option's value opens a dialog listing the sleep modes.
        ListView sleepModes = ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView();
        // Index 1 is SleepMode1, after SleepModeOff at index 0, in the model's enum order; the
        // assertion below expects its key "1".
        sleepModes.performItemClick(sleepModes.getAdapter().getView(1, null, sleepModes), 1, 1);
        // Going back returns the chosen settings to the create screen before it saves.
        settings.get().onBackPressed();
        settings.pause().stop().destroy();
        save(create);

        // The sleep mode is sent; turbo, which it rules out, is not.
        DetailCloud.waitFor("event created", () -> timers().size() == 1);
        JsonObject command = command(timers().values().iterator().next().getAsJsonObject());
        // The command's JSON is the failure message, so a failure shows everything that was sent.
        assertEquals(command.toString(), "1", command.get("Sys_OpSetSleepMode").getAsString());
        assertFalse(command.toString(), command.has("Cavity_OpSetTurboMode"));
    }

    /** The views of a type under a view. */
    private static <T extends View> List<T> all(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                found.addAll(all(((ViewGroup) view).getChildAt(i), type));
            }
        }
        return found;
    }

    /** Adds the air conditioner (cooling, target temperature 240) with its data model; returns its id. */
    private int addAirConditioner() {
        // The values are given in pairs of attribute name and value: online, cooling status "1"
        // and target "240".
        int id = mCloud.addAppliance("AirConditioner", "DDM_MX_AIRCONDITIONER_AIRCONNECT_V1", "Bedroom AC", "WPR1AIRCON",
                "Online", "1", "Cavity_OpStatusMode", "1", "Sys_OpSetTargetTemp", "240");
        // The model is stored under the appliance's id, which is how the model record is keyed
        // here.
        mCloud.cloud.putRecord("DDM", "WPR1AIRCON", JsonParser.parseString(DDM));
        return id;
    }

    /** Taps the start (row 0) or end (row 1) time of the event and sets the given time in the picker. */
    private static void pickTime(CreateModifyEventActivity activity, int row, LocalDateTime time) {
        RecyclerView times = activity.findViewById(R.id.recyclerViewEventDetails);
        // The row as the list's adapter draws it
        RecyclerView.ViewHolder shown = times.getAdapter().createViewHolder(times, times.getAdapter().getItemViewType(row));
        times.getAdapter().bindViewHolder(shown, row);
        shown.itemView.findViewById(R.id.textDateAndTime).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ((DatePicker) picker.findViewById(R.id.date_picker)).updateDate(time.getYear(), time.getMonthValue() - 1, time.getDayOfMonth());
        TimePicker clock = picker.findViewById(R.id.time_picker);
        clock.setCurrentHour(time.getHour());
        clock.setCurrentMinute(time.getMinute());
        // Only the set button applies the picked date and time to the event.
        picker.findViewById(R.id.button_set).performClick();
    }

    /** From the detail of the appliance, the scheduler that its scheduler row opens. */
    private SchedulerActivity openScheduler(int id) {
        ApplianceDetailActivity detail = mCloud.open(id);
        ListView rows = DetailCloud.find(detail.getWindow().getDecorView(), ListView.class);
        int row = 0;
        while (!DetailCloud.shownText(rows.getAdapter().getView(row, null, rows)).contains(detail.getString(R.string.schedular_text))) {
            row++;
        }
        rows.performItemClick(rows.getAdapter().getView(row, null, rows), row, row);
        return Robolectric.buildActivity(SchedulerActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
    }

    /** Holds at the cloud a timer of the air conditioner from the given local time for 85 minutes. */
    private void putTimer(String name, LocalDateTime start) {
        // The start in epoch milliseconds in the system zone, which is also the stored
        // nextNotificationTime.
        long next = start.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        // The window runs from local midnight of the start's day to 86,400,000 ms (24 hours)
        // later.
        long day = start.toLocalDate().atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
        JsonObject timer = new JsonObject();
        timer.addProperty("_id", name);
        timer.addProperty("applianceId", "WPR1AIRCON");
        timer.addProperty("timerName", name);
        timer.addProperty("timerType", "scheduler");
        timer.addProperty("nextNotificationTime", next);
        timer.addProperty("startThreshold", day);
        timer.addProperty("endThreshold", day + 86400000L);
        timer.addProperty("scheduleType", "singleEvent");
        // 5,100,000 ms is 85 minutes. The end is the start plus that, held as a string, so a 2:15
        // start ends at 3:40.
        timer.addProperty("scheduleDuration", 5100000);
        timer.addProperty("endTime", String.valueOf(next + 5100000));
        timer.addProperty("date", start.toLocalDate().toString());
        // The command is cooling at "240", the same pair a created event sends.
        timer.add("payload", JsonParser.parseString("{\"requestBody\":{\"header\":{\"said\":\"WPR1AIRCON\",\"command\":\"setAttributes\"},"
                + "\"body\":{\"Cavity_OpSetMode\":\"1\",\"Sys_OpSetTargetTemp\":\"240\"}}}"));
        mCloud.cloud.putRecord("Timers", name, timer);
    }

    /** The hour shown beside the calendar's row where an event starts (the row with the icon), or null. */
    private static String startRow(View calendar) {
        RecyclerView hours = calendar.findViewById(R.id.calenderRecyclerView);
        for (int i = 0; i < hours.getChildCount(); i++) {
            ImageView icon = hours.getChildAt(i).findViewById(R.id.ACIconImage);
            if (icon.getVisibility() == View.VISIBLE && icon.getDrawable() != null) {
                return ((TextView) hours.getChildAt(i).findViewById(R.id.textTimeHeader)).getText().toString();
            }
        }
        return null;
    }

    private Map<String, JsonElement> timers() {
        // The map from record key to timer JSON, read fresh on each call so waits see new records.
        return mCloud.cloud.getRecords("Timers");
    }

    /** The attributes the stand-in will send to the appliance when the timer fires. */
    private static JsonObject command(JsonObject timer) {
        // Throws if a level is missing, which fails the calling wait or assertion.
        return timer.getAsJsonObject("payload").getAsJsonObject("requestBody").getAsJsonObject("body");
    }

    /** The view of the scheduler's tab of the given class. */
    private static View shown(FragmentActivity activity, Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the given type and fails the test if none is
        // attached.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    /** The event list of the scheduler's list tab. */
    private static RecyclerView events(SchedulerActivity scheduler) {
        return shown(scheduler, CreateSchedulerEventFragment.class).findViewById(R.id.recyclerView);
    }

    /** Presses Save in the action bar. */
    private static void save(CreateModifyEventActivity activity) {
        // Save lives in the custom view of the action bar, not in a menu.
        View bar = activity.getSupportActionBar().getCustomView();
        bar.findViewById(R.id.view_edit_mode_action_bar_positive_text_view).performClick();
    }
}
