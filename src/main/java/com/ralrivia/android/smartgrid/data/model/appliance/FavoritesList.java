/*
 * Wraps a list of FavoriteCycles under the key favoriteCycles. It keeps the caller's list without
 * copying it, and because the field is public, callers can change it without the accessors.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FavoritesList implements Serializable {

    @SerializedName("favoriteCycles")
    public List<FavoriteCycles> favCycle;


    public FavoritesList(List<FavoriteCycles> favCyc) {

        this.favCycle = favCyc;
    }

    public List<FavoriteCycles> getFavCycle() {
        return favCycle;
    }

    public void setFavCycle(List<FavoriteCycles> favCycle) {
        this.favCycle = favCycle;
    }
}
