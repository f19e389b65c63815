/*
 * Binds the views of the old-firmware instruction fragment by resource id after its base class has
 * bound its own, and connects the next button to the fragment's advance handler. inject looks up
 * each id in the source, casts the view to the declared field type and stores it on the target.
 * reset clears the same twelve fields after the base class reset. Both methods walk the same
 * fields, so adding a bound view means changing both.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

// Generated code from Butter Knife. Do not modify!
public class ProvisioningOldFirmwareInstructionFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningOldFirmwareInstructionFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // Runs first so the base class's bindings exist before this class adds the fragment-specific
    // ones.
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails with an error when the id is absent from the layout, and the quoted
    // text names the field in that message; castView then casts the view to the field's type.
    view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    view = finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    target.mProvisioningStepImageView = finder.castView(view, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    view = finder.findRequiredView(source, R.id.nextTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
    target.mNextTextView = finder.castView(view, R.id.nextTextView, "field 'mNextTextView'");

// The listener must be attached here, before view is reassigned at the title lookup. The
// debouncing listener collapses rapid repeated taps into one call, so a double tap does not run
// onNextButtonClick twice in a row.
InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onNextButtonClick();
      }
    });

    view = finder.findRequiredView(source, R.id.provisioningInstructionTitle, "field 'mProvisioningInstructionTitle'");
    target.mProvisioningInstructionTitle = finder.castView(view, R.id.provisioningInstructionTitle, "field 'mProvisioningInstructionTitle'");
    // Seven progress dots are bound, one per step; the fragment fills or empties them as its step
    // index changes.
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
  }

  /**
   * Clears each field bound in inject so the fragment keeps no reference to the views once they
   * are released; the base class clears its own fields first.
   */
  @Override public void reset(T target) {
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
  }
}
