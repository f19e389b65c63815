/*
 * Shows a web page, a fetched file or raw bytes inside a WebView, behind a progress dialog opened
 * in onCreate. A URL whose title is one of five legal or consent titles is loaded directly with
 * JavaScript on. Any other URL is fetched through mMercuryStore, and the result arrives as a
 * success or failure event. HTML and plain-text files open in the WebView, while other types go to
 * an external app and the screen closes. The progress dialog is closed by the WebClient callbacks
 * or by the event handlers.
 */
package com.ralrivia.android.smartgrid.controller;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.InvocationTargetException;

import timber.log.Timber;

public class WhirlpoolWebFragment extends WhirlpoolFragment {

    /**
     * Argument keys read back in onCreate. Each factory sets either the URL or the data, plus a
     * title.
     */
    public static final String ARG_URL = "WhirlpoolWebFragment.Url";
    public static final String ARG_DATA = "WhirlpoolWebFragment.Data";
    public static final String ARG_TITLE = "WhirlpoolWebFragment.Title";

    @InjectView(R.id.fragment_whirlpool_web_webview)
    public WebView mWebView;

    private String mUrl;
    private String mTitle;
    private byte[] mData;

    /**
     * The title also selects the loading path in onCreateView, so it must not be null when a URL
     * is given.
     */
    public static WhirlpoolWebFragment newInstance(String url, String title) {
        Bundle args = new Bundle();
        args.putString(ARG_URL, url);
        args.putString(ARG_TITLE, title);

        WhirlpoolWebFragment retValue = new WhirlpoolWebFragment();
        retValue.setArguments(args);
        return retValue;
    }

    /**
     * This instance has no URL; onCreateView shows the data as a page, under an empty title.
     */
    public static WhirlpoolWebFragment newInstance(byte[] data) {
        Bundle args = new Bundle();
        args.putByteArray(ARG_DATA, data);
        args.putString(ARG_TITLE, "");

        WhirlpoolWebFragment retValue = new WhirlpoolWebFragment();
        retValue.setArguments(args);
        return retValue;
    }

    @Override
    protected boolean usesInjection() {
        return true;
    }

    /**
     * Override method to register for event bus events
     *
     * @return True if the Fragment should register, false otherwise
     */
    @Override
    protected boolean registerForEvents() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Both factories set the arguments, and a fragment created without them fails here. A key
        // that a factory did not set reads back as null.
        mUrl = getArguments().getString(ARG_URL);
        mTitle = getArguments().getString(ARG_TITLE);
        mData = getArguments().getByteArray(ARG_DATA);

