/*
 * Binds the fragment's list container from the inflated layout into mListContainer, failing
 * through the finder when that id is absent, and sets the field back to null on reset.
 */
package com.ralrivia.android.smartgrid.controller.dashboard.globalgovern;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class GlobalFunctionFragment$$ViewInjector<T extends GlobalFunctionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_globalfunction_listcontainer, "field 'mListContainer'");
    target.mListContainer = finder.castView(view, R.id.fragment_globalfunction_listcontainer, "field 'mListContainer'");
  }

  @Override public void reset(T target) {
    target.mListContainer = null;
  }
}
