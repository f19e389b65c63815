/*
 * Holds the display text for seven appliance features, each as a name and a description, read by
 * Gson from flat JSON keys of the form Feature.Name and Feature.Description. Nothing here combines
 * or checks the values. Each getter returns its string as parsed, or null when the key was absent,
 * and each setter replaces it.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class NestSettings {

    /**
     * The dot is part of the key. Gson reads a top-level property literally named EcoBoost.Name,
     * not a Name inside an EcoBoost object, so a reply that nests the values would leave these
     * fields null.
     */
    @SerializedName("EcoBoost.Name")
    @Expose
    private String ecoBoostName;

    @SerializedName("EcoBoost.Description")
    @Expose
    private String ecoBoostDescription;

    /**
     * The same flat-key rule applies to every feature, and each feature has exactly one .Name key
     * and one .Description key. Adding a feature means adding both fields and their accessors.
     */
    @SerializedName("AwayOvenWarning.Name")
    @Expose
    private String awayOvenWarningName;

    @SerializedName("AwayOvenWarning.Description")
    @Expose
    private String awayOvenWarningDescription;

    @SerializedName("QuietWhileHome.Name")
    @Expose
    private String quietWhileHomeName;

    @SerializedName("QuietWhileHome.Description")
    @Expose
    private String quietWhileHomeDescription;

    @SerializedName("SmartEnergy.Name")
    @Expose
    private String smartEnergyName;

    @SerializedName("SmartEnergy.Description")
    @Expose
    private String smartEnergyDescription;

    @SerializedName("FanFresh.Name")
    @Expose
    private String fanFreshName;

    @SerializedName("FanFresh.Description")
    @Expose
    private String fanFreshDescription;

    @SerializedName("WrinkleShield.Name")
    @Expose
    private String wrinkleShieldName;

    @SerializedName("WrinkleShield.Description")
    @Expose
    private String wrinkleShieldDescription;

    @SerializedName("WashWhileAway.Name")
    @Expose
    private String washWhileAwayName;

    /**
     * The Java name here is washWhilwAwayDescription, while the JSON key is
     * WashWhileAway.Description. Only the key matters for parsing, but callers must use the
     * accessor names built from the field name.
     */
    @SerializedName("WashWhileAway.Description")
    @Expose
    private String washWhilwAwayDescription;

    /**
     * The accessors begin with the last three features and then return to EcoBoost,
     * AwayOvenWarning, QuietWhileHome and SmartEnergy; every field has one getter and one setter.
     */
    public String getWashWhileAwayName() {
        return washWhileAwayName;
    }

    public void setWashWhileAwayName(String washWhileAwayName) {
        this.washWhileAwayName = washWhileAwayName;
    }

    /**
     * Returns the text parsed from WashWhileAway.Description, or whatever the setter last stored.
     */
    public String getWashWhilwAwayDescription() {
        return washWhilwAwayDescription;
    }

    public void setWashWhilwAwayDescription(String washWhilwAwayDescription) {
        this.washWhilwAwayDescription = washWhilwAwayDescription;
    }

    public String getFanFreshName() {
        return fanFreshName;
    }

    public void setFanFreshName(String fanFreshName) {
        this.fanFreshName = fanFreshName;
    }

    public String getFanFreshDescription() {
        return fanFreshDescription;
    }

    public void setFanFreshDescription(String fanFreshDescription) {
        this.fanFreshDescription = fanFreshDescription;
    }

    public String getWrinkleShieldName() {
        return wrinkleShieldName;
    }

    public void setWrinkleShieldName(String wrinkleShieldName) {
        this.wrinkleShieldName = wrinkleShieldName;
    }

    public String getWrinkleShieldDescription() {
        return wrinkleShieldDescription;
    }

    public void setWrinkleShieldDescription(String wrinkleShieldDescription) {
        this.wrinkleShieldDescription = wrinkleShieldDescription;
    }

    public String getEcoBoostName() {
        return ecoBoostName;
    }

    public void setEcoBoostName(String ecoBoostName) {
        this.ecoBoostName = ecoBoostName;
    }

    public String getEcoBoostDescription() {
        return ecoBoostDescription;
    }

    public void setEcoBoostDescription(String ecoBoostDescription) {
        this.ecoBoostDescription = ecoBoostDescription;
    }

    public String getAwayOvenWarningName() {
        return awayOvenWarningName;
    }

    public void setAwayOvenWarningName(String awayOvenWarningName) {
        this.awayOvenWarningName = awayOvenWarningName;
    }

    public String getAwayOvenWarningDescription() {
        return awayOvenWarningDescription;
    }

    public void setAwayOvenWarningDescription(String awayOvenWarningDescription) {
        this.awayOvenWarningDescription = awayOvenWarningDescription;
    }

    public String getQuietWhileHomeName() {
        return quietWhileHomeName;
    }

    public void setQuietWhileHomeName(String quietWhileHomeName) {
        this.quietWhileHomeName = quietWhileHomeName;
    }

    public String getQuietWhileHomeDescription() {
        return quietWhileHomeDescription;
    }

    public void setQuietWhileHomeDescription(String quietWhileHomeDescription) {
        this.quietWhileHomeDescription = quietWhileHomeDescription;
    }

    public String getSmartEnergyName() {
        return smartEnergyName;
    }

    public void setSmartEnergyName(String smartEnergyName) {
        this.smartEnergyName = smartEnergyName;
    }

    public String getSmartEnergyDescription() {
        return smartEnergyDescription;
    }

    /**
     * Passing null clears the stored description, so getSmartEnergyDescription then returns null.
     */
    public void setSmartEnergyDescription(String smartEnergyDescription) {
        this.smartEnergyDescription = smartEnergyDescription;
    }
}
