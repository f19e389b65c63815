package com.ralrivia.android.smartgrid.controller.burnertimer;

/**
 * One cooktop burner timer: its title, the hours, minutes and seconds it runs, the expiry time
 * ("dd-MM-yyyy H:m") and the said of its appliance. Stored as JSON with Gson, so the field names
 * title, expireTime and said are the keys BurnerTimerListFragment reads back.
 */
public class BurnerTimer {

    private String title;
    private int hour;
    private int minute;
    private int seconds;
    private String expireTime;
    private String said;

    public BurnerTimer(String title, int hour, int minute, int seconds, String expireTime, String said) {
        this.title = title;
        this.hour = hour;
        this.minute = minute;
        this.seconds = seconds;
        this.expireTime = expireTime;
        this.said = said;
    }

    public String getTitle() {
        return title;
    }

    public int getHour() {
        return hour;
    }

    public int getMinute() {
        return minute;
    }

    public int getSeconds() {
        return seconds;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getSaid() {
        return said;
    }
}
