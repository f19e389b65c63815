/*
 * Binds the firmware identification fragment's instruction text view to its field. It also
 * connects the yes and no views to onYesButtonClick and onNoButtonClick. inject runs the
 * superclass binding first. reset nulls only the text view field, because the two button views are
 * never stored in fields and keep their listeners on the views.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningIdentiflyFirmwareFragment$$ViewInjector<T extends ProvisioningIdentiflyFirmwareFragment>
        extends ProvisioningPageFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        // This view is looked up only to attach a click handler, so the description names the
        // method and not a field.
        view = finder.findRequiredView(source, R.id.yesTextView, "method 'onYesButtonClick'");
        // Each debounced listener collapses rapid repeat taps, so one answer is not submitted
        // twice.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onYesButtonClick();
            }
        });
        view = finder.findRequiredView(source, R.id.noTextView, "method 'onNoButtonClick'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNoButtonClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        super.reset(target);

        target.mProvisioningStepInstructionTextView = null;
    }
}
