/*
 * Binds the energy fragment's views from the inflated layout to its fields and hooks the report
 * list's item clicks and the add-appliance tab's clicks to the fragment's handlers. Both listeners
 * are registered through InstrumentationCallbacks instead of being set on the views directly.
 * reset nulls the same six fields that inject fills.
 */
package com.ralrivia.android.smartgrid.controller.dashboard;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class EnergyFragment$$ViewInjector<T extends EnergyFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // ButterKnife's findRequiredView throws when the id is not in the source, so a layout without
    // this list fails at inject time and not later with a null field.
    view = (View) finder.findRequiredView(source, R.id.fragment_energy_energy_report_list, "field 'mListView' and method 'onItemClick'");
    target.mListView = (ListView) finder.castView(view, R.id.fragment_energy_energy_report_list, "field 'mListView'");
    // Only the position (p2) is forwarded, which is all onItemClick(int) needs to look up its
    // EnergyItem.
    InstrumentationCallbacks.setOnItemClickListenerCalled((AdapterView<?>) view, new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemClick(p2);
      }
    });
    view = (View) finder.findRequiredView(source, R.id.fragment_energy_appliance_tab_empty, "field 'mAddEnergyApplianceTab' and method 'onAddApplianceClick'");
    target.mAddEnergyApplianceTab = (LinearLayout) finder.castView(view, R.id.fragment_energy_appliance_tab_empty, "field 'mAddEnergyApplianceTab'");
    // The debouncing listener drops repeat clicks that arrive while one is still being handled, so
    // a double tap starts the provisioning wizard once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onAddApplianceClick();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.energy_add_appliance, "field 'mTxtAddAppliance'");
    target.mTxtAddAppliance = (TextView) finder.castView(view, R.id.energy_add_appliance, "field 'mTxtAddAppliance'");
    view = (View) finder.findRequiredView(source, R.id.text_note_add_appliance, "field 'nAddApplianceNote'");
    target.nAddApplianceNote = (TextView) finder.castView(view, R.id.text_note_add_appliance, "field 'nAddApplianceNote'");
    view = (View) finder.findRequiredView(source, R.id.text_note_energy, "field 'mEnergyNote'");
    target.mEnergyNote = (TextView) finder.castView(view, R.id.text_note_energy, "field 'mEnergyNote'");
    // The divider is kept as a plain View, so no castView is needed.
    view = (View) finder.findRequiredView(source, R.id.divider_line, "field 'mDividerLine'");
    target.mDividerLine = view;
  }

  /**
   * Clears every injected view reference so the fragment does not hold views after its layout is
   * gone.
   */
  @Override public void reset(T target) {
    target.mListView = null;
    target.mAddEnergyApplianceTab = null;
    target.mTxtAddAppliance = null;
    target.nAddApplianceNote = null;
    target.mEnergyNote = null;
    target.mDividerLine = null;
  }
}
