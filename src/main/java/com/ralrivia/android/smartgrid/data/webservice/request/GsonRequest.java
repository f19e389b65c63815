/*
 * Sends a Volley request and turns the JSON reply into an instance of the class given at
 * construction, using a lenient Gson parser. The constructor splits the URL at "://", and getUrl
 * rebuilds the final URL from those two parts plus any query parameters added through addUrlParam.
 * Headers are built lazily by getHeaders from fixed client values and can be extended through the
 * constructor or addUrlHeader. On each reply, parseNetworkResponse decodes the body and passes the
 * status through handleResponseCode, which throws for redirects other than 304 and for error
 * codes. It then records the status code and notice-id header in static fields that every request
 * shares, and parses the JSON.
 */
package com.ralrivia.android.smartgrid.data.webservice.request;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.data.exceptions.ErrorResponseException;
import com.ralrivia.android.smartgrid.data.exceptions.RedirectResponseException;
import com.ralrivia.android.smartgrid.data.webservice.listener.SaveDishWasherCycleSuccessListener;

import java.io.IOException;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/*
 * Request and parse a JSON response body and return the corresponding
 * POJO of type {@link T}.
 */
public class GsonRequest<T> extends Request<T> implements Serializable {

    /**
     * A 304 reply falls inside the redirect range, but handleResponseCode lets it through instead
     * of throwing, so it goes on to be parsed like a 2xx reply.
     */
    private static final int HTTP_NOT_MODIFIED = 304;
    private static final String WP_CLIENT_PLATFORM = "android";

    public static final long serialVersionUID = 1L;
    public static final String KEY_HEADER_COUNTRY_STD = "wp-client-country";
    public static final String KEY_HEADER_BRAND_NAME = "brand_name";
    public static final String KEY_HEADER_APP_NAME = "app_name";
    public static final String KEY_HEADER_APP_NAME_STD = "wp-client-appName";
    public static final String KEY_HEADER_PLATFORM = "platform";
    public static final String KEY_HEADER_PLATFORM_STD = "wp-client-platform";
    public static final String KEY_HEADER_WP_CLIENT_REGION_STD = "wp-client-region";
    public static final String KEY_HEADER_WP_CLIENT_LANGUAGE = "wp-client-language";
    public static final String KEY_HEADER_WP_CLIENT_BRAND_STD = "wp-client-brand";

    /**
     * Static fields shared by every request: each accepted response overwrites them, so they hold
     * the latest accepted reply's values, not necessarily this request's.
     */
    public static String mWP_NOTICE_ID;
    protected static int mResponseStatusCode;

    protected final String TAG = "WPSG:" + getClass().getSimpleName();
    /**
     * Used for request bodies: it writes null fields explicitly and leaves out any field marked
     * with ResponseField.
     */
    protected final Gson gsonRequest = new GsonBuilder().serializeNulls().setExclusionStrategies(new ResponseFieldExclusionStrategy()).create();
    /**
     * Lenient, so response JSON that strict Gson parsing would reject can still be read.
     */
    protected final Gson gsonResponse = new GsonBuilder().setLenient().create();
    protected final Class<T> clazz;
    private final Response.Listener<T> listener;
    private Map<String, String> headers;
    private Map<String, String> mUrlParams;
    private String mUriScheme;
    private String mUriAuthority;

    /**
     * Needs runtime retention because ResponseFieldExclusionStrategy looks the annotation up by
     * reflection while gsonRequest serializes.
     */
    @Target(ElementType.FIELD)
    @Retention(RetentionPolicy.RUNTIME)
    public @interface ResponseField {

    }

