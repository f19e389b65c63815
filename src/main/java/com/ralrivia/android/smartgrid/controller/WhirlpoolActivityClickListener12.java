package com.ralrivia.android.smartgrid.controller;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * The list reference is kept, not copied, so a click reads its contents at click time. The dialog
 * and key are fixed at construction.
 */
class WhirlpoolActivityClickListener12 implements View.OnClickListener {
    private final WhirlpoolActivity activity;
    private final ArrayList items;
    private final Dialog chooseMeatTypeDialog;
    private final String key;

    public WhirlpoolActivityClickListener12(WhirlpoolActivity activity, ArrayList arrayList, Dialog dialog, String key) {
        this.activity = activity;
        this.items = arrayList;
        this.chooseMeatTypeDialog = dialog;
        this.key = key;
    }

    public void onClick(View view) {
        WhirlpoolActivity.accessor$WhirlpoolActivity$lambda12(this.activity, this.items, this.chooseMeatTypeDialog, this.key, view);
    }
}
