/*
 * Binds the disclaimer and status TextViews and the exit button of the failed-registration layout,
 * after the superclass injector has run. reset clears the two view fields again.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningFailedclaimFragment$$ViewInjector<T extends ProvisioningFailedclaimFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, final Object source) {
        super.inject(finder, target, source);

        // castView converts the found View to the field's TextView type. If the view has another
        // type, it reports the id and field name.
        target.mRegDisclaimer = finder.castView(finder.findRequiredView(source, R.id.lv_fail_registration_hint, "field 'mRegDisclaimer'"), R.id.lv_fail_registration_hint, "field 'mRegDisclaimer'");
        target.mLcd_screen_textview = finder.castView(finder.findRequiredView(source, R.id.lcd_screen_textview, "field 'mLcd_screen_textview'"), R.id.lcd_screen_textview, "field 'mLcd_screen_textview'");
        // Clicks on the failed-provisioning button are debounced and forwarded to onSuccessfull.
        InstrumentationCallbacks.setOnClickListenerCalled(finder.findRequiredView(source, R.id.failed_provisioning_button, "method 'onSuccessfull'"), new DebouncingOnClickListener() {
            @Override
            public void doClick(final View p0) {
                target.onSuccessfull();
            }
        });
    }

    @Override
    public void reset(final T target) {
        super.reset(target);

        // Clearing the fields after the superclass reset drops this fragment's references to the
        // old view hierarchy.
        target.mRegDisclaimer = null;
        target.mLcd_screen_textview = null;
    }
}
