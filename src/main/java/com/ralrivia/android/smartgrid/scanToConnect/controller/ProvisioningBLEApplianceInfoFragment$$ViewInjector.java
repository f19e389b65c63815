/*
 * Binds the BLE info fragment's two buttons, two text views and image after the parent injector's
 * bindings. Each button click is wired to a fragment method through a debouncing listener
 * registered with the instrumentation callback helper. Every view is looked up as required, so a
 * layout missing any of these IDs fails during inject. reset nulls all five fields after the
 * parent reset.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningBLEApplianceInfoFragment$$ViewInjector<T extends ProvisioningBLEApplianceInfoFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.ble_next_button, "field 'mBLENextButtton' and method 'onBLENextClick'");
    target.mBLENextButtton = finder.castView(view, R.id.ble_next_button, "field 'mBLENextButtton'");
      // The debouncing listener ignores a second tap that arrives before the main thread has run
      // again, so onBLENextClick cannot fire twice from one quick double tap.
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onBLENextClick();
        }
      });
    view = finder.findRequiredView(source, R.id.ble_differ_type_button, "field 'mBLEDifferApplianceTypeButtton' and method 'onBLEDifferApplianceTypeClick'");
    target.mBLEDifferApplianceTypeButtton = finder.castView(view, R.id.ble_differ_type_button, "field 'mBLEDifferApplianceTypeButtton'");
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
        @Override public void doClick(
          View clickedView
        ) {
          target.onBLEDifferApplianceTypeClick();
        }
      });
    // The text views and the image are only bound to fields; no listeners are attached to them.
    view = finder.findRequiredView(source, R.id.ble_enable_instructions_text, "field 'mBLEEnableInstructionsText'");
    target.mBLEEnableInstructionsText = finder.castView(view, R.id.ble_enable_instructions_text, "field 'mBLEEnableInstructionsText'");
    view = finder.findRequiredView(source, R.id.ble_enable_title_text, "field 'mBLEEnableTitleText'");
    target.mBLEEnableTitleText = finder.castView(view, R.id.ble_enable_title_text, "field 'mBLEEnableTitleText'");
    view = finder.findRequiredView(source, R.id.ble_enable_connect_img, "field 'mBLEEnableConnectImage'");
    target.mBLEEnableConnectImage = finder.castView(view, R.id.ble_enable_connect_img, "field 'mBLEEnableConnectImage'");
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mBLENextButtton = null;
    target.mBLEDifferApplianceTypeButtton = null;
    target.mBLEEnableInstructionsText = null;
    target.mBLEEnableTitleText = null;
    target.mBLEEnableConnectImage = null;
  }
}
