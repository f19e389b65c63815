/*
 * Binds the four child views of DelayStartListItemView's inflated layout into its protected
 * fields, and clears them again. ButterKnife.inject finds this injector by the target's class name
 * with "$$ViewInjector" appended, so this class name and the assigned field names must stay in
 * step with DelayStartListItemView.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DelayStartListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DelayStartListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // Each lookup is required: findRequiredView fails with an error naming the quoted field if the
    // id is absent from source, and castView converts the found view to the field's declared type.
    view = finder.findRequiredView(source, R.id.list_item_appliance_detail_delay_header, "field 'mTextTitle'");
    target.mTextTitle = finder.castView(view, R.id.list_item_appliance_detail_delay_header, "field 'mTextTitle'");
    view = finder.findRequiredView(source, R.id.parent_layout, "field 'mParentLayout'");
    target.mParentLayout = finder.castView(view, R.id.parent_layout, "field 'mParentLayout'");
    view = finder.findRequiredView(source, R.id.list_item_appliance_detail_delay_time, "field 'mTextTime'");
    target.mTextTime = finder.castView(view, R.id.list_item_appliance_detail_delay_time, "field 'mTextTime'");
    view = finder.findRequiredView(source, R.id.list_item_info_button, "field 'mInfoButton'");
    target.mInfoButton = finder.castView(view, R.id.list_item_info_button, "field 'mInfoButton'");
  }

  /**
   * Nulls every bound field so the target no longer refers to its views.
   */
  @Override public void reset(T target) {
    target.mTextTitle = null;
    target.mParentLayout = null;
    target.mTextTime = null;
    target.mInfoButton = null;
  }
}
