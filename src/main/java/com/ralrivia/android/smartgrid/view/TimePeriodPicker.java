/*
 * Compound view that lets the user pick a duration as hours plus minutes between a minimum and a
 * maximum, each held as total minutes. Every public setter stores its value and calls reload.
 * reload sets the hour range and clamps the hour, then sizes the minute picker for that hour and
 * clamps the minute. Minute picker values are indices, not minutes: index 0 is the hour's lower
 * bound and later indices are interval steps, with text labels generated to match. User changes go
 * back through setCurrentMinutes, so each one re-enters reload.
 */
package com.ralrivia.android.smartgrid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.ralrivia.android.smartwp.R;

import org.joda.time.Period;

public class TimePeriodPicker extends LinearLayout {

	/**
	 * Selectors for valueForMinutePicker: the hour's lower bound, the period's own minutes, or the
	 * hour's upper bound.
	 */
	private static final int GET_MIN = -1;
	private static final int GET_ACTUAL = 0;
	private static final int GET_MAX = 1;
	/**
	 * Bounds used for hours strictly between the min and max hour; 59 with a 5-minute interval
	 * gives a last step of 55.
	 */
	private static final int MAX_MINUTES_PER_HOUR = 59;
	private static final int MIN_MINUTES_PER_HOUR = 0;
	private static final int MINUTES_INTERVAL = 5;

	/**
	 * Range and selection, all as total minutes; each is 0 until its setter stores a value.
	 */
	private int mMaxMinutes;
	private int mMinMinutes;
	private int mCurrentMinutes;
	/**
	 * Step between minute labels and a divisor in all index math; setMinutesInterval keeps it at
	 * least 1.
	 */
	private int mMinutesInterval = MINUTES_INTERVAL;

	@InjectView(R.id.dialog_delay_start_hour_picker)
	protected android.widget.NumberPicker mHourPicker;
	@InjectView(R.id.dialog_delay_start_minute_picker)
	protected android.widget.NumberPicker mMinutePicker;
	@InjectView(R.id.textHour)
	protected TextView mHourtext;
	@InjectView(R.id.textMin)
	protected TextView mMintext;


	public android.widget.NumberPicker getHourPicker() {
		return mHourPicker;
	}

	public android.widget.NumberPicker getMinutePicker() {
		return mMinutePicker;
	}

	public TextView getHourtext() {
		return mHourtext;
	}

	public TextView getMintext() {
		return mMintext;
	}

	public int getMaxMinutes() {
		return mMaxMinutes;
	}

	public int getMinMinutes() {
		return mMinMinutes;
	}

	public TimePeriodPicker(Context context) {
		super(context);
		init();
	}

	public TimePeriodPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TimePeriodPicker(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}

	public int getMinutesInterval() {
		return mMinutesInterval;
	}

	public int getCurrentMinutes() {
		return mCurrentMinutes;
	}

	protected void init() {

		inflate(getContext(), R.layout.dialog_time_period_chooser, this);

		// Outside the layout editor the views are bound and the listeners attached; the listeners
		// rely on the bound pickers.
		if (!isInEditMode()) {

			ButterKnife.inject(this);
			mHourPicker
					.setOnValueChangedListener((picker, oldVal, newVal) -> evaluateChangedHours(picker,oldVal, newVal));
			mMinutePicker
					.setOnValueChangedListener((picker, oldVal, newVal) -> evaluateChangedMinutes(picker,oldVal, newVal));
		}

	}

	/**
	 * The hour must be clamped first, because the minute bounds and index mapping depend on the
	 * hour actually shown. Example: with min 12 and current 5, hour 0 is shown and minutes are
	 * raised from 5 to 12.
	 */
	private void reload() {
		Period min = getPeriodFromMinutes(mMinMinutes);
		Period current = getPeriodFromMinutes(mCurrentMinutes);
		Period max = getPeriodFromMinutes(mMaxMinutes);
		setHourLimits(min, max);
		setPickerHours(current.getHours());
		// Limits are built from the clamped hour on the picker, not from the requested current
		// hour.
		setMinuteLimits(getPeriodFromHoursAndMinutes(mHourPicker.getValue(),
				current.getMinutes()));
		setPickerMinutes(current.getMinutes());
	}

