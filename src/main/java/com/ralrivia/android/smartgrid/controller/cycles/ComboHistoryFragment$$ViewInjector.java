/*
 * Binds the views of the ComboHistoryFragment layout to the fragment's fields through ButterKnife
 * and wires the delay-start row to onDelayStartRowclick. inject looks up each id in source with
 * findRequiredView, which fails with the quoted field description if the view is absent, then
 * casts the view to the field's type. reset nulls the same five fields, so the fragment keeps no
 * view references once its view is gone.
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

public class ComboHistoryFragment$$ViewInjector<T extends ComboHistoryFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.send_button, "field 'mSendButton'");
    target.mSendButton = (Button) finder.castView(view, R.id.send_button, "field 'mSendButton'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_button, "field 'mDelayStartRow' and method 'onDelayStartRowclick'");
    target.mDelayStartRow = (RelativeLayout) finder.castView(view, R.id.list_item_cycle_settings_selected_button, "field 'mDelayStartRow'");
      // The row's tap goes through a debouncing listener, which drops a repeat tap that arrives
      // before the first one is handled, so the fragment's delay picker is not opened twice.
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDelayStartRowclick();
      }
    });
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_title, "field 'mDelayLabel'");
    target.mDelayLabel = (TextView) finder.castView(view, R.id.list_item_cycle_settings_title, "field 'mDelayLabel'");
    view = finder.findRequiredView(source, R.id.list_item_cycle_settings_selected_textView, "field 'mDelayTimeTxt'");
    target.mDelayTimeTxt = (TextView) finder.castView(view, R.id.list_item_cycle_settings_selected_textView, "field 'mDelayTimeTxt'");
    view = finder.findRequiredView(source, R.id.fragment_history_tab_listview, "field 'mCreationsListView'");
    target.mCreationsListView = (ListView) finder.castView(view, R.id.fragment_history_tab_listview, "field 'mCreationsListView'");
  }

  @Override public void reset(T target) {
    target.mSendButton = null;
    target.mDelayStartRow = null;
    target.mDelayLabel = null;
    target.mDelayTimeTxt = null;
    target.mCreationsListView = null;
  }
}
