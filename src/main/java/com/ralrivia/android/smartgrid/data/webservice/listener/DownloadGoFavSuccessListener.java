/*
 * Reacts to a successful favourite download by running the shared success handling and then
 * posting a DownloadGoFavoriteSuccessMessage on the event bus. The message carries only the send
 * flag chosen when the listener was built, not the response itself.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DownloadGoFavoriteSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceFavResponse;

public class DownloadGoFavSuccessListener extends SmartSuccessListener<ApplianceFavResponse>
{

    boolean mIsSEnd = false;
    public DownloadGoFavSuccessListener(Context c, boolean isSend)
    {
        super(c);
        mIsSEnd = isSend;
    }


    @Override
    public void onSmartResponse(ApplianceFavResponse response)
    {
        super.onSmartResponse(response);
        EventBusHelper.postMessage(new DownloadGoFavoriteSuccessMessage(mIsSEnd));
    }

}
