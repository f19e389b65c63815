/*
 * Shows one air conditioner's status in the appliance info panel. init inflates the layout into
 * this view and binds its widgets, so it must run before setAppliance, which reads those fields.
 * setAppliance picks one of three states: offline, online and powered off, or online and powered
 * on. It switches visibility among the state text, the cooling-status container and the mode text.
 * In the on state it reads the operating mode from the appliance's shadow data, maps Sixth Sense
 * modes onto their plain counterparts, and looks up a display label with WCloudUtils.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

/**
 * The view for the AirConditioner appliance info view
 */
public class TemperatureInfoViewAirConditioner extends ApplianceInfoView {

    /**
     * Set on each setAppliance call by an unchecked cast, so any Appliance that is not an
     * AirConditioner throws ClassCastException there.
     */
    private AirConditioner airConditioner;

    @Inject
    protected MercuryStore mMercuryStore;

    @InjectView(R.id.info_layout_cooling_status_text_view)
    protected TextView mInfo_layout_cooling_status_text_view;
    @InjectView(R.id.info_layout_temperature_and_time_based_appliance_mode_text_view)
    protected TextView mInfo_layout_temperature_and_time_based_appliance_mode_text_view;
    @InjectView(R.id.info_layout_images_appliance_icon_imageview)
    protected ImageView mApplianceIconImageView;
    @InjectView(R.id.info_layout_images_kitchen_timer_imageview)
    protected ImageView minfo_layout_images_kitchen_timer_imageview;
    @InjectView(R.id.info_layout_images_remote_start_imageview)
    protected ImageView minfo_layout_images_remote_start_imageview;
    @InjectView(R.id.info_layout_temperature_based_appliance_state_text_view)
    protected TextView mStateTextView;
    @InjectView(R.id.relative_coolingStatus)
    protected RelativeLayout relative_coolingStatus;

    private Context mContext = null;

    public TemperatureInfoViewAirConditioner(Context context){
        this(context, null);
        mContext = context;
    }

    public TemperatureInfoViewAirConditioner(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override
    protected void init(){
        // Passing this as the root attaches the inflated children directly to this view.
        // ButterKnife.inject must follow the inflate, since the ids only exist once the children
        // are attached.
        LayoutInflater li = LayoutInflater.from(getContext());
        li.inflate(R.layout.info_layout_temperature_based_air_conditioner_appliance, this);
        ButterKnife.inject(this, this);
    }

    @Override
    public void setAppliance(Appliance appliance) {
        airConditioner = (AirConditioner) appliance;

        // Hidden in all three states, before the state is chosen.
        minfo_layout_images_remote_start_imageview.setVisibility(GONE);
        mApplianceIconImageView.setBackgroundResource(airConditioner.getIconLargeResId());

        // Online: the cooling container and its status text are made visible and the plain state
        // text is hidden; the power branch below then refines this.
        if (airConditioner.isOnline()) {
            relative_coolingStatus.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(GONE);
            mInfo_layout_cooling_status_text_view.setVisibility(View.VISIBLE);

        // Powered on: "On" goes into the cooling-status text, which is coloured orange, and the
        // mode line shows the looked-up label.
        if (airConditioner.isPowerOn()) {
            minfo_layout_images_kitchen_timer_imageview.setVisibility(GONE);
            mInfo_layout_cooling_status_text_view.setText("On");

            // If this returns null, the mapping below is skipped and the key becomes
            // "Cavity_OpStatusMode.EnumValues.null.Label", with null passed as the last argument.
            String coolingStatus = airConditioner.getShadowValueFromDDM(airConditioner, "Cavity_OpStatusMode");

            // Sixth Sense modes share the labels of their plain counterparts
            if (coolingStatus != null) {
                if(coolingStatus.equalsIgnoreCase("AcModeSixthSenseAir")) {
                    coolingStatus = "AcModeAir";
                } else if(coolingStatus.equalsIgnoreCase("AcModeSixthSenseHeating")) {
                    coolingStatus = "AcModeHeating";
                } else if(coolingStatus.equalsIgnoreCase("AcModeSixthSenseCooling")) {
                    coolingStatus = "AcModeCooling";
                }
            }

            // Example: "AcModeSixthSenseCooling" is mapped to "AcModeCooling", giving the key
            // "Cavity_OpStatusMode.EnumValues.AcModeCooling.Label"; the mode name itself is also
            // passed as the last argument.
            String coolingStatusKey = "Cavity_OpStatusMode.EnumValues." + coolingStatus + ".Label";
            String coolingStatusLabel = WCloudUtils.getCMSValueFromKey(getContext(), airConditioner.getDateModelKey(), coolingStatusKey, coolingStatus);
            mInfo_layout_temperature_and_time_based_appliance_mode_text_view.setText(coolingStatusLabel);

            mInfo_layout_temperature_and_time_based_appliance_mode_text_view.setVisibility(View.VISIBLE);

            mInfo_layout_cooling_status_text_view.setTextColor(getResources().getColor(R.color.app_orange));
            } else {
            // Powered off: the cooling container stays visible from above, but both of its text
            // views are hidden, and "Off" is shown in the state text instead.
            minfo_layout_images_kitchen_timer_imageview.setVisibility(GONE);
            mStateTextView.setText("Off");
            mStateTextView.setVisibility(View.VISIBLE);
            mInfo_layout_cooling_status_text_view.setVisibility(GONE);
            mInfo_layout_temperature_and_time_based_appliance_mode_text_view.setVisibility(View.GONE);
            }
        } else {
            // Offline: this call shows the state text, and it is made visible again a few lines
            // below. The kitchen-timer icon and the mode text are not touched here, so they keep
            // whatever visibility an earlier call gave them.
            showTemperatureContainers(false);
            mStateTextView.setText(R.string.offline);
            relative_coolingStatus.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.VISIBLE);
            mInfo_layout_cooling_status_text_view.setVisibility(View.GONE);

        }
    }

    /**
     * Passes false for the second argument; the only effect is on the state text's visibility.
     */
    private void showTemperatureContainers(boolean payload) {
        showTemperatureContainersCheckPantry(payload, false);
    }

    /**
     * true hides the state text and false shows it; no other view changes.
     */
    private void showTemperatureContainersCheckPantry(boolean payload, boolean checkPantry){
        if (payload) {
            mStateTextView.setVisibility(View.GONE);
        } else {
            mStateTextView.setVisibility(View.VISIBLE);
        }
    }

}
