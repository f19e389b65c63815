package com.ralrivia.android.smartgrid.controller.detail;

import android.app.Dialog;
import android.view.View;

/**
 * Holds only the dialog, so lambda3 acts on that dialog alone.
 */
class ApplianceDetailFragmentClickListener3 implements View.OnClickListener {
  private final Dialog dialog;

  public ApplianceDetailFragmentClickListener3(Dialog dialog) {
    this.dialog = dialog;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.accessor$ApplianceDetailFragment$lambda3(dialog,paramView);}
}
