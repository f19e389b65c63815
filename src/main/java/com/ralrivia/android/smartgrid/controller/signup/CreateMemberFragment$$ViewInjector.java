/*
 * Binds the sign-up member form's views onto a CreateMemberFragment and clears them again. inject
 * looks up each view by resource id in the given source, casts it to the field's type and stores
 * it on the target. Three of those views also get click listeners that forward to the target's
 * password toggles and info handler. reset undoes the field half of inject by setting the same
 * fields back to null, so inject must have run against a view hierarchy before the fields are
 * used.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * Works for any subclass of CreateMemberFragment, since it only touches fields and methods that
 * the subclass inherits.
 */
public class CreateMemberFragment$$ViewInjector<T extends CreateMemberFragment> implements ButterKnife.Injector<T> {
  /**
   * findRequiredView fails with an error naming the quoted field when the id is absent from
   * source. castView fails the same way when the view found is not of the field's type. A layout
   * change that drops or retypes one of these ids therefore breaks injection instead of leaving a
   * null field.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_member_first_name_edit_text, "field 'mFirstNameEditText'");
    target.mFirstNameEditText = finder.castView(view, R.id.form_member_first_name_edit_text, "field 'mFirstNameEditText'");
    view = finder.findRequiredView(source, R.id.form_member_last_name_edit_text, "field 'mLastNameEditText'");
    target.mLastNameEditText = finder.castView(view, R.id.form_member_last_name_edit_text, "field 'mLastNameEditText'");
    view = finder.findRequiredView(source, R.id.form_member_email_edit_text, "field 'mEmailEditText'");
    target.mEmailEditText = finder.castView(view, R.id.form_member_email_edit_text, "field 'mEmailEditText'");
    view = finder.findRequiredView(source, R.id.form_member_password_edit_text, "field 'mPasswordEditText'");
    target.mPasswordEditText = finder.castView(view, R.id.form_member_password_edit_text, "field 'mPasswordEditText'");
    view = finder.findRequiredView(source, R.id.layout_reset_password, "field 'mResetPasswordLayout'");
    target.mResetPasswordLayout = finder.castView(view, R.id.layout_reset_password, "field 'mResetPasswordLayout'");
    view = finder.findRequiredView(source, R.id.form_member_confirm_password_edit_text, "field 'mConfirmEditText'");
    target.mConfirmEditText = finder.castView(view, R.id.form_member_confirm_password_edit_text, "field 'mConfirmEditText'");
    view = finder.findRequiredView(source, R.id.form_member_sign_up_password_text_view, "field 'mSignUpPasswordLabel'");
    target.mSignUpPasswordLabel = finder.castView(view, R.id.form_member_sign_up_password_text_view, "field 'mSignUpPasswordLabel'");
    view = finder.findRequiredView(source, R.id.form_member_password_show, "field 'mPasswordButtonShow' and method 'onPasswordShowClick'");
    target.mPasswordButtonShow = finder.castView(view, R.id.form_member_password_show, "field 'mPasswordButtonShow'");
    // The listener is a DebouncingOnClickListener, so a click that arrives before the previous
    // debounced click has been handled is ignored. It is registered through
    // InstrumentationCallbacks rather than by calling setOnClickListener directly.
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordShowClick();
      }

    });
    view = finder.findRequiredView(source, R.id.form_member_password_confirm_show, "field 'mPasswordButtonConfirmShow' and method 'onPasswordConfirmShowClick'");
    target.mPasswordButtonConfirmShow = finder.castView(view, R.id.form_member_password_confirm_show, "field 'mPasswordButtonConfirmShow'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPasswordConfirmShowClick();
      }

    });
    view = finder.findRequiredView(source, R.id.emailProgressBar, "field 'mEmailProgressBar'");
    target.mEmailProgressBar = finder.castView(view, R.id.emailProgressBar, "field 'mEmailProgressBar'");
    view = finder.findRequiredView(source, R.id.form_mobile_number, "field 'mMobileNumberEditText'");
    target.mMobileNumberEditText = finder.castView(view, R.id.form_mobile_number, "field 'mMobileNumberEditText'");
    view = finder.findRequiredView(source, R.id.password_credential_ImageView, "field 'mPasswordCredentialImageView' and method 'onPassInfoClick'");
    target.mPasswordCredentialImageView = finder.castView(view, R.id.password_credential_ImageView, "field 'mPasswordCredentialImageView'");
    // Tapping the info icon only calls onPassInfoClick, which opens the credential dialog on the
    // fragment.
    InstrumentationCallbacks.setOnClickListenerCalled(view,new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onPassInfoClick();
      }

    });
  }

  /**
   * Nulls every field that inject set, so the fragment stops holding views from a discarded
   * hierarchy. The click listeners stay on those views and still refer to the target.
   */
  @Override public void reset(T target) {
    target.mFirstNameEditText = null;
    target.mLastNameEditText = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mResetPasswordLayout = null;
    target.mConfirmEditText = null;
    target.mSignUpPasswordLabel = null;
    target.mPasswordButtonShow = null;
    target.mPasswordButtonConfirmShow = null;
    target.mEmailProgressBar = null;
    target.mMobileNumberEditText = null;
    target.mPasswordCredentialImageView = null;
  }
}
