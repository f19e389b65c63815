/*
 * Door status row. setDoorAjarStatus maps CLOSED to a green indicator with door_status_closed and
 * OPEN to a red one with door_status_open. The title comes from getTranslatedDoorAjarStatusText,
 * which checks the Translator given to the three-argument constructor; the other constructors pass
 * null.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.util.AttributeSet;

import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DoorAjarAppliance;
import com.ralrivia.android.smartgrid.util.Translator;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class DoorAjarStatusButton extends ApplianceStatusButton {

    private DoorAjarAppliance.DoorAjarStatus mDoorAjarStatus;
    private Translator mTranslator;

    public DoorAjarStatusButton(Context context) {
        this( context, null, null );
    }

    public DoorAjarStatusButton(Context context, AttributeSet attrs) {
        this( context, attrs, null );
    }

    public DoorAjarStatusButton(Context context, AttributeSet attrs, Translator translator) {
        super( context, attrs );
        // Must be assigned before the title lookup below, which reads mTranslator.
        mTranslator = translator;
        
        mTitleText.setText(getTranslatedDoorAjarStatusText());
    }

    public DoorAjarAppliance.DoorAjarStatus getDoorAjarStatus() {
        return mDoorAjarStatus;
    }

    public void setDoorAjarStatus( DoorAjarAppliance.DoorAjarStatus status ) { 
        // Stored before the switch, so the getter reflects the value even when the default branch
        // logs and returns without repainting.
        mDoorAjarStatus = status;
        
        switch ( status ) {
            case CLOSED:
                mStatusText.setText( R.string.door_status_closed );
                mStatusColorResourceId = R.color.status_green;
                break;
            case OPEN:
                mStatusText.setText( R.string.door_status_open );
                mStatusColorResourceId = R.color.status_red;
                break;
            default:
                Timber.e("unknown button state: " + status.toString());
                return;
        }

        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }
    
    /**
     * The value returned is always the door_open_status string from the context's resources.
     */
    private String getTranslatedDoorAjarStatusText() {
        String returnValue = getContext().getString( R.string.door_open_status );
        
        if ( mTranslator != null ) {
            mTranslator.getAppliance();
        }
        
        return returnValue;
    }
}
