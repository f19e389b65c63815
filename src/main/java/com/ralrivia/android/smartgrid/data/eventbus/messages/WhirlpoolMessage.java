package com.ralrivia.android.smartgrid.data.eventbus.messages;

/**
 * All messages extend this class. Most important is to include the requestId.
 *
 */
public class WhirlpoolMessage {
    /**
     * Stays 0 until setRequestId is called. None of the constructors in these messages assign it.
     */
    protected long mRequestId;

    /**
     * The systemRequestId is matched up with the relative http request and
     * allows the response to distinguish between calls
     * @return the request id
     */
    public long getRequestId() {
        return mRequestId;
    }
    /**
     * The systemRequestId is matched up with the relative http request and
     * allows the response to distinguish between calls
     * @param id the request id
     */
    public void setRequestId(long id) {
        mRequestId = id;
    }
}
