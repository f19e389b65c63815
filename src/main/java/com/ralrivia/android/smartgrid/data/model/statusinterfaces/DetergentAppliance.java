package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

/**
 * This interface must be implemented by all Whirlpool smartgrid smart appliances that featured detergent status.
 *
 */

public interface DetergentAppliance {

    /**
     * Status parsed from the server string. Each constant keeps that string and toString returns
     * it, so String.valueOf(GOOD) gives "Good", not "GOOD".
     */
    enum DetergentStatus {
        /*"GOOD" means detergent status is good*/
        GOOD("Good"),
        /*"Low" means detergent status is low*/
        LOW("Low"),
        /*"Full" means detergent status is full*/
        FULL("Full"),
        /*"DISABLED" means detergent status is disabled*/
        DISABLED("Disabled"),
        /*"Empty" means detergent status is empty*/
        EMPTY("Empty");

        private String mStatus;

        DetergentStatus(String mStatus) {
            this.mStatus = mStatus;
        }

        /**
         * Matching ignores case, so "low" and "LOW" both give LOW. "Good" has no test of its own
         * and reaches GOOD through the final return, as do null and any unknown string.
         */
        public static DetergentStatus serverValueToDetergentStatus(String status) {
            if (EMPTY.mStatus.equalsIgnoreCase(status)) {
                return EMPTY;
            }
            if (LOW.mStatus.equalsIgnoreCase(status)) {
                return LOW;
            }
            if (FULL.mStatus.equalsIgnoreCase(status)) {
                return FULL;
            }
            if (DISABLED.mStatus.equalsIgnoreCase(status)) {
                return DISABLED;
            }
            // Null and unrecognized input fall back here, so a missing status reads as GOOD.
            return GOOD;
        }

        @Override
        public final String toString() {
            return mStatus;
        }
    }


    /**
     * Holds the same server strings as RadiantDetergentStatus2Level. The two enums parse the same
     * way and differ only in type.
     */
    enum RadiantDetergentStatus1Level {
        /*"LOW" means detergent status is low*/
        LOW("BulkDispenseLevelLow"),
        /*"FULL" means detergent status is full*/
        FULL("BulkDispenseLevelFull"),
        /*"DISABLED" means detergent status is disabled*/
        DISABLED("BulkDispenseLevelDisabled"),
        /*"EMPTY" means detergent status is empty*/
        EMPTY("BulkDispenseLevelEmpty");

        private String mStatus;

        RadiantDetergentStatus1Level(String mStatus) {
            this.mStatus = mStatus;
        }

        /**
         * Case-insensitive. Null or an unrecognized string gives DISABLED, the same result as
         * "BulkDispenseLevelDisabled".
         */
        public static RadiantDetergentStatus1Level serverValueToDetergentStatus(String status) {
            if (EMPTY.mStatus.equalsIgnoreCase(status)) {
                return EMPTY;
            }
            if (LOW.mStatus.equalsIgnoreCase(status)) {
                return LOW;
            }
            if (FULL.mStatus.equalsIgnoreCase(status)) {
                return FULL;
            }
            if (DISABLED.mStatus.equalsIgnoreCase(status)) {
                return DISABLED;
            }
            return DISABLED;
        }

        @Override
        public final String toString() {
            return mStatus;
        }
    }

    /**
     * Holds an enable state rather than a level. toString returns the server string, e.g.
     * "BulkDispenseEnableNextCycleDisabled" for DISABLEFORONE.
     */
    enum VmaxDetergentStatus1Level {
        /*"DISABLE" means detergent is permanently disabled*/
        DISABLE("BulkDispenseEnablePermanentlyDisabled"),
        /*"ACTIVE" means detergent is permanently enabled*/
        ACTIVE("BulkDispenseEnablePermanentlyEnabled"),
        /*"DISABLEFORONE" means detergent is disabled for next cycle*/
        DISABLEFORONE("BulkDispenseEnableNextCycleDisabled");

        private String mStatus;

        VmaxDetergentStatus1Level(String mStatus) {
            this.mStatus = mStatus;
        }

