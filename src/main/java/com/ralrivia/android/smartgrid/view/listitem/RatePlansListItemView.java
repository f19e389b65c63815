/*
 * Row view that shows one rate plan's name. getInstance builds it by inflating its layout,
 * onFinishInflate then binds the label, and setRatePalns fills the label from a RatePlanItem.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.webservice.response.model.RatePlanItem;
import com.ralrivia.android.smartwp.R;

public class RatePlansListItemView extends LinearLayout {

    @InjectView(R.id.list_item_rate_plan_name)
    protected TextView mProviderNameTextView;
    private RatePlanItem mRatePlans;
    private Context mContext;


    public RatePlansListItemView(Context context) {
        this(context, null);
    }

    public RatePlansListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The layout's root element must be this class, or the cast fails; passing parent with
     * attachToRoot false gives the row layout params without adding it to parent.
     */
    public static RatePlansListItemView getInstance(Context context, ViewGroup parent) {
        return (RatePlansListItemView) LayoutInflater.from(context)
                .inflate(R.layout.list_item_rate_plans, parent, false);
    }


    public void setRatePalns(RatePlanItem ratePlans) {
        mRatePlans = ratePlans;
        // Needs the label bound by onFinishInflate and a non-null item.
        mProviderNameTextView.setText(mRatePlans.getRatePlanName());


    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ButterKnife.inject(this, this);

    }
}
