/*
 * Models a purchasable supply read from JSON by Gson: its display texts, a list of SupplyLocation
 * entries where it can be bought, and a mapping of the item's name onto a fixed catalogue of
 * SupplyType constants. Each SupplyType pairs a title string resource with an icon drawable and a
 * description string resource. getSupplyType resolves the titles through the application context
 * in declaration order and returns the first one that equals the name, ignoring spaces and letter
 * case. The result therefore depends on SmartApplication's context, the active locale and the
 * order in which the enum constants are declared.
 */
package com.ralrivia.android.smartgrid.data.model;

import android.content.Context;
import android.content.res.Resources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartwp.R;

import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.util.List;

/**
 * Model that represents a supply item.
 * 
 */
public class SupplyItemLiteral implements Serializable {

    public static String TAG = "SupplyItemLiteral";

    @SerializedName(value = "Name", alternate = { "name" })
    @Expose
    private String name;

    @SerializedName(value = "Description", alternate = { "description" })
    @Expose
    private String description;

    @SerializedName(value = "Disclaimer", alternate = { "disclaimer" })
    @Expose
    private String disclaimer;

    /**
     * Holds the merchants and links for buying the item; it stays null when the JSON has no such
     * key, because nothing here initialises it.
     */
    @SerializedName(value = "SupplyLocations", alternate = { "supplyLocations" })
    @Expose
    private List<SupplyLocation> supplyLocations;
	/**
	 * Catalogue of known supplies. Each constant's first argument is the string resource whose
	 * text is compared with the server name, the second is the icon drawable, and the third is the
	 * description string resource, where 0 means none. Matching walks the constants in the order
	 * declared here, so when two titles resolve to the same text the earlier constant wins, and
	 * inserting or reordering constants can change which type a name maps to.
	 */
	public static enum SupplyType {
        LOKI_COOKTOP_CLEANER_WIPES(R.string.buy_supplies_loki_affresh_cooktop_cleaning_wipes, R.drawable.loki_cooktop_cleaning_wipes, R.string.buy_supplies_loki_affresh_cooktop_cleaning_wipes_description),

		LOKI_COOKTOP_CLEANER(R.string.buy_supplies_loki_affresh_cooktop_cleaner, R.drawable.loki_cooktop_cleaner, R.string.buy_supplies_loki_affresh_cooktop_cleaner_description),

        LOKI_COOKTOP_CLEANER_KIT(R.string.buy_supplies_loki_affresh_cooktop_cleaning_kit, R.drawable.loki_cooktop_cleaning_kit, R.string.buy_supplies_loki_affresh_cooktop_cleaning_kit_description),
        
        MICROWAVE_GLASS_TRAY(R.string.buy_supplies_microwave_glass_tray, R.drawable.buy_mhc_glass_tray, R.string.buy_supplies_microwave_glass_tray_description),
    	
		MICROWAVE_GLASS_TRAY_SUPPORT(R.string.buy_supplies_microwave_glass_tray_support_2, R.drawable.buy_mhc_turntable_support_ring, R.string.buy_supplies_microwave_glass_tray_support_description),
    	
    	MICROWAVE_LIGHT_BULB(R.string.buy_supplies_microwave_light_bulb_2, R.drawable.microwave_light_bulb, R.string.buy_supplies_microwave_light_bulb_description),
		
		AFFRESH_DISHWASHER(R.string.buy_supplies_affresh_dishwasher_title, R.drawable.affresh_dishwasher_cleaner_supply, R.string.affresh_dishwasher_cleaner_desc),
        /**
         * Shares its icon and description with the constant above, and only the title text used
         * for matching differs, so both names lead to the same artwork and text.
         */
        DISHWASHER_CLEANER(R.string.buy_supplies_dishwasher_cleaner_title, R.drawable.affresh_dishwasher_cleaner_supply, R.string.affresh_dishwasher_cleaner_desc),

        AFFRESH_SPRAY(R.string.buy_supplies_affresh_spray_title, R.drawable.buy_affresh_spray, R.string.affresh_spray_cleaner_description),
        
