/*
 * Holds one governing state as read from JSON: a state name, an enabled flag, the appliances it
 * covers, several mode flags and nested Sabbath settings. Gson fills the fields by their
 * serialized keys, and code can also build an instance through the constructor and then change the
 * name, flag and list with setters. The mode flags and Sabbath settings have getters only, so
 * their values come only from parsing. The name, the flag and the list each have two getters that
 * read the same field, so a change made through a setter shows in both.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

import java.util.List;

/**
 * Class GlobalGoverningStates denotes the Global Governing State
 * Information.
 *
 */

public class GlobalGoverningStates extends SmartResponse {

    @SerializedName("enabled")
    protected boolean mStateEnable;

    @Expose
    @SerializedName("ControlLock")
    private boolean controlLock;
    @Expose
    @SerializedName("PartyMode")
    private boolean partyMode;
    @Expose
    @SerializedName("QuietMode")
    private boolean quietMode;
    /**
     * Null when the JSON has no SabbathSettings object, so callers must check before calling
     * isSabbathMode.
     */
    @Expose
    @SerializedName("SabbathSettings")
    private SabbathSettings sabbathSettings;
    @Expose
    @SerializedName("VacationMode")
    private boolean vacationMode;

    public boolean isControlLock() {
        return controlLock;
    }

    public boolean isPartyMode() {
        return partyMode;
    }

    public boolean isQuietMode() {
        return quietMode;
    }

    public SabbathSettings getSabbathSettings() {
        return sabbathSettings;
    }

    public boolean isVacationMode() {
        return vacationMode;
    }

    @SerializedName("governing_state")
    protected String mGoverningState;

    public String getmGoverningState() {
        return mGoverningState;
    }

    public boolean ismStateEnable() {
        return mStateEnable;
    }

    public List<GoverningAppliance> getmGoverningAppliances() {
        return mGoverningAppliances;
    }

    @SerializedName("appliances")
    protected List<GoverningAppliance> mGoverningAppliances;

    /**
     * Gson can build instances without this constructor; when it is used, the list reference is
     * stored as given, not copied, so later changes to the caller's list show here.
     */
    public GlobalGoverningStates(String mGoverningState, boolean mStateEnable, List<GoverningAppliance> mGoverningAppliances) {
        this.mGoverningState = mGoverningState;
        this.mStateEnable = mStateEnable;
        this.mGoverningAppliances = mGoverningAppliances;
    }

    public String getGoverningState() {
        return mGoverningState;
    }

    public void setGoverningState(String governingState) {
        this.mGoverningState = governingState;
    }

    public boolean getStateEnable() {
        return mStateEnable;
    }


    public void setStateEnable(boolean stateEnable) {
        this.mStateEnable = stateEnable;
    }


    public List<GoverningAppliance> getGoverningAppliances() {
        return mGoverningAppliances;
    }

    public void setmGoverningAppliances(List<GoverningAppliance> governingAppliances) {
        this.mGoverningAppliances = governingAppliances;
    }



}
