/*
 * Shows a page from a URL in a full-screen dialog. onCreate reads the URL from the arguments and
 * may switch the app's locale. onCreateView inflates the layout and binds the views. It then sets
 * up a WebView client that hides the progress layout and shows the web view when loading finishes
 * or fails, and starts the load. Pause, resume and visibility changes are forwarded to the
 * WebView, and onDestroyView stops and destroys it.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.app.Dialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.scanToConnect.controller.ProvisioningWizardActivity;
import com.ralrivia.android.smartgrid.util.InjectionUtils;
import com.ralrivia.android.smartgrid.view.ProgressDialogFragment;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

public class ProvisioningHelpVideoFragment extends DialogFragment {

    /**
     * Argument key written by newInstance and read back in onCreate.
     */
    public static final String ARG_URL = "ProvisioningHelpVideoFragment.Url";
    private String mUrl;

    @InjectView(R.id.fragment_provisioning__whirlpool_web_webview)
    public WebView mWebView;

    @InjectView(R.id.log_in_progress)
    public LinearLayout mProgressBarView;

    private ProgressDialogFragment dialog;


    public static ProvisioningHelpVideoFragment newInstance(String url) {
        Bundle args = new Bundle();
        args.putString(ProvisioningHelpVideoFragment.ARG_URL, url);

        ProvisioningHelpVideoFragment frag = new ProvisioningHelpVideoFragment();
        frag.setArguments(args);
        return frag;
    }


    @Override
    public void onCreate(@Nullable  Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        InjectionUtils.injectClass(this.getActivity(), this);
        // Reads the device's system locale, not the app's, so an override applied below does not
        // change what later calls see here.
        Locale locale = Resources.getSystem().getConfiguration().locale;
        setStyle(DialogFragment.STYLE_NORMAL, R.style.full_screen_dialog);

        if (locale != null) {
            // Takes the first two characters of the locale string, for example "fr_CA" gives "fr".
            String lang = String.valueOf(locale).substring(0, 2);
            // For a registration country of United States with a French system language, this sets
            // the default locale and the activity's base resources to English.
            if(ProvisioningWizardActivity.registrationCountry!=null  && lang!=null && ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States") && lang.equalsIgnoreCase("fr"))
            {
                Locale locale1 = new Locale("en");
                Locale.setDefault(locale1);
                Configuration config = new Configuration();
                config.locale = locale1;
                getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
            }

        }
            mUrl = this.getArguments().getString(ProvisioningHelpVideoFragment.ARG_URL);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the title bar and resizes the window when the soft keyboard opens.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_provisioning_video_help, container, false);

        ButterKnife.inject(this, view);
        mWebView.getSettings().setAllowFileAccess(false);
        // Both the finish and the error callbacks hide the progress layout and show the web view,
        // so the spinner ends either way.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                mProgressBarView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                super.onPageFinished(view, url);
                mProgressBarView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        WebView webView = mWebView;
        String url = mUrl;
        // Notifies the instrumentation before the page load starts.
        InstrumentationCallbacks.loadUrlCalled(webView);
        webView.loadUrl(url);

        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        mWebView.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        mWebView.onResume();
    }

    /**
     * Stops loading, destroys the WebView and nulls both fields, so that setUserVisibleHint later
     * sees null and returns early.
     */
    @Override
    public void onDestroyView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
            mWebView = null;
        }
        mProgressBarView = null;
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {

        super.setUserVisibleHint(isVisibleToUser);

        // The field is null before onCreateView has bound it and after onDestroyView has cleared
        // it.
        if (mWebView == null) {
            return; // we should quietly return if this fragment hasn't yet been initialized
        }

        if (isVisibleToUser) {
            mWebView.onResume();
        } else {
            mWebView.onPause();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Sets the size here, once the dialog's window exists, so that the dialog fills the
            // screen.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
    }
}