        AFFRESH_STAINLESS_STEEL(R.string.buy_supplies_affresh_steel_title, R.drawable.affresh_stainless_steel_cleaner, R.string.affresh_steel_cleaner_description),
        
        AFFRESH_WASHER(R.string.buy_supplies_affresh_washer_title, R.drawable.buy_affresh_washer_cleaner, R.string.affresh_washer_description),
        AFFRESH_CLEANER_COMBO(R.string.buy_supplies_affresh_combo_machine_cleaner_title, R.drawable.affresh_washer_machine_cleaner_combo, R.string.affresh_combo_cleaner_description),
        AFFRESH_WIPES_COMBO(R.string.buy_supplies_affresh_combo_cleaning_wipes_title, R.drawable.affress_machine_cleaning_wipes_combo, R.string.affresh_combo_wipes_description),
        CASCADE_COMPPLETE(R.string.buy_supplies_cascade_complete_title, R.drawable.buy_cascade_complete, R.string.cascade_complete_description),
        FRESH_FLOW(R.string.buy_supplies_fresh_flow_title, R.drawable.buy_fresh_flow, R.string.fresh_flow_description),
        ICE_WATER_DROP(R.string.buy_supplies_ice_water_drop_title, R.drawable.buy_ice_water_dop, R.string.ice_water_drop_description),
        PUR(R.string.buy_supplies_pur_title, R.drawable.buy_pur, R.string.pur_description),
        TIDE_COLD_WATER(R.string.buy_supplies_tide_cold_water_title, R.drawable.buy_tide_coldwater, R.string.tide_cold_water_description),
        WATER_FILTER(R.string.buy_supplies_water_filter_title, R.drawable.buy_ice_water_dop, R.string.water_filter_description),
        EVERYDROP_WATER_FILTER(R.string.buy_supplies_water_filter_title_everyDrop, R.drawable.every_drop_waterfilter, R.string.water_filter_description),

        EVERYDROP_WATER_FILTER1(R.string.buy_supplies_water_filter_title_everyDrop1, R.drawable.every_drop_waterfilter, R.string.water_filter_description),
        
        PRODUCE_PRESERVER(R.string.buy_supplies_produce_preserver_title, R.drawable.buy_fresh_flow, R.string.produce_preserver_description),
        PRODUCE_PRESERVER_BELLA(R.string.buy_supplies_produce_preserver_title_bella, R.drawable.buy_fresh_flow, R.string.produce_preserver_description),
        PRODUCE_PRESERVER_STARTER_KIT(R.string.buy_supplies_produce_preserver_starter_kit_title, R.drawable.fresh_flow_produce_preserver_starter_kit, R.string.produce_preserver_description),
		
        WARRANTY(R.string.extended_warranty, R.drawable.extended_warrenty, R.string.warranty_description),
        EXTENDED_SERVICE(R.string.buy_supplies_warranty_title, R.drawable.extended_warrenty, R.string.warranty_description),
        
