/*
 * Holds one purchasable supply parsed from JSON: a name, a description and a list of
 * SupplyLocation entries, keyed by the @SerializedName values. The nested enum pairs each known
 * supply with three Android resource ids, for its name, icon and description. getSupplyType links
 * the two by matching the stored name against every type's name string at call time. The result
 * therefore depends on the device's current locale strings and is recomputed on each call rather
 * than stored. toString renders the object back to JSON with a new Gson instance.
 */
package com.ralrivia.android.smartgrid.data.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.util.List;

public final class Supply implements Serializable {

    /**
     * Static, so Gson leaves it out of the JSON that toString builds.
     */
    public static final String TAG = "Supply";

    @SerializedName(value = "name")
    private String mName;

    /**
     * Filled from the JSON key description and read and written through getDescription and
     * setDescription.
     */
    @SerializedName("description")
    private String mDiscription;

    @SerializedName("supply_locations")
    private List<SupplyLocation> mSupplyLocations;

    // Matches the supply name against each type's localized name; types whose name can't be resolved are skipped.
    private SupplyType stringToSupplyType(String supplyName) {
        // Types are visited in declaration order and the method returns at the first match. When
        // two types resolve to the same text, the one declared earlier always wins.
        SupplyType types[] = SupplyType.values();
        for (SupplyType type : types) {
            // Fetched again on each pass. If it is null, the getString call throws, the catch
            // swallows the error, and the loop ends with UNKNOWN.
            Context context = SmartApplication.getContext();
            try {
                // equalsIgnoreCase returns false for a null supplyName, so a Supply with no name
                // also yields UNKNOWN. UNKNOWN's name id of 0 makes getString throw
                // Resources.NotFoundException, which the catch below absorbs.
                if (context.getString(type.getServerValue())
                        .equalsIgnoreCase(supplyName)) {

                    return type;
                }
            } catch (Exception e) { }
        }

        return SupplyType.UNKNOWN;
    }

    public final String getName() {
        return mName;
    }

    public final void setName(final String name) {
        mName = name;

    }

    public final String getDescription() {
        return mDiscription;
    }

    public final void setDescription(String description) {
        mDiscription = description;
    }

    /**
     * Runs the full lookup on every call, resolving one string per enum entry until a match is
     * found.
     */
    public final SupplyType getSupplyType() {
        return stringToSupplyType(mName);
    }

    public final List<SupplyLocation> getSupplyLocations() {
        return mSupplyLocations;
    }

    public final void setSupplyLocations(final List<SupplyLocation> supplyLocations) {
        mSupplyLocations = supplyLocations;
    }

    @Override
    public final String toString() {
        // Gson writes the instance fields under their @SerializedName keys: name, description and
        // supply_locations. Null fields are omitted under Gson's default settings.
        return new Gson().toJson(this);
    }


    /**
     * Leaves every field null until the setters or JSON parsing fill them.
     */
    public Supply(){

    }



    /**
     * Supply Type.
     */
    public enum SupplyType {

