/*
 * Holds one Gson-mapped record: a name plus three nested entries, each tied to a capitalised JSON
 * key by @SerializedName. Gson writes the private fields directly by reflection, so the getters
 * and setters serve app code only and play no part in parsing.
 */
package com.ralrivia.android.smartgrid.data.model.relatedvideos;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization of an instance succeeds only if each non-null nested entry is itself
 * Serializable; otherwise it throws NotSerializableException.
 */
public class RelatedVideos implements Serializable
{

    /**
     * The quoted JSON key, not the field name, drives parsing: renaming the field is harmless, but
     * changing the key stops the value from loading.
     */
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("WaterLevelsLowerThanExpected")
    @Expose
    private WaterLevelsLowerThanExpected waterLevelsLowerThanExpected;
    /**
     * The lowercase h before EDetergentRequirements makes the accessor pair
     * getHEDetergentRequirements and setHEDetergentRequirements, while the JSON key keeps its
     * capital H.
     */
    @SerializedName("HEDetergentRequirements")
    @Expose
    private HEDetergentRequirements hEDetergentRequirements;
    @SerializedName("HowtoRemoveWasherOdors")
    @Expose
    private HowtoRemoveWasherOdors howtoRemoveWasherOdors;

    /**
     * 
     * @return
     *     The name
     */
    public String getName() {
        return name;
    }

    /**
     * 
     * @param name
     *     The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * 
     * @return
     *     The waterLevelsLowerThanExpected
     */
    public WaterLevelsLowerThanExpected getWaterLevelsLowerThanExpected() {
        return waterLevelsLowerThanExpected;
    }

    /**
     * 
     * @param waterLevelsLowerThanExpected
     *     The WaterLevelsLowerThanExpected
     */
    public void setWaterLevelsLowerThanExpected(WaterLevelsLowerThanExpected waterLevelsLowerThanExpected) {
        this.waterLevelsLowerThanExpected = waterLevelsLowerThanExpected;
    }

    /**
     * 
     * @return
     *     The hEDetergentRequirements
     */
    public HEDetergentRequirements getHEDetergentRequirements() {
        return hEDetergentRequirements;
    }

    /**
     * 
     * @param hEDetergentRequirements
     *     The HEDetergentRequirements
     */
    public void setHEDetergentRequirements(HEDetergentRequirements hEDetergentRequirements) {
        this.hEDetergentRequirements = hEDetergentRequirements;
    }

    /**
     * 
     * @return
     *     The howtoRemoveWasherOdors
     */
    public HowtoRemoveWasherOdors getHowtoRemoveWasherOdors() {
        return howtoRemoveWasherOdors;
    }

    /**
     * 
     * @param howtoRemoveWasherOdors
     *     The HowtoRemoveWasherOdors
     */
    public void setHowtoRemoveWasherOdors(HowtoRemoveWasherOdors howtoRemoveWasherOdors) {
        this.howtoRemoveWasherOdors = howtoRemoveWasherOdors;
    }

}
