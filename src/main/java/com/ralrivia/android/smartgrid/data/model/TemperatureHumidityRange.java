/*
 * Plain holder for a temperature range, its step and a humidity range, all kept as strings with
 * getters and setters and no checks.
 */
package com.ralrivia.android.smartgrid.data.model;

import java.io.Serializable;

/**
 * TemperatureHumidityRange
 */
public class TemperatureHumidityRange implements Serializable {

    /**
     * Every field starts null and changes only through its setter. The values are text, so a
     * reader must parse them and handle null, and nothing here checks that a minimum does not
     * exceed its maximum.
     */
    private String minRange;
    private String maxRange;
    private String incrementBy;
    private String temperature;
    private String maxHumidityRange;
    private String minHumidityRange;


    public String getMinRange() {
        return minRange;
    }

    public void setMinRange(String minRange) {
        this.minRange = minRange;
    }

    public String getMaxRange() {
        return maxRange;
    }

    public void setMaxRange(String maxRange) {
        this.maxRange = maxRange;
    }

    public String getIncrementBy() {
        return incrementBy;
    }

    public void setIncrementBy(String incrementBy) {
        this.incrementBy = incrementBy;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getMaxHumidityRange() {
        return maxHumidityRange;
    }

    public void setMaxHumidityRange(String maxHumidityRange) {
        this.maxHumidityRange = maxHumidityRange;
    }

    public String getMinHumidityRange() {
        return minHumidityRange;
    }

    public void setMinHumidityRange(String minHumidityRange) {
        this.minHumidityRange = minHumidityRange;
    }
}
