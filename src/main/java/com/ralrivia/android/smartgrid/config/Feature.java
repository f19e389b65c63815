/*
 * Dotted lookup names for ConfigurationHelper.getFeature, where each dot steps one nesting level
 * into configuration.json, so "force_update.enabled" reads the enabled field inside the
 * force_update object. Most names end in enabled and are read as Boolean flags, while a few read
 * other values. The private constructor keeps the class from being instantiated.
 */
package com.ralrivia.android.smartgrid.config;

public class Feature {
    public static final String CONNECTED_SUBSCRIPTION = "connected_subscription.enabled";
    public static final String FORCE_UPDATE = "force_update.enabled";
    public static final String APP_RATING = "apprating.enabled";
    public static final String WHATS_NEW = "whatsNew.enabled";

    /**
     * Reads the key field under appdynamics, so callers type the result as whatever that field
     * stores rather than as a flag.
     */
    public static final String KEY_APPDYNAMICS = "appdynamics.key";

    public static final String DA = "da.enabled";

    public static final String APP_DYNAMIC = "appdynamics.enabled";
    public static final String NEW_INDIGO_FLOW = "new_indigo_flow.enabled";
    public static final String HIDE_CAROSAL = "hide_carosal.enabled";
    public static final String TOUCH_ID = "touch_id.enabled";

    //WLAB Configuration Feature
    public static final String ANALYTICS_WLAB = "analytics_wlab.enabled";
    public static final String HIDE_AUTO_RECORDER_WLAB = "hide_autoRecorderWlab.enabled";
    public static final String HIDE_ENERGY_GRAPH_WLAB = "hide_energyGraph.enabled";
    public static final String HIDE_YUMMLY_WLAB = "hide_yummlyWlab.enabled";
    public static final String HIDE_DATE_TIME_WLAB = "hide_dateTimeWlab.enabled";
    public static final String HIDE_WASHER_OPTION_WLAB = "hide_washerOptionWlab.enabled";
    public static final String HIDE_MY_SUITE = "hide_mysuite.enabled";
    /**
     * No dot, so this reads a single top-level key; if that value is a JSON object,
     * checkFeatureValue returns null for it.
     */
    public static final String SCAN2COOK = "scan2cook";
    public static final String HIDE_SCAN_TO_COOK_WLAB = "hide_scanToCookWlab.enabled";
    public static final String WLAB_S2C_SUPPORT = "wlab_s2c_support.enabled";

    //Websocket retry config
    public static final String WEBSOCKET_RETRY_TIME_COUNT = "retryTime.count";
    /**
     * Both retry names read fields of the same retryTime object, so that object must hold count
     * and timeToWait side by side.
     */
    public static final String WEBSOCKET_RETRY_TIME_TO_WAIT = "retryTime.timeToWait";

    public static final String NEST = "nest.enabled";



    /**
     * Also a single top-level key, with the same limit on object values as SCAN2COOK.
     */
    public static final String YUMMLY_RECIPE = "yummy_recipe";

    private Feature() {
    }
}
