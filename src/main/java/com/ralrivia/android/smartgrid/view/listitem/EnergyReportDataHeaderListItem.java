/*
 * Header row for the energy-report data list that inflates its own layout into itself and binds
 * its column labels. Its methods hide columns, relabel them for duration-based reports, or toggle
 * a no-energy message.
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

public class EnergyReportDataHeaderListItem extends LinearLayout {

    public TextView getCycleTextView() {
        return mCycleTextView;
    }

    @InjectView(R.id.list_item_energy_report_data_header_date_text_view)
    protected TextView mDateTextView;

    @InjectView(R.id.list_item_energy_report_data_header_cycle_text_view)
    protected TextView mCycleTextView;

    @InjectView(R.id.list_item_energy_report_data_header_usage_text_view)
    protected TextView mUsageTextView;

    @InjectView(R.id.list_item_energy_report_data_header_water_usage_text_view)
    protected TextView mWaterUsageTextView;

    @InjectView(R.id.text_no_energy)
    protected TextView mNoEnergyTextView;

    public EnergyReportDataHeaderListItem(Context context) {
        this(context, null);
    }

    public EnergyReportDataHeaderListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.list_item_energy_report_data_header, this);
        // Binding is skipped in layout-editor previews, so every method that touches a field needs
        // a real app context.
        if (!isInEditMode()) {
            ButterKnife.inject(this, this);
        }
    }

    public void hideWaterUsageColumn() {
        mWaterUsageTextView.setVisibility(GONE);
    }

    /**
     * Switches the header to a duration layout: it hides the water column, labels the usage column
     * as estimated usage and the cycle column as duration. Calling it twice has the same effect as
     * calling it once.
     */
    public void setDurationText() {
        mWaterUsageTextView.setVisibility(GONE);
        mUsageTextView.setText(R.string.est_usage);
        mCycleTextView.setText(R.string.duration);
    }

    /**
     * The argument goes straight to setVisibility, so callers pass VISIBLE, INVISIBLE or GONE.
     */
    public void showNoEnergyText(int text) {
        mNoEnergyTextView.setVisibility(text);
    }

    public void hideCycleColumn() {
        mCycleTextView.setVisibility(GONE);
    }
}
