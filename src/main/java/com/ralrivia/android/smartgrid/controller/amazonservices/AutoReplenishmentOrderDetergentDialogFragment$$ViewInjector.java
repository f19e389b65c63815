/*
 * Binds the dialog's views and click handlers from an inflated view through ButterKnife. inject
 * looks up each id in source through the Finder, casts it to the field's widget type and stores it
 * on the target. The Next and cross button views also get debouncing click listeners that call
 * onNextButtonClicked and onCrossButtonClicked. reset nulls the same eight fields so the fragment
 * keeps no view references after its view is gone. The text passed with each lookup names the
 * field, and also the method where one exists, for the Finder's error when a required id is absent
 * or has the wrong type.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AutoReplenishmentOrderDetergentDialogFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentOrderDetergentDialogFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.spinnerOrderDetergent = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_order_detergent, "field 'spinnerOrderDetergent'"), R.id.spinner_order_detergent, "field 'spinnerOrderDetergent'");
    target.spinnerOrderAffresh = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_order_affresh, "field 'spinnerOrderAffresh'"), R.id.spinner_order_affresh, "field 'spinnerOrderAffresh'");
    target.queOrderDetergent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_order_que_detergent, "field 'queOrderDetergent'"), R.id.txt_order_que_detergent, "field 'queOrderDetergent'");
    target.queOrderAffresh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_order_que_affresh, "field 'queOrderAffresh'"), R.id.txt_order_que_affresh, "field 'queOrderAffresh'");
    target.mTextAmazonOrderSetupDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textAmazonOrderSetupDesc, "field 'mTextAmazonOrderSetupDesc'"), R.id.textAmazonOrderSetupDesc, "field 'mTextAmazonOrderSetupDesc'");
    View view;
    // The Next view is looked up once and used for both the field cast and the click listener,
    // which is why its description names both the field and the method.
    view = (View) finder.findRequiredView(source, R.id.adrs_next, "field 'buttonNext' and method 'onNextButtonClicked'");
    target.buttonNext = (Button) finder.castView(view, R.id.adrs_next, "field 'buttonNext'");
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
    // onNextButtonClicked twice in a row. The listener is handed to
    // InstrumentationCallbacks.setOnClickListenerCalled together with the view.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onNextButtonClicked();
      }
    });
    target.mTextOrderSetup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textOrderSetup, "field 'mTextOrderSetup'"), R.id.textOrderSetup, "field 'mTextOrderSetup'");
    // The cross button follows the same pattern as Next: one lookup serves the ImageButton field
    // and the listener that calls onCrossButtonClicked.
    view = (View) finder.findRequiredView(source, R.id.img_cross, "field 'btnCross' and method 'onCrossButtonClicked'");
    target.btnCross = (ImageButton) finder.castView(view, R.id.img_cross, "field 'btnCross'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onCrossButtonClicked();
      }
    });
  }

  /**
   * Only the view fields are cleared; the click listeners stay attached to the views themselves.
   */
  @Override public void reset(T target) {
    target.spinnerOrderDetergent = null;
    target.spinnerOrderAffresh = null;
    target.queOrderDetergent = null;
    target.queOrderAffresh = null;
    target.mTextAmazonOrderSetupDesc = null;
    target.buttonNext = null;
    target.mTextOrderSetup = null;
    target.btnCross = null;
  }
}
