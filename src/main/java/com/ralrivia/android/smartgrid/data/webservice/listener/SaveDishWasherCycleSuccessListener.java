/*
 * Handles the response to saving a dishwasher cycle. After the base handling it asks the store to
 * reload the account for the account manager's id. It then posts either a not-enough-time message
 * built from the first error description or a plain success message. The handler reads the
 * injected account manager, so member injection must happen before a response arrives.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.account.AccountManager;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishwasherCycleNotEnoughTimeMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SaveDishwasherCycleSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.SaveDishwasherCycleResponse;

import javax.inject.Inject;

/**
 * SaveDishWasherCycleSuccessListener are created to listen specific response from LiveWebService's request
 */
@SuppressWarnings("unused")
public class SaveDishWasherCycleSuccessListener extends SmartSuccessListener<SaveDishwasherCycleResponse> {

    /**
     * Filled by the generated injection adapter, not by the constructor, and supplies the id of
     * the account that is reloaded.
     */
    @Inject
    AccountManager mAccountManager;

    private final Appliance.ApplianceRequestTag mCommandType;

    public SaveDishWasherCycleSuccessListener(final Context context, final Appliance.ApplianceRequestTag commandType) {
        super(context);
        mCommandType = commandType;
    }

    @Override
    public void onSmartResponse(final SaveDishwasherCycleResponse saveDishwasherCycleResponse) {
        super.onSmartResponse(saveDishwasherCycleResponse);

        //Request full account load from server
        mMercuryStore.loadAccount(mAccountManager.getId());
        // The account reload above is requested whatever the outcome. A null response, a null
        // error list and an empty error list all take the success branch.
        if (saveDishwasherCycleResponse != null && saveDishwasherCycleResponse.getmErrors() != null && saveDishwasherCycleResponse.getmErrors().size() > 0) {
            // Only the first error is reported.
            EventBusHelper.postMessage(new SaveDishwasherCycleNotEnoughTimeMessage(saveDishwasherCycleResponse.getmErrors().get(0).getDescription()));
        } else {
            //dishwasher cycle saved on the server without errors
            EventBusHelper.postMessage(new SaveDishwasherCycleSuccessMessage());
        }
    }
}
