/*
 * Passes each click, together with the fragment held since construction, to the fragment's lambda8
 * handler; the listener itself keeps no other state.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ApplianceDetailFragmentClickListener8 implements View.OnClickListener {
  private final ApplianceDetailFragment fragment;

  public ApplianceDetailFragmentClickListener8(ApplianceDetailFragment fragment) {
    this.fragment = fragment;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.accessor$ApplianceDetailFragment$lambda8(fragment, paramView);}
}
