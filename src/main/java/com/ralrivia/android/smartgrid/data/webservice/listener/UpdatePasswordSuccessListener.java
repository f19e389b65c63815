/*
 * Turns a successful password change into an UpdatePasswordSuccessMessage on the event bus, after
 * the base class has processed the empty-body response. The message carries no data.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdatePasswordSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NoContentResponse;

public class UpdatePasswordSuccessListener extends SmartSuccessListener<NoContentResponse>
{
    /**
     * Creates a new instance.
     * @param context
     */
    public UpdatePasswordSuccessListener(Context context)
    {
        super(context);
    }

    @Override
    public void onSmartResponse(NoContentResponse noContentResponse)
    {
        super.onSmartResponse(noContentResponse);
        // Posted after the base handler returns, so it is reached only when that call completes
        // without throwing.
        EventBusHelper.postMessage(new UpdatePasswordSuccessMessage());
    }
}
