/*
 * After the server accepts a nest controls POST, this listener copies the rush hour rewards, away
 * actions and home actions flags from the sent body onto a location. It saves that location
 * through the account manager and posts NestControlsUpdateSuccessMessage carrying the location id.
 * The id and body are fixed at construction and exposed by getters. The location updated is
 * whatever the store reports as current when the response arrives; it is not looked up by the
 * stored id.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestControlsUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.webservice.request.body.NestControlsBody;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

/**
 * Listener for POST nest controls responses.
 */
public class NestControlsUpdateSuccessListener extends SmartSuccessListener<NoContentResponse> {

    /**
     * The id of the updated location.
     */
    private final int mLocationId;

    /**
     * Id supplied at construction; it is carried in the success message so subscribers know which
     * location changed.
     */
    public int getLocationId() {
        return mLocationId;
    }

    /**
     * The updated nest controls.
     */
    private final NestControlsBody mNestControls;

    /**
     * The body that was sent with the request; its flags are applied locally once the server
     * confirms.
     */
    public NestControlsBody getNestControls() {
        return mNestControls;
    }

    /**
     * Creates a new {@code NestControlsUpdateSuccessListener} with the given context.
     *
     * @param context  The context to use.
     */
    public NestControlsUpdateSuccessListener(Context context,int locationId,NestControlsBody controlsBody) {
        super(context);
        mLocationId = locationId;
        mNestControls = controlsBody;
    }

    @Override
    public void onSmartResponse(NoContentResponse response) {
        super.onSmartResponse(response);

        // Uses the store's current location at response time; mLocationId is used only for the
        // posted message.
        LocationClass location = mMercuryStore.getCurrentLocation();
        location.setRushHourRewardsEnabled(mNestControls.isRushHourRewardsEnabled());
        location.setAwayActionsEnabled(mNestControls.isAwayActionsEnabled());
        location.setHomeActionsEnabled(mNestControls.isHomeActionsEnabled());
        // Saves the updated location so local data matches what the server accepted.
        mAccountManager.updateLocation(location);
        // Posted after the save, so subscribers read the new flags.
        EventBusHelper.postMessage(new NestControlsUpdateSuccessMessage(mLocationId));
    }
}
