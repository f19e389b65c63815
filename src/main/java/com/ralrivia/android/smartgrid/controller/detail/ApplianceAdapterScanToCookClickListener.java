package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Holds only the adapter. Each click goes to onScanToCookClick with the clicked view.
 */
class ApplianceAdapterScanToCookClickListener implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;

  public ApplianceAdapterScanToCookClickListener(ApplianceDetailFragment.ApplianceAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View view) {ApplianceDetailFragment.ApplianceAdapter.onScanToCookClick(adapter,view);}
}
