/*
 * Keeps three on/off flags in a map serialized as the location object. Each setter puts one fixed
 * key, and each getter reads that key back.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class NestControlsBody extends RequestBody {

    public Map<String, Boolean> getMLocation() {
        return mLocation;
    }

    /**
     * Only keys that were set appear in the JSON. For example, a body with just
     * setRushHourRewardsEnabled(true) sends a location object with a single entry.
     */
    @SerializedName("location")
    Map<String, Boolean> mLocation;

    public NestControlsBody() {
        mLocation = new HashMap<>();
    }

    public boolean isRushHourRewardsEnabled() {
        // Unboxes the stored Boolean, so calling a getter before its matching setter throws
        // NullPointerException.
        return mLocation.get(ATTR_RUSH_HOUR);
    }

    public void setRushHourRewardsEnabled(boolean on) {
        mLocation.put(ATTR_RUSH_HOUR, on);
    }

    public boolean isAwayActionsEnabled() {
        return mLocation.get(ATTR_nest_away_actions);
    }

    public void setAwayActionsEnabled(boolean on) {
        mLocation.put(ATTR_nest_away_actions, on);
    }

    public boolean isHomeActionsEnabled() {
        return mLocation.get(ATTR_nest_home_actions);
    }

    public void setHomeActionsEnabled(boolean on) {
        mLocation.put(ATTR_nest_home_actions, on);
    }

    private static final String ATTR_RUSH_HOUR = "nest_rush_hour_rewards";
    private static final String ATTR_nest_away_actions = "nest_away_actions";
    private static final String ATTR_nest_home_actions = "nest_home_actions";
}
