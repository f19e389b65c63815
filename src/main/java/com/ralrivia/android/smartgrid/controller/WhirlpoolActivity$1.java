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
class WhirlpoolActivity$1 extends BroadcastReceiver {
    private final WhirlpoolActivity activity;

    WhirlpoolActivity$1(WhirlpoolActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        final Map<String, String> extras = new HashMap<>();
        final Bundle bundle = intent.getExtras();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                extras.put(key, String.valueOf(bundle.get(key)));
            }
        }
        final String category = intent.getCategories() == null || intent.getCategories().isEmpty()
                ? null : intent.getCategories().iterator().next();
        new Handler(Looper.getMainLooper()).post(new WhirlpoolActivityAnonymousRunnable0(
                this, intent.getAction(), context, extras, intent, category));
    }

    static void accessor$WhirlpoolActivity$1$lambda0(WhirlpoolActivity$1 outer, String action, Context context,
                                                     Map extras, Intent intent, String category) {
        if (isInitialStickyBroadcast(outer)) {
            return;
        }
        if (!outer.activity.isFinishing() && !ConnectivityUtils.isConnectedToInternet()) {
            outer.activity.showNoConnectionSnackbar();
        }
    }

    private static boolean isInitialStickyBroadcast(WhirlpoolActivity$1 outer) {
        return outer.isInitialStickyBroadcast();
    }
}
