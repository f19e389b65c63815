/*
 * Binds the fragment's views and click handlers once its layout exists, and clears those view
 * fields again in reset. inject looks up each view by resource id in the source, casts it to the
 * field's type and stores it on the target. For four of the views it also attaches a debounced
 * click listener that calls the matching fragment method. Every lookup is required, so a layout
 * missing any of these ids fails at bind time instead of leaving a null field.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class CycleSelectionJanusWasherFragment$$ViewInjector<T extends com.ralrivia.android.smartgrid.controller.cycles.CycleSelectionJanusWasherFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field in that
    // error. castView adds the same text if the view has the wrong type.
    view = finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    view = finder.castView(view, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    target.mListContainer = (ViewGroup) view;

      // The description names both the field and the click method, because this one view feeds
      // both of them.
      view = finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle' and method 'onDeleteClick'");
    view = finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
    target.mDeleteCycle = (Button) view;
      // The listener is registered through the instrumentation callback rather than by calling
      // setOnClickListener directly. The debouncing base class ignores repeated clicks that arrive
      // in quick succession, so a fast double tap does not run onDeleteClick twice.
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(
                  android.view.View v
          ) {
              target.onDeleteClick();
          }
      });

      view = finder.findRequiredView(source, R.id.viewhistorylayout, "field 'mHistoryLayout' and method 'onHistoryButtonClick'");
    view = finder.castView(view, R.id.viewhistorylayout, "field 'mHistoryLayout'");
    target.mHistoryLayout = (RelativeLayout) view;
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(
                  android.view.View v
          ) {
              target.onHistoryButtonClick();
          }
      });

      view = finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
    view = finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
    target.mButtonSaveAsFavorite = (Button) view;
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(
                  android.view.View v
          ) {
              target.onSaveAsFavorite();
          }
      });

    view = finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    view = finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
    target.mButtonSendCycle = (Button) view;
      InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
          @Override
          public void doClick(
                  android.view.View v
          ) {
              target.onSendCycleButtonClick();
          }
      });

    view = finder.findRequiredView(source, R.id.linear_edittext_cycleNme, "field 'createFavoriteLayout'");
    view = finder.castView(view, R.id.linear_edittext_cycleNme, "field 'createFavoriteLayout'");
    target.createFavoriteLayout = (LinearLayout) view;

      view = finder.findRequiredView(source, R.id.divider_line_janus, "field 'dividerlinejanus'");
    // There is no castView call here because the field is a plain View, so any view type matches.
    target.dividerlinejanus = (View) view;

    view = finder.findRequiredView(source, R.id.textview_1, "field 'favoriteTextView'");
    view = finder.castView(view, R.id.textview_1, "field 'favoriteTextView'");
    target.favoriteTextView = (TextView) view;

    view = finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFavoriteNameEditText'");
    view = finder.castView(view, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFavoriteNameEditText'");
    target.mFavoriteNameEditText = (EditText) view;
  }

  /**
   * Nulls all nine bound fields so the fragment keeps no references to the views of a layout that
   * is being torn down. A later inject call binds them again.
   */
  @Override public void reset(T target) {
    target.mListContainer = null;
    target.mDeleteCycle = null;
    target.mHistoryLayout = null;
    target.mButtonSaveAsFavorite = null;
    target.mButtonSendCycle = null;
    target.createFavoriteLayout = null;
    target.dividerlinejanus = null;
    target.favoriteTextView = null;
    target.mFavoriteNameEditText = null;
  }
}
