package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

/**
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured a Robin
 * microwave hood light status.
 *
 */
public interface MicrowaveHoodLightAppliance {

    /**
     *  Enum representing the various hood light status values
     */
    enum HoodLightStatus {
        /*  Light levels, including off*/
        LOW("Low"),
        HIGH("High"),
        OFF("Off");

        /**
         * Constructor
         * @param status
         */
        HoodLightStatus(String status) {
            this.mStatus = status;
        }

        /**
         * Returns the server string, e.g. "Low", which serverValueToHoodLightStatus maps back to
         * LOW.
         */
        @Override
        public final String toString() {
            return mStatus;
        }

        /**
         * Converts the webservice value to the MicrowaveHoodLight.HoodLightStatus
         * @param value
         * @return MicrowaveHoodLight.HoodLightStatus
         */
        public static HoodLightStatus serverValueToHoodLightStatus(String value) {
            // Case-sensitive: "High" gives HIGH, but "high" gives OFF.
            if (LOW.mStatus.equals(value)) {
                return LOW;
            }
            if (HIGH.mStatus.equals(value)) {
                return HIGH;
            }
            if (OFF.mStatus.equals(value)) {
                return OFF;
            }
            // Null and unknown strings land here, so they read the same as "Off".
            return OFF;
        }

        private String mStatus;
    }

    /**
     * Get microwave hood light status
     * @return HoodLightStatus
     */
    HoodLightStatus getHoodLightStatus();

    /**
     * Set microwave hood light status
     * @param hoodLightStatus
     */
    void setHoodLightStatus(HoodLightStatus hoodLightStatus);

    /**
     * Getting the supply associated with microwave hood light
     * @return SupplyItemLiteral
     */
    SupplyItemLiteral getMicrowaveHoodLightSupply();
}
