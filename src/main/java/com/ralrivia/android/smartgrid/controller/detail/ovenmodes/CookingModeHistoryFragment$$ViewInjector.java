/*
 * ButterKnife injector that binds the fragment's list view and send button from its inflated
 * layout. inject looks up each id as a required view and casts it to the field's type, and fails
 * when an id is missing.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class CookingModeHistoryFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.ovenmodes.CookingModeHistoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_history_tab_listview, "field 'mCreationsListView'");
    target.mCreationsListView = (ListView) finder.castView(view, R.id.fragment_history_tab_listview, "field 'mCreationsListView'");
    view = finder.findRequiredView(source, R.id.send_button, "field 'mSendButton'");
    target.mSendButton = (Button) finder.castView(view, R.id.send_button, "field 'mSendButton'");
  }

  /**
   * reset nulls both fields, so the fragment keeps no references to the views afterwards.
   */
  @Override public void reset(T target) {
    target.mCreationsListView = null;
    target.mSendButton = null;
  }
}
