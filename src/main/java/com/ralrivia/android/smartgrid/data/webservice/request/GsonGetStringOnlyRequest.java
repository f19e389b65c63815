package com.ralrivia.android.smartgrid.data.webservice.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;

import java.io.UnsupportedEncodingException;

/**
 * Never reports success: callers read the result in their ErrorListener, as an
 * ApplianceSlotSuccessException holding the raw body.
 */
public class GsonGetStringOnlyRequest extends GsonGetRequest<ApplianceSlotSuccessException> {
	private String jsonResponse;
	
	/**
	 * GET request whose raw response body is passed on as an ApplianceSlotSuccessException.
	 * 
	 * @param url URL that contains the request.
	 * @param listener Success/Error listener for handling the callbacks appropriately.
	 * @param errorListener
	 */
	public GsonGetStringOnlyRequest(String url, Response.Listener<ApplianceSlotSuccessException> listener, Response.ErrorListener errorListener) {
		super(url, ApplianceSlotSuccessException.class, listener, errorListener);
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
	    	// If the body was decoded before the failure, for example when handleResponseCode
	    	// threw, it is still delivered as ApplianceSlotSuccessException. Only a failure before
	    	// decoding gives a VolleyError.
	    	if (jsonResponse == null) {
	    		return Response.error(new VolleyError(e));
	    	} else {
	    		return Response.error(new ApplianceSlotSuccessException(jsonResponse));
	    	}		    	
	    } 
	}
}
