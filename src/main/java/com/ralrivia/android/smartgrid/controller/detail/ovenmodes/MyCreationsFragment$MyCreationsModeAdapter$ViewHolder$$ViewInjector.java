/*
 * Binds the info button, name label and radio button of one list row in MyCreationsFragment's
 * adapter onto its ViewHolder, and nulls them in reset. Each view must exist in the row layout
 * with the expected type, or findRequiredView or castView fails naming the field.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * A class representing the View Injection for the My Creations adapter ViewHolder class
 */

public class MyCreationsFragment$MyCreationsModeAdapter$ViewHolder$$ViewInjector<T extends MyCreationsFragment.MyCreationsModeAdapter.ViewHolder> implements ButterKnife.Injector<T> {
	@Override
	public void inject(final ButterKnife.Finder finder, final T target, Object source) {
		// Casting to ImageButton means the row layout's info view must be an ImageButton or a
		// subclass of it.
		target.mMyCreationInfoIcon = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.list_item_my_creation_info_button,
				"field 'mMyCreationInfoIcon'"), R.id.list_item_my_creation_info_button, "field 'mMyCreationInfoIcon'");
		target.creationName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_my_creation_name, "field 'creationName'"),
				R.id.list_item_my_creation_name, "field 'creationName'");
		// The radio button is found by the id radioButton, so the row layout must contain a
		// RadioButton with that id.
		target.selectOption = (RadioButton) finder.castView((View) finder.findRequiredView(source, R.id.radioButton, "field 'selectOption'"), R.id.radioButton,
				"field 'selectOption'");
	}

	@Override
	public void reset(T target) {
		// Clearing the holder's fields lets a discarded row view be released.
		target.mMyCreationInfoIcon = null;
		target.creationName = null;
		target.selectOption = null;
	}

}
