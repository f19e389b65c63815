/*
 * Shows a running kitchen timer row made of a label, a countdown text, an info button and an
 * arrow. The constructors inflate the layout into this view and inject the widgets. Callers then
 * pass the remaining time to setKitchenTimerTextview, which formats it and makes the countdown
 * visible, and they can fade the row with configureDisabledView.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartwp.R;

public class KitchenTimerRunningView extends RelativeLayout {

    private Appliance mAppliance;

    @InjectView( R.id.kitchen_timer_running_view_key )
    protected TextView mKitchenTimerTextview;
    @InjectView( R.id.kitchen_timer_running_view_count )
    protected TextView mKitchenTimerCountdownTextview;
    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;
    @InjectView(R.id.kitchentimerLayout)
    protected View mParentLayout;
    @InjectView( R.id.list_item_appliance_imageview )
    protected ImageView mNextArrowImage;


    public TextView getKitchenTimerTextview() {
        return mKitchenTimerTextview;
    }

    /**
     * The countdown text is set and shown.
     */
    public void setKitchenTimerTextview( int timerValue ) {
        // Concatenating with an empty string turns whatever DateUtils.changeTimer returns into
        // text; the int is formatted inside that helper.
        mKitchenTimerCountdownTextview.setText(""+DateUtils.changeTimer(timerValue));
        mKitchenTimerCountdownTextview.setVisibility(View.VISIBLE);
    }

    public TextView getKitchenTimerCountTextview() {
        return mKitchenTimerCountdownTextview;
    }

    public ImageButton getInfoButton(){
        return mInfoButton;
    }


    public KitchenTimerRunningView( Context context ) {
        // Passing null attributes routes through the two-argument constructor, which also runs
        // init.
        this( context, null );
    }

    public KitchenTimerRunningView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KitchenTimerRunningView(Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
        init();
    }

    protected void init() {
        // Inflating with this as the root attaches the layout's views as children, which the
        // injection below then looks up.
        LayoutInflater.from(getContext()).inflate(R.layout.kitchen_timer_running_view, this);
        if ( !isInEditMode() ) {
            ButterKnife.inject( this );
        }
    }


    /**
     * Fades the label, countdown and arrow to 30% opacity, and leaves the info button and parent
     * layout unchanged.
     */
    public void configureDisabledView() {
        mKitchenTimerTextview.setAlpha( 0.3f );
        mKitchenTimerCountdownTextview.setAlpha( 0.3f );
        mNextArrowImage.setAlpha( 0.3f );
    }
}