        AIR_FILTER(R.string.buy_supplies_air_filter_title, R.drawable.buy_water_filter, R.string.air_filter_description),
        FRESHFLOW_AIR_FILTER(R.string.buy_supplies_air_filter_title_freshFlow, R.drawable.ref_air_filter, R.string.air_filter_description),
        FRESHFLOW_AIR_FILTER1(R.string.buy_supplies_air_filter_title_freshFlow1, R.drawable.ref_air_filter, R.string.air_filter_description),
        /**
         * This constant and several below pass 0 as the description, so getDescriptionResource
         * returns 0 for them and a caller must not load that value as a string.
         */
        OVEN_LIGHT(R.string.buy_supplies_oven_light, R.drawable.buy_water_filter, 0),
        HOOD_LIGHT(R.string.buy_supplies_hood_light, R.drawable.buy_water_filter, 0),
        HOOD_FAN(R.string.buy_supplies_hood_fan, R.drawable.buy_water_filter, 0),
        BRICK_BAKING_STONE(R.string.buy_supplies_brick_baking_stone, R.drawable.brick_baking_stone, R.string.buy_supplies_brick_baking_stone_description),
        AFFRESH_COOKTOP_CLEANER(R.string.buy_supplies_affresh_cooktop_cleaner, R.drawable.loki_cooktop_cleaner, 0),
        AFFRESH_COOKTOP_CLEANER1(R.string.buy_supplies_affresh_cooktop_cleaner1, R.drawable.affresh_cooktop_cleaner, 0),
        AFFRESH_COOKTOP_CLEANER2(R.string.buy_supplies_affresh_cooktop_cleaner2, R.drawable.affresh_cooktop_cleaner, 0),
        AFFRESH_STAINLESS_STEEL_CLEANING_WIPES(R.string.buy_supplies_affresh_stainless_steel_clean_wipes, R.drawable.affresh_stainless_steel_clean_wipes, 0),
        AFFRESH_STAINLESS_STEEL_CLEANING_WIPES_144(R.string.buy_supplies_affresh_stainless_steel_clean_wipesTM, R.drawable.affresh_stainless_steel_clean_wipes, 0),        
        AFFRESH_STAINLESS_STEEL_CLEANING_WIPES1(R.string.buy_supplies_affresh_stainless_steel_clean_wipes1, R.drawable.affresh_stainless_steel_clean_wipes, R.string.buy_supplies_oven_affresh_steel_wipes_description),
        AFFRESH_STAINLESS_STEEL_CLEANER(R.string.buy_supplies_affresh_stainless_steel_cleaner, R.drawable.affresh_stainless_steel_cleaner, R.string.buy_supplies_oven_affresh_steel_description),
        AFFRESH_STAINLESS_STEEL_CLEANER1(R.string.buy_supplies_affresh_stainless_steel_cleaner1, R.drawable.affresh_stainless_steel_cleaner, R.string.buy_supplies_oven_affresh_steel_description),
        AQUALIFT_OVEN_CLEANING_KIT(R.string.buy_supplies_aqualift_oven_cleaning_kit, R.drawable.aqualift_oven_cleaning_kit, 0),
        AQUALIFT_OVEN_CLEANING_KIT1(R.string.buy_supplies_aqualift_oven_cleaning_kit1, R.drawable.aqualift_oven_cleaning_kit, 0),
        COMPLETE_COOKTOP_CLEANER_KIT(R.string.buy_supplies_complete_cooktop_cleaner_kit, R.drawable.complete_cooktop_cleaner_kit, R.string.buy_supplies_complete_cooktop_cleaner_kit_description),
        COMPLETE_COOKTOP_CLEANER_KIT1(R.string.buy_supplies_complete_cooktop_cleaner_kit1, R.drawable.complete_cooktop_cleaner_kit, R.string.buy_supplies_complete_cooktop_cleaner_kit_description),
        PREMIUM_BROIL_PAN_ROASTING_RACK(R.string.buy_supplies_premium_broil_pan_roasting_rack, R.drawable.premium_broil_pan_roasting_rack, R.string.buy_supplies_premium_broll_pan_description),
        ZERA_ADDITIVE(R.string.buy_supplies_zera_additive_title, R.drawable.buy_zera_additive, R.string.zera_additive_pack_discription),
        ZERA_AIR_FILTER(R.string.buy_supplies_zera_air_filter_title, R.drawable.buy_zera_air_filter, R.string.zera_air_filter_discription),
        ZERA_ADDITIVE_PACK(R.string.buy_supplies_zera_additive_pack, R.drawable.buy_zera_additive, R.string.zera_additive_pack_discription),
        ZERA_AIR_FILTER_WITHOUT_TM(R.string.buy_supplies_zera_air_filter_without_tm, R.drawable.buy_zera_air_filter, R.string.zera_air_filter_discription),
        ZERA_ADDITIVE_PACK_WITHOUT_TM(R.string.buy_supplies_zera_additive_pack_without_tm, R.drawable.buy_zera_additive, R.string.zera_additive_pack_discription),


