package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.appliance.Combo;
import com.ralrivia.android.smartgrid.data.model.appliance.Washer;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

/**
 * Affresh status button implemented as a form of ApplianceStatusButton
 */
public class AffreshStatusComboButton extends ApplianceStatusButton {

    // tracks the current state for the button
    private AffreshAppliance.AffreshStatusCombo mAffreshStatus = AffreshAppliance.AffreshStatusCombo.GOOD;

    /**
     * Create a new AffreshStatusComboButton
     *
     * @param context the context to use
     * @param attrs   the set of attributes for this button
     */
    public AffreshStatusComboButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mTitleText exists only after the superclass constructor runs.
        mTitleText.setText(R.string.affresh_status);
    }

    /**
     * Create a new AffreshStatusComboButton
     *
     * @param context the context to use
     */
    public AffreshStatusComboButton(Context context) {
        this(context, null);
    }

    /**
     * Get the current affresh status
     *
     * @return the current affresh status
     */
    public AffreshAppliance.AffreshStatusCombo getAffreshStatus() {
        return mAffreshStatus;
    }

    /**
     * Sets the Affresh Status for this button
     *
     * @param affreshStatus the affresh status to use
     */
    public void setAffreshStatus(AffreshAppliance.AffreshStatusCombo affreshStatus, Combo combo) {
        // A null argument leaves the stored status as it was.
        if (affreshStatus != null) {
            mAffreshStatus = affreshStatus;
        }
        switch (mAffreshStatus) {
            case GOOD:
                // When the combo has a model key, the label comes from CMS entry 0 of
                // WashCavity_CycleStatusCleanReminder. Otherwise, or when the CMS has no such
                // label, the local "good" string is used.
                if (combo != null && combo.getDateModelKey() != null) {
                    String replacementGood = WCloudUtils.getCMSValueFromKey(getContext(),
                            combo.getDateModelKey(),
                            "WashCavity_CycleStatusCleanReminder.EnumValues.0.Label",
                            getContext().getString(R.string.good));

                    mStatusText.setText(replacementGood);
                } else {
                    mStatusText.setText(R.string.good);
                }

                mStatusColorResourceId = R.color.status_green;
                break;
            case ALERT:
                // ALERT reads CMS entry 1 of the same key, and falls back to the local "alert"
                // string.
                if (combo != null && combo.getDateModelKey() != null) {
                    String replacementAlert = WCloudUtils.getCMSValueFromKey(getContext(),
                            combo.getDateModelKey(),
                            "WashCavity_CycleStatusCleanReminder.EnumValues.1.Label",
                            getContext().getString(R.string.alert));

                    mStatusText.setText(replacementAlert);
                } else {
                    mStatusText.setText(R.string.alert);
                }

                mStatusColorResourceId = R.color.status_red;
                break;
            // An unmatched status logs and returns, so text and color stay as before.
            default:
                Timber.e("unknown button status" + affreshStatus.toString());
                return;
        }
        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    /**
     * Same mapping as the Combo overload, reading the washer's model key instead. The two
     * overloads must change together.
     */
    public void setAffreshStatus(AffreshAppliance.AffreshStatusCombo affreshStatus, Washer washer) {
        if (affreshStatus != null) {
            mAffreshStatus = affreshStatus;
        }
        switch (mAffreshStatus) {
            case GOOD:
                // Entry 0 is the GOOD label. Without a model key or that label the local string
                // is used.
                if (washer != null && washer.getDateModelKey() != null) {
                    String replacementGood = WCloudUtils.getCMSValueFromKey(getContext(),
                            washer.getDateModelKey(),
                            "WashCavity_CycleStatusCleanReminder.EnumValues.0.Label",
                            getContext().getString(R.string.good));

                    mStatusText.setText(replacementGood);
                } else {
                    mStatusText.setText(R.string.good);
                }

                mStatusColorResourceId = R.color.status_green;
                break;
            case ALERT:
                // Entry 1 is the ALERT label.
                if (washer != null && washer.getDateModelKey() != null) {
                    String replacementAlert = WCloudUtils.getCMSValueFromKey(getContext(),
                            washer.getDateModelKey(),
                            "WashCavity_CycleStatusCleanReminder.EnumValues.1.Label",
                            getContext().getString(R.string.alert));

                    mStatusText.setText(replacementAlert);
                } else {
                    mStatusText.setText(R.string.alert);
                }

                mStatusColorResourceId = R.color.status_red;
                break;
            default:
                Timber.e("unknown button status" + affreshStatus.toString());
                return;
        }
        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    @Override
    public void setTitleText(String title) {
        // A null or empty title is ignored.
        if (!TextUtils.isEmpty(title)) {
            mTitleText.setText(title);
        }
    }

    /**
     * Allows the ability to supply a custom status text to use
     *
     * @param statusText the custom status text to use for this button
     */
    public void setStatusText(String statusText) {
        // A null or empty text is ignored.
        if (!TextUtils.isEmpty(statusText)) {
            mStatusText.setText(statusText);
        }
    }
}
