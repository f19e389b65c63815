/*
 * Binds the washer row's child views to the fields of WasherListItemView, and unbinds them again.
 * It uses ButterKnife's Finder to look each view up by resource id in the given source. inject
 * fills all fourteen fields. reset sets the same fourteen fields back to null, so the row holds no
 * view references after unbinding.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generic over T so one injector serves WasherListItemView and its subclasses. It can write the
 * fields directly because they are protected and this class sits in the same package.
 */
public class WasherListItemView$$ViewInjector<T extends WasherListItemView> implements ButterKnife.Injector<T> {

    /**
     * Each lookup goes through findRequiredView, so a missing id makes the whole injection fail
     * instead of leaving one field null. The quoted field name is passed along to describe that
     * failure.
     */
    @Override
    public void inject(ButterKnife.Finder finder, T target, Object source) {
        // castView checks that the found view fits the field's declared type. If it does not, the
        // check reports the same id and field name.
        target.mIconImageView = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'"), R.id.list_item_dashboard_appliance_icon_imageview, "field 'mIconImageView'");
        target.mTitleTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitleTextView'"), R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitleTextView'");
        target.mStateTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_state_textview, "field 'mStateTextView'"), R.id.list_item_time_appliance_cycle_state_textview, "field 'mStateTextView'");
        target.mDelayedTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_cycle_delay_time_textview, "field 'mDelayedTimeTextView'"), R.id.list_item_time_appliance_cycle_delay_time_textview, "field 'mDelayedTimeTextView'");
        // mHoursContainer is declared as a plain View, so this lookup needs no castView step.
        target.mHoursContainer = (View) finder.findRequiredView(source, R.id.list_item_time_appliance_hours_container, "field 'mHoursContainer'");
        target.mHoursTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_hours_textview, "field 'mHoursTextView'"), R.id.list_item_time_appliance_hours_textview, "field 'mHoursTextView'");
        target.mHoursLabelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'"), R.id.list_item_time_appliance_hour_label_textview, "field 'mHoursLabelTextView'");
        target.mMinutesTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_minutes_textview, "field 'mMinutesTextView'"), R.id.list_item_time_appliance_minutes_textview, "field 'mMinutesTextView'");
        target.mMinutesLabelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_minute_label_textview, "field 'mMinutesLabelTextView'"), R.id.list_item_time_appliance_minute_label_textview, "field 'mMinutesLabelTextView'");
        target.mTimeContainer = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_time_container, "field 'mTimeContainer'"), R.id.list_item_time_appliance_time_container, "field 'mTimeContainer'");
        // The assignment targets the field itself, so the left-hand names must match the
        // declarations in WasherListItemView exactly. The quoted strings only label errors.
        target.CanecellUntilView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_time_appliance_cancelled_state, "field 'CanecellUntilView'"), R.id.list_item_time_appliance_cancelled_state, "field 'CanecellUntilView'");
        target.instructionUntilView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_instruction_view, "field 'instructionUntilView'"), R.id.list_item_instruction_view, "field 'instructionUntilView'");
        target.mDelayTextLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.delay_text_layout, "field 'mDelayTextLayout'"), R.id.delay_text_layout, "field 'mDelayTextLayout'");
        target.mDelayTimeTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.delay_time_text_view, "field 'mDelayTimeTextView'"), R.id.delay_time_text_view, "field 'mDelayTimeTextView'");
    }

    /**
     * Runs on unbinding. The order does not matter because no field depends on another.
     */
    @Override
    public void reset(T target) {
        target.mIconImageView = null;
        target.mTitleTextView = null;
        target.mStateTextView = null;
        target.mDelayedTimeTextView = null;
        target.mHoursContainer = null;
        target.mHoursTextView = null;
        target.mHoursLabelTextView = null;
        target.mMinutesTextView = null;
        target.mMinutesLabelTextView = null;
        target.mTimeContainer = null;
        target.CanecellUntilView = null;
        target.instructionUntilView = null;
        target.mDelayTextLayout = null;
        target.mDelayTimeTextView = null;
    }
}
