package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

/**
 * Interface for Air Flow methods
 * 
 */
public interface AirFlowAppliance {
    /**
     * Air Flow Status Enum values for Service Access
     */
    public static enum AirflowStatus {
        AIRFLOWSTATUSUNKNOWN("AirFlowStatusUnknown"),
        AIRFLOWSTATUSGOOD("AirFlowStatusGood"),
        AIRFLOWSTATUSPOOR("AirFlowStatusPoor"),
        AIRFLOWSTATUSDETECTING("AirFlowStatusDetecting"),
        AIRFLOWGOOD("AirFlowGood"),
        AIRFLOWBAD("AirFlowBad"),
        AIRFLOWDETECTING("AirFlowDetecting"),
        AIRFLOWUNKNOWN("AirFlowUnknown"),
        GOOD("Good"),
        CHECK("Low"),
        POOR("Poor"),
        DETECTING("Detecting"),
        /**
         * UNKNOWN holds a null server value, so the lookup can never match it. It is returned only
         * as the fallback.
         */
        UNKNOWN(null);

        private String mServerValue;

        private AirflowStatus(String iServerValue) {
            this.mServerValue = iServerValue;
        }

        /**
         * Null input skips every comparison and yields UNKNOWN. Matching is exact and
         * case-sensitive. Each spelling has its own constant, so "AirFlowGood" and "Good" map to
         * different values.
         */
        static public AirflowStatus serverValueToAirflowStatus(String iValue) {
            for (AirflowStatus status : AirflowStatus.values()) {
                if (iValue != null && iValue.equals(status.getServerValue())) {
                    return status;
                }
            }

            return UNKNOWN;
        }

        /**
         * Returns null for UNKNOWN.
         */
        public final String getServerValue() {
            return mServerValue;
        }

    }

    /**
     * Retrieves the AirflowStatus from the appliance
     * 
     * @return Indicates if the status is Unknown, Good, Poor
     */
    public AirflowStatus getAirflowStatus();

    /**
     * Set the airFlow status
     * 
     * @param iAirflowStatus Air flow status from appliance
     */
    public void setAirflowStatus(AirflowStatus iAirflowStatus);

}
