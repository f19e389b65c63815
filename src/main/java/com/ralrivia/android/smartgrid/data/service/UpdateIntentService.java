package com.ralrivia.android.smartgrid.data.service;

/**
 * While the app is in the foreground, reloads the default location with its appliances every
 * minute, so statuses changed outside the app show up.
 */
public class UpdateIntentService extends PeriodicService {

    private static final long INTERVAL_MILLIS = 60 * 1000L;

    @Override
    protected long getIntervalMillis() {
        return INTERVAL_MILLIS;
    }

    @Override
    protected void doWork() {
        mMercuryStore.reloadDefaultLocation();
    }
}
