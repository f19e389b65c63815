/*
 * Describes one favorite cycle: a name, a CycleInfo, an id, a type and a cycle-set-on-appliance
 * value, all bound to JSON keys. It also holds a selection flag and an optional scan-to-cook
 * recipe. The class is Serializable, so Java serialization needs the held objects to be
 * serializable too.
 */
package com.ralrivia.android.smartgrid.data.model.appliance;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.CycleInfo;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.Serializable;

public class FavoriteCycles implements Serializable {

    @SerializedName("name")
    private String name;

    @SerializedName("cycleInfo")
    private CycleInfo cycleInfo;

    @SerializedName("id")
    public String mId;

    @SerializedName("Type")
    public String type;

    @SerializedName("cycleSetOnAppliance")
    private String cycleSetOnAppliance ;

    private boolean isSelect;
    private CycleMyCreationScanToCook scanToCookCycleInfo;

    /**
     * Sets all four values. The three-argument form below leaves type null, so Gson omits it.
     */
    public FavoriteCycles(String id, String name, String type, CycleInfo cycleinfo){
        this.name = name;
        this.cycleInfo = cycleinfo;
        this.mId = id;
        this.type = type;
    }

    public FavoriteCycles(String id, String name, CycleInfo cycleinfo){
        this.name = name;
        this.cycleInfo = cycleinfo;
        this.mId= id;
    }
    /**
     * Returns the stored name passed through WCloudUtils.getDisplayString, while Gson reads the
     * raw field. The getter and the serialized JSON therefore come from different paths.
     */
    public String getName() {
        return WCloudUtils.getDisplayString(name);
    }

    public void setName(String name) {
        this.name = name;
    }

    public CycleInfo getmReplenishment() {
        return cycleInfo;
    }

    public CycleInfo getCycleInfo() {
        return cycleInfo;
    }

    public void setCycleInfo(CycleInfo cycleinfo) {
        this.cycleInfo = cycleinfo;
    }

    /**
     * No setter or constructor fills this value, so it comes only from Gson reading a
     * "cycleSetOnAppliance" key.
     */
    public String getCycleSetOnAppliance() {
        return cycleSetOnAppliance;
    }

    /**
     * getId and getmId read the same field, and setId and setmId write it.
     */
    public String getId() {
        return mId;
    }

    public void setId(String mId) {
        this.mId = mId;
    }

    public String getmId() {
        return mId;
    }

    public void setmId(String mId) {
        this.mId = mId;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public CycleMyCreationScanToCook getScanToCookCycleInfo() {
        return scanToCookCycleInfo;
    }

    public void setScanToCookCycleInfo(CycleMyCreationScanToCook scanToCookCycleInfo) {
        this.scanToCookCycleInfo = scanToCookCycleInfo;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
