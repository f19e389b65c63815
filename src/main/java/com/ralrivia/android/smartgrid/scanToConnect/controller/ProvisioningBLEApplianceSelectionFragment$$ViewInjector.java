/*
 * Binds the appliance grid of the appliance selection screen to the fragment's mListView field and
 * sends each tapped cell to the fragment's onItemClick. The superclass binds the inherited views
 * first, and reset clears the field again after the superclass reset.
 */
package com.ralrivia.android.smartgrid.scanToConnect.controller;

import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProvisioningBLEApplianceSelectionFragment$$ViewInjector<T extends ProvisioningBLEApplianceSelectionFragment> extends ProvisioningPageFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.gridView, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.gridView, "field 'mListView'");
    // Only p2, the tapped position, is passed on. onItemClick then reads the AppliancesType from
    // the grid's adapter at that position.
    InstrumentationCallbacks.setOnItemClickListenerCalled((AdapterView)view, new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> p0,
        View p1,
        int p2,
        long p3
      ) {
        target.onItemClick(p2);
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

    target.mListView = null;
  }
}
