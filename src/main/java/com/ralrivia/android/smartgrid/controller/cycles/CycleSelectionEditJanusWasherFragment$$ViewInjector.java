/*
 * Binds the fragment's views and click handlers into its fields from a source that the Finder
 * searches. inject looks up each required id and casts it to the field's widget type. For three
 * buttons it also registers a debouncing click listener that forwards to a handler method on the
 * fragment. reset clears the same eight fields, so the fragment keeps no view references after its
 * views go away. The strings passed with each lookup name the field and method, for the error
 * raised when an id is missing or the view has the wrong type.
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

/**
 * ButterKnife view injector.
 *
 */
public class CycleSelectionEditJanusWasherFragment$$ViewInjector<T extends CycleSelectionEditJanusWasherFragment> implements ButterKnife.Injector<T> {

    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails instead of returning null when the id is absent, so every field
        // set here is non-null once inject returns.
        target.mListContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
        // One local holds each button, because the same view is both cast into its field and given
        // a listener.
        View view;
        view = (View) finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle' and method 'onDeleteClick'");
        target.mDeleteCycle = (Button) finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
        // DebouncingOnClickListener ignores clicks that come too soon after an accepted one, so a
        // quick double tap calls onDeleteClick once; the listener is installed through the
        // instrumentation callback.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                // target is final so that the anonymous listener can capture it and reach the
                // fragment on each accepted click.
                target.onDeleteClick();
            }
        });
        target.historyLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.viewhistorylayout, "field 'historyLayout'"), R.id.viewhistorylayout, "field 'historyLayout'");
        view = (View) finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
        target.mButtonSaveAsFavorite = (Button) finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                // Same debounced pattern as the delete button, forwarding to the favorite-save
                // handler.
                target.onSaveAsFavorite();
            }
        });
        view = (View) finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
        target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(
                    View clickedView) {
                // Forwards the debounced click on the send button to the fragment's send handler.
                target.onSendCycleButtonClick();
            }
        });
        // The favorite-name layout, its label and its edit text are bound as plain fields, with no
        // listeners.
        target.createFavoriteLayout = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.linear_edittext_cycleNme, "field 'createFavoriteLayout'"), R.id.linear_edittext_cycleNme, "field 'createFavoriteLayout'");
        target.favoriteTextView = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.textview_1, "field 'favoriteTextView'"), R.id.textview_1, "field 'favoriteTextView'");
        target.mFavoriteNameEditText = (EditText) finder.castView((View) finder.findRequiredView(source, R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFavoriteNameEditText'"), R.id.fragment_edit_appliance_appliance_name_edittext, "field 'mFavoriteNameEditText'");
    }
    
    @Override
    public void reset(T target) {
        // Nulling every bound field lets the old view hierarchy be released while the fragment
        // object lives on; the listeners stay attached to the old views, not to target.
        target.mListContainer = null;
        target.mDeleteCycle = null;
        target.historyLayout = null;
        target.mButtonSaveAsFavorite = null;
        target.mButtonSendCycle = null;
        target.createFavoriteLayout = null;
        target.favoriteTextView = null;
        target.mFavoriteNameEditText = null;
    }
    
}
