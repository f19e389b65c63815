/*
 * Binds the instruction fragment's text, image, progress-row and progress-dot views from the
 * inflated layout, after the parent injector has bound its own fields. It also wires two click
 * handlers, one for the next label and one for the scan link. Each handler is a ButterKnife
 * debouncing listener that is passed through the instrumentation callback rather than set on the
 * view directly. reset nulls the same eleven fields after the parent reset.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * Generic over T so that it also binds any subclass of the instruction fragment, and it chains to
 * the page-fragment injector for the inherited views.
 */
public class ProvisioningIndigoInstructionFragment$$ViewInjector<T extends ProvisioningIndigoInstructionFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the inherited fields are set before this class fills in its own.
    super.inject(finder, target, source);

    View view;
    // findRequiredView throws if the id is absent from the layout, and the quoted text names the
    // field in that error; castView then casts to the field's declared type.
    view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    view = finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    target.mProvisioningStepImageView = finder.castView(view, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'");
    target.mProgressLinearLayoutStep4 = finder.castView(view, R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
    target.mProgressLinearLayoutStep5 = finder.castView(view, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
    target.mProgressLinearLayoutStep6 = finder.castView(view, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
    target.mProgressLinearLayoutStep7 = finder.castView(view, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
    view = finder.findRequiredView(source, R.id.progressDot1, "field 'mProgressDotStep1'");
    target.mProgressDotStep1 = finder.castView(view, R.id.progressDot1, "field 'mProgressDotStep1'");
    view = finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'");
    target.mProgressDotStep2 = finder.castView(view, R.id.progressDot2, "field 'mProgressDotStep2'");
    view = finder.findRequiredView(source, R.id.progressDot3, "field 'mProgressDotStep3'");
    target.mProgressDotStep3 = finder.castView(view, R.id.progressDot3, "field 'mProgressDotStep3'");
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = finder.findRequiredView(source, R.id.nextClickTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
    target.mNextTextView = finder.castView(view, R.id.nextClickTextView, "field 'mNextTextView'");
    // The debouncing listener drops further clicks until the main thread re-enables it, so a fast
    // double tap calls onNextButtonClick once rather than skipping a step.
    InstrumentationCallbacks.setOnClickListenerCalled(view, 
      new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onNextButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.scanQRCodeLinearLayout, "field 'mScanQRCodeLinearLayout'");
    target.mScanQRCodeLinearLayout = finder.castView(view, R.id.scanQRCodeLinearLayout, "field 'mScanQRCodeLinearLayout'");
    // The scan link is bound only for its click and no field holds it, so reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.scanQRTextView, "method 'scanHereClick'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, 
      new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.scanHereClick();
      }
    });
  }

  /**
   * Only the field references are cleared; the listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mProvisioningStepInstructionTextView = null;
    target.mProvisioningStepImageView = null;
    target.mProgressLinearLayoutStep4 = null;
    target.mProgressLinearLayoutStep5 = null;
    target.mProgressLinearLayoutStep6 = null;
    target.mProgressLinearLayoutStep7 = null;
    target.mProgressDotStep1 = null;
    target.mProgressDotStep2 = null;
    target.mProgressDotStep3 = null;
    target.mNextTextView = null;
    target.mScanQRCodeLinearLayout = null;
  }
}
