/*
 * Settings row that shows either a time-zone line or a date line, together with an automatic
 * on/off switch. The constructor inflates the row layout into itself and injects the views, so
 * every other method can use the fields right away. Callers pass in click and check listeners. The
 * switch listener is stored so setSwitchChecked can change the switch without firing it.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartwp.R;

import java.util.Calendar;
import java.util.TimeZone;

public class DateTimeListItem extends LinearLayout
{

    @InjectView(R.id.appliance_name)
    protected TextView mTitleTextView;

    @InjectView(R.id.update_date_and_time_rl)
    protected RelativeLayout updateDateAndTimeView;

    @InjectView(R.id.time_zone_layout)
    protected RelativeLayout mTimeZoneLayout;

    @InjectView(R.id.date_month_time_layout)
    protected RelativeLayout mDateMonthTimeLayout;

    @InjectView(R.id.current_time_zone)
    protected TextView mCurrentTimeZone;

    @InjectView(R.id.auto_switch)
    protected SwitchCompat auto_switch;

    @InjectView(R.id.date_month)
    protected TextView mMonthDateTime;



    /**
     * Kept so that setSwitchChecked can reattach it after a silent change.
     */
    private CompoundButton.OnCheckedChangeListener mSwitchListener;

    /**
     * Shared by setCurrentTimeZone and setTimePicker. The field holds only the listener from the
     * most recent call, while each view keeps the listener it was given.
     */
    private OnClickListener mButtonClickListener;

    public DateTimeListItem(Context context)
    {
        this(context, null);
    }

    public DateTimeListItem(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        init();
    }

    protected void init()
    {
        // Inflating with this row as root attaches the layout to the row and returns the row, so
        // injection searches the row's own children.
        ButterKnife.inject(this, LayoutInflater.from(getContext()).inflate(R.layout.list_item_date_time, this));
    }

    public void setTitles(String text)
    {
        mTitleTextView.setText(text);
        Typeface typeface = FontUtils.getRegularTypeface(getContext());
        mTitleTextView.setTypeface(typeface);
    }

    public void disableListItem()
    {
        mTitleTextView.setTextColor(Color.LTGRAY);
        mTitleTextView.setFocusable(false);

    }

    public void showTimeZone()
    {
        mDateMonthTimeLayout.setVisibility(View.GONE);
        mTimeZoneLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Leaves mDateMonthTimeLayout unchanged, so if showTimeZone hid it earlier it stays hidden.
     */
    public void showMonthDate()
    {
        updateDateAndTimeView.setVisibility(View.VISIBLE);
        mTimeZoneLayout.setVisibility(View.GONE);

    }

    public void setDate(String date)
    {

        mMonthDateTime.setText(date);

    }

    public void timeZone()
    {
        showTimeZone();
        // get default
        Calendar c = Calendar.getInstance();
        TimeZone tz = c.getTimeZone();

        // Shows the default zone's long display name in the default locale, using the
        // standard-time form rather than the daylight-saving one.
        mCurrentTimeZone.setText(TimeZone.getDefault().getDisplayName());
    }


    public void setSwitchListener(CompoundButton.OnCheckedChangeListener switchListener)
    {
        mSwitchListener = switchListener;

        auto_switch.setOnCheckedChangeListener(mSwitchListener);

    }

    public boolean isSwitchChecked()
    {
        return auto_switch.isChecked();
    }

    public void setSwitchChecked(boolean checked)
    {
        // Removing the listener first keeps this change made in code from reaching the stored
        // callback; the listener is reattached right after.
        auto_switch.setOnCheckedChangeListener(null);
        auto_switch.setChecked(checked);
        auto_switch.setOnCheckedChangeListener(mSwitchListener);
    }

    public boolean isSwitchEnabled()
    {
        return auto_switch.isEnabled();
    }

    public void setSwitchEnabled(boolean switchEnabled)
    {
        auto_switch.setEnabled(switchEnabled);
    }

    public void setCurrentTimeZone(OnClickListener timeZoneLister)
    {

        mButtonClickListener = timeZoneLister;

        InstrumentationCallbacks.setOnClickListenerCalled(mCurrentTimeZone,mButtonClickListener);

    }

    public void setTimePicker(OnClickListener timezoneLister)
    {

        mButtonClickListener = timezoneLister;

        InstrumentationCallbacks.setOnClickListenerCalled(updateDateAndTimeView,mButtonClickListener);
    }

    /**
     * Stops clicks on the date row, and dims and locks the switch; setSwitchEnabled does not
     * restore the alpha.
     */
    public void configureDisabledView()
    {
        updateDateAndTimeView.setClickable(false);
        auto_switch.setEnabled(false);
        auto_switch.setAlpha((float) 0.5);
        auto_switch.setEnabled(false);
        auto_switch.setClickable(false);
    }


    public void setTextClickable(boolean clickable)
    {
			updateDateAndTimeView.setClickable(clickable);
			// Alpha follows clickability for the date row only: 1 when clickable, 0.5 when not.
			if(clickable){
				updateDateAndTimeView.setAlpha((float)1);
			}else{
				updateDateAndTimeView.setAlpha((float)0.5);
			}
    }
}
