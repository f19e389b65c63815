package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import java.io.Serializable;

/**
 * Interface for composter Alert status high
 */
public interface ComposterAlertStatusWaterReservoirLevelHigh extends Serializable {

    /**
     * Water reservoir level alert status Enum values
     */
    public static enum AlertStatusWaterReservoirLevelHigh {
        /**
         * A true server flag is HIGH and false is GOOD. from() relies on each boolean having
         * exactly one constant.
         */
        GOOD(false),
        HIGH(true);

        private boolean mLidAlertValue;

        private AlertStatusWaterReservoirLevelHigh(boolean iLidAlertValue) {
            mLidAlertValue = iLidAlertValue;
        }

        /**
         * returns the Alert Status value based on boolean value
         *
         * @param iValue, boolean value
         * @return value of AlertStatusWaterReservoirLevelHigh
         */
        static public AlertStatusWaterReservoirLevelHigh from(boolean iValue) {
            // Both booleans have a constant, so this loop always returns. The GOOD below is
            // reached only if a constant is removed.
            for (AlertStatusWaterReservoirLevelHigh status : AlertStatusWaterReservoirLevelHigh.values()) {
                if (status.toBoolean() == iValue) {
                    return status;
                }
            }

            return GOOD;
        }

        /**
         * Inverse of from(): from(x).toBoolean() == x for both values.
         */
        public final boolean toBoolean() {
            return mLidAlertValue;
        }
    }

    /**
     * retrieves the water reservoir level alert status of the appliance
     *
     * @return AlertStatusWaterReservoirLevelHigh, whether the alert is good or high
     */
    public AlertStatusWaterReservoirLevelHigh getAlertStatusWaterReservoirLevelHigh();
    /**
     * set whether the water reservoir level alert is good or high
     *
     * @param iAlertStatusWaterReservoirLevelHigh, AlertStatusWaterReservoirLevelHigh of the alert
     */
    public void setAlertStatusWaterReservoirLevelHigh(AlertStatusWaterReservoirLevelHigh iAlertStatusWaterReservoirLevelHigh);

    /**
     * Check whether the water reservoir level is high
     *
     * @return true, if the water reservoir level is high
     */
    public boolean isAlertStatusWaterReservoirLevelHigh();
}
