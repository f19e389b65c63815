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
 * POST counterpart of GsonGetStringOnlyRequest: the success listener is never called, and the raw
 * body goes to the error listener.
 */
public class GsonPostStringOnlyRequest extends GsonPostRequest<ApplianceSlotSuccessException> {
	private String jsonRequestBody;
	private String jsonResponse;
	
	/**
	 * Requires the request body be provided in the form of a RequestBody
	 * @param url
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 */
	public GsonPostStringOnlyRequest(String url, RequestBody requestBody, Response.Listener<ApplianceSlotSuccessException> listener, Response.ErrorListener errorListener) {
		super(url, ApplianceSlotSuccessException.class, requestBody, listener, errorListener);
	}
	
	/**
	 * Requires the request body be provided in the form of a simple String. Instead of passing the
	 * String into the GsonPostRequest() via a RequestBody entity, uses the superclass method 
	 * getJsonBody() to override and send the String as the jsonEncoded body.
	 * @param url
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 */
	public GsonPostStringOnlyRequest(String url, String requestBody, Response.Listener<ApplianceSlotSuccessException> listener, Response.ErrorListener errorListener) {
		// This path sends the given string through the overridden getJsonBody, not through a
		// RequestBody.
		super(url, ApplianceSlotSuccessException.class, listener, errorListener);
		this.jsonRequestBody = requestBody;
	}
	
	/**
	 * Retieving the jsonEncoded request body.
	 *
	 * @return Returns the request body.
	 */
	@Override
	public String getJsonBody() {
		return jsonRequestBody != null ? jsonRequestBody : super.getJsonBody();
	}
	
	/**
	 * Parsing the JSON response after receiving the response from the request.
	 * @see com.android.volley.Request#parseNetworkResponse(com.android.volley.NetworkResponse)
	 */
	@Override
	public Response<ApplianceSlotSuccessException> parseNetworkResponse(NetworkResponse response) {
		try {
			jsonResponse = new String(response.data, HttpHeaderParser.parseCharset(response.headers));

			handleResponseCode(response.statusCode, jsonResponse);			
			ApplianceSlotSuccessException sErr = new ApplianceSlotSuccessException(jsonResponse);
			// The response body is always delivered through the error callback
			return Response.error(sErr);
			
	    } catch (UnsupportedEncodingException e) {
	        return Response.error(new ParseError(e));
	    } catch (JsonSyntaxException e) {
	    	return Response.error(new ParseError(e));
	    } catch (Exception e) {
	    	// Any other failure, before or after decoding (such as an error status thrown by
	    	// handleResponseCode), is wrapped in a VolleyError.
	    	return Response.error(new VolleyError(e));
	    } 
	}
}
