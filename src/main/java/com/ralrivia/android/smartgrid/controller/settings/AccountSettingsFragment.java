/*
 * Shows and edits the signed-in member's name, email and phone and the current location, and saves
 * changes through mMercuryStore. onCreate requests user details and installs the cancel and save
 * actions. onCreateView binds the views, fills them via setupUI and attaches validators and
 * watchers, and setupUI runs again whenever user-detail, location or state-country data arrives.
 * Every edit or spinner change calls enableSaveTextView, which enables save only when
 * memberFromForm or locationFromForm reports a difference. Saving sends only the changed parts,
 * and checkMemberAndLocationUpdated closes the screen once each sent part has reported success;
 * the static flags memberChangedStatus and countryChangedStatus carry which parts changed between
 * these steps.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.controller.burnertimer.Utility;
import com.ralrivia.android.smartgrid.controller.login.EmailVerificationActivity;
import com.ralrivia.android.smartgrid.controller.login.LoginActivity;
import com.ralrivia.android.smartgrid.controller.signup.LocationDialogFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.AccountMemberUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.DeleteAccountSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.FailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetLocationSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.GetUserDetailsSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LocationUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LocationUpdateSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.LogoutSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.MemberUpdateFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.StateCountrySuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UnRegisterMobileDeviceSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.LocationClass;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.StateCountryModel;
import com.ralrivia.android.smartgrid.data.model.appliance.Appliance;
import com.ralrivia.android.smartgrid.data.model.appliance.ApplianceDataConstants;
import com.ralrivia.android.smartgrid.data.webservice.request.model.AccountWCloud;
import com.ralrivia.android.smartgrid.data.webservice.response.ErrorResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.WCloudGetDDMResponse;
import com.ralrivia.android.smartgrid.data.webservice.response.model.EnergyProvider;
import com.ralrivia.android.smartgrid.util.PhoneNumberTextWatcher;
import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartgrid.util.WCloudUtils;
import com.ralrivia.android.smartgrid.util.WhirlpoolAlertDialogFragment;
import com.ralrivia.android.smartgrid.util.validator.signup.LocationFormValidator;
import com.ralrivia.android.smartgrid.util.validator.signup.MemberFormValidator;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import timber.log.Timber;

/**
 * Acts as a TextWatcher only through onTextChanged, which inserts phone-number punctuation as
 * digits are typed; its other two callbacks do nothing.
 */
public class AccountSettingsFragment extends WhirlpoolFragment implements TextWatcher {


    /**
     * Tag that showCountrySelectionDialog uses both to show the location dialog and to check
     * whether it already carries that tag.
     */
    private static final String LOCATION_DIALOG = "Location Dialog";

    /**
     * Static, so the value is shared by every instance and outlives this fragment.
     * locationFromForm sets it true when any location field, not only the country, differs from
     * mLocation, and only the location branch of checkMemberAndLocationUpdated resets it.
     */
    protected static boolean countryChangedStatus;
    protected static final String TAG_WARN_DELETING_ACCOUNT_DIALOG_FRAGMENT = "AccountSettingsFragment.DeleteAccountWarningDialogFragment";
    protected static final String TAG_ENERGY_ADVISOR_SELECTION_DIALOG = "AccountSettingsFragment.EnergyAdvisorSelectionDialog";

    /**
     * Request codes for dialogs that report back to this fragment through setTargetFragment;
     * onActivityResult dispatches on them.
     */
    private static final int REQUEST_ALERT_NOTICE_EOL = 11;
    private static final int REQUEST_ALERT_NOTICE_EOL_WARN = 12;
    protected static final int REQUEST_ENERGY_ADVISOR_SELECTION_DIALOG_FRAGMENT = 1;
    protected static final int REQUEST_WARN_DELETING_ACCOUNT_DIALOG_FRAGMENT = 2;
    protected static final int REQUEST_UNABLE_TO_DOWNLOAD_ENERGY_PROVIDERS_DIALOG = 4;

    protected static final int REQUEST_WARN_CHANGE_ENERGY_SETTINGS_DIALOG_FRAGMENT = 5;
    private LocationDialogFragment mDialogFragment;
    /**
     * Static like countryChangedStatus. memberFromForm sets it from the latest comparison of the
     * member fields, and onUpdateFail and checkMemberAndLocationUpdated read it.
     */
    protected static boolean memberChangedStatus;

    /**
     * Same view as mEmailEditText, held as a MaterialEditText so that setupUI can recolour its
     * underline.
     */
    protected MaterialEditText mEmailEditTextCustom;
    View.OnClickListener mCancelOnClickListener;
    View.OnClickListener mSaveOnClickListener;

    /**
     * Sets no arguments; everything the fragment shows is read from mMercuryStore at runtime.
     */
    public static AccountSettingsFragment newInstance() {
        AccountSettingsFragment fragment = new AccountSettingsFragment();
        return fragment;
    }

