/*
 * Contract for appliances with a hood fan: implementers hold a HoodFanStatus, expose it through
 * the getter and setter, and provide the fan's SupplyItemLiteral. The nested enum converts server
 * strings to statuses, and its toString returns that same string, so converting a constant's
 * toString gives that constant back.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

public interface MicrowaveHoodFanAppliance {

    /**
     * Enum representing the various Microwave Hood Fan Status values
     */
    enum HoodFanStatus {
        OFF("Off"),
        LOW ("Low"),
        MEDIUM ("Medium"),
        MEDIUMHIGH("MediumHigh"),
        HIGH ("High");

        /**
         * Constructor
         * @param status
         */
        HoodFanStatus (String status) {
            this.mStatus = status;
        }

        /**
         * Matching is case-sensitive and runs in declaration order: "High" returns HIGH, but
         * "high" matches nothing and, like null or any unknown value, returns OFF.
         */
        public static HoodFanStatus serverValueToHoodFanStatus(String value){

            if (OFF.mStatus.equals(value)) {
                return OFF;
            }
            if (LOW.mStatus.equals(value)) {
                return LOW;
            }
            if (MEDIUM.mStatus.equals(value)) {
                return MEDIUM;
            }
            if (MEDIUMHIGH.mStatus.equals(value)) {
                return MEDIUMHIGH;
            }
            if (HIGH.mStatus.equals(value)) {
                return HIGH;
            }
            return OFF;
        }


        @Override
        public final String toString() {
            return mStatus;
        }

        private String mStatus;
    }

    /**
     * Gets the Microwave Hood Fan Status
     * @return MicrowaveHoodFanAppliance.HoodFanStatus
     */
    HoodFanStatus getHoodFanStatus();

    void setHoodFanStatus(HoodFanStatus hoodFanStatus);

    SupplyItemLiteral getMicrowaveHoodFanSupply();

}
