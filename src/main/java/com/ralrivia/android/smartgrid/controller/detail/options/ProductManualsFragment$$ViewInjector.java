/*
 * Wires item clicks on the options list view of a ProductManualsFragment to its onDocumentClicked
 * handler, after the parent injector has bound the inherited views. The listener is registered
 * through InstrumentationCallbacks and passes on only the clicked position, and reset adds nothing
 * to the parent's reset.
 */
package com.ralrivia.android.smartgrid.controller.detail.options;

import android.view.View;
import android.widget.AdapterView;

import butterknife.ButterKnife;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class ProductManualsFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.detail.options.ProductManualsFragment> extends com.ralrivia.android.smartgrid.controller.detail.options.ApplianceOptionsFragment$$ViewInjector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    super.inject(finder, target, source);

    View view;
    // findRequiredView fails at injection time if the list view is absent, and the quoted text
    // names the binding in that error.
    view = finder.findRequiredView(source, R.id.fragment_appliance_options_list_view, "method 'onDocumentClicked'");
    InstrumentationCallbacks.setOnItemClickListenerCalled(((android.widget.AdapterView<?>) view), new AdapterView.OnItemClickListener() {
      @Override public void onItemClick(
        AdapterView<?> parent,
        View itemView,
        int position,
        long id
      ) {
        target.onDocumentClicked(position);
      }
    });
  }

  @Override public void reset(T target) {
    super.reset(target);

  }
}
