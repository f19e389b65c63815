/*
 * Gson model that can be read from JSON and also assembled or edited through its setters. It holds
 * the appliance's said value, a default structure id and a list of SaidPreference entries, under
 * the keys named in the annotations. The outer class and SaidPreference are both Serializable, so
 * the whole object, list included, can be written out as long as the list implementation is itself
 * serializable.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * The Nest preferences the member set for one appliance.
 */
public class UserNestPreferencesResponse implements java.io.Serializable {

    @SerializedName("said")
    private String said;

    @SerializedName("defaultStructureId")
    private String defaultStructureId;

    /**
     * This is null, not empty, when the JSON has no saidPreferences key, and setSaidPreferences
     * keeps the caller's list reference rather than copying it.
     */
    @SerializedName("saidPreferences")
    private List<SaidPreference> saidPreferences;

    public String getSaid() {
        return said;
    }

    public void setSaid(String said) {
        this.said = said;
    }

    public void setDefaultStructureId(String defaultStructureId) {
        this.defaultStructureId = defaultStructureId;
    }

    public List<SaidPreference> getSaidPreferences() {
        return saidPreferences;
    }

    public void setSaidPreferences(List<SaidPreference> saidPreferences) {
        this.saidPreferences = saidPreferences;
    }
    /**
     * One Nest preference of an appliance.
     */
    public static class SaidPreference implements java.io.Serializable {
        @SerializedName("key")
        private String key;
        @SerializedName("type")
        private String type;
        /**
         * value is a primitive boolean, so a preference whose JSON omits it reads as false.
         */
        @SerializedName("value")
        private boolean value;
        @SerializedName("deviceUdid")
        private String deviceUdid;

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean getValue() {
            return value;
        }

        public void setValue(boolean value) {
            this.value = value;
        }

        public void setDeviceUdid(String deviceUdid) {
            this.deviceUdid = deviceUdid;
        }
    }
}
