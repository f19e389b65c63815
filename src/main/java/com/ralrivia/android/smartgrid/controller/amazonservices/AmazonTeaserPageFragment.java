/*
 * Loads a teaser web page for one appliance and watches its navigation. newInstance stores the
 * model id and appliance id; onCreate reads them, and onCreateView looks up the appliance and
 * calls setupUI. setupUI shows a progress dialog and loads an https address whose compositeId
 * parameter comes from getApplianceCompositeId, plus a fixed loginUri marker. When the page
 * navigates to that marker, SmartWebViewClient opens the claim-success screen. Any other
 * navigation stays in the WebView, and the dialog is dismissed after each page finishes.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartwp.R;

import java.net.MalformedURLException;
import java.net.URL;

public class AmazonTeaserPageFragment extends WhirlpoolFragment{

    /**
     * Host and path without a scheme; getUri adds "https" through Uri.Builder.
     */
    public static final String AMAZON_BASE_URL="drs-web.amazon.com/teaser";
    private static final String URI_SCHEME = "https";
    private static final String AMAZON_COMPOSITE_ID = "compositeId";
    protected static final String ARG_APPLIANCE_MODEL = "AmazonTeaserPageFragment.ApplianceModelId";
    protected static final String ARG_APPLIANCE = "AmazonTeaserPageFragment.ApplianceId";
    String mApplianceModelId;
    int mApplianceId;
    /**
     * Private and never assigned in this class, so the value passed to the claim-success screen is
     * the int default 0.
     */
    private int mRulesetID;
    Appliance mAppliance;

    @InjectView(R.id.fragment_nest_login_webview)
    protected WebView mWebView;

    public static AmazonTeaserPageFragment newInstance(final String applianceModel, final int applianceId) {
        final AmazonTeaserPageFragment fragment = new AmazonTeaserPageFragment();
        final Bundle args = new Bundle();
        args.putString(ARG_APPLIANCE_MODEL, applianceModel);
        args.putInt(ARG_APPLIANCE, applianceId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Arguments are read here, before onCreateView, so getApplianceCompositeId can rely on
     * mApplianceModelId being set.
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        mApplianceModelId = args.getString(ARG_APPLIANCE_MODEL);
        mApplianceId = args.getInt(ARG_APPLIANCE);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_nest_login, container, false);
        ButterKnife.inject(this, view);

        // mAppliance must be looked up before setupUI, because getApplianceCompositeId calls
        // methods on it for models not matched by name.
        mAppliance = mMercuryStore.getApplianceById(mApplianceId);
        setupUI();

        // Analytics
        AnalyticsHelper.trackScreen(getActivity(), "Amazon TeaserPage");

        return view;
    }

    /**
     * Routes navigation: the marker URL leaves the WebView for a native screen, and every other
     * URL is reloaded in the same WebView.
     */
    class SmartWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(final WebView view, final int errorCode,
                                    final String description, final String failingUrl) {
        }

        @Override
        public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
            // Matches by substring, so any URL containing the marker (for example the marker with
            // extra query text) triggers the claim-success screen.
            if (url.contains("http://www.github.com")) {
                final Intent intent = ApplianceClaimSuccessActivity.newIntent(getActivity(),
                        mApplianceId, mRulesetID);
                startActivity(intent);
            }
            else {
                InstrumentationCallbacks.loadUrlCalled(view);
                view.loadUrl(url);
            }
            // Returning true in both branches tells the WebView the client handled the URL itself,
            // which is why the else branch must call loadUrl explicitly.
            return true;
        }

        @Override
        public void onPageFinished(final WebView view, final String url) {
            InstrumentationCallbacks.onPageFinishedCalled(this, view, url);
            super.onPageFinished(view, url);
            // Closes the dialog opened in setupUI; this runs for every finished page, including
            // pages loaded through shouldOverrideUrlLoading.
            dismissProgressDialog();
        }
    }

    private void setupUI() {
        // The dialog stays up until onPageFinished; onReceivedError is empty, so errors do not
        // dismiss it.
        showProgressDialog(R.string.loading);
        mWebView.getSettings().setAllowFileAccess(false);
        mWebView.setWebViewClient(new SmartWebViewClient());
        mWebView.getSettings().setJavaScriptEnabled(true);
        URL url = null;
        try {
            // Appends the marker as a second query parameter after compositeId; on a
            // MalformedURLException, url stays null and nothing is loaded.
            url = new URL(getUri() + "&loginUri=http://www.github.com");
        } catch (final MalformedURLException e) {
            e.getMessage();
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        if (url != null) {
            String urlString = url.toString();
            InstrumentationCallbacks.loadUrlCalled(mWebView);
            mWebView.loadUrl(urlString);
        }
    }

    /**
     * Builds "https" plus the base path with compositeId as the only query parameter; the marker
     * is added by setupUI.
     */
    protected String getUri(){
       return new Uri.Builder().path(AMAZON_BASE_URL).scheme(URI_SCHEME)
               .appendQueryParameter(AMAZON_COMPOSITE_ID, getApplianceCompositeId()).build().toString();
    }

    /**
     * Picks an id by testing conditions in order, and the first match wins. Models are matched by
     * substring of mApplianceModelId, which must be non-null. Unlisted models fall through to
     * null.
     */
    public String getApplianceCompositeId(){

        if(mApplianceModelId.contains("WTW8700EC")){
            return "amzn1.dash.v1.composite.688de12b-94d8-4690-880e-0099ad2d2f12";
        }else if(mApplianceModelId.contains("WGD8700EC")){
            return "amzn1.dash.v1.composite.fe3e4b3d-8286-4830-97cd-770363e70564";
        }else if(mApplianceModelId.contains("WED8700EC")){
            return "amzn1.dash.v1.composite.cb064848-0e81-47a0-86c2-ef3dd98aa87b";
        }else if(mAppliance.isFIDDishwasher(mApplianceManager.getApplianceById(mApplianceId).getDateModelKey())){
            return "amzn1.dash.v1.composite.fe85ee05-6226-459d-881f-2e2c9dfdfac8";
        }else if(mAppliance.isRadiantCombo(mAppliance.getDateModelKey())){
            return "amzn1.dash.v1.composite.722cd218-4984-42e9-a8d6-c757f9a3cf60";
        }else{

            // Inside this branch the build-type tests compare fixed literals, and only the last
            // comparison is true, so this branch returns the fourth id.
            if( mApplianceModelId.contains("WDT995SAFM") || mApplianceModelId.contains("WDT995SAFM0")){

                // The build type of this build is "release"
                if("staging".equalsIgnoreCase("release")){
                    return "amzn1.dash.v1.composite.fe85ee05-6226-459d-881f-2e2c9dfdfac8";
                }else if("eft".equalsIgnoreCase("release")){
                    return "amzn1.dash.v1.composite.21037e7b-f5fa-4e08-b6e2-1adaf15935ba";
                }else if("development".equalsIgnoreCase("release") ||
                        "debug".equalsIgnoreCase("release")){
                    return "amzn1.dash.v1.composite.293ca946-bb19-444c-b6ce-4ba21b015bc3";
                }else if("release".equalsIgnoreCase("release")){
                    return "amzn1.dash.v1.composite.bab03e34-00df-4976-9683-53eae5c8751f";
                }

            }else if( mApplianceModelId.contains("WFC9820H")
                    || mApplianceModelId.contains("7MWFC9822F") || mApplianceModelId.contains("WFW9620H")){
                return "amzn1.dash.v1.composite.688de12b-94d8-4690-880e-0099ad2d2f12";
            }else if(mApplianceModelId.contains("WFC8090GX")){
                return "amzn1.dash.v1.composite.688de12b-94d8-4690-880e-0099ad2d2f12";
            }else{
                // No model matched, so the method returns null, and getUri appends compositeId
                // with that value.
                return null;

            }
        }
        return null;
    }
    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }
}
