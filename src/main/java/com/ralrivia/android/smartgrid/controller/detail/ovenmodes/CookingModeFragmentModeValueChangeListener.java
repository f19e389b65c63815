/*
 * Value-change listener for the mode picker that holds just the fragment and forwards the picker
 * that fired, with its old and new values, to the fragment's static handler.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import com.ralrivia.android.smartgrid.view.NumberPickerView;

class CookingModeFragmentModeValueChangeListener implements NumberPickerView.OnValueChangeListener {
  private final CookingModeFragment fragment;

  public CookingModeFragmentModeValueChangeListener(CookingModeFragment cookingModeFragment) {
    this.fragment = cookingModeFragment;
  }

  public void onValueChange(NumberPickerView view, int oldVal, int newVal) {
    CookingModeFragment.onModePickerChanged(this.fragment, view, oldVal, newVal);
  }
}
