/*
 * Binds the activity's two view fields for ButterKnife. inject finds
 * history_save_as_favorite_button and listContainer in the source and casts them into
 * mBtnSaveFavorite and listContainer; the quoted field names appear in the error raised when a
 * required view is missing. reset sets both fields back to null.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EditHistoryMicrowaveCookingModeActivity$$ViewInjector<T extends EditHistoryMicrowaveCookingModeActivity> implements ButterKnife.Injector<T> {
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
