/*
 * Shows one refrigerator's status as an info panel. init inflates the layout and binds its views.
 * setAppliance casts the appliance to Refrigerator and fills in the icon, compartment labels,
 * status icons, temperature readings and the Modify button. Offline, power outage and cooling off
 * each hide the temperature rows and show a state message in place of the readings.
 * showTemperatureContainersCheckPantry controls the rows, the button and the state text together,
 * so setAppliance sets the Modify button's visibility again after calling it.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.detail.ModifyTemperatureActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAppliance;
import com.ralrivia.android.smartwp.R;

import javax.inject.Inject;

/**
 * Extends ApplianceInfoView, whose own members are injected along with mMercuryStore.
 */
public class TemperatureInfoView extends ApplianceInfoView {

    /**
     * Each id below must exist in the inflated layout with the declared type, or the ButterKnife
     * binding in init fails.
     */
    @InjectView(R.id.info_layout_images_remote_start_imageview)
    protected ImageView mImageRemoteStartImageView;

    @InjectView(R.id.info_layout_images_appliance_icon_imageview)
    protected ImageView mApplianceIconImageView;

    @InjectView(R.id.info_layout_temperature_based_appliance_modify_button)
    protected Button mModifyButton;

    @InjectView(R.id.info_layout_images_open_close_door_imageview)
    protected ImageView mImageOpenCloseDoorImageView;

    @InjectView(R.id.info_layout_temperature_based_appliance_state_text_view)
    protected TextView mStateTextView;

    @InjectView(R.id.info_layout_temperature_based_appliance_freezer_temp_text_view)
    protected TextView mFreezerTempTextView;

    @InjectView(R.id.info_layout_temperature_based_appliance_freezer_label_text_view)
    protected TextView mFreezerLabelTextView;

    @InjectView(R.id.info_layout_temperature_based_appliance_freezer_container)
    protected LinearLayout mFreezerTemperatureContainer;

    @InjectView(R.id.info_layout_temperature_based_appliance_refrigerator_temp_text_view)
    protected TextView mRefrigeratorTempTextView;

    @InjectView(R.id.info_layout_temperature_based_appliance_refrigerator_label_text_view)
    protected TextView mRefrigeratorLabelTextView;

    @InjectView(R.id.info_layout_temperature_based_appliance_refrigerator_container)
    protected LinearLayout mRefrigeratorTemperatureContainer;

    @InjectView(R.id.info_layout_temperature_based_appliance_pantry_temp_text_view)
    protected TextView mPantryTempTextView;

    @InjectView(R.id.info_layout_temperature_based_appliance_pantry_label_text_view)
    protected TextView mPantryLabelTextView;

    @InjectView(R.id.info_layout_temperature_based_appliance_pantry_container)
    protected LinearLayout mPantryTemperatureContainer;

    private Context mContext = null;
    /**
     * Filled by Dagger members injection rather than by the constructors, so it is null until the
     * injector has run.
     */
    @Inject protected MercuryStore mMercuryStore;

    public TemperatureInfoView(final Context context) {
        this(context, null);
        mContext = context;
    }

    /**
     * Both constructors reach super(context, attrs); the one-argument form passes null attributes.
     */
    public TemperatureInfoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @Override protected void init() {
        // Passing this as the root attaches the layout's views as children of this view, so the
        // ids that ButterKnife looks up next are found under it.
        LayoutInflater.from(getContext()).inflate(R.layout.info_layout_temperature_based_appliance, this);
        // Binding has to follow the inflate, since looking up ids that are not yet present fails.
        ButterKnife.inject(this, this);
    }


