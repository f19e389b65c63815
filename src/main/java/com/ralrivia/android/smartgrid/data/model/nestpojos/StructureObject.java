/*
 * Holds one structure's fields as Gson parses them. Gson writes each private field from the
 * snake_case key in its @SerializedName and never calls the setters, so logic added to a setter
 * does not run during parsing. Every field is a reference type, so any key missing from the JSON
 * leaves its field null. The "wheres" member becomes a map of Wheres objects, while "thermostats"
 * stays a list of plain strings that nothing here resolves to thermostat objects.
 */
package com.ralrivia.android.smartgrid.data.model.nestpojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

public class StructureObject implements Serializable {

    @SerializedName("country_code")
    @Expose
    private String countryCode;
    @SerializedName("away")
    @Expose
    private String away;
    @SerializedName("thermostats")
    @Expose
    private List<String> thermostats = null;
    @SerializedName("structure_id")
    @Expose
    private String structureId;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("time_zone")
    @Expose
    private String timeZone;
    /**
     * Both peak-period bounds are kept as the raw JSON text; nothing here parses them as times or
     * checks that the start comes before the end.
     */
    @SerializedName("peak_period_start_time")
    @Expose
    private String peakPeriodStartTime;
    @SerializedName("peak_period_end_time")
    @Expose
    private String peakPeriodEndTime;
    @SerializedName("wheres")
    @Expose
    private HashMap<String, Wheres> wheres;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public String getAway() {
        return away;
    }

    public void setAway(String away) {
        this.away = away;
    }

    public List<String> getThermostats() { return thermostats; }

    public void setThermostats(List<String> thermostats) { this.thermostats = thermostats; }

    public String getStructureId() {
        return structureId;
    }

    public void setStructureId(String structureId) {
        this.structureId = structureId;
    }

    public String getPeakPeriodStartTime() { return peakPeriodStartTime; }

    public void setPeakPeriodStartTime(String peakPeriodStartTime) { this.peakPeriodStartTime = peakPeriodStartTime; }

    public String getPeakPeriodEndTime() { return peakPeriodEndTime; }

    public void setPeakPeriodEndTime(String peakPeriodEndTime) { this.peakPeriodEndTime = peakPeriodEndTime; }

    public HashMap<String, Wheres> getWheres() { return wheres; }

    /**
     * Stores the given map itself rather than a copy, so later changes the caller makes to that
     * map show through getWheres.
     */
    public void setWheres(HashMap<String, Wheres> wheres) { this.wheres = wheres; }

}
