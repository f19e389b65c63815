/*
 * Runs the parent injector first, so the inherited cycle-setting fields are bound from the same
 * source, and then binds the container view. reset clears the parent's fields, then the container.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class StringSettingListItemView$$ViewInjector<T extends StringSettingListItemView> extends CycleSettingListItemView$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_item_cycle_setting_container, "field 'mContainerView'");
    target.mContainerView = view;
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mContainerView = null;
  }
}
