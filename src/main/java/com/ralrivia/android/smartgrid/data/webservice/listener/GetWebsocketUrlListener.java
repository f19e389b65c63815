/*
 * Reports the result of a websocket URL request. After the base listener's handling, a non-null
 * response posts a success message with its URL, while a null response posts a failure message.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetWebsocketUrlFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetWebsocketUrlSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.WebsocketUrl;

public class GetWebsocketUrlListener extends SmartSuccessListener<WebsocketUrl> {

    public GetWebsocketUrlListener(final Context context) {
        super(context);

    }

    @Override
    public void onSmartResponse(WebsocketUrl websocketUrl) {

        super.onSmartResponse(websocketUrl);

        // Both branches post exactly one message, so subscribers always hear back on this path.
        if(websocketUrl != null) {
            // we've got the url for the websocket
            EventBusHelper.postMessage(new GetWebsocketUrlSuccessMessage(websocketUrl.getUrl()));

        }else{
            // no url was returned by the service
            EventBusHelper.postMessage(new GetWebsocketUrlFailureMessage());
        }
    }
}