    @Override public void setAppliance(final Appliance appliance) {
        // The cast throws ClassCastException for any appliance that is not a Refrigerator, so only
        // refrigerators may be passed in.
        final Refrigerator refrigerator = (Refrigerator) appliance;

        // Set the icon based on the provided refrigerator...
        mApplianceIconImageView.setBackgroundResource(refrigerator.getIconLargeResId());

        //Fridge Specific Labels
        mFreezerLabelTextView.setText(refrigerator.getFreezerText(getContext()));
        mRefrigeratorLabelTextView.setText(refrigerator.getRefrigeratorText(getContext()));
        mPantryLabelTextView.setText(refrigerator.getPantryText(getContext()));

        // The remote-start icon shows only for an online Bella refrigerator. The door icon is
        // shown only when the refrigerator reports door-ajar status with an open-door alarm.
        mImageOpenCloseDoorImageView.setVisibility(View.GONE);
        // The door icon is reset to GONE before these checks, so a view reused for another
        // refrigerator does not keep a stale icon. The remote-start icon gets an explicit
        // visibility in every branch.
        if(refrigerator.isBellaRefrigerator()) {
            if (refrigerator.isOnline()) {
                mImageRemoteStartImageView.setVisibility(View.VISIBLE);

                if(refrigerator.hasDoorAjarStatus()) {
                    if (refrigerator.isDoorOpenAlarm()) {
                        mImageOpenCloseDoorImageView.setVisibility(View.VISIBLE);
                    } else {
                        mImageOpenCloseDoorImageView.setVisibility(View.GONE);
                    }
                }
            } else {
                mImageRemoteStartImageView.setVisibility(View.GONE);
            }
        } else { // Conventional refrigerator
            mImageRemoteStartImageView.setVisibility(View.GONE);
        }

        setTemperatureUnits(refrigerator.getTemperatureUnits());

        // The first matching state wins, checked in the order offline, power outage, cooling off.
        // Each state returns before the readings and the Modify listener are set, so those keep
        // whatever a previous call left them with.
        if (!refrigerator.isOnline()) {
            showTemperatureContainers(false);
            mStateTextView.setText(R.string.offline);
            return;
        } else if (refrigerator.isPowerOutFoodSpoilageAlertCopy()) {
            // power outage
            showTemperatureContainers(false);
            mStateTextView.setText(R.string.power_outage);
            return;
        } else if (!refrigerator.isCoolingOn()) {
            // cooling is off
            showTemperatureContainers(false);
            mStateTextView.setText(R.string.cooling_off);
            return;
        }

        // All three compartments follow the same rule. A valid reading is formatted as an int
        // through degrees_format, for example -2 is passed as the format argument; otherwise the
        // double_dash text is shown, so an invalid reading never prints a number.
        if (refrigerator.hasValidTemperatureFreezer()) {
            final int currentTemp = refrigerator.getTemperatureCurrentFreezer();
            final String newText = getResources().getString(R.string.degrees_format, currentTemp);
            mFreezerTempTextView.setText(newText);
        } else {
            mFreezerTempTextView.setText(R.string.double_dash);
        }

        if (refrigerator.hasValidTemperatureRefrigerator()) {
            final int currentTemp = refrigerator.getTemperatureCurrentRefrigerator();
            final String newText = getResources().getString(R.string.degrees_format, currentTemp);
            mRefrigeratorTempTextView.setText(newText);
        } else {
            mRefrigeratorTempTextView.setText(R.string.double_dash);
        }

        if (refrigerator.hasValidTemperaturePantry()) {
            final int currentTemp = refrigerator.getTemperatureCurrentPantry();
            final String newText = getResources().getString(R.string.degrees_format, currentTemp);
            mPantryTempTextView.setText(newText);
        } else {
            mPantryTempTextView.setText(R.string.double_dash);
        }

        // Makes the freezer and refrigerator rows visible, and the pantry row only when hasPantry
        // is true. It also shows Modify and hides the state text, which the next block overrides
        // for Bella refrigerators.
        showTemperatureContainersCheckPantry(true, refrigerator.hasPantry());

        if(refrigerator.isBellaRefrigerator()) { // bella refrigerators don't modify their temperatures
            mModifyButton.setVisibility(View.GONE);
        } else {
            mModifyButton.setVisibility(View.VISIBLE);
        }
        mModifyButton.setEnabled(true);
        // This new listener replaces any listener set through onClickModify, so a custom listener
        // has to be set again after each setAppliance call.
        mModifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View view) {
                // The power-outage flag is read again at click time from the captured refrigerator
                // object, so a change made to that object after setAppliance is seen here. When
                // the flag is set, a dialog is shown instead of opening the modify screen.
                if (refrigerator.isPowerOutFoodSpoilageAlertCopy()) {
                    new WHPMaterialDialogBuilder(view.getContext())
                            .title(R.string.cmd_seq_ack_failure_temp_compartments)
                            .positiveText(R.string.ok)
                            .show();
                } else {
                    AnalyticsHelper.logEvent("Modify Refirgerator Temperature Screen", "Appliance", "button_pressed", "Modify Temperature");
                    // Only the appliance id is put into the intent, and the screen is started from
                    // this view's context.
                    final Intent intent = ModifyTemperatureActivity.newIntent(getContext(), refrigerator.getId());
                    getContext().startActivity(intent);
                }
            }
        });
    }

    /**
     * Allow the setting of a custom listener to receive click events on the Modify button
     */
    public void onClickModify(final OnClickListener listener) {
        // Replaces the listener that setAppliance installs, and a later setAppliance call replaces
        // this one in turn.
        mModifyButton.setOnClickListener(listener);
    }

    private void setTemperatureUnits(final TemperatureAppliance.TemperatureUnit temperatureUnits) {
        temperatureUnits.getTitleResId();
    }

    /**
     * With show true, the freezer and refrigerator rows and Modify are shown, the pantry row only
     * if hasPantry, and the state text is hidden. With show false, all three rows and Modify are
     * hidden and the state text is shown, whatever hasPantry is.
     */
    private void showTemperatureContainersCheckPantry(final boolean show, final boolean hasPantry) {
        if (show) {
            mFreezerTemperatureContainer.setVisibility(View.VISIBLE);
            mRefrigeratorTemperatureContainer.setVisibility(View.VISIBLE);
            // Here we hide the pantry row when there is no pantry
            if(hasPantry) {
                mPantryTemperatureContainer.setVisibility(View.VISIBLE);
            } else {
                mPantryTemperatureContainer.setVisibility(View.GONE);
            }

            mModifyButton.setVisibility(View.VISIBLE);
            mStateTextView.setVisibility(View.GONE);
        } else {
            mFreezerTemperatureContainer.setVisibility(View.GONE);
            mRefrigeratorTemperatureContainer.setVisibility(View.GONE);
            mPantryTemperatureContainer.setVisibility(View.GONE);

            mModifyButton.setVisibility(View.GONE);
            mStateTextView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Passes false for hasPantry, so with show true the pantry row would stay hidden. The callers
     * shown here pass false for show, where hasPantry has no effect.
     */
    private void showTemperatureContainers(final boolean show) {
        showTemperatureContainersCheckPantry(show, false);
    }


}
