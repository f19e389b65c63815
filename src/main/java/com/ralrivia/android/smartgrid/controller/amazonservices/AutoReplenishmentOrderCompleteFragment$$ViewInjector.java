/*
 * Binds the fragment's view fields to views found under the inflated layout and wires the OK
 * button to onAmazonOkClicked. inject looks up each id with findRequiredView and checks its type
 * with castView; the text argument names the field or method in the error raised if a view is
 * missing or has the wrong type. reset clears the same fourteen view fields that inject assigned.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * The type parameter lets the same binder serve AutoReplenishmentOrderCompleteFragment and any
 * subclass of it.
 */
public class AutoReplenishmentOrderCompleteFragment$$ViewInjector<T extends AutoReplenishmentOrderCompleteFragment>
        implements ButterKnife.Injector<T> {
    /**
     * Every lookup is required, so the layout given as source must contain all fifteen ids,
     * including adrs_ok; a missing one stops injection at that lookup and leaves the later fields
     * unset.
     */
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mLayoutOrderDetergent = (LinearLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.layout_order_detergent, "field 'mLayoutOrderDetergent'"),
            R.id.layout_order_detergent,
            "field 'mLayoutOrderDetergent'"
        );
        target.mLayoutOrderAffresh = (LinearLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.layout_order_affresh, "field 'mLayoutOrderAffresh'"),
            R.id.layout_order_affresh,
            "field 'mLayoutOrderAffresh'"
        );
        target.mLayoutOrderDryer = (LinearLayout) finder.castView(
            (View) finder.findRequiredView(source, R.id.layout_order_dryer, "field 'mLayoutOrderDryer'"),
            R.id.layout_order_dryer,
            "field 'mLayoutOrderDryer'"
        );
        target.mTextOrderDetailDetergent = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.textOrderDetailsDetergent, "field 'mTextOrderDetailDetergent'"),
            R.id.textOrderDetailsDetergent,
            "field 'mTextOrderDetailDetergent'"
        );
        target.mTextOrderDetailAffresh = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.textOrderDetailsAffresh, "field 'mTextOrderDetailAffresh'"),
            R.id.textOrderDetailsAffresh,
            "field 'mTextOrderDetailAffresh'"
        );
        target.mTextOrderDetailDryer = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.textOrderDetailsDryer, "field 'mTextOrderDetailDryer'"),
            R.id.textOrderDetailsDryer,
            "field 'mTextOrderDetailDryer'"
        );
        // mMiddleLine is cast to TextView, so the middle_line view in the layout must be a
        // TextView or a subclass, even though setupUI only changes its visibility.
        target.mMiddleLine = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.middle_line, "field 'mMiddleLine'"),
            R.id.middle_line,
            "field 'mMiddleLine'"
        );
        target.mOrderDetailDetergentDate = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.reoderDetergentDateValue, "field 'mOrderDetailDetergentDate'"),
            R.id.reoderDetergentDateValue,
            "field 'mOrderDetailDetergentDate'"
        );
        target.mOrderDetailAffreshDate = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.reoderAffreshDateValue, "field 'mOrderDetailAffreshDate'"),
            R.id.reoderAffreshDateValue,
            "field 'mOrderDetailAffreshDate'"
        );
        target.mOrderDetailDryerDate = (TextView) finder.castView(
            (View) finder.findRequiredView(source, R.id.reoderSheetDateValue, "field 'mOrderDetailDryerDate'"),
            R.id.reoderSheetDateValue,
            "field 'mOrderDetailDryerDate'"
        );
        // These four use the same required lookup and type check as the fields above, written on
        // one line each.
        target.mTextDetergentDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_detergent_desc, "field 'mTextDetergentDesc'"), R.id.txt_detergent_desc, "field 'mTextDetergentDesc'");
        target.mTextAffreshDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_affresh_desc, "field 'mTextAffreshDesc'"), R.id.txt_affresh_desc, "field 'mTextAffreshDesc'");
        target.mTextDryerSheetDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.txt_dryer_sheet_desc, "field 'mTextDryerSheetDesc'"), R.id.txt_dryer_sheet_desc, "field 'mTextDryerSheetDesc'");
        target.mTextOrderSubtitleAffresh = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textOrderSubTitleAffresh, "field 'mTextOrderSubtitleAffresh'"), R.id.textOrderSubTitleAffresh, "field 'mTextOrderSubtitleAffresh'");
        // The click listener is registered through InstrumentationCallbacks rather than set on the
        // view directly; target is captured as final, so the listener keeps a reference to this
        // fragment instance.
        InstrumentationCallbacks.setOnClickListenerCalled(
            (View) finder.findRequiredView(source, R.id.adrs_ok, "method 'onAmazonOkClicked'"),
            new DebouncingOnClickListener() {
                @Override public void doClick(View p0) {
                    target.onAmazonOkClicked();
                }
            }
        );
    }

    /**
     * Nulls each field that inject assigned; the click listener set on adrs_ok is not detached
     * here.
     */
    @Override public void reset(T target) {
        target.mLayoutOrderDetergent = null;
        target.mLayoutOrderAffresh = null;
        target.mLayoutOrderDryer = null;
        target.mTextOrderDetailDetergent = null;
        target.mTextOrderDetailAffresh = null;
        target.mTextOrderDetailDryer = null;
        target.mMiddleLine = null;
        target.mOrderDetailDetergentDate = null;
        target.mOrderDetailAffreshDate = null;
        target.mOrderDetailDryerDate = null;
        target.mTextDetergentDesc = null;
        target.mTextAffreshDesc = null;
        target.mTextDryerSheetDesc = null;
        target.mTextOrderSubtitleAffresh = null;
    }
}
