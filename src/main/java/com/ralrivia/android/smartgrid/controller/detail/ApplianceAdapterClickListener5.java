package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Holds only the adapter. Each click goes to lambda5 with the clicked view.
 */
class ApplianceAdapterClickListener5 implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;

  public ApplianceAdapterClickListener5(ApplianceDetailFragment.ApplianceAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.ApplianceAdapter.accessor$ApplianceDetailFragment$ApplianceAdapter$lambda5(adapter,paramView);}
}
