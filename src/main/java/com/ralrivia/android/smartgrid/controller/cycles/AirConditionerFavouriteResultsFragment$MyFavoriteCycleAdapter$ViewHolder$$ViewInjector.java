/*
 * Binds the five views of one favourite-cycle row (name, description, icon, info button and radio
 * button) onto a row holder by resource id, and reset nulls them again. Every view is required, so
 * a row layout without any of these ids fails at bind time with the named field in the message.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class AirConditionerFavouriteResultsFragment$MyFavoriteCycleAdapter$ViewHolder$$ViewInjector<T extends AirConditionerFavouriteResultsFragment.MyFavoriteCycleAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_name, "field 'mNameTextView'"), R.id.list_item_cycle_result_name, "field 'mNameTextView'");
    target.mDescriptionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'"), R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'");
    target.mIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_icon, "field 'mIconImageView'"), R.id.list_item_cycle_result_icon, "field 'mIconImageView'");
    target.mInfoButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_info_button, "field 'mInfoButton'"), R.id.list_item_cycle_result_info_button, "field 'mInfoButton'");
    // The adapter assigns mRadioButton a second time with findViewById after this injection, using
    // the same id.
    target.mRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'mRadioButton'"), R.id.radioButton, "field 'mRadioButton'");
  }

  @Override public void reset(T target) {
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mIconImageView = null;
    target.mInfoButton = null;
    target.mRadioButton = null;
  }
}
