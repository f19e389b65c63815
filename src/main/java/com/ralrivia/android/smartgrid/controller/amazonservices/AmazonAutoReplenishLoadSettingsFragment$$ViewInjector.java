/*
 * ButterKnife injector that binds the fragment's settings list view and wires its item clicks to
 * the fragment's onItemClick, passing only the position; reset clears the view reference.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class AmazonAutoReplenishLoadSettingsFragment$$ViewInjector<T extends AmazonAutoReplenishLoadSettingsFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails if the layout lacks this id; the description string names the field
    // and method that need it for that error.
    view = finder.findRequiredView(source, R.id.amazon_fragment_loads_settings_listview, "field 'mListView' and method 'onItemClick'");
    target.mListView = finder.castView(view, R.id.amazon_fragment_loads_settings_listview, "field 'mListView'");
    // The click listener is set through the instrumentation wrapper, and it forwards only the
    // position, dropping the parent, view and id.
    InstrumentationCallbacks.setOnItemClickListenerCalled((AdapterView) view,
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> parent,
          View itemView,
          int position,
          long id
        ) {
          target.onItemClick(position);
        }
      });
  }

  @Override public void reset(T target) {
    target.mListView = null;
  }
}
