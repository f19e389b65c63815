/*
 * Fragment shown as one page of the provisioning wizard: it inflates a shared container layout and
 * then the page layout named in its arguments. Its button handlers drive the wizard through the
 * static page manager held by ProvisioningWizardActivity. Instances must come from newInstance,
 * because getPageId and the video handler read the arguments bundle. Both onCreate and
 * onCreateView switch the app to English when the registration country is the United States and
 * the device language is French. On resume, the completion page sets the action bar title, and the
 * Canada flag is refreshed from the activity.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.dashboard.DashboardActivity;
import com.ralrivia.android.smartgrid.controller.detail.options.ProvisioningHelpVideoFragment;
import com.ralrivia.android.smartgrid.controller.settings.EditApplianceActivity;
import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.util.FontUtils;
import com.ralrivia.android.smartgrid.util.TypefaceSpan;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * ProvisioningPageFragment
 * <p/>
 * Fragment implementation for the pages in provisioning wizard fragments.
 */
public class ProvisioningPageFragment extends WhirlpoolFragment {

    /**
     * Argument used to denote the layout id to inflate for the page.
     */
    private static final String ARG_PAGE_ID = "ProvisioningPagerFragment.PageId";
    private static final String ARG_VIDEO_URL = "http://cdnapi.kaltura.com/html5/html5lib/v2.34/mwEmbedFrame.php/p/1661131/uiconf_id/31123142/entry_id/1_eygqmvvg?wid=_1661131&iframeembed=true&playerId=kaltura_player_1441286155&entry_id=1_eygqmvvg";
    private static final String ARG_VIDEO_URL_CANADA_FR="http://cdnapi.kaltura.com/html5/html5lib/v2.34/mwEmbedFrame.php/p/1661131/uiconf_id/31123142/entry_id/1_pzcgdi6i?wid=_1661131&iframeembed=true&playerId=kaltura_player_1441286155&entry_id=1_pzcgdi6i";
    /**
     * Argument key for the Canada flag passed to newInstance; getPageId and OpenVideoFragment read
     * it back.
     */
    private static final String ARG_CANADA="ProvisioningPagerFragment.loc";
    /**
     * Mercury Service
     */
    @Inject
    protected MercuryStore mMercuryStore;
/**
 * Several places overwrite this flag: getPageId and OpenVideoFragment from the arguments, onResume
 * from the activity, and subclasses; in this class only OpenVideoFragment branches on it.
 */
boolean isLocationCanada=false;
    /**
     * Page layout inflated into the container view.
     */
    private View view;

    /**
     * Builds a new Fragment instance for use with the view pager.
     *
     * @param resId Resource ID to the layout that should be inflated for the page.
     * @return The fragment instance.
     */
    public static ProvisioningPageFragment newInstance(@LayoutRes int resId,boolean isCanda) {

        // The layout id and Canada flag go into the arguments bundle so they survive the system
        // recreating the fragment.
        Bundle args = new Bundle();
        args.putInt(ARG_PAGE_ID, resId);
        args.putBoolean(ARG_CANADA, isCanda);

        ProvisioningPageFragment fragment = new ProvisioningPageFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Create a new view for this fragment
        View newView = inflater.inflate(R.layout.fragment_provisioning_container, container, false);

        //When the registration country is United States and the device language is French the content should be in English.
        //So, to display the content in english changing the locale.
        String deviceLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale);
        // The locale prints as language then region, for example "fr_CA", so the first two
        // characters give "fr".
        deviceLanguage = deviceLanguage.substring(0, 2);
        if (ProvisioningWizardActivity.registrationCountry != null && ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States")) {
            if (deviceLanguage.equalsIgnoreCase("fr")) {

                Locale locale = new Locale("en");
                // English is set both as the JVM default and on the activity's base context
                // resources, so strings resolved afterwards, including those in the page layout
                // inflated below, come out in English.
                Locale.setDefault(locale);
                Configuration configurations = new Configuration();
                configurations.locale = locale;
                getActivity().getBaseContext().getResources().updateConfiguration(configurations,
                        getActivity().getBaseContext().getResources().getDisplayMetrics());

            }

        }