        /**
         * Each entry lists three resource ids in order: name string, icon drawable and description
         * string. A 0 in the last slot means the entry has no description.
         */
        LOKI_COOKTOP_CLEANER_WIPES(R.string.buy_supplies_loki_affresh_cooktop_cleaning_wipes,
                R.drawable.loki_cooktop_cleaning_wipes, R.string.buy_supplies_loki_affresh_cooktop_cleaning_wipes_description),
        LOKI_COOKTOP_CLEANER(R.string.buy_supplies_loki_affresh_cooktop_cleaner,
                R.drawable.loki_cooktop_cleaner, R.string.buy_supplies_loki_affresh_cooktop_cleaner_description),
        LOKI_COOKTOP_CLEANER_KIT(R.string.buy_supplies_loki_affresh_cooktop_cleaning_kit,
                R.drawable.loki_cooktop_cleaning_kit, R.string.buy_supplies_loki_affresh_cooktop_cleaning_kit_description),
        MICROWAVE_GLASS_TRAY(R.string.buy_supplies_microwave_glass_tray,
                R.drawable.buy_mhc_glass_tray, R.string.buy_supplies_microwave_glass_tray_description),
        MICROWAVE_GLASS_TRAY_SUPPORT(R.string.buy_supplies_microwave_glass_tray_support_2,
                R.drawable.buy_mhc_turntable_support_ring, R.string.buy_supplies_microwave_glass_tray_support_description),
        MICROWAVE_LIGHT_BULB(R.string.buy_supplies_microwave_light_bulb_2,
                R.drawable.microwave_light_bulb, R.string.buy_supplies_microwave_light_bulb_description),
        AFFRESH_DISHWASHER(R.string.buy_supplies_affresh_dishwasher_title, R.drawable.affresh_dishwasher_cleaner_supply, R.string.affresh_dishwasher_cleaner_desc),
        DISHWASHER_CLEANER(R.string.buy_supplies_dishwasher_cleaner_title, R.drawable.affresh_dishwasher_cleaner_supply, R.string.affresh_dishwasher_cleaner_desc),
        AFFRESH_SPRAY(R.string.buy_supplies_affresh_spray_title, R.drawable.buy_affresh_spray, R.string.affresh_spray_cleaner_description),
        AFFRESH_STAINLESS_STEEL(R.string.buy_supplies_affresh_steel_title, R.drawable.affresh_stainless_steel_cleaner, R.string.affresh_steel_cleaner_description),
        AFFRESH_WASHER(R.string.buy_supplies_affresh_washer_title, R.drawable.buy_affresh_washer_cleaner, R.string.affresh_washer_description),
        /**
         * Shares its name resource with the entry above. stringToSupplyType therefore always
         * matches the entry above first and stops there.
         */
        AFFRESH_COMBO(R.string.buy_supplies_affresh_washer_title, R.drawable.affresh_washer_machine_cleaner_combo, R.string.affresh_washer_description),

        CASCADE_COMPPLETE(R.string.buy_supplies_cascade_complete_title, R.drawable.buy_cascade_complete, R.string.cascade_complete_description),
        FRESH_FLOW(R.string.buy_supplies_fresh_flow_title, R.drawable.buy_fresh_flow, R.string.fresh_flow_description),
        ICE_WATER_DROP(R.string.buy_supplies_ice_water_drop_title, R.drawable.buy_ice_water_dop, R.string.ice_water_drop_description),
        PUR(R.string.buy_supplies_pur_title, R.drawable.buy_pur, R.string.pur_description),
        TIDE_COLD_WATER(R.string.buy_supplies_tide_cold_water_title, R.drawable.buy_tide_coldwater, R.string.tide_cold_water_description),
        WATER_FILTER(R.string.buy_supplies_water_filter_title, R.drawable.buy_ice_water_dop, R.string.water_filter_description),
        EVERYDROP_WATER_FILTER(R.string.buy_supplies_water_filter_title_everyDrop, R.drawable.every_drop_waterfilter, R.string.water_filter_description),
        PRODUCE_PRESERVER(R.string.buy_supplies_produce_preserver_title, R.drawable.buy_fresh_flow, R.string.produce_preserver_description),
        PRODUCE_PRESERVER_BELLA(R.string.buy_supplies_produce_preserver_title_bella, R.drawable.buy_fresh_flow, R.string.produce_preserver_description),
        PRODUCE_PRESERVER_STARTER_KIT(R.string.buy_supplies_produce_preserver_starter_kit_title, R.drawable.fresh_flow_produce_preserver_starter_kit, R.string.produce_preserver_description),
        WARRANTY(R.string.extended_warranty, R.drawable.extended_warrenty, R.string.warranty_description),
        EXTENDED_SERVICE(R.string.buy_supplies_warranty_title, R.drawable.extended_warrenty, R.string.warranty_description),
        AIR_FILTER(R.string.buy_supplies_air_filter_title, R.drawable.buy_water_filter, R.string.air_filter_description),
        FRESHFLOW_AIR_FILTER(R.string.buy_supplies_air_filter_title_freshFlow, R.drawable.ref_air_filter, R.string.air_filter_description),
        /**
         * The description id of 0 is passed through unchanged by getDescriptionResource, so
         * callers must check for 0 before resolving it as a string.
         */
        OVEN_LIGHT(R.string.buy_supplies_oven_light, R.drawable.buy_water_filter, 0),
        HOOD_LIGHT(R.string.buy_supplies_hood_light, R.drawable.buy_water_filter, 0),
        HOOD_FAN(R.string.buy_supplies_hood_fan, R.drawable.buy_water_filter, 0),
        BRICK_BAKING_STONE(R.string.buy_supplies_brick_baking_stone, R.drawable.brick_baking_stone, R.string.buy_supplies_brick_baking_stone_description),
        AFFRESH_COOKTOP_CLEANER(R.string.buy_supplies_affresh_cooktop_cleaner, R.drawable.affresh_cooktop_cleaner, 0),
        AFFRESH_COOKTOP_CLEANER1(R.string.buy_supplies_affresh_cooktop_cleaner1, R.drawable.affresh_cooktop_cleaner, 0),
        AFFRESH_STAINLESS_STEEL_CLEANING_WIPES(R.string.buy_supplies_affresh_stainless_steel_clean_wipes, R.drawable.affresh_stainless_steel_clean_wipes, 0),
        AFFRESH_STAINLESS_STEEL_CLEANING_WIPES_144(R.string.buy_supplies_affresh_steel_wipes_title, R.drawable.affresh_stainless_steel_clean_wipes, 0),
        AFFRESH_STAINLESS_STEEL_CLEANING_WIPES1(R.string.buy_supplies_affresh_stainless_steel_clean_wipes1, R.drawable.affresh_stainless_steel_clean_wipes, R.string.buy_supplies_oven_affresh_steel_wipes_description),
        AFFRESH_STAINLESS_STEEL_CLEANER(R.string.buy_supplies_affresh_stainless_steel_cleaner, R.drawable.affresh_stainless_steel_cleaner, R.string.buy_supplies_oven_affresh_steel_description),
        AFFRESH_STAINLESS_STEEL_CLEANER1(R.string.buy_supplies_affresh_stainless_steel_cleaner1, R.drawable.affresh_stainless_steel_cleaner, R.string.buy_supplies_oven_affresh_steel_description),
        AQUALIFT_OVEN_CLEANING_KIT(R.string.buy_supplies_aqualift_oven_cleaning_kit, R.drawable.aqualift_oven_cleaning_kit, 0),
        COMPLETE_COOKTOP_CLEANER_KIT(R.string.buy_supplies_complete_cooktop_cleaner_kit, R.drawable.complete_cooktop_cleaner_kit, R.string.buy_supplies_complete_cooktop_cleaner_kit_description),
        PREMIUM_BROIL_PAN_ROASTING_RACK(R.string.buy_supplies_premium_broil_pan_roasting_rack, R.drawable.premium_broil_pan_roasting_rack, R.string.buy_supplies_premium_broll_pan_description),
        ZERA_ADDITIVE(R.string.buy_supplies_zera_additive_title, R.drawable.buy_zera_additive, R.string.zera_additive_pack_discription),
        ZERA_AIR_FILTER(R.string.buy_supplies_zera_air_filter_title, R.drawable.buy_zera_air_filter, R.string.zera_air_filter_discription),

