package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.Supply;

/**
 * Interface for Despenser Light methods
 * 
 * 
 */
public interface DespenserLightAppliance
{

    /**
     * Despenser Light Status Enum values for Service Access
     */
    public static enum DespenserLightStatus
    {
        /**
         * toString returns the server string, so MEDIUM.toString() is "Medium". name() still gives
         * "MEDIUM".
         */
        MEDIUM("Medium"), MAXIMUM("Maximum"), OFF("Off");

        private String mStatus;

        private DespenserLightStatus(String iStatus)
        {
            this.mStatus = iStatus;
        }

        /**
         * Exact, case-sensitive comparison with each toString value. Null or unknown input falls
         * back to OFF, the same as an explicit "Off".
         */
        public static DespenserLightStatus serverValueToDespenserLightStatus(String iDespenserLightStatus)
        {

            if (MEDIUM.toString().equals(iDespenserLightStatus))
            {
                return MEDIUM;
            }
            else if (MAXIMUM.toString().equals(iDespenserLightStatus))
            {
                return MAXIMUM;
            }
            else if (OFF.toString().equals(iDespenserLightStatus))
            {
                return OFF;
            }

            return OFF;
        }

        @Override
        public final String toString()
        {
            return mStatus;
        }

    }

    /**
     * @return Returns the {@link DespenserLightStatus}
     */
    public DespenserLightStatus getDespenserLightStatus();

    /**
     * Sets the despenser light status
     * 
     * @param iHoodLightStatus
     */
    public void setHoodLightStatus(DespenserLightStatus iHoodLightStatus);
    
    /**
     * Retrieves the Despenser Light Supply Item.
     *
     * @return Supply for Despenser Light
     */
    Supply getDespenserLightSupply();
}
