/*
 * Fills the five row-view fields of MyFavoriteCycleAdapter.ViewHolder from one inflated list row.
 * Each id is looked up as required, cast to the field's type and assigned, so a row layout missing
 * any of them fails when inject runs. reset nulls the same five fields.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishwasherCycleFavouriteResultsFragment$MyFavoriteCycleAdapter$ViewHolder$$ViewInjector<T extends DishwasherCycleFavouriteResultsFragment.MyFavoriteCycleAdapter.ViewHolder> implements ButterKnife.Injector<T> {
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
		// The radio button is bound here too, and getView then assigns it again from the same id,
		// so both assignments end on the same view.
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
