/*
 * Persists app settings in one private SharedPreferences file, each value under its own key.
 * Scalar values are stored directly, while lists are serialized to JSON strings with Gson and
 * parsed back on read. The GCM token is saved together with the version code read in the
 * constructor, so after an app update getGcmToken reports no token and the caller must register
 * again. Most setters write with commit, which blocks until the write finishes, while the token
 * and the alert flag use apply, which writes in the background.
 */
package com.ralrivia.android.smartgrid.data.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.model.WPNotice;

import java.util.List;

import timber.log.Timber;

public class LivePreferenceManager implements PreferenceManager {

    private static final String PREF_NAME = "SmartGrid";
    private static final String WP_NOTICE_ID = "PreferenceManager.WP_NOTICE_ID";
    private static final String WP_NOTICE_MESSAGE_DATA = "PreferenceManager.WP_NOTICE_Message_Data";
    private static final String WP_EOL_MESSAGE = "PreferenceManager.WP_EOL_AVAILABLE";
    private static final String PREF_GCM_TOKEN = "PreferenceManager.Gcm_Token";
    private static final String PREF_GCM_APP_VERSION_CODE = "PreferenceManager.GcmAppVersionCode";
    private static final String PREF_NEST_ALERT = "PreferenceManager.NestAlert";
    private static final String AMAZONDATALIST = "PreferenceManager.Amazondata";
    private static final String DEVICE_ID = "PreferenceManager.deviceId";
    private static final String ISSHOWWELCOME = "PreferenceManager.welcome";
    private static final String IS_SHOW_GGS_WELCOME = "PreferenceManager.ggs_welcome";
    private static final String WEB_SOCKET_URL = "PreferenceManager.websocket_url";
    private static final String IS_LOCATION_ENABBLED = "PreferenceManager.location_enabled";
    /**
     * This is the only preferences handle the constructor opens, and every getter and setter below
     * goes through it.
     */
    private SharedPreferences mPrefs;
    private SharedPreferences mYummlyCarPrefs;
    private SharedPreferences mYummlyPromoPrefs;
    private int mAppVersionCode;

    public LivePreferenceManager(Context context) {
        mPrefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);

