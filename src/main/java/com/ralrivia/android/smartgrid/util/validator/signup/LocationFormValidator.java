/*
 * Validates the location signup form on top of FormValidator. The overrides return the injected
 * required, sanitized and checkbox lists, and the validatable list adds the optional second
 * address line. validateForm and validateFormForAccountSetting both add a postal code length check
 * after the base checks. An optional postal text watcher is attached to the zip field and switched
 * off while the base class sanitizes the fields. setPostalTextWatcher reads the injected zip
 * field, so it works only after the constructor has run the injection.
 */
package com.ralrivia.android.smartgrid.util.validator.signup;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;

import butterknife.InjectView;
import butterknife.InjectViews;

import com.ralrivia.android.smartgrid.util.SmartTextWatcher;
import com.ralrivia.android.smartgrid.util.validator.FormValidator;
import com.ralrivia.android.smartwp.R;

import java.util.ArrayList;
import java.util.List;

public class LocationFormValidator extends FormValidator {
    /**
     * The zip length bounds are inclusive on both ends, from 5 to 10 characters.
     */
    private static final int MIN_POSTAL_CODE_LENGTH = 5;
    private static final int MAX_POSTAL_CODE_LENGTH = 10;

    /**
     * Only the last watcher passed to setPostalTextWatcher is kept here. Earlier watchers stay
     * attached to the field but are no longer disabled during sanitizing.
     */
    private SmartTextWatcher mPostalTextWatcher;

    @InjectView(R.id.form_location_name)
    protected EditText mLocationNameEditText;

    @InjectView(R.id.form_location_address_1)
    protected EditText mAddressEditText;

    @InjectView(R.id.form_location_address_2)
    protected EditText mAddress2EditText;

    @InjectView(R.id.form_location_city)
    protected EditText mCityEditText;

    @InjectView(R.id.form_location_zip)
    protected EditText mPostalCodeEditText;

    @InjectView(R.id.form_location_state)
    protected Spinner mStateSpinner;

    @InjectView(R.id.form_location_country)
    protected Spinner mCountrySwitch;

    @InjectViews({R.id.form_location_name, R.id.form_location_address_1, R.id.form_location_city, R.id.form_location_zip})
    List<EditText> mRequiredEditTexts;

    @InjectViews({R.id.form_location_name, R.id.form_location_address_1, R.id.form_location_address_2, R.id.form_location_city, R.id.form_location_zip})
    List<EditText> mSanitizedEditTexts;

    List<EditText> mValidatableEditTexts;

    @InjectViews(R.id.form_member_terms_checkbox)
    List<CheckBox> mRequiredCheckBoxes;

    public LocationFormValidator(Context context, View rootView) {
        super(context, rootView);
    }

    @Override
    public List<EditText> getRequiredEditTexts() {
        return mRequiredEditTexts;
    }

    @Override
    public List<EditText> getSanitizedEditTexts() {
        return mSanitizedEditTexts;
    }

    @Override
    public List<CheckBox> getRequiredCheckBoxes() {
        return mRequiredCheckBoxes;
    }

    public void setPostalTextWatcher(SmartTextWatcher postalTextWatcher) {
        mPostalTextWatcher = postalTextWatcher;
        mPostalCodeEditText.addTextChangedListener(postalTextWatcher);
    }

    @Override
    public void sanitizeEditTexts() {
        // The watcher is disabled for the base pass and enabled again afterwards. Without a
        // watcher the base pass runs alone. If the base pass throws, the watcher stays disabled.
        if (mPostalTextWatcher != null) {
            mPostalTextWatcher.setDisabled(true);
        }
        super.sanitizeEditTexts();
        if (mPostalTextWatcher != null) {
            mPostalTextWatcher.setDisabled(false);
        }
    }

    @Override
    public boolean validateForm() {
        return super.validateForm() && validatePostalCode();
    }

    @Override
    public boolean validateFormForAccountSetting() {
        return super.validateFormForAccountSetting() && validatePostalCode();
    }

    public boolean validatePostalCode() {
        // Example: "1234" (4 characters) fails, "12345" and "12345-6789" (10 characters) pass, and
        // "12345-67890" (11 characters) fails. The raw length is used, so spaces count.
        if (mPostalCodeEditText.getText().length() < MIN_POSTAL_CODE_LENGTH || mPostalCodeEditText.getText().length() > MAX_POSTAL_CODE_LENGTH) {
            mPostalCodeEditText.setError(getContext().getString(R.string.zip_length_incorrect));
            mPostalCodeEditText.requestFocus();

            return false;
        }
        return true;
    }

    @Override
    public List<EditText> getValidatableEditTexts() {
        // The list is built once from a copy of the base list and cached, and is rebuilt only
        // while it is null or empty.
        if (mValidatableEditTexts == null || mValidatableEditTexts.isEmpty()) {
            // The second address line is not required but is still validated
            mValidatableEditTexts = new ArrayList<>(super.getValidatableEditTexts());
            mValidatableEditTexts.add(mAddress2EditText);
        }
        return mValidatableEditTexts;
    }
}
