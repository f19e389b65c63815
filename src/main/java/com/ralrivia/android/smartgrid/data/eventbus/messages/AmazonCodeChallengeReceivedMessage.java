/*
 * Event that bundles a code challenge, its method and the matching verifier for one appliance, all
 * set once in the constructor and then only read.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class AmazonCodeChallengeReceivedMessage extends WhirlpoolMessage {

    private String mCodeChallenge;
    private String mCodeMethod;
    /**
     * The verifier travels in the same event as its challenge, so a single receiver gets both
     * halves of the pair.
     */
    private String mCodeVerifier;
    private int mApplianceId;

    /**
     * The appliance id comes first here, before the three strings, unlike sibling messages that
     * take the id last.
     */
    public AmazonCodeChallengeReceivedMessage(int applianceId,String codeChallenge, String codeMethod, String codeVerifier) {
        mApplianceId = applianceId;
        mCodeChallenge = codeChallenge;
        mCodeMethod = codeMethod;
        mCodeVerifier = codeVerifier;
    }

    public int getApplianceId() {
        return mApplianceId;
    }

    public String getCodeChallenge() {
        return mCodeChallenge;
    }

    public String getCodeMethod() {
        return mCodeMethod;
    }

    public String getCodeVerifier() {
        return mCodeVerifier;
    }
}
