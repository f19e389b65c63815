/*
 * Forwards a click on whatever view it is attached to, along with the fragment captured at
 * construction, to the fragment's lambda4 handler.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ApplianceDetailFragmentClickListener4 implements View.OnClickListener {
  private final ApplianceDetailFragment fragment;

  public ApplianceDetailFragmentClickListener4(ApplianceDetailFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.accessor$ApplianceDetailFragment$lambda4(fragment, paramView);}
}
