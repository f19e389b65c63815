/*
 * Binding runs top to bottom. findRequiredView fails with the quoted field text when an id is
 * missing from the layout, and castView assigns the view to the field's declared type. The save
 * and send buttons also get click listeners that call the fragment's public handler methods. These
 * listeners are installed through the AppDynamics instrumentation call instead of directly on the
 * view.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

/**
 * Binds the machine cycles tab's views and its send and save handlers from the layout, as the
 * injectors beside the other fragments do. Every field set in inject is cleared in reset.
 */
public class DishWasherCycleSelectionFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.DishWasherCycleSelectionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The container that updateViews clears and fills with the setting rows.
    view = finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    target.mListContainer = finder.castView(view, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    view = finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
    target.mDeleteCycle = finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
    view = finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
    target.mButtonSaveAsFavorite = finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
    // ButterKnife's debouncing listener ignores further bound clicks until the first has been
    // handled, so a fast double tap calls onSaveAsFavorite once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSaveAsFavorite();
      }
    });
    // Same pattern as the save button. The handler opens the send dialog.
    view = finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSendCycleButtonClick();
      }
    });
  }

  /**
   * Clears the fields only. The click listeners set in inject stay on their views.
   */
  @Override public void reset(T target) {
    target.mListContainer = null;
    target.mDeleteCycle = null;
    target.mButtonSaveAsFavorite = null;
    target.mButtonSendCycle = null;
  }
}
