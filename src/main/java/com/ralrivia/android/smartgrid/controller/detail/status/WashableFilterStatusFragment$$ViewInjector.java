/*
 * Binds the reset button of a WashableFilterStatusFragment to its onClickStatusReset handler,
 * after the parent injector has bound the shared status views. The debounced click listener is
 * registered through the instrumentation callbacks, and the clicked view is cast to Button before
 * the call.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class WashableFilterStatusFragment$$ViewInjector<T extends WashableFilterStatusFragment> extends ApplianceStatusFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws when the layout lacks this id, and its error quotes the description
    // string.
    view = finder.findRequiredView(source, R.id.fragment_appliance_status_reset_button, "method 'onClickStatusReset'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickStatusReset(
          finder.<Button>castParam(p0, "doClick", 0, "onClickStatusReset", 0)
        );
      }
    });
  }

  /**
   * The reset button has no field on the target, so reset only delegates to the parent.
   */
  @Override public void reset(T target) {
    super.reset(target);

  }
}
