/*
 * Click listener that keeps only an androidx AlertDialog, with no fragment reference, and forwards
 * each click and its view to the fragment's static delay-start clock cancel handler.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

class CookingModeFragmentDelayStartClockCancelClickListener implements View.OnClickListener {
  private final AlertDialog alertDialog;

  public CookingModeFragmentDelayStartClockCancelClickListener(AlertDialog alertDialog) {
    this.alertDialog = alertDialog;
  }

  public void onClick(View view) {
    CookingModeFragment.onDelayStartClockCancelClick(this.alertDialog, view);
  }
}
