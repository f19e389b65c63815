package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 * Interface for Affresh
 */
public interface AffreshAppliance extends Serializable
{
    
    /**
     * AffreshStatus Enum values for DDM
     * 
     */
    public static enum AffreshStatus
    {
        /**
         * Each boolean has exactly one constant, and the lookup returns the first match. Adding a
         * constant with an existing flag would make it unreachable.
         */
        GOOD(false),
        ALERT(true);
        
        private boolean mServerValue;
        
        private AffreshStatus(boolean iServerValue)
        {
            this.mServerValue = iServerValue;
        }
        
        /**
         * Maps the server flag to a status: false gives GOOD and true gives ALERT. Both inputs
         * always match in the loop.
         */
        static public AffreshStatus serverValueToAffreshStatus(boolean iValue)
        {
            for (AffreshStatus status : AffreshStatus.values())
            {
                if (status.getServerValue() == iValue)
                {
                    return status;
                }
            }
            
            // Reached only if a constant for one of the two booleans is removed.
            return GOOD;
        }
        
        public final boolean getServerValue()
        {
            return mServerValue;
        }
    }
    
    /**
     * AffreshStatus Enum values for DDMCombo
     * 
     */
    public static enum AffreshStatusCombo
    {
        /**
         * Same values as AffreshStatus, but a separate type for the combo data. The two enums
         * cannot be compared or assigned to each other.
         */
        GOOD(false),
        ALERT(true);
        
        private boolean mServerValue;
        
        private AffreshStatusCombo(boolean iServerValue)
        {
            this.mServerValue = iServerValue;
        }
        
        /**
         * Has the same name as AffreshStatus.serverValueToAffreshStatus but returns
         * AffreshStatusCombo. Mapping: false gives GOOD, true gives ALERT.
         */
        static public AffreshStatusCombo serverValueToAffreshStatus(boolean iValue)
        {
            for (AffreshStatusCombo status : AffreshStatusCombo.values())
            {
                if (status.getServerValue() == iValue)
                {
                    return status;
                }
            }
            
            return GOOD;
        }
        
        public final boolean getServerValue()
        {
            return mServerValue;
        }
    }

    /**
     * Retrieves the AffreshStatus from the appliance
     * 
     * @return Indicates if the status is Good or Alert
     */
    AffreshStatus getAffreshStatus();
    
    /**
     * Sets the Affresh Status
     * 
     * @param iAffreshStatus Information about the Affresh Status
     */
    void setAffreshStatus(AffreshStatus iAffreshStatus);
    
    /**
     * Retrieves whether an AffreshSupply exists
     * 
     * @return Whether an Affresh supply exists
     */
    boolean isAffreshNeeded();

    /**
     * Retrieves whether an AffreshSupply exists for the Combo service metadata
     * 
     * @return Whether an Affresh supply exists
     */
    boolean isAffreshNeededCombo();
    
    /**
     * Retrieves the Affresh Supply Item.
     *
     * @return {@link SupplyItemLiteral} for Affresh.
     */
    SupplyItemLiteral getAffreshSupply();
    
    /**
     * Retrieves Affresh Cleaner Supply.
     * 
     * @return SupplyItemLiteral for Affresh Cleaner.
     */
    SupplyItemLiteral getAffreshCleanerSupply();
    
    /**
     * Retrieves the AffreshStatusCombo Status from the appliance
     * 
     * @return Indicates if the status is Good or Alert
     */
    AffreshStatusCombo getAffreshStatusCombo();
}
