package com.ralrivia.android.smartgrid.view.airconditionergraph;

/**
 * The time window of an air conditioner energy consumption request: where it starts, how long it
 * lasts, the length of one sample period (all in milliseconds), the decimal scale of the values
 * and, for a week, the day of the month it starts on.
 */
public class EnergyConsumptionParameters {

	private long startTime;
	private long duration;
	private long period;
	private int scale;
	private int dayValue;

	public long getStartTime() {
		return startTime;
	}

	public void setStartTime(long startTime) {
		this.startTime = startTime;
	}

	public long getDuration() {
		return duration;
	}

	public void setDuration(long duration) {
		this.duration = duration;
	}

	public long getPeriod() {
		return period;
	}

	public void setPeriod(long period) {
		this.period = period;
	}

	public int getScale() {
		return scale;
	}

	public void setScale(int scale) {
		this.scale = scale;
	}

	public int getDayValue() {
		return dayValue;
	}

	public void setDayValue(int dayValue) {
		this.dayValue = dayValue;
	}
}
