package com.ralrivia.android.smartgrid.controller;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Bound to WhirlpoolActivityConnectivityReceiver, not to the activity. The strings are fixed when
 * the runnable is built. The Map and Intent are held by reference, so changes made before a
 * deferred run are still visible.
 */
class WhirlpoolActivityConnectivityChangedRunnable implements Runnable {
    private final WhirlpoolActivityConnectivityReceiver receiver;
    private final String action;
    private final Context context;
    private final Map extras;
    private final Intent intent;
    private final String category;

    public WhirlpoolActivityConnectivityChangedRunnable(WhirlpoolActivityConnectivityReceiver receiver, String action, Context context, Map extras, Intent intent, String category) {
        this.receiver = receiver;
        this.action = action;
        this.context = context;
        this.extras = extras;
        this.intent = intent;
        this.category = category;
    }

    public void run() {
        WhirlpoolActivityConnectivityReceiver.onConnectivityChanged(this.receiver, this.action, this.context, this.extras, this.intent, this.category);
    }
}
