/*
 * Posts a keep-warm success message once a request that returns no content succeeds; the empty
 * response goes only to the base listener, since it carries no data to store.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.KeepWarmSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class KeepWarmSuccessListener extends SmartSuccessListener<NoContentResponse> {

    public KeepWarmSuccessListener(final Context context) {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse noContentResponse) {
        super.onSmartResponse(noContentResponse);

        EventBusHelper.postMessage(new KeepWarmSuccessMessage());
    }

}