    /**
     * For making a request and returning a parsed object from JSON.
     *
     * @param method        The HTTP method to use.
     * @param url           URL to fetch the JSON at.
     * @param classObj      Relevant class object, for Gson's reflection.
     * @param listener      Listener to receive the T response.
     * @param errorListener Error listener, or null to ignore errors.
     */
    public GsonRequest(int method,
                       String url,
                       Class<T> classObj,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {

        this(method, url, classObj, null, listener, errorListener);
    }

    public GsonRequest(int method,
                       String url,
                       Class<T> classObj,
                       Map<String, String> customHeaders,
                       Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {

        super(method, url, errorListener);
        this.clazz = classObj;
        // getHeaders fills in the default headers first; if customHeaders is null, putAll throws
        // and the catch sets headers back to null, so getHeaders builds the defaults again on its
        // next call.
        try {
             this.headers = getHeaders();
            this.headers.putAll(customHeaders);
        } catch (Exception e) {
            this.headers = null;
        }
        this.listener = listener;

        String raw_url[] = url.split("://");
        mUriScheme = raw_url[0];
        mUriAuthority = raw_url[1];
        mUrlParams = new HashMap<>();
        Timber.tag(TAG);
    }

    public static int getResponseStatusCode() {
        return mResponseStatusCode;
    }

    public void setResponseStatusCode(int code) {
        mResponseStatusCode = code;
    }

    public static String getWPNoticeID() {
        return mWP_NOTICE_ID;
    }

    /**
     * A reply without the WP-NOTICE-IDS header resets the shared notice id to null instead of
     * keeping an earlier value.
     */
    public static void setWPNoticeID(Map<String, String> header) {
        if (header.containsKey("WP-NOTICE-IDS")) {
            mWP_NOTICE_ID = header.get("WP-NOTICE-IDS");
        } else {
            mWP_NOTICE_ID = null;
        }
    }

    /**
     * Together these checks treat 200–299 as valid, 300–399 as redirect and 400 and above as
     * error; codes below 200 fall into none of them.
     */
    public static boolean isErrorResponseCode(int code) {
        return code >= 400;
    }

    public static boolean isRedirectResponseCode(int code) {
        return code >= 300 && code < 400;
    }

    public static boolean isValidResponseCode(int code) {
        return code >= 200 && code < 300;
    }

    /**
     * Returns quietly for 2xx and 304. It throws RedirectResponseException for other 3xx codes,
     * ErrorResponseException for 400 and above, and a bare IOException for codes below 200. The
     * throw is what stops parseNetworkResponse before it stores or parses anything.
     */
    protected void handleResponseCode(int statusCode, String response) throws IOException {
        // Only requests whose listener is a SaveDishWasherCycleSuccessListener get their URL,
        // body, response and status logged here.
        if (listener != null && listener instanceof SaveDishWasherCycleSuccessListener) {
            Timber.i("Dishwasher Cycles Response" + getLoggableUrl() + getLoggableRequestBody() + response + statusCode);
        }
        if (!isValidResponseCode(statusCode)) {
            if (isRedirectResponseCode(statusCode)) {
                if (statusCode != HTTP_NOT_MODIFIED) {
                    throw new RedirectResponseException(statusCode, response);
                }
            } else {
                if (isErrorResponseCode(statusCode)) {
                    throw new ErrorResponseException(statusCode, response);
                } else {
                    Timber.e("unknown information status code");
                    throw new IOException();
                }
            }
        }
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Headers are built once and then reused. The package info is read only for the log line,
        // and a failed lookup does not stop the fixed headers from being added.
        if (headers == null) {
            headers = new HashMap<>();
            Context context = SmartApplication.getContext();

            try {

                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                String pName = pInfo.packageName;
                String version = pInfo.versionName;
                Timber.i("Adding headers, version name: " + version + " and package name " + pName);

            } catch (PackageManager.NameNotFoundException e) {
                Timber.e("Could not retrieve package info");
            }
            headers.put(KEY_HEADER_APP_NAME_STD, "Whirlpool");
            headers.put(KEY_HEADER_PLATFORM_STD, WP_CLIENT_PLATFORM);
            headers.put(KEY_HEADER_WP_CLIENT_REGION_STD, "NAR");
            headers.put(KEY_HEADER_WP_CLIENT_BRAND_STD, "WHIRLPOOL");
            headers.put(KEY_HEADER_COUNTRY_STD, "US");
        }
        return headers;
    }

    @Override
    public Map<String, String> getParams() throws AuthFailureError {
        return super.getParams();
    }

    @Override
    public String getUrl() {
        // The authority is set already encoded, so any path kept in it from the constructor URL is
        // emitted as is, followed by the query parameters.
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(mUriScheme).encodedAuthority(mUriAuthority);
        if (!mUrlParams.isEmpty()) {
            for (Map.Entry<String, String> entry : mUrlParams.entrySet()) {
                // Parameters with a null or empty value are dropped from the URL rather than sent
                // with no value.
                if (!TextUtils.isEmpty(entry.getValue())) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        return builder.toString();
    }

    /**
     * GsonUpdateRequest overrides this to describe its body in log lines.
     */
    public String getLoggableRequestBody() {
        return "No params";
    }

    public String getLoggableUrl() {
        if (mUrlParams.isEmpty()) {
            return getUrl();
        }
        // Mask the access token while building the URL, then restore it
        String token = mUrlParams.get("access_token");
        // The real token must be put back after building, because mUrlParams also feeds getUrl for
        // the actual request; without the second put the request would carry "*****" as its token.
        boolean secure_token = !TextUtils.isEmpty(token);
        if (secure_token) {
            mUrlParams.put("access_token", "*****");
        }
        String sec_url = getUrl();
        if (secure_token) {
            mUrlParams.put("access_token", token);
        }
        return sec_url;
    }

    /**
     * A later call with the same key replaces the earlier value.
     */
    public void addUrlParam(String key, String value) {
        mUrlParams.put(key, value);
    }

    /**
     * Goes through getHeaders so the defaults exist before the new header is added; an exception
     * there resets headers to null.
     */
    public void addUrlHeader(String key, String value) {
        try {
            this.headers = getHeaders();
            headers.put(key, value);
            headers.putAll(headers);
        } catch (Exception e) {
            this.headers = null;
        }
    }

    @Override
    public String getBodyContentType() {
        return "application/json; charset=utf-8";
    }

    @Override
    public void deliverResponse(T response) {
        // The listener must be non-null here; it receives the object built by
        // parseNetworkResponse.
        listener.onResponse(response);
    }

    @Override
    public Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            String json = new String(response.data,
                    HttpHeaderParser.parseCharset(response.headers));
            StringBuilder builder = new StringBuilder();
            builder.append("url: ").append(getUrl());
            builder.append("\nREQ: ").append(getLoggableRequestBody());
            builder.append("\nRES: ").append(json);
            // The status is checked before anything is stored, so a rejected reply leaves the
            // static status code and notice id from the previous accepted response.
            handleResponseCode(response.statusCode, json);
            // Store the response code and WP notice id
            setResponseStatusCode(response.statusCode);
            setWPNoticeID(response.headers);
            // The cache entry is derived from the reply headers, so Volley can cache the parsed
            // result.
            return Response.success(gsonResponse.fromJson(json, clazz),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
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

    public Response.Listener<T> getListener() {
        return listener;
    }

    public Class<T> getClazz() {
        return clazz;
    }

    /**
     * Plugged into gsonRequest: it skips no whole classes, only fields annotated with
     * ResponseField, so those fields stay out of request JSON.
     */
    public static class ResponseFieldExclusionStrategy implements ExclusionStrategy {

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            return f.getAnnotation(ResponseField.class) != null;
        }
    }
}
