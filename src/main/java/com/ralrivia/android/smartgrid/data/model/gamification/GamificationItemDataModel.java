/*
 * Models one gamification badge as a recycler row. It picks a GamificationItemType by matching a
 * badge code against each enum constant, and Gson fills in counts, dates, texts and icon names.
 * The enum constants load their display names from string resources through
 * SmartApplication.getContext() when the enum class is first used, so that context must already
 * exist by then. getIconResource chooses between the active and the disabled icon of the chosen
 * type, depending on the isEnable flag.
 */
package com.ralrivia.android.smartgrid.data.model.gamification;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.RecyclerViewModelItem;

import ua.naiksoftware.stomp.R;

public class GamificationItemDataModel extends RecyclerViewModelItem {

    public static String TAG = "GamificationItemDataModel";
    @SerializedName("count")
    int badgeCount;
    @SerializedName("date")
    String badgeDate;
    int mIconResource;
    String mGamificationItemName;
    /**
     * Starts as UNKNOWN, so an item whose code matches no constant keeps this type.
     */
    GamificationItemType mGamificationItem = GamificationItemType.UNKNOWN;
    @SerializedName("description")
    public String description;
    @SerializedName("name")
    public String badgeName;
    @SerializedName("active_icon")
    public String activeIcon;
    @SerializedName("inactive_icon")
    public String inactiveIcon;

    /**
     * The Badge_Details key holds a nested GamificationBadge, which getBadge returns.
     */
    @SerializedName("Badge_Details")
    GamificationBadge badge;

    @SerializedName("enabled")
    String enabled;


    /**
     * Nothing here derives this from the string enabled above; it changes only through setEnable
     * or a JSON key named isEnable, and it defaults to false.
     */
    boolean isEnable;


    public GamificationItemDataModel(String itemName) {
        super(itemName);
        Context context = SmartApplication.getContext();
        // Nothing is matched in this loop, so each pass overwrites the type; after the loop the
        // type is the last constant, UNKNOWN, and the name is itemName.
        for (GamificationItemType gamificationItem : GamificationItemType.values()) {
            try {
                mGamificationItemName = itemName;
                mGamificationItem = gamificationItem;
            } catch (Exception e) {
                e.getMessage();
                mGamificationItemName = context.getString(R.string.app_name);
            }
        }
    }

    public GamificationItemDataModel(String badgeCode, GamificationDataType gamificationDataType) {
        super(badgeCode);
        Context context = SmartApplication.getContext();
        // Walks the constants in declared order and stops at the first match when
        // gamificationDataType is non-null. For example, badgeCode "fr" matches ZERA_REMOTE_USE,
        // taking its type and its resource name. An empty badgeCode matches only UNKNOWN, whose
        // name is also empty.
        for (GamificationItemType gamificationItem : GamificationItemType.values()) {
            try {
                // A null badgeCode makes equalsIgnoreCase throw inside the try, so the name falls
                // back to the app_name string and the type stays UNKNOWN.
                if (badgeCode.equalsIgnoreCase(gamificationItem.getGamificationType())) {
                    mGamificationItem = gamificationItem;
                    mGamificationItemName = gamificationItem.getGamificationName();
                    if (gamificationDataType != null) {
                        return;
                    }
                }
            } catch (Exception e) {
                e.getMessage();
                mGamificationItemName = context.getString(R.string.app_name);
            }
        }
    }

    public int getBadgeCount() {
        return badgeCount;
    }

    public String getBadgeDate() {
        return badgeDate;
    }

    public GamificationBadge getBadge() {
        return badge;
    }


    /**
     * Because isEnable defaults to false, a new item reports the disabled icon until
     * setEnable(true) is called.
     */
    public int getIconResource() {
        if (isEnable)
            return mGamificationItem.getIconResource();
        else
            return mGamificationItem.getIconDisableResource();
    }

    public String getmGamificationItemName() {
        return mGamificationItemName;
    }

    public GamificationItemType getGamificationItem() {
        return mGamificationItem;
    }

    /**
     * Each constant pairs a short badge code, which the constructor matches, with a localized
     * display name read once when the enum loads.
     */
    public enum GamificationItemType {
        ZERA_FIRST_USE("WR", SmartApplication.getContext().getString(com.ralrivia.android.smartwp.R.string.bin_to_win)),
        ZERA_FIRST_FILTER("FLR", SmartApplication.getContext().getString(com.ralrivia.android.smartwp.R.string.vow_to_wow)),
        ZERA_REMOTE_USE("FR", SmartApplication.getContext().getString(com.ralrivia.android.smartwp.R.string.here_pear_everywhare)),
        ZERA_FIRST_WINTER_USE("WIR", SmartApplication.getContext().getString(com.ralrivia.android.smartwp.R.string.cultivation_chronicles)),
        ZERA_FIVE_USES_IN_ONE_MONTH("EU", SmartApplication.getContext().getString(com.ralrivia.android.smartwp.R.string.fourteen_carrot_goals)),
        GARDENER_GATEWAY("EB", SmartApplication.getContext().getString(com.ralrivia.android.smartwp.R.string.garden_party)),
        DONT_WORRY_TREE_HAPPY("RR", SmartApplication.getContext().getString(com.ralrivia.android.smartwp.R.string.dont_worry_tree_happy)),
        /**
         * UNKNOWN has an empty code and an empty name; it is the fallback type for items whose
         * code matches nothing.
         */
        UNKNOWN("", "");
        private String mGamificationType;
        private String mGamificationName;
        private int mIconResource;
        private int mIconDisableResource;


        GamificationItemType(String fn, String sn) {
            mGamificationType = fn;
            mGamificationName = sn;
        }

        public final String getGamificationType() {
            return mGamificationType;
        }

        public final String getGamificationName() {
            return mGamificationName;
        }

        public final int getIconResource() {
            return this.mIconResource;
        }

        public final int getIconDisableResource() {
            return this.mIconDisableResource;
        }

    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

}
