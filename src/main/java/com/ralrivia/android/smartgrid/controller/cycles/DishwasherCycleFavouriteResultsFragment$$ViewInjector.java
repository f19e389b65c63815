/*
 * Wires the fragment's views from its inflated layout: inject finds each required id in source,
 * casts it to the field's type and assigns it, and attaches click listeners that call
 * onSendCycleButtonClick and onCreateFavButtonClick. reset nulls the same four fields, so inject
 * must run before those fields are read and reset belongs after the views are discarded.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class DishwasherCycleFavouriteResultsFragment$$ViewInjector<T extends DishwasherCycleFavouriteResultsFragment> implements ButterKnife.Injector<T> {
	@Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails when source lacks the id; the quoted text only names the field,
		// and any bound method, in that failure message.
		view = finder.findRequiredView(source, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.no_cycles_text_view, "field 'mNo_Cyles_Show_Text_View'");
		target.mNo_Cyles_Show_Text_View = finder.castView(view, R.id.no_cycles_text_view, "field 'mNo_Cyles_Show_Text_View'");
		view = finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
		target.mButtonSendCycle = finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
		// doClick forwards to the fragment method named in the lookup text, and the listener is
		// registered through InstrumentationCallbacks rather than set on the view directly.
		InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onSendCycleButtonClick();
			}
		});
		view = finder.findRequiredView(source, R.id.create_fav_button, "field 'mButtonCreateFavourite' and method 'onCreateFavButtonClick'");
		target.mButtonCreateFavourite = finder.castView(view, R.id.create_fav_button, "field 'mButtonCreateFavourite'");
		InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
			@Override public void doClick(
				View clickedView
			) {
				target.onCreateFavButtonClick();
			}
		});
	}

	@Override public void reset(T target) {
		target.mListView = null;
		target.mNo_Cyles_Show_Text_View = null;
		target.mButtonSendCycle = null;
		target.mButtonCreateFavourite = null;
	}
}
