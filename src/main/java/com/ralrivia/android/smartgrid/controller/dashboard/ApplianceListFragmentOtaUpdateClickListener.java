package com.ralrivia.android.smartgrid.controller.dashboard;

import android.app.Dialog;
import android.view.View;

import java.util.ArrayList;

/**
 * Keeps the ArrayList reference, not a copy, so the handler sees changes made to that list after
 * creation. The dialog and text are fixed when it is built.
 */
class ApplianceListFragmentOtaUpdateClickListener implements View.OnClickListener {
    private final ApplianceListFragment arg$1;
    private final ArrayList arg$2;
    private final Dialog arg$3;
    private final String arg$4;

    public ApplianceListFragmentOtaUpdateClickListener(ApplianceListFragment applianceListFragment, ArrayList arrayList, Dialog dialog, String text) {
        this.arg$1 = applianceListFragment;
        this.arg$2 = arrayList;
        this.arg$3 = dialog;
        this.arg$4 = text;
    }

    public void onClick(View view) {
        ApplianceListFragment.onOtaUpdateClicked(this.arg$1, this.arg$2, this.arg$3, this.arg$4, view);
    }
}
