/*
 * Binds the serial-number field and its Next button onto the fragment after the base page views.
 * The button is wired through a debouncing click listener to onSerialNumNextClick, and both fields
 * are cleared on reset.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningEnterSerialNumberFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningEnterSerialNumberFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Both views are required, so a layout missing either id makes binding fail with the quoted
    // description.
    view = finder.findRequiredView(source, R.id.enter_serial_num_text, "field 'mSerialNumEditText'");
    target.mSerialNumEditText = finder.castView(view, R.id.enter_serial_num_text, "field 'mSerialNumEditText'");
    view = finder.findRequiredView(source, R.id.enter_serial_no_next_button, "field 'mSerialNumNextBtn' and method 'onSerialNumNextClick'");
    target.mSerialNumNextBtn = finder.castView(view, R.id.enter_serial_no_next_button, "field 'mSerialNumNextBtn'");
    // Quick repeat taps on Next reach the handler only once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onSerialNumNextClick();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Cleared after the superclass reset so the fragment holds no stale views.
    target.mSerialNumEditText = null;
    target.mSerialNumNextBtn = null;
  }
}
