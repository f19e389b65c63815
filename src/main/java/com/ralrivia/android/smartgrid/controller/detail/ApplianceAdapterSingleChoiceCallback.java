package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashMap;

/**
 * Captures the row position, option map and current value when the dialog is built, so a selection
 * uses those values even if the row has changed since.
 */
class ApplianceAdapterSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;
  private final int position;
  private final LinkedHashMap map;
  private final String value;

  public ApplianceAdapterSingleChoiceCallback(ApplianceDetailFragment.ApplianceAdapter adapter, int position, LinkedHashMap map, String value) {
    this.adapter = adapter;
    this.position = position;
    this.map = map;
    this.value = value;
  }

  /**
   * The boolean is returned unchanged. MaterialDialogs checks the choice only when it is true.
   */
  public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {return ApplianceDetailFragment.ApplianceAdapter.accessor$ApplianceDetailFragment$ApplianceAdapter$lambda1(adapter,position,map,value,dialog,view,which,text);}
}
