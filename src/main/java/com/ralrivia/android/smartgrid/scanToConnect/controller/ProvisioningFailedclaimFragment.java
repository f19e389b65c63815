/*
 * Shows the registration-failed page of the provisioning wizard, with one button that logs the
 * exit and returns to the dashboard. onCreateView caches the current location from MercuryStore.
 * It may switch the resources to English, and it fills the page only when the wizard's current
 * position equals this layout's index. A first attempt gets the "failed" message and a linked
 * disclaimer; later attempts get the "connection failed" message and no disclaimer. Each status
 * message includes the customer care contact for the cached location.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

/**
 * This fragment display all information to be provisioning machine.
 */
public class ProvisioningFailedclaimFragment extends ProvisioningPageFragment {


    /**
     * Filled from the store in onCreateView before the status text, which needs the location to
     * pick the contact, is built.
     */
    private LocationClass checkLocation;

    /**
     * View for Claimed Appliance
     */
    @InjectView(R.id.lv_fail_registration_hint)
    protected TextView mRegDisclaimer;
    /**
     * Receives the status sentence built in onCreateView.
     */
    @InjectView(R.id.lcd_screen_textview)
    protected TextView mLcd_screen_textview;
    /**
     * Set to the first two characters of the system locale, for example "en".
     */
    private String sysLanguage = "";
    /**
     * Inject Mercury Store
     */
    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Create a new instance of ProvisioningFailedclaimFragment
     *
     * @return new instance
     */
    public static ProvisioningFailedclaimFragment newInstance() {
        return new ProvisioningFailedclaimFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Once raised, the flag selects the fixed disclaimer URL in setupDisclaimerLink.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            this.isLocationCanada = true;
        }
        sysLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
    }

    /**
     * Get Page Layout Id
     *
     * @return layout id
     */
    @Override
    @LayoutRes

    protected int getPageId() {
        return R.layout.fragment_provisioning_failed;
    }

    /**
     * Set page_layoutId and initialize all data of page.
     *
     * @param inflater           for inflate layout
     * @param container          for inflate layout
     * @param savedInstanceState for inflate layout
     * @return view
     */

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        final View view = super.onCreateView(inflater, container, savedInstanceState);
        sysLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0, 2);
        // This must be set before the text below is built, because getCustomerCareContact is
        // passed this location.
        this.checkLocation = mMercuryStore.getCurrentLocation();
        // US registrations on a French system fall back to English
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States")) {
            if (sysLanguage.equalsIgnoreCase("fr")) {
                Locale locale = new Locale("en");
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                // The English configuration is applied before any of this page's strings are read
                // below, so the texts load in English.
                getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
            }
        }
        // The page manager's position is compared with this layout's index in the wizard. For
        // example, if the layout sits at index 5 and the manager reports 5, the page is filled;
        // otherwise the title and text stay untouched.
        int currentPageCount = ProvisioningWizardActivity.wizardPageManger.getLayoutId();
        if (currentPageCount == ((ProvisioningWizardActivity) getActivity()).indexOfPage(R.layout.fragment_provisioning_failed)) {
            // Only the first attempt sets up the disclaimer link.
            if (ProvisioningWizardActivity.wizardPageManger.isfirstAttempt()) {
                AnalyticsHelper.trackScreen(getActivity(), "Register Failed");

                ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.failed_provisioning_title);
                setupDisclaimerLink();
                // Text reads failed_provisioning, the care contact, then failed_provisioning_sub,
                // joined by single spaces.
                mLcd_screen_textview.setText(getContext().getResources().getString(R.string.failed_provisioning) + " " + ProvisioningWizardActivity.wizardPageManger.getCustomerCareContact(checkLocation) + " " + getContext().getResources().getString(R.string.failed_provisioning_sub));
            } else {
                ProvisioningWizardActivity.wizardPageManger.setActionBar(R.string.failed_provisioning_title);
                // Same layout of text, but it starts with connection_failed_provisioning instead.
                mLcd_screen_textview.setText(getContext().getResources().getString(R.string.connection_failed_provisioning) + " " + ProvisioningWizardActivity.wizardPageManger.getCustomerCareContact(checkLocation) + " " + getContext().getResources().getString(R.string.failed_provisioning_sub));
            }
        }
        return view;
    }

    /**
     * Sets the disclaimer text to span1, a space, and span2, and then turns the span2 part into a
     * link.
     */
    private void setupDisclaimerLink() {

        String first = getString(
                R.string.provisioning_find_said_registration_disclaimer_span1) + " ";
        String next = getString(
                R.string.provisioning_find_said_registration_disclaimer_span2);
        String completeString = first + next;
        mRegDisclaimer.setText(completeString);
        // Links added by Linkify below take the brand primary color.
        mRegDisclaimer.setLinkTextColor(getResources()
                .getColor(R.color.branding_color_primary));
        // The second span is used as the pattern, so only the text matching it becomes clickable.
        Pattern pattern = Pattern.compile(next);

        String link = getString(
                R.string.provisioning_find_said_registration_disclaimer_url);


        /** Canada links to its own disclaimer page */
        try {
            // Canada links to a fixed address. Other locations use the resource URL, which is
            // passed both as the scheme and to the filter, so Linkify adds no prefix to it.
            if (this.isLocationCanada) {
                Linkify.addLinks(mRegDisclaimer, pattern, null, null, new
                        UrlTransformFilter("http://www.appliance-brand" +
                        ".example/webapp/wcs/stores/servlet/ContentDisplayView?reloadURL=http://www" +
                        ".appliance-brand.example/webapp/wcs/stores/servlet/ContentDisplayView?WcUseHttps" +
                        "=true&pageView=&beginIndex=&isML=Y&langId=-301&cid=2_5_26&from=pageReload" +
                        "&storeId=10228"));
            } else {
                Linkify.addLinks(mRegDisclaimer, pattern, link, null, new
                        UrlTransformFilter(
                        link));
            }

        } catch (IndexOutOfBoundsException index) {
            // An IndexOutOfBoundsException from Linkify is caught here, and the text set above
            // stays in place.
            index.getMessage();
        }
    }

    /**
     * Log the failure and return to the dashboard
     */
    @OnClick(R.id.failed_provisioning_button)
    protected void onSuccessfull() {
        // The three labels are the same "Register Failed"; only the last value, "Exit", differs.
        AnalyticsHelper.logEvent("Register Failed",
                "Register Failed",
                "Register Failed", "Exit");
        // Finishing the hosting activity keeps Back from returning into the wizard.
        startActivity(DashboardActivity.newIntent(getActivity(), DashboardActivity.class));
        getActivity().finish();
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Ignores the matched text and always returns the URL given to its constructor, so every match
     * of the pattern links to that one address.
     */
    class UrlTransformFilter implements Linkify.TransformFilter {
        String mUrl;

        private UrlTransformFilter(String urlString) {
            mUrl = urlString;
        }

        @Override
        public String transformUrl(Matcher matcher, String url) {
            return mUrl;
        }
    }

}
