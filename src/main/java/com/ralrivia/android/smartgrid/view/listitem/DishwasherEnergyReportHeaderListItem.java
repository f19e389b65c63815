/*
 * Header for a dishwasher energy report list item that shows an appliance image and name, the
 * average energy per cycle, the average water usage and the total cycle count. Both constructors
 * inflate list_item_dishwasher_energy_report_header into this view and bind its views. Callers
 * then fill the header through the setters, and each setter writes to one view.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

public class DishwasherEnergyReportHeaderListItem extends LinearLayout {

    @InjectView(R.id.list_item_energy_report_header_appliance_image_view)
    protected ImageView mApplianceImageView;

    @InjectView(R.id.list_item_energy_report_header_appliance_name_text_view)
    protected TextView mApplianceNameTextView;

    @InjectView(R.id.list_item_energy_report_header_average_cycle_usage_text_view)
    protected TextView mAverageCycleUsageTextView;

    @InjectView(R.id.list_item_energy_report_header_average_cycle_usage_watt_hours_text_view)
    protected TextView mAverageCycleUsageWattHoursTextView;

    @InjectView(R.id.list_item_energy_report_header_average_water_usage_text_view)
    protected TextView mAverageCycleWaterUsageTextView;

    @InjectView(R.id.list_item_energy_report_header_average_water_usage_watt_hours_text_view)
    protected TextView mAverageCycleWaterUsageWattHoursTextView;

    @InjectView(R.id.list_item_energy_report_header_total_cycle_title_text_view)
    protected TextView mTotalCyclesTextView;

    public DishwasherEnergyReportHeaderListItem(Context context) {
        this(context, null);
    }

    public DishwasherEnergyReportHeaderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Inflating with this view as root attaches the header's views here, so ButterKnife can find
     * them by id in the same view.
     */
    private void initView() {
        // Layout Inflater
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.list_item_dishwasher_energy_report_header, this);

        // Butter Knife Injection
        if (!isInEditMode()) {
            ButterKnife.inject(this, this);
        }
    }

    public void setApplianceImage(int imageResId) {
        mApplianceImageView.setImageResource(imageResId);
    }

    public void setApplianceName(String applianceName) {
        mApplianceNameTextView.setText(applianceName);
    }

    /**
     * The number is passed as a string to the watt_hours_format resource, so 850 is passed as
     * "850". The result goes to the watt-hours view, not to mAverageCycleUsageTextView.
     */
    public void setAverageCycleUsage(int averageCycleUsage) {
        String averageCycle = getResources().getString(R.string.watt_hours_format, String.valueOf(averageCycleUsage));
        mAverageCycleUsageWattHoursTextView.setText(averageCycle);
    }

    /**
     * The text is shown as given, without the formatting that the energy figure gets.
     */
    public void setAverageCycleWaterUsage(String averageCycleWaterUsage){
        mAverageCycleWaterUsageWattHoursTextView.setText(averageCycleWaterUsage);
    }

    /**
     * Shows the raw count, so 12 appears as "12" and zero appears as "0".
     */
    public void setTotalCycles(int totalCycles) {
        mTotalCyclesTextView.setText(Integer.toString(totalCycles));
    }
}
