/*
 * Binds the scan-code instruction fragment's view fields to views in its inflated layout, and
 * routes clicks on the Next view to onNextButtonClick. inject runs the parent injector first and
 * then looks up each view by id. Each lookup goes through findRequiredView, whose description
 * string names the field (and method) in the failure message when a view is missing. reset also
 * calls the parent first and then nulls every field that inject set.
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

public class ProvisioningNewFirmwareInstructionScanCodeFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningNewFirmwareInstructionScanCodeFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {
  /**
   * The single `view` local is reused for every lookup, so each assignment to a target field must
   * follow its own findRequiredView call.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    target.mProvisioningStepInstructionTextView = (TextView) finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    view = finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    target.mProvisioningStepImageView = (ImageView) finder.castView(view, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    // The description names both the field and the click method because this one view backs
    // mNextTextView and the onNextButtonClick handler.
    view = finder.findRequiredView(source, R.id.nextTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
    target.mNextTextView = (TextView) finder.castView(view, R.id.nextTextView, "field 'mNextTextView'");
    // The listener must be attached here, before `view` is reassigned on the next lookup, or it
    // would land on the title view. DebouncingOnClickListener drops rapid repeat clicks.
    // Registration goes through InstrumentationCallbacks instead of calling
    // view.setOnClickListener directly.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onNextButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.provisioningInstructionTitle, "field 'mProvisioningInstructionTitle'");
    target.mProvisioningInstructionTitle = (TextView) finder.castView(view, R.id.provisioningInstructionTitle, "field 'mProvisioningInstructionTitle'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
    target.mProgressLinearLayoutStep5 = (LinearLayout) finder.castView(view, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
    target.mProgressLinearLayoutStep6 = (LinearLayout) finder.castView(view, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
    target.mProgressLinearLayoutStep7 = (LinearLayout) finder.castView(view, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
    view = finder.findRequiredView(source, R.id.progressDot1, "field 'mProgressDotStep1'");
    target.mProgressDotStep1 = (ImageView) finder.castView(view, R.id.progressDot1, "field 'mProgressDotStep1'");
    view = finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'");
    target.mProgressDotStep2 = (ImageView) finder.castView(view, R.id.progressDot2, "field 'mProgressDotStep2'");
    view = finder.findRequiredView(source, R.id.progressDot3, "field 'mProgressDotStep3'");
    target.mProgressDotStep3 = (ImageView) finder.castView(view, R.id.progressDot3, "field 'mProgressDotStep3'");
    view = finder.findRequiredView(source, R.id.progressDot4, "field 'mProgressDotStep4'");
    target.mProgressDotStep4 = (ImageView) finder.castView(view, R.id.progressDot4, "field 'mProgressDotStep4'");
    view = finder.findRequiredView(source, R.id.dontSeeThisTextView, "field 'mDontSeeThisTextView'");
    target.mDontSeeThisTextView = (TextView) finder.castView(view, R.id.dontSeeThisTextView, "field 'mDontSeeThisTextView'");
    view = finder.findRequiredView(source, R.id.noteTextView, "field 'mNoteTextView'");
    target.mNoteTextView = (TextView) finder.castView(view, R.id.noteTextView, "field 'mNoteTextView'");
  }

  /**
   * Clears the 13 view references that inject assigned, so the fragment keeps none after its view
   * is torn down; the click listener is left on the view itself.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mProvisioningStepInstructionTextView = null;
    target.mProvisioningStepImageView = null;
    target.mNextTextView = null;
    target.mProvisioningInstructionTitle = null;
    target.mProgressLinearLayoutStep5 = null;
    target.mProgressLinearLayoutStep6 = null;
    target.mProgressLinearLayoutStep7 = null;
    target.mProgressDotStep1 = null;
    target.mProgressDotStep2 = null;
    target.mProgressDotStep3 = null;
    target.mProgressDotStep4 = null;
    target.mDontSeeThisTextView = null;
    target.mNoteTextView = null;
  }
}
