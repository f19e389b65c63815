package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Passes a list selection to the fragment with the anchor view and values captured at
 * construction; the fragment's boolean is returned to the dialog unchanged.
 */
class CookingModeFragmentTemperatureSingleChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
  private final CookingModeFragment fragment;
  private final View anchorView;
  private final String[] values;

  public CookingModeFragmentTemperatureSingleChoiceListener(CookingModeFragment cookingModeFragment, View anchorView, String[] values) {
    this.fragment = cookingModeFragment;
    this.anchorView = anchorView;
    this.values = values;
  }

  public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
    return CookingModeFragment.onTemperatureChosen(this.fragment, this.anchorView, this.values, materialDialog, view, which, text);
  }
}
