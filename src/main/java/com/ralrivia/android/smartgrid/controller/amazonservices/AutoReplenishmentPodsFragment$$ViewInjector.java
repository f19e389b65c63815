/*
 * Binds the fragment's layout views to its fields and wires up the update button. inject looks up
 * each view by id in source, casts it to the field's type and assigns it. A lookup fails if its
 * view is missing or has another type. reset clears the same four fields, so the fragment holds no
 * views once its layout is gone.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AutoReplenishmentPodsFragment$$ViewInjector<T extends AutoReplenishmentPodsFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mListContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
        target.musageTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_usage_title, "field 'musageTitleTextView'"), R.id.textview_usage_title, "field 'musageTitleTextView'");
        target.musageDescView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_usage_desc, "field 'musageDescView'"), R.id.textview_usage_desc, "field 'musageDescView'");
        View view;
        // One lookup feeds both the button field and its click handler, so the error text names
        // both of them.
        view = (View) finder.findRequiredView(source, R.id.amazon_pods_update_button, "field 'mPodsUpdateButton' and method 'onAmazonPodsUpDateClicked'");
        target.mPodsUpdateButton = (Button) finder.castView(view, R.id.amazon_pods_update_button, "field 'mPodsUpdateButton'");
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap starts only
        // one save. It is attached through the instrumentation callback instead of directly on the
        // view.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onAmazonPodsUpDateClicked();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mListContainer = null;
        target.musageTitleTextView = null;
        target.musageDescView = null;
        target.mPodsUpdateButton = null;
    }
}
