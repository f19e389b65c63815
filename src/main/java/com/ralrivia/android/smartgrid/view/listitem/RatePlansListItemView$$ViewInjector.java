/*
 * Binds RatePlansListItemView's name label: inject finds the view by id in source, casts it and
 * assigns it to the target's field, and reset sets that field back to null.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class RatePlansListItemView$$ViewInjector<T extends RatePlansListItemView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails with an error naming the quoted field if the id is absent from
        // the layout.
        view = finder.findRequiredView(source, R.id.list_item_rate_plan_name, "field 'mProviderNameTextView'");
        target.mProviderNameTextView = finder.castView(view, R.id.list_item_rate_plan_name, "field 'mProviderNameTextView'");
    }

    @Override
    public void reset(T target) {
        target.mProviderNameTextView = null;
    }
}
