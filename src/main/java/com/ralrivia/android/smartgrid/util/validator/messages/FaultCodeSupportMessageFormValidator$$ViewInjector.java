/*
 * Wires a FaultCodeSupportMessageFormValidator to its contact form: the name, email, phone,
 * message and submit button each come from a required view, plus a list of the name, email and
 * message fields. The name, email and message views are looked up twice, once for their own field
 * and once for the list. Both lookups use the same id on the same source, so both point at the
 * same widgets. reset nulls every field it set, including the list.
 */
package com.ralrivia.android.smartgrid.util.validator.messages;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class FaultCodeSupportMessageFormValidator$$ViewInjector<T extends FaultCodeSupportMessageFormValidator> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_contact_name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.form_contact_name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.form_contact_email_edit_text, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.form_contact_email_edit_text, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.form_contact_phone_edit_text, "field 'mPhoneNumberEditText'");
    target.mPhoneNumberEditText = finder.castView(view, R.id.form_contact_phone_edit_text, "field 'mPhoneNumberEditText'");
    view = finder.findRequiredView(source, R.id.form_message_edit_text, "field 'mMessageEditText'");
    target.mMessageEditText = finder.castView(view, R.id.form_message_edit_text, "field 'mMessageEditText'");
    view = finder.findRequiredView(source, R.id.form_submit_button, "field 'mSubmitButton'");
    target.mSubmitButton = finder.castView(view, R.id.form_submit_button, "field 'mSubmitButton'");
    // The phone field is left out of this list. If any of the three views is missing from the
    // source, findRequiredView fails with the list field named in its message.
    target.mRequiredEditTexts = ButterKnife.Finder.listOf(
        finder.<EditText>findRequiredView(source, R.id.form_contact_name_edit_text, "field 'mRequiredEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_contact_email_edit_text, "field 'mRequiredEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_message_edit_text, "field 'mRequiredEditTexts'")
    );
  }

  @Override public void reset(T target) {
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mPhoneNumberEditText = null;
    target.mMessageEditText = null;
    target.mSubmitButton = null;
    target.mRequiredEditTexts = null;
  }
}
