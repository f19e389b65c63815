/*
 * Plain mutable holder for the timing and cycle details of a wash or dry run. It holds current and
 * ready times, dry time, pre-soak and dry selections with their ids, an estimated time remaining,
 * and a cycle-modifier id. It also holds display names for the cycle, soil level, spin speed and
 * water temperature. There is no logic: each field is set and read through its own getter and
 * setter.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

public class ReadyAtModel {

    /**
     * Primitive long fields read 0 until their setters run. ETR and cyclemodifiers_id behave
     * differently, as noted below.
     */
    private long CurrentTime;

    private long ReadyTime;

    // Time to dry
    private long TimeDryTime;

    private long PreSoak;

    private long PreSoak_id;

    private long Dry_id;

    //this is estimated time remaining for wash
    private Long ETR;

    /**
     * Boxed Long like ETR, so it reads null until set. Unboxing the getter result into a long
     * before it is set throws NullPointerException.
     */
    private Long cyclemodifiers_id;

    public Long getCyclemodifiers_id() {
        return cyclemodifiers_id;
    }

    public void setCyclemodifiers_id(Long cyclemodifiers_id) {
        this.cyclemodifiers_id= cyclemodifiers_id;
    }

    /**
     * These four name strings read null until their setters run.
     */
    private String cycle_name;
    private String soil_level_name;
    private String spin_speed_name;
    private String water_temp_name;

    public Long getETR() {
        return ETR;
    }

    public void setETR(Long ETR) {
        this.ETR = ETR;
    }

    public String getCycle_name() {
        return cycle_name;
    }

    public void setCycle_name(String cycle_name) {
        this.cycle_name = cycle_name;
    }

    public String getSoil_level_name() {
        return soil_level_name;
    }

    public void setSoil_level_name(String soil_level_name) {
        this.soil_level_name = soil_level_name;
    }

    public String getSpin_speed_name() {
        return spin_speed_name;
    }

    public void setSpin_speed_name(String spin_speed_name) {
        this.spin_speed_name = spin_speed_name;
    }

    public String getWater_temp_name() {
        return water_temp_name;
    }

    public void setWater_temp_name(String water_temp_name) {
        this.water_temp_name = water_temp_name;
    }

    public long getPreSoak() {
        return PreSoak;
    }

    public void setPreSoak(long preSoak) {
        PreSoak = preSoak;
    }

    public long getPreSoak_id() {
        return PreSoak_id;
    }

    public void setPreSoak_id(long preSoak_id) {
        PreSoak_id = preSoak_id;
    }

    public long getDry_id() {
        return Dry_id;
    }

    public void setDry_id(long dry_id) {
        Dry_id = dry_id;
    }

    public long getTimeDryTime() {
        return TimeDryTime;
    }

    public void setTimeDryTime(long timeDryTime) {
        TimeDryTime = timeDryTime;
    }

    public long getReadyTime() {
        return ReadyTime;
    }

    public void setReadyTime(long readyTime) {
        ReadyTime = readyTime;
    }

    public long getCurrentTime() {
        return CurrentTime;
    }

    public void setCurrentTime(long currentTime) {
        CurrentTime = currentTime;
    }
}
