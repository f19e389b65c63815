/*
 * Holds two insertion-ordered maps for scheduler settings: AirConditionerCycle objects keyed by
 * string, and free-form attribute values. Both fields are public and also have getters and
 * setters, so callers can read or replace them directly or through the accessors.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.cycles.AirConditionerCycle;

import java.util.LinkedHashMap;

public class SettingsInSchedulerMessages {
/**
 * Public field; direct assignment bypasses setmCycles, and both reach the same reference.
 */
public LinkedHashMap<String ,AirConditionerCycle> mCycles;
    public LinkedHashMap<String ,AirConditionerCycle> getmCycles() {
        return mCycles;
    }

    public void setmCycles(LinkedHashMap<String ,AirConditionerCycle> mCycles) {
        this.mCycles = mCycles;
    }

    public LinkedHashMap<String, Object> getAttributeObject() {
        return attributeObject;
    }

    public void setAttributeObject(LinkedHashMap<String, Object> attributeObject) {
        this.attributeObject = attributeObject;
    }

    public LinkedHashMap<String,Object> attributeObject;
    /**
     * Stores both maps as given, without copying, so the caller and the subscribers share the same
     * map instances.
     */
    public SettingsInSchedulerMessages(LinkedHashMap<String,AirConditionerCycle> acCycles, LinkedHashMap<String, Object> attributeObject) {
        this.mCycles=acCycles;
        this.attributeObject=attributeObject;
    }
}
