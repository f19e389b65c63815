/*
 * Binds the reset button in ComposterFilterAlertStatusFragment's layout to its onClickStatusReset
 * handler, after the parent injector has bound the shared status views. The click goes through a
 * debouncing listener, so a burst of taps fires the handler once.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ComposterFilterAlertStatusFragment$$ViewInjector<T extends ComposterFilterAlertStatusFragment> extends ApplianceStatusFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the layout lacks this button id; the description string names the
    // method that needed the view.
    view = finder.findRequiredView(source, R.id.fragment_appliance_status_reset_button, "method 'onClickStatusReset'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        // castParam casts the clicked View to Button to match the handler's parameter type.
        target.onClickStatusReset(
          finder.<Button>castParam(p0, "doClick", 0, "onClickStatusReset", 0)
        );
      }
    });
  }

  /**
   * Nothing beyond the parent's bindings needs clearing, because no view field is bound here.
   */
  @Override public void reset(T target) {
    super.reset(target);

  }
}
