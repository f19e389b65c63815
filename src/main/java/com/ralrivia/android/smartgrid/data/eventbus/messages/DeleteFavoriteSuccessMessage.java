package com.ralrivia.android.smartgrid.data.eventbus.messages;

public class DeleteFavoriteSuccessMessage extends WhirlpoolMessage {

    private String mSaid;

    private String mRulesetType;

    /**
     * Getter for the SAID.
     * @return the appliance id
     */
    public String getSaid() {
        return mSaid;
    }

    /**
     * Getter for the ruleset type.
     * @return the ruleset type
     */
    public String getRulesetType() {
        return mRulesetType;
    }

    /**
     * Constructor for DeleteFavorite
     * @param id the appliance id
     * @param type the ruleset type
     */
    public DeleteFavoriteSuccessMessage(String id, String type) {
        // The id argument becomes the SAID returned by getSaid. It is a string here, not an int
        // appliance id.
        mSaid = id;
        mRulesetType = type;
    }
}
