/*
 * Routes a click to the fragment's lambda6 handler, supplying the fragment captured when the
 * listener was created along with the clicked view.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ApplianceDetailFragmentClickListener6 implements View.OnClickListener {
  private final ApplianceDetailFragment fragment;

  public ApplianceDetailFragmentClickListener6(ApplianceDetailFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.accessor$ApplianceDetailFragment$lambda6(fragment, paramView);}
}
