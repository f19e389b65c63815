package com.ralrivia.android.smartgrid.data.webservice.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.UnsupportedEncodingException;

/**
 *  Put request whose raw response string is handed back unparsed,
 *  wrapped in an {@link ApplianceSlotSuccessException}.
 */

public class GsonPutStringOnlyRequest extends GsonPutRequest<ApplianceSlotSuccessException> {

    private String jsonRequestBody;
    private String jsonResponse;

    /**
     * Make a PUT request with a body built from the given request body object.
     *
     * @param url
     * @param requestBody
     * @param listener
     * @param errorListener
     */
    public GsonPutStringOnlyRequest(String url,
                                    RequestBody requestBody,
                                    Response.Listener<ApplianceSlotSuccessException> listener,
                                    Response.ErrorListener errorListener) {
        // This constructor leaves jsonRequestBody null, so getJsonBody falls back to the superclass
        // body for requests built from a RequestBody.
        super(url, ApplianceSlotSuccessException.class, requestBody, listener, errorListener);
    }

    /**
     * Only this constructor sets jsonRequestBody, and getJsonBody returns it as the body
     * unchanged.
     */
    public GsonPutStringOnlyRequest(String url,
                                    String postBody,
                                    Response.Listener<ApplianceSlotSuccessException> listener,
                                    Response.ErrorListener errorListener) {
        super(url, ApplianceSlotSuccessException.class, listener, errorListener);
        jsonRequestBody = postBody;

    }

    @Override
    public String getJsonBody() {
        return jsonRequestBody != null ? jsonRequestBody : super.getJsonBody();
    }

    /**
     * Every outcome is delivered as an error. A 2xx or 304 response comes back as
     * ApplianceSlotSuccessException carrying the raw body text.
     */
    @Override
    public Response<ApplianceSlotSuccessException> parseNetworkResponse(NetworkResponse response) {
        try {
            jsonResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            handleResponseCode(response.statusCode, jsonResponse);
            return Response.error(new ApplianceSlotSuccessException(jsonResponse));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        } catch (JsonSyntaxException e) {
            return Response.error(new ParseError(e));
        } catch (Exception e) {
            // Redirect and error statuses thrown by handleResponseCode arrive here and are wrapped
            // in a plain VolleyError, not in an ApplianceSlotSuccessException.
            return Response.error(new VolleyError(e));
        }
    }
}
