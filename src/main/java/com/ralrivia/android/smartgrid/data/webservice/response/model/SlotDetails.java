/*
 * Holds one slot as read from a JSON response: Gson fills its annotated fields, including a list
 * of usage rows, a list of delay choices and a nested SlotOrderDetails for the slot's order state.
 * Two further fields, the order date and a cancel flag, carry no JSON mapping and are set only
 * through their setters. The nested Delays and Usage types are plain value holders with getters
 * and setters.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SlotDetails {

    /**
     * The JSON key "display_name" fills this field; getSlotName and setSlotName read and write it.
     */
    @SerializedName("display_name")
    private String mSlotName;


    /**
     * Read back through getmUOM, while the matching setter is setUOM.
     */
    @SerializedName("uom")
    private String mUOM;

    @SerializedName("uom_display")
    private String mUOMDisplay;

    @SerializedName("type")
    private String mType;

    /**
     * Public and also reached through getUsage and setUsage; it starts as an empty list, so a
     * response without "usages" leaves it empty rather than null.
     */
    @SerializedName("usages")
    public List<Usage> usage = new ArrayList<Usage>();
    String slotOrderDate = null;
    boolean isOrderCancelFlag = false;

    /**
     * Writes the same flag that isOrderCancelFlag returns, despite the different method name.
     */
    public void setOrderCancelledModalDisplayed(boolean isCancelOrder) {
        this.isOrderCancelFlag = isCancelOrder;
    }

    public String getSlotOrderDate() {
        return slotOrderDate;
    }

    public void setSlotOrderDate(String slotOrderDate) {
        this.slotOrderDate = slotOrderDate;
    }

    public boolean isOrderCancelFlag() {
        return isOrderCancelFlag;
    }

    /**
     * Starts as an empty list, like usage, so a missing "delays" key gives no null.
     */
    @SerializedName("delays")
    private List<Delays> mDelaysList = new ArrayList<Delays>();

    /**
     * The "slotsOrdered" object, holding state, quantities and orders, is parsed into a
     * SlotOrderDetails; it stays null when the key is absent.
     */
    @SerializedName("slotsOrdered")
    public SlotOrderDetails slotsOrderedInformation;

    public String getSlotName() {
        return mSlotName;
    }

    public void setSlotName(String mSlotName) {
        this.mSlotName = mSlotName;
    }

    /**
     * Filled from "slot_identifier"; SlotOrderDetails keeps its own id under the different key
     * "slot_id".
     */
    @SerializedName("slot_identifier")
    private String mSlotId;

    public String getmUOM() {
        return mUOM;
    }

    public void setUOM(String mUOM) {
        this.mUOM = mUOM;
    }

    public String getUOMDisplay() {
        return mUOMDisplay;
    }

    public void setUOMDisplay(String mUOMDisplay) {
        this.mUOMDisplay = mUOMDisplay;
    }

    public String getType() {
        return mType;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    public List<Usage> getUsage() {
        return usage;
    }

    public void setUsage(List<Usage> usage) {
        this.usage = usage;
    }

    public List<Delays> getDelaysList() {
        return mDelaysList;
    }

    public void setDelaysList(List<Delays> mDelaysList) {
        this.mDelaysList = mDelaysList;
    }

    public SlotOrderDetails getSlotsOrderedInformation() {
        return slotsOrderedInformation;
    }

    public void setSlotsOrderedInformation(SlotOrderDetails slotsOrderedInformation) {
        this.slotsOrderedInformation = slotsOrderedInformation;
    }

    public String getSlotId() {
        return mSlotId;
    }

    public void setSlotId(String mSlotId) {
        this.mSlotId = mSlotId;
    }

    /**
     * One delay choice: an integer amount paired with the text shown for it.
     */
    public class Delays {
        @SerializedName("delay")
        private int mDelay;

        @SerializedName("display_name")
        private String mDisplayName;

        public int getDelay() {
            return mDelay;
        }

        public void setDelay(int mDelay) {
            this.mDelay = mDelay;
        }

        public String getDisplayName() {
            return mDisplayName;
        }

        public void setDisplayName(String mDisplayName) {
            this.mDisplayName = mDisplayName;
        }
    }

    /**
     * One row of "usages" with display text, an integer quantity and a type; the fields are public
     * and also have getters and setters.
     */
    public class Usage {
        @SerializedName("display")
        public String display;
        @SerializedName("qty")
        public int qty;
        @SerializedName("type")
        public String type;

        public String getDisplay() {
            return display;
        }

        public void setDisplay(String display) {
            this.display = display;
        }

        public int getQty() {
            return qty;
        }

        public void setQty(int qty) {
            this.qty = qty;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

}
