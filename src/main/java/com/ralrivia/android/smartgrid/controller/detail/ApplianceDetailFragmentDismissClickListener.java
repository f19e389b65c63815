package com.ralrivia.android.smartgrid.controller.detail;

import android.app.Dialog;
import android.view.View;

/**
 * Holds only the dialog, so dismissDialog acts on that dialog alone.
 */
class ApplianceDetailFragmentDismissClickListener implements View.OnClickListener {
  private final Dialog dialog;

  public ApplianceDetailFragmentDismissClickListener(Dialog dialog) {
    this.dialog = dialog;
  }

  public void onClick(View view) {ApplianceDetailFragment.onDismissClick(dialog,view);}
}
