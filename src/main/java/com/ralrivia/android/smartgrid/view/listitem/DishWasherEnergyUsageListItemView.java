/*
 * Shows a dishwasher's odometer reading in a list item by inflating
 * list_item_energy_usage_dishwasher and binding its views with ButterKnife.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class DishWasherEnergyUsageListItemView extends LinearLayout {

    @InjectView(R.id.list_item_energy_usage_odometer_container)
    protected LinearLayout mOdometerContainer;
    @InjectView(R.id.list_item_energy_usage_odometer_title_text_view)
    protected TextView mOdometerTitleTextView;
    @InjectView(R.id.list_item_energy_usage_odometer_text_view)
    protected TextView mOdometerTextView;

    /**
     * Inflation and injection run here, after the call to the two-argument constructor, which only
     * sets up the LinearLayout.
     */
    public DishWasherEnergyUsageListItemView(Context context) {
        this(context, null);
        // Layout Inflater
        LayoutInflater inflater = LayoutInflater.from(getContext());
        View root = inflater.inflate(R.layout.list_item_energy_usage_dishwasher, this);

        // Butter Knife Injection
        ButterKnife.inject(this, root);
    }

    public DishWasherEnergyUsageListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Values above zero are shown as the number, so 1234 becomes "1234". Zero and negative values
     * show the double_dash string instead, and the container is made visible in both cases.
     */
    public void setOdometerContainer(int odometerValue) {
        if (odometerValue > 0) {
            mOdometerTextView.setText(Integer.toString(odometerValue));
        } else {
            mOdometerTextView.setText(R.string.double_dash);
        }
        mOdometerContainer.setVisibility(VISIBLE);
    }
}
