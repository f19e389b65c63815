/*
 * Connects the fragment's layout views to its fields and click handlers. inject looks up each
 * required view by id through the finder, casts it to the field's type and stores it. The
 * description string is what the finder reports when a view is missing or has the wrong type. Two
 * views get debouncing click listeners, registered through the instrumentation callback helper,
 * which call onSaveAsFavorite and onDeleteClick on the target. reset sets the nine view fields to
 * null so the fragment keeps no views once its layout is gone. The click listeners stay attached
 * to the views.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class DownloadAndGoCycleSelectionFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.DownloadAndGoCycleSelectionFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mCycleNameEditText'");
    target.mCycleNameEditText = (EditText) finder.castView(view, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mCycleNameEditText'");
    view = finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    target.mListContainer = (ViewGroup) finder.castView(view, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    view = finder.findRequiredView(source, R.id.layout_extended_dry, "field 'mExtendedDryLayout'");
    target.mExtendedDryLayout = (RelativeLayout) finder.castView(view, R.id.layout_extended_dry, "field 'mExtendedDryLayout'");
    view = finder.findRequiredView(source, R.id.form_checkbox, "field 'mExtendedDryCheckBox'");
    target.mExtendedDryCheckBox = (CheckBox) finder.castView(view, R.id.form_checkbox, "field 'mExtendedDryCheckBox'");
    // The delay label is both a field and the click target that opens the delay dialog, so one
    // lookup serves both, and the description names the field and the method.
    view = finder.findRequiredView(source, R.id.list_item_delay_time_text_view, "field 'mCycleDelayTextView' and method 'onSaveAsFavorite'");
    target.mCycleDelayTextView = (TextView) finder.castView(view, R.id.list_item_delay_time_text_view, "field 'mCycleDelayTextView'");
    // The debouncing listener ignores a further click that arrives before the first one has been
    // handled, so a quick double tap opens one dialog.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveAsFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.layout_delay_timer, "field 'mDelayLayout'");
    target.mDelayLayout = (RelativeLayout) finder.castView(view, R.id.layout_delay_timer, "field 'mDelayLayout'");
    view = finder.findRequiredView(source, R.id.linear_cycleInformation, "field 'mlinearCycleInformation'");
    target.mlinearCycleInformation = (LinearLayout) finder.castView(view, R.id.linear_cycleInformation, "field 'mlinearCycleInformation'");
    view = finder.findRequiredView(source, R.id.list_item_name_text_view, "field 'mCycleStateName'");
    target.mCycleStateName = (TextView) finder.castView(view, R.id.list_item_name_text_view, "field 'mCycleStateName'");
    view = finder.findRequiredView(source, R.id.options_title, "field 'mOptionsTitle'");
    target.mOptionsTitle = (TextView) finder.castView(view, R.id.options_title, "field 'mOptionsTitle'");
    // The delete button is only needed for its click listener, so no field is set and reset has
    // nothing to clear for it.
    view = finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "method 'onDeleteClick'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
  }

  @Override public void reset(T target) {
    target.mCycleNameEditText = null;
    target.mListContainer = null;
    target.mExtendedDryLayout = null;
    target.mExtendedDryCheckBox = null;
    target.mCycleDelayTextView = null;
    target.mDelayLayout = null;
    target.mlinearCycleInformation = null;
    target.mCycleStateName = null;
    target.mOptionsTitle = null;
  }
}
