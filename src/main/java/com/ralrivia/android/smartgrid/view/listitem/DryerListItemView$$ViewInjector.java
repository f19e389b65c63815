/*
 * Binds the views of a DryerListItemView to its fields. inject looks up each view by resource id
 * in source through the Finder and stores it on the target, and reset clears those fields again.
 * inject must run after the row layout has been inflated, because every lookup is required and the
 * Finder reports a missing or wrongly typed view using the quoted field description.
 * ButterKnife.inject on the list item selects this class and calls inject, and reset is the
 * matching teardown.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DryerListItemView$$ViewInjector<T extends DryerListItemView> implements ButterKnife.Injector<T> {
  /**
   * Each view is fetched with findRequiredView, which fails with the field description when the id
   * is absent from source. It is then passed to castView, which casts it to the field's declared
   * type and reports the same description if the cast fails. The layout must therefore contain all
   * twelve ids with compatible widget types.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    target.mIconImageView = finder.castView(finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'"), R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    target.mTitleTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitleTextView'"), R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitleTextView'");
    target.mStateTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_state_textview, "field 'mStateTextView'"), R.id.list_item_time_appliance_cycle_state_textview, "field 'mStateTextView'");
    // There is no castView here because mHoursContainer is declared as a plain View, so the found
    // view is assigned as is.
    target.mHoursContainer = finder.findRequiredView(source, R.id.list_item_time_appliance_hours_container, "field 'mHoursContainer'");
    target.mDelayedTimeTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_delay_time_textview, "field 'mDelayedTimeTextView'"), R.id.list_item_time_appliance_cycle_delay_time_textview, "field 'mDelayedTimeTextView'");
    target.mHoursTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_hours_textview, "field 'mHoursTextView'"), R.id.list_item_time_appliance_hours_textview, "field 'mHoursTextView'");
    target.mHoursLabelTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'"), R.id.list_item_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
    target.mMinutesTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_minutes_textview, "field 'mMinutesTextView'"), R.id.list_item_time_appliance_minutes_textview, "field 'mMinutesTextView'");
    target.mMinutesLabelTextView = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_minute_label_textview, "field 'mMinutesLabelTextView'"), R.id.list_item_time_appliance_minute_label_textview, "field 'mMinutesLabelTextView'");
    target.mTimeContainer = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_time_container, "field 'mTimeContainer'"), R.id.list_item_time_appliance_time_container, "field 'mTimeContainer'");
    target.CanecellUntilView = finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_cancelled_state, "field 'CanecellUntilView'"), R.id.list_item_time_appliance_cancelled_state, "field 'CanecellUntilView'");
    target.instructionUntilView = finder.castView(finder.findRequiredView(source, R.id.list_item_instruction_view, "field 'instructionUntilView'"), R.id.list_item_instruction_view, "field 'instructionUntilView'");
  }

  /**
   * Nulls every field that inject set, in the same order, so the target holds no references to its
   * views after teardown. Any method reading these fields afterwards would hit a
   * NullPointerException.
   */
  @Override public void reset(T target) {
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mStateTextView = null;
    target.mHoursContainer = null;
    target.mDelayedTimeTextView = null;
    target.mHoursTextView = null;
    target.mHoursLabelTextView = null;
    target.mMinutesTextView = null;
    target.mMinutesLabelTextView = null;
    target.mTimeContainer = null;
    target.CanecellUntilView = null;
    target.instructionUntilView = null;
  }
}
