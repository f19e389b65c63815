/*
 * Binds RateRevealerListItemView's seven view fields. inject looks up each id in source, casts the
 * view to the field's type and assigns it on the target, and reset nulls every one of them. The
 * view runs this through ButterKnife.inject right after inflating its layout, so its own code can
 * use these fields from then on.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class RateRevealerListItemView$$ViewInjector<T extends RateRevealerListItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each lookup is required: a missing id stops injection with an error naming the quoted
        // field, so every id here must exist in the layout even when the graph containers are
        // later hidden.
        view = finder.findRequiredView(source, R.id.list_item_rate_revealer_date_text_view, "field 'mDateTextView'");
        target.mDateTextView = finder.castView(view, R.id.list_item_rate_revealer_date_text_view, "field 'mDateTextView'");
        view = finder.findRequiredView(source, R.id.list_item_rate_revealer_bar_graph, "field 'mBarGraphView'");
        target.mBarGraphView = finder.castView(view, R.id.list_item_rate_revealer_bar_graph, "field 'mBarGraphView'");
        view = finder.findRequiredView(source, R.id.list_item_rate_revealer_time_text_view, "field 'mSelectedTimeTextView'");
        target.mSelectedTimeTextView = finder.castView(view, R.id.list_item_rate_revealer_time_text_view, "field 'mSelectedTimeTextView'");
        view = finder.findRequiredView(source, R.id.list_item_rate_revealer_rate_text_view, "field 'mSelectedRateTextView'");
        target.mSelectedRateTextView = finder.castView(view, R.id.list_item_rate_revealer_rate_text_view, "field 'mSelectedRateTextView'");
        view = finder.findRequiredView(source, R.id.list_item_rate_revealer_utility_and_plan_text_view, "field 'mUtilityRatePlanText'");
        target.mUtilityRatePlanText = finder.castView(view, R.id.list_item_rate_revealer_utility_and_plan_text_view, "field 'mUtilityRatePlanText'");
        view = finder.findRequiredView(source, R.id.rel_graph_view, "field 'relGraphView'");
        target.relGraphView = finder.castView(view, R.id.rel_graph_view, "field 'relGraphView'");
        view = finder.findRequiredView(source, R.id.lnl_grah_parent_view, "field 'lnlGraphParentView'");
        target.lnlGraphParentView = finder.castView(view, R.id.lnl_grah_parent_view, "field 'lnlGraphParentView'");

    }

    @Override
    public void reset(T target) {
        // Leaves the target with no references to its views; using the fields afterwards throws a
        // NullPointerException.
        target.mDateTextView = null;
        target.mBarGraphView = null;
        target.mSelectedTimeTextView = null;
        target.mSelectedRateTextView = null;
        target.mUtilityRatePlanText = null;
        target.relGraphView = null;
        target.lnlGraphParentView = null;
    }


}
