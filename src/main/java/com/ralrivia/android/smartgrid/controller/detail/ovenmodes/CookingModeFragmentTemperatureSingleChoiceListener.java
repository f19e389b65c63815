package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Passes a list selection to the fragment with the anchor view and labels captured at
 * construction; the fragment's boolean is returned to the dialog unchanged.
 */
class CookingModeFragmentTemperatureSingleChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
  private final CookingModeFragment fragment;
  private final View anchorView;
  private final String[] labels;

  public CookingModeFragmentTemperatureSingleChoiceListener(CookingModeFragment cookingModeFragment, View anchorView, String[] labels) {
    this.fragment = cookingModeFragment;
    this.anchorView = anchorView;
    this.labels = labels;
  }

  public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
    return CookingModeFragment.onTemperatureChosen(this.fragment, this.anchorView, this.labels, materialDialog, view, which, text);
  }
}
