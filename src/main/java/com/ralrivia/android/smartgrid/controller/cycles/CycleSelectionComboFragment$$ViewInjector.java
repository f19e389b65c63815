/*
 * Binds the fragment's layout to its fields and click handlers with Butter Knife. inject looks up
 * five required views in source by id, casts each to its field type and stores it on target. It
 * also hooks up a DebouncingOnClickListener for four of them, and each listener forwards a click
 * to a no-argument handler on the fragment. reset clears the same five fields so that the fragment
 * drops its view references, but it leaves the listeners on the views. A missing id makes
 * findRequiredView fail, and the description string naming the field and method ends up in that
 * error.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class CycleSelectionComboFragment$$ViewInjector<T extends CycleSelectionComboFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // The list container only gets a field; it has no click handler.
        target.mListContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
        // The view variable is reused for each clickable view, so every view is cast and given its
        // listener before the next lookup replaces it.
        View view = (View) finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle' and method 'onDeleteClick'");
        target.mDeleteCycle = (Button) finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
        // The debouncing wrapper ignores further clicks until it re-enables itself on a later
        // main-thread pass, so a double tap reaches onDeleteClick once.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onDeleteClick();
            }
        });
        // The history entry is a whole RelativeLayout rather than a Button, so the entire row acts
        // as the click target.
        view = (View) finder.findRequiredView(source, R.id.viewhistorylayout, "field 'historyLayout' and method 'onHistoryButtonClick'");
        target.historyLayout = (RelativeLayout) finder.castView(view, R.id.viewhistorylayout, "field 'historyLayout'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onHistoryButtonClick();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
        target.mButtonSaveAsFavorite = (Button) finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSaveAsFavorite();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
        target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onSendCycleButtonClick();
            }
        });
    }

    @Override
    public void reset(T target) {
        target.mListContainer = null;
        target.mDeleteCycle = null;
        target.historyLayout = null;
        target.mButtonSaveAsFavorite = null;
        target.mButtonSendCycle = null;
    }
}
