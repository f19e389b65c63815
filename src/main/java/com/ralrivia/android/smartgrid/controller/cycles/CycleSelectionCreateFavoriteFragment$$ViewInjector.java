/*
 * Binds the fragment's layout views to its fields and wires the save button, for use by
 * ButterKnife.inject and ButterKnife.reset. inject looks up each view by id as required, casts it
 * to the field's type and assigns it. reset clears the same three fields so the fragment keeps no
 * views after its layout is released.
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

public class CycleSelectionCreateFavoriteFragment$$ViewInjector<T extends CycleSelectionCreateFavoriteFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    target.mListContainer = (ViewGroup) finder.castView(view, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    view = finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mEditTextSaveCycle'");
    target.mEditTextSaveCycle = (EditText) finder.castView(view, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mEditTextSaveCycle'");
    // The save button view is looked up once and serves both the field and the click handler. Its
    // description names both uses so a failed lookup reports each of them.
    view = finder.findRequiredView(source, R.id.save_button, "field 'mButtonSaveCycle' and method 'onSaveCycleButtonClick'");
    target.mButtonSaveCycle = (Button) finder.castView(view, R.id.save_button, "field 'mButtonSaveCycle'");
    // Clicks pass through ButterKnife's DebouncingOnClickListener, which drops rapid repeat
    // clicks, before reaching onSaveCycleButtonClick. The listener is handed to
    // InstrumentationCallbacks for this view.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveCycleButtonClick();
      }
    });
  }

  @Override public void reset(final T target) {
    target.mListContainer = null;
    target.mEditTextSaveCycle = null;
    target.mButtonSaveCycle = null;
  }
}
