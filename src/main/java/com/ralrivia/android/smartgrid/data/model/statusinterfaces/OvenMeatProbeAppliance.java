package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import java.io.Serializable;

/**
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured Oven Meat Probe Status.
 *
 */

public interface OvenMeatProbeAppliance extends Serializable {

    /**
     * Gets the oven meat probe status
     * @return MeatProbeStatus
     */
    MeatProbeStatus getMeatProbeStatus();

    /**
     * Enum representing the various oven meat probe states
     */
    enum MeatProbeStatus {
        ON(true),
        OFF(false);

        private boolean mServerValues;

        MeatProbeStatus(boolean serverValue) {
            this.mServerValues = serverValue;
        }

        /**
         * Both booleans match a constant, so true gives ON and false gives OFF.
         */
        public static MeatProbeStatus serverValueToMetProbeStatus(boolean serverValue) {
            for (MeatProbeStatus meatProbeStatus : MeatProbeStatus.values()) {
                if (meatProbeStatus.getServerValues() == serverValue) {
                    return meatProbeStatus;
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
     * To set the oven meat probe status
     * @param meatProbeStatus
     */
    void setMeatProbeStatus(MeatProbeStatus meatProbeStatus);
}
