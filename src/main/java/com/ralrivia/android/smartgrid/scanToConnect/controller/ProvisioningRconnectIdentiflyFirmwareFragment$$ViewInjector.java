/*
 * ButterKnife injector for the reconnect firmware page. It first runs the parent injector for the
 * shared optional buttons, then binds the instruction text view and this page's yes and no
 * buttons. These views are required, so a layout missing any of them fails injection, with the
 * quoted field or method description in the error.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningRconnectIdentiflyFirmwareFragment$$ViewInjector<T extends ProvisioningRconnectIdentiflyFirmwareFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    view = finder.findRequiredView(source, R.id.yesTextView, "method 'onYesButtonClick'");
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onYesButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.noTextView, "method 'onNoButtonClick'");
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNoButtonClick();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Drops the text view reference so the fragment does not keep a destroyed view.
    target.mProvisioningStepInstructionTextView = null;
  }
}
