/*
 * Binds four views of the fragment's layout to its fields and wires clicks on the top timer view
 * to the fragment's handler. inject looks up each id in source through the finder, casts the view
 * to the field's type and stores it on the target; reset later clears those same four fields.
 */
package com.ralrivia.android.smartgrid.controller.detail;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class OvenCavityCardDetailFragment$$ViewInjector<T extends OvenCavityCardDetailFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names both the field and the method, so the finder's error for a
    // missing id points at both. No cast is needed because the field is a plain View.
    view = (View) finder.findRequiredView(source, R.id.kitchen_timer_running_view, "field 'mKitchenTimerRunningViewTop' and method 'onClickKitchenTimerRunningTopView'");
    // The field is assigned inside the argument list, so it already holds the view when the
    // listener is installed; the debouncing listener drops rapid repeat clicks before calling the
    // fragment.
    InstrumentationCallbacks.setOnClickListenerCalled(target.mKitchenTimerRunningViewTop = view,
    new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onClickKitchenTimerRunningTopView();
      }
    });
    target.mKitchenTimerRunningViewText = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.kitchen_timer_running_view_text, "field 'mKitchenTimerRunningViewText'"), R.id.kitchen_timer_running_view_text, "field 'mKitchenTimerRunningViewText'");
    target.swipeContainer = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeContainer, "field 'swipeContainer'"), R.id.swipeContainer, "field 'swipeContainer'");
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_oven_common_listview, "field 'mListView'"), R.id.fragment_oven_common_listview, "field 'mListView'");
  }

  /**
   * Only the fields are cleared here; the click listener set in inject stays on the view.
   */
  @Override public void reset(T target) {
    target.mKitchenTimerRunningViewTop = null;
    target.mKitchenTimerRunningViewText = null;
    target.swipeContainer = null;
    target.mListView = null;
  }
}
