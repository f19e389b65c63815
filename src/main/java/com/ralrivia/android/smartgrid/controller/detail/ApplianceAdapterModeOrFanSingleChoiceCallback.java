package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;

import java.util.LinkedHashMap;

/**
 * Captures which dialog it serves (1 for mode, otherwise fan), the option map and the setting key
 * when the dialog is built, so a selection uses those values even if the row has changed since.
 */
class ApplianceAdapterModeOrFanSingleChoiceCallback implements MaterialDialog.ListCallbackSingleChoice {
  private final ApplianceDetailFragment.ApplianceAdapter adapter;
  private final int fromWhichDialog;
  private final LinkedHashMap enumValues;
  private final String keyName;

  public ApplianceAdapterModeOrFanSingleChoiceCallback(ApplianceDetailFragment.ApplianceAdapter adapter, int fromWhichDialog, LinkedHashMap enumValues, String keyName) {
    this.adapter = adapter;
    this.fromWhichDialog = fromWhichDialog;
    this.enumValues = enumValues;
    this.keyName = keyName;
  }

  /**
   * The boolean is returned unchanged. MaterialDialogs checks the choice only when it is true.
   */
  public boolean onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {return ApplianceDetailFragment.ApplianceAdapter.onModeOrFanChosen(adapter,fromWhichDialog,enumValues,keyName,dialog,view,which,text);}
}
