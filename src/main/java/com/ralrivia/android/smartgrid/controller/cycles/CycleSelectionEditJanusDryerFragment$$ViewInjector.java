/*
 * Binds the fragment's view fields and click handlers to views found by id under source, and
 * clears those fields again in reset. Every lookup uses findRequiredView, so a layout that lacks
 * any of these ids fails inside inject instead of leaving a field null. The quoted text names the
 * field or method that appears in that failure message. Each of the three buttons gets a
 * DebouncingOnClickListener, set through InstrumentationCallbacks, that calls a method on the
 * fragment.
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

public class CycleSelectionEditJanusDryerFragment$$ViewInjector<T extends CycleSelectionEditJanusDryerFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    target.mListContainer = (ViewGroup) finder.castView(finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
    View view;
    // The found view is kept in a local so the click listener goes on the same view that is stored
    // in mDeleteCycle.
    view = finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle' and method 'onDeleteClick'");
    target.mDeleteCycle = (Button) finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
    // The debouncing listener ignores further clicks until the main thread has run again after the
    // first one, so a fast double tap calls onDeleteClick only once.
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onDeleteClick();
      }
    });
    target.historyLayout = (RelativeLayout) finder.castView(finder.findRequiredView(source, R.id.viewhistorylayout, "field 'historyLayout'"), R.id.viewhistorylayout, "field 'historyLayout'");
    target.createFavoriteLayout = (LinearLayout) finder.castView(finder.findRequiredView(source, R.id.linear_edittext_cycleNme, "field 'createFavoriteLayout'"), R.id.linear_edittext_cycleNme, "field 'createFavoriteLayout'");
    target.favoriteTextView = (TextView) finder.castView(finder.findRequiredView(source, R.id.textview_1, "field 'favoriteTextView'"), R.id.textview_1, "field 'favoriteTextView'");
    target.mFavoriteNameEditText = (EditText) finder.castView(finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFavoriteNameEditText'"), R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFavoriteNameEditText'");
    // The save and send buttons follow the same pattern: look up once, store the field, then
    // attach a debounced listener that calls the matching fragment method.
    view = finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
    target.mButtonSaveAsFavorite = (Button) finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSaveAsFavorite();
      }
    });
    view = finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
    target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
    InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onSendCycleButtonClick();
      }
    });
  }

  /**
   * Every field set in inject is nulled here, so the fragment keeps no references to the old
   * views; the click listeners stay attached to those views.
   */
  @Override public void reset(T target) {
    target.mListContainer = null;
    target.mDeleteCycle = null;
    target.historyLayout = null;
    target.createFavoriteLayout = null;
    target.favoriteTextView = null;
    target.mFavoriteNameEditText = null;
    target.mButtonSaveAsFavorite = null;
    target.mButtonSendCycle = null;
  }
}
