/*
 * Binds views of an inflated layout to the fields of an AccountSettingsFragment, attaches two
 * click handlers, and later clears those field references. inject looks up each view by id in
 * source through the Finder, casts it to the field's declared type and stores it on target. reset
 * sets the same 21 fields back to null. inject must run before the fragment reads any bound field,
 * and reset leaves the click listeners on the views.
 */
package com.ralrivia.android.smartgrid.controller.settings;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AccountSettingsFragment$$ViewInjector<T extends AccountSettingsFragment> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView call gets a text naming the field or method it serves, which the finder
   * uses in its error when the id is absent from source, so a layout that lacks any of these ids
   * fails here rather than leaving a null field. target is final because the anonymous click
   * listeners below capture it.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mFirstNameEditText = finder.castView(finder.findRequiredView(source, R.id.form_member_first_name_edit_text, "field 'mFirstNameEditText'"), R.id.form_member_first_name_edit_text, "field 'mFirstNameEditText'");
    target.mLastNameEditText = finder.castView(finder.findRequiredView(source, R.id.form_member_last_name_edit_text, "field 'mLastNameEditText'"), R.id.form_member_last_name_edit_text, "field 'mLastNameEditText'");
    target.mEmailEditText = finder.castView(finder.findRequiredView(source, R.id.form_member_email_edit_text, "field 'mEmailEditText'"), R.id.form_member_email_edit_text, "field 'mEmailEditText'");
    target.mPasswordEditText = finder.castView(finder.findRequiredView(source, R.id.form_member_password_edit_text, "field 'mPasswordEditText'"), R.id.form_member_password_edit_text, "field 'mPasswordEditText'");
    target.mConfirmEditText = finder.castView(finder.findRequiredView(source, R.id.form_member_confirm_password_edit_text, "field 'mConfirmEditText'"), R.id.form_member_confirm_password_edit_text, "field 'mConfirmEditText'");
    target.mPasswordButtonShow = finder.castView(finder.findRequiredView(source, R.id.form_member_password_show, "field 'mPasswordButtonShow'"), R.id.form_member_password_show, "field 'mPasswordButtonShow'");
    target.mPasswordButtonConfirmShow = finder.castView(finder.findRequiredView(source, R.id.form_member_password_confirm_show, "field 'mPasswordButtonConfirmShow'"), R.id.form_member_password_confirm_show, "field 'mPasswordButtonConfirmShow'");
    target.mSignUpPasswordLabel = finder.castView(finder.findRequiredView(source, R.id.form_member_sign_up_password_text_view, "field 'mSignUpPasswordLabel'"), R.id.form_member_sign_up_password_text_view, "field 'mSignUpPasswordLabel'");
    // Reused for the two lookups whose view also receives a click listener.
    View view;
    // One lookup feeds both the field and the listener, so the description names both.
    view = finder.findRequiredView(source, R.id.layout_reset_password, "field 'mResetPasswordLayout' and method 'onResetPasswordButtonClick'");
    target.mResetPasswordLayout = finder.castView(view, R.id.layout_reset_password, "field 'mResetPasswordLayout'");
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a quick double tap opens the
    // reset screen once. The listener is attached through InstrumentationCallbacks rather than by
    // calling setOnClickListener directly.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onResetPasswordButtonClick();
      }
    });
    target.mLocationNameEditText = finder.castView(finder.findRequiredView(source, R.id.form_location_name, "field 'mLocationNameEditText'"), R.id.form_location_name, "field 'mLocationNameEditText'");
    target.mAddressEditText = finder.castView(finder.findRequiredView(source, R.id.form_location_address_1, "field 'mAddressEditText'"), R.id.form_location_address_1, "field 'mAddressEditText'");
    target.mAddress2EditText = finder.castView(finder.findRequiredView(source, R.id.form_location_address_2, "field 'mAddress2EditText'"), R.id.form_location_address_2, "field 'mAddress2EditText'");
    target.mCityEditText = finder.castView(finder.findRequiredView(source, R.id.form_location_city, "field 'mCityEditText'"), R.id.form_location_city, "field 'mCityEditText'");
    target.mStateSpinner = finder.castView(finder.findRequiredView(source, R.id.form_location_state, "field 'mStateSpinner'"), R.id.form_location_state, "field 'mStateSpinner'");
    // Cast to the Spinner type that the fragment declares for mCountrySwitch.
    target.mCountrySwitch = finder.castView(finder.findRequiredView(source, R.id.form_location_country, "field 'mCountrySwitch'"), R.id.form_location_country, "field 'mCountrySwitch'");
    target.mPostalCodeEditText = finder.castView(finder.findRequiredView(source, R.id.form_location_zip, "field 'mPostalCodeEditText'"), R.id.form_location_zip, "field 'mPostalCodeEditText'");
    target.mMobileNumberEditText = finder.castView(finder.findRequiredView(source, R.id.form_mobile_number, "field 'mMobileNumberEditText'"), R.id.form_mobile_number, "field 'mMobileNumberEditText'");
    target.mTermsContainer = finder.castView(finder.findRequiredView(source, R.id.form_member_terms_container, "field 'mTermsContainer'"), R.id.form_member_terms_container, "field 'mTermsContainer'");
    target.mPasswordCredentialImageView = finder.castView(finder.findRequiredView(source, R.id.password_credential_ImageView, "field 'mPasswordCredentialImageView'"), R.id.password_credential_ImageView, "field 'mPasswordCredentialImageView'");
    target.mAddressHeader = finder.castView(finder.findRequiredView(source, R.id.addressHeader, "field 'mAddressHeader'"), R.id.addressHeader, "field 'mAddressHeader'");
    target.mPersonalInfoHeader = finder.castView(finder.findRequiredView(source, R.id.personalInfoHeader, "field 'mPersonalInfoHeader'"), R.id.personalInfoHeader, "field 'mPersonalInfoHeader'");
    // The delete button has no field, so only its listener is attached and reset has nothing to
    // clear for it.
    view = finder.findRequiredView(source, R.id.fragment_account_settings_delete_account_button, "method 'onDeleteAccountButtonClick'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View clickedView) {
        target.onDeleteAccountButtonClick();
      }
    });
  }

  /**
   * Nulls every field that inject set, so the fragment keeps no references into the old view
   * hierarchy; a later inject binds them again.
   */
  @Override public void reset(T target) {
    target.mFirstNameEditText = null;
    target.mLastNameEditText = null;
    target.mEmailEditText = null;
    target.mPasswordEditText = null;
    target.mConfirmEditText = null;
    target.mPasswordButtonShow = null;
    target.mPasswordButtonConfirmShow = null;
    target.mSignUpPasswordLabel = null;
    target.mResetPasswordLayout = null;
    target.mLocationNameEditText = null;
    target.mAddressEditText = null;
    target.mAddress2EditText = null;
    target.mCityEditText = null;
    target.mStateSpinner = null;
    target.mCountrySwitch = null;
    target.mPostalCodeEditText = null;
    target.mMobileNumberEditText = null;
    target.mTermsContainer = null;
    target.mPasswordCredentialImageView = null;
    target.mAddressHeader = null;
    target.mPersonalInfoHeader = null;
  }
}
