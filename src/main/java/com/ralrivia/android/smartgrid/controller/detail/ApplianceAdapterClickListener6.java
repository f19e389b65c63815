package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Holds only the adapter. Each click goes to lambda6 with the clicked view.
 */
class ApplianceAdapterClickListener6 implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;

  public ApplianceAdapterClickListener6(ApplianceDetailFragment.ApplianceAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.ApplianceAdapter.accessor$ApplianceDetailFragment$ApplianceAdapter$lambda6(adapter,paramView);}
}
