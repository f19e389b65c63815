/*
 * Validates a support message form on top of FormValidator. The required and sanitized lists are
 * the injected name, email and message fields, and the validatable list is the base list plus the
 * phone field. validateForm adds a phone length rule after the base checks.
 */
package com.ralrivia.android.smartgrid.util.validator.messages;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.ralrivia.android.smartgrid.util.validator.FormValidator;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

public class FaultCodeSupportMessageFormValidator extends FormValidator {

    @InjectView(R.id.form_contact_name_edit_text)
    protected EditText mNameEditText;

    @InjectView(R.id.form_contact_email_edit_text)
    protected EditText mEmailEditText;

    @InjectView(R.id.form_contact_phone_edit_text)
    protected EditText mPhoneNumberEditText;

    @InjectView(R.id.form_message_edit_text)
    protected EditText mMessageEditText;

    @InjectView(R.id.form_submit_button)
    protected Button mSubmitButton;

    @InjectViews({R.id.form_contact_name_edit_text, R.id.form_contact_email_edit_text, R.id.form_message_edit_text})
    List<EditText> mRequiredEditTexts;

    List<EditText> mValidatableEditTexts;

    public FaultCodeSupportMessageFormValidator(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public List<EditText> getRequiredEditTexts() {
        return mRequiredEditTexts;
    }

    @Override
    public List<EditText> getValidatableEditTexts() {
        // The list is built once and cached, and is rebuilt only while it is null or empty. It is
        // a new ArrayList, so adding the phone field leaves the base list itself unchanged.
        if (mValidatableEditTexts == null || mValidatableEditTexts.isEmpty()) {
            mValidatableEditTexts = new ArrayList<>(super.getValidatableEditTexts());
            mValidatableEditTexts.add(mPhoneNumberEditText);
        }
        return mValidatableEditTexts;
    }

    @Override
    public List<EditText> getSanitizedEditTexts() {
        // This returns the same three fields as the required list, so the phone field is not in
        // the sanitized list.
        return mRequiredEditTexts;
    }

    @Override
    public boolean validateForm() {
        // The phone rule runs only when the base validation passes, so a phone error appears only
        // after the other checks succeed.
        return super.validateForm() && validatePhoneNumber();
    }

    public boolean validatePhoneNumber() {
        // The phone number is optional, but when given it must be 14 characters long
        CharSequence phoneNumber = mPhoneNumberEditText.getText();
        // Example: an empty field passes, "5551234567" (10 characters) fails, and any 14-character
        // entry passes. The text is not trimmed, so spaces count toward the length.
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() != 14) {
            mPhoneNumberEditText.setError(getContext().getString(R.string.mobile_phone_number_length_incorrect));
            mPhoneNumberEditText.requestFocus();
            return false;
        }
        return true;
    }

}