        View.OnClickListener leftListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        };

        // The action bar shows the title, which is empty for byte data.
        setupActionBarEditMode(mTitle, 0, null, null);

        // Opened before the view exists. onCreateView starts the load whose callbacks or events
        // later close it.
        showProgressDialog(R.string.loading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whirlpool_web, container, false);

        ButterKnife.inject(this, view);
        WebSettings mWebSettings = mWebView.getSettings();
        // File access starts off and is turned on only when a fetched file is shown in onEvent.
        mWebSettings.setAllowFileAccess(false);
        // WebClient replaces this client on the live-URL and data paths. This client stays only on
        // the fetched-file path, where it keeps the default SSL error handling.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                super.onReceivedSslError(view, handler, error);
            }
        });

        // A URL takes precedence over data. With neither set, nothing is loaded and the progress
        // dialog stays open.
        if (mUrl != null) {

            // Titles are compared with the localized strings, ignoring case. Only these five
            // titles load the URL live.
            if (mTitle.equalsIgnoreCase(getResources().getString(R.string.policy_title)) ||
                    mTitle.equalsIgnoreCase(getResources().getString(R.string.terms_title)) ||
                    mTitle.equalsIgnoreCase(getResources().getString(R.string.i_agree_terms)) ||
                    mTitle.equalsIgnoreCase(getResources().getString(R.string.i_include_subscription)) ||
                    mTitle.equalsIgnoreCase(getString(R.string.do_not_sell_my_info))) {

                mWebView.setVisibility(View.VISIBLE);
                mWebSettings.setJavaScriptEnabled(true);
                mWebSettings.setLoadWithOverviewMode(true);
                mWebSettings.setUseWideViewPort(true);
                mWebView.setWebViewClient(new WebClient());
                mWebView.setHorizontalScrollBarEnabled(false);
                InstrumentationCallbacks.loadUrlCalled(mWebView);
                mWebView.loadUrl(mUrl);

            } else {
                // Fetches the URL content. The result comes back through one of the onEvent
                // methods, which depend on registerForEvents returning true.
                mMercuryStore.getFileContentForAboutPage(mUrl, mTitle);
            }
        } else if (mData != null) {
            // The page-finished or page-error callback closes the progress dialog.
            mWebView.setWebViewClient(new WebClient());
            // With the base64 encoding, loadData decodes the bytes, and a null MIME type makes the
            // WebView treat them as text/html.
            mWebView.loadData(Base64.encodeToString(mData, Base64.DEFAULT), null, "base64");
        }

        return view;
    }


    /**
     * Runs when the store delivers the fetched file. The progress dialog is closed first, even
     * when the message is null.
     */
    public void onEvent(FileContentSuccessMessage message) {
        dismissProgressDialog();
        if (message == null) {
            return;
        }
        // The MIME type comparison ignores case. Any other type, including a null one, goes to the
        // external viewer.
        if ("text/html".equalsIgnoreCase(message.getMimeType())
                || "text/plain".equalsIgnoreCase(message.getMimeType())) {
            mWebView.setVisibility(View.VISIBLE);
            mWebView.getSettings().setAllowFileAccess(true);
            String fileUrl = "file:///" + message.getFile().getAbsolutePath();
            InstrumentationCallbacks.loadUrlCalled(mWebView);
            mWebView.loadUrl(fileUrl);
        } else {
            Intent intentVal = new Intent();
            intentVal.setAction(android.content.Intent.ACTION_VIEW);
            // The file is shared as a content URI from the FileProvider whose authority is the
            // package name plus .fileprovider, with read permission granted to the receiving app.
            intentVal.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", message.getFile()), message.getMimeType());
            intentVal.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // If no app handles the MIME type, nothing opens and the screen still closes.
            try {
                startActivity(intentVal);
            } catch (ActivityNotFoundException e) {
                Timber.e(e.getMessage(), e);
            }
            getActivity().finish();
        }
    }

    /**
     * A failed fetch only closes the progress dialog, and the screen stays open with nothing
     * loaded.
     */
    public void onEvent(FileContentFailureMessage message) {
        dismissProgressDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // Pauses the WebView through reflection. Each reflective failure is logged and
            // otherwise ignored.
            Class.forName("android.webkit.WebView").getMethod("onPause").invoke(mWebView);
        } catch (ClassNotFoundException e) {
            Timber.e(e.getMessage(), e);
        } catch (NoSuchMethodException e) {
            Timber.e(e.getMessage(), e);
        } catch (InvocationTargetException e) {
            Timber.e(e.getMessage(), e);
        } catch (IllegalAccessException e) {
            Timber.e(e.getMessage(), e);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Visibility can change before onCreateView has injected the view, while mWebView is still
        // null.
        if (mWebView == null) {
            return;
        }

        if (isVisibleToUser) {
            mWebView.onResume();
        } else {
            mWebView.onPause();
        }
    }

    public class WebClient extends WebViewClient {

        /**
         * Keeps every web navigation inside this WebView; mail and phone links open in their apps.
         * Returning true stops the system from opening it elsewhere.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // A URL without a scheme gives a null scheme, which matches neither test and is loaded
            // in this view.
            String scheme = Uri.parse(url).getScheme();
            if ("mailto".equalsIgnoreCase(scheme) || "tel".equalsIgnoreCase(scheme)) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Timber.e(e.getMessage(), e);
                }
                return true;
            }
            // InstrumentationCallbacks is told of each load before it starts, as with the other
            // loadUrl calls.
            InstrumentationCallbacks.loadUrlCalled(view);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(final WebView view, String url) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
            // Called for every finished page, including later link navigations, not only the first
            // load.
            dismissProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // This overload reports errors for any resource the page requests, not only the main
            // page, so the dialog closes as soon as one of them fails.
            dismissProgressDialog();
        }
    }
}
