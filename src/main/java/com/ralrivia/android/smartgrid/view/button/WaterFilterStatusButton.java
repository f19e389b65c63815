/*
 * Shows a water filter's state as a status row, with a title fixed at construction and a status
 * text and coloured indicator updated by two setters. setWaterFilterStatus reads the status label
 * from CMS text for the appliance's data model and maps each filter state to green, yellow or red.
 * setWaterAlertStatus builds its text from the stored filter status, so it must run after
 * setWaterFilterStatus. Both setters store the colour in the inherited mStatusColorResourceId and
 * apply it to mColorIndicator last.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.Composter;
import com.ralrivia.android.smartgrid.data.model.appliance.Refrigerator;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertStatusWaterReservoirLevelHigh;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.WaterFilterAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class WaterFilterStatusButton extends ApplianceStatusButton {

    private WaterFilterAppliance.WaterFilterStatus mWaterFilterStatus;
    /**
     * Alert state from setWaterAlertStatus. It decides only the colour; the text still comes from
     * mWaterFilterStatus.
     */
    private ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh mWaterAlertStatus;
    private Translator mTranslator;
    private Appliance mAppliance;

    public WaterFilterStatusButton(Context context) {
        this(context, null, (Appliance) null);
    }

    public WaterFilterStatusButton(Context context, AttributeSet attrs) {
        this(context, attrs, (Appliance)null);
    }

    /**
     * The appliance is read here for the title and again on every setWaterFilterStatus call. The
     * shorter constructors pass null, so they suit only views that never receive a filter status.
     */
    public WaterFilterStatusButton(Context context, AttributeSet attrs,
                                   Appliance appliance) {
        super(context, attrs);
        this.mAppliance = appliance;
        mTitleText.setText(getTranslatedWaterFilterStatusText());
    }

    public void setTitleText(String _text) {
        if (mTitleText != null && !TextUtils.isEmpty(_text)) {
            mTitleText.setText(_text);
        }
    }

    public WaterFilterAppliance.WaterFilterStatus getWaterFilterStatus() {
        return mWaterFilterStatus;
    }

    public void setWaterFilterStatus(WaterFilterAppliance.WaterFilterStatus status) {
        this.mWaterFilterStatus = status;
        String text = "";
        // The attribute chosen here names both parts of the key. With server value S, a model that
        // has Sys_OpSetWaterFilter reads Sys_OpSetWaterFilter.EnumValues.S.Label, and any other
        // model reads WaterFilterStatus.EnumValues.S.Label.
        if (mAppliance.hasDDMAttribute("Sys_OpSetWaterFilter")) {
            text = WCloudUtils.getCMSValueFromKey(getContext(), mAppliance.getDateModelKey(),
                    "Sys_OpSetWaterFilter.EnumValues." + status.getServerValue() + ".Label",
                    "Sys_OpSetWaterFilter");
            mStatusText.setText(text);
        }
        else {
            text = WCloudUtils.getCMSValueFromKey(getContext(), mAppliance.getDateModelKey(),
                    "WaterFilterStatus.EnumValues." + status.getServerValue() + ".Label",
                    "WaterFilterStatus");
            mStatusText.setText(text);
        }
        // There are three colour tiers: good is green, order and reorder are yellow, and
        // replace-soon and overdue are red. The BELLA_144 states fall into the same tiers.
        switch (mWaterFilterStatus) {
            case GOOD:
                mStatusColorResourceId = R.color.status_green;
                break;
            case ORDER:
            case REORDER:
                mStatusColorResourceId = R.color.status_yellow;
                break;
            case REPLACE_SOON:
            case OVERDUE:
                mStatusColorResourceId = R.color.status_red;
                break;
            case WATER_FILTER_GOOD_BELLA_144:
                mStatusColorResourceId = R.color.status_green;
                break;
            case WATER_FILTER_REORDER_BELLA_144:
                mStatusColorResourceId = R.color.status_yellow;
                break;
            case WATER_FILTER_REPLACE_BELLA_144:
            case WATER_FILTER_OVERDUE_BELLA_144:
                mStatusColorResourceId = R.color.status_red;
                break;
            // Unknown states keep the CMS text just set but return before recolouring, so the
            // indicator keeps its previous colour.
            default:
                Timber.e("unknown button state: " + mWaterFilterStatus.toString());
                return;
        }

        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    public void setWaterAlertStatus(ComposterAlertStatusWaterReservoirLevelHigh.AlertStatusWaterReservoirLevelHigh status) {
        this.mWaterAlertStatus = status;
        String statusText;
        // Both cases read mWaterFilterStatus. It is null until setWaterFilterStatus has run, and
        // in that case getServerValue throws NullPointerException.
        switch (mWaterAlertStatus) {
            case HIGH:
                statusText = getTranslatedStatusText(mWaterFilterStatus);
                mStatusText.setText(statusText);
                mStatusColorResourceId = R.color.status_red;
                break;
            case GOOD:
                statusText = getTranslatedStatusText(mWaterFilterStatus);
                mStatusText.setText(statusText);
                mStatusColorResourceId = R.color.status_green;
                break;
            default:
                Timber.e("unknown button state: " + mWaterAlertStatus.toString());
                return;
        }

        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    private String getTranslatedWaterFilterStatusText() {
        String waterFilterText = getContext().getString(
                R.string.water_filter_status);
        if (mAppliance != null) {
            if (mAppliance instanceof Refrigerator) {

                Refrigerator refrigerator = (Refrigerator)mAppliance;
                if (mAppliance != null) {
                    waterFilterText = refrigerator
                            .getWaterFilterStatusText(getContext());
                }
            } else {
                // Only a refrigerator changes the title; a composter and any other appliance get
                // the default water-filter string.
                Composter composter = mAppliance instanceof Composter ? (Composter) mAppliance : null;
                if (composter != null) {
                    waterFilterText = getContext().getString(
                            R.string.water_filter_status);
                }
            }

        }

        // The chosen title always passes through WCloudUtils.getDisplayString before it is
        // returned.
        return WCloudUtils.getDisplayString(waterFilterText);
    }

    /**
     * Without a translator, the raw server value is returned. With one, its appliance must be a
     * Refrigerator: a model number ending in Z01 looks the value up in the Sys group and any other
     * in System, both under OpSetWaterFilter.
     */
    private String getTranslatedStatusText(WaterFilterAppliance.WaterFilterStatus status) {
        String statusText = status.getServerValue();
        if (mTranslator != null) {
            Refrigerator refrigerator = (Refrigerator) mTranslator.getAppliance();
            if (refrigerator.getModelNumber().endsWith("Z01")) {
                statusText = mTranslator.getTranslatedEnum("Sys", "OpSetWaterFilter", statusText);
            } else {
                statusText = mTranslator.getTranslatedEnum("System", "OpSetWaterFilter", statusText);
            }
        }

        return statusText;
    }
    /**
     * Same as getTranslatedStatusText, except that non-Z01 models use the System/WaterFilter enum
     * instead of OpSetWaterFilter.
     */
    private String getTranslatedStatusText_144(WaterFilterAppliance.WaterFilterStatus status){
        String statusText = status.getServerValue();
        if(mTranslator != null){
            Refrigerator refrigerator = (Refrigerator) mTranslator.getAppliance();
            if(refrigerator.getModelNumber().endsWith("Z01")){
                statusText  = mTranslator.getTranslatedEnum("Sys", "OpSetWaterFilter", statusText);
            }else{
                statusText = mTranslator.getTranslatedEnum("System", "WaterFilter", statusText);
            }
        }
        return statusText;
    }

    /**
     * Hiding changes only visibility; the header and description texts from the last shown call
     * stay in place.
     */
    public void setResetButton (boolean _show, String _headText, String _descText) {
        if (_show) {
            mResetBtnLayoutDish.setVisibility(View.VISIBLE);
            mResetHeaderText.setText(_headText);
            mResetDescText.setText(_descText);
        }
        else {
            mResetBtnLayoutDish.setVisibility(GONE);
        }
    }

    /**
     * Attaches the listener to the inherited reset button through the instrumentation helper
     * rather than a direct setOnClickListener call.
     */
    public void resetOnclickListener (OnClickListener _listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mResetBtnDish, _listener);
    }
}
