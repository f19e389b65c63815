package com.ralrivia.android.smartgrid.controller.detail;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;

/**
 * Holds the fragment, button, dialog and items array so one click can act on all four together.
 */
class ApplianceDetailFragmentClickListener2 implements View.OnClickListener {
  private final ApplianceDetailFragment fragment;
  private final Button button;
  private final Dialog dialog;
  private final String[] items;

  public ApplianceDetailFragmentClickListener2(ApplianceDetailFragment fragment, Button button, Dialog dialog, String[] items) {
    this.fragment = fragment;
    this.button = button;
    this.dialog = dialog;
    this.items = items;
  }

  /**
   * The argument order must match lambda2: fragment, button, dialog, items, then the clicked view.
   */
  public void onClick(View paramView) {ApplianceDetailFragment.accessor$ApplianceDetailFragment$lambda2(fragment,button,dialog,items,paramView);}
}
