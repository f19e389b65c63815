package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

/**
 * Extends SmartResponse with the fields of a mobile-device registration reply, mapping snake_case
 * JSON keys onto m-prefixed fields. The class declares no accessors for them, and the int ids stay
 * 0 when their keys are absent.
 */
public class RegisterMobileDeviceResponse extends SmartResponse {

    /**
     * Log tag made of a fixed prefix plus this class's simple name.
     */
    public static final String TAG = "WPSG:" + RegisterMobileDeviceResponse.class.getSimpleName();

    @SerializedName("code")
    private String mCode;
    @SerializedName("created_at")
    private String mCreatedDate;
    @SerializedName("id")
    private int mId;
    @SerializedName("m2m_phone_id")
    private int mM2mPhoneId;
    @SerializedName("member_id")
    private int mMemberId;
    @SerializedName("message")
    private String mMessage;
    @SerializedName("native_id")
    private String mNativeId;
    @SerializedName("native_security_token")
    private String mNativeSecurityToken;
    @SerializedName("operating_system")
    private String mOperatingSystem;
    @SerializedName("updated_at")
    private String mUpdatedDate;
}
