package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

/**
 * Holds only the alert dialog; no fragment is captured, so the handler sees just the dialog and
 * the view.
 */
class CookingModeFragmentClickListener12 implements View.OnClickListener {
  private final AlertDialog alertDialog;

  public CookingModeFragmentClickListener12(AlertDialog alertDialog) {
    this.alertDialog = alertDialog;
  }

  public void onClick(View view) {
    CookingModeFragment.accessor$CookingModeFragment$lambda12(this.alertDialog, view);
  }
}
