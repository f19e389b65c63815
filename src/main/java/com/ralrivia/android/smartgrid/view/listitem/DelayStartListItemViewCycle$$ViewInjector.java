/*
 * Binds DelayStartListItemViewCycle's extra mSelectedView on top of the fields bound by the parent
 * injector, and clears it again.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DelayStartListItemViewCycle$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemViewCycle> extends CycleSettingListItemView$$ViewInjector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    // The parent's fields are bound first and then mSelectedView. On reset the parent's fields are
    // likewise cleared before this one.
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_textView, "field 'mSelectedView'");
    target.mSelectedView = finder.castView(view, R.id.list_item_cycle_settings_selected_textView, "field 'mSelectedView'");
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mSelectedView = null;
  }
}
