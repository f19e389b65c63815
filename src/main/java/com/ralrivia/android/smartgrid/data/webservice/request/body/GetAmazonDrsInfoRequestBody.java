/*
 * Assembles a JSON body with a nested user_details object, an access token, and slot, appliance id
 * and auto_replenish values, all set in a single constructor call. The constructor is the only way
 * to build it, so every field is filled before serialization.
 */
package com.ralrivia.android.smartgrid.data.webservice.request.body;

import com.google.gson.annotations.SerializedName;

public class GetAmazonDrsInfoRequestBody extends RequestBody {

    @SerializedName("devise_access_token")
    protected String mCustomerDeviceAccessToken = "YOUR_DEVICE_ACCESS_TOKEN";

    @SerializedName("user_details")
    protected Userdetails mUserDetails;

    /**
     * Nested object written under user_details, holding the name, email and userid keys as passed
     * in.
     */
    static class Userdetails{

        @SerializedName("name")
        private String mName;

        @SerializedName("email")
        private String mEmail;

        @SerializedName("userid")
        private String mUserId;

        public Userdetails(String name, String email, String userid) {
            mName = name;
            mEmail = email;
            mUserId = userid;
        }
    }

    @SerializedName("slot_id")
    protected int mSlotID;

    @SerializedName("appliance_id")
    protected int mApplianceID;

    @SerializedName("auto_replenish")
    protected boolean mAutoReplenish;


    public GetAmazonDrsInfoRequestBody(String name, String email, String userid,String accessToken, int id) {
        mUserDetails = new Userdetails(name,email,userid);
        mCustomerDeviceAccessToken = accessToken;
        // The slot id is always 4 and auto replenish is always true; only the user details,
        // access token and appliance id vary.
        mSlotID = 4;
        mApplianceID = id;
        mAutoReplenish = true;
    }
}
