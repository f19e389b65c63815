package com.ralrivia.android.smartgrid.data.webservice.request;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.webservice.request.body.DeleteTimerRequestBody;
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
 * POST whose body is normally the RequestBody serialised by gsonRequest. The timer-id list or a
 * raw string can be sent instead; see getJsonBody.
 */
public class GsonPostRequest<T> extends GsonRequest<T> {

	private boolean mIsDeleteScheduler;
	private RequestBody mRequestBody;
	private Type mType;
	private String INVALID_REQUEST_BODY = "Invalid request body";

	private String mRequestString;
	/**
	 * When mIsArray is set, mRequestString is sent verbatim and mIsDeleteScheduler is ignored.
	 */
	private boolean mIsArray;

	/**
	 *
	 * @param url
	 * @param classGsonRequest
	 * @param headers
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 */
	public GsonPostRequest(final String url, final Class<T> classGsonRequest, final Map<String, String> headers,
                           final RequestBody requestBody, final Response.Listener<T> listener, final Response.ErrorListener errorListener) {
		super(Method.POST, url, classGsonRequest, headers, listener, errorListener);
		mRequestBody = requestBody;
	}

	/**
	 *
	 * @param url
	 * @param classGsonRequest
	 * @param headers
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 * @param isDeleteScheduler
	 */
	public GsonPostRequest(final String url, final Class<T> classGsonRequest, final Map<String, String> headers,
                           final RequestBody requestBody, final Response.Listener<T> listener, final Response.ErrorListener errorListener,
                           boolean isDeleteScheduler) {
		this(url, classGsonRequest, headers, requestBody, listener, errorListener);
		mRequestBody = requestBody;
		mIsDeleteScheduler = isDeleteScheduler;
	}

	/**
	 *
	 * @param url
	 * @param typeGsonRequest
	 * @param requestBody
	 * @param listener
	 * @param errorListener
	 */
	public GsonPostRequest(final String url, final Type typeGsonRequest, final RequestBody requestBody,
                           final Response.Listener<T> listener, final Response.ErrorListener errorListener) {
		// Delegates with a null class, so the response is parsed with mType.
		this(url, null, requestBody, listener, errorListener);
		mType = typeGsonRequest;
	}

	/**
	 * Convenience constructor that does not need to know about the request
	 * parameters.
	 * @param url URL that contains the request.
	 * @param classGsonRequest Class of the response. Use for simple POJO responses.
	 * @param requestBody JSON encoded body of the request.
	 * @param listener Success/Error listener for handling the callbacks appropriately.
	 * @param errorListener
	 */
	public GsonPostRequest(final String url, final Class<T> classGsonRequest,
						   final RequestBody requestBody, final Response.Listener<T> listener, final Response.ErrorListener errorListener) {

		this(url, classGsonRequest, null, requestBody, listener, errorListener);
	}

	public GsonPostRequest(final String url, final Class<T> classGsonRequest,
                           final RequestBody requestBody, final Response.Listener<T> listener,
                           final Response.ErrorListener errorListener, boolean isArray, String requestString) {

		this(url, classGsonRequest, null, requestBody, listener, errorListener);
		mIsArray = isArray;
		mRequestString = requestString;
	}

	public GsonPostRequest(final String url, final Type typeGsonRequest, final Response.Listener<T> listener,
	                       final Response.ErrorListener errorListener, String requestString) {
		this(url, null, null, listener, errorListener, true, requestString);
		mType = typeGsonRequest;
	}

	/**
	 * Convenience constructor that does not need to know about the response,
	 * header and request parameters.
	 *
	 * @param url URL that contains the request.
	 * @param classGsonRequest Class of the response. Use for simple POJO responses.
	 * @param requestBody JSON encoded body of the request.
	 * @param listener Success/Error listener for handling the callbacks appropriately.
	 * @param errorListener
	 * @param isDeleteScheduler
	 */

	public GsonPostRequest(final String url, final Class<T> classGsonRequest,
                           final RequestBody requestBody, final Response.Listener<T> listener,
                           final Response.ErrorListener errorListener, boolean isDeleteScheduler) {

		this(url, classGsonRequest, null, requestBody, listener, errorListener);
		mIsDeleteScheduler = isDeleteScheduler;
	}

