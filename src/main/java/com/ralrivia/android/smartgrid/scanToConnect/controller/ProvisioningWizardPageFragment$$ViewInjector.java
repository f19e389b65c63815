/*
 * Binds the wizard page fragment's views on top of the parent injector. inject runs the parent
 * binding first, then stores the header text view and gives the two QR-code text views debounced
 * click listeners that call onClickQRCodeScan and onClickFindQRCode. reset undoes the parent
 * binding and clears the header field, but it leaves the click listeners in place.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningWizardPageFragment$$ViewInjector<T extends ProvisioningWizardPageFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {

    /**
     * Extends DebouncingOnClickListener, which calls doClick on a click. Holding the fragment here
     * lets the protected handler be reached from this same-package class.
     */
    class QrCodeScanClickListener extends DebouncingOnClickListener {
        final ProvisioningWizardPageFragment target;

        QrCodeScanClickListener(ProvisioningWizardPageFragment provisioningWizardPageFragment) {
            this.target = provisioningWizardPageFragment;
        }

        public void doClick(View view) {
            this.target.onClickQRCodeScan();
        }
    }

    /**
     * Same pattern as QrCodeScanClickListener, routed to onClickFindQRCode.
     */
    class FindQrCodeClickListener extends DebouncingOnClickListener {
        final ProvisioningWizardPageFragment target;

        FindQrCodeClickListener(ProvisioningWizardPageFragment provisioningWizardPageFragment) {
            this.target = provisioningWizardPageFragment;
        }

        public void doClick(View view) {
            this.target.onClickFindQRCode();
        }
    }

    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // The parent binding runs first, so its fields are set before this subclass adds its own.
        super.inject(finder, target, source);
        target.mWizardHeaderTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.wizardHeaderTextView, "field 'mWizardHeaderTextView'"), R.id.wizardHeaderTextView, "field 'mWizardHeaderTextView'");
        // The listener goes through InstrumentationCallbacks.setOnClickListenerCalled instead of a
        // direct setOnClickListener call, and findRequiredView makes a missing view an error
        // rather than a silent skip.
        InstrumentationCallbacks.setOnClickListenerCalled((View) finder.findRequiredView(source, R.id.scanQRCdeTextView, "method 'onClickQRCodeScan'"), new QrCodeScanClickListener(target));
        InstrumentationCallbacks.setOnClickListenerCalled((View) finder.findRequiredView(source, R.id.findQRCdeTextView, "method 'onClickFindQRCode'"), new FindQrCodeClickListener(target));
    }

    public void reset(T target) {
        // The order mirrors inject: parent fields are cleared before this subclass's field.
        super.reset(target);
        target.mWizardHeaderTextView = null;
    }
}
