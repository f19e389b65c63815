/*
 * Binds views from the fragment's layout to its fields and wires two click handlers. inject looks
 * up each id in source through the Finder, casts the view to the field's type and stores it on
 * target. findRequiredView fails with the quoted field text when an id is absent, so every id used
 * here must exist in the inflated layout. The send button and the delay-start row pass their
 * clicks through DebouncingOnClickListener to onSendCycleButtonClick and onDelayStartRowclick, and
 * reset nulls the same five fields.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class JanusDownloadAndGoFragment$$ViewInjector<T extends JanusDownloadAndGoFragment> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListView = finder.castView((View) finder.findRequiredView(
        source, R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'"), R.id.fragment_cycle_results_expandable_list_view, "field 'mListView'");
    // view is kept for the two ids that need both a field and a click listener, so one lookup
    // serves both.
    View view;
    view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
           target.onSendCycleButtonClick();
        }
      });
    target.mButtonCreateFavourite = finder.castView((View) finder.findRequiredView(
        source, R.id.create_fav_button, "field 'mButtonCreateFavourite'"), R.id.create_fav_button, "field 'mButtonCreateFavourite'");
    target.mDelayTimeTxt = finder.castView((View) finder.findRequiredView(
        source, R.id.list_item_cycle_settings_selected_textView, "field 'mDelayTimeTxt'"), R.id.list_item_cycle_settings_selected_textView, "field 'mDelayTimeTxt'");
    view = (View) finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mDelayStartRow' and method 'onDelayStartRowclick'");
    target.mDelayStartRow = finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mDelayStartRow'");
    InstrumentationCallbacks.setOnClickListenerCalled(view,
      new DebouncingOnClickListener() {
        @Override public void doClick(View v) {
           target.onDelayStartRowclick();
        }
      });
  }

  /**
   * Clears exactly the fields inject set, so target stops holding views from a discarded layout.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mButtonSendCycle = null;
    target.mButtonCreateFavourite = null;
    target.mDelayTimeTxt = null;
    target.mDelayStartRow = null;
  }
}
