package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.appcompat.app.AlertDialog;

/**
 * The pickers themselves are passed on, so their state at click time reaches the handler, while
 * maxHours stays fixed from when the listener was built.
 */
class CookingModeFragmentDelayStartClockSetClickListener implements View.OnClickListener {
  private final CookingModeFragment fragment;
  private final DatePicker datePicker;
  private final AlertDialog alertDialog;
  private final TimePicker timePicker;
  private final int maxHours;

  public CookingModeFragmentDelayStartClockSetClickListener(CookingModeFragment cookingModeFragment,DatePicker datePicker, TimePicker timePicker, int maxHours, AlertDialog alertDialog) {
    this.fragment = cookingModeFragment;
    this.datePicker = datePicker;
    this.timePicker = timePicker;
    this.maxHours = maxHours;
    this.alertDialog = alertDialog;
  }

  public void onClick(View view) {
    CookingModeFragment.onDelayStartClockSetClick(this.fragment, this.datePicker, this.timePicker,this.maxHours, this.alertDialog, view);
  }
}
