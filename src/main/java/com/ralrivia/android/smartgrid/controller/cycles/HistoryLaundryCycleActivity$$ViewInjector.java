/*
 * Binds the activity's views through ButterKnife. inject looks up each required view in source by
 * resource id, casts it to the field's type and assigns it, then wires the delay row and send
 * button to the activity's click handlers; reset clears the same five fields. findRequiredView and
 * castView fail with a message naming the field when a view is missing or has another type, so the
 * layout must contain all five ids.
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

public class HistoryLaundryCycleActivity$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.HistoryLaundryCycleActivity> implements ButterKnife.Injector<T> {
  @Override 
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mDelayLabel = (TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_cycle_settings_title, "field 'mDelayLabel'"), R.id.list_item_cycle_settings_title, "field 'mDelayLabel'");
    View view;
    // The delay row is bound to both a field and a click handler, so it is looked up once and kept
    // in view for both uses.
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mDelayStartRow' and method 'onDelayStartRowclick'");
    target.mDelayStartRow = (RelativeLayout) finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mDelayStartRow'");
    // DebouncingOnClickListener ignores further taps until the main thread has handled the current
    // one, so a quick double tap calls the handler once; InstrumentationCallbacks installs it on
    // the view.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onDelayStartRowclick();
      }
    });
    target.mDelayTimeTxt = (TextView) finder.castView(finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_textView, "field 'mDelayTimeTxt'"), R.id.list_item_cycle_settings_selected_textView, "field 'mDelayTimeTxt'");
    // Same pattern for the send button, whose handler opens the confirm dialog.
    view = finder.findRequiredView(source, R.id.send_button, "field 'mSendButton' and method 'onSendCycleButtonClick'");
    target.mSendButton = (Button) finder.castView(view, R.id.send_button, "field 'mSendButton'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onSendCycleButtonClick();
      }
    });
    target.mCreationsListView = (ListView) finder.castView(finder.findRequiredView(source, R.id.fragment_history_tab_listview, "field 'mCreationsListView'"), R.id.fragment_history_tab_listview, "field 'mCreationsListView'");
  }

  /**
   * Nulls every bound field so the target keeps no references to the views.
   */
  @Override public void reset(T target) {
    target.mDelayLabel = null;
    target.mDelayStartRow = null;
    target.mDelayTimeTxt = null;
    target.mSendButton = null;
    target.mCreationsListView = null;
  }
}
