/*
 * Lays out three wheels in one centered row, hours, colon, minutes, colon, seconds, each starting
 * at 0 and showing two digits. Every wheel change and every setter here ends in onTimeChanged,
 * which reads all three wheels back and hands the listener the whole time, so the listener need
 * not track which wheel moved.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Locale;

/**
 * TimePicker picks hours, minutes and seconds (a duration, as for the kitchen timer) on three
 * {@link NumberPicker} wheels, and tells its {@link OnTimeChangedListener} of each change.
 */
public class TimePicker extends FrameLayout {

	/**
	 * Hours run 0 to 23, minutes and seconds 0 to 59, so the longest time shown is 23:59:59.
	 */
	private static final int MAX_HOUR = 23;
	private static final int MAX_MINUTE_SECOND = 59;

	/**
	 * Told when the hour, minute or second changes.
	 */
	public interface OnTimeChangedListener {
		void onTimeChanged(TimePicker view, int hourOfDay, int minute, int seconds);
	}

	private final NumberPicker mHourPicker;
	private final NumberPicker mMinutePicker;
	private final NumberPicker mSecondPicker;
	/** A duration runs on the 24-hour clock. */
	private final boolean mIs24HourView = true;
	private OnTimeChangedListener mOnTimeChangedListener;

	public TimePicker(Context context) {
		this(context, null);
	}

	public TimePicker(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public TimePicker(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		LinearLayout row = new LinearLayout(context);
		row.setOrientation(LinearLayout.HORIZONTAL);
		row.setGravity(Gravity.CENTER);
		mHourPicker = newPicker(context, MAX_HOUR);
		mMinutePicker = newPicker(context, MAX_MINUTE_SECOND);
		mSecondPicker = newPicker(context, MAX_MINUTE_SECOND);
		row.addView(mHourPicker);
		row.addView(separator(context));
		row.addView(mMinutePicker);
		row.addView(separator(context));
		row.addView(mSecondPicker);
		addView(row, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
	}

	private NumberPicker newPicker(Context context, int max) {
		NumberPicker picker = new NumberPicker(context);
		picker.setMinValue(0);
		picker.setMaxValue(max);
		// Pads to two digits, e.g. 7 shows as 07; Locale.US keeps the digits Western whatever the
		// device locale.
		picker.setFormatter(value -> String.format(Locale.US, "%02d", value));
		// The wheel's own old and new values are ignored; onTimeChanged reports the current state
		// of all three wheels.
		picker.setOnValueChangedListener((p, oldVal, newVal) -> onTimeChanged());
		return picker;
	}

	private TextView separator(Context context) {
		TextView colon = new TextView(context);
		colon.setText(":");
		colon.setGravity(Gravity.CENTER);
		return colon;
	}

	/**
	 * The values are read from the wheels when called, so the listener gets what the wheels hold
	 * at that moment.
	 */
	private void onTimeChanged() {
		if (mOnTimeChangedListener != null) {
			mOnTimeChangedListener.onTimeChanged(this, getCurrentHour(), getCurrentMinute(),
					getCurrentSecond());
		}
	}

	public void setOnTimeChangedListener(OnTimeChangedListener onTimeChangedListener) {
		mOnTimeChangedListener = onTimeChangedListener;
	}

	/**
	 * Leaves the wheels as the only way to change the time: their text fields take no typing.
	 */
	public void disableTimerControls() {
		// FOCUS_BLOCK_DESCENDANTS keeps every child of each wheel from taking focus.
		mHourPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		mMinutePicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		mSecondPicker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
	}

	/**
	 * Sets hours, minutes and seconds together and tells the listener once.
	 */
	public void setHHMMSS(int hours, int minutes, int seconds) {
		// The listener is called only after all three wheels are set, so this call reports the
		// complete new time.
		mHourPicker.setValue(hours);
		mMinutePicker.setValue(minutes);
		mSecondPicker.setValue(seconds);
		onTimeChanged();
	}

	public Integer getCurrentHour() {
		return mHourPicker.getValue();
	}

	/**
	 * currentHour is unboxed to int, so null throws a NullPointerException; the minute and second
	 * setters behave the same.
	 */
	public void setCurrentHour(Integer currentHour) {
		mHourPicker.setValue(currentHour);
		onTimeChanged();
	}

	public Integer getCurrentMinute() {
		return mMinutePicker.getValue();
	}

	public void setCurrentMinute(Integer currentMinute) {
		mMinutePicker.setValue(currentMinute);
		onTimeChanged();
	}

	public Integer getCurrentSecond() {
		return mSecondPicker.getValue();
	}

	public void setCurrentSecond(Integer currentSecond) {
		mSecondPicker.setValue(currentSecond);
		onTimeChanged();
	}

	/**
	 * Always true, as mIs24HourView is a final field set to true.
	 */
	public boolean is24HourView() {
		return mIs24HourView;
	}
}
