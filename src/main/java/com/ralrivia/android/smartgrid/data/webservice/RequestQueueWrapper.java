package com.ralrivia.android.smartgrid.data.webservice;

import com.android.volley.Request;

/**
 * The queue the web service sends its requests through.
 */
public interface RequestQueueWrapper {

    <T> Request<T> add(Request<T> request);

    /**
     * Cancels every request still queued or running.
     */
    void cancelAll();
}
