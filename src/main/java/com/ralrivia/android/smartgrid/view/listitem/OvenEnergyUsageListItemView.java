/*
 * Row view that shows a single odometer reading with a title. The one-argument constructor
 * inflates the layout into the view and injects the three fields. After that, setOdometerContainer
 * fills in and shows the value, and setPowerEnergyTitle sets the title.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class OvenEnergyUsageListItemView extends LinearLayout {

    @InjectView(R.id.list_item_energy_usage_odometer_container)
    protected LinearLayout mOdometerContainer;
    @InjectView(R.id.list_item_energy_usage_odometer_title_text_view)
    protected TextView mOdometerTitleTextView;
    @InjectView(R.id.list_item_energy_usage_odometer_text_view)
    protected TextView mOdometerTextView;

    public OvenEnergyUsageListItemView(Context context) {
        this(context, null);
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        layoutInflater.inflate(R.layout.list_item_energy_usage_dishwasher, this);
        ButterKnife.inject(this, this);
    }

    public OvenEnergyUsageListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Positive readings are shown as the number, so 42 becomes "42"; zero and negative readings
     * show the double_dash string instead. The container is made visible in both cases.
     */
    public void setOdometerContainer(int data) {
        if(data > 0) {
            mOdometerTextView.setText(Integer.toString(data));
        } else {
            mOdometerTextView.setText(R.string.double_dash);
        }
        mOdometerContainer.setVisibility(VISIBLE);
    }

    public void setPowerEnergyTitle() {
        mOdometerTitleTextView.setText(R.string.odometer);
    }
}
