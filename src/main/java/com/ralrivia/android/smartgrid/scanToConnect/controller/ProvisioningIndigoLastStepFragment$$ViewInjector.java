/*
 * Wires the last-step page's next label to onNextButtonClick through a debouncing listener, after
 * the parent injector runs. This class binds no fields of its own, so reset only defers to the
 * parent.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningIndigoLastStepFragment$$ViewInjector<T extends ProvisioningIndigoLastStepFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // The view is looked up only to attach the click handler; no field keeps it.
    view = finder.findRequiredView(source, R.id.nextTextView, "method 'onNextButtonClick'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, 
      new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNextButtonClick();
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
