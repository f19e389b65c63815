package com.ralrivia.android.smartgrid.controller;

import android.content.Context;
import android.content.Intent;

import java.util.Map;

/**
 * Bound to WhirlpoolActivity$1, not to the activity. The strings are fixed when the runnable is
 * built. The Map and Intent are held by reference, so changes made before a deferred run are still
 * visible.
 */
class WhirlpoolActivityAnonymousRunnable0 implements Runnable {
    private final WhirlpoolActivity$1 outer;
    private final String action;
    private final Context context;
    private final Map extras;
    private final Intent intent;
    private final String category;

    public WhirlpoolActivityAnonymousRunnable0(WhirlpoolActivity$1 outer, String action, Context context, Map map, Intent intent, String category) {
        this.outer = outer;
        this.action = action;
        this.context = context;
        this.extras = map;
        this.intent = intent;
        this.category = category;
    }

    public void run() {
        WhirlpoolActivity$1.accessor$WhirlpoolActivity$1$lambda0(this.outer, this.action, this.context, this.extras, this.intent, this.category);
    }
}
