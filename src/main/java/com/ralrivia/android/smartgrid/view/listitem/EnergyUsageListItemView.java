/*
 * List item that shows a real-time power reading and an odometer reading, each in its own
 * container with a title and a value. Values of zero or below show the double-dash string instead
 * of a number. In that case the power group also hides its units label; the odometer group has no
 * units label. The value setters make their container visible, so a hidden container reappears as
 * soon as a value is set.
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

public class EnergyUsageListItemView extends LinearLayout {
    @InjectView(R.id.list_item_energy_usage_real_time_power_container)
    protected LinearLayout mPowerUsageContainer;

    @InjectView(R.id.list_item_energy_usage_power_usage_title_text_view)
    protected TextView mPowerUsageTitleTextView;

    @InjectView(R.id.list_item_energy_usage_power_usage_text_view)
    protected TextView mPowerUsageTextView;

    @InjectView(R.id.list_item_energy_usage_power_usage_units_text_view)
    protected TextView mPowerUsageUnitsTextView;

    @InjectView(R.id.list_item_energy_usage_odometer_container)
    protected LinearLayout mOdometerContainer;

    @InjectView(R.id.list_item_energy_usage_odometer_title_text_view)
    protected TextView mOdometerTitleTextView;

    @InjectView(R.id.list_item_energy_usage_odometer_text_view)
    protected TextView mOdometerTextView;

    /**
     * Delegates first, then inflates the layout and injects the fields, so the child views exist
     * before ButterKnife looks them up. This is the only constructor that does either step.
     */
    public EnergyUsageListItemView(Context context) {
        this(context, null);
        LayoutInflater.from(getContext()).inflate(R.layout.list_item_energy_usage, this);
        ButterKnife.inject(this, this);
    }

    /**
     * Calls only the LinearLayout constructor; it neither inflates the layout nor binds any field.
     */
    public EnergyUsageListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets value for real time power reading.
     *
     * @param powerValue Power reading value.
     */
    public void setRealTimePowerReading(int powerValue) {
        mPowerUsageContainer.setVisibility(VISIBLE);
        // Example: 1500 shows "1500" with the units visible. Zero or -5 shows the double dash with
        // the units INVISIBLE, which keeps their space in the row so the layout does not shift.
        if (powerValue <= 0) {
            mPowerUsageTextView.setText(getResources().getText(R.string.double_dash));
            mPowerUsageUnitsTextView.setVisibility(INVISIBLE);
        } else {
            mPowerUsageTextView.setText(Integer.toString(powerValue));
            mPowerUsageUnitsTextView.setVisibility(VISIBLE);
        }
    }

    /**
     * @return void
     * @brief To hide the realTime Power usage view.
     */
    public void setPowerUsageView() {
        mPowerUsageContainer.setVisibility(GONE);
    }

    /**
     * @brief To set RealtimePower usage value to double dash.
     */
    public void setRealtimePowerIdle() {
        mPowerUsageTextView.setText(getResources().getText(R.string.double_dash));
        mPowerUsageContainer.setVisibility(VISIBLE);
        mPowerUsageUnitsTextView.setVisibility(INVISIBLE);
    }

    /**
     * Sets value for odometer.
     *
     * @param odometerValue Odometer reading value.
     */
    public void setOdometerContainer(int odometerValue) {
        // Uses the same threshold as the power reading: 42 shows "42", while zero or a negative
        // value shows the double dash.
        if (odometerValue > 0) {
            mOdometerTextView.setText(Integer.toString(odometerValue));
        } else {
            mOdometerTextView.setText(R.string.double_dash);
        }
        mOdometerContainer.setVisibility(VISIBLE);


    }

    /**
     * @param resid to set string value for resId
     * @return void
     * @breif To set odometer Container text.
     */
    public void setOdometerContainerText(int resid) {
        mOdometerTitleTextView.setText(resid);

    }
}
