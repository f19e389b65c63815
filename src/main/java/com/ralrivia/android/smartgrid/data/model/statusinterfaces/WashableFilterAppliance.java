package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 *
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured a
 * Robin water filter status.
 *
 */

public interface WashableFilterAppliance extends Serializable{

    /**
     * Enum representing the various Water Filter supported by this library.
     */
    enum WashableFilterStatus {
        /*Water filter is in Good condition.*/
        GOOD(new String[]{WashableFilterAppliance.WATER_FILTER_GOOD}),
        /*Water filter need to replace soon.*/
        REPLACE_SOON(new String[]{WashableFilterAppliance.WATER_FILTER_REPLACE}),
        /*Water filter need to Clean.*/
        ClEAN(new String[]{WashableFilterAppliance.WATER_FILTER_CLEAN});

        /**
         * Each constant holds the server strings it accepts, which are the same strings
         * SilverIconFilterAppliance uses. The first entry is what getServerValue returns.
         */
        String[] mServerValues;

        WashableFilterStatus(String[] serverValue) {
            this.mServerValues = serverValue;
        }

        /**
         * Exact, case-sensitive search in declaration order. "ReplaceFilter" gives REPLACE_SOON,
         * while "replacefilter", null or any unknown string gives GOOD.
         */
        public static WashableFilterStatus serverValueToWaterFilterStatus(String value) {
            for (WashableFilterStatus waterFilterStatus : WashableFilterStatus.values()) {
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
            // First accepted string only. Example: ClEAN returns "CleanFilter".
            return mServerValues[0];
        }

        /**
         * The array held by the constant. Writing into it changes what the lookup matches for
         * every caller.
         */
        public final String[] getServerValues() {
            return mServerValues;
        }

    }

    /**
     * Gets Washable Filter Status
     * @return WashableFilterStatus
     */
    WashableFilterStatus getWashableFilterStatus();

    /**
     * Sets Washable Filter Status
     * @param washableFilterStatus
     */
    void setWashableFilterStatus(WashableFilterStatus washableFilterStatus);

    /**
     * Getting the supply associated with Water Filter
     * @return SupplyItemLiteral
     */
    SupplyItemLiteral getWaterFilterSupply();

    /**
     * Constant string representing the good water filter condition
     * (not close to end of life)
     */
    String WATER_FILTER_GOOD = "GoodFilter";

    /**
     * Constant string representing the replace soon water filter condition
     * (close to end of life)
     */
    String WATER_FILTER_REPLACE = "ReplaceFilter";

    /**
     * Constant string representing the cleaning needed water filter condition
     */
    String WATER_FILTER_CLEAN = "CleanFilter";
}
