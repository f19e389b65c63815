/*
 * Binds the find-MAC instruction fragment's layout views to its public fields, and routes taps on
 * the next view to onNextButtonClick. inject runs the superclass binding first and then looks up
 * each view by id. It casts each view into the field of the same name. reset calls the superclass
 * and then nulls the same fields, so the fragment holds no views after its layout is released.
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

/**
 * Extends the base page injector so that views shared by every provisioning page are bound before
 * this page's own views.
 */
public class ProvisioningFindMacInstructionFragment$$ViewInjector<T extends ProvisioningFindMacInstructionFragment>
        extends ProvisioningPageFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // Must run before the lookups below so that inherited fields are set first, and reset
        // mirrors this order.
        super.inject(finder, target, source);

        View view;
        // The description string names the field, so a missing id reports which binding failed.
        // castView then assigns the view to the field's declared type.
        view = finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        target.mProvisioningStepInstructionTextView = finder.castView(view, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        view = finder.findRequiredView(source, R.id.manualEnterLinearLayout, "field 'mManualEnterLinearLayout'");
        target.mManualEnterLinearLayout = finder.castView(view, R.id.manualEnterLinearLayout, "field 'mManualEnterLinearLayout'");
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
        view = finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'");
        target.mProgressDotStep2 = finder.castView(view, R.id.progressDot2, "field 'mProgressDotStep2'");
        view = finder.findRequiredView(source, R.id.progressDot3, "field 'mProgressDotStep3'");
        target.mProgressDotStep3 = finder.castView(view, R.id.progressDot3, "field 'mProgressDotStep3'");
        view = finder.findRequiredView(source, R.id.enterMacEditText, "field 'mEnterMacEditText'");
        target.mEnterMacEditText = finder.castView(view, R.id.enterMacEditText, "field 'mEnterMacEditText'");
        // One lookup serves both the field and the click handler, which is why the description
        // names the field and the method.
        view = finder.findRequiredView(source, R.id.nextClickTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
        target.mNextTextView = finder.castView(view, R.id.nextClickTextView, "field 'mNextTextView'");
        // The listener is registered through the instrumentation callback rather than directly.
        // The debouncing listener collapses rapid repeat taps, so that one burst does not advance
        // several steps.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onNextButtonClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        // Clears the inherited bindings as well, and then nulls every field that inject set,
        // including mNextTextView, whose click listener stays attached to the view itself.
        super.reset(target);

        target.mProvisioningStepInstructionTextView = null;
        target.mManualEnterLinearLayout = null;
        target.mProvisioningStepImageView = null;
        target.mProgressLinearLayoutStep4 = null;
        target.mProgressLinearLayoutStep5 = null;
        target.mProgressLinearLayoutStep6 = null;
        target.mProgressLinearLayoutStep7 = null;
        target.mProgressDotStep2 = null;
        target.mProgressDotStep3 = null;
        target.mEnterMacEditText = null;
        target.mNextTextView = null;
    }
}
