/*
 * Binds the five views of one cycle result row to its ViewHolder. inject finds each id in source,
 * casts the view to the field's type and stores it on target, and reset nulls the same fields.
 * findRequiredView fails with the quoted field text when the row layout lacks an id, so any layout
 * bound this way must contain all five ids.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class JanusDownloadAndGoFragment$CycleResultsAdapter$ViewHolder$$ViewInjector<T extends JanusDownloadAndGoFragment.CycleResultsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mNameTextView = finder.castView((View) finder.findRequiredView(
        source, R.id.list_item_cycle_result_name, "field 'mNameTextView'"), R.id.list_item_cycle_result_name, "field 'mNameTextView'");
    target.mDescriptionTextView = finder.castView((View) finder.findRequiredView(
        source, R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'"), R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'");
    target.mIconImageView = finder.castView((View) finder.findRequiredView(
        source, R.id.list_item_cycle_result_icon, "field 'mIconImageView'"), R.id.list_item_cycle_result_icon, "field 'mIconImageView'");
    target.mInfoButton = finder.castView((View) finder.findRequiredView(
        source, R.id.list_item_cycle_result_info_button, "field 'mInfoButton'"), R.id.list_item_cycle_result_info_button, "field 'mInfoButton'");
    target.mRadioButton = finder.castView((View) finder.findRequiredView(
        source, R.id.radioButton, "field 'mRadioButton'"), R.id.radioButton, "field 'mRadioButton'");
  }

  /**
   * Clears the fields inject set, so the holder no longer references the row's views.
   */
  @Override public void reset(T target) {
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mIconImageView = null;
    target.mInfoButton = null;
    target.mRadioButton = null;
  }
}
