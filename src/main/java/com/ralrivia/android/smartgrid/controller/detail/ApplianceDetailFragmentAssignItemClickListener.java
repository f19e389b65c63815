/*
 * Keeps the items array and button for a recycler row click, and hands them with the clicked view
 * and selected value to the fragment's static onAssignItemClick.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;
import android.widget.Button;

class ApplianceDetailFragmentAssignItemClickListener implements ApplianceDetailFragment.RecyclerViewClickListener {
  private final String[] items;
  private final Button button;

  public ApplianceDetailFragmentAssignItemClickListener(String[] items, Button button) {
    this.items = items;
    this.button = button;
  }

  public void onClick(View view, String selectedValue) {ApplianceDetailFragment.onAssignItemClick(items,button,view, selectedValue);}
}
