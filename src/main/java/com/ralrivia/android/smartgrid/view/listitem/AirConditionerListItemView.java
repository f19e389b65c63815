/*
 * A dashboard list row that shows an air conditioner's state together with two readings.
 * Construction inflates the layout into the row and binds its child views. setAirConditioner then
 * fills in the icon and title, and chooses either a status label or the temperature container.
 * After that it writes the humidity and temperature readings. showTemperatureContainer keeps
 * exactly one of the status label and the temperature container visible.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartwp.R;

/**
 * The field bindings are non-private so that the injector in the same package can assign them.
 */
public class AirConditionerListItemView extends ApplianceListItemView {

    @InjectView(R.id.list_item_temperature_appliance_cycle_state_textview)
    protected TextView mStateTextView;
    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;
    @InjectView(R.id.list_item_temperature_appliance_title_textview)
    protected TextView mTitleTextView;
    @InjectView(R.id.list_item_temperature_appliance_humadity_temp_textview)
    protected TextView mHumadityTempTextView;
    @InjectView(R.id.list_item_temperature_appliance_ac_temp_textview)
    protected TextView mAcTempTextView;
    @InjectView(R.id.list_item_temperature_appliance_humadity_textview)
    protected TextView mHumadityTextView;
    @InjectView(R.id.list_item_temperature_appliance_ac_textview)
    protected TextView mAcTextView;
    @InjectView(R.id.list_item_temperature_appliance_humadity_temp_symbol_textview)
    protected TextView mHumadityTempSymbolTextView;
    @InjectView(R.id.list_item_temperature_appliance_temperature_container)
    LinearLayout mTemperatureContainer;

    /**
     * Delegates to the two-argument constructor with null attributes, so init still runs once.
     */
    public AirConditionerListItemView(Context context) {
        this(context, null);
    }

    public AirConditionerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AirConditionerListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void init() {
        // Passing this as the root attaches the inflated layout to the row, and the call returns
        // the row itself.
        View view = LayoutInflater.from(getContext()).inflate(
                R.layout.list_item_air_conditioner_temperature_appliance, this);
        // The binding is skipped in the layout editor preview. In that case the fields stay null,
        // so setAirConditioner must not be called.
        if (!isInEditMode()) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * The method must be called after init has bound the views. It fills every field from the
     * given air conditioner on each call.
     */
    public void setAirConditioner(AirConditioner airconditioner) {

        mIconImageView.setImageResource(airconditioner.getDashboardIcon());
        mTitleTextView.setText(airconditioner.getName());

        airconditioner.getShadowValueFromDDM(airconditioner, "Online");

        // An offline unit shows only the offline label. The early return leaves the humidity and
        // temperature texts as they were from the previous call.
        if (!airconditioner.isOnline()) {
            mStateTextView.setText(R.string.offline);
            showTemperatureContainer(false);
            mStateTextView.setTextColor(getResources().getColor(
                    R.color.list_item_detail_info_desc));
            return;
        } else {
            showTemperatureContainer(true);

            // When the unit is online but powered off, it shows "Off" and hides the container.
            // There is no return here, so the readings below are still written and are ready if
            // the container is shown again.
            if(!airconditioner.isPowerOn()){
                mStateTextView.setText("Off");
                showTemperatureContainer(false);
                mStateTextView.setTextColor(getResources().getColor(
                        R.color.list_item_detail_info_desc));
            }else {
                String airconditionerAirStatus = airconditioner.getShadowValueFromDDM(airconditioner, "Cavity_OpStatusMode");

                // A null mode leaves the container visible, as set above, and keeps whatever state
                // text the label already had.
                if (airconditionerAirStatus != null) {
                    // In either air-only mode, the label shows "On" in the brand colour instead of
                    // the temperature container.
                    if (airconditionerAirStatus.equalsIgnoreCase("AcModeSixthSenseAir") || airconditionerAirStatus.equalsIgnoreCase("AcModeAir")) {
                        mStateTextView.setText("On");
                        showTemperatureContainer(false);
                        mStateTextView.setTextColor(getResources().getColor(
                                R.color.branding_color_primary));

                    } else {
                        mStateTextView.setText("");
                        showTemperatureContainer(true);
                        mStateTextView.setTextColor(getResources().getColor(
                                R.color.list_item_detail_info_desc));


                    }
                }
            }

        }

        // For example, a valid humidity of 45 is shown as "45" followed by the "%" symbol. Without
        // a valid value, a double dash is shown and the symbol is cleared.
        if (airconditioner.hasValidTemperatureHumadity()) {
            int temp = airconditioner.getTemperatureCurrentHumadity();
            mHumadityTempTextView.setText(String.valueOf(temp));
            mHumadityTempSymbolTextView.setText("%");

        } else {
            mHumadityTempTextView.setText(getResources()
                    .getString(R.string.double_dash));
            mHumadityTempSymbolTextView.setText("");
        }
        mHumadityTextView.setText(airconditioner.getFreezerText(getContext()));

        // The temperature is formatted through the degrees_format resource. For example, 72 is
        // passed as the single format argument, and a double dash is shown instead when the value
        // is invalid.
        if (airconditioner.hasValidTemperatureAirConditioner()) {
            int temp = airconditioner.getSystemTemperatureCurrentAirConditioner();
            mAcTempTextView.setText(getResources()
                    .getString(R.string.degrees_format, temp));
        } else {
            mAcTempTextView.setText(getResources()
                    .getString(R.string.double_dash));
        }
        mAcTextView.setText(airconditioner.getRefrigeratorText(getContext()));

    }

    /**
     * The two views always take opposite visibilities, and the hidden one uses GONE, so it takes
     * up no space in the layout.
     */
    private void showTemperatureContainer(boolean visible) {
        if (visible) {
            mTemperatureContainer.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
        } else {
            mTemperatureContainer.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.VISIBLE);
        }
    }
}
