/*
 * Success event carrying a map of gamification values keyed by string and taken from the
 * constructor. mItemList is not set by the constructor; since it has package access, code in this
 * package can assign it directly, and getmItemList returns whatever was assigned.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.model.gamification.GamificationDataType;
import com.ralrivia.android.smartgrid.data.model.gamification.GamificationItemDataModel;

import java.util.HashMap;
import java.util.List;

 public class GamificationSuccessMessage extends WhirlpoolMessage {

    private HashMap<String, GamificationDataType> valuesMap;

    public GamificationSuccessMessage(HashMap<String, GamificationDataType> valuesMap) {
        this.valuesMap = valuesMap;
    }

    public HashMap<String, GamificationDataType> getValuesMap() {
        return valuesMap;
    }

    public List<GamificationItemDataModel> getmItemList() {
        return mItemList;
    }

    List<GamificationItemDataModel> mItemList;

}
