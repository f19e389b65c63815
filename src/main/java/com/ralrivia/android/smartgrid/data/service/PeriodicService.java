/*
 * Runs one store call repeatedly on the main thread until the service is destroyed; subclasses
 * supply the interval and the work, and may read the start intent. Each onStartCommand reads the
 * intent, drops any pending tick and posts a new one that runs at once. Each tick does the work
 * and then schedules itself after the interval. mMercuryStore is injected in onCreate, which runs
 * before any onStartCommand, so it is set before the first tick.
 */
package com.ralrivia.android.smartgrid.data.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

import javax.inject.Inject;

/**
 * Base of the services that repeat one store call at a fixed interval on the main thread until
 * they are stopped.
 */
public abstract class PeriodicService extends Service {

    @Inject
    protected MercuryStore mMercuryStore;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            doWork();
            // The delay is counted from the end of doWork, so with a 60000 ms interval and 200 ms
            // of work the runs are about 60.2 s apart. If doWork throws, nothing is rescheduled.
            mHandler.postDelayed(this, getIntervalMillis());
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        InjectionUtils.injectClass(this, this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        readIntent(intent);
        // Without this, every repeated start would add another self-scheduling chain; two starts
        // would run the work twice per interval.
        mHandler.removeCallbacks(mTick);
        mHandler.post(mTick);
        // If the process is killed, the system does not recreate the service; it only runs again
        // when it is started again.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    protected void readIntent(Intent intent) {
    }

    protected abstract long getIntervalMillis();

    protected abstract void doWork();
}
