/*
 * Binds the fragment's views and click handlers with Butter Knife. inject looks up three views by
 * id and casts them into the fragment's fields. It then wires three buttons to the fragment's
 * click methods through debouncing listeners registered via InstrumentationCallbacks. reset nulls
 * only the three view fields. The string arguments name the field or method, and they appear in
 * the error raised when a required view is missing or of the wrong type.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class CreateAccountEmailVerificationFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.signup.CreateAccountEmailVerificationFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails rather than returning null, so a layout lacking any of these ids
    // breaks inject immediately.
    view = finder.findRequiredView(source, R.id.fragment_email_verification_instructions_textview, "field 'mInstructionsTextView'");
    target.mInstructionsTextView = finder.castView(view, R.id.fragment_email_verification_instructions_textview, "field 'mInstructionsTextView'");
    view = finder.findRequiredView(source, R.id.fragment_email_verification_account_active_layout, "field 'mAccountActiveLayout'");
    target.mAccountActiveLayout = finder.castView(view, R.id.fragment_email_verification_account_active_layout, "field 'mAccountActiveLayout'");
    view = finder.findRequiredView(source, R.id.fragment_email_verification_account_pending_layout, "field 'mAccountPendingLayout'");
    target.mAccountPendingLayout = finder.castView(view, R.id.fragment_email_verification_account_pending_layout, "field 'mAccountPendingLayout'");
    view = finder.findRequiredView(source, R.id.fragment_email_verification_view_dashboard_button, "method 'onViewDashboardClicked'");
    // DebouncingOnClickListener drops rapid repeat taps, so one burst of taps opens the dashboard
    // once instead of stacking activities.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onViewDashboardClicked();
      }
    });
    // Resend and logout are bound the same way. Their button views are never stored in fields.
    view = finder.findRequiredView(source, R.id.fragment_email_verification_resend_button, "method 'onResendClicked'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onResendClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_email_verification_logout_button, "method 'onLogoutClicked'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onLogoutClicked();
      }
    });
  }

  /**
   * Clears the view fields so the fragment keeps no views once its view is gone. The buttons were
   * never stored, so there is nothing to clear for them.
   */
  @Override public void reset(T target) {
    target.mInstructionsTextView = null;
    target.mAccountActiveLayout = null;
    target.mAccountPendingLayout = null;
  }
}
