/*
 * Binds the reset button in an air filter status fragment's layout to its onClickStatusReset
 * handler, after the parent injector has bound the shared status views; reset only delegates
 * upward, since nothing extra is held here.
 */
package com.ralrivia.android.smartgrid.controller.detail.status;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AirFilterStatusFragment$$ViewInjector<T extends AirFilterStatusFragment>
    extends ApplianceStatusFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the view is missing, so every layout used by this fragment must
    // contain the reset button id.
    view = finder.findRequiredView(source, R.id.fragment_appliance_status_reset_button, "method 'onClickStatusReset'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        // castParam hands the clicked view over as the Button type that onClickStatusReset
        // declares.
        target.onClickStatusReset(finder.<Button>castParam(clickedView, "doClick", 0, "onClickStatusReset", 0));
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
