/*
 * Binds the verification page's instruction and countdown TextViews onto the fragment after the
 * base page views, and clears both on reset. Neither view gets a listener.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ProvisioningEnterSerialNumberVerificationFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningEnterSerialNumberVerificationFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // Both ids must exist in the layout, or binding fails with the quoted description.
    view = finder.findRequiredView(source, R.id.prov_verification_instruction_text, "field 'mSerialVerifyInstructionText'");
    target.mSerialVerifyInstructionText = finder.castView(view, R.id.prov_verification_instruction_text, "field 'mSerialVerifyInstructionText'");
    view = finder.findRequiredView(source, R.id.prov_verification_timer_text, "field 'mSerialVerifyTimerText'");
    target.mSerialVerifyTimerText = finder.castView(view, R.id.prov_verification_timer_text, "field 'mSerialVerifyTimerText'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    // The countdown callbacks check the timer text for null before writing to it, so clearing it
    // here stops later writes.
    target.mSerialVerifyInstructionText = null;
    target.mSerialVerifyTimerText = null;
  }
}
