/*
 * Binds the fragment's instruction text, step image, Next button, progress layouts, progress dots
 * and note text to their views, and clears those references again. inject first lets the
 * ProvisioningPageFragment injector bind the inherited fields, then looks up each id in source and
 * casts it onto the target's public field. It also wires the Next view's click to
 * target.onNextButtonClick. reset mirrors inject: it calls the parent reset, then nulls the same
 * twelve fields so the fragment holds no stale views.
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

public class ProvisioningReconetNewFirmwareInstructionFragment$$ViewInjector<T extends ProvisioningReconetNewFirmwareInstructionFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  /**
   * findRequiredView fails when an id is missing from source, and the quoted text names the field
   * (and method) that needed it. The parent inject runs first so the base fragment's own fields
   * are bound before this subclass's fields.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
    view = finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    target.mProvisioningStepImageView = finder.castView(view, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
    // The Next view is looked up once and used twice: cast into mNextTextView and given a click
    // listener, which is why its description names both the field and the method.
    view = finder.findRequiredView(source, R.id.nextTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
    target.mNextTextView = finder.castView(view, R.id.nextTextView, "field 'mNextTextView'");
    // The listener is a DebouncingOnClickListener, so rapid repeated taps are debounced before
    // doClick reaches onNextButtonClick. The listener captures the final target, so it keeps
    // calling the same fragment instance.
    InstrumentationCallbacks.setOnClickListenerCalled(view,
        new DebouncingOnClickListener() {
          @Override public void doClick(
              View p0) {
            target.onNextButtonClick();
          }
        });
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
    view = finder.findRequiredView(source, R.id.progressDot4, "field 'mProgressDotStep4'");
    target.mProgressDotStep4 = finder.castView(view, R.id.progressDot4, "field 'mProgressDotStep4'");
    view = finder.findRequiredView(source, R.id.noteTextView, "field 'mNoteTextView'");
    target.mNoteTextView = finder.castView(view, R.id.noteTextView, "field 'mNoteTextView'");
  }

  /**
   * Nulls exactly the twelve fields that inject assigned. Any field added to inject needs a
   * matching line here, or the fragment keeps a reference to a detached view.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mProvisioningStepInstructionTextView = null;
    target.mProvisioningStepImageView = null;
    target.mNextTextView = null;
    target.mProgressLinearLayoutStep4 = null;
    target.mProgressLinearLayoutStep5 = null;
    target.mProgressLinearLayoutStep6 = null;
    target.mProgressLinearLayoutStep7 = null;
    target.mProgressDotStep1 = null;
    target.mProgressDotStep2 = null;
    target.mProgressDotStep3 = null;
    target.mProgressDotStep4 = null;
    target.mNoteTextView = null;
  }
}
