/*
 * Binds the title text view of an ApplianceUnknownListItemView by id and nulls it on reset. The id
 * must exist in the inflated layout or injection fails.
 */
package com.ralrivia.android.smartgrid.view;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class ApplianceUnknownListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.ApplianceUnknownListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.mTitle = (TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitle'"), R.id.list_item_time_appliance_appliance_title_textview, "field 'mTitle'");
  }

  @Override public void reset(T target) {
    target.mTitle = null;
  }
}
