/*
 * Click listener that holds the fragment and a MaterialDialog fixed at construction and hands
 * both, with the clicked view, to the fragment's static delay-start set handler on each click.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CookingModeFragmentDelayStartSetClickListener implements View.OnClickListener {
  private final CookingModeFragment fragment;
  private final MaterialDialog dialog;

  public CookingModeFragmentDelayStartSetClickListener(CookingModeFragment cookingModeFragment, MaterialDialog materialDialog) {
    this.fragment = cookingModeFragment;
    this.dialog = materialDialog;
  }

  public void onClick(View view) {
    CookingModeFragment.onDelayStartSetClick(this.fragment, this.dialog, view);
  }
}
