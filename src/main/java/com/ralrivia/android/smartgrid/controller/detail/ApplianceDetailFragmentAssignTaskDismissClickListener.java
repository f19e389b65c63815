package com.ralrivia.android.smartgrid.controller.detail;

import android.app.Dialog;
import android.view.View;

/**
 * Holds only the dialog, so dismissDialog acts on that dialog alone.
 */
class ApplianceDetailFragmentAssignTaskDismissClickListener implements View.OnClickListener {
  private final Dialog dialog;

  public ApplianceDetailFragmentAssignTaskDismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public void onClick(View view) {ApplianceDetailFragment.onAssignTaskDismissClick(dialog,view);}
}
