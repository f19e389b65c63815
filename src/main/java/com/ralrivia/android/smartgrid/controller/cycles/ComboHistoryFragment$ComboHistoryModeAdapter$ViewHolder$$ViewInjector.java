/*
 * Binds the five child views of one history list row to a ComboHistoryModeAdapter.ViewHolder
 * through ButterKnife. The ViewHolder constructor calls inject with the inflated row, and each
 * findRequiredView fails with the quoted field name if the row layout lacks that id. reset clears
 * the same five fields.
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

public class ComboHistoryFragment$ComboHistoryModeAdapter$ViewHolder$$ViewInjector<T extends ComboHistoryFragment.ComboHistoryModeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_history_info_button, "field 'mHistoryInfoIcon'");
    target.mHistoryInfoIcon = (ImageButton) finder.castView(view, R.id.list_item_history_info_button, "field 'mHistoryInfoIcon'");
    view = finder.findRequiredView(source, R.id.list_item_history_name, "field 'creationName'");
    target.creationName = (TextView) finder.castView(view, R.id.list_item_history_name, "field 'creationName'");
    // selectOption is the radio whose checked-change listener the adapter swaps on every bind, and
    // layoutRadioButton is the area whose taps the adapter forwards to that radio.
    view = finder.findRequiredView(source, R.id.radioButton, "field 'selectOption'");
    target.selectOption = (RadioButton) finder.castView(view, R.id.radioButton, "field 'selectOption'");
    view = finder.findRequiredView(source, R.id.list_item_history_icon, "field 'creationCycleIcon'");
    target.creationCycleIcon = (ImageView) finder.castView(view, R.id.list_item_history_icon, "field 'creationCycleIcon'");
    view = finder.findRequiredView(source, R.id.layoutRadioButton, "field 'layoutRadioButton'");
    target.layoutRadioButton = (LinearLayout) finder.castView(view, R.id.layoutRadioButton, "field 'layoutRadioButton'");
  }

  @Override public void reset(T target) {
    target.mHistoryInfoIcon = null;
    target.creationName = null;
    target.selectOption = null;
    target.creationCycleIcon = null;
    target.layoutRadioButton = null;
  }
}
