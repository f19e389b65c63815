/*
 * Models the favorites response: document id and revision, appliance, account and location ids,
 * the favorites groups, scan-to-cook entries read from "myCreations", and a message. The
 * constructor builds one locally with _id copied from the appliance id, and leaves _rev, the
 * creations and the message null.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.response.SmartResponse;

import java.util.ArrayList;
import java.util.List;

public class GetFavResponse extends SmartResponse {


    @SerializedName("_id")
    private String _id;

    @SerializedName("_rev")
    private String _rev;

    /**
     * The key here is "mApplianceId", while the request body uses "applianceId", so the two
     * classes do not read the same key for the appliance.
     */
    @SerializedName("mApplianceId")
    private String mApplianceId;

    @SerializedName("accountId")
    private String accountId;

    @SerializedName("locationId")
    private String locationId;

    @SerializedName("favoritesList")
    public List<FavoritesList> favCycle;

    /**
     * The constructor does not set this list, so it is null unless Gson or setScanToCookCycles
     * fills it.
     */
    @SerializedName("myCreations")
    public ArrayList<CycleMyCreationScanToCook> scanToCookCycles;

    @SerializedName("message")
    private String message;

    /**
     * The account and location ids are stored through toString, and a null for either throws
     * NullPointerException. _id receives the same string as the appliance id.
     */
    public GetFavResponse(String mApplianceId, Object accountId, Object locationId, List<FavoritesList> favCycle) {
        this.mApplianceId = mApplianceId;
        this.accountId = accountId.toString();
        this.locationId  = locationId.toString();
        this.favCycle = favCycle;
        this._id = mApplianceId;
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


    /**
     * setFavCycle and setFavList both replace the public list, which is read back through
     * getFavList.
     */
    public void setFavCycle(List<FavoritesList> favCycle) {
        this.favCycle = favCycle;
    }


    public String getMessage() {return message;}

    public void setMessage(String message) {this.message = message;}

    public void setApplianceName(String mApplianceName) {
        this.mApplianceId = mApplianceName;
    }


    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String get_rev() {
        return _rev;
    }

    public void set_rev(String _rev) {
        this._rev = _rev;
    }

    public List<FavoritesList> getFavList() {
        return favCycle;
    }

    public void setFavList(List<FavoritesList> mFavList) {
        this.favCycle = mFavList;
    }

    public ArrayList<CycleMyCreationScanToCook> getScanToCookCycles() {
        return scanToCookCycles;
    }

    public void setScanToCookCycles(ArrayList<CycleMyCreationScanToCook> scanToCookCycles) {
        this.scanToCookCycles = scanToCookCycles;
    }
}
