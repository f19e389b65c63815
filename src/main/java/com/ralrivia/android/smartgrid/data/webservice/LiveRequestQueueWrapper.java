/*
 * Wraps one Volley RequestQueue, which is built and started on the first add or cancelAll. The
 * queue uses a disk cache under the app's cache directory and sends over HurlStack. add returns
 * what the queue's add returns. cancelAll cancels every request in the queue, whether waiting or
 * running.
 */
package com.ralrivia.android.smartgrid.data.webservice;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;

import java.io.File;

/**
 * A Volley request queue over HttpURLConnection, started on first use (Volley.newRequestQueue would also
 * load the legacy Apache HTTP stack, which the platform no longer has).
 */
public class LiveRequestQueueWrapper implements RequestQueueWrapper {

    private final Context mContext;
    private RequestQueue mRequestQueue;

    public LiveRequestQueueWrapper(Context context) {
        mContext = context;
    }

    /**
     * Synchronized, so two threads making their first call together still get one queue, not two
     * started queues.
     */
    protected synchronized RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // The application context's cache directory is used, with a "volley" subdirectory,
            // whatever context was passed in.
            File cacheDir = new File(mContext.getApplicationContext().getCacheDir(), "volley");
            mRequestQueue = new RequestQueue(new DiskBasedCache(cacheDir), new BasicNetwork(new HurlStack()));
            // Starting here means the dispatcher threads run from the first request on, with no
            // separate start step needed by callers.
            mRequestQueue.start();
        }
        return mRequestQueue;
    }

    @Override
    public <T> Request<T> add(Request<T> request) {
        return getRequestQueue().add(request);
    }

    @Override
    public void cancelAll() {
        // Goes through getRequestQueue, so calling cancelAll before anything was sent still builds
        // and starts the queue. Cancelled Volley requests deliver no response to their listeners.
        getRequestQueue().cancelAll(new RequestQueue.RequestFilter() {
            @Override
            public boolean apply(Request<?> request) {
                return true;
            }
        });
    }
}
