package com.ralrivia.android.smartgrid.data.webservice.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.ralrivia.android.smartgrid.data.webservice.request.body.RequestBody;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import timber.log.Timber;

/**
 * PUT sending the RequestBody serialised by gsonRequest. The response is parsed with clazz when
 * set, otherwise with mType.
 */
public class GsonPutRequest<T> extends GsonRequest<T> {
	private RequestBody mRequestBody;
	private Type mType;

	/**
	 * @param url
	 * @param classGsonRequest
	 * @param headers
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 */
	public GsonPutRequest(final String url, final Class<T> classGsonRequest, final Map<String, String> headers,
                          final RequestBody requestBody, final Response.Listener<T> listener, final Response.ErrorListener errorListener) {
		super(Method.PUT, url, classGsonRequest, headers, listener, errorListener);
		mRequestBody = requestBody;
	}

	/**
	 * @param url
	 * @param classGsonRequest
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 */
	public GsonPutRequest(final String url, final Class<T> classGsonRequest, final RequestBody requestBody,
                          final Response.Listener<T> listener, final Response.ErrorListener errorListener) {
		this(url, classGsonRequest, null, requestBody, listener, errorListener);
	}

	/**
	 * @param url
	 * @param typeGsonRequest
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 */
	public GsonPutRequest(final String url, final Type typeGsonRequest, final RequestBody requestBody,
                          final Response.Listener<T> listener, final Response.ErrorListener errorListener) {
		// Delegates with a null class, so the response is parsed with mType.
		this(url, null, requestBody, listener, errorListener);
		mType = typeGsonRequest;

	}
	
	/**
	 * Convenience constructor that does not need to know about the response,
	 * header and request parameters.
	 * @param url URL that contains the request.
	 * @param classGsonRequest Class of the response. Use for simple POJO responses.
	 * @param listener Success/Error listener for handling the callbacks appropriately.
	 * @param errorListener
	 */
	public GsonPutRequest(final String url, final Class<T> classGsonRequest, 
						  final Response.Listener<T> listener, final Response.ErrorListener errorListener) {
		
		// Sends an empty RequestBody rather than no body at all.
		this(url, classGsonRequest, null, new RequestBody(), listener, errorListener);
	}

	@Override
	public String getLoggableRequestBody() {
		// Requires a non-null request body; there is no fallback text here.
		return mRequestBody.getLoggableRequestBody(gsonRequest);
	}


    @Override
    public byte[] getBody() throws AuthFailureError {
    	String jsonEncoded = getJsonBody();
        try {
            // An unknown params encoding surfaces as an unchecked RuntimeException.
            return jsonEncoded.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
        	throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
        }
    }

    /**
     * Retrieving the string JSON request body.
     * @return the request body encoded as JSON.
     */
    public String getJsonBody() {
    	return gsonRequest.toJson(mRequestBody);
    }

	/**
	 * Retieving the request body.
	 *
	 * @return Returns the request body.
	 */
	public RequestBody getRequestBody () {
		return mRequestBody;
	}
	
	@Override
	public Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			
			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			
			StringBuilder responseLog = new StringBuilder();
			responseLog.append("url: ").append(getUrl()).append(", response: ").append(json);   
			

			// Status code and notice ID are set only after handleResponseCode returns, and before
			// parsing, so a later parse failure keeps them.
			handleResponseCode(response.statusCode, json);
			setResponseStatusCode(response.statusCode);
			setWPNoticeID(response.headers);
			if (clazz != null) {
				// Check if json string is json object or json array; an array or list class takes the array as it is
				Object jsonStringObject = new JSONTokener(json).nextValue();
				if (jsonStringObject instanceof JSONArray && !clazz.isArray() && !List.class.isAssignableFrom(clazz)) {
					JSONObject actualJsonObject = new JSONObject();
					actualJsonObject.optJSONObject(json);
					return Response.success(gsonResponse.fromJson(actualJsonObject.toString(), clazz), HttpHeaderParser.parseCacheHeaders(response));
				}
				
				return Response.success(gsonResponse.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
			} else {
				// The Type path does no object-or-array check; the body goes straight to gson, and
				// mType may describe a List.
				return Response.success(gsonResponse.fromJson(json, mType), HttpHeaderParser.parseCacheHeaders(response));
			}
		} catch (UnsupportedEncodingException e) {
			Timber.e(e, e.getMessage());
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			Timber.e(e, e.getMessage());
	    	return Response.error(new ParseError(e));
	    } catch (Exception e) {
			// Every failure is logged and returned as an error response; encoding and syntax
			// problems become ParseError.
			Timber.e(e, e.getMessage());
	    	return Response.error(new VolleyError(e));
	    }
	}
	

	
}