	/**
	 * Clamps into the range set by setHourLimits, so a current value past the max shows the max
	 * hour.
	 */
	private void setPickerHours(int newHours) {
		int fixHours = Math.max(mHourPicker.getMinValue(),
				Math.min(mHourPicker.getMaxValue(), newHours));
		mHourPicker.setValue(fixHours);
	}

	/**
	 * Turns the first and last index back into minutes for the shown hour, clamps newMin between
	 * them, then converts it to an index. With min 12, max 130 and interval 5 at hour 0, the range
	 * is 12..55, so 7 becomes index 0 and 57 becomes index 9.
	 */
	private void setPickerMinutes(int newMin) {
		int fixMin = Math.max(minutesFromPickerValue(
				mMinutePicker.getMinValue(), mHourPicker.getValue()), Math.min(
				minutesFromPickerValue(mMinutePicker.getMaxValue(),
						mHourPicker.getValue()), newMin));
		Period fixed = getPeriodFromHoursAndMinutes(mHourPicker.getValue(),
				fixMin);
		mMinutePicker.setValue(valueForMinutePicker(fixed, GET_ACTUAL));

	}

	private void setMinuteLimits(Period p) {
		// The old labels were sized for the previous range, so they are dropped before the range
		// changes and rebuilt afterwards.
		mMinutePicker.setDisplayedValues(null);
		mMinutePicker.setMaxValue(valueForMinutePicker(p, GET_MAX));
		mMinutePicker.setMinValue(valueForMinutePicker(p, GET_MIN));
		updateDisplayedValues();

	}

	/**
	 * A period built from milliseconds fills only time fields, so hours are not wrapped into days
	 * and can exceed 23.
	 */
	private void setHourLimits(Period min, Period max) {
		mHourPicker.setMaxValue(max.getHours());
		mHourPicker.setMinValue(min.getHours());

	}

	/**
	 * Index meaning depends on the hour, so minutes are decoded with the old hour before the
	 * limits are rebuilt for the new one. setCurrentMinutes then reruns reload with the resulting
	 * total.
	 */
	private void evaluateChangedHours(android.widget.NumberPicker picker, int oldHours,
			int newHours) {
		int currentMinutes = minutesFromPickerValue(mMinutePicker.getValue(),
				oldHours);
		Period newPeriod = getPeriodFromHoursAndMinutes(newHours,
				currentMinutes);
		setMinuteLimits(newPeriod);
		setPickerMinutes(currentMinutes);
		this.setCurrentMinutes(getSelectedMinutes());
	}

	private void evaluateChangedMinutes(android.widget.NumberPicker picker, int oldMinutes,
			int newMinutes) {
		this.setCurrentMinutes(getSelectedMinutes());
	}

	/**
	 * The GET_MIN index is always 0 (lower bound over interval minus the same offset), so labels
	 * cover indices 0..max. Example: min 12, interval 5, hour 0 gives 12, 15, 20 … 55.
	 */
	private void updateDisplayedValues() {
		int difference = mMinutePicker.getMaxValue()
				- mMinutePicker.getMinValue() + 1;
		String[] arr = new String[difference];
		int hour = hoursFromPicker();

		for (int i = 0; i < difference; i++) {
			int min = minutesFromPickerValue(i, hour);
			arr[i] = String.format("%02d", min);
		}
		mMinutePicker.setDisplayedValues(arr);
	}

	private int hoursFromPicker() {
		return mHourPicker.getValue();
	}

