/*
 * Binds the location signup form onto a LocationFormValidator through ButterKnife: five text
 * fields, the state and country spinners, and three lists returned by the validator's overrides.
 * Each list entry is looked up again by id, so list entries and single fields share the same
 * widgets. findRequiredView fails with the named field when an id is missing, so the source view
 * must contain every id here, including the terms checkbox. reset nulls each field and list it
 * set.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class LocationFormValidator$$ViewInjector<T extends LocationFormValidator> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.form_location_name, "field 'mLocationNameEditText'");
    target.mLocationNameEditText = finder.castView(view, R.id.form_location_name, "field 'mLocationNameEditText'");
    view = finder.findRequiredView(source, R.id.form_location_address_1, "field 'mAddressEditText'");
    target.mAddressEditText = finder.castView(view, R.id.form_location_address_1, "field 'mAddressEditText'");
    view = finder.findRequiredView(source, R.id.form_location_address_2, "field 'mAddress2EditText'");
    target.mAddress2EditText = finder.castView(view, R.id.form_location_address_2, "field 'mAddress2EditText'");
    view = finder.findRequiredView(source, R.id.form_location_city, "field 'mCityEditText'");
    target.mCityEditText = finder.castView(view, R.id.form_location_city, "field 'mCityEditText'");
    view = finder.findRequiredView(source, R.id.form_location_zip, "field 'mPostalCodeEditText'");
    target.mPostalCodeEditText = finder.castView(view, R.id.form_location_zip, "field 'mPostalCodeEditText'");
    view = finder.findRequiredView(source, R.id.form_location_state, "field 'mStateSpinner'");
    // Both spinner ids are cast to Spinner, the declared type of mStateSpinner and mCountrySwitch.
    target.mStateSpinner = finder.castView(view, R.id.form_location_state, "field 'mStateSpinner'");
    view = finder.findRequiredView(source, R.id.form_location_country, "field 'mCountrySwitch'");
    target.mCountrySwitch = finder.castView(view, R.id.form_location_country, "field 'mCountrySwitch'");
    // The required fields are the name, first address line, city and zip. The second address line
    // is left out, so it may stay empty.
    target.mRequiredEditTexts = ButterKnife.Finder.listOf(
        finder.<EditText>findRequiredView(source, R.id.form_location_name, "field 'mRequiredEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_location_address_1, "field 'mRequiredEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_location_city, "field 'mRequiredEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_location_zip, "field 'mRequiredEditTexts'")
    );
    // The sanitized list is the required list plus the second address line, which makes up all
    // five text fields.
    target.mSanitizedEditTexts = ButterKnife.Finder.listOf(
        finder.<EditText>findRequiredView(source, R.id.form_location_name, "field 'mSanitizedEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_location_address_1, "field 'mSanitizedEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_location_address_2, "field 'mSanitizedEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_location_city, "field 'mSanitizedEditTexts'"),
        finder.<EditText>findRequiredView(source, R.id.form_location_zip, "field 'mSanitizedEditTexts'")
    );
    // The terms checkbox has no field of its own and is reached only through this single-entry
    // list.
    target.mRequiredCheckBoxes = ButterKnife.Finder.listOf(
        finder.<CheckBox>findRequiredView(source, R.id.form_member_terms_checkbox, "field 'mRequiredCheckBoxes'")
    );
  }

  /**
   * After reset, any validator method that reads one of these views throws on the null reference.
   */
  @Override public void reset(T target) {
    target.mLocationNameEditText = null;
    target.mAddressEditText = null;
    target.mAddress2EditText = null;
    target.mCityEditText = null;
    target.mPostalCodeEditText = null;
    target.mStateSpinner = null;
    target.mCountrySwitch = null;
    target.mRequiredEditTexts = null;
    target.mSanitizedEditTexts = null;
    target.mRequiredCheckBoxes = null;
  }
}
