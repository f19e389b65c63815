package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.JsonSyntaxException;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponseList;
import com.ralrivia.android.smartgrid.util.ConnectivityUtils;
import com.ralrivia.android.smartgrid.util.InjectionUtils;

import java.nio.charset.StandardCharsets;

import timber.log.Timber;

/**
 * Base Volley error listener. It reads the status code and the error body of the failed call,
 * parses the body into an ErrorResponseList, and posts the failure message it was built with
 * (carrying status code, errors, request id and connectivity) on the EventBus.
 */
public class SmartErrorListener implements Response.ErrorListener {
    protected final String TAG = "WPSG:" + getClass().getSimpleName();

    protected Context mContext;

    /** The message posted when the call fails. */
    protected FailureMessage mFailureMessage;

    /** The last error body as text. */
    protected String mJsonErrorString;

    /** The last error body parsed. */
    protected ErrorResponseList mErrorResponseList;

    /** The last status code, 0 when no response arrived. */
    protected int mStatusCode;

    protected long mRequestId;

    /** The account or customer the failed call concerned, where the caller gave one. */
    protected int mId;

    public SmartErrorListener(Context context, FailureMessage failureMessage, int id) {
        this(context, failureMessage);
        mId = id;
    }

    public SmartErrorListener(Context context, FailureMessage failureMessage) {
        mContext = context;
        mFailureMessage = failureMessage;
        if (context != null && usesInjection()) {
            InjectionUtils.injectClass(context, this);
        }
        Timber.tag(TAG);
    }

    public long getRequestId() {
        return mRequestId;
    }

    public void setRequestId(long requestId) {
        mRequestId = requestId;
        if (mFailureMessage != null) {
            mFailureMessage.setRequestId(requestId);
        }
    }

    public FailureMessage getFailureMessage() {
        return mFailureMessage;
    }

    /**
     * Subclasses with @Inject fields return true so that the constructor injects them.
     */
    protected boolean usesInjection() {
        return false;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        NetworkResponse response = error != null ? error.networkResponse : null;
        if (response != null) {
            mStatusCode = response.statusCode;
            Timber.e("Status Code: " + mStatusCode);
            if (response.data != null) {
                mJsonErrorString = new String(response.data, StandardCharsets.UTF_8);
                Timber.e("Error Response:\n" + mJsonErrorString);
                parseJson(mJsonErrorString);
            }
        } else if (error != null) {
            Timber.e(error, "Request failed without a response");
        }

        if (hasErrorResponse()) {
            handleErrors();
        }

        if (shouldHandleErrorMessage(error)) {
            handleConnectivityOrAuthenticationFailure(mFailureMessage);
        }
    }

    /**
     * Parses the error body; a body that is not JSON leaves mErrorResponseList null.
     */
    protected void parseJson(String jsonErrorString) {
        try {
            mErrorResponseList = ErrorResponse.getGson().fromJson(jsonErrorString, ErrorResponseList.class);
        } catch (JsonSyntaxException | IllegalStateException | NullPointerException e) {
            Timber.e(e.getMessage());
            mErrorResponseList = null;
        }
    }

    public boolean hasErrorResponse() {
        return mErrorResponseList != null;
    }

    /**
     * Hook for subclasses that act on the parsed errors; the base class only logs them.
     */
    protected void handleErrors() {
        if (mErrorResponseList.getErrors() != null) {
            for (ErrorResponse errorResponse : mErrorResponseList.getErrors()) {
                Timber.e("Error: " + errorResponse.getTitle());
            }
        }
    }

    /**
     * Whether the failure message is posted for this error.
     */
    protected boolean shouldHandleErrorMessage(VolleyError error) {
        return mFailureMessage != null;
    }

    /**
     * Fills the failure message with what is known of the failed call and posts it.
     */
    protected void handleConnectivityOrAuthenticationFailure(FailureMessage message) {
        if (message == null) {
            return;
        }
        boolean connected;
        try {
            connected = ConnectivityUtils.isConnectedToInternet();
        } catch (Exception e) {
            connected = true;
        }
        message.setIsConnectedToInternet(connected);
        message.setStatusCode(mStatusCode);
        message.setRequestId(mRequestId);
        message.setmCont(mJsonErrorString);
        if (mErrorResponseList != null && !mErrorResponseList.isEmpty()) {
            // The cloud's own error (e.g. 13000 wrong e-mail or password, -2301 account not
            // verified) stands for the HTTP status, and its description is the content of the
            // failure (for 13000 the number of failed attempts).
            ErrorResponse first = mErrorResponseList.getErrors().get(0);
            if (first.getCode() != 0) {
                message.setStatusCode(first.getCode());
            }
            if (first.getDescriptionObject() != null) {
                message.setmCont(first.getDescription());
            }
        }
        if (mErrorResponseList != null) {
            message.setErrorResponseList(mErrorResponseList);
            message.setmCode(mErrorResponseList.getmCode());
            message.setmStatus(mErrorResponseList.getmStatus());
            if (mErrorResponseList.getmError_description() != null) {
                message.setErrorDescription(mErrorResponseList.getmError_description());
            } else if (mErrorResponseList.getMessage() != null) {
                message.setErrorDescription(mErrorResponseList.getMessage());
            }
        }
        EventBusHelper.postMessage(message);
    }
}
