/*
 * ButterKnife injector for the fragment's main layout. inject finds each view by resource id,
 * casts it to the field's declared type and stores it on the target; reset sets the same eight
 * fields back to null. Four of the views also get a debouncing click listener that calls the
 * matching fragment handler: send, create favourite, delay row and save as favourite.
 * findRequiredView fails with the quoted field description when the layout lacks an id, so the
 * layout and these ids must stay in step. mCustomCycleRow is not bound here; the fragment inflates
 * that view itself.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class CycleFavouriteComboFragmentNew$$ViewInjector<T extends CycleFavouriteComboFragmentNew> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.no_cycles_text_view, "field 'mNoCylesShowTextView'");
    target.mNoCylesShowTextView = finder.castView(view, R.id.no_cycles_text_view, "field 'mNoCylesShowTextView'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_textView, "field 'mDelayTimeTxt'");
    target.mDelayTimeTxt = finder.castView(view, R.id.list_item_cycle_settings_selected_textView, "field 'mDelayTimeTxt'");
    view = finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
    // The view that becomes mButtonSendCycle also gets the listener. DebouncingOnClickListener
    // drops a click that arrives before it has re-armed after the previous one, so a double tap
    // calls onSendCycleButtonClick once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
        target.onSendCycleButtonClick();
      }
      });
    view = finder.findRequiredView(source, R.id.create_fav_button, "field 'mButtonCreateFavourite' and method 'onCreateFavButtonClick'");
    target.mButtonCreateFavourite = finder.castView(view, R.id.create_fav_button, "field 'mButtonCreateFavourite'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
        target.onCreateFavButtonClick();
      }
      });
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mDelayStartRow' and method 'onDelayStartRowclick'");
    // castView returns the field's declared type, so this id must be a RelativeLayout in the
    // layout or the cast fails at inject time.
    target.mDelayStartRow = finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mDelayStartRow'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
        target.onDelayStartRowclick();
      }
      });
    view = finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
    target.mButtonSaveAsFavorite = finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
        target.onSaveAsFavorite();
      }
      });
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_title, "field 'mDelayLabel'");
    target.mDelayLabel = finder.castView(view, R.id.list_item_cycle_settings_title, "field 'mDelayLabel'");
  }

  /**
   * Runs when the view is torn down. After this, fragment code that touches these fields, such as
   * the send and delay button helpers, sees null until inject runs again.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mNoCylesShowTextView = null;
    target.mDelayTimeTxt = null;
    target.mButtonSendCycle = null;
    target.mButtonCreateFavourite = null;
    target.mDelayStartRow = null;
    target.mButtonSaveAsFavorite = null;
    target.mDelayLabel = null;
  }
}
