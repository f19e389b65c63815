/*
 * Status row for a composter lid. setLidAlertStatus writes closed or open to the status text,
 * picks a green or red indicator and reports whether the lid is open. The title, status text and
 * reset-button helpers match those of the other status buttons.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.ComposterLidAlertAppliances;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class ComposterLidAlertButton extends ApplianceStatusButton {

    /**
     * Holds the lid status despite its name; starts at CLOSE.
     */
    private ComposterLidAlertAppliances.ComposterLidAlertStatus mAffreshStatus = ComposterLidAlertAppliances.ComposterLidAlertStatus.CLOSE;

    public ComposterLidAlertButton( final Context context, final AttributeSet attrs ) {
        super( context, attrs );
        mTitleText.setText(R.string.lid_open_alert_status);
    }

    public ComposterLidAlertButton(final Context context) {
        this( context, null );
    }

    public ComposterLidAlertAppliances.ComposterLidAlertStatus getAffreshStatus() {
        return mAffreshStatus;
    }

    /**
     * Returns true only for OPEN. A null status changes neither the stored status nor the text,
     * but the indicator is still repainted with mStatusColorResourceId. If no status was ever
     * applied, that id is 0, and setBackgroundResource(0) clears the background. An unknown value
     * is logged and still repaints with the previous colour, because the default branch breaks
     * instead of returning.
     */
    public boolean setLidAlertStatus( final ComposterLidAlertAppliances.ComposterLidAlertStatus status ) {
        boolean isLidOpen = false;
        if ( status != null ) {
            mAffreshStatus = status;

            switch ( status ) {
                case CLOSE:
                    mStatusText.setText( R.string.closed );
                    mStatusColorResourceId = R.color.status_green;
                    break;
                case OPEN:
                    mStatusText.setText( R.string.open );
                    mStatusColorResourceId = R.color.status_red;
                    isLidOpen = true;
                    break;
                default:
                    Timber.e("unknown button status" + status.toString());
                    break;
            }
        }

        mColorIndicator.setBackgroundResource(mStatusColorResourceId);

        return isLidOpen;
    }

    @Override
    public void setTitleText(final String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            mTitleText.setText(titleText);
        }
    }

    /**
     * Ignores null and empty text, so the open or closed label from setLidAlertStatus stays.
     */
    public void setStatusText( final String explainationText ) {
        if ( !TextUtils.isEmpty( explainationText ) ) {
            mStatusText.setText( explainationText );
        }
    }

    /**
     * Shows the standard reset panel, not the dish one; nothing here hides it.
     */
    public void setResetBtnVisibility(){
        mResetBtnLayout.setVisibility( View.VISIBLE );
    }

    public void setButtonAction(final View.OnClickListener listener){
        InstrumentationCallbacks.setOnClickListenerCalled(mResetBtn, listener);
    }
}
