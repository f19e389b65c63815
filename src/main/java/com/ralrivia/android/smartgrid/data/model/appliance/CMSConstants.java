/*
 * Collects shared string constants: whole names, a prefix and dot-led fragments; the class is
 * abstract with only static fields, so it serves purely as a namespace.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

/**
 * Constants for cms model
 */
public abstract class CMSConstants {
    /**
     * Values starting with a dot read as suffixes for another key; TRANS_ENUMVALUES also ends with
     * a dot, so text appended after it needs no separator of its own.
     */
    public static final String TRANS_DOWNLOADGO = "DownloadGo";
    public static final String TRANS_CYCLE = "Cycle";
    public static final String TRANS_ICON_PATH = ".IconPath";
    public static final String TRANS_LABEL= ".Label";
    public static final String TRANS_ENUMVALUES =".EnumValues.";
    public static final String TRANS_NAME =".Name";
    public static final String TRANSLATE_DESCRIPTION =".Description";

    public static final String WASHCAVITY_CYCLESTATUSCLEANREMINDER="WashCavity_CycleStatusCleanReminder";
    public static final String AFFRESH_STATUS="AffreshStatus";

    public static final String FAN_FRESH = "FanFresh";
    public static final String AIR_FRESH = "AirflowStatus";
    public static final String DETERGENT_STATUS = "DetergentStatus";
    public static final String DETERGENT_STATUS_1_RADIANT = "WashCavity_OpStatusBulkDispense1Level";
    public static final String DETERGENT_STATUS_2_RADIANT = "WashCavity_OpStatusBulkDispense2Level";

    /**
     * Ends in an underscore, so it serves as a prefix that a further name completes.
     */
    public static final String LABEL_CYCLE_OPTIONS = "CycleOptionsWHR_";
    public static final String LABEL_WRINKLE_SHIELD = "Compartment_WrinkleReleaseEnabled";

}
