/*
 * Turns a failed appliance-model lookup into an ApplianceModelFailMessage. The code and message
 * are read from the error body only when that body's root is a JSON object; otherwise both stay
 * empty.
 */
package com.ralrivia.android.smartgrid.data.webservice.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.ralrivia.android.smartgrid.data.eventbus.EventBusHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.ApplianceModelFailMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * The listener used to handle appliance model errors.
 */
public class ApplianceModelFailureListener extends SmartErrorListener {

    public ApplianceModelFailureListener(final Context context, final FailureMessage failureMessage) {
        super(context, failureMessage);
    }

    @Override
    public void onErrorResponse(final VolleyError error) {
        String message = "";
        String code = "";

        // check for a message in the response
        if (error.networkResponse != null
                && error.networkResponse.data != null) {
            // new String(byte[]) decodes the body with the platform default charset.
            final String responseString = new String(error.networkResponse.data);

            // Malformed text still throws JSONException, which is swallowed below and leaves both
            // fields empty.
            try {
                // JSONTokener.nextValue accepts any JSON root, unlike the JSONObject constructor,
                // so an array, string or number body parses without error and simply yields no
                // fields.
                final JSONTokener jsonTokener = new JSONTokener(responseString);
                // Take the root object
                final Object rootValue = jsonTokener.nextValue();
                // For example, a body of [1,2] yields a JSONArray, so jsonObject is null and the
                // message goes out with an empty code and message.
                final JSONObject jsonObject = rootValue instanceof JSONObject ? (JSONObject) rootValue : null;

                // Safety net
                if (jsonObject != null) {
                    // Root message..
                    if (jsonObject.has("code")) {
                        code = jsonObject.getString("code");
                    }
                    if (jsonObject.has("message")) {
                        message = jsonObject.getString("message");
                    }
                }
            }
            catch (final JSONException e) {
                // ignore
            }
        }

        // post a message
        EventBusHelper.postMessage(new ApplianceModelFailMessage(code, message));
    }

}
