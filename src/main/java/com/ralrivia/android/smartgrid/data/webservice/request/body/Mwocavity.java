/*
 * Holds one nullable Boolean, written under the SetMicrowave key.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Mwocavity {

    @SerializedName("SetMicrowave")
    @Expose
    private Boolean setMicrowave;

    /**
     *
     * @return
     * The setMicrowave
     */
    public Boolean getSetMicrowave() {
        return setMicrowave;
    }

    /**
     *
     * @param setMicrowave
     * The SetMicrowave
     */
    public void setSetMicrowave(Boolean setMicrowave) {
        this.setMicrowave = setMicrowave;
    }
}
