/*
 * ButterKnife injector that wires the click buttons a provisioning page layout may contain to
 * handler methods on the fragment. Each id is looked up as optional, so a page layout that lacks a
 * button is skipped rather than failing. Each view that is found gets a debouncing listener, set
 * through the instrumentation callback helper, and its doClick calls the matching fragment method.
 * No fields are bound, so reset has nothing to clear.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningPageFragment$$ViewInjector<T extends ProvisioningPageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.failed_provisioning_button, null);
    if (view != null) {
      // DebouncingOnClickListener drops further clicks until the current one has been handled, so
      // a rapid double tap calls onProvisioningFailed once; the same holds for every button below.
      InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.onProvisioningFailed();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.provisioning_skipto_confirm, null);
    if (view != null) {
      InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.skiptoConfirm();
        }
      });
    }
      view = finder.findOptionalView(source, R.id.provisioning_video_button, null);
      if (view != null) {
          InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
              @Override public void doClick(View v) {
                  target.OpenVideoFragment();
              }
          });
      }
    view = finder.findOptionalView(source, R.id.preparation_next_button, null);
    if (view != null) {
      InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.prepareInfoScanButton();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.preparation_connect_button, null);
    if (view != null) {
      InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.findConnectButton();
        }
      });
    }
    view = finder.findOptionalView(source, R.id.find_info_scan_button, null);
    if (view != null) {
      InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
          target.helpInfoScanButton();
        }
      });
    }
  }

  /**
   * Left empty because inject stores nothing on the target; subclass injectors call it first and
   * then clear their own fields.
   */
  @Override public void reset(T target) {
  }
}
