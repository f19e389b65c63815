/*
 * Dishwasher Affresh status row. setAffreshStatus turns GOOD into a good label with a green
 * indicator and REPLACE into a required label with a red one. Its reset controls are the dish
 * variants mResetBtnLayoutDish and mResetBtnDish, whose header and description texts are filled by
 * setResetText.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.DishwasherAffreshAppliance;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class DishwasherAffreshButton extends ApplianceStatusButton {

    /**
     * The initial GOOD lets setAffreshStatus(null) still show a green, good row.
     */
    private DishwasherAffreshAppliance.DishwasherAffreshStatus mAffreshStatus = DishwasherAffreshAppliance.DishwasherAffreshStatus.GOOD;

    public DishwasherAffreshButton( final Context context, final AttributeSet attrs ) {
        super( context, attrs );
        mTitleText.setText(R.string.affresh_status);
    }

    public DishwasherAffreshButton(final Context context) {
        this( context, null );
    }

    public DishwasherAffreshAppliance.DishwasherAffreshStatus getAffreshStatus() {
        return mAffreshStatus;
    }

    /**
     * Null keeps the stored status and reapplies its label and colour. Any status other than GOOD
     * or REPLACE is logged and leaves the text and indicator unchanged.
     */
    public void setAffreshStatus( final DishwasherAffreshAppliance.DishwasherAffreshStatus status ) {
        if ( status != null ) {
            mAffreshStatus = status;
        }

        switch ( mAffreshStatus ) {
            case GOOD:
                mStatusText.setText( R.string.good );
                mStatusColorResourceId = R.color.status_green;
                break;
            case REPLACE:
                mStatusText.setText( R.string.required );
                mStatusColorResourceId = R.color.status_red;
                break;
            default:
                Timber.e("unknown button status" + mAffreshStatus.toString());
                return;
        }

        mColorIndicator.setBackgroundResource(mStatusColorResourceId);
    }

    @Override
    public void setTitleText(final String titleText) {
        if (!TextUtils.isEmpty(titleText)) {
            mTitleText.setText(titleText);
        }
    }

    public void setStatusText( final String explainationText ) {
        if ( !TextUtils.isEmpty( explainationText ) ) {
            mStatusText.setText( explainationText );
        }
    }

    /**
     * Shows the dish reset panel rather than mResetBtnLayout, matching mResetBtnDish in
     * setButtonAction and the texts set by setResetText.
     */
    public void setResetBtnVisibility(){
        mResetBtnLayoutDish.setVisibility( View.VISIBLE );
    }

    public void setButtonAction(final View.OnClickListener listener){
        InstrumentationCallbacks.setOnClickListenerCalled(mResetBtnDish, listener);
    }

    /**
     * Unlike setStatusText, there is no empty check, so both strings are written as given.
     */
    public void setResetText(String text, String desctext){

        mResetHeaderText.setText( text );
        mResetDescText.setText( desctext );
    }
}
