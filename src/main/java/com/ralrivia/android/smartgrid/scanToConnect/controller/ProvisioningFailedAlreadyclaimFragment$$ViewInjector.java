/*
 * Wires the two buttons of the already-claimed failure layout to fragment methods, after the
 * superclass injector has bound its own views. Each click goes through a
 * DebouncingOnClickListener, so a second tap that arrives before the first is handled gets
 * ignored.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningFailedAlreadyclaimFragment$$ViewInjector<T extends ProvisioningFailedAlreadyclaimFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        super.inject(finder, target, source);

        // findRequiredView throws if the layout lacks this button, and its message names the
        // method it was meant for.
        InstrumentationCallbacks.setOnClickListenerCalled(finder.findRequiredView(source, R.id.finish_provisioning_button, "method 'onFinishProvision'"), new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onFinishProvision();
            }
        });
        // The call button goes to onCallCustomerSupport through its own debounced listener.
        InstrumentationCallbacks.setOnClickListenerCalled(finder.findRequiredView(source, R.id.call_provisioning_button, "method 'onCallCustomerSupport'"), new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onCallCustomerSupport();
            }
        });
    }

    @Override
    public void reset(final T target) {
        // This class binds no fields, so reset only defers to the superclass.
        super.reset(target);

    }
}
