/*
 * Public entry point that feeds the rating logic. addEvent and reduceScore look a key up in a JSON
 * config loaded through Util and move the stored score by that entry's score. event marks a named
 * feature event as pending unless it was already handled; in that case it clears the pending flag
 * and tells the listener set on AppRatingDialog. The score and flags written here are what
 * AppRatingDialog.showRatingDialogOnCondition later reads. The instance is a process-wide
 * singleton holding the application context.
 */
package com.android.apprating;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This is a place for API.
 */
public class RatingManager {

    /**
     * Listener
     */
    public interface RatingEventListener {

        /**
         * When a {@link AppRatingDialog} is shown.
         *
         * @param screenName
         * @param eventName
         */
        void onRatingShowDialog(String screenName, String eventName);

        /**
         * When a rate dialog ok is clicked.
         *
         * @param screenName
         * @param eventName
         */
        void onRateClicked(String screenName, String eventName);

        /**
         * When a rate dialog cancel is clicked.
         *
         * @param screenName
         * @param eventName
         */
        void onCancelClicked(String screenName, String eventName);

        /**
         * This method called when the dialog is cancelled, e.g. by the back button.
         *
         * @param screenName
         * @param eventName
         */
        void onBackClicked(String screenName, String eventName);

        /**
         * Called when an event is already triggered and triggered again.
         *
         * @param eventName
         */
        void onAlreadyTriggerEvent(String eventName);
    }

    /**
     * Application context, so keeping it in a static singleton does not hold on to an activity.
     */
    private Context context;
    private static RatingManager singleton;
    private static final String TAG = RatingManager.class.getCanonicalName();

