package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Holds the text view and edit field so showFeedbackField can read or update them on click.
 */
class ApplianceDetailFragmentFeedbackOtherClickListener implements android.view.View.OnClickListener {
  private final TextView textView;
  private final EditText editText;

  public ApplianceDetailFragmentFeedbackOtherClickListener(TextView textView, EditText editText) {
    this.textView = textView;
    this.editText = editText;
  }

  /**
   * The captured views come first and the clicked view last, matching the onFeedbackOtherClick
   * parameter order.
   */
  public void onClick(View view) {ApplianceDetailFragment.onFeedbackOtherClick(textView,editText,view);}
}
