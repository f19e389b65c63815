/*
 * Runs a Nest OAuth login inside a WebView. It loads an authorization URL that carries a client id
 * and a random state value, then inspects each URL the page tries to navigate to. When a URL holds
 * "code=" and echoes the same state, the text after "code=" goes to the store's authorizeNest
 * call. The outcome returns as event bus messages: success opens the Nest controls screen and
 * finishes the host activity, and failure goes to the shared connectivity/authentication handling.
 */
package com.ralrivia.android.smartgrid.controller.settings.nest;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestAuthorizationFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NestAuthorizationSuccessMessage;
import com.ralrivia.android.smartgrid.data.webservice.response.NestAuthResponse;
import com.ralrivia.android.smartgrid.util.validator.login.LoginFormValidator;
import com.ralrivia.android.smartwp.R;

import java.math.BigInteger;
import java.security.SecureRandom;

import timber.log.Timber;

public class NestLoginFragment extends WhirlpoolFragment {
    private static final String NEST_SCHEME = "https";
    private static final String NEST_CLIENT_ID_KEY = "client_id";
    private static final String STATE = "STATE";
    private static final String NEST_STATE_KEY = "state";
    private static final String ACCESS_CODE_CONSTANT = "code=";
    /**
     * Holds 130 random bits written in base 32, so at most 26 characters. It is created once per
     * fragment instance, sent in the login URL and later compared against the redirect.
     */
    private final String mState = new BigInteger(130, new SecureRandom()).toString(32);
    /**
     * Set only when a success message arrives, just before it is passed to the controls activity.
     */
    NestAuthResponse nestAuthResponse = null;
    @InjectView(R.id.fragment_nest_login_webview)
    protected WebView mWebView;
    private LoginFormValidator mLoginFormValidator;

    public static NestLoginFragment newInstance() {
        return new NestLoginFragment();
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_nest_login, container, false);

        // Must run before setupUI, because setupUI dereferences mWebView, which is null until
        // injection.
        ButterKnife.inject(this, v);
        setupUI();
        AnalyticsHelper.trackScreen(getActivity(), "Nest Login");

        return v;
    }

    /*
      * Event handlers
      */

    public void onEvent(NestAuthorizationSuccessMessage message) {
        nestAuthResponse = message.getNestStructureList();
        startActivity(NestControlsActivity.newIntent(getActivity(), nestAuthResponse));
        // Finishing the host activity means back navigation does not return to the login page.
        getActivity().finish();
    }

    public void onEvent(NestAuthorizationFailureMessage message) {
        // The failure is logged only when the shared handler returns false, meaning it did not
        // treat the failure as a connectivity or authentication problem.
        if (!handleConnectivityOrAuthenticationFailure(message)) {
            Timber.e("Unable to authorize Nest using token");
        }
    }

    private void setupUI() {
        mWebView.getSettings().setAllowFileAccess(false);
        // The client is installed before loadUrl, so the first page and every redirect after it
        // pass through shouldOverrideUrlLoading.
        mWebView.setWebViewClient(new SmartWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        String url = getUri();
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(url);
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    class SmartWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true stops the WebView from loading the redirect once the code is taken.
            // Returning false lets any other URL, including one with a mismatched state, load
            // normally.
            if (url.contains(ACCESS_CODE_CONSTANT) && hasExpectedState(url)) {
                acquireCode(url);
                return true;
            }
            return false;
        }

        private boolean hasExpectedState(String url) {
            Uri uri = Uri.parse(url);
            // getQueryParameter throws on opaque URIs, so hierarchy is checked first. A URL with
            // no state parameter yields null, which never equals mState.
            return uri.isHierarchical() && mState.equals(uri.getQueryParameter(NEST_STATE_KEY));
        }

        /**
         * Load errors are ignored, so the page stays as the WebView leaves it.
         */
        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }
    }

    protected String getUri() {
        // The query parameters are appended in the order client_id then state. The builder encodes
        // their values.
        return new Uri.Builder()
                .path("home.nest.com/login/oauth2")
                .scheme(NEST_SCHEME)
                .appendQueryParameter(NEST_CLIENT_ID_KEY, "YOUR_NEST_CLIENT_ID")
                .appendQueryParameter(NEST_STATE_KEY, mState)
                .build().toString();
    }

    protected void acquireCode(String authorizationCode) {
        // Takes everything from just after the first "code=" to the end of the URL. For example,
        // "...?state=s&code=XYZ" gives "XYZ", and "...?code=XYZ&state=s" gives "XYZ&state=s".
        String accessCode = authorizationCode.substring(authorizationCode.indexOf(ACCESS_CODE_CONSTANT)
                + ACCESS_CODE_CONSTANT.length(), authorizationCode.length());
        mMercuryStore.authorizeNest(accessCode);
    }
}
