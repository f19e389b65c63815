package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class CreateAccountSuccessMessage extends WhirlpoolMessage {

    int accountId;
    /**
     * Access token that can be passed to future API calls to authorize.
     */
    String accessToken;



    /**
     * Both values are stored as given; a null token is kept, not rejected.
     */
    public CreateAccountSuccessMessage(int accountId, String accessToken) {

        this.accountId = accountId;
        this.accessToken = accessToken;
    }

    public int getAccountId() {
        return accountId;
    }

    public String getAccessToken() {
        return accessToken;
    }
}
