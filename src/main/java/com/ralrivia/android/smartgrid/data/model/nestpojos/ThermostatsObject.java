/*
 * Mirrors one thermostat's JSON object field by field so Gson can fill it, reading each private
 * field from the key in its @SerializedName without calling any setter. Each temperature comes as
 * a Celsius and Fahrenheit pair stored in two independent fields; nothing here converts one to the
 * other or keeps a pair consistent. Every field is a wrapper type or a String, so keys absent from
 * the JSON stay null rather than becoming 0 or false. Three flags each have two getter/setter
 * pairs that share one field.
 */
package com.ralrivia.android.smartgrid.data.model.nestpojos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ThermostatsObject implements Serializable {

    /**
     * The Celsius and Fahrenheit values are filled from separate keys, so after one setter call a
     * pair can disagree until its partner is also set.
     */
    @SerializedName("target_temperature_c")
    @Expose
    private Float targetTemperatureC;
    @SerializedName("target_temperature_f")
    @Expose
    private Float targetTemperatureF;
    /**
     * The high and low targets are independent fields, and nothing here checks that low stays at
     * or below high.
     */
    @SerializedName("target_temperature_high_c")
    @Expose
    private Float targetTemperatureHighC;
    @SerializedName("target_temperature_high_f")
    @Expose
    private Float targetTemperatureHighF;
    @SerializedName("target_temperature_low_c")
    @Expose
    private Float targetTemperatureLowC;
    @SerializedName("target_temperature_low_f")
    @Expose
    private Float targetTemperatureLowF;
    /**
     * Comparing ambient with target values needs both non-null, since unboxing a null Float throws
     * NullPointerException.
     */
    @SerializedName("ambient_temperature_c")
    @Expose
    private Float ambientTemperatureC;
    @SerializedName("ambient_temperature_f")
    @Expose
    private Float ambientTemperatureF;
    @SerializedName("away_temperature_high_c")
    @Expose
    private Float awayTemperatureHighC;
    @SerializedName("away_temperature_high_f")
    @Expose
    private Float awayTemperatureHighF;
    /**
     * Unlike its Fahrenheit partner and most Celsius values, this is a Double, so code that
     * handles the temperatures as Float must convert it, for example with floatValue().
     */
    @SerializedName("away_temperature_low_c")
    @Expose
    private Double awayTemperatureLowC;
    @SerializedName("away_temperature_low_f")
    @Expose
    private Float awayTemperatureLowF;
    @SerializedName("eco_temperature_high_c")
    @Expose
    private Float ecoTemperatureHighC;
    @SerializedName("eco_temperature_high_f")
    @Expose
    private Float ecoTemperatureHighF;
    /**
     * Also a Double, so a JSON number such as 16.5 lands here as Double but in ecoTemperatureHighC
     * as Float, and mixing the two needs an explicit conversion.
     */
    @SerializedName("eco_temperature_low_c")
    @Expose
    private Double ecoTemperatureLowC;
    @SerializedName("eco_temperature_low_f")
    @Expose
    private Float ecoTemperatureLowF;
    /**
     * Reached through both getLocked and getIsLocked and written by both matching setters. A null
     * here means the key was absent, and a plain if on it would throw on unboxing.
     */
    @SerializedName("is_locked")
    @Expose
    private Boolean isLocked;
    /**
     * The locked bounds are stored as received; nothing in this class clamps the target
     * temperatures to them.
     */
    @SerializedName("locked_temp_min_c")
    @Expose
    private Float lockedTempMinC;
    @SerializedName("locked_temp_min_f")
    @Expose
    private Float lockedTempMinF;
    @SerializedName("locked_temp_max_c")
    @Expose
    private Float lockedTempMaxC;
    @SerializedName("locked_temp_max_f")
    @Expose
    private Float lockedTempMaxF;
    /**
     * Shared by getOnline and getIsOnline, so either setter changes what both getters return.
     */
    @SerializedName("is_online")
    @Expose
    private Boolean isOnline;
    /**
     * Like every Boolean flag here, null means a missing key and is distinct from false;
     * Boolean.TRUE.equals(canCool) treats both null and false as not set.
     */
    @SerializedName("can_cool")
    @Expose
    private Boolean canCool;
    @SerializedName("can_heat")
    @Expose
    private Boolean canHeat;
    @SerializedName("is_using_emergency_heat")
    @Expose
    private Boolean isUsingEmergencyHeat;
    @SerializedName("has_fan")
    @Expose
    private Boolean hasFan;
    @SerializedName("software_version")
    @Expose
    private String softwareVersion;
    @SerializedName("has_leaf")
    @Expose
    private Boolean hasLeaf;
    /**
     * Held as a plain string; nothing here links it to a Wheres entry or to whereName.
     */
    @SerializedName("where_id")
    @Expose
    private String whereId;
    @SerializedName("device_id")
    @Expose
    private String deviceId;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * An Integer, so Gson reads a whole number such as 45 but rejects a fractional value such as
     * 45.5 with a parse error for the whole object.
     */
    @SerializedName("humidity")
    @Expose
    private Integer humidity;
    @SerializedName("locale")
    @Expose
    private String locale;
    /**
     * Kept as raw text; nothing here uses it to choose between the C and F fields, so callers pick
     * the pair themselves.
     */
    @SerializedName("temperature_scale")
    @Expose
    private String temperatureScale;
    @SerializedName("structure_id")
    @Expose
    private String structureId;
    @SerializedName("sunlight_correction_enabled")
    @Expose
    private Boolean sunlightCorrectionEnabled;
    @SerializedName("sunlight_correction_active")
    @Expose
    private Boolean sunlightCorrectionActive;
    @SerializedName("fan_timer_active")
    @Expose
    private Boolean fanTimerActive;
    /**
     * Stored as the JSON string without being parsed into a time, unlike fanTimerDuration below,
     * which is numeric.
     */
    @SerializedName("fan_timer_timeout")
    @Expose
    private String fanTimerTimeout;
    @SerializedName("fan_timer_duration")
    @Expose
    private Integer fanTimerDuration;
    /**
     * Modes are free strings, so any value the JSON sends is accepted, and comparisons must match
     * its exact text.
     */
    @SerializedName("previous_hvac_mode")
    @Expose
    private String previousHvacMode;
    @SerializedName("hvac_mode")
    @Expose
    private String hvacMode;
    /**
     * Kept as the raw JSON text, so any arithmetic on it first needs the caller to parse it.
     */
    @SerializedName("time_to_target")
    @Expose
    private String timeToTarget;
    @SerializedName("time_to_target_training")
    @Expose
    private String timeToTargetTraining;
    @SerializedName("where_name")
    @Expose
    private String whereName;
    @SerializedName("label")
    @Expose
    private String label;
    @SerializedName("name_long")
    @Expose
    private String nameLong;
    /**
     * Another free string, not tied to hvacMode by any check, so the two can hold unrelated
     * values.
     */
    @SerializedName("hvac_state")
    @Expose
    private String hvacState;

    /**
     * Reads the same field as getIsUsingEmergencyHeat. Both setter forms write that one field, so
     * the last call through either name wins.
     */
    public Boolean getUsingEmergencyHeat() { return isUsingEmergencyHeat; }

    public void setUsingEmergencyHeat(Boolean usingEmergencyHeat) { isUsingEmergencyHeat = usingEmergencyHeat; }

    public Float getTargetTemperatureC() {
        return targetTemperatureC;
    }

    /**
     * Changes only the Celsius field. For example, setting 21.0 leaves targetTemperatureF at
     * whatever was parsed, say 68.0, until setTargetTemperatureF is also called.
     */
    public void setTargetTemperatureC(Float targetTemperatureC) {
        this.targetTemperatureC = targetTemperatureC;
    }

    public Float getTargetTemperatureF() {
        return targetTemperatureF;
    }

    public void setTargetTemperatureF(Float targetTemperatureF) { this.targetTemperatureF = targetTemperatureF; }

    public Float getTargetTemperatureHighC() {
        return targetTemperatureHighC;
    }

    public void setTargetTemperatureHighC(Float targetTemperatureHighC) {
        this.targetTemperatureHighC = targetTemperatureHighC;
    }

    public Float getTargetTemperatureHighF() {
        return targetTemperatureHighF;
    }

    public void setTargetTemperatureHighF(Float targetTemperatureHighF) {
        this.targetTemperatureHighF = targetTemperatureHighF;
    }

    public Float getTargetTemperatureLowC() {
        return targetTemperatureLowC;
    }

    public void setTargetTemperatureLowC(Float targetTemperatureLowC) {
        this.targetTemperatureLowC = targetTemperatureLowC;
    }

    public Float getTargetTemperatureLowF() {
        return targetTemperatureLowF;
    }

    public void setTargetTemperatureLowF(Float targetTemperatureLowF) {
        this.targetTemperatureLowF = targetTemperatureLowF;
    }

    public Float getAmbientTemperatureC() {
        return ambientTemperatureC;
    }

    public void setAmbientTemperatureC(Float ambientTemperatureC) {
        this.ambientTemperatureC = ambientTemperatureC;
    }

    public Float getAmbientTemperatureF() {
        return ambientTemperatureF;
    }

    public void setAmbientTemperatureF(Float ambientTemperatureF) {
        this.ambientTemperatureF = ambientTemperatureF;
    }

    public Float getAwayTemperatureHighC() {
        return awayTemperatureHighC;
    }

    public void setAwayTemperatureHighC(Float awayTemperatureHighC) {
        this.awayTemperatureHighC = awayTemperatureHighC;
    }

    public Float getAwayTemperatureHighF() {
        return awayTemperatureHighF;
    }

    public void setAwayTemperatureHighF(Float awayTemperatureHighF) {
        this.awayTemperatureHighF = awayTemperatureHighF;
    }

    public Float getAwayTemperatureLowF() {
        return awayTemperatureLowF;
    }

    public void setAwayTemperatureLowF(Float awayTemperatureLowF) {
        this.awayTemperatureLowF = awayTemperatureLowF;
    }

    public Float getEcoTemperatureHighC() {
        return ecoTemperatureHighC;
    }

    public void setEcoTemperatureHighC(Float ecoTemperatureHighC) {
        this.ecoTemperatureHighC = ecoTemperatureHighC;
    }

    public Float getEcoTemperatureHighF() {
        return ecoTemperatureHighF;
    }

    public void setEcoTemperatureHighF(Float ecoTemperatureHighF) {
        this.ecoTemperatureHighF = ecoTemperatureHighF;
    }

    /**
     * Returns Double while the three sibling eco and away values above return Float, so a caller
     * storing all four in one Float variable must convert this one.
     */
    public Double getEcoTemperatureLowC() {
        return ecoTemperatureLowC;
    }

    public void setEcoTemperatureLowC(Double ecoTemperatureLowC) {
        this.ecoTemperatureLowC = ecoTemperatureLowC;
    }

    public Float getEcoTemperatureLowF() {
        return ecoTemperatureLowF;
    }

    public void setEcoTemperatureLowF(Float ecoTemperatureLowF) {
        this.ecoTemperatureLowF = ecoTemperatureLowF;
    }

    /**
     * Alias of getIsLocked over the same field; returns null, not false, when "is_locked" was
     * absent.
     */
    public Boolean getLocked() {
        return isLocked;
    }

    public void setLocked(Boolean locked) {
        isLocked = locked;
    }

    public Float getLockedTempMinC() {
        return lockedTempMinC;
    }

    public void setLockedTempMinC(Float lockedTempMinC) {
        this.lockedTempMinC = lockedTempMinC;
    }

    public Float getLockedTempMinF() {
        return lockedTempMinF;
    }

    public void setLockedTempMinF(Float lockedTempMinF) {
        this.lockedTempMinF = lockedTempMinF;
    }

    public Float getLockedTempMaxC() {
        return lockedTempMaxC;
    }

    public void setLockedTempMaxC(Float lockedTempMaxC) {
        this.lockedTempMaxC = lockedTempMaxC;
    }

    public Float getLockedTempMaxF() {
        return lockedTempMaxF;
    }

    public void setLockedTempMaxF(Float lockedTempMaxF) {
        this.lockedTempMaxF = lockedTempMaxF;
    }

    /**
     * Alias of getIsOnline; both return the same Boolean, which may be null.
     */
    public Boolean getOnline() {
        return isOnline;
    }

    public void setOnline(Boolean online) {
        isOnline = online;
    }

    /**
     * May return null when "humidity" was absent; assigning the result to an int then throws
     * NullPointerException.
     */
    public Integer getHumidity() {
        return humidity;
    }

    public void setHumidity(Integer humidity) {
        this.humidity = humidity;
    }

    public String getLocale() {
        return locale;
    }

    public void setLocale(String locale) {
        this.locale = locale;
    }

    public String getTemperatureScale() {
        return temperatureScale;
    }

    public void setTemperatureScale(String temperatureScale) {
        this.temperatureScale = temperatureScale;
    }

    public Boolean getIsUsingEmergencyHeat() {
        return isUsingEmergencyHeat;
    }

    public void setIsUsingEmergencyHeat(Boolean isUsingEmergencyHeat) {
        this.isUsingEmergencyHeat = isUsingEmergencyHeat;
    }

    public Boolean getHasFan() {
        return hasFan;
    }

    public void setHasFan(Boolean hasFan) {
        this.hasFan = hasFan;
    }

    public String getSoftwareVersion() { return softwareVersion; }

    public void setSoftwareVersion(String softwareVersion) { this.softwareVersion = softwareVersion; }

    public Boolean getHasLeaf() {
        return hasLeaf;
    }

    public void setHasLeaf(Boolean hasLeaf) {
        this.hasLeaf = hasLeaf;
    }

    public String getWhereId() {
        return whereId;
    }

    public void setWhereId(String whereId) {
        this.whereId = whereId;
    }

    public String getDeviceId() { return deviceId; }

    public void setDeviceId(String deviceId) { this.deviceId = deviceId; }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Boolean getCanHeat() {
        return canHeat;
    }

    public void setCanHeat(Boolean canHeat) {
        this.canHeat = canHeat;
    }

    public Boolean getCanCool() {
        return canCool;
    }

    public void setCanCool(Boolean canCool) {
        this.canCool = canCool;
    }

    /**
     * Returns Double, matching getEcoTemperatureLowC but not the Float getters around it.
     */
    public Double getAwayTemperatureLowC() {
        return awayTemperatureLowC;
    }

    public void setAwayTemperatureLowC(Double awayTemperatureLowC) {
        this.awayTemperatureLowC = awayTemperatureLowC;
    }

    /**
     * Same field as getLocked, so either getter can be used interchangeably.
     */
    public Boolean getIsLocked() { return isLocked; }

    public void setIsLocked(Boolean isLocked) { this.isLocked = isLocked; }

    public Boolean getSunlightCorrectionActive() { return sunlightCorrectionActive; }

    public void setSunlightCorrectionActive(Boolean sunlightCorrectionActive) { this.sunlightCorrectionActive = sunlightCorrectionActive; }

    public Boolean getSunlightCorrectionEnabled() { return sunlightCorrectionEnabled; }

    public void setSunlightCorrectionEnabled(Boolean sunlightCorrectionEnabled) { this.sunlightCorrectionEnabled = sunlightCorrectionEnabled; }

    public String getStructureId() { return structureId; }

    public void setStructureId(String structureId) { this.structureId = structureId; }

    public Boolean getFanTimerActive() { return fanTimerActive; }

    public void setFanTimerActive(Boolean fanTimerActive) { this.fanTimerActive = fanTimerActive; }

    public String getFanTimerTimeout() { return fanTimerTimeout; }

    public void setFanTimerTimeout(String fanTimerTimeout) { this.fanTimerTimeout = fanTimerTimeout; }

    public Integer getFanTimerDuration() { return fanTimerDuration; }

    public void setFanTimerDuration(Integer fanTimerDuration) { this.fanTimerDuration = fanTimerDuration; }

    public String getPreviousHvacMode() { return previousHvacMode; }

    public void setPreviousHvacMode(String previousHvacMode) { this.previousHvacMode = previousHvacMode; }

    public String getHvacMode() { return hvacMode; }

    public void setHvacMode(String hvacMode) { this.hvacMode = hvacMode; }

    public String getTimeToTarget() { return timeToTarget; }

    public void setTimeToTarget(String timeToTarget) { this.timeToTarget = timeToTarget; }

    public String getTimeToTargetTraining() { return timeToTargetTraining; }

    public void setTimeToTargetTraining(String timeToTargetTraining) { this.timeToTargetTraining = timeToTargetTraining; }

    public String getWhereName() { return whereName; }

    public void setWhereName(String whereName) { this.whereName = whereName; }

    public String getLabel() { return label; }

    public void setLabel(String label) { this.label = label; }

    public String getNameLong() { return nameLong; }

    public void setNameLong(String nameLong) { this.nameLong = nameLong; }

    /**
     * Same field as getOnline; a value set through setOnline is returned here too.
     */
    public Boolean getIsOnline() { return isOnline; }

    public void setIsOnline(Boolean isOnline) { this.isOnline = isOnline; }

    public String getHvacState() { return hvacState; }

    /**
     * Accepts any string, including null, with no check against hvacMode.
     */
    public void setHvacState(String hvacState) { this.hvacState = hvacState; }

}
