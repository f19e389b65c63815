/*
 * Status row for detergent level. The title is detergent_status, and setDetergentStatus maps GOOD,
 * LOW and EMPTY to the good, low and empty labels with green, yellow and red indicators.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DetergentAppliance;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class DetergentStatusButton extends ApplianceStatusButton {

    /**
     * Null until setDetergentStatus is first called.
     */
    private DetergentAppliance.DetergentStatus mDetergentStatus;

    public DetergentStatusButton(final Context context) {
        this( context, null );
    }

    public DetergentStatusButton(Context context, AttributeSet attrs) {
        super( context, attrs );

        mTitleText.setText( R.string.detergent_status );
    }

    public DetergentAppliance.DetergentStatus getDetergentStatus() {
        return mDetergentStatus;
    }

    public void setDetergentStatus( DetergentAppliance.DetergentStatus detergentStatus ) {
        // Stored before the switch, so getDetergentStatus reports the new value even when the
        // default branch logs and returns without repainting.
        mDetergentStatus = detergentStatus;

        switch ( detergentStatus ) {
            case GOOD:
                mStatusText.setText( R.string.good );
                mStatusColorResourceId = R.color.status_green;
                break;
            case LOW:
                mStatusText.setText( R.string.low );
                mStatusColorResourceId = R.color.status_yellow;
                break;
            case EMPTY:
                mStatusText.setText( R.string.empty );
                mStatusColorResourceId = R.color.status_red;
                break;
            default:
                Timber.e("unknown button state : " + detergentStatus.toString());
                return;
        }

        mColorIndicator.setBackgroundResource(mStatusColorResourceId);


    }
}