        /**
         * Fallback returned when no title matches. Its title resource is 0, so resolving it during
         * the lookup throws and the exception is caught, which means no name ever matches UNKNOWN
         * directly; its icon comes from the default in getIconResource.
         */
        UNKNOWN(0, 0, 0);

        Resources res;
        private int mServerValue;
        private int mIconResource;
        private int mDescriptionResource;
        private SupplyType(int serverValue, int iconResource, int descriptionResource) {
            this.mServerValue = serverValue;
            this.mIconResource = iconResource;
            this.mDescriptionResource = descriptionResource;
        }

        /**
         * Despite the name, this returns a string resource id, not the server's text;
         * stringToSupplyType resolves the id through a Context before comparing.
         */
        public final int getServerValue() {
            return this.mServerValue;
        }

        /**
         * Returns the declared drawable, or a default dishwasher-cleaner drawable when the
         * constant was declared with 0. Among the constants above only UNKNOWN has 0, so it is the
         * one that receives the default.
         */
        public final int getIconResource() {
            if(this.mIconResource!= 0)
            return this.mIconResource;
			else return R.drawable.affresh_dishwasher_cleaner_supply;
        }
        
        public final int getDescriptionResource() {
            return this.mDescriptionResource;
        }
    }

    /**
     * @return The name
     */
    public String getName() {
        return name;
    }

    /**
     * @param name
     *            The Name
     */
    public void setName(String name) {
        this.name = name;
    }

    /**
     * @return The description
     */
    public String getDescription() {
        return description;
    }

    /**
     * @param description
     *            The Description
     */
    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * @return The disclaimer
     */
    public String getDisclaimer() {
        return disclaimer;
    }

    /**
     * @param disclaimer
     *            The Disclaimer
     */
    public void setDisclaimer(String disclaimer) {
        this.disclaimer = disclaimer;
    }

    /**
     * @return The supplyLocations
     */
    public List<SupplyLocation> getSupplyLocations() {
        return supplyLocations;
    }

    /**
     * @param supplyLocations
     *            The SupplyLocations
     */
    public void setSupplyLocations(List<SupplyLocation> supplyLocations) {
        this.supplyLocations = supplyLocations;
    }

    /**
     * Derived from the current name on each call rather than stored, so a later setName changes
     * the result.
     */
    public SupplyType getSupplyType() {
        return stringToSupplyType(this.name);
    }

    /**
     * Maps a server name to a SupplyType. The name is first re-decoded, then compared with each
     * constant's resolved title after both sides lose their space characters (not tabs or other
     * whitespace) and case is ignored. For example, a title "Water Filter" matches "water filter"
     * or "WaterFilter". Returns UNKNOWN when nothing matches.
     */
    private SupplyType stringToSupplyType(String value) {
        SupplyType supplyType = SupplyType.UNKNOWN;
        try {
            // Takes the string's bytes as ISO-8859-1 and reads them back as UTF-8. This reverses
            // text whose UTF-8 bytes were decoded as single-byte characters, turning each
            // multi-byte sequence back into one character, while plain ASCII passes through
            // unchanged. Characters outside ISO-8859-1 become '?' bytes before the re-decoding.
            value = new String(value.getBytes("ISO-8859-1"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Both charsets are required on every Java platform, so this branch is not expected to
            // run; if it did, value would keep its original text.
            e.getMessage();
        }
        for (SupplyType st : SupplyType.values()) {
            // If this returns null, the resulting exception is caught below on every pass, so the
            // method ends with UNKNOWN.
            final Context context = SmartApplication.getContext();
            try {
                // Titles are resolved at call time through Android resources, so matching follows
                // the device's current locale: a name maps only when it equals the title in the
                // active language.
                if (context.getString(st.getServerValue()).replace(" ", "").equalsIgnoreCase(value.replace(" ", ""))) {
                    supplyType = st;
                    return supplyType;
                }

            } catch (Exception e) {
                // Catches failed resource lookups, such as UNKNOWN's id 0, and moves on to the
                // next constant; the message is discarded.
                e.getMessage();
            }
        }
        return supplyType;
    }

}
