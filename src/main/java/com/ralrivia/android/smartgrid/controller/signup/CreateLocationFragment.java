/*
 * Runs the location step of account sign-up: it collects the address, country and state, builds
 * the location, and then drives a chain of asynchronous store calls. onCreateView binds the views,
 * fills the country spinner, and rebuilds the state list whenever the country changes. The terms
 * controls stay disabled until both a country and a state past position 0 are chosen.
 * onNextButtonClick validates the form, may switch the app locale, stores the location models and
 * requests the account. Each event handler then starts the next request in this order: create
 * location, load terms, load privacy policy, accept terms, accept privacy, and finally email
 * verification. A failure at a listed step deletes the account. msgResponse and msg carry the
 * terms and privacy data between handlers.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.SmartConstants;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.detail.WhirlpoolWebviewActivity;
import com.ralrivia.android.smartgrid.controller.login.EmailVerificationActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateLocationFailiureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.CreateLocationSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FileContentSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadPrivacyPolicyFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LoadTermsAgreementFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewPrivacyPolicyMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.NewTermsAgreementMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetPrivacyPolicyFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetPrivacySuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetTermsAgreementFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.SetTermsSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.AcceptPrivacyModel;
import com.ralrivia.android.smartgrid.data.model.AcceptTermsConditionModel;
import com.ralrivia.android.smartgrid.data.model.AddLocationModel;
import com.ralrivia.android.smartgrid.data.model.Document;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.PrivacyPolicyResponse;
import com.ralrivia.android.smartgrid.data.model.StateCountryModel;
import com.ralrivia.android.smartgrid.data.model.TermsAndConditionResponse;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.util.BetterLinkMovementMethod;
import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.validator.signup.LocationFormValidator;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import timber.log.Timber;

/**
 * The TextWatcher methods of the fragment itself are empty. Form edits are handled by
 * CreateLocationTextWatcher, which is registered through the validator.
 */
public class CreateLocationFragment extends CreateAccountPageFragment implements TextWatcher, View.OnClickListener {

    /**
     * ENG and FRE are only compared with each other in checkFilterForPostalCode. FR and EN are
     * matched as substrings of ISO3 language codes and are also used to build locales.
     */
    public static final String ENG = "eng";
    private static final String TERMS = "terms";
    public static final String FR = "fr";
    public static final String FRE = "fre";
    private static final String EN = "en";
    public static final String PRIVACY = "privacy";

    /**
     * These prefixes are matched against the stored cloud location's country code and are passed
     * to the terms and privacy loaders.
     */
    private static final String CA = "CA";
    private static final String US = "US";
    private static final String MX = "MX";
    /**
     * Compared case-insensitively with SmartConstants.fromResumecreateLoction. Only when they
     * match are the loaded terms or privacy files opened.
     */
    private static final String FALSE = "false";
    public static final String UNUSED_METHOD = "UNUSED Method";
    /**
     * Used both as the dialog's tag when it is shown and in the check that stops it from being
     * shown a second time.
     */
    private static final String LOCATION_DIALOG = "Location Dialog";
    /**
     * The names from here down are the labels and actions of analytics events sent through
     * AnalyticsHelper.
     */
    private static final String SIGN_UP_2 = "SignUp_2";
    private static final String SignUp_2_next = "Sign Up_2_next";
    private static final String SIGN_UP_2_NEXT = "SignUp_2_Next";
    private static final String SIGN_UP_TERMS_CLICK = "Sign Up_terms_click";
    private static final String TERMS_CLICK = "Terms_click";
    private static final String SIGN_UP_PRIVACY_CLICK = "Sign Up_privacy_click";
    private static final String PRIVACY_CLICK = "Privacy_click";
    private static final String SIGN_UP_TERMS_CONDITIONS_ACCEPT = "Sign Up_terms_conditions_accept";
    private static final String ACCEPT = "Accept";

    /**
     * Built in onNextButtonClick. The CreateAccountSuccessMessage handler writes the new account
     * id into it, so Next must run before that event arrives.
     */
    private AddLocationModel addLocationModel;

    @InjectView(R.id.form_location_address_1)
    protected EditText mAddressEditText;

    @InjectView(R.id.form_location_address_2)
    protected EditText mAddress2EditText;

    @InjectView(R.id.form_location_city)
    protected EditText mCityEditText;
    /**
     * Holds the document that alertLeavingApplication opens. Link clicks and the chooser set it,
     * and cancelling the chooser sets it to null.
     */
    protected DialogDocuments mSelectedDocument;
    /**
     * Holds the latest privacy policy message. The SetTermsSuccessMessage handler reads its list,
     * so that message must arrive after this one.
     */
    NewPrivacyPolicyMessage msg;
    @InjectView(R.id.form_location_name)
    protected EditText mLocationNameEditText;

