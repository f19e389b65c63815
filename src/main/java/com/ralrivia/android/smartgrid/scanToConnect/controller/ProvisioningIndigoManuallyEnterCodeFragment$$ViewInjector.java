/*
 * Binds the fragment's layout views into its public fields and attaches its two click handlers, on
 * top of whatever the superclass binder binds. inject looks up each view by resource id with
 * findRequiredView, casts it to the field's type and stores it on the target; the quoted
 * description is only used in the error ButterKnife raises when a required view is absent. reset
 * clears the same fields after the superclass reset, so the fragment keeps no references to a
 * destroyed view hierarchy.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningIndigoManuallyEnterCodeFragment$$ViewInjector<T extends ProvisioningIndigoManuallyEnterCodeFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // Inherited fields are bound first, so by the time the lines below run the base page's
        // views are already in place.
        super.inject(finder, target, source);

        View view;
        view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        view = finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
        target.mProvisioningStepImageView = finder.castView(view, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
        view = finder.findRequiredView(source, R.id.enterSaidTextView, "field 'mEnterCodeInstruction'");
        target.mEnterCodeInstruction = finder.castView(view, R.id.enterSaidTextView, "field 'mEnterCodeInstruction'");
        view = finder.findRequiredView(source, R.id.progressLinearLayout3, "field 'mProgressLinearLayoutStep3'");
        target.mProgressLinearLayoutStep3 = finder.castView(view, R.id.progressLinearLayout3, "field 'mProgressLinearLayoutStep3'");
        view = finder.findRequiredView(source, R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'");
        target.mProgressLinearLayoutStep4 = finder.castView(view, R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'");
        view = finder.findRequiredView(source, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
        target.mProgressLinearLayoutStep5 = finder.castView(view, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
        view = finder.findRequiredView(source, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
        target.mProgressLinearLayoutStep6 = finder.castView(view, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
        view = finder.findRequiredView(source, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
        target.mProgressLinearLayoutStep7 = finder.castView(view, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
        view = finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'");
        target.mProgressDotStep2 = finder.castView(view, R.id.progressDot2, "field 'mProgressDotStep2'");
        view = finder.findRequiredView(source, R.id.saidEditText, "field 'mSaidMacEditText'");
        target.mSaidMacEditText = finder.castView(view, R.id.saidEditText, "field 'mSaidMacEditText'");
        view = finder.findRequiredView(source, R.id.macEditText, "field 'mMacEditText'");
        target.mMacEditText = finder.castView(view, R.id.macEditText, "field 'mMacEditText'");
        // The description names both the field and the method because this one view is stored and
        // also gets a click handler; a missing view reports both uses.
        view = finder.findRequiredView(source, R.id.macIdFindingTxtView, "field 'mMacIdFindingTxtView' and method 'findMacOnClick'");
        target.mMacIdFindingTxtView = finder.castView(view, R.id.macIdFindingTxtView, "field 'mMacIdFindingTxtView'");
        // The listener is registered through the AppDynamics instrumentation hook instead of
        // calling setOnClickListener directly, and the ButterKnife debouncing wrapper drops repeat
        // taps that arrive before the previous one has been handled.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The anonymous listener captures the final target, so each click calls into the
                // fragment instance that was injected.
                target.findMacOnClick();
            }
        });
        view = finder.findRequiredView(source, R.id.nextTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
        target.mNextTextView = finder.castView(view, R.id.nextTextView, "field 'mNextTextView'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // The superclass reset runs first, then this subclass's fields are nulled; any code
        // reading these fields after reset will see null.
        super.reset(target);

        target.mProvisioningStepInstructionTextView = null;
        target.mProvisioningStepImageView = null;
        target.mEnterCodeInstruction = null;
        target.mProgressLinearLayoutStep3 = null;
        target.mProgressLinearLayoutStep4 = null;
        target.mProgressLinearLayoutStep5 = null;
        target.mProgressLinearLayoutStep6 = null;
        target.mProgressLinearLayoutStep7 = null;
        target.mProgressDotStep2 = null;
        target.mSaidMacEditText = null;
        target.mMacEditText = null;
        target.mMacIdFindingTxtView = null;
        target.mNextTextView = null;
    }
}
