/*
 * Contract like the plain hood fan one, but with its own HoodFanStatus enum that adds MEDIUMLOW
 * between LOW and MEDIUM, and with a Supply rather than a SupplyItemLiteral for the fan.
 * Implementers hold the status; the enum maps server strings to it and back through toString.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.Supply;

public interface MicrowaveIndigoHoodFanAppliance {
    /**
     * Enum representing the various Microwave Hood Fan Status values
     */
    enum HoodFanStatus {
        OFF("Off"),
        LOW ("Low"),
        MEDIUMLOW ("MediumLow"),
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
         * Compares case-sensitively against each constant's string in turn: "MediumLow" fails the
         * OFF and LOW checks and returns MEDIUMLOW, while "mediumlow", null or an unknown value
         * all return OFF.
         */
        public static MicrowaveIndigoHoodFanAppliance.HoodFanStatus serverValueToHoodFanStatus(String value){

            if (OFF.mStatus.equals(value)) {
                return OFF;
            }
            if (LOW.mStatus.equals(value)) {
                return LOW;
            }
            if (MEDIUMLOW.mStatus.equals(value)) {
                return MEDIUMLOW;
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
     * @return MicrowaveIndigoHoodFanAppliance.HoodFanStatus
     */
    MicrowaveIndigoHoodFanAppliance.HoodFanStatus getHoodFanStatus();

    void setHoodFanStatus(MicrowaveIndigoHoodFanAppliance.HoodFanStatus hoodFanStatus);

    Supply getMicrowaveHoodFanSupply();

}
