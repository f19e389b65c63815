/*
 * Robolectric tests of when AppRatingDialog.showRatingDialogOnCondition opens the prompt, driven
 * by RatingManager's score and its pending events. Each test starts from cleared singletons and a
 * fresh activity with the recording listener attached. It counts shown dialogs after each
 * condition check and compares the recorded listener calls at the end.
 */
package com.android.apprating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * The rating prompt through RatingManager: scores from assets/rating_events.json and pending events
 * open it, not before, and its buttons reach the listener.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RatingManagerTest {

    /**
     * Unlike in the dialog test, the show entry also records the event name, which tells a
     * score-driven prompt from an event-driven one.
     */
    private final List<String> calls = new ArrayList<>();

    private final RatingManager.RatingEventListener listener = new RatingManager.RatingEventListener() {
        @Override public void onRatingShowDialog(String screenName, String eventName) { calls.add("show " + screenName + " " + eventName); }
        @Override public void onRateClicked(String screenName, String eventName) { calls.add("rate " + screenName); }
        @Override public void onCancelClicked(String screenName, String eventName) { calls.add("cancel " + screenName); }
        @Override public void onBackClicked(String screenName, String eventName) { calls.add("back " + screenName); }
        @Override public void onAlreadyTriggerEvent(String eventName) { calls.add("again " + eventName); }
    };

    private Activity activity;

    /** Both classes keep a static singleton holding the application of the test that made it. */
    @After
    public void forgetSingletons() throws Exception {
        for (Class<?> c : new Class<?>[] {AppRatingDialog.class, RatingManager.class}) {
            Field f = c.getDeclaredField("singleton");
            f.setAccessible(true);
            f.set(null, null);
        }
    }

    @Before
    public void setUp() throws Exception {
        // Clearing before each test as well means a singleton left by another test class cannot
        // carry its application or state over.
        forgetSingletons();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppRatingDialog.with(activity).setEventListener(listener);
    }

    private int shownDialogs() {
        // Counts the dialogs shown so far, dismissed ones included, so an unchanged count means no
        // new prompt opened.
        return ShadowDialog.getShownDialogs().size();
    }

    @Test
    public void scoreFromTheAssetOpensThePromptAtOneHundredAndRateOpensTheStoreOnce() {
        RatingManager manager = RatingManager.with(activity);

        AppRatingDialog.showRatingDialogOnCondition(activity, "detail");
        assertEquals(0, shownDialogs());

        assertTrue(manager.addEvent(Event.CLAIM));          // 40
        assertTrue(manager.addEvent(Event.CLAIM));          // 80
        // An unknown event name is refused and the score stays at 80.
        assertFalse(manager.addEvent("no_such_event"));
        AppRatingDialog.showRatingDialogOnCondition(activity, "detail");
        assertEquals(0, shownDialogs());

        // Two CLAIM events gave 40 each and SCAN_TO_COOK adds the last 20, reaching the 100 at
        // which the prompt opens.
        assertTrue(manager.addEvent(Event.SCAN_TO_COOK));   // 100
        AppRatingDialog.showRatingDialogOnCondition(activity, "detail");
        assertEquals(1, shownDialogs());
        Dialog dialog = ShadowDialog.getLatestDialog();

        dialog.findViewById(R.id.btnPositive).performClick();
        assertFalse(dialog.isShowing());
        // Rate starts an activity whose data is the store page for this app's package.
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());

        // Once rated, the score no longer opens it.
        AppRatingDialog.showRatingDialogOnCondition(activity, "detail");
        assertEquals(1, shownDialogs());
        // A score-driven prompt reports Event Not Found as its event name.
        assertEquals(List.of("show detail Event Not Found", "rate detail"), calls);
    }

    @Test
    public void aPendingEventOpensThePromptOnceAndARepeatOnlyNotifies() {
        RatingManager.with(activity).event(Event.STAIN_GUIDE);
        AppRatingDialog.showRatingDialogOnCondition(activity, "cycles");
        assertEquals(1, shownDialogs());

        ShadowDialog.getLatestDialog().findViewById(R.id.btnNegative).performClick();

        // Once the prompt has been cancelled, posting the same event again opens nothing and
        // produces only the again callback.
        RatingManager.with(activity).event(Event.STAIN_GUIDE);
        AppRatingDialog.showRatingDialogOnCondition(activity, "cycles");
        assertEquals(1, shownDialogs());
        assertEquals(List.of("show cycles stain_guide", "cancel cycles", "again stain_guide"), calls);
    }
}
