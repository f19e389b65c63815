/*
 * Binds three views of a CreateOvenFavoriteView from its layout into the view's fields and wires
 * the delete button's click to onDeleteStepButtonClick; reset later clears the same three fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * ButterKnife view injector for {@link CreateOvenFavoriteView}.
 */
public class CreateOvenFavoriteView$$ViewInjector<T extends CreateOvenFavoriteView> implements ButterKnife.Injector<T> {

	/**
	 * main inject associated to given target and source.
	 */
	@Override
	public void inject(ButterKnife.Finder finder, final T target, Object source) {
		// Looked up once and kept in a local because the same view is both stored as
		// mButtonDeleteStep and given the click listener; the description names both uses for the
		// error ButterKnife raises if the id is absent.
		View deleteStepView = (View) finder.findRequiredView(source, R.id.favorite_step_delete_button,
				"field 'mButtonDeleteStep' and method 'onDeleteStepButtonClick'");
		target.mButtonDeleteStep = (Button) finder.castView(deleteStepView, R.id.favorite_step_delete_button,
				"field 'mButtonDeleteStep'");
		// The debouncing listener lets a tap through only when no earlier tap is still pending, so
		// a quick double tap calls onDeleteStepButtonClick once.
		InstrumentationCallbacks.setOnClickListenerCalled(deleteStepView, new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onDeleteStepButtonClick();
			}
		});
		target.mButtonStepText = (Button) finder.castView((View) finder.findRequiredView(source,
				R.id.favorite_step_text_button, "field 'mButtonStepText'"), R.id.favorite_step_text_button,
				"field 'mButtonStepText'");
		target.mlistContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source,
				R.id.favorite_step_layout, "field 'mlistContainer'"), R.id.favorite_step_layout, "field 'mlistContainer'");
	}

	/**
	 * main reset for target object.
	 */
	@Override
	public void reset(T target) {
		target.mButtonDeleteStep = null;
		target.mButtonStepText = null;
		target.mlistContainer = null;
	}
}
