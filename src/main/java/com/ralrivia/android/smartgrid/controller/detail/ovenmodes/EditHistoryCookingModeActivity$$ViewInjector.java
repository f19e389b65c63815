/*
 * Binds the two views that EditHistoryCookingModeActivity marks with @InjectView. inject looks
 * each one up by its id, fails when either view is absent, and casts each to its field type. reset
 * sets both fields back to null.
 */
package com.ralrivia.android.smartgrid.controller.detail.ovenmodes;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class EditHistoryCookingModeActivity$$ViewInjector<T extends EditHistoryCookingModeActivity>
        implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.history_save_as_favorite_button, "field 'mBtnSaveFavorite'");
        target.mBtnSaveFavorite = (Button) finder.castView(view, R.id.history_save_as_favorite_button, "field 'mBtnSaveFavorite'");
        view = finder.findRequiredView(source, R.id.listContainer, "field 'listContainer'");
        target.listContainer = (LinearLayout) finder.castView(view, R.id.listContainer, "field 'listContainer'");
    }

    @Override
    public void reset(T target) {
        // Clearing both fields drops the view references so that a later inject can fill them
        // again.
        target.mBtnSaveFavorite = null;
        target.listContainer = null;
    }
}
