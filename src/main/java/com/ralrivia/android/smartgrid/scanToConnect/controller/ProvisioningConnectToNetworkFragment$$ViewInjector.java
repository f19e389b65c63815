/*
 * Binds the connect-to-network page's two buttons and MAC label onto the fragment after its base
 * page views are bound, and clears them again on reset. Each button gets a debouncing click
 * listener that forwards to the fragment's handler method.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningConnectToNetworkFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningConnectToNetworkFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The superclass binds first, so fields declared on ProvisioningPageFragment are set before
    // this page's own views.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so the layout
    // must contain all three views.
    view = finder.findRequiredView(source, R.id.button_network_didnt_find, "field 'btnCacel' and method 'cancelButtonClickListener'");
    target.btnCacel = finder.castView(view, R.id.button_network_didnt_find, "field 'btnCacel'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // calls the handler once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.cancelButtonClickListener();
      }
    });
    view = finder.findRequiredView(source, R.id.button_network_next, "field 'btnSend' and method 'sendButtonClickListener'");
    target.btnSend = finder.castView(view, R.id.button_network_next, "field 'btnSend'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.sendButtonClickListener();
      }
    });
    view = finder.findRequiredView(source, R.id.network_connect_mac_address, "field 'txtMacId'");
    target.txtMacId = finder.castView(view, R.id.network_connect_mac_address, "field 'txtMacId'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // Nulling the fields after the superclass reset drops the fragment's references to views that
    // no longer exist.
    target.btnCacel = null;
    target.btnSend = null;
    target.txtMacId = null;
  }
}
