package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * The value is fixed when the listener is created, so a reused row needs a new listener.
 */
class ApplianceAdapterClickListener3 implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;
  private final String value;

  public ApplianceAdapterClickListener3(ApplianceDetailFragment.ApplianceAdapter adapter, String value) {
    this.adapter = adapter;
    this.value = value;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.ApplianceAdapter.accessor$ApplianceDetailFragment$ApplianceAdapter$lambda3(adapter,value,paramView);}
}
