package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 *
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured a
 * Robin water filter status.
 *
 */

public interface WaterFilterAppliance extends Serializable{

    /**
     * Enum representing the various Water Filter supported by this library.
     */
    enum WaterFilterStatus {
        /*Water filter is in Good condition.*/
        GOOD(new String[]{WaterFilterAppliance.WATER_FILTER_GOOD,
                WaterFilterAppliance.WATER_FILTER_GOOD_1,
                WaterFilterAppliance.WATER_FILTER_GOOD_2,
                WaterFilterAppliance.WATER_FILTER_GOOD_3}),
        /*Water filter need to order soon.*/
        ORDER(new String[]{WaterFilterAppliance.WATER_FILTER_REORDER}),
        /*Reorder water filter.*/
        REORDER(new String[]{WaterFilterAppliance.WATER_FILTER_REORDER}),
        /*Water filter need to replace soon.*/
        REPLACE_SOON(new String[]{WaterFilterAppliance.WATER_FILTER_REPLACE}),
        /*Water filter replacement is overdue.*/
        OVERDUE(new String[]{WaterFilterAppliance.WATER_FILTER_OVERDUE}),
        //Bella appliance 144
        WATER_FILTER_GOOD_BELLA_144(new String[]{WaterFilterAppliance.WATER_FILTER_GOOD_BELLA}),
        WATER_FILTER_REORDER_BELLA_144(new String[]{WaterFilterAppliance.WATER_FILTER_REORDER_BELLA}),
        WATER_FILTER_REPLACE_BELLA_144(new String[]{WaterFilterAppliance.WATER_FILTER_REPLACE_BELLA}),
        WATER_FILTER_OVERDUE_BELLA_144(new String[]{WaterFilterAppliance.WATER_FILTER_OVERDUE_BELLA});

        /**
         * Each constant lists every server string it accepts. GOOD accepts four of them, e.g.
         * "Good2".
         */
        String[] mServerValues;

        WaterFilterStatus(String[] serverValue) {
            this.mServerValues = serverValue;
        }

        /**
         * Exact, case-sensitive search in declaration order, where the first constant whose list
         * contains the value wins. "Good3" gives GOOD and "WaterFilterGood" gives
         * WATER_FILTER_GOOD_BELLA_144, while "good", null or an unknown string gives GOOD.
         */
        public static WaterFilterStatus serverValueToWaterFilterStatus(String value) {
            for (WaterFilterStatus waterFilterStatus : WaterFilterStatus.values()) {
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
            // First entry only, so GOOD returns "Good" even when it was parsed from "Good1".
            return mServerValues[0];
        }

        /**
         * The array held by the constant. Writing into it changes what lookups match for all
         * callers.
         */
        public final String[] getServerValues() {
            return mServerValues;
        }

    }

    /**
     * Gets Water Filter Status
     * @return WaterFilterStatus
     */
    WaterFilterStatus getWaterFilterStatus();

    /**
     * Sets Water Filter Status
     * @param waterFilterStatus
     */
    void setWaterFilterStatus(WaterFilterStatus waterFilterStatus);

    /**
     * Getting the supply associated with Water Filter
     * @return SupplyItemLiteral
     */
    SupplyItemLiteral getWaterFilterSupply();

    /**
     * Constant string representing the good water filter condition
     * (not close to end of life)
     */
    String WATER_FILTER_GOOD = "Good";
    /**
     * Extra spellings accepted as GOOD. getServerValue never returns them, since only the first
     * entry is sent back.
     */
    String WATER_FILTER_GOOD_1 = "Good1";
    String WATER_FILTER_GOOD_2 = "Good2";
    String WATER_FILTER_GOOD_3 = "Good3";

    /**
     * Constant string representing the order soon water filter condition
     * (close to end of life)
     */
    String WATER_FILTER_REORDER = "Reorder";

    /**
     * Constant string representing the replace soon water filter condition
     * (close to end of life)
     */
    String WATER_FILTER_REPLACE = "Replace";

    /**
     * Constant string representing the end of life water filter condition
     */
    String WATER_FILTER_OVERDUE ="Overdue";

    /**
     * Constant string representing the good water filter condition
     * for BELLA appliances
     */
    String WATER_FILTER_GOOD_BELLA = "WaterFilterGood";

    /**
     * Constant string representing the order soon water filter condition
     * for BELLA appliances
     */
    String WATER_FILTER_REORDER_BELLA = "WaterFilterReorder";

    /**
     * Constant string representing the replace soon water filter condition
     * for BELLA appliances
     */
    String WATER_FILTER_REPLACE_BELLA = "WaterFilterReplace";

    /**
     * Constant string representing the end of life (overdue) water filter condition
     * for BELLA appliances
     */
    String WATER_FILTER_OVERDUE_BELLA = "WaterFilterReplaceOverdue";
}
