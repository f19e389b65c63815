package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.data.MercuryStore;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

import javax.inject.Inject;

/**
 * Wizard page asking the user to confirm the SAID, or to type it in when the shown one does not
 * match.
 */
public class ProvisioningConfirmSaidFragment extends ProvisioningPageFragment {

    /**The text view clicked if the user cannot find the SAID.*/
    @InjectView(R.id.provisioning_canfirm_cant_find_text) protected TextView mProvisioning_canfirm_cant_find_text;

    /** The edittext used for entering SAID manually.*/
    @InjectView(R.id.confirm_enter_manual_said_text) protected EditText mConfirm_enter_manual_said_text;

    /** Next button on the confirm SAID page.*/
    @InjectView(R.id.provisioning_said_confirm_next_button) protected TextView mProvisioning_said_confirm_next_button;

    /** Said Confirmation Page's Yes button used to confirm the SAID.*/
    @InjectView(R.id.provisioning_said_confirm_yes_button) protected TextView mProvisioning_said_confirm_yes_button;

    /** Said Confirmation Page's No button used to report that the SAID does not match.*/
    @InjectView(R.id.provisioning_said_confirm_no_button) protected TextView mProvisioning_said_confirm_no_button;

    /** Said Confirmation Page's Title text*/
    @InjectView(R.id.provisioning_confirm_find_said_text) protected TextView txtTitleConfirmationSaid;

    /** Holds data store reference. */
    @Inject protected MercuryStore mMercuryStore;

    /** The current location's object.*/
    private LocationClass checkLocation;

    /** The value stores current system language.*/
    private String sysLanguage = "";
    /**
     * Below this length the previously computed required length is kept (see validateFields).
     */
    private final int MIN_REQUIRED_SAID_LENGTH = 10;
    /**
     * Switches between 10 and 13 at runtime, depending on the typed prefix.
     */
    private int REQUIRED_SAID_LENGTH = 10;
    private boolean enable = false;
    private WifiManager mWifiManager;





