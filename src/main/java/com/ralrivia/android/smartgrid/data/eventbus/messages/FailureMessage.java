/*
 * Base type for failure events, holding everything a receiver needs to describe an error: the
 * request id, HTTP status code, server error list, connectivity flag and free-text fields. Senders
 * fill it through setters after construction, and the many empty subclasses in this package rely
 * on these fields. getErrorDescription prefers a description that was set explicitly and otherwise
 * builds one from the error list.
 */
package com.ralrivia.android.smartgrid.data.eventbus.messages;

import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponseList;

import java.util.Iterator;

/**
 * generic failure message
 */

public class FailureMessage extends WhirlpoolMessage {

    /**
     * hold the content/reason of the error
     */
    protected String mCont;

    /**
     * get the reason of the failure.
     * @return the reason
     */
    public String getmCont() {
        return mCont;
    }

    /**
     * the content of the failure.
     * @param mCont error content
     */
    public void setmCont(String mCont) {
        this.mCont = mCont;
    }

    /**
     * hold the reference of the original request.
     */
    protected long mRequestId;

    /**
     * Keeps its own request id field rather than deferring to WhirlpoolMessage, so the id set here
     * is the one read back.
     */
    @Override
    public long getRequestId() {
        return mRequestId;
    }

    @Override
    public void setRequestId(long mRequestId) {
        this.mRequestId = mRequestId;
    }


    /**
     * Stays 0 until setStatusCode is called, so 0 means no status code was recorded.
     */
    protected int    mStatusCode;

    /**
     * the Http status code associated with this failure.
     * @return the respponse code.
     */
    public int getStatusCode() {
        return mStatusCode;
    }

    public void setStatusCode(int statusCode) {
        mStatusCode = statusCode;
    }

    /**
     * hold the error response from server.
     */
    protected ErrorResponseList mErrorResponseList;

    public ErrorResponseList getErrorResponseList() {
        return mErrorResponseList;
    }

    public void setErrorResponseList(ErrorResponseList errorResponseList) {
        mErrorResponseList = errorResponseList;
    }

    /**
     * Defaults to false, so a sender that never calls the setter reports the device as offline.
     */
    protected boolean mIsConnectedToInternet;

    public boolean isConnectedToInternet() {
        return mIsConnectedToInternet;
    }
    public void setIsConnectedToInternet(boolean isConnected) {
        mIsConnectedToInternet = isConnected;
    }

    protected String mErrorDescription;

    protected  String mCode;

    public String getErrorDescription() {
        // An explicitly set description wins, even an empty one, because only null falls through
        // to the error list.
        if(mErrorDescription != null) {
            return mErrorDescription;
        }
        String errorMessage = "";
        // Each error description is followed by a newline; two errors described "A" and "B" give
        // "A\nB\n". A null or empty list gives "".
        if (mErrorResponseList != null && !mErrorResponseList.isEmpty()) {
            Iterator iterator = mErrorResponseList.getErrors().iterator();
            while (iterator.hasNext()) {
                errorMessage += ((ErrorResponse) iterator.next()).getDescription() + "\n";
            }
        } else {
            return "";
        }
        return errorMessage;
    }

    public void setErrorDescription(String errorDescription) {
        mErrorDescription = errorDescription;
    }
    public String getmCode() {
                return mCode;
            }

    public void setmCode(String mCode) {
                this.mCode = mCode;
            }

    public String getmStatus() {
                return mStatus;
            }

    public void setmStatus(String mStatus) {
                this.mStatus = mStatus;
            }

    protected String mStatus;

}
