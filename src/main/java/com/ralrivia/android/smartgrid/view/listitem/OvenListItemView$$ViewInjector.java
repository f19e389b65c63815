/*
 * Wires the views of an OvenListItemView to its @InjectView fields and clears them again. inject
 * walks sixteen fields in a fixed order. For each one it asks the Finder for the view with that
 * field's id inside source, then casts the view to the field's type. The quoted field text is the
 * description ButterKnife puts in its error when a view is missing or has the wrong type. reset
 * sets every one of those fields back to null, so both methods must cover the same field list to
 * stay in step.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class OvenListItemView$$ViewInjector<T extends OvenListItemView> implements ButterKnife.Injector<T> {
  /**
   * OvenListItemView.init calls ButterKnife.inject(this, root), where root is what inflating the
   * oven layout into this returns, so source is the list item itself and every id below must exist
   * in that layout. Each lookup is required, so one id missing from the layout stops injection
   * with an error instead of leaving that field null; fields assigned before it keep their values.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.cooking_with_yummly_state_textview, "field 'mCookingWithYummlyState'");
    target.mCookingWithYummlyState = (TextView) finder.castView(view, R.id.cooking_with_yummly_state_textview, "field 'mCookingWithYummlyState'");
    view = finder.findRequiredView(source, R.id.list_item_temperatur_and_time_appliance_state_textview, "field 'mStateTextView'");
    target.mStateTextView = (TextView) finder.castView(view, R.id.list_item_temperatur_and_time_appliance_state_textview, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    target.mIconImageView = (ImageView) finder.castView(view, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_hours_textview, "field 'mRemainingHoursTextView'");
    target.mRemainingHoursTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_hours_textview, "field 'mRemainingHoursTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_minutes_textview, "field 'mRemainingMinutesTextView'");
    target.mRemainingMinutesTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_minutes_textview, "field 'mRemainingMinutesTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
    target.mHoursLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_minutes_label_textview, "field 'mMinutesLabelTextView'");
    target.mMinutesLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_minutes_label_textview, "field 'mMinutesLabelTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_seconds_label_textview, "field 'mSecondsLabelTextView'");
    target.mSecondsLabelTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_seconds_label_textview, "field 'mSecondsLabelTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_seconds_textview, "field 'mRemainingSecondsTextView'");
    target.mRemainingSecondsTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_seconds_textview, "field 'mRemainingSecondsTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_running_temperature_textview, "field 'mOvenStatusTemperatureTextView'");
    target.mOvenStatusTemperatureTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_running_temperature_textview, "field 'mOvenStatusTemperatureTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_running_label_textview, "field 'mOvenStatusTextView'");
    target.mOvenStatusTextView = (TextView) finder.castView(view, R.id.list_item_temperature_and_time_appliance_running_label_textview, "field 'mOvenStatusTextView'");
    view = finder.findRequiredView(source, R.id.list_item_temperature_and_time_appliance_temperature_container, "field 'mTemperatureContainer'");
    // This is the only field cast to GridLayout, so a layout using another view class for this id
    // fails here in castView rather than later when the list item changes its visibility.
    target.mTemperatureContainer = (GridLayout) finder.castView(view, R.id.list_item_temperature_and_time_appliance_temperature_container, "field 'mTemperatureContainer'");
    view = finder.findRequiredView(source, R.id.list_item_delayed_until_text_view, "field 'mDelayedUntilTextView'");
    target.mDelayedUntilTextView = (TextView) finder.castView(view, R.id.list_item_delayed_until_text_view, "field 'mDelayedUntilTextView'");
    view = finder.findRequiredView(source, R.id.list_item_instructions_set_text_view, "field 'mInstructionsSetTextView'");
    target.mInstructionsSetTextView = (TextView) finder.castView(view, R.id.list_item_instructions_set_text_view, "field 'mInstructionsSetTextView'");
    // mYummlySignIV has no access modifier in OvenListItemView; this assignment compiles only
    // because this class sits in the same package.
    view = finder.findRequiredView(source, R.id.yummly_sign_dashboard, "field 'mYummlySignIV'");
    target.mYummlySignIV = (ImageView) finder.castView(view, R.id.yummly_sign_dashboard, "field 'mYummlySignIV'");
  }

  /**
   * Nulls the same sixteen fields that inject assigns; it changes only the target's references,
   * not the views themselves.
   */
  @Override public void reset(T target) {
    target.mCookingWithYummlyState = null;
    target.mStateTextView = null;
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mRemainingHoursTextView = null;
    target.mRemainingMinutesTextView = null;
    target.mHoursLabelTextView = null;
    target.mMinutesLabelTextView = null;
    target.mSecondsLabelTextView = null;
    target.mRemainingSecondsTextView = null;
    target.mOvenStatusTemperatureTextView = null;
    target.mOvenStatusTextView = null;
    target.mTemperatureContainer = null;
    target.mDelayedUntilTextView = null;
    target.mInstructionsSetTextView = null;
    target.mYummlySignIV = null;
  }
}
