package com.ralrivia.android.smartgrid.controller.dashboard;

import android.content.DialogInterface;

/**
 * Cancel listener bound to one fragment. It forwards the cancelled dialog to the fragment's static
 * accessor.
 */
class ApplianceListFragment$$Lambda$0 implements DialogInterface.OnCancelListener {
    private final ApplianceListFragment arg$1;

    public ApplianceListFragment$$Lambda$0(ApplianceListFragment applianceListFragment) {
        this.arg$1 = applianceListFragment;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        ApplianceListFragment.accessor$ApplianceListFragment$lambda0(this.arg$1, dialog);
    }
}
