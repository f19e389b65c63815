/*
 * Forwards a click on the view it is attached to, with the fragment stored at construction, to the
 * fragment's lambda7 handler.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ApplianceDetailFragmentClickListener7 implements View.OnClickListener {
  private final ApplianceDetailFragment fragment;

  public ApplianceDetailFragmentClickListener7(ApplianceDetailFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.accessor$ApplianceDetailFragment$lambda7(fragment, paramView);}
}
