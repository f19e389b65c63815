/*
 * Binds the fragment's views once its layout exists. inject looks up each required view by id and
 * casts it where the field has a narrower type. It also wires a debounced click on the kitchen
 * timer view to onClickKitchenTimerRunningTopView. reset nulls the same four fields so the
 * fragment no longer holds those views.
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

public class ApplianceDetailFragment$$ViewInjector<T extends ApplianceDetailFragment> implements ButterKnife.Injector<T> {
  @Override 
  @SuppressWarnings({"unchecked", "UnusedDeclaration", "ConstantConditions"})
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the given field description when the id is absent, so binding
    // stops at the first missing view instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.fragment_appliance_detail_listview, "field \'mListView\'");
    target.mListView = (ListView) finder.castView(view, R.id.fragment_appliance_detail_listview, "field \'mListView\'");
    view = finder.findRequiredView(source, R.id.kitchen_timer_running_view, "field \'mKitchenTimerRunningViewTop\' and method \'onClickKitchenTimerRunningTopView\'");
    target.mKitchenTimerRunningViewTop = view;
    // The listener is attached through InstrumentationCallbacks. DebouncingOnClickListener ignores
    // further clicks until it re-enables itself, so a quick double tap reaches the handler once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override 
      public void doClick(View p0) {
        target.onClickKitchenTimerRunningTopView();
      }
    });
    view = finder.findRequiredView(source, R.id.kitchen_timer_running_view_text, "field \'mKitchenTimerRunningViewText\'");
    target.mKitchenTimerRunningViewText = (TextView) finder.castView(view, R.id.kitchen_timer_running_view_text, "field \'mKitchenTimerRunningViewText\'");
    view = finder.findRequiredView(source, R.id.swipeContainer, "field \'swipeContainer\'");
    target.swipeContainer = (SwipeRefreshLayout) finder.castView(view, R.id.swipeContainer, "field \'swipeContainer\'");
  }

  @Override 
  public void reset(T target) {
    target.mListView = null;
    target.mKitchenTimerRunningViewTop = null;
    target.mKitchenTimerRunningViewText = null;
    target.swipeContainer = null;
  }
}
