/*
 * Binds the kitchen timer layout's TimePicker and its turn-off, reset and start Buttons into
 * KitchenTimerFragment's fields by resource id, and fails with the field name in the message when
 * one is missing. KitchenTimerFragment.onCreateView runs it with the inflated view as source.
 * reset nulls the four fields.
 */
package com.ralrivia.android.smartgrid.view;

import android.view.View;
import android.widget.Button;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class KitchenTimerFragment$$ViewInjector<T extends KitchenTimerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.timePicker, "field 'mTimePicker'");
    target.mTimePicker = (TimePicker) finder.castView(view, R.id.timePicker, "field 'mTimePicker'");
    view = finder.findRequiredView(source, R.id.turnofftimer, "field 'mTurnOffTimer'");
    target.mTurnOffTimer = (Button) finder.castView(view, R.id.turnofftimer, "field 'mTurnOffTimer'");
    view = finder.findRequiredView(source, R.id.reset_timer, "field 'mResetTimer'");
    target.mResetTimer = (Button) finder.castView(view, R.id.reset_timer, "field 'mResetTimer'");
    view = finder.findRequiredView(source, R.id.start_timer, "field 'mStart'");
    target.mStart = (Button) finder.castView(view, R.id.start_timer, "field 'mStart'");
  }

  @Override public void reset(T target) {
    target.mTimePicker = null;
    target.mTurnOffTimer = null;
    target.mResetTimer = null;
    target.mStart = null;
  }
}
