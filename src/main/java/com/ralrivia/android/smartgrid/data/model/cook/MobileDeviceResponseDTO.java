/*
 * Gson-mapped description of a registered mobile device: creation and update timestamps,
 * application name, two m2m phone ids, a native id and security token, the operating system, and
 * integer record and member ids. The accessors only read and write the fields, with no checks or
 * conversion.
 */
package com.ralrivia.android.smartgrid.data.model.cook;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MobileDeviceResponseDTO implements Serializable {

    /**
     * Both timestamps stay raw strings; nothing here parses them, so their format is whatever the
     * JSON holds.
     */
    @SerializedName("updated_at")
    protected String mUpdated_At;

    @SerializedName("created_at")
    protected String mCreated_At;

    @SerializedName("application_name")
    protected String mApplication_Name;

    /**
     * The Java names keep the JSON keys' underscores behind an m prefix, so each accessor matches
     * its key, for example getNative_Security_Token for "native_security_token".
     */
    @SerializedName("m2m_arrayent_phone_id")
    protected String mM2m_Arrayent_Phone_Id;

    @SerializedName("m2m_ibm_phone_id")
    protected String mM2m_Ibm_Phone_Id;

    @SerializedName("native_security_token")
    protected String mNative_Security_Token;

    /**
     * These are primitive ints, so a missing "id" or "member_id" leaves 0, which a caller cannot
     * tell apart from a real zero.
     */
    @SerializedName("id")
    protected int mId;

    /**
     * native_id is a string while id is an int, so the two ids are not interchangeable.
     */
    @SerializedName("native_id")
    protected String mNative_Id;

    @SerializedName("member_id")
    protected int mMember_Id;

    @SerializedName("operating_system")
    protected String mOperating_System;

    public void setId(int id) {
        this.mId = id;
    }

    public int getId() {
        return mId;
    }

    public void setOperating_System(String Operating_System) {
        this.mOperating_System = Operating_System;
    }

    public String getOperating_System() {
        return mOperating_System;
    }

    public void setNative_Id(String native_id) {
        this.mNative_Id = native_id;
    }

    public String getNative_Id() {
        return mNative_Id;
    }

    public void setM2m_Arrayent_Phone_Id(String m2m_arrayent_phone_id) {
        this.mM2m_Arrayent_Phone_Id = m2m_arrayent_phone_id;
    }

    public String getM2m_Arrayent_Phone_Id() {
        return mM2m_Arrayent_Phone_Id;
    }

    public void setMember_Id(int member_id) {
        this.mMember_Id = member_id;
    }

    public int getMember_Id() {
        return mMember_Id;
    }

    public void setCreated_At(String created_at) {
        this.mCreated_At = created_at;
    }

    public String getCreated_At() {
        return mCreated_At;
    }

    public void setUpdated_At(String updated_at) {
        this.mUpdated_At = updated_at;
    }

    public String getUpdated_At() {
        return mUpdated_At;
    }

    public void setNative_Security_Token(String native_security_token) {
        this.mNative_Security_Token = native_security_token;
    }

    public String getNative_Security_Token() {
        return mNative_Security_Token;
    }

    public void setApplication_Name(String application_name) {
        this.mApplication_Name = application_name;
    }

    public String getApplication_Name() {
        return mApplication_Name;
    }

    public void setM2m_Ibm_Phone_Id(String m2m_ibm_phone_id) {
        this.mM2m_Ibm_Phone_Id = m2m_ibm_phone_id;
    }

    public String getM2m_Ibm_Phone_Id() {
        return mM2m_Ibm_Phone_Id;
    }

}