        // Inflate the current layout from arguments and inject subviews
        view = inflater.inflate(getPageId(), (ViewGroup) newView, true);
        // Inflating with attachToRoot true returns the container itself, so the view field holds
        // the container and injection searches the container that holds the page layout.
        ButterKnife.inject(this, view);

        return newView;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String deviceLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale);
        deviceLanguage = deviceLanguage.substring(0, 2);
        // Applies the same English override as onCreateView, earlier in the lifecycle and before
        // any view is inflated; registrationCountry must be non-null before it is compared.
        if(ProvisioningWizardActivity.registrationCountry!=null) {
            if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("United States")) {
                if (deviceLanguage.equalsIgnoreCase("fr")) {

                    Locale locale = new Locale("en");
                    Locale.setDefault(locale);
                    Configuration configurations = new Configuration();
                    configurations.locale = locale;
                    getActivity().getBaseContext().getResources().updateConfiguration(configurations,
                            getActivity().getBaseContext().getResources().getDisplayMetrics());

                }

            }
        }

    }
    @Override
    public void onResume() {
        super.onResume();

        // Only the completion page changes the action bar; other pages leave it as the activity
        // set it.
        if(getPageId() == R.layout.fragment_provisioning_compolete){
            if (getActivity() !=null) {
                String title;
                // Connect type 2 shows the cancel-creation title instead of the completion title;
                // a null page manager falls through to the completion title.
                if(ProvisioningWizardActivity.wizardPageManger!=null&&ProvisioningWizardActivity.wizardPageManger.getConnectType()==2){
                    title=getActivity().getResources().getString(R.string.cancel_creation);
                }else {
                    title=getActivity().getResources().getString(R.string.provisioning_find_said_complete_title);
                }
                SpannableString titleString = new SpannableString(title);
                Typeface typeface = FontUtils.getBoldTypeface(getActivity());
                // The whole title is spanned with the bold typeface at the action bar header size,
                // which is read from dimension resources in pixels and truncated to int.
                int size = (int) getResources().getDimension(R.dimen.actionbar_Header_size);
                int length = titleString.length();
                if (length >= 0) {
                    titleString.setSpan(new TypefaceSpan(typeface, size), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ((EditApplianceActivity) getActivity()).getSupportActionBar().setTitle(titleString);
                ((EditApplianceActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            }
        }
        // Runs for every page and replaces the flag set by getPageId with the activity's current
        // value.
        isLocationCanada= ProvisioningWizardActivity.isLocationCanada();
    }

    @Override
    public void onStart() {
        // hideKeyboard runs after super.onStart on every start, including when the page returns
        // from the background.
        super.onStart();

        // Always hide the keyboard on show
        hideKeyboard();
    }


    @LayoutRes
    protected int getPageId() {
        // Each read of the page id also refreshes the Canada flag as a side effect; both values
        // need the arguments from newInstance, and subclasses with a fixed layout override this
        // method.
        isLocationCanada=getArguments().getBoolean(ARG_CANADA);
        return getArguments().getInt(ARG_PAGE_ID);
    }


    @Optional
    @OnClick(R.id.failed_provisioning_button)
    protected void onProvisioningFailed() {
        // Leaves the wizard for the dashboard; this method does not finish the current activity.
        startActivity(DashboardActivity.newIntent(getActivity(), DashboardActivity.class));
    }

    @Optional
    @OnClick(R.id.provisioning_skipto_confirm)
    protected void skiptoConfirm() {
        // When appliance model selection came first, the flag is cleared and the scan page shown,
        // so a second press takes the other branch.
        if (ProvisioningWizardActivity.wizardPageManger != null && ProvisioningWizardActivity.wizardPageManger.isApplianceModelSelectionFirst()) {
            ProvisioningWizardActivity.wizardPageManger.setIsApplianceModelSelectionFirst(false);
            ProvisioningWizardActivity.wizardPageManger.showScanSaid();
        } else {
            if (ProvisioningWizardActivity.wizardPageManger != null) {
                // Otherwise the GUI value is reset to 0 before routing.
                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(0);
                // If connect has not been called yet, the find-info label is shown. If it has,
                // getSaidKnowToServer or isWrongModeScreenVisited also leads to the find-info
                // label, and otherwise the help info or wifi screen follows.
                if (ProvisioningWizardActivity.wizardPageManger.getConnectCalled()) {
                    if (ProvisioningWizardActivity.wizardPageManger.getSaidKnowToServer() || ProvisioningWizardActivity.wizardPageManger.isWrongModeScreenVisited()) {
                        ProvisioningWizardActivity.wizardPageManger.showFindInfoLabel();
                    } else {
                        if (ProvisioningWizardActivity.wizardPageManger.getGUI()) {
                            // The help info screen opens with false only when getGUI holds and the
                            // GUI value is 2; the other cases go to the wifi screen.
                            if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() == 2) {
                                ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(false);
                            } else {
                                ProvisioningWizardActivity.wizardPageManger.showWifiScreen();
                            }
                        } else {
                            ProvisioningWizardActivity.wizardPageManger.showWifiScreen();
                        }
                    }
                } else {

                    ProvisioningWizardActivity.wizardPageManger.showFindInfoLabel();
                }


            }
        }
    }

    @Optional
    @OnClick(R.id.provisioning_video_button)
    protected void OpenVideoFragment() {
        // Logs the video press to analytics before choosing the clip.
        AnalyticsHelper.logEvent("Provisioning", "Video", "button_pressed", "Provisioning Video viewed");
        String deviceLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale);
        deviceLanguage = deviceLanguage.substring(0, 2);
        // The French Canadian clip is chosen only when the Canada argument is true and the device
        // language is French, for example a Canada page on an "fr_CA" device; an English device in
        // Canada gets the default clip.
        if((getArguments().getBoolean(ARG_CANADA)) && deviceLanguage.equalsIgnoreCase("fr")){
            isLocationCanada=true;
        }else{
            isLocationCanada=false;
        }
        if(isLocationCanada) {
            // The player opens as a dialog fragment on the activity's fragment manager under a
            // fixed tag.
            ProvisioningHelpVideoFragment
                    .newInstance(ARG_VIDEO_URL_CANADA_FR)
                    .show(getActivity().getSupportFragmentManager(), "ProvisioningHelpVideoFragment");
        }else {
            ProvisioningHelpVideoFragment
                    .newInstance(ARG_VIDEO_URL)
                    .show(getActivity().getSupportFragmentManager(), "ProvisioningHelpVideoFragment");
        }
    }

    @Optional
    @OnClick(R.id.preparation_next_button)
    protected void prepareInfoScanButton() {
        // Like the other handlers that use the static page manager, this one checks it for null,
        // so a tap while it is null does nothing.
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            // GUI value 2, which helpInfoScanButton sets, opens the help info screen with true;
            // any other value goes to the wifi screen.
            if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() == 2) {
                ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
            } else {
                ProvisioningWizardActivity.wizardPageManger.showWifiScreen();
            }
        }
    }

    @Optional
    @OnClick(R.id.preparation_connect_button)
    protected void findConnectButton() {
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            // Routes to appliance selection when the page manager exists; with no manager the tap
            // does nothing.
            ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
        }
    }

    @Optional
    @OnClick(R.id.find_info_scan_button)
    protected void helpInfoScanButton() {
        if (ProvisioningWizardActivity.wizardPageManger != null) {

            // After connect has been called, the GUI value is set to 2 and the LCD screen is
            // marked visited before the GUI flag chooses between help info and wifi. Before
            // connect, the QR code screen is flagged open and the scan page is shown.
            if (ProvisioningWizardActivity.wizardPageManger.getConnectCalled()) {
                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
                ProvisioningWizardActivity.wizardPageManger.setLCD_screen_visited(1);
                if (ProvisioningWizardActivity.wizardPageManger.getGUI()) {
                    if (ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() == 2) {
                        ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
                    } else {
                        ProvisioningWizardActivity.wizardPageManger.showWifiScreen();
                    }
                } else {
                    ProvisioningWizardActivity.wizardPageManger.showWifiScreen();
                }
            } else {
                ProvisioningWizardActivity.wizardPageManger.setQRCodeScreenOpen(true);
                ProvisioningWizardActivity.wizardPageManger.setGUI_Vlaue(2);
                ProvisioningWizardActivity.wizardPageManger.showScanSaid();
            }
        }
    }




}
