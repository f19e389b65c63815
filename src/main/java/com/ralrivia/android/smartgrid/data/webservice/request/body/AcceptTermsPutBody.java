/*
 * Gson request body for a terms-and-conditions acceptance, copied once from an
 * AcceptTermsConditionModel and serialized under the @SerializedName keys shown.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.model.AcceptTermsConditionModel;

public class AcceptTermsPutBody extends RequestBody {

    @SerializedName("acceptedTnCId")
    private int acceptedTnCId;

    @SerializedName("accountId")
    private long accountId;

    @SerializedName("locationId")
    private int locationId;

    @SerializedName("tnCId")
    private int tnCId;

    @SerializedName("tnCVersion")
    private String tnCVersion;

    @SerializedName("acceptedAt")
    private long acceptedAt;

    @SerializedName("tnCTitle")
    private String tnCTitle;


    /**
     * Copies each value from the model at construction, so later model changes do not affect this
     * body; a null model makes the constructor throw.
     */
    public AcceptTermsPutBody(AcceptTermsConditionModel myAccountData) {
        acceptedTnCId = myAccountData.getAcceptedTnCId();
        accountId = myAccountData.getAccountId();
        locationId = myAccountData.getLocationId();
        tnCId = myAccountData.getTnCId();
        tnCVersion = myAccountData.getTnCVersion();
        acceptedAt = myAccountData.getAcceptedAt();
        tnCTitle = myAccountData.getTnCTitle();
    }
}
