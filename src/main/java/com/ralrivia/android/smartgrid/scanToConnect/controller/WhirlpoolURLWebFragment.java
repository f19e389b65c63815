/*
 * Hosts a web view that shows either a remote page given by URL or a downloaded file delivered as
 * an event. A factory stores the URL and title, or raw bytes, in the arguments. onCreate reads
 * them and shows a loading dialog, and onCreateView configures the web view and loads the URL when
 * one was given. The loading dialog closes when a page finishes or when a file event arrives. The
 * web view is paused and resumed with the fragment lifecycle and with the visible-hint callback.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.lang.reflect.InvocationTargetException;

public class WhirlpoolURLWebFragment extends WhirlpoolFragment {

    /**
     * Argument keys; only the URL leads to a load in onCreateView.
     */
    public static final String ARG_URL = "WhirlpoolWebFragment.Url";
    public static final String ARG_TITLE = "WhirlpoolWebFragment.Title";
    public static final String ARG_DATA = "WhirlpoolWebFragment.Data";

    /**
     * Bound by the generated injector in onCreateView, so it is null before that runs.
     */
    @InjectView(R.id.fragment_whirlpool_web_webview)
    public WebView mWebView;

    private String mUrl;
    private String mTitle;
    private View.OnClickListener mCancelOnClickListener;
    private byte[] data;

    /**
     * URL variant: ARG_DATA is left unset, so data reads back as null in onCreate.
     */
    public static WhirlpoolURLWebFragment newInstance(String url, String title) {

        Bundle bundle = new Bundle();
        bundle.putString(ARG_URL, url);
        bundle.putString(ARG_TITLE, title);
        WhirlpoolURLWebFragment fragment = new WhirlpoolURLWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Byte variant: the URL is left unset, so onCreateView skips loadPage.
     */
    public static WhirlpoolURLWebFragment newInstance(byte[] dataStream) {

        Bundle bundle = new Bundle();
        bundle.putByteArray(ARG_DATA, dataStream);
        WhirlpoolURLWebFragment fragment = new WhirlpoolURLWebFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments is non-null here when the fragment comes from either newInstance factory,
        // since both set arguments.
        mUrl = getArguments().getString(ARG_URL);
        mTitle = getArguments().getString(ARG_TITLE);
        data = getArguments().getByteArray(ARG_DATA);
        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        };

        setupActionBarEditMode(mTitle, 0, null, null);
        // The loading dialog opened here stays up until onPageFinished or one of the file events
        // dismisses it.
        showProgressDialog(R.string.loading);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_whirlpool_web, container, false);
        ButterKnife.inject(this, view);

        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
                new WHPMaterialDialogBuilder(getActivity())
                        .title(R.string.warning)
                        .content(R.string.notification_error_ssl_cert_invalid)
                        .positiveText(R.string.continue_string)
                        .negativeText(R.string.cancel)
                        .callback(new MaterialDialog.ButtonCallback() {
                            @Override
                            public void onPositive(MaterialDialog dialog) {
                                super.onPositive(dialog);
                                handler.proceed();
                            }

                            @Override
                            public void onNegative(MaterialDialog dialog) {
                                super.onNegative(dialog);
                                handler.cancel();
                            }
                        })
                        .show();
            }
        });

        WebSettings webSettings = mWebView.getSettings();
        // JavaScript, DOM storage and database storage are enabled for the loaded pages.
        webSettings.setJavaScriptEnabled(true);

        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);

        webSettings.setAllowFileAccess(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        // This client's onPageFinished closes the loading dialog opened in onCreate.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                dismissProgressDialog();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode,
                                        String description, String failingUrl) {

            }
        });

        // With a null URL, nothing is loaded and the view is returned as inflated.
        if (mUrl != null) {
            loadPage();
        }

        return view;
    }

    public void onEvent(FileContentFailureMessage fcfm) {
        dismissProgressDialog();
    }

    /**
     * HTML and plain-text files, matched case-insensitively, load inline from their absolute path.
     * Any other MIME type, for example application/pdf, is handed to an external viewer through a
     * content URI from the app's FileProvider, whose authority is the package name plus
     * .fileprovider, with read permission granted. The host activity then finishes. A null message
     * only dismisses the dialog.
     */
    public void onEvent(FileContentSuccessMessage fcsm) {
        dismissProgressDialog();
        if (fcsm != null) {
            if ("text/html".equalsIgnoreCase(fcsm.getMimeType()) || "text/plain".equalsIgnoreCase(fcsm.getMimeType())) {
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl("file:///" + fcsm.getFile().getAbsolutePath());
            } else {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", fcsm.getFile()), fcsm.getMimeType());
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(intent);
                getActivity().finish();
            }
        }
    }

    /**
     * Pauses the web view through a reflective call to onPause; any reflection failure is caught
     * and ignored, so the fragment pause always completes.
     */
    @Override
    public void onPause() {
        super.onPause();

        try {
            final String classview = "android.webkit.WebView";
            Class.forName(classview).getMethod("onPause").invoke(mWebView);
        } catch (ClassNotFoundException cnfe) {
            cnfe.getMessage();
        } catch (NoSuchMethodException nsme) {
            nsme.getMessage();
        } catch (InvocationTargetException ite) {
            ite.getMessage();
        } catch (IllegalAccessException iae) {
            iae.getMessage();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }


    private void loadDataStream() {
        mWebView.loadData(data.toString(), "application/pdf", "utf-8");
    }

    /**
     * URLs ending in .pdf or .PDF are wrapped in an embedded online document viewer, with the
     * original URL inserted as-is as a query parameter; mixed case such as .Pdf is not matched and
     * loads directly, as does any other URL.
     */
    private void loadPage() {
        if (mUrl.endsWith(".pdf") || mUrl.endsWith(".PDF")) {
            String url = String.format("https://drive.google.com/viewerng/viewer?embedded=true&url=%s", mUrl);
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl(mUrl);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This callback can run before onCreateView binds the web view, so it returns early while
        // mWebView is null.
        if (mWebView == null) {
            return;
        }

        if (isVisibleToUser) {
            mWebView.onResume();
        } else {
            mWebView.onPause();
        }
    }

}
