/*
 * Declares the air filter status contract: an enum that turns server strings into statuses, string
 * constants that repeat those same strings, and the accessors an implementing appliance provides
 * for the status and its supply item.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.ralrivia.android.smartgrid.data.model.SupplyItemLiteral;

import java.io.Serializable;

/**
 * Interface for Air Filter methods
 * 
 */
public interface AirFilterAppliance extends Serializable
{
    /**
     * AirFilterStatus Enum values for Service Access
     */
    public static enum AirFilterStatus
    {
        GOOD("Good"),
        ORDER("Reorder"),
        REPLACE_SOON("Replace"),
        OVERDUE("Overdue"),
        AIR_FILTER_GOOD_BELLA_144("AirFilterGood"),
        AIR_FILTER_REORDER_BELLA_144("AirFilterReorder"),
        AIR_FILTER_REPLACE_BELLA_144("AirFilterReplace"),
        AIR_FILTER_OVERDUE_BELLA_144("AirFilterReplaceOverdue");

        String[] mServerValue;
        
        /**
         * Takes varargs so one status could answer to several server strings; each constant here
         * passes exactly one, so index 0 in getServerValue always exists.
         */
        private AirFilterStatus(String... iServerValue)
        {
            this.mServerValue = iServerValue;
        }
        
        /**
         * Scans statuses in declaration order and returns the first whose strings equal the input
         * exactly, case included; null or unmatched input falls back to GOOD, e.g.
         * "AirFilterReorder" gives AIR_FILTER_REORDER_BELLA_144 while "reorder" gives GOOD.
         */
        static public AirFilterStatus serverValueToAirFilterStatus(String iValue)
        {
            for (AirFilterStatus status : AirFilterStatus.values())
            {
                String[] serverValueList = status.getServerValues();
                
                for (String current : serverValueList)
                {
                    if (current.equals(iValue))
                    {
                        return status;
                    }
                }
            }
            
            return GOOD;
        }
        
        public final String getServerValue()
        {
            return mServerValue[0];
        }
        
        /**
         * Returns the stored array itself, the same one the lookup above scans.
         */
        public final String[] getServerValues()
        {
            return mServerValue;
        }
    }
    
    /**
     * These constants duplicate the enum's server strings, so editing one side without the other
     * makes them disagree.
     */
    String AIR_FILTER_GOOD = "Good";
    String AIR_FILTER_REORDER = "Reorder";
    String AIR_FILTER_REPLACE = "Replace";
    String AIR_FILTER_OVERDUE = "Overdue";
    String AIR_FILTER_GOOD_BELLA = "AirFilterGood";
    String AIR_FILTER_REORDER_BELLA = "AirFilterReorder";
    String AIR_FILTER_REPLACE_BELLA = "AirFilterReplace";
    String AIR_FILTER_OVERDUE_BELLA = "AirFilterReplaceOverdue";

    /**
     * Retrieves the Air Filter Status
     * 
     * @return {@link AirFilterStatus}
     */
    AirFilterStatus getAirFilterStatus();

    /**
     * Air Filter Status setter
     * 
     * @param iAirFilterStatus
     */
    void setAirFilterStatus(AirFilterStatus iAirFilterStatus);
    
    /**
     * Retrieves the Air Filter Supply
     * 
     * @return {@link SupplyItemLiteral} for Air Filter.
     */
    SupplyItemLiteral getAirFilterSupply();
}
