/*
 * Binds the selected-value button of a TimeSettingListItemView. The base injector first binds the
 * inherited fields, and reset likewise clears the parent's fields before nulling mSelectedView.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class TimeSettingListItemView$$ViewInjector<T extends TimeSettingListItemView> extends CycleSettingListItemView$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedView'");
    target.mSelectedView = finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mSelectedView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mSelectedView = null;
  }
}
