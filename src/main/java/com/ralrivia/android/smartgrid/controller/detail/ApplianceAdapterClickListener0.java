/*
 * Bridges a click to the adapter's lambda0 handler, passing along the adapter captured at
 * construction and the view that was clicked.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ApplianceAdapterClickListener0 implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;

  public ApplianceAdapterClickListener0(ApplianceDetailFragment.ApplianceAdapter adapter) {
    this.adapter = adapter;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.ApplianceAdapter.accessor$ApplianceDetailFragment$ApplianceAdapter$lambda0(adapter,paramView);}
}
