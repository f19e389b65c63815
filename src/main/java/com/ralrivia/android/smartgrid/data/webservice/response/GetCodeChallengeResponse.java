/*
 * Holds a code challenge reply made of a name, member and appliance ids, and a nested result
 * object whose challenge method, challenge and verifier are read through the outer getters.
 */
package com.ralrivia.android.smartgrid.data.webservice.response;

import com.google.gson.annotations.SerializedName;

public class GetCodeChallengeResponse extends SmartResponse {

    @SerializedName("name")
    private String mName;

    @SerializedName("member_id")
    private String mMemberId;

    /**
     * appliance_id binds to an int, so the JSON value must be numeric and a missing key leaves 0.
     */
    @SerializedName("appliance_id")
    private int mApplianceId;

    @SerializedName("result")
    private results mResult;

    public class results{
        @SerializedName("challenge_method")
        private String mChallengeMethod;

        @SerializedName("code_challenge")
        private String mCodeChanllenge;

        @SerializedName("code_verifier")
        private String mCodeVerifier;
    }

    /**
     * @return mCodeChanllenge
     */
    public String getCodeChallenge() {
        // Reads through mResult, so the result key must be present, because otherwise mResult is
        // null and each of these getters throws.
        return mResult.mCodeChanllenge;
    }

    /**
     * @return mChallengeMethod
     */
    public String getCodeMethod() {
        return mResult.mChallengeMethod;
    }

    /**
     * @return mCodeVerifier
     */
    public String getCodeVerifier() {
        return mResult.mCodeVerifier;
    }
}
