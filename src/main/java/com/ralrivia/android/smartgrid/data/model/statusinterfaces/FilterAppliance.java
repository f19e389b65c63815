/*
 * Contract for appliances that report a filter status: implementers store a FilterStatus, expose
 * it through the getter and setter, and provide the SupplyItemLiteral for the filter. The nested
 * enum turns a server string into a FilterStatus.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured a Robin filter status.
 *
 */
public interface FilterAppliance extends Serializable {

    enum FilterStatus {
        GOOD("Good"),
        ORDERED("Ordered"),
        REPLACE("Replace"),
        INTERVAL("Interval"),
        NEED_CLEAN(""),
        ORDERED_DISH("");


        private String mServerValue;

        FilterStatus(String value) {
            this.mServerValue = value;
        }

        /**
         * Checks the constants in declaration order, ignoring case, and returns the first match;
         * null or an unknown value falls back to GOOD, since equalsIgnoreCase returns false for
         * null.
         */
        public static FilterStatus serverValueToAffreshStatus(String value) {
            for (FilterStatus filterStatus : FilterStatus.values()) {
                if (filterStatus.getServerValue().equalsIgnoreCase(value)) {
                    return filterStatus;
                }
            }
            return GOOD;
        }

        public final String getServerValue() {
            return mServerValue;
        }
    }

    FilterStatus getFilterStatus();

    void setFilterStatus(FilterStatus filterStatus);

    SupplyItemLiteral getFilterSupply();
}
