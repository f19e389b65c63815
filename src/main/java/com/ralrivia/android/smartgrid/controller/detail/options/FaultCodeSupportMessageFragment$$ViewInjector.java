/*
 * Binds the support-message fragment's seven views by resource id and wires two callbacks, in the
 * way ButterKnife does for classes with @InjectView fields. inject must run after the fragment's
 * layout is inflated, because each lookup is required and fails with the quoted field description
 * when the id is missing. reset clears the same seven fields.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class FaultCodeSupportMessageFragment$$ViewInjector<T extends FaultCodeSupportMessageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_contact_name_edit_text, "field 'mNameEditText'");
    target.mNameEditText = finder.castView(view, R.id.form_contact_name_edit_text, "field 'mNameEditText'");
    view = finder.findRequiredView(source, R.id.form_contact_email_edit_text, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.form_contact_email_edit_text, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.form_contact_phone_edit_text, "field 'mPhoneNumberEditText'");
    target.mPhoneNumberEditText = finder.castView(view, R.id.form_contact_phone_edit_text, "field 'mPhoneNumberEditText'");
    // This view is used twice: it is stored as a field and it gets an editor-action listener, so
    // the keyboard action key reaches onMessageEditTextAction with its action id and key event
    // unchanged.
    view = finder.findRequiredView(source, R.id.form_message_edit_text, "field 'mMessageEditText' and method 'onMessageEditTextAction'");
    target.mMessageEditText = finder.castView(view, R.id.form_message_edit_text, "field 'mMessageEditText'");
    ((TextView) view).setOnEditorActionListener(
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(
          TextView p0,
          int p1,
          KeyEvent p2
        ) {
          // The returned boolean tells the TextView whether the action was consumed.
          return target.onMessageEditTextAction(
            finder.<EditText>castParam(p0, "onEditorAction", 0, "onMessageEditTextAction", 0), p1, p2);
        }
      });
    view = finder.findRequiredView(source, R.id.list_item_support_info_phone_text_view, "field 'mSupportPhoneTextView'");
    target.mSupportPhoneTextView = finder.castView(view, R.id.list_item_support_info_phone_text_view, "field 'mSupportPhoneTextView'");
    view = finder.findRequiredView(source, R.id.list_item_support_info_hours_text_view, "field 'mSupportHoursTextView'");
    target.mSupportHoursTextView = finder.castView(view, R.id.list_item_support_info_hours_text_view, "field 'mSupportHoursTextView'");
    view = finder.findRequiredView(source, R.id.form_submit_button, "field 'mSubmitButton' and method 'onClickSubmit'");
    target.mSubmitButton = finder.castView(view, R.id.form_submit_button, "field 'mSubmitButton'");
    // The submit click is registered through the AppDynamics hook and wrapped in ButterKnife's
    // debouncing listener, which drops extra clicks that arrive before the first one has been
    // handled.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickSubmit(
          finder.<Button>castParam(p0, "doClick", 0, "onClickSubmit", 0));
      }
    });
  }

  /**
   * Nulls each injected field so the fragment keeps no views once its view is gone. The listeners
   * set on those views are not removed here.
   */
  @Override public void reset(T target) {
    target.mNameEditText = null;
    target.mEmailEditText = null;
    target.mPhoneNumberEditText = null;
    target.mMessageEditText = null;
    target.mSupportPhoneTextView = null;
    target.mSupportHoursTextView = null;
    target.mSubmitButton = null;
  }
}
