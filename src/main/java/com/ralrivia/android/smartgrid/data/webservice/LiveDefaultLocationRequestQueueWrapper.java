/*
 * Adds nothing to the parent's lazily built Volley queue; being a separate instance gives
 * default-location loads their own queue and dispatcher threads.
 */
package com.ralrivia.android.smartgrid.data.webservice;

import android.content.Context;

/**
 * The Volley queue of the default-location loads.
 */
public class LiveDefaultLocationRequestQueueWrapper extends LiveRequestQueueWrapper
        implements DefaultLocationRequestQueueWrapper {

    public LiveDefaultLocationRequestQueueWrapper(Context context) {
        super(context);
    }
}
