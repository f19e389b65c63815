/*
 * Maps appliance categories between a numeric code, a category name and a short prefix label.
 * getApplianceCategoryName turns codes 0 to 7 into category names, and getAppliancePrefixName
 * turns a category name into its prefix. Both fall back to WP for anything they do not match.
 */
package com.ralrivia.android.smartgrid.util;

public class ApplianceNameUtils {
    public static final String WASHER = "WASHER";
    public static final String DRYER = "DRYER";
    public static final String REFRIGERATOR = "REFRIGERATOR";
    public static final String DISHWASHER = "DISHWASHER";
    public static final String MICROWAVE = "MICROWAVE";
    public static final String RANGE = "RANGE";
    public static final String WALL_OVEN = "WALL_OVEN";
    public static final String AIR_CONDITIONER = "AIR_CONDITIONER";
    public static final String CLOTHES_WASHER = "CLOTHES_WASHER";

    /**
     * Throwing here blocks instantiation even through reflection.
     */
    private ApplianceNameUtils() {
        throw new IllegalStateException("Utility class");
    }

    /**
     * Example: RANGE and WALL_OVEN both yield OVEN, so the prefix alone cannot tell them apart. A
     * null argument throws NullPointerException, since a switch on a String dereferences it.
     */
    public static String getAppliancePrefixName(final String applianceCategoryName) {
        String applianceName;
         switch (applianceCategoryName) {
            case WASHER:
                applianceName = "Washer";
                break;
            case DRYER:
                // Returns the category constant itself in upper case, unlike the mixed-case
                // Washer.
                applianceName = DRYER;
                break;
            case REFRIGERATOR:
                applianceName = "REFRID";
                break;
            case DISHWASHER:
                applianceName = "DISHW";
                break;
            case MICROWAVE:
                applianceName = "MICRW";
                break;
            case RANGE:
                applianceName = "OVEN";
                break;
            case WALL_OVEN:
                applianceName =  "OVEN";
                break;
            case AIR_CONDITIONER:
                applianceName = "AIRCON";
                break;
            default:
                applianceName = "WP" ;
                break;
        }
        return applianceName;
    }

    /**
     * Example: 6 gives RANGE, which getAppliancePrefixName turns into OVEN, while 8 or any
     * negative code gives WP.
     */
    public static String getApplianceCategoryName(final int applianceCategoryNumber) {
        String applianceCategoryName;
        switch (applianceCategoryNumber) {
            case 0 :
                applianceCategoryName = AIR_CONDITIONER;
                break;
            case 1 :
                applianceCategoryName = CLOTHES_WASHER;
                break;
            case 2 :
                applianceCategoryName = DRYER;
                break;
            case 3 :
                applianceCategoryName = REFRIGERATOR;
                break;
            case 4 :
                applianceCategoryName = DISHWASHER;
                break;
            case 5 :
                applianceCategoryName = MICROWAVE;
                break;
            case 6 :
                applianceCategoryName = RANGE;
                break;
            case 7 :
                applianceCategoryName = WALL_OVEN;
                break;
            default:
                applianceCategoryName = "WP";
                break;
        }
        return applianceCategoryName;
    }
}
