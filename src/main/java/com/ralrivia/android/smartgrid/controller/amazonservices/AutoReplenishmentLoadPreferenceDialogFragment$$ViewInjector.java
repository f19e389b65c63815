/*
 * Binds the views and click handlers of the inflated load-preference layout to the fragment.
 * inject stores the list container, the place-order button and the close button in fields, and
 * attaches debouncing listeners that call the fragment's place-order, close and back handlers.
 * reset sets the three view fields back to null once the view hierarchy is gone.
 */
package com.ralrivia.android.smartgrid.controller.amazonservices;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * Injector for {@link com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentLoadPreferenceDialogFragment}.
 */
public class AutoReplenishmentLoadPreferenceDialogFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.amazonservices.AutoReplenishmentLoadPreferenceDialogFragment>
        implements ButterKnife.Injector<T> {
  @Override
  public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView throws when the id is missing from the source, and the quoted text names
    // the field in that error, so a layout without these ids fails here rather than later.
    target.mListContainer = finder.<ViewGroup>castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    View view;
    view = finder.findRequiredView(source, R.id.adrs_place_order, "field 'mAdrsPlaceOrder' and method 'onPlaceOrderButtonClicked'");
    target.mAdrsPlaceOrder = finder.<Button>castView(view, R.id.adrs_place_order, "field 'mAdrsPlaceOrder'");
    // The debouncing listener drops repeat clicks that arrive in quick succession, so a double tap
    // does not run the order handler twice.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onPlaceOrderButtonClicked();
      }
    });
    view = finder.findRequiredView(source, R.id.img_cross, "field 'btnCross' and method 'onCrossButtonClicked'");
    target.btnCross = finder.<ImageButton>castView(view, R.id.img_cross, "field 'btnCross'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onCrossButtonClicked();
      }
    });


    // The back view is looked up only to attach its listener; it has no field, so reset has
    // nothing to clear for it.
    InstrumentationCallbacks.setOnClickListenerCalled(finder.findRequiredView(source, R.id.adrs_back, "method 'onBackButtonClicked'"), new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onBackButtonClicked();
      }
    });
  }

  @Override
  public void reset(T target) {
    target.mListContainer = null;
    target.mAdrsPlaceOrder = null;
      target.btnCross=null;
  }
}
