/*
 * Validates the member sign-up and account-settings form. It checks the required fields,
 * passwords, email and mobile number, and writes each problem as an error on the widget concerned.
 * Two kinds of check work side by side: listeners attached by setupTextWatchers give live feedback
 * while the user types, and validateForm runs the full check on demand. The validation mode,
 * together with whether either password field has text, decides if passwords are checked at all.
 * The email-in-use flag has to be set from outside before validateForm is called.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.util.EmailUtils;
import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartgrid.util.validator.FormValidator;
import com.ralrivia.android.smartwp.R;

import java.util.List;
import java.util.regex.Pattern;

public class MemberFormValidator extends FormValidator {
    private static final String TAG = MemberFormValidator.class.getSimpleName();
    private static final String UNUSED_METHOD = "Unused Method";

    // Regex for password and email validations
    private static final String VALIDATION_CONDITION = "^([a-zA-Z0-9!@#$%^&*()_+])$";
    /**
     * Requires 8 to 60 word characters or listed symbols, with at least one digit, one lowercase
     * letter and one uppercase letter. For example, "Abcdefg1" matches, while "abcdefg1" fails
     * because it has no uppercase letter.
     */
    private static final String PATTERN_CONDITION = "^(?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[0-9])[\\w!@#$%^&*()_+]{8,60}$";
    /**
     * Applied to each character on its own; allows letters, digits, space and the listed
     * punctuation.
     */
    private static final String EMAIL_VALIDATION_CONDITION = "^[a-zA-Z0-9_.,'@&^! -]*$";

    private Context context;

    /**
     * Public and also settable through setIsEmailInUse; when true, validEmail fails without
     * setting any error on the email field.
     */
    public boolean mIsEmailInUse;


    public ValidationMode getValidationMode() {
        return mValidationMode;
    }

    public void setValidationMode(ValidationMode validationMode) {
        mValidationMode = validationMode;
    }

    /**
     * Starts as SIGN_UP in the constructor. Switching to ACCOUNT_SETTINGS makes the password
     * checks optional while both password fields are empty.
     */
    private ValidationMode mValidationMode;

    @InjectView(R.id.form_member_first_name_edit_text)
    protected EditText mFirstNameEditText;

    @InjectView(R.id.form_member_last_name_edit_text)
    protected EditText mLastNameEditText;

    @InjectView(R.id.form_member_email_edit_text)
    protected EditText mEmailEditText;

    @InjectView(R.id.form_member_password_edit_text)
    protected MaterialEditText mPasswordEditText;

    @InjectView(R.id.form_member_confirm_password_edit_text)
    protected EditText mConfirmPasswordEditText;

    @InjectView(R.id.form_mobile_number)
    protected EditText mMobileNumberEditText;

    @InjectViews({
            R.id.form_member_first_name_edit_text,
            R.id.form_member_last_name_edit_text,
            R.id.form_member_email_edit_text,
            R.id.form_mobile_number
    })
    List<EditText> mRequiredEditTexts;

    @InjectViews({
            R.id.form_member_first_name_edit_text,
            R.id.form_member_last_name_edit_text,
            R.id.form_member_email_edit_text,
            R.id.form_mobile_number
    })
    List<EditText> mSanitizedEditTexts;

    public MemberFormValidator(Context context, View rootView) {
        super(context, rootView);
        this.context = context;
        // Defaults to sign-up, so passwords are required unless the caller changes the mode.
        setValidationMode(ValidationMode.SIGN_UP);
    }

    public enum ValidationMode {
        SIGN_UP,
        ACCOUNT_SETTINGS
    }

    /**
     * Returns the four injected non-password fields; the password pair's filled check is handled
     * separately in filledRequiredEditTexts.
     */
    @Override
    public List<EditText> getRequiredEditTexts() {
        return mRequiredEditTexts;
    }

    @Override
    public List<EditText> getSanitizedEditTexts() {
        return mSanitizedEditTexts;
    }


    /**
     * The password fields are not in the required or sanitized lists, so the shared watcher is
     * attached to them here. The fields must already be injected when this runs, or these calls
     * hit null.
     */
    @Override
    public void setupTextWatchers(SmartTextWatcher smartTextWatcher) {
        super.setupTextWatchers(smartTextWatcher);
        mPasswordEditText.addTextChangedListener(smartTextWatcher);
        mConfirmPasswordEditText.addTextChangedListener(smartTextWatcher);

        setTextWatcherValidation();

    }

    /**
     * Adds four live listeners: email edits clear its compound drawables, password edits show
     * strength or an error colour, confirm edits flag a mismatch, and leaving the password field
     * runs the full password check.
     */
    private void setTextWatcherValidation() {
        mEmailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Zero on all four sides means no drawable, so any icon on the email field is
                // removed on every edit.
                mEmailEditText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // When a disallowed character is present, the per-character check has already set
                // an error naming that character. Here only the error colour is changed, and the
                // strength label is not shown.
                if (validatePasswordSpecificPattern(mPasswordEditText.getText().toString())) {
                    updatePasswordStrengthView(mPasswordEditText.getText().toString());
                } else {
                    mPasswordEditText.setErrorColor(context.getResources().getColor(R.color.password_error_color));
                }

            }
        });

        mConfirmPasswordEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only sets the mismatch error; nothing here clears it once the two fields match.
                if (!mPasswordEditText.getText().toString().equals(mConfirmPasswordEditText.getText().toString())) {
                    mConfirmPasswordEditText.setError(context.getResources().getString(R.string.passwords_do_not_match));
                }
            }
        });

        mPasswordEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs only when focus leaves the field, so the full pattern check and its
                // specific messages appear after editing rather than on each keystroke.
                if (!hasFocus) {
                    if (validatePassword(mPasswordEditText.getText().toString())) {
                        updatePasswordStrengthView(mPasswordEditText.getText().toString());
                    } else {
                        mPasswordEditText.setErrorColor(context.getResources().getColor(R.color.password_error_color));
                    }
                }
            }
        });

    }

    @Override
    public boolean filledRequiredEditTexts() {
        // In ACCOUNT_SETTINGS mode with both password fields empty, requirePasswordValidation is
        // false and the password pair counts as filled. In SIGN_UP mode, both password fields need
        // text.
        return super.filledRequiredEditTexts() && (filledPasswordEditTexts() || !requirePasswordValidation());
    }

    @Override
    public boolean validateForm() {
        // Evaluation stops at the first failing stage, so email and phone errors are not set while
        // the base or password checks fail.
        return super.validateForm() && validPassword() && validEmail();
    }

    private boolean validPassword() {
        return !requirePasswordValidation() || isPasswordValid();
    }

    private boolean validEmail() {
        // Checks are done in order: email format first, then the in-use flag, then the phone
        // length. The later checks run only if the earlier ones pass.
        if (!EmailUtils.isEmailValid(mEmailEditText.getText().toString())) {
            mEmailEditText.setError(context.getResources().getString(R.string.email_is_invalid));
            mEmailEditText.requestFocus();
            return false;
        }
        return !mIsEmailInUse && validatePhoneNumber();
    }

    public void setIsEmailInUse(boolean isEmailInUse) {
        mIsEmailInUse = isEmailInUse;
    }

    private boolean requirePasswordValidation() {
        // Any text in either password field turns password checking on, even in ACCOUNT_SETTINGS
        // mode.
        return ValidationMode.SIGN_UP == getValidationMode() || mPasswordEditText.getText().length() > 0 || mConfirmPasswordEditText.getText().length() > 0;
    }

    private boolean filledPasswordEditTexts() {
        return mPasswordEditText.getText().length() > 0 && mConfirmPasswordEditText.getText().length() > 0;
    }

    /**
     * Calls the more specific checks, in order, only when the full pattern fails. For "abcdefg1",
     * every character is allowed, so validatePasswordSpecific sets "Missing capital letter
     * character" and returns false, and the generic password_invalid message is skipped. A new
     * Pattern is compiled on every call.
     */
    private boolean validatePassword(String passwordInput) {
        Pattern passwordPattern = Pattern.compile(PATTERN_CONDITION);
        boolean isValid = !TextUtils.isEmpty(passwordInput) && passwordPattern.matcher(passwordInput).matches();

        // Specific error messages are set first; the generic one only when none of them applied
        if (!isValid) {
            if (validatePasswordSpecificPattern(passwordInput)) {
                if (validatePasswordSpecific(passwordInput)) {
                    mPasswordEditText.setError(context.getResources().getString(R.string.password_invalid));
                }

            }
        }

        return isValid;
    }

    /**
     * Scans the reversed string, so the error names the last disallowed character in the input:
     * for "a~b#~" it reports "~". Empty input skips the loop and returns true.
     */
    private boolean validatePasswordSpecificPattern(String passwordInput) {
        Pattern passwordPatternD = Pattern.compile(VALIDATION_CONDITION);

        StringBuffer strb = new StringBuffer(passwordInput);
        strb = strb.reverse();

        String passReverse = strb.toString();

        //use for loop to pick 1 character from string
        for (int i = 0; i < passReverse.length(); i++) {
            boolean valid = !TextUtils.isEmpty(passReverse) && passwordPatternD.matcher(String.valueOf(passReverse.charAt(i))).matches();

            if (!valid) {
                mPasswordEditText.setError(context.getResources().getString(R.string.password_invalid_char, String.valueOf(passReverse.charAt(i))));
                return valid;
            }
        }
        return true;
    }

    /**
     * Checks run in a fixed order: length first, then lowercase, uppercase and digit. Only the
     * first failure is reported. For example, "Ab1" stops at the minimum-length message.
     */
    private boolean validatePasswordSpecific(String passwordInput) {
        // Min 8 characters
        if (passwordInput.length() < 8) {
            mPasswordEditText.setError(context.getResources().getString(R.string.pass_min_char_limit));
            return false;
        }

        // Max 60 characters
        if (passwordInput.length() > 60) {
            mPasswordEditText.setError(context.getResources().getString(R.string.pass_max_char_limit));
            return false;
        }


        Pattern patternOne = Pattern.compile("(.*[a-z].*)");
        Pattern patternTwo = Pattern.compile("(.*[A-Z].*)");
        Pattern patternThree = Pattern.compile("(.*[0-9].*)");
        if (!patternOne.matcher(passwordInput).matches()) {
            mPasswordEditText.setError("Missing small letter character");
            return false;
        }

        if (!patternTwo.matcher(passwordInput).matches()) {
            mPasswordEditText.setError("Missing capital letter character");
            return false;
        }

        if (!patternThree.matcher(passwordInput).matches()) {
            mPasswordEditText.setError("Missing number");
            return false;
        }

        return true;
    }

    /**
     * Runs two stages. First it checks each character against the allowed set, which sets an error
     * naming the offending character. Then the whole address is checked against the Android email
     * pattern. An empty string passes the first stage but fails the second with email_is_invalid.
     */
    public boolean validateEmailAddress(String emailAddress) {
        boolean specificPattern = validateEmailSpecificPattern(emailAddress);
        if (specificPattern) {
            boolean valid = !TextUtils.isEmpty(emailAddress) && Patterns.EMAIL_ADDRESS.matcher(emailAddress).matches();
            if (!valid) {
                mEmailEditText.setError(context.getResources().getString(R.string.email_is_invalid));
            }
            return valid;
        }

        return specificPattern;
    }

    private boolean validateEmailSpecificPattern(String emailAddress) {
        Pattern passwordPatternD = Pattern.compile(EMAIL_VALIDATION_CONDITION);

        StringBuffer strb = new StringBuffer(emailAddress);
        strb = strb.reverse();

        String emailReverse = strb.toString();

        //use for loop to pick 1 character from string
        for (int i = 0; i < emailReverse.length(); i++) {
            boolean valid = !TextUtils.isEmpty(emailReverse) && passwordPatternD.matcher(String.valueOf(emailReverse.charAt(i))).matches();

            if (!valid) {
                // Reuses the password invalid-character message, with the offending character
                // filled in.
                mEmailEditText.setError(context.getResources().getString(R.string.password_invalid_char, String.valueOf(emailReverse.charAt(i))));
                return valid;
            }
        }

        return true;
    }

    /**
     * The mismatch is checked before the pattern, so focus goes to the confirm field first. The
     * password's own errors only appear once both fields agree.
     */
    private boolean isPasswordValid() {

        String password = mPasswordEditText.getText().toString();
        if (!password.equals(mConfirmPasswordEditText.getText().toString())) {
            mConfirmPasswordEditText.setError(context.getResources().getString(R.string.passwords_do_not_match));
            mConfirmPasswordEditText.requestFocus();

            return false;
        }

        if (!validatePassword(password)) {
            mPasswordEditText.requestFocus();
            return false;
        }

        return true;
    }

    private void updatePasswordStrengthView(String password) {
        PasswordStrengthCal strength = PasswordStrengthCal.calculateStrength(password);

        // The strength label is matched against resource strings, and any label other than the
        // first four falls through to "very strong". Both weak levels share one colour, and both
        // strong levels share another.
        if (strength.getText(context).equals(context.getResources().getString(R.string.password_strength_very_weak))) {
            mPasswordEditText.setError(context.getResources().getString(R.string.password_strength_very_weak));
            mPasswordEditText.setErrorColor(context.getResources().getColor(R.color.password_strength_week_color));
        } else if (strength.getText(context).equals(context.getResources().getString(R.string.password_strength_weak))) {
            mPasswordEditText.setError(context.getResources().getString(R.string.password_strength_weak));
            mPasswordEditText.setErrorColor(context.getResources().getColor(R.color.password_strength_week_color));
        } else if (strength.getText(context).equals(context.getResources().getString(R.string.password_strength_medium))) {
            mPasswordEditText.setError(context.getResources().getString(R.string.password_strength_medium));
            mPasswordEditText.setErrorColor(context.getResources().getColor(R.color.password_strength_fair_color));
        } else {
            if (strength.getText(context).equals(context.getResources().getString(R.string.password_strength_strong))) {
                mPasswordEditText.setError(context.getResources().getString(R.string.password_strength_strong));
                mPasswordEditText.setErrorColor(context.getResources().getColor(R.color.password_strength_strong_color));
            } else {
                mPasswordEditText.setError(context.getResources().getString(R.string.password_strength_very_strong));
                mPasswordEditText.setErrorColor(context.getResources().getColor(R.color.password_strength_strong_color));
            }
        }
    }

    public boolean validatePhoneNumber() {
        // Passes only when the text is exactly 14 characters long, whatever those characters are:
        // 13 or 15 characters fail and focus moves to this field.
        if (mMobileNumberEditText.getText().length() != 14) {
            mMobileNumberEditText.setError(context.getString(R.string.mobile_phone_number_length_incorrect));
            mMobileNumberEditText.requestFocus();
            return false;
        }
        return true;
    }
}
