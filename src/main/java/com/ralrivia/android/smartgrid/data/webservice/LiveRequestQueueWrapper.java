package com.ralrivia.android.smartgrid.data.webservice;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * A Volley request queue, started on first use.
 */
public class LiveRequestQueueWrapper implements RequestQueueWrapper {

    private final Context mContext;
    private RequestQueue mRequestQueue;

    public LiveRequestQueueWrapper(Context context) {
        mContext = context;
    }

    protected synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            mRequestQueue = Volley.newRequestQueue(mContext.getApplicationContext());
        }
        return mRequestQueue;
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        return getRequestQueue().add(request);
    }

    @Override
    public void cancelAll() {
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }
}
