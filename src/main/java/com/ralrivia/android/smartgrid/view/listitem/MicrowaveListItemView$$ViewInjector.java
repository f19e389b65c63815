/*
 * Binds the fourteen child views of a MicrowaveListItemView row to its fields, and clears them
 * again. inject looks up each id in source through the finder, casts the view it finds to the
 * field's type and stores it. reset sets the same fields back to null, so any use of them before
 * the next inject sees null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * T is bounded by MicrowaveListItemView, so the injector writes the fields declared there even
 * when target is a subclass instance; those fields must stay non-private for these direct
 * assignments.
 */
public class MicrowaveListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.MicrowaveListItemView> implements ButterKnife.Injector<T> {
  /**
   * Each lookup uses findRequiredView, so an id missing from source makes inject fail instead of
   * leaving a field null; the quoted field name is the label carried in that failure's message.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_state_textview, "field 'mStateTextView'");
    // castView checks the found view against the field's type, so an id bound to a different
    // widget class in the layout fails here with the same field label.
    target.mStateTextView = (TextView) finder.castView(view, R.id.list_item_temperatur_and_time_appliance_state_textview, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    target.mIconImageView = (ImageView) finder.castView(view, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_hours_textview, "field 'mRemainingHoursTextView'");
    target.mRemainingHoursTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_hours_textview, "field 'mRemainingHoursTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_minutes_textview, "field 'mRemainingMinutesTextView'");
    target.mRemainingMinutesTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_minutes_textview, "field 'mRemainingMinutesTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_seconds_textview, "field 'mRemainingSecondsTextView'");
    target.mRemainingSecondsTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_seconds_textview, "field 'mRemainingSecondsTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
    target.mHoursLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_minutes_label_textview, "field 'mMinutesLabelTextView'");
    target.mMinutesLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_minutes_label_textview, "field 'mMinutesLabelTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_seconds_label_textview, "field 'mSecondsLabelTextView'");
    target.mSecondsLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_seconds_label_textview, "field 'mSecondsLabelTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_running_temperature_textview, "field 'mOvenStatusTemperatureTextView'");
    target.mOvenStatusTemperatureTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_running_temperature_textview, "field 'mOvenStatusTemperatureTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_running_label_textview, "field 'mOvenStatusTextView'");
    target.mOvenStatusTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_running_label_textview, "field 'mOvenStatusTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_instruction_sent_state_textview, "field 'mInstructionSentStatusTextView'");
    target.mInstructionSentStatusTextView = (TextView) finder.castView(view, R.id.list_item_temperatur_and_time_appliance_instruction_sent_state_textview, "field 'mInstructionSentStatusTextView'");
    // This is the only GridLayout binding; the others are TextView or ImageView, so the layout
    // must declare this id as a GridLayout or the cast fails.
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_temperature_container, "field 'mTemperatureContainer'");
    target.mTemperatureContainer = (GridLayout) finder.castView(view, R.id.list_item_temperature_and_time_appliance_temperature_container, "field 'mTemperatureContainer'");
    // This id does not follow the list_item_ naming of the others, but it must still exist inside
    // the inflated row, because the lookup searches only source.
    view = finder.findRequiredView(source, R.id.yummly_sign_dashboard, "field 'mYummlySignIV'");
    target.mYummlySignIV = (ImageView) finder.castView(view, R.id.yummly_sign_dashboard, "field 'mYummlySignIV'");
  }

  /**
   * Clears exactly the fields that inject set; MercuryStore and the parent's fields are left
   * alone, and the view objects themselves are not touched.
   */
  @Override public void reset(T target) {
    target.mStateTextView = null;
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mRemainingHoursTextView = null;
    target.mRemainingMinutesTextView = null;
    target.mRemainingSecondsTextView = null;
    target.mHoursLabelTextView = null;
    target.mMinutesLabelTextView = null;
    target.mSecondsLabelTextView = null;
    target.mOvenStatusTemperatureTextView = null;
    target.mOvenStatusTextView = null;
    target.mInstructionSentStatusTextView = null;
    target.mTemperatureContainer = null;
    target.mYummlySignIV = null;
  }
}
