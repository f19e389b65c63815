/*
 * Binds RefrigeratorTitleListItemView's title label by id, failing with an error naming mTitle if
 * it is missing; reset sets it back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class RefrigeratorTitleListItemView$$ViewInjector<T extends RefrigeratorTitleListItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.modify_temperature_title_text_view, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.modify_temperature_title_text_view, "field 'mTitle'");
    }

    @Override
    public void reset(T target) {
        target.mTitle = null;
    }
}