        /**
         * Case-insensitive. Null or unknown input falls back to DISABLE, so an unrecognized value
         * reads as permanently disabled.
         */
        public static VmaxDetergentStatus1Level serverValueToDetergentStatus(String status) {
            if (DISABLE.mStatus.equalsIgnoreCase(status)) {
                return DISABLE;
            }
            if (ACTIVE.mStatus.equalsIgnoreCase(status)) {
                return ACTIVE;
            }
            if (DISABLEFORONE.mStatus.equalsIgnoreCase(status)) {
                return DISABLEFORONE;
            }

            return DISABLE;
        }

        @Override
        public final String toString() {
            return mStatus;
        }
    }

    /**
     * Shares the EMPTY, LOW, FULL and DISABLED strings with the RadiantDetergentStatus enums. One
     * server string can map to a constant in each, and the getter called decides which.
     */
    enum VmaxDetergentStatus2Level {
        /*"EMPTY" means detergent status is empty*/
        EMPTY("BulkDispenseLevelEmpty"),
        /*"LOW" means detergent level is low*/
        LOW("BulkDispenseLevelLow"),
        /*"MID" means detergent level is mid*/
        MID("BulkDispenseLevelMid"),
        /*"FULL" means detergent level is full*/
        FULL("BulkDispenseLevelFull"),
        /*"HIGH" means detergent level is high*/
        HIGH("BulkDispenseLevelHigh"),
        /*"DISABLED" means detergent status is disabled*/
        DISABLED("BulkDispenseLevelDisabled");

        private String mStatus;

        VmaxDetergentStatus2Level(String mStatus) {
            this.mStatus = mStatus;
        }

        /**
         * Case-insensitive. Unlike the other detergent lookups, null or an unknown string yields
         * HIGH, not a disabled or empty state.
         */
        public static VmaxDetergentStatus2Level serverValueToDetergentStatus(String status) {
            if (EMPTY.mStatus.equalsIgnoreCase(status)) {
                return EMPTY;
            }
            if (LOW.mStatus.equalsIgnoreCase(status)) {
                return LOW;
            }
            if (MID.mStatus.equalsIgnoreCase(status)) {
                return MID;
            }
            if (FULL.mStatus.equalsIgnoreCase(status)) {
                return FULL;
            }
            if (HIGH.mStatus.equalsIgnoreCase(status)) {
                return HIGH;
            }
            if (DISABLED.mStatus.equalsIgnoreCase(status)) {
                return DISABLED;
            }
            return HIGH;
        }

        @Override
        public final String toString() {
            return mStatus;
        }
    }

    enum RadiantDetergentStatus2Level {
        /*"LOW" means detergent status is low*/
        LOW("BulkDispenseLevelLow"),
        /*"FULL" means detergent status is full*/
        FULL("BulkDispenseLevelFull"),
        /*"DISABLED" means detergent status is disabled*/
        DISABLED("BulkDispenseLevelDisabled"),
        /*"EMPTY" means detergent status is empty*/
        EMPTY("BulkDispenseLevelEmpty");

        private String mStatus;

        RadiantDetergentStatus2Level(String mStatus) {
            this.mStatus = mStatus;
        }

        /**
         * Maps the same way as RadiantDetergentStatus1Level: it ignores case, and null or unknown
         * input gives DISABLED.
         */
        public static RadiantDetergentStatus2Level serverValueToDetergentStatus(String status) {
            if (EMPTY.mStatus.equalsIgnoreCase(status)) {
                return EMPTY;
            }
            if (LOW.mStatus.equalsIgnoreCase(status)) {
                return LOW;
            }
            if (FULL.mStatus.equalsIgnoreCase(status)) {
                return FULL;
            }
            if (DISABLED.mStatus.equalsIgnoreCase(status)) {
                return DISABLED;
            }
            return DISABLED;
        }

        @Override
        public final String toString() {
            return mStatus;
        }
    }


    DetergentStatus getDetergentStatus();

    void setDetergentStatus(DetergentStatus detergentStatus);

    RadiantDetergentStatus2Level getRadiantLevel2DetergentStatus();

    RadiantDetergentStatus1Level getRadiantLevel1DetergentStatus();

    VmaxDetergentStatus1Level getDetergentEnableStatus();

    VmaxDetergentStatus2Level getVmax1DetergentStatus();

}
