/*
 * Status row for a composter filter. The title is set to filter_status at construction, and
 * setFilterStatus turns a filter status into an indicator colour, leaving the status text to
 * setStatusText. The reset panel and its click listener are exposed separately through
 * setResetBtnVisibility and setButtonAction.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterAlertFilterStatusAppliance;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class ComposterAlertFilterStatusButton extends ApplianceStatusButton {

    /**
     * Starts at GOOD, so a null passed before any real status still gives the green indicator.
     */
    private ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus mFilterStatus = ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus.GOOD;

    public ComposterAlertFilterStatusButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        mTitleText.setText(R.string.filter_status);
    }

    public ComposterAlertFilterStatusButton(final Context context) {
        this(context, null);
    }

    public ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus getFilterStatus() {
        return mFilterStatus;
    }

    /**
     * A null argument keeps the stored status and repaints its colour. FILTERMISSING and
     * FILTERREPLACE both map to status_red, and FILTERORDER maps to branding_color_primary. For
     * any other value the error is logged and both the indicator and mStatusColorResourceId are
     * left as they were.
     */
    public void setFilterStatus(final ComposterAlertFilterStatusAppliance.ComposterAlertFilterStatus filterStatus) {
        if (filterStatus != null) {
            mFilterStatus = filterStatus;
        }

        switch (mFilterStatus) {
            case GOOD:
                mStatusColorResourceId = R.color.status_green;
                break;
            case FILTERMISSING:
                mStatusColorResourceId = R.color.status_red;
                break;
            case FILTERORDER:
                mStatusColorResourceId = R.color.branding_color_primary;
                break;
            case FILTERREPLACE:
                mStatusColorResourceId = R.color.status_red;
                break;
            default:
                Timber.e("unknown button status" + mFilterStatus.toString());
                return;
        }
        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    @Override
    public void setTitleText(final String titleText) {
        // TextUtils.isEmpty is true for both null and "", so either leaves the current title in
        // place.
        if (!TextUtils.isEmpty(titleText)) {
            mTitleText.setText(titleText);
        }
    }

    public void setStatusText(final String explainationText) {
        if (!TextUtils.isEmpty(explainationText)) {
            mStatusText.setText(explainationText);
        }
    }

    /**
     * Only ever shows the reset panel; no method here hides it again.
     */
    public void setResetBtnVisibility() {
        mResetBtnLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Hands the listener for mResetBtn to InstrumentationCallbacks.setOnClickListenerCalled.
     */
    public void setButtonAction(final View.OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mResetBtn, listener);
    }
}
