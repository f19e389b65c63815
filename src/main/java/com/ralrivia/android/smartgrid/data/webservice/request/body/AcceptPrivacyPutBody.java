/*
 * Gson request body for a privacy acceptance, copied once from an AcceptPrivacyModel at
 * construction and serialized under the @SerializedName keys rather than the Java field names.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.AcceptPrivacyModel;

public class AcceptPrivacyPutBody extends RequestBody {

    @SerializedName("acceptedPrivacyId")
    private int acceptedPrivacyId;

    @SerializedName("accountId")
    private long accountId;

    @SerializedName("locationId")
    private int locationId;

    @SerializedName("privacyId")
    private int privacyId;

    @SerializedName("privacyVersion")
    private String privacyVersion;

    @SerializedName("acceptedAt")
    private long acceptedAt;

    @SerializedName("privacyTitle")
    private String privacyTitle;


    /**
     * Copies every value from the model when constructed, so later changes to the model do not
     * reach this body; a null model makes the constructor throw.
     */
    public AcceptPrivacyPutBody(AcceptPrivacyModel myAccountData) {
        acceptedPrivacyId = myAccountData.getAcceptedPrivacyId();
        accountId = myAccountData.getAccountId();
        locationId = myAccountData.getLocationId();
        privacyId = myAccountData.getPrivacyId();
        privacyVersion = myAccountData.getPrivacyVersion();
        acceptedAt = myAccountData.getAcceptedAt();
        privacyTitle = myAccountData.getPrivacyTitle();
    }
}
