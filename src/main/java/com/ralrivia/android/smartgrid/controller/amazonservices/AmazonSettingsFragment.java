package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.webservice.response.model.ReplenishmentDetails;
import com.ralrivia.android.smartwp.R;

import java.util.List;

public class AmazonSettingsFragment extends WhirlpoolFragment{

    /**
     * Argument keys carry the class name as a prefix, so they stay distinct from other bundles'
     * keys; newInstance writes them and onCreateView reads them back.
     */
    private static final String ARG_APPLIANCE_ID =
            "AmazonSettingsFragment.appliance_id";

    private static final String ARG_DEVICE_ACCESS_TOKEN =
            "AmazonSettingsFragment.device_access_token";


    @InjectView(R.id.fragment_provisioning__whirlpool_web_webview)
    public WebView mWebView;

    @InjectView(R.id.log_in_progress)
    public LinearLayout mProgressBarView;

    /**
     * Filled in onCreateView from the arguments; settingUri holds the raw settings address, and
     * dummyUri holds the same address without its scheme, for getUri.
     */
    int mApplianceId ;
    private static final String AMAZON_SCHEME = "https";
    private static final String AMAZON_ACCEESS_TOKEN = "access_token";
    private String access_token;
    String  settingUri =null,dummyUri=null;

    public AmazonSettingsFragment() {
    }

    /**
     * Fragments must be recreated through the no-argument constructor, so the id and token travel
     * in the argument bundle rather than in fields.
     */
    public static AmazonSettingsFragment newInstance(int applianceId,
                                                     String deviceAccessToken){
        Bundle args = new Bundle();
        args.putInt(ARG_APPLIANCE_ID, applianceId);
        args.putString(ARG_DEVICE_ACCESS_TOKEN, deviceAccessToken);
        AmazonSettingsFragment fragment = new AmazonSettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Injection must happen right after inflation: setupUI, called below, dereferences
        // mWebView and would fail if the fields were still null.
        View view = inflater.inflate(R.layout.dialog_provisioning_video_help, container, false);
        ButterKnife.inject(this, view);
        Bundle args = getArguments();
        mApplianceId = args.getInt(ARG_APPLIANCE_ID);
        access_token  = args.getString(ARG_DEVICE_ACCESS_TOKEN);
        // Only the first entry is used, so the list must hold at least one entry for this
        // appliance, and that entry must have a non-null settings URI for replaceFirst.
        List<ReplenishmentDetails> list = mAmazonDetailsProviderManager.
                getAmazonReplinishmentDetails(mApplianceId);
        ReplenishmentDetails item = list.get(0);
        settingUri  = item.getSettingsUri();
        dummyUri = settingUri.replaceFirst("https://","");
        setupUI();

        // Analytics
        AnalyticsHelper.trackScreen(getActivity(), "Amazon Settings");

        return view;
    }

    /**
     * File access is turned off and JavaScript on before loadUrl, so the settings apply to the
     * first page load.
     */
    private void setupUI() {
        mWebView.getSettings().setAllowFileAccess(false);


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // A callback can arrive after the fields have been reset; this returns early
                // rather than throwing on a null view.
                if ((mProgressBarView == null) || (mWebView == null)) {
                    return;
                }
                mProgressBarView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);

            }

            @Override
            public void onPageFinished(WebView view, String url){
                // Reports the finished page to the instrumentation agent before the normal
                // WebViewClient handling runs.
                InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
                super.onPageFinished(view, url);
                if((view==null) || (mProgressBarView == null) || (mWebView==null)){
                    return;
                }
                // only make loading screen dissapear once page is finished loading
                mProgressBarView.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        // The token is added as an "access_token" query parameter, so it reaches the server only
        // through the loaded URL.
        String uri = getUri();
        InstrumentationCallbacks.loadUrlCalled(mWebView);
        mWebView.loadUrl(uri);
    }

    /**
     * Builds the address from dummyUri as the path, "https" as the scheme and the token as a query
     * parameter; it reads fields set in onCreateView, so it must run after them.
     */
    protected String getUri(){
       return new Uri.Builder().path(dummyUri).scheme(AMAZON_SCHEME)
               .appendQueryParameter(AMAZON_ACCEESS_TOKEN, access_token).build().toString();
    }

    /**
     * Both flags return true, telling the base fragment that this fragment uses injection and
     * wants event registration.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
