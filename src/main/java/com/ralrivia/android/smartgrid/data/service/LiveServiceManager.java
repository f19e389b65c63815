/*
 * Counts started activities and keeps UpdateIntentService running while that count is above zero
 * and AccountManager reports an id above zero. mUpdating stops a second start while one is already
 * running, and it records whether the last start succeeded. When the count falls to zero, the
 * refresh service is stopped. The account and real-time power services are started and stopped on
 * request through the same start helper, and stopServices stops all three.
 */
package com.ralrivia.android.smartgrid.data.service;

import android.content.Context;
import android.content.Intent;

import com.ralrivia.android.smartgrid.data.account.AccountManager;

import timber.log.Timber;

/**
 * Runs the background services through the application context. The foreground refresh runs while
 * at least one activity is started and a member is signed in.
 */
public class LiveServiceManager implements ServiceManager {

    private final AccountManager mAccountManager;
    private final Context mContext;
    /**
     * Never drops below zero, because activityStopped only decrements a positive count.
     */
    private int mStartedActivities;
    /**
     * True only after startService returned without an IllegalStateException; reset whenever the
     * refresh service is stopped.
     */
    private boolean mUpdating;

    public LiveServiceManager(AccountManager accountManager, Context context) {
        mAccountManager = accountManager;
        mContext = context;
    }

    @Override
    public void activityStarted() {
        mStartedActivities++;
        // An id of 0 or less counts as signed out, so no refresh runs. Because mUpdating then
        // stays false, the next activityStarted after sign-in starts it, and so does a retry after
        // a failed start.
        if (!mUpdating && mAccountManager.getId() > 0) {
            mUpdating = start(new Intent(mContext, UpdateIntentService.class));
        }
    }

    @Override
    public void activityStopped() {
        // Extra stop calls leave the count at 0, and the block below then stops the service again,
        // which is harmless.
        if (mStartedActivities > 0) {
            mStartedActivities--;
        }
        if (mStartedActivities == 0) {
            mContext.stopService(new Intent(mContext, UpdateIntentService.class));
            mUpdating = false;
        }
    }

    @Override
    public void startGetAccountService() {
        start(new Intent(mContext, GetAccountIntentService.class));
    }

    @Override
    public void stopGetAccountService() {
        mContext.stopService(new Intent(mContext, GetAccountIntentService.class));
    }

    /**
     * A second call while the service runs delivers a new intent; PeriodicService.onStartCommand
     * rereads the id and restarts its tick, so the new appliance replaces the old one.
     */
    @Override
    public void startRealTimePowerService(int applianceId) {
        Intent intent = new Intent(mContext, UpdateRealTimePowerService.class);
        intent.putExtra(UpdateRealTimePowerService.EXTRA_APPLIANCE_ID, applianceId);
        start(intent);
    }

    @Override
    public void stopRealTimePowerService() {
        mContext.stopService(new Intent(mContext, UpdateRealTimePowerService.class));
    }

    /**
     * mStartedActivities is left as it is, so a later activityStarted with a valid id starts the
     * refresh again.
     */
    @Override
    public void stopServices() {
        mContext.stopService(new Intent(mContext, UpdateIntentService.class));
        mUpdating = false;
        stopGetAccountService();
        stopRealTimePowerService();
    }

    /**
     * Returns false only for IllegalStateException; any other exception from startService
     * propagates to the caller.
     */
    private boolean start(Intent intent) {
        try {
            mContext.startService(intent);
            return true;
        } catch (IllegalStateException e) {
            // Background start not allowed: the next activity start retries.
            Timber.e(e, "Could not start %s", intent.getComponent());
            return false;
        }
    }
}
