/*
 * Binds CycleSelectionFragment's views from an inflated layout. inject looks up the list container
 * and three buttons by id and casts them into the target's fields. It also attaches click
 * listeners that call onDeleteClick, onSaveAsFavorite and onSendCycleButtonClick. Each lookup uses
 * findRequiredView, so a layout missing one of these ids fails during inject instead of leaving a
 * null field. reset clears all four fields so the fragment keeps no references to a discarded view
 * tree.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class CycleSelectionFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionFragment> implements ButterKnife.Injector<T> {
    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
      target.mListContainer = finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    View view;
    // One lookup feeds both the field and the click listener; the description string names both so
    // a failed lookup reports which member needed it.
    view = (View) finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle' and method 'onDeleteClick'");
  target.mDeleteCycle = finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
    // The listener is registered through InstrumentationCallbacks, and DebouncingOnClickListener
    // collapses rapid repeated taps into a single onDeleteClick call.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
  
          @Override public void doClick(
            View p0
          ) {
            target.onDeleteClick();
          }
        });
    view = (View) finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
  target.mButtonSaveAsFavorite = finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
  
          @Override public void doClick(
            View p0
          ) {
            target.onSaveAsFavorite();
          }
        });
    view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
  target.mButtonSendCycle = finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
  
          @Override public void doClick(
            View p0
          ) {
            target.onSendCycleButtonClick();
          }
        });
    }
  
    /**
     * Runs when the fragment's view is torn down; clicks are not unbound here, only the field
     * references are dropped.
     */
    @Override public void reset(T target) {
      target.mListContainer = null;
      target.mDeleteCycle = null;
      target.mButtonSaveAsFavorite = null;
      target.mButtonSendCycle = null;
    }
  }
