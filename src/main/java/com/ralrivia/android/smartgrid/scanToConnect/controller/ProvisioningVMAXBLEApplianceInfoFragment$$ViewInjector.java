/*
 * Binds the views of the Bluetooth instruction fragment with Butter Knife and clears them again.
 * inject first lets the parent injector bind the shared page views. It then looks up each required
 * view by id and casts it into the matching fragment field. The two buttons also get debounced
 * click listeners, attached through the AppDynamics instrumentation call. reset nulls the same set
 * of fields, so inject and reset must be changed together whenever a bound field is added or
 * removed.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningVMAXBLEApplianceInfoFragment$$ViewInjector<T extends ProvisioningVMAXBLEApplianceInfoFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  /**
   * Runs the parent binding before the subclass fields. findRequiredView fails with the quoted
   * field and method description when an id is absent from the inflated layout, so every id listed
   * here must exist in the page layout.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // One lookup feeds both the field and the click handler. The debouncing listener drops rapid
    // repeat clicks, so a quick double tap on Next does not advance two steps.
    view = (View) finder.findRequiredView(source, R.id.ble_next_button, "field 'mBLENextButtton' and method 'onBLENextClick'");
    target.mBLENextButtton = finder.castView(view, R.id.ble_next_button, "field 'mBLENextButtton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBLENextClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.ble_differ_type_button, "field 'mBLEDifferApplianceTypeButtton' and method 'onBLEDifferApplianceTypeClick'");
    target.mBLEDifferApplianceTypeButtton = finder.castView(view, R.id.ble_differ_type_button, "field 'mBLEDifferApplianceTypeButtton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.onBLEDifferApplianceTypeClick();
      }
    });
    // The remaining views are field-only bindings with no listeners. The view variable is
    // reassigned inline only to hold each lookup before the cast.
    target.mBLEEnableInstructionsText = finder.castView(view = finder.findRequiredView(source, R.id.ble_enable_instructions_text, "field 'mBLEEnableInstructionsText'"), R.id.ble_enable_instructions_text, "field 'mBLEEnableInstructionsText'");
    target.mBLEEnableTitleText = finder.castView(view = finder.findRequiredView(source, R.id.ble_enable_title_text, "field 'mBLEEnableTitleText'"), R.id.ble_enable_title_text, "field 'mBLEEnableTitleText'");
    target.mBLEEnableConnectImage = finder.castView(view = finder.findRequiredView(source, R.id.ble_enable_connect_img, "field 'mBLEEnableConnectImage'"), R.id.ble_enable_connect_img, "field 'mBLEEnableConnectImage'");
    target.mProgressLinearLayoutStep4 = finder.castView(view = finder.findRequiredView(source, R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'"), R.id.progressLinearLayout4, "field 'mProgressLinearLayoutStep4'");
    target.mProgressLinearLayoutStep5 = finder.castView(view = finder.findRequiredView(source, R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'"), R.id.progressLinearLayout5, "field 'mProgressLinearLayoutStep5'");
    target.mProgressLinearLayoutStep6 = finder.castView(view = finder.findRequiredView(source, R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'"), R.id.progressLinearLayout6, "field 'mProgressLinearLayoutStep6'");
    target.mProgressLinearLayoutStep7 = finder.castView(view = finder.findRequiredView(source, R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'"), R.id.progressLinearLayout7, "field 'mProgressLinearLayoutStep7'");
    target.mProgressDotStep1 = finder.castView(view = finder.findRequiredView(source, R.id.progressDot1, "field 'mProgressDotStep1'"), R.id.progressDot1, "field 'mProgressDotStep1'");
    target.mProgressDotStep2 = finder.castView(view = finder.findRequiredView(source, R.id.progressDot2, "field 'mProgressDotStep2'"), R.id.progressDot2, "field 'mProgressDotStep2'");
    target.mProgressDotStep3 = finder.castView(view = finder.findRequiredView(source, R.id.progressDot3, "field 'mProgressDotStep3'"), R.id.progressDot3, "field 'mProgressDotStep3'");
  }

  /**
   * Calls the parent reset, then nulls every field that inject set. After this the target holds no
   * view references once its view is gone. A field bound in inject but left out here would keep
   * its old view.
   */
  @Override public void reset(T target) {
    super.reset(target);

    target.mBLENextButtton = null;
    target.mBLEDifferApplianceTypeButtton = null;
    target.mBLEEnableInstructionsText = null;
    target.mBLEEnableTitleText = null;
    target.mBLEEnableConnectImage = null;
    target.mProgressLinearLayoutStep4 = null;
    target.mProgressLinearLayoutStep5 = null;
    target.mProgressLinearLayoutStep6 = null;
    target.mProgressLinearLayoutStep7 = null;
    target.mProgressDotStep1 = null;
    target.mProgressDotStep2 = null;
    target.mProgressDotStep3 = null;
  }
}
