/*
 * Binds the delete button, the step text button and the step container of
 * CreateMicrowaveFavoriteView, sends delete clicks to the view's handler, and clears all three
 * fields on reset. It uses the same lookup-then-cast steps as the favorite fragment injector, with
 * the extra text button stored as a field only.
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
 * for injection of views in CreateMicrowaveFavoriteView
 */
public class CreateMicrowaveFavoriteView$$ViewInjector<T extends CreateMicrowaveFavoriteView>
        implements ButterKnife.Injector<T> {
    @Override
    /**
     * inject the views to the target
     */
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The single lookup feeds both the field cast and the click binding, so a missing delete
        // button throws before either is in place.
        View view = (View) finder.findRequiredView(source, R.id.favorite_step_delete_button,
                "field 'mButtonDeleteStep' and method 'onDeleteStepButtonClick'");
        target.mButtonDeleteStep = (Button) finder.castView(view, R.id.favorite_step_delete_button,
                "field 'mButtonDeleteStep'");
        // The listener goes through InstrumentationCallbacks instead of a direct
        // View.setOnClickListener call. The debouncing wrapper lets one click through until the
        // previous one is released, so a double tap cannot delete the step twice.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onDeleteStepButtonClick();
            }
        });
        // Nothing is wired to this button's clicks here; it is only cast and stored.
        target.mButtonStepText = (Button) finder
                .castView(
                        (View) finder.findRequiredView(source, R.id.favorite_step_text_button,
                                "field 'mButtonStepText'"), R.id.favorite_step_text_button,
                        "field 'mButtonStepText'");
        target.mlistContainer = (ViewGroup) finder.castView(
                (View) finder.findRequiredView(source, R.id.favorite_step_layout,
                        "field 'mlistContainer'"), R.id.favorite_step_layout,
                "field 'mlistContainer'");
    }

    @Override
    /**
     * reset the views
     */
    public void reset(T target) {
        target.mButtonDeleteStep = null;
        target.mButtonStepText = null;
        target.mlistContainer = null;

    }
}