    @InjectView(R.id.form_member_first_name_edit_text)
    protected EditText mFirstNameEditText;
    @InjectView(R.id.form_member_last_name_edit_text)
    protected EditText mLastNameEditText;
    @InjectView(R.id.form_member_email_edit_text)
    protected EditText mEmailEditText;
    @InjectView(R.id.form_member_password_edit_text)
    protected EditText mPasswordEditText;
    @InjectView(R.id.form_member_confirm_password_edit_text)
    protected EditText mConfirmEditText;
    @InjectView(R.id.form_member_password_show)
    protected ImageView mPasswordButtonShow;
    @InjectView(R.id.form_member_password_confirm_show)
    protected ImageView mPasswordButtonConfirmShow;
    @InjectView(R.id.form_member_sign_up_password_text_view)
    protected TextView mSignUpPasswordLabel;
    @InjectView(R.id.layout_reset_password)
    protected RelativeLayout mResetPasswordLayout;
    @InjectView(R.id.form_location_name)
    protected EditText mLocationNameEditText;
    @InjectView(R.id.form_location_address_1)
    protected EditText mAddressEditText;
    @InjectView(R.id.form_location_address_2)
    protected EditText mAddress2EditText;
    @InjectView(R.id.form_location_city)
    protected EditText mCityEditText;
    @InjectView(R.id.form_location_state)
    protected Spinner mStateSpinner;
    @InjectView(R.id.form_location_country)
    protected Spinner mCountrySwitch;
    @InjectView(R.id.form_location_zip)
    protected EditText mPostalCodeEditText;
    @InjectView(R.id.form_mobile_number)
    protected EditText mMobileNumberEditText;
    @InjectView(R.id.form_member_terms_container)
    protected RelativeLayout mTermsContainer;
    @InjectView(R.id.password_credential_ImageView)
    protected ImageView mPasswordCredentialImageView;
    @InjectView(R.id.addressHeader)
    protected TextView mAddressHeader;
    @InjectView(R.id.personalInfoHeader)
    protected TextView mPersonalInfoHeader;
    /**
     * sysLanguage is set in onStart and read in saveFormData. registrationCountry is the
     * location's country, handed to the LocationDialogFragment.
     */
    String sysLanguage,registrationCountry;
    private Member mMember;
    private MemberFormValidator mMemberFormValidator;
    private LocationFormValidator mLocationFormValidator;
    /**
     * Each flag is true once its part of a save is finished, meaning either that part was not sent
     * or its success event has arrived. checkMemberAndLocationUpdated acts only when both are
     * true.
     */
    private boolean mMemberUpdatedSuccess, mLocationUpdateSuccess;

