package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Passes a list selection to the fragment with the anchor view and labels captured at
 * construction; the fragment's boolean is returned to the dialog unchanged.
 */
class CookingModeFragmentSingleChoiceListener5 implements MaterialDialog.ListCallbackSingleChoice {
  private final CookingModeFragment fragment;
  private final View anchorView;
  private final String[] labels;

  public CookingModeFragmentSingleChoiceListener5(CookingModeFragment cookingModeFragment, View view, String[] strArr) {
    this.fragment = cookingModeFragment;
    this.anchorView = view;
    this.labels = strArr;
  }

  public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
    return CookingModeFragment.accessor$CookingModeFragment$lambda5(this.fragment, this.anchorView, this.labels, materialDialog, view, i, charSequence);
  }
}