    @InjectView(R.id.form_location_state)
    protected Spinner mStateSpinner;
    @InjectView(R.id.form_location_country)
    protected Spinner mCountrySwitch;
    @InjectView(R.id.form_location_zip)
    protected EditText mPostalCodeEditText;

    @InjectView(R.id.form_member_terms_checkbox)
    protected CheckBox mTermsCheckBox;

    @InjectView(R.id.form_member_info_button)
    protected ImageButton mInfoButton;

    @InjectView(R.id.terms_andconditiontv)
    protected TextView mTermPrivacyNoticeTextView;
    private LocationClass mLocation;
    /**
     * Holds the latest terms message. While it is non-null, a privacy policy message also sends
     * the acceptance of its first terms entry.
     */
    NewTermsAgreementMessage msgResponse;
    private LocationFormValidator mFormValidator;
    private ArrayAdapter<String> mStateAdapter;
    private ArrayAdapter<String> mCountryAdapter;
    private LocationClass checkLocation;
    /**
     * Holds String.valueOf of the stored location's country. It stays null when the store has no
     * current location.
     */
    private String registrationCountry;
    private LocationDialogFragment mDialogFragment;
    /**
     * Opens the location dialog when the state spinner gains focus. The id check limits this to
     * that one view.
     */
    private final View.OnFocusChangeListener countryFocusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (hasFocus && v.getId() == R.id.form_location_state) {
                showCountrySelectionDialog();
            }
        }
    };
    /**
     * Set in onNextButtonClick only for the three country and language cases handled there.
     * Otherwise it keeps its earlier value, which is null on the first Next.
     */
    private String memberLocationLang = null;
    /**
     * Holds the country name last read from the spinner. Next, autoFill and
     * alertLeavingApplication refresh it, and the handlers for Latin American country codes pass
     * it to WCloudUtils.setCountry.
     */
    private String globalCountrty = null;
    /**
     * While true, the next FileContentSuccessMessage is dropped and the flag is cleared, so a
     * document the user chose to view online is not also opened from a file.
     */
    private boolean isInfoClicked = false;
    /**
     * Lets a failed account delete be retried exactly once for the life of this fragment.
     */
    private boolean mDeleteRetried = false;

    public static CreateLocationFragment newInstance() {
        return new CreateLocationFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The store's current location is read once here, before the view exists.
        checkLocation = mMercuryStore.getCurrentLocation();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_create_location, container, false);

        // Must run before anything below, because the validator, adapters and listeners all use
        // the injected view fields.
        ButterKnife.inject(this, rootView);

        mFormValidator = new LocationFormValidator(getActivity(), rootView);

        // The location is read again here so that registrationCountry reflects the store at the
        // time the view is built.
        mLocation = mMercuryStore.getCurrentLocation();
        if (null != mLocation) {
            registrationCountry = String.valueOf(mLocation.getCountry());
        }
        // Receives registrationCountry even when it is null because the store has no location.
        mDialogFragment = new LocationDialogFragment(this, registrationCountry, mMercuryStore, mAccountManager);
        setupOnChangeListeners();

        mApplication.isAutofillModeEnabled();
        // The adapter is only attached while the fragment has an activity. Without one, the
        // country spinner has no items.
        if (getActivity() != null) {
            mCountryAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, ApplianceDataConstants.COUNTRY_LIST);
            mCountryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
            mCountrySwitch.setAdapter(mCountryAdapter);
        }
        // Selecting a country replaces the state list with that country's states from the account
        // manager. ChangeStateAndCountry then re-checks both selections, so picking a country can
        // disable the terms controls again.
        mCountrySwitch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                mStateAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinneritem, mAccountManager.getStateNameList(mCountrySwitch.getSelectedItem().toString(), true));
                mStateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                mStateSpinner.setAdapter(mStateAdapter);
                ChangeStateAndCountry();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Timber.d("WhirlpoolFragment", UNUSED_METHOD);
            }
        });

        // Any state change re-runs the same check that enables or disables the terms controls.
        mStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                ChangeStateAndCountry();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                Timber.d("WhirlpoolFragment", UNUSED_METHOD);
            }
        });

        // The agreement text is rendered from HTML. BetterLinkMovementMethod sends its link taps
        // to urlClickListener. Both listener fields are initialised when the fragment is
        // constructed, so they are set by this point.
        mTermPrivacyNoticeTextView.setText(Html.fromHtml(getString(R.string.i_agree)));
        BetterLinkMovementMethod.linkifyHtml(mTermPrivacyNoticeTextView).setOnLinkClickListener(urlClickListener).setOnLinkLongClickListener(longClickListener);
        mTermsCheckBox.setTextColor(getResources().getColor(R.color.signup_tip_text_color));
        // The checkbox, info button and notice start disabled at half opacity.
        // ChangeStateAndCountry enables them once both spinners are past position 0.
        mTermsCheckBox.setEnabled(false);
        mTermsCheckBox.setAlpha(.5f);
        mInfoButton.setEnabled(false);
        mInfoButton.setAlpha(.5f);
        mTermPrivacyNoticeTextView.setEnabled(false);
        mTermPrivacyNoticeTextView.setAlpha(.5f);
        // Every change of a checkbox managed by the validator re-runs validateWizardStep.
        mFormValidator.setupOnCheckListeners(new CreateMemberCheckChangeListener());
        checkFilterForPostalCode();
        AnalyticsHelper.logEvent("Sign Up", SIGN_UP_2, "Sign Up", SIGN_UP_2);
        return rootView;

    }

    /**
     * Matches the link by substring, and terms is tested first. A URL containing both words opens
     * the terms, and a URL containing neither leaves mSelectedDocument unchanged. Returning true
     * marks the click as handled.
     */
    private boolean handleLinkClick(TextView widget, final String url) {
        isInfoClicked = true;
        if (url.contains(TERMS)) {
            AnalyticsHelper.logEvent("Sign Up", SIGN_UP_TERMS_CLICK, "Sign Up", TERMS_CLICK);
            // Index 1 is TERMS_CONDITION and index 0 is PRIVACY_POLICY, following the declaration
            // order of DialogDocuments.
            mSelectedDocument = DialogDocuments.values()[1];


        } else if (url.contains(PRIVACY)) {
            AnalyticsHelper.logEvent("Sign Up", SIGN_UP_PRIVACY_CLICK, "Sign Up", PRIVACY_CLICK);
            mSelectedDocument = DialogDocuments.values()[0];
        }
        alertLeavingApplication();
        return true;
    }


    /**
     * Consumes long presses on links and does nothing with them.
     */
    private static boolean handleLinkLongClick(TextView textView, final String url) {
        return true;
    }

    /**
     * Matches any run of ASCII letters and digits. The filter tests it against one character at a
     * time.
     */
    public static final String PATTERN = "[ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz1234567890]*";

    /**
     * The filter is installed only when the ISO3 language is not French. For example "fra"
     * skips it and "eng" and "afr" get it. Without the filter there is also no 10-character cap.
     */
    private void checkFilterForPostalCode() {
        String language = Locale.getDefault().getISO3Language();
        String langCode = ENG;
        if (null != language && language.equals("fra")) {
            langCode = FRE;
        }
        if (!langCode.equals(FRE)) {
            // If any inserted character fails the pattern, returning an empty string rejects the
            // whole insertion. For example, pasting "A1B 2C3" inserts nothing because of the
            // space. Returning null accepts the text unchanged.
            InputFilter filter = new InputFilter() {
                @Override
                public CharSequence filter(CharSequence source, int start,
                                           int end, Spanned dest, int dstart, int dend) {
                    for (int i = start; i < end; i++) {
                        if (!Pattern
                                .compile(PATTERN)
                                .matcher(
                                        String.valueOf(source.charAt(i)))
                                .matches()) {
                            return "";
                        }
                    }
                    return null;
                }
            };

            // The filters run in array order, so text is first checked for letters and digits and
            // then cut to at most 10 characters.
            mPostalCodeEditText.setFilters(new InputFilter[]{filter,
                    new InputFilter.LengthFilter(10)});


        }
    }

    @Override
    public void onNextButtonClick() {
        // When the form is invalid, nothing is sent and validateWizardStep runs instead.
        if (mFormValidator.validateForm()) {
            hideKeyboard();
            AnalyticsHelper.logEvent("Sign Up", SignUp_2_next, "Sign Up", SIGN_UP_2_NEXT);
            mCreateAccountWizard.handlePostalCodeUpdate(mPostalCodeEditText.getText().toString());

            String locationName = mLocationNameEditText.getText().toString();
            String address1 = mAddressEditText.getText().toString();
            String address2 = mAddress2EditText.getText().toString();
            String city = mCityEditText.getText().toString();
            String state = mStateSpinner.getSelectedItem().toString();
            String country = mCountrySwitch.getSelectedItem().toString();
            globalCountrty = country;

            // getStateData must find this country and state pair, because its country and state
            // ids are read below.
            StateCountryModel.StateModel stateData = mAccountManager.getStateData(country, state);

            String zipCode = mPostalCodeEditText.getText().toString();
            // ISO3 codes are tested with contains. For example, "fra" contains FR, so the United
            // States with French switches to English. Canada with "fra" switches to French, and
            // Canada with "eng" switches to English. Other countries keep the current locale.
            String language = Locale.getDefault().getISO3Language();
            if (country.equalsIgnoreCase("United States") && (language.contains(FR) || language.contains(EN))) {
                Locale locale = new Locale(EN);
                // Sets the JVM default locale and also the activity's base resources, so strings
                // loaded later follow the chosen language.
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getActivity().getBaseContext()
                        .getResources()
                        .updateConfiguration(
                                config,
                                getActivity().getBaseContext().getResources()
                                        .getDisplayMetrics());
                memberLocationLang = EN;
            } else if (country.equalsIgnoreCase("Canada") && language.equals("fra")) {
                Locale locale = new Locale(FR);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getActivity().getBaseContext()
                        .getResources()
                        .updateConfiguration(
                                config,
                                getActivity().getBaseContext().getResources()
                                        .getDisplayMetrics());
                memberLocationLang = FR;
            } else if (country.equalsIgnoreCase("Canada") && language.contains(EN)) {
                Locale locale = new Locale(EN);
                Locale.setDefault(locale);
                Configuration config = new Configuration();
                config.locale = locale;
                getActivity().getBaseContext()
                        .getResources()
                        .updateConfiguration(
                                config,
                                getActivity().getBaseContext().getResources()
                                        .getDisplayMetrics());
                memberLocationLang = EN;
            }

            // The location gets a fixed time zone, and its locale, loyalty and state ids are all
            // 1, whatever the country or state selected.
            mLocation = new LocationClass(locationName, address1, address2, city, state, zipCode, country, "America/New_York", 1);
            mLocation.setmLocaleId(1);
            mLocation.setmLoyaltyId(1);
            mLocation.setmStateId(1);
            // Passes memberLocationLang even when it is null because no language case matched.
            mCreateAccountWizard.addMemberLanguage(memberLocationLang);
            mCreateAccountWizard.setLocation(mLocation);
            // The add-location request uses the country and state ids from stateData, an empty
            // utility with provider 0, and the account id known now. That id is replaced once the
            // account is created.
            addLocationModel = new AddLocationModel();
            addLocationModel.setAccountId(mAccountManager.getId());
            addLocationModel.setStreet(address1);
            addLocationModel.setCity(city);
            addLocationModel.setSecondLineAddress(address2);
            addLocationModel.setLocaleId(1);
            addLocationModel.setLoyaltyId(1);
            addLocationModel.setCountryId(stateData.getCOUNTRYID());
            addLocationModel.setStateId(stateData.getSTATEID());
            addLocationModel.setUtilityName("");
            addLocationModel.setUtilityProviderId(0);
            addLocationModel.setPostalCode(zipCode);
            addLocationModel.setLocationName(locationName);
            addLocationModel.setCountryCode(mAccountManager.countryCode(country));
            // The account manager keeps this model. The CreateAccountSuccessMessage handler later
            // reads it back through getWCloudLocation to create the location.
            mAccountManager.updateWCloudLocation(addLocationModel);
            // The progress dialog stays up through the whole chain until a success or failure
            // handler dismisses it.
            showProgressDialog(R.string.create_account_progress_title, R.string.create_account_progress_text, false);
            // Starts the chain. Its result arrives as CreateAccountSuccessMessage.
            mCreateAccountWizard.createAccountRequest();

        } else {
            validateWizardStep();
        }
    }

    @Override
    public void onBackButtonClick() {
        System.out.println("YYYYYYYYYYYYYYYYYY");
        mCreateAccountWizard.backPage();
    }

    @Override
    protected CreateAccountActivity.AccountWizardPageType getPageType() {
        return CreateAccountActivity.AccountWizardPageType.CREATE_LOCATION;
    }

    @Override
    protected boolean shouldEnableButton() {
        // Whether Next is enabled is decided entirely by the validator's location rules.
        return mFormValidator.shouldEnableButtonLocation();
    }

    private void setupOnChangeListeners() {
        final CreateLocationTextWatcher watcher = new CreateLocationTextWatcher();
        // The validator attaches the watcher to its own fields, so every edit re-checks whether
        // the Next button should be enabled.
        mFormValidator.setupTextWatchers(watcher);
    }



    /**
     * Fills only empty fields with sample values. If the terms box is unchecked, it checks it and
     * loads the terms for the selected country.
     */
    private void autoFill() {

        if( TextUtils.isEmpty(mLocationNameEditText.getText().toString())) {
            mLocationNameEditText.setText("locationname");
        }
        if( TextUtils.isEmpty(mAddressEditText.getText().toString())) {
            mAddressEditText.setText("100 Sample Street");
        }
        if( TextUtils.isEmpty(mCityEditText.getText().toString())) {
            mCityEditText.setText("Atlanta");
        }
        if( TextUtils.isEmpty(mPostalCodeEditText.getText().toString())) {
            mPostalCodeEditText.setText("30317");
        }

        if( !mTermsCheckBox.isChecked()){
            mTermsCheckBox.setChecked(true);
            globalCountrty = mCountrySwitch.getSelectedItem().toString();
            // The device locale string is cut to its first two characters, for example "en_US"
            // becomes "en". This needs a string of at least two characters.
            String currentLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale);
            currentLanguage = currentLanguage.substring(0, 2);
            // Setting the flag to FALSE makes the terms handler open the terms file it receives.
            SmartConstants.fromResumecreateLoction= FALSE;
            // The || binds loosely, so any French device locale loads CA terms. For example,
            // "United States" with "fr_FR" loads CA terms.
            if ((globalCountrty.equalsIgnoreCase("Canada") && currentLanguage.equalsIgnoreCase("en")) || currentLanguage.equalsIgnoreCase("fr")) {
                mMercuryStore.loadTermsAgreement(CA, false);
            } else if (Utility.isLARCounty(globalCountrty)) {
                // For these countries the code comes from the stored cloud location, which must
                // already exist.
                mMercuryStore.loadTermsAgreement(mAccountManager.getWCloudLocation().getCountryCode(), false);
            } else {
                mMercuryStore.loadTermsAgreement(US, false);
            }
        }

    }

    @OnEditorAction(R.id.form_location_city)
    protected boolean onCityEditDone(TextView v, int actionId, KeyEvent event) {
        // Reacts to the Enter key or the IME Done action. Any other action returns false, so the
        // default editor behaviour runs.
        if ((null != event && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE) {
            hideKeyboard();
            if (null != mStateSpinner) {
                // Moves focus to the state spinner and opens its dropdown, so the user goes
                // straight from city to state.
                mStateSpinner.requestFocus();
                mStateSpinner.performClick();
            }
            return true;
        }
        return false;
    }

    /**
     * Runs after createAccountRequest. It writes the new account id into both models built by
     * Next, which must already exist, and then asks the store to create the cloud location.
     */
    public void onEventMainThread(CreateAccountSuccessMessage message) {
        LoginActivity.IS_SIGNUP_ACTIVITY = true;
        mLocation.setAccountId(message.getAccountId());
        addLocationModel.setAccountId(message.getAccountId());
        mMercuryStore.createWCloudLocation(mAccountManager.getWCloudLocation());
    }

    /**
     * Chooses the terms region from the stored country code. A code starting with CA uses CA. A
     * code starting with MX, or equal to DO, CO, PA or GT, uses the code itself with the spinner
     * country; for example, "CO" loads terms for "CO". Any other code, including null, uses US. If
     * there is no stored location, no request is made.
     */
    public void onEventMainThread(CreateLocationSuccessMessage message) {
        if (mAccountManager.getWCloudLocation() != null) {
            if (mAccountManager.getWCloudLocation().getCountryCode() != null && mAccountManager.getWCloudLocation().getCountryCode().startsWith(CA)) {
                WCloudUtils.setCountry("Canada", SmartApplication.getContext());
                mMercuryStore.loadTermsAgreement(CA, false);
            } else if (mAccountManager.getWCloudLocation().getCountryCode() != null && (mAccountManager.getWCloudLocation().getCountryCode().startsWith(MX) || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("DO") || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("CO") || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("PA") || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("PA") || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("GT"))) {
                WCloudUtils.setCountry(globalCountrty, SmartApplication.getContext());
                mMercuryStore.loadTermsAgreement(mAccountManager.getWCloudLocation().getCountryCode(), false);
            } else {
                WCloudUtils.setCountry("United States", SmartApplication.getContext());
                mMercuryStore.loadTermsAgreement(US, false);
            }
        }
    }

    @Override
    public void onEventMainThread(NewTermsAgreementMessage msgResponse) {
        if (mAccountManager.getWCloudLocation() != null) {
            if (mAccountManager.getWCloudLocation().getCountryCode() != null && mAccountManager.getWCloudLocation().getCountryCode().startsWith(CA)) {
                WCloudUtils.setCountry("Canada", SmartApplication.getContext());
                mMercuryStore.loadPrivacyPolicy(CA, false);
            } else if (mAccountManager.getWCloudLocation().getCountryCode() != null && (mAccountManager.getWCloudLocation().getCountryCode().startsWith(MX) || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("DO") || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("CO") || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("PA") || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("PA") || mAccountManager.getWCloudLocation().getCountryCode().equalsIgnoreCase("GT"))) {
                WCloudUtils.setCountry(globalCountrty, SmartApplication.getContext());
                mMercuryStore.loadPrivacyPolicy(mAccountManager.getWCloudLocation().getCountryCode(), false);
            } else {
                WCloudUtils.setCountry("United States", SmartApplication.getContext());
                mMercuryStore.loadPrivacyPolicy(US, false);
            }
        }
        // The parameter hides the field, so this.msgResponse is needed to store the message.
        this.msgResponse = msgResponse;
        if(SmartConstants.fromResumecreateLoction.equalsIgnoreCase(FALSE)) {
            // Requests the file of the first terms entry, which assumes the list is not empty.
            openDocument(msgResponse.getTermsAgreementArray().get(0).getFileName());
        }
    }

    @Override
    public void onEventMainThread(NewPrivacyPolicyMessage msg) {
        this.msg = msg;
        if(SmartConstants.fromResumecreateLoction.equalsIgnoreCase(FALSE)){
            for (int i=0; i<msg.getPrivacypolicyArray().size(); i++){
                if(msg.getPrivacypolicyArray().get(i).getType().equalsIgnoreCase("wcloud")){
                openDocument(msg.getPrivacypolicyArray().get(i).getFileName());
                }
            }
        }
        if (msgResponse != null) {
            AcceptTermsConditionModel acceptTermsConditionModel = new AcceptTermsConditionModel();
            // The first terms entry's id fills the accepted id and the TnC id.
            acceptTermsConditionModel.setAcceptedTnCId(msgResponse.getTermsAgreementArray().get(0).getId());
            acceptTermsConditionModel.setAccountId(mAccountManager.getId());
            acceptTermsConditionModel.setTnCId(msgResponse.getTermsAgreementArray().get(0).getId());
            acceptTermsConditionModel.setLocationId(SmartApplication.location.getId());
            // The version is set only when the stored response has a version and the first entry's
            // version is non-empty. Otherwise the model keeps its default.
            if (null != SmartApplication.termsAndConditionResponse.getVersion() && !TextUtils.isEmpty(msgResponse.getTermsAgreementArray().get(0).getVersion())) {
                String tncversion = msgResponse.getTermsAgreementArray().get(0).getVersion();
                acceptTermsConditionModel.setTnCVersion(msgResponse.getTermsAgreementArray().get(0).getVersion());
            }
            // The title comes from SmartApplication.termsAndConditionResponse, not from the
            // message.
            acceptTermsConditionModel.setTnCTitle(SmartApplication.termsAndConditionResponse.getTitle());
            acceptTermsConditionModel.setAcceptedAt(System.currentTimeMillis());
            mMercuryStore.acceptTermsAgreement(acceptTermsConditionModel);
        }
    }

    /**
     * Runs after the terms are accepted and needs msg from the privacy handler. The loop keeps the
     * last entry of type "wcloud". When no entry matches, the ids and title come from the new
     * empty response created here.
     */
    public void onEventMainThread(SetTermsSuccessMessage message) {
        AcceptPrivacyModel acceptPrivacyModel = new AcceptPrivacyModel();
        acceptPrivacyModel.setLocationId(SmartApplication.location.getId());
        acceptPrivacyModel.setAccountId(mAccountManager.getId());
        acceptPrivacyModel.setAcceptedAt(System.currentTimeMillis());
        PrivacyPolicyResponse privacyPolicyResponse=new PrivacyPolicyResponse();
        for (int i=0; i<msg.getPrivacypolicyArray().size(); i++){
            if(msg.getPrivacypolicyArray().get(i).getType().equalsIgnoreCase("wcloud")){
                privacyPolicyResponse=msg.getPrivacypolicyArray().get(i);
            }
        }
        if (privacyPolicyResponse != null) {
            acceptPrivacyModel.setAcceptedPrivacyId(privacyPolicyResponse.getId());
            acceptPrivacyModel.setPrivacyId(privacyPolicyResponse.getId());
            if (privacyPolicyResponse.getVersion() != null) {
                acceptPrivacyModel.setPrivacyVersion(privacyPolicyResponse.getVersion());
            }
            acceptPrivacyModel.setPrivacyTitle(privacyPolicyResponse.getTitle());
        }
        AnalyticsHelper.logEvent("Sign Up", SIGN_UP_TERMS_CONDITIONS_ACCEPT, "Sign Up", ACCEPT);

        mMercuryStore.acceptPrivacyPolicy(acceptPrivacyModel);
    }

    /**
     * This is the end of the chain. Finishing the activity after starting email verification
     * removes the sign-up screens from the back stack.
     */
    public void onEventMainThread(SetPrivacySuccessMessage message) {
        dismissProgressDialog();
        dismissProgressDialog();
        startActivity(EmailVerificationActivity.newIntent(getActivity()));

        getActivity().finish();

    }

    /**
     * Deletes the account that was just created and returns to login without waiting for the
     * delete result.
     */
    public void onEventMainThread(CreateLocationFailiureMessage message) {
        dismissProgressDialog();
        mMercuryStore.deleteAccount();
        startActivity(LoginActivity.newIntent(getActivity()));
    }

    /**
     * This and the three handlers below only dismiss the progress dialog and delete the account.
     * The delete result handlers decide what happens next.
     */
    public void onEventMainThread(LoadTermsAgreementFailureMessage message) {
        dismissProgressDialog();
        mMercuryStore.deleteAccount();
    }

    public void onEventMainThread(LoadPrivacyPolicyFailureMessage message) {
        dismissProgressDialog();
        mMercuryStore.deleteAccount();
    }

    public void onEventMainThread(SetTermsAgreementFailureMessage message) {
        dismissProgressDialog();
        mMercuryStore.deleteAccount();
    }

    public void onEventMainThread(SetPrivacyPolicyFailureMessage message) {
        dismissProgressDialog();
        mMercuryStore.deleteAccount();
    }

    /**
     * A failed delete issues the delete again once.
     */
    public void onEventMainThread(DeleteAccountFailureMessage message) {
        dismissProgressDialog();
        // The flag is never cleared. A first failure retries the delete, and a second failure only
        // dismisses the dialog.
        if (!mDeleteRetried) {
            mDeleteRetried = true;
            mMercuryStore.deleteAccount();
        }
    }

    public void onEvent(DeleteAccountSuccessMessage event) {
        dismissProgressDialog();
        // A completed delete, whether the first try or the retry, sends the user to the login
        // screen.
        startActivity(LoginActivity.newIntent(getActivity()));

    }

    private void showCountrySelectionDialog() {
        // Shows the dialog only while it exists, is not in layout, and does not already carry the
        // LOCATION_DIALOG tag.
        if (mDialogFragment != null && !mDialogFragment.isInLayout() && !LOCATION_DIALOG.equals(mDialogFragment.getTag())) {
            mDialogFragment.show(getActivity().getSupportFragmentManager(),
                    LOCATION_DIALOG);
        }
    }

    public void ChangeStateAndCountry() {
        // Position 0 in either spinner counts as not chosen. For example, country 2 with state 0
        // disables the controls and also unchecks the terms box, so acceptance has to be given
        // again.
        if (mCountrySwitch.getSelectedItemPosition() > 0 && mStateSpinner.getSelectedItemPosition() > 0) {
            mTermsCheckBox.setTextColor(getResources().getColor(R.color.signup_tip_text_color));
            mTermsCheckBox.setEnabled(true);
            mTermsCheckBox.setAlpha(1);
            mInfoButton.setEnabled(true);
            mInfoButton.setAlpha(1);
            mTermPrivacyNoticeTextView.setEnabled(true);
            mTermPrivacyNoticeTextView.setAlpha(1);
        } else {
            mTermsCheckBox.setTextColor(getResources().getColor(R.color.signup_tip_text_color));
            mTermsCheckBox.setEnabled(false);
            mTermsCheckBox.setAlpha(.5f);
            mTermsCheckBox.setChecked(false);
            mInfoButton.setEnabled(false);
            mInfoButton.setAlpha(.5f);
            mTermPrivacyNoticeTextView.setEnabled(false);
            mTermPrivacyNoticeTextView.setAlpha(.5f);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the state spinner's id opens the location dialog. Clicks on any other view are
        // ignored.
        if (v.getId() == R.id.form_location_state) {
            showCountrySelectionDialog();
        }
    }

    @OnClick(R.id.form_member_info_button)
    public void onInfoButtonClicked() {
        alertDocumentSelection();
    }

    protected void alertDocumentSelection() {
        // Labels are inserted at each enum's index. This works because values() returns index 0
        // and then index 1, giving policy at position 0 and terms at position 1.
        final List<CharSequence> documentsStringList = new ArrayList<>();


        for (final DialogDocuments document : DialogDocuments.values()) {
            if (!document.getDocumentType().getName().equalsIgnoreCase(getString(R.string.privacy_policy_title))) {
                if (document.getIndex() == 1) {
                    documentsStringList.add(document.getIndex(), getString(R.string.terms_title));
                } else {
                    documentsStringList.add(document.getIndex(), getString(R.string.policy_title));
                }
            } else
                documentsStringList.add(document.getIndex(), getString(R.string.policy_title));
        }
        new WHPMaterialDialogBuilder(getActivity()).title(R.string.which_do_you_want_to_view).negativeText(R.string.cancel)
                .items(documentsStringList.toArray(new CharSequence[documentsStringList.size()]))
                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> onDocumentSelected(dialog, itemView, which, text))
                .callback(new MaterialDialog.ButtonCallback() {
                    @Override
                    public void onNegative(MaterialDialog dialog) {
                        super.onNegative(dialog);
                        dialog.dismiss();
                        // Cancelling clears both the pending document and the flag that drops file
                        // results.
                        isInfoClicked=false;
                        mSelectedDocument = null;
                    }
                }).show();
    }

    private boolean onDocumentSelected(MaterialDialog dialog, View itemView, int which, CharSequence text) {
        isInfoClicked = true;
        // which maps straight to DialogDocuments.values(), because the list positions equal the
        // enum indexes.
        mSelectedDocument = DialogDocuments.values()[which];
        alertLeavingApplication();
        return true;
    }

    protected void alertLeavingApplication() {
        // The web page is chosen from the spinner country and the device locale taken from
        // Resources.getSystem, not from any locale set in Next. Canada has separate French and
        // English pages, Latin American countries get their own pages, and all others get the
        // default pages. If mSelectedDocument is null, nothing opens.
        globalCountrty = mCountrySwitch.getSelectedItem().toString();
        String currentLanguage = String.valueOf(Resources.getSystem().getConfiguration().locale);
        currentLanguage = currentLanguage.substring(0, 2);
        if (globalCountrty.equalsIgnoreCase("Canada")) {
            if (currentLanguage.equalsIgnoreCase("fr")) {
                if (mSelectedDocument == DialogDocuments.TERMS_CONDITION) {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), "https://www.appliances-ca.example/fr_ca/connected-appliances/terms.html", getString(R.string.terms_title)));
                }
                if (mSelectedDocument == DialogDocuments.PRIVACY_POLICY) {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), "https://www.appliances-ca.example/fr_ca/connected-appliances/privacy.html", getString(R.string.policy_title)));
                }
            } else {
                if (mSelectedDocument == DialogDocuments.TERMS_CONDITION) {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), "https://www.appliances-ca.example/en_ca/connected-appliances/terms.html", getString(R.string.terms_title)));
                }
                if (mSelectedDocument == DialogDocuments.PRIVACY_POLICY) {
                    startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), "https://www.appliances.example/services/about-us/privacy-statement.html", getString(R.string.policy_title)));
                }
            }
        } else if(Utility.isLARCounty(globalCountrty)){
            if (mSelectedDocument == DialogDocuments.TERMS_CONDITION) {
                startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), "https://www.appliances-mx.example/app/terms.pdf", getString(R.string.terms_title)));
            }
            if (mSelectedDocument == DialogDocuments.PRIVACY_POLICY) {
                startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), "https://www.appliances-mx.example/app/privacy-notice.pdf", getString(R.string.policy_title)));
            }
        } else {
            if (mSelectedDocument == DialogDocuments.TERMS_CONDITION) {
                startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), "https://corp.example/legal-notice/", getString(R.string.terms_title)));
            }
            if (mSelectedDocument == DialogDocuments.PRIVACY_POLICY) {
                startActivity(WhirlpoolWebviewActivity.newIntent(getActivity(), "https://www.appliances.example/services/about-us/privacy-statement.html", getString(R.string.policy_title)));
            }
        }
    }

    private void openDocument(String fileName) {
        // The result comes back asynchronously as FileContentSuccessMessage.
        mMercuryStore.getFileContent(fileName);

    }

    /**
     * When isInfoClicked is set, one file result is dropped and the flag is reset. Otherwise the
     * file is opened with ACTION_VIEW, as a content URI of the app's file provider that the viewer
     * is granted to read.
     */
    public void onEvent(FileContentSuccessMessage event) {
        dismissProgressDialog();
        if (!isInfoClicked) {
            if (event != null) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                String type = event.getMimeType();
                // FileProvider.getUriForFile needs a provider declared with the package name plus
                // ".fileprovider" authority that covers this file. Otherwise it throws.
                intent.setDataAndType(FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileprovider", event.getFile()), type);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Timber.e(e.getMessage(), e);
                }
            }
        } else {
            isInfoClicked = false;
        }
    }

    @Override
    public boolean allowShowingTermsOrPrivacyPolicyDialog() {
        return false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public boolean registerForEvents() { return true; }

    @Override
    public boolean usesInjection() {
        return true;
    }

    /**
     * Each index is both the position in the chooser list and the ordinal. Both handleLinkClick
     * and onDocumentSelected look documents up with values()[index], so the declaration order must
     * stay the same.
     */
    protected enum DialogDocuments {
        PRIVACY_POLICY(0, Document.DocumentType.PRIVACY_POLICY),
        TERMS_CONDITION(1, Document.DocumentType.TERMS_CONDITIONS);

        private int mIndex;
        private Document.DocumentType mDocumentType;

        DialogDocuments(int index, Document.DocumentType documentType) {
            mIndex = index;
            mDocumentType = documentType;
        }

        private int getIndex() {
            return mIndex;
        }

        public final Document.DocumentType getDocumentType() { return mDocumentType; }
    }

    class CreateMemberCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
        private CreateMemberCheckChangeListener() {
        }

        @Override
        public void onCheckedChanged(final CompoundButton compoundButton, final boolean isChecked) {
            // Any checkbox change re-runs validation of the whole wizard step.
            validateWizardStep();
        }
    }

    class CreateLocationTextWatcher extends SmartTextWatcher {
        private CreateLocationTextWatcher() {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // While the watcher is disabled, edits do not change the Next button.
            if (!isDisabled()) {
                final boolean shouldEnableButton = shouldEnableButton();
                mCreateAccountWizard.setNextButtonEnabled(shouldEnableButton);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            return;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    private final BetterLinkMovementMethod.OnLinkClickListener urlClickListener = new BetterLinkMovementMethod.OnLinkClickListener() {
        @Override
        public boolean onClick(TextView textView, String url) {
            return handleLinkClick(textView, url);
        }
    };

    private final BetterLinkMovementMethod.OnLinkLongClickListener longClickListener = new BetterLinkMovementMethod.OnLinkLongClickListener() {
        @Override
        public boolean onLongClick(TextView textView, String url) {
            return handleLinkLongClick(textView, url);
        }
    };
}
