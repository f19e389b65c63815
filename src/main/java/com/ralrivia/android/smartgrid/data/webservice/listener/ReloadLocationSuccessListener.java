package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ReloadLocationSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.GetDefaultLocationResponse;

/**
 * Listener for a GET default location where the location should be reloaded
 */
public class ReloadLocationSuccessListener extends GetDefaultLocationSuccessListener {

    /**
     * Creates a new {@code ReloadLocationSuccessListener} with the given context.
     *
     * @param context   The context to use.
     */
    public ReloadLocationSuccessListener(Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(GetDefaultLocationResponse response) {
        // The parent handles the default location first, and the reload message is posted only
        // after that, so subscribers see it applied.
        super.onSmartResponse(response);

        EventBusHelper.postMessage(new ReloadLocationSuccessMessage(), true);
    }

}
