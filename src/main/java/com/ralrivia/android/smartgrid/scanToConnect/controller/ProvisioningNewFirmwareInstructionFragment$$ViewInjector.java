/*
 * Binds the views of the new-firmware instruction layout onto the fragment's public fields, wires
 * its two clickable text views, and clears those fields again on reset. inject first lets the
 * parent page injector bind its own views. It then looks up each id in source, casts the view and
 * stores it on target. reset mirrors this: it calls the parent reset and then nulls every field
 * that inject set. The click handlers call back into target, so target must be the fragment these
 * views belong to.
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

public class ProvisioningNewFirmwareInstructionFragment$$ViewInjector<T extends ProvisioningNewFirmwareInstructionFragment>  extends ProvisioningPageFragment$$ViewInjector<T>  {
  /**
   * Each lookup uses ButterKnife's required-view lookup. If an id is missing from the inflated
   * layout, injection fails with the quoted field description rather than leaving that field null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings come first, so the base page's fields are ready before this page's own views
    // are bound.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    view = finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    target.mProvisioningStepImageView = finder.castView(view, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    view = finder.findRequiredView(source, R.id.nextTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
    target.mNextTextView = finder.castView(view, R.id.nextTextView, "field 'mNextTextView'");
    // The Next view is both stored and given a listener. The debouncing listener drops clicks that
    // arrive in quick succession, so a rapid double tap reaches onNextButtonClick once. The
    // listener is attached through the instrumentation callback rather than set on the view
    // directly.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.onNextButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.provisioningInstructionTitle, "field 'mProvisioningInstructionTitle'");
    target.mProvisioningInstructionTitle = finder.castView(view, R.id.provisioningInstructionTitle, "field 'mProvisioningInstructionTitle'");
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
    view = finder.findRequiredView(source, R.id.progressDot4, "field 'mProgressDotStep4'");
    target.mProgressDotStep4 = finder.castView(view, R.id.progressDot4, "field 'mProgressDotStep4'");
    view = finder.findRequiredView(source, R.id.dontSeeThisTextView, "field 'mDontSeeThisTextView' and method 'dontSeeThisClick'");
    target.mDontSeeThisTextView = finder.castView(view, R.id.dontSeeThisTextView, "field 'mDontSeeThisTextView'");
    // The same pattern applies to the "don't see this" view, whose clicks go to dontSeeThisClick.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(
        android.view.View clickedView
      ) {
        target.dontSeeThisClick();
      }
    });
    view = finder.findRequiredView(source, R.id.noteTextView, "field 'mNoteTextView'");
    target.mNoteTextView = finder.castView(view, R.id.noteTextView, "field 'mNoteTextView'");
  }

  @Override public void reset(T target) {
    // Fields are cleared after the parent reset, so the fragment no longer references the
    // discarded view hierarchy. The click listeners are not removed here; they stay on the views
    // themselves.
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
