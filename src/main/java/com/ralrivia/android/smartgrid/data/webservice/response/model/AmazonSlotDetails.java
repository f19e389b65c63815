/*
 * Holds one replenishment slot as parsed by Gson: delivery date, replenish status, counts, order
 * id, plus nested token and per-cycle load data. Six is... methods derive order-state flags from
 * the status string or the delivery date each time they are called, and store the result in a
 * matching field. When the source value is null, the field is not touched and the method returns
 * its previous result, which is false until first set. Only the current value and the cancel-modal
 * flag have setters.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

import org.joda.time.DateTime;

public class AmazonSlotDetails {

    @SerializedName("estimated_delivery_date")
    private String mEstimatedDeliveryDate;

    @SerializedName("auto_replenish")
    private boolean mAutoRelenish;

    @SerializedName("current_replenish_status")
    private String mRelenishStatus;

    /**
     * Primitive int fields like this one read as 0 when their key is missing from the JSON.
     */
    @SerializedName("current_value")
    private int mCurrentValue;

    @SerializedName("shipment_count")
    private int mShipmentCount;

    @SerializedName("when_to_order")
    private String mWhenToOrder;

    @SerializedName("max_value")
    private int mMaxValue;

    @SerializedName("original_pack_size")
    private int mOriginalPackSize;

    /**
     * Parsed as a float; getReorderValue drops the fraction, so 2.9 becomes 2.
     */
    @SerializedName("reorder_value")
    private float mReorderValue;

    @SerializedName("slot_type")
    private String mSlotType;

    @SerializedName("order_id")
    private String mReplenishOrderId;

    @SerializedName("loads_usage_per_cycle")
    private LoadsUsagePerCycle mLoadsUsagePerCycle;

    @SerializedName("id")
    private int mSlotID;

    /**
     * The JSON key is spelled devise_access_token, and the annotation must match the server's key
     * exactly.
     */
    @SerializedName("devise_access_token")
    private String mDeviceAccessToken;

    @SerializedName("load_mass_setup")
    private boolean mLoadMassSetup;

    @SerializedName("device_token_value_info")
    private DeviceTokenInfo mTokeninfo;

    /**
     * Parsed flag returned by getAmazonStartedFlagForSlot; unlike isGetStartedEnable, it does not
     * look at the delivery date.
     */
    @SerializedName("get_started")
    private boolean mGetStartedForSlot;

    @SerializedName("show_order_cancel_modal")
    private boolean isOrderCancelledModalDisplayed;

    /**
     * These six flags start false and are overwritten only by their is... methods; a null status
     * or date leaves them as they were.
     */
    private boolean isFutureOrder = false;
    private boolean isOrderPlaced = false;
    private boolean isOrderShipped = false;
    private boolean isOrderDelivered = false;
    private boolean isOrderCancelled = false;
    private boolean isGetStartedEnable = false;

    public int getShipmentCount() {
        return mShipmentCount;
    }

    /**
     * Case-sensitive contains test: "Ships On Monday" gives true, while "ships on Monday" gives
     * false.
     */
    public boolean isFutureOrder() {
        if (getCurrentReplenishStatus() != null) {
            if (getCurrentReplenishStatus().contains("Ships On")) {
                isFutureOrder = true;
            } else {
                isFutureOrder = false;
            }
        }
        return isFutureOrder;
    }

    /**
     * Joda's DateTime(Object) parses the date string, twice here; the result is true once that
     * instant is at or before now. A string Joda cannot parse throws IllegalArgumentException.
     */
    public boolean isGetStartedEnable() {
        if (getAdrsEstimatedDate() != null) {
            if (new DateTime(getAdrsEstimatedDate()).isBeforeNow() || new DateTime(getAdrsEstimatedDate()).isEqualNow()) {
                isGetStartedEnable = true;
            } else {
                isGetStartedEnable = false;
            }
        }
        return isGetStartedEnable;
    }

    /**
     * Three status texts count as placed, matched ignoring case: "order placed" gives true, "Order
     * Shipped" gives false.
     */
    public boolean isOrderPlaced() {
        if (getCurrentReplenishStatus() != null) {
            if (getCurrentReplenishStatus().equalsIgnoreCase("Order Processing")
                    || getCurrentReplenishStatus().equalsIgnoreCase("Order Placed")
                    || getCurrentReplenishStatus().equalsIgnoreCase("Order InProgress")) {
                isOrderPlaced = true;
            } else {
                isOrderPlaced = false;
            }
        }
        return isOrderPlaced;
    }

    /**
     * Exact match on Order Cancelled, ignoring case; a status that merely contains that text gives
     * false.
     */
    public boolean isOrderCancelled() {
        if (getCurrentReplenishStatus() != null) {
            if (getCurrentReplenishStatus().equalsIgnoreCase("Order Cancelled")) {
                isOrderCancelled = true;
            } else {
                isOrderCancelled = false;
            }
        }
        return isOrderCancelled;
    }

    /**
     * Only the exact text shipping, in any case, sets this; "Shipped" gives false.
     */
    public boolean isOrderShipped() {
        if (getCurrentReplenishStatus() != null) {
            if (getCurrentReplenishStatus().equalsIgnoreCase("shipping")) {
                isOrderShipped = true;
            } else {
                isOrderShipped = false;
            }
        }
        return isOrderShipped;
    }

    public boolean isOrderDelivered() {
        if (getCurrentReplenishStatus() != null) {
            if (getCurrentReplenishStatus().equalsIgnoreCase("Delivered")) {
                isOrderDelivered = true;
            } else {
                isOrderDelivered = false;
            }
        }
        return isOrderDelivered;
    }

    public String getWhenToOrder() {
        return mWhenToOrder;
    }

    public String getCurrentReplenishStatus() {
        return mRelenishStatus;
    }

    public boolean isLoadMassSetup() {
        return mLoadMassSetup;
    }

    public boolean getAutoReplenishValue() {
        return mAutoRelenish;
    }

    public int getCurrentValue() {
        return mCurrentValue;
    }

    public void setCurrentValue(int mCurrentValue) {
        this.mCurrentValue = mCurrentValue;
    }

    public int getMaxValue() {
        return mMaxValue;
    }

    public int getOriginalPackSize() {
        return mOriginalPackSize;
    }

    public int getReorderValue() {
        return (int) mReorderValue;
    }

    public String getSlotType() {
        return mSlotType;
    }

    public DeviceTokenInfo getTokenInfo() {
        return mTokeninfo;
    }

    public String getReplenishOrderId() {
        return mReplenishOrderId;
    }

    public LoadsUsagePerCycle getLoadsUsagePerCycle() {
        return mLoadsUsagePerCycle;
    }

    public int getSlotId() {
        return mSlotID;
    }

    public boolean getAmazonStartedFlagForSlot() {
        return mGetStartedForSlot;
    }

    public String getAdrsEstimatedDate() {
        return mEstimatedDeliveryDate;
    }

    public boolean isOrderCancelledModalDisplayed() {
        return isOrderCancelledModalDisplayed;
    }

    public void setOrderCancelledModalDisplayed(boolean orderCancelledModalDisplayed) {
        isOrderCancelledModalDisplayed = orderCancelledModalDisplayed;
    }

    /**
     * Token pair read from device_token_value_info; it is read-only after parsing, since it has no
     * setters.
     */
    public static class DeviceTokenInfo {
        @SerializedName("access_token")
        private String mAccessToken;

        @SerializedName("refresh_token")
        private String mRefreshToken;

        public String getRefreshToken() {
            return mRefreshToken;
        }

        public String getAccessToken() {
            return mAccessToken;
        }
    }

    /**
     * Usage counts for large, medium and small loads; they are primitive ints, so a missing key
     * reads as 0.
     */
    public static class LoadsUsagePerCycle{

        @SerializedName("large")
        private int largeLoad;

        @SerializedName("medium")
        private int mediumLoad;

        @SerializedName("small")
        private int smallLoad;

        public int getLargeLoad() {
            return largeLoad;
        }

        public int getMediumLoad() {
            return mediumLoad;
        }

        public int getSmallLoad() {
            return smallLoad;
        }
    }
}
