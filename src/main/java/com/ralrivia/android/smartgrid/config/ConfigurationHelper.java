/*
 * Loads assets/configuration.json once into a static JSONObject and answers feature lookups from
 * it. loadConfiguration must run before any getFeature call, since every lookup starts from the
 * stored object. A lookup name is split on dots, and checkFeatureValue walks the nested objects
 * one key at a time, returning the first non-object value it meets. The default-value variants
 * fall back when that walk yields null, and getFeatureForCountry appends a key built from the
 * appliance name and device language.
 */
package com.ralrivia.android.smartgrid.config;

import android.content.Context;
import android.text.TextUtils;

import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.IOException;
import java.io.InputStream;

import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationHelper {

    private static final String FILE_NAME = "configuration.json";
    private static final String CHAR_SET = "UTF-8";
    private static final String TAG = "ConfigurationHelper";

    /**
     * Stays null until loadConfiguration parses the file; a later failed parse leaves the earlier
     * value in place.
     */
    private static JSONObject featureConfigObject;

    private static String loadFeatureConfiguration(Context pActivity) throws IOException {

        // Returned as is when opening or reading the asset fails, so the parse then yields an
        // empty object.
        String jsonString = "{}";

        try (InputStream is = pActivity.getAssets().open(FILE_NAME)) {
            int size = is.available();
            byte[] buffer = new byte[size];
            //read the bytes in the stream
            is.read(buffer);
            jsonString = new String(buffer, CHAR_SET);

        } catch (IOException e) {
            e.getMessage();
        }
        return jsonString;
    }

    private ConfigurationHelper() {
    }

    public static void loadConfiguration(Context pActivity) {
        try {
            String pJson = loadFeatureConfiguration(pActivity);
            if (pJson != null) {
                featureConfigObject = new JSONObject(pJson);
            }

        } catch (IOException | JSONException e) {
            e.getMessage();
        }
    }

    private static JSONObject getConfiguration() {
        return featureConfigObject;
    }

    /**
     * For each key that exists, a non-object value is returned at once, while an object becomes
     * the level for the next key; a missing key is skipped and the walk stays at the same level.
     * With {"retryTime":{"timeToWait":5}}, keys ["retryTime","timeToWait"] give 5. If the last key
     * leads to an object, the loop ends and null is returned. The cast is unchecked, so the
     * caller's target type has to match the stored JSON type.
     */
    private static <T> T checkFeatureValue(String... keys) {

        try {
            JSONObject featureConfig = ConfigurationHelper.getConfiguration();
            for (String key : keys) {
                if (featureConfig.has(key)) {
                    Object object = featureConfig.get(key);
                    if (!(object instanceof JSONObject)) {
                        return (T) object;
                    } else {
                        featureConfig = (JSONObject) object;
                    }
                }
            }
        } catch (JSONException e) {
            e.getMessage();
        }

        return null;
    }

    public static <T> T getFeature(final String featureName) {
        if (featureName != null) {

            // A name made only of dots splits into an empty array, which leads to null.
            String[] keys = featureName.split("\\.");

            if (keys.length > 0) {
                return checkFeatureValue(keys);
            }
        }

        return null;
    }

    public static <T> T getFeature(final String featureName, final T defaultValue) {
        Object result = null;
        if (featureName != null) {
            final String[] keys = featureName.split("\\.");

            if (keys.length > 0) {
                result = checkFeatureValue(keys);
            }
        }

        // Only a null result falls back; a stored false is returned as false.
        if (result == null) {
            return defaultValue;
        } else {
            return (T) result;
        }
    }

    public static <T> T getFeatureForCountry(final String featureName, final String applianceName, final T defaultValue) {
        Object result = null;

        if (TextUtils.isEmpty(featureName) || TextUtils.isEmpty(applianceName)) {
            return defaultValue;
        }

        //computing the keys for the lookup: featureName.applianceName_language
        final String applianceKey = applianceName
                .replaceAll("\\s+", "") //remove the whitespace in the name
                + "_"
                + WCloudUtils.getDeviceLanguage();

        final String featureNameForCountry = featureName.concat(".").concat(applianceKey);

        // A dot inside featureName or applianceName adds another nesting level to the walk.
        final String[] keys = featureNameForCountry.split("\\.");

        if (keys.length > 0) {
            result = checkFeatureValue(keys);
        }

        if (result == null) {
            return defaultValue;
        } else {
            return (T) result;
        }
    }
}
