package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Holds only the adapter. Each click goes to showControlLockInfo with the clicked view.
 */
class ApplianceAdapterControlLockInfoClickListener implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;

  public ApplianceAdapterControlLockInfoClickListener(ApplianceDetailFragment.ApplianceAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View view) {ApplianceDetailFragment.ApplianceAdapter.showControlLockInfo(adapter,view);}
}
