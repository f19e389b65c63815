package com.ralrivia.android.smartgrid.data.service;

/**
 * Reads the member's details until a read succeeds; GetUserDetailsSuccessListner stops it.
 */
public class GetAccountIntentService extends PeriodicService {

    private static final long INTERVAL_MILLIS = 30 * 1000L;

    @Override
    protected long getIntervalMillis() {
        return INTERVAL_MILLIS;
    }

    @Override
    protected void doWork() {
        mMercuryStore.getUserDetailsWCloud();
    }
}
