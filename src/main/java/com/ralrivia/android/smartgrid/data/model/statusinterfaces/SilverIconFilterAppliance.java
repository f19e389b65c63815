package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured a
 * Robin silver icon filter product status.
 *
 */

public interface SilverIconFilterAppliance extends Serializable {

    /**
     * Enum representing the various Silver Icon Filter Statuses supported by this library.
     */
    enum SilverFilterStatus {
        /*Water filter is in Good condition.*/
        GOOD(new String[]{SilverIconFilterAppliance.WATER_FILTER_GOOD}),
        /*Water filter need to replace soon.*/
        REPLACE_SOON(new String[]{SilverIconFilterAppliance.WATER_FILTER_REPLACE}),
        /*Water filter need to Clean.*/
        ClEAN(new String[]{SilverIconFilterAppliance.WATER_FILTER_CLEAN});

        /**
         * Each constant holds the server strings it accepts. The first entry is the one
         * getServerValue returns.
         */
        String[] mServerValues;

        SilverFilterStatus(String[] serverValue) {
            this.mServerValues = serverValue;
        }

        /**
         * Exact, case-sensitive match against every string of every constant, in declaration
         * order. "CleanFilter" gives ClEAN, while "cleanfilter", null or any unknown string gives
         * GOOD.
         */
        public static SilverFilterStatus serverValueToSilverFilterStatus(String value) {
            for (SilverFilterStatus waterFilterStatus : SilverFilterStatus.values()) {
                String[] serverValueStrings = waterFilterStatus.getServerValues();
                for (String serverValue : serverValueStrings) {
                    if (serverValue.equals(value)) {
                        return waterFilterStatus;
                    }
                }
            }

            // If unrecognized, return the 'GOOD' status
            return GOOD;
        }

        /**
         * Default getter method
         * @return String
         */
        public final String getServerValue() {
            // Returns the first accepted string only. Example: REPLACE_SOON returns
            // "ReplaceFilter".
            return mServerValues[0];
        }

        /**
         * Returns the array held by the constant, so writing into it changes what the lookup
         * matches for all callers.
         */
        public final String[] getServerValues() {
            return mServerValues;
        }

    }

    /**
     * Gets Silver Icon Filter Status
     * @return SilverFilterStatus
     */
    SilverFilterStatus getSilverFilterStatus();

    /**
     * Sets Silver Icon Filter Status
     * @param silverFilterStatus
     */
    void setSilverFilterStatus(SilverFilterStatus silverFilterStatus);

    /**
     * Getting the supply associated with the silver icon filter
     * @return SupplyItemLiteral
     */
    SupplyItemLiteral getSilverFilterSupply();

    /**
     * Constant string representing the good silver icon filter condition
     * (not close to end of life)
     */
    String WATER_FILTER_GOOD = "GoodFilter";

    /**
     * Constant string representing the replace soon silver icon filter condition
     * (close to end of life)
     */
    String WATER_FILTER_REPLACE = "ReplaceFilter";

    /**
     * Constant string representing the cleaning needed silver icon filter condition
     */
    String WATER_FILTER_CLEAN = "CleanFilter";
}
