package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.config.ConfigurationHelper;
import com.ralrivia.android.smartgrid.scanToConnect.CustomBLETypeGrid;
import com.ralrivia.android.smartwp.R;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * Wizard page listing the appliance types in a two-column grid. Picking a type moves the wizard on
 * to the page for that type.
 */
public class ProvisioningBLEApplianceSelectionFragment extends ProvisioningPageFragment {

    private static final String APPLIANCE_TYPE = "Appliance type";
    private static final String WASHER = "Washer";
    private static final String DRYER = "Dryer";

    /**The grid control for appliance types.*/
    @InjectView(R.id.gridView) protected GridView mListView;
    private CustomBLETypeGrid mAdapter;
    private TextView txtPlayStoreLink;

    /**
     * Creates and initializes a new ProvisioningBLEApplianceSelectionFragment instance.
     * @return The ProvisioningBLEApplianceSelectionFragment instance.
     */
    public static ProvisioningBLEApplianceSelectionFragment newInstance() {
        return new ProvisioningBLEApplianceSelectionFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // isLocationCanada is inherited. This page only ever sets it to true and never resets it.
        if (ProvisioningWizardActivity.isLocationCanada())
        {
            isLocationCanada = true;
        }

        // Takes the first two characters of the system locale's string form, so "fr_CA" gives
        // "fr". It reads the system configuration, so an app-level locale change does not affect
        // it.
        String ss =String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0,2);

        // For a United States registration on a French device, the default locale and the base
        // context resources switch to the English language code. This change is process-wide and
        // stays after the page closes.
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States") && ss.equalsIgnoreCase("fr"))
        {
            String languageToLoad1 = getString(R.string.english_language_code);
            Locale locale1 = new Locale(languageToLoad1);
            Locale.setDefault(locale1);
            Configuration config = new Configuration();
            config.locale = locale1;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        }
    }

    /**
     * Creates the view for ProvisioningBLEApplianceSelectionFragment screen.
     *
     * @param inflater          The inflater object to use.
     * @param container         The ViewGroup to use.
     * @param savedInstanceState The Bundle object to use.
     * @return The View object to use.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Get the view object
        View view = inflater.inflate(R.layout.fragment_appliance_selection, container, false);

        // Inject the control variables
        ButterKnife.inject(this, view);

        // Must be found before the adapter is built, because getAppliancesTypes writes the
        // redirect message into this view.
        txtPlayStoreLink = (TextView) view.findViewById(R.id.txt_play_store_redirect);

        // Create CustomBLETypeGrid
        mAdapter = new CustomBLETypeGrid(getActivity(), getAppliancesTypes());
        // Always two columns, however many types are offered, so a single type leaves one cell
        // empty.
        mListView.setNumColumns(2);

        mAdapter.notifyDataSetChanged();
        mListView.setAdapter(mAdapter);

        mListView.invalidate();

        AnalyticsHelper.trackScreen(getActivity(), APPLIANCE_TYPE);

        return view;
    }


    // ---------- External Events, Inherited Method, @OnClick, @OnItemClick ----------

    @OnItemClick(R.id.gridView)
    protected void onItemClick(int position) {

        // Reads the adapter back from the grid, so the item matches what the grid is showing.
        CustomBLETypeGrid adapter = (CustomBLETypeGrid) mListView.getAdapter();
        AppliancesType type =  adapter.getItem(position);

        if (type != null) {
            switch (type) {
                case FRONT_LOAD:
                    // When the page manager is missing, navigation is skipped but the analytics
                    // event is still logged.
                    if (ProvisioningWizardActivity.wizardPageManger != null)
                        ProvisioningWizardActivity.wizardPageManger.showApplianceModelNumberSelection();
                    AnalyticsHelper.logEvent(APPLIANCE_TYPE, APPLIANCE_TYPE, APPLIANCE_TYPE, WASHER);
                    break;
                case TOP_LOAD:
                    if (ProvisioningWizardActivity.wizardPageManger != null)
                        ProvisioningWizardActivity.wizardPageManger.provisioningActivateVmaxBLE();
                    AnalyticsHelper.logEvent(APPLIANCE_TYPE, APPLIANCE_TYPE, APPLIANCE_TYPE, DRYER);
                    break;
                default:
                    break;
            }
        }
    }


    // ---------- GetTypes Methods ----------
    /**
     * Get the values for the AppliancesType.
     *
     * @return The values for the AppliancesType.
     */
    private List<AppliancesType> getAppliancesTypes() {
        // The feature value must be a Boolean, because the cast and unboxing throw on null or on
        // another type. When the feature is true, both types are listed and the redirect text is
        // left unset.
        if ((Boolean)ConfigurationHelper.getFeature("hide_washerOptionWlab.enabled")) {
            return Arrays.asList(AppliancesType.FRONT_LOAD, AppliancesType.TOP_LOAD);
        } else {
            // The overload that takes flags exists only from API 24, so older devices use the
            // single-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                txtPlayStoreLink.setText(Html.fromHtml(getString(R.string.wlab_redirect_message), Html.FROM_HTML_MODE_LEGACY));
            } else {
                txtPlayStoreLink.setText(Html.fromHtml(getString(R.string.wlab_redirect_message)));
            }

            // Without a movement method, links in the HTML message are drawn but do not respond to
            // taps.
            txtPlayStoreLink.setMovementMethod(LinkMovementMethod.getInstance());

            return Arrays.asList(AppliancesType.FRONT_LOAD);
        }
    }


    // ---------- Enums ----------

    /**Defines constants for AppliancesType that identify the item image and title labels.*/
    public static enum AppliancesType {
        /**
         * Each constant pairs a title string with an icon drawable for its grid cell.
         * getAppliancesTypes decides which constants are offered and in what order.
         */
        FRONT_LOAD(R.string.front_load, R.drawable.front_loading),
        TOP_LOAD(R.string.top_load,R.drawable.top_loading);

        private int mTitleResId;

        /**
         * @return The resource id of the text to use for the button.
         */
        public final int getTitleResId() {
            return mTitleResId;
        }

        private int mImage;

        /**
         * @return The resource id of the icon to use for the button.
         */
        public final int getImage() {
            return mImage;
        }

        /**
         * Constructor for AppliancesType.
         *
         * @param titleResId The identifier for a string to use as the title for the button.
         * @param image The identifier for a drawable to use as the icon for the button.
         */
        AppliancesType(int titleResId, int image) {
            mTitleResId =  titleResId;
            mImage = image;
        }
    }

    @Override
    protected @LayoutRes
    int getPageId() {
        // This is the same layout that onCreateView inflates directly, so the two must stay in
        // step.
        return R.layout.fragment_appliance_selection;
    }


}
