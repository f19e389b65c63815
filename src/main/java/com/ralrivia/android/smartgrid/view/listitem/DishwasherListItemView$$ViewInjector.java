/*
 * Binds the thirteen child views that a DishwasherListItemView uses to its fields, and clears them
 * again. inject looks up each resource id in the inflated layout through the ButterKnife finder,
 * casts the result to the field's type and stores it on the target. reset sets the same fields
 * back to null. The target's own init calls inject once it has inflated the layout, so its display
 * methods need this binding to have run first.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Injector keyed to DishwasherListItemView; it works on any subclass of it, because T is bounded
 * by that type.
 */
public class DishwasherListItemView$$ViewInjector<T extends DishwasherListItemView> implements ButterKnife.Injector<T> {
  /**
   * Each findRequiredView fails with an error if the id is absent from source. The quoted field
   * name is used only in that error's text. A missing view therefore stops binding at that field
   * rather than leaving it null.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    target.mIconImageView = (ImageView) finder.castView(view, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitleTextView'");
    target.mTitleTextView = (TextView) finder.castView(view, R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_state_textview, "field 'mStateTextView'");
    target.mStateTextView = (TextView) finder.castView(view, R.id.list_item_time_appliance_cycle_state_textview, "field 'mStateTextView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_hours_container, "field 'mHoursContainer'");
    // No cast is needed here because mHoursContainer is declared as a plain View, so any view type
    // with this id is accepted.
    target.mHoursContainer = view;
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_hours_textview, "field 'mHoursTextView'");
    target.mHoursTextView = (TextView) finder.castView(view, R.id.list_item_time_appliance_hours_textview, "field 'mHoursTextView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
    target.mHoursLabelTextView = (TextView) finder.castView(view, R.id.list_item_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_minutes_textview, "field 'mMinutesTextView'");
    target.mMinutesTextView = (TextView) finder.castView(view, R.id.list_item_time_appliance_minutes_textview, "field 'mMinutesTextView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_minute_label_textview, "field 'mMinutesLabelTextView'");
    target.mMinutesLabelTextView = (TextView) finder.castView(view, R.id.list_item_time_appliance_minute_label_textview, "field 'mMinutesLabelTextView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_time_container, "field 'mTimeContainer'");
    target.mTimeContainer = (LinearLayout) finder.castView(view, R.id.list_item_time_appliance_time_container, "field 'mTimeContainer'");
    view = finder.findRequiredView(source, R.id.list_item_delayed_until_text_view, "field 'delayUntilView'");
    target.delayUntilView = (TextView) finder.castView(view, R.id.list_item_delayed_until_text_view, "field 'delayUntilView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_cancelled_state, "field 'CanecellUntilView'");
    target.CanecellUntilView = (TextView) finder.castView(view, R.id.list_item_time_appliance_cancelled_state, "field 'CanecellUntilView'");
    view = finder.findRequiredView(source, R.id.list_item_instruction_view, "field 'instructionUntilView'");
    target.instructionUntilView = (TextView) finder.castView(view, R.id.list_item_instruction_view, "field 'instructionUntilView'");
    view = finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_delay_time_textview, "field 'delayView'");
    target.delayView = (TextView) finder.castView(view, R.id.list_item_time_appliance_cycle_delay_time_textview, "field 'delayView'");
  }

  /**
   * Drops every reference set by inject, in the same field order, so the target no longer holds
   * the bound views.
   */
  @Override public void reset(T target) {
    target.mIconImageView = null;
    target.mTitleTextView = null;
    target.mStateTextView = null;
    target.mHoursContainer = null;
    target.mHoursTextView = null;
    target.mHoursLabelTextView = null;
    target.mMinutesTextView = null;
    target.mMinutesLabelTextView = null;
    target.mTimeContainer = null;
    target.delayUntilView = null;
    target.CanecellUntilView = null;
    target.instructionUntilView = null;
    target.delayView = null;
  }
}
