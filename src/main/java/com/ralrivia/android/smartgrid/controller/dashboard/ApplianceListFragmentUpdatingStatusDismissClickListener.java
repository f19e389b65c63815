/*
 * Click listener that holds only a Dialog and keeps no fragment; a click passes the dialog and the
 * clicked view to the static ApplianceListFragment.dismissDialog.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.app.Dialog;
import android.view.View;

class ApplianceListFragmentUpdatingStatusDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public ApplianceListFragmentUpdatingStatusDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        ApplianceListFragment.dismissDialog(this.dialog, view);
    }
}
