/*
 * Gson-mapped status response with an opt-out flag under "Opt_Out_Status" and an integer "Success"
 * code; when either key is absent, its field keeps the primitive default, false or 0.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GetOptOutScreenStatusDTO implements Serializable {

    @SerializedName("Opt_Out_Status")
    private boolean Opt_Out_status;

    @SerializedName("Success")
    private int success;

    public boolean isOpt_Out_status() {
        return Opt_Out_status;
    }

    public void setOpt_Out_status(boolean opt_Out_status) {
        Opt_Out_status = opt_Out_status;
    }

    public int getSuccess() {
        return success;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
