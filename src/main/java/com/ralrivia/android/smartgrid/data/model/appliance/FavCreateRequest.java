/*
 * Request body for saving favorites: an appliance id, account and location ids, and a list of
 * FavoritesList groups, each holding its own list of favorite cycles.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.util.List;

public class FavCreateRequest extends RequestBody {


    /**
     * The JSON key is "applianceId", without the field's m prefix.
     */
    @SerializedName("applianceId")
    private String mApplianceId;

    @SerializedName("accountId")
    private String accountId;

    @SerializedName("locationId")
    private String locationId;

    /**
     * This field is public, and getFavCycle and getFavList both return it. setFavCycle and
     * setFavList both replace it.
     */
    @SerializedName("favoritesList")
    public List<FavoritesList> favCycle;


    /**
     * The account and location ids may be any Object and are stored through toString, so a number
     * 42 is sent as "42". A null for either one throws NullPointerException after the appliance id
     * is already set and before the list is stored.
     */
    public FavCreateRequest(String mApplianceId, Object accountId, Object locationId, List<FavoritesList> favCycle) {
        this.mApplianceId = mApplianceId;
        this.accountId = accountId.toString();
        this.locationId  = locationId.toString();
        this.favCycle = favCycle;
    }

    public String getmApplianceId() {
        return mApplianceId;
    }

    public void setmApplianceId(String mApplianceId) {
        this.mApplianceId = mApplianceId;
    }

    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getLocationId() {
        return locationId;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public List<FavoritesList>getFavCycle() {
        return favCycle;
    }

    public void setFavCycle(List<FavoritesList> favCycle) {
        this.favCycle = favCycle;
    }

    public void setApplianceName(String mApplianceName) {
        this.mApplianceId = mApplianceName;
    }



    public List<FavoritesList> getFavList() {
        return favCycle;
    }

    public void setFavList(List<FavoritesList> mFavList) {
        this.favCycle = mFavList;
    }

}
