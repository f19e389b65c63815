/*
 * Holds the values one calendar row needs to draw itself: a time label, a weather drawable, an
 * icon drawable, a background color, a height and three boundary flags. The adapter reads the
 * flags in a fixed order: start-and-end first, then start, then end. When several flags are true,
 * only the first one checked takes effect.
 */
package com.ralrivia.android.smartgrid.controller.schedular;

import android.graphics.drawable.Drawable;

class CalendarDetails{
    private String time;
    private Drawable weatherImage;
    /**
     * Holds a color int, not a layout. It is returned by getBlanckTimerLayoutColor and passed
     * straight to setBackgroundColor by the adapter.
     */
    private int blanckTimerLayout;
    private Drawable aCIconImage;
    /**
     * Measured in dp, because the adapter multiplies it by the screen density to get pixels.
     */
    private int blanckTimerLayoutHeight;
    private boolean startTime =false;
    private boolean endTime =false;
    private boolean startEndTime =false;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public Drawable getWeatherImage() {
        return weatherImage;
    }

    public void setWeatherImage(Drawable weatherImage) {
        this.weatherImage = weatherImage;
    }

    public int getBlanckTimerLayoutColor() {
        return blanckTimerLayout;
    }

    public void setBlanckTimerLayout(int blanckTimerLayout) {
        this.blanckTimerLayout = blanckTimerLayout;
    }

    public Drawable getaCIconImage() {
        return aCIconImage;
    }

    public void setaCIconImage(Drawable aCIconImage) {
        this.aCIconImage = aCIconImage;
    }

    public int getBlanckTimerLayoutHeight() {
        return blanckTimerLayoutHeight;
    }

    public void setBlanckTimerLayoutHeight(int blanckTimerLayoutHeight) {
        this.blanckTimerLayoutHeight = blanckTimerLayoutHeight;
    }

    public boolean isStartTime() {
        return startTime;
    }

    public void setStartTime(boolean startTime) {
        this.startTime = startTime;
    }

    public boolean isEndTime() {
        return endTime;
    }

    public void setEndTime(boolean endTime) {
        this.endTime = endTime;
    }

    public boolean isStartEndTime() {
        return startEndTime;
    }

    public void setStartEndTime(boolean startEndTime) {
        this.startEndTime = startEndTime;
    }
}
