/*
 * Connects AmazonFutureShipmentFragment's view fields to the widgets of an inflated layout, and
 * clears them again. inject looks up each required view by resource ID in source, casts it to the
 * field's widget type and stores it on the target. The next button also gets a click listener that
 * calls the fragment's onNextButtonClicked. reset sets every bound field back to null, so the
 * fragment stops holding the views once its layout is torn down.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * A class calling methods to inject the views and resources of {@link AmazonFutureShipmentFragment}
 */
public class AmazonFutureShipmentFragment$$ViewInjector<T extends AmazonFutureShipmentFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The quoted text names the field in the error that is raised when the view is absent from
        // the layout or has the wrong type; ButterKnife treats a missing required view as an error
        // instead of leaving the field null.
        target.spinnerOrderDetergent = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_order_detergent, "field 'spinnerOrderDetergent'"), R.id.spinner_order_detergent, "field 'spinnerOrderDetergent'");
        target.spinnerOrderAffresh = (Spinner) finder.castView((View) finder.findRequiredView(source, R.id.spinner_order_affresh, "field 'spinnerOrderAffresh'"), R.id.spinner_order_affresh, "field 'spinnerOrderAffresh'");
        target.queOrderDetergent = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_order_que_detergent, "field 'queOrderDetergent'"), R.id.txt_order_que_detergent, "field 'queOrderDetergent'");
        target.queOrderAffresh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_order_que_affresh, "field 'queOrderAffresh'"), R.id.txt_order_que_affresh, "field 'queOrderAffresh'");
        target.mTextAmazonOrderSetupDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textAmazonOrderSetupDesc, "field 'mTextAmazonOrderSetupDesc'"), R.id.textAmazonOrderSetupDesc, "field 'mTextAmazonOrderSetupDesc'");
        target.mTextOrderSetup = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textOrderSetup, "field 'mTextOrderSetup'"), R.id.textOrderSetup, "field 'mTextOrderSetup'");
        target.btnCross = (ImageButton) finder.castView((View) finder.findRequiredView(source, R.id.img_cross, "field 'btnCross'"), R.id.img_cross, "field 'btnCross'");
        // The view is kept in a local because it is needed twice: once for the field and once for
        // attaching the click listener.
        view = (View) finder.findRequiredView(source, R.id.adrs_next, "field 'buttonNext' and method 'onNextButtonClicked'");
        target.buttonNext = (Button) finder.castView(view, R.id.adrs_next, "field 'buttonNext'");
        // The listener is registered through the instrumentation callback wrapper. The debouncing
        // listener ignores clicks that arrive right after one it has just accepted, so a rapid
        // double tap does not submit the schedule twice.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View _view) {
                target.onNextButtonClicked();
            }
        });
        target.mHeaderView = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.headerview, "field 'mHeaderView'"), R.id.headerview, "field 'mHeaderView'");
    }

    @Override public void reset(T target) {
        // Only the field references are dropped here; the click listener set on the next button is
        // left in place.
        target.spinnerOrderDetergent = null;
        target.spinnerOrderAffresh = null;
        target.queOrderDetergent = null;
        target.queOrderAffresh = null;
        target.mTextAmazonOrderSetupDesc = null;
        target.mTextOrderSetup = null;
        target.btnCross = null;
        target.buttonNext = null;
        target.mHeaderView = null;
    }
}
