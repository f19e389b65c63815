/*
 * Finds the fragment's list container and three buttons in the inflated view, stores them in the
 * fragment's fields, and sends each button's clicks to its handler. inject needs the view to
 * exist, and reset drops the view references afterward.
 */
package com.ralrivia.android.smartgrid.controller.cycles;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.appdynamics.eumagent.runtime.InstrumentationCallbacks;
import com.ralrivia.android.smartwp.R;

public class CycleSelectionEditFavoriteComboFragment$$ViewInjector<T extends CycleSelectionEditFavoriteComboFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.mListContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'"), R.id.fragment_cycle_selection_listcontainer, "field 'mListContainer'");
        // findRequiredView fails if the id is absent, and the description names both the field and
        // the click method so the failure says what needed the view.
        View view = (View)finder.findRequiredView(source, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle' and method 'onDeleteClick'");
        target.mDeleteCycle = (Button) finder.castView(view, R.id.fragment_edit_appliance_delete_appliance_button, "field 'mDeleteCycle'");
        // The debouncing listener drops a second tap that arrives before the first has been
        // handled, so a quick double tap runs onDeleteClick once.
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onDeleteClick();
            }
        });
        // The local view variable is reused here with the same steps as the delete button:
        // required lookup, cast into the field, and a debounced click that calls onSaveAsFavorite.
        view = (View)finder.findRequiredView(source, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite' and method 'onSaveAsFavorite'");
        target.mButtonSaveAsFavorite = (Button) finder.castView(view, R.id.save_as_favorite_button, "field 'mButtonSaveAsFavorite'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSaveAsFavorite();
            }
        });
        view = (View)finder.findRequiredView(source, R.id.send_button, "field 'mButtonSendCycle' and method 'onSendCycleButtonClick'");
        target.mButtonSendCycle = (Button) finder.castView(view, R.id.send_button, "field 'mButtonSendCycle'");
        InstrumentationCallbacks.setOnClickListenerCalled(view, new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onSendCycleButtonClick();
            }
        });
    }

    @Override
    public void reset(T fragment) {
        // Only the four fields are cleared; the click listeners set in inject stay on the views
        // and still refer to the fragment until those views are released.
        fragment.mListContainer = null;
        fragment.mDeleteCycle = null;
        fragment.mButtonSaveAsFavorite = null;
        fragment.mButtonSendCycle = null;
    }
}
