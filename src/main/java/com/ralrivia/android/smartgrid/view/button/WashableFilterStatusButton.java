/*
 * Shows a washable filter's state as a status row, with a title chosen at construction and a
 * status text and coloured indicator set by setWaterFilterStatus from fixed string and colour
 * resources. GOOD maps to green and the clean and replace-soon states map to red. The chosen
 * colour is kept in the inherited mStatusColorResourceId and then applied to mColorIndicator.
 * setTitleText can replace the title later, and the reset methods show, fill or hide the inherited
 * reset layout and attach its click listener.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.AirConditioner;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WashableFilterAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class WashableFilterStatusButton extends ApplianceStatusButton {

    private WashableFilterAppliance.WashableFilterStatus mWaterFilterStatus;
    private Translator mTranslator;
    private Appliance mAppliance;

    public WashableFilterStatusButton(Context context) {
        this(context, null, (Appliance) null);
    }

    public WashableFilterStatusButton(Context context, AttributeSet attrs) {
        this(context, attrs, (Appliance)null);
    }

    /**
     * Only this form supplies an appliance; the title is read from it here and never recomputed.
     */
    public WashableFilterStatusButton(Context context, AttributeSet attrs,
                                   Appliance appliance) {
        super(context, attrs);
        this.mAppliance = appliance;
        mTitleText.setText(getTranslatedWaterFilterStatusText());
    }

    /**
     * Null or empty text is ignored, so the constructor's title stays.
     */
    public void setTitleText(String _text) {
        if (mTitleText != null && !TextUtils.isEmpty(_text)) {
            mTitleText.setText(_text);
        }
    }

    public WashableFilterAppliance.WashableFilterStatus getWaterFilterStatus() {
        return mWaterFilterStatus;
    }

    public void setWaterFilterStatus(WashableFilterAppliance.WashableFilterStatus status) {
        this.mWaterFilterStatus = status;

        // mAppliance must be non-null here, so a button built without an appliance fails on its
        // first status update.
        if (mAppliance.hasDDMAttribute("Cavity_OpStatusAirFilterStatus")) {
            WCloudUtils.getCMSValueFromKey(getContext(), mAppliance.getDateModelKey(),
                    "Cavity_OpStatusAirFilterStatus.EnumValues." + status.getServerValue() + ".Label",
                    "Cavity_OpStatusAirFilterStatus");
        }
        switch (mWaterFilterStatus) {
            case GOOD:
                mStatusText.setText(R.string.good);
                mStatusColorResourceId = R.color.status_green;
                break;
            case REPLACE_SOON:
            case ClEAN:
                mStatusText.setText(R.string.filter_clean_text_air_conditioner);
                mStatusColorResourceId = R.color.status_red;
                break;
            // Unknown states are logged and return before any text or colour is set, leaving the
            // previous ones shown.
            default:
                Timber.e("unknown button state: " + mWaterFilterStatus.toString());
                return;
        }
        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    private String getTranslatedWaterFilterStatusText() {
        String waterFilterText = getContext().getString(
                R.string.washable_filter_status);
        if (mAppliance != null) {
            // The instanceof test means a non-AirConditioner appliance keeps the generic
            // washable-filter title rather than failing a cast.
            if (mAppliance instanceof AirConditioner) {
                AirConditioner conditioner = (AirConditioner)mAppliance;
                if (mAppliance != null) {
                    waterFilterText = conditioner
                            .getWashableFilterStatusText(getContext());
                }
            }

        }

        return waterFilterText;
    }

    public void setResetButton (boolean _show, String _headText, String _descText) {
        if (_show) {
            mResetBtnLayoutDish.setVisibility(View.VISIBLE);
            mResetHeaderText.setText(_headText);
            mResetDescText.setText(_descText);
        }
        else {
            // Hiding leaves the last header and description texts in place for the next time the
            // layout is shown.
            mResetBtnLayoutDish.setVisibility(GONE);
        }
    }

    public void resetOnclickListener (OnClickListener _listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mResetBtnDish, _listener);
    }
}
