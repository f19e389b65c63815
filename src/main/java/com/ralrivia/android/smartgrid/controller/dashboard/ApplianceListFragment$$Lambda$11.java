package com.ralrivia.android.smartgrid.controller.dashboard;

import android.app.Dialog;
import android.view.View;

/**
 * Holds only the dialog and no fragment, so it cannot keep the fragment alive.
 */
class ApplianceListFragment$$Lambda$11 implements View.OnClickListener {
    private final Dialog arg$1;

    public ApplianceListFragment$$Lambda$11(Dialog dialog) {
        this.arg$1 = dialog;
    }

    public void onClick(View view) {
        ApplianceListFragment.accessor$ApplianceListFragment$lambda11(this.arg$1, view);
    }
}
