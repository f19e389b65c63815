/*
 * Static helpers for scan-to-connect. They turn string-array resources into ApplianceModel lists
 * with the first entry preselected, and map a platform key to a welcome drawable and a localized
 * title. Several list getters read a separate wlab_ array when the wlab_s2c_support.enabled
 * feature is on, defaulting to off. The MAC helpers work in sequence: clearNonMacCharacters leaves
 * hex digits, formatMacAddress pairs them with colons, and colonCount counts those colons.
 */
package com.ralrivia.android.smartgrid.scanToConnect.utils;

import android.content.Context;

import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModel;
import com.ralrivia.android.smartgrid.scanToConnect.model.ApplianceModelNumberCategory;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ApplianceModelUtils {

    /**
     * Platform keys compared with case-sensitive String equality in both switches below. An
     * incoming key must match exactly, such as "Dryer" but "DISHWASHER", or the default branch
     * applies.
     */
    private static final String BUILTIN_FRIDGE = "Builtin Fridge";
    private static final String FDBM = "FDBM";
    private static final String SXS = "SXS";
    private static final String TB_MT_BRIDGE = "TB MT Bridge";
    private static final String BIO = "BIO";
    private static final String MICROWAVE = "MICROWAVE";
    private static final String MICROWAVE_HOOD = "MICROWAVE_HOOD";
    private static final String COOKTOP = "COOKTOP";
    private static final String FSR ="FSR";
    private static final String VA_WASHER = "VA Washer";
    private static final String HA_WASHER = "HA Washer";
    private static final String OTHER_PLATEFORM = "OTHER_PLATEFORM";
    private static final String SMALL_APP = "SMALL_APP";
    private static final String DISHWASHER = "DISHWASHER";
    private static final String DRYER = "Dryer";

    /**
     * Matches any single character that is not a hex digit, so replaceAll with it strips
     * separators, spaces and other letters.
     */
    private static final String MAC_REGEX = "[^A-Fa-f0-9]";
    private static final String MAC_APPEND = ":";
    /**
     * Twelve hex digits make a full six-byte MAC address; formatMacAddress repeats 12 as a literal
     * in its trailing-colon check.
     */
    public static final int MAC_LIMIT_LENGTH = 12;

    private static ArrayList<ApplianceModelNumberCategory> modelNumberCategory = new ArrayList<>();

    /**
     * Wraps each string in order, marking only index 0 as checked so the first model starts out
     * selected. An empty input gives an empty list; a null list throws on size().
     */
    private static List<ApplianceModel> getModelNoList(List<String> modelNoList) {
        List<ApplianceModel> modelList = new ArrayList<ApplianceModel>();
        for (int i = 0; i < modelNoList.size(); i++) {
            if (i == 0) {
                modelList.add(new ApplianceModel(modelNoList.get(i), true));
            } else {
                modelList.add(new ApplianceModel(modelNoList.get(i), false));
            }
        }
        return modelList;
    }

    /**
     * Each getter below loads a string-array resource through the context and passes it to
     * getModelNoList, so every call builds new ApplianceModel objects whose checked flags can be
     * changed independently.
     */
    public static List<ApplianceModel> getAirConditionerModelNo(Context mContext){
        return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_ac)));

    }

    /**
     * When ConfigurationHelper reports wlab_s2c_support.enabled as on, with false as the default
     * when unset, the wlab_ array is read instead. The dryer, refrigerator, dishwasher and Zera
     * getters make the same choice; the other getters always read a single array.
     */
    public static List<ApplianceModel> getWasherModelNo(Context mContext){
        if(ConfigurationHelper.getFeature("wlab_s2c_support.enabled",false)
                ) {
            return getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.wlab_appliance_washer)));
        }else {
            return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_washer)));
        }
    }

    public static List<ApplianceModel> getDryerModelNo(Context mContext){
        if(ConfigurationHelper.getFeature("wlab_s2c_support.enabled",false)
                ) {
            return getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.wlab_appliance_dryer)));
        }else {
            return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_dryer)));
        }
    }

    public static List<ApplianceModel> getRefrigeratorModelNo(Context mContext){
        if(ConfigurationHelper.getFeature("wlab_s2c_support.enabled",false)
                ) {
            return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.wlab_appliance_refrigerator)));
        }else{
            return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_refrigerator)));

        }
    }

    public static List<ApplianceModel> getDishwasherModelNo(Context mContext){
        if(ConfigurationHelper.getFeature("wlab_s2c_support.enabled",false)
                ) {
            return getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.wlab_appliance_dishwasher)));
        }else {
            return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_dishwasher)));
        }
    }

    public static List<ApplianceModel> getMicrowaveModelNo(Context mContext){
        return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_microwave)));
    }

    public static List<ApplianceModel> getRangeModelNo(Context mContext){
        return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_range)));
    }

    public static List<ApplianceModel> getWallOvenModelNo(Context mContext){
        return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_walloven)));
    }

    public static List<ApplianceModel> getZeraModelNo(Context mContext){
        if(ConfigurationHelper.getFeature("wlab_s2c_support.enabled",false)
                ) {
            return getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.wlab_appliance_zera)));
        }else {
            return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_zera)));
        }
    }

    /**
     * Reads the appliance_cooktop array.
     */
    public static List<ApplianceModel> getLokiModelNo(Context mContext){
        return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_cooktop)));
    }

    public static List<ApplianceModel> getRadiantModelNo(Context mContext){
        return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_radiant)));
    }

    /**
     * Reads the appliance_range_cto array.
     */
    public static List<ApplianceModel> getCTOOVENModelNo(Context mContext){
        return  getModelNoList(Arrays.asList(mContext.getResources().getStringArray(R.array.appliance_range_cto)));
    }

    /**
     * Maps a platform key to a welcome drawable. Unknown keys, including other spellings or
     * casing, reach default and get the washer image. A null key throws NullPointerException,
     * since switching on a String calls its hashCode.
     */
    public static int getPlatformImage(String mPlatform){
        // The microwave cases only break, so they keep this starting value.
        int platformImage = R.drawable.provisioning_welcome_microwave;
        switch (mPlatform){
            case VA_WASHER:
            case HA_WASHER:
            case OTHER_PLATEFORM:
            // default shares the washer branch with both washer keys and OTHER_PLATEFORM; its
            // place among the cases does not affect which case matches.
            default:
                platformImage= R.drawable.provisioning_welcome_washer;
                break;
            case DRYER:
                platformImage= R.drawable.provisioning_welcome_dryer;
                break;
            case FDBM:
            case BUILTIN_FRIDGE:
            case SXS:
            case TB_MT_BRIDGE:
                platformImage= R.drawable.provisioning_welcome_refrigerator;
                break;
            case DISHWASHER:
                platformImage = R.drawable.provisioning_welcome_dishwasher;
                break;
            case BIO:
                platformImage = R.drawable.provisioning_welcome_walloven;
                break;
            case FSR:
                platformImage= R.drawable.provisioning_welcome_oven;
                break;
            case MICROWAVE:
            case MICROWAVE_HOOD:
                break;
            case COOKTOP:
                platformImage= R.drawable.provisioning_welcome_cooktop;
                break;
            case SMALL_APP:
                platformImage= R.drawable.provisioning_welcome_cto;
                break;

        }
        return platformImage;
    }

    /**
     * Resolves a localized title through the context's resources, grouping keys as
     * getPlatformImage does. All four refrigerator keys give R.string.refrigerator and both
     * microwave keys give R.string.microwave. Any unknown key gives the washer title, so "Fridge"
     * returns R.string.washer. A null key throws as in getPlatformImage.
     */
    public static String getPlatformTitle(Context mContext,String mPlatform){
        String platformStringTitle;



        switch (mPlatform){

            case VA_WASHER:
                platformStringTitle =mContext.getResources().getString(R.string.washer);
                break;
            case OTHER_PLATEFORM:
            default:
                platformStringTitle =mContext.getResources().getString(R.string.washer);
                break;
            case HA_WASHER:
                platformStringTitle =mContext.getResources().getString(R.string.washer);
                break;
            case DRYER:
                platformStringTitle=mContext.getResources().getString(R.string.dryer);
                break;
            case FDBM:
                platformStringTitle=mContext.getResources().getString(R.string.refrigerator);
                break;
            case BUILTIN_FRIDGE:
                platformStringTitle=mContext.getResources().getString(R.string.refrigerator);
                break;
            case SXS:
                platformStringTitle=mContext.getResources().getString(R.string.refrigerator);
                break;
            case TB_MT_BRIDGE:
                platformStringTitle =mContext.getResources().getString(R.string.refrigerator);
                break;
            case DISHWASHER:
                platformStringTitle =mContext.getResources().getString(R.string.dishwasher);
                break;
            case BIO:
                platformStringTitle=mContext.getResources().getString(R.string.appliance_category_wall_oven);
                break;
            case FSR:
                platformStringTitle=mContext.getResources().getString(R.string.oven);
                break;
            case MICROWAVE:
                platformStringTitle =mContext.getResources().getString(R.string.microwave);
                break;
            case MICROWAVE_HOOD:
                platformStringTitle =mContext.getResources().getString(R.string.microwave);
                break;
            case COOKTOP:
                platformStringTitle=mContext.getResources().getString(R.string.appliance_category_cooktop);
                break;
            case SMALL_APP:
                platformStringTitle =mContext.getResources().getString(R.string.appliance_cto);
                break;

        }

        return platformStringTitle;

    }

    /**
     * Keeps only 0-9, a-f and A-F, preserving their case and order, so "a1-B2:c3 " becomes
     * "a1B2c3". A null argument throws.
     */
    public static String clearNonMacCharacters(String mac) {
      return  mac.replaceAll (MAC_REGEX, "");
    }

    /**
     * Inserts a colon after every second character without checking content or length. For
     * "A1B2C3D4E5F6" the loop builds "A1:B2:C3:D4:E5:F6:", then the length check drops the last
     * colon. For the odd-length "A1B2C" it yields "A1:B2:C".
     */
    public static String formatMacAddress(String mac) {
        StringBuilder builder = new StringBuilder();
        int count = 0;
        for(int i=0;i<mac.length();i++) {
            builder.append(mac.charAt(i));
            count++;
            if(count==2) {
                builder.append(MAC_APPEND);
                count = 0;
            }
        }
        // Only an input of exactly 12 characters loses its trailing colon; other even lengths keep
        // it, so "A1B2" returns "A1:B2:".
        if(mac.length()==12){
            return builder.toString().substring(0,builder.length()-1);
        }
        return  builder.toString();
    }
    /**
     * Deletes every character that is not a colon and measures what remains: "A1:B2:C3" gives 2,
     * and a full formatted MAC gives 5.
     */
    public static int colonCount(String mac) {
        return (mac.replaceAll("[^:]", "")).length();
    }

}
