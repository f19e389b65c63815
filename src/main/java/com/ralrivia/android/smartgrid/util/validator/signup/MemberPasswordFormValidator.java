/*
 * Validates a form with new, confirm and current password fields, and drives live feedback under
 * the new password field. The three fields are reported as both the required and the sanitized
 * lists, and validateForm and filledRequiredEditTexts combine the parent's result with password
 * rules. setupTextWatchers attaches listeners that compare the two new entries and flag disallowed
 * characters while the user types. On leaving the field they run the full pattern check and show
 * the PasswordStrengthCal level in the field's error slot with a matching color. Several checks
 * write their message into a field's error as they fail, so calling them changes what the user
 * sees.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartgrid.util.validator.FormValidator;
import com.ralrivia.android.smartwp.R;

import java.util.List;
import java.util.regex.Pattern;

public class MemberPasswordFormValidator extends FormValidator {
    private static final String UNUSED_METHOD = "Unused Method";

    /**
     * RESET_PASSWORD is the only mode, and while it is active the password rules apply even when
     * both new password fields are empty.
     */
    public enum ValidationMode{
        RESET_PASSWORD
    }

    @InjectViews(
            {
                    R.id.form_member_password_edit_text,
                    R.id.form_member_confirm_password_edit_text,
                    R.id.form_member_current_password_edit_text})
    List<EditText> mRequiredEditTexts;

    @InjectViews(
            {
                    R.id.form_member_password_edit_text,
                    R.id.form_member_confirm_password_edit_text,
                    R.id.form_member_current_password_edit_text
            }

    )
    List<EditText> mSanitizedEditTexts;

    @InjectView(R.id.form_member_password_edit_text)
    protected MaterialEditText mPasswordEditText;
    @InjectView(R.id.form_member_confirm_password_edit_text)
    protected EditText mConfirmPasswordEditText;
    @InjectView(R.id.form_member_current_password_edit_text)
    protected EditText mCurrentPasswordEditText;
    private ValidationMode mValidationMode;
    private Context mContext;
    /**
     * Accepted lengths are 8 to 60 inclusive, because validatePasswordSpecific rejects only
     * lengths below 8 or above 60: 7 characters fail and 60 pass.
     */
    private final static int PASS_MIN_CHAR_LIMIT = 8;
    private final static int PASS_MAX_CHAR_LIMIT = 60;

    public ValidationMode getValidationMode() {
        return mValidationMode;
    }

    public void setValidationMode(ValidationMode validationMode) {
        this.mValidationMode = validationMode;
    }

    public MemberPasswordFormValidator(Context context, View view) {
        super(context, view);
        setValidationMode(ValidationMode.RESET_PASSWORD);
        mContext = context;
    }

    /**
     * List of required EditTexts for the {@code MemberPasswordFormValidator}
     *
     * @return the required EditTexts
     */
    @Override
    public List<EditText> getRequiredEditTexts() {
        return mRequiredEditTexts;

    }

    /**
     * List of EditTexts in {@code MemberPasswordFormValidator} that are sanitized.
     *
     * @return a List of sanitized EditTexts
     */
    @Override
    public List<EditText> getSanitizedEditTexts() {
        return mSanitizedEditTexts;
    }

    /**
     * Sets the unique Watcher Validation for {@code MemberPasswordFormValidator}
     *
     * @param smartTextWatcher text watcher
     */
    @Override
    public void setupTextWatchers(SmartTextWatcher smartTextWatcher) {
        // The parent setup runs first, then the shared watcher is attached to all three fields
        // ahead of this class's own listeners. Each call adds another set of listeners to the same
        // views.
        super.setupTextWatchers(smartTextWatcher);

        mPasswordEditText.addTextChangedListener(smartTextWatcher);
        mConfirmPasswordEditText.addTextChangedListener(smartTextWatcher);
        mCurrentPasswordEditText.addTextChangedListener(smartTextWatcher);
        setTextWatcherValidation();
    }

    @Override
    public boolean filledRequiredEditTexts() {
        boolean passwordEditTextValidationResult;
        // The password fields count as filled when both new entries have text, or when no password
        // check is required. In RESET_PASSWORD mode the second part is false, so both must be
        // non-empty.
        passwordEditTextValidationResult = filledPasswordEditTexts() || !requirePasswordValidation();
        return super.filledRequiredEditTexts() && passwordEditTextValidationResult;
    }

    @Override
    public boolean validateForm() {
        // The parent's checks run first and short-circuit: if they fail, validPassword never runs
        // and no password error is set.
        return super.validateForm() && validPassword();
    }

    @SuppressWarnings(UNUSED_METHOD)
    private boolean validPassword() {

        return !requirePasswordValidation() || isPasswordValid();
    }

    private boolean requirePasswordValidation() {

        // True for RESET_PASSWORD whatever the text. For any other mode value it becomes true once
        // either new password field holds at least one character. The current password field plays
        // no part.
        return ValidationMode.RESET_PASSWORD == getValidationMode() ||
                (mPasswordEditText.getText().length() > 0 ||
                        mConfirmPasswordEditText.getText().length() > 0);
    }

    private boolean filledPasswordEditTexts() {
        return mPasswordEditText.getText().length() > 0 &&
                mConfirmPasswordEditText.getText().length() > 0;
    }

    private boolean isPasswordValid() {
        // The entries must match before any pattern check. A mismatch puts passwords_do_not_match
        // on the confirm field and focuses it, so "Abcdefg1" against "Abcdefg2" fails there
        // without reaching validatePassword. Matching entries go through validatePassword, which
        // sets its own error.
        String passwordString = mPasswordEditText.getText().toString();
        if (passwordString.equals(mConfirmPasswordEditText.getText().toString())) {
            if (!validatePassword(passwordString)) {
                mPasswordEditText.requestFocus();
                return false;
            } else {
                return true;
            }
        } else {
            mConfirmPasswordEditText.setError(mContext.getResources().getString(R.string.passwords_do_not_match));
            mConfirmPasswordEditText.requestFocus();

        }

        return false;
    }

    private void updatePasswordStrengthView(String strength) {
        // Maps the level back to a color by comparing its label text with each strength string.
        // Very weak and weak share one color, medium uses the fair color, and strong and very
        // strong share the strong color. A label that matches none of the four strings falls
        // through to the very strong text.
        PasswordStrengthCal passwordStrengthCal = PasswordStrengthCal.calculateStrength(strength);
        if (passwordStrengthCal.getText(mContext).equals(mContext.getResources().getString(R.string.password_strength_very_weak))) {
            passwordStrengthErrorSet(mContext.getColor(R.color.password_strength_week_color), mContext.getResources().getString(R.string.password_strength_very_weak));
        } else if (passwordStrengthCal.getText(mContext).equals(mContext.getResources().getString(R.string.password_strength_weak))) {
            passwordStrengthErrorSet(mContext.getColor(R.color.password_strength_week_color), mContext.getResources().getString(R.string.password_strength_weak));
        } else if (passwordStrengthCal.getText(mContext).equals(mContext.getResources().getString(R.string.password_strength_medium))) {
            passwordStrengthErrorSet(mContext.getColor(R.color.password_strength_fair_color), mContext.getResources().getString(R.string.password_strength_medium));
        } else if (passwordStrengthCal.getText(mContext).equals(mContext.getResources().getString(R.string.password_strength_strong))) {
            passwordStrengthErrorSet(mContext.getColor(R.color.password_strength_strong_color), mContext.getResources().getString(R.string.password_strength_strong));
        } else {
            passwordStrengthErrorSet(mContext.getColor(R.color.password_strength_strong_color), mContext.getResources().getString(R.string.password_strength_very_strong));
        }

    }

    private void passwordStrengthErrorSet(int color, CharSequence password_strengh_string) {
        // The strength label goes through the error slot, so it replaces any error message already
        // on the field.
        mPasswordEditText.setError(password_strengh_string);
        mPasswordEditText.setErrorColor(color);
    }


    private void setTextWatcherValidation() {

        // Sets the mismatch error whenever the confirm text differs from the new password; a match
        // leaves the field's error as it was. Edits to the new password field do not recheck this.
        mConfirmPasswordEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                String authString = mPasswordEditText.getText().toString();
                String compareString = mConfirmPasswordEditText.getText().toString();

                if (!authString.equals(compareString)) {
                    mConfirmPasswordEditText.setError(mContext.getResources().getString(R.string.passwords_do_not_match));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        mPasswordEditText.addTextChangedListener(new TextWatcher() {


            @Override
            public void afterTextChanged(Editable s) {

                // While typing, only the per-character check runs. If every character passes, the
                // strength label is shown; otherwise validatePasswordSpecificPattern has already
                // set the invalid-character message, and only its color changes here.
                if (validatePasswordSpecificPattern(mPasswordEditText.getText().toString())) {
                    updatePasswordStrengthView(mPasswordEditText.getText().toString());
                } else {
                    mPasswordEditText.setErrorColor(mContext.getColor(R.color.password_error_color));

                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });
        InstrumentationCallbacks.setOnFocusChangeListenerCalled(mPasswordEditText, new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus the full pattern check runs. On failure, whatever message
                // validatePassword's chain left is shown in the error color; on success the
                // strength label replaces it.
                if (!hasFocus) {
                    if (validatePassword(mPasswordEditText.getText().toString())) {
                        updatePasswordStrengthView(mPasswordEditText.getText().toString());
                    } else {
                        mPasswordEditText.setErrorColor(mContext.getColor(R.color.password_error_color));

                    }
                }

            }
        });
    }

    private boolean validatePasswordSpecificPattern(String password) {

        Pattern pattern;

        // Tests each character on its own against the condition pattern while walking the reversed
        // text. When several characters fail, the one named in the error is therefore the last of
        // them in typed order. An empty password has no characters and passes.
        pattern = Pattern.compile(mContext.getString(R.string.password_pattern_condition));
        StringBuffer sb = new StringBuffer(password);
        String stringWithReversedCharacters = sb.reverse().toString();
        for (int i = 0; i < stringWithReversedCharacters.length(); i++)
        {
            boolean matches = (!TextUtils.isEmpty(stringWithReversedCharacters))
                    && pattern.matcher(String.valueOf(stringWithReversedCharacters.charAt(i))).matches();
            if (!matches)
            {
                mPasswordEditText.setError(mContext.getResources().getString(R.string.password_invalid_char, String.valueOf(stringWithReversedCharacters.charAt(i))));
                return matches;

            }
        }
        return true;

    }

    private boolean validatePassword(String password) {

        Pattern pattern;
        // The whole text must match the validation pattern, and empty text fails without being
        // matched. On failure the follow-up checks run in order and stop at the first that fails,
        // each setting its own message. Only when both pass is the generic password_invalid
        // message set. The return value is the pattern match alone.
        pattern = Pattern.compile(mContext.getString(R.string.password_pattern_validation));
        boolean matches = (!TextUtils.isEmpty(password)) && pattern.matcher(password).matches();
        if (!matches && validatePasswordSpecificPattern(password) && validatePasswordSpecific(password)) {
            mPasswordEditText.setError(mContext.getResources().getString(R.string.password_invalid));
        }
        return matches;

    }


    private boolean validatePasswordSpecific(String password) {
        // Checks run in a fixed order and the first failure sets its message: length, then a
        // lowercase letter, an uppercase letter, a digit. For example, "abcdefgh" passes length
        // and lowercase and stops at the capital-letter message.
        if ((password.length() < PASS_MIN_CHAR_LIMIT)) {
            mPasswordEditText.setError(mContext.getString(R.string.pass_min_char_limit));
            return false;
        }
        if ((password.length() > PASS_MAX_CHAR_LIMIT)) {
            mPasswordEditText.setError(mContext.getString(R.string.pass_max_char_limit));
            return false;
        }
        Pattern pattLower = Pattern.compile("(.*[a-z].*)");
        Pattern pattUpper = Pattern.compile("(.*[A-Z].*)");
        Pattern pattDigit = Pattern.compile("(.*[0-9].*)");
        if (!pattLower.matcher(password).matches()) {
            mPasswordEditText.setError(mContext.getString(R.string.pass_small_letter_validation));
            return false;
        }
        if (!pattUpper.matcher(password).matches()) {
            mPasswordEditText.setError(mContext.getString(R.string.pass_capital_letter_validation));
            return false;
        }
        if (!pattDigit.matcher(password).matches()) {
            mPasswordEditText.setError(mContext.getString(R.string.pass_number_missing_validation));
            return false;
        }

        return true;
    }
}
