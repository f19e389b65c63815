package com.android.apprating;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

/**
 * Shows the app rating dialog.
 */
public class AppRatingDialog {

    /**
     * Threshold for the score path in isConditionMeet. DialogManager.setFirstLaunch compares
     * against a literal 100, so the two must change together.
     */
    private final static int MAX_SCORE = 100;

    private final Options options = new Options();

    private Context context;
    private static AppRatingDialog singleton;

    private AppRatingDialog(Context context) {
        // Only the application context is kept, so the static singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }

    /**
     * Returns the singleton instance, creating it on first call.
     *
     * @param context any context; its application context is kept and used to access preferences.
     * @return this singleton instance.
     */
    public static AppRatingDialog with(Context context) {
        // Only the first call creates the instance. Contexts passed on later calls are ignored.
        if (singleton == null) {
            singleton = new AppRatingDialog(context);
        }
        return singleton;
    }

    /**
     * Call this method to forcefully show a dialog.
     *
     * @param activity a non-null activity.
     * @return always true.
     */
    public static boolean showRatingDialog(Activity activity, String screen) {
        // Needs with() to have run first, because singleton is null until then.
        singleton.ratingDialog(activity, screen);

        return true;
    }

    /**
     * Call this method to display a dialog depending on the condition.
     * Condition is that the score reached {@link #MAX_SCORE} and first launch is not yet marked,
     * or that a pending event has not been handled before.
     *
     * @param activity a non-null activity.
     * @return always true.
     */
    public static boolean showRatingDialogOnCondition(Activity activity, String screen) {

        if (isConditionMeet(activity)) {
            singleton.ratingDialog(activity, screen);
        }

        return true;
    }

    private void ratingDialog(Activity activity, String screen) {
        // A finishing activity gets no dialog, and then the listener is not told either.
        if (!activity.isFinishing()) {
            Dialog dialog = DialogManager.create(activity, options, screen);
            dialog.show();

            // After showing dialog call listener method
            if (options.getEventListener() != null)
                options.getEventListener().onRatingShowDialog(screen, PreferenceHelper.getCurrentEvent(context));
        }
    }

    /**
     * Change the message text to the specified resId.
     */
    public AppRatingDialog setMessage(int messageText) {
        options.setMessageResId(messageText);
        return this;
    }

    /**
     * Change the message text to the specified text.
     */
    public AppRatingDialog setMessage(String messageText) {
        options.setMessageText(messageText);
        return this;
    }

    /**
     * Set whether or not the dialog can be cancelled.
     */
    public AppRatingDialog setCancelable(boolean cancelable) {
        options.setCancelable(cancelable);
        return this;
    }

    /**
     * Change the 'OK' button text to the specified resId.
     */
    public AppRatingDialog setPositiveText(int okText) {
        options.setTextPositiveResId(okText);
        return this;
    }

    /**
     * Change the 'OK' button text to the specified text.
     */
    public AppRatingDialog setPositiveText(String okText) {
        options.setPositiveText(okText);
        return this;
    }

    /**
     * Change the 'cancel' button text to the specified resId.
     */
    public AppRatingDialog setNegativeText(int cancelText) {
        options.setTextNegativeResId(cancelText);
        return this;
    }

    /**
     * Change the 'cancel' button text to the specified text.
     */
    public AppRatingDialog setNegativeText(String cancelText) {
        options.setNegativeText(cancelText);
        return this;
    }

    /**
     * Optional: Store a custom view in the options.
     */
    public AppRatingDialog setView(View view) {
        options.setView(view);
        return this;
    }

    private static boolean isConditionMeet(Context context) {
        // True when the score is at least 100 and the first-launch flag is unset (e.g. score 120,
        // flag never set). Also true when the first pending event found has not been marked
        // handled. With no pending event, the second part is false.
        return (PreferenceHelper.getScore(context) >= MAX_SCORE &&
                !PreferenceHelper.isFirstLaunch(context)) ||
                !PreferenceHelper.getEventCondition(context);
    }

    /**
     * Attach an event callback; triggered when a rate event happens.
     */
    public AppRatingDialog setEventListener(RatingManager.RatingEventListener listener) {
        options.setEventListener(listener);
        return this;
    }

    /**
     * Package-private so RatingManager can report repeated events to the same listener.
     */
    RatingManager.RatingEventListener getEventListener() {
        return options.getEventListener();
    }
}