        ZERA_ADDITIVE_PACK(R.string.buy_supplies_zera_additive_pack, R.drawable.buy_zera_additive,
                R.string.zera_additive_pack_discription),
        ZERA_AIR_FILTER_WITHOUT_TM(R.string.buy_supplies_zera_air_filter_without_tm, R.drawable.buy_zera_air_filter, R.string.zera_air_filter_discription),
        ZERA_ADDITIVE_PACK_WITHOUT_TM(R.string.buy_supplies_zera_additive_pack_without_tm,
                R.drawable.buy_zera_additive, R.string.zera_additive_pack_discription),


        /**
         * All three ids are 0. The name lookup skips this entry because getString(0) throws, so it
         * is reached only as the fallback, and getIconResource gives it the placeholder drawable.
         */
        UNKNOWN(0, 0, 0);

        /**
         * Holds the name string resource id. stringToSupplyType compares its resolved text with a
         * Supply's name, ignoring case.
         */
        private int mServerValue;
        private int mIconResource;
        private int mDescriptionResource;
        Resources res;
        SupplyType(int nameRes, int iconRes, int description) {
            mServerValue = nameRes;
            mIconResource = iconRes;
            mDescriptionResource = description;
        }
        public final int getServerValue() {
            return mServerValue;
        }

        public final int getIconResource() {
            // Falls back to the placeholder drawable when no icon id was given, so callers never
            // receive 0 here. For example, UNKNOWN returns buy_supply_dummy.
            return mIconResource != 0 ? mIconResource : R.drawable.buy_supply_dummy;
        }

        public final int getDescriptionResource() {
            // Unlike the icon, this has no fallback and returns 0 for entries built without a
            // description.
            return mDescriptionResource;
        }
    }

}
