/*
 * Runs the first page of the account-creation wizard, where the user enters a name, email,
 * password with confirmation and mobile number. onCreateView binds the views and hands them to a
 * MemberFormValidator, whose text and check listeners re-run validateWizardStep on each edit. It
 * also installs an email focus listener that asks the store whether a well-formed address is
 * already registered; the answer comes back as a RegisterEmailSuccessMessage. Next advances only
 * once the form validates and state/country data has arrived. If that data is still missing, a
 * progress dialog is shown and the StateCountrySuccessMessage handler finishes the step by
 * building a Member, giving it to the wizard and moving on.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartgrid.SmartApplication;
import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.data.eventbus.messages.RegisterEmailSuccessMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.StateCountrySuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.util.PhoneNumberTextWatcher;
import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartgrid.util.validator.signup.MemberFormValidator;
import com.ralrivia.android.smartgrid.view.WHPMaterialDialogBuilder;
import com.ralrivia.android.smartwp.R;

import java.util.Locale;

public class CreateMemberFragment extends CreateAccountPageFragment {
    /**
     * Analytics labels: the first pair is logged when the page's view is created, the second pair
     * when Next is pressed with a valid form.
     */
    private static final String SignUp_1 = "Sign Up_1";
    private static final String SIGN_UP_1 = "SignUp_1";
    private static final String SIGNUP_1_NEXT = "Sign Up_1_Next";
    private static final String SIGN_UP_1_NEXT = "SignUp_1_Next";
    /**
     * Static, so it is shared by every instance in the process. Once one
     * StateCountrySuccessMessage has arrived, later instances advance on Next without waiting.
     */
    private static boolean isStateCountryDataAvailable = false;
    @InjectView(R.id.form_member_email_edit_text)

    protected EditText mEmailEditText;
    @InjectView(R.id.form_member_confirm_password_edit_text)
    protected EditText mConfirmEditText;
    @InjectView(R.id.form_member_first_name_edit_text)
    protected EditText mFirstNameEditText;
    @InjectView(R.id.form_member_last_name_edit_text)
    protected EditText mLastNameEditText;
    @InjectView(R.id.form_member_password_edit_text)
    protected EditText mPasswordEditText;
    @InjectView(R.id.layout_reset_password)
    protected RelativeLayout mResetPasswordLayout;
    @InjectView(R.id.form_member_sign_up_password_text_view)
    protected TextView mSignUpPasswordLabel;
    @InjectView(R.id.form_member_password_show)
    protected ImageView mPasswordButtonShow;
    @InjectView(R.id.form_member_password_confirm_show)
    protected ImageView mPasswordButtonConfirmShow;
    @InjectView(R.id.emailProgressBar)
    protected ProgressBar mEmailProgressBar;
    @InjectView(R.id.form_mobile_number)
    protected EditText mMobileNumberEditText;
    @InjectView(R.id.password_credential_ImageView)
    protected ImageView mPasswordCredentialImageView;
    /**
     * Result code that onEvent compares, ignoring case, to mark the address as already taken; any
     * other code counts as free.
     */
    private static final String EMAIL_ALREADY_REGISTERED_CODE = "2030";
    /**
     * Created in onCreateView; shouldEnableButton returns false while it is still null.
     */
    protected MemberFormValidator mMemberFormValidator;
    /**
     * Whether each password field currently shows its text in the clear. Both start false,
     * matching the masked fields and the plain eye icon.
     */
    private boolean isShowPassword = false;
    private boolean isShowConfirmPassword = false;
    /**
     * Built lazily on the first email-in-use result and reused afterwards, so repeated results
     * show the same dialog instead of stacking new ones.
     */
    private MaterialDialog mConnectionDialog;
    private MaterialDialog.Builder mBuilder;

    public CreateMemberFragment() {
    }

    public static CreateMemberFragment newInstance() {
        return new CreateMemberFragment();
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_create_member, container, false);
        ButterKnife.inject(this, view);
        // Fields with a password input type typically default to a monospace font; resetting both
        // to the default typeface keeps them looking like the other fields.
        mPasswordEditText.setTypeface(Typeface.DEFAULT);
        mConfirmEditText.setTypeface(Typeface.DEFAULT);
        // The validator receives the root view and the listeners below, so every text change or
        // checkbox change re-runs validateWizardStep.
        mMemberFormValidator = new MemberFormValidator(getActivity(), view);
        mMemberFormValidator.setupTextWatchers(new CreateMemberTextWatcher());
        mMemberFormValidator.setupOnCheckListeners(new CreateMemberCheckChangeListener());
        mMobileNumberEditText.addTextChangedListener(new PhoneNumberTextWatcher(mMobileNumberEditText));
        // Validates once before any edit, so the wizard step reflects the form as first inflated,
        // usually empty.
        validateWizardStep();
        checkIsEmailAlreadyRegistered();
        mApplication.isAutofillModeEnabled();
        AnalyticsHelper.logEvent("Sign Up", SignUp_1, "Sign Up", SIGN_UP_1);
        return view;
    }

    @OnClick(R.id.form_member_password_show)
    protected void onPasswordShowClick() {
        // Toggles between masked and plain text. Example: from the initial state, a tap switches
        // to plain text, shows the slashed-eye icon and sets the flag to true. The next tap
        // restores the mask and the plain eye icon.
        if (!isShowPassword) {
            mPasswordEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordButtonShow.setImageResource(R.drawable.eye_slash_icon);
            isShowPassword = true;
        } else {
            mPasswordEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordButtonShow.setImageResource(R.drawable.eye_icon);
            isShowPassword = false;
        }
        // Puts the cursor back at the end of the current text after the display switch.
        mPasswordEditText.setSelection(mPasswordEditText.getText().length());
    }

    @OnClick(R.id.form_member_password_confirm_show)
    protected void onPasswordConfirmShowClick() {
        // Same toggle as onPasswordShowClick, with its own flag, for the confirmation field.
        if (!isShowConfirmPassword) {
            mConfirmEditText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mPasswordButtonConfirmShow.setImageResource(R.drawable.eye_slash_icon);
            isShowConfirmPassword = true;
        } else {
            mConfirmEditText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mPasswordButtonConfirmShow.setImageResource(R.drawable.eye_icon);
            isShowConfirmPassword = false;
        }
        mConfirmEditText.setSelection(mConfirmEditText.getText().length());
    }

    @OnClick(R.id.password_credential_ImageView)
    protected void onPassInfoClick() {
        showCredentialDialog();
    }

    @Override
    protected CreateAccountActivity.AccountWizardPageType getPageType() {
        return CreateAccountActivity.AccountWizardPageType.CREATE_MEMBER;
    }

    @Override
    public void onBackButtonClick() {
        mCreateAccountWizard.backPage();
    }

    @Override
    public void onNextButtonClick() {
        // An invalid form does not advance; validateWizardStep refreshes the step state instead. A
        // valid form advances at once when state/country data is already present. Otherwise a
        // please-wait dialog stays up until onEventMainThread receives that data and advances.
        if (mMemberFormValidator.validateForm()) {
            AnalyticsHelper.logEvent("Sign Up", SIGNUP_1_NEXT, "Sign Up", SIGN_UP_1_NEXT);
            hideKeyboard();
            if (isStateCountryDataAvailable) {

                saveMemberAndAdvance();
            } else {
                showProgressDialog(R.string.please_wait);
            }
        } else {
            validateWizardStep();
        }
    }

    @Override
    public void setMenuVisibility(final boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        // Treats menuVisible true as this page coming into view and revalidates. The null check
        // skips this until onCreateView has injected the views.
        if (menuVisible && mFirstNameEditText != null) {
            validateWizardStep();
        }
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public boolean allowShowingTermsOrPrivacyPolicyDialog() {
        return false;
    }

    /**
     * Delivered on the main thread, as the onEventMainThread name requests of the event bus. Marks
     * the data as present for the whole process and closes the please-wait dialog. If the form is
     * valid at that moment, it advances as Next would, without the Next analytics event, whether
     * or not Next was pressed first.
     */
    public void onEventMainThread(StateCountrySuccessMessage message) {
        isStateCountryDataAvailable = true;
        dismissProgressDialog();
        if (mMemberFormValidator.validateForm()) {
            hideKeyboard();
            saveMemberAndAdvance();
        } else {
            validateWizardStep();
        }
    }

    /**
     * Hands the Member built from the form to the wizard and moves to the next page. Shared by
     * the Next button and the arrival of the state/country data.
     */
    private void saveMemberAndAdvance() {
        String firstName = mFirstNameEditText.getText().toString();
        String lastName = mLastNameEditText.getText().toString();
        String email = mEmailEditText.getText().toString();
        String confirmPassword = mConfirmEditText.getText().toString();
        String password = mPasswordEditText.getText().toString();
        String mobileNumber = mMobileNumberEditText.getText().toString();
        // The mobile number goes to the wizard here and also into the Member below.
        mCreateAccountWizard.addMemberMobileNumber(mobileNumber);
        Locale current = getActivity().getResources().getConfiguration().locale;
        // The member's language is the default locale's language code, for example "en" for an
        // English default.
        String defaultLanguage = Locale.getDefault().getLanguage();
        Member member = new Member(email, password, confirmPassword, firstName, lastName, -1, defaultLanguage, mobileNumber);
        // setMember runs before nextPage, so the Member is already on the wizard when the page
        // changes.
        mCreateAccountWizard.setMember(member);
        mCreateAccountWizard.nextPage();
    }

    private void autoFill() {
        if (TextUtils.isEmpty(mFirstNameEditText.getText().toString())) {
            mFirstNameEditText.setText("firstname");
        }
        if (TextUtils.isEmpty(mLastNameEditText.getText().toString())) {
            mLastNameEditText.setText("lastname");
        }
        if (TextUtils.isEmpty(mEmailEditText.getText().toString())) {
            System.currentTimeMillis();
            mEmailEditText.setText("user11@mailinator.com");
        }
        if (TextUtils.isEmpty(mPasswordEditText.getText().toString())) {
            mPasswordEditText.setText("TEST_PASSWORD_PLACEHOLDER");
            mConfirmEditText.setText("TEST_PASSWORD_PLACEHOLDER");
        }
    }

    @Override
    protected boolean shouldEnableButton() {
        // Reports the button as not enabled until onCreateView has created the validator.
        if (mMemberFormValidator != null) {
            return mMemberFormValidator.shouldEnableButton();
        }
        return false;
    }

    private void checkIsEmailAlreadyRegistered() {
        // Checks only when the email field loses focus, and only for an address the validator
        // accepts, so a malformed or half-typed address never triggers a request. The progress bar
        // shown here is hidden again in onEvent when the answer arrives.
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(mEmailEditText, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    boolean isValidEmail = mMemberFormValidator.validateEmailAddress(mEmailEditText.getText().toString());
                    if (isValidEmail) {
                        mEmailProgressBar.setVisibility(View.VISIBLE);
                        SmartApplication.get().getMercuryStore().registeredEmailCheck(mEmailEditText.getText().toString());
                    }

                }
            }
        });
    }

    /**
     * Hides the progress bar first, then sets the validator's email-in-use flag. For code "2030"
     * it shows the email-in-use dialog, sets an error on the field and removes its right-hand
     * drawable. For any other code it clears the flag and shows the tick drawable on the right of
     * the field.
     */
    public void onEvent(RegisterEmailSuccessMessage message) {
        mEmailProgressBar.setVisibility(View.GONE);
        if (message.getmCode().equalsIgnoreCase(EMAIL_ALREADY_REGISTERED_CODE)) {
            displayFailureDialog();
            mMemberFormValidator.setIsEmailInUse(true);
            mEmailEditText.setError(getActivity().getResources().getString(R.string.email_in_use_validation_text));
            mEmailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        } else {
            mMemberFormValidator.setIsEmailInUse(false);
            mEmailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.sign_up_tick, 0);
        }
    }

    private void displayFailureDialog() {
        // The builder is made once, while an activity is attached. Its positive (continue) button
        // just closes the dialog so the user can edit the address, and its negative (sign in)
        // button finishes the activity.
        if ((mBuilder == null) && (getActivity() != null)) {
            mBuilder = new WHPMaterialDialogBuilder(
                    getActivity()).title(R.string.email_in_use).negativeText(R.string.sign_in).positiveText(R.string.continue_string).content(R.string.email_already_registered).cancelable(false).callback(new MaterialDialog.ButtonCallback() {
                @Override
                public void onPositive(MaterialDialog dialog) {
                    super.onPositive(dialog);
                    dialog.dismiss();
                }

                @Override
                public void onNegative(MaterialDialog dialog) {
                    super.onNegative(dialog);
                    if (getActivity() != null) {
                        getActivity().finish();
                    }
                }
            });
        }
        if (mConnectionDialog == null) {
            mConnectionDialog = mBuilder.build();
        }
        // Shows the cached dialog unless the activity is finishing or the dialog is already
        // visible, so a second in-use result while it is open does not show it twice.
        if ((mConnectionDialog != null) && !getActivity().isFinishing() && (!mConnectionDialog.isShowing())) {
            mConnectionDialog.show();
        }
    }

    /**
     * Does nothing when no activity is attached.
     */
    private void showCredentialDialog() {
        if (getActivity() != null) {
            // autoDismiss(false) leaves closing to the custom layout's OK button wired below,
            // while cancelable(true) still lets the user back out of it.
            final MaterialDialog materialDialog = new WHPMaterialDialogBuilder(getActivity())
                    .customView(R.layout.custom_dialog_one_button, false)
                    .cancelable(true)
                    .autoDismiss(false)
                    .show();

            // ok_button must exist in custom_dialog_one_button; its listener, registered through
            // InstrumentationCallbacks, only dismisses the dialog.
            Button ok_button = (Button) materialDialog.findViewById(R.id.ok_button);
            InstrumentationCallbacks.setOnClickListenerCalled(ok_button, new View.OnClickListener() {
                public void onClick(View view) {
                    materialDialog.dismiss();
                }
            });
        }
    }

    /**
     * Only afterTextChanged does work; the other two callbacks are left empty.
     */
    class CreateMemberTextWatcher extends SmartTextWatcher {
        @Override
        public void onTextChanged(final CharSequence charSequence, final int start, final int before, final int count) {
        }

        @Override
        public void beforeTextChanged(final CharSequence charSequence, final int start, final int count, final int after) {
        }

        @Override
        public void afterTextChanged(final Editable editable) {
            // While the watcher reports itself disabled, edits do not trigger validation.
            if (isDisabled()) {
                return;
            }
            validateWizardStep();
        }
    }

    /**
     * Revalidates the step whenever a checkbox wired by the validator changes state.
     */
    class CreateMemberCheckChangeListener implements CompoundButton.OnCheckedChangeListener {

        public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
            validateWizardStep();
        }
    }

    @Override
    public boolean registerForEvents() {
        return true;
    }


}
