/*
 * Binds the favourites fragment's list, empty-state text and two buttons from an inflated view by
 * resource id, then routes clicks on those two buttons to the fragment's send and create handlers.
 * Each lookup uses findRequiredView, so a layout lacking one of these ids fails at bind time, and
 * the quoted field text names which field could not be bound. reset clears the four view fields.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AirConditionerFavouriteResultsFragment$$ViewInjector<T extends AirConditionerFavouriteResultsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = (ListView) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'"), R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
    target.mNoCyclesShowTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_cycles_text_view, "field 'mNoCyclesShowTextView'"), R.id.no_cycles_text_view, "field 'mNoCyclesShowTextView'");
    View view;
    // The one view found here serves both the field cast and the click listener, so both refer to
    // the same button.
    view = finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
		// The debouncing listener in ButterKnife drops further taps until the first one has been
		// handled, and the instrumentation call registers the listener on the view.
		InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onSendCycleButtonClick(
        );
      }
    });
    view = finder.findRequiredView(source, R.id.create_fav_button, "field 'mButtonCreateFavourite' and method 'onCreateFavButtonClick'");
    target.mButtonCreateFavourite = (Button) finder.castView(view, R.id.create_fav_button, "field 'mButtonCreateFavourite'");
		InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View clickedView
      ) {
        target.onCreateFavButtonClick(
        );
      }
    });
  }

  /**
   * Only the fields are nulled; the click listeners stay attached to the old buttons.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mNoCyclesShowTextView = null;
    target.mButtonSendCycle = null;
    target.mButtonCreateFavourite = null;
  }
}
