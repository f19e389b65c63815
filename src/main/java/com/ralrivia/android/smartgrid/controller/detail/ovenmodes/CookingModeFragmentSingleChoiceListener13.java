package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * Passes a selection to the fragment with both arrays captured at construction; the index goes
 * over unchanged and the fragment's boolean returns to the dialog.
 */
class CookingModeFragmentSingleChoiceListener13 implements MaterialDialog.ListCallbackSingleChoice {
  private final CookingModeFragment fragment;
  private final String[] items;
  private final String[] values;

  public CookingModeFragmentSingleChoiceListener13(CookingModeFragment cookingModeFragment, String[] strArr, String[] strArr2) {
    this.fragment = cookingModeFragment;
    this.items = strArr;
    this.values = strArr2;
  }

  public boolean onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
    return CookingModeFragment.accessor$CookingModeFragment$lambda13(this.fragment, this.items, this.values, materialDialog, view, i, charSequence);
  }
}
