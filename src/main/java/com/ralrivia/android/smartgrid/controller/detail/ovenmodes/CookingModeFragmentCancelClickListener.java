/*
 * Click listener that holds only a MaterialDialog, not a fragment, and forwards each click with
 * the clicked view to the fragment's static cancel handler.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CookingModeFragmentCancelClickListener implements View.OnClickListener {
  private final MaterialDialog dialog;

  public CookingModeFragmentCancelClickListener(MaterialDialog materialDialog) {
    this.dialog = materialDialog;
  }

  public void onClick(View view) {
    CookingModeFragment.onCancelClick(this.dialog, view);
  }
}
