/*
 * Extends the cycle-setting injector for DryerSafetyListItemViewForDryer. The superclass first
 * binds or clears its own fields. This class then looks up the description and title text views as
 * required views and casts them, and reset nulls the same two fields after the parent's.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DryerSafetyListItemViewForDryer$$ViewInjector<T extends DryerSafetyListItemViewForDryer> extends CycleSettingListItemView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    target.mDescText = finder.castView(finder.findRequiredView(source, R.id.list_item_Extended_dry_desc, "field 'mDescText'"), R.id.list_item_Extended_dry_desc, "field 'mDescText'");
    target.mDryerSafetTiytle = finder.castView(finder.findRequiredView(source, R.id.list_item_dryer_safety_title, "field 'mDryerSafetTiytle'"), R.id.list_item_dryer_safety_title, "field 'mDryerSafetTiytle'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mDescText = null;
    target.mDryerSafetTiytle = null;
  }
}
