/*
 * Binds and unbinds the fragment's list container. inject finds the view with the list-container
 * id inside the source, requires it to exist and be a ViewGroup, and stores it in the target's
 * field. reset sets that field back to null.
 */
package com.ralrivia.android.smartgrid.controller.detail.globalFunctions;

import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class AddFavoriteFillFragment$$ViewInjector<T extends AddFavoriteFillFragment> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // The quoted field name is only used in the error raised when the view is missing or has
        // the wrong type.
        target.mListContainer = (ViewGroup) finder.castView((View) finder.findRequiredView(source, R.id.fragment_globalfunction_listcontainer, "field 'mListContainer'"), R.id.fragment_globalfunction_listcontainer, "field 'mListContainer'");
    }

    @Override
    public void reset(T target) {
        target.mListContainer = null;
    }
}
