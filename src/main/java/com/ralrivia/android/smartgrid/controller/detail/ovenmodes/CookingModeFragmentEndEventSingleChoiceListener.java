/*
 * Hands a single-choice dialog selection to the fragment's static end-event handler, with the item
 * and value arrays captured at construction; the handler's boolean goes back to the dialog
 * unchanged.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

class CookingModeFragmentEndEventSingleChoiceListener implements MaterialDialog.ListCallbackSingleChoice {
  private final CookingModeFragment fragment;
  private final String[] items;
  private final String[] values;

  /**
   * Both arrays are stored by reference, not copied, so the handler sees the same arrays the
   * caller built.
   */
  public CookingModeFragmentEndEventSingleChoiceListener(CookingModeFragment cookingModeFragment, String[] items, String[] values) {
    this.fragment = cookingModeFragment;
    this.items = items;
    this.values = values;
  }

  public boolean onSelection(MaterialDialog materialDialog, View view, int which, CharSequence text) {
    return CookingModeFragment.onEndEventChosen(this.fragment, this.items, this.values, materialDialog, view, which, text);
  }
}
