/*
 * Binds the password form validator's fields to views found by id in a source: the new, confirm
 * and current password fields, plus two lists that each hold those same three views in that order.
 * inject fills every field and reset sets them back to null, so inject must run before the
 * validator reads any of them.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.ralrivia.android.smartwp.R;

public class   MemberPasswordFormValidator$$ViewInjector<T extends MemberPasswordFormValidator> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source ) {
        target.mPasswordEditText = (MaterialEditText)finder.castView((View)finder.findRequiredView(source,R.id.form_member_password_edit_text, "field 'mPasswordEditText'"), R.id.form_member_password_edit_text, "field 'mPasswordEditText'");
        target.mConfirmPasswordEditText = (EditText)finder.castView((View)finder.findRequiredView(source,R.id.form_member_confirm_password_edit_text, "field 'mConfirmPasswordEditText'"), R.id.form_member_confirm_password_edit_text, "field 'mConfirmPasswordEditText'");
        target.mCurrentPasswordEditText = (EditText)finder.castView((View)finder.findRequiredView(source,R.id.form_member_current_password_edit_text, "field 'mCurrentPasswordEditText'"), R.id.form_member_current_password_edit_text, "field 'mCurrentPasswordEditText'");
        target.mRequiredEditTexts = ButterKnife.Finder.listOf(new EditText[]{(EditText)finder.findRequiredView(source, R.id.form_member_password_edit_text, "field 'mRequiredEditTexts'"),(EditText)finder.findRequiredView(source, R.id.form_member_confirm_password_edit_text, "field 'mRequiredEditTexts'"),(EditText)finder.findRequiredView(source, R.id.form_member_current_password_edit_text, "field 'mRequiredEditTexts'")});
        target.mSanitizedEditTexts = ButterKnife.Finder.listOf(new EditText[]{(EditText)finder.findRequiredView(source, R.id.form_member_password_edit_text, "field 'mSanitizedEditTexts'"),(EditText)finder.findRequiredView(source, R.id.form_member_confirm_password_edit_text, "field 'mSanitizedEditTexts'"),(EditText)finder.findRequiredView(source, R.id.form_member_current_password_edit_text, "field 'mSanitizedEditTexts'")});
    }

    @Override
    public void reset(T target) {
        target.mPasswordEditText = null;
        target.mConfirmPasswordEditText = null;
        target.mCurrentPasswordEditText = null;
        target.mRequiredEditTexts = null;
        target.mSanitizedEditTexts = null;
    }
}
