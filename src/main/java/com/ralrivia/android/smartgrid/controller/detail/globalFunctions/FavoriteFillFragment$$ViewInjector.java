/*
 * Wires the favorite-fill settings button: inject looks up the required view in the source and
 * attaches a debouncing click listener, through the instrumentation callback, that calls the
 * target's onOkClicked. reset is empty because no fields are bound.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class FavoriteFillFragment$$ViewInjector<T extends FavoriteFillFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_favorite_fill_setting, "method 'onOkClicked'");
    InstrumentationCallbacks.setOnClickListenerCalled( view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onOkClicked();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
