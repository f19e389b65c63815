/*
 * Binds the fragment's list, text and button fields from an inflated layout. inject looks up each
 * view by id through the Finder, which fails with the quoted field description if the view is
 * missing, then casts it to the field's type. The send and create-favourite buttons also get
 * debounced click listeners that call back into the fragment. reset clears the view fields.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * A class calling into the ButterKnife view injection framework.
 *
 */
public class CycleFavouriteResultsFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.CycleFavouriteResultsFragment> implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = (ExpandableListView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'"), R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
    target.mNoCyclesShowTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_cycles_text_view, "field 'mNoCyclesShowTextView'"), R.id.no_cycles_text_view, "field 'mNoCyclesShowTextView'");
    final View view;
    // One view serves as both the field and the click target, so it is looked up once and reused.
    view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
    // Registered through the instrumentation callback rather than directly; the debouncing
    // listener ignores a rapid repeat click.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        // target is final so the anonymous listener can reach the fragment's handler.
        target.onSendCycleButtonClick();
      }
    });
    final View view1;
    view1 = (View) finder.findRequiredView(source, R.id.create_fav_button, "field 'mButtonCreateFavourite' and method 'onCreateFavButtonClick'");
    target.mButtonCreateFavourite = (Button) finder.castView(view1, R.id.create_fav_button, "field 'mButtonCreateFavourite'");
    InstrumentationCallbacks.setOnClickListenerCalled(view1, new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View view) {
        target.onCreateFavButtonClick();
      }
    });
  }

  @Override
  public void reset(T target) {
    // Only the fields are cleared; the listeners set on the buttons stay attached to the views.
    target.mListView = null;
    target.mNoCyclesShowTextView = null;
    target.mButtonSendCycle = null;
    target.mButtonCreateFavourite = null;
  }
}
