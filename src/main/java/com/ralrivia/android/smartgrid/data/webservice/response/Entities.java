/*
 * Groups the entities found in one JSON object, each under its own key, with getters and setters,
 * and any key the JSON lacks leaves that field null.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Entities {
    /**
     * Both oven cavity keys deserialize into the same OvenUpperCavity type, so the lower and upper
     * entries share one structure.
     */
    @Expose
    @SerializedName("OvenLowerCavity")
    private OvenUpperCavity ovenLowerCavity;
    @Expose
    @SerializedName("OvenUpperCavity")
    private OvenUpperCavity ovenUpperCavity;
    @Expose
    @SerializedName("XCat")
    private XCat xCat;
    @Expose
    @SerializedName("Mwo")
    private MWo Mwo;

    /**
     * @return The xCat
     */
    public XCat getXCat() {
        return xCat;
    }

    /**
     * @param xCat The XCat
     */
    public void setXCat(XCat xCat) {
        this.xCat = xCat;
    }

    /**
     * @return The Mwo
     */
    public MWo getMwo() {
        return Mwo;
    }

    /**
     * @param Mwo The Mwo
     */
    public void setMwo(MWo Mwo) {
        this.Mwo = Mwo;
    }

    /**
     * @return The ovenUpperCavity
     */
    public OvenUpperCavity getOvenUpperCavity() {
        return ovenUpperCavity;
    }

    /**
     * @param ovenUpperCavity The OvenUpperCavity
     */
    public void setOvenUpperCavity(OvenUpperCavity ovenUpperCavity) {
        this.ovenUpperCavity = ovenUpperCavity;
    }

    /**
     * Returns the OvenLowerCavity entry, which is typed as OvenUpperCavity like its upper
     * counterpart.
     */
    public OvenUpperCavity getOvenLowerCavity() {
        return ovenLowerCavity;
    }

    public void setOvenLowerCavity(OvenUpperCavity ovenLowerCavity) {
        this.ovenLowerCavity = ovenLowerCavity;
    }
}