    private RatingManager(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Later calls ignore their context argument and return the first instance.
     */
    public static RatingManager with(Context context) {
        if (singleton == null) {
            singleton = new RatingManager(context);
        }
        return singleton;
    }

    /**
     * Expects a root object keyed by event name whose values carry "isEnable" and "score"; with
     * {"claim":{"isEnable":true,"score":30}}, addEvent("claim") adds 30 and returns true. A
     * missing key, a disabled entry, a null config or malformed JSON all return false and leave
     * the score alone. A missing field counts as malformed, because getBoolean and getInt throw.
     */
    public boolean addEvent(String key) {

        String jsonString = Util.loadJSONFromAsset(context);

        if (jsonString != null) {

            try {
                JSONObject rootObject = new JSONObject(jsonString);

                if (rootObject.has(key)) {

                    JSONObject jsonObject = rootObject.getJSONObject(key);

                    boolean isEnable = jsonObject.getBoolean("isEnable");

                    if (isEnable) {

                        int score = jsonObject.getInt("score");

                        PreferenceHelper.addScore(context, score);

                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (JSONException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * Same lookup as addEvent but subtracts the entry's score, floored at 0 by PreferenceHelper;
     * it returns true only when an enabled entry was applied.
     */
    public boolean reduceScore(String key) {

        String jsonString = Util.loadJSONFromAsset(context);

        if (jsonString != null) {

            try {
                JSONObject rootObject = new JSONObject(jsonString);

                if (rootObject.has(key)) {
                    JSONObject jsonObject = rootObject.getJSONObject(key);

                    boolean isEnable = jsonObject.getBoolean("isEnable");

                    if (isEnable) {
                        int score = jsonObject.getInt("score");

                        PreferenceHelper.reduceScore(context, score);

                        return true;
                    } else {
                        return false;
                    }
                }
            } catch (JSONException e) {
                return false;
            }
        }

        return false;
    }

    /**
     * Call this method to trigger an Event.
     *
     * @param eventName
     */
    public void event(String eventName) {

        // Each branch reads the event's handled flag and writes the pending flag as its inverse.
        // On a first trigger, handled is false, so the event becomes pending and can open the
        // dialog. After the dialog has closed with it pending, handled is true, so the pending
        // flag is written false and the listener is told the event repeated. Names with no branch,
        // such as APP_LAUNCH and CYCLE_RUN, change nothing.
        if (TextUtils.equals(Event.CLAIM, eventName)) {

            boolean isTriggered = PreferenceHelper.getPreferences(context).getBoolean(PreferenceHelper.PREF_IS_CLAIM, false);

            PreferenceHelper.setPreference(context, PreferenceHelper.PREF_CLAIM, !isTriggered);

            // Notify listener if already triggered
            forGoogleAnalytics(isTriggered, eventName);

        } else if (TextUtils.equals(Event.SCAN_TO_COOK, eventName)) {

            boolean isTriggered = PreferenceHelper.getPreferences(context).getBoolean(PreferenceHelper.PREF_IS_FIRST_S2C, false);

            PreferenceHelper.setPreference(context, PreferenceHelper.PREF_EVENT_S2C, !isTriggered);

            // Notify listener if already triggered
            forGoogleAnalytics(isTriggered, eventName);

        } else if (TextUtils.equals(Event.STAIN_GUIDE, eventName)) {

            boolean isTriggered = PreferenceHelper.getPreferences(context).getBoolean(PreferenceHelper.PREF_IS_STAIN_GUIDE, false);

            PreferenceHelper.setPreference(context, PreferenceHelper.PREF_STAIN_GUIDE, !isTriggered);

            // Notify listener if already triggered
            forGoogleAnalytics(isTriggered, eventName);

        } else if (TextUtils.equals(Event.SCHEDULE_WASH, eventName)) {

            boolean isTriggered = PreferenceHelper.getPreferences(context).getBoolean(PreferenceHelper.PREF_IS_SCHEDULE_WASH, false);

            PreferenceHelper.setPreference(context, PreferenceHelper.PREF_SCHEDULE_WASH, !isTriggered);

            // Notify listener if already triggered
            forGoogleAnalytics(isTriggered, eventName);

        } else if (TextUtils.equals(Event.DRY_WASH, eventName)) {

            boolean isTriggered = PreferenceHelper.getPreferences(context).getBoolean(PreferenceHelper.PREF_IS_DRY_WASH, false);

            PreferenceHelper.setPreference(context, PreferenceHelper.PREF_DRY_WASH, !isTriggered);

            // Notify listener if already triggered
            forGoogleAnalytics(isTriggered, eventName);

        } else if (TextUtils.equals(Event.ECO_BOOST, eventName)) {

            boolean isTriggered = PreferenceHelper.getPreferences(context).getBoolean(PreferenceHelper.PREF_IS_ECO_BOOST, false);

            PreferenceHelper.setPreference(context, PreferenceHelper.PREF_ECO_BOOST, !isTriggered);

            // Notify listener if already triggered
            forGoogleAnalytics(isTriggered, eventName);

        } else if (TextUtils.equals(Event.KEEP_WARM, eventName)) {

            boolean isTriggered = PreferenceHelper.getPreferences(context).getBoolean(PreferenceHelper.PREF_IS_KEEP_WARM, false);

            PreferenceHelper.setPreference(context, PreferenceHelper.PREF_KEEP_WARM, !isTriggered);

            // Notify listener if already triggered
            forGoogleAnalytics(isTriggered, eventName);

        } else if (TextUtils.equals(Event.WRINKLE_SHIELD, eventName)) {

            boolean isTriggered = PreferenceHelper.getPreferences(context).getBoolean(PreferenceHelper.PREF_IS_WRINKLE_SHIELD, false);

            PreferenceHelper.setPreference(context, PreferenceHelper.PREF_WRINKLE_SHIELD, !isTriggered);

            // Notify listener if already triggered
            forGoogleAnalytics(isTriggered, eventName);
        }
    }

    /**
     * Notifies the listener that the event was already triggered.
     *
     * @param isTriggered
     * @param eventName
     */
    private void forGoogleAnalytics(boolean isTriggered, String eventName) {

        // Nothing is reported for a first trigger. For a repeat, the listener comes from the
        // AppRatingDialog singleton, created here if needed, so it is null unless setEventListener
        // was called on it.
        if (isTriggered) {

            RatingEventListener listener = AppRatingDialog.with(context).getEventListener();
            if (listener != null) {
                listener.onAlreadyTriggerEvent(eventName);
            }
        }
    }

    /**
     * Reset (Un-trigger) all event.
     */
    public void clear() {

        // Marks every pending event handled rather than returning it to its untriggered state.
        // From then on those events count as repeats and can no longer open the dialog.
        PreferenceHelper.setEventCondition(context);
    }
}
