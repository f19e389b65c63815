package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NoEnergyProvidersMessage;

import javax.inject.Inject;

/**
 * This class is for handling Energy provider errors. An unprocessable entity response
 * means there are no energy providers; other errors are handled by the base class.
 */
public class RequestEnergyProviderErrorListener extends SmartErrorListener {

    private final String TAG = "WPSG:" + this.getClass().getSimpleName();

    private final int SC_UNPROCESSABLE_ENTITY = 422;

    @Inject
    protected Context mContext;


    public RequestEnergyProviderErrorListener(Context context,FailureMessage failureMessage){
        super(context,failureMessage);
    }

    @Override
    public void onErrorResponse(VolleyError error) {

        // HTTP 422 means no energy providers: NoEnergyProvidersMessage is posted and base-class
        // error handling is skipped. Null errors and errors without a network response go to the
        // base class.
        if(null != error && null != error.networkResponse && error.networkResponse.statusCode == SC_UNPROCESSABLE_ENTITY) {
            EventBusHelper.postMessage(new NoEnergyProvidersMessage());
        } else {
            super.onErrorResponse(error);
        }
    }
}
