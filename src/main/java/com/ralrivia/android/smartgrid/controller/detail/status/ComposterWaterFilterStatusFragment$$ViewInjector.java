/*
 * Generated binding code. After the base class injects the shared status views, it finds the
 * required reset button and routes its clicks to onClickStatusReset on the target fragment.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ComposterWaterFilterStatusFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.status.ComposterWaterFilterStatusFragment> extends com.ralrivia.android.smartgrid.controller.detail.status.ApplianceStatusFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.fragment_appliance_status_reset_button, "method 'onClickStatusReset'");
    // The listener is a DebouncingOnClickListener set through InstrumentationCallbacks. castParam
    // passes the clicked view along typed as a Button.
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.onClickStatusReset(
            finder.<Button>castParam(p0, "doClick", 0, "onClickStatusReset", 0)
          );
        }
      }
    );
  }

  /**
   * Only the base class has views to release; this class binds no fields of its own, just a
   * listener.
   */
  @Override public void reset(T target) {
    super.reset(target);

  }
}
