/*
 * Binds the activity's views by id. inject looks up the list container and the send button in the
 * source, stores them on the target, and sends debounced clicks on the button to
 * onSendCycleButtonClick. reset sets both fields back to null.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class UtilitySelectionActivity$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.UtilitySelectionActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing, and the quoted text names the field in that
    // error.
    target.mListContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // posted.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View v) {
        target.onSendCycleButtonClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.mListContainer = null;
    target.mButtonSendCycle = null;
  }
}
