/*
 * Binds the start and end time text views of a ManualSabbathTimeFragment from an inflated layout
 * by id, and clears them again in reset.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * A class representing the View Injection for the ManualSabbathTimeFragment class
 */

public class ManualSabbathTimeFragment$$ViewInjector<T extends ManualSabbathTimeFragment> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// findRequiredView fails when the id is missing and uses the field description string in
		// that failure; castView then checks that the found view really is a TextView.
		target.timeSelectedStart = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_manual_start_time_text_field,
				"field 'timeSelectedStart'"), R.id.list_item_manual_start_time_text_field, "field 'timeSelectedStart'");
		target.timeSelectedEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_manual_end_time_text_field,
				"field 'timeSelectedEnd'"), R.id.list_item_manual_end_time_text_field, "field 'timeSelectedEnd'");
	}

	@Override
	public void reset(T target) {
		// Nulling both fields drops the fragment's references to a view hierarchy that is being
		// torn down.
		target.timeSelectedStart = null;
		target.timeSelectedEnd = null;
	}

}
