/*
 * Parsed replenishment record for a device: a document id and revision, a device model and
 * identifier, a settings URI, and a list of replenishment groups, each with a name, a strategy and
 * a list of slots. Fields are public and also have getters and setters, so code may reach them
 * either way. The group list starts empty, so a response without replenishment_groups leaves an
 * empty list rather than null, while an explicit null in the JSON replaces it with null.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

import java.util.ArrayList;
import java.util.List;

public class ReplenishmentDetails extends SmartResponse {
    @SerializedName("_id")
    public String id;
    public boolean isUnsubscribeFlag = false;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRev() {
        return rev;
    }

    public void setRev(String rev) {
        this.rev = rev;
    }

    public String getDeviceModel() {
        return deviceModel;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public List<GroupSlotDetails> getGroup() {
        return group;
    }

    public void setGroup(List<GroupSlotDetails> group) {
        this.group = group;
    }

    public String getSettingsUri() {
        return settingsUri;
    }

    public void setSettingsUri(String settingsUri) {
        this.settingsUri = settingsUri;
    }

    public String getDeviceIdentifier() {
        return deviceIdentifier;
    }

    public void setDeviceIdentifier(String deviceIdentifier) {
        this.deviceIdentifier = deviceIdentifier;
    }

    @SerializedName("_rev")
    public String rev;
    @SerializedName("device_model")
    public String deviceModel;
    @SerializedName("replenishment_groups")
    public List<GroupSlotDetails> group = new ArrayList<>();
    @SerializedName("settings_uri")
    public String settingsUri;
    @SerializedName("device_identifier")
    public String deviceIdentifier;

    /**
     * A non-static inner class, so code that creates one with new needs an enclosing
     * ReplenishmentDetails instance.
     */
    public  class GroupSlotDetails{

        public String getDeviceName() {
            return mDeviceName;
        }

        public void setDeviceName(String mDeviceName) {
            this.mDeviceName = mDeviceName;
        }

        public String getStrategy() {
            return mStrategy;
        }

        public void setStrategy(String mStrategy) {
            this.mStrategy = mStrategy;
        }

        public List<SlotDetails> getSlots() {
            return slots;
        }

        public void setSlots(List<SlotDetails> slots) {
            this.slots = slots;
        }

        @SerializedName("slots")
        public List<SlotDetails>slots = new ArrayList<>();
        @SerializedName("name")
        private String mDeviceName;
        @SerializedName("strategy")
        private String mStrategy;
    }


}
