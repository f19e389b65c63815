/*
 * Connects the Nest welcome layout to its fragment: it fills the header text and continue button
 * fields and routes button taps to onContinueClick. Both views are required, so a layout missing
 * either one fails at injection rather than later.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class NestWelcomeFragment$$ViewInjector<T extends NestWelcomeFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_nest_welcome_header_textview, "field 'mHeaderTextView'");
    target.mHeaderTextView = finder.castView(view, R.id.fragment_nest_welcome_header_textview, "field 'mHeaderTextView'");
    // The description names both the field and the click method, since a missing view breaks both
    // bindings.
    view = finder.findRequiredView(source, R.id.fragment_nest_welcome_continue_button, "field 'mContinueButton' and method 'onContinueClick'");
    target.mContinueButton = finder.castView(view, R.id.fragment_nest_welcome_continue_button, "field 'mContinueButton'");
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not start the
    // login screen twice.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
          target.onContinueClick();
      }
    });
  }

  /**
   * Only the two fields are cleared; the click listener stays attached to the view.
   */
  @Override public void reset(T target) {
    target.mHeaderTextView = null;
    target.mContinueButton = null;
  }
}
