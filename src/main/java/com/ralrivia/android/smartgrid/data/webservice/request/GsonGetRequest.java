package com.ralrivia.android.smartgrid.data.webservice.request;

import com.android.volley.Response;

import java.io.Serializable;
import java.util.Map;

/**
 * GET with no body; the short constructor passes null headers and the response type comes from the
 * given class.
 */
public class GsonGetRequest<T> extends GsonRequest<T> implements Serializable {

	public static final long serialVersionUID = 1L;

	/**
	 * Convenience constructor that does not need to know about the request
	 * parameters.
	 * @param url URL that contains the request.
	 * @param classGsonRequest Class of the response. Use for simple POJO responses.
	 * @param listener Success/Error listener for handling the callbacks appropriately.
	 * @param errorListener
	 */
	public GsonGetRequest(final String url, final Class<T> classGsonRequest,
                          final Response.Listener<T> listener, final Response.ErrorListener errorListener) {

		this(url, classGsonRequest, null, listener, errorListener);
	}

	/**
	 * Constructor.
	 *
	 * @param url         URL that contains the request.
	 * @param classGsonRequest
	 * @param headers     Headers map.
	 * @param listener
	 * @param errorListener
	 */
	public GsonGetRequest(final String url, final Class<T> classGsonRequest,
			final Map<String, String> headers, final Response.Listener<T> listener,
			final Response.ErrorListener errorListener) {
		super(Method.GET, url, classGsonRequest, headers, listener,
				errorListener);
	}

	@Override
	public String getLoggableRequestBody() {
		// Fixed log text, because a GET here sends no body.
		return "No Params, GET request";
	}
}
