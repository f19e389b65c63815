/*
 * Binds the favorite-step delete button and the step container of CreateFavoriteFragment, and
 * wires the button's clicks to the fragment's delete handler. reset clears both fields.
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
 * view injection for create favorite fragment
 */
public class CreateFavoriteFragment$$ViewInjector<T extends CreateFavoriteFragment>
        implements ButterKnife.Injector<T> {
    /**
     * inject method for view injection
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object view) {
        // One lookup serves both the field and the click binding, so the description names both. A
        // missing ID throws before either one is set.
        View view2 = (View) finder
                .findRequiredView(view, R.id.favorite_step_delete_button,
                        "field 'mButtonDeleteStep' and method 'onDeleteStepButtonClick'");
        target.mButtonDeleteStep = (Button) finder.castView(view2,
                R.id.favorite_step_delete_button, "field 'mButtonDeleteStep'");
        // The listener is passed through InstrumentationCallbacks rather than a direct
        // View.setOnClickListener call. DebouncingOnClickListener drops a click that arrives while
        // an earlier one is still pending, so a quick double tap calls the delete handler once.
        // target is final because the anonymous class captures it.
        InstrumentationCallbacks.setOnClickListenerCalled(view2, new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onDeleteStepButtonClick();
            }
        });
        target.mlistContainer = (ViewGroup) finder.castView(
                (View) finder.findRequiredView(view, R.id.favorite_step_layout,
                        "field 'mlistContainer'"), R.id.favorite_step_layout,
                "field 'mlistContainer'");
    }

    /**
     *  reset method for view injection
     */
    @Override
    public void reset(T target) {
        target.mButtonDeleteStep = null;
        target.mlistContainer = null;

    }
}
