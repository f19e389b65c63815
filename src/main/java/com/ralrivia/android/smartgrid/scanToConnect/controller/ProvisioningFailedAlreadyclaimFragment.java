/*
 * Shows the failure page for an appliance that is already claimed. From it the user can return to
 * the dashboard or open the phone dialer with the customer care number. Both onCreate and
 * onCreateView read the system language. onCreateView also caches the store's current location,
 * and the dial action later passes that location to the wizard page manager to pick the number.
 * When the registration country is the United States and the system language is French, the
 * activity's resources are switched to English. The screen is tracked only if the wizard page
 * manager exists.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

import javax.inject.Inject;

public class ProvisioningFailedAlreadyclaimFragment extends ProvisioningPageFragment {


    /**
     * Holds the first two characters of the system locale string, for example "fr" for fr_CA. It
     * stays empty until onCreate runs.
     */
    private String sysLanguage = "";
    /**
     * Set in onCreateView and read by onCallCustomerSupport to choose the care contact.
     */
    private LocationClass checkLocation;

    /**
     * Inject Mercury Store
     */
    @Inject
    protected MercuryStore mMercuryStore;

    /**
     * Create a new instance of ProvisioningFailedAlreadyclaimFragment
     *
     * @return new instance
     */
    public static ProvisioningFailedAlreadyclaimFragment newInstance() {
        return new ProvisioningFailedAlreadyclaimFragment();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This flag is only ever raised here, never cleared.
        if (ProvisioningWizardActivity.isLocationCanada()) {
            this.isLocationCanada = true;
        }
        // String.valueOf of a Locale gives a form like "en_US", so substring(0, 2) keeps "en".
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
        return R.layout.fragment_provisioning_failed_already_claim;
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
        LocationClass currentLocation = mMercuryStore.getCurrentLocation();
        checkLocation = currentLocation;
        // US registrations on a French system fall back to English
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States")) {
            if (sysLanguage.equalsIgnoreCase("fr")) {
                Locale locale = new Locale("en");
                // Locale.setDefault changes the default for the whole process, not only for this
                // fragment.
                Locale.setDefault(locale);


                Configuration config = new Configuration();
                config.locale = locale;

                // The English configuration is applied to the activity's base resources, so
                // strings loaded from them afterwards resolve to English.
                getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());
            }
        }
        if (ProvisioningWizardActivity.wizardPageManger != null)
            AnalyticsHelper.trackScreen(getActivity(), "Claim Appliance failed");
        return view;

    }

    /**
     * Return to the dashboard
     *
     */
    @OnClick(R.id.finish_provisioning_button)
    protected void onFinishProvision() {
        // Finishing the hosting activity after starting the dashboard means Back does not return
        // to this page.
        startActivity(DashboardActivity.newIntent(getActivity(), DashboardActivity.class));
        getActivity().finish();
    }

    @OnClick(R.id.call_provisioning_button)
    protected void  onCallCustomerSupport() {
        // Any exception, such as a null page manager or no app able to dial, is printed and the
        // dialer is not opened.
        try {
            Intent intent = new Intent(Intent.ACTION_DIAL);
            // ACTION_DIAL only prefills the number; the user still has to place the call.
            intent.setData(Uri.parse("tel:" + ProvisioningWizardActivity.wizardPageManger.getCustomerCareContact(checkLocation)));
            getContext().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean registerForEvents() {
        // Fixed to true for this page.
        return true;
    }

    @Override
    public boolean usesInjection() {
        return true;
    }
}