    protected LocationClass mLocation;
    /**
     * Last known postal code; updatePostalCode compares the field against it to decide whether the
     * cached energy providers still apply.
     */
    protected String mPostalCode = null;
    protected List<EnergyProvider> mEnergyProviders;
    private ArrayAdapter<String> mCountryAdapter;
    private ArrayAdapter<String> mStateAdapter;
    /**
     * Set only by the AccountMemberUpdateSuccessMessage handler, and required by the member-only
     * branch of checkMemberAndLocationUpdated.
     */
    boolean isMemberUpdated = false;
    /** The selected EnergyProvider a User has selected in the EnergyProviders Dialog **/
    protected EnergyProvider mSelectedEnergyProvider;
    /**
     * Instance copy of the result memberFromForm last computed; memberChangedStatus gets the same
     * value.
     */
    protected boolean memberChanged = false;
    private List<Appliance> applianceCategory;
    /**
     * State and country record for the current spinner selection. enableSaveTextView refreshes it,
     * and locationFromForm takes the state and country ids from it.
     */
    private StateCountryModel.StateModel stateModel;
    @Override
    public boolean registerForEvents() {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Stays up until GetUserDetailsSuccessMessage arrives and its handler dismisses it.
        showProgressDialog(R.string.loading, R.string.please_wait, false);
        mMercuryStore.getUserDetailsWCloud();
        applianceCategory = mMercuryStore.getAppliances();
        // updatePostalCode empties this list when the postal code changes.
        mEnergyProviders = new ArrayList<>();

        AnalyticsHelper.trackScreen(getActivity(), "Account Setting");
        // setup actionbar in edit mode


        mCancelOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves the screen without sending anything.
                getActivity().finish();
            }
        };
        mSaveOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Nothing is saved while either validator rejects the form.
                if (validateAllFormData()) {
                    AnalyticsHelper.logEvent("Account Settings", "Account", "button_pressed", "Account Setting Save");
                    // Needs mLocation to be loaded, because the form is compared against it.
                    final String postalCode = mLocation.getPostalCode();
                    // A changed postal code needs the user's confirmation first. The OK button
                    // returns REQUEST_WARN_CHANGE_ENERGY_SETTINGS_DIALOG_FRAGMENT to
                    // onActivityResult, which then calls saveFormData; Cancel saves nothing.
                    if (fieldChanged(mPostalCodeEditText, postalCode)) {
                        WhirlpoolAlertDialogFragment dialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                                .setTitle(R.string.alert)
                                .setMessage(R.string.postalcode_change)
                                .setPositiveButtonTitle(R.string.ok)
                                .setNegativeButtonTitle(R.string.cancel)
                                .build();
                        dialogFragment.setTargetFragment(AccountSettingsFragment.this, REQUEST_WARN_CHANGE_ENERGY_SETTINGS_DIALOG_FRAGMENT);
                        dialogFragment.show(getFragmentManager(), AccountSettingsFragment.TAG_ENERGY_ADVISOR_SELECTION_DIALOG);
                    } else {
                        saveFormData();
                    }

                }
            }
        };

        // Installs the title and the save and cancel actions. enableSaveTextView later turns the
        // save action on and off through enableEditModePositiveAction.
        setupActionBarEditMode(getResources().getString(R.string.account_settings),R.string.save, mCancelOnClickListener, mSaveOnClickListener);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_account_settings, container, false);

        // Binds every @InjectView field and @OnClick method through the view injector, before any
        // of them is used below.
        ButterKnife.inject(this, view);

        mEmailEditTextCustom = (MaterialEditText) view.findViewById(R.id.form_member_email_edit_text);

        mAddressHeader.setVisibility(View.GONE);
        mPersonalInfoHeader.setVisibility(View.GONE);
        // setupUI runs before the validators exist, and enableSaveTextView only logs while they
        // are null, so the save state is evaluated again explicitly at the end.
        setupUI();
        setupValidators(view);

        // The watchers go on fields that the validators already hold, so this must follow
        // setupValidators. enableSaveTextView then sets the save action's initial state.
        setupValidatorTextWatchers();
        enableSaveTextView();

        return view;
    }

    public void onEvent(GetUserDetailsSuccessMessage event) {
        // User details have arrived, so the form is refilled from the store's primary member.
        setupUI();
        dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or dismissed dialog leaves everything unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        if (requestCode == REQUEST_WARN_CHANGE_ENERGY_SETTINGS_DIALOG_FRAGMENT) {
            saveFormData();
        }else if (requestCode == REQUEST_ENERGY_ADVISOR_SELECTION_DIALOG_FRAGMENT) {
            // The chosen provider comes back as a Serializable extra under this key, and the new
            // selection may enable save.
            mSelectedEnergyProvider = (EnergyProvider) data.getSerializableExtra("EnergyProviderDialogFragment.EnergyProvider");
            enableSaveTextView();
        } else if (requestCode == REQUEST_WARN_DELETING_ACCOUNT_DIALOG_FRAGMENT) {
            // Progress stays up until DeleteAccountSuccessMessage or DeleteAccountFailureMessage
            // dismisses it.
            showProgressDialog(R.string.delete_account_progress_title, R.string.delete_account_progress_text, true);
            mMercuryStore.deleteAccount();
        }else if (requestCode == REQUEST_UNABLE_TO_DOWNLOAD_ENERGY_PROVIDERS_DIALOG) {
            getActivity().finish();
        }else if (requestCode == REQUEST_ALERT_NOTICE_EOL_WARN) {
        }
        else if (requestCode == REQUEST_ALERT_NOTICE_EOL) {
            // Clears the stored notice data and the EOL flag, closes the activity and then ends
            // the whole app process, so nothing after these calls runs.
            mMercuryStore.logout();
            mPreferenceManager.setWPNoticeID(null);
            mPreferenceManager.setWPNoticeDetailsData(null);
            mPreferenceManager.setEOLMessage(false);
            getActivity().finish();
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    @Override
    public void onEventMainThread(LogoutSuccessMessage message) {
        mMercuryStore.logout();
    }

    @Override
    public void onEventMainThread(LogoutFailureMessage message) {
        Toast.makeText(getActivity(), "Something went wrong", Toast.LENGTH_LONG).show();
    }

    public void onEvent(AccountMemberUpdateSuccessMessage event) {
        // The account part has succeeded. isMemberUpdated lets the member-only branch of
        // checkMemberAndLocationUpdated finish the screen.
        mMemberUpdatedSuccess = true;
        isMemberUpdated = true;
                checkMemberAndLocationUpdated();

    }

    public void onEvent(MemberUpdateFailureMessage event) {
        onUpdateFail(event);

    }

    public void onEvent(LocationUpdateSuccessMessage event) {
        mLocationUpdateSuccess = true;
        checkMemberAndLocationUpdated();
    }

    public void onEvent(LocationUpdateFailureMessage event) {
        // Authentication failures are handled by the base class here. Any other failure goes to
        // onUpdateFail, which dismisses the dialog again and also tests for connectivity failures.
        dismissProgressDialog();
        if(!handleAuthenticationFailure(event)) {
            onUpdateFail(event);
        }
    }

    public void onEvent(GetLocationSuccessMessage event) {
        // The requested location has arrived. Storing it in mLocation before calling setupUI sends
        // setupUI down its branch for a loaded location.
        mLocation = mMercuryStore.getCurrentLocation();
        setupUI();
        dismissProgressDialog();
    }

    public void onEvent(DeleteAccountSuccessMessage event) {
        dismissProgressDialog();
        // Unregistering push with the stored GCM token leads to logoutWCloud, on success or
        // failure, through the two handlers below.
        mMercuryStore.unRegisterDeviceForPush(mPreferenceManager.getGcmToken());
        startActivity(LoginActivity.newIntent(getActivity()));
        makeToast(R.string.account_deleted_confirmation_text);
    }

    @Override
    public void onEvent(UnRegisterMobileDeviceSuccessMessage message) {
        mMercuryStore.logoutWCloud();
    }

    @Override
    public void onEvent(UnRegisterMobileDeviceFailureMessage message) {
        // if unregister device call fails proceed with logout
        mMercuryStore.logoutWCloud();
    }

    public void onEvent(StateCountrySuccessMessage event) {
        dismissProgressDialog();
        setupUI();
    }

    public void onEvent(DeleteAccountFailureMessage event) {
        dismissProgressDialog();
        // Connectivity and authentication failures get their own handling; any other failure shows
        // a generic error alert.
        if(!handleConnectivityOrAuthenticationFailure(event)) {
            showAlertDialog(R.string.error_title, R.string.account_delete_failure_text);
        }
    }

    @OnClick(R.id.layout_reset_password)
    public void onResetPasswordButtonClick() {
        // Password changes happen on that screen, because setupUI hides the password fields here.
        startActivity(new Intent(getActivity(), ResetPasswordActivity.class));
    }

    @OnClick(R.id.fragment_account_settings_delete_account_button)
    public void onDeleteAccountButtonClick() {
        // Nothing is deleted here. The dialog's OK button returns
        // REQUEST_WARN_DELETING_ACCOUNT_DIALOG_FRAGMENT to onActivityResult, which starts the
        // deletion.
        AnalyticsHelper.logEvent("Account Settings", "Account", "button_pressed", "Delete Account");
        WhirlpoolAlertDialogFragment dialogFragment = new WhirlpoolAlertDialogFragment.Builder(getActivity())
                .setTitle(R.string.warning)
                .setMessage(R.string.delete_account_warning)
                .setPositiveButtonTitle(R.string.ok)
                .setNegativeButtonTitle(R.string.cancel)
                .build();
        dialogFragment.setTargetFragment(this, REQUEST_WARN_DELETING_ACCOUNT_DIALOG_FRAGMENT);
        dialogFragment.show(getFragmentManager(), TAG_WARN_DELETING_ACCOUNT_DIALOG_FRAGMENT);

    }

    /**
     * Fills the form from the store and can run several times: from onCreateView and from the
     * user-details, location and state-country events. Each call rebuilds the country adapter and
     * reattaches both spinner listeners.
     */
    private void setupUI() {

        mMember = mMercuryStore.getPrimaryMember();
        // If no location is cached either, a fetch is started, and GetLocationSuccessMessage later
        // calls setupUI again with the result.
        if (mLocation == null) {
            mLocation = mMercuryStore.getCurrentLocation();
            if(mLocation == null) {
                showProgressDialog(R.string.loading, R.string.please_wait, false);
                mMercuryStore.getLocationWCloud();
            }
        } else {
            // Runs only when mLocation was already set on entry. The call that first loads
            // mLocation from the store therefore leaves mPostalCode, registrationCountry and
            // mDialogFragment for a later call.
            mPostalCode = mLocation.getPostalCode();
            registrationCountry = String.valueOf(mLocation.getCountry());
            mDialogFragment = new LocationDialogFragment(this,registrationCountry,mMercuryStore,mAccountManager);
        }

        // Adapters need a Context, so spinner setup is skipped while the fragment is detached.
        if(getActivity() != null) {
            mCountryAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinneritem, ApplianceDataConstants.COUNTRY_LIST_WITHOUT_TITLE);
            mCountryAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
            mCountrySwitch.setAdapter(mCountryAdapter);
            // Both country and state must be known before either spinner is preselected.
            if (mLocation != null && (mLocation.getCountry() != null && (mLocation.getState() != null))) {
                mCountrySwitch.setSelection(ApplianceDataConstants.COUNTRY_LIST_WITHOUT_TITLE.indexOf(mLocation.getCountry()));

                // A country at index 0, or one not found in the list (-1), skips this block,
                // leaving the state list to the country listener below.
                if (ApplianceDataConstants.COUNTRY_LIST_WITHOUT_TITLE.indexOf(mLocation.getCountry()) > 0) {
                    // The state list is looked up for the country the spinner now shows, which was
                    // just selected from mLocation.
                    mStateAdapter = new ArrayAdapter(getActivity(), R.layout.spinneritem, mAccountManager.getStateNameList(mCountrySwitch.getSelectedItem().toString(), false));
                    mStateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                    mStateSpinner.setAdapter(mStateAdapter);
                    mStateSpinner.setSelection(mAccountManager.getStateNameList(mCountrySwitch.getSelectedItem().toString(), false).indexOf(mLocation.getState()));
                }
            }
        }
        mCountrySwitch.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Timber.d("WhirlpoolFragment", "UNUSED Method");
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Every country change rebuilds the state list. The saved state is reselected only
                // when the location has come and the new country's list contains its state.
                mStateAdapter = new ArrayAdapter(getActivity(), R.layout.spinneritem, mAccountManager.getStateNameList(mCountrySwitch.getSelectedItem().toString(), false));
                mStateAdapter.setDropDownViewResource(R.layout.simple_spinner_dropdown);
                mStateSpinner.setAdapter(mStateAdapter);
                if(mLocation != null && mAccountManager.getStateNameList(mCountrySwitch.getSelectedItem().toString(), false).contains(mLocation.getState())) {
                    mStateSpinner.setSelection(mAccountManager.getStateNameList(mCountrySwitch.getSelectedItem().toString(), false).indexOf(mLocation.getState()));
                    enableSaveTextView();
                }

            }
        });

        // Any state change re-evaluates the save action, which also refreshes stateModel for the
        // new state.
        mStateSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Timber.d("WhirlpoolFragment", "UNUSED Method");
            }

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                enableSaveTextView();
            }
        });
        // Hides the password, confirmation, terms and credential views and shows the
        // reset-password row instead.
        mTermsContainer.setVisibility(View.GONE);
        mSignUpPasswordLabel.setVisibility(View.GONE);
        mPasswordEditText.setVisibility(View.GONE);
        mConfirmEditText.setVisibility(View.GONE);
        mPasswordButtonShow.setVisibility(View.GONE);
        mPasswordButtonConfirmShow.setVisibility(View.GONE);
        mPasswordCredentialImageView.setVisibility(View.GONE);
        mResetPasswordLayout.setVisibility(View.VISIBLE);

        // setup initial member data
        if (mMember != null && mMember.getFirstName() != null) {
            mFirstNameEditText.setText(mMember.getFirstName());
        }
        if (mMember != null && mMember.getLastName() != null) {
            mLastNameEditText.setText(mMember.getLastName());
        }
        if (mMember != null && mMember.getmEmail() != null) {
            mEmailEditText.setText(mMember.getmEmail());
        }
        // Email is display-only here: its underline gets the disabled colour and the field cannot
        // take focus.
        mEmailEditTextCustom.setUnderlineColor(getActivity().getResources()
                .getColor(R.color.account_setting_disable_email_underline));
        mEmailEditTextCustom.setFocusable(false);
        mEmailEditTextCustom.setFocusableInTouchMode(false);

        // Since the email field cannot take focus, the keyboard's next action from the last name
        // goes straight to the location name.
        mLastNameEditText.setNextFocusDownId(R.id.form_location_name);


        // setup initial location data
        if (mLocation != null) {


            mLocationNameEditText.setText(mLocation.getName());
            mAddressEditText.setText(mLocation.getAddress());
            mAddress2EditText.setText(mLocation.getAddress2());
            mCityEditText.setText(mLocation.getCity());
            mPostalCodeEditText.setText(mLocation.getPostalCode());


            mPostalCodeEditText.setText(mLocation.getPostalCode());

            // The phone number is filled in only inside this location block, so it stays empty
            // until a location is available.
            if (mMember != null && mMember.getPhoneNo() != null) {
                String no = mMember.getPhoneNo();
                String format = "";
                // Rebuilds a bare number as "(AAA) BBB-CCCC", e.g. "5551234567" becomes "(555)
                // 123-4567". A number shorter than ten characters, or one that already contains
                // "(", is shown as stored.
                if (no != null && no.length() >= 10 && !no.contains("(")) {
                    if (!no.substring(0).contains("(")) {
                        format += "(";
                    }
                    // The outer check guarantees a length of at least ten, so substring(4) and
                    // substring(10) stay in range. Example: "5551234567" gives "(", then "555) ",
                    // then "123-4567". "55512345678" also becomes "(555) 123-4567", without its
                    // eleventh digit.
                    if (!no.substring(4).contains(")")) {
                        format += no.substring(0, 3) + ") ";
                    }
                    if (!no.substring(10).contains("-")) {
                        format += no.substring(3, 6) + "-" + no.substring(6, 10);
                    }
                    mMobileNumberEditText.setText(format);
                } else {
                    mMobileNumberEditText.setText(no);
                }
            }
        }
        // Formats the number as the user edits it.
        mMobileNumberEditText.addTextChangedListener(new PhoneNumberTextWatcher(mMobileNumberEditText));
    }

    /**
     * Clears the cached energy providers and the selected provider when the field's postal code
     * differs from mPostalCode, then records the field's value. Example: mPostalCode "12345" and
     * field "54321" clear both. With mPostalCode null, nothing is cleared and "54321" is simply
     * recorded.
     */
    private void updatePostalCode() {
        final String currentPostalCode = mPostalCodeEditText.getText().toString();

        if (mPostalCode != null && !mPostalCode.equals(currentPostalCode)) {
            mEnergyProviders.clear();
            mSelectedEnergyProvider = null;
        }

        mPostalCode = currentPostalCode;
    }

    private void onUpdateFail(final FailureMessage failureMessage) {
        // Clearing both flags means that a later success event for the other part cannot complete
        // the save on its own.
        mMemberUpdatedSuccess = false;
        mLocationUpdateSuccess = false;
        dismissProgressDialog();
        if(!handleConnectivityOrAuthenticationFailure(failureMessage)) {
            // A toast appears only when some change was actually sent, according to the static
            // flags.
            if(memberChangedStatus ||countryChangedStatus) {

                String errors = getActivity().getResources().getString(R.string.account_update_failure_message);
                if (failureMessage.getErrorResponseList() != null && failureMessage.getErrorResponseList().getErrors() != null &&
                        failureMessage.getErrorResponseList().getErrors().size() > 0) {
                    // If the first error in the list has code 38000 during a member change, the
                    // invalid-current-password message replaces the generic one.
                    if (failureMessage.getErrorResponseList().getErrors().get(0).getCode() == 38000 && memberChangedStatus) {
                        errors = getActivity().getResources().getString(R.string.current_password_invalid);
                    }
                }

                Toast.makeText(getActivity(), errors, Toast.LENGTH_SHORT).show();
            }


        }
    }
    /**
     * Requests CMS content for every appliance whose DDM file is stored locally
     * but whose CMS content is not yet available.
     */
    public void callCMSApiWhenCountryCanada() {
        // Each appliance with a readable DDM file also gets that response stored on it before the
        // CMS check; appliances without a file are skipped.
        for (Appliance appliance : mMercuryStore.getAppliances()) {
            WCloudGetDDMResponse ddmResponse =  WCloudUtils.readDDMFile(getActivity(), appliance.getDateModelKey());
            if (ddmResponse != null) {
                mMercuryStore.updateApplianceDDMResponse(appliance, ddmResponse);
                if (ddmResponse != null && ddmResponse.getId() != null) {
                    if (!WCloudUtils.ifCMSExists(getActivity(), ddmResponse.getId()))
                        mMercuryStore.getCMS(ddmResponse.getId());
                }
            }

        }
    }
    private void checkMemberAndLocationUpdated() {
        // Called after each part's success event, so the progress dialog is dismissed even while
        // the other part is still pending.
        dismissProgressDialog();
        if (mMemberUpdatedSuccess && mLocationUpdateSuccess) {
            // countryChangedStatus is set by a change to any location field, not only the country.
            // This branch also clears both static flags before leaving.
            if (countryChangedStatus) {
                // location changed: refresh CMS data and return to settings
                callCMSApiWhenCountryCanada();
                memberChangedStatus = false;
                countryChangedStatus = false;
                Toast.makeText(getActivity(), R.string.account_updated, Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getActivity(),SettingsActivity.class));
                getActivity().finish();
            } else if (memberChangedStatus && isMemberUpdated) {
                Toast.makeText(getActivity(), R.string.account_updated, Toast.LENGTH_SHORT).show();
                getActivity().finish();


            }
        }
    }
    private boolean fieldChanged(EditText editText, String modelString) {
        String editTextString = editText.getText().toString();

        // optional field: strict comparison, so a null value differs from an empty field
        if (editText.getId() == mAddress2EditText.getId()) {
            return !TextUtils.equals(modelString, editTextString);
        }

        if (modelString != null) {
            return !TextUtils.equals(modelString, editTextString);
        }

        return !TextUtils.isEmpty(editTextString);
    }

    /**
     * Compares the member fields with mMember and returns a new Member only when one differs,
     * otherwise null; a null mMember also gives null. The result goes into memberChanged and
     * memberChangedStatus, and enableSaveTextView calls this on every edit, so these flags follow
     * the live form.
     */
    private Member memberFromForm() {
        Member member = null;

        if (mMember != null) {
            final boolean emailChanged = fieldChanged(mEmailEditText, mMember.getmEmail());
            final boolean firstNameChanged = fieldChanged(mFirstNameEditText, mMember.getFirstName());
            final boolean lastNameChanged = fieldChanged(mLastNameEditText, mMember.getLastName());
            final boolean phoneNoChanged = fieldChanged(mMobileNumberEditText, mMember.getPhoneNo());

            memberChanged = emailChanged || firstNameChanged || lastNameChanged || phoneNoChanged;
            memberChangedStatus = memberChanged;
            if (memberChanged) {
                // Email, names and phone come from the form; both passwords, the id and the
                // language are copied from the stored member. The phone is taken as displayed,
                // with its formatting.
                member = new Member(mEmailEditText.getText().toString(), mMember.getCurrentPassword(), mMember.getPassword(), mFirstNameEditText.getText().toString(), mLastNameEditText.getText().toString(),
                        mMember.getId(), mMember.getLanguage(), mMobileNumberEditText.getText().toString());
                member.setM2mUserId(mMember.getM2mUserId());
                member.setLanguage(mMember.getLanguage());
            }
        }

        return member;
    }

    /**
     * capture changes to form and return location
     */
    private LocationClass locationFromForm() {

        // Any exception inside, for example with no location or member loaded or no spinner
        // selection, is printed and the method returns null, the same result as no change.
        try {
            final boolean locationNameChanged = fieldChanged(mLocationNameEditText, mLocation.getName());
            final boolean cityChanged = fieldChanged(mCityEditText, mLocation.getCity());
            final boolean addressChanged = fieldChanged(mAddressEditText, mLocation.getAddress());
            final boolean address2Changed = fieldChanged(mAddress2EditText, mLocation.getAddress2());
            final boolean zipChanged = fieldChanged(mPostalCodeEditText, mLocation.getPostalCode());
            // Country and state compare the spinner's selected item with the stored string using
            // equals.
            final boolean countryChanged = !mCountrySwitch.getSelectedItem().equals(mLocation.getCountry());
            final boolean stateChanged = !mStateSpinner.getSelectedItem().equals(mLocation.getState());


            // Any single field difference marks the location as changed and sets the static flag
            // as a side effect.
            countryChangedStatus = locationNameChanged || cityChanged || stateChanged ||
                    addressChanged || address2Changed  || zipChanged || countryChanged;

            if (countryChangedStatus) {
                LocationClass lc = new LocationClass(mLocationNameEditText.getText().toString(), mAddressEditText
                        .getText().toString(), mAddress2EditText.getText().toString(), mCityEditText.getText().toString(), mStateSpinner.getSelectedItem().toString()
                        , mPostalCodeEditText.getText().toString(), mCountrySwitch.getSelectedItem().toString(), mLocation.getTimeZone(), mLocation.getId());
                // Locale and loyalty ids are always 1. State and country ids come from stateModel
                // and are left unset when it is null.
                lc.setmLocaleId(1);
                lc.setmLoyaltyId(1);
                if (stateModel != null) {
                    lc.setmStateId(stateModel.getSTATEID());
                    lc.setCountryId(stateModel.getCOUNTRYID());
                }
                lc.setAccountId(mMember.getId());
                // Oven-away, away, home and rush-hour settings are copied from the stored
                // location, so a form save does not change them.
                lc.setOvenAwayActionsEnabled(mLocation.areOvenAwayActionsEnabled());
                lc.setAwayActionsEnabled(mLocation.areAwayActionsEnabled());
                lc.setHomeActionsEnabled(mLocation.areHomeActionsEnabled());
                lc.setRushHourRewardsEnabled(mLocation.areRushHourRewardsEnabled());
                lc.setState(mStateSpinner.getSelectedItem().toString());
                lc.setCountry(mCountrySwitch.getSelectedItem().toString());
                lc.setCountryCode(mAccountManager.countryCode(mCountrySwitch.getSelectedItem().toString()));
                return lc;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private boolean isUsernameChanged() {
        return fieldChanged(mEmailEditText, mMember.getmEmail());
    }

    /**
     * Opens email verification and closes this screen when the email field differs from the stored
     * email; otherwise it does nothing.
     */
    private void validateEmail() {
        if (isUsernameChanged()) {
            startActivity(new Intent(getActivity(), EmailVerificationActivity.class));
            getActivity().finish();
        }
    }

    private boolean validateAllFormData() {

        // Member validation runs first, and a failure there skips location validation.
        if (!mMemberFormValidator.validateForm()) {
            Timber.d("invalid - validator " + mMemberFormValidator + " failed");
            return false;
        }

        if (!mLocationFormValidator.validateFormForAccountSetting()) {
            Timber.d("invalid - validator " + mLocationFormValidator + " failed");
            return false;
        }


        return true;
    }

    private void saveFormData() {
        // Null when no member field changed, in which case no account request is sent.
        Member member = memberFromForm();

        if (member != null) {
            AccountWCloud accountWCloud = new AccountWCloud();
            // The same company, status, language id and enabled values are sent with every account
            // update.
            accountWCloud.setCompanyId(1);
            accountWCloud.setStatusId(2);
            accountWCloud.setLanguageId(1);
            // Java reports French as "fra", which is rewritten to "fre", the other ISO 639-2 code
            // for French; other languages pass through unchanged.
            String language = Locale.getDefault().getISO3Language();
            if (language.equals("fra")) {
                language = "fre";
            }
            accountWCloud.setLanguageCode(language);
            accountWCloud.setEnabled(1);
            accountWCloud.setFirstName(member.getFirstName());
            accountWCloud.setLastName(member.getLastName());
            accountWCloud.setEmail(member.getmEmail());
            accountWCloud.setPhoneNo(member.getPhoneNo());
            accountWCloud.setValidateMobile(Boolean.TRUE);
            accountWCloud.setM2mUserId(member.getM2mUserId());
            accountWCloud.setAccountId(member.getId());
            // Sets the language on the member object; accountWCloud keeps the code from above.
            // Only Canada with a French system language yields "fre"; every other combination,
            // including the Utility.isLARCounty branch, yields "eng".
            String country = mCountrySwitch.getSelectedItem().toString();
            if (country.equalsIgnoreCase("Canada") && sysLanguage.equalsIgnoreCase("fr")) {
                member.setLanguage("fre");
            }else if (country.equalsIgnoreCase("Canada") && sysLanguage.equalsIgnoreCase("en")) {
                member.setLanguage("eng");
            }else if (country.equalsIgnoreCase("United States") && sysLanguage.equalsIgnoreCase("fr")) {
            member.setLanguage("eng");
            }else if (country.equalsIgnoreCase("United States") && sysLanguage.equalsIgnoreCase("en")) {
            member.setLanguage("eng");
            } else if(Utility.isLARCounty(country)){
                if (sysLanguage.equalsIgnoreCase("en")) {
                    member.setLanguage("eng");
                }
                else {
                    member.setLanguage("eng");
                }
            }
            else
            {
                member.setLanguage("eng");
            }
            // AccountMemberUpdateSuccessMessage or MemberUpdateFailureMessage reports the outcome.
            mMercuryStore.updateAccountSettingMember(accountWCloud);
        }

        // Computed even when member is null. It is null when nothing in the location part changed.
        LocationClass location = locationFromForm();
        if (mLocation != null) {
            if (location != null) {

                // Copies the partner structure id, which locationFromForm does not set, and sets
                // the action flags again from mLocation.
                location.setPartnerStructureId(mLocation.getPartnerStructureId());
                location.setOvenAwayActionsEnabled(mLocation.areOvenAwayActionsEnabled());
                location.setAwayActionsEnabled(mLocation.areAwayActionsEnabled());
                location.setRushHourRewardsEnabled(mLocation.areRushHourRewardsEnabled());
                location.setHomeActionsEnabled(mLocation.areHomeActionsEnabled());
            }


        }

        if (location != null) {
            // Progress shows only for location saves. checkMemberAndLocationUpdated or the failure
            // handlers dismiss it.
            showProgressDialog(R.string.loading, R.string.please_wait, true);
            mMercuryStore.updateLocation(location);
        }

        // A part that was not sent counts as done. Example: only the name changed, so
        // mMemberUpdatedSuccess is false and mLocationUpdateSuccess is true, and
        // AccountMemberUpdateSuccessMessage alone completes the save.
        mMemberUpdatedSuccess = member == null ? true : false;
        mLocationUpdateSuccess = location == null ? true : false;

        if (mMemberUpdatedSuccess && mLocationUpdateSuccess) {
            // both member and location unchanged
            getActivity().finish();
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Inserts punctuation before the last typed character at fixed lengths, then moves the cursor
     * to the end. Example: "5" becomes "(5", and "(5551" becomes "(555)1". "(555)1" becomes "(555)
     * 1", and "(555) 1234" becomes "(555) 123-4".
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before,
                              int count) {
        String value = mMobileNumberEditText.getText().toString();
        int length = mMobileNumberEditText.getText().length();

        if (value.endsWith("-") || value.endsWith(" ") || value.endsWith(" ")) {
            // a separator was just typed, nothing to insert
        } else if (length == 1) {
            if (!value.contains("(")) {
                mMobileNumberEditText.setText(new StringBuilder(value).insert(value.length() - 1, "(").toString());
                mMobileNumberEditText.setSelection(mMobileNumberEditText.getText().length());
            }

        } else if (length == 5) {
            if (!value.contains(")")) {
                mMobileNumberEditText.setText(new StringBuilder(value).insert(value.length() - 1, ")").toString());
                mMobileNumberEditText.setSelection(mMobileNumberEditText.getText().length());
            }
        } else if (length == 6) {
            mMobileNumberEditText.setText(new StringBuilder(value).insert(value.length() - 1, " ").toString());
            mMobileNumberEditText.setSelection(mMobileNumberEditText.getText().length());
        } else if (length == 10 && !value.contains("-")) {
            mMobileNumberEditText.setText(new StringBuilder(value).insert(value.length() - 1, "-").toString());
            mMobileNumberEditText.setSelection(mMobileNumberEditText.getText().length());
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    private void setupValidators(View view) {
        // Both validators read their fields from the inflated view; member validation runs in the
        // account-settings mode.
        mMemberFormValidator = new MemberFormValidator(getActivity(), view);
        mMemberFormValidator.setValidationMode(MemberFormValidator.ValidationMode.ACCOUNT_SETTINGS);
        mLocationFormValidator = new LocationFormValidator(getActivity(), view);
    }

    private void setupValidatorTextWatchers() {
        // One watcher is shared by both validators, so an edit in either form re-evaluates the
        // save action. The postal code watcher does nothing.
        MultiValidatorTextWatcher watcher = new MultiValidatorTextWatcher();
        mMemberFormValidator.setupTextWatchers(watcher);
        mLocationFormValidator.setupTextWatchers(watcher);
        mLocationFormValidator.setPostalTextWatcher(new UserSettingsPostalCodeTextWatcher());
    }

    private void clearTextWatchers() {
        // Gives both validators and the postal field a watcher whose callbacks do nothing.
        // ChangeStateAndCountry calls this before its spinner changes and calls
        // setupValidatorTextWatchers afterwards.
        UserSettingsPostalCodeTextWatcher watcher = new UserSettingsPostalCodeTextWatcher();
        mMemberFormValidator.setupTextWatchers(watcher);
        mLocationFormValidator.setupTextWatchers(watcher);
        mLocationFormValidator.setPostalTextWatcher(watcher);
    }

    /**
     * Enables save only when the validators exist, some field differs from the stored data and the
     * member validator allows it.
     */
    public void enableSaveTextView() {

        boolean enable = false;

        if (this.mMemberFormValidator != null && this.mLocationFormValidator != null) {
            if (mStateSpinner.getSelectedItem() != null && mCountrySwitch.getSelectedItem() != null) {
                String state = mStateSpinner.getSelectedItem().toString();
                String countriesAdapter = mCountrySwitch.getSelectedItem().toString();

                 // Refreshes stateModel for the current selection, so that a later
                 // locationFromForm can fill in the state and country ids.
                 stateModel =   mAccountManager.getStateData(countriesAdapter,state);

            }


            // The || short-circuits: when the member part changed, locationFromForm is not called
            // and countryChangedStatus keeps its previous value.
            boolean anyDataChanged = memberFromForm() != null
                    || locationFromForm() != null;

            // Location validity is not checked here; validateAllFormData checks it on save.
            enable = anyDataChanged && this.mMemberFormValidator.shouldEnableButton();
                    enableEditModePositiveAction(enable);


        } else {
            // Until onCreateView creates the validators, calls only log.
            Timber.e("null validators");
        }

    }

    /**
     * Calls enableSaveTextView after every edit; the other callbacks do nothing.
     */
    class MultiValidatorTextWatcher extends SmartTextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            enableSaveTextView();
        }

    }

    /**
     * All three callbacks are empty, so this watcher reacts to nothing.
     */
    class UserSettingsPostalCodeTextWatcher extends SmartTextWatcher {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
        }

    }

    @Override
    public void onStart() {
        // The language is read again on every start, because saveFormData compares it with "en"
        // and "fr" to choose the member's language.
        super.onStart();
        //Getting language of System
        sysLanguage = getResources().getConfiguration().locale.getLanguage();
    }

    /**
     * used to show country selection dialog
     */
    private void showCountrySelectionDialog() {

        // Shows the dialog only if setupUI built one and it does not already carry the
        // LOCATION_DIALOG tag, so it is not shown a second time under that tag.
        if (mDialogFragment != null) {
            if (!LOCATION_DIALOG.equals(mDialogFragment.getTag())) {
                mDialogFragment.show(getActivity().getSupportFragmentManager(), LOCATION_DIALOG);
            }
        }
    }
    /**
     * Selects the given state and country while the validators hold the inactive watcher. The
     * state index is looked up in the list of the country selected before the change, and the
     * state is set before the country.
     */
    public void ChangeStateAndCountry(String state,String country){
        clearTextWatchers();
        int stateselection = mAccountManager.getStateNameList(mCountrySwitch.getSelectedItem().toString(), false).indexOf(state);
        mStateSpinner.setSelection(stateselection);
        int countryselection = ApplianceDataConstants.COUNTRY_LIST_WITHOUT_TITLE.indexOf(country);
        mCountrySwitch.setSelection(countryselection);
        setupValidatorTextWatchers();
    }
}
