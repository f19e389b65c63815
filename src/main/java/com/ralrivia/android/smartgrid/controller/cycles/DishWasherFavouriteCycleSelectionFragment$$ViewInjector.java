/*
 * ButterKnife view injector for the favourite-cycle fragment. inject finds four required views in
 * the inflated source, casts them into the fragment's fields, and wires the send button to
 * onSendCycleButtonClick through a debouncing listener registered via the instrumentation
 * callbacks. reset sets the same four fields to null, so the fragment drops its view references.
 * findRequiredView fails when an id is missing, and the quoted description names the field in that
 * error.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class DishWasherFavouriteCycleSelectionFragment$$ViewInjector<T extends DishWasherFavouriteCycleSelectionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {    View view;
    view = finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    target.mListContainer = finder.castView(view, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    view = finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
    target.mButtonSaveAsFavorite = finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
    view = finder.findRequiredView(source, R.id.save_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = finder.castView(view, R.id.save_button, "field 'mButtonSendCycle'");
    // Debouncing keeps a quick second tap from calling onSendCycleButtonClick again before the
    // first click has been handled.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onSendCycleButtonClick();
      }
    });
    view = finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mEditTextSaveCycle'");
    target.mEditTextSaveCycle = finder.castView(view, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mEditTextSaveCycle'");
  }

  @Override public void reset(T target) {
    target.mListContainer = null;
    target.mButtonSaveAsFavorite = null;
    target.mButtonSendCycle = null;
    target.mEditTextSaveCycle = null;
  }
}
