/*
 * Forwards a click to the adapter's lambda7 handler, which receives both the item view captured at
 * construction and the view that was actually clicked.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

class ApplianceAdapterClickListener7 implements View.OnClickListener {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;
  private final View itemView;

  public ApplianceAdapterClickListener7(ApplianceDetailFragment.ApplianceAdapter adapter, View itemView) {
    this.adapter = adapter;
    this.itemView = itemView;
  }

  public void onClick(View paramView) {ApplianceDetailFragment.ApplianceAdapter.accessor$ApplianceDetailFragment$ApplianceAdapter$lambda7(adapter,itemView,paramView);}
}
