/*
 * Binds the detergent status text and the second status text of DishWasherAutoReorderListItemView,
 * and clears them again. Both ids are required, so binding fails with an error naming the field if
 * either one is missing from the inflated layout.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class DishWasherAutoReorderListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.DishWasherAutoReorderListItemView> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auto_reorder_detergent_status, "field 'mDetergentStatusTextView'");
    target.mDetergentStatusTextView = finder.castView(view, R.id.auto_reorder_detergent_status, "field 'mDetergentStatusTextView'");
    view = finder.findRequiredView(source, R.id.auto_reorder_affresh_status, "field 'mAffreshStatusTextView'");
    target.mAffreshStatusTextView = finder.castView(view, R.id.auto_reorder_affresh_status, "field 'mAffreshStatusTextView'");
  }

  /**
   * Nulls both fields so the row no longer refers to its views.
   */
  @Override public void reset(T target) {
    target.mDetergentStatusTextView = null;
    target.mAffreshStatusTextView = null;
  }
}
