/*
 * Binds the single provider-name text view of a NestHomeProviderListItemView and can clear it
 * again. The finder fails with the quoted field name if the id is not present in the source.
 */
package com.ralrivia.android.smartgrid.view.listitem;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ralrivia.android.smartwp.R;

public class NestHomeProviderListItemView$$ViewInjector<T extends com.ralrivia.android.smartgrid.view.listitem.NestHomeProviderListItemView> implements ButterKnife.Injector<T> {
    /**
     * This is the sole field assigned, and reset clears that same field.
     */
    @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.list_item_nest_multi_home_provider_name, "field 'mNestHomeProviderNameTextView'");
        target.mNestHomeProviderNameTextView = (TextView) finder.castView(view, R.id.list_item_nest_multi_home_provider_name, "field 'mNestHomeProviderNameTextView'");
    }

    @Override public void reset(T target) {
        target.mNestHomeProviderNameTextView = null;
    }
}
