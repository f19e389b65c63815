package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds the text view and edit field so lambda1 can read or update them on click.
 */
class ApplianceDetailFragmentClickListener1 implements android.view.View.OnClickListener {
  private final TextView textView;
  private final EditText editText;

  public ApplianceDetailFragmentClickListener1(TextView textView, EditText editText) {
    this.textView = textView;
    this.editText = editText;
  }

  /**
   * The captured views come first and the clicked view last, matching the lambda1 parameter order.
   */
  public void onClick(View paramView) {ApplianceDetailFragment.accessor$ApplianceDetailFragment$lambda1(textView,editText,paramView);}
}
