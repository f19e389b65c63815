package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

/**
 * Header row for one appliance in an energy report. The constructors inflate
 * list_item_energy_report_header into this LinearLayout and bind the fields below to its children.
 */
public class EnergyReportApplianceHeaderListItem extends LinearLayout {
    @InjectView(R.id.list_item_energy_report_header_appliance_image_view)
    protected ImageView mApplianceImageView;

    @InjectView(R.id.list_item_energy_report_header_appliance_name_text_view)
    protected TextView mApplianceNameTextView;

    @InjectView(R.id.list_item_energy_report_header_last_cycle_title_text_view)
    protected TextView mLastCycleTitleTextView;

    @InjectView(R.id.list_item_energy_report_header_last_cycle_energy_usage_text_view)
    protected TextView mLastCycleUsageTextView;

    @InjectView(R.id.list_item_energy_report_header_last_cycle_energy_usage_units_text_view)
    protected TextView mLastCycleUsageUnitsTextView;

    @InjectView(R.id.relative_cycle_energy_usage)
    protected RelativeLayout mrelative_cycle_energy_usage;

    @InjectView(R.id.relative_cycle_usage)
    protected RelativeLayout mrelative_cycle_usage;

    @InjectView(R.id.list_item_energy_report_header_average_cycle_usage_text_view)
    protected TextView mAverageCycleUsageTextView;

    @InjectView(R.id.list_item_energy_report_header_average_cycle_usage_watt_hours_text_view)
    protected TextView mAverageCycleUsageWattHoursTextView;

    @InjectView(R.id.list_item_energy_report_header_average_cycle_usage_label)
    protected TextView mAverageCycleUsageLabelTexView;

    public EnergyReportApplianceHeaderListItem(Context context) {
        // Delegating here means both construction paths inflate and bind exactly once.
        this(context, null);
    }

    public EnergyReportApplianceHeaderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated views as children, so the IDs bound next
        // are looked up inside this view.
        inflater.inflate(R.layout.list_item_energy_report_header, this);
        // The layout editor preview skips binding, so every field stays null there and any setter
        // would throw NullPointerException.
        if (!isInEditMode()) {
            ButterKnife.inject(this, this);
        }
    }

    /**
     * @param appliance Appliance image
     * @return void
     */
    public void setApplianceImage(int appliance) {
        // Expects a drawable resource ID.
        mApplianceImageView.setImageResource(appliance);
    }

    /**
     * @param applianceName the name of appliance
     * @return void
     */
    public void setApplianceName(String applianceName) {
        mApplianceNameTextView.setText(applianceName);
    }

    /**
     * To set last cycle name.
     *
     * @param cycleName Cycle Name
     * @return void
     */
    public void setLastCycleName(final String cycleName) {
        String showName = getResources().getString(R.string.total_cycles_colon);
        // Makes the title visible even after showLastCycle(false) or SetLokiView hid it; the
        // value, units and their container keep their current visibility.
        mLastCycleTitleTextView.setVisibility(VISIBLE);
        mLastCycleTitleTextView.setText(showName);
    }

    /**
     * To set last cycle usage.
     *
     * @param cycleUsage Cycle usage
     * @return void
     */
    public void setLastCycleUsage(final int cycleUsage) {
        // The number is shown as a plain integer with no grouping or units, e.g. 1500 becomes
        // "1500"; the units sit in their own view.
        mLastCycleUsageTextView.setText(Integer.toString(cycleUsage));
    }

    /**
     * To set Average cycle usage.
     *
     * @param cycleUsage Average Cycle usage
     * @return void
     */
    public void setAverageCycleUsage(final int cycleUsage) {
        mAverageCycleUsageTextView.setText(Integer.toString(cycleUsage));
    }

    /**
     * To set Average cycle usage Label.
     *
     * @param text Average Cycle usage Label
     * @return void
     */
    public void setAverageCycleUsageLabel(final int text) {
        // The argument is a string resource ID; TextView.setText(int) looks it up, so a value that
        // is not a valid ID throws Resources.NotFoundException.
        mAverageCycleUsageLabelTexView.setText(text);
    }

    /**
     * @param show This indicates the last cycle trace data is available
     * @return void
     * @breif To show the last cycle view.
     */
    public void showLastCycle(boolean show) {
        // Title, value, units and their container always change together; GONE also frees their
        // space in the layout.
        if (show) {
            mLastCycleTitleTextView.setVisibility(VISIBLE);
            mLastCycleUsageTextView.setVisibility(VISIBLE);
            mLastCycleUsageUnitsTextView.setVisibility(VISIBLE);
            mrelative_cycle_energy_usage.setVisibility(VISIBLE);

        } else {
            mLastCycleTitleTextView.setVisibility(GONE);
            mLastCycleUsageTextView.setVisibility(GONE);
            mLastCycleUsageUnitsTextView.setVisibility(GONE);
            mrelative_cycle_energy_usage.setVisibility(GONE);
        }
    }

    /**
     * @return void
     * @brief To hide the cycle usage details of the header.
     */
    public void SetLokiView() {
        // Nothing in this class makes mAverageCycleUsageTextView or mrelative_cycle_usage visible
        // again, so this hide lasts for the life of the view.
        mAverageCycleUsageTextView.setVisibility(GONE);
        mLastCycleTitleTextView.setVisibility(GONE);
        mLastCycleUsageTextView.setVisibility(GONE);
        mLastCycleUsageUnitsTextView.setVisibility(GONE);
        mrelative_cycle_energy_usage.setVisibility(GONE);
        mrelative_cycle_usage.setVisibility(GONE);
    }

    /**
     * @return void
     * @brief To reset last cycle energy usage.
     */
    public void resetLastCycleUsage() {
        // Placeholder shown when there is no value; the units view keeps its current visibility.
        mLastCycleUsageTextView.setText("--");
    }

    /**
     * @return void
     * @brief To reset Average cycle energy usage.
     */
    public void resetAverageCycleUsage() {
        mAverageCycleUsageTextView.setText("--");
    }

    /**
     * @param show This indicates the last cycle trace data is available
     * @return void
     * @brief To show the last cycle units view.
     */
    public void updateVisibilityLastCycleUsageUnits(boolean show) {
        // Unlike hideUsageUnits, this also toggles the surrounding container.
        if (show) {
            mLastCycleUsageUnitsTextView.setVisibility(VISIBLE);
            mrelative_cycle_energy_usage.setVisibility(VISIBLE);
        } else {
            mLastCycleUsageUnitsTextView.setVisibility(GONE);
            mrelative_cycle_energy_usage.setVisibility(GONE);
        }
    }

    /**
     * @return void
     * @breif To hide usage units
     */
    public void hideUsageUnits(boolean isEmpty) {
        // The flag is inverted: true hides the units. Only the units text changes, not its
        // container.
        if (isEmpty) {
            mLastCycleUsageUnitsTextView.setVisibility(GONE);
        } else {
            mLastCycleUsageUnitsTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * @param show whether the average cycle watt hours units are shown
     * @return void
     * @brief To show or hide the average cycle watt hours units
     */
    public void updateVisibilityAverageCycleUsageWattHours(boolean show) {
        if (show) {
            mAverageCycleUsageWattHoursTextView.setVisibility(VISIBLE);
        } else {
            mAverageCycleUsageWattHoursTextView.setVisibility(GONE);
        }
    }
}
