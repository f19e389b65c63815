/*
 * Binds the fragment's layout views to its fields and wires its click handlers, using Butter
 * Knife. inject looks up each view in source by id, casts it, and stores it in a field of the
 * target. Four of those views (delete, history, save as favorite, send) also get a click listener
 * that calls the matching fragment method. reset clears all eight view fields, so the fragment
 * stops holding views from a layout it no longer uses.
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

public class CycleSelectionJanusDryerFragment$$ViewInjector<T extends CycleSelectionJanusDryerFragment> implements ButterKnife.Injector<T> {

    @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails when the id is missing from the layout, and the quoted text names
        // the field in that error; castView fails the same way when the view has the wrong type.
        target.mListContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
        // When a view backs both a field and a click method, it is looked up once into the local
        // view and reused for the cast and the listener; the description names both.
        View view = (View) finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle' and method 'onDeleteClick'");
        target.mDeleteCycle = (Button) finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
        // Each listener is a DebouncingOnClickListener, so a fast repeat click is dropped instead
        // of running the handler twice. It is attached through InstrumentationCallbacks, not by
        // calling setOnClickListener directly.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onDeleteClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.viewhistorylayout, "field 'mHistoryLayout' and method 'onHistoryButtonClick'");
        target.mHistoryLayout = (RelativeLayout) finder.castView(view, R.id.viewhistorylayout, "field 'mHistoryLayout'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onHistoryButtonClick();
            }
        });
        // These three views are fields only and get no click handler.
        target.createFavoriteLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_edittext_cycleNme, "field 'createFavoriteLayout'"), R.id.linear_edittext_cycleNme, "field 'createFavoriteLayout'");
        target.favoriteTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_1, "field 'favoriteTextView'"), R.id.textview_1, "field 'favoriteTextView'");
        target.mFavoriteNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFavoriteNameEditText'"), R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFavoriteNameEditText'");
        view = (View) finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
        target.mButtonSaveAsFavorite = (Button) finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSaveAsFavorite();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
        target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override public void doClick(View v) {
                target.onSendCycleButtonClick();
            }
        });
    }

    /**
     * reset nulls exactly the eight fields that inject assigns. The click listeners still attached
     * to the views are not removed here.
     */
    @Override public void reset(T target) {
        target.mListContainer = null;
        target.mDeleteCycle = null;
        target.mHistoryLayout = null;
        target.createFavoriteLayout = null;
        target.favoriteTextView = null;
        target.mFavoriteNameEditText = null;
        target.mButtonSaveAsFavorite = null;
        target.mButtonSendCycle = null;
    }
}
