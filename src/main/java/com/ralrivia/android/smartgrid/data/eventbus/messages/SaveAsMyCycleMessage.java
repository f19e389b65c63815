/*
 * Event payload for saving a cycle under a user-chosen name, where the cycle can come in one of
 * seven forms. Each constructor stores the name plus its own payload field and leaves the other
 * payload fields null. A subscriber therefore checks which getter returns non-null to learn which
 * form it received. There are no setters, so the contents are fixed once the message is built.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataObject;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.Cycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.DownloadAndGoCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenCycle;
import com.ralrivia.android.smartgrid.data.model.appliance.cycles.OvenMyCreationCycle;

import java.util.LinkedHashMap;

public class SaveAsMyCycleMessage extends WhirlpoolMessage {

    private Cycle mCycle;
    private DownloadAndGoCycle mDownloadAndGoCycle;
    private String mName;

    public Cycle getCycle() {
        return mCycle;
    }

    public String getName() {
        return mName;
    }

    public DownloadAndGoCycle getDownloadAndGoCycle() {
        return mDownloadAndGoCycle;
    }

    public ApplianceDataObject getApplianceDataObject() {
        return mApplianceDataObject;
    }

    /**
     * Set only by the ApplianceDataObject constructor; the other constructors leave it null.
     */
    private ApplianceDataObject mApplianceDataObject;
    private OvenCycle mOvenCycle;
    private OvenMyCreationCycle mOvenCCycle;
    private String mOvenCCCycle;
    private LinkedHashMap<String,Object> microwaveCycle;

    public OvenCycle getOvenCycle() {
        return mOvenCycle;
    }

    public OvenMyCreationCycle getOvenCCycle() {
        return mOvenCCycle;
    }

    public String getOvenCCCycle() {return mOvenCCCycle;}

    /**
     * Every constructor takes a reference type first, so calling one with a bare null literal is
     * ambiguous and will not compile without a cast.
     */
    public SaveAsMyCycleMessage(Cycle cycle, String name) {
        mCycle = cycle;
        mName = name;
    }

    public SaveAsMyCycleMessage(DownloadAndGoCycle cycle, String name) {
        mDownloadAndGoCycle = cycle;
        mName = name;
    }

    public SaveAsMyCycleMessage(ApplianceDataObject cycle, String name) {
        mApplianceDataObject = cycle;
        mName = name;
    }

    public SaveAsMyCycleMessage(OvenCycle cycle, String name) {
        mName = name;
        mOvenCycle = cycle;
    }

    public SaveAsMyCycleMessage(OvenMyCreationCycle cycle, String name) {
        mName = name;
        mOvenCCycle = cycle;
    }

    /**
     * The String overload stores its argument in mOvenCCCycle, which getOvenCCCycle returns.
     */
    public SaveAsMyCycleMessage(String cloudCycle, String name) {
        mName = name;
        mOvenCCCycle = cloudCycle;
    }

    /**
     * The map overload stores its argument in microwaveCycle, which getMicrowaveCycle returns; the
     * map is kept as passed, not copied here.
     */
    public SaveAsMyCycleMessage(LinkedHashMap<String,Object> cycle, String name)
    {
        mName = name;
        microwaveCycle = cycle;
    }

    public LinkedHashMap<String, Object> getMicrowaveCycle() {
        return microwaveCycle;
    }
}
