/*
 * Binds a MemberFormValidator's view fields to the widgets in a layout. inject looks up each
 * widget by resource id in the given source, casts it to the field's type and assigns it. It then
 * builds the two lists from the same four ids. reset clears every field it set. A validator's
 * fields are therefore only usable between a call to inject and the next call to reset.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class MemberFormValidator$$ViewInjector<T extends MemberFormValidator> implements ButterKnife.Injector<T> {
    /**
     * The order of the single-field assignments doesn't matter, since each lookup is independent.
     * Every lookup is required, so a layout missing any of these ids makes injection fail with a
     * message that names the field it was filling.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.form_member_first_name_edit_text, "field 'mFirstNameEditText'");
        target.mFirstNameEditText = finder.castView(view, R.id.form_member_first_name_edit_text, "field 'mFirstNameEditText'");
        view = finder.findRequiredView(source, R.id.form_member_last_name_edit_text, "field 'mLastNameEditText'");
        target.mLastNameEditText = finder.castView(view, R.id.form_member_last_name_edit_text, "field 'mLastNameEditText'");
        view = finder.findRequiredView(source, R.id.form_member_email_edit_text, "field 'mEmailEditText'");
        target.mEmailEditText = finder.castView(view, R.id.form_member_email_edit_text, "field 'mEmailEditText'");
        view = finder.findRequiredView(source, R.id.form_member_password_edit_text, "field 'mPasswordEditText'");
        target.mPasswordEditText = finder.castView(view, R.id.form_member_password_edit_text, "field 'mPasswordEditText'");
        view = finder.findRequiredView(source, R.id.form_member_confirm_password_edit_text, "field 'mConfirmPasswordEditText'");
        target.mConfirmPasswordEditText = finder.castView(view, R.id.form_member_confirm_password_edit_text, "field 'mConfirmPasswordEditText'");
        view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'mMobileNumberEditText'");
        target.mMobileNumberEditText = finder.castView(view, R.id.form_mobile_number, "field 'mMobileNumberEditText'");
        // The first-name, last-name, email and mobile widgets are looked up again rather than
        // reusing the single fields, so each list holds the same view instances as those fields,
        // in the order given.
        target.mRequiredEditTexts = ButterKnife.Finder.listOf(
            finder.<EditText>findRequiredView(source, R.id.form_member_first_name_edit_text, "field 'mRequiredEditTexts'"), 
            finder.<EditText>findRequiredView(source, R.id.form_member_last_name_edit_text, "field 'mRequiredEditTexts'"), 
            finder.<EditText>findRequiredView(source, R.id.form_member_email_edit_text, "field 'mRequiredEditTexts'"), 
            finder.<EditText>findRequiredView(source, R.id.form_mobile_number, "field 'mRequiredEditTexts'")
            );
        target.mSanitizedEditTexts = ButterKnife.Finder.listOf(
            finder.<EditText>findRequiredView(source, R.id.form_member_first_name_edit_text, "field 'mSanitizedEditTexts'"), 
            finder.<EditText>findRequiredView(source, R.id.form_member_last_name_edit_text, "field 'mSanitizedEditTexts'"), 
            finder.<EditText>findRequiredView(source, R.id.form_member_email_edit_text, "field 'mSanitizedEditTexts'"), 
            finder.<EditText>findRequiredView(source, R.id.form_mobile_number, "field 'mSanitizedEditTexts'")
            );
    }

    /**
     * Sets all eight fields to null so the target no longer holds the views. Any validator method
     * used afterwards will fail on the null fields until inject runs again.
     */
    @Override public void reset(T target) {
        target.mFirstNameEditText = null;
        target.mLastNameEditText = null;
        target.mEmailEditText = null;
        target.mPasswordEditText = null;
        target.mConfirmPasswordEditText = null;
        target.mMobileNumberEditText = null;
        target.mRequiredEditTexts = null;
        target.mSanitizedEditTexts = null;
    }
}
