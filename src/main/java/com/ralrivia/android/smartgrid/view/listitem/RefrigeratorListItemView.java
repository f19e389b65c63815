/*
 * Row that shows a refrigerator's icon and name plus either a status message or the freezer and
 * refrigerator temperatures. Each constructor inflates the layout through init and binds the
 * fields. setRefrigerator picks a status by checking, in order, whether the unit is offline, in
 * diagnostics, under a power-outage spoilage alert or has cooling off, and shows the temperature
 * panel only when none of these applies. showTemperatureContainer keeps the status label and the
 * temperature panel mutually exclusive.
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

import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartwp.R;

/**
 * Implementation of {@link ApplianceListItemView} that describes the current status of the smart refrigerator,
 * including the state of the appliance and the temperature of the freezer and refrigerator compartments.
 */
public class RefrigeratorListItemView extends ApplianceListItemView {

    @InjectView(R.id.list_item_temperature_appliance_cycle_state_textview)
    protected TextView mStateTextView;

    @InjectView(R.id.list_item_dashboard_appliance_icon_imageview)
    protected ImageView mIconImageView;

    @InjectView(R.id.list_item_temperature_appliance_title_textview)
    protected TextView mTitleTextView;

    @InjectView(R.id.list_item_temperature_appliance_freezer_temp_textview)
    protected TextView mFreezerTempTextView;

    @InjectView(R.id.list_item_temperature_appliance_refrigerator_temp_textview)
    protected TextView mRefrigeratorTempTextView;

    @InjectView(R.id.list_item_temperature_appliance_freezer_textview)
    protected TextView mFreezerTextView;

    @InjectView(R.id.list_item_temperature_appliance_refrigerator_textview)
    protected TextView mRefrigeratorTextView;

    @InjectView(R.id.list_item_temperature_appliance_temperature_container)
    LinearLayout mTemperatureContainer;

    /**
     * Initializes new {@code RefrigeratorListItemView} with a {@link android.content.Context}.
     *
     * @param context
     */
    public RefrigeratorListItemView(Context context) {
        this(context, null);
    }

    /**
     * Initializes new {@code RefrigeratorListItemView} from XML.
     *
     * @param context
     * @param attrs
     */
    public RefrigeratorListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Initializes new {@code RefrigeratorListItemView} from XML that takes a default style attribute.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public RefrigeratorListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void init() {
        // Inflating with this as root attaches the layout's children here and returns this view,
        // so the injection below binds against this view.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.list_item_temperature_appliance, this);

        // In the layout editor injection is skipped and every bound field stays null, so
        // setRefrigerator must not be called there.
        if (!isInEditMode()) {
            ButterKnife.inject(this, view);
        }
    }

    /**
     * Parses the {@link com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator} object for settings and
     * sets the appropriate settings on the UI including the title and the icon.
     *
     * @param refrigerator
     */
    public void setRefrigerator(Refrigerator refrigerator) {
        mIconImageView.setImageResource(refrigerator.getDashboardIcon());
        mTitleTextView.setText(refrigerator.getName());

        // The Online value is read as text; anything other than null, "0" or "false" in any case
        // counts as online, so "1", "true" or "yes" all pass.
        String onlineValue = refrigerator.getShadowValueFromDDM(refrigerator, "Online");
        //set the state text to "offline" if the online value is missing, "0" or "false"
        if (onlineValue == null || onlineValue.equals("0") || onlineValue.equalsIgnoreCase("false")) {
            mStateTextView.setText(R.string.offline);
            showTemperatureContainer(false);
            return;
        }

        // The offline check runs first, so an offline unit shows offline even when its state is
        // DIAGNOSTICS.
        switch (refrigerator.getState()) {
            case DIAGNOSTICS:
                showTemperatureContainer(false);
                mStateTextView.setText(R.string.diagnostics);
                return;
            default: //Normal
                // Within the normal state, a spoilage alert takes precedence over the cooling
                // check.
                if (refrigerator.isPowerOutFoodSpoilageAlert()) {
                    showTemperatureContainer(false);
                    mStateTextView.setText(R.string.power_outage);
                    return;
                }

                if (!refrigerator.isCoolingOn()) {
                    showTemperatureContainer(false);
                    mStateTextView.setText(R.string.cooling_off);
                    return;
                }
                showTemperatureContainer(true);
                // Clears any status text left by an earlier call on this view.
                mStateTextView.setText("");
                if (refrigerator.hasValidTemperatureFreezer()) {
                    int temp = refrigerator.getTemperatureCurrentFreezer();
                    // For a valid reading of 37, degrees_format is filled with the integer 37; an
                    // invalid reading shows the double_dash string instead.
                    mFreezerTempTextView.setText(getResources()
                            .getString(R.string.degrees_format, temp));
                } else {
                    mFreezerTempTextView.setText(getResources().getString(R.string.double_dash));
                }
                mFreezerTextView.setText(refrigerator.getFreezerText(getContext()));
                if (refrigerator.hasValidTemperatureRefrigerator()) {
                    int temp = refrigerator.getTemperatureCurrentRefrigerator();
                    mRefrigeratorTempTextView.setText(getResources()
                            .getString(R.string.degrees_format, temp));
                } else {
                    mRefrigeratorTempTextView.setText(getResources().getString(R.string.double_dash));
                }
                mRefrigeratorTextView.setText(refrigerator.getRefrigeratorText(getContext()));
                return;
        }

    }

    /**
     * true shows the temperature panel and hides the status label, and false does the reverse, so
     * exactly one of the two is visible after any call.
     */
    private void showTemperatureContainer(boolean shown) {
        if (shown) {
            mTemperatureContainer.setVisibility(VISIBLE);
            mStateTextView.setVisibility(GONE);
        } else {
            mTemperatureContainer.setVisibility(GONE);
            mStateTextView.setVisibility(VISIBLE);
        }
    }
}
