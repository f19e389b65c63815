/*
 * Holds one Dialog and, on each click, passes it with the clicked view to
 * EditApplianceFragment.dismissDialog. It keeps no fragment reference.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.app.Dialog;
import android.view.View;

class EditApplianceFragmentUpdatingStatusDismissClickListener implements View.OnClickListener {
    private final Dialog dialog;

    public EditApplianceFragmentUpdatingStatusDismissClickListener(Dialog dialog) {
        this.dialog = dialog;
    }

    public void onClick(View view) {
        EditApplianceFragment.dismissDialog(this.dialog, view);
    }
}
