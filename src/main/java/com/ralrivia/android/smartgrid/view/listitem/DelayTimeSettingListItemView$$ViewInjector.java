/*
 * Binds DelayTimeSettingListItemView's container view after the parent injector's fields, and
 * clears it after the parent's fields on reset.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DelayTimeSettingListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DelayTimeSettingListItemView> extends CycleSettingListItemView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_item_cycle_setting_container, "field 'mContainerView'");
    // The field is a plain View, so the found view is assigned without castView.
    target.mContainerView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mContainerView = null;
  }
}
