package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 * Interface for Lid Alert, this specified methods for retrieving lid alert status and supply
 */
public interface ComposterLidAlertAppliances extends Serializable {

    /**
     * Lid Alert status Enum values
     */
    public static enum ComposterLidAlertStatus {
        /**
         * A true server flag is OPEN and false is CLOSE. Each boolean has exactly one constant.
         */
        CLOSE(false),
        OPEN(true);

        private boolean mLidAlertValue;

        private ComposterLidAlertStatus(boolean iLidAlertValue) {
            mLidAlertValue = iLidAlertValue;
        }

        /**
         * returns the Lid Alert Status value based on boolean value
         *
         * @param iValue, boolean value
         * @return Lid Alert Status Value
         */
        static public ComposterLidAlertStatus from(boolean iValue) {
            // Always returns from the loop for either boolean. The CLOSE fallback applies only if
            // a constant is removed.
            for (ComposterLidAlertStatus status : ComposterLidAlertStatus.values()) {
                if (status.toBoolean() == iValue) {
                    return status;
                }
            }

            return CLOSE;
        }

        /**
         * Inverse of from(): from(x).toBoolean() == x.
         */
        public final boolean toBoolean() {
            return mLidAlertValue;
        }
    }

    /**
     * retrieves the Lid status lid of the appliance
     *
     * @return ComposterLidAlertStatus, whether lid alert is open or close
     */
    public ComposterLidAlertStatus getComposterLidAlertStatus();

    /**
     * set whether lid alert is open or close
     *
     * @param iLidAlertStatus, ComposterLidAlertStatus of the lid alert
     */
    public void setComposterLidAlertStatus(ComposterLidAlertStatus iLidAlertStatus);

    /**
     * Check whether lid alert is open or not
     *
     * @return true, if lid alert is open
     */
    public boolean isLidAlertOpen();

    /**
     * Retrieves the Affresh Supply Item.
     *
     * @return
     */
    public SupplyItemLiteral getAffreshSupply();
}
