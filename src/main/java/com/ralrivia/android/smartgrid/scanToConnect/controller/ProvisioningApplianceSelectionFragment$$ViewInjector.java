/*
 * Binds the grid view of the appliance-selection fragment and forwards its item clicks to the
 * fragment, after the parent injector has bound the shared page views. reset clears the field once
 * the parent reset has run.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningApplianceSelectionFragment$$ViewInjector<T extends ProvisioningApplianceSelectionFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.gridView, "field 'mListView'");
      // The listener is registered through the instrumentation callback helper. Only the position
      // reaches the fragment; the parent, the clicked view and the id are dropped.
      InstrumentationCallbacks.setOnItemClickListenerCalled((AdapterView) view, new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View clickedView, int position, long id) {
          target.onItemClick(position);
        }
      });
  }

  @Override public void reset(T target) {
    super.reset(target);
    target.mListView = null;
  }
}
