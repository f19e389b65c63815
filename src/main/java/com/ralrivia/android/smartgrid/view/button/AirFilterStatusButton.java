/*
 * Shows an air filter status row: a title, a status text with a color indicator, and an optional
 * reset button with its own texts and click listener. The title is read at construction from the
 * appliance, which must be a Refrigerator when given; a string resource is used when no appliance
 * is passed. setAirFilterStatus looks up the status label in the CMS values for the appliance's
 * model key and picks the indicator color from the status. The views written here are fields of
 * ApplianceStatusButton.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AirFilterAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class AirFilterStatusButton extends ApplianceStatusButton {

    private AirFilterAppliance.AirFilterStatus mAirFilterStatus;
    private Appliance mAppliance;
    private Translator mTranslator;

    public AirFilterStatusButton(Context context, AttributeSet attrs, Appliance appliance) {
        super(context, attrs);
        mAppliance = appliance;
        // sets the text
        mTitleText.setText(getTranslatedAirFilterStatusText());
    }

    public AirFilterStatusButton(Context context) {
        this(context, null, null);
    }

    public AirFilterStatusButton(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    public AirFilterAppliance.AirFilterStatus getAirFilterStatus() {
        return mAirFilterStatus;
    }

    /**
     * Set the status to be displayed by this button.
     *
     * @param airFilterStatus the status that will alter the text and color of the button
     */
    public void setAirFilterStatus(AirFilterAppliance.AirFilterStatus airFilterStatus) {

        // Requires a non-null status and an appliance passed to the constructor, since both are
        // dereferenced below.
        mAirFilterStatus = airFilterStatus;

        //set the text to match the label
        String humIndsText = WCloudUtils.getCMSValueFromKey(getContext(),
                mAppliance.getDateModelKey(),
                "Sys_OpSetAirFilter" + ".EnumValues." + airFilterStatus.getServerValue() + ".Label",
                "Sys_OpSetAirFilter");
        // The lookup key is Sys_OpSetAirFilter.EnumValues.<server value>.Label, and the bare
        // Sys_OpSetAirFilter is the value used when the CMS has no label. Because the text is set
        // before the switch, an unmatched status still updates the text while the indicator keeps
        // its previous color.
        mStatusText.setText(humIndsText);

        // Green for good, yellow for order or reorder, and red for replace soon, replace and
        // overdue, for both the plain and the BELLA_144 constants.
        switch (mAirFilterStatus) {
            case GOOD:
                mStatusColorResourceId = R.color.status_green;
                break;
            case ORDER:
                mStatusColorResourceId = R.color.status_yellow;
                break;
            case REPLACE_SOON:
                mStatusColorResourceId = R.color.status_red;
                break;
            case OVERDUE:
                mStatusColorResourceId = R.color.status_red;
                break;
            case AIR_FILTER_GOOD_BELLA_144:
                mStatusColorResourceId = R.color.status_green;
                break;
            case AIR_FILTER_REORDER_BELLA_144:
                mStatusColorResourceId = R.color.status_yellow;
                break;
            case AIR_FILTER_REPLACE_BELLA_144:
                mStatusColorResourceId = R.color.status_red;
                break;
            case AIR_FILTER_OVERDUE_BELLA_144:
                mStatusColorResourceId = R.color.status_red;
                break;
            default:
                Timber.e("unknown button state: " + mAirFilterStatus.toString());
                return;
        }

        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }


    private String getTranslatedAirFilterStatusText() {
        String toReturn = getContext().getString(R.string.air_filter_status);

        if (mAppliance != null) {
            // Any non-null appliance is cast, so an Appliance of another type throws
            // ClassCastException here.
            Refrigerator refrigerator = (Refrigerator) mAppliance;
            if (refrigerator != null) {
                toReturn = refrigerator.getAirFilterStatusText(getContext());
            }
        }

        return toReturn;
    }

    /**
     * @param isVisible          true if the Reset button needs to be visible, false otherwise.
     * @param airFilterResetText String to be displayed as the header for Reset button
     * @param airFilterDescText  String to be displayed as the description for Reset button
     */

    public void setResetButton(boolean isVisible, String airFilterResetText, String airFilterDescText) {
        if (isVisible) {
            mResetBtnLayoutDish.setVisibility(View.VISIBLE);
            mResetHeaderText.setText(airFilterResetText);
            mResetDescText.setText(airFilterDescText);
        } else {
            // Hiding the reset button leaves its previous header and description texts in place.
            mResetBtnLayoutDish.setVisibility(View.GONE);
        }
    }

    public void resetOnclickListener(View.OnClickListener mResetListner) {
        // Hands the listener and the reset button view to the AppDynamics instrumentation call.
        InstrumentationCallbacks.setOnClickListenerCalled(mResetBtnDish, mResetListner);
    }

    public void addItemSeparator() {
        // The separator is only ever shown here; nothing in this class hides it again.
        if (mItemSeperator != null) {
            mItemSeperator.setVisibility(View.VISIBLE);
        }

    }
}
