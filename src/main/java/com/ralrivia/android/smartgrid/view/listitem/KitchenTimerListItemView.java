/*
 * Shows an appliance's kitchen timer as an hours:minutes row with a title, an info button and an
 * arrow. Each constructor inflates the row's layout into this view and injects the widgets, so the
 * getters and setters work only after construction. setupKitchenTime fills the time text from an
 * appliance, and the enable and disable methods set the row's opacity.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartwp.R;

public class KitchenTimerListItemView extends RelativeLayout {

    @InjectView( R.id.list_item_appliance_detail_kitchen_timer_header )
    protected TextView mTextTitle;
    public TextView getTextTitle() { return mTextTitle;}
    @InjectView( R.id.list_item_appliance_detail_kitchen_timer )
    protected TextView mTextTime;
    public TextView getTextTime() { return mTextTime; }
    @InjectView( R.id.list_item_info_button )
    protected ImageButton mInfoButton;

    @InjectView(R.id.list_item_appliance_imageview)
    protected ImageView mNextArrowImage;

    public KitchenTimerListItemView(Context context) {
        this(context, null);
    }

    public KitchenTimerListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public KitchenTimerListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.list_item_kitchen_timer, this);
        // In the layout editor injection is skipped, so the fields stay null there.
        if ( !isInEditMode() ) {
            ButterKnife.inject(this);
        }
    }

    /**
     * The stored value is divided by 60 before it is split into hours and minutes. For example,
     * 7500 becomes 125, which gives hour 2 and min 5 and the text 02:05.
     */
    public void setupKitchenTime(TemperatureAndTimeAppliance appliance) {
        int hour = 0;
        int min;
        try {
            Integer minute = appliance.getKitchenTimerMinutes();
            if (minute != null) {
                minute = minute / 60;
            }

            // A null timer value shows 00:00.
            if (minute == null) {
                minute = 0;
            }

            hour = minute / 60;
            min = minute % 60;
        } catch (Exception e) {
            // Any failure in the block, such as a null appliance, happens before hour is
            // reassigned, so the row shows 00:00.
            e.printStackTrace();
            min = 0;
        }
        String timerStatus = String.format("%02d:%02d", hour, min);
        mTextTime.setText(timerStatus);

    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }

    public void setTitle( String title ) {
        mTextTitle.setText( title );
    }

    /**
     * Fades the title, time and arrow to 30% opacity, and leaves the info button's alpha as it is.
     */
    public void configureDisabledView() {
        mTextTitle.setAlpha( 0.3f );
        mTextTime.setAlpha( 0.3f );
        mNextArrowImage.setAlpha( 0.3f );
    }

    public void configureEnabledView() {
        mTextTitle.setAlpha( 1.0f );
        mTextTime.setAlpha( 1.0f );
        mNextArrowImage.setAlpha( 1.0f );
    }
}
