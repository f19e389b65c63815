/*
 * Copies the broadcast's extras into a string map and takes its first category. It then posts the
 * real handling to the main looper as a WhirlpoolActivityConnectivityChangedRunnable. That
 * runnable calls onConnectivityChanged, which drops a sticky replay and otherwise shows the
 * activity's no-connection snackbar when the activity is still open and there is no internet.
 */
package com.ralrivia.android.smartgrid.controller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.ralrivia.android.smartgrid.util.ConnectivityUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * The connectivity receiver of WhirlpoolActivity: on a change, the open screen offers the
 * network settings when the phone has gone offline.
 */
class WhirlpoolActivityConnectivityReceiver extends BroadcastReceiver {
    private final WhirlpoolActivity activity;

    WhirlpoolActivityConnectivityReceiver(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Map<String, String> extras = new HashMap<>();
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                // Each value is stored in its String.valueOf form, so a null extra is stored as
                // the text "null".
                extras.put(key, String.valueOf(bundle.get(key)));
            }
        }
        final String category = intent.getCategories() == null || intent.getCategories().isEmpty()
                ? null : intent.getCategories().iterator().next();
        // Only the snapshot built above and the intent are passed on, and the check itself runs
        // later as a posted message rather than inside onReceive.
        new Handler(Looper.getMainLooper()).post(new WhirlpoolActivityConnectivityChangedRunnable(
                this, intent.getAction(), context, extras, intent, category));
    }

    static void onConnectivityChanged(WhirlpoolActivityConnectivityReceiver receiver, String action, Context context,
                                                     Map extras, Intent intent, String category) {
        // A sticky broadcast handed over at registration reports the current state, not a change,
        // so it shows nothing.
        if (isInitialStickyBroadcast(receiver)) {
            return;
        }
        // A finishing activity gets no snackbar even when offline.
        if (!receiver.activity.isFinishing() && !ConnectivityUtils.isConnectedToInternet()) {
            receiver.activity.showNoConnectionSnackbar();
        }
    }

    private static boolean isInitialStickyBroadcast(WhirlpoolActivityConnectivityReceiver receiver) {
        return receiver.isInitialStickyBroadcast();
    }
}
