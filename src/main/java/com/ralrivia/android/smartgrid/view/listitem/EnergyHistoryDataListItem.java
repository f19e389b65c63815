/*
 * Shows one row of an energy history table: the constructors inflate the row layout into this
 * LinearLayout and bind its date, cycle, energy usage and water usage TextViews. Callers then fill
 * the columns through the setters, may drop the water or cycle column from layout, and can shrink
 * every column's text to one size.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartwp.R;

import org.joda.time.DateTime;

public class EnergyHistoryDataListItem extends LinearLayout {
    @InjectView(R.id.list_item_energy_report_data_row_date_text_view)
    protected TextView mDateTextView;

    @InjectView(R.id.list_item_energy_report_data_row_cycle_text_view)
    protected TextView mCycleTextView;

    @InjectView(R.id.list_item_water_report_data_row_cycle_text_view)
    protected TextView mWaterUsageTextView;

    @InjectView(R.id.list_item_energy_report_data_row_usage_text_view)
    protected TextView mUsageTextView;

    public EnergyHistoryDataListItem(Context context) {
        this(context, null);
    }

    public EnergyHistoryDataListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_energy_report_data_row, this);
        // In the layout editor preview the fields are not bound, so they stay null there and any
        // setter would throw.
        if (!isInEditMode()) {
            ButterKnife.inject(this, this);
        }
    }

    public void hideWaterUsageColumn() {
        // GONE, unlike INVISIBLE, frees the column's space for the other columns in the row.
        mWaterUsageTextView.setVisibility(GONE);
    }

    public void hideCycleColumn() {
        mCycleTextView.setVisibility(GONE);
    }

    public void setDate(DateTime dateTime) {
        String shortDateString = DateUtils.shortFormatString(dateTime);
        mDateTextView.setText(shortDateString);
    }

    public void setCycleName(String cycleName) {
        mCycleTextView.setText(cycleName);
    }

    public void setPowerUsage(int powerUsage) {
        // The int fills the format argument of the watt_hours_format string resource, so a value
        // of 350 shows 350 inside that pattern.
        String powerUsageString = getResources().getString(R.string.watt_hours_format, powerUsage);
        mUsageTextView.setText(powerUsageString);
    }

    public void setWaterUsage(String waterUsage) {
        mWaterUsageTextView.setText(waterUsage);
    }

    public void setDishWasherTextSize() {
        // The single-argument setTextSize takes scaled pixels, so each column becomes 13sp.
        mWaterUsageTextView.setTextSize(13);
        mUsageTextView.setTextSize(13);
        mCycleTextView.setTextSize(13);
        mDateTextView.setTextSize(13);
    }
}
