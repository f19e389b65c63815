/*
 * Holds a slot's order state from JSON and turns its raw state string into yes/no answers. The
 * state, the "enabled" and "state_viewed" integers, three quantities, a per-size usage object and
 * a list of orders are filled by Gson. Most predicates search the state for a substring, store the
 * answer in a private field and return it. When the state is null the stored field is left alone,
 * so the call returns the last answer, which is false before any earlier call. The nested Order
 * applies the same pattern to its own state and adds a time check on its delivery estimate through
 * Joda-Time.
 */
package com.ralrivia.android.smartgrid.data.webservice.response.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class SlotOrderDetails {

    /**
     * True only when the stored value is exactly 1; a JSON value of 2 or -1 reads as false.
     */
    public boolean isStateViewed() {
        return mStateViewed == 1;
    }

    /**
     * Stores 1 or 0, so isStateViewed returns exactly the boolean passed in here.
     */
    public void setStateViewed(boolean isStateViewed) {
        if (isStateViewed) {
            this.mStateViewed = 1;
        } else {
            this.mStateViewed = 0;
        }
    }

    @SerializedName("state_viewed")
    private int mStateViewed;

    /**
     * Same rule as isStateViewed, but the setter takes the raw int, so setEnabled(2) makes this
     * return false.
     */
    public boolean getEnabled() {
        return mEnabled == 1;
    }

    public void setEnabled(int enabled) {
        this.mEnabled = enabled;
    }

    @SerializedName("enabled")
    private int mEnabled;

    public String getSlotId() {
        return mSlotId;
    }

    public void setmlotId(String mSlotId) {
        this.mSlotId = mSlotId;
    }

    @SerializedName("slot_id")
    private String mSlotId;

    /**
     * Kept as a double from JSON, while getCurrentQty hands back an int.
     */
    @SerializedName("current_qty")
    private double currentQty;

    public boolean isFirstOrderDelivered = false;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    @SerializedName("state")
    private String state;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    @SerializedName("start_date")
    private String startDate;

    @SerializedName("pending_qty")
    private double pendingQty;

    /**
     * As with currentQty, the getter truncates this double to an int.
     */
    @SerializedName("reorder_qty")
    private double reorderQty;

    /**
     * Here "usages" is a single object keyed by size, unlike SlotDetails, where the same key holds
     * a list of rows.
     */
    @SerializedName("usages")
    private Usage usage;

    /**
     * Starts as an empty list, so getOrders returns an empty list rather than null when the key is
     * absent.
     */
    @SerializedName("orders")
    private List<Order> orders = new ArrayList<Order>();

    /**
     * This and the next three fields only hold the last answer of their predicate methods, which
     * is returned again while the state is null.
     */
    private boolean isFutureOrder = false;

    private boolean isUnsubscribe = false;

    private boolean isActive = false;

    private boolean isAutoReplenishmentSetupDone = false;

    /**
     * The cast drops the fraction toward zero: 3.7 gives 3 and -0.5 gives 0; getPendingQty, by
     * contrast, returns the double unchanged.
     */
    public int getCurrentQty() {
        return (int)currentQty;
    }

    public void setCurrentQty(double currentQty) {
        this.currentQty = currentQty;
    }

    public double getPendingQty() {
        return pendingQty;
    }

    public void setPendingQty(double pendingQty) {
        this.pendingQty = pendingQty;
    }

    /**
     * Truncates the same way as getCurrentQty, so 2.9 gives 2.
     */
    public int getReorderQty() {
        return (int)reorderQty;
    }

    public void setReorderQty(double reorderQty) {
        this.reorderQty = reorderQty;
    }

    public Usage getUsage() {
        return usage;
    }

    public void setUsage(Usage usage) {
        this.usage = usage;
    }

    public List<Order> getOrders() {
        return orders;
    }

    public void setOrders(List<Order> orders) {
        this.orders = orders;
    }

    /**
     * A state of "ConfirmedDelay" gives true and a plain "Confirmed" gives false; a null state
     * returns the last answer.
     */
    public boolean isFutureOrder() {
        if (getState() != null) {
            if (getState().contains("ConfirmedDelay")) {
                isFutureOrder = true;
            } else {
                isFutureOrder = false;
            }
        }

        return isFutureOrder;
    }

    /**
     * True when the state contains "Unsubscribed", case-sensitive; a null state returns the last
     * answer.
     */
    public boolean isUnsubscribe() {
        if (getState() != null) {
            if (getState().contains("Unsubscribed")) {
                isUnsubscribe = true;
            } else {
                isUnsubscribe = false;
            }
        }

        return isUnsubscribe;
    }

    /**
     * Checks for "None" in the state and stores the answer in isAutoReplenishmentSetupDone, which
     * no other method here reads.
     */
    public boolean isStateNone() {
        if (getState() != null) {
            if (getState().contains("None")) {
                isAutoReplenishmentSetupDone = true;
            } else {
                isAutoReplenishmentSetupDone = false;
            }
        }

        return isAutoReplenishmentSetupDone;
    }

    /**
     * The match is case-sensitive, so "SuspendedForCancel" contains "Suspended" and this
     * returns false for it.
     */
    public boolean isSlotActive() {
        // A null state keeps the last answer, false before any earlier call, while any non-null
        // state without "Suspended" gives true.
        if (getState() != null) {
            if (getState().contains("Suspended")) {
                isActive = false;
            } else {
                isActive = true;
            }

        }
        return isActive;

    }

    /**
     * Two tests must pass: the state contains "Canceled" or "SuspendedForCancel", and "enabled" is
     * exactly 1; "Canceled" with enabled 0 gives false.
     */
    public boolean isSlotOrderCancel() {
        if (getState() != null) {
            if (getState().contains("Canceled") || getState().contains("SuspendedForCancel")) {
                if (getEnabled()) {
                    isSlotCancel = true;
                } else {
                    isSlotCancel = false;
                }
            } else {
                isSlotCancel = false;
            }
        }

        return isSlotCancel;
    }

    /**
     * Holds the last answer of isSlotOrderCancel and starts false.
     */
    boolean isSlotCancel = false;

    /**
     * Stores nothing and returns false for a null state; "ConfirmedDelay" also contains
     * "Confirmed", so that state makes both this and isFutureOrder true.
     */
    public boolean isSlotOrderPlaced() {
        if (getState() != null) {
            if (getState().contains("Confirmed")) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }


    /**
     * Counts by size key; a key absent from the JSON leaves its long at 0.
     */
    public class Usage {
        @SerializedName("Small")
        private long Small;

        @SerializedName("Medium")
        private long Medium;

        @SerializedName("Large")
        private long Large;

        @SerializedName("Default")
        private long Default;

        public long getDefault() {
            return Default;
        }

        public void setDefault(long aDefault) {
            Default = aDefault;
        }

        public long getSmall() {
            return Small;
        }

        public void setSmall(long small) {
            Small = small;
        }

        public long getMedium() {
            return Medium;
        }

        public void setMedium(long medium) {
            Medium = medium;
        }

        public long getLarge() {
            return Large;
        }

        public void setLarge(long large) {
            Large = large;
        }

    }


    /**
     * One entry of "orders", with its own state string and cached predicate answers.
     */
    public class Order {

        public String getOrderState() {
            return orderState;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        @SerializedName("state")
        private String orderState;

        @SerializedName("customer_id")
        private String customerId;

        @SerializedName("order_id")
        private String orderId;

        @SerializedName("qty")
        private double qty;

        /**
         * The three flags declared here and isOrderCancelled below only hold the last answer of
         * their predicates.
         */
        private boolean isOrderPlaced = false;

        /**
         * The raw "order_placed" string; isOrderPlaced does not read it and goes by the order
         * state instead.
         */
        @SerializedName("order_placed")
        private String orderPlaced;

        private boolean isOrderShipped = false;

        private boolean isOrderDelivered = false;

        /**
         * Read by isGetStartedEnable as milliseconds since the epoch, written as a decimal string.
         */
        @SerializedName("delivery_estimate")
        private String deliveryEstimate;

        private boolean isOrderCancelled = false;
        @SerializedName("order_status_updated")
        private String orderStatusUpdated;
        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getOrderId() {
            return orderId;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }


        public double getQty() {
            return qty;
        }

        public void setQty(double qty) {
            this.qty = qty;
        }

        public String getOrderPlaced() {
            return orderPlaced;
        }

        /**
         * Holds the last answer of isGetStartedEnable, returned again when the estimate is null.
         */
        private boolean isGetStartedEnable = false;

        public String getDeliveryEstimate() {
            return deliveryEstimate;
        }

        public void setDeliveryEstimate(String deliveryEstimate) {
            this.deliveryEstimate = deliveryEstimate;
        }


        public String getOrderStatusUpdated() {
            return orderStatusUpdated;
        }

        public void setOrderStatusUpdated(String orderStatusUpdated) {
            this.orderStatusUpdated = orderStatusUpdated;
        }

        /**
         * Trims the estimate, parses it as epoch milliseconds and returns true when that instant
         * is now or in the past; " 1000 " gives one second after the epoch, so true. Text that is
         * not a whole number makes Long.parseLong throw NumberFormatException.
         */
        public boolean isGetStartedEnable() {
            if(getDeliveryEstimate()!=null){
                long deliveryTimeStamp =  Long.parseLong(getDeliveryEstimate().trim());
                if(new DateTime(deliveryTimeStamp).isBeforeNow() || new DateTime(deliveryTimeStamp).isEqualNow()){
                    isGetStartedEnable = true;
                }else{
                    isGetStartedEnable = false;
                }
            }
            return isGetStartedEnable;
        }

        public boolean isOrderPlaced() {
            if (getOrderState() != null) {
                // Case-sensitive substring test, so "ConfirmedDelay" also counts as placed.
                if (getOrderState().contains("Ordered") || getOrderState().contains("Confirmed")) {
                    isOrderPlaced = true;
                } else {
                    isOrderPlaced = false;
                }
            }
            return isOrderPlaced;
        }

        public void setOrderPlaced(String orderPlaced) {
            this.orderPlaced = orderPlaced;
        }

        public boolean isOrderCancelled() {
            if (getOrderState() != null) {
                // Matches only the exact spelling "Canceled" anywhere in the state.
                if (getOrderState().contains("Canceled")) {
                    isOrderCancelled = true;
                } else {
                    isOrderCancelled = false;
                }
            }
            return isOrderCancelled;
        }

        public boolean isOrderShipped() {
            if (getOrderState() != null) {
                // Unlike the substring tests above, the whole state must equal "Shipped" ignoring
                // case: "shipped" gives true, "Shipped Late" gives false.
                if (getOrderState().equalsIgnoreCase("Shipped")) {
                    isOrderShipped = true;
                } else {
                    isOrderShipped = false;
                }
            }
            return isOrderShipped;
        }

        public boolean isOrderDelivered() {
            if (getOrderState() != null) {
                // Same whole-string, case-insensitive rule as isOrderShipped, for "Delivered".
                if (getOrderState().equalsIgnoreCase("Delivered")) {
                    isOrderDelivered = true;
                } else {
                    isOrderDelivered = false;
                }
            }
            return isOrderDelivered;
        }
    }

}
