/*
 * Gson model for a payload whose "ldtInfo" array is read into a list of LocalizeLDTInfo entries,
 * each holding the SAID, APPLIANCE_MODE and TIME_ZONE keys. Both classes implement Serializable so
 * the parsed result can be passed through Java serialization.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class LocalizeDateTimeInfo implements Serializable{

    /**
     * The list is null, not empty, when the payload has no "ldtInfo" key, so callers must check
     * before iterating.
     */
    @SerializedName("ldtInfo")
    @Expose
    ArrayList<LocalizeLDTInfo> ldtInfoList;

    public ArrayList<LocalizeLDTInfo> getLdtInfoList() {
        return ldtInfoList;
    }

    public void setLdtInfoList(ArrayList<LocalizeLDTInfo> ldtInfoList) {
        this.ldtInfoList = ldtInfoList;
    }

    public static class LocalizeLDTInfo implements Serializable {
        @SerializedName("SAID")
        @Expose
        private String SAID;
        /**
         * Reads as 0 when APPLIANCE_MODE is missing, because int fields keep their default.
         */
        @SerializedName("APPLIANCE_MODE")
        @Expose
        int applianceMode;
        @SerializedName("TIME_ZONE")
        @Expose
        String timeZone;

        public String getSaid() {
            return SAID;
        }

        public void setSaid(String SAID) {
            this.SAID = SAID;
        }

        public int getApplianceMode() {
            return applianceMode;
        }

        public void setApplianceMode(int applianceMode) {
            this.applianceMode = applianceMode;
        }

        public String getTimeZone() {
            return timeZone;
        }

        public void setTimeZone(String timeZone) {
            this.timeZone = timeZone;
        }
    }
}
