/*
 * Binds the fragment's layout views to its fields, attaches its two click handlers, and clears
 * those fields again on reset. inject first lets the parent injector bind the base page's views.
 * It then looks up each id with findRequiredView and casts the view to the field's type. Both
 * clicks go through DebouncingOnClickListener instances registered via InstrumentationCallbacks.
 * reset mirrors inject: after the parent's reset it nulls the same eleven fields, so the fragment
 * holds no views once its hierarchy is gone.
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

public class ProvisioningIndigoDontSeeFragment$$ViewInjector<T extends ProvisioningIndigoDontSeeFragment>
        extends ProvisioningPageFragment$$ViewInjector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The parent binds its own views first, so the base page's fields are set before this
        // page's fields are filled.
        super.inject(finder, target, source);

        // Every lookup here is required, so a missing id stops the injection. The quoted
        // description names the field in the failure message, and castView checks that the view
        // matches the field's type.
        target.mProvisioningStepInstructionTextView =
                (TextView) finder.castView((
                        View) finder.findRequiredView(source, R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'"), R.id.provisioningStepInstructionTextView, "field 'mProvisioningStepInstructionTextView'");
        target.mProvisioningStepImageView =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'"), R.id.provisioningStepImageView, "field 'mProvisioningStepImageView'");
        target.mProgressLinearLayoutStep4 =
                (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'"), R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'");
        target.mProgressLinearLayoutStep5 =
                (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'"), R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
        target.mProgressLinearLayoutStep6 =
                (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'"), R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
        target.mProgressLinearLayoutStep7 =
                (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'"), R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
        target.mProgressDotStep1 =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.progressDot1, "field 'mProgressDotStep1'"), R.id.progressDot1, "field 'mProgressDotStep1'");
        target.mProgressDotStep2 =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'"), R.id.progressDot2, "field 'mProgressDotStep2'");
        target.mProgressDotStep3 =
                (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.progressDot3, "field 'mProgressDotStep3'"), R.id.progressDot3, "field 'mProgressDotStep3'");
        // The Next view is looked up only once and used for both the field and the listener, which
        // is why its description names both the field and the method.
        View view;
        view = (View) finder.findRequiredView(source, R.id.nextClickTextView, "field 'mNextTextView' and method 'onNextButtonClick'");
        target.mNextTextView = (TextView) finder.castView(view, R.id.nextClickTextView, "field 'mNextTextView'");
        // The debouncing listener collapses rapid repeated taps into one call, so a double tap
        // does not skip two steps.
        InstrumentationCallbacks.setOnClickListenerCalled(view,

                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        // target is final in inject's signature, which lets the anonymous listener
                        // call the fragment it was bound to.
                        target.onNextButtonClick();
                    }
                }
        );
        target.mScanQRCodeLinearLayout =
                (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.scanQRCodeLinearLayout, "field 'mScanQRCodeLinearLayout'"), R.id.scanQRCodeLinearLayout, "field 'mScanQRCodeLinearLayout'");
        // The scan link has no field; its view is needed only to attach the listener. A missing
        // scanQRTextView still makes inject fail.
        InstrumentationCallbacks.setOnClickListenerCalled((View) finder.findRequiredView(source, R.id.scanQRTextView, "method 'scanHereClick'"),

                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View p0) {
                        target.scanHereClick();
                    }
                }

        );
    }

    @Override
    public void reset(T target) {
        // The parent's fields are cleared first, then this page's.
        super.reset(target);

        // Only field references are dropped here; the listeners stay attached to the views
        // themselves.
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
