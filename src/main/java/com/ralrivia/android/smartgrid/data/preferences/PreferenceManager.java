/*
 * Declares the settings store the app reads and writes: the push token, notice id and details,
 * several boolean flags, a stored string list, a device id and a websocket address, plus a way to
 * wipe them all. Each value has a getter paired with a setter, except the integration alert flag,
 * which can only be checked or marked as alerted.
 */
package com.ralrivia.android.smartgrid.data.preferences;

import com.ralrivia.android.smartgrid.data.model.WPNotice;

import java.util.List;

public interface PreferenceManager {

    String getGcmToken();

    void setGcmToken(String gcmToken);

    String getWPNoticeID();

    void setWPNoticeID(String noticeID);

    boolean getEOLMessage();

    void setEOLMessage(boolean EOLMessage);

    List<WPNotice> getWPNoticeDetailsData();

    void setWPNoticeDetailsData(List<WPNotice> wpNoticeData);

    boolean hasAlertedNestIntegration();

    void nestIntegrationAlerted();

    List<String> getAmazonUnsubscribeData();

    void setAmazonUnsubscribeData(List<String> list);

    void clearPreferences();

    int getDeviceId();

    void setDeviceId(int deviceId);

    boolean getIsShowWelcomeScreen();

    void setIsShowWelcomeScreen(boolean _result);

    void setIsShowGGSWelcomeScreen(boolean _result);

    boolean getIsGGSShowWelcomeScreen();

    String getWebsocketUrl();

    void setWebsocketUrl(String websocketUrl);

    boolean getLocationEnable();

    void setLocationEnable(boolean _result);

}