	/**
	 * Convenience constructor that does not need to know about the response,
	 * header and request parameters.
	 *
	 * @param url URL that contains the request.
	 * @param classGsonRequest Class of the response. Use for simple POJO responses.
	 * @param listener Success/Error listener for handling the callbacks appropriately.
	 * @param errorListener
	 */
	public GsonPostRequest(final String url, final Class<T> classGsonRequest,
                           final Response.Listener<T> listener, final Response.ErrorListener errorListener) {

		// Sends an empty RequestBody rather than no body at all.
		this(url, classGsonRequest, null, new RequestBody(), listener, errorListener);
	}

	@Override
	public String getLoggableRequestBody() {
		// Falls back to fixed text when either the body or the serializer is missing.
		if (mRequestBody != null && gsonRequest != null) {
			return mRequestBody.getLoggableRequestBody(gsonRequest);
		}
		return INVALID_REQUEST_BODY;
	}
	
    @Override
    public byte[] getBody() throws AuthFailureError {
    	String jsonEncoded = getJsonBody();
		System.out.println("Ktag "+getLoggableRequestBody());
        try {
            // Requires a non-null JSON string: with mIsArray set, mRequestString must have been
            // given.
            return jsonEncoded.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
        	// An unknown params encoding cannot be recovered from, so it surfaces as an unchecked
        	// RuntimeException.
        	throw new RuntimeException("Encoding not supported: " + getParamsEncoding(), e);
        }

    }

	@Override
	public Response<T> parseNetworkResponse(NetworkResponse response) {
		try {

			String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			StringBuilder responseLog = new StringBuilder();
			responseLog.append("url: ").append(getUrl()).append("\nREQ: ").append(getJsonBody()).append("\nRES: ").append(json);   
			

			// Status code and notice ID are recorded only after handleResponseCode returns, and
			// before parsing, so a later parse failure still leaves them set.
			handleResponseCode(response.statusCode, json);
			setResponseStatusCode(response.statusCode);
			setWPNoticeID(response.headers);
			// A class is used when one was given; otherwise mType, which can describe generic
			// types, drives parsing.
			if (clazz != null) {
				// Check if json string is json object or json array
				Object jsonStringObject = new JSONTokener(json).nextValue();
				if (jsonStringObject instanceof JSONArray) {
					JSONObject actualJsonObject = new JSONObject();
					actualJsonObject.optJSONObject(json);
					return Response.success(gsonResponse.fromJson(actualJsonObject.toString(), clazz), HttpHeaderParser.parseCacheHeaders(response));
				}
				
				return Response.success(gsonResponse.fromJson(json, clazz), HttpHeaderParser.parseCacheHeaders(response));
			} else {
				// Check if json string is json object or json array; a list type takes the array as it is
				Object jsonStringObject = new JSONTokener(json).nextValue();
				if (jsonStringObject instanceof JSONArray && !List.class.isAssignableFrom(TypeToken.get(mType).getRawType())) {
					JSONObject actualJsonObject = new JSONObject();
					actualJsonObject.optJSONObject(json);
					return Response.success(gsonResponse.fromJson(actualJsonObject.toString(), mType), HttpHeaderParser.parseCacheHeaders(response));
				}
				return Response.success(gsonResponse.fromJson(json, mType), HttpHeaderParser.parseCacheHeaders(response));
			}
		} catch (UnsupportedEncodingException e) {
			// Every failure is logged and returned as an error response; encoding and syntax
			// problems become ParseError.
			Timber.e(e, e.getMessage());
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			Timber.e(e, e.getMessage());
	    	return Response.error(new ParseError(e));
	    } catch (Exception e) {
			Timber.e(e, e.getMessage());
	    	return Response.error(new VolleyError(e));
	    }
	}

	/**
	 * Retrieving the request body.
	 *
	 * @return Returns the request body.
	 */
	public RequestBody getRequestBody() {
		return mRequestBody;
	}

	/**
	 *
	 * @return returns string representation of JSON based on API.
	 */
	public String getJsonBody() {
		String jsonEncoded;
		if (!mIsArray) {
			// Delete-scheduler requests send only getmSaidList() from a DeleteTimerRequestBody as
			// the body. Any other body type throws ClassCastException.
			if (mIsDeleteScheduler) {
				jsonEncoded = gsonRequest.toJson(((DeleteTimerRequestBody) mRequestBody).getmSaidList());
			} else {
				jsonEncoded = gsonRequest.toJson(mRequestBody);
			}
		} else {
			// The raw string is sent as given, without being re-serialised.
			jsonEncoded = mRequestString;
		}
		return jsonEncoded;
	}
}
