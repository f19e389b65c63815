/*
 * Runs the change-password form: three password fields, each with a button that toggles whether
 * its text is masked, and an action bar Save that is enabled only when memberFromForm finds input
 * and the validator allows it. Every text edit reaches enableSaveTextView through
 * MultiValidatorTextWatcher. Save sends an UpdatePasswordRequest built from the trimmed fields to
 * mMercuryStore, and the outcome comes back as an event: success closes the screen, failure may
 * show a message. onCreate sets up the action bar edit mode before onCreateView first calls
 * enableEditModePositiveAction.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.ralrivia.android.smartgrid.analytics.AnalyticsHelper;
import com.ralrivia.android.smartgrid.controller.WhirlpoolFragment;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdatePasswordFailureMessage;
import com.ralrivia.android.smartgrid.data.eventbus.messages.UpdatePasswordSuccessMessage;
import com.ralrivia.android.smartgrid.data.model.Member;
import com.ralrivia.android.smartgrid.data.model.statusinterfaces.UpdatePasswordRequest;
import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartgrid.util.validator.signup.MemberPasswordFormValidator;
import com.ralrivia.android.smartwp.R;

import timber.log.Timber;

public class ResetPasswordFragment extends WhirlpoolFragment {

    /**
     * Bound by the generated ResetPasswordFragment$$ViewInjector, which assigns these fields
     * directly and so needs them non-private.
     */
    @InjectView(R.id.form_member_confirm_password_edit_text)
    protected EditText mConfirmEditText;
    @InjectView(R.id.form_member_current_password_edit_text)
    protected EditText mCurrentPasswordEditText;
    @InjectView(R.id.form_member_password_edit_text)
    protected EditText mPasswordEditText;
    @InjectView(R.id.form_member_password_show)
    protected Button mPasswordButtonShow;
    @InjectView(R.id.form_member_password_confirm_show)
    protected Button mPasswordButtonConfirmShow;
    @InjectView(R.id.form_member_current_password_show)
    protected Button mCurrentPasswordButtonConfirmShow;

    /**
     * Each flag is true while its field shows plain text; all start false, so the first click on
     * any button unmasks its field.
     */
    private boolean mIsShowPassword;
    private boolean mIsShowConfirmPassword;
    private boolean mIsShowCurrentPassword;
    /**
     * Primary member read in onCreate; memberFromForm copies its username, names, id, language and
     * phone number.
     */
    private Member mMember;
    private MemberPasswordFormValidator mPasswordFormValidator;
    private View.OnClickListener mCancelOnClickListener;
    private View.OnClickListener mSaveOnClickListener;

    /**
     * Overwritten by every memberFromForm call: true when the current password or the full
     * new/confirm pair has text.
     */
    protected boolean memberChanged = false;
    /**
     * Member built on the last Save that passed validation; only its id goes into the request.
     */
    private Member newMember;

    /* Empty constructor */
    public ResetPasswordFragment() {
    }

    public static ResetPasswordFragment newInstance() {

        return new ResetPasswordFragment();
    }

    @Override
    public boolean usesInjection() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.reset_password_layout, container, false);

        // Bind views with ButterKnife
        ButterKnife.inject(this, rootView);

        // The validator works on rootView, so it is created after inflation and set to
        // RESET_PASSWORD mode before any check runs.
        mPasswordFormValidator = new MemberPasswordFormValidator(getActivity(), rootView);
        mPasswordFormValidator.setValidationMode(MemberPasswordFormValidator.ValidationMode.RESET_PASSWORD);
        // Sets the first Save state before the watcher exists; with all three fields empty
        // memberFromForm returns null, so Save starts disabled.
        enableSaveTextView();

        // The watcher is given to the validator, which attaches it to its fields, so edits re-run
        // enableSaveTextView.
        MultiValidatorTextWatcher validatorTextWatcher = new MultiValidatorTextWatcher();
        mPasswordFormValidator.setupTextWatchers(validatorTextWatcher);

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must be set before the first non-empty memberFromForm call, which dereferences it.
        mMember = mMercuryStore.getPrimaryMember();

        // Hides the keyboard before finishing so it does not stay open over the screen underneath.
        mCancelOnClickListener = v -> {
            hideKeyboard();
            getActivity().finish();
        };

        // Nothing is sent when validation fails or when memberFromForm returns null. The request
        // values are trimmed, so a field holding " abc " is sent as "abc".
        mSaveOnClickListener = v -> {
            boolean formOk = validateAllFormData();
            if (formOk) {
                newMember = memberFromForm();
                if (newMember != null) {
                    UpdatePasswordRequest updatePasswordRequest = new UpdatePasswordRequest();
                    updatePasswordRequest.setAccountId(newMember.getId());
                    updatePasswordRequest.setCurrentPwd(mCurrentPasswordEditText.getText().toString().trim());
                    updatePasswordRequest.setNewPwd(mPasswordEditText.getText().toString().trim());
                    updatePasswordRequest.setConfirmPwd(mConfirmEditText.getText().toString().trim());
                    mMercuryStore.updatePassword(updatePasswordRequest);
                    // The progress dialog stays until one of the onEvent handlers dismisses it.
                    showProgressDialog(R.string.saving);
                }
            }
        };

        setupActionBarEditMode(R.string.reset_password, R.string.save, mCancelOnClickListener, mSaveOnClickListener);

        AnalyticsHelper.trackScreen(getActivity(), "Reset Password");

    }

    /**
     * Click method for showing/hiding password in "Reset Password" Screen.
     */
    @OnClick(R.id.form_member_password_show)
    protected void onPasswordShowClick() {
        // Flips first, then chooses: a true flag after the flip means plain text, and the button
        // then offers to hide.
        mIsShowPassword = !mIsShowPassword;

        if (mIsShowPassword) {
            // HideReturnsTransformationMethod shows the typed characters, only turning carriage
            // returns into spaces, so it serves as the unmasked mode.
            showNewPassword(HideReturnsTransformationMethod.getInstance(), getString(R.string.hide_password));
        } else {
            showNewPassword(PasswordTransformationMethod.getInstance(), getString(R.string.show_password));
        }
        // setSelection() to set cursor at the last position of EditText
        mPasswordEditText.setSelection(mPasswordEditText.getText().length());
    }

    /**
     * Applies the masking mode to the new password field and sets its button label; the two
     * helpers below do the same for the confirm and current fields.
     */
    private void showNewPassword(TransformationMethod transformationMethod, String buttonText) {

        mPasswordEditText.setTransformationMethod(transformationMethod);
        mPasswordButtonShow.setText(buttonText);

    }

    private void showConfirmPassword(TransformationMethod transformationMethod, String buttonText) {

        mConfirmEditText.setTransformationMethod(transformationMethod);
        mPasswordButtonConfirmShow.setText(buttonText);

    }

    private void showCurrentPassword(TransformationMethod transformationMethod, String buttonText) {

        mCurrentPasswordEditText.setTransformationMethod(transformationMethod);
        mCurrentPasswordButtonConfirmShow.setText(buttonText);

    }

    /**
     * Click method for showing/hiding confirm password in "Reset Password" Screen.
     */
    @OnClick(R.id.form_member_password_confirm_show)
    protected void onPasswordConfirmShowClick() {
        // Same toggle as onPasswordShowClick, applied to the confirm field and its own flag.
        mIsShowConfirmPassword = !mIsShowConfirmPassword;

        if (mIsShowConfirmPassword) {
            showConfirmPassword(HideReturnsTransformationMethod.getInstance(), getString(R.string.hide_password));
        } else {
            showConfirmPassword(PasswordTransformationMethod.getInstance(), getString(R.string.show_password));
        }
        // setSelection() to set cursor at the last position of EditText
        mConfirmEditText.setSelection(mConfirmEditText.getText().length());
    }

    /**
     * Click method for showing/hiding current password in "Reset Password" Screen.
     */
    @OnClick(R.id.form_member_current_password_show)
    protected void onCurrentPasswordShowClick() {
        // Same toggle, applied to the current password field and its flag.
        mIsShowCurrentPassword = !mIsShowCurrentPassword;

        if (mIsShowCurrentPassword) {
            showCurrentPassword(HideReturnsTransformationMethod.getInstance(), getString(R.string.hide_password));
        } else {
            showCurrentPassword(PasswordTransformationMethod.getInstance(), getString(R.string.show_password));
        }
        // setSelection() to set cursor at the last position of EditText
        mCurrentPasswordEditText.setSelection(mCurrentPasswordEditText.getText().length());
    }

    /**
     * On failure the validator's toString is written to the debug log before returning false.
     */
    private boolean validateAllFormData() {
        if(!mPasswordFormValidator.validateForm()) {
            Timber.d("invalid - validator " + mPasswordFormValidator  + " failed");
            return false;
        }
        return true;
    }

    /**
     * Called from onCreateView and on every edit. The null check returns early when the validator
     * has not been created yet, leaving the Save state unchanged.
     */
    public void enableSaveTextView() {
        if (mPasswordFormValidator == null) {
            Timber.e("null validators");
            return;
        }

        Member member = memberFromForm();

        boolean shouldEnableButton = mPasswordFormValidator.shouldEnableButton();

        // Both must hold. Example: current password "a" with new and confirm empty gives a
        // non-null member, so Save then follows shouldEnableButton.
        boolean enableSaveButton = member != null && shouldEnableButton;

        enableEditModePositiveAction(enableSaveButton);
    }

    /**
     * Returns null only when the current password is empty and the new/confirm pair is not fully
     * filled. Example: new "x", confirm empty, current empty gives both flags false, so the result
     * is null. With only the current password set, the built member gets a null new password.
     */
    private Member memberFromForm() {
        String newPassword = null;
        String currentPassword = null;

        // The new password counts only when both it and the confirmation have text; this method
        // does not check that they match.
        boolean containsNewPassword = !TextUtils.isEmpty(mPasswordEditText.getText().toString()) &&
                !TextUtils.isEmpty(mConfirmEditText.getText().toString());
        boolean containsCurrentPassword = !TextUtils.isEmpty(mCurrentPasswordEditText.getText().toString());
        memberChanged = containsNewPassword || containsCurrentPassword;

        if (memberChanged) {
            if (containsCurrentPassword) {
                currentPassword = mCurrentPasswordEditText.getText().toString();
            }
            if (containsNewPassword) {
                newPassword = mPasswordEditText.getText().toString();
            }
            // The passwords stored here are untrimmed; the Save listener reads and trims the
            // fields again itself.
            Member member = new Member(mMember.getUsername(),
                    currentPassword,
                    newPassword,
                    mMember.getFirstName(),
                    mMember.getLastName(),
                    mMember.getId(),mMember.getLanguage(),
                    mMember.getPhoneNo());

            member.setLanguage(mMember.getLanguage());

            return member;
        }

        return null;
    }

    /**
     * Handles the success message for the request sent on Save: closes the progress dialog, shows
     * a short toast and finishes the activity.
     */
    public void onEvent(UpdatePasswordSuccessMessage updatePasswordSuccessMessage) {

        dismissProgressDialog();
        Toast.makeText(getActivity(), "Password reset", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * When handleConnectivityOrAuthenticationFailure returns false, the error code is checked. For
     * any code other than 38000 the dialog is dismissed and no message is shown.
     */
    public void onEvent(UpdatePasswordFailureMessage updatePasswordFailureMessage) {
        dismissProgressDialog();
        if (!handleConnectivityOrAuthenticationFailure(updatePasswordFailureMessage)) {

            // "38000" is the error code for an invalid current password
            if (updatePasswordFailureMessage.getErrorResponseList().getmCode().equals("38000")) {
                String message = getActivity().getResources().getString(R.string.current_password_invalid);
                Toast.makeText(getActivity(), message, Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * Helper class only used in this class
     */
    class MultiValidatorTextWatcher extends SmartTextWatcher {

        /**
         * While SmartTextWatcher's isDisabled reports true, edits leave the Save state as it is.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (!isDisabled()) {
                enableSaveTextView();
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }
    }

    /**
     * Opts this fragment in to the base class's event handling, which the two onEvent methods
     * above rely on.
     */
    @Override
    public boolean registerForEvents() {
        return true;
    }

}
