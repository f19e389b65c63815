/*
 * Drives the member and location form validators against layouts inflated under Robolectric,
 * filling fields through set() and reading back validateForm(), shouldEnableButton() and the error
 * text of each EditText. Each member case starts from a correctly filled form built by
 * memberForm() and breaks one field, so a failure points at one rule. The validators are built
 * before some fields change, and the tests expect every check to read the field text at call time,
 * not at construction. Expected messages come from string resources where they exist, so the
 * assertions follow the resources.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartwp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules the sign-up forms rest on: the member form refuses each broken rule with its message
 * on the field concerned, needs no password in account settings unless one is typed, and the
 * location form takes postal codes of 5 to 10 characters.
 */
@RunWith(RobolectricTestRunner.class)
public class SignUpFormValidatorsTest {

    /**
     * Application context from Robolectric, used both to inflate the forms and to resolve the
     * expected message strings.
     */
    private Context mContext;

    /**
     * Runs before each test, so every test reads its strings and inflates its layouts from the
     * current application.
     */
    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
    }

    /**
     * Each row breaks one rule of an otherwise valid form; for example "Cobol1960" typed only into
     * the confirm field differs from the "Cobol1959" in the password field, and the bare
     * "4045550199" is refused with the length message while the form's "(404) 555-0199" passes.
     */
    @Test
    public void theMemberFormRefusesEachBrokenRuleWithItsMessage() {
        // {field, value, field whose error is expected, expected error}
        Object[][] cases = {
                {R.id.form_member_confirm_password_edit_text, "Cobol1960", R.id.form_member_confirm_password_edit_text, mContext.getString(R.string.passwords_do_not_match)},
                {R.id.form_member_password_edit_text, "Cob1", R.id.form_member_password_edit_text, mContext.getString(R.string.pass_min_char_limit)},
                {R.id.form_member_password_edit_text, "cobol1959", R.id.form_member_password_edit_text, "Missing capital letter character"},
                {R.id.form_member_password_edit_text, "COBOL1959", R.id.form_member_password_edit_text, "Missing small letter character"},
                {R.id.form_member_password_edit_text, "CobolNineteen", R.id.form_member_password_edit_text, "Missing number"},
                {R.id.form_member_password_edit_text, "Cobol~1959", R.id.form_member_password_edit_text, mContext.getString(R.string.password_invalid_char, "~")},
                {R.id.form_mobile_number, "4045550199", R.id.form_mobile_number, mContext.getString(R.string.mobile_phone_number_length_incorrect)},
        };
        // One pass per row; c[0] and c[2] are view ids, c[1] the typed text and c[3] the expected
        // error.
        for (Object[] c : cases) {
            // A fresh form and validator for each row, so an error set by an earlier row cannot
            // carry over.
            View form = memberForm();
            MemberFormValidator validator = new MemberFormValidator(mContext, form);
            set(form, (int) c[0], (String) c[1]);
            // A broken password is copied into the confirm field too, so the mismatch rule does
            // not fire and the only failure is the rule under test.
            if ((int) c[0] == R.id.form_member_password_edit_text) {
                set(form, R.id.form_member_confirm_password_edit_text, (String) c[1]);
            }
            // The typed value is the assertion message, so a failing row names itself.
            assertFalse((String) c[1], validator.validateForm());
            // String.valueOf turns the CharSequence error into a String for comparison, and a
            // field with no error yields "null", which fails.
            assertEquals((String) c[1], c[3], String.valueOf(((EditText) form.findViewById((int) c[2])).getError()));
        }

        // The untouched form passes, and then the email-in-use flag on its own makes it fail.
        View form = memberForm();
        MemberFormValidator validator = new MemberFormValidator(mContext, form);
        assertTrue(validator.validateForm());
        validator.setIsEmailInUse(true);
        assertFalse(validator.validateForm());
    }

    /**
     * "12345678" meets the eight-character minimum but holds only digits, and the test expects the
     * strength label "weak" as the field's error.
     */
    @Test
    public void anAllDigitPasswordIsRatedWeak() {
        View form = memberForm();
        // setupTextWatchers hooks the password field; the watcher passed in does nothing, so any
        // error comes from the validator's own handling of the text change.
        new MemberFormValidator(mContext, form).setupTextWatchers(new SmartTextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(android.text.Editable s) { }
        });
        set(form, R.id.form_member_password_edit_text, "12345678");
        // The error is read right after setText, so the rating must be set while the text changes.
        assertEquals(mContext.getString(R.string.password_strength_weak),
                String.valueOf(((EditText) form.findViewById(R.id.form_member_password_edit_text)).getError()));
    }

    /**
     * In the default mode two empty password fields keep the button off; in ACCOUNT_SETTINGS mode
     * they are accepted until a password is typed.
     */
    @Test
    public void accountSettingsNeedNoPasswordUnlessOneIsTyped() {
        View form = memberForm();
        set(form, R.id.form_member_password_edit_text, "");
        set(form, R.id.form_member_confirm_password_edit_text, "");
        // The validator is built after the fields are cleared, so it starts from empty passwords.
        MemberFormValidator validator = new MemberFormValidator(mContext, form);
        assertFalse(validator.shouldEnableButton());
        validator.setValidationMode(MemberFormValidator.ValidationMode.ACCOUNT_SETTINGS);
        assertTrue(validator.shouldEnableButton());
        assertTrue(validator.validateForm());
        set(form, R.id.form_member_password_edit_text, "Cobol1959");
        // "Cobol1959" is now in the password field with an empty confirm field, so both the button
        // check and full validation fail.
        assertFalse(validator.shouldEnableButton());
        assertFalse(validator.validateForm());
    }

    /**
     * Name, address and city are filled in, so the zip field decides the result.
     */
    @Test
    public void theLocationFormTakesPostalCodesOfFiveToTenCharacters() {
        View form = LayoutInflater.from(mContext).inflate(R.layout.fragment_create_location, null);
        LocationFormValidator validator = new LocationFormValidator(mContext, form);
        set(form, R.id.form_location_name, "Home");
        set(form, R.id.form_location_address_1, "1 Navy Way");
        set(form, R.id.form_location_city, "Atlanta");
        // The zip is still empty here, and an empty zip fails.
        assertFalse(validator.validateForm());
        // "3030" has 4 characters (refused), "30303" 5 and "K1A0B1A0B1" 10 (both taken, letters
        // included), and "30303123456" 11 (refused).
        String[][] cases = {{"3030", "false"}, {"30303", "true"}, {"K1A0B1A0B1", "true"}, {"30303123456", "false"}};
        for (String[] c : cases) {
            set(form, R.id.form_location_zip, c[0]);
            assertEquals(c[0], Boolean.parseBoolean(c[1]), validator.validateForm());
        }
        // The last row was too long, so the zip field is left with the length message.
        assertEquals(mContext.getString(R.string.zip_length_incorrect),
                String.valueOf(((EditText) form.findViewById(R.id.form_location_zip)).getError()));
        // The terms must be accepted before the form's button is enabled.
        assertFalse(validator.shouldEnableButtonLocation());
        ((android.widget.CheckBox) form.findViewById(R.id.form_member_terms_checkbox)).setChecked(true);
        // Checking the terms box is the only change from the previous assertion, so it alone
        // enables the button.
        assertTrue(validator.shouldEnableButtonLocation());
    }

    /** The sign-up member form, filled in correctly. */
    private View memberForm() {
        // Inflated with no parent; each value below passes every member rule, which the rows of
        // the first test rely on.
        View form = LayoutInflater.from(mContext).inflate(R.layout.fragment_create_member, null);
        set(form, R.id.form_member_first_name_edit_text, "Grace");
        set(form, R.id.form_member_last_name_edit_text, "Hopper");
        set(form, R.id.form_member_email_edit_text, "grace@example.com");
        set(form, R.id.form_mobile_number, "(404) 555-0199");
        set(form, R.id.form_member_password_edit_text, "Cobol1959");
        set(form, R.id.form_member_confirm_password_edit_text, "Cobol1959");
        return form;
    }

    /**
     * Types text into the EditText with the given id; a non-EditText view at that id throws
     * ClassCastException.
     */
    private static void set(View form, int id, String text) {
        ((EditText) form.findViewById(id)).setText(text);
    }
}
