/*
 * Turns the keys of a Gson-filled AvailableOptions map into a list of boolean settings for
 * display.
 */
package com.ralrivia.android.smartgrid.data.model.appliance.cycles;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Cycles extends Cycle {

    @SerializedName("AvailableOptions")
    private LinkedHashMap<String, CycleSetting> mAvailableOptions;

    List<CycleSetting> mSettings;

    public Cycles() {
    }

    public LinkedHashMap<String, CycleSetting> getAvailableOptions() {
        return mAvailableOptions;
    }

    public void setAvailableOptions(LinkedHashMap<String, CycleSetting> availableOptions) {
        mAvailableOptions = availableOptions;
    }

    public List<CycleSetting> getSettings() {
        // The list is rebuilt on every call, so edits made to an earlier result are not seen by
        // the next call.
        mSettings = new ArrayList<>();

        // One enabled boolean setting per option key; the first one opens the "Options" section
        if (mAvailableOptions != null && !mAvailableOptions.isEmpty()) {
            int i = 0;
            for (String key : mAvailableOptions.keySet()) {
                // Only the key is used: each setting starts as TRUE whatever the map value. Keys
                // come in insertion order because the map is a LinkedHashMap.
                BooleanSetting setting = new BooleanSetting(Boolean.TRUE);
                setting.setName(key);
                if (i == 0) {
                    setting.setSectionName("Options");
                }
                mSettings.add(setting);
                i++;
            }
        }
        return mSettings;

    }

}
