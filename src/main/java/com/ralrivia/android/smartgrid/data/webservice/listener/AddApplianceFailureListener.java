/*
 * Turns a failed add-appliance request into an AddApplianceFailureMessage, taking an optional code
 * and message from the error body when that body is a JSON object.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AddApplianceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The listener used to handle appliance add errors.
 */
public class AddApplianceFailureListener extends SmartErrorListener {

    public AddApplianceFailureListener(final Context context, final FailureMessage failureMessage) {
        super(context, failureMessage);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        // Both fields start empty and stay empty when there is no response body, when the body is
        // not JSON, or when a key is absent.
        String message = "";
        String code = "";

        // check for a message in the response
        if (error.networkResponse != null
                && error.networkResponse.data != null) {
            // new String(byte[]) decodes the body with the platform default charset.
            final String responseString = new String(error.networkResponse.data);

            // A parse failure is swallowed, so a body that is not JSON still produces a failure
            // message, just with empty code and message.
            try {
                final JSONObject jsonObject = new JSONObject(responseString);
                if (jsonObject.has("code")) {
                    code = jsonObject.getString("code");
                }
                if (jsonObject.has("message")) {
                    message = jsonObject.getString("message");
                }
            }
            catch (final JSONException e) {
                // ignore
            }
        }

        // post a message
        EventBusHelper.postMessage(new AddApplianceFailureMessage(code, message));
    }

}
