package com.ralrivia.android.smartgrid.data.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The type Account.
 */
public class Account implements Serializable {

    @SerializedName("id")
    protected int mId;

    @SerializedName("account_status")
    protected String mAccountStatus;

    @SerializedName("m2m_user_id")
    protected int mM2MUserID;

    /**
     * Filled only from the "m2m_ibm_user_id" key, because setM2MIBMUserId stores nothing. It is 0
     * when the key is absent.
     */
    @SerializedName("m2m_ibm_user_id")
    protected int mM2MIBMUserID;

    /**
     * Gets m2m user id.
     *
     * @return the m2m user id
     */
    public int getM2MUserID() {
        return mM2MUserID;
    }

    public int getM2MIBMUserID() {
        return mM2MIBMUserID;
    }

    // Intentionally does nothing.
    public void setM2MIBMUserId(int m2mIbmUserId) {

    }

}
