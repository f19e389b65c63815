/*
 * Binds the one TextView with id list_item_oven_mode_name into SelectModeListItemView's
 * mProviderNameTextView when inject runs, failing if the view is absent or not a TextView. reset
 * sets the field back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

/**
 * Generated class from Butter Knife. Do not modify!
 */
public class SelectModeListItemView$$ViewInjector<T extends SelectModeListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_item_oven_mode_name, "field 'mProviderNameTextView'");
    target.mProviderNameTextView = finder.castView(view, R.id.list_item_oven_mode_name, "field 'mProviderNameTextView'");
  }

  @Override public void reset(T target) {
    target.mProviderNameTextView = null;
  }
}
