/*
 * Holds a map from string keys to GamificationDataType entries. The map comes from the
 * constructor, or stays null with the empty constructor. badgeCode can be set but has no getter
 * here.
 */
package com.ralrivia.android.smartgrid.data.model.gamification;

import java.io.Serializable;
import java.util.HashMap;

public class GamificationBadge implements Serializable{


    private HashMap<String, GamificationDataType> badges;
    private String badgeCode;

    public GamificationBadge() {

    }

    public GamificationBadge(HashMap<String, GamificationDataType> badges) {
        this.badges = badges;
    }

    public HashMap<String, GamificationDataType> getBadges() {
        return badges;
    }

    public void setBadgeCode(String code)
    {
        this.badgeCode = code;
    }


}
