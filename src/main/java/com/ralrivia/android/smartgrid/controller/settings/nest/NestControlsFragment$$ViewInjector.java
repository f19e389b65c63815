/*
 * Butter Knife injector that finds two TextViews in the inflated layout and assigns them to the
 * fragment's fields. It also makes a click on the multi-home selection view call
 * onNestMultiHomeSelectionClick. reset nulls both view fields.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class NestControlsFragment$$ViewInjector<T extends NestControlsFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails when the id is absent, and the quoted text names the field in
        // that error.
        view = finder.findRequiredView(source, R.id.fragment_nest_controls_nest_location_textview, "field 'mNestLocationTextView'");
        target.mNestLocationTextView = (TextView) finder.castView(view, R.id.fragment_nest_controls_nest_location_textview, "field 'mNestLocationTextView'");
        view = finder.findRequiredView(source, R.id.form_nest_multihome_selection_text_view, "field 'mSelectedNestMultiHome' and method 'onNestMultiHomeSelectionClick'");
        target.mSelectedNestMultiHome = (TextView) finder.castView(view, R.id.form_nest_multihome_selection_text_view, "field 'mSelectedNestMultiHome'");
        // The listener goes through the instrumentation hook instead of a direct
        // setOnClickListener, and the debouncing listener ignores repeated taps that arrive while
        // a click is still being handled.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onNestMultiHomeSelectionClick();
            }
        });
    }

    /**
     * Clearing the fields releases the views when the fragment's view is torn down.
     */
    @Override public void reset(T target) {
        target.mNestLocationTextView = null;
        target.mSelectedNestMultiHome = null;
    }
}
