/*
 * A RelativeLayout list row that shows a delay-start header, a delay time and an info button.
 * Construction inflates list_item_delay_start into the row and binds its child views. Callers then
 * fill mTextTime in one of three ways: from an appliance model through setupDelayTime, from a
 * count of seconds through setTime, or with preformatted text. They can also attach click
 * listeners to the title and the time. Computed times are written as zero-padded "HH:MM".
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TemperatureAndTimeAppliance;
import com.ralrivia.android.smartgrid.data.model.appliance.TimeAppliance;
import com.ralrivia.android.smartgrid.util.DateUtils;
import com.ralrivia.android.smartwp.R;

public class DelayStartListItemView extends RelativeLayout {

    @InjectView(R.id.list_item_appliance_detail_delay_header)
    protected TextView mTextTitle;

    @InjectView(R.id.parent_layout)
    protected RelativeLayout mParentLayout;

    @InjectView(R.id.list_item_appliance_detail_delay_time)
    protected TextView mTextTime;

    @InjectView(R.id.list_item_info_button)
    protected ImageButton mInfoButton;

    /**
     * Holds the listener last passed to setDelayTimerOnClickListener.
     */
    private View.OnClickListener mButtonDelayTimerClickListener;

    public DelayStartListItemView(Context context) {
        // Delegates to the two-argument constructor with null attributes, so init runs exactly
        // once.
        this(context, null);

    }

    public DelayStartListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DelayStartListItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init();
    }

    /**
     * Inflating with this as root attaches the layout's views as children of this row. Binding is
     * skipped in the layout editor's edit mode, so the injected fields stay null there.
     */
    private void init() {
        inflate(getContext(), R.layout.list_item_delay_start, this);
        if (!isInEditMode()) {
            ButterKnife.inject(this);
        }
    }

    /**
     * Does nothing while mParentLayout is unbound. Otherwise only mTextTime's enabled state
     * changes; the row and the title keep theirs.
     */
    public void setViewEnabled(boolean enabled){
        if(mParentLayout != null){
            mTextTime.setEnabled(enabled);
        }
    }

    public void setDelayHeader(String title) {
        mTextTitle.setText(title);
    }

    public void setTimeOnClickListener(View.OnClickListener listener) {
        // Passes the listener together with mTextTime to the instrumentation callback rather than
        // calling setOnClickListener on the view.
        InstrumentationCallbacks.setOnClickListenerCalled(mTextTime, listener);
    }

    public void setTitleOnClickListener(View.OnClickListener listener) {
        InstrumentationCallbacks.setOnClickListenerCalled(mTextTitle, listener);
    }

    /**
     * A null model leaves the text untouched. Dishwashers take their delay in seconds through
     * setTime. Other appliances show the minute delay when it is valid and delay start is not
     * "None", and otherwise show "00:00". The TemperatureAndTimeAppliance overload hides the text
     * in that last case instead.
     */
    public void setupDelayTime(TimeAppliance dataModel) {

        if (dataModel != null) {

            if (dataModel.getCategory() == Appliance.ApplianceCategory.DISHWASHER) {

                int dishWasheFutureTimeInSeconds = dataModel.getDishwasherDelayStartSeconds().intValue();
                setTime(dishWasheFutureTimeInSeconds);

            } else if (dataModel.isDelayStartMinutesValid()
                    && !("None".equals(dataModel.getDelayStartAllowed()))) {

                mTextTime.setVisibility(View.VISIBLE);

                // A null minute count is treated as zero, which displays "00:00".
                Integer delayMinutes = dataModel.getDelayStartMinutes();
                if (delayMinutes == null) {
                    delayMinutes = 0;
                }

                // Example: 135 minutes gives hours 2 and minutes 15, shown as "02:15".
                int hours = delayMinutes / 60;
                int minutes = delayMinutes % 60;

                String time = String.format("%02d:%02d", hours, minutes);
                mTextTime.setText(time);
            } else {
                mTextTime.setVisibility(View.VISIBLE);
                mTextTime.setText("00:00");
            }

        }
    }


    /**
     * The cast applies to futureTime before the division, so fractions of a second are cut off and
     * the rest is integer arithmetic that also drops leftover seconds. Example: 5430.7 becomes
     * 5430, which is 90 minutes, then 1 hour and 30 minutes, shown as "01:30".
     */
    public void setTime(double futureTime) {

        int minutes = (int) futureTime / 60;
        int hours = minutes / 60;
        int minutesInsider = minutes % 60;

        String time = String.format("%02d:%02d", hours, minutesInsider);
        mTextTime.setText(time);
    }

    public void setDelayTimerTextview(int timer) {
        // The empty-string prefix turns whatever DateUtils.changeTimer returns into text.
        mTextTime.setText(""+DateUtils.changeTimer(timer));
    }

    public void setDelayTextview(String delay) {
        mTextTime.setText(delay);
    }

    /**
     * Formats the delay the same way as the TimeAppliance overload but has no dishwasher case.
     * When the delay is not shown, the time is made INVISIBLE, which still keeps its space in the
     * layout.
     */
    public void setupDelayTime(TemperatureAndTimeAppliance dataModel) {
        if (dataModel.isDelayStartMinutesValid()
                && !("None".equals(dataModel.getDelayStartAllowed()))) {

            mTextTime.setVisibility(View.VISIBLE);

            Integer delayMinutes = dataModel.getDelayStartMinutes();
            if (delayMinutes == null) {
                delayMinutes = 0;
            }

            int hours = delayMinutes / 60;
            int minutes = delayMinutes % 60;

            String time = String.format("%02d:%02d", hours, minutes);
            mTextTime.setText(time);
        } else {
            mTextTime.setVisibility(View.INVISIBLE);

        }
    }

    public TextView getDelayTimerView(){
        return mTextTime;
    }

    public void setDelayTimerOnClickListener(View.OnClickListener mTimerClickListener) {
        // Keeps a reference to the listener before passing it to the instrumentation callback with
        // mTextTime.
        this.mButtonDelayTimerClickListener = mTimerClickListener;
        InstrumentationCallbacks.setOnClickListenerCalled(mTextTime, this.mButtonDelayTimerClickListener);
    }

    public void setTextTimeEnable(boolean enable){
        mTextTime.setEnabled(enable);
    }

    public ImageButton getInfoButton() {
        return mInfoButton;
    }


    public TextView getTextTitle(){
        return mTextTitle;
    }

    public TextView getTextTime(){
        return mTextTime;
    }

    /**
     * Gives the row a disabled look only: a grey background, a light title colour and a
     * half-opaque time. It calls setEnabled on no view.
     */
    public void configureDisabledView() {
        mParentLayout.setBackgroundColor(getResources().getColor(R.color.wp_bg_color));
        mTextTitle.setTextColor(getResources().getColor(R.color.wp_light_text));
        mTextTime.setAlpha(0.5f);
    }
}
