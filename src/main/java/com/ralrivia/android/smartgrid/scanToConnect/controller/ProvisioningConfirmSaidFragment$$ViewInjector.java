/*
 * Binds the six views of the SAID confirmation screen to the fragment's fields. Four of them get
 * click handlers: the can't-find text calls onCanNotFind, Next calls onOnClickNext, Yes calls
 * onClickYes and No calls onOnClickNo. The manual-entry EditText and the title get field bindings
 * only. The fragment's own TextWatcher decides when Next may be clicked, and showEnterSaidScreen
 * switches which views are visible. Superclass bindings run first in inject, and reset nulls all
 * six fields after the superclass reset.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningConfirmSaidFragment$$ViewInjector<T extends ProvisioningConfirmSaidFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails when the id is missing from the inflated layout. The description
    // string names the field and method only for that failure message.
    view = finder.findRequiredView(source, R.id.provisioning_canfirm_cant_find_text, "field 'mProvisioning_canfirm_cant_find_text' and method 'onCanNotFind'");
    target.mProvisioning_canfirm_cant_find_text = finder.castView(view, R.id.provisioning_canfirm_cant_find_text, "field 'mProvisioning_canfirm_cant_find_text'");
    // DebouncingOnClickListener drops a second tap that arrives before the first has been handled
    // and clicks are re-enabled. This keeps a double tap from running a wizard step, such as
    // removeCurrentItem, twice.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCanNotFind();
      }
    });
    // No listener is set here; the fragment attaches its EditTextWatcher after injection, in
    // onCreateView.
    target.mConfirm_enter_manual_said_text = finder.castView(finder.findRequiredView(source, R.id.confirm_enter_manual_said_text, "field 'mConfirm_enter_manual_said_text'"), R.id.confirm_enter_manual_said_text, "field 'mConfirm_enter_manual_said_text'");
    view = finder.findRequiredView(source, R.id.provisioning_said_confirm_next_button, "field 'mProvisioning_said_confirm_next_button' and method 'onOnClickNext'");
    target.mProvisioning_said_confirm_next_button = finder.castView(view, R.id.provisioning_said_confirm_next_button, "field 'mProvisioning_said_confirm_next_button'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOnClickNext();
      }
    });
    view = finder.findRequiredView(source, R.id.provisioning_said_confirm_yes_button, "field 'mProvisioning_said_confirm_yes_button' and method 'onClickYes'");
    target.mProvisioning_said_confirm_yes_button = finder.castView(view, R.id.provisioning_said_confirm_yes_button, "field 'mProvisioning_said_confirm_yes_button'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClickYes();
      }
    });
    // Whether No ends provisioning or shows manual SAID entry is decided inside onOnClickNo, not
    // here.
    view = finder.findRequiredView(source, R.id.provisioning_said_confirm_no_button, "field 'mProvisioning_said_confirm_no_button' and method 'onOnClickNo'");
    target.mProvisioning_said_confirm_no_button = finder.castView(view, R.id.provisioning_said_confirm_no_button, "field 'mProvisioning_said_confirm_no_button'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOnClickNo();
      }
    });
    // The title's text is replaced by showEnterSaidScreen when the screen switches modes.
    target.txtTitleConfirmationSaid = finder.castView(finder.findRequiredView(source, R.id.provisioning_confirm_find_said_text, "field 'txtTitleConfirmationSaid'"), R.id.provisioning_confirm_find_said_text, "field 'txtTitleConfirmationSaid'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // After reset these fields are null, so fragment code that runs once the view is released must
    // not use them.
    target.mProvisioning_canfirm_cant_find_text = null;
    target.mConfirm_enter_manual_said_text = null;
    target.mProvisioning_said_confirm_next_button = null;
    target.mProvisioning_said_confirm_yes_button = null;
    target.mProvisioning_said_confirm_no_button = null;
    target.txtTitleConfirmationSaid = null;
  }
}
