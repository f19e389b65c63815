/*
 * Fills a list row's ViewHolder with its name, description, icon, info button and radio button.
 * Each view is looked up as required, so a row layout that lacks any of these ids fails at inject
 * time.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * A class calling into the ButterKnife view injection framework.
 *
 */
public class CycleFavouriteResultsFragment$CycleResultsAdapter$ViewHolder$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteResultsFragment.CycleResultsAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  /**
   * The holder's constructor triggers this through ButterKnife.inject, passing the inflated row as
   * source.
   */
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_name, "field 'mNameTextView'"), R.id.list_item_cycle_result_name, "field 'mNameTextView'");
    target.mDescriptionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'"), R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'");
    target.mIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_icon, "field 'mIconImageView'"), R.id.list_item_cycle_result_icon, "field 'mIconImageView'");
    target.mInfoButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_info_button, "field 'mInfoButton'"), R.id.list_item_cycle_result_info_button, "field 'mInfoButton'");
    // getChildView later assigns mRadioButton again from the same id, so both paths must resolve
    // to the same view.
    target.mRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'mRadioButton'"), R.id.radioButton, "field 'mRadioButton'");
  }

  /**
   * Clears every field that inject sets, leaving the holder with no references to the row's views.
   */
  @Override
  public void reset(T target) {
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mIconImageView = null;
    target.mInfoButton = null;
    target.mRadioButton = null;
  }
}
