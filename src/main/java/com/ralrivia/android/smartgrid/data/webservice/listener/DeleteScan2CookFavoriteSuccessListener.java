/*
 * Reports a successful favourite deletion by posting DeleteFavoriteSuccessMessage, built from the
 * said value and ruleset type captured at construction, because the no-content response carries no
 * data. The getters expose the same two values to code that holds the listener.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteFavoriteSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class DeleteScan2CookFavoriteSuccessListener extends SmartSuccessListener<NoContentResponse> {

    private static final String TAG = "WPSG:DeleteScan2CookFavoriteSuccessListener";

    private String mSaid;
    private String mRulesetType;

    public String getSaid() {
        return mSaid;
    }

    public String getRulesetType() {
        return mRulesetType;
    }

    /**
     * Both values must be supplied here, since nothing in the response says which favourite was
     * deleted.
     */
    public DeleteScan2CookFavoriteSuccessListener(final Context context, final String said,
                                                  final String rulesetType) {
        super(context);
        this.mSaid = said;
        this.mRulesetType = rulesetType;
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new DeleteFavoriteSuccessMessage(mSaid, mRulesetType));
    }
}
