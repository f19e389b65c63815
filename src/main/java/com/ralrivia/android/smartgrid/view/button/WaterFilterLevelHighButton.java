/*
 * Shows a water-reservoir level alert as a status row, with a title chosen when the view is built
 * and a status text and coloured indicator set by setWaterAlertStatus. HIGH is shown in red and
 * GOOD in green, using fixed string resources. The colour is kept in the inherited
 * mStatusColorResourceId and applied to mColorIndicator last. The title reaches the appliance
 * through the Translator given to the three-argument constructor; the shorter constructors pass
 * null and fall back to resource text.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertStatusWaterReservoirLevelHigh;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WaterFilterAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class WaterFilterLevelHighButton extends ApplianceStatusButton {

    /**
     * Last alert state passed in; null until setWaterAlertStatus is first called.
     */
    private ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh mWaterAlertStatus;
    private Translator mTranslator;

    public WaterFilterLevelHighButton(Context context) {
        this(context, null, null);
    }

    public WaterFilterLevelHighButton(Context context, AttributeSet attrs) {
        this(context, attrs, null);
    }

    public WaterFilterLevelHighButton(Context context, AttributeSet attrs,
                                      Translator translator) {
        super(context, attrs);
        this.mTranslator = translator;
        mTitleText.setText(getTranslatedWaterFilterStatusText());
    }

    public void setTitleText(String _text) {
        if (mTitleText != null && !TextUtils.isEmpty(_text)) {
            mTitleText.setText(_text);
        }
    }

    public ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh getWaterFilterStatus() {
        return mWaterAlertStatus;
    }

    public void setWaterAlertStatus(ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh status) {
        this.mWaterAlertStatus = status;
        // A null status throws NullPointerException at this switch.
        switch (mWaterAlertStatus) {
            case HIGH:
                mStatusText.setText(R.string.high);
                mStatusColorResourceId = R.color.status_red;
                break;
            case GOOD:
                mStatusText.setText(R.string.good);
                mStatusColorResourceId = R.color.status_green;
                break;
            // Any other state is logged and returns with the text and colour unchanged.
            default:
                Timber.e("unknown button state: " + mWaterAlertStatus.toString());
                return;
        }

        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    private String getTranslatedWaterFilterStatusText() {
        String waterFilterText = getContext().getString(
                R.string.water_filter_status);
        if (mTranslator != null) {
            // A refrigerator supplies its own title. Any other appliance is cast to Composter, so
            // it must be a Composter or null, and both of those cases end with the default
            // water-filter string.
            if (mTranslator.getAppliance() instanceof Refrigerator) {

                Refrigerator refrigerator = (Refrigerator) mTranslator
                        .getAppliance();
                if (refrigerator != null) {
                    waterFilterText = refrigerator
                            .getWaterFilterStatusText(getContext());
                }
            } else {
                Composter composter = (Composter) mTranslator.getAppliance();
                if (composter != null) {
                    waterFilterText = getContext().getString(
                            R.string.water_filter_status);
                }
            }

        }

        return waterFilterText;
    }

    /**
     * Returns the raw server value unless a translator is present, in which case the value is
     * looked up as a System/WaterFilter enum.
     */
    private String getTranslatedStatusText(WaterFilterAppliance.WaterFilterStatus status) {
        String statusText = status.getServerValue();
        if (mTranslator != null) {
            statusText = mTranslator.getTranslatedEnum("System", "WaterFilter", statusText);
        }

        return statusText;
    }
}
