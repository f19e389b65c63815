/*
 * Fills one row holder of the cycle list with its name, description, icon, info button and radio
 * button, each looked up by id in the row view, and clears all five in reset. Every lookup is
 * required, so a row layout lacking any of these ids fails when the holder is built rather than
 * later with a null view. The holder's constructor runs this through ButterKnife.inject.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CycleResultsFragment$CycleResultsAdapter$ViewHolder$$ViewInjector<T extends CycleResultsFragment.CycleResultsAdapter.ViewHolder> implements ButterKnife.Injector<T>
{


  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source)
  {
    target.mNameTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_name, "field 'mNameTextView'"), R.id.list_item_cycle_result_name, "field 'mNameTextView'");
    target.mDescriptionTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'"), R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'");
    target.mIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_icon, "field 'mIconImageView'"), R.id.list_item_cycle_result_icon, "field 'mIconImageView'");
    target.mInfoButton = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.list_item_cycle_result_info_button, "field 'mInfoButton'"), R.id.list_item_cycle_result_info_button, "field 'mInfoButton'");

    // The cast to RadioButton fails at inject time if the view under this id is of another widget
    // type.
    target.mRadioButton = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'mRadioButton'"), R.id.radioButton, "field 'mRadioButton'");
  }

  @Override
  public void reset(T target)
  {
    // Nulling every field lets the holder release its row views once it is unbound.
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mIconImageView = null;
    target.mInfoButton = null;
    target.mRadioButton = null;
  }
}