	// Converts minutes (actual, lower or upper bound for the period's hour)
	// into an index of the minute picker, relative to the hour's first step.
	private int valueForMinutePicker(Period p, int minMaxValue) {

		int minutes;
		switch (minMaxValue) {
		case GET_MIN:
			minutes = minMinutesForHour(p.getHours());
			break;
		case GET_MAX:
			minutes = maxMinutesForHour(p.getHours());
			break;
		default:
			minutes = p.getMinutes();

		}

		// Integer division snaps down to a step. With min 12 at hour 0 (offset 2), 37 minutes
		// gives 7 - 2 = index 5, which decodes to (2 + 5) * 5 = 35.
		return ((minutes / mMinutesInterval) - minuteOffsetForHour(p.getHours()));
	}

	/**
	 * Only the max hour or later is capped by the max's minutes. For example, max 130 gives 10 at
	 * hour 2 and 59 at hour 1.
	 */
	private int maxMinutesForHour(int hour) {
		Period max = getPeriodFromMinutes(mMaxMinutes);
		if (hour >= max.getHours()) {
			return max.getMinutes();
		}
		return MAX_MINUTES_PER_HOUR;
	}

	/**
	 * Only the min hour or earlier is raised to the min's minutes; later hours start at 0.
	 */
	private int minMinutesForHour(int hour) {
		Period min = getPeriodFromMinutes(mMinMinutes);
		if (hour <= min.getHours()) {
			return min.getMinutes();
		}
		return MIN_MINUTES_PER_HOUR;
	}

	public void setVisiblityGone(){
		mHourtext.setVisibility(GONE);
		mMintext.setVisibility(GONE);
	}
	/**
	 * Whole steps before the hour's lower bound; index 0 sits there.
	 */
	private int minuteOffsetForHour(int hour) {

		return (minMinutesForHour(hour) / mMinutesInterval);
	}

	// Index 0 maps to the exact lower bound of the hour; other indices map to
	// interval steps.
	private int minutesFromPickerValue(int pickerValue, int hour) {

		int minutes = minMinutesForHour(hour);

		int minuteOffsetForHour = minuteOffsetForHour(hour);

		if (pickerValue != 0) {

			minutes = (minuteOffsetForHour + pickerValue) * mMinutesInterval;

		}

		return minutes;
	}

	private int minutesFromPicker() {
		return minutesFromPickerValue(mMinutePicker.getValue(),
				hoursFromPicker());
	}

	private Period getPeriodFromHoursAndMinutes(int hours, int minutes) {
		return getPeriodFromMinutes((hours * 60) + minutes);
	}

	/**
	 * 125 minutes reads as 2 hours and 5 minutes.
	 */
	private Period getPeriodFromMinutes(int totalMinutes) {
		return new Period(totalMinutes * 60 * 1000);
	}

	private Period getPeriodFromPickers() {
		return getPeriodFromHoursAndMinutes(hoursFromPicker(),
				minutesFromPicker());
	}

	/**
	 * Reads what the pickers show, not mCurrentMinutes. For example, hour 1 and index 3 with no
	 * offset give 60 + 15 = 75.
	 */
	public int getSelectedMinutes() {
		return getPeriodFromPickers().toStandardMinutes().getMinutes();
	}

	public void clear() {
		this.setCurrentMinutes(mMinMinutes);
	}

	public void setMinMinutes(int minMinutes) {
		this.mMinMinutes = minMinutes;
		reload();
	}

	public void setMaxMinutes(int maxMinutes) {
		this.mMaxMinutes = maxMinutes;
		reload();
	}

	/**
	 * Stored as given. Only the pickers are clamped, and this field takes the shown value once the
	 * user changes a picker.
	 */
	public void setCurrentMinutes(int desiredMinutes) {
		this.mCurrentMinutes = desiredMinutes;
		reload();
	}

	public void setMinutesInterval(int minutesInterval) {
		mMinutesInterval = Math.max(minutesInterval, 1);
		reload();
	}

}
