/*
 * Generic filter status row. setFilterStatus maps each filter status to a label and indicator
 * colour: green for GOOD, yellow for ORDERED and ORDERED_DISH, and red for REPLACE, NEED_CLEAN and
 * INTERVAL. Reset controls use the dish panel and button, with their texts set through
 * setResetText.
 */
package com.ralrivia.android.smartgrid.view.button;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.FilterAppliance;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class FilterStatusButton extends ApplianceStatusButton {


    /**
     * Starts at GOOD, so a first null call shows the good, green state.
     */
    private FilterAppliance.FilterStatus mFilterStatus = FilterAppliance.FilterStatus.GOOD;

    public FilterStatusButton( final Context context, final AttributeSet attrs ) {
        super( context, attrs );
        mTitleText.setText( R.string.filter_status );
    }

    public FilterStatusButton( final Context context ) {
        this( context, null );
    }

    public FilterAppliance.FilterStatus getFilterStatus() {
        return mFilterStatus;
    }

    /**
     * Null keeps the stored status and reapplies it. ORDERED_DISH shows clean_soon rather than
     * ordered, and INTERVAL shows daysold. Values outside the six cases are logged and leave the
     * text and indicator as they were.
     */
    public void setFilterStatus( final FilterAppliance.FilterStatus filterStatus ) {
        if ( filterStatus != null ) {
            mFilterStatus = filterStatus;
        }

        switch ( mFilterStatus ) {
            case GOOD:
                mStatusText.setText( R.string.good );
                mStatusColorResourceId = R.color.status_green;
                break;

            case ORDERED:
                mStatusText.setText( R.string.ordered );
                mStatusColorResourceId = R.color.status_yellow;
                break;
            case ORDERED_DISH:
                mStatusText.setText( R.string.clean_soon );
                mStatusColorResourceId = R.color.status_yellow;
                break;
            case REPLACE:
                mStatusText.setText( R.string.replace );
                mStatusColorResourceId = R.color.status_red;
                break;
            case NEED_CLEAN:
                mStatusText.setText( R.string.need_cleaning );
                mStatusColorResourceId = R.color.status_red;
                break;
            case INTERVAL:
                mStatusText.setText( R.string.daysold );
                mStatusColorResourceId = R.color.status_red;
                break;
            default:
                Timber.e( "unknown button status" + mFilterStatus.toString() );
                return;
        }

        mColorIndicator.setBackgroundResource( mStatusColorResourceId );
    }

    @Override
    public void setTitleText( final String titleText ) {
        if ( !TextUtils.isEmpty( titleText ) ) {
            mTitleText.setText( titleText );
        }
    }

    /**
     * Shows mResetBtnLayoutDish, the same panel DishwasherAffreshButton uses, not mResetBtnLayout.
     */
    public void setResetBtnVisibility() {
        mResetBtnLayoutDish.setVisibility( View.VISIBLE );
    }

    public void setButtonAction( final View.OnClickListener listener ) {
        InstrumentationCallbacks.setOnClickListenerCalled( mResetBtnDish, listener );
    }

    /**
     * Writes both strings as given, with no empty check.
     */
    public void setResetText( final String headerText, final String descText ) {
        mResetHeaderText.setText( headerText );
        mResetDescText.setText( descText );
    }
}
