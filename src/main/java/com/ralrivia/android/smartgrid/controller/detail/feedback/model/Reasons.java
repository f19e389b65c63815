/*
 * One reason entry sent in a request body, with Gson serializing its three fields under the names
 * reasonCode, reasonDetails and reasonKey. It is also Parcelable, so a list of these can travel in
 * a fragment bundle.
 */
package com.ralrivia.android.smartgrid.controller.detail.feedback.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

public class Reasons extends RequestBody implements Parcelable {

    //This code is for reason – ReasonCode can values can be:
    // OvenUpperCavity_CycleFeedbackSetColor or OvenUpperCavity_CycleFeedbackSetDoneness
    @SerializedName("reasonCode")
    String reasonCode;

    //Details of the reason
    @SerializedName("reasonDetails")
    String reasonDetails;

    //Key of the reason
    @SerializedName("reasonKey")
    int reasonKey;

    /**
     * The key holds the user's int choice on the doneness or color scale, as set by
     * createReasonsList.
     */
    public Reasons (String reasonCode, String reasonDetails, int reasonKey){
        this.reasonCode = reasonCode;
        this.reasonDetails = reasonDetails;
        this.reasonKey = reasonKey;
    }

    /**
     * Reads string, string, int in the same order that writeToParcel writes them.
     */
    protected Reasons(Parcel in) {
        reasonCode = in.readString();
        reasonDetails = in.readString();
        reasonKey = in.readInt();
    }

    public static final Creator<Reasons> CREATOR = new Creator<Reasons>() {
        @Override
        public Reasons createFromParcel(Parcel source) {
            return new Reasons(source);
        }

        @Override
        public Reasons[] newArray(int size) {
            return new Reasons[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(reasonCode);
        dest.writeString(reasonDetails);
        dest.writeInt(reasonKey);
    }
}
