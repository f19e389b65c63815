/*
 * Binds the reconnect fragment's views from its layout onto the target's public fields and wires
 * up the next button, after the parent page injector has bound its own fields. inject must run
 * before the fragment touches any of these fields. reset nulls the same eleven fields afterwards,
 * so the fragment stops referencing them.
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

public class ProvisioningOldFirmwareInstructionReconnectFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningOldFirmwareInstructionReconnectFragment> extends com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningPageFragment$$ViewInjector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds its fields first. Each findRequiredView below throws, quoting the given
        // field description, if the id is missing from the layout, and castView fails if the view
        // has the wrong type.
        super.inject(finder, target, source);
        View view;
        view = (View) finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        target.mProvisioningStepInstructionTextView = (TextView) finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        view = (View) finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
        target.mProvisioningStepImageView = (ImageView) finder.castView(view, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
        // The description names both the field and the click method, so a missing next view is
        // reported against both bindings.
        view = (View) finder.findRequiredView(source, R.id.nextTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
        target.mNextTextView = (TextView) finder.castView(view, R.id.nextTextView, "field 'mNextTextView'");
        // Taps on the next view go through a debouncing listener, so taps that arrive in quick
        // succession after the first one are ignored. Each accepted tap calls onNextButtonClick on
        // the target instance captured by this call.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override public void doClick(
                    View clickedView
            ) {
                target.onNextButtonClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
        target.mProgressLinearLayoutStep6 = (LinearLayout) finder.castView(view, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
        view = (View) finder.findRequiredView(source, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
        target.mProgressLinearLayoutStep7 = (LinearLayout) finder.castView(view, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
        // Dot 1 is bound, but the fragment's own code only ever changes dots 2 to 5.
        view = (View) finder.findRequiredView(source, R.id.progressDot1, "field 'mProgressDotStep1'");
        target.mProgressDotStep1 = (ImageView) finder.castView(view, R.id.progressDot1, "field 'mProgressDotStep1'");
        view = (View) finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'");
        target.mProgressDotStep2 = (ImageView) finder.castView(view, R.id.progressDot2, "field 'mProgressDotStep2'");
        view = (View) finder.findRequiredView(source, R.id.progressDot3, "field 'mProgressDotStep3'");
        target.mProgressDotStep3 = (ImageView) finder.castView(view, R.id.progressDot3, "field 'mProgressDotStep3'");
        view = (View) finder.findRequiredView(source, R.id.progressDot4, "field 'mProgressDotStep4'");
        target.mProgressDotStep4 = (ImageView) finder.castView(view, R.id.progressDot4, "field 'mProgressDotStep4'");
        view = (View) finder.findRequiredView(source, R.id.progressDot5, "field 'mProgressDotStep5'");
        target.mProgressDotStep5 = (ImageView) finder.castView(view, R.id.progressDot5, "field 'mProgressDotStep5'");
        view = (View) finder.findRequiredView(source, R.id.noteTextView, "field 'mNoteTextView'");
        target.mNoteTextView = (TextView) finder.castView(view, R.id.noteTextView, "field 'mNoteTextView'");
    }

    @Override public void reset(T target) {
        // Parent fields are cleared first, then the same eleven fields that inject bound.
        super.reset(target);
        target.mProvisioningStepInstructionTextView = null;
        target.mProvisioningStepImageView = null;
        target.mNextTextView = null;
        target.mProgressLinearLayoutStep6 = null;
        target.mProgressLinearLayoutStep7 = null;
        target.mProgressDotStep1 = null;
        target.mProgressDotStep2 = null;
        target.mProgressDotStep3 = null;
        target.mProgressDotStep4 = null;
        target.mProgressDotStep5 = null;
        target.mNoteTextView = null;
    }
}
