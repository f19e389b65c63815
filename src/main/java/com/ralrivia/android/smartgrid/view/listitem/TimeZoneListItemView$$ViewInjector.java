/*
 * Binds the time-zone name TextView of a TimeZoneListItemView by its required id on inject, and
 * sets it back to null on reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class TimeZoneListItemView$$ViewInjector<T extends TimeZoneListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_timezone_name, "field 'mTimeZoneTextView'");
    target.mTimeZoneTextView = finder.castView(view, R.id.list_item_timezone_name, "field 'mTimeZoneTextView'");
  }

  @Override public void reset(T target) {
    target.mTimeZoneTextView = null;
  }
}
