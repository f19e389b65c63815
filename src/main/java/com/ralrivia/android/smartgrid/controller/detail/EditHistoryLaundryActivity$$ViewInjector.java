/*
 * Binds the two fields marked with InjectView by finding each id in source and casting the view
 * into the target's field. A missing view makes findRequiredView fail, naming the field in its
 * message. reset sets both fields back to null so the views can be released.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EditHistoryLaundryActivity$$ViewInjector<T extends EditHistoryLaundryActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.history_save_as_favorite_button, "field 'mBtnSaveFavorite'");
    target.mBtnSaveFavorite = finder.castView(view, R.id.history_save_as_favorite_button, "field 'mBtnSaveFavorite'");
    view = finder.findRequiredView(source, R.id.listContainer, "field 'listContainer'");
    target.listContainer = finder.castView(view, R.id.listContainer, "field 'listContainer'");
  }

  @Override public void reset(T target) {
    target.mBtnSaveFavorite = null;
    target.listContainer = null;
  }
}
