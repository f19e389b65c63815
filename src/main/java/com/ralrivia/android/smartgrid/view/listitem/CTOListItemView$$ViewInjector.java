/*
 * Binds the twenty view fields of a CTOListItemView to the views in its inflated layout, and
 * clears them again. ButterKnife.inject, called from the view's init, finds this class by its name
 * and calls inject with the row as the source. Each field is filled in two steps: findRequiredView
 * looks the id up in the source, then castView converts the result to the field's declared widget
 * type. reset sets the same twenty fields back to null in the same order. Both methods assign the
 * fields directly, so none of them may be private.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * The bound T extends CTOListItemView lets this injector also fill the fields of any subclass of
 * that view.
 */
public class CTOListItemView$$ViewInjector<T extends CTOListItemView> implements ButterKnife.Injector<T> {
    /**
     * Works through the fields in pairs. The quoted description passed with each call names the
     * field in the error that ButterKnife raises when the id is missing or the view has the wrong
     * type.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // A single local is reused for every lookup; it holds only the untyped result between the
        // find and the cast.
        View view;
        // findRequiredView throws when the id is absent instead of returning null. Every id listed
        // here must therefore exist in the layout that init inflates, or binding fails on the
        // first missing one.
        view = finder.findRequiredView(source, R.id.cooking_with_yummly_state_textview, "field 'mCookingWithYummlyState'");
        target.mCookingWithYummlyState = (TextView) finder.castView(view, R.id.cooking_with_yummly_state_textview, "field 'mCookingWithYummlyState'");
        view = finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_state_textview, "field 'mStateTextView'");
        target.mStateTextView = (TextView) finder.castView(view, R.id.list_item_temperatur_and_time_appliance_state_textview, "field 'mStateTextView'");
        view = finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
        target.mIconImageView = (ImageView) finder.castView(view, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_title_textview, "field 'mTitleTextView'");
        target.mTitleTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_title_textview, "field 'mTitleTextView'");
        // These four containers are cast to LinearLayout. If the layout changes one of them to
        // another layout class, castView fails here even though the id still resolves.
        view = finder.findRequiredView(source, R.id.layoutHourContainer, "field 'mLayoutHours'");
        target.mLayoutHours = (LinearLayout) finder.castView(view, R.id.layoutHourContainer, "field 'mLayoutHours'");
        view = finder.findRequiredView(source, R.id.layoutMinuteContainer, "field 'mLayoutMinutes'");
        target.mLayoutMinutes = (LinearLayout) finder.castView(view, R.id.layoutMinuteContainer, "field 'mLayoutMinutes'");
        view = finder.findRequiredView(source, R.id.layoutSecondContainer, "field 'mLayoutSeconds'");
        target.mLayoutSeconds = (LinearLayout) finder.castView(view, R.id.layoutSecondContainer, "field 'mLayoutSeconds'");
        view = finder.findRequiredView(source, R.id.layoutTemperatureContainer, "field 'mLayoutTemperature'");
        target.mLayoutTemperature = (LinearLayout) finder.castView(view, R.id.layoutTemperatureContainer, "field 'mLayoutTemperature'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_hours_textview, "field 'mRemainingHoursTextView'");
        target.mRemainingHoursTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_hours_textview, "field 'mRemainingHoursTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_minutes_textview, "field 'mRemainingMinutesTextView'");
        target.mRemainingMinutesTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_minutes_textview, "field 'mRemainingMinutesTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
        target.mHoursLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_minutes_label_textview, "field 'mMinutesLabelTextView'");
        target.mMinutesLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_minutes_label_textview, "field 'mMinutesLabelTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_running_temperature_textview, "field 'mOvenStatusTemperatureTextView'");
        target.mOvenStatusTemperatureTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_running_temperature_textview, "field 'mOvenStatusTemperatureTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_running_label_textview, "field 'mTemperatureLabel'");
        target.mTemperatureLabel = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_running_label_textview, "field 'mTemperatureLabel'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_seconds_label_textview, "field 'mSecondsLabelTextView'");
        target.mSecondsLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_seconds_label_textview, "field 'mSecondsLabelTextView'");
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_seconds_textview, "field 'mRemainingSecondsTextView'");
        target.mRemainingSecondsTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_seconds_textview, "field 'mRemainingSecondsTextView'");
        // This is a different view from the layoutTemperatureContainer bound just above. The view
        // class hides and shows the two separately.
        view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_temperature_container, "field 'mTemperatureContainer'");
        target.mTemperatureContainer = (LinearLayout) finder.castView(view, R.id.list_item_temperature_and_time_appliance_temperature_container, "field 'mTemperatureContainer'");
        view = finder.findRequiredView(source, R.id.list_item_delayed_until_text_view, "field 'mDelayedUntilTextView'");
        target.mDelayedUntilTextView = (TextView) finder.castView(view, R.id.list_item_delayed_until_text_view, "field 'mDelayedUntilTextView'");
        view = finder.findRequiredView(source, R.id.list_item_instructions_set_text_view, "field 'mInstructionsSetTextView'");
        target.mInstructionsSetTextView = (TextView) finder.castView(view, R.id.list_item_instructions_set_text_view, "field 'mInstructionsSetTextView'");
        // The last binding is an ImageView held in a package-private field. It can still be
        // assigned from here because both classes share a package.
        view = finder.findRequiredView(source, R.id.yummly_sign_dashboard, "field 'mYummlySignIV'");
        target.mYummlySignIV = (ImageView) finder.castView(view, R.id.yummly_sign_dashboard, "field 'mYummlySignIV'");
    }

    /**
     * Nulls every bound field so the row no longer holds its child views. After this runs, any
     * CTOListItemView method that touches a view would throw NullPointerException until inject is
     * called again.
     */
    @Override
    public void reset(T target) {
        target.mCookingWithYummlyState = null;
        target.mStateTextView = null;
        target.mIconImageView = null;
        target.mTitleTextView = null;
        target.mLayoutHours = null;
        target.mLayoutMinutes = null;
        target.mLayoutSeconds = null;
        target.mLayoutTemperature = null;
        target.mRemainingHoursTextView = null;
        target.mRemainingMinutesTextView = null;
        target.mHoursLabelTextView = null;
        target.mMinutesLabelTextView = null;
        target.mOvenStatusTemperatureTextView = null;
        target.mTemperatureLabel = null;
        target.mSecondsLabelTextView = null;
        target.mRemainingSecondsTextView = null;
        target.mTemperatureContainer = null;
        target.mDelayedUntilTextView = null;
        target.mInstructionsSetTextView = null;
        target.mYummlySignIV = null;
    }
}
