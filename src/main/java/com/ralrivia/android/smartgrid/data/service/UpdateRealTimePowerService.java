package com.ralrivia.android.smartgrid.data.service;

import android.content.Intent;

/**
 * Reads the real-time power of one appliance every few seconds while its energy screen is open.
 */
public class UpdateRealTimePowerService extends PeriodicService {

    public static final String EXTRA_APPLIANCE_ID = "applianceId";
    private static final long INTERVAL_MILLIS = 5 * 1000L;

    private int mApplianceId = -1;

    @Override
    protected void readIntent(Intent intent) {
        if (intent != null) {
            mApplianceId = intent.getIntExtra(EXTRA_APPLIANCE_ID, -1);
        }
    }

    @Override
    protected long getIntervalMillis() {
        return INTERVAL_MILLIS;
    }

    @Override
    protected void doWork() {
        if (mApplianceId != -1) {
            mMercuryStore.loadRealTimePower(mApplianceId);
        }
    }
}
