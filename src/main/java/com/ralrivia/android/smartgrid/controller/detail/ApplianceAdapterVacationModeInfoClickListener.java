package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * Holds only the adapter. Each click goes to showVacationModeInfo with the clicked view.
 */
class ApplianceAdapterVacationModeInfoClickListener implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;

  public ApplianceAdapterVacationModeInfoClickListener(ApplianceDetailFragment.ApplianceAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View view) {ApplianceDetailFragment.ApplianceAdapter.showVacationModeInfo(adapter,view);}
}
