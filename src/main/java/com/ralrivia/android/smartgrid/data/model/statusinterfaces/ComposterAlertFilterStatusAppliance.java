package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.Supply;

import java.io.Serializable;

/**
 * Filter status contract for composters. Implementations are Serializable through this interface.
 */
public interface ComposterAlertFilterStatusAppliance extends Serializable {

    /**
     * Filter status Enum values for DDM
     */

    public static enum ComposterAlertFilterStatus {
        GOOD("FilterGood"),
        FILTERORDER("FilterOrder"),
        FILTERREPLACE("FilterReplace"),
        FILTERMISSING("FilterMissing");
        private String mServerValue;

        /**
         * Filter status Enum Values
         *
         * @param iServerValue, value of the enum
         */
        ComposterAlertFilterStatus(String iServerValue) {
            this.mServerValue = iServerValue;
        }

        /**
         * to map the enum to string based on DDM values
         *
         * @return value of ComposterAlertFilterStatus
         */
        static public ComposterAlertFilterStatus serverValueToAffreshStatus(String iValue) {
            // Case-insensitive, so "filtergood" also maps to GOOD. Null matches nothing, since
            // equalsIgnoreCase(null) is false. Null and unknown strings both fall back to GOOD.
            for (ComposterAlertFilterStatus status : ComposterAlertFilterStatus.values()) {
                if (status.getServerValue().equalsIgnoreCase(iValue)) {
                    return status;
                }
            }
            return GOOD;
        }

        public final String getServerValue() {
            return mServerValue;
        }
    }

    /**
     * Get ComposterAlert Filter Status
     * @return ComposterAlertFilterStatus
     */
    public ComposterAlertFilterStatus getComposterAlertFilterStatus() ;

    /**
     * Set Composter Alert Filter Status
     * @param iAffreshStatus
     */
    public void setComposterAlertFilterStatus(ComposterAlertFilterStatus iAffreshStatus) ;

    /**
     * Retrieves whether an AffreshSupply exists
     *
     * @return
     */
    boolean isAffreshNeeded();

    /**
     * Retrieves the alert filter status Supply Item.
     *
     * @return
     */
    public Supply getAlertFilterStatusSupply();

}
