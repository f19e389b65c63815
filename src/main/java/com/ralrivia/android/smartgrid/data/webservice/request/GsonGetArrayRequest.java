package com.ralrivia.android.smartgrid.data.webservice.request;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ralrivia.android.smartgrid.data.webservice.response.OnAllTimersOfApplRespObject;
import com.ralrivia.android.smartgrid.util.WCloudUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * GET whose JSON array response is read into a List through a Type, since a Class cannot carry the
 * element type.
 */
public class GsonGetArrayRequest<T extends List> extends GsonGetRequest<T> {

	private Type mType;
	private boolean mIsFromAllSchedulerAPI;

	/**
	 * Convenience constructor that does not need to know about the request
	 * parameters.
	 *
	 * @param url                       URL that contains the request.
	 * @param typeGsonRequest           Type of the response.
	 * @param listener                  Success/Error listener for handling the callbacks appropriately.
	 * @param errorListener
	 * @param isFromAllSchedulerAPI
	 */
	public GsonGetArrayRequest(final String url, final Type typeGsonRequest,
                               final Response.Listener<T> listener, final Response.ErrorListener errorListener,
                               boolean isFromAllSchedulerAPI) {

		this(url, typeGsonRequest, null, listener, errorListener, isFromAllSchedulerAPI);
	}

	/**
	 * Constructor.
	 *
	 * @param url                       URL that contains the request.
	 * @param typeGsonRequest
	 * @param headers                   Headers map.
	 * @param listener
	 * @param errorListener
	 * @param isFromAllSchedulerAPI
	 */
	public GsonGetArrayRequest(final String url, final Type typeGsonRequest,
                               final Map<String, String> headers, final Response.Listener<T> listener,
                               final Response.ErrorListener errorListener, boolean isFromAllSchedulerAPI) {
		// No class is passed up, so parsing relies on mType or the scheduler branch.
		super(url, null, headers, listener, errorListener);

		mType = typeGsonRequest;
		mIsFromAllSchedulerAPI = isFromAllSchedulerAPI;
	}

	@Override
	public Response<T> parseNetworkResponse(NetworkResponse response) {
		try {
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));

			// Parsing works on the display string from WCloudUtils rather than the raw body.
			// Status handling runs first, so anything it throws reaches the catch blocks below.
			String displayString = WCloudUtils.getDisplayString(json);
			handleResponseCode(response.statusCode, displayString);

			T mParsedResponse;
			// The all-scheduler body is an array of arrays; only the first inner array is read,
			// and each element becomes an OnAllTimersOfApplRespObject. An empty outer array makes
			// get(0) throw, which ends as a VolleyError.
			if (mIsFromAllSchedulerAPI) {

				// The timers are held in the array at the first element of the outer array
				JsonParser jsonParser = new JsonParser();
				JsonElement parse = jsonParser.parse(displayString);
				JsonArray jsonArray = parse.getAsJsonArray();
				JsonElement asJsonObject = jsonArray.get(0);
				JsonElement parse1 = jsonParser.parse(asJsonObject.toString());
				JsonArray asJsonArray = parse1.getAsJsonArray();

				Type typeOfT = new TypeToken<OnAllTimersOfApplRespObject>() {
				}.getType();

				mParsedResponse = (T) new ArrayList<OnAllTimersOfApplRespObject>();
				for (int i = 0; i < asJsonArray.size(); i++) {
					OnAllTimersOfApplRespObject onAllTimersOfApplRespObjectList = gsonResponse.fromJson(asJsonArray.get(i), typeOfT);
					((List) mParsedResponse).add(onAllTimersOfApplRespObjectList);
				}
			} else {

				mParsedResponse = gsonResponse.fromJson(displayString, mType);
			}
			return Response.success(mParsedResponse,
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Encoding and JSON syntax failures become ParseError; other failures, such as a body
			// that is not an array, become a plain VolleyError.
			return Response.error(new ParseError(e));
		} catch (JsonSyntaxException e) {
			return Response.error(new ParseError(e));
		} catch (Exception e) {
			return Response.error(new VolleyError(e));
		}
	}

}
