/*
 * Binds the reconnect step fragment's views for ButterKnife and releases them again. inject first
 * lets the parent injector bind its own views. It then looks up each required view by resource id,
 * casts it into the matching public field of the target, and gives the next button a debounced
 * click handler that calls the fragment's onNextButtonClick. reset passes to the parent and then
 * nulls every field that inject set, so the two run in that order over a view's life.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import com.ralrivia.android.smartwp.R;

/**
 * The type bound lets one injector serve this fragment or any subclass, while the parent injector
 * handles the fields declared higher up.
 */
public class ProvisioningIndigoRconncetFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningIndigoRconncetFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // each id here must exist in the fragment's layout; castView then converts the view to the
    // field's declared type.
    view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    view = finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    target.mProvisioningStepImageView = finder.castView(view, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    // The description names both the field and the click method because this one view feeds both
    // bindings.
    view = finder.findRequiredView(source, R.id.nextTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
    target.mNextTextView = finder.castView(view, R.id.nextTextView, "field 'mNextTextView'");
    // The listener is set through the AppDynamics instrumentation callback rather than directly;
    // DebouncingOnClickListener drops repeat clicks that arrive before the next frame, so a fast
    // double tap advances only one step.
    com.appdynamics.eumagent.runtime.InstrumentationCallbacks.setOnClickListenerCalled(
            view,
        new butterknife.internal.DebouncingOnClickListener() {
          @Override public void doClick(
            android.view.View p0
          ) {
            target.onNextButtonClick();
          }
        });
    view = finder.findRequiredView(source, R.id.provisioningInstructionTitle, "field 'mProvisioningInstructionTitle'");
    target.mProvisioningInstructionTitle = finder.castView(view, R.id.provisioningInstructionTitle, "field 'mProvisioningInstructionTitle'");
    view = finder.findRequiredView(source, R.id.progressDot1, "field 'mProgressDotStep1'");
    target.mProgressDotStep1 = finder.castView(view, R.id.progressDot1, "field 'mProgressDotStep1'");
    view = finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'");
    target.mProgressDotStep2 = finder.castView(view, R.id.progressDot2, "field 'mProgressDotStep2'");
    view = finder.findRequiredView(source, R.id.progressDot3, "field 'mProgressDotStep3'");
    target.mProgressDotStep3 = finder.castView(view, R.id.progressDot3, "field 'mProgressDotStep3'");
    view = finder.findRequiredView(source, R.id.progressDot4, "field 'mProgressDotStep4'");
    target.mProgressDotStep4 = finder.castView(view, R.id.progressDot4, "field 'mProgressDotStep4'");
    view = finder.findRequiredView(source, R.id.progressDot5, "field 'mProgressDotStep5'");
    target.mProgressDotStep5 = finder.castView(view, R.id.progressDot5, "field 'mProgressDotStep5'");
    view = finder.findRequiredView(source, R.id.progressDot6, "field 'mProgressDotStep6'");
    target.mProgressDotStep6 = finder.castView(view, R.id.progressDot6, "field 'mProgressDotStep6'");
    view = finder.findRequiredView(source, R.id.progressDot7, "field 'mProgressDotStep7'");
    target.mProgressDotStep7 = finder.castView(view, R.id.progressDot7, "field 'mProgressDotStep7'");
    view = finder.findRequiredView(source, R.id.noteTextView, "field 'mNoteTextView'");
    target.mNoteTextView = finder.castView(view, R.id.noteTextView, "field 'mNoteTextView'");
    view = finder.findRequiredView(source, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
    target.mProgressLinearLayoutStep7 = finder.castView(view, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
  }

  @Override public void reset(T target) {
    // The parent clears its own fields first; the nulling below releases the view references taken
    // in inject.
    super.reset(target);

    target.mProvisioningStepInstructionTextView = null;
    target.mProvisioningStepImageView = null;
    target.mNextTextView = null;
    target.mProvisioningInstructionTitle = null;
    target.mProgressDotStep1 = null;
    target.mProgressDotStep2 = null;
    target.mProgressDotStep3 = null;
    target.mProgressDotStep4 = null;
    target.mProgressDotStep5 = null;
    target.mProgressDotStep6 = null;
    target.mProgressDotStep7 = null;
    target.mNoteTextView = null;
    target.mProgressLinearLayoutStep7 = null;
  }
}
