/*
 * Click listener that passes the captured activity, item list and key, with the clicked view, to
 * WhirlpoolActivity.onClearNotificationPreferenceClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.view.View;

import java.util.List;

class WhirlpoolActivityClearNotificationPreferenceClickListener implements View.OnClickListener {
    private final WhirlpoolActivity activity;
    /**
     * Kept by reference, so changes to the list after construction are seen at click time.
     */
    private final List items;
    private final String key;

    public WhirlpoolActivityClearNotificationPreferenceClickListener(WhirlpoolActivity activity, List items, String key) {
        this.activity = activity;
        this.items = items;
        this.key = key;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onClearNotificationPreferenceClick(this.activity, this.items, this.key, view);
    }
}
