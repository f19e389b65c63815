/*
 * ButterKnife injector that binds the six Sabbath-mode row and label views of
 * AddSabathModeAlarmActivity from the given source, and clears them again. inject uses
 * findRequiredView, so a layout missing any of these ids fails at inject time, and the quoted
 * field description appears in the error. The three labels also pass through castView so they come
 * out typed as TextView. reset nulls the same six fields so the views are no longer held by the
 * activity.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class AddSabathModeAlarmActivity$$ViewInjector<T extends AddSabathModeAlarmActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // The row views are kept as plain View, so no cast step is needed here.
    target.sabbathModeStartTimeView = (View) finder.findRequiredView(source, R.id.list_item_sabbath_mode_start_time_view, "field 'sabbathModeStartTimeView'");
    target.sabbathModeEndTimeView = (View) finder.findRequiredView(source, R.id.list_item_sabbath_mode_end_time_view, "field 'sabbathModeEndTimeView'");
    target.sabbathModeTemperatureView = (View) finder.findRequiredView(source, R.id.list_item_sabbath_mode_temperature_view, "field 'sabbathModeTemperatureView'");
    // castView turns the found view into a TextView and reports the same field description if the
    // view is of another type.
    target.sabbathModeStartTimeLabelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_sabbath_mode_start_time_label, "field 'sabbathModeStartTimeLabelTextView'"), R.id.list_item_sabbath_mode_start_time_label, "field 'sabbathModeStartTimeLabelTextView'");
    target.sabbathModeEndTimeLabelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_sabbath_mode_end_time_label, "field 'sabbathModeEndTimeLabelTextView'"), R.id.list_item_sabbath_mode_end_time_label, "field 'sabbathModeEndTimeLabelTextView'");
    target.sabbathModeTemperatureLabelTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.list_item_sabbath_mode_temperature_label, "field 'sabbathModeTemperatureLabelTextView'"), R.id.list_item_sabbath_mode_temperature_label, "field 'sabbathModeTemperatureLabelTextView'");
  }

  @Override public void reset(T target) {
    target.sabbathModeStartTimeView = null;
    target.sabbathModeEndTimeView = null;
    target.sabbathModeTemperatureView = null;
    target.sabbathModeStartTimeLabelTextView = null;
    target.sabbathModeEndTimeLabelTextView = null;
    target.sabbathModeTemperatureLabelTextView = null;
  }
}
