/*
 * Carries the fragment, button, dialog and items array into a click, so the static
 * onSubmitFeedback can act on all of them together with the clicked view.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

class ApplianceDetailFragmentSubmitFeedbackClickListener implements View.OnClickListener {
  private final ApplianceDetailFragment fragment;
  private final Button button;
  private final Dialog dialog;
  private final String[] items;

  /**
   * All four fields are final and set only here, so every click reuses the same dialog and items
   * array the listener was built with.
   */
  public ApplianceDetailFragmentSubmitFeedbackClickListener(ApplianceDetailFragment fragment, Button button, Dialog dialog, String[] items) {
    this.fragment = fragment;
    this.button = button;
    this.dialog = dialog;
    this.items = items;
  }

  /**
   * The argument order must match onSubmitFeedback: fragment, button, dialog, items, then the clicked view.
   */
  public void onClick(View view) {ApplianceDetailFragment.onSubmitFeedback(fragment,button,dialog,items,view);}
}
