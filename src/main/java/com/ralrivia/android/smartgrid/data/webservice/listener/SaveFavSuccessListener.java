/*
 * After the base handling of a favourite-save response, posts a message on the event bus carrying
 * the flag given at construction; the response body is not read here.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SendFavoriateSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ApplianceFavResponse;

public class SaveFavSuccessListener extends SmartSuccessListener<ApplianceFavResponse> {

    /**
     * Holds the constructor's premium argument unchanged and is read only when the posted message
     * is built.
     */
    boolean mIsSEnd;


    /*_____________________________________________________________
     |                                                            |
     |                       Constructor                          |
     |__________________________________________________________ */

    /**
     * Constructor
     *
     * @param context
     */
    public SaveFavSuccessListener(Context context, boolean premium) {
        super(context);
        // The flag reaches subscribers as it was given; this listener attaches no meaning of its
        // own to a true or false value.
        mIsSEnd = premium;
    }

    /*_____________________________________________________________
     |                                                            |
     |                    Listener Override                       |
     |__________________________________________________________ */

    @Override
    public void onSmartResponse(final ApplianceFavResponse response) {
        super.onSmartResponse(response);

        EventBusHelper.postMessage(new SendFavoriateSuccessMessage(
                mIsSEnd
        ));
    }
}
