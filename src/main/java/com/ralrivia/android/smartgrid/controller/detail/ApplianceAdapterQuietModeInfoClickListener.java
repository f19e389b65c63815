package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

/**
 * The info title is fixed when the listener is created, so a reused row needs a new listener.
 */
class ApplianceAdapterQuietModeInfoClickListener implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;
  private final String infoTitle;

  public ApplianceAdapterQuietModeInfoClickListener(ApplianceDetailFragment.ApplianceAdapter adapter, String infoTitle) {
    this.adapter = adapter;
    this.infoTitle = infoTitle;
  }

  public void onClick(View view) {ApplianceDetailFragment.ApplianceAdapter.showQuietModeInfo(adapter,infoTitle,view);}
}
