/*
 * Binds the views of the location sign-up layout to the fields of a CreateLocationFragment and
 * connects two of them to fragment methods. inject looks up each required view by resource id
 * inside the source, casts it to the field's type and stores it. The city field also forwards
 * editor actions to onCityEditDone, and the info button forwards clicks to onInfoButtonClicked.
 * reset sets the same ten fields back to null. The fragment calls inject from onCreateView, so
 * these fields are only usable after that point.
 */
package com.ralrivia.android.smartgrid.controller.signup;

import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * T is bounded by CreateLocationFragment so that inject and reset can write that class's protected
 * fields and call its protected onCityEditDone directly.
 */
public class CreateLocationFragment$$ViewInjector<T extends CreateLocationFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView is given a description naming the field. If the id is missing from the
        // source, ButterKnife reports that name in the error it raises instead of returning null.
        target.mLocationNameEditText = finder.castView((View) finder.findRequiredView(source, R.id.form_location_name, "field 'mLocationNameEditText'"), R.id.form_location_name, "field 'mLocationNameEditText'");
        target.mAddressEditText = finder.castView((View) finder.findRequiredView(source, R.id.form_location_address_1, "field 'mAddressEditText'"), R.id.form_location_address_1, "field 'mAddressEditText'");
        target.mAddress2EditText = finder.castView((View) finder.findRequiredView(source, R.id.form_location_address_2, "field 'mAddress2EditText'"), R.id.form_location_address_2, "field 'mAddress2EditText'");
        View view;
        // The view is kept in a local because it is used twice: once as the mCityEditText field
        // and once to attach the editor-action listener.
        view = (View) finder.findRequiredView(source, R.id.form_location_city, "field 'mCityEditText' and method 'onCityEditDone'");
        target.mCityEditText = finder.castView(view, R.id.form_location_city, "field 'mCityEditText'");
        ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The boolean from onCityEditDone is passed back to the TextView: true means the
                // action was consumed, and false lets the default IME handling run.
                return target.onCityEditDone(textView, actionId, event);
            }
        });
        target.mStateSpinner = finder.castView((View) finder.findRequiredView(source, R.id.form_location_state, "field 'mStateSpinner'"), R.id.form_location_state, "field 'mStateSpinner'");
        target.mCountrySwitch = finder.castView((View) finder.findRequiredView(source, R.id.form_location_country, "field 'mCountrySwitch'"), R.id.form_location_country, "field 'mCountrySwitch'");
        target.mPostalCodeEditText = finder.castView((View) finder.findRequiredView(source, R.id.form_location_zip, "field 'mPostalCodeEditText'"), R.id.form_location_zip, "field 'mPostalCodeEditText'");
        target.mTermsCheckBox = finder.castView((View) finder.findRequiredView(source, R.id.form_member_terms_checkbox, "field 'mTermsCheckBox'"), R.id.form_member_terms_checkbox, "field 'mTermsCheckBox'");
        // The info button is bound in the same way as the city field, with one lookup serving both
        // the field and its click handler.
        view = (View) finder.findRequiredView(source, R.id.form_member_info_button, "field 'mInfoButton' and method 'onInfoButtonClicked'");
        target.mInfoButton = finder.castView(view, R.id.form_member_info_button, "field 'mInfoButton'");
        // DebouncingOnClickListener ignores a click that arrives before the previous one has
        // finished being handled, so a fast double tap opens the document chooser only once.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onInfoButtonClicked();
            }
        });
        target.mTermPrivacyNoticeTextView = finder.castView((View) finder.findRequiredView(source, R.id.terms_andconditiontv, "field 'mTermPrivacyNoticeTextView'"), R.id.terms_andconditiontv, "field 'mTermPrivacyNoticeTextView'");
    }

    @Override
    public void reset(T target) {
        target.mLocationNameEditText = null;
        target.mAddressEditText = null;
        target.mAddress2EditText = null;
        target.mCityEditText = null;
        target.mStateSpinner = null;
        target.mCountrySwitch = null;
        target.mPostalCodeEditText = null;
        target.mTermsCheckBox = null;
        target.mInfoButton = null;
        target.mTermPrivacyNoticeTextView = null;
    }
}
