/*
 * Shows a silver-ion filter's state as a status row, with a title fixed at construction and a
 * status text and coloured indicator set by setSilverFilterStatus. The text starts as a CMS label
 * for the appliance's data model, and the GOOD and clean/replace-soon cases then overwrite it. The
 * colour goes into the inherited mStatusColorResourceId and is applied to mColorIndicator last.
 * The appliance must come through the three-argument constructor, because both the title and every
 * status update read it.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.SilverIconFilterAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

public class SilverIonFilterStatusButton extends ApplianceStatusButton {

    /**
     * Last status passed to setSilverFilterStatus; null until that first call.
     */
    private SilverIconFilterAppliance.SilverFilterStatus mASilverFilterStatus;
    private Appliance mAppliance;

    public SilverIonFilterStatusButton(Context context) {
        this(context, null, (Appliance) null);
    }

    public SilverIonFilterStatusButton(Context context, AttributeSet attrs) {
        this(context, attrs, (Appliance)null);
    }

    /**
     * The title is computed once, here. The shorter constructors pass null and so get the plain
     * resource string.
     */
    public SilverIonFilterStatusButton(Context context, AttributeSet attrs,
                                       Appliance appliance) {
        super(context, attrs);
        this.mAppliance = appliance;
        mTitleText.setText(getTranslatedAirFilterStatusText());
    }

    public SilverIconFilterAppliance.SilverFilterStatus getAirFilterStatus() {
        return mASilverFilterStatus;
    }

    public void setSilverFilterStatus(SilverIconFilterAppliance.SilverFilterStatus status) {
        this.mASilverFilterStatus = status;
        // Needs a non-null appliance and status. For server value S, the key read is
        // Sys_OpSetAirFilter.EnumValues.S.Label.
        String text = WCloudUtils.getCMSValueFromKey(getContext(), mAppliance.getDateModelKey(),
                "Sys_OpSetAirFilter.EnumValues." + status.getServerValue() + ".Label", "Sys_OpSetAirFilter");
        mStatusText.setText(text);
        switch (mASilverFilterStatus) {
            case GOOD:
                // filter usage is reported in hours; shown as days
                String usage = mAppliance.getShadowValueFromDDM(mAppliance, "Cavity_OpSetAirFilterTime");
                // Hours become whole days by integer division: "100" gives 100 / 24 = 4, shown as
                // "4 days", and "23" gives "0 days". A missing or empty value blanks the text, and
                // a non-numeric one throws NumberFormatException.
                if (usage != null && !usage.isEmpty()) {
                    int hrs = Integer.parseInt(usage);
                    String days = String.valueOf(hrs / 24);
                    days += " days";
                    mStatusText.setText(days);
                }
                else {
                    mStatusText.setText("");
                }
                mStatusColorResourceId = R.color.status_green;
                break;
            case ClEAN:
            case REPLACE_SOON:
                mStatusText.setText(R.string.filter_clean_text_air_conditioner);
                mStatusColorResourceId = R.color.status_red;
                break;
            // Other states keep the CMS label but return before recolouring, so the indicator
            // keeps its previous colour.
            default:
                return;
        }
        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    private String getTranslatedAirFilterStatusText() {
        String airFilterText = getContext().getString(
                R.string.silver_ion_filter_status);
        if (mAppliance != null) {
            // A non-null appliance must be an AirConditioner, or this cast throws
            // ClassCastException.
            AirConditioner conditioner = (AirConditioner)mAppliance;
            if (conditioner != null) {
                airFilterText = conditioner
                        .getSilverIonFilterStatusText(getContext());
            }
        }

        return airFilterText;
    }

    public void setResetButton (boolean _show, String _headText, String _descText) {
        if (_show) {
            mResetBtnLayoutDish.setVisibility(View.VISIBLE);
            mResetHeaderText.setText(_headText);
            mResetDescText.setText(_descText);
        }
        else {
            mResetBtnLayoutDish.setVisibility(View.GONE);
        }
    }

    public void resetOnclickListener(View.OnClickListener _listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mResetBtnDish, _listener);
    }
}
