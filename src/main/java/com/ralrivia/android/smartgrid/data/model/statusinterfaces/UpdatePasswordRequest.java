/*
 * Collects the account id and three password strings for the change-password call. The setters
 * only store; no check that newPwd matches confirmPwd happens here. An unset accountId stays 0 and
 * unset strings stay null. Because it extends RequestBody, LiveWebService.updatePassword sends it
 * through the PUT form as the JSON body.
 */
package com.ralrivia.android.smartgrid.data.model.statusinterfaces;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the change-password call.
 */
public class UpdatePasswordRequest extends com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody {

    @SerializedName("accountId")
    private int accountId;

    @SerializedName("currentPwd")
    private String currentPwd;

    @SerializedName("newPwd")
    private String newPwd;

    @SerializedName("confirmPwd")
    private String confirmPwd;

    public void setAccountId(int accountId) {
        this.accountId = accountId;
    }

    public void setCurrentPwd(String currentPwd) {
        this.currentPwd = currentPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    public void setConfirmPwd(String confirmPwd) {
        this.confirmPwd = confirmPwd;
    }
}