    /**
     * Creates and initializes a new ProvisioningConfirmSaidFragment instance.
     * @return The ProvisioningConfirmSaidFragment instance.
     */
    public static ProvisioningConfirmSaidFragment newInstance() {
        return new ProvisioningConfirmSaidFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ProvisioningWizardActivity.isLocationCanada())
        {
            isLocationCanada = true;
        }
        // Same two-character code as in onCreateView, so "fr_CA" gives "fr". Both reads take the
        // system locale, not the app locale.
        sysLanguage =String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0,2);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view fields used below must already be bound when this call returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        sysLanguage =String.valueOf(Resources.getSystem().getConfiguration().locale).substring(0,2);
        checkLocation =  mMercuryStore.getCurrentLocation();

        // The country check ignores case, so it matches the same registrations as the appliance
        // selection page. Here the switch is always to "en".
        if (ProvisioningWizardActivity.registrationCountry.equalsIgnoreCase("united states") && sysLanguage.equalsIgnoreCase("fr")) {
            Locale locale = new Locale("en");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getActivity().getBaseContext().getResources().updateConfiguration(config, getActivity().getBaseContext().getResources().getDisplayMetrics());

        }

        // Every new view starts in confirm mode with Yes and No shown, even if manual entry was
        // open before.
        showEnterSaidScreen(false);
        // The watcher re-validates after every edit, so the Next button state follows the text.
        mConfirm_enter_manual_said_text.addTextChangedListener(new EditTextWatcher(mConfirm_enter_manual_said_text));

        return view;    }

    /**
     * Called when the Yes button of the Confirm SAID page is clicked.
     */
    @OnClick(R.id.provisioning_said_confirm_yes_button)
    protected void onClickYes() {
            ProvisioningWizardActivity.wizardPageManger.removeCurrentItem(1);
        /** Show the Wi-Fi page next. */
            ProvisioningWizardActivity.wizardPageManger.showWifiScreen();
            ProvisioningWizardActivity.wizardPageManger.setConnectButtonClickFromUI(-1);
    }

    /**
     * Called when the No button of the Confirm SAID page is clicked.
     */
    @OnClick(R.id.provisioning_said_confirm_no_button)
    protected void onOnClickNo() {
        // A scanned SAID, or connect type 2, goes straight to the failed page with no manual
        // entry. Otherwise the user can type the SAID.
        if (ProvisioningWizardActivity.wizardPageManger.getSaidByScan() || ProvisioningWizardActivity.wizardPageManger.getConnectType() == 2) {
            /** Cancel transmitter task timer. */
            ((ProvisioningWizardActivity)getActivity()).cancelXmetterTaskTimer();
            ProvisioningWizardActivity.wizardPageManger.removeCurrentItem(1);
            ProvisioningWizardActivity.wizardPageManger.provisioningFailed();

        } else {
            showEnterSaidScreen(true);
        }
    }

    /**
     * Called when the Next button of the Confirm SAID page is clicked.
     */
    @OnClick(R.id.provisioning_said_confirm_next_button)
    protected void onOnClickNext() {
        // Stored in upper case, so "wpr..." and "WPR..." give the same SAID.
        ProvisioningWizardActivity.wizardPageManger.setSaid(mConfirm_enter_manual_said_text.getText().toString().toUpperCase());
        ProvisioningWizardActivity.wizardPageManger.removeCurrentItem(1);
        ProvisioningWizardActivity.wizardPageManger.showWifiScreen();
        ProvisioningWizardActivity.wizardPageManger.setConnectButtonClickFromUI(-1);


    }

    /**
     * Called when the user cannot find the SAID.
     * Shows the help or product label info screen, or returns to the appliance selection
     * when no appliance has been selected yet.
     */
    @OnClick(R.id.provisioning_canfirm_cant_find_text)
    protected void onCanNotFind() {
        if (ProvisioningWizardActivity.wizardPageManger != null) {
            // A negative value means no appliance has been chosen yet. In that case the user
            // returns to appliance selection with the LCD visited flag cleared.
            if (ProvisioningWizardActivity.wizardPageManger.getApplianceSelected()>=0) {
                if(ProvisioningWizardActivity.wizardPageManger.getGUI_Vlaue() ==2)
                    ProvisioningWizardActivity.wizardPageManger.showHelpInfoScreen(true);
                else
                    ProvisioningWizardActivity.wizardPageManger.showFindInfoLabel();
            }
            else{
                ProvisioningWizardActivity.wizardPageManger.setLCD_screen_visited(0);
                ProvisioningWizardActivity.wizardPageManger.showApplianceSelection();
            }

        }
        ProvisioningWizardActivity.wizardPageManger.setConnectButtonClickFromUI(-1);


    }

    private void showEnterSaidScreen(boolean show) {

        if (show) {

            mProvisioning_canfirm_cant_find_text.setVisibility(View.GONE);
            mConfirm_enter_manual_said_text.setVisibility(View.VISIBLE);
            mProvisioning_said_confirm_next_button.setVisibility(View.VISIBLE);
            // Next starts unclickable. validateFields enables it once the length fits.
            mProvisioning_said_confirm_next_button.setClickable(false);
            mProvisioning_said_confirm_yes_button.setVisibility(View.GONE);
            mProvisioning_said_confirm_no_button.setVisibility(View.GONE);

            txtTitleConfirmationSaid.setText(getString(R.string.provisioning_scan_said_text));


        }else{

            mProvisioning_canfirm_cant_find_text.setVisibility(View.VISIBLE);
            mConfirm_enter_manual_said_text.setVisibility(View.GONE);
            mProvisioning_said_confirm_next_button.setVisibility(View.GONE);
            mProvisioning_said_confirm_yes_button.setVisibility(View.VISIBLE);
            mProvisioning_said_confirm_no_button.setVisibility(View.VISIBLE);

            txtTitleConfirmationSaid.setText(getString(R.string.title_message_confirmation_said_screen));

        }


    }

    /**
     * Only afterTextChanged acts, and the constructor argument is not kept.
     */
    class EditTextWatcher implements TextWatcher {

       public EditTextWatcher(EditText editText) {

        }
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

        }


        @Override
        public void afterTextChanged(Editable editable) {

            validateFields();

        }
    }

    /**
     * Enables Next only when the length equals the required length. "WPR1234567" (10 chars) sets
     * 13, so Next stays off until three more characters are typed. "AB12345678" sets 10 and
     * enables Next at once. Below 10 chars neither 10 nor 13 can match.
     */
    private void validateFields() {

        String said = mConfirm_enter_manual_said_text.getText().toString();
        // This length check guarantees substring(0,3) has three characters to take.
        if (said.length() >= MIN_REQUIRED_SAID_LENGTH) {
            /** Check for the starting 3 characters for <WPR>,if found 'SAID' must be of length 13*/
            if ("WPR".equalsIgnoreCase(said.substring(0,3))){
                /** Set length of SAID to 13*/
                REQUIRED_SAID_LENGTH = 13;
            }else{
                /** Set length of SAID to 10*/
                REQUIRED_SAID_LENGTH = 10;
            }
        }
        enable = said.length()==REQUIRED_SAID_LENGTH;

        if (enable){
            // The disabled state is shown by half opacity as well as by being unclickable.
            if (mProvisioning_said_confirm_next_button!= null){
                mProvisioning_said_confirm_next_button.setAlpha(1.0f);
                mProvisioning_said_confirm_next_button.setClickable(true);

            }
        }else{
            if (mProvisioning_said_confirm_next_button!= null){
                mProvisioning_said_confirm_next_button.setAlpha(0.5f);
                mProvisioning_said_confirm_next_button.setClickable(false);

            }
        }
    }







    /**
     * Gets the layout resource ID for the screen.
     *
     * @return The resource ID of the layout resource used to build the view for the screen.
     */
    @Override
    protected @LayoutRes int getPageId() {
        return R.layout.fragment_provisioning_confirm_said;
    }

    /**
     * Gets whether the fragment needs injection.
     *
     * @return True if the fragment needs injection, false if it does not.
     */
    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Gets whether the fragment needs to register to receive events.
     *
     * @return True if the fragment needs to register to receive events, false if it does not.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }








}
