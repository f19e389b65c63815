/*
 * ButterKnife injector for one row of the favourite list. The ViewHolder constructor calls
 * ButterKnife.inject, which runs inject to find the name, description, icon, info button and radio
 * button by id and store them on the holder. No listeners are set here; the adapter's getView
 * attaches them on every bind. reset clears the five fields. A row layout missing any of these ids
 * makes findRequiredView fail.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CycleFavouriteComboFragmentNew$MyFavoriteCycleAdapter$ViewHolder$$ViewInjector<T extends CycleFavouriteComboFragmentNew.MyFavoriteCycleAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_cycle_result_name, "field 'mNameTextView'");
    target.mNameTextView = finder.castView(view, R.id.list_item_cycle_result_name, "field 'mNameTextView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'");
    target.mDescriptionTextView = finder.castView(view, R.id.list_item_cycle_result_description, "field 'mDescriptionTextView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_result_icon, "field 'mIconImageView'");
    target.mIconImageView = finder.castView(view, R.id.list_item_cycle_result_icon, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_result_info_button, "field 'mInfoButton'");
    target.mInfoButton = finder.castView(view, R.id.list_item_cycle_result_info_button, "field 'mInfoButton'");
    // getView relies on this radio button for single-choice selection across rows.
    view = finder.findRequiredView(source, R.id.radioButton, "field 'mRadioButton'");
    target.mRadioButton = finder.castView(view, R.id.radioButton, "field 'mRadioButton'");
  }

  @Override public void reset(T target) {
    target.mNameTextView = null;
    target.mDescriptionTextView = null;
    target.mIconImageView = null;
    target.mInfoButton = null;
    target.mRadioButton = null;
  }
}
