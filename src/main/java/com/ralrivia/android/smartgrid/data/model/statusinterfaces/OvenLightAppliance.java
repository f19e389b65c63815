package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured Oven Light Status.
 *
 */

public interface OvenLightAppliance extends Serializable {

    /**
     * Gets the oven light status
     * @return OvenLightStatus
     */
    OvenLightStatus getOvenLightStatus();

    /**
     * Enum representing the various oven light states
     */
    enum OvenLightStatus {
        ON(true),
        OFF(false);

        private boolean mServerValues;

        OvenLightStatus(boolean serverValue) {
            this.mServerValues = serverValue;
        }

        /**
         * Both booleans match a constant, so true gives ON and false gives OFF.
         */
        public static OvenLightStatus serverValueToOvenLightStatus(boolean serverValue) {
            for (OvenLightStatus ovenLightStatus : OvenLightStatus.values()) {
                if (ovenLightStatus.getServerValues() == serverValue) {
                    return ovenLightStatus;
                }
            }

            // If unrecognized, return the 'OFF' status
            return OFF;
        }

        /**
         * The boolean the server uses for this state: true for ON, false for OFF.
         */
        public final boolean getServerValues() {
            return mServerValues;
        }
    }

    /**
     * To set the oven light status
     * @param ovenLightStatus
     */
    void setOvenLightStatus(OvenLightStatus ovenLightStatus);

    /**
     * To get the supply associated with the oven light
     * @return SupplyItemLiteral
     */
    SupplyItemLiteral getOvenLightSupply();
}
