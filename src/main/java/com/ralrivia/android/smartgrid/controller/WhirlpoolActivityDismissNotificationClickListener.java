/*
 * Click listener that hands the captured activity, item list, dialog and key, plus the clicked
 * view, to WhirlpoolActivity.onDismissNotificationClick.
 */
package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

class WhirlpoolActivityDismissNotificationClickListener implements View.OnClickListener {
    private final WhirlpoolActivity activity;
    /**
     * Raw ArrayList held by reference, so the handler sees the list's contents as they are when
     * the click happens.
     */
    private final ArrayList items;
    private final Dialog dialog;
    private final String key;

    public WhirlpoolActivityDismissNotificationClickListener(WhirlpoolActivity activity, ArrayList items, Dialog dialog, String key) {
        this.activity = activity;
        this.items = items;
        this.dialog = dialog;
        this.key = key;
    }

    public void onClick(View view) {
        WhirlpoolActivity.onDismissNotificationClick(this.activity, this.items, this.dialog, this.key, view);
    }
}
