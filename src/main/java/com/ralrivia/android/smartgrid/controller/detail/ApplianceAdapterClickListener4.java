package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Holds only the adapter. Each click goes to lambda4 with the clicked view.
 */
class ApplianceAdapterClickListener4 implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;

  public ApplianceAdapterClickListener4(ApplianceDetailFragment.ApplianceAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.ApplianceAdapter.accessor$ApplianceDetailFragment$ApplianceAdapter$lambda4(adapter,paramView);}
}
