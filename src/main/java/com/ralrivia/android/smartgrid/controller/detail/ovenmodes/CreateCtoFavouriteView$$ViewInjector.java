/*
 * Binds CreateCtoFavouriteView's delete button, step text button and step layout from its layout,
 * and wires the delete button's clicks to onDeleteStepButtonClick; reset clears the three fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class CreateCtoFavouriteView$$ViewInjector<T extends CreateCtoFavouriteView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.favorite_step_delete_button, "field 'mButtonDeleteStep' and method 'onDeleteStepButtonClick'");
    target.mButtonDeleteStep = finder.castView(view, R.id.favorite_step_delete_button, "field 'mButtonDeleteStep'");
    // The listener is attached through InstrumentationCallbacks. The debouncing listener ignores
    // further clicks until the main thread re-enables it, so a quick double tap runs
    // onDeleteStepButtonClick once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View clicked) {
        target.onDeleteStepButtonClick();
      }
    });
    // Each lookup fails if its id is missing, so all three views are required.
    view = finder.findRequiredView(source, R.id.favorite_step_text_button, "field 'mButtonStepText'");
    target.mButtonStepText = finder.castView(view, R.id.favorite_step_text_button, "field 'mButtonStepText'");
    view = finder.findRequiredView(source, R.id.favorite_step_layout, "field 'mlistContainer'");
    target.mlistContainer = finder.castView(view, R.id.favorite_step_layout, "field 'mlistContainer'");
  }

  @Override public void reset(T target) {
    target.mButtonDeleteStep = null;
    target.mButtonStepText = null;
    target.mlistContainer = null;
  }
}
