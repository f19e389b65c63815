package com.ralrivia.android.smartgrid.data.service;

/**
 * Starts and stops the app's background services: the periodic refresh while the app is in the
 * foreground, the account read after sign-in, and the real-time power readings of an appliance.
 */
public interface ServiceManager {

    void activityStarted();

    void activityStopped();

    void startGetAccountService();

    void stopGetAccountService();

    void startRealTimePowerService(int applianceId);

    void stopRealTimePowerService();

    void stopServices();
}
