/*
 * Binds the six child views of one history list row into a ComboHistoryModeAdapter.ViewHolder; the
 * holder's constructor calls ButterKnife.inject with the inflated row, and reset nulls the same
 * fields. Every view is required, so a row layout that lacks one of these ids, or holds a view of
 * another type there, fails with a message naming the field.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class HistoryLaundryCycleActivity$ComboHistoryModeAdapter$ViewHolder$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.HistoryLaundryCycleActivity.ComboHistoryModeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // getView looks this view up again on every bind, overwriting what is set here.
    target.mHistoryInfoIcon = (ImageButton) finder.castView(finder.findRequiredView(source, R.id.list_item_history_info_button, "field 'mHistoryInfoIcon'"), R.id.list_item_history_info_button, "field 'mHistoryInfoIcon'");
    target.creationName = (TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_history_name, "field 'creationName'"), R.id.list_item_history_name, "field 'creationName'");
    target.selectOption = (RadioButton) finder.castView(finder.findRequiredView(source, R.id.radioButton, "field 'selectOption'"), R.id.radioButton, "field 'selectOption'");
    target.creationCycleIcon = (ImageView) finder.castView(finder.findRequiredView(source, R.id.list_item_history_icon, "field 'creationCycleIcon'"), R.id.list_item_history_icon, "field 'creationCycleIcon'");
    target.layoutRadioButton = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.layoutRadioButton, "field 'layoutRadioButton'"), R.id.layoutRadioButton, "field 'layoutRadioButton'");
    // mHistoryArrow is the view that getView gives the edit-screen click listener.
    target.mHistoryArrow = (ImageView) finder.castView(finder.findRequiredView(source, R.id.list_item_my_creation_info_button, "field 'mHistoryArrow'"), R.id.list_item_my_creation_info_button, "field 'mHistoryArrow'");
  }

  @Override public void reset(T target) {
    target.mHistoryInfoIcon = null;
    target.creationName = null;
    target.selectOption = null;
    target.creationCycleIcon = null;
    target.layoutRadioButton = null;
    target.mHistoryArrow = null;
  }
}
