/*
 * Extends the parent injector: after the base class binds its views, it finds the required reset
 * button and routes its clicks to onClickStatusReset, passing the clicked view cast to Button.
 * Reset only delegates to the parent, because the click binding adds no field.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class SilverIonFilterStatusFragment$$ViewInjector<T extends SilverIonFilterStatusFragment> extends ApplianceStatusFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_appliance_status_reset_button, "method 'onClickStatusReset'");
    // The listener is installed through the InstrumentationCallbacks hook, not a plain
    // setOnClickListener; DebouncingOnClickListener ignores rapid repeat clicks.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickStatusReset(
          finder.<Button>castParam(p0, "doClick", 0, "onClickStatusReset", 0));
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
