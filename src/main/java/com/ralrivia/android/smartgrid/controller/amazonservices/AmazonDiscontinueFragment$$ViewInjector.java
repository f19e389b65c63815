/*
 * Binds the discontinue screen's views onto an AmazonDiscontinueFragment: inject finds the
 * description text view and wires the discontinue button to the fragment's onDeleteClicked through
 * a debouncing click listener, set via the instrumentation callback, and reset clears the text
 * view reference.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AmazonDiscontinueFragment$$ViewInjector<T extends AmazonDiscontinueFragment> implements ButterKnife.Injector<T> {

    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        // findRequiredView fails when the layout lacks this id, so the inflated layout must
        // contain txt_discontinue_desc.
        target.mDescText = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.txt_discontinue_desc, "field 'mDescText'"), R.id.txt_discontinue_desc, "field 'mDescText'");

        InstrumentationCallbacks.setOnClickListenerCalled((View)finder.findRequiredView(source, R.id.adrs_discontinue, "method 'onDeleteClicked'"), new DebouncingOnClickListener() {
            public void doClick(View view) {
                target.onDeleteClicked();

            }

        });


    }

    public void reset(T target) {

        target.mDescText = null;
    }


}
