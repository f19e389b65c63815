package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.statusinterfaces.AffreshAppliance;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

/**
 * Affresh status button implemented as a form of ApplianceStatusButton
 */
public class AffreshStatusButton extends ApplianceStatusButton {

    // tracks the current state for the button
    private AffreshAppliance.AffreshStatus mAffreshStatus = AffreshAppliance.AffreshStatus.GOOD;

    /**
     * Create a new AffreshStatusButton
     *
     * @param context the context to use
     * @param attrs the set of attributes for this button
     */
    public AffreshStatusButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // mTitleText is created by the superclass constructor, so this must come after super.
        mTitleText.setText(R.string.affresh_status);
    }

    /**
     * Create a new AffreshStatusButton
     *
     * @param context the context to use
     */
    public AffreshStatusButton(Context context) {
        this(context, null);
    }

    /**
     * Get the current affresh status
     *
     * @return the current affresh status
     */
    public AffreshAppliance.AffreshStatus getAffreshStatus() {
        return mAffreshStatus;
    }

    /**
     * Sets the Affresh Status for this button
     *
     * @param affreshStatus the affresh status to use
     */
    public void setAffreshStatus(AffreshAppliance.AffreshStatus affreshStatus) {
        // A null argument leaves the stored status as it was.
        if (affreshStatus != null) {
            mAffreshStatus = affreshStatus;
        }
        switch (mAffreshStatus) {
            case GOOD:
                mStatusText.setText(R.string.good);
                mStatusColorResourceId = R.color.status_green;
                break;
            case ALERT:
                mStatusText.setText(R.string.alert);
                mStatusColorResourceId = R.color.status_red;
                break;
            // An unmatched status logs and returns early, so the indicator keeps its previous
            // color.
            default:
                Timber.e("unknown button status" + mAffreshStatus.toString());
                return;
        }
        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    @Override
    public void setTitleText(String title) {
        // A null or empty title is ignored and the current text stays.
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
        // A null or empty text is ignored and the current status text stays.
        if (!TextUtils.isEmpty(statusText)) {
            mStatusText.setText(statusText);
        }
    }
}