        // Set before the lookup so a NameNotFoundException still leaves a defined value, in which
        // case the token check compares against 0.
        mAppVersionCode = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            mAppVersionCode = packageInfo.versionCode;
            Timber.d("versionCode " + mAppVersionCode);
        } catch (PackageManager.NameNotFoundException e) {
            Timber.e(e, "Could not retrieve package info");
        }
    }

    @Override
    public String getGcmToken() {
        String token = mPrefs.getString(PREF_GCM_TOKEN, null);

        // A null or empty token skips the version check and is returned as read.
        if (!TextUtils.isEmpty(token)) {
            int registeredVersion = mPrefs.getInt(PREF_GCM_APP_VERSION_CODE,
                    0);
            // A missing stored version reads as 0; for example, a token saved at versionCode 12
            // read by an app now at 13 gives null, and the old token stays stored until
            // setGcmToken overwrites it.
            if (mAppVersionCode != registeredVersion) {
                // App version was changed, new registration should be performed.
                token = null;
            }
        }

        return token;
    }

    @Override
    public void setGcmToken(final String gcmToken) {

        // Token and version code go into one edit so they are written together and the check in
        // getGcmToken compares matching values.
        mPrefs.edit()
                .putString(PREF_GCM_TOKEN, gcmToken)
                .putInt(PREF_GCM_APP_VERSION_CODE, mAppVersionCode)
                .apply();
    }

    @Override
    public String getWPNoticeID() {

        String noticeID = mPrefs.getString(WP_NOTICE_ID, null);

        // An empty stored id is normalized to null, so callers need only check for null.
        if (TextUtils.isEmpty(noticeID)) {
            return null;
        } else {
            return noticeID;
        }
    }

    @Override
    public void setWPNoticeID(String noticeID) {

        mPrefs.edit().putString(WP_NOTICE_ID, noticeID).commit();
    }

    @Override
    public boolean getEOLMessage() {

        return mPrefs.getBoolean(WP_EOL_MESSAGE, false);
    }

    @Override
    public void setEOLMessage(boolean EOLMessage) {

        mPrefs.edit().putBoolean(WP_EOL_MESSAGE, EOLMessage).commit();
    }

    @Override
    public List<WPNotice> getWPNoticeDetailsData() {

        final Gson gson = new Gson();

        String wpNoticeDetails = mPrefs.getString(WP_NOTICE_MESSAGE_DATA, null);
        // Gson returns null for a null string, so a missing key yields null rather than an empty
        // list; the anonymous TypeToken subclass carries the generic list type that a plain class
        // literal would lose.
        List<WPNotice> gsonDetails = gson.fromJson(wpNoticeDetails, new TypeToken<List<WPNotice>>() {
        }.getType());
        if (gsonDetails == null) {
            return null;
        } else
            return gsonDetails;
    }

    @Override
    public void setWPNoticeDetailsData(List<WPNotice> wpNoticeData) {

        Gson gson = new Gson();
        // A null list serializes to the JSON text null, which reads back as null in the getter.
        String id = gson.toJson(wpNoticeData);

        mPrefs.edit().putString(WP_NOTICE_MESSAGE_DATA, id).commit();
    }

    @Override
    public boolean hasAlertedNestIntegration() {
        return mPrefs.getBoolean(PREF_NEST_ALERT, false);
    }

    @Override
    public void nestIntegrationAlerted() {
        // Only ever sets the flag to true; within this class only clearPreferences resets it.
        mPrefs.edit().putBoolean(PREF_NEST_ALERT, true).apply();
    }

    @Override
    public List<String> getAmazonUnsubscribeData() {

        final Gson gson = new Gson();

        String applianceid = mPrefs.getString(AMAZONDATALIST, null);
        // Same JSON round trip as the notice details, here for a list of strings.
        List<String> gsonDetails = gson.fromJson(applianceid, new TypeToken<List<String>>() {
        }.getType());
        if (gsonDetails == null) {
            return null;
        } else
            return gsonDetails;

    }

    @Override
    public void setAmazonUnsubscribeData(List<String> applianceList) {

        Gson gson = new Gson();
        String id = gson.toJson(applianceList);

        mPrefs.edit().putString(AMAZONDATALIST, id).commit();
    }


    @Override
    public void clearPreferences() {
        // Removes every key in this file, including the GCM token, device id and all flags, so
        // each getter then returns its default.
        mPrefs.edit().clear().commit();
    }

    @Override
    public int getDeviceId() {

        // Returns 0 when no device id has been stored.
        return mPrefs.getInt(DEVICE_ID, 0);
    }

    @Override
    public void setDeviceId(int deviceId) {

        mPrefs.edit().putInt(DEVICE_ID, deviceId).commit();
    }

    @Override
    public boolean getIsShowWelcomeScreen() {

        return mPrefs.getBoolean(ISSHOWWELCOME, false);
    }

    @Override
    public void setIsShowWelcomeScreen(final boolean _result) {

        mPrefs.edit().putBoolean(ISSHOWWELCOME, _result).commit();
    }

    @Override
    public void setIsShowGGSWelcomeScreen(final boolean _result) {

        mPrefs.edit().putBoolean(IS_SHOW_GGS_WELCOME, _result).commit();

    }

    @Override
    public boolean getIsGGSShowWelcomeScreen() {

        return mPrefs.getBoolean(IS_SHOW_GGS_WELCOME, false);
    }

    @Override
    public String getWebsocketUrl() {

        // Returns null until a websocket address has been saved.
        return mPrefs.getString(WEB_SOCKET_URL, null);
    }

    @Override
    public void setWebsocketUrl(String websocketUrl) {

        mPrefs.edit().putString(WEB_SOCKET_URL, websocketUrl).commit();
    }

    @Override
    public boolean getLocationEnable() {

        return mPrefs.getBoolean(IS_LOCATION_ENABBLED, false);
    }

    @Override
    public void setLocationEnable(final boolean _result) {

        mPrefs.edit().putBoolean(IS_LOCATION_ENABBLED, _result).commit();


    }

}
